/*
 * Represents the list pattern `[ ps ]` as a tree node with three children: the opening bracket
 * token, a PatternList, and the closing bracket token, plus a location annotation. Children are
 * held as thunks or values and are forced on first access through the typed getters. The node
 * forwards: evalForward reads the element list from child 1's patternList attribute and folds it
 * right into a chain of consListPattern nodes ending in a nilListPattern. The only attribute it
 * defines itself is unparse, stored in static tables shared by all instances. The Prodleton and
 * Factory build instances from reified ASTs or from plain argument arrays.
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
 * A list pattern [p1, ..., pn]; it forwards to p1 :: ... :: pn :: [].
 */
public final class PlistPattern extends NPattern {
	/**
	 * Child positions used by getChild, getChildLazy and the index-based context calls such as
	 * childDecorated(1).
	 */
	public static final int i__G_0 = 0;
	public static final int i_ps = 1;
	public static final int i__G_2 = 2;
	/**
	 * One entry per child position; terminal children are null, and only ps has a nonterminal type
	 * name.
	 */
	public static final String[] childTypes = {null,"silver:compiler:extension:patternmatching:PatternList",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_listPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slot 1 gets an inner array, in the static block, because ps is the only nonterminal
	 * child; slots 0 and 2 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either an unevaluated thunk or the forced value; the getters
	 * overwrite it with the forced value.
	 */
	private Object child__G_0;
	private Object child_ps;
	private Object child__G_2;
	
	static {
		// Sized by NPatternList's inherited-attribute count, so PatternList attribute indices from
		// Init can index it directly.
		childInheritedAttributes[1] = new Lazy[silver.compiler.extension.patternmatching.NPatternList.num_inh_attrs];
	}
	public PlistPattern(final NOriginInfo origin, Object c__G_0, Object c_ps, Object c__G_2, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_ps = c_ps;
		this.child__G_2 = c__G_2;
	}
	/**
	 * Passes a null origin to the full constructor.
	 */
	public PlistPattern(Object c__G_0, Object c_ps, Object c__G_2, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_ps, c__G_2, a_silver_core_location); }
	public final silver.compiler.modification.list.TLSqr_t getChild__G_0() {
		// Util.demand forces the stored thunk, and writing the result back means later calls skip
		// evaluation; a value of the wrong type fails at the cast.
		silver.compiler.modification.list.TLSqr_t result = (silver.compiler.modification.list.TLSqr_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.NPatternList getChild_ps() {
		silver.compiler.extension.patternmatching.NPatternList result = (silver.compiler.extension.patternmatching.NPatternList)Util.demand(child_ps);
		child_ps = result;
		return result;
	}
	public final silver.compiler.modification.list.TRSqr_t getChild__G_2() {
		silver.compiler.modification.list.TRSqr_t result = (silver.compiler.modification.list.TRSqr_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	/**
	 * Forces the child; any index outside 0..2 returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_ps();
			case 2: return this.getChild__G_2();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so it may still be a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_ps;
			case 2: return this.child__G_2;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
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
	 * Returning true makes attributes that are not defined here resolve through the tree built by
	 * evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * For ps = p1, p2, foldr gives f(p1, f(p2, nil)), which is consListPattern(p1, '::',
	 * consListPattern(p2, '::', nilListPattern('[', ']'))). Each cons gets a new "::" token and
	 * this node's location, while the nil node reuses the original bracket children as-is. The
	 * element list is passed lazily from child 1's patternList attribute.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)(silver.core.Pfoldr.invoke(originCtx, new NodeFactory<NPattern>() { public final NPattern invoke(final OriginContext oc, final Object[] args, final Object[] n) { return new PconsListPattern(Thunk.transformUndecorate(args[0]), new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), (silver.core.NLocation)((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), args[1], ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()); } public final common.TypeRep getType() { return null; } }, new PnilListPattern(context.childAsIsLazy(0), context.childAsIsLazy(2), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)));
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
		return "silver:compiler:extension:patternmatching:listPattern";
	}
	/**
	 * Unifies each child's runtime type with its declared type in child order, forcing all three
	 * children. A failed unification is wrapped in a TraceException that names the child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:patternmatching:listPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), Reflection.getType(this.getChild_ps())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:patternmatching:listPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:patternmatching:listPattern'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
	}
	/**
	 * Fills this production's slots in the static tables; until it runs, the unparse slot is null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Wraps the PatternList's unparse in brackets; if ps unparses to "x, y", the
				// result is "[x, y]".
				return new StringCatter((StringCatter)(new StringCatter("[")), new StringCatter((StringCatter)(context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList)), (StringCatter)(new StringCatter("]"))));
			}
		};
	}
	
	/**
	 * Runtime description of this production, used to rebuild nodes from AST values.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PlistPattern> {
		/**
		 * Checks that the requested type unifies with Pattern, that there are exactly 3 children,
		 * and that the annotations are exactly silver:core:location. It then reifies each child
		 * and the annotation in order, and each failure is tagged with its name and position.
		 */
		public PlistPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:listPattern AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:patternmatching:listPattern expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares both length and order, so a missing or extra annotation fails
			// here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:listPattern expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:listPattern", "_G_0", 3, 0, e);
			}
			Object c_ps = null;
			try {
				c_ps = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:listPattern", "ps", 3, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:listPattern", "_G_2", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:listPattern", "silver:core:location", e);
			}
			return new PlistPattern(c__G_0, c_ps, c__G_2, a_silver_core_location);
		}
		public PlistPattern constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so children map to positions 0..2 and the single annotation to
			// position 0; the array lengths are not checked.
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_ps = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PlistPattern(c__G_0, c_ps, c__G_2, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:patternmatching:listPattern"; }
		
		public RTTIManager.Nonterminalton<NPattern> getNonterminalton() { return NPattern.nonterminalton; }
		public String getTypeUnparse() { return "top::Pattern ::= '[' ps::PatternList ']' ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PlistPattern> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PlistPattern> getProdleton() { return prodleton; }
	public static final NodeFactory<NPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NPattern> {
		/**
		 * originCtx is not passed on, so the node gets a null origin.
		 */
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlistPattern(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a 3-child function with one named annotation "location", applied to
			// the three child types, the Location type and finally the result type Pattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:list:LSqr_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:modification:list:RSqr_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:listPattern";
		}
	}
}
