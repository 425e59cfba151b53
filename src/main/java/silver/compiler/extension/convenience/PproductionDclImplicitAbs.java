/*
 * Builds the tree node for a production declaration written with only the 'production' keyword,
 * and forwards it to an ordinary PproductionDcl that gets a newly built 'abstract' keyword in
 * front. The four children sit in fields as unevaluated values and are replaced by their forced
 * result the first time a getter demands them. getType forces each child and unifies its runtime
 * type with the declared nonterminal before reporting AGDcl. The nested Prodleton rebuilds a node
 * from reflected ASTs or from plain arrays, and Factory builds one from positional child and
 * annotation arrays for generic invocation.
 */
package silver.compiler.extension.convenience;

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
import silver.compiler.definition.core.NProductionBody;
import silver.compiler.definition.core.NProductionSignature;
import silver.compiler.definition.core.PproductionDcl;
import silver.compiler.definition.core.TAbstract_kwd;
import silver.compiler.definition.core.TProduction_kwd;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class PproductionDclImplicitAbs extends NAGDcl {
  /**
   * Child positions used by getChild, getChildLazy, childTypes and childInheritedAttributes;
   * position 0 is the 'production' keyword terminal.
   */
  public static final int i__G_3 = 0;
  public static final int i_id = 1;
  public static final int i_ns = 2;
  public static final int i_body = 3;
  /**
   * Entry 0 is null for the terminal keyword child; entries 1 to 3 name the nonterminal types that
   * getType and reify check the children against.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:core:Name",
    "silver:compiler:definition:core:ProductionSignature",
    "silver:compiler:definition:core:ProductionBody"
  };
  /**
   * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, so
   * all four stay the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_productionDclImplicitAbs;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance of this production shares the same attribute
   * equations, looked up by attribute index.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; the static block below fills rows 1 to 3 and leaves row 0 null, matching
   * the keyword child that has no nonterminal type.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Each row is sized by its child's own inherited-attribute count, so an index valid for NName
    // is valid in row 1.
    childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NProductionSignature.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NProductionBody.num_inh_attrs];
  }
  /**
   * One -1 entry for each of the four children.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either a pending value or, once a getter has run, the forced result.
   */
  private Object child_kwd;
  private Object child_id;
  private Object child_ns;
  private Object child_body;
  /**
   * The location annotation goes to the NAGDcl constructor; the origin argument is not stored by
   * this constructor.
   */
  public PproductionDclImplicitAbs(final NOriginInfo origin, Object c_kwd, Object c_id, Object c_ns, Object c_body, Object a_silver_core_location) {
    super(a_silver_core_location);

    this.child_kwd = c_kwd;
    this.child_id = c_id;
    this.child_ns = c_ns;
    this.child_body = c_body;
  }
  /**
   * Convenience constructor that passes a null origin to the full constructor.
   */
  public PproductionDclImplicitAbs(Object c_kwd, Object c_id, Object c_ns, Object c_body, Object a_silver_core_location) {
    this((NOriginInfo) null, c_kwd, c_id, c_ns, c_body, a_silver_core_location);
  }
  /**
   * Util.demand forces the stored value and the result is written back, so a second call casts the
   * cached token and does no evaluation.
   */
  public final TProduction_kwd getChild__G_3() {
    TProduction_kwd result = (TProduction_kwd) Util.demand(this.child_kwd);
    this.child_kwd = result;
    return result;
  }
  public final NName getChild_id() {
    NName result = (NName) Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }
  public final NProductionSignature getChild_ns() {
    NProductionSignature result = (NProductionSignature) Util.demand(this.child_ns);
    this.child_ns = result;
    return result;
  }
  public final NProductionBody getChild_body() {
    NProductionBody result = (NProductionBody) Util.demand(this.child_body);
    this.child_body = result;
    return result;
  }
  /**
   * Forces the child at the index; an index outside 0 to 3, such as 4, returns null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0:  return getChild__G_3();
    case 1:  return getChild_id();
    case 2:  return getChild_ns();
    case 3:  return getChild_body();
    default: return null;
    }
  }
  /**
   * Returns the stored field without forcing it, so a child that has never been demanded comes
   * back unevaluated.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:  return child_kwd;
    case 1:  return child_id;
    case 2:  return child_ns;
    case 3:  return child_body;
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() { return 4; }
  @Override
  public Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Always true, so attribute lookups that have no equation here fall through to the tree built by
   * evalForward.
   */
  @Override
  public boolean hasForward() {  return true;  }
  // Forwards to an ordinary production declaration with an implicit 'abstract' keyword.
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward tree's children are a lazily built abstract keyword, child 0 taken as-is,
    // children 1 to 3 undecorated from their decorated forms, and a lazily computed location.
    return new PproductionDcl(new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The keyword token has no place in the source text, so it is given the location from
        // PbogusLoc, built with this node as origin.
        return new TAbstract_kwd(new StringCatter("abstract"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
      }
    }), context.childAsIsLazy(0), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(1)), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(2)), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The location is read from the location annotation of the Alocation value returned by
        // Pnew for this context.
        return ((Alocation) (Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
      }
    }));
  }
  /**
   * Looks up the equation for the inherited attribute at this index that is supplied to the
   * forward tree.
   */
  @Override
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(int index) {
    return localAttributes[index];
  }
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
  @Override
  public String getName() {
    return "silver:compiler:extension:convenience:productionDclImplicitAbs";
  }
  /**
   * Children are checked in order 0 to 3 and each is forced; the first failed unification throws,
   * wrapped in a TraceException that names that child. If all four pass, the result is always
   * AGDcl.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:productionDclImplicitAbs'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:convenience:productionDclImplicitAbs'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionSignature"), Reflection.getType(getChild_ns()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:extension:convenience:productionDclImplicitAbs'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), Reflection.getType(getChild_body()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:convenience:productionDclImplicitAbs'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
 
  /**
   * Empty, so this production adds no attribute equations of its own to the static tables.
   */
  static void initProductionAttributeDefinitions() {
  }
 
  public static final RTTIManager.Prodleton<PproductionDclImplicitAbs> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PproductionDclImplicitAbs> {
    /**
     * Rejects the AST before building anything if the requested type does not unify with AGDcl,
     * the child count is not 4, or the annotation names differ.
     */
    public PproductionDclImplicitAbs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, 
final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	// The names and ASTs arrays are parallel, so annotationASTs[0] below lines up with the name
	// checked at annotationNames[0].
	assert (annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
    TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:productionDclImplicitAbs AST.");
    }
    if (childASTs.length != 4) {
      throw new SilverError("Production silver:compiler:extension:convenience:productionDclImplicitAbs expected 4 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = {"silver:core:location"};
    // Arrays.equals requires exactly the single name silver:core:location, so an empty annotation
    // array or any extra annotation is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
	throw new SilverError("Production " + "silver:compiler:extension:convenience:productionDclImplicitAbs"  + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
      Object c_kwd = null;
      try {
        // Each child is reified against its declared type; a failure is rethrown with the child's
        // name, the child count 4 and its position.
        c_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[0]);
      } catch(SilverException e) {
	throw new ChildReifyTraceException("silver:compiler:extension:convenience:productionDclImplicitAbs", "_G_3", 4, 0, e);
      }
      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch(SilverException e) {
	throw new ChildReifyTraceException("silver:compiler:extension:convenience:productionDclImplicitAbs", "id", 4, 1, e);
      }
      Object c_ns = null;
      try {
        c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionSignature"), childASTs[2]);
      } catch(SilverException e) {
	throw new ChildReifyTraceException("silver:compiler:extension:convenience:productionDclImplicitAbs", "ns", 4, 2, e);
      }
      Object c_body = null;
      try {
        c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[3]);
      } catch(SilverException e) {
	throw new ChildReifyTraceException("silver:compiler:extension:convenience:productionDclImplicitAbs", "body", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try {
        // Reading index 0 here depends on the annotation check above having proved there is
        // exactly one annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
	throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:productionDclImplicitAbs", "silver:core:location", e);
      }
      return new PproductionDclImplicitAbs(c_kwd, c_id, c_ns, c_body, a_silver_core_location);
    }
    /**
     * Takes children 0 to 3 in order, then resets the counter so annotations start again at index
     * 0; array lengths are not checked, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public PproductionDclImplicitAbs constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_kwd = children[counter];
      counter++;
      Object c_id = children[counter];
      counter++;
      Object c_ns = children[counter];
      counter++;
      Object c_body = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PproductionDclImplicitAbs(c_kwd, c_id, c_ns, c_body, a_silver_core_location);
    }
    @Override public String getName() { return "silver:compiler:extension:convenience:productionDclImplicitAbs"; }
    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    /**
     * Signature text for error messages; it shows the keyword terminal but no abstract keyword.
     */
    @Override public String getTypeUnparse() { return "top::AGDcl ::= 'production' id::Name ns::ProductionSignature body::ProductionBody "; }
    /**
     * Four children and one annotation, matching the checks in reify.
     */
    @Override public int getChildCount() { return 4; }
    @Override public int getAnnoCount() { return 1; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override
  public RTTIManager.Prodleton<PproductionDclImplicitAbs> getProdleton() { return prodleton; }
  public static final NodeFactory<NAGDcl> factory = new Factory();
  public static final class Factory extends NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are passed by position, so the caller's array order must match i__G_3, i_id, i_ns
      // and i_body; the origin context is not used.
      return new PproductionDclImplicitAbs(children[0], children[1], children[2], children[3], annotations[0]);
    }
    public final AppTypeRep getType() {
      // A curried function type: the FunctionTypeRep for four positional parameters plus the named
      // parameter location is applied to the keyword, Name, ProductionSignature and ProductionBody
      // types, then to Location, and last to the AGDcl result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ProductionSignature")), new BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:convenience:productionDclImplicitAbs"; }
  }
}
