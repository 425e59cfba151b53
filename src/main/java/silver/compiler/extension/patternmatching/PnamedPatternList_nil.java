/*
 * Builds the empty case of a named-pattern list as a node with no children. All attribute tables
 * are static and shared by every instance. initProductionAttributeDefinitions fills the
 * synthesized slots so that unparse is the empty string and errors, patternVars and
 * namedPatternList are all empty lists. Nodes come from the Prodleton, which reifies an AST after
 * checking its type, child count and annotation names, or from the Factory, which uses only the
 * location annotation. Lookups index these arrays by slot numbers from Init, so the initializer
 * must run before any attribute is demanded, or getSynthesized returns null.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PnamedPatternList_nil extends NNamedPatternList {

	/**
	 * With no children, childTypes is empty, so childInheritedAttributes, which is sized from it,
	 * has zero rows.
	 */
	public static final String[] childTypes = new String[] {};
	/**
	 * Init supplies the local-attribute count, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized by it; their entries
	 * start as null or zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_nil;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's inherited-attribute count, but since hasForward is false nothing
	 * here stores into it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedPatternList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedPatternList.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[childTypes.length][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The origin argument is not kept; only the location annotation reaches the superclass
	 * constructor.
	 */
	@SuppressWarnings("unchecked")
	public PnamedPatternList_nil(final NOriginInfo origin, final Object a_silver_core_location) {
		super(a_silver_core_location);
	}

	public PnamedPatternList_nil(final Object a_silver_core_location) {
		this(null, a_silver_core_location);
	}

	@Override
	public Object getChild(final int index) {
		// With no children, every index reaches the default case and yields null, here and in
		// getChildLazy.
		switch(index) {
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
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
	/**
	 * Returning false means evalForward should never be called; if it is, it throws an internal
	 * error.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:namedPatternList_nil erroneously claimed to forward");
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
		return "silver:compiler:extension:patternmatching:namedPatternList_nil";
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");
	}

	/* package protected */ static void initProductionAttributeDefinitions() {
		// Initialize all the synthesized attributes
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The empty list contributes no text to the unparse.
				return new StringCatter("");
			}
		};
		// The slot may already hold a collection object, so one is created only when it is empty;
		// setBase then goes to whatever object is in the slot instead of replacing it.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base of the errors collection is nil, so this node reports no errors of its
				// own.
				return ConsCell.nil;
			}
		});
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// With no named patterns, no pattern variables are bound.
				return ConsCell.nil;
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The namedPatternList attribute is likewise the empty list.
				return ConsCell.nil;
			}
		};
	}
	/**
	 * A single shared Prodleton is what getProdleton returns for every instance.
	 */
	public final static RTTIManager.Prodleton<PnamedPatternList_nil> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnamedPatternList_nil> {

		@Override
		public PnamedPatternList_nil reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The names and ASTs arrays must pair up one to one, because the annotation AST is
			// later fetched by position.
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");
			// resultType must unify with NamedPatternList; a request for, say,
			// silver:core:Location fails here with a SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:namedPatternList_nil AST.");
			}
			// An empty list takes no child ASTs, so any nonzero count is rejected.
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_nil expected 0 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[] {
			"silver:core:location",
			};
			// The names must equal exactly {"silver:core:location"}, so a missing name, an extra
			// name or an empty array all throw. This check makes annotationASTs[0] below safe to
			// read.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_nil expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		

			Object a_silver_core_location = null;
			// A failure while reifying the location is rethrown with the production and annotation
			// names attached.
			try { a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_nil", "silver:core:location", e); }
			return new PnamedPatternList_nil(a_silver_core_location);
		}

				public PnamedPatternList_nil constructDirect(final Object[] children, final Object[] annos) {
					// children is ignored; only annos[0], the location, is used.
					int counter = 0;

					 counter = 0;
					 final Object a_silver_core_location = annos[counter];
					 counter++;

					return new PnamedPatternList_nil(a_silver_core_location);
				}

		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:namedPatternList_nil";
		}
		@Override
		public RTTIManager.Nonterminalton<NNamedPatternList> getNonterminalton() {
			return NNamedPatternList.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The signature text shows a left-hand side and no children.
			return "top::NamedPatternList ::= ";
		}
		@Override
		public int getChildCount() {
			return 0;
	}
		@Override
		public int getAnnoCount() {
			return 1;
	}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PnamedPatternList_nil> getProdleton() {
		return prodleton;
	}

	public final static NodeFactory<NNamedPatternList> factory = new Factory();
	/**
	 * invoke ignores originCtx and children and builds the node from annotations[0] alone.
	 */
	public static final class Factory extends NodeFactory<NNamedPatternList> {

			@Override
			public final NNamedPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
				return new PnamedPatternList_nil(annotations[0]);
			}
		
		@Override
		public final AppTypeRep getType() {
			// The type is a function with zero positional arguments and one named argument,
			// "location". It is applied first to Location and then to the NamedPatternList result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:namedPatternList_nil";
		}
	}
}
