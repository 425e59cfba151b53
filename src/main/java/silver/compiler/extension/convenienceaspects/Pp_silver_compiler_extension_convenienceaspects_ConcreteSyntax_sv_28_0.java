/*
 * Defines one node kind of the ConvenienceAspectEquationKind tree, built from a 'using' token
 * followed by a '<-' token, with a location annotation. Each instance holds its two children as
 * possibly unevaluated values, and the typed getters force them on first access. Attribute
 * equations live in static arrays that every instance shares; initProductionAttributeDefinitions
 * fills those arrays and the instance lookups only index into them. Two static singletons, a
 * Prodleton that rebuilds nodes from AST values and a Factory that builds them from argument
 * arrays, give the runtime generic ways to construct this production.
 */
package silver.compiler.extension.convenienceaspects;

import common.Lazy;

import silver.compiler.extension.constructparser.TUsing_t;
import silver.compiler.modification.collection.TContains_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production for the concrete syntax 'using' '<-' of a ConvenienceAspectEquationKind.
 */
public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 extends NConvenienceAspectEquationKind {

  /**
   * Child slot of the 'using' token; _G_1 sits at index 0 and _G_0 at index 1, matching the order
   * used by getChild, getChildLazy and constructDirect.
   */
  public static final int i__G_1 = 0;

  public static final int i__G_0 = 1;

  /**
   * One entry per child in child order; both entries are null here.
   */
  public static final String[] childTypes = {
      null,
      null
  };

  /**
   * Count of local attributes taken from Init; occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars are all sized by it, so their indexes
   * share one range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Sized by the nonterminal's inherited attribute count and read by
   * getForwardInheritedAttributes; nothing in this class fills it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NConvenienceAspectEquationKind.num_inh_attrs];

  /**
   * Indexed by attribute ids from Init; only the makeAspectEquation, pp and unparse slots are set,
   * in initProductionAttributeDefinitions, so getSynthesized returns null for any other index.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NConvenienceAspectEquationKind.num_syn_attrs];

  /** childInheritedAttributes[childIndex][attributeOccurrence] */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  /**
   * Shared by all instances and indexed by the same keys as occurs_local.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child; -1 is stored for both children.
   */
  public static final int[] childInhContextTypeVars = {
      -1,
      -1
  };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the value as passed in, or the forced TUsing_t once getChild__G_1 has run,
   * because that getter writes its result back here.
   */
  private Object usingChild;

  private Object containsChild;

  /**
   * Stores the children and location unevaluated; nothing is forced until a getter or getType asks
   * for a child.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(final NOriginInfo origin, final Object usingChild, final Object containsChild, final Object location) {
    super(location);

    this.usingChild = usingChild;

    this.containsChild = containsChild;

  }

  /**
   * Convenience constructor that passes a null origin to the full constructor.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(final Object usingChild, final Object containsChild, final Object location) {
    this(null, usingChild, containsChild, location);
  }

  /**
   * Forces usingChild with common.Util.demand and casts it to TUsing_t; a value of another class
   * raises ClassCastException. Storing the result back means later calls skip evaluation.
   */
  public final TUsing_t getChild__G_1() {
    final TUsing_t result = (TUsing_t) common.Util.demand(usingChild);
    usingChild = result;
    return result;
  }

  /**
   * Same force, cast and cache sequence as getChild__G_1, for the '<-' token in containsChild.
   */
  public final TContains_t getChild__G_0() {
    final TContains_t result = (TContains_t) common.Util.demand(containsChild);
    containsChild = result;
    return result;
  }

  /**
   * Index 0 maps to the 'using' child and 1 to the '<-' child, both forced; any other index
   * returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild__G_1();
      case 1: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so the caller may get either an unevaluated value
   * or an already forced token, depending on earlier getChild calls.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return usingChild;
      case 1: return containsChild;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy getSynthesized(final int index) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.childInheritedAttributes[key];
  }

  /**
   * Returning false tells callers not to call evalForward for this production.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward; it reports that as an internal error.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0";
  }

  /**
   * Forces both children and checks that each one's runtime type unifies with its expected token
   * type. A failure is wrapped in a TraceException that names the child, and success returns the
   * fixed ConvenienceAspectEquationKind type.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0\'", e); }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:collection:Contains_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0\'", e); }
    return new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
  }

  /**
   * Must run before any instance's synthesized attributes are demanded, since getSynthesized only
   * reads the slots filled here.
   */
  static void initProductionAttributeDefinitions() {

    // Partially applies the PattrContainsAppend factory, filling argument positions 1, 3 and 5
    // with thunks for the '.', '<-' and ';' tokens, and returns the result of a further
    // invokeNamedPartial call on it. Positions 0, 2 and 4 are not supplied here.
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Each thunk builds its token only when demanded, with a bogusLoc location whose origin
        // context is the undecorated node.
        return silver.compiler.modification.collection.PattrContainsAppend.factory.invokePartial(new int[]{1, 3, 5},new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.compiler.definition.core.TDot_t(
                new common.StringCatter("."),
                silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null))
              );
            }
          }),new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.compiler.modification.collection.TContains_t(
                new common.StringCatter("<-"),
                silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null))
              );
            }
          }),new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.compiler.definition.core.TSemi_t(
                new common.StringCatter(";"),
                silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null))
              );
            }
          })}).invokeNamedPartial(new int[]{0}, null, null);
      }
    };

    // Pretty-print result is the literal text "using <-"; the unparse equation below returns the
    // same string, so a change to one should be matched in the other.
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Ptext(
          new common.StringCatter("using <-")
        );
      }
    };

    // Returns a plain StringCatter rather than a pretty-print document.
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("using <-");
      }
    };

  }

  /**
   * Singleton that the runtime reaches through getProdleton to rebuild this production from an
   * AST.
   */
  public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0> prodleton;

  static {
    prodleton = new Prodleton();
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0> {
    /**
     * Validates in order: the requested result type must unify with ConvenienceAspectEquationKind,
     * there must be exactly 2 children, and the annotation names must be exactly the location
     * annotation. It then reifies each child and the annotation, and any failure is rethrown with
     * the production name and the failing child or annotation.
     */
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 reify(final NAST origAST,
                                                final common.ConsCell rules,
                                                final common.TypeRep resultType,
                                                final NAST[] childASTs,
                                                final String[] annotationNames,
                                                final NAST[] annotationASTs) {
      // Checked only when the JVM runs with assertions enabled; the annotation check below relies
      // on the two arrays lining up.
      assert (annotationNames.length == annotationASTs.length);
      final int ia_silver_core_location = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals compares length and each element, so {"silver:core:location", "x"} fails,
      // and so does an empty array.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object usingChild = null;
      try {
        usingChild = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // Passes the child name, child count 2 and child index 0 so the error identifies which
        // child failed to reify.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0", "_G_1", 2, 0, e);
      }
      Object containsChild = null;
      try {
        containsChild = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:collection:Contains_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0", "_G_0", 2, 1, e);
      }
      Object location = null;
      try {
        // The index is 0 because the single expected annotation is location, as checked above.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0", "silver:core:location", e);
      }
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(usingChild, containsChild, location);
    }

    /**
     * Reads children[0] and children[1], then resets the counter so annotations start at annos[0].
     * Arrays shorter than 2 children or 1 annotation raise ArrayIndexOutOfBoundsException, because
     * nothing here checks their lengths.
     */
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object usingChild = children[counter];
      counter++;
      final Object containsChild = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(usingChild, containsChild, location);
    }

    public String getName() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0";
    }

    public common.RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> getNonterminalton() {
      return NConvenienceAspectEquationKind.nonterminalton;
    }

    public String getTypeUnparse() {
      // Readable signature text; it lists the two terminals but not the location annotation.
      return " => top::ConvenienceAspectEquationKind ::= 'using' '<-' ";
    }

    public int getChildCount() {
      return 2;
    }

    /**
     * One annotation, location, matching the single name reify expects.
     */
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      // Returns a static array that this class does not declare itself.
      return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.occurs_inh;
    }

    public String[] getChildTypes() {
      return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.childInheritedAttributes;
    }

  }

  /**
   * Gives instance-level access to the shared static prodleton.
   */
  public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0> getProdleton() {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.prodleton;
  }

  /**
   * Singleton used to build this production from positional children and annotations.
   */
  public static final common.NodeFactory<NConvenienceAspectEquationKind> factory;

  static {
    factory = new Factory();
  }

  public static final class Factory extends common.NodeFactory<NConvenienceAspectEquationKind> {
    /**
     * Maps children[0] to the 'using' child, children[1] to the '<-' child and annotations[0] to
     * location; the origin context is not used.
     */
    public final NConvenienceAspectEquationKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(children[0], children[1], annotations[0]);
    }

    public final common.AppTypeRep getType() {
      // Encodes Using_t -> Contains_t -> Location -> ConvenienceAspectEquationKind. The innermost
      // FunctionTypeRep declares 2 positional parameters and the named parameter "location", and
      // each AppTypeRep layer applies the next argument type in that order.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:constructparser:Using_t")), new common.BaseTypeRep("silver:compiler:modification:collection:Contains_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
    }

    /**
     * Returns the same qualified production name as getName.
     */
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0";
    }

  }

}
