/*
 * Runs PcontainsMessage over two messages, an error and then a warning. A search succeeds only
 * when the text occurs in a message whose severity matches the number passed: in these tests 1
 * finds the warning and 2 finds the error.
 */
package silver.compiler.extension.testing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import silver.core.Ploc;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

/**
 * The message search a noWarnCode block runs over the messages of its declarations.
 */
public class ContainsMessageTest {

	@BeforeClass
	public static void setUp() {
		// The three Init steps run in this order, once, before any test builds a message.
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	/** An error about x, then a warning about y. */
	private static ConsCell msgs() {
		// Consed front to back and ended with ConsCell.nil, so the error is the head and the
		// warning the only other element.
		return new ConsCell(new Perr(new Ploc(new StringCatter("T.sv"), 1, 0, 1, 1, 0, 1), new StringCatter("Undeclared value 'x'")),
		new ConsCell(new Pwrn(new Ploc(new StringCatter("T.sv"), 2, 0, 2, 1, 0, 1), new StringCatter("Unused variable 'y'")), ConsCell.nil));
	}

	@Test
	public void findsAWarningContainingTheText() {
		assertTrue(PcontainsMessage.invoke(CTX, new StringCatter("Unused"), 1, msgs()));
	}

	@Test
	public void severityMustMatch() {
		// "Undeclared" occurs only in the error, so severity 1 misses it while 2 finds it.
		assertFalse(PcontainsMessage.invoke(CTX, new StringCatter("Undeclared"), 1, msgs()));
		assertTrue(PcontainsMessage.invoke(CTX, new StringCatter("Undeclared"), 2, msgs()));
		// The severity matches the error, but no message holds the text, so the search fails.
		assertFalse(PcontainsMessage.invoke(CTX, new StringCatter("missing"), 2, msgs()));
	}
}
