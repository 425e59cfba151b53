/*
 * Defines the abstract-syntax production for a `monoid attribute` declaration: a node of
 * nonterminal AGDcl with eleven children, six of them terminals. Children are held unevaluated
 * until a getter forces them. Most attribute behaviour lives in static tables shared by every
 * instance and filled once by initProductionAttributeDefinitions. Forwarding builds a defsAGDcl
 * holding a single monoidDcl definition, from the local fName and from attributes of children 2,
 * 3, 5, 7 and 9. Prodleton rebuilds a node from a reflected AST with checks on type, arity and
 * annotations, while Factory builds one from plain arrays with no checks.
 */
package silver.compiler.extension.autoattr;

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
 * The declaration of a monoid attribute: a synthesized attribute of type te (over the type
 * variables of tl) whose value, where it is propagated, combines the children's values with the
 * operator q, starting from e. It forwards to the declaration of a monoidDcl under the full name
 * of a; the type variables of tl are in scope in te.
 */
public final class PmonoidAttributeDcl extends silver.compiler.definition.core.NAGDcl {
	/**
	 * These index constants give each child's position, and the same order is used by getChild,
	 * getChildLazy, childTypes, reify and constructDirect. Children 0, 1, 4, 6, 8 and 10 are
	 * terminals, so the tables below leave their slots null.
	 */
	public static final int i__G_10 = 0;
	public static final int i__G_9 = 1;
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_7 = 4;
	public static final int i_te = 5;
	public static final int i__G_5 = 6;
	public static final int i_e = 7;
	public static final int i__G_3 = 8;
	public static final int i_q = 9;
	public static final int i__G_1 = 10;
	/**
	 * Holds one entry per child, in index order; terminal children have null and nonterminal
	 * children have the full nonterminal name as a string.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:Expr",null,"silver:compiler:modification:collection:NameOrBOperator",null};
	/**
	 * The count of local attributes comes from Init and sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars, so all four stay the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_monoidAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These arrays are static and shared by all instances; getSynthesized, getLocal and the other
	 * lookups read from them by attribute index rather than per node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer array has one slot per child (11). The static block below creates inner arrays
	 * only for slots 2, 3, 5, 7 and 9, so the terminal slots remain null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[11][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Every one of the 11 children has -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the constructor received, which may be an unevaluated
	 * thunk. Its getter overwrites the field with the forced value, so a field's content changes
	 * after the first access.
	 */
	private Object child__G_10;
	private Object child__G_9;
	private Object child_a;
	private Object child_tl;
	private Object child__G_7;
	private Object child_te;
	private Object child__G_5;
	private Object child_e;
	private Object child__G_3;
	private Object child_q;
	private Object child__G_1;
	
	static {
		// Each inner array is sized by that child's own nonterminal inherited-attribute count.
		// initProductionAttributeDefinitions writes into slots 3 and 5, so this block has to run
		// first, or those writes would hit a null inner array.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[7] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[9] = new Lazy[silver.compiler.modification.collection.NNameOrBOperator.num_inh_attrs];
	}
	/**
	 * The constructor only stores references and forces nothing. The location annotation goes to
	 * the NAGDcl superclass, and the getters below read it back through silver.core.Alocation.
	 */
	public PmonoidAttributeDcl(final NOriginInfo origin, Object c__G_10, Object c__G_9, Object c_a, Object c_tl, Object c__G_7, Object c_te, Object c__G_5, Object c_e, Object c__G_3, Object c_q, Object c__G_1, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_10 = c__G_10;
		this.child__G_9 = c__G_9;
		this.child_a = c_a;
		this.child_tl = c_tl;
		this.child__G_7 = c__G_7;
		this.child_te = c_te;
		this.child__G_5 = c__G_5;
		this.child_e = c_e;
		this.child__G_3 = c__G_3;
		this.child_q = c_q;
		this.child__G_1 = c__G_1;
	}
	/**
	 * Delegates with a null origin; reify, constructDirect and Factory.invoke all build nodes
	 * through this form.
	 */
	public PmonoidAttributeDcl(Object c__G_10, Object c__G_9, Object c_a, Object c_tl, Object c__G_7, Object c_te, Object c__G_5, Object c_e, Object c__G_3, Object c_q, Object c__G_1, Object a_silver_core_location) { this((NOriginInfo)null, c__G_10, c__G_9, c_a, c_tl, c__G_7, c_te, c__G_5, c_e, c__G_3, c_q, c__G_1, a_silver_core_location); }
	/**
	 * Util.demand forces the stored object and the result is written back, so a second call
	 * returns the cached value without forcing again. The cast throws ClassCastException if the
	 * forced value is not a TMonoid_kwd; the other ten getters follow the same pattern.
	 */
	public final silver.compiler.extension.autoattr.TMonoid_kwd getChild__G_10() {
		silver.compiler.extension.autoattr.TMonoid_kwd result = (silver.compiler.extension.autoattr.TMonoid_kwd)Util.demand(child__G_10);
		child__G_10 = result;
		return result;
	}
	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_9() {
		silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd)Util.demand(child__G_9);
		child__G_9 = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_a() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)Util.demand(child_tl);
		child_tl = result;
		return result;
	}
	public final silver.compiler.definition.core.TColonColon_t getChild__G_7() {
		silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t)Util.demand(child__G_7);
		child__G_7 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_te);
		child_te = result;
		return result;
	}
	public final silver.compiler.definition.core.TWith_kwd getChild__G_5() {
		silver.compiler.definition.core.TWith_kwd result = (silver.compiler.definition.core.TWith_kwd)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TComma_t getChild__G_3() {
		silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.modification.collection.NNameOrBOperator getChild_q() {
		silver.compiler.modification.collection.NNameOrBOperator result = (silver.compiler.modification.collection.NNameOrBOperator)Util.demand(child_q);
		child_q = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_1() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	/**
	 * Dispatches to the typed getters, so reading any child through this method forces it. An
	 * index outside 0 to 10 returns null and does not throw.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_10();
			case 1: return this.getChild__G_9();
			case 2: return this.getChild_a();
			case 3: return this.getChild_tl();
			case 4: return this.getChild__G_7();
			case 5: return this.getChild_te();
			case 6: return this.getChild__G_5();
			case 7: return this.getChild_e();
			case 8: return this.getChild__G_3();
			case 9: return this.getChild_q();
			case 10: return this.getChild__G_1();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it. The result is a thunk if the child has not been
	 * demanded yet, and the forced value if a getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_10;
			case 1: return this.child__G_9;
			case 2: return this.child_a;
			case 3: return this.child_tl;
			case 4: return this.child__G_7;
			case 5: return this.child_te;
			case 6: return this.child__G_5;
			case 7: return this.child_e;
			case 8: return this.child__G_3;
			case 9: return this.child_q;
			case 10: return this.child__G_1;
			default: return null;
		}
	}
	/**
	 * Must stay equal to the length of childTypes, the outer childInheritedAttributes array and
	 * getChildCount in Prodleton.
	 */
	public final int getNumberOfChildren() {
		return 11;
	}
	/**
	 * The index i is an attribute number taken from the Init classes. A slot with no definition
	 * installed returns null.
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
	 * Because this returns true, the node has a forward, and evalForward is the method that builds
	 * it.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * The forward wraps a single attrDef in a one-element list inside a defsAGDcl. That attrDef
	 * holds defaultEnvItem(monoidDcl(...)), keyed by the attribute-declaration fullName.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// monoidDcl's arguments come, in order, from: the local fName (passed lazily); child 3's
		// freeVariables; child 5's typerep; child 7 undecorated; child 9's operation; the
		// inherited grammarName; and child 2's location. The outer defsAGDcl takes this node's own
		// location, so errors in the forwarded tree point at two different places.
		return (Node)(new silver.compiler.definition.core.PdefsAGDcl(new ConsCell(new silver.compiler.definition.env.PattrDef(silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new PmonoidDcl(context.localAsIsLazy(Init.silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_monoidAttributeDcl), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), common.Thunk.transformUndecorate(context.childDecoratedLazy(7)), context.childDecoratedSynthesizedLazy(9, silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location()))), ConsCell.nil), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()));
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
	/**
	 * Must match Prodleton.getName and Factory.toString, since each of them reports the same
	 * production name.
	 */
	public String getName() {
		return "silver:compiler:extension:autoattr:monoidAttributeDcl";
	}
	/**
	 * Forces each child in turn, from 0 to 10, and unifies its runtime type with the expected base
	 * type. A failed unification throws SilverInternalError, and both that error and any
	 * SilverException raised while forcing are wrapped in a TraceException naming the child. The
	 * first failure stops the walk.
	 */
	public final TypeRep getType() {
		try {
			// For example, if child 0 forced to something whose Reflection type is not Monoid_kwd,
			// unify returns false and the error reports child '_G_10'; children 1 to 10 would then
			// never be forced here.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd"), Reflection.getType(this.getChild__G_10())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_10' of production 'silver:compiler:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_9())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_7())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), Reflection.getType(this.getChild_q())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:extension:autoattr:monoidAttributeDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:autoattr:monoidAttributeDcl'", e);
		}
		// This is reached only after all eleven checks pass, and it returns a fixed type because
		// the production has no type parameters.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Fills the static tables, so it must run once before any instance is decorated. The tables
	 * are shared, so the collection attributes below check for an existing entry instead of
	 * overwriting one.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the unparse by concatenating the unparses of children 2, 3, 5, 7 and 9 with fixed
		// text. For example, if they unparse to "m", "", "Integer", "0" and "plus", the result is
		// "monoid attribute m :: Integer with 0, plus;". Child 3's text directly follows the name,
		// with no space added.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("monoid attribute "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" with "), new StringCatter((StringCatter)context.childDecorated(7).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)context.childDecorated(9).synthesized(silver.compiler.modification.collection.Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator), new StringCatter(";"))))))))));
			}
		};
		// moduleNames is a collection attribute. The CAmoduleNames object is created only when the
		// slot is empty, so any pieces already registered in that shared slot are kept.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// The local fName is the inherited grammarName, then ":", then child 2's name. For
		// example, "a:b" and "m" give "a:b:m". The forward and the duplicate-binding error both
		// read it.
		localAttributes[Init.silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_monoidAttributeDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
			}
		};
		// Child 3's initialEnv is the env this declaration inherits, passed through unchanged.
		childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// Child 3's env is taken from its own envBindingTyVars synthesized attribute. It is a lazy
		// definition, so it is evaluated only when something inside child 3 reads env.
		childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// Child 5 gets the same environment as child 3, its envBindingTyVars, so the type
		// expression sees whatever type-variable bindings child 3 introduces.
		childInheritedAttributes[5][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// The same create-if-missing guard as for moduleNames; both pieces below are added to the
		// same CAerrors object.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(9, silver.compiler.modification.collection.Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator)}, null)}, null);
			}
		});
		// The guard is repeated because each addPiece block stands alone; if the slot is already
		// filled, the second check changes nothing.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.env.PgetAttrDclAll.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_monoidAttributeDcl), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).length() > 1 ? new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new StringCatter(new StringCatter("Attribute '"), new StringCatter((StringCatter)context.localAsIs(Init.silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_monoidAttributeDcl), new StringCatter("' is already bound.")))), ConsCell.nil) : ConsCell.nil;
			}
		});
	}
	
	/**
	 * The runtime type-information object for this production: it reports the production's name,
	 * arity and child types, and can build a node from a reflected AST.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PmonoidAttributeDcl> {
		/**
		 * Reify validates before building anything. The requested result type must unify with
		 * AGDcl, there must be exactly 11 child ASTs, and the annotation names must equal exactly
		 * the single name silver:core:location. Each child is then reified against its expected
		 * type, in index order.
		 */
		public PmonoidAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// A plain Java assert, so it is checked only when assertions are enabled; without
			// them, mismatched lengths go on to the name comparison below.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:monoidAttributeDcl AST.");
			if (childASTs.length != 11)
				throw new SilverError("Production silver:compiler:extension:autoattr:monoidAttributeDcl expected 11 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals compares length and order, so both a missing location and any extra
			// annotation are rejected with a SilverError.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:monoidAttributeDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// A failure here stops the reify at the first bad child. ChildReifyTraceException
			// records the production name, the child name, the child count (11) and the index;
			// every later child uses the same pattern with its own index.
			Object c__G_10 = null;
			try {
				c__G_10 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_10", 11, 0, e);
			}
			Object c__G_9 = null;
			try {
				c__G_9 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_9", 11, 1, e);
			}
			Object c_a = null;
			try {
				c_a = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "a", 11, 2, e);
			}
			Object c_tl = null;
			try {
				c_tl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "tl", 11, 3, e);
			}
			Object c__G_7 = null;
			try {
				c__G_7 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_7", 11, 4, e);
			}
			Object c_te = null;
			try {
				c_te = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "te", 11, 5, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_5", 11, 6, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "e", 11, 7, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[8]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_3", 11, 8, e);
			}
			Object c_q = null;
			try {
				c_q = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), childASTs[9]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "q", 11, 9, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[10]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "_G_1", 11, 10, e);
			}
			// The location annotation is reified as silver:core:Location from annotationASTs[0].
			// The name check above guarantees that index 0 holds the location.
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:monoidAttributeDcl", "silver:core:location", e);
			}
			// The reified values are passed in the constructor's own child order, with no origin.
			return new PmonoidAttributeDcl(c__G_10, c__G_9, c_a, c_tl, c__G_7, c_te, c__G_5, c_e, c__G_3, c_q, c__G_1, a_silver_core_location);
		}
		/**
		 * Unlike reify, this performs no type, arity or annotation checks. Children are taken by
		 * position, and an array shorter than 11, or an empty annos array, throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public PmonoidAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_10 = (Object)children[0+counter];
			Object c__G_9 = (Object)children[1+counter];
			Object c_a = (Object)children[2+counter];
			Object c_tl = (Object)children[3+counter];
			Object c__G_7 = (Object)children[4+counter];
			Object c_te = (Object)children[5+counter];
			Object c__G_5 = (Object)children[6+counter];
			Object c_e = (Object)children[7+counter];
			Object c__G_3 = (Object)children[8+counter];
			Object c_q = (Object)children[9+counter];
			Object c__G_1 = (Object)children[10+counter];
			// The counter is 0 for both children and annotations, so annos[0] is always read as
			// the location.
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PmonoidAttributeDcl(c__G_10, c__G_9, c_a, c_tl, c__G_7, c_te, c__G_5, c_e, c__G_3, c_q, c__G_1, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:monoidAttributeDcl"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Gives the production's signature with its concrete keywords; its child order matches the
		 * index constants above.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'monoid' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr 'with' e::Expr ',' q::NameOrBOperator ';' ";}
		public int getChildCount() { return 11; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * A single shared Prodleton instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PmonoidAttributeDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PmonoidAttributeDcl> getProdleton() { return prodleton; }
	/**
	 * The Factory builds nodes from positional arrays; its getType reports the production's
	 * function type for callers that treat the production as a value.
	 */
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Maps children[0..10] and annotations[0] directly to the constructor, with the same lack
		 * of checks as constructDirect.
		 */
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmonoidAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], annotations[0]);
		}
		/**
		 * Builds the curried type inside-out: FunctionTypeRep(11, {"location"}) is applied to the
		 * eleven child types in index order, then to Location, then to the result AGDcl. That
		 * makes thirteen nested AppTypeRep layers.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(11, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:monoidAttributeDcl";
		}
	}
}
