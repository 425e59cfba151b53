/*
 * Expands a propagate statement for one attribute into ordinary attribute definitions, one per
 * input child of the enclosing production whose type has that attribute. evalForward pairs each
 * child index with the production signature's input element, keeps the pairs where an occurs
 * lookup in the environment succeeds, and turns each kept pair into a definition that
 * pattern-matches the attribute's value on the left-hand side and picks out that child. The
 * definitions are folded together with productionStmtAppend. The numChildren local supplies the
 * child count for both the index range and the wildcard padding. reify and Factory rebuild the
 * node from an AST or from raw arguments.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PplusPlus;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TPlusPlus_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.env.NDclInfo;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.NType;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PcaseExpr_c;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TCase_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Isilver_core_Alt_silver_core_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a_b;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.PlistLength;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Prange;
import silver.core.Prepeat;
import silver.core.PzipWith;

/**
 * A ProductionStmt node with one child, a decorated QName naming the attribute. Its translation
 * comes from the forward built in evalForward. The only equations installed here are unparse and
 * the numChildren local, both set in initProductionAttributeDefinitions.
 */
public final class PpropagateEqualityInh extends NProductionStmt {
	/**
	 * Index of the sole child. The switch statements use it, and so does every read of the child
	 * through the decorated context, so it must stay 0 while childTypes has a single entry.
	 */
	public static final int i_attr = 0;
	/**
	 * Runtime class of the one child slot. The child is stored already decorated, which agrees
	 * with the Decorated QName checks in getType and reify.
	 */
	public static final Class<?> [] childTypes = new Class<?> [] {DecoratedNode.class};
	/**
	 * Local count for this production. The numChildren index from Init is used to fill
	 * localAttributes, so that index has to be below this count or the store throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateEqualityInh;
	/**
	 * Local names, indexed like localAttributes. The array is allocated here with null entries and
	 * is read by getNameOfLocalAttr.
	 */
	public static final String [] occurs_local = new String [num_local_attrs];
	/**
	 * Forward inherited equations, one slot per inherited attribute. The table is static, so every
	 * instance of this production shares it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Synthesized equations shared by all instances, indexed by attribute number.
	 * initProductionAttributeDefinitions stores the unparse entry, and every other slot stays
	 * null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer array has one row for the single child. That row starts out null and
	 * getChildInheritedAttributes returns it as is.
	 */
	public static final Lazy[][] childInheritedAttributes =  new Lazy [1][];
	/**
	 * Local equations shared by every instance, indexed by local number. The numChildren slot is
	 * filled in initProductionAttributeDefinitions.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Inherited equations for trees held in locals, one row per local, and each row is null until
	 * it is assigned.
	 */
	public static final Lazy[][] localInheritedAttributes =  new Lazy [num_local_attrs][];
	/**
	 * Holds the child as passed in, possibly an unevaluated thunk. After getChild_attr has run, it
	 * holds the demanded DecoratedNode instead.
	 */
	private Object child_attr;
	/**
	 * Stores the child without forcing it. The location annotation goes to the NProductionStmt
	 * constructor.
	 */
	public PpropagateEqualityInh(final Object c_attr, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.child_attr = c_attr;
	}
	/**
	 * Construction hook that takes an origin. The origin argument is not passed on, so the result
	 * is the same as a plain constructor call with the child and location.
	 */
	public static PpropagateEqualityInh rtConstruct(final NOriginInfo origin, final Object c_attr, final Object anno_silver_core_location) {
		return new PpropagateEqualityInh(c_attr, anno_silver_core_location);
	}
	/**
	 * Demands the child and writes the result back into the field, so later calls find the
	 * evaluated node instead of re-running the thunk. The cast throws ClassCastException if the
	 * demanded value is not a DecoratedNode.
	 */
	public final DecoratedNode getChild_attr() {
		return (DecoratedNode) (this.child_attr = Util.demand(this.child_attr));
	}
	/**
	 * Index 0 returns the forced child, and any other index returns null rather than throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
		case i_attr: return this.getChild_attr();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so a caller can pass it along lazily. Before
	 * getChild_attr runs this may be a thunk, and afterwards it is the demanded node.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case i_attr: return this.child_attr;
		default: return null;
		}
	}
	/**
	 * Fixed at 1, in line with childTypes and the single case in each switch.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Reads the shared table by attribute index. An attribute with no equation on this production
	 * gives null here.
	 */
	@Override
	public Lazy getSynthesized(final int i) {
		return PpropagateEqualityInh.synthesizedAttributes[i];
	}
	/**
	 * Returns the shared row for local i, which stays null unless an equation was stored for it.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return PpropagateEqualityInh.localInheritedAttributes[i];
	}
	/**
	 * Only index 0 exists. Any other index throws ArrayIndexOutOfBoundsException, because the
	 * outer array has length 1.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return PpropagateEqualityInh.childInheritedAttributes[i];
	}
	/**
	 * Returns true, so the runtime evaluates anything not defined here on the tree that
	 * evalForward builds.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds foldr(productionStmtAppend, errorProductionStmt([]), map(f, filter(p, zipWith(pair,
	 * range(0, numChildren), inputElements)))). With no matching child, the forward is just the
	 * error statement with an empty message list. Every location thunk calls Pnew on the context
	 * to get an undecorated copy of this statement and reads its location annotation, so each
	 * built node that takes a location that way shares the propagate statement's location.
	 */
	public Node evalForward(final DecoratedNode context) {
		// Every argument to foldr is a thunk, so the definition list and its elements are built
		// only as the fold demands them.
		return (NProductionStmt) Pfoldr.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			// Partially applies productionStmtAppend with only its named location annotation (slot
			// 0) filled. Both statement children are left for foldr to supply, so each join
			// carries this statement's location.
			return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[]{0}, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// Pnew makes an undecorated copy of this statement from the context, and its
				// location annotation is what the append node receives.
				return ((NProductionStmt) Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
			}})});
		}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			// The fold's right end is an error statement holding an empty list of messages. With
			// two kept children the result is append(def0, append(def1, errorProductionStmt([]))).
			return new PerrorProductionStmt(ConsCell.nil, new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// The base statement gets the same location as the append nodes, again read from a
				// Pnew copy of this statement.
				return ((NProductionStmt) Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
			}}));
		}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			// Maps each kept (index, element) pair to one attribute definition through the lambda
			// below. The List functor instance does the mapping, and the result is cast to
			// ConsCell.
			return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {new NodeFactory<NProductionStmt>() {
				// Lambda body. It builds the tree for childName.attr = case outputName.attr of |
				// prodName(_, …, a, …, _) -> a | a -> error(...) end; and places the fixed tokens
				// at positions in Equality.sv.
				public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
					// The lambda's only argument is a Pair of an Integer child index and a
					// NamedSignatureElement, and it may still be unevaluated. Each use below
					// demands it and decorates it again with this context.
					final Object pair = children[0];
					// attributeDef takes the left-hand side, a dot token, the attribute
					// occurrence, an equals token, the right-hand expression and a semicolon, in
					// that order.
					return new PattributeDef(new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// The defined-on side is concreteDefLHS over a qNameId, which makes the
						// left side a plain identifier: the child's name.
						return new PconcreteDefLHS(new Thunk(new Thunk.Evaluable() { public final Object eval() {
							return new PqNameId(new Thunk(new Thunk.Evaluable() { public final Object eval() {
								// makeName turns the element's name string into a name node at the
								// given Equality.sv position.
								return PmakeName.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
									// The child's name comes from the pair's second component, the
									// signature element, through its elementName attribute.
									return (StringCatter) ((NNamedSignatureElement) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 47, 12, 47, 37, 1719, 1744); }}));
							}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 47, 12, 47, 37, 1719, 1744); }}));
						}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 47, 12, 47, 37, 1719, 1744); }}));
					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// The dot separates the child name from the attribute occurrence on the
						// left side.
						return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("Equality.sv"), 47, 37, 47, 38, 1744, 1745));
					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// qNameAttrOccur wraps the attribute reference that sits right of the dot.
						return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() { public final Object eval() {
							// Pnew turns the decorated attr child into an undecorated QName, so it
							// can be placed as a child of the new tree.
							return (NQName) Pnew.invoke(originCtx, context.childAsIsLazy(PpropagateEqualityInh.i_attr));
						}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 47, 38, 47, 55, 1745, 1762); }}));
					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// Equals token of the definition.
						return new TEqual_t(new StringCatter("="), new Ploc(new StringCatter("Equality.sv"), 47, 56, 47, 57, 1763, 1764));
					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// The right side is a case on the attribute's value at the production's
						// left-hand side. It yields this child's component when that value was
						// built by the same production, and an error otherwise.
						return new PcaseExpr_c(new Thunk(new Thunk.Evaluable() { public final Object eval() {
							// case keyword token; its span in Equality.sv differs from that of the
							// whole case node.
							return new TCase_kwd(new StringCatter("case"), new Ploc(new StringCatter("Equality.sv"), 48, 14, 48, 18, 1779, 1783));
						}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
							// exprsSingle holds one scrutinee, which matches the single-pattern
							// lists in both match rules.
							return new PexprsSingle(new Thunk(new Thunk.Evaluable() { public final Object eval() {
								// access builds outputName.attr from a base expression, a dot and
								// an attribute occurrence.
								return new Paccess(new Thunk(new Thunk.Evaluable() { public final Object eval() {
									return new PbaseExpr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
										return new PqNameId(new Thunk(new Thunk.Evaluable() { public final Object eval() {
											return PmakeName.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
												// Name of the production's output element, reached
												// through the inherited frame, its signature and
												// outputElement. This is the left of
												// outputName.attr.
												return (StringCatter) ((NNamedSignatureElement) ((NNamedSignature) ((NBlockContext) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
											}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 48, 19, 48, 71, 1784, 1836); }}));
										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 48, 19, 48, 71, 1784, 1836); }}));
									}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 48, 19, 48, 71, 1784, 1836); }}));
								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
									// Dot token between the output name and the attribute in the
									// scrutinee.
									return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("Equality.sv"), 48, 71, 48, 72, 1836, 1837));
								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
									// Occurrence node for the attribute access on the scrutinee.
									return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable() { public final Object eval() {
										// A second Pnew copy of attr, separate from the one on the
										// definition's left side.
										return (NQName) Pnew.invoke(originCtx, context.childAsIsLazy(PpropagateEqualityInh.i_attr));
									}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 48, 72, 48, 89, 1837, 1854); }}));
								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 48, 19, 48, 89, 1784, 1854); }}));
							}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 48, 19, 48, 89, 1784, 1854); }}));
						}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
							// of keyword token, which separates the scrutinee from the rules.
							return new TOf_kwd(new StringCatter("of"), new Ploc(new StringCatter("Equality.sv"), 48, 90, 48, 92, 1855, 1857));
						}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
							// Optional leading bar token before the first rule.
							return new TOpt_Vbar_t(new StringCatter("|"), new Ploc(new StringCatter("Equality.sv"), 49, 14, 49, 15, 1872, 1873));
						}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
							// Rule list of exactly two entries: the production pattern below,
							// consed onto the single catch-all rule.
							return new PmRuleList_cons(new Thunk(new Thunk.Evaluable() { public final Object eval() {
								// First match rule. It is a production pattern named by this
								// production's full name, with one pattern per input child, and
								// only this child's position is bound.
								return new PmatchRule_c(new Thunk(new Thunk.Evaluable() { public final Object eval() {
									// The rule has a single pattern, since the case has a single
									// scrutinee.
									return new PpatternList_one(new Thunk(new Thunk.Evaluable() { public final Object eval() {
										return new PprodAppPattern(new Thunk(new Thunk.Evaluable() { public final Object eval() {
											// PqName builds the pattern's constructor name from
											// the signature's fullName and locates it at this
											// statement.
											return PqName.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
												return ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location();
											}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
												// Full name of the enclosing production, so the
												// pattern matches only values built by that
												// production.
												return (StringCatter) ((NNamedSignature) ((NBlockContext) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
											}}));
										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
											// The pattern's parentheses and commas use bogusLoc
											// rather than positions in Equality.sv.
											return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(originCtx));
										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
											// Folds the list of child patterns into nested
											// patternList_more nodes that end in patternList_nil.
											// The order is kept, so the first list element becomes
											// the first pattern in the parentheses.
											return (NPatternList) Pfoldr.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
												// patternList_more gets its comma token bound at
												// position 1 and its location bound by name. The
												// head and tail slots are left for the fold to fill.
												return PpatternList_more.factory.invokePartial(new int[]{1}, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
													// The comma token is shared in form by every
													// separator; each separator gets a fresh token from
													// its own thunk evaluation.
													return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
												}})}).invokeNamedPartial(null, new int[]{0}, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
													// Location for every patternList_more node, read
													// from a Pnew copy of this statement.
													return ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location();
												}})});
											}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
												// The end of the pattern list is patternList_nil, so
												// the fold yields exactly one entry per element of
												// the concatenated list.
												return new PpatternList_nil(new Thunk(new Thunk.Evaluable() { public final Object eval() {
													return ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location();
												}}));
											}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
												// Concatenates index copies of _ with the variable a
												// and then the remaining wildcards. For child index
												// 1 of 3 children this gives [_] ++ (a :: [_]),
												// written as (_, a, _).
												return (ConsCell) new Isilver_core_Semigroup_a_b(new Isilver_core_Alt_silver_core_List()).getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
													// repeat builds the leading wildcards. With index 0
													// it yields an empty list, so a comes first.
													return Prepeat.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
														// Each wildcard is an underscore token with
														// bogusLoc, located at this statement.
														return new PwildcPattern(new Thunk(new Thunk.Evaluable() { public final Object eval() {
															return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
														}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
															// Location annotation of each wildcard pattern,
															// taken from a Pnew copy of this statement.
															return ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location();
														}}));
													}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
														// The count of leading wildcards equals the pair's
														// index, which puts the binding at this child's
														// position.
														return (Integer) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
													}}));
												}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
													// Conses the variable pattern a in front of the
													// trailing wildcards.
													return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
														// The variable a binds this child's component. The
														// catch-all rule reuses the same name for the whole
														// scrutinee.
														return new PvarPattern(new Thunk(new Thunk.Evaluable() { public final Object eval() {
															return new PnameIdLower(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																// Identifier token a at a fixed Equality.sv
																// position.
																return new TIdLower_t(new StringCatter("a"), new Ploc(new StringCatter("Equality.sv"), 57, 39, 57, 40, 2298, 2299));
															}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 57, 39, 57, 40, 2298, 2299); }}));
														}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 57, 39, 57, 40, 2298, 2299); }}));
													}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
														// Trailing wildcards fill out the arity, so the
														// pattern has as many entries as the production has
														// input children.
														return Prepeat.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
															return new PwildcPattern(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																// Same underscore form as the leading wildcards.
																return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
															}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																return ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location();
															}}));
														}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
															// The trailing count is numChildren - (index + 1).
															// With 4 children and index 0 it is 4 - 1 = 3, and
															// for the last index, 3, it is 4 - 4 = 0, so leading
															// plus bound plus trailing always totals
															// numChildren.
															return ((Integer) context.localAsIs(Init.numChildren__ON__silver_compiler_extension_autoattr_propagateEqualityInh)).intValue() - (((Integer) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).intValue() + 1);
														}}));
													}}));
												}})}, null);
											}}));
										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
											// Closing parenthesis of the production pattern, also
											// at bogusLoc.
											return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(originCtx));
										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
											// Location of the production pattern itself, taken
											// from this statement.
											return ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location();
										}}));
									}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 49, 16, 60, 43, 1874, 2475); }}));
								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
									// Arrow separating the first rule's pattern from its result.
									return new TArrow_kwd(new StringCatter("->"), new Ploc(new StringCatter("Equality.sv"), 60, 44, 60, 46, 2476, 2478));
								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
									// The first rule's result is the bound variable a, so a
									// matching value gives this child's component unchanged.
									return new PbaseExpr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
										return new PqNameId(new Thunk(new Thunk.Evaluable() { public final Object eval() {
											return new PnameIdLower(new Thunk(new Thunk.Evaluable() { public final Object eval() {
												// Reference to a, the same name bound in the pattern
												// above.
												return new TIdLower_t(new StringCatter("a"), new Ploc(new StringCatter("Equality.sv"), 60, 47, 60, 48, 2479, 2480));
											}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 60, 47, 60, 48, 2479, 2480); }}));
										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 60, 47, 60, 48, 2479, 2480); }}));
									}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 60, 47, 60, 48, 2479, 2480); }}));
								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 49, 16, 60, 48, 1874, 2480); }}));
							}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
								// Bar that introduces the second rule.
								return new TVbar_kwd(new StringCatter("|"), new Ploc(new StringCatter("Equality.sv"), 61, 14, 61, 15, 2495, 2496));
							}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
								// The last rule of the list, so no further rules follow it.
								return new PmRuleList_one(new Thunk(new Thunk.Evaluable() { public final Object eval() {
									// Catch-all rule, reached when the scrutinee was built by some
									// other production.
									return new PmatchRule_c(new Thunk(new Thunk.Evaluable() { public final Object eval() {
										return new PpatternList_one(new Thunk(new Thunk.Evaluable() { public final Object eval() {
											// A bare variable pattern a matches any value and
											// binds the whole scrutinee.
											return new PvarPattern(new Thunk(new Thunk.Evaluable() { public final Object eval() {
												return new PnameIdLower(new Thunk(new Thunk.Evaluable() { public final Object eval() {
													return new TIdLower_t(new StringCatter("a"), new Ploc(new StringCatter("Equality.sv"), 61, 16, 61, 17, 2497, 2498));
												}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 61, 16, 61, 17, 2497, 2498); }}));
											}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 61, 16, 61, 17, 2497, 2498); }}));
										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 61, 16, 61, 17, 2497, 2498); }}));
									}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
										// Arrow of the catch-all rule.
										return new TArrow_kwd(new StringCatter("->"), new Ploc(new StringCatter("Equality.sv"), 61, 18, 61, 20, 2499, 2501));
									}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
										// Applies error to one concatenated string, so demanding
										// the attribute on this child with a mismatching value
										// fails with that message.
										return new PapplicationExpr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
											return new PbaseExpr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
												return new PqNameId(new Thunk(new Thunk.Evaluable() { public final Object eval() {
													return new PnameIdLower(new Thunk(new Thunk.Evaluable() { public final Object eval() {
														// The function is named by the short identifier
														// error.
														return new TIdLower_t(new StringCatter("error"), new Ploc(new StringCatter("Equality.sv"), 62, 16, 62, 21, 2518, 2523));
													}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 62, 16, 62, 21, 2518, 2523); }}));
												}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 62, 16, 62, 21, 2518, 2523); }}));
											}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 62, 16, 62, 21, 2518, 2523); }}));
										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
											// Opening parenthesis of the error call.
											return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Equality.sv"), 62, 21, 62, 22, 2523, 2524));
										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
											// A single argument, present rather than omitted.
											return new PoneAppExprs(new Thunk(new Thunk.Evaluable() { public final Object eval() {
												return new PpresentAppExpr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
													// The message is a right-nested chain of ++ joins
													// over literals, quoted names and the unparsed
													// value.
													return new PplusPlus(new Thunk(new Thunk.Evaluable() { public final Object eval() {
														return new PstringConst(new Thunk(new Thunk.Evaluable() { public final Object eval() {
															// The token text keeps its quote characters, as a
															// string-literal token does, so it reads as the
															// constant "Attribute ".
															return new TString_t(new StringCatter("\"Attribute \""), new Ploc(new StringCatter("Equality.sv"), 63, 18, 63, 30, 2543, 2555));
														}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 63, 18, 63, 30, 2543, 2555); }}));
													}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
														// Each ++ token has its own fixed position in
														// Equality.sv.
														return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 63, 31, 63, 33, 2556, 2558));
													}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
														return new PplusPlus(new Thunk(new Thunk.Evaluable() { public final Object eval() {
															return new PstringConst(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																// Builds a string-literal token by putting quote
																// characters around the attribute's name, taken from
																// the attr QName's name attribute. The message thus
																// carries that name as a constant.
																return new TString_t((StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("\""), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																	// The name is read lazily from the child, so it is
																	// only computed if this literal's text is demanded.
																	return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.childAsIsSynthesizedLazy(PpropagateEqualityInh.i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter("\"")}, null);
																}})}, null), ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location());
															}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																// Location of the quoted-name literal node, from
																// this statement.
																return ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location();
															}}));
														}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
															return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 63, 131, 63, 133, 2656, 2658));
														}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
															return new PplusPlus(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																return new PstringConst(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																	// Literal " demanded on child " joins the attribute
																	// name to the child name.
																	return new TString_t(new StringCatter("\" demanded on child \""), new Ploc(new StringCatter("Equality.sv"), 64, 18, 64, 39, 2677, 2698));
																}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 64, 18, 64, 39, 2677, 2698); }}));
															}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 64, 40, 64, 42, 2699, 2701));
															}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																return new PplusPlus(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																	return new PstringConst(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																		// Same quoting as for the attribute name, applied
																		// here to the child's element name.
																		return new TString_t((StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("\""), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																			return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
																				// Child name from the pair's NamedSignatureElement,
																				// the same value used on the definition's left side.
																				return (StringCatter) ((NNamedSignatureElement) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																			}}), new StringCatter("\"")}, null);
																		}})}, null), ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location());
																	}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																		return ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location();
																	}}));
																}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																	return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 64, 149, 64, 151, 2808, 2810));
																}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																	return new PplusPlus(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																		return new PstringConst(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																			// Literal " of production " precedes the quoted
																			// production name.
																			return new TString_t(new StringCatter("\" of production \""), new Ploc(new StringCatter("Equality.sv"), 65, 18, 65, 35, 2829, 2846));
																		}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 65, 18, 65, 35, 2829, 2846); }}));
																	}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																		return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 65, 36, 65, 38, 2847, 2849));
																	}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																		return new PplusPlus(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																			return new PstringConst(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																				// Quotes the enclosing production's full name from
																				// the signature in the same way.
																				return new TString_t((StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("\""), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																					return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() { public final Object eval() {
																						// fullName, the same value that names the
																						// constructor in the first rule's pattern.
																						return (StringCatter) ((NNamedSignature) ((NBlockContext) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
																					}}), new StringCatter("\"")}, null);
																				}})}, null), ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location());
																			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																				return ((NProductionStmt) Pnew.invoke(originCtx, context)).getAnno_silver_core_location();
																			}}));
																		}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																			return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 65, 155, 65, 157, 2966, 2968));
																		}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																			return new PplusPlus(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																				return new PstringConst(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																					// Literal " when given value " precedes the unparsed
																					// scrutinee.
																					return new TString_t(new StringCatter("\" when given value \""), new Ploc(new StringCatter("Equality.sv"), 66, 18, 66, 38, 2987, 3007));
																				}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 18, 66, 38, 2987, 3007); }}));
																			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																				return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 66, 39, 66, 41, 3008, 3010));
																			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																				return new PplusPlus(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																					return new PapplicationExpr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																						return new PbaseExpr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																							// The qualified name silver:core:hackUnparse is
																							// built as qNameCons(silver, :, qNameCons(core, :,
																							// qNameId(hackUnparse))).
																							return new PqNameCons(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																								return new PnameIdLower(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																									// Leading name segment of the qualified name.
																									return new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 48, 3011, 3017));
																								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 48, 3011, 3017); }}));
																							}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																								return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Equality.sv"), 66, 48, 66, 49, 3017, 3018));
																							}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																								return new PqNameCons(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																									return new PnameIdLower(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																										return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Equality.sv"), 66, 49, 66, 53, 3018, 3022));
																									}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 49, 66, 53, 3018, 3022); }}));
																								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																									return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Equality.sv"), 66, 53, 66, 54, 3022, 3023));
																								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																									return new PqNameId(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																										return new PnameIdLower(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																											// Last segment of the qualified name, wrapped by
																											// qNameId.
																											return new TIdLower_t(new StringCatter("hackUnparse"), new Ploc(new StringCatter("Equality.sv"), 66, 54, 66, 65, 3023, 3034));
																										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 54, 66, 65, 3023, 3034); }}));
																									}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 54, 66, 65, 3023, 3034); }}));
																								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 49, 66, 65, 3018, 3034); }}));
																							}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 65, 3011, 3034); }}));
																						}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 65, 3011, 3034); }}));
																					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																						// Opening parenthesis of the hackUnparse call.
																						return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Equality.sv"), 66, 65, 66, 66, 3034, 3035));
																					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																						// hackUnparse receives a single argument.
																						return new PoneAppExprs(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																							return new PpresentAppExpr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																								return new PbaseExpr(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																									return new PqNameId(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																										return new PnameIdLower(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																											// The argument a is the catch-all's binding, so the
																											// message shows the whole mismatching value.
																											return new TIdLower_t(new StringCatter("a"), new Ploc(new StringCatter("Equality.sv"), 66, 66, 66, 67, 3035, 3036));
																										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 66, 66, 67, 3035, 3036); }}));
																									}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 66, 66, 67, 3035, 3036); }}));
																								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 66, 66, 67, 3035, 3036); }}));
																							}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 66, 66, 67, 3035, 3036); }}));
																						}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 66, 66, 67, 3035, 3036); }}));
																					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																						// Closing parenthesis of the hackUnparse call.
																						return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Equality.sv"), 66, 67, 66, 68, 3036, 3037));
																					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 68, 3011, 3037); }}));
																				}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																					// The last ++ joins the unparsed value to the
																					// closing literal.
																					return new TPlusPlus_t(new StringCatter("++"), new Ploc(new StringCatter("Equality.sv"), 66, 69, 66, 71, 3038, 3040));
																				}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
																					return new PstringConst(new Thunk(new Thunk.Evaluable() { public final Object eval() {
																						// Closing literal of the message.
																						return new TString_t(new StringCatter("\" does not match.\""), new Ploc(new StringCatter("Equality.sv"), 66, 72, 66, 90, 3041, 3059));
																					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 72, 66, 90, 3041, 3059); }}));
																				}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 42, 66, 90, 3011, 3059); }}));
																			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 66, 18, 66, 90, 2987, 3059); }}));
																		}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 65, 39, 66, 90, 2850, 3059); }}));
																	}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 65, 18, 66, 90, 2829, 3059); }}));
																}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 64, 43, 66, 90, 2702, 3059); }}));
															}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 64, 18, 66, 90, 2677, 3059); }}));
														}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 63, 34, 66, 90, 2559, 3059); }}));
													}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 63, 18, 66, 90, 2543, 3059); }}));
												}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 63, 18, 66, 90, 2543, 3059); }}));
											}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 63, 18, 66, 90, 2543, 3059); }}));
										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
											// Closing parenthesis of the error call.
											return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Equality.sv"), 66, 90, 66, 91, 3059, 3060));
										}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 62, 16, 66, 91, 2518, 3060); }}));
									}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 61, 16, 66, 91, 2497, 3060); }}));
								}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 61, 16, 66, 91, 2497, 3060); }}));
							}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 49, 16, 66, 91, 1874, 3060); }}));
						}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
							// The end token closes the case, and the semicolon after it ends the
							// attribute definition.
							return new TEnd_kwd(new StringCatter("end"), new Ploc(new StringCatter("Equality.sv"), 67, 14, 67, 17, 3075, 3078));
						}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 48, 14, 67, 17, 1779, 3078); }}));
					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// Semicolon that ends each definition.
						return new TSemi_t(new StringCatter(";"), new Ploc(new StringCatter("Equality.sv"), 67, 17, 67, 18, 3078, 3079));
					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return new Ploc(new StringCatter("Equality.sv"), 47, 12, 67, 18, 1719, 3079); }}));
				}
				// Runtime type of the map lambda: a one-argument function from Pair<Integer,
				// NamedSignatureElement> to ProductionStmt.
				public final TypeRep getType() {
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
				}
				public final String toString() {
					// Text shown when this function value is printed, giving its position in
					// Equality.sv.
					return "lambda at silver:compiler:extension:autoattr:Equality.sv:45:8";
				}
			}, new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// Keeps only the children the attribute occurs on. A pair passes when
				// getOccursDcl, looked up in this statement's env, returns a non-empty list for
				// the attribute's full name on the child's type name.
				return Pfilter.invoke(new OriginContext(context.undecorate(), null), new NodeFactory<Boolean>() {
					public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
						// As in the map lambda, the pair is demanded and decorated inside each
						// thunk.
						final Object pair = children[0];
						// Negates null, so an empty declaration list removes the child and one or
						// more declarations keep it.
						return !Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
							return PgetOccursDcl.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
								// Attribute full name: the attr child, read as already decorated,
								// gives lookupAttribute. Its dcl is decorated and fullName is read
								// from it.
								return (StringCatter) ((common.Decorable) ((DecoratedNode) ((DecoratedNode) context.childAsIs(PpropagateEqualityInh.i_attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_DclInfo);
							}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
								// Type name of the child, from the element's typerep decorated for
								// typeName.
								return (StringCatter) ((NType) ((NNamedSignatureElement) ((NPair) Util.demand(pair)).decorate(context, (Lazy[]) null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
							}}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
						}}));
					}
					// Runtime type of the filter predicate, from the same Pair type to Boolean.
					public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new BaseTypeRep("Boolean")); }
					public final String toString() { return "lambda at silver:compiler:extension:autoattr:Equality.sv:70:10"; }
				}, new Thunk(new Thunk.Evaluable() { public final Object eval() {
					// Pairs each index from range(0, numChildren) with the input element at the
					// same position, so a pair's fst is that child's position.
					return PzipWith.invoke(new OriginContext(context.undecorate(), null), Ppair.factory, new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// numChildren is passed lazily and is the length of the same inputElements
						// list read below, so both lists have the same length.
						return Prange.invoke(new OriginContext(context.undecorate(), null), 0, context.localAsIsLazy(Init.numChildren__ON__silver_compiler_extension_autoattr_propagateEqualityInh));
					}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
						// Input elements of the enclosing production's signature, reached through
						// the inherited frame.
						return (ConsCell) ((NNamedSignature) ((NBlockContext) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
					}}));
				}}));
			}})}, null);
		}}));
	}
	/**
	 * Reads the shared forward-inherited table by attribute index.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return PpropagateEqualityInh.forwardInheritedAttributes[i];
	}
	/**
	 * Reads the shared local equation for index i. numChildren is the only slot filled in this
	 * file.
	 */
	@Override
	public Lazy getLocal(final int i) {
		return PpropagateEqualityInh.localAttributes[i];
	}
	/**
	 * Same count used to size the local tables above.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return PpropagateEqualityInh.num_local_attrs;
	}
	/**
	 * Reads occurs_local, which holds null unless a name was stored there.
	 */
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PpropagateEqualityInh.occurs_local[i];
	}
	/**
	 * Fully qualified production name. Factory.toString returns the same string, and reify quotes
	 * it in its errors.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateEqualityInh";
	}
	/**
	 * Forces the child and checks that its runtime type unifies with Decorated QName. If it does
	 * not, a TraceException names the child attr and this production. Otherwise the result is
	 * ProductionStmt.
	 */
	@Override
	public final TypeRep getType() {
		try { if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType((this.getChild_attr())))) { throw new SilverInternalError("Unification failed."); } } catch (SilverException e) { throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateEqualityInh'", e); }
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Installs this production's two equations into the shared static tables. Until it runs, the
	 * unparse and numChildren slots are null, so it must run before those equations are read.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is "propagate " ++ attr.unparse ++ ";". An attr that unparses as foo gives
		// "propagate foo;".
		PpropagateEqualityInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Right-nested appends: the fixed prefix, then a thunk that joins the child's unparse
			// with the semicolon.
			return (common.StringCatter)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("propagate "), new common.Thunk(new common.Thunk.Evaluable() {
				public final Object eval() {
					// The child's unparse is read lazily from the decorated child.
					return (common.StringCatter)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childAsIsSynthesizedLazy(PpropagateEqualityInh.i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(";")}, null);
				}})}, null);
			}};
		// numChildren is the length of the enclosing production's input elements, read from the
		// inherited frame's signature. For a production with three children it is 3.
		PpropagateEqualityInh.localAttributes[Init.numChildren__ON__silver_compiler_extension_autoattr_propagateEqualityInh] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// listLength is applied to a thunk, so the signature is read only when the local is
			// demanded.
			return PlistLength.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
				public final Object eval() {
					return (common.ConsCell)((silver.compiler.definition.env.NNamedSignature)((silver.compiler.definition.core.NBlockContext)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
				}}));
			}};
	}
	/**
	 * Rebuilds a node from an AST. The expected result type must unify with ProductionStmt, there
	 * must be exactly one child AST, and the annotation names must equal [silver:core:location]
	 * exactly. Failures while reifying the child or the annotation are rethrown as trace
	 * exceptions naming the production and the part that failed.
	 */
	public static PpropagateEqualityInh reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST [] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
		// The name and value arrays are parallel. This check runs only when assertions are
		// enabled.
		assert(annotationNames.length == annotationASTs.length);
		// Assigns child indices in order. With one child the local i_attr becomes 0, which hides
		// the static field of the same value.
		int currentChild = 0;
		int i_attr = currentChild++;
		// Required result type. Unifying it with resultType fails on any other statement or
		// expression type.
		final TypeRep tReq = (new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		if (!TypeRep.unify(resultType, tReq)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + tReq.toString() + " production silver:compiler:extension:autoattr:propagateEqualityInh AST.");
		}
		// Any other child count is rejected before reifying anything.
		if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:extension:autoattr:propagateEqualityInh expected 1 child(ren), but got " + childASTs.length + "."); }
		// Sole annotation this production accepts.
		final String [] reqNames = new String[]{"silver:core:location"};
		// Arrays.equals requires the same names in the same order, so an extra, missing or renamed
		// annotation is rejected with both name lists in the message.
		if (!Arrays.equals(annotationNames, reqNames)) { throw new SilverError("Production silver:compiler:extension:autoattr:propagateEqualityInh expected " + Util.namesToString(reqNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		Object child_attr;
		Object anno_silver_core_location;
		// The child is reified at type Decorated QName, matching childTypes and getType.
		try { child_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[i_attr]);
		} catch (SilverException ex) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateEqualityInh", "attr", 1, i_attr, ex); }
		// The location annotation is reified at type Location from the single annotation AST.
		try { anno_silver_core_location = Reflection.reify(rules, (new common.BaseTypeRep("silver:core:Location")), annotationASTs[0]);
		} catch (SilverException ex) { throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateEqualityInh", "silver:core:location", ex); }
		// Both values go to the ordinary constructor, so the node is built the same way as through
		// Factory.
		return new PpropagateEqualityInh( child_attr, anno_silver_core_location);
	}
	/**
	 * Shared factory for applying this production as a function value, for example in the partial
	 * application of productionStmtAppend.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		public Factory() {}
		/**
		 * Takes the child at i_attr and the location at annotation slot 0. There are no length
		 * checks, so a caller must supply both entries.
		 */
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateEqualityInh(children[i_attr], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Type: Decorated QName, then a Location passed as the named argument location, giving
			// ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			// Matches getName, so a printed factory shows the production's full name.
			return "silver:compiler:extension:autoattr:propagateEqualityInh";
		}
	}
}
