/*
 * A node type for one Silver production that builds an OccursDclInfo value for an annotation
 * occurrence. It has four children: the fnat string, the ntty and atty Types, and the tvs list of
 * TyVars. It also carries the sourceGrammar and sourceLocation annotations. Children are stored
 * unevaluated and forced on first use, and each forced value replaces its thunk. The attribute
 * equations live in static Lazy arrays that every instance shares.
 * initProductionAttributeDefinitions fills those arrays, so it must run before any decorated node
 * reads them. The nested Prodleton rebuilds nodes from reflected ASTs or from plain arrays, and
 * Factory builds them from positional argument arrays.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Has no forward, and all of its attribute behaviour comes from the static tables below rather
 * than from per-instance state.
 */
public final class PannoInstConstraintDcl extends NOccursDclInfo {
  /**
   * These child indices match the argument order of the constructors, the getChild switches, the
   * reify child order and the Factory argument positions, so all of them must change together.
   */
  public static final int i_fnat = 0;
  public static final int i_ntty = 1;
  public static final int i_atty = 2;
  public static final int i_tvs = 3;
  /**
   * Only the two Type children are named here, and the String and list children hold null.
   */
  public static final String[] childTypes =  { null, "silver:compiler:definition:type:Type" , "silver:compiler:definition:type:Type" , null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_annoInstConstraintDcl;
  public static final String[] occurs_local = new String[PannoInstConstraintDcl.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NOccursDclInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NOccursDclInfo.num_syn_attrs];
  /**
   * Has one slot per child, but the static block gives arrays only to slots 1 and 2, so the
   * lookups for fnat and tvs return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[PannoInstConstraintDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PannoInstConstraintDcl.num_local_attrs][];
  static {
    // These arrays are sized by NType's inherited-attribute count, and the boundVariables equation
    // for ntty is stored in one of them during initProductionAttributeDefinitions.
    childInheritedAttributes[1/*ntty*/] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[2/*atty*/] = new Lazy[NType.num_inh_attrs];
  }
  /**
   * Every child has -1 here, so no child's inherited context is tied to a type variable of this
   * production.
   */
  public static final int[] childInhContextTypeVars =  { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PannoInstConstraintDcl.num_local_attrs];
  /**
   * Each child field holds either a pending thunk or the value it was already forced to, and the
   * typed getters swap the thunk for the value.
   */
  private Object fnat;
  private Object ntty;
  private Object atty;
  private Object tvs;
  /**
   * The children are kept exactly as passed, possibly unevaluated, and superclass construction
   * receives only the two annotations.
   */
  public PannoInstConstraintDcl(final NOriginInfo origin, final Object fnat, final Object ntty, final Object atty, final Object tvs, final Object sourceGrammar, final Object sourceLocation) {
    super(sourceGrammar, sourceLocation);
    this.fnat = fnat;
    this.ntty = ntty;
    this.atty = atty;
    this.tvs = tvs;
  }
  /**
   * Delegates with a null origin, and both reify and Factory use this form.
   */
  public PannoInstConstraintDcl(final Object fnat, final Object ntty, final Object atty, final Object tvs, final Object sourceGrammar, final Object sourceLocation) {
    this(null, fnat, ntty, atty, tvs, sourceGrammar, sourceLocation);
  }
  public final StringCatter getChild_fnat() {
    // Util.demand evaluates a thunk, and writing the result back means later calls skip
    // evaluation. A value of another type fails at the cast.
    StringCatter result = (StringCatter) Util.demand(this.fnat);
    this.fnat = result;
    return result;
  }
  public final NType getChild_ntty() {
    NType result = (NType) Util.demand(this.ntty);
    this.ntty = result;
    return result;
  }
  public final NType getChild_atty() {
    NType result = (NType) Util.demand(this.atty);
    this.atty = result;
    return result;
  }
  public final ConsCell getChild_tvs() {
    ConsCell result = (ConsCell) Util.demand(this.tvs);
    this.tvs = result;
    return result;
  }
  /**
   * Forces the child, while getChildLazy returns it as stored. Any index outside 0 to 3 yields
   * null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_fnat: return this.getChild_fnat();
      case i_ntty: return this.getChild_ntty();
      case i_atty: return this.getChild_atty();
      case i_tvs: return this.getChild_tvs();
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_fnat: return this.fnat;
      case i_ntty: return this.ntty;
      case i_atty: return this.atty;
      case i_tvs: return this.tvs;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Reads the shared static table, so the result is null for any synthesized attribute that has no
   * equation here.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:annoInstConstraintDcl erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    // No shown code writes to forwardInheritedAttributes, so every lookup here returns null.
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:env:annoInstConstraintDcl";
  }
  @Override
  public final TypeRep getType() {
    // Check each child against its declared type, then give the production's result type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fnat()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:annoInstConstraintDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ntty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:env:annoInstConstraintDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_atty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:annoInstConstraintDcl'", e);
    }
    try {
      // The expected type is the list type constructor applied to TyVar, which is the same form
      // the reifier uses for tvs.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_tvs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:env:annoInstConstraintDcl'", e);
    }
    // Reached only when all four unifications succeed.
    return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
  }
  /**
   * Writes five entries: four synthesized attributes of OccursDclInfo and the boundVariables
   * inherited attribute for ntty. Until this runs, those table slots stay null.
   */
  static void initProductionAttributeDefinitions() {
    PannoInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // fullName is taken from the typeName of the decorated ntty child, and ntty is decorated
        // with the boundVariables equation defined below.
        return context.childDecorated(i_ntty).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
  }};
  PannoInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // attrOccurring returns fnat undecorated, as the plain string child.
      return context.childAsIs(i_fnat);
  }};
  PannoInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Each annotation-instance declaration reports isAnnotation as true, whatever its children
      // are.
      return true; // literal
  }};
  PannoInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Wraps atty, undecorated, in a monoType scheme. Because it goes through childDecoratedLazy
      // and transformUndecorate, atty is not forced when the scheme is built.
      return new PmonoType(Thunk.transformUndecorate(context.childDecoratedLazy(i_atty)));
  }};
  // The index comes from the type grammar's Init because the attribute belongs to Type. The
  // equation hands the tvs list unchanged to ntty as its boundVariables.
  PannoInstConstraintDcl.childInheritedAttributes[i_ntty/*ntty*/][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.childAsIs(i_tvs);
  }};
  } // end of initProductionAttributeDefinitions method
  // Prodleton for silver:compiler:definition:env:annoInstConstraintDcl
  public static final class Prodleton extends RTTIManager.Prodleton<PannoInstConstraintDcl> {
    public Prodleton() { }
    @Override
    public PannoInstConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // If we don't assert here, something's gone terribly wrong.
      assert(annotationNames.length == annotationASTs.length);
      // Production 'silver:compiler:definition:env:annoInstConstraintDcl' needs these annotations named here.
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      // Check that we're constructing the right type.
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
      // Rejects an AST that is being reified at a type other than OccursDclInfo before any child
      // is touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:annoInstConstraintDcl AST.");
      }
      // Checks for malformed ASTs: children count, names/count of the annotations
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:definition:env:annoInstConstraintDcl expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares positions, so the annotations must come exactly as sourceGrammar
      // then sourceLocation. Reversed or extra names are rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:annoInstConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Reify children in order
      Object fnat = null;
      Object ntty = null;
      Object atty = null;
      Object tvs = null;
      try {
        // Children are reified in index order, each against the same type getType checks, and a
        // failure is rewrapped with the production name, the child name, the count 4 and the
        // index.
        fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "fnat", 4, 0, e);
      }
      try {
        ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "ntty", 4, 1, e);
      }
      try {
        atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "atty", 4, 2, e);
      }
      try {
        tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "tvs", 4, 3, e);
      }
      // Reify annos in order
      Object sourceGrammar = null;
      Object sourceLocation = null;
      try {
        // The annotation indices 0 and 1 are valid only because the name check above fixed both
        // the order and the count.
        sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // Finally construct the node
      PannoInstConstraintDcl node = new PannoInstConstraintDcl(fnat, ntty, atty, tvs, sourceGrammar, sourceLocation);
      return node;
    }

    @Override
    public PannoInstConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
      // Reads the children positionally without checking length, so an array shorter than four
      // fails with an index exception.
      int counter = 0;
      final Object fnat = children[counter];
      counter++;
      final Object ntty = children[counter];
      counter++;
      final Object atty = children[counter];
      counter++;
      final Object tvs = children[counter];
      counter++;
      // Resets the counter because the annotations come from a separate array that starts at index
      // 0.
      counter = 0;
      final Object sourceGrammar = annos[counter];
      counter++;
      final Object sourceLocation = annos[counter];
      counter++;
      return new PannoInstConstraintDcl(fnat, ntty, atty, tvs, sourceGrammar, sourceLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:env:annoInstConstraintDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
      return silver.compiler.definition.env.NOccursDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // This unparsed signature lists the children in the same order as the index constants and
      // getTypeUnparse.
      return "top::OccursDclInfo ::= fnat::String ntty::Type atty::Type tvs::[TyVar] ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }
    /**
     * Returns the one shared Prodleton, so every instance reports the same reflection handler.
     */
    @Override
    public RTTIManager.Prodleton<PannoInstConstraintDcl> getProdleton() {
      return prodleton;
    }

  // Single instance of this production's Prodleton.
  public static final RTTIManager.Prodleton<PannoInstConstraintDcl> prodleton = new PannoInstConstraintDcl.Prodleton();

  // Single instance of the factory for this production.
  public static final NodeFactory<NOccursDclInfo> factory = new PannoInstConstraintDcl.Factory();

  /**
   * Takes children 0 to 3 and annotations 0 to 1 by position, ignoring originCtx, and does no
   * length or type check.
   */
  public static final class Factory extends NodeFactory<NOccursDclInfo> {
    @Override
    public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PannoInstConstraintDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried type: a four-child function with the two named annotations is applied in turn to
      // String, Type, Type, [TyVar], String and Location, and then to OccursDclInfo, which is
      // seven applications in all.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4/*nChildren*/, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")); 
          }

    @Override
    public final String toString() {
      // Prints the same production name that getName returns.
      return "silver:compiler:definition:env:annoInstConstraintDcl";
    }

  }
}
