// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: a grammar of a parser spec: a name
// and its elements.
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Grammar {

	private final String name;
	private final String location;
	private final List<GrammarElement> elements = new ArrayList<>();

	public Grammar(final String name, final String location) {
		this.name = name;
		this.location = location;
	}

	public void addElement(final GrammarElement element) {
		elements.add(element);
	}

	public String getName() {
		return name;
	}

	public String getLocation() {
		return location;
	}

	public List<GrammarElement> getElements() {
		return Collections.unmodifiableList(elements);
	}
}
