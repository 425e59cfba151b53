/*
 * Defines the `ConvenienceAspectEquationKind` production for the tokens `'using' '='`, with a
 * `location` annotation. It never forwards. It defines three synthesized attributes: `pp` and
 * `unparse`, which both render `using =`, and `makeAspectEquation`, which yields `attributeDef`
 * with its dot, equals and semicolon tokens already supplied. These equations live in static
 * tables shared by all instances and are empty until `initProductionAttributeDefinitions` fills
 * them. Instances come from the constructors, from the `Factory`, or from `Prodleton`, which
 * rebuilds a node from AST children or from direct child arrays and keeps the same child order:
 * using token first, equals token second.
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

import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.extension.constructparser.TUsing_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.langutil.pp.Ptext;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 extends NConvenienceAspectEquationKind {
/**
 * Index 0 (`_G_1`) holds the `using` token and index 1 (`_G_0`) the `=` token. `reify`,
 * `constructDirect` and `Factory` all depend on this order.
 */
public static final int i__G_1 = 0;
private Object childUsing;
/**
 * Demands the thunk and caches the forced token in the field.
 */
public final TUsing_t getChild__G_1() { TUsing_t result = (TUsing_t)Util.demand(childUsing); childUsing = result; return result; }
public static final int i__G_0 = 1;
private Object childEqual;
public final TEqual_t getChild__G_0() { TEqual_t result = (TEqual_t)Util.demand(childEqual); childEqual = result; return result; }
public static final String[] childTypes = {
		null,
		null };
public static final int num_local_attrs = silver.compiler.extension.convenienceaspects.Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized by the nonterminal's inherited attribute count.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
/**
 * Indexed by attribute indices from `Init`; entries stay null until
 * `initProductionAttributeDefinitions` runs.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NConvenienceAspectEquationKind.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = {
		-1,
		-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

public final int getNumberOfChildren() {
	return 2;
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

public final String getName() {
	return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0";
}

public final Object getChild(final int i) {
	switch(i) {
	case i__G_1: return getChild__G_1();
	case i__G_0: return getChild__G_0();
	default: return null;
	}
}

public final Object getChildLazy(final int i) {
	switch(i) {
	case i__G_1: return childUsing;
	case i__G_0: return childEqual;
	default: return null;
	}
}

public final Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
public final Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
public final Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
/**
 * No forward exists, so `evalForward` just throws if reached.
 */
@Override
public final boolean hasForward() { return false; }

public final Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 erroneously claimed to forward");
}
public final Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

public final Lazy getLocal(final int i) { return localAttributes[i]; }

/**
 * The location annotation is handed to the superclass constructor, and both tokens are stored
 * unforced.
 */
public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(final NOriginInfo origin, final Object a_using, final Object a_equal, final Object a_location) {
	super(a_location);
	this.childUsing = a_using;
	this.childEqual = a_equal;
}

/**
 * Same as above with a null origin.
 */
public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(final Object a_using, final Object a_equal, final Object a_location) {
	this(null, a_using, a_equal, a_location);
}

/**
 * Forces both children and checks that each unifies with its expected token type. A mismatch or
 * `SilverException` is rethrown naming the child involved.
 */
public final TypeRep getType() {
	try {
		// debugging check types
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), Reflection.getType(getChild__G_1()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(final SilverException s) {
		throw new TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0\'", s);
	}
	try {
		// debugging check types
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_0()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(final SilverException s) {
		throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0\'", s);
	}
	return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
}
/**
 * Installs this production's equations into the shared static `synthesizedAttributes` table.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Fills positions 1, 3 and 5 of `attributeDef` with dot, equals and semicolon tokens, so
		// the result still awaits the remaining arguments.
		return PattributeDef.factory.invokePartial(new int[] { 1, 3, 5 }, new Object[] { new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				// Each token's bogus location gets an origin context built from this undecorated
				// node.
				return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
			}}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
			}}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
			}}) }).invokeNamedPartial(new int[] { 0 }, null, null);
		}};
	synthesizedAttributes[silver.compiler.extension.convenienceaspects.Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Pretty-print document matching the concrete syntax `using =`.
		return new Ptext(new StringCatter("using ="));
	}};
	synthesizedAttributes[silver.compiler.extension.convenienceaspects.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Unparse gives the same text as `pp`, as a plain string.
		return new StringCatter("using =");
	}};
}
/**
 * Singleton giving runtime reflection access to this production.
 */
public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0> {
	@Override
	public final Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 reify(final NAST origAST, final ConsCell trans, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and ASTs are parallel arrays and must have the same length.
		assert(annotationNames.length == annotationASTs.length);
	int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
			// The requested result type must unify with `ConvenienceAspectEquationKind` before any
			// child is reified.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 AST.");
			}
			// Exactly two child ASTs are accepted, for example a three-child AST is rejected here
			// with both counts in the message.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 expected " + Integer.toString(2) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location", };
			// Annotation names must equal exactly the single name `silver:core:location`, so
			// extra, missing or renamed annotations all fail.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object child_using = null;
			try {
				// Each child is reified against its expected token type. A failure is rethrown
				// with the child name, the child count of 2 and its index.
				child_using = Reflection.reify(trans, new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), childASTs[i__G_1]);
			} catch(final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0", "_G_1", 2, i__G_1, s);
			}
			Object child_equal = null;
			try {
				child_equal = Reflection.reify(trans, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[i__G_0]);
			} catch(final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0", "_G_0", 2, i__G_0, s);
			}
			Object anno_silver_core_location = null;
			try {
				ia_silver_core_location = 0;
				// The location is the first and only annotation AST.
				anno_silver_core_location = Reflection.reify(trans, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(final SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0", "silver:core:location", s);
			}
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(child_using, child_equal, anno_silver_core_location);
	}
	@Override
	public final Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 constructDirect(final Object[] directChildren, final Object[] anno) {
		// Reads children in constructor order, then resets the counter to read annotations from
		// index 0. No length checks are made here.
		int counter = 0;
		final Object child_using = directChildren[counter];
		counter++;
		final Object child_equal = directChildren[counter];
		counter++;
		counter = 0;
		final Object anno_silver_core_location = anno[counter];
		counter++;
		return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(child_using, child_equal, anno_silver_core_location);
	}
	public final String getName() { return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0"; }
	public final RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> getNonterminalton() { return NConvenienceAspectEquationKind.nonterminalton; }
	/**
	 * Type signature text for this production's concrete syntax.
	 */
	public final String getTypeUnparse() { return " => top::ConvenienceAspectEquationKind ::= 'using' '=' "; }
	public final int getChildCount() { return 2; }
	public final int getAnnoCount() { return 1; }
	public final String[] getOccursInh() { return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.occurs_inh; }
	public final String[] getChildTypes() { return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.childTypes; }
	public final Lazy[][] getChildInheritedAttributes() { return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.childInheritedAttributes; }
}
public final RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0> getProdleton() { return prodleton; }
public static final NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();
public static final class Factory extends NodeFactory<NConvenienceAspectEquationKind> {
	@java.lang.Override
	public final NConvenienceAspectEquationKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(children[0], children[1], annotations[0]);
	}
	@java.lang.Override
	public final AppTypeRep getType() {
		// Type with two token children and a named `location` annotation, giving
		// `ConvenienceAspectEquationKind`.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:constructparser:Using_t")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
	}
	@java.lang.Override
	public final String toString() { return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0"; }
}
}
