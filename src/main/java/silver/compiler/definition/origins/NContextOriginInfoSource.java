/*
 * Abstract base for every ContextOriginInfoSource node, holding the attribute tables its
 * productions share. Table sizes are read from Init's counters when this class loads, and the
 * static Nonterminalton gives reflection the nonterminal's name and inherited-attribute names.
 */
package silver.compiler.definition.origins;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NContextOriginInfoSource extends Node {
	protected NContextOriginInfoSource() {
		super();
	}
	public final int getNumberOfInhAttrs() {
		return NContextOriginInfoSource.num_inh_attrs;
	}
	
	public final int getNumberOfSynAttrs() {
		return NContextOriginInfoSource.num_syn_attrs;
	}
	
	public final Lazy getDefaultSynthesized( final int index ) {
		return NContextOriginInfoSource.defaultSynthesizedAttributes[index];
	}
	
	public final String getNameOfInhAttr(final int k) {
		return NContextOriginInfoSource.occurs_inh[k];
	}
	
	public final String getNameOfSynAttr(final int k) {
		return NContextOriginInfoSource.occurs_syn[k];
	}
	
	public final String[] getAnnoNames() {
		return new String[0];
	}
	
	/**
	 * The nonterminal has no annotations, so any name throws; getAnnoNames agrees by returning an
	 * empty array.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation "+name);
	}
		
	/**
	 * Copied once at class load, so these lengths match Init's counters only as they stood then.
	 * With both at zero, every table below is empty and any index lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ContextOriginInfoSource;
	public static final int num_syn_attrs = Init.count_syn__ON__ContextOriginInfoSource;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	
	/** Decorators applied to the productions of this nonterminal. */
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs]; //leaving this null makes the dispatch table have nulls
	
	/** Wrapper prodleton class that provides reflection. */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NContextOriginInfoSource> {
		@Override public final String getName() { return "silver:compiler:definition:origins:ContextOriginInfoSource"; }
		@Override public final String[] getOccursInh() { return NContextOriginInfoSource.occurs_inh; }
	}
	public static final RTTIManager.Nonterminalton<NContextOriginInfoSource> nonterminalton = new Nonterminalton();
}
