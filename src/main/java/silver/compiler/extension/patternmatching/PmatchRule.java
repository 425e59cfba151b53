/*
 * Represents one match rule in abstract form: a list of already decorated patterns, an optional
 * condition, and the result expression, under a location annotation. Only two synthesized
 * attributes are defined here, and both read the first pattern of the list, so they depend on that
 * list being non-empty. The list child is read with childAsIs rather than decorated, because its
 * elements are decorated patterns already. Instances are built by the matchRuleList equation of
 * PmatchRuleWhenMatches_c, and through Prodleton for reflection or Factory for raw arrays. The
 * static attribute tables are shared by every instance and are filled once by
 * initProductionAttributeDefinitions.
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
 * A match rule in the form the pattern compiler works on: the decorated patterns, an optional
 * condition (an expression, and maybe a pattern it must match) and the result expression.
 */
public final class PmatchRule extends NAbstractMatchRule {
	/**
	 * Child positions: pl is 0, cond is 1 and e is 2, matching getChild, getChildLazy and the
	 * reify order.
	 */
	public static final int i_pl = 0;
	public static final int i_cond = 1;
	public static final int i_e = 2;
	/**
	 * The null entry for pl marks a list child that is not a nonterminal; cond and e name their
	 * nonterminal types.
	 */
	public static final String[] childTypes = {null,"silver:core:Maybe","silver:compiler:definition:core:Expr"};
	/**
	 * Local-attribute count from Init; it sizes occurs_local and the local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_matchRule;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three rows, one per child; only rows 1 and 2 are allocated, since pl is a list and is not
	 * decorated as a child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds the constructor argument, possibly a thunk, until its typed getter
	 * replaces it with the demanded value.
	 */
	private Object child_pl;
	private Object child_cond;
	private Object child_e;
	
	static {
		// Row widths match the inherited counts of Maybe and Expr, so any inherited index of those
		// children fits.
		childInheritedAttributes[1] = new Lazy[silver.core.NMaybe.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; the location annotation goes to the NAbstractMatchRule
	 * constructor.
	 */
	public PmatchRule(final NOriginInfo origin, Object c_pl, Object c_cond, Object c_e, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_pl = c_pl;
		this.child_cond = c_cond;
		this.child_e = c_e;
	}
	/**
	 * Delegates with a null origin.
	 */
	public PmatchRule(Object c_pl, Object c_cond, Object c_e, Object a_silver_core_location) { this((NOriginInfo)null, c_pl, c_cond, c_e, a_silver_core_location); }
	/**
	 * Util.demand resolves pl, and the result is cached back into the field; it must be a ConsCell
	 * or the cast fails.
	 */
	public final common.ConsCell getChild_pl() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_pl);
		child_pl = result;
		return result;
	}
	/**
	 * Demands cond and caches it; it must be an NMaybe.
	 */
	public final silver.core.NMaybe getChild_cond() {
		silver.core.NMaybe result = (silver.core.NMaybe)Util.demand(child_cond);
		child_cond = result;
		return result;
	}
	/**
	 * Demands e and caches it; it must be an NExpr.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * Forces the requested child; indices outside 0 to 2 give null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_pl();
			case 1: return this.getChild_cond();
			case 2: return this.getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_pl;
			case 1: return this.child_cond;
			case 2: return this.child_e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * A slot with no equation returns null; only headPattern and isVarMatchRule are filled by this
	 * file.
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
	 * Returns false, so evalForward throws if it is ever reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:matchRule erroneously claimed to forward");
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
		return "silver:compiler:extension:patternmatching:matchRule";
	}
	/**
	 * Forces each child in turn and unifies it with its declared type: pl with a list of decorated
	 * Pattern, cond with bare Maybe, e with Expr. The first failure is reported as a
	 * TraceException naming that child; if all pass, AbstractMatchRule is returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), Reflection.getType(this.getChild_pl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'pl' of production 'silver:compiler:extension:patternmatching:matchRule'", e);
		}
		try {
			// Only the outer Maybe constructor is checked here; the inner Pair type shown in
			// getTypeUnparse is not part of the comparison.
			if(!TypeRep.unify(new BaseTypeRep("silver:core:Maybe"), Reflection.getType(this.getChild_cond())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'cond' of production 'silver:compiler:extension:patternmatching:matchRule'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:patternmatching:matchRule'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule");
	}
	/**
	 * Fills the shared static tables with this production's two synthesized equations; it runs
	 * once, before decoration.
	 */
	static void initProductionAttributeDefinitions() {
		// headPattern is the first element of pl, taken with childAsIs so the list is not
		// decorated again. It relies on pl holding at least one pattern.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((ConsCell)context.childAsIs(0)).head();
			}
		};
		// The head is cast to DecoratedNode and its patternIsVariable value returned. For pl
		// holding decorated patterns [x, y] where x is a variable pattern, this yields x's
		// patternIsVariable result; y is never looked at.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (Boolean)((DecoratedNode)((ConsCell)context.childAsIs(0)).head()).synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern);
			}
		};
	}
	
	/**
	 * Runtime description used to rebuild this production from an AST or from raw arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PmatchRule> {
		/**
		 * Checks come first: the requested type must unify with AbstractMatchRule, there must be
		 * exactly three child ASTs, and the annotations must be exactly the location name. Then
		 * pl, cond, e and the location are reified in that order, each failure tagged with the
		 * child name, the count 3 and the child's index.
		 */
		public PmatchRule reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:matchRule AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:matchRule expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_pl = null;
			try {
				// The list child is reified against the same list-of-decorated-Pattern type that
				// getType checks.
				c_pl = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "pl", 3, 0, e);
			}
			Object c_cond = null;
			try {
				// cond is reified against bare Maybe, as in getType.
				c_cond = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Maybe"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "cond", 3, 1, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "e", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:matchRule", "silver:core:location", e);
			}
			return new PmatchRule(c_pl, c_cond, c_e, a_silver_core_location);
		}
		/**
		 * Takes children[0..2] and annos[0] by position without checks; counter is always 0.
		 */
		public PmatchRule constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_pl = (Object)children[0+counter];
			Object c_cond = (Object)children[1+counter];
			Object c_e = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PmatchRule(c_pl, c_cond, c_e, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:patternmatching:matchRule"; }
		
		public RTTIManager.Nonterminalton<NAbstractMatchRule> getNonterminalton() { return NAbstractMatchRule.nonterminalton; }
		/**
		 * Display signature; it spells out cond as Maybe<Pair<Expr Maybe<Pattern>>>, the shape
		 * built by PmatchRuleWhenMatches_c.
		 */
		public String getTypeUnparse() { return "top::AbstractMatchRule ::= pl::[Decorated Pattern] cond::Maybe<Pair<Expr Maybe<Pattern>>> e::Expr ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PmatchRule> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PmatchRule> getProdleton() { return prodleton; }
	/**
	 * Shared factory building this production from argument arrays.
	 */
	public static final NodeFactory<NAbstractMatchRule> factory = new Factory();
	public static final class Factory extends NodeFactory<NAbstractMatchRule> {
		/**
		 * originCtx is ignored; children are taken positionally as pl, cond and e, with
		 * annotations[0] as location.
		 */
		public final NAbstractMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmatchRule(children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * Curried type: a three-argument function type with a named location, applied to the
		 * pattern list, Maybe, Expr and Location, giving AbstractMatchRule.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new AppTypeRep(new BaseTypeRep("[]"), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new BaseTypeRep("silver:core:Maybe")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:matchRule";
		}
	}
}
