/*
 * Base class for every IdeFunction node. It sizes the nonterminal's inherited and synthesized
 * attribute tables from the grammar's Init counters and serves names and default equations from
 * them by index. It has no annotations, and its Nonterminalton gives the runtime the nonterminal's
 * name and inherited-attribute names.
 */
package silver.compiler.modification.impide.spec;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Nonterminal {@code silver:compiler:modification:impide:spec:IdeFunction}: a function of the
 * object language that the IDE calls at some point of its work (for example after a build).
 */
public abstract class NIdeFunction extends Node {

	/**
	 * Both counts are zero in this grammar, so the arrays below are empty and any index passed to
	 * the lookups throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__IdeFunction;
	public static final int num_syn_attrs = Init.count_syn__ON__IdeFunction;
	public static final String[] occurs_inh = new String[NIdeFunction.num_inh_attrs];
	public static final String[] occurs_syn = new String[NIdeFunction.num_syn_attrs];
	/**
	 * Shared static list; Init.postInit passes it to Decorator.applyDecorators together with
	 * postbuilderFunction's prodleton.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NIdeFunction.num_syn_attrs];

	protected NIdeFunction() {
	}

	public final int getNumberOfInhAttrs()	{
		return NIdeFunction.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs()	{
		return NIdeFunction.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NIdeFunction.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NIdeFunction.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NIdeFunction.occurs_syn[index];
	}

	/**
	 * Returns a new empty array on each call.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * Always throws, because this nonterminal has no annotation of any name.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NIdeFunction> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NIdeFunction> {
		public String getName()	{
			return "silver:compiler:modification:impide:spec:IdeFunction";
		}

		/**
		 * Returns the shared array itself, not a copy.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
