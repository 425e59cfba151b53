/*
 * Abstract base for every Syntax node, holding the per-type runtime tables that the attribute
 * system looks up. These are the counts of inherited and synthesized attributes, their names by
 * index, default synthesized values and the list of decorators. Syntax nodes carry no annotations.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorator;
import common.Lazy;
import common.Node;

public abstract class NSyntax extends Node {
	protected NSyntax() { super(); }
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public static final int num_inh_attrs = Init.count_inh__ON__Syntax;
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__Syntax;
	public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
	/**
	 * Static fields initialise in textual order, so each array is created after the count that
	 * sizes it has been read.
	 */
	public static final String[] occurs_inh = new String[NSyntax.num_inh_attrs];
	public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
	public static final String[] occurs_syn = new String[NSyntax.num_syn_attrs];
	public final String[] getAnnoNames() { return new String[0]; }
	/**
	 * No annotation name is valid here, so any request throws.
	 */
	public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSyntax.num_syn_attrs];
	public static final common.RTTIManager.Nonterminalton<NSyntax> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NSyntax> {
		public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:Syntax"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}
}
