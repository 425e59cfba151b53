/*
 * Defines a production that wraps one CmdArgs child called rest in a new CmdArgs node, gives one
 * synthesized attribute the constant value true and forwards to the wrapped child. Definitions are
 * stored in static per-production tables filled by initProductionAttributeDefinitions, so every
 * node of this kind shares them. Nodes come either from the Prodleton, which reifies AST values
 * after checking type, child count and annotations, or from the Factory, which takes an already
 * built child.
 */
package silver.compiler.analysis.warnings.flow;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.util.cmdargs.NCmdArgs;

public final class PwarnOrphanedFlag extends silver.util.cmdargs.NCmdArgs {
	public static final int i_rest = 0;
	public static final String[] childTypes = {"silver:util:cmdargs:CmdArgs"};
	/**
	 * Taken from Init; it sets the length of every local-attribute table below, so they always
	 * agree.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_warnOrphanedFlag;
	public static final String[] occurs_local = new String [num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NCmdArgs.num_inh_attrs];
	/**
	 * Holds one Lazy per CmdArgs synthesized attribute, indexed by Init constants; only the slot
	 * set in initProductionAttributeDefinitions is non-null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NCmdArgs.num_syn_attrs];
	/**
	 * Has a single row because the production has one child; a key other than 0 indexes past its
	 * end.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PwarnOrphanedFlag.num_local_attrs][];

	public static final int[] childInhContextTypeVars = {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Without this row, getChildInheritedAttributes(0) would return null rather than an array
		// with one slot per CmdArgs inherited attribute.
		childInheritedAttributes[0] = new Lazy[NCmdArgs.num_inh_attrs];
	}

	/**
	 * May hold an unevaluated value until getChild_rest demands it and stores the result back.
	 */
	private Object child_rest;



	public PwarnOrphanedFlag(final NOriginInfo origin, Object _child_rest) {
		super();
		this.child_rest = _child_rest;
	}



	public PwarnOrphanedFlag(Object _child_rest) {
		this(null, _child_rest);
	}

	/**
	 * Demands the child once and replaces the field with the result, so repeated calls return the
	 * same NCmdArgs without evaluating it again.
	 */
	public final NCmdArgs getChild_rest() {
		NCmdArgs tmp = (NCmdArgs)common.Util.demand(child_rest);
		child_rest = tmp;
		return tmp;
	}
	
	@Override
	public Object getChild(final int index) {
		// Index 0 maps to rest; every other index returns null.
		switch(index) {
			case 0: return getChild_rest();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this does not force the child and may return an unevaluated value.
		switch(index) {
			case 0: return child_rest;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward is child 0 taken from the decorated context and undecorated again, so this
		// node forwards to the same rest value it holds.
		return (NCmdArgs)context.childDecorated(0).undecorate();
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:analysis:warnings:flow:warnOrphanedFlag";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Demands rest to read its runtime type; a failed unification or any SilverException
			// is wrapped in a TraceException naming child rest, otherwise the type is CmdArgs.
			if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:analysis:warnings:flow:warnOrphanedFlag'", e);
		}
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
	}

	static void initProductionAttributeDefinitions() {
		// This slot is only defined once this method has run; its value is true whatever the
		// context.
		synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx; // alias it for convenience

				final boolean lhsVal = true; // boolean
				return lhsVal;
			}
		};
	}

	public static final common.RTTIManager.Prodleton<PwarnOrphanedFlag> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PwarnOrphanedFlag> {
		@Override
		public PwarnOrphanedFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Validation order is result type, then exactly one child AST, then an empty
			// annotation list. An input with zero child ASTs is rejected with "expected 1
			// child(ren), but got 0." before any child is reified.
			assert(annotationNames.length == annotationASTs.length);
			{
				final TypeRep __sv_local_givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
				if(!TypeRep.unify(resultType, __sv_local_givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + __sv_local_givenType.toString() + " production silver:compiler:analysis:warnings:flow:warnOrphanedFlag AST.");
				}
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:analysis:warnings:flow:warnOrphanedFlag expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] __sv_local_expectedAnnotationNames = {};
			if(!Arrays.equals(annotationNames, __sv_local_expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:analysis:warnings:flow:warnOrphanedFlag expected " + Util.namesToString(__sv_local_expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
		
			Object i_rest = null;
			try {
				// Any SilverException from the child is rethrown as ChildReifyTraceException,
				// carrying child name rest, child count 1 and position 0.
				i_rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
			} catch(SilverException e_atIndex) {
				throw new ChildReifyTraceException("silver:compiler:analysis:warnings:flow:warnOrphanedFlag", "rest", 1, 0, e_atIndex);
			}
		
			return new PwarnOrphanedFlag(i_rest);
		}
		
		@Override
		public PwarnOrphanedFlag constructDirect(final Object[] children, final Object[] annos) {
			// Takes the single child from position 0; the production has no annotations, so annos
			// goes unused.
			int c = 0;
			final Object i_rest = children[c++];
			c = 0;
			return new PwarnOrphanedFlag(i_rest);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:analysis:warnings:flow:warnOrphanedFlag";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
			return NCmdArgs.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::CmdArgs ::= rest::CmdArgs ";
		}
		
		@Override
		public int getChildCount() {
			return 1;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
		}
		
		@Override
		public String[] getOccursInh() {
			// occurs_inh is inherited from NCmdArgs, so this production reports the same inherited
			// attributes as any CmdArgs node.
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PwarnOrphanedFlag> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NCmdArgs> factory = new Factory();

	public static final class Factory extends NodeFactory<NCmdArgs> {
		@Override
		public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds from children[0] only, leaving originCtx and annotations unused.
			return new PwarnOrphanedFlag(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a function that takes one CmdArgs and returns CmdArgs, with no named
			// annotation parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep( 1, new String[]{ }), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:analysis:warnings:flow:warnOrphanedFlag";
		}
	}
}
