/*
 * Builds an Expr tree that reads one element of a right-nested pair expression, by recursing
 * through invoke rather than evaluating anything. Each call decorates a new Pselect to read its
 * integer children, then either returns a single fst or snd access on exp or wraps exp in a snd
 * access and calls itself one level deeper, so the result is a chain of access nodes around the
 * original exp. The factory lets callers reach invoke through a children array.
 */
package silver.compiler.extension.tuple;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * Selects element a (counted from 1) of a tuple expression exp of size elements. Tuples are
 * right-nested pairs, so the element is reached through .snd accesses and a final .fst (or .snd
 * for the last one); i is the current depth, starting at 1. For a three-element tuple, a = 2 gives
 * exp.snd.fst and a = 3 gives exp.snd.snd.
 */
public final class Pselect extends FunctionNode {
	public static final int i_exp = 0;
	public static final int i_i = 1;
	public static final int i_a = 2;
	public static final int i_size = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_select;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child starts as whatever the caller passed, possibly a thunk, and its getter replaces
	 * it with the demanded value on first read.
	 */
	private Object c_exp;
	private Object c_i;
	private Object c_a;
	private Object c_size;

	public Pselect(final Object c_exp, final Object c_i, final Object c_a, final Object c_size) {
		super();
		this.c_exp = c_exp;
		this.c_i = c_i;
		this.c_a = c_a;
		this.c_size = c_size;
	}

	public final silver.compiler.definition.core.NExpr getChild_exp() {
		final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(c_exp);
		c_exp = result;
		return result;
	}
	public final Integer getChild_i() {
		final Integer result = (Integer) common.Util.demand(c_i);
		c_i = result;
		return result;
	}
	public final Integer getChild_a() {
		final Integer result = (Integer) common.Util.demand(c_a);
		c_a = result;
		return result;
	}
	public final Integer getChild_size() {
		final Integer result = (Integer) common.Util.demand(c_size);
		c_size = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_exp();
			case 1: return getChild_i();
			case 2: return getChild_a();
			case 3: return getChild_size();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return c_exp;
			case 1: return c_i;
			case 2: return c_a;
			case 3: return c_size;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:tuple:select";
	}

	public static silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object c_exp, final Object c_i, final Object c_a, final Object c_size) {
		try {
			// Decorating a fresh node gives the context whose childAsIs reads the three integer
			// children; every recursion level builds and decorates its own node.
			final DecoratedNode context = new Pselect(c_exp, c_i, c_a, c_size).decorate(originCtx);
			final int i = context.<Integer>childAsIs(i_i).intValue();
			final int a = context.<Integer>childAsIs(i_a).intValue();
			final int size = context.<Integer>childAsIs(i_size).intValue();
			// The last element sits in the snd of the innermost pair, reached at depth size - 1.
			if (i == size - 1 && a == size) {
				return access(context, "silver:core:snd");
			}
			// Element a is the fst of the pair at depth a.
			if (i == a) {
				return access(context, "silver:core:fst");
			}
			// Otherwise step into the snd and look one level deeper.
			return invoke(originCtx, access(context, "silver:core:snd"), Integer.valueOf(i + 1), Integer.valueOf(a), Integer.valueOf(size));
		} catch(final Throwable t) {
			// Every Throwable, Errors included, is rethrown inside a TraceException naming this
			// function; since the recursive call runs inside the try, a failure raised in a
			// depth-3 call arrives wrapped once per level, three times.
			throw new TraceException("Error while evaluating function silver:compiler:extension:tuple:select", t);
		}
	}

	/**
	 * Builds exp.attr for the exp child, at exp's location, with attr a full attribute name such as
	 * silver:core:fst.
	 */
	private static silver.compiler.definition.core.NExpr access(final DecoratedNode context, final String attr) {
		// One location thunk serves the dot token, the qualified name, the attribute occurrence
		// and the access node, so the whole exp.attr tree reports exp's location.
		final Thunk<Object> loc = new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return context.<silver.compiler.definition.core.NExpr>childAsIs(i_exp).getAnno_silver_core_location();
			}
		});
		// exp is handed over through childAsIsLazy rather than childAsIs, leaving it to the access
		// node to demand it.
		return new silver.compiler.definition.core.Paccess(context.childAsIsLazy(i_exp), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), (silver.core.NLocation)loc.eval());
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The name is built from the full attribute string in one piece, with an origin
				// context pointing at this undecorated Pselect node.
				return new silver.compiler.definition.core.PqNameAttrOccur(silver.compiler.definition.core.PqName.invoke(new OriginContext(context.undecorate(), null), loc, new common.StringCatter(attr)), loc);
			}
		}), loc);
	}

	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		public Factory() {}

		@Override
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children go to invoke in child-index order; annotations are not passed, and the
			// function type lists no named parameters.
			return Pselect.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a function of Expr, Integer, Integer and Integer returning Expr, written
			// as nested applications with the result type last.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:tuple:select";
		}
	}
}
