/*
 * Defines a strategy-expression node with one strategy child `s`, plus `genName` and `location`
 * annotations. It has no attributes of its own to compute: `evalForward` rewrites it into a
 * `recComb` node. That node binds a freshly generated name over a choice between `s` and a
 * `someTraversal` whose argument is a reference back to that same name. The generated name lives
 * in a local attribute installed by `initProductionAttributeDefinitions`, and both the binding and
 * the reference read that one slot. The nested `Prodleton` and `Factory` classes let the runtime
 * rebuild the node from an AST or from plain child and annotation arrays.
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

@SuppressWarnings({ "unchecked", "unused" })
public final class PsomeTopDown extends NStrategyExpr {
	public static final int i_s = 0;
	// Holds one entry per child, indexed by `i_s`; reification and type checks report `s` as a
	// `StrategyExpr`.
	public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_someTopDown;
	public static final String[] occurs_local = new String[num_local_attrs];
	// These attribute tables are static and shared by every instance, so nodes of this production
	// differ only in their child and annotations.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	// Minus one for the single child, meaning no inherited-attribute context type variable is tied
	// to it.
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Starts as whatever the caller passed, possibly an unevaluated thunk, and is replaced by the
	// demanded node on first access.
	private Object child_s;

	static {
		// Only slot `i_s` exists, because the array was sized for exactly one child.
		childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
	}

	// Delegates with a null origin, so both constructors end up storing the same state.
	public PsomeTopDown(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	public PsomeTopDown(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_s = c_s;
	}

	// Forces the stored value with `Util.demand` and writes the result back into `child_s`, so
	// later calls skip evaluation and `getChildLazy` then returns the evaluated node.
	public final NStrategyExpr getChild_s() {
		final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than `i_s` yields null rather than an exception.
		switch (index) {
			case i_s:
				return getChild_s();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field without forcing it, so callers can pass the child along without
		// evaluating it.
		switch (index) {
			case i_s:
				return child_s;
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

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	// Always true, so the runtime consults `evalForward` for any attribute not defined here.
	@Override
	public boolean hasForward() {
		return true;
	}

	// Wraps every piece in a `Thunk`, so nothing, including the generated name or the child, is
	// computed until the forwarded tree is inspected.
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PrecComb(new Thunk(new Thunk.Evaluable<Object>() {

			public final Object eval() {
				// The name being bound comes from the `recVarName` local, so the bound name and
				// the later reference share one string.
				return PmakeName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_127_2_recVarName__ON__silver_compiler_extension_strategyattr_someTopDown), new Thunk(new Thunk.Evaluable<Object>() {

					public final Object eval() {
						return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(130), Integer.valueOf(10), Integer.valueOf(130), Integer.valueOf(27), Integer.valueOf(3624), Integer.valueOf(3641));
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {

			public final Object eval() {
				// The first alternative is the undecorated child `s`; the second, a
				// `someTraversal` of a reference to the bound name, is tried when the first does
				// not apply.
				return new Pchoice(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable<Object>() {

					public final Object eval() {
						return new PsomeTraversal(new Thunk(new Thunk.Evaluable<Object>() {

							public final Object eval() {
								// A reference to the recursion name, built as a qualified name
								// from the same local that `makeName` used above.
								return new PnameRef(new Thunk(new Thunk.Evaluable<Object>() {

									public final Object eval() {
										return PmakeQName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_127_2_recVarName__ON__silver_compiler_extension_strategyattr_someTopDown), new Thunk(new Thunk.Evaluable<Object>() {

											public final Object eval() {
												return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(130), Integer.valueOf(56), Integer.valueOf(130), Integer.valueOf(82), Integer.valueOf(3670), Integer.valueOf(3696));
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {

									public final Object eval() {
										// Child `genName` values are suffixed from this node's
										// own: with `genName` "foo", the reference gets
										// "foo_right_some_arg" and the traversal below gets
										// "foo_right".
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {

											public final Object eval() {
												// Reads `genName` from an undecorated copy made by
												// `Pnew`, cast to `AgenName`, since the decorated
												// context itself is not cast here.
												return ((AgenName) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
											}
										}), new StringCatter("_right_some_arg") }, null);
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {

									public final Object eval() {
										return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(130), Integer.valueOf(56), Integer.valueOf(130), Integer.valueOf(82), Integer.valueOf(3670), Integer.valueOf(3696));
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {

							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {

									public final Object eval() {
										return ((AgenName) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
									}
								}), new StringCatter("_right") }, null);
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {

							public final Object eval() {
								return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(130), Integer.valueOf(51), Integer.valueOf(130), Integer.valueOf(83), Integer.valueOf(3665), Integer.valueOf(3697));
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {

					public final Object eval() {
						// Both the choice node and the outer `recComb` get this node's `genName`
						// with an empty suffix.
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {

							public final Object eval() {
								return ((AgenName) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
							}
						}), new StringCatter("") }, null);
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {

					public final Object eval() {
						return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(130), Integer.valueOf(31), Integer.valueOf(130), Integer.valueOf(83), Integer.valueOf(3645), Integer.valueOf(3697));
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {

			public final Object eval() {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {

					public final Object eval() {
						return ((AgenName) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
					}
				}), new StringCatter("") }, null);
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {

			public final Object eval() {
				return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(130), Integer.valueOf(6), Integer.valueOf(130), Integer.valueOf(83), Integer.valueOf(3620), Integer.valueOf(3697));
			}
		}));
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

	public String getName() {
		return "silver:compiler:extension:strategyattr:someTopDown";
	}

	// Computing the type forces the child, so a child that fails to evaluate surfaces here.
	public final TypeRep getType() {
		try {

			// Checks that the child's runtime type unifies with `StrategyExpr` before reporting
			// this node's type.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}

		} catch (final SilverException e) {
			// Wraps any `SilverException` from demanding or typing the child, naming child `s` so
			// the failure can be traced.
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:someTopDown'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	// Must run before any node of this production is decorated; otherwise the `recVarName` slot in
	// `localAttributes` stays null.
	static final void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_127_2_recVarName__ON__silver_compiler_extension_strategyattr_someTopDown] = new common.Lazy() {

			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Yields "someTopDown_" followed by the decimal text of whatever `genInt` returns;
				// for example, 7 gives "someTopDown_7".
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("someTopDown_"), new Thunk(new Thunk.Evaluable<Object>() {

					public final Object eval() {
						return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {

							public final Object eval() {
								return PgenInt.invoke(new OriginContext(context.undecorate(), null));
							}
						}) }, null);
					}
				}) }, null);
			}
		};
	}

	// Runtime type information for the production, used to rebuild nodes from ASTs and to describe
	// the production's shape.
	public static final class Prodleton extends RTTIManager.Prodleton<PsomeTopDown> {

		/**
		 * Validates in order: the requested result type, the child count, then the annotation
		 * names. Each comparison must match exactly and in order, because `Arrays.equals` is
		 * position-sensitive. Only then are the child and each annotation reified, each with its
		 * own trace exception naming the part that failed.
		 */
		@Override
		public final PsomeTopDown reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			/* Check that the type being constructed is correct */
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// Rejects requests for a type that does not unify with `StrategyExpr`, before any
			// child is built.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:someTopDown AST.");
			}

			/* Construct the children */
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:someTopDown expected 1 child(ren), but got " + childASTs.length + ".");
			}

			/* Construct the annotations */
			final String[] a_nameExpected = new String[] { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
			// A list with `location` before `genName` fails here even though the same names are
			// present.
			if (!Arrays.equals(annotationNames, a_nameExpected)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:someTopDown expected " + Util.namesToString(a_nameExpected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object a_silver_compiler_extension_strategyattr_genName = null, a_silver_core_location = null;

			Object c_s = null;
			try {
				// The child is reified as a `StrategyExpr`, matching `childTypes`.
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
				a_silver_compiler_extension_strategyattr_genName = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:someTopDown", "s", 1, i_s, e);
			}

			try {
				// `annotationASTs[0]` is read as the `String` `genName`, relying on the order
				// checked above.
				a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
				a_silver_core_location = null;
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someTopDown", "silver:compiler:extension:strategyattr:genName", e);
			}

			try {
				// `annotationASTs[1]` must be a `silver:core:Location`.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someTopDown", "silver:core:location", e);
			}

			return new PsomeTopDown(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public final PsomeTopDown constructDirect(final Object[] children, final Object[] annos) {
			// Expects `children` to contain at least one element and `annos` at least two; shorter
			// arrays throw `ArrayIndexOutOfBoundsException`.
			int counter = 0;
			final Object c_s = children[counter];
			counter++;

			// The counter restarts because children and annotations come from separate arrays.
			counter = 0;
			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PsomeTopDown(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public final String getName() {
			return "silver:compiler:extension:strategyattr:someTopDown";
		}

		@Override
		public final RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}

		@Override
		public final int getChildCount() {
			return 1;
		}

		@Override
		public final int getAnnoCount() {
			return 2;
		}

		@Override
		public final String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	// One shared instance serves every node through `getProdleton`.
	public static final RTTIManager.Prodleton<PsomeTopDown> prodleton = new Prodleton();

	@Override
	public final RTTIManager.Prodleton<PsomeTopDown> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {

		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Passes `annotations[0]` as `genName` and `annotations[1]` as `location`, the same
			// order the reify check enforces.
			return new PsomeTopDown(children[0], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a function with one positional argument of type `StrategyExpr` and the
			// named arguments `genName` (`String`) and `location` (`Location`), returning
			// `StrategyExpr`; the argument types are applied before the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "genName", "location" }), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:someTopDown";
		}

	}
}
