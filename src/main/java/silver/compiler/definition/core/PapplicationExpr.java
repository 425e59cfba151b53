/*
 * Represents one function-call expression in the compiler's tree as a node with four children: the
 * callee expression, the opening parenthesis token, the argument list and the closing parenthesis
 * token. Children are stored possibly unevaluated, and the typed getters force and cache them on
 * first access. Attribute equations sit in static tables that every instance shares, indexed by
 * numbers from Init. The equation slots stay null until initProductionAttributeDefinitions assigns
 * them. The Prodleton rebuilds a node from a reflected AST after checking it, and the Factory
 * builds one straight from child and annotation arrays.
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
 * Applies a function to arguments.
 */
public final class PapplicationExpr extends NExpr {
	/**
	 * Child positions, matching the indexes used by getChild, getChildLazy and the childDecorated
	 * calls in the equations; _G_1 and _G_3 are the parenthesis tokens.
	 */
	public static final int i_e = 0;
	public static final int i__G_1 = 1;
	public static final int i_es = 2;
	public static final int i__G_3 = 3;
	/**
	 * Declared nonterminal type of each child by position; the two terminal positions, 1 and 3,
	 * hold null.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:AppExprs",null};
	/**
	 * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars,
	 * which this class creates but does not fill.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_applicationExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by synthesized-attribute number from Init and static, so one table serves every node
	 * of this production; a slot with no equation stays null, and getSynthesized returns that
	 * null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but only the rows for nonterminal children are allocated below, so rows 1
	 * and 3 stay null and getChildInheritedAttributes returns null for the parenthesis tokens.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds the constructor argument, possibly deferred, and its getter
	 * overwrites it with the forced value.
	 */
	private Object child_e;
	private Object child__G_1;
	private Object child_es;
	private Object child__G_3;
	
	static {
		// Row length follows the child's nonterminal, so the Expr inherited-attribute indexes from
		// Init fit row 0 and the AppExprs ones fit row 2.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NAppExprs.num_inh_attrs];
	}
	public PapplicationExpr(final NOriginInfo origin, Object c_e, Object c__G_1, Object c_es, Object c__G_3, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_e = c_e;
		this.child__G_1 = c__G_1;
		this.child_es = c_es;
		this.child__G_3 = c__G_3;
	}
	public PapplicationExpr(Object c_e, Object c__G_1, Object c_es, Object c__G_3, Object a_silver_core_location) { this((NOriginInfo)null, c_e, c__G_1, c_es, c__G_3, a_silver_core_location); }
	public final silver.compiler.definition.core.NExpr getChild_e() {
		// Util.demand yields the value and evaluates it if it is still deferred; storing the
		// result back lets later calls skip that step. A child of the wrong runtime type fails the
		// cast here.
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TLParen_t getChild__G_1() {
		silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NAppExprs getChild_es() {
		silver.compiler.definition.core.NAppExprs result = (silver.compiler.definition.core.NAppExprs)Util.demand(child_es);
		child_es = result;
		return result;
	}
	public final silver.compiler.definition.core.TRParen_t getChild__G_3() {
		silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	/**
	 * Forces the requested child; an index outside 0 to 3 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_e();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_es();
			case 3: return this.getChild__G_3();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it: a deferred value until the matching getter has
	 * run, and the forced value afterwards.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_e;
			case 1: return this.child__G_1;
			case 2: return this.child_es;
			case 3: return this.child__G_3;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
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
	 * No forwarding, so every attribute this node supplies must come from its own tables; reaching
	 * evalForward only raises an internal error.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:applicationExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:core:applicationExpr";
	}
	/**
	 * Forces all four children and unifies each one's runtime type with its declared type, in
	 * child order. The first mismatch is wrapped in a TraceException that names the child. When
	 * all four checks pass, the result is always Expr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:applicationExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:applicationExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExprs"), Reflection.getType(this.getChild_es())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:definition:core:applicationExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:applicationExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// Unparse joins e's text, an opening parenthesis, the argument list's text and a closing
		// parenthesis with nothing in between; e.g. e unparsing as f and es as x gives f(x).
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), new StringCatter(")"))));
			}
		};
		// The errors slot holds a collection attribute, created only if the slot is still empty so
		// that an object already there is kept; setBase then installs this production's own base
		// value.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Base errors are e's errors followed by the argument list's errors, in that
				// order.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs));
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Free variables of the call are e's and the arguments' sets, combined with the
				// Set semigroup's append.
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs)}, null);
			}
		});
		// The callee e is always told it is not the root, whatever this node's own isRoot value
		// is.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// The result type of the function: the output of e's type, with what typing e learned applied; with
		// arguments left out (_), the function of their input types to that output.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Applies the substitution that e produced during type checking (its upSubst) to
				// e's typerep, then decorates the result so that its outputType and inputTypes can
				// be read.
				final DecoratedNode type = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(0, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)).decorate(context, (Lazy[])null);
				final Object output = type.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type);
				final java.util.List<Object> inputs = ((ConsCell)type.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type)).toList();
				// One flag per argument, in source order, true where that argument is a
				// PmissingAppExpr placeholder.
				final java.util.LinkedList<Boolean> missing = new java.util.LinkedList<Boolean>();
				// The list nests leftward. Each node other than PoneAppExprs keeps the earlier
				// arguments in child 0 and its last argument in child 2, while a PoneAppExprs
				// holds the first argument in child 0. The walk meets arguments last to first, so
				// addFirst restores source order; an empty list leaves missing empty.
				for (Node es = context.childDecorated(2).undecorate(); !(es instanceof PemptyAppExprs); es = (Node)es.getChild(0)) {
					missing.addFirst(es.getChild(es instanceof PoneAppExprs ? 0 : 2) instanceof PmissingAppExpr);
					// A one-element node ends the list, because its child 0 is the argument itself
					// and must not be followed as the rest of the list.
					if (es instanceof PoneAppExprs) break;
				}
				// Built back to front: it starts with the output type and receives, at its front,
				// the input type of each missing argument.
				ConsCell rest = new ConsCell(output, ConsCell.nil);
				int n = 0;
				// Only positions present in both lists are checked, so extra arguments beyond the
				// inputs, and inputs with no argument, are dropped. Example: inputs Integer,
				// String, Boolean with flags true, false, true; i = 2 prepends Boolean, i = 1 is
				// skipped, and i = 0 prepends Integer. That leaves rest as Integer, Boolean,
				// output and n as 2.
				for (int i = Math.min(missing.size(), inputs.size()) - 1; i >= 0; i--) {
					if (missing.get(i)) { rest = new ConsCell(inputs.get(i), rest); n++; }
				}
				// With no placeholders the call's type is just the output. Otherwise appTypes
				// applies a function type of arity n, with an empty second list, to rest: n inputs
				// followed by the output.
				return n == 0 ? output : ((NodeFactory)silver.compiler.definition.type.Init.global_appTypes.eval()).invoke(originCtx, new Object[] {new silver.compiler.definition.type.PfunctionType(n, ConsCell.nil), rest}, null);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PapplicationExpr> {
		/**
		 * Checks run in order before anything is built: the result type must unify with Expr,
		 * there must be exactly four child ASTs, and the only annotation name must be
		 * silver:core:location. Each child is then reified against its declared type, and a
		 * failure is rethrown with the child's name, the child count and its index.
		 */
		public PapplicationExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:applicationExpr AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:core:applicationExpr expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same names in the same order, so an extra, absent or
			// renamed annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:applicationExpr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:applicationExpr", "e", 4, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:applicationExpr", "_G_1", 4, 1, e);
			}
			Object c_es = null;
			try {
				c_es = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExprs"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:applicationExpr", "es", 4, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:applicationExpr", "_G_3", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 is the location, since the name check above accepts exactly that one
				// annotation.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:applicationExpr", "silver:core:location", e);
			}
			return new PapplicationExpr(c_e, c__G_1, c_es, c__G_3, a_silver_core_location);
		}
		/**
		 * Takes children 0 to 3 and the location from annos[0] by position, with no type or length
		 * checks; counter is 0 on both reads.
		 */
		public PapplicationExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_e = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_es = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PapplicationExpr(c_e, c__G_1, c_es, c__G_3, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:applicationExpr"; }
		
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= e::Expr '(' es::AppExprs ')' ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PapplicationExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PapplicationExpr> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PapplicationExpr(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried constructor type: a function type with four positional parameters plus the
			// named parameter location, applied to the four child types, then Location, then the
			// result type Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:AppExprs")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:applicationExpr";
		}
	}
}
