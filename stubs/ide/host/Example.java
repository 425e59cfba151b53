/*
 * Stand-in for the IDE host: an example that does the IDE's part and no more. It initialises the
 * language, calls its IDE functions with the arguments an IDE passes (the project, its settings,
 * the IO token; the text of an open file) and prints what comes back.
 */
package ide.host;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.composed.Default.PsvParse;
import silver.compiler.composed.idetest.Panalyze;
import silver.compiler.composed.idetest.Pexport;
import silver.compiler.composed.idetest.Pfold;
import silver.compiler.composed.idetest.Pgenerate;
import silver.compiler.composed.idetest.PgetStubForNewFile;
import silver.core.NIOVal;

/**
 * Run with the system properties of {@link IdeProject} (ide.project, ide.properties,
 * ide.generated), ide.home (the compiler's home, with its grammars folder) and optionally ide.file
 * (a file of the project open in the editor, to fold).
 */
public final class Example {
	public static void main(final String[] args) throws IOException {
		silver.compiler.composed.idetest.Init.initAllStatics();
		silver.compiler.composed.idetest.Init.init();
		silver.compiler.composed.idetest.Init.postInit();
		final OriginContext ctx = OriginContext.GLOBAL_CONTEXT;
		final IdeProject project = IdeProject.fromSystemProperties();
		final List<IdeProperty> settings = project.getProperties();
		ConsCell props = ConsCell.nil;
		for (int i = settings.size() - 1; i >= 0; i--) {
			props = new ConsCell(settings.get(i), props);
		}
		System.out.println("project " + project.getProjectPath() + ", generated files in " + project.getGeneratedPath());
		IOToken io = IOToken.singleton;
		io = show("analyze", Panalyze.invoke(ctx, project, props, io));
		io = show("generate", Pgenerate.invoke(ctx, project, props, io));
		io = show("export", Pexport.invoke(ctx, project, props, io));
		System.out.println("stub for a new file: \"" + PgetStubForNewFile.invoke(ctx, props) + "\"");
		final String file = System.getProperty("ide.file");
		if (file != null) {
			final String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
			final DecoratedNode parsed = PsvParse.invoke(ctx, new StringCatter(text), new StringCatter(file)).decorate();
			if (((Boolean) parsed.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult)).booleanValue()) {
				System.out.println("fold " + file + ":");
				for (final Object l : Pfold.invoke(ctx, parsed.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult)).toList()) {
					final DecoratedNode where = ((silver.core.NLocation) common.Util.demand(l)).decorate();
					System.out.println("  lines " + where.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location) + " to " + where.synthesized(silver.core.Init.silver_core_endLine__ON__silver_core_Location));
				}
			} else {
				System.out.println("fold " + file + ": it does not parse: " + parsed.synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult));
			}
		}
	}

	/** Prints the messages an IDE function gives back, after its effects; @return the next token */
	private static IOToken show(final String function, final NIOVal result) {
		final DecoratedNode r = result.decorate();
		final IOToken io = (IOToken) r.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
		final List<Object> messages = ((ConsCell) r.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).toList();
		System.out.println(function + ": " + messages.size() + " message(s)");
		for (final Object m : messages) {
			System.out.println("  " + ((silver.langutil.NMessage) common.Util.demand(m)).decorate().synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message));
		}
		return io;
	}
}
