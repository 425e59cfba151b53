/*
 * Turns a list of command-line words into a CmdArgs value, using a table that maps flag texts to
 * Flag specifications. A single pass over the input sorts words into flag applications and
 * leftover arguments, and option flags also take the word that follows. The collected productions
 * are then folded from last to first around an endCmdArgs of the leftovers, giving one nested
 * chain of CmdArgs nodes. An unknown flag, or an option with nothing after it, stops the scan and
 * returns errorCmdArgs at once.
 */
package silver.util.cmdargs;

/**
 * Function interpretCmdArgs, CmdArgs ::= flags::[Pair<String Flag>] input::[String]: reads a command line
 * with the given flags; an unknown flag or a missing parameter gives errorCmdArgs.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PinterpretCmdArgs extends common.FunctionNode {
	// Child indexes in the order the factory passes its arguments.
	public static final int i_flags = 0;
	public static final int i_input = 1;
	// Read when this class loads; the local tables keep that size afterwards.
	public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_interpretCmdArgs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	// Each child holds a thunk until its getter forces it and caches the result in place.
	private Object child_flags;
	private Object child_input;
	
	public PinterpretCmdArgs(final Object c_flags, final Object c_input) {
		super();
		this.child_flags = c_flags;
		this.child_input = c_input;
	}
	
	// Forces the flags list and caches it, so repeated calls reuse the demanded list.
	public final common.ConsCell getChild_flags() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_flags);
		this.child_flags = result;
		return result;
	}
	
	public final common.ConsCell getChild_input() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_input);
		this.child_input = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_flags();
			case 1: return this.getChild_input();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_flags;
			case 1: return this.child_input;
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
		return "silver:util:cmdargs:interpretCmdArgs";
	}
	
	// Works directly on the raw arguments and builds no PinterpretCmdArgs node. Example: flags
	// [("-v", flag fv), ("-o", option fo)] with input ["-v","a","-o","x","b"] gives found
	// [[fv],[fo,"x"]] and rest ["a","b"], and the result is fv(fo("x", endCmdArgs(["a","b"]))).
	public static NCmdArgs invoke(final common.OriginContext originCtx, final Object c_flags, final Object c_input) {
		try {
			// Arguments starting with "-" are flags, looked up by their whole text; every other argument is
			// kept, in order, for endCmdArgs. The flags are applied in the order given, so the first flag
			// is the outermost production.
			final java.util.ArrayList<Object[]> found = new java.util.ArrayList<Object[]>();
			final java.util.ArrayList<Object> rest = new java.util.ArrayList<Object>();
			// Each word is demanded as a StringCatter; a word that is exactly "-" still counts as
			// a flag.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_input); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				final common.StringCatter arg = (common.StringCatter)common.Util.demand(l.head());
				if (!arg.toString().startsWith("-")) {
					rest.add(arg);
					continue;
				}
				NFlag spec = null;
				// Linear search of the table for every flag word; because of the break, when two
				// entries share a text the earliest one wins.
				for (common.ConsCell fs = (common.ConsCell)common.Util.demand(c_flags); !fs.nil(); fs = (common.ConsCell)common.Util.demand(fs.tail())) {
					final Object p = fs.head();
					// Exact, case-sensitive comparison of the pair's first component with the
					// whole word.
					if (((common.StringCatter)common.Util.demand(silver.core.Pfst.invoke(originCtx, p))).toString().equals(arg.toString())) {
						spec = (NFlag)common.Util.demand(silver.core.Psnd.invoke(originCtx, p));
						break;
					}
				}
				if (spec == null) {
					// Returning here discards everything collected so far, including any earlier
					// valid flags.
					return new PerrorCmdArgs(new common.StringCatter("Unrecognized flag: " + arg.toString()));
				}
				if (spec instanceof Poption) {
					// Advancing l here makes the outer loop's tail step skip the parameter, so it
					// is never read as a flag or kept as a leftover, even when it begins with "-".
					l = (common.ConsCell)common.Util.demand(l.tail());
					if (l.nil()) {
						return new PerrorCmdArgs(new common.StringCatter("Flag " + arg.toString() + " needs a parameter"));
					}
					// Stores the factory together with the parameter; an entry of length 2 tells
					// the fold to pass two children.
					found.add(new Object[] {((Poption)spec).getChild_f(), l.head()});
				} else {
					// Any flag that is not an option is cast to Pflag, and its entry has length 1.
					found.add(new Object[] {((Pflag)spec).getChild_f()});
				}
			}
			common.ConsCell remaining = common.ConsCell.nil;
			// Consing from the end keeps the leftover words in input order; with no leftovers the
			// result starts from endCmdArgs of an empty list.
			for (int i = rest.size() - 1; i >= 0; i--) {
				remaining = new common.ConsCell(rest.get(i), remaining);
			}
			NCmdArgs result = new PendCmdArgs(remaining);
			// Iterating backward makes each earlier flag wrap the result built from the later
			// ones.
			for (int i = found.size() - 1; i >= 0; i--) {
				final Object[] f = found.get(i);
				result = (NCmdArgs)(f.length == 1
					? ((common.NodeFactory)f[0]).invoke(originCtx, new Object[] {result}, null)
					: ((common.NodeFactory)f[0]).invoke(originCtx, new Object[] {f[1], result}, null));
			}
			return result;
		} catch (Throwable t) {
			// Every failure, including an error thrown by a flag's factory, is rethrown as a
			// TraceException naming this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:cmdargs:interpretCmdArgs", t);
		}
	}
	
	public static final common.NodeFactory<NCmdArgs> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NCmdArgs> {
		public Factory() {
			super();
		}
		
		@Override
		public final NCmdArgs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the flag table and children[1] the word list; the annotation array is
			// ignored.
			return PinterpretCmdArgs.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// A two-argument function type from [Pair<String Flag>] and [String] to CmdArgs.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:util:cmdargs:Flag")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}
		
		@Override
		public final String toString() {
			return "silver:util:cmdargs:interpretCmdArgs";
		}
	}
}
