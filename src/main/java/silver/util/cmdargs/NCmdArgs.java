package silver.util.cmdargs;

/**
 * A parsed command line: a chain of flag productions, each forwarding to the rest, ending in
 * the remaining (non-flag) arguments or in an error. Grammars add an attribute per flag.
 */
@SuppressWarnings("unused")
public abstract class NCmdArgs extends common.Node {
	/**
	 * These sizes are read from Init's counters when this class initializes. For CmdArgs that
	 * gives 0 inherited and 2 synthesized attributes.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__CmdArgs;
	public static final int num_syn_attrs = Init.count_syn__ON__CmdArgs;
	public static final String[] occurs_inh = new String[NCmdArgs.num_inh_attrs];
	public static final String[] occurs_syn = new String[NCmdArgs.num_syn_attrs];
	/**
	 * Init.postInit applies this list to each CmdArgs production.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Per-attribute default equations shared by every CmdArgs production.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NCmdArgs.num_syn_attrs];
	protected NCmdArgs() {}
	public final int getNumberOfInhAttrs() { return NCmdArgs.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NCmdArgs.num_syn_attrs; }
	/**
	 * The index is a slot number from Init. Out-of-range values throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public final common.Lazy getDefaultSynthesized(final int index) { return NCmdArgs.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NCmdArgs.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NCmdArgs.occurs_syn[index]; }
	/**
	 * A new empty array is returned on every call.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because CmdArgs declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * Init.initProductionAttributeDefinitions registers this nonterminal with RTTIManager.
	 */
	public static final common.RTTIManager.Nonterminalton<NCmdArgs> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NCmdArgs> {
		@Override
		public String getName() { return "silver:util:cmdargs:CmdArgs"; }
		@Override
		public String[] getOccursInh() { return NCmdArgs.occurs_inh; }
	}
}
