/*
 * Represents a rewriting strategy node with one Strategy child. Its result is read from a local
 * copy of the inherited term, which is decorated with the child as its given strategy. The child
 * may be stored unevaluated and is forced on first access. Every attribute equation lives in
 * static Lazy tables shared across instances and filled by initProductionAttributeDefinitions. The
 * pp attribute prints the child inside some( and ). The Prodleton and Factory build nodes from an
 * AST or a raw child array, and only reify checks shape and types.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Psome extends NStrategy {
	public static final int i_s = 0;
	public static final String childTypes[] = { "silver:rewrite:Strategy" };
	/**
	 * The local attribute count comes from Init, and occurs_local and both local tables are sized
	 * from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_some;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs] ;
	/**
	 * These static tables are indexed by attribute number and stay null until
	 * initProductionAttributeDefinitions assigns their entries.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs] ;
	/**
	 * A single row, for the one child, allocated in the static block before any equation is stored
	 * into it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs] ;
	}
	/**
	 * Holds the child as passed, possibly unevaluated, until getChild_s replaces it with the
	 * forced NStrategy.
	 */
	private Object child_s;
	
	/**
	 * The origin argument is not kept, so both constructors produce the same child field.
	 */
	public Psome(final NOriginInfo origin, final Object c_s) {
		super();
		child_s = c_s;
	}
	public Psome(final Object c_s) {
		this(null, c_s);
	}
	public final NStrategy getChild_s() {
		// Util.demand forces the value, and storing it back means later calls reuse the forced
		// node. The cast fails if the child is not an NStrategy.
		final NStrategy result = (NStrategy) Util.demand(child_s);
		child_s = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Only index 0 maps to the child; any other index returns null.
		switch(index) {
			case 0: return getChild_s();
		}
		return null;
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it.
		switch(index) {
			case 0: return child_s;
		}
		return null;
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
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:some erroneously claimed to forward");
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
		return "silver:rewrite:some";
	}
	@Override
	public final TypeRep getType() {
		// Forces the child and unifies its runtime type with Strategy. Any SilverException is
		// rethrown as a TraceException naming child s.
		try {
			final boolean unifySuccess = TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s()));
			if (!unifySuccess) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException se) {
			throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:some'", se);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}
	/**
	 * Fills the static tables, including the local term slot and that local's inherited
	 * givenStrategy.
	 */
	static void initProductionAttributeDefinitions() {
		// pp wraps the child's document in "some(" and ")" through lazy Pcat parts, so a child
		// printing as x gives some(x).
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return (new Ptext(new StringCatter("some(")));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The child's pp is fetched lazily and shown through the Show
								// instance for Document under a fresh OriginContext.
								return ((Object)(new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke((new OriginContext(context.undecorate(), null)), (new Object[] { ((Object)context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)) }), null));
							}
						})));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (new Ptext(new StringCatter(")")));
					}
				})));
			}
		};
		// The local is a copy of this node's inherited term taken through attrAccessCopy. It is
		// decorated as a local with the inherited attribute set below.
		localAttributes[Init.silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Object)(new OriginContext(context.undecorate(), null)).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy)));
			}
		};
		// The local term's givenStrategy is child s, undecorated back to an NStrategy, so the term
		// receives the strategy node rather than this node's decorated child.
		localInheritedAttributes[Init.silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some][Init.silver_rewrite_givenStrategy__ON__silver_core_AST] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Object)((NStrategy) context.childDecorated(0).undecorate()));
			}
		};
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// result is not built here. It decorates the local term and reads its someResult
				// attribute, which depends on the givenStrategy supplied above.
				return (context.localDecorated(Init.silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some).synthesized(Init.silver_rewrite_someResult__ON__silver_core_AST));
			}
		};
	}
	public static final RTTIManager.Prodleton<Psome> prodleton = new Prodleton();
	/**
	 * Runtime description of this production, used to rebuild nodes from AST values and to report
	 * arity, child types and the child equation table.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Psome> {
		@Override
		public Psome reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			// The requested type must unify with Strategy before the child is examined.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:some AST.");
			}
			// Exactly one child AST is accepted; two would fail with "expected 1 child(ren), but
			// got 2."
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:rewrite:some expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {  };
			// Any annotation name makes the comparison with this empty array fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:some expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			final Object c_s;
			{
				Object c_s_tmp = null;
				try {
					// The child is reified as a Strategy. A failure is reported with the
					// production name, child name s, child count 1 and index 0.
					c_s_tmp = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
					c_s = c_s_tmp;
				} catch(SilverException se) {
					throw new ChildReifyTraceException("silver:rewrite:some", "s", 1, 0, se);
				}
			}
			return new Psome(c_s);
		}
		@Override
		public Psome constructDirect(final Object[] children, final Object[] annos) {
			// Takes children[0] with no type check and ignores annos; an empty array throws
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_s = children[counter];
			counter = counter + 1;
			counter = 0;
			return new Psome(c_s);
		}
		@Override
		public String getName() {
			return "silver:rewrite:some";
		}
		@Override
		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}
        @Override
		public String getTypeUnparse() {
			// Signature text for one Strategy built from a single Strategy child.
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
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<Psome> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NStrategy> factory = new Factory();
	/**
	 * Builds nodes from children[0] without the checks that reify performs; originCtx and
	 * annotations are ignored.
	 */
	public static final class Factory extends NodeFactory<NStrategy> {
		@Override
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Psome(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A one-argument function type from Strategy to Strategy, written as applications of
			// FunctionTypeRep.
			return (new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")));
		}
		public final String toString() {
			return "silver:rewrite:some";
		}
	}
}
