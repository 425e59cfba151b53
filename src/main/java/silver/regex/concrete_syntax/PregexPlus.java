/*
 * Defines the regexPlus production, a RegexRepetition node built from a RegexItem child and a '+'
 * token child. Children are stored as possibly unevaluated objects and are forced on first access
 * through the typed getters, which then cache the forced value. Attribute behaviour lives in
 * static tables shared by all instances: initProductionAttributeDefinitions fills the unparse and
 * ast slots, and each node evaluates those same Lazy objects against its own DecoratedNode
 * context. The nested Prodleton rebuilds a node from an AST after checking type, child count and
 * annotations, while Factory builds one directly from a child array.
 */
package silver.regex.concrete_syntax;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.regex.Pplus;

public final class PregexPlus extends NRegexRepetition {
  /**
   * Child slot indices; these must match the order used by getChild, getChildLazy, childTypes and
   * the constructor arguments.
   */
  public static final int i_i = 0;

  public static final int i__G_0 = 1;

  /**
   * Index 1 is null because the '+' token child has no nonterminal type name to report.
   */
  public static final String[] childTypes = { "silver:regex:concrete_syntax:RegexItem", null };

  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexPlus;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexRepetition.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexRepetition.num_syn_attrs];

  /**
   * Indexed by child position; only the RegexItem child at index 0 gets an inherited-attribute
   * array, so slot 1 for the token stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NRegexItem.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = { -1, -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either an unevaluated value or, after its getter runs, the forced
   * result that replaced it.
   */
  private Object child_i;

  private Object child__G_0;

  public PregexPlus(final NOriginInfo origin, final Object c_i, final Object c__G_0) {
    this.child_i = c_i;
    this.child__G_0 = c__G_0;
  }

  public PregexPlus(final Object c_i, final Object c__G_0) {
    this(null, c_i, c__G_0);
  }

  /**
   * Util.demand forces the stored value and the result is written back, so repeated calls do not
   * force it again; the cast fails if the forced value is not an NRegexItem.
   */
  public final NRegexItem getChild_i() {
    final NRegexItem result;
    result = (NRegexItem)Util.demand(child_i);
    child_i = result;
    return result;
  }

  public final TPlus_t getChild__G_0() {
    final TPlus_t result;
    result = (TPlus_t)Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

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

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexPlus erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexPlus";
  }

  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:RegexItem"), Reflection.getType(this.getChild_i()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:regex:concrete_syntax:regexPlus'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:Plus_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:regex:concrete_syntax:regexPlus'", e);
    }
    return new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
  }

  /**
   * Must run before any node's unparse or ast is demanded, since getSynthesized otherwise returns
   * null from the empty table.
   */
  static final void initProductionAttributeDefinitions() {
    // unparse is the item's unparse followed by "+"
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The child's unparse is passed lazily to the String semigroup append with "+" as the
        // second operand, so for a child unparsing to "a" the result is "a+".
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem), new StringCatter("+")}, null);
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Builds the abstract plus node around the child's ast, passed lazily so it is only
        // computed when the Pplus node needs it.
        return new Pplus(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexPlus> {
    @Override
    public PregexPlus reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexPlus AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexPlus expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexPlus expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_i = null;
      Object c__G_0 = null;
      try {
        // Each child is reified against its declared type; a failure is wrapped with the
        // production name, child name, child count 2 and the child's index.
        c_i = Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexItem"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexPlus", "i", 2, 0, e);
      }
      try {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:Plus_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexPlus", "_G_0", 2, 1, e);
      }
      return new PregexPlus(c_i, c__G_0);
    }

    @Override
    public PregexPlus constructDirect(final Object[] children, final Object[] annos) {
      // Children are read positionally, index 0 as i and index 1 as the token; annos is not read
      // because this production has no annotations.
      int counter = 0;
      final Object c_i = children[counter];
      counter++;
      final Object c__G_0 = children[counter];
      counter++;
      counter = 0;
      return new PregexPlus(c_i, c__G_0);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexPlus";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRegexRepetition> getNonterminalton() {
      return NRegexRepetition.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature shown in messages and reflection: one RegexItem child named i followed by the
      // '+' token.
      return "top::RegexRepetition ::= i::RegexItem '+' ";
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

  public static final common.RTTIManager.Prodleton<PregexPlus> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexPlus> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegexRepetition> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexRepetition> {
    @Override
    public final NRegexRepetition invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PregexPlus(children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:regex:concrete_syntax:RegexItem")), new BaseTypeRep("silver:regex:concrete_syntax:Plus_t")), new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexPlus";
    }
  }
}
