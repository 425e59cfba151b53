/*
 * Turns serialized AST text back into an AST, reporting failure as a Left string instead of
 * throwing. invoke builds a node from the two children and decorates it. It then reads two locals
 * whose slots are defined in Init: a parse result and a parse tree. It checks parse success first,
 * then the tree's error list, and only then reads the tree's ast, so each later step runs only
 * when the earlier ones pass. The instance methods expose the children by index, forcing and
 * caching them on demand, and the nested Factory applies invoke to an argument array.
 */
package silver.reflect;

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
import common.Util;
import common.exceptions.TraceException;

import silver.core.NEither;
import silver.core.Pleft;
import silver.core.Pright;
import silver.langutil.PmessagesToString;

/**
 * Function node for silver:reflect:deserializeAST, which takes children fileName and text (both
 * String) and yields Either an error message or the AST that text spells.
 */
public final class PdeserializeAST extends FunctionNode {
  /**
   * Child positions, fileName then text; Factory reads its arguments in the same order.
   */
  public static final int i_fileName = 0;
  public static final int i_text = 1;
  /**
   * Sizes the local-attribute arrays below; keys into them must stay below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_deserializeAST;
  public static final String[] occurs_local = new String [PdeserializeAST.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PdeserializeAST.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdeserializeAST.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[PdeserializeAST.num_local_attrs];
private Object child_fileName;
private Object child_text;
  public static final NodeFactory<NEither> factory = new Factory();
  public PdeserializeAST(final Object c_fileName, final Object c_text) {
    super();
    this.child_fileName = c_fileName;
    this.child_text = c_text;
  }
public final StringCatter getChild_fileName() {
    // Demand forces a possibly lazy child; storing the result back means later calls and
    // getChildLazy see the forced String.
    final StringCatter result = (StringCatter)Util.demand(child_fileName);
    child_fileName = result;
    return result;
  }

public final StringCatter getChild_text() {
    final StringCatter result = (StringCatter)Util.demand(child_text);
    child_text = result;
    return result;
  }
  public final Object getChild(final int i) {
    switch (i) {
    case 0: return this.getChild_fileName();
    case 1: return this.getChild_text();
    // Indices other than 0 and 1 give null.
    default: return null;
    }
  }

  public final Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_fileName;
    case 1: return child_text;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public final Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  public final Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }

  public final Lazy getLocal(final int index) { return localAttributes[index]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public final String getName() { return "silver:reflect:deserializeAST"; }


  public static NEither invoke(final OriginContext originCtx, final Object c_fileName, final Object c_text) {
    try {
    // Decorating with originCtx gives the context through which the locals and their attributes
    // are read.
    final DecoratedNode context = new PdeserializeAST(c_fileName, c_text).decorate(originCtx);
    // A failed parse gives Left of the parser's error text. A parse tree whose errors are not empty
    // (a terminal whose location does not reify) gives Left of those messages. Otherwise the
    // answer is Right of the parse tree's ast.
    if(!((Boolean)context.localDecorated(Init.silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST).synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult)).booleanValue())
      return new Pleft(context.localDecorated(Init.silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST).synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult));
    // The parse-tree local is only demanded after the success check, so a failed parse never
    // reaches it.
    final ConsCell errors = (ConsCell)context.localDecorated(Init.silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    // nil means no messages; any message at all turns the whole call into a Left, joined into one
    // string by messagesToString.
    if(!errors.nil())
      return new Pleft(PmessagesToString.invoke(originCtx, errors));
    return new Pright(context.localDecorated(Init.silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c));
  } catch (final Throwable t) {
    // Any failure while evaluating, including a failed cast of an attribute value, is rethrown
    // with this function's name for tracing.
    throw new TraceException("Error while evaluating function silver:reflect:deserializeAST", t);
  }
  }
public static final class Factory extends NodeFactory<NEither> {

	public Factory() { super(); }

	@Override
	public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // children needs two entries, fileName first; annotations are ignored.
    return PdeserializeAST.invoke(originCtx, children[0], children[1]);
}
  @Override
  public final AppTypeRep getType() {
    // Type String -> String -> Either<String, AST>.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")));
  }
  public final String toString() {
    return "silver:reflect:deserializeAST";
  }
}

}
