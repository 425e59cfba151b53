/*
 * Defines the attribute-grammar production for a top-level declaration written 'global' id '::' cl
 * '=>' t '=' e ';', with nine children of which the four nonterminals id, cl, t and e get
 * inherited attributes. Children are stored unevaluated and forced on first access, and static
 * tables shared by every instance hold the equations that initProductionAttributeDefinitions
 * installs. Through those equations the declaration adds one value definition, named by the
 * grammar name plus ":" plus id's name, to the defs collection, and gathers errors from cl, t and
 * e. The type variables written in t are put in one scope that both t and cl see. Prodleton
 * reifies a node from an AST and Factory builds one from positional arrays.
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
 * A global value with constraints, a type and a defining expression.
 */
public final class PglobalValueDclConcrete extends NAGDcl {
	/**
	 * Slot indices follow source order; even slots hold tokens, odd slots the Name,
	 * ConstraintList, TypeExpr and Expr.
	 */
	public static final int i__G_0 = 0;
	public static final int i_id = 1;
	public static final int i__G_2 = 2;
	public static final int i_cl = 3;
	public static final int i__G_4 = 4;
	public static final int i_t = 5;
	public static final int i__G_6 = 6;
	public static final int i_e = 7;
	public static final int i__G_8 = 8;
	/**
	 * null entries mark the token slots, matching the even indices above.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:ConstraintList",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:Expr",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_globalValueDclConcrete;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Nine slots, but only the odd nonterminal slots get a table in the static block below; token
	 * slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds the passed value until its getter forces it and stores the result
	 * back.
	 */
	private Object child__G_0;
	private Object child_id;
	private Object child__G_2;
	private Object child_cl;
	private Object child__G_4;
	private Object child_t;
	private Object child__G_6;
	private Object child_e;
	private Object child__G_8;
	
	static {
		// The literal indices 1, 3, 5, 7 must stay equal to i_id, i_cl, i_t and i_e; the equations
		// below reach these tables through both forms.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[7] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * Arguments follow slot order; the location annotation goes to the superclass.
	 */
	public PglobalValueDclConcrete(final NOriginInfo origin, Object c__G_0, Object c_id, Object c__G_2, Object c_cl, Object c__G_4, Object c_t, Object c__G_6, Object c_e, Object c__G_8, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_id = c_id;
		this.child__G_2 = c__G_2;
		this.child_cl = c_cl;
		this.child__G_4 = c__G_4;
		this.child_t = c_t;
		this.child__G_6 = c__G_6;
		this.child_e = c_e;
		this.child__G_8 = c__G_8;
	}
	/**
	 * Convenience form with a null origin.
	 */
	public PglobalValueDclConcrete(Object c__G_0, Object c_id, Object c__G_2, Object c_cl, Object c__G_4, Object c_t, Object c__G_6, Object c_e, Object c__G_8, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_id, c__G_2, c_cl, c__G_4, c_t, c__G_6, c_e, c__G_8, a_silver_core_location); }
	public final silver.compiler.definition.core.TGlobal_kwd getChild__G_0() {
		// Util.demand gives the child's value; storing it back makes getChildLazy return the
		// forced object and avoids evaluating it again. A value of another class fails the cast
		// with ClassCastException.
		silver.compiler.definition.core.TGlobal_kwd result = (silver.compiler.definition.core.TGlobal_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Same force-and-store pattern as the getter above, repeated for each child slot.
	 */
	public final silver.compiler.definition.core.NName getChild_id() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final silver.compiler.definition.core.TColonColon_t getChild__G_2() {
		silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NConstraintList getChild_cl() {
		silver.compiler.definition.type.syntax.NConstraintList result = (silver.compiler.definition.type.syntax.NConstraintList)Util.demand(child_cl);
		child_cl = result;
		return result;
	}
	public final silver.compiler.definition.core.TCtxArrow_t getChild__G_4() {
		silver.compiler.definition.core.TCtxArrow_t result = (silver.compiler.definition.core.TCtxArrow_t)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_t);
		child_t = result;
		return result;
	}
	public final silver.compiler.definition.core.TEqual_t getChild__G_6() {
		silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t)Util.demand(child__G_6);
		child__G_6 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_8() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_8);
		child__G_8 = result;
		return result;
	}
	/**
	 * Forces the child at the slot; indices outside 0..8 return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_id();
			case 2: return this.getChild__G_2();
			case 3: return this.getChild_cl();
			case 4: return this.getChild__G_4();
			case 5: return this.getChild_t();
			case 6: return this.getChild__G_6();
			case 7: return this.getChild_e();
			case 8: return this.getChild__G_8();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so an unevaluated child stays unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_id;
			case 2: return this.child__G_2;
			case 3: return this.child_cl;
			case 4: return this.child__G_4;
			case 5: return this.child_t;
			case 6: return this.child__G_6;
			case 7: return this.child_e;
			case 8: return this.child__G_8;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 9;
	}
	/**
	 * i is an attribute index from Init into the shared table; it yields null where this
	 * production installs no equation.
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
	 * No forwarding; evalForward only throws, so callers must consult hasForward first.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:globalValueDclConcrete erroneously claimed to forward");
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
		return "silver:compiler:definition:core:globalValueDclConcrete";
	}
	/**
	 * Unifies each of the nine children's runtime types with its declared type in slot order and
	 * stops at the first mismatch, wrapping it in a TraceException that names the child; the
	 * returned AGDcl type does not depend on the children.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Global_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_cl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_6())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_8())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_8' of production 'silver:compiler:definition:core:globalValueDclConcrete'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Fills the shared tables; until it runs, every lookup through them yields null. Each Lazy
	 * receives the decorated node as context and evaluates only when its attribute is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		// The global's constraints are at its signature's position:
		// cl.constraintPos = signaturePos(globalSignature(top.grammarName ++ ":" ++ id.name, cl.contexts, t.typerep)).
		childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The full name is built inside a Thunk, so it is only concatenated when read; for
				// example grammar name "a:b" and id name "g" give "a:b:g". cl's contexts and t's
				// typerep are handed over lazily as well.
				return new silver.compiler.definition.type.syntax.PsignaturePos(new silver.compiler.definition.env.PglobalSignature(new common.Thunk<Object>(() -> new common.StringCatter((common.StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)))), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)));
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Rebuilds the source text with fixed separators: for id text N, constraints C,
				// type T and expression E the result is "global N :: C => T = E;". Children are
				// read by the literal indices 1, 3, 5 and 7.
				return new StringCatter(new StringCatter("global "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(7).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")))))))));
			}
		};
		// The errors slot holds a collection; it is created only while the table slot is still
		// null, so setBase always has a target and a collection already placed there is reused.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value is cl's errors, then t's, then e's; id and the tokens contribute
				// nothing here.
				return common.AppendCell.append((ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), (ConsCell)context.childDecorated(7).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
			}
		});
		// defs := [valueDef(defaultEnvItem(globalValueDcl(top.grammarName ++ ":" ++ id.name, t.typerep.freeVariables, cl.contexts, t.typerep, sourceGrammar=top.grammarName, sourceLocation=id.location)))];
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base is a one-element list. freeVariables is taken inside a Thunk by
				// decorating t's typerep against this node with no inherited attributes, so it is
				// only computed when the def's free variables are read. The source location is
				// id's location annotation, not the whole declaration's.
				return new ConsCell(new silver.compiler.definition.env.PvalueDef(silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, new silver.compiler.definition.env.PglobalValueDcl(new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((common.Decorable)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type); } }), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation)context.childAsIs(1)).getAnno_silver_core_location()))), ConsCell.nil);
			}
		});
		// The type variables written in t are bound in t and cl:
		// t.env = newScopeEnv(addNewLexicalTyVars(top.grammarName, top.location, t.lexicalTyVarKinds, nub(t.lexicalTypeVariables)), top.env);
		// cl.env = t.env (made once, so that both see the same type variables).
		childInheritedAttributes[i_t][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			// Builds the scope from addNewLexicalTyVars over the grammar name, this declaration's
			// location, t's type-variable kinds and the names from t with duplicates removed by
			// nub using the String Eq instance, so names ["a","b","a"] become ["a","b"]. The
			// nested thunks delay both steps until the scope is read.
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(() -> silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk<Object>(() -> silver.core.Pnub.invoke(new OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr))))), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
			}
		};
		// cl reads the env inherited by the decorated t instead of building its own, so any change
		// to t's env equation changes cl's as well.
		childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_t).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// e is marked as a root expression with no condition.
		childInheritedAttributes[7][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
	}
	
	/**
	 * Reflective builder used through RTTIManager; it checks result type, child count and
	 * annotation names before reifying anything.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PglobalValueDclConcrete> {
		public PglobalValueDclConcrete reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// The requested result type must unify with AGDcl or reification stops here.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:globalValueDclConcrete AST.");
			// Exactly nine child ASTs, tokens included, are required.
			if (childASTs.length != 9)
				throw new SilverError("Production silver:compiler:definition:core:globalValueDclConcrete expected 9 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals is order- and length-sensitive, so only the single annotation
			// silver:core:location is accepted.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:globalValueDclConcrete expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				// Each child is reified against its declared type in slot order; a failure is
				// rethrown as a ChildReifyTraceException carrying the child's name, the count 9
				// and its slot.
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Global_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "_G_0", 9, 0, e);
			}
			Object c_id = null;
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "id", 9, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "_G_2", 9, 2, e);
			}
			Object c_cl = null;
			try {
				c_cl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "cl", 9, 3, e);
			}
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "_G_4", 9, 4, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "t", 9, 5, e);
			}
			Object c__G_6 = null;
			try {
				c__G_6 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "_G_6", 9, 6, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "e", 9, 7, e);
			}
			Object c__G_8 = null;
			try {
				c__G_8 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "_G_8", 9, 8, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location annotation is reified last, from annotationASTs[0], and a failure
				// is reported as an annotation error rather than a child error.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:globalValueDclConcrete", "silver:core:location", e);
			}
			return new PglobalValueDclConcrete(c__G_0, c_id, c__G_2, c_cl, c__G_4, c_t, c__G_6, c_e, c__G_8, a_silver_core_location);
		}
		public PglobalValueDclConcrete constructDirect(final Object[] children, final Object[] annos) {
			// counter is an offset of 0 for both arrays, so children map straight to slots 0..8
			// and the annotation comes from annos[0]; shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_id = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			Object c_cl = (Object)children[3+counter];
			Object c__G_4 = (Object)children[4+counter];
			Object c_t = (Object)children[5+counter];
			Object c__G_6 = (Object)children[6+counter];
			Object c_e = (Object)children[7+counter];
			Object c__G_8 = (Object)children[8+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PglobalValueDclConcrete(c__G_0, c_id, c__G_2, c_cl, c__G_4, c_t, c__G_6, c_e, c__G_8, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:globalValueDclConcrete"; }
		
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		/**
		 * Readable signature of the production, with tokens shown as quoted literals in slot
		 * order.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'global' id::Name '::' cl::ConstraintList '=>' t::TypeExpr '=' e::Expr ';' ";}
		public int getChildCount() { return 9; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PglobalValueDclConcrete> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PglobalValueDclConcrete> getProdleton() { return prodleton; }
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * Builds the node from positional arrays; originCtx is not passed to it.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PglobalValueDclConcrete(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type built inside out: a 9-argument function with the named argument
			// location, applied to the nine child types in slot order, then Location, then the
			// AGDcl result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(9, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Global_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:globalValueDclConcrete";
		}
	}
}
