/*
 * Computes the regex that r still has to match once the integer c has been consumed. It does this
 * by decorating r with c as its wrt inherited attribute and reading r's deriv synthesized
 * attribute. The node holds two lazily evaluated children, a Regex and an Integer. The static
 * invoke does the work, and Factory exposes it as a curried Regex -> Integer -> Regex function
 * value. Failures are rethrown as a TraceException that names the function.
 */
package silver.regex;

/**
 * Function matchStep, Regex ::= r::Regex c::Integer: the regex left after r reads the character c.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PmatchStep extends common.FunctionNode {
	public static final int i_r = 0;
	public static final int i_c = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_matchStep;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Row 0 is sized for a Regex's inherited attributes; row 1 stays null because the Integer
	// child takes none.
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	static {
		childInheritedAttributes[0] = new common.Lazy[NRegex.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	// One entry per child, -1 for both.
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	// Each child field holds a thunk until its getter demands it and stores the value in its
	// place.
	private Object child_r;
	private Object child_c;
	
	public PmatchStep(final Object c_r, final Object c_c) {
		super();
		this.child_r = c_r;
		this.child_c = c_c;
	}
	
	// Forces r and caches it; a child that is not an NRegex fails the cast here.
	public final NRegex getChild_r() {
		final NRegex result = (NRegex)common.Util.demand(this.child_r);
		this.child_r = result;
		return result;
	}
	
	// Forces c and caches the boxed Integer.
	public final Integer getChild_c() {
		final Integer result = (Integer)common.Util.demand(this.child_c);
		this.child_c = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_r();
			case 1: return this.getChild_c();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_r;
			case 1: return this.child_c;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:regex:matchStep";
	}
	
	public static NRegex invoke(final common.OriginContext originCtx, final Object c_r, final Object c_c) {
		// Decorating with TopNode.singleton as the parent treats r as a root. populateInh builds
		// an inherited-attribute array of NRegex.num_inh_attrs slots in which only wrt is set. c
		// is wrapped in a Lazy, so it is demanded only when deriv actually reads wrt.
		try {
			// The derivative of r by c: what r still has to match after reading c.
			return (NRegex)((NRegex)common.Util.demand(c_r)).decorate(common.TopNode.singleton, common.Util.populateInh(NRegex.num_inh_attrs,
				new int[] {Init.silver_regex_wrt__ON__silver_regex_Regex},
				new common.Lazy[] {new common.Lazy() { public final Object eval(final common.DecoratedNode context) { return common.Util.demand(c_c); } }})).synthesized(Init.silver_regex_deriv__ON__silver_regex_Regex);
		} catch (Throwable t) {
			// Covers a failed cast and any error raised while deriv is computed, and labels both
			// with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:regex:matchStep", t);
		}
	}
	
	public static final common.NodeFactory<NRegex> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NRegex> {
		public Factory() {
			super();
		}
		
		@Override
		public final NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PmatchStep.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:regex:Regex")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:regex:Regex"));
		}
		
		@Override
		public final String toString() {
			return "silver:regex:matchStep";
		}
	}
}
