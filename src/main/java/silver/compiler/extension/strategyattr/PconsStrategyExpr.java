/*
 * Represents the non-empty case of a list of strategy expressions, with a head strategy h and a
 * tail list t, as a production that does not forward. Its attribute equations are installed into
 * shared static tables by initProductionAttributeDefinitions and combine the children. Unparse
 * joins head and tail text with a comma, and liftedStrategies appends the children's lists.
 * AttrRefNames conses the head's name onto the tail's names, and the tail inherits
 * givenInputElements minus its first element. The Prodleton rebuilds nodes from an AST or a raw
 * children array for reflection, and the Factory builds them from a children array for generic
 * invocation.
 */
package silver.compiler.extension.strategyattr;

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
 * A strategy followed by the rest of a list of strategies, one per child of a production
 * traversal. The rest gets the input elements after the first.
 */
public final class PconsStrategyExpr extends NStrategyExprs {
	/**
	 * Child indices for h and t, used by getChild, getChildLazy and the rows of
	 * childInheritedAttributes.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Declared types of the children, in child-index order.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr","silver:compiler:extension:strategyattr:StrategyExprs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_consStrategyExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by every instance of this production; each slot holds a
	 * Lazy equation keyed by an attribute index taken from Init.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_h;
	private Object child_t;
	
	static {
		// Each child's row is sized by the inherited attribute count of its own nonterminal, so
		// row 0 follows StrategyExpr and row 1 follows StrategyExprs.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.strategyattr.NStrategyExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.extension.strategyattr.NStrategyExprs.num_inh_attrs];
	}
	public PconsStrategyExpr(final NOriginInfo origin, Object c_h, Object c_t) {
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}
	/**
	 * Convenience constructor with no origin; the main constructor does not store the origin
	 * argument anyway.
	 */
	public PconsStrategyExpr(Object c_h, Object c_t) { this((NOriginInfo)null, c_h, c_t); }
	public final silver.compiler.extension.strategyattr.NStrategyExpr getChild_h() {
		// Forces the child if it is still a thunk and caches the forced node in the field, so
		// later calls and getChildLazy see the evaluated value; getChild_t below works the same
		// way.
		silver.compiler.extension.strategyattr.NStrategyExpr result = (silver.compiler.extension.strategyattr.NStrategyExpr)Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final silver.compiler.extension.strategyattr.NStrategyExprs getChild_t() {
		silver.compiler.extension.strategyattr.NStrategyExprs result = (silver.compiler.extension.strategyattr.NStrategyExprs)Util.demand(child_t);
		child_t = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_h();
			case 1: return this.getChild_t();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child_t;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
	 * With no forward, evalForward raises an internal error if it is ever reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:consStrategyExpr erroneously claimed to forward");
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
		return "silver:compiler:extension:strategyattr:consStrategyExpr";
	}
	/**
	 * Checks that each forced child unifies with its declared type before reporting StrategyExprs.
	 * A mismatch raises an internal error, and any SilverException is wrapped with the child's
	 * name.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:strategyattr:consStrategyExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:strategyattr:consStrategyExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs");
	}
	/**
	 * Fills the static tables with this production's equations; until it runs, the slots it sets
	 * hold null.
	 */
	static void initProductionAttributeDefinitions() {
		// A strategy among a production traversal's arguments is not itself the attribute being defined.
		childInheritedAttributes[0][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		};
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// If the tail unparses to the empty string, the head's text is used alone;
				// otherwise the result is head, a comma and space, then tail. For example, a head
				// of fail and a tail of id give fail, id, while fail with an empty tail gives just
				// fail.
				return ((StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs)).toString().isEmpty() ? (StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr) : new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(new StringCatter(", "), (StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs)));
			}
		};
		// The liftedStrategies slot holds a collection attribute, created here only if no equation
		// has set it yet, so contributions made elsewhere keep the same object; this production
		// then sets its base value.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] == null) { ((Object[])synthesizedAttributes)[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new silver.compiler.extension.strategyattr.CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value is the head's lifted strategies appended to the tail's, through
				// the append member of the Semigroup instance built over the List Alt instance.
				// Both arguments go through the lazy child-attribute accessor rather than being
				// forced here.
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs)}, null);
			}
		});
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds the list with the head's attrRefName first and the tail's attrRefNames
				// after it, both read through the lazy child-attribute accessor.
				return new ConsCell(context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs));
			}
		};
		childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The tail receives the inherited input elements without the first one, which
				// pairs with the head; an empty list stays empty instead of taking the tail of
				// nil. For example, inputs a, b, c give the tail b, c, and no inputs give the tail
				// no inputs.
				return ((ConsCell)context.inherited(Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs)).nil() ? ConsCell.nil : ((ConsCell)context.inherited(Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs)).tail();
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PconsStrategyExpr> {
		/**
		 * Rebuilds a node from a reflected AST. The requested type must unify with StrategyExprs,
		 * there must be exactly two child ASTs and no annotations, and each child is reified at
		 * its declared type. A failing child is rethrown with the production name, the child's
		 * name, the child count and its index.
		 */
		public PconsStrategyExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:consStrategyExpr AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:extension:strategyattr:consStrategyExpr expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:consStrategyExpr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:consStrategyExpr", "h", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:consStrategyExpr", "t", 2, 1, e);
			}
			return new PconsStrategyExpr(c_h, c_t);
		}
		/**
		 * Counter is always zero here, so the children are read at indices 0 and 1; annos is not
		 * read since the production has no annotations.
		 */
		public PconsStrategyExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_h = (Object)children[0+counter];
			Object c_t = (Object)children[1+counter];
			counter = 0;
			return new PconsStrategyExpr(c_h, c_t);
		}
		public String getName() { return "silver:compiler:extension:strategyattr:consStrategyExpr"; }
		
		public RTTIManager.Nonterminalton<NStrategyExprs> getNonterminalton() { return NStrategyExprs.nonterminalton; }
		public String getTypeUnparse() { return "top::StrategyExprs ::= h::StrategyExpr t::StrategyExprs ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PconsStrategyExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsStrategyExpr> getProdleton() { return prodleton; }
	public static final NodeFactory<NStrategyExprs> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExprs> {
		public final NStrategyExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node directly from the first two children; the origin context and
			// annotations are not used.
			return new PconsStrategyExpr(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// A two-argument function type with no named parameters: StrategyExpr, then
			// StrategyExprs, returning StrategyExprs.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:consStrategyExpr";
		}
	}
}
