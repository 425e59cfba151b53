/*
 * Abstract base for SyntaxDcl nodes, carrying two annotations, the source grammar and the source
 * location, alongside the shared per-type attribute tables. Annotation values may arrive
 * unevaluated; the typed getters force them on first use and cache the result. getAnno dispatches
 * to those getters by fully qualified annotation name.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorator;
import common.Lazy;
import common.Node;

import silver.compiler.definition.env.AsourceGrammar;
import silver.core.Alocation;

public abstract class NSyntaxDcl extends Node implements AsourceGrammar, Alocation {
	/**
	 * Holds either a pending value or the forced StringCatter; the getter replaces a pending value
	 * with its result.
	 */
	protected java.lang.Object anno_silver_compiler_definition_env_sourceGrammar;
	protected java.lang.Object anno_silver_core_location;
	protected NSyntaxDcl(final java.lang.Object sourceGrammar , final java.lang.Object location) { super(); this.anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar; this.anno_silver_core_location = location; }
	/**
	 * Demanding, casting and writing back means later reads skip evaluation; a value of another
	 * type fails the cast with ClassCastException.
	 */
	public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() { common.StringCatter undecorated_silver_compiler_definition_env_sourceGrammar = (common.StringCatter)common.Util.demand(anno_silver_compiler_definition_env_sourceGrammar); anno_silver_compiler_definition_env_sourceGrammar = undecorated_silver_compiler_definition_env_sourceGrammar; return undecorated_silver_compiler_definition_env_sourceGrammar; }
	public final silver.core.NLocation getAnno_silver_core_location() { silver.core.NLocation undecorated_silver_core_location = (silver.core.NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = undecorated_silver_core_location; return undecorated_silver_core_location; }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxDcl;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxDcl;
	/**
	 * Returns the shared slot as stored, which may be null; an index outside 0 to num_syn_attrs
	 * minus one throws ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public static final String[] occurs_inh = new String[NSyntaxDcl.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	public static final String[] occurs_syn = new String[NSyntaxDcl.num_syn_attrs];
	/**
	 * Builds a new array on each call, listing the names in the same order that getAnno tests
	 * them.
	 */
	public final String[] getAnnoNames() { return new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:core:location"}; }
	public final Object getAnno(String name) {
		if(name.equals("silver:compiler:definition:env:sourceGrammar")) { return getAnno_silver_compiler_definition_env_sourceGrammar(); }
		if(name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		// Names that match neither qualified string, including short forms such as "location", end
		// up here.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSyntaxDcl.num_syn_attrs];
	public static final common.RTTIManager.Nonterminalton<NSyntaxDcl> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxDcl> {
		public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
