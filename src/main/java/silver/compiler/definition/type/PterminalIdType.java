/*
 * Represents a Type with no children whose kind is the star kind and which has no free type
 * variables. Because it has no children, the child accessors return null for every index. Its only
 * behaviour lives in the static synthesized-attribute table that
 * initProductionAttributeDefinitions fills. Prodleton and Factory construct it from reflected
 * ASTs, raw arrays or a zero-argument function call, each yielding a fresh childless node.
 */
package silver.compiler.definition.type;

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

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PterminalIdType extends NType {
	public static final String[] childTypes = new String[] {  };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_terminalIdType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero rows because there are no children, so any call to getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The origin argument is not stored; the body only runs the superclass constructor.
	 */
	public PterminalIdType(final NOriginInfo origin) {
		super();

	}

	public PterminalIdType() {
		this(null);
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		default:
			return null;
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
		throw new SilverInternalError("Production silver:compiler:definition:type:terminalIdType erroneously claimed to forward");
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
		return "silver:compiler:definition:type:terminalIdType";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:type:Type");
	}

	/**
	 * Stores the two equations in the shared static table; must run before kindrep or
	 * freeVariables is demanded on any instance.
	 */
	static void initProductionAttributeDefinitions() {
	synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
			// A new star kind on each evaluation; the context is not consulted, since this type
			// has no children to inspect.
			return new PstarKind();
		}
	};
	synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
			// An empty list, since this type has no children that could contain type variables.
			return ConsCell.nil;
		}
	};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PterminalIdType> {


		/**
		 * Validates before construction: the requested type must unify with Type, there must be
		 * zero child ASTs and no annotations, and any violation throws SilverError naming the
		 * production. Example: one child AST gives "expected 0 child(ren), but got 1."
		 */
		@Override
		public PterminalIdType reify(
			final NAST origAST,
			final ConsCell rules,
			final TypeRep resultType,
			final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs
		) {
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:terminalIdType AST.");
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:definition:type:terminalIdType expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {  };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:terminalIdType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");


			return new PterminalIdType(

			);
		}

		@Override
		public PterminalIdType constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			counter = 0;
			return new PterminalIdType();
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:terminalIdType";
		}

		@Override
		public RTTIManager.Nonterminalton<NType> getNonterminalton() {
			return NType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Type ::= ";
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
	public RTTIManager.Prodleton<PterminalIdType> getProdleton() {
		return prodleton;
	}
	public static final RTTIManager.Prodleton<PterminalIdType> prodleton = new Prodleton();

	public static final class Factory extends NodeFactory<NType> {

		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children, annotations and origin context are all ignored.
			return new PterminalIdType();
		}

		@Override
		public final AppTypeRep getType() {
			// A zero-argument function type returning Type.
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:type:terminalIdType";
		}
	}
	public static final NodeFactory<NType> factory = new Factory();
}
