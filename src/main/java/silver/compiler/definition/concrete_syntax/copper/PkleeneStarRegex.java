/*
 * Wraps a Copper regex in a KleeneStarRegex. The static invoke forces its single argument, casts
 * it to Regex and builds a new KleeneStarRegex around it, turning any failure into a
 * TraceException. The node class keeps the argument as one lazily forced child that can be read by
 * index. The Factory applies invoke to a child array and reports the type Regex to Regex.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Util;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.KleeneStarRegex;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex;

public final class PkleeneStarRegex extends FunctionNode {
  
  // Constructor
  public PkleeneStarRegex(final Object c_r) {
    super();
    // The child is stored unforced until getChild_r or invoke demands it.
    this.child_r = c_r;
  }
  
  // Children
  public static final int i_r = 0;
  /**
   * Forces the child and writes the forced value back into the field, so a later call or
   * getChildLazy sees the cached value; the result stays an uncast Object.
   */
  public final Object getChild_r() {
    final Object undecorated = Util.demand(this.child_r);
    this.child_r = undecorated;
    return undecorated;
  }
  private Object child_r;
  
  public Object getChild(final int index) {
    switch(index) {
    case i_r: return getChild_r();
    default: return null;
    }
  }
  
  /**
   * Gives the field as it stands, forced only if getChild_r has already run; any index other than
   * 0 returns null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_r: return this.child_r;
    default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * No static initializer fills this array, so its single slot stays null; the one context type
   * var entry is -1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  // Local Attributes
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * All local-attribute tables share this count, so any key at or beyond it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_kleeneStarRegex;
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:kleeneStarRegex";
  }
  
  public static Object invoke(final common.OriginContext originCtx, final Object c_r) {
    try {
      // Each call builds a new KleeneStarRegex around the forced inner Regex. A value that is not
      // a Regex fails the cast and is rethrown as a TraceException.
      return				new KleeneStarRegex(
					(Regex)Util.demand(c_r)
				);
    } catch (java.lang.Throwable __cause) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:kleeneStarRegex", __cause);
    }
  }
  
  public static final NodeFactory<Object> factory = new Factory();
  
  // Factory for nodes of this type
  public static final class Factory extends NodeFactory<Object> {
    
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is read; forcing happens inside invoke, not here.
      return PkleeneStarRegex.invoke(originCtx, children[0]);
    }
    
    /**
     * The one-argument function type is applied first to the Regex parameter and then to the Regex
     * result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }),
          new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex")),
          new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:kleeneStarRegex";
    }
  }
}
