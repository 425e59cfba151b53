/*
 * Abstract base for DclCommentPart tree nodes, holding the per-type tables that the
 * attribute-evaluation runtime reads through the Node overrides. Attribute counts come from Init,
 * and the name arrays and default-synthesized slots are sized to match, starting with null entries
 * indexed by attribute number. Each node carries one annotation, its source location, which is
 * resolved on first read and cached in place. The nested Nonterminalton exposes the type's
 * qualified name and inherited-attribute names for runtime type lookups.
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

public abstract class NDclCommentPart extends Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__DclCommentPart;
	public static final int num_syn_attrs = Init.count_syn__ON__DclCommentPart;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Typed as Object so the constructor can store any value that Util.demand later turns into an
	 * NLocation.
	 */
	protected Object /* silver:core:NLocation */ anno_silver_core_location;
	protected NDclCommentPart(final Object location) {
		super();
		this.anno_silver_core_location = location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (silver.core.NLocation)Util.demand(anno_silver_core_location);
		// Storing the result back means later calls pass the resolved NLocation to demand instead
		// of the original value.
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

	public static final RTTIManager.Nonterminalton<NDclCommentPart> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDclCommentPart> {
		@Override
		public String getName() { return "silver:compiler:extension:doc:core:doclang:DclCommentPart"; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
	}
}
