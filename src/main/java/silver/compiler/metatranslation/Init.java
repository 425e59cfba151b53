package silver.compiler.metatranslation;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NNamedAST;
import silver.core.NNamedASTs;
import silver.core.PnonterminalAST;
import silver.core.PterminalAST;

/**
 * Per-grammar initialization hub for the metatranslation grammar. Work is split into three
 * idempotent phases (initAllStatics, init, postInit), each guarded by its own flag so that cycles
 * between grammars' Init classes terminate instead of recursing forever.
 */
public class Init 
{
/**
 * Each constant is a slot index into the attribute tables of the nonterminal or production named
 * after "__ON__". The values are assigned outside the shown code, and setupInheritedAttributes
 * writes into those arrays at these indices, so they must be unique per table and inside each
 * table's bounds.
 */
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_AST;
public static final int silver_compiler_metatranslation_translation__ON__silver_core_AST;
public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST;
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST;
public static final int silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST;
public static final int silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST;
public static final int silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST;
public static final int silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST;
public static final int silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST;
public static final int silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST;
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

/**
 * Shared node handed to evaluations that run outside any real tree decoration.
 */
static final DecoratedNode context;

private static boolean preInit = false;
/**
 * Sets the flag before recursing into dependencies, so a dependency cycle that leads back here
 * returns immediately. The trailing self-call is therefore a no-op.
 */
public static void initAllStatics() {
  if (Init.preInit) return;
  else Init.preInit = true;
  silver.langutil.reflect.Init.initAllStatics();
  silver.compiler.definition.flow.env.Init.initAllStatics();
  silver.compiler.analysis.typechecking.core.Init.initAllStatics();
  silver.langutil.Init.initAllStatics();
  silver.reflect.util.Init.initAllStatics();
  silver.compiler.extension.patternmatching.Init.initAllStatics();
  silver.compiler.modification.list.Init.initAllStatics();
  silver.compiler.definition.type.syntax.Init.initAllStatics();
  silver.compiler.definition.env.Init.initAllStatics();
  silver.compiler.definition.core.Init.initAllStatics();
  silver.core.Init.initAllStatics();
  silver.langutil.pp.Init.initAllStatics();
  silver.reflect.Init.initAllStatics();
  Init.initAllStatics();
}

private static boolean init = false;
/**
 * Order matters here. Local attribute slots and decorators are installed first, then dependencies
 * are initialized, and only afterwards are production equations defined. The equations can then
 * rely on every table they reference already existing.
 */
public static void init() {
  if (Init.init) return;
  else Init.init = true;
  // Must run before initProductionAttributeDefinitions. That step fills in base and pieces of the
  // CollectionAttribute objects created here, and would find empty slots otherwise.
  setupInheritedAttributes();
  silver.langutil.reflect.Init.init();
  silver.compiler.definition.flow.env.Init.init();
  silver.compiler.analysis.typechecking.core.Init.init();
  silver.langutil.Init.init();
  silver.reflect.util.Init.init();
  silver.compiler.extension.patternmatching.Init.init();
  silver.compiler.modification.list.Init.init();
  silver.compiler.definition.type.syntax.Init.init();
  silver.compiler.definition.env.Init.init();
  silver.compiler.definition.core.Init.init();
  silver.core.Init.init();
  silver.langutil.pp.Init.init();
  silver.reflect.Init.init();
  Init.init();
  initProductionAttributeDefinitions();
}

private static boolean postInit = false;
/**
 * Runs after every grammar's init. Occurrence registration therefore happens once all attribute
 * indices and tables are in place.
 */
public static void postInit() {
  if (Init.postInit) return;
  else Init.postInit = true;
  silver.langutil.reflect.Init.postInit();
  silver.compiler.definition.flow.env.Init.postInit();
  silver.compiler.analysis.typechecking.core.Init.postInit();
  silver.langutil.Init.postInit();
  silver.reflect.util.Init.postInit();
  silver.compiler.extension.patternmatching.Init.postInit();
  silver.compiler.modification.list.Init.postInit();
  silver.compiler.definition.type.syntax.Init.postInit();
  silver.compiler.definition.env.Init.postInit();
  silver.compiler.definition.core.Init.postInit();
  silver.core.Init.postInit();
  silver.langutil.pp.Init.postInit();
  silver.reflect.Init.postInit();
  Init.postInit();

  // Registers occurrences by fully qualified name so runtime reflection can find the slot index
  // for an attribute on a nonterminal. Only nonterminal-level occurrences are registered.
  // Production locals such as those on nonterminalAST are not.
  RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:givenLocation", Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
  RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:translation", Init.silver_compiler_metatranslation_translation__ON__silver_core_AST);
  RTTIManager.registerOccurs("silver:core:AST", "silver:compiler:metatranslation:patternTranslation", Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST);
  RTTIManager.registerOccurs("silver:core:ASTs", "silver:compiler:metatranslation:givenLocation", Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs);
  RTTIManager.registerOccurs("silver:core:ASTs", "silver:compiler:metatranslation:translation", Init.silver_compiler_metatranslation_translation__ON__silver_core_ASTs);
  RTTIManager.registerOccurs("silver:core:ASTs", "silver:compiler:metatranslation:patternTranslation", Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs);
  RTTIManager.registerOccurs("silver:core:ASTs", "silver:compiler:metatranslation:foundLocation", Init.silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs);
  RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:compiler:metatranslation:givenLocation", Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs);
  RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:compiler:metatranslation:translation", Init.silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs);
  RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:compiler:metatranslation:foundLocation", Init.silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs);
  RTTIManager.registerOccurs("silver:core:NamedAST", "silver:compiler:metatranslation:givenLocation", Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST);
  RTTIManager.registerOccurs("silver:core:NamedAST", "silver:compiler:metatranslation:translation", Init.silver_compiler_metatranslation_translation__ON__silver_core_NamedAST);
  RTTIManager.registerOccurs("silver:core:NamedAST", "silver:compiler:metatranslation:foundLocation", Init.silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST);
  
}

/**
 * Fills the per-nonterminal and per-production metadata arrays at this grammar's indices. Each
 * occurs_* string is used as the readable name of the slot. Each decorators.add means the
 * givenLocation inherited attribute gets automatic propagation via DgivenLocation. Calling this
 * twice would add duplicate decorators, which is why init guards it.
 */
private static void setupInheritedAttributes() {
  NAST.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = "silver:compiler:metatranslation:givenLocation";
  NAST.decorators.add(DgivenLocation.singleton);
  NAST.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_AST] = "silver:compiler:metatranslation:translation";
  NAST.occurs_syn[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] = "silver:compiler:metatranslation:patternTranslation";
  // A local of nonterminal type needs its own inherited-attribute array, sized by the number of
  // inherited attributes on its type. Here that type is Location.
  PnonterminalAST.localInheritedAttributes[silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST] = new Lazy[NLocation.num_inh_attrs];
  PnonterminalAST.occurs_local[silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:givenLocation";
  PnonterminalAST.localInheritedAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = new Lazy[NMaybe.num_inh_attrs];
  PnonterminalAST.occurs_local[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:antiquoteTranslation";
  // Collection local: the value is the base contribution combined left to right with each piece
  // using orElse. With base nothing and pieces [just(a), just(b)], the result is just(a), so the
  // earliest just value wins. With no pieces, the result is the base.
  PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = new CollectionAttribute () {
    public Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      Lazy base = getBase();
      // A collection with contributions but no base (':=') definition is a specification error, so
      // it is reported rather than defaulting to an empty value.
      if( base == null ) {
        throw new common.exceptions.MissingDefinitionException("Production attribute 'antiquoteTranslation' in 'silver:core:nonterminalAST' has no base definition");
      } else {
        NMaybe result = (NMaybe)base.eval(context);
        for(int i = 0; i < getPieces().size(); ++i) {
           result = (NMaybe)silver.core.PorElse.factory.invoke(context.originCtx, new Object[]{result, (NMaybe)((Lazy)getPieces().get(i)).eval(context)}, null);
        }
        return result;
      }
    }
  };
  PnonterminalAST.occurs_local[silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:directAntiquoteProductions";
  // List collection: pieces are appended to the base in the order they were contributed. For
  // example, base [p] with pieces [q] and [r, s] gives [p, q, r, s]. Nothing is deduplicated, so
  // the same production contributed twice appears twice.
  PnonterminalAST.localAttributes[silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST] = new CollectionAttribute () {
    public Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      Lazy base = getBase();
      if( base == null ) {
        throw new common.exceptions.MissingDefinitionException("Production attribute 'directAntiquoteProductions' in 'silver:core:nonterminalAST' has no base definition");
      } else {
        ConsCell result = (ConsCell)base.eval(context);
        for(int i = 0; i < getPieces().size(); ++i) {
           result = common.AppendCell.append(result, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
        }
        return result;
      }
    }
  };
  PnonterminalAST.occurs_local[silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:collectionAntiquoteProductions";
  // Same list-append combination as directAntiquoteProductions, kept as a separate collection so
  // the two kinds of contribution can be told apart.
  PnonterminalAST.localAttributes[silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST] = new CollectionAttribute () {
    public Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      Lazy base = getBase();
      if( base == null ) {
        throw new common.exceptions.MissingDefinitionException("Production attribute 'collectionAntiquoteProductions' in 'silver:core:nonterminalAST' has no base definition");
      } else {
        ConsCell result = (ConsCell)base.eval(context);
        for(int i = 0; i < getPieces().size(); ++i) {
           result = common.AppendCell.append(result, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
        }
        return result;
      }
    }
  };
  PnonterminalAST.localInheritedAttributes[silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST] = new Lazy[NMaybe.num_inh_attrs];
  PnonterminalAST.occurs_local[silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:patternAntiquoteTranslation";
  // Combined with orElse like antiquoteTranslation. The first contribution that is just, base
  // before pieces, determines the result.
  PnonterminalAST.localAttributes[silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST] = new CollectionAttribute () {
    public Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      Lazy base = getBase();
      if( base == null ) {
        throw new common.exceptions.MissingDefinitionException("Production attribute 'patternAntiquoteTranslation' in 'silver:core:nonterminalAST' has no base definition");
      } else {
        NMaybe result = (NMaybe)base.eval(context);
        for(int i = 0; i < getPieces().size(); ++i) {
           result = (NMaybe)silver.core.PorElse.factory.invoke(context.originCtx, new Object[]{result, (NMaybe)((Lazy)getPieces().get(i)).eval(context)}, null);
        }
        return result;
      }
    }
  };
  PnonterminalAST.occurs_local[silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:patternAntiquoteProductions";
  // Appended in contribution order, with the same semantics as the other list collections.
  PnonterminalAST.localAttributes[silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST] = new CollectionAttribute () {
    public Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      Lazy base = getBase();
      if( base == null ) {
        throw new common.exceptions.MissingDefinitionException("Production attribute 'patternAntiquoteProductions' in 'silver:core:nonterminalAST' has no base definition");
      } else {
        ConsCell result = (ConsCell)base.eval(context);
        for(int i = 0; i < getPieces().size(); ++i) {
           result = common.AppendCell.append(result, (ConsCell)((Lazy)getPieces().get(i)).eval(context));
        }
        return result;
      }
    }
  };
  // Local inside terminalAST whose type is AST, so its inherited array is sized by AST's inherited
  // attributes. The name embeds the source position, which is how anonymous locals are kept
  // distinct.
  PterminalAST.localInheritedAttributes[silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST] = new Lazy[NAST.num_inh_attrs];
  PterminalAST.occurs_local[silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST] = "silver:core:terminalAST:local:silver:compiler:metatranslation:Translation_sv:179:2:locationAST";
  // ASTs, NamedASTs and NamedAST all carry givenLocation down and foundLocation up. Each needs its
  // own decorator so the location is threaded through lists and named arguments as well as through
  // AST.
  NASTs.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:givenLocation";
  NASTs.decorators.add(DgivenLocation.singleton);
  NASTs.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:translation";
  NASTs.occurs_syn[silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:patternTranslation";
  NASTs.occurs_syn[silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:foundLocation";
  NNamedASTs.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:givenLocation";
  NNamedASTs.decorators.add(DgivenLocation.singleton);
  NNamedASTs.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:translation";
  NNamedASTs.occurs_syn[silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:foundLocation";
  NNamedAST.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:givenLocation";
  NNamedAST.decorators.add(DgivenLocation.singleton);
  NNamedAST.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:translation";
  NNamedAST.occurs_syn[silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:foundLocation";

  // These productions declare only locals and no inherited-attribute arrays, because their locals
  // do not need decoration with inherited attributes.
  PmakeQName.occurs_local[silver_compiler_metatranslation_Translation_sv_353_2_ns__ON__silver_compiler_metatranslation_makeQName] = "silver:compiler:metatranslation:makeQName:local:silver:compiler:metatranslation:Translation_sv:353:2:ns";
  PmakeQNameType.occurs_local[silver_compiler_metatranslation_Translation_sv_364_2_ns__ON__silver_compiler_metatranslation_makeQNameType] = "silver:compiler:metatranslation:makeQNameType:local:silver:compiler:metatranslation:Translation_sv:364:2:ns";
}
}
