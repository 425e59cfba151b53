/*
 * Represents a nonterminal type, made from the nonterminal's name, the list of kinds of its type
 * parameters and a tracked flag. The three children are stored as possibly unevaluated objects,
 * and each getter forces its child and caches the value. initProductionAttributeDefinitions fills
 * the shared static synthesized table. kindrep is built by folding the parameter kinds into arrow
 * kinds that end in star, freeVariables is empty, and tracked passes the flag through. getType
 * checks each child against its expected runtime type, Prodleton reifies the node from an AST with
 * matching checks, and Factory builds it from a children array.
 */
package silver.compiler.definition.type;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pfoldr;

public final class PnonterminalType extends NType {
  /**
   * Child indices follow the production signature: fn first, then ks, then tracked.
   */
  public static final int i_fn = 0;
  public static final int i_ks = 1;
  public static final int i_tracked = 2;
  public static final String childTypes[] = {null,
    null,
    null,
    };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_nonterminalType;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy [NType.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy [NType.num_syn_attrs];
  /**
   * The outer array has one slot per child; this class does not allocate inner arrays for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [3][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
          public static final int childInhContextTypeVars[] = {-1,-1,-1};
          public static final int localInhContextTypeVars[] = new int[num_local_attrs];
  /**
   * Each child field holds either a thunk or a forced value and is overwritten by its getter after
   * the first demand.
   */
  private Object child_fn;
  @SuppressWarnings("unchecked")
  public final StringCatter getChild_fn() { final StringCatter result = (StringCatter) Util.demand(child_fn); child_fn = result; return result;}
  private Object child_ks;
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_ks() { final ConsCell result = (ConsCell) Util.demand(child_ks); child_ks = result; return result;}
  private Object child_tracked;
  @SuppressWarnings("unchecked")
  public final Boolean getChild_tracked() { final Boolean result = (Boolean) Util.demand(child_tracked); child_tracked = result; return result;}
  /**
   * The origin argument is accepted but not stored.
   */
  public PnonterminalType(final NOriginInfo origin, final Object c_fn, final Object c_ks, final Object c_tracked) {
    
    
    
    this.child_fn = c_fn;
    
    
    
    this.child_ks = c_ks;
    
    
    
    this.child_tracked = c_tracked;


  }
  public PnonterminalType(final Object c_fn, final Object c_ks, final Object c_tracked) {
    this(null, c_fn, c_ks, c_tracked);
  }
  /**
   * Indices 0 to 2 force the matching child, and any other index gives null.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_fn();
    case 1: return getChild_ks();
    case 2: return getChild_tracked();
    default: return null;
    }
  }
  /**
   * Returns the stored objects unforced, so callers may receive thunks.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_fn;
    case 1: return child_ks;
    case 2: return child_tracked;
    default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 3;
  }
  @Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * The production does not forward, so evalForward throws if it is ever reached.
   */
  @Override public boolean hasForward() {
    return false;
  }
  @Override public Node evalForward(final DecoratedNode context) {
    
    throw new SilverInternalError("Production silver:compiler:definition:type:nonterminalType erroneously claimed to forward");
  }
  @Override public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override public String getName() {
    return "silver:compiler:definition:type:nonterminalType";
  }
  /**
   * Checks the children in order (String, list of Kind, Boolean) and stops at the first mismatch
   * with a TraceException naming that child. Because every child is forced, a failing child thunk
   * also surfaces here.
   */
  @Override public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:type:nonterminalType'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Kind")), Reflection.getType(getChild_ks()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ks' of production 'silver:compiler:definition:type:nonterminalType'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_tracked()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tracked' of production 'silver:compiler:definition:type:nonterminalType'", e);
    }
    // Reached only when all three checks pass; the node's own type is always Type.
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }
  static void initProductionAttributeDefinitions() {
    // foldr applies the arrowKind factory from the right, starting from star, to build the full
    // kind of the type constructor. For example, ks = [k1, k2] gives arrowKind(k1, arrowKind(k2,
    // star)), and an empty ks gives just star. ks is passed lazily, as is.
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // A new OriginContext is created from the undecorated node for the fold call rather than
      // reusing originCtx.
      return Util.<NKind>uncheckedCast(Pfoldr.invoke(new OriginContext(context.undecorate(), null), ParrowKind.factory, new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new PstarKind();
        }
      }), context.childAsIsLazy(i_ks)));
    }};
    // A nonterminal type contains no type variables of its own, so its free variables are always
    // the empty list.
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      
      return ConsCell.nil;
    }};
    synthesizedAttributes[Init.silver_compiler_definition_type_tracked__ON__silver_compiler_definition_type_Type] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      
      // Returns the tracked child as is, without decorating it.
      return context.childAsIs(i_tracked);
    }};
  }
  @SuppressWarnings("fallthrough")
  public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalType> {
    /**
     * The result type, the child count of 3 and the empty annotation list are verified before any
     * child is reified. Each child is then reified against its own expected type, in index order.
     */
    public PnonterminalType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:nonterminalType AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:type:nonterminalType expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:nonterminalType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_fn;
      Object c_ks;
      Object c_tracked;
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        // Failures report the production, the child name, the total child count (3) and the
        // failing index; a failure at an earlier index stops reification of the later children.
        throw new ChildReifyTraceException("silver:compiler:definition:type:nonterminalType", "fn", 3, 0, e);
      }
      c_ks = null;
      c_tracked = null;
      try {
        c_ks = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Kind")), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:nonterminalType", "ks", 3, 1, e);
      }
      try {
        c_tracked = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:nonterminalType", "tracked", 3, 2, e);
      }
      return new PnonterminalType(c_fn, c_ks, c_tracked);
    }
    /**
     * Takes the three children positionally in signature order; annos is ignored, and resetting
     * counter does not affect the result.
     */
    public PnonterminalType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_fn = children[counter];
      counter++;
      final Object c_ks = children[counter];
      counter++;
      final Object c_tracked = children[counter];
      counter++;
      counter = 0;
      return new PnonterminalType(c_fn, c_ks, c_tracked);
    }
    public String getName() {
      return "silver:compiler:definition:type:nonterminalType";
    }
    public RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Type ::= fn::String ks::[Kind] tracked::Boolean ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 0;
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
  public static final RTTIManager.Prodleton<PnonterminalType> prodleton = new Prodleton();
  @Override public RTTIManager.Prodleton<PnonterminalType> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NType> factory = new Factory();
  public static final class Factory extends NodeFactory<NType> {
    public Factory() { }
    @Override
    public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored; the children must be given in fn, ks, tracked
      // order.
      return new PnonterminalType(children[0], children[1], children[2]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Encodes a three-argument function from String, a list of Kind and Boolean to Type, with
      // each argument type applied in turn to the function constructor and the result type applied
      // last.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Kind"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:nonterminalType";
    }
  }
}
