/*
 * Sets up the runtime tables for this package's concrete-syntax AST nonterminals in three guarded
 * phases, initAllStatics, init and postInit, each first running the same phase in five dependency
 * packages. init fills attribute-name tables and one local's inherited-attribute slots before
 * visiting its dependencies. After them, it registers fifteen terminals, four nonterminals and
 * seventeen productions with RTTIManager. postInit records which synthesized attributes occur on
 * each nonterminal and applies each nonterminal's decorators to its productions. The slot indices
 * all phases use are static final ints drawn from per-nonterminal counters when the class loads.
 */
package silver.reflect.concretesyntax;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

import silver.core.NEither;

public class Init {
	/**
	 * Each flag guards one phase and is only ever set to true, so each phase body runs at most
	 * once for this loaded class, however many packages call it.
	 */
	private static boolean init = false;
	private static boolean preInit = false;
	private static boolean postInit = false;
	
	public static void initAllStatics() {
		// The flag is set before any dependency is visited, so a dependency that calls back into
		// this method returns at once, and so does the unqualified self-call at the end.
		if(preInit){ return; } preInit = true;
		
	
		// Dependency packages get this phase before anything here runs it, in this fixed order.
		silver.reflect.util.Init.initAllStatics();
		silver.langutil.reflect.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
		
	}
	
	public static void init() {
		// Same once-only guard as initAllStatics, set before any nested call can re-enter.
		if(init){ return; } init = true;
		// Attribute names and local slots are filled in before the dependencies' init, whereas the
		// registrations in initProductionAttributeDefinitions wait until every dependency has
		// finished init.
		setupInheritedAttributes();
	
		silver.reflect.util.Init.init();
		silver.langutil.reflect.Init.init();
		silver.core.Init.init();
		silver.reflect.Init.init();
		silver.langutil.Init.init();
		init();
		
		// Registration runs only after all five dependency packages have completed init.
		initProductionAttributeDefinitions();
		
	}
	
	public static void postInit() {
		// Same once-only guard; the decorators and occurrence registrations below happen only on
		// the first call.
		if(postInit){ return; } postInit = true;
	
		silver.reflect.util.Init.postInit();
		silver.langutil.reflect.Init.postInit();
		silver.core.Init.postInit();
		silver.reflect.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		
		// Pairs each attribute's full name with the slot index it was given on AST_c (unparse 0,
		// ast 1, errors 2), matching the names written into occurs_syn during init.
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:AST_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:AST_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:AST_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		// The AST_c decorator list is applied to each of its twelve productions in turn, the same
		// twelve that initProductionAttributeDefinitions registers under AST_c.
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.prodleton);
		
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.prodleton);
		
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0.prodleton);
		
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0.prodleton);
		
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.prodleton);
		
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0.prodleton);
		
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.prodleton);
		
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0.prodleton);
		
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.prodleton);
		
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.prodleton);
		
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0.prodleton);
		
		Decorator.applyDecorators(NAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.prodleton);
		
		// ASTs_c gets the same three occurrences with its own indices, then its decorators go onto
		// its two productions.
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:ASTs_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:ASTs_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:ASTs_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
		Decorator.applyDecorators(NASTs_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0.prodleton);
		
		Decorator.applyDecorators(NASTs_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.prodleton);
		
		// NamedASTs_c follows the same pattern, with decorators applied to its two productions.
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedASTs_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedASTs_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedASTs_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c);
		Decorator.applyDecorators(NNamedASTs_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0.prodleton);
		
		Decorator.applyDecorators(NNamedASTs_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0.prodleton);
		
		// NamedAST_c has the same three occurrences and a single production to decorate.
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedAST_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedAST_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c);
		RTTIManager.registerOccurs("silver:reflect:concretesyntax:NamedAST_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c);
		Decorator.applyDecorators(NNamedAST_c.decorators, Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0.prodleton);
		
	}
	
	/**
	 * Writes each attribute's full name into the owning nonterminal's occurs_syn array at that
	 * attribute's slot index, so on AST_c slot 0 names unparse, 1 ast and 2 errors; each array
	 * needs room for index 2.
	 */
	private static void setupInheritedAttributes() {
		NAST_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:unparse";
		NAST_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:ast";
		NAST_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = "silver:langutil:errors";
		// The local locReifyRes of production sv_55_0 gets a fresh Lazy array with one entry per
		// inherited attribute of NEither, to hold that local's inherited equations; its index is
		// 0, the only local counted for that production.
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.localInheritedAttributes[silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = new Lazy[NEither.num_inh_attrs];
		// The local's fully qualified name is recorded at the same index, so the Lazy slots and
		// the name line up.
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.occurs_local[silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0:local:silver:reflect:concretesyntax:ConcreteSyntax_sv:58:4:locReifyRes";
		NASTs_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:unparse";
		NASTs_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:ast";
		NASTs_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = "silver:langutil:errors";
		NNamedASTs_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:unparse";
		NNamedASTs_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:ast";
		NNamedASTs_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] = "silver:langutil:errors";
		NNamedAST_c.occurs_syn[silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:unparse";
		NNamedAST_c.occurs_syn[silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:ast";
		NNamedAST_c.occurs_syn[silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c] = "silver:langutil:errors";
	}
	
	/**
	 * Registers all terminals first, then each nonterminal followed by its productions; each
	 * production's own attribute definitions are set up before its prodleton is registered.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TComma_t.terminalton);
		RTTIManager.registerTerminal(TEqual_t.terminalton);
		RTTIManager.registerTerminal(TColon_t.terminalton);
		RTTIManager.registerTerminal(TLParen_t.terminalton);
		RTTIManager.registerTerminal(TRParen_t.terminalton);
		RTTIManager.registerTerminal(TLSqr_t.terminalton);
		RTTIManager.registerTerminal(TRSqr_t.terminalton);
		RTTIManager.registerTerminal(TQName_t.terminalton);
		RTTIManager.registerTerminal(TTerminal_kwd.terminalton);
		RTTIManager.registerTerminal(TTrue_kwd.terminalton);
		RTTIManager.registerTerminal(TFalse_kwd.terminalton);
		RTTIManager.registerTerminal(TInt_t.terminalton);
		RTTIManager.registerTerminal(TFloat_t.terminalton);
		RTTIManager.registerTerminal(TString_t.terminalton);
		RTTIManager.registerTerminal(TWhiteSpace.terminalton);
		
		// AST_c owns twelve productions, sv_30_0 through sv_106_0, each set up and registered in
		// the same two steps.
		RTTIManager.registerNonterminal(NAST_c.nonterminalton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0.prodleton);
		
		
		// ASTs_c and its two productions are registered in the same order, nonterminal first.
		RTTIManager.registerNonterminal(NASTs_c.nonterminalton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.prodleton);
		
		
		// NamedASTs_c and its two productions follow the same pattern.
		RTTIManager.registerNonterminal(NNamedASTs_c.nonterminalton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0.prodleton);
		
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0.prodleton);
		
		
		// NamedAST_c has one production, handled the same way.
		RTTIManager.registerNonterminal(NNamedAST_c.nonterminalton);
		Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0.prodleton);
		
	}
	
	// Counters for the inherited, synthesized and local attribute slots
	public static int count_inh__ON__AST_c = 0;
	/**
	 * Java runs static initializers in source order, so these counters must stay declared before
	 * the index constants that read them; after loading, count_syn__ON__AST_c is 3 and every
	 * count_inh counter stays 0.
	 */
	public static int count_syn__ON__AST_c = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 = 0;
	/**
	 * Only this production's local counter moves, to 1, because of locReifyRes; the other
	 * production local counters all stay 0.
	 */
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 = 0;
	/**
	 * The ASTs_c counters end the same way as AST_c's: no inherited slots and three synthesized
	 * ones.
	 */
	public static int count_inh__ON__ASTs_c = 0;
	public static int count_syn__ON__ASTs_c = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 = 0;
	public static int count_inh__ON__NamedASTs_c = 0;
	public static int count_syn__ON__NamedASTs_c = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 = 0;
	public static int count_inh__ON__NamedAST_c = 0;
	public static int count_syn__ON__NamedAST_c = 0;
	public static int count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 = 0;
	
	// Class members for storing index in an occurrence's attribute table.
	public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
	/**
	 * Post-increment yields the counter's old value, so unparse took 0, ast takes 1 and errors
	 * takes 2, leaving the counter at 3.
	 */
	public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
	public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c = count_syn__ON__AST_c++;
	/**
	 * locReifyRes gets local index 0 for production sv_55_0, the index used for its Lazy array and
	 * name in setupInheritedAttributes.
	 */
	public static final int silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 = count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0++;
	/**
	 * ASTs_c, NamedASTs_c and NamedAST_c each number the same three attributes 0 to 2 with their
	 * own counters, so equal indices on different nonterminals refer to different tables.
	 */
	public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
	public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
	public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c = count_syn__ON__ASTs_c++;
	public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
	public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
	public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c = count_syn__ON__NamedASTs_c++;
	public static final int silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;
	public static final int silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;
	public static final int silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c = count_syn__ON__NamedAST_c++;
	
	// A blank context to pass as 'context' when using standard library functions.
	final static DecoratedNode context = TopNode.singleton;
}
