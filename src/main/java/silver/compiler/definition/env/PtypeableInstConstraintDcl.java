/*
 * Represents an InstDclInfo entry for a typeable instance constraint, built from a Type child, a
 * list-of-TyVar child and the sourceGrammar and sourceLocation annotations passed to the
 * superclass. Children are stored unevaluated and demanded on first access by the child accessors,
 * which cache the result in place. The two synthesized attributes defined here give a constant
 * fullName of "typeable" and a typeScheme that wraps ty in a monoType; neither of them reads tvs.
 * Attribute slots are static arrays shared by every instance and filled by
 * initProductionAttributeDefinitions. Prodleton rebuilds nodes from ASTs, checking the result
 * type, the child count and the exact annotation names in order, and Factory and constructDirect
 * build directly from raw arrays.
 */
package silver.compiler.definition.env;

import silver.compiler.definition.type.NType;

/**
 * Production class for: silver:compiler:definition:env:typeableInstConstraintDcl
 */
public final class PtypeableInstConstraintDcl extends NInstDclInfo {
  public static final int i_ty = 0;
  public static final int i_tvs = 1;
  /**
   * Names the nonterminal type for ty; tvs, a list, has a null entry.
   */
  public static final String[] childTypes = new String[] { "silver:compiler:definition:type:Type", null };
  /** The total number of local + forward occurring attributes in the program. */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeableInstConstraintDcl;
  /** The names of occurring local attributes (including forward occurring attributes) in the program. */
  public static final String [] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One entry per child; the static block fills only the ty entry.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  static {
    // Only ty receives an inherited-attribute slot array, sized by NType; the tvs entry stays
    // null.
    childInheritedAttributes[i_ty] = new common.Lazy[NType.num_inh_attrs];
  }
  
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  
  // Child Values //
  
  private Object ty;
  /**
   * Not final because getChild_tvs replaces it with the demanded list.
   */
  private Object tvs;
  
  // Constructors //
  
  public PtypeableInstConstraintDcl(final silver.core.NOriginInfo origin, final Object ty, final Object tvs, final Object sourceGrammar, final Object sourceLocation) {
    // The two annotations go to the superclass constructor rather than into fields here.
    super(sourceGrammar, sourceLocation);
    this.ty = ty;
    this.tvs = tvs;
  }
  
  public PtypeableInstConstraintDcl(final Object ty, final Object tvs, final Object sourceGrammar, final Object sourceLocation) {
    // Delegates with a null origin, keeping the annotation order sourceGrammar then
    // sourceLocation.
    this(null, ty, tvs, sourceGrammar, sourceLocation);
  }
  
  
  // Child Access //
  
  public final NType getChild_ty() {
    // Demands the child and casts it to NType; any other result throws ClassCastException.
    final NType undecTy = (NType) common.Util.demand(ty);
    ty = undecTy;
    return undecTy;
  }
  public final common.ConsCell getChild_tvs() {
    // Casts to ConsCell, the runtime list representation matching the [TyVar] type checked in
    // getType.
    final common.ConsCell undecTvs = (common.ConsCell) common.Util.demand(tvs);
    tvs = undecTvs;
    return undecTvs;
  }
  /**
   * Indices other than 0 and 1 return null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_ty();
      case 1: return getChild_tvs();
      default: return null;
    }
  }
  /**
   * Gives the raw stored objects; these are the demanded values once an accessor has run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.ty;
      case 1: return this.tvs;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Indexes the shared static array with no bounds check of its own.
   */
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Always false, so evalForward only throws.
   */
  public final boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:typeableInstConstraintDcl erroneously claimed to forward");
  }
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public final common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:env:typeableInstConstraintDcl";
  }
  /**
   * Demands both children and unifies each with its declared type, wrapping any failure with the
   * child name; returns InstDclInfo when both succeed.
   */
  public final common.TypeRep getType() {
    
    { // Type unification for child 'ty'
      try {
        if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:typeableInstConstraintDcl'", e);
      }
    }
    
    { // Type unification for child 'tvs'
      try {
        // tvs must unify with the list type applied to TyVar, written as the base type "[]"
        // applied to TyVar.
        if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(getChild_tvs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:env:typeableInstConstraintDcl'", e);
      }
    }
    
    return new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }
  static void initProductionAttributeDefinitions() {
    
    // fullName is the same constant string for every node of this production, regardless of its
    // children.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("typeable");
      }
    };
    
    // typeScheme is a monoType wrapped around the ty child taken through
    // Thunk.transformUndecorate.
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PmonoType(
          common.Thunk.transformUndecorate(context.childDecoratedLazy(PtypeableInstConstraintDcl.i_ty))  );
      }
    };
    
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtypeableInstConstraintDcl> {
    public PtypeableInstConstraintDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      // Positions in annotationASTs; they are valid only because the Arrays.equals check below
      // confirms both names appear in this exact order.
      final int iaSourceGrammar = 0;
      final int iaSourceLocation = 1;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      // A caller asking for a nonterminal other than InstDclInfo gets a SilverError naming both
      // types.
      if (!common.TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:typeableInstConstraintDcl AST.");
      if (childASTs.length != 2)
      throw new common.exceptions.SilverError("Production silver:compiler:definition:env:typeableInstConstraintDcl expected 2 child(ren), but got " + childASTs.length + ".");
      // Order matters: a node listing sourceLocation before sourceGrammar fails this check even
      // with both names present.
      final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation", };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production silver:compiler:definition:env:typeableInstConstraintDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object ty = null;
      Object tvs = null;
      // A child reify failure is rethrown with the child name, child count and index.
      try {
        ty = 
          common.Reflection.reify(rules, 
            new common.BaseTypeRep("silver:compiler:definition:type:Type"),
            childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeableInstConstraintDcl", "ty", childASTs.length, 0, e);
      }
      try {
        tvs = 
          common.Reflection.reify(rules, 
            new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")),
            childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeableInstConstraintDcl", "tvs", childASTs.length, 1, e);
      }
      Object sourceGrammar = null;
      Object sourceLocation = null;
      // sourceGrammar is reified as a String and sourceLocation as a Location, each failure naming
      // the annotation.
      try {
        sourceGrammar = 
          common.Reflection.reify(rules,
            new common.BaseTypeRep("String"),
            annotationASTs[iaSourceGrammar]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:typeableInstConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        sourceLocation = 
          common.Reflection.reify(rules,
            new common.BaseTypeRep("silver:core:Location"),
            annotationASTs[iaSourceLocation]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:typeableInstConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      
      return new PtypeableInstConstraintDcl(ty, tvs, sourceGrammar, sourceLocation);
    }
    /**
     * Children are read first in index order; counter is then reset so annotations are read from
     * annos[0] and annos[1].
     */
    public PtypeableInstConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object ty = children[counter];
      counter++;
      final Object tvs = children[counter];
      counter++;
      counter = 0;
      final Object sourceGrammar = annos[counter];
      counter++;
      final Object sourceLocation = annos[counter];
      counter++;
      
      return new PtypeableInstConstraintDcl(ty, tvs, sourceGrammar, sourceLocation);
    }
    public final String getName() {
      return "silver:compiler:definition:env:typeableInstConstraintDcl";
    }
    public final common.RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
      return NInstDclInfo.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Human-readable signature; the annotations do not appear in it.
      return "top::InstDclInfo ::= ty::Type tvs::[TyVar] ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      // Two annotations, matching iaSourceGrammar and iaSourceLocation in reify.
      return 2;
    }
    public final String[] getOccursInh() {
      return PtypeableInstConstraintDcl.occurs_inh;
    }
    public final String[] getChildTypes() {
      return childTypes;
    }
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public final common.RTTIManager.Prodleton<PtypeableInstConstraintDcl> getProdleton() {
    return prodleton;
  }
  /**
   * Single shared Prodleton returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PtypeableInstConstraintDcl> prodleton = new Prodleton();
  public static final common.NodeFactory<NInstDclInfo> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NInstDclInfo> {
    public final NInstDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // annotations[0] is passed as sourceGrammar and annotations[1] as sourceLocation; originCtx
      // is not read.
      return new PtypeableInstConstraintDcl(children[0], children[1], annotations[0], annotations[1]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: a function with two positional arguments and the named annotations
      // sourceGrammar and sourceLocation, applied in turn to Type, [TyVar], String and Location,
      // yielding InstDclInfo.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { "sourceGrammar", "sourceLocation" }), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }
    public final String toString() {
      return "silver:compiler:definition:env:typeableInstConstraintDcl";
    }
  }
  
}
