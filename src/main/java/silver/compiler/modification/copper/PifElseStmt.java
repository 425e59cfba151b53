/*
 * Represents an if/else statement inside a production body: two keyword tokens, two parenthesis
 * tokens, a condition expression and two branch statements, stored as seven lazily demanded
 * children. It defines no forward, so every attribute it supports comes from the equations that
 * initProductionAttributeDefinitions stores in shared static tables. Those equations build the
 * unparse text and the Java translation, merge child errors into a collection attribute, combine
 * the branches' containsPluck flags and thread a type substitution through condition, then branch
 * and else branch in that order. Prodleton validates and rebuilds the node from a reflected AST,
 * and Factory builds it from a positional children array plus the location annotation.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production {@code silver:compiler:modification:copper:ifElseStmt}: a conditional statement of a
 * parser action, translated to a Java if statement; it contains a pluck when either branch does.
 */
public final class PifElseStmt extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * The index constants follow the concrete syntax order; only condition (2), th (4) and el (6)
	 * are decorated children that the attribute equations refer to.
	 */
	public static final int i__G_6 = 0;
	public static final int i__G_5 = 1;
	public static final int i_condition = 2;
	public static final int i__G_3 = 3;
	public static final int i_th = 4;
	public static final int i__G_1 = 5;
	public static final int i_el = 6;
	/**
	 * Null entries mark the token children, which are not nonterminals and so take no inherited
	 * attributes.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:ProductionStmt",null,"silver:compiler:definition:core:ProductionStmt"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_ifElseStmt;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Seven rows, one per child, but the static block fills only rows 2, 4 and 6; rows for the
	 * token children stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 in all seven slots marks that no child's inherited context uses a type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either an unevaluated value or, once its getter has run, the demanded
	 * node or token itself.
	 */
	private Object child__G_6;
	private Object child__G_5;
	private Object child_condition;
	private Object child__G_3;
	private Object child_th;
	private Object child__G_1;
	private Object child_el;
	
	static {
		// Rows are sized by the inherited-attribute count of each child's nonterminal; Expr and
		// ProductionStmt may differ, so condition gets its own size.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
	}
	/**
	 * The location annotation is handed to the ProductionStmt superclass; the origin argument is
	 * not stored.
	 */
	public PifElseStmt(final NOriginInfo origin, Object c__G_6, Object c__G_5, Object c_condition, Object c__G_3, Object c_th, Object c__G_1, Object c_el, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_6 = c__G_6;
		this.child__G_5 = c__G_5;
		this.child_condition = c_condition;
		this.child__G_3 = c__G_3;
		this.child_th = c_th;
		this.child__G_1 = c__G_1;
		this.child_el = c_el;
	}
	public PifElseStmt(Object c__G_6, Object c__G_5, Object c_condition, Object c__G_3, Object c_th, Object c__G_1, Object c_el, Object a_silver_core_location) { this((NOriginInfo)null, c__G_6, c__G_5, c_condition, c__G_3, c_th, c__G_1, c_el, a_silver_core_location); }
	/**
	 * Each getter demands its child, casts it to the expected token or nonterminal class and
	 * caches the result back in the field so later calls skip the demand.
	 */
	public final silver.compiler.definition.core.TIf_kwd getChild__G_6() {
		silver.compiler.definition.core.TIf_kwd result = (silver.compiler.definition.core.TIf_kwd)Util.demand(child__G_6);
		child__G_6 = result;
		return result;
	}
	public final silver.compiler.definition.core.TLParen_t getChild__G_5() {
		silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_condition() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_condition);
		child_condition = result;
		return result;
	}
	public final silver.compiler.definition.core.TRParen_t getChild__G_3() {
		silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.core.NProductionStmt getChild_th() {
		silver.compiler.definition.core.NProductionStmt result = (silver.compiler.definition.core.NProductionStmt)Util.demand(child_th);
		child_th = result;
		return result;
	}
	public final silver.compiler.definition.core.TElse_kwd getChild__G_1() {
		silver.compiler.definition.core.TElse_kwd result = (silver.compiler.definition.core.TElse_kwd)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NProductionStmt getChild_el() {
		silver.compiler.definition.core.NProductionStmt result = (silver.compiler.definition.core.NProductionStmt)Util.demand(child_el);
		child_el = result;
		return result;
	}
	/**
	 * Returns demanded children; any index outside 0 to 6 yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_6();
			case 1: return this.getChild__G_5();
			case 2: return this.getChild_condition();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild_th();
			case 5: return this.getChild__G_1();
			case 6: return this.getChild_el();
			default: return null;
		}
	}
	/**
	 * Returns the raw fields, which hold evaluated nodes only for children whose getter has
	 * already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_6;
			case 1: return this.child__G_5;
			case 2: return this.child_condition;
			case 3: return this.child__G_3;
			case 4: return this.child_th;
			case 5: return this.child__G_1;
			case 6: return this.child_el;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 7;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * False means the runtime must find every attribute in this production's own tables;
	 * evalForward below only throws if reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:ifElseStmt erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:modification:copper:ifElseStmt";
	}
	/**
	 * Checks all seven children in order against their declared types; the first child that fails
	 * to unify is reported in a TraceException by its name, and the later children are not
	 * checked.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:If_kwd"), Reflection.getType(this.getChild__G_6())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_condition())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'condition' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), Reflection.getType(this.getChild_th())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'th' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Else_kwd"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), Reflection.getType(this.getChild_el())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'el' of production 'silver:compiler:modification:copper:ifElseStmt'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Fills the shared static tables once for all instances; until this runs, getSynthesized and
	 * getChildInheritedAttributes return null for these slots.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates the children's unparse strings with fixed text; for condition x and
				// branches a and b the result is if (x) a else b.
				return new StringCatter((StringCatter)new StringCatter("if ("), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), (StringCatter)new StringCatter((StringCatter)new StringCatter(") "), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt), (StringCatter)new StringCatter((StringCatter)new StringCatter(" else "), (StringCatter)(StringCatter)context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt))))));
			}
		};
		// Creates the errors collection only when the slot is empty, so a collection already
		// placed there, with any contributions registered on it, is kept rather than replaced.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Base value of the collection: condition errors first, then then-branch errors,
				// then else-branch errors, joined by two appends.
				return common.AppendCell.append((ConsCell)(ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (ConsCell)common.AppendCell.append((ConsCell)(ConsCell)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt), (ConsCell)(ConsCell)context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt)));
			}
		});
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Java's || short-circuits, so the else branch's containsPluck is demanded only
				// when the then branch reports false.
				return ((Boolean)context.childDecorated(4).synthesized(silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt)) || ((Boolean)context.childDecorated(6).synthesized(silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt));
			}
		};
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Emits a braced Java if/else; with condition c and branch translations s1;\n and
				// s2;\n the text is if(c) {\ns1;\n} else {\ns2;\n}\n, and a branch translation
				// without a trailing newline puts the closing brace on its last line.
				return new StringCatter((StringCatter)new StringCatter("if("), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(2).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr), (StringCatter)new StringCatter((StringCatter)new StringCatter(") {\n"), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(4).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt), (StringCatter)new StringCatter((StringCatter)new StringCatter("} else {\n"), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(6).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt), (StringCatter)new StringCatter("}\n")))))));
			}
		};
		// The condition receives the statement's incoming substitution unchanged, which starts the
		// chain condition, then branch, else branch.
		childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// The then branch starts from the condition's outgoing substitution, so whatever the
		// condition's type checking adds to it is visible while checking the branch.
		childInheritedAttributes[4][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(2).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// The else branch continues from the then branch's outgoing substitution; reordering these
		// links would drop what the earlier child added.
		childInheritedAttributes[6][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(4).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// The statement's outgoing substitution is the else branch's, the last link, so it carries
		// what all three children added.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(6).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// All three children get the parent's final substitution directly, with no threading
		// between them.
		childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[4][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[6][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
	}
	
	/**
	 * Validates the AST before reifying: result type must unify with ProductionStmt, there must be
	 * exactly seven children and the annotations must be exactly silver:core:location.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PifElseStmt> {
		public PifElseStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:ifElseStmt AST.");
			// A count check precedes any indexing of childASTs, so a short array fails with this
			// message rather than an index error.
			if (childASTs.length != 7)
				throw new SilverError("Production silver:compiler:modification:copper:ifElseStmt expected 7 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals compares both order and length, so an extra or missing annotation name
			// is rejected.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:ifElseStmt expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Children are reified in index order; the first failure is rethrown with that child's
			// name, the count 7 and its index, and later children are not attempted.
			Object c__G_6 = null;
			try {
				c__G_6 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:If_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "_G_6", 7, 0, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "_G_5", 7, 1, e);
			}
			Object c_condition = null;
			try {
				c_condition = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "condition", 7, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "_G_3", 7, 3, e);
			}
			Object c_th = null;
			try {
				c_th = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "th", 7, 4, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Else_kwd"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "_G_1", 7, 5, e);
			}
			Object c_el = null;
			try {
				c_el = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "el", 7, 6, e);
			}
			// The location annotation is reified last, from annotationASTs[0], as a
			// silver:core:Location value.
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:ifElseStmt", "silver:core:location", e);
			}
			return new PifElseStmt(c__G_6, c__G_5, c_condition, c__G_3, c_th, c__G_1, c_el, a_silver_core_location);
		}
		/**
		 * Reads children by position 0 to 6 in the same order as the index constants; no types are
		 * checked here.
		 */
		public PifElseStmt constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_6 = (Object)children[0+counter];
			Object c__G_5 = (Object)children[1+counter];
			Object c_condition = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			Object c_th = (Object)children[4+counter];
			Object c__G_1 = (Object)children[5+counter];
			Object c_el = (Object)children[6+counter];
			// The offset is reset to 0 for the annotations array, so the location comes from
			// annos[0].
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PifElseStmt(c__G_6, c__G_5, c_condition, c__G_3, c_th, c__G_1, c_el, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:copper:ifElseStmt"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionStmt ::= 'if' '(' condition::Expr ')' th::ProductionStmt 'else' el::ProductionStmt ";}
		public int getChildCount() { return 7; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PifElseStmt> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PifElseStmt> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	/**
	 * Builds the node positionally from children[0..6] and annotations[0]; originCtx is not used.
	 */
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PifElseStmt(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a seven-argument function with one named annotation, location, applied
			// to the seven child types in syntax order, then Location, then the ProductionStmt
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:If_kwd")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")), new BaseTypeRep("silver:compiler:definition:core:Else_kwd")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:ifElseStmt";
		}
	}
}
