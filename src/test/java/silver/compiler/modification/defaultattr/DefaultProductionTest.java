/*
 * Builds the tree for `aspect default production top::Integer ::= {}` by hand and decorates it in
 * grammar "test" with an empty environment. It then follows the chain sigDefs local → first Def →
 * valueList → first EnvItem → dcl, checking that the signature's left-hand side is declared as a
 * default-LHS value named top of type Integer. setUp must run first, because the attribute slot
 * indices the test reads belong to the initialised grammars.
 */
package silver.compiler.modification.defaultattr;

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
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NEnvItem;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * aspect default production top::Integer ::= {}, decorated in grammar test: its body sees top as
 * the left-hand side of the default equations.
 */
public class DefaultProductionTest {

	/**
	 * Runs the three grammar initialisation stages in this order: static tables first, then init,
	 * then postInit.
	 */
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	@Test
	public void bodySeesTheLhsAsADefaultLhs() {
		// Every token and node shares this one location; the test checks no positions.
		final NLocation l = new Ploc(new StringCatter("Test.sv"), 4, 0, 4, 50, 0, 50);
		// The children follow the concrete syntax in order: keywords, the name top, `::`, the
		// Integer type expression, `::=`, and a body whose statement list is empty.
		final NAGDcl aspect = new PaspectDefaultProduction(new TAspect_kwd(new StringCatter("aspect"), l), new TDefault_kwd(new StringCatter("default"), l),
			new TProduction_kwd(new StringCatter("production"), l), Pname.invoke(OriginContext.GLOBAL_CONTEXT, new StringCatter("top"), l),
			new TColonColon_t(new StringCatter("::"), l), new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), l), l), new TCCEQ_t(new StringCatter("::="), l),
			new PproductionBody(new TLCurly_t(new StringCatter("{"), l), new PproductionStmtsNil(l), new TRCurly_t(new StringCatter("}"), l), l), l);
		// The array is sized to every inherited attribute on AGDcl, but only the grammarName and
		// env slots are filled; the rest stay null.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("test");
			}
		};
		// An empty environment, so no outside declaration can supply top; it must come from the
		// aspect's own signature.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PemptyEnv.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		// TopNode.singleton is the parent because the aspect is decorated as a tree root.
		final DecoratedNode d = aspect.decorate(TopNode.singleton, inhs);
		// The sigDefs local is read as stored, as a cons list of Def; the test takes its head, so
		// it needs at least one definition.
		final ConsCell defs = (ConsCell) d.localAsIs(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_52_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction);
		// The Def is decorated with a null inherited array, so valueList must be computable
		// without any inherited attribute.
		final DecoratedNode def = ((NDef) defs.head()).decorate(TopNode.singleton, (Lazy[]) null);
		final ConsCell values = (ConsCell) def.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def);
		final DecoratedNode item = ((NEnvItem) values.head()).decorate(TopNode.singleton, (Lazy[]) null);
		// The first value item's dcl is decorated separately so its own synthesized attributes and
		// children can be read.
		final DecoratedNode dcl = ((NValueDclInfo) item.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem)).decorate(TopNode.singleton, (Lazy[]) null);
		// Reaching the production underneath shows that the lhs became a default-LHS declaration
		// rather than some other kind of value.
		assertTrue(dcl.undecorate() instanceof PdefaultLhsDcl);
		// The full name is the bare "top", not qualified with the grammar name "test".
		assertEquals("top", dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo).toString());
		// Child 1 of the declaration holds its type, which here is the Integer built from the
		// signature's type expression.
		assertTrue(dcl.childAsIs(1) instanceof PintType);
	}
}
