/*
 * Abstract base for QNames2 trees that holds the tables shared by its productions: attribute
 * counts read from Init, occurs name arrays, default synthesized entries and the decorator list.
 * With Init's indices it has two synthesized slots, qnames at 0 and unparse at 1, and no inherited
 * ones.
 */
package silver.compiler.extension.convenience;

import common.Decorator;
import common.Lazy;
import common.Node;

/**
 * Base for QNames2 (a list of at least two qualified names); it has no annotations, so getAnno rejects every name with
 * SilverInternalError.
 */
public abstract class NQNames2 extends Node {
	protected NQNames2() { super(); }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	/**
	 * Static fields initialize in text order, not in order of use: num_inh_attrs here and
	 * num_syn_attrs below come before the arrays sized from them, and an array moved above its
	 * count would read 0 and be empty.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__QNames2;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__QNames2;
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public static final String[] occurs_inh = new String[NQNames2.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	public static final String[] occurs_syn = new String[NQNames2.num_syn_attrs];
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NQNames2.num_syn_attrs];
	public static final common.RTTIManager.Nonterminalton<NQNames2> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NQNames2> {
		public final String getName() { return "silver:compiler:extension:convenience:QNames2"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
