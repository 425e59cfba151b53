/*
 * Function node for a one-argument string-cleaning function. invoke wraps the argument in a node,
 * decorates it, and chains three substitution calls. The inner arguments are thunks, so the child
 * string is read only when an outer substitution demands it. Factory lets generic code call the
 * same function from an array of children.
 */
package silver.compiler.extension.doc.core;

import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;

public final class PcleanDocValue extends common.FunctionNode {
	public static final int i_s = 0;

	
	
	public static final Class<?>[] childTypes = new Class<?>[] { common.StringCatter.class };

	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_cleanDocValue;

	
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	
	public PcleanDocValue(final Object s) {
		super();
		this.s = s;
	}

	
	private Object s;
	/**
	 * Forces the child if it is still lazy and stores the result back, so repeated calls do not
	 * evaluate it again.
	 */
	public final common.StringCatter getChild_s() { return (common.StringCatter)((s = common.Util.demand(s))); }

	public Object getChild(final int i) {
		switch(i) {
			case i_s: return getChild_s();
			default: return null;
		}
	}

	/**
	 * Unlike getChild, returns the stored object without demanding it; any index other than 0
	 * yields null.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_s: return s;
			default: return null;
		}
	}

	public final int getNumberOfChildren() { return 1; }
	public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	public Lazy getLocal(final int index) { return localAttributes[index]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:extension:doc:core:cleanDocValue" ; }

	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object s) {
		try {
		// Decoration yields a context whose childAsIsLazy passes the child on without forcing it.
		final DecoratedNode context = new PcleanDocValue(s).decorate(originCtx);

		// Turns escaped tabs and newlines into real ones and drops double quotes
		return
		silver.core.Psubstitute.invoke(originCtx, new common.StringCatter("\\n"), new common.StringCatter("\n"), new common.Thunk(new common.Thunk.Evaluable() {
			// Substitutions run innermost first: tabs on the raw string, then quotes, then
			// newlines last. For the characters a\tb"c" the result is a, a tab, then bc.
			public final Object eval() {
				return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter("\""), new common.StringCatter(""), new common.Thunk(new common.Thunk.Evaluable() {
					public final Object eval() {
						return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter("\\t"), new common.StringCatter("\t"), context.childAsIsLazy(i_s));
					}}));
			}}));
		} catch (Throwable t) {
		// Any Throwable raised while building or running the substitutions is rewrapped in a
		// TraceException that names this function and keeps the original as its cause.
		throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:cleanDocValue", t); }
	}

	public static final NodeFactory<? extends common.StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<common.StringCatter> {
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PcleanDocValue.invoke(originCtx, children[0]);
		}

		public final common.AppTypeRep getType() {
			// Builds a one-argument function type applied to String and then to String, matching
			// the single String child and the StringCatter result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}
		public final String toString() { return "silver:compiler:extension:doc:core:cleanDocValue"; }
	}

}
