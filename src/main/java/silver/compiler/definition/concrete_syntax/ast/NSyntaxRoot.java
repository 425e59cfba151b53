/*
 * Holds the per-nonterminal data for SyntaxRoot nodes: inherited and synthesized counts from Init,
 * name and default-value arrays sized by those counts, a shared decorator list, and a
 * Nonterminalton. Each indexed getter reads these static arrays directly, so an out-of-range index
 * throws ArrayIndexOutOfBoundsException, and a slot that was never set comes back null.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorator;
import common.Lazy;
import common.Node;

/**
 * Base for SyntaxRoot (the root of a concrete syntax specification); it has no annotations, so getAnno rejects every name with
 * SilverInternalError.
 */
public abstract class NSyntaxRoot extends Node {
	protected NSyntaxRoot() { super(); }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxRoot;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxRoot;
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public static final String[] occurs_inh = new String[NSyntaxRoot.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	public static final String[] occurs_syn = new String[NSyntaxRoot.num_syn_attrs];
	/**
	 * A fresh empty array on every call, because no annotations exist here.
	 */
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * Static, so one list serves every SyntaxRoot node.
	 */
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSyntaxRoot.num_syn_attrs];
	/**
	 * Shares occurs_inh with the instance getters rather than holding a copy.
	 */
	public static final common.RTTIManager.Nonterminalton<NSyntaxRoot> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxRoot> {
		public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
