/*
 * Represents an interface item that holds a single String child and, once decorated, reports that
 * string wrapped in a just value through the maybeDeclaredName collection attribute. The child is
 * stored unforced and is demanded on the first getChild_val call, which caches the result in the
 * same field. Attribute equations sit in static arrays that every instance shares, so
 * initProductionAttributeDefinitions must fill the maybeDeclaredName slot before any node's
 * attribute is read. A node can come from the constructors, from the Factory given a children
 * array, or from the Prodleton, which rebuilds one from an AST after checking its type, child
 * count and annotations.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;

public final class PdeclaredNameInterfaceItem extends NInterfaceItem {


  
      /**
       * Index of the only child, used by getChild, getChildLazy and the reify childASTs array; any
       * other index gives null from the accessors.
       */
      public static final int i_val = 0;
      


  /**
   * One entry per child; the single entry is null.
   */
  public static final  String[] childTypes = {
null};

  public PdeclaredNameInterfaceItem(final NOriginInfo origin, final Object child_val) {
    super();
    this.child_val = child_val;
    
  }

  /**
   * Delegates with a null origin; reify, constructDirect and the Factory all build nodes through
   * this constructor.
   */
  public PdeclaredNameInterfaceItem(final Object child_val) {
    this(null, child_val);
  }

  /**
   * Holds the child as given until getChild_val first runs, and the demanded StringCatter from
   * then on.
   */
  private Object child_val;
  public final StringCatter getChild_val() {
    // Writing the demanded value back means later calls return it without demanding again. The
    // cast fails with ClassCastException if the child is not a StringCatter.
    final StringCatter result = (StringCatter) Util.demand(child_val);
    child_val = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  switch (index) {
  case i_val: return getChild_val();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case i_val: return this.child_val;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

/**
 * The local tables are sized from the Init count and are static, so every instance of this
 * production reads the same equations.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_declaredNameInterfaceItem;
public static final  String[] occurs_local = new String[num_local_attrs];
public static final  Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];

/**
 * One row per child position; the one row starts out null until something assigns it.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      public static final int[] childInhContextTypeVars = { -1 };
              public static final int[] localInhContextTypeVars = new int[num_local_attrs];

@Override
public Lazy getSynthesized(final int index) {
  // Returns the shared equation for the attribute index; a slot nobody filled yields null, and an
  // index past num_syn_attrs throws ArrayIndexOutOfBoundsException.
  return synthesizedAttributes[index];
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
public boolean hasForward() {
  // This production never forwards, so evalForward below is only reached by a caller that ignores
  // this answer, and it then throws.
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}

@Override
public Lazy getLocal(final int key) {
  return localAttributes[key];
}

@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }

  public String getName() {
    return "silver:compiler:driver:util:declaredNameInterfaceItem";
  }

  /**
   * Demands the child and checks that its runtime type unifies with String; a SilverException
   * raised inside is rethrown as a TraceException naming child 'val'. The returned type is
   * InterfaceItem whatever the child holds.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_val()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException sv) {
      throw new TraceException("While constructing type of child 'val' of production '" + getName() + "'", sv);
    }
    final TypeRep resultType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");

    return resultType;
  }

  
  /**
   * Installs the base equation of the maybeDeclaredName collection attribute. The null check keeps
   * an attribute object already in the slot, and setBase is applied to whichever object is there.
   * For a child "foo" the base evaluates to just("foo").
   */
  static void initProductionAttributeDefinitions() {
    // initialize collection attributes, if they do not already have an initial equation. 
    if(synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] == null)
      synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] = new CAmaybeDeclaredName(Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem); 
    // add the default equation for the collection attribute
    ((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem])).setBase(
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The child is passed in its lazy form, so this equation does not itself demand the
          // string.
          return new Pjust( context.childAsIsLazy(0) );
        }
      }
    );
  }


  /**
   * Shared instance used for reflection on this production; getProdleton returns it.
   */
  public static final RTTIManager.Prodleton<PdeclaredNameInterfaceItem> prodleton = new Prodleton();

  /**
   * Prodleton implementation for this production.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdeclaredNameInterfaceItem> {

    // Prodleton Constructor
    public Prodleton() {
      super();
    }

    // Prodleton.reify()
    @Override
    public PdeclaredNameInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Rebuilds a node from an AST: the requested type must unify with InterfaceItem, exactly one
      // child AST is required and no annotations are allowed, otherwise a SilverError is thrown.
      // For example, two child ASTs fail with "expected 1 child(ren), but got 2."
      assert annotationNames.length == annotationASTs.length; // sanity check

      final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:declaredNameInterfaceItem AST.");
      }

      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:driver:util:declaredNameInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[0];
      // Only an empty annotationNames array equals the empty expected array, so any annotation at
      // all is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:driver:util:declaredNameInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object child_val = null;
      try {
        // The child is reified as a String; a failure is wrapped in a ChildReifyTraceException
        // naming child 'val' at index 0.
        child_val = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_val]);
      } catch(SilverException sv) {
        throw new ChildReifyTraceException("silver:compiler:driver:util:declaredNameInterfaceItem",
                "val", 1, i_val, sv);
      }

      return new PdeclaredNameInterfaceItem(child_val);
    }

    // Prodleton.constructDirect()
    @Override
    public PdeclaredNameInterfaceItem constructDirect(Object[] children, Object[] annos) {
      // Takes children[0] as the child; annos is not read.
      int counter = 0;
      final Object child_val = children[counter];
      counter++;
      counter = 0;
      return new PdeclaredNameInterfaceItem(child_val);
    }

    // Prodleton methods
    public String getName() {
      return "silver:compiler:driver:util:declaredNameInterfaceItem";
    }
    public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
      return NInterfaceItem.nonterminalton;
    }
    public String getTypeUnparse() {
      // Display form of the signature: one child named val of type String.
      return "top::InterfaceItem ::= val::String ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PdeclaredNameInterfaceItem> getProdleton() {
    return prodleton;
  }

  // Implement the Factory
  public static final NodeFactory<NInterfaceItem> factory = new Factory();

  /**
   * A NodeFactory for this type of node.
   */
  public static final class Factory extends NodeFactory<NInterfaceItem> {
    public Factory() {}
    @Override
    public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses only children[0]; originCtx and annotations are not read, and the node gets a null
      // origin through the one-argument constructor.
      return new PdeclaredNameInterfaceItem( children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Encodes String -> InterfaceItem as the one-argument function constructor applied first to
      // the parameter type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:util:declaredNameInterfaceItem";
    }

  }

  
}
