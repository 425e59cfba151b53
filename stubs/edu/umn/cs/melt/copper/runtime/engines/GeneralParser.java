// A small stand-in for the parser generator's run time (outside code that no registry serves),
// written from its callers in this tree: the general engine that the parsers written by the
// compile-step stand-in (edu.umn.cs.melt.copper.compiletime.ParserCompiler) delegate to. It is not
// the parser generator's LALR engine: it parses by Earley's algorithm, as the composed language's
// own parser does, from a description of the spec that the written parser class embeds.
//
// The description is one line per item, fields separated by tabs:
//   start NONTERMINAL
//   terminal NAME DISPLAY CLASS PRECEDENCE ASSOCIATION LAYOUT(0|1) JAVA-REGEX
//   outranks T U          (when T and U match the same text, T wins: submits and dominates)
//   prefix T P            (terminal T may be written after its prefix, terminal P)
//   nonterminal NAME CLASS
//   production NAME CLASS-CANDIDATES(,) PRECEDENCE ASSOCIATION LHS RHS...
//   disambiguate INDEX SUBSETS(0|1) MEMBER...   (a disambiguation function of the parser class)
// Scanning is context-aware: at each point only the terminals that some item expects are tried
// (with layout skipped before each token unless an expected terminal matches there at least as
// long), the longest match wins, and among equally long matches the outranked terminals drop out;
// the prefixes of the expected terminals are tried with them, and where a prefix alone matches
// longest it is passed over (it is no token) and only the expected terminals it prefixes are tried
// right after it;
// where a disambiguation function's members are the terminals left (or, applicable to subsets, hold
// them all), the parser class runs it on the lexeme and the terminal it returns is the token's;
// several terminals left otherwise make one ambiguous token. A production whose first child is its own
// nonterminal is left-open, one whose last child is, is right-open; an open child of an open
// production is kept only if it binds tighter (by its precedence) or binds equally on the side its
// association allows. Other ambiguities go to the production listed first. The tree is built from
// the classes of the spec's terminals (lexeme, start, offsets) and productions (children, then the
// location where the class takes one).
package edu.umn.cs.melt.copper.runtime.engines;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.StringCatter;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;
import edu.umn.cs.melt.copper.runtime.logging.CopperParserException;
import edu.umn.cs.melt.copper.runtime.logging.CopperSyntaxError;

import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class GeneralParser {

	private GeneralParser() {}

	/** Parses input with the language of the given description; classes are loaded through loader. */
	public static Object parse(final String[] description, final ClassLoader loader, final String input, final String inputName) throws CopperParserException {
		return parse(description, loader, input, inputName, null);
	}

	/** The same, with the parser whose disambiguation functions the description names. */
	public static Object parse(final String[] description, final ClassLoader loader, final String input, final String inputName, final CopperParser<?> parser) throws CopperParserException {
		final Language lang;
		try {
			lang = new Language(description, loader);
		} catch (final RuntimeException | ReflectiveOperationException | LinkageError e) {
			throw new CopperParserException("The parser's spec could not be joined to its classes: " + e, e);
		}
		// Deep trees recurse deeply while they are built: run on a thread with a large stack.
		final Object[] result = new Object[1];
		final Throwable[] failure = new Throwable[1];
		final Thread worker = new Thread(null, () -> {
			try {
				result[0] = new Run(lang, input, inputName, parser).parse();
			} catch (final Throwable t) {
				failure[0] = t;
			}
		}, "parse", 1L << 28);
		worker.start();
		try {
			worker.join();
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new CopperParserException("Interrupted while parsing " + inputName, e);
		}
		if (failure[0] instanceof CopperParserException) throw (CopperParserException) failure[0];
		if (failure[0] instanceof RuntimeException) throw (RuntimeException) failure[0];
		if (failure[0] instanceof Error) throw (Error) failure[0];
		if (failure[0] != null) throw new CopperParserException(failure[0].toString(), failure[0]);
		return result[0];
	}

	// ---------------------------------------------------------------- the language

	static final class TerminalDef {
		final int id;
		final String name, display;
		final Pattern regex;
		final boolean layout;
		final int precedence;
		final char assoc;
		Constructor<?> constructor;
		final Set<Integer> outranks = new HashSet<Integer>();
		int prefix = -1;

		TerminalDef(final int id, final String[] f) {
			this.id = id;
			this.name = f[1];
			this.display = f[2];
			this.precedence = f[4].isEmpty() ? -1 : Integer.parseInt(f[4]);
			this.assoc = f[5].isEmpty() ? 'n' : f[5].charAt(0);
			this.layout = f[6].equals("1");
			this.regex = Pattern.compile(f[7]);
		}

		int match(final String s, final int pos, final Matcher[] matchers) {
			Matcher m = matchers[id];
			if (m == null) {
				m = matchers[id] = regex.matcher(s);
			}
			m.region(pos, s.length());
			return m.lookingAt() ? m.end() - pos : -1;
		}
	}

	static final class ProductionDef {
		final int id, lhs;
		final int[] rhs;
		final String name;
		final int bindingPower;
		final char assoc;
		final boolean leftOpen, rightOpen;
		Constructor<?> constructor;
		boolean originFirst, locationLast;

		ProductionDef(final int id, final String name, final int lhs, final int[] rhs, final int precedence, final char assoc) {
			this.id = id;
			this.name = name;
			this.lhs = lhs;
			this.rhs = rhs;
			this.leftOpen = rhs.length > 0 && rhs[0] == lhs;
			this.rightOpen = rhs.length > 0 && rhs[rhs.length - 1] == lhs;
			// Without a precedence, right-open productions bind loosest and the others tightest.
			this.bindingPower = precedence >= 0 ? precedence : rightOpen ? -1 : Integer.MAX_VALUE;
			this.assoc = assoc;
		}
	}

	/** The grammar of a description. Symbols are numbered terminals first, then nonterminals. */
	static final class Language {
		final List<TerminalDef> terminals = new ArrayList<TerminalDef>();
		final List<String> nonterminals = new ArrayList<String>();
		final List<ProductionDef> productions = new ArrayList<ProductionDef>();
		final List<TerminalDef> layout = new ArrayList<TerminalDef>();
		/** Per disambiguation function: its index, whether it applies to subsets (1) and its members. */
		final List<int[]> disambiguations = new ArrayList<int[]>();
		List<ProductionDef>[] byLhs;
		boolean[] nullable;
		int start = -1;

		@SuppressWarnings("unchecked")
		Language(final String[] description, final ClassLoader loader) throws ReflectiveOperationException {
			final Map<String, Integer> terminalIds = new HashMap<String, Integer>();
			final Map<String, Integer> nonterminalIds = new HashMap<String, Integer>();
			final Map<String, Class<?>> nonterminalClasses = new HashMap<String, Class<?>>();
			final List<String[]> later = new ArrayList<String[]>();
			for (final String line : description) {
				final String[] f = line.split("\t", -1);
				if (f[0].equals("terminal")) {
					final TerminalDef t = new TerminalDef(terminals.size(), f);
					if (!f[3].isEmpty()) {
						try {
							t.constructor = Class.forName(f[3], false, loader).getConstructor(String.class, VirtualLocation.class, int.class, int.class);
						} catch (final ClassNotFoundException e) {
							// Layout is skipped, never built; other terminals are built and need their class.
							if (!t.layout) throw e;
						}
					}
					terminalIds.put(t.name, t.id);
					terminals.add(t);
					if (t.layout) layout.add(t);
				} else if (f[0].equals("nonterminal")) {
					nonterminalIds.put(f[1], nonterminals.size());
					nonterminals.add(f[1]);
					nonterminalClasses.put(f[1], Class.forName(f[2], false, loader));
				} else {
					later.add(f);
				}
			}
			final int firstNonterminal = terminals.size();
			for (final String[] f : later) {
				if (f[0].equals("start")) {
					start = firstNonterminal + nonterminalIds.get(f[1]);
				} else if (f[0].equals("disambiguate")) {
					final int[] d = new int[f.length - 1];
					d[0] = Integer.parseInt(f[1]);
					d[1] = Integer.parseInt(f[2]);
					for (int i = 3; i < f.length; i++) d[i - 1] = terminalIds.get(f[i]);
					disambiguations.add(d);
				} else if (f[0].equals("prefix")) {
					terminals.get(terminalIds.get(f[1])).prefix = terminalIds.get(f[2]);
				} else if (f[0].equals("outranks")) {
					terminals.get(terminalIds.get(f[1])).outranks.add(terminalIds.get(f[2]));
				} else if (f[0].equals("production")) {
					final int[] rhs = new int[f.length - 6];
					for (int i = 0; i < rhs.length; i++) {
						final Integer t = terminalIds.get(f[6 + i]);
						rhs[i] = t != null ? t : firstNonterminal + nonterminalIds.get(f[6 + i]);
					}
					final ProductionDef p = new ProductionDef(productions.size(), f[1], firstNonterminal + nonterminalIds.get(f[5]), rhs,
						f[3].isEmpty() ? -1 : Integer.parseInt(f[3]), f[4].isEmpty() ? 'n' : f[4].charAt(0));
					join(p, f[2].split(","), nonterminalClasses.get(f[5]), loader);
					productions.add(p);
				}
			}
			byLhs = new List[nonterminals.size()];
			for (int i = 0; i < byLhs.length; i++) byLhs[i] = new ArrayList<ProductionDef>();
			for (final ProductionDef p : productions) byLhs[p.lhs - firstNonterminal].add(p);
			nullable = new boolean[symbols()];
			boolean changed = true;
			while (changed) {
				changed = false;
				for (final ProductionDef p : productions) {
					if (nullable[p.lhs]) continue;
					boolean all = true;
					for (final int s : p.rhs) all &= nullable[s];
					if (all) { nullable[p.lhs] = true; changed = true; }
				}
			}
		}

		/** Joins a production to the first candidate class that builds its nonterminal, and to its constructor. */
		private static void join(final ProductionDef p, final String[] candidates, final Class<?> nonterminal, final ClassLoader loader) throws ReflectiveOperationException {
			for (final String c : candidates) {
				final Class<?> cls;
				try {
					cls = Class.forName(c, false, loader);
				} catch (final ClassNotFoundException e) {
					continue;
				}
				if (!nonterminal.isAssignableFrom(cls)) continue;
				// Children then location (no origin) is the parser's; else origin first.
				int bestRank = 99;
				for (final Constructor<?> k : cls.getConstructors()) {
					final Class<?>[] ps = k.getParameterTypes();
					final boolean origin = ps.length > 0 && ps[0] == NOriginInfo.class;
					final int rest = ps.length - (origin ? 1 : 0);
					final int rank = (rest == p.rhs.length + 1 ? 0 : rest == p.rhs.length ? 2 : 99) + (origin ? 1 : 0);
					if (rank < bestRank) {
						bestRank = rank;
						p.constructor = k;
						p.originFirst = origin;
						p.locationLast = rest == p.rhs.length + 1;
					}
				}
				if (p.constructor != null) return;
			}
			throw new ClassNotFoundException("no class of production " + p.name + " (tried " + String.join(", ", candidates) + ")");
		}

		int symbols() {
			return terminals.size() + nonterminals.size();
		}

		boolean isTerminal(final int s) {
			return s < terminals.size();
		}

		/** Whether child production q may fill slot d of production p (precedence and association). */
		boolean allows(final ProductionDef p, final int d, final ProductionDef q) {
			if (q.rhs.length == 0) return true;
			if (d == 0 && p.leftOpen && q.rightOpen) {
				return q.bindingPower > p.bindingPower || (q.bindingPower == p.bindingPower && p.assoc == 'l' && q.assoc == 'l');
			}
			if (d == p.rhs.length - 1 && p.rightOpen && q.leftOpen) {
				return q.bindingPower > p.bindingPower || (q.bindingPower == p.bindingPower && p.assoc == 'r' && q.assoc == 'r');
			}
			return true;
		}
	}

	// ---------------------------------------------------------------- one parse

	static final class Token {
		final int[] kinds;
		final String lexeme;
		final int index, endIndex, line, column;

		Token(final int[] kinds, final String lexeme, final int index, final int line, final int column) {
			this.kinds = kinds;
			this.lexeme = lexeme;
			this.index = index;
			this.endIndex = index + lexeme.length();
			this.line = line;
			this.column = column;
		}
	}

	/** One Earley parse of one input. Items are (production, dot, origin) packed into a long. */
	static final class Run {
		final Language lang;
		final String s, file;
		final CopperParser<?> parser;
		final Matcher[] matchers;
		final List<Token> tokens = new ArrayList<Token>();
		final List<ItemSet> sets = new ArrayList<ItemSet>();
		int posLine = 1, posColumn = 0, posIndex = 0;

		Run(final Language lang, final String s, final String file, final CopperParser<?> parser) {
			this.lang = lang;
			this.parser = parser;
			this.s = s;
			this.file = file;
			this.matchers = new Matcher[lang.terminals.size()];
		}

		static long item(final int prod, final int dot, final int origin) {
			return ((long) prod << 40) | ((long) dot << 32) | origin;
		}

		static int prodOf(final long item) { return (int) (item >>> 40); }
		static int dotOf(final long item) { return (int) ((item >>> 32) & 0xff); }
		static int originOf(final long item) { return (int) item; }

		final class ItemSet {
			final List<Long> items = new ArrayList<Long>();
			final Set<Long> all = new HashSet<Long>();
			/** Per symbol, the items waiting for it, grouped by production and dot: their origins. */
			final Map<Integer, Map<Integer, List<Integer>>> waiting = new HashMap<Integer, Map<Integer, List<Integer>>>();
			final Map<Integer, List<Long>> completed = new HashMap<Integer, List<Long>>();
			final Set<Integer> predicted = new HashSet<Integer>();
			final Set<Integer> expected = new LinkedHashSet<Integer>();

			void add(final long it) {
				if (all.add(it)) items.add(it);
			}

			boolean contains(final long it) {
				return all.contains(it);
			}

			void close(final int k) {
				for (int n = 0; n < items.size(); n++) {
					final long it = items.get(n);
					final ProductionDef p = lang.productions.get(prodOf(it));
					final int d = dotOf(it);
					if (d < p.rhs.length) {
						final int sym = p.rhs[d];
						if (lang.isTerminal(sym)) {
							expected.add(sym);
							continue;
						}
						waiting.computeIfAbsent(sym, x -> new LinkedHashMap<Integer, List<Integer>>()).computeIfAbsent(p.id * 256 + d, x -> new ArrayList<Integer>()).add(originOf(it));
						if (predicted.add(sym)) {
							for (final ProductionDef q : lang.byLhs[sym - lang.terminals.size()]) add(item(q.id, 0, k));
						}
						final List<Long> done = completed.get(sym);
						if (done != null) {
							for (final long c : new ArrayList<Long>(done)) {
								if (originOf(c) == k && lang.allows(p, d, lang.productions.get(prodOf(c)))) add(item(p.id, d + 1, originOf(it)));
							}
						}
					} else {
						completed.computeIfAbsent(p.lhs, x -> new ArrayList<Long>()).add(it);
						final Map<Integer, List<Integer>> ws = sets.get(originOf(it)).waiting.get(p.lhs);
						if (ws == null) continue;
						// Precedence and association are checked once per group of waiting items.
						for (final Map.Entry<Integer, List<Integer>> w : new ArrayList<Map.Entry<Integer, List<Integer>>>(ws.entrySet())) {
							final ProductionDef wp = lang.productions.get(w.getKey() / 256);
							final int wd = w.getKey() % 256;
							if (!lang.allows(wp, wd, p)) continue;
							final List<Integer> origins = w.getValue();
							for (int o = 0; o < origins.size(); o++) add(item(wp.id, wd + 1, origins.get(o)));
						}
					}
				}
			}
		}

		Object parse() throws CopperParserException {
			final ItemSet first = new ItemSet();
			sets.add(first);
			for (final ProductionDef q : lang.byLhs[lang.start - lang.terminals.size()]) first.add(item(q.id, 0, 0));
			first.predicted.add(lang.start);
			int pos = 0;
			for (int k = 0; ; k++) {
				final ItemSet set = sets.get(k);
				set.close(k);
				pos = skipLayout(pos, set.expected);
				if (pos >= s.length()) {
					final Long root = accepted(set);
					if (root != null) return build(root, k);
					throw error(pos, set.expected, false, Arrays.asList("<EOF>"));
				}
				final Token tok = scan(pos, set.expected);
				if (tok == null || tok.endIndex == pos) {
					// Where the start is complete, the end of the input is expected too.
					throw error(pos, set.expected, accepted(set) != null, matchedAnywhere(pos));
				}
				tokens.add(tok);
				final ItemSet nextSet = new ItemSet();
				sets.add(nextSet);
				for (final long it : set.items) {
					final ProductionDef p = lang.productions.get(prodOf(it));
					final int d = dotOf(it);
					if (d < p.rhs.length) {
						for (final int kind : tok.kinds) {
							if (p.rhs[d] == kind) nextSet.add(item(p.id, d + 1, originOf(it)));
						}
					}
				}
				pos = tok.endIndex;
			}
		}

		private Long accepted(final ItemSet set) {
			final List<Long> done = set.completed.get(lang.start);
			if (done == null) return null;
			Long best = null;
			for (final long c : done) {
				if (originOf(c) == 0 && (best == null || prodOf(c) < prodOf(best))) best = c;
			}
			return best;
		}

		// ---- scanning

		private void advanceTo(final int to) {
			for (; posIndex < to; posIndex++) {
				if (s.charAt(posIndex) == '\n') { posLine++; posColumn = 0; } else { posColumn++; }
			}
		}

		private int skipLayout(int pos, final Set<Integer> expected) {
			while (pos < s.length()) {
				int best = 0;
				for (final TerminalDef l : lang.layout) best = Math.max(best, l.match(s, pos, matchers));
				if (best <= 0) break;
				for (final int t : withPrefixes(expected)) {
					if (lang.terminals.get(t).match(s, pos, matchers) >= best) return pos;
				}
				pos += best;
			}
			return pos;
		}

		/** The longest match among the given terminals at pos, outranked ones left out; empty if none. */
		private List<Integer> longest(final int pos, final Iterable<Integer> candidates, final int[] length) {
			int bestLen = 0;
			final List<Integer> kinds = new ArrayList<Integer>();
			for (final int t : candidates) {
				final int len = lang.terminals.get(t).match(s, pos, matchers);
				if (len <= 0 || len < bestLen) continue;
				if (len > bestLen) { kinds.clear(); bestLen = len; }
				kinds.add(t);
			}
			final List<Integer> kept = new ArrayList<Integer>();
			for (final int t : kinds) {
				boolean outranked = false;
				for (final int u : kinds) outranked |= u != t && lang.terminals.get(u).outranks.contains(t);
				if (!outranked) kept.add(t);
			}
			length[0] = bestLen;
			return kept.isEmpty() ? kinds : kept;
		}

		/** The given terminals and their prefixes. */
		private Set<Integer> withPrefixes(final Set<Integer> expected) {
			final Set<Integer> result = new LinkedHashSet<Integer>(expected);
			for (final int t : expected) {
				if (lang.terminals.get(t).prefix >= 0) result.add(lang.terminals.get(t).prefix);
			}
			return result;
		}

		private Token scan(int pos, final Set<Integer> expected) throws CopperParserException {
			final int[] len = new int[1];
			List<Integer> kinds = longest(pos, withPrefixes(expected), len);
			if (kinds.isEmpty()) return null;
			final List<Integer> plain = new ArrayList<Integer>(kinds);
			plain.retainAll(expected);
			if (plain.isEmpty()) {
				// Only prefixes matched: pass over them, then take a terminal they prefix.
				final Set<Integer> prefixed = new LinkedHashSet<Integer>();
				for (final int t : expected) {
					if (kinds.contains(lang.terminals.get(t).prefix)) prefixed.add(t);
				}
				pos += len[0];
				kinds = longest(pos, prefixed, len);
				if (kinds.isEmpty()) throw error(pos, prefixed, false, matchedAnywhere(pos));
			} else {
				kinds = plain;
			}
			advanceTo(pos);
			if (kinds.size() > 1 && parser != null) kinds = disambiguate(kinds, s.substring(pos, pos + len[0]));
			final int[] ks = new int[kinds.size()];
			for (int i = 0; i < ks.length; i++) ks[i] = kinds.get(i);
			return new Token(ks, s.substring(pos, pos + len[0]), pos, posLine, posColumn);
		}

		/** The terminal the disambiguation function for the matched terminals chooses (all of them where none applies). */
		private List<Integer> disambiguate(final List<Integer> kinds, final String lexeme) throws CopperParserException {
			final java.util.BitSet matched = new java.util.BitSet();
			for (final int t : kinds) matched.set(t);
			for (final int[] d : lang.disambiguations) {
				final java.util.BitSet members = new java.util.BitSet();
				for (int i = 2; i < d.length; i++) members.set(d[i]);
				final java.util.BitSet outside = (java.util.BitSet) matched.clone();
				outside.andNot(members);
				if (!(members.equals(matched) || (d[1] == 1 && outside.isEmpty()))) continue;
				final int chosen;
				try {
					chosen = parser.disambiguate(d[0], lexeme, (java.util.BitSet) matched.clone(), new VirtualLocation(file, posLine, posColumn));
				} catch (final Exception e) {
					throw new CopperParserException("Disambiguation of '" + lexeme + "' failed: " + e, e);
				}
				if (!matched.get(chosen)) {
					throw new CopperParserException("Disambiguation of '" + lexeme + "' at " + file + ":" + posLine + ":" + posColumn + " chose a terminal that does not match there");
				}
				return Arrays.asList(chosen);
			}
			return kinds;
		}

		/** The terminals that match at pos although none is valid there. */
		private List<String> matchedAnywhere(final int pos) {
			final List<Integer> ids = new ArrayList<Integer>();
			for (final TerminalDef t : lang.terminals) ids.add(t.id);
			final List<String> names = new ArrayList<String>();
			for (final int t : longest(pos, ids, new int[1])) names.add(lang.terminals.get(t).display);
			return names;
		}

		private CopperSyntaxError error(final int pos, final Set<Integer> expected, final boolean end, final List<String> matched) {
			advanceTo(Math.min(pos, s.length()));
			final List<String> names = new ArrayList<String>();
			for (final int t : expected) names.add(lang.terminals.get(t).display);
			if (end) names.add("<EOF>");
			return new CopperSyntaxError(new VirtualLocation(file, posLine, posColumn), pos, names, matched);
		}

		// ---- building the tree

		private Object build(final long it, final int k) throws CopperParserException {
			final ProductionDef p = lang.productions.get(prodOf(it));
			final int origin = originOf(it);
			final Object[] children = new Object[p.rhs.length];
			int pos = k;
			for (int d = p.rhs.length; d > 0; d--) {
				final int sym = p.rhs[d - 1];
				if (lang.isTerminal(sym)) {
					children[d - 1] = terminal(sym, tokens.get(pos - 1));
					pos--;
					continue;
				}
				Long choice = null;
				final List<Long> done = sets.get(pos).completed.get(sym);
				if (done != null) {
					for (final long c : done) {
						final int j = originOf(c);
						if (j < origin || (d == 1 && j != origin)) continue;
						if (!sets.get(j).contains(item(p.id, d - 1, origin))) continue;
						if (!lang.allows(p, d - 1, lang.productions.get(prodOf(c)))) continue;
						if (j == pos && prodOf(c) == p.id && origin == pos) continue; // no cycles on empty spans
						if (choice == null || prodOf(c) < prodOf(choice) || (prodOf(c) == prodOf(choice) && j < originOf(choice))) choice = c;
					}
				}
				if (choice == null) {
					throw new CopperParserException("Internal parser error: no derivation for child " + (d - 1) + " of production " + p.name);
				}
				children[d - 1] = build(choice, pos);
				pos = originOf(choice);
			}
			return construct(p, children, origin, k);
		}

		private Object terminal(final int sym, final Token t) throws CopperParserException {
			final TerminalDef def = lang.terminals.get(sym);
			try {
				return def.constructor.newInstance(t.lexeme, new VirtualLocation(file, t.line, t.column), t.index, t.endIndex);
			} catch (final ReflectiveOperationException | NullPointerException e) {
				throw new CopperParserException("Cannot build terminal " + def.name, e);
			}
		}

		/** The location of tokens from..to-1; an empty span sits at the start of token from. */
		private Ploc location(final int from, final int to) {
			if (from >= to) {
				if (from < tokens.size()) {
					final Token t = tokens.get(from);
					return new Ploc(new StringCatter(file), t.line, t.column, t.line, t.column, t.index, t.index);
				}
				advanceTo(s.length());
				return new Ploc(new StringCatter(file), posLine, posColumn, posLine, posColumn, s.length(), s.length());
			}
			final Token first = tokens.get(from), last = tokens.get(to - 1);
			int endLine = last.line, endColumn = last.column;
			for (int i = 0; i < last.lexeme.length(); i++) {
				if (last.lexeme.charAt(i) == '\n') { endLine++; endColumn = 0; } else { endColumn++; }
			}
			return new Ploc(new StringCatter(file), first.line, first.column, endLine, endColumn, first.index, last.endIndex);
		}

		private Object construct(final ProductionDef p, final Object[] children, final int from, final int to) throws CopperParserException {
			final List<Object> args = new ArrayList<Object>();
			if (p.originFirst) args.add(null);
			args.addAll(Arrays.asList(children));
			if (p.locationLast) args.add(location(from, to));
			try {
				return p.constructor.newInstance(args.toArray());
			} catch (final InvocationTargetException e) {
				throw new CopperParserException("Cannot build production " + p.name + ": " + e.getCause(), e.getCause());
			} catch (final ReflectiveOperationException e) {
				throw new CopperParserException("Cannot build production " + p.name, e);
			}
		}
	}
}
