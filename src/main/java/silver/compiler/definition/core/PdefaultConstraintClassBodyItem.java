/*
 * Builds and evaluates the eight-child ClassBodyItem node for a class member that carries its own
 * constraint list, a type and a default expression; the odd positions hold the '::', '=>', '=' and
 * ';' tokens. initProductionAttributeDefinitions installs shared equations that put the member's
 * fresh type variables in a scope for ty and let cl reuse that scope. They also give e a further
 * scope holding the class's current instance, the member's own context definitions and their
 * superclasses. The member declares one classMemberDef under fName and adds an error when that
 * name is bound more than once. boundVars gathers the free type variables of the class head, the
 * constraints and the type, and both the declared def and the constraint position read it lazily.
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
 * A class member with its own constraints and a default implementation.
 */
public final class PdefaultConstraintClassBodyItem extends NClassBodyItem {
	/**
	 * Token positions (_G_1, _G_3, _G_5, _G_7) sit between the nonterminal children; all eight
	 * indexes follow the order of the constructor, reify and Factory arguments.
	 */
	public static final int i_id = 0;
	public static final int i__G_1 = 1;
	public static final int i_cl = 2;
	public static final int i__G_3 = 3;
	public static final int i_ty = 4;
	public static final int i__G_5 = 5;
	public static final int i_e = 6;
	public static final int i__G_7 = 7;
	/**
	 * Token positions have a null type name, matching the static block, which gives them no
	 * inherited-attribute table.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:ConstraintList",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:Expr",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Eight slots, of which only 0, 2, 4 and 6 are allocated; the odd token slots stay null
	 * because tokens receive no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each slot holds either the value or something Util.demand evaluates; its getter caches the
	 * forced result back into the slot.
	 */
	private Object child_id;
	private Object child__G_1;
	private Object child_cl;
	private Object child__G_3;
	private Object child_ty;
	private Object child__G_5;
	private Object child_e;
	private Object child__G_7;
	
	static {
		// Runs when the class loads, so these tables exist before the static
		// initProductionAttributeDefinitions writes equations into them.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * origin is not kept; the location goes to the superclass and is read back through
	 * getAnno_silver_core_location in the equations below.
	 */
	public PdefaultConstraintClassBodyItem(final NOriginInfo origin, Object c_id, Object c__G_1, Object c_cl, Object c__G_3, Object c_ty, Object c__G_5, Object c_e, Object c__G_7, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_id = c_id;
		this.child__G_1 = c__G_1;
		this.child_cl = c_cl;
		this.child__G_3 = c__G_3;
		this.child_ty = c_ty;
		this.child__G_5 = c__G_5;
		this.child_e = c_e;
		this.child__G_7 = c__G_7;
	}
	/**
	 * Null-origin form used by reify, constructDirect and Factory.
	 */
	public PdefaultConstraintClassBodyItem(Object c_id, Object c__G_1, Object c_cl, Object c__G_3, Object c_ty, Object c__G_5, Object c_e, Object c__G_7, Object a_silver_core_location) { this((NOriginInfo)null, c_id, c__G_1, c_cl, c__G_3, c_ty, c__G_5, c_e, c__G_7, a_silver_core_location); }
	public final silver.compiler.definition.core.NName getChild_id() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_id);
		child_id = result;
		return result;
	}
	/**
	 * Token getters cast to the terminal classes, so a slot holding anything else fails with a
	 * ClassCastException on its first access.
	 */
	public final silver.compiler.definition.core.TColonColon_t getChild__G_1() {
		silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NConstraintList getChild_cl() {
		silver.compiler.definition.type.syntax.NConstraintList result = (silver.compiler.definition.type.syntax.NConstraintList)Util.demand(child_cl);
		child_cl = result;
		return result;
	}
	public final silver.compiler.definition.core.TCtxArrow_t getChild__G_3() {
		silver.compiler.definition.core.TCtxArrow_t result = (silver.compiler.definition.core.TCtxArrow_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	public final silver.compiler.definition.core.TEqual_t getChild__G_5() {
		silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_7() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_7);
		child__G_7 = result;
		return result;
	}
	/**
	 * Forces and caches children through their getters; an index outside 0..7 gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_id();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_cl();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild_ty();
			case 5: return this.getChild__G_5();
			case 6: return this.getChild_e();
			case 7: return this.getChild__G_7();
			default: return null;
		}
	}
	/**
	 * Returns the raw slot, which is forced only if its getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_id;
			case 1: return this.child__G_1;
			case 2: return this.child_cl;
			case 3: return this.child__G_3;
			case 4: return this.child_ty;
			case 5: return this.child__G_5;
			case 6: return this.child_e;
			case 7: return this.child__G_7;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 8;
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
	 * No forward, so evalForward only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem erroneously claimed to forward");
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
		return "silver:compiler:definition:core:defaultConstraintClassBodyItem";
	}
	/**
	 * Forces all eight children, tokens included, and unifies each runtime type with its declared
	 * one in position order; the first failure becomes a TraceException naming that child. On
	 * success the result is ClassBodyItem.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_cl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_7())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:definition:core:defaultConstraintClassBodyItem'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
	}
	static void initProductionAttributeDefinitions() {
		// Joins the four nonterminal children with the fixed text ' :: ', ' => ', ' = ' and a
		// final ';' instead of reading the tokens; id 'f', cl 'Eq a', ty 'a' and e 'x' give 'f ::
		// Eq a => a = x;'.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";"))))))));
			}
		};
		// Created only if no errors collection is in the slot yet; both the base and the
		// duplicate-name piece added further down go to whichever collection is there.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Base errors come from cl, then ty, then e, in that order; id adds none here.
				return common.AppendCell.append((ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), (ConsCell)context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
			}
		});
		// The default expression is marked as a root expression, a constant that holds for every
		// node.
		childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// As constraintClassBodyItem: the member's type sees its own type variables, its constraints
		// are read in the member type's env at the member's position, and it declares classMemberDef(...).
		childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			// This scope is computed once for ty; cl's env reuses it directly and e's env is built
			// on top of it.
			public final Object eval(final DecoratedNode context) {
				final Object env = context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem);
				final java.util.ArrayList<Object> free = new java.util.ArrayList<Object>();
				// A variable is kept only if it has not been seen yet (compared by its string
				// form) and getTypeDcl finds nothing for it in the item's env; for example, [a, b,
				// a, c] with b declared as a type leaves [a, c].
				for (ConsCell l = (ConsCell) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr); !l.nil(); l = l.tail()) {
					if (!free.contains(l.head().toString()) && silver.compiler.definition.env.PgetTypeDcl.invoke(new OriginContext(context.undecorate(), null), l.head(), env).nil()) {
						free.add(l.head().toString());
					}
				}
				// Consing from the last element back to the first rebuilds the list in
				// first-occurrence order.
				ConsCell names = ConsCell.nil;
				for (int i = free.size() - 1; i >= 0; i--) {
					names = new ConsCell(new StringCatter((String) free.get(i)), names);
				}
				// The fresh variables get their kinds from ty.lexicalTyVarKinds, along with this
				// member's grammar name and location, and are placed in a new scope over the
				// item's env.
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), ((PdefaultConstraintClassBodyItem) context.undecorate()).getAnno_silver_core_location(), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr), names), env);
			}
		};
		// cl reads the env just given to ty, so the constraints see the same fresh type variables
		// as the member's type.
		childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_ty).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// classMemberPos receives the class head's first child and a Thunk for boundVars; because
		// boundVars reads cl.contexts, it is deferred until the position's value is demanded
		// rather than computed while cl's inherited attributes are being set.
		childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.compiler.definition.type.syntax.PclassMemberPos(((Node) context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem)).getChild(0), new Thunk<Object>(() -> boundVars(context)));
			}
		};
		// The body sees the class's own dictionary at the class's type variable, currentInstDcl(class, a), and its
		// superclasses' (transitiveSuperDefs(env, a, [], currentInstDcl(class, a))), and, as an instance's member
		// does, the member's own contexts (each contextMemberDefs(boundVars, grammarName, location)) and their
		// superclasses'.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The inherited class head is cast to a Node so that its first two children can be
				// passed lazily to currentInstDcl.
				final Node head = (Node) context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem);
				final Object current = new silver.compiler.definition.env.PcurrentInstDcl(head.getChildLazy(0), head.getChildLazy(1), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), ((PdefaultConstraintClassBodyItem) context.undecorate()).getAnno_silver_core_location());
				// The list starts with tcInstDef(current) followed by the superclass defs that
				// transitiveSuperDefs derives from the class head's child 1 and current, given an
				// empty list argument.
				ConsCell defs = new ConsCell(new silver.compiler.definition.env.PtcInstDef(current), silver.compiler.definition.type.syntax.PtransitiveSuperDefs.invoke(new OriginContext(context.undecorate(), null), context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem), head.getChildLazy(1), ConsCell.nil, current));
				// Each of cl's contexts is decorated with this node as its parent and no extra
				// inherited attributes; its contextMemberDefs value is called as a function with
				// boundVars, the grammar name and the location, and yields own.
				for (final Object c : ((ConsCell) context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)).toList()) {
					final Object own = ((common.NodeFactory<?>) ((common.Decorable) Util.demand(c)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context)).invoke(new OriginContext(context.undecorate(), null), new Object[] {boundVars(context), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), ((PdefaultConstraintClassBodyItem) context.undecorate()).getAnno_silver_core_location()}, null);
					// For each def d in own, the superclass defs of every instance in d's instList
					// (taken from c's child 1) are prepended, then d goes in front of them; with
					// one context giving d1 and instance i1, the list becomes [d1, supers of
					// i1..., tcInstDef(current), class supers...], and later contexts end up
					// nearer the front.
					for (final Object d : ((ConsCell) own).toList()) {
						for (final Object i : ((ConsCell) ((common.Decorable) Util.demand(d)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def)).toList()) {
							defs = common.AppendCell.append(silver.compiler.definition.type.syntax.PtransitiveSuperDefs.invoke(new OriginContext(context.undecorate(), null), context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem), ((Node) Util.demand(c)).getChildLazy(1), ConsCell.nil, i), defs);
						}
						defs = new ConsCell(d, defs);
					}
				}
				// The scope sits over ty's env rather than the item's env, so e also sees the
				// member's fresh type variables.
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), defs, context.childDecorated(i_ty).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr));
			}
		};
		// The defs collection is created only if the slot is empty; this item's base is a
		// one-element list.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] == null) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem);
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Declares one classMemberDef under fName, with the bound variables deferred in a
				// Thunk, the inherited class head, cl's contexts and ty's typerep; the grammar
				// name and the class head are passed lazily.
				return new ConsCell(silver.compiler.definition.env.PclassMemberDef.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), ((PdefaultConstraintClassBodyItem) context.undecorate()).getAnno_silver_core_location(), fName(context), new Thunk<Object>(() -> boundVars(context)), context.contextInheritedLazy(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), ConsCell.nil);
			}
		});
		// A second declaration of the member's name: "Value '<fName>' is already bound."
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// getValueDclAll looks up fName in the item's env; a single match passes, while
				// two or more produce the error below.
				if (silver.compiler.definition.env.PgetValueDclAll.invoke(new OriginContext(context.undecorate(), null), fName(context), context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem)).length() <= 1) {
					return ConsCell.nil;
				}
				// The error is placed at the id child's location rather than at the location of
				// the whole item.
				return new ConsCell(new silver.langutil.Perr(((silver.core.Alocation) context.childDecorated(i_id).undecorate()).getAnno_silver_core_location(), new StringCatter("Value '" + fName(context) + "' is already bound.")), ConsCell.nil);
			}
		});
	}

	/** grammarName ++ ":" ++ id.name */
	static StringCatter fName(final DecoratedNode context) {
		// Recomputed on every call, and several equations call it; a grammar name 'g:h' and an id
		// 'f' give 'g:h:f'.
		return new StringCatter((StringCatter) context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new StringCatter(new StringCatter(":"), (StringCatter) context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
	}

	/** setUnionTyVarsAll(classHead.freeVariables :: map(.freeVariables, cl.contexts) ++ [ty.typerep.freeVariables]) */
	static ConsCell boundVars(final DecoratedNode context) {
		// Each entry is itself a list of free variables: first the class head's, then one per
		// context in cl.contexts order, then ty.typerep's. Every call decorates the head, each
		// context and the type afresh with this node as the parent and no extra inherited
		// attributes, and nothing is cached between calls.
		final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
		all.add(((common.Decorable) context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context));
		for (final Object c : ((ConsCell) context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)).toList()) {
			all.add(((common.Decorable) Util.demand(c)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context));
		}
		all.add(((common.Decorable) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
		// Rebuilt as a ConsCell in the same order; a head with [a], one context with [b] and a
		// type with [a, c] give [[a], [b], [a, c]] for setUnionTyVarsAll.
		ConsCell l = ConsCell.nil;
		for (int i = all.size() - 1; i >= 0; i--) {
			l = new ConsCell(all.get(i), l);
		}
		return silver.compiler.definition.type.PsetUnionTyVarsAll.invoke(new OriginContext(context.undecorate(), null), l);
	}
	
	/**
	 * Reflection support: reify validates an AST against this production's eight-child shape
	 * before building, and the remaining methods describe that shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> {
		/**
		 * Checks that the requested type unifies with ClassBodyItem, that there are exactly eight
		 * children and that the annotations are exactly [silver:core:location], then reifies every
		 * child, tokens included, with its declared type; a failure is wrapped with the child's
		 * name, the count 8 and its index.
		 */
		public PdefaultConstraintClassBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:defaultConstraintClassBodyItem AST.");
			if (childASTs.length != 8)
				throw new SilverError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem expected 8 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:defaultConstraintClassBodyItem expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_id = null;
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "id", 8, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_1", 8, 1, e);
			}
			Object c_cl = null;
			try {
				c_cl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "cl", 8, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_3", 8, 3, e);
			}
			Object c_ty = null;
			try {
				c_ty = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "ty", 8, 4, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_5", 8, 5, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "e", 8, 6, e);
			}
			Object c__G_7 = null;
			try {
				c__G_7 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "_G_7", 8, 7, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:defaultConstraintClassBodyItem", "silver:core:location", e);
			}
			return new PdefaultConstraintClassBodyItem(c_id, c__G_1, c_cl, c__G_3, c_ty, c__G_5, c_e, c__G_7, a_silver_core_location);
		}
		/**
		 * Positional and unchecked: counter stays 0, so children[0..7] and annos[0] map straight
		 * onto the constructor's arguments.
		 */
		public PdefaultConstraintClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_id = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_cl = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			Object c_ty = (Object)children[4+counter];
			Object c__G_5 = (Object)children[5+counter];
			Object c_e = (Object)children[6+counter];
			Object c__G_7 = (Object)children[7+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PdefaultConstraintClassBodyItem(c_id, c__G_1, c_cl, c__G_3, c_ty, c__G_5, c_e, c__G_7, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:defaultConstraintClassBodyItem"; }
		
		public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() { return NClassBodyItem.nonterminalton; }
		/**
		 * The type string shows each token position by its quoted text between the named children.
		 */
		public String getTypeUnparse() { return "top::ClassBodyItem ::= id::Name '::' cl::ConstraintList '=>' ty::TypeExpr '=' e::Expr ';' ";}
		public int getChildCount() { return 8; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PdefaultConstraintClassBodyItem> getProdleton() { return prodleton; }
	public static final NodeFactory<NClassBodyItem> factory = new Factory();
	public static final class Factory extends NodeFactory<NClassBodyItem> {
		/**
		 * originCtx is ignored; the eight children and the location annotation go in by position.
		 */
		public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdefaultConstraintClassBodyItem(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function of the eight children plus the location annotation, applied in
			// child order, with the token types included, and yielding ClassBodyItem.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:defaultConstraintClassBodyItem";
		}
	}
}
