/*
 * Represents a rewriting strategy node with two Strategy children. It runs s1 on the inherited
 * term and, when s1 yields a value, runs s2 on that value. Children are held as possibly
 * unevaluated values and are forced on first access. All attribute equations sit in static Lazy
 * tables that every instance shares, and initProductionAttributeDefinitions fills them once. The
 * pp attribute prints both children as a parenthesised pair. The nested Prodleton and Factory
 * build nodes from an AST or from a plain child array, and only the reify path checks shape and
 * types.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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

import silver.core.Isilver_core_Bind_silver_core_Maybe;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Psequence extends NStrategy {
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	public static final String childTypes[] = { "silver:rewrite:Strategy", "silver:rewrite:Strategy" };
	/**
	 * The local attribute count comes from Init, and occurs_local and both local tables are sized
	 * from it, so all three stay the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_sequence;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and indexed by attribute number. Entries stay null until
	 * initProductionAttributeDefinitions assigns them, and the lookup methods below return the
	 * slot as it stands.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs] ;
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs] ;
	/**
	 * One row per child, in child order: row 0 holds equations for attributes inherited by s1, row
	 * 1 those for s2. The static block allocates both rows before
	 * initProductionAttributeDefinitions can write into them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs] ;
		childInheritedAttributes[1] = new Lazy[num_inh_attrs] ;
	}
	/**
	 * Each child starts as whatever the caller passed, possibly an unevaluated value. It is
	 * replaced by its forced NStrategy the first time getChild_s1 or getChild_s2 runs.
	 */
	private Object child_s1;
	private Object child_s2;
	
	/**
	 * The origin argument is not kept, so both constructors produce the same two child fields.
	 */
	public Psequence(final NOriginInfo origin, final Object c_s1, final Object c_s2) {
		super();
		child_s1 = c_s1;
		child_s2 = c_s2;
	}
	public Psequence(final Object c_s1, final Object c_s2) {
		this(null, c_s1, c_s2);
	}
	public final NStrategy getChild_s1() {
		// Util.demand forces the stored value, and writing the result back lets later calls skip
		// the forcing. The cast fails if the forced child is not an NStrategy.
		final NStrategy result = (NStrategy) Util.demand(child_s1);
		child_s1 = result;
		return result;
	}
	public final NStrategy getChild_s2() {
		final NStrategy result = (NStrategy) Util.demand(child_s2);
		child_s2 = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_s1();
			case 1: return getChild_s2();
		}
		return null;
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_s1;
			case 1: return child_s2;
		}
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		throw new SilverInternalError("Production silver:rewrite:sequence erroneously claimed to forward");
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
		return "silver:rewrite:sequence";
	}
	@Override
	public final TypeRep getType() {
		// Forces and checks s1 before s2. A failed unification raises an internal error, and any
		// SilverException in a step is rethrown as a TraceException naming that child, so an s1
		// problem is reported before s2 is ever forced.
		try {
			final boolean unifySuccess = TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s1()));
			if (!unifySuccess) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException se) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:rewrite:sequence'", se);
		}
		try {
			final boolean unifySuccess = TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s2()));
			if (!unifySuccess) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException se) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:rewrite:sequence'", se);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}
	/**
	 * Fills the static attribute tables; until this runs, the lookups above return null slots.
	 */
	static void initProductionAttributeDefinitions() {
		// pp is a tree of Pcat nodes whose parts are thunks, so no child is printed until the
		// document is rendered. If s1 prints as a and s2 as b, the parts are "(" a then " <* " b
		// ")", giving (a <* b).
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
								return (new Ptext(new StringCatter("(")));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The child's pp is fetched lazily and passed through the Show
								// instance for Document, under a fresh OriginContext built from
								// this node's undecorated form.
								return ((Object)(new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke((new OriginContext(context.undecorate(), null)), (new Object[] { ((Object)context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)) }), null));
							}
						})));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return (new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return (new Ptext(new StringCatter(" <* ")));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((Object)(new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke((new OriginContext(context.undecorate(), null)), (new Object[] { ((Object)context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)) }), null));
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
				})));
			}
		};
		// s1 receives this node's own inherited term, copied through attrAccessCopy under a new
		// OriginContext.
		childInheritedAttributes[0][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Object)(new OriginContext(context.undecorate(), null)).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy)));
			}
		};
		childInheritedAttributes[1][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// s2 works on s1's output. s1's result is decorated with no inherited attributes
				// and its fromJust is read, then copied as s2's term. Because the slot is lazy,
				// this runs only when s2's attributes are demanded.
				return ((Object)(new OriginContext(context.undecorate(), null)).attrAccessCopy((Tracked)((Decorable)context.childDecorated(0).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)));
			}
		};
		// result chains the children through Maybe's bind, with s1's result as the first argument.
		// The lambda ignores its AST argument and returns s2's result, which reaches the same
		// value through s2's inherited term. When s1 yields nothing, bind does not call the
		// lambda, so s2 and its fromJust are never evaluated.
		synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Object)(new Isilver_core_Bind_silver_core_Maybe()).getMember_bind().invoke((new OriginContext(context.undecorate(), null)), (new Object[] { ((Object)context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_result__ON__silver_rewrite_Strategy)), (NodeFactory<NMaybe>)new NodeFactory<NMaybe>() {
					@Override
					public final NMaybe invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
						return ((NMaybe) context.childDecorated(1).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy));
					}
					@Override
					public final TypeRep getType() {
						// Types the lambda as a one-argument function from AST to Maybe AST.
						return (new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:AST")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:core:AST"))));
					}
					public final String toString() {
						// When the lambda is printed, this gives its source position instead of a
						// name.
						return "lambda at silver:rewrite:Strategy.sv:41:31";
					}
				} }), null));
			}
		};
	}
	public static final RTTIManager.Prodleton<Psequence> prodleton = new Prodleton();
	/**
	 * Runtime description of this production, used to rebuild nodes from AST values and to report
	 * arity, child types and the child equation table.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Psequence> {
		@Override
		public Psequence reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the checks below always run.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			// The requested result type must unify with Strategy, or the whole reify fails before
			// any child is touched.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:sequence AST.");
			}
			// Exactly two child ASTs are accepted; three would fail with "expected 2 child(ren),
			// but got 3."
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:sequence expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {  };
			// No annotations are allowed, so any non-empty annotationNames array fails the
			// comparison with this empty array.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:sequence expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			final Object c_s1; final Object c_s2;
			{
				Object c_s1_tmp = null;
				try {
					// Children are reified as Strategy in order. A failure in s1 is reported with
					// the production name, child name, child count 2 and index 0, before s2 is
					// tried.
					c_s1_tmp = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
					c_s1 = c_s1_tmp;
				} catch(SilverException se) {
					throw new ChildReifyTraceException("silver:rewrite:sequence", "s1", 2, 0, se);
				}
				Object c_s2_tmp = null;
				try {
					c_s2_tmp = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
					c_s2 = c_s2_tmp;
				} catch(SilverException se) {
					throw new ChildReifyTraceException("silver:rewrite:sequence", "s2", 2, 1, se);
				}
			}
			return new Psequence(c_s1, c_s2);
		}
		@Override
		public Psequence constructDirect(final Object[] children, final Object[] annos) {
			// Reads children positionally, s1 then s2, with no type check. An array shorter than
			// two throws ArrayIndexOutOfBoundsException, and annos is ignored.
			int counter = 0;
			final Object c_s1 = children[counter];
			counter = counter + 1;
			final Object c_s2 = children[counter];
			counter = counter + 1;
			counter = 0;
			return new Psequence(c_s1, c_s2);
		}
		@Override
		public String getName() {
			return "silver:rewrite:sequence";
		}
		@Override
		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}
        @Override
		public String getTypeUnparse() {
			// Signature text for one Strategy built from two Strategy children.
			return "top::Strategy ::= s1::Strategy s2::Strategy ";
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
	@Override
	public RTTIManager.Prodleton<Psequence> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NStrategy> factory = new Factory();
	/**
	 * Builds nodes from a children array without the checks that reify performs; originCtx and
	 * annotations are not used.
	 */
	public static final class Factory extends NodeFactory<NStrategy> {
		@Override
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Psequence(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried form of a two-argument function type: applying it to Strategy and then
			// Strategy gives Strategy.
			return (new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")));
		}
		public final String toString() {
			return "silver:rewrite:sequence";
		}
	}
}
