/*
 * Stand-in for the IDE host: one setting of a project, as the IDE passes it to the language's IDE
 * functions (a name and a value).
 */
package ide.host;

public final class IdeProperty {
	private final String name;
	private final String value;

	public IdeProperty(final String name, final String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
