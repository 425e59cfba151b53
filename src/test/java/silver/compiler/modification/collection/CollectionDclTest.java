/*
 * Checks collection-attribute declarations by building nodes directly and reading their
 * synthesized attributes. One test decorates a concrete declaration with a grammar name and an
 * empty environment, then follows defs to the attribute's env item and its declaration info. The
 * other tests decorate an inherited collection declaration info directly. They check its full
 * name, its kind, its operation and the two dispatchers that contributions and base definitions go
 * through.
 */
package silver.compiler.modification.collection;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TPlus_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TSynthesized_kwd;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Collection attribute declarations: synthesized attribute total :: Integer with +; decorated in
 * grammar test, and the inherited declaration info that inhColDef builds.
 */
public class CollectionDclTest {

	@BeforeClass
	public static void setUp() {
		// The grammar's statics must be set up, in this order, before any node is built.
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/**
	 * Each call builds and decorates a new declaration info, with no inherited attributes
	 * supplied.
	 */
	private static DecoratedNode dcl() {
		final NLocation l = new Ploc(new StringCatter("Test.sv"), 2, 0, 2, 40, 0, 40);
		// Full name test:names, ConsCell.nil, the String type and the string ++ operation; the
		// final location is the one built above.
		return new PinhCollectionDcl(new StringCatter("test:names"), ConsCell.nil, new PstringType(), new PplusPlusOperationString(),
			new StringCatter("test"), l).decorate(TopNode.singleton, (Lazy[]) null);
	}

	@Test
	public void synthesizedCollectionIsDefinedWithItsOperation() {
		final NLocation l = new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 50, 0, 50);
		// Each token and node shares the one location l.
		final NAGDcl dcl = new PcollectionAttributeDclSyn(new TSynthesized_kwd(new StringCatter("synthesized"), l), new TAttribute_kwd(new StringCatter("attribute"), l),
			Pname.invoke(OriginContext.GLOBAL_CONTEXT, new StringCatter("total"), l), new PbotlNone(l), new TColonColon_t(new StringCatter("::"), l),
			new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), l), l), new TWith_kwd(new StringCatter("with"), l),
			new PaddOperator(new TPlus_t(new StringCatter("+"), l), l), new TSemi_t(new StringCatter(";"), l), l);
		// One slot per inherited attribute of AGDcl, indexed by the Init constants; only
		// grammarName and env are filled, the rest stay null.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		// This grammar name is the prefix of the full name checked below, test:total.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("test");
			}
		};
		// An empty environment, so the declaration is decorated with no other names in scope.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PemptyEnv.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		// The chain runs defs, then the first Def's attrList, then that env item's dcl, giving the
		// attribute's declaration info.
		final ConsCell defs = (ConsCell) dcl.decorate(TopNode.singleton, inhs).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		final DecoratedNode def = ((NDef) defs.head()).decorate(TopNode.singleton, (Lazy[]) null);
		final ConsCell attrs = (ConsCell) def.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def);
		final DecoratedNode item = ((NEnvItem) attrs.head()).decorate(TopNode.singleton, (Lazy[]) null);
		final DecoratedNode info = ((NAttributeDclInfo) item.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem)).decorate(TopNode.singleton, (Lazy[]) null);
		// The grammar name and the declared name join with a colon.
		assertEquals("test:total", info.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo).toString());
		assertEquals(Boolean.TRUE, info.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo));
		// The + operator in the syntax becomes an add operation on the declaration info.
		assertTrue(info.synthesized(Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo) instanceof PaddOperation);
	}

	@Test
	public void inheritedCollectionKeepsItsOperation() {
		final DecoratedNode d = dcl();
		assertEquals("test:names", d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo).toString());
		// The inh collection declaration info reports itself as inherited.
		assertEquals(Boolean.TRUE, d.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo));
		// The operation is the very kind passed to the constructor, the string ++ operation.
		assertTrue(d.synthesized(Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo) instanceof PplusPlusOperationString);
	}

	@Test
	public void contributionsGoToTheInheritedCollectionDefinitions() {
		final DecoratedNode d = dcl();
		// Both dispatchers are partial applications. Their string form names the
		// inherited-collection definition function each wraps: one for contributions, one for base
		// definitions.
		assertEquals("partial application of silver:compiler:modification:collection:inhAppendColAttributeDef",
			d.synthesized(Init.silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo).toString());
		assertEquals("partial application of silver:compiler:modification:collection:inhBaseColAttributeDef",
			d.synthesized(Init.silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo).toString());
	}
}
