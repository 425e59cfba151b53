/*
 * Abstract base for FontDclInfo tree nodes that carry two annotations, a source grammar string and
 * a source location. Per-type metadata lives in static arrays sized from Init counts and shared by
 * every subclass instance, and the instance accessors index into them. Annotation values may
 * arrive unevaluated through the constructor. Each getter forces and caches its value the first
 * time, and getAnno relies on those getters when it looks an annotation up by full name.
 */
package silver.compiler.modification.impide;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.core.NLocation;

public abstract class NFontDclInfo extends Node implements AsourceGrammar, AsourceLocation {

	/**
	 * The counts come from Init, and the name and default arrays below are sized to match them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__FontDclInfo;
	public static final int num_syn_attrs = Init.count_syn__ON__FontDclInfo;
	public static final String occurs_inh[] = new String[num_inh_attrs];
	public static final String occurs_syn[] = new String[num_syn_attrs];
	/**
	 * Static, so one list is shared by all FontDclInfo nodes.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected java.lang.Object anno_silver_compiler_definition_env_sourceGrammar;
	@Override
	public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() { 
		// Util.demand forces a possible thunk; storing the result back means the grammar is
		// computed at most once per node.
		final java.lang.Object tmp_anno_silver_compiler_definition_env_sourceGrammar = Util.demand(anno_silver_compiler_definition_env_sourceGrammar);
		anno_silver_compiler_definition_env_sourceGrammar = tmp_anno_silver_compiler_definition_env_sourceGrammar;
		return (StringCatter) tmp_anno_silver_compiler_definition_env_sourceGrammar;
	}
	protected java.lang.Object anno_silver_compiler_definition_env_sourceLocation;
	@Override
	public final NLocation getAnno_silver_compiler_definition_env_sourceLocation() { 
		// The same force-and-cache step, with the result cast to NLocation.
		final java.lang.Object tmp_anno_silver_compiler_definition_env_sourceLocation = Util.demand(anno_silver_compiler_definition_env_sourceLocation);
		anno_silver_compiler_definition_env_sourceLocation = tmp_anno_silver_compiler_definition_env_sourceLocation;
		return (NLocation) tmp_anno_silver_compiler_definition_env_sourceLocation;
	}

	
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	/**
	 * The index must be below num_syn_attrs, or the array access throws.
	 */
	public final Lazy getDefaultSynthesized(final int i) {
		return defaultSynthesizedAttributes[i];
	}
	public final String getNameOfInhAttr(final int i) {
		return occurs_inh[i];
	}
	public final String getNameOfSynAttr(final int i) {
		return occurs_syn[i];
	}

	/**
	 * Returns a fresh array on each call; its two names are exactly the ones getAnno accepts.
	 */
	public final String[] getAnnoNames() {
		return new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
	}

	/**
	 * Matches the name by string equality and returns the forced value; any other name, such as
	 * "sourceGrammar" without its grammar prefix, throws SilverInternalError.
	 */
	public final java.lang.Object getAnno(final String name) {
		if (name.equals("silver:compiler:definition:env:sourceGrammar")) {
			return getAnno_silver_compiler_definition_env_sourceGrammar();
		}
		if (name.equals("silver:compiler:definition:env:sourceLocation")) {
			return getAnno_silver_compiler_definition_env_sourceLocation();
		}
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Both values are stored without evaluation and are forced later by their getters.
	 */
	protected NFontDclInfo(final java.lang.Object a_silver_compiler_definition_env_sourceGrammar, final java.lang.Object a_silver_compiler_definition_env_sourceLocation) {
		super();
		this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar;
		this.anno_silver_compiler_definition_env_sourceLocation = a_silver_compiler_definition_env_sourceLocation;
	}

	public static final RTTIManager.Nonterminalton<NFontDclInfo> nonterminalton = new Nonterminalton();

	/**
	 * Reports the nonterminal's full name and hands out the static occurs_inh array itself.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFontDclInfo> {
		public String getName() {
			return "silver:compiler:modification:impide:FontDclInfo";
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
