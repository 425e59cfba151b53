/*
 * Wraps a document so that its line breaks can be laid out flat when everything fits. Width,
 * indent and inPosition pass unchanged to the single child. The child's horizontal flag is true
 * when the parent is already flat, or when the child's flatWidth, added to the current column,
 * stays within width. result, outPosition and flatWidth are the child's own, so the group adds no
 * text or width. The equations sit in static tables shared by every group node. The Prodleton and
 * Factory rebuild a group from an AST or from a children array.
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
 * Production group, top::Document ::= d::Document: the lines of d become spaces when all of d fits
 * on the current line.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Pgroup extends NDocument {
  // Index of the only child, used by getChild and as the row of childInheritedAttributes.
  public static final int i_d = 0;

  public static final String[] childTypes = { "silver:langutil:pp:Document" };

  // Zero in the shown Init, so the local tables are empty and any key passed to getLocal is out of
  // range.
  public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_group;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Left empty, because group does not forward.
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocument.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDocument.num_syn_attrs];
  // A single row with one slot for each of the four Document inherited attributes, filled by
  // initProductionAttributeDefinitions.
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    childInheritedAttributes[0] = new Lazy[NDocument.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Holds either the value passed in or, after getChild_d, the demanded node.
  private Object child_d;

  // The origin argument is accepted but not stored.
  public Pgroup(final NOriginInfo origin, final Object c_d) {
    this.child_d = c_d;
  }

  public Pgroup(final Object c_d) {
    this(null, c_d);
  }

  // Demands the child once and caches the NDocument in the field. The cast throws if the value is
  // not a Document.
  public final NDocument getChild_d() {
    final NDocument result = (NDocument)Util.demand(child_d);
    child_d = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_d();
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child_d;
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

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
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:langutil:pp:group erroneously claimed to forward");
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
    return "silver:langutil:pp:group";
  }

  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:langutil:pp:Document"), Reflection.getType(this.getChild_d()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'd' of production 'silver:langutil:pp:group'", e);
    }
    return new common.BaseTypeRep("silver:langutil:pp:Document");
  }

  static final void initProductionAttributeDefinitions() {
    // The next three equations copy the parent's width, indent and inPosition to d unchanged, so
    // the group starts at the parent's column.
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
    childInheritedAttributes[0][Init.silver_langutil_pp_inPosition__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.inherited(Init.silver_langutil_pp_inPosition__ON__silver_langutil_pp_Document);
      }
    };
    // d is laid out flat if it fits in what is left of the line, or if the group around it is flat.
    childInheritedAttributes[0][Init.silver_langutil_pp_horizontal__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Example: with width 80 and inPosition 70, a flatWidth of 10 gives 80 <= 80, which is
        // flat, while 12 gives 82, which breaks. When the parent is already horizontal, the ||
        // stops before d's flatWidth is demanded. d's flatWidth must not depend on this horizontal
        // flag, or evaluation would loop.
        return ((Boolean)context.inherited(Init.silver_langutil_pp_horizontal__ON__silver_langutil_pp_Document)).booleanValue() || ((Integer)context.inherited(Init.silver_langutil_pp_inPosition__ON__silver_langutil_pp_Document)).intValue() + ((Integer)context.childDecorated(0).synthesized(Init.silver_langutil_pp_flatWidth__ON__silver_langutil_pp_Document)).intValue() <= ((Integer)context.inherited(Init.silver_langutil_pp_width__ON__silver_langutil_pp_Document)).intValue();
      }
    };
    synthesizedAttributes[Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The text is the child's own text. Only the horizontal flag passed down changes how that
        // text is laid out.
        return context.childDecorated(0).synthesized(Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document);
      }
    };
    synthesizedAttributes[Init.silver_langutil_pp_outPosition__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The group ends at the same column as its child.
        return context.childDecorated(0).synthesized(Init.silver_langutil_pp_outPosition__ON__silver_langutil_pp_Document);
      }
    };
    synthesizedAttributes[Init.silver_langutil_pp_flatWidth__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The group's flat width is the child's flat width, so a group nested in another group
        // adds nothing to the outer fit test.
        return context.childDecorated(0).synthesized(Init.silver_langutil_pp_flatWidth__ON__silver_langutil_pp_Document);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Pgroup> {
    @Override
    public Pgroup reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:langutil:pp:Document");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:group AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:langutil:pp:group expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:langutil:pp:group expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_d = null;
      try {
        c_d = Reflection.reify(rules, new common.BaseTypeRep("silver:langutil:pp:Document"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:langutil:pp:group", "d", 1, 0, e);
      }
      return new Pgroup(c_d);
    }

    @Override
    public Pgroup constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_d = children[counter];
      counter++;
      counter = 0;
      return new Pgroup(c_d);
    }

    @Override
    public String getName() {
      return "silver:langutil:pp:group";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NDocument> getNonterminalton() {
      return NDocument.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Document ::= d::Document ";
    }

    @Override
    public int getChildCount() {
      return 1;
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

  public static final common.RTTIManager.Prodleton<Pgroup> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<Pgroup> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NDocument> factory = new Factory();

  public static final class Factory extends NodeFactory<NDocument> {
    @Override
    public final NDocument invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pgroup(children[0]);
    }

    @Override
    public final common.TypeRep getType() {
      // The type of the one-argument function Document to Document, built by applying a
      // one-argument function type to the argument type and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.BaseTypeRep("silver:langutil:pp:Document"));
    }

    @Override
    public final String toString() {
      return "silver:langutil:pp:group";
    }
  }
}
