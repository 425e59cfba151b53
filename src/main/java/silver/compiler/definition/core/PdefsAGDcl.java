/*
 * Represents an AGDcl node whose only child is a list of Def values, carried alongside a location
 * annotation. A node is built by the constructors, by Factory.invoke from positional arrays, or by
 * Prodleton.reify. Prodleton.reify first checks the result type, the child count and the
 * annotation names, and only then reifies the child and the location. Attribute equations live in
 * static tables shared by every instance, and initProductionAttributeDefinitions fills them with
 * the unparse equation and the base of the defs collection attribute. That method must run before
 * any node is decorated, and the node never forwards.
 */
package silver.compiler.definition.core;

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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.env.CAdefs;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PhackUnparse;

public final class PdefsAGDcl extends NAGDcl {
  /**
   * Index of d; the equations below read the child through the same fixed position 0.
   */
  public static final int i_d = 0;
  
  /**
   * One entry per child: null for d, and childInheritedAttributes[0] is likewise never allocated,
   * so no inherited equations are given to the list child.
   */
  public static final String[] childTypes = {null};
  
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defsAGDcl;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public static final Lazy[] forwardInheritedAttributes = (new Lazy[num_inh_attrs]);
  
  public static final Lazy[] synthesizedAttributes = (new Lazy[num_syn_attrs]);
  
  public static final Lazy[][] childInheritedAttributes = (new Lazy[1][]);
  
  public static final Lazy[] localAttributes = (new Lazy[num_local_attrs]);
  
  public static final Lazy[][] localInheritedAttributes = (new Lazy[num_local_attrs][]);
  
  /**
   * One entry per child, matching childTypes in length.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds the value exactly as the constructor received it, possibly still lazy, until getChild_d
   * overwrites it with the demanded result.
   */
  private Object child_d;
  
  /**
   * origin is accepted but never stored; only the location reaches the superclass.
   */
  public PdefsAGDcl(final NOriginInfo origin, final Object c_d, final Object a_silver_core_location) {
    super(a_silver_core_location);
    child_d = c_d;
    
  }
  
  public PdefsAGDcl(final Object c_d, final Object a_silver_core_location) {
    this(null, c_d, a_silver_core_location);
  }
  
  public final ConsCell getChild_d() {
    // Writing the demanded value back means later calls, and getChildLazy, see the evaluated list
    // instead of re-demanding it.
    final Object undecorated = Util.demand(child_d);
    child_d = undecorated;
    return (ConsCell) undecorated;
  }
  
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_d();
      // Any index other than 0 yields null rather than throwing.
      default: return null;
    }
    
  }
  
  public Object getChildLazy(int index) {
    switch (index) {
      case 0: return child_d;
      default: return null;
    }
    
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  /**
   * The node never forwards, so evalForward is unreachable in correct use and throws if it is
   * reached.
   */
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError(("Production silver:compiler:definition:core:defsAGDcl erroneously claimed to forward"));
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:core:defsAGDcl";
  }
  
  public final TypeRep getType() {
    try {
      // Forces d and unifies its runtime type with [Def]. A mismatch becomes a SilverInternalError
      // wrapped with the child's name, while success returns the fixed AGDcl type.
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")), Reflection.getType(getChild_d()))) { throw new SilverInternalError("Unification failed."); }
    } 
    catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'd' of production 'silver:compiler:definition:core:defsAGDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  
  // Initialization code
  static void initProductionAttributeDefinitions() {
    // Unparse wraps the child's hackUnparse text in a block comment: if hackUnparse yields T, the
    // result is "{- Defs:\nT -}". The child is passed lazily, so the list is forced only when
    // hackUnparse demands it.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("{- Defs:\n"), new StringCatter(PhackUnparse.invoke(new OriginContext(context.undecorate(), null),context.childAsIsLazy(0)), new StringCatter(" -}")));
      }
    };
    // The defs slot may already hold a CAdefs from another contributor. It is created only when
    // empty, so setBase below never sees null and an existing collection is kept.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base value of defs is the child list itself, taken as-is without decoration.
        return context.childAsIs(0);
      }
    });
  }
  
  public static final RTTIManager.Prodleton<PdefsAGDcl> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PdefsAGDcl> {
    public PdefsAGDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      // Position of location in annotationASTs; it is always 0 because exactly one annotation name
      // is accepted.
      int ia_silver_core_location = 0;
      // Type unification
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // All three checks (result type, one child, annotations exactly [silver:core:location])
      // happen before any child is reified, so a malformed AST fails without partial work.
      if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:defsAGDcl AST."); }
      // Argument checking
      if(childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:defsAGDcl expected " + 1 + " child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:defsAGDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      // Children
      Object c_d = null;
      {
        try { c_d = Reflection.reify(rules,new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")), childASTs[0]); }
        catch(SilverException e) {
          // The production name, child name, child count 1 and index 0 let the trace exception
          // pinpoint which child failed.
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defsAGDcl", "d", 1, 0, e);
        }
      }
      // Annotations
      Object a_silver_core_location = null;
      {
        try { a_silver_core_location = Reflection.reify(rules,new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]); }
        catch(SilverException e) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:defsAGDcl", "silver:core:location", e);
        }
      }
      // No origin is reified, so the node is built through the constructor that passes a null
      // origin.
      return new PdefsAGDcl(c_d, a_silver_core_location);
    }
    
    public PdefsAGDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_d = children[counter++];
      // Resetting counter makes annos be read from its own index 0, independent of how many
      // children were consumed.
      counter = 0;
      final Object a_silver_core_location = annos[counter++];
      return new PdefsAGDcl(c_d, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:compiler:definition:core:defsAGDcl";
    }
    
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::AGDcl ::= d::[Def] ";
    }
    
    public int getChildCount() {
      return 1;
    }
    
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      return NAGDcl.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  
  public RTTIManager.Prodleton<PdefsAGDcl> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NAGDcl> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NAGDcl> {
    // Constructor
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not used; children[0] becomes d and annotations[0] becomes location.
      return new PdefsAGDcl(children[0], annotations[0]);
    }
    
    // Type of the constructor
    public final AppTypeRep getType() {
      // Curried constructor type: a one-argument function with a location annotation, applied to
      // [Def] and then Location, yields AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:core:defsAGDcl";
    }
  }
  
}
