/*
 * Turns a reflected AST value back into compiler syntax: the synthesized translation attribute
 * builds expression trees and patternTranslation builds pattern trees. The AST nodes covered are
 * nonterminal, terminal, list, string, integer, float, boolean and any nodes, plus positional and
 * named AST lists. The static block reserves attribute slot indices from shared counters.
 * setupInheritedAttributes fills the name tables and creates the collection attributes, and
 * initProductionAttributeDefinitions then installs the equations into them, so init must run those
 * two in that order. A location travels down as the inherited givenLocation: Ptranslate and
 * PtranslatePattern seed it from their first child, and a nonterminal node overrides it with any
 * location found among its own children or annotations. On nonterminal nodes, antiquote handling
 * lives in collection attributes whose pieces are folded with PorElse, and a Just result there
 * replaces the ordinary production-call translation.
 */
package silver.compiler.metatranslation;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Tracked;
import common.TypeRep;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PexprsCons;
import silver.compiler.definition.core.PexprsEmpty;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PfloatConst;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PmkStrFunctionInvocation;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.PterminalConstructor;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TFalse_kwd;
import silver.compiler.definition.core.TFloat_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TTerminal_kwd;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PerrorPattern;
import silver.compiler.extension.patternmatching.PfalsePattern;
import silver.compiler.extension.patternmatching.PfltPattern;
import silver.compiler.extension.patternmatching.PintPattern;
import silver.compiler.extension.patternmatching.PlistPattern;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PstrPattern;
import silver.compiler.extension.patternmatching.PtruePattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.modification.list.PfullList;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Bind_silver_core_Maybe;
import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NEither;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NNamedAST;
import silver.core.NNamedASTs;
import silver.core.PanyAST;
import silver.core.PbogusLoc;
import silver.core.PbooleanAST;
import silver.core.Pcons;
import silver.core.PconsAST;
import silver.core.PconsNamedAST;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.PescapeString;
import silver.core.Pexplode;
import silver.core.PfloatAST;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.Pfst;
import silver.core.PintegerAST;
import silver.core.Pjust;
import silver.core.Plast;
import silver.core.Pleft;
import silver.core.PlistAST;
import silver.core.Plookup;
import silver.core.PnamedAST;
import silver.core.Pnew;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.PorElse;
import silver.core.Ppair;
import silver.core.Pright;
import silver.core.PstringAST;
import silver.core.PterminalAST;
import silver.core.Punit;
import silver.langutil.Perr;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.reflect.util.Preflect;
import silver.reflect.util.PreflectTypeName;
import silver.reflect.util.Preify;

/**
 * Holds this grammar's attribute slot indices and three start-up phases, initAllStatics, init and
 * postInit. Each phase is guarded by its own flag, so a repeated or cyclic call from another
 * grammar runs the body only once.
 */
public class Init 
{
/**
 * Index of the inherited givenLocation attribute in NAST's inherited-attribute arrays. The static
 * block fixes it once by taking the current value of silver.core.Init's shared inherited counter
 * for AST.
 */
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_AST;
/**
 * Slot of the synthesized expression translation on AST. patternTranslation gets the next
 * synthesized slot because both are taken from the same counter, one after the other.
 */
public static final int silver_compiler_metatranslation_translation__ON__silver_core_AST;
public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST;
/**
 * Slot of the local givenLocation on the nonterminalAST production. The same index is used in
 * PnonterminalAST's localAttributes, localInheritedAttributes and occurs_local tables.
 */
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST;
/**
 * Slot of the local collection that yields Maybe an Expr for antiquote productions. When it is
 * Just, it overrides the ordinary translation of a nonterminal node.
 */
public static final int silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST;
/**
 * Slot of the list of production names handled as direct expression antiquotes. The local is a
 * collection attribute whose pieces are appended to an empty base.
 */
public static final int silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST;
/**
 * Slot of the list of entries keyed by a production name. From its uses, each entry's value is a
 * Pair of the name shown after $ in errors and a Pair of an enclosing production name and a
 * function name.
 */
public static final int silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST;
/**
 * Slot of the pattern-side counterpart of antiquoteTranslation, yielding Maybe a Pattern instead
 * of Maybe an Expr.
 */
public static final int silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST;
/**
 * Slot of the list of production names handled as pattern antiquotes. Membership is tested with
 * Pcontains against child 0 of a nonterminal node.
 */
public static final int silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST;
/**
 * Slot of the terminalAST local holding the terminal's own location reflected into an AST, so it
 * can be translated like any other AST.
 */
public static final int silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST;
/**
 * Slots on ASTs: one inherited location plus the expression translation, pattern translation and
 * found-location results. Each is taken from the counter for its kind.
 */
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs;
public static final int silver_compiler_metatranslation_translation__ON__silver_core_ASTs;
public static final int silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs;
public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs;
/**
 * Slots on NamedASTs and NamedAST cover givenLocation, translation and foundLocation only. Named
 * annotations have no pattern translation, because patternTranslation on nonterminal nodes ignores
 * child 2.
 */
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs;
public static final int silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs;
public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs;
public static final int silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST;
public static final int silver_compiler_metatranslation_translation__ON__silver_core_NamedAST;
public static final int silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST;
/**
 * Slots of the ns locals on the makeQName and makeQNameType functions. Unlike the AST slots, they
 * come from this grammar's own counters below.
 */
public static final int silver_compiler_metatranslation_Translation_sv_353_2_ns__ON__silver_compiler_metatranslation_makeQName;
public static final int silver_compiler_metatranslation_Translation_sv_364_2_ns__ON__silver_compiler_metatranslation_makeQNameType;

/**
 * Shared node handed to evaluations that run outside any real tree decoration.
 * Shared decoration context for nodes decorated outside any particular tree.
 */
static final DecoratedNode context;

    /**
     * Running counters of local-attribute slots for this grammar's functions. In this code only
     * the makeQName and makeQNameType counters are incremented, each reserving one slot, so both
     * hand out index 0 unless something runs earlier.
     */
    public static int count_local__ON__silver_compiler_metatranslation_translate = 0;
    public static int count_local__ON__silver_compiler_metatranslation_translatePattern = 0;
    public static int count_local__ON__silver_compiler_metatranslation_makeName = 0;
    public static int count_local__ON__silver_compiler_metatranslation_makeQName = 0;
    public static int count_local__ON__silver_compiler_metatranslation_makeQNameType = 0;

    static {
        // Each post-increment reads a counter shared through silver.core.Init and then bumps it,
        // so this grammar's slots land after any slots already taken. For example, if
        // count_syn__ON__AST is 5 on entry, translation gets 5, patternTranslation gets 6 and the
        // counter is left at 7.
        silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST = silver.core.Init.count_local__ON__silver_core_terminalAST++;

        // Inherited, synthesized and local attributes are numbered by separate counters per
        // nonterminal or production. givenLocation and translation may therefore hold the same
        // number without clashing, because they index different arrays.
        silver_compiler_metatranslation_givenLocation__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
        silver_compiler_metatranslation_translation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
        silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;

        // Six locals of the nonterminalAST production are reserved back to back from one counter.
        // The order of these six statements fixes their relative indices in PnonterminalAST's
        // tables.
        silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
        silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
        silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
        silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
        silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;
        silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST = silver.core.Init.count_local__ON__silver_core_nonterminalAST++;

        // ASTs reserves three synthesized slots here, one more than AST, because it also computes
        // foundLocation for the enclosing nonterminal node.
        silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs = silver.core.Init.count_inh__ON__ASTs++;
        silver_compiler_metatranslation_translation__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
        silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
        silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;

        // NamedASTs and NamedAST each reserve one inherited and two synthesized slots, in the same
        // order as each other.
        silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs = silver.core.Init.count_inh__ON__NamedASTs++;
        silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
        silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;

        silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST = silver.core.Init.count_inh__ON__NamedAST++;
        silver_compiler_metatranslation_translation__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
        silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;

        // These two come from this grammar's own counters declared above, not from
        // silver.core.Init, because the locals belong to functions defined in this grammar.
        silver_compiler_metatranslation_Translation_sv_353_2_ns__ON__silver_compiler_metatranslation_makeQName = count_local__ON__silver_compiler_metatranslation_makeQName++;
        silver_compiler_metatranslation_Translation_sv_364_2_ns__ON__silver_compiler_metatranslation_makeQNameType = count_local__ON__silver_compiler_metatranslation_makeQNameType++;

        context = TopNode.singleton;
    }

/**
 * Set to true before any dependency is visited, so that a cyclic call back into this method,
 * including the self-call at its end, returns at once.
 */
private static boolean preInit = false;
/**
 * First start-up phase: visits every grammar this one depends on in a fixed order, so their static
 * set-up happens no later than this grammar's.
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
  // Returns immediately because preInit was already set on entry.
  Init.initAllStatics();
}

private static boolean init = false;
/**
 * Second start-up phase. The name tables and collection attributes are prepared first,
 * dependencies initialise in between, and this grammar's equations are installed last.
 */
public static void init() {
  if (Init.init) return;
  else Init.init = true;
  // Must precede initProductionAttributeDefinitions. That method casts the entries created here to
  // CollectionAttribute and calls setBase and addPiece on them, which cannot work before the
  // objects exist.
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
  // Runs only after every dependency's init has returned. It stores equations into attribute
  // tables of productions such as PnonterminalAST, PconsAST and PnamedAST.
  initProductionAttributeDefinitions();
}

private static boolean postInit = false;
/**
 * Third start-up phase: runs the dependencies' postInit and then publishes this grammar's
 * attribute occurrences by name.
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

  // Records, for lookup by qualified name at run time, the slot of each of the 13 occurrences this
  // grammar adds. patternTranslation is recorded only on AST and ASTs, matching the slots reserved
  // in the static block.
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
 * Stores the qualified name at each reserved slot and registers the givenLocation decorator. It
 * also creates the five collection attributes of nonterminalAST whose bases and pieces are
 * supplied later.
 */
private static void setupInheritedAttributes() {
  NAST.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] = "silver:compiler:metatranslation:givenLocation";
  // DgivenLocation.singleton is added to the decorators of NAST, NASTs, NNamedASTs and NNamedAST,
  // the four nonterminals on which givenLocation occurs here.
  NAST.decorators.add(DgivenLocation.singleton);
  NAST.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_AST] = "silver:compiler:metatranslation:translation";
  NAST.occurs_syn[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] = "silver:compiler:metatranslation:patternTranslation";
  // A local whose value is itself a nonterminal needs its own array of inherited-attribute
  // equations, sized by the local's type. That type is NLocation here, and NMaybe for the two
  // antiquote translation locals.
  PnonterminalAST.localInheritedAttributes[silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST] = new Lazy[NLocation.num_inh_attrs];
  PnonterminalAST.occurs_local[silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:givenLocation";
  PnonterminalAST.localInheritedAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = new Lazy[NMaybe.num_inh_attrs];
  PnonterminalAST.occurs_local[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:antiquoteTranslation";
  // Expression antiquote collection: evaluates the base, then folds each piece into the running
  // value with PorElse in the order the pieces were added. For example, base nothing with pieces
  // p1 and p2 evaluates orElse(orElse(nothing, p1), p2).
  PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST] = new CollectionAttribute () {
    public Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      Lazy base = getBase();
      // The base is installed by initProductionAttributeDefinitions. If this is evaluated with no
      // base set, it throws MissingDefinitionException instead of returning a partial result.
      if( base == null ) {
        throw new common.exceptions.MissingDefinitionException("Production attribute 'antiquoteTranslation' in 'silver:core:nonterminalAST' has no base definition");
      } else {
        NMaybe result = (NMaybe)base.eval(context);
        // getPieces() is consulted on every evaluation, so each piece added through addPiece
        // before evaluation takes part, in insertion order.
        for(int i = 0; i < getPieces().size(); ++i) {
           result = (NMaybe)silver.core.PorElse.factory.invoke(context.originCtx, new Object[]{result, (NMaybe)((Lazy)getPieces().get(i)).eval(context)}, null);
        }
        return result;
      }
    }
  };
  PnonterminalAST.occurs_local[silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST] = "silver:core:nonterminalAST:local:silver:compiler:metatranslation:directAntiquoteProductions";
  // List-valued collection: each piece's list is appended after the running result with
  // AppendCell.append, so base entries come first, then pieces in order. With base nil and no
  // pieces the result is the empty list.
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
  // Same append fold for the keyed antiquote entries. Lookups against this list use the first
  // occurrence of a key, per Plookup, so an earlier piece's entry shadows a later one with the
  // same key.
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
  // Pattern-side collection with the same PorElse fold as antiquoteTranslation. The base is
  // nothing and the value is Maybe a Pattern.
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
  // Names of pattern antiquote productions, built by appending piece lists after a nil base,
  // exactly like the two name lists above.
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
  // Inherited-attribute equations for the terminal's reflected location local, sized by NAST
  // because that local holds an AST value.
  PterminalAST.localInheritedAttributes[silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST] = new Lazy[NAST.num_inh_attrs];
  PterminalAST.occurs_local[silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST] = "silver:core:terminalAST:local:silver:compiler:metatranslation:Translation_sv:179:2:locationAST";
  // ASTs gets the same inherited givenLocation name and decorator as AST, plus three synthesized
  // names including foundLocation.
  NASTs.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:givenLocation";
  NASTs.decorators.add(DgivenLocation.singleton);
  NASTs.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:translation";
  NASTs.occurs_syn[silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:patternTranslation";
  NASTs.occurs_syn[silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs] = "silver:compiler:metatranslation:foundLocation";
  // Named annotation lists and single named annotations get givenLocation, translation and
  // foundLocation, but no patternTranslation.
  NNamedASTs.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:givenLocation";
  NNamedASTs.decorators.add(DgivenLocation.singleton);
  NNamedASTs.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:translation";
  NNamedASTs.occurs_syn[silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs] = "silver:compiler:metatranslation:foundLocation";
  NNamedAST.occurs_inh[silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:givenLocation";
  NNamedAST.decorators.add(DgivenLocation.singleton);
  NNamedAST.occurs_syn[silver_compiler_metatranslation_translation__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:translation";
  NNamedAST.occurs_syn[silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST] = "silver:compiler:metatranslation:foundLocation";

  // Name-table entries for the ns locals of the two qualified-name functions. Their equations are
  // installed at the very end of initProductionAttributeDefinitions.
  PmakeQName.occurs_local[silver_compiler_metatranslation_Translation_sv_353_2_ns__ON__silver_compiler_metatranslation_makeQName] = "silver:compiler:metatranslation:makeQName:local:silver:compiler:metatranslation:Translation_sv:353:2:ns";
  PmakeQNameType.occurs_local[silver_compiler_metatranslation_Translation_sv_364_2_ns__ON__silver_compiler_metatranslation_makeQNameType] = "silver:compiler:metatranslation:makeQNameType:local:silver:compiler:metatranslation:Translation_sv:364:2:ns";
}

/**
 * Installs every equation of this grammar: where givenLocation comes from, the bases and pieces of
 * the collection attributes, and translation, patternTranslation and foundLocation for each AST
 * production.
 */
private static void initProductionAttributeDefinitions() {
// translate's second child, the AST being translated, receives givenLocation from the first child.
// That child is undecorated to a plain NLocation value before being handed down.
Ptranslate.childInheritedAttributes[1][silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return (NLocation)context.childDecorated(0).undecorate();
}
};
// Same seeding for translatePattern, so pattern translations start from the location the caller
// supplied.
PtranslatePattern.childInheritedAttributes[1][silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return (NLocation)context.childDecorated(0).undecorate();
}
};
// Working location of a nonterminal node. It is the location found in its positional children or
// else its annotations, combined with PorElse, and falls back to the inherited givenLocation. For
// example, a node carrying a silver:core:location annotation uses that location even inside a tree
// given another one.
PnonterminalAST.localAttributes[silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// The found location comes from foundLocation on children 1 and 2. Those equations never read
// givenLocation, so passing this local back down to the same children cannot form a cycle.
return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PorElse.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(1, silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs), context.childDecoratedSynthesizedLazy(2, silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs));
}
})));
}
};
((CollectionAttribute)PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST]).setBase(
new Lazy() {
// The base is nothing, so a node that no piece claims keeps its ordinary production-call
// translation through PfromMaybe.
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Pnothing();
}
});
((CollectionAttribute)PnonterminalAST.localAttributes[silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).setBase(
new Lazy() {
// The base is the empty list, so direct antiquote names come only from pieces added with addPiece.
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}
});
// Direct antiquote: the single argument AST is reified back into an Expr
((CollectionAttribute)PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST]).addPiece(
new Lazy() {
// Applies only when this node's production name, child 0, is in directAntiquoteProductions;
// otherwise it contributes nothing to the fold. The Just value is built inside a Thunk, so
// matching the children and reification run only when the Maybe is inspected.
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return Pcontains.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childAsIsLazy(0), context.localAsIsLazy(silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST)).booleanValue() ? new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
// wrapped61560 extracts the antiquoted argument from the children list, child 1, by structural
// matching. It only pulls out an undecorated AST; reification happens below.
Thunk<NAST> wrapped61560 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
// Two children shapes are accepted: a single child [a], or four children [terminalAST,
// terminalAST, a, terminalAST]. In both cases the undecorated a is returned.
Thunk<DecoratedNode> matchExpr61582 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return context.childDecorated(1);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
// Final failure for both shapes. It raises "Unexpected antiquote production arguments: " followed
// by this node pretty-printed at width 80, so the whole malformed node appears in the message.
Thunk<NAST> matchFail61579 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:metatranslation Translation.sv:54:8\n")));
}
});
return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new StringCatter(new StringCatter("Unexpected antiquote production arguments: "), (StringCatter)((NodeFactory)Util.uncheckedCast(new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_show())).invoke(new OriginContext(context.undecorate(), null), new Object[] { Integer.valueOf(80), context.contextSynthesizedLazy(silver.langutil.reflect.Init.silver_langutil_pp__ON__silver_core_AST) }, null));
}
})));
}
}).eval();
}
});
// Each PatternLazy loops. If the scrutinee is not the expected production but has a forward, it
// retries on the forwarded node; once no forward remains, it runs the supplied fallback thunk.
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Non-empty children list: a61588 is the head and tmp61590 the tail. The single-child shape is
// tried first by checking the tail for nilAST, and the four-child shape is kept as the fallback
// matchFail61586.
if (scrutineeNode instanceof PconsAST) {
final Thunk<DecoratedNode> a61588 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> tmp61590 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
// Fallback used when the tail is not empty. It requires the head to be a terminalAST and then
// walks the tail expecting terminalAST, a, terminalAST and the end of the list.
final Thunk<NAST> matchFail61586 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61592 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61579.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Only the production of this child is checked; its three fields play no part in the result.
if (scrutineeNode instanceof PterminalAST) {
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(1);
}
});
new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
// Each nested fallback here just delegates outward. Any mismatch deeper in the four-child walk
// therefore ends at matchFail61592, then matchFail61579, and so raises the error.
final Thunk<NAST> matchFail61601 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61592.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61599 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61601.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61597 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61599.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61594 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61597.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Second element: the tail must be a cons whose head, tmp61611, is checked next for being a
// terminalAST.
if (scrutineeNode instanceof PconsAST) {
final Thunk<DecoratedNode> tmp61611 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> tmp61613 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61608 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61594.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// The second child must be a terminal; only then does matching continue with the rest of the list,
// tmp61613.
if (scrutineeNode instanceof PterminalAST) {
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(1);
}
});
new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61621 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61608.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61619 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61621.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61617 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61619.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61614 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61617.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Third element: a61633 is the argument that the four-child shape returns.
if (scrutineeNode instanceof PconsAST) {
final Thunk<DecoratedNode> a61633 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> tmp61635 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61631 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61614.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61628 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61631.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Fourth element: the remainder must be a cons whose head is a terminal, and the list must end
// right after it.
if (scrutineeNode instanceof PconsAST) {
final Thunk<DecoratedNode> tmp61639 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> tmp61641 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61636 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61628.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
if (scrutineeNode instanceof PterminalAST) {
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(1);
}
});
new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61649 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61636.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61647 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61649.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61645 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61647.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61642 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61645.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Exact length check. The list after the fourth element must be nilAST, so a fifth child falls
// through to the error.
if (scrutineeNode instanceof PnilAST) {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<DecoratedNode> a61656 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)a61633.eval();
}
});
return (NAST)((DecoratedNode)a61656.eval()).undecorate();
}
}).eval();
}
// A forwarding node is followed before concluding that the list does not end here.
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail61642.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp61641.eval());
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail61636.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp61639.eval());
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail61628.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp61635.eval());
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail61614.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp61613.eval());
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail61608.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp61611.eval());
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail61594.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp61590.eval());
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail61592.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)a61588.eval());
}
}).eval();
}
});
// Primary alternative: when the tail is nilAST, the single child is returned undecorated.
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail61583 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail61586.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
if (scrutineeNode instanceof PnilAST) {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<DecoratedNode> a61591 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)a61588.eval();
}
});
return (NAST)((DecoratedNode)a61591.eval()).undecorate();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail61583.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp61590.eval());
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail61579.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)matchExpr61582.eval());
}
}).eval();
}
}).eval();
}
});
// Reifies the extracted AST as the Expr type named in the BaseTypeRep and matches the resulting
// Either: Left becomes a fatal error, Right e becomes Just e.
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NEither> matchExpr61564 = new Thunk(new Thunk.Evaluable<NEither>() {
public final NEither eval() {
return Preify.invoke(new OriginContext(context.undecorate(), null), new BaseTypeRep("silver:compiler:definition:core:Expr"), wrapped61560);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail61561 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:metatranslation Translation.sv:68:8\n")));
}
});
return new PatternLazy<DecoratedNode, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Left msg raises "Error in reifying child of production ", then this node's name, a colon, a
// newline and msg. For production p with message m, the text reads "Error in reifying child of
// production p:" followed by m on the next line.
if (scrutineeNode instanceof Pleft) {
final Thunk<StringCatter> msg61578 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail61561.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<StringCatter> msg61574 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)msg61578.eval();
}
});
return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new StringCatter(new StringCatter("Error in reifying child of production "), new StringCatter((StringCatter)context.childAsIs(0), new StringCatter(new StringCatter(":\n"), (StringCatter)msg61574.eval())));
}
})));
}
}).eval();
}
}).eval();
}
// Right e: the reified expression becomes this piece's Just value and, through PorElse, the node's
// antiquote translation.
if (scrutineeNode instanceof Pright) {
final Thunk<NExpr> e61571 = new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
return (NExpr)scrutinee.childAsIs(0);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail61561.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NExpr> e61567 = new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
return (NExpr)e61571.eval();
}
});
return new Pjust(e61567);
}
}).eval();
}
}).eval();
}
// An Either value matching neither case after following forwards ends in the generic match-failure
// error.
if (!scrutineeIter.undecorate().hasForward()) {
return (NMaybe)matchFail61561.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NEither)matchExpr61564.eval()).decorate(context, (Lazy[])null));
}
}).eval();
}
}).eval();
}
}).eval() : new Pnothing();
}
});
((CollectionAttribute)PnonterminalAST.localAttributes[silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST]).setBase(
new Lazy() {
// The base is the empty list; entries of collectionAntiquoteProductions come only from pieces.
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}
});
// Collection antiquote as the first member of an enclosing production's child list
((CollectionAttribute)PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST]).addPiece(
new Lazy() {
// Handles a collection antiquote consumed by its parent. It binds a structural match of this
// node's children with a lookup of the first child's production name, then requires this node's
// own name to equal the enclosing name stored in the entry. On success, this node translates to a
// call of the entry's function name on the reified antiquote argument followed by the translation
// of this node's second child.
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Isilver_core_Bind_silver_core_Maybe().getMember_bind().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
// The scrutinee is this node's positional children list, child 1.
final Thunk<DecoratedNode> matchExpr61874 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return context.childDecorated(1);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
// Any mismatch in the child shape yields nothing rather than an error. Ordinary productions whose
// children do not fit simply leave this piece out of the fold.
final Thunk<NMaybe> matchFail61871 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:metatranslation Translation.sv:84:8\n")));
}
});
return new Pnothing();
}
}).eval();
}
});
return new PatternLazy<DecoratedNode, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Outer cons: tmp61878 is this node's first child and tmp61880 the remaining children.
if (scrutineeNode instanceof PconsAST) {
final Thunk<DecoratedNode> tmp61878 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> tmp61880 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail61875 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail61871.eval();
}
});
return new PatternLazy<DecoratedNode, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// The first child must be a nonterminalAST. n61886 is its production name and tmp61888 its own
// children; its annotations are ignored.
if (scrutineeNode instanceof PnonterminalAST) {
final Thunk<StringCatter> n61886 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
final Thunk<DecoratedNode> tmp61888 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail61884 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail61875.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail61881 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail61884.eval();
}
});
return new PatternLazy<DecoratedNode, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// The first child's own children must be non-empty. Their head, a61900, is the antiquote argument,
// and the rest of that inner list is not examined.
if (scrutineeNode instanceof PconsAST) {
final Thunk<DecoratedNode> a61900 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail61898 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail61881.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail61896 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail61898.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail61894 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail61896.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail61891 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail61894.eval();
}
});
// Matched against tmp61880, the tail of this node's children rather than the inner list. It must
// hold exactly one element, rest61908, followed by nilAST.
return new PatternLazy<DecoratedNode, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
if (scrutineeNode instanceof PconsAST) {
final Thunk<DecoratedNode> rest61908 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> tmp61910 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail61906 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail61891.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail61903 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail61906.eval();
}
});
return new PatternLazy<DecoratedNode, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Success gives Just(Pair(n, Pair(a undecorated, rest decorated))). For children [q(a, ...), r]
// that is Just(("q", (a, r))). rest stays decorated so its translation can be read later.
if (scrutineeNode instanceof PnilAST) {
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<DecoratedNode> rest61913 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)rest61908.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<DecoratedNode> a61912 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)a61900.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<StringCatter> n61911 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)n61886.eval();
}
});
return new Pjust(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ppair(n61911, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ppair(Thunk.transformUndecorate(a61912), new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
final Thunk<DecoratedNode> decRest61914 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)rest61913.eval();
}
});
return (DecoratedNode)decRest61914.eval();
}
}));
}
}));
}
}));
}
}).eval();
}
}).eval();
}
}).eval();
}
// If the two-element tail check fails after following forwards, the fallback chain returns
// nothing.
if (!scrutineeIter.undecorate().hasForward()) {
return (NMaybe)matchFail61903.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp61910.eval());
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NMaybe)matchFail61891.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp61880.eval());
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NMaybe)matchFail61881.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp61888.eval());
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NMaybe)matchFail61875.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp61878.eval());
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NMaybe)matchFail61871.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)matchExpr61874.eval());
}
}).eval();
}
}), new NodeFactory<NMaybe>() {
// Receives the match pair and looks up its first component, the antiquote production name, in
// collectionAntiquoteProductions. Bind continues only when an entry exists.
public final NMaybe invoke(final OriginContext originCtx, final Object[] lambda_80855_args, final Object[] namedArgs) {
return (NMaybe)new Isilver_core_Bind_silver_core_Maybe().getMember_bind().invoke(originCtx, new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Plookup.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The pair is decorated with the outer context so its fst attribute can be read. Each projection
// below repeats this decoration on the value it needs.
return ((Decorable)Util.demandIndex(lambda_80855_args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
}
}), context.localAsIsLazy(silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST));
}
}), new NodeFactory<NMaybe>() {
// Receives the entry value Pair(display, Pair(enclosing, function)) and maps over a guard. The
// guard is Just unit only when this node's name equals the enclosing name.
public final NMaybe invoke(final OriginContext originCtx, final Object[] lambda_80856_args, final Object[] namedArgs) {
return (NMaybe)new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(originCtx, new Object[] { new NodeFactory<NExpr>() {
public final NExpr invoke(final OriginContext originCtx, final Object[] lambda_80857_args, final Object[] namedArgs) {
// Ignores its Unit argument and reifies the antiquote argument, the first of the match pair's
// second component, as an Expr.
return (NExpr)new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
final Thunk<NEither> matchExpr61856 = new Thunk(new Thunk.Evaluable<NEither>() {
public final NEither eval() {
return Preify.invoke(originCtx, new BaseTypeRep("silver:compiler:definition:core:Expr"), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return originCtx.attrAccessCopy((Tracked)((Decorable)((Decorable)Util.demandIndex(lambda_80855_args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
}
}));
}
});
return (NExpr)new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
final Thunk<NExpr> matchFail61853 = new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
return (NExpr)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:metatranslation Translation.sv:95:8\n")));
}
});
return new PatternLazy<DecoratedNode, NExpr>() {
public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// A reification failure raises the same "Error in reifying child of production" message as the
// direct form, naming this enclosing node.
if (scrutineeNode instanceof Pleft) {
final Thunk<StringCatter> msg61870 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
return (NExpr)new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
return (NExpr)matchFail61853.eval();
}
});
return (NExpr)new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
final Thunk<StringCatter> msg61866 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)msg61870.eval();
}
});
return (NExpr)Util.uncheckedCast(Perror.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new StringCatter(new StringCatter("Error in reifying child of production "), new StringCatter((StringCatter)context.childAsIs(0), new StringCatter(new StringCatter(":\n"), (StringCatter)msg61866.eval())));
}
})));
}
}).eval();
}
}).eval();
}
// Right e: the reified argument becomes the first argument of the generated call.
if (scrutineeNode instanceof Pright) {
final Thunk<NExpr> e61863 = new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
return (NExpr)scrutinee.childAsIs(0);
}
});
return (NExpr)new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
return (NExpr)matchFail61853.eval();
}
});
return (NExpr)new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
final Thunk<NExpr> e61859 = new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
return (NExpr)e61863.eval();
}
});
// Builds a call of the entry's function name, the second of its second component, at this node's
// givenLocation. For entry ("xs", ("p", "f")) and rest r, the result is f(e, r's translation).
return PmkStrFunctionInvocation.invoke(originCtx, Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Decorable)((Decorable)Util.demandIndex(lambda_80856_args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Pcons.invoke(originCtx, e61859, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Uses the decorated rest stored in the match pair, so its translation is the one computed within
// this node's own children list.
return ((DecoratedNode)((Decorable)((Decorable)Util.demandIndex(lambda_80855_args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).synthesized(silver_compiler_metatranslation_translation__ON__silver_core_AST);
}
}), ConsCell.nil);
}
}));
}
}));
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NExpr)matchFail61853.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NEither)matchExpr61856.eval()).decorate(context, (Lazy[])null));
}
}).eval();
}
}).eval();
}
// Run-time type of the innermost lambda: a one-argument function from Unit to Expr.
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
}
public final String toString() {
return "lambda at silver:compiler:metatranslation:Translation.sv:93:6";
}
}, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Guard: accepted only when this node's name equals the enclosing production in the entry.
// Otherwise this piece is nothing, and the antiquote child's own error piece can still report the
// misuse.
return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] { context.childAsIsLazy(0), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Decorable)((Decorable)Util.demandIndex(lambda_80856_args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
}
}) }, null)).booleanValue() ? new Pjust(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Punit();
}
})) : new Pnothing();
}
}) }, null);
}
// Run-time type of the middle lambda: from the entry value, a Pair of String and a Pair of two
// Strings, to Maybe Expr.
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:definition:core:Expr")));
}
public final String toString() {
return "lambda at silver:compiler:metatranslation:Translation.sv:91:6";
}
} }, null);
}
// Run-time type of the outer lambda: from Pair(String, Pair(AST, Decorated AST)) to Maybe Expr.
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:AST")), new DecoratedTypeRep(new BaseTypeRep("silver:core:AST"))))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:definition:core:Expr")));
}
public final String toString() {
return "lambda at silver:compiler:metatranslation:Translation.sv:83:6";
}
} }, null);
}
});
((CollectionAttribute)PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST]).addPiece(
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Handles a collection antiquote standing on its own. If this node's name is a key in
// collectionAntiquoteProductions, it becomes an error expression. A consuming parent reifies the
// argument and translates rest instead of this node, so the error appears only where this node's
// own translation is demanded.
return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] { new NodeFactory<NExpr>() {
public final NExpr invoke(final OriginContext originCtx, final Object[] lambda_80858_args, final Object[] namedArgs) {
return new PerrorExpr(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The error is reported at this node's givenLocation, and the error expression node carries the
// same location.
return new Perr(originCtx.makeNewConstructionOrigin(true), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The message is "$", the entry's first component, " may only occur as a member of ", then the
// enclosing production name. For entry ("xs", ("p", "f")) it reads "$xs may only occur as a member
// of p".
return new StringCatter(new StringCatter("$"), new StringCatter((StringCatter)((Decorable)Util.demandIndex(lambda_80858_args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair), new StringCatter(new StringCatter(" may only occur as a member of "), (StringCatter)((Decorable)((Decorable)Util.demandIndex(lambda_80858_args, 0)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair))));
}
}));
}
}), ConsCell.nil);
}
}), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)));
}
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
}
public final String toString() {
return "lambda at silver:compiler:metatranslation:Translation.sv:105:6";
}
}, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The key is this node's own production name, child 0, not the name of any child.
return Plookup.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childAsIsLazy(0), context.localAsIsLazy(silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST));
}
}) }, null);
}
});
((CollectionAttribute)PnonterminalAST.localAttributes[silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST]).addPiece(
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// A pattern antiquote found where an expression is expected becomes Just an error expression
// rather than a crash. The message "Pattern antiquote is invalid in expression context" is
// attached at givenLocation.
return Pcontains.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childAsIsLazy(0), context.localAsIsLazy(silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST)).booleanValue() ? new Pjust(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PerrorExpr(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)), new StringCatter("Pattern antiquote is invalid in expression context"));
}
}), ConsCell.nil);
}
}), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)));
}
})) : new Pnothing();
}
});
// Expression translation of a nonterminal node: the antiquote result when it is Just, otherwise a
// full call of the production on the translated children and named annotations. For example,
// production a:b:p with one integer child 1 yields a call of a:b:p on [1] plus named arguments
// from child 2.
PnonterminalAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PmkFullFunctionInvocation.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PbaseExpr(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// PqName builds the callee from the full colon-separated production name, child 0, at
// givenLocation.
return PqName.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)), context.childAsIsLazy(0));
}
}), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)));
}
}), context.childDecoratedSynthesizedLazy(1, silver_compiler_metatranslation_translation__ON__silver_core_ASTs), context.childDecoratedSynthesizedLazy(2, silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs));
}
}), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST))));
}
};
((CollectionAttribute)PnonterminalAST.localAttributes[silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST]).setBase(
new Lazy() {
// The base is nothing, so patternTranslation falls back to a production-application pattern unless
// a piece claims the node.
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Pnothing();
}
});
((CollectionAttribute)PnonterminalAST.localAttributes[silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST]).setBase(
new Lazy() {
// The base is the empty list; pattern antiquote names come only from pieces.
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}
});
// Pattern antiquote: the single argument AST is reified back into a Pattern
((CollectionAttribute)PnonterminalAST.localAttributes[silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST]).addPiece(
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Applies when this node's name is in patternAntiquoteProductions. The argument is extracted from
// the children list, child 1, and reified as a Pattern, all inside a Thunk that runs when
// inspected.
return Pcontains.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childAsIsLazy(0), context.localAsIsLazy(silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST)).booleanValue() ? new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
Thunk<NAST> wrapped62205 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
// Three children shapes are accepted, tried in order: [a], [terminalAST, a] and [terminalAST,
// terminalAST, a, terminalAST]. Any other shape raises the "Unexpected antiquote production
// arguments" error with this node printed at width 80.
final Thunk<DecoratedNode> matchExpr62227 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return context.childDecorated(1);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62224 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:metatranslation Translation.sv:134:8\n")));
}
});
return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new StringCatter(new StringCatter("Unexpected antiquote production arguments: "), (StringCatter)((NodeFactory)Util.uncheckedCast(new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_show())).invoke(new OriginContext(context.undecorate(), null), new Object[] { Integer.valueOf(80), context.contextSynthesizedLazy(silver.langutil.reflect.Init.silver_langutil_pp__ON__silver_core_AST) }, null));
}
})));
}
}).eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Non-empty children list: a62233 is the head and tmp62235 the tail. The one-element shape is
// primary, and the terminal-led shapes are the fallback matchFail62231.
if (scrutineeNode instanceof PconsAST) {
final Thunk<DecoratedNode> a62233 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> tmp62235 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62231 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62237 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62224.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// The fallback requires the first child to be a terminal before trying the two-element and
// four-element shapes on the tail.
if (scrutineeNode instanceof PterminalAST) {
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(1);
}
});
new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62246 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62237.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62244 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62246.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62242 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62244.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62239 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62242.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// With a leading terminal, a62258 is the second child. The two-element shape returns it when
// tmp62260 is empty.
if (scrutineeNode instanceof PconsAST) {
final Thunk<DecoratedNode> a62258 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> tmp62260 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62256 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62262 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62239.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Four-element shape: the second child must also be a terminal, and the argument is then the third
// child.
if (scrutineeNode instanceof PterminalAST) {
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(1);
}
});
new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62271 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62262.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62269 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62271.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62267 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62269.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62264 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62267.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// a62283 is the third child, the argument returned by the four-element shape.
if (scrutineeNode instanceof PconsAST) {
final Thunk<DecoratedNode> a62283 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> tmp62285 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62281 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62264.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62278 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62281.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
if (scrutineeNode instanceof PconsAST) {
final Thunk<DecoratedNode> tmp62289 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> tmp62291 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62286 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62278.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// The fourth child must be a terminal, and the list must end right after it.
if (scrutineeNode instanceof PterminalAST) {
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(1);
}
});
new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62299 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62286.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62297 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62299.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62295 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62297.eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62292 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62295.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// The exact end of the four-element list yields the undecorated argument. A longer list fails
// through the delegating chain to the error.
if (scrutineeNode instanceof PnilAST) {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<DecoratedNode> a62306 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)a62283.eval();
}
});
return (NAST)((DecoratedNode)a62306.eval()).undecorate();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail62292.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp62291.eval());
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail62286.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp62289.eval());
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail62278.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp62285.eval());
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail62264.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp62260.eval());
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail62262.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)a62258.eval());
}
}).eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62253 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62256.eval();
}
});
// Two-element shape: after a leading terminal, the list ends after one more element, which is
// returned undecorated.
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
if (scrutineeNode instanceof PnilAST) {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<DecoratedNode> a62261 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)a62258.eval();
}
});
return (NAST)((DecoratedNode)a62261.eval()).undecorate();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail62253.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp62260.eval());
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail62239.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp62235.eval());
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail62237.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)a62233.eval());
}
}).eval();
}
});
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<NAST> matchFail62228 = new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)matchFail62231.eval();
}
});
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// One-element shape: a lone child is returned undecorated.
if (scrutineeNode instanceof PnilAST) {
return (NAST)new Thunk(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
final Thunk<DecoratedNode> a62236 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)a62233.eval();
}
});
return (NAST)((DecoratedNode)a62236.eval()).undecorate();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail62228.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)tmp62235.eval());
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NAST)matchFail62224.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)matchExpr62227.eval());
}
}).eval();
}
}).eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NEither> matchExpr62209 = new Thunk(new Thunk.Evaluable<NEither>() {
public final NEither eval() {
// Reifies the extracted AST as the Pattern type named here; the Either result is matched below.
return Preify.invoke(new OriginContext(context.undecorate(), null), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), wrapped62205);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail62206 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:metatranslation Translation.sv:149:8\n")));
}
});
return new PatternLazy<DecoratedNode, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Left msg raises "Error in reifying child of production " with this node's name, a colon, a
// newline and msg.
if (scrutineeNode instanceof Pleft) {
final Thunk<StringCatter> msg62223 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail62206.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<StringCatter> msg62219 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)msg62223.eval();
}
});
return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new StringCatter(new StringCatter("Error in reifying child of production "), new StringCatter((StringCatter)context.childAsIs(0), new StringCatter(new StringCatter(":\n"), (StringCatter)msg62219.eval())));
}
})));
}
}).eval();
}
}).eval();
}
// Right p becomes Just p, which PfromMaybe then uses in place of the production-application
// pattern.
if (scrutineeNode instanceof Pright) {
final Thunk<NPattern> p62216 = new Thunk(new Thunk.Evaluable<NPattern>() {
public final NPattern eval() {
return (NPattern)scrutinee.childAsIs(0);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail62206.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NPattern> p62212 = new Thunk(new Thunk.Evaluable<NPattern>() {
public final NPattern eval() {
return (NPattern)p62216.eval();
}
});
return new Pjust(p62212);
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NMaybe)matchFail62206.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NEither)matchExpr62209.eval()).decorate(context, (Lazy[])null));
}
}).eval();
}
}).eval();
}
}).eval() : new Pnothing();
}
});
((CollectionAttribute)PnonterminalAST.localAttributes[silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST]).addPiece(
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// An expression antiquote used in a pattern. The name is checked against
// directAntiquoteProductions followed by the keys of collectionAntiquoteProductions; for direct
// [d] and keys [c] the checked list is [d, c]. A hit gives Just an error pattern reading
// "Expression antiquote is invalid in pattern context".
return Pcontains.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childAsIsLazy(0), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] { context.localAsIsLazy(silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] { Pfst.factory, context.localAsIsLazy(silver_compiler_metatranslation_collectionAntiquoteProductions__ON__silver_core_nonterminalAST) }, null);
}
}) }, null);
}
})).booleanValue() ? new Pjust(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PerrorPattern(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)), new StringCatter("Expression antiquote is invalid in pattern context"));
}
}), ConsCell.nil);
}
}), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)));
}
})) : new Pnothing();
}
});
// Pattern translation of a nonterminal node: the pattern antiquote result when Just, otherwise
// p(...) over the children's pattern translations. Annotations, child 2, are left out here, unlike
// the expression translation.
PnonterminalAST.synthesizedAttributes[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PprodAppPattern(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PqName.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)), context.childAsIsLazy(0));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The parenthesis tokens get PbogusLoc; only the pattern node itself carries the node's
// givenLocation.
return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.childDecoratedSynthesizedLazy(1, silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)));
}
}), Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_metatranslation_patternAntiquoteTranslation__ON__silver_core_nonterminalAST))));
}
};
// Positional children receive the node's local givenLocation. A location found at this node
// therefore also applies to everything beneath it unless a deeper node finds its own.
PnonterminalAST.childInheritedAttributes[1][silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return (NLocation)context.localDecorated(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST).undecorate();
}
};
// Annotations receive the same local location as the positional children.
PnonterminalAST.childInheritedAttributes[2][silver_compiler_metatranslation_givenLocation__ON__silver_core_NamedASTs] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return (NLocation)context.localDecorated(silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST).undecorate();
}
};
// The terminal's location, child 2, is copied with Pnew and reflected into an AST. It can then be
// translated back into an expression like any other reflected value.
PterminalAST.localAttributes[silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return Preflect.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)));
}
}));
}
};
// The reflected location AST inherits this terminal's givenLocation, which its own translation
// needs for the literals it builds.
PterminalAST.localInheritedAttributes[silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST][silver_compiler_metatranslation_givenLocation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST);
}
};
// Rebuilds a terminal(T, "lexeme", location) expression. T comes from the terminal name via
// makeQNameType, the lexeme is quoted after PescapeString, and the location is the translation of
// the reflected locationAST.
PterminalAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PterminalConstructor(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TTerminal_kwd(new StringCatter("terminal"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PnominalTypeExpr(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The terminal's type name, child 0, is split into a qualified type name at givenLocation.
return PmakeQNameType.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PstringConst(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The lexeme's string token uses the real givenLocation, while the keyword, comma and parenthesis
// tokens use PbogusLoc.
return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter(PescapeString.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(1)), new StringCatter("\""))), (NLocation)context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return context.localDecorated(silver_compiler_metatranslation_Translation_sv_179_2_locationAST__ON__silver_core_terminalAST).synthesized(silver_compiler_metatranslation_translation__ON__silver_core_AST);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// In patterns, every terminal matches as a wildcard _. Its name, lexeme and location are never
// compared.
PterminalAST.synthesizedAttributes[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PwildcPattern(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// List literal translation: the translated elements are folded right into a chain of
// expression-list cons cells ending in an empty list. For example, translations [e1, e2] give
// exprsCons(e1, exprsCons(e2, exprsEmpty)) inside square brackets.
PlistAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PfullList(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TLSqr_t(new StringCatter("["), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The comma token is bound first, then the givenLocation, leaving foldr a function of one element
// and the accumulated list.
return PexprsCons.factory.invokePartial(new int[] { 1 }, new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}) }).invokeNamedPartial(null, new int[] { 0 }, new Object[] { context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST) });
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PexprsEmpty(context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
}), context.childDecoratedSynthesizedLazy(0, silver_compiler_metatranslation_translation__ON__silver_core_ASTs)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TRSqr_t(new StringCatter("]"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// List pattern translation: the children's pattern list is wrapped in square bracket tokens at the
// node's givenLocation.
PlistAST.synthesizedAttributes[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PlistPattern(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TLSqr_t(new StringCatter("["), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.childDecoratedSynthesizedLazy(0, silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TRSqr_t(new StringCatter("]"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// String literal: the token text is a double quote, then PescapeString applied to the value, then
// a double quote, at givenLocation.
PstringAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PstringConst(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter(PescapeString.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0)), new StringCatter("\""))), (NLocation)context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// Same token construction as the string expression, wrapped as a string pattern instead.
PstringAST.synthesizedAttributes[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PstrPattern(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter(PescapeString.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0)), new StringCatter("\""))), (NLocation)context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// Integer literal: the token text comes from the Integer toString member, so 42 gives the token
// 42, placed at givenLocation.
PintegerAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PintConst(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TInt_t((StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childAsIsLazy(0) }, null), (NLocation)context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// Integer pattern built from the same token text as the integer expression.
PintegerAST.synthesizedAttributes[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PintPattern(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TInt_t((StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childAsIsLazy(0) }, null), (NLocation)context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// Float literal: the token text comes from the Float toString member, at givenLocation.
PfloatAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PfloatConst(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TFloat_t((StringCatter)new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childAsIsLazy(0) }, null), (NLocation)context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// Float pattern built from the same token text as the float expression.
PfloatAST.synthesizedAttributes[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PfltPattern(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TFloat_t((StringCatter)new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childAsIsLazy(0) }, null), (NLocation)context.inherited(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// Chooses the true or false constant from child 0. Keyword tokens use PbogusLoc, while the
// constant node uses givenLocation.
PbooleanAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ((Boolean)context.childAsIs(0)).booleanValue() ? new PtrueConst(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TTrue_kwd(new StringCatter("true"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST)) : new PfalseConst(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TFalse_kwd(new StringCatter("false"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// Boolean patterns follow the same choice as the expression translation.
PbooleanAST.synthesizedAttributes[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ((Boolean)context.childAsIs(0)).booleanValue() ? new PtruePattern(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TTrue_kwd(new StringCatter("true"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST)) : new PfalsePattern(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TFalse_kwd(new StringCatter("false"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
}
};
// An anyAST has no syntax form, so this equation ends in an error in every case: "Can't translate
// anyAST (type n)" when PreflectTypeName yields n, otherwise "Can't translate anyAST". Being
// wrapped in a Thunk, the error appears only when the translation is forced.
PanyAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
final Thunk<NMaybe> matchExpr62527 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return PreflectTypeName.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0));
}
});
return (NExpr)new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
final Thunk<NExpr> matchFail62524 = new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
return (NExpr)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:metatranslation Translation.sv:265:4\n")));
}
});
return new PatternLazy<DecoratedNode, NExpr>() {
public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
if (scrutineeNode instanceof Pjust) {
final Thunk<StringCatter> n62532 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
return (NExpr)new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
return (NExpr)matchFail62524.eval();
}
});
return (NExpr)new Thunk(new Thunk.Evaluable<NExpr>() {
public final NExpr eval() {
final Thunk<StringCatter> n62528 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)n62532.eval();
}
});
return (NExpr)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new StringCatter(new StringCatter("Can't translate anyAST (type "), new StringCatter((StringCatter)n62528.eval(), new StringCatter(")")));
}
})));
}
}).eval();
}
}).eval();
}
// Without a known type name, the shorter message is raised.
if (scrutineeNode instanceof Pnothing) {
return (NExpr)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Can't translate anyAST")));
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NExpr)matchFail62524.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NMaybe)matchExpr62527.eval()).decorate(context, (Lazy[])null));
}
}).eval();
}
}).eval();
}
};
// The pattern translation of anyAST fails the same way, with the same two messages.
PanyAST.synthesizedAttributes[silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Thunk(new Thunk.Evaluable<NPattern>() {
public final NPattern eval() {
final Thunk<NMaybe> matchExpr62551 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return PreflectTypeName.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0));
}
});
return (NPattern)new Thunk(new Thunk.Evaluable<NPattern>() {
public final NPattern eval() {
final Thunk<NPattern> matchFail62548 = new Thunk(new Thunk.Evaluable<NPattern>() {
public final NPattern eval() {
return (NPattern)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:metatranslation Translation.sv:270:4\n")));
}
});
return new PatternLazy<DecoratedNode, NPattern>() {
public final NPattern eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
if (scrutineeNode instanceof Pjust) {
final Thunk<StringCatter> n62556 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
return (NPattern)new Thunk(new Thunk.Evaluable<NPattern>() {
public final NPattern eval() {
new Thunk(new Thunk.Evaluable<NPattern>() {
public final NPattern eval() {
return (NPattern)matchFail62548.eval();
}
});
return (NPattern)new Thunk(new Thunk.Evaluable<NPattern>() {
public final NPattern eval() {
final Thunk<StringCatter> n62552 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)n62556.eval();
}
});
return (NPattern)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new StringCatter(new StringCatter("Can't translate anyAST (type "), new StringCatter((StringCatter)n62552.eval(), new StringCatter(")")));
}
})));
}
}).eval();
}
}).eval();
}
if (scrutineeNode instanceof Pnothing) {
return (NPattern)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Can't translate anyAST")));
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NPattern)matchFail62548.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NMaybe)matchExpr62551.eval()).decorate(context, (Lazy[])null));
}
}).eval();
}
}).eval();
}
};
// Expression list translation: a plain list of the children's Exprs, head first, used as call
// arguments and as list elements.
PconsAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_ASTs] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver_compiler_metatranslation_translation__ON__silver_core_AST), context.childDecoratedSynthesizedLazy(1, silver_compiler_metatranslation_translation__ON__silver_core_ASTs));
}
};
// Pattern list translation: a patternList_more node per element, with a PbogusLoc comma token, at
// the list's givenLocation.
PconsAST.synthesizedAttributes[silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PpatternList_more(context.childDecoratedSynthesizedLazy(0, silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
}
}), context.childDecoratedSynthesizedLazy(1, silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs), context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs));
}
};
// A location is found when the last element of the list reifies to a Location
PconsAST.synthesizedAttributes[silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs] =
new Lazy() {
// Only the last element is ever reified. For a non-last element, the equation defers to the tail,
// so [x, y, L] examines L alone. A last element that does not reify to a Location gives nothing
// rather than an error.
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<DecoratedNode> matchExpr62579 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return context.childDecorated(1);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail62576 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:metatranslation Translation.sv:286:4\n")));
}
});
// The fallback when the tail is not nilAST is simply the tail's own foundLocation.
return (NMaybe)context.childDecorated(1).synthesized(silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs);
}
}).eval();
}
});
return new PatternLazy<DecoratedNode, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
if (scrutineeNode instanceof PnilAST) {
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NEither> matchExpr62583 = new Thunk(new Thunk.Evaluable<NEither>() {
public final NEither eval() {
// Reification targets the Location type named in the BaseTypeRep, using the undecorated head.
return Preify.invoke(new OriginContext(context.undecorate(), null), new BaseTypeRep("silver:core:Location"), Thunk.transformUndecorate(context.childDecoratedLazy(0)));
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail62580 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:metatranslation Translation.sv:288:8\n")));
}
});
return new PatternLazy<DecoratedNode, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Left: the last element is not a location, so the result is nothing and the message is dropped.
if (scrutineeNode instanceof Pleft) {
new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail62580.eval();
}
});
return new Pnothing();
}
}).eval();
}
// Right l becomes Just l, which the enclosing nonterminal node prefers over its inherited
// location.
if (scrutineeNode instanceof Pright) {
final Thunk<NLocation> l62590 = new Thunk(new Thunk.Evaluable<NLocation>() {
public final NLocation eval() {
return (NLocation)scrutinee.childAsIs(0);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail62580.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NLocation> l62586 = new Thunk(new Thunk.Evaluable<NLocation>() {
public final NLocation eval() {
return (NLocation)l62590.eval();
}
});
return new Pjust(l62586);
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NMaybe)matchFail62580.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NEither)matchExpr62583.eval()).decorate(context, (Lazy[])null));
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NMaybe)matchFail62576.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, (DecoratedNode)matchExpr62579.eval());
}
}).eval();
}
}).eval();
}
};
// The empty list translates to an empty argument list.
PnilAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_ASTs] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}
};
// The empty pattern list is placed at the list's givenLocation.
PnilAST.synthesizedAttributes[silver_compiler_metatranslation_patternTranslation__ON__silver_core_ASTs] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new PpatternList_nil(context.contextInheritedLazy(silver_compiler_metatranslation_givenLocation__ON__silver_core_ASTs));
}
};
// An empty list has no location to offer.
PnilAST.synthesizedAttributes[silver_compiler_metatranslation_foundLocation__ON__silver_core_ASTs] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Pnothing();
}
};
// Named annotations translate to a list of name and Expr pairs, head first, used as named
// arguments of the production call.
PconsNamedAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver_compiler_metatranslation_translation__ON__silver_core_NamedAST), context.childDecoratedSynthesizedLazy(1, silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs));
}
};
// The head's found location and the tail's are combined with PorElse, head first.
PconsNamedAST.synthesizedAttributes[silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return PorElse.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST), context.childDecoratedSynthesizedLazy(1, silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs));
}
};
// No annotations translate to an empty named-argument list.
PnilNamedAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_NamedASTs] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}
};
PnilNamedAST.synthesizedAttributes[silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedASTs] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Pnothing();
}
};
// Pairs the last colon-separated segment of the annotation name with the value's translation. For
// example, silver:core:location becomes the name location.
PnamedAST.synthesizedAttributes[silver_compiler_metatranslation_translation__ON__silver_core_NamedAST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Ppair(new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Util.uncheckedCast(Plast.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Pexplode.invoke(new OriginContext(context.undecorate(), null), new StringCatter(":"), context.childAsIsLazy(0));
}
})));
}
}), context.childDecoratedSynthesizedLazy(1, silver_compiler_metatranslation_translation__ON__silver_core_AST));
}
};
// Only the annotation named exactly silver:core:location is examined, and its value is reified as
// a Location. Unlike the positional-list case, a failed reification raises "Error in reifying
// location:" followed by the message.
PnamedAST.synthesizedAttributes[silver_compiler_metatranslation_foundLocation__ON__silver_core_NamedAST] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childAsIsLazy(0), new StringCatter("silver:core:location") }, null)).booleanValue() ? new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NEither> matchExpr62638 = new Thunk(new Thunk.Evaluable<NEither>() {
public final NEither eval() {
return Preify.invoke(new OriginContext(context.undecorate(), null), new BaseTypeRep("silver:core:Location"), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> matchFail62635 = new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:metatranslation Translation.sv:331:6\n")));
}
});
return new PatternLazy<DecoratedNode, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
if (scrutineeNode instanceof Pleft) {
final Thunk<StringCatter> msg62652 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail62635.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<StringCatter> msg62648 = new Thunk(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter)msg62652.eval();
}
});
return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new StringCatter(new StringCatter("Error in reifying location:\n"), (StringCatter)msg62648.eval());
}
})));
}
}).eval();
}
}).eval();
}
if (scrutineeNode instanceof Pright) {
final Thunk<NLocation> l62645 = new Thunk(new Thunk.Evaluable<NLocation>() {
public final NLocation eval() {
return (NLocation)scrutinee.childAsIs(0);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe)matchFail62635.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NLocation> l62641 = new Thunk(new Thunk.Evaluable<NLocation>() {
public final NLocation eval() {
return (NLocation)l62645.eval();
}
});
return new Pjust(l62641);
}
}).eval();
}
}).eval();
}
if (!scrutineeIter.undecorate().hasForward()) {
return (NMaybe)matchFail62635.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}.eval(context, ((NEither)matchExpr62638.eval()).decorate(context, (Lazy[])null));
}
}).eval();
}
}).eval() : new Pnothing();
}
};
// Splits the name, child 0, at colons and builds one name per segment with makeName, the location
// child bound as its second argument. For example, a:b:c gives names a, b and c.
PmakeQName.localAttributes[silver_compiler_metatranslation_Translation_sv_353_2_ns__ON__silver_compiler_metatranslation_makeQName] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PmakeName.factory.invokePartial(new int[] { 1 }, new Object[] { Thunk.transformUndecorate(context.childDecoratedLazy(1)) });
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Pexplode.invoke(originCtx, new StringCatter(":"), context.childAsIsLazy(0));
}
}) }, null);
}
};
// The type variant keeps only the colon-separated segments; for a:b:T the result is [a, b, T].
PmakeQNameType.localAttributes[silver_compiler_metatranslation_Translation_sv_364_2_ns__ON__silver_compiler_metatranslation_makeQNameType] =
new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return Pexplode.invoke(originCtx, new StringCatter(":"), context.childAsIsLazy(0));
}
};
}
}
