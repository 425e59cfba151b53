/*
 * Gathers the data shared by all SyntaxTerminalModifier nodes: attribute counts taken from Init,
 * static arrays of inherited and synthesized names and default synthesized values sized by those
 * counts, a decorator list, and a Nonterminalton. The final getters index straight into the
 * arrays, so an index at or above the count throws ArrayIndexOutOfBoundsException, and an unset
 * entry is null.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorator;
import common.Lazy;
import common.Node;

/**
 * Base for SyntaxTerminalModifier (a modifier on a terminal declaration); it has no annotations, so getAnno rejects every name with
 * SilverInternalError.
 */
public abstract class NSyntaxTerminalModifier extends Node {
	protected NSyntaxTerminalModifier() { super(); }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxTerminalModifier;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxTerminalModifier;
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public static final String[] occurs_inh = new String[NSyntaxTerminalModifier.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	public static final String[] occurs_syn = new String[NSyntaxTerminalModifier.num_syn_attrs];
	/**
	 * Always returns a new zero-length array, matching the lack of annotations.
	 */
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * One static list for the whole nonterminal, not one per node.
	 */
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSyntaxTerminalModifier.num_syn_attrs];
	/**
	 * Its getOccursInh hands back the same occurs_inh array used by getNameOfInhAttr.
	 */
	public static final common.RTTIManager.Nonterminalton<NSyntaxTerminalModifier> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxTerminalModifier> {
		public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
