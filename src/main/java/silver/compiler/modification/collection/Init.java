/*
 * Sets up the runtime tables of the collection-attribute grammar in three guarded phases.
 * initAllStatics and init first run every dependency's phase. init then records attribute names
 * and decorators by index, registers this grammar's terminals, nonterminals and productions, and
 * installs equations that tie collection declarations and statements to definition.core's
 * attributes. postInit registers each attribute occurrence with RTTIManager and applies each
 * nonterminal's decorators list to this grammar's prodletons. Attribute slots are static final
 * ints handed out in declaration order from counters, some of them owned by other grammars' Init
 * classes, and NotCollectionDef builds the error statement for ':=', '<-' or '=' used on the wrong
 * kind of attribute.
 */
package silver.compiler.modification.collection;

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
	 * Set before the work of each phase, so a re-entry through an import cycle sees true and
	 * returns.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Runs the dependencies' static setup in a fixed order. The flag is set before the calls, so a
	 * cycle back to this grammar returns instead of recursing.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * setupInheritedAttributes runs before the dependencies' init, so this grammar's decorator
	 * singletons are on NNameOrBOperator's list early. The equations are installed only after
	 * every dependency's init. This matters because initProductionAttributeDefinitions adds a
	 * piece to PattributeDef's errors slot without a null check, so that slot must already hold a
	 * collection.
	 */
	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs only after the init phase, in which setupInheritedAttributes calls decorators.add. So
	 * the lists passed to applyDecorators below hold what each initialized grammar added. The
	 * registrations come after the dependencies' postInit.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Each call pairs a nonterminal's full name and an attribute's full name with the index
		// this grammar uses in its tables. These are the same indices setupInheritedAttributes
		// uses for occurs_inh and occurs_syn.
		RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator);
		RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator);
		RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:attrAppendDefDispatcher", silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:attrBaseDefDispatcher", silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:collection:operation", silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:modification:collection:operation", silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator);
		RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:modification:collection:operatorForType", silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator);
		RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
		RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator);
		RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator);
		RTTIManager.registerOccurs("silver:compiler:modification:collection:NameOrBOperator", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator);
		// Each production gets the decorators of the nonterminal it builds. Operation productions
		// use NOperation's list and operator productions NNameOrBOperator's. Statements and
		// declarations use the lists of the definition.core and definition.env nonterminals they
		// extend.
		Decorator.applyDecorators(NOperation.decorators, PaddOperation.prodleton);
		Decorator.applyDecorators(NNameOrBOperator.decorators, PaddOperator.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PappendCollectionValueDef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PattrContainsAppend.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PattrContainsBase.prodleton);
		Decorator.applyDecorators(NOperation.decorators, PbandOperation.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PbaseCollectionValueDef.prodleton);
		Decorator.applyDecorators(NOperation.decorators, PborOperation.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PcollectionAttributeDclInh.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PcollectionAttributeDclProd.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PcollectionAttributeDclSyn.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PerrorCollectionValueDef.prodleton);
		Decorator.applyDecorators(NNameOrBOperator.decorators, PexprOperator.prodleton);
		Decorator.applyDecorators(NOperation.decorators, PfunctionOperation.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PinhAppendColAttributeDef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PinhBaseColAttributeDef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PinhCollectionDcl.prodleton);
		Decorator.applyDecorators(NOperation.decorators, PmulOperation.prodleton);
		Decorator.applyDecorators(NNameOrBOperator.decorators, PmulOperator.prodleton);
		Decorator.applyDecorators(NNameOrBOperator.decorators, PplusPlusOperator.prodleton);
		Decorator.applyDecorators(NOperation.decorators, PplusPlusOperationList.prodleton);
		Decorator.applyDecorators(NOperation.decorators, PplusPlusOperationString.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PsynAppendColAttributeDef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PsynBaseColAttributeDef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PsynCollectionDcl.prodleton);
	}

	/**
	 * For each attribute that occurs on a nonterminal, stores its full name at its index in
	 * occurs_inh or occurs_syn. Five of the six inherited attributes on NameOrBOperator also add
	 * the matching D singleton to its decorators list.
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.modification.collection.NNameOrBOperator.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.collection.NNameOrBOperator.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.collection.NNameOrBOperator.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.collection.NNameOrBOperator.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.collection.NNameOrBOperator.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:env:env";
		silver.compiler.modification.collection.NNameOrBOperator.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:attrAppendDefDispatcher";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:attrBaseDefDispatcher";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:collection:operation";
		silver.compiler.modification.collection.NNameOrBOperator.occurs_syn[silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:modification:collection:operation";
		// operatorForType is recorded as inherited, but no decorator is added for it, unlike the
		// five others on NameOrBOperator.
		silver.compiler.modification.collection.NNameOrBOperator.occurs_inh[silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:modification:collection:operatorForType";
		silver.compiler.modification.collection.NNameOrBOperator.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:langutil:errors";
		silver.compiler.modification.collection.NNameOrBOperator.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:langutil:unparse";
		silver.compiler.modification.collection.NNameOrBOperator.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:env:config";
		silver.compiler.modification.collection.NNameOrBOperator.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.collection.NNameOrBOperator.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.collection.NNameOrBOperator.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// Locals that are decorated as TypeCheck get an inherited-attribute array of
		// NTypeCheck.num_inh_attrs entries, one for each TypeCheck inherited index. Each such
		// local also gets its name in occurs_local.
		silver.compiler.modification.collection.PexprOperator.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_26_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		silver.compiler.modification.collection.PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_26_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:26:2:checkOperationType";
		silver.compiler.modification.collection.PsynBaseColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_275_2_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		silver.compiler.modification.collection.PsynBaseColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_275_2_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef] = "silver:compiler:modification:collection:synBaseColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:275:2:errCheck1";
		silver.compiler.modification.collection.PsynAppendColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_294_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		silver.compiler.modification.collection.PsynAppendColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_294_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef] = "silver:compiler:modification:collection:synAppendColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:294:2:errCheck1";
		silver.compiler.modification.collection.PinhBaseColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		silver.compiler.modification.collection.PinhBaseColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef] = "silver:compiler:modification:collection:inhBaseColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:327:2:errCheck1";
		silver.compiler.modification.collection.PinhAppendColAttributeDef.localInheritedAttributes[silver_compiler_modification_collection_Collection_sv_346_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		silver.compiler.modification.collection.PinhAppendColAttributeDef.occurs_local[silver_compiler_modification_collection_Collection_sv_346_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef] = "silver:compiler:modification:collection:inhAppendColAttributeDef:local:silver:compiler:modification:collection:Collection_sv:346:2:errCheck1";
		// These three exprOperator locals, and fName below, get only a name; no inherited array is
		// created for them.
		silver.compiler.modification.collection.PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_40_2_myFlow__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:40:2:myFlow";
		silver.compiler.modification.collection.PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_41_2_myProds__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:41:2:myProds";
		silver.compiler.modification.collection.PexprOperator.occurs_local[silver_compiler_modification_collection_Collection_sv_43_2_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator] = "silver:compiler:modification:collection:exprOperator:local:silver:compiler:modification:collection:Collection_sv:43:2:myFlowGraph";
		silver.compiler.modification.collection.PcollectionAttributeDclProd.occurs_local[silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd] = "silver:compiler:modification:collection:collectionAttributeDclProd:local:silver:compiler:modification:collection:fName";
	}

	/**
	 * Registers each terminal, nonterminal and production with RTTIManager. Each production's own
	 * initProductionAttributeDefinitions is called just before its prodleton is registered.
	 * Afterwards it installs the equations this grammar adds to AttributeDclInfo, to its own
	 * statements and to definition.core's attributeDef.
	 */
	private static void initProductionAttributeDefinitions() {
		// The two terminals come first, ahead of any nonterminal or production.
		RTTIManager.registerTerminal(TBaseContains_t.terminalton);
		RTTIManager.registerTerminal(TContains_t.terminalton);
		// Each nonterminal is registered ahead of the productions that build it; NOperation
		// follows the four NameOrBOperator productions.
		RTTIManager.registerNonterminal(NNameOrBOperator.nonterminalton);
		PaddOperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaddOperator.prodleton);
		PexprOperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PexprOperator.prodleton);
		PmulOperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmulOperator.prodleton);
		PplusPlusOperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PplusPlusOperator.prodleton);
		RTTIManager.registerNonterminal(NOperation.nonterminalton);
		PaddOperation.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaddOperation.prodleton);
		PbandOperation.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbandOperation.prodleton);
		PborOperation.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PborOperation.prodleton);
		PfunctionOperation.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctionOperation.prodleton);
		PmulOperation.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmulOperation.prodleton);
		PplusPlusOperationList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PplusPlusOperationList.prodleton);
		PplusPlusOperationString.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PplusPlusOperationString.prodleton);
		PappendCollectionValueDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PappendCollectionValueDef.prodleton);
		PattrContainsAppend.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattrContainsAppend.prodleton);
		PattrContainsBase.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattrContainsBase.prodleton);
		PbaseCollectionValueDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbaseCollectionValueDef.prodleton);
		PcollectionAttributeDclProd.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcollectionAttributeDclProd.prodleton);
		PerrorCollectionValueDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorCollectionValueDef.prodleton);
		PinhAppendColAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinhAppendColAttributeDef.prodleton);
		PinhBaseColAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinhBaseColAttributeDef.prodleton);
		PsynAppendColAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsynAppendColAttributeDef.prodleton);
		PsynBaseColAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsynBaseColAttributeDef.prodleton);
		PcollectionAttributeDclInh.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcollectionAttributeDclInh.prodleton);
		PcollectionAttributeDclSyn.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcollectionAttributeDclSyn.prodleton);
		PinhCollectionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinhCollectionDcl.prodleton);
		PsynCollectionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsynCollectionDcl.prodleton);
		// ---- Attributes that are not collections, and the collection declarations' own equations.
		// An attribute that is not a collection has no operation; ':=' and '<-' on it are errors.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Internal compiler error: operation demanded of an attribute that is not a collection"));
			}
		};
		// Both dispatchers default to NotCollectionDef.factory, whose collection flag is false. So
		// ':=' or '<-' on an attribute whose declaration gives no dispatcher of its own yields the
		// "can only be used for collections" error statement.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return NotCollectionDef.factory;
			}
		};
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return NotCollectionDef.factory;
			}
		};
		// Collection attribute declarations declare no modules.
		for (final Lazy[] table : new Lazy[][] { PcollectionAttributeDclSyn.synthesizedAttributes, PcollectionAttributeDclInh.synthesizedAttributes }) {
			// The slot is created as a CAmoduleNames collection when still null, and its base is
			// then set whether new or not.
			if (table[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { table[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
			((common.CollectionAttribute) table[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return common.ConsCell.nil;
				}
			});
		}
		// local fName = top.frame.fullName ++ ":local:" ++ top.grammarName ++ ":" ++ a.name;
		PcollectionAttributeDclProd.localAttributes[silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter((common.StringCatter)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext), new common.StringCatter(new common.StringCatter(":local:"), new common.StringCatter((common.StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)))));
			}
		};
		// ---- end of the block
		// Equations of definition.core's attributes on this grammar's productions. Collection attributes
		// are read and declared on nonterminals as the plain attributes of their kind; '=' on one is an error.
		// aspect production attributeDef: top.errors <- the messages of the definition that a collection
		// attribute's dispatcher gives for '=' (which it refuses).
		((common.CollectionAttribute) silver.compiler.definition.core.PattributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// An '=' on a name that is not found, or on an attribute that is not a collection,
				// adds nothing here; both cases give the empty list.
				final DecoratedNode attr = context.childDecorated(silver.compiler.definition.core.PattributeDef.i_attr);
				// Returning early avoids demanding attrDcl on a name that was not found.
				if (!(Boolean) attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)) {
					return common.ConsCell.nil;
				}
				// The declaration info is decorated with this statement as parent so its
				// synthesized attributes can be read.
				final DecoratedNode attrDcl = ((common.Decorable) attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null);
				// Only the two collection declaration productions pass; any other declaration
				// returns the empty list.
				if (!(attrDcl.undecorate() instanceof PsynCollectionDcl) && !(attrDcl.undecorate() instanceof PinhCollectionDcl)) {
					return common.ConsCell.nil;
				}
				// For both collection declarations this file sets the dispatcher to
				// NotCollectionDef.equalsFactory (below). That factory builds a
				// PerrorAttributeDef, whose msg child is the collection '=' message. The arguments
				// go in the order dl, attr, e, location, which NotCollectionDef.invoke reads by
				// position.
				final Object def = ((common.NodeFactory<?>) attrDcl.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)).invoke(context.originCtx,
					new Object[] {context.childDecorated(silver.compiler.definition.core.PattributeDef.i_dl), attr, context.childAsIs(silver.compiler.definition.core.PattributeDef.i_e), ((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location()}, null);
				return ((silver.compiler.definition.core.PerrorAttributeDef) def).getChild_msg();
			}
		});
		// '=' on a synthesized collection dispatches to the error factory whose collection flag is
		// true.
		PsynCollectionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return NotCollectionDef.equalsFactory;
			}
		};
		// Attribution and decorated access on a synthesized collection reuse definition.core's
		// PdefaultAttributionDcl and PsynDecoratedAccessHandler, each partially applied through
		// its factory.
		PsynCollectionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		PsynCollectionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// Undecorated access goes through accessBounceDecorate, which is given the synthesized
		// decorated-access handler inside a Thunk. That handler's partial application is built
		// only when the thunk is evaluated.
		PsynCollectionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null); } })});
			}
		};
		// The inherited collection's equations mirror the synthesized ones. The difference is that
		// PinhDecoratedAccessHandler serves both decorated and undecorated access.
		PinhCollectionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return NotCollectionDef.equalsFactory;
			}
		};
		PinhCollectionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		PinhCollectionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		PinhCollectionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null); } })});
			}
		};
		// Statements: none but a production attribute declaration declares a production attribute; none is
		// a return or forward, none attaches a note.
		if (PappendCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PappendCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PappendCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PappendCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PappendCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PappendCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		// originRuleDefs is a plain Lazy, not a collection, so it is assigned outright and
		// replaces whatever the slot held.
		PappendCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		if (PbaseCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PbaseCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PbaseCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PbaseCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PbaseCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PbaseCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		PbaseCollectionValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// The one statement here that declares something: its base is a one-element list rather
		// than nil.
		if (PcollectionAttributeDclProd.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PcollectionAttributeDclProd.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PcollectionAttributeDclProd.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The single localDef rebuilds the same full name as the fName local rather than
				// reading that local. Example: "g:p:local:g:x". It takes grammarName and child 4's
				// typerep as lazy values and the location of child 2.
				return new common.ConsCell(silver.compiler.definition.env.PlocalDef.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), ((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext), new common.StringCatter(new common.StringCatter(":local:"), new common.StringCatter((common.StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))))), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), common.ConsCell.nil);
			}
		});
		if (PcollectionAttributeDclProd.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PcollectionAttributeDclProd.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PcollectionAttributeDclProd.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		PcollectionAttributeDclProd.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		if (PinhAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PinhAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PinhAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PinhAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PinhAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PinhAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		PinhAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		if (PinhBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PinhBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PinhBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PinhBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PinhBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PinhBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		PinhBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		if (PsynAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PsynAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PsynAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PsynAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PsynAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PsynAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		PsynAppendColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		if (PsynBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PsynBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PsynBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PsynBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PsynBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PsynBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		PsynBaseColAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// The expression of a collection equation gets the final substitution of its statement.
		PsynBaseColAttributeDef.childInheritedAttributes[PsynBaseColAttributeDef.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		PsynAppendColAttributeDef.childInheritedAttributes[PsynAppendColAttributeDef.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		PinhBaseColAttributeDef.childInheritedAttributes[PinhBaseColAttributeDef.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		PinhAppendColAttributeDef.childInheritedAttributes[PinhAppendColAttributeDef.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// The flow definitions of ':=' and '<-' on an attribute: an equation for it, as '=' gives
		// (synthesizedAttributeDef and inheritedAttributeDef have the same children dl, attr, e).
		final Lazy[] synEq = silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes, inhEq = silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes;
		// Each pair is {statement table, table to borrow from}: the synthesized statements use
		// synEq and the inherited ones inhEq.
		for (final Lazy[][] def : new Lazy[][][] { {PsynBaseColAttributeDef.synthesizedAttributes, synEq}, {PsynAppendColAttributeDef.synthesizedAttributes, synEq}, {PinhBaseColAttributeDef.synthesizedAttributes, inhEq}, {PinhAppendColAttributeDef.synthesizedAttributes, inhEq} }) {
			// def[1]'s slot is read when this Lazy is evaluated, not when it is installed. It
			// therefore uses whichever flowDefs equation that '=' production holds at that time,
			// evaluated against this statement's context, and that slot must be filled by then.
			def[0][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return def[1][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt].eval(context);
				}
			};
		}
		// A production attribute declaration learns nothing about types.
		PcollectionAttributeDclProd.synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
	}

	/**
	 * The counters start at 0 and are advanced by the static final initializers below in textual
	 * order, so each index is the number of attributes of that kind numbered before it. Example:
	 * NameOrBOperator's inherited attributes get grammarName 0, compiledGrammars 1, env 2,
	 * operatorForType 3, config 4 and flowEnv 5, leaving count_inh__ON__NameOrBOperator at 6.
	 */
	public static int count_inh__ON__NameOrBOperator = 0;
	public static int count_inh__ON__Operation = 0;
	public static int count_local__ON__silver_compiler_modification_collection_addOperation = 0;
	public static int count_local__ON__silver_compiler_modification_collection_addOperator = 0;
	public static int count_local__ON__silver_compiler_modification_collection_appendCollectionValueDef = 0;
	public static int count_local__ON__silver_compiler_modification_collection_attrContainsAppend = 0;
	public static int count_local__ON__silver_compiler_modification_collection_attrContainsBase = 0;
	public static int count_local__ON__silver_compiler_modification_collection_bandOperation = 0;
	public static int count_local__ON__silver_compiler_modification_collection_baseCollectionValueDef = 0;
	public static int count_local__ON__silver_compiler_modification_collection_borOperation = 0;
	public static int count_local__ON__silver_compiler_modification_collection_collectionAttributeDclInh = 0;
	public static int count_local__ON__silver_compiler_modification_collection_collectionAttributeDclProd = 0;
	public static int count_local__ON__silver_compiler_modification_collection_collectionAttributeDclSyn = 0;
	public static int count_local__ON__silver_compiler_modification_collection_errorCollectionValueDef = 0;
	public static int count_local__ON__silver_compiler_modification_collection_exprOperator = 0;
	public static int count_local__ON__silver_compiler_modification_collection_functionOperation = 0;
	public static int count_local__ON__silver_compiler_modification_collection_inhAppendColAttributeDef = 0;
	public static int count_local__ON__silver_compiler_modification_collection_inhBaseColAttributeDef = 0;
	public static int count_local__ON__silver_compiler_modification_collection_inhColDef = 0;
	public static int count_local__ON__silver_compiler_modification_collection_inhCollectionDcl = 0;
	public static int count_local__ON__silver_compiler_modification_collection_mulOperation = 0;
	public static int count_local__ON__silver_compiler_modification_collection_mulOperator = 0;
	public static int count_local__ON__silver_compiler_modification_collection_plusPlusOperationList = 0;
	public static int count_local__ON__silver_compiler_modification_collection_plusPlusOperationString = 0;
	public static int count_local__ON__silver_compiler_modification_collection_plusPlusOperator = 0;
	public static int count_local__ON__silver_compiler_modification_collection_synAppendColAttributeDef = 0;
	public static int count_local__ON__silver_compiler_modification_collection_synBaseColAttributeDef = 0;
	public static int count_local__ON__silver_compiler_modification_collection_synColDef = 0;
	public static int count_local__ON__silver_compiler_modification_collection_synCollectionDcl = 0;
	/**
	 * Synthesized attributes on NameOrBOperator get operation 0, errors 1 and unparse 2, so this
	 * counter ends at 3.
	 */
	public static int count_syn__ON__NameOrBOperator = 0;
	public static int count_syn__ON__Operation = 0;

	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
	/**
	 * These three take their indices from definition.env's AttributeDclInfo counter. Their values
	 * depend on how many synthesized attributes were numbered there before this class was
	 * initialized, and adding or reordering declarations here shifts them.
	 */
	public static final int silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
	public static final int silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator = count_syn__ON__NameOrBOperator++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_collection_NameOrBOperator = count_inh__ON__NameOrBOperator++;
	/**
	 * exprOperator's locals are numbered checkOperationType 0, myFlow 1, myProds 2 and myFlowGraph
	 * 3 from the same counter.
	 */
	public static final int silver_compiler_modification_collection_Collection_sv_26_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
	/**
	 * Each of these four statement productions has one local, so each takes index 0 of its own
	 * counter, as does fName below.
	 */
	public static final int silver_compiler_modification_collection_Collection_sv_275_2_errCheck1__ON__silver_compiler_modification_collection_synBaseColAttributeDef = count_local__ON__silver_compiler_modification_collection_synBaseColAttributeDef++;
	public static final int silver_compiler_modification_collection_Collection_sv_294_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef = count_local__ON__silver_compiler_modification_collection_synAppendColAttributeDef++;
	public static final int silver_compiler_modification_collection_Collection_sv_327_2_errCheck1__ON__silver_compiler_modification_collection_inhBaseColAttributeDef = count_local__ON__silver_compiler_modification_collection_inhBaseColAttributeDef++;
	public static final int silver_compiler_modification_collection_Collection_sv_346_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef = count_local__ON__silver_compiler_modification_collection_inhAppendColAttributeDef++;
	public static final int silver_compiler_modification_collection_Collection_sv_40_2_myFlow__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
	public static final int silver_compiler_modification_collection_Collection_sv_41_2_myProds__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
	public static final int silver_compiler_modification_collection_Collection_sv_43_2_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator = count_local__ON__silver_compiler_modification_collection_exprOperator++;
	public static final int silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd = count_local__ON__silver_compiler_modification_collection_collectionAttributeDclProd++;

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * The dispatcher of ':=' and '<-' for an attribute that is not a collection, and of '=' for one that is:
	 * an error definition (dl, attr, e, location) saying so.
	 */
	static final class NotCollectionDef extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * A false flag gives the message for ':=' or '<-' on a non-collection; a true flag gives
		 * the one for '=' on a collection.
		 */
		static final NotCollectionDef factory = new NotCollectionDef(false);
		static final NotCollectionDef equalsFactory = new NotCollectionDef(true);
		private final boolean collection;
		private NotCollectionDef(final boolean collection) {
			this.collection = collection;
		}
		/**
		 * Reads its arguments by position: 0 dl, 1 attr, 2 e, 3 location, the order the '='
		 * dispatch above passes them. named is not read.
		 */
		public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] args, final Object[] named) {
			final Object attr = args[1];
			final Object location = args[3];
			// The messages are built inside a Thunk, so the attribute's name is read, after
			// Util.demand on attr, only when the messages are demanded. Example: with collection
			// false and name x, the message is "The ':=' and '<-' operators can only be used for
			// collections. x is not a collection."
			final common.Thunk<Object> msgs = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					final Object name = ((DecoratedNode) common.Util.demand(attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
					return new common.ConsCell(new silver.langutil.Perr(location, collection ? new common.StringCatter((common.StringCatter) name, new common.StringCatter(" is a collection attribute, and you must use ':=' or '<-', not '='."))
						: new common.StringCatter(new common.StringCatter("The ':=' and '<-' operators can only be used for collections. "), new common.StringCatter((common.StringCatter) name, new common.StringCatter(" is not a collection.")))), common.ConsCell.nil);
				}
			});
			// The error statement keeps dl, attr and e as given and carries one error at the given
			// location.
			return new silver.compiler.definition.core.PerrorAttributeDef(msgs, args[0], attr, args[2], location);
		}
		/**
		 * Describes the factory as a four-argument function from decorated DefLHS, decorated
		 * QNameAttrOccur, Expr and Location to ProductionStmt. This matches the argument order
		 * invoke reads.
		 */
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:modification:collection:notCollectionDef";
		}
	}
}
