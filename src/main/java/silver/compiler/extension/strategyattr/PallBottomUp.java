/*
 * Defines the allBottomUp strategy expression: a node with one StrategyExpr child s and genName
 * and location annotations, which forwards to an equivalent tree built from other strategy
 * productions. That forward is a recursive combinator whose body is a choice between an
 * all-traversal that refers back to the recursion variable and the child s itself. The recursion
 * variable's name comes from the local recVarName, whose equation is installed by
 * initProductionAttributeDefinitions, so that method must have run before the forward's name is
 * demanded. Attribute tables are static and shared by every instance, while the child is held per
 * instance and cached once demanded. The nested Prodleton and Factory let the runtime build
 * instances from an AST or from positional child and annotation arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PallBottomUp extends NStrategyExpr  {

  /**
   * Position of child s in the child-indexed tables and in getChild and getChildLazy.
   */
  public static final int i_s = 0;
  /**
   * Declared type name of each child, in the same order as the child indexes.
   */
  public static final String [] childTypes = new String[]{"silver:compiler:extension:strategyattr:StrategyExpr"};

  /**
   * The local count comes from Init and sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars, so the slot index used in
   * initProductionAttributeDefinitions must be below it.
   */
  public static final int num_local_attrs =
      Init.count_local__ON__silver_compiler_extension_strategyattr_allBottomUp;
  public static final String [] occurs_local = new String[num_local_attrs];

   
  /**
   * These tables are static, so every allBottomUp node reads the same Lazy equations; per-node
   * values come from evaluating them against a DecoratedNode context.
   */
  public static final Lazy [] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy [] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; the row for s is allocated in the static block below.
   */
  public static final Lazy [][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {

    // Without this allocation the row for child s would stay null, and
    // getChildInheritedAttributes(0) would return null instead of an array with num_inh_attrs
    // slots.
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];

  }

  /**
   * Holds the child as passed in, possibly unevaluated, until getChild_s replaces it with the
   * demanded NStrategyExpr.
   */
  private Object child_s;

  public static final RTTIManager.Prodleton<PallBottomUp> prodleton = new Prodleton();

  public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

  // Constructor
  public   PallBottomUp(final Object  _s,  final Object  _genName,  final Object  _location) {
    // Delegates with a null origin.
    this(null, _s, _genName, _location);
  }
  
  // Constructor with Origin
  public   PallBottomUp( final NOriginInfo  _origin,  final Object  _s,  final Object  _genName,  final Object  _location) {
    // genName and location go to the superclass; only the child is kept in this class.
    super( _genName,  _location);
  
    this.child_s = _s;

  }

  public final NStrategyExpr getChild_s() {
    // Demands the child and overwrites the field with the result, so later calls skip evaluation
    // and getChildLazy then returns the evaluated node.
    final NStrategyExpr undecorated = (NStrategyExpr)common.Util.demand(child_s);
    child_s = undecorated;
    return undecorated;
  }

  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_s();
      // Only index 0 exists; any other index yields null rather than an exception.
      default: return null;
    }
  }

  /**
   * Returns the field as stored, which is still unevaluated if getChild_s has not run yet.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_s;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Reads the shared static table; an index outside its length throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Always true, so attributes this class does not supply are taken from the tree evalForward
   * builds.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds recComb(name, choice(all(ref name), s)), with every argument wrapped in a Thunk so no
   * part is built until demanded. The generated nodes get genName-based annotations: for genName
   * "g", the name reference gets "g_left_all_arg", the all-traversal "g_left", and the choice and
   * recursive combinator plain "g".
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return new silver.compiler.extension.strategyattr.PrecComb(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  // Binder name for the recursion, made from the recVarName local; the reference inside the body
  // reads the same local slot, so binder and reference use one name.
  return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_87_2_recVarName__ON__silver_compiler_extension_strategyattr_allBottomUp), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 10, 90, 27, 2443, 2460);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.compiler.extension.strategyattr.Pchoice(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  // The all-traversal is the first alternative of the choice, and its argument is a reference to
  // the recursion variable, which makes the strategy recursive.
  return new silver.compiler.extension.strategyattr.PallTraversal(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.compiler.extension.strategyattr.PnameRef(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return silver.compiler.metatranslation.PmakeQName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_87_2_recVarName__ON__silver_compiler_extension_strategyattr_allBottomUp), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 35, 90, 61, 2468, 2494);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  // Pnew obtains an undecorated node from the context and its genName annotation is read; each
  // generated annotation repeats this lookup.
  return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();}}), new common.StringCatter("_left_all_arg")}, null);}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 35, 90, 61, 2468, 2494);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();}}), new common.StringCatter("_left")}, null);}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  // Second alternative of the choice: child s, taken from the decorated child and undecorated so
  // it can become a plain child of the new tree.
  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 31, 90, 62, 2464, 2495);}}));}}), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  // Appending the empty string leaves genName as it is, so the choice node carries this node's
  // genName.
  return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();}}), new common.StringCatter("")}, null);}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 31, 90, 82, 2464, 2515);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  // The outer recursive combinator likewise gets this node's genName unchanged.
  return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();}}), new common.StringCatter("")}, null);}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 90, 6, 90, 82, 2439, 2515);}}));}

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * The index must be below num_local_attrs, the length of occurs_local.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:strategyattr:allBottomUp";
  }

  /**
   * Checks the demanded child against StrategyExpr; a failed unification, or any SilverException
   * raised while getting the child's type, is rethrown as a TraceException naming child s. On
   * success the result is StrategyExpr.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException sV) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:allBottomUp'", sV);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Installs the Lazy for the recVarName local; until this runs that slot is null and the name
   * lookups in evalForward find no equation.
   */
  static void initProductionAttributeDefinitions() {

    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_87_2_recVarName__ON__silver_compiler_extension_strategyattr_allBottomUp] = new Lazy() { public Object eval(final DecoratedNode context) {
final common.OriginContext originCtx = context.originCtx;
    // Yields "allBottomUp_" followed by the decimal text of the number PgenInt returns, e.g.
    // "allBottomUp_7" when PgenInt returns 7; each evaluation of this Lazy calls PgenInt again.
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("allBottomUp_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

@Override
public final Object eval() {
  return silver.core.PgenInt.invoke(new common.OriginContext(context.undecorate(), null));}})}, null);}})}, null);}};

  }

  /**
   * Runtime reflection support: rebuilds allBottomUp nodes from an AST and describes the
   * production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PallBottomUp> {

    @Override
    public PallBottomUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Sanity check argument lengths
      assert annotationNames.length == annotationASTs.length;

      // Positions within annotationASTs; they hold only because the annotation-name check below
      // requires genName first and location second.
      int genNameIndex = 0;
      int locationIndex = 1;

      final int s_index = 0;

      
      // Check that this is really the type it should be
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // Rejects a requested result type that does not unify with StrategyExpr before any child is
      // reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " +
        givenType.toString() + " production silver:compiler:extension:strategyattr:allBottomUp AST.");
      }
      
      // Check that there are the correct number of children
      if (childASTs.length != 1) {
        // Exactly one child AST is required, matching getChildCount.
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:allBottomUp expected " + 
        "1" + " child(ren), but got " + childASTs.length + ".");
      }
      
      // Arrays.equals compares element by element in order, so the same two names in the other
      // order are rejected, which keeps genNameIndex and locationIndex correct.
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      
      // Check that the annotations are the correct ones
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:allBottomUp expected " +
        common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
        common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      
      // Reify the children ASTs into values
      Object _s = null;
      Object _genName = null;
      Object _location = null;
      try {
        // A failure here is wrapped with the production name, child name "s", child count 1 and
        // child index 0.
        _s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[s_index]);
      } catch (common.exceptions.SilverException sV) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:allBottomUp", "s", 1, 0, sV);
      }
      
      // Reify the annotation ASTs into values
      
      try {
        // genName is reified as String and, below, location as silver:core:Location; each failure
        // is wrapped with the annotation's full name.
        _genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[genNameIndex]);
      } catch (common.exceptions.SilverException sV) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allBottomUp", "silver:compiler:extension:strategyattr:genName", sV);
      }
      
      try {
        _location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch (common.exceptions.SilverException sV) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allBottomUp", "silver:core:location", sV);
      }
      
      // Return a new production instance with its children
      return new PallBottomUp(_s, _genName, _location);
    }

    @Override
    public PallBottomUp constructDirect(final Object[] children, final Object[] annos) {
      int index = 0;
      final Object _s = children[index++];
      // The index restarts at 0 because annos is a separate array: annos[0] is genName and
      // annos[1] is location.
      index = 0;
      final Object _genName = annos[index++];
      final Object _location = annos[index++];
      return new PallBottomUp(_s,_genName, _location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:allBottomUp";
    }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text for the production; the annotations are not part of it.
      return "top::StrategyExpr ::= s::StrategyExpr ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      // Counts genName and location.
      return 2;
    }

    @Override
    public String[] getOccursInh() {
      return PallBottomUp.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PallBottomUp.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PallBottomUp.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PallBottomUp> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NStrategyExpr> {

    @Override
    public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses the same positional layout as constructDirect: children[0] is s, annotations[0]
      // genName, annotations[1] location.
      return new PallBottomUp(children[0], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a function with one positional parameter plus named genName and location,
      // applied to StrategyExpr for s, String and Location for the annotations, and StrategyExpr
      // as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    public final String toString() {
      return "silver:compiler:extension:strategyattr:allBottomUp";
    }
  }
}
