package common;

import java.util.HashMap;
import java.util.Map;

import silver.core.NAST;
import silver.core.NLocation;

/**
 * Run-time type information: every grammar registers its nonterminals, productions, terminals and
 * attribute occurrences here when initialized, and reflection looks them up by full name.
 */
public final class RTTIManager {

	/**
	 * All state is static, so there are no instances.
	 */
	private RTTIManager() {}

	/** What the run time knows of one production: how to build it from ASTs or from values. */
	public static abstract class Prodleton<T> {
		/**
		 * Builds the production from the ASTs of its children and annotations, checking that it
		 * produces a value of type resultType. origAST and rules are the origin of the result.
		 */
		public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);
		/** Builds the production from child and annotation values, in declaration order. */
		public abstract T constructDirect(Object[] children, Object[] annos);
		/** Full name of the production. */
		public abstract String getName();
		public abstract Nonterminalton<?> getNonterminalton();
		/** The production's signature as written, e.g. "top::AST ::= a::String ". */
		public abstract String getTypeUnparse();
		public abstract int getChildCount();
		public abstract int getAnnoCount();
		public abstract String[] getOccursInh();
		/** Full nonterminal name of each child, null for a child that is not a nonterminal. */
		public abstract String[] getChildTypes();
		public abstract Lazy[][] getChildInheritedAttributes();
	}

	/** What the run time knows of one nonterminal. */
	public static abstract class Nonterminalton<T> {
		/** Full name of the nonterminal. */
		public abstract String getName();
		/** Name of each inherited attribute occurring on it, by its index. */
		public abstract String[] getOccursInh();
	}

	/** What the run time knows of one terminal: how to build a token of it. */
	public static abstract class Terminalton<T> {
		public abstract T construct(StringCatter lexeme, NLocation location);
		/** Full name of the terminal. */
		public abstract String getName();
	}

	/**
	 * Plain HashMaps, kept consistent only because every read and write goes through the
	 * synchronized methods below.
	 */
	private static final Map<String, Prodleton<?>> productions = new HashMap<>();
	private static final Map<String, Nonterminalton<?>> nonterminals = new HashMap<>();
	private static final Map<String, Terminalton<?>> terminals = new HashMap<>();
	/** Attribute occurrences: nonterminal name to attribute name to index. */
	private static final Map<String, Map<String, Integer>> occurs = new HashMap<>();

	public static synchronized void registerProduction(final Prodleton<?> p) {
		// Registering a name again replaces the earlier entry, so the last registration wins.
		productions.put(p.getName(), p);
	}

	public static synchronized void registerNonterminal(final Nonterminalton<?> nt) {
		nonterminals.put(nt.getName(), nt);
	}

	public static synchronized void registerTerminal(final Terminalton<?> t) {
		terminals.put(t.getName(), t);
	}

	/** Records that attribute attrName occurs on nonterminal ntName at the given index. */
	public static synchronized void registerOccurs(final String ntName, final String attrName, final int index) {
		// The per-nonterminal map is made on the first occurrence. Registering the same attribute
		// again replaces its index.
		occurs.computeIfAbsent(ntName, k -> new HashMap<>()).put(attrName, index);
	}

	/** The production of that full name, or null if none is registered. */
	public static synchronized Prodleton<?> getProdleton(final String name) {
		return productions.get(name);
	}

	/** The nonterminal of that full name, or null if none is registered. */
	public static synchronized Nonterminalton<?> getNonterminalton(final String name) {
		// Decorator relies on this null to skip children whose type is not registered.
		return nonterminals.get(name);
	}

	/** The terminal of that full name, or null if none is registered. */
	public static synchronized Terminalton<?> getTerminalton(final String name) {
		return terminals.get(name);
	}

	/** Index of the occurrence of attrName on ntName, or null if it is not registered. */
	public static synchronized Integer getOccursIndex(final String ntName, final String attrName) {
		final Map<String, Integer> attrs = occurs.get(ntName);
		// Null for an unknown nonterminal and for an unknown attribute alike. Callers cannot tell
		// which.
		return attrs == null ? null : attrs.get(attrName);
	}
}
