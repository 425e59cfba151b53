/*
 * Defines the plus regex node, which has one child r that is itself a Regex. The node forwards to
 * a Pseq whose first part is r and whose second part is a Pstar of r, built lazily. Its
 * pretty-print chain runs from pp through altPP and seqPP to basePP, which prints the child's
 * basePP followed by a plus sign. Nodes come from the constructors, from the Factory, or from the
 * Prodleton, which rebuilds one from an AST once the type, child count and annotations have been
 * checked.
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

public final class Pplus extends silver.regex.NRegex   {

	public static final int i_r = 0;
	/**
	 * Names the type of the one child, which i_r indexes; getChildTypes in the Prodleton returns
	 * this array.
	 */
	public static final String[] childTypes = {"silver:regex:Regex" };
	/**
	 * The local attribute count is taken from the generated Init class and sizes occurs_local and
	 * both local tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_plus;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every plus node shares them. initProductionAttributeDefinitions
	 * fills them, and any slot it leaves alone reads as null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int [] {-1};
	public static final int[] localInhContextTypeVars = new int [num_local_attrs];
	     static { childInheritedAttributes[0] = new Lazy[num_inh_attrs]; }
	public static final RTTIManager.Prodleton<Pplus> prodleton = new Prodleton();

	/**
	 * c_r can be a thunk or a finished node; it is not evaluated until getChild_r is called.
	 */
	public  Pplus(final NOriginInfo origin, final Object c_r) {
		this.child_r = c_r;
	}

	public Pplus(final Object c_r) {
		this(null, c_r);
	}
	

	private Object child_r;
	public final silver.regex.NRegex getChild_r() {
		// Demands the child and caches the value in the same field. From then on getChildLazy also
		// hands back the evaluated node instead of the thunk.
		final silver.regex.NRegex result = (silver.regex.NRegex) Util.demand(child_r);
		child_r = result;
		return result;
	}

	/**
	 * Indexes past 0 give null instead of an exception, and getChildLazy behaves the same way.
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

	// plus(r) forwards to seq(r, star(r))
	public Node evalForward(final DecoratedNode context) {
		// r is used twice. Each use takes its own lazy, undecorated view of the same decorated
		// child 0: one as the head of the sequence and one inside the star. The star is wrapped in
		// a Thunk and is built only when the sequence asks for its second child.
		return new silver.regex.Pseq(Thunk.<common.Node>transformUndecorate(context.childDecoratedLazy(0)),new Thunk(new Thunk.Evaluable<java.lang.Object>() {
			public final java.lang.Object eval() {
				return new silver.regex.Pstar(Thunk.<common.Node>transformUndecorate(context.childDecoratedLazy(0)));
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
		return "silver:regex:plus";
	}

	@Override public final TypeRep getType() {
		try {
			// getChild_r forces the child before its type is read. A SilverException raised while
			// typing it comes back wrapped in a TraceException that names child r of plus.
			if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(getChild_r()))) {
				//Unification should never fail if the type system is correct
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'r' of production 'silver:regex:plus'", e);
		}
		// The result is always Regex whatever the child is; the child only needs to unify with
		// Regex.
		return new BaseTypeRep("silver:regex:Regex");
	}


	/**
	 * Every slot in synthesizedAttributes stays null until this runs, so it must come before any
	 * plus node's attributes are demanded.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Each of pp, altPP and seqPP returns the attribute one level below it, so a plus node
		// gives the same document for all four, namely its basePP.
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
				// The child part and the "+" part are separate thunks, evaluated only when the
				// document is forced. A child whose basePP prints as D gives D+.
				return new Pcat(new Thunk(new Thunk.Evaluable<java.lang.Object>() {
					public final java.lang.Object eval() {
						// The child is asked for basePP rather than pp, and that document is
						// passed through the Show instance for Document with an origin context
						// built from this node's undecorated tree.
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {
						context.childDecoratedSynthesizedLazy(0, Init.silver_regex_basePP__ON__silver_regex_Regex)}, null);
					}
				}), new Thunk(new Thunk.Evaluable<java.lang.Object>() {
					public final java.lang.Object eval() {
						return new Ptext(new StringCatter("+"));
					}
				}));
			}
		};

	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pplus> {
		@Override
		public Pplus reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only with assertions enabled; the annotation-name comparison below
			// catches any annotation regardless.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
			// If the requested type cannot be unified with Regex, reify stops with a SilverError
			// rather than building a plus node.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:plus AST.");
			}
			// Exactly one child AST is accepted. Both zero and two child ASTs end in a SilverError
			// that reports the count received.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:regex:plus expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected annotation list is empty, so even a single annotation name makes the
			// arrays differ and reify fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:regex:plus expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_r = null;
			try {
				// The child is rebuilt from its own AST with the same rules. If that fails, the
				// error is rewrapped to say it arose in child r of plus.
				c_r = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:regex:plus", "r", 1, 0, e);
			}
			return new Pplus(c_r);
		}

		public Pplus constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Only the first element of children is read, and annos is ignored since plus has no
			// annotations.
			final Object c_r = children[counter];
			counter = counter + 1;
			counter = 0;
			return new Pplus(c_r);
		}

		public String getName() {
			return "silver:regex:plus";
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

	public RTTIManager.Prodleton<Pplus> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<silver.regex.NRegex> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.regex.NRegex> {
		public Factory() {}

		public final silver.regex.NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The node is made from children[0] only; originCtx and annotations play no part.
			return new Pplus(children[0]);
		}

		public final AppTypeRep getType() {
			// Describes plus as a function of one Regex argument returning Regex, with no named
			// parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex"));
		}

		public final String toString() {
			return "silver:regex:plus";
		}
	}

}
