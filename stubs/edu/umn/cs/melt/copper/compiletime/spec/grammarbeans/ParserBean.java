// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: a parser spec: the grammar, the start
// symbol and start layout, and the code put into the generated parser.
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ParserBean {

	private final String name;
	private final String location;
	private final CopperElementReference startSymbol;
	private final List<CopperElementReference> startLayout;
	private final String parserClassAuxCode;
	private final String parserInitCode;
	private final String preambleCode;
	private final Grammar grammar;

	public ParserBean(final String name, final String location, final CopperElementReference startSymbol, final Collection<CopperElementReference> startLayout, final String parserClassAuxCode, final String parserInitCode, final String preambleCode, final Grammar grammar) {
		this.name = name;
		this.location = location;
		this.startSymbol = startSymbol;
		this.startLayout = new ArrayList<>(startLayout);
		this.parserClassAuxCode = parserClassAuxCode;
		this.parserInitCode = parserInitCode;
		this.preambleCode = preambleCode;
		this.grammar = grammar;
	}

	public String getName() {
		return name;
	}

	public String getLocation() {
		return location;
	}

	public CopperElementReference getStartSymbol() {
		return startSymbol;
	}

	public List<CopperElementReference> getStartLayout() {
		return Collections.unmodifiableList(startLayout);
	}

	public String getParserClassAuxCode() {
		return parserClassAuxCode;
	}

	public String getParserInitCode() {
		return parserInitCode;
	}

	public String getPreambleCode() {
		return preambleCode;
	}

	public Grammar getGrammar() {
		return grammar;
	}
}
