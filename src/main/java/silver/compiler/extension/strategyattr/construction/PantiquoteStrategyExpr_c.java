/*
 * Represents one parse-tree node for the concrete syntax `$StrategyExpr{ e }`, with four children
 * (antiquote token, left curly, an Expr, right curly) and one location annotation. Children are
 * kept as plain Objects and are only resolved when a getChild accessor passes them through
 * common.Util.demand, which writes the result back into the field. The static tables are shared by
 * all instances and are filled by initProductionAttributeDefinitions and the static block. The
 * unparse and ast attributes both read child index 2. The nested Prodleton and Factory build
 * instances from reflected ASTs, raw arrays or positional arguments, and all of them rely on the
 * fixed child order 0 to 3.
 */
package silver.compiler.extension.strategyattr.construction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.extension.strategyattr.NStrategyExpr_c;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PantiquoteStrategyExpr_c extends silver.compiler.extension.strategyattr.NStrategyExpr_c  {

  /**
   * Stores the four children unresolved and in declared order, and hands the location annotation
   * to the superclass; the origin argument is not stored here.
   */
  public PantiquoteStrategyExpr_c(final NOriginInfo origin, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
    super(a_silver_core_location);

    this.child_antiquote = c_antiquote;
    this.child_lcurly = c_lcurly;
    this.child_e = c_e;
    this.child_rcurly = c_rcurly;
  }

  /**
   * Delegates with a null origin, which is the constructor used by reify, constructDirect and the
   * Factory.
   */
  public PantiquoteStrategyExpr_c(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
    this(null, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
  }


  /**
   * These index constants (0 to 3) fix the child order used by getChild, getChildLazy, the
   * childInheritedAttributes slots and the childASTs positions in reify.
   */
  public static final int i__G_3 = 0;
  private Object child_antiquote;
  public final TAntiquoteStrategyExpr_t getChild__G_3() {
    // The cast fails with a ClassCastException if the demanded value is not this terminal type.
    TAntiquoteStrategyExpr_t result = (TAntiquoteStrategyExpr_t)common.Util.demand(child_antiquote);
    // Writing the resolved value back means later calls, and getChildLazy, see the resolved child
    // instead of repeating the demand.
    child_antiquote = result;
    return result;
  }
  public static final int i__G_2 = 1;
  private Object child_lcurly;
  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t)common.Util.demand(child_lcurly);
    child_lcurly = result;
    return result;
  }
  public static final int i_e = 2;
  private Object child_e;
  public final silver.compiler.definition.core.NExpr getChild_e() {
    silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public static final int i__G_0 = 3;
  private Object child_rcurly;
  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t)common.Util.demand(child_rcurly);
    child_rcurly = result;
    return result;
  }

  /**
   * Returns the resolved child for an index; an index outside 0 to 3 yields null instead of an
   * exception.
   */
  public final Object getChild(final int i) {
    switch(i) {
      case i__G_3: return this.getChild__G_3();
      case i__G_2: return this.getChild__G_2();
      case i_e: return this.getChild_e();
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the field as it stands, unresolved unless the matching getChild already ran, so
   * callers may receive a thunk.
   */
  public final Object getChildLazy(final int i) {
    switch(i) {
      case i__G_3: return child_antiquote;
      case i__G_2: return child_lcurly;
      case i_e: return child_e;
      case i__G_0: return child_rcurly;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Only position 2 records a nonterminal type name; the three terminal positions are null.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Expr",null};


  /**
   * Reads from the shared static table, so an index whose entry was never assigned by
   * initProductionAttributeDefinitions returns null.
   */
  public final common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];

  public final common.Lazy[] getLocalInheritedAttributes(final int inhKey) {
    return localInheritedAttributes[inhKey];
  }
  /**
   * The outer array is sized by this production's local count, and its inner arrays are left null.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Init.count_local__ON__silver_compiler_extension_strategyattr_construction_antiquoteStrategyExpr_c][];

  public final boolean hasForward() {
    return false;
  }
/**
 * Reaching this method is an internal error because hasForward always returns false for this
 * production.
 */
public final common.Node evalForward(final DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c erroneously claimed to forward");
}

  public final common.Lazy[] getChildInheritedAttributes(final int inhKey) {
    return childInheritedAttributes[inhKey];
  }
  /**
   * Has one slot per child, but only the slot for `e` is allocated, in the static block, so the
   * terminal positions return null from getChildInheritedAttributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];

  public final common.Lazy getForwardInheritedAttributes(final int inhKey) {
    return forwardInheritedAttributes[inhKey];
  }
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];

  /**
   * This count sizes localAttributes, occurs_local and localInhContextTypeVars alike.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_construction_antiquoteStrategyExpr_c;

  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public static final String[] occurs_local = new String[num_local_attrs];

  public final String getName() {
    return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c";
  }

  /**
   * Checks the children in order 0 to 3, resolving each, and requires that its runtime type unify
   * with the declared type. Any failure is wrapped in a TraceException that names the child. It
   * then returns the fixed nonterminal type StrategyExpr_c.
   */
  public final TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyExpr_t"), common.Reflection.getType(this.getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c'", ex);
    }
    try {
      if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c'", ex);
    }
    try {
      if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c'", ex);
    }
    try {
      if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c'", ex);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }

  /**
   * Holds -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static void initProductionAttributeDefinitions() {
    // unparse wraps the Expr child's unparse text; for example, a child unparse of `x + 1` gives
    // `$StrategyExpr{x + 1}`.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new StringCatter(new StringCatter("$StrategyExpr{"), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter("}")));
        }};
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // ast builds a PantiquoteStrategyExpr from the undecorated Expr child and the inherited
          // givenGenName, both passed lazily, plus a thunk for the location so that it is computed
          // only on demand.
          return new PantiquoteStrategyExpr(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Obtains the location by building a node from the decorated context through
                  // silver.core.Pnew, casting it to Alocation and reading its location annotation.
                  return ((silver.core.Alocation)common.Util.<Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                }}));
        }};
  }

  static {
    // Allocates the inherited-attribute slots for child `e`, sized by the Expr nonterminal's
    // inherited count; the other three children get none.
    childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
  }


  /**
   * Supplies runtime type information for this production: its name, signature, counts, and two
   * ways to build instances.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquoteStrategyExpr_c> {

    public final common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return silver.compiler.extension.strategyattr.NStrategyExpr_c.nonterminalton;
    }

    public final String getName() {
      return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c";
    }

    public final String getTypeUnparse() {
      return "top::StrategyExpr_c ::= '$StrategyExpr' '{' e::Expr '}' ";
    }

    public final int getChildCount() {
      return 4;
    }

    public final int getAnnoCount() {
      // The single annotation is silver:core:location, matching the one name reify expects.
      return 1;
    }

    public final String[] getOccursInh() {
      return PantiquoteStrategyExpr_c.occurs_inh;
    }

    public final String[] getChildTypes() {
      return childTypes;
    }

    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

public final PantiquoteStrategyExpr_c reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled; otherwise mismatched lengths go
      // unnoticed here.
      assert(annotationNames.length == annotationASTs.length);
      int locationIndex = 0;
      
      final common.TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      // The requested result type must unify with StrategyExpr_c before any child is reified, so a
      // request for another nonterminal fails early.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c AST.");
      // Requires exactly four child ASTs, matching getNumberOfChildren.
      if (childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c expected 4 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Compares the arrays element by element, so the annotation list must be exactly the one
      // location name, with nothing missing or extra.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object c_antiquote = null;
      try {
        // Each child is reified against its declared type. A failure is rethrown with the child's
        // name, the arity 4 and the child's position, which makes a bad child easy to locate.
        c_antiquote = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyExpr_t"), childASTs[0]);
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c", "_G_3", 4, 0, ex);
      }

      Object c_lcurly = null;
      try {
        c_lcurly = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c", "_G_2", 4, 1, ex);
      }

      Object c_e = null;
      try {
        c_e = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c", "e", 4, 2, ex);
      }

      Object c_rcurly = null;
      try {
        c_rcurly = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c", "_G_0", 4, 3, ex);
      }

      Object a_silver_core_location = null;
      try {
        // Index 0 is the location because the name check above allowed only that single
        // annotation.
        a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException ex) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c", "silver:core:location", ex);
      }

      return new PantiquoteStrategyExpr_c(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
    }

    /**
     * Performs no type or count checks. The children must arrive in order 0 to 3, extra entries
     * are ignored, and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public final PantiquoteStrategyExpr_c constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_antiquote = children[counter];
      counter++;
      final Object c_lcurly = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object c_rcurly = children[counter];
      counter++;

      // The counter is reset because annotations are indexed separately from children.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;

      return new PantiquoteStrategyExpr_c(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
    }

  }

  public final common.RTTIManager.Prodleton<PantiquoteStrategyExpr_c> getProdleton() {
    return prodleton;
  }

  /**
   * A single Prodleton instance is shared by every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PantiquoteStrategyExpr_c> prodleton = new Prodleton();

  // Factory companion class
  public static final class Factory extends NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr_c> {

    /**
     * Maps positional arguments directly to children 0 to 3 and the first annotation to location,
     * with no checks and no use of originCtx.
     */
    public final silver.compiler.extension.strategyattr.NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) { 
      return new PantiquoteStrategyExpr_c(children[0], children[1], children[2], children[3], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Describes a curried function type that takes four children plus a named location argument.
      // It applies the function type to each child type, then to Location, and then to the result
      // type StrategyExpr_c.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyExpr_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }

    public final String toString() { return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr_c"; }

  }

  /**
   * A shared factory used to build this production from argument arrays.
   */
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
}
