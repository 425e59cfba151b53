/*
 * Registers the standard library's nonterminals, productions and attribute slots with the runtime,
 * in three guarded phases. Each slot index is a static final int taken from a public counter when
 * the class loads, and the occurs arrays, the equations and the registry are all indexed by these
 * slots. init writes the slot names and local arrays, then installs every production's equations
 * and registers each nonterminal and production with RTTIManager. postInit then registers
 * occurrences by name and applies each nonterminal's decorators to its productions. A boolean flag
 * guards each phase, and a generated start class calls them in the order initAllStatics, init,
 * postInit.
 */
package silver.core;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Start-up for the standard library in three phases: initAllStatics, init, then postInit. This
 * grammar imports no other grammar, so each phase only does its own work, at most once.
 */
public class Init {
/**
 * Each flag is set before its phase does any work, so a repeated or nested call to the same phase
 * returns at once and its body runs at most once per class load.
 */
private static boolean preInit = false;
private static boolean init = false;
private static boolean postInit = false;
/**
 * Sets its flag. With no grammars imported, nothing else is initialised here.
 */
public static void initAllStatics() {
	if (preInit) return;
	preInit = true;
	// No imported grammars to initialize.

	initAllStatics();
}
/**
 * The flag is set before setupInheritedAttributes, so a call back into init during set-up returns
 * at once instead of repeating it.
 */
public static void init() {
	if (init) return;
	init = true;
	// Attribute names and local inherited arrays are filled before any equation is installed.
	setupInheritedAttributes();
	init();
	// Nonterminals and productions are registered with RTTIManager inside this call, so once init
	// returns reflection can find every production of this grammar.
	initProductionAttributeDefinitions();
}

/**
 * In a start class this runs after init. The registerOccurs calls use slot constants that init has
 * already named, and the decorators are applied to prodletons registered during init.
 */
public static void postInit() {
	if (postInit) return;
	postInit = true;
	postInit();
	// Occurrences are registered by name against the slots set up below; then the decorators
	// collected on each nonterminal are applied to each of its productions.
	Decorator.applyDecorators(NAST.decorators, PanyAST.prodleton);
	// Every AST production gets the decorator list of NAST. A production left out of this list
	// would get none of them, and the same holds for each nonterminal below.
	Decorator.applyDecorators(NAST.decorators, PbooleanAST.prodleton);
	Decorator.applyDecorators(NAST.decorators, PfloatAST.prodleton);
	Decorator.applyDecorators(NAST.decorators, PintegerAST.prodleton);
	Decorator.applyDecorators(NAST.decorators, PlistAST.prodleton);
	Decorator.applyDecorators(NAST.decorators, PnonterminalAST.prodleton);
	Decorator.applyDecorators(NAST.decorators, PstringAST.prodleton);
	Decorator.applyDecorators(NAST.decorators, PterminalAST.prodleton);
	// ASTs has two productions, cons and nil, and both receive NASTs.decorators.
	Decorator.applyDecorators(NASTs.decorators, PconsAST.prodleton);
	Decorator.applyDecorators(NASTs.decorators, PnilAST.prodleton);
	// NamedAST has a single production. NamedASTs follows with cons and nil, as ASTs does.
	Decorator.applyDecorators(NNamedAST.decorators, PnamedAST.prodleton);
	Decorator.applyDecorators(NNamedASTs.decorators, PconsNamedAST.prodleton);
	Decorator.applyDecorators(NNamedASTs.decorators, PnilNamedAST.prodleton);
	// Maybe's synthesized attributes are registered under the nonterminal's full name. fromJust
	// has slot 0 and isJust has slot 1, from the constants below.
	RTTIManager.registerOccurs("silver:core:Maybe", "silver:core:fromJust", silver_core_fromJust__ON__silver_core_Maybe);
	RTTIManager.registerOccurs("silver:core:Maybe", "silver:core:isJust", silver_core_isJust__ON__silver_core_Maybe);
	Decorator.applyDecorators(NMaybe.decorators, Pjust.prodleton);
	Decorator.applyDecorators(NMaybe.decorators, Pnothing.prodleton);
	// Either registers fromLeft at slot 0 and fromRight at slot 1, then decorates left and right.
	RTTIManager.registerOccurs("silver:core:Either", "silver:core:fromLeft", silver_core_fromLeft__ON__silver_core_Either);
	RTTIManager.registerOccurs("silver:core:Either", "silver:core:fromRight", silver_core_fromRight__ON__silver_core_Either);
	Decorator.applyDecorators(NEither.decorators, Pleft.prodleton);
	Decorator.applyDecorators(NEither.decorators, Pright.prodleton);
	// Pair registers fst at slot 0 and snd at slot 1. These are the slots a driver action reads to
	// get a generated file's name and contents.
	RTTIManager.registerOccurs("silver:core:Pair", "silver:core:fst", silver_core_fst__ON__silver_core_Pair);
	RTTIManager.registerOccurs("silver:core:Pair", "silver:core:snd", silver_core_snd__ON__silver_core_Pair);
	Decorator.applyDecorators(NPair.decorators, Ppair.prodleton);
	Decorator.applyDecorators(NUnit.decorators, Punit.prodleton);
	// IOVal registers io at slot 0 and iovalue at slot 1. A generated start class demands io
	// before it reads iovalue.
	RTTIManager.registerOccurs("silver:core:IOVal", "silver:core:io", silver_core_io__ON__silver_core_IOVal);
	RTTIManager.registerOccurs("silver:core:IOVal", "silver:core:iovalue", silver_core_iovalue__ON__silver_core_IOVal);
	Decorator.applyDecorators(NIOVal.decorators, Pioval.prodleton);
	// stateIn is inherited, and stateOut and stateVal are synthesized, yet all three use the same
	// registerOccurs call. stateIn has inherited slot 0, and the other two have synthesized slots
	// 0 and 1, from separate counters.
	RTTIManager.registerOccurs("silver:core:IO", "silver:core:stateIn", silver_core_stateIn__ON__silver_core_IO);
	RTTIManager.registerOccurs("silver:core:IO", "silver:core:stateOut", silver_core_stateOut__ON__silver_core_IO);
	RTTIManager.registerOccurs("silver:core:IO", "silver:core:stateVal", silver_core_stateVal__ON__silver_core_IO);
	// The fifteen IO productions get NIO.decorators in the same order in which
	// initProductionAttributeDefinitions registers them.
	Decorator.applyDecorators(NIO.decorators, PbindIO.prodleton);
	Decorator.applyDecorators(NIO.decorators, PcopyFile.prodleton);
	Decorator.applyDecorators(NIO.decorators, Pcwd.prodleton);
	Decorator.applyDecorators(NIO.decorators, PdeleteDirFiles.prodleton);
	Decorator.applyDecorators(NIO.decorators, PdeleteFile.prodleton);
	Decorator.applyDecorators(NIO.decorators, PdeleteFiles.prodleton);
	Decorator.applyDecorators(NIO.decorators, PisDirectory.prodleton);
	Decorator.applyDecorators(NIO.decorators, PisFile.prodleton);
	Decorator.applyDecorators(NIO.decorators, Pmkdir.prodleton);
	Decorator.applyDecorators(NIO.decorators, Pprint.prodleton);
	Decorator.applyDecorators(NIO.decorators, PreadBinaryFile.prodleton);
	Decorator.applyDecorators(NIO.decorators, PreadFile.prodleton);
	Decorator.applyDecorators(NIO.decorators, PreadLineStdin.prodleton);
	Decorator.applyDecorators(NIO.decorators, PreturnIO.prodleton);
	Decorator.applyDecorators(NIO.decorators, PwriteBinaryFile.prodleton);
	// Location registers seven attributes at slots 0 to 6: filename, line, column, endLine,
	// endColumn, index, endIndex.
	RTTIManager.registerOccurs("silver:core:Location", "silver:core:filename", silver_core_filename__ON__silver_core_Location);
	RTTIManager.registerOccurs("silver:core:Location", "silver:core:line", silver_core_line__ON__silver_core_Location);
	RTTIManager.registerOccurs("silver:core:Location", "silver:core:column", silver_core_column__ON__silver_core_Location);
	RTTIManager.registerOccurs("silver:core:Location", "silver:core:endLine", silver_core_endLine__ON__silver_core_Location);
	RTTIManager.registerOccurs("silver:core:Location", "silver:core:endColumn", silver_core_endColumn__ON__silver_core_Location);
	RTTIManager.registerOccurs("silver:core:Location", "silver:core:index", silver_core_index__ON__silver_core_Location);
	RTTIManager.registerOccurs("silver:core:Location", "silver:core:endIndex", silver_core_endIndex__ON__silver_core_Location);
	Decorator.applyDecorators(NLocation.decorators, Ploc.prodleton);
	Decorator.applyDecorators(NLocation.decorators, PtxtLoc.prodleton);
	// MaybeT has one attribute, run, at slot 0, and one production.
	RTTIManager.registerOccurs("silver:core:MaybeT", "silver:core:run", silver_core_run__ON__silver_core_MaybeT);
	Decorator.applyDecorators(NMaybeT.decorators, PmaybeT.prodleton);
	// ParseResult registers parseSuccess at 0, parseErrors at 1 and parseTree at 2. ParseError
	// registers no attributes here and only has its two productions decorated.
	RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseSuccess", silver_core_parseSuccess__ON__silver_core_ParseResult);
	RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseErrors", silver_core_parseErrors__ON__silver_core_ParseResult);
	RTTIManager.registerOccurs("silver:core:ParseResult", "silver:core:parseTree", silver_core_parseTree__ON__silver_core_ParseResult);
	Decorator.applyDecorators(NParseResult.decorators, PparseFailed.prodleton);
	Decorator.applyDecorators(NParseResult.decorators, PparseSucceeded.prodleton);
	Decorator.applyDecorators(NParseError.decorators, PsyntaxError.prodleton);
	Decorator.applyDecorators(NParseError.decorators, PunknownParseError.prodleton);
	// OriginInfo registers originType at 0, originNotes at 1 and isNewlyConstructed at 2, then
	// decorates its four productions.
	RTTIManager.registerOccurs("silver:core:OriginInfo", "silver:core:originType", silver_core_originType__ON__silver_core_OriginInfo);
	RTTIManager.registerOccurs("silver:core:OriginInfo", "silver:core:originNotes", silver_core_originNotes__ON__silver_core_OriginInfo);
	RTTIManager.registerOccurs("silver:core:OriginInfo", "silver:core:isNewlyConstructed", silver_core_isNewlyConstructed__ON__silver_core_OriginInfo);
	Decorator.applyDecorators(NOriginInfo.decorators, PoriginAndRedexOriginInfo.prodleton);
	Decorator.applyDecorators(NOriginInfo.decorators, PoriginOriginInfo.prodleton);
	Decorator.applyDecorators(NOriginInfo.decorators, PotherOriginInfo.prodleton);
	Decorator.applyDecorators(NOriginInfo.decorators, PparsedOriginInfo.prodleton);
	// OriginInfoType has one attribute, isBogus at slot 0, and six productions that receive its
	// decorators.
	RTTIManager.registerOccurs("silver:core:OriginInfoType", "silver:core:isBogus", silver_core_isBogus__ON__silver_core_OriginInfoType);
	Decorator.applyDecorators(NOriginInfoType.decorators, PsetAtAccessOIT.prodleton);
	Decorator.applyDecorators(NOriginInfoType.decorators, PsetAtConstructionOIT.prodleton);
	Decorator.applyDecorators(NOriginInfoType.decorators, PsetAtForwardingOIT.prodleton);
	Decorator.applyDecorators(NOriginInfoType.decorators, PsetAtNewOIT.prodleton);
	Decorator.applyDecorators(NOriginInfoType.decorators, PsetFromEntryOIT.prodleton);
	Decorator.applyDecorators(NOriginInfoType.decorators, PsetFromFFIOIT.prodleton);
	// OriginNote, RandomGen and AmbientOriginNT register no occurrences in this grammar. Their
	// productions only receive decorators.
	Decorator.applyDecorators(NOriginNote.decorators, PdbgNote.prodleton);
	Decorator.applyDecorators(NOriginNote.decorators, PoriginDbgNote.prodleton);
	Decorator.applyDecorators(NRandomGen.decorators, PapRandomGen.prodleton);
	Decorator.applyDecorators(NRandomGen.decorators, PpureRandomGen.prodleton);
	Decorator.applyDecorators(NRandomGen.decorators, PrandomBoolean.prodleton);
	Decorator.applyDecorators(NRandomGen.decorators, PrandomFloat.prodleton);
	Decorator.applyDecorators(NRandomGen.decorators, PrandomInteger.prodleton);
	Decorator.applyDecorators(NRandomGen.decorators, PrandomRangeInteger.prodleton);
	Decorator.applyDecorators(NRandomGen.decorators, PrandomToken_.prodleton);
	// AmbientOriginNT comes last both here and in initProductionAttributeDefinitions.
	Decorator.applyDecorators(NAmbientOriginNT.decorators, PambientOrigin.prodleton);
}

/**
 * Writes the full attribute name into occurs_syn or occurs_inh at each attribute's slot, and the
 * names and inherited arrays of the decorated locals.
 */
private static void setupInheritedAttributes() {
	// Each name is written at the same index constant that postInit passes to registerOccurs, so
	// the name table and the registry agree on every slot.
	NMaybe.occurs_syn[silver_core_fromJust__ON__silver_core_Maybe] = "silver:core:fromJust";
	NMaybe.occurs_syn[silver_core_isJust__ON__silver_core_Maybe] = "silver:core:isJust";
	NEither.occurs_syn[silver_core_fromLeft__ON__silver_core_Either] = "silver:core:fromLeft";
	NEither.occurs_syn[silver_core_fromRight__ON__silver_core_Either] = "silver:core:fromRight";
	NPair.occurs_syn[silver_core_fst__ON__silver_core_Pair] = "silver:core:fst";
	NPair.occurs_syn[silver_core_snd__ON__silver_core_Pair] = "silver:core:snd";
	NIOVal.occurs_syn[silver_core_io__ON__silver_core_IOVal] = "silver:core:io";
	NIOVal.occurs_syn[silver_core_iovalue__ON__silver_core_IOVal] = "silver:core:iovalue";
	// stateIn is the only inherited attribute this grammar declares, so it alone goes into an
	// occurs_inh array.
	NIO.occurs_inh[silver_core_stateIn__ON__silver_core_IO] = "silver:core:stateIn";
	NIO.occurs_syn[silver_core_stateOut__ON__silver_core_IO] = "silver:core:stateOut";
	NIO.occurs_syn[silver_core_stateVal__ON__silver_core_IO] = "silver:core:stateVal";
	// Location's occurs_syn array needs room for slots 0 to 6, because seven names are written
	// into it.
	NLocation.occurs_syn[silver_core_filename__ON__silver_core_Location] = "silver:core:filename";
	NLocation.occurs_syn[silver_core_line__ON__silver_core_Location] = "silver:core:line";
	NLocation.occurs_syn[silver_core_column__ON__silver_core_Location] = "silver:core:column";
	NLocation.occurs_syn[silver_core_endLine__ON__silver_core_Location] = "silver:core:endLine";
	NLocation.occurs_syn[silver_core_endColumn__ON__silver_core_Location] = "silver:core:endColumn";
	NLocation.occurs_syn[silver_core_index__ON__silver_core_Location] = "silver:core:index";
	NLocation.occurs_syn[silver_core_endIndex__ON__silver_core_Location] = "silver:core:endIndex";
	NMaybeT.occurs_syn[silver_core_run__ON__silver_core_MaybeT] = "silver:core:run";
	// ParseResult's three names take slots 0 to 2, in the same order as the constants below.
	NParseResult.occurs_syn[silver_core_parseSuccess__ON__silver_core_ParseResult] = "silver:core:parseSuccess";
	NParseResult.occurs_syn[silver_core_parseErrors__ON__silver_core_ParseResult] = "silver:core:parseErrors";
	NParseResult.occurs_syn[silver_core_parseTree__ON__silver_core_ParseResult] = "silver:core:parseTree";
	// OriginInfo takes slots 0 to 2, and OriginInfoType's single name takes slot 0.
	NOriginInfo.occurs_syn[silver_core_originType__ON__silver_core_OriginInfo] = "silver:core:originType";
	NOriginInfo.occurs_syn[silver_core_originNotes__ON__silver_core_OriginInfo] = "silver:core:originNotes";
	NOriginInfo.occurs_syn[silver_core_isNewlyConstructed__ON__silver_core_OriginInfo] = "silver:core:isNewlyConstructed";
	NOriginInfoType.occurs_syn[silver_core_isBogus__ON__silver_core_OriginInfoType] = "silver:core:isBogus";
	// Each IO primitive with a res local gets an inherited array sized for IOVal, and a name made
	// of the production's full name, ":local:" and the local's own name. Each of these productions
	// has one local, so every index here is 0.
	PreadLineStdin.localInheritedAttributes[silver_core_IO_sv_74_2_res__ON__silver_core_readLineStdin] = new Lazy[NIOVal.num_inh_attrs];
	PreadLineStdin.occurs_local[silver_core_IO_sv_74_2_res__ON__silver_core_readLineStdin] = "silver:core:readLineStdin:local:silver:core:IO_sv:74:2:res";
	PisFile.localInheritedAttributes[silver_core_IO_sv_142_2_res__ON__silver_core_isFile] = new Lazy[NIOVal.num_inh_attrs];
	PisFile.occurs_local[silver_core_IO_sv_142_2_res__ON__silver_core_isFile] = "silver:core:isFile:local:silver:core:IO_sv:142:2:res";
	PisDirectory.localInheritedAttributes[silver_core_IO_sv_150_2_res__ON__silver_core_isDirectory] = new Lazy[NIOVal.num_inh_attrs];
	PisDirectory.occurs_local[silver_core_IO_sv_150_2_res__ON__silver_core_isDirectory] = "silver:core:isDirectory:local:silver:core:IO_sv:150:2:res";
	PreadFile.localInheritedAttributes[silver_core_IO_sv_158_2_res__ON__silver_core_readFile] = new Lazy[NIOVal.num_inh_attrs];
	PreadFile.occurs_local[silver_core_IO_sv_158_2_res__ON__silver_core_readFile] = "silver:core:readFile:local:silver:core:IO_sv:158:2:res";
	PreadBinaryFile.localInheritedAttributes[silver_core_IO_sv_166_2_res__ON__silver_core_readBinaryFile] = new Lazy[NIOVal.num_inh_attrs];
	PreadBinaryFile.occurs_local[silver_core_IO_sv_166_2_res__ON__silver_core_readBinaryFile] = "silver:core:readBinaryFile:local:silver:core:IO_sv:166:2:res";
	// cwd and mkdir follow the same pattern, with index 0 taken from each production's own local
	// counter.
	Pcwd.localInheritedAttributes[silver_core_IO_sv_174_2_res__ON__silver_core_cwd] = new Lazy[NIOVal.num_inh_attrs];
	Pcwd.occurs_local[silver_core_IO_sv_174_2_res__ON__silver_core_cwd] = "silver:core:cwd:local:silver:core:IO_sv:174:2:res";
	Pmkdir.localInheritedAttributes[silver_core_IO_sv_182_2_res__ON__silver_core_mkdir] = new Lazy[NIOVal.num_inh_attrs];
	Pmkdir.occurs_local[silver_core_IO_sv_182_2_res__ON__silver_core_mkdir] = "silver:core:mkdir:local:silver:core:IO_sv:182:2:res";
	PdeleteFile.localInheritedAttributes[silver_core_IO_sv_198_2_res__ON__silver_core_deleteFile] = new Lazy[NIOVal.num_inh_attrs];
	PdeleteFile.occurs_local[silver_core_IO_sv_198_2_res__ON__silver_core_deleteFile] = "silver:core:deleteFile:local:silver:core:IO_sv:198:2:res";
	PdeleteFiles.localInheritedAttributes[silver_core_IO_sv_206_2_res__ON__silver_core_deleteFiles] = new Lazy[NIOVal.num_inh_attrs];
	PdeleteFiles.occurs_local[silver_core_IO_sv_206_2_res__ON__silver_core_deleteFiles] = "silver:core:deleteFiles:local:silver:core:IO_sv:206:2:res";
	// copyFile, print, returnIO and writeBinaryFile get no local here. Their local counters stay
	// 0.
	PdeleteDirFiles.localInheritedAttributes[silver_core_IO_sv_214_2_res__ON__silver_core_deleteDirFiles] = new Lazy[NIOVal.num_inh_attrs];
	PdeleteDirFiles.occurs_local[silver_core_IO_sv_214_2_res__ON__silver_core_deleteDirFiles] = "silver:core:deleteDirFiles:local:silver:core:IO_sv:214:2:res";
	// bindIO's local is named just res. Its inherited array is sized for IOVal's inherited
	// attributes, like the others.
	PbindIO.localInheritedAttributes[silver_core_bindIO_res__ON__silver_core_bindIO] = new Lazy[NIOVal.num_inh_attrs];
	PbindIO.occurs_local[silver_core_bindIO_res__ON__silver_core_bindIO] = "silver:core:bindIO:local:res";
}

/**
 * Each nonterminal is registered before its productions, and each production installs its
 * equations before its prodleton is registered.
 */
private static void initProductionAttributeDefinitions() {
	// Each production's own initProductionAttributeDefinitions fills its static equation tables,
	// the same pattern a driver action uses for its io, code and order equations. AST and its
	// eight productions come first.
	RTTIManager.registerNonterminal(NAST.nonterminalton);
	PanyAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PanyAST.prodleton);
	PbooleanAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PbooleanAST.prodleton);
	PfloatAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PfloatAST.prodleton);
	PintegerAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PintegerAST.prodleton);
	PlistAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PlistAST.prodleton);
	PnonterminalAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PnonterminalAST.prodleton);
	PstringAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PstringAST.prodleton);
	PterminalAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PterminalAST.prodleton);
	// ASTs, NamedAST and NamedASTs follow, each with its nonterminal registered before its
	// productions.
	RTTIManager.registerNonterminal(NASTs.nonterminalton);
	PconsAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PconsAST.prodleton);
	PnilAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PnilAST.prodleton);
	RTTIManager.registerNonterminal(NNamedAST.nonterminalton);
	PnamedAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PnamedAST.prodleton);
	RTTIManager.registerNonterminal(NNamedASTs.nonterminalton);
	PconsNamedAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PconsNamedAST.prodleton);
	PnilNamedAST.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PnilNamedAST.prodleton);
	// Maybe, Either, Pair, Unit and IOVal each register one nonterminal and then their productions
	// in turn.
	RTTIManager.registerNonterminal(NMaybe.nonterminalton);
	Pjust.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Pjust.prodleton);
	Pnothing.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Pnothing.prodleton);
	RTTIManager.registerNonterminal(NEither.nonterminalton);
	Pleft.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Pleft.prodleton);
	Pright.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Pright.prodleton);
	RTTIManager.registerNonterminal(NPair.nonterminalton);
	Ppair.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Ppair.prodleton);
	RTTIManager.registerNonterminal(NUnit.nonterminalton);
	Punit.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Punit.prodleton);
	RTTIManager.registerNonterminal(NIOVal.nonterminalton);
	Pioval.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Pioval.prodleton);
	// IO has fifteen productions, registered in the same order as their decorators in postInit.
	RTTIManager.registerNonterminal(NIO.nonterminalton);
	PbindIO.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PbindIO.prodleton);
	PcopyFile.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PcopyFile.prodleton);
	Pcwd.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Pcwd.prodleton);
	PdeleteDirFiles.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PdeleteDirFiles.prodleton);
	PdeleteFile.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PdeleteFile.prodleton);
	PdeleteFiles.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PdeleteFiles.prodleton);
	PisDirectory.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PisDirectory.prodleton);
	PisFile.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PisFile.prodleton);
	Pmkdir.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Pmkdir.prodleton);
	Pprint.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Pprint.prodleton);
	PreadBinaryFile.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PreadBinaryFile.prodleton);
	PreadFile.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PreadFile.prodleton);
	PreadLineStdin.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PreadLineStdin.prodleton);
	PreturnIO.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PreturnIO.prodleton);
	PwriteBinaryFile.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PwriteBinaryFile.prodleton);
	// Location has two productions, loc and txtLoc.
	RTTIManager.registerNonterminal(NLocation.nonterminalton);
	Ploc.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(Ploc.prodleton);
	PtxtLoc.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PtxtLoc.prodleton);
	RTTIManager.registerNonterminal(NMaybeT.nonterminalton);
	PmaybeT.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PmaybeT.prodleton);
	// ParseResult and ParseError each have two productions.
	RTTIManager.registerNonterminal(NParseResult.nonterminalton);
	PparseFailed.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PparseFailed.prodleton);
	PparseSucceeded.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PparseSucceeded.prodleton);
	RTTIManager.registerNonterminal(NParseError.nonterminalton);
	PsyntaxError.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PsyntaxError.prodleton);
	PunknownParseError.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PunknownParseError.prodleton);
	// OriginInfo's four productions come before OriginInfoType's six.
	RTTIManager.registerNonterminal(NOriginInfo.nonterminalton);
	PoriginAndRedexOriginInfo.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PoriginAndRedexOriginInfo.prodleton);
	PoriginOriginInfo.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PoriginOriginInfo.prodleton);
	PotherOriginInfo.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PotherOriginInfo.prodleton);
	PparsedOriginInfo.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PparsedOriginInfo.prodleton);
	RTTIManager.registerNonterminal(NOriginInfoType.nonterminalton);
	PsetAtAccessOIT.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PsetAtAccessOIT.prodleton);
	PsetAtConstructionOIT.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PsetAtConstructionOIT.prodleton);
	PsetAtForwardingOIT.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PsetAtForwardingOIT.prodleton);
	PsetAtNewOIT.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PsetAtNewOIT.prodleton);
	PsetFromEntryOIT.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PsetFromEntryOIT.prodleton);
	PsetFromFFIOIT.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PsetFromFFIOIT.prodleton);
	// OriginNote has two productions. RandomGen follows with seven.
	RTTIManager.registerNonterminal(NOriginNote.nonterminalton);
	PdbgNote.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PdbgNote.prodleton);
	PoriginDbgNote.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PoriginDbgNote.prodleton);
	RTTIManager.registerNonterminal(NRandomGen.nonterminalton);
	PapRandomGen.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PapRandomGen.prodleton);
	PpureRandomGen.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PpureRandomGen.prodleton);
	PrandomBoolean.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PrandomBoolean.prodleton);
	PrandomFloat.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PrandomFloat.prodleton);
	PrandomInteger.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PrandomInteger.prodleton);
	PrandomRangeInteger.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PrandomRangeInteger.prodleton);
	PrandomToken_.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PrandomToken_.prodleton);
	// The last registration in init. After it, every production named in postInit has been
	// registered.
	RTTIManager.registerNonterminal(NAmbientOriginNT.nonterminalton);
	PambientOrigin.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PambientOrigin.prodleton);
}

	// AST:
	public static int count_inh__ON__AST = 0;
	/**
	 * AST declares no attributes in this grammar, so both of its counters are still 0 once this
	 * class has loaded.
	 */
	public static int count_syn__ON__AST = 0;
	/**
	 * Local counters, one per production. Each stays 0 unless a constant below advances it.
	 */
	public static int count_local__ON__silver_core_anyAST = 0;
	public static int count_local__ON__silver_core_booleanAST = 0;
	public static int count_local__ON__silver_core_floatAST = 0;
	public static int count_local__ON__silver_core_integerAST = 0;
	public static int count_local__ON__silver_core_listAST = 0;
	public static int count_local__ON__silver_core_nonterminalAST = 0;
	public static int count_local__ON__silver_core_stringAST = 0;
	public static int count_local__ON__silver_core_terminalAST = 0;
	// ASTs:
	public static int count_inh__ON__ASTs = 0;
	/**
	 * ASTs, NamedAST and NamedASTs also end at 0 for every counter.
	 */
	public static int count_syn__ON__ASTs = 0;
	public static int count_local__ON__silver_core_consAST = 0;
	public static int count_local__ON__silver_core_nilAST = 0;
	// NamedAST:
	public static int count_inh__ON__NamedAST = 0;
	public static int count_syn__ON__NamedAST = 0;
	public static int count_local__ON__silver_core_namedAST = 0;
	// NamedASTs:
	public static int count_inh__ON__NamedASTs = 0;
	public static int count_syn__ON__NamedASTs = 0;
	public static int count_local__ON__silver_core_consNamedAST = 0;
	public static int count_local__ON__silver_core_nilNamedAST = 0;
	// Maybe:
	public static int count_inh__ON__Maybe = 0;
	/**
	 * Reaches 2 after fromJust and isJust take their slots.
	 */
	public static int count_syn__ON__Maybe = 0;
	public static int count_local__ON__silver_core_just = 0;
	public static int count_local__ON__silver_core_nothing = 0;
	// Either:
	public static int count_inh__ON__Either = 0;
	/**
	 * Reaches 2 after fromLeft and fromRight.
	 */
	public static int count_syn__ON__Either = 0;
	public static int count_local__ON__silver_core_left = 0;
	public static int count_local__ON__silver_core_right = 0;
	// Pair:
	public static int count_inh__ON__Pair = 0;
	/**
	 * Reaches 2 after fst and snd.
	 */
	public static int count_syn__ON__Pair = 0;
	public static int count_local__ON__silver_core_pair = 0;
	// Unit:
	public static int count_inh__ON__Unit = 0;
	/**
	 * Unit has no attributes here, so this stays 0.
	 */
	public static int count_syn__ON__Unit = 0;
	public static int count_local__ON__silver_core_unit = 0;
	// IOVal:
	public static int count_inh__ON__IOVal = 0;
	/**
	 * Reaches 2 after io and iovalue.
	 */
	public static int count_syn__ON__IOVal = 0;
	public static int count_local__ON__silver_core_ioval = 0;
	// IO:
	public static int count_inh__ON__IO = 0;
	/**
	 * Reaches 2 after stateOut and stateVal, while the inherited counter above reaches 1 after
	 * stateIn.
	 */
	public static int count_syn__ON__IO = 0;
	/**
	 * Reaches 1, because bindIO's res local takes slot 0.
	 */
	public static int count_local__ON__silver_core_bindIO = 0;
	public static int count_local__ON__silver_core_copyFile = 0;
	public static int count_local__ON__silver_core_cwd = 0;
	public static int count_local__ON__silver_core_deleteDirFiles = 0;
	public static int count_local__ON__silver_core_deleteFile = 0;
	public static int count_local__ON__silver_core_deleteFiles = 0;
	public static int count_local__ON__silver_core_isDirectory = 0;
	public static int count_local__ON__silver_core_isFile = 0;
	/**
	 * Reaches 1 after mkdir's res local. copyFile, print, returnIO and writeBinaryFile stay 0.
	 */
	public static int count_local__ON__silver_core_mkdir = 0;
	public static int count_local__ON__silver_core_print = 0;
	public static int count_local__ON__silver_core_readBinaryFile = 0;
	public static int count_local__ON__silver_core_readFile = 0;
	public static int count_local__ON__silver_core_readLineStdin = 0;
	public static int count_local__ON__silver_core_returnIO = 0;
	public static int count_local__ON__silver_core_writeBinaryFile = 0;
	// Location:
	public static int count_inh__ON__Location = 0;
	/**
	 * Reaches 7 after the seven Location attributes.
	 */
	public static int count_syn__ON__Location = 0;
	public static int count_local__ON__silver_core_loc = 0;
	public static int count_local__ON__silver_core_txtLoc = 0;
	// MaybeT:
	public static int count_inh__ON__MaybeT = 0;
	/**
	 * Reaches 1 after run.
	 */
	public static int count_syn__ON__MaybeT = 0;
	public static int count_local__ON__silver_core_maybeT = 0;
	// ParseResult:
	public static int count_inh__ON__ParseResult = 0;
	/**
	 * Reaches 3 after the three ParseResult attributes.
	 */
	public static int count_syn__ON__ParseResult = 0;
	public static int count_local__ON__silver_core_parseFailed = 0;
	public static int count_local__ON__silver_core_parseSucceeded = 0;
	// ParseError:
	public static int count_inh__ON__ParseError = 0;
	/**
	 * ParseError has no attributes here, so this stays 0.
	 */
	public static int count_syn__ON__ParseError = 0;
	public static int count_local__ON__silver_core_syntaxError = 0;
	public static int count_local__ON__silver_core_unknownParseError = 0;
	// OriginInfo:
	public static int count_inh__ON__OriginInfo = 0;
	/**
	 * Reaches 3 after originType, originNotes and isNewlyConstructed.
	 */
	public static int count_syn__ON__OriginInfo = 0;
	public static int count_local__ON__silver_core_originAndRedexOriginInfo = 0;
	public static int count_local__ON__silver_core_originOriginInfo = 0;
	public static int count_local__ON__silver_core_otherOriginInfo = 0;
	public static int count_local__ON__silver_core_parsedOriginInfo = 0;
	// OriginInfoType:
	public static int count_inh__ON__OriginInfoType = 0;
	/**
	 * Reaches 1 after isBogus.
	 */
	public static int count_syn__ON__OriginInfoType = 0;
	public static int count_local__ON__silver_core_setAtAccessOIT = 0;
	public static int count_local__ON__silver_core_setAtConstructionOIT = 0;
	public static int count_local__ON__silver_core_setAtForwardingOIT = 0;
	public static int count_local__ON__silver_core_setAtNewOIT = 0;
	public static int count_local__ON__silver_core_setFromEntryOIT = 0;
	public static int count_local__ON__silver_core_setFromFFIOIT = 0;
	// OriginNote:
	public static int count_inh__ON__OriginNote = 0;
	/**
	 * OriginNote, RandomGen and AmbientOriginNT have no attributes here, so their counters stay 0.
	 */
	public static int count_syn__ON__OriginNote = 0;
	public static int count_local__ON__silver_core_dbgNote = 0;
	public static int count_local__ON__silver_core_originDbgNote = 0;
	// RandomGen:
	public static int count_inh__ON__RandomGen = 0;
	public static int count_syn__ON__RandomGen = 0;
	public static int count_local__ON__silver_core_apRandomGen = 0;
	public static int count_local__ON__silver_core_pureRandomGen = 0;
	public static int count_local__ON__silver_core_randomBoolean = 0;
	public static int count_local__ON__silver_core_randomFloat = 0;
	public static int count_local__ON__silver_core_randomInteger = 0;
	public static int count_local__ON__silver_core_randomRangeInteger = 0;
	public static int count_local__ON__silver_core_randomToken_ = 0;
	// AmbientOriginNT:
	public static int count_inh__ON__AmbientOriginNT = 0;
	public static int count_syn__ON__AmbientOriginNT = 0;
	public static int count_local__ON__silver_core_ambientOrigin = 0;
	// Functions:
	public static int count_local__ON__silver_core_all = 0;
	public static int count_local__ON__silver_core_any = 0;
	public static int count_local__ON__silver_core_apM = 0;
	public static int count_local__ON__silver_core_bindEither = 0;
	public static int count_local__ON__silver_core_bindState = 0;
	public static int count_local__ON__silver_core_bogusLoc = 0;
	public static int count_local__ON__silver_core_charsToString = 0;
	public static int count_local__ON__silver_core_childParserLoc = 0;
	public static int count_local__ON__silver_core_compareTerminalId = 0;
	public static int count_local__ON__silver_core_compose = 0;
	public static int count_local__ON__silver_core_composeKleisli = 0;
	public static int count_local__ON__silver_core_composeKleisliFlipped = 0;
	public static int count_local__ON__silver_core_cons = 0;
	public static int count_local__ON__silver_core_contains = 0;
	public static int count_local__ON__silver_core_containsBy = 0;
	public static int count_local__ON__silver_core_copyFileT = 0;
	public static int count_local__ON__silver_core_curry = 0;
	public static int count_local__ON__silver_core_curry3 = 0;
	public static int count_local__ON__silver_core_curry4 = 0;
	public static int count_local__ON__silver_core_curry5 = 0;
	public static int count_local__ON__silver_core_cwdT = 0;
	public static int count_local__ON__silver_core_deleteDirFilesT = 0;
	public static int count_local__ON__silver_core_deleteFileT = 0;
	public static int count_local__ON__silver_core_deleteFilesT = 0;
	public static int count_local__ON__silver_core_drop = 0;
	public static int count_local__ON__silver_core_endsWith = 0;
	public static int count_local__ON__silver_core_error = 0;
	public static int count_local__ON__silver_core_escapeString = 0;
	public static int count_local__ON__silver_core_evalIO = 0;
	public static int count_local__ON__silver_core_explode = 0;
	public static int count_local__ON__silver_core_failEither = 0;
	public static int count_local__ON__silver_core_failList = 0;
	public static int count_local__ON__silver_core_failMaybe = 0;
	public static int count_local__ON__silver_core_filter = 0;
	public static int count_local__ON__silver_core_flatMap = 0;
	public static int count_local__ON__silver_core_floatToInteger = 0;
	public static int count_local__ON__silver_core_floatToString = 0;
	public static int count_local__ON__silver_core_foldl = 0;
	public static int count_local__ON__silver_core_foldr = 0;
	public static int count_local__ON__silver_core_foldr1 = 0;
	public static int count_local__ON__silver_core_fromMaybe = 0;
	public static int count_local__ON__silver_core_fromRight = 0;
	public static int count_local__ON__silver_core_fst = 0;
	public static int count_local__ON__silver_core_gcd = 0;
	public static int count_local__ON__silver_core_genInt = 0;
	public static int count_local__ON__silver_core_genRand = 0;
	public static int count_local__ON__silver_core_getOriginInfo = 0;
	public static int count_local__ON__silver_core_getParsedOriginLocation_findLogicalLocationNote = 0;
	public static int count_local__ON__silver_core_getParsedOriginLocation_helper = 0;
	public static int count_local__ON__silver_core_group = 0;
	public static int count_local__ON__silver_core_hackUnparse = 0;
	public static int count_local__ON__silver_core_head = 0;
	public static int count_local__ON__silver_core_id = 0;
	public static int count_local__ON__silver_core_implode = 0;
	public static int count_local__ON__silver_core_indexOf = 0;
	public static int count_local__ON__silver_core_integerToFloat = 0;
	public static int count_local__ON__silver_core_integerToString = 0;
	public static int count_local__ON__silver_core_intersect = 0;
	public static int count_local__ON__silver_core_isDigit = 0;
	public static int count_local__ON__silver_core_isDirectoryT = 0;
	public static int count_local__ON__silver_core_isFileT = 0;
	public static int count_local__ON__silver_core_isLower = 0;
	public static int count_local__ON__silver_core_javaGetOrigin = 0;
	public static int count_local__ON__silver_core_last = 0;
	public static int count_local__ON__silver_core_lift2 = 0;
	public static int count_local__ON__silver_core_lift3 = 0;
	public static int count_local__ON__silver_core_lift4 = 0;
	public static int count_local__ON__silver_core_lift5 = 0;
	public static int count_local__ON__silver_core_liftA1 = 0;
	public static int count_local__ON__silver_core_liftM1 = 0;
	public static int count_local__ON__silver_core_listLength = 0;
	public static int count_local__ON__silver_core_appendList = 0;
	public static int count_local__ON__silver_core_stringAppend = 0;
	public static int count_local__ON__silver_core_applySecond = 0;
	public static int count_local__ON__silver_core_lookup = 0;
	public static int count_local__ON__silver_core_lookupAll = 0;
	public static int count_local__ON__silver_core_ltBoolean = 0;
	public static int count_local__ON__silver_core_ltFloat = 0;
	public static int count_local__ON__silver_core_ltInteger = 0;
	public static int count_local__ON__silver_core_ltString = 0;
	public static int count_local__ON__silver_core_ltTerminalId = 0;
	public static int count_local__ON__silver_core_lteBoolean = 0;
	public static int count_local__ON__silver_core_lteFloat = 0;
	public static int count_local__ON__silver_core_mapMaybeT = 0;
	public static int count_local__ON__silver_core_mkdirT = 0;
	public static int count_local__ON__silver_core_mplusEither = 0;
	public static int count_local__ON__silver_core_mplusList = 0;
	public static int count_local__ON__silver_core_mplusMaybe = 0;
	public static int count_local__ON__silver_core_neqBoolean = 0;
	public static int count_local__ON__silver_core_neqFloat = 0;
	public static int count_local__ON__silver_core_neqInteger = 0;
	public static int count_local__ON__silver_core_neqString = 0;
	public static int count_local__ON__silver_core_neqTerminalId = 0;
	public static int count_local__ON__silver_core_new = 0;
	public static int count_local__ON__silver_core_newPartial = 0;
	public static int count_local__ON__silver_core_nil = 0;
	public static int count_local__ON__silver_core_nub = 0;
	public static int count_local__ON__silver_core_null = 0;
	public static int count_local__ON__silver_core_orElse = 0;
	public static int count_local__ON__silver_core_positionOf = 0;
	public static int count_local__ON__silver_core_printObjectPairForOriginsViz = 0;
	public static int count_local__ON__silver_core_printT = 0;
	public static int count_local__ON__silver_core_range = 0;
	public static int count_local__ON__silver_core_readBinaryFileT = 0;
	public static int count_local__ON__silver_core_readFileT = 0;
	public static int count_local__ON__silver_core_readLineStdinT = 0;
	public static int count_local__ON__silver_core_remove = 0;
	public static int count_local__ON__silver_core_repeat = 0;
	public static int count_local__ON__silver_core_returnEither = 0;
	public static int count_local__ON__silver_core_returnState = 0;
	public static int count_local__ON__silver_core_reverse = 0;
	public static int count_local__ON__silver_core_sequence = 0;
	public static int count_local__ON__silver_core_sexprify = 0;
	public static int count_local__ON__silver_core_snd = 0;
	public static int count_local__ON__silver_core_sort = 0;
	public static int count_local__ON__silver_core_stringToChars = 0;
	public static int count_local__ON__silver_core_substitute = 0;
	public static int count_local__ON__silver_core_substring = 0;
	public static int count_local__ON__silver_core_tail = 0;
	public static int count_local__ON__silver_core_take = 0;
	public static int count_local__ON__silver_core_uncurry = 0;
	public static int count_local__ON__silver_core_uncurry3 = 0;
	public static int count_local__ON__silver_core_uncurry4 = 0;
	public static int count_local__ON__silver_core_uncurry5 = 0;
	public static int count_local__ON__silver_core_unescapeString = 0;
	public static int count_local__ON__silver_core_unions = 0;
	public static int count_local__ON__silver_core_unionsBy = 0;
	public static int count_local__ON__silver_core_void = 0;
	public static int count_local__ON__silver_core_voidLeft = 0;
	public static int count_local__ON__silver_core_voidRight = 0;
	public static int count_local__ON__silver_core_whenM = 0;
	public static int count_local__ON__silver_core_when_ = 0;
	public static int count_local__ON__silver_core_writeBinaryFileT = 0;
	public static int count_local__ON__silver_core_zipWith = 0;
	/**
	 * The last counter in the list. Like the other function counters, it stays 0.
	 */
	public static int count_local__ON__silver_core_foldrLastElem = 0;
	/**
	 * Each constant takes the next slot of its nonterminal (or production, for locals) and then
	 * advances the counter, so the counters above must be declared first. Other grammars add
	 * their own occurrences on these nonterminals by advancing the same counters.
	 */
	public static final int silver_core_fromJust__ON__silver_core_Maybe = count_syn__ON__Maybe++;
	/**
	 * Example: count_syn__ON__Maybe starts at 0, fromJust takes 0 and leaves it at 1, and isJust
	 * takes 1 and leaves it at 2.
	 */
	public static final int silver_core_isJust__ON__silver_core_Maybe = count_syn__ON__Maybe++;
	public static final int silver_core_fromLeft__ON__silver_core_Either = count_syn__ON__Either++;
	/**
	 * Either's counter goes 0 to 2, giving fromLeft 0 and fromRight 1.
	 */
	public static final int silver_core_fromRight__ON__silver_core_Either = count_syn__ON__Either++;
	public static final int silver_core_fst__ON__silver_core_Pair = count_syn__ON__Pair++;
	/**
	 * Pair gives fst 0 and snd 1.
	 */
	public static final int silver_core_snd__ON__silver_core_Pair = count_syn__ON__Pair++;
	public static final int silver_core_io__ON__silver_core_IOVal = count_syn__ON__IOVal++;
	/**
	 * IOVal gives io 0 and iovalue 1.
	 */
	public static final int silver_core_iovalue__ON__silver_core_IOVal = count_syn__ON__IOVal++;
	/**
	 * Inherited and synthesized slots are counted separately, so stateIn is 0 and stateOut below
	 * is also 0.
	 */
	public static final int silver_core_stateIn__ON__silver_core_IO = count_inh__ON__IO++;
	public static final int silver_core_stateOut__ON__silver_core_IO = count_syn__ON__IO++;
	/**
	 * stateVal takes synthesized slot 1 on IO.
	 */
	public static final int silver_core_stateVal__ON__silver_core_IO = count_syn__ON__IO++;
	public static final int silver_core_filename__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_line__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_column__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_endLine__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_endColumn__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_index__ON__silver_core_Location = count_syn__ON__Location++;
	/**
	 * Location's constants run from filename 0 to endIndex 6.
	 */
	public static final int silver_core_endIndex__ON__silver_core_Location = count_syn__ON__Location++;
	/**
	 * MaybeT's run takes slot 0.
	 */
	public static final int silver_core_run__ON__silver_core_MaybeT = count_syn__ON__MaybeT++;
	public static final int silver_core_parseSuccess__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
	public static final int silver_core_parseErrors__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
	/**
	 * parseTree takes slot 2, after parseSuccess 0 and parseErrors 1.
	 */
	public static final int silver_core_parseTree__ON__silver_core_ParseResult = count_syn__ON__ParseResult++;
	public static final int silver_core_originType__ON__silver_core_OriginInfo = count_syn__ON__OriginInfo++;
	public static final int silver_core_originNotes__ON__silver_core_OriginInfo = count_syn__ON__OriginInfo++;
	/**
	 * isNewlyConstructed takes slot 2 on OriginInfo.
	 */
	public static final int silver_core_isNewlyConstructed__ON__silver_core_OriginInfo = count_syn__ON__OriginInfo++;
	/**
	 * isBogus takes slot 0 on OriginInfoType.
	 */
	public static final int silver_core_isBogus__ON__silver_core_OriginInfoType = count_syn__ON__OriginInfoType++;
	/**
	 * Local slots come from each production's own counter, so every res local here takes slot 0 of
	 * its production.
	 */
	public static final int silver_core_IO_sv_74_2_res__ON__silver_core_readLineStdin = count_local__ON__silver_core_readLineStdin++;
	public static final int silver_core_IO_sv_142_2_res__ON__silver_core_isFile = count_local__ON__silver_core_isFile++;
	public static final int silver_core_IO_sv_150_2_res__ON__silver_core_isDirectory = count_local__ON__silver_core_isDirectory++;
	public static final int silver_core_IO_sv_158_2_res__ON__silver_core_readFile = count_local__ON__silver_core_readFile++;
	public static final int silver_core_IO_sv_166_2_res__ON__silver_core_readBinaryFile = count_local__ON__silver_core_readBinaryFile++;
	public static final int silver_core_IO_sv_174_2_res__ON__silver_core_cwd = count_local__ON__silver_core_cwd++;
	public static final int silver_core_IO_sv_182_2_res__ON__silver_core_mkdir = count_local__ON__silver_core_mkdir++;
	public static final int silver_core_IO_sv_198_2_res__ON__silver_core_deleteFile = count_local__ON__silver_core_deleteFile++;
	public static final int silver_core_IO_sv_206_2_res__ON__silver_core_deleteFiles = count_local__ON__silver_core_deleteFiles++;
	public static final int silver_core_IO_sv_214_2_res__ON__silver_core_deleteDirFiles = count_local__ON__silver_core_deleteDirFiles++;
	/**
	 * bindIO's res local takes slot 0 and leaves bindIO's counter at 1.
	 */
	public static final int silver_core_bindIO_res__ON__silver_core_bindIO = count_local__ON__silver_core_bindIO++;
	/**
	 * A shared decorated context for this grammar's code, fixed to the TopNode singleton.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
