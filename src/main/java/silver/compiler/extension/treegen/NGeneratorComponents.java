/*
 * Abstract base for tree nodes of one nonterminal kind, each tagged with a location annotation.
 * Counts of inherited and synthesized attributes come from Init and size static arrays of
 * attribute names and default synthesized values, shared by all subclasses and read by index. The
 * location field starts as whatever Object was passed in and is evaluated on first access, with
 * the result cached in place. getAnno resolves annotations by name.
 */
package silver.compiler.extension.treegen;

import common.Node;

import silver.core.NLocation;

public abstract class NGeneratorComponents extends Node implements silver.core.Alocation
 {
	public static final int num_inh_attrs = Init.count_inh__ON__GeneratorComponents;
	public static final int num_syn_attrs = Init.count_syn__ON__GeneratorComponents;
	/**
	 * Entries begin as null; getters return the stored value at index i, and an index outside 0 to
	 * count minus one throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Shared by all nodes of this kind rather than held per instance.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators =
		new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected NGeneratorComponents(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	protected Object anno_silver_core_location;
	/**
	 * Stores Util.demand's result back into the field so the value is computed once; a
	 * non-NLocation result makes the cast throw ClassCastException.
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
	 * Accepts only silver:core:location; other names throw SilverInternalError, and a null name
	 * throws NullPointerException from equals.
	 */
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * The single descriptor for this nonterminal, giving its qualified name and the shared
	 * inherited-attribute array.
	 */
	public static final common.RTTIManager.Nonterminalton<NGeneratorComponents> nonterminalton =
		new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NGeneratorComponents> {
		@Override
		public String getName() { return "silver:compiler:extension:treegen:GeneratorComponents"; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
	}

}
