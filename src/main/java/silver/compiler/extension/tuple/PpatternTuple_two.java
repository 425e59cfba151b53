/*
 * Defines a two-element tuple pattern node (first pattern, comma token, second pattern) of the
 * Silver compiler runtime tree. Children are held lazily and read by index. Attribute definitions
 * live in static tables that every instance shares. initProductionAttributeDefinitions fills two
 * synthesized slots: an unparse string and an asTuplePattern rewrite that rebuilds the pair as an
 * application of the qualified name silver:core:pair to a two-pattern list. Prodleton rebuilds
 * nodes from an AST after checking the type, the child count and the annotations, and Factory and
 * constructDirect build them from positional arrays.
 */
package silver.compiler.extension.tuple;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PpatternTuple_two extends NTuplePatternList  {
	/**
	 * Child positions used by getChild, getChildLazy, reify and the childInheritedAttributes
	 * table; the comma token sits at index 1 under the name _G_1.
	 */
	public static final int i_fst = 0;
	public static final int i__G_1 = 1;
	public static final int i_snd = 2;
	/**
	 * Entry 1 is null because the child there is a terminal token rather than a nonterminal.
	 */
	public static final String[] childTypes= {"silver:compiler:extension:patternmatching:Pattern", null, "silver:compiler:extension:patternmatching:Pattern", };
	/**
	 * Local attribute count comes from the shared Init class and sizes both local tables and
	 * occurs_local below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_patternTuple_two;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are sized by the nonterminal's attribute counts and indexed by Init constants,
	 * so one copy serves every instance; slots left unassigned stay null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTuplePatternList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTuplePatternList.num_syn_attrs];
	/**
	 * Only the two Pattern children get inherited-attribute arrays in the static block, so entry
	 * 1, the comma terminal, remains null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[i_fst] = new Lazy[NPattern.num_inh_attrs];
		childInheritedAttributes[i_snd] = new Lazy[NPattern.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * One -1 entry per child, in the same fst, comma, snd order.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds whatever was passed in until its getter runs, after which it holds
	 * the demanded value.
	 */
	private Object child_fst;
	private Object child_comma;
	private Object child_snd;

	/**
	 * Only loc reaches the superclass; the three children are stored as given, without being
	 * evaluated.
	 */
	public PpatternTuple_two(final NOriginInfo origin, final Object child_fst, final Object child_comma, final Object child_snd, final Object loc) {
		super(loc);
		this.child_fst = child_fst;
		this.child_comma = child_comma;
		this.child_snd = child_snd;
	}

	/**
	 * Same as the main constructor with a null origin.
	 */
	public PpatternTuple_two(final Object child_fst, final Object child_comma, final Object child_snd, final Object loc) {
		this(null, child_fst, child_comma, child_snd, loc);
	}

	public final NPattern getChild_fst() {
		// The demanded result is written back into the field, so later calls and getChildLazy see
		// the value instead of the original object.
		final NPattern result = (NPattern) Util.demand(this.child_fst);
		this.child_fst = result;
		return result;
	}
	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t) Util.demand(this.child_comma);
		this.child_comma = result;
		return result;
	}
	public final NPattern getChild_snd() {
		final NPattern result = (NPattern) Util.demand(this.child_snd);
		this.child_snd = result;
		return result;
	}

	/**
	 * Indices outside 0..2 yield null rather than an exception; a valid index forces the child
	 * through its getter.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i_fst: return this.getChild_fst();
		case i__G_1: return this.getChild__G_1();
		case i_snd: return this.getChild_snd();
		default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so the result is an unevaluated object or a value
	 * depending on whether a getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_fst: return this.child_fst;
		case i__G_1: return this.child_comma;
		case i_snd: return this.child_snd;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Looks up the shared static table; an index whose slot was never assigned returns null.
	 */
	public Lazy getSynthesized(final int index) {
		return PpatternTuple_two.synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PpatternTuple_two.localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PpatternTuple_two.childInheritedAttributes[key];
	}
	/**
	 * No forward exists, so evalForward below is reached only if a caller ignores this false
	 * result.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:tuple:patternTuple_two erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return PpatternTuple_two.forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return PpatternTuple_two.localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PpatternTuple_two.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PpatternTuple_two.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:tuple:patternTuple_two";
	}
	/**
	 * Each child is forced through its getter and unified with its declared type, in the order
	 * fst, comma, snd. The first failure stops the method and is wrapped in a TraceException that
	 * names the child. Only when all three unify is the TuplePatternList type returned.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_fst()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child 'fst' of production 'silver:compiler:extension:tuple:patternTuple_two'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:patternTuple_two'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_snd()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child 'snd' of production 'silver:compiler:extension:tuple:patternTuple_two'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList");
	}

	/**
	 * Until this runs, the two synthesized slots it assigns are null and getSynthesized returns
	 * null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse appends the first child's unparse to a thunk that appends ", " and the second
		// child's unparse. For example, children that unparse to "x" and "y" give "x, y".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Both arguments stay lazy: child 0's attribute is passed as a lazy reference and
				// the tail is wrapped in a Thunk.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),
					new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),
								new Object[] {new StringCatter(", "),
								context.childDecoratedSynthesizedLazy(2, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)}, null);
						}
					})}, null);
			}
		};

		// asTuplePattern builds a prodAppPattern whose name is the qualified name silver : core :
		// pair, followed by "(", a pattern list holding fst then snd, and ")". Every token and
		// Ploc here carries a fixed position in PatternMatching.sv, not this node's own location.
		synthesizedAttributes[Init.silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new PprodAppPattern(
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The name is right-nested: qNameCons(silver, ":", qNameCons(core,
							// ":", qNameId(pair))).
							return new PqNameCons(
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PnameIdLower(
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													// The Ploc arguments are a file name, start and end
													// line/column, then start and end offsets; "silver"
													// spans columns 40 to 46, which is offsets 746 to
													// 752.
													return new TIdLower_t(
														new StringCatter("silver"),
														new Ploc(new StringCatter("PatternMatching.sv"), 26, 40, 26, 46, 746, 752));
												}
											}),
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new Ploc(new StringCatter("PatternMatching.sv"), 26, 40, 26, 46, 746, 752);
												}
											}));
									}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new TColon_t(
											new StringCatter(":"),
											new Ploc(new StringCatter("PatternMatching.sv"), 26, 46, 26, 47, 752, 753));
									}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PqNameCons(
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new PnameIdLower(
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new TIdLower_t(
																	new StringCatter("core"),
																	new Ploc(new StringCatter("PatternMatching.sv"), 26, 47, 26, 51, 753, 757));
															}
														}),
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Ploc(new StringCatter("PatternMatching.sv"), 26, 47, 26, 51, 753, 757);
															}
														}));
												}
											}),
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new TColon_t(
														new StringCatter(":"),
														new Ploc(new StringCatter("PatternMatching.sv"), 26, 51, 26, 52, 757, 758));
												}
											}),
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new PqNameId(
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new PnameIdLower(
																	new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return new TIdLower_t(
																				new StringCatter("pair"),
																				new Ploc(new StringCatter("PatternMatching.sv"), 26, 52, 26, 56, 758, 762));
																		}
																	}),
																	new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			return new Ploc(new StringCatter("PatternMatching.sv"), 26, 52, 26, 56, 758, 762);
																		}
																	}));
														}
													}),
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return new Ploc(new StringCatter("PatternMatching.sv"), 26, 52, 26, 56, 758, 762);
														}
													}));
												}
											}),
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new Ploc(new StringCatter("PatternMatching.sv"), 26, 47, 26, 56, 753, 762);
												}
											}));
									}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// This location covers the whole qualified name, columns
										// 40 to 56, from the start of "silver" to the end of
										// "pair".
										return new Ploc(new StringCatter("PatternMatching.sv"), 26, 40, 26, 56, 746, 762);
									}
								}));
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new TLParen_t(
								new StringCatter("("),
								new Ploc(new StringCatter("PatternMatching.sv"), 26, 56, 26, 57, 762, 763));
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// snoc appends the second pattern, after a comma token, to a
							// one-element list holding the first, giving the list [fst, snd].
							return new PpatternList_snoc(
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PpatternList_one(
											Thunk.transformUndecorate(context.childDecoratedLazy(0)),
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new Ploc(new StringCatter("PatternMatching.sv"), 26, 57, 26, 70, 763, 776);
												}
											}));
									}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new TComma_t(
											new StringCatter(","),
											new Ploc(new StringCatter("PatternMatching.sv"), 26, 70, 26, 71, 776, 777));
									}
								}),
								Thunk.transformUndecorate(context.childDecoratedLazy(2)),
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Ploc(new StringCatter("PatternMatching.sv"), 26, 57, 26, 85, 763, 791);
									}
								}));
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new TRParen_t(
								new StringCatter(")"),
								new Ploc(new StringCatter("PatternMatching.sv"), 26, 85, 26, 86, 791, 792));
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The outer location spans columns 40 to 86, the whole pair(...)
							// expression.
							return new Ploc(new StringCatter("PatternMatching.sv"), 26, 40, 26, 86, 746, 792);
						}
					}));
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PpatternTuple_two>  {
		public Prodleton() {}

		/**
		 * Checks run in a fixed order: result type, exactly three child ASTs, then exactly the
		 * annotation list ["silver:core:location"]. Children are then reified in the order fst,
		 * comma, snd, and the location last. A failing child is reported with its name, the child
		 * count 3 and its index.
		 */
		public PpatternTuple_two reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when JVM assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			// The location is the only annotation, so it is read from index 0.
			int locationIndex = 0;
			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList");
				if (!TypeRep.unify(resultType, givenType)) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:patternTuple_two AST.");
				}
			}
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:patternTuple_two expected " + 3 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals needs the same length and the same names in the same order, so a
			// missing or extra annotation fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:patternTuple_two expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object child_fst = null;
			Object child_comma = null;
			Object child_snd = null;
			{
				try {
					child_fst = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[0]);
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_two", "fst", 3, 0, e);
				}
				try {
					child_comma = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_two", "_G_1", 3, 1, e);
				}
				try {
					child_snd = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[2]);
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:patternTuple_two", "snd", 3, 2, e);
				}
			}
			Object annotation_silver_core_location = null;
			{
				try {
					// Runs only after all three children have reified.
					annotation_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:tuple:patternTuple_two", "silver:core:location", e);
				}
			}
			return new PpatternTuple_two(child_fst, child_comma, child_snd, annotation_silver_core_location);
		}

		/**
		 * The first array must hold fst, comma, snd in that order, and the second holds the
		 * location at index 0. Lengths are not checked, so a shorter array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public PpatternTuple_two constructDirect(final Object[] child_fst_comma_snd, final Object[] annotation_silver_core_location) {
			int index = 0;
			final Object child_fst = child_fst_comma_snd[index++];
			final Object child_comma = child_fst_comma_snd[index++];
			final Object child_snd = child_fst_comma_snd[index++];
			// The counter is reset because the annotation array is indexed on its own from 0.
			index = 0;
			final Object annotation_silver_core_location_val = annotation_silver_core_location[index++];
			return new PpatternTuple_two(child_fst, child_comma, child_snd, annotation_silver_core_location_val);
		}

		public String getName() {
			return "silver:compiler:extension:tuple:patternTuple_two";
		}
		public RTTIManager.Nonterminalton<NTuplePatternList> getNonterminalton() {
			return NTuplePatternList.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature: a TuplePatternList built from two Pattern children with a
			// comma between them.
			return "top::TuplePatternList ::= fst::Pattern ',' snd::Pattern ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return PpatternTuple_two.occurs_inh;
		}
		public String[] getChildTypes() {
			return PpatternTuple_two.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PpatternTuple_two.childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PpatternTuple_two> getProdleton() {
		return prodleton;
	}
	/**
	 * One shared Prodleton instance is returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PpatternTuple_two> prodleton = new Prodleton();

	public static final NodeFactory<NTuplePatternList> factory = new Factory();

	public static final class Factory extends NodeFactory<NTuplePatternList> {
		public final NTuplePatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional contract: children[0..2] are fst, comma, snd and annotations[0] is the
			// location; originCtx is not passed to the constructor.
			return new PpatternTuple_two(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of three children and the location annotation, applied in
			// turn to Pattern, Comma_t, Pattern and Location, then to the result type
			// TuplePatternList.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:tuple:TuplePatternList"));
		}
		public final String toString() {
			return "silver:compiler:extension:tuple:patternTuple_two";
		}
	}


}
