/*
 * Builds the Expr node for the production lhsReference, whose single child q is a decorated QName;
 * the node never forwards. The static tables hold this production's attribute equations, and
 * initProductionAttributeDefinitions fills the synthesized table with unparse, freeVars and
 * typerep equations, each evaluated lazily against the decorated child. The child is stored
 * unevaluated and is forced and cached on first access. The Prodleton supports runtime reification
 * from an AST and direct construction, while Factory builds nodes from child and annotation arrays
 * and reports the production's curried function type.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * <p>Java representation of the production <code>lhsReference</code>
 * in the grammar <code>silver:compiler:definition:core</code>.
 * Production signature:</p>
 * <code>
 * top::Expr ::= q::PartiallyDecorated QName
 * </code>
 */
public final class PlhsReference extends NExpr {
	/**
	 * Index of the only child; getChild and getChildLazy switch on it, and
	 * childInheritedAttributes uses the same slot 0.
	 */
	public static final int i_q = 0; 

	public static final String[] childTypes = {null};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_lhsReference; 

	public static final String[] occurs_local = new String[num_local_attrs]; 

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs]; 

	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs]; 

	/**
	 * The single row belongs to child q and is sized by QName's inherited-attribute count, so
	 * inherited equations for q are indexed by QName's own attribute indices.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][]; static {
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the value passed to the constructor, possibly still a thunk, or, after
	 * getChild_q has run, the forced DecoratedNode; getChildLazy returns whichever is currently
	 * stored.
	 */
	private Object child_q;

	public static final RTTIManager.Prodleton<PlhsReference> prodleton = new PlhsReference.Prodleton();

	/**
	 * The origin argument is accepted but not kept; only location reaches the superclass.
	 */
	public PlhsReference(final NOriginInfo origin, final Object c_q, final Object location) {
		super(location);

		child_q = c_q;
	}

	public PlhsReference(final Object c_q, final Object location) {
		this(null, c_q, location);
	}

	public final DecoratedNode getChild_q() {
		// Util.demand forces a pending value, and storing the result back into child_q means later
		// calls reuse the node instead of evaluating again.
		DecoratedNode result = (DecoratedNode)Util.demand(child_q);
		child_q = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case(i_q):
			return getChild_q();
		default:
			// Any index other than 0 yields null rather than throwing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch(index) {
		case(i_q):
			return child_q;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Because this returns false, evalForward is not expected to be called, and it throws an
	 * internal error if it is.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:lhsReference erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:definition:core:lhsReference";
	}

	public final TypeRep getType() {
		try {
			// This is a runtime check that the forced child unifies with Decorated QName; a failed
			// unification, or any SilverException while getting the child's type, is rethrown as a
			// TraceException naming child q.
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_q()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:lhsReference'", e);
		}

		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	@SuppressWarnings("unchecked")
	static void initProductionAttributeDefinitions() {
		// unparse passes the child's unparse through unchanged, so the expression prints exactly
		// as its name.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
 }};

		// freeVars is a collection attribute shared across productions of Expr, so the slot may
		// already hold a CAfreeVars; it is created only when empty and this production then sets
		// its base value.
		if(synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			// The freeVars base lazily builds the one-element list [q.name] and converts it into a
			// tree set ordered by the String Ord instance. The result is a set whose only element
			// is the child's name.
			return silver.util.treeset.PfromList.invoke(new common.OriginContext(context.undecorate(), null), new Isilver_core_Ord_String(), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
}}));
 }});

		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;

			// typerep takes the child's lookupValue, reads its typeScheme, decorates that with
			// this node as the parent and no inherited attributes, and returns its asNtOrDecType.
			return ((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType);
 }};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PlhsReference> {
		public String getName() {
			return "silver:compiler:definition:core:lhsReference";
		}

		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::Expr ::= q::PartiallyDecorated QName ";
		}

		public int getChildCount() {
			return 1;
		}

		public int getAnnoCount() {
			// One annotation, matching the single location annotation that reify and
			// constructDirect expect.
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

		public PlhsReference reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			int location_index = 0;

			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested result type must unify with Expr before any child is reified; for
			// example, asking for a String fails here with a message naming both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:lhsReference AST.");
			}

			// The AST must supply exactly one child; zero or two children are rejected before any
			// reification happens.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:lhsReference expected 1 child(ren), but got " + childASTs.length + ".");
			}

			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the exact names in the exact order, so an empty annotation
			// array fails with a message reporting none.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:lhsReference expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_q = null;
			Object location;
			try {
				// The child AST is reified as Decorated QName, the same type that getType later
				// unifies against.
				c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
				location = null;
			} catch (SilverException e) {
				// The arguments give a total of 1 child, with the failing child at index 0.
				throw new ChildReifyTraceException("silver:compiler:definition:core:lhsReference", "q", 1, 0, e);
			}

			try {
				// The location annotation is reified as silver:core:Location, and a failure is
				// reported under the annotation's full name.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:lhsReference", "silver:core:location", e);
			}

			return new PlhsReference(c_q, location);
		}

		public PlhsReference constructDirect(final Object[] children, final Object[] annos) {
			// The counter restarts at 0 for each array, so the child comes from children[0] and
			// the location from annos[0]; any extra entries are ignored.
			int counter = 0;
			Object c_q = children[counter];
			counter++;

			counter = 0;
			Object location = annos[counter];
			counter++;

			return new PlhsReference(c_q, location);
		}

	}

	/**
	 * Every instance returns the same shared static Prodleton.
	 */
	public RTTIManager.Prodleton<PlhsReference> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not passed on, so nodes built here have a null origin, as with
			// the two-argument constructor.
			return new PlhsReference(children[0], annotations[0]);
		}

		public final AppTypeRep getType() {
			// The type is curried: a function of one positional parameter plus the named location,
			// applied first to Decorated QName, then to Location, with the result Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		public final String toString() {
			return "silver:compiler:definition:core:lhsReference";
		}
	}
}
