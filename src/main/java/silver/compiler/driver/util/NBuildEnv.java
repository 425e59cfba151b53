/*
 * Defines the abstract base for BuildEnv tree nodes, whose instance accessors all read static
 * tables shared by every BuildEnv node: attribute counts, attribute-name arrays and default
 * synthesized values, each sized from a count held in Init. The nested Nonterminalton gives the
 * runtime type manager the nonterminal's full name and its inherited-attribute names.
 */
package silver.compiler.driver.util;

/**
 * Where a build reads and writes: the home folder, the folder for generated files and the grammar
 * path.
 */
public abstract class NBuildEnv extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__BuildEnv;
	public static final int num_syn_attrs = Init.count_syn__ON__BuildEnv;
	/**
	 * Both name arrays start out holding null in every slot, and their lengths are fixed when the
	 * class loads, so an index at or past the count throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[NBuildEnv.num_inh_attrs];
	public static final String[] occurs_syn = new String[NBuildEnv.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NBuildEnv.num_syn_attrs];
	protected NBuildEnv() {}
	public final int getNumberOfInhAttrs() { return NBuildEnv.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NBuildEnv.num_syn_attrs; }
	/**
	 * Yields null for any slot where no default has been stored.
	 */
	public final common.Lazy getDefaultSynthesized(final int index) { return NBuildEnv.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NBuildEnv.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NBuildEnv.occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because BuildEnv declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * One shared descriptor per nonterminal; getOccursInh returns the live occurs_inh array
	 * itself, so writes to it show through.
	 */
	public static final common.RTTIManager.Nonterminalton<NBuildEnv> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NBuildEnv> {
		@Override
		public String getName() { return "silver:compiler:driver:util:BuildEnv"; }
		@Override
		public String[] getOccursInh() { return NBuildEnv.occurs_inh; }
	}
}
