/*
 * Connects the documentation extension to the compiler's attribute grammar at run time, through
 * three phases that each run at most once. Loading the class claims an index for every new
 * attribute and local by advancing counters, both this grammar's own and those of the definition
 * core and driver grammars whose nonterminals it extends. init writes the attribute names into the
 * occurs tables, adds decorators, stores the lazy equations in the productions' tables and
 * registers terminals, nonterminals and productions; postInit registers attribute occurrences and
 * applies the decorator lists to productions. The equations work together: walks over a file's
 * AGDcls collect docs, settings, name entries and errors, docEnv turns a grammar's entries into
 * one map, and docFiles turns each grammar into pages through formatFile.
 */
package silver.compiler.extension.doc.core;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Startup entry point for this grammar's runtime tables: initAllStatics, init and postInit, each
 * guarded by its own flag so cyclic imports between grammars return instead of recursing.
 */
public class Init {
	/**
	 * One flag per phase. Each flag is set before its phase calls into other grammars, so a cycle
	 * of imports that leads back to this grammar returns at once instead of running the phase a
	 * second time or recursing without end.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Calling any static method of an Init class initializes that class, so this phase makes every
	 * imported grammar's index fields and counters exist; this class's own index fields have
	 * already advanced those counters by the time the method body runs.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.extension.doc.core.doclang.Init.initAllStatics();
		silver.compiler.extension.doc.driver.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// Names this grammar's attributes in the occurs tables and adds the DdocEnv and DscopeName
		// decorators to the AGDcl and ClassBodyItem lists before the imported grammars run init,
		// so those entries are already on the lists when postInit applies them.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.extension.doc.core.doclang.Init.init();
		silver.compiler.extension.doc.driver.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		// Runs after every imported grammar's init. If one of them has put a collection into a
		// slot shared with this grammar, such as the errors of a Root, it is already there when
		// the null checks in the equations look, and it receives this grammar's piece instead of
		// being replaced by a new collection.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		// The imported grammars' postInit runs first, so their occurrences and decorators are
		// registered and applied before this grammar's.
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.extension.doc.core.doclang.Init.postInit();
		silver.compiler.extension.doc.driver.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Each call records, under the full names, that the given attribute occurs on the given
		// nonterminal at the index claimed for it when the class loaded; setupInheritedAttributes
		// has already written the same names at the same indices into the occurs tables.
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DclCommentComponent", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_DclCommentComponent);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DclCommentComponents", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_DclCommentComponents);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docDcls", silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:extension:doc:core:genFiles", silver_compiler_extension_doc_core_genFiles__ON__silver_compiler_driver_util_RootSpec);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docErrors", silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docErrors", silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docForName", silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:docNames", silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docUnparse", silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docUnparse", silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:doclang:doEmit", silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:docs", silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:docs", silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:extension:doc:core:documentedNamed", silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DocConfigSetting", "silver:compiler:extension:doc:core:fileScope", silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DocDclInfo", "silver:compiler:extension:doc:core:file", silver_compiler_extension_doc_core_file__ON__silver_compiler_extension_doc_core_DocDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DocConfig", "silver:compiler:extension:doc:core:header", silver_compiler_extension_doc_core_header__ON__silver_compiler_extension_doc_core_DocConfig);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DocDclInfo", "silver:compiler:extension:doc:core:id", silver_compiler_extension_doc_core_id__ON__silver_compiler_extension_doc_core_DocDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:loc", silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DocConfig", "silver:compiler:extension:doc:core:noDoc", silver_compiler_extension_doc_core_noDoc__ON__silver_compiler_extension_doc_core_DocConfig);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DocDclInfo", "silver:compiler:extension:doc:core:path", silver_compiler_extension_doc_core_path__ON__silver_compiler_extension_doc_core_DocDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:scopeName", silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:DocConfig", "silver:compiler:extension:doc:core:splitFiles", silver_compiler_extension_doc_core_splitFiles__ON__silver_compiler_extension_doc_core_DocConfig);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:stub", silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:CommentItem", "silver:compiler:extension:doc:core:undocNames", silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:extension:doc:core:undocumentedNamed", silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:extension:doc:core:upDocConfig", silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:extension:doc:core:upDocConfig", silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
		// applyDecorators applies every decorator on a nonterminal's list to the given production.
		// It runs in postInit, after init has added entries such as DdocEnv and DscopeName to the
		// lists, and after the imported grammars have applied theirs.
		Decorator.applyDecorators(NCommentItem.decorators, PdclCommentItem.prodleton);
		Decorator.applyDecorators(NDocConfigs.decorators, PconsDocConfigs.prodleton);
		Decorator.applyDecorators(NDocConfigs.decorators, PnilDocConfigs.prodleton);
		Decorator.applyDecorators(NDocDclInfo.decorators, PdocDclInfo.prodleton);
		// The lists of the core grammar's AGDcl and ClassBodyItem are also applied to the
		// productions this grammar adds to them: documentedClassBodyItem here, and
		// standaloneCommentAGDcl and documentedAGDcl below.
		Decorator.applyDecorators(silver.compiler.definition.core.NClassBodyItem.decorators, PdocumentedClassBodyItem.prodleton);
		Decorator.applyDecorators(NDocConfigSetting.decorators, PfileNoDocsConfig.prodleton);
		Decorator.applyDecorators(NDocConfigSetting.decorators, PfileSplitConfig.prodleton);
		Decorator.applyDecorators(NDocConfigSetting.decorators, PgrammarNoDocsConfig.prodleton);
		Decorator.applyDecorators(NDocConfigSetting.decorators, PgrammarTitleConfig.prodleton);
		Decorator.applyDecorators(NDocConfigSetting.decorators, PgrammarWeightConfig.prodleton);
		Decorator.applyDecorators(NDocConfigSetting.decorators, PsplitConfig.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PstandaloneCommentAGDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PdocumentedAGDcl.prodleton);
		Decorator.applyDecorators(NCommentItem.decorators, PstandaloneDclCommentItem.prodleton);
		Decorator.applyDecorators(NDocConfigSetting.decorators, PtitleConfig.prodleton);
		Decorator.applyDecorators(silver.compiler.extension.doc.core.NDocConfigSetting.decorators, PtocConfig.prodleton);
		Decorator.applyDecorators(silver.compiler.extension.doc.core.NCommentItem.decorators, PundocumentedItem.prodleton);
		Decorator.applyDecorators(NDocConfigSetting.decorators, PweightConfig.prodleton);
	}

	/**
	 * Runs at the start of init, before any equation is set; every array it writes into is indexed
	 * by the fields claimed when the class loaded.
	 */
	private static void setupInheritedAttributes() {
		// Each assignment writes an attribute's full name into the occurs_syn or occurs_inh array
		// of its nonterminal at the index claimed for it, so a name can be looked up by index
		// later, as getNameOfSynAttr does in NDoBody. The arrays must be long enough for these
		// indices, which needs them to be sized only after every grammar has claimed its indices
		// on that nonterminal.
		silver.compiler.extension.doc.core.NCommentItem.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:body";
		silver.compiler.extension.doc.core.NDclCommentComponent.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_DclCommentComponent] = "silver:compiler:extension:doc:core:body";
		silver.compiler.extension.doc.core.NDclCommentComponents.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_DclCommentComponents] = "silver:compiler:extension:doc:core:body";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docDcls";
		silver.compiler.driver.util.NRootSpec.occurs_syn[silver_compiler_extension_doc_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:extension:doc:core:genFiles";
		// An inherited attribute gets a decorator as well as a name: DdocEnv goes onto both the
		// AGDcl and the ClassBodyItem lists, and DscopeName onto the ClassBodyItem list only.
		silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.definition.core.NAGDcl.decorators.add(silver.compiler.extension.doc.core.DdocEnv.singleton);
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.definition.core.NClassBodyItem.decorators.add(silver.compiler.extension.doc.core.DdocEnv.singleton);
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docErrors";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docErrors";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docForName";
		silver.compiler.extension.doc.core.NCommentItem.occurs_syn[silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:docNames";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docUnparse";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docUnparse";
		silver.compiler.extension.doc.core.NCommentItem.occurs_syn[silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:doclang:doEmit";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:docs";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:docs";
		silver.compiler.definition.core.NGrammar.occurs_syn[silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:extension:doc:core:documentedNamed";
		silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.extension.doc.core.NDocConfigSetting.occurs_syn[silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = "silver:compiler:extension:doc:core:fileScope";
		silver.compiler.extension.doc.core.NDocDclInfo.occurs_syn[silver_compiler_extension_doc_core_file__ON__silver_compiler_extension_doc_core_DocDclInfo] = "silver:compiler:extension:doc:core:file";
		silver.compiler.extension.doc.core.NDocConfig.occurs_syn[silver_compiler_extension_doc_core_header__ON__silver_compiler_extension_doc_core_DocConfig] = "silver:compiler:extension:doc:core:header";
		silver.compiler.extension.doc.core.NDocDclInfo.occurs_syn[silver_compiler_extension_doc_core_id__ON__silver_compiler_extension_doc_core_DocDclInfo] = "silver:compiler:extension:doc:core:id";
		silver.compiler.extension.doc.core.NCommentItem.occurs_syn[silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:loc";
		silver.compiler.extension.doc.core.NDocConfig.occurs_syn[silver_compiler_extension_doc_core_noDoc__ON__silver_compiler_extension_doc_core_DocConfig] = "silver:compiler:extension:doc:core:noDoc";
		silver.compiler.extension.doc.core.NDocDclInfo.occurs_syn[silver_compiler_extension_doc_core_path__ON__silver_compiler_extension_doc_core_DocDclInfo] = "silver:compiler:extension:doc:core:path";
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:scopeName";
		silver.compiler.definition.core.NClassBodyItem.decorators.add(silver.compiler.extension.doc.core.DscopeName.singleton);
		silver.compiler.extension.doc.core.NDocConfig.occurs_syn[silver_compiler_extension_doc_core_splitFiles__ON__silver_compiler_extension_doc_core_DocConfig] = "silver:compiler:extension:doc:core:splitFiles";
		silver.compiler.extension.doc.core.NCommentItem.occurs_syn[silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:stub";
		silver.compiler.extension.doc.core.NCommentItem.occurs_syn[silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem] = "silver:compiler:extension:doc:core:undocNames";
		silver.compiler.definition.core.NGrammar.occurs_syn[silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:extension:doc:core:undocumentedNamed";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:extension:doc:core:upDocConfig";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:extension:doc:core:upDocConfig";
		// Each parsed local, of type DclComment, gets an array with one slot per inherited
		// attribute of DclComment in which its inherited equations are kept;
		// standaloneCommentAGDcl, documentedAGDcl and documentedClassBodyItem each have one such
		// local. The occurs_local entries name every local of those productions at its index.
		silver.compiler.extension.doc.core.PstandaloneCommentAGDcl.localInheritedAttributes[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = new Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		silver.compiler.extension.doc.core.PstandaloneCommentAGDcl.occurs_local[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = "silver:compiler:extension:doc:core:standaloneCommentAGDcl:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:100:4:parsed";
		// parseComment's comment local only gets its name here; its inherited array and its
		// equation are set at the end of initProductionAttributeDefinitions.
		silver.compiler.extension.doc.core.PparseComment.occurs_local[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = "silver:compiler:extension:doc:core:parseComment:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:21:4:comment";
		// The three formatFile locals realDocs, stubDocs and nonStubDocs are named here; their
		// equations are set at the start of initProductionAttributeDefinitions.
		silver.compiler.extension.doc.core.PformatFile.occurs_local[silver_compiler_extension_doc_core_RootSpec_sv_68_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile] = "silver:compiler:extension:doc:core:formatFile:local:silver:compiler:extension:doc:core:RootSpec_sv:68:2:realDocs";
		silver.compiler.extension.doc.core.PformatFile.occurs_local[silver_compiler_extension_doc_core_RootSpec_sv_69_2_stubDocs__ON__silver_compiler_extension_doc_core_formatFile] = "silver:compiler:extension:doc:core:formatFile:local:silver:compiler:extension:doc:core:RootSpec_sv:69:2:stubDocs";
		silver.compiler.extension.doc.core.PformatFile.occurs_local[silver_compiler_extension_doc_core_RootSpec_sv_70_2_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile] = "silver:compiler:extension:doc:core:formatFile:local:silver:compiler:extension:doc:core:RootSpec_sv:70:2:nonStubDocs";
		silver.compiler.extension.doc.core.PdocumentedAGDcl.localInheritedAttributes[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl] = new Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		silver.compiler.extension.doc.core.PdocumentedAGDcl.occurs_local[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl] = "silver:compiler:extension:doc:core:documentedAGDcl:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:44:2:parsed";
		silver.compiler.extension.doc.core.PdocumentedAGDcl.occurs_local[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_57_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedAGDcl] = "silver:compiler:extension:doc:core:documentedAGDcl:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:57:2:realDclDocs";
		silver.compiler.extension.doc.core.PdocumentedAGDcl.occurs_local[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_58_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedAGDcl] = "silver:compiler:extension:doc:core:documentedAGDcl:local:silver:compiler:extension:doc:core:DocumentedAGDcl_sv:58:2:isDoubleComment";
		silver.compiler.extension.doc.core.PdocumentedClassBodyItem.localInheritedAttributes[silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		silver.compiler.extension.doc.core.PdocumentedClassBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:documentedClassBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:64:2:parsed";
		silver.compiler.extension.doc.core.PdocumentedClassBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:documentedClassBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:77:2:realDclDocs";
		silver.compiler.extension.doc.core.PdocumentedClassBodyItem.occurs_local[silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = "silver:compiler:extension:doc:core:documentedClassBodyItem:local:silver:compiler:extension:doc:core:TypeClassDcls_sv:78:2:isDoubleComment";
	}

	/**
	 * Fills the lazy equations this grammar contributes, in its own productions' tables and in the
	 * tables of the core, concrete syntax and driver grammars' productions and nonterminals. Each
	 * Lazy is evaluated later, with the decorated node it belongs to passed as context, so nothing
	 * is computed here.
	 */
	private static void initProductionAttributeDefinitions() {
		// formatFile: realDocs are the comment items that are emitted; stubDocs those of them that
		// are stubs (undocumented items), nonStubDocs the others.
		PformatFile.localAttributes[silver_compiler_extension_doc_core_RootSpec_sv_68_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The comments child is read undecorated through childAsIs; filterItems decorates
				// each item with this formatFile node as parent and no inherited attributes before
				// reading doEmit.
				return filterItems(context, (common.ConsCell) context.childAsIs(PformatFile.i_comments), silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem, true);
			}
		};
		PformatFile.localAttributes[silver_compiler_extension_doc_core_RootSpec_sv_69_2_stubDocs__ON__silver_compiler_extension_doc_core_formatFile] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Both stub locals read realDocs rather than the comments child, so together they
				// split it on stub and keep its order: realDocs [a (stub), b, c (stub)] gives
				// stubDocs [a, c] here and nonStubDocs [b] below. An item left out of realDocs
				// appears in neither.
				return filterItems(context, (common.ConsCell) context.localAsIs(silver_compiler_extension_doc_core_RootSpec_sv_68_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile), silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem, true);
			}
		};
		PformatFile.localAttributes[silver_compiler_extension_doc_core_RootSpec_sv_70_2_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The same test with want false, keeping the items whose stub is false;
				// undecorated items are decorated again for this call, so stub is computed
				// separately for each of the two locals.
				return filterItems(context, (common.ConsCell) context.localAsIs(silver_compiler_extension_doc_core_RootSpec_sv_68_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile), silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem, false);
			}
		};
		// documentedNamed / undocumentedNamed of a grammar: the docNames / undocNames of the
		// documentation items of every declaration in its files, in order.
		silver.compiler.definition.core.NGrammar.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// namesBelow receives this same attribute, so a Grammar met among the children is
				// asked for its own documentedNamed instead of being walked again, and its names
				// join the list at the place where that grammar stands.
				return namesBelow(context, silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar, silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem);
			}
		};
		silver.compiler.definition.core.NGrammar.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The same walk with undocNames read on each item and undocumentedNamed on nested
				// grammars; both lists keep the order in which declarations and nested grammars
				// appear.
				return namesBelow(context, silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar, silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem);
			}
		};
		// ---- The source form that documentation shows of a declaration is its unparse; a class
		// member is documented under its name; a named declaration without a documentation comment is an
		// undocumented item.
		silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Used for any AGDcl production with no docUnparse of its own: the declaration's
				// plain unparse. Functions, abstract and concrete productions, globals and classes
				// get their own forms below.
				return context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// A function or production is shown by its name and signature, without its body.
		silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Built from two children only, i_id and i_ns, joined by a single space: for a
				// function named f the text starts "function f " and ends with the signature's
				// unparse.
				return new common.StringCatter("function " + context.childDecorated(silver.compiler.definition.core.PfunctionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + " " + context.childDecorated(silver.compiler.definition.core.PfunctionDcl.i_ns).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionSignature));
			}
		};
		silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Same shape with the "abstract production " prefix and a ProductionSignature
				// unparse.
				return new common.StringCatter("abstract production " + context.childDecorated(silver.compiler.definition.core.PproductionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + " " + context.childDecorated(silver.compiler.definition.core.PproductionDcl.i_ns).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature));
			}
		};
		silver.compiler.definition.concrete_syntax.PconcreteProductionDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The concrete syntax grammar's PconcreteProductionDcl gets its own entry with the
				// "concrete production " prefix, read through its own i_id and i_ns indices.
				return new common.StringCatter("concrete production " + context.childDecorated(silver.compiler.definition.concrete_syntax.PconcreteProductionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + " " + context.childDecorated(silver.compiler.definition.concrete_syntax.PconcreteProductionDcl.i_ns).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature));
			}
		};
		// A global is shown whole, its context (with "=>") only when it has one.
		silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The constraint list is turned into a String only to test whether it is empty:
				// with no constraints a global x of type T and value e reads "global x :: T = e;",
				// and with a constraint list C it reads "global x :: C => T = e;".
				final String cl = context.childDecorated(silver.compiler.definition.core.PglobalValueDclConcrete.i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList).toString();
				return new common.StringCatter("global " + context.childDecorated(silver.compiler.definition.core.PglobalValueDclConcrete.i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + " :: " + (cl.isEmpty() ? "" : cl + " => ") + context.childDecorated(silver.compiler.definition.core.PglobalValueDclConcrete.i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) + " = " + context.childDecorated(silver.compiler.definition.core.PglobalValueDclConcrete.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) + ";");
			}
		};
		// A class is shown whole, its context (with "=>") only when it has one.
		silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Same emptiness test on the constraints; the type variable follows the name after
				// one space, and the body's unparse sits between a "{" line and a "}" line, so a
				// class C over a with no constraints gives "class C a", then "{", the body and "}"
				// each on a line of its own.
				final String cl = context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList).toString();
				return new common.StringCatter("class " + (cl.isEmpty() ? "" : cl + " => ") + context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType) + " " + context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_var).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) + "\n{\n" + context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_body).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody) + "\n}");
			}
		};
		silver.compiler.definition.core.NClassBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The default for ClassBodyItem productions, the member's plain unparse; the two
				// member productions below are given this very Lazy object.
				return context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem);
			}
		};
		// A member without a context is shown by its own unparse, not its forward's.
		silver.compiler.definition.core.PclassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = silver.compiler.definition.core.NClassBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem];
		// The same default object goes into PdefaultClassBodyItem's own table too, so a member
		// with a default body is also shown by its own unparse.
		silver.compiler.definition.core.PdefaultClassBodyItem.synthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem] = silver.compiler.definition.core.NClassBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem];
		for (final common.Lazy[] table : new common.Lazy[][] { silver.compiler.definition.core.PconstraintClassBodyItem.synthesizedAttributes, silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes }) {
			// Both constrained member productions get one shared form of equation: docForName is
			// the name attribute of child 0, read as a Name, so child 0 of each must be the
			// member's Name.
			table[silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
				}
			};
		}
		// Each row pairs a production's synthesized-attribute table with the index of its name
		// child; the loop gives every listed production a docs and a docDcls collection built from
		// that name. For the two attribute declaration productions the name child is i_a, for the
		// others i_id.
		final Object[][] named = {
			{ silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes, silver.compiler.definition.core.PfunctionDcl.i_id },
			{ silver.compiler.definition.core.PproductionDcl.synthesizedAttributes, silver.compiler.definition.core.PproductionDcl.i_id },
			// A concrete production's own docs, not its forward's (an abstract production's).
			{ silver.compiler.definition.concrete_syntax.PconcreteProductionDcl.synthesizedAttributes, silver.compiler.definition.concrete_syntax.PconcreteProductionDcl.i_id },
			{ silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes, silver.compiler.definition.core.PnonterminalDcl.i_id },
			{ silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes, silver.compiler.definition.core.PattributeDclSyn.i_a },
			{ silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes, silver.compiler.definition.core.PattributeDclInh.i_a },
			{ silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes, silver.compiler.definition.core.PglobalValueDclConcrete.i_id },
			{ silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes, silver.compiler.definition.core.PtypeClassDcl.i_id } };
		for (final Object[] n : named) {
			final common.Lazy[] table = (common.Lazy[]) n[0];
			// id and nameAttr are final for each row, so the anonymous equations created in this
			// iteration keep that row's values.
			final int id = ((Integer) n[1]).intValue();
			// A class's name is a QNameType, the others' a Name.
			final int nameAttr = table == silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes ? silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType : silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name;
			// A docs collection is created and given its base only when the slot is empty; a slot
			// already filled by another definition keeps its contents, base included. The base is
			// a one-item list holding an undocumented item for the declaration's name, and other
			// definitions add pieces to it, as the class members' docs are added below.
			if (table[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
				table[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
				((common.CollectionAttribute) table[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
					public final Object eval(final common.DecoratedNode context) {
						// The undocumented item is made from the name read through nameAttr and
						// from this decorated declaration node; the OriginContext points back at
						// the undecorated declaration.
						return new common.ConsCell(PmkUndocumentedItem.invoke(new common.OriginContext(context.undecorate(), null), context.childDecorated(id).synthesized(nameAttr), context), common.ConsCell.nil);
					}
				});
			}
			// The documentation entry of the declaration, under its name, for the links of comments.
			if (table[silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl] == null) {
				// Same guard as for docs. The base is a one-element list pairing the name with a
				// PdocDclInfo that holds the same name, the declaration's location annotation and
				// its inherited grammarName; the docEnv equation below gathers these pairs into a
				// map keyed by name.
				table[silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl] = new CAdocDcls(silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl);
				((common.CollectionAttribute) table[silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
					public final Object eval(final common.DecoratedNode context) {
						final Object name = context.childDecorated(id).synthesized(nameAttr);
						return new common.ConsCell(new silver.core.Ppair(name, new PdocDclInfo(name, ((silver.compiler.definition.core.NAGDcl) context.undecorate()).getAnno_silver_core_location(), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl))), common.ConsCell.nil);
					}
				});
			}
		}
		// The declarations of a file: docEnv holds the documentation entries of the declarations of
		// the grammar the file is part of.
		silver.compiler.definition.core.PconsAGDcls.childInheritedAttributes[silver.compiler.definition.core.PconsAGDcls.i_h][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.DecoratedNode grammar = context;
				// Climbing goes on while the current node is not a Grammar, or is a Grammar whose
				// parent is also a Grammar, and stops at a node with no parent; so it ends at the
				// top of a chain of Grammar nodes, where the walk over files starts.
				while (grammar.getParent() != null && !(grammar.undecorate() instanceof silver.compiler.definition.core.NGrammar && !(grammar.getParent().undecorate() instanceof silver.compiler.definition.core.NGrammar))) {
					grammar = grammar.getParent();
				}
				final java.util.ArrayList<Object> dcls = new java.util.ArrayList<Object>();
				// Each head of the PconsGrammar chain that is a Root contributes the entries of
				// its AGDcls in file order; other heads are skipped. For a grammar whose first
				// file declares f and g and whose second declares h, dcls gets the pairs for f, g
				// and h, and every declaration in both files sees all three names.
				for (common.DecoratedNode g = grammar; g.undecorate() instanceof silver.compiler.definition.core.PconsGrammar; g = g.childDecorated(silver.compiler.definition.core.PconsGrammar.i_t)) {
					final common.DecoratedNode root = g.childDecorated(silver.compiler.definition.core.PconsGrammar.i_h);
					if (root.undecorate() instanceof silver.compiler.definition.core.Proot) {
						collectDocDcls(root.childDecorated(silver.compiler.definition.core.Proot.i_ags), dcls);
					}
				}
				// When the climb ended at a node that is not a Grammar, only the declarations of
				// this cons cell and those after it in the same list are collected.
				if (!(grammar.undecorate() instanceof silver.compiler.definition.core.NGrammar)) {
					collectDocDcls(context, dcls);
				}
				final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
				// The pairs are added with Padd into an empty tree map ordered by String, giving a
				// lookup from declared name to its PdocDclInfo; the map is built anew for each
				// cons cell whose head asks for docEnv.
				return silver.util.treemap.Padd.invoke(originCtx, new silver.core.Isilver_core_Ord_String(), list(dcls), silver.util.treemap.Pempty.invoke(originCtx, new silver.core.Isilver_core_Ord_String()));
			}
		};
		// A class's docs hold its members' docs; a member is documented under the class's name, and
		// its comment's links see the names the class's comment sees.
		((common.CollectionAttribute) silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
			// The cast needs the slot to hold a collection already: PtypeClassDcl is in the named
			// table above, and that loop runs first and fills the slot when it was empty.
			public final Object eval(final common.DecoratedNode context) {
				final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>();
				// Walks the class body's PconsClassBody chain and appends each member's docs in
				// member order; the walk stops at the first node that is not a PconsClassBody.
				for (common.DecoratedNode b = context.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_body); b.undecorate() instanceof silver.compiler.definition.core.PconsClassBody; b = b.childDecorated(silver.compiler.definition.core.PconsClassBody.i_t)) {
					items.addAll(((common.ConsCell) b.childDecorated(silver.compiler.definition.core.PconsClassBody.i_h).synthesized(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem)).toList());
				}
				return list(items);
			}
		});
		silver.compiler.definition.core.PconsClassBody.childInheritedAttributes[silver.compiler.definition.core.PconsClassBody.i_h][silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// enclosingClass starts at this PconsClassBody node and climbs to the nearest
				// PtypeClassDcl; with none found the scope name is an empty StringCatter,
				// otherwise the class's QNameType name.
				final common.DecoratedNode cls = enclosingClass(context);
				return cls == null ? new common.StringCatter("") : cls.childDecorated(silver.compiler.definition.core.PtypeClassDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType);
			}
		};
		silver.compiler.definition.core.PconsClassBody.childInheritedAttributes[silver.compiler.definition.core.PconsClassBody.i_h][silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.DecoratedNode cls = enclosingClass(context);
				final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
				// The class node's inherited docEnv is the map the PconsAGDcls equation gives the
				// class; with no enclosing class an empty tree map ordered by String is returned,
				// never null.
				return cls == null ? silver.util.treemap.Pempty.invoke(originCtx, new silver.core.Isilver_core_Ord_String()) : cls.inherited(silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// top.errors <- if top.config.parseDocs then the docErrors of the file's declarations else []
		if (silver.compiler.definition.core.Proot.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Root] == null) {
			// Creates the Root errors collection only when the slot is empty, so the piece below
			// is never added to a null slot and a collection already there keeps its other pieces.
			silver.compiler.definition.core.Proot.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Root] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Root);
		}
		((common.CollectionAttribute) silver.compiler.definition.core.Proot.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Root]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// config is the Root's inherited CmdArgs node; when its parseDocs is false the
				// piece is the empty list and no declaration's docErrors is demanded at all.
				if (!((Boolean) ((common.DecoratedNode) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root)).synthesized(silver.compiler.extension.doc.driver.Init.silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs)).booleanValue()) {
					return common.ConsCell.nil;
				}
				final java.util.ArrayList<Object> errors = new java.util.ArrayList<Object>();
				// Otherwise the docErrors of every declaration of the file, those in nested AGDcls
				// included, are joined in order.
				collectDocErrors(context.childDecorated(silver.compiler.definition.core.Proot.i_ags), errors);
				return list(errors);
			}
		});
		// genFiles of a grammar: one page per file of the grammar, holding the documentation of its
		// declarations (formatFile leaves out a file without any); none for other root specs.
		silver.compiler.driver.util.NRootSpec.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Any RootSpec production without a genFiles of its own yields no pages.
				return common.ConsCell.nil;
			}
		};
		if (silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_extension_doc_core_genFiles__ON__silver_compiler_driver_util_RootSpec] == null) {
			silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_extension_doc_core_genFiles__ON__silver_compiler_driver_util_RootSpec] = new CAgenFiles(silver_compiler_extension_doc_core_genFiles__ON__silver_compiler_driver_util_RootSpec);
		}
		((common.CollectionAttribute) silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_extension_doc_core_genFiles__ON__silver_compiler_driver_util_RootSpec]).setBase(new common.Lazy() {
			// This base is set even when the slot already held a collection; it yields docFiles
			// over the grammar child, with the root spec node as context.
			public final Object eval(final common.DecoratedNode context) {
				return docFiles(context, context.childDecorated(silver.compiler.driver.util.PgrammarRootSpec.i_g));
			}
		});
		// ---- end of the block
		// A declaration without a documentation comment: no documentation, no documented declarations, no documentation errors and no configuration changes.
		silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Because these defaults are empty, an AGDcl production outside the named table adds
		// nothing to a file's docs, to docEnv or to the error list unless it defines these
		// attributes itself.
		silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// upDocConfig is empty by default, so only productions that define it contribute settings
		// to collectDocs and through it to docFiles.
		silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// ClassBodyItem gets the same empty defaults for docs, docErrors and upDocConfig; its
		// docUnparse is set above.
		silver.compiler.definition.core.NClassBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.NClassBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.NClassBodyItem.defaultSynthesizedAttributes[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Terminals, nonterminals and productions are registered with RTTIManager; each
		// nonterminal is registered before its productions, and each registered production has its
		// own attribute definitions set up just before it is registered.
		RTTIManager.registerTerminal(TAtSign_t.terminalton);
		RTTIManager.registerTerminal(TDocComment_t.terminalton);
		RTTIManager.registerNonterminal(NCommentItem.nonterminalton);
		PdclCommentItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdclCommentItem.prodleton);
		PconsDocConfigs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsDocConfigs.prodleton);
		PnilDocConfigs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilDocConfigs.prodleton);
		PstandaloneDclCommentItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstandaloneDclCommentItem.prodleton);
		RTTIManager.registerNonterminal(NDocConfigSetting.nonterminalton);
		PfileNoDocsConfig.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfileNoDocsConfig.prodleton);
		PfileSplitConfig.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfileSplitConfig.prodleton);
		PgrammarNoDocsConfig.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgrammarNoDocsConfig.prodleton);
		PgrammarTitleConfig.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgrammarTitleConfig.prodleton);
		PgrammarWeightConfig.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgrammarWeightConfig.prodleton);
		PsplitConfig.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsplitConfig.prodleton);
		PtitleConfig.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtitleConfig.prodleton);
		PweightConfig.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PweightConfig.prodleton);
		RTTIManager.registerNonterminal(NDocDclInfo.nonterminalton);
		PdocDclInfo.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdocDclInfo.prodleton);
		PdocumentedClassBodyItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdocumentedClassBodyItem.prodleton);
		PdocumentedAGDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdocumentedAGDcl.prodleton);
		PstandaloneCommentAGDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstandaloneCommentAGDcl.prodleton);
		PtocConfig.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtocConfig.prodleton);
		PundocumentedItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PundocumentedItem.prodleton);
		PconsCommentComps.initProductionAttributeDefinitions();
		PdocAspectProductionDcl.initProductionAttributeDefinitions();
		PdocAttributionDcl.initProductionAttributeDefinitions();
		PdocGlobalValueDclConcrete.initProductionAttributeDefinitions();
		PnilCommentComps.initProductionAttributeDefinitions();
		PnoDocAspectProductionDcl.initProductionAttributeDefinitions();
		PnoDocProductionDecl.initProductionAttributeDefinitions();
		PproductionDocDclInfo.initProductionAttributeDefinitions();
		PproductionDocDclInfoP.initProductionAttributeDefinitions();
		PsplitFilesConfig.initProductionAttributeDefinitions();
		// The comment of parseComment: the documentation comment token parsed with the comment
		// parser; a comment that does not parse becomes an error comment holding its raw text and
		// the parse error.
		PparseComment.localInheritedAttributes[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = new Lazy[silver.compiler.extension.doc.core.doclang.NDclComment.num_inh_attrs];
		PparseComment.localAttributes[silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The token child is taken as it is; its lexeme is the text handed to the comment
				// parser.
				final TDocComment_t body = (TDocComment_t)context.childAsIs(PparseComment.i_body);
				// The file name comes from decorating the token's location and reading filename;
				// the parse result is decorated with this node as parent so that parseSuccess and,
				// on success, parseTree can be read from it.
				final DecoratedNode result = silver.compiler.extension.doc.core.doclang.PparseDocComment.invoke(new common.OriginContext(context.undecorate(), null), body.lexeme, new common.StringCatter(body.location.decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location).toString())).decorate(context, (Lazy[])null);
				if ((Boolean)result.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult)) {
					return result.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult);
				}
				// The failed ParseResult's child 0 is passed lazily, without being evaluated,
				// together with the lexeme and the token's location.
				return new silver.compiler.extension.doc.core.doclang.PerrorDclComment(body.lexeme, result.childAsIsLazy(0), body.location);
			}
		};
	}

	/** The items whose Boolean attribute attr (read on the item decorated here) equals want, in order. */
	private static common.ConsCell filterItems(final common.DecoratedNode context, final common.ConsCell items, final int attr, final boolean want) {
		final java.util.ArrayList<Object> kept = new java.util.ArrayList<Object>();
		for (final Object item : items) {
			final Object it = common.Util.demand(item);
			// An item may already be a DecoratedNode or may be an undecorated Decorable; the
			// latter is decorated here with context as parent and no inherited attributes, so attr
			// must be computable without any.
			final common.DecoratedNode d = it instanceof common.DecoratedNode ? (common.DecoratedNode) it : ((common.Decorable) it).decorate(context, (common.Lazy[]) null);
			if (((Boolean) d.synthesized(attr)).booleanValue() == want) {
				// The kept value is the demanded item, not the node decorated for the test.
				kept.add(it);
			}
		}
		common.ConsCell result = common.ConsCell.nil;
		// Building from the last item back keeps the input order; an empty input, or one in which
		// nothing matches, gives nil.
		for (int i = kept.size() - 1; i >= 0; i--) {
			result = new common.ConsCell(kept.get(i), result);
		}
		return result;
	}

	/**
	 * The documentation pages of the files of a decorated Grammar: a file whose settings split it
	 * (split, fileSplit) has its own page, the others' documentation is on the grammar's page
	 * (_index.md). A file's settings are its own, then those of every file that are not for the file
	 * only (the grammar's page takes those of the files on it); toc puts a table of contents on a page.
	 */
	private static common.ConsCell docFiles(final common.DecoratedNode context, final common.DecoratedNode grammar) {
		// One OriginContext, made from the root spec node, serves every formatFile and setting
		// helper call below.
		final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
		final java.util.ArrayList<Object> pages = new java.util.ArrayList<Object>(), grammarItems = new java.util.ArrayList<Object>(), grammarSettings = new java.util.ArrayList<Object>();
		// files and names stay aligned by position: names at index i is the page name of the file
		// whose items and settings are files at index i.
		final java.util.ArrayList<java.util.ArrayList<Object>[]> files = new java.util.ArrayList<java.util.ArrayList<Object>[]>();
		final java.util.ArrayList<common.StringCatter> names = new java.util.ArrayList<common.StringCatter>();
		final java.util.ArrayList<Object> pageSettings = new java.util.ArrayList<Object>();
		// First pass, one entry per PconsGrammar head that is a Root: file[0] gets its
		// documentation items and file[1] its settings, both in order.
		for (common.DecoratedNode g = grammar; g.undecorate() instanceof silver.compiler.definition.core.PconsGrammar; g = g.childDecorated(silver.compiler.definition.core.PconsGrammar.i_t)) {
			final common.DecoratedNode root = g.childDecorated(silver.compiler.definition.core.PconsGrammar.i_h);
			if (!(root.undecorate() instanceof silver.compiler.definition.core.Proot)) continue;
			@SuppressWarnings("unchecked")
			final java.util.ArrayList<Object>[] file = new java.util.ArrayList[] { new java.util.ArrayList<Object>(), new java.util.ArrayList<Object>() };
			collectDocs(root.childDecorated(silver.compiler.definition.core.Proot.i_ags), file[0], file[1]);
			for (final Object c : file[1]) {
				// Each setting is decorated with this root spec as parent to read fileScope; only
				// those with fileScope false are copied into grammarSettings, in file order.
				if (!((Boolean) ((common.Node) common.Util.demand(c)).decorate(context, (common.Lazy[]) null).synthesized(silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting)).booleanValue()) grammarSettings.add(c);
			}
			// The page name is the part of the file name after the last '/': "src/a/Foo.sv" gives
			// "Foo.sv", and a name with no '/' is kept whole, because lastIndexOf returns -1.
			final String path = ((silver.core.Alocation) root.undecorate()).getAnno_silver_core_location().decorate(context, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location).toString();
			files.add(file);
			names.add(new common.StringCatter(path.substring(path.lastIndexOf('/') + 1)));
		}
		for (int i = 0; i < files.size(); i++) {
			// Second pass: a file's settings are its own followed by all of grammarSettings, so a
			// setting of this file with fileScope false is in its list twice. When getSplit holds,
			// the file gets its own page, named by silverToMdFilename, with title and weight from
			// getFileTitle and getFileWeight.
			final java.util.ArrayList<Object> settings = new java.util.ArrayList<Object>(files.get(i)[1]);
			settings.addAll(grammarSettings);
			final common.ConsCell conf = list(settings);
			if (PgetSplit.invoke(originCtx, conf)) {
				// formatFile's list of pages is flattened into pages with toList, so one file can
				// add any number of pages.
				pages.addAll(PformatFile.invoke(originCtx, PsilverToMdFilename.invoke(originCtx, names.get(i)), PgetFileTitle.invoke(originCtx, conf, names.get(i)), PgetFileWeight.invoke(originCtx, conf), Boolean.TRUE, toc(originCtx, conf), list(files.get(i)[0])).toList());
			} else {
				// An unsplit file adds its items to the grammar page and its own settings to that
				// page's settings.
				grammarItems.addAll(files.get(i)[0]);
				pageSettings.addAll(files.get(i)[1]);
			}
		}
		Object title = context.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec);
		Object weight = Integer.valueOf(0);
		// The title starts as the root spec's grammarName and the weight as 0; scanning
		// grammarSettings from last to first lets the earliest grammarTitleConfig or
		// grammarWeightConfig win: for settings [title A, title B] the scan sets B, then A.
		for (int i = grammarSettings.size() - 1; i >= 0; i--) {
			final Object c = common.Util.demand(grammarSettings.get(i));
			// getChild(0) is the setting's first child, taken as the title or weight value.
			if (c instanceof PgrammarTitleConfig) title = ((common.Node) c).getChild(0);
			if (c instanceof PgrammarWeightConfig) weight = ((common.Node) c).getChild(0);
		}
		// The grammar page's toc looks at the unsplit files' own settings plus grammarSettings;
		// this page is built even when every file is split, then with an empty item list.
		pageSettings.addAll(grammarSettings);
		pages.addAll(PformatFile.invoke(originCtx, new common.StringCatter("_index.md"), title, weight, Boolean.TRUE, toc(originCtx, list(pageSettings)), list(grammarItems)).toList());
		return list(pages);
	}

	/** A table of contents on a page whose settings ask for one (toc). */
	private static common.StringCatter toc(final common.OriginContext originCtx, final common.ConsCell conf) {
		// Returns an empty StringCatter, not null, when getToc is false, so formatFile always
		// receives a string.
		return new common.StringCatter(PgetToc.invoke(originCtx, conf) ? "{{< toc >}}" : "");
	}

	/** The documentation items and configuration settings of the declarations of a file's AGDcls, in order. */
	private static void collectDocs(final common.DecoratedNode node, final java.util.List<Object> items, final java.util.List<Object> settings) {
		// Children are demanded only to test their type; attributes are read on the decorated
		// child. An AGDcl child adds its docs and upDocConfig, an AGDcls child is searched in
		// turn, and any other child is ignored, so a cons list yields its head before its tail.
		final common.Node n = node.undecorate();
		for (int i = 0; i < n.getNumberOfChildren(); i++) {
			final Object c = common.Util.demand(n.getChildLazy(i));
			if (c instanceof silver.compiler.definition.core.NAGDcl) {
				final common.DecoratedNode dcl = node.childDecorated(i);
				items.addAll(((common.ConsCell) dcl.synthesized(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl)).toList());
				settings.addAll(((common.ConsCell) dcl.synthesized(silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl)).toList());
			} else if (c instanceof silver.compiler.definition.core.NAGDcls) {
				collectDocs(node.childDecorated(i), items, settings);
			}
		}
	}

	/** The documentation entries of the declarations of a file's AGDcls, in order. */
	private static void collectDocDcls(final common.DecoratedNode node, final java.util.List<Object> dcls) {
		// The same walk as collectDocs, reading docDcls only; its result is what the docEnv
		// equation turns into a map.
		final common.Node n = node.undecorate();
		for (int i = 0; i < n.getNumberOfChildren(); i++) {
			final Object c = common.Util.demand(n.getChildLazy(i));
			if (c instanceof silver.compiler.definition.core.NAGDcl) {
				dcls.addAll(((common.ConsCell) node.childDecorated(i).synthesized(silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl)).toList());
			} else if (c instanceof silver.compiler.definition.core.NAGDcls) {
				collectDocDcls(node.childDecorated(i), dcls);
			}
		}
	}

	/** The documentation messages of the declarations of a file's AGDcls, in order. */
	private static void collectDocErrors(final common.DecoratedNode node, final java.util.List<Object> errors) {
		// The same walk again, reading docErrors; its only caller is the Root errors piece.
		final common.Node n = node.undecorate();
		for (int i = 0; i < n.getNumberOfChildren(); i++) {
			final Object c = common.Util.demand(n.getChildLazy(i));
			if (c instanceof silver.compiler.definition.core.NAGDcl) {
				errors.addAll(((common.ConsCell) node.childDecorated(i).synthesized(silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl)).toList());
			} else if (c instanceof silver.compiler.definition.core.NAGDcls) {
				collectDocErrors(node.childDecorated(i), errors);
			}
		}
	}

	/** The class declaration a class body is part of, or null. */
	private static common.DecoratedNode enclosingClass(final common.DecoratedNode body) {
		// The climb starts at the given node itself and follows getParent until null, returning
		// the nearest PtypeClassDcl on the way.
		for (common.DecoratedNode n = body; n != null; n = n.getParent()) {
			if (n.undecorate() instanceof silver.compiler.definition.core.PtypeClassDcl) return n;
		}
		return null;
	}

	/**
	 * Builds a ConsCell in the list's order: [a, b] becomes a, then b, then nil; an empty list
	 * gives nil.
	 */
	private static common.ConsCell list(final java.util.List<Object> l) {
		common.ConsCell result = common.ConsCell.nil;
		for (int i = l.size() - 1; i >= 0; i--) {
			result = new common.ConsCell(l.get(i), result);
		}
		return result;
	}

	/**
	 * Collects every name below the given grammar node into a list, then builds a ConsCell in the
	 * same order.
	 */
	private static common.ConsCell namesBelow(final common.DecoratedNode grammar, final int grammarAttr, final int itemAttr) {
		final java.util.ArrayList<Object> found = new java.util.ArrayList<Object>();
		collectNames(grammar, grammarAttr, itemAttr, found);
		common.ConsCell result = common.ConsCell.nil;
		for (int i = found.size() - 1; i >= 0; i--) {
			result = new common.ConsCell(found.get(i), result);
		}
		return result;
	}

	/**
	 * Grammar and AGDcl children are tested before the general Node case, so they end the descent
	 * there. A nested Grammar gives its own grammarAttr list; an AGDcl's docs items are each
	 * decorated with the declaration as parent, unless already decorated, and give their itemAttr
	 * names; any other Node child is searched in turn, and children that are not Nodes are
	 * skipped.
	 */
	private static void collectNames(final common.DecoratedNode node, final int grammarAttr, final int itemAttr, final java.util.List<Object> found) {
		final common.Node n = node.undecorate();
		for (int i = 0; i < n.getNumberOfChildren(); i++) {
			final Object c = common.Util.demand(n.getChildLazy(i));
			if (c instanceof silver.compiler.definition.core.NGrammar) {
				for (final Object name : (common.ConsCell) node.childDecorated(i).synthesized(grammarAttr)) {
					found.add(name);
				}
			} else if (c instanceof silver.compiler.definition.core.NAGDcl) {
				final common.DecoratedNode dcl = node.childDecorated(i);
				for (final Object item : (common.ConsCell) dcl.synthesized(silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl)) {
					final Object it = common.Util.demand(item);
					final common.DecoratedNode d = it instanceof common.DecoratedNode ? (common.DecoratedNode) it : ((common.Decorable) it).decorate(dcl, (common.Lazy[]) null);
					for (final Object name : (common.ConsCell) d.synthesized(itemAttr)) {
						found.add(name);
					}
				}
			} else if (c instanceof common.Node) {
				collectNames(node.childDecorated(i), grammarAttr, itemAttr, found);
			}
		}
	}

	/**
	 * Counters for this grammar's own nonterminals and production locals; each starts at 0, and
	 * the index fields below advance it while the class initializes, leaving it at the number of
	 * indices claimed.
	 */
	public static int count_inh__ON__CommentItem = 0;
	public static int count_inh__ON__DclComment = 0;
	public static int count_inh__ON__DclCommentComponent = 0;
	public static int count_inh__ON__DclCommentComponents = 0;
	public static int count_inh__ON__DocConfig = 0;
	public static int count_inh__ON__DocConfigSetting = 0;
	public static int count_inh__ON__DocConfigs = 0;
	public static int count_inh__ON__DocDclInfo = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_cleanDocValue = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_consCommentComps = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_consDocConfigs = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_nilDocConfigs = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_dclCommentItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_docAspectProductionDcl = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_docAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_documentedAGDcl = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_docDclInfo = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_docGlobalValueDclConcrete = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_fileNoDocsConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_fileSplitConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_formatFile = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getFileTitle = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getFileWeight = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getFirstAGDcl = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getSplit = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_getToc = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_grammarNoDocsConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_grammarTitleConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_grammarWeightConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_lastPart = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_makeStub = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_mkUndocumentedItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_nameToPath = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_nameToPathHelp = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_nilCommentComps = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_noDocAspectProductionDcl = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_noDocProductionDecl = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_parseComment = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_productionDocDclInfo = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_productionDocDclInfoP = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_sanitizeAnchor = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_silverToMdFilename = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_splitConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_splitFilesConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_standaloneDclCommentItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_titleConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_tocConfig = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_undocumentedItem = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_weightConfig = 0;
	public static int count_syn__ON__CommentItem = 0;
	public static int count_syn__ON__DclComment = 0;
	public static int count_syn__ON__DclCommentComponent = 0;
	public static int count_syn__ON__DclCommentComponents = 0;
	public static int count_syn__ON__DocConfig = 0;
	public static int count_syn__ON__DocConfigSetting = 0;
	public static int count_syn__ON__DocConfigs = 0;
	public static int count_syn__ON__DocDclInfo = 0;

	/**
	 * Each index is its counter's value before the increment, so the indices on one nonterminal
	 * run 0, 1, 2 in declaration order: within this class CommentItem takes body 0, docNames 1,
	 * doEmit 2, loc 3, stub 4 and undocNames 5, leaving count_syn__ON__CommentItem at 6.
	 */
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_DclCommentComponent = count_syn__ON__DclCommentComponent++;
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_DclCommentComponents = count_syn__ON__DclCommentComponents++;
	/**
	 * Indices on other grammars' nonterminals come from those grammars' counters, so their values
	 * depend on what was claimed before. This class adds five synthesized and two inherited
	 * attributes to AGDcl, five synthesized and three inherited to ClassBodyItem, two synthesized
	 * to Grammar and one to RootSpec.
	 */
	public static final int silver_compiler_extension_doc_core_docDcls__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_inh__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_inh__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting = count_syn__ON__DocConfigSetting++;
	public static final int silver_compiler_extension_doc_core_genFiles__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
	public static final int silver_compiler_extension_doc_core_file__ON__silver_compiler_extension_doc_core_DocDclInfo = count_syn__ON__DocDclInfo++;
	public static final int silver_compiler_extension_doc_core_header__ON__silver_compiler_extension_doc_core_DocConfig = count_syn__ON__DocConfig++;
	public static final int silver_compiler_extension_doc_core_id__ON__silver_compiler_extension_doc_core_DocDclInfo = count_syn__ON__DocDclInfo++;
	public static final int silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_noDoc__ON__silver_compiler_extension_doc_core_DocConfig = count_syn__ON__DocConfig++;
	public static final int silver_compiler_extension_doc_core_path__ON__silver_compiler_extension_doc_core_DocDclInfo = count_syn__ON__DocDclInfo++;
	public static final int silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_splitFiles__ON__silver_compiler_extension_doc_core_DocConfig = count_syn__ON__DocConfig++;
	public static final int silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem = count_syn__ON__CommentItem++;
	public static final int silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem = silver.compiler.definition.core.Init.count_syn__ON__ClassBodyItem++;
	/**
	 * Locals are numbered per production the same way: formatFile's realDocs, stubDocs and
	 * nonStubDocs take 0, 1 and 2, and so do documentedAGDcl's parsed, realDclDocs and
	 * isDoubleComment.
	 */
	public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_100_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl = count_local__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl++;
	public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment = count_local__ON__silver_compiler_extension_doc_core_parseComment++;
	public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_44_2_parsed__ON__silver_compiler_extension_doc_core_documentedAGDcl = count_local__ON__silver_compiler_extension_doc_core_documentedAGDcl++;
	public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_57_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedAGDcl = count_local__ON__silver_compiler_extension_doc_core_documentedAGDcl++;
	public static final int silver_compiler_extension_doc_core_DocumentedAGDcl_sv_58_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedAGDcl = count_local__ON__silver_compiler_extension_doc_core_documentedAGDcl++;
	public static final int silver_compiler_extension_doc_core_RootSpec_sv_68_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile = count_local__ON__silver_compiler_extension_doc_core_formatFile++;
	public static final int silver_compiler_extension_doc_core_RootSpec_sv_69_2_stubDocs__ON__silver_compiler_extension_doc_core_formatFile = count_local__ON__silver_compiler_extension_doc_core_formatFile++;
	public static final int silver_compiler_extension_doc_core_RootSpec_sv_70_2_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile = count_local__ON__silver_compiler_extension_doc_core_formatFile++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_64_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;
	public static final int silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem = count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem++;

	/**
	 * A class-wide DecoratedNode holding TopNode.singleton; inside each eval method and helper
	 * above, the parameter named context hides it.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
