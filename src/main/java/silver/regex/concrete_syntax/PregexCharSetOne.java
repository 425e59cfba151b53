/*
 * Defines the production that builds a RegexCharSet from a single RegexCharSetItem child, holding
 * the child lazily and forwarding nothing. Both of its synthesized attributes, unparse and ast,
 * are taken unchanged from the decorated child, so the set acts as a plain wrapper of its one
 * item. The nested Prodleton reifies the node from a generic AST after checking the requested
 * type, that there is exactly one child and that there are no annotations. Factory and
 * constructDirect build it straight from an array whose first slot is the child. The static block
 * and initProductionAttributeDefinitions set up the shared tables that the getters read.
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

public final class PregexCharSetOne extends NRegexCharSet {

  /**
   * Position of child t; every accessor and attribute definition uses index 0 for it.
   */
  public static final int i_t = 0;

  /**
   * Grammar type of each child in order; the Prodleton exposes this same array.
   */
  public static final String[] childTypes = {
    "silver:regex:concrete_syntax:RegexCharSetItem"
  };

  /**
   * Local attribute tables are sized from Init's count for this production and shared by every
   * instance.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexCharSetOne;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables take their lengths from the RegexCharSet nonterminal's inherited and synthesized
   * counts, so an index must belong to that nonterminal.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * A single row for child t, allocated in the static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Holds -1 for the sole child.
   */
  public static final int[] childInhContextTypeVars = new int[]{
    -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Starts as whatever the constructor received and is replaced by the demanded RegexCharSetItem
   * on the first getChild_t call.
   */
  private Object child_t;

  /**
   * The origin value is dropped, so both constructors give identical nodes.
   */
  public PregexCharSetOne(final NOriginInfo origin, final Object i_t) {
    super();
    this.child_t = i_t;
  }

  public PregexCharSetOne(final Object i_t) {
    this(null, i_t);
  }

  /**
   * Demands the stored child and caches the result in the field, so the cast and the demand cost
   * are paid on each call but the value is reused.
   */
  public final NRegexCharSetItem getChild_t() {
    NRegexCharSetItem result = (NRegexCharSetItem) Util.demand(child_t);
    child_t = result;
    return result;
  }

  /**
   * Any index other than 0 yields null.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
      case 0:
        return getChild_t();
      default:
        return null;
    }
  }

  /**
   * Gives the field without demanding it, so the result is the raw argument until getChild_t has
   * been called.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0:
        return child_t;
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
   * Always false, which is why evalForward throws an internal error instead of producing a node.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError(
      "Production silver:regex:concrete_syntax:regexCharSetOne erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexCharSetOne";
  }

  /**
   * Forces the child to obtain its type and checks that it unifies with RegexCharSetItem; failure
   * surfaces as a TraceException that names child 't'.
   */
  @Override
  public final TypeRep getType() {
    try {
     if (!TypeRep.unify(
           new BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem"),
           Reflection.getType(getChild_t())
          )
      ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:regex:concrete_syntax:regexCharSetOne'", e);
    }

    return new BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet");
  }

  /**
   * Runtime description of the production: reifies it from an AST and reports its name, arity,
   * child types and owning nonterminal.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PregexCharSetOne> {

    @Override
    public PregexCharSetOne reify(final NAST origASTNode, final ConsCell rules,
                                  final TypeRep resultType,
                                  final NAST[] astChildren, final String[] anno_names, final NAST[] anno_values) {
      // First the requested result type must unify with RegexCharSet, then the child count and
      // annotations are checked, and only then is the child reified.
      assert(anno_names.length == anno_values.length);

      TypeRep rightType = new BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet");
      if (!TypeRep.unify(resultType, rightType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + rightType.toString() + " production silver:regex:concrete_syntax:regexCharSetOne AST.");
      }

      // Rejects any AST with other than one child, reporting the count it got.
      if (astChildren.length != 1) {
        throw new SilverError("Production silver:regex:concrete_syntax:regexCharSetOne expected 1 child(ren), but got " + astChildren.length + ".");
      }

      // The expected annotation list is empty, so any supplied annotation name makes Arrays.equals
      // fail.
      String[] expectedNames = new String[0];
      if (!Arrays.equals(anno_names, expectedNames)) {
        throw new SilverError("Production silver:regex:concrete_syntax:regexCharSetOne expected " + Util.namesToString(expectedNames, "no") + " annotation(s), but got " + Util.namesToString(anno_names, "none") + ".");
      }

      Object o_i_t = null;
      // Reifies the one child as a RegexCharSetItem; a SilverException is wrapped with production
      // name, child name t, child count 1 and position 0.
      try {
        o_i_t = Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem"), astChildren[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:regex:concrete_syntax:regexCharSetOne", "t", 1, 0, e);
      }

      return new PregexCharSetOne(o_i_t);
    }

    /**
     * Reads children[0] and ignores the annotations array.
     */
    public PregexCharSetOne constructDirect(final Object[] children, final Object[] annotations) {
      int i = 0;
      Object i_t = children[i++];

      i = 0;

      return new PregexCharSetOne(i_t);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexCharSetOne";
    }

    @Override
    public RTTIManager.Nonterminalton<NRegexCharSet> getNonterminalton() {
      return NRegexCharSet.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::RegexCharSet ::= t::RegexCharSetItem ";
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
  public RTTIManager.Prodleton<PregexCharSetOne> getProdleton() {
    return prodleton;
  }

  /**
   * Assigned once in the static block and shared by every instance through getProdleton.
   */
  public static final RTTIManager.Prodleton<PregexCharSetOne> prodleton;

  static {
    // Sizes child t's inherited-attribute row from RegexCharSetItem's inherited count.
    childInheritedAttributes[0] = new Lazy[NRegexCharSetItem.num_inh_attrs];
    prodleton = new Prodleton();

  }

  /**
   * The unparse and ast slots stay null until this method has run.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSet] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Returns the decorated child's unparse as is; the set adds no text around its single
        // item.
        return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSetItem);
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSet] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The ast is the child's ast, demanded eagerly through childDecorated, with no wrapping
        // node, unlike a production that wraps its child.
        return context.childDecorated(0).synthesized(Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSetItem);
      }
    };
  }

  public static final NodeFactory<NRegexCharSet> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexCharSet> {
    public Factory() {}

    /**
     * Only children[0] is read; the origin context and annotations do not affect the node.
     */
    @Override
    public final NRegexCharSet invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PregexCharSetOne(children[0]);
    }

    /**
     * Encodes the constructor's type as a one-argument function with no named parameters, from
     * RegexCharSetItem to RegexCharSet.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem")), new BaseTypeRep("silver:regex:concrete_syntax:RegexCharSet"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexCharSetOne";
    }
  }
}
