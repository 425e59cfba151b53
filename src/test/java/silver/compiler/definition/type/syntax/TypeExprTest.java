/*
 * Builds type expression nodes by hand, as the parser would, and decorates each with only an empty
 * environment. Each test then reads the node's errors, its unparse and its type. Attribute indices
 * come from this package's Init, while setUp initialises the core grammar's statics.
 */
package silver.compiler.definition.type.syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TIdUpper_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Type expressions as the compiler builds them, decorated in an empty environment.
 */
public class TypeExprTest {

	@BeforeClass
	public static void setUp() {
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.core.Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;
	private static NLocation loc() {
		return new Ploc(new StringCatter("T.sv"), 3, 4, 3, 7, 20, 23);
	}

	private static DecoratedNode decorate(final NTypeExpr te) {
		// One slot per inherited attribute of TypeExpr; only env is filled, and the other slots
		// stay null.
		final Lazy[] inhs = new Lazy[NTypeExpr.num_inh_attrs];
		// The environment is built when first demanded. emptyEnv holds no type declarations, so
		// any type name looks up nothing.
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.env.PemptyEnv.invoke(CTX);
			}
		};
		return te.decorate(TopNode.singleton, inhs);
	}

	@Test
	public void undeclaredTypeNameIsReported() {
		final DecoratedNode te = decorate(new PnominalTypeExpr(new PqNameTypeId(new TIdUpper_t(new StringCatter("Foo"), loc()), loc()), loc()));
		// Errors are a list of messages; messagesToString renders them so the test can search the
		// text.
		final String errors = silver.langutil.PmessagesToString.invoke(CTX, te.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)).toString();
		assertTrue(errors, errors.contains("Undeclared type 'Foo'"));
		// Unparse still gives back the name as written, even though its lookup failed.
		assertEquals("Foo", te.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr).toString());
	}

	@Test
	public void stringTypeExprIsTheStringType() {
		final DecoratedNode te = decorate(new PstringTypeExpr(new TString_tkwd(new StringCatter("String"), loc()), loc()));
		// String is a keyword type, so it needs no environment entry to get its type.
		assertTrue(te.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr) instanceof silver.compiler.definition.type.PstringType);
		assertEquals("String", te.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr).toString());
	}
}
