/*
 * Represents an empty InstanceBody: a node with no children and no forward, carrying only a
 * location annotation passed to NInstanceBody. Equations sit in static arrays that every instance
 * shares, indexed by Init attribute numbers. initProductionAttributeDefinitions installs an empty
 * unparse string, an empty-list base for the errors collection and an empty definedMembers list,
 * and it must run before those attributes are demanded. The Prodleton rebuilds a node from a
 * reflected AST by reifying its one location annotation. Factory and constructDirect take the
 * location from annotation index 0.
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * Production for an empty instance body.
 */
public final class PnilInstanceBody extends NInstanceBody {
  public static final String[] childTypes = {};
  /**
   * Fixed at zero, so the four local-attribute arrays below are empty, and getLocal or
   * getNameOfLocalAttr throws for any key.
   */
  public static final int num_local_attrs = 0;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the nonterminal's inherited attribute count; slots stay null unless some equation
   * fills them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstanceBody.num_inh_attrs];
  /**
   * Shared by all instances and filled by initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NInstanceBody.num_syn_attrs];
  /**
   * Has zero rows, so any key passed to getChildInheritedAttributes is out of bounds.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * The origin argument is discarded, and only the location is kept, by the superclass.
   */
  public PnilInstanceBody(final NOriginInfo origin, final Object a_silver_core_location) {
    super(a_silver_core_location);
  }

  public PnilInstanceBody(final Object a_silver_core_location) {
    this(null, a_silver_core_location);
  }

  /**
   * With no children, every index reaches default and returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 0;
  }

  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Returns false, so evalForward should never be reached; if it is, it throws.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:nilInstanceBody erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Always 0 here, because num_local_attrs is the literal 0.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:definition:core:nilInstanceBody";
  }

  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:core:InstanceBody");
  }

  static void initProductionAttributeDefinitions() {
    // unparse: 
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
      // Each call returns a new empty StringCatter, because an empty body prints as nothing.
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("");
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] == null) {
      // Created only when the slot is null, so an existing collection object is kept and only its
      // base is set.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The errors base is the empty list.
        return ConsCell.nil;
      }
    });
    // definedMembers: none.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
      // Assigned directly rather than through a collection, so this equation replaces whatever the
      // slot held; an empty body defines no members.
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PnilInstanceBody> {
    public PnilInstanceBody reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check is active only with Java assertions enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:InstanceBody");
      // The requested type must unify with InstanceBody; a mismatch throws a SilverError naming
      // both types.
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nilInstanceBody AST."); }
      // Any child AST is an error, because this production takes none.
      if (childASTs.length != 0) { throw new SilverError("Production silver:compiler:definition:core:nilInstanceBody expected 0 child(ren), but got " + childASTs.length + "."); }
      // The AST must carry exactly the location annotation; Arrays.equals fails on a missing,
      // extra or reordered name.
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:nilInstanceBody expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object a_silver_core_location = null;
      try {
        // Index 0 is safe after the name check; the location AST is reified as Location using the
        // given rules.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        // Reification errors are rethrown with the production and annotation names attached.
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:nilInstanceBody", "silver:core:location", e);
      }
      return new PnilInstanceBody(a_silver_core_location);
    }

    public PnilInstanceBody constructDirect(final Object[] children, final Object[] annos) {
      // Uses annos[0] as the location; a null or empty array throws.
      return new PnilInstanceBody(annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:nilInstanceBody"; }
    public RTTIManager.Nonterminalton<NInstanceBody> getNonterminalton() { return NInstanceBody.nonterminalton; }
    public String getTypeUnparse() { return "top::InstanceBody ::= "; }
    public int getChildCount() { return 0; }
    /**
     * One annotation, the location that reify and constructDirect both read.
     */
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PnilInstanceBody> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PnilInstanceBody> prodleton = new Prodleton();
  public static final NodeFactory<NInstanceBody> factory = new Factory();

  public static final class Factory extends NodeFactory<NInstanceBody> {
    @Override
    public final NInstanceBody invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores children and takes annotations[0] as the location.
      return new PnilInstanceBody(annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The type is a zero-argument function with a named location of type Location, producing
      // InstanceBody.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:InstanceBody"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:nilInstanceBody"; }
  }
}
