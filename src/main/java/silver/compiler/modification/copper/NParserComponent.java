/*
 * Defines the abstract base of ParserComponent productions. The only per-instance data is the
 * location annotation, forced on first read and cached in the same field. Attribute layout comes
 * from static arrays sized by Init counts and shared by every production, namely the inherited and
 * synthesized names and the default synthesized equations. The Nonterminalton reports the
 * qualified nonterminal name and the inherited-name array to runtime lookup.
 */
package silver.compiler.modification.copper;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NParserComponent extends Node implements Alocation {
	/**
	 * Each count fixes the size of the matching static array, so a getter index must lie between
	 * zero and the count minus one.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ParserComponent;
	public static final int num_syn_attrs = Init.count_syn__ON__ParserComponent;
	/**
	 * The arrays hold null in every slot until names are stored in them.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	protected NParserComponent(final Object a_silver_core_location) {
		super();
		// The annotation is stored unevaluated, so a thunk costs nothing until the location is
		// actually requested.
		this.anno_silver_core_location = a_silver_core_location;
	}
	/**
	 * It is one static, initially empty list used by every ParserComponent production.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	/**
	 * Unassigned entries stay null, and getDefaultSynthesized returns them as they are.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}
	@Override
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}
	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}
	/*Annotations of a ParserComponent.*/
	protected Object anno_silver_core_location;
	/**
	 * @return The silver.core.Location of this ParserComponent.
	 */
	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation) Util.demand(this.anno_silver_core_location);
		// Caching the forced result here means later reads skip Util.demand and return the same
		// NLocation.
		anno_silver_core_location = result;
		return result;
	}
	@Override
	public final String[] getAnnoNames() {
		// The array lists a single annotation name and is freshly allocated on each call.
		return new String[]{ "silver:core:location" };
	}
	@Override
	public final Object getAnno(final String name) {
		// Only this exact name is recognised; any other string raises SilverInternalError
		// containing that name, and null fails in equals.
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new SilverInternalError("Invalid annotation " + name);
	}
	public static final RTTIManager.Nonterminalton<NParserComponent> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParserComponent> {
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:ParserComponent";
		}
		@Override
		public String[] getOccursInh() {
			return NParserComponent.occurs_inh;
		}
	}
}
