/*
 * Base class shared by all BracketedTypeExprs nodes. It holds static, per-nonterminal tables of
 * inherited and synthesized attribute names, attached decorators and default synthesized values,
 * and each node keeps its own location annotation. Array lengths come from the Init counts, and
 * every accessor indexes these arrays by attribute number, so an out-of-range index throws.
 */
package silver.compiler.definition.type.syntax;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NBracketedTypeExprs extends Node implements Alocation {
	// Initializer
	public static final int num_inh_attrs = Init.count_inh__ON__BracketedTypeExprs;
	public static final int num_syn_attrs = Init.count_syn__ON__BracketedTypeExprs;
	/**
	 * Slots are filled by attribute index; any slot never assigned reads back as null.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	// Annotations
	protected Object anno_silver_core_location;

	/**
	 * Storing the argument as a plain Object allows an unforced value, and it is resolved later by
	 * the getter.
	 */
	protected NBracketedTypeExprs(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	public final NLocation getAnno_silver_core_location() {
		// Util.demand runs only on the first read; caching the cast result in the field makes
		// further reads cheap.
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int i) {
		return defaultSynthesizedAttributes[i];
	}

	public final String getNameOfInhAttr(final int i) {
		return occurs_inh[i];
	}

	public final String getNameOfSynAttr(final int i) {
		return occurs_syn[i];
	}

	public final String[] getAnnoNames() {
		return new String[] { "silver:core:location" };
	}

	public final Object getAnno(final String s) {
		if (s.equals("silver:core:location")) return getAnno_silver_core_location();
		// Unknown annotation names are reported as internal errors, since only
		// silver:core:location is defined here.
		throw new SilverInternalError("Invalid annotation " + s);
	}

	public static final RTTIManager.Nonterminalton<NBracketedTypeExprs> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NBracketedTypeExprs> {
		public String getName() { return "silver:compiler:definition:type:syntax:BracketedTypeExprs"; }
		public String[] getOccursInh() { return occurs_inh; }
	}
}
