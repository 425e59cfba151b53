/*
 * Represents a case expression whose children are the values matched, the abstract rules, a
 * partiality flag, a failure expression and a result type. The children are held as lazy values
 * and forced once by the typed getters. It defines an unparse equation itself, and its forward is
 * built on demand: segments cuts the rule list into consecutive runs using
 * PinitialSegmentPatternType, and PcompilePatternGroups turns those runs, together with the
 * matched values, failure expression, result type, location and inherited env, into the
 * replacement expression. Prodleton rebuilds the node from an AST with checks on its shape, while
 * Factory and constructDirect build it from plain arrays without checks.
 */
package silver.compiler.extension.patternmatching;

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
 * The abstract case expression: the values matched, the rules (in the abstract form), whether the
 * match may be partial, the expression used when no rule matches, and the type of the result. It
 * forwards to the nested primitive matches that compilePatternGroups builds from the rules grouped
 * by their first patterns.
 */
public final class PcaseExpr extends silver.compiler.definition.core.NExpr {
	/**
	 * Child positions; getChild, getChildLazy, childTypes, the reify order and the Factory
	 * argument order all use this same numbering.
	 */
	public static final int i_es = 0;
	public static final int i_ml = 1;
	public static final int i_isPartial = 2;
	public static final int i_failExpr = 3;
	public static final int i_retType = 4;
	/**
	 * Only the nonterminal children, failExpr and retType, get a type name; the list and Boolean
	 * children stay null.
	 */
	public static final String[] childTypes = {null,null,null,"silver:compiler:definition:core:Expr","silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_caseExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slots 3 and 4 are allocated in the static block, so getChildInheritedAttributes(0..2)
	 * returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 in every slot marks that no child takes an inherited context type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * overwritten with the forced value by its getter.
	 */
	private Object child_es;
	private Object child_ml;
	private Object child_isPartial;
	private Object child_failExpr;
	private Object child_retType;
	
	static {
		// Arrays sized by the child nonterminals' inherited counts, so equations for failExpr and
		// retType can be stored by attribute index.
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	/**
	 * Children are stored without forcing or type checks; a wrong value surfaces only when a
	 * getter casts it or getType checks it.
	 */
	public PcaseExpr(final NOriginInfo origin, Object c_es, Object c_ml, Object c_isPartial, Object c_failExpr, Object c_retType, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_es = c_es;
		this.child_ml = c_ml;
		this.child_isPartial = c_isPartial;
		this.child_failExpr = c_failExpr;
		this.child_retType = c_retType;
	}
	/**
	 * Convenience form with no origin information, used by the reify and factory paths.
	 */
	public PcaseExpr(Object c_es, Object c_ml, Object c_isPartial, Object c_failExpr, Object c_retType, Object a_silver_core_location) { this((NOriginInfo)null, c_es, c_ml, c_isPartial, c_failExpr, c_retType, a_silver_core_location); }
	/**
	 * Forces the thunk once and caches the list in the field; the later getters follow the same
	 * pattern.
	 */
	public final common.ConsCell getChild_es() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_es);
		child_es = result;
		return result;
	}
	public final common.ConsCell getChild_ml() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_ml);
		child_ml = result;
		return result;
	}
	public final Boolean getChild_isPartial() {
		Boolean result = (Boolean)Util.demand(child_isPartial);
		child_isPartial = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_failExpr() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_failExpr);
		child_failExpr = result;
		return result;
	}
	public final silver.compiler.definition.type.NType getChild_retType() {
		silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)Util.demand(child_retType);
		child_retType = result;
		return result;
	}
	/**
	 * Forces the requested child; an index outside 0..4 yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_es();
			case 1: return this.getChild_ml();
			case 2: return this.getChild_isPartial();
			case 3: return this.getChild_failExpr();
			case 4: return this.getChild_retType();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so a caller can pass a child on without
	 * evaluating it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_es;
			case 1: return this.child_ml;
			case 2: return this.child_isPartial;
			case 3: return this.child_failExpr;
			case 4: return this.child_retType;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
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
	 * Always true, so attributes without an equation here are taken from the node evalForward
	 * builds.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Rules are forced and segmented eagerly, while the matched values, failure expression and
	 * result type are passed as lazy children. The env is read from this node's inherited
	 * attributes, so the case expression must be decorated with env before its forward is
	 * demanded.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)(PcompilePatternGroups.invoke(originCtx, context.childAsIsLazy(0), segments(originCtx, (common.ConsCell)context.childAsIs(1)), context.childAsIsLazy(3), context.childAsIsLazy(4), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)));
	}

	/**
	 * The rules in runs that all start with a variable or all with a constructor, in their order (initialSegmentPatternType
	 * of the rules, then of the rest): the first rule that matches is the one chosen.
	 */
	static common.ConsCell segments(final OriginContext originCtx, final common.ConsCell rules) {
		// An empty rule list gives no segments, so PcompilePatternGroups receives an empty list.
		if (rules.nil()) {
			return common.ConsCell.nil;
		}
		// The pair holds one run of rules as its first component and the remaining rules as its
		// second.
		final silver.core.NPair p = PinitialSegmentPatternType.invoke(originCtx, rules);
		// The recursion ends only when the remaining list comes back empty, so
		// PinitialSegmentPatternType must return a strictly shorter rest for a non-empty input.
		// For example, with rules [r1, r2, r3], a pair ([r1, r2], [r3]) gives [[r1, r2]] followed
		// by segments([r3]).
		return new common.ConsCell(p.getChild(0), segments(originCtx, (common.ConsCell)Util.demand(p.getChild(1))));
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
		return "silver:compiler:extension:patternmatching:caseExpr";
	}
	/**
	 * Checks each child's runtime type against its declared type in child order and stops at the
	 * first mismatch, which is wrapped with that child's name.
	 */
	public final TypeRep getType() {
		try {
			// The list type is built as the application of "[]" to Expr; unification fails if the
			// forced child is a list of something else.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(this.getChild_es())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), Reflection.getType(this.getChild_ml())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_isPartial())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'isPartial' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_failExpr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'failExpr' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_retType())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'retType' of production 'silver:compiler:extension:patternmatching:caseExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// The only synthesized equation defined here; it counts items instead of printing them, so
		// it never decorates the children.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Forces both lists to count them: for two matched values and three rules, the
				// result is "case 2 value(s) of 3 rule(s)".
				return new StringCatter((StringCatter)(new StringCatter("case ")), new StringCatter((StringCatter)(new StringCatter(String.valueOf(((ConsCell)context.childAsIs(0)).length()))), new StringCatter((StringCatter)(new StringCatter(" value(s) of ")), new StringCatter((StringCatter)(new StringCatter(String.valueOf(((ConsCell)context.childAsIs(1)).length()))), (StringCatter)(new StringCatter(" rule(s)"))))));
			}
		};
	}
	
	/**
	 * Rebuilds a caseExpr from an AST, checking the result type, the child count and the
	 * annotation names before reifying anything.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PcaseExpr> {
		public PcaseExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the index into annotationASTs further
			// down relies on the two arrays matching.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested type must unify with Expr; otherwise the error names both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:caseExpr AST.");
			// The AST must have exactly five children, one per constructor argument.
			if (childASTs.length != 5)
				throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected 5 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals checks order and length, so the AST must carry exactly the location
			// annotation and nothing else.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified against its declared type in index order; a failure is wrapped
			// with the child name, the child count and the index, so the first bad child stops the
			// build.
			Object c_es = null;
			try {
				c_es = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "es", 5, 0, e);
			}
			Object c_ml = null;
			try {
				c_ml = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "ml", 5, 1, e);
			}
			Object c_isPartial = null;
			try {
				c_isPartial = (Object)Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "isPartial", 5, 2, e);
			}
			Object c_failExpr = null;
			try {
				c_failExpr = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "failExpr", 5, 3, e);
			}
			Object c_retType = null;
			try {
				c_retType = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "retType", 5, 4, e);
			}
			Object a_silver_core_location = null;
			try {
				// The single annotation is reified as a Location from position 0, which the name
				// check above ties to "silver:core:location".
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "silver:core:location", e);
			}
			return new PcaseExpr(c_es, c_ml, c_isPartial, c_failExpr, c_retType, a_silver_core_location);
		}
		/**
		 * Takes children in the es, ml, isPartial, failExpr, retType order and the location as
		 * annos[0], with no type or count checks.
		 */
		public PcaseExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_es = (Object)children[0+counter];
			Object c_ml = (Object)children[1+counter];
			Object c_isPartial = (Object)children[2+counter];
			Object c_failExpr = (Object)children[3+counter];
			Object c_retType = (Object)children[4+counter];
			// Annotations are numbered from zero separately from the children.
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PcaseExpr(c_es, c_ml, c_isPartial, c_failExpr, c_retType, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:patternmatching:caseExpr"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= es::[Expr] ml::[AbstractMatchRule] isPartial::Boolean failExpr::Expr retType::Type ";}
		public int getChildCount() { return 5; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PcaseExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PcaseExpr> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	/**
	 * Generic constructor used where a NodeFactory is expected; it relies on the same child order
	 * as the indices above.
	 */
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PcaseExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: five positional arguments, then the named location argument, then the
			// result, so it reads [Expr] -> [AbstractMatchRule] -> Boolean -> Expr -> Type ->
			// Location -> Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:caseExpr";
		}
	}
}
