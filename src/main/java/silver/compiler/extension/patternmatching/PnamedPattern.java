/*
 * Represents the `qn = p` form of a named pattern as a tree node with three children (a qualified
 * name, the equals token and a sub-pattern) plus a location annotation. Children are stored
 * possibly unevaluated and are forced on first access through their getters. All attribute tables
 * are static arrays shared by every instance. They stay empty until
 * initProductionAttributeDefinitions fills them, so it has to run before any instance is
 * decorated. The sub-pattern inherits the parent's variable environment, and synthesized
 * attributes carry its errors and bound variables upward, report a name that resolves to a
 * non-annotation, and pair the resolved full name with the decorated sub-pattern. Factory and
 * Prodleton build instances either from positional arrays or from reflected ASTs, checking child
 * and annotation shapes.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Node for one `name = pattern` entry; since it never forwards, every attribute it answers comes
 * from the static tables below.
 */
public final class PnamedPattern extends NNamedPattern {
  /**
   * Child positions, shared by the constructor, getChild, getChildLazy, reify and constructDirect:
   * name at 0, equals token at 1, sub-pattern at 2.
   */
  public static final int i_qn = 0;
  public static final int i__G_1 = 1;
  public static final int i_p = 2;
  /**
   * Declared type names per child slot; the equals token at slot 1 has no entry here.
   */
  public static final String[] childTypes =
      new String[] {
        "silver:compiler:definition:core:QName",
        null,
        "silver:compiler:extension:patternmatching:Pattern"
      };
  /**
   * Number of local attributes, taken from the grammar-wide Init counters; occurs_local and both
   * local tables are sized by it.
   */
  public static final int num_local_attrs =
      Init.count_local__ON__silver_compiler_extension_patternmatching_namedPattern;
  public static final String[] occurs_local = new String[PnamedPattern.num_local_attrs];
  /**
   * Sized by the nonterminal's inherited count, but because hasForward is false nothing in this
   * file stores into it.
   */
  public static final Lazy[] forwardInheritedAttributes =
      new Lazy[NNamedPattern.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes =
      new Lazy[NNamedPattern.num_syn_attrs];
  /**
   * Outer index is the child position; the static block gives inner arrays only to children 0 and
   * 2, so slot 1 stays null and asking for it returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

  static {
    childInheritedAttributes[i_qn] =
        new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childInheritedAttributes[i_p] =
        new Lazy
            [silver.compiler.extension.patternmatching.NPattern.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[PnamedPattern.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =
      new Lazy[PnamedPattern.num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars =
      new int[PnamedPattern.num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, possibly an unevaluated thunk, and is
   * overwritten with the forced value the first time its getter runs.
   */
  private Object child_qn;

  private Object child__G_1;

  private Object child_p;

  /**
   * Stores the children without evaluating them and hands the location annotation to the
   * superclass.
   */
  public PnamedPattern(
      final NOriginInfo origin,
      final Object c_qn,
      final Object c__G_1,
      final Object c_p,
      final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_qn = c_qn;
    this.child__G_1 = c__G_1;
    this.child_p = c_p;
  }

  /**
   * Convenience form that passes a null origin to the full constructor.
   */
  public PnamedPattern(
      final Object c_qn,
      final Object c__G_1,
      final Object c_p,
      final Object a_silver_core_location) {
    this(null, c_qn, c__G_1, c_p, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored value and the result replaces the field, so repeated calls
   * evaluate at most once; a value of another type fails the cast with ClassCastException.
   */
  public final silver.compiler.definition.core.NQName getChild_qn() {
    silver.compiler.definition.core.NQName result =
        (silver.compiler.definition.core.NQName) Util.demand(this.child_qn);
    this.child_qn = result;
    return result;
  }

  public final silver.compiler.definition.core.TEqual_t getChild__G_1() {
    silver.compiler.definition.core.TEqual_t result =
        (silver.compiler.definition.core.TEqual_t) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }

  public final NPattern getChild_p() {
    NPattern result = (NPattern) Util.demand(this.child_p);
    this.child_p = result;
    return result;
  }

  /**
   * Forces the requested child; an index outside 0..2 falls through the switch and yields null
   * instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_qn:
        return this.getChild_qn();
      case i__G_1:
        return this.getChild__G_1();
      case i_p:
        return this.getChild_p();
      default:
    }
    return null;
  }

  /**
   * Returns the raw field without forcing it, so before the matching getter runs this may be a
   * thunk, and afterwards it is the forced value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_qn:
        return this.child_qn;
      case i__G_1:
        return this.child__G_1;
      case i_p:
        return this.child_p;
      default:
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Plain lookup in the shared table; an index that initProductionAttributeDefinitions never set
   * yields null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Only reachable if a caller ignores hasForward; it always throws.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError(
        "Production silver:compiler:extension:patternmatching:namedPattern erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int index) {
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
    return "silver:compiler:extension:patternmatching:namedPattern";
  }

  /**
   * Forces each child and unifies its runtime type with the declared one in order 0, 1, 2. The
   * first failure is wrapped in a TraceException naming that child, and the node's own type is
   * returned only when all three succeed.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:definition:core:QName"),
          ((TypeRep) Reflection.getType(this.getChild_qn())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(
          "While constructing type of child 'qn' of production 'silver:compiler:extension:patternmatching:namedPattern'",
          e);
    }
    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:definition:core:Equal_t"),
          ((TypeRep) Reflection.getType(this.getChild__G_1())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(
          "While constructing type of child '_G_1' of production 'silver:compiler:extension:patternmatching:namedPattern'",
          e);
    }
    try {
      if (!TypeRep.unify(
          new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"),
          ((TypeRep) Reflection.getType(this.getChild_p())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(
          "While constructing type of child 'p' of production 'silver:compiler:extension:patternmatching:namedPattern'",
          e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern");
  }

  /**
   * Fills the shared tables once for the whole class; instances read these entries through
   * getSynthesized and getChildInheritedAttributes while being decorated.
   */
  static void initProductionAttributeDefinitions() {
    // The named pattern's pattern sees the variables bound around it.
    childInheritedAttributes[i_p][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Passes the parent's patternVarEnv through unchanged; the NamedPattern and Pattern
        // versions of this attribute sit at different Init indices, which is why two constants
        // appear.
        return context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern);
      }
    };
    synthesizedAttributes[Init
            .silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern] =
        new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            common.OriginContext originCtx = context.originCtx;
            // Concatenates the name's unparse, "=", and the sub-pattern's unparse with no spaces,
            // so a name unparsing to "x" and a pattern unparsing to "_" gives "x=_".
            return new StringCatter(
                ((StringCatter)
                    context
                        .childDecorated(0)
                        .synthesized(
                            silver.compiler.definition.core.Init
                                .silver_langutil_unparse__ON__silver_compiler_definition_core_QName)),
                new StringCatter(
                    new StringCatter("="),
                    ((StringCatter)
                        context
                            .childDecorated(i_p)
                            .synthesized(
                                silver.compiler.extension.patternmatching.Init
                                    .silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern))));
          }
        };
    // The errors attribute is a collection that may already have been created; creating it only
    // when the slot is null keeps setBase and addPiece from overwriting earlier contributions.
    if (synthesizedAttributes[Init
            .silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern]
        == null) {
      ((Object[]) synthesizedAttributes)[Init
              .silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern] =
          new CAerrors(
              Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern);
    }
    ((CollectionAttribute)
            (synthesizedAttributes[Init
                .silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern]))
        .setBase(
            new Lazy() {
              // The base value of errors is exactly the sub-pattern's errors, so any problems
              // inside p surface here.
              @Override
              public final Object eval(final DecoratedNode context) {
                common.OriginContext originCtx = context.originCtx;
                return context
                    .childDecorated(i_p)
                    .synthesized(
                        silver.compiler.extension.patternmatching.Init
                            .silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
              }
            });
    // Same guard as above, repeated so that adding the piece does not depend on the base having
    // been installed first.
    if (synthesizedAttributes[Init
            .silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern]
        == null) {
      ((Object[]) synthesizedAttributes)[Init
              .silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern] =
          new CAerrors(
              Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern);
    }
    ((CollectionAttribute)
            (synthesizedAttributes[Init
                .silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern]))
        .addPiece(
            new Lazy() {
              @Override
              public final Object eval(final DecoratedNode context) {
                common.OriginContext originCtx = context.originCtx;
                // Adds an error only when the name lookup succeeded and the found declaration is
                // not an annotation. An unresolved name adds nothing in this piece, and a resolved
                // annotation adds nothing either, so the result is either a one-element list or
                // nil.
                return (((Boolean)
                            ((DecoratedNode)
                                    context
                                        .childDecorated(0)
                                        .synthesized(
                                            silver.compiler.definition.core.Init
                                                .silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))
                                .synthesized(
                                    silver.compiler.definition.core.Init
                                        .silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))
                            .booleanValue()
                        && (!((Boolean)
                                ((Decorable)
                                        ((DecoratedNode)
                                                context
                                                    .childDecorated(0)
                                                    .synthesized(
                                                        silver.compiler.definition.core.Init
                                                            .silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))
                                            .synthesized(
                                                silver.compiler.definition.core.Init
                                                    .silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))
                                    .decorate(context, (Lazy[]) null)
                                    .synthesized(
                                        silver.compiler.definition.env.Init
                                            .silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo))
                            .booleanValue()))
                    ? Pcons.invoke(
                        new common.OriginContext(context.undecorate(), null),
                        new common.Thunk(
                            new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // Builds the single error value lazily, so the location and
                                // message are computed only if the list element is demanded.
                                return new Perr(
                                    new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
                                    new common.Thunk(
                                        new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Anchors the error at the name child's location by
                                            // undecorating child 0 and reading its location
                                            // annotation.
                                            return ((Alocation)
                                                    Util.uncheckedCast(
                                                        Pnew.invoke(
                                                            new common.OriginContext(context.undecorate(), null),
                                                            context.childDecoratedLazy(0))))
                                                .getAnno_silver_core_location();
                                          }
                                        }),
                                    new common.Thunk(
                                        new common.Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Message is the written name followed by " is not an
                                            // annotation", so a name "foo" that resolves to an
                                            // ordinary attribute yields "foo is not an
                                            // annotation".
                                            return new StringCatter(
                                                ((StringCatter)
                                                    context
                                                        .childDecorated(0)
                                                        .synthesized(
                                                            silver.compiler.definition.core
                                                                .Init
                                                                .silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)),
                                                new StringCatter(" is not an annotation"));
                                          }
                                        }));
                              }
                            }),
                        ConsCell.nil)
                    : ConsCell.nil;
              }
            });
    // Bound variables come only from the sub-pattern; the name on the left binds nothing.
    synthesizedAttributes[Init
            .silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern] =
        new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            common.OriginContext originCtx = context.originCtx;
            return context
                .childDecorated(i_p)
                .synthesized(
                    silver.compiler.extension.patternmatching.Init
                        .silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern);
          }
        };
    synthesizedAttributes[Init
            .silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern] =
        new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            common.OriginContext originCtx = context.originCtx;
            // Always a one-element list, so a parent can join lists from several named patterns by
            // appending. The pair's first part is the lookup's full name and the second is the
            // sub-pattern, passed lazily and still decorated in this context.
            return Pcons.invoke(
                new common.OriginContext(context.undecorate(), null),
                new common.Thunk(
                    new common.Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Ppair(
                            new common.Thunk(
                                new common.Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // Reads fullName from the lookup result without checking
                                    // found; callers needing a resolved name rely on the errors
                                    // piece above to flag unresolved or non-annotation names.
                                    return ((DecoratedNode)
                                            context
                                                .childDecorated(0)
                                                .synthesized(
                                                    silver.compiler.definition.core.Init
                                                        .silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))
                                        .synthesized(
                                            silver.compiler.definition.core.Init
                                                .silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
                                  }
                                }),
                            context.childDecoratedLazy(i_p));
                      }
                    }),
                ConsCell.nil);
          }
        };
  }

  /**
   * Builds nodes from positional arrays; children are passed through as given, possibly still
   * unevaluated.
   */
  public static final class Factory extends NodeFactory<NNamedPattern> {
    public final NNamedPattern invoke(
        final OriginContext originCtx,
        final Object[] children,
        final Object[] annotations) {
      // Children are read by position 0..2 and the location from annotations[0]; the origin
      // context argument is not passed on.
      return new PnamedPattern(children[0], children[1], children[2], annotations[0]);
    }

    /**
     * Curried function type: a three-parameter function with a "location" annotation is applied in
     * turn to QName, Equal_t, Pattern and Location, ending in NamedPattern.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
          new AppTypeRep(
              new AppTypeRep(
                  new AppTypeRep(
                      new AppTypeRep(
                          new FunctionTypeRep(
                              3,
                              new String[] {"location"}),
                          new BaseTypeRep("silver:compiler:definition:core:QName")),
                      new BaseTypeRep("silver:compiler:definition:core:Equal_t")),
                  new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")),
              new BaseTypeRep("silver:core:Location")),
          new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern"));
    }

    public final String toString() {
      return "silver:compiler:extension:patternmatching:namedPattern";
    }
  }

  public static final common.RTTIManager.Prodleton<PnamedPattern> prodleton = new Prodleton();

  public static final class Prodleton
      extends common.RTTIManager.Prodleton<PnamedPattern> {
    /**
     * Rebuilds a node from reflected ASTs after checking that the requested type unifies with
     * NamedPattern and that the child and annotation shapes match. Each child is then reified
     * against its declared type, in order.
     */
    public PnamedPattern reify(
        final NAST origAST,
        final common.ConsCell rules,
        final TypeRep resultType,
        final NAST[] childASTs,
        final String[] annotationNames,
        final NAST[] annotationASTs) {
      // Enforced only when the JVM runs with assertions enabled; otherwise mismatched arrays show
      // up later as a failed name comparison or an index error.
      assert (annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPattern");
      // Unification may bind type variables inside resultType, so a polymorphic request such as a
      // bare type variable is accepted and fixed to NamedPattern here.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError(
            ((((("reify is constructing " + resultType.toString()) + ", but found ") + givenType.toString())
                    + " production ")
                + "silver:compiler:extension:patternmatching:namedPattern")
                + " AST.");
      }
      // Exactly three child ASTs are required; for example two would give "expected 3 child(ren),
      // but got 2.".
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError(
            ((("Production " + "silver:compiler:extension:patternmatching:namedPattern")
                    + " expected "
                    + 3)
                + " child(ren), but got ")
                + childASTs.length
                + ".");
      }
      String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares length and order, so the annotation list must be exactly the single
      // name silver:core:location.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError(
            ((("Production " + "silver:compiler:extension:patternmatching:namedPattern")
                    + " expected ")
                + Util.namesToString(expectedAnnotationNames, "no"))
                + " annotation(s), but got "
                + Util.namesToString(annotationNames, "none")
                + ".");
      }
      Object c_qn;
      Object c__G_1;
      Object c_p;
      Object a_silver_core_location;
      // Each reify step has its own try so that a failure is wrapped with the child's name, the
      // total child count and its position, for example "qn", 3, 0 for the first child.
      try {
        c_qn =
            Reflection.reify(
                rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
        c__G_1 = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException(
            "silver:compiler:extension:patternmatching:namedPattern", "qn", 3, 0, e);
      }
      try {
        c__G_1 =
            Reflection.reify(
                rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
        c_p = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException(
            "silver:compiler:extension:patternmatching:namedPattern", "_G_1", 3, 1, e);
      }
      try {
        c_p =
            Reflection.reify(
                rules,
                new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"),
                childASTs[2]);
        a_silver_core_location = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException(
            "silver:compiler:extension:patternmatching:namedPattern", "p", 3, 2, e);
      }
      // The location is reified last and its failure is reported as an annotation error rather
      // than a child error.
      try {
        a_silver_core_location =
            Reflection.reify(
                rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException(
            "silver:compiler:extension:patternmatching:namedPattern", "silver:core:location", e);
      }
      // Uses the constructor without an origin, so the rebuilt node gets a null origin.
      return new PnamedPattern(c_qn, c__G_1, c_p, a_silver_core_location);
    }

    /**
     * Unchecked positional construction: children are read from slots 0..2 and the location from
     * annos[0]; shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public PnamedPattern constructDirect(
        Object[] children, Object[] annos) {
      int counter = 0;
      Object c_qn = children[counter];
      counter++;
      Object c__G_1 = children[counter];
      counter++;
      Object c_p = children[counter];
      counter++;
      // The counter restarts at zero because annotations are indexed separately from children.
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PnamedPattern(c_qn, c__G_1, c_p, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:patternmatching:namedPattern";
    }

    public common.RTTIManager.Nonterminalton<NNamedPattern> getNonterminalton() {
      return NNamedPattern.nonterminalton;
    }

    /**
     * Human-readable signature matching the child order: name, the '=' token, then the pattern.
     */
    public String getTypeUnparse() {
      return "top::NamedPattern ::= qn::QName '=' p::Pattern ";
    }

    /**
     * Matches the three entries of childTypes and the three child indices above.
     */
    public int getChildCount() {
      return 3;
    }

    /**
     * One annotation, the location, as checked in reify.
     */
    public int getAnnoCount() {
      return 1;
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

  public common.RTTIManager.Prodleton<PnamedPattern> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory instance; it keeps no state, so one instance serves every caller.
   */
  public static final NodeFactory<NNamedPattern> factory = new Factory();
}
