/*
 * Splits a list into runs of adjacent elements, where each element joins the current run only if
 * the supplied Eq dictionary's eq judges it equal to that run's first element. The static invoke
 * does all the work: it forces the list one cell at a time, collects the runs in Java ArrayLists,
 * and then rebuilds them as nested cons lists with Pcons.invoke. The node class holds one lazily
 * evaluated list child together with an Eq dictionary. Factory closes over a dictionary so that
 * callers passing children as an array reach the same invoke.
 */
package silver.core;

/**
 * Function node for group, which splits a list into runs of adjacent equal elements.
 */
public final class Pgroup extends common.FunctionNode {
	public static final int i_lst = 0;
	/**
	 * The local-attribute count comes from Init, and every local table below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_group;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds an unevaluated thunk until getChild_lst forces it, and the forced list afterwards.
	 */
	private Object child_lst;
	
	/**
	 * Dictionary whose eq member compares elements; Factory carries its own dictionary of the same
	 * kind.
	 */
	public final silver.core.CEq d_silver_core_Eq_a0;
	
	public Pgroup(final silver.core.CEq d_silver_core_Eq_a0, final Object c_lst) {
		super();
		this.child_lst = c_lst;
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}
	
	public final common.ConsCell getChild_lst() {
		// The forced value is written back so later calls skip demand, and getChildLazy then
		// returns the forced list too.
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_lst);
		this.child_lst = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_lst();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the child as held, without forcing it.
			case 0: return this.child_lst;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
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
		return "silver:core:group";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final silver.core.CEq d_silver_core_Eq_a0, final Object c_lst) {
		try {
			// eq is fetched once and called per element with two arguments: the run's first
			// element and the new element.
			final common.NodeFactory<? extends Object> eq = d_silver_core_Eq_a0.getMember_eq();
			final java.util.ArrayList<Object> groups = new java.util.ArrayList<Object>();
			// null means no run has started yet, so the first element always opens one.
			java.util.ArrayList<Object> current = null;
			// Each tail is demanded only when reached, so a list that never ends keeps this loop
			// running.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_lst); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				final Object h = l.head();
				// A new group starts whenever an element differs from the first element of the current one.
				if (current == null || !((Boolean)eq.invoke(originCtx, new Object[] {current.get(0), h}, null)).booleanValue()) {
					// With integer equality, [1,1,2,2,1] gives runs [1,1], [2,2] and [1]. The
					// final 1 opens a new run because it is compared only with 2, the first
					// element of the current run.
					current = new java.util.ArrayList<Object>();
					// The run is added to groups before it is filled; it is the same object, so
					// later adds show up in groups.
					groups.add(current);
				}
				current.add(h);
			}
			// An empty input skips both loops and returns nil.
			common.ConsCell result = common.ConsCell.nil;
			// Runs and their members are walked from the end so that each Pcons prepends, which
			// leaves both levels in input order with no reversal.
			for (int g = groups.size() - 1; g >= 0; g--) {
				final java.util.ArrayList<Object> members = (java.util.ArrayList<Object>)groups.get(g);
				common.ConsCell inner = common.ConsCell.nil;
				for (int k = members.size() - 1; k >= 0; k--) {
					// Heads go into the result as stored, without being forced.
					inner = Pcons.invoke(originCtx, members.get(k), inner);
				}
				result = Pcons.invoke(originCtx, inner, result);
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:group", t);
		}
	}
	
	/**
	 * Each call builds a new Factory bound to the given dictionary.
	 */
	public static final common.NodeFactory<common.ConsCell> getFactory(final silver.core.CEq d_silver_core_Eq_a0) {
		return new Factory(d_silver_core_Eq_a0);
	}
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public final silver.core.CEq d_silver_core_Eq_a0;
		
		public Factory(final silver.core.CEq d_silver_core_Eq_a0) {
			super();
			this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		}
		
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the list, passed on still lazy.
			return Pgroup.invoke(originCtx, d_silver_core_Eq_a0, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// Type [a] -> [[a]], with one fresh type variable shared by the argument and the
			// result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)));
		}
		
		@Override
		public final String toString() {
			return "silver:core:group";
		}
	}
}
