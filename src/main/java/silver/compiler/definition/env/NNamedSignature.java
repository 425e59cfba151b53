/*
 * Abstract base for NamedSignature nodes, which have no annotations. It holds the attribute-name
 * arrays, the decorator list and the default synthesized-attribute table for this nonterminal,
 * each sized from the Init counts and shared through static fields by every subclass. The getters
 * only read these arrays, and a static Nonterminalton serves runtime type lookup.
 */
package silver.compiler.definition.env;

public abstract class NNamedSignature extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__NamedSignature;
	public static final int num_syn_attrs = Init.count_syn__ON__NamedSignature;
	/**
	 * All slots start null here. getNameOfInhAttr and Nonterminalton.getOccursInh both read this
	 * same array, so a value stored in it is visible through both.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

	protected NNamedSignature() {}

	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] {}; }
	/**
	 * This always throws, because getAnnoNames lists no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation "+name); }

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NNamedSignature> {
		public java.lang.String getName() { return "silver:compiler:definition:env:NamedSignature"; } 
		public String[] getOccursInh() { return NNamedSignature.occurs_inh; }
	}
	public static final common.RTTIManager.Nonterminalton<NNamedSignature> nonterminalton = new Nonterminalton();

}
