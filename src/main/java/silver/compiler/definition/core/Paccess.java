/*
 * Builds and evaluates the Silver compiler's tree node for an attribute access `e.q`, holding
 * three children: the expression, the dot terminal and the attribute name. Children are stored
 * lazily and are forced and cached the first time a typed getter reads them. Attribute equations
 * live in static tables that all instances share, and `initProductionAttributeDefinitions` fills
 * them. Most of the meaning comes from forwarding to one of three handlers chosen from e's type,
 * while `errors` adds e's own errors and an occurs check from `occursErrors`. `Prodleton` rebuilds
 * nodes from ASTs with type and arity checks, and `Factory` builds them from plain argument
 * arrays.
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
 * Reads an attribute of an expression: e.q. It forwards to the handler for a decorated tree when e
 * is decorated, to the one for a terminal's fields when e is a terminal, and to the one for an
 * undecorated tree otherwise; q looks the attribute up for the type of e.
 */
public final class Paccess extends NExpr {
	/**
	 * Child positions used by `getChild`, `getChildLazy` and the `childDecorated(n)` calls below:
	 * 0 is e, 1 is the dot terminal, 2 is q.
	 */
	public static final int i_e = 0;
	public static final int i__G_1 = 1;
	public static final int i_q = 2;
	/**
	 * Nonterminal type names by child index; the dot terminal at index 1 has no nonterminal type,
	 * so its entry is null.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:QNameAttrOccur"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_access;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed like `i_e`..`i_q`; the static block allocates rows only for
	 * children 0 and 2, so row 1 for the terminal stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each of the three children gets -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a not-yet-forced value or the value itself, until its getter
	 * replaces it with the forced result.
	 */
	private Object child_e;
	private Object child__G_1;
	private Object child_q;
	
	static {
		// Each row is sized by its child's nonterminal inherited-attribute count, so the equation
		// tables below can be indexed by that nonterminal's attribute numbers.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
	}
	/**
	 * The origin argument is accepted but never stored; only the location annotation goes to the
	 * superclass.
	 */
	public Paccess(final NOriginInfo origin, Object c_e, Object c__G_1, Object c_q, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_e = c_e;
		this.child__G_1 = c__G_1;
		this.child_q = c_q;
	}
	/**
	 * Same as the main constructor but with a null origin.
	 */
	public Paccess(Object c_e, Object c__G_1, Object c_q, Object a_silver_core_location) { this((NOriginInfo)null, c_e, c__G_1, c_q, a_silver_core_location); }
	public final silver.compiler.definition.core.NExpr getChild_e() {
		// The demanded result is written back so later calls return it without forcing again.
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TDot_t getChild__G_1() {
		silver.compiler.definition.core.TDot_t result = (silver.compiler.definition.core.TDot_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NQNameAttrOccur getChild_q() {
		silver.compiler.definition.core.NQNameAttrOccur result = (silver.compiler.definition.core.NQNameAttrOccur)Util.demand(child_q);
		child_q = result;
		return result;
	}
	/**
	 * Returns forced children; any index other than 0, 1 or 2 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_e();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_q();
			default: return null;
		}
	}
	/**
	 * Returns the stored child as is, without forcing, so it may still be an unevaluated value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_e;
			case 1: return this.child__G_1;
			case 2: return this.child_q;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Reads the shared table; a slot with no equation installed returns null.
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
	 * Every `access` node forwards, so attributes without an equation here come from the handler
	 * built by `evalForward`.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * The terminal case is tested first, so a terminal-typed e always reaches the terminal handler
	 * even if its type would also pass the decorated test.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// A terminal's own fields (lexeme, location, ...) are read by the terminal access handler.
		if (context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr) instanceof silver.compiler.definition.type.PterminalType) {
			return new PterminalAccessHandler(context.childDecorated(0), context.childDecorated(2), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location());
		}
		// e's typerep is decorated with no inherited attributes to ask whether it is decorated or
		// partially decorated; either one picks the decorated handler, otherwise the undecorated
		// one. All three handlers get the same decorated e, decorated q and this node's location.
		return (Node)((((Boolean)((common.Decorable)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue() || ((Boolean)((common.Decorable)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()) ? new PdecoratedAccessHandler(context.childDecorated(0), context.childDecorated(2), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()) : new PundecoratedAccessHandler(context.childDecorated(0), context.childDecorated(2), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()));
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
		return "silver:compiler:definition:core:access";
	}
	/**
	 * Forces each child and unifies its runtime type with the declared child type; a failed
	 * unification becomes a `TraceException` naming that child. On success the production's result
	 * type, Expr, is returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:access'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:access'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_q())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:access'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Must run before any node of this production evaluates attributes, because it fills the
	 * shared static tables read by `getSynthesized` and `getChildInheritedAttributes`.
	 */
	static void initProductionAttributeDefinitions() {
		// Concatenates e's unparse, a dot and q's unparse; for example e unparsing to `x` and q to
		// `foo` gives `x.foo`.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter("."), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)));
			}
		};
		// The collection object is created only when the slot is still empty, so an object already
		// there keeps its contributions; its base is e's free variables.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		// e sits under this node, so it is told it is not the root of the expression.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// The errors of e, which the handler forwarded to takes decorated already and does not report,
		// then the handler's.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (ConsCell)context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
			}
		});
		// An attribute that is declared but does not occur on e's nonterminal.
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// q is the decorated child 2 and env is this node's inherited env, which is used
				// to look up occurs declarations.
				return occursErrors(context, context.childDecorated(2), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
			}
		});
		// Gives q the type it looks the attribute up on.
		childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// e's type with what typing e learned applied (as decorate ... with takes it)
				return silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(0, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr));
			}
		};
	}
	
	/** The message of an attribute q (decorated with attrFor) that is declared but does not occur on attrFor's nonterminal or primitive type. */
	public static ConsCell occursErrors(final DecoratedNode context, final DecoratedNode q, final Object env) {
		// When q was not found there is no declaration to check, so no occurs error is produced.
		if (!((Boolean)q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()) {
			return ConsCell.nil;
		}
		final Object attrFor = q.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur);
		// The attrFor type is decorated with no inherited attributes so its synthesized flags and
		// type name can be read.
		final DecoratedNode t = ((common.Decorable)attrFor).decorate(context, (Lazy[])null);
		// The check continues only if the type is a nonterminal-or-decorated type, one of the int,
		// bool, float or string primitives, or reports being a nonterminal, decorated or partially
		// decorated; for any other type, such as a function type that reports none of these, nil
		// is returned.
		if (!(attrFor instanceof silver.compiler.definition.type.PntOrDecType)
			&& !(attrFor instanceof silver.compiler.definition.type.PintType || attrFor instanceof silver.compiler.definition.type.PboolType || attrFor instanceof silver.compiler.definition.type.PfloatType || attrFor instanceof silver.compiler.definition.type.PstringType)
			&& !((Boolean)t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue()
			&& !((Boolean)t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()
			&& !((Boolean)t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()) {
			return ConsCell.nil;
		}
		// Full name of q's attribute declaration, paired with the type name for the occurs lookup.
		final Object attrName = ((common.Decorable)q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
		final Object typeName = t.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
		// A non-empty lookup result means the attribute occurs on the type, so there is nothing to
		// report.
		if (!silver.compiler.definition.env.PgetOccursDcl.invoke(context.originCtx, attrName, typeName, env).nil()) {
			return ConsCell.nil;
		}
		// One error at q's location; for example, attribute `foo` and a type printed as `Bar` give
		// the message "Attribute 'foo' does not occur on 'Bar'".
		return new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)q.undecorate()).getAnno_silver_core_location(), new StringCatter("Attribute '" + q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur) + "' does not occur on '" + silver.compiler.definition.type.PprettyType.invoke(context.originCtx, attrFor) + "'")), ConsCell.nil);
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Paccess> {
		/**
		 * Rebuilds an `access` node from an AST in a fixed order: unify the requested type with
		 * Expr, require exactly 3 children and exactly the location annotation, then reify each
		 * child and the annotation against its declared type. Any failure raises an error naming
		 * the production, with the child's position where one applies.
		 */
		public Paccess reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:access AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:core:access expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// `Arrays.equals` compares order and length, so any extra, missing or differently
			// named annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:access expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_e = null;
			try {
				// Reification errors in a child are rewrapped with the child name, the child count
				// 3 and the index, so the trace shows which child failed.
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:access", "e", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:access", "_G_1", 3, 1, e);
			}
			Object c_q = null;
			try {
				c_q = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:access", "q", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// The names check above allows exactly one annotation, so it is read from index 0.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:access", "silver:core:location", e);
			}
			return new Paccess(c_e, c__G_1, c_q, a_silver_core_location);
		}
		/**
		 * Builds a node from arrays already in child order e, dot, q and annotation order
		 * location, with no type or length checks; `counter` stays 0, so the offsets equal the
		 * indices.
		 */
		public Paccess constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_e = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_q = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new Paccess(c_e, c__G_1, c_q, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:access"; }
		
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * The production's signature text as reported to runtime type information.
		 */
		public String getTypeUnparse() { return "top::Expr ::= e::Expr '.' q::QNameAttrOccur ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<Paccess> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Paccess> getProdleton() { return prodleton; }
	/**
	 * Shared factory that builds `access` nodes from argument arrays.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * The origin context is not used; children and annotation are taken by position, as in
		 * `constructDirect`.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Paccess(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type of the constructor: a function of 3 positional arguments plus the named
			// `location`, applied in turn to Expr, Dot_t, QNameAttrOccur and Location, with Expr
			// as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:access";
		}
	}
}
