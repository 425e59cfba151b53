/*
 * Represents a multiplication expression as a tree node with children e1, the operator token and
 * e2, plus a location annotation, and it never forwards. Static tables shared by all instances
 * hold its attribute equations, and initProductionAttributeDefinitions installs them: unparse,
 * typerep, and isRoot set to false for both operand children. Each child may be stored unevaluated
 * and is forced once by its typed getter, which caches the result. The nested Prodleton reifies a
 * node from an AST after checking the type, the three children and the single location annotation.
 * Factory and constructDirect build a node directly from positional arrays.
 */
package silver.compiler.definition.core;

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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production for a multiplication expression, "e1 '*' e2"; it never forwards, and child 1 is the
 * Multiply_t terminal token.
 */
public final class Pmultiply extends NExpr {
  /**
   * Child positions are 0 for e1, 1 for the operator token and 2 for e2; the switch cases and the
   * rows of childInheritedAttributes follow the same order.
   */
  public static final int i_e1 = 0;
  
  public static final int i__G_1 = 1;
  
  public static final int i_e2 = 2;
  
  /**
   * The null at index 1 stands for the terminal child, which is listed without a nonterminal type
   * name.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
  
  /**
   * Count taken from Init; it sizes the three local tables below and bounds the keys that getLocal
   * and getNameOfLocalAttr accept.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_multiply;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public static final Lazy[] forwardInheritedAttributes = (new Lazy[num_inh_attrs]);
  
  /**
   * Synthesized equations indexed by the attribute numbers defined in Init; slots without an
   * equation stay null.
   */
  public static final Lazy[] synthesizedAttributes = (new Lazy[num_syn_attrs]);
  
  public static final Lazy[][] childInheritedAttributes = (new Lazy[3][]);
  static { 
    // Only rows 0 and 2, the Expr operands, get arrays; row 1 for the terminal stays null, so
    // getChildInheritedAttributes(1) returns null.
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[num_inh_attrs];
    
  }
  
  public static final Lazy[] localAttributes = (new Lazy[num_local_attrs]);
  
  public static final Lazy[][] localInheritedAttributes = (new Lazy[num_local_attrs][]);
  
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field may hold an unevaluated value until its getter forces it and stores the
   * result back.
   */
  private Object child_e1;
  
  private Object child__G_1;
  
  private Object child_e2;
  
  public Pmultiply(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    // The location annotation is passed to NExpr; this class stores only the three children.
    super(a_silver_core_location);
    child_e1 = c_e1;
    child__G_1 = c__G_1;
    child_e2 = c_e2;
    
  }
  
  public Pmultiply(final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    // Origin-less form used by reify, constructDirect and Factory.
    this(null, c_e1, c__G_1, c_e2, a_silver_core_location);
  }
  
  public final NExpr getChild_e1() {
    // Util.demand forces a lazily stored child, and storing the result back means later calls
    // return the same object without evaluating again.
    final Object undecorated = Util.demand(child_e1);
    child_e1 = undecorated;
    return (NExpr) undecorated;
  }
  
  public final TMultiply_t getChild__G_1() {
    // The cast throws ClassCastException if the forced value is not a Multiply_t token.
    final Object undecorated = Util.demand(child__G_1);
    child__G_1 = undecorated;
    return (TMultiply_t) undecorated;
  }
  
  public final NExpr getChild_e2() {
    final Object undecorated = Util.demand(child_e2);
    child_e2 = undecorated;
    return (NExpr) undecorated;
  }
  
  public Object getChild(final int index) {
    switch (index) {
      // getChild forces each child through its getter, whereas getChildLazy returns the stored
      // values, which may still be unevaluated.
      case 0: return getChild_e1();
      case 1: return getChild__G_1();
      case 2: return getChild_e2();
      // Any index outside 0 to 2 yields null instead of throwing.
      default: return null;
    }
    
  }
  
  public Object getChildLazy(int index) {
    switch (index) {
      case 0: return child_e1;
      case 1: return child__G_1;
      case 2: return child_e2;
      default: return null;
    }
    
  }
  
  public final int getNumberOfChildren() {
    return 3;
  }
  
  public Lazy getSynthesized(final int index) {
    // Returns null for an attribute with no equation in this production.
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final DecoratedNode context) {
    // Unreachable while hasForward returns false; reaching it signals that the runtime ignored
    // that answer.
    throw new SilverInternalError(("Production silver:compiler:definition:core:multiply erroneously claimed to forward"));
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
    return "silver:compiler:definition:core:multiply";
  }
  
  public final TypeRep getType() {
    try {
      // The children are checked in the order e1, _G_1, e2: each one is forced and its runtime
      // type unified with its declared type, and the first failure is rethrown with that child's
      // name.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e1()))) { throw new SilverInternalError("Unification failed."); }
    } 
    catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:multiply'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Multiply_t"), Reflection.getType(getChild__G_1()))) { throw new SilverInternalError("Unification failed."); }
    } 
    catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:multiply'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e2()))) { throw new SilverInternalError("Unification failed."); }
    } 
    catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:multiply'", e);
    }
    // The production's own type is always Expr.
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  
  // Initialization code
  static void initProductionAttributeDefinitions() {
    // unparse joins e1's unparse, " * " and e2's unparse. The right-hand part is a Thunk, so e2 is
    // unparsed only when the appended string is actually needed. For example, "a" and "b" give "a
    // * b". No parentheses are added.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Each append call gets an OriginContext built from this node's undecorated form.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null),new Object[]{new StringCatter(" * "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
          }
        })}, null);
      }
    };
    // The typerep of the multiplication is copied from e1 alone; e2's type plays no part here.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Children 0 and 2 are both told they are not the root expression, since an operand of a
    // multiplication sits inside another expression.
    childInheritedAttributes[0][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // Row 2 gets the same equation as row 0; without it, e2 would have no isRoot equation from
    // this production.
    childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
  }
  
  public static final class Prodleton extends RTTIManager.Prodleton<Pmultiply> {
    public Pmultiply reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      // Position of the location AST in annotationASTs; it stays 0 because location is the only
      // annotation.
      int ia_silver_core_location = 0;
      // Type unification
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // A type mismatch is reported before any child AST is reified.
      if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:multiply AST."); }
      // Argument checking
      if(childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:multiply expected " + 3 + " child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs the same names in the same order, so annotationNames must be exactly
      // the single location name.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:multiply expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      // Children
      Object c_e1 = null;
      {
        try { c_e1 = Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]); }
        catch(SilverException e) {
          // The wrapper records production, child name, child count 3 and index 0, so a failure
          // points at e1; the other two children follow the same pattern with their own indices.
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:multiply", "e1", 3, 0, e);
        }
      }
      Object c__G_1 = null;
      {
        // The operator token is rebuilt as a Multiply_t terminal from its own AST, at index 1.
        try { c__G_1 = Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:core:Multiply_t"), childASTs[1]); }
        catch(SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:multiply", "_G_1", 3, 1, e);
        }
      }
      Object c_e2 = null;
      {
        try { c_e2 = Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]); }
        catch(SilverException e) {
          // Reached only if e1 and the token reified, so the first failing child is the one
          // reported.
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:multiply", "e2", 3, 2, e);
        }
      }
      // Annotations
      Object a_silver_core_location = null;
      {
        // The annotation is reified only after all three children succeed.
        try { a_silver_core_location = Reflection.reify(rules,new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]); }
        catch(SilverException e) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:multiply", "silver:core:location", e);
        }
      }
      // Built with the origin-less constructor.
      return new Pmultiply(c_e1, c__G_1, c_e2, a_silver_core_location);
    }
    
    public Pmultiply constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // counter++ walks children in order 0, 1, 2, and is then reset so the annotation is read
      // from annos[0]; unlike reify, this checks neither lengths nor types.
      final Object c_e1 = children[counter++];
      final Object c__G_1 = children[counter++];
      final Object c_e2 = children[counter++];
      counter = 0;
      final Object a_silver_core_location = annos[counter++];
      return new Pmultiply(c_e1, c__G_1, c_e2, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:compiler:definition:core:multiply";
    }
    
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // Signature text for display; the quoted '*' is the Multiply_t child.
      return "top::Expr ::= e1::Expr '*' e2::Expr ";
    }
    
    public int getChildCount() {
      return 3;
    }
    
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      // Uses the inherited-attribute names declared on NExpr.
      return NExpr.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  
  /**
   * One shared Prodleton, which getProdleton returns for every instance.
   */
  public static final RTTIManager.Prodleton<Pmultiply> prodleton = new Prodleton();
  
  public RTTIManager.Prodleton<Pmultiply> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NExpr> {
    // Constructor
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional mapping: children 0 to 2 become e1, the token and e2, and annotations[0]
      // becomes the location.
      return new Pmultiply(children[0], children[1], children[2], annotations[0]);
    }
    
    // Type of the constructor
    public final AppTypeRep getType() {
      // Curried type: Expr, Multiply_t and Expr positionally, then the named location annotation,
      // producing Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Multiply_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:core:multiply";
    }
  }
  
}
