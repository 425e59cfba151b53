/*
 * Rewrites a name string by turning each colon into an underscore. The static invoke wraps its
 * argument in a new node, decorates it, reads the child back as a StringCatter, does the
 * replacement on its Java string and wraps the result in a fresh StringCatter. Factory forwards
 * the first entry of its children array to invoke, and any failure is rethrown as a TraceException
 * carrying the function's name.
 */
package silver.compiler.definition.concrete_syntax.ast;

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
 * Turns a full name into the name of the corresponding Copper grammar element.
 */
public final class PmakeCopperName extends FunctionNode {

/**
 * Index of the single child, the name string.
 */
public static final int i_str = 0;

  /**
   * Local attribute count read from Init; it sizes the local tables below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_makeCopperName;
  public static final String[] occurs_local = new String[PmakeCopperName.num_local_attrs];
  /**
   * One row for the one child; the row starts out null.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[1][];
  public static final Lazy localAttributes[] = new Lazy[PmakeCopperName.num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[PmakeCopperName.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PmakeCopperName.num_local_attrs];
  /**
   * Holds the argument as passed until getChild_str demands it, and the demanded string after
   * that.
   */
  private Object child_str;

  public PmakeCopperName(final Object c_str) {
    super();
    this.child_str = c_str;
  }

  public final common.StringCatter getChild_str() {
    // The cast fails if the demanded value is not a StringCatter. On success the field keeps the
    // demanded string, so later calls pass it to demand instead of the original argument.
    common.StringCatter tmp = (common.StringCatter)Util.demand(child_str);
    child_str = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      // Only index 0 names a child; any other index yields null.
      case 0: return getChild_str();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the field as it stands, which is either the raw argument or the string already
      // demanded by getChild_str.
      case 0: return this.child_str;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PmakeCopperName.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PmakeCopperName.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PmakeCopperName.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PmakeCopperName.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PmakeCopperName.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:makeCopperName";
  }

  public static common.StringCatter invoke(final OriginContext originCtx, final Object c_str) {
    try {
      // Decorating gives access to the child through childAsIs(0). A name with no colons comes
      // back unchanged and an empty string stays empty. Each colon is swapped for one underscore,
      // so the length of the string does not change.
      final DecoratedNode context = new PmakeCopperName(c_str).decorate(originCtx);
      // Copper element names must be Java identifiers, so each ':' of the full name becomes '_':
      // "silver:compiler:definition:core:Comma_t" gives "silver_compiler_definition_core_Comma_t".
      return new StringCatter(((StringCatter)context.childAsIs(0)).toString().replace(':', '_'));
    } catch(Throwable t) {
      // Any Throwable, including a failed cast of the child, is rethrown with the function's name
      // and the original as its cause.
      throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:ast:makeCopperName", t);
    }
  }

  public static final NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends NodeFactory<common.StringCatter> {
    @Override
    public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read; named arguments are ignored.
      return PmakeCopperName.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Type of a one-argument function from String to String.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:makeCopperName";
    }
  }
}
