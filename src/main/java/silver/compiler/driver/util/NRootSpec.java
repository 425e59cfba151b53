/*
 * Gives RootSpec productions their shared attribute tables: counts from Init, names by index,
 * default synthesized equations, and the Nonterminalton that names the nonterminal.
 */
package silver.compiler.driver.util;

/**
 * A grammar of the build: its tree and where it came from and goes to.
 */
public abstract class NRootSpec extends common.Node {
	/**
	 * Read once at class load; each array below is sized from these counts, so valid getter
	 * indices run from zero to count minus one.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__RootSpec;
	public static final int num_syn_attrs = Init.count_syn__ON__RootSpec;
	public static final String[] occurs_inh = new String[NRootSpec.num_inh_attrs];
	public static final String[] occurs_syn = new String[NRootSpec.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NRootSpec.num_syn_attrs];
	protected NRootSpec() {}
	public final int getNumberOfInhAttrs() { return NRootSpec.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NRootSpec.num_syn_attrs; }
	/**
	 * Returns null when no default equation sits at the index.
	 */
	public final common.Lazy getDefaultSynthesized(final int index) { return NRootSpec.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NRootSpec.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NRootSpec.occurs_syn[index]; }
	/**
	 * Returns a fresh empty array on each call.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because RootSpec declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * Single instance, created when the class initializes.
	 */
	public static final common.RTTIManager.Nonterminalton<NRootSpec> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRootSpec> {
		@Override
		public String getName() { return "silver:compiler:driver:util:RootSpec"; }
		@Override
		public String[] getOccursInh() { return NRootSpec.occurs_inh; }
	}
}
