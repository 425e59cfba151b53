/*
 * Abstract base for SyntaxLexerClassModifiers nodes, which have no annotations. It only supplies
 * the static per-type data that node decoration reads: the inherited and synthesized attribute
 * counts, name arrays indexed by attribute number, default synthesized values and a decorator
 * list.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorator;
import common.Lazy;
import common.Node;

public abstract class NSyntaxLexerClassModifiers extends Node {
	protected NSyntaxLexerClassModifiers() { super(); }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxLexerClassModifiers;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxLexerClassModifiers;
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	/**
	 * The index must lie between zero and num_inh_attrs minus one; slots not yet assigned return
	 * null.
	 */
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public static final String[] occurs_inh = new String[NSyntaxLexerClassModifiers.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	public static final String[] occurs_syn = new String[NSyntaxLexerClassModifiers.num_syn_attrs];
	/**
	 * Returns an empty array, matching getAnno, which rejects every name.
	 */
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * One list shared by every instance of this nonterminal rather than kept per node.
	 */
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSyntaxLexerClassModifiers.num_syn_attrs];
	public static final common.RTTIManager.Nonterminalton<NSyntaxLexerClassModifiers> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxLexerClassModifiers> {
		public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
