/*
 * Registers the Java-translation equations that the collection-attribute extension adds to the
 * Silver compiler's attribute grammar. The work runs in three guarded phases that must be called
 * in order: initAllStatics, then init, then postInit. Loading the class claims slot indices for
 * two inherited attributes and one synthesized attribute on Operation, and for the locals of three
 * declaration productions. init fills the occurrence and local tables, runs every dependency's
 * init, and then installs Lazy equations that assemble Java source text from StringCatter pieces.
 * postInit registers the three Operation occurrences with RTTIManager.
 */
package silver.compiler.modification.collection.java;

import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PgetValueDclAll;
import silver.compiler.modification.collection.NOperation;
import silver.compiler.modification.collection.PaddOperation;
import silver.compiler.modification.collection.PappendCollectionValueDef;
import silver.compiler.modification.collection.PbandOperation;
import silver.compiler.modification.collection.PbaseCollectionValueDef;
import silver.compiler.modification.collection.PborOperation;
import silver.compiler.modification.collection.PcollectionAttributeDclInh;
import silver.compiler.modification.collection.PcollectionAttributeDclProd;
import silver.compiler.modification.collection.PcollectionAttributeDclSyn;
import silver.compiler.modification.collection.PfunctionOperation;
import silver.compiler.modification.collection.PinhAppendColAttributeDef;
import silver.compiler.modification.collection.PinhBaseColAttributeDef;
import silver.compiler.modification.collection.PmulOperation;
import silver.compiler.modification.collection.PplusPlusOperationList;
import silver.compiler.modification.collection.PplusPlusOperationString;
import silver.compiler.modification.collection.PsynAppendColAttributeDef;
import silver.compiler.modification.collection.PsynBaseColAttributeDef;
import silver.compiler.translation.java.core.PmakeName;
import silver.compiler.translation.java.core.PwrapLazy;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Pcons;
import silver.core.Phead;
import silver.core.Ppair;

/**
 * All members are static. The installed equations read their inputs only through the DecoratedNode
 * handed to each eval, so the tables filled here hold behaviour and never per-tree data.
 */
public class Init {
  /**
   * Set at the top of initAllStatics, before any dependency is called. A chain of grammar Inits
   * that calls back into this one therefore returns at once instead of recursing without end.
   */
  private static boolean preInit = false;
  /**
   * The same guard for init. It is set before setupInheritedAttributes, so a re-entrant call made
   * during the dependency chain cannot fill the tables or install the equations a second time.
   */
  private static boolean init = false;
  /**
   * The same guard for postInit. It also limits the three RTTIManager registrations to a single
   * run.
   */
  private static boolean postInit = false;
 /**
  * Visits each dependency grammar's initAllStatics in a fixed order and does no work of its own
  * beyond the flag. This class's own slot indices are assigned by its static initializers, which
  * Java runs when the class is loaded, before this body can execute.
  */
 public static void initAllStatics() {
     if(preInit) return;
     preInit = true;
     // Initialize all statics of all dependencies
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
	 silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.translation.java.type.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
  	 silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    // The collection grammar comes last among the dependencies. Its Init holds the counters from
    // which the slot indices at the bottom of this class are drawn.
    silver.compiler.modification.collection.Init.initAllStatics();
    // Calls this same method again. The call returns at once because preInit is already true, so
    // it does nothing beyond the flag check; init and postInit end their dependency lists the same
    // way.
    initAllStatics();
  }
  /**
   * Runs setupInheritedAttributes before the dependencies and initProductionAttributeDefinitions
   * after them. The equations are therefore installed only once every dependency's init has
   * finished and this grammar's occurrence tables are already filled.
   */
  public static void init() {
    if(init) return;
    init = true;
    // Writes only at this class's own slot indices. Class loading has already assigned those
    // indices, so this step can come first.
    setupInheritedAttributes();
    // Initialize all inits of all dependencies
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.translation.java.type.Init.init();
    silver.compiler.translation.java.core.Init.init();
  	 silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.modification.collection.Init.init();
    init();
    // Runs last, so the null checks in front of the shared setupInh and genFiles collection
    // objects see anything a dependency's init has already stored there. This grammar then adds to
    // that object instead of replacing it.
    initProductionAttributeDefinitions();
  }
  /**
   * Unlike the other two phases, postInit does its own work after the dependencies: it records
   * where the three Operation attributes occur.
   */
  public static void postInit() {
    if(postInit) return;
    postInit = true;
    // Initialize all postInits of all dependencies
    silver.langutil.reflect.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.translation.java.type.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
  	 silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.modification.collection.Init.postInit();
    postInit();
    // Registers by full name that leftOpTranslation occurs on Operation at this class's slot. The
    // same index constant is used in setupInheritedAttributes and in every equation below, so all
    // three places agree on one slot.
    RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation","silver:compiler:modification:collection:java:leftOpTranslation",silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation);
    // rightOpTranslation is registered the same way, using its own inherited slot, which is one
    // above leftOpTranslation's.
    RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation","silver:compiler:modification:collection:java:rightOpTranslation",silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation);
    // translation is a synthesized attribute. Its index comes from Operation's separate
    // synthesized counter, so it may share a number with an inherited slot without a clash.
    RTTIManager.registerOccurs("silver:compiler:modification:collection:Operation","silver:compiler:translation:java:core:translation",silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation);
  }
  
  /**
   * For each slot claimed below, records the attribute's or local's full name. Locals whose value
   * is a tree that receives inherited equations also get an empty Lazy array to hold those
   * equations.
   */
  private static void setupInheritedAttributes() {
    // Inherited slots are named in occurs_inh and the synthesized slot in occurs_syn. The two
    // tables are indexed independently, just as the two counters are.
    NOperation.occurs_inh[silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation] = "silver:compiler:modification:collection:java:leftOpTranslation";
    NOperation.occurs_inh[silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation] = "silver:compiler:modification:collection:java:rightOpTranslation";
    NOperation.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation] = "silver:compiler:translation:java:core:translation";
    // The local ugh_dcl_hack holds a ValueDclInfo, so its array is sized by that nonterminal's
    // inherited-attribute count. No inherited equation is installed into it anywhere in this code,
    // so its entries stay null here.
    PcollectionAttributeDclProd.localInheritedAttributes[silver_compiler_modification_collection_java_Collection_sv_85_2_ugh_dcl_hack__ON__silver_compiler_modification_collection_collectionAttributeDclProd] = new Lazy[NValueDclInfo.num_inh_attrs];
    PcollectionAttributeDclProd.occurs_local[silver_compiler_modification_collection_java_Collection_sv_85_2_ugh_dcl_hack__ON__silver_compiler_modification_collection_collectionAttributeDclProd] = "silver:compiler:modification:collection:collectionAttributeDclProd:local:silver:compiler:modification:collection:java:Collection_sv:85:2:ugh_dcl_hack";
    // The local o is an Operation, so its array is sized by Operation's inherited count. The
    // leftOpTranslation and rightOpTranslation entries are filled in
    // initProductionAttributeDefinitions, and those are the only two Operation inherited
    // attributes the operation equations read.
    PcollectionAttributeDclProd.localInheritedAttributes[silver_compiler_modification_collection_java_Collection_sv_94_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclProd] = new Lazy[NOperation.num_inh_attrs];
    PcollectionAttributeDclProd.occurs_local[silver_compiler_modification_collection_java_Collection_sv_94_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclProd] = "silver:compiler:modification:collection:collectionAttributeDclProd:local:silver:compiler:modification:collection:java:Collection_sv:94:2:o";
    // The className locals hold plain strings, so each gets a name for its slot but no array of
    // inherited equations.
    PcollectionAttributeDclSyn.occurs_local[silver_compiler_modification_collection_java_Collection_sv_121_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclSyn] = "silver:compiler:modification:collection:collectionAttributeDclSyn:local:silver:compiler:modification:collection:java:Collection_sv:121:2:className";
    // The syn and inh declarations each keep their own local o and array. They are filled later
    // with operand text cast to that declaration's own declared type.
    PcollectionAttributeDclSyn.localInheritedAttributes[silver_compiler_modification_collection_java_Collection_sv_124_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclSyn] = new Lazy[NOperation.num_inh_attrs];
    PcollectionAttributeDclSyn.occurs_local[silver_compiler_modification_collection_java_Collection_sv_124_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclSyn] = "silver:compiler:modification:collection:collectionAttributeDclSyn:local:silver:compiler:modification:collection:java:Collection_sv:124:2:o";
    // The inherited declaration mirrors the synthesized one: a className local without an array,
    // and an o local with an Operation-sized array.
    PcollectionAttributeDclInh.occurs_local[silver_compiler_modification_collection_java_Collection_sv_155_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclInh] = "silver:compiler:modification:collection:collectionAttributeDclInh:local:silver:compiler:modification:collection:java:Collection_sv:155:2:className";
    PcollectionAttributeDclInh.localInheritedAttributes[silver_compiler_modification_collection_java_Collection_sv_158_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclInh] = new Lazy[NOperation.num_inh_attrs];
    PcollectionAttributeDclInh.occurs_local[silver_compiler_modification_collection_java_Collection_sv_158_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclInh] = "silver:compiler:modification:collection:collectionAttributeDclInh:local:silver:compiler:modification:collection:java:Collection_sv:158:2:o";
  }
  /**
   * Installs one Lazy per equation. First come the six Operation translations. Then, for each of
   * the three declaration productions, come its locals, the two operand equations for its o, and
   * its contribution to a shared collection attribute. Last come the translations of the six
   * value-definition statements: production-local, synthesized and inherited, each in base and
   * append form.
   */
  private static void initProductionAttributeDefinitions() {
    // A collection production attribute's declaration gives no equation in the production's body: its
    // value is set up with the grammar (its setupInh). top.translation = "";
    PcollectionAttributeDclProd.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("");
      }
    };
    // Every Operation translation takes its operands from the inherited leftOpTranslation and
    // rightOpTranslation. It can only be evaluated where a parent supplies both, which in this
    // code is a declaration's local o.
    PfunctionOperation.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds a call on the text of child 1, read undecorated and cast to StringCatter. With
        // child text F, left operand L and right operand R, the result is
        // F.invoke(context.originCtx, new Object[]{L, R}, null), passing the two operands in order
        // as the argument array.
        return new StringCatter((StringCatter)context.childAsIs(1),new StringCatter(new StringCatter(".invoke(context.originCtx, new Object[]{"),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(new StringCatter(", "),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter("}, null)"))))));
      }
    }
;
    // String concatenation is emitted as a StringCatter constructor call. For left L and right R
    // the text is new common.StringCatter(L, R), with the running result first and the piece
    // second.
    PplusPlusOperationString.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("new common.StringCatter("),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(new StringCatter(", "),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(")")))));
      }
    }
;
    // Lists are joined with common.AppendCell.append(L, R), left operand first. Each piece is
    // therefore appended after everything already in the result, keeping pieces in the order they
    // were added.
    PplusPlusOperationList.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("common.AppendCell.append("),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(new StringCatter(", "),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(")")))));
      }
    }
;
    // Boolean or is emitted in parentheses as (L || R). The text stays a single expression when it
    // is placed after result = in the emitted loop.
    PborOperation.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("("),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(new StringCatter(" || "),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(")")))));
      }
    }
;
    // Boolean and uses the same parenthesized shape, (L && R).
    PbandOperation.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("("),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(new StringCatter(" && "),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(")")))));
      }
    }
;
    // Worked example: for declared Java type Integer, the operands are (Integer)result and
    // (Integer)this.getPieces().get(i).eval(context). This equation then yields ((Integer)result +
    // (Integer)this.getPieces().get(i).eval(context)).
    PaddOperation.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("("),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(new StringCatter(" + "),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(")")))));
      }
    }
;
    // Multiplication has the same shape as addition, with " * " between the operands.
    PmulOperation.synthesizedAttributes[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("("),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(new StringCatter(" * "),new StringCatter((StringCatter)context.inherited(silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation),new StringCatter(")")))));
      }
    }
;
    // Looks up every value declaration for the local fName in the statement's environment and
    // keeps the head of the list. That first match supplies attrOccursIndex, the slot in which the
    // emitted local collection object is stored. The list is built inside a Thunk, so the lookup
    // runs only when the head is demanded.
    PcollectionAttributeDclProd.localAttributes[silver_compiler_modification_collection_java_Collection_sv_85_2_ugh_dcl_hack__ON__silver_compiler_modification_collection_collectionAttributeDclProd] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast( Phead.invoke(new OriginContext(context.undecorate(), null),new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return PgetValueDclAll.invoke(new OriginContext(context.undecorate(), null),context.localAsIsLazy(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_fName__ON__silver_compiler_modification_collection_collectionAttributeDclProd), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
        }}
)));
      }
    }
;
    // Takes the Operation synthesized by child 6, the operator. Because it is decorated as a
    // local, it receives the two operand equations installed next, and its translation is spliced
    // into the setupInh text.
    PcollectionAttributeDclProd.localAttributes[silver_compiler_modification_collection_java_Collection_sv_94_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclProd] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(6).synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator);
      }
    }
;
    // Left operand text: the running result cast to the Java form of the type in child 4. The type
    // node is decorated with no inherited attributes, only so its transType can be read. For
    // transType T the text is (T)result.
    PcollectionAttributeDclProd.localInheritedAttributes[silver_compiler_modification_collection_java_Collection_sv_94_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclProd][silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("("),new StringCatter((StringCatter)((Decorable)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(")result")));
      }
    }
;
    // Right operand text: the i-th piece, evaluated in the current context and cast to T, giving
    // (T)this.getPieces().get(i).eval(context). It refers to the loop variable i of the emitted
    // for loop, so it is valid only inside that loop.
    PcollectionAttributeDclProd.localInheritedAttributes[silver_compiler_modification_collection_java_Collection_sv_94_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclProd][silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("("),new StringCatter((StringCatter)((Decorable)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(")this.getPieces().get(i).eval(context)")));
      }
    }
;
    // setupInh on ProductionStmt is itself a collection attribute. A new CAsetupInh is stored only
    // while the slot is still null, so pieces already added by other code survive. This
    // production's piece is then appended to whatever object is there.
    if(PcollectionAttributeDclProd.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      ((Object[])PcollectionAttributeDclProd.synthesizedAttributes)[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.translation.java.core.CAsetupInh(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)PcollectionAttributeDclProd.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
      // Emits a statement that stores an anonymous CollectionAttribute in the production class's
      // localAttributes, at the slot found through ugh_dcl_hack. Its eval starts from the base and
      // folds each piece in order using o's translation. When no base was set, it throws
      // MissingDefinitionException naming the attribute from child 2 and the production's full
      // name.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Worked example: for Integer with operator + and base b, the loop starts with result = b.
        // After piece p0 it becomes ((Integer)result + (Integer)p0), and after p1 it becomes b +
        // p0 + p1. Pieces apply left to right in the order addPiece received them, and with no
        // pieces the base value is returned as is.
        return new StringCatter(new StringCatter("\n    "),new StringCatter((StringCatter)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext),new StringCatter(new StringCatter(".localAttributes["),new StringCatter((StringCatter)context.localDecorated(silver_compiler_modification_collection_java_Collection_sv_85_2_ugh_dcl_hack__ON__silver_compiler_modification_collection_collectionAttributeDclProd).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo),new StringCatter(new StringCatter("] = new common.CollectionAttribute() {\n  @SuppressWarnings(\"unchecked\")\n      public Object eval(common.DecoratedNode context) {\n        common.OriginContext originCtx = context.originCtx;\n        common.Lazy base = this.getBase();\n        if (base != null) {\n          "),new StringCatter((StringCatter)((Decorable)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(new StringCatter(" result = ("),new StringCatter((StringCatter)((Decorable)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(new StringCatter(")base.eval(context);\n          for (int i = 0; i < this.getPieces().size(); i++) {\n            result = "),new StringCatter((StringCatter)context.localDecorated(silver_compiler_modification_collection_java_Collection_sv_94_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclProd).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation),new StringCatter(new StringCatter(";\n          }\n          return result;\n        } else {\n          throw new common.exceptions.MissingDefinitionException(\"Production attribute '"),new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),new StringCatter(new StringCatter("' in '"),new StringCatter((StringCatter)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext),new StringCatter("' has no base definition\");\n        }\n      }\n    };\n")))))))))))))));
      }
    }
)
;
    // Class name for a synthesized collection: "CA" appended to the name of child 2 through the
    // String semigroup's append. For a declared name errors this gives CAerrors, which becomes
    // both the class name and the file name stem.
    PcollectionAttributeDclSyn.localAttributes[silver_compiler_modification_collection_java_Collection_sv_121_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclSyn] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The name is passed as a lazy child value, so child 2's name is computed only when the
        // append forces it.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[]{new StringCatter("CA"),context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
      }
    }
;
    // Plays the same role as the production-local o, but here the operator is child 7 and the
    // declared type is child 5, because this production's children are laid out differently.
    PcollectionAttributeDclSyn.localAttributes[silver_compiler_modification_collection_java_Collection_sv_124_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclSyn] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(7).synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator);
      }
    }
;
    // The same left operand text as for the production local, (T)result, where T is the transType
    // of child 5.
    PcollectionAttributeDclSyn.localInheritedAttributes[silver_compiler_modification_collection_java_Collection_sv_124_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclSyn][silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("("),new StringCatter((StringCatter)((Decorable)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(")result")));
      }
    }
;
    // The same right operand text, (T)this.getPieces().get(i).eval(context), cast to child 5's
    // type. It is tied to the loop variable i of the class body emitted below.
    PcollectionAttributeDclSyn.localInheritedAttributes[silver_compiler_modification_collection_java_Collection_sv_124_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclSyn][silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("("),new StringCatter((StringCatter)((Decorable)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(")this.getPieces().get(i).eval(context)")));
      }
    }
;
    // genFiles on AGDcl is a shared collection attribute. A new CAgenFiles is stored only when the
    // slot is empty, and this production then sets its base on that object.
    if(PcollectionAttributeDclSyn.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] == null) {
      ((Object[])PcollectionAttributeDclSyn.synthesizedAttributes)[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.translation.java.core.CAgenFiles(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)PcollectionAttributeDclSyn.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      // Produces a one-element list holding a pair of file name and Java source. The name is
      // className plus .java, for example CAerrors.java, and the source is a class extending
      // common.CollectionAttribute in the package that PmakeName derives from the grammar name.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The emitted class takes the attribute index in its constructor and hands it to super.
        // Its eval casts the base's value to the declared type and folds each piece into it using
        // o's translation, in piece order. Both strings sit in Thunks, so no text is built until
        // the pair's fields are forced.
        return Pcons.invoke(new OriginContext(context.undecorate(), null),new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return new Ppair(new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[]{context.localAsIsLazy(silver_compiler_modification_collection_java_Collection_sv_121_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclSyn), new StringCatter(".java")}, null);
        }}
), new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return new StringCatter(new StringCatter("\npackage "),new StringCatter(PmakeName.invoke(new OriginContext(context.undecorate(), null),context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)),new StringCatter(new StringCatter(";\n\npublic class "),new StringCatter((StringCatter)context.localAsIs(silver_compiler_modification_collection_java_Collection_sv_121_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclSyn),new StringCatter(new StringCatter(" extends common.CollectionAttribute {\n\n  public "),new StringCatter((StringCatter)context.localAsIs(silver_compiler_modification_collection_java_Collection_sv_121_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclSyn),new StringCatter(new StringCatter("(final int index) {\n    super(index);\n  }\n\n  @SuppressWarnings(\"unchecked\")\n  public Object eval(common.DecoratedNode context) {\n    common.OriginContext originCtx = context.originCtx;\n    "),new StringCatter((StringCatter)((Decorable)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(new StringCatter(" result = ("),new StringCatter((StringCatter)((Decorable)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(new StringCatter(")this.getBase().eval(context);\n    for (int i = 0; i < this.getPieces().size(); i++) {\n      result = "),new StringCatter((StringCatter)context.localDecorated(silver_compiler_modification_collection_java_Collection_sv_124_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclSyn).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation),new StringCatter(";\n    }\n    return result;\n  }\n\n}\n")))))))))))));
        }}
));
        }}
), ConsCell.nil);
      }
    }
)
;
    // Inherited collections name their class by the same rule: "CA" plus the name of child 2.
    PcollectionAttributeDclInh.localAttributes[silver_compiler_modification_collection_java_Collection_sv_155_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclInh] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[]{new StringCatter("CA"),context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
      }
    }
;
    // The o local for the inherited declaration: the operator is child 7 and the type is child 5,
    // as in the synthesized declaration.
    PcollectionAttributeDclInh.localAttributes[silver_compiler_modification_collection_java_Collection_sv_158_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclInh] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(7).synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator);
      }
    }
;
    // Left operand text (T)result, cast to child 5's transType.
    PcollectionAttributeDclInh.localInheritedAttributes[silver_compiler_modification_collection_java_Collection_sv_158_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclInh][silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("("),new StringCatter((StringCatter)((Decorable)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(")result")));
      }
    }
;
    // Right operand text for piece i, cast to child 5's transType, valid only inside the emitted
    // loop.
    PcollectionAttributeDclInh.localInheritedAttributes[silver_compiler_modification_collection_java_Collection_sv_158_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclInh][silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("("),new StringCatter((StringCatter)((Decorable)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(")this.getPieces().get(i).eval(context)")));
      }
    }
;
    // The same empty-slot check on the shared genFiles object as for synthesized declarations, so
    // one CAgenFiles holds the contributions for both kinds.
    if(PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] == null) {
      ((Object[])PcollectionAttributeDclInh.synthesizedAttributes)[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.translation.java.core.CAgenFiles(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)PcollectionAttributeDclInh.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      // Produces the same file pair, but the emitted class has a constructor with no arguments
      // that calls super(). That is why the inherited definition statements further down construct
      // it with empty parentheses.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Apart from the constructor, the class body matches the synthesized one: cast the base,
        // fold each piece with o's translation, and return the result.
        return Pcons.invoke(new OriginContext(context.undecorate(), null),new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return new Ppair(new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[]{context.localAsIsLazy(silver_compiler_modification_collection_java_Collection_sv_155_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclInh), new StringCatter(".java")}, null);
        }}
), new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return new StringCatter(new StringCatter("\npackage "),new StringCatter(PmakeName.invoke(new OriginContext(context.undecorate(), null),context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)),new StringCatter(new StringCatter(";\n\npublic class "),new StringCatter((StringCatter)context.localAsIs(silver_compiler_modification_collection_java_Collection_sv_155_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclInh),new StringCatter(new StringCatter(" extends common.CollectionAttribute {\n\n  public "),new StringCatter((StringCatter)context.localAsIs(silver_compiler_modification_collection_java_Collection_sv_155_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclInh),new StringCatter(new StringCatter("() {\n    super();\n  }\n\n  @SuppressWarnings(\"unchecked\")\n  public Object eval(common.DecoratedNode context) {\n    common.OriginContext originCtx = context.originCtx;\n    "),new StringCatter((StringCatter)((Decorable)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(new StringCatter(" result = ("),new StringCatter((StringCatter)((Decorable)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type),new StringCatter(new StringCatter(")this.getBase().eval(context);\n    for (int i = 0; i < this.getPieces().size(); i++) {\n      result = "),new StringCatter((StringCatter)context.localDecorated(silver_compiler_modification_collection_java_Collection_sv_158_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclInh).synthesized(silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation),new StringCatter(";\n    }\n    return result;\n  }\n\n}\n")))))))))))));
        }}
));
        }}
), ConsCell.nil);
      }
    }
)
;
    // Base value for a production-local collection. Emits a source comment with the unparsed name
    // and expression, then casts the local slot to CollectionAttribute and sets its base to the
    // expression wrapped as a Lazy by PwrapLazy.
    PbaseCollectionValueDef.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The slot comes from looking up child 0's name, taking its declaration, and reading
        // attrOccursIndex. This is the same attrOccursIndex the declaration's setupInh piece
        // stores its object at, so both statements reach one object.
        return new StringCatter(new StringCatter("\n    // "),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),new StringCatter(new StringCatter(" := "),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new StringCatter(new StringCatter("\n    ((common.CollectionAttribute)"),new StringCatter((StringCatter)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext),new StringCatter(new StringCatter(".localAttributes["),new StringCatter((StringCatter)((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo),new StringCatter(new StringCatter("]).setBase("),new StringCatter( PwrapLazy.invoke(new OriginContext(context.undecorate(), null),context.childDecoratedLazy(1)), new StringCatter(");\n")))))))))));
      }
    }
;
    // Same shape as the base form, with <- in the emitted comment and addPiece instead of setBase.
    // Each contribution is appended after those added before it.
    PappendCollectionValueDef.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The expression in child 1 is wrapped by PwrapLazy, so the emitted call receives a Lazy.
        // The expression is evaluated only when the collection's eval runs it.
        return new StringCatter(new StringCatter("\n    // "),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),new StringCatter(new StringCatter(" <- "),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new StringCatter(new StringCatter("\n    ((common.CollectionAttribute)"),new StringCatter((StringCatter)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_className__ON__silver_compiler_definition_core_BlockContext),new StringCatter(new StringCatter(".localAttributes["),new StringCatter((StringCatter)((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo),new StringCatter(new StringCatter("]).addPiece("),new StringCatter( PwrapLazy.invoke(new OriginContext(context.undecorate(), null),context.childDecoratedLazy(1)), new StringCatter(");\n")))))))))));
      }
    }
;
    // Base value for a synthesized collection on the left-hand side. The emitted code creates the
    // collection object only when the slot is null, then sets the base. The null check lets := and
    // <- statements for one attribute run in either order and still share one object.
    PsynBaseColAttributeDef.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Worked trace: with DefLHS translation X, index k and class C from PmakeCAClassName of
        // the attribute's full name, the text is if (X[k] == null) X[k] = new C(k);. It is
        // followed by ((common.CollectionAttribute)X[k]).setBase(lazy expression). The index k is
        // passed to C, matching the int parameter of the synthesized class.
        return new StringCatter(new StringCatter("\n    // "),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("."),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter(" := "),new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new StringCatter(new StringCatter("\n    if ("),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter("] == null)\n      "),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter("] = new "),new StringCatter(PmakeCAClassName.invoke(new OriginContext(context.undecorate(), null),new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return ((Decorable)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
        }}
)),new StringCatter(new StringCatter("("),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter(");\n    ((common.CollectionAttribute)"),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter("]).setBase("),new StringCatter( PwrapLazy.invoke(new OriginContext(context.undecorate(), null),context.childDecoratedLazy(2)), new StringCatter(");\n")))))))))))))))))))))))));
      }
    }
;
    // The append form of the synthesized statement. It repeats the guarded creation and then calls
    // addPiece, so a piece written before the base still lands in the same object.
    PsynAppendColAttributeDef.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The index and class are computed exactly as in the base form, so both statements reach
        // the same slot X[k].
        return new StringCatter(new StringCatter("\n    // "),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("."),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter(" <- "),new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new StringCatter(new StringCatter("\n    if ("),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter("] == null)\n      "),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter("] = new "),new StringCatter(PmakeCAClassName.invoke(new OriginContext(context.undecorate(), null),new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return ((Decorable)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
        }}
)),new StringCatter(new StringCatter("("),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter(");\n    ((common.CollectionAttribute)"),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter("]).addPiece("),new StringCatter( PwrapLazy.invoke(new OriginContext(context.undecorate(), null),context.childDecoratedLazy(2)), new StringCatter(");\n")))))))))))))))))))))))));
      }
    }
;
    // For inherited collections, the emitted constructor call takes no index argument, because the
    // inherited class generated at 289 declares none. The slot is the occurrence on the child's or
    // the local's nonterminal (defOccursIndex), as for an "=" equation.
    PinhBaseColAttributeDef.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Emits the same guarded create-then-setBase text. The slot is defOccursIndex of the lhs
        // and attribute, computed three times from the same children, so all three copies agree.
        return new StringCatter(new StringCatter("\n    // "),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("."),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter(" := "),new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new StringCatter(new StringCatter("\n    if ("),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter(silver.compiler.translation.java.core.Init.defOccursIndex(context, context.childDecorated(0), context.childDecorated(1)),new StringCatter(new StringCatter("] == null)\n      "),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter(silver.compiler.translation.java.core.Init.defOccursIndex(context, context.childDecorated(0), context.childDecorated(1)),new StringCatter(new StringCatter("] = new "),new StringCatter(PmakeCAClassName.invoke(new OriginContext(context.undecorate(), null),new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return ((Decorable)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
        }}
)),new StringCatter(new StringCatter("();\n    ((common.CollectionAttribute)"),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter(silver.compiler.translation.java.core.Init.defOccursIndex(context, context.childDecorated(0), context.childDecorated(1)),new StringCatter(new StringCatter("]).setBase("),new StringCatter( PwrapLazy.invoke(new OriginContext(context.undecorate(), null),context.childDecoratedLazy(2)), new StringCatter(");\n")))))))))))))))))))))));
      }
    }
;
    // The append form for inherited collections: the same guarded creation with a no-argument
    // constructor, followed by addPiece.
    PinhAppendColAttributeDef.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // With slot text s and class C the emitted text is if (X[s] == null) X[s] = new C();
        // followed by ((common.CollectionAttribute)X[s]).addPiece(lazy expression).
        return new StringCatter(new StringCatter("\n    // "),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("."),new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),new StringCatter(new StringCatter(" <- "),new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new StringCatter(new StringCatter("\n    if ("),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter(silver.compiler.translation.java.core.Init.defOccursIndex(context, context.childDecorated(0), context.childDecorated(1)),new StringCatter(new StringCatter("] == null)\n      "),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter(silver.compiler.translation.java.core.Init.defOccursIndex(context, context.childDecorated(0), context.childDecorated(1)),new StringCatter(new StringCatter("] = new "),new StringCatter(PmakeCAClassName.invoke(new OriginContext(context.undecorate(), null),new common.Thunk(new common.Thunk.Evaluable<Object>() { public Object eval() { return ((Decorable)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
        }}
)),new StringCatter(new StringCatter("();\n    ((common.CollectionAttribute)"),new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS),new StringCatter(new StringCatter("["),new StringCatter(silver.compiler.translation.java.core.Init.defOccursIndex(context, context.childDecorated(0), context.childDecorated(1)),new StringCatter(new StringCatter("]).addPiece("),new StringCatter( PwrapLazy.invoke(new OriginContext(context.undecorate(), null),context.childDecoratedLazy(2)), new StringCatter(");\n")))))))))))))))))))))));
      }
    }
;
  }
  /**
   * Each index takes the counter's value before the increment, and Java runs these initializers in
   * textual order. If count_inh__ON__Operation is k when this class loads, leftOpTranslation gets
   * k, rightOpTranslation gets k+1, and the counter is left at k+2.
   */
  public static final int silver_compiler_modification_collection_java_leftOpTranslation__ON__silver_compiler_modification_collection_Operation = silver.compiler.modification.collection.Init.count_inh__ON__Operation++;
  public static final int silver_compiler_modification_collection_java_rightOpTranslation__ON__silver_compiler_modification_collection_Operation = silver.compiler.modification.collection.Init.count_inh__ON__Operation++;
  /**
   * Drawn from Operation's synthesized counter, which is separate from the inherited one used just
   * above.
   */
  public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_collection_Operation = silver.compiler.modification.collection.Init.count_syn__ON__Operation++;
  /**
   * Locals of collectionAttributeDclProd take consecutive slots from that production's own local
   * counter, ugh_dcl_hack first and then o.
   */
  public static final int silver_compiler_modification_collection_java_Collection_sv_85_2_ugh_dcl_hack__ON__silver_compiler_modification_collection_collectionAttributeDclProd = silver.compiler.modification.collection.Init.count_local__ON__silver_compiler_modification_collection_collectionAttributeDclProd++;
  public static final int silver_compiler_modification_collection_java_Collection_sv_94_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclProd = silver.compiler.modification.collection.Init.count_local__ON__silver_compiler_modification_collection_collectionAttributeDclProd++;
  /**
   * The synthesized declaration's locals take slots from its own counter: className first, then o.
   */
  public static final int silver_compiler_modification_collection_java_Collection_sv_121_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclSyn = silver.compiler.modification.collection.Init.count_local__ON__silver_compiler_modification_collection_collectionAttributeDclSyn++;
  public static final int silver_compiler_modification_collection_java_Collection_sv_124_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclSyn = silver.compiler.modification.collection.Init.count_local__ON__silver_compiler_modification_collection_collectionAttributeDclSyn++;
  /**
   * The inherited declaration's locals follow the same pattern on their own counter: className,
   * then o.
   */
  public static final int silver_compiler_modification_collection_java_Collection_sv_155_2_className__ON__silver_compiler_modification_collection_collectionAttributeDclInh = silver.compiler.modification.collection.Init.count_local__ON__silver_compiler_modification_collection_collectionAttributeDclInh++;
  public static final int silver_compiler_modification_collection_java_Collection_sv_158_2_o__ON__silver_compiler_modification_collection_collectionAttributeDclInh = silver.compiler.modification.collection.Init.count_local__ON__silver_compiler_modification_collection_collectionAttributeDclInh++;
  public static int count_local__ON__silver_compiler_modification_collection_java_makeCAClassName = 0;
  /**
   * A static DecoratedNode. Each eval above declares a parameter with the same name, which shadows
   * this field, so those equations read the node they are called on.
   */
  static final DecoratedNode context = TopNode.singleton;
}
