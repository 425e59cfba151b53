/*
 * Represents a regex item followed by a star token as a RegexRepetition tree node. Its two
 * children are held as ready or deferred values, and each is forced and cached the first time its
 * typed getter runs. The attribute equations live in static tables that all instances share.
 * initProductionAttributeDefinitions fills two entries: unparse appends "*" to the item's unparse,
 * and ast wraps the item's ast in silver.regex.Pstar. Those entries must be filled before a
 * decorated node reads them, or getSynthesized hands back null. The nested Prodleton rebuilds a
 * node from a generic AST, and the Factory builds one from a children array.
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
 * Production regexKleene, top::RegexRepetition ::= i::RegexItem '*': i any number of times.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PregexKleene extends NRegexRepetition {
  // Child positions used by the getters, by the per-child tables and by reify. Index 0 is the item
  // and index 1 is the star token.
  public static final int i_i = 0;
  public static final int i__G_0 = 1;

  // The entry is null at index 1 because that child is the token; only the item names a
  // nonterminal type.
  public static final String[] childTypes = { "silver:regex:concrete_syntax:RegexItem", null };

  // Every local table below is sized from this count taken from Init. If the count is zero, those
  // arrays are empty and getLocal throws ArrayIndexOutOfBoundsException for any key.
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexKleene;
  public static final String[] occurs_local = new String[num_local_attrs];
  // These tables are static and indexed by attribute numbers from Init, so they hold equations
  // shared by every node of this production, not values for one node.
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexRepetition.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexRepetition.num_syn_attrs];
  // Only slot 0, for the item, gets a table; slot 1 for the token stays null.
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NRegexItem.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // A child field holds either a ready value or a deferred one. The typed getters replace the
  // field with what Util.demand returns, so later calls reuse that result.
  private Object child_i;
  private Object child__G_0;

  // The origin argument is not stored; both constructors keep only the children.
  public PregexKleene(final NOriginInfo origin, final Object c_i, final Object c__G_0) {
    this.child_i = c_i;
    this.child__G_0 = c__G_0;
  }

  public PregexKleene(final Object c_i, final Object c__G_0) {
    this(null, c_i, c__G_0);
  }

  // The cast happens here, so a child of the wrong kind fails on first access with
  // ClassCastException, not when the node is built.
  public final NRegexItem getChild_i() {
    final NRegexItem result = (NRegexItem)Util.demand(child_i);
    child_i = result;
    return result;
  }

  public final TKleene_t getChild__G_0() {
    final TKleene_t result = (TKleene_t)Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  // Indexes 0 and 1 return the demanded child; any other index returns null instead of throwing.
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_i();
      case 1 :
        return getChild__G_0();
      default :
        return null;
    }
  }

  // Returns the raw field without demanding it. The caller may get a deferred value, or the cached
  // value if a getter has already run.
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child_i;
      case 1 :
        return child__G_0;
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

  // This production does not forward, so evalForward throws if it is ever called.
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexKleene erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexKleene";
  }

  // Demands both children and unifies each with its declared type. A failure is wrapped in a
  // TraceException naming that child, and only when both match does it report RegexRepetition.
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexItem"), Reflection.getType(this.getChild_i()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:regex:concrete_syntax:regexKleene'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:Kleene_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:regex:concrete_syntax:regexKleene'", e);
    }
    return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
  }

  // Must run before decoration reads these attributes, because the tables start with null entries.
  static final void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Concatenates with no separator, so an item unparse of "a" gives "a*". The cast requires
        // the item's unparse to be a StringCatter.
        return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem), new StringCatter("*"));
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Uses the lazy child lookup, so the item's ast reaches Pstar without being evaluated
        // here.
        return new silver.regex.Pstar(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexKleene> {
    @Override
    public PregexKleene reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
      // Checks run in a fixed order: the result type must unify with RegexRepetition, there must
      // be exactly 2 children, and there must be no annotations. Each failed check throws a
      // SilverError that names the production.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexKleene AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexKleene expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexKleene expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_i = null;
      // Each child is reified against its own expected type. A failure is rethrown as
      // ChildReifyTraceException with the child's name, the count 2 and the child's position.
      try {
        c_i = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexItem"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexKleene", "i", 2, 0, e);
      }
      Object c__G_0 = null;
      try {
        c__G_0 = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:Kleene_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexKleene", "_G_0", 2, 1, e);
      }
      return new PregexKleene(c_i, c__G_0);
    }

    @Override
    public PregexKleene constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_i = children[counter];
      counter++;
      final Object c__G_0 = children[counter];
      counter++;
      counter = 0;
      return new PregexKleene(c_i, c__G_0);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexKleene";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRegexRepetition> getNonterminalton() {
      return NRegexRepetition.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::RegexRepetition ::= i::RegexItem '*' ";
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

  // One shared instance, returned by getProdleton for every node of this production.
  public static final common.RTTIManager.Prodleton<PregexKleene> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexKleene> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegexRepetition> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexRepetition> {
    @Override
    public final NRegexRepetition invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations; children[0] must be the item and children[1] the star
      // token.
      return new PregexKleene(children[0], children[1]);
    }

    @Override
    public final common.TypeRep getType() {
      // Curried type built from a 2-argument function constructor: RegexItem, then Kleene_t, to
      // RegexRepetition.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexItem")), new common.BaseTypeRep("silver:regex:concrete_syntax:Kleene_t")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexKleene";
    }
  }
}
