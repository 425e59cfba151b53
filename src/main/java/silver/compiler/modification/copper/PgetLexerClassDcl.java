/*
 * Looks up the value declarations for a lexer class by its name. invoke wraps the two arguments in
 * a function node, decorates it, and hands the name and the Env's lexerClassTree attribute to
 * PsearchEnvTree, whose list it returns. Arguments are stored unevaluated until a getter demands
 * them, and the forced value then replaces the stored one. Any failure while evaluating is
 * rethrown as a TraceException naming this function.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function getLexerClassDcl
 * 
 */
public final class PgetLexerClassDcl extends FunctionNode {

  public static final int i_search = 0;

  /**
   * Holds the lazy argument until getChild_search first runs, then the forced String; getChildLazy
   * returns whichever of the two is stored.
   */
  private Object search;

  public final StringCatter getChild_search() {
    StringCatter result = (StringCatter)(Util.demand(search));;
    search = result;
    return result;
  }

  public static final int i_e = 1;

  private Object e;

  public final DecoratedNode getChild_e() {
    DecoratedNode result = (DecoratedNode)(Util.demand(e));;
    e = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_search();
      case 1: return getChild_e();
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return search;
      case 1: return e;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public PgetLexerClassDcl(final Object a0, final Object a1) {
    this.search = a0;
    this.e = a1;
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_getLexerClassDcl;

  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot per child, indexed by i_search and i_e; no inner arrays are allocated here, so both
   * entries stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, in the same order as getChild; -1 for both.
   */
  public static final int[] childInhContextTypeVars = {
    -1
  , -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public String getName() {
    return "silver:compiler:modification:copper:getLexerClassDcl";
  }
  public static ConsCell invoke(final OriginContext originCtx, final Object search, final Object e) {
    try {
      final DecoratedNode context = new PgetLexerClassDcl(search, e).decorate(originCtx);
      // Child 0 is passed as-is without forcing it, and child 1 is passed as a lazy reference to
      // its lexerClassTree attribute, so neither is evaluated until PsearchEnvTree needs it.
      return silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsSynthesizedLazy(1, Init.silver_compiler_modification_copper_lexerClassTree__ON__silver_compiler_definition_env_Env));
    }
    catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:modification:copper:getLexerClassDcl", t);
    }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  // Factory class
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() {}
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PgetLexerClassDcl.invoke(originCtx, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Encodes (String, Decorated Env) -> [ValueDclInfo]: the 2-argument function type is applied
      // in turn to each parameter type, then to the list result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")));
    }
    public final String toString() {
      return "silver:compiler:modification:copper:getLexerClassDcl";
    }
  }
}
