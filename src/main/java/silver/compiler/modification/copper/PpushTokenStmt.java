/*
 * Represents a pushToken statement in action code as a syntax-tree node with seven children.
 * Keyword, parenthesis, comma and semicolon tokens surround a name child val at index 2 and an
 * expression child lexeme at index 4, and a location annotation goes to the superclass.
 * initProductionAttributeDefinitions fills static equation tables shared by every node; the
 * equations read val through its type lookup and lexeme through its own attributes. The static
 * translation method builds the Java by resolving val's terminal name and wrapping lexeme's
 * translation in a pushToken call. Prodleton rebuilds nodes from ASTs with checks, and Factory
 * builds them from argument arrays.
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
 * Production {@code silver:compiler:modification:copper:pushTokenStmt}: 'pushToken(val, lexeme);' in action code: a token of terminal val with the text lexeme is pushed before the next one read.
 */
public final class PpushTokenStmt extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child positions in source order. Only val (2) and lexeme (4) are nonterminals, and these are
	 * the indices childDecorated uses in the equations and in translation.
	 */
	public static final int i__G_6 = 0;
	public static final int i__G_5 = 1;
	public static final int i_val = 2;
	public static final int i__G_3 = 3;
	public static final int i_lexeme = 4;
	public static final int i__G_1 = 5;
	public static final int i__G_0 = 6;
	/**
	 * Nonterminal type names appear only at indices 2 and 4; the five token children are null.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:QName",null,"silver:compiler:definition:core:Expr",null,null};
	/**
	 * The local attribute count comes from the grammar's Init class and sizes all four per-local
	 * tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_pushTokenStmt;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static and indexed by attribute number, so every node of this production shares the
	 * equations stored here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Seven slots, of which only 2 and 4 are allocated by the static block.
	 * getChildInheritedAttributes therefore returns null for every token index.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds the constructor's value until its getter replaces it with the
	 * demanded, cast result.
	 */
	private Object child__G_6;
	private Object child__G_5;
	private Object child_val;
	private Object child__G_3;
	private Object child_lexeme;
	private Object child__G_1;
	private Object child__G_0;
	
	static {
		// Sized by QName's inherited-attribute count. No equation in this class stores into it, so
		// all of its entries stay null.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		// Sized by Expr's inherited-attribute count; it receives the finalSubst and downSubst
		// equations for lexeme.
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * Stores all seven children as given without demanding them; only the location goes to the
	 * superclass.
	 */
	public PpushTokenStmt(final NOriginInfo origin, Object c__G_6, Object c__G_5, Object c_val, Object c__G_3, Object c_lexeme, Object c__G_1, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_6 = c__G_6;
		this.child__G_5 = c__G_5;
		this.child_val = c_val;
		this.child__G_3 = c__G_3;
		this.child_lexeme = c_lexeme;
		this.child__G_1 = c__G_1;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Delegates with a null origin. reify, constructDirect and Factory.invoke all create nodes
	 * through this form.
	 */
	public PpushTokenStmt(Object c__G_6, Object c__G_5, Object c_val, Object c__G_3, Object c_lexeme, Object c__G_1, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_6, c__G_5, c_val, c__G_3, c_lexeme, c__G_1, c__G_0, a_silver_core_location); }
	/**
	 * Demands, casts and writes the value back so the next call skips the demand. A wrongly typed
	 * child fails with ClassCastException on first access rather than at construction.
	 */
	public final silver.compiler.modification.copper.TPushToken_kwd getChild__G_6() {
		silver.compiler.modification.copper.TPushToken_kwd result = (silver.compiler.modification.copper.TPushToken_kwd)Util.demand(child__G_6);
		child__G_6 = result;
		return result;
	}
	public final silver.compiler.definition.core.TLParen_t getChild__G_5() {
		silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	/**
	 * val must be a QName. Its decorated form supplies the lookupType result read by both the
	 * errors equation and translation.
	 */
	public final silver.compiler.definition.core.NQName getChild_val() {
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_val);
		child_val = result;
		return result;
	}
	public final silver.compiler.definition.core.TComma_t getChild__G_3() {
		silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	/**
	 * lexeme must be an Expr. Its decorated form provides the unparse, translation, errors and
	 * upSubst used by this production.
	 */
	public final silver.compiler.definition.core.NExpr getChild_lexeme() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_lexeme);
		child_lexeme = result;
		return result;
	}
	public final silver.compiler.definition.core.TRParen_t getChild__G_1() {
		silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Indices 0 to 6 return the demanded child; any other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_6();
			case 1: return this.getChild__G_5();
			case 2: return this.getChild_val();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild_lexeme();
			case 5: return this.getChild__G_1();
			case 6: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without demanding it: either the constructor argument or the result
	 * already cached by a getter.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_6;
			case 1: return this.child__G_5;
			case 2: return this.child_val;
			case 3: return this.child__G_3;
			case 4: return this.child_lexeme;
			case 5: return this.child__G_1;
			case 6: return this.child__G_0;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 7;
	}
	/**
	 * Reads the shared static table. null means no equation exists for that attribute on this
	 * production.
	 */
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
	 * This production does not forward, so evalForward is never expected to run and throws if it
	 * does.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:pushTokenStmt erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:pushTokenStmt";
	}
	/**
	 * Unifies the seven children's runtime types with their declared types in child order,
	 * demanding each one. The first mismatch stops the check with that child's name, and success
	 * returns the fixed ProductionStmt type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:PushToken_kwd"), Reflection.getType(this.getChild__G_6())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:modification:copper:pushTokenStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:modification:copper:pushTokenStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_val())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:modification:copper:pushTokenStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:pushTokenStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_lexeme())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'lexeme' of production 'silver:compiler:modification:copper:pushTokenStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:pushTokenStmt'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:pushTokenStmt'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Stores every equation of this production into the static tables; the tables are only filled
	 * once this has run.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Example: with val unparsing to Id_t and lexeme to s, the text is pushToken(Id_t,
				// s);.
				return new StringCatter("pushToken(" + context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName) + ", " + String.valueOf((Object)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)) + ");");
			}
		};
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Delegates to the static translation method, which reads val's type lookup and
				// lexeme's translation from this same decorated node.
				return PpushTokenStmt.translation(context);
			}
		};
		// lexeme receives the statement's finalSubst unchanged.
		childInheritedAttributes[4][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// downSubst goes to lexeme unchanged. val takes no part in substitution threading here.
		childInheritedAttributes[4][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// upSubst comes only from lexeme, so whatever lexeme's typing adds to the
				// substitution flows out of the statement.
				return context.childDecorated(4).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// The errors collection is created only if the slot is empty, so an existing one is kept;
		// setBase supplies this production's base.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base is the errors from looking up val as a type, followed by lexeme's
				// errors. A problem with the name therefore appears before any problem with the
				// expression.
				return common.AppendCell.append((ConsCell)((DecoratedNode)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup), (ConsCell)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
			}
		});
		// A pushToken statement never contains a pluck.
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// Same create-if-empty pattern. The empty-list base means this statement contributes no
		// production attributes.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// Same create-if-empty pattern with an empty-list base.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// A plain equation, assigned directly, giving the empty list.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// The setupInh base is the empty string. The statement's Java comes only from translation.
		if (synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.translation.java.core.CAsetupInh(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("");
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PpushTokenStmt> {
		/**
		 * Checks three things in order: the requested type unifies with ProductionStmt, there are
		 * exactly 7 child ASTs, and the annotations are exactly the one location annotation. It
		 * then reifies the seven children in position order and the location last; the first
		 * failure stops the rebuild.
		 */
		public PpushTokenStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:pushTokenStmt AST.");
			// A child count other than 7, for example 6 when the semicolon AST is absent, is
			// rejected before any child is reified.
			if (childASTs.length != 7)
				throw new SilverError("Production silver:compiler:modification:copper:pushTokenStmt expected 7 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so an extra, missing or renamed annotation
			// fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:pushTokenStmt expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_6 = null;
			try {
				c__G_6 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:PushToken_kwd"), childASTs[0]);
			} catch(SilverException e) {
				// Each wrapper records the production, child name, total count and index, for
				// example 7 and 0 here and 7 and 4 for lexeme.
				throw new ChildReifyTraceException("silver:compiler:modification:copper:pushTokenStmt", "_G_6", 7, 0, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:pushTokenStmt", "_G_5", 7, 1, e);
			}
			Object c_val = null;
			try {
				c_val = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:pushTokenStmt", "val", 7, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:pushTokenStmt", "_G_3", 7, 3, e);
			}
			Object c_lexeme = null;
			try {
				// lexeme is reified as an Expr; the translation later wraps this expression in a
				// toString call.
				c_lexeme = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:pushTokenStmt", "lexeme", 7, 4, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:pushTokenStmt", "_G_1", 7, 5, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:pushTokenStmt", "_G_0", 7, 6, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:pushTokenStmt", "silver:core:location", e);
			}
			// The node is built with a null origin through the eight-argument constructor.
			return new PpushTokenStmt(c__G_6, c__G_5, c_val, c__G_3, c_lexeme, c__G_1, c__G_0, a_silver_core_location);
		}
		public PpushTokenStmt constructDirect(final Object[] children, final Object[] annos) {
			// Performs no checks. children must be in position order 0 to 6, and annos[0] must be
			// the location.
			return new PpushTokenStmt(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annos[0]);
		}
		public String getName() { return "silver:compiler:modification:copper:pushTokenStmt"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionStmt ::= 'PushToken_kwd' 'LParen_t' val::QName 'Comma_t' lexeme::Expr 'RParen_t' 'Semi_t' ";}
		public int getChildCount() { return 7; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * A single shared instance returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PpushTokenStmt> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpushTokenStmt> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same layout as constructDirect: seven children in order, then the location
			// at annotations[0].
			return new PpushTokenStmt(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The type is curried: a seven-argument function with one named location parameter,
			// applied to the seven child types in order, then Location, then the ProductionStmt
			// result. This matches the constructor's argument order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:PushToken_kwd")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:pushTokenStmt";
		}
	}

	/** The Java pushing the token: the terminal's element name and the lexeme's text. */
	public static StringCatter translation(final DecoratedNode context) {
		// val is looked up as a type. The decorated lookup result supplies both the found flag and
		// the full name.
		final DecoratedNode type = (DecoratedNode)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
		// If the lookup found the name, its full name is used. Otherwise the unparsed text of val
		// is used as written, so translation still produces text while the errors equation reports
		// the lookup problem.
		final Object name = (Boolean)type.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)
			? type.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup)
			: context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		// The name passes through copperName to form the member after Terminals. lexeme's
		// translation is parenthesised before toString() so that an operator expression such as a
		// + b is converted as a whole rather than only its last operand; for example, a lexeme
		// translating to s gives (s).toString().
		return new StringCatter("pushToken(Terminals." + silver.compiler.definition.concrete_syntax.ast.PcstRoot.copperName(name) + ", (" + context.childDecorated(4).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr) + ").toString());\n");
	}
}
