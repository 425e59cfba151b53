/*
 * Defines a production of the ContextOriginInfoSource nonterminal that has no children, no
 * annotations and no forward, together with the runtime type metadata that the node runtime asks
 * for. Instances hold no state of their own. Both constructors build an empty node, and every
 * accessor answers from static tables sized by Init counts and by the num_inh_attrs and
 * num_syn_attrs inherited from NContextOriginInfoSource. The nested Prodleton rebuilds a node from
 * an AST only after checking the result type, the child count and the annotation names. Factory
 * builds one directly and ignores its arguments, and the static prodleton and factory fields are
 * the shared entry points to both.
 */
package silver.compiler.definition.origins;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PuseRuntimePassedInfo extends NContextOriginInfoSource {
	  /**
	   * Empty because the production takes no children; Prodleton.getChildTypes returns this same
	   * array.
	   */
	  public static final String[] childTypes = {};
  /**
   * Number of local attributes; it sizes occurs_local, localAttributes, localInheritedAttributes
   * and localInhContextTypeVars, so valid local indices run from 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_origins_useRuntimePassedInfo;
  /**
   * Names reported by getNameOfLocalAttr; each slot starts as null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
	  /**
	   * Sized by the inherited-attribute count of the nonterminal and read by
	   * getForwardInheritedAttributes; its slots start as null.
	   */
	  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	  /**
	   * Has zero rows, so getChildInheritedAttributes(key) throws ArrayIndexOutOfBoundsException
	   * for any key, which matches a production with no children.
	   */
	  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Only the outer array is allocated, so each row is null until something stores one.
   */
  public static final Lazy[][] localInheritedAttributes =
    new Lazy[num_local_attrs][];
	  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The origin argument is not kept, because the node has no fields to fill.
   */
  public PuseRuntimePassedInfo(final NOriginInfo __origin) {
		// nothing to initialize
	}

	  public PuseRuntimePassedInfo() {
    // Delegates with a null origin, which the other constructor ignores anyway.
    this(null);
	}

		
  @Override
  public final int getNumberOfChildren() {
    return 0;
	}

		
	  /**
	   * Returns the shared equation slot for this index, or null if none is stored; an index at or
	   * above num_syn_attrs throws.
	   */
	  public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

		
	  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
	}

	  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
	}

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
	  public Object getChild(final int index) {
    return null;
	}

	  public Object getChildLazy(final int index) {
    return null;
  }

  /**
   * hasForward answers false, so a call reaching this method means the runtime treated the node as
   * forwarding; it always throws.
   */
  @Override
  public Node evalForward(final DecoratedNode _context) {
    throw new SilverInternalError(
      "Production silver:compiler:definition:origins:useRuntimePassedInfo erroneously claimed to forward");
  }

    
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
	}

    
  @Override
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }


  @Override
	  public String getName() {
    return "silver:compiler:definition:origins:useRuntimePassedInfo";
	}

  /**
   * Builds a new BaseTypeRep on each call instead of caching one.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource");
  }

  /**
   * Has no body because the production defines no attribute equations of its own.
   */
  static void initProductionAttributeDefinitions() {
  }

  // Prodleton pattern
  public static final class Prodleton extends RTTIManager.Prodleton<PuseRuntimePassedInfo> {
    @Override
    public final PuseRuntimePassedInfo reify(NAST origAST, ConsCell rules, TypeRep resultType,
                                             NAST[] childASTs, String[] annotationNames,
                                             NAST[] annotationASTs) {
      // Only checked when assertions are enabled; the annotation name and AST arrays must be
      // parallel.
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource");
      // Fails when the requested result type cannot be unified with ContextOriginInfoSource,
      // before any child or annotation check runs.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:origins:useRuntimePassedInfo AST.");
      // Example: an AST with one child fails here with "expected 0 child(ren), but got 1."
      if(childASTs.length != 0) {
        throw new SilverError("Production silver:compiler:definition:origins:useRuntimePassedInfo expected 0 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {  };
      // Passes only when annotationNames is empty, so any name, for example ["x"], fails and the
      // message lists the names that were found.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:origins:useRuntimePassedInfo expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      return new PuseRuntimePassedInfo();
    }

    @Override
    public final PuseRuntimePassedInfo constructDirect(Object[] children, Object[] annos) {
      int counter=0;
      return new PuseRuntimePassedInfo();
    }

    @Override
    public final String getName() {
      return "silver:compiler:definition:origins:useRuntimePassedInfo";
    }

    @Override
    public final RTTIManager.Nonterminalton<NContextOriginInfoSource> getNonterminalton() {
      return nonterminalton;
    }

    @Override
    public final String getTypeUnparse() {
      // The right-hand side is empty because the production has no children.
      return "top::ContextOriginInfoSource ::= ";
    }

    @Override
    public final int getChildCount() {
      return 0;
    }

    @Override
    public final int getAnnoCount() {
      return 0;
    }

    @Override
    public final String[] getOccursInh() {
      // Returns the inh-attribute name table inherited from the nonterminal class.
      return occurs_inh;
    }

    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public final RTTIManager.Prodleton<PuseRuntimePassedInfo> getProdleton() { return prodleton; }

  public static final NodeFactory<NContextOriginInfoSource> factory = new Factory();

  public static final class Factory extends NodeFactory<NContextOriginInfoSource> {
    @Override
    public final NContextOriginInfoSource invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PuseRuntimePassedInfo();
    }

    @Override
    public final AppTypeRep getType() {
      // A function type with zero parameters whose result is ContextOriginInfoSource.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:origins:useRuntimePassedInfo";
    }
  }
/**
 * The one shared Prodleton instance, returned by getProdleton on every node.
 */
public static final RTTIManager.Prodleton<PuseRuntimePassedInfo>
  prodleton =
  new Prodleton();
}
