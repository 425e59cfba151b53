/*
 * Abstract base for nodes of the ASTs nonterminal. It gives every subclass the same static
 * attribute tables, sized from the counts in Init, and stores a per-node origin. The getters read
 * those tables by index. The nested Nonterminalton reports the nonterminal's name and
 * inherited-attribute names for runtime type lookup.
 */
package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NASTs extends Node implements Tracked {

	public static final int num_inh_attrs = Init.count_inh__ON__ASTs;
	public static final int num_syn_attrs = Init.count_syn__ON__ASTs;
	/**
	 * Both arrays take their lengths from the counts above, so a getter index must stay below the
	 * matching count or the array access throws.
	 */
	public static final String[] occurs_inh = new String[NASTs.num_inh_attrs];
	public static final String[] occurs_syn = new String[NASTs.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NASTs.num_syn_attrs];

	protected NASTs(NOriginInfo origin) {
		this.origin = origin;
	}

	public final int getNumberOfInhAttrs()	{
		return NASTs.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs()	{
		return NASTs.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NASTs.defaultSynthesizedAttributes[index];
	}	

	public final String getNameOfInhAttr(final int index) {
		return NASTs.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NASTs.occurs_syn[index];
	}

	/**
	 * Nodes of this nonterminal carry no annotations: the list of names is empty, and any request
	 * by name throws.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NASTs> nonterminalton = new Nonterminalton();

	/**
	 * Final, and assigned only in the constructor.
	 */
	protected final NOriginInfo origin;

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NASTs> {
		public String getName()	{
			return "silver:core:ASTs";
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}
	}

	public final NOriginInfo getOrigin() {
		return origin;
	}
}
