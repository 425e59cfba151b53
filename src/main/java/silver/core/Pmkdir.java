/*
 * Pmkdir is the tree node for the mkdir IO action, and it holds one String child, the path.
 * initProductionAttributeDefinitions installs its attribute definitions into static tables that
 * every instance shares. Those definitions send the work through PmkdirT.invoke: the local res is
 * computed from the path child and the inherited stateIn, and the synthesized stateOut and
 * stateVal read the io and iovalue attributes of that local's decorated value. The Prodleton
 * rebuilds a node from an AST after checking its type, child count and annotations. The Factory
 * builds a node from a children array. Both use the one-argument constructor, so no origin is ever
 * passed in.
 */
package silver.core;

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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * IO<Boolean> production that creates the directory s (and its missing parents). Its value tells
 * whether the directory was created.
 */
public final class Pmkdir extends NIO {

	// Constants, info about attributes
	public static final int i_s = 0;
	public static final String[] childTypes = { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_mkdir;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static. initProductionAttributeDefinitions fills them, and all Pmkdir nodes
	 * share them. Each is sized from num_inh_attrs or num_syn_attrs, which are defined outside
	 * this class, or from num_local_attrs.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length of 1 matches the single child. getChildInheritedAttributes indexes it
	 * directly, so only key 0 (i_s) is in range and any other key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object child_s;

	// Constructor: takes in children (potentially Lazy)
	public Pmkdir(final NOriginInfo origin, final Object c_s) {
		// The origin argument is not stored: IO is not tracked.
		super();
		// c_s may be a thunk or an already forced value. It is stored as given and forced only on
		// first access through getChild_s.
		this.child_s = c_s;
	}

	public Pmkdir(final Object c_s) {
		this(null, c_s);
	}

	// Children accessors

	public final StringCatter getChild_s() {
		// Forces the child and writes the result back into child_s, so getChildLazy afterwards
		// returns the forced StringCatter instead of the original thunk. A value that is not a
		// StringCatter fails the cast here.
		final StringCatter result = (StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_s: return getChild_s();
			// Only index 0 exists; any other index yields null rather than an error.
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the child without forcing it: either the original thunk or, once getChild_s
			// has run, the forced value.
			case i_s: return child_s;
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
		// mkdir defines its attributes directly, so evalForward is not expected to run.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:mkdir erroneously claimed to forward");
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
		return "silver:core:mkdir";
	}

	public final TypeRep getType() {
		try {
			// Forces the child to check that its runtime type unifies with String. The returned
			// type is IO<Boolean> in every case, because the check can only throw.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			// A SilverException from reflection or unification is wrapped with the production and
			// child names, so the trace points to this child.
			throw new TraceException("While constructing type of child 's' of production 'silver:core:mkdir'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
	}

	static void initProductionAttributeDefinitions() {
		// The local res holds the one call to mkdirT; stateOut and stateVal both read it.
		localAttributes[Init.silver_core_IO_sv_182_2_res__ON__silver_core_mkdir] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The path child is passed without forcing, and the state comes from this node's
				// inherited stateIn. Neither is evaluated until PmkdirT.invoke demands them, the
				// token first. The origin context is a fresh one built from the undecorated node.
				return PmkdirT.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(i_s), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// stateOut is the next IO token, taken from the io attribute of the IOVal held in
				// res.
				return context.localDecorated(Init.silver_core_IO_sv_182_2_res__ON__silver_core_mkdir).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// stateVal is the Boolean carried in the iovalue attribute of that same IOVal.
				return context.localDecorated(Init.silver_core_IO_sv_182_2_res__ON__silver_core_mkdir).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};
	}

	public static final RTTIManager.Prodleton<Pmkdir> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pmkdir> {

		public final Pmkdir reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// A fresh IO<Boolean> is unified with the requested type. A request for IO<String>,
			// for example, fails unification and raises SilverError before any child is examined.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:mkdir AST.");

			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:mkdir expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			// Comparing against an empty array means any annotation name at all is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:mkdir expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_s = null;
			try {
				// The single child AST is reified at type String with the same rules.
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:mkdir", "s", 1, 0, se);
			}
			return new Pmkdir(c_s);
		}

		public final Pmkdir constructDirect(final Object[] children, final Object[] annos) {
			// children[0] is the path. annos is never read, because mkdir has no annotations.
			int counter = 0;
			final Object c_s = children[counter];
			counter++;

			counter = 0;

			return new Pmkdir(c_s);
		}

		public final String getName() { return "silver:core:mkdir"; }
		public final RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		public final String getTypeUnparse() { return "top::IO<Boolean> ::= s::String "; }

		public final int getChildCount() { return 1; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<Pmkdir> getProdleton() { return prodleton; }

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; the origin context and annotations are dropped, in line
			// with the origin-less constructor.
			return new Pmkdir(children[0]);
		}

		public final AppTypeRep getType() {
			// The constructor's type as a function: one String argument, result IO<Boolean>.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
		}

		public final String toString() { return "silver:core:mkdir"; }
	}

}
