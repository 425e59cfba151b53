/*
 * A node type for an expression with two children: e, a decorated Expr, and q, a decorated
 * QNameAttrOccur, plus a location annotation. Attribute equations live in static arrays that every
 * instance shares. initProductionAttributeDefinitions fills synthesizedAttributes, and
 * getSynthesized reads from it, so that method must run before any attribute is demanded. Children
 * are stored as given and swapped for their demanded value on first typed access. Factory and
 * Prodleton build instances either from plain child arrays or from reified ASTs, checking the
 * type, the child count and the annotation names.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PinhDecoratedAccessHandler extends NExpr {

  /**
   * Index of child e within the children and the childInheritedAttributes rows.
   */
  public static final int i_e = 0;
  public static final int i_q = 1;
  public static final String[] childTypes = new String[] { null, null };
  /**
   * The local-attribute count comes from Init, and it sizes every per-local array below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_inhDecoratedAccessHandler;
  /**
   * Holds local attribute names by slot; getNameOfLocalAttr reads it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  // Setup attribute arrays
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  /**
   * Shared by all instances and indexed by the Init keys for Expr synthesized attributes;
   * initProductionAttributeDefinitions fills it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Has one row per child, so row indices match i_e and i_q.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // The row for e is sized by Expr's inherited attribute count, because e is an Expr.
    childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];  // e
    // The row for q is sized by QNameAttrOccur's count instead, so the two rows can differ in
    // length.
    childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];  // q
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  // This holds all the NEW inherited attributes on each local.
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  // Setup the type variable enumeration information.
  public static final int[] childInhContextTypeVars = {
    -1,  // e
    -1  // q
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds whatever the constructor received until a getChild_ call replaces it
   * with the demanded DecoratedNode.
   */
  private Object child_e;
  private Object child_q;
  /**
   * The super call receives only the location annotation.
   */
  public PinhDecoratedAccessHandler(NOriginInfo origin, final Object child_e, final Object child_q, final Object annotation_location) {
    super(annotation_location);
    this.child_e = child_e;
    this.child_q = child_q;
  }
  /**
   * Passes null for the origin and otherwise behaves like the full constructor.
   */
  public PinhDecoratedAccessHandler(final Object child_e, final Object child_q, final Object annotation_location) { this(null, child_e, child_q, annotation_location); }
  
  // Accessing children; the demanded value replaces the lazy one
  public final DecoratedNode getChild_e()  {
    // Util.demand evaluates the stored value, and the cast requires that value to be a
    // DecoratedNode.
    final DecoratedNode result = (DecoratedNode)Util.demand(this.child_e);
    // Caching the result means later calls return the same node without evaluating it again.
    this.child_e = result;
    return result;
  }
  public final DecoratedNode getChild_q()  {
    final DecoratedNode result = (DecoratedNode)Util.demand(this.child_q);
    this.child_q = result;
    return result;
  }
  /**
   * Forces the child; any index other than 0 or 1 yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_e();
      case 1: return getChild_q();
      default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so this can return either a pending value or an
   * already demanded node.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_e;
      case 1: return this.child_q;
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 2; }
  
  // Synthesized attribute accessor
  @Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  
  // Inherited auxiliary attribute accessors
  @Override public Lazy[] getLocalInheritedAttributes(final int lhsKey) {
    // lhsKey indexes the shared static table, so every instance sees the same equations.
    return localInheritedAttributes[lhsKey];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int lhsKey) {
    return childInheritedAttributes[lhsKey];
  }
  
  /**
   * The node reports no forward, and evalForward treats any call to it as an internal error.
   */
  @Override public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:inhDecoratedAccessHandler erroneously claimed to forward");
  }
  
  // Local & forwardInh accessors
  @Override public Lazy getForwardInheritedAttributes(final int lhsKey)  { return forwardInheritedAttributes[lhsKey]; }
  /**
   * Local slots are indexed by lhsKey and shared across instances, like the other static tables.
   */
  @Override public Lazy getLocal(final int lhsKey)  { return localAttributes[lhsKey]; }

  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  // Production name
  @Override public String getName()  { return "silver:compiler:definition:core:inhDecoratedAccessHandler"; }
  
  // Type of the production
  public final TypeRep getType() {
    // Checks that each child's runtime type unifies with its declared decorated type. This forces
    // both children, and any SilverException raised is wrapped with the name of the child that
    // failed.
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:inhDecoratedAccessHandler'", se);
    }
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_q()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:inhDecoratedAccessHandler'", se);
    }
    // The result is Expr regardless of the children's types once both checks pass.
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  
  // Synthesized attributes
  static void initProductionAttributeDefinitions() {
    // unparse is e's unparse followed by "." and q's unparse. For example, if e unparses as "x"
    // and q as "a", the result is "x.a". The inner Thunk delays building ".a" until append needs
    // it.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new Isilver_core_Semigroup_String().getMember_append()
        .invoke(new OriginContext(context.undecorate(), null), new Object[] {
          (Object)(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr))
          , 
          (Object)(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            return
              new Isilver_core_Semigroup_String().getMember_append()
              .invoke(new OriginContext(context.undecorate(), null), new Object[] {
                (Object)(new StringCatter(".")), 
                (Object)(context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur))
                }, null);
          }
          })), 
          
          }, null);
    }
    };
    // freeVars is a collection attribute, so the slot is created only if still empty and this
    // production then sets its base; overwriting it would drop pieces already added.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] =
      new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The base value of freeVars is e's freeVars alone; q adds nothing to the base.
      return context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    });
    // typerep comes only from q's typerep on QNameAttrOccur, and e's type is not consulted here.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return
        context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur)
        ;
    }
    };
    
  }
  
  /**
   * The single shared factory, used to build this node from positional children and annotations.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not passed on. Children are taken by position, e then q, and the location
      // must be annotations[0].
      return new PinhDecoratedAccessHandler(children[0], children[1], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Describes a function taking Decorated Expr and Decorated QNameAttrOccur, with a named
      // location annotation, that returns Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() { return "silver:compiler:definition:core:inhDecoratedAccessHandler"; }
  }
  
  /**
   * The single shared Prodleton, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PinhDecoratedAccessHandler> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PinhDecoratedAccessHandler> {
    @Override
    public PinhDecoratedAccessHandler reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs must pair up by index, because annotationASTs[0] is read as the location
      // below.
      assert(annotationNames.length == annotationASTs.length);
      int i_annotation_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Fails early if the caller wants a type other than Expr, before any child is reified.
      if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:inhDecoratedAccessHandler AST.");
      
      // Verify we have the right number of children and annotations before construction.
      if(childASTs.length != 2) {
        // Exactly two children are required; one or three fail here rather than at an index
        // lookup.
        throw new SilverError("Production silver:compiler:definition:core:inhDecoratedAccessHandler expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals demands exactly one name, "silver:core:location", so extra or missing
      // annotations are rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:inhDecoratedAccessHandler expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object child_e = null;
      try {
        
        // e is reified as a Decorated Expr. On failure, the production name, child name, child
        // count and index 0 are recorded so the trace shows which child failed.
        child_e = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:inhDecoratedAccessHandler", "e", 2, 0, e);
      }
      Object child_q = null;
      try {
        
        // q is reified as a Decorated QNameAttrOccur, and a failure reports index 1.
        child_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:inhDecoratedAccessHandler", "q", 2, 1, e);
      }
      Object annotation_location = null;
      try {
        
        // The location is reified as a plain Location rather than a decorated type.
        annotation_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:inhDecoratedAccessHandler", "silver:core:location", e);
      }
    // Reified values go to the three-argument constructor, so the origin is null.
    return new PinhDecoratedAccessHandler(child_e, child_q, annotation_location);
    }
    
    @Override
    public PinhDecoratedAccessHandler constructDirect(final Object[] children, final Object[] annotations) {
      // cI walks the arrays by position: 0 and 1 for the children, then it resets to 0 for the
      // single annotation.
      int cI = 0;
      final Object children0 = children[cI++];
      final Object children1 = children[cI++];
      cI = 0;
      final Object annotations0 = annotations[cI++];
      return new PinhDecoratedAccessHandler(children0, children1, annotations0);
    }
    
    @Override public String getName() { return "silver:compiler:definition:core:inhDecoratedAccessHandler"; }
    @Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
    /**
     * A readable signature, presumably for error messages; it does not affect construction.
     */
    @Override public String getTypeUnparse() { return "top::Expr ::= e::PartiallyDecorated Expr q::PartiallyDecorated QNameAttrOccur ";}
    /**
     * These counts match the checks in reify: two children and one annotation.
     */
    @Override public int getChildCount() { return 2; }
    @Override public int getAnnoCount() { return 1; }
    @Override public String[] getOccursInh() { return PinhDecoratedAccessHandler.occurs_inh; }
    @Override public String[] getChildTypes() { return PinhDecoratedAccessHandler.childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return PinhDecoratedAccessHandler.childInheritedAttributes; }
  }
  /**
   * Lets generic code obtain the runtime-type helper from an instance.
   */
  @Override public RTTIManager.Prodleton<PinhDecoratedAccessHandler> getProdleton() { return prodleton; }
}
