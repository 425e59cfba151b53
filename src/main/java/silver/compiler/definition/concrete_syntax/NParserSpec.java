/*
 * Abstract base for all ParserSpec tree nodes. It gives the runtime the attribute counts, the
 * per-index attribute names, the default synthesized values and the two annotations. The tables
 * are static, shared by every node of this nonterminal and sized from the Init counts, and each
 * accessor indexes straight into them. Annotations are stored as given and resolved to their typed
 * values on first read.
 */
package silver.compiler.definition.concrete_syntax;

public abstract class NParserSpec extends common.Node implements silver.compiler.definition.env.AsourceGrammar, silver.core.Alocation {
	/**
	 * These counts fix the length of every per-index table below, so an attribute index must lie
	 * in 0 to count minus one.
	 */
	public static final int num_inh_attrs = silver.compiler.definition.concrete_syntax.Init.count_inh__ON__ParserSpec;
	public static final int num_syn_attrs = silver.compiler.definition.concrete_syntax.Init.count_syn__ON__ParserSpec;
	/**
	 * Created empty here with one slot per attribute index; getNameOfInhAttr and getNameOfSynAttr
	 * read from them, and the Nonterminalton exposes the inherited array itself.
	 */
	public static final String[] occurs_inh = new String[NParserSpec.num_inh_attrs];
	public static final String[] occurs_syn = new String[NParserSpec.num_syn_attrs];
	/**
	 * One static list shared by every ParserSpec node, not a list per node.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Indexed by synthesized attribute index; getDefaultSynthesized returns whatever slot it is
	 * asked for, which may still be null.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NParserSpec.num_syn_attrs];
	/**
	 * Typed as Object because the value may still be unresolved; the typed getters replace it with
	 * the resolved value.
	 */
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	protected Object anno_silver_core_location;
	/**
	 * Both annotations are stored without being forced, so any resolution cost or failure is
	 * deferred until a getter reads them.
	 */
	protected NParserSpec(final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
		super();
		this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar;
		this.anno_silver_core_location = a_silver_core_location;
	}
	@Override
	public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
		// Resolving through Util.demand and casting means a value of the wrong type fails here
		// with a ClassCastException, not at construction.
		common.StringCatter demand_val = (common.StringCatter)common.Util.demand(this.anno_silver_compiler_definition_env_sourceGrammar);
		// Writing the resolved value back lets later reads hand the stored StringCatter straight
		// to demand.
		this.anno_silver_compiler_definition_env_sourceGrammar = demand_val;
		return demand_val;
	}
	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		silver.core.NLocation demand_val = (silver.core.NLocation)common.Util.demand(this.anno_silver_core_location);
		this.anno_silver_core_location = demand_val;
		return demand_val;
	}
	/**
	 * Both counts come from the static constants, so every production of this nonterminal reports
	 * the same numbers.
	 */
	@Override
	public final int getNumberOfInhAttrs() { return NParserSpec.num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return NParserSpec.num_syn_attrs; }
	/**
	 * An index outside 0 to num_syn_attrs minus one throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	@Override
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	@Override
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	/**
	 * Returns a new array on each call, in the same order that getAnno checks the names.
	 */
	@Override
	public final String[] getAnnoNames() { return new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"}; }
	@Override
	public final Object getAnno(final String name) {
		// Names must match exactly, including the full colon-separated prefix.
		if (name.equals("silver:compiler:definition:env:sourceGrammar")) { return getAnno_silver_compiler_definition_env_sourceGrammar(); }
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		// Any other name, including null-free near misses, ends in SilverInternalError; a null
		// name throws NullPointerException on the first equals call.
		throw new common.exceptions.SilverInternalError ("Invalid annotation " + name);
	}
	/**
	 * Runtime type descriptor that reports the nonterminal's qualified name and its
	 * inherited-attribute name table.
	 */
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NParserSpec> {
		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:ParserSpec"; }
		@Override
		public String[] getOccursInh() { return NParserSpec.occurs_inh; }
	}
	/**
	 * Single static descriptor instance for ParserSpec.
	 */
	public static final common.RTTIManager.Nonterminalton<NParserSpec> nonterminalton = new Nonterminalton ();
}
