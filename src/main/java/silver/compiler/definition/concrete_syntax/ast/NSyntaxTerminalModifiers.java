/*
 * Supplies what every SyntaxTerminalModifiers node has in common: inherited and synthesized counts
 * from Init, static name and default-synthesized arrays of those sizes, a decorator list, and a
 * Nonterminalton. The instance getters index these arrays directly, so an index past the count
 * throws ArrayIndexOutOfBoundsException, and an entry not yet assigned is null.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorator;
import common.Lazy;
import common.Node;

/**
 * Base for SyntaxTerminalModifiers (lists of terminal modifiers); it has no annotations, so getAnno rejects every name with
 * SilverInternalError.
 */
public abstract class NSyntaxTerminalModifiers extends Node {
	protected NSyntaxTerminalModifiers() { super(); }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxTerminalModifiers;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxTerminalModifiers;
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public static final String[] occurs_inh = new String[NSyntaxTerminalModifiers.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	public static final String[] occurs_syn = new String[NSyntaxTerminalModifiers.num_syn_attrs];
	/**
	 * A fresh empty array per call, because this nonterminal carries no annotations.
	 */
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * Shared by all SyntaxTerminalModifiers nodes, since it is static.
	 */
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSyntaxTerminalModifiers.num_syn_attrs];
	/**
	 * Reports the same occurs_inh array that the instance getter reads.
	 */
	public static final common.RTTIManager.Nonterminalton<NSyntaxTerminalModifiers> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxTerminalModifiers> {
		public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
