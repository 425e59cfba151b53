/*
 * Writes any value out as AST text, returning Either so that a value with an unwritable part
 * yields a Left instead of an exception. invoke decorates a node holding the single child and
 * reflects the child into an AST. It then decorates that AST with the node as its parent and reads
 * its serialize attribute. The instance methods give access to the child by index, forcing and
 * caching it on demand. The nested Factory applies invoke to an argument array, with a type that
 * accepts any input.
 */
package silver.reflect;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NEither;
import silver.reflect.util.Preflect;

/**
 * Function node for silver:reflect:serialize, which takes a value x of any type and yields Either
 * an error message or the text of x's reflected AST.
 */
public final class Pserialize extends FunctionNode {
  /**
   * The only child position; childInheritedAttributes and childInhContextTypeVars each have one
   * slot to match.
   */
  public static final int i_x = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_serialize;
  public static final String[] occurs_local = new String [Pserialize.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[Pserialize.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pserialize.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[Pserialize.num_local_attrs];
private Object child_x;
  public static final NodeFactory<NEither> factory = new Factory();
  public Pserialize(final Object c_x) {
    super();
    this.child_x = c_x;
  }
public final Object getChild_x() {
    // The child's type is open, so the forced value is returned uncast and cached in the field.
    final Object result = Util.demand(child_x);
    child_x = result;
    return result;
  }
  public final Object getChild(final int i) {
    switch (i) {
    case 0: return this.getChild_x();
    default: return null;
    }
  }

  public final Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_x;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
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
  public final String getName() { return "silver:reflect:serialize"; }


  public static NEither invoke(final OriginContext originCtx, final Object c_x) {
    try {
    // The child goes to reflect through childAsIsLazy, without being forced here. The reflected
    // AST is decorated with this context as parent and no inherited attributes.
    final DecoratedNode context = new Pserialize(c_x).decorate(originCtx);
    // x is reflected into an AST, and the AST's serialize attribute is the answer: Right of the
    // text, or Left when some part (an anyAST) cannot be written.
    return (NEither)((Decorable)Preflect.invoke(originCtx, context.childAsIsLazy(0))).decorate(context, (Lazy[])null).synthesized(Init.silver_reflect_serialize__ON__silver_core_AST);
  } catch (final Throwable t) {
    // Errors from reflecting or from the serialize attribute are rethrown with this function's
    // name.
    throw new TraceException("Error while evaluating function silver:reflect:serialize", t);
  }
  }
public static final class Factory extends NodeFactory<NEither> {

	public Factory() { super(); }

	@Override
	public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Only children[0] is read; annotations are ignored.
    return Pserialize.invoke(originCtx, children[0]);
}
  @Override
  public final AppTypeRep getType() {
    // Type a -> Either<String, String> with a fresh variable a.
    final VarTypeRep freshTypeVar_x = new VarTypeRep();
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_x), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), new BaseTypeRep("String")));
  }
  public final String toString() {
    return "silver:reflect:serialize";
  }
}

}
