/*
 * Abstract base for every node of the OccursCheck nonterminal, holding static tables shared by all
 * its productions and sized by attribute counts taken from Init. The final getters read these
 * shared tables, so per-production classes cannot override attribute counts, names or defaults.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NOccursCheck extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__OccursCheck;  // From Init.java in this package
	public static final int num_syn_attrs = Init.count_syn__ON__OccursCheck;  // From Init.java in this package
	/**
	 * Attribute names indexed by attribute number; the getters below return null for any slot not
	 * filled in.
	 */
	public static final String[] occurs_inh =new String[NOccursCheck.num_inh_attrs];
	public static final String[] occurs_syn =new String[NOccursCheck.num_syn_attrs];
	/**
	 * Shared across all OccursCheck productions rather than per instance.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	/**
	 * Indexed by synthesized attribute number; getDefaultSynthesized throws
	 * ArrayIndexOutOfBoundsException for a number outside zero to num_syn_attrs minus one.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NOccursCheck.num_syn_attrs];

	protected NOccursCheck() {
		super();
	}

	public final int getNumberOfInhAttrs() { return NOccursCheck.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NOccursCheck.num_syn_attrs; }
	public final Lazy getDefaultSynthesized(int synNum) { return NOccursCheck.defaultSynthesizedAttributes[synNum]; }
	public final String getNameOfInhAttr(int i) { return NOccursCheck.occurs_inh[i]; }
	public final String getNameOfSynAttr(int i) { return NOccursCheck.occurs_syn[i]; }

	/**
	 * OccursCheck declares no annotations, so a fresh empty array is returned on each call.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}
	/**
	 * Since no annotation names exist, every lookup throws regardless of the name passed.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}
}
