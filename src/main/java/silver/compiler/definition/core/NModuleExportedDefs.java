/*
 * Abstract base for nodes of the nonterminal ModuleExportedDefs, carrying no annotations. Counts
 * from Init size the static name tables and default-thunk table, which every instance shares; the
 * final getters read those tables by index, and the singleton Nonterminalton returns the qualified
 * name and the same inherited-name array.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NModuleExportedDefs extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__ModuleExportedDefs;
	public static final int num_syn_attrs = Init.count_syn__ON__ModuleExportedDefs;
	public static final String[] occurs_inh = new String[NModuleExportedDefs.num_inh_attrs];
	public static final String[] occurs_syn = new String[NModuleExportedDefs.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	/**
	 * One slot per synthesized attribute; getDefaultSynthesized returns the slot as stored, so an
	 * unset slot comes back as null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NModuleExportedDefs.num_syn_attrs];

	protected NModuleExportedDefs() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NModuleExportedDefs.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NModuleExportedDefs.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NModuleExportedDefs.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NModuleExportedDefs.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NModuleExportedDefs.occurs_syn[index];
	}

	/**
	 * A new empty array is built on each call, so callers cannot alter shared state through it.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public final static RTTIManager.Nonterminalton<NModuleExportedDefs> nonterminalton = new Nonterminalton();

	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NModuleExportedDefs> {

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:ModuleExportedDefs";
		}

		@Override
		public final String[] getOccursInh() {
			// Returns the live static array, not a copy, so writes by a caller change it for every
			// node of this type.
			return NModuleExportedDefs.occurs_inh;
		}

	}

}
