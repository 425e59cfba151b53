/*
 * Models one parsed declaration of a restricted synthesized attribute as an AGDcl tree node with
 * eight children (three keywords, a Name, a bracketed type-variable list, '::', a type expression
 * and ';') and a location annotation. Children are stored as given and, once a typed getter passes
 * one through common.Util.demand, the result replaces the stored object. Attribute behaviour lives
 * in static Lazy tables shared by every instance and filled by initProductionAttributeDefinitions:
 * the unparse string, empty moduleNames, error pieces, environments for the tl and te children, a
 * full-name local and a forward local. The node always forwards, and evalForward hands back the
 * defsAGDcl that the forward local builds from restrictedSynDef. The nested Prodleton and Factory
 * build instances from an AST or from plain child arrays.
 */
package silver.compiler.extension.implicit_monads;

// The declaration "restricted synthesized attribute a<tl> :: te;", beside attributeDclInh_Restricted: it forwards to
// the definition restrictedSynDef gives.

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TSynthesized_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Each instance holds only its eight children, so every attribute equation comes from the static
 * tables below and reads the node it runs on from its context argument.
 */
public final class PattributeDclSyn_Restricted extends NAGDcl {
  /**
   * Child positions 0 to 7 follow the source order of the production, and getChild, getChildLazy,
   * childTypes and the rows of childInheritedAttributes all use these same numbers, so reordering
   * one means reordering all of them.
   */
  public static final int i__G_7 = 0;
  public static final int i__G_6 = 1;
  public static final int i__G_5 = 2;
  public static final int i_a = 3;
  public static final int i_tl = 4;
  public static final int i__G_2 = 5;
  public static final int i_te = 6;
  public static final int i__G_0 = 7;
  /**
   * Terminal children (the keywords, '::' and ';') have null type names, and only positions 3, 4
   * and 6 name a nonterminal; occurs_local and the local tables are sized by the Init count for
   * this production.
   */
  public static final String[] childTypes = {null, null, null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null};public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted; public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by AGDcl inherited attribute number and read through getForwardInheritedAttributes;
   * the code shown assigns no slot of it.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  /**
   * Indexed by AGDcl synthesized attribute number; getSynthesized returns a slot as is, so a slot
   * that initProductionAttributeDefinitions never set reads as null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child; only rows 3, 4 and 6 are allocated in the static block, so the rows for
   * terminal children stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = 
   new common.Lazy[8][];
  /**
   * Holds the two local equations set in initProductionAttributeDefinitions, fName and the
   * forward, at their Init indices.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes =
   new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as the object passed to the constructor and is overwritten by its
   * getter with the demanded, cast value.
   */
  private Object child_restricted;
  private Object child_synthesized;
  private Object child_attribute;
  private Object child_a;
  private Object child_tl;
  private Object child_colonColon;
  private Object child_te;
  private Object child_semi;
  /**
   * Stores the children without touching them and passes only the location to the NAGDcl
   * constructor.
   */
  public PattributeDclSyn_Restricted(final NOriginInfo origin, final Object c_restricted, final Object c_synthesized, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object a_location) {
    super(a_location);
    this.child_restricted = c_restricted;
    this.child_synthesized = c_synthesized;
    this.child_attribute = c_attribute;
    this.child_a = c_a;
    this.child_tl = c_tl;
    this.child_colonColon = c_colonColon;
    this.child_te = c_te;
    this.child_semi = c_semi;
  }
  /**
   * Delegates with a null origin; reify, constructDirect and Factory all create nodes through this
   * form.
   */
  public PattributeDclSyn_Restricted(final Object c_restricted, final Object c_synthesized, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object a_location) {
    this(null, c_restricted, c_synthesized, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, a_location);
  }
  /**
   * Getter pattern shared by all eight: demand the stored object, cast it to the child's type,
   * then write it back so later calls and getChildLazy see the demanded value; a child of the
   * wrong type fails the cast with ClassCastException.
   */
  public final TRestricted_kwd getChild__G_7() {
    TRestricted_kwd result = (TRestricted_kwd) common.Util.demand(this.child_restricted);
    this.child_restricted = result;
    return result;
  }
  public final TSynthesized_kwd getChild__G_6() {
    TSynthesized_kwd result = (TSynthesized_kwd) common.Util.demand(this.child_synthesized);
    this.child_synthesized = result;
    return result;
  }
  public final TAttribute_kwd getChild__G_5() {
    TAttribute_kwd result = (TAttribute_kwd) common.Util.demand(this.child_attribute);
    this.child_attribute = result;
    return result;
  }
  /**
   * The Name child at position 3; unparse, fName, the duplicate-name error location and the
   * forward's Name location all read it.
   */
  public final NName getChild_a() {
    NName result = (NName) common.Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }
  /**
   * The type-variable list at position 4; it supplies envBindingTyVars to its own env and to te's
   * env, freeVariables to the forward and errorsTyVars to the errors collection.
   */
  public final NBracketedOptTypeExprs getChild_tl() {
    NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) common.Util.demand(this.child_tl);
    this.child_tl = result;
    return result;
  }
  public final TColonColon_t getChild__G_2() {
    TColonColon_t result = (TColonColon_t) common.Util.demand(this.child_colonColon);
    this.child_colonColon = result;
    return result;
  }
  /**
   * The type at position 6; unparse reads its unparse and the forward passes its typerep to
   * restrictedSynDef.
   */
  public final NTypeExpr getChild_te() {
    NTypeExpr result = (NTypeExpr) common.Util.demand(this.child_te);
    this.child_te = result;
    return result;
  }
  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t) common.Util.demand(this.child_semi);
    this.child_semi = result;
    return result;
  }
  /**
   * Maps a position to its typed getter, so it demands the child; an index outside 0 to 7 returns
   * null rather than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0:
        return getChild__G_7();
      case 1:
        return getChild__G_6();
      case 2:
        return getChild__G_5();
      case 3:
        return getChild_a();
      case 4:
        return getChild_tl();
      case 5:
        return getChild__G_2();
      case 6:
        return getChild_te();
      case 7:
        return getChild__G_0();
      default:
        return null;
    }
  }
  /**
   * Returns the stored object without demanding it, so the result is whatever the constructor
   * received until the matching getter has run, and the demanded value afterwards.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0:
        return this.child_restricted;
      case 1:
        return this.child_synthesized;
      case 2:
        return this.child_attribute;
      case 3:
        return this.child_a;
      case 4:
        return this.child_tl;
      case 5:
        return this.child_colonColon;
      case 6:
        return this.child_te;
      case 7:
        return this.child_semi;
      default:
        return null;
    }
  }
  /**
   * Must match the eight positions above, the outer length of childInheritedAttributes and
   * Prodleton.getChildCount.
   */
  public final int getNumberOfChildren() {
    return 8;
  }
  /**
   * Plain array lookup into the shared table; an index past num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int i) {
    return this.synthesizedAttributes[i];
  }
  /**
   * Reads the shared local table by local index; an index past num_local_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return this.localInheritedAttributes[i];
  }
  /**
   * Returns null for positions 0, 1, 2, 5 and 7, since the static block never allocates those
   * rows.
   */
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return this.childInheritedAttributes[i];
  }
  /**
   * Returns true for every node of this production, with no condition on its children.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * Decorates the forward local through context.localDecorated and undecorates it, so the caller
   * receives the bare defsAGDcl tree that the forward local built rather than its decorated form.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return (NAGDcl) ((common.DecoratedNode) context.localDecorated(Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted)).undecorate();
  }
  /**
   * Same lookup style as getSynthesized, against the forward inherited table.
   */
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return this.forwardInheritedAttributes[i];
  }
  public common.Lazy getLocal(final int i) {
    return this.localAttributes[i];
  }
  /**
   * Same value for every instance, because the count is a static field taken from Init.
   */
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  /**
   * Reads occurs_local, which is sized to num_local_attrs in its declaration.
   */
  public final String getNameOfLocalAttr(final int i) {
    return this.occurs_local[i];
  }
  /**
   * This full production name recurs verbatim in getType's trace messages, the reify errors,
   * Prodleton.getName and Factory.toString.
   */
  public String getName() {
    return "silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted";
  }
  /**
   * Demands all eight children in source order and unifies each runtime type with the expected
   * one; the first failure is rethrown as a TraceException naming that child, for example "child
   * 'te'" when position 6 is not a TypeExpr. Because every child is demanded, calling this forces
   * the whole node.
   */
  public final common.TypeRep getType() {
    try {
      // The try also covers the getter, so any SilverException raised while demanding the child is
      // wrapped with the same child name as a failed unification.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd"), common.Reflection.getType(getChild__G_7()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), common.Reflection.getType(getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_tl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_te()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", e);
    }
    // The production type has no type parameters, so the result is always the bare AGDcl type once
    // all eight checks pass.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Fills the static tables shared by every instance; until it runs, the slots that
   * getSynthesized, getLocal and getChildInheritedAttributes read are null. Calling it runs the
   * static block first, so rows 4 and 6 exist when they are written here.
   */
  static void initProductionAttributeDefinitions() {
    // Each append takes its right side as a Thunk, so the string is built right-nested:
    // "restricted synthesized attribute " + (name + (tl + (" :: " + (te + ";")))), and nothing
    // after the fixed prefix is computed until the append asks for it.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        // unparse concatenates the parts in source order. For example, name "x", tl "<a>" and te
        // "a" give "restricted synthesized attribute x<a> :: a;". There is no space between the name
        // and tl, and the ";" directly follows te.
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
        new common.StringCatter("restricted synthesized attribute "),
        new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
            context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
            new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
            context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
            new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
            new common.StringCatter(" :: "),
            new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
            context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
            new common.StringCatter(";")
          }, null);
          }
        })
          }, null);
          }
        })
          }, null);
          }
        })
          }, null);
          }
        })
        }, null);
      }
    };
    // The moduleNames collection object is created only if its slot is still null, and this
    // production then sets an empty list as its base, so it adds no module names itself.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return common.ConsCell.nil;
      }
    });
    // tl's initialEnv is the env this declaration inherits, unchanged.
    childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // tl's env comes from tl's own envBindingTyVars; lazy evaluation lets this stand only as long
    // as envBindingTyVars does not itself demand env, otherwise evaluation loops.
    childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return (Object) context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    // te gets exactly the same env as tl, so whatever bindings tl's envBindingTyVars holds are
    // visible while te is resolved.
    childInheritedAttributes[6][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return (Object) context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    // Sets an empty base for the errors collection, to which the two addPiece calls below each add
    // a list.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return common.ConsCell.nil;
      }
    });
    // Duplicate-name check: looks up every declaration of fName in the inherited env and reports
    // one error when there are more than one. For fName "g:x", a lookup list of length 2 gives
    // [err at the Name's location, "Attribute 'g:x' is already bound."], while length 0 or 1 gives
    // an empty list.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        // Integer gt against the literal 1, so a single match is accepted and only two or more
        // matches produce the error.
        return (((Boolean) new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return ((common.NodeFactory) common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return silver.compiler.definition.env.PgetAttrDclAll.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
              }
            })}, null);
          }
        }), 1}, null))).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Builds a plain node from the decorated Name child with Pnew and reads its
                // location annotation, so the error points at the attribute name rather than at
                // the whole declaration.
                return common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(3))).getAnno_silver_core_location();
              }
            }), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("Attribute '"), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // The message wraps the full name fName, not the short Name text, between the
                    // fixed prefix and suffix.
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted), new common.StringCatter("' is already bound.")}, null);
                  }
                })}, null);
              }
            }));
          }
        }), common.ConsCell.nil): common.ConsCell.nil;
      }
    });
    // Passes tl's errorsTyVars into the errors collection unchanged, alongside the duplicate-name
    // piece.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return (Object) context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    });
    // fName joins the inherited grammarName, ":" and the Name's name; with grammarName "a:b" and
    // name "x" it is "a:b:x". The duplicate check, its message and the forward all use this value.
    localAttributes[Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(":"), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
          }
        })}, null);
      }
    };
    // Builds the forward: a defsAGDcl holding a one-element list with the restrictedSynDef result,
    // located at this whole node. It only reads grammarName, the Name's location, fName, tl's
    // freeVariables and te's typerep. Changing any of those changes what the forward defines.
    localAttributes[Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        // PdefsAGDcl gets two thunks: the list of definitions and the location for the new node.
        return new silver.compiler.definition.core.PdefsAGDcl(new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Argument order for restrictedSynDef here is grammar name, source location of the
                // attribute Name, full name, free type variables of tl, then te's typerep.
                return PrestrictedSynDef.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // Same Pnew-and-location step as in the error piece, giving restrictedSynDef
                    // the location of the Name child.
                    return common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(3))).getAnno_silver_core_location();
                  }
                }), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
              }
            }), common.ConsCell.nil);
          }
        }), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // Pnew on this node's own context gives the location annotation of the whole
            // declaration, which the forward node carries.
            return common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
          }
        }));
      }
    };
  }
/**
 * Runtime type manager for this production: reify rebuilds a node from a generic AST,
 * constructDirect from arrays, and the remaining methods report its name, child count, types and
 * tables.
 */
public final static class Prodleton extends common.RTTIManager.Prodleton<PattributeDclSyn_Restricted> {

  /**
   * Checks three things before any child is touched: the requested type unifies with AGDcl, there
   * are exactly 8 child ASTs, and the annotation names equal exactly ["silver:core:location"].
   * Each child is then reified against its expected type in source order, and the first failure
   * stops reification.
   */
  public PattributeDclSyn_Restricted reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Java checks this only when assertions are enabled; otherwise a short annotationASTs array
    // surfaces later as an ArrayIndexOutOfBoundsException.
    assert(annotationNames.length == annotationASTs.length);
    Object c_restricted;
    Object c_synthesized;
    Object c_attribute;
    Object c_a;
    Object c_tl;
    Object c_colonColon;
    Object c_te;
    Object c_semi;
    Object a_location;

    // Location is the only annotation, so its AST sits at index 0 of annotationASTs.
    int ia_silver_core_location = 0;
    final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
    // A caller asking for any type that does not unify with AGDcl gets a SilverError naming both
    // types and this production.
    if (!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted AST.");
    }

    if (childASTs.length != 8) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted expected 8 child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames = new String[] {
      "silver:core:location",
    };

    // Arrays.equals compares length and order, so a missing annotation, an extra one or one under
    // another name is rejected.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    try {
      c_restricted = null;
      c_restricted = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      // The trace carries the production name, the child name, the child count 8 and the failing
      // position, here 0; the later children pass their own positions 1 to 7.
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "_G_7", 8, 0, e);
    }
    try {
      c_synthesized = null;
      c_synthesized = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "_G_6", 8, 1, e);
    }
    try {
      c_attribute = null;
      c_attribute = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "_G_5", 8, 2, e);
    }
    try {
      c_a = null;
      c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "a", 8, 3, e);
    }
    try {
      c_tl = null;
      c_tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[4]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "tl", 8, 4, e);
    }
    try {
      c_colonColon = null;
      c_colonColon = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[5]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "_G_2", 8, 5, e);
    }
    try {
      c_te = null;
      c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[6]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "te", 8, 6, e);
    }
    try {
      c_semi = null;
      c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "_G_0", 8, 7, e);
    }

    try {
      a_location = null;
      // The location annotation is reified as silver:core:Location; a failure is wrapped with the
      // annotation's name instead of a child position.
      a_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "silver:core:location", e);
    }

    // The nine reified values go to the origin-free constructor in the same order as the
    // production.
    return new PattributeDclSyn_Restricted(c_restricted, c_synthesized, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, a_location);
  }

  /**
   * Takes children in positions 0 to 7 and the location from annos[0] with no length checks: an
   * array that is too short throws ArrayIndexOutOfBoundsException, and entries past the ones read
   * are ignored.
   */
  public PattributeDclSyn_Restricted constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;

    final Object c_restricted = children[counter];
    counter += 1;

    final Object c_synthesized = children[counter];
    counter += 1;

    final Object c_attribute = children[counter];
    counter += 1;

    final Object c_a = children[counter];
    counter += 1;

    final Object c_tl = children[counter];
    counter += 1;

    final Object c_colonColon = children[counter];
    counter += 1;

    final Object c_te = children[counter];
    counter += 1;

    final Object c_semi = children[counter];
    counter += 1;

    // Resets the counter because annotations are indexed from 0 in their own array, independent of
    // the children.
    counter = 0;

    final Object a_location = annos[counter];
    counter += 1;

    return new PattributeDclSyn_Restricted(c_restricted, c_synthesized, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, a_location);
  }

  public String getName() {
    return "silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted";
  }

  public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
    return NAGDcl.nonterminalton;
  }

  public String getTypeUnparse() {
    // Human-readable signature naming each child in the same order as positions 0 to 7.
    return "top::AGDcl ::= 'restricted' 'synthesized' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' ";
  }

  /**
   * Must agree with the 8 checked in reify and with getNumberOfChildren.
   */
  public int getChildCount() {
    return 8;
  }

  /**
   * Matches the single expected annotation name that reify checks.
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

  public common.Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }

}

  /**
   * Assigned once in the static block below and returned by getProdleton.
   */
  public final static common.RTTIManager.Prodleton<PattributeDclSyn_Restricted> prodleton;

static {
  // Each allocated row is sized to the inherited attribute count of that child's nonterminal;
  // initProductionAttributeDefinitions writes into rows 4 and 6, while row 3 gets no entry in the
  // code shown.
  childInheritedAttributes[3] =
   new common.Lazy[NName.num_inh_attrs];
  childInheritedAttributes[4] =
   new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
  childInheritedAttributes[6] =
   new common.Lazy[NTypeExpr.num_inh_attrs];
  prodleton = new Prodleton();

}
  /**
   * Shared factory that builds nodes from positional child and annotation arrays.
   */
  public final static common.NodeFactory<NAGDcl> factory = new Factory();

  public final static class Factory extends common.NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positions 0 to 7 become the children in source order and annotations[0] becomes the
      // location; like constructDirect, it does no length checks.
      return new PattributeDclSyn_Restricted(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: a function of 8 children with one named parameter, "location", applied in
      // turn to each child type, then Location, with AGDcl as the result, which mirrors the
      // constructor's argument order.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted";
    }
  }

  /**
   * Returns the static instance, the same one for every node.
   */
  public common.RTTIManager.Prodleton<PattributeDclSyn_Restricted> getProdleton() {
    return prodleton;
  }

}
