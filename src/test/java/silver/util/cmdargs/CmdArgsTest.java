/*
 * interpretCmdArgs reads a list of argument strings against a list of pairs, each pairing a flag's
 * text with a Flag. The result is a CmdArgs tree whose decorated attributes give an optional error
 * and the remaining arguments. The flags here are factories that record what they were called with
 * in applied, so a test can see which flags were found and in what order.
 */
package silver.util.cmdargs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;

import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Ppair;

/**
 * Command lines read into flags, the remaining arguments, or an error.
 */
public class CmdArgsTest {

	/**
	 * Runs the three Init steps in order, once before any test.
	 */
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/**
	 * A JUnit 4 test class gets a new instance for each test, so each test starts with applied
	 * empty.
	 */
	private final List<String> applied = new ArrayList<String>();

	/** A flag production that notes its name (and parameter) and leaves the rest as it is. */
	private NodeFactory<NCmdArgs> noting(final String name) {
		return new NodeFactory<NCmdArgs>() {
			public NCmdArgs invoke(final OriginContext ctx, final Object[] args, final Object[] named) {
				// The rest of the tree is always the last argument. An option also has its
				// parameter first, for two arguments: for "-o out.jar" it records "o=out.jar".
				applied.add(args.length == 2 ? name + "=" + args[0] : name);
				// Returning the rest unchanged makes the flag add nothing to the attributes.
				return (NCmdArgs) args[args.length - 1];
			}
			public TypeRep getType() {
				return null;
			}
		};
	}

	private ConsCell flags() {
		// --mwda is a plain flag; -o is an option that takes the next argument as its parameter.
		return list(new Ppair(new StringCatter("--mwda"), new Pflag(noting("mwda"))),
			new Ppair(new StringCatter("-o"), new Poption(noting("o"))));
	}

	private static ConsCell list(final Object... elems) {
		ConsCell result = ConsCell.nil;
		for (int i = elems.length - 1; i >= 0; i--) result = new ConsCell(elems[i], result);
		return result;
	}

	private static ConsCell args(final String... s) {
		final Object[] elems = new Object[s.length];
		for (int i = 0; i < s.length; i++) elems[i] = new StringCatter(s[i]);
		return list(elems);
	}

	private DecoratedNode read(final String... s) {
		// Decorated with no inherited attributes, so the error and remaining attributes can be
		// read.
		return PinterpretCmdArgs.invoke(OriginContext.GLOBAL_CONTEXT, flags(), args(s)).decorate(TopNode.singleton, (Lazy[]) null);
	}

	@Test
	public void commandLineIsReadIntoFlagsAndRemainingArguments() {
		final DecoratedNode d = read("--mwda", "silver:compiler", "-o", "out.jar", "extra");
		// Built from the last flag outwards, so the first flag is the outermost production.
		assertEquals("[o=out.jar, mwda]", applied.toString());
		assertTrue(d.synthesized(Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs) instanceof Pnothing);
		// out.jar was taken as -o's parameter, so only silver:compiler and extra remain, in their
		// order.
		final ConsCell rest = (ConsCell) d.synthesized(Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs);
		assertEquals("silver:compiler", rest.head().toString());
		assertEquals("extra", rest.tail().head().toString());
		assertTrue(rest.tail().tail().nil());
	}

	@Test
	public void unknownFlagIsReported() {
		// --bogus is not among the pairs from flags(), so the error names it.
		final Object error = read("--mwda", "--bogus").synthesized(Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs);
		assertTrue(error instanceof Pjust);
		assertEquals("Unrecognized flag: --bogus", ((Pjust) error).getChild(0).toString());
	}

	@Test
	public void optionWithoutItsParameterIsReported() {
		// The option -o comes last, with no argument after it.
		final Object error = read("-o").synthesized(Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs);
		assertEquals("Flag -o needs a parameter", ((Pjust) error).getChild(0).toString());
	}
}
