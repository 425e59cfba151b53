/*
 * Represents the regex that matches only the empty string as a node with no children. Its
 * behaviour lives in static tables shared by every instance. initProductionAttributeDefinitions
 * fills the synthesized-attribute slots for unparse, which gives the empty string, and for ast,
 * which gives a new Pepsilon. getSynthesized reads those slots back by index. The nested Prodleton
 * rebuilds the node from a generic AST after checking its type, child count and annotations, and
 * Factory builds it for callers that go through NodeFactory.
 */
package silver.regex.concrete_syntax;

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
 * Production regexEpsilon, top::Regex ::= : the empty regex, which matches only the empty string.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PregexEpsilon extends NRegex {

  // Empty because the production has no children; getChildTypes hands out this same array.
  public static final String[] childTypes = {  };

  // The local attribute count comes from Init and sizes the local tables below, so those tables
  // always agree with it.
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexEpsilon;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
  // One slot per synthesized attribute of NRegex, shared by every instance. A slot that
  // initProductionAttributeDefinitions does not fill stays null, and getSynthesized then returns
  // null for that index.
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];
  // Zero rows: with no children, any key passed to getChildInheritedAttributes is out of range and
  // throws ArrayIndexOutOfBoundsException.
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  // The origin argument is not stored; the node holds no state, so every instance behaves the
  // same.
  public PregexEpsilon(final NOriginInfo origin) {
  }

  public PregexEpsilon() {
    this(null);
  }

  @Override
  public Object getChild(final int index) {
    // Any index falls to default and returns null, because there are no children.
    switch (index) {
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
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
    // False, so evalForward is not expected to run; it throws to flag the contradiction if it
    // does.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexEpsilon erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexEpsilon";
  }

  @Override
  public final TypeRep getType() {
    // Builds a fresh type on each call; with no children there is nothing to unify first.
    return new common.BaseTypeRep("silver:regex:concrete_syntax:Regex");
  }

  // Must run before unparse or ast is demanded on any instance, since it writes the shared slots
  // that getSynthesized reads.
  static final void initProductionAttributeDefinitions() {
    // Unparse is the empty string, so an epsilon prints as nothing.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("");
      }
    };
    // Each demand builds a new Pepsilon rather than reusing one.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new silver.regex.Pepsilon();
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexEpsilon> {
    @Override
    public PregexEpsilon reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Rebuilds the node from a generic AST in three checks. The expected type must unify with
      // Regex, childASTs must be empty, and annotationNames must equal the empty list. Any
      // mismatch throws a SilverError that names it.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:Regex");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexEpsilon AST.");
      }
      if(childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexEpsilon expected 0 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexEpsilon expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      return new PregexEpsilon();
    }

    @Override
    public PregexEpsilon constructDirect(final Object[] children, final Object[] annos) {
      // children and annos are not read; the result is always a new node.
      int counter = 0;
      counter = 0;
      return new PregexEpsilon();
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexEpsilon";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
      return NRegex.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Regex ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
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

  // The single Prodleton that getProdleton returns for every instance.
  public static final common.RTTIManager.Prodleton<PregexEpsilon> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexEpsilon> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegex> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegex> {
    @Override
    public final NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx, children and annotations.
      return new PregexEpsilon();
    }

    @Override
    public final common.TypeRep getType() {
      // A zero-argument function type applied to its result type, Regex.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:regex:concrete_syntax:Regex"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexEpsilon";
    }
  }
}
