/*
 * Represents one parsed declaration of the form shown by getTypeUnparse, a synthesized collection
 * attribute with an `occurs on` list, as a tree node with twelve children. Each child is stored as
 * given and forced only on first access, then cached in its field. All instances share static
 * tables of attribute definitions, indexed by attribute ids from the Init classes. Most meaning
 * comes from forwarding: evalForward rebuilds the declaration as a plain collection attribute
 * declaration appended to occurs declarations built from the `qs` names. Prodleton and Factory
 * build instances from reflected ASTs or child arrays, and initProductionAttributeDefinitions must
 * have run before the unparse attribute is read, or its table slot is still null.
 */
package silver.compiler.extension.convenience;

import common.DecoratedNode;
import common.Lazy;
import common.Node;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.modification.collection.NNameOrBOperator;
import silver.compiler.modification.collection.PcollectionAttributeDclSyn;
import silver.core.NOriginInfo;

/**
 * Node type for this production, an NAGDcl whose children follow the source order of the
 * declaration, from the `synthesized` keyword through the closing semicolon.
 */
public final class PcollectionAttributeDclSynMultiple extends silver.compiler.definition.core.NAGDcl {

    /**
     * Child index constants follow the constructor's parameter order and the getChild switch. For
     * example, i_qs is 10, the same slot that getChild(10) returns and that evalForward reads the
     * qnames attribute from.
     */
    public static final int i__G_11 = 0;
    public static final int i__G_10 = 1;
    public static final int i_a = 2;
    public static final int i_tl = 3;
    public static final int i__G_7 = 4;
    public static final int i_te = 5;
    public static final int i__G_5 = 6;
    public static final int i_q = 7;
    public static final int i__G_3 = 8;
    public static final int i__G_2 = 9;
    public static final int i_qs = 10;
    public static final int i__G_0 = 11;
      /**
       * One entry per child in index order. The null entries sit exactly at the positions whose
       * getters return token types (0, 1, 4, 6, 8, 9, 11). The named entries match the nonterminal
       * children that receive inherited-attribute arrays in the static block below.
       */
      public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:modification:collection:NameOrBOperator", null, null, "silver:compiler:extension:convenience:QNames", null};
    /**
     * The local attribute count comes from the Init class. occurs_local, localAttributes and
     * localInheritedAttributes are all sized by it, so index i means the same local attribute in
     * each of them.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_collectionAttributeDclSynMultiple;
    public static final String[] occurs_local = new String[num_local_attrs];
    /**
     * These arrays are static, so every node of this production reads the same definitions. They
     * are indexed by the attribute ids of NAGDcl, and slots with no stored Lazy stay null.
     */
    public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
    public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
    /**
     * Sized 12, one row per child. Only nonterminal children get a row in the static block, so a
     * token child's row stays null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[12][];
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      /**
       * Twelve entries, one per child, all -1.
       */
      public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];
    
    static {
      // Each nonterminal child's row is sized by that nonterminal's own inherited-attribute count,
      // so the index space differs per child. For example, row 10 uses NQNames.num_inh_attrs, not
      // NAGDcl's count.
      childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
      childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
      childInheritedAttributes[5] = new Lazy[NTypeExpr.num_inh_attrs];
      childInheritedAttributes[7] = new Lazy[NNameOrBOperator.num_inh_attrs];
      childInheritedAttributes[10] = new Lazy[NQNames.num_inh_attrs];
    }
    
    /**
     * Each child argument may be an unevaluated thunk or an already built value. It is stored
     * untouched and resolved on the first call to the matching getter. The location goes to the
     * superclass constructor.
     */
    public PcollectionAttributeDclSynMultiple(final NOriginInfo origin, Object c_synthesizedKwd, Object c_attributeKwd, Object c_a, Object c_tl, Object c_colonColon, Object c_te, Object c_withKwd, Object c_q, Object c_occursKwd, Object c_onKwd, Object c_qs, Object c_semi, Object location) {
      super(location);
      this.child_synthesizedKwd = c_synthesizedKwd;
      this.child_attributeKwd = c_attributeKwd;
      this.child_a = c_a;
      this.child_tl = c_tl;
      this.child_colonColon = c_colonColon;
      this.child_te = c_te;
      this.child_withKwd = c_withKwd;
      this.child_q = c_q;
      this.child_occursKwd = c_occursKwd;
      this.child_onKwd = c_onKwd;
      this.child_qs = c_qs;
      this.child_semi = c_semi;
    }
    
    /**
     * Used by reify, constructDirect and the Factory. It delegates with a null origin, keeping the
     * same argument order.
     */
    public PcollectionAttributeDclSynMultiple(final Object c_synthesizedKwd, final Object c_attributeKwd, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_withKwd, final Object c_q, final Object c_occursKwd, final Object c_onKwd, final Object c_qs, final Object c_semi, final Object location) {
      this(null, c_synthesizedKwd, c_attributeKwd, c_a, c_tl, c_colonColon, c_te, c_withKwd, c_q, c_occursKwd, c_onKwd, c_qs, c_semi, location);
    }
    
    private Object child_synthesizedKwd;
    /**
     * util's demand forces the stored object, and writing the result back to the field means later
     * calls skip the forcing. The cast throws ClassCastException if the child holds some other
     * type. Every getter below follows the same pattern.
     */
    public final silver.compiler.definition.core.TSynthesized_kwd getChild__G_11() {
      silver.compiler.definition.core.TSynthesized_kwd result = (silver.compiler.definition.core.TSynthesized_kwd)common.Util.demand(child_synthesizedKwd);
      child_synthesizedKwd = result;
      return result;
    }
    
    private Object child_attributeKwd;
    public final silver.compiler.definition.core.TAttribute_kwd getChild__G_10() {
      silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd)common.Util.demand(child_attributeKwd);
      child_attributeKwd = result;
      return result;
    }
    
    private Object child_a;
    /**
     * The attribute's name. evalForward reuses it twice, once as the declared name and once as the
     * qualified name in each occurs declaration.
     */
    public final silver.compiler.definition.core.NName getChild_a() {
      silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)common.Util.demand(child_a);
      child_a = result;
      return result;
    }
    
    private Object child_tl;
    public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
      silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)common.Util.demand(child_tl);
      child_tl = result;
      return result;
    }
    
    private Object child_colonColon;
    public final silver.compiler.definition.core.TColonColon_t getChild__G_7() {
      silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t)common.Util.demand(child_colonColon);
      child_colonColon = result;
      return result;
    }
    
    private Object child_te;
    public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
      silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.demand(child_te);
      child_te = result;
      return result;
    }
    
    private Object child_withKwd;
    public final silver.compiler.definition.core.TWith_kwd getChild__G_5() {
      silver.compiler.definition.core.TWith_kwd result = (silver.compiler.definition.core.TWith_kwd)common.Util.demand(child_withKwd);
      child_withKwd = result;
      return result;
    }
    
    private Object child_q;
    public final silver.compiler.modification.collection.NNameOrBOperator getChild_q() {
      silver.compiler.modification.collection.NNameOrBOperator result = (silver.compiler.modification.collection.NNameOrBOperator)common.Util.demand(child_q);
      child_q = result;
      return result;
    }
    
    private Object child_occursKwd;
    public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() {
      silver.compiler.definition.core.TOccurs_kwd result = (silver.compiler.definition.core.TOccurs_kwd)common.Util.demand(child_occursKwd);
      child_occursKwd = result;
      return result;
    }
    
    private Object child_onKwd;
    public final silver.compiler.definition.core.TOn_kwd getChild__G_2() {
      silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd)common.Util.demand(child_onKwd);
      child_onKwd = result;
      return result;
    }
    
    private Object child_qs;
    /**
     * The list of nonterminal names after `occurs on`. Only its qnames synthesized attribute is
     * read, in evalForward.
     */
    public final silver.compiler.extension.convenience.NQNames getChild_qs() {
      silver.compiler.extension.convenience.NQNames result = (silver.compiler.extension.convenience.NQNames)common.Util.demand(child_qs);
      child_qs = result;
      return result;
    }
    
    private Object child_semi;
    public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
      silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)common.Util.demand(child_semi);
      child_semi = result;
      return result;
    }
    
    /**
     * Calling this forces the child through its getter, unlike getChildLazy. An index outside
     * 0..11 yields null instead of throwing; for example, getChild(12) returns null.
     */
    public Object getChild(final int childIndex) {
      switch(childIndex) {
        case 0: {
          return this.getChild__G_11();
        }
        case 1: {
          return this.getChild__G_10();
        }
        case 2: {
          return this.getChild_a();
        }
        case 3: {
          return this.getChild_tl();
        }
        case 4: {
          return this.getChild__G_7();
        }
        case 5: {
          return this.getChild_te();
        }
        case 6: {
          return this.getChild__G_5();
        }
        case 7: {
          return this.getChild_q();
        }
        case 8: {
          return this.getChild__G_3();
        }
        case 9: {
          return this.getChild__G_2();
        }
        case 10: {
          return this.getChild_qs();
        }
        case 11: {
          return this.getChild__G_0();
        }
        default: return null;
      }
    }
    
    /**
     * Returns the raw field. That is the unforced object if no getter has run yet, or the cached
     * forced value after one has, so callers must handle both.
     */
    public Object getChildLazy(final int childIndex) {
      switch(childIndex) {
        case 0: {
          return child_synthesizedKwd;
        }
        case 1: {
          return child_attributeKwd;
        }
        case 2: {
          return child_a;
        }
        case 3: {
          return child_tl;
        }
        case 4: {
          return child_colonColon;
        }
        case 5: {
          return child_te;
        }
        case 6: {
          return child_withKwd;
        }
        case 7: {
          return child_q;
        }
        case 8: {
          return child_occursKwd;
        }
        case 9: {
          return child_onKwd;
        }
        case 10: {
          return child_qs;
        }
        case 11: {
          return child_semi;
        }
        default: return null;
      }
    }
    
    /**
     * Must agree with the twelve rows of childInheritedAttributes and with the child count checked
     * in reify.
     */
    public final int getNumberOfChildren() {
      return 12;
    }
    
    /**
     * Reads the shared static table directly. It returns null for any attribute index that has no
     * Lazy stored there; within this class only the unparse slot is assigned.
     */
    public Lazy getSynthesized(int index) {
      return synthesizedAttributes[index];
    }
    
    public Lazy[] getLocalInheritedAttributes(int key) {
      return localInheritedAttributes[key];
    }
    
    public Lazy[] getChildInheritedAttributes(int key) {
      return childInheritedAttributes[key];
    }
    
    /**
     * Always true, so the evaluator may ask evalForward for a forward tree for this node.
     */
    @Override
    public boolean hasForward() {
      return true;
    }
    
    // Forwards to a single collection attribute declaration appended with occurs-on declarations for every listed nonterminal.
    public Node evalForward(final DecoratedNode context) {
      // The forward is a PappendAGDcl of two parts plus a location, each wrapped in a Thunk so
      // nothing is built until demanded. The first part is a collection attribute declaration
      // without the occurs clause. The second part is the occurs declarations made from the qs
      // names.
      return new silver.compiler.definition.core.PappendAGDcl(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Passes ten arguments, taken from children 0–7 and 11, plus a location, skipping the
          // `occurs`, `on` and qs children 8–10. Token children go through childAsIsLazy.
          // Nonterminal children are read decorated and passed through transformUndecorate.
          return new PcollectionAttributeDclSyn(context.childAsIsLazy(0), context.childAsIsLazy(1), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), context.childAsIsLazy(4), common.Thunk.transformUndecorate(context.childDecoratedLazy(5)), context.childAsIsLazy(6), common.Thunk.transformUndecorate(context.childDecoratedLazy(7)), context.childAsIsLazy(11), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The location is obtained by invoking Pnew on the context and reading its location
            // annotation. Each location thunk in this method repeats that call separately when
            // forced.
            return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        }));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // PmakeOccursDclsHelp receives a location, the attribute reference built from `a` and
          // `tl`, and the qs names. The same attribute reference is used for every name in the
          // list.
          return PmakeOccursDclsHelp.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
            }
          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Wraps the name with the type list `tl`, so each occurs declaration refers to the
              // attribute together with its type arguments.
              return new PqNameWithTL(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The qualified name id is rebuilt from child 2. Its location is taken from that
                  // decorated child rather than from the whole declaration.
                  return new silver.compiler.definition.core.PqNameId(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Pnew is invoked on child 2's decorated node here, not on the context,
                      // which is what gives this location its narrower span.
                      return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location();
                    }
                  }));
                }
              }), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
            }
          }), context.childDecoratedSynthesizedLazy(10, Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Location for the appended pair as a whole, computed the same way as the first part's
          // location.
          return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
        }
      }));
    }
    
    /**
     * Reads the shared static table. It returns null where no forward inherited definition is
     * stored.
     */
    public Lazy getForwardInheritedAttributes(int index) {
      return forwardInheritedAttributes[index];
    }
    
    /**
     * Local attribute lookup by key into the shared table, sized by num_local_attrs.
     */
    public Lazy getLocal(final int key) {
      return localAttributes[key];
    }
    
    public final int getNumberOfLocalAttrs() {
      return num_local_attrs;
    }
    
    /**
     * Name of local attribute i from occurs_local. The index must be below num_local_attrs.
     */
    public final String getNameOfLocalAttr(final int i) {
      return occurs_local[i];
    }
    
    /**
     * The production's full name. It is the same string used in getType's error messages and
     * returned by Prodleton.getName and Factory.toString.
     */
    public String getName() {
      return "silver:compiler:extension:convenience:collectionAttributeDclSynMultiple";
    }
    
    /**
     * Checks each child in index order by unifying its runtime type with the expected base type.
     * The first mismatch throws SilverInternalError, which is caught and rethrown as a
     * TraceException naming that child. This forces every child.
     */
    public final common.TypeRep getType() {
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), common.Reflection.getType(getChild__G_11()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_11' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_10()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_10' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_a()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_tl()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_7()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_te()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), common.Reflection.getType(getChild__G_5()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), common.Reflection.getType(getChild_q()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(getChild__G_3()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_2()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), common.Reflection.getType(getChild_qs()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
       throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
    }
      // Once all twelve children have unified, the production's result type is AGDcl.
      return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
    }
  
  /**
   * Shared singleton, also returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PcollectionAttributeDclSynMultiple> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PcollectionAttributeDclSynMultiple> {
    public Prodleton() {}
    
    /**
     * Rebuilds a node from reflected ASTs in four steps: check the result type, check the child
     * count and annotation names, reify each child in index order, then reify the location. The
     * first failure aborts with an exception naming the production and the child or annotation.
     */
    public PcollectionAttributeDclSynMultiple reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, java.lang.String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled. The later Arrays.equals check then rejects
      // any names other than the location.
      assert(annotationNames.length == annotationASTs.length);
      
        int ia_silver_core_location = 0;
      
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested type must unify with AGDcl. Otherwise a SilverError reports both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:collectionAttributeDclSynMultiple AST.");
      }
  
      // For example, eleven child ASTs give "expected 12 child(ren), but got 11."
      if(childASTs.length != 12) throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:collectionAttributeDclSynMultiple expected " + 12 + " child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs exactly one element equal to "silver:core:location", so an empty array
      // or an extra annotation both fail here.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:collectionAttributeDclSynMultiple expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
  
      Object c_synthesizedKwd = null;
      try {
        c_synthesizedKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException _excep) {
        // The arguments give the child name `_G_11`, the total of 12 and the failing index 0, so
        // the trace exception can locate the bad child.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_11", 12, 0, _excep);
      }
  
      Object c_attributeKwd = null;
      try {
        c_attributeKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_10", 12, 1, _excep);
      }
  
      Object c_a = null;
      try {
        c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "a", 12, 2, _excep);
      }
  
      Object c_tl = null;
      try {
        c_tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "tl", 12, 3, _excep);
      }
  
      Object c_colonColon = null;
      try {
        c_colonColon = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_7", 12, 4, _excep);
      }
  
      Object c_te = null;
      try {
        c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "te", 12, 5, _excep);
      }
  
      Object c_withKwd = null;
      try {
        c_withKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[6]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_5", 12, 6, _excep);
      }
  
      Object c_q = null;
      try {
        c_q = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), childASTs[7]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "q", 12, 7, _excep);
      }
  
      Object c_occursKwd = null;
      try {
        c_occursKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[8]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_3", 12, 8, _excep);
      }
  
      Object c_onKwd = null;
      try {
        c_onKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[9]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_2", 12, 9, _excep);
      }
  
      Object c_qs = null;
      try {
        c_qs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[10]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "qs", 12, 10, _excep);
      }
  
      Object c_semi = null;
      try {
        c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[11]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_0", 12, 11, _excep);
      }
  
      Object l_location = null;
      try {
        // The single annotation is reified as a silver:core:Location and becomes the node's
        // location argument.
        l_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException _excep) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "silver:core:location", _excep);
      }
      return new PcollectionAttributeDclSynMultiple(c_synthesizedKwd, c_attributeKwd, c_a, c_tl, c_colonColon, c_te, c_withKwd, c_q, c_occursKwd, c_onKwd, c_qs, c_semi, l_location);
    }
  
    /**
     * Copies children positionally in the constructor's order without checking lengths. An array
     * shorter than 12, or an empty annos array, throws ArrayIndexOutOfBoundsException.
     */
    public PcollectionAttributeDclSynMultiple constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_synthesizedKwd = children[counter];
      counter++;
      final Object c_attributeKwd = children[counter];
      counter++;
      final Object c_a = children[counter];
      counter++;
      final Object c_tl = children[counter];
      counter++;
      final Object c_colonColon = children[counter];
      counter++;
      final Object c_te = children[counter];
      counter++;
      final Object c_withKwd = children[counter];
      counter++;
      final Object c_q = children[counter];
      counter++;
      final Object c_occursKwd = children[counter];
      counter++;
      final Object c_onKwd = children[counter];
      counter++;
      final Object c_qs = children[counter];
      counter++;
      final Object c_semi = children[counter];
      counter++;
      // Reset because annotations come from their own array, starting again at index 0.
      counter = 0;
      final Object l_location = annos[counter];
      counter++;
      return new PcollectionAttributeDclSynMultiple(c_synthesizedKwd, c_attributeKwd, c_a, c_tl, c_colonColon, c_te, c_withKwd, c_q, c_occursKwd, c_onKwd, c_qs, c_semi, l_location);
    }
  
    public java.lang.String getName() {
      return "silver:compiler:extension:convenience:collectionAttributeDclSynMultiple";
    }
  
    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }
  
    public String getTypeUnparse() {
      // Human-readable signature of the production, listing the children in the same order as the
      // child index constants.
      return "top::AGDcl ::= 'synthesized' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr 'with' q::NameOrBOperator 'occurs' 'on' qs::QNames ';' ";
    }
  
    /**
     * Twelve children, consistent with getNumberOfChildren and the reify check.
     */
    public int getChildCount() {
      return 12;
    }
    
    /**
     * One annotation, the location.
     */
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PcollectionAttributeDclSynMultiple.occurs_inh;
    }
    public String[] getChildTypes() {
      return PcollectionAttributeDclSynMultiple.childTypes;
    }
    /**
     * Returns the shared static array itself, so changes through it are seen by every node of this
     * production.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return PcollectionAttributeDclSynMultiple.childInheritedAttributes;
    }
  
  }
  
  public common.RTTIManager.Prodleton<PcollectionAttributeDclSynMultiple> getProdleton() {
    return prodleton;
  }
  
  /**
   * Factory instance used to build this production from positional arguments.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
    public Factory() {}
  
    /**
     * Maps children 0–11 straight to the constructor's child parameters and uses annotations[0] as
     * the location, without checking lengths.
     */
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PcollectionAttributeDclSynMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], annotations[0]);
    }
  
    public final common.AppTypeRep getType() {
      // Builds the production's curried type from the inside out. A twelve-child function type
      // with the `location` annotation is applied to the twelve child types in index order, then
      // to Location, then to the result AGDcl, fourteen applications in all.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(12, new java.lang.String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:With_kwd")), new common.BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNames")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
  
    /**
     * Same full name string as getName.
     */
    public final java.lang.String toString() {
      return "silver:compiler:extension:convenience:collectionAttributeDclSynMultiple";
    }
  }
  
  /**
   * Fills the only synthesized attribute this class defines, unparse. Until this runs,
   * getSynthesized returns null for that index.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    // The string is built by right-nested String appends, each tail in a Thunk so it is evaluated
    // only when append demands it. The name comes from the `name` attribute of child 2, while the
    // type list, type and operator use their unparse attributes. For example, name foo, type list
    // `<a>`, type `[a]` and operator `++` give "synthesized attribute foo<a> :: [a] with ++ ;".
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("synthesized attribute "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" :: "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" with "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
        // The innermost append joins the operator's unparse with the closing " ;" text, which ends
        // the result.
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(7, silver.compiler.modification.collection.Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator),new common.StringCatter(" ;")}, null);
    }
  })}, null);
    }
  })}, null);
    }
  })}, null);
    }
  })}, null);
    }
  })}, null);
    }
  })}, null);
      }
    };
  }
}
