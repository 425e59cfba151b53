/*
 * Builds environments directly from definitions, without parsing, and queries them by name. scope
 * pushes one new scope holding the given definitions onto an existing environment. Each definition
 * carries a location whose line identifies it, so lineOf can tell which of two same-named
 * declarations a lookup returned. The grammar's statics are initialised once, before any test
 * runs.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PstringType;
import silver.core.Ploc;

/**
 * Environment look-up: scopes, shadowing and undeclared names.
 */
public class EnvLookupTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	/**
	 * Only the line varies; the other location fields are fixed, so the line alone tells
	 * declarations apart.
	 */
	private static Ploc loc(final int line) {
		return new Ploc(new StringCatter("Test.sv"), line, 0, line, 1, 0, 1);
	}

	/**
	 * Walking the array backwards while prepending yields a list in argument order. With no
	 * definitions, the result is an empty scope over env.
	 */
	private static Object scope(final Object env, final NDef... defs) {
		ConsCell l = ConsCell.nil;
		for (int i = defs.length - 1; i >= 0; i--) {
			l = new ConsCell(defs[i], l);
		}
		return PnewScopeEnv.invoke(CTX, l, env);
	}

	private static NDef local(final String name, final int line, final boolean isInt) {
		// Lookup does not check the chosen type; it only makes two same-named declarations differ.
		return PlocalDef.invoke(CTX, new StringCatter("test"), loc(line), new StringCatter(name), isInt ? new PintType() : new PstringType());
	}

	private static int lineOf(final ConsCell dcls) {
		// Demands the first declaration found. Child 1 of its location node is the line given to
		// loc, for example 2 for the inner x.
		final NValueDclInfo d = (NValueDclInfo) common.Util.demand(dcls.head());
		return (Integer) ((common.Node) d.getAnno_silver_compiler_definition_env_sourceLocation()).getChild(1);
	}

	@Test
	public void aDeclarationIsFoundByItsName() {
		final Object env = scope(PemptyEnv.invoke(CTX), local("x", 1, true));
		assertEquals(1, PgetValueDclAll.invoke(CTX, new StringCatter("x"), env).length());
	}

	@Test
	public void anUndeclaredNameFindsNothing() {
		final Object env = scope(PemptyEnv.invoke(CTX), local("x", 1, true));
		assertTrue(PgetValueDclAll.invoke(CTX, new StringCatter("y"), env).nil());
		assertTrue(PgetTypeDcl.invoke(CTX, new StringCatter("x"), env).nil());
	}

	@Test
	public void anInnerScopeShadowsAnOuterOne() {
		final Object outer = scope(PemptyEnv.invoke(CTX), local("x", 1, true));
		final Object inner = scope(outer, local("x", 2, false));
		assertEquals(1, PgetValueDclInScope.invoke(CTX, new StringCatter("x"), inner).length());
		assertEquals(2, lineOf(PgetValueDclInScope.invoke(CTX, new StringCatter("x"), inner)));
		assertEquals(2, PgetValueDclAll.invoke(CTX, new StringCatter("x"), inner).length());
		// A fresh empty scope pushed over outer hides the outer x from InScope lookups.
		assertTrue(PgetValueDclInScope.invoke(CTX, new StringCatter("x"), scope(outer)).nil());
	}

	@Test
	public void attributeLookupHidesOuterDeclarationsOfTheSameName() {
		final NDef outerAttr = PinhDef.invoke(CTX, new StringCatter("test"), loc(1), new StringCatter("a"), ConsCell.nil, new PintType());
		final NDef innerAttr = PinhDef.invoke(CTX, new StringCatter("test"), loc(2), new StringCatter("a"), ConsCell.nil, new PstringType());
		final Object env = scope(scope(PemptyEnv.invoke(CTX), outerAttr), innerAttr);
		// getAttrDcl yields one declaration where getAttrDclAll yields both, so the outer
		// declaration of the same name is hidden.
		assertEquals(1, PgetAttrDcl.invoke(CTX, new StringCatter("a"), env).length());
		assertEquals(2, PgetAttrDclAll.invoke(CTX, new StringCatter("a"), env).length());
		// Decorated with no inherited attributes, which suffices to read isInherited. Both
		// definitions come from inhDef, so true is expected whichever one is found.
		final DecoratedNode found = ((NAttributeDclInfo) common.Util.demand(PgetAttrDcl.invoke(CTX, new StringCatter("a"), env).head())).decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals(true, found.synthesized(Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo));
	}
}
