/*
 * Represents a single InstDclInfo node built from three children (two Type values i1 and i2, and a
 * NamedSignature ns) plus the sourceGrammar and sourceLocation annotations. Children are stored as
 * given, possibly unevaluated, and are forced and cached by the typed getters on first use. The
 * attribute equations live in static Lazy tables that every instance shares and that the runtime
 * reaches by index through getSynthesized, getLocal and the inherited-attribute getters.
 * initProductionAttributeDefinitions fills the synthesized slots, and until then those entries are
 * null. Prodleton rebuilds nodes from an AST (reify) or from raw arrays (constructDirect), and
 * Factory builds them from child and annotation arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PinhSubsetSigConstraintDcl extends NInstDclInfo {
  /**
   * Child positions; getChild, getChildLazy, childTypes, childInheritedAttributes and
   * constructDirect all use this same order.
   */
  public static final int i_i1 = 0;
  public static final int i_i2 = 1;
  public static final int i_ns = 2;
  /**
   * Declared nonterminal of each child, listed in i_i1, i_i2, i_ns order.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:env:NamedSignature"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_inhSubsetSigConstraintDcl;
  /**
   * Names read by getNameOfLocalAttr; entries stay null unless assigned elsewhere.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so one set of equations serves every instance, and each is indexed by
   * an attribute index from Init.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or, after the matching getter has run, the forced result.
   */
  private Object child_i1;
  private Object child_i2;
  private Object child_ns;

  /**
   * The children are stored without being forced; the two annotations go to the superclass
   * constructor.
   */
  public PinhSubsetSigConstraintDcl(final NOriginInfo origin, final Object i1, final Object i2, final Object ns, final Object sourceGrammar, final Object sourceLocation) {
    super(sourceGrammar, sourceLocation);
    this.child_i1 = i1;
    this.child_i2 = i2;
    this.child_ns = ns;
  }

  /**
   * Same as the main constructor with a null origin.
   */
  public PinhSubsetSigConstraintDcl(final Object i1, final Object i2, final Object ns, final Object sourceGrammar, final Object sourceLocation) {
    this(null, i1, i2, ns, (Object)sourceGrammar, (Object)sourceLocation);
  }

  /**
   * Util.demand forces the stored child, and writing the result back means later calls skip the
   * forcing. A value that is not an NType fails the cast with ClassCastException.
   */
  public final NType getChild_i1() {
    NType result = (NType)Util.demand(child_i1);
    child_i1 = result;
    return result;
  }

  public final NType getChild_i2() {
    NType result = (NType)Util.demand(child_i2);
    child_i2 = result;
    return result;
  }

  public final NNamedSignature getChild_ns() {
    NNamedSignature result = (NNamedSignature)Util.demand(child_ns);
    child_ns = result;
    return result;
  }

  /**
   * Forces the child at the given position (0 to 2, see the i_ constants); any other index yields
   * null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_i1();
      case 1:
        return getChild_i2();
      case 2:
        return getChild_ns();
      default:
        return null;
    }
  }

  /**
   * Returns the stored object without forcing it; once a typed getter has run, this is the cached
   * value instead of the original.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_i1;
      case 1:
        return child_i2;
      case 2:
        return child_ns;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Looks up the shared table; a slot with no equation returns null.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Because this is false, evalForward is not expected to be reached; if it is, it throws.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:inhSubsetSigConstraintDcl erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:env:inhSubsetSigConstraintDcl";
  }

  /**
   * Forces each child in order i1, i2, ns and checks that its runtime type unifies with the
   * declared one. The first failure is wrapped in a TraceException that names the child, and later
   * children are not checked.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_i1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'i1' of production 'silver:compiler:definition:env:inhSubsetSigConstraintDcl'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_i2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'i2' of production 'silver:compiler:definition:env:inhSubsetSigConstraintDcl'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(getChild_ns()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:env:inhSubsetSigConstraintDcl'", s);
    }
    return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }

  /**
   * Runtime type information for this production; one shared instance is exposed as prodleton.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PinhSubsetSigConstraintDcl> {
    public String getName() {
      return "silver:compiler:definition:env:inhSubsetSigConstraintDcl";
    }
    public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
      return NInstDclInfo.nonterminalton;
    }
    /**
     * Checks run in this order: the requested result type, then the child count, then the
     * annotation names. After that the children i1, i2, ns are reified, then sourceGrammar, then
     * sourceLocation, each against its declared type. A failure in any child or annotation is
     * rethrown with the production name and which part failed.
     */
    public PinhSubsetSigConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      Object i1;
      Object i2;
      Object ns;
      Object sourceGrammar;
      Object sourceLocation;
      // This check runs only when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      // These fixed positions hold only because the Arrays.equals check below accepts exactly this
      // name order.
      int sourceGrammarIndex = 0;
      int sourceLocationIndex = 1;
      {
        TypeRep resultTypeExpected = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
        // Unification can bind type variables in resultType to InstDclInfo, so a generic request
        // also passes.
        if (!TypeRep.unify(resultType, resultTypeExpected)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + resultTypeExpected.toString() + " production silver:compiler:definition:env:inhSubsetSigConstraintDcl AST.");
        }
      }
      // For example, an AST with two children fails here with "expected 3 child(ren), but got 2."
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:env:inhSubsetSigConstraintDcl expected 3 child(ren), but got " + childASTs.length + ".");
      }
      {
        String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
        // Arrays.equals compares position by position, so names given as sourceLocation then
        // sourceGrammar are rejected even though both are present.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:definition:env:inhSubsetSigConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }
      i1 = null;
      try {
        i1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      } catch (SilverException s) {
        // The arguments 3 and 0 give the child count and the failing child's position.
        throw new ChildReifyTraceException("silver:compiler:definition:env:inhSubsetSigConstraintDcl", "i1", 3, 0, s);
      }
      i2 = null;
      try {
        i2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:inhSubsetSigConstraintDcl", "i2", 3, 1, s);
      }
      ns = null;
      try {
        ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[2]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:inhSubsetSigConstraintDcl", "ns", 3, 2, s);
      }
      sourceGrammar = null;
      try {
        sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
      } catch (SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:inhSubsetSigConstraintDcl", "silver:compiler:definition:env:sourceGrammar", s);
      }
      sourceLocation = null;
      try {
        sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
      } catch (SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:inhSubsetSigConstraintDcl", "silver:compiler:definition:env:sourceLocation", s);
      }
      return new PinhSubsetSigConstraintDcl(i1, i2, ns, (Object)sourceGrammar, (Object)sourceLocation);
    }
    /**
     * Takes children in the order i1, i2, ns and annotations in the order sourceGrammar,
     * sourceLocation. Lengths are not checked, so a shorter array throws
     * ArrayIndexOutOfBoundsException, while extra entries are ignored.
     */
    public PinhSubsetSigConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
      PinhSubsetSigConstraintDcl result;
      int counter;
      counter = 0;
      Object i1 = children[counter];
      counter++;
      Object i2 = children[counter];
      counter++;
      Object ns = children[counter];
      counter++;
      // The counter restarts at zero because the annotations come in a separate array.
      counter = 0;
      Object sourceGrammar = annos[counter];
      counter++;
      Object sourceLocation = annos[counter];
      counter++;
      result = new PinhSubsetSigConstraintDcl(i1, i2, ns, (Object)sourceGrammar, (Object)sourceLocation);
      return result;
    }
    public String getTypeUnparse() {
      // The production signature shown to users: the result InstDclInfo and the three named
      // children.
      return "top::InstDclInfo ::= i1::Type i2::Type ns::NamedSignature ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public static final class Factory extends NodeFactory<NInstDclInfo> {
    public final AppTypeRep getType() {
      // Nested applications supply the type arguments in order Type, Type, NamedSignature, String,
      // Location and finally the result InstDclInfo, which matches the constructor's
      // child-then-annotation order.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }
    public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not passed on, so nodes built here get a null origin through the
      // five-argument constructor.
      return new PinhSubsetSigConstraintDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }
    public final String toString() {
      return "silver:compiler:definition:env:inhSubsetSigConstraintDcl";
    }
  }

  public static final RTTIManager.Prodleton<PinhSubsetSigConstraintDcl> prodleton = new Prodleton();

  public RTTIManager.Prodleton<PinhSubsetSigConstraintDcl> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NInstDclInfo> factory = new Factory();

  static {
    // Each child's inherited table is sized by its own nonterminal's inherited-attribute count:
    // entries 0 and 1 by NType, entry 2 by NNamedSignature.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NNamedSignature.num_inh_attrs];
  }

  /**
   * Installs three equations into the shared synthesized table: fullName, typeScheme and typerep2.
   * This must run before those attributes are demanded on any instance, because the slots are null
   * until then.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // fullName is the same constant for every node of this production, independent of the
      // children.
      return new StringCatter("subset");
    }};
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // typeScheme wraps child i1 in a monoType, passing a Thunk that yields the undecorated child
      // rather than an already-evaluated value.
      return new PmonoType(Thunk.<NType>transformUndecorate(context.childDecoratedLazy(0)));
    }};
    synthesizedAttributes[Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // typerep2 is child i2 with its decoration removed, evaluated directly when the attribute is
      // demanded.
      return (NType)context.childDecorated(1).undecorate();
    }};
  }
}
