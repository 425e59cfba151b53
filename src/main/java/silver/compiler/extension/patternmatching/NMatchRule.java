/*
 * Base class for every MatchRule tree node, holding the attribute tables shared by the type and
 * the one location annotation each node carries. The counts come from Init, and the name arrays
 * and default table are sized from them, so the final getters just index into those arrays. An
 * index outside the counts throws ArrayIndexOutOfBoundsException. The location is passed in
 * possibly unevaluated and is forced on first read. The nested Nonterminalton reports the type's
 * runtime name and its inherited-attribute names.
 */
package silver.compiler.extension.patternmatching;

public abstract class NMatchRule extends common.Node implements silver.core.Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__MatchRule;
	public static final int num_syn_attrs = Init.count_syn__ON__MatchRule;
	/**
	 * Allocated empty here, so getNameOfInhAttr returns whatever the slot holds, which is null
	 * until it is set.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	// Holds the location either unevaluated or, once demanded, as the evaluated value
	protected Object anno_silver_core_location;

	protected NMatchRule(final Object a_silver_core_location) {
		super();
		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
		// Writing the forced value back means a later call finds an NLocation already in place and
		// does no more work.
		anno_silver_core_location = result;
		return result;
	}

	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	@Override public final common.Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
	@Override public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

	@Override
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}

	@Override
	public final Object getAnno(final String name) {
		// Only this exact name is accepted; any other name throws SilverInternalError, and a null
		// name throws NullPointerException from equals.
		if(name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final common.RTTIManager.Nonterminalton<NMatchRule> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NMatchRule> {
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:MatchRule";
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
