package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

	private static final EnumSet<Kind> TERMINALS = EnumSet.of(Kind.TERMINAL);
	private static final EnumSet<Kind> TERMINALS_OR_CLASSES = EnumSet.of(Kind.TERMINAL, Kind.TERMINAL_CLASS);
	private static final EnumSet<Kind> GRAMMAR_SYMBOLS = EnumSet.of(Kind.TERMINAL, Kind.NONTERMINAL);

	/** "grammar file:line:column" of a declaration, for reports. */
	private static String where(final String sourceGrammar, final NLocation location) {
		if(location instanceof Ploc) {
			return sourceGrammar + " " + location.getChild(0) + ":" + location.getChild(1) + ":" + location.getChild(2);
		}
		return sourceGrammar;
	}

	private static Map<String, Object> properties(final Object... namesAndValues) {
		final Map<String, Object> result = new LinkedHashMap<>();
		for(int i = 0; i < namesAndValues.length; i += 2) {
			if(namesAndValues[i + 1] != null) {
				result.put((String) namesAndValues[i], namesAndValues[i + 1]);
			}
		}
		return result;
	}

	public static CopperElementReference makeElementReference(final String sourceGrammar, final NLocation location, final String grammarName, final String name) {
		return new CopperElementReference(grammarName, name, where(sourceGrammar, location));
	}

	public static GrammarElement makeTerminal(final String sourceGrammar, final NLocation location, final String id, final String pp, final Regex regex, final Integer precedence, final String associativity, final String type, final String code, final Collection<ClassReference> classes, final CopperElementReference prefix, final Collection<TerminalReference> submits, final Collection<TerminalReference> dominates) {
		final GrammarElement t = new GrammarElement(Kind.TERMINAL, id, where(sourceGrammar, location),
			properties("prettyName", pp, "regex", regex, "precedence", precedence, "associativity", associativity, "type", type, "code", code));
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
		return new GrammarElement(Kind.TERMINAL_CLASS, id, where(sourceGrammar, location), properties());
	}

	public static GrammarElement makeNonTerminal(final String sourceGrammar, final NLocation location, final String id, final String pp, final String type) {
		return new GrammarElement(Kind.NONTERMINAL, id, where(sourceGrammar, location), properties("prettyName", pp, "type", type));
	}

	public static GrammarElement makeParserAttribute(final String sourceGrammar, final NLocation location, final String id, final String type, final String code) {
		return new GrammarElement(Kind.PARSER_ATTRIBUTE, id, where(sourceGrammar, location), properties("type", type, "code", code));
	}

	public static GrammarElement makeProduction(final String sourceGrammar, final NLocation location, final String id, final Integer precedence, final CopperElementReference operator, final String code, final CopperElementReference lhs, final Collection<CopperElementReference> rhs, final Collection<CopperElementReference> prodLayout) {
		final GrammarElement p = new GrammarElement(Kind.PRODUCTION, id, where(sourceGrammar, location), properties("precedence", precedence, "code", code));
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
		final GrammarElement d = new GrammarElement(Kind.DISAMBIGUATION_FUNCTION, id, where(sourceGrammar, location), properties("code", code, "applicableToSubsets", applicableToSubsets));
		for(final CopperElementReference m : members) {
			d.addUse(m, "member", TERMINALS);
		}
		return d;
	}

	/** The grammar holding the given elements (as made by the other make* functions). */
	public static Grammar makeGrammar(final String sourceGrammar, final NLocation location, final String id, final Collection<Object> elements) {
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
		if(c.length() != 1) {
			throw new SilverError("Expected a single character, but got \"" + c + "\".");
		}
		return CharacterSetRegex.singleChar(c.charAt(0));
	}

	/**
	 * Hands the spec to the parser generator, which is to write the parser packageName.parserName
	 * to outFile (runMDA, dumpHtml/dumpHtmlTo and xmlDump ask for its analyses and dumps). What it
	 * reports is printed through io. The value is 0 on success, or the failure code. The
	 * parser generator here is a stand-in that checks the spec and writes no parser, so the value
	 * is always the failure code.
	 */
	public static NIOVal compile(final ParserBean parser, final String packageName, final String parserName, final Boolean runMDA, final String outFile, final Boolean dumpHtml, final String dumpHtmlTo, final Boolean xmlDump, final IOToken io) {
		final List<String> messages = new ArrayList<>();
		final int code = ParserCompiler.compile(parser, packageName, parserName, messages);
		IOToken result = io;
		for(final String m : messages) {
			result = result.print(new StringCatter(m + "\n"));
		}
		return new Pioval(result, Integer.valueOf(code));
	}
}
