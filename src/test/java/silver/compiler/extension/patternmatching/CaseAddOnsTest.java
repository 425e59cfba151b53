/*
 * The tests compile grammar text through CaseExpressionTest's helpers against the build's home at
 * target/home. compileOk takes a grammar name, the source, a StringBuilder that receives the
 * compiler's output, and the home, and returns a class loader for the compiled grammar. run calls
 * a named function of that grammar and returns its value. compile returns null when the grammar
 * fails to compile, with the messages in the builder. Most tests write grammars on the shared
 * EXPRS declarations. Failure tests check the message and its line:column in G.sv, and usually
 * that there is exactly one such message.
 */
package silver.compiler.extension.patternmatching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Language add-ons built on case expressions, as a user writes them: the grammar is compiled against the
 * build's home (target/home), its Java compiled and its functions run.
 */
public class CaseAddOnsTest {
	@BeforeClass
	public static void setUp() {
		// Reuses CaseExpressionTest's initialisation, so both classes run the compiler set up the
		// same way.
		CaseExpressionTest.setUp();
	}

	/**
	 * Expr with a value attribute and two productions: add sums its children's values, and const
	 * gives its integer.
	 */
	private static final String EXPRS = "nonterminal Expr;\nsynthesized attribute value :: Integer;\nattribute value occurs on Expr;\n"
		+ "abstract production add\ntop::Expr ::= l::Expr r::Expr\n{ top.value = l.value + r.value; }\n"
		+ "abstract production const\ntop::Expr ::= i::Integer\n{ top.value = i; }\n";

	@Test
	public void aRewriteRuleRewritesTheTermsItMatches() throws Exception {
		final ClassLoader loader = CaseExpressionTest.compileOk("rw", "import silver:rewrite;\n" + EXPRS
			+ "global simplify :: Strategy = rule on Expr of | add(const(0), e) -> e | add(e, const(1)) -> add(e, e) end;\n"
			+ "function rewritten Integer ::= { return fromMaybe(const(99), rewriteWith(simplify, add(const(0), const(5)))).value; }\n"
			+ "function doubled Integer ::= { return fromMaybe(const(99), rewriteWith(simplify, add(const(3), const(1)))).value; }\n"
			+ "function unmatched Integer ::= { return fromMaybe(const(99), rewriteWith(simplify, add(const(2), const(5)))).value; }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// add(const(0), const(5)) matches the first alternative and becomes const(5), whose value
		// is 5.
		assertEquals(5, CaseExpressionTest.run(loader, "rw", "rewritten"));
		// The right-hand side computed from the terms the pattern's variables are bound to.
		assertEquals(6, CaseExpressionTest.run(loader, "rw", "doubled"));
		// add(const(2), const(5)) matches neither alternative, so rewriteWith gives nothing and
		// fromMaybe falls back to const(99).
		assertEquals(99, CaseExpressionTest.run(loader, "rw", "unmatched"));
	}

	@Test
	public void aRewriteRuleRewritesOnlyWhereItsConditionHolds() throws Exception {
		final ClassLoader loader = CaseExpressionTest.compileOk("rww", "import silver:rewrite;\n" + EXPRS
			+ "global big :: Strategy = rule on Expr of | const(n) when n > 10 -> const(0) end;\n"
			+ "global sub :: Strategy = rule on Expr of | add(const(a), const(b)) when a > b -> const(a - b) | add(const(a), const(b)) -> const(b) end;\n"
			+ "function small Integer ::= { return fromMaybe(const(99), rewriteWith(big, const(3))).value; }\n"
			+ "function large Integer ::= { return fromMaybe(const(99), rewriteWith(big, const(30))).value; }\n"
			+ "function second Integer ::= { return fromMaybe(const(99), rewriteWith(sub, add(const(1), const(2)))).value; }\n"
			+ "function diff Integer ::= { return fromMaybe(const(99), rewriteWith(sub, add(const(5), const(2)))).value; }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// const(3) fails big's condition n > 10, so the rule does not apply and the result is the
		// fallback 99.
		assertEquals(99, CaseExpressionTest.run(loader, "rww", "small"));
		assertEquals(0, CaseExpressionTest.run(loader, "rww", "large"));
		// In add(const(1), const(2)), a > b is false, so the second alternative applies and gives
		// const(b) = const(2).
		assertEquals(2, CaseExpressionTest.run(loader, "rww", "second"));
		// In add(const(5), const(2)), a > b holds, so the result is const(5 - 2) = const(3).
		assertEquals(3, CaseExpressionTest.run(loader, "rww", "diff"));
	}

	@Test
	public void aRewriteRuleMatchesListPatternsBindingVariables() throws Exception {
		final ClassLoader loader = CaseExpressionTest.compileOk("rwl", "import silver:rewrite;\n" + EXPRS
			+ "abstract production seq\ntop::Expr ::= es::[Expr]\n{ top.value = 0; }\n"
			+ "global one :: Strategy = rule on Expr of | seq([h]) -> h end;\n"
			+ "global first :: Strategy = rule on Expr of | seq(h :: t) -> h end;\n"
			+ "function single Integer ::= { return fromMaybe(const(99), rewriteWith(one, seq([const(4)]))).value; }\n"
			+ "function two Integer ::= { return fromMaybe(const(99), rewriteWith(one, seq([const(4), const(5)]))).value; }\n"
			+ "function head Integer ::= { return fromMaybe(const(99), rewriteWith(first, seq([const(6), const(5)]))).value; }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// [h] matches only a one-element list, so seq([const(4)]) becomes const(4).
		assertEquals(4, CaseExpressionTest.run(loader, "rwl", "single"));
		// A two-element list does not match [h], so the fallback 99 is returned.
		assertEquals(99, CaseExpressionTest.run(loader, "rwl", "two"));
		// h :: t matches any non-empty list and binds h to the head, const(6).
		assertEquals(6, CaseExpressionTest.run(loader, "rwl", "head"));
	}

	@Test
	public void aRewriteRuleOnAParameterisedType() throws Exception {
		final ClassLoader loader = CaseExpressionTest.compileOk("rwp", "import silver:rewrite;\n"
			+ "nonterminal Box<a>;\nabstract production box\ntop::Box<a> ::= x::a\n{ }\n"
			+ "global s :: Strategy = rule on Maybe<Integer> of | just(x) -> just(x + 100) end;\n"
			+ "global p :: Strategy = rule on Pair<Integer Integer> of | pair(a, b) -> pair(b, a) end;\n"
			+ "global b :: Strategy = rule on Box<Integer> of | box(x) -> box(x * 2) end;\n"
			+ "function maybe Integer ::= { return case rewriteWith(s, just(1)) of just(just(v)) -> v | _ -> 0 end; }\n"
			+ "function swapped Integer ::= { return case rewriteWith(p, pair(1, 2)) of just(pair(x, y)) -> x * 10 + y | _ -> 0 end; }\n"
			+ "function boxed Integer ::= { return case rewriteWith(b, box(21)) of just(box(v)) -> v | _ -> 0 end; }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// rewriteWith wraps its result in Maybe, hence the nested just(just(v)). just(1) becomes
		// just(101).
		assertEquals(101, CaseExpressionTest.run(loader, "rwp", "maybe"));
		// pair(1, 2) becomes pair(2, 1), which the function encodes as 2 * 10 + 1 = 21.
		assertEquals(21, CaseExpressionTest.run(loader, "rwp", "swapped"));
		// box(21) becomes box(42), so the rule works on Box instantiated at Integer.
		assertEquals(42, CaseExpressionTest.run(loader, "rwp", "boxed"));
	}

	@Test
	public void aStrategyAttributeRewritesATree() throws Exception {
		final ClassLoader loader = CaseExpressionTest.compileOk("sa", "import silver:rewrite;\n" + EXPRS
			+ "partial strategy attribute elimZero = rule on Expr of | add(const(0), e) -> e end;\n"
			+ "attribute elimZero occurs on Expr;\npropagate elimZero on Expr;\n"
			+ "partial strategy attribute zeroTen = rule on Expr of | const(0) -> const(10) end;\npartial strategy attribute sbu = someBottomUp(zeroTen);\n"
			+ "attribute zeroTen occurs on Expr;\nattribute sbu occurs on Expr;\npropagate zeroTen on Expr;\npropagate sbu on Expr;\n"
			+ "function rewritten Integer ::= { return fromMaybe(const(99), decorate add(const(0), const(5)) with {}.elimZero).value; }\n"
			+ "function failed Integer ::= { return fromMaybe(const(99), decorate add(const(1), const(5)) with {}.elimZero).value; }\n"
			+ "function some Integer ::= { return fromMaybe(const(99), decorate add(add(const(0), const(3)), const(0)) with {}.sbu).value; }\n"
			+ "function none Integer ::= { return fromMaybe(const(99), decorate add(const(1), const(3)) with {}.sbu).value; }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// elimZero applies at the root of add(const(0), const(5)) and yields const(5).
		assertEquals(5, CaseExpressionTest.run(loader, "sa", "rewritten"));
		// add(const(1), const(5)) does not match, and a partial strategy attribute yields nothing,
		// so the fallback is used.
		assertEquals(99, CaseExpressionTest.run(loader, "sa", "failed"));
		// someBottomUp: every subtree where the rule applies, failing where it applies nowhere
		assertEquals(23, CaseExpressionTest.run(loader, "sa", "some"));
		// There is no const(0) in add(const(1), const(3)), so someBottomUp fails and the result is
		// 99.
		assertEquals(99, CaseExpressionTest.run(loader, "sa", "none"));
	}

	@Test
	public void aStrategyAttributeNamingAnotherRewritesAsIt() throws Exception {
		final ClassLoader loader = CaseExpressionTest.compileOk("sal", "import silver:rewrite;\n" + EXPRS
			+ "partial strategy attribute zeroTen = rule on Expr of | const(0) -> const(10) end;\npartial strategy attribute alias = zeroTen;\n"
			+ "attribute zeroTen occurs on Expr;\nattribute alias occurs on Expr;\npropagate zeroTen on Expr;\npropagate alias on Expr;\n"
			+ "function aliased Integer ::= { return fromMaybe(const(99), decorate const(0) with {}.alias).value; }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// alias names zeroTen, so const(0) becomes const(10).
		assertEquals(10, CaseExpressionTest.run(loader, "sal", "aliased"));
	}

	@Test
	public void aTotalStrategyAttributeRewritesBelowTheRoot() throws Exception {
		final StringBuilder out = new StringBuilder();
		// td and atd cannot fail. bad is topDown of a partial rule, so it can fail, yet it is
		// declared as a total strategy attribute.
		final ClassLoader loader = CaseExpressionTest.compileOk("tsa", "import silver:rewrite;\n" + EXPRS
			+ "partial strategy attribute zeroTen = rule on Expr of | const(0) -> const(10) end;\n"
			+ "strategy attribute td = topDown(try(zeroTen));\nstrategy attribute atd = allTopDown(zeroTen);\nstrategy attribute bad = topDown(zeroTen);\n"
			+ "attribute zeroTen occurs on Expr;\nattribute td occurs on Expr;\nattribute atd occurs on Expr;\nattribute bad occurs on Expr;\n"
			+ "propagate zeroTen on Expr;\npropagate td on Expr;\npropagate atd on Expr;\npropagate bad on Expr;\n"
			+ "function ev Integer ::= e::Expr { return e.value; }\n"
			+ "function tdv Integer ::= { return ev(decorate add(add(const(0), const(3)), const(0)) with {}.td); }\n"
			+ "function atdv Integer ::= { return ev(decorate add(add(const(0), const(3)), const(0)) with {}.atd); }\n",
			out, new File("target/home").getAbsoluteFile());
		// Both descend: every const(0) below the root becomes const(10).
		assertEquals(23, CaseExpressionTest.run(loader, "tsa", "tdv"));
		// The tree is the same as in the partial test, add(add(const(0), const(3)), const(0)),
		// giving 10 + 3 + 10 = 23.
		assertEquals(23, CaseExpressionTest.run(loader, "tsa", "atdv"));
		// Only the strategy that can fail is warned about.
		assertTrue(out.toString(), out.toString().contains("Implementation of total strategy bad is not total"));
		// The limit -1 keeps trailing empty pieces, so an occurrence at the very end of the output
		// is still counted; exactly one warning is allowed.
		assertEquals(out.toString(), 1, out.toString().split("is not total", -1).length - 1);
	}

	@Test
	public void aTotalStrategyAttributeNamingAnotherRewritesAsIt() throws Exception {
		final ClassLoader loader = CaseExpressionTest.compileOk("tsal", "import silver:rewrite;\n" + EXPRS
			+ "partial strategy attribute zeroTen = rule on Expr of | const(0) -> const(10) end;\n"
			+ "strategy attribute td = topDown(try(zeroTen));\nstrategy attribute alias = td;\n"
			+ "attribute zeroTen occurs on Expr;\nattribute td occurs on Expr;\nattribute alias occurs on Expr;\n"
			+ "propagate zeroTen on Expr;\npropagate td on Expr;\npropagate alias on Expr;\n"
			+ "function ev Integer ::= e::Expr { return e.value; }\n"
			+ "function aliased Integer ::= { return ev(decorate add(const(0), const(0)) with {}.alias); }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// alias names td, and both const(0) leaves become const(10), so the value is 20.
		assertEquals(20, CaseExpressionTest.run(loader, "tsal", "aliased"));
	}

	@Test
	public void aStrategyNamingAnUndeclaredStrategyIsReported() throws Exception {
		final StringBuilder out = new StringBuilder();
		// null from compile means the grammar did not compile; the reason is in out.
		assertEquals(null, CaseExpressionTest.compile("sund", "import silver:rewrite;\n" + EXPRS
			+ "strategy attribute s2 = topDown(try(undeclaredStrat));\nattribute s2 occurs on Expr;\npropagate s2 on Expr;\n",
			out, new File("target/home").getAbsoluteFile()));
		// The message points into G.sv at the reference to undeclaredStrat inside
		// topDown(try(...)).
		assertTrue(out.toString(), out.toString().contains("G.sv:13:36: error: Undeclared attribute 'undeclaredStrat'."));
	}

	@Test
	public void propagatedEqualityComparesTreesWithoutWarnings() throws Exception {
		final StringBuilder out = new StringBuilder();
		// isEq compares a tree against the tree given as isEqTo. propagate writes its equations
		// for num and add.
		final ClassLoader loader = CaseExpressionTest.compileOk("eqd", "nonterminal Expr;\ndestruct attribute isEqTo;\nequality attribute isEq with isEqTo;\n"
			+ "attribute isEqTo, isEq occurs on Expr;\n"
			+ "abstract production num\ntop::Expr ::= n::Integer\n{}\nabstract production add\ntop::Expr ::= l::Expr r::Expr\n{}\n"
			+ "propagate isEqTo, isEq on Expr;\n"
			+ "function same Boolean ::= { return decorate add(num(1), num(2)) with { isEqTo = decorate add(num(1), num(2)) with {}; }.isEq; }\n"
			+ "function other Boolean ::= { return decorate add(num(1), num(2)) with { isEqTo = decorate add(num(1), num(3)) with {}; }.isEq; }\n",
			out, new File("target/home").getAbsoluteFile());
		// The two trees are equal, so isEq is true.
		assertEquals(true, CaseExpressionTest.run(loader, "eqd", "same"));
		// The trees differ in the last num (2 against 3), so isEq is false.
		assertEquals(false, CaseExpressionTest.run(loader, "eqd", "other"));
		// The cases that the propagation writes are not the user's: no missing-case warning.
		assertEquals(out.toString(), false, out.toString().contains("not exhaustive"));
	}

	@Test
	public void anArbitraryTerminalHasALexemeItsRegularExpressionMatches() throws Exception {
		final ClassLoader loader = CaseExpressionTest.compileOk("garb", "terminal Id_t /[a-z][a-z0-9]*/;\nterminal Str_t /\"[^\"]*\"/;\nterminal Kw_t 'while';\n"
			+ "function lexemes String ::= { return genArbTerminal(Id_t, bogusLoc()).lexeme ++ \" \" ++ genArbTerminal(Str_t, bogusLoc()).lexeme ++ \" \" ++ genArbTerminal(Kw_t, bogusLoc()).lexeme; }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// Each generated lexeme must match its terminal's expression. Here they come out as "a"
		// for Id_t, an empty quoted string for Str_t, and the literal "while" for Kw_t.
		assertEquals("a \"\" while", CaseExpressionTest.run(loader, "garb", "lexemes").toString());
	}

	/**
	 * A timeout of 120000 ms ends the test if generating the lexemes does not finish.
	 */
	@Test(timeout = 120000)
	public void anArbitraryTerminalOfALineBreakOrANegatedClassHasALexeme() throws Exception {
		// A line break in the written Java string; a class that leaves out a-z, 0-9 and ! to / (tried first).
		final ClassLoader loader = CaseExpressionTest.compileOk("garbn", "terminal Nl_t /\\n+/;\nterminal Neg_t /[^a-z0-9!-\\/]/;\n"
			+ "function lexemes String ::= { return genArbTerminal(Nl_t, bogusLoc()).lexeme ++ genArbTerminal(Neg_t, bogusLoc()).lexeme; }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// The expected result is a single newline for Nl_t followed by ":" for Neg_t's negated
		// class.
		assertEquals("\n:", CaseExpressionTest.run(loader, "garbn", "lexemes").toString());
	}

	@Test
	public void anImplicitEquationBindsItsMonadicOperands() throws Exception {
		// The implicit equations lift + and plain values into Maybe. Any nothing among the
		// operands makes the whole value nothing.
		final ClassLoader loader = CaseExpressionTest.compileOk("im", "nonterminal Expr;\nimplicit synthesized attribute ival :: Maybe<Integer>;\nattribute ival occurs on Expr;\n"
			+ "abstract production add\ntop::Expr ::= l::Expr r::Expr\n{ implicit top.ival = l.ival + r.ival; }\n"
			+ "abstract production const\ntop::Expr ::= i::Integer\n{ implicit top.ival = i; }\n"
			+ "abstract production undef\ntop::Expr ::=\n{ implicit top.ival = nothing(); }\n"
			+ "function sum Integer ::= { return fromMaybe(0 - 1, decorate add(const(2), const(3)) with {}.ival); }\n"
			+ "function none Integer ::= { return fromMaybe(0 - 1, decorate add(const(2), undef()) with {}.ival); }\n"
			+ "function matched Integer ::= { return case decorate add(const(2), const(3)) with {}.ival of just(x) -> x | nothing() -> 0 end; }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// just(2) + just(3) gives just(5).
		assertEquals(5, CaseExpressionTest.run(loader, "im", "sum"));
		// silver:core's productions, imported by the grammar as well as given to every grammar, are found once.
		assertEquals(5, CaseExpressionTest.run(loader, "im", "matched"));
		// undef() gives nothing, so the sum is nothing and fromMaybe returns 0 - 1.
		assertEquals(-1, CaseExpressionTest.run(loader, "im", "none"));
	}

	@Test
	public void implicitInheritedAndRestrictedSynthesizedAttributes() throws Exception {
		// bs is passed down implicitly and val is read from it. sz is restricted, so it is
		// computed without Maybe.
		final ClassLoader loader = CaseExpressionTest.compileOk("imi", "nonterminal Expr;\nimplicit inherited attribute bs :: Maybe<Integer>;\n"
			+ "restricted synthesized attribute sz :: Integer;\nimplicit synthesized attribute val :: Maybe<Integer>;\n"
			+ "attribute bs occurs on Expr;\nattribute sz occurs on Expr;\nattribute val occurs on Expr;\n"
			+ "abstract production lit\ntop::Expr ::= n::Integer\n{ restricted top.sz = 1; implicit top.val = top.bs; }\n"
			+ "abstract production neg\ntop::Expr ::= e::Expr\n{ implicit e.bs = top.bs; restricted top.sz = e.sz + 1; implicit top.val = e.val; }\n"
			+ "function size Integer ::= { return decorate neg(lit(1)) with { bs = just(5); }.sz; }\n"
			+ "function given Integer ::= { return fromMaybe(0, decorate neg(lit(1)) with { bs = just(5); }.val); }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// neg adds 1 to lit's 1, so sz is 2.
		assertEquals(2, CaseExpressionTest.run(loader, "imi", "size"));
		// bs = just(5) is passed from neg to lit, whose val is top.bs, so the result is 5.
		assertEquals(5, CaseExpressionTest.run(loader, "imi", "given"));
	}

	@Test
	public void aWrongPlainArgumentBesideABoundOneIsReportedAtTheUsersArgument() throws Exception {
		final StringBuilder out = new StringBuilder();
		// add takes two Integers. The bound x.v is accepted, but the plain "s" is not.
		assertEquals(null, CaseExpressionTest.compile("imarg", "nonterminal Expr;\nimplicit synthesized attribute v :: Maybe<Integer>;\nattribute v occurs on Expr;\n"
			+ "function add Integer ::= a::Integer b::Integer { return a + b; }\n"
			+ "abstract production plus\ntop::Expr ::= x::Expr\n{ implicit top.v = add(x.v, \"s\"); }\n",
			out, new File("target/home").getAbsoluteFile()));
		// The message names "s" itself, the argument as the user wrote it.
		assertTrue(out.toString(), out.toString().contains("error: \"s\" must be of type Integer instead it is of type String"));
	}

	@Test
	public void anImplicitEquationBindsTheMonadicValuesOfApplicationsConditionsAndComparisons() throws Exception {
		final ClassLoader loader = CaseExpressionTest.compileOk("imif", "nonterminal Expr;\nimplicit synthesized attribute v :: Maybe<Integer>;\nattribute v occurs on Expr;\n"
			+ "function tenfold Integer ::= i::Integer { return i * 10; }\n"
			+ "abstract production choose\ntop::Expr ::= x::Expr y::Expr\n{ implicit top.v = if x.v > 0 then x.v + 1 else tenfold(y.v); }\n"
			+ "abstract production const\ntop::Expr ::= i::Integer\n{ implicit top.v = i; }\n"
			+ "abstract production undef\ntop::Expr ::=\n{ implicit top.v = nothing(); }\n"
			+ "function thenBranch Integer ::= { return fromMaybe(0 - 1, decorate choose(const(2), undef()) with {}.v); }\n"
			+ "function elseBranch Integer ::= { return fromMaybe(0 - 1, decorate choose(const(0), const(3)) with {}.v); }\n"
			+ "function noCond Integer ::= { return fromMaybe(0 - 1, decorate choose(undef(), const(3)) with {}.v); }\n"
			+ "function noArg Integer ::= { return fromMaybe(0 - 1, decorate choose(const(0), undef()) with {}.v); }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// The branch not taken is not bound: its nothing does not make the result nothing.
		assertEquals(3, CaseExpressionTest.run(loader, "imif", "thenBranch"));
		// x.v = 0 is not > 0, so the else branch gives tenfold(3) = 30.
		assertEquals(30, CaseExpressionTest.run(loader, "imif", "elseBranch"));
		// The condition's operand is nothing, so the whole value is nothing and the result is 0 -
		// 1.
		assertEquals(-1, CaseExpressionTest.run(loader, "imif", "noCond"));
		// The else branch is taken and its argument y.v is nothing, so the result is 0 - 1.
		assertEquals(-1, CaseExpressionTest.run(loader, "imif", "noArg"));
	}

	@Test
	public void anImplicitEquationBindsTheMonadicValueACaseMatches() throws Exception {
		final ClassLoader loader = CaseExpressionTest.compileOk("imcase", "nonterminal Expr;\nimplicit synthesized attribute v :: Maybe<Integer>;\nattribute v occurs on Expr;\n"
			+ "abstract production succ\ntop::Expr ::= x::Expr\n{ implicit top.v = case x.v of 0 -> 100 | n -> n + 1 end; }\n"
			+ "abstract production const\ntop::Expr ::= i::Integer\n{ implicit top.v = i; }\n"
			+ "abstract production undef\ntop::Expr ::=\n{ implicit top.v = nothing(); }\n"
			+ "function five Integer ::= { return fromMaybe(0 - 1, decorate succ(const(5)) with {}.v); }\n"
			+ "function zero Integer ::= { return fromMaybe(0 - 1, decorate succ(const(0)) with {}.v); }\n"
			+ "function none Integer ::= { return fromMaybe(0 - 1, decorate succ(undef()) with {}.v); }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// x.v = 5 matches n, so the result is 5 + 1 = 6.
		assertEquals(6, CaseExpressionTest.run(loader, "imcase", "five"));
		// x.v = 0 matches the first alternative, which gives 100.
		assertEquals(100, CaseExpressionTest.run(loader, "imcase", "zero"));
		// x.v is nothing, so the case never runs and the result is 0 - 1.
		assertEquals(-1, CaseExpressionTest.run(loader, "imcase", "none"));
	}

	@Test
	public void anImplicitIfThenFailsOnAFalseConditionAndReportsAConditionOfAnotherMonad() throws Exception {
		// Ends in the middle of "if x.", so the two grammars below finish the condition
		// differently: with c, a Maybe<Boolean>, or with l, a [Boolean].
		final String decls = "nonterminal Expr;\nimplicit synthesized attribute v :: Maybe<Integer>;\nattribute v occurs on Expr;\n"
			+ "synthesized attribute c :: Maybe<Boolean>;\nattribute c occurs on Expr;\nsynthesized attribute l :: [Boolean];\nattribute l occurs on Expr;\n"
			+ "abstract production const\ntop::Expr ::= i::Integer b::Boolean\n{ top.c = just(b); top.l = [b]; implicit top.v = i; }\n"
			+ "abstract production guard\ntop::Expr ::= x::Expr\n{ top.c = x.c; top.l = x.l; implicit top.v = if x.";
		final ClassLoader loader = CaseExpressionTest.compileOk("imift", decls + "c then x.v + 1 end; }\n"
			+ "function yes Integer ::= { return fromMaybe(0 - 1, decorate guard(const(2, true)) with {}.v); }\n"
			+ "function no Integer ::= { return fromMaybe(0 - 1, decorate guard(const(2, false)) with {}.v); }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// The condition just(true) holds, so the result is 2 + 1 = 3.
		assertEquals(3, CaseExpressionTest.run(loader, "imift", "yes"));
		// The condition just(false) fails the if-then, which has no else, so the value is nothing
		// and the result is 0 - 1.
		assertEquals(-1, CaseExpressionTest.run(loader, "imift", "no"));
		final StringBuilder out = new StringBuilder();
		// The list condition l is of another monad than the Maybe attribute, so compilation fails.
		assertEquals(null, CaseExpressionTest.compile("imiftl", decls + "l then x.v + 1 end; }\n", out, new File("target/home").getAbsoluteFile()));
		assertTrue(out.toString(), out.toString().contains("G.sv:15:45: error: Can only use silver:core:Maybe<_> implicitly in this 'if-then', not [_]"));
	}

	@Test
	public void tupleSelectorsOfLocals() throws Exception {
		final String locals = "function sel\nInteger ::=\n{\n  local attribute t :: (Integer, String, Integer) = (5, \"s\", 6);\n"
			+ "  local attribute p :: (Integer, Integer) = (50, 500);\n";
		// 5 + 6 + 500 = 511: the first and third components of t, then the second of p.
		final ClassLoader loader = CaseExpressionTest.compileOk("sel", locals + "  return t.1 + t.3 + p.2;\n}\n", new StringBuilder(), new File("target/home").getAbsoluteFile());
		assertEquals(511, CaseExpressionTest.run(loader, "sel", "sel"));
		final StringBuilder out = new StringBuilder();
		// t has three components, so selector 4 is out of range.
		assertEquals(null, CaseExpressionTest.compile("selbad", locals + "  return t.4;\n}\n", out, new File("target/home").getAbsoluteFile()));
		assertTrue(out.toString(), out.toString().contains("G.sv:8:9: error: Invalid tuple selector index."));
	}

	@Test
	public void anASTPatternBindsItsVariablesAndSkipsItsWildcards() throws Exception {
		final ClassLoader loader = CaseExpressionTest.compileOk("astp", "function mk\nAST ::= p::String s::String i::Integer\n"
			+ "{ return nonterminalAST(p, consAST(stringAST(s), consAST(integerAST(i), nilAST())), nilNamedAST()); }\n"
			+ "function classify\nString ::= a::AST\n{ return case a of | AST { foo(x, 3) } -> \"foo3\" | AST { bar(\"s\", _) } -> \"bar\" | _ -> \"other\" end; }\n"
			+ "function child\nString ::= a::AST\n{ return case a of | AST { foo(x, 3) } -> case x of stringAST(s) -> s | _ -> \"?\" end | _ -> \"none\" end; }\n"
			+ "function all String ::= { return classify(mk(\"foo\", \"a\", 3)) ++ \" \" ++ classify(mk(\"bar\", \"s\", 7)) ++ \" \" ++ classify(mk(\"foo\", \"a\", 4))"
			+ " ++ \" \" ++ child(mk(\"foo\", \"s\", 3)); }\n",
			new StringBuilder(), new File("target/home").getAbsoluteFile());
		// ("foo", "a", 3) matches foo(x, 3). ("bar", "s", 7) matches bar("s", _), since the
		// wildcard skips 7. ("foo", "a", 4) matches neither. In child, x is bound to
		// stringAST("s").
		assertEquals("foo3 bar other s", CaseExpressionTest.run(loader, "astp", "all").toString());
	}

	@Test
	public void aRestrictedEquationMayNotAccessAnImplicitAttribute() throws Exception {
		final StringBuilder out = new StringBuilder();
		// The restricted equation for sz reads e.ival, and ival is an implicit attribute.
		assertEquals(null, CaseExpressionTest.compile("imres", "nonterminal Expr;\nimplicit synthesized attribute ival :: Maybe<Integer>;\n"
			+ "restricted synthesized attribute sz :: Maybe<Integer>;\nsynthesized attribute pl :: Maybe<Integer>;\n"
			+ "attribute ival occurs on Expr;\nattribute sz occurs on Expr;\nattribute pl occurs on Expr;\n"
			+ "abstract production lit\ntop::Expr ::= n::Integer\n{ restricted top.sz = just(n); implicit top.ival = n; top.pl = just(n); }\n"
			+ "abstract production neg\ntop::Expr ::= e::Expr\n{ implicit top.ival = e.ival; top.pl = e.pl;\n restricted top.sz = if fromMaybe(0, e.sz) > 0 then e.pl else e.ival; }\n",
			out, new File("target/home").getAbsoluteFile()));
		assertTrue(out.toString(), out.toString().contains("G.sv:16:62: error: Attributes accessed in restricted equations must be restricted; ival is not"));
		// Exactly one "must be restricted" message is allowed, the one naming ival.
		assertEquals(out.toString(), 1, out.toString().split("must be restricted").length - 1);
	}

	@Test
	public void aRuleWhoseResultIsOfAnotherTypeIsReportedOnceAtTheRule() throws Exception {
		final StringBuilder out = new StringBuilder();
		// The rule is on Expr but its right-hand side is the Integer 5.
		assertEquals(null, CaseExpressionTest.compile("rwty", "import silver:rewrite;\n" + EXPRS
			+ "global s :: Strategy = rule on Expr of | add(const(0), e) -> 5 end;\n", out, new File("target/home").getAbsoluteFile()));
		assertTrue(out.toString(), out.toString().contains("G.sv:13:23: error: The rule's result 5 is of type Integer, not of the type the rule is on, rwty:Expr"));
		// Counting "error" pieces allows exactly one error, so the mismatch is reported once at
		// the rule and not repeated elsewhere.
		assertEquals(out.toString(), 1, out.toString().split("error").length - 1);
	}
	@Test
	public void aRuleWithTheWrongNumberOfPatternsIsReportedWithoutACrash() throws Exception {
		final StringBuilder out = new StringBuilder();
		// The first alternative gives add three patterns. The second alternative is well-formed,
		// and compilation must end with one error and no crash.
		assertEquals(null, CaseExpressionTest.compile("rwn", "import silver:rewrite;\n" + EXPRS
			+ "global simplify :: Strategy = rule on Expr of | add(const(0), e, x) -> e | add(e, const(1)) -> add(e, e) end;\n", out, new File("target/home").getAbsoluteFile()));
		assertTrue(out.toString(), out.toString().contains("G.sv:13:48: error: add has 2 parameters but 3 patterns were provided"));
		assertEquals(out.toString(), 1, out.toString().split("error").length - 1);
	}
	@Test
	public void aStrategyAttributesRuleOfAnotherTypeIsReportedOnceAtTheRule() throws Exception {
		final StringBuilder out = new StringBuilder();
		// As with a global rule, but inside a strategy attribute. The message here does not name
		// the result's type.
		assertEquals(null, CaseExpressionTest.compile("sarty", "import silver:rewrite;\n" + EXPRS
			+ "partial strategy attribute elimZero = rule on Expr of | add(const(0), e) -> 5 end;\nattribute elimZero occurs on Expr;\npropagate elimZero on Expr;\n",
			out, new File("target/home").getAbsoluteFile()));
		assertTrue(out.toString(), out.toString().contains("G.sv:13:38: error: The rule's result 5 is not of the type the rule is on, sarty:Expr"));
		assertEquals(out.toString(), 1, out.toString().split("error").length - 1);
	}
	@Test
	public void aPartialStrategyOverAnotherTypeIsReportedAtTheReference() throws Exception {
		final StringBuilder out = new StringBuilder();
		// m is a Maybe<Integer> synthesized attribute, so s naming it as its strategy is reported
		// at that reference.
		assertEquals(null, CaseExpressionTest.compile("sapt", "import silver:rewrite;\n" + EXPRS + "synthesized attribute m :: Maybe<Integer>;\nattribute m occurs on Expr;\n"
			+ "partial strategy attribute s = m;\nattribute s occurs on Expr;\npropagate s on Expr;\n", out, new File("target/home").getAbsoluteFile()));
		assertTrue(out.toString(), out.toString().contains("G.sv:15:31: error: Attribute m cannot be used as a partial strategy\n"));
		assertEquals(out.toString(), 1, out.toString().split("error").length - 1);
	}
}
