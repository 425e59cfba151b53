/*
 * Abstract base for SyntaxProductionModifier nodes, which have no annotations. It keeps static
 * tables of attribute counts, names and default synthesized values, plus a decorator list, that
 * every instance of the nonterminal shares and that its accessors read from.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorator;
import common.Lazy;
import common.Node;

public abstract class NSyntaxProductionModifier extends Node {
	protected NSyntaxProductionModifier() { super(); }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public static final int num_inh_attrs = Init.count_inh__ON__SyntaxProductionModifier;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__SyntaxProductionModifier;
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	public static final String[] occurs_inh = new String[NSyntaxProductionModifier.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	/**
	 * Indexed by synthesized attribute number, so getNameOfSynAttr(i) is valid only for i below
	 * num_syn_attrs.
	 */
	public static final String[] occurs_syn = new String[NSyntaxProductionModifier.num_syn_attrs];
	public final String[] getAnnoNames() { return new String[0]; }
	/**
	 * Callers probing for annotations get a SilverInternalError with the requested name in its
	 * message.
	 */
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSyntaxProductionModifier.num_syn_attrs];
	/**
	 * Created once at class initialisation and shared; this descriptor reports the qualified name
	 * of this nonterminal.
	 */
	public static final common.RTTIManager.Nonterminalton<NSyntaxProductionModifier> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntaxProductionModifier> {
		public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
