/*
 * Builds the declaration record for an equality synthesized attribute as a tree node with two
 * String children, inh and syn, plus sourceGrammar and sourceLocation annotations. Instances come
 * from the constructor, rtConstruct, the Factory, or reify, which first checks an AST's type,
 * child count and annotation names. Attribute equations sit in static tables shared by every
 * instance and filled by initProductionAttributeDefinitions, so lookups return null until that
 * method has run. Children may be stored unevaluated and are forced by the typed getters on first
 * use.
 */
package silver.compiler.extension.autoattr;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PequalitySynDcl extends silver.compiler.definition.env.NDclInfo {
  /**
   * Child positions: inh is 0 and syn is 1, the same order used by getChild, childTypes, reify's
   * childASTs and the Factory's children array.
   */
  public static final int i_inh = 0;
  public static final int i_syn = 1;

  /**
   * Runtime classes of the two children, listed in child-index order.
   */
  public static final Class<?>[] childTypes = {
    common.StringCatter.class,
    common.StringCatter.class
  };
  /**
   * The local-attribute count sizes occurs_local, localAttributes and localInheritedAttributes, so
   * their indices must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_equalitySynDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static, so one table serves every instance; it is sized by the DclInfo inherited-attribute
   * count, not by anything local to this production.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.env.NDclInfo.num_inh_attrs];
  /**
   * Indexed by the DclInfo synthesized-attribute ids from the Init classes; filled by
   * initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.env.NDclInfo.num_syn_attrs];

  /**
   * One row per child, 2 in all, and each row starts null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  /**
   * Holds either the final value or a lazy placeholder until getChild_inh demands it.
   */
  private Object child_inh;
  private Object child_syn;
  public PequalitySynDcl(final Object c_inh, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

    this.child_inh = c_inh;
    this.child_syn = c_syn;

  }

  /**
   * The origin argument is accepted but not used; the node is built exactly as the constructor
   * builds it.
   */
  public static PequalitySynDcl rtConstruct(final NOriginInfo origin, final Object c_inh, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    PequalitySynDcl result = new PequalitySynDcl(c_inh, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    return result;
  }

  public final common.StringCatter getChild_inh() {
    // Writing the demanded value back into the field caches it, so later calls skip the demand and
    // getChildLazy returns the forced value too.
    return (common.StringCatter) (this.child_inh = common.Util.demand(this.child_inh));
  }
  public final common.StringCatter getChild_syn() {
    return (common.StringCatter) (this.child_syn = common.Util.demand(this.child_syn));
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_inh();
    case 1: return this.getChild_syn();
    // An index other than 0 or 1 gives null rather than an exception.
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the field as stored, unforced unless a typed getter has already run.
    case 0: return this.child_inh;
    case 1: return this.child_syn;
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  public common.Lazy getSynthesized(final int index) {
    // No range check beyond Java's own: an id outside the table throws, and an id with no equation
    // returns null.
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // With no forward, evalForward below must never be reached and throws if it is.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:equalitySynDcl erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:equalitySynDcl";
  }

  @SuppressWarnings("unchecked")
  @Override
  public final common.TypeRep getType() {
    {
      try {
        // Calling the getter forces the inh child before its runtime type is unified with String.
        if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_inh())))
          throw new common.exceptions.SilverInternalError("Unification failed.");

      } catch (common.exceptions.SilverException e) {
        // Wraps any unification failure with the child's name, so a bad inh and a bad syn give
        // different traces.
        throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:equalitySynDcl'", e);
      }
    }
    {
      try {
        if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_syn())))
          throw new common.exceptions.SilverInternalError("Unification failed.");

      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:equalitySynDcl'", e);
      }
    }


    // Both children are checked before this, so a DclInfo type is only returned when both are
    // Strings.
    return new common.BaseTypeRep("silver:compiler:definition:env:DclInfo");
  }

  /**
   * Fills the static synthesized table once for all instances; each Lazy is evaluated later
   * against the decorated node that asks for it.
   */
  static void initProductionAttributeDefinitions() {
    
    // Access to synthesized[ silver:compiler:definition:env:fullName, fullName ]
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // fullName is the syn child, index 1, taken as-is without decoration.
        return (common.StringCatter)context.childAsIs(1);
      }
    };
    
    // Access to synthesized[ silver:compiler:definition:env:typeScheme, typeScheme ]
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The type scheme is a monotype of Bool; the Thunk delays building the Bool type until it
        // is demanded.
        return new silver.compiler.definition.type.PmonoType(new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public final Object eval() {
              return new silver.compiler.definition.type.PboolType();
            }
          }));
      }
    };
    
    // Access to synthesized[ silver:compiler:definition:env:isSynthesized, isSynthesized ]
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Marks this declaration as synthesized, which holds for every instance.
        return true;
      }
    };
    
    // Access to synthesized[ silver:compiler:definition:core:decoratedAccessHandler, decoratedAccessHandler ]
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The decorated access handler is the synthesized-attribute handler, taken as a function
        // value through invokeNamedPartial.
        return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0},null,null);
      }
    };
    
    // Access to synthesized[ silver:compiler:definition:core:undecoratedAccessHandler, undecoratedAccessHandler ]
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Undecorated access wraps that same handler in accessBounceDecorate; the handler is
        // passed as a Thunk so it is only built when used.
        return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] {0},new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
            @Override
            public final Object eval() {
              return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0},null,null);
            }
          })});
      }
    };
    
    // Access to synthesized[ silver:compiler:definition:core:attrDefDispatcher, attrDefDispatcher ]
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Attribute definitions are dispatched as ordinary synthesized-attribute definitions.
        return silver.compiler.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0},null,null);
      }
    };
    
    // Access to synthesized[ silver:compiler:definition:core:attributionDispatcher, attributionDispatcher ]
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0},null,null);
      }
    };
    
    // Access to synthesized[ silver:compiler:extension:autoattr:propagateDispatcher, propagateDispatcher ]
    synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_DclInfo] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Fills the first argument of propagateEqualitySyn with the inh child, lazily through
        // childAsIsLazy(0), and returns the function of the remaining arguments.
        return PpropagateEqualitySyn.factory.invokePartial(new int[] {0},new Object[] {context.childAsIsLazy(0)}).invokeNamedPartial(new int[] {0},null,null);
      }
    };
    
  }

  public static PequalitySynDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST childASTs[], final String annotationNames[], final NAST[] annotationASTs) {
    // Names and ASTs are parallel arrays, so their lengths must match.
    assert(annotationNames.length == annotationASTs.length);

    // Positions of each annotation in annotationASTs, matching the order of
    // expectedAnnotationNames.
    final int ia_silver_compiler_definition_env_sourceGrammar = 0;
    final int ia_silver_compiler_definition_env_sourceLocation = 1;

    // Make sure we're trying to construct the right type.
    common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:DclInfo");
    // The caller's expected result type must unify with DclInfo, otherwise the AST is rejected
    // before any child is read.
    if (!common.TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:equalitySynDcl AST.");

    // Exactly 2 children are required; an AST with 1 or 3 fails here.
    if (childASTs.length != 2)
      throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:equalitySynDcl expected 2 child(ren), but got " + childASTs.length + ".");


    final String[] expectedAnnotationNames = new String[] {
                                               "silver:compiler:definition:env:sourceGrammar",
                                               "silver:compiler:definition:env:sourceLocation"
                                             };
    // Arrays.equals needs the same names in the same order, so {sourceLocation, sourceGrammar} is
    // rejected just as a missing name would be.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:equalitySynDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

    Object c_inh = null;
    Object c_syn = null;
    try {
      // Each child is reified as a String; on failure the trace records the child name, the child
      // count 2 and the index.
      c_inh = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:equalitySynDcl", "inh", 2, 0, e);
    }
    try {
      c_syn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:equalitySynDcl", "syn", 2, 1, e);
    }

    Object a_silver_compiler_definition_env_sourceGrammar = null;
    Object a_silver_compiler_definition_env_sourceLocation = null;
    try {
      a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalitySynDcl", "silver:compiler:definition:env:sourceGrammar", e);
    }
    try {
      // The location annotation is reified as a silver:core:Location, unlike the other three
      // values, which are Strings.
      a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalitySynDcl", "silver:compiler:definition:env:sourceLocation", e);
    }
    return new PequalitySynDcl(c_inh, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * A single shared factory, used when the production is invoked as a function value.
   */
  public static final common.NodeFactory<silver.compiler.definition.env.NDclInfo> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDclInfo> {
    @Override
    public final silver.compiler.definition.env.NDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Arguments are positional: children[0] is inh and children[1] is syn; annotations[0] is
      // sourceGrammar and annotations[1] is sourceLocation.
      return new silver.compiler.extension.autoattr.PequalitySynDcl(children[0], children[1], annotations[0], annotations[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A curried function type with 2 positional parameters and the named sourceGrammar and
      // sourceLocation, applied in turn to String, String, String and Location, and returning
      // DclInfo.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:DclInfo"));
    }
    public final String toString() {
      return "silver:compiler:extension:autoattr:equalitySynDcl";
    }
  }
}
