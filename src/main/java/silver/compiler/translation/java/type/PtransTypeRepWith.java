/*
 * Function node that produces a runtime type representation string for a Type. It holds two lazily
 * evaluated children: the Type and a list of (TyVar, String) pairs. invoke decorates the node with
 * the caller's context and reads the transTypeRep synthesized attribute from child 0. The generic
 * accessors expose both children by index, the static tables give the runtime the per-node layout,
 * and the Factory exposes the call as a two-argument function value.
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

public final class PtransTypeRepWith extends FunctionNode {
	public static final int i_t = 0;
	/**
	 * Position of the pair list in getChild, getChildLazy and the Factory's children array.
	 */
	public static final int i_skolemTypeReps = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_transTypeRepWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only the Type child has an inherited-attribute table; the table for index 1 is left
		// null.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	}

	private Object t;
	private Object skolemTypeReps;
	public PtransTypeRepWith(final Object t, final Object skolemTypeReps) {
		super();
		this.t = t;
		this.skolemTypeReps = skolemTypeReps;
	}
	public final NType getChild_t() {
		// Forces the Type argument once and stores it back, so repeated reads during attribute
		// evaluation do not demand it again.
		final NType tmp = (NType) Util.demand(t);
		t = tmp;
		return tmp;
	}
	public final common.ConsCell getChild_skolemTypeReps() {
		// The forced value must be a ConsCell or the cast throws; the cached result replaces the
		// original lazy value.
		final common.ConsCell tmp = (common.ConsCell) Util.demand(skolemTypeReps);
		skolemTypeReps = tmp;
		return tmp;
	}

	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_t();
		case 1: return getChild_skolemTypeReps();
		// Indices outside 0 and 1 return null.
		default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return t;
		case 1: return skolemTypeReps;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }

	public Lazy[] getLocalInheritedAttributes(final int attrRef) { return localInheritedAttributes[attrRef]; }
	public Lazy[] getChildInheritedAttributes(final int childRef) { return childInheritedAttributes[childRef]; }
	public Lazy getLocal(final int localRef) { return localAttributes[localRef]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:translation:java:type:transTypeRepWith"; }

	public static common.StringCatter invoke(final OriginContext context, final Object c_t, final Object c_skolemTypeReps) {
		try {
			// Unlike the transTypeName variants, this one reads the transTypeRep attribute from
			// the decorated child 0.
			return (common.StringCatter) new PtransTypeRepWith(c_t, c_skolemTypeReps).decorate(context).childDecorated(0)
					.synthesized(Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type);
		} catch (final Throwable t) {
			// The catch parameter is named t and shadows the field t inside this handler; the
			// handler only wraps the Throwable in a TraceException.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:type:transTypeRepWith", t);
		}
	}
	public static final class Factory extends NodeFactory<common.StringCatter> {
		public final common.StringCatter invoke(final OriginContext context, final Object[] children, final Object[] annotations) {
			return PtransTypeRepWith.invoke(context, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Encodes Type -> [Pair TyVar String] -> String: the list element is Pair applied
			// first to TyVar and then to String, and the whole function rep is applied to the two
			// argument types and then the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("String")))), new BaseTypeRep("String"));
		}

		public final String toString() {
			return "silver:compiler:translation:java:type:transTypeRepWith";
		}
	}
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
}
