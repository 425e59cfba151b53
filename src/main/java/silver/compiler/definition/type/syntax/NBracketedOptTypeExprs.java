/*
 * Abstract root for every BracketedOptTypeExprs node. It shares one static set of attribute name
 * tables, decorators and default synthesized values across all instances, and stores a lazily
 * resolved location annotation. The table sizes come from the Init counts, so an attribute index
 * selects the same slot in every array for every instance of any subclass.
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

public abstract class NBracketedOptTypeExprs extends Node implements Alocation {
	// Initializer
	public static final int num_inh_attrs = Init.count_inh__ON__BracketedOptTypeExprs;
	public static final int num_syn_attrs = Init.count_syn__ON__BracketedOptTypeExprs;
	/**
	 * Each entry is indexed by attribute number and stays null until something assigns it; the
	 * name getters below return entries as they are.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	// Annotations
	protected Object anno_silver_core_location;

	/**
	 * The location can be handed over unevaluated and is only forced when it is first read.
	 */
	protected NBracketedOptTypeExprs(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	public final NLocation getAnno_silver_core_location() {
		// The location is demanded once, then the NLocation is written back over the field so
		// later calls return it directly.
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
		// Any name other than the location annotation fails here with an internal error instead of
		// returning null.
		throw new SilverInternalError("Invalid annotation " + s);
	}

	public static final RTTIManager.Nonterminalton<NBracketedOptTypeExprs> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NBracketedOptTypeExprs> {
		public String getName() { return "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"; }
		public String[] getOccursInh() { return occurs_inh; }
	}
}
