package silver.compiler.composed.idetest;

import common.ConsCell;
import common.IOToken;
import common.OriginContext;
import common.StringCatter;

import silver.core.NIOVal;

/**
 * The program's start: initialises every grammar, hands the arguments to main as a list of strings
 * with a fresh IO token, and exits with the integer that main's result holds.
 */
public final class Main {
	public static void main(final String[] args) {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
		ConsCell argList = ConsCell.nil;
		// Built from the last argument back, so the list keeps command-line order; no arguments
		// give the empty list.
		for (int i = args.length - 1; i >= 0; i--) {
			argList = new ConsCell(new StringCatter(args[i]), argList);
		}
		final NIOVal result = Pmain.invoke(OriginContext.GLOBAL_CONTEXT, argList, IOToken.singleton);
		final common.DecoratedNode decorated = result.decorate();
		// The IO token is demanded first, so every effect of main runs before its exit code is read.
		decorated.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
		// The exit status is main's Integer result; any other value fails the cast.
		System.exit((Integer) decorated.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal));
	}
}
