/*
 * Defines a declaration-info node for an inherited attribute: its children are a full-name string
 * and a type variable, and the source grammar and location go to the superclass. Instances are
 * built by the constructor, by the shared Factory from child and annotation arrays, or by reify
 * from ASTs, which first checks the result type, the child count and the annotation names.
 * Children are stored as given and forced on first access by the getters. The static attribute
 * tables are shared by every instance. initProductionAttributeDefinitions fills the synthesized
 * table with Lazy evaluators that read this node's children through the decorated context.
 */
package silver.compiler.extension.autoattr;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PinhDecoratedAccessHandler;
import silver.compiler.definition.core.PinheritedAttributeDef;
import silver.compiler.definition.env.NDclInfo;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.definition.type.PvarType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PunificationInhDcl extends silver.compiler.definition.env.NDclInfo {

  /**
   * Child positions used by getChild, getChildLazy and the context.childAsIs / childDecoratedLazy
   * calls below.
   */
  public static final int i_fn = 0;
  public static final int i_tyVar = 1;
  /**
   * Ordered to match i_fn and i_tyVar.
   */
  public static final Class<?> [] childTypes = {StringCatter.class,silver.compiler.definition.type.NTyVar.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_unificationInhDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.env.NDclInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.env.NDclInfo.num_syn_attrs];
  /**
   * Only slot 1 (tyVar) gets an inherited-attribute array, because child 0 is a plain string with
   * no inherited attributes, so slot 0 stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NTyVar.num_inh_attrs];
  }
  public static final Lazy[] localAttributes  = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Each child field holds either the value itself or an unevaluated thunk until a getter forces
   * it.
   */
  private Object child_fn;
  private Object child_tyVar;

/**
 * Does not evaluate the children; it only keeps the references, so thunks remain lazy.
 */
public PunificationInhDcl(final Object ref_fn, final Object ref_tyVar, final Object ref_sourceGrammar, final Object ref_sourceLocation) {
  super(ref_sourceGrammar, ref_sourceLocation);

  child_fn = ref_fn;
  child_tyVar = ref_tyVar;

}

/**
 * The origin argument is not used; the node is built exactly as the plain constructor would build
 * it.
 */
public static PunificationInhDcl rtConstruct(final NOriginInfo origin, final Object ref_fn, final Object ref_tyVar, final Object ref_sourceGrammar, final Object ref_sourceLocation) {

  return new PunificationInhDcl(ref_fn, ref_tyVar, ref_sourceGrammar, ref_sourceLocation);
}
/**
 * The forced result is written back into the field, so later calls return the cached value without
 * forcing again.
 */
public final StringCatter getChild_fn() {
  child_fn = Util.demand(child_fn);
  return (StringCatter) child_fn;
}
public final silver.compiler.definition.type.NTyVar getChild_tyVar() {
  child_tyVar = Util.demand(child_tyVar);
  return (silver.compiler.definition.type.NTyVar) child_tyVar;
}

/**
 * An index outside 0..1 yields null rather than an exception.
 */
public Object getChild(int i) {
  switch(i) {
    case 0: return getChild_fn();
    case 1: return getChild_tyVar();
    default: return null;
  }
}

/**
 * Unlike getChild, this returns the raw field, which may still be an unforced thunk.
 */
public Object getChildLazy(int i) {
  switch(i) {
    case 0: return child_fn;
    case 1: return child_tyVar;
    default: return null;
  }
}

public final int getNumberOfChildren() {
  return 2;
}

/**
 * The index is a DclInfo attribute index into the static table; any attribute with no equation set
 * for this production gives null.
 */
public  Lazy  getSynthesized(int i) {
  return synthesizedAttributes[i];
}

public Lazy [] getLocalInheritedAttributes(int i) {
  return localInheritedAttributes[i];
}

public Lazy [] getChildInheritedAttributes(int i) {
  return childInheritedAttributes[i];
}

public boolean hasForward() {
  return false;
}

/**
 * Never expected to be called, since hasForward reports false.
 */
public Node evalForward(DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:extension:autoattr:unificationInhDcl erroneously claimed to forward");
}


public  Lazy  getForwardInheritedAttributes(int i) {
  return forwardInheritedAttributes[i];
}

public  Lazy  getLocal(int i) {
  return localAttributes[i];
}

public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

public String getName() {
  return "silver:compiler:extension:autoattr:unificationInhDcl";
}

/**
 * Forces both children and checks each runtime type against its declared type, String and TyVar. A
 * failed unification is wrapped in a TraceException naming the child. On success the result is
 * always DclInfo.
 */
public final TypeRep getType() {
  try {
  if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
    throw new SilverInternalError("Unification failed.");
  }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:autoattr:unificationInhDcl'", e);
  }
  try {
  if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:TyVar"), Reflection.getType(getChild_tyVar()))) {
    throw new SilverInternalError("Unification failed.");
  }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'tyVar' of production 'silver:compiler:extension:autoattr:unificationInhDcl'", e);
  }
  return new BaseTypeRep("silver:compiler:definition:env:DclInfo");
}

static void initProductionAttributeDefinitions() {
  
  // The full name is child 0 itself, returned without decoration.
  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
        
         public final Object eval(DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          
          return (StringCatter)context.childAsIs(0);
        }
      };

  // Builds the scheme polyType([tyVar], varType(tyVar)), for example forall a. a for a variable a.
  // Both parts are thunks, so child 1 is only decorated and undecorated when a part of the scheme
  // is demanded.
  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
        
         public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          
          return new PpolyType(new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return Pcons.invoke(new OriginContext(context.undecorate(), null), Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(1)), ConsCell.nil );
  }
}), new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PvarType(Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(1)));
  }
}));
        }
      };

  // This production always reports an inherited attribute, whatever its children are.
  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
        
         public final Object eval(DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          
          return true;
        }
      };

  // Returns the same handler for every instance; nothing from the context is read.
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
        
         public final Object eval(DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          
          return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
        }
      };

  // Undecorated access is routed through accessBounceDecorate, partially applied at position 0
  // with a thunk for the same handler that decorated access uses.
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
        
         public final Object eval(DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          
          return PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
  }
})});
        }
      };

  // Attribute definitions on this declaration are dispatched to the inherited-attribute definition
  // handler.
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
        
         public final Object eval(DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          
          return PinheritedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
        }
      };

  // Attribution is dispatched to the unification-specific attribution production.
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
        
         public final Object eval(DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          
          return PunificationInhAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
        }
      };

  // Propagation is dispatched to PpropagateEqualityInh.
  synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
        
         public final Object eval(DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          
          return PpropagateEqualityInh.factory.invokeNamedPartial(new int[]{0}, null, null);
        }
      };

}

  /**
   * One factory instance serves the runtime for constructing this production generically.
   */
  public static final NodeFactory<NDclInfo> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDclInfo> {
    public Factory() { }
    
    /**
     * The arrays are positional: children[0] is fn, children[1] is tyVar, annotations[0] is
     * sourceGrammar and annotations[1] is sourceLocation. The origin context is ignored.
     */
    public final silver.compiler.definition.env.NDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PunificationInhDcl(children[0], children[1], annotations[0], annotations[1]);
    }
    
    public final common.AppTypeRep getType() {
      // Curried type: a function with two positional and two named parameters, applied in order to
      // String, TyVar, String and Location, yielding DclInfo.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:DclInfo"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:autoattr:unificationInhDcl";
    }
  }
  /**
   * Rebuilds a node from an AST. The checks run in this order: result type, child count,
   * annotation names, then reification of each child and each annotation. Any failure ends in a
   * SilverError or a trace exception naming the production.
   */
  public static PunificationInhDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Only checked when Java assertions are enabled.
    assert (annotationNames.length == annotationASTs.length);
    
    final int sourceGrammarIdx = 0, sourceLocationIdx = 1;
    
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:DclInfo");
    // Unification may bind type variables inside resultType, so a variable expected type is
    // accepted and fixed to DclInfo.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationInhDcl AST.");
    }
    
    // Exactly two children are required; for example, three ASTs fail with a message reporting 3.
    if (childASTs.length != 2) {
      throw new SilverError("Production silver:compiler:extension:autoattr:unificationInhDcl expected 2 child(ren), but got " + childASTs.length + ".");
    }
    
    final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
    // The comparison is order-sensitive, so sourceGrammar must come before sourceLocation. That
    // order is what makes annotationASTs[0] and annotationASTs[1] the grammar and location below.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:extension:autoattr:unificationInhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    
    Object fn = null;
    try {
      // A reification failure for a child is rethrown with the production name, child name, child
      // count and child index, for context.
      fn = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhDcl", "fn", childASTs.length, 0, e);
    }
    
    Object tyVar = null;
    try {
      tyVar = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhDcl", "tyVar", childASTs.length, 1, e);
    }
    
    Object sourceGrammar = null;
    try {
      sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationInhDcl", "silver:compiler:definition:env:sourceGrammar", e);
    }
    
    Object sourceLocation = null;
    try {
      sourceLocation = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationInhDcl", "silver:compiler:definition:env:sourceLocation", e);
    }
    
    // The reified values are passed straight to the constructor, in the same positions the Factory
    // uses.
    return new PunificationInhDcl(fn, tyVar, sourceGrammar, sourceLocation);
  }
}
