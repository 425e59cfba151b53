/*
 * Finds the font for a list of decorated syntax declarations. invoke wraps the list in a one-child
 * function node, decorates it, and passes the undecorated child list to firstFont. firstFont walks
 * the list in order and returns the first non-empty font it finds, or an empty string. Any failure
 * inside invoke is wrapped in a TraceException that names the function.
 */
package silver.compiler.modification.impide.cstast;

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
 * Function {@code silver:compiler:modification:impide:cstast:dumbExtractFont}: the font of the
 * first lexer class among refs that sets one, or the empty string if none does.
 */
public final class PdumbExtractFont extends FunctionNode {

/**
 * Index of the only child, refs, which getChild and getChildLazy use as case 0.
 */
public static final int i_refs = 0;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_impide_cstast_dumbExtractFont;
  public static final String[] occurs_local = new String[PdumbExtractFont.num_local_attrs];
  /**
   * One slot array, for the single child refs; its inner array is never created here.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[1][];
  public static final Lazy localAttributes[] = new Lazy[PdumbExtractFont.num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[PdumbExtractFont.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PdumbExtractFont.num_local_attrs];
  /**
   * Holds the list either unevaluated or, after getChild_refs, as the demanded ConsCell.
   */
  private Object child_refs;

  public PdumbExtractFont(final Object c_refs) {
    super();
    this.child_refs = c_refs;
  }

  public final common.ConsCell getChild_refs() {
    // Demands the child and writes it back, so later calls reuse the value. The cast fails if the
    // value is not a list.
    common.ConsCell tmp = (common.ConsCell)Util.demand(child_refs);
    child_refs = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    // Only index 0 gives a value; any other index gives null.
    switch(index) {
      case 0: return getChild_refs();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_refs;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PdumbExtractFont.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PdumbExtractFont.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PdumbExtractFont.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PdumbExtractFont.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PdumbExtractFont.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:impide:cstast:dumbExtractFont";
  }

  public static common.StringCatter invoke(final OriginContext originCtx, final Object c_refs) {
    try {
      // Decorating is what makes childAsIs available. childAsIs(0) hands over the refs value
      // without decorating it, so the list elements must already be DecoratedNodes for firstFont's
      // cast to work.
      final DecoratedNode context = new PdumbExtractFont(c_refs).decorate(originCtx);
      return silver.compiler.modification.impide.cstast.PdumbExtractFont.firstFont((ConsCell)context.childAsIs(0));
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:modification:impide:cstast:dumbExtractFont", t);
    }
  }

  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {
    @Override
    public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read; the named-argument array is ignored.
      return PdumbExtractFont.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // One positional parameter, a list of decorated SyntaxDcl, and a String result, with no
      // named parameters.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")))), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:impide:cstast:dumbExtractFont";
    }
  }

  /**
   * The font set by the first lexer class of refs that sets one: the font attribute of its
   * modifiers, or the empty string if no class sets a font.
   */
  public static StringCatter firstFont(ConsCell refs) {
    // Each declaration's children are scanned in order, and an empty font string counts as no
    // font, so the search moves on. For example, refs [A with font "", B with font "kw"] returns
    // "kw". An empty list skips the loop and returns the empty string.
    for (; !refs.nil(); refs = refs.tail()) {
      final DecoratedNode dcl = (DecoratedNode)refs.head();
      // The undecorated node is used only to test child types; the font itself is read from the
      // matching decorated child.
      final common.Node n = dcl.undecorate();
      for (int i = 0; i < n.getNumberOfChildren(); i++) {
        if (n.getChild(i) instanceof silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers) {
          final StringCatter font = (StringCatter)dcl.childDecorated(i).synthesized(Init.silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers);
          // Compares by content through toString, because a StringCatter may hold its text in
          // pieces.
          if (!font.toString().isEmpty()) {
            return font;
          }
        }
      }
    }
    return new StringCatter("");
  }
}
