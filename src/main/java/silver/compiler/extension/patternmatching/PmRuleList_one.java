/*
 * Builds and answers for a match-rule list node that holds exactly one MatchRule child and a
 * location annotation. Each synthesized equation reads the same attribute off the decorated child,
 * and the inherited matchRulePatternSize is passed down to that child unchanged. The equations
 * live in static tables shared by every instance. initProductionAttributeDefinitions must fill
 * those tables before a node is decorated, or the lookups return null. The child is kept as given
 * and forced on first typed access. Prodleton rebuilds the node from a reflected AST, and Factory
 * builds it from plain child and annotation arrays.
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
 * A list of one match rule.
 */
public final class PmRuleList_one extends NMRuleList {
	/**
	 * Position of child m in getChild, getChildLazy and the childInheritedAttributes rows.
	 */
	public static final int i_m = 0;
	/**
	 * One type name per child, in child order; the reflection tables read it through
	 * Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:patternmatching:MatchRule"};
	/**
	 * Local-attribute count taken from Init; it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_mRuleList_one;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited count of the MRuleList nonterminal; no equation in this file writes
	 * into it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by the child's inherited-attribute number; row 0 is allocated in
	 * the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, holding -1 for the single child here.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds whatever the constructor was given, possibly an unevaluated thunk, until getChild_m
	 * replaces it with the demanded value.
	 */
	private Object child_m;
	
	static {
		// Row 0 must exist before initProductionAttributeDefinitions stores the
		// matchRulePatternSize equation into it; its width is the MatchRule inherited count so any
		// inherited index of the child fits.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored by this constructor; the location annotation is handed to
	 * the superclass.
	 */
	public PmRuleList_one(final NOriginInfo origin, Object c_m, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_m = c_m;
	}
	/**
	 * Same as the full constructor with a null origin.
	 */
	public PmRuleList_one(Object c_m, Object a_silver_core_location) { this((NOriginInfo)null, c_m, a_silver_core_location); }
	/**
	 * Util.demand resolves the stored value, and the result is written back so later calls skip
	 * the demand; a value that is not an NMatchRule fails the cast.
	 */
	public final silver.compiler.extension.patternmatching.NMatchRule getChild_m() {
		silver.compiler.extension.patternmatching.NMatchRule result = (silver.compiler.extension.patternmatching.NMatchRule)Util.demand(child_m);
		child_m = result;
		return result;
	}
	/**
	 * Forces the child through getChild_m; any index other than 0 yields null rather than
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_m();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so a thunk comes back as a thunk unless
	 * getChild_m has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_m;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Index i is an Init synthesized-attribute number; a slot with no equation gives null.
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
	 * Because this returns false, evalForward below is never expected to run and throws if it
	 * does.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:mRuleList_one erroneously claimed to forward");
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
		return "silver:compiler:extension:patternmatching:mRuleList_one";
	}
	/**
	 * Forces child m and unifies its runtime type with MatchRule. A false result or any
	 * SilverException is rethrown as a TraceException naming child m; otherwise the fixed type
	 * MRuleList is returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), Reflection.getType(this.getChild_m())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'm' of production 'silver:compiler:extension:patternmatching:mRuleList_one'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
	}
	/**
	 * Installs every equation of this production into the shared static tables, so it must run
	 * once, after Init has fixed the attribute indices and before any instance is decorated.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse of the list is the unparse of its only rule, read from the decorated child 0.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule);
			}
		};
		// matchRuleList is taken whole from the child, so a one-rule list yields whatever list
		// that rule produces.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
			}
		};
		// errors is a collection attribute. A CAerrors holder is created only when the slot is
		// still empty, so a holder already placed there keeps its contributions, and the child's
		// errors are set as its base value.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] == null) { ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule);
			}
		});
		// freeVars follows the same pattern with a CAfreeVars holder whose base is the child's
		// freeVars.
		if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList] == null) { ((Object[])synthesizedAttributes)[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList] = new silver.compiler.definition.core.CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule);
			}
		});
		// Child 0 receives matchRulePatternSize straight from this node's inherited value of the
		// same attribute.
		childInheritedAttributes[0][Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
		};
	}
	
	/**
	 * Runtime description of this production used when a node is rebuilt from an AST or
	 * constructed from raw arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PmRuleList_one> {
		/**
		 * Checks run in order: the requested type must unify with MRuleList, there must be exactly
		 * one child AST, and the annotation names must be exactly the location name. Only then are
		 * the child and the annotation reified, each failure wrapped in a trace exception naming
		 * child m (count 1, index 0) or the location annotation.
		 */
		public PmRuleList_one reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:mRuleList_one AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_one expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so a missing or extra annotation name is
			// rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:mRuleList_one expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_m = null;
			try {
				c_m = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_one", "m", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:mRuleList_one", "silver:core:location", e);
			}
			return new PmRuleList_one(c_m, a_silver_core_location);
		}
		/**
		 * Reads children[0] and annos[0] with no type or length checks; counter stays 0, so the
		 * offsets are plain indices.
		 */
		public PmRuleList_one constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_m = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PmRuleList_one(c_m, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:patternmatching:mRuleList_one"; }
		
		public RTTIManager.Nonterminalton<NMRuleList> getNonterminalton() { return NMRuleList.nonterminalton; }
		/**
		 * Signature text for display; it is not parsed here.
		 */
		public String getTypeUnparse() { return "top::MRuleList ::= m::MatchRule ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PmRuleList_one> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PmRuleList_one> getProdleton() { return prodleton; }
	/**
	 * Shared factory that builds this production from argument arrays.
	 */
	public static final NodeFactory<NMRuleList> factory = new Factory();
	public static final class Factory extends NodeFactory<NMRuleList> {
		/**
		 * originCtx is not used; the node is built from children[0] and annotations[0] only.
		 */
		public final NMRuleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmRuleList_one(children[0], annotations[0]);
		}
		/**
		 * Curried type: a one-argument function type with a named location parameter, applied to
		 * MatchRule, then Location, yielding MRuleList.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:mRuleList_one";
		}
	}
}
