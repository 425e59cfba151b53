/*
 * Represents one declaration in the AttributeDclInfo nonterminal: an inherited attribute with a
 * name (fn), a list of bound type variables (bound) and a type (ty), plus sourceGrammar and
 * sourceLocation annotations handed to the superclass. The three children are stored unforced, and
 * the typed getters force them and cache the result. Attribute equations live in static Lazy
 * tables that every instance shares. initProductionAttributeDefinitions fills those tables, and
 * getSynthesized only indexes them, so a slot reads null until that method has run. Factory builds
 * nodes from positional arrays, and Prodleton rebuilds them from ASTs (reify) or from raw arrays
 * (constructDirect).
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PrestrictedInhDcl extends silver.compiler.definition.env.NAttributeDclInfo {
  /**
   * Child positions used by getChild, getChildLazy and the childAsIs/childDecorated calls in the
   * equations below: 0 is fn, 1 is bound, 2 is ty.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  /**
   * Indexed like the children: only position 2 (ty) names a nonterminal type, and the String and
   * list children have null entries.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:definition:type:Type"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by all instances and never filled in this class; hasForward is false, so these slots
   * are never reached through a forward.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
  /**
   * One slot per synthesized attribute of AttributeDclInfo, shared across all instances;
   * initProductionAttributeDefinitions fills eight of them, and the rest stay null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
  /**
   * One entry per child, but only slot 2 (ty, a Type) gets an array, sized to Type's inherited
   * attributes; slots 0 and 1 stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  static {
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; 
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field holds either an unevaluated value or, once a typed getter has run, the forced
   * value that replaced it.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  
  /**
   * The origin argument is accepted but not stored; only the two annotations are passed on to the
   * superclass.
   */
  public PrestrictedInhDcl(final NOriginInfo origin, final Object child_fn, final Object child_bound, final Object child_ty, final Object ann_silver_compiler_definition_env_sourceGrammar, final Object ann_silver_compiler_definition_env_sourceLocation) {
    super(ann_silver_compiler_definition_env_sourceGrammar, ann_silver_compiler_definition_env_sourceLocation);
    this.child_fn = child_fn;
    this.child_bound = child_bound;
    this.child_ty = child_ty;
  }
  /**
   * Same as the constructor above with a null origin; Factory and Prodleton both build nodes
   * through this one.
   */
  public PrestrictedInhDcl(final Object child_fn, final Object child_bound, final Object child_ty, final Object ann_silver_compiler_definition_env_sourceGrammar, final Object ann_silver_compiler_definition_env_sourceLocation) {
    this(null, child_fn, child_bound, child_ty, ann_silver_compiler_definition_env_sourceGrammar, ann_silver_compiler_definition_env_sourceLocation);
  }
  public final common.StringCatter getChild_fn() {
    // Util.demand forces the stored value, and writing the result back means later calls skip the
    // evaluation; the cast throws ClassCastException if the value is not a StringCatter.
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }
  public final common.ConsCell getChild_bound() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_bound);
    this.child_bound = result;
    return result;
  }
  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }
  
  /**
   * Forces the requested child through its typed getter; an index outside 0..2 returns null rather
   * than throwing.
   */
  public Object getChild(int index) {
    switch(index) {
      case 0: return this.getChild_fn();
      case 1: return this.getChild_bound();
      case 2: return this.getChild_ty();
      default: return null;		
    }
  }
  
  /**
   * Returns the stored object exactly as held, forced or not, so calling this never triggers
   * evaluation.
   */
  public Object getChildLazy(int index) {
    switch(index) {
      case 0: return this.child_fn;
      case 1: return this.child_bound;
      case 2: return this.child_ty;
      default: return null;		
    }
  }
  
  public final int getNumberOfChildren() { return 3; }
  /**
   * Reads the static table, so the result is the same equation for every instance, and null for an
   * attribute with no equation here.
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
  public boolean hasForward() { return false; }
  /**
   * hasForward returns false, so this is only reached if a caller ignores it; it always throws.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:implicit_monads:restrictedInhDcl erroneously claimed to forward");
  }
  
  public common.Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }
  
  public common.Lazy getLocal(int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
  public String getName() { return "silver:compiler:extension:implicit_monads:restrictedInhDcl"; }
  /**
   * Forces all three children in order (fn, bound, ty) and unifies each runtime type with its
   * declared type: String, [TyVar] and Type. A mismatch raises SilverInternalError, and any
   * SilverException is wrapped in a TraceException naming the child. When all three pass, the
   * result is always AttributeDclInfo.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:implicit_monads:restrictedInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:implicit_monads:restrictedInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:implicit_monads:restrictedInhDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  
  /**
   * Installs the equations this production supplies into the shared synthesized table. Each
   * equation receives the decorated node as context and reads children from it, never from fields.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // attrDefDispatcher yields a partial application obtained from restrictedInhAttributeDef's
        // factory, so attribute definitions on this declaration are routed to that production.
        return PrestrictedInhAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // undecoratedAccessHandler partially applies accessBounceDecorate to a thunk that yields
        // the same inhDecoratedAccessHandler partial as decoratedAccessHandler. Access on an
        // undecorated value therefore goes through that decorated handler.
        return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
            }
          })
        });
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // fullName is child 0 (fn) returned as-is. For example, a node built with fn "a:b:x"
        // reports fullName "a:b:x".
        return context.childAsIs(0);
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // typeScheme is a polyType over child 1 (bound) and child 2 (ty) with decoration stripped.
        // Both are passed lazily, so neither child is forced until the type scheme's own parts are
        // demanded.
        return new silver.compiler.definition.type.PpolyType(context.childAsIsLazy(1), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)));
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The two flags are fixed: isSynthesized is false and isInherited is true for every
        // instance.
        return false;
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return true;
      }
    };
  }
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
    /**
     * originCtx is ignored. The arrays are positional: children[0..2] are fn, bound and ty, and
     * annotations[0..1] are sourceGrammar then sourceLocation.
     */
    public final silver.compiler.definition.env.NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PrestrictedInhDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }
    
    /**
     * Curried function type with three positional parameters and the named sourceGrammar and
     * sourceLocation. It applies in order String, [TyVar], Type, then String and Location for the
     * annotations, producing AttributeDclInfo.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}),new BaseTypeRep("String")),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar"))),new BaseTypeRep("silver:compiler:definition:type:Type")),new BaseTypeRep("String")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")); }
    public final String toString() { return "silver:compiler:extension:implicit_monads:restrictedInhDcl"; }
  }
  public static final RTTIManager.Prodleton<PrestrictedInhDcl> prodleton = new Prodleton();
  public static final common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();
  public RTTIManager.Prodleton<PrestrictedInhDcl> getProdleton() { return prodleton; }
  
  public static final class Prodleton extends RTTIManager.Prodleton<PrestrictedInhDcl> {
    /**
     * Rebuilds a node from an AST. It checks the requested result type, the child count and the
     * annotation names, then reifies each child and annotation against its declared type. Any
     * reify failure is rethrown with the production name, the child or annotation name and, for
     * children, its position.
     */
    public PrestrictedInhDcl reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      // Assigning unique indices to the special case annotations
      final int sourceGrammarIndex = 0;
      final int sourceLocationIndex = 1;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      if (!TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:restrictedInhDcl AST.");
      if (childASTs.length != 3) throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:restrictedInhDcl expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals also compares order, so annotations must arrive exactly as sourceGrammar
      // then sourceLocation; the reversed order is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:restrictedInhDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object child_fn_value = null;
      try {
        child_fn_value = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "fn", 3, 0, e);
      }
      Object child_bound_value = null;
      try {
        child_bound_value = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "bound", 3, 1, e);
      }
      Object child_ty_value = null;
      try {
        child_ty_value = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "ty", 3, 2, e);
      }
      Object ann_silver_compiler_definition_env_sourceGrammar_value = null;
      try {
        ann_silver_compiler_definition_env_sourceGrammar_value = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object ann_silver_compiler_definition_env_sourceLocation_value = null;
      try {
        ann_silver_compiler_definition_env_sourceLocation_value = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      return new PrestrictedInhDcl(child_fn_value, child_bound_value, child_ty_value, ann_silver_compiler_definition_env_sourceGrammar_value, ann_silver_compiler_definition_env_sourceLocation_value);
    }
    /**
     * Takes children and annotations by position with no type or length checks. counter is reset
     * to 0 before the annotations because they sit in a separate array.
     */
    public PrestrictedInhDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object child_fn = children[counter];
      counter += 1;
      final Object child_bound = children[counter];
      counter += 1;
      final Object child_ty = children[counter];
      counter += 1;
      counter = 0;
      final Object ann_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter += 1;
      final Object ann_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter += 1;
      return new PrestrictedInhDcl(child_fn, child_bound, child_ty, ann_silver_compiler_definition_env_sourceGrammar, ann_silver_compiler_definition_env_sourceLocation);
    }
    public String getName() { return "silver:compiler:extension:implicit_monads:restrictedInhDcl"; }
    public common.RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() { return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton; }
    /**
     * Human-readable signature matching childTypes and the child order of the constructor.
     */
    public String getTypeUnparse() { return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 2; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
}
