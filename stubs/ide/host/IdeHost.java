/*
 * Stand-in for the IDE host: what the IDE itself does for the language's IDE functions (its bundled
 * resources and its build tool). That IDE cannot be had here.
 */
package ide.host;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class IdeHost {
	private IdeHost() {
	}

	/**
	 * @return the folder of a resource bundled with the compiler, ending in a separator: the named
	 *         folder in the compiler's home (system property ide.home, else SILVER_HOME, else the
	 *         current folder)
	 */
	public static String getResource(final String name) {
		String home = System.getProperty("ide.home");
		if (home == null || home.isEmpty()) {
			home = System.getenv("SILVER_HOME");
		}
		if (home == null || home.isEmpty()) {
			home = System.getProperty("user.dir");
		}
		return new File(home, name).getAbsolutePath() + File.separator;
	}

	/**
	 * Runs the build file with ant (from the PATH) in the build file's folder, with the target and
	 * the arguments when they are not empty, and waits for it. Without ant, says so on standard
	 * error and runs nothing.
	 */
	public static void runAnt(final String buildFile, final String target, final String args) {
		final File ant = findOnPath("ant");
		if (ant == null) {
			System.err.println("ant is not installed (not on the PATH): the build file " + buildFile + " was not run.");
			return;
		}
		final List<String> command = new ArrayList<String>();
		command.add(ant.getPath());
		command.add("-f");
		command.add(buildFile);
		if (!target.isEmpty()) {
			command.add(target);
		}
		for (final String a : args.trim().split("\\s+")) {
			if (!a.isEmpty()) {
				command.add(a);
			}
		}
		try {
			final Process p = new ProcessBuilder(command).directory(new File(buildFile).getAbsoluteFile().getParentFile()).inheritIO().start();
			final int code = p.waitFor();
			if (code != 0) {
				System.err.println("ant exited with " + code + " on " + buildFile);
			}
		} catch (final IOException e) {
			System.err.println("ant could not be run on " + buildFile + ": " + e.getMessage());
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static File findOnPath(final String program) {
		final String path = System.getenv("PATH");
		if (path == null) {
			return null;
		}
		for (final String dir : path.split(File.pathSeparator)) {
			final File f = new File(dir, program);
			if (f.isFile() && f.canExecute()) {
				return f;
			}
		}
		return null;
	}
}
