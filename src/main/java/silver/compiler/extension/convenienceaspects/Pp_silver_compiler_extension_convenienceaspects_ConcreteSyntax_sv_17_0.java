/*
 * Defines the tree node for a concrete-syntax production of ConvenienceAspectEquationKind with two
 * token children, a Using_t followed by a BaseContains_t, plus a location annotation. Nodes come
 * from the constructor, rtConstruct, the Factory or reify from an AST. Children are held lazily
 * and forced on first access. Attribute equations live in static Lazy tables shared by every
 * instance and filled by initProductionAttributeDefinitions. The production does not forward, and
 * its pp and unparse are the fixed text "using :=".
 */
package silver.compiler.extension.convenienceaspects;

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

import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.extension.constructparser.TUsing_t;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.langutil.pp.Ptext;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0 extends NConvenienceAspectEquationKind {

	/**
	 * The digits in these names run opposite to the slot order: _G_1 is the using token in slot 0,
	 * and _G_0 is the contains token in slot 1.
	 */
	public static final int i__G_1 = 0;
	public static final int i__G_0 = 1;

	/**
	 * Ordered by child slot, so childTypes[0] is the using token type and childTypes[1] the
	 * contains token type.
	 */
	public static final Class<?> [] childTypes = new Class<?>[] {
		TUsing_t.class,
		TBaseContains_t.class
	};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0;
	public static final String [] occurs_local = new String [num_local_attrs];
	/**
	 * These static tables are shared by all instances and indexed by attribute numbers from
	 * NConvenienceAspectEquationKind and Init, so a slot with no equation stays null.
	 */
	public static final Lazy [] forwardInheritedAttributes = new Lazy [NConvenienceAspectEquationKind.num_inh_attrs];
	public static final Lazy [] synthesizedAttributes = new Lazy [NConvenienceAspectEquationKind.num_syn_attrs];
	/**
	 * Has one row per child, two in all, matching getNumberOfChildren.
	 */
	public static final Lazy [][] childInheritedAttributes = new Lazy [2][];
	public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];


	/**
	 * Each child field may hold an unevaluated thunk until its getter replaces it with the
	 * demanded value.
	 */
	private Object usingChild;
	private Object containsChild;

	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0(final Object usingChild1, final Object containsChild2, final Object location3) {
		super(location3);

		this.usingChild = usingChild1;
		this.containsChild = containsChild2;

	}

	/**
	 * The origin argument is not used, so building through here gives the same node as the plain
	 * constructor.
	 */
	public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0 rtConstruct(final NOriginInfo origin, final Object usingChild1, final Object containsChild2, final Object location3) {
		return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0(
			usingChild1,
			containsChild2,
			location3);
	}
	/**
	 * Util.demand forces the stored value, and writing it back to the field means later calls and
	 * getChildLazy see the forced token instead of evaluating it again.
	 */
	public final TUsing_t getChild__G_1() {
		return (TUsing_t)(this.usingChild = Util.demand(this.usingChild));
	}
	public final TBaseContains_t getChild__G_0() {
		return (TBaseContains_t)(this.containsChild = Util.demand(this.containsChild));
	}
	/**
	 * Slot 0 maps to getChild__G_1 and slot 1 to getChild__G_0. Any other index returns null
	 * rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild__G_1();
			case 1: return this.getChild__G_0();
			default:
				return null;
		}
	}
	/**
	 * Returns the field as it stands without forcing it, so the result is a thunk or a value
	 * depending on whether getChild has run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.usingChild;
			case 1: return this.containsChild;
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {

		return 2;
	}

	/**
	 * Returns null for an attribute that has no equation here, or if
	 * initProductionAttributeDefinitions has not yet filled the slot.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * With hasForward false, evalForward must never be reached, which is why it only throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0";
	}
	/**
	 * Forces both children and checks each against its declared token type. A failed check, or any
	 * SilverException raised while forcing, is rethrown as a TraceException naming the child, _G_1
	 * or _G_0. The result type itself is fixed and does not depend on the children.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0'", e);
		}

		return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
	}

	/**
	 * Fills the shared synthesized table for three attributes: makeAspectEquation, pp and unparse.
	 * It must run before those getSynthesized lookups return anything but null.
	 */
	static void initProductionAttributeDefinitions() {

	// Builds a partial application of the PattrContainsBase factory rather than a finished node.
	synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// Argument positions 1, 3 and 5 get newly built ".", ":=" and ";" tokens. The other
			// positions stay open, and the partial application then goes through
			// invokeNamedPartial with index 0 before it is returned. Each token is a Thunk, so it
			// is built only when demanded.
			return PattrContainsBase.factory.invokePartial(new int[] {1, 3, 5}, new Object[]  {
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Each built token gets a bogus location from an origin context over the
						// undecorated node, not this node's own location annotation.
						return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))  );
					}
				}),
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new TBaseContains_t(new StringCatter(":="), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))  );
					}
				}),
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
					}
				})
			})
			.invokeNamedPartial(new int[] {0}, null, null);
		}
	};
	// pp and unparse both give the constant "using :=" and never read the children.
	synthesizedAttributes[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new Ptext(new StringCatter("using :="));
		}
	};
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new StringCatter("using :=");
		}
	};
	}
	/**
	 * Rebuilds a node from an AST by checking the expected result type, the child count and the
	 * annotation names, and then reifying each part with its expected type. Each failure raises a
	 * SilverError or a trace exception that names the production and the part.
	 */
	public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String [] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		// Location is the only expected annotation, so its AST sits at index 0 once the name check
		// below has passed.
		int ia_silver_core_location = 0;
		TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
		if(!(TypeRep.unify(resultType, givenType)))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0 AST.");
		// For example, three child ASTs fail here with "expected 2 child(ren), but got 3."
		if(childASTs.length != 2)
			throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0 expected 2 child(ren), but got " + childASTs.length + ".");
		// Arrays.equals needs an exact, ordered match, so no annotations, or an extra one, is
		// rejected even if location is present.
		if(!Arrays.equals(annotationNames, new String [] {
			"silver:core:location"
		}))
			throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0 expected " + Util.namesToString(new String [] {
				"silver:core:location"
			}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object usingChild = null;
		Object containsChild = null;
		Object location = null;
		try {
			// The child AST index follows the slot order: childASTs[0] is reported as _G_1, and
			// childASTs[1] as _G_0 with index 1.
			usingChild = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0", "_G_1", childASTs.length, 0, e);
		}
		try {
			containsChild = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0", "_G_0", childASTs.length, 1, e);
		}

		try {
			location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0", "silver:core:location", e);
		}
		return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0(
			usingChild,
			containsChild,
			location);
	}

	/**
	 * A shared instance that generic code uses to build this production without naming the class.
	 */
	public static final NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();

	public static final class Factory extends NodeFactory<NConvenienceAspectEquationKind> {
		/**
		 * Children must come in slot order, using then contains, and annotations[0] is taken as
		 * the location. The origin context is not used.
		 */
		@Override
		public final NConvenienceAspectEquationKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0(children[0], children[1], annotations[0]);
		}
		/**
		 * Describes a curried constructor: a function of two positional arguments plus a named
		 * location, applied in turn to Using_t, BaseContains_t and Location, which returns
		 * ConvenienceAspectEquationKind.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(2, new String [] {
								"location"
							}),
							new BaseTypeRep("silver:compiler:extension:constructparser:Using_t")
						),
						new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t")
					),
					new BaseTypeRep("silver:core:Location")
				),
				new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")
			);
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0";
		}

	}
}
