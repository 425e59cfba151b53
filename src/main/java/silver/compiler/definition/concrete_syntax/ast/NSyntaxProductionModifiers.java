/*
 * Holds what every SyntaxProductionModifiers node shares: inherited and synthesized counts from
 * Init, arrays of attribute names and default synthesized values sized by those counts, a static
 * decorator list, and a Nonterminalton. The instance getters read these static arrays by index, so
 * an index beyond the count throws ArrayIndexOutOfBoundsException, and an entry that was never set
 * reads as null.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorator;
import common.Lazy;
import common.Node;

/**
 * Base for SyntaxProductionModifiers (lists of production modifiers); it has no annotations, so getAnno rejects every name with
 * SilverInternalError.
 */
public abstract class NSyntaxProductionModifiers extends Node {
	protected NSyntaxProductionModifiers() { super(); }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxProductionModifiers;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxProductionModifiers;
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public static final String[] occurs_inh = new String[NSyntaxProductionModifiers.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	public static final String[] occurs_syn = new String[NSyntaxProductionModifiers.num_syn_attrs];
	/**
	 * Returns a new empty array on each call, since the nonterminal has no annotations.
	 */
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * A single list for this nonterminal, shared by all of its nodes.
	 */
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSyntaxProductionModifiers.num_syn_attrs];
	/**
	 * Its getOccursInh returns the same occurs_inh array that getNameOfInhAttr reads.
	 */
	public static final common.RTTIManager.Nonterminalton<NSyntaxProductionModifiers> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxProductionModifiers> {
		public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
