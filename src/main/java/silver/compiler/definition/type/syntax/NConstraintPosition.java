/*
 * Abstract base for ConstraintPosition nodes. It has the same static attribute tables, decorator
 * list and default synthesized values as its sibling nonterminals, but it carries no annotations
 * and does not implement the location interface. Table sizes come from the ConstraintPosition
 * counts in Init.
 */
package silver.compiler.definition.type.syntax;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NConstraintPosition extends Node {
	// Initializer
	public static final int num_inh_attrs = Init.count_inh__ON__ConstraintPosition;
	public static final int num_syn_attrs = Init.count_syn__ON__ConstraintPosition;
	/**
	 * Entries line up with inherited attribute indices and are null unless assigned.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NConstraintPosition() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * Indexed by synthesized attribute number; an index at or beyond num_syn_attrs throws an
	 * out-of-bounds exception.
	 */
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
		// The returned list of annotation names is empty, which matches getAnno below rejecting
		// every name.
		return new String[] {  };
	}

	public final Object getAnno(final String s) {
		// No annotation is defined, so every lookup fails, whatever the name.
		throw new SilverInternalError("Invalid annotation " + s);
	}

	public static final RTTIManager.Nonterminalton<NConstraintPosition> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NConstraintPosition> {
		public String getName() { return "silver:compiler:definition:type:syntax:ConstraintPosition"; }
		public String[] getOccursInh() { return occurs_inh; }
	}
}
