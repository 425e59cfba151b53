/*
 * Represents the expression form terminal(t, es, el) as a node with eight children in source
 * order: keyword, left paren, type expression t, comma, expression es, comma, expression el, right
 * paren. Children are held unforced until a getter demands them. The static tables filled by
 * initProductionAttributeDefinitions are shared by every instance and are read through
 * getSynthesized and getChildInheritedAttributes. Unparse, errors, freeVars and typerep are
 * computed only from t, es and el, and the node never forwards. Prodleton rebuilds a node from an
 * AST after checking its type, child count and annotation names, while Factory and constructDirect
 * build one straight from arrays.
 */
package silver.compiler.definition.core;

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
 * Builds a terminal from its type, lexeme and location; its type is the named terminal type.
 */
public final class PterminalConstructor extends NExpr {
	/**
	 * Child index constants follow source order, so t, es and el sit at 2, 4 and 6, and the other
	 * five positions hold the keyword and punctuation tokens.
	 */
	public static final int i__G_0 = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	public static final int i__G_3 = 3;
	public static final int i_es = 4;
	public static final int i__G_5 = 5;
	public static final int i_el = 6;
	public static final int i__G_7 = 7;
	/**
	 * Nonterminal type names by child index. Token positions are null, which matches the three
	 * rows given inherited-attribute arrays in the static block.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr",null};
	/**
	 * The local attribute count comes from the shared Init table, and occurs_local,
	 * localAttributes and localInheritedAttributes are all sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_terminalConstructor;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so one set of attribute definitions serves every instance;
	 * initProductionAttributeDefinitions fills them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. Rows for token children are never allocated, so
	 * getChildInheritedAttributes returns null for indices 0, 1, 3, 5 and 7.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the caller passed, possibly an unevaluated thunk. Its
	 * getter overwrites it with the forced value the first time it runs.
	 */
	private Object child__G_0;
	private Object child__G_1;
	private Object child_t;
	private Object child__G_3;
	private Object child_es;
	private Object child__G_5;
	private Object child_el;
	private Object child__G_7;
	
	static {
		// Each row is sized by the inherited-attribute count of that child's nonterminal. The rows
		// must exist before initProductionAttributeDefinitions stores isRoot into rows 4 and 6.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * Stores the eight children without forcing any of them and hands the location annotation to
	 * the superclass.
	 */
	public PterminalConstructor(final NOriginInfo origin, Object c__G_0, Object c__G_1, Object c_t, Object c__G_3, Object c_es, Object c__G_5, Object c_el, Object c__G_7, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
		this.child__G_3 = c__G_3;
		this.child_es = c_es;
		this.child__G_5 = c__G_5;
		this.child_el = c_el;
		this.child__G_7 = c__G_7;
	}
	/**
	 * Convenience form that supplies a null origin and otherwise passes everything through
	 * unchanged.
	 */
	public PterminalConstructor(Object c__G_0, Object c__G_1, Object c_t, Object c__G_3, Object c_es, Object c__G_5, Object c_el, Object c__G_7, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c__G_1, c_t, c__G_3, c_es, c__G_5, c_el, c__G_7, a_silver_core_location); }
	/**
	 * Util.demand forces the stored value and the result is written back, so later calls return
	 * the cached object without evaluating again. The other seven getters follow the same pattern.
	 */
	public final silver.compiler.definition.core.TTerminal_kwd getChild__G_0() {
		silver.compiler.definition.core.TTerminal_kwd result = (silver.compiler.definition.core.TTerminal_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.core.TLParen_t getChild__G_1() {
		silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_t);
		child_t = result;
		return result;
	}
	public final silver.compiler.definition.core.TComma_t getChild__G_3() {
		silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_es() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_es);
		child_es = result;
		return result;
	}
	public final silver.compiler.definition.core.TComma_t getChild__G_5() {
		silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_el() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_el);
		child_el = result;
		return result;
	}
	public final silver.compiler.definition.core.TRParen_t getChild__G_7() {
		silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t)Util.demand(child__G_7);
		child__G_7 = result;
		return result;
	}
	/**
	 * Forced access by index. An index outside 0 to 7 yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_t();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild_es();
			case 5: return this.getChild__G_5();
			case 6: return this.getChild_el();
			case 7: return this.getChild__G_7();
			default: return null;
		}
	}
	/**
	 * Returns the field as it stands, which may still be an unforced value if its getter has not
	 * run yet.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child__G_1;
			case 2: return this.child_t;
			case 3: return this.child__G_3;
			case 4: return this.child_es;
			case 5: return this.child__G_5;
			case 6: return this.child_el;
			case 7: return this.child__G_7;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 8;
	}
	/**
	 * Looks up the shared static table by attribute index; a slot that was never defined holds the
	 * array default of null.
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
	 * Returns false. evalForward below only throws, so a caller that checks this first never
	 * reaches it.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:terminalConstructor erroneously claimed to forward");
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
		return "silver:compiler:definition:core:terminalConstructor";
	}
	/**
	 * Checks each child's runtime type against its declared type in child order, forcing every
	 * child along the way. The first mismatch raises SilverInternalError, which is wrapped in a
	 * TraceException naming the failing child. The returned type is the Expr base type, whatever
	 * the children hold.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Terminal_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:terminalConstructor'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:terminalConstructor'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:terminalConstructor'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:terminalConstructor'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_es())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:definition:core:terminalConstructor'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:terminalConstructor'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_el())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'el' of production 'silver:compiler:definition:core:terminalConstructor'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_7())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:definition:core:terminalConstructor'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// Concatenates fixed pieces around the unparse of children 2, 4 and 6. For example, if t
		// unparses to Id_t, es to "x" and el to loc, the result is terminal(Id_t, "x", loc). A
		// change to the concrete syntax must be mirrored here.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("terminal("), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(")")))))));
			}
		};
		// The errors slot holds a collection attribute. It is created only when the slot is still
		// empty; an existing one is reused, so only its base value is set here.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value lists t's errors first, then es's, then el's, preserving that
				// order in the final list.
				return common.AppendCell.append((ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (ConsCell)context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
			}
		});
		// freeVars follows the same create-if-absent pattern as errors before its base is set.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value is the union, through the Set semigroup's append, of the free
				// variables of es and el; t contributes nothing. For example, if es has {x} and el
				// has {x, y}, the result is {x, y}.
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
			}
		});
		// Both expression children are told they are not the root expression. Rows 4 and 6 must
		// already be allocated by the static block, or these stores fail with a
		// NullPointerException.
		childInheritedAttributes[4][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// The expression's typerep is taken directly from the typerep of the type expression t, so
		// es and el have no influence on it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalConstructor> {
		/**
		 * All checks run before any child is reified. The requested type must unify with Expr,
		 * there must be exactly eight children, and annotationNames must equal the one-element
		 * list holding silver:core:location, matched in both order and length by Arrays.equals.
		 */
		public PterminalConstructor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:terminalConstructor AST.");
			if (childASTs.length != 8)
				throw new SilverError("Production silver:compiler:definition:core:terminalConstructor expected 8 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:terminalConstructor expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Children are reified one at a time against their declared types in index order. A
			// failure is rethrown with the production name, child name, the count 8 and the index,
			// so the trace points at the bad child.
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Terminal_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_0", 8, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_1", 8, 1, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "t", 8, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_3", 8, 3, e);
			}
			Object c_es = null;
			try {
				c_es = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "es", 8, 4, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_5", 8, 5, e);
			}
			Object c_el = null;
			try {
				c_el = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "el", 8, 6, e);
			}
			Object c__G_7 = null;
			try {
				c__G_7 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:terminalConstructor", "_G_7", 8, 7, e);
			}
			// The single annotation is reified last, as a Location. The earlier name check
			// guarantees that annotationASTs[0] is the location.
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:terminalConstructor", "silver:core:location", e);
			}
			return new PterminalConstructor(c__G_0, c__G_1, c_t, c__G_3, c_es, c__G_5, c_el, c__G_7, a_silver_core_location);
		}
		/**
		 * counter stays 0, so children are read from indices 0 to 7 and the annotation from index
		 * 0. Array lengths are not checked, so shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public PterminalConstructor constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_t = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			Object c_es = (Object)children[4+counter];
			Object c__G_5 = (Object)children[5+counter];
			Object c_el = (Object)children[6+counter];
			Object c__G_7 = (Object)children[7+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PterminalConstructor(c__G_0, c__G_1, c_t, c__G_3, c_es, c__G_5, c_el, c__G_7, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:terminalConstructor"; }
		
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * getChildCount and getAnnoCount must agree with the eight children and one location
		 * annotation that reify and constructDirect use.
		 */
		public String getTypeUnparse() { return "top::Expr ::= 'terminal' '(' t::TypeExpr ',' es::Expr ',' el::Expr ')' ";}
		public int getChildCount() { return 8; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PterminalConstructor> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PterminalConstructor> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Takes children 0 to 7 and annotations[0] by position without forcing them, the same
		 * mapping as constructDirect.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PterminalConstructor(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The curried type is built innermost first. An eight-child function with the named
			// annotation location is applied in turn to the eight child types in order, then to
			// Location, then to the Expr result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Terminal_kwd")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:terminalConstructor";
		}
	}
}
