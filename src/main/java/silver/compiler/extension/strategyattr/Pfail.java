/*
 * Represents the strategy that never succeeds, as a leaf production with no children and two
 * annotations, genName and location, which go to the NStrategyExpr superclass. Its equations fix
 * every result: unparse is the text fail, it lifts no strategies, isFail is true and both totality
 * flags are false. Its partial translation is a zero-argument call at the node's own location. The
 * Prodleton rebuilds a node from an AST or from an annotation array for reflection, and the
 * Factory builds one from an annotation array; both take genName first and location second.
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
 * The strategy that always fails: its partial translation is nothing().
 */
public final class Pfail extends NStrategyExpr {
	/**
	 * With no children, the child tables are empty, and getChild and getChildLazy return null for
	 * any index.
	 */
	public static final String[] childTypes = {};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_fail;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables shared by every Pfail node, filled by initProductionAttributeDefinitions and
	 * indexed by attribute numbers from Init.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * The origin argument is not stored; only the two annotations reach the superclass, in
	 * genName, location order.
	 */
	public Pfail(final NOriginInfo origin, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	public Pfail(Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) { this((NOriginInfo)null, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location); }
	public Object getChild(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 0;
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * With no forward, evalForward raises an internal error if ever called.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:fail erroneously claimed to forward");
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
		return "silver:compiler:extension:strategyattr:fail";
	}
	/**
	 * The type is fixed, since there are no children whose types need unifying.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	/**
	 * Installs this production's equations into the static synthesized table. None of them reads a
	 * child or an inherited attribute, so each result depends only on the node itself.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("fail");
			}
		};
		// The liftedStrategies slot holds a shared collection attribute, created only if not
		// already present so that other contributions are kept; a failing strategy contributes the
		// empty list as its base.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { ((Object[])synthesizedAttributes)[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.compiler.extension.strategyattr.CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// The failing strategy reports true for isFail and false for the totality checks below,
		// since it can never succeed.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(true);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(false);
			}
		};
		// The environment-free totality flag is false as well, in line with isTotal.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(false);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a call to silver:core:nothing with an empty argument list, at the
				// location annotation read back from the undecorated node; the origin context for
				// the new expression comes from this node too.
				return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new OriginContext(context.undecorate(), null), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new StringCatter("silver:core:nothing"), ConsCell.nil);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<Pfail> {
		/**
		 * Rebuilds a node from a reflected AST. The requested type must unify with StrategyExpr,
		 * there must be no child ASTs, and the annotation names must be exactly genName then
		 * location, because Arrays.equals compares in order. GenName is reified as a String and
		 * location as a Location, and a failure is rethrown naming the annotation.
		 */
		public Pfail reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:fail AST.");
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:extension:strategyattr:fail expected 0 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName","silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:fail expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object a_silver_compiler_extension_strategyattr_genName = null;
			try {
				a_silver_compiler_extension_strategyattr_genName = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:fail", "silver:compiler:extension:strategyattr:genName", e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:fail", "silver:core:location", e);
			}
			return new Pfail(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		/**
		 * No children are read; annos must hold genName at 0 and location at 1, the same order the
		 * reify check enforces.
		 */
		public Pfail constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			Object a_silver_compiler_extension_strategyattr_genName = (Object)annos[0+counter];
			Object a_silver_core_location = (Object)annos[1+counter];
			return new Pfail(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:strategyattr:fail"; }
		
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::StrategyExpr ::=  ";}
		public int getChildCount() { return 0; }
		/**
		 * Two annotations, matching the expected names checked in reify.
		 */
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<Pfail> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Pfail> getProdleton() { return prodleton; }
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Annotations are taken by position, genName first and location second; the children
			// and the origin context are ignored.
			return new Pfail(annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// A function type with no positional arguments and the named parameters genName and
			// location, applied to String and Location and returning StrategyExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"genName","location"}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:fail";
		}
	}
}
