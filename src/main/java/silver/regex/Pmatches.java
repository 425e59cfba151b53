/*
 * Implements a function that takes a Regex r and a String s and returns a Boolean. invoke wraps
 * both arguments in a Pmatches node and decorates it. It then folds PmatchStep over the characters
 * of s, starting from the undecorated r, decorates the Regex the fold yields and returns that
 * Regex's nullable synthesized attribute. Children are held lazily and are forced on first access
 * through the typed getters. The nested Factory lets the function be called through the generic
 * NodeFactory interface with a children array.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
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

import silver.core.Pfoldl;
import silver.core.PstringToChars;

public final class Pmatches extends FunctionNode {
  public static final int i_r = 0;
  public static final int i_s = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_matches;
  public static final String[] occurs_local = new String [Pmatches.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes;
static {
    childInheritedAttributes = new Lazy[2][];
    // Only child 0 (r) is a Regex, so only it gets an inherited-attribute slot array; slot 1 for
    // the String s stays null.
    childInheritedAttributes[0] = new Lazy[NRegex.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[Pmatches.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pmatches.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[Pmatches.num_local_attrs];
private Object child_r;
private Object child_s;
  public static final NodeFactory<Boolean> factory = new Factory();
  public Pmatches(final Object c_r, final Object c_s) {
    super();
    this.child_r = c_r;
    this.child_s = c_s;
  }
public final NRegex getChild_r() {
    // Util.demand forces a lazy child; writing the result back into the field means later calls
    // return the forced value directly.
    final NRegex result = (NRegex)Util.demand(child_r);
    child_r = result;
    return result;
  }

public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter)Util.demand(child_s);
    child_s = result;
    return result;
  }
  /**
   * Access a child. 0 is r, 1 is s.
   * @param i  The numeric index of the child to return.
   * @return The child indexed by i.
   */
  public final Object getChild(final int i) {
    switch (i) {
    case 0: return this.getChild_r();
    case 1: return this.getChild_s();
    // An index other than 0 or 1 yields null instead of throwing.
    default: return null;
    }
  }

  /** Access a child without forcing it. 0 is r, 1 is s.
   * @param i  The numeric index of the child to return.
   * @return The child indexed by i.
   */
  public final Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_r;
    case 1: return child_s;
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
  public final String getName() { return "silver:regex:matches"; }


  public static Boolean invoke(final OriginContext originCtx, final Object c_r, final Object c_s) {
    try {
    final DecoratedNode context = new Pmatches(c_r, c_s).decorate(originCtx);
    // foldl applies PmatchStep left to right with r as the start value, so for s = "ab" it
    // computes matchStep(matchStep(r, 'a'), 'b'). The character list is a thunk, so it is only
    // built when the fold demands it. The resulting Regex is decorated with this node as parent
    // and no inherited attributes before nullable is read.
    return (Boolean)((Decorable)Util.uncheckedCast(Pfoldl.invoke(originCtx, PmatchStep.factory, Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
 return PstringToChars.invoke(originCtx, context.childAsIsLazy(1));
    } })))).decorate(context, (Lazy[])null).synthesized(Init.silver_regex_nullable__ON__silver_regex_Regex);
  } catch (final Throwable t) {
    // Any failure inside the fold or the attribute lookup is rewrapped so the trace names this
    // function.
    throw new TraceException("Error while evaluating function silver:regex:matches", t);
  }
  }
public static final class Factory extends NodeFactory<Boolean> {

	public Factory() { super(); }

	@Override
	public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // children[0] is r and children[1] is s; annotations are not used.
    return Pmatches.invoke(originCtx, children[0], children[1]);
}
  @Override
  public final AppTypeRep getType() {
    // Builds the type Regex -> String -> Boolean by applying a two-argument function type
    // constructor to each argument in turn and then to the result.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
  }
  public final String toString() {
    return "silver:regex:matches";
  }
}

}
