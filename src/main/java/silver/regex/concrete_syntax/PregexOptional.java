/*
 * Represents a regex item followed by a '?' token. Its unparse is the item's text with "?"
 * appended, and its ast is a Popt node wrapping the item's ast. A node holds two children that may
 * be lazy, the item and the terminal, and each is forced and cached on first access. The attribute
 * tables are static, so all nodes share them, and initProductionAttributeDefinitions fills them.
 * The nested Prodleton rebuilds a node from a generic AST after checking its type, its two
 * children and its lack of annotations, while Factory and constructDirect take the two children in
 * order.
 */
package silver.regex.concrete_syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NOriginInfo;

public final class PregexOptional extends NRegexRepetition {
  public static final int i_i = 0;
  /**
   * Index of the '?' terminal child, held in child_question and read by getChild__G_0.
   */
  public static final int i__G_0 = 1;
  /**
   * The null entry belongs to the terminal child at index 1; only index 0 names a nonterminal
   * type.
   */
  public static final String[] childTypes = {"silver:regex:concrete_syntax:RegexItem", null};
  /**
   * Both children are stored as given and neither is forced here.
   */
  public PregexOptional(final NOriginInfo origin, final Object c_i, final Object c_question) {
    this.child_i = c_i;
    this.child_question = c_question;
  }
  public PregexOptional(final Object c_i, final Object c_question) {
    this(null, c_i, c_question);
  }

  private Object child_i;
  public final NRegexItem getChild_i() {
    // Demanding and caching the result means the item is evaluated at most once per node; a value
    // that is not an NRegexItem fails the cast.
    final NRegexItem result = (NRegexItem) common.Util.demand(child_i);
    child_i = result;
    return result;
  }
  private Object child_question;
  public final TOptional_t getChild__G_0() {
    // Forces and caches the terminal in the same way; a value that is not a TOptional_t fails the
    // cast.
    final TOptional_t result = (TOptional_t) common.Util.demand(child_question);
    child_question = result;
    return result;
  }
  /**
   * Index 0 forces the item, 1 forces the terminal, and any other index returns null.
   */
  public final Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_i();
      case 1: return getChild__G_0();
      default: return null;
    }
  }
  public final Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_i;
      case 1: return child_question;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Taken from Init, this count sizes every local-attribute table below.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexOptional;

  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRegexRepetition.num_inh_attrs];
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  /**
   * Indexed by Init's synthesized-attribute indices for RegexRepetition;
   * initProductionAttributeDefinitions fills the unparse and ast slots.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRegexRepetition.num_syn_attrs];

  public final common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  /**
   * There are two rows, one per child, but only row 0 is allocated below, so row 1 for the
   * terminal stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  static {
    childInheritedAttributes[0] = new common.Lazy[NRegexItem.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public final common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public final common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public final boolean hasForward() {
    return false;
  }

  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexOptional erroneously claimed to forward");
  }

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:regex:concrete_syntax:regexOptional";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      {
        if (!common.TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexItem"), common.Reflection.getType(this.getChild_i()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      }
    } catch (common.exceptions.SilverException e__) {
      throw new common.exceptions.TraceException("While constructing type of child '" + "i" + "' of production '" + "silver:regex:concrete_syntax:regexOptional" + "'", e__);
    }
    try {
      {
        if (!common.TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:Optional_t"), common.Reflection.getType(this.getChild__G_0()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      }
    } catch (common.exceptions.SilverException e__) {
      throw new common.exceptions.TraceException("While constructing type of child '" + "_G_0" + "' of production '" + "silver:regex:concrete_syntax:regexOptional" + "'", e__);
    }
    return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
  }

  // Initialize productionAttributeDefinitions
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;

        // Appends the literal "?" to the child's unparse through the String semigroup's append, so
        // an item that unparses as a yields a?. The child's attribute is passed lazily, and the
        // terminal child is never consulted.
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem), new common.StringCatter("?")}, null);
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;

        // Wraps the child's ast, passed lazily, in a Popt node; the '?' terminal adds nothing to
        // the ast.
        return new silver.regex.Popt(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexOptional> {
    @Override
    public PregexOptional reify(final silver.core.NAST origAST, final ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType1 = new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
      if (!TypeRep.unify(resultType, givenType1))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType1.toString() + " production silver:regex:concrete_syntax:regexOptional AST.");

      if (childASTs.length != 2)
        throw new SilverError("Production silver:regex:concrete_syntax:regexOptional expected 2 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = new String[] {  };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:regex:concrete_syntax:regexOptional expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object c_i = null;
      Object c_question = null;
      try {
        c_i = common.Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexItem"), childASTs[0]);
      } catch (SilverException e__) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexOptional", "i", 2, 0, e__);
      }
      try {
        c_question = common.Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:Optional_t"), childASTs[1]);
      } catch (SilverException e__) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexOptional", "_G_0", 2, 1, e__);
      }

      return new PregexOptional(c_i, c_question);
    }
    @Override
    public PregexOptional constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_i = children[counter];
      counter++;
      final Object c_question = children[counter];
      counter++;

      counter = 0;
      return new PregexOptional(c_i, c_question);
    }
    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexOptional";
    }
    @Override
    public RTTIManager.Nonterminalton<NRegexRepetition> getNonterminalton() {
      return NRegexRepetition.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::RegexRepetition ::= i::RegexItem '?' ";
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
      return PregexOptional.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PregexOptional.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PregexOptional.childInheritedAttributes;
    }
  }
  public final RTTIManager.Prodleton<PregexOptional> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PregexOptional> prodleton = new Prodleton();
  public static final common.NodeFactory<NRegexRepetition> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NRegexRepetition> {
    /**
     * children[0] must be the item and children[1] the '?' terminal; originCtx and annotations are
     * not read.
     */
    public final NRegexRepetition invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PregexOptional(children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Curried constructor type: a two-argument function with no annotation names, applied to
      // RegexItem and then Optional_t, yielding RegexRepetition.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("silver:regex:concrete_syntax:RegexItem")), new BaseTypeRep("silver:regex:concrete_syntax:Optional_t")), new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition"));
    }
    public final String toString() {
      return "silver:regex:concrete_syntax:regexOptional";
    }
  }
}
