/*
 * Stand-in for the IDE host: a project of the IDE the language's IDE functions run in. That IDE
 * cannot be had here; this stand-in answers from a folder and a properties file given to it.
 */
package ide.host;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A project: its folder, the folder its generated files go to, and its settings (a properties
 * file). From system properties: ide.project (the folder, default the current folder),
 * ide.properties (default ide.properties in the folder) and ide.generated (default the folder's
 * "generated" folder).
 */
public final class IdeProject {
	private final File folder;
	private final File generated;
	private final File settings;

	public IdeProject(final File folder, final File generated, final File settings) {
		this.folder = folder.getAbsoluteFile();
		this.generated = generated.getAbsoluteFile();
		this.settings = settings.getAbsoluteFile();
	}

	public static IdeProject fromSystemProperties() {
		final File folder = new File(System.getProperty("ide.project", System.getProperty("user.dir")));
		final String settings = System.getProperty("ide.properties");
		final String generated = System.getProperty("ide.generated");
		return new IdeProject(folder, generated != null ? new File(generated) : new File(folder, "generated"), settings != null ? new File(settings) : new File(folder, "ide.properties"));
	}

	public String getProjectPath() {
		return folder.getPath();
	}

	public String getGeneratedPath() {
		return generated.getPath();
	}

	/** @return the project's settings, in the order of their names; none when the file is missing */
	public List<IdeProperty> getProperties() throws IOException {
		final Properties p = new Properties();
		if (settings.isFile()) {
			try (InputStream in = new FileInputStream(settings)) {
				p.load(in);
			}
		}
		final List<IdeProperty> result = new ArrayList<IdeProperty>();
		for (final String name : new java.util.TreeSet<String>(p.stringPropertyNames())) {
			result.add(new IdeProperty(name, p.getProperty(name)));
		}
		return result;
	}
}
