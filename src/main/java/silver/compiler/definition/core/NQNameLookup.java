/*
 * Describes the QNameLookup nonterminal to the runtime; unlike the other nonterminals here, it
 * carries no annotations and its constructor takes no location. Static tables sized from Init
 * counts hold attribute names and default synthesized values shared by every subclass instance.
 * Nonterminalton reports the qualified name and the inherited-attribute table.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NQNameLookup extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__QNameLookup;
	public static final int num_syn_attrs = Init.count_syn__ON__QNameLookup;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NQNameLookup() {
		super();
	}

	
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

	public final String[] getAnnoNames() {
		// The array is empty, so a caller that walks the annotation names never reaches getAnno.
		return new String[] {};
	}

	/**
	 * No name is accepted, so every call throws SilverInternalError; a null name gives the message
	 * "Invalid annotation null".
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation "+name);
	}

	public static final RTTIManager.Nonterminalton<NQNameLookup> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NQNameLookup> {
		public String getName() { return "silver:compiler:definition:core:QNameLookup"; }
		public String[] getOccursInh() { return NQNameLookup.occurs_inh; }
	}

}
