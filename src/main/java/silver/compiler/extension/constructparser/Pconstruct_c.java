/*
 * Defines a Root production for a statement that names a parser and a module, and turns it into an
 * ordinary Root by forwarding. Children are stored unevaluated, then demanded and cached by the
 * getChild accessors, and checked by getType. initProductionAttributeDefinitions fills four static
 * local attributes. One is an import list with m put in front of is. Another is a declaration list
 * holding a jar-name declaration built from parserName, a parser named extendedParser over m plus
 * ms, and a main function that calls driver. evalForward joins gdcl, mStmts and those two locals
 * into a Proot, while Factory and Prodleton build instances from child arrays or reflected ASTs.
 */
package silver.compiler.extension.constructparser;

import common.Lazy;
import common.NodeFactory;
import common.RTTIManager;

import silver.compiler.definition.core.NGrammarDcl;
import silver.compiler.definition.core.NImportStmts;
import silver.compiler.definition.core.NModuleStmts;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NRoot;
import silver.compiler.definition.core.TAs_kwd;
import silver.compiler.modification.copper.NParserComponents;
import silver.core.NOriginInfo;

/**
 * Ten children in a fixed order: gdcl, mStmts, is, the construct token, parserName, the as token,
 * m, the translator token, the using token and ms, plus one location annotation passed to the
 * NRoot constructor. Every positional table, switch and array index below follows this order, so
 * reordering children means changing all of them together.
 */
public final class Pconstruct_c extends NRoot {
  /**
   * Child index constants match the positions used by getChild, getChildLazy, childTypes and
   * childInheritedAttributes. Token positions keep their _G_ names here (i__G_6 is position 3)
   * even though the matching fields are named child_construct, child_as, child_translator and
   * child_using.
   */
  public static final int i_gdcl = 0;
  public static final int i_mStmts = 1;
  public static final int i_is = 2;
  public static final int i__G_6 = 3;
  public static final int i_parserName = 4;
  public static final int i__G_4 = 5;
  public static final int i_m = 6;
  public static final int i__G_2 = 7;
  public static final int i__G_1 = 8;
  public static final int i_ms = 9;
  /**
   * Entries are null at positions 3, 5, 7 and 8, the four token children; nonterminal positions
   * hold the full type name that getType also unifies against.
   */
  public static final String[] childTypes = new String[]{"silver:compiler:definition:core:GrammarDcl", "silver:compiler:definition:core:ModuleStmts", "silver:compiler:definition:core:ImportStmts", null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName", null, null, "silver:compiler:modification:copper:ParserComponents"};
  /**
   * Size of every per-local table in this class; the local indexes used in
   * initProductionAttributeDefinitions come from the same Init class, so they must stay below this
   * count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_constructparser_construct_c;
  /**
   * Names of local attributes by index, read by getNameOfLocalAttr; the array is allocated here
   * with null entries and nothing in this class writes to it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables are shared by every instance of this production; per-node values live in the
   * DecoratedNode passed to the Lazy evaluators, not in these arrays.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child (10 rows); rows for nonterminal children are allocated in the static block
   * below, while rows for token children stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[10][];
  /**
   * Holds the Lazy evaluators for the production's locals; slots stay null until
   * initProductionAttributeDefinitions assigns them.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Per-local inherited-attribute rows, returned as is by getLocalInheritedAttributes; no row is
   * allocated in this class, so each entry reads null here.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Ten entries of -1, one per child, with the same positional order as childTypes.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
  /**
   * Unlike the child table, entries here start at the Java default of zero, since no initializer
   * is given.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the constructor received, possibly an unevaluated thunk,
   * and is overwritten with the demanded value the first time its getChild accessor runs.
   */
  private Object child_gdcl;
  private Object child_mStmts;
  private Object child_is;
  private Object child_construct;
  private Object child_parserName;
  private Object child_as;
  private Object child_m;
  private Object child_translator;
  private Object child_using;
  private Object child_ms;

  static {
    // Row sizes come from each child nonterminal's own num_inh_attrs, so a row can be indexed by
    // that nonterminal's inherited-attribute numbers. Indexes 3, 5, 7 and 8 are skipped because
    // those children are tokens.
    childInheritedAttributes[0] = new Lazy[NGrammarDcl.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NModuleStmts.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NImportStmts.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[9] = new Lazy[NParserComponents.num_inh_attrs];
  }

  /**
   * Stores the ten children in the same order as the index constants and passes the location
   * annotation up to NRoot; origin is accepted but this body does not store it.
   */
  public Pconstruct_c(final NOriginInfo origin, Object c_gdcl, Object c_mStmts, Object c_is, Object c_construct, Object c_parserName, Object c_as, Object c_m, Object c_translator, Object c_using, Object c_ms, Object a_silver_core_location) {
    // The location annotation is the only value handed to the superclass; children are kept in
    // this class's own fields.
    super(a_silver_core_location);
    {
      // Children are assigned without being evaluated, so building a node never forces a child
      // thunk; evaluation waits for a getChild call.
      this.child_gdcl = c_gdcl;
    }
    {
      this.child_mStmts = c_mStmts;
    }
    {
      this.child_is = c_is;
    }
    {
      this.child_construct = c_construct;
    }
    {
      this.child_parserName = c_parserName;
    }
    {
      this.child_as = c_as;
    }
    {
      this.child_m = c_m;
    }
    {
      this.child_translator = c_translator;
    }
    {
      this.child_using = c_using;
    }
    {
      this.child_ms = c_ms;
    }
  }

  /**
   * Convenience form used by Factory, Prodleton and the reflection path; it passes a null origin
   * and otherwise forwards all eleven arguments unchanged.
   */
  public Pconstruct_c(Object c_gdcl, Object c_mStmts, Object c_is, Object c_construct, Object c_parserName, Object c_as, Object c_m, Object c_translator, Object c_using, Object c_ms, Object a_silver_core_location) {
    this(null, c_gdcl, c_mStmts, c_is, c_construct, c_parserName, c_as, c_m, c_translator, c_using, c_ms, a_silver_core_location);
  }

  /**
   * Access local.
   */
  @Override
  public Lazy getLocal(final int index) {
    // Returns the shared Lazy for a local index; before initProductionAttributeDefinitions has run
    // the slot is null, and an index at or above num_local_attrs throws
    // ArrayIndexOutOfBoundsException.
    return localAttributes[index];
  }

  /**
   * Access count of local attributes.
   */
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Access name of a local attribute.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Reads occurs_local by index; since this class never fills that array, the result is null
    // unless it is filled from outside.
    return occurs_local[index];
  }

  /**
   * Access child.
   */
  public final NGrammarDcl getChild_gdcl() {
    // common.Util.demand turns the stored object into its value, and writing the result back means
    // later calls skip demanding it again. The cast fails with ClassCastException if the child is
    // not an NGrammarDcl.
    final NGrammarDcl result = (NGrammarDcl) common.Util.demand(this.child_gdcl);
    this.child_gdcl = result;
    return result;
  }

  /**
   * Access child.
   */
  public final NModuleStmts getChild_mStmts() {
    // Same demand-then-cache pattern as getChild_gdcl, for the ModuleStmts child at index 1.
    final NModuleStmts result = (NModuleStmts) common.Util.demand(this.child_mStmts);
    this.child_mStmts = result;
    return result;
  }

  /**
   * Access child.
   */
  public final NImportStmts getChild_is() {
    // Demands and caches child index 2; this is the import list that the importStmts local appends
    // to after the import of m.
    final NImportStmts result = (NImportStmts) common.Util.demand(this.child_is);
    this.child_is = result;
    return result;
  }

  /**
   * Access child.
   */
  public final TConstruct_t getChild__G_6() {
    // Reads the field child_construct even though the accessor is named for _G_6; both refer to
    // index 3, the Construct_t token.
    final TConstruct_t result = (TConstruct_t) common.Util.demand(this.child_construct);
    this.child_construct = result;
    return result;
  }

  /**
   * Access child.
   */
  public final NName getChild_parserName() {
    // Demands and caches index 4; the setJarName local reads this child through the decorated
    // context rather than through this accessor.
    final NName result = (NName) common.Util.demand(this.child_parserName);
    this.child_parserName = result;
    return result;
  }

  /**
   * Access child.
   */
  public final TAs_kwd getChild__G_4() {
    // Index 5, the As_kwd token, stored in child_as.
    final TAs_kwd result = (TAs_kwd) common.Util.demand(this.child_as);
    this.child_as = result;
    return result;
  }

  /**
   * Access child.
   */
  public final NQName getChild_m() {
    // Index 6, a QName; the same child feeds both the moduleName in the parser declaration and the
    // moduleAll in the added import statement.
    final NQName result = (NQName) common.Util.demand(this.child_m);
    this.child_m = result;
    return result;
  }

  /**
   * Access child.
   */
  public final TTranslator_t getChild__G_2() {
    // Index 7, the Translator_t token, stored in child_translator.
    final TTranslator_t result = (TTranslator_t) common.Util.demand(this.child_translator);
    this.child_translator = result;
    return result;
  }

  /**
   * Access child.
   */
  public final TUsing_t getChild__G_1() {
    // Index 8, the Using_t token, stored in child_using.
    final TUsing_t result = (TUsing_t) common.Util.demand(this.child_using);
    this.child_using = result;
    return result;
  }

  /**
   * Access child.
   */
  public final NParserComponents getChild_ms() {
    // Index 9; the parser declaration appends this list after its own component for m.
    final NParserComponents result = (NParserComponents) common.Util.demand(this.child_ms);
    this.child_ms = result;
    return result;
  }

  /**
   * Access child.
   */
  @Override
  public final Object getChild(final int index) {
    // Positional dispatch to the typed accessors, so each call also demands and caches that child.
    // For example getChild(3) returns the Construct_t token, while getChild(10) or getChild(-1)
    // returns null instead of throwing.
    switch(index) {
      case 0: {
        return this.getChild_gdcl();
      }
      case 1: {
        return this.getChild_mStmts();
      }
      case 2: {
        return this.getChild_is();
      }
      case 3: {
        return this.getChild__G_6();
      }
      case 4: {
        return this.getChild_parserName();
      }
      case 5: {
        return this.getChild__G_4();
      }
      case 6: {
        return this.getChild_m();
      }
      case 7: {
        return this.getChild__G_2();
      }
      case 8: {
        return this.getChild__G_1();
      }
      case 9: {
        return this.getChild_ms();
      }
      default: return null;
    }
  }

  /**
   * Access child without demanding it.
   */
  @Override
  public final Object getChildLazy(final int index) {
    // Returns the raw field without demanding it, so the result may still be a thunk; once
    // getChild has run for an index, this returns the cached value instead.
    switch(index) {
      case 0: {
        return this.child_gdcl;
      }
      case 1: {
        return this.child_mStmts;
      }
      case 2: {
        return this.child_is;
      }
      case 3: {
        return this.child_construct;
      }
      case 4: {
        return this.child_parserName;
      }
      case 5: {
        return this.child_as;
      }
      case 6: {
        return this.child_m;
      }
      case 7: {
        return this.child_translator;
      }
      case 8: {
        return this.child_using;
      }
      case 9: {
        return this.child_ms;
      }
      default: return null;
    }
  }

  /**
   * Access child count.
   */
  @Override
  public final int getNumberOfChildren() {
    // Fixed at 10, matching the switch cases, the childTypes length and Prodleton.getChildCount.
    return 10;
  }

  /**
   * Access synthesized.
   */
  @Override
  public final Lazy getSynthesized(final int index) {
    // Shared table lookup; indexes outside num_syn_attrs throw rather than returning null.
    return synthesizedAttributes[index];
  }

  /**
   * Access inherited.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Access inherited.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // For token positions 3, 5, 7 and 8 this returns null, because the static block allocates rows
    // only for nonterminal children.
    return childInheritedAttributes[key];
  }

  /**
   * Access forward existence.
   */
  @Override
  public boolean hasForward() {
    // Always true, so the runtime is told that evalForward supplies the tree this node stands for.
    return true;
  }

  /**
   * Access forward method.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Builds a Proot from four parts: children 0 and 1 unchanged, then the importStmts local (m
    // imported ahead of is), then the agDcls local (jar name, parser, main). Each part is passed
    // lazily in undecorated form through transformUndecorate, so nothing is built until the
    // forward tree demands it.
    return new silver.compiler.definition.core.Proot(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c)), common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
      @Override
      public final Object eval() {
        // The forward's location is the location annotation of the node returned by
        // silver.core.Pnew for this context, read only when the thunk is forced.
        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  /**
   * Access forward inherited.
   */
  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    // Shared table of attributes supplied to the forward; allocated with num_inh_attrs null slots
    // and not filled in this class.
    return forwardInheritedAttributes[index];
  }

  /**
   * Production name.
   */
  @Override
  public final String getName() {
    // Full production name; the same string appears in Factory.toString, Prodleton.getName and
    // every error message in this class.
    return "silver:compiler:extension:constructparser:construct_c";
  }

  /**
   * Type inference.
   */
  @Override
  public final common.TypeRep getType() {
    // Checks each child, in index order, against its declared type by unification and returns
    // Root. Each getChild call demands the child, so this forces all ten children. A failed
    // unification becomes a SilverInternalError, which the catch wraps in a TraceException naming
    // the child.
    try {
      // The catch covers both a false unification result and any SilverException thrown while
      // reflecting or demanding the child, so either ends up in the same TraceException.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:GrammarDcl"), common.Reflection.getType(this.getChild_gdcl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'gdcl' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ModuleStmts"), common.Reflection.getType(this.getChild_mStmts()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'mStmts' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts"), common.Reflection.getType(this.getChild_is()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'is' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }
    try {
      // Token children are checked too, by their terminal type names, even though childTypes holds
      // null at these positions.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:constructparser:Construct_t"), common.Reflection.getType(this.getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_parserName()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'parserName' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:As_kwd"), common.Reflection.getType(this.getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_m()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'm' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:constructparser:Translator_t"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponents"), common.Reflection.getType(this.getChild_ms()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ms' of production 'silver:compiler:extension:constructparser:construct_c'", e);
    }
    // The result type is fixed and does not depend on the children, since every child type is a
    // BaseTypeRep with no type variables.
    return new common.BaseTypeRep("silver:compiler:definition:core:Root");
  }

  /**
   * Installs the four local-attribute evaluators into the shared localAttributes table; until this
   * runs their slots are null. Each evaluator receives the DecoratedNode, reads children through
   * context.childDecoratedLazy and other locals through context.localDecoratedLazy, and wraps
   * nested parts in Thunks so subtrees are built only on demand.
   */
  static void initProductionAttributeDefinitions() {
    // agDcls is a three-element cons list ending in nil, in the order setJarName, prsr, main; the
    // forward receives exactly this list as its declarations.
    localAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The head is the setJarName local, read through the context so it is decorated and shared
        // rather than rebuilt here.
        return new silver.compiler.definition.core.PconsAGDcls(common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // Second element, the prsr local; the nested Thunk delays building the rest of the
            // list until it is demanded.
            return new silver.compiler.definition.core.PconsAGDcls(common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                // Third element, the main function declaration local.
                return new silver.compiler.definition.core.PconsAGDcls(common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    // nilAGDcls ends the list, so no further declarations are added.
                    return new silver.compiler.definition.core.PnilAGDcls(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        // Every non-token node built here takes its location this way, reading the
                        // location annotation of the node built by silver.core.Pnew for this
                        // context, whereas synthesized tokens use PbogusLoc.
                        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    };
    // Wraps child 4 in a jarNameDcl, so the parser name given in the statement becomes the jar
    // name declaration in the forwarded Root.
    localAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.core.PjarNameDcl(common.Thunk.transformUndecorate(context.childDecoratedLazy(4)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    };
    // Builds a parser declaration equivalent to parser extendedParser :: Root { m; ms }. Each
    // keyword and punctuation token is created with its literal text and a PbogusLoc location,
    // since no source text exists for it.
    localAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.modification.copper.PparserDcl(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            return new silver.compiler.modification.copper.TParser_kwd(new common.StringCatter("parser"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // The parser is always named extendedParser; main's call to driver refers to it by
            // that same text, so renaming one requires renaming the other.
            return silver.compiler.definition.core.Pname.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("extendedParser"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // The literal "::" between the parser name and its result type.
            return new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // The parser's result type is the nominal type Root, spelled through qNameTypeId over
            // an IdUpper token.
            return new silver.compiler.definition.type.syntax.PnominalTypeExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return new silver.compiler.definition.core.PqNameTypeId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return new silver.compiler.definition.core.TIdUpper_t(new common.StringCatter("Root"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // Opening brace of the parser body; the matching closing brace is built below, after
            // the component list.
            return new silver.compiler.definition.core.TLCurly_t(new common.StringCatter("{"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // The component list is one parserComponent for module m, followed by child 9. For
            // example, if ms holds two components, the parser lists three, with m first.
            return new silver.compiler.modification.copper.PconsParserComponent(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return new silver.compiler.modification.copper.PparserComponent(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    // Child 6 is passed lazily, so the QName node is shared with the import
                    // statement built by the importStmts local.
                    return new silver.compiler.definition.core.PmoduleName(common.Thunk.transformUndecorate(context.childDecoratedLazy(6)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    // The component for m gets an empty modifier list.
                    return new silver.compiler.modification.copper.PnilParserComponentModifier(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    // Terminating semicolon of the component for m, with a PbogusLoc location like
                    // the other built tokens.
                    return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), common.Thunk.transformUndecorate(context.childDecoratedLazy(9)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // Closing brace matching the one opened before the component list.
            return new silver.compiler.definition.core.TRCurly_t(new common.StringCatter("}"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    };
    // Builds a function declaration equivalent to function main IOVal<Integer> ::= args::[String]
    // ioIn::IOToken { return driver(args, ioIn, extendedParser); }. Parameter names and types are
    // fixed text, independent of the statement's children.
    localAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.core.PfunctionDcl(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // The function keyword token, with literal text and a PbogusLoc location.
            return new silver.compiler.definition.core.TFunction_kwd(new common.StringCatter("function"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // The function name is fixed as main.
            return silver.compiler.definition.core.Pname.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("main"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // The signature has four parts in order: constraints, the => token, the result type,
            // and the ::= token followed by the parameter list.
            return new silver.compiler.definition.core.PfunctionSignature(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                // Empty constraint list; the => token built next still appears as the separator
                // the signature form expects.
                return new silver.compiler.definition.type.syntax.PnilConstraint(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return new silver.compiler.definition.core.TCtxArrow_t(new common.StringCatter("=>"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                // Result type IOVal<Integer>, built as an application of the nominal type IOVal to
                // a one-element type list.
                return new silver.compiler.definition.core.PfunctionLHS(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return new silver.compiler.definition.type.syntax.PappTypeExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return new silver.compiler.definition.type.syntax.PnominalTypeExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return new silver.compiler.definition.core.PqNameTypeId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return new silver.compiler.definition.core.TIdUpper_t(new common.StringCatter("IOVal"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                              }
                            }));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                          }
                        }));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        // Angle-bracketed type list holding exactly one entry, Integer, built with
                        // typeListSingle.
                        return new silver.compiler.definition.type.syntax.PbTypeList(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return new silver.compiler.definition.core.TLT_t(new common.StringCatter("<"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return new silver.compiler.definition.type.syntax.PtypeListSingle(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return new silver.compiler.definition.type.syntax.PintegerTypeExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    return new silver.compiler.definition.type.syntax.TInteger_tkwd(new common.StringCatter("Integer"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                                  }
                                }));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                              }
                            }));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return new silver.compiler.definition.core.TGT_t(new common.StringCatter(">"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                          }
                        }));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                // The ::= token separating the result type from the parameters.
                return new silver.compiler.definition.core.TCCEQ_t(new common.StringCatter("::="), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                // First parameter, args of list type [String]; the cons below adds ioIn and then
                // ends with productionRHSNil, giving exactly two parameters.
                return new silver.compiler.definition.core.PproductionRHSCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return new silver.compiler.definition.core.PproductionRHSElem(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return silver.compiler.definition.core.Pname.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("args"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                          }
                        }));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        // List type built from the [ and ] tokens around the String type keyword.
                        return new silver.compiler.modification.list.PlistTypeExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return new silver.compiler.modification.list.TLSqr_t(new common.StringCatter("["), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return new silver.compiler.definition.type.syntax.PstringTypeExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return new silver.compiler.definition.type.syntax.TString_tkwd(new common.StringCatter("String"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                              }
                            }));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return new silver.compiler.modification.list.TRSqr_t(new common.StringCatter("]"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                          }
                        }));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    // Second parameter, ioIn of nominal type IOToken.
                    return new silver.compiler.definition.core.PproductionRHSCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return new silver.compiler.definition.core.PproductionRHSElem(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return silver.compiler.definition.core.Pname.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("ioIn"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                              }
                            }));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return new silver.compiler.definition.type.syntax.PnominalTypeExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return new silver.compiler.definition.core.PqNameTypeId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    return new silver.compiler.definition.core.TIdUpper_t(new common.StringCatter("IOToken"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                                  }
                                }));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                              }
                            }));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                          }
                        }));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        // Ends the parameter list after ioIn.
                        return new silver.compiler.definition.core.PproductionRHSNil(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                          }
                        }));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // Function body between braces, holding one statement.
            return new silver.compiler.definition.core.PproductionBody(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return new silver.compiler.definition.core.TLCurly_t(new common.StringCatter("{"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                // Snoc onto an empty statement list gives a list with the return statement as its
                // only element.
                return new silver.compiler.definition.core.PproductionStmtsSnoc(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return new silver.compiler.definition.core.PproductionStmtsNil(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    // Return statement: the return keyword, the driver call, then a semicolon.
                    return new silver.compiler.definition.core.PreturnDef(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return new silver.compiler.definition.core.TReturn_kwd(new common.StringCatter("return"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        // Application of driver to three arguments. Unlike the other built tokens,
                        // these nodes use fixed Ploc values naming Construct.sv, so they report
                        // those coordinates wherever the construct statement itself appeared.
                        return new silver.compiler.definition.core.PapplicationExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            return new silver.compiler.definition.core.PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return new silver.compiler.definition.core.PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    return new silver.compiler.definition.core.PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                      @Override
                                      public final Object eval() {
                                        // The identifier and each wrapper around it reuse one Ploc
                                        // built separately in each thunk, so equal coordinates
                                        // appear several times rather than one shared object.
                                        return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("driver"), new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(26), Integer.valueOf(66), Integer.valueOf(32), Integer.valueOf(2837), Integer.valueOf(2843)));
                                      }
                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                      @Override
                                      public final Object eval() {
                                        return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(26), Integer.valueOf(66), Integer.valueOf(32), Integer.valueOf(2837), Integer.valueOf(2843));
                                      }
                                    }));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(26), Integer.valueOf(66), Integer.valueOf(32), Integer.valueOf(2837), Integer.valueOf(2843));
                                  }
                                }));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(26), Integer.valueOf(66), Integer.valueOf(32), Integer.valueOf(2837), Integer.valueOf(2843));
                              }
                            }));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            // The opening parenthesis carries its own fixed Ploc, separate from
                            // the one on the driver identifier.
                            return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(32), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(2843), Integer.valueOf(2844)));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            // Arguments form a left-nested snoc chain: oneAppExprs(args), then
                            // snoc ioIn, then snoc extendedParser. Argument order is therefore
                            // args, ioIn, extendedParser, matching the two parameters of main
                            // followed by the parser declared in prsr.
                            return new silver.compiler.definition.core.PsnocAppExprs(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return new silver.compiler.definition.core.PsnocAppExprs(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    // The innermost element, the present argument args, refers to
                                    // main's first parameter by name.
                                    return new silver.compiler.definition.core.PoneAppExprs(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                      @Override
                                      public final Object eval() {
                                        return new silver.compiler.definition.core.PpresentAppExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                          @Override
                                          public final Object eval() {
                                            return new silver.compiler.definition.core.PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                              @Override
                                              public final Object eval() {
                                                return new silver.compiler.definition.core.PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                                  @Override
                                                  public final Object eval() {
                                                    return new silver.compiler.definition.core.PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                                      @Override
                                                      public final Object eval() {
                                                        return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("args"), new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848)));
                                                      }
                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                                      @Override
                                                      public final Object eval() {
                                                        return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848));
                                                      }
                                                    }));
                                                  }
                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                                  @Override
                                                  public final Object eval() {
                                                    return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848));
                                                  }
                                                }));
                                              }
                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                              @Override
                                              public final Object eval() {
                                                return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848));
                                              }
                                            }));
                                          }
                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                          @Override
                                          public final Object eval() {
                                            return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848));
                                          }
                                        }));
                                      }
                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                      @Override
                                      public final Object eval() {
                                        return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(2844), Integer.valueOf(2848));
                                      }
                                    }));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    // Comma between args and ioIn, with its own fixed Ploc.
                                    return new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(37), Integer.valueOf(66), Integer.valueOf(38), Integer.valueOf(2848), Integer.valueOf(2849)));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    // Second argument ioIn, main's second parameter.
                                    return new silver.compiler.definition.core.PpresentAppExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                      @Override
                                      public final Object eval() {
                                        return new silver.compiler.definition.core.PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                          @Override
                                          public final Object eval() {
                                            return new silver.compiler.definition.core.PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                              @Override
                                              public final Object eval() {
                                                return new silver.compiler.definition.core.PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                                  @Override
                                                  public final Object eval() {
                                                    return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("ioIn"), new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(39), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2850), Integer.valueOf(2854)));
                                                  }
                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                                  @Override
                                                  public final Object eval() {
                                                    return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(39), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2850), Integer.valueOf(2854));
                                                  }
                                                }));
                                              }
                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                              @Override
                                              public final Object eval() {
                                                return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(39), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2850), Integer.valueOf(2854));
                                              }
                                            }));
                                          }
                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                          @Override
                                          public final Object eval() {
                                            return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(39), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2850), Integer.valueOf(2854));
                                          }
                                        }));
                                      }
                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                      @Override
                                      public final Object eval() {
                                        return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(39), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2850), Integer.valueOf(2854));
                                      }
                                    }));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    // The location for the two-argument list covers the span from
                                    // args to ioIn; the outer list's location below covers through
                                    // extendedParser.
                                    return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(2844), Integer.valueOf(2854));
                                  }
                                }));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                return new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(43), Integer.valueOf(66), Integer.valueOf(44), Integer.valueOf(2854), Integer.valueOf(2855)));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                // Third argument, the identifier extendedParser.
                                return new silver.compiler.definition.core.PpresentAppExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    return new silver.compiler.definition.core.PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                      @Override
                                      public final Object eval() {
                                        return new silver.compiler.definition.core.PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                          @Override
                                          public final Object eval() {
                                            return new silver.compiler.definition.core.PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                              @Override
                                              public final Object eval() {
                                                // This text must equal the parser name set by the
                                                // prsr local, or the call would name a value that
                                                // the forwarded Root does not declare.
                                                return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("extendedParser"), new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(45), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2856), Integer.valueOf(2870)));
                                              }
                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                              @Override
                                              public final Object eval() {
                                                return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(45), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2856), Integer.valueOf(2870));
                                              }
                                            }));
                                          }
                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                          @Override
                                          public final Object eval() {
                                            return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(45), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2856), Integer.valueOf(2870));
                                          }
                                        }));
                                      }
                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                      @Override
                                      public final Object eval() {
                                        return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(45), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2856), Integer.valueOf(2870));
                                      }
                                    }));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                                  @Override
                                  public final Object eval() {
                                    return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(45), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2856), Integer.valueOf(2870));
                                  }
                                }));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval() {
                                // Location of the full three-argument list.
                                return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(33), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(2844), Integer.valueOf(2870));
                              }
                            }));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            // Closing parenthesis of the driver call.
                            return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(59), Integer.valueOf(66), Integer.valueOf(60), Integer.valueOf(2870), Integer.valueOf(2871)));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval() {
                            // The application node's location covers the whole call, from driver
                            // to the closing parenthesis.
                            return new silver.core.Ploc(new common.StringCatter("Construct.sv"), Integer.valueOf(66), Integer.valueOf(26), Integer.valueOf(66), Integer.valueOf(60), Integer.valueOf(2837), Integer.valueOf(2871));
                          }
                        }));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        // The semicolon ending the return uses PbogusLoc, unlike the call tokens
                        // just before it.
                        return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                      @Override
                      public final Object eval() {
                        return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                // Closing brace of main's body.
                return new silver.compiler.definition.core.TRCurly_t(new common.StringCatter("}"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    };
    // Builds import m; followed by child 2, so the forward's import list is one longer than is.
    // For example, with two imports in is, the forward sees three, the first importing m.
    localAttributes[Init.silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.core.PconsImportStmts(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            // The import statement is made of the import keyword, a moduleAll over child 6, and a
            // semicolon.
            return new silver.compiler.definition.core.PimportStmt(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return new silver.compiler.definition.core.TImport_kwd(new common.StringCatter("import"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                // moduleAll over the same child 6 QName used in the parser's moduleName, so the
                // grammar imports the module it extends.
                return new silver.compiler.definition.core.PmoduleAll(common.Thunk.transformUndecorate(context.childDecoratedLazy(6)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
                  @Override
                  public final Object eval() {
                    return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
              @Override
              public final Object eval() {
                return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
          @Override
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    };
  }

  /**
   * Fast access to the production's NodeFactory.
   */
  public static final NodeFactory<NRoot> factory = new Factory();

  /**
   * Builds nodes from plain child and annotation arrays, used when the production is applied as a
   * value; it also reports the production's full function type.
   */
  public static final class Factory extends NodeFactory<NRoot> {
    public Factory() {}

    @Override
    public final NRoot invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children must arrive as ten entries in index order with the location in annotations[0];
      // originCtx is not passed on, so the shorter constructor supplies a null origin.
      return new Pconstruct_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // A FunctionTypeRep for 10 children plus the named location annotation, applied in turn to
      // the ten child types, then Location, then the result Root, which makes twelve applications
      // in all.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(10, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:GrammarDcl")), new common.BaseTypeRep("silver:compiler:definition:core:ModuleStmts")), new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts")), new common.BaseTypeRep("silver:compiler:extension:constructparser:Construct_t")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:As_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:extension:constructparser:Translator_t")), new common.BaseTypeRep("silver:compiler:extension:constructparser:Using_t")), new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponents")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Root"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:constructparser:construct_c";
    }
  }

  /**
   * Fast access to the production's RTTI prodleton.
   */
  public static final common.RTTIManager.Prodleton<Pconstruct_c> prodleton = new Prodleton();

  /**
   * Runtime reflection hooks: rebuilding this production from AST values, direct construction from
   * arrays, and metadata such as names and counts.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pconstruct_c> {
    public Prodleton() {}

    @Override
    public final Pconstruct_c reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; the exact annotation name check below runs
      // either way.
      assert(annotationNames.length == annotationASTs.length);
      Object ia_silver_core_location = null;

      // Unification may bind type variables in resultType, so a caller asking for a Root, or an
      // open type, passes this check.
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Root"); // given result type
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:constructparser:construct_c AST.");
      }
      // Checked before any child is reified, so a wrong count fails without partial work.
      if (childASTs.length != 10) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:constructparser:construct_c expected 10 child(ren), but got " + childASTs.length + ".");
      }
      {
        // Arrays.equals needs the same names in the same order; here only one name is allowed, so
        // an empty array or an extra annotation is rejected.
        String[] expectedAnnotationNames = {"silver:core:location"};
        if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:extension:constructparser:construct_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
      }
      // c_index is set inside each try before reify runs, so a failure reports the position of the
      // child that was being reified.
      int c_index = 0;
      Object c_gdcl;
      try {
        c_index = 0;
        // Each child AST is reified against its declared type, token children included, using the
        // same type names as getType.
        c_gdcl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:GrammarDcl"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The exception records the production name, the child name, the total of 10 and the
        // failing index, wrapping the original cause.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "gdcl", 10, c_index, e);
      }
      Object c_mStmts;
      try {
        c_index = 1;
        c_mStmts = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ModuleStmts"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "mStmts", 10, c_index, e);
      }
      Object c_is;
      try {
        c_index = 2;
        c_is = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ImportStmts"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "is", 10, c_index, e);
      }
      Object c_construct;
      try {
        c_index = 3;
        c_construct = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:constructparser:Construct_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "_G_6", 10, c_index, e);
      }
      Object c_parserName;
      try {
        c_index = 4;
        c_parserName = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "parserName", 10, c_index, e);
      }
      Object c_as;
      try {
        c_index = 5;
        c_as = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:As_kwd"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "_G_4", 10, c_index, e);
      }
      Object c_m;
      try {
        c_index = 6;
        c_m = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "m", 10, c_index, e);
      }
      Object c_translator;
      try {
        c_index = 7;
        c_translator = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:constructparser:Translator_t"), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "_G_2", 10, c_index, e);
      }
      Object c_using;
      try {
        c_index = 8;
        c_using = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), childASTs[8]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "_G_1", 10, c_index, e);
      }
      Object c_ms;
      try {
        c_index = 9;
        c_ms = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:ParserComponents"), childASTs[9]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:constructparser:construct_c", "ms", 10, c_index, e);
      }
      try {
        // The location annotation is reified after all children, so a child failure is reported
        // before any annotation failure.
        ia_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Annotation failures are wrapped separately with the full annotation name instead of a
        // child index.
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:constructparser:construct_c", "silver:core:location", e);
      }
      // All reified values are already evaluated, and they go through the shorter constructor with
      // a null origin.
      return new Pconstruct_c(c_gdcl, c_mStmts, c_is, c_construct, c_parserName, c_as, c_m, c_translator, c_using, c_ms, ia_silver_core_location);
    }

    @Override
    public Pconstruct_c constructDirect(Object[] children, Object[] annos) {
      // Reads children positionally with a running counter, then resets it to read annotations.
      // For example, the ten children take children[0] through children[9] and the location comes
      // from annos[0]; shorter arrays throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_gdcl = children[counter++];
      final Object c_mStmts = children[counter++];
      final Object c_is = children[counter++];
      final Object c_construct = children[counter++];
      final Object c_parserName = children[counter++];
      final Object c_as = children[counter++];
      final Object c_m = children[counter++];
      final Object c_translator = children[counter++];
      final Object c_using = children[counter++];
      final Object c_ms = children[counter++];
      // Reset is needed because annotations are indexed from zero in their own array.
      counter = 0;
      final Object a_silver_core_location = annos[counter++];
      return new Pconstruct_c(c_gdcl, c_mStmts, c_is, c_construct, c_parserName, c_as, c_m, c_translator, c_using, c_ms, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:constructparser:construct_c";
    }

    @Override
    public RTTIManager.Nonterminalton<NRoot> getNonterminalton() {
      // Links this production to the Root nonterminal's shared reflection record.
      return NRoot.nonterminalton;
    }

    public String getTypeUnparse() {
      // Text form of the production signature; token children appear as quoted keywords, with no
      // name or type.
      return "top::Root ::= gdcl::GrammarDcl mStmts::ModuleStmts is::ImportStmts 'construct' parserName::Name 'as' m::QName 'translator' 'using' ms::ParserComponents ";
    }

    @Override
    public int getChildCount() {
      // Must match getNumberOfChildren and the ten-entry layout used by reify and constructDirect.
      return 10;
    }

    @Override
    public int getAnnoCount() {
      // One annotation, silver:core:location, matching the expected-name check in reify.
      return 1;
    }

    public String[] getOccursInh() {
      // Returns the occurs_inh table as is, without copying it.
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // Exposes the shared static table itself, so writes through the returned array affect every
      // instance.
      return childInheritedAttributes;
    }
  }

  /**
   * Access the production's RTTI prodleton instance.
   */
  @Override
  public RTTIManager.Prodleton<Pconstruct_c> getProdleton() {
    // Every instance returns the same static prodleton.
    return prodleton;
  }
}
