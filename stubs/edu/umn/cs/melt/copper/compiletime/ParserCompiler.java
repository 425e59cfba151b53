// A small stand-in for the parser generator's compile step (outside code that no registry
// serves), written from its caller in this tree (common.CopperUtil.compile). It is not the parser
// generator: it checks the spec it is given (no element declared twice, each reference names a
// declared element of a fitting kind, the start symbol is a declared nonterminal) and, for a spec
// without faults, writes the parser class the translated grammar calls (Parser_<grammar>_<name>,
// extending CopperParser). That class embeds a description of the spec (its terminals' regular
// expressions, layout, precedence and association, submits and dominates, its nonterminals and
// productions) and delegates to the general engine edu.umn.cs.melt.copper.runtime.engines.GeneralParser
// (an Earley parser with a context-aware, longest-match scanner), which builds the tree from the
// classes of the spec's terminals and productions. What it leaves out is reported at the element's
// place as a fault, so no parser is written that would read other text: action code (of terminals,
// productions, parser attributes and the parser class) and production-specific layout. A terminal's
// prefix (another terminal) is scanned before it and passed over. A disambiguation function's code becomes a method of the parser class (with the terminals'
// numbers as Terminals.NAME.num() and as the constant NAME), which the engine runs on a lexeme that its members match. It makes no LALR tables and so reports no parse-table conflicts.
package edu.umn.cs.melt.copper.compiletime;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Grammar;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.GrammarElement;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.GrammarElement.Kind;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ParserBean;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex;

public final class ParserCompiler {

	/** Returned when a parser was written. */
	public static final int SUCCESS = 0;

	/** Returned when the spec has a fault or no parser could be written. */
	public static final int FAILURE = 1;

	private ParserCompiler() {}

	/**
	 * Checks the spec for the parser packageName.parserName, adding one line to messages per
	 * fault found; without faults, writes the parser class to outFile's folder (as its simple
	 * name + ".java"). Returns {@link #SUCCESS} when the parser was written, else {@link #FAILURE}.
	 */
	public static int compile(final ParserBean spec, final String packageName, final String parserName, final String outFile, final List<String> messages) {
		final Grammar grammar = spec.getGrammar();
		final Map<String, GrammarElement> declared = new HashMap<>();
		int faults = 0;
		for(final GrammarElement e : grammar.getElements()) {
			final GrammarElement previous = declared.putIfAbsent(e.getName(), e);
			if(previous != null) {
				messages.add(e.getLocation() + ": error: " + e.getKind() + " " + e.getName() + " is already declared at " + previous.getLocation());
				faults++;
			}
		}
		faults += check(grammar, declared, spec.getStartSymbol(), "start symbol of parser " + spec.getName(), EnumSet.of(Kind.NONTERMINAL), messages);
		for(final CopperElementReference r : spec.getStartLayout()) {
			faults += check(grammar, declared, r, "start layout of parser " + spec.getName(), EnumSet.of(Kind.TERMINAL), messages);
		}
		for(final GrammarElement e : grammar.getElements()) {
			for(final GrammarElement.Use use : e.getUses()) {
				faults += check(grammar, declared, use.reference, use.role + " of " + e.getKind() + " " + e.getName(), use.allowed, messages);
			}
		}
		faults += unsupported(spec, messages);
		if(faults > 0) {
			messages.add(spec.getLocation() + ": error: " + faults + " fault(s) in the spec of parser " + packageName + "." + parserName);
			return FAILURE;
		}
		final String simpleName = parserName.startsWith(packageName + ".") ? parserName.substring(packageName.length() + 1) : parserName;
		final File file = new File(new File(outFile).getAbsoluteFile().getParentFile(), simpleName + ".java");
		try {
			Files.write(file.toPath(), parserClass(spec, declared, packageName, simpleName).getBytes(StandardCharsets.UTF_8));
		} catch(final IOException | RuntimeException ex) {
			messages.add(spec.getLocation() + ": error: the parser " + packageName + "." + simpleName + " could not be written to " + file + ": " + ex.getMessage());
			return FAILURE;
		}
		return SUCCESS;
	}

	private static boolean present(final Object code) {
		return code != null && !code.toString().trim().isEmpty();
	}

	/** Reports and counts what the spec asks for that the written parser would not do. */
	private static int unsupported(final ParserBean spec, final List<String> messages) {
		int faults = 0;
		final String notSupported = ", which this parser generator stand-in does not support";
		if(present(spec.getParserClassAuxCode()) || present(spec.getParserInitCode()) || present(spec.getPreambleCode())) {
			messages.add(spec.getLocation() + ": error: parser " + spec.getName() + " has parser class code" + notSupported);
			faults++;
		}
		for(final GrammarElement e : spec.getGrammar().getElements()) {
			final String what = e.getKind() + " " + e.getName();
			if(e.getKind() == Kind.PARSER_ATTRIBUTE) {
				messages.add(e.getLocation() + ": error: " + what + " is a " + e.getKind() + notSupported);
				faults++;
				continue;
			}
			if((e.getKind() == Kind.TERMINAL || e.getKind() == Kind.PRODUCTION) && present(e.getProperty("code"))) {
				messages.add(e.getLocation() + ": error: " + what + " has action code" + notSupported);
				faults++;
			}
			if(e.getKind() == Kind.TERMINAL && !(e.getProperty("regex") instanceof Regex)) {
				messages.add(e.getLocation() + ": error: " + what + " has no regular expression");
				faults++;
			}
			for(final GrammarElement.Use u : e.getUses()) {
				if(e.getKind() == Kind.PRODUCTION && u.role.equals("layout")) {
					messages.add(u.reference.getLocation() + ": error: " + what + " has a layout of its own" + notSupported);
					faults++;
				}
			}
		}
		return faults;
	}

	// ---------------------------------------------------------------- writing the parser

	/** The grammar part of a full name a:b:c (a:b), or "". */
	private static String grammarOf(final String fullName) {
		final int at = fullName.lastIndexOf(':');
		return at < 0 ? "" : fullName.substring(0, at);
	}

	/** The Java class of a declaration of full name a:b:c with class prefix (a.b.Pc), or "". */
	private static String javaClass(final Object fullName, final String prefix) {
		final String n = fullName == null ? "" : fullName.toString();
		final int at = n.lastIndexOf(':');
		return at < 0 ? "" : n.substring(0, at).replace(':', '.') + "." + prefix + n.substring(at + 1);
	}

	private static List<GrammarElement> uses(final GrammarElement e, final String role, final Map<String, GrammarElement> declared) {
		final List<GrammarElement> result = new ArrayList<>();
		for(final GrammarElement.Use u : e.getUses()) {
			if(u.role.equals(role)) {
				result.add(declared.get(u.reference.getName()));
			}
		}
		return result;
	}

	/** The terminals a reference to a terminal or a lexer class stands for. */
	private static List<GrammarElement> members(final GrammarElement target, final Grammar grammar, final Map<String, GrammarElement> declared) {
		if(target.getKind() == Kind.TERMINAL) {
			return Collections.singletonList(target);
		}
		final List<GrammarElement> result = new ArrayList<>();
		for(final GrammarElement t : grammar.getElements()) {
			if(t.getKind() == Kind.TERMINAL && uses(t, "lexer class", declared).contains(target)) {
				result.add(t);
			}
		}
		return result;
	}

	private static String field(final Object o) {
		return o == null ? "" : o.toString().replace('\t', ' ').replace('\n', ' ');
	}

	/** The class names a production element's name (its full name with ':' made '_') may stand for, likeliest first. */
	private static List<String> productionClasses(final String name, final Set<String> grammars) {
		final Set<String> result = new LinkedHashSet<>();
		for(final String g : grammars) {
			final String prefix = g.replace(':', '_') + "_";
			if(!g.isEmpty() && name.startsWith(prefix) && name.length() > prefix.length()) {
				result.add(g.replace(':', '.') + ".P" + name.substring(prefix.length()));
			}
		}
		for(int at = name.lastIndexOf('_'); at > 0; at = name.lastIndexOf('_', at - 1)) {
			result.add(name.substring(0, at).replace('_', '.') + ".P" + name.substring(at + 1));
		}
		return new ArrayList<>(result);
	}

	/** The description lines of the spec that GeneralParser reads. */
	private static List<String> description(final ParserBean spec, final Map<String, GrammarElement> declared) {
		final Grammar grammar = spec.getGrammar();
		final List<String> lines = new ArrayList<>();
		final Set<String> layout = new LinkedHashSet<>();
		for(final CopperElementReference r : spec.getStartLayout()) {
			layout.add(r.getName());
		}
		// Grammars named by the declarations' full names, longest first (for the production classes).
		final List<String> grammars = new ArrayList<>();
		for(final GrammarElement e : grammar.getElements()) {
			final Object type = e.getProperty("type");
			if(type != null && !grammars.contains(grammarOf(type.toString()))) {
				grammars.add(grammarOf(type.toString()));
			}
		}
		grammars.sort((a, b) -> b.length() - a.length());
		lines.add("start\t" + spec.getStartSymbol().getName());
		for(final GrammarElement e : grammar.getElements()) {
			if(e.getKind() == Kind.TERMINAL) {
				final Object pp = e.getProperty("prettyName");
				lines.add("terminal\t" + e.getName() + "\t" + field(pp != null ? pp : e.getName()) + "\t" + javaClass(e.getProperty("type"), "T")
					+ "\t" + field(e.getProperty("precedence")) + "\t" + field(e.getProperty("associativity")) + "\t" + (layout.contains(e.getName()) ? "1" : "0")
					+ "\t" + ((Regex) e.getProperty("regex")).toJavaPattern());
			} else if(e.getKind() == Kind.NONTERMINAL) {
				lines.add("nonterminal\t" + e.getName() + "\t" + javaClass(e.getProperty("type"), "N"));
			}
		}
		for(final GrammarElement e : grammar.getElements()) {
			if(e.getKind() == Kind.TERMINAL) {
				for(final GrammarElement s : uses(e, "submit", declared)) {
					for(final GrammarElement m : members(s, grammar, declared)) {
						lines.add("outranks\t" + m.getName() + "\t" + e.getName());
					}
				}
				for(final GrammarElement p : uses(e, "prefix", declared)) {
					lines.add("prefix\t" + e.getName() + "\t" + p.getName());
				}
				for(final GrammarElement d : uses(e, "dominate", declared)) {
					for(final GrammarElement m : members(d, grammar, declared)) {
						lines.add("outranks\t" + e.getName() + "\t" + m.getName());
					}
				}
			} else if(e.getKind() == Kind.PRODUCTION) {
				// The operator: the one named, else the last terminal on the right with a precedence.
				GrammarElement operator = uses(e, "operator", declared).isEmpty() ? null : uses(e, "operator", declared).get(0);
				final StringBuilder rhs = new StringBuilder();
				for(final GrammarElement s : uses(e, "right-hand side", declared)) {
					rhs.append("\t").append(s.getName());
					if(uses(e, "operator", declared).isEmpty() && s.getKind() == Kind.TERMINAL && s.getProperty("precedence") != null) {
						operator = s;
					}
				}
				final Object precedence = e.getProperty("precedence") != null ? e.getProperty("precedence") : operator == null ? null : operator.getProperty("precedence");
				final Object association = operator == null ? null : operator.getProperty("associativity");
				lines.add("production\t" + e.getName() + "\t" + String.join(",", productionClasses(e.getName(), new LinkedHashSet<>(grammars)))
					+ "\t" + field(precedence) + "\t" + field(association) + "\t" + uses(e, "left-hand side", declared).get(0).getName() + rhs);
			}
		}
		int function = 0;
		for(final GrammarElement e : grammar.getElements()) {
			if(e.getKind() == Kind.DISAMBIGUATION_FUNCTION) {
				final StringBuilder members = new StringBuilder();
				for(final GrammarElement m : uses(e, "member", declared)) {
					members.append("\t").append(m.getName());
				}
				lines.add("disambiguate\t" + function++ + "\t" + (Boolean.TRUE.equals(e.getProperty("applicableToSubsets")) ? "1" : "0") + members);
			}
		}
		return lines;
	}

	/** A Java string literal of s. */
	private static String literal(final String s) {
		final StringBuilder sb = new StringBuilder("\"");
		for(final char c : s.toCharArray()) {
			switch(c) {
			case '\\': sb.append("\\\\"); break;
			case '"': sb.append("\\\""); break;
			case '\t': sb.append("\\t"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			default:
				if(c < 0x20) {
					sb.append(String.format("\\%03o", (int) c));
				} else if(c >= 0x7f) {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.append('"').toString();
	}

	/** The Java source of the parser class. */
	private static String parserClass(final ParserBean spec, final Map<String, GrammarElement> declared, final String packageName, final String simpleName) {
		final String root = javaClass(declared.get(spec.getStartSymbol().getName()).getProperty("type"), "N");
		final String rootType = root.isEmpty() ? "Object" : root;
		final StringBuilder sb = new StringBuilder();
		sb.append("// Written by the parser generator stand-in (edu.umn.cs.melt.copper.compiletime.ParserCompiler)\n");
		sb.append("// from the spec of parser ").append(field(spec.getName())).append(": a description of the spec, parsed\n");
		sb.append("// by the general engine edu.umn.cs.melt.copper.runtime.engines.GeneralParser.\n");
		if(!packageName.isEmpty()) {
			sb.append("package ").append(packageName).append(";\n\n");
		}
		sb.append("public class ").append(simpleName).append(" extends edu.umn.cs.melt.copper.runtime.engines.CopperParser<").append(rootType).append("> {\n\n");
		sb.append("\tprivate static final String[] DESCRIPTION = {\n");
		for(final String line : description(spec, declared)) {
			sb.append("\t\t").append(literal(line)).append(",\n");
		}
		sb.append("\t};\n\n");
		sb.append("\t@Override\n");
		sb.append("\tpublic ").append(rootType).append(" parse(final String input, final String inputName) throws edu.umn.cs.melt.copper.runtime.logging.CopperParserException {\n");
		sb.append("\t\treturn (").append(rootType).append(") edu.umn.cs.melt.copper.runtime.engines.GeneralParser.parse(DESCRIPTION, ").append(simpleName).append(".class.getClassLoader(), input, inputName, this);\n");
		sb.append("\t}\n");
		// The terminals' numbers (in the description's order) and the disambiguation functions.
		sb.append("\n\tpublic enum Terminals {");
		String sep = "";
		for(final GrammarElement e : spec.getGrammar().getElements()) {
			if(e.getKind() == Kind.TERMINAL) {
				sb.append(sep).append(e.getName());
				sep = ", ";
			}
		}
		sb.append(";\n\t\tpublic int num() { return ordinal(); }\n\t}\n\n");
		int number = 0;
		for(final GrammarElement e : spec.getGrammar().getElements()) {
			if(e.getKind() == Kind.TERMINAL) {
				sb.append("\tprivate static final int ").append(e.getName()).append(" = ").append(number++).append(";\n");
			}
		}
		sb.append("\tprivate static int nextMember(final int from, final java.util.BitSet set) { return set.nextSetBit(from); }\n\n");
		sb.append("\t@Override\n\tpublic int disambiguate(final int function, final String lexeme, final java.util.BitSet shiftable, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation virtualLocation) throws Exception {\n\t\tswitch(function) {\n");
		int function = 0;
		final StringBuilder methods = new StringBuilder();
		for(final GrammarElement e : spec.getGrammar().getElements()) {
			if(e.getKind() == Kind.DISAMBIGUATION_FUNCTION) {
				sb.append("\t\tcase ").append(function).append(": return disambiguate_").append(function).append("(lexeme, shiftable, virtualLocation);\n");
				methods.append("\n\t// ").append(field(e.getName())).append("\n\tprivate int disambiguate_").append(function++)
					.append("(final String lexeme, final java.util.BitSet shiftable, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation virtualLocation) throws Exception {\n")
					.append(e.getProperty("code")).append("\n\t}\n");
			}
		}
		sb.append("\t\tdefault: return super.disambiguate(function, lexeme, shiftable, virtualLocation);\n\t\t}\n\t}\n").append(methods).append("}\n");
		return sb.toString();
	}

	/** Reports and counts (0 or 1) a reference that names no element of an allowed kind. */
	private static int check(final Grammar grammar, final Map<String, GrammarElement> declared, final CopperElementReference ref, final String role, final EnumSet<Kind> allowed, final List<String> messages) {
		if(ref == null) {
			messages.add(grammar.getLocation() + ": error: no " + role);
			return 1;
		}
		final GrammarElement target = ref.getGrammarName().equals(grammar.getName()) ? declared.get(ref.getName()) : null;
		if(target == null) {
			messages.add(ref.getLocation() + ": error: " + role + " refers to " + ref + ", which is not declared");
			return 1;
		}
		if(!allowed.contains(target.getKind())) {
			messages.add(ref.getLocation() + ": error: " + role + " refers to " + ref + ", a " + target.getKind() + ", but must be a " + describe(allowed));
			return 1;
		}
		return 0;
	}

	private static String describe(final EnumSet<Kind> kinds) {
		final StringBuilder sb = new StringBuilder();
		for(final Kind k : kinds) {
			if(sb.length() > 0) {
				sb.append(" or ");
			}
			sb.append(k);
		}
		return sb.toString();
	}
}
