/*
 * Abstract base for DclCommentParts nodes, supplying the fixed per-nonterminal data the runtime
 * queries through the Node overrides. Inherited and synthesized attribute counts are read from
 * Init, and occurs_inh, occurs_syn and defaultSynthesizedAttributes are arrays of exactly those
 * lengths, so an index outside the count throws ArrayIndexOutOfBoundsException. Location is the
 * sole annotation: getAnno and getAnnoNames both lead to it, and its getter caches the demanded
 * value.
 */
package silver.compiler.extension.doc.core.doclang;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NDclCommentParts extends Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__DclCommentParts;
	public static final int num_syn_attrs = Init.count_syn__ON__DclCommentParts;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected Object /* silver:core:NLocation */ anno_silver_core_location;
	protected NDclCommentParts(final Object location) {
		super();
		this.anno_silver_core_location = location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (silver.core.NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }

	@Override
	public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }

	@Override
	public final String getNameOfInhAttr(int i) { return occurs_inh[i]; }
	@Override
	public final String getNameOfSynAttr(int i) { return occurs_syn[i]; }

	@Override
	public final String[] getAnnoNames() {
		// A fresh array is built on each call, so a caller editing it cannot change what later
		// calls return.
		String[] cs = { "silver:core:location" };
		return cs;
	}
	@Override
	public final Object getAnno(final String s) {
		// A null name throws NullPointerException from equals; any other unknown name ends in
		// SilverInternalError rather than returning null.
		if(s.equals("silver:core:location"))
			return getAnno_silver_core_location();
		else throw new SilverInternalError("Invalid annotation " + s);
	}

	public static final RTTIManager.Nonterminalton<NDclCommentParts> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDclCommentParts> {
		@Override
		public String getName() { return "silver:compiler:extension:doc:core:doclang:DclCommentParts"; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
	}
}
