/*
 * Turns an AST value into a pattern that matches the tree it describes. invoke decorates a node
 * whose child 0 is a fallback location and whose child 1 is the AST. It then decorates the AST
 * child with the equations in childInheritedAttributes[1] and returns its patternTranslation
 * attribute. The static block sizes that child's slot array to AST's inherited attributes. Factory
 * exposes invoke with a Location -> AST -> Pattern type.
 */
package silver.compiler.metatranslation;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.ConsCell;
import common.exceptions.TraceException;

/**
 * The pattern that matches the tree an AST describes, located at loc where the AST carries no
 * location.
 */
public final class PtranslatePattern extends FunctionNode {

  /**
   * Child positions: loc is child 0 and ast is child 1, matching the index used by invoke and the
   * static block.
   */
  public static final int i_loc = 0;
  public static final int i_ast = 1;

  public PtranslatePattern(final Object child_loc, final Object child_ast) {
    super();
    this.child_loc = child_loc;
    this.child_ast = child_ast;
  }

  private Object child_loc;
  /**
   * Forces the location once and caches it in the field.
   */
  public final silver.core.NLocation getChild_loc() {
    final silver.core.NLocation result = (silver.core.NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }

  private Object child_ast;
  /**
   * Forces the AST once and caches it in the field.
   */
  public final silver.core.NAST getChild_ast() {
    final silver.core.NAST result = (silver.core.NAST) Util.demand(child_ast);
    child_ast = result;
    return result;
  }

/**
 * Forced child for index 0 or 1; any other index yields null.
 */
@Override
public Object getChild(final int index) {
  switch (index) {
  case i_loc: return getChild_loc();
  case i_ast: return getChild_ast();
  default: return null;
  }
}

/**
 * Stored child without forcing; any other index yields null.
 */
@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_loc: return this.child_loc;
  case i_ast: return this.child_ast;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 2;
}

/**
 * Sized from this function's local counter in Init when the class loads.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_metatranslation_translatePattern;
public static final  String[] occurs_local = new String[num_local_attrs];
/**
 * Only row 1, for the AST, is allocated, in the static block below; row 0 stays null.
 */
public static final  Lazy[][] childInheritedAttributes = new Lazy[2][];

      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      public static final int[] childInhContextTypeVars = { -1, -1 };
              public static final int[] localInhContextTypeVars = new int[num_local_attrs];

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

@Override
public Lazy getLocal(final int key) {
  return localAttributes[key];
}

@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }

  public String getName() {
    return "silver:compiler:metatranslation:translatePattern";
  }

  /**
   * Decorates the AST child as child 1 and reads its pattern translation. Any throwable is
   * rethrown as a TraceException naming this function.
   */
  public static silver.compiler.extension.patternmatching.NPattern invoke(final common.OriginContext originCtx, final Object child_loc, final Object child_ast) {
    try {
      final DecoratedNode context = new PtranslatePattern(child_loc, child_ast).decorate(originCtx);
      return (silver.compiler.extension.patternmatching.NPattern)context.childDecorated(1).synthesized(Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST);
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:metatranslation:translatePattern", t);
    }
  }

  static {
    // Gives the AST child slots for its inherited equations; decorating it in invoke reads from
    // this array.
    childInheritedAttributes[1] = new Lazy[silver.core.NAST.num_inh_attrs];
  }

  public static final NodeFactory<silver.compiler.extension.patternmatching.NPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.extension.patternmatching.NPattern> {
    public Factory() {}
    @Override
    public final silver.compiler.extension.patternmatching.NPattern invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PtranslatePattern.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried two-argument type: Location, then AST, giving Pattern.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:metatranslation:translatePattern";
    }
  }
}
