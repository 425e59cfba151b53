/*
 * Defines the pattern node for an empty pair of parentheses, holding the two paren tokens as
 * lazily evaluated children plus a location. Its only attribute defined here is the unparse string
 * "()"; everything else comes through forwarding, where evalForward builds an application pattern
 * of the qualified name silver:core:unit with an empty argument list. The attribute tables are
 * static arrays shared by every instance, and initProductionAttributeDefinitions must fill its
 * slot before that synthesized lookup returns non-null. The nested Prodleton rebuilds the node
 * from an AST after checking type, child count and annotations, while Factory builds it from
 * positional arrays.
 */
package silver.compiler.extension.tuple;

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

import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PemptyTuplePattern extends NPattern {
	/**
	 * The index constants map _G_1 to 0 (left paren) and _G_0 to 1 (right paren), matching the
	 * switches in getChild and getChildLazy.
	 */
	public static final int i__G_1 = 0;
	public static final int i__G_0 = 1;
	/**
	 * One entry per child, both null here; Prodleton.getChildTypes returns this array as is.
	 */
	public static final String[] childTypes = {null, null};
	/**
	 * The count from Init sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars, so all four share the same index range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_emptyTuplePattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by every instance, and slots start null until assigned,
	 * as initProductionAttributeDefinitions does for the unparse slot. num_inh_attrs and
	 * num_syn_attrs are not declared here and resolve through NPattern.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length 2 gives one row per child, indexed like getChild; each row starts null, and
	 * getChildInheritedAttributes returns it unchanged.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds the value passed to the constructor until its getter first runs, and after
	 * that it holds the demanded token that replaced it.
	 */
	private Object lParen;
	private Object rParen;
	/**
	 * The children are kept as given and are not evaluated here; location goes to the superclass.
	 */
	public PemptyTuplePattern(final NOriginInfo origin, final Object lParen, final Object rParen, final Object location) {
		super(location);
		this.lParen = lParen;
		this.rParen = rParen;
	}
	/**
	 * Passes a null origin to the full constructor.
	 */
	public PemptyTuplePattern(final Object lParen, final Object rParen, final Object location) {
		this(null, lParen, rParen, location);
	}
	/**
	 * Demands the stored child, casts it to the left-paren terminal, and writes the result back so
	 * that later calls and getChildLazy see the evaluated token. A value of another type fails
	 * here with ClassCastException.
	 */
	public final TLParen_t getChild__G_1() {
		TLParen_t result = (TLParen_t)Util.demand(lParen);
		lParen = result;
		return result;
	}
	/**
	 * Same caching as getChild__G_1, for the right paren at child index 1.
	 */
	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t)Util.demand(rParen);
		rParen = result;
		return result;
	}
	/**
	 * Indexes 0 and 1 evaluate through the caching getters; any other index yields null rather
	 * than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild__G_1();
			case 1:
				return getChild__G_0();
			default:
				return null;
		}
	}
	/**
	 * Returns the stored field without demanding it, so the caller gets the unevaluated value
	 * before the matching getter first runs and the evaluated token afterwards.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return lParen;
			case 1:
				return rParen;
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Reads the shared static table. An index outside num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException, and a slot never assigned returns null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * Returns the row for the given child index, which may still be null.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Always true, so attributes not defined by this production are taken from the tree built by
	 * evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the forward as an application pattern whose name is the segments silver, core and
	 * unit joined by colon tokens, followed by parens, an empty PpatternList_nil and an overall
	 * location. Every part is wrapped in a Thunk, so nothing below the outer node is built until
	 * it is demanded. The tree uses fixed location values and reads neither context nor this
	 * node's own children, so each call yields an equal tree.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PprodAppPattern(
			new Thunk(
				new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Outer qualified name: the segment silver, a colon, then the rest of the
						// name as a nested qualified name.
						return new PqNameCons(
							new Thunk(
								new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new PnameIdLower(
											new Thunk(
												new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new TIdLower_t(
															new StringCatter("silver"),
															new Ploc(
																new StringCatter("PatternMatching.sv"),
																Integer.valueOf(8),
																Integer.valueOf(31),
																Integer.valueOf(8),
																Integer.valueOf(37),
																Integer.valueOf(202),
																Integer.valueOf(208)
															)
														);
													}
												}
											),
											new Thunk(
												new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new Ploc(
															new StringCatter("PatternMatching.sv"),
															Integer.valueOf(8),
															Integer.valueOf(31),
															Integer.valueOf(8),
															Integer.valueOf(37),
															Integer.valueOf(202),
															Integer.valueOf(208)
														);
													}
												}
											)
										);
									}
								}
							),
							new Thunk(
								new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new TColon_t(
											new StringCatter(":"),
											new Ploc(
												new StringCatter("PatternMatching.sv"),
												Integer.valueOf(8),
												Integer.valueOf(37),
												Integer.valueOf(8),
												Integer.valueOf(38),
												Integer.valueOf(208),
												Integer.valueOf(209)
											)
										);
									}
								}
							),
							new Thunk(
								new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Nested qualified name: the segment core, a colon, then
										// the final segment.
										return new PqNameCons(
											new Thunk(
												new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new PnameIdLower(
															new Thunk(
																new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new TIdLower_t(
																			new StringCatter("core"),
																			new Ploc(
																				new StringCatter("PatternMatching.sv"),
																				Integer.valueOf(8),
																				Integer.valueOf(38),
																				Integer.valueOf(8),
																				Integer.valueOf(42),
																				Integer.valueOf(209),
																				Integer.valueOf(213)
																			)
																		);
																	}
																}
															),
															new Thunk(
																new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new Ploc(
																			new StringCatter("PatternMatching.sv"),
																			Integer.valueOf(8),
																			Integer.valueOf(38),
																			Integer.valueOf(8),
																			Integer.valueOf(42),
																			Integer.valueOf(209),
																			Integer.valueOf(213)
																		);
																	}
																}
															)
														);
													}
												}
											),
											new Thunk(
												new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new TColon_t(
															new StringCatter(":"),
															new Ploc(
																new StringCatter("PatternMatching.sv"),
																Integer.valueOf(8),
																Integer.valueOf(42),
																Integer.valueOf(8),
																Integer.valueOf(43),
																Integer.valueOf(213),
																Integer.valueOf(214)
															)
														);
													}
												}
											),
											new Thunk(
												new Thunk.Evaluable<Object>() {
													public final Object eval() {
														// Last segment, unit, is a single identifier, so
														// PqNameId ends the chain with no further colon.
														return new PqNameId(
															new Thunk(
																new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new PnameIdLower(
																			new Thunk(
																				new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new TIdLower_t(
																							new StringCatter("unit"),
																							new Ploc(
																								new StringCatter("PatternMatching.sv"),
																								Integer.valueOf(8),
																								Integer.valueOf(43),
																								Integer.valueOf(8),
																								Integer.valueOf(47),
																								Integer.valueOf(214),
																								Integer.valueOf(218)
																							)
																						);
																					}
																				}
																			),
																			new Thunk(
																				new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new Ploc(
																							new StringCatter("PatternMatching.sv"),
																							Integer.valueOf(8),
																							Integer.valueOf(43),
																							Integer.valueOf(8),
																							Integer.valueOf(47),
																							Integer.valueOf(214),
																							Integer.valueOf(218)
																						);
																					}
																				}
																			)
																		);
																	}
																}
															),
															new Thunk(
																new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new Ploc(
																			new StringCatter("PatternMatching.sv"),
																			Integer.valueOf(8),
																			Integer.valueOf(43),
																			Integer.valueOf(8),
																			Integer.valueOf(47),
																			Integer.valueOf(214),
																			Integer.valueOf(218)
																		);
																	}
																}
															)
														);
													}
												}
											),
											new Thunk(
												new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new Ploc(
															new StringCatter("PatternMatching.sv"),
															Integer.valueOf(8),
															Integer.valueOf(38),
															Integer.valueOf(8),
															Integer.valueOf(47),
															Integer.valueOf(209),
															Integer.valueOf(218)
														);
													}
												}
											)
										);
									}
								}
							),
							new Thunk(
								new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Ploc(
											new StringCatter("PatternMatching.sv"),
											Integer.valueOf(8),
											Integer.valueOf(31),
											Integer.valueOf(8),
											Integer.valueOf(47),
											Integer.valueOf(202),
											Integer.valueOf(218)
										);
									}
								}
							)
						);
					}
				}
			),
			new Thunk(
				new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new TLParen_t(
							new StringCatter("("),
							new Ploc(
								new StringCatter("PatternMatching.sv"),
								Integer.valueOf(8),
								Integer.valueOf(47),
								Integer.valueOf(8),
								Integer.valueOf(48),
								Integer.valueOf(218),
								Integer.valueOf(219)
							)
						);
					}
				}
			),
			new Thunk(
				new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The empty pattern list means the forwarded application matches with no
						// sub-patterns.
						return new PpatternList_nil(
							new Thunk(
								new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Ploc(
											new StringCatter("PatternMatching.sv"),
											Integer.valueOf(8),
											Integer.valueOf(48),
											Integer.valueOf(8),
											Integer.valueOf(48),
											Integer.valueOf(219),
											Integer.valueOf(219)
										);
									}
								}
							)
						);
					}
				}
			),
			new Thunk(
				new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new TRParen_t(
							new StringCatter(")"),
							new Ploc(
								new StringCatter("PatternMatching.sv"),
								Integer.valueOf(8),
								Integer.valueOf(48),
								Integer.valueOf(8),
								Integer.valueOf(49),
								Integer.valueOf(219),
								Integer.valueOf(220)
							)
						);
					}
				}
			),
			new Thunk(
				new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Location attached to the forwarded application pattern as a whole.
						return new Ploc(
							new StringCatter("PatternMatching.sv"),
							Integer.valueOf(8),
							Integer.valueOf(31),
							Integer.valueOf(8),
							Integer.valueOf(49),
							Integer.valueOf(202),
							Integer.valueOf(220)
						);
					}
				}
			)
		);
	}
	/**
	 * Indexed by inherited-attribute number, this returns what the production supplies to its
	 * forward, or null where nothing is assigned.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	/**
	 * Local lookups use the same shared static table, indexed below num_local_attrs.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * Returns the name stored in occurs_local, which is null for any slot never filled.
	 */
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:tuple:emptyTuplePattern";
	}
	/**
	 * Demands both children in order and unifies each with its expected terminal type; a failed
	 * unification throws SilverInternalError. A SilverException raised while typing a child is
	 * rewrapped in a TraceException that names that child. The Pattern type is returned only after
	 * both checks pass.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(SilverException s) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:emptyTuplePattern'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(SilverException s) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:tuple:emptyTuplePattern'", s);
		}
		return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
	}
	/**
	 * Installs the unparse synthesized attribute in the shared table as the constant "()", which
	 * is the same for every instance regardless of its paren tokens. Because it writes a static
	 * slot, running it again only replaces the same entry.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
					public final Object eval(final DecoratedNode context) {
						OriginContext originCtx = context.originCtx;
						return new StringCatter("()");
					}
				};
	}
	/**
	 * A single shared instance serves all runtime type information requests for this production.
	 */
	public static final RTTIManager.Prodleton<PemptyTuplePattern> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PemptyTuplePattern> {
		/**
		 * Checks run in this order. The result type must unify with Pattern, there must be exactly
		 * two child ASTs, and the annotation names must equal the single entry
		 * silver:core:location. Arrays.equals makes both count and order matter. For example,
		 * three child ASTs throw a SilverError ending "expected 2 child(ren), but got 3." Each
		 * child is then reified at its terminal type, and a failure is rethrown with the child
		 * name, the child count 2 and its index.
		 */
		public PemptyTuplePattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The length check takes effect only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:extension:tuple:emptyTuplePattern AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:tuple:emptyTuplePattern expected "+2+" child(ren), but got "+childASTs.length+".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:tuple:emptyTuplePattern expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
			}
			Object lParen = null;
			Object rParen = null;
			Object location = null;
			try {
				lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
			}
			catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:emptyTuplePattern", "_G_1", 2, 0, s);
			}
			try {
				rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[1]);
			}
			catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:emptyTuplePattern", "_G_0", 2, 1, s);
			}
			// Indexing annotationASTs[0] relies on the name check above, which leaves exactly one
			// annotation name, together with the assert tying the two array lengths together.
			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			}
			catch(SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:emptyTuplePattern", "silver:core:location", s);
			}
			// Builds the node through the constructor that takes no origin.
			return new PemptyTuplePattern(lParen, rParen, location);
		}
		/**
		 * Reads children by position, 0 for the left paren and 1 for the right, then resets the
		 * counter to read location from annos[0]. Array lengths are not checked, so shorter arrays
		 * throw ArrayIndexOutOfBoundsException and extra entries are ignored.
		 */
		public PemptyTuplePattern constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object lParen = children[counter];
			counter++;
			Object rParen = children[counter];
			counter++;
			counter = 0;
			Object location = annos[counter];
			counter++;
			return new PemptyTuplePattern(lParen, rParen, location);
		}
		public String getName() {
			return "silver:compiler:extension:tuple:emptyTuplePattern";
		}
		public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
			return NPattern.nonterminalton;
		}
		/**
		 * Signature text used for display, listing the two literal paren tokens as the right-hand
		 * side.
		 */
		public String getTypeUnparse() {
			return "top::Pattern ::= '(' ')' ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 1;
		}
		/**
		 * occurs_inh is not declared in this class and resolves through NPattern.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PemptyTuplePattern.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PemptyTuplePattern> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NPattern> {
		/**
		 * Uses the same positional layout as constructDirect: the two paren children, then the
		 * location annotation.
		 */
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PemptyTuplePattern(children[0], children[1], annotations[0]);
		}
		/**
		 * Curried type: a FunctionTypeRep carrying the named parameter location, applied in turn
		 * to LParen_t, RParen_t and Location, with Pattern as the final result. This matches the
		 * order in which invoke reads its arrays.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		public final String toString() {
			return "silver:compiler:extension:tuple:emptyTuplePattern";
		}
	}
}
