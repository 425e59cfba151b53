/*
 * Models a type class declaration node, 'class' cl '=>' id var '{' body '}', for a lazily
 * evaluated attribute grammar runtime. The eight children are stored unevaluated and are forced on
 * first access by their getters. Attribute equations live in static Lazy tables shared by every
 * instance and indexed by attribute numbers from Init. initProductionAttributeDefinitions fills
 * those tables with the unparse text, the error list and the defs contribution, and it routes
 * environment, position and class head values down to cl, var and body. The nested Prodleton
 * rebuilds a node from a reflected AST or from raw arrays, while Factory builds nodes from
 * positional arguments and reports the production's curried type.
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
 * A type class declaration with its superclass constraints, type variable and members.
 */
public final class PtypeClassDcl extends NAGDcl {
	/**
	 * Child positions in source order; positions 0, 2, 5 and 7 hold the keyword, arrow and brace
	 * terminals, and the named constants are what the attribute equations below index by.
	 */
	public static final int i__G_0 = 0;
	public static final int i_cl = 1;
	public static final int i__G_2 = 2;
	public static final int i_id = 3;
	public static final int i_var = 4;
	public static final int i__G_5 = 5;
	public static final int i_body = 6;
	public static final int i__G_7 = 7;
	/**
	 * Nonterminal type name for each child position, null where the child is a terminal; the
	 * Prodleton hands this array out through getChildTypes.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:type:syntax:ConstraintList",null,"silver:compiler:definition:core:QNameType","silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:ClassBody",null};
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_typeClassDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These equation tables are static, so every PtypeClassDcl instance shares one set, and a
	 * decorated node looks up its equations here by attribute index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child position; the static block allocates only rows 1, 3, 4 and 6, so the rows
	 * for the terminal positions stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child position, and all eight are set to -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the constructor was given and is overwritten with the
	 * demanded value by its getter, so at any moment it may hold either form.
	 */
	private Object child__G_0;
	private Object child_cl;
	private Object child__G_2;
	private Object child_id;
	private Object child_var;
	private Object child__G_5;
	private Object child_body;
	private Object child__G_7;
	
	static {
		// Each row is sized to its child nonterminal's inherited attribute count, so an index from
		// that nonterminal's Init fits; class initialization runs this block before
		// initProductionAttributeDefinitions can write into rows 1, 4 and 6.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NQNameType.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NClassBody.num_inh_attrs];
	}
	/**
	 * The origin parameter is not used in this body; the location goes to NAGDcl, and the children
	 * are stored as given, without being evaluated.
	 */
	public PtypeClassDcl(final NOriginInfo origin, Object c__G_0, Object c_cl, Object c__G_2, Object c_id, Object c_var, Object c__G_5, Object c_body, Object c__G_7, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_cl = c_cl;
		this.child__G_2 = c__G_2;
		this.child_id = c_id;
		this.child_var = c_var;
		this.child__G_5 = c__G_5;
		this.child_body = c_body;
		this.child__G_7 = c__G_7;
	}
	/**
	 * reify, constructDirect and Factory all construct through this shorter form, which delegates
	 * with a null origin.
	 */
	public PtypeClassDcl(Object c__G_0, Object c_cl, Object c__G_2, Object c_id, Object c_var, Object c__G_5, Object c_body, Object c__G_7, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_cl, c__G_2, c_id, c_var, c__G_5, c_body, c__G_7, a_silver_core_location); }
	/**
	 * Every child getter follows this pattern: Util.demand yields the value, the cast checks it
	 * against the child's expected class, and the result is written back so later calls reuse it
	 * instead of evaluating again.
	 */
	public final silver.compiler.definition.core.TClass_kwd getChild__G_0() {
		silver.compiler.definition.core.TClass_kwd result = (silver.compiler.definition.core.TClass_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NConstraintList getChild_cl() {
		silver.compiler.definition.type.syntax.NConstraintList result = (silver.compiler.definition.type.syntax.NConstraintList)Util.demand(child_cl);
		child_cl = result;
		return result;
	}
	public final silver.compiler.definition.core.TCtxArrow_t getChild__G_2() {
		silver.compiler.definition.core.TCtxArrow_t result = (silver.compiler.definition.core.TCtxArrow_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.core.NQNameType getChild_id() {
		silver.compiler.definition.core.NQNameType result = (silver.compiler.definition.core.NQNameType)Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_var() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_var);
		child_var = result;
		return result;
	}
	public final silver.compiler.definition.core.TLCurly_t getChild__G_5() {
		silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	public final silver.compiler.definition.core.NClassBody getChild_body() {
		silver.compiler.definition.core.NClassBody result = (silver.compiler.definition.core.NClassBody)Util.demand(child_body);
		child_body = result;
		return result;
	}
	public final silver.compiler.definition.core.TRCurly_t getChild__G_7() {
		silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t)Util.demand(child__G_7);
		child__G_7 = result;
		return result;
	}
	/**
	 * Forces the requested child through its getter; an index outside 0 to 7 yields null rather
	 * than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_cl();
			case 2: return this.getChild__G_2();
			case 3: return this.getChild_id();
			case 4: return this.getChild_var();
			case 5: return this.getChild__G_5();
			case 6: return this.getChild_body();
			case 7: return this.getChild__G_7();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without demanding it, so a child that has not been evaluated yet
	 * comes back in its unevaluated form; an index outside 0 to 7 yields null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_cl;
			case 2: return this.child__G_2;
			case 3: return this.child_id;
			case 4: return this.child_var;
			case 5: return this.child__G_5;
			case 6: return this.child_body;
			case 7: return this.child__G_7;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 8;
	}
	/**
	 * These accessors index the shared static tables directly, so an out of range key throws
	 * ArrayIndexOutOfBoundsException, and a slot with no equation, or a terminal child's row,
	 * comes back as null.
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
	 * The production never forwards, so evalForward is not reached in normal evaluation and throws
	 * if it is called.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:typeClassDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:core:typeClassDcl";
	}
	/**
	 * Checks the eight children in order, demanding each one and unifying its runtime type with
	 * the declared base type; the first mismatch or failure is wrapped in a TraceException naming
	 * that child. All children are forced as a side effect, and the result is the fixed AGDcl type
	 * because every declared child type is a base type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Class_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:typeClassDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_cl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:typeClassDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:typeClassDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameType"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:typeClassDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_var())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'var' of production 'silver:compiler:definition:core:typeClassDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:typeClassDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ClassBody"), Reflection.getType(this.getChild_body())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:definition:core:typeClassDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_7())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:definition:core:typeClassDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs this production's equations into the static tables; each Lazy receives the
	 * decorated node as its context and reads children by position through childDecorated. It has
	 * to run before any node of this production is decorated, or lookups find empty slots.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse joins the children's unparse strings around fixed text; for example, cl "Eq a",
		// id "Ord", var "a" and body "x :: a;" give "class Eq a => Ord a\n{\nx :: a;\n}". The
		// terminal children add no text of their own.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("class "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType), new StringCatter(new StringCatter(" "), new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter("\n{\n"), new StringCatter((StringCatter)context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody), new StringCatter("\n}")))))))));
			}
		};
		// The errors slot holds a collection attribute that is created here only when the slot is
		// empty, so an existing collection object is kept and only its base value is set below.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			// The base error list is cl's errors, then var's, then body's, joined by two appends;
			// id's errors are not part of this list.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.AppendCell.append((ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), (ConsCell)context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody)));
			}
		});
		// The class's type variable is bound in its header and body: var, cl and body see the
		// rigid type variables that var names (addNewLexicalTyVars), in a new scope over top.env.
		childInheritedAttributes[i_var][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			// var's env is the only equation here that builds a new scope; cl and body read that
			// same value back through classEnv.
			public final Object eval(final DecoratedNode context) {
				return newClassEnv(context);
			}
		};
		childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return classEnv(context);
			}
		};
		// The superclass constraints are at the class's position: classPos(fName, var.typerep.freeVariables).
		childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			// Both classPos arguments are thunks; the free variables come from decorating
			// var.typerep with no inherited attributes and reading freeVariables, so nothing is
			// computed until the position is inspected.
			public final Object eval(final DecoratedNode context) {
				return new silver.compiler.definition.type.syntax.PclassPos(new Thunk<Object>(() -> fName(context)), new Thunk<Object>(() -> ((common.Decorable)context.childDecorated(i_var).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)));
			}
		};
		childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return classEnv(context);
			}
		};
		// body's constraintEnv is the same environment as its env, and both are taken from var.
		childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return classEnv(context);
			}
		};
		// body.classHead = instContext(fName, var.typerep): the constraint every member carries.
		childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
			// fName is deferred in a Thunk and var.typerep is passed as a lazy child read, so
			// building the instContext demands neither of them.
			public final Object eval(final DecoratedNode context) {
				return new silver.compiler.definition.type.PinstContext(new Thunk<Object>(() -> fName(context)), context.childDecoratedSynthesizedLazy(i_var, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
			}
		};
		// top.defs: the class (clsDcl(fName, cl.contexts, var.typerep, body.classMembers)), then each member's classMemberDef.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			// The class's own def is clsDcl wrapped by defaultEnvItem, keyed by TypeDclInfo's
			// fullName attribute, and then by typeDef; it is consed in front of body.defs, which
			// is passed lazily. Every clsDcl argument except the location annotation is a thunk or
			// a lazy read, so building this list forces no child.
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(new silver.compiler.definition.env.PtypeDef(silver.compiler.definition.env.PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, new silver.compiler.definition.env.PclsDcl(new Thunk<Object>(() -> fName(context)), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_var, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_body, silver.compiler.definition.core.Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((PtypeClassDcl)context.undecorate()).getAnno_silver_core_location()))), context.childDecoratedSynthesizedLazy(i_body, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody));
			}
		});
	}

	/** fName = top.grammarName ++ ":" ++ id.name */
	public static StringCatter fName(final DecoratedNode context) {
		// Joins grammarName, a colon and id.name; for grammar "a:b" and class name "Ord" it yields
		// "a:b:Ord". constraintPos, classHead and defs all call this, so all three name the class
		// the same way.
		return new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType)));
	}

	/**
	 * cl's env, body's env and body's constraintEnv all call this, so changing var's env equation
	 * changes what all three see.
	 */
	static Object classEnv(final DecoratedNode context) {
		// Made once, in var's env, so that the header and every member share the same type variable.
		return context.childDecorated(i_var).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
	}

	/** newScopeEnv(addNewLexicalTyVars(top.grammarName, top.location, var.lexicalTyVarKinds, var.lexicalTypeVariables), top.env) */
	static Object newClassEnv(final DecoratedNode context) {
		// addNewLexicalTyVars runs inside a Thunk and reads grammarName and var's two lexical
		// attributes lazily, while top.env is read as soon as this method runs; the location comes
		// from the node's own annotation.
		return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(() -> silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((PtypeClassDcl)context.undecorate()).getAnno_silver_core_location(), context.childDecoratedSynthesizedLazy(i_var, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_var, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr))), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
	}
	
	/**
	 * Runtime type information for the production: reify rebuilds a node from a reflected AST with
	 * checks, and constructDirect builds one from raw arrays without any.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtypeClassDcl> {
		public PtypeClassDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and annotation ASTs are parallel arrays; the assert only fires when
			// Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// resultType is unified with AGDcl first, so a request for a different nonterminal
			// fails before any child is touched.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:typeClassDcl AST.");
			// Exactly eight child ASTs are required, one for each of positions 0 to 7.
			if (childASTs.length != 8)
				throw new SilverError("Production silver:compiler:definition:core:typeClassDcl expected 8 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals needs the same names in the same order, so the single location
			// annotation must be present and nothing else is accepted.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:typeClassDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Children are reified in position order against their declared types; a failure is
			// rethrown with the production name, child name, child count and index, so the first
			// bad child stops the rebuild.
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Class_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_0", 8, 0, e);
			}
			Object c_cl = null;
			try {
				c_cl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "cl", 8, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_2", 8, 2, e);
			}
			Object c_id = null;
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "id", 8, 3, e);
			}
			Object c_var = null;
			try {
				c_var = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "var", 8, 4, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_5", 8, 5, e);
			}
			Object c_body = null;
			try {
				c_body = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ClassBody"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "body", 8, 6, e);
			}
			Object c__G_7 = null;
			try {
				c__G_7 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_7", 8, 7, e);
			}
			// The location annotation is handled last and is read from annotationASTs[0], the only
			// slot the name check allows.
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:typeClassDcl", "silver:core:location", e);
			}
			// The rebuilt node gets a null origin through the shorter constructor.
			return new PtypeClassDcl(c__G_0, c_cl, c__G_2, c_id, c_var, c__G_5, c_body, c__G_7, a_silver_core_location);
		}
		/**
		 * Reads the children from indexes 0 to 7 and the location from annos[0], with counter at 0
		 * both times; no type or count checks are made, so a short array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public PtypeClassDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_cl = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			Object c_id = (Object)children[3+counter];
			Object c_var = (Object)children[4+counter];
			Object c__G_5 = (Object)children[5+counter];
			Object c_body = (Object)children[6+counter];
			Object c__G_7 = (Object)children[7+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PtypeClassDcl(c__G_0, c_cl, c__G_2, c_id, c_var, c__G_5, c_body, c__G_7, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:typeClassDcl"; }
		
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		/**
		 * Textual signature of the production, listing the terminals in quotes and the named
		 * children with their types.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'class' cl::ConstraintList '=>' id::QNameType var::TypeExpr '{' body::ClassBody '}' ";}
		public int getChildCount() { return 8; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single metadata object that getProdleton returns for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PtypeClassDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtypeClassDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * Positional construction: children[0] to children[7] in source order, then annotations[0]
		 * as the location, with no checks on the inputs.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtypeClassDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of eight positional parameters and the named location
			// parameter is applied in turn to the eight child types, then to the Location type,
			// and finally to the result type AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Class_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:core:QNameType")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ClassBody")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:typeClassDcl";
		}
	}
}
