/*
 * Represents an expression node for an error-reporting access with two children, a decorated
 * expression e and a decorated attribute occurrence q, plus a location annotation. Child values
 * are stored as given, possibly unevaluated, and are demanded and cached the first time a getter
 * asks for them. Attribute behaviour lives in static tables shared by every instance:
 * initProductionAttributeDefinitions fills them, and getSynthesized and getLocal just index into
 * them. The node never forwards, so its attributes come only from those tables. The nested
 * Prodleton and Factory build instances, either from a reflected AST after checking types, child
 * count and annotation names, or directly from argument arrays.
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

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PerrorDecoratedAccessHandler extends NExpr {
/**
 * Child slot indices used by getChild, getChildLazy and the attribute thunks that read children; e
 * is slot 0 and q is slot 1.
 */
public static final int i_e = 0;
public static final int i_q = 1;
  /**
   * One entry per child, both null.
   */
  public static final String childTypes[] = { null, null };
  /**
   * Number of local attributes for this production, taken from the shared Init registry; it sizes
   * every local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorDecoratedAccessHandler;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Per-child tables of inherited attribute equations, indexed by child slot; each row is sized by
   * the inherited-attribute count of that child's own nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [2][];
  static {
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    // Slot 1 holds a QNameAttrOccur, so its row uses that nonterminal's inherited count instead of
    // the Expr count used for slot 0.
    childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Both children have -1 here.
   */
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either the raw value given at construction or, after its getter runs,
   * the demanded DecoratedNode.
   */
  private Object child_e;
  private Object child_q;

  /**
   * The origin argument is not stored by this class; only the children and the location annotation
   * reach the node.
   */
  public PerrorDecoratedAccessHandler(final NOriginInfo origin, final Object c_e, final Object c_q, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_e = c_e;
    this.child_q = c_q;
  }
  public PerrorDecoratedAccessHandler(final Object c_e, final Object c_q, final Object a_silver_core_location) {
    this(null, c_e, c_q, a_silver_core_location);
  }

  public final DecoratedNode getChild_e() {
    // Util.demand evaluates the field if it is still a thunk; writing the result back means later
    // calls skip that evaluation and getChildLazy then returns the evaluated node.
    DecoratedNode result = (DecoratedNode) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }
  public final DecoratedNode getChild_q() {
    DecoratedNode result = (DecoratedNode) Util.demand(this.child_q);
    this.child_q = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_e();
    case 1: return this.getChild_q();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.child_e;
    case 1: return this.child_q;
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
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
    throw new SilverInternalError("Production silver:compiler:definition:core:errorDecoratedAccessHandler erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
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
    return "silver:compiler:definition:core:errorDecoratedAccessHandler";
  }
  @Override
  public final TypeRep getType() {
      // Forcing each child and unifying its runtime type with the declared decorated type checks
      // that the node was built with the right kinds of children before reporting Expr as its own
      // type.
      try {
        if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(this.getChild_e())))
          throw new SilverInternalError("Unification failed.");
      } catch (final SilverException e) {
        throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:errorDecoratedAccessHandler'", e);
      }
      try {
        if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_q())))
          throw new SilverInternalError("Unification failed.");
      } catch (final SilverException e) {
        throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:errorDecoratedAccessHandler'", e);
      }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Fills the shared static tables; until it has run, the corresponding entries in
   * synthesizedAttributes are null and getSynthesized returns null for them.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // unparse is e's unparse followed by "." and q's unparse, built with two nested appends;
        // the inner append is wrapped in a Thunk so it is only computed when the outer append
        // needs it. For example, e unparsing as x and q as y gives x.y.
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[] { context.childDecoratedSynthesizedLazy(PerrorDecoratedAccessHandler.i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[] { new common.StringCatter("."), context.childDecoratedSynthesizedLazy(PerrorDecoratedAccessHandler.i_q, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur) }, null);
          }
        })}, null);
      }
    };
    // freeVars is a collection attribute shared across productions. It is created only when
    // absent, so pieces added by other initialisers are not lost. This production's base is only
    // e's freeVars, and q contributes none.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null)
      synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.<DecoratedNode>childDecorated(PerrorDecoratedAccessHandler.i_e).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
      }
    });
    // typerep is always the error type, whatever the children are; the children's types are not
    // consulted.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PerrorType();
      }
    };
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PerrorDecoratedAccessHandler> {
    @Override
    public PerrorDecoratedAccessHandler reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and their ASTs are parallel arrays, so their lengths must match.
      assert annotationNames.length == annotationASTs.length;
      // Index 0 is valid only because the names are checked below to equal exactly the one-element
      // list containing silver:core:location.
      final int ia_silver_core_location = 0; // which annotation is silver:core:location?
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // The requested result type must unify with Expr; unification may also bind type variables
      // in resultType.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorDecoratedAccessHandler AST.");
      if (childASTs.length != 2)
        throw new SilverError("Production silver:compiler:definition:core:errorDecoratedAccessHandler expected " + "2" + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:core:errorDecoratedAccessHandler expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      final Object c_e;
      try {
        // Children are reified as decorated values of their declared nonterminals, matching what
        // getType later checks; a failure is rethrown with the child name, the child count and the
        // index.
        c_e = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:errorDecoratedAccessHandler", "e", 2, 0, e);
      }
      final Object c_q;
      try {
        c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:errorDecoratedAccessHandler", "q", 2, 1, e);
      }
      final Object a_silver_core_location;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:errorDecoratedAccessHandler", "silver:core:location", e);
      }
      return new PerrorDecoratedAccessHandler(c_e, c_q, a_silver_core_location);
    }
   
    @Override
    public PerrorDecoratedAccessHandler constructDirect(final Object[] children, final Object[] annos) {
      // children is read in slot order, e then q; counter is reset to 0 before annos is read
      // because annotations use their own array.
      int counter = 0;
      final Object c_e = children[counter];
      counter = counter + 1;
      final Object c_q = children[counter];
      counter = counter + 1;
      counter = 0; // annos
      final Object a_silver_core_location = annos[counter];
      counter = counter + 1;
     
      final PerrorDecoratedAccessHandler result = new PerrorDecoratedAccessHandler(c_e, c_q, a_silver_core_location);
      return result;
    }
  
    public String getName() {
      return "silver:compiler:definition:core:errorDecoratedAccessHandler";
    }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // The unparse text declares both children as PartiallyDecorated, matching the decorated
      // types used in reify and getType.
      return "top::Expr ::= e::PartiallyDecorated Expr q::PartiallyDecorated QNameAttrOccur ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PerrorDecoratedAccessHandler.occurs_inh;
    }
    public String[] getChildTypes() {
      return PerrorDecoratedAccessHandler.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PerrorDecoratedAccessHandler.childInheritedAttributes;
    }
  }
  /**
   * A single shared Prodleton instance, returned by getProdleton for every node of this
   * production.
   */
  public static final RTTIManager.Prodleton<PerrorDecoratedAccessHandler> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PerrorDecoratedAccessHandler> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PerrorDecoratedAccessHandler(children[0], children[1], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A curried type: a two-child function type with one named annotation, location, applied in
      // turn to decorated Expr, decorated QNameAttrOccur and Location, and finally to the result
      // type Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:errorDecoratedAccessHandler"; }
  }
 
}
