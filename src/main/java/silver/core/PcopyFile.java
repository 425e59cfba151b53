/*
 * Represents the Silver IO<Unit> production whose two String children name a source and a
 * destination file. Running the action happens only through the stateOut synthesized attribute,
 * which passes both children (still unforced) and the inherited stateIn token to
 * PcopyFileT.invoke. The stateVal attribute yields a Punit without touching the file system. The
 * static attribute tables are shared by every instance and stay empty until
 * initProductionAttributeDefinitions fills them. Prodleton rebuilds nodes from ASTs with type,
 * arity and annotation checks, and Factory builds them from a plain argument array.
 */
package silver.core;

@SuppressWarnings("unused")

public final class PcopyFile extends silver.core.NIO {

	/**
	 * Child indices shared by getChild, getChildLazy, reify's childASTs lookups and the
	 * childAsIsLazy calls in the stateOut definition; they must match the constructor's argument
	 * order.
	 */
	public static final int i_src = 0;
	public static final int i_dst = 1;
	/**
	 * Only the length (2) of this array is read in the code here, as the arity that reify checks
	 * and getChildCount reports.
	 */
	public static final String[] childTypes = {null,null,};
	/**
	 * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars,
	 * so every local index passed to getLocal or getNameOfLocalAttr must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_copyFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.core.NIO.num_inh_attrs];
	/**
	 * Indexed by NIO's attribute numbering; each slot is null until
	 * initProductionAttributeDefinitions assigns it, and getSynthesized returns that slot
	 * unchanged.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NIO.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated thunk or, after the first getChild_src call, the forced
	 * StringCatter itself.
	 */
	private Object child_src;
	public final common.StringCatter getChild_src() {
		// Util.demand forces the stored thunk; writing the result back means later calls skip
		// re-evaluation, and the cast throws ClassCastException if the forced value is not a
		// StringCatter.
		common.StringCatter result = (common.StringCatter)common.Util.demand(child_src);
		child_src = result;
		return result;
	}

	private Object child_dst;
	public final common.StringCatter getChild_dst() {
		common.StringCatter result = (common.StringCatter)common.Util.demand(child_dst);
		child_dst = result;
		return result;
	}

	/**
	 * The origin argument is accepted but not stored; children are kept exactly as passed, so
	 * nothing is evaluated at construction.
	 */
	public PcopyFile(final NOriginInfo origin, final Object c_src, final Object c_dst) {
		super();
		this.child_src = c_src;
		this.child_dst = c_dst;
	}
	public PcopyFile(final Object c_src, final Object c_dst) {
		this(null, c_src, c_dst);
	}

	/**
	 * Forces the selected child through its getter; any index other than 0 or 1 yields null rather
	 * than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_src();
			case 1: return getChild_dst();
			default: return null;
		}
	}

	/**
	 * Returns the stored field without forcing, so callers may receive a thunk; out-of-range
	 * indices give null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_src;
			case 1: return child_dst;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public common.Lazy getSynthesized(final int key) {
		return this.synthesizedAttributes[key];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	public final boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false, so it always throws.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:copyFile erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(final int key) {
		return this.forwardInheritedAttributes[key];
	}

	public common.Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public final String getName() {
		return "silver:core:copyFile";
	}

	/**
	 * Forces both children and unifies each with String before returning IO<Unit>; a
	 * SilverException during either check is rethrown as a TraceException naming the child ('src'
	 * or 'dst') that failed.
	 */
	public final common.TypeRep getType() {
		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_src()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'src' of production 'silver:core:copyFile'", e);
		}
		try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_dst()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'dst' of production 'silver:core:copyFile'", e);
		}
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// The children go over lazily, so their strings are evaluated inside
				// PcopyFileT.invoke, and stateIn supplies the token that the copy is performed
				// against.
				return silver.core.PcopyFileT.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(i_src), context.childAsIsLazy(i_dst), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};

		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Does not depend on stateOut, so demanding only stateVal never performs the copy.
				return new silver.core.Punit();
			}
		};
	}

	public static final common.RTTIManager.Prodleton<silver.core.PcopyFile> prodleton =
		new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PcopyFile> {
		@Override public final PcopyFile reify(
			final silver.core.NAST origAST,
			final common.ConsCell rules,
			final common.TypeRep resultType,
			final silver.core.NAST[] childASTs,
			final String[] annotationNames,
			final silver.core.NAST[] annotationASTs
		) {
			// Names and ASTs are paired by position, so both arrays must have equal length.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType =
				new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
			// Checks the requested type first, so a type mismatch is reported before any child
			// count or annotation problem.
			final boolean unified = common.TypeRep.unify(resultType, givenType);
			if(!unified) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:copyFile AST.");

			if (childASTs.length != childTypes.length)
				throw new common.exceptions.SilverError("Production silver:core:copyFile expected " + Integer.toString(childTypes.length) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
		
			final String[] expectedAnnotationNames = new String[] {  };
			// Only a zero-length annotation array matches, since this production declares no
			// annotations.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:core:copyFile expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		
		
			final Object c_src;
			try {
				// Each child AST is reified against String; on failure the wrapper records the
				// production name, child name, arity 2 and index.
				c_src = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_src]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:copyFile", "src", 2, i_src, e);
			}
		
			final Object c_dst;
			try {
				c_dst = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_dst]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:copyFile", "dst", 2, i_dst, e);
			}
		
		
			// Uses the two-argument constructor, so the rebuilt node gets a null origin.
			return new PcopyFile(c_src, c_dst);
		}

		@Override public final PcopyFile constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are taken positionally, src then dst; annos is never read.
			final Object o_c_src = children[counter++];
			final Object o_c_dst = children[counter++];
			counter = 0;
			return new PcopyFile(o_c_src, o_c_dst);
		}

		@Override public final String getName() { return "silver:core:copyFile"; }

		@Override public final common.RTTIManager.Nonterminalton<silver.core.NIO> getNonterminalton() {
			return silver.core.NIO.nonterminalton;
		}

		@Override public final String getTypeUnparse() {
			return "top::IO<Unit> ::= src::String dst::String ";
		}

		@Override public final int getChildCount() {
			return childTypes.length;
		}

		@Override public final int getAnnoCount() {
			return 0;
		}

		@Override public final String[] getOccursInh() {
			return occurs_inh;
		}
		@Override public final String[] getChildTypes() {
			return childTypes;
		}
		@Override public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override public final common.RTTIManager.Prodleton<PcopyFile> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<silver.core.NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NIO> {
		public Factory() {}

		@Override
		public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations and keeps the two arguments unforced.
			return new silver.core.PcopyFile(children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Builds the curried function type String -> String -> IO<Unit>: FunctionTypeRep(2)
			// applied to each String parameter in turn, then to the result type.
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.FunctionTypeRep(2, new String[] {}),
						new common.BaseTypeRep("String")
					),
					new common.BaseTypeRep("String")
				),
				new common.AppTypeRep(
					new common.BaseTypeRep("silver:core:IO"),
					new common.BaseTypeRep("silver:core:Unit")
				)
			);
		}

		@Override
		public final String toString() {
			return "silver:core:copyFile";
		}
	}

}
