/*
 * Builds a Deque from a front list in order, a back list stored in reverse, and the two lengths,
 * rebalancing only when one side is much longer than the other. Balanced inputs go straight into a
 * Pdeque node without the lists being walked. Otherwise both lists are flattened into one ordered
 * sequence and split in half, with the back half reversed again. The lf and lr counts drive the
 * decision, while the rebuilt deque records the lengths actually counted. Element values are moved
 * as they are, without being forced.
 */
package silver.util.deque;

/**
 * Function check, Deque<a> ::= lf::Integer f::[a] lr::Integer r::[a]: the deque of f ++ reverse(r), rebalanced
 * when one end has grown too long for the other.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Pcheck extends common.FunctionNode {
	// Child indexes in the order the factory passes lf, f, lr and r.
	public static final int i_lf = 0;
	public static final int i_f = 1;
	public static final int i_lr = 2;
	public static final int i_r = 3;
	// Read once when this class loads; the local tables keep that size.
	public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_check;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	// Each child stays a thunk until its getter forces it and caches the value.
	private Object child_lf;
	private Object child_f;
	private Object child_lr;
	private Object child_r;
	
	public Pcheck(final Object c_lf, final Object c_f, final Object c_lr, final Object c_r) {
		super();
		this.child_lf = c_lf;
		this.child_f = c_f;
		this.child_lr = c_lr;
		this.child_r = c_r;
	}
	
	public final Integer getChild_lf() {
		// The demanded value must be a boxed Integer, or the cast throws.
		final Integer result = (Integer)common.Util.demand(this.child_lf);
		this.child_lf = result;
		return result;
	}
	
	public final common.ConsCell getChild_f() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}
	
	public final Integer getChild_lr() {
		final Integer result = (Integer)common.Util.demand(this.child_lr);
		this.child_lr = result;
		return result;
	}
	
	public final common.ConsCell getChild_r() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_r);
		this.child_r = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_lf();
			case 1: return this.getChild_f();
			case 2: return this.getChild_lr();
			case 3: return this.getChild_r();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_lf;
			case 1: return this.child_f;
			case 2: return this.child_lr;
			case 3: return this.child_r;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 4;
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
		return "silver:util:deque:check";
	}
	
	public static NDeque invoke(final common.OriginContext originCtx, final Object c_lf, final Object c_f, final Object c_lr, final Object c_r) {
		try {
			// The counts are trusted as given; the lists are not walked to confirm them.
			final int nf = ((Integer)common.Util.demand(c_lf)).intValue();
			final int nr = ((Integer)common.Util.demand(c_lr)).intValue();
			// One end may hold at most three times the other plus one; past that, the elements are split
			// evenly between the two ends, so a one-sided deque of two or more gets both ends filled.
			if (nf <= 3 * nr + 1 && nr <= 3 * nf + 1) {
				// Passes the original unforced children through, so nothing is evaluated on this
				// path. Example: lf 1 and lr 0 pass, since 1 <= 1 and 0 <= 4, while lf 5 and lr 1
				// fail, since 5 > 4.
				return new Pdeque(c_lf, c_f, c_lr, c_r);
			}
			final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_f); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				// headUnevaluated keeps each element as it is stored, so rebalancing forces the
				// list spines but not the elements.
				all.add(l.headUnevaluated());
			}
			final java.util.ArrayList<Object> back = new java.util.ArrayList<Object>();
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_r); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				back.add(l.headUnevaluated());
			}
			// r holds the back end reversed, so reading back from its end appends those elements
			// in deque order.
			for (int i = back.size() - 1; i >= 0; i--) {
				all.add(back.get(i));
			}
			// all is the deque in order; the front takes the first half and the back the rest, reversed.
			final int half = (all.size() + 1) / 2;
			common.ConsCell front = common.ConsCell.nil;
			// Consing from half - 1 down to 0 leaves the front in order; with 5 elements half is
			// (5 + 1) / 2 = 3, so the front holds indexes 0 to 2 and the back holds 3 and 4.
			for (int i = half - 1; i >= 0; i--) {
				front = new common.ConsCell(all.get(i), front);
			}
			common.ConsCell rear = common.ConsCell.nil;
			// Consing upward leaves the last element at the head, so indexes 3 and 4 become the
			// list [4, 3], the reversed form the back end uses.
			for (int i = half; i < all.size(); i++) {
				rear = new common.ConsCell(all.get(i), rear);
			}
			// The new lengths come from the flattened size rather than from lf and lr.
			return new Pdeque(Integer.valueOf(half), front, Integer.valueOf(all.size() - half), rear);
		} catch (Throwable t) {
			// Any failure, including a bad cast on a count, is rethrown as a TraceException naming
			// check.
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:deque:check", t);
		}
	}
	
	public static final common.NodeFactory<NDeque> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NDeque> {
		public Factory() {
			super();
		}
		
		@Override
		public final NDeque invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The four children are taken positionally as lf, f, lr and r; the named-argument
			// array is ignored.
			return Pcheck.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// One fresh type variable is shared by both list arguments and the result, tying them
			// to one element type.
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), tv_a));
		}
		
		@Override
		public final String toString() {
			return "silver:util:deque:check";
		}
	}
}
