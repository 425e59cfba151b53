/*
 * Defines a Silver production with no children and a single location annotation that builds a
 * ConvenienceAspectEquationKind node. Its static attribute tables are shared by every instance,
 * and initProductionAttributeDefinitions must run before getSynthesized returns anything but null.
 * That setup fills three synthesized attributes: makeAspectEquation yields a partly applied
 * PattributeDef, while pp and unparse yield empty output. The nested Prodleton rebuilds the node
 * from a reflected AST or from raw arrays, and the nested Factory builds it from an annotation
 * array, so all three paths end in the location-only constructor.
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.langutil.pp.Pnotext;

@SuppressWarnings({"unused", "unchecked", "cast"})
public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 extends NConvenienceAspectEquationKind {
	// Empty because the production has no children; getChildTypes hands out this same array.
	public static final String[] childTypes = new String[0];

	// Sizes every local-attribute table below from the count kept in Init.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
	// Indexed by the nonterminal's synthesized-attribute numbers; only the three slots set in
	// initProductionAttributeDefinitions are filled, and any other index yields null from
	// getSynthesized.
	public static final Lazy[] synthesizedAttributes = new Lazy[NConvenienceAspectEquationKind.num_syn_attrs];
	// The outer array has length zero, so any key passed to getChildInheritedAttributes throws
	// ArrayIndexOutOfBoundsException.
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	// Only the outer array is allocated here, so each per-local entry stays null unless it is
	// assigned later.
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	

	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(final NOriginInfo origin, final Object a_silver_core_location) {
		super(a_silver_core_location);

	}
	// Delegates with a null origin, so the two constructors produce the same node from the same
	// location.
	public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(final Object a_silver_core_location) {
		this(null, a_silver_core_location);
	}

	@Override
	public Object getChild(final int index) {
		// With no cases, every index, including a negative one, returns null instead of throwing.
		switch (index) {
		}
		return null;
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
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

	// Returning false tells callers not to call evalForward, which only throws.
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0";
	}

	// Builds a fresh BaseTypeRep on each call rather than caching one.
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
	}

	

	static void initProductionAttributeDefinitions() {
		// Fills argument positions 1, 3 and 5 of attributeDef with the '.', '=' and ';' terminals
		// and leaves the other positions open for the aspect code to supply. The result is then
		// passed through invokeNamedPartial with index 0 and no names or values.
		synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return PattributeDef.factory.invokePartial(new int[]{1, 3, 5}, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// The thunk delays building the token until that argument is
									// demanded. Each token gets a bogus location whose origin
									// context points at this node in undecorated form.
									return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
								}}), new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
								}}), new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
								}})}).invokeNamedPartial(new int[]{0}, null, null);
		}};
		// This production contributes no concrete text, so pretty-printing gives an empty
		// document.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new Pnotext();
		}};
		// Unparsing likewise gives the empty string, which matches the pp result above.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new StringCatter("");
		}};
	}

	
	

	// One shared instance serves every node of this production for runtime type queries and
	// reification.
	public final static RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0> prodleton = new Prodleton();

	public final static class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0> {
		public Prodleton() {}

		@Override
		public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Java checks this only when assertions are enabled; otherwise a length mismatch
			// surfaces later, when annotationASTs[0] is read.
			assert annotationNames.length == annotationASTs.length;

			int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
			// Unification lets a caller that asks for a type variable accept this production. A
			// request for any other concrete nonterminal throws and names both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 AST.");
			}
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location" };
			// The names must match exactly and in order, so an empty array or an extra annotation
			// is rejected here, before index 0 is read.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object a_silver_core_location = null;
			// A failure while converting the location is rewrapped so the error names this
			// production and the annotation.
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0", "silver:core:location", e);
			}

			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(a_silver_core_location);
		}

		@Override
		public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 constructDirect(final Object[] children, final Object[] annos) {
			// The children array is never read; annos must hold the location at index 0.
			int counter = 0;
	
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
	
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0";
		}

		public RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> getNonterminalton() {
			return NConvenienceAspectEquationKind.nonterminalton;
		}

		public String getTypeUnparse() {
			// The leading "=>" and the empty right-hand side show a production with no children.
			return " => top::ConvenienceAspectEquationKind ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
		}
		@Override
		public int getAnnoCount() {
			// Counts the single location annotation; it agrees with the annotation check in reify
			// and with annos[0] in constructDirect.
			return 1;
		}
		@Override
		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0> getProdleton() {
		return prodleton;
	}

	public final static NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();

	public final static class Factory extends NodeFactory<NConvenienceAspectEquationKind> {
		public Factory() {}

		@Override
		public final NConvenienceAspectEquationKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Both originCtx and children are ignored. The first annotation slot must hold the
			// location, and an empty array throws ArrayIndexOutOfBoundsException.
			return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(annotations[0/*a_silver_core_location*/]);
		}

		@Override
		public final AppTypeRep getType() {
			// Encodes a function with zero positional parameters and one named parameter,
			// location, of type Location, that returns ConvenienceAspectEquationKind.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0";
		}
	}
}
