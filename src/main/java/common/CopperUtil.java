/*
 * Turns the concrete-syntax translation's declarations into the parser generator's grammar beans,
 * and runs the generator on a finished ParserBean. Each make* function builds one element through
 * element(), which records the element's settings map in SETTINGS; describeRegex records source
 * text for a regex in REGEX_TEXT. makeGrammar gathers the elements, makeParserBean wraps the
 * grammar with its start symbol and layout, and compile passes the bean to ParserCompiler.compile.
 * compile can then write the spec as HTML or XML through writeSpec, which reads both maps, and it
 * prints every collected message through the IO token. A written spec shows settings only for
 * elements built through element().
 */
package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import common.exceptions.SilverError;

import edu.umn.cs.melt.copper.compiletime.ParserCompiler;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ClassReference;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Grammar;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.GrammarElement;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.GrammarElement.Kind;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ParserBean;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.TerminalReference;

import silver.core.NIOVal;
import silver.core.NLocation;
import silver.core.Pioval;
import silver.core.Ploc;

/**
 * Builds the parser generator's spec beans for the concrete-syntax translation, and hands a
 * finished spec to the parser generator. Each element records where it was declared (the grammar
 * and location it came from) so faults can be reported there.
 */
public final class CopperUtil {

	private CopperUtil() {}

	/**
	 * Kind sets given to addUse, so each reference states which kinds of element it may name.
	 * Submit and dominate lists may name terminals or terminal classes, while prefixes, operators,
	 * layout and disambiguation members must name terminals.
	 */
	private static final EnumSet<Kind> TERMINALS = EnumSet.of(Kind.TERMINAL);
	private static final EnumSet<Kind> TERMINALS_OR_CLASSES = EnumSet.of(Kind.TERMINAL, Kind.TERMINAL_CLASS);
	private static final EnumSet<Kind> GRAMMAR_SYMBOLS = EnumSet.of(Kind.TERMINAL, Kind.NONTERMINAL);

	/** "grammar file:line:column" of a declaration, for reports. */
	private static String where(final String sourceGrammar, final NLocation location) {
		if(location instanceof Ploc) {
			return sourceGrammar + " " + location.getChild(Ploc.i_filename) + ":" + location.getChild(Ploc.i_line) + ":" + location.getChild(Ploc.i_column);
		}
		return sourceGrammar;
	}

	/**
	 * Arguments alternate name, value and must come in pairs. A null value leaves no entry, so an
	 * absent precedence or code is left out of the settings. The LinkedHashMap keeps argument
	 * order, which is the order writeSpec lists the settings.
	 */
	private static Map<String, Object> properties(final Object... namesAndValues) {
		final Map<String, Object> result = new LinkedHashMap<>();
		for(int i = 0; i < namesAndValues.length; i += 2) {
			if(namesAndValues[i + 1] != null) {
				result.put((String) namesAndValues[i], namesAndValues[i + 1]);
			}
		}
		return result;
	}

	/** The settings of each element made here, and the text of described regular expressions, for writing a spec out. */
	private static final Map<GrammarElement, Map<String, Object>> SETTINGS = Collections.synchronizedMap(new WeakHashMap<GrammarElement, Map<String, Object>>());
	/**
	 * Both maps have weak keys, so an entry lasts only while its element or regex is reachable
	 * elsewhere. Every access goes through a synchronized wrapper.
	 */
	private static final Map<Regex, String> REGEX_TEXT = Collections.synchronizedMap(new WeakHashMap<Regex, String>());

	private static GrammarElement element(final Kind kind, final String id, final String location, final Map<String, Object> properties) {
		final GrammarElement e = new GrammarElement(kind, id, location, properties);
		// The map stored here is the same object handed to the GrammarElement, so writeSpec writes
		// exactly the settings the element was built with.
		SETTINGS.put(e, properties);
		return e;
	}

	/** The regular expression r, noted to be written as text when its spec is written out. */
	public static Regex describeRegex(final Regex r, final String text) {
		// A null regex is returned as it is, with no text recorded.
		if(r != null) {
			REGEX_TEXT.put(r, text);
		}
		return r;
	}

	public static CopperElementReference makeElementReference(final String sourceGrammar, final NLocation location, final String grammarName, final String name) {
		// The location recorded is where the reference was written, not where its target is
		// declared, so a bad reference is reported at its use.
		return new CopperElementReference(grammarName, name, where(sourceGrammar, location));
	}

	public static GrammarElement makeTerminal(final String sourceGrammar, final NLocation location, final String id, final String pp, final Regex regex, final Integer precedence, final String associativity, final String type, final String code, final Collection<ClassReference> classes, final CopperElementReference prefix, final Collection<TerminalReference> submits, final Collection<TerminalReference> dominates) {
		final GrammarElement t = element(Kind.TERMINAL, id, where(sourceGrammar, location),
			properties("prettyName", pp, "regex", regex, "precedence", precedence, "associativity", associativity, "type", type, "code", code));
		// Every class, submit and dominate reference must really be a CopperElementReference; any
		// other implementation fails the cast with a ClassCastException.
		for(final ClassReference c : classes) {
			t.addUse((CopperElementReference) c, "lexer class", EnumSet.of(Kind.TERMINAL_CLASS));
		}
		t.addUse(prefix, "prefix", TERMINALS);
		for(final TerminalReference s : submits) {
			t.addUse((CopperElementReference) s, "submit", TERMINALS_OR_CLASSES);
		}
		for(final TerminalReference d : dominates) {
			t.addUse((CopperElementReference) d, "dominate", TERMINALS_OR_CLASSES);
		}
		return t;
	}

	public static GrammarElement makeTerminalClass(final String sourceGrammar, final NLocation location, final String id) {
		return element(Kind.TERMINAL_CLASS, id, where(sourceGrammar, location), properties());
	}

	public static GrammarElement makeNonTerminal(final String sourceGrammar, final NLocation location, final String id, final String pp, final String type) {
		return element(Kind.NONTERMINAL, id, where(sourceGrammar, location), properties("prettyName", pp, "type", type));
	}

	public static GrammarElement makeParserAttribute(final String sourceGrammar, final NLocation location, final String id, final String type, final String code) {
		return element(Kind.PARSER_ATTRIBUTE, id, where(sourceGrammar, location), properties("type", type, "code", code));
	}

	public static GrammarElement makeProduction(final String sourceGrammar, final NLocation location, final String id, final Integer precedence, final CopperElementReference operator, final String code, final CopperElementReference lhs, final Collection<CopperElementReference> rhs, final Collection<CopperElementReference> prodLayout) {
		final GrammarElement p = element(Kind.PRODUCTION, id, where(sourceGrammar, location), properties("precedence", precedence, "code", code));
		// Uses are added as left-hand side, right-hand side in order, operator, then layout. The
		// spec lists them in this same order.
		p.addUse(lhs, "left-hand side", EnumSet.of(Kind.NONTERMINAL));
		for(final CopperElementReference r : rhs) {
			p.addUse(r, "right-hand side", GRAMMAR_SYMBOLS);
		}
		p.addUse(operator, "operator", TERMINALS);
		for(final CopperElementReference l : prodLayout) {
			p.addUse(l, "layout", TERMINALS);
		}
		return p;
	}

	public static GrammarElement makeDisambiguationFunction(final String sourceGrammar, final NLocation location, final String id, final String code, final Collection<CopperElementReference> members, final Boolean applicableToSubsets) {
		final GrammarElement d = element(Kind.DISAMBIGUATION_FUNCTION, id, where(sourceGrammar, location), properties("code", code, "applicableToSubsets", applicableToSubsets));
		for(final CopperElementReference m : members) {
			d.addUse(m, "member", TERMINALS);
		}
		return d;
	}

	/** The grammar holding the given elements (as made by the other make* functions). */
	public static Grammar makeGrammar(final String sourceGrammar, final NLocation location, final String id, final Collection<Object> elements) {
		// The elements arrive untyped and each one must be a GrammarElement made by the make*
		// functions; anything else fails the cast.
		final Grammar g = new Grammar(id, where(sourceGrammar, location));
		for(final Object e : elements) {
			g.addElement((GrammarElement) e);
		}
		return g;
	}

	public static ParserBean makeParserBean(final String sourceGrammar, final NLocation location, final String id, final String name, final CopperElementReference startSymbol, final Collection<CopperElementReference> startLayout, final String parserClassAuxCode, final String parserInitCode, final String preambleCode, final Grammar grammar) {
		return new ParserBean(name, where(sourceGrammar, location), startSymbol, startLayout, parserClassAuxCode, parserInitCode, preambleCode, grammar);
	}

	/** The character set holding just the one character of c. */
	public static CharacterSetRegex makeSingleChar(final String c) {
		// Exactly one UTF-16 unit is accepted. "" and "ab" raise a SilverError, and so does a
		// character outside the Basic Multilingual Plane, because it takes two units.
		if(c.length() != 1) {
			throw new SilverError("Expected a single character, but got \"" + c + "\".");
		}
		return CharacterSetRegex.singleChar(c.charAt(0));
	}

	/**
	 * Hands the spec to the parser generator, which is to write the parser packageName.parserName
	 * to outFile (runMDA, dumpHtml/dumpHtmlTo and xmlDump ask for its analyses and dumps). What it
	 * reports is printed through io. The value is 0 on success, or the failure code. The
	 * parser generator here is a stand-in (see ParserCompiler) that checks the spec and, without
	 * faults, writes the parser class beside outFile.
	 */
	public static NIOVal compile(final ParserBean parser, final String packageName, final String parserName, final Boolean runMDA, final String outFile, final Boolean dumpHtml, final String dumpHtmlTo, final Boolean xmlDump, final IOToken io) {
		final List<String> messages = new ArrayList<>();
		// The compiler adds its reports to messages first. Lines about written spec files are
		// appended after them, so reports print ahead of those lines.
		final int code = ParserCompiler.compile(parser, packageName, parserName, outFile, messages);
		// The spec written out, as HTML and as XML, where asked for.
		if(dumpHtml != null && dumpHtml) {
			messages.add(writeSpec(parser, dumpHtmlTo, false));
		}
		if(xmlDump != null && xmlDump) {
			// The XML file name is derived from outFile. "out/P.java" gives "out/P.xml", and
			// "out/P" gives "out/P.xml". The HTML dump goes to dumpHtmlTo exactly as given.
			messages.add(writeSpec(parser, (outFile.endsWith(".java") ? outFile.substring(0, outFile.length() - 5) : outFile) + ".xml", true));
		}
		// Each print returns a new token, so the token is threaded through the loop to keep the
		// messages in order. The last token is returned with the code.
		IOToken result = io;
		for(final String m : messages) {
			result = result.print(new StringCatter(m + "\n"));
		}
		return new Pioval(result, Integer.valueOf(code));
	}

	private static String escape(final Object o) {
		// "&" is replaced first; otherwise the entities made by the later replacements would be
		// escaped again, and "<" would come out as "&amp;lt;" rather than "&lt;".
		return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String value(final Object o) {
		// A regex recorded by describeRegex is written as its recorded text. Any other value,
		// including an unrecorded regex, is written through String.valueOf.
		return o instanceof Regex && REGEX_TEXT.containsKey(o) ? REGEX_TEXT.get(o) : String.valueOf(o);
	}

	/** Writes the spec (its start symbol, layout and elements with their settings and references) to file; the line to report. */
	private static String writeSpec(final ParserBean parser, final String file, final boolean xml) {
		final StringBuilder sb = new StringBuilder();
		final Grammar g = parser.getGrammar();
		if(xml) {
			sb.append("<?xml version=\"1.0\"?>\n<parser name=\"").append(escape(parser.getName())).append("\" location=\"").append(escape(parser.getLocation())).append("\">\n");
			sb.append("  <start>").append(escape(parser.getStartSymbol())).append("</start>\n");
			for(final CopperElementReference l : parser.getStartLayout()) {
				sb.append("  <layout>").append(escape(l)).append("</layout>\n");
			}
			sb.append("  <grammar name=\"").append(escape(g.getName())).append("\">\n");
			for(final GrammarElement e : g.getElements()) {
				sb.append("    <element kind=\"").append(escape(e.getKind())).append("\" name=\"").append(escape(e.getName())).append("\" location=\"").append(escape(e.getLocation())).append("\">\n");
				// Elements not built through element() have no entry, and their settings section
				// stays empty.
				final Map<String, Object> settings = SETTINGS.get(e);
				if(settings != null) {
					for(final Map.Entry<String, Object> p : settings.entrySet()) {
						// Setting names become tag names without escaping. The names used by the
						// make* functions (prettyName, regex, code and so on) are all valid XML
						// names.
						sb.append("      <").append(p.getKey()).append(">").append(escape(value(p.getValue()))).append("</").append(p.getKey()).append(">\n");
					}
				}
				for(final GrammarElement.Use u : e.getUses()) {
					sb.append("      <use role=\"").append(escape(u.role)).append("\">").append(escape(u.reference)).append("</use>\n");
				}
				sb.append("    </element>\n");
			}
			sb.append("  </grammar>\n</parser>\n");
		} else {
			sb.append("<html><head><title>").append(escape(parser.getName())).append("</title></head><body>\n<h1>Parser ").append(escape(parser.getName())).append("</h1>\n");
			sb.append("<p>Start symbol: ").append(escape(parser.getStartSymbol())).append("<br>Layout:");
			for(final CopperElementReference l : parser.getStartLayout()) {
				sb.append(" ").append(escape(l));
			}
			sb.append("</p>\n<table border=\"1\">\n<tr><th>kind</th><th>name</th><th>settings</th><th>references</th><th>declared at</th></tr>\n");
			for(final GrammarElement e : g.getElements()) {
				sb.append("<tr><td>").append(escape(e.getKind())).append("</td><td>").append(escape(e.getName())).append("</td><td>");
				final Map<String, Object> settings = SETTINGS.get(e);
				if(settings != null) {
					for(final Map.Entry<String, Object> p : settings.entrySet()) {
						sb.append(escape(p.getKey())).append(" = ").append(escape(value(p.getValue()))).append("<br>");
					}
				}
				sb.append("</td><td>");
				for(final GrammarElement.Use u : e.getUses()) {
					sb.append(escape(u.role)).append(": ").append(escape(u.reference)).append("<br>");
				}
				sb.append("</td><td>").append(escape(e.getLocation())).append("</td></tr>\n");
			}
			sb.append("</table>\n</body></html>\n");
		}
		try {
			// The file is written as UTF-8, replacing any existing file. A failure becomes the
			// returned message rather than an exception, so compile still prints it and returns
			// the compiler's code. This also covers a malformed path, which raises a
			// RuntimeException.
			java.nio.file.Files.write(java.nio.file.Paths.get(file), sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
			return "Parser spec written to " + file;
		} catch(final java.io.IOException | RuntimeException ex) {
			return "error: the parser spec could not be written to " + file + ": " + ex.getMessage();
		}
	}
}
