/*
 * Abstract base for nodes of the nonterminal Module, which has no annotations. Static tables sized
 * from the counts in Init are shared by all instances; the final accessors index into them, and
 * the nested Nonterminalton reports the qualified name and inherited-attribute names for runtime
 * type lookup.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NModule extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__Module;
	public static final int num_syn_attrs = Init.count_syn__ON__Module;
	/**
	 * Entries start as null and no code in this class fills them; an index at or past the count
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[NModule.num_inh_attrs];
	public static final String[] occurs_syn = new String[NModule.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NModule.num_syn_attrs];

	protected NModule() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NModule.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NModule.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NModule.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NModule.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NModule.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * Throws for every name, since the annotation list above is empty.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public final static RTTIManager.Nonterminalton<NModule> nonterminalton = new Nonterminalton();

	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NModule> {

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:Module";
		}

		@Override
		public final String[] getOccursInh() {
			return NModule.occurs_inh;
		}

	}

}
