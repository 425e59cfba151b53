/*
 * Defines the isFile IO production, a node with one String child whose IO<Boolean> result comes
 * from attribute equations because it never forwards. initProductionAttributeDefinitions sets a
 * local attribute that runs PisFileT.invoke on the lazily held path and the inherited stateIn
 * token. stateOut and stateVal then expose that result's io and iovalue. getType confirms at
 * runtime that the child is a String. Prodleton validates an AST and reifies it into a node, and
 * Factory and constructDirect build one from a children array.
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

public final class PisFile extends NIO {

	/**
	 * Only child index; getChild and getChildLazy return null for any other index.
	 */
	public static final int i_s = 0;

	public static final String[] childTypes = new String[] { null };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_isFile;

	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables are shared by all instances and filled once by
	 * initProductionAttributeDefinitions; lookups index them by attribute key.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_s;


	public PisFile(final NOriginInfo origin, final Object c_s) {
		super();
		this.child_s = c_s;
	}
	public PisFile(final Object c_s) {
		this(null, c_s);
	}

	/**
	 * Forces the path and stores the StringCatter back in child_s, so repeat calls and
	 * getChildLazy see the evaluated value.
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
	 * Unreachable through callers that respect hasForward returning false.
	 */
	public Node evalForward(final common.DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:isFile erroneously claimed to forward");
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
		return "silver:core:isFile";
	}

	public final TypeRep getType() {
		try {
			// The demanded child's reflected type must unify with String; a SilverException from
			// reflection or unification is rewrapped naming child s and this production.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:core:isFile'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
	}

	static void initProductionAttributeDefinitions() {
		// The local attribute's value is PisFileT's IOVal. The child goes in unevaluated through
		// childAsIsLazy, and the IO token comes from the inherited stateIn.
		localAttributes[Init.silver_core_IO_sv_142_2_res__ON__silver_core_isFile] = new common.Lazy() { @Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return PisFileT.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
		}};
		// stateOut passes on the token from the local result, so IO actions chained after this one
		// run on the state that the file check returned.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() { @Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_core_IO_sv_142_2_res__ON__silver_core_isFile).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
		}};
		// stateVal reads the same local as stateOut, pairing the Boolean with that same token.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() { @Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_core_IO_sv_142_2_res__ON__silver_core_isFile).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
		}};
	}

	public static final RTTIManager.Prodleton<PisFile> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PisFile> {
		public Prodleton() {}

		@Override
		public PisFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs must line up one to one; this holds only with assertions enabled.
			assert(annotationNames.length == annotationASTs.length);

			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			// The result type is checked before the child count, so a wrong type is reported even
			// when the child list is also wrong.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:isFile AST.");

			Object c_s;

			if(childASTs.length != 1)
				throw new SilverError("Production silver:core:isFile expected 1 child(ren), but got " + childASTs.length + ".");

			String[] expectedAnnotationNames;

			expectedAnnotationNames = new String[0];
			// No annotations are allowed, so an annotation list of any length other than zero
			// fails here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:isFile expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			c_s = null;
			try {
				// A reify failure for the path is rethrown as a ChildReifyTraceException tagged
				// with this production and child s.
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:isFile", "s", 1, 0, e);
			}

			return new PisFile(c_s);
		}

		@Override
		public PisFile constructDirect(Object[] children, Object[] annos) {
			// Reads children[0] and ignores annos; extra children are ignored, and an empty array
			// throws ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object c_s = children[counter]; counter++;
			counter = 0;
			return new PisFile(c_s);
		}

		@Override
		public String getName() {
			return "silver:core:isFile";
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
			return PisFile.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PisFile.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PisFile.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PisFile> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		public Factory() {}

		/**
		 * Delegates to the single-argument constructor, so origin is null and originCtx and
		 * annotations are ignored.
		 */
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PisFile(children[0]);
		}

		public final AppTypeRep getType() {
			// The function constructor is applied to String, then to the IO<Boolean> result,
			// matching getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
		}

		@Override
		public final String toString() {
			return "silver:core:isFile";
		}
	}
}
