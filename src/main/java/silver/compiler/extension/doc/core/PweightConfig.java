/*
 * Builds a doc-configuration setting node with a single Integer child, v, and connects it to the
 * runtime's attribute machinery. The constructor stores v as given, possibly deferred, and
 * getChild_v forces it on first access; getChild and getType both go through getChild_v. Attribute
 * behaviour comes from static tables shared by every instance: initProductionAttributeDefinitions
 * fills the fileScope slot, and the accessor overrides index into those tables. Prodleton rebuilds
 * a node from an AST after checking type, child count and annotations, while Factory and
 * constructDirect take the first element of a children array.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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

public final class PweightConfig extends NDocConfigSetting {

  /**
   * Index of child v in getChild and the per-child tables; it is the only valid index because the
   * node has exactly one child.
   */
  public static final int i_v = 0;
  
  /**
   * One entry per child; this file never assigns the single slot, so it stays null here.
   */
  public static final String[] childTypes = new String[1];
  /**
   * Every local-attribute table below shares this length, taken from Init, so a key valid for one
   * of them is valid for all.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_weightConfig;
  public static final String[] occurs_local = new String[PweightConfig.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocConfigSetting.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDocConfigSetting.num_syn_attrs];
  /**
   * One row per child; getChildInheritedAttributes(0) returns null until the row is assigned,
   * because this file does not assign it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PweightConfig.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PweightConfig.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[PweightConfig.num_local_attrs];

  // Set this node's children
  private Object child_v;
  
  // Constructor with only children, passing null as the current origin.
  public PweightConfig(final Object c_v) {
    this(null, c_v);
  }

  // Constructor with an origin and children; the origin is not stored.
  public PweightConfig(final NOriginInfo origin, final Object c_v) {

    // The child may still be deferred here; it is only evaluated when getChild_v is first called.
    this.child_v = c_v;
    
  }
  
  public final Integer getChild_v() {
    // Util.demand forces the stored value if it is deferred; the cast throws ClassCastException if
    // the result is not an Integer.
    Integer result = (Integer) Util.demand(this.child_v);
    // Writing the forced value back means later calls, and getChildLazy, see the Integer instead
    // of evaluating again.
    this.child_v = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_v();
      // Any index other than 0 gives null rather than an exception, so callers should bound
      // indices with getNumberOfChildren.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Before the first getChild_v call this is the value passed to the constructor; after that
      // call it is the forced Integer.
      case 0: return this.child_v;
      default: return null; // For anything else, use the non-lazy accessor
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // An index with no definition gives null; an index at or above NDocConfigSetting.num_syn_attrs
    // throws ArrayIndexOutOfBoundsException.
    return PweightConfig.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PweightConfig.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PweightConfig.childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Because hasForward returns false, this method cannot produce a forward node; every call
    // throws SilverInternalError.
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:weightConfig erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PweightConfig.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PweightConfig.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PweightConfig.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return PweightConfig.occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:weightConfig";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces v and unifies its runtime type with Integer; if they do not unify, the
      // SilverInternalError is caught and rethrown as a TraceException that names this production
      // and child v.
      if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_v())))
      throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:weightConfig'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
  }

  static void initProductionAttributeDefinitions() {
    // Only the fileScope slot is assigned here; its Lazy ignores the node's contents and autoboxes
    // true, so every weightConfig node reports fileScope as true.
    PweightConfig.synthesizedAttributes[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return (Object)(true);
      }
    };
  }

  public static final RTTIManager.Prodleton<PweightConfig> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PweightConfig> {

    @Override
    public PweightConfig reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Ensure we were called with the right number/names of annotations
      assert annotationNames.length == annotationASTs.length;

      // Ensure that the type is OK:
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
      // The type the caller asks for must unify with DocConfigSetting; otherwise reification stops
      // with a SilverError that names both types.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:weightConfig AST.");

      // Ensure the number of children is correct
      if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:extension:doc:core:weightConfig expected 1 child(ren), but got " + childASTs.length + ".");

      // Ensure expected annotations are present
      final String[] expectedAnnotationNames = new String[] {
      };
      // The expected list is empty, so passing even one annotation makes Arrays.equals false and
      // the AST is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:doc:core:weightConfig expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object c_v = null;
      try {
        // The child AST is rebuilt as an Integer under the same rules, and any failure is rethrown
        // with the production and child name attached.
        c_v = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:weightConfig", "v", 1, 0, e);
      }
      return new PweightConfig(c_v);
    }

    @Override
    public PweightConfig constructDirect(final Object[] children, final Object[] annos) {
      // Children are read by position, so only children[0] is used; annos is ignored because this
      // production has no annotations.
      int counter = 0;
      final Object c_v = children[counter++];
      counter = 0;
      return new PweightConfig(c_v);
    }

    public String getName() {
      return "silver:compiler:extension:doc:core:weightConfig";
    }

    public RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
      return NDocConfigSetting.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::DocConfigSetting ::= v::Integer ";
    }

    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      // occurs_inh is not declared in this class, so the name resolves to a static table inherited
      // from a superclass.
      return PweightConfig.occurs_inh;
    }

    public String[] getChildTypes() {
      return PweightConfig.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return PweightConfig.childInheritedAttributes;
    }
  }


  @Override
  public RTTIManager.Prodleton<PweightConfig> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NDocConfigSetting> factory = new Factory();

  public static final class Factory extends NodeFactory<NDocConfigSetting> {
    @Override
    public final NDocConfigSetting invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses children[0] as v and ignores originCtx and annotations; an empty array throws
      // ArrayIndexOutOfBoundsException.
      return new silver.compiler.extension.doc.core.PweightConfig(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes a function type with one parameter, applied to Integer as the argument and
      // DocConfigSetting as the result.
      return new AppTypeRep(    
        new AppTypeRep(
          new FunctionTypeRep(1, 
            new String[] {}
          ),
          new BaseTypeRep("Integer")
        ),
        new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting")
      );
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:weightConfig";
    }
  }
}
