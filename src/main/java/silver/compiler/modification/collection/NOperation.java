/*
 * Static attribute tables shared by every Operation production, such as PaddOperation, which reads
 * them through these final getters. Operation carries no annotations: getAnnoNames returns an
 * empty array and getAnno throws for every name. The Nonterminalton reports the nonterminal's name
 * and its inherited-attribute names for runtime reflection.
 */
package silver.compiler.modification.collection;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Nonterminal {@code silver:compiler:modification:collection:Operation}: how the contributions
 * to a collection attribute are combined (++, +, *, &&, || or a function).
 */
public abstract class NOperation extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__Operation;
	public static final int num_syn_attrs = Init.count_syn__ON__Operation;
	public static final String[] occurs_inh = new String[NOperation.num_inh_attrs];
	public static final String[] occurs_syn = new String[NOperation.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	/**
	 * Indexed by synthesized-attribute number; getDefaultSynthesized returns a slot as it is, so a
	 * slot that was never set gives back null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NOperation.num_syn_attrs];

	protected NOperation() {
	}

	public final int getNumberOfInhAttrs()	{
		return NOperation.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs()	{
		return NOperation.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NOperation.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NOperation.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NOperation.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		// Returns a fresh empty array on each call, so callers looping over annotation names do
		// nothing.
		return new String[0];
	}

	public final Object getAnno(final String name) {
		// With no annotations declared, every name is rejected here, including names that are
		// valid on other nonterminals.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NOperation> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOperation> {
		public String getName()	{
			return "silver:compiler:modification:collection:Operation";
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
