package silver.langutil.pp;

/**
 * A pretty-printing document. It is laid out by decorating it with a page width, the current
 * indentation, the column it starts at and whether it is laid out flat; result is the text.
 */
@SuppressWarnings("unused")
public abstract class NDocument extends common.Node {
	/**
	 * Attribute indices used with these arrays and by every Document production come from Init, so
	 * each array length is the matching count in Init.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Document;
	public static final int num_syn_attrs = Init.count_syn__ON__Document;
	public static final String[] occurs_inh = new String[NDocument.num_inh_attrs];
	public static final String[] occurs_syn = new String[NDocument.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Per-attribute default equations shared by every Document production.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NDocument.num_syn_attrs];
	protected NDocument() {}
	public final int getNumberOfInhAttrs() { return NDocument.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NDocument.num_syn_attrs; }
	/**
	 * The index is a synthesized-attribute index from Init, the same one used for each
	 * production's own synthesized table.
	 */
	public final common.Lazy getDefaultSynthesized(final int index) { return NDocument.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NDocument.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NDocument.occurs_syn[index]; }
	/**
	 * A fresh empty array on each call, since Document declares no annotations; getAnno below
	 * agrees with it.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because Document declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * The one runtime-type descriptor for Document; every Document production's Prodleton returns
	 * this instance as its nonterminal.
	 */
	public static final common.RTTIManager.Nonterminalton<NDocument> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NDocument> {
		@Override
		public String getName() { return "silver:langutil:pp:Document"; }
		@Override
		public String[] getOccursInh() { return NDocument.occurs_inh; }
	}
}
