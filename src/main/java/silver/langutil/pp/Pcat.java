/*
 * Concatenates two documents. Width, indent and horizontal are copied from the parent to both
 * children. The column is threaded left to right: d1 starts at the parent's inPosition, d2 starts
 * at d1's outPosition, and the parent ends where d2 ends. result joins the two children's texts,
 * and flatWidth adds their flat widths, capped at 1 << 28. The equations live in static tables
 * shared by every cat node and are evaluated against each node's DecoratedNode. The Prodleton and
 * Factory rebuild a cat from an AST or from an array of children.
 */
package silver.langutil.pp;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production cat, top::Document ::= d1::Document d2::Document: d1 followed by d2.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Pcat extends NDocument {
  // Child indexes used by the getChild methods and by childInheritedAttributes rows. d1 is 0 and
  // d2 is 1.
  public static final int i_d1 = 0;
  public static final int i_d2 = 1;

  public static final String[] childTypes = { "silver:langutil:pp:Document", "silver:langutil:pp:Document" };

  // Zero in the shown Init, so occurs_local and localAttributes are empty and any key passed to
  // getLocal is out of range.
  public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_cat;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Never filled, because cat does not forward, so every entry stays null.
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocument.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDocument.num_syn_attrs];
  // One row of inherited equations per child. Each row has a slot for each of the four Document
  // inherited attributes, filled by initProductionAttributeDefinitions.
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NDocument.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NDocument.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Holds either the value passed to the constructor or, after the first getter call, the demanded
  // node.
  private Object child_d1;
  private Object child_d2;

  // The origin argument is accepted but not stored.
  public Pcat(final NOriginInfo origin, final Object c_d1, final Object c_d2) {
    this.child_d1 = c_d1;
    this.child_d2 = c_d2;
  }

  public Pcat(final Object c_d1, final Object c_d2) {
    this(null, c_d1, c_d2);
  }

  // Demands the stored child and writes the NDocument back into the field, so later calls read the
  // cached node. The cast throws if the demanded value is not a Document.
  public final NDocument getChild_d1() {
    final NDocument result = (NDocument)Util.demand(child_d1);
    child_d1 = result;
    return result;
  }

  public final NDocument getChild_d2() {
    final NDocument result = (NDocument)Util.demand(child_d2);
    child_d2 = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_d1();
      case 1 :
        return getChild_d2();
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child_d1;
      case 1 :
        return child_d2;
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Looks up the shared equation by synthesized slot: result 0, outPosition 1, flatWidth 2.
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
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:langutil:pp:cat erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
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
    return "silver:langutil:pp:cat";
  }

  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:langutil:pp:Document"), Reflection.getType(this.getChild_d1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'd1' of production 'silver:langutil:pp:cat'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:langutil:pp:Document"), Reflection.getType(this.getChild_d2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'd2' of production 'silver:langutil:pp:cat'", e);
    }
    return new common.BaseTypeRep("silver:langutil:pp:Document");
  }

  static final void initProductionAttributeDefinitions() {
    // The next six equations pass the parent's width, indent and horizontal unchanged to d1 and
    // d2. d1 also gets the parent's inPosition.
    childInheritedAttributes[0][Init.silver_langutil_pp_width__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_langutil_pp_width__ON__silver_langutil_pp_Document);
      }
    };
    childInheritedAttributes[0][Init.silver_langutil_pp_indent__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_langutil_pp_indent__ON__silver_langutil_pp_Document);
      }
    };
    childInheritedAttributes[0][Init.silver_langutil_pp_horizontal__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_langutil_pp_horizontal__ON__silver_langutil_pp_Document);
      }
    };
    childInheritedAttributes[0][Init.silver_langutil_pp_inPosition__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_langutil_pp_inPosition__ON__silver_langutil_pp_Document);
      }
    };
    childInheritedAttributes[1][Init.silver_langutil_pp_width__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_langutil_pp_width__ON__silver_langutil_pp_Document);
      }
    };
    childInheritedAttributes[1][Init.silver_langutil_pp_indent__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_langutil_pp_indent__ON__silver_langutil_pp_Document);
      }
    };
    childInheritedAttributes[1][Init.silver_langutil_pp_horizontal__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_langutil_pp_horizontal__ON__silver_langutil_pp_Document);
      }
    };
    // d2 starts where d1 ends.
    childInheritedAttributes[1][Init.silver_langutil_pp_inPosition__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // This equation makes d2's inherited column depend on d1's synthesized outPosition. d1's
        // outPosition must therefore not depend on anything from d2, or evaluation would loop.
        return context.childDecorated(0).synthesized(Init.silver_langutil_pp_outPosition__ON__silver_langutil_pp_Document);
      }
    };
    synthesizedAttributes[Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Joins the two texts in order without copying them into one string. Both children's
        // results must be StringCatter for the casts to hold.
        return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document), (StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document));
      }
    };
    synthesizedAttributes[Init.silver_langutil_pp_outPosition__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // cat ends where its right-hand child ends.
        return context.childDecorated(1).synthesized(Init.silver_langutil_pp_outPosition__ON__silver_langutil_pp_Document);
      }
    };
    // A flat width at or over 1 << 28 means the documents cannot be laid out flat.
    synthesizedAttributes[Init.silver_langutil_pp_flatWidth__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Example: flat widths 5 and 7 give 12. When each child's flatWidth is at most 1 << 28
        // (268435456), the sum is at most 1 << 29, so it cannot overflow an int, and Math.min
        // brings it back to the cap.
        return Math.min(1 << 28, ((Integer)context.childDecorated(0).synthesized(Init.silver_langutil_pp_flatWidth__ON__silver_langutil_pp_Document)).intValue() + ((Integer)context.childDecorated(1).synthesized(Init.silver_langutil_pp_flatWidth__ON__silver_langutil_pp_Document)).intValue());
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Pcat> {
    @Override
    public Pcat reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:langutil:pp:Document");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:cat AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:langutil:pp:cat expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:langutil:pp:cat expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_d1 = null;
      try {
        c_d1 = Reflection.reify(rules, new common.BaseTypeRep("silver:langutil:pp:Document"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:langutil:pp:cat", "d1", 2, 0, e);
      }
      Object c_d2 = null;
      try {
        c_d2 = Reflection.reify(rules, new common.BaseTypeRep("silver:langutil:pp:Document"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:langutil:pp:cat", "d2", 2, 1, e);
      }
      return new Pcat(c_d1, c_d2);
    }

    @Override
    public Pcat constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_d1 = children[counter];
      counter++;
      final Object c_d2 = children[counter];
      counter++;
      counter = 0;
      return new Pcat(c_d1, c_d2);
    }

    @Override
    public String getName() {
      return "silver:langutil:pp:cat";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NDocument> getNonterminalton() {
      return NDocument.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Document ::= d1::Document d2::Document ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public static final common.RTTIManager.Prodleton<Pcat> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<Pcat> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NDocument> factory = new Factory();

  public static final class Factory extends NodeFactory<NDocument> {
    @Override
    public final NDocument invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pcat(children[0], children[1]);
    }

    @Override
    public final common.TypeRep getType() {
      // The type of the two-argument function Document, Document to Document, built by applying a
      // two-argument function type to each argument type and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.BaseTypeRep("silver:langutil:pp:Document"));
    }

    @Override
    public final String toString() {
      return "silver:langutil:pp:cat";
    }
  }
}
