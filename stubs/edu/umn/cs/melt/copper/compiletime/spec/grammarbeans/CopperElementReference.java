// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: a reference, in a parser spec, to an
// element (terminal, terminal class, nonterminal, ...) by the name of the grammar declaring it and
// its own name. Which kind of element it must name depends on where it is used.
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

public class CopperElementReference implements ClassReference, TerminalReference {

	private final String grammarName;
	private final String name;
	private final String location;

	/** location: where the reference is written, for reports. */
	public CopperElementReference(final String grammarName, final String name, final String location) {
		this.grammarName = grammarName;
		this.name = name;
		this.location = location;
	}

	public String getGrammarName() {
		return grammarName;
	}

	public String getName() {
		return name;
	}

	public String getLocation() {
		return location;
	}

	@Override
	public String toString() {
		return grammarName + ":" + name;
	}
}
