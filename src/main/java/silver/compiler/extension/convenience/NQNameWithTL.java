/*
 * Abstract base for QNameWithTL nodes, which, unlike the other convenience nonterminals here,
 * declare no annotations. The constructor takes no arguments, getAnnoNames returns an empty array
 * and getAnno rejects every name. Static tables sized from Init's QNameWithTL counters hold
 * attribute names, default synthesized values and decorators shared by all instances.
 */
package silver.compiler.extension.convenience;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NQNameWithTL extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__QNameWithTL;
	public static final int num_syn_attrs = Init.count_syn__ON__QNameWithTL;

	protected NQNameWithTL() {
		super();
	}

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }

	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }

	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();

	@Override
	public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }

	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }

	public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

	public final String[] getAnnoNames() {
		return new String[] {  };
	}

	/**
	 * No name is accepted. Even null reaches the throw, giving the message "Invalid annotation
	 * null", because no equals call is made first.
	 */
	public final Object getAnno(final String name) {
		 {
			throw new SilverInternalError("Invalid annotation " + name);
		}
	}

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NQNameWithTL> {
		public Nonterminalton() {
			super();
		}
		public String getName() {
			return "silver:compiler:extension:convenience:QNameWithTL";
		}

		public String[] getOccursInh() { return NQNameWithTL.occurs_inh; }
	}

	public static final RTTIManager.Nonterminalton<NQNameWithTL> nonterminalton = new Nonterminalton();
}
