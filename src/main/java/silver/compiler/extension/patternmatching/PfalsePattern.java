/*
 * Represents the pattern that matches the boolean literal false, holding one keyword child lazily
 * plus a location annotation. Attribute equations are installed once into static tables by
 * initProductionAttributeDefinitions, and every instance reads them through getSynthesized and the
 * other lookup methods, so all nodes of this production share those tables. The nested Prodleton
 * rebuilds a node from an AST after checking its result type, child count and annotation names,
 * while Factory builds one straight from argument arrays. The node never forwards, so evalForward
 * is only an error path.
 */
package silver.compiler.extension.patternmatching;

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

import silver.compiler.definition.core.TFalse_kwd;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PfalsePattern extends NPattern {
  /**
   * Index of the keyword child, matching case 0 in getChild and getChildLazy.
   */
  public static final int i__G_0 = 0;
  /**
   * Holds one entry for the single child, left null.
   */
  public static final String[] childTypes = {
    null
  };
  /**
   * The count from Init sizes occurs_local, localAttributes, localInheritedAttributes and
   * localInhContextTypeVars, so all four are indexed by the same keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_falsePattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These static tables are shared by every instance and are filled by
   * initProductionAttributeDefinitions rather than per node, so a read before that call finds null
   * slots.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
  /**
   * The outer length matches the one child, but the inner array is never allocated here, so
   * getChildInheritedAttributes(0) returns null unless something else fills it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][]; // not an error
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, -1 for the keyword child.
   */
  public static final int[] childInhContextTypeVars = {
    -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either an unevaluated thunk or, once getChild__G_0 has run, the demanded token itself.
   */
  private Object falseKwd;

  /**
   * Only the location goes to the superclass; this constructor does not store the origin argument.
   */
  public PfalsePattern(final NOriginInfo origin, final Object falseKwd, final Object location) {
    super(location);
    this.falseKwd = falseKwd;

  }

  /**
   * Delegates with a null origin; reify, constructDirect and Factory all build nodes through this
   * form.
   */
  public PfalsePattern(final Object falseKwd, final Object location) {
    this(null, falseKwd, location);

  }

  /**
   * Forces the child through Util.demand and writes the result back into the field, so later calls
   * and getChildLazy see the evaluated token instead of demanding again. The cast throws
   * ClassCastException if the demanded value is not a False_kwd token.
   */
  public final TFalse_kwd getChild__G_0() {
    TFalse_kwd result = (TFalse_kwd)Util.demand(falseKwd);
    falseKwd = result;
    return result;

  }

  /**
   * Index 0 returns the demanded child; any other index returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild__G_0();
    default: return null;
    }

  }

  /**
   * Returns the field as stored, which is a thunk until getChild has run and the token afterwards.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return falseKwd;
    default: return null;
    }

  }

  public final int getNumberOfChildren() {
    return 1;

  }

  /**
   * Reads the shared equation table; the index must be one of the Init constants for Pattern, and
   * a slot that was never set yields null.
   */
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
   * Because this returns false, callers should never reach evalForward, though
   * forwardInheritedAttributes is still sized for NPattern's inherited attributes so index lookups
   * stay in range.
   */
  public boolean hasForward() {
    return false;

  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:falsePattern erroneously claimed to forward");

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
    return "silver:compiler:extension:patternmatching:falsePattern";

  }

  /**
   * Demands the child and checks that its type unifies with False_kwd before reporting Pattern. A
   * SilverException raised during the check is rethrown as a TraceException naming child '_G_0'.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:False_kwd"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }

    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:patternmatching:falsePattern'", e);

    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");

  }

  /**
   * Must run before any attribute of this production is read, since the tables start empty.
   * Unparse and sort key are both the constant "false", pattern variables and sub-patterns are
   * empty lists, and the flags mark a primitive boolean pattern that is not a list pattern.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        @SuppressWarnings("unused")
        OriginContext originCtx = context.originCtx;

        return new StringCatter("false");
        
      }
      
    };
    // The errors slot holds a collection attribute that another contributor may already have
    // created, so it is made only when empty. setBase then supplies the empty list as the starting
    // value that contributions are added to.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) {
      ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);

    }
    (((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern])).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        @SuppressWarnings("unused")
        OriginContext originCtx = context.originCtx;

        return ConsCell.nil;
        
      }
      
    });
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        @SuppressWarnings("unused")
        OriginContext originCtx = context.originCtx;

        return ConsCell.nil;
        
      }
      
    };
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        @SuppressWarnings("unused")
        OriginContext originCtx = context.originCtx;

        return ConsCell.nil;
        
      }
      
    };
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        @SuppressWarnings("unused")
        OriginContext originCtx = context.originCtx;

        return new StringCatter("false");
        
      }
      
    };
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        @SuppressWarnings("unused")
        OriginContext originCtx = context.originCtx;

        return true;
        
      }
      
    };
    // True here, while fltPattern sets it false, so boolean literal patterns can be told apart
    // from other primitive ones.
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        @SuppressWarnings("unused")
        OriginContext originCtx = context.originCtx;

        return true;
        
      }
      
    };
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        @SuppressWarnings("unused")
        OriginContext originCtx = context.originCtx;

        return false;
        
      }
      
    };

  }

  /**
   * Single reflection descriptor shared by all nodes and returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PfalsePattern> prodleton = new PfalsePattern.Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PfalsePattern> {
    /**
     * Rejects the AST in a fixed order. The requested result type must unify with Pattern, there
     * must be exactly one child AST, and the annotation names must equal ["silver:core:location"]
     * exactly, in order. For example, an AST with two children fails with "expected 1 child(ren),
     * but got 2." Only then is the child reified as False_kwd and the annotation as Location.
     */
    public PfalsePattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
      if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:falsePattern AST."); }
      if(childASTs.length != 1) { throw new SilverError("Production silver:compiler:extension:patternmatching:falsePattern expected 1 child(ren), but got " + childASTs.length + "."); }
      String[] expectedAnnotationNames = {
        "silver:core:location"
      };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:patternmatching:falsePattern expected " +
          Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          Util.namesToString(annotationNames, "none") + "."); }
      Object falseKwd = null, location;

      try {
        falseKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:False_kwd"), childASTs[0]);
        
      }
      catch(SilverException e) {
        // Wraps the failure with the production name, child name, child count 1 and child index 0.
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:falsePattern", "_G_0", 1, 0, e);

      }

      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      }
      catch (SilverException e) {
        // A failure here names the location annotation instead of a child.
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:falsePattern", "silver:core:location", e);
      }
      return new PfalsePattern(falseKwd, location);

    }

    /**
     * Children and annotations come from separate arrays, so the counter restarts at 0 before the
     * location is read. Extra elements are ignored, and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public PfalsePattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object falseKwd = children[counter];
      counter++;
      counter = 0;
      Object location = annos[counter];
      counter++;

      return new PfalsePattern(falseKwd, location);

    }

    public String getName() {
      return "silver:compiler:extension:patternmatching:falsePattern";

    }

    public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
      return NPattern.nonterminalton;

    }

    public String getTypeUnparse() {
      return "top::Pattern ::= 'false' ";

    }

    public int getChildCount() {
      return 1;

    }

    public int getAnnoCount() {
      return 1;

    }

    /**
     * The unqualified name resolves to a static field inherited from the superclass.
     */
    public String[] getOccursInh() {
      return PfalsePattern.occurs_inh;

    }

    public String[] getChildTypes() {
      return PfalsePattern.childTypes;

    }

    public Lazy[][] getChildInheritedAttributes() {
      return PfalsePattern.childInheritedAttributes;

    }
    
  }

  public RTTIManager.Prodleton<PfalsePattern> getProdleton() {
    return PfalsePattern.prodleton;

  }

  public static final NodeFactory<NPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NPattern> {
    /**
     * The origin context is not consulted; the node is built with a null origin from children[0]
     * and annotations[0].
     */
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PfalsePattern(children[0], annotations[0]);
    }

    /**
     * Describes the constructor as a function with one positional False_kwd argument and a named
     * location argument of type Location, which yields a Pattern.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:False_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));

    }

    public final String toString() {
      return "silver:compiler:extension:patternmatching:falsePattern";

    }

  }

}
