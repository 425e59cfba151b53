/*
 * Abstract parent of PatternList nodes that keeps the per-type attribute metadata in static arrays
 * sized by the Init counts. The final getters read those arrays. Each node also holds a location
 * annotation, accepted possibly unevaluated, forced the first time it is asked for, and cached
 * afterwards. getAnnoNames lists that one annotation, and getAnno returns it or throws for any
 * other name. The nested Nonterminalton provides the runtime type name and the inherited-attribute
 * names.
 */
package silver.compiler.extension.patternmatching;

public abstract class NPatternList extends common.Node implements silver.core.Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__PatternList;
	public static final int num_syn_attrs = Init.count_syn__ON__PatternList;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	/**
	 * Sized from the Init synthesized count; getNameOfSynAttr returns the entry at the given
	 * index, null where none is stored.
	 */
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	// Holds the location either unevaluated or, once demanded, as the evaluated value
	protected Object anno_silver_core_location;

	protected NPatternList(final Object a_silver_core_location) {
		super();
		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
		// After this assignment the field holds the evaluated NLocation, so the demand is skipped
		// on later calls.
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
		// Returned as a fresh array on every call.
		return new String[] {"silver:core:location"};
	}

	@Override
	public final Object getAnno(final String name) {
		if(name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final common.RTTIManager.Nonterminalton<NPatternList> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NPatternList> {
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:PatternList";
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
