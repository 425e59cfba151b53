/*
 * Defines the someBottomUp strategy expression: a node with one strategy child s and genName and
 * location annotations. It does no work itself but forwards to an equivalent tree built from other
 * strategy productions. evalForward builds that tree lazily from the local recVarName, the child s
 * and names derived from genName. initProductionAttributeDefinitions must have filled recVarName's
 * slot in localAttributes before forwarding reads it. Prodleton rebuilds nodes from ASTs or raw
 * arrays for runtime reflection, and Factory builds them from positional children and annotations;
 * the attribute tables are static and shared by every instance.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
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

public final class PsomeBottomUp extends silver.compiler.extension.strategyattr.NStrategyExpr {

	/**
	 * Index of child s, used by getChild, getChildLazy and the childInheritedAttributes row set up
	 * below.
	 */
	public static final int i_s = 0;

	/**
	 * One entry per child, in child order, giving the nonterminal s must have.
	 */
	public static final String[] childTypes = {
	"silver:compiler:extension:strategyattr:StrategyExpr" };
	/**
	 * The local count is taken from Init, so the local tables below are sized to whatever locals
	 * Init registers for this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_someBottomUp;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so every instance shares one set of attribute definitions, looked
	 * up by index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Row 0 belongs to child s and gets one slot per inherited attribute index, so lookups by
		// any such index stay in bounds.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	}

	/**
	 * Holds either an unevaluated thunk or, after getChild_s has run once, the demanded node
	 * itself.
	 */
	private Object child_s;

	public PsomeBottomUp(final NOriginInfo origin, final Object child_s,
	                     final Object anno_silver_compiler_extension_strategyattr_genName,
	                     final Object anno_silver_core_location) {
		super(anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
		this.child_s = child_s;
	}

	/**
	 * Convenience constructor that passes a null origin.
	 */
	public PsomeBottomUp(final Object child_s,
	                     final Object anno_silver_compiler_extension_strategyattr_genName,
	                     final Object anno_silver_core_location) {
		this(null, child_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	public final NStrategyExpr getChild_s() {
		// Forces the child and writes the result back, so later calls skip re-evaluation; a value
		// that is not a StrategyExpr fails here with a ClassCastException.
		final NStrategyExpr tmp = (NStrategyExpr) Util.demand(child_s);
		child_s = tmp;
		return tmp;
	}

	/**
	 * Only index 0 exists; any other index yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return getChild_s();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return child_s;
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Plain lookups into the shared static tables; an index outside the table throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		return true;
	}

	// Forwards to a recursive strategy named after recVarName: a choice between
	// a some-traversal over the recursive reference and the child s.
	public common.Node evalForward(final DecoratedNode context) {
		// PrecComb takes, in order, the binder name, the body strategy, a genName string and a
		// location, each as a thunk.
		return new PrecComb(
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The binder name is made from the same recVarName local that the
						// reference further down reads.
						return PmakeName.invoke(
								new OriginContext(context.undecorate(), null),
								context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_117_2_recVarName__ON__silver_compiler_extension_strategyattr_someBottomUp),
								new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("StrategyUtils.sv"), (Integer) 120, (Integer) 10, (Integer) 120, (Integer) 27, (Integer) 3337, (Integer) 3354);
									}
								}));
					}
				}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The some-traversal is the first alternative of the choice and child s is
						// the second.
						return new Pchoice(
								new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PsomeTraversal(
												new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// The reference is built from the same local slot as
														// the binder above, so it names the binder only
														// while that slot gives one value per node.
														return new PnameRef(
																new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return PmakeQName.invoke(
																				new OriginContext(context.undecorate(), null),
																				context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_117_2_recVarName__ON__silver_compiler_extension_strategyattr_someBottomUp),
																				new Thunk(new Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return new Ploc(new StringCatter("StrategyUtils.sv"), (Integer) 120, (Integer) 36, (Integer) 120, (Integer) 62, (Integer) 3363, (Integer) 3389);
																					}
																				}));
																	}
																}),
																new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// genName is read from Pnew.invoke(context), a copy
																		// of this node, and suffixed; with genName "g" the
																		// reference gets "g_left_some_arg".
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(
																				new OriginContext(context.undecorate(), null),
																				new Object[]{
																						new Thunk(new Thunk.Evaluable<Object>() {
																							@Override
																							public final Object eval() {
																								return ((AgenName)common.Util.uncheckedCast(Pnew.invoke(
																										new OriginContext(context.undecorate(), null),
																										context))).getAnno_silver_compiler_extension_strategyattr_genName();
																							}
																						}),
																						new common.StringCatter("_left_some_arg")
																				},
																				null);
																	}
																}),
																new Thunk(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		return new Ploc(new StringCatter("StrategyUtils.sv"), (Integer) 120, (Integer) 36, (Integer) 120, (Integer) 62, (Integer) 3363, (Integer) 3389);
																	}
																}));
													}
												}),
												new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// The some-traversal gets genName with "_left"
														// appended; genName "g" gives "g_left".
														return new Isilver_core_Semigroup_String().getMember_append().invoke(
																new OriginContext(context.undecorate(), null),
																new Object[]{
																		new Thunk(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return ((AgenName)common.Util.uncheckedCast(Pnew.invoke(
																						new OriginContext(context.undecorate(), null),
																						context))).getAnno_silver_compiler_extension_strategyattr_genName();
																			}
																		}),
																		new common.StringCatter("_left")
																},
																null);
													}
												}),
												new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Ploc(new StringCatter("StrategyUtils.sv"), (Integer) 120, (Integer) 31, (Integer) 120, (Integer) 63, (Integer) 3358, (Integer) 3390);
													}
												}));
									}
								}),
								common.Thunk.transformUndecorate(context.childDecoratedLazy(0)),
								new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Appending an empty string keeps genName as it is, so
										// with "g" the choice node is also named "g".
										return new Isilver_core_Semigroup_String().getMember_append().invoke(
												new OriginContext(context.undecorate(), null),
												new Object[]{
														new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((AgenName)common.Util.uncheckedCast(Pnew.invoke(
																		new OriginContext(context.undecorate(), null),
																		context))).getAnno_silver_compiler_extension_strategyattr_genName();
															}
														}),
														new common.StringCatter("")
												},
												null);
									}
								}),
								new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("StrategyUtils.sv"), (Integer) 120, (Integer) 31, (Integer) 120, (Integer) 83, (Integer) 3358, (Integer) 3410);
									}
								}));
					}
				}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The recComb node carries genName unchanged as well, so it shares its
						// name with the choice beneath it.
						return new Isilver_core_Semigroup_String().getMember_append().invoke(
								new OriginContext(context.undecorate(), null),
								new Object[]{
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((AgenName)common.Util.uncheckedCast(Pnew.invoke(
														new OriginContext(context.undecorate(), null),
														context))).getAnno_silver_compiler_extension_strategyattr_genName();
											}
										}),
										new common.StringCatter("")
								},
								null);
					}
				}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// This location spans the whole expression, while the inner nodes carry
						// narrower spans.
						return new Ploc(new StringCatter("StrategyUtils.sv"), (Integer) 120, (Integer) 6, (Integer) 120, (Integer) 83, (Integer) 3333, (Integer) 3410);
					}
				}));
	}

  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	/**
	 * Returns the shared definition for a local, not a value; evaluating it needs a DecoratedNode
	 * context.
	 */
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
		// Reports the production's full name, the same string the Prodleton and Factory use.
		return Prodleton.NAME;
	}

	/**
	 * Forces child s and checks its runtime type against StrategyExpr; a failure is wrapped in a
	 * TraceException naming child 's'.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production '" + Prodleton.NAME + "'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Runtime type info for this production, used to rebuild nodes from ASTs or from raw child and
	 * annotation arrays.
	 */
	public final static class Prodleton extends RTTIManager.Prodleton<PsomeBottomUp> {

		public final static String NAME = "silver:compiler:extension:strategyattr:someBottomUp";

		@Override
		public PsomeBottomUp reify(final NAST origAST, final common.ConsCell rules,
				final common.TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames,
				final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; otherwise mismatched lengths surface later
			// as index errors.
			assert annotationNames.length == annotationASTs.length;
			// These fixed positions are valid because the Arrays.equals check below demands
			// exactly genName then location.
			int genNameIndex = 0;
			int locationIndex = 1;
			final common.TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// The requested type must unify with StrategyExpr, or reify fails before looking at
			// any child.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production "+ NAME+" AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError(
						"Production "+NAME+" expected 1 child(ren), but got "+childASTs.length+".");
			}
			final String[] expectedAnnotationNames = new String[] {
					"silver:compiler:extension:strategyattr:genName", 
					"silver:core:location"					};
			// Missing, extra or reordered annotations are all rejected here, since Arrays.equals
			// compares order as well as names.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError(
						"Production "+NAME+" expected "+common.Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+common.Util.namesToString(annotationNames, "none")+".");
			}
			Object s = null;
			Object anno_silver_compiler_extension_strategyattr_genName = null;
			try {
				// Child errors are rewrapped with the production name, the child name, the child
				// count 1 and the index 0.
				s = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException(NAME, "s", 1, 0, e);
			}
			Object anno_silver_core_location = null;
			try {
				anno_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules,
						new BaseTypeRep("String"), annotationASTs[genNameIndex]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException(NAME, "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				anno_silver_core_location = common.Reflection.reify(rules,
						new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException(NAME, "silver:core:location", e);
			}
			
			// Uses the three-argument constructor, so rebuilt nodes carry no origin.
			return new PsomeBottomUp(s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
		}


		@Override
		public PsomeBottomUp constructDirect(
			Object children[],
			final Object annotations[]
		) {
			// The counter is reset between the loops because children and annotations are indexed
			// from 0 separately.
			int counter = 0;
      final Object s = children[counter];
      counter++;
			counter = 0;
			// Annotations arrive in the same order reify checks: genName first, then location.
			final Object anno_silver_compiler_extension_strategyattr_genName = annotations[counter];
      counter++;
			final Object anno_silver_core_location = annotations[counter];
      counter++;
			return new PsomeBottomUp(s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
		}


		@Override
		public String getName() {
			return NAME;
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
	
		
		@Override
		public String getTypeUnparse() {
			// The signature shows one child s; the two annotations are counted by getAnnoCount
			// rather than listed here.
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}
		
		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 2;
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
	 * Every instance returns the one shared Prodleton below.
	 */
	public RTTIManager.Prodleton<PsomeBottomUp> getProdleton() {
		return prodleton;
	}

  public static final RTTIManager.Prodleton<PsomeBottomUp> prodleton = new Prodleton();

  /**
   * Fills the shared localAttributes slot for recVarName; forwarding reads that slot, so this has
   * to run first.
   */
  static void initProductionAttributeDefinitions() {
		{
			// recVarName: "someBottomUp_" followed by a freshly generated integer
			localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_117_2_recVarName__ON__silver_compiler_extension_strategyattr_someBottomUp] = new Lazy() {
				public Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The Integer conversion of the generated int is appended to the prefix; if
					// genInt returned 7 the name would be "someBottomUp_7".
					return new Isilver_core_Semigroup_String().getMember_append().invoke(
							new OriginContext(context.undecorate(), null),
							new Object[]{
									new common.StringCatter("someBottomUp_"),
									new Thunk(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(
													new OriginContext(context.undecorate(), null),
													new Object[]{
															new Thunk(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return PgenInt.invoke(new OriginContext(context.undecorate(), null));
																}
															})
													},
													null);
										}
									})
							},
							null);
				}
			};
		}
	}

	/**
	 * Shared factory for building nodes without going through the constructors directly.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public Factory() {}

		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional layout: children[0] is s, annotations[0] is genName and annotations[1] is
			// location, matching getType below.
			return new PsomeBottomUp(children[0], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// A curried function type with one positional parameter and the named parameters
			// genName and location, applied in turn to StrategyExpr, String and Location, with
			// StrategyExpr as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(1, new String[] { "genName", "location" }), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() {
			// Prints as the production's full name, the same as Prodleton.NAME.
			return PsomeBottomUp.Prodleton.NAME;
		}
	}
}
