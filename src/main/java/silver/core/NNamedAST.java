package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for NamedAST nodes (a named annotation value in an AST). Tracked:
 * each node carries its origin.
 */
public abstract class NNamedAST extends Node implements Tracked {

	/**
	 * Read once when this class initializes; the arrays below are allocated at these lengths.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__NamedAST;
	public static final int num_syn_attrs = Init.count_syn__ON__NamedAST;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NNamedAST.num_inh_attrs];
	public static final String[] occurs_syn = new String[NNamedAST.num_syn_attrs];
	/**
	 * Static, so one list serves every NamedAST node; it starts empty.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NNamedAST.num_syn_attrs];

	/**
	 * Stored as given, null included; the field is final, so a node's origin never changes after
	 * construction.
	 */
	protected NNamedAST(NOriginInfo origin) {
		this.origin = origin;
	}

	public final int getNumberOfInhAttrs() {
		return NNamedAST.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NNamedAST.num_syn_attrs;
	}

	/**
	 * Null for a slot without a default; an index past the end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NNamedAST.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NNamedAST.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NNamedAST.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * NamedAST carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NNamedAST> nonterminalton = new Nonterminalton();

	protected final NOriginInfo origin;

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedAST> {
		public String getName() {
			return "silver:core:NamedAST";
		}

		public String[] getOccursInh() {
			// Hands out the shared array itself, so writes through it are seen by every NamedAST
			// node.
			return occurs_inh;
		}
	}

	public final NOriginInfo getOrigin() {
		return origin;
	}
}
