/*
 * Represents the production that builds a TemplateString node from a template body child and a
 * closing TripleQuote terminal, with a location annotation. The children are kept as possibly lazy
 * Objects. They are forced on first access through the typed getters, which cache the forced
 * value. getType forces both children and unifies their runtime types with the declared ones. The
 * nested Prodleton rebuilds a node from a generic AST for reflection, while Factory builds one
 * from positional argument arrays. The node does not forward, and this production attaches no
 * attribute equations of its own.
 */
package silver.compiler.extension.templating.syntax;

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
 * A multi-line template string: its body, then the closing triple quote.
 */
public final class PtemplateString extends silver.compiler.extension.templating.syntax.NTemplateString {
	/**
	 * Child positions shared by getChild, getChildLazy, constructDirect and the factory: b is 0
	 * and the closing triple quote is 1.
	 */
	public static final int i_b = 0;
	public static final int i__G_1 = 1;
	/**
	 * Declared type names by child index. The terminal child at index 1 has null here, yet getType
	 * and reify still check it against TripleQuote.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:templating:syntax:TemplateStringBody",null};
	/**
	 * The tables below are sized from this count held in Init, so occurs_local, localAttributes
	 * and the two local arrays share one index space.
	 */
	public static final int num_local_attrs = silver.compiler.extension.templating.syntax.Init.count_local__ON__silver_compiler_extension_templating_syntax_templateString;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child. Only slot 0 is allocated, in the static block, and slot 1 is left null
	 * here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds the value exactly as passed in, possibly unevaluated. After the first
	 * typed get it holds the forced node, because construction itself never forces it.
	 */
	private Object child_b;
	private Object child__G_1;
	
	static {
		// Sized by the body nonterminal's inherited-attribute count, so equations for child b can
		// be stored under that nonterminal's attribute indexes.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.templating.syntax.NTemplateStringBody.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored. Only the location goes to the superclass, and the
	 * children are kept unforced.
	 */
	public PtemplateString(final NOriginInfo origin, Object c_b, Object c__G_1, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_b = c_b;
		this.child__G_1 = c__G_1;
	}
	/**
	 * Passes a null origin to the full constructor.
	 */
	public PtemplateString(Object c_b, Object c__G_1, Object a_silver_core_location) { this((NOriginInfo)null, c_b, c__G_1, a_silver_core_location); }
	public final silver.compiler.extension.templating.syntax.NTemplateStringBody getChild_b() {
		// Util.demand forces the stored value if it is still lazy. The cast throws
		// ClassCastException if the result is not a template string body.
		silver.compiler.extension.templating.syntax.NTemplateStringBody result = (silver.compiler.extension.templating.syntax.NTemplateStringBody)Util.demand(child_b);
		// Writing the forced result back lets later calls skip the demand, and getChildLazy then
		// sees the evaluated node.
		child_b = result;
		return result;
	}
	public final silver.compiler.extension.templating.syntax.TTripleQuote getChild__G_1() {
		silver.compiler.extension.templating.syntax.TTripleQuote result = (silver.compiler.extension.templating.syntax.TTripleQuote)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	/**
	 * Indexes 0 and 1 force and cache their child. Any other index yields null rather than
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_b();
			case 1: return this.getChild__G_1();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so this is a thunk before the typed getter has
	 * run and the node afterwards.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_b;
			case 1: return this.child__G_1;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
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
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward returning false, and it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:templating:syntax:templateString erroneously claimed to forward");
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
		return "silver:compiler:extension:templating:syntax:templateString";
	}
	/**
	 * Calling this forces both children, since each child's type is read from its evaluated value.
	 */
	public final TypeRep getType() {
		try {
			// A unification failure, or any SilverException raised while forcing or typing b, is
			// rethrown as a TraceException that names child b.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBody"), Reflection.getType(this.getChild_b())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:compiler:extension:templating:syntax:templateString'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:TripleQuote"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:templating:syntax:templateString'", e);
		}
		// The result type is fixed; the children are only checked, never used to build it.
		return new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateString");
	}
	/**
	 * Empty, so this production adds no synthesized, local or child inherited equations to its
	 * tables.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PtemplateString> {
		/**
		 * Rebuilds the node in a fixed order and stops at the first failure: result type, then
		 * child count, then annotation names, then child 0, child 1 and finally the location.
		 */
		public PtemplateString reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the later read of annotationASTs[0]
			// relies on the two arrays matching.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateString");
			// resultType may contain type variables, which unification binds against
			// TemplateString. A request for another type, such as WaterItem, fails here before any
			// child is reified.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:templateString AST.");
			// For example, three child ASTs give the message "expected 2 child(ren), but got 3."
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:extension:templating:syntax:templateString expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same length and order, so a missing location or an extra
			// annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:templating:syntax:templateString expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_b = null;
			try {
				c_b = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBody"), childASTs[0]);
			} catch(SilverException e) {
				// The trace records the production, the child name, the child count 2 and the
				// index 0, so a nested failure points at b.
				throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:templateString", "b", 2, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:TripleQuote"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:templateString", "_G_1", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:templateString", "silver:core:location", e);
			}
			// Uses the origin-free constructor, passing the already reified children.
			return new PtemplateString(c_b, c__G_1, a_silver_core_location);
		}
		/**
		 * Children and annotations are taken by position without length checks: children[0] is b,
		 * children[1] is the triple quote and annos[0] is the location.
		 */
		public PtemplateString constructDirect(final Object[] children, final Object[] annos) {
			return new PtemplateString(children[0], children[1], annos[0]);
		}
		public String getName() { return "silver:compiler:extension:templating:syntax:templateString"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.extension.templating.syntax.NTemplateString> getNonterminalton() { return silver.compiler.extension.templating.syntax.NTemplateString.nonterminalton; }
		/**
		 * The unnamed terminal child appears with no name here, while the Java side calls it _G_1.
		 */
		public String getTypeUnparse() { return "top::TemplateString ::= b::TemplateStringBody TripleQuote ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PtemplateString> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtemplateString> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.extension.templating.syntax.NTemplateString> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.extension.templating.syntax.NTemplateString> {
		/**
		 * originCtx is not used, and the node is built the same way as in constructDirect.
		 */
		public final silver.compiler.extension.templating.syntax.NTemplateString invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtemplateString(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Read from the inside out: a function of 2 positional arguments plus the named
			// location, applied in turn to TemplateStringBody, TripleQuote and Location, with
			// TemplateString as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBody")), new BaseTypeRep("silver:compiler:extension:templating:syntax:TripleQuote")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateString"));
		}
		public final String toString() {
			return "silver:compiler:extension:templating:syntax:templateString";
		}
	}
}
