/*
 * Represents a pattern that matches a floating-point literal, holding one Float_t token child
 * lazily plus a location annotation. Equations go once into static tables through
 * initProductionAttributeDefinitions and are shared by all instances. Unparse text and sort key
 * are both the token's lexeme taken as written. Prodleton rebuilds a node from an AST after
 * validating it, and Factory builds one directly from argument arrays. No forwarding is done, so
 * evalForward is reached only in error.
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TFloat_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PfltPattern extends NPattern {
  /**
   * Index of the number token child, the only case that getChild and getChildLazy answer.
   */
  public static final int i_num = 0;
  public static final String[] childTypes = {
    null
  };
  /**
   * Shared size for occurs_local, localAttributes, localInheritedAttributes and
   * localInhContextTypeVars, keeping their keys aligned.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_fltPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
  /**
   * Filled by initProductionAttributeDefinitions for the whole production; until that runs, every
   * slot is null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
  /**
   * One outer slot for the single child; the inner array is not created here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][]; // not an error
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {
    -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Starts as whatever the caller passed, often a thunk, and is replaced by the demanded token on
   * first getChild_num.
   */
  private Object child_num;

  /**
   * The origin argument is not passed on; only location reaches the superclass.
   */
  public PfltPattern(final NOriginInfo origin, final Object num, final Object location) {
    super(location);
    this.child_num = num;

  }

  public PfltPattern(final Object num, final Object location) {
    this(null, num, location);

  }

  /**
   * Demands the child once and caches it in child_num, so repeated access does not re-evaluate it.
   * A demanded value that is not a TFloat_t fails the cast with ClassCastException.
   */
  public final TFloat_t getChild_num() {
    TFloat_t result = (TFloat_t)Util.demand(child_num);
    child_num = result;
    return result;

  }

  /**
   * Any index other than 0 yields null instead of an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_num();
    default: return null;
    }

  }

  /**
   * Returns the child without forcing it, so before getChild_num it may be an unevaluated thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_num;
    default: return null;
    }

  }

  public final int getNumberOfChildren() {
    return 1;

  }

  /**
   * The index must be a Pattern synthesized-attribute constant from Init; slots left unset return
   * null.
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
   * Since this is false, evalForward below only throws and forwardInheritedAttributes is never
   * expected to drive a forward.
   */
  public boolean hasForward() {
    return false;

  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:patternmatching:fltPattern erroneously claimed to forward");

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
    return "silver:compiler:extension:patternmatching:fltPattern";

  }

  /**
   * Forces the child and requires its type to unify with Float_t before answering Pattern; any
   * SilverException from that check is wrapped in a TraceException naming child 'num'.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Float_t"), Reflection.getType(this.getChild_num()))) { throw new SilverInternalError("Unification failed."); }

    }
    catch(SilverException e) {
      throw new TraceException("While constructing type of child 'num' of production 'silver:compiler:extension:patternmatching:fltPattern'", e);

    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");

  }

  /**
   * Run once before attributes are read; it writes into the shared static tables rather than into
   * any node. Variables and sub-pattern lists are empty, the pattern is primitive but neither
   * boolean nor list.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        @SuppressWarnings("unused")
        OriginContext originCtx = context.originCtx;

        // Reads the token with childAsIs(0), taking it undecorated, and returns its lexeme
        // unchanged; source text 2.50 unparses as "2.50", not as a normalized number.
        return ((TFloat_t)context.childAsIs(0)).lexeme;
        
      }
      
    };
    // Only creates the errors collection when the slot is still empty, since another contributor
    // may have made it first; setBase then gives the empty list as the value that contributions
    // extend.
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

        // Uses the same raw lexeme as unparse, so 2.5 and 2.50 get different keys although they
        // denote the same number.
        return ((TFloat_t)context.childAsIs(0)).lexeme;
        
      }
      
    };
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        @SuppressWarnings("unused")
        OriginContext originCtx = context.originCtx;

        return true;
        
      }
      
    };
    synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        @SuppressWarnings("unused")
        OriginContext originCtx = context.originCtx;

        // False here, unlike falsePattern, which marks itself as a boolean pattern.
        return false;
        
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
   * One shared reflection descriptor, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PfltPattern> prodleton = new PfltPattern.Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PfltPattern> {
    /**
     * Checks in order that the result type unifies with Pattern, that there is exactly one child
     * AST, and that the annotation names are exactly ["silver:core:location"]; for example, a
     * missing location annotation fails the name comparison with a message saying "none". Then the
     * child is reified as Float_t and the annotation as Location.
     */
    public PfltPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Enforced only when assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
      if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:fltPattern AST."); }
      if(childASTs.length != 1) { throw new SilverError("Production silver:compiler:extension:patternmatching:fltPattern expected 1 child(ren), but got " + childASTs.length + "."); }
      String[] expectedAnnotationNames = {
        "silver:core:location"
      };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:patternmatching:fltPattern expected " +
          Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          Util.namesToString(annotationNames, "none") + "."); }
      Object num = null, location;

      try {
        num = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Float_t"), childASTs[0]);
        
      }
      catch(SilverException e) {
        // The failure is reported against child "num", with child count 1 and index 0.
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:fltPattern", "num", 1, 0, e);

      }

      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      }
      catch (SilverException e) {
        // A location failure is wrapped separately so the message names the annotation rather than
        // the child.
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:fltPattern", "silver:core:location", e);
      }
      return new PfltPattern(num, location);

    }

    /**
     * The counter restarts at 0 because annotations use their own array; elements past the first
     * are ignored, and empty arrays throw ArrayIndexOutOfBoundsException.
     */
    public PfltPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object num = children[counter];
      counter++;
      counter = 0;
      Object location = annos[counter];
      counter++;

      return new PfltPattern(num, location);

    }

    public String getName() {
      return "silver:compiler:extension:patternmatching:fltPattern";

    }

    public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
      return NPattern.nonterminalton;

    }

    public String getTypeUnparse() {
      return "top::Pattern ::= num::Float_t ";

    }

    public int getChildCount() {
      return 1;

    }

    public int getAnnoCount() {
      return 1;

    }

    /**
     * Returns a static field that this class inherits from its superclass.
     */
    public String[] getOccursInh() {
      return PfltPattern.occurs_inh;

    }

    public String[] getChildTypes() {
      return PfltPattern.childTypes;

    }

    public Lazy[][] getChildInheritedAttributes() {
      return PfltPattern.childInheritedAttributes;

    }
    
  }

  public RTTIManager.Prodleton<PfltPattern> getProdleton() {
    return PfltPattern.prodleton;

  }

  public static final NodeFactory<NPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NPattern> {
    /**
     * Ignores originCtx and builds the node with a null origin from the first child and the first
     * annotation.
     */
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PfltPattern(children[0], annotations[0]);
    }

    /**
     * Types the constructor as taking one positional Float_t and a named location of type
     * Location, yielding a Pattern.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Float_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));

    }

    public final String toString() {
      return "silver:compiler:extension:patternmatching:fltPattern";

    }

  }

}
