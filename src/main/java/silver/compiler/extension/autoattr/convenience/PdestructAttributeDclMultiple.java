/*
 * Defines the syntax-tree node for the rule "destruct attribute a occurs on qs ;", a shorthand
 * that declares one destruct attribute and adds occurs-on declarations for several nonterminals in
 * one statement. Its only equation computes the unparse string. Every other attribute comes from
 * the forward tree built in evalForward. That tree appends a single destruct attribute declaration
 * for a to the occurs declarations that PmakeOccursDclsHelp produces from the names in qs. The
 * seven children are kept as possibly-lazy objects, and each typed getter forces its child once
 * and caches the result. The static attribute tables are shared by all instances and filled once
 * by initProductionAttributeDefinitions.
 */
package silver.compiler.extension.autoattr.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.autoattr.PdestructAttributeDcl;
import silver.compiler.extension.autoattr.TDestruct_kwd;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PmakeOccursDclsHelp;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

/**
 * Production node of the AGDcl nonterminal with seven children (five keyword or punctuation
 * terminals, the Name a and the QNames qs) and one location annotation, which the superclass
 * receives.
 */
public final class PdestructAttributeDclMultiple extends NAGDcl {
  /**
   * Child positions in grammar order, from the destruct keyword at 0 to the semicolon at 6;
   * getChild, getChildLazy and the childInheritedAttributes table use these indices, so they must
   * stay in step with the constructor's parameter order.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i_a = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i_qs = 5;
  public static final int i__G_0 = 6;

  /**
   * Holds a type name only for the two nonterminal children, a at 2 and qs at 5; the terminal
   * positions stay null.
   */
  public static final String[] childTypes = new String[] { null, null, "silver:compiler:definition:core:Name", null, null, "silver:compiler:extension:convenience:QNames", null };
  /**
   * Takes its size from the generated Init count for this production, so occurs_local,
   * localAttributes and the local tables all have one slot per local attribute.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_destructAttributeDclMultiple;
  public static final String[] occurs_local = new String[PdestructAttributeDclMultiple.num_local_attrs];
  /**
   * Equations for inherited attributes given to the forward tree, indexed by NAGDcl's inherited
   * attribute numbers and shared by every instance.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child, seven in all, but only the nonterminal children get an array in the static
   * block below; rows for terminal children stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  static {
    childInheritedAttributes[i_a] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_qs] = new Lazy[NQNames.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[PdestructAttributeDclMultiple.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdestructAttributeDclMultiple.num_local_attrs][];
  /**
   * A value of -1 at every child position marks that no child's inherited context depends on a
   * type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PdestructAttributeDclMultiple.num_local_attrs];
  /**
   * Each child field first holds whatever the constructor was given, possibly an unevaluated
   * thunk, and is overwritten with the forced value by its getter.
   */
  private Object child_destruct_kwd;
  private Object child_attribute_kwd;
  private Object child_a;
  private Object child_occurs_kwd;
  private Object child_on_kwd;
  private Object child_qs;
  private Object child_semi;
  /**
   * Stores the children unforced, so building the node costs nothing until a child is demanded.
   */
  public PdestructAttributeDclMultiple(final NOriginInfo origin, final Object c_destruct_kwd, final Object c_attribute_kwd, final Object c_a, final Object c_occurs_kwd, final Object c_on_kwd, final Object c_qs, final Object c_semi, final Object location) {
    super(location);
    this.child_destruct_kwd = c_destruct_kwd;
    this.child_attribute_kwd = c_attribute_kwd;
    this.child_a = c_a;
    this.child_occurs_kwd = c_occurs_kwd;
    this.child_on_kwd = c_on_kwd;
    this.child_qs = c_qs;
    this.child_semi = c_semi;
  }
  /**
   * Delegates with a null origin; the Prodleton and the Factory both build nodes through this
   * form.
   */
  public PdestructAttributeDclMultiple(final Object c_destruct_kwd, final Object c_attribute_kwd, final Object c_a, final Object c_occurs_kwd, final Object c_on_kwd, final Object c_qs, final Object c_semi, final Object location) {
    this(null, c_destruct_kwd, c_attribute_kwd, c_a, c_occurs_kwd, c_on_kwd, c_qs, c_semi, location);
  }
  /**
   * Util.demand forces the stored value, and writing the result back to the field means a thunk is
   * evaluated at most once; later calls cast the cached node directly.
   */
  public final TDestruct_kwd getChild__G_6() {
    TDestruct_kwd result = (TDestruct_kwd)Util.demand(this.child_destruct_kwd);
    this.child_destruct_kwd = result;
    return result;
  }
  public final TAttribute_kwd getChild__G_5() {
    TAttribute_kwd result = (TAttribute_kwd)Util.demand(this.child_attribute_kwd);
    this.child_attribute_kwd = result;
    return result;
  }
  public final NName getChild_a() {
    NName result = (NName)Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }
  public final TOccurs_kwd getChild__G_3() {
    TOccurs_kwd result = (TOccurs_kwd)Util.demand(this.child_occurs_kwd);
    this.child_occurs_kwd = result;
    return result;
  }
  public final TOn_kwd getChild__G_2() {
    TOn_kwd result = (TOn_kwd)Util.demand(this.child_on_kwd);
    this.child_on_kwd = result;
    return result;
  }
  public final NQNames getChild_qs() {
    NQNames result = (NQNames)Util.demand(this.child_qs);
    this.child_qs = result;
    return result;
  }
  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t)Util.demand(this.child_semi);
    this.child_semi = result;
    return result;
  }
  /**
   * Forces the child at the given index through its typed getter; an index outside 0..6 yields
   * null rather than an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild__G_6();
    case 1: return this.getChild__G_5();
    case 2: return this.getChild_a();
    case 3: return this.getChild__G_3();
    case 4: return this.getChild__G_2();
    case 5: return this.getChild_qs();
    case 6: return this.getChild__G_0();
    default: return null;
    
    }
  }
  /**
   * Returns the child field as it currently stands, which may be an unevaluated thunk or a value
   * an earlier getChild call has already cached.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.child_destruct_kwd;
    case 1: return this.child_attribute_kwd;
    case 2: return this.child_a;
    case 3: return this.child_occurs_kwd;
    case 4: return this.child_on_kwd;
    case 5: return this.child_qs;
    case 6: return this.child_semi;
    default: return null;
    
    }
  }
  public final int getNumberOfChildren() {
    return 7;
  }
  @Override public Lazy getSynthesized(final int index) { return PdestructAttributeDclMultiple.synthesizedAttributes[index]; }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) { return PdestructAttributeDclMultiple.localInheritedAttributes[key]; }
  @Override public Lazy[] getChildInheritedAttributes(final int key) { return PdestructAttributeDclMultiple.childInheritedAttributes[key]; }
  /**
   * Returning true makes the runtime look up any attribute this production does not define on the
   * tree returned by evalForward.
   */
  @Override public boolean hasForward()
  {
    return true;
  }
  /**
   * Builds PappendAGDcl(first, second, location) lazily. The first part is a plain
   * PdestructAttributeDcl for a. The second holds the occurs declarations for each name in qs. The
   * location is this node's own.
   */
  @Override public Node evalForward(final DecoratedNode context)
  {
    return new PappendAGDcl(new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval(){
        // Reuses the two keyword terminals as they are, passes child a undecorated, and supplies a
        // new semicolon and a location in place of the original ones.
        return new PdestructAttributeDcl(context.childAsIsLazy(0), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval(){
            // A new ";" terminal at PbogusLoc's location, so the inner declaration does not share
            // this node's semicolon child.
            return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval(){
            // The location here is read from child a, so the inner declaration is reported at the
            // attribute name rather than at the whole statement.
            return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval(){
        // Uses the destruct keyword's location for the generated declarations; childAsIs(0) forces
        // that child only when this thunk runs. The attribute reference is built from a, and the
        // list of target nonterminals is the qnames attribute synthesized on child qs.
        return PmakeOccursDclsHelp.invoke(new OriginContext(context.undecorate(), null), ((TDestruct_kwd)context.childAsIs(0)).location,
            new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval(){
                // Wraps a as a qualified name at a's location together with an empty type-argument
                // list, giving the attribute reference each occurs declaration will use.
                return new PqNameWithTL(new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval(){
                    return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval(){
                        return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval(){
                    // PbotlNone marks that no type arguments follow the attribute name; it takes
                    // the location of the whole statement, not of a.
                    return new PbotlNone(new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval(){
                        return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }));
              }
            }), context.childDecoratedSynthesizedLazy(5, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval(){
        // The appended declaration as a whole carries the location of this entire statement.
        return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }
    }));
  }
  @Override public Lazy getForwardInheritedAttributes(final int index) { return PdestructAttributeDclMultiple.forwardInheritedAttributes[index]; }
  @Override public Lazy getLocal(final int key) { return PdestructAttributeDclMultiple.localAttributes[key]; }
  @Override public final int getNumberOfLocalAttrs() { return PdestructAttributeDclMultiple.num_local_attrs; }
  @Override public final String getNameOfLocalAttr(final int index) { return PdestructAttributeDclMultiple.occurs_local[index]; }
  public String getName() { return "silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple"; }
  /**
   * Checks each child's runtime type against its declared type in grammar order and returns AGDcl.
   * Forcing a child or unification may fail; either failure is rethrown as a TraceException naming
   * the child, so the first mismatched child stops the check.
   */
  public final TypeRep getType() {
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Destruct_kwd"), Reflection.getType(this.getChild__G_6()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
    }
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
    }
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
    }
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
    }
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
    }
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(this.getChild_qs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
    }
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple'", e);
    }
    // The result type is fixed because the production has no type parameters.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  public final static RTTIManager.Prodleton<PdestructAttributeDclMultiple> prodleton = new Prodleton();
  public final static class Prodleton extends RTTIManager.Prodleton<PdestructAttributeDclMultiple> {
    /**
     * Rebuilds a node from an AST value. It first checks the requested result type, the child
     * count and the annotation names, then reifies the seven children in order and the location
     * annotation last. Any failure is wrapped with the production name and the child's name and
     * index.
     */
    @Override
    public final PdestructAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int location_index = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // Unification can fail, for example when the caller asks for a nonterminal other than AGDcl;
      // the error then names both types.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple AST.");
      }
      // The count must be exactly 7; the index-based reads below rely on it.
      if(childASTs.length != 7) {
        throw new SilverError("Production silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple expected 7 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Annotation names must match the list {"silver:core:location"} exactly, in order, so
      // annotationASTs[0] is known to be the location when it is read below.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_destruct_kwd = null;
      Object c_attribute_kwd;
      try {
        // Each child is reified against the declared type at its position; a reify failure for
        // child 2, for example, is reported as child "a", index 2 of 7.
        c_destruct_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Destruct_kwd"), childASTs[0]);
        c_attribute_kwd = null;
      }
      catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "_G_6", 7, 0, e);
      }
      Object c_a;
      try {
        c_attribute_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
        c_a = null;
      }
      catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "_G_5", 7, 1, e);
      }
      Object c_occurs_kwd;
      try {
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
        c_occurs_kwd = null;
      }
      catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "a", 7, 2, e);
      }
      Object c_on_kwd;
      try {
        c_occurs_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);
        c_on_kwd = null;
      }
      catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "_G_3", 7, 3, e);
      }
      Object c_qs;
      try {
        c_on_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
        c_qs = null;
      }
      catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "_G_2", 7, 4, e);
      }
      Object c_semi;
      try {
        c_qs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[5]);
        c_semi = null;
      }
      catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "qs", 7, 5, e);
      }
      Object location;
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
        location = null;
      }
      catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "_G_0", 7, 6, e);
      }
      try {
        // The location is reified against silver:core:Location and wrapped in its own trace
        // exception, separate from child failures.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      }
      catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple", "silver:core:location", e);
      }
      // The node is built through the constructor without an origin.
      return new PdestructAttributeDclMultiple(c_destruct_kwd, c_attribute_kwd, c_a, c_occurs_kwd, c_on_kwd, c_qs, c_semi, location);
    }
    /**
     * Reads the seven children from childArray in constructor order, then resets the counter to
     * read the location as element 0 of annotationArray; both arrays must be at least that long.
     */
    @Override
    public final PdestructAttributeDclMultiple constructDirect(final Object[] childArray, final Object[] annotationArray) {
      int counter = 0;
      final Object c_destruct_kwd = childArray[counter];
      ++counter;
      final Object c_attribute_kwd = childArray[counter];
      ++counter;
      final Object c_a = childArray[counter];
      ++counter;
      final Object c_occurs_kwd = childArray[counter];
      ++counter;
      final Object c_on_kwd = childArray[counter];
      ++counter;
      final Object c_qs = childArray[counter];
      ++counter;
      final Object c_semi = childArray[counter];
      ++counter;
      counter = 0;
      final Object location = annotationArray[counter];
      ++counter;
      return new PdestructAttributeDclMultiple(c_destruct_kwd, c_attribute_kwd, c_a, c_occurs_kwd, c_on_kwd, c_qs, c_semi, location);
    }
    @Override
    public final String getName() {
      return "silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple";
    }
    @Override
    public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    /**
     * The signature text shown for this production, with keywords quoted and named children as
     * a::Name and qs::QNames.
     */
    @Override
    public final String getTypeUnparse() {
      return "top::AGDcl ::= 'destruct' 'attribute' a::Name 'occurs' 'on' qs::QNames ';' ";
    }
    @Override
    public final int getChildCount() {
      return 7;
    }
    @Override
    public final int getAnnoCount() {
      return 1;
    }
    /**
     * Returns the occurs_inh table reached through this class name.
     */
    @Override
    public final String[] getOccursInh() {
      return PdestructAttributeDclMultiple.occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return PdestructAttributeDclMultiple.childTypes;
    }
    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return PdestructAttributeDclMultiple.childInheritedAttributes;
    }
  } // end Prodleton
  public RTTIManager.Prodleton<PdestructAttributeDclMultiple> getProdleton() {
    return PdestructAttributeDclMultiple.prodleton;
  }
  /**
   * Fills the shared synthesized-attribute table once with the unparse equation. Because it writes
   * a static slot, it must run before any instance's unparse is demanded; all other synthesized
   * attributes fall through to the forward tree.
   */
  static void initProductionAttributeDefinitions() {
    PdestructAttributeDclMultiple.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds the text as nested string appends, each tail a thunk, so child strings are
        // computed only when the text is needed. For a named foo and qs unparsing to Q, the result
        // is "destruct attribute foo occurs on Q;".
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null)
        , new Object[] {new StringCatter("destruct attribute "), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval(){
            // Uses the name attribute of child a, not its unparse.
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null)
            , new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval(){
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null)
                , new Object[] {new StringCatter(" occurs on "), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval(){
                    // Appends the unparse of child qs, and the final ";" is a literal rather than
                    // the semicolon child.
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null)
                    , new Object[] {context.childDecoratedSynthesizedLazy(5, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";")}, null);
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }
    };
  }
  /**
   * Shared factory that builds this production from argument arrays without going through
   * reification.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Expects children in grammar order and the location at annotations[0]; the originCtx
      // argument is not passed to the node.
      return new PdestructAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A curried function type: FunctionTypeRep of arity 7 with one "location" annotation,
      // applied in turn to the seven child types, the Location type and finally the result type
      // AGDcl, giving nine applications in all.
      return new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new AppTypeRep(
                new AppTypeRep(
                  new AppTypeRep(
                    new AppTypeRep(
                      new AppTypeRep(
                        new FunctionTypeRep(7, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Destruct_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:convenience:destructAttributeDclMultiple";
    }
  } // end Factory
}
