/*
 * Represents one cell of a list of named AST patterns: a head pattern plus the remaining list,
 * with the children kept lazily until first demanded. The equations for this production live in
 * static tables shared by all instances, and each node's own state comes through the DecoratedNode
 * context passed to each equation. The static block sizes the child inherited-attribute tables,
 * and initProductionAttributeDefinitions then fills them along with the synthesized ones. pps
 * conses the head's pp onto the tail's pps, substitution joins the head's and tail's optional
 * substitutions, and matchWith is passed unchanged to both children. Prodleton rebuilds nodes from
 * reflected ASTs or raw child arrays, and Factory builds them from a children array.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PconsNamedASTPattern extends NNamedASTPatterns {

	// Constructors
	public PconsNamedASTPattern(final NOriginInfo origin, final Object c_h, final Object c_t) {
		// Children are stored exactly as given, so either may still be an unevaluated thunk until
		// its getter is first called.
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}

	/**
	 * Delegates with a null origin; both Prodleton and Factory build nodes through this
	 * constructor.
	 */
	public PconsNamedASTPattern(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}

	// Child indices
	public static final int i_h = 0;
	/**
	 * These indexes pick the head (0) and tail (1) in getChild, getChildLazy and the
	 * childInheritedAttributes table.
	 */
	public static final int i_t = 1;

	// Reflection information
	public static final String[] childTypes;
	static {
		// Nonterminal names of the children in declaration order, handed out by
		// Prodleton.getChildTypes for reflection.
		childTypes = new String[] {
			"silver:rewrite:NamedASTPattern",
			"silver:rewrite:NamedASTPatterns"
		};
	}
	/**
	 * The local-attribute count comes from Init and sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consNamedASTPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes;
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1
	};
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_h;
	private Object child_t;

	public final NNamedASTPattern getChild_h() {
		// Util.demand forces the field if it holds a thunk; writing the result back means the
		// first call evaluates and later calls return the stored value.
		final NNamedASTPattern result = (NNamedASTPattern)Util.demand(child_h); // safe cast: value is provided with this production
		child_h = result;
		return result;
	}

	public final NNamedASTPatterns getChild_t() {
		// Same caching as the head: after the first call, child_t holds the forced tail list
		// rather than a thunk.
		final NNamedASTPatterns result = (NNamedASTPatterns)Util.demand(child_t); // safe cast: value is provided with this production
		child_t = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Out-of-range indexes return null instead of throwing, so callers must check the result
		// themselves.
		switch(index) {
			case 0:
				return getChild_h();
			case 1:
				return getChild_t();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the raw field, which may still be a thunk; it neither
		// forces nor caches it.
		switch(index) {
			case 0:
				return child_h;
			case 1:
				return child_t;
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	// Synthesized attributes
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	@Override
	public Lazy getSynthesized(final int index) {
		// The lookup goes into the static table, so an index this production never filled in gives
		// null.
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
	// This production does not forward
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this method means the caller ignored that answer,
		// and it fails loudly.
		throw new SilverInternalError("Production silver:rewrite:consNamedASTPattern erroneously claimed to forward");
	}
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public final Lazy getLocal(final int key) {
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
	public final String getName() {
		return "silver:rewrite:consNamedASTPattern";
	}
	public final TypeRep getType() {
		try {
			// Forces both children and checks that each child's runtime type unifies with its
			// declared nonterminal; a failure is wrapped in a TraceException that names the child.
			// Once both checks pass, the result is always NamedASTPatterns.
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTPattern"), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consNamedASTPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTPatterns"), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consNamedASTPattern'", e);
		}
		return new BaseTypeRep("silver:rewrite:NamedASTPatterns");
	}

	static {
		// Each child gets a slot array sized by its own nonterminal's inherited-attribute count;
		// this must run before initProductionAttributeDefinitions writes matchWith into these
		// arrays.
		childInheritedAttributes = new Lazy[2][];

		childInheritedAttributes[i_h] = new Lazy[NNamedASTPattern.num_inh_attrs];

		childInheritedAttributes[i_t] = new Lazy[NNamedASTPatterns.num_inh_attrs];

	}

	/**
	 * Fills the shared equation tables; slots it leaves null have no equation on this production.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {final OriginContext originCtx=context.originCtx; 
				// Both arguments are passed lazily, so the cons itself does not force either
				// child. Example: a head pp of "a" and a tail pps of ["b"] give ["a", "b"].
				return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_NamedASTPattern),context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns));
			}
		};
		synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {final OriginContext originCtx=context.originCtx; 
				// Maps a curried append over the head's Maybe, then applies the result to the
				// tail's Maybe with ap. Only Just for both yields Just; a Nothing on either side
				// gives Nothing. Example: Just [("x",A)] and Just [("y",B)] give Just
				// [("x",A),("y",B)].
				return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] { new NodeFactory<NodeFactory<ConsCell>>() {
						@SuppressWarnings("unchecked")
				
						public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
							return new NodeFactory<ConsCell>() {
								@SuppressWarnings("unchecked")
								public final ConsCell invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
									// outerArgs[0] is the head's list and innerArgs[0] the tail's,
									// so the head's bindings come first in the appended result.
									return (ConsCell)((NodeFactory<ConsCell>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { Util.demandIndex(outerArgs, 0), Util.demandIndex(innerArgs, 0) }, null);
								}
								@Override
								public final TypeRep getType() {
									// Type of the inner closure: a function from a list of
									// (String, AST) pairs to a list of the same kind.
									return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))));
								}
								@Override
								public final String toString() {
									return "lambda at silver:rewrite:ASTPattern.sv:179:6";
								}
							};
						}
						@Override
						public final TypeRep getType() {
							// Type of the outer curried closure: it takes one list and returns a
							// function that takes another list and yields the appended list.
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))));
						}
						@Override
						public final String toString() {
							return "lambda at silver:rewrite:ASTPattern.sv:179:6";
						}
					}, context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern)}, null);}}), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns)}, null);
			}
		};
		childInheritedAttributes[i_h][Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {final OriginContext originCtx=context.originCtx; 
				// The head receives exactly the matchWith value this cons node inherited.
				return context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns);
			}
		};
		childInheritedAttributes[i_t][Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {final OriginContext originCtx=context.originCtx; 
				// The tail gets the same value, so by recursion every element of the list is
				// matched against one shared matchWith.
				return context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns);
			}
		};
	}

	// Prodleton

	public final static class Prodleton extends RTTIManager.Prodleton<PconsNamedASTPattern> {
		public Prodleton() { super(); }
		@Override
		public PconsNamedASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs must pair up one to one before any checks.
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTPatterns");
			// The requested result type must unify with NamedASTPatterns, otherwise reify rejects
			// the AST.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:rewrite:consNamedASTPattern AST.");
			}

			// Exactly two children are required; the empty expected-annotation array means any
			// annotation at all is rejected.
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:consNamedASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {
			};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:consNamedASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
				Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_h = null;
			Object c_t = null;

			try {
				// Each child is reified against its declared type; on failure the exception
				// records the child's name, the child count (2) and its position.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTPattern"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:consNamedASTPattern", "h", 2, 0, e);
			}

			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTPatterns"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:consNamedASTPattern", "t", 2, 1, e);
			}

			// The children built here are already values, not thunks, so the getters only cast
			// them.
			return new PconsNamedASTPattern(c_h, c_t);
		}
		@Override
		public PconsNamedASTPattern constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children in declared order, head then tail; annos is not read,
			// since the production has no annotations.
			int counter = 0;
			final Object c_h = children[counter];
			counter++; // silver:rewrite:NamedASTPattern
			final Object c_t = children[counter];
			counter++; // silver:rewrite:NamedASTPatterns
			counter = 0;

			return new PconsNamedASTPattern(c_h, c_t);
		}

		@Override
		public String getName() {
			return "silver:rewrite:consNamedASTPattern";
		}
		@Override
		public RTTIManager.Nonterminalton<NNamedASTPatterns> getNonterminalton() {
			return NNamedASTPatterns.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::NamedASTPatterns ::= h::NamedASTPattern t::NamedASTPatterns ";
		}
		@Override
		public int getChildCount() {
			return 2;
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

	/**
	 * One shared Prodleton serves all instances through getProdleton.
	 */
	public final static RTTIManager.Prodleton<PconsNamedASTPattern> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PconsNamedASTPattern> getProdleton() {
		return prodleton;
	}

	// Factory

	public final static class Factory extends NodeFactory<NNamedASTPatterns> {
		public Factory() { super(); }
		@Override
		public final NNamedASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] becomes the head and children[1] the tail; neither is forced here.
			return new PconsNamedASTPattern(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type of arity 2: NamedASTPattern -> NamedASTPatterns -> NamedASTPatterns.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:NamedASTPattern")), new BaseTypeRep("silver:rewrite:NamedASTPatterns")), new BaseTypeRep("silver:rewrite:NamedASTPatterns"));
		}
		@Override
		public final String toString() {
			return "silver:rewrite:consNamedASTPattern";
		}
	}

	public final static NodeFactory<NNamedASTPatterns> factory = new Factory();

}
