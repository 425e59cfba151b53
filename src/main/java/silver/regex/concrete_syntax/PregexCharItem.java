/*
 * Defines the production that builds a RegexItem node from exactly one RegexChar child, the whole
 * node type for that case. The child is kept unevaluated until demanded, and the node copies its
 * unparse from that child and builds its ast by wrapping the child's ast in Pchar. The nested
 * Prodleton rebuilds the node from a generic AST after checking the result type, the child count
 * and the annotations. Factory builds it from a positional children array. The static block and
 * initProductionAttributeDefinitions fill the shared attribute tables that every instance reads
 * through the getters.
 */
package silver.regex.concrete_syntax;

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
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.regex.Pchar;

public final class PregexCharItem extends NRegexItem {

  /**
   * Index of the single child, matching the 0 used by getChild, getChildLazy and the attribute
   * definitions.
   */
  public static final int i_char = 0;

  /**
   * Grammar type names of the children in child order; Prodleton.getChildTypes hands out this same
   * array.
   */
  public static final String[] childTypes = {
    "silver:regex:concrete_syntax:RegexChar"
  };

  /**
   * Local attribute tables are sized by a count kept in Init; every instance of the production
   * shares these static arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexCharItem;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Synthesized, inherited and forward tables are sized from the counts the RegexItem nonterminal
   * supplies, so a slot index must be a RegexItem attribute index.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; the row itself is allocated in the static block once the child's
   * inherited-attribute count is known.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, holding -1 for the char child.
   */
  public static final int[] childInhContextTypeVars = new int[]{
    -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the raw constructor argument or, after getChild_char runs, the demanded
   * RegexChar.
   */
  private Object child_char;

  /**
   * The origin argument is not stored, so both constructors produce the same node.
   */
  public PregexCharItem(final NOriginInfo origin, final Object i_char) {
    super();
    this.child_char = i_char;
  }

  public PregexCharItem(final Object i_char) {
    this(null, i_char);
  }

  /**
   * Passes the stored child through Util.demand and writes the result back, so later calls, and
   * getChildLazy, see the demanded value rather than the original argument.
   */
  public final NRegexChar getChild_char() {
    NRegexChar result = (NRegexChar) Util.demand(child_char);
    child_char = result;
    return result;
  }

  /**
   * Index 0 gives the demanded child; any other index gives null rather than throwing.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
      case 0:
        return getChild_char();
      default:
        return null;
    }
  }

  /**
   * Returns the field as it stands, which may still be the undemanded argument if getChild_char
   * has not yet run.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0:
        return child_char;
      default:
        return null;
    }
  }

  /** @return The number of children that this node has. */
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int i) {
    return this.synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
   return childInheritedAttributes[i];
  }

  /**
   * The production has no forward, so evalForward is reached only if a caller ignores this flag.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError(
      "Production silver:regex:concrete_syntax:regexCharItem erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  /** @return The number of local attributes this production has. */
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:regex:concrete_syntax:regexCharItem";
  }

  /**
   * Demands the child to read its runtime type and unifies it with RegexChar; a mismatch or any
   * SilverException is rethrown as a TraceException naming child 'char'.
   */
  @Override
  public final TypeRep getType() {
    try {
     if (!TypeRep.unify(
           new BaseTypeRep("silver:regex:concrete_syntax:RegexChar"),
           Reflection.getType(getChild_char())
          )
      ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'char' of production 'silver:regex:concrete_syntax:regexCharItem'", e);
    }

    return new BaseTypeRep("silver:regex:concrete_syntax:RegexItem");
  }

  /**
   * Rebuilds this production from a generic AST during reification and describes its shape (arity,
   * child types, annotations) for runtime type lookups.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PregexCharItem> {

    @Override
    public PregexCharItem reify(final NAST origASTNode, final ConsCell rules,
                                final TypeRep resultType,
                                final NAST[] astChildren, final String[] anno_names, final NAST[] anno_values) {
      // The checks run in this order: result type, then child count, then annotation names, so a
      // wrongly typed request fails before its children are inspected.
      assert(anno_names.length == anno_values.length);

      TypeRep rightType = new BaseTypeRep("silver:regex:concrete_syntax:RegexItem");
      if (!TypeRep.unify(resultType, rightType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + rightType.toString() + " production silver:regex:concrete_syntax:regexCharItem AST.");
      }

      // Exactly one AST child is accepted; zero or two children raise a SilverError that quotes
      // the count received.
      if (astChildren.length != 1) {
        throw new SilverError("Production silver:regex:concrete_syntax:regexCharItem expected 1 child(ren), but got " + astChildren.length + ".");
      }

      // No annotations are allowed, so any non-empty anno_names array fails the equality test.
      String[] expectedNames = new String[0];
      if (!Arrays.equals(anno_names, expectedNames)) {
        throw new SilverError("Production silver:regex:concrete_syntax:regexCharItem expected " + Util.namesToString(expectedNames, "no") + " annotation(s), but got " + Util.namesToString(anno_names, "none") + ".");
      }

      Object o_i_char = null;
      // The child is reified against RegexChar; a failure is wrapped with the production name, the
      // child name, the child count 1 and the index 0.
      try {
        o_i_char = Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexChar"), astChildren[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:regex:concrete_syntax:regexCharItem", "char", 1, 0, e);
      }

      return new PregexCharItem(o_i_char);
    }

    /**
     * Takes children[0] and ignores annotations, the same input shape as Factory.invoke.
     */
    public PregexCharItem constructDirect(final Object[] children, final Object[] annotations) {
      int i = 0;
      Object i_char = children[i++];

      i = 0;

      return new PregexCharItem(i_char);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexCharItem";
    }

    @Override
    public RTTIManager.Nonterminalton<NRegexItem> getNonterminalton() {
      return NRegexItem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::RegexItem ::= char::RegexChar ";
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

  @Override
  public RTTIManager.Prodleton<PregexCharItem> getProdleton() {
    return prodleton;
  }

  /**
   * Set once in the static block and returned by every instance's getProdleton.
   */
  public static final RTTIManager.Prodleton<PregexCharItem> prodleton;

  static {
    // Sizes the char child's inherited-attribute row from RegexChar's count before the prodleton
    // is created.
    childInheritedAttributes[0] = new Lazy[NRegexChar.num_inh_attrs];
    prodleton = new Prodleton();

  }

  /**
   * Until this runs, the unparse and ast slots hold null, so getSynthesized returns null for them.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Decorates child 0 and returns its unparse unchanged, so the item prints exactly as its
        // character does.
        return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar);
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The child's ast is fetched lazily and wrapped in a Pchar, so the child is not evaluated
        // when this node's ast is built.
        return new Pchar(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar));
      }
    };
  }

  public static final NodeFactory<NRegexItem> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexItem> {
    public Factory() {}

    /**
     * The origin context and annotations are not used; children must hold the RegexChar value at
     * index 0.
     */
    @Override
    public final NRegexItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PregexCharItem(children[0]);
    }

    /**
     * Describes the constructor as a one-argument function with no named parameters, taking a
     * RegexChar and returning a RegexItem.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:regex:concrete_syntax:RegexChar")), new BaseTypeRep("silver:regex:concrete_syntax:RegexItem"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexCharItem";
    }
  }
}
