/*
 * Builds and evaluates the tree node for a type-class instance declaration: eight children (four
 * tokens, the constraint list, the class name, the type and the member body) plus a location
 * annotation. The static block sizes per-child inherited-attribute tables, and
 * initProductionAttributeDefinitions fills the shared static tables with lazy equations. Those
 * equations cover unparse, errors and defs, and the env, className, instanceType, frameContexts
 * and constraintPos that the children inherit. The type's env adds its undeclared type variables,
 * the constraint list reuses that env, and the body's env adds the constraints' defs on top of it.
 * The helpers tyEnv, boundVars and className are shared by several equations, and Prodleton and
 * Factory rebuild the node from an AST or from child arrays.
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

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * An instance declaration of a type class at a type, under constraints, with its member definitions:
 * top::AGDcl ::= 'instance' cl::ConstraintList '=>' id::QNameType ty::TypeExpr '{' body::InstanceBody '}'
 */
public final class PinstanceDcl extends NAGDcl {
	/**
	 * Child positions used by getChild, getChildLazy and the equations below; positions 0, 2, 5
	 * and 7 hold tokens, which have a null entry in childTypes and no inherited-attribute row.
	 */
	public static final int i__G_0 = 0;
	public static final int i_cl = 1;
	public static final int i__G_2 = 2;
	public static final int i_id = 3;
	public static final int i_ty = 4;
	public static final int i__G_5 = 5;
	public static final int i_body = 6;
	public static final int i__G_7 = 7;
	/**
	 * Entry i names the nonterminal type of child i; null marks the four token children.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:type:syntax:ConstraintList",null,"silver:compiler:definition:core:QNameType","silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:InstanceBody",null};
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so one set of equations is shared by every node of this production;
	 * a slot stays null until initProductionAttributeDefinitions fills it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer index is the child position; only rows 1, 3, 4 and 6 are allocated in the static
	 * block, so the token rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a not-yet-forced value or the forced child; the typed getters
	 * overwrite it with the forced result on first access.
	 */
	private Object child__G_0;
	private Object child_cl;
	private Object child__G_2;
	private Object child_id;
	private Object child_ty;
	private Object child__G_5;
	private Object child_body;
	private Object child__G_7;

	static {
		// Each row is sized by the inherited-attribute count of that child's nonterminal, so the
		// attribute indices from the Init classes can be used directly as slots.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NQNameType.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[silver.compiler.definition.core.NInstanceBody.num_inh_attrs];
	}
	/**
	 * The children are stored unforced; the location annotation is handed to the NAGDcl
	 * constructor.
	 */
	public PinstanceDcl(final NOriginInfo origin, Object c__G_0, Object c_cl, Object c__G_2, Object c_id, Object c_ty, Object c__G_5, Object c_body, Object c__G_7, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_cl = c_cl;
		this.child__G_2 = c__G_2;
		this.child_id = c_id;
		this.child_ty = c_ty;
		this.child__G_5 = c__G_5;
		this.child_body = c_body;
		this.child__G_7 = c__G_7;
	}
	/**
	 * Delegates with a null origin; reify, constructDirect and the Factory all build nodes through
	 * this form.
	 */
	public PinstanceDcl(Object c__G_0, Object c_cl, Object c__G_2, Object c_id, Object c_ty, Object c__G_5, Object c_body, Object c__G_7, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_cl, c__G_2, c_id, c_ty, c__G_5, c_body, c__G_7, a_silver_core_location); }
	/**
	 * Util.demand forces the stored child if it is still lazy, and writing the result back means
	 * later calls skip that work; the cast expects the keyword token type.
	 */
	public final silver.compiler.definition.core.TInstance_kwd getChild__G_0() {
		silver.compiler.definition.core.TInstance_kwd result = (silver.compiler.definition.core.TInstance_kwd)Util.demand(child__G_0);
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
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	public final silver.compiler.definition.core.TLCurly_t getChild__G_5() {
		silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	public final silver.compiler.definition.core.NInstanceBody getChild_body() {
		silver.compiler.definition.core.NInstanceBody result = (silver.compiler.definition.core.NInstanceBody)Util.demand(child_body);
		child_body = result;
		return result;
	}
	public final silver.compiler.definition.core.TRCurly_t getChild__G_7() {
		silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t)Util.demand(child__G_7);
		child__G_7 = result;
		return result;
	}
	/**
	 * Forces the child at the index and returns it; any index outside 0 to 7 yields null instead
	 * of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_cl();
			case 2: return this.getChild__G_2();
			case 3: return this.getChild_id();
			case 4: return this.getChild_ty();
			case 5: return this.getChild__G_5();
			case 6: return this.getChild_body();
			case 7: return this.getChild__G_7();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so a caller can pass a still-lazy child on;
	 * indices outside 0 to 7 yield null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_cl;
			case 2: return this.child__G_2;
			case 3: return this.child_id;
			case 4: return this.child_ty;
			case 5: return this.child__G_5;
			case 6: return this.child_body;
			case 7: return this.child__G_7;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 8; }
	public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * The production defines its own attributes and has no forward, so evalForward is reached only
	 * if a caller ignores hasForward, and it then throws an internal error.
	 */
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:instanceDcl erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:definition:core:instanceDcl"; }
	/**
	 * A fresh BaseTypeRep on each call; reify unifies the requested result type against the same
	 * AGDcl name.
	 */
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }

	/**
	 * Until this runs, getSynthesized and getChildInheritedAttributes return null for every slot
	 * it fills.
	 */
	static void initProductionAttributeDefinitions() {
		// Example: with cl unparsing as "C a", id as "D", ty as "a" and body as "x = y;", the
		// result is "instance C a => D a", a newline, "{", a newline, "x = y;", a newline and "}".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("instance " + context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList) + " => " + context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType) + " " + context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) + "\n{\n" + context.childDecorated(i_body).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody) + "\n}");
			}
		};
		// errors: the class's lookup and the type's errors, then a member that is not a member of the class and a
		// member of the class without a default that the instance leaves out, and a superclass without an instance at the type.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			// Base part of the errors collection; the check above creates the collection object
			// only if the slot is still empty, and setBase adds this production's own
			// contribution. The first group is id's lookup errors, then ty's errors, then cl's
			// errors.
			public final Object eval(final DecoratedNode context) {
				final DecoratedNode lookup = (DecoratedNode)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType);
				ConsCell errors = common.AppendCell.append((ConsCell)lookup.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup), common.AppendCell.append((ConsCell)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), (ConsCell)context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList)));
				// Returning at the first errors means the checks below never run against a class
				// that was not found or a malformed type; for example, an unknown class name
				// yields only the lookup error.
				if (!errors.nil()) {
					return errors;
				}
				// The class must be a type class: "<name> is not a type class." (as a constraint's class).
				if (!((Boolean)((common.Decorable)Util.demand(lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo)).booleanValue()) {
					return new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(i_id).undecorate()).getAnno_silver_core_location(), new StringCatter(context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType) + " is not a type class.")), ConsCell.nil);
				}
				// cls is the full name from className, compared as a string with each member's
				// clsHead below and used in every message.
				final String cls = className(context).toString();
				// Walks the body as a cons list: child 0 of each cons node is a member definition
				// whose child 0 is its name, and child 1 is the rest; the loop ends at the first
				// node that is not a PconsInstanceBody.
				for (DecoratedNode b = context.childDecorated(i_body); b.undecorate() instanceof PconsInstanceBody; b = b.childDecorated(1)) {
					final DecoratedNode q = b.childDecorated(0).childDecorated(0);
					final DecoratedNode member = (DecoratedNode)q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
					// A name the lookup does not find gives null here, which fails the instanceof
					// test below and so is reported as not a member.
					Object dcl = (Boolean)member.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup) ? Util.demand(member.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)) : null;
					// Unwrapping a decorated declaration lets the instanceof PclassMemberDcl test
					// see the production itself.
					if (dcl instanceof DecoratedNode) {
						dcl = ((DecoratedNode)dcl).undecorate();
					}
					// A member counts only if its declaration is a class member whose clsHead's
					// first child prints as cls, so a member of a different class is rejected too.
					final boolean ofClass = dcl instanceof silver.compiler.definition.env.PclassMemberDcl
						&& cls.equals(String.valueOf((Object)Util.demand(((Node)Util.demand(((silver.compiler.definition.env.PclassMemberDcl)dcl).getChildLazy(silver.compiler.definition.env.PclassMemberDcl.i_clsHead))).getChild(0))));
					if (!ofClass) {
						// Errors are prepended, so later body members come first: bad members x
						// then y give y's error before x's.
						errors = new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)b.childDecorated(0).undecorate()).getAnno_silver_core_location(), new StringCatter("'" + q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName) + "' is not a member of type class '" + cls + "'")), errors);
					}
				}
				// A member of the class without a default that the instance does not define.
				Object clsDcl = Util.demand(lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup));
				// Same unwrapping as for members; the missing-member and superclass checks run
				// only when the class's declaration is a PclsDcl.
				if (clsDcl instanceof DecoratedNode) {
					clsDcl = ((DecoratedNode)clsDcl).undecorate();
				}
				if (clsDcl instanceof silver.compiler.definition.env.PclsDcl) {
					// The names the body defines, read once and scanned again for each class
					// member.
					final java.util.List<Object> defined = ((ConsCell)context.childDecorated(i_body).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody)).toList();
					for (final Object m : ((silver.compiler.definition.env.PclsDcl)clsDcl).getChild_members().toList()) {
						// Each class member is a pair of its name and a flag, and a true flag
						// marks it found without the body defining it. Example: members (eq,
						// false) and (neq, true) with only eq defined: eq is found in defined, neq
						// by its flag, so there is no error; an empty body reports eq alone.
						final silver.core.Ppair member = (silver.core.Ppair)Util.demand(m);
						final String name = String.valueOf((Object)Util.demand(member.getChild(0)));
						boolean found = ((Boolean)Util.demand(member.getChild(1))).booleanValue();
						for (final Object d : defined) {
							// The || keeps found true once set, while the scan still runs over the
							// whole list.
							found = found || name.equals(String.valueOf((Object)Util.demand(d)));
						}
						if (!found) {
							// Reported at the whole declaration's location, since the body has no
							// member to point at.
							errors = new ConsCell(new silver.langutil.Perr(((PinstanceDcl)context.undecorate()).getAnno_silver_core_location(), new StringCatter("Missing instance member " + name + " for class " + cls)), errors);
						}
					}
					// Each superclass, and each of theirs (transitiveSuperContexts), must have an instance at the type.
					for (final Object c : silver.compiler.definition.type.syntax.PtransitiveSuperContexts.invoke(context.originCtx, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), ConsCell.nil, new StringCatter(cls)).toList()) {
						// transitiveSuperContexts receives the env, the instance type, an empty
						// list and cls; only the PinstContext results are checked.
						final Object sup = Util.demand(c);
						// The search uses the body's env, which adds the constraints' defs to the
						// type's env, so a superclass covered by one of those defs is not
						// reported.
						if (sup instanceof silver.compiler.definition.type.PinstContext && silver.compiler.definition.env.PgetInstanceDcl.invoke(context.originCtx, ((Node)sup).getChildLazy(0), context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecorated(i_body).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody)).nil()) {
							errors = new ConsCell(new silver.langutil.Perr(((PinstanceDcl)context.undecorate()).getAnno_silver_core_location(), new StringCatter("Could not find an instance for " + ((Node)sup).getChild(0) + " " + silver.compiler.definition.type.PprettyType.invoke(context.originCtx, context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)) + " (arising from the superclasses of " + cls + ")")), errors);
						}
					}
				}
				// Empty when every check passes; otherwise superclass errors come first, then
				// missing members, then non-members, because each was prepended in turn.
				return errors;
			}
		});
		// body.className = the class; body.instanceType = ty.typerep; body.frameContexts = [] (an instance without constraints).
		childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			// The errors check, constraintPos and defs call the same helper, so all of them use
			// id's lookupType.fullName.
			public final Object eval(final DecoratedNode context) {
				return className(context);
			}
		};
		childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The body sees ty's typerep as written, type variables included.
				return context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The body's frame contexts are cl's contexts, the same list that defs stores in
				// the instance definition.
				return context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList);
			}
		};
		// The type variables of the instance's type are bound in its type, its constraints and its body: ty, cl and
		// body see newScopeEnv(addNewLexicalTyVars(top.grammarName, top.location, ty.lexicalTyVarKinds, <ty's type
		// variables that top.env does not declare>), top.env); the body also sees the instances its constraints give.
		childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object env = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
				// free keeps names in first-seen order without repeats, adding a name only when
				// getTypeDcl finds no type of that name in env. Example: lexical variables [a, T,
				// a] with T declared give free = [a].
				final java.util.ArrayList<Object> free = new java.util.ArrayList<Object>();
				for (ConsCell l = (ConsCell) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr); !l.nil(); l = l.tail()) {
					if (!free.contains(l.head().toString()) && silver.compiler.definition.env.PgetTypeDcl.invoke(new OriginContext(context.undecorate(), null), l.head(), env).nil()) {
						free.add(l.head().toString());
					}
				}
				ConsCell names = ConsCell.nil;
				// Prepending from the end rebuilds the list in first-seen order, so [a, b] stays
				// [a, b].
				for (int i = free.size() - 1; i >= 0; i--) {
					names = new ConsCell(new StringCatter((String) free.get(i)), names);
				}
				// The new type variables go into a scope above the declaration's env; the grammar
				// name, ty's variable kinds and the declaration's location are what
				// addNewLexicalTyVars receives.
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((PinstanceDcl) context.undecorate()).getAnno_silver_core_location(), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr), names), env);
			}
		};
		childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// cl gets exactly the env that ty inherits, so constraints can name the instance's
				// type variables.
				return tyEnv(context);
			}
		};
		// cl.constraintPos = instancePos(instContext(className, ty.typerep), ty.typerep.freeVariables)
		childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			// The class name and bound variables are wrapped in thunks, so neither lookup runs
			// until the position is inspected.
			public final Object eval(final DecoratedNode context) {
				return new silver.compiler.definition.type.syntax.PinstancePos(new silver.compiler.definition.type.PinstContext(new Thunk<Object>(() -> className(context)), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), new Thunk<Object>(() -> boundVars(context)));
			}
		};
		childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final java.util.ArrayList<Object> defs = new java.util.ArrayList<Object>();
				// Each PconsConstraint or PoneConstraint contributes the defs of its child 0; a
				// one-constraint node ends the walk, a cons node moves to its tail i_t, and any
				// other node, such as an empty list, stops it at once with no defs.
				for (DecoratedNode cl = context.childDecorated(i_cl); cl.undecorate() instanceof silver.compiler.definition.type.syntax.PconsConstraint || cl.undecorate() instanceof silver.compiler.definition.type.syntax.PoneConstraint; ) {
					defs.addAll(((ConsCell)cl.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint)).toList());
					if (!(cl.undecorate() instanceof silver.compiler.definition.type.syntax.PconsConstraint)) {
						break;
					}
					cl = cl.childDecorated(silver.compiler.definition.type.syntax.PconsConstraint.i_t);
				}
				ConsCell l = ConsCell.nil;
				// Rebuilds the gathered defs as a cons list in the order the constraints appear.
				for (int i = defs.size() - 1; i >= 0; i--) {
					l = new ConsCell(defs.get(i), l);
				}
				// The constraints' defs sit in a scope above the type's env, so the body sees both
				// the instance's type variables and those defs.
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), l, tyEnv(context));
			}
		};
		// top.defs: the instance, instDef(grammarName, location, class, ty.typerep.freeVariables, cl.contexts, ty.typerep, body.definedMembers).
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			// The defs collection gets one instDef whose class, variables, contexts, type and
			// member names are all lazy, so building it forces no lookups.
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(silver.compiler.definition.env.PinstDef.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((PinstanceDcl)context.undecorate()).getAnno_silver_core_location(), new Thunk<Object>(() -> className(context)), new Thunk<Object>(() -> boundVars(context)), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_body, silver.compiler.definition.core.Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody)), ConsCell.nil);
			}
		});
	}

	/** The env that ty computes (with the instance's type variables). */
	static Object tyEnv(final DecoratedNode context) {
		// Reads the env that the equation for ty computes, so cl and body share the type variables
		// ty adds.
		return context.childDecorated(i_ty).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
	}

	/** The instance's type variables: ty.typerep.freeVariables */
	public static Object boundVars(final DecoratedNode context) {
		// Decorates ty's typerep with this node as parent and no inherited attributes, then reads
		// freeVariables.
		return ((common.Decorable)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
	}

	/** The class's full name: id.lookupType.fullName */
	public static StringCatter className(final DecoratedNode context) {
		// Each call repeats the read from id's lookup; the errors check, body.className,
		// constraintPos and defs all go through here.
		final DecoratedNode lookup = (DecoratedNode)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType);
		return (StringCatter)lookup.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
	}

	/**
	 * Lets the runtime rebuild this production from a reflected AST or from arrays of children.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PinstanceDcl> {
		/**
		 * Checks run in order: the result type must unify with AGDcl, there must be exactly 8
		 * children, and the annotation names must be exactly silver:core:location; each failure
		 * throws SilverError before any child is reified.
		 */
		public PinstanceDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:instanceDcl AST.");
			if (childASTs.length != 8)
				throw new SilverError("Production silver:compiler:definition:core:instanceDcl expected 8 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:instanceDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			final String[] types = {"silver:compiler:definition:core:Instance_kwd", "silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:core:CtxArrow_t", "silver:compiler:definition:core:QNameType", "silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:core:LCurly_t", "silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:RCurly_t"};
			final String[] names = {"_G_0", "cl", "_G_2", "id", "ty", "_G_5", "body", "_G_7"};
			final Object[] c = new Object[8];
			for (int i = 0; i < 8; i++) {
				try {
					// Each child is reified against its declared type; a failure is rethrown with
					// the child's name and position, so a bad type reports name ty at index 4 of
					// 8.
					c[i] = Reflection.reify(rules, new BaseTypeRep(types[i]), childASTs[i]);
				} catch(SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", names[i], 8, i, e);
				}
			}
			Object a_silver_core_location = null;
			try {
				// The name check above leaves exactly one annotation, so index 0 is the location.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:instanceDcl", "silver:core:location", e);
			}
			// Builds through the null-origin constructor with the reified children in grammar
			// order.
			return new PinstanceDcl(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], a_silver_core_location);
		}
		public PinstanceDcl constructDirect(final Object[] children, final Object[] annos) {
			// Does no count or type checks: children must hold the 8 children in position order
			// and annos the location at index 0.
			return new PinstanceDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annos[0]);
		}
		public String getName() { return "silver:compiler:definition:core:instanceDcl"; }
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		public String getTypeUnparse() { return "top::AGDcl ::= 'instance' cl::ConstraintList '=>' id::QNameType ty::TypeExpr '{' body::InstanceBody '}' ";}
		public int getChildCount() { return 8; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PinstanceDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PinstanceDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same layout as constructDirect: eight children in grammar order, then the location
			// as the only annotation.
			return new PinstanceDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of 8 children with a named location argument, applied in
			// turn to each child type, then Location, then the AGDcl result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Instance_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:core:QNameType")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:InstanceBody")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() { return "silver:compiler:definition:core:instanceDcl"; }
	}
}
