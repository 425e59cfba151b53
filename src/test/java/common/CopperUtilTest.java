package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Grammar;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ParserBean;

import silver.core.NIOVal;

public class CopperUtilTest {

	/** Compiles a spec whose start symbol is declared and whose production names rhs. */
	private static String compile(final String rhs, final int[] code) {
		final CopperElementReference start = CopperUtil.makeElementReference("g", null, "G", "Root");
		final Grammar grammar = CopperUtil.makeGrammar("g", null, "G", Arrays.<Object>asList(
			CopperUtil.makeNonTerminal("g", null, "Root", "Root", "Object"),
			CopperUtil.makeTerminal("g", null, "Id_t", "Id", CopperUtil.makeSingleChar("x"), null, "", "Object", "", Collections.emptyList(), null, Collections.emptyList(), Collections.emptyList()),
			CopperUtil.makeProduction("g", null, "root", null, null, "", start, Arrays.asList(CopperUtil.makeElementReference("g", null, "G", rhs)), Collections.emptyList())));
		final ParserBean bean = CopperUtil.makeParserBean("g", null, "P", "P", start, Collections.emptyList(), "", "", "", grammar);
		final PrintStream out = System.out;
		final ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			final NIOVal result = CopperUtil.compile(bean, "pkg", "Parser_P", false, "P.java", false, "", false, IOToken.singleton);
			code[0] = (Integer) result.getChild(1);
		} finally {
			System.setOut(out);
		}
		return captured.toString();
	}

	@Test
	public void undeclaredReferenceIsReportedAsAFault() {
		final int[] code = {0};
		final String report = compile("Missing_t", code);
		assertTrue(report, report.contains("refers to G:Missing_t, which is not declared"));
		assertEquals(1, code[0]);
	}

	@Test
	public void declaredSpecHasNoFaultButNoParserIsWritten() {
		final int[] code = {0};
		final String report = compile("Id_t", code);
		assertTrue(report, !report.contains("not declared") && report.contains("no parser was written"));
		assertEquals(1, code[0]);
	}
}
