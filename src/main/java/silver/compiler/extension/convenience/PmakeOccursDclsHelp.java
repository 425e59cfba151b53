/*
 * For a single attribute, builds one "attribute ... occurs on ... ;" declaration per nonterminal
 * in a list and joins them into one declaration block. invoke forces the nonterminal list, the
 * attribute and the location. It then walks the list backwards, prepending each new attributionDcl
 * to an appendAGDcl chain that ends in an emptyAGDcl. Each declaration takes the attribute's first
 * two lazy children and each nonterminal's first two lazy children as its name and type-list
 * parts. For qNameWithTL nodes those two children are the qualified name and the bracketed type
 * list. All keyword tokens and productions share the one location.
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
 * The declarations that the attribute occurs on each of the nonterminals, in order, all at the
 * given location.
 */
public final class PmakeOccursDclsHelp extends FunctionNode {

/**
 * Child positions in the order the constructor, getChild and Factory.invoke use them.
 */
public static final int i_l = 0;
public static final int i_attr = 1;
public static final int i_nts = 2;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_makeOccursDclsHelp;
  public static final String[] occurs_local = new String[PmakeOccursDclsHelp.num_local_attrs];
  public static final Lazy childInheritedAttributes[][] = new Lazy[3][];
  public static final Lazy localAttributes[] = new Lazy[PmakeOccursDclsHelp.num_local_attrs];
  static { childInheritedAttributes[1] = new Lazy[silver.compiler.extension.convenience.NQNameWithTL.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PmakeOccursDclsHelp.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PmakeOccursDclsHelp.num_local_attrs];
  private Object child_l;
  private Object child_attr;
  private Object child_nts;

  public PmakeOccursDclsHelp(final Object c_l, final Object c_attr, final Object c_nts) {
    super();
    this.child_l = c_l;
    this.child_attr = c_attr;
    this.child_nts = c_nts;
  }

  /**
   * Forces the stored child and writes the result back, so later calls and getChildLazy skip
   * evaluation.
   */
  public final silver.core.NLocation getChild_l() {
    silver.core.NLocation tmp = (silver.core.NLocation)Util.demand(child_l);
    child_l = tmp;
    return tmp;
  }

  public final silver.compiler.extension.convenience.NQNameWithTL getChild_attr() {
    silver.compiler.extension.convenience.NQNameWithTL tmp = (silver.compiler.extension.convenience.NQNameWithTL)Util.demand(child_attr);
    child_attr = tmp;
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
      case 1: return getChild_attr();
      case 2: return getChild_nts();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_l;
      case 1: return this.child_attr;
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
    return PmakeOccursDclsHelp.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PmakeOccursDclsHelp.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PmakeOccursDclsHelp.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PmakeOccursDclsHelp.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PmakeOccursDclsHelp.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenience:makeOccursDclsHelp";
  }

  /**
   * Example: for attribute a and nonterminals [N, M], the result is append(occurs(a, N),
   * append(occurs(a, M), empty)), keeping the list order. An empty list returns just the empty
   * declaration. Failures are rethrown wrapped in a TraceException naming this function.
   */
  public static silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object c_l, final Object c_attr, final Object c_nts) {
    try {
      final DecoratedNode context = new PmakeOccursDclsHelp(c_l, c_attr, c_nts).decorate(originCtx);
      final java.util.List<Object> targets = ((ConsCell)Util.demand(c_nts)).toList();
      // The attribute is forced once, outside the loop, and the same node is reused for every
      // nonterminal.
      final Object attr = Util.demand(c_attr);
      Object result = new silver.compiler.definition.core.PemptyAGDcl(c_l);
      for (int i = targets.size() - 1; i >= 0; i--) {
        // Every element must evaluate to a Node with at least two children, since its first two
        // are read below.
        final common.Node nt = (common.Node)Util.demand(targets.get(i));
        // Forced to an NLocation because the terminal constructors and productions below take the
        // location object directly.
        final silver.core.NLocation l = (silver.core.NLocation)Util.demand(c_l);
        // Name and type-list children are passed through getChildLazy, so they are not evaluated
        // here. The same lazy objects are shared by every declaration built for this attribute.
        // Keywords and the semicolon are made as terminals carrying their literal text.
        final Object occurs = new silver.compiler.definition.core.PattributionDcl(
          new silver.compiler.definition.core.TAttribute_kwd(new StringCatter("attribute"), l), ((common.Node)attr).getChildLazy(0), ((common.Node)attr).getChildLazy(1),
          new silver.compiler.definition.core.TOccurs_kwd(new StringCatter("occurs"), l), new silver.compiler.definition.core.TOn_kwd(new StringCatter("on"), l),
          nt.getChildLazy(0), nt.getChildLazy(1), new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), l), l);
        // Prepends, which is why the loop runs from the last nonterminal to the first.
        result = new silver.compiler.definition.core.PappendAGDcl(occurs, result, l);
      }
      return (silver.compiler.definition.core.NAGDcl)result;
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenience:makeOccursDclsHelp", t);
    }
  }

  public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
    @Override
    public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmakeOccursDclsHelp.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type: Location, then QNameWithTL, then [QNameWithTL], giving AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"))), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenience:makeOccursDclsHelp";
    }
  }
}
