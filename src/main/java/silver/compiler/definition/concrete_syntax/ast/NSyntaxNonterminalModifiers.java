/*
 * Abstract base for SyntaxNonterminalModifiers nodes, which have no annotations. Its static fields
 * describe the attribute layout that the decoration runtime needs for this nonterminal, and its
 * instance methods simply index into those shared tables.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorator;
import common.Lazy;
import common.Node;

public abstract class NSyntaxNonterminalModifiers extends Node {
	protected NSyntaxNonterminalModifiers() { super(); }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	/**
	 * Both counts come from Init and fix the length of the matching arrays below; with
	 * num_inh_attrs of 3, the valid inherited indices are 0, 1 and 2.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxNonterminalModifiers;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxNonterminalModifiers;
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public static final String[] occurs_inh = new String[NSyntaxNonterminalModifiers.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	public static final String[] occurs_syn = new String[NSyntaxNonterminalModifiers.num_syn_attrs];
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSyntaxNonterminalModifiers.num_syn_attrs];
	/**
	 * getName reports the qualified nonterminal name, and getOccursInh hands back the shared
	 * array, so callers see later writes to it.
	 */
	public static final common.RTTIManager.Nonterminalton<NSyntaxNonterminalModifiers> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxNonterminalModifiers> {
		public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
