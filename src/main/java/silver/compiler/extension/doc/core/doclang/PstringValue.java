/*
 * Models a config value written as a string token: one terminal child `v` of type
 * `ConfigValueString_t` plus a `location` annotation. It answers the three `ConfigValue`
 * conversions. `asBool` and `asInteger` always give `nothing`, and `asString` gives `just` the
 * token's lexeme with its outer characters dropped. Nodes come from the constructors,
 * `Factory.invoke` or `Prodleton.reify`, and the child stays unforced until `getChild_v` demands
 * it and caches the result. `initProductionAttributeDefinitions` installs the three attribute
 * closures into the static `synthesizedAttributes` table shared by all instances.
 */
package silver.compiler.extension.doc.core.doclang;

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

import silver.core.Isilver_core_Length_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Psubstring;

public final class PstringValue extends NConfigValue {


	/**
	 * Position of the only child, used by `getChild` and `getChildLazy`.
	 */
	public static final int i_v = 0;
	/**
	 * The child `v` is the terminal `ConfigValueString_t`, and its slot is null here, whereas
	 * nonterminal children carry a type name.
	 */
	public static final String[] childTypes = new String[] { null, };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_stringValue;
	public static final String[] occurs_local = new String[PstringValue.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConfigValue.num_inh_attrs];

	/**
	 * Indexed by the synthesized-attribute numbers of `ConfigValue`. Three slots (`asBool`,
	 * `asString` and `asInteger`) are filled by `initProductionAttributeDefinitions`.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NConfigValue.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[PstringValue.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PstringValue.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, };

	public static final int[] localInhContextTypeVars = new int[PstringValue.num_local_attrs];
	/**
	 * Holds the token or a value producing it; `getChild_v` replaces it with the forced
	 * `TConfigValueString_t`.
	 */
	private Object v;

	/**
	 * The origin argument is not stored; only the location goes to the superclass.
	 */
	public PstringValue(final NOriginInfo origin, final Object c_v, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.v = c_v;
	}

	public PstringValue(final Object c_v, final Object a_silver_core_location) {
		this(null, c_v, a_silver_core_location);
	}

	public static final RTTIManager.Prodleton<PstringValue> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PstringValue> {
		public final String getName() {
			return "silver:compiler:extension:doc:core:doclang:stringValue";
		}

		public final RTTIManager.Nonterminalton<NConfigValue> getNonterminalton() {
			return NConfigValue.nonterminalton;
		}

		public final String getTypeUnparse() {
			return "top::ConfigValue ::= v::ConfigValueString_t ";
		}

		public final int getChildCount() {
			return 1;
		}

		public final int getAnnoCount() {
			return 1;
		}

		public final String[] getOccursInh() {
			return PstringValue.occurs_inh;
		}

		public final String[] getChildTypes() {
			return PstringValue.childTypes;
		}

		public final Lazy[][] getChildInheritedAttributes() {
			return PstringValue.childInheritedAttributes;
		}

		/**
		 * Requires the requested type to unify with `ConfigValue`, exactly one child and exactly
		 * the annotation list `silver:core:location`. The child is then reified against
		 * `ConfigValueString_t`, and the annotation against `Location`.
		 */
		@Override
		public final PstringValue reify(final NAST originalAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final int index = 0;
			java.lang.Object v = null;
			java.lang.Object locationA = null;
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + (resultType.toString()) + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:stringValue AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:stringValue expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location", };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:stringValue expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			TypeRep expected_v = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueString_t");
			try {
				v = Reflection.reify(rules, expected_v, childASTs[0]);
			} catch(SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:stringValue", "v", 1, 0, se);
			}
			final TypeRep expectedA = new BaseTypeRep("silver:core:Location");
			try {
				locationA = Reflection.reify(rules, expectedA, annotationASTs[0]);
			} catch(SilverException se) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:stringValue", "silver:core:location", se);
			}
			return new PstringValue(v, locationA);
		}

		/**
		 * Maps `children[0]` to `v` and `annos[0]` to `location`. The index restarts at 0 for the
		 * separate annotation array.
		 */
		@Override
		public final PstringValue constructDirect(final Object[] children, final Object[] annos) {
			int index = 0;
			final java.lang.Object v = children[index];
			index++;
			index = 0;
			final java.lang.Object locationA = annos[index];
			index++;
			return new PstringValue(v, locationA);
		}
	}

	/**
	 * Forces the stored child once and writes it back, so later calls skip evaluation. The cast
	 * fails if the value is not a `ConfigValueString_t` token.
	 */
	public final TConfigValueString_t getChild_v() {
		TConfigValueString_t result = (TConfigValueString_t) Util.demand(this.v);
		this.v = result;
		return result;
	}

	public final Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_v();

		default:
			return null;
		}
	}

	/**
	 * Returns the stored child without forcing it; any index other than 0 gives null.
	 */
	public final Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.v;

		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public final Lazy getSynthesized(final int index) {
		return PstringValue.synthesizedAttributes[index];
	}

	public final Lazy[] getLocalInheritedAttributes(final int occurs) {
		return PstringValue.localInheritedAttributes[occurs];
	}

	public final Lazy[] getChildInheritedAttributes(final int index) {
		return PstringValue.childInheritedAttributes[index];
	}

	/**
	 * This production does not forward, so `evalForward` throws if it is reached.
	 */
	public final boolean hasForward() {
		return false;
	}

	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:stringValue erroneously claimed to forward");
	}

	public final Lazy getForwardInheritedAttributes(final int index) {
		return PstringValue.forwardInheritedAttributes[index];
	}

	public final Lazy getLocal(final int dcl) {
		return PstringValue.localAttributes[dcl];
	}

	public final int getNumberOfLocalAttrs() {
		return PstringValue.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int dcl) {
		return PstringValue.occurs_local[dcl];
	}

	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:stringValue";
	}

	/**
	 * Forces `v` and checks that its runtime type unifies with `ConfigValueString_t`; any failure
	 * is wrapped in a `TraceException` naming `v`. The result is always `ConfigValue`.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueString_t"), Reflection.getType(this.getChild_v()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:doclang:stringValue'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
	}

	static void initProductionAttributeDefinitions() {
		// A string value never converts to a boolean, so `asBool` is `nothing` for every node of
		// this production.
		PstringValue.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
			public final Object eval(final DecoratedNode self) {
				OriginContext originCtx = self.originCtx;
				return new Pnothing();
			}
		};
		// The lexeme without its first and last character (the enclosing quotes)
		PstringValue.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
			public final Object eval(final DecoratedNode self) {
				OriginContext originCtx = self.originCtx;
				// The `just` is built at once, but its content and the end index are each wrapped
				// in a `Thunk`. The substring and the length are computed only when the content is
				// demanded.
				return new Pjust(new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Calls `substring` with start 1, end length − 1, on the lexeme. Example:
						// the lexeme "hello" with its two quotes has length 7, so the end is 6 and
						// the result is hello.
						return Psubstring.invoke(new OriginContext(self.undecorate(), null), 1, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The length comes from the String `Length` instance and is cast
								// to `Integer` before 1 is subtracted.
								return (Integer) ((new Isilver_core_Length_String()).getMember_length()).invoke(new OriginContext(self.undecorate(), null), new Object[] { ((TConfigValueString_t) self.childAsIs(0)).lexeme, }, null) - 1;
							}
						}), ((TConfigValueString_t) self.childAsIs(0)).lexeme);
					}
				}));
			}
		};
		// A string value never converts to an integer either, so `asInteger` is `nothing`.
		PstringValue.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new Lazy() {
			public final Object eval(final DecoratedNode self) {
				OriginContext originCtx = self.originCtx;
				return new Pnothing();
			}
		};
	}

	public static final NodeFactory<NConfigValue> factory = new Factory();

	public static final class Factory extends NodeFactory<NConfigValue> {
		/**
		 * Ignores `originCtx` and reads `children[0]` as `v` and `annotations[0]` as the location.
		 */
		public final NConfigValue invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PstringValue(children[0], annotations[0]);
		}

		/**
		 * Curried type: a one-child function with a named `location` parameter, applied to
		 * `ConfigValueString_t` and then `Location`, with `ConfigValue` as the result.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" , }), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueString_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"));
		}

		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:stringValue";
		}
	}

	public final RTTIManager.Prodleton<PstringValue> getProdleton() {
		return prodleton;
	}

}
