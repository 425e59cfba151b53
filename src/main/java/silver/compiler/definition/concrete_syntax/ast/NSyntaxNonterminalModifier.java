/*
 * Abstract base for SyntaxNonterminalModifier nodes, which are unannotated. Its role is to expose
 * the attribute layout of this nonterminal to the runtime: how many inherited and synthesized
 * attributes it has, their names by position, any default synthesized values and the decorators
 * registered for it.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorator;
import common.Lazy;
import common.Node;

public abstract class NSyntaxNonterminalModifier extends Node {
	protected NSyntaxNonterminalModifier() { super(); }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	/**
	 * Read from Init when the class initialises; the arrays below depend on this value being set
	 * first.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxNonterminalModifier;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxNonterminalModifier;
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public static final String[] occurs_inh = new String[NSyntaxNonterminalModifier.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	public static final String[] occurs_syn = new String[NSyntaxNonterminalModifier.num_syn_attrs];
	public final String[] getAnnoNames() { return new String[0]; }
	/**
	 * Always throws, even for a null name, since this type has no annotations.
	 */
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	/**
	 * Sized to num_syn_attrs, so with a count of zero getDefaultSynthesized throws for any index.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSyntaxNonterminalModifier.num_syn_attrs];
	public static final common.RTTIManager.Nonterminalton<NSyntaxNonterminalModifier> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxNonterminalModifier> {
		public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
