/*
 * Builds a VarBinders list from a list of strings and a location, with one variable binder per
 * string, keeping the input order. invoke forces the string list and copies it into an ArrayList.
 * It then walks the list from the last element back to the first, so each new cons node is
 * prepended in front of a tail that ends in a nil binder. The same location child is used for
 * every name, comma terminal and list node. Factory lets callers that hold the children in an
 * array reach invoke.
 */
package silver.compiler.extension.patternmatching;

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
 * Turns a list of names into variable binders (VarBinders) binding each name in order, all at the
 * given location.
 */
public final class PconvStringsToVarBinders extends FunctionNode {

/**
 * Child indices used by getChild and getChildLazy: 0 is the name list, 1 is the location.
 */
public static final int i_s = 0;
public static final int i_l = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_convStringsToVarBinders;
  public static final String[] occurs_local = new String[PconvStringsToVarBinders.num_local_attrs];
  public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
  public static final Lazy localAttributes[] = new Lazy[PconvStringsToVarBinders.num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[PconvStringsToVarBinders.num_local_attrs][];
  /**
   * One entry per child, in child-index order.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PconvStringsToVarBinders.num_local_attrs];
  private Object child_s;
  private Object child_l;

  public PconvStringsToVarBinders(final Object c_s, final Object c_l) {
    super();
    this.child_s = c_s;
    this.child_l = c_l;
  }

  /**
   * Forces the stored child on the first call and writes the value back into child_s, so later
   * calls skip evaluation; the cast fails if the value is not a ConsCell.
   */
  public final common.ConsCell getChild_s() {
    common.ConsCell tmp = (common.ConsCell)Util.demand(child_s);
    child_s = tmp;
    return tmp;
  }

  public final silver.core.NLocation getChild_l() {
    silver.core.NLocation tmp = (silver.core.NLocation)Util.demand(child_l);
    child_l = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    // Returns forced values; any index other than 0 or 1 yields null instead of throwing.
    switch(index) {
      case 0: return getChild_s();
      case 1: return getChild_l();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the field as stored, which is still an unevaluated thunk if
    // getChild_s or getChild_l has not run yet.
    switch(index) {
      case 0: return this.child_s;
      case 1: return this.child_l;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PconvStringsToVarBinders.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PconvStringsToVarBinders.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PconvStringsToVarBinders.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PconvStringsToVarBinders.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PconvStringsToVarBinders.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:convStringsToVarBinders";
  }

  public static silver.compiler.modification.primitivepattern.NVarBinders invoke(final OriginContext originCtx, final Object c_s, final Object c_l) {
    try {
      final DecoratedNode context = new PconvStringsToVarBinders(c_s, c_l).decorate(originCtx);
      // One binder naming each string, in order, the primitive pattern's children bound by name.
      final java.util.ArrayList<Object> names = new java.util.ArrayList<Object>(((ConsCell)Util.demand(c_s)).toList());
      // The list is built back to front, so the nil binder is made first, with the same location
      // as every other node. With no names the loop does not run and the result is this nil binder
      // alone.
      silver.compiler.modification.primitivepattern.NVarBinders result = new silver.compiler.modification.primitivepattern.PnilVarBinder(c_l);
      // Walking from the end keeps the input order: for names a, b the loop first makes cons(b,
      // nil), then cons(a, cons(b, nil)).
      for (int i = names.size() - 1; i >= 0; i--) {
        final StringCatter name = (StringCatter)Util.demand(names.get(i));
        final Object binder = new silver.compiler.modification.primitivepattern.PvarVarBinder(silver.compiler.definition.core.Pname.invoke(originCtx, name, c_l), c_l);
        // Each cons node gets its own comma terminal, whose lexeme is a comma and whose location
        // is the forced location child, so c_l must hold a Location here.
        result = new silver.compiler.modification.primitivepattern.PconsVarBinder(binder, new silver.compiler.definition.core.TComma_t(new StringCatter(","), (silver.core.NLocation)Util.demand(c_l)), result, c_l);
      }
      return result;
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:convStringsToVarBinders", t);
    }
  }

  public static final NodeFactory<silver.compiler.modification.primitivepattern.NVarBinders> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.modification.primitivepattern.NVarBinders> {
    @Override
    public final silver.compiler.modification.primitivepattern.NVarBinders invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Passes the two positional children in order; the third array is not read.
      return PconvStringsToVarBinders.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Function type with two positional arguments, a list of String and then a Location, no
      // named parameters, and a VarBinders result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:convStringsToVarBinders";
    }
  }
}
