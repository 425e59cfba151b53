/*
 * Builds and evaluates a function signature node with five children (a constraint list, a
 * terminal, a result side, a second terminal and a parameter list) plus a location annotation.
 * Static Lazy tables that all instances share hold the equations, filled by
 * initProductionAttributeDefinitions; the two terminal children get no inherited tables. The
 * signature's defs are type-variable definitions followed by the parameters' defs. Each
 * nonterminal child gets an environment holding only that type-variable prefix, cut back out of
 * defs with takeDefs. constraintDefs and lexicalTyVarDefs walk child lists directly, and Prodleton
 * and Factory construct nodes from ASTs or arrays.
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
 * A function signature: constraints, result type and parameters. Its named signature carries the
 * name it is given, the parameters and the result.
 */
public final class PfunctionSignature extends NFunctionSignature {
	/**
	 * Child indices. constraintDefs also applies i_cl to PproductionSignature nodes, so that
	 * production's constraint list must sit at the same index.
	 */
	public static final int i_cl = 0;
	public static final int i__G_1 = 1;
	public static final int i_lhs = 2;
	public static final int i__G_3 = 3;
	public static final int i_rhs = 4;
	/**
	 * The null entries mark the two terminal children at indices 1 and 3, which have no
	 * nonterminal type.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:ConstraintList",null,"silver:compiler:definition:core:FunctionLHS",null,"silver:compiler:definition:core:ProductionRHS"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionSignature;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There are five slots, but the static block fills only 0, 2 and 4; terminals take no
	 * inherited attributes, so slots 1 and 3 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as the raw constructor argument, possibly lazy, and its getChild_
	 * accessor replaces it with the forced value on first call.
	 */
	private Object child_cl;
	private Object child__G_1;
	private Object child_lhs;
	private Object child__G_3;
	private Object child_rhs;
	
	static {
		// Inner tables are sized by each child nonterminal's inherited-attribute count, so their
		// equations are indexed by that nonterminal's attribute numbers.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NFunctionLHS.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NProductionRHS.num_inh_attrs];
	}
	public PfunctionSignature(final NOriginInfo origin, Object c_cl, Object c__G_1, Object c_lhs, Object c__G_3, Object c_rhs, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_cl = c_cl;
		this.child__G_1 = c__G_1;
		this.child_lhs = c_lhs;
		this.child__G_3 = c__G_3;
		this.child_rhs = c_rhs;
	}
	public PfunctionSignature(Object c_cl, Object c__G_1, Object c_lhs, Object c__G_3, Object c_rhs, Object a_silver_core_location) { this((NOriginInfo)null, c_cl, c__G_1, c_lhs, c__G_3, c_rhs, a_silver_core_location); }
	public final silver.compiler.definition.type.syntax.NConstraintList getChild_cl() {
		silver.compiler.definition.type.syntax.NConstraintList result = (silver.compiler.definition.type.syntax.NConstraintList)Util.demand(child_cl);
		child_cl = result;
		return result;
	}
	/**
	 * Terminal child: unparse reads its lexeme directly rather than through attributes.
	 */
	public final silver.compiler.definition.core.TCtxArrow_t getChild__G_1() {
		silver.compiler.definition.core.TCtxArrow_t result = (silver.compiler.definition.core.TCtxArrow_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NFunctionLHS getChild_lhs() {
		silver.compiler.definition.core.NFunctionLHS result = (silver.compiler.definition.core.NFunctionLHS)Util.demand(child_lhs);
		child_lhs = result;
		return result;
	}
	public final silver.compiler.definition.core.TCCEQ_t getChild__G_3() {
		silver.compiler.definition.core.TCCEQ_t result = (silver.compiler.definition.core.TCCEQ_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.core.NProductionRHS getChild_rhs() {
		silver.compiler.definition.core.NProductionRHS result = (silver.compiler.definition.core.NProductionRHS)Util.demand(child_rhs);
		child_rhs = result;
		return result;
	}
	/**
	 * Forces the child, while getChildLazy below returns it as stored; indices outside 0 to 4
	 * yield null in both.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_cl();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_lhs();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild_rhs();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_cl;
			case 1: return this.child__G_1;
			case 2: return this.child_lhs;
			case 3: return this.child__G_3;
			case 4: return this.child_rhs;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
	}
	/**
	 * Reads the shared table; a slot is null unless some code assigned it, as
	 * initProductionAttributeDefinitions does for unparse, errors, namedSignature and defs.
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * Always throws, since hasForward reports no forward.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:functionSignature erroneously claimed to forward");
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
		return "silver:compiler:definition:core:functionSignature";
	}
	/**
	 * Unifies each forced child's runtime type with its declared type in child order, so the
	 * lowest-index mismatch is the one reported. Each failure is wrapped in a TraceException
	 * naming that child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_cl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:functionSignature'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:functionSignature'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:FunctionLHS"), Reflection.getType(this.getChild_lhs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'lhs' of production 'silver:compiler:definition:core:functionSignature'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:functionSignature'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), Reflection.getType(this.getChild_rhs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'rhs' of production 'silver:compiler:definition:core:functionSignature'", e);
		}
		// The node's type is fixed once all five checks pass.
		return new BaseTypeRep("silver:compiler:definition:core:FunctionSignature");
	}
	static void initProductionAttributeDefinitions() {
		// The signature's constraints are at the signature's position: cl.constraintPos = signaturePos(top.namedSignature).
		childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new silver.compiler.definition.type.syntax.PsignaturePos(context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_FunctionSignature));
			}
		};
		// The types of the signature see its type variables (the first definitions of defs).
		childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			// defs is the type-variable definitions followed by rhs.defs, so n is the length of
			// that prefix. For example, 7 defs of which 4 come from rhs give n = 3, and takeDefs
			// keeps the first 3. The new scope is layered over the signature's inherited env.
			public final Object eval(final DecoratedNode context) {
				final ConsCell defs = (ConsCell) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature);
				final int n = ((ConsCell) defs).length() - ((ConsCell) context.childDecorated(i_rhs).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS)).length();
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), PfunctionSignature.takeDefs(defs, n), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature));
			}
		};
		// Same equation as for cl: the result side sees only the type-variable prefix, not the
		// parameters.
		childInheritedAttributes[i_lhs][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final ConsCell defs = (ConsCell) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature);
				final int n = ((ConsCell) defs).length() - ((ConsCell) context.childDecorated(i_rhs).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS)).length();
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), PfunctionSignature.takeDefs(defs, n), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature));
			}
		};
		// rhs gets the same environment. rhs.defs is read to compute n for rhs's own env, so
		// evaluating rhs.defs must not need that env.
		childInheritedAttributes[i_rhs][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final ConsCell defs = (ConsCell) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature);
				final int n = ((ConsCell) defs).length() - ((ConsCell) context.childDecorated(i_rhs).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS)).length();
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), PfunctionSignature.takeDefs(defs, n), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature));
			}
		};
		// Joins five pieces with single spaces: cl's unparse, the first terminal's lexeme, lhs's
		// unparse, the second terminal's lexeme and rhs's unparse. For example, pieces a, x, b, y,
		// c give "a x b y c".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" "), new StringCatter((StringCatter)((silver.compiler.definition.core.TCtxArrow_t)context.childAsIs(1)).lexeme, new StringCatter(new StringCatter(" "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionLHS), new StringCatter(new StringCatter(" "), new StringCatter((StringCatter)((silver.compiler.definition.core.TCCEQ_t)context.childAsIs(3)).lexeme, new StringCatter(new StringCatter(" "), (StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)))))))));
			}
		};
		// A collection object is created only when the errors slot is empty, so an existing one is
		// kept; its base is set just below.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Base errors are cl's, then lhs's, then rhs's, in that order; the terminal
				// children add none.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS), (ConsCell)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS)));
			}
		});
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_FunctionSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Every part is passed as a lazy reference: the name comes from the inherited
				// signatureName, the contexts from cl, the inputs from rhs and the output from
				// lhs, with an empty list as the last argument.
				return new silver.compiler.definition.env.PnamedSignature(context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHS), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_outputElement__ON__silver_compiler_definition_core_FunctionLHS), ConsCell.nil);
			}
		};
		// defs = rhs.defs;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Reaches into lhs's child at PfunctionLHS.i_t for the result type expression, so
				// it relies on the lhs child holding its type expression at that index. The
				// inherited grammarName and this node's location annotation go to the
				// type-variable definitions.
				final OriginContext originCtx = context.originCtx;
				// the type variables of the signature, then the children
				return common.AppendCell.append(PfunctionSignature.lexicalTyVarDefs(context, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature), ((PfunctionSignature) context.undecorate()).getAnno_silver_core_location(), context.childDecorated(i_lhs).childDecorated(PfunctionLHS.i_t), context.childDecorated(i_rhs)), (ConsCell) context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS));
			}
		};
	}
	
	/**
	 * The instances that a signature's constraints give its body (each constraint's defs: its own and its
	 * superclasses'); none for a signature without constraints.
	 */
	public static ConsCell constraintDefs(final DecoratedNode sig) {
		// Collects the defs attribute of Constraint.
		return constraintDefs(sig, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
	}

	/** The given list attribute (defs or occursDefs) of each of a signature's constraints. */
	public static ConsCell constraintDefs(final DecoratedNode sig, final int attr) {
		// Any other signature production yields an empty list without any child being walked.
		if (!(sig.undecorate() instanceof PfunctionSignature || sig.undecorate() instanceof PproductionSignature)) {
			return ConsCell.nil;
		}
		final java.util.ArrayList<Object> defs = new java.util.ArrayList<Object>();
		// Walks the list while it is a cons or a single constraint, collecting child 0's list
		// attribute each time; any other production ends the walk. For example, cons(c1, one(c2))
		// collects c1's list, then c2's.
		for (DecoratedNode cl = sig.childDecorated(i_cl); cl.undecorate() instanceof silver.compiler.definition.type.syntax.PconsConstraint || cl.undecorate() instanceof silver.compiler.definition.type.syntax.PoneConstraint; ) {
			defs.addAll(((ConsCell)cl.childDecorated(0).synthesized(attr)).toList());
			// A single-constraint node ends the list, so the walk stops after it instead of
			// reading a tail.
			if (!(cl.undecorate() instanceof silver.compiler.definition.type.syntax.PconsConstraint)) {
				break;
			}
			cl = cl.childDecorated(silver.compiler.definition.type.syntax.PconsConstraint.i_t);
		}
		ConsCell result = ConsCell.nil;
		// Rebuilds a ConsCell back to front so the result keeps the collected order.
		for (int i = defs.size() - 1; i >= 0; i--) {
			result = new ConsCell(defs.get(i), result);
		}
		return result;
	}

	/**
	 * The type variables written in a signature's types (lhsType, then those of the elements of rhs):
	 * each name once, bound (with the kind written for it, else *) in definitions for the signature's
	 * scope.
	 */
	static ConsCell lexicalTyVarDefs(final DecoratedNode context, final Object grammarName, final Object location, final DecoratedNode lhsType, final DecoratedNode rhs) {
		// Collects the lhs type first, then each rhs element's type in parameter order, so earlier
		// occurrences win the deduplication below.
		final java.util.List<DecoratedNode> types = new java.util.ArrayList<DecoratedNode>();
		types.add(lhsType);
		for (DecoratedNode r = rhs; r.undecorate() instanceof PproductionRHSCons; r = r.childDecorated(PproductionRHSCons.i_t)) {
			final DecoratedNode elem = r.childDecorated(PproductionRHSCons.i_h);
			// Elements that are not PproductionRHSElem are read as PproductionRHSElemType, each
			// through its own i_t index.
			types.add(elem.childDecorated(elem.undecorate() instanceof PproductionRHSElem ? PproductionRHSElem.i_t : PproductionRHSElemType.i_t));
		}
		// Keyed by the forced name's string and kept in insertion order, so each name keeps its
		// first position and original value. For example, types using a, then b and a again, give
		// names a, b.
		final java.util.LinkedHashMap<String, Object> names = new java.util.LinkedHashMap<String, Object>();
		final java.util.List<Object> kinds = new java.util.ArrayList<Object>();
		for (final DecoratedNode t : types) {
			for (final Object n : ((ConsCell) t.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr)).toList()) {
				names.putIfAbsent(Util.demand(n).toString(), n);
			}
			// Kinds are appended from every type without deduplication, unlike names.
			kinds.addAll(((ConsCell) t.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr)).toList());
		}
		// Both lists are built back to front so they keep the collected order.
		ConsCell nameList = ConsCell.nil;
		final java.util.List<Object> ns = new java.util.ArrayList<Object>(names.values());
		for (int i = ns.size() - 1; i >= 0; i--) {
			nameList = new ConsCell(ns.get(i), nameList);
		}
		ConsCell kindList = ConsCell.nil;
		for (int i = kinds.size() - 1; i >= 0; i--) {
			kindList = new ConsCell(kinds.get(i), kindList);
		}
		return silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new OriginContext(context.undecorate(), null), grammarName, location, kindList, nameList);
	}

	/** The first n definitions of defs (those of the type variables, where defs begins with them). */
	static ConsCell takeDefs(final ConsCell defs, final int n) {
		final java.util.List<Object> firsts = new java.util.ArrayList<Object>();
		ConsCell d = defs;
		// Stops after n items or at the end of defs, whichever comes first. An n of 0 or less
		// gives an empty list, and n = 2 on d1, d2, d3 gives d1, d2.
		for (int i = 0; i < n && !d.nil(); i++, d = d.tail()) {
			firsts.add(d.head());
		}
		ConsCell result = ConsCell.nil;
		for (int i = firsts.size() - 1; i >= 0; i--) {
			result = new ConsCell(firsts.get(i), result);
		}
		return result;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PfunctionSignature> {
		/**
		 * Validates before reifying anything: the result type must unify with FunctionSignature,
		 * there must be exactly 5 child ASTs, and the annotation names must equal the one
		 * expected. Each failure throws SilverError.
		 */
		public PfunctionSignature reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:FunctionSignature");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionSignature AST.");
			if (childASTs.length != 5)
				throw new SilverError("Production silver:compiler:definition:core:functionSignature expected 5 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:functionSignature expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Children are reified in index order, each against its declared type. A failure is
			// rewrapped with the child's name, the count 5 and its index, so the first failing
			// child stops the rest.
			Object c_cl = null;
			try {
				c_cl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionSignature", "cl", 5, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionSignature", "_G_1", 5, 1, e);
			}
			Object c_lhs = null;
			try {
				c_lhs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:FunctionLHS"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionSignature", "lhs", 5, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionSignature", "_G_3", 5, 3, e);
			}
			Object c_rhs = null;
			try {
				c_rhs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionSignature", "rhs", 5, 4, e);
			}
			// The single annotation is reified last, as a Location.
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:functionSignature", "silver:core:location", e);
			}
			return new PfunctionSignature(c_cl, c__G_1, c_lhs, c__G_3, c_rhs, a_silver_core_location);
		}
		public PfunctionSignature constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so the children come from indices 0 to 4 and the annotation from
			// annos[0]. No shape checks are made, and short arrays raise
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object c_cl = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_lhs = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			Object c_rhs = (Object)children[4+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PfunctionSignature(c_cl, c__G_1, c_lhs, c__G_3, c_rhs, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:functionSignature"; }
		
		public RTTIManager.Nonterminalton<NFunctionSignature> getNonterminalton() { return NFunctionSignature.nonterminalton; }
		public String getTypeUnparse() { return "top::FunctionSignature ::= cl::ConstraintList '=>' lhs::FunctionLHS ':=' rhs::ProductionRHS ";}
		public int getChildCount() { return 5; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PfunctionSignature> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PfunctionSignature> getProdleton() { return prodleton; }
	public static final NodeFactory<NFunctionSignature> factory = new Factory();
	public static final class Factory extends NodeFactory<NFunctionSignature> {
		/**
		 * Like constructDirect, takes the five children and one annotation from the arrays in
		 * index order without checks.
		 */
		public final NFunctionSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfunctionSignature(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried constructor type: applied in turn to the five child types in index order,
			// then to Location for the named location annotation, giving FunctionSignature.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:core:FunctionLHS")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:FunctionSignature"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:functionSignature";
		}
	}
}
