/*
 * Initialises the templating grammar in three guarded phases: initAllStatics, init and postInit.
 * Each phase first runs the same phase of every grammar it depends on, and a boolean flag per
 * phase turns repeat calls into no-ops. init allocates tables for stringAppendCall's two locals
 * and records the ppTemplate and stringTemplate names on the syntax nonterminals. After the
 * dependencies, it registers this grammar's terminals and productions and installs equations that
 * turn template syntax into Expr trees and Doc values. postInit registers the attribute
 * occurrences for reflection and applies Document and Expr decorators to this grammar's
 * productions. The static int fields give each local and synthesized attribute its slot in its
 * owner's tables.
 */
package silver.compiler.extension.templating;

import common.DecoratedNode;
import common.StringCatter;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the templating grammar (pretty-print and string templates): its dependencies first, then
 * the occurrence of ppTemplate on TemplateString, its productions, and their decorators.
 */
public class Init {

  /**
   * One flag per phase. No code here clears them, so each phase body runs at most once per loaded
   * class.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  public static void initAllStatics() {
    if (preInit) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    preInit = true;
    // Dependencies are initialised in this fixed list order, before anything of this grammar.
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.langutil.pp.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.extension.templating.syntax.Init.initAllStatics();
    silver.compiler.metatranslation.Init.initAllStatics();
    silver.reflect.util.Init.initAllStatics();
    silver.util.treeset.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    initAllStatics();
  }

  public static void init() {
    if (init) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    init = true;
    // Runs before any dependency's init is called, so the local tables and occurs_syn names are
    // filled in before the dependencies' init starts.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.langutil.pp.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.extension.templating.syntax.Init.init();
    silver.compiler.metatranslation.Init.init();
    silver.reflect.util.Init.init();
    silver.util.treeset.Init.init();
    silver.compiler.translation.java.core.Init.init();
    init();
    // Equations go in after every dependency has set up its tables.
    initProductionAttributeDefinitions();
  }

  public static void postInit() {
    if (postInit) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    postInit = true;
    silver.langutil.reflect.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.langutil.pp.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.extension.templating.syntax.Init.postInit();
    silver.compiler.metatranslation.Init.postInit();
    silver.reflect.util.Init.postInit();
    silver.util.treeset.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    postInit();
    // Each call ties a nonterminal name and an attribute name to the slot index claimed at the end
    // of the class. NonWater is registered twice, once for ppTemplate and once for stringTemplate,
    // and the two have different indices.
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:TemplateString", "silver:compiler:extension:templating:ppTemplate", silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:TemplateStringBody", "silver:compiler:extension:templating:ppTemplate", silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:TemplateStringBodyItem", "silver:compiler:extension:templating:ppTemplate", silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:NonWater", "silver:compiler:extension:templating:ppTemplate", silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_NonWater);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineTemplateString", "silver:compiler:extension:templating:stringTemplate", silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBody", "silver:compiler:extension:templating:stringTemplate", silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineTemplateStringBodyItem", "silver:compiler:extension:templating:stringTemplate", silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:NonWater", "silver:compiler:extension:templating:stringTemplate", silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_NonWater);
    // Applies a nonterminal's decorator list to this grammar's productions of that nonterminal:
    // antiquoteDoc for Document, and pptemplateExpr, stringAppendCall and singleLineTemplateExpr
    // for Expr.
    Decorator.applyDecorators(silver.langutil.pp.NDocument.decorators, PantiquoteDoc.prodleton);
    Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PpptemplateExpr.prodleton);
    Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PstringAppendCall.prodleton);
    Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PsingleLineTemplateExpr.prodleton);
  }

  private static void setupInheritedAttributes() {
    // Each TypeCheck local gets its own inherited-attribute array, sized by
    // NTypeCheck.num_inh_attrs. The index is the slot claimed at the end of the class: 0 for
    // aCheck and 1 for bCheck.
    PstringAppendCall.localInheritedAttributes[silver_compiler_extension_templating_Templating_sv_40_2_aCheck__ON__silver_compiler_extension_templating_stringAppendCall] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
    // The recorded name joins the production, the grammar file position and the local name. It
    // sits at the same index as the array allocated just above, so the name and the inherited
    // table of a local stay paired.
    PstringAppendCall.occurs_local[silver_compiler_extension_templating_Templating_sv_40_2_aCheck__ON__silver_compiler_extension_templating_stringAppendCall] = "silver:compiler:extension:templating:stringAppendCall:local:silver:compiler:extension:templating:Templating_sv:40:2:aCheck";
    PstringAppendCall.localInheritedAttributes[silver_compiler_extension_templating_Templating_sv_41_2_bCheck__ON__silver_compiler_extension_templating_stringAppendCall] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
    PstringAppendCall.occurs_local[silver_compiler_extension_templating_Templating_sv_41_2_bCheck__ON__silver_compiler_extension_templating_stringAppendCall] = "silver:compiler:extension:templating:stringAppendCall:local:silver:compiler:extension:templating:Templating_sv:41:2:bCheck";
    // Writes attribute names into slots claimed below, in arrays owned by the syntax nonterminals.
    // Each occurs_syn array must have been sized after those slots were claimed, or the write goes
    // out of bounds.
    silver.compiler.extension.templating.syntax.NTemplateString.occurs_syn[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString] = "silver:compiler:extension:templating:ppTemplate";
    silver.compiler.extension.templating.syntax.NTemplateStringBody.occurs_syn[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody] = "silver:compiler:extension:templating:ppTemplate";
    silver.compiler.extension.templating.syntax.NTemplateStringBodyItem.occurs_syn[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem] = "silver:compiler:extension:templating:ppTemplate";
    silver.compiler.extension.templating.syntax.NNonWater.occurs_syn[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_NonWater] = "silver:compiler:extension:templating:ppTemplate";
    silver.compiler.extension.templating.syntax.NSingleLineTemplateString.occurs_syn[silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString] = "silver:compiler:extension:templating:stringTemplate";
    silver.compiler.extension.templating.syntax.NSingleLineTemplateStringBody.occurs_syn[silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody] = "silver:compiler:extension:templating:stringTemplate";
    silver.compiler.extension.templating.syntax.NSingleLineTemplateStringBodyItem.occurs_syn[silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem] = "silver:compiler:extension:templating:stringTemplate";
    silver.compiler.extension.templating.syntax.NNonWater.occurs_syn[silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_NonWater] = "silver:compiler:extension:templating:stringTemplate";
  }

  private static void initProductionAttributeDefinitions() {
    // Each production's own equations are installed just before it is registered. Each terminal is
    // registered ahead of the production that follows it.
    RTTIManager.registerTerminal(TPPTemplate_kwd.terminalton);
    PantiquoteDoc.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PantiquoteDoc.prodleton);
    PpptemplateExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpptemplateExpr.prodleton);
    PstringAppendCall.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PstringAppendCall.prodleton);
    RTTIManager.registerTerminal(TSLTemplate_kwd.terminalton);
    PsingleLineTemplateExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsingleLineTemplateExpr.prodleton);
    // top.stringTemplate = b.stringTemplate;
    silver.compiler.extension.templating.syntax.PsingleLineTemplateString.synthesizedAttributes[silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody);
      }
    };
    // top.stringTemplate = stringConst(terminal(String_t, "\"\""));
    silver.compiler.extension.templating.syntax.PsingleLineTemplateStringEmpty.synthesizedAttributes[silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The terminal's text is two quote characters, the source form of an empty string literal.
        // The same location annotation is used for both the terminal and the constant.
        return new silver.compiler.definition.core.PstringConst(new silver.compiler.definition.core.TString_t(new StringCatter("\"\""), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location());
      }
    };
    // top.stringTemplate = stringAppendCall(h.stringTemplate, t.stringTemplate);
    silver.compiler.extension.templating.syntax.PsingleLineBodyCons.synthesizedAttributes[silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Builds a new Expr node rather than evaluating anything. Both operands are the already
        // built stringTemplate Exprs of the head item and the tail body.
        return new PstringAppendCall(context.childDecorated(0).synthesized(silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem), context.childDecorated(1).synthesized(silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location());
      }
    };
    // top.stringTemplate = h.stringTemplate;
    silver.compiler.extension.templating.syntax.PsingleLineBodyOne.synthesizedAttributes[silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem);
      }
    };
    // top.stringTemplate = stringConst(terminal(String_t, "\"" ++ w.waterString ++ "\""));
    silver.compiler.extension.templating.syntax.PsingleLineItemWater.synthesizedAttributes[silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Puts quote characters around the water text to form the literal's lexeme, so water text
        // abc becomes a constant whose terminal text is "abc", quotes included.
        return new silver.compiler.definition.core.PstringConst(new silver.compiler.definition.core.TString_t(new StringCatter(new StringCatter("\""), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.extension.templating.syntax.Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater), new StringCatter("\""))), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location());
      }
    };
    // top.stringTemplate = nw.stringTemplate;
    silver.compiler.extension.templating.syntax.PsingleLineItemNonWater.synthesizedAttributes[silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_NonWater);
      }
    };
    // top.stringTemplate = e;
    silver.compiler.extension.templating.syntax.PnonWater.synthesizedAttributes[silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_NonWater] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Child 1 of nonWater is the embedded expression. It is returned as-is, undecorated, and
        // becomes an operand in the Expr tree built above.
        return context.childAsIs(1);
      }
    };
    // top.ppTemplate = b.ppTemplate;
    silver.compiler.extension.templating.syntax.PtemplateString.synthesizedAttributes[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The ppTemplate equations below build a pretty-printing Doc instead of an Expr.
        return context.childDecorated(0).synthesized(silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody);
      }
    };
    // top.ppTemplate = notext();
    silver.compiler.extension.templating.syntax.PtemplateStringEmpty.synthesizedAttributes[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // An empty template produces notext, so it prints nothing.
        return new silver.langutil.pp.Pnotext();
      }
    };
    // top.ppTemplate = cat(h.ppTemplate, t.ppTemplate);
    silver.compiler.extension.templating.syntax.PbodyCons.synthesizedAttributes[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Both children's ppTemplate values are passed lazily, so neither is computed until cat
        // needs it. Items h1, h2, h3 give cat(h1, cat(h2, h3)), nested to the right like the
        // string form.
        return new silver.langutil.pp.Pcat(context.childDecoratedSynthesizedLazy(0, silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem), context.childDecoratedSynthesizedLazy(1, silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody));
      }
    };
    // top.ppTemplate = h.ppTemplate;
    silver.compiler.extension.templating.syntax.PbodyOne.synthesizedAttributes[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Unlike the cons case, the single item's Doc is demanded at once.
        return context.childDecorated(0).synthesized(silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem);
      }
    };
    // top.ppTemplate = w.waterDoc;
    silver.compiler.extension.templating.syntax.PitemWater.synthesizedAttributes[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Water text takes its Doc from waterDoc on the water child, which the syntax grammar
        // defines.
        return context.childDecorated(0).synthesized(silver.compiler.extension.templating.syntax.Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_WaterItem);
      }
    };
    // top.ppTemplate = nw.ppTemplate;
    silver.compiler.extension.templating.syntax.PitemNonWater.synthesizedAttributes[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_NonWater);
      }
    };
    // top.ppTemplate = realLine();
    silver.compiler.extension.templating.syntax.PitemNewline.synthesizedAttributes[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Each newline item in a multi-line template becomes a realLine in the Doc.
        return new silver.langutil.pp.PrealLine();
      }
    };
    // top.ppTemplate = antiquoteDoc(e);
    silver.compiler.extension.templating.syntax.PnonWater.synthesizedAttributes[silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_NonWater] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Wraps the embedded expression, child 1 as-is and still lazy, in antiquoteDoc. The
        // meta-translation collection below is told about this same production by name.
        return new PantiquoteDoc(context.childAsIsLazy(1));
      }
    };
    // directAntiquoteProductions <- ["silver:compiler:extension:templating:antiquoteDoc"];
    ((common.CollectionAttribute)silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The origin context records the undecorated node being evaluated as the origin of the
        // list it builds.
        return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new StringCatter("silver:compiler:extension:templating:antiquoteDoc"), common.ConsCell.nil);
      }
    });
  }

  /**
   * The counters are declared before the slot fields below. Java runs static initialisers in
   * textual order, so each counter is set to 0 before it is incremented. If the counters moved
   * below the slot fields, their "= 0" would reset values the slots had already advanced.
   */
  public static int count_local__ON__silver_compiler_extension_templating_antiquoteDoc = 0;
  public static int count_local__ON__silver_compiler_extension_templating_pptemplateExpr = 0;
  /**
   * Ends at 2 after the two declarations below. antiquoteDoc, pptemplateExpr and
   * singleLineTemplateExpr claim no local slots here, so their counters stay 0.
   */
  public static int count_local__ON__silver_compiler_extension_templating_stringAppendCall = 0;
  public static int count_local__ON__silver_compiler_extension_templating_singleLineTemplateExpr = 0;
  /**
   * Post-increment: aCheck takes index 0 and leaves the counter at 1.
   */
  public static final int silver_compiler_extension_templating_Templating_sv_40_2_aCheck__ON__silver_compiler_extension_templating_stringAppendCall = count_local__ON__silver_compiler_extension_templating_stringAppendCall++;
  /**
   * bCheck takes index 1, leaving stringAppendCall's count at 2, the size its local tables need.
   */
  public static final int silver_compiler_extension_templating_Templating_sv_41_2_bCheck__ON__silver_compiler_extension_templating_stringAppendCall = count_local__ON__silver_compiler_extension_templating_stringAppendCall++;

  /**
   * Each slot takes the next index from its owner's counter when this class loads, so the order of
   * these declarations fixes the slot numbers.
   */
  public static final int silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString = silver.compiler.extension.templating.syntax.Init.count_syn__ON__TemplateString++;
  public static final int silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBody = silver.compiler.extension.templating.syntax.Init.count_syn__ON__TemplateStringBody++;
  public static final int silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateStringBodyItem = silver.compiler.extension.templating.syntax.Init.count_syn__ON__TemplateStringBodyItem++;
  /**
   * NonWater claims two slots from the same counter. If the counter held n before these
   * declarations, ppTemplate takes n here and stringTemplate takes n+1 below, because of
   * declaration order.
   */
  public static final int silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_NonWater = silver.compiler.extension.templating.syntax.Init.count_syn__ON__NonWater++;
  public static final int silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateString = silver.compiler.extension.templating.syntax.Init.count_syn__ON__SingleLineTemplateString++;
  public static final int silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBody = silver.compiler.extension.templating.syntax.Init.count_syn__ON__SingleLineTemplateStringBody++;
  public static final int silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_SingleLineTemplateStringBodyItem = silver.compiler.extension.templating.syntax.Init.count_syn__ON__SingleLineTemplateStringBodyItem++;
  /**
   * This second claim on NonWater's counter is the stringTemplate slot. It must stay distinct from
   * ppTemplate's, since both are stored in NonWater's synthesizedAttributes and occurs_syn tables.
   */
  public static final int silver_compiler_extension_templating_stringTemplate__ON__silver_compiler_extension_templating_syntax_NonWater = silver.compiler.extension.templating.syntax.Init.count_syn__ON__NonWater++;

  static final DecoratedNode context = TopNode.singleton;
}
