/*
 * Defines the syntax-tree node for a declaration of the form `threaded attribute inh, syn <tl> ::
 * te occurs on qs;`, which is held as twelve children that start as thunks or values. Each typed
 * getter forces its child once and caches the result in that child's field. This production
 * defines only the unparse string itself. All other meaning comes from evalForward, which rewrites
 * the node into a single threaded attribute declaration appended to occurs declarations for the
 * inh and syn names over the qs list. A static block sizes the shared attribute tables, and
 * initProductionAttributeDefinitions then fills the unparse slot. Prodleton and Factory rebuild
 * nodes from an AST or from positional arrays.
 */
package silver.compiler.extension.autoattr.convenience;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.autoattr.PthreadedAttributeDcl;
import silver.compiler.extension.autoattr.TThreaded_kwd;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PmakeOccursDclsHelp;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Node class for this production: one instance per occurrence in a parsed tree, with all attribute
 * equations held in static tables shared by every instance.
 */
public final class PthreadedAttributeDclMultiple extends NAGDcl {
    /**
     * Child positions, used by getChild, getChildLazy and the reify and factory argument order.
     * For example, i_inh = 2 matches childASTs[2] and children[2]. The order must stay in step
     * with childTypes, getTypeUnparse and Factory.getType.
     */
    public static final int i__G_11 = 0;
    public static final int i__G_10 = 1;
    public static final int i_inh = 2;
    public static final int i__G_8 = 3;
    public static final int i_syn = 4;
    public static final int i_tl = 5;
    public static final int i__G_5 = 6;
    public static final int i_te = 7;
    public static final int i__G_3 = 8;
    public static final int i__G_2 = 9;
    public static final int i_qs = 10;
    public static final int i__G_0 = 11;
    /**
     * Nonterminal type name for each child position, or null for token children. Only indices 2,
     * 4, 5, 7 and 10 are non-null, and these are the same five rows given inherited-attribute
     * arrays in the static block.
     */
    public static final String[] childTypes;
    /**
     * Count of local attributes taken from this grammar's Init class. It sizes occurs_local,
     * localAttributes, localInheritedAttributes and localInhContextTypeVars.
     */
    public static final int num_local_attrs;
    public static final String[] occurs_local;
    /**
     * Forward inherited equations, indexed by AGDcl inherited-attribute number. None are assigned
     * in this class.
     */
    public static final Lazy[] forwardInheritedAttributes;
    /**
     * Synthesized equations indexed by AGDcl synthesized-attribute number. Only the unparse slot
     * is assigned, by initProductionAttributeDefinitions, and every other slot stays null.
     */
    public static final Lazy[] synthesizedAttributes;
    /**
     * Inherited equations for each child, as one row per child index. Rows for token children stay
     * null.
     */
    public static final Lazy[][] childInheritedAttributes;
    public static final Lazy[] localAttributes;
    public static final Lazy[][] localInheritedAttributes;
    /**
     * One entry per child, each set to -1 in the static block.
     */
    public static final int[] childInhContextTypeVars;
    public static final int[] localInhContextTypeVars;
    /**
     * Each child field first holds whatever the constructor received, possibly an unevaluated
     * thunk. The matching getter overwrites it with the demanded value, so later reads skip
     * evaluation.
     */
    private Object threaded;
    private Object attribute;
    private Object inh;
    private Object comma;
    private Object syn;
    private Object tl;
    private Object colonColon;
    private Object te;
    private Object occurs;
    private Object on;
    private Object qs;
    private Object semi;
    public static final RTTIManager.Prodleton<PthreadedAttributeDclMultiple> prodleton;
    public static final NodeFactory<NAGDcl> factory;

    /**
     * The origin argument is accepted but not stored by this constructor. annLoc goes to the
     * superclass as the location annotation.
     */
    public PthreadedAttributeDclMultiple(final NOriginInfo origin, final Object __threaded, final Object __attribute, final Object __inh, final Object __comma, final Object __syn, final Object __tl, final Object __colonColon, final Object __te, final Object __occurs, final Object __on, final Object __qs, final Object __semi, final Object annLoc) {
        super(annLoc);
        this.threaded = __threaded;
        this.attribute = __attribute;
        this.inh = __inh;
        this.comma = __comma;
        this.syn = __syn;
        this.tl = __tl;
        this.colonColon = __colonColon;
        this.te = __te;
        this.occurs = __occurs;
        this.on = __on;
        this.qs = __qs;
        this.semi = __semi;
    }

    /**
     * Convenience form that passes a null origin. Used by reify, constructDirect and Factory.
     */
    public PthreadedAttributeDclMultiple(final Object __threaded, final Object __attribute, final Object __inh, final Object __comma, final Object __syn, final Object __tl, final Object __colonColon, final Object __te, final Object __occurs, final Object __on, final Object __qs, final Object __semi, final Object annLoc) {
        this(null, __threaded, __attribute, __inh, __comma, __syn, __tl, __colonColon, __te, __occurs, __on, __qs, __semi, annLoc);
    }

    /**
     * Forces the child through Util.demand and writes the result back, so the thunk runs at most
     * once per node. A child of any other type fails at the cast.
     */
    public final TThreaded_kwd getChild__G_11() {
        TThreaded_kwd result = (TThreaded_kwd) Util.demand(this.threaded);
        this.threaded = result;
        return result;
    }

    /**
     * Same demand-and-cache pattern as the other child getters, here for the Attribute_kwd token.
     */
    public final TAttribute_kwd getChild__G_10() {
        TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.attribute);
        this.attribute = result;
        return result;
    }

    /**
     * Returns the inh Name child, forced and cached. evalForward and unparse read it through the
     * decorated context instead.
     */
    public final NName getChild_inh() {
        NName result = (NName) Util.demand(this.inh);
        this.inh = result;
        return result;
    }

    public final TComma_t getChild__G_8() {
        TComma_t result = (TComma_t) Util.demand(this.comma);
        this.comma = result;
        return result;
    }

    /**
     * Returns the syn Name child, forced and cached like the other getters.
     */
    public final NName getChild_syn() {
        NName result = (NName) Util.demand(this.syn);
        this.syn = result;
        return result;
    }

    /**
     * Returns the optional bracketed type-list child.
     */
    public final NBracketedOptTypeExprs getChild_tl() {
        NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(this.tl);
        this.tl = result;
        return result;
    }

    public final TColonColon_t getChild__G_5() {
        TColonColon_t result = (TColonColon_t) Util.demand(this.colonColon);
        this.colonColon = result;
        return result;
    }

    /**
     * Returns the type-expression child giving the attribute's type.
     */
    public final NTypeExpr getChild_te() {
        NTypeExpr result = (NTypeExpr) Util.demand(this.te);
        this.te = result;
        return result;
    }

    public final TOccurs_kwd getChild__G_3() {
        TOccurs_kwd result = (TOccurs_kwd) Util.demand(this.occurs);
        this.occurs = result;
        return result;
    }

    public final TOn_kwd getChild__G_2() {
        TOn_kwd result = (TOn_kwd) Util.demand(this.on);
        this.on = result;
        return result;
    }

    /**
     * Returns the QNames child naming the nonterminals the attributes occur on.
     */
    public final NQNames getChild_qs() {
        NQNames result = (NQNames) Util.demand(this.qs);
        this.qs = result;
        return result;
    }

    public final TSemi_t getChild__G_0() {
        TSemi_t result = (TSemi_t) Util.demand(this.semi);
        this.semi = result;
        return result;
    }

    /**
     * Dispatches on the i_ constants and forces the chosen child. An index outside 0 to 11 yields
     * null instead of throwing.
     */
    public Object getChild(final int index) {
        switch (index) {
            case i__G_11:
                return this.getChild__G_11();
            case i__G_10:
                return this.getChild__G_10();
            case i_inh:
                return this.getChild_inh();
            case i__G_8:
                return this.getChild__G_8();
            case i_syn:
                return this.getChild_syn();
            case i_tl:
                return this.getChild_tl();
            case i__G_5:
                return this.getChild__G_5();
            case i_te:
                return this.getChild_te();
            case i__G_3:
                return this.getChild__G_3();
            case i__G_2:
                return this.getChild__G_2();
            case i_qs:
                return this.getChild_qs();
            case i__G_0:
                return this.getChild__G_0();
            default:
                return null;
        }
    }

    /**
     * Returns the raw field without forcing it. The result is a thunk or a value depending on
     * whether the typed getter has already run.
     */
    public Object getChildLazy(final int index) {
        switch (index) {
            case i__G_11:
                return this.threaded;
            case i__G_10:
                return this.attribute;
            case i_inh:
                return this.inh;
            case i__G_8:
                return this.comma;
            case i_syn:
                return this.syn;
            case i_tl:
                return this.tl;
            case i__G_5:
                return this.colonColon;
            case i_te:
                return this.te;
            case i__G_3:
                return this.occurs;
            case i__G_2:
                return this.on;
            case i_qs:
                return this.qs;
            case i__G_0:
                return this.semi;
            default:
                return null;
        }
    }

    /**
     * Fixed at twelve, matching constants 0 through 11.
     */
    public final int getNumberOfChildren() {
        return 12;
    }

    /**
     * Reads the shared table directly. Any slot other than unparse returns null here.
     */
    public Lazy getSynthesized(final int index) {
        return PthreadedAttributeDclMultiple.synthesizedAttributes[index];
    }

    /**
     * Indexed by local-attribute key. The rows are allocated in the static block, and none are
     * filled in this class.
     */
    public Lazy[] getLocalInheritedAttributes(final int key) {
        return PthreadedAttributeDclMultiple.localInheritedAttributes[key];
    }

    /**
     * Returns the row for the given child index. The five nonterminal children have arrays, while
     * the token children return null.
     */
    public Lazy[] getChildInheritedAttributes(final int key) {
        return PthreadedAttributeDclMultiple.childInheritedAttributes[key];
    }

    /**
     * Always true, so evalForward is consulted for this production.
     */
    public boolean hasForward() {
        return true;
    }

    // Forwards to a single threaded attribute declaration followed by occurs declarations
    // of both the inherited and the synthesized attribute on every listed nonterminal.
    public Node evalForward(final DecoratedNode context) {
        // The result is PappendAGDcl(first, rest, location). Each part is wrapped in a Thunk, so
        // no piece of the forward tree is built until something demands it.
        return new PappendAGDcl(new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
                // Tokens at positions 0, 1, 3, 6 and 11 are passed through as-is. The Name,
                // type-list and type children (2, 4, 5, 7) are undecorated copies, so the new tree
                // decorates them in its own context. Children 8, 9 and 10 are not given to
                // PthreadedAttributeDcl.
                return new PthreadedAttributeDcl(context.childAsIsLazy(0), context.childAsIsLazy(1), Thunk.<NName>transformUndecorate(context.<NName>childDecoratedLazy(2)), context.childAsIsLazy(3), Thunk.<NName>transformUndecorate(context.<NName>childDecoratedLazy(4)), Thunk.<NBracketedOptTypeExprs>transformUndecorate(context.<NBracketedOptTypeExprs>childDecoratedLazy(5)), context.childAsIsLazy(6), Thunk.<NTypeExpr>transformUndecorate(context.<NTypeExpr>childDecoratedLazy(7)), context.childAsIsLazy(11), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                        // Gives the forwarded declaration the location annotation of this whole
                        // declaration, read from Pnew applied to the decorated context.
                        return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                    }
                }));
            }
        }), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
                // The second half is another append joining two generated occurs declarations,
                // first for the inh name and then for the syn name.
                return new PappendAGDcl(new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                        // Positions the generated declarations at the threaded keyword's location.
                        // The attribute name is a qualified name built from child 2. The
                        // nonterminal list is the qnames synthesized attribute of child 10.
                        return PmakeOccursDclsHelp.invoke(new OriginContext(context.undecorate(), null), ((TThreaded_kwd) context.<TThreaded_kwd>childAsIs(0)).location, new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                                return new PqNameWithTL(new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                        // The qualified name wraps an undecorated copy of inh. Its
                                        // location comes from the inh child itself rather than
                                        // from the whole declaration.
                                        return new PqNameId(Thunk.<NName>transformUndecorate(context.<NName>childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                                return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.<NName>childDecoratedLazy(2)))).getAnno_silver_core_location();
                                            }
                                        }));
                                    }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                        // Supplies an empty bracketed type list built by
                                        // PbotlNone, located at the whole declaration.
                                        return new PbotlNone(new Thunk(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                                return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                                            }
                                        }));
                                    }
                                }));
                            }
                        }), context.childDecoratedSynthesizedLazy(10, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
                    }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                        // Mirrors the block above for the syn name at child 4, using the same
                        // keyword location and qnames list.
                        return PmakeOccursDclsHelp.invoke(new OriginContext(context.undecorate(), null), ((TThreaded_kwd) context.<TThreaded_kwd>childAsIs(0)).location, new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                                return new PqNameWithTL(new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                        // The qualified name wraps an undecorated copy of syn,
                                        // located at that child.
                                        return new PqNameId(Thunk.<NName>transformUndecorate(context.<NName>childDecoratedLazy(4)), new Thunk(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                                return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.<NName>childDecoratedLazy(4)))).getAnno_silver_core_location();
                                            }
                                        }));
                                    }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                        return new PbotlNone(new Thunk(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                                return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                                            }
                                        }));
                                    }
                                }));
                            }
                        }), context.childDecoratedSynthesizedLazy(10, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
                    }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                        // Location of the inner append that joins the two occurs declarations.
                        return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                    }
                }));
            }
        }), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
                // Location of the outer append, again the whole declaration's location.
                return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
            }
        }));
    }

    /**
     * Lookup in the forward inherited table. Slots not assigned remain null.
     */
    public Lazy getForwardInheritedAttributes(final int index) {
        return PthreadedAttributeDclMultiple.forwardInheritedAttributes[index];
    }

    public Lazy getLocal(final int key) {
        return PthreadedAttributeDclMultiple.localAttributes[key];
    }

    /**
     * Shared count from the static table, identical for every instance.
     */
    public final int getNumberOfLocalAttrs() {
        return PthreadedAttributeDclMultiple.num_local_attrs;
    }

    /**
     * Name of a local attribute by index, read from occurs_local.
     */
    public final String getNameOfLocalAttr(final int index) {
        return PthreadedAttributeDclMultiple.occurs_local[index];
    }

    /**
     * Full production name, matching the names used in error messages and in Prodleton.getName.
     */
    public String getName() {
        return "silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple";
    }

    /**
     * Forces all twelve children in order, which caches each one, and unifies each child's runtime
     * type with its declared type. Any failure is wrapped in a TraceException naming that child.
     * The first mismatch stops the check, so later children are not forced.
     */
    public final TypeRep getType() {
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd"), Reflection.getType(this.getChild__G_11()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_11' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_10()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_10' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_inh()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_8()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_syn()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_5()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(this.getChild_qs()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", e);
        }
        // Every child has unified, so the node's type is AGDcl.
        return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    }

    /**
     * Builds unparse as a right-nested chain of String appends, each tail wrapped in a Thunk. The
     * output is "threaded attribute " + inh + ", " + syn + tl + " :: " + te + " occurs on " + qs +
     * ";". For inh unparsing to "i", syn named "s", tl unparsing to T, te "Integer" and qs "Expr",
     * this gives "threaded attribute i, s" + T + " :: Integer occurs on Expr;".
     */
    static void initProductionAttributeDefinitions() {
        PthreadedAttributeDclMultiple.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
            public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
                // Each append call receives an origin context and a two-element operand array,
                // with the second operand deferred, and it is invoked with null for its final
                // argument.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("threaded attribute "), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                        // The inh child contributes its unparse attribute.
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.<NName>childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(", "), new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                        // The syn child contributes its name attribute. The type
                                        // list then follows it directly, with no separator between
                                        // them.
                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.<NName>childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.<NBracketedOptTypeExprs>childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk(new Thunk.Evaluable<Object>() {
                                                    public final Object eval() {
                                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" :: "), new Thunk(new Thunk.Evaluable<Object>() {
                                                            public final Object eval() {
                                                                // The type expression is unparsed and followed by
                                                                // the literal " occurs on ".
                                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.<NTypeExpr>childDecoratedSynthesizedLazy(7, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable<Object>() {
                                                                    public final Object eval() {
                                                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" occurs on "), new Thunk(new Thunk.Evaluable<Object>() {
                                                                            public final Object eval() {
                                                                                // The innermost append ends the string with the
                                                                                // QNames unparse and a closing semicolon.
                                                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.<NQNames>childDecoratedSynthesizedLazy(10, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";")}, null);
                                                                            }
                                                                        })}, null);
                                                                    }
                                                                })}, null);
                                                            }
                                                        })}, null);
                                                    }
                                                })}, null);
                                            }
                                        })}, null);
                                    }
                                })}, null);
                            }
                        })}, null);
                    }
                })}, null);
            }
        };
    }

    static {
        // Nulls mark token children. The non-null entries are full nonterminal names used for
        // reflection.
        childTypes = new String[] {null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null, null, "silver:compiler:extension:convenience:QNames", null};
        num_local_attrs = silver.compiler.extension.autoattr.convenience.Init.count_local__ON__silver_compiler_extension_autoattr_convenience_threadedAttributeDclMultiple;
        occurs_local = new String[PthreadedAttributeDclMultiple.num_local_attrs];
        forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
        synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
        // Twelve rows, one per child. Only the five nonterminal rows are allocated below.
        childInheritedAttributes = new Lazy[12][];
        localAttributes = new Lazy[PthreadedAttributeDclMultiple.num_local_attrs];
        localInheritedAttributes = new Lazy[PthreadedAttributeDclMultiple.num_local_attrs][];
        // Twelve entries of -1, one for each child position.
        childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        localInhContextTypeVars = new int[PthreadedAttributeDclMultiple.num_local_attrs];
        // Each row is sized by that child nonterminal's inherited-attribute count, so equations
        // can be stored by attribute index.
        PthreadedAttributeDclMultiple.childInheritedAttributes[i_inh] = new Lazy[NName.num_inh_attrs];
        PthreadedAttributeDclMultiple.childInheritedAttributes[i_syn] = new Lazy[NName.num_inh_attrs];
        PthreadedAttributeDclMultiple.childInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
        PthreadedAttributeDclMultiple.childInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_inh_attrs];
        PthreadedAttributeDclMultiple.childInheritedAttributes[i_qs] = new Lazy[NQNames.num_inh_attrs];
        // Created after all the tables, so the singleton and factory only ever see sized arrays.
        prodleton = new Prodleton();
        factory = new Factory();
    }

    /**
     * Reflection singleton that rebuilds this production from an AST and reports its static shape.
     */
    public static final class Prodleton extends RTTIManager.Prodleton<PthreadedAttributeDclMultiple> {
        /**
         * Before reifying any child, it checks three things in turn: the requested type unifies
         * with AGDcl, there are exactly twelve child ASTs, and the annotation list is exactly the
         * location annotation. Children are then reified in order, then the location. For example,
         * eleven children fail with "expected 12 child(ren), but got 11."
         */
        public PthreadedAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType0, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            // Only checked when Java assertions are enabled.
            assert annotationNames.length == annotationASTs.length;
            int locationIndex = 0;
            final TypeRep resultType1 = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
            if (!TypeRep.unify(resultType0, resultType1)) {
                throw new SilverError("reify is constructing " + resultType0.toString() + ", but found " + resultType1.toString() + " production silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple AST.");
            }
            if (childASTs.length != 12) {
                throw new SilverError("Production silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple expected 12 child(ren), but got " + childASTs.length + ".");
            }
            final String[] expectedAnnotationNames = {"silver:core:location"};
            // Arrays.equals needs the same length and order, so a missing annotation or any extra
            // annotation is rejected.
            if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
                throw new SilverError("Production silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            }
            Object threaded = null;
            Object attribute;
            try {
                // Child 0 is reified as Threaded_kwd. A failure is wrapped with the child name,
                // the child count 12 and the index 0, as for every child below.
                threaded = Reflection.<TThreaded_kwd>reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd"), childASTs[0]);
                attribute = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_11", 12, 0, e);
            }
            Object inh;
            try {
                attribute = Reflection.<TAttribute_kwd>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
                inh = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_10", 12, 1, e);
            }
            Object comma;
            try {
                // Name children are reified against the Name type with the same rules list as the
                // tokens.
                inh = Reflection.<NName>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
                comma = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "inh", 12, 2, e);
            }
            Object syn;
            try {
                comma = Reflection.<TComma_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
                syn = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_8", 12, 3, e);
            }
            Object tl;
            try {
                syn = Reflection.<NName>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
                tl = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "syn", 12, 4, e);
            }
            Object colonColon;
            try {
                tl = Reflection.<NBracketedOptTypeExprs>reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[5]);
                colonColon = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "tl", 12, 5, e);
            }
            Object te;
            try {
                colonColon = Reflection.<TColonColon_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[6]);
                te = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_5", 12, 6, e);
            }
            Object occurs;
            try {
                te = Reflection.<NTypeExpr>reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[7]);
                occurs = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "te", 12, 7, e);
            }
            Object on;
            try {
                occurs = Reflection.<TOccurs_kwd>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[8]);
                on = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_3", 12, 8, e);
            }
            Object qs;
            try {
                on = Reflection.<TOn_kwd>reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[9]);
                qs = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_2", 12, 9, e);
            }
            Object semi;
            try {
                // The nonterminal list at index 10 is reified as QNames.
                qs = Reflection.<NQNames>reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[10]);
                semi = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "qs", 12, 10, e);
            }
            Object location;
            try {
                semi = Reflection.<TSemi_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[11]);
                location = null;
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "_G_0", 12, 11, e);
            }
            try {
                // The single annotation AST is reified as a Location. A failure reports the
                // annotation name rather than a child index.
                location = Reflection.<Alocation>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
            } catch (SilverException e) {
                throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple", "silver:core:location", e);
            }
            // The reified values go straight to the constructor, already evaluated.
            return new PthreadedAttributeDclMultiple(threaded, attribute, inh, comma, syn, tl, colonColon, te, occurs, on, qs, semi, location);
        }

        /**
         * Reads children by position in constant order without checking the length, so an array
         * shorter than twelve throws ArrayIndexOutOfBoundsException.
         */
        public PthreadedAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
            int i = 0;
            final Object threaded = children[i++];
            final Object attribute = children[i++];
            final Object inh = children[i++];
            final Object comma = children[i++];
            final Object syn = children[i++];
            final Object tl = children[i++];
            final Object colonColon = children[i++];
            final Object te = children[i++];
            final Object occurs = children[i++];
            final Object on = children[i++];
            final Object qs = children[i++];
            final Object semi = children[i++];
            // The counter restarts for the annotation array, whose only entry is the location.
            i = 0;
            final Object location = annos[i++];
            return new PthreadedAttributeDclMultiple(threaded, attribute, inh, comma, syn, tl, colonColon, te, occurs, on, qs, semi, location);
        }

        public String getName() {
            return "silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple";
        }

        /**
         * Ties this production to the AGDcl nonterminal's reflection singleton.
         */
        public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
            return NAGDcl.nonterminalton;
        }

        /**
         * Human-readable signature. The child names here match the i_ constants and the type
         * checks in getType.
         */
        public String getTypeUnparse() {
            return "top::AGDcl ::= 'threaded' 'attribute' inh::Name ',' syn::Name tl::BracketedOptTypeExprs '::' te::TypeExpr 'occurs' 'on' qs::QNames ';' ";
        }

        /**
         * Twelve children and one annotation, in agreement with the checks in reify.
         */
        public int getChildCount() {
            return 12;
        }

        public int getAnnoCount() {
            return 1;
        }

        /**
         * Reflection reads this list, along with childTypes and childInheritedAttributes.
         */
        public String[] getOccursInh() {
            return PthreadedAttributeDclMultiple.occurs_inh;
        }

        public String[] getChildTypes() {
            return PthreadedAttributeDclMultiple.childTypes;
        }

        public Lazy[][] getChildInheritedAttributes() {
            return PthreadedAttributeDclMultiple.childInheritedAttributes;
        }
    }

    /**
     * Every instance returns the same static singleton.
     */
    public RTTIManager.Prodleton<PthreadedAttributeDclMultiple> getProdleton() {
        return PthreadedAttributeDclMultiple.prodleton;
    }

    /**
     * Builds nodes from positional arrays. The origin context passed in is not used.
     */
    public static final class Factory extends NodeFactory<NAGDcl> {
        public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Children 0 to 11 follow the i_ constants, and annotations[0] is the location.
            return new PthreadedAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], annotations[0]);
        }

        /**
         * Curried type: a 12-child function with a named location parameter, applied in turn to
         * the twelve child types, then Location, then the AGDcl result. That is fourteen
         * AppTypeRep layers, innermost first.
         */
        public final AppTypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(12, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
        }

        /**
         * Prints the full production name, the same string getName returns.
         */
        public final String toString() {
            return "silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple";
        }
    }
}
