// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: one declaration in a grammar of a
// parser spec (a terminal, terminal class, nonterminal, production, parser attribute or
// disambiguation function), holding its name and the references it makes to other elements.
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class GrammarElement {

	public enum Kind {
		TERMINAL("terminal"), TERMINAL_CLASS("terminal class"), NONTERMINAL("nonterminal"),
		PRODUCTION("production"), PARSER_ATTRIBUTE("parser attribute"),
		DISAMBIGUATION_FUNCTION("disambiguation function");

		private final String description;

		Kind(final String description) {
			this.description = description;
		}

		@Override
		public String toString() {
			return description;
		}
	}

	/** A reference this element makes, the role it plays, and the kinds of element it may name. */
	public static final class Use {
		public final CopperElementReference reference;
		public final String role;
		public final EnumSet<Kind> allowed;

		Use(final CopperElementReference reference, final String role, final EnumSet<Kind> allowed) {
			this.reference = reference;
			this.role = role;
			this.allowed = allowed;
		}
	}

	private final Kind kind;
	private final String name;
	private final String location;
	private final Map<String, Object> properties;
	private final List<Use> uses = new ArrayList<>();

	/**
	 * location: where the element is declared, for reports; properties: its other settings
	 * (code, type, precedence, ...) by name.
	 */
	public GrammarElement(final Kind kind, final String name, final String location, final Map<String, Object> properties) {
		this.kind = kind;
		this.name = name;
		this.location = location;
		this.properties = properties;
	}

	/** Records a reference this element makes; null references are skipped. */
	public GrammarElement addUse(final CopperElementReference reference, final String role, final EnumSet<Kind> allowed) {
		if(reference != null) {
			uses.add(new Use(reference, role, allowed));
		}
		return this;
	}

	public Kind getKind() {
		return kind;
	}

	public String getName() {
		return name;
	}

	public String getLocation() {
		return location;
	}

	/** A setting (code, type, precedence, ...) by name, or null. */
	public Object getProperty(final String name) {
		return properties == null ? null : properties.get(name);
	}

	public List<Use> getUses() {
		return Collections.unmodifiableList(uses);
	}
}
