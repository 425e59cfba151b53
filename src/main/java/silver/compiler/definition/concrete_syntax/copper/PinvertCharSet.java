/*
 * Takes a Copper character-set regex and returns the result of calling its invert method. The
 * static invoke forces the single argument, casts it to CharacterSetRegex and calls invert,
 * turning any failure into a TraceException. The node class keeps the argument as one lazily
 * forced child. The Factory applies invoke to a child array and reports the type CharSet to
 * CharSet.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Util;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex;

public final class PinvertCharSet extends FunctionNode {
  
  // Constructor
  public PinvertCharSet(final Object c_inner) {
    super();
    // The child is stored unforced until getChild_inner or invoke demands it.
    this.child_inner = c_inner;
  }
  
  // Children
  public static final int i_inner = 0;
  /**
   * Returns the forced value uncast as a plain Object and writes it back into the field, so later
   * calls skip demanding.
   */
  public final Object getChild_inner() {
    final Object undecorated = Util.demand(this.child_inner);
    this.child_inner = undecorated;
    return undecorated;
  }
  private Object child_inner;
  
  public Object getChild(final int index) {
    switch(index) {
    case i_inner: return getChild_inner();
    default: return null;
    }
  }
  
  /**
   * Gives the field as it stands, forced only if getChild_inner has already run; any index other
   * than 0 gives null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_inner: return this.child_inner;
    default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * No static initializer fills this array, so its single slot stays null.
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
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_invertCharSet;
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:invertCharSet";
  }
  
  public static Object invoke(final common.OriginContext originCtx, final Object c_inner) {
    try {
      // If the forced value is not a CharacterSetRegex, the cast throws and the catch below
      // rethrows it as a TraceException.
      return				((CharacterSetRegex)Util.demand(c_inner)).invert();
    } catch (java.lang.Throwable __cause) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:invertCharSet", __cause);
    }
  }
  
  public static final NodeFactory<Object> factory = new Factory();
  
  // Factory for nodes of this type
  public static final class Factory extends NodeFactory<Object> {
    
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is read, and it is forced inside invoke.
      return PinvertCharSet.invoke(originCtx, children[0]);
    }
    
    /**
     * The one-argument function type is applied first to the CharSet parameter and then to the
     * CharSet result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }),
          new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet")),
          new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:invertCharSet";
    }
  }
}
