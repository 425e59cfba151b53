/*
 * Returns its string argument with a trailing slash guaranteed, leaving it unchanged when it
 * already ends in "/" and appending one otherwise. The static invoke does the work by decorating a
 * temporary instance so the argument can be read through the decoration context, and the Factory
 * passes its first child to that method. The child is held unforced and is cached once demanded.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.PendsWith;

public final class PendWithSlash extends FunctionNode {


  
      public static final int i_s = 0;
      


  public PendWithSlash(final Object child_s) {
    super();
    this.child_s = child_s;
    
  }

  /**
   * Holds the argument as given until getChild_s first runs, and the demanded StringCatter from
   * then on.
   */
  private Object child_s;
  public final StringCatter getChild_s() {
    // Writing the demanded value back means later calls skip demanding again; a non-string child
    // fails the cast.
    final StringCatter result = (StringCatter) Util.demand(child_s);
    child_s = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  // Index 0 demands the argument; any other index returns null.
  switch (index) {
  case i_s: return getChild_s();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_s: return this.child_s;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_endWithSlash;
public static final  String[] occurs_local = new String[num_local_attrs];
public static final  Lazy[][] childInheritedAttributes = new Lazy[1][];

      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      public static final int[] childInhContextTypeVars = { -1 };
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
    return "silver:compiler:driver:util:endWithSlash";
  }

  // Appends a trailing "/" unless the string already ends with one
  public static StringCatter invoke(final common.OriginContext originCtx, final Object child_s) {
    try {
      // The temporary node exists only so the argument can be read through the decorated context.
      final DecoratedNode context = new PendWithSlash(child_s).decorate(originCtx);
      // For "src" the endsWith test fails and the String semigroup append yields "src/"; "src/"
      // passes and comes back unchanged; an empty string becomes "/". The argument reaches
      // endsWith and append in lazy form.
      return (PendsWith.invoke(originCtx, new StringCatter("/"), context.childAsIsLazy(i_s)).booleanValue())?((StringCatter)(context.childAsIs(i_s))):(((StringCatter)(new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{context.childAsIsLazy(i_s), new StringCatter("/")}, null))));
    } catch (final Throwable t) {
      // Any Throwable, including one raised while demanding the argument, is rethrown inside a
      // TraceException naming this function.
      throw new TraceException("Error while evaluating function silver:compiler:driver:util:endWithSlash", t);
    }
  }

  

  // Implement the Factory
  public static final NodeFactory<StringCatter> factory = new Factory();

  /**
   * A NodeFactory for this type of node.
   */
  public static final class Factory extends NodeFactory<StringCatter> {
    public Factory() {}
    @Override
    public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is used; the third argument is not read.
      return PendWithSlash.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Encodes String -> String as the one-argument function constructor applied first to the
      // parameter type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:util:endWithSlash";
    }

  }

  
}
