/*
 * Abstract base for tree nodes of one nonterminal kind, each carrying a location annotation.
 * Attribute counts come from Init, and the static arrays sized by them are shared by every
 * subclass and read by index through the getters. The location is held as an Object and is forced
 * on first read, then cached in the same field. getAnno looks annotations up by name.
 */
package silver.compiler.extension.treegen;

import common.Node;

import silver.core.NLocation;

public abstract class NGeneratorComponent extends Node implements silver.core.Alocation
 {
	public static final int num_inh_attrs = Init.count_inh__ON__GeneratorComponent;
	public static final int num_syn_attrs = Init.count_syn__ON__GeneratorComponent;
	/**
	 * Entries start as null; the getters below return whatever sits at index i, and an index
	 * outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * One list shared by every node of this kind, not per instance.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators =
		new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected NGeneratorComponent(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	protected Object anno_silver_core_location;
	/**
	 * Util.demand's result is written back into the field, so later calls reuse it; the cast
	 * throws ClassCastException if that result is not an NLocation.
	 */
	public final NLocation getAnno_silver_core_location() { return (NLocation) (this.anno_silver_core_location = common.Util.demand(this.anno_silver_core_location)); }

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override
	public final common.Lazy getDefaultSynthesized(final int i) {
		return defaultSynthesizedAttributes[i];
	}
	@Override
	public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override
	public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

	public final String[] getAnnoNames() { return new String[]{"silver:core:location"}; }
	/**
	 * Only the name silver:core:location is accepted; any other name throws SilverInternalError,
	 * and a null name fails in equals with NullPointerException.
	 */
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Single descriptor for this nonterminal, exposing its name and the shared inherited-attribute
	 * array.
	 */
	public static final common.RTTIManager.Nonterminalton<NGeneratorComponent> nonterminalton =
		new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NGeneratorComponent> {
		@Override
		public String getName() { return "silver:compiler:extension:treegen:GeneratorComponent"; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
	}

}
