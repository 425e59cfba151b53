/*
 * Root type for TypeCheck trees: it holds the tables that every TypeCheck production shares, and
 * it answers the decorator's questions about attribute counts, names and defaults by indexing into
 * them. The counts come from Init and fix each table's length when the class is initialized.
 * occurs_inh and occurs_syn start with null entries until names are stored into them.
 */
package silver.compiler.analysis.typechecking.core;

/**
 * A check that two types agree, threaded through the substitution: downSubst in, upSubst out, with
 * typeerror and the two sides pretty-printed for the message.
 */
public abstract class NTypeCheck extends common.Node {
	/**
	 * These are read once, at class initialization. Every index used on the arrays below must be
	 * under these counts, or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__TypeCheck;
	public static final int num_syn_attrs = Init.count_syn__ON__TypeCheck;
	public static final String[] occurs_inh = new String[NTypeCheck.num_inh_attrs];
	public static final String[] occurs_syn = new String[NTypeCheck.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NTypeCheck.num_syn_attrs];
	protected NTypeCheck() {}
	public final int getNumberOfInhAttrs() { return NTypeCheck.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NTypeCheck.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NTypeCheck.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NTypeCheck.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NTypeCheck.occurs_syn[index]; }
	/**
	 * Each call returns a fresh empty array, which matches getAnno rejecting every name.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because TypeCheck declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NTypeCheck> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NTypeCheck> {
		@Override
		public String getName() { return "silver:compiler:analysis:typechecking:core:TypeCheck"; }
		@Override
		public String[] getOccursInh() { return NTypeCheck.occurs_inh; }
	}
}
