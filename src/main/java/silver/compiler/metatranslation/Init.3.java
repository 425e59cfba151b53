package silver.compiler.metatranslation;
import common.DecoratedNode;
import common.TopNode;

/**
 * Registers this grammar's attribute and local slots with the shared counters in silver.core.Init
 * and in this class. Each slot index is taken once, when this class is first initialized, so the
 * values depend on the order in which grammars' Init classes run.
 */
public class Init {

    public static final int silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST;

    /**
     * Per-production local counters start at zero and grow as slots are taken below. Any code that
     * sizes storage from these counts must read them only after this static block has run.
     */
    public static int count_local__ON__silver_compiler_metatranslation_translate = 0;
    public static int count_local__ON__silver_compiler_metatranslation_translatePattern = 0;
    public static int count_local__ON__silver_compiler_metatranslation_makeName = 0;
    public static int count_local__ON__silver_compiler_metatranslation_makeQName = 0;
    public static int count_local__ON__silver_compiler_metatranslation_makeQNameType = 0;
    public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_AST;
    public static final int silver_compiler_metatranslation_translation__ON__silver_core_AST;
    public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST;
    public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST;
    public static final int silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST;
    public static final int silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST;
    public static final int silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST;
    public static final int silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST;
    public static final int silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST;
    public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs;
    public static final int silver_compiler_metatranslation_translation__ON__silver_core_ASTs;
    public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs;
    public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs;
    public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs;
    public static final int silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs;
    public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs;
    public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST;
    public static final int silver_compiler_metatranslation_translation__ON__silver_core_NamedAST;
    public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST;
    public static final int silver_compiler_metatranslation_Translation_sv_353_2_ns__ON__silver_compiler_metatranslation_makeQName;
    public static final int silver_compiler_metatranslation_Translation_sv_364_2_ns__ON__silver_compiler_metatranslation_makeQNameType;
    static final DecoratedNode context;

    static {
        // Post-increment hands out the counter's current value as this slot's index and advances
        // the counter, so no two slots on terminalAST share an index.
        silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST = silver.core.Init.count_local__ON__silver_core_terminalAST++;

        // Inherited and synthesized attributes on AST draw from separate counters, so an inherited
        // index and a synthesized index may hold the same number without clashing.
        silver_compiler_metatranslation_givenLocation__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
        silver_compiler_metatranslation_translation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
        silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;

        // All six nonterminalAST slots come from one local counter in sequence, so inserting or
        // reordering a line here shifts every later index.
        silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
        silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
        silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
        silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
        silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
        silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;

        silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs = silver.core.Init.count_inh__ON__ASTs++;
        silver_compiler_metatranslation_translation__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
        silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
        // foundLocation is taken after translation and patternTranslation, so it gets the third
        // synthesized index this class adds to ASTs.
        silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;

        silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs = silver.core.Init.count_inh__ON__NamedASTs++;
        silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
        silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;

        silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST = silver.core.Init.count_inh__ON__NamedAST++;
        silver_compiler_metatranslation_translation__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
        silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;

        // makeQName and makeQNameType keep their own counters in this class, so each production's
        // first local gets index 0 of its own count.
        silver_compiler_metatranslation_Translation_sv_353_2_ns__ON__silver_compiler_metatranslation_makeQName = count_local__ON__silver_compiler_metatranslation_makeQName++;
        silver_compiler_metatranslation_Translation_sv_364_2_ns__ON__silver_compiler_metatranslation_makeQNameType = count_local__ON__silver_compiler_metatranslation_makeQNameType++;

        // Nodes built during initialization use the shared top-level node as their context rather
        // than one tied to any tree.
        context = TopNode.singleton;
    }
}
