/*
 * Represents the InterfaceItem form that holds one child, a list of strings, and offers it as the
 * item's maybeOptionalGrammars attribute, wrapped in just. The child sits in child_val until first
 * typed access, when it is evaluated and written back; getChild and getChildLazy give index 0 in
 * forced and unforced form. The attribute tables are static arrays shared by every instance and
 * filled by initProductionAttributeDefinitions. Prodleton rebuilds a node from an AST after
 * checking the result type, the child count and the annotations, while Factory and constructDirect
 * build one straight from an array of children.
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

/**
 * Node for an InterfaceItem that carries the grammars that the grammar names as optional. The items of an interface are read by
 * consInterfaceItem, which answers what the list holds.
 */
public final class PoptionalGrammarsInterfaceItem extends NInterfaceItem {


  
      /**
       * Index of the only child; getChild, getChildLazy and reify all address it as 0.
       */
      public static final int i_val = 0;
      


  /**
   * One entry per child, returned by Prodleton.getChildTypes.
   */
  public static final  String[] childTypes = {
null};

  /**
   * child_val may still be unevaluated here, since getChild_val evaluates it later; the origin
   * argument is not kept by this constructor.
   */
  public PoptionalGrammarsInterfaceItem(final NOriginInfo origin, final Object child_val) {
    super();
    this.child_val = child_val;
    
  }

  /**
   * Used by reify, constructDirect and Factory, all of which build the node with no origin.
   */
  public PoptionalGrammarsInterfaceItem(final Object child_val) {
    this(null, child_val);
  }

  /**
   * Holds the pending child until getChild_val runs, then the evaluated ConsCell that replaced it.
   */
  private Object child_val;
  public final ConsCell getChild_val() {
    final ConsCell result = (ConsCell) Util.demand(child_val);
    // Writing the result back means later calls skip evaluation, and getChildLazy from then on
    // returns the evaluated list.
    child_val = result;
    return result;
  }

@Override
public Object getChild(final int index) {
  // Any index other than i_val yields null rather than an error.
  switch (index) {
  case i_val: return getChild_val();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  // Returns the field as it stands, without evaluating it, so callers can pass the child on
  // lazily.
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
 * Read from the grammar's Init counter when this class initializes; the local tables below are
 * sized from it once.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_optionalGrammarsInterfaceItem;
public static final  String[] occurs_local = new String[num_local_attrs];
/**
 * Tables indexed by attribute number and shared by all nodes of this production; in this class
 * only the maybeOptionalGrammars slot of synthesizedAttributes is filled.
 */
public static final  Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];

/**
 * Row 0 is for the single child; this class does not set it.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

      public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
      public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
      public static final int[] childInhContextTypeVars = { -1 };
              public static final int[] localInhContextTypeVars = new int[num_local_attrs];

@Override
public Lazy getSynthesized(final int index) {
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
  // With no forward, evalForward is not meant to be reached and throws if it is.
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
    return "silver:compiler:driver:util:optionalGrammarsInterfaceItem";
  }

  /**
   * Unifying against [String] forces the whole child. A failure from unification or from evaluation
   * is wrapped with the child's name.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_val()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException sv) {
      throw new TraceException("While constructing type of child 'val' of production '" + getName() + "'", sv);
    }
    // The result type is fixed; only the child's type is checked above.
    final TypeRep resultType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");

    return resultType;
  }

  
  /**
   * The null check keeps a second call from replacing the collection attribute object, though
   * setBase still runs on each call.
   */
  static void initProductionAttributeDefinitions() {
    // The list it holds, as the item's maybeOptionalGrammars.
    if (synthesizedAttributes[Init.silver_compiler_driver_util_maybeOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] == null)
      synthesizedAttributes[Init.silver_compiler_driver_util_maybeOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] = new CAmaybeOptionalGrammars(Init.silver_compiler_driver_util_maybeOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_maybeOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The child goes into just unevaluated, so the list is only computed when a consumer looks
        // inside.
        return new silver.core.Pjust(context.childAsIsLazy(0));
      }
    });
  }


  /**
   * The one shared instance, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PoptionalGrammarsInterfaceItem> prodleton = new Prodleton();

  /**
   * Prodleton implementation for this production.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PoptionalGrammarsInterfaceItem> {

    // Prodleton Constructor
    public Prodleton() {
      super();
    }

    // Prodleton.reify()
    @Override
    public PoptionalGrammarsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled; without them a length mismatch goes on to the
      // annotation check below.
      assert annotationNames.length == annotationASTs.length; // sanity check

      final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
      // Fails when the requested result type cannot unify with InterfaceItem, meaning the AST asks
      // for some other type.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:optionalGrammarsInterfaceItem AST.");
      }

      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:driver:util:optionalGrammarsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // No annotations belong to this production, so any annotation name is rejected and only an
      // empty annotationNames passes.
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:driver:util:optionalGrammarsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object child_val = null;
      try {
        // The child is reified at type [String], which matches the type that getType() checks.
        child_val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[i_val]);
      } catch(SilverException sv) {
        // The wrapper records the production, the child name, the child count 1 and index 0, so
        // the error points at this child.
        throw new ChildReifyTraceException("silver:compiler:driver:util:optionalGrammarsInterfaceItem",
                "val", 1, i_val, sv);
      }

      // The reified value becomes the child; no origin is set.
      return new PoptionalGrammarsInterfaceItem(child_val);
    }

    // Prodleton.constructDirect()
    @Override
    public PoptionalGrammarsInterfaceItem constructDirect(Object[] children, Object[] annos) {
      // counter walks the children array in child order; with one child only children[0] is read,
      // and annos is ignored.
      int counter = 0;
      final Object child_val = children[counter];
      counter++;
      counter = 0;
      return new PoptionalGrammarsInterfaceItem(child_val);
    }

    // Prodleton methods
    public String getName() {
      return "silver:compiler:driver:util:optionalGrammarsInterfaceItem";
    }
    public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
      return NInterfaceItem.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::InterfaceItem ::= val::[String] ";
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

  public RTTIManager.Prodleton<PoptionalGrammarsInterfaceItem> getProdleton() {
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
      // The origin context and annotations are ignored; only children[0] is used, unevaluated.
      return new PoptionalGrammarsInterfaceItem( children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Type of the production as a function: one argument of type [String], giving InterfaceItem.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:util:optionalGrammarsInterfaceItem";
    }

  }

  
}
