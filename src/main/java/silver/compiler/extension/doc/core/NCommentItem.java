/*
 * Abstract base for CommentItem nodes that answers metadata queries from static tables shared by
 * every instance. The attribute counts are read from the core Init class. The name arrays and the
 * default table are allocated at those sizes with null entries, so lookups return null until
 * entries are stored. The nested Nonterminalton gives runtime type information the qualified name
 * and the inherited-attribute name array.
 */
package silver.compiler.extension.doc.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NCommentItem extends Node {
 	protected NCommentItem() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		// The index must be below num_syn_attrs, otherwise ArrayIndexOutOfBoundsException is
		// thrown.
		return defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		// No annotations exist on this nonterminal, so getAnno below rejects every name.
		return new String[]{};
	}

	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public final static int num_inh_attrs = silver.compiler.extension.doc.core.Init.count_inh__ON__CommentItem;

	public final static int num_syn_attrs = silver.compiler.extension.doc.core.Init.count_syn__ON__CommentItem;

	public final static String[] occurs_inh = new String[NCommentItem.num_inh_attrs];

	public final static String[] occurs_syn = new String[NCommentItem.num_syn_attrs];

	public final static LinkedList<Decorator> decorators = new LinkedList<Decorator>();

	public final static Lazy[] defaultSynthesizedAttributes = new Lazy[NCommentItem.num_syn_attrs];

	public final static RTTIManager.Nonterminalton<NCommentItem> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NCommentItem> {
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:CommentItem";
		}

		@Override
		public String[] getOccursInh() {
			return NCommentItem.occurs_inh;
		}
	}
}
