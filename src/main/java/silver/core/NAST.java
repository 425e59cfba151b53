/*
 * Abstract base for nodes of the AST nonterminal. It supplies the attribute tables that all such
 * nodes share and the origin each node carries. Table sizes come from counts in Init, and the
 * accessors index straight into the static arrays. The nested Nonterminalton exposes the
 * nonterminal's name and inherited-attribute table at runtime.
 */
package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NAST extends Node implements Tracked {

	public static final int num_inh_attrs = Init.count_inh__ON__AST;
	public static final int num_syn_attrs = Init.count_syn__ON__AST;
	/**
	 * Name tables allocated with the counts above. A lookup with an index at or beyond the count
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[NAST.num_inh_attrs];
	public static final String[] occurs_syn = new String[NAST.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NAST.num_syn_attrs];

	protected NAST(NOriginInfo origin) {
		this.origin = origin;
	}

	public final int getNumberOfInhAttrs()	{
		return NAST.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs()	{
		return NAST.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NAST.defaultSynthesizedAttributes[index];
	}	

	public final String getNameOfInhAttr(final int index) {
		return NAST.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NAST.occurs_syn[index];
	}

	/**
	 * The nonterminal has no annotations: the name list is empty, and getAnno throws for every
	 * name.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NAST> nonterminalton = new Nonterminalton();

	/**
	 * Set once by the constructor and returned by getOrigin.
	 */
	protected final NOriginInfo origin;

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAST> {
		public String getName()	{
			return "silver:core:AST";
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}
	}

	public final NOriginInfo getOrigin() {
		return origin;
	}
}
