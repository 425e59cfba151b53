/*
 * Abstract base for SyntaxLexerClassModifier nodes, which record the grammar they came from and a
 * source location as annotations. The two annotation fields start as whatever the constructor is
 * given and are narrowed to their real types the first time they are read. getAnno looks them up
 * by qualified name, and the static tables give the attribute machinery the counts, names and
 * defaults for this node type.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorator;
import common.Lazy;
import common.Node;

import silver.compiler.definition.env.AsourceGrammar;
import silver.core.Alocation;

public abstract class NSyntaxLexerClassModifier extends Node implements AsourceGrammar, Alocation {
	protected java.lang.Object anno_silver_compiler_definition_env_sourceGrammar;
	protected java.lang.Object anno_silver_core_location;
	/**
	 * Both arguments are stored as given, without forcing, so building a node costs nothing until
	 * an annotation is read.
	 */
	protected NSyntaxLexerClassModifier(final java.lang.Object sourceGrammar , final java.lang.Object location) { super(); this.anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar; this.anno_silver_core_location = location; }
	public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() { common.StringCatter undecorated_silver_compiler_definition_env_sourceGrammar = (common.StringCatter)common.Util.demand(anno_silver_compiler_definition_env_sourceGrammar); anno_silver_compiler_definition_env_sourceGrammar = undecorated_silver_compiler_definition_env_sourceGrammar; return undecorated_silver_compiler_definition_env_sourceGrammar; }
	/**
	 * Forces the stored location, casts it to NLocation and stores it back, so a second call
	 * returns the same object without evaluating again.
	 */
	public final silver.core.NLocation getAnno_silver_core_location() { silver.core.NLocation undecorated_silver_core_location = (silver.core.NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = undecorated_silver_core_location; return undecorated_silver_core_location; }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxLexerClassModifier;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxLexerClassModifier;
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public static final String[] occurs_inh = new String[NSyntaxLexerClassModifier.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	/**
	 * The name arrays are shared by all instances, so writing to an entry changes it for every
	 * node of this type.
	 */
	public static final String[] occurs_syn = new String[NSyntaxLexerClassModifier.num_syn_attrs];
	public final String[] getAnnoNames() { return new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:core:location"}; }
	public final Object getAnno(String name) {
		if(name.equals("silver:compiler:definition:env:sourceGrammar")) { return getAnno_silver_compiler_definition_env_sourceGrammar(); }
		if(name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSyntaxLexerClassModifier.num_syn_attrs];
	/**
	 * A single runtime type descriptor that reports this nonterminal's qualified name and exposes
	 * the inherited-name array itself rather than a copy.
	 */
	public static final common.RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> {
		public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
