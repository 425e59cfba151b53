/*
 * Builds an instance-declaration record (an InstDclInfo node) from five children: two Types (i1,
 * i2), a Context (oc), a list of TyVars (tvs) and a String (scrutineeTrans), plus sourceGrammar
 * and sourceLocation annotations that go to the superclass. Each child field first holds whatever
 * value or thunk was passed in. The getters force it through Util.demand and then store the forced
 * value back in the field. Attribute behaviour lives in static Lazy tables that
 * initProductionAttributeDefinitions fills; until it runs, those entries are null. Instances come
 * from the constructors, from Factory.invoke, or from Prodleton, which builds one either from
 * reflected ASTs (reify, with type and arity checks) or from raw arrays (constructDirect, with no
 * checks).
 */
package silver.compiler.modification.primitivepattern;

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

import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * One node type of the InstDclInfo nonterminal; it never forwards, so every attribute it answers
 * must come from its own synthesized table or be inherited.
 */
public final class PinhSubsetPatternConstraintDcl extends NInstDclInfo {
  /**
   * Child indices used by getChild, getChildLazy and the attribute Lazys through
   * context.childDecorated and context.childAsIs; they must match the constructor's parameter
   * order.
   */
  public static final int i_i1 = 0;
  public static final int i_i2 = 1;
  public static final int i_oc = 2;
  public static final int i_tvs = 3;
  public static final int i_scrutineeTrans = 4;

  /**
   * Nonterminal type name for each child position; tvs and scrutineeTrans get null because their
   * types are a TyVar list and a String.
   */
  public static final String[] childTypes = new String[]{"silver:compiler:definition:type:Type","silver:compiler:definition:type:Type","silver:compiler:definition:type:Context",null,null};
  /**
   * Count of local attributes; it sizes occurs_local, localAttributes, localInheritedAttributes
   * and localInhContextTypeVars, so all four share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_inhSubsetPatternConstraintDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, but the static block allocates only rows 0 to 2, so
   * getChildInheritedAttributes(3) or (4) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Each row is sized by its child nonterminal's inherited-attribute count, so a row is indexed
    // by that nonterminal's attribute index, as in the boundVariables entry for row 2.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NContext.num_inh_attrs];
  }

  /**
   * One -1 per child, five entries, parallel to childTypes.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1};

  /**
   * Left at Java's default of zero for every local.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  
  /**
   * Holds either an unforced thunk or the forced value; the matching getter swaps in the value on
   * first access.
   */
  private Object child_i1;
  private Object child_i2;
  private Object child_oc;
  private Object child_tvs;
  private Object child_scrutineeTrans;

  
  /**
   * Stores the children as given, unforced, so building a node evaluates none of them.
   */
  public PinhSubsetPatternConstraintDcl(final NOriginInfo origin, Object i1, Object i2, Object oc, Object tvs, Object scrutineeTrans, Object inh_sourceGrammar, Object inh_sourceLocation) {
    super(inh_sourceGrammar, inh_sourceLocation);
    this.child_i1 = i1;
    this.child_i2 = i2;
    this.child_oc = oc;
    this.child_tvs = tvs;
    this.child_scrutineeTrans = scrutineeTrans;
  }
  /**
   * Same as the main constructor with a null origin; reify, constructDirect and Factory all use
   * this form.
   */
  public PinhSubsetPatternConstraintDcl(final Object i1, final Object i2, final Object oc, final Object tvs, final Object scrutineeTrans, final Object inh_sourceGrammar, final Object inh_sourceLocation) {
    this(null, i1, i2, oc, tvs, scrutineeTrans, inh_sourceGrammar, inh_sourceLocation);
  }

  /**
   * Forces the child and caches it in the field, so a second call does no evaluation; a child of
   * another runtime type fails the cast with ClassCastException.
   */
  public final NType getChild_i1() {
    final NType o = (NType) Util.demand(this.child_i1);
    this.child_i1 = o;
    return o;
  }
  public final NType getChild_i2() {
    final NType o = (NType) Util.demand(this.child_i2);
    this.child_i2 = o;
    return o;
  }
  public final NContext getChild_oc() {
    final NContext o = (NContext) Util.demand(this.child_oc);
    this.child_oc = o;
    return o;
  }
  public final ConsCell getChild_tvs() {
    final ConsCell o = (ConsCell) Util.demand(this.child_tvs);
    this.child_tvs = o;
    return o;
  }
  public final StringCatter getChild_scrutineeTrans() {
    final StringCatter o = (StringCatter) Util.demand(this.child_scrutineeTrans);
    this.child_scrutineeTrans = o;
    return o;
  }

  /**
   * Forcing accessor by index; indices outside 0 to 4 return null rather than throwing.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_i1();
      case 1: return getChild_i2();
      case 2: return getChild_oc();
      case 3: return getChild_tvs();
      case 4: return getChild_scrutineeTrans();
      default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it, so the result may be a thunk or an already
   * cached value, depending on whether a getter ran first.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return this.child_i1;
      case 1: return this.child_i2;
      case 2: return this.child_oc;
      case 3: return this.child_tvs;
      case 4: return this.child_scrutineeTrans;
      default: return null;
    }
  }
  /**
   * Must equal the number of child fields and the 5 used in reify and Prodleton.getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }

  // Returns the synthesized attribute defined by this production.
  @Override
  public Lazy getSynthesized(final int i) { 
    return synthesizedAttributes[i];
  }

  // Returns the (optional) inherited attributes of a local attribute defined by this production.
  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) { 
    return localInheritedAttributes[i];
  }

  // Returns the (optional) inherited attributes of a child attribute defined by this production.
  @Override
  public Lazy[] getChildInheritedAttributes(final int i) { 
    return childInheritedAttributes[i];
  }

  // This production does not forward.
  @Override
  public boolean hasForward() {
    // False here means evalForward should never be reached; if it is, it throws an internal error.
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl erroneously claimed to forward");
  }

  // Returns the inherited attribute declared to be forwarded to.
  @Override
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  // This returns the local attributes defined by this production.
  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public String getName() {
    return "silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl";
  }

  // This returns the type representative of this production's type.
  @Override
  public final TypeRep getType() {
    // Forces each child in turn and checks its runtime type unifies with the declared one, so the
    // first mismatching child, in order i1 to scrutineeTrans, is the one reported in the wrapping
    // TraceException.
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_i1())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'i1' of production 'silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_i2())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'i2' of production 'silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Context"), Reflection.getType(getChild_oc())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'oc' of production 'silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl'", e);
    }

    try {
      // A list type is written as the "[]" constructor applied to the element type, here TyVar.
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_tvs())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_scrutineeTrans())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'scrutineeTrans' of production 'silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl'", e);
    }

    // Result type is fixed; no child type feeds into it.
    return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }

  /**
   * Populates the static attribute tables shared by every instance; any entry read before this
   * runs is null.
   */
  static void initProductionAttributeDefinitions() {

    // fullName is the constant "subset" whatever the children are.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;

          return new StringCatter("subset");
        }
      };

    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;

          // typeScheme wraps i1 in a monoType through Thunk.transformUndecorate, so i1 is
          // decorated and undecorated only when the type scheme's contents are demanded.
          return new PmonoType(Thunk.transformUndecorate(context.childDecoratedLazy(i_i1)));
        }
      };

    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;

          // typerep2 decorates i2 and immediately undecorates it, so i2 is forced as soon as this
          // attribute is evaluated.
          return (NType) context.childDecorated(i_i2).undecorate();
        }
      };

    // Supplies oc's boundVariables inherited attribute with tvs exactly as stored, without
    // decorating it.
    childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;

          return context.childAsIs(i_tvs);
        }
      };

    synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;

          // transContext joins scrutineeTrans, a dot, and oc's transContextMemberName; for example
          // "s" and "m" give "s.m". Reading the member name decorates oc, which in turn uses the
          // boundVariables entry above.
          return new StringCatter(((StringCatter) context.childAsIs(i_scrutineeTrans)), new StringCatter(new StringCatter("."), ((StringCatter) context.childDecorated(i_oc).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context))));
        }
      };

  }

  /**
   * Reflection support that rebuilds this node from ASTs or arrays and reports its shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PinhSubsetPatternConstraintDcl> {
    @Override
    public PinhSubsetPatternConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; without them a length mismatch surfaces
      // later as an index error or a failed name check.
      assert annotationNames.length == annotationASTs.length;
      final int inh_sourceGrammar = 0;
      final int inh_sourceLocation = 1;

      { // Type annotation
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
        // Unifying may bind type variables inside resultType; a failure means the caller asked for
        // a different nonterminal.
        if(!TypeRep.unify(resultType, givenType))
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl AST.");
      }

      // Child count check
      if(childASTs.length != 5)
        throw new SilverError("Production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl expected 5 child(ren), but got " + childASTs.length + ".");

      // Annotation names check
      {
        // Arrays.equals compares position by position, so the same two names in the other order
        // are rejected; it is also this order that makes annotationASTs[0] the grammar and [1] the
        // location.
        final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
        // Use arrays.equal to make use of elements' .equals 
        if(!Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new SilverError("Production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object child_i1 = null;
      try {
        // Each child is reified against its declared type; a failure is rethrown with the child's
        // name, the total of 5 and its index, so a trace points to the exact child.
        child_i1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "i1", 5, 0, e);
      }

      Object child_i2 = null;
      try {
        child_i2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "i2", 5, 1, e);
      }

      Object child_oc = null;
      try {
        child_oc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "oc", 5, 2, e);
      }

      Object child_tvs = null;
      try {
        // tvs must reify as a list of TyVar, matching the type getType checks.
        child_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[3]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "tvs", 5, 3, e);
      }

      Object child_scrutineeTrans = null;
      try {
        child_scrutineeTrans = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[4]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "scrutineeTrans", 5, 4, e);
      }

      Object annotation_silver_compiler_definition_env_sourceGrammar = null;
      try {
        annotation_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }

      Object annotation_silver_compiler_definition_env_sourceLocation = null;
      try {
        // Unlike sourceGrammar, which is a String, the location annotation must reify as a
        // silver:core:Location.
        annotation_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      // All seven values are already reified here, so the node starts with concrete children
      // rather than thunks.
      return new PinhSubsetPatternConstraintDcl(child_i1, child_i2, child_oc, child_tvs, child_scrutineeTrans, annotation_silver_compiler_definition_env_sourceGrammar, annotation_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PinhSubsetPatternConstraintDcl constructDirect(final Object[] children, final Object[] annotations) {
      // Takes children and annotations purely by position, with no type or count checks; arrays
      // shorter than 5 and 2 throw ArrayIndexOutOfBoundsException.
      int indexI = 0;
      final Object child_i1 = children[indexI];
      indexI++;
      final Object child_i2 = children[indexI];
      indexI++;
      final Object child_oc = children[indexI];
      indexI++;
      final Object child_tvs = children[indexI];
      indexI++;
      final Object child_scrutineeTrans = children[indexI];
      indexI++;

      // The index restarts at zero because annotations come in a separate array.
      indexI = 0;
      final Object annotation_silver_compiler_definition_env_sourceGrammar = annotations[indexI];
      indexI++;
      final Object annotation_silver_compiler_definition_env_sourceLocation = annotations[indexI];
      indexI++;

      return new PinhSubsetPatternConstraintDcl(child_i1, child_i2, child_oc, child_tvs, child_scrutineeTrans, annotation_silver_compiler_definition_env_sourceGrammar, annotation_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl";
    }
    @Override
    public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
      return NInstDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Human-readable signature listing the children in the same order as the constructor and
      // childTypes.
      return "top::InstDclInfo ::= i1::Type i2::Type oc::Context tvs::[TyVar] scrutineeTrans::String ";
    }

    @Override
    public int getChildCount() {
      return 5;
    }
    @Override
    public int getAnnoCount() {
      // Matches the two names checked in reify and the two trailing constructor parameters.
      return 2;
    }

    @Override
    public String[] getOccursInh() {
      // Inherited-attribute names come from the NInstDclInfo superclass, shared by every
      // production of that nonterminal.
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PinhSubsetPatternConstraintDcl> getProdleton() {
    return prodleton;
  }
  /**
   * Single shared Prodleton; getProdleton returns this same object for every instance.
   */
  public static final RTTIManager.Prodleton<PinhSubsetPatternConstraintDcl> prodleton = new Prodleton();


  // A reference to this class's factory. The factory can be used
  // to construct instances of production silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl.
  public final static NodeFactory<NInstDclInfo> factory = new Factory();

  // The factory used to construct instances of silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl.
  public static final class Factory extends NodeFactory<NInstDclInfo> {
    @Override
    public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps children[0..4] and annotations[0..1] positionally onto the constructor, with no
      // checks, as constructDirect does.
      return new PinhSubsetPatternConstraintDcl(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type: a five-argument FunctionTypeRep carrying the two annotation names,
      // applied in turn to the five child types, then to String and Location for the annotations,
      // and finally to the InstDclInfo result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:modification:primitivepattern:inhSubsetPatternConstraintDcl";
    }
  }
}
