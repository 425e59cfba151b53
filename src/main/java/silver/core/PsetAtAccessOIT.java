/*
 * Defines setAtAccessOIT, a production of OriginInfoType with no children, no annotations and no
 * forward, whose only attribute definition makes isBogus false. Instances carry no state, so
 * Factory, constructDirect and reify each just build a new empty node. reify first checks the
 * requested type, the child count and the annotation list. initProductionAttributeDefinitions has
 * to run before isBogus is demanded, because until then that slot of synthesizedAttributes is
 * null.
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PsetAtAccessOIT extends NOriginInfoType {

	public static final String[] childTypes = {};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_setAtAccessOIT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * num_inh_attrs and num_syn_attrs come from a supertype, so these tables have one slot per
	 * attribute of the nonterminal, shared by every instance.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
	/**
	 * Has zero rows because there are no children, so any key passed to
	 * getChildInheritedAttributes is out of range.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy [0][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int [num_local_attrs];

	/**
	 * The origin argument is ignored; the result equals a node from the no-argument constructor.
	 */
	public PsetAtAccessOIT(final NOriginInfo origin) {
		super();
	}

	public PsetAtAccessOIT() {
		super();
	}

	@Override
	public Object getChild(final int index) {
		// With no children, every index falls to the default and yields null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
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

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this means a caller ignored that; it throws rather
		// than return a tree.
		throw new SilverInternalError("Production silver:core:setAtAccessOIT erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(int key) {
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
		return "silver:core:setAtAccessOIT";
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:OriginInfoType");
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// For this production the attribute is the constant false, whatever the context.
				final OriginContext originCtx = context.originCtx; return false;
			}
		};
	}

	public static final RTTIManager.Prodleton<PsetAtAccessOIT> prodleton = new PsetAtAccessOIT.Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsetAtAccessOIT> {

		public Prodleton() {
			super();
		}

		@Override
		public PsetAtAccessOIT reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and their ASTs are paired by position, so both arrays must have the same
			// length.
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfoType");
			// Stops at once when the caller expects a type other than OriginInfoType.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found "
						+ givenType.toString() + " production silver:core:setAtAccessOIT AST.");
			}

			// Any child AST is an error, and it is reported before annotations are checked.
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:core:setAtAccessOIT expected 0 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {};
			// Comparing against an empty array passes only when annotationNames is empty too.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:setAtAccessOIT expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			return new PsetAtAccessOIT();
		}

		/**
		 * Both arrays are ignored, since the node has no children or annotations to fill.
		 */
		@Override
		public PsetAtAccessOIT constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			return new PsetAtAccessOIT();
		}

		@Override
		public String getName() {
			return "silver:core:setAtAccessOIT";
		}

		@Override
		public RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() {
			return NOriginInfoType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The empty right side matches the lack of children.
			return "top::OriginInfoType ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			// occurs_inh is not declared in this class, so it resolves to a static field inherited
			// from a supertype.
			return PsetAtAccessOIT.occurs_inh;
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
	public RTTIManager.Prodleton<PsetAtAccessOIT> getProdleton() {
		return prodleton;
	}

	/**
	 * One shared factory; invoke ignores originCtx, children and annotations and returns a new
	 * node each time.
	 */
	public static final NodeFactory<NOriginInfoType> factory = new Factory();
	public static final class Factory extends NodeFactory<NOriginInfoType> {
		@Override
		public final NOriginInfoType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsetAtAccessOIT();
		}

		@Override
		public final AppTypeRep getType() {
			// A function of zero arguments whose result is OriginInfoType.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:core:OriginInfoType"));
		}

		@Override
		public final String toString() {
			return "silver:core:setAtAccessOIT";
		}
	}

}
