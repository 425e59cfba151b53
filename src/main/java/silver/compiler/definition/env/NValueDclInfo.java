/*
 * Base type for ValueDclInfo nodes. It holds the sourceGrammar and sourceLocation annotation
 * values, and each one is resolved on first read. Static tables, sized from the Init counts, give
 * attribute names and default synthesized equations by index. getAnno looks up an annotation by
 * its full name, and the Nonterminalton exposes the type's name and its inherited-attribute names
 * at runtime.
 */
package silver.compiler.definition.env;

/**
 * Base for ValueDclInfo nodes, each carrying sourceGrammar and sourceLocation annotations.
 */
public abstract class NValueDclInfo extends common.Node implements AsourceGrammar, AsourceLocation {
	/**
	 * Both counts are read from Init when the class loads and fix the length of the per-type
	 * tables below.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ValueDclInfo;
	public static final int num_syn_attrs = Init.count_syn__ON__ValueDclInfo;
	/**
	 * Created with one slot per attribute, so every slot is null until something stores a name in
	 * it.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * May hold either a finished value or something common.Util.demand must evaluate; the getters
	 * overwrite it with the evaluated result.
	 */
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	protected Object anno_silver_compiler_definition_env_sourceLocation;

	protected NValueDclInfo(final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar;
		this.anno_silver_compiler_definition_env_sourceLocation = a_silver_compiler_definition_env_sourceLocation;
	}

	// Forces the possibly lazy annotation value and caches the result.
	@Override
	public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
		common.StringCatter result = (common.StringCatter) common.Util.demand(anno_silver_compiler_definition_env_sourceGrammar);
		anno_silver_compiler_definition_env_sourceGrammar = result;
		return result;
	}

	@Override
	public final silver.core.NLocation getAnno_silver_compiler_definition_env_sourceLocation() {
		// Same demand-then-store step as the grammar getter. After the first call, the field holds
		// the NLocation itself rather than the lazy form.
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_compiler_definition_env_sourceLocation);
		anno_silver_compiler_definition_env_sourceLocation = result;
		return result;
	}

	/**
	 * Shared by every ValueDclInfo node; getDefaultSynthesized indexes it directly, so an index at
	 * or past num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

	/**
	 * Builds a new two-element array on each call, so callers may change it without affecting the
	 * node.
	 */
	public final String[] getAnnoNames() { return new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" }; }

	/**
	 * Compares the full annotation name. For example,
	 * "silver:compiler:definition:env:sourceLocation" goes through the caching location getter,
	 * and any other string throws SilverInternalError.
	 */
	public final Object getAnno(final String name) {
		if (name.equals("silver:compiler:definition:env:sourceGrammar")) {
			return this.getAnno_silver_compiler_definition_env_sourceGrammar();
		} else if (name.equals("silver:compiler:definition:env:sourceLocation")) {
			return this.getAnno_silver_compiler_definition_env_sourceLocation();
		} else throw new common.exceptions.SilverInternalError("Invalid annotation "+name);
	}

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NValueDclInfo> {
		public java.lang.String getName() { return "silver:compiler:definition:env:ValueDclInfo"; } 
		public String[] getOccursInh() { return NValueDclInfo.occurs_inh; }
	}
	/**
	 * One shared runtime descriptor for the ValueDclInfo type; getOccursInh hands back the static
	 * occurs_inh table, not a copy.
	 */
	public static final common.RTTIManager.Nonterminalton<NValueDclInfo> nonterminalton = new Nonterminalton();

}
