/*
 * Abstract base for NamedPattern nodes, giving every subclass the same attribute tables, sized
 * from the Init counts, and one location annotation. The count getters and name getters read those
 * shared static arrays, so every instance sees the same values. The location is kept as given,
 * which may be unevaluated, until getAnno_silver_core_location forces it and caches the result.
 * getAnno serves only that annotation by its full name. The nested Nonterminalton exposes the type
 * name and the inherited-attribute names at runtime.
 */
package silver.compiler.extension.patternmatching;

public abstract class NNamedPattern extends common.Node implements silver.core.Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__NamedPattern;
	public static final int num_syn_attrs = Init.count_syn__ON__NamedPattern;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	// Holds the location either unevaluated or, once demanded, as the evaluated value
	protected Object anno_silver_core_location;

	protected NNamedPattern(final Object a_silver_core_location) {
		super();
		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
		// Caching the demanded value replaces the unevaluated form, so forcing happens at most
		// once per node.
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
		// A new array is built on each call, so a caller that edits it does not affect later
		// calls.
		return new String[] {"silver:core:location"};
	}

	@Override
	public final Object getAnno(final String name) {
		// The name is matched exactly, including case, and any other annotation name ends in
		// SilverInternalError.
		if(name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final common.RTTIManager.Nonterminalton<NNamedPattern> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NNamedPattern> {
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:NamedPattern";
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
