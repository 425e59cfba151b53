/*
 * Builds one declaration block saying that each attribute in a list occurs on each nonterminal in
 * a second list, with every generated part placed at one location. invoke forces only the
 * attribute list. For each attribute it calls PmakeOccursDclsHelp.invoke with the same location
 * and the still-lazy nonterminal list. Each result is prepended to a chain of appendAGDcl nodes
 * that ends in an emptyAGDcl. The node class keeps its three children lazily, and each getter
 * forces and caches its child. Factory lets the same function be called with a positional child
 * array.
 */
package silver.compiler.extension.convenience;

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
 * The declarations that each of the attributes occurs on each of the nonterminals.
 */
public final class PmakeOccursDcls extends FunctionNode {

/**
 * Child positions in the order the constructor, getChild and Factory.invoke use them: location,
 * attribute list, nonterminal list.
 */
public static final int i_l = 0;
public static final int i_attrs = 1;
public static final int i_nts = 2;

  /**
   * The local-attribute tables are static and sized by the count kept in Init, so every instance
   * of this function shares one set of slots.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_makeOccursDcls;
  public static final String[] occurs_local = new String[PmakeOccursDcls.num_local_attrs];
  /**
   * One row per child, matching the three child indices above.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[3][];
  public static final Lazy localAttributes[] = new Lazy[PmakeOccursDcls.num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[PmakeOccursDcls.num_local_attrs][];
  /**
   * One entry per child; -1 marks that no child has an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PmakeOccursDcls.num_local_attrs];
  private Object child_l;
  private Object child_attrs;
  private Object child_nts;

  public PmakeOccursDcls(final Object c_l, final Object c_attrs, final Object c_nts) {
    super();
    this.child_l = c_l;
    this.child_attrs = c_attrs;
    this.child_nts = c_nts;
  }

  /**
   * Forces the stored child and writes the result back into the field, so later calls and
   * getChildLazy return the evaluated value instead of the original thunk.
   */
  public final silver.core.NLocation getChild_l() {
    silver.core.NLocation tmp = (silver.core.NLocation)Util.demand(child_l);
    child_l = tmp;
    return tmp;
  }

  public final common.ConsCell getChild_attrs() {
    common.ConsCell tmp = (common.ConsCell)Util.demand(child_attrs);
    child_attrs = tmp;
    return tmp;
  }

  public final common.ConsCell getChild_nts() {
    common.ConsCell tmp = (common.ConsCell)Util.demand(child_nts);
    child_nts = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    // Indices outside 0..2 give null rather than an exception.
    switch(index) {
      case 0: return getChild_l();
      case 1: return getChild_attrs();
      case 2: return getChild_nts();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_l;
      case 1: return this.child_attrs;
      case 2: return this.child_nts;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PmakeOccursDcls.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PmakeOccursDcls.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PmakeOccursDcls.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PmakeOccursDcls.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PmakeOccursDcls.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenience:makeOccursDcls";
  }

  /**
   * Example: with attrs [a, b] the loop yields append(help(a), append(help(b), empty)), so
   * declarations keep the input order, and an empty list yields the empty declaration alone. Any
   * Throwable is rethrown wrapped in a TraceException that names this function.
   */
  public static silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object c_l, final Object c_attrs, final Object c_nts) {
    try {
      final DecoratedNode context = new PmakeOccursDcls(c_l, c_attrs, c_nts).decorate(originCtx);
      // Only the attribute list is forced here; the location and nonterminal list go on
      // unevaluated to the helper.
      final java.util.List<Object> attrs = ((ConsCell)Util.demand(c_attrs)).toList();
      Object result = new silver.compiler.definition.core.PemptyAGDcl(c_l);
      // Walks backwards because each step puts the new declaration in front of the chain built so
      // far.
      for (int i = attrs.size() - 1; i >= 0; i--) {
        result = new silver.compiler.definition.core.PappendAGDcl(PmakeOccursDclsHelp.invoke(originCtx, c_l, attrs.get(i), c_nts), result, c_l);
      }
      return (silver.compiler.definition.core.NAGDcl)result;
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenience:makeOccursDcls", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
    @Override
    public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are read by position; named arguments are ignored.
      return PmakeOccursDcls.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type: Location, then [QNameWithTL] for the attributes, then [QNameWithTL]
      // for the nonterminals, giving AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"))), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenience:makeOccursDcls";
    }
  }
}
