/*
 * Function node with two lazily held children, a Type and a list of TyVar, that yields a string.
 * invoke decorates the node with the caller's context and reads the transTypeName synthesized
 * attribute from child 0 only. The list child is stored and reachable through the generic child
 * accessors. The Factory offers the same two-argument call as a function value, and the static
 * tables give the runtime the per-node layout.
 */
package silver.compiler.translation.java.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;

public final class PtransTypeNameWith extends FunctionNode {
	public static final int i_te = 0;
	public static final int i_tvs = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_transTypeNameWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only child 0 gets an inherited-attribute table; entry 1 stays null, so
		// getChildInheritedAttributes(1) returns null.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	}

	private Object te;
	private Object tvs;
	public PtransTypeNameWith(final Object te, final Object tvs) {
		super();
		this.te = te;
		this.tvs = tvs;
	}
	public final NType getChild_te() {
		final NType tmp = (NType) Util.demand(te);
		te = tmp;
		return tmp;
	}
	public final common.ConsCell getChild_tvs() {
		// Forces the list argument and caches it in the field; the cast fails with
		// ClassCastException if the forced value is not a ConsCell.
		final common.ConsCell tmp = (common.ConsCell) Util.demand(tvs);
		tvs = tmp;
		return tmp;
	}

	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_te();
		case 1: return getChild_tvs();
		default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return te;
		// Returns the stored object without forcing it, which is already the forced value once
		// getChild_tvs has run.
		case 1: return tvs;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }

	public Lazy[] getLocalInheritedAttributes(final int attrRef) { return localInheritedAttributes[attrRef]; }
	public Lazy[] getChildInheritedAttributes(final int childRef) { return childInheritedAttributes[childRef]; }
	public Lazy getLocal(final int localRef) { return localAttributes[localRef]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:translation:java:type:transTypeNameWith"; }

	public static common.StringCatter invoke(final OriginContext context, final Object c_te, final Object c_tvs) {
		try {
			// Decorates with the caller's context and reads transTypeName from child 0, the same
			// attribute the one-argument variant reads; c_tvs is only stored on the node.
			return (common.StringCatter) new PtransTypeNameWith(c_te, c_tvs).decorate(context).childDecorated(0)
					.synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type);
		} catch (final Throwable t) {
			// Wraps any failure in a TraceException named after this function so the trace shows
			// which call failed.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:type:transTypeNameWith", t);
		}
	}
	public static final class Factory extends NodeFactory<common.StringCatter> {
		public final common.StringCatter invoke(final OriginContext context, final Object[] children, final Object[] annotations) {
			// children[0] and children[1] are passed as given, possibly still unforced.
			return PtransTypeNameWith.invoke(context, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Encodes Type -> [TyVar] -> String: a two-parameter function rep applied in turn to
			// Type, to the list type (the "[]" rep applied to TyVar), and to the String result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String"));
		}

		public final String toString() {
			return "silver:compiler:translation:java:type:transTypeNameWith";
		}
	}
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
}
