/*
 * Builds a Location from a text alone, as a production with one String child that forwards to a
 * loc production. evalForward builds a Ploc from the text child, taken lazily from the decorated
 * context, and puts -1 in every one of its six numeric fields. Prodleton rebuilds the node from an
 * AST for reflection after checking the result type, the child count and that no annotations are
 * given, while Factory and constructDirect build it straight from a children array. getType checks
 * the runtime type of the child against String before reporting Location.
 */
package silver.core;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production txtLoc: a location described only by a text, for values that come from no file.
 * It forwards to a loc whose file name is the text and whose numbers are all -1.
 */
public final class PtxtLoc extends NLocation {

	// Constants, info about attributes
	public static final int i_text = 0;
	public static final String[] childTypes = { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_txtLoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by Location's inherited attributes, since num_inh_attrs comes from NLocation;
	 * getForwardInheritedAttributes reads it by that index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_text;

	// Constructor: takes in children (potentially Lazy)
	public PtxtLoc(final NOriginInfo origin, final Object c_text) {
		// The origin argument is not stored: Location is not tracked.
		super();
		// The text stays unevaluated until getChild_text forces it and caches the result in this
		// field.
		this.child_text = c_text;
	}

	/**
	 * This constructor passes a null origin, and it is the one that reify, constructDirect and
	 * Factory call.
	 */
	public PtxtLoc(final Object c_text) {
		this(null, c_text);
	}

	// Children accessors

	public final StringCatter getChild_text() {
		final StringCatter result = (StringCatter) Util.demand(child_text);
		child_text = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_text: return getChild_text();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_text: return child_text;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		// Returning true is what makes the runtime ask evalForward for the loc node that this
		// production stands for.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// txtLoc(text) forwards to loc(text, -1, -1, -1, -1, -1, -1).
		return new Ploc(context.childAsIsLazy(i_text), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:txtLoc";
	}

	/**
	 * Forces the text child as a side effect, so calling this on a node whose text fails to
	 * evaluate raises that failure.
	 */
	public final TypeRep getType() {
		try {
			// Unifies String with the forced child's reflected type; a false result becomes an
			// internal error, and a SilverException raised along the way is wrapped with the child
			// and production names.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_text()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'text' of production 'silver:core:txtLoc'", e);
		}
		return new BaseTypeRep("silver:core:Location");
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final RTTIManager.Prodleton<PtxtLoc> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PtxtLoc> {

		public final PtxtLoc reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation names and ASTs are parallel arrays, and this is checked only when
			// assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:Location");
			// Fails when the requested type cannot be Location, for example when this AST is
			// reified where an Integer is expected.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:txtLoc AST.");

			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:txtLoc expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			// The expected array is empty, so any annotation at all fails this comparison, which
			// checks lengths first and then elements in order.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:txtLoc expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_text = null;
			try {
				// The single child is reified as a String; a failure there is rethrown as a
				// ChildReifyTraceException that names this production and the child 'text'.
				c_text = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:txtLoc", "text", 1, 0, se);
			}
			return new PtxtLoc(c_text);
		}

		public final PtxtLoc constructDirect(final Object[] children, final Object[] annos) {
			// Reads the children through a running counter, so the one child is taken from index
			// 0; the counter is reset for annotations, but this production has none, so annos is
			// not read.
			int counter = 0;
			final Object c_text = children[counter];
			counter++;

			counter = 0;

			return new PtxtLoc(c_text);
		}

		public final String getName() { return "silver:core:txtLoc"; }
		public final RTTIManager.Nonterminalton<NLocation> getNonterminalton() { return NLocation.nonterminalton; }
		public final String getTypeUnparse() { return "top::Location ::= text::String "; }

		public final int getChildCount() { return 1; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<PtxtLoc> getProdleton() { return prodleton; }

	public static final NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends NodeFactory<NLocation> {
		public final NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; the origin context and the annotations are ignored.
			return new PtxtLoc(children[0]);
		}

		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location"));
		}

		public final String toString() { return "silver:core:txtLoc"; }
	}

}
