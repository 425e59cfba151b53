/*
 * Builds the Expr node for a single-line string template. The node holds the opening keyword token
 * and the template body as children, plus a location annotation. It defines no equations of its
 * own: evalForward decorates the body child and returns that child's stringTemplate attribute as
 * the tree to forward to. Children are kept as they arrive, possibly unevaluated, and each getter
 * forces its child and stores the forced value back. The static Prodleton rebuilds the node from
 * an AST during reification, after checking the type, child count and annotation names, while the
 * Factory builds it directly from argument arrays.
 */
package silver.compiler.extension.templating;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A single-line string template s"...": it forwards to the appends of its pieces (t.stringTemplate).
 */
public final class PsingleLineTemplateExpr extends silver.compiler.definition.core.NExpr {
	/**
	 * Child indices: the keyword is child 0 and the template body is child 1, which is the index
	 * evalForward decorates.
	 */
	public static final int i__G_1 = 0;
	public static final int i_t = 1;
	/**
	 * One entry per child index; the keyword token has no nonterminal type name here, so its entry
	 * is null.
	 */
	public static final String[] childTypes = {null,"silver:compiler:extension:templating:syntax:SingleLineTemplateString"};
	/**
	 * Taken from the counter in the package's Init; it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = silver.compiler.extension.templating.Init.count_local__ON__silver_compiler_extension_templating_singleLineTemplateExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but only row 1, for the body, is allocated in the static block; row 0,
	 * for the keyword, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds whatever the constructor was given, possibly unevaluated, until its getter
	 * replaces it with the forced value.
	 */
	private Object child__G_1;
	private Object child_t;
	
	static {
		// Sized by the body nonterminal's inherited-attribute count, so the body's equations can
		// be stored by slot index.
		childInheritedAttributes[1] = new Lazy[silver.compiler.extension.templating.syntax.NSingleLineTemplateString.num_inh_attrs];
	}
	/**
	 * The origin argument is accepted but not stored; the location goes to the NExpr constructor.
	 */
	public PsingleLineTemplateExpr(final NOriginInfo origin, Object c__G_1, Object c_t, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}
	public PsingleLineTemplateExpr(Object c__G_1, Object c_t, Object a_silver_core_location) { this((NOriginInfo)null, c__G_1, c_t, a_silver_core_location); }
	public final silver.compiler.extension.templating.TSLTemplate_kwd getChild__G_1() {
		// Forces the stored child and writes it back, so later calls and getChildLazy see the
		// value rather than the pending one; the cast throws ClassCastException if the child has
		// another type.
		silver.compiler.extension.templating.TSLTemplate_kwd result = (silver.compiler.extension.templating.TSLTemplate_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.extension.templating.syntax.NSingleLineTemplateString getChild_t() {
		silver.compiler.extension.templating.syntax.NSingleLineTemplateString result = (silver.compiler.extension.templating.syntax.NSingleLineTemplateString)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Returns the forced child for an index; any index other than 0 or 1 yields null rather than
	 * an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_1();
			case 1: return this.getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so before a getter has run it may still be
	 * unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_1;
			case 1: return this.child_t;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Reads the static table shared by all instances; an index outside num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return true;
	}
	/**
	 * Decorates child 1 under the given context and returns its stringTemplate synthesized value
	 * as the forward, so the forwarded tree comes entirely from that attribute.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)context.childDecorated(1).synthesized(Init.silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString);
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:extension:templating:singleLineTemplateExpr";
	}
	/**
	 * Forces both children and unifies each one's runtime type with its declared type. A failed
	 * unify raises SilverInternalError, and any SilverException is wrapped in a TraceException
	 * that names the child. Once both checks pass, the result is always Expr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:SLTemplate_kwd"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:templating:singleLineTemplateExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateString"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:templating:singleLineTemplateExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Empty: the production sets no attribute equations of its own and relies on its forward.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PsingleLineTemplateExpr> {
		/**
		 * Checks run before anything is built: the requested type must unify with Expr, there must
		 * be exactly 2 child ASTs, and annotationNames must equal {"silver:core:location"} element
		 * by element. The assert on matching lengths runs only when assertions are enabled.
		 */
		public PsingleLineTemplateExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:singleLineTemplateExpr AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:extension:templating:singleLineTemplateExpr expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:templating:singleLineTemplateExpr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified with its expected type inside its own try, so a failure
			// reports the child's name along with the count 2 and its index.
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:SLTemplate_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:templating:singleLineTemplateExpr", "_G_1", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateString"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:templating:singleLineTemplateExpr", "t", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				// The name check has already required exactly one annotation name, the location,
				// so entry 0 is the one read.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:templating:singleLineTemplateExpr", "silver:core:location", e);
			}
			return new PsingleLineTemplateExpr(c__G_1, c_t, a_silver_core_location);
		}
		/**
		 * No checks are made: callers must pass at least two children and one annotation, in the
		 * order keyword, body, location.
		 */
		public PsingleLineTemplateExpr constructDirect(final Object[] children, final Object[] annos) {
			return new PsingleLineTemplateExpr(children[0], children[1], annos[0]);
		}
		public String getName() { return "silver:compiler:extension:templating:singleLineTemplateExpr"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= SLTemplate_kwd t::SingleLineTemplateString ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PsingleLineTemplateExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PsingleLineTemplateExpr> getProdleton() { return prodleton; }
	/**
	 * Builds the node without origin information, taking arguments in the same order as
	 * constructDirect.
	 */
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsingleLineTemplateExpr(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried function type: FunctionTypeRep(2, {"location"}) applied in turn to the
			// keyword type, the body type, the Location type and Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:templating:SLTemplate_kwd")), new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineTemplateString")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:templating:singleLineTemplateExpr";
		}
	}
}
