/*
 * Runtime node for the body-item production whose only child is a LiteralNewline terminal, marking
 * a line break in the template text. The terminal child and the location annotation may be thunks,
 * and getChild__G_0 forces the child once and caches it. The node never forwards and defines no
 * attributes here; its static tables are sized from Init counts and shared by all instances. It
 * can be built directly, through the Factory, or through the Prodleton, which validates an AST's
 * type, child count and annotation names before reifying the terminal and then the location.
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
 * A multi-line template item that is a line break of the text.
 */
public final class PitemNewline extends silver.compiler.extension.templating.syntax.NTemplateStringBodyItem {
	public static final int i__G_0 = 0;
	/**
	 * The single entry is null because the child is a terminal, not a nonterminal with a qualified
	 * type name.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = silver.compiler.extension.templating.syntax.Init.count_local__ON__silver_compiler_extension_templating_syntax_itemNewline;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Row 0 is never allocated because the static block below is empty, so
	 * getChildInheritedAttributes(0) returns null for the terminal child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the terminal as given, possibly a thunk, until getChild__G_0 replaces it with the
	 * demanded TLiteralNewline.
	 */
	private Object child__G_0;
	
	static {
	}
	/**
	 * The origin argument is not stored; the shorter constructor passes null for it.
	 */
	public PitemNewline(final NOriginInfo origin, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
	}
	public PitemNewline(Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, a_silver_core_location); }
	/**
	 * The cast to TLiteralNewline happens after the demand, so a forced value of another type
	 * throws ClassCastException here.
	 */
	public final silver.compiler.extension.templating.syntax.TLiteralNewline getChild__G_0() {
		silver.compiler.extension.templating.syntax.TLiteralNewline result = (silver.compiler.extension.templating.syntax.TLiteralNewline)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Index 0 gives the forced terminal; any other index gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the field unforced, which may still be a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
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
	 * hasForward returns false, so this is not expected to be reached; a call throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:templating:syntax:itemNewline erroneously claimed to forward");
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
		return "silver:compiler:extension:templating:syntax:itemNewline";
	}
	/**
	 * Forces the terminal and unifies its runtime type with LiteralNewline. A failure is wrapped
	 * in a TraceException naming child '_G_0'; otherwise the result is the TemplateStringBodyItem
	 * base type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralNewline"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:templating:syntax:itemNewline'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PitemNewline> {
		/**
		 * Rejects the AST in order: if its result type does not unify with TemplateStringBodyItem,
		 * if it does not have exactly one child, or if its annotation names differ from the single
		 * expected one. Only then does it reify the terminal, followed by the location.
		 */
		public PitemNewline reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:itemNewline AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:templating:syntax:itemNewline expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same length and order, so only the one-element array
			// "silver:core:location" passes.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:templating:syntax:itemNewline expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				// The child is reified against the terminal's type name LiteralNewline, which is
				// not the null entry held in childTypes.
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralNewline"), childASTs[0]);
			} catch(SilverException e) {
				// The trace records child "_G_0", the child count 1 and index 0.
				throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:itemNewline", "_G_0", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:itemNewline", "silver:core:location", e);
			}
			// Built without an origin, so the reified node's origin is null.
			return new PitemNewline(c__G_0, a_silver_core_location);
		}
		public PitemNewline constructDirect(final Object[] children, final Object[] annos) {
			// Takes children[0] and annos[0] by position with no type check.
			return new PitemNewline(children[0], annos[0]);
		}
		public String getName() { return "silver:compiler:extension:templating:syntax:itemNewline"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.extension.templating.syntax.NTemplateStringBodyItem> getNonterminalton() { return silver.compiler.extension.templating.syntax.NTemplateStringBodyItem.nonterminalton; }
		public String getTypeUnparse() { return "top::TemplateStringBodyItem ::= LiteralNewline ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PitemNewline> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PitemNewline> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.extension.templating.syntax.NTemplateStringBodyItem> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.extension.templating.syntax.NTemplateStringBodyItem> {
		public final silver.compiler.extension.templating.syntax.NTemplateStringBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PitemNewline(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The type is curried: a one-child function with the named argument "location". It is
			// applied to LiteralNewline, then to Location, and then to the result type
			// TemplateStringBodyItem.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralNewline")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateStringBodyItem"));
		}
		public final String toString() {
			return "silver:compiler:extension:templating:syntax:itemNewline";
		}
	}
}
