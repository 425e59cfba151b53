/*
 * Abstract base for Grammar nodes that holds static attribute tables sized from Init and declares
 * no annotations. The index getters read the shared static arrays, and the nested Nonterminalton
 * reports the type name and inherited-attribute names.
 */
package silver.compiler.definition.core;

public abstract class NGrammar extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__Grammar;
	public static final int num_syn_attrs = Init.count_syn__ON__Grammar;
	public static final String [] occurs_inh = new String[num_inh_attrs];
	public static final String [] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected NGrammar() {
		super();
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(int index) {
		return NGrammar.defaultSynthesizedAttributes[index];
	}
	/**
	 * The index must be in 0..num_inh_attrs-1. If num_inh_attrs is zero, every index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final String getNameOfInhAttr(int index) { return NGrammar.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NGrammar.occurs_syn[index]; }

	public final String[] getAnnoNames() {
		String[] r = new String[0];
		return r;
	}

	public final Object getAnno(String name) {
		// Every name is rejected, including null, because string concatenation turns null into the
		// text "null" instead of failing.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final common.RTTIManager.Nonterminalton<NGrammar> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NGrammar> {
		public String getName() {
			return "silver:compiler:definition:core:Grammar";
		}

		public String[] getOccursInh() {
			return NGrammar.occurs_inh;
		}
	}
}
