/*
 * Common superclass for NamedPatternList nodes. It stores the per-type static attribute data,
 * counts from Init and name and default arrays of that length, and the location annotation each
 * node is built with. The final getters index those arrays directly, so bad indices fail with
 * ArrayIndexOutOfBoundsException. The location is forced on first access and the evaluated
 * NLocation then replaces the stored value. getAnnoNames and getAnno expose that single annotation
 * by name. The static nonterminalton gives the runtime type name and the inherited-attribute
 * names.
 */
package silver.compiler.extension.patternmatching;

public abstract class NNamedPatternList extends common.Node implements silver.core.Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__NamedPatternList;
	public static final int num_syn_attrs = Init.count_syn__ON__NamedPatternList;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Indexed by synthesized-attribute number, and read through getDefaultSynthesized, with null
	 * slots where no default was set.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	// Holds the location either unevaluated or, once demanded, as the evaluated value
	protected Object anno_silver_core_location;

	protected NNamedPatternList(final Object a_silver_core_location) {
		super();
		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
		// Storing the result back ensures that repeated reads of the location reuse one evaluated
		// value.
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
		// Any name other than this one throws SilverInternalError instead of returning null.
		if(name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final common.RTTIManager.Nonterminalton<NNamedPatternList> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NNamedPatternList> {
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:NamedPatternList";
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
