/*
 * Computes the occurrence declarations that an instance gains through its class's superclasses.
 * invoke decorates a short-lived node over its four arguments and asks transitiveSuperDefs for the
 * defs. It then reads each def's occursList and flattens those lists, in order, into one result
 * list. The node serves as the decoration context for the defs and lets the arguments pass on
 * unforced. Any failure, of any Throwable kind, comes back wrapped in a TraceException naming this
 * function.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * The occurrence declarations that an instance gives through the superclasses of its class,
 * followed transitively.
 */
public final class PtransitiveSuperOccursDefs extends FunctionNode {

/**
 * Child positions; invoke hands the children to transitiveSuperDefs in this same order: env, ty,
 * seenClasses, instDcl.
 */
public static final int i_env = 0;
public static final int i_ty = 1;
public static final int i_seenClasses = 2;
public static final int i_instDcl = 3;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs;
  public static final String[] occurs_local = new String[PtransitiveSuperOccursDefs.num_local_attrs];
  /**
   * Rows for env, ty and instDcl are allocated in the static blocks below, sized by each
   * nonterminal's inherited count; row 2, for the seenClasses list, stays null.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[4][];
  public static final Lazy localAttributes[] = new Lazy[PtransitiveSuperOccursDefs.num_local_attrs];
  static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.env.NEnv.num_inh_attrs]; }
  static { childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; }
  static { childInheritedAttributes[3] = new Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PtransitiveSuperOccursDefs.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PtransitiveSuperOccursDefs.num_local_attrs];
  /**
   * Each child field holds the argument as passed until its getter demands it and stores the
   * result in its place.
   */
  private Object child_env;
  private Object child_ty;
  private Object child_seenClasses;
  private Object child_instDcl;

  public PtransitiveSuperOccursDefs(final Object c_env, final Object c_ty, final Object c_seenClasses, final Object c_instDcl) {
    super();
    this.child_env = c_env;
    this.child_ty = c_ty;
    this.child_seenClasses = c_seenClasses;
    this.child_instDcl = c_instDcl;
  }

  public final common.DecoratedNode getChild_env() {
    // env is cast to DecoratedNode, so the argument must already be a decorated Env, matching
    // Factory.getType.
    common.DecoratedNode tmp = (common.DecoratedNode)Util.demand(child_env);
    child_env = tmp;
    return tmp;
  }

  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType tmp = (silver.compiler.definition.type.NType)Util.demand(child_ty);
    child_ty = tmp;
    return tmp;
  }

  public final common.ConsCell getChild_seenClasses() {
    // seenClasses is a plain list (of strings, per Factory.getType) rather than a nonterminal.
    common.ConsCell tmp = (common.ConsCell)Util.demand(child_seenClasses);
    child_seenClasses = tmp;
    return tmp;
  }

  public final silver.compiler.definition.env.NInstDclInfo getChild_instDcl() {
    silver.compiler.definition.env.NInstDclInfo tmp = (silver.compiler.definition.env.NInstDclInfo)Util.demand(child_instDcl);
    child_instDcl = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_env();
      case 1: return getChild_ty();
      case 2: return getChild_seenClasses();
      case 3: return getChild_instDcl();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_env;
      case 1: return this.child_ty;
      case 2: return this.child_seenClasses;
      case 3: return this.child_instDcl;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PtransitiveSuperOccursDefs.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PtransitiveSuperOccursDefs.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PtransitiveSuperOccursDefs.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PtransitiveSuperOccursDefs.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PtransitiveSuperOccursDefs.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:transitiveSuperOccursDefs";
  }

  /**
   * Arguments may be unforced; they reach transitiveSuperDefs through childAsIsLazy, so this
   * method forces none of them itself.
   */
  public static common.ConsCell invoke(final OriginContext originCtx, final Object c_env, final Object c_ty, final Object c_seenClasses, final Object c_instDcl) {
    try {
      final DecoratedNode context = new PtransitiveSuperOccursDefs(c_env, c_ty, c_seenClasses, c_instDcl).decorate(originCtx);
      // The defs implied by the instance through its superclasses, as transitiveSuperDefs finds them;
      // the occurrence declarations among them are kept, in order.
      final ConsCell defs = PtransitiveSuperDefs.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2), context.childAsIsLazy(3));
      // Collects the occursList items of every def into one flat sequence; for example, defs d1
      // with [a, b] and d2 with [] give [a, b].
      final java.util.ArrayList<Object> found = new java.util.ArrayList<Object>();
      for (ConsCell c = defs; !c.nil(); c = c.tail()) {
        // Each def is decorated with this node as parent and no inherited attributes before
        // occursList is read; the casts assume a Decorable def and a list result.
        final ConsCell occurs = (ConsCell)((common.Decorable)c.head()).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_occursList__ON__silver_compiler_definition_env_Def);
        for (ConsCell o = occurs; !o.nil(); o = o.tail()) {
          found.add(o.head());
        }
      }
      ConsCell result = ConsCell.nil;
      // Cons lists grow by prepending, so walking found from its end keeps the original order: for
      // [a, b], b is consed first, then a, giving [a, b]; an empty found yields nil.
      for (int i = found.size() - 1; i >= 0; i--) {
        result = new ConsCell(found.get(i), result);
      }
      return result;
    } catch(Throwable t) {
      // Because Throwable is caught, ClassCastExceptions from the casts above are wrapped too.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:transitiveSuperOccursDefs", t);
    }
  }

  public static final NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<common.ConsCell> {
    @Override
    public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PtransitiveSuperOccursDefs.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final AppTypeRep getType() {
      // A function of four positional arguments (a decorated Env, a Type, a list of String and an
      // InstDclInfo) with no named ones, returning a list of OccursDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:transitiveSuperOccursDefs";
    }
  }
}
