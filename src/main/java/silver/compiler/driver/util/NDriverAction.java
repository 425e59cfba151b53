/*
 * Holds the runtime tables that every DriverAction production reads through the final getters
 * below: attribute counts, attribute names by index, default synthesized equations, and a
 * Nonterminalton that reports the nonterminal's name and inherited-attribute names.
 */
package silver.compiler.driver.util;

/**
 * A step run after the build, in order of its order attribute; it threads ioIn to io and gives an
 * exit code.
 */
public abstract class NDriverAction extends common.Node {
	/**
	 * Both counts are read once, when the class initializes, and fix the length of the four arrays
	 * below; an index at or past them makes the getters throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__DriverAction;
	public static final int num_syn_attrs = Init.count_syn__ON__DriverAction;
	public static final String[] occurs_inh = new String[NDriverAction.num_inh_attrs];
	public static final String[] occurs_syn = new String[NDriverAction.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * getDefaultSynthesized returns null for any index where no default equation has been stored.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NDriverAction.num_syn_attrs];
	protected NDriverAction() {}
	public final int getNumberOfInhAttrs() { return NDriverAction.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NDriverAction.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NDriverAction.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NDriverAction.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NDriverAction.occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because DriverAction declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NDriverAction> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NDriverAction> {
		@Override
		public String getName() { return "silver:compiler:driver:util:DriverAction"; }
		/**
		 * Returns the same occurs_inh array the node getters read, not a copy, so both always see
		 * the same names.
		 */
		@Override
		public String[] getOccursInh() { return NDriverAction.occurs_inh; }
	}
}
