/*
 * Defines the opt regex node, which has one child r that is itself a Regex. The node forwards to a
 * Palt of r and an epsilon that is built on demand. Its own pretty-print rules pass pp down
 * through altPP and seqPP to basePP, which prints the child's basePP followed by a question mark.
 * Nodes are made in three ways: by the constructors, by the Factory, or by the Prodleton, which
 * rebuilds one from an AST after checking its type, child count and annotations.
 */
package silver.regex;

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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Popt extends silver.regex.NRegex   {

	public static final int i_r = 0;
	/**
	 * Type name for the single child slot that i_r indexes; the Prodleton hands this array out as
	 * the production's child types.
	 */
	public static final String[] childTypes = {"silver:regex:Regex" };
	/**
	 * The local attribute count comes from the generated Init class, and occurs_local and both
	 * local tables are sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_opt;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Every opt node shares these tables. initProductionAttributeDefinitions fills them, and a
	 * slot that was never filled reads as null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int [] {-1};
	public static final int[] localInhContextTypeVars = new int [num_local_attrs];
	     static { childInheritedAttributes[0] = new Lazy[num_inh_attrs]; }
	public static final RTTIManager.Prodleton<Popt> prodleton = new Prodleton();

	/**
	 * The child may be a thunk or an already built node, and it stays unevaluated until getChild_r
	 * forces it.
	 */
	public  Popt(final NOriginInfo origin, final Object c_r) {
		this.child_r = c_r;
	}

	public Popt(final Object c_r) {
		this(null, c_r);
	}
	

	private Object child_r;
	public final silver.regex.NRegex getChild_r() {
		// Forces the child and writes the result back into the field, so later calls skip the
		// demand and getChildLazy returns the evaluated node from then on.
		final silver.regex.NRegex result = (silver.regex.NRegex) Util.demand(child_r);
		child_r = result;
		return result;
	}

	/**
	 * Any index other than 0 returns null rather than throwing, and the same holds in
	 * getChildLazy.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
			return getChild_r();

			default:
				return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
			return child_r;
	
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public boolean hasForward() {
		return true;
	}

	// opt(r) forwards to alt(r, epsilon)
	public Node evalForward(final DecoratedNode context) {
		// The first argument of alt is the undecorated tree of the decorated child, fetched lazily
		// from the context. The epsilon sits in a Thunk, so it is created only if the forward
		// demands its second child.
		return new silver.regex.Palt(Thunk.<common.Node>transformUndecorate(context.childDecoratedLazy(0)),new Thunk(new Thunk.Evaluable<java.lang.Object>() {
			public final java.lang.Object eval() {
				return new Pepsilon();
			}
		}));
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:regex:opt";
	}

	@Override public final TypeRep getType() {
		try {
			// Calling getChild_r here forces the child. Any SilverException raised while typing it
			// is rethrown inside a TraceException that names child r of opt.
			if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(getChild_r()))) {
				//Unification should never fail if the type system is correct
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'r' of production 'silver:regex:opt'", e);
		}
		// The result type does not depend on the child; the child only has to unify with Regex.
		return new BaseTypeRep("silver:regex:Regex");
	}


	/**
	 * This has to run before any attribute of an opt node is demanded, because until then every
	 * slot in synthesizedAttributes is null.
	 */
	static void initProductionAttributeDefinitions() {
		
		// pp, altPP and seqPP each delegate one level down, so all four attributes of an opt node
		// yield the same document, the one basePP builds.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_regex_Regex] = new Lazy() {
			public final java.lang.Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.synthesized(Init.silver_regex_altPP__ON__silver_regex_Regex);
			}
		};
		
		synthesizedAttributes[Init.silver_regex_altPP__ON__silver_regex_Regex] = new Lazy() {
			public final java.lang.Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.synthesized(Init.silver_regex_seqPP__ON__silver_regex_Regex);
			}
		};
		
		synthesizedAttributes[Init.silver_regex_seqPP__ON__silver_regex_Regex] = new Lazy() {
			public final java.lang.Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.synthesized(Init.silver_regex_basePP__ON__silver_regex_Regex);
			}
		};
		
		synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
			public final java.lang.Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Both halves of the cat are thunks, so the child's basePP is computed only when
				// the document is forced. For a child whose basePP prints as D, the result prints
				// as D?.
				return new Pcat(new Thunk(new Thunk.Evaluable<java.lang.Object>() {
					public final java.lang.Object eval() {
						// The child's basePP document passes through the Show instance for
						// Document, using an origin context built from this node's undecorated
						// tree.
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {
						context.childDecoratedSynthesizedLazy(0, Init.silver_regex_basePP__ON__silver_regex_Regex)}, null);
					}
				}), new Thunk(new Thunk.Evaluable<java.lang.Object>() {
					public final java.lang.Object eval() {
						return new Ptext(new StringCatter("?"));
					}
				}));
			}
		};

	}

	public static final class Prodleton extends RTTIManager.Prodleton<Popt> {
		@Override
		public Popt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assertion is checked only when Java assertions are enabled, but the name
			// comparison below still rejects any annotations.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
			// resultType is unified with Regex, so a caller asking for some other type gets a
			// SilverError instead of an opt node.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:opt AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:regex:opt expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so any annotation name at all makes reify fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:regex:opt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_r = null;
			try {
				// The child is reified recursively from its AST with the same rules. A failure
				// there is rewrapped to record that it came from child r of opt.
				c_r = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:regex:opt", "r", 1, 0, e);
			}
			return new Popt(c_r);
		}

		public Popt constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Only children[0] is read; annos is never used because opt takes no annotations.
			final Object c_r = children[counter];
			counter = counter + 1;
			counter = 0;
			return new Popt(c_r);
		}

		public String getName() {
			return "silver:regex:opt";
		}

		public RTTIManager.Nonterminalton<silver.regex.NRegex> getNonterminalton() {
			return silver.regex.NRegex.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::Regex ::= r::Regex ";
		}

		public int getChildCount() {
			return 1;
		}

		public int getAnnoCount() {
			return 0;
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
	}

	public RTTIManager.Prodleton<Popt> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<silver.regex.NRegex> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.regex.NRegex> {
		public Factory() {}

		public final silver.regex.NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] alone; the origin context and the annotations are
			// not used.
			return new Popt(children[0]);
		}

		public final AppTypeRep getType() {
			// Types opt as a one-argument function from Regex to Regex with no named parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex"));
		}

		public final String toString() {
			return "silver:regex:opt";
		}
	}

}
