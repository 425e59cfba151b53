/*
 * Abstract base for all ProductionModifiers tree nodes. It provides the runtime with attribute
 * counts, per-index attribute names, default synthesized values and the location annotation. Its
 * static tables are sized from the Init counts and shared across every node of this nonterminal.
 * The location is resolved lazily on its first read and then cached.
 */
package silver.compiler.definition.concrete_syntax;

public abstract class NProductionModifiers extends common.Node implements silver.core.Alocation {
	/**
	 * Every table below has exactly these lengths, so valid attribute indexes run from zero up to
	 * count minus one.
	 */
	public static final int num_inh_attrs = silver.compiler.definition.concrete_syntax.Init.count_inh__ON__ProductionModifiers;
	public static final int num_syn_attrs = silver.compiler.definition.concrete_syntax.Init.count_syn__ON__ProductionModifiers;
	/**
	 * Allocated empty here, one slot per index; both name getters and getOccursInh use these same
	 * arrays.
	 */
	public static final String[] occurs_inh = new String[NProductionModifiers.num_inh_attrs];
	public static final String[] occurs_syn = new String[NProductionModifiers.num_syn_attrs];
	/**
	 * Static, so one list serves all ProductionModifiers nodes.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * getDefaultSynthesized returns the slot at the given index, which is null where nothing was
	 * set.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NProductionModifiers.num_syn_attrs];
	/**
	 * Holds the constructor argument until the first read replaces it with the resolved NLocation.
	 */
	protected Object anno_silver_core_location;
	protected NProductionModifiers(final Object a_silver_core_location) {
		super();
		// No forcing happens here, so producing the location is delayed until a getter asks for
		// it.
		this.anno_silver_core_location = a_silver_core_location;
	}
	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		// Util.demand resolves the value, and the NLocation cast throws ClassCastException if it
		// resolves to another type.
		silver.core.NLocation demand_val = (silver.core.NLocation)common.Util.demand(this.anno_silver_core_location);
		// Writing the resolved location back means later reads give demand a value that is already
		// resolved.
		this.anno_silver_core_location = demand_val;
		return demand_val;
	}
	/**
	 * Read from the static constants, so the count is the same for every production of this
	 * nonterminal.
	 */
	@Override
	public final int getNumberOfInhAttrs() { return NProductionModifiers.num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return NProductionModifiers.num_syn_attrs; }
	/**
	 * An out-of-range index throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	@Override
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	@Override
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	/**
	 * Returns a fresh array each time, holding the only name getAnno recognizes.
	 */
	@Override
	public final String[] getAnnoNames() { return new String[] {"silver:core:location"}; }
	@Override
	public final Object getAnno(final String name) {
		// Only an exact match of the qualified location name succeeds.
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		// Every other name raises SilverInternalError, and a null name fails with
		// NullPointerException in equals.
		throw new common.exceptions.SilverInternalError ("Invalid annotation " + name);
	}
	/**
	 * Descriptor reporting the qualified nonterminal name and the shared inherited-name array.
	 */
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NProductionModifiers> {
		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:ProductionModifiers"; }
		@Override
		public String[] getOccursInh() { return NProductionModifiers.occurs_inh; }
	}
	/**
	 * The only static descriptor instance for ProductionModifiers.
	 */
	public static final common.RTTIManager.Nonterminalton<NProductionModifiers> nonterminalton = new Nonterminalton ();
}
