/*
 * Represents a two-element type list written as "te1, te2" in the syntax tree, holding two type
 * expressions separated by a comma terminal, plus a location annotation. Children are stored as
 * possibly-lazy objects and are forced and cached on first access through the typed getters.
 * Attribute equations live in static arrays shared by every instance, indexed by constants from
 * Init, and are filled in by initProductionAttributeDefinitions. Two synthesized attributes are
 * defined: an unparse string joining both children with a comma, and a translation into the type
 * application silver:core:Pair<te1, te2>. The nested Prodleton and Factory rebuild nodes from
 * reflected ASTs or raw argument arrays.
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
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListCons;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PtupleTypeExpr2 extends NListOfTypeExprs {
	/**
	 * Child positions used by getChild, getChildLazy and the decorated context; index 1 is the
	 * comma token.
	 */
	public static final int i_te1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_te2 = 2;
	/**
	 * Index 1 is null because the comma is a terminal rather than a nonterminal with attributes,
	 * matching the missing entry at index 1 of childInheritedAttributes below.
	 */
	public static final String[] childTypes = {
		"silver:compiler:definition:type:syntax:TypeExpr",
		null,
		"silver:compiler:definition:type:syntax:TypeExpr"
	};
	
	/**
	 * The local attribute arrays below are all sized by this count, so occurs_local,
	 * localAttributes and localInheritedAttributes share the same key range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleTypeExpr2;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static, so an equation placed in them applies to every instance of this
	 * production; they hold nulls until equations are assigned.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NListOfTypeExprs.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NListOfTypeExprs.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Minus one in each child slot means no child has an inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
		// Only the two type-expression children get inherited-attribute tables; slot 1 stays null,
		// so a lookup for the comma child returns null.
		childInheritedAttributes[0] = new Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
	}
	
	/**
	 * Each child field starts as whatever the constructor was given, possibly a thunk, and is
	 * replaced by its forced value after the first typed getter call.
	 */
	private Object child_te1;
	private Object child__G_1;
	private Object child_te2;
	
	/**
	 * The origin argument is accepted but not stored; only the location annotation is passed up to
	 * the nonterminal base class.
	 */
	public PtupleTypeExpr2(final NOriginInfo origin, final Object c_te1, final Object c__G_1, final Object c_te2, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_te1 = c_te1;
		this.child__G_1 = c__G_1;
		this.child_te2 = c_te2;
	}
	
	public PtupleTypeExpr2(final Object c_te1, final Object c__G_1, final Object c_te2, final Object a_silver_core_location) {
		this(null, c_te1, c__G_1, c_te2, a_silver_core_location);
	}
	
	public final NTypeExpr getChild_te1() {
		// Util.demand forces the stored value if it is still lazy; writing the result back means
		// later calls skip re-evaluation and return the same node.
		NTypeExpr result = (NTypeExpr) Util.demand(child_te1);
		child_te1 = result;
		return result;
	}
	
	public final TComma_t getChild__G_1() {
		TComma_t result = (TComma_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	
	public final NTypeExpr getChild_te2() {
		NTypeExpr result = (NTypeExpr) Util.demand(child_te2);
		child_te2 = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_te1();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_te2();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_te1;
			case 1: return this.child__G_1;
			case 2: return this.child_te2;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public Lazy getSynthesized(final int index) {
		// Returns null for any synthesized attribute this production defines no equation for,
		// since the shared array is only partly filled.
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
		// Reaching this means a caller ignored hasForward returning false.
		throw new SilverInternalError("Production silver:compiler:extension:tuple:tupleTypeExpr2 erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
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
		return "silver:compiler:extension:tuple:tupleTypeExpr2";
	}
	
	public final TypeRep getType() {
		// Each child is forced and its runtime type unified with the declared type; a mismatch
		// throws SilverInternalError, which is caught and wrapped in a TraceException naming the
		// failing child.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'te1' of production 'silver:compiler:extension:tuple:tupleTypeExpr2'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:tupleTypeExpr2'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'te2' of production 'silver:compiler:extension:tuple:tupleTypeExpr2'", e);
		}
		// The result type is fixed because the production has no type parameters, so the child
		// checks only validate and never bind anything into it.
		return new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs");
	}
	
	/**
	 * Fills the shared synthesizedAttributes array; before this runs, getSynthesized returns null
	 * for both entries defined here.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Unparse is te1's unparse appended to the concatenation of "," and te2's unparse; for
		// children unparsing to "Integer" and "String" the result is "Integer,String", with no
		// space after the comma.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The second operand is wrapped in a Thunk, so te2's unparse and the inner append
				// are only evaluated if the outer append demands it.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(","), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
					}
				})}, null);
			}
		};
		
		// Translation builds the type application silver:core:Pair<te1, te2>: a nominal type whose
		// qualified name is nested as "silver", then "core", then "Pair", applied to a bracketed
		// type list holding both children.
		synthesizedAttributes[Init.silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Every subtree is wrapped in a Thunk, so no node of the translation is built
				// until something demands that part of it.
				return new PappTypeExpr(new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new PnominalTypeExpr(new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The qualified name is right-nested: PqNameTypeCons joins a
								// lower-case segment and a colon token to the rest of the name,
								// ending in PqNameTypeId for the upper-case final segment "Pair".
								return new PqNameTypeCons(new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PnameIdLower(new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Each token and node here carries a fixed Ploc
												// naming "Type.sv" instead of the location of the
												// user's source text.
												return new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(40), Integer.valueOf(106), Integer.valueOf(46), Integer.valueOf(3137), Integer.valueOf(3143)));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(40), Integer.valueOf(106), Integer.valueOf(46), Integer.valueOf(3137), Integer.valueOf(3143));
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(46), Integer.valueOf(106), Integer.valueOf(47), Integer.valueOf(3143), Integer.valueOf(3144)));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PqNameTypeCons(new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new PnameIdLower(new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(47), Integer.valueOf(106), Integer.valueOf(51), Integer.valueOf(3144), Integer.valueOf(3148)));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(47), Integer.valueOf(106), Integer.valueOf(51), Integer.valueOf(3144), Integer.valueOf(3148));
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(51), Integer.valueOf(106), Integer.valueOf(52), Integer.valueOf(3148), Integer.valueOf(3149)));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new PqNameTypeId(new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TIdUpper_t(new StringCatter("Pair"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(52), Integer.valueOf(106), Integer.valueOf(56), Integer.valueOf(3149), Integer.valueOf(3153)));
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(52), Integer.valueOf(106), Integer.valueOf(56), Integer.valueOf(3149), Integer.valueOf(3153));
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(47), Integer.valueOf(106), Integer.valueOf(56), Integer.valueOf(3144), Integer.valueOf(3153));
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(40), Integer.valueOf(106), Integer.valueOf(56), Integer.valueOf(3137), Integer.valueOf(3153));
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(40), Integer.valueOf(106), Integer.valueOf(56), Integer.valueOf(3137), Integer.valueOf(3153));
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The type list is delimited by literal "<" and ">" tokens around a cons
						// list of exactly two elements.
						return new PbTypeList(new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new TLT_t(new StringCatter("<"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(56), Integer.valueOf(106), Integer.valueOf(57), Integer.valueOf(3153), Integer.valueOf(3154)));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Children are taken from the decorated context and undecorated
								// through Thunk.transformUndecorate, so the original te1 and te2
								// trees are placed in the new type list as plain nodes to be
								// decorated afresh there.
								return new PtypeListCons(Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// PtypeListSingle ends the list after te2, giving exactly
										// two type arguments for Pair.
										return new PtypeListSingle(Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(72), Integer.valueOf(106), Integer.valueOf(86), Integer.valueOf(3169), Integer.valueOf(3183));
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(57), Integer.valueOf(106), Integer.valueOf(86), Integer.valueOf(3154), Integer.valueOf(3183));
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new TGT_t(new StringCatter(">"), new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(86), Integer.valueOf(106), Integer.valueOf(87), Integer.valueOf(3183), Integer.valueOf(3184)));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(56), Integer.valueOf(106), Integer.valueOf(87), Integer.valueOf(3153), Integer.valueOf(3184));
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Ploc(new StringCatter("Type.sv"), Integer.valueOf(106), Integer.valueOf(40), Integer.valueOf(106), Integer.valueOf(87), Integer.valueOf(3137), Integer.valueOf(3184));
					}
				}));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PtupleTypeExpr2> {
		@Override
		public PtupleTypeExpr2 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are paired by position, so both arrays must have the same length.
			assert(annotationNames.length == annotationASTs.length);
			// This index is never advanced; the location annotation is read directly from position
			// 0 of annotationASTs below.
			int ia_silver_core_location = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs");
			// Unification can bind type variables in the requested resultType; failure means the
			// AST names this production where another type was expected.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleTypeExpr2 AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:tuple:tupleTypeExpr2 expected 3 child(ren), but got " + childASTs.length + ".");
			}
			
			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// The names must match exactly and in order, so an AST with no annotations or an extra
			// one is rejected before any child is reified.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:tuple:tupleTypeExpr2 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_te1 = null;
			try {
				// Each child is reified against its declared type; a failure is rethrown with the
				// production name, child name, child count and index, so the error points at the
				// failing position.
				c_te1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr2", "te1", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr2", "_G_1", 3, 1, e);
			}
			Object c_te2 = null;
			try {
				c_te2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr2", "te2", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr2", "silver:core:location", e);
			}
			// The origin-free constructor is used, so reified nodes carry no origin information.
			return new PtupleTypeExpr2(c_te1, c__G_1, c_te2, a_silver_core_location);
		}
		
		@Override
		public PtupleTypeExpr2 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_te1 = children[counter++];
			Object c__G_1 = children[counter++];
			Object c_te2 = children[counter++];
			// The counter is reset because annotations are indexed from zero in their own array.
			counter = 0;
			Object a_silver_core_location = annos[counter++];
			return new PtupleTypeExpr2(c_te1, c__G_1, c_te2, a_silver_core_location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:tuple:tupleTypeExpr2";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NListOfTypeExprs> getNonterminalton() {
			return NListOfTypeExprs.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Human-readable signature of the production, listing the result, both typed children
			// and the comma literal.
			return "top::ListOfTypeExprs ::= te1::TypeExpr ',' te2::TypeExpr ";
		}
		
		@Override
		public int getChildCount() {
			return 3;
		}
		
		@Override
		public int getAnnoCount() {
			return 1;
		}
		
		@Override
		public String[] getOccursInh() {
			// Returns occurs_inh as reached through this class, shared with every node of the
			// production.
			return PtupleTypeExpr2.occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PtupleTypeExpr2.childInheritedAttributes;
		}
	}
	
	public static final RTTIManager.Prodleton<PtupleTypeExpr2> prodleton = new Prodleton();
	
	public RTTIManager.Prodleton<PtupleTypeExpr2> getProdleton() {
		return PtupleTypeExpr2.prodleton;
	}
	
	public static final class Factory extends NodeFactory<NListOfTypeExprs> {
		@Override
		public final NListOfTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtupleTypeExpr2(children[0], children[1], children[2], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// The type is built as a curried application: a three-argument function type with one
			// named "location" annotation is applied in turn to TypeExpr, Comma_t, TypeExpr and
			// Location, then to the ListOfTypeExprs result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:tuple:tupleTypeExpr2";
		}
	}
	
	/**
	 * Shared stateless factory instance; each invoke call returns a new node.
	 */
	public static final NodeFactory<NListOfTypeExprs> factory = new Factory();
}
