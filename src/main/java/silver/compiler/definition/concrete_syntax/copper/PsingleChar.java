/*
 * Wraps the one-argument Silver function singleChar. The node keeps its single String child,
 * possibly unevaluated. invoke forces that child, turns the StringCatter into a String, and hands
 * it to CopperUtil.makeSingleChar, which yields a character set. Failures are rethrown as a
 * TraceException naming the function, and Factory exposes the call to generic code with the type
 * String to CharSet.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CopperUtil;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

@SuppressWarnings("unchecked")
public final class PsingleChar extends FunctionNode {
  public static final int i_c = 0;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_singleChar;
  public static final String[] occurs_local = new String[num_local_attrs];

  // Inherited attributes
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] {
  -1
};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * This field holds the argument until getChild_c forces it, and the forced StringCatter after
 * that. getChildLazy(0) returns whichever of the two is stored.
 */
private Object c;
public final StringCatter getChild_c() {
  StringCatter tmp_g_c = (StringCatter) Util.demand(this.c);
  this.c = tmp_g_c;
  return tmp_g_c;
}

  public PsingleChar(Object c_c) {
    c = c_c;
  }
  
  @Override
  public Object getChild(final int index) {
    // Only index 0 exists; any other index yields null.
    switch (index) {
      case i_c: return getChild_c();
 default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_c: return c;
 default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  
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

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index){
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:singleChar";
  }

  public static final NodeFactory<Object> factory = new Factory();
    public static Object invoke(final common.OriginContext originCtx, final Object c_c) {
      try {
        // The StringCatter is flattened with toString before the call. A child that is not a
        // StringCatter throws ClassCastException, and the catch wraps it.
        return CopperUtil.makeSingleChar(
((StringCatter)Util.demand(c_c)).toString()

);
      } catch(final Throwable t) {
        throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:singleChar", t);
      }
    }
    public static final class Factory extends NodeFactory<Object> {
      public Factory() {}
      @Override
      public final Object invoke(final common.OriginContext originCtx, final Object[] c, final Object[] anno) {
          // Only c[0] is read; anno is ignored, and an empty array throws before invoke's try.
          return PsingleChar.invoke(originCtx, c[0]);
      }
      @Override
      public final AppTypeRep getType() {
          // The type is FunctionTypeRep(1) applied to String, and then to the result CharSet.
          return
              new AppTypeRep(
              new AppTypeRep(
                                new FunctionTypeRep(1, new String[] {
                                  }),
                                new BaseTypeRep("String")),
                                new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet"));
      }
   @Override
      public final String toString(){
         return "silver:compiler:definition:concrete_syntax:copper:singleChar";
      }
   }

}
