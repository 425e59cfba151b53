/*
 * Builds and describes the tree node for the wildcard item, which has one child, the wildcard
 * token. Nodes come from the constructors, from Factory.invoke, from Prodleton.constructDirect, or
 * from Prodleton.reify, which checks an AST before rebuilding the child. The static attribute
 * tables are shared by every instance. initProductionAttributeDefinitions fills the unparse and
 * ast slots, and getSynthesized reads them. The production never forwards, and getType checks the
 * child against RegexWildcard_t before reporting RegexItem.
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
 * Production regexWildcard, top::RegexItem ::= '.': any one character.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PregexWildcard extends NRegexItem {
  public static final int i__G_0 = 0;

  public static final String[] childTypes = { null };

  // Local attribute count taken from Init. It sizes occurs_local, localAttributes,
  // localInheritedAttributes and localInhContextTypeVars alike, so an index valid for one of them
  // is valid for all four.
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexWildcard;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexItem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexItem.num_syn_attrs];
  // One row per child, so only key 0 is in range for getChildInheritedAttributes.
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Holds the child as given to the constructor until getChild__G_0 replaces it with the demanded
  // value.
  private Object child__G_0;

  public PregexWildcard(final NOriginInfo origin, final Object c__G_0) {
    this.child__G_0 = c__G_0;
  }

  public PregexWildcard(final Object c__G_0) {
    this(null, c__G_0);
  }

  // Demands the stored child, casts it to the wildcard terminal and writes it back, so later calls
  // and getChildLazy see the evaluated terminal; a non-null value of another type fails here with
  // ClassCastException.
  public final TRegexWildcard_t getChild__G_0() {
    final TRegexWildcard_t result = (TRegexWildcard_t)Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  // Index 0 yields the demanded child; any other index yields null rather than an exception.
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild__G_0();
      default :
        return null;
    }
  }

  // Returns the field as it stands, without demanding it: either the value passed in, or the
  // terminal once getChild__G_0 has run.
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child__G_0;
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  // Reads the shared table directly, so a slot that initProductionAttributeDefinitions did not
  // fill yields null.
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

  // Reached only if a caller ignores hasForward returning false; it always throws.
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexWildcard erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexWildcard";
  }

  // Unifies the demanded child's runtime type with RegexWildcard_t. A mismatch throws
  // SilverInternalError, and any SilverException raised while checking is rewrapped in a
  // TraceException that names child '_G_0'.
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexWildcard_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:regex:concrete_syntax:regexWildcard'", e);
    }
    return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexItem");
  }

  // Fills the two synthesized slots this production defines in the shared table, so it must run
  // before getSynthesized is asked for them. Neither definition reads its context: unparse is the
  // one-character string "." and ast is a wild-character node.
  static final void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(".");
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // A new PwildChar is built on every evaluation of this Lazy.
        return new silver.regex.PwildChar();
      }
    };
  }

  // Runtime type information for the production, shared by instances through the static prodleton
  // field.
  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexWildcard> {
    @Override
    public PregexWildcard reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:RegexItem");
      // The checks run in this order: result type, child count, annotation names, then the child
      // itself. The first to fail throws SilverError. For example, an AST with two children passes
      // the type check and then fails with "expected 1 child(ren), but got 2."
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexWildcard AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexWildcard expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // No annotations are allowed, so only an empty annotationNames array passes.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexWildcard expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      try {
        // The child is rebuilt as a RegexWildcard_t. A failure is rethrown as
        // ChildReifyTraceException carrying the production name, the child name, and the values 1
        // and 0.
        c__G_0 = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexWildcard_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexWildcard", "_G_0", 1, 0, e);
      }
      return new PregexWildcard(c__G_0);
    }

    /**
     * Takes children[0] as the child; annos is not read, since the production has no annotations.
     */
    @Override
    public PregexWildcard constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      counter = 0;
      return new PregexWildcard(c__G_0);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexWildcard";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRegexItem> getNonterminalton() {
      return NRegexItem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::RegexItem ::= '.' ";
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

  public static final common.RTTIManager.Prodleton<PregexWildcard> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexWildcard> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegexItem> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexItem> {
    @Override
    public final NRegexItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PregexWildcard(children[0]);
    }

    @Override
    public final common.TypeRep getType() {
      // Function type from one RegexWildcard_t argument, with no named parameters, to RegexItem.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexWildcard_t")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexItem"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexWildcard";
    }
  }
}
