/*
 * Computes the last ':'-separated segment of a string as a one-argument function node. invoke
 * wraps the argument in a PlastPart and decorates it so the child can be read back through the
 * context. It then hands last a deferred explode of that child on ":", so the split runs only when
 * last demands its list. Factory applies the same function to an argument array, and every failure
 * is rethrown as a TraceException naming the function.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.core.Pexplode;
import silver.core.Plast;

public final class PlastPart extends FunctionNode {

	/**
	 * Index of the only child; getChild, getChildLazy and invoke all use slot 0 for s.
	 */
	public static final int i_s = 0;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_lastPart;
	
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Outer array only, one slot for the single string child; no inner attribute array is created
	 * for it here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {-1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object s;

	public PlastPart(Object s) {
		super();
		this.s = s;
	}

	/**
	 * Forces the child thunk and stores the evaluated string back in s, so later calls skip
	 * re-evaluation and getChildLazy then returns the value itself.
	 */
	public final StringCatter getChild_s() {
		StringCatter result = (StringCatter) Util.demand(s);
		s = result;
		return result;
	}

	@Override
	public Object getChild(int index) {
		switch(index) {
		case 0: return getChild_s();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch(index) {
		case 0: return s;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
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
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:lastPart";
	}

	public static StringCatter invoke(final OriginContext originCtx, Object s) {
		try {
		final DecoratedNode context = new PlastPart(s).decorate(originCtx);
		return (StringCatter)Util.<Object>uncheckedCast(Plast.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
			public Object eval() {
				// The child goes to explode unforced, so s is evaluated only when last needs the
				// pieces; for example "silver:core:Location" splits into "silver", "core" and
				// "Location", and last yields "Location".
				return Pexplode.invoke(originCtx, new StringCatter(":"), context.childAsIsLazy(PlastPart.i_s));
			}
		})));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:lastPart", t);
		}
	}

	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() { super(); }
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is used; the named-argument array is ignored because the function
			// takes no named arguments.
			return PlastPart.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds the type String -> String: the arity-one function type applied first to the
			// parameter type, then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:lastPart";
		}
	}

}
