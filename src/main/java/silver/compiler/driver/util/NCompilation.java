/*
 * Declares the abstract base for Compilation tree nodes, keeping per-nonterminal static tables
 * that every instance's getters read instead of storing per-node data. Counts come from Init and
 * size the name and default arrays once, at class load. The nested Nonterminalton reports the
 * nonterminal's full name and inherited-attribute names to the runtime type manager.
 */
package silver.compiler.driver.util;

/**
 * The result of a build: the grammars asked for, every grammar compiled, and the actions to run
 * after.
 */
public abstract class NCompilation extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__Compilation;
	public static final int num_syn_attrs = Init.count_syn__ON__Compilation;
	/**
	 * These arrays begin all null, and their lengths match Init's counts, so any index from zero
	 * to count minus one is valid.
	 */
	public static final String[] occurs_inh = new String[NCompilation.num_inh_attrs];
	public static final String[] occurs_syn = new String[NCompilation.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * A slot left unset makes getDefaultSynthesized return null for that index.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NCompilation.num_syn_attrs];
	protected NCompilation() {}
	public final int getNumberOfInhAttrs() { return NCompilation.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NCompilation.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NCompilation.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NCompilation.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NCompilation.occurs_syn[index]; }
	/**
	 * Builds a new empty array on every call, matching getAnno's refusal of every name.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because Compilation declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * Single shared instance; getOccursInh hands out the same occurs_inh array the node getters
	 * use, not a copy.
	 */
	public static final common.RTTIManager.Nonterminalton<NCompilation> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NCompilation> {
		@Override
		public String getName() { return "silver:compiler:driver:util:Compilation"; }
		@Override
		public String[] getOccursInh() { return NCompilation.occurs_inh; }
	}
}
