// A small stand-in for the parser generator's compile step (outside code that no registry
// serves), written from its caller in this tree (common.CopperUtil.compile). It is not the parser
// generator: it checks the spec it is given (no element declared twice, each reference names a
// declared element of a fitting kind, the start symbol is a declared nonterminal), reports what it
// finds, writes no parser, and so always returns the failure code.
package edu.umn.cs.melt.copper.compiletime;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Grammar;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.GrammarElement;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.GrammarElement.Kind;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ParserBean;

public final class ParserCompiler {

	/** Returned when the spec has a fault or no parser could be written. */
	public static final int FAILURE = 1;

	private ParserCompiler() {}

	/**
	 * Checks the spec for the parser packageName.parserName, adding one line to messages per
	 * fault found, and a last line saying that no parser was written. Returns {@link #FAILURE}.
	 */
	public static int compile(final ParserBean spec, final String packageName, final String parserName, final List<String> messages) {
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
		if(faults > 0) {
			messages.add(spec.getLocation() + ": error: " + faults + " fault(s) in the spec of parser " + packageName + "." + parserName);
		}
		messages.add(spec.getLocation() + ": error: the parser generator is not available here; no parser was written for " + packageName + "." + parserName);
		return FAILURE;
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
