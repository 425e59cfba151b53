/*
 * Defines the tree node for an implicit inherited attribute declaration and all of its attribute
 * equations. Its eight children (the three keyword tokens, the Name, the bracketed type-variable
 * list, the '::' token, the type expression and the ';') are stored as possibly unevaluated
 * values, and a getter forces and caches each one. A static block and
 * initProductionAttributeDefinitions fill static tables of Lazy equations that every instance
 * reads through getSynthesized, getLocal and getChildInheritedAttributes, so those tables must be
 * filled before an instance is decorated. The errors collection gets three contributions, a local
 * full name feeds both the duplicate check and the forward, and evalForward hands all other
 * attributes to a defsAGDcl. The nested Prodleton and Factory rebuild nodes from ASTs or from
 * child arrays for runtime reflection.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.Thunk.Evaluable;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TInherited_kwd;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Node for the declaration form "implicit inherited attribute a<tl> :: te;". It checks only that
 * te is monadic, that the full name is not already bound, and that the type variables in tl are
 * well formed. Every other attribute comes from the forward, a defsAGDcl wrapping the single
 * definition built by implicitInhDef.
 */
public final class PattributeDclInh_Implicit extends NAGDcl {

    /**
     * Child slot indices. They match the order of the constructor arguments, the getChild and
     * getChildLazy switches, childTypes and the reify checks, so changing one order means changing
     * all of them.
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
     * Nonterminal name per child slot in index order. The terminal slots (0, 1, 2, 5 and 7) hold
     * null, and only slots 3, 4 and 6 name a nonterminal.
     */
    public static final String[] childTypes = {
            null,
            null,
            null,
            "silver:compiler:definition:core:Name",
            "silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
            null,
            "silver:compiler:definition:type:syntax:TypeExpr",
            null
    };
    /**
     * Each child field starts as whatever the constructor received, possibly a thunk. Its getter
     * overwrites it with the forced value the first time it runs, so the field's content changes
     * over the node's life.
     */
    private Object child_implicit;
    private Object child_inherited;
    private Object child_attribute;
    private Object child_a;
    private Object child_tl;
    private Object child_colonColon;
    private Object child_te;
    private Object child_semi;

    /**
     * The location annotation goes to the superclass. The children are stored as given, so
     * building the node evaluates none of them.
     */
    public PattributeDclInh_Implicit(final NOriginInfo origin, final Object c_implicit, final Object c_inherited, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object a_silver_core_location) {
        super(a_silver_core_location);
        this.child_implicit = c_implicit;
        this.child_inherited = c_inherited;
        this.child_attribute = c_attribute;
        this.child_a = c_a;
        this.child_tl = c_tl;
        this.child_colonColon = c_colonColon;
        this.child_te = c_te;
        this.child_semi = c_semi;
    }

    /**
     * Form used by reify, constructDirect and Factory. It delegates with a null origin.
     */
    public PattributeDclInh_Implicit(final Object c_implicit, final Object c_inherited, final Object c_attribute, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object a_silver_core_location) {
        this(null, c_implicit, c_inherited, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, a_silver_core_location);
    }

    /**
     * Forces the stored child with Util.demand and writes the result back, so later calls return
     * the cached token without evaluating again. The cast assumes the slot holds the keyword token
     * it declares.
     */
    public final TImplicit_kwd getChild__G_7() {
        final TImplicit_kwd result = (TImplicit_kwd) Util.demand(this.child_implicit);
        this.child_implicit = result;
        return result;
    }

    /**
     * Same force-and-cache pattern. The cast fails with ClassCastException if slot 1 holds some
     * other kind of value.
     */
    public final TInherited_kwd getChild__G_6() {
        final TInherited_kwd result = (TInherited_kwd) Util.demand(this.child_inherited);
        this.child_inherited = result;
        return result;
    }

    public final TAttribute_kwd getChild__G_5() {
        final TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.child_attribute);
        this.child_attribute = result;
        return result;
    }

    /**
     * Same force-and-cache pattern for the Name child. That child supplies the unparse text, the
     * short name inside fName, and the location for the duplicate error and the forward's inner
     * definition.
     */
    public final NName getChild_a() {
        final NName result = (NName) Util.demand(this.child_a);
        this.child_a = result;
        return result;
    }

    /**
     * The tl child is decorated with inherited env equations set in
     * initProductionAttributeDefinitions. Its free variables, errorsTyVars and envBindingTyVars
     * are read from there.
     */
    public final NBracketedOptTypeExprs getChild_tl() {
        final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(this.child_tl);
        this.child_tl = result;
        return result;
    }

    public final TColonColon_t getChild__G_2() {
        final TColonColon_t result = (TColonColon_t) Util.demand(this.child_colonColon);
        this.child_colonColon = result;
        return result;
    }

    /**
     * The te child's typerep drives both the monadic-type error and the type passed to the
     * forward's definition.
     */
    public final NTypeExpr getChild_te() {
        final NTypeExpr result = (NTypeExpr) Util.demand(this.child_te);
        this.child_te = result;
        return result;
    }

    public final TSemi_t getChild__G_0() {
        final TSemi_t result = (TSemi_t) Util.demand(this.child_semi);
        this.child_semi = result;
        return result;
    }

    /**
     * Each index from 0 to 7 forces its child through the matching getter. Any other index gives
     * null rather than an exception.
     */
    @Override
    public Object getChild(final int index) {
        switch (index) {
            case 0:
                return this.getChild__G_7();
            case 1:
                return this.getChild__G_6();
            case 2:
                return this.getChild__G_5();
            case 3:
                return this.getChild_a();
            case 4:
                return this.getChild_tl();
            case 5:
                return this.getChild__G_2();
            case 6:
                return this.getChild_te();
            case 7:
                return this.getChild__G_0();
            default:
                return null;
        }
    }

    /**
     * Returns the raw stored object without forcing it. Before the getter runs this may be an
     * unevaluated thunk, and afterwards it is the cached value.
     */
    @Override
    public Object getChildLazy(final int index) {
        switch (index) {
            case 0:
                return this.child_implicit;
            case 1:
                return this.child_inherited;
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
     * Matches the eight child fields, childTypes, the reify count check and
     * Prodleton.getChildCount.
     */
    @Override
    public final int getNumberOfChildren() {
        return 8;
    }

    /**
     * The index selects a slot in the static synthesizedAttributes table shared by all instances.
     * A slot that initProductionAttributeDefinitions never assigned returns null.
     */
    @Override
    public Lazy getSynthesized(final int index) {
        return PattributeDclInh_Implicit.synthesizedAttributes[index];
    }

    /**
     * The local attribute count comes from Init and sizes occurs_local, localAttributes,
     * localInheritedAttributes and localInhContextTypeVars alike.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit;
    public static final String[] occurs_local = new String[PattributeDclInh_Implicit.num_local_attrs];
    public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
    public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
    /**
     * The outer array has one slot per child. The inner arrays exist only where the static block
     * allocates them.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
    public static final Lazy[] localAttributes = new Lazy[PattributeDclInh_Implicit.num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[PattributeDclInh_Implicit.num_local_attrs][];

    static {
        // Only the Name, tl and te children get inherited-attribute tables, each sized by its own
        // nonterminal's inherited attribute count. Slots 0, 1, 2, 5 and 7 stay null.
        PattributeDclInh_Implicit.childInheritedAttributes[3] = new Lazy[NName.num_inh_attrs];
        PattributeDclInh_Implicit.childInheritedAttributes[4] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
        PattributeDclInh_Implicit.childInheritedAttributes[6] = new Lazy[NTypeExpr.num_inh_attrs];
    }

    @Override
    public Lazy[] getLocalInheritedAttributes(final int key) {
        return PattributeDclInh_Implicit.localInheritedAttributes[key];
    }

    /**
     * One entry per child in slot order. Every entry is -1.
     */
    public final static int[] childInhContextTypeVars = {
            -1,	// implicit
            -1,	// synthesized
            -1,	// attribute
            -1,	// a
            -1,	// tl
            -1,	// colonColon
            -1,	// te
            -1 	// semi
    };

    @Override
    public Lazy[] getChildInheritedAttributes(final int key) {
        return PattributeDclInh_Implicit.childInheritedAttributes[key];
    }

    public final static int[] localInhContextTypeVars = new int[PattributeDclInh_Implicit.num_local_attrs];

    @Override
    public boolean hasForward() {
        return true;
    }

    @Override
    public Node evalForward(final common.DecoratedNode context) {
        return (NAGDcl) context.localDecorated(Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit).undecorate();
    }

    @Override
    public Lazy getForwardInheritedAttributes(final int index) {
        return PattributeDclInh_Implicit.forwardInheritedAttributes[index];
    }

    @Override
    public Lazy getLocal(final int key) {
        return PattributeDclInh_Implicit.localAttributes[key];
    }

    @Override
    public final int getNumberOfLocalAttrs() {
        return PattributeDclInh_Implicit.num_local_attrs;
    }

    @Override
    public final String getNameOfLocalAttr(final int index) {
        return PattributeDclInh_Implicit.occurs_local[index];
    }

    @Override
    public String getName() {
        return "silver:compiler:extension:implicit_monads:attributeDclInh_Implicit";
    }

    @Override
    public final TypeRep getType() {
        try {
            if (TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), Reflection.getType(this.getChild__G_7()))) {
            } else {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
        }
        try {
            if (TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), Reflection.getType(this.getChild__G_6()))) {
            } else {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
        }
        try {
            if (TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_5()))) {
            } else {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
        }
        try {
            if (TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a()))) {
            } else {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
        }
        try {
            if (TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl()))) {
            } else {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
        }
        try {
            if (TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_2()))) {
            } else {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
        }
        try {
            if (TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te()))) {
            } else {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
        }
        try {
            if (TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
            } else {
                throw new common.exceptions.SilverInternalError("Unification failed.");
            }
        } catch (final SilverException e) {
            throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
        }
        return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    }

    /**
     * Installs every equation into the shared static tables. Collection slots are created only
     * when still empty, and the base and pieces are then attached to them.
     */
    static void initProductionAttributeDefinitions() {
        // Unparse output follows the shape "implicit inherited attribute " + a + tl + " :: " +
        // te + ";". For example, a = x, tl = <a>, te = Maybe<a> gives "implicit inherited
        // attribute x<a> :: Maybe<a>;". Each later part is a thunk, so it is built only when the
        // string is demanded.
        PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // The local originCtx is read but the calls below build fresh OriginContext
                // objects from context.undecorate().
                final OriginContext originCtx = context.originCtx;
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                        new StringCatter("implicit inherited attribute "),
                        new Thunk(new Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                                        context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
                                        new Thunk(new Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                                                        context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
                                                        new Thunk(new Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                                                                        new StringCatter(" :: "),
                                                                        new Thunk(new Evaluable<Object>() {
                                                                            @Override
                                                                            public final Object eval() {
                                                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                                                                                        context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
                                                                                        new StringCatter(";")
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
        // silver.compiler.definition.env:moduleNames reference: silver:compiler:definition:env:moduleNames
        if (PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
            // Creates the moduleNames collection only if the slot is still empty, so an existing
            // collection is kept and receives the base below.
            PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
        }
        ((CollectionAttribute) PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                // Empty base: this declaration adds no module names of its own.
                return ConsCell.nil; // silver:core:nil
            }
        });
        // tl's initialEnv is the declaration's inherited env, before tl's own type variables are
        // involved.
        PattributeDclInh_Implicit.childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
            }
        };
        // tl's env is not the declaration's env. It is read back from tl's own synthesized
        // envBindingTyVars.
        PattributeDclInh_Implicit.childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
            }
        };
        // te receives the same envBindingTyVars result as tl, so names bound in tl are looked up
        // in one shared environment for both children.
        PattributeDclInh_Implicit.childInheritedAttributes[6][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
            }
        };
        // silver.langutil:errors reference: silver:langutil:errors
        if (PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
            // The errors collection is created here only if no earlier equation created it. The
            // base and the two pieces below are all gathered into it.
            PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
        }
        ((CollectionAttribute) PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                // Base of errors: isMonad is run on te's typerep in the declaration's env. True
                // gives nil. False gives one err at the whole declaration's location (Pnew of
                // context) whose message is the fixed prefix, the pretty-printed type and " is not
                // monadic". For a te printed as T, the message reads "Implicit attributes must
                // have a monadic type; T is not monadic".
                return PisMonad.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                            }
                        }), new Thunk(new Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                                        new StringCatter("Implicit attributes must have a monadic type; "),
                                        new Thunk(new Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                                                        new Thunk(new Evaluable<Object>() {
                                                            @Override
                                                            public final Object eval() {
                                                                return PprettyType.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
                                                            }
                                                        }),
                                                        new StringCatter(" is not monadic")
                                                }, null);
                                            }
                                        })
                                }, null);
                            }
                        }));
                    }
                }), ConsCell.nil);
            }
        });
        // silver.langutil:errors reference: silver:langutil:errors
        if (PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
            // The same create-if-empty guard is repeated before each addition, so the collection
            // exists whichever of these statements runs first.
            PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
        }
        ((CollectionAttribute) PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                // Duplicate check: getAttrDclAll looks up fName in env, length counts the matches,
                // and gt compares that count with 1. A single match gives nil and two or more give
                // one err. That err sits at the Name child's location rather than the whole
                // declaration's.
                return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                        new Thunk(new Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] {
                                        new Thunk(new Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return PgetAttrDclAll.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
                                            }
                                        })
                                }, null);
                            }
                        }),
                        1
                }, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
                            }
                        }), new Thunk(new Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Message example: with fName "g:x" this builds "Attribute 'g:x'
                                // is already bound.".
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                                        new StringCatter("Attribute '"),
                                        new Thunk(new Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                                                        context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit),
                                                        new StringCatter("' is already bound.")
                                                }, null);
                                            }
                                        })
                                }, null);
                            }
                        }));
                    }
                }), ConsCell.nil) : ConsCell.nil;
            }
        });
        // silver.langutil:errors reference: silver:langutil:errors
        if (PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
            PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
        }
        ((CollectionAttribute) PattributeDclInh_Implicit.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                // Third contribution: tl's errorsTyVars, passed on unchanged, so problems in the
                // type-variable list are reported as tl computes them.
                return context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
            }
        });
        // fName joins the inherited grammarName and the Name child's name with a colon. Grammar
        // "a:b" and name "x" give "a:b:x". Both the duplicate check and the forward read it
        // through localAsIsLazy.
        PattributeDclInh_Implicit.localAttributes[Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                        context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
                        new Thunk(new Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                                        new StringCatter(":"),
                                        context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)
                                }, null);
                            }
                        })
                }, null);
            }
        };
        // The forward is one definition from implicitInhDef, built from the grammar name, the Name
        // child's location, fName, tl's free variables and te's typerep, then wrapped in a
        // one-element defsAGDcl at this declaration's location.
        PattributeDclInh_Implicit.localAttributes[Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                final OriginContext originCtx = context.originCtx;
                // Every argument below is wrapped in a thunk, so nothing in the forward is built
                // until the forward or one of its parts is demanded.
                return new PdefsAGDcl(new Thunk(new Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // implicitInhDef receives, in order: grammarName, the Name child's
                                // location, fName, tl's freeVariables and te's typerep. The
                                // argument order must match that function's parameters.
                                return PimplicitInhDef.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
                                    }
                                }), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
                            }
                        }), ConsCell.nil);
                    }
                }), new Thunk(new Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The outer defsAGDcl takes the whole declaration's location, while the
                        // inner definition above takes the Name child's location.
                        return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                    }
                }));
            }
        };
    }

    /**
     * Runtime type information for this production, used by reflection to rebuild a node from an
     * AST or from child and annotation arrays.
     */
    public static final class Prodleton extends RTTIManager.Prodleton<PattributeDclInh_Implicit> {

        @Override
        public PattributeDclInh_Implicit reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            // The length check runs only when Java assertions are enabled.
            assert annotationNames.length == annotationASTs.length;
            // Check resultType
            int locationIndex = 0;
            final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
            // resultType must unify with AGDcl. Otherwise reify stops with a SilverError naming
            // both types before any child is examined.
            if (TypeRep.unify(resultType, givenType)) {
            } else {
                throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:attributeDclInh_Implicit AST.");
            }
            // Check childASTs
            if (childASTs.length == 8) {
            } else {
                // A wrong child count fails here, before any child AST is reified.
                throw new SilverError("Production silver:compiler:extension:implicit_monads:attributeDclInh_Implicit expected 8 child(ren), but got " + childASTs.length + ".");
            }
            // Check annotationNames
            if (Arrays.equals(annotationNames, new String[] {"silver:core:location"})) {
            } else {
                // The annotation names must equal exactly the one-element array holding
                // silver:core:location. Any extra or missing name fails here, which is why
                // annotationASTs[0] below is safe to read as the location.
                throw new SilverError("Production silver:compiler:extension:implicit_monads:attributeDclInh_Implicit expected " + Util.namesToString(new String[] {"silver:core:location"}, "no") + " annotation(s), " + "but got " + Util.namesToString(annotationNames, "none") + ".");
            }
            // Each child is reified against its declared type in slot order. A failure is rethrown
            // naming the child, the child count of 8 and its index, and no later child is tried.
            final Object c_implicit;
            try {
                c_implicit = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), childASTs[0]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "_G_7", 8, 0, e);
            }
            final Object c_inherited;
            try {
                c_inherited = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), childASTs[1]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "_G_6", 8, 1, e);
            }
            final Object c_attribute;
            try {
                c_attribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "_G_5", 8, 2, e);
            }
            final Object c_a;
            try {
                c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "a", 8, 3, e);
            }
            final Object c_tl;
            try {
                c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[4]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "tl", 8, 4, e);
            }
            final Object c_colonColon;
            try {
                c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[5]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "_G_2", 8, 5, e);
            }
            final Object c_te;
            try {
                c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[6]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "te", 8, 6, e);
            }
            final Object c_semi;
            try {
                c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "_G_0", 8, 7, e);
            }
            // silver.core:location reference: silver:core:location
            final Object a_silver_core_location;
            try {
                // The location annotation is reified as silver:core:Location. A failure is
                // rethrown naming the production and the annotation.
                a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
            } catch (final SilverException e) {
                throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "silver:core:location", e);
            }
            // Children go to the delegating constructor in slot order, so the rebuilt node has a
            // null origin.
            return new PattributeDclInh_Implicit(c_implicit, c_inherited, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, a_silver_core_location);
        }

        @Override
        public PattributeDclInh_Implicit constructDirect(final Object[] children, final Object[] annos) {
            // Reads the children by position, then resets counter to read the annotations from
            // index 0. Arrays with fewer than 8 children or no annotation throw
            // ArrayIndexOutOfBoundsException.
            int counter = 0;
            final Object c_implicit = children[counter++];
            final Object c_inherited = children[counter++];
            final Object c_attribute = children[counter++];
            final Object c_a = children[counter++];
            final Object c_tl = children[counter++];
            final Object c_colonColon = children[counter++];
            final Object c_te = children[counter++];
            final Object c_semi = children[counter++];
            counter = 0;
            final Object a_silver_core_location = annos[counter++];
            return new PattributeDclInh_Implicit(c_implicit, c_inherited, c_attribute, c_a, c_tl, c_colonColon, c_te, c_semi, a_silver_core_location);
        }

        @Override
        public String getName() {
            return "silver:compiler:extension:implicit_monads:attributeDclInh_Implicit";
        }

        @Override
        public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
            return NAGDcl.nonterminalton;
        }

        @Override
        public String getTypeUnparse() {
            // Signature text in declaration order: the result AGDcl, then the keyword tokens, the
            // named children and the closing ';'.
            return "top::AGDcl ::= 'implicit' 'inherited' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' ";
        }

        @Override
        public int getChildCount() {
            // Agrees with getNumberOfChildren and the reify length check.
            return 8;
        }

        @Override
        public int getAnnoCount() {
            // One annotation, the location, as reify requires.
            return 1;
        }

        @Override
        public String[] getOccursInh() {
            return PattributeDclInh_Implicit.occurs_inh;
        }

        @Override
        public String[] getChildTypes() {
            // Exposes the same static array used for child type names, so changes to it are seen
            // by reflection.
            return PattributeDclInh_Implicit.childTypes;
        }

        @Override
        public Lazy[][] getChildInheritedAttributes() {
            // Returns the shared static table itself, including its null terminal slots, rather
            // than a copy.
            return PattributeDclInh_Implicit.childInheritedAttributes;
        }

    }

    @Override
    public RTTIManager.Prodleton<PattributeDclInh_Implicit> getProdleton() {
        // Returns the single shared Prodleton held in the static field below.
        return prodleton;
    }

    public final static RTTIManager.Prodleton<PattributeDclInh_Implicit> prodleton = new Prodleton();
    public final static NodeFactory<NAGDcl> factory = new Factory();

    public final static class Factory extends NodeFactory<NAGDcl> {

        @Override
        public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Same positional mapping as constructDirect: children 0 to 7 in slot order and
            // annotations[0] as the location.
            return new PattributeDclInh_Implicit(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
        }

        @Override
        public final AppTypeRep getType() {
            // Curried type: a function of 8 children with one named annotation, location, applied
            // in turn to the eight child types, then Location, then the AGDcl result. The nesting
            // order must match the constructor's argument order.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd")), new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
        }

        @Override
        public final String toString() {
            // Shows the production's full name, matching getName.
            return "silver:compiler:extension:implicit_monads:attributeDclInh_Implicit";
        }

    }

}
