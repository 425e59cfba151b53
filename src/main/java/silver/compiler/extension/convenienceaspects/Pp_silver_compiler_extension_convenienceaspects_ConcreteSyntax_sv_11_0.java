/*
 * Defines a tree node kind with two terminal children, a using keyword and an equals sign, and no
 * forward. Children are stored as possibly-unevaluated values and forced on first access. Per-node
 * data lives in the two child fields, while attribute equations live in static arrays that every
 * instance shares. Those arrays are filled by initProductionAttributeDefinitions and read through
 * the getSynthesized/getLocal accessors. The equations yield the fixed text "using =" for printing
 * and a partially applied attribute-definition builder, and reify and the Factory rebuild nodes
 * from ASTs or child arrays.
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

import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.extension.constructparser.TUsing_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.langutil.pp.Ptext;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0 extends NConvenienceAspectEquationKind {
	/**
	 * Slot indices are swapped relative to the names: _G_1 (the Using_t child) sits at slot 0 and
	 * _G_0 (the Equal_t child) at slot 1, matching getChild, childTypes and reify.
	 */
	public static final int i__G_1 = 0;
	public static final int i__G_0 = 1;
	public static final Class<?>[] childTypes = new Class<?>[] { TUsing_t.class, TEqual_t.class };
	/**
	 * The local-attribute count comes from the shared Init table, so occurs_local, localAttributes
	 * and localInheritedAttributes stay sized in step with it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These static tables hold one Lazy per attribute for the whole production, not per node;
	 * entries stay null until initProductionAttributeDefinitions assigns them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each child field holds either a thunk or an already-forced value; the getters below replace
	 * it with the forced value so later reads skip evaluation.
	 */
	private Object childUsing;
	private Object childEqual;
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0(final Object childUsing, final Object childEqual, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.childUsing = childUsing;
		this.childEqual = childEqual;
	}
	/**
	 * The origin argument is accepted for a uniform construction signature but is not stored on
	 * the node.
	 */
	public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0 rtConstruct(final NOriginInfo origin, final Object childUsing, final Object childEqual, final Object anno_silver_core_location) {
		return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0(childUsing, childEqual, anno_silver_core_location);
	}
	/**
	 * Util.demand forces the stored value and the result is written back, so the cast after it
	 * sees the terminal itself.
	 */
	public final TUsing_t getChild__G_1() {
		this.childUsing = Util.demand(this.childUsing);
		return (TUsing_t) this.childUsing;
	}
	public final TEqual_t getChild__G_0() {
		this.childEqual = Util.demand(this.childEqual);
		return (TEqual_t) this.childEqual;
	}
	/**
	 * Forces the child; indices other than 0 and 1 yield null rather than throwing.
	 */
	@Override
	public final Object getChild(final int i) {
		switch(i) {
		case 0: return this.getChild__G_1();
		case 1: return this.getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, which may still be a thunk if the child was
	 * never demanded.
	 */
	@Override
	public final Object getChildLazy(final int i) {
		switch(i) {
		case 0: return this.childUsing;
		case 1: return this.childEqual;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public final Lazy getSynthesized(final int attr) {
		return synthesizedAttributes[attr];
	}
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int attr) {
		return localInheritedAttributes[attr];
	}
	@Override
	public final Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}
	/**
	 * Because this returns false, evalForward is never expected to run; it throws to flag an
	 * inconsistent caller.
	 */
	@Override
	public final boolean hasForward() {
		return false;
	}
	@Override
	public final Node evalForward(final DecoratedNode tree) { throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0 erroneously claimed to forward"); }
	@Override
	public final Lazy getForwardInheritedAttributes(final int child) {
		return forwardInheritedAttributes[child];
	}
	@Override
	public final Lazy getLocal(final int attr) {
		return localAttributes[attr];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int attr) {
		return occurs_local[attr];
	}
	@Override
	public final String getName() {
		return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0";
	}
	@Override
	public final TypeRep getType() {
		// Each check forces its child and unifies its runtime type with the declared terminal
		// type; a failure is rethrown with the child name for tracing.
		try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), Reflection.getType(this.getChild__G_1()))) { throw new SilverInternalError("Unification failed."); }; } catch(final SilverException e) { throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0'", e); };
		try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }; } catch(final SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0'", e); };
		return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
	}
	/**
	 * Assigns the equations into the shared synthesizedAttributes table; it only stores Lazy
	 * objects, and nothing is evaluated until an attribute is demanded on a decorated node.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext origin = context.originCtx;
				// invokePartial fills argument positions 1, 3 and 5 with fresh dot, equals and
				// semicolon terminals, leaving the other positions open; invokeNamedPartial then
				// applies index 0 with null arguments. Each terminal is built lazily with a bogus
				// location whose origin is the undecorated node.
				return PattributeDef.factory.invokePartial(new int[] {1, 3, 5},
					new Object[] {new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
					}
				})}).invokeNamedPartial(
					new int[] {0},
					null,
					null);
			}
		};
		// Pretty-printing ignores the children and always yields the constant document "using =".
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext origin = context.originCtx;
				return new Ptext(new StringCatter("using ="));
			}
		};
		// Unparsing likewise ignores the children and returns the same literal text as the pp
		// equation.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext origin = context.originCtx;
				return new StringCatter("using =");
			}
		};
	}
	/**
	 * Rebuilds a node from its AST form, checking in order the result type, the child count and
	 * the annotation names, then reifying each child and the location annotation.
	 */
	public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final int i_anno_silver_core_location = 0;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
		// Unification with the fixed result type fails for any other requested type, for example a
		// different nonterminal, before any child is touched.
		if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0 AST."); }
		// Exactly two child ASTs are required; one or three raise a SilverError naming the counts.
		if (childASTs.length != 2) { throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0 expected 2 child(ren), but got " + childASTs.length + "."); }
		final String[] annotationNamesExpected = new String[] { "silver:core:location" };
		// Annotation names must equal the one-element list exactly, so a missing location or any
		// extra annotation is rejected.
		if (!Arrays.equals(annotationNames, annotationNamesExpected)) { throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0 expected " + Util.namesToString(annotationNamesExpected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		// Declare the child locals for Java definitional reasons
		Object childUsing;
		Object childEqual;
		// Construct the child locals.
		{
			childUsing = null;
			try {
				// Reify child 0 as a Using_t terminal; failures are wrapped with the child name,
				// total count 2 and index 0 so the error path locates the bad subtree.
				childUsing = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0", "_G_1", 2, 0, e);
			}
		}
		{
			childEqual = null;
			try {
				// Child 1 is reified as an Equal_t terminal, with failures reported under _G_0 at
				// index 1.
				childEqual = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0", "_G_0", 2, 1, e);
			}
		}
		// Declare the annotations for Java definitional reasons
		Object anno_silver_core_location;
		// Reify each direct annotation.
		{
			anno_silver_core_location = null;
			try {
				// The location annotation is read from position 0, which the name check above
				// guarantees is silver:core:location.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0", "silver:core:location", e);
			}
		}
		return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0(childUsing, childEqual, anno_silver_core_location);
	}
	/**
	 * Constructs nodes from positional arrays, used when the production is applied as a function
	 * value.
	 */
	public static final class Factory extends NodeFactory<NConvenienceAspectEquationKind> {
		@Override
		public final NConvenienceAspectEquationKind invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
			// Expects children in slot order (Using, Equal) and the location as the only
			// annotation; shorter arrays would throw an index error.
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function taking two positional arguments plus a named location argument,
			// curried as Using_t then Equal_t then Location, returning
			// ConvenienceAspectEquationKind.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:constructparser:Using_t")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0";
		}
	}
	/**
	 * A single shared factory instance is exposed for callers that construct this production
	 * indirectly.
	 */
	public static final NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();
}
