/*
 * Abstract base for nodes of the silver:rewrite:ASTExpr nonterminal. Attribute counts come from
 * Init, and the name tables, default synthesized values and decorator list are static, so every
 * subclass instance shares them. The Nonterminalton descriptor reports the nonterminal's name and
 * hands out the inherited-name table, and no annotations are defined.
 */
package silver.rewrite;

import common.Decorator;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NASTExpr extends common.Node {
	protected NASTExpr() { }
	public final static int num_inh_attrs = Init.count_inh__ON__ASTExpr;
	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final static int num_syn_attrs = Init.count_syn__ON__ASTExpr;
	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * Both name tables take indices 0 to the matching count minus 1, hold null until an entry is
	 * stored, and the name getters return entries exactly as stored.
	 */
	public final static String[] occurs_inh = new String[num_inh_attrs];
	public final static String[] occurs_syn = new String[num_syn_attrs];
	public final static LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public final static common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	@Override
	public final common.Lazy getDefaultSynthesized(int attr) { return defaultSynthesizedAttributes[attr]; }
	@Override
	public final String getNameOfInhAttr(int attr) { return occurs_inh[attr]; }
	@Override
	public final String getNameOfSynAttr(int attr) { return occurs_syn[attr]; }
	@Override
	public final String[] getAnnoNames() { return new String[0]; }
	@Override
	public final Object getAnno(String annoName) {
		throw new SilverInternalError("Invalid annotation " + annoName);
	}
	public final static RTTIManager.Nonterminalton<NASTExpr> nonterminalton = new Nonterminalton();
	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NASTExpr> {
		@Override
		public String getName() { return "silver:rewrite:ASTExpr"; }
		@Override
		public String[] getOccursInh() { return NASTExpr.occurs_inh; }
	}
}
