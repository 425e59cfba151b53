/*
 * Produces the opening text for a new source file. invoke decorates a node holding the IDE
 * property list and reads one of that node's local attributes, a Maybe, through isJust and
 * fromJust. When the Maybe holds a value, two String appends place that value between "grammar "
 * and ";\n\n". Otherwise the result is the empty string. Factory makes the same call available
 * through the NodeFactory interface.
 */
package silver.compiler.composed.idetest;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Semigroup_String;

/**
 * The text a new file of the language starts with: its grammar declaration, from the IDE's
 * "declared_grammar" property (empty when the IDE gives none).
 */
public final class PgetStubForNewFile extends FunctionNode {

	/**
	 * Index of the property list, the node's only child.
	 */
	public static final int i_props = 0;
	/**
	 * Number of locals for this function, taken from Init; invoke reads one of them by its Init
	 * key, so this count is at least one for the lookup to succeed.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_composed_idetest_getStubForNewFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the property list lazily until getChild_props demands it and stores the evaluated list
	 * back.
	 */
	private Object child_props;
	public final ConsCell getChild_props() {
		ConsCell undecorated = (ConsCell) Util.demand(child_props);
		child_props = undecorated;
		return undecorated;
	}


	public PgetStubForNewFile(Object c_props) {

		this.child_props = c_props;
	}

	public final Object getChild(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.getChild_props(); break;
		default: child = null;
		}
		return child;
	}

	/**
	 * Returns the stored child without forcing it; any index but 0 gives null.
	 */
	public final Object getChildLazy(final int index) {
		Object child;
		switch (index) {
		case 0: child = this.child_props; break;
		default: child = null;
		}
		return child;
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return PgetStubForNewFile.localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return PgetStubForNewFile.childInheritedAttributes[key];
	}

	/**
	 * Returns the definition stored for a local key; the array is static, so every instance shares
	 * it.
	 */
	public final Lazy getLocal(final int key) {
		return PgetStubForNewFile.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PgetStubForNewFile.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return PgetStubForNewFile.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:composed:idetest:getStubForNewFile";
	}

	/**
	 * isJust is read first, and fromJust is read inside a thunk that runs only on the true branch,
	 * so an empty Maybe never reaches fromJust. For example, a value "a:b" gives "grammar
	 * a:b;\n\n". The inner append joins the name to the terminator, and the outer append puts
	 * "grammar " in front.
	 */
	public static final StringCatter invoke(final OriginContext originCtx, final Object c_props) {
		try {
			final DecoratedNode context = new PgetStubForNewFile(c_props).decorate(originCtx);
			// A new file starts with the declaration of the grammar it is made in, when the IDE names one.
			final StringCatter forwardTree = ((Boolean) context.localDecorated(Init.silver_compiler_composed_idetest_Main_sv_107_4_gram__ON__silver_compiler_composed_idetest_getStubForNewFile).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("grammar "), new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return context.localDecorated(Init.silver_compiler_composed_idetest_Main_sv_107_4_gram__ON__silver_compiler_composed_idetest_getStubForNewFile).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
				}
			}), new StringCatter(";\n\n")}, null)}, null) : new StringCatter("");
			return forwardTree;
		} catch (final Throwable t) {
			// Any failure, including a failed cast of the local's isJust value to Boolean, becomes
			// a TraceException naming this function.
			throw new TraceException("Error while evaluating function silver:compiler:composed:idetest:getStubForNewFile", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {
	
		}

		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgetStubForNewFile.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			// Type: a list of ide:IdeProperty to String.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("ide:IdeProperty"))), new BaseTypeRep("String"));
		}

		public final String toString() {
			return "silver:compiler:composed:idetest:getStubForNewFile";
		}
	}
}
