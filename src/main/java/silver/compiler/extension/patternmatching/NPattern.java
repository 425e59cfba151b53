/*
 * Supplies the shared runtime data for Pattern nodes: attribute counts taken from Init, name and
 * default tables of those sizes, and a decorators list, all static and shared by every subclass.
 * Each node carries one location annotation, stored as given and forced lazily. Later reads return
 * the cached NLocation. The getters are final, so subclasses cannot change how attributes or the
 * annotation are looked up. Nonterminalton supplies the type name and the inherited-attribute
 * names for runtime use.
 */
package silver.compiler.extension.patternmatching;

public abstract class NPattern extends common.Node implements silver.core.Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__Pattern;
	public static final int num_syn_attrs = Init.count_syn__ON__Pattern;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * One slot per synthesized attribute, and getDefaultSynthesized hands back the slot for index
	 * i, null if it is unset.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	// Holds the location either unevaluated or, once demanded, as the evaluated value
	protected Object anno_silver_core_location;

	protected NPattern(final Object a_silver_core_location) {
		super();
		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
		// Replacing the stored object with the forced result avoids re-evaluating it on each
		// access.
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
		// Requests for any other annotation name fail with SilverInternalError, and a null name
		// fails with NullPointerException.
		if(name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final common.RTTIManager.Nonterminalton<NPattern> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NPattern> {
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:Pattern";
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
