/*
 * Holds the four children of the deque production, two Integer counts and two lists, as possibly
 * unevaluated values and hands them to the runtime through the Node interface. Each typed getter
 * demands its child once and writes the result back into the field, so getChild returns evaluated
 * values while getChildLazy returns whatever is stored at that moment. getType rebuilds Deque<a>
 * from the evaluated children. Prodleton and Factory are the two routes by which the runtime
 * builds instances: reify from an AST checked against an expected type, and invoke or
 * constructDirect from plain child arrays. The production never forwards, and its attribute tables
 * are static and shared by every instance.
 */
package silver.util.deque;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production deque, top::Deque<a> ::= lf::Integer f::[a] lr::Integer r::[a]: the elements f ++ reverse(r).
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Pdeque extends NDeque {
  // Child slots in constructor order; getChild, getChildLazy and the reify child indexes all use
  // this same numbering 0 to 3.
  public static final int i_lf = 0;
  public static final int i_f = 1;
  public static final int i_lr = 2;
  public static final int i_r = 3;

  public static final String[] childTypes = { null, null, null, null };

  // Read once when the class loads, from the counter in the grammar's Init; every local-attribute
  // table below is sized by it, so they have exactly as many slots as Init counted.
  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_deque;
  public static final String[] occurs_local = new String[num_local_attrs];
  // These tables are static, so one set serves every Pdeque, indexed by attribute slot; the
  // getters below index them directly, so a slot outside a table throws
  // ArrayIndexOutOfBoundsException.
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDeque.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDeque.num_syn_attrs];
  // One row per child, four in all; each row starts as null.
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Each child field holds either a ready value or a thunk until its getter runs, and from then on
  // holds the demanded value.
  private Object child_lf;
  private Object child_f;
  private Object child_lr;
  private Object child_r;

  // Stores the four children as given, without evaluating them; origin is not stored in any field
  // here.
  public Pdeque(final NOriginInfo origin, final Object c_lf, final Object c_f, final Object c_lr, final Object c_r) {
    this.child_lf = c_lf;
    this.child_f = c_f;
    this.child_lr = c_lr;
    this.child_r = c_r;
  }

  public Pdeque(final Object c_lf, final Object c_f, final Object c_lr, final Object c_r) {
    this(null, c_lf, c_f, c_lr, c_r);
  }

  // Demands the child and writes the value back so the field no longer holds a thunk; the cast
  // throws ClassCastException if the child does not evaluate to an Integer.
  public final Integer getChild_lf() {
    final Integer result = (Integer)Util.demand(child_lf);
    child_lf = result;
    return result;
  }

  // Same demand-and-cache step for the front list, which must evaluate to a ConsCell.
  public final ConsCell getChild_f() {
    final ConsCell result = (ConsCell)Util.demand(child_f);
    child_f = result;
    return result;
  }

  public final Integer getChild_lr() {
    final Integer result = (Integer)Util.demand(child_lr);
    child_lr = result;
    return result;
  }

  public final ConsCell getChild_r() {
    final ConsCell result = (ConsCell)Util.demand(child_r);
    child_r = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indexes follow the i_ constants; any other index gives null rather than an exception.
    switch (index) {
      case 0 :
        return getChild_lf();
      case 1 :
        return getChild_f();
      case 2 :
        return getChild_lr();
      case 3 :
        return getChild_r();
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the field as stored, so before the matching getter has run this may be a thunk
    // rather than the value.
    switch (index) {
      case 0 :
        return child_lf;
      case 1 :
        return child_f;
      case 2 :
        return child_lr;
      case 3 :
        return child_r;
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  // Reads the shared static table; initProductionAttributeDefinitions in this class puts no
  // equations into it.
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

  // Callers must check this before calling evalForward, which only throws.
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:util:deque:deque erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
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
    return "silver:util:deque:deque";
  }

  @Override
  public final TypeRep getType() {
    // One fresh type variable is shared by the checks for f and r, so the first list to unify
    // fixes the element type and the second must agree: f holding Integers and r holding Strings
    // fails at r. Each child is demanded here to get its type.
    final common.VarTypeRep tv_a = new common.VarTypeRep();
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("Integer"), Reflection.getType(this.getChild_lf()))) {
        // This internal error, like any other SilverException from the check, is caught just below
        // and rethrown as a TraceException naming the child.
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'lf' of production 'silver:util:deque:deque'", e);
    }
    try {
      if(!TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a), Reflection.getType(this.getChild_f()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:util:deque:deque'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("Integer"), Reflection.getType(this.getChild_lr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'lr' of production 'silver:util:deque:deque'", e);
    }
    try {
      if(!TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a), Reflection.getType(this.getChild_r()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'r' of production 'silver:util:deque:deque'", e);
    }
    // Built on the same tv_a, so the element type bound by the list checks carries into the result
    // type.
    return new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), tv_a);
  }

  // Empty: this production installs no attribute equations.
  static final void initProductionAttributeDefinitions() {
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Pdeque> {
    @Override
    public Pdeque reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final common.VarTypeRep tv_a = new common.VarTypeRep();
      final TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), tv_a);
      // resultType is the type the caller expects; unifying it with Deque<a> may already bind tv_a
      // before the children are read.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:deque:deque AST.");
      }
      if(childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:util:deque:deque expected 4 child(ren), but got " + childASTs.length + ".");
      }
      // The production takes no annotations, so only an empty name array passes.
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:util:deque:deque expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_lf = null;
      try {
        c_lf = Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // Each child failure is rethrown with the production name, the child name, the child count
        // and the child's index.
        throw new common.exceptions.ChildReifyTraceException("silver:util:deque:deque", "lf", 4, 0, e);
      }
      Object c_f = null;
      try {
        // f and r are both reified against [a] with the same tv_a, so r must have the element type
        // fixed by resultType or by f.
        c_f = Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:util:deque:deque", "f", 4, 1, e);
      }
      Object c_lr = null;
      try {
        c_lr = Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:util:deque:deque", "lr", 4, 2, e);
      }
      Object c_r = null;
      try {
        c_r = Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:util:deque:deque", "r", 4, 3, e);
      }
      // Built through the four-argument constructor, so no origin is given.
      return new Pdeque(c_lf, c_f, c_lr, c_r);
    }

    @Override
    public Pdeque constructDirect(final Object[] children, final Object[] annos) {
      // Reads children strictly by position 0 to 3; annos is not read, and an array shorter than
      // four throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_lf = children[counter];
      counter++;
      final Object c_f = children[counter];
      counter++;
      final Object c_lr = children[counter];
      counter++;
      final Object c_r = children[counter];
      counter++;
      counter = 0;
      return new Pdeque(c_lf, c_f, c_lr, c_r);
    }

    @Override
    public String getName() {
      return "silver:util:deque:deque";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NDeque> getNonterminalton() {
      return NDeque.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Deque<a> ::= lf::Integer f::[a] lr::Integer r::[a] ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  // Single shared instance, returned by getProdleton for every Pdeque.
  public static final common.RTTIManager.Prodleton<Pdeque> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<Pdeque> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NDeque> factory = new Factory();

  public static final class Factory extends NodeFactory<NDeque> {
    @Override
    public final NDeque invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children go to the constructor by position; originCtx and annotations are not used.
      return new Pdeque(children[0], children[1], children[2], children[3]);
    }

    @Override
    public final common.TypeRep getType() {
      final common.VarTypeRep tv_a = new common.VarTypeRep();
      // Curried function type: FunctionTypeRep(4) applied in turn to Integer, [a], Integer and
      // [a], with result Deque<a>; a fresh tv_a on each call keeps separate uses from sharing a
      // binding.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"), tv_a));
    }

    @Override
    public final String toString() {
      return "silver:util:deque:deque";
    }
  }
}
