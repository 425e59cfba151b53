/*
 * Represents one parsed declaration of the form "monoid attribute a tl :: te with e, q occurs on
 * qs;" as a fourteen-child AGDcl node that defines no semantics of its own beyond an unparse
 * string and instead forwards to simpler declarations. Children arrive either through the
 * constructors, through Factory.invoke and Prodleton.constructDirect from positional arrays, or
 * through Prodleton.reify from an AST. They are kept unevaluated until a getter demands them.
 * evalForward rewrites the node into an appendAGDcl that joins a monoidAttributeDcl for the
 * attribute with occurs declarations built by makeOccursDclsHelp over the qnames of qs. The
 * attribute tables are static and shared by every instance, and initProductionAttributeDefinitions
 * must run before the unparse attribute is demanded, because until then its slot in
 * synthesizedAttributes is still null.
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
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.autoattr.PmonoidAttributeDcl;
import silver.compiler.extension.autoattr.TMonoid_kwd;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PmakeOccursDclsHelp;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.compiler.modification.collection.NNameOrBOperator;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Node class for the production; every child is reached through the index constants below, and the
 * constructors, getChild, getChildLazy, reify, constructDirect and evalForward all rely on the
 * same left-to-right child order.
 */
public final class PmonoidAttributeDclMultiple extends NAGDcl {


    // Child indices
    public static final int i__G_13 = 0;
    /**
     * Child indices run 0 to 13 in source order, from the monoid keyword at i__G_13 down to the
     * semicolon at i__G_0; the _G_ names mark terminal tokens and the short names mark nonterminal
     * children, and changing any value breaks every switch and array lookup that uses it.
     */
    public static final int i__G_12 = 1;
    public static final int i_a = 2;
    public static final int i_tl = 3;
    public static final int i__G_9 = 4;
    public static final int i_te = 5;
    public static final int i__G_7 = 6;
    public static final int i_e = 7;
    public static final int i__G_5 = 8;
    public static final int i_q = 9;
    public static final int i__G_3 = 10;
    public static final int i__G_2 = 11;
    public static final int i_qs = 12;
    public static final int i__G_0 = 13;

    // Child Types
    public final static String[] childTypes = {
    		null,
    		null,
    		"silver:compiler:definition:core:Name",
    		"silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
    		null,
    		"silver:compiler:definition:type:syntax:TypeExpr",
    		null,
    		"silver:compiler:definition:core:Expr",
    		null,
    		"silver:compiler:modification:collection:NameOrBOperator",
    		null,
    		null,
    		"silver:compiler:extension:convenience:QNames",
    		null
    		};

    // Occurs
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_monoidAttributeDclMultiple;
    /**
     * Sized by the local-attribute count kept in Init; this class never writes entries into it, so
     * getNameOfLocalAttr only returns what another part of the package has stored.
     */
    public static final String occurs_local[] = new String[num_local_attrs];
    /**
     * Equations for inherited attributes passed to the forward, indexed by the NAGDcl
     * inherited-attribute index and shared by all instances of this production.
     */
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
    /**
     * Synthesized equations indexed by the NAGDcl synthesized-attribute index; only the unparse
     * slot is filled here, by initProductionAttributeDefinitions, and every other slot stays null
     * so that those attributes come from the forward.
     */
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
    /**
     * One row per child, 14 in all; the static block below allocates rows only for the nonterminal
     * children, so the eight terminal-token rows stay null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[14][];
    /**
     * Local attribute equations and their inherited-attribute tables, both sized by
     * num_local_attrs and shared across instances.
     */
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    
    // Context-only Attributes
    public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
    /**
     * Every entry starts at 0 by Java default, whereas the child array just above marks each of
     * its 14 children with -1.
     */
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    static {
        // Each nonterminal child (a, tl, te, e, q, qs) gets a row sized by its own nonterminal's
        // inherited-attribute count, so a lookup by that nonterminal's attribute index stays in
        // bounds; terminal children at indices 0, 1, 4, 6, 8, 10, 11 and 13 get no row.
        childInheritedAttributes[i_a] = new Lazy[NName.num_inh_attrs];
        childInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
        childInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_inh_attrs];
        childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
        childInheritedAttributes[i_q] = new Lazy[NNameOrBOperator.num_inh_attrs];
        childInheritedAttributes[i_qs] = new Lazy[NQNames.num_inh_attrs];
    }

    
    // Children
    private Object childMonoidKwd;
    /**
     * Each child field starts as whatever the constructor received, which may be an unevaluated
     * thunk; the matching getter forces it and writes the forced value back, while getChildLazy
     * returns the field as it stands.
     */
    private Object childAttributeKwd;
    private Object childA;
    private Object childTl;
    private Object childColonColon;
    private Object childTe;
    private Object childWithKwd;
    private Object childE;
    private Object childComma;
    private Object childQ;
    private Object childOccursKwd;
    private Object childOnKwd;
    private Object childQs;
    private Object childSemi;

    // Constructor
    public PmonoidAttributeDclMultiple(final NOriginInfo origin, Object _childMonoidKwd, Object _childAttributeKwd, Object _childA, Object _childTl, Object _childColonColon, Object _childTe, Object _childWithKwd, Object _childE, Object _childComma, Object _childQ, Object _childOccursKwd, Object _childOnKwd, Object _childQs, Object _childSemi, Object silverCoreLocation) {
        // The location annotation goes to the NAGDcl superclass; the origin argument is not stored
        // by this constructor.
        super(silverCoreLocation);
        // Children are stored exactly as passed and none is forced, so building the node never
        // evaluates a lazy child.
        this.childMonoidKwd = _childMonoidKwd;
        this.childAttributeKwd = _childAttributeKwd;
        this.childA = _childA;
        this.childTl = _childTl;
        this.childColonColon = _childColonColon;
        this.childTe = _childTe;
        this.childWithKwd = _childWithKwd;
        this.childE = _childE;
        this.childComma = _childComma;
        this.childQ = _childQ;
        this.childOccursKwd = _childOccursKwd;
        this.childOnKwd = _childOnKwd;
        this.childQs = _childQs;
        this.childSemi = _childSemi;
    }
    /**
     * Delegates with a null origin; Factory.invoke, reify and constructDirect all use this form.
     */
    public PmonoidAttributeDclMultiple(Object _childMonoidKwd, Object _childAttributeKwd, Object _childA, Object _childTl, Object _childColonColon, Object _childTe, Object _childWithKwd, Object _childE, Object _childComma, Object _childQ, Object _childOccursKwd, Object _childOnKwd, Object _childQs, Object _childSemi, Object silverCoreLocation) {
        this(null, _childMonoidKwd, _childAttributeKwd, _childA, _childTl, _childColonColon, _childTe, _childWithKwd, _childE, _childComma, _childQ, _childOccursKwd, _childOnKwd, _childQs, _childSemi, silverCoreLocation);
    }

    // Child Access
    @SuppressWarnings("unchecked")
	public final TMonoid_kwd getChild__G_13() {
        // Util.demand evaluates the stored child, and writing the result back into the field means
        // later calls reuse the forced value instead of demanding again; the cast fails with
        // ClassCastException if the child is of another type. The thirteen getters below follow
        // the same pattern.
        TMonoid_kwd tmp = (TMonoid_kwd) Util.demand(childMonoidKwd);
        childMonoidKwd = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final TAttribute_kwd getChild__G_12() {
        TAttribute_kwd tmp = (TAttribute_kwd) Util.demand(childAttributeKwd);
        childAttributeKwd = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final NName getChild_a() {
        NName tmp = (NName) Util.demand(childA);
        childA = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final NBracketedOptTypeExprs getChild_tl() {
        NBracketedOptTypeExprs tmp = (NBracketedOptTypeExprs) Util.demand(childTl);
        childTl = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final TColonColon_t getChild__G_9() {
        TColonColon_t tmp = (TColonColon_t) Util.demand(childColonColon);
        childColonColon = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final NTypeExpr getChild_te() {
        NTypeExpr tmp = (NTypeExpr) Util.demand(childTe);
        childTe = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final TWith_kwd getChild__G_7() {
        TWith_kwd tmp = (TWith_kwd) Util.demand(childWithKwd);
        childWithKwd = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final NExpr getChild_e() {
        NExpr tmp = (NExpr) Util.demand(childE);
        childE = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final TComma_t getChild__G_5() {
        TComma_t tmp = (TComma_t) Util.demand(childComma);
        childComma = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final NNameOrBOperator getChild_q() {
        NNameOrBOperator tmp = (NNameOrBOperator) Util.demand(childQ);
        childQ = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final TOccurs_kwd getChild__G_3() {
        TOccurs_kwd tmp = (TOccurs_kwd) Util.demand(childOccursKwd);
        childOccursKwd = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final TOn_kwd getChild__G_2() {
        TOn_kwd tmp = (TOn_kwd) Util.demand(childOnKwd);
        childOnKwd = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final NQNames getChild_qs() {
        NQNames tmp = (NQNames) Util.demand(childQs);
        childQs = tmp;
        return tmp;
    }
    @SuppressWarnings("unchecked")
	public final TSemi_t getChild__G_0() {
        TSemi_t tmp = (TSemi_t) Util.demand(childSemi);
        childSemi = tmp;
        return tmp;
    }

    @Override
	public Object getChild(final int i) {
        // Forces the requested child through its typed getter; an index outside 0 to 13 returns
        // null rather than throwing.
        switch (i) {
        case i__G_13: return getChild__G_13();
        case i__G_12: return getChild__G_12();
        case i_a: return getChild_a();
        case i_tl: return getChild_tl();
        case i__G_9: return getChild__G_9();
        case i_te: return getChild_te();
        case i__G_7: return getChild__G_7();
        case i_e: return getChild_e();
        case i__G_5: return getChild__G_5();
        case i_q: return getChild_q();
        case i__G_3: return getChild__G_3();
        case i__G_2: return getChild__G_2();
        case i_qs: return getChild_qs();
        case i__G_0: return getChild__G_0();
        default: return null;
        }
    }

    @Override
	public Object getChildLazy(final int i) {
        // Returns the raw field without forcing it, so the result is a thunk or a value depending
        // on whether the matching getter has already run.
        switch (i) {
        case i__G_13: return childMonoidKwd;
        case i__G_12: return childAttributeKwd;
        case i_a: return childA;
        case i_tl: return childTl;
        case i__G_9: return childColonColon;
        case i_te: return childTe;
        case i__G_7: return childWithKwd;
        case i_e: return childE;
        case i__G_5: return childComma;
        case i_q: return childQ;
        case i__G_3: return childOccursKwd;
        case i__G_2: return childOnKwd;
        case i_qs: return childQs;
        case i__G_0: return childSemi;
        default: return null;
        }
    }

    @Override
	public final int getNumberOfChildren() {
        // Must equal the number of index constants and the length of childTypes and
        // childInheritedAttributes, all 14.
        return 14;
    }

    
    /**
     * Single shared factory that builds this production from positional child and annotation
     * arrays.
     */
    public static final NodeFactory<NAGDcl> factory = new Factory();

    // Factory
    public static final class Factory extends NodeFactory<NAGDcl> {
        public Factory() {}
        
        @Override
        public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Children are mapped by position 0 to 13 in declaration order, and annotations[0]
            // must be the location; originCtx is not passed on, since the constructor used here
            // sets no origin.
            return new PmonoidAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], children[12], children[13], annotations[0]);
        }

        public final AppTypeRep getType() {
            // Builds the curried production type from the inside out: a 14-argument function type
            // with one named "location" parameter is applied to each child type in child order and
            // then to Location, so a change to the child order must be mirrored here and in
            // childTypes.
            AppTypeRep ntRep = new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(14, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location"));
            // The final application gives the result nonterminal, AGDcl.
            return new AppTypeRep(ntRep, new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
        }

        @Override
        public final String toString() {
            // Full production name, also used as the text in reify and getType error messages.
            return "silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple";
        }
    }

    // Prodleton
    public static final RTTIManager.Prodleton<PmonoidAttributeDclMultiple> prodleton = new Prodleton();

    /**
     * Every instance returns the one static Prodleton.
     */
    public RTTIManager.Prodleton<PmonoidAttributeDclMultiple> getProdleton() { 
    	return prodleton; 
    }
    
    /**
     * Runtime type information for the production; it checks and rebuilds nodes from ASTs and from
     * raw arrays.
     */
    public final static class Prodleton extends RTTIManager.Prodleton<PmonoidAttributeDclMultiple> {
        @Override
        public final String getTypeUnparse() {
            // Human-readable signature listing each child name and type in the order the index
            // constants use.
            return "top::AGDcl ::= 'monoid' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr 'with' e::Expr ',' q::NameOrBOperator 'occurs' 'on' qs::QNames ';' ";
        }

        @Override
		public PmonoidAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            // Checked only when Java assertions are enabled; the annotation check below rejects
            // mismatches in any case.
            assert(annotationNames.length == annotationASTs.length);

            int joinPointRuleIndex = 0;
            
            // If the nonterminal type is not supported by this prod.
            TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
            // Unification can refine resultType, for example a type variable is bound to AGDcl; if
            // the requested type cannot unify with AGDcl, reify fails at once with a SilverError.
            if (!TypeRep.unify(resultType, givenType)) {
                throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple AST.");
            }
            
            // The AST must supply exactly 14 children; any other count is rejected before any
            // child is reified.
            if (childASTs.length != getChildCount()) {
                throw new SilverError("Production silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple expected " + getChildCount() + " child(ren), but got " + childASTs.length + ".");
            }
            
            // Arrays.equals compares length and order, so the only accepted annotation list is
            // exactly the single name silver:core:location; an empty list or one with extra names
            // throws.
            String[] expectedAnnotationNames = new String[]{"silver:core:location"};
            if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
                throw new SilverError("Production silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            }
            // Locals start null and are each assigned by the reify step that follows; any failure
            // throws before the node is built.
            Object _childMonoidKwd = null;
            Object _childAttributeKwd = null;
            Object _childA = null;
            Object _childTl = null;
            Object _childColonColon = null;
            Object _childTe = null;
            Object _childWithKwd = null;
            Object _childE = null;
            Object _childComma = null;
            Object _childQ = null;
            Object _childOccursKwd = null;
            Object _childOnKwd = null;
            Object _childQs = null;
            Object _childSemi = null;
            Object silverCoreLocation = null;
            // Children are reified one by one against their expected types in child order, and the
            // first failure stops the process; it is wrapped in a ChildReifyTraceException that
            // records the production, the child name, the total of 14 and the child's index, so
            // the error points at the child that failed.
            try {
                _childMonoidKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd"), childASTs[0]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_13", 14, 0, e);
            }try {
                _childAttributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_12", 14, 1, e);
            }try {
                _childA = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "a", 14, 2, e);
            }try {
                _childTl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "tl", 14, 3, e);
            }try {
                _childColonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_9", 14, 4, e);
            }try {
                _childTe = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "te", 14, 5, e);
            }try {
                _childWithKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[6]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_7", 14, 6, e);
            }try {
                _childE = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[7]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "e", 14, 7, e);
            }try {
                _childComma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[8]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_5", 14, 8, e);
            }try {
                _childQ = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), childASTs[9]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "q", 14, 9, e);
            }try {
                _childOccursKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[10]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_3", 14, 10, e);
            }try {
                _childOnKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[11]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_2", 14, 11, e);
            }try {
                _childQs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[12]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "qs", 14, 12, e);
            }try {
                _childSemi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[13]);
            } catch (SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "_G_0", 14, 13, e);
            }
            // The location annotation is reified last, from annotationASTs[0], which the name
            // check above has already tied to silver:core:location.
            try {
				silverCoreLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple", "silver:core:location", e);
			}
            // Builds through the constructor without an origin, the same path Factory.invoke uses.
            return new PmonoidAttributeDclMultiple(_childMonoidKwd, _childAttributeKwd, _childA, _childTl, _childColonColon, _childTe, _childWithKwd, _childE, _childComma, _childQ, _childOccursKwd, _childOnKwd, _childQs, _childSemi, silverCoreLocation);
        }

        @Override
        public final PmonoidAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
            // The counter walks children 0 to 13 in index order; there is no length check, so a
            // shorter array throws ArrayIndexOutOfBoundsException and extra entries are ignored.
            int counter = 0;
            Object _childMonoidKwd = children[counter]; counter++;
            Object _childAttributeKwd = children[counter]; counter++;
            Object _childA = children[counter]; counter++;
            Object _childTl = children[counter]; counter++;
            Object _childColonColon = children[counter]; counter++;
            Object _childTe = children[counter]; counter++;
            Object _childWithKwd = children[counter]; counter++;
            Object _childE = children[counter]; counter++;
            Object _childComma = children[counter]; counter++;
            Object _childQ = children[counter]; counter++;
            Object _childOccursKwd = children[counter]; counter++;
            Object _childOnKwd = children[counter]; counter++;
            Object _childQs = children[counter]; counter++;
            Object _childSemi = children[counter]; counter++;
            // The counter is reset so that annotations are read from their own array starting at
            // 0; only the location at annos[0] is taken.
            counter = 0;
            Object silverCoreLocation = annos[counter]; counter++;
            return new PmonoidAttributeDclMultiple(_childMonoidKwd, _childAttributeKwd, _childA, _childTl, _childColonColon, _childTe, _childWithKwd, _childE, _childComma, _childQ, _childOccursKwd, _childOnKwd, _childQs, _childSemi, silverCoreLocation);
        }

        public String getName() {
            return "silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple";
        }

        /**
         * Links the production to the AGDcl nonterminal's runtime information.
         */
        @Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }

        /**
         * Must agree with getNumberOfChildren and with the count check in reify.
         */
        public int getChildCount() {
            return 14;
        }

        /**
         * One annotation, the location, as checked by reify.
         */
        public int getAnnoCount() {
            return 1;
        }

        public final String[] getOccursInh() {
            return occurs_inh;
        }

        public final String[] getChildTypes() {
            return childTypes;
        }


        /**
         * Exposes the same static per-child rows that the static block allocated.
         */
        public final Lazy[][] getChildInheritedAttributes() {
            return childInheritedAttributes;
        }

    }

    @Override
	public final TypeRep getType() {
        try {
            // Forces each child in turn and checks that its runtime type unifies with the declared
            // child type; a failed unification throws SilverInternalError, and a SilverException
            // from inside the try is rethrown as a TraceException that names the child being
            // checked.
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd"), Reflection.getType(getChild__G_13()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_13' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_12()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_12' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_tl()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_9()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(getChild__G_7()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_5()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), Reflection.getType(getChild_q()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_3()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(getChild_qs()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }
        try {
            if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
                throw new SilverInternalError("Unification failed.");
            }
        } catch (SilverException e) {
            throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple'", e);
        }

		// Reached only after all 14 children have passed the check; the node's own type is always
		// AGDcl.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    }

    @Override
	public String getName() {
        return "silver:compiler:extension:autoattr:convenience:monoidAttributeDclMultiple";
    }

    @Override
	public boolean hasForward() {
        // Attributes with no equation in this class's tables are taken from the node built by
        // evalForward.
        return true;
    }
	/**
	 * Indexes the static table, so the result is null for every synthesized attribute except
	 * unparse once that has been installed.
	 */
	public Lazy getSynthesized(int index) { return this.synthesizedAttributes[index]; }
	
	public Lazy[] getLocalInheritedAttributes(int index) { return localInheritedAttributes[index]; }
	
	public Lazy[] getChildInheritedAttributes(int index) { return childInheritedAttributes[index]; }

    @Override
	public Node evalForward(final DecoratedNode context) {
        return new PappendAGDcl(new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The monoidAttributeDcl receives 11 children: tokens are passed as-is and the nonterminal
		// children a, tl, te, e and q are passed undecorated. The semicolon token is reused, and
		// the occurs and on tokens and the qs list are left out because the second part of the
		// append covers them.
		return new PmonoidAttributeDcl(context.childAsIsLazy(i__G_13),context.childAsIsLazy(i__G_12),Thunk.transformUndecorate(context.childDecoratedLazy(i_a)),Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)),context.childAsIsLazy(i__G_9),Thunk.transformUndecorate(context.childDecoratedLazy(i_te)),context.childAsIsLazy(i__G_7),Thunk.transformUndecorate(context.childDecoratedLazy(i_e)),context.childAsIsLazy(i__G_5),Thunk.transformUndecorate(context.childDecoratedLazy(i_q)),context.childAsIsLazy(i__G_0),new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The declaration's location is child a's location, obtained by applying Pnew to a's
		// decorated form and reading its location annotation.
		return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
		}
		}));
		}
		}),new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The occurs declarations are built from three inputs: the monoid keyword token's
		// location, the attribute name as a qNameWithTL, and the qnames synthesized attribute of
		// qs, which is read lazily from the decorated qs child.
		return PmakeOccursDclsHelp.invoke(new OriginContext(context.undecorate(), null), ((TMonoid_kwd) context.childAsIs(i__G_13)).location,new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// Names the attribute for the occurs declarations as a qualified name with a type-argument
		// list.
		return new PqNameWithTL(new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The qualified name wraps child a again and is located at a's location.
		return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(i_a)),new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
		}
		}));
		}
		}),new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The type-argument list is always botlNone, so the occurs declarations carry no explicit
		// type arguments even when tl lists some; it is located at this whole node's location.
		return new PbotlNone(new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
		}
		}));
		}
		}));
		}
		}),context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
		}
		}),new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The append itself takes this node's own location, read through Pnew on the context in
		// the same way as for a.
		return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
		}
		}));
	}

	public Lazy getForwardInheritedAttributes(int index) { return this.forwardInheritedAttributes[index]; }
	
	/**
	 * Local attribute equations, looked up by index in the shared static table.
	 */
	public Lazy getLocal(int index) { return this.localAttributes[index]; }
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	
	public final String getNameOfLocalAttr(int index) { return this.occurs_local[index]; }
	
	/**
	 * Installs this production's equations into the static tables; it must run before any
	 * instance's unparse is demanded, because until then getSynthesized returns null for that
	 * slot.
	 */
	static void initProductionAttributeDefinitions() {
        // The slot index is the unparse attribute's index on AGDcl, taken from the core Init
        // class.
        synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Unparse is built as a right-nested chain of String appends in which each tail is a
        // thunk, so a piece is evaluated only when the append needs it. The result is "monoid
        // attribute " followed by a, then tl with no space between them, then " :: ", te, " with
        // ", e, ", ", q, " occurs on ", qs and ";". For example, if a unparses as m, tl as <x>, te
        // as T, e as z, q as f and qs as X, Y, the result is "monoid attribute m<x> :: T with z, f
        // occurs on X, Y;".
        Object result = new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("monoid attribute "), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// Each nonterminal child's text comes from its own unparse attribute on the decorated
		// child, looked up through the Init index for that child's nonterminal.
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The literal separators supply all the spacing, so a child's unparse text is inserted
		// without any padding added around it.
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(" :: "), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(" with "), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(", "), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_q, silver.compiler.modification.collection.Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(" occurs on "), new Thunk(new Thunk.Evaluable<Object>() {
		public final Object eval() {
		// The innermost append closes the chain, adding qs's unparse followed by the terminating
		// semicolon with no space between them.
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";") }, null);
		}
		}) }, null);
		}
		}) }, null);
		}
		}) }, null);
		}
		}) }, null);
		}
		}) }, null);
		}
		}) }, null);
		}
		}) }, null);
		}
		}) }, null);
		}
		}) }, null);
		}
		}) }, null)
; return result;}};
    }
}
