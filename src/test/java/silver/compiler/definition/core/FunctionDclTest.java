/*
 * The tests build abstract syntax trees directly with the generated production constructors
 * instead of parsing text. They decorate those trees with inherited attributes given by hand, then
 * read the synthesized errors or unparse. functionWithBody wraps an expression in a one-function
 * declaration list. decorate supplies env, config and grammarName, taking env from envWithGlobal.
 * lookupErrors decorates a lone QName with only env, to test name lookup apart from declarations.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * A declaration list holding one function declaration, built the way the compiler builds it,
 * whose body refers to an undeclared name; decorated in an empty environment.
 */
public class FunctionDclTest {

	/**
	 * Initialises this grammar's statics before any production is built; the Init slot constants
	 * used below come from it.
	 */
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/**
	 * The origin context passed to every invoke call that builds nodes here.
	 */
	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	private static NLocation loc(final int line) {
		// A location in Test.sv that differs only in its line. A message's "Test.sv:<line>"
		// therefore tells which expression it came from.
		return new Ploc(new StringCatter("Test.sv"), line, 0, line, 10, 0, 10);
	}

	private static NQName qName(final String n, final int line) {
		// Goes through PqName.invoke, so a name with colons is built as a qualified name (see
		// qualifiedNameIsSplitAtColons).
		return PqName.invoke(CTX, loc(line), new StringCatter(n));
	}

	/** function f Integer ::= { return e; } */
	private static NAGDcls functionWithBody(final NExpr e) {
		final NLocation l = loc(1);
		// The signature has an empty constraint list, the "=>" token, an Integer left-hand side
		// and no parameters. This is why the unparse reads "function f\n => Integer ::= ".
		final NFunctionSignature sig = new PfunctionSignature(new PnilConstraint(l), new TCtxArrow_t(new StringCatter("=>"), l),
			new PfunctionLHS(new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), l), l), l),
			new TCCEQ_t(new StringCatter("::="), l), new PproductionRHSNil(l), l);
		// The statement list is a single return, added onto an empty list.
		final NProductionBody body = new PproductionBody(new TLCurly_t(new StringCatter("{"), l),
			new PproductionStmtsSnoc(new PproductionStmtsNil(l), new PreturnDef(new TReturn_kwd(new StringCatter("return"), l), e, new TSemi_t(new StringCatter(";"), l), l), l),
			new TRCurly_t(new StringCatter("}"), l), l);
		final NAGDcl f = new PfunctionDcl(new TFunction_kwd(new StringCatter("function"), l), Pname.invoke(CTX, new StringCatter("f"), l), sig, body, l);
		// A one-element declaration list, so the list's errors are those of f alone.
		return new PconsAGDcls(f, new PnilAGDcls(l), l);
	}

	/** An environment holding the global value test:g :: Integer, declared the given number of times. */
	private static Object envWithGlobal(final int times) {
		ConsCell defs = ConsCell.nil;
		for (int i = 0; i < times; i++) {
			final Object g = new silver.compiler.definition.env.PglobalValueDcl(new StringCatter("test:g"), ConsCell.nil, ConsCell.nil,
				new silver.compiler.definition.type.PintType(), new StringCatter("test"), loc(1 + i));
			defs = new ConsCell(new silver.compiler.definition.env.PvalueDef(silver.compiler.definition.env.PdefaultEnvItem.invoke(CTX, g)), defs);
		}
		// One new scope over an empty environment. With times = 2, both definitions share that
		// scope, which gives the ambiguity nameDeclaredTwiceIsAmbiguous expects.
		return silver.compiler.definition.env.PnewScopeEnv.invoke(CTX, defs, silver.compiler.definition.env.PemptyEnv.invoke(CTX));
	}

	private static DecoratedNode decorate(final NAGDcls dcls) {
		return decorate(dcls, 1);
	}

	private static DecoratedNode decorate(final NAGDcls dcls, final int globals) {
		// Slots are indexed by the Init constants. Only env, config and grammarName are filled;
		// any other slot stays null.
		final Lazy[] inhs = new Lazy[NAGDcls.num_inh_attrs];
		// The environment is built lazily, on demand during decoration, from the globals count
		// captured here.
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return envWithGlobal(globals);
			}
		};
		// the build's options (none), as the driver gives them
		inhs[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.util.cmdargs.PendCmdArgs(common.ConsCell.nil).decorate(TopNode.singleton, (Lazy[]) null);
			}
		};
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("test");
			}
		};
		// Decorated at the top, so the declaration list has no parent.
		return dcls.decorate(TopNode.singleton, inhs);
	}

	private static String messages(final DecoratedNode n) {
		// Reads the errors attribute and renders it with messagesToString, so the tests can search
		// plain text. The result is "" when there are no messages.
		return silver.langutil.PmessagesToString.invoke(CTX, n.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls)).toString();
	}

	@Test
	public void undeclaredNameIsReportedAtItsLocationAndDeclaredOneIsNot() {
		// return if true then g else undefinedThing;
		final NExpr good = new PbaseExpr(qName("test:g", 5), loc(5));
		final NExpr bad = new PbaseExpr(qName("undefinedThing", 7), loc(7));
		final NExpr e = new PifThenElse(new TIf_kwd(new StringCatter("if"), loc(5)), new PtrueConst(new TTrue_kwd(new StringCatter("true"), loc(5)), loc(5)),
			new TThen_kwd(new StringCatter("then"), loc(5)), good, new TElse_kwd(new StringCatter("else"), loc(5)), bad, loc(5));
		final String errors = messages(decorate(functionWithBody(e)));
		assertTrue(errors, errors.contains("Undeclared value 'undefinedThing'"));
		assertTrue(errors, errors.contains("Test.sv:7"));
		assertTrue(errors, !errors.contains("test:g"));
		// Counts occurrences as the number of split pieces minus one. For example, "x Undeclared
		// y" splits into 2 pieces, giving 1, so exactly one undeclared-name message is allowed.
		assertEquals(errors, 1, errors.split("Undeclared").length - 1);
	}

	/** The errors of looking up the value n in env. */
	private static String lookupErrors(final String n, final Object env) {
		// Only env is supplied, which is enough for the QName's lookup.
		final Lazy[] inhs = new Lazy[NQName.num_inh_attrs];
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return env;
			}
		};
		// lookupValue is itself a decorated lookup node; its own errors attribute holds the
		// lookup's messages.
		final DecoratedNode lookup = (DecoratedNode) qName(n, 6).decorate(TopNode.singleton, inhs)
			.synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
		return silver.langutil.PmessagesToString.invoke(CTX, lookup.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup)).toString();
	}

	@Test
	public void nameDeclaredTwiceIsAmbiguous() {
		// Both definitions of test:g sit in the same scope, so the lookup cannot choose between
		// them.
		final String errors = lookupErrors("test:g", envWithGlobal(2));
		assertTrue(errors, errors.contains("Ambiguous reference to value 'test:g'"));
	}

	@Test
	public void nameInAnInnerScopeFindsTheNearestDeclaration() {
		// g is the function's own value and a global; named in a let (a scope without g), it is the function's.
		final Object own = silver.compiler.definition.env.PnewScopeEnv.invoke(CTX, new ConsCell(silver.compiler.definition.env.PlocalDef.invoke(CTX,
			new StringCatter("test"), loc(2), new StringCatter("g"), new silver.compiler.definition.type.PintType()), ConsCell.nil), envWithGlobal(1));
		// An empty scope stands for the let. The lookup of g passes through it to the local, and
		// there must be no error at all.
		assertEquals("", lookupErrors("g", silver.compiler.definition.env.PnewScopeEnv.invoke(CTX, ConsCell.nil, own)));
	}

	@Test
	public void wellFormedBodyHasNoErrors() {
		final NExpr good = new PintConst(new TInt_t(new StringCatter("42"), loc(3)), loc(3));
		// A plain integer literal refers to no name, so the list has no messages to render.
		assertEquals("", messages(decorate(functionWithBody(good))));
	}

	@Test
	public void unparseGivesTheDeclarationBack() {
		final NExpr e = new PapplicationExpr(new PbaseExpr(qName("silver:core:length", 2), loc(2)), new TLParen_t(new StringCatter("("), loc(2)),
			new PoneAppExprs(new PpresentAppExpr(new PstringConst(new TString_t(new StringCatter("\"ab\""), loc(2)), loc(2)), loc(2)), loc(2)),
			new TRParen_t(new StringCatter(")"), loc(2)), loc(2));
		final Object unparse = decorate(functionWithBody(e)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls);
		// Unparse puts the signature on one line, then the braces and the return statement each on
		// their own lines, with the call written in full.
		assertEquals("function f\n => Integer ::= \n{\nreturn silver:core:length(\"ab\");\n}\n", unparse.toString());
	}

	@Test
	public void qualifiedNameIsSplitAtColons() {
		// Decorated with no inherited attributes; the name attribute needs none.
		final DecoratedNode q = qName("silver:core:length", 1).decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("silver:core:length", q.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString());
		// The colon-separated name is built as a qualified cons node, yet its name attribute joins
		// the parts back into the same string.
		assertTrue(q.undecorate() instanceof PqNameCons);
	}
}
