/*
 * Defines the downUp production of StrategyExpr, which has two StrategyExpr children (s1, s2) and
 * genName and location annotations, and which forwards to a recursive strategy. The forward is a
 * recComb that binds the recVarName local over sequence(sequence(s1,
 * allTraversal(nameRef(recVarName))), s2). Every piece of that tree is a thunk over the decorated
 * node, and each piece's genName is built from this node's own genName. Static tables, shared by
 * all instances, hold the attribute equations that the runtime looks up by index. Factory builds
 * nodes from positional arrays, and Prodleton rebuilds them from reflected ASTs.
 */
package silver.compiler.extension.strategyattr;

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
import common.Thunk.Evaluable;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgenInt;
import silver.core.Ploc;
import silver.core.Pnew;

@SuppressWarnings("unused")
public final class PdownUp extends NStrategyExpr {
	/**
	 * Child indices: s1 is index 0 and s2 is index 1, matching getChild, childTypes and
	 * childInheritedAttributes.
	 */
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr"};
	/**
	 * The number of locals comes from Init and sizes every per-local table below; for this
	 * production those tables hold the recVarName local.
	 */
	public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_downUp;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These attribute tables are static, so one equation array serves every PdownUp instance and
	 * is read through the index-based getters.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer index is the child index (0 for s1, 1 for s2); each row holds that child's
	 * inherited-attribute equations.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the two children, meaning no inherited-context type variable is linked
	 * to either child.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or the StrategyExpr itself; the getters replace a thunk
	 * with its value.
	 */
	private Object child_s1;
	private Object child_s2;
	/**
	 * Passes genName and location to NStrategyExpr and keeps the children as given, so they stay
	 * lazy until a getter forces them.
	 */
	public PdownUp(final NOriginInfo origin, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;
	}
	/**
	 * The same as the full constructor with a null origin.
	 */
	public PdownUp(final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	/**
	 * Util.demand forces the stored value, and the result is written back to the field, so the
	 * thunk runs only once and later calls return the cached node.
	 */
	public final NStrategyExpr getChild_s1() {
		final NStrategyExpr result = (NStrategyExpr) Util.<Object>demand(child_s1);
		child_s1 = result;
		return result;
	}
	public final NStrategyExpr getChild_s2() {
		final NStrategyExpr result = (NStrategyExpr) Util.<Object>demand(child_s2);
		child_s2 = result;
		return result;
	}
	/**
	 * An index other than 0 or 1 returns null, not an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_s1();
		case 1:
			return getChild_s2();
		default:
			return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so the result may still be a thunk if getChild has
	 * not run yet.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_s1;
		case 1:
			return child_s2;
		default:
			return null;
		}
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
	/**
	 * This always returns true, so the runtime uses evalForward for any attribute that has no
	 * equation here.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PrecComb(new Thunk(new Evaluable() {
			@Override public final Object eval() {
				// The binder name is made from the recVarName local. The nameRef at makeQName
				// below reads the same local, and that shared value is what makes the allTraversal
				// refer back to this recComb.
				return PmakeName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_77_2_recVarName__ON__silver_compiler_extension_strategyattr_downUp), new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(80), Integer.valueOf(10), Integer.valueOf(80), Integer.valueOf(27), Integer.valueOf(2135), Integer.valueOf(2152));
			}}));
		}}), new Thunk(new Evaluable() {
			@Override public final Object eval() {
				return new Psequence(new Thunk(new Evaluable() {
					@Override public final Object eval() {
						// The children are passed as undecorated thunks of the decorated children,
						// so they are rebuilt inside the forward rather than reused as decorated
						// nodes.
						return new Psequence(Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Evaluable() {
							@Override public final Object eval() {
								return new PallTraversal(new Thunk(new Evaluable() {
									@Override public final Object eval() {
										// The recursive reference gets its own genName suffix,
										// "_fst_snd_all_arg", which differs from the binder's
										// name.
										return new PnameRef(new Thunk(new Evaluable() {
											@Override public final Object eval() {
												return PmakeQName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_77_2_recVarName__ON__silver_compiler_extension_strategyattr_downUp), new Thunk(new Evaluable() {
													@Override public final Object eval() {
														return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(80), Integer.valueOf(56), Integer.valueOf(80), Integer.valueOf(82), Integer.valueOf(2181), Integer.valueOf(2207));
											}}));
										}}), new Thunk(new Evaluable() {
											@Override public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Evaluable() {
													@Override public final Object eval() {
														// Pnew takes the undecorated term of this context,
														// and its genName annotation is the prefix for the
														// generated name.
														return Util.<AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
													}}), new StringCatter("_fst_snd_all_arg")}, null);
											}}), new Thunk(new Evaluable() {
												@Override public final Object eval() {
													return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(80), Integer.valueOf(56), Integer.valueOf(80), Integer.valueOf(82), Integer.valueOf(2181), Integer.valueOf(2207));
												}}));
								}}), new Thunk(new Evaluable() {
									@Override public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Evaluable() {
											@Override public final Object eval() {
												return Util.<AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
											}}), new StringCatter("_fst_snd")}, null);
									}}), new Thunk(new Evaluable() {
										@Override public final Object eval() {
											return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(80), Integer.valueOf(52), Integer.valueOf(80), Integer.valueOf(83), Integer.valueOf(2177), Integer.valueOf(2208));
								}}));
						}}), new Thunk(new Evaluable() {
							@Override public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Evaluable() {
									@Override public final Object eval() {
										return Util.<AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
									}}), new StringCatter("_fst")}, null);
							}}), new Thunk(new Evaluable() {
								@Override public final Object eval() {
									return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(80), Integer.valueOf(31), Integer.valueOf(80), Integer.valueOf(83), Integer.valueOf(2156), Integer.valueOf(2208));
					}}));
			}}), Thunk.transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Evaluable() {
				@Override public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Evaluable() {
						@Override public final Object eval() {
							// Appending an empty string leaves genName unchanged, so the outer
							// sequence and the recComb both carry this node's exact genName.
							return Util.<AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
						}}), new StringCatter("")}, null);
				}}), new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(80), Integer.valueOf(31), Integer.valueOf(80), Integer.valueOf(104), Integer.valueOf(2156), Integer.valueOf(2229));
		}}));
	}}), new Thunk(new Evaluable() {
		@Override public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Evaluable() {
				@Override public final Object eval() {
					return Util.<AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_compiler_extension_strategyattr_genName();
				}}), new StringCatter("")}, null);
		}}), new Thunk(new Evaluable() {
			@Override public final Object eval() {
				// Every generated node gets a fixed Ploc literal, not this node's location
				// annotation.
				return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(80), Integer.valueOf(6), Integer.valueOf(80), Integer.valueOf(104), Integer.valueOf(2131), Integer.valueOf(2229));
		}}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:downUp";
	}
	@Override
	public final TypeRep getType() {
		// Forces both children and checks that each has the StrategyExpr type. s1 is checked
		// before s2, and a failed unification is rethrown as a TraceException that names the
		// child.
		try {
			final boolean unifySuccess = TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.<TypeRep>getType(getChild_s1()));
			if (!unifySuccess)
				throw new SilverInternalError("Unification failed.");;
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:downUp'", e);
		}
		try {
			final boolean unifySuccess = TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.<TypeRep>getType(getChild_s2()));
			if (!unifySuccess)
				throw new SilverInternalError("Unification failed.");;
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:downUp'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	/**
	 * Fills the recVarName slot in the static localAttributes table. evalForward reads this slot
	 * through localAsIsLazy, so it must be set before any forward is evaluated.
	 */
	static void initProductionAttributeDefinitions() {
		// local recVarName = "downUp_" ++ toString(genInt())
		localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_77_2_recVarName__ON__silver_compiler_extension_strategyattr_downUp] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The value is "downUp_" followed by the decimal string of the integer from
				// genInt; for example, 7 gives "downUp_7".
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("downUp_"), new Thunk(new Evaluable() {
					@Override public final Object eval() {
						return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Evaluable() {
							@Override public final Object eval() {
								return PgenInt.invoke(new OriginContext(context.undecorate(), null));
							}})}, null);
					}})}, null);
			}
		};
	}
	public static final Factory factory = new Factory();
	public RTTIManager.Prodleton<PdownUp> getProdleton() {
		return prodleton;
	}
	/**
	 * Builds a node from positional arrays: children[0] and children[1] become s1 and s2, and
	 * annotations[0] and annotations[1] become genName and location.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdownUp(children[0], children[1], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds the curried production type: a two-argument function with named annotations
			// genName and location, applied in turn to StrategyExpr (s1), StrategyExpr (s2),
			// String, Location, and the result StrategyExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,
						new String[] {"genName","location",}),
					new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")),
			new BaseTypeRep("String")),
			new BaseTypeRep("silver:core:Location")),
			new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:downUp";
		}
	}
	public static final Prodleton prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PdownUp> {
		@Override
		public PdownUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assert runs only when the JVM has assertions enabled; otherwise a length
			// mismatch shows up later.
			assert (annotationNames.length == annotationASTs.length);
			final int ia_silver_compiler_extension_strategyattr_genName = 0;
			final int ia_silver_core_location = 1;
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:downUp AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:extension:strategyattr:downUp expected 2 child(ren), but got " + childASTs.length + ".");
			if (!Arrays.equals(annotationNames, new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"}))
				throw new SilverError("Production silver:compiler:extension:strategyattr:downUp expected " + Util.namesToString(new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_s1 = null;
			try {
				  c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			} catch (final SilverException e) {
				// The arguments tell the trace that s1 failed and that it is index 0 of 2
				// children.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:downUp", "s1", 2, 0, e);
			}
			Object c_s2 = null;
			try {
				  c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:downUp", "s2", 2, 1, e);
			}
			Object a_silver_compiler_extension_strategyattr_genName = null;
			try {
				  a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:downUp", "silver:compiler:extension:strategyattr:genName", e);
			}
			Object a_silver_core_location = null;
			try {
				  a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:downUp", "silver:core:location", e);
			}
			return new PdownUp(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		@Override
		public PdownUp constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_s1 = children[counter];
			counter += 1;
			final Object c_s2 = children[counter];
			counter += 1;
			counter = 0;
			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter += 1;
			final Object a_silver_core_location = annos[counter];
			counter += 1;
			return new PdownUp(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:downUp";
		}
		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// This is the human-readable signature, with the result on the left of ::= and the
			// children on the right.
			return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
		}
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
}
