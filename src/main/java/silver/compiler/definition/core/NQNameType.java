/*
 * Describes the QNameType nonterminal to the runtime and keeps each node's location annotation.
 * Per-nonterminal static tables, sized from Init counts, hold inherited and synthesized attribute
 * names and default synthesized values. All instances of every subclass read those same tables
 * through the final accessors. The location is stored untyped and becomes an NLocation on first
 * read. Nonterminalton exposes the qualified name and the inherited-attribute table.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NQNameType extends Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__QNameType;
	public static final int num_syn_attrs = Init.count_syn__ON__QNameType;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NQNameType(Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	protected Object anno_silver_core_location;

	// Demands the location once and caches the evaluated value
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)Util.demand(this.anno_silver_core_location);
		// Writing the result back means later calls hand Util.demand the NLocation itself instead
		// of the constructor argument.
		this.anno_silver_core_location = result;
		return result;
	}


	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

	/**
	 * A new one-element array is built on each call, so a caller can change it without touching
	 * this node; its only entry is the name getAnno accepts.
	 */
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location", };
	}

	public final Object getAnno(final String name) {
		if(name.equals("silver:core:location"))
			return this.getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation "+name);
	}

	public static final RTTIManager.Nonterminalton<NQNameType> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NQNameType> {
		public String getName() { return "silver:compiler:definition:core:QNameType"; }
		/**
		 * Returns the shared static array itself, not a copy, so a change made through it is seen
		 * for every QNameType node.
		 */
		public String[] getOccursInh() { return NQNameType.occurs_inh; }
	}

}
