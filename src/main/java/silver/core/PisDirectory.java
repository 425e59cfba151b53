/*
 * Defines the isDirectory IO production: a node with one String child whose IO<Boolean> result
 * comes from attribute equations and never from forwarding. initProductionAttributeDefinitions
 * fills the static tables. A local attribute calls PisDirectoryT.invoke with the lazy child and
 * the inherited stateIn token, and the synthesized stateOut and stateVal attributes read io and
 * iovalue from that local's decorated result. getType checks the child's runtime type against
 * String before it reports IO<Boolean>. Prodleton rebuilds the node from an AST for reflection,
 * and Factory builds it straight from a child array.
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

public final class PisDirectory extends NIO {

	/**
	 * Index of the only child, s, read by getChild, getChildLazy and constructDirect.
	 */
	public static final int i_s = 0;

	public static final String[] childTypes = new String[] { null };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_isDirectory;

	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares them; they are indexed by attribute key
	 * and sized by NIO's num_inh_attrs and num_syn_attrs.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_s;


	public PisDirectory(final NOriginInfo origin, final Object c_s) {
		super();
		this.child_s = c_s;
	}
	public PisDirectory(final Object c_s) {
		this(null, c_s);
	}

	/**
	 * Demands the child and caches the StringCatter back in child_s, so after the first call
	 * getChildLazy returns the forced value.
	 */
	public final StringCatter getChild_s() {
		final StringCatter tmp = (StringCatter) common.Util.demand(child_s);
		child_s = tmp;
		return tmp;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_s;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy getSynthesized(final int key) {
		return synthesizedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false, so callers that check it never get here; the exception flags any
	 * caller that asks anyway.
	 */
	public Node evalForward(final common.DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:isDirectory erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(int key) {
		return forwardInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:isDirectory";
	}

	public final TypeRep getType() {
		try {
			// Unification fails if the reflected type of the demanded child is not String; a
			// SilverException on this path is rewrapped with the child and production names.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:core:isDirectory'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
	}

	static void initProductionAttributeDefinitions() {
		// The local holds the IOVal that isDirectoryT returns. childAsIsLazy hands over the child
		// without demanding it, so the string is only forced inside invoke, and the state token is
		// this node's inherited stateIn.
		localAttributes[Init.silver_core_IO_sv_150_2_res__ON__silver_core_isDirectory] = new common.Lazy() { @Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return PisDirectoryT.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
		}};
		// stateOut and stateVal both read the same local attribute, so the token passed on and the
		// Boolean value come from one isDirectoryT result.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() { @Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_core_IO_sv_150_2_res__ON__silver_core_isDirectory).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
		}};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() { @Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_core_IO_sv_150_2_res__ON__silver_core_isDirectory).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
		}};
	}

	public static final RTTIManager.Prodleton<PisDirectory> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PisDirectory> {
		public Prodleton() {}

		@Override
		public PisDirectory reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Each annotation name needs a matching AST; this is checked only when assertions are
			// enabled.
			assert(annotationNames.length == annotationASTs.length);

			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			// The requested result type must unify with IO<Boolean>; a request for IO<String>, for
			// example, fails here before any child is reified.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:isDirectory AST.");

			Object c_s;

			if(childASTs.length != 1)
				throw new SilverError("Production silver:core:isDirectory expected 1 child(ren), but got " + childASTs.length + ".");

			String[] expectedAnnotationNames;

			expectedAnnotationNames = new String[0];
			// The expected list is empty, so even one supplied annotation makes the arrays differ
			// and raises the error.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:isDirectory expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			c_s = null;
			try {
				// The child AST is reified as a String under the given rules; a failure is
				// rethrown as a ChildReifyTraceException naming this production and child s.
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:isDirectory", "s", 1, 0, e);
			}

			return new PisDirectory(c_s);
		}

		@Override
		public PisDirectory constructDirect(Object[] children, Object[] annos) {
			// counter walks the children in declaration order, so with one child only index 0 is
			// read; an empty array throws ArrayIndexOutOfBoundsException, and annos is never read.
			int counter = 0;
			Object c_s = children[counter]; counter++;
			counter = 0;
			return new PisDirectory(c_s);
		}

		@Override
		public String getName() {
			return "silver:core:isDirectory";
		}

		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::IO<Boolean> ::= s::String ";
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
			return PisDirectory.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PisDirectory.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PisDirectory.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PisDirectory> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		public Factory() {}

		/**
		 * Uses the one-argument constructor, so origin is null; originCtx and annotations are
		 * ignored.
		 */
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PisDirectory(children[0]);
		}

		public final AppTypeRep getType() {
			// Builds the function constructor applied to the String parameter, then to the
			// IO<Boolean> result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
		}

		@Override
		public final String toString() {
			return "silver:core:isDirectory";
		}
	}
}
