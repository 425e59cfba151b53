/*
 * Defines the runRandomGen production, an IO node whose single child r is a RandomGen<a> generator
 * that gets run inside IO state threading. The local res is computed by PrunRandomGenT.invoke from
 * the undecorated child and the inherited stateIn. The synthesized stateOut and stateVal
 * attributes both read res, taking its io and iovalue attributes respectively. The node's type
 * comes from unifying the child's type with RandomGen<a>. Factory builds nodes from a child array,
 * and Prodleton rebuilds them from reflected ASTs after checking the result type, the child count
 * and the annotations.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NIO;
import silver.core.NOriginInfo;
import silver.core.NRandomGen;

public final class PrunRandomGen extends silver.core.NIO {
	/**
	 * Stores the child as given, possibly an unevaluated thunk; it is first forced when getChild_r
	 * or getChild(0) is called.
	 */
	public PrunRandomGen(final NOriginInfo origin, final Object c_r) {
		super();
		child_r = c_r;
	}

	public PrunRandomGen(final Object c_r) {
		this(null, c_r);
	}
	public static final int i_r = 0;
	private Object child_r;
	/**
	 * Util.demand forces the stored child and the forced value is written back into child_r, so
	 * later calls reuse it; the cast throws ClassCastException if the child is not an NRandomGen.
	 */
	public final silver.core.NRandomGen getChild_r() {
		child_r = Util.demand(child_r);
		return (NRandomGen) child_r;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index returns null rather than throwing.
		switch(index) {
		case 0: return getChild_r();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns child_r as stored, which is still a thunk if getChild_r
		// has never run.
		switch(index) {
		case 0: return child_r;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
    /**
     * One entry per child, so this array has exactly one element, for r.
     */
    public static final String[] childTypes = {
            null,
    };
	/**
	 * Every per-production local array below is sized from this count, and
	 * initProductionAttributeDefinitions fills the slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_random_runRandomGen;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.core.NIO.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NIO.num_syn_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Only child 0 exists, and its inherited-attribute slots are sized by the number of inherited
	 * attributes on NRandomGen.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	static { childInheritedAttributes[0] = new common.Lazy[silver.core.NRandomGen.num_inh_attrs]; }
	/**
	 * One entry per child; -1 is stored for the single child r.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	@Override
	public common.Lazy getSynthesized(final int key) {
		return synthesizedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This production has no forward, so evalForward is never expected to be called and throws if
	 * it is.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final DecoratedNode context) {
 		throw new SilverInternalError("Production silver:util:random:runRandomGen erroneously claimed to forward");
 	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int key) {
		return forwardInheritedAttributes[key];
	}
	@Override
	public common.Lazy getLocal(final int key) {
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
	public String getName() { return "silver:util:random:runRandomGen"; }

	@Override
	public final TypeRep getType() {
		// The fresh variable a is bound by unifying RandomGen<a> with the actual child's type. For
		// example, a child of type RandomGen<Integer> binds a to Integer, and the result is
		// IO<Integer>. Computing the type forces the child r.
		final VarTypeRep a = new VarTypeRep();
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), a), Reflection.getType(this.getChild_r())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			// Failures during unification, including the internal "Unification failed" error, are
			// rethrown with context naming child 'r'.
			throw new TraceException("While constructing type of child 'r' of production 'silver:util:random:runRandomGen'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), a);
	}

	/**
	 * Fills the static attribute tables that getLocal and getSynthesized index. It has to run
	 * before any node of this production is decorated; slots it does not assign stay null.
	 */
	static void initProductionAttributeDefinitions() {
		// local 'res': result of running the generator on the incoming IO state
		localAttributes[Init.silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Child 0 is passed as a lazy, undecorated thunk, and stateIn is passed as a lazy
				// inherited value, so runRandomGenT forces each only when it needs it.
				return PrunRandomGenT.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.contextInheritedLazy(silver.core.Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The outgoing IO state is the io attribute of res, the token produced after
				// running the generator.
				return context.localDecorated(Init.silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The value of this IO action is the iovalue attribute of res, read through
				// attrAccessCopyPoly on a fresh origin context built from the undecorated node.
				return new OriginContext(context.undecorate(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal));
			}
		};
	}

	public static final NodeFactory<silver.core.NIO> factory = new Factory();
	/**
	 * Factory for {@link PrunRandomGen} nodes.
 	 */
	public static final class Factory extends NodeFactory<silver.core.NIO> {

		public Factory() { super(); }
 		@Override
 		public final silver.core.NIO invoke(final OriginContext fileOriginCtx, final Object[] children, final Object[] annotations) {
 			// Only children[0] is used; the origin context and annotations are ignored because the
 			// production has one child and no annotations.
 			return new PrunRandomGen(children[0]);
 		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep a = new VarTypeRep();
			// Builds a one-argument function type from RandomGen<a> to IO<a>, with a shared fresh
			// variable a.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0] ), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), a)), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a));
		}
		@Override
		public final String toString() {
			return "silver:util:random:runRandomGen";
		}
	}
	public static final RTTIManager.Prodleton<PrunRandomGen> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PrunRandomGen> {
		@Override
		public PrunRandomGen reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert is checked only when the JVM runs with assertions enabled.
			assert (annotationNames.length == annotationASTs.length);

			// Verify that result type is correct
			final VarTypeRep a = new VarTypeRep();
			// Unifying the requested resultType with IO<a> binds a. The child is then reified at
			// RandomGen<a> with that same a, so the types stay consistent: for example, a
			// resultType of IO<String> makes the child reify as RandomGen<String>.
			final TypeRep fromResult = new AppTypeRep(new BaseTypeRep("silver:core:IO"), a);
			if(!TypeRep.unify(resultType, fromResult))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + fromResult.toString() + " production silver:util:random:runRandomGen AST.");

			// Verify that the correct number of children were given

 			if(childASTs.length != 1)
 				throw new SilverError("Production silver:util:random:runRandomGen expected 1 child(ren), but got " + childASTs.length + ".");

			// Verify that all needed annotations are present
 			final String[] correctNames = {};
 			// correctNames is empty, so any supplied annotation name makes this comparison fail.
 			if(!Arrays.equals(annotationNames, correctNames))
 				throw new SilverError("Production silver:util:random:runRandomGen expected " + Util.namesToString(correctNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
 			Object c_r = null;
 			try {
 			c_r = Reflection.reify(rules,
					new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), a),
					childASTs[0]);
 			} catch(final SilverException e) {
 				// The trace records child name r, a child count of 1 and index 0.
 				throw new ChildReifyTraceException("silver:util:random:runRandomGen", "r", 1, 0, e);
 			}
			return new PrunRandomGen(c_r);
		}

		@Override
		public PrunRandomGen constructDirect(final Object[] children, final Object[] anno) {
			// The counter walks the children array in declaration order; anno is unused because
			// there are no annotations.
			int i = 0;
			final Object c_r = children[i];
			++i;

			i = 0;
			return new PrunRandomGen(c_r);
		}
		@Override
		public String getName() { return "silver:util:random:runRandomGen"; }
		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::IO<a> ::= r::RandomGen<a> "; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PrunRandomGen> getProdleton() { return prodleton; }
}
