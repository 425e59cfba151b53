/*
 * Represents a bracketed character set as a RegexItem node with three children: the opening
 * bracket token, the set, and the closing bracket token. Each child is held as a ready or deferred
 * value and is forced and cached by its typed getter. initProductionAttributeDefinitions fills the
 * shared static tables: unparse wraps the set's unparse in brackets, and ast returns the set's ast
 * unchanged, so the brackets leave no mark in the ast. The nested Prodleton rebuilds a node from a
 * generic AST after checking all three children, and the Factory builds one from a children array.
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
 * Production regexSet, top::RegexItem ::= '[' g::RegexCharSet ']': any one character of the set.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PregexSet extends NRegexItem {
  // Positions 0 and 2 are the bracket tokens and position 1 is the set. Only position 1 has a
  // child type name and an inherited-attribute table.
  public static final int i__G_0 = 0;
  public static final int i_g = 1;
  public static final int i__G_1 = 2;

  // The entries for both token positions are null; only the set at index 1 names a nonterminal
  // type.
  public static final String[] childTypes = { null, "silver:regex:concrete_syntax:RegexCharSet", null };

  // Sizes every local table below. A count of zero leaves them empty, so getLocal throws
  // ArrayIndexOutOfBoundsException for any key.
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexSet;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexItem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexItem.num_syn_attrs];
  // There are three slots to match the child count, but only slot 1 is filled; slots 0 and 2 stay
  // null for the tokens.
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[1] = new Lazy[NRegexCharSet.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Each field holds a ready or deferred child until its getter replaces it with the demanded
  // value.
  private Object child__G_0;
  private Object child_g;
  private Object child__G_1;

  // The origin argument is not stored; only the three children are kept.
  public PregexSet(final NOriginInfo origin, final Object c__G_0, final Object c_g, final Object c__G_1) {
    this.child__G_0 = c__G_0;
    this.child_g = c_g;
    this.child__G_1 = c__G_1;
  }

  public PregexSet(final Object c__G_0, final Object c_g, final Object c__G_1) {
    this(null, c__G_0, c_g, c__G_1);
  }

  // A demanded value that is not a TRegexLBrack_t throws ClassCastException here.
  public final TRegexLBrack_t getChild__G_0() {
    final TRegexLBrack_t result = (TRegexLBrack_t)Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  // Demands the set child and casts it to NRegexCharSet; this getter feeds both getType and index
  // 1 of getChild.
  public final NRegexCharSet getChild_g() {
    final NRegexCharSet result = (NRegexCharSet)Util.demand(child_g);
    child_g = result;
    return result;
  }

  public final TRegexRBrack_t getChild__G_1() {
    final TRegexRBrack_t result = (TRegexRBrack_t)Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  // Indexes 0 through 2 return the demanded children in source order; any other index returns
  // null.
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild__G_0();
      case 1 :
        return getChild_g();
      case 2 :
        return getChild__G_1();
      default :
        return null;
    }
  }

  // Returns the stored fields without forcing them, so a caller may receive deferred values.
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child__G_0;
      case 1 :
        return child_g;
      case 2 :
        return child__G_1;
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  // Reads the shared static table, so the result is null when no equation is registered at that
  // index.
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
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexSet erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexSet";
  }

  // Demands and checks the left bracket, the set and the right bracket in that order. The first
  // mismatch throws a TraceException naming that child, and only a full match yields RegexItem.
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexLBrack_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:regex:concrete_syntax:regexSet'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet"), Reflection.getType(this.getChild_g()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'g' of production 'silver:regex:concrete_syntax:regexSet'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexRBrack_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:regex:concrete_syntax:regexSet'", e);
    }
    return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexItem");
  }

  // Must run before any decorated node of this production reads unparse or ast, because the table
  // entries start as null.
  static final void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The concatenation nests to the right: "[" plus (set unparse plus "]"). A set unparse of
        // "abc" therefore gives "[abc]".
        return new StringCatter(new StringCatter("["), new StringCatter((StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSet), new StringCatter("]")));
      }
    };
    // The set is already the alternation of its items.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Uses the eager child lookup and returns that value itself, so this item and its set
        // share one ast value.
        return context.childDecorated(1).synthesized(Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSet);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexSet> {
    @Override
    public PregexSet reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:RegexItem");
      // Rejects, in this order, a result type that does not unify with RegexItem, a child count
      // other than 3, and any annotation, throwing a SilverError each time.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexSet AST.");
      }
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSet expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSet expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_0 = null;
      // The three children are reified left to right. The first failure is rethrown with its name,
      // the count 3 and its position, and the children after it are not reified.
      try {
        c__G_0 = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexLBrack_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexSet", "_G_0", 3, 0, e);
      }
      Object c_g = null;
      try {
        c_g = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexSet", "g", 3, 1, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexRBrack_t"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexSet", "_G_1", 3, 2, e);
      }
      return new PregexSet(c__G_0, c_g, c__G_1);
    }

    @Override
    public PregexSet constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c_g = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      counter = 0;
      return new PregexSet(c__G_0, c_g, c__G_1);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexSet";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRegexItem> getNonterminalton() {
      return NRegexItem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::RegexItem ::= '[' g::RegexCharSet ']' ";
    }

    @Override
    public int getChildCount() {
      return 3;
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

  // One shared instance, returned by getProdleton for every node of this production.
  public static final common.RTTIManager.Prodleton<PregexSet> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexSet> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegexItem> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexItem> {
    @Override
    public final NRegexItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations; the children must be the left bracket, the set and the
      // right bracket, in that order.
      return new PregexSet(children[0], children[1], children[2]);
    }

    @Override
    public final common.TypeRep getType() {
      // Curried type built from a 3-argument function constructor: left bracket, set, then right
      // bracket, to RegexItem.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexLBrack_t")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexRBrack_t")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexItem"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexSet";
    }
  }
}
