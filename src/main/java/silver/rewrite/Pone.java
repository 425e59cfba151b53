/*
 * Defines the strategy production named "silver:rewrite:one", a node with a single child strategy
 * `s`. Its attribute behaviour lives in static `Lazy` tables indexed by `Init` constants.
 * `initProductionAttributeDefinitions` fills those tables, and the getters read from them,
 * returning null for entries it never set. The `result` attribute decorates a local `term` copied
 * from the inherited term, hands it the child as `givenStrategy`, and reads back its `oneResult`.
 * `Prodleton` rebuilds the node from an AST after checking type, child count and annotations,
 * while `Factory` builds it straight from a child array.
 */
package silver.rewrite;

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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pone extends NStrategy {

	public static final int i_s = 0;

	/**
	 * Holds either the unevaluated child or, after the first `getChild_s` call, the demanded
	 * `NStrategy` itself.
	 */
	private Object child_s;

	public Pone(final NOriginInfo origin, final Object c_s) {
		this.child_s = c_s;
	}

	public Pone(final Object c_s) {
		this(null, c_s);
	}


	/**
	 * Demands the child and writes the result back into `child_s`, so later calls and
	 * `getChildLazy` see the evaluated strategy instead of forcing it again.
	 */
	public final silver.rewrite.NStrategy getChild_s() {
		final silver.rewrite.NStrategy result = (silver.rewrite.NStrategy)Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index yields null rather than throwing.
		switch (index) {
			case 0: return this.getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value as is, without demanding it, so this may be a pending value or
		// an already evaluated strategy.
		switch (index) {
			case 0: return this.child_s;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Plain lookup into the static table; an index outside `NStrategy.num_syn_attrs` throws,
		// and a slot not set by `initProductionAttributeDefinitions` gives null.
		return Pone.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return Pone.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return Pone.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * `hasForward` returns false, so reaching this method means a caller ignored that answer; it
	 * always throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:one erroneously claimed to forward");

	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return Pone.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return Pone.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Pone.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pone.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:rewrite:one";
	}


	/**
	 * Demands the child and checks that its type unifies with Strategy; a failed check or other
	 * `SilverException` is rethrown wrapped with the child and production name for tracing.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(this.getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:one'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	/**
	 * Must run before any node of this production is decorated, since the getters above read the
	 * tables filled here.
	 */
	static void initProductionAttributeDefinitions() {
		Pone.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context){
				final OriginContext originCtx = context.originCtx;
				// Builds `cat(cat(text("one("), pp(s)), text(")"))`, each part in a `Thunk` so
				// nothing is rendered until the document is demanded.
				return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new silver.langutil.pp.Ptext(new StringCatter("one("));
					}}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
						// The child's own `pp` attribute is fetched lazily and passed through the
						// Document `Show` instance's `pp` member.
						return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);
					}}));
				}}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new silver.langutil.pp.Ptext(new StringCatter(")"));
				}}));
			}
		};
		// The local `term` is a copy of this node's inherited `term`, made through
		// `attrAccessCopy` with an origin context built from the undecorated node.
		Pone.localAttributes[Init.silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context){
				final OriginContext originCtx = context.originCtx;
				return (new OriginContext(context.undecorate(), null)).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
			}
		};
		// Gives the decorated local term the undecorated child strategy as its `givenStrategy`
		// inherited attribute.
		Pone.localInheritedAttributes[Init.silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one][Init.silver_rewrite_givenStrategy__ON__silver_core_AST] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context){
				final OriginContext originCtx = context.originCtx;
				return (silver.rewrite.NStrategy)((DecoratedNode)context.childDecorated(0)).undecorate();
			}
		};
		// `result` is whatever the local term's `oneResult` attribute yields, so how `one` applies
		// the child is decided by that attribute on the AST.
		Pone.synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context){
				final OriginContext originCtx = context.originCtx;
				return (context.localDecorated(Init.silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one)).synthesized(Init.silver_rewrite_oneResult__ON__silver_core_AST);
			}
		};
	}

	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_one;

	public static final String[] occurs_local = new String[Pone.num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];

	/**
	 * One row, for the single child, sized to hold every inherited attribute of Strategy.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		Pone.childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[Pone.num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[Pone.num_local_attrs][];

	/**
	 * One entry per child; -1 for the single child `s`.
	 */
	public static final int[] childInhContextTypeVars = { -1 };

	public static final int[] localInhContextTypeVars = new int[Pone.num_local_attrs];

	public static final RTTIManager.Prodleton<Pone> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pone> {

		@Override
		public Pone reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		    assert(annotationNames.length == annotationASTs.length);
		    // Check the result type.
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			// The requested result type must unify with Strategy, so a request for any other
			// nonterminal fails here.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:one AST.");

			// Check the length of the child array
			if(childASTs.length != 1)
				throw new SilverError("Production silver:rewrite:one expected 1 child(ren), but got " + childASTs.length + ".");

			// Check the names of annotations
			final String[] expectedAnnotationNames = {};
			// The expected list is empty, so any annotation name at all makes the arrays differ
			// and fails.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:one expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_s = null;
			try { 
				// Reifies the sole child as a Strategy; a failure is rewrapped with production
				// name, child name `s`, child count 1 and index 0.
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
			} catch (final SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:one", "s", 1, 0, e);
			}
			return new Pone(c_s);
		}

		@Override
		public Pone constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_s = children[counter];
			counter++;
			counter = 0;
			return new Pone(c_s);
		}


		@Override
		public String getName() {
			return "silver:rewrite:one";
		}


		@Override
		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Strategy ::= s::Strategy ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}


		@Override
		public String[] getOccursInh() {
			return Pone.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return Pone.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pone.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Pone> getProdleton() {
		return Pone.prodleton;
	}

	public static final String[] childTypes = {"silver:rewrite:Strategy"};

	public static final NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategy> {

		public Factory() {}

		@Override
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pone(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Function type of arity 1 with no named parameters, applied to Strategy as argument
			// and then Strategy as result, i.e. Strategy to Strategy.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:one";
		}
	}
}
