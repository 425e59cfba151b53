/*
 * Defines setAtConstructionOIT, an OriginInfoType production that has no children, annotations or
 * forward and whose single attribute definition sets isBogus to false. It holds no state, so the
 * Factory, constructDirect and reify paths all produce a fresh empty node. reify validates the
 * expected type, the child count and the annotation names before building.
 * initProductionAttributeDefinitions must be called before isBogus is read, since the
 * synthesizedAttributes slot stays null until then.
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

public final class PsetAtConstructionOIT extends NOriginInfoType {

	public static final String[] childTypes = {};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_setAtConstructionOIT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_inh_attrs and num_syn_attrs from a supertype, giving one slot per attribute of
	 * the nonterminal; the tables are static and shared by all nodes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
	/**
	 * Zero rows, matching zero children, so every key given to getChildInheritedAttributes is out
	 * of bounds.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy [0][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int [num_local_attrs];

	/**
	 * The origin parameter is not stored, so this builds the same node as the no-argument
	 * constructor.
	 */
	public PsetAtConstructionOIT(final NOriginInfo origin) {
		super();
	}

	public PsetAtConstructionOIT() {
		super();
	}

	@Override
	public Object getChild(final int index) {
		// No case exists for any index, so the default answers null every time.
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
		// Unreachable while hasForward returns false; if it is called anyway, it throws instead of
		// building a forward tree.
		throw new SilverInternalError("Production silver:core:setAtConstructionOIT erroneously claimed to forward");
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
		return "silver:core:setAtConstructionOIT";
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:OriginInfoType");
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The value is false for every context of this production.
				final OriginContext originCtx = context.originCtx; return false;
			}
		};
	}

	public static final RTTIManager.Prodleton<PsetAtConstructionOIT> prodleton = new PsetAtConstructionOIT.Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsetAtConstructionOIT> {

		public Prodleton() {
			super();
		}

		@Override
		public PsetAtConstructionOIT reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Each annotation name lines up by index with its AST, so the lengths must agree.
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfoType");
			// Rejects a request for any result type that does not unify with OriginInfoType.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found "
						+ givenType.toString() + " production silver:core:setAtConstructionOIT AST.");
			}

			// A production with no children accepts no child ASTs; this check runs before the
			// annotation check.
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:core:setAtConstructionOIT expected 0 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {};
			// Only an empty annotationNames array equals the empty expected array, so any
			// annotation fails.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:setAtConstructionOIT expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			return new PsetAtConstructionOIT();
		}

		/**
		 * children and annos are not read, because there is nothing to fill in.
		 */
		@Override
		public PsetAtConstructionOIT constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			return new PsetAtConstructionOIT();
		}

		@Override
		public String getName() {
			return "silver:core:setAtConstructionOIT";
		}

		@Override
		public RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() {
			return NOriginInfoType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Nothing follows the arrow, because the production has no children.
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
			// Not declared here, so this is a static field inherited from a supertype.
			return PsetAtConstructionOIT.occurs_inh;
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
	public RTTIManager.Prodleton<PsetAtConstructionOIT> getProdleton() {
		return prodleton;
	}

	/**
	 * A single stateless instance whose invoke ignores all of its arguments and always returns a
	 * new node.
	 */
	public static final NodeFactory<NOriginInfoType> factory = new Factory();
	public static final class Factory extends NodeFactory<NOriginInfoType> {
		@Override
		public final NOriginInfoType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsetAtConstructionOIT();
		}

		@Override
		public final AppTypeRep getType() {
			// Zero-argument function type whose result is OriginInfoType.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:core:OriginInfoType"));
		}

		@Override
		public final String toString() {
			return "silver:core:setAtConstructionOIT";
		}
	}

}
