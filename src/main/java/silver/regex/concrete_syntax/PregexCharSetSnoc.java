/*
 * Concrete-syntax node that appends one item to a character set built from the items before it, so
 * a run of items forms a left-nested chain. Decoration reads two synthesized attributes from the
 * table filled by initProductionAttributeDefinitions. unparse joins the two children's text, and
 * ast combines their abstract regexes with Palt, so the set matches any one of its items. The
 * Prodleton rebuilds the node from a generic AST for reflection after checking its type, child
 * count and annotations, and Factory builds it from a child array. The production never forwards.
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
 * Production regexCharSetSnoc, top::RegexCharSet ::= h::RegexCharSet t::RegexCharSetItem: the items of h and t.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PregexCharSetSnoc extends NRegexCharSet {
  // Child indices used by getChild, childDecorated and the attribute definitions: 0 for the set so
  // far and 1 for the appended item.
  public static final int i_h = 0;
  public static final int i_t = 1;

  // Nonterminal names of the children in index order, handed out by the Prodleton's getChildTypes.
  public static final String[] childTypes = { "silver:regex:concrete_syntax:RegexCharSet", "silver:regex:concrete_syntax:RegexCharSetItem" };

  // Sizes occurs_local, localAttributes and the other per-local tables below.
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexCharSetSnoc;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexCharSet.num_inh_attrs];
  // Indexed by attribute number; initProductionAttributeDefinitions fills the unparse and ast
  // slots and leaves the others null.
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexCharSet.num_syn_attrs];
  // One row per child, each sized for that child's nonterminal's inherited attributes.
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NRegexCharSet.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NRegexCharSetItem.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  // One entry per child, -1 for both.
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Both children stay thunks until a getter demands them and stores the node in their place.
  private Object child_h;
  private Object child_t;

  public PregexCharSetSnoc(final NOriginInfo origin, final Object c_h, final Object c_t) {
    this.child_h = c_h;
    this.child_t = c_t;
  }

  // The constructor that reify, constructDirect and Factory all use; it passes a null origin.
  public PregexCharSetSnoc(final Object c_h, final Object c_t) {
    this(null, c_h, c_t);
  }

  // Forces the set child and caches it, so getType and getChild share one evaluation.
  public final NRegexCharSet getChild_h() {
    final NRegexCharSet result = (NRegexCharSet)Util.demand(child_h);
    child_h = result;
    return result;
  }

  // Forces and caches the item child; a value that is not an NRegexCharSetItem fails the cast.
  public final NRegexCharSetItem getChild_t() {
    final NRegexCharSetItem result = (NRegexCharSetItem)Util.demand(child_t);
    child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_h();
      case 1 :
        return getChild_t();
      default :
        return null;
    }
  }

  // Returns the children as stored, without forcing; indices other than 0 and 1 give null.
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child_h;
      case 1 :
        return child_t;
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  // Returns the static table entry, shared by all instances, for the attribute index; an attribute
  // with no definition here gives null.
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

  // Because this returns false, callers must not reach evalForward, which only throws.
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexCharSetSnoc erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexCharSetSnoc";
  }

  // Forces both children and checks each runtime type against the declared child type. A mismatch
  // or failed unification surfaces as a TraceException that names the child. On success the result
  // is RegexCharSet.
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet"), Reflection.getType(this.getChild_h()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:regex:concrete_syntax:regexCharSetSnoc'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem"), Reflection.getType(this.getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:regex:concrete_syntax:regexCharSetSnoc'", e);
    }
    return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet");
  }

  // Must run before any decorated node of this production asks for unparse or ast, because
  // getSynthesized reads these slots and finds null until they are set.
  static final void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSet] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // No separator is added: a set whose earlier items unparse to "ab", followed by the item
        // "c", gives "abc".
        return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSet), (StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSetItem));
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSet] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // With the lazy child accessors, neither child's ast is built until Palt's own children
        // are demanded. Example: if the earlier items' ast is X and the new item's ast is Y, the
        // result is Palt(X, Y), so each further item adds one more outer Palt.
        return new silver.regex.Palt(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSet), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSetItem));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexCharSetSnoc> {
    /**
     * Rejects each of the following with a SilverError, in this order: a requested type that does
     * not unify with RegexCharSet, a child count other than 2, and any annotation. Only then does
     * it reify the children.
     */
    @Override
    public PregexCharSetSnoc reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexCharSetSnoc AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexCharSetSnoc expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexCharSetSnoc expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_h = null;
      // A failure to reify a child is rewrapped with the production name, child name, child count
      // and child index, so the error points at the failing subtree.
      try {
        c_h = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexCharSetSnoc", "h", 2, 0, e);
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexCharSetSnoc", "t", 2, 1, e);
      }
      return new PregexCharSetSnoc(c_h, c_t);
    }

    /**
     * Reads children by position, h then t; annos is not read.
     */
    @Override
    public PregexCharSetSnoc constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_h = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      counter = 0;
      return new PregexCharSetSnoc(c_h, c_t);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexCharSetSnoc";
    }

    /**
     * Ties this production to the RegexCharSet nonterminal's runtime type information.
     */
    @Override
    public common.RTTIManager.Nonterminalton<NRegexCharSet> getNonterminalton() {
      return NRegexCharSet.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::RegexCharSet ::= h::RegexCharSet t::RegexCharSetItem ";
    }

    /**
     * These counts must agree with childTypes and with the checks in reify.
     */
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

  // A single shared instance that getProdleton returns for every node.
  public static final common.RTTIManager.Prodleton<PregexCharSetSnoc> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexCharSetSnoc> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegexCharSet> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexCharSet> {
    /**
     * Builds the node from children[0] and children[1]; originCtx and annotations are not used.
     */
    @Override
    public final NRegexCharSet invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PregexCharSetSnoc(children[0], children[1]);
    }

    /**
     * Curried type RegexCharSet -> RegexCharSetItem -> RegexCharSet.
     */
    @Override
    public final common.TypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexCharSetSnoc";
    }
  }
}
