/*
 * Abstract base for DclCommentStrictBlocks nodes, holding static tables shared by every instance:
 * attribute counts from Init, attribute-name arrays, default synthesized Lazy values and a
 * decorator list. The Node overrides only read these tables, so getNameOfInhAttr(i) returns null
 * for a slot never filled. A node's location annotation is given at construction, resolved through
 * Util.demand on first access and kept afterwards. Nonterminalton reports the qualified
 * nonterminal name used for runtime type identification.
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

public abstract class NDclCommentStrictBlocks extends Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__DclCommentStrictBlocks;
	public static final int num_syn_attrs = Init.count_syn__ON__DclCommentStrictBlocks;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected Object /* silver:core:NLocation */ anno_silver_core_location;
	protected NDclCommentStrictBlocks(final Object location) {
		super();
		this.anno_silver_core_location = location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		// The cast assumes demand yields an NLocation; any other value fails here with
		// ClassCastException.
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
		String[] cs = { "silver:core:location" };
		return cs;
	}
	@Override
	public final Object getAnno(final String s) {
		if(s.equals("silver:core:location"))
			return getAnno_silver_core_location();
		else throw new SilverInternalError("Invalid annotation " + s);
	}

	public static final RTTIManager.Nonterminalton<NDclCommentStrictBlocks> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDclCommentStrictBlocks> {
		@Override
		public String getName() { return "silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"; }
		/**
		 * Returns the same occurs_inh array the node type reads from, not a copy.
		 */
		@Override
		public String[] getOccursInh() { return occurs_inh; }
	}
}
