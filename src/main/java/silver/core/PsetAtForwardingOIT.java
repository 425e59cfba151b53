/*
 * Defines setAtForwardingOIT, a childless production of OriginInfoType with no annotations and no
 * forward, whose one attribute equation gives isBogus the value false. Since a node carries no
 * data, Factory, constructDirect and reify simply create a new empty instance. reify first
 * confirms that the result type, the number of children and the annotation names fit.
 * initProductionAttributeDefinitions has to run before isBogus is demanded, or its
 * synthesizedAttributes slot is still null.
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

public final class PsetAtForwardingOIT extends NOriginInfoType {

	public static final String[] childTypes = {};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_setAtForwardingOIT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per inherited or synthesized attribute of the nonterminal, using counts from a
	 * supertype; every instance shares these tables.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
	/**
	 * No rows, because the production has no children, so getChildInheritedAttributes fails for
	 * any key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy [0][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int [num_local_attrs];

	/**
	 * Ignores origin; the node built is identical to the one from the no-argument constructor.
	 */
	public PsetAtForwardingOIT(final NOriginInfo origin) {
		super();
	}

	public PsetAtForwardingOIT() {
		super();
	}

	@Override
	public Object getChild(final int index) {
		// Every index goes to the default branch and returns null, since there are no children.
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
		// Because hasForward is false, a call here breaks that contract and is met with an
		// exception.
		throw new SilverInternalError("Production silver:core:setAtForwardingOIT erroneously claimed to forward");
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
		return "silver:core:setAtForwardingOIT";
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:OriginInfoType");
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// isBogus is fixed at false here, independent of the context.
				final OriginContext originCtx = context.originCtx; return false;
			}
		};
	}

	public static final RTTIManager.Prodleton<PsetAtForwardingOIT> prodleton = new PsetAtForwardingOIT.Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PsetAtForwardingOIT> {

		public Prodleton() {
			super();
		}

		@Override
		public PsetAtForwardingOIT reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The two annotation arrays are read in parallel by index, so they must be equally
			// long.
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfoType");
			// Throws when the requested result type does not unify with OriginInfoType.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found "
						+ givenType.toString() + " production silver:core:setAtForwardingOIT AST.");
			}

			// Any child AST at all is rejected, ahead of the annotation check.
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:core:setAtForwardingOIT expected 0 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {};
			// Equality with an empty array holds only if no annotation names were given.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:setAtForwardingOIT expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			return new PsetAtForwardingOIT();
		}

		/**
		 * The arguments go unread, since there are no children or annotations to take from them.
		 */
		@Override
		public PsetAtForwardingOIT constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			return new PsetAtForwardingOIT();
		}

		@Override
		public String getName() {
			return "silver:core:setAtForwardingOIT";
		}

		@Override
		public RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() {
			return NOriginInfoType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The right side is blank, reflecting zero children.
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
			// occurs_inh comes from a supertype, since this class does not declare it.
			return PsetAtForwardingOIT.occurs_inh;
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
	public RTTIManager.Prodleton<PsetAtForwardingOIT> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared stateless factory; invoke disregards its arguments and returns a new node on every
	 * call.
	 */
	public static final NodeFactory<NOriginInfoType> factory = new Factory();
	public static final class Factory extends NodeFactory<NOriginInfoType> {
		@Override
		public final NOriginInfoType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsetAtForwardingOIT();
		}

		@Override
		public final AppTypeRep getType() {
			// Type of a function taking no arguments and returning OriginInfoType.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:core:OriginInfoType"));
		}

		@Override
		public final String toString() {
			return "silver:core:setAtForwardingOIT";
		}
	}

}
