package silver.compiler.composed.Default;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.CopperParser;
import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;
import edu.umn.cs.melt.copper.runtime.logging.CopperParserException;
import edu.umn.cs.melt.copper.runtime.logging.CopperSyntaxError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import silver.compiler.definition.core.NRoot;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Parser of the composed language (silver:compiler:composed:Default:svParse): reads a grammar
 * file's text and returns its Root, built from the project's own concrete productions.
 *
 * The language is the data in svParse.grammar (a resource beside this class): the start
 * nonterminal, the layout, each terminal class with its lexeme (a literal or a regular
 * expression), the precedence and associativity of operator terminals, and the concrete
 * production classes. A production's left-hand side is its class's superclass (the nonterminal)
 * and its right-hand side is its children in index order (the i_x constants), each typed by its
 * getter getChild_x (a terminal class or a nonterminal class).
 *
 * Parsing is Earley's algorithm over that grammar with a context-aware scanner: at each point
 * only the terminals that some item expects are tried, the longest match wins, and on a tie a
 * literal terminal beats a regular-expression one; a regular-expression terminal never matches
 * the lexeme of a reserved terminal (lexer class RESERVED). Layout (white space and comments) is
 * skipped before each token unless an expected terminal matches there at least as long, or an
 * expected text terminal (template text, marked 'text' after its lexeme) matches there at all. A
 * production whose first child is its own nonterminal is left-open, one whose last child is, is
 * right-open; an open child of an open production is kept only if it binds tighter (by its
 * operator terminal's precedence, else lowest for right-open and highest for left-open ones) or
 * binds equally on the side its associativity allows. Other ambiguities go to the production
 * listed first and then to the longest last child. A node's location runs from its first token
 * to its last; an empty node sits at the start of the next token.
 */
public class Parser_silver_compiler_composed_Default_svParse extends CopperParser<NRoot> {

	/** The language description resource, read once. */
	public static final String DESCRIPTION = "svParse.grammar";

	private static Language language;

	/** The language, read from its description on first use. */
	public static synchronized Language getLanguage() {
		// A failed read leaves language null, so the next call tries again.
		if (language == null) {
			final InputStream in = Parser_silver_compiler_composed_Default_svParse.class.getResourceAsStream(DESCRIPTION);
			if (in == null) {
				throw new IllegalStateException("Missing language description " + DESCRIPTION);
			}
			try {
				language = new Language(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
			} catch (final IOException e) {
				throw new IllegalStateException("Cannot read language description " + DESCRIPTION, e);
			}
		}
		return language;
	}

	@Override
	public NRoot parse(final String input, final String inputName) throws CopperParserException {
		final Language lang;
		try {
			lang = getLanguage();
		} catch (final RuntimeException e) {
			throw new CopperParserException(e.getMessage(), e);
		}
		// Deep trees (long declaration lists) recurse deeply while they are built: run on a thread
		// with a large stack.
		final Object[] result = new Object[1];
		final Throwable[] failure = new Throwable[1];
		// build() recurses once per tree level, so the work runs on a thread with a 256 MiB (1 <<
		// 28) stack.
		final Thread worker = new Thread(null, () -> {
			try {
				result[0] = new Run(lang, input, inputName).parse();
			} catch (final Throwable t) {
				failure[0] = t;
			}
		}, "svParse", 1L << 28);
		worker.start();
		try {
			worker.join();
		} catch (final InterruptedException e) {
			// Restores the interrupt flag before turning the interruption into a parse error.
			Thread.currentThread().interrupt();
			throw new CopperParserException("Interrupted while parsing " + inputName, e);
		}
		// The worker's failure is rethrown with its own type where possible, so callers see the
		// same exceptions as a direct call.
		if (failure[0] instanceof CopperParserException) throw (CopperParserException) failure[0];
		if (failure[0] instanceof RuntimeException) throw (RuntimeException) failure[0];
		if (failure[0] instanceof Error) throw (Error) failure[0];
		if (failure[0] != null) throw new CopperParserException(failure[0].toString(), failure[0]);
		return (NRoot) result[0];
	}

	// ---------------------------------------------------------------- the language

	/** A terminal: its class, its lexeme, its precedence. */
	static final class TerminalDef {
		final int id;
		final Class<?> cls;
		final Constructor<?> constructor;
		final String literal; // null for a regular-expression terminal
		final Pattern regex;
		final String display;
		boolean reserved;
		boolean text;
		int precedence = -1;
		char assoc = 'n';

		TerminalDef(final int id, final Class<?> cls, final String literal, final Pattern regex) throws NoSuchMethodException {
			this.id = id;
			this.cls = cls;
			this.constructor = cls.getConstructor(String.class, VirtualLocation.class, int.class, int.class);
			this.literal = literal;
			this.regex = regex;
			// A regular-expression terminal is shown as its class's simple name without the first
			// character.
			this.display = literal != null ? "'" + literal + "'" : cls.getSimpleName().substring(1);
		}

		/** The length of this terminal's match at pos, or -1. */
		int match(final String s, final int pos, final Matcher[] matchers) {
			if (literal != null) {
				return s.startsWith(literal, pos) ? literal.length() : -1;
			}
			// One Matcher per regular-expression terminal, bound to this input and moved by
			// region. lookingAt anchors the match at pos without requiring it to reach the end.
			Matcher m = matchers[id];
			if (m == null) {
				m = matchers[id] = regex.matcher(s);
			}
			m.region(pos, s.length());
			return m.lookingAt() ? m.end() - pos : -1;
		}
	}

	/** A production: its class, its nonterminal and its children. */
	static final class ProductionDef {
		final int id;
		final Class<?> cls;
		final int lhs;
		final int[] rhs;
		final Constructor<?> constructor;
		final boolean originFirst, locationLast;
		final boolean leftOpen, rightOpen;
		int bindingPower;
		char assoc = 'n';

		ProductionDef(final int id, final Class<?> cls, final int lhs, final int[] rhs, final Constructor<?> constructor, final boolean originFirst, final boolean locationLast) {
			this.id = id;
			this.cls = cls;
			this.lhs = lhs;
			this.rhs = rhs;
			this.constructor = constructor;
			this.originFirst = originFirst;
			this.locationLast = locationLast;
			this.leftOpen = rhs.length > 0 && rhs[0] == lhs;
			this.rightOpen = rhs.length > 0 && rhs[rhs.length - 1] == lhs;
		}
	}

	/** A layout element: a regular expression, or a nested comment between two delimiters. */
	static final class LayoutDef {
		final Pattern regex;
		final String open, close;

		LayoutDef(final Pattern regex, final String open, final String close) {
			this.regex = regex;
			this.open = open;
			this.close = close;
		}

		int match(final String s, final int pos) {
			if (regex != null) {
				final Matcher m = regex.matcher(s);
				m.region(pos, s.length());
				return m.lookingAt() ? m.end() - pos : -1;
			}
			if (!s.startsWith(open, pos)) return -1;
			int depth = 0, i = pos;
			while (i < s.length()) {
				if (s.startsWith(open, i)) { depth++; i += open.length(); }
				else if (s.startsWith(close, i)) { depth--; i += close.length(); if (depth == 0) return i - pos; }
				else i++;
			}
			return -1; // unclosed: not layout, so the scanner reports it
		}
	}

	/**
	 * The grammar read from a description. Symbols are numbered terminals first, then
	 * nonterminals. Lines of the description:
	 * <pre>
	 *   grammar PACKAGE               names below without a '.' are in this package
	 *   start NONTERMINAL-CLASS
	 *   layout /REGEX/  |  layout nested OPEN CLOSE
	 *   terminal T-CLASS 'LITERAL'  |  terminal T-CLASS /REGEX/
	 *   left|right|nonassoc LEVEL T-CLASS...
	 *   production P-CLASS [prec LEVEL [left|right|nonassoc]]
	 * </pre>
	 * A production or terminal whose class is not on the class path is left out and recorded in
	 * {@link #omitted}, so the description may name classes that later grammars bring.
	 */
	public static final class Language {
		final List<TerminalDef> terminals = new ArrayList<TerminalDef>();
		final Map<Class<?>, Integer> terminalIds = new HashMap<Class<?>, Integer>();
		final List<Class<?>> nonterminals = new ArrayList<Class<?>>();
		final Map<Class<?>, Integer> nonterminalIds = new HashMap<Class<?>, Integer>();
		final List<ProductionDef> productions = new ArrayList<ProductionDef>();
		final List<LayoutDef> layout = new ArrayList<LayoutDef>();
		/** Per nonterminal (index = symbol - terminals), its productions in listed order. */
		List<ProductionDef>[] byLhs;
		boolean[] nullable;
		int start = -1;
		final Set<String> reservedWords = new HashSet<String>();
		/** What the description names that could not be joined to a class, with why. */
		public final List<String> omitted = new ArrayList<String>();

		@SuppressWarnings("unchecked")
		Language(final BufferedReader reader) throws IOException {
			String pkg = "";
			final List<String[]> productionLines = new ArrayList<String[]>();
			final List<String[]> precedenceLines = new ArrayList<String[]>();
			String startName = null;
			String line;
			int lineNo = 0;
			while ((line = reader.readLine()) != null) {
				lineNo++;
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				// The limit of 3 keeps the rest of the line, spaces included, in w[2].
				final String[] w = line.split("\\s+", 3);
				switch (w[0]) {
				case "grammar":
					pkg = w[1];
					break;
				case "start":
					startName = qualify(pkg, w[1]);
					break;
				case "layout":
					if (w[1].equals("nested")) {
						final String[] d = w[2].split("\\s+");
						layout.add(new LayoutDef(null, d[0], d[1]));
					} else {
						layout.add(new LayoutDef(Pattern.compile(regexBody(line.substring(line.indexOf('/')), lineNo)), null, null));
					}
					break;
				case "terminal": {
					final String spec = w[2];
					final String name = qualify(pkg, w[1]);
					final Class<?> cls = load(name);
					if (cls == null) break;
					String literal = null;
					Pattern regex = null;
					if (spec.startsWith("'")) {
						// The literal runs to the last quote on the line, so it may itself contain
						// quotes.
						literal = spec.substring(1, spec.lastIndexOf('\''));
					} else {
						regex = Pattern.compile(regexBody(spec, lineNo));
					}
					try {
						final TerminalDef t = new TerminalDef(terminals.size(), cls, literal, regex);
						// A terminal whose sample instance cannot be built counts as not reserved.
						t.reserved = Arrays.asList(lexerClasses(t)).contains("silver:compiler:definition:core:RESERVED");
						// Marked as text when the closing quote or slash is followed by white
						// space and the word text.
						t.text = spec.matches(".*['/]\\s+text");
						terminalIds.put(cls, t.id);
						terminals.add(t);
					} catch (final ReflectiveOperationException e) {
						omitted.add(name + ": no parser constructor (" + e + ")");
					}
					break;
				}
				case "left": case "right": case "nonassoc":
					precedenceLines.add(new String[] {w[0], w[1], w.length > 2 ? w[2] : "", pkg});
					break;
				case "production":
					productionLines.add(new String[] {qualify(pkg, w[1]), w.length > 2 ? w[2] : ""});
					break;
				default:
					throw new IOException(DESCRIPTION + ":" + lineNo + ": unknown line '" + line + "'");
				}
			}
			// Precedence lines are applied after all terminals are known, so they may come before
			// the terminals they name.
			for (final String[] p : precedenceLines) {
				for (final String n : p[2].split("\\s+")) {
					final Class<?> cls = n.isEmpty() ? null : load(qualify(p[3], n));
					final Integer id = cls == null ? null : terminalIds.get(cls);
					if (id != null) {
						terminals.get(id).precedence = Integer.parseInt(p[1]);
						terminals.get(id).assoc = p[0].charAt(0);
					}
				}
			}
			final Class<?> startClass = startName == null ? null : load(startName);
			if (startClass == null) throw new IOException(DESCRIPTION + ": no start nonterminal");
			// The start nonterminal is numbered here, first among the nonterminals. Every terminal
			// is already known at this point.
			start = nonterminal(startClass);
			for (final TerminalDef t : terminals) if (t.reserved && t.literal != null) reservedWords.add(t.literal);
			// Productions are joined only after every terminal line has been read, because a
			// nonterminal's symbol is terminals.size() plus its index. A terminal added after the
			// first nonterminal would shift every nonterminal symbol.
			for (final String[] p : productionLines) {
				addProduction(p[0], p[1]);
			}
			// Nonterminals that no production builds.
			final int nts = nonterminals.size();
			byLhs = new List[nts];
			for (int i = 0; i < nts; i++) byLhs[i] = new ArrayList<ProductionDef>();
			for (final ProductionDef p : productions) byLhs[p.lhs - terminals.size()].add(p);
			nullable = new boolean[terminals.size() + nts];
			// Repeats until nothing changes. Each pass marks a nonterminal nullable once all its
			// children are; a production with no children is nullable on the first pass.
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
			for (int i = 0; i < nts; i++) {
				if (byLhs[i].isEmpty()) omitted.add(nonterminals.get(i).getName() + ": no production builds it");
			}
		}

		private static String qualify(final String pkg, final String name) {
			return name.contains(".") || pkg.isEmpty() ? name : pkg + "." + name;
		}

		private static String regexBody(final String spec, final int lineNo) throws IOException {
			final int end = spec.lastIndexOf('/');
			if (!spec.startsWith("/") || end <= 0) throw new IOException(DESCRIPTION + ":" + lineNo + ": expected /regex/");
			return spec.substring(1, end);
		}

		private Class<?> load(final String name) {
			try {
				return Class.forName(name, false, Language.class.getClassLoader());
			} catch (final ClassNotFoundException | LinkageError e) {
				omitted.add(name + ": no such class");
				return null;
			}
		}

		private static String[] lexerClasses(final TerminalDef t) {
			try {
				final Terminal sample = (Terminal) t.constructor.newInstance("", new VirtualLocation("", 1, 0), 0, 0);
				return sample.getLexerClasses();
			} catch (final ReflectiveOperationException | RuntimeException e) {
				return new String[0];
			}
		}

		/** The symbol of a nonterminal class (numbered after all terminals). */
		private int nonterminal(final Class<?> cls) {
			Integer id = nonterminalIds.get(cls);
			if (id == null) {
				id = nonterminals.size();
				nonterminals.add(cls);
				nonterminalIds.put(cls, id);
			}
			return terminals.size() + id;
		}

		/** Joins a production class: its superclass, its children by index, its constructor. */
		private void addProduction(final String name, final String options) {
			final Class<?> cls = load(name);
			if (cls == null) return;
			try {
				// Children: the i_x index constants, typed by the getters getChild_x.
				final Map<Integer, Class<?>> children = new HashMap<Integer, Class<?>>();
				for (final Field f : cls.getDeclaredFields()) {
					if (f.getName().startsWith("i_") && f.getType() == int.class && Modifier.isStatic(f.getModifiers())) {
						final Method getter = cls.getMethod("getChild_" + f.getName().substring(2));
						children.put(f.getInt(null), getter.getReturnType());
					}
				}
				// Indices must run 0..n-1 without a gap. A missing index leaves a null here and
				// the production is omitted.
				final int[] rhs = new int[children.size()];
				for (int i = 0; i < rhs.length; i++) {
					final Class<?> c = children.get(i);
					if (c == null) throw new IllegalArgumentException("child " + i + " has no index constant");
					if (Terminal.class.isAssignableFrom(c)) {
						final Integer t = terminalIds.get(c);
						if (t == null) throw new IllegalArgumentException("terminal " + c.getName() + " has no lexeme in the description");
						rhs[i] = t;
					} else if (common.Node.class.isAssignableFrom(c) && c != common.Node.class) {
						rhs[i] = nonterminal(c);
					} else {
						throw new IllegalArgumentException("child " + i + " has type " + c.getName());
					}
				}
				final int lhs = nonterminal(cls.getSuperclass());
				// Constructor: children then location (no origin) is the parser's; else origin first.
				Constructor<?> best = null;
				boolean originFirst = false, locationLast = false;
				int bestRank = 99;
				for (final Constructor<?> k : cls.getConstructors()) {
					final Class<?>[] ps = k.getParameterTypes();
					final boolean origin = ps.length > 0 && ps[0] == NOriginInfo.class;
					final int rest = ps.length - (origin ? 1 : 0);
					// Ranks 0 to 3 are: children and location, then origin with children and
					// location, then children alone, then origin with children. Any other shape
					// gets 99 and is never chosen. With two children, (a, b, location) beats
					// (origin, a, b, location).
					final int rank = (rest == rhs.length + 1 ? 0 : rest == rhs.length ? 2 : 99) + (origin ? 1 : 0);
					if (rank < bestRank) {
						bestRank = rank;
						best = k;
						originFirst = origin;
						locationLast = rest == rhs.length + 1;
					}
				}
				if (best == null) throw new IllegalArgumentException("no constructor taking its " + rhs.length + " children");
				final ProductionDef p = new ProductionDef(productions.size(), cls, lhs, rhs, best, originFirst, locationLast);
				final String[] o = options.trim().isEmpty() ? new String[0] : options.trim().split("\\s+");
				if (o.length >= 2 && o[0].equals("prec")) {
					p.bindingPower = Integer.parseInt(o[1]);
					p.assoc = o.length >= 3 ? o[2].charAt(0) : 'n';
				} else {
					// The last operator terminal with a precedence; else right-open ones bind
					// loosest and the others tightest.
					p.bindingPower = p.rightOpen ? -1 : Integer.MAX_VALUE;
					// The loop overwrites on each hit, so the last terminal with a precedence
					// decides both the binding power and the associativity.
					for (final int s : rhs) {
						if (isTerminal(s) && terminals.get(s).precedence >= 0) {
							p.bindingPower = terminals.get(s).precedence;
							p.assoc = terminals.get(s).assoc;
						}
					}
				}
				productions.add(p);
			} catch (final ReflectiveOperationException | RuntimeException | LinkageError e) {
				omitted.add(name + ": " + e);
			}
		}

		/** The number of symbols. */
		int symbols() {
			return terminals.size() + nonterminals.size();
		}

		boolean isTerminal(final int s) {
			return s < terminals.size();
		}

		/** Whether child production q may fill slot d of production p (precedence and associativity). */
		boolean allows(final ProductionDef p, final int d, final ProductionDef q) {
			// An empty child has no operator, so precedence never rejects it.
			if (q.rhs.length == 0) return true;
			if (d == 0 && p.leftOpen && q.rightOpen) {
				// Left slot: a right-open child must bind tighter, or equally with both
				// productions left-associative. With '-' left at one level, a-b-c then parses only
				// as (a-b)-c.
				return q.bindingPower > p.bindingPower || (q.bindingPower == p.bindingPower && p.assoc == 'l' && q.assoc == 'l');
			}
			if (d == p.rhs.length - 1 && p.rightOpen && q.leftOpen) {
				// Right slot: the mirror case, where equal binding needs both productions
				// right-associative.
				return q.bindingPower > p.bindingPower || (q.bindingPower == p.bindingPower && p.assoc == 'r' && q.assoc == 'r');
			}
			return true;
		}
	}

	// ---------------------------------------------------------------- one parse

	/** A scanned token: the terminals it is, its text and where it is. */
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
		final Matcher[] matchers;
		final List<Token> tokens = new ArrayList<Token>();
		final List<ItemSet> sets = new ArrayList<ItemSet>();
		// Line and column of character positions, filled as the scanner moves forward.
		int posLine = 1, posColumn = 0, posIndex = 0;

		Run(final Language lang, final String s, final String file) {
			this.lang = lang;
			this.s = s;
			this.file = file;
			this.matchers = new Matcher[lang.terminals.size()];
		}

		static long item(final int prod, final int dot, final int origin) {
			// Packs an item as production in bits 40 and up, dot in bits 32 to 39 and origin in
			// the low 32 bits. dotOf masks with 0xff, so a production with more than 255 children
			// would spill its dot into the production field. For example, item(3, 2, 5) is 3·2^40
			// + 2·2^32 + 5.
			return ((long) prod << 40) | ((long) dot << 32) | origin;
		}

		static int prodOf(final long item) { return (int) (item >>> 40); }
		static int dotOf(final long item) { return (int) ((item >>> 32) & 0xff); }
		static int originOf(final long item) { return (int) item; }

		final class ItemSet {
			// The items in order of addition, and an open-addressing hash set of them.
			long[] items = new long[16];
			int size = 0;
			long[] table = new long[32];
			final Map<Integer, List<Long>> waiting = new HashMap<Integer, List<Long>>();
			final Map<Integer, List<Long>> completed = new HashMap<Integer, List<Long>>();
			final Set<Integer> predicted = new HashSet<Integer>();
			final Set<Integer> expected = new LinkedHashSet<Integer>();

			void add(final long it) {
				if (contains(it)) return;
				// Keeps the table at most half full so that probe runs stay short and always reach
				// a free slot. A 32-slot table holds 16 items; adding the 17th rehashes into 64
				// slots.
				if (2 * (size + 1) > table.length) {
					table = new long[table.length * 2];
					for (int i = 0; i < size; i++) insert(items[i]);
				}
				insert(it);
				if (size == items.length) items = Arrays.copyOf(items, size * 2);
				items[size++] = it;
			}

			/** Items are stored plus one, so that 0 marks a free slot. */
			private void insert(final long it) {
				// The table length stays a power of two, so masking with length - 1 wraps the
				// probe. Stored values are it + 1 because item(0, 0, 0) is 0, the free-slot
				// marker.
				int i = slot(it);
				while (table[i] != 0) i = (i + 1) & (table.length - 1);
				table[i] = it + 1;
			}

			boolean contains(final long it) {
				for (int i = slot(it); table[i] != 0; i = (i + 1) & (table.length - 1)) {
					if (table[i] == it + 1) return true;
				}
				return false;
			}

			private int slot(final long it) {
				final long h = it * 0x9E3779B97F4A7C15L;
				// Takes the high bits of a multiplicative hash, which depend on every bit of the
				// item, then masks to the table size.
				return (int) (h >>> 40) & (table.length - 1);
			}

			void close(final int k) {
				// Iterates by index against the live size, so items added during the loop are
				// closed too. The set acts as its own work list.
				for (int n = 0; n < size; n++) {
					final long it = items[n];
					final ProductionDef p = lang.productions.get(prodOf(it));
					final int d = dotOf(it);
					if (d < p.rhs.length) {
						final int sym = p.rhs[d];
						if (lang.isTerminal(sym)) {
							expected.add(sym);
							continue;
						}
						// Records the waiting item before predicting, so a completion of sym found
						// later in this set or in a later set can advance it.
						waiting.computeIfAbsent(sym, x -> new ArrayList<Long>()).add(it);
						if (predicted.add(sym)) {
							for (final ProductionDef q : lang.byLhs[sym - lang.terminals.size()]) add(item(q.id, 0, k));
						}
						// A nullable nonterminal is stepped over at once. A prediction made after
						// an empty completion would otherwise miss it.
						if (lang.nullable[sym]) add(item(p.id, d + 1, originOf(it)));
						// Completions of sym already made in this set (empty ones).
						final List<Long> done = completed.get(sym);
						if (done != null) {
							for (final long c : new ArrayList<Long>(done)) {
								if (originOf(c) == k && lang.allows(p, d, lang.productions.get(prodOf(c)))) add(item(p.id, d + 1, originOf(it)));
							}
						}
					} else {
						// Completions are kept per nonterminal. Later predictions in this same set
						// can then pick up empty ones, and build() uses them to choose children.
						completed.computeIfAbsent(p.lhs, x -> new ArrayList<Long>()).add(it);
						final List<Long> ws = sets.get(originOf(it)).waiting.get(p.lhs);
						if (ws == null) continue;
						for (int w = 0; w < ws.size(); w++) {
							final long wi = ws.get(w);
							final ProductionDef wp = lang.productions.get(prodOf(wi));
							if (lang.allows(wp, dotOf(wi), p)) add(item(wp.id, dotOf(wi) + 1, originOf(wi)));
						}
					}
				}
			}
		}

		Object parse() throws CopperParserException {
			final ItemSet first = new ItemSet();
			sets.add(first);
			// Set 0 is seeded with the start productions, and start is marked predicted so that
			// close does not add them again.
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
				// An empty token can be taken only once at a position. A second one there would
				// repeat the same set forever, so it is reported as an error.
				final boolean stuck = tok != null && tok.endIndex == pos && !tokens.isEmpty() && tokens.get(tokens.size() - 1).endIndex == pos
					&& tokens.get(tokens.size() - 1).index == pos;
				if (tok == null || stuck) { // no token, or a second empty one at the same place
					throw error(pos, set.expected, accepted(set) != null, matchedAnywhere(pos));
				}
				tokens.add(tok);
				final ItemSet nextSet = new ItemSet();
				sets.add(nextSet);
				// Every item expecting any of the token's kinds is advanced into the next set.
				for (int n = 0; n < set.size; n++) {
					final long it = set.items[n];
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
			// Of the start completions spanning the whole input, the production listed first is
			// chosen.
			for (final long c : done) {
				if (originOf(c) == 0 && (best == null || prodOf(c) < prodOf(best))) best = c;
			}
			return best;
		}

		// ---- scanning

		/** Moves the line/column counters to character position to. */
		private void advanceTo(final int to) {
			for (; posIndex < to; posIndex++) {
				if (s.charAt(posIndex) == '\n') { posLine++; posColumn = 0; } else { posColumn++; }
			}
		}

		private int skipLayout(int pos, final Set<Integer> expected) {
			while (pos < s.length()) {
				int best = 0;
				// Takes the longest layout match. A zero-length match ends skipping, which also
				// prevents an endless loop.
				for (final LayoutDef l : lang.layout) best = Math.max(best, l.match(s, pos));
				if (best <= 0) break;
				for (final int t : expected) {
					final TerminalDef def = lang.terminals.get(t);
					final int len = def.match(s, pos, matchers);
					// Layout yields to an expected terminal matching at least as long. Template
					// text wins with any non-empty match, so its white space is not skipped.
					if (len >= best || (def.text && len > 0)) return pos;
				}
				pos += best;
			}
			return pos;
		}

		/** The longest match among the expected terminals at pos, or null. */
		private Token scan(final int pos, final Set<Integer> expected) {
			int bestLen = -1;
			final List<Integer> kinds = new ArrayList<Integer>();
			boolean literal = false;
			for (final int t : expected) {
				final TerminalDef def = lang.terminals.get(t);
				final int len = def.match(s, pos, matchers);
				if (len < 0) continue; // an optional terminal (like '|'?) may match nothing
				// A regular-expression terminal may not take a reserved literal's text. For
				// example, an identifier pattern cannot claim a reserved keyword.
				if (def.literal == null && isReservedWord(s.substring(pos, pos + len))) continue;
				// Longest match wins. On a tie, the first literal clears any regular-expression
				// kinds, and later regular-expression matches of that length are dropped.
				if (len > bestLen || (len == bestLen && def.literal != null && !literal)) {
					bestLen = len;
					kinds.clear();
					literal = def.literal != null;
				} else if (len < bestLen || (def.literal == null && literal)) {
					continue;
				}
				kinds.add(t);
			}
			if (kinds.isEmpty()) return null;
			advanceTo(pos);
			final int[] ks = new int[kinds.size()];
			for (int i = 0; i < ks.length; i++) ks[i] = kinds.get(i);
			return new Token(ks, s.substring(pos, pos + bestLen), pos, posLine, posColumn);
		}

		private boolean isReservedWord(final String w) {
			return lang.reservedWords.contains(w);
		}

		/** Terminals that match at pos although none is valid there: the longest, literals before regular expressions as the scanner takes them;
		 *  template text is left out, as the scanner tries it only inside a template. */
		private List<String> matchedAnywhere(final int pos) {
			int bestLen = 0;
			boolean literal = false;
			final List<String> names = new ArrayList<String>();
			for (final TerminalDef t : lang.terminals) {
				if (t.text) continue;
				final int len = t.match(s, pos, matchers);
				if (len <= 0 || len < bestLen) continue;
				// As in scanning, on a tie a literal terminal beats a regular-expression one.
				if (len == bestLen && literal && t.literal == null) continue;
				// On a tie, the first literal clears the regular-expression names. Unlike scan,
				// zero-length matches are ignored here.
				if (len > bestLen || (t.literal != null && !literal)) { names.clear(); bestLen = len; literal = t.literal != null; }
				if (!names.contains(t.display)) names.add(t.display);
			}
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

		/** The node of completed item it in set k, with its children built from the chart. */
		private Object build(final long it, final int k) throws CopperParserException {
			final ProductionDef p = lang.productions.get(prodOf(it));
			final int origin = originOf(it);
			final Object[] children = new Object[p.rhs.length];
			int pos = k;
			// Children are rebuilt right to left. pos is the set index where the current child
			// ends, and set k follows the first k tokens.
			for (int d = p.rhs.length; d > 0; d--) {
				final int sym = p.rhs[d - 1];
				if (lang.isTerminal(sym)) {
					// The token ending at set pos is tokens[pos - 1].
					children[d - 1] = terminal(sym, tokens.get(pos - 1));
					pos--;
					continue;
				}
				Long choice = null;
				final List<Long> done = sets.get(pos).completed.get(sym);
				if (done != null) {
					for (final long c : done) {
						final int j = originOf(c);
						// The first child must start exactly at the production's origin. Later
						// children may not start before it.
						if (j < origin || (d == 1 && j != origin)) continue;
						// The child is usable only if the production's prefix up to this child
						// reached set j, which is where the child begins.
						if (!sets.get(j).contains(item(p.id, d - 1, origin))) continue;
						if (!lang.allows(p, d - 1, lang.productions.get(prodOf(c)))) continue;
						// Keeps a production from choosing itself as an empty child at the same
						// place, which would recurse without end.
						if (j == pos && prodOf(c) == p.id && origin == pos) continue; // no cycles on empty spans
						// Ties go to the production listed first, then to the earliest start,
						// which is the longest span for this child.
						if (choice == null || prodOf(c) < prodOf(choice) || (prodOf(c) == prodOf(choice) && j < originOf(choice))) choice = c;
					}
				}
				if (choice == null) {
					throw new CopperParserException("Internal parser error: no derivation for " + p.cls.getName() + " child " + (d - 1));
				}
				children[d - 1] = build(choice, pos);
				pos = originOf(choice);
			}
			return construct(p, children, origin, k);
		}

		private Object terminal(final int sym, final Token t) throws CopperParserException {
			try {
				return lang.terminals.get(sym).constructor.newInstance(t.lexeme, new VirtualLocation(file, t.line, t.column), t.index, t.endIndex);
			} catch (final ReflectiveOperationException e) {
				throw new CopperParserException("Cannot build terminal " + lang.terminals.get(sym).cls.getName(), e);
			}
		}

		/** The location of tokens from..to-1; an empty span sits at the start of token from. */
		private NLocation location(final int from, final int to) {
			final Token first, last;
			// from and to are token indices, and to is exclusive. An empty span at the end of
			// input sits at the text's end.
			if (from < to) {
				first = tokens.get(from);
				last = tokens.get(to - 1);
			} else if (from < tokens.size()) {
				first = last = tokens.get(from);
				return new Ploc(new StringCatter(file), first.line, first.column, first.line, first.column, first.index, first.index);
			} else {
				advanceTo(s.length());
				return new Ploc(new StringCatter(file), posLine, posColumn, posLine, posColumn, s.length(), s.length());
			}
			int endLine = last.line, endColumn = last.column;
			for (int i = 0; i < last.lexeme.length(); i++) {
				if (last.lexeme.charAt(i) == '\n') { endLine++; endColumn = 0; } else { endColumn++; }
			}
			return new Ploc(new StringCatter(file), first.line, first.column, endLine, endColumn, first.index, last.endIndex);
		}

		private Object construct(final ProductionDef p, final Object[] children, final int from, final int to) throws CopperParserException {
			final List<Object> args = new ArrayList<Object>();
			// An origin parameter always receives null.
			if (p.originFirst) args.add(null);
			args.addAll(Arrays.asList(children));
			if (p.locationLast) args.add(location(from, to));
			try {
				return p.constructor.newInstance(args.toArray());
			} catch (final InvocationTargetException e) {
				// Reports the constructor's own exception rather than its reflective wrapper.
				throw new CopperParserException("Cannot build " + p.cls.getName() + ": " + e.getCause(), e.getCause());
			} catch (final ReflectiveOperationException e) {
				throw new CopperParserException("Cannot build " + p.cls.getName(), e);
			}
		}
	}
}
