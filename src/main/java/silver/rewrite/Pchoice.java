/*
 * Represents a strategy node with two child strategies, s1 and s2, that does not forward and
 * defines its own equations in initProductionAttributeDefinitions. Those equations fill the shared
 * static tables. The node passes its inherited term to both children through attrAccessCopy. It
 * computes result by handing both children's results, s1 first, to silver.core orElse. It builds a
 * pretty-printed Document of the form "(s1 <+ s2)" from the children's pp values. Children are
 * stored as thunks and demanded on first access, and the nested Prodleton and Factory rebuild the
 * node reflectively or from a children array.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Pchoice extends NStrategy {
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	public static final String[] childTypes = new String[] { "silver:rewrite:Strategy", "silver:rewrite:Strategy" };
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_choice;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two rows, indexed by i_s1 and i_s2; the static blocks give each one slot per inherited
	 * attribute, and initProductionAttributeDefinitions fills the term slot in both.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	static { childInheritedAttributes[0] = new Lazy[num_inh_attrs]; }
	static { childInheritedAttributes[1] = new Lazy[num_inh_attrs]; }
	/**
	 * Only the outer array is allocated; its rows stay null unless filled elsewhere, so
	 * getLocalInheritedAttributes can return null.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds a thunk until its getChild method demands it and stores the resulting
	 * NStrategy back in place.
	 */
	private Object child_s1;
	private Object child_s2;

	public Pchoice(final NOriginInfo origin, final Object c_s1, final Object c_s2) {
    	this.child_s1 = c_s1;
    	this.child_s2 = c_s2;
	}

	public Pchoice(final Object c_s1, final Object c_s2) {
		this(null, c_s1, c_s2);
	}

	// access functions for children; the demanded value replaces the thunk
	public final NStrategy getChild_s1() { NStrategy result = (NStrategy)common.Util.demand(child_s1); child_s1 = result; return result; }
	public final NStrategy getChild_s2() { NStrategy result = (NStrategy)common.Util.demand(child_s2); child_s2 = result; return result; }

	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_s1();
			case 1: return getChild_s2();
			default: return null;
		}
	}

	/**
	 * Returns the stored value without demanding it, which is still a thunk until the matching
	 * getChild call has replaced it.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_s1;
			case 1: return child_s2;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	/**
	 * With this returning false, evalForward is not meant to be reached, and it only throws.
	 */
	public boolean hasForward() { return false; }

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:choice erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	public Lazy getLocal(final int key) { return localAttributes[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:rewrite:choice";
	}

	/** Type-checks the children. */
	public final TypeRep getType() {
		// Type check the children.
		try {
			// s1 is checked before s2, so when both fail only s1's TraceException surfaces; either
			// failure names the offending child.
			if (!common.TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:rewrite:choice'", e);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:rewrite:choice'", e);
		}

		return new common.BaseTypeRep("silver:rewrite:Strategy");
	}

	/**
	 * Fills entries of the shared static tables; until this has run, those entries are null. The
	 * same Lazy objects serve every Pchoice node, each reaching its own node and children through
	 * the context argument.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds cat(cat(text "(", pp of s1), cat(cat(text " <+ ", pp of s2), text ")")), so
		// children printing as a and b give the Document "(a <+ b)". Every piece sits in a thunk,
		// and each child's pp attribute is handed lazily to the pp member of the Show Document
		// instance, so neither child is printed until that part of the Document is demanded.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;

			return new Pcat(
				new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Pcat(
							new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return new Ptext(
										new common.StringCatter("(")
									);
								}
							}),
							new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return (Object)new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
										new common.OriginContext(context.undecorate(), null),
										new Object[] {
											context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)
										}, null);
								}
							})
						);
					}
				}),
				new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Pcat(
							new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return new Pcat(
										new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new Ptext(
													new common.StringCatter(" <+ ")
												);
											}
										}),
										new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return (Object)new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
													new common.OriginContext(context.undecorate(), null),
													new Object[] {
														context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)
													}, null);
											}
										})
									);
								}
							}),
							new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return new Ptext(
										new common.StringCatter(")")
									);
								}
							})
						);
					}
				})
			);
		}};

		// Child s1 receives the term this node inherited, passed through attrAccessCopy on an
		// OriginContext built from this node's undecorated form; the cast to common.Tracked throws
		// ClassCastException if the term does not implement it.
		childInheritedAttributes[0][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;

			return
				new OriginContext(context.undecorate(), null).attrAccessCopy(
					(common.Tracked)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
		}};

		// The same equation for child s2, so both alternatives are given the term this node
		// inherited.
		childInheritedAttributes[1][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;

			return
				new OriginContext(context.undecorate(), null).attrAccessCopy(
					(common.Tracked)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
		}};

		// Both children's result attributes are passed as lazy values, s1 first and s2 second, to
		// silver.core orElse, so s2's result is evaluated only if orElse demands it.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;

			return silver.core.PorElse.invoke(
				new OriginContext(context.undecorate(), null),

				context.childDecoratedSynthesizedLazy(i_s1, Init.silver_rewrite_result__ON__silver_rewrite_Strategy),

				context.childDecoratedSynthesizedLazy(i_s2, Init.silver_rewrite_result__ON__silver_rewrite_Strategy));
		}};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pchoice> {

		/**
		 * Checks in order that resultType unifies with Strategy, that there are exactly two child
		 * ASTs and that no annotations are given, throwing SilverError on the first failure. s1 is
		 * reified before s2, and a failure in either is rethrown as ChildReifyTraceException with
		 * the child's name, the count 2 and index 0 or 1.
		 */
		public Pchoice reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep prodTypeRep = new common.BaseTypeRep("silver:rewrite:Strategy");
			if (!common.TypeRep.unify(resultType, prodTypeRep)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + prodTypeRep.toString() + " production silver:rewrite:choice AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:choice expected 2 child(ren), but got " + childASTs.length +"." );
			}
			String[] expectedAnnotationNames = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:choice expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "." );
			}
			Object c_s1 = null;
			Object c_s2 = null;
			try {
				c_s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:choice", "s1", 2, 0, e);
			}
			try {
				c_s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:choice", "s2", 2, 1, e);
			}

			return new Pchoice(c_s1, c_s2);
		}

		/**
		 * Takes children[0] as s1 and children[1] as s2 without demanding either; an array shorter
		 * than two throws ArrayIndexOutOfBoundsException, and annos is not read.
		 */
		public Pchoice constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			Object c_s1 = children[counter];
			counter += 1;

			Object c_s2 = children[counter];
			counter += 1;

			counter = 0;
			return new Pchoice(c_s1, c_s2);
		}

		public String getName() { return "silver:rewrite:choice"; }
		public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}
		public String getTypeUnparse() { return "top::Strategy ::= s1::Strategy s2::Strategy "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * One Prodleton shared by the production, returned by getProdleton from every instance.
	 */
	public static final common.RTTIManager.Prodleton<Pchoice> prodleton = new Prodleton();
	public common.RTTIManager.Prodleton<Pchoice> getProdleton() { return prodleton; }

	public static final common.NodeFactory<NStrategy> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NStrategy> {
		/** Construct a node of this type directly from the given children. */
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores the origin context and annotations and passes both children on as given, in
			// s1, s2 order.
			return new Pchoice(children[0], children[1]);
		}
		public final common.AppTypeRep getType() {
			// Builds the curried type Strategy -> Strategy -> Strategy: an arity-2 function
			// constructor applied to s1's type, then to s2's, then to the result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
		}
		public final String toString() { return "silver:rewrite:choice"; }
	}
}
