/*
 * Sets up the runtime tables for the doc comment language. Each attribute gets a slot index on
 * each comment nonterminal, and the names, defaults and copy decorators for those slots are filled
 * in. Terminals, nonterminals and productions are then registered with RTTIManager. Startup runs
 * in three stages, each after the same stage of the four imported grammars: initAllStatics, then
 * init, which first fills the slot names and decorator lists and then installs attribute
 * definitions, then postInit, which registers where each attribute occurs and applies each
 * nonterminal's decorators to its productions. Error lists and offsetLocation pass through the
 * nested comment structure by way of the shared childErrors default and the offsetLocation copy
 * decorator. configOption turns one config option into either its messages or the setting it
 * binds.
 */
package silver.compiler.extension.doc.core.doclang;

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
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.extension.doc.core.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// setupInheritedAttributes runs before the imported grammars' init and long before any
		// postInit, so the decorator lists and default slots already exist when postInit applies
		// them to productions.
		setupInheritedAttributes();
		silver.compiler.extension.doc.core.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.util.treemap.Init.init();
		init();
		// Attribute definitions are installed last, after every imported grammar's init has
		// returned.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.extension.doc.core.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treemap.Init.postInit();
		postInit();
		// Each call tells RTTIManager that an attribute occurs on a nonterminal at a given slot,
		// and the slot passed is the one computed by the counters below for that pair. For
		// example, body is synthesized slot 0 on DclComment. These calls run only after every
		// imported grammar's postInit has returned.
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentLines", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:compiler:extension:doc:core:body", silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
		// docEnv is registered on seven nonterminals, which is every comment nonterminal in this
		// grammar except ConfigValue.
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentLines", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:compiler:extension:doc:core:docEnv", silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
		// ConfigValue carries three views of a value, asBool, asInteger and asString, at
		// synthesized slots 0, 1 and 2. configOption picks one of them by the option's kind.
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:ConfigValue", "silver:compiler:extension:doc:core:doclang:asBool", silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:ConfigValue", "silver:compiler:extension:doc:core:doclang:asInteger", silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:ConfigValue", "silver:compiler:extension:doc:core:doclang:asString", silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
		// configArgs, otherBlocks and paramBlocks occur on DclCommentBlock and on both block-list
		// nonterminals, DclCommentBlocks and DclCommentStrictBlocks.
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:configArgs", silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:configArgs", silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", "silver:compiler:extension:doc:core:doclang:configArgs", silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
		// doEmit, indentBy, isForWhat, paramNames, downDocConfig and upDocConfig occur only on
		// DclComment.
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:doEmit", silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:indentBy", silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:isForWhat", silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		// offsetLocation occurs on the same seven nonterminals as docEnv, each time at an
		// inherited slot counted after docEnv: slot 3 on DclComment and slot 1 on the others.
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentLines", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:compiler:extension:doc:core:doclang:offsetLocation", silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:otherBlocks", silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:otherBlocks", silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", "silver:compiler:extension:doc:core:doclang:otherBlocks", silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:compiler:extension:doc:core:doclang:paramBlocks", silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:compiler:extension:doc:core:doclang:paramBlocks", silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", "silver:compiler:extension:doc:core:doclang:paramBlocks", silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:doclang:paramNames", silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:downDocConfig", silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:compiler:extension:doc:core:upDocConfig", silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		// errors occurs on all seven comment nonterminals. On DclComment it is synthesized slot 3,
		// after body, doEmit and upDocConfig.
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclComment", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentPart", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlocks", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentBlock", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentLines", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines);
		RTTIManager.registerOccurs("silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts);
		// Applies each nonterminal's decorator list, filled during init, to every production of
		// that nonterminal, which is how docEnv and offsetLocation copying reach the productions.
		// This step must come after init, and a production left out of this list is not given
		// those decorators by this method. There are 26 calls, one for each production registered
		// in initProductionAttributeDefinitions.
		Decorator.applyDecorators(NDclCommentBlock.decorators, PconfigBlock.prodleton);
		Decorator.applyDecorators(NDclCommentBlock.decorators, PconfigBlockImplicitTrue.prodleton);
		Decorator.applyDecorators(NDclCommentStrictBlocks.decorators, PconsCommentBlocks.prodleton);
		Decorator.applyDecorators(NDclCommentLines.decorators, PconsCommentLines.prodleton);
		Decorator.applyDecorators(NDclComment.decorators, PemptyDclComment.prodleton);
		Decorator.applyDecorators(NDclComment.decorators, PerrorDclComment.prodleton);
		Decorator.applyDecorators(NDclCommentPart.decorators, PescapedAtPart.prodleton);
		Decorator.applyDecorators(NDclCommentPart.decorators, PfileLinkCommentPart.prodleton);
		Decorator.applyDecorators(NDclCommentParts.decorators, PfirstCommentParts.prodleton);
		Decorator.applyDecorators(NDclCommentBlock.decorators, PforwardBlock.prodleton);
		Decorator.applyDecorators(NDclCommentBlock.decorators, PhideBlock.prodleton);
		Decorator.applyDecorators(NDclCommentBlocks.decorators, PinitialCommentBlocks.prodleton);
		Decorator.applyDecorators(NConfigValue.decorators, PintegerValue.prodleton);
		Decorator.applyDecorators(NConfigValue.decorators, PkwdValue.prodleton);
		Decorator.applyDecorators(NDclCommentLines.decorators, PlastCommentLines.prodleton);
		Decorator.applyDecorators(NDclCommentPart.decorators, PlinkCommentPart.prodleton);
		Decorator.applyDecorators(NDclCommentStrictBlocks.decorators, PnilCommentBlocks.prodleton);
		Decorator.applyDecorators(NDclComment.decorators, PnormalDclComment.prodleton);
		Decorator.applyDecorators(NDclCommentBlock.decorators, PparamBlock.prodleton);
		Decorator.applyDecorators(NDclCommentBlocks.decorators, PpassThruCommentBlocks.prodleton);
		Decorator.applyDecorators(NDclCommentBlock.decorators, PprodattrBlock.prodleton);
		Decorator.applyDecorators(NDclCommentBlock.decorators, PreturnBlock.prodleton);
		Decorator.applyDecorators(NDclCommentParts.decorators, PsnocCommentParts.prodleton);
		Decorator.applyDecorators(NConfigValue.decorators, PstringValue.prodleton);
		Decorator.applyDecorators(silver.compiler.extension.doc.core.doclang.NDclCommentPart.decorators, PtextCommentPart.prodleton);
		Decorator.applyDecorators(silver.compiler.extension.doc.core.doclang.NDclCommentBlock.decorators, PwarningBlock.prodleton);
	}

	/**
	 * Writes attribute names into each nonterminal's occurs_syn and occurs_inh arrays at the slots
	 * computed by the index fields. It also adds the docEnv and offsetLocation decorators to the
	 * comment nonterminals' decorator lists, sets childErrors as the default errors for the
	 * nesting nonterminals, and names the production locals. It reads childErrors and
	 * offsetLocation, which are static finals of this class and so are already set by the time
	 * init calls it.
	 */
	private static void setupInheritedAttributes() {
		// The same attribute gets a separate slot on each nonterminal. body is slot 0 on
		// DclComment, DclCommentBlock, DclCommentLines, DclCommentPart and DclCommentParts alike,
		// because on each it is the first synthesized attribute counted on that nonterminal.
		silver.compiler.extension.doc.core.doclang.NDclComment.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:body";
		silver.compiler.extension.doc.core.doclang.NDclCommentBlock.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:body";
		silver.compiler.extension.doc.core.doclang.NDclCommentLines.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = "silver:compiler:extension:doc:core:body";
		silver.compiler.extension.doc.core.doclang.NDclCommentPart.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:body";
		silver.compiler.extension.doc.core.doclang.NDclCommentParts.occurs_syn[silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = "silver:compiler:extension:doc:core:body";
		// Naming docEnv as inherited goes together with adding the DdocEnv singleton to the
		// decorator list, which postInit then applies to every DclComment production.
		silver.compiler.extension.doc.core.doclang.NDclComment.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.extension.doc.core.doclang.NDclComment.decorators.add(silver.compiler.extension.doc.core.DdocEnv.singleton);
		silver.compiler.extension.doc.core.doclang.NDclCommentPart.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.extension.doc.core.doclang.NDclCommentPart.decorators.add(silver.compiler.extension.doc.core.DdocEnv.singleton);
		// docEnv reaches the parts of a comment (its links) through the blocks, lines and parts between.
		silver.compiler.extension.doc.core.doclang.NDclCommentBlocks.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.extension.doc.core.doclang.NDclCommentBlocks.decorators.add(silver.compiler.extension.doc.core.DdocEnv.singleton);
		silver.compiler.extension.doc.core.doclang.NDclCommentStrictBlocks.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.extension.doc.core.doclang.NDclCommentStrictBlocks.decorators.add(silver.compiler.extension.doc.core.DdocEnv.singleton);
		silver.compiler.extension.doc.core.doclang.NDclCommentBlock.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.extension.doc.core.doclang.NDclCommentBlock.decorators.add(silver.compiler.extension.doc.core.DdocEnv.singleton);
		silver.compiler.extension.doc.core.doclang.NDclCommentLines.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.extension.doc.core.doclang.NDclCommentLines.decorators.add(silver.compiler.extension.doc.core.DdocEnv.singleton);
		silver.compiler.extension.doc.core.doclang.NDclCommentParts.occurs_inh[silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = "silver:compiler:extension:doc:core:docEnv";
		silver.compiler.extension.doc.core.doclang.NDclCommentParts.decorators.add(silver.compiler.extension.doc.core.DdocEnv.singleton);
		// ConfigValue gets only these three synthesized names. No default is set for them here and
		// no decorator is added.
		silver.compiler.extension.doc.core.doclang.NConfigValue.occurs_syn[silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = "silver:compiler:extension:doc:core:doclang:asBool";
		silver.compiler.extension.doc.core.doclang.NConfigValue.occurs_syn[silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = "silver:compiler:extension:doc:core:doclang:asInteger";
		silver.compiler.extension.doc.core.doclang.NConfigValue.occurs_syn[silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = "silver:compiler:extension:doc:core:doclang:asString";
		silver.compiler.extension.doc.core.doclang.NDclCommentBlock.occurs_syn[silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:configArgs";
		silver.compiler.extension.doc.core.doclang.NDclCommentBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:configArgs";
		silver.compiler.extension.doc.core.doclang.NDclCommentStrictBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = "silver:compiler:extension:doc:core:doclang:configArgs";
		// doEmit and upDocConfig are synthesized on DclComment, while indentBy, isForWhat,
		// offsetLocation, paramNames and downDocConfig come down from its parent.
		silver.compiler.extension.doc.core.doclang.NDclComment.occurs_syn[silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:doEmit";
		// Together with docEnv, these fill DclComment's inherited slots 0 to 5 in the order
		// docEnv, indentBy, isForWhat, offsetLocation, paramNames, downDocConfig.
		silver.compiler.extension.doc.core.doclang.NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:indentBy";
		silver.compiler.extension.doc.core.doclang.NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:isForWhat";
		silver.compiler.extension.doc.core.doclang.NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		silver.compiler.extension.doc.core.doclang.NDclCommentPart.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		// otherBlocks and paramBlocks occur on a single block and on both kinds of block list, and
		// unlike errors they get no default here.
		silver.compiler.extension.doc.core.doclang.NDclCommentBlock.occurs_syn[silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:otherBlocks";
		silver.compiler.extension.doc.core.doclang.NDclCommentBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:otherBlocks";
		silver.compiler.extension.doc.core.doclang.NDclCommentStrictBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = "silver:compiler:extension:doc:core:doclang:otherBlocks";
		silver.compiler.extension.doc.core.doclang.NDclCommentBlock.occurs_syn[silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:paramBlocks";
		silver.compiler.extension.doc.core.doclang.NDclCommentBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:paramBlocks";
		silver.compiler.extension.doc.core.doclang.NDclCommentStrictBlocks.occurs_syn[silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = "silver:compiler:extension:doc:core:doclang:paramBlocks";
		silver.compiler.extension.doc.core.doclang.NDclComment.occurs_inh[silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:doclang:paramNames";
		silver.compiler.extension.doc.core.doclang.NDclComment.occurs_inh[silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:downDocConfig";
		silver.compiler.extension.doc.core.doclang.NDclComment.occurs_syn[silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:compiler:extension:doc:core:upDocConfig";
		// errors on DclComment and DclCommentPart get no childErrors default. DclCommentPart's
		// default is set instead, to the empty list, in initProductionAttributeDefinitions.
		silver.compiler.extension.doc.core.doclang.NDclComment.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = "silver:langutil:errors";
		silver.compiler.extension.doc.core.doclang.NDclCommentPart.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = "silver:langutil:errors";
		// errors come up from a comment's parts (its links) through the blocks, lines and parts between, and
		// offsetLocation goes down to them the same way.
		NDclCommentBlocks.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:langutil:errors";
		// childErrors becomes the errors used where a production of this nonterminal defines none,
		// so a block list then reports the errors of its comment children in order.
		NDclCommentBlocks.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = childErrors;
		NDclCommentBlocks.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		NDclCommentStrictBlocks.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = "silver:langutil:errors";
		NDclCommentStrictBlocks.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = childErrors;
		NDclCommentStrictBlocks.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		NDclCommentBlock.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:langutil:errors";
		NDclCommentBlock.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = childErrors;
		NDclCommentBlock.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		NDclCommentLines.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = "silver:langutil:errors";
		NDclCommentLines.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = childErrors;
		NDclCommentLines.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		NDclCommentParts.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = "silver:langutil:errors";
		NDclCommentParts.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = childErrors;
		NDclCommentParts.occurs_inh[silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = "silver:compiler:extension:doc:core:doclang:offsetLocation";
		// Decorators are only collected here, and the applyDecorators calls in postInit attach
		// them to productions. DclComment, both block lists, DclCommentBlock, DclCommentLines and
		// DclCommentParts get the offsetLocation copy from this list.
		NDclComment.decorators.add(offsetLocation);
		NDclCommentBlocks.decorators.add(offsetLocation);
		NDclCommentStrictBlocks.decorators.add(offsetLocation);
		NDclCommentBlock.decorators.add(offsetLocation);
		NDclCommentLines.decorators.add(offsetLocation);
		NDclCommentParts.decorators.add(offsetLocation);
		// Each production local gets its printable name at its index in that production's
		// occurs_local table. The index comes from the per-production counters below, so
		// normalDclComment's config local is slot 0.
		silver.compiler.extension.doc.core.doclang.PnormalDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_0_0_config__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = "silver:compiler:extension:doc:core:doclang:normalDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:0:0:config";
		// processConfigOptions has two locals, err and boundConf, named at slots 0 and 1. Their
		// definitions are installed later, in initProductionAttributeDefinitions.
		silver.compiler.extension.doc.core.doclang.PprocessConfigOptions.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_141_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = "silver:compiler:extension:doc:core:doclang:processConfigOptions:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:141:4:err";
		silver.compiler.extension.doc.core.doclang.PprocessConfigOptions.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_156_4_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = "silver:compiler:extension:doc:core:doclang:processConfigOptions:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:156:4:boundConf";
		silver.compiler.extension.doc.core.doclang.PerrorDclComment.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_197_4_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment] = "silver:compiler:extension:doc:core:doclang:errorDclComment:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:197:4:errorMessage";
		silver.compiler.extension.doc.core.doclang.PlinkCommentPart.occurs_local[silver_compiler_extension_doc_core_doclang_DclComment_sv_399_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart] = "silver:compiler:extension:doc:core:doclang:linkCommentPart:local:silver:compiler:extension:doc:core:doclang:DclComment_sv:399:4:res";
	}

	/**
	 * Defines the two processConfigOptions locals and the default DclCommentPart errors, then
	 * registers 25 terminals. After that it registers each of the eight nonterminals, each
	 * followed by its productions, and fills each production's attribute definitions just before
	 * that production is registered.
	 */
	private static void initProductionAttributeDefinitions() {
		// processConfigOptions: err holds the messages for the head option (an unknown name, or a
		// value of the wrong kind for its setting); boundConf the settings that the head option binds.
		PprocessConfigOptions.localAttributes[silver_compiler_extension_doc_core_doclang_DclComment_sv_141_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// err and boundConf each decorate the head option anew from the same args. The
				// flag selects which of the two results configOption returns: true for messages,
				// false for bound settings.
				return configOption(context, true);
			}
		};
		PprocessConfigOptions.localAttributes[silver_compiler_extension_doc_core_doclang_DclComment_sv_156_4_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return configOption(context, false);
			}
		};
		// A comment part reports no errors unless its production adds some.
		NDclCommentPart.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Terminals are registered before any nonterminal or production.
		RTTIManager.registerTerminal(TCloseBracket_t.terminalton);
		RTTIManager.registerTerminal(TCommentContent_t.terminalton);
		RTTIManager.registerTerminal(TConfigValueInt_t.terminalton);
		RTTIManager.registerTerminal(TConfigValueKeyword_t.terminalton);
		RTTIManager.registerTerminal(TConfigValueString_t.terminalton);
		RTTIManager.registerTerminal(TConfig_t.terminalton);
		RTTIManager.registerTerminal(TEmptyDclComment_t.terminalton);
		RTTIManager.registerTerminal(TEmptyLines_t.terminalton);
		RTTIManager.registerTerminal(TEquals_t.terminalton);
		RTTIManager.registerTerminal(TEscapedAt_t.terminalton);
		RTTIManager.registerTerminal(TFileLink_t.terminalton);
		RTTIManager.registerTerminal(TFinalIgnore_t.terminalton);
		RTTIManager.registerTerminal(TForward_t.terminalton);
		RTTIManager.registerTerminal(THide_t.terminalton);
		RTTIManager.registerTerminal(TId_t.terminalton);
		RTTIManager.registerTerminal(TInitialIgnore_t.terminalton);
		RTTIManager.registerTerminal(TLink_t.terminalton);
		RTTIManager.registerTerminal(TNewline_t.terminalton);
		RTTIManager.registerTerminal(TOpenBracket_t.terminalton);
		RTTIManager.registerTerminal(TParam_t.terminalton);
		RTTIManager.registerTerminal(TPath_t.terminalton);
		RTTIManager.registerTerminal(TProdattr_t.terminalton);
		RTTIManager.registerTerminal(TReturn_t.terminalton);
		RTTIManager.registerTerminal(TWarning_t.terminalton);
		RTTIManager.registerTerminal(TWhitespace_t.terminalton);
		// Each nonterminal is registered and then followed by its own productions. Each
		// production's initProductionAttributeDefinitions fills its tables before
		// registerProduction publishes its prodleton.
		RTTIManager.registerNonterminal(NConfigValue.nonterminalton);
		PintegerValue.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PintegerValue.prodleton);
		PkwdValue.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PkwdValue.prodleton);
		PstringValue.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstringValue.prodleton);
		RTTIManager.registerNonterminal(NDclComment.nonterminalton);
		PemptyDclComment.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PemptyDclComment.prodleton);
		PerrorDclComment.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorDclComment.prodleton);
		PnormalDclComment.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnormalDclComment.prodleton);
		RTTIManager.registerNonterminal(NDclCommentBlock.nonterminalton);
		PconfigBlock.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconfigBlock.prodleton);
		PconfigBlockImplicitTrue.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconfigBlockImplicitTrue.prodleton);
		PforwardBlock.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PforwardBlock.prodleton);
		PhideBlock.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PhideBlock.prodleton);
		PparamBlock.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparamBlock.prodleton);
		PprodattrBlock.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodattrBlock.prodleton);
		PreturnBlock.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PreturnBlock.prodleton);
		RTTIManager.registerNonterminal(NDclCommentBlocks.nonterminalton);
		PinitialCommentBlocks.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinitialCommentBlocks.prodleton);
		PpassThruCommentBlocks.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpassThruCommentBlocks.prodleton);
		RTTIManager.registerNonterminal(NDclCommentLines.nonterminalton);
		PconsCommentLines.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsCommentLines.prodleton);
		PlastCommentLines.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlastCommentLines.prodleton);
		RTTIManager.registerNonterminal(NDclCommentPart.nonterminalton);
		PescapedAtPart.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PescapedAtPart.prodleton);
		PfileLinkCommentPart.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfileLinkCommentPart.prodleton);
		PlinkCommentPart.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlinkCommentPart.prodleton);
		RTTIManager.registerNonterminal(NDclCommentParts.nonterminalton);
		PfirstCommentParts.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfirstCommentParts.prodleton);
		PsnocCommentParts.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsnocCommentParts.prodleton);
		RTTIManager.registerNonterminal(NDclCommentStrictBlocks.nonterminalton);
		PconsCommentBlocks.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsCommentBlocks.prodleton);
		PnilCommentBlocks.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilCommentBlocks.prodleton);
		// textCommentPart and warningBlock are registered here, after the DclCommentStrictBlocks
		// group, with the same fill-then-register order as the others.
		PtextCommentPart.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtextCommentPart.prodleton);
		PwarningBlock.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwarningBlock.prodleton);
	}

	/** The kinds of value of the config options, by option name (the name of its setting's production). */
	private static final String[][] CONFIG_OPTIONS = {
		{ "title", "string" }, { "weight", "integer" }, { "toc", "boolean" }, { "split", "boolean" }, { "fileSplit", "boolean" },
		{ "grammarTitle", "string" }, { "grammarWeight", "integer" }, { "fileNoDocs", "boolean" }, { "grammarNoDocs", "boolean" }, { "hide", "boolean" } };

	/**
	 * The head option of processConfigOptions's argument list: its messages (errors) or the
	 * settings it binds (not errors).
	 */
	private static common.ConsCell configOption(final common.DecoratedNode context, final boolean errors) {
		// Precondition: args must be a non-empty list, because its head is read without a check.
		// Only the head option is examined, so each call handles exactly one option.
		final common.ConsCell args = (common.ConsCell) context.childAsIs(PprocessConfigOptions.i_args);
		// The option is decorated with context as its parent and no inherited attributes. Its fst
		// gives the option's name and its snd gives the value.
		final common.DecoratedNode option = ((common.Node) common.Util.demand(args.head())).decorate(context, (common.Lazy[]) null);
		// toString gives a Java String for the table lookup and for the messages.
		final String name = option.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair).toString();
		// The value is decorated separately, also with no inherited attributes, so that asString,
		// asInteger or asBool can be read from it.
		final common.DecoratedNode value = ((common.Node) option.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).decorate(context, (common.Lazy[]) null);
		// kind stays null unless the name appears in CONFIG_OPTIONS.
		String kind = null;
		// The scan has no break, so the last match would win, but the table's names are distinct,
		// so at most one matches. Matching is exact and case-sensitive, so 'Title' counts as
		// unknown.
		for (final String[] o : CONFIG_OPTIONS) {
			if (o[0].equals(name)) kind = o[1];
		}
		// For an unknown name, err gets one message and boundConf is empty, so nothing is bound.
		// For example, 'colour' gives err = ["Unknown config option 'colour'"] and boundConf = [].
		if (kind == null) {
			return errors ? new common.ConsCell(new common.StringCatter("Unknown config option '" + name + "'"), common.ConsCell.nil) : common.ConsCell.nil;
		}
		// Any kind other than string or integer reads asBool, and the table holds only these three
		// kinds. For example, 'grammarWeight' has kind integer and so reads asInteger, slot 1 on
		// ConfigValue.
		final int attr = kind.equals("string") ? silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue
			: kind.equals("integer") ? silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue
			: silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue;
		// Only the one view that matches the kind is demanded, and the other two are never read
		// here.
		final Object v = value.synthesized(attr);
		// A value of the wrong kind shows up as anything other than a just. err then holds one
		// message and boundConf is empty. For example, if asBool on toc's value is not a just, err
		// = ["Config option 'toc' takes a boolean value"].
		if (!(v instanceof silver.core.Pjust)) {
			return errors ? new common.ConsCell(new common.StringCatter("Config option '" + name + "' takes a " + kind + " value"), common.ConsCell.nil) : common.ConsCell.nil;
		}
		// A well-typed option has no messages, so the err path stops here and only boundConf goes
		// on to build a setting.
		if (errors) return common.ConsCell.nil;
		// The unwrapped value becomes the only child of the setting production.
		final Object x = ((silver.core.Pjust) v).getChild_v();
		final Object setting;
		// By this point the name is known and its value has the right kind, so the default branch
		// can only be grammarNoDocs. A new CONFIG_OPTIONS entry with no case here would be bound
		// as grammarNoDocs.
		switch (name) {
		case "title": setting = new silver.compiler.extension.doc.core.PtitleConfig(x); break;
		case "weight": setting = new silver.compiler.extension.doc.core.PweightConfig(x); break;
		case "toc": setting = new silver.compiler.extension.doc.core.PtocConfig(x); break;
		case "split": setting = new silver.compiler.extension.doc.core.PsplitConfig(x); break;
		case "fileSplit": setting = new silver.compiler.extension.doc.core.PfileSplitConfig(x); break;
		case "grammarTitle": setting = new silver.compiler.extension.doc.core.PgrammarTitleConfig(x); break;
		case "grammarWeight": setting = new silver.compiler.extension.doc.core.PgrammarWeightConfig(x); break;
		case "fileNoDocs": setting = new silver.compiler.extension.doc.core.PfileNoDocsConfig(x); break;
		case "hide": return common.ConsCell.nil; // read by the comment's doEmit, not a page setting
		default: setting = new silver.compiler.extension.doc.core.PgrammarNoDocsConfig(x); break;
		}
		// Every bound option yields a one-element list. For example, weight with asInteger just(3)
		// gives [weightConfig(3)].
		return new common.ConsCell(setting, common.ConsCell.nil);
	}

	/**
	 * These are counters of attribute slots per nonterminal and of locals per production. They
	 * must stay declared above the index fields, because static fields initialize in textual
	 * order, and a counter declared below them would be reset to 0 after the indices had already
	 * taken their values.
	 */
	public static int count_inh__ON__ConfigValue = 0;
	public static int count_inh__ON__DclComment = 0;
	public static int count_inh__ON__DclCommentBlock = 0;
	public static int count_inh__ON__DclCommentBlocks = 0;
	public static int count_inh__ON__DclCommentLines = 0;
	public static int count_inh__ON__DclCommentPart = 0;
	public static int count_inh__ON__DclCommentParts = 0;
	public static int count_inh__ON__DclCommentStrictBlocks = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_checkParams = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_configBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_configBlockImplicitTrue = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_consCommentBlocks = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_consCommentLines = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_emptyDclComment = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_errorDclComment = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_escapedAtPart = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_fileLinkCommentPart = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_firstCommentParts = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_forwardBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_getBlocksNamed = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_hideBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_initialCommentBlocks = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_integerValue = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_kwdValue = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_lastCommentLines = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_nilCommentBlocks = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_paramBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_parseDocComment = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_passThruCommentBlocks = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_prodattrBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_returnBlock = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_snocCommentParts = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_stringValue = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_textCommentPart = 0;
	public static int count_local__ON__silver_compiler_extension_doc_core_doclang_warningBlock = 0;
	/**
	 * The synthesized counters end at the number of synthesized attributes on each nonterminal,
	 * for example 3 on ConfigValue, 4 on DclComment and 5 on DclCommentBlock.
	 */
	public static int count_syn__ON__ConfigValue = 0;
	public static int count_syn__ON__DclComment = 0;
	public static int count_syn__ON__DclCommentBlock = 0;
	public static int count_syn__ON__DclCommentBlocks = 0;
	public static int count_syn__ON__DclCommentLines = 0;
	public static int count_syn__ON__DclCommentPart = 0;
	public static int count_syn__ON__DclCommentParts = 0;
	public static int count_syn__ON__DclCommentStrictBlocks = 0;

	/**
	 * Each index is the counter's value before the increment, so the slots on a nonterminal are
	 * handed out as 0, 1, 2 in the order these lines appear. Moving a line renumbers every later
	 * slot on that nonterminal. For example, DclComment's synthesized slots are body 0, doEmit 1,
	 * upDocConfig 2 and errors 3.
	 */
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines = count_syn__ON__DclCommentLines++;
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_syn__ON__DclCommentPart++;
	public static final int silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts = count_syn__ON__DclCommentParts++;
	/**
	 * Inherited slots are counted separately from synthesized ones, so docEnv is inherited slot 0
	 * on DclComment while body is synthesized slot 0.
	 */
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_inh__ON__DclCommentPart++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_inh__ON__DclCommentBlocks++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks = count_inh__ON__DclCommentStrictBlocks++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_inh__ON__DclCommentBlock++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines = count_inh__ON__DclCommentLines++;
	public static final int silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts = count_inh__ON__DclCommentParts++;
	/**
	 * ConfigValue's three views take slots 0, 1 and 2 in the order asBool, asInteger, asString.
	 */
	public static final int silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue = count_syn__ON__ConfigValue++;
	public static final int silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue = count_syn__ON__ConfigValue++;
	public static final int silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue = count_syn__ON__ConfigValue++;
	public static final int silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
	public static final int silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks = count_syn__ON__DclCommentStrictBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	/**
	 * indentBy, isForWhat and offsetLocation take DclComment's inherited slots 1, 2 and 3, after
	 * docEnv.
	 */
	public static final int silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_inh__ON__DclCommentPart++;
	public static final int silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
	public static final int silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks = count_syn__ON__DclCommentStrictBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
	public static final int silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks = count_syn__ON__DclCommentStrictBlocks++;
	/**
	 * paramNames and downDocConfig take inherited slots 4 and 5, which makes six inherited
	 * attributes on DclComment.
	 */
	public static final int silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_inh__ON__DclComment++;
	public static final int silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment = count_syn__ON__DclComment++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart = count_syn__ON__DclCommentPart++;
	/**
	 * errors and offsetLocation alternate in these lines but draw from separate counters. On
	 * DclCommentBlocks, errors is synthesized slot 3, after configArgs, otherBlocks and
	 * paramBlocks, and offsetLocation is inherited slot 1.
	 */
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_syn__ON__DclCommentBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks = count_inh__ON__DclCommentBlocks++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks = count_syn__ON__DclCommentStrictBlocks++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks = count_inh__ON__DclCommentStrictBlocks++;
	/**
	 * On DclCommentBlock, errors comes after body, configArgs, otherBlocks and paramBlocks, so it
	 * is synthesized slot 4.
	 */
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_syn__ON__DclCommentBlock++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock = count_inh__ON__DclCommentBlock++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines = count_syn__ON__DclCommentLines++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines = count_inh__ON__DclCommentLines++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts = count_syn__ON__DclCommentParts++;
	public static final int silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts = count_inh__ON__DclCommentParts++;

	/** Automatic copy of offsetLocation from a comment down to its parts. */
	private static final common.Decorator offsetLocation = new common.Decorator() {
		public void decorate(final RTTIManager.Prodleton<?> production) {
			// decorateAutoCopy is given the attribute's full name. This decorator only acts when
			// postInit applies a nonterminal's list to a production.
			decorateAutoCopy(production, "silver:compiler:extension:doc:core:doclang:offsetLocation");
		}
	};

	/** The errors of a comment's blocks, lines or parts: those of their children, in order. */
	private static final common.Lazy childErrors = new common.Lazy() {
		// Walks the children from last to first and prepends each child's list starting from its
		// own end. The result therefore keeps both the child order and each child's own order
		// without any reversal. For example, with child 0 holding [a, b] and child 1 holding [c],
		// errors is [c] after i = 1 and [a, b, c] after i = 0.
		public final Object eval(final common.DecoratedNode context) {
			common.ConsCell errors = common.ConsCell.nil;
			// undecorate gives the plain node, whose children are counted and read as lazy values.
			// demand forces each one so that its type can be tested.
			for (int i = context.undecorate().getNumberOfChildren() - 1; i >= 0; i--) {
				final Object c = common.Util.demand(context.undecorate().getChildLazy(i));
				// errors sits at a different slot on each nonterminal, so the index depends on the
				// child's type. A child of any type not in this chain, such as a terminal or a
				// DclComment, gets -1.
				final int index = c instanceof NDclCommentPart ? silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart : c instanceof NDclCommentParts ? silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts
					: c instanceof NDclCommentLines ? silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines : c instanceof NDclCommentBlock ? silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock
					: c instanceof NDclCommentStrictBlocks ? silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks : c instanceof NDclCommentBlocks ? silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks : -1;
				// A skipped child adds nothing, so a node with no matching children yields the
				// empty list.
				if (index < 0) continue;
				// childDecorated(i) gives the child decorated in this node's context, and its list
				// is copied to a java.util.List so that it can be walked from the end.
				final java.util.List<Object> mine = ((common.ConsCell) context.childDecorated(i).synthesized(index)).toList();
				for (int j = mine.size() - 1; j >= 0; j--) errors = new common.ConsCell(mine.get(j), errors);
			}
			return errors;
		}
	};
	/**
	 * These are the per-production local indices: processConfigOptions's err is local slot 0 and
	 * boundConf is slot 1, and each other production listed has one local at slot 0.
	 */
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_0_0_config__ON__silver_compiler_extension_doc_core_doclang_normalDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_141_4_err__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_156_4_boundConf__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions = count_local__ON__silver_compiler_extension_doc_core_doclang_processConfigOptions++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_197_4_errorMessage__ON__silver_compiler_extension_doc_core_doclang_errorDclComment = count_local__ON__silver_compiler_extension_doc_core_doclang_errorDclComment++;
	public static final int silver_compiler_extension_doc_core_doclang_DclComment_sv_399_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart = count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart++;

	/**
	 * The comment that stands for no documentation: an empty comment at a bogus location.
	 */
	public static final common.Thunk<NDclComment> global_theEmptyDclComment = new common.Thunk<NDclComment>(new common.Thunk.Evaluable<NDclComment>() { public final NDclComment eval() {
		// The same bogus location is used for both the terminal and the comment, and OriginContext
		// gets null for both of its arguments.
		final silver.core.NLocation l = silver.core.PbogusLoc.invoke(new common.OriginContext(null, null));
		// The terminal carries empty text, and the comment is built only when the thunk is
		// evaluated, not when this class loads.
		return new PemptyDclComment(new TEmptyDclComment_t(new common.StringCatter(""), l), l);
	}});
	/**
	 * A fixed DecoratedNode, TopNode.singleton, visible to code in this package.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
