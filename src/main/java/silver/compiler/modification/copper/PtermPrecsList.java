/*
 * Represents the braced form of precedence terms, with an open curly, a TermPrecList and a close
 * curly as children, plus a location annotation. It defines no attribute equations of its own:
 * hasForward is true, and evalForward builds a PtermPrecs over the inner list, so attribute values
 * come through that forward. Child getters demand each stored value once and cache the result in
 * place, and getType forces all three children to check their types. The nested Prodleton rebuilds
 * a node from an AST after checking the result type, a child count of three and the single
 * location annotation, and Factory builds one from argument arrays.
 */
package silver.compiler.modification.copper;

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

import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PtermPrecsList extends NTermPrecs {
  /**
   * Child indexes are the open curly at 0, terms at 1 and the close curly at 2; getChild,
   * getChildLazy and the reify error traces all use this order.
   */
  public static final int i__G_2 = 0;
  
  public static final int i_terms = 1;
  
  public static final int i__G_0 = 2;
  
  /**
   * Only the middle child carries a type name here; the two curly slots are null.
   */
  public static final String[] childTypes = new String[]{null, "silver:compiler:modification:copper:TermPrecList", null};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termPrecsList;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    // Only child 1 gets an inherited-attribute table, sized for TermPrecList; the slots for the
    // two curly children stay null.
    childInheritedAttributes[1] = new Lazy[NTermPrecList.num_inh_attrs];
  }
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field starts as the value the constructor received and is replaced by the demanded
   * value the first time its getter runs.
   */
  private Object child_openCurly;
  
  private Object child_terms;
  
  private Object child_closeCurly;
  
  public PtermPrecsList(final NOriginInfo origin, Object c_openCurly, Object c_terms, Object c_closeCurly, final Object location) {
    super(location);
    
    child_openCurly = c_openCurly;
    child_terms = c_terms;
    child_closeCurly = c_closeCurly;
  }
  
  public PtermPrecsList(Object c_openCurly, Object c_terms, Object c_closeCurly, final Object location) {
    this(null, c_openCurly, c_terms, c_closeCurly, location);
  }
  
  public final TLCurly_t getChild__G_2() {
    TLCurly_t result;
    // Demands and casts the token, then writes it back so that later calls reuse it; the other two
    // getters follow the same pattern.
    result = (TLCurly_t) Util.demand(child_openCurly);
    child_openCurly = result;
    return result;
  }
  
  public final NTermPrecList getChild_terms() {
    NTermPrecList result;
    result = (NTermPrecList) Util.demand(child_terms);
    child_terms = result;
    return result;
  }
  
  public final TRCurly_t getChild__G_0() {
    TRCurly_t result;
    result = (TRCurly_t) Util.demand(child_closeCurly);
    child_closeCurly = result;
    return result;
  }
  
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_2();
      case 1: return getChild_terms();
      case 2: return getChild__G_0();
      // Indexes outside 0 to 2 yield null instead of throwing.
      default: return null;
    }
  }
  
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_openCurly;
      case 1: return child_terms;
      case 2: return child_closeCurly;
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 3;
  }
  
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[]  getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public boolean hasForward() {
    // Returning true makes evalForward the source for attributes, since this production installs
    // no equations of its own.
    return true;
  }
  
  /**
   * The new node gets child 1 as a lazy value, so building the forward does not force the inner
   * list, and both curly tokens are left out.
   */
  public Node evalForward(final DecoratedNode context) {
    // forward to termPrecs over the inner list, keeping a fresh location
    return new PtermPrecs(  Thunk.transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval()  {
        // Calls Pnew on this context, with an OriginContext built from the undecorated node, and
        // reads the location annotation of the result; the surrounding Thunk delays this until the
        // location is demanded.
        return ((Alocation)Util.<Object>uncheckedCast( Pnew.invoke(new OriginContext(context.undecorate(), null), context ))).getAnno_silver_core_location();
      }
    }));
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:modification:copper:termPrecsList";
  }
  
  public final TypeRep getType() {
    try {
      // getType demands all three children in index order and checks each against its declared
      // type; the first mismatch is rethrown naming that child.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:termPrecsList'", e); }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:TermPrecList"), Reflection.getType(getChild_terms()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) { throw new TraceException("While constructing type of child 'terms' of production 'silver:compiler:modification:copper:termPrecsList'", e); }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:termPrecsList'", e); }
    return new BaseTypeRep("silver:compiler:modification:copper:TermPrecs");
  }
  
  public static final class Prodleton extends RTTIManager.Prodleton<PtermPrecsList> {
    public PtermPrecsList reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      Object c_openCurly = null;
      Object c_terms = null;
      Object c_closeCurly = null;
      Object location = null;
      
      final int locationIndex = 0;
      
      TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:TermPrecs");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termPrecsList AST.");
      }
      
      // Exactly three children are required, so an AST with only the list, for example, is
      // rejected here.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:modification:copper:termPrecsList expected 3 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:copper:termPrecsList expected " + Util.namesToString(expectedAnnotationNames, /* no names -> */ "no") + " annotation(s), but got " + Util.namesToString(annotationNames, /* no names -> */ "none") + ".");
      }
      
      try {
        // Each child failure is wrapped with the child's name, the total of 3 and its index, 0 to
        // 2 in these three blocks.
        c_openCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[0]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:termPrecsList", "_G_2", 3, 0, e); }
      
      try {
        c_terms = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:TermPrecList"), childASTs[1]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:termPrecsList", "terms", 3, 1, e); }
      
      try {
        c_closeCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:termPrecsList", "_G_0", 3, 2, e); }
      
      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:copper:termPrecsList", "silver:core:location", e); }
      
      return new PtermPrecsList(c_openCurly, c_terms, c_closeCurly, location);
    }
    
    public PtermPrecsList constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_openCurly = children[counter];
      ++counter;
      final Object c_terms = children[counter];
      ++counter;
      final Object c_closeCurly = children[counter];
      ++counter;
      // Children are read from positions 0 to 2, then counter goes back to 0 for the separate
      // annotation array, whose first entry is the location.
      counter = 0;
      final Object location = annos[counter];
      ++counter;
      return new PtermPrecsList(c_openCurly, c_terms, c_closeCurly, location);
    }
    
    public String getName() {
      return "silver:compiler:modification:copper:termPrecsList";
    }
    
    public RTTIManager.Nonterminalton<NTermPrecs> getNonterminalton() {
      return NTermPrecs.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::TermPrecs ::= '{' terms::TermPrecList '}' ";
    }
    
    public int getChildCount() {
      return 3;
    }
    
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      return NTermPrecs.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PtermPrecsList.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PtermPrecsList.childInheritedAttributes;
    }
    
  }
  
  public RTTIManager.Prodleton<PtermPrecsList> getProdleton() {
    return prodleton;
  }
  
  /**
   * Nothing is installed here, so this production's tables stay empty and evaluation goes through
   * the forward.
   */
  static void initProductionAttributeDefinitions() {}
  
  public static final RTTIManager.Prodleton<PtermPrecsList> prodleton = new Prodleton();
  
  public static final class Factory extends NodeFactory<NTermPrecs> {
    public Factory() { }
    
    public final NTermPrecs invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
      // The three positional arguments map to the open curly, terms and the close curly in order,
      // and the first named argument becomes the location.
      return new PtermPrecsList(args[0], args[1], args[2], namedNotation[0]);
    }
    
    public final AppTypeRep getType() {
      // A curried type: a function of three positional arguments and the named argument location,
      // applied to LCurly_t, TermPrecList, RCurly_t and then Location, that yields TermPrecs.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:modification:copper:TermPrecList")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:TermPrecs"));
    }
    
    public final String toString() {
      return "silver:compiler:modification:copper:termPrecsList";
    }
    
  }
  
  public static final NodeFactory<NTermPrecs> factory = new Factory();
  
}
