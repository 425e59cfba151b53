/*
 * Defines a Document leaf that holds a string and lays it out verbatim.
 * initProductionAttributeDefinitions sets three synthesized attributes. result is the string child
 * as is. outPosition is the inherited inPosition plus the string's length. flatWidth is that
 * length alone. Each attribute reads the child through childAsIs(0), undecorated. getType forces
 * the child and checks that it unifies with String before reporting Document. The Prodleton
 * rebuilds the node from an AST whose single child is reified at type String, and Factory builds
 * it from children[0].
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
 * Production text, top::Document ::= s::String: the string laid out as is.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Ptext extends NDocument {
  public static final int i_s = 0;

  public static final String[] childTypes = { null };

  public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_text;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDocument.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDocument.num_syn_attrs];
  // One row for the single child s; no inner array is allocated here.
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_s;

  // The origin is not stored; only the string child is kept.
  public Ptext(final NOriginInfo origin, final Object c_s) {
    this.child_s = c_s;
  }

  public Ptext(final Object c_s) {
    this(null, c_s);
  }

  // Forces the child once and writes the forced StringCatter back into the field, so getChildLazy
  // afterwards returns the forced value.
  public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter)Util.demand(child_s);
    child_s = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_s();
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child_s;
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
    throw new common.exceptions.SilverInternalError("Production silver:langutil:pp:text erroneously claimed to forward");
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
    return "silver:langutil:pp:text";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces the child and unifies its runtime type with String; a SilverException raised here
      // or by Reflection.getType is wrapped in a TraceException naming child s.
      if(!TypeRep.unify(new common.BaseTypeRep("String"), Reflection.getType(this.getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:langutil:pp:text'", e);
    }
    return new common.BaseTypeRep("silver:langutil:pp:Document");
  }

  static final void initProductionAttributeDefinitions() {
    // The text itself; it is assumed to hold no newline.
    synthesizedAttributes[Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(0);
      }
    };
    synthesizedAttributes[Init.silver_langutil_pp_outPosition__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The column after the text is its start column plus its length: with inPosition 10 and s
        // = "abc", outPosition is 13. The length is String.length, counted in UTF-16 code units.
        return ((Integer)context.inherited(Init.silver_langutil_pp_inPosition__ON__silver_langutil_pp_Document)).intValue() + ((StringCatter)context.childAsIs(0)).toString().length();
      }
    };
    synthesizedAttributes[Init.silver_langutil_pp_flatWidth__ON__silver_langutil_pp_Document] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Independent of position: "hello" always gives 5, which enclosing groups add up to test
        // whether they fit flat.
        return ((StringCatter)context.childAsIs(0)).toString().length();
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Ptext> {
    @Override
    public Ptext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:langutil:pp:Document");
      // Reification checks, in order, that the result type unifies with Document, that there is
      // exactly one child AST and that there are no annotations.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:text AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:langutil:pp:text expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:langutil:pp:text expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_s = null;
      try {
        // The single child is reified at type String; a failure is rethrown naming the production
        // and child s.
        c_s = Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:langutil:pp:text", "s", 1, 0, e);
      }
      return new Ptext(c_s);
    }

    @Override
    public Ptext constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // children[0] is the string child s, the only positional child.
      final Object c_s = children[counter];
      counter++;
      counter = 0;
      return new Ptext(c_s);
    }

    @Override
    public String getName() {
      return "silver:langutil:pp:text";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NDocument> getNonterminalton() {
      return NDocument.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Document ::= s::String ";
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

  public static final common.RTTIManager.Prodleton<Ptext> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<Ptext> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NDocument> factory = new Factory();

  public static final class Factory extends NodeFactory<NDocument> {
    @Override
    public final NDocument invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is read; the annotation array is ignored.
      return new Ptext(children[0]);
    }

    @Override
    public final common.TypeRep getType() {
      // Function type String to Document.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:langutil:pp:Document"));
    }

    @Override
    public final String toString() {
      return "silver:langutil:pp:text";
    }
  }
}
