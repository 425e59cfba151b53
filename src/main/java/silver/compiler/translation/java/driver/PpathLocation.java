/*
 * Renders one path string as a single-line pathelement entry with a location attribute, indented
 * four spaces and ending in a newline. The static invoke is the function body. It decorates a
 * fresh node holding s so the child can be read lazily from the context, then joins three pieces
 * with the String semigroup's append. The Factory exposes the same function to generic callers
 * with type String -> String.
 */
package silver.compiler.translation.java.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.OriginContext;
import common.StringCatter;

import silver.core.Isilver_core_Semigroup_String;

public final class PpathLocation extends FunctionNode {
  
  public static final int i_s = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_pathLocation;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_s;
  /**
   * s may be a thunk; nothing is forced at construction.
   */
  public  PpathLocation(final Object a_s) {
    super();
    this.child_s = a_s;
  }
  public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter) common.Util.demand(child_s);
    child_s = result;
    return result;
  }
  public final Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_s();
      default: return null;
    }
  }
  public final Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_s;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:translation:java:driver:pathLocation";
  }
  /**
   * Builds "    <pathelement location='" appended to (s appended to "' />\n"). The inner append is
   * wrapped in a thunk and passed as the outer append's second argument. For s = "lib/x.jar" the
   * result is "    <pathelement location='lib/x.jar' />" followed by a newline. Any Throwable,
   * including one raised while forcing s, is rethrown as a TraceException naming this function.
   */
  public static final StringCatter invoke(final common.OriginContext originCtx, final Object s) {
    try {
      final DecoratedNode context = (new PpathLocation(s)).decorate(originCtx);
      return (((StringCatter)((new Isilver_core_Semigroup_String()).getMember_append()).invoke(originCtx, new Object[]{new StringCatter("    <pathelement location=\'"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return ((new Isilver_core_Semigroup_String()).getMember_append()).invoke(originCtx, new Object[]{context.childAsIsLazy(i_s), new StringCatter("\' />\n")}, null);

        }
      })}, null)));
    } catch (Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:driver:pathLocation", t);
    }

  }
  public final static common.NodeFactory<StringCatter> factory = new Factory();
  public static final class Factory extends common.NodeFactory<StringCatter> {
    public Factory() { super(); }
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Passes children[0] as s and the given originCtx on to the function; annotations are
      // ignored.
      return PpathLocation.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));

    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:driver:pathLocation";
    }
  }
}
