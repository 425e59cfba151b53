/*
 * Defines the node for a production statement that gives an inherited collection attribute its
 * base value, and wires up how that node is unparsed and type checked. Each instance holds its
 * three children lazily, but every attribute equation lives in static tables shared by all
 * instances, indexed by attribute ids from the Init classes. The tables are filled by
 * initProductionAttributeDefinitions, which must run before any node is decorated, because the
 * decoration machinery reads equations through getSynthesized, getChildInheritedAttributes,
 * getLocalInheritedAttributes and getLocal. Type checking threads a substitution from this
 * statement into e, then through a local check that compares the attribute's type with e's type,
 * and back out. Factory and Prodleton build instances from child arrays or from reified ASTs.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.analysis.typechecking.core.Pcheck;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Node for a production statement that sets the base value of an inherited collection attribute,
 * unparsed as "dl.attr := e;". Children are dl (a partially decorated DefLHS), attr (a partially
 * decorated QNameAttrOccur) and e (an undecorated Expr), plus one location annotation.
 */
public final class PinhBaseColAttributeDef extends NProductionStmt {
	/**
	 * Child indices used by getChild, getChildLazy, the childDecorated calls in the equations and
	 * the childInheritedAttributes rows; they must match the constructor's argument order.
	 */
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	/**
	 * Only e gets a nonterminal name; the dl and attr entries are null, and getType and the
	 * factory type expect those two children already in decorated form.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Expr"};
	/**
	 * Count of locals on this production; it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars alike, so one local key indexes all
	 * four.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_inhBaseColAttributeDef;
	/**
	 * Name of each local by local key, returned by getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized for the inherited attributes of ProductionStmt but never assigned here, since
	 * hasForward is false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	/**
	 * Static, so an equation is set once per production and shared by every instance; entries with
	 * no equation stay null and getSynthesized returns null for them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * One row per child, in i_dl, i_attr, i_e order; each row is sized by that child's
	 * nonterminal's inherited-attribute count in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NDefLHS.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Equations for the production's locals, keyed by local index; errCheck1 is the only one set
	 * in this class.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Rows are left null here, yet initProductionAttributeDefinitions writes into the row for
	 * errCheck1, so that row has to exist before it runs.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either an undemanded value or, after its getter runs, the demanded
	 * result, which later calls reuse.
	 */
	private Object child_dl;
	private Object child_attr;
	private Object child_e;
	/**
	 * Children are stored as given, without being evaluated; the location annotation goes to the
	 * superclass.
	 */
	public PinhBaseColAttributeDef(final NOriginInfo origin, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_dl = c_dl;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}
	/**
	 * Same as the five-argument constructor with a null origin.
	 */
	public PinhBaseColAttributeDef(final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
		this(null, c_dl, c_attr, c_e, a_silver_core_location);
	}
	/**
	 * Util.demand forces the child, and the result overwrites the field so the work is done only
	 * once.
	 */
	public final DecoratedNode getChild_dl() {
		final DecoratedNode undecChild = Util.demand(child_dl);
		child_dl = undecChild;
		return undecChild;
	}
	public final DecoratedNode getChild_attr() {
		final DecoratedNode undecChild = Util.demand(child_attr);
		child_attr = undecChild;
		return undecChild;
	}
	public final NExpr getChild_e() {
		NExpr undecChild = Util.demand(child_e);
		child_e = undecChild;
		return undecChild;
	}
	/**
	 * Forces the requested child; any index outside 0 to 2 yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_dl();
		case 1: return getChild_attr();
		case 2: return getChild_e();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so the caller may get either an unevaluated
	 * value or an already demanded one.
	 */
	public Object getChildLazy(int index) {
		switch(index) {
		case 0: return child_dl;
		case 1: return child_attr;
		case 2: return child_e;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Never reached in normal use because hasForward returns false; if called, it fails with an
	 * internal error.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:inhBaseColAttributeDef erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(int index) {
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
	public String getName() {
		return "silver:compiler:modification:collection:inhBaseColAttributeDef";
	}
	/**
	 * Demands all three children and unifies each one's runtime type with its declared type, dl
	 * and attr as decorated types and e as a plain Expr. A mismatch, or any SilverException raised
	 * while forcing a child, is rethrown as a TraceException naming that child. If all three pass,
	 * the result is ProductionStmt.
	 */
	public final TypeRep getType() {
		try {
			if(TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), Reflection.getType(getChild_dl()))) {} else {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:modification:collection:inhBaseColAttributeDef'", e);
		}
		try {
			if(TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_attr()))) {} else {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:modification:collection:inhBaseColAttributeDef'", e);
		}
		try {
			if(TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {} else {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:inhBaseColAttributeDef'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Fills the static equation tables for unparse, errors, upSubst, the errCheck1 local and the
	 * inherited attributes of e and of that local.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse is built from right-nested appends, each tail wrapped in a Thunk so it is
		// computed only when needed. If dl unparses to "top", attr to "env" and e to "[]", the
		// result is a tab, then "top.env := [];".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {new StringCatter("\t"), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {new StringCatter("."), new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {new StringCatter(" := "), new Thunk(new Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")}, null);
																							}
																						})}, null);
																			}
																		})}, null);
															}
														})}, null);
											}
										})}, null);
							}
						})}, null);
			}
		};
		// The errors entry is a CAerrors collection created by whichever registration reaches it
		// first; the same null check appears before addPiece further down, so setBase and addPiece
		// both find the object in place.
		if(null == synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
			}
		});
		// The check local takes its finalSubst directly from the finalSubst this statement
		// inherits.
		localInheritedAttributes[Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// e's type inference starts from the substitution this statement inherits.
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// The check starts from e's upSubst, so the comparison sees what inference learned inside
		// e; the chain runs statement downSubst, then e, then errCheck1, then statement upSubst.
		localInheritedAttributes[Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// This statement passes on the substitution produced by the check, which already includes
		// e's effects.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated(Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
			}
		};
		// e is always told it is not a root expression.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// The check compares the attribute's typerep, given first, with e's typerep, given second;
		// both are passed as lazy child attributes and are only forced when the check needs them.
		localAttributes[Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pcheck(context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
			}
		};
		if(null == synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Boolean)context.localDecorated(Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(),null), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Perr(new OriginContext(context.undecorate(),null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// The location is read from the location annotation on the
										// node that Pnew produces from this decorated context.
										return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(),null), context))).getAnno_silver_core_location();
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {new StringCatter("Attribute "), new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {new StringCatter(" has type "), new Thunk(new Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																												public final Object eval() {
																													return context.localDecorated(Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
																												}
																											}), new Thunk(new Thunk.Evaluable<Object>() {
																														public final Object eval() {
																															return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null), new Object[] {new StringCatter(" but the expression being assigned to it has type "), new Thunk(new Thunk.Evaluable<Object>() {
																																		public final Object eval() {
																																			return context.localDecorated(Init.silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
																																		}
																																	})}, null);
																														}
																													})}, null);
																								}
																							})}, null);
																			}
																		})}, null);
															}
														})}, null);
											}
										}));
							}
						}), ConsCell.nil) : ConsCell.nil;
			}
		});
	}
	/**
	 * Builds a node from positional children and the single annotation, through the constructor
	 * that takes no origin.
	 */
	public static final class Factory extends NodeFactory<NProductionStmt> {
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinhBaseColAttributeDef(children[PinhBaseColAttributeDef.i_dl], children[PinhBaseColAttributeDef.i_attr], children[PinhBaseColAttributeDef.i_e], annotations[0]);
		}
		/**
		 * Curried type: a three-child function with a location annotation, applied in turn to
		 * decorated DefLHS, decorated QNameAttrOccur, Expr and Location, with ProductionStmt as
		 * the result.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:modification:collection:inhBaseColAttributeDef";
		}
	}
	public RTTIManager.Prodleton<PinhBaseColAttributeDef> getProdleton() {
		return prodleton;
	}
	/**
	 * A single shared Prodleton and a single shared Factory serve every instance of this
	 * production.
	 */
	public static final RTTIManager.Prodleton<PinhBaseColAttributeDef> prodleton = new Prodleton();
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Prodleton extends RTTIManager.Prodleton<PinhBaseColAttributeDef> {
		public String getName() {
			return "silver:compiler:modification:collection:inhBaseColAttributeDef";
		}
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::ProductionStmt ::= dl::PartiallyDecorated DefLHS attr::PartiallyDecorated QNameAttrOccur e::Expr ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return PinhBaseColAttributeDef.occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		/**
		 * Rebuilds a node from ASTs. It first unifies the requested result type with
		 * ProductionStmt, then requires exactly three children and exactly the location
		 * annotation, and only then reifies each part against its expected type. A failure while
		 * reifying a child is wrapped with that child's name and index, out of 3.
		 */
		public PinhBaseColAttributeDef reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; without them, mismatched lengths go
			// on to the checks below.
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_core_location = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(TypeRep.unify(resultType, givenType)) { } else {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:inhBaseColAttributeDef AST.");
			}
			if(childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:modification:collection:inhBaseColAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same length and order; with no annotations at all, the
			// message reports the expected location annotation against "none".
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:collection:inhBaseColAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object a_silver_compiler_modification_collection_dl = null;
			Object a_silver_compiler_modification_collection_attr = null;
			Object a_silver_compiler_modification_collection_e = null;
			Object a_silver_core_location;
			try { a_silver_compiler_modification_collection_dl = common.Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]); } catch(SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhBaseColAttributeDef", "dl", 3, 0, e); }
			try { a_silver_compiler_modification_collection_attr = common.Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]); } catch(SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhBaseColAttributeDef", "attr", 3, 1, e); }
			try { a_silver_compiler_modification_collection_e = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]); } catch(SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhBaseColAttributeDef", "e", 3, 2, e); }
			try { a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch(SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:inhBaseColAttributeDef", "silver:core:location", e); }
			return new PinhBaseColAttributeDef(a_silver_compiler_modification_collection_dl, a_silver_compiler_modification_collection_attr, a_silver_compiler_modification_collection_e, a_silver_core_location);
		}
		@Override
		public PinhBaseColAttributeDef constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			final Object a_silver_compiler_modification_collection_dl = children[counter];
			counter++;
			final Object a_silver_compiler_modification_collection_attr = children[counter];
			counter++;
			final Object a_silver_compiler_modification_collection_e = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PinhBaseColAttributeDef(a_silver_compiler_modification_collection_dl, a_silver_compiler_modification_collection_attr, a_silver_compiler_modification_collection_e, a_silver_core_location);
		}
	}
}
