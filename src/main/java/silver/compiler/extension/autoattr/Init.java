/*
 * Starts up the autoattr grammar in three phases. initAllStatics only reaches the imported
 * grammars. init names attribute occurrences and locals, lets the imported grammars run init, then
 * installs equations and registers terminals, nonterminals and productions with RTTIManager.
 * postInit registers each occurrence and applies nonterminals' decorator lists to this grammar's
 * productions. Slot numbers are static finals taking values from counters, some owned by other
 * grammars, so this grammar's attributes also hold slots in tables of Operation, AttributeDclInfo
 * and DclInfo.
 */
package silver.compiler.extension.autoattr;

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
	 * These flags are never reset, so each phase does its work once, however many grammars import
	 * this one.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Only the imported grammars are reached here; this grammar's own statics are set as the class
	 * loads.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.compiler.modification.collection.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// This step runs before any imported grammar's init and writes only names and one
		// decorator entry, some of them into other grammars' tables at slots this class has taken.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.compiler.modification.collection.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		// Several equations go into arrays of other grammars' productions (the collection
		// operations, inhDcl) and into defaults of env's nonterminals, and this call comes after
		// those grammars have run init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.compiler.modification.collection.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Each call gives the nonterminal's full name, the attribute's full name and the slot it
		// occupies there. These are the same slot constants setupInheritedAttributes used for the
		// name tables.
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:compiler:definition:core:names", silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList);
		RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation", "silver:compiler:extension:autoattr:appendProd", silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:autoattr:emptyVal", silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildName", "silver:compiler:extension:autoattr:id", silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildNameList", "silver:compiler:extension:autoattr:ids", silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:autoattr:propagateDispatcher", silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		// propagateDispatcher occurs on two nonterminals, with slots from two separate counters,
		// so its two index constants need not be equal.
		RTTIManager.registerOccurs("silver:compiler:definition:env:DclInfo", "silver:compiler:extension:autoattr:propagateDispatcher", silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_DclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildName", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ChildNameList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList);
		RTTIManager.registerOccurs("silver:compiler:extension:autoattr:ProdNameList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
		// Each production's prototype receives the decorators listed for the nonterminal it
		// builds: AGDcl, ProductionStmt, AttributeDclInfo, or this grammar's ChildName,
		// ChildNameList and ProdNameList.
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PdestructAttributeDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PdestructAttributionDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PdestructDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PequalityAttributeDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PequalityDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PfunctorAttributionDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PfunctorDcl.prodleton);
		Decorator.applyDecorators(NChildNameList.decorators, PidCons.prodleton);
		Decorator.applyDecorators(NChildName.decorators, PidForward.prodleton);
		Decorator.applyDecorators(NChildName.decorators, PidName.prodleton);
		Decorator.applyDecorators(NChildNameList.decorators, PidSingle.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PmonoidAttributeDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PmonoidDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PorderingAttributeDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PorderingDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PorderingKeyDcl.prodleton);
		// Written with its full package name, this is the same NProdNameList class used in the
		// next two lines.
		Decorator.applyDecorators(silver.compiler.extension.autoattr.NProdNameList.decorators, PprodNameListCons.prodleton);
		// The ProdNameList productions receive Denv.singleton here only because init added it to
		// this list before postInit runs.
		Decorator.applyDecorators(NProdNameList.decorators, PprodNameListNil.prodleton);
		Decorator.applyDecorators(NProdNameList.decorators, PprodNameListOne.prodleton);
		// The propagate and thread statements are ProductionStmt productions, so they take that
		// nonterminal's decorators.
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateDestruct.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateEquality.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateError.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateInh.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateMonoid.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PpropagateOnNTListDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PpropagateOnNTListDcl_c.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PpropagateOnNTListExcludingDcl_c.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateOneAttr.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateOrderingKey.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateUnificationSynPartial.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateOrdering.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateFunctor.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PtcMonoidAttributeDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PpropagateOnOneNTDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateThreadedInh.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateThreadedSyn.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateUnificationSyn.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PthreadDcl_c.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PthreadInhDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PthreadSynDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PthreadedAttributeDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PthreadedInhDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PthreadedSynDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PunificationAttributeDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PunificationDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PunificationInhAttributionDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PunificationPartialDcl.prodleton);
	}

	private static void setupInheritedAttributes() {
		// The names of a production name list are looked up in the environment of the declaration.
		silver.compiler.extension.autoattr.NProdNameList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:compiler:definition:env:env";
		// Adds env's decorator to ProdNameList's list; postInit later applies this list to the
		// three ProdNameList productions.
		silver.compiler.extension.autoattr.NProdNameList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		// Names go in at the slots the constants at the bottom hold: for ProdNameList, names is
		// synthesized slot 0, errors 1 and unparse 2.
		silver.compiler.extension.autoattr.NProdNameList.occurs_syn[silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:compiler:definition:core:names";
		// This name is written into the collection grammar's Operation table, at the slot this
		// class took from that grammar's counter.
		silver.compiler.modification.collection.NOperation.occurs_syn[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = "silver:compiler:extension:autoattr:appendProd";
		// emptyVal and propagateDispatcher take consecutive values from env's AttributeDclInfo
		// counter, in the order their constants are declared.
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:autoattr:emptyVal";
		silver.compiler.extension.autoattr.NChildName.occurs_syn[silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName] = "silver:compiler:extension:autoattr:id";
		silver.compiler.extension.autoattr.NChildNameList.occurs_syn[silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList] = "silver:compiler:extension:autoattr:ids";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:autoattr:propagateDispatcher";
		silver.compiler.definition.env.NDclInfo.occurs_syn[silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_DclInfo] = "silver:compiler:extension:autoattr:propagateDispatcher";
		silver.compiler.extension.autoattr.NProdNameList.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:langutil:errors";
		silver.compiler.extension.autoattr.NChildName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName] = "silver:langutil:unparse";
		silver.compiler.extension.autoattr.NChildNameList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList] = "silver:langutil:unparse";
		silver.compiler.extension.autoattr.NProdNameList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = "silver:langutil:unparse";
		// numChildren is the only local this class numbers for propagateEqualityInh, so it is slot
		// 0.
		silver.compiler.extension.autoattr.PpropagateEqualityInh.occurs_local[numChildren__ON__silver_compiler_extension_autoattr_propagateEqualityInh] = "silver:compiler:extension:autoattr:propagateEqualityInh:local:numChildren";
		// These locals get a name only; no inherited-attribute array is made for them here.
		silver.compiler.extension.autoattr.PpropagateInh.occurs_local[silver_compiler_extension_autoattr_Inherited_sv_8_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh] = "silver:compiler:extension:autoattr:propagateInh:local:silver:compiler:extension:autoattr:Inherited_sv:8:2:attrFullName";
		silver.compiler.extension.autoattr.PpropagateInh.occurs_local[silver_compiler_extension_autoattr_Inherited_sv_9_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh] = "silver:compiler:extension:autoattr:propagateInh:local:silver:compiler:extension:autoattr:Inherited_sv:9:2:inputsWithAttr";
		silver.compiler.extension.autoattr.PpropagateMonoid.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_123_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:123:2:attrFullName";
		silver.compiler.extension.autoattr.PpropagateMonoid.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_124_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:124:2:inputsWithAttr";
		silver.compiler.extension.autoattr.PpropagateMonoid.occurs_local[silver_compiler_extension_autoattr_Monoid_sv_131_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid] = "silver:compiler:extension:autoattr:propagateMonoid:local:silver:compiler:extension:autoattr:Monoid_sv:131:2:res";
		silver.compiler.extension.autoattr.PthreadInhDcl.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_106_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl] = "silver:compiler:extension:autoattr:threadInhDcl:local:silver:compiler:extension:autoattr:Threaded_sv:106:2:lhsName";
		silver.compiler.extension.autoattr.PthreadSynDcl.occurs_local[silver_compiler_extension_autoattr_Threaded_sv_123_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl] = "silver:compiler:extension:autoattr:threadSynDcl:local:silver:compiler:extension:autoattr:Threaded_sv:123:2:lhsName";
		silver.compiler.extension.autoattr.PdestructAttributeDcl.occurs_local[silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_destructAttributeDcl] = "silver:compiler:extension:autoattr:destructAttributeDcl:local:silver:compiler:extension:autoattr:fName";
		silver.compiler.extension.autoattr.PmonoidAttributeDcl.occurs_local[silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_monoidAttributeDcl] = "silver:compiler:extension:autoattr:monoidAttributeDcl:local:silver:compiler:extension:autoattr:fName";
		silver.compiler.extension.autoattr.PequalityAttributeDcl.occurs_local[silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl] = "silver:compiler:extension:autoattr:equalityAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
		silver.compiler.extension.autoattr.PorderingAttributeDcl.occurs_local[silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = "silver:compiler:extension:autoattr:orderingAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
		silver.compiler.extension.autoattr.PthreadedAttributeDcl.occurs_local[silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = "silver:compiler:extension:autoattr:threadedAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
		silver.compiler.extension.autoattr.PunificationAttributeDcl.occurs_local[silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = "silver:compiler:extension:autoattr:unificationAttributeDcl:local:silver:compiler:extension:autoattr:inhFName";
		silver.compiler.extension.autoattr.PdestructDcl.occurs_local[silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl] = "silver:compiler:extension:autoattr:destructDcl:local:silver:compiler:extension:autoattr:inhsTyVar";
		// orderingAttributeDcl has three locals, numbered by declaration order of their constants
		// and not by the order of these lines: inhFName 0, keySynFName 1, synFName 2.
		silver.compiler.extension.autoattr.PorderingAttributeDcl.occurs_local[silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = "silver:compiler:extension:autoattr:orderingAttributeDcl:local:silver:compiler:extension:autoattr:keySynFName";
		silver.compiler.extension.autoattr.PequalityAttributeDcl.occurs_local[silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl] = "silver:compiler:extension:autoattr:equalityAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
		silver.compiler.extension.autoattr.PorderingAttributeDcl.occurs_local[silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl] = "silver:compiler:extension:autoattr:orderingAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
		silver.compiler.extension.autoattr.PthreadedAttributeDcl.occurs_local[silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl] = "silver:compiler:extension:autoattr:threadedAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
		silver.compiler.extension.autoattr.PunificationAttributeDcl.occurs_local[silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = "silver:compiler:extension:autoattr:unificationAttributeDcl:local:silver:compiler:extension:autoattr:synFName";
		// unificationAttributeDcl's locals are inhFName 0, synFName 1 and synPartialFName 2.
		silver.compiler.extension.autoattr.PunificationAttributeDcl.occurs_local[silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = "silver:compiler:extension:autoattr:unificationAttributeDcl:local:silver:compiler:extension:autoattr:synPartialFName";
		silver.compiler.extension.autoattr.PdestructDcl.occurs_local[silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl] = "silver:compiler:extension:autoattr:destructDcl:local:silver:compiler:extension:autoattr:tyVar";
		silver.compiler.extension.autoattr.PfunctorDcl.occurs_local[silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl] = "silver:compiler:extension:autoattr:functorDcl:local:silver:compiler:extension:autoattr:tyVar";
	}

	private static void initProductionAttributeDefinitions() {
		// appendProd: the expression joining two values with the collection operation.
		silver.compiler.modification.collection.PaddOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(args[2]);
						// The same location marks both the operator token and the whole
						// expression.
						return new silver.compiler.definition.core.Pplus(args[0], new silver.compiler.definition.core.TPlus_t(new common.StringCatter("+"), l), args[1], l);
					}
					public final common.TypeRep getType() {
						// This is a three-argument function type applied to Expr, Expr and
						// Location, giving Expr; it is the same for every operation below.
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
					}
					public final String toString() {
						// This text is shown when the factory is printed and does not affect
						// evaluation.
						return "append by +";
					}
				};
			}
		};
		silver.compiler.modification.collection.PmulOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(args[2]);
						return new silver.compiler.definition.core.Pmultiply(args[0], new silver.compiler.definition.core.TMultiply_t(new common.StringCatter("*"), l), args[1], l);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
					}
					public final String toString() {
						return "append by *";
					}
				};
			}
		};
		// String and list concatenation both join with ++, so these two factories build the same
		// PplusPlus node.
		silver.compiler.modification.collection.PplusPlusOperationString.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(args[2]);
						return new silver.compiler.definition.core.PplusPlus(args[0], new silver.compiler.definition.core.TPlusPlus_t(new common.StringCatter("++"), l), args[1], l);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
					}
					public final String toString() {
						return "append by ++";
					}
				};
			}
		};
		silver.compiler.modification.collection.PplusPlusOperationList.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(args[2]);
						return new silver.compiler.definition.core.PplusPlus(args[0], new silver.compiler.definition.core.TPlusPlus_t(new common.StringCatter("++"), l), args[1], l);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
					}
					public final String toString() {
						return "append by ++";
					}
				};
			}
		};
		silver.compiler.modification.collection.PbandOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(args[2]);
						return new silver.compiler.definition.core.Pand(args[0], new silver.compiler.definition.core.TAnd_t(new common.StringCatter("&&"), l), args[1], l);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
					}
					public final String toString() {
						return "append by &&";
					}
				};
			}
		};
		silver.compiler.modification.collection.PborOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(args[2]);
						return new silver.compiler.definition.core.Por(args[0], new silver.compiler.definition.core.TOr_t(new common.StringCatter("||"), l), args[1], l);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
					}
					public final String toString() {
						return "append by ||";
					}
				};
			}
		};
		silver.compiler.modification.collection.PfunctionOperation.synthesizedAttributes[silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation] = new common.Lazy() {
			// The function is read from child 0 of the undecorated operation once, when the
			// attribute is evaluated, and every invoke reuses it.
			public final Object eval(final common.DecoratedNode operation) {
				final Object fn = common.Util.demand(operation.undecorate().getChildLazy(0));
				return new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
					public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						final silver.core.NLocation l = (silver.core.NLocation) common.Util.demand(args[2]);
						// The two values become the positional argument list [args[0], args[1]],
						// with no named arguments.
						return silver.compiler.definition.core.PmkFullFunctionInvocation.invoke(originCtx, l, fn, new common.ConsCell(args[0], new common.ConsCell(args[1], common.ConsCell.nil)), common.ConsCell.nil);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
					}
					public final String toString() {
						return "append by the operation function";
					}
				};
			}
		};
		// Terminals and nonterminals are registered through their singletons.
		RTTIManager.registerTerminal(TDestruct_kwd.terminalton);
		RTTIManager.registerTerminal(TEquality_kwd.terminalton);
		RTTIManager.registerTerminal(TExcluding_kwd.terminalton);
		RTTIManager.registerTerminal(TFunctor_kwd.terminalton);
		RTTIManager.registerTerminal(TMonoid_kwd.terminalton);
		RTTIManager.registerTerminal(TOrdering_kwd.terminalton);
		RTTIManager.registerTerminal(TPropagate_kwd.terminalton);
		RTTIManager.registerTerminal(TThread_kwd.terminalton);
		RTTIManager.registerTerminal(TThreaded_kwd.terminalton);
		RTTIManager.registerTerminal(TUnification_kwd.terminalton);
		// Each nonterminal is registered just before its productions, and each production gets its
		// equations before its own registration.
		RTTIManager.registerNonterminal(NChildName.nonterminalton);
		PidForward.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidForward.prodleton);
		PidName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidName.prodleton);
		RTTIManager.registerNonterminal(NChildNameList.nonterminalton);
		PidCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidCons.prodleton);
		PidSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PidSingle.prodleton);
		RTTIManager.registerNonterminal(NProdNameList.nonterminalton);
		PprodNameListNil.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodNameListNil.prodleton);
		PprodNameListOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodNameListOne.prodleton);
		// After the list productions come the declaration productions, then the occurrence-info
		// ones, then prodNameListCons and the propagate and thread statements.
		PdestructAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructAttributeDcl.prodleton);
		PdestructAttributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructAttributionDcl.prodleton);
		PequalityAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PequalityAttributeDcl.prodleton);
		PfunctorAttributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctorAttributionDcl.prodleton);
		PmonoidAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmonoidAttributeDcl.prodleton);
		PorderingAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorderingAttributeDcl.prodleton);
		PpropagateOnNTListDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnNTListDcl.prodleton);
		PpropagateOnNTListDcl_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnNTListDcl_c.prodleton);
		PpropagateOnNTListExcludingDcl_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnNTListExcludingDcl_c.prodleton);
		PthreadedAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadedAttributeDcl.prodleton);
		PunificationAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PunificationAttributeDcl.prodleton);
		PunificationInhAttributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PunificationInhAttributionDcl.prodleton);
		PdestructDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdestructDcl.prodleton);
		PequalityDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PequalityDcl.prodleton);
		PfunctorDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctorDcl.prodleton);
		PmonoidDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmonoidDcl.prodleton);
		PorderingDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorderingDcl.prodleton);
		PorderingKeyDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorderingKeyDcl.prodleton);
		PthreadedInhDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadedInhDcl.prodleton);
		PthreadedSynDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadedSynDcl.prodleton);
		PunificationDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PunificationDcl.prodleton);
		PunificationPartialDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PunificationPartialDcl.prodleton);
		PprodNameListCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodNameListCons.prodleton);
		PpropagateDestruct.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateDestruct.prodleton);
		PpropagateEquality.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateEquality.prodleton);
		PpropagateError.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateError.prodleton);
		PpropagateInh.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateInh.prodleton);
		PpropagateMonoid.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateMonoid.prodleton);
		PpropagateOneAttr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOneAttr.prodleton);
		PpropagateOrderingKey.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOrderingKey.prodleton);
		PpropagateUnificationSynPartial.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateUnificationSynPartial.prodleton);
		PpropagateOrdering.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOrdering.prodleton);
		PpropagateFunctor.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateFunctor.prodleton);
		PtcMonoidAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtcMonoidAttributeDcl.prodleton);
		PpropagateOnOneNTDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateOnOneNTDcl.prodleton);
		PpropagateThreadedInh.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateThreadedInh.prodleton);
		PpropagateThreadedSyn.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateThreadedSyn.prodleton);
		PpropagateUnificationSyn.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateUnificationSyn.prodleton);
		PthreadDcl_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadDcl_c.prodleton);
		PthreadInhDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadInhDcl.prodleton);
		PthreadSynDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PthreadSynDcl.prodleton);
		PequalityInhDcl.initProductionAttributeDefinitions();
		PequalitySynDcl.initProductionAttributeDefinitions();
		PpropagateEqualityInh.initProductionAttributeDefinitions();
		PpropagateEqualitySyn.initProductionAttributeDefinitions();
		PunificationInhDcl.initProductionAttributeDefinitions();
		PunificationSynPartialDcl.initProductionAttributeDefinitions();
		// ---- Only a monoid attribute has an empty value; an empty list of production names has no errors.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Internal compiler error: emptyVal demanded of an attribute that is not a monoid"));
			}
		};
		// The errors collection on prodNameListNil is created only if no grammar has made it yet,
		// so contributions already attached are kept, and its base is then set to the empty list.
		if (PprodNameListNil.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) { PprodNameListNil.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList); }
		((common.CollectionAttribute) PprodNameListNil.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		// A list of production names has no errors but those its names add.
		NProdNameList.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// A propagated attribute gives a production only the equations it does not give itself: each of the
		// forward's equations is installed where the production's own (installed before, or after and over it)
		// has left its slot empty, and a collection's base where no base was given.
		PpropagateOneAttr.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The forward's translation is turned into a plain String before the rewrites.
				final String t = context.forward().synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt).toString();
				// With (?m), ^ matches at each line start and $1 keeps the indentation. A left
				// side must be a dotted name followed by at least one subscript holding no ] or
				// line break, so other lines pass through unchanged. The second rewrite turns
				// ((common.CollectionAttribute)X).setBase( into if
				// (((common.CollectionAttribute)X).getBase() == null)
				// ((common.CollectionAttribute)X).setBase(.
				return new common.StringCatter(t.replaceAll("(?m)^(\\s*)([\\w.]+(?:\\[[^\\]\n]*\\])+) = new common\\.Lazy\\(\\)", "$1if ($2 == null) $2 = new common.Lazy()")
					.replaceAll("(?m)^(\\s*)\\(\\(common\\.CollectionAttribute\\)([\\w.]+(?:\\[[^\\]\n]*\\])+)\\)\\.setBase\\(", "$1if (((common.CollectionAttribute)$2).getBase() == null) ((common.CollectionAttribute)$2).setBase("));
			}
		};
		// The operator of a monoid attribute works on the attribute's type.
		PmonoidAttributeDcl.childInheritedAttributes[PmonoidAttributeDcl.i_q][silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(PmonoidAttributeDcl.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// A monoid attribute is a collection: its class CA<name> joins the pieces with its operation, as a
		// collection attribute's does. top.genFiles := [pair("CA" ++ a.name ++ ".java", <the class>)];
		final int genFiles = silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl;
		// The collection is made only if absent, so pieces other grammars contribute stay, and
		// then its base is set.
		if (PmonoidAttributeDcl.synthesizedAttributes[genFiles] == null)
			PmonoidAttributeDcl.synthesizedAttributes[genFiles] = new silver.compiler.translation.java.core.CAgenFiles(genFiles);
		((common.CollectionAttribute) PmonoidAttributeDcl.synthesizedAttributes[genFiles]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// For an attribute named sum, the class is CAsum and the file CAsum.java.
				final String className = "CA" + context.childDecorated(PmonoidAttributeDcl.i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
				// t is the Java type the translation gives the attribute's type; it is pasted into
				// the casts and the result variable of the generated class.
				final String t = ((common.Decorable) context.childDecorated(PmonoidAttributeDcl.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type).toString();
				// The array is sized for all of Operation's inherited attributes, but only the two
				// operand translations are filled here.
				final Lazy[] inhs = new Lazy[silver.compiler.modification.collection.NOperation.num_inh_attrs];
				inhs[silver.compiler.modification.collection.java.Init.silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
					public final Object eval(final DecoratedNode c) {
						// The left operand is the running result, cast to t.
						return new common.StringCatter("(" + t + ")result");
					}
				};
				inhs[silver.compiler.modification.collection.java.Init.silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
					public final Object eval(final DecoratedNode c) {
						// The right operand is piece i of the collection, evaluated in the
						// generated method's context and cast to t; i is the loop variable of the
						// generated code.
						return new common.StringCatter("(" + t + ")this.getPieces().get(i).eval(context)");
					}
				};
				final Object op = context.childDecorated(PmonoidAttributeDcl.i_q).synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator);
				// The operation, decorated with the two operand strings, translates to the Java
				// expression that combines them.
				final Object joined = ((common.Node) op).decorate(context, inhs).synthesized(silver.compiler.modification.collection.java.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation);
				// The package comes from the enclosing grammar's name through makeName, and the
				// generated text begins with a newline.
				final String text = "\npackage " + silver.compiler.translation.java.core.PmakeName.invoke(context.originCtx, (common.StringCatter) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl))
					+ ";\n\npublic class " + className + " extends common.CollectionAttribute {\n\n  public " + className + "(final int index) {\n    super(index);\n  }\n\n"
					+ "  @SuppressWarnings(\"unchecked\")\n  public Object eval(common.DecoratedNode context) {\n    common.OriginContext originCtx = context.originCtx;\n    "
					+ t + " result = (" + t + ")this.getBase().eval(context);\n    for (int i = 0; i < this.getPieces().size(); i++) {\n      result = " + joined + ";\n    }\n    return result;\n  }\n\n}\n";
				// The generated eval starts from the base and folds the pieces left to right, so
				// with pieces p0 and p1 the result is (base op p0) op p1. The equation yields a
				// one-element list holding the file-name and text pair.
				return new common.ConsCell(new silver.core.Ppair(new common.StringCatter(className + ".java"), new common.StringCatter(text)), common.ConsCell.nil);
			}
		});
		// An inherited attribute propagates by copying it down to the children that have it.
		silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PpropagateInh.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		// ---- end of the block
		// An attribute that cannot be propagated propagates to an error.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PpropagateError.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		// DclInfo has its own propagateDispatcher slot, so it needs its own default, built the
		// same way as AttributeDclInfo's.
		silver.compiler.definition.env.NDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_DclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PpropagateError.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
	}

	/**
	 * The counters come before the constants that advance them. Static initializers run in textual
	 * order, so a counter declared below would be reset to 0 after the slots had been numbered.
	 */
	public static int count_inh__ON__ChildName = 0;
	public static int count_inh__ON__ChildNameList = 0;
	public static int count_inh__ON__ProdNameList = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_destructAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_destructAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_destructDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_makeAnnoArg = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_equalityAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_equalityDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_equalityInhDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_equalitySynDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_functorAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_functorDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_idCons = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_idForward = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_idName = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_idSingle = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_monoidAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_monoidDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_orderingDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_orderingKeyDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_prodNameListCons = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_prodNameListNil = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_prodNameListOne = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateDestruct = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateEquality = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateEqualityInh = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateEqualitySyn = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateError = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateInh = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateMonoid = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl_c = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListExcludingDcl_c = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOneAttr = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOrderingKey = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateUnificationSynPartial = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOrdering = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateFunctor = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_tcMonoidAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateThreadedInh = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_propagateUnificationSyn = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadDcl_c = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadInhDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadSynDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadedInhDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_threadedSynDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_unificationAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_unificationDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_unificationInhAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_unificationInhDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_unificationPartialDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_unificationSynPartialDcl = 0;
	public static int count_syn__ON__ChildName = 0;
	public static int count_syn__ON__ChildNameList = 0;
	public static int count_syn__ON__ProdNameList = 0;

	/**
	 * ProdNameList's synthesized slots are names 0, errors 1 and unparse 2, which leaves its
	 * counter at 3; env is its inherited slot 0.
	 */
	public static final int silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList = count_inh__ON__ProdNameList++;
	/**
	 * A slot on another grammar's nonterminal takes the next value of that grammar's counter, so
	 * its number depends on how many other classes advanced that counter before this one loaded.
	 */
	public static final int silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation = silver.compiler.modification.collection.Init.count_syn__ON__Operation++;
	public static final int silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	/**
	 * ChildName gets id 0 and unparse 1; ChildNameList gets ids 0 and unparse 1.
	 */
	public static final int silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName = count_syn__ON__ChildName++;
	public static final int silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList = count_syn__ON__ChildNameList++;
	public static final int silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_DclInfo = silver.compiler.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName = count_syn__ON__ChildName++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList = count_syn__ON__ChildNameList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList = count_syn__ON__ProdNameList++;
	public static final int numChildren__ON__silver_compiler_extension_autoattr_propagateEqualityInh = count_local__ON__silver_compiler_extension_autoattr_propagateEqualityInh++;
	public static final int silver_compiler_extension_autoattr_Inherited_sv_8_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateInh = count_local__ON__silver_compiler_extension_autoattr_propagateInh++;
	public static final int silver_compiler_extension_autoattr_Inherited_sv_9_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateInh = count_local__ON__silver_compiler_extension_autoattr_propagateInh++;
	public static final int silver_compiler_extension_autoattr_Monoid_sv_123_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
	public static final int silver_compiler_extension_autoattr_Monoid_sv_124_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
	/**
	 * propagateMonoid has three locals: attrFullName 0, inputsWithAttr 1, res 2.
	 */
	public static final int silver_compiler_extension_autoattr_Monoid_sv_131_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid = count_local__ON__silver_compiler_extension_autoattr_propagateMonoid++;
	public static final int silver_compiler_extension_autoattr_Threaded_sv_106_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl = count_local__ON__silver_compiler_extension_autoattr_threadInhDcl++;
	public static final int silver_compiler_extension_autoattr_Threaded_sv_123_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl = count_local__ON__silver_compiler_extension_autoattr_threadSynDcl++;
	public static final int silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_destructAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_destructAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_fName__ON__silver_compiler_extension_autoattr_monoidAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_monoidAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_equalityAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_unificationAttributeDcl++;
	/**
	 * destructDcl's locals are inhsTyVar 0 and tyVar 1, although tyVar is declared further down.
	 */
	public static final int silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl = count_local__ON__silver_compiler_extension_autoattr_destructDcl++;
	public static final int silver_compiler_extension_autoattr_keySynFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_equalityAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_orderingAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_orderingAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_threadedAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_threadedAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_unificationAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl = count_local__ON__silver_compiler_extension_autoattr_unificationAttributeDcl++;
	public static final int silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl = count_local__ON__silver_compiler_extension_autoattr_destructDcl++;
	public static final int silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl = count_local__ON__silver_compiler_extension_autoattr_functorDcl++;

	static final DecoratedNode context = TopNode.singleton;
}
