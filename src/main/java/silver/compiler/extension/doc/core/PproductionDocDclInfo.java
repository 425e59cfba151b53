/*
 * Models a documentation declaration record that is a non-forwarding node of the DocDclInfo
 * nonterminal, with two String children, id and file. Nodes come from the constructor, from
 * rtConstruct, from the Factory using a children array, or from reify, which first checks the
 * result type, the child count and that there are no annotations, then reifies each child as a
 * String. Children may be held unevaluated and are forced on first typed access. Attribute
 * behaviour is kept in static tables shared by all instances; initProductionAttributeDefinitions
 * must run before decoration so that the id, file and path equations exist.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * <pre>
 * Production	:: DocDclInfo ::= id::String file::String
 * {
 *    DocDclInfo.path = &quot;&quot;;
 *    DocDclInfo.id = id;
 *    DocDclInfo.file = file;
 * }
 * </pre>
 * 
 * 
 */
public final class PproductionDocDclInfo extends NDocDclInfo {

	/**
	 * Child positions used by getChild, getChildLazy, the Factory and the id/file attribute
	 * equations; they must match the constructor's argument order.
	 */
	public static final int i_id = 0;
	public static final int i_file = 1;
	public static final Class<?>[] childTypes = {StringCatter.class, /*String*/
			StringCatter.class /*String*/ };
	/**
	 * These tables are shared by every instance and sized from Init counts; in this class only
	 * synthesizedAttributes is given entries, in initProductionAttributeDefinitions, and every
	 * other slot stays null unless filled elsewhere.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_productionDocDclInfo;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDocDclInfo.num_syn_attrs];
	/**
	 * One row per child, indexed by i_id and i_file.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds either a value still to be evaluated or an already forced StringCatter.
	 */
	private Object child_id;
	private Object child_file;

	public PproductionDocDclInfo(final Object c_id, final Object c_file) {
		super();
		this.child_id = c_id;
		this.child_file = c_file;
	}

	/**
	 * The origin argument is not stored, so the result is the same as calling the constructor
	 * directly.
	 */
	public static PproductionDocDclInfo rtConstruct(
			final NOriginInfo origin, final Object c_id,
			final Object c_file) {

		return new PproductionDocDclInfo(c_id, c_file);
	}

	public final StringCatter getChild_id() {
		// Util.demand forces the stored value, and the assignment writes the forced value back so
		// later calls skip evaluation; the cast throws ClassCastException if the value is not a
		// StringCatter.
		return (StringCatter) (this.child_id = Util.demand(this.child_id));
	}

	public final StringCatter getChild_file() {
		return (StringCatter) (this.child_file = Util.demand(this.child_file));
	}

	@Override
	public Object getChild(final int index) {
		// An index other than 0 or 1 yields null instead of throwing.
		switch (index) {
		case i_id:
			return this.getChild_id();
		case i_file:
			return this.getChild_file();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field without forcing it, so callers can pass a child on without
		// evaluating it.
		switch (index) {
		case i_id:
			return this.child_id;
		case i_file:
			return this.child_file;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The index is one of the Init attribute constants; an attribute with no equation here
		// yields null.
		return PproductionDocDclInfo.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PproductionDocDclInfo.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PproductionDocDclInfo.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward should never be reached; if it is, it throws.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError(
				"Production silver:compiler:extension:doc:core:productionDocDclInfo erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PproductionDocDclInfo.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PproductionDocDclInfo.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PproductionDocDclInfo.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PproductionDocDclInfo.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:productionDocDclInfo";
	}

	@Override
	public final TypeRep getType() {
		// Both children are forced and checked against String, id before file; a failed check or
		// error is wrapped in a TraceException that names the child.
		try {

			if (!TypeRep.unify(new BaseTypeRep("String"),
					Reflection.getType(this.getChild_id()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException(
					"While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:productionDocDclInfo'",
					e);
		}
		try {

			if (!TypeRep.unify(new BaseTypeRep("String"),
					Reflection.getType(this.getChild_file()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException(
					"While constructing type of child 'file' of production 'silver:compiler:extension:doc:core:productionDocDclInfo'",
					e);
		}

		return new BaseTypeRep(
				"silver:compiler:extension:doc:core:DocDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		// Each equation ignores originCtx; id and file return the stored child undecorated through
		// childAsIs.
		PproductionDocDclInfo.synthesizedAttributes[Init.silver_compiler_extension_doc_core_id__ON__silver_compiler_extension_doc_core_DocDclInfo] =
				new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;

						return (StringCatter) context.childAsIs(
								PproductionDocDclInfo.i_id);
					}
				};
		PproductionDocDclInfo.synthesizedAttributes[Init.silver_compiler_extension_doc_core_file__ON__silver_compiler_extension_doc_core_DocDclInfo] =
				new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;

						return (StringCatter) context.childAsIs(
								PproductionDocDclInfo.i_file);
					}
				};
		PproductionDocDclInfo.synthesizedAttributes[Init.silver_compiler_extension_doc_core_path__ON__silver_compiler_extension_doc_core_DocDclInfo] =
				new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;

						// A new empty StringCatter is built on every evaluation.
						return new StringCatter("");
					}
				};

	}

	public static PproductionDocDclInfo reify(NAST origAST, final ConsCell rules,
			final TypeRep resultType, final NAST[] childASTs,
			final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when Java assertions are enabled; otherwise mismatched arrays reach the
		// name check below.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType;

		givenType = new BaseTypeRep(
				"silver:compiler:extension:doc:core:DocDclInfo");

		// Unification may bind variables in resultType; a resultType for another nonterminal fails
		// here with a SilverError.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError(
					"reify is constructing "
					+ resultType.toString()
					+ ", but found "
					+ givenType.toString()
					+ " production silver:compiler:extension:doc:core:productionDocDclInfo AST.");
		}
		// For example, an AST carrying three children is rejected here with "expected 2
		// child(ren), but got 3."
		if (childASTs.length != 2) {
			throw new SilverError(
					"Production silver:compiler:extension:doc:core:productionDocDclInfo expected 2 child(ren), but got "
							+ childASTs.length + ".");
		}

		// annotationNames must be length 0 here.
		final String[] expectedAnnotationNames = new String[]{

		};
		// Comparing against an empty array means any annotation name at all, even one, raises the
		// error.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError(
					"Production silver:compiler:extension:doc:core:productionDocDclInfo expected "
							+ Util.namesToString(expectedAnnotationNames, "no")
							+ " annotation(s), but got "
							+ Util.namesToString(annotationNames, "none")
							+ ".");
		}

		Object c_id = null;
		Object c_file = null;
		try {
			// Children are reified in order, so a failure on id stops before file is tried; the
			// trace exception records the production, child name, total of 2 and the failing
			// index.
			c_id = Reflection.reify(rules, new BaseTypeRep("String"),
					childASTs[0]);
		} catch (final SilverException se) {
			throw new ChildReifyTraceException(
					"silver:compiler:extension:doc:core:productionDocDclInfo",
					"id", 2, 0, se);
		}
		try {
			c_file = Reflection.reify(rules, new BaseTypeRep("String"),
					childASTs[1]);
		} catch (final SilverException se) {
			throw new ChildReifyTraceException(
					"silver:compiler:extension:doc:core:productionDocDclInfo",
					"file", 2, 1, se);
		}

		final PproductionDocDclInfo result = new PproductionDocDclInfo(c_id,
				c_file);

		return result;
	}

	public static final NodeFactory<NDocDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NDocDclInfo> {

		public Factory() {
			super();
		}

		@Override
		public final NDocDclInfo invoke(final OriginContext originCtx,
				final Object[] children, final Object[] annotations) {
			// The children array must have at least two entries in i_id, i_file order; originCtx
			// and annotations are ignored.
			return new PproductionDocDclInfo(children[PproductionDocDclInfo.i_id],
					children[PproductionDocDclInfo.i_file]);
		}

		@Override
		public final AppTypeRep getType() {
			// The constructor type is built as a two-argument function type applied to String,
			// String and then the DocDclInfo result, which matches the childTypes order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(
					new FunctionTypeRep(2, new String[]{}), new BaseTypeRep(
							"String")), new BaseTypeRep("String")),
					new BaseTypeRep(
							"silver:compiler:extension:doc:core:DocDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:productionDocDclInfo";
		}
	}

}
