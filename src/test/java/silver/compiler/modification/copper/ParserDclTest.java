/*
 * Builds a parser declaration whose component list holds one real component for module test:lang,
 * followed by a thunk that fails the test if forced. It decorates the declaration in grammar test
 * with an empty environment. It then follows defs to the value declaration the parser introduces,
 * and checks its full name and kind. Reading these attributes must never force the tail thunk.
 */
package silver.compiler.modification.copper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PmoduleName;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The declaration parser extendedParser :: Root { test:lang; ... }, built the way the construct
 * extension builds it, decorated in grammar test.
 */
public class ParserDclTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static DecoratedNode parserDcl() {
		// One location is shared by every token and node below.
		final NLocation l = new Ploc(new StringCatter("Test.sv"), 3, 0, 3, 40, 0, 40);
		// The first component names module test:lang and has an empty modifier list.
		final Object component = new PparserComponent(new PmoduleName(PqName.invoke(OriginContext.GLOBAL_CONTEXT, l, new StringCatter("test:lang")), l),
			new PnilParserComponentModifier(l), new TSemi_t(new StringCatter(";"), l), l);
		// The components after the first are never looked at by the attributes read here.
		final Object rest = new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Any attribute read that forces this tail ends the test with an AssertionError.
				throw new AssertionError("the rest of the components was demanded");
			}
		});
		// The parser's type is written as the bare type name Root.
		final NAGDcl dcl = new PparserDcl(new TParser_kwd(new StringCatter("parser"), l), Pname.invoke(OriginContext.GLOBAL_CONTEXT, new StringCatter("extendedParser"), l),
			new TColonColon_t(new StringCatter("::"), l), new PnominalTypeExpr(new PqNameTypeId(new TIdUpper_t(new StringCatter("Root"), l), l), l),
			new TLCurly_t(new StringCatter("{"), l), new PconsParserComponent(component, rest, l), new TRCurly_t(new StringCatter("}"), l), l);
		// One slot per inherited attribute of AGDcl; only grammarName and env are supplied, the
		// rest stay null.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("test");
			}
		};
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PemptyEnv.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		// Decorated at the top with those two inherited attributes; each call builds a new tree.
		return dcl.decorate(TopNode.singleton, inhs);
	}

	@Test
	public void parserIsDefinedAsAFunctionInItsGrammar() {
		final ConsCell defs = (ConsCell) parserDcl().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		// The whole parser declaration yields exactly one Def.
		assertEquals(1, defs.length());
		final DecoratedNode def = ((silver.compiler.definition.env.NDef) defs.head()).decorate(TopNode.singleton, (Lazy[]) null);
		final ConsCell values = (ConsCell) def.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def);
		final DecoratedNode item = ((silver.compiler.definition.env.NEnvItem) values.head()).decorate(TopNode.singleton, (Lazy[]) null);
		// The head of the Def's valueList holds the declaration info, which is decorated on its
		// own so its attributes can be read.
		final DecoratedNode dcl = ((NValueDclInfo) item.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem)).decorate(TopNode.singleton, (Lazy[]) null);
		// The grammar name test prefixes the declared name extendedParser.
		assertEquals("test:extendedParser", dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());
		// The parser enters the environment as a global value declaration, in the way a named
		// value would.
		assertTrue(dcl.undecorate() instanceof silver.compiler.definition.env.PglobalValueDcl);
	}
}
