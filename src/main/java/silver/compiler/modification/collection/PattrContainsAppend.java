/*
 * Production statement for dl.attr <- e; in its contains-token form. It keeps six children, three
 * of them terminals, plus a location. Its own equations cover only unparse, empty bases for
 * productionAttributes and defs, and two inherited links between dl and attr. Every other
 * attribute comes from evalForward. If dl and attr both resolve, the attribute declaration's
 * attrAppendDefDispatcher builds the forwarded statement. Otherwise PerrorAttributeDef carries the
 * errors of both. Children are stored as Objects and forced and cached by the typed getters.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Production node for a statement of the form dl.attr <- e; under a contains token. It keeps
 * no attribute equations of its own beyond unparse and the collection bases, and does its real
 * work by forwarding.
 */
public final class PattrContainsAppend extends NProductionStmt {
  /**
   * Child positions in source order. Positions 1, 3 and 5 hold the terminals that the getters cast
   * to TDot_t, TContains_t and TSemi_t.
   */
  public static final int i_dl = 0;
  public static final int i__G_4 = 1;
  public static final int i_attr = 2;
  public static final int i__G_2 = 3;
  public static final int i_e = 4;
  public static final int i__G_0 = 5;
  /**
   * null marks the three terminal slots; the other entries name the nonterminal types of dl, attr
   * and e.
   */
  public static final String[] childTypes = {
    "silver:compiler:definition:core:DefLHS",
    null,
    "silver:compiler:definition:core:QNameAttrOccur",
    null,
    "silver:compiler:definition:core:Expr",
    null
  };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_attrContainsAppend;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * No entries are assigned in this class, so each slot stays null unless code elsewhere sets it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Six rows for six children, but only rows 0, 2 and 4 are allocated below. The terminal rows
   * stay null, so getChildInheritedAttributes returns null for indices 1, 3 and 5.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new Lazy[NDefLHS.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NExpr.num_inh_attrs];
  }
  
  /**
   * The field names for the terminals (dot, contains, semi) differ from the _G_ names used by the
   * index constants and getters, but they refer to the same slots 1, 3 and 5.
   */
  private Object child_dl;
  private Object child_dot;
  private Object child_attr;
  private Object child_contains;
  private Object child_e;
  private Object child_semi;
  /**
   * origin is accepted but not stored; location is passed to the superclass constructor.
   */
  public PattrContainsAppend(final NOriginInfo origin, final Object dl, final Object dot, final Object attr, final Object contains, final Object e, final Object semi, final Object location)
     {
    super(location);
    
    this.child_dl = dl;
    this.child_dot = dot;
    this.child_attr = attr;
    this.child_contains = contains;
    this.child_e = e;
    this.child_semi = semi;
  }
  public PattrContainsAppend(final Object dl, final Object dot, final Object attr, final Object contains, final Object e, final Object semi, final Object location)
     {
    this(null, dl, dot, attr, contains, e, semi, location);
  }
  public final NDefLHS getChild_dl() {
    // Forces the stored child and writes it back, so later calls return the cached node. A value
    // of another type fails at this cast with ClassCastException; the same holds for every getter
    // below.
    NDefLHS result = (NDefLHS) Util.demand(child_dl);
    child_dl = result;
    return result;
  }
  public final TDot_t getChild__G_4() {
    TDot_t result = (TDot_t) Util.demand(child_dot);
    child_dot = result;
    return result;
  }
  public final NQNameAttrOccur getChild_attr() {
    NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  public final TContains_t getChild__G_2() {
    TContains_t result = (TContains_t) Util.demand(child_contains);
    child_contains = result;
    return result;
  }
  public final NExpr getChild_e() {
    NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t) Util.demand(child_semi);
    child_semi = result;
    return result;
  }
  /**
   * Forces the child at the given index; an index outside 0 to 5 gives null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    // child "dl"
    case 0:
      return this.getChild_dl();
    
    // child "_G_4"
    case 1:
      return this.getChild__G_4();
    
    // child "attr"
    case 2:
      return this.getChild_attr();
    
    // child "_G_2"
    case 3:
      return this.getChild__G_2();
    
    // child "e"
    case 4:
      return this.getChild_e();
    
    // child "_G_0"
    case 5:
      return this.getChild__G_0();
    
    
    default:
      return null;
    }
  }
  /**
   * Returns the raw stored objects, so children that were never forced stay unforced.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    // child "dl"
    case 0:
      return this.child_dl;
    
    // child "_G_4"
    case 1:
      return this.child_dot;
    
    // child "attr"
    case 2:
      return this.child_attr;
    
    // child "_G_2"
    case 3:
      return this.child_contains;
    
    // child "e"
    case 4:
      return this.child_e;
    
    // child "_G_0"
    case 5:
      return this.child_semi;
    
    
    default:
      return null;
    }
  }
  /**
   * Counts the three terminals as well as the three nonterminals.
   */
  public final int getNumberOfChildren() {
    return 6;
  }
  
  public Lazy getSynthesized(int sIndex) {
    return this.synthesizedAttributes[sIndex];
  }
  public Lazy[] getLocalInheritedAttributes(int localKey) {
    return this.localInheritedAttributes[localKey];
  }
  public Lazy[] getChildInheritedAttributes(int childIndex) {
    return this.childInheritedAttributes[childIndex];
  }
  public boolean hasForward() {
    return true;
  }
  public Node evalForward(final DecoratedNode context) {
    // The forward has two outcomes. If both dl and attr report found, the attribute's declaration
    // is decorated here and its attrAppendDefDispatcher builds the forward. Otherwise the forward is
    // an error definition over dl, attr and e that carries both children's errors.
    return (Node) ((((((Boolean) context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)).booleanValue() && ((Boolean) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()))? (NodeFactory)((Decorable)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo) :
        (PerrorAttributeDef.factory.invokePartial(new int[] {0},new Object[]{new Thunk(new Thunk.Evaluable<Object> () {
      
      
      // Deferred in a thunk, so the two error lists are appended only when the error definition
      // demands them. dl's errors come before attr's.
      public final Object eval() {
        return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS), context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
      }

    })}).invokeNamedPartial(new int[] {0},null, null))).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable<Object> () {
      
      
      public final Object eval() {
        // The location is taken from the node that Pnew returns for this context, so the error
        // definition carries this statement's own location.
        return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }

    })}, null));
  }
  public Lazy getForwardInheritedAttributes(int index) {
    return this.forwardInheritedAttributes[index];
  }
  public Lazy getLocal(int localIndex) {
    return this.localAttributes[localIndex];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int localKey) {
    return this.occurs_local[localKey];
  }
  public String getName() {
    return "silver:compiler:modification:collection:attrContainsAppend";
  }
  /**
   * Unifies each of the six children's runtime types with its declared type, in index order. The
   * first failure is rethrown as a TraceException naming that child, and the remaining children
   * are not checked.
   */
  public final TypeRep getType() {
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:DefLHS"), Reflection.getType(getChild_dl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:modification:collection:attrContainsAppend'", e);
    }
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:collection:attrContainsAppend'", e);
    }
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(getChild_attr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:modification:collection:attrContainsAppend'", e);
    }
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:Contains_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:collection:attrContainsAppend'", e);
    }
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:attrContainsAppend'", e);
    }
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:collection:attrContainsAppend'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
    
    
    
  }
  static void initProductionAttributeDefinitions() {
    // The unparse result is a tab, then dl, ".", attr, " <- ", e and ";". For example, the tab,
    // then x . a <-  1 ; gives "\tx.a <- 1;". The nested thunks delay each tail until it is
    // appended.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] =     new Lazy() {
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return (new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("\t"), new Thunk(new Thunk.Evaluable<Object> () {
      
      
      public final Object eval() {
        return ((new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk(new Thunk.Evaluable<Object> () {
          
          
          public final Object eval() {
            return ((new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("."), new Thunk(new Thunk.Evaluable<Object> () {
              
              
              public final Object eval() {
                return ((new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable<Object> () {
                  
                  
                  public final Object eval() {
                    return ((new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(" <- "), new Thunk(new
                Thunk.Evaluable<Object> () {
                      
                      
                      public final Object eval() {
                        return ((new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")}, null));}}
              )}, null));}}
              )}, null));}}
              )}, null));}}
              )}, null));}}
              )}, null);
  }
};
    // Creates the CAproductionAttributes holder only when the slot is null, so an existing holder
    // is reused. Its base is then the empty list.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
        }
      }
    );
    // The same pattern applies to defs: the holder is created only if missing, and its base is
    // ConsCell.nil.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
        }
      }
    );
    // dl receives the decorated attr child as defLHSattr, which links the left-hand side to the
    // attribute being defined.
    childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] =     new Lazy() {
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return context.childDecorated(i_attr);
  }
};
    // attr receives dl's typerep as attrFor. The two links run in opposite directions: dl reads
    // attr as a whole decorated node, while attr reads only dl's typerep.
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] =     new Lazy() {
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
  }
};
  }
  
  public static final class Factory extends NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The positional order matches child indices 0 to 5, with annotations[0] as the location;
      // originCtx is ignored.
      return new PattrContainsAppend(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    public final AppTypeRep getType() {
      // The curried type is DefLHS, Dot_t, QNameAttrOccur, Contains_t, Expr, Semi_t, with the
      // named location annotation, giving ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:modification:collection:Contains_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:modification:collection:attrContainsAppend";
    }
  }
  public static final NodeFactory<NProductionStmt> factory = new Factory();
  
  /**
   * prodleton and factory are static singletons handed to RTTIManager and callers, and they hold
   * no per-node state.
   */
  public static final RTTIManager.Prodleton<PattrContainsAppend> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PattrContainsAppend> getProdleton() {
    return prodleton;
  }
  
  public static final class Prodleton extends RTTIManager.Prodleton<PattrContainsAppend> {
    /**
     * The ConsCell parameter is passed as the first argument of every Reflection.reify call below.
     */
    public PattrContainsAppend reify(NAST origAST, ConsCell annotation, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int annoIndex = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Checks run in order: result type, exactly six children, then exactly the single location
      // annotation. Children are reified only after all three pass.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:attrContainsAppend AST.");
      }
      if (childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:modification:collection:attrContainsAppend expected 6 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:collection:attrContainsAppend expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object dl = null;
      try {
        // Children are reified in position order against their declared types. A failure is
        // wrapped in ChildReifyTraceException with the production name, the child name, the count
        // 6 and the index, so reification stops at the first bad child.
        dl = Reflection.reify(annotation, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "dl", 6, 0, e);
      }
      
      Object dot = null;
      try {
        dot = Reflection.reify(annotation, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "_G_4", 6, 1, e);
      }
      
      Object attr = null;
      try {
        attr = Reflection.reify(annotation, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "attr", 6, 2, e);
      }
      
      Object contains = null;
      try {
        // Contains_t is the only child type resolved from this package; the others name types from
        // the core definition grammar.
        contains = Reflection.reify(annotation, new BaseTypeRep("silver:compiler:modification:collection:Contains_t"), childASTs[3]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "_G_2", 6, 3, e);
      }
      
      Object expr = null;
      try {
        expr = Reflection.reify(annotation, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "e", 6, 4, e);
      }
      
      Object semi = null;
      try {
        semi = Reflection.reify(annotation, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "_G_0", 6, 5, e);
      }
      
      Object location = null;
      try {
        // annotationASTs[0] is the location, as the name check above guarantees.
        location = Reflection.reify(annotation, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:collection:attrContainsAppend", "silver:core:location", e);
      }
      
      final PattrContainsAppend res = new PattrContainsAppend(dl, dot, attr, contains, expr, semi, location);
      return res;
    }
    
    public PattrContainsAppend constructDirect(final Object[] children, final Object[] annotations) {
      int counter;
      // counter walks the children from 0 to 5 in declaration order, then resets to 0 for the
      // annotations. Arrays with fewer than six children or no annotation throw
      // ArrayIndexOutOfBoundsException.
      counter = 0;
      final Object dl = children[counter];
      counter++;
      final Object dot = children[counter];
      counter++;
      final Object attr = children[counter];
      counter++;
      final Object contains = children[counter];
      counter++;
      final Object e = children[counter];
      counter++;
      final Object semi = children[counter];
      counter++;
      
      counter = 0;
      final Object location = annotations[counter];
      counter++;
      
      final PattrContainsAppend result = new PattrContainsAppend(dl, dot, attr, contains, e, semi, location);
      return result;
    }
    
    public String getName() {
      return "silver:compiler:modification:collection:attrContainsAppend";
    }
    
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // Unparsed signature with the terminals in quotes. The '<-' sits at the position of the
      // Contains_t child.
      return "top::ProductionStmt ::= dl::DefLHS '.' attr::QNameAttrOccur '<-' e::Expr ';' ";
    }
    
    /**
     * @return 6
     */
    public int getChildCount() {
      return 6;
    }
    
    /**
     * @return 1
     */
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    public String[] getChildTypes() {
      return childTypes;
    }
    
    /**
     * Exposes the same array used for decoration, including the null rows for the terminal
     * children.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
}
