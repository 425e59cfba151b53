/*
 * Builds one DocConfigSetting tree node from a single Boolean child, which is held unevaluated
 * until first read and then cached in place. The node never forwards, and its only attribute
 * equation, which initProductionAttributeDefinitions stores in a static table, gives fileScope the
 * constant value true. A node can be made three ways: through the constructors, through the
 * Factory from a child array, or through Prodleton.reify, which rebuilds it from an AST after
 * checking its type, its child count and its annotations. Every per-production table is static, so
 * all instances share it.
 */
package silver.compiler.extension.doc.core;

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
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PfileNoDocsConfig extends NDocConfigSetting {
	/**
	 * Position of child v; getChild and getChildLazy both map index 0 to it.
	 */
	public static final int i_v = 0;
	public static final String[] childTypes = {null};
	/**
	 * Taken from a count kept in Init, so each local-attribute table below has exactly that many
	 * slots, possibly zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_fileNoDocsConfig;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocConfigSetting.num_inh_attrs];
	/**
	 * Indexed by Init's attribute indices for DocConfigSetting; a slot stays null unless an
	 * equation is stored there, as initProductionAttributeDefinitions does for fileScope.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDocConfigSetting.num_syn_attrs];
	/**
	 * One row, for the single child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either a value not yet evaluated or, once getChild_v has run, the demanded Boolean
	 * itself.
	 */
	private Object child_v;

	public PfileNoDocsConfig(final NOriginInfo origin, final Object c_v) {
		super();
		this.child_v = c_v;
	}

	/**
	 * Passes a null origin on to the two-argument constructor.
	 */
	public PfileNoDocsConfig(final Object c_v) {
		this(null, c_v);
	}

	public final Boolean getChild_v() {
		// Util.demand forces the stored value, and writing the result back means later reads,
		// including getChildLazy, return the evaluated Boolean instead of evaluating it again.
		final Boolean result = (Boolean)Util.demand(this.child_v);
		this.child_v = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_v();
		// Any index other than 0, negative ones included, gives null instead of an exception.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the stored value as it is, without forcing it, so before getChild_v runs this
		// may still be unevaluated.
		case 0: return this.child_v;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared static table directly, so an unset slot returns null and an index past
		// num_syn_attrs throws ArrayIndexOutOfBoundsException.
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
		// Because this is false, callers are not expected to reach evalForward, which throws if
		// they do.
		return false;
	}

	@Override
	public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:fileNoDocsConfig erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:fileNoDocsConfig";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces child v, so getType evaluates it; a runtime type that does not unify with
			// Boolean is raised as an internal error.
			if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_v()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:fileNoDocsConfig'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
	}

	static void initProductionAttributeDefinitions() {
		// Installs fileScope's equation in the table shared by all instances; the equation returns
		// true without reading child v.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return true;
		}
	};
}

public static final RTTIManager.Prodleton<PfileNoDocsConfig> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PfileNoDocsConfig> {
		public Prodleton() { super(); }
		@Override
		public PfileNoDocsConfig reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and their ASTs are parallel arrays, one AST for each name.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
			// resultType must unify with DocConfigSetting; otherwise the AST holds a different
			// type than the caller asked for.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:fileNoDocsConfig AST.");
			}
			// Exactly one child AST is accepted, matching getChildCount.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:fileNoDocsConfig expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// This production has no annotations, so only an empty name array passes the equality
			// check, and even a single name fails it.
			final String[] expectedAnnotationNames = new String[]{};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:fileNoDocsConfig expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_v = null;
			try {
				// The child is rebuilt as a Boolean under the same rules passed to this reify
				// call.
				c_v = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:fileNoDocsConfig", "v", 1, 0, e);
			}
			return new PfileNoDocsConfig(c_v);
		}

		@Override
		public PfileNoDocsConfig constructDirect(final Object[] children, final Object[] annos) {
			// Only children[0] affects the result, so the array must hold at least one element.
			int counter = 0;
			final Object c_v = children[counter++];
			counter = 0;
			return new PfileNoDocsConfig(c_v);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:fileNoDocsConfig";
		}

		@Override
		public RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
			return NDocConfigSetting.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::DocConfigSetting ::= v::Boolean " ;
		}

		@Override
		public int getChildCount() {
			return 1;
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
public RTTIManager.Prodleton<PfileNoDocsConfig> getProdleton() {
	return prodleton;
}

public static final NodeFactory<NDocConfigSetting> factory = new Factory();

	public static final class Factory extends NodeFactory<NDocConfigSetting> {
		@Override
		public final NDocConfigSetting invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] alone, with no origin.
			return new PfileNoDocsConfig(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A one-argument function type with no named parameters: applied to a Boolean it
			// yields DocConfigSetting, which matches getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:fileNoDocsConfig";
		}
	}
}
