/*
 * Abstract base for the Flag nonterminal. It holds the attribute name tables, default equations
 * and decorator list that every Flag production shares, and exposes them through the node
 * accessors; Flag takes no annotations.
 */
package silver.util.cmdargs;

/**
 * How a command-line flag is read: with no parameter, or with the one argument after it.
 */
@SuppressWarnings("unused")
public abstract class NFlag extends common.Node {
	/**
	 * Read once when this class initializes, so the arrays below keep the sizes the counts had at
	 * that moment.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Flag;
	public static final int num_syn_attrs = Init.count_syn__ON__Flag;
	public static final String[] occurs_inh = new String[NFlag.num_inh_attrs];
	public static final String[] occurs_syn = new String[NFlag.num_syn_attrs];
	/**
	 * Init.postInit applies this list to the flag and option productions.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Per-attribute default equations shared by every Flag production.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NFlag.num_syn_attrs];
	protected NFlag() {}
	public final int getNumberOfInhAttrs() { return NFlag.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NFlag.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NFlag.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NFlag.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NFlag.occurs_syn[index]; }
	/**
	 * Builds a new empty array on each call instead of handing out a shared one.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because Flag declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NFlag> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NFlag> {
		@Override
		public String getName() { return "silver:util:cmdargs:Flag"; }
		@Override
		public String[] getOccursInh() { return NFlag.occurs_inh; }
	}
}
