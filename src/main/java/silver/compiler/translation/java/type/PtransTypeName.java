/*
 * Turns a Type into a string by building a one-child function node around it, decorating that node
 * with the caller's context and reading the transTypeName synthesized attribute from the decorated
 * child. The static tables give the runtime the per-node layout it looks up by index. The nested
 * Factory exposes the same call as a first-class function value that carries its own type.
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

public final class PtransTypeName extends FunctionNode {
	public static final int i_te = 0;
	/**
	 * Count kept in Init; every local table below is sized from it, so any localRef or index
	 * passed to the local accessors must be smaller than it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_transTypeName;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The single child slot gets one Lazy entry per inherited attribute of NType.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	}

	private Object te;
	public PtransTypeName(final Object te) {
		super();
		this.te = te;
	}
	public final NType getChild_te() {
		// Forces the possibly lazy argument and writes the result back into the field, so later
		// calls skip the demand and getChildLazy then returns the forced value.
		final NType tmp = (NType) Util.demand(te);
		te = tmp;
		return tmp;
	}

	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_te();
		// Any index other than 0 yields null rather than an exception.
		default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return te;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }

	public Lazy[] getLocalInheritedAttributes(final int attrRef) { return localInheritedAttributes[attrRef]; }
	public Lazy[] getChildInheritedAttributes(final int childRef) { return childInheritedAttributes[childRef]; }
	public Lazy getLocal(final int localRef) { return localAttributes[localRef]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:translation:java:type:transTypeName"; }

	public static common.StringCatter invoke(final OriginContext context, final Object c_te) {
		try {
			// The node is decorated with the caller's context before child 0 is reached, and the
			// result is read back from that child's transTypeName attribute.
			return (common.StringCatter) new PtransTypeName(c_te).decorate(context).childDecorated(0)
					.synthesized(Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type);
		} catch (final Throwable t) {
			// Any Throwable, including errors raised while forcing the argument, is wrapped in a
			// TraceException that names this function, so the failure keeps its call chain.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:type:transTypeName", t);
		}
	}
	public static final class Factory extends NodeFactory<common.StringCatter> {
		public final common.StringCatter invoke(final OriginContext context, final Object[] children, final Object[] annotations) {
			return PtransTypeName.invoke(context, children[0]);
		}

		public final AppTypeRep getType() {
			// Encodes Type -> String: a one-parameter function rep with no named parameters,
			// applied to the argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String"));
		}

		public final String toString() {
			return "silver:compiler:translation:java:type:transTypeName";
		}
	}
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
}
