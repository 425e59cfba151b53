/*
 * A Silver production node of the AttributeDclInfo nonterminal, built from three String children
 * (inh, synPartial, syn) plus sourceGrammar and sourceLocation annotations. Children are kept as
 * possibly unevaluated values and are forced and cached on first typed access. The attribute
 * equations are held in static Lazy tables shared by every instance, and
 * initProductionAttributeDefinitions fills the synthesized ones. Until that call has run, those
 * entries are null. The Prodleton rebuilds a node from an AST by reifying each part, or from plain
 * arrays, and the Factory builds one from positional child and annotation arrays.
 */
package silver.compiler.extension.autoattr;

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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PunificationDcl extends NAttributeDclInfo {

  /**
   * Child positions used by getChild, getChildLazy and the equations' childAsIs calls: 0 is inh, 1
   * is synPartial and 2 is syn.
   */
  public static final int i_inh = 0;
  public static final int i_synPartial = 1;
  public static final int i_syn = 2;
  public static final String[] childTypes = new String[] { null, null, null };
  /**
   * Count of locals for this production, taken from the Init counter; it sizes occurs_local,
   * localAttributes, localInheritedAttributes and localInhContextTypeVars alike.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_unificationDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Indexed by the synthesized-attribute numbers defined in the env, core and autoattr Init
   * classes; an index with no equation stays null and getSynthesized returns that null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child, matching the three children; the inner arrays are not allocated here, so
   * each slot starts null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either the value passed to the constructor, possibly a thunk, or, after
   * its getter runs, the forced StringCatter that replaces it.
   */
  private Object child_inh;
  private Object child_synPartial;
  private Object child_syn;

  public PunificationDcl(final NOriginInfo origin, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object c_sourceGrammar, final Object c_sourceLocation) {
    super(c_sourceGrammar, c_sourceLocation);

    this.child_inh = c_inh;
    this.child_synPartial = c_synPartial;
    this.child_syn = c_syn;
  }

  /**
   * Constructs a <code>PunificationDcl</code> node without origin information.
   * 
   * @param c_inh Child <code>inh</code>
   * @param c_synPartial Child <code>synPartial</code>
   * @param c_syn Child <code>syn</code>
   * @param c_sourceGrammar Annotation <code>sourceGrammar</code>
   * @param c_sourceLocation Annotation <code>sourceLocation</code>
   */
  public PunificationDcl(final Object c_inh, final Object c_synPartial, final Object c_syn, final Object c_sourceGrammar, final Object c_sourceLocation) {
    this(null, c_inh, c_synPartial, c_syn, c_sourceGrammar, c_sourceLocation);
  }

  /**
   * Util.demand forces the stored value, and writing it back means later calls skip re-evaluation;
   * a child that evaluates to a non-StringCatter fails the cast here.
   */
  public final StringCatter getChild_inh() {
    final StringCatter tmp = (StringCatter)Util.demand(child_inh);
    child_inh = tmp;
    return tmp;
  }

  public final StringCatter getChild_synPartial() {
    final StringCatter tmp = (StringCatter)Util.demand(child_synPartial);
    child_synPartial = tmp;
    return tmp;
  }

  public final StringCatter getChild_syn() {
    final StringCatter tmp = (StringCatter)Util.demand(child_syn);
    child_syn = tmp;
    return tmp;
  }


  /**
   * Forces the child through its typed getter; any index outside 0 to 2 yields null rather than an
   * exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) { 
    case 0: return getChild_inh();
    case 1: return getChild_synPartial();
    case 2: return getChild_syn();
     default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so the result may be a thunk or an already cached
   * StringCatter depending on whether the getter has run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_inh;
    case 1: return child_synPartial;
    case 2: return child_syn;
     default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Because hasForward returns false, reaching this method always ends in an error.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:unificationDcl erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:autoattr:unificationDcl";
  }

  /**
   * Forces each child in turn and checks its runtime type unifies with String; a SilverException
   * from any check is rethrown as a TraceException naming that child, so the first failing child
   * stops the rest. The returned type is the fixed AttributeDclInfo base type whatever the
   * children hold.
   */
  public final TypeRep getType() {
    final TypeRep rt = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");

    TypeRep ct;
    TypeRep vt;

    vt = new BaseTypeRep("String");
    try {
      ct = Reflection.getType(getChild_inh());
      if (!TypeRep.unify(vt, ct)) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:unificationDcl'", s);
    }
    vt = new BaseTypeRep("String");
    try {
      ct = Reflection.getType(getChild_synPartial());
      if (!TypeRep.unify(vt, ct)) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:unificationDcl'", s);
    }
    vt = new BaseTypeRep("String");
    try {
      ct = Reflection.getType(getChild_syn());
      if (!TypeRep.unify(vt, ct)) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:unificationDcl'", s);
    }

    return rt;
  }

  /**
   * Installs this production's synthesized equations into the shared table; each Lazy receives the
   * DecoratedNode being evaluated and reads children through it, not through instance fields.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // fullName is the syn child itself, taken as-is: with syn holding "a:b", fullName is
        // "a:b".
        return context.childAsIs(2);
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The type scheme is always a monotype of Bool; the Bool type node is built inside a
        // Thunk, so it is created only when the scheme's type is demanded.
        return new PmonoType(new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new PboolType();
          }
        }));
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Marks the declared attribute as synthesized, a constant for every node of this
        // production.
        return true;
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Supplies the synthesized decorated-access handler, wrapped in a Thunk, as the argument
        // at position 0 of the bounce-decorate factory, so the inner handler is only created if
        // that argument is demanded.
        return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new Thunk(new Thunk.Evaluable<Object>(){
          	@Override
          	public final Object eval() {
          		return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
         	}
        })});
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Supplies the inh and synPartial children, lazily via childAsIsLazy, at positions 0 and 1
        // of the unification-propagation factory, so neither child is forced until the resulting
        // dispatcher uses it.
        return PpropagateUnificationSyn.factory.invokePartial(new int[] {0,1}, new Object[] {context.childAsIsLazy(0), context.childAsIsLazy(1)}).invokeNamedPartial(new int[] {0}, null, null);
      }
    };
  }
  /**
   * A single shared instance through which runtime reflection reaches this production's metadata
   * and constructors.
   */
  public static final RTTIManager.Prodleton<PunificationDcl> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PunificationDcl> {

    /**
     * Validates before building anything: the requested result type must unify with
     * AttributeDclInfo, there must be exactly 3 child ASTs, and the annotation names must match
     * the expected list. Each part is then reified against its declared type, and a failure is
     * rethrown as a trace exception naming the child (with its position out of 3) or the
     * annotation.
     */
    public PunificationDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      // Positions into annotationASTs, valid only because the check below forces annotationNames
      // into this exact order.
      final int c_sourceGrammar = 0;
      final int c_sourceLocation = 1;

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationDcl AST.");
      }
      // check that we have the right number of children
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:autoattr:unificationDcl expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // check that we have the right annotations
      final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      // Arrays.equals compares in order, so the same two names given as sourceLocation then
      // sourceGrammar are rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:unificationDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }


      Object c_inh_tmp = null;
      Object c_synPartial_tmp = null;
      Object c_syn_tmp = null;
      Object c_sourceGrammar_tmp = null;
      Object c_sourceLocation_tmp = null;

      try {
        // Children are reified in order 0, 1, 2, so an error in an earlier child hides any error
        // in a later one.
        c_inh_tmp = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "inh", 3, 0, s);
      }
      try {
        c_synPartial_tmp = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "synPartial", 3, 1, s);
      }
      try {
        c_syn_tmp = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "syn", 3, 2, s);
      }

      try {
        c_sourceGrammar_tmp = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[c_sourceGrammar]);
      } catch (final SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "silver:compiler:definition:env:sourceGrammar", s);
      }
      try {
        // sourceLocation is the one part reified as Location instead of String.
        c_sourceLocation_tmp = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[c_sourceLocation]);
      } catch (final SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "silver:compiler:definition:env:sourceLocation", s);
      }

      return new PunificationDcl(c_inh_tmp, c_synPartial_tmp, c_syn_tmp, c_sourceGrammar_tmp, c_sourceLocation_tmp);
    }

    /**
     * Reads children positionally without length checks, so children needs at least 3 entries and
     * annos at least 2; extra entries are ignored.
     */
    public PunificationDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_inh = children[counter];
      counter++;
      final Object c_synPartial = children[counter];
      counter++;
      final Object c_syn = children[counter];
      counter++;
      // The counter restarts at 0 because annotations are indexed in their own array, separate
      // from children.
      counter = 0;
      final Object c_sourceGrammar = annos[counter];
      counter++;
      final Object c_sourceLocation = annos[counter];
      counter++;
      return new PunificationDcl(c_inh, c_synPartial, c_syn, c_sourceGrammar, c_sourceLocation);
    }

    public String getName() {
      return "silver:compiler:extension:autoattr:unificationDcl";
    }

    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return nonterminalton;
    }

    public String getTypeUnparse() {
      // Signature text shown for this production: three named String children producing an
      // AttributeDclInfo.
      return "top::AttributeDclInfo ::= inh::String synPartial::String syn::String ";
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

  public RTTIManager.Prodleton<PunificationDcl> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    /**
     * Builds positionally: c[0] to c[2] become inh, synPartial and syn, a[0] sourceGrammar and
     * a[1] sourceLocation; originCtx is not passed on.
     */
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
      return new PunificationDcl(c[0], c[1], c[2], a[0], a[1]);
    }

    public final AppTypeRep getType() {
      // Curried function type with 3 positional parameters and the named sourceGrammar and
      // sourceLocation, applied to String three times, then String and Location for the
      // annotations, with AttributeDclInfo as the result, the same types reify checks.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }

    public final String toString() {
      return "silver:compiler:extension:autoattr:unificationDcl";
    }
  }
}
