/*
 * Represents a regex repetition made of one item with no quantifier, and defines its unparse and
 * ast attributes as straight copies of that item's. A node holds one child that may be lazy; the
 * child is forced and cached the first time it is accessed. The attribute-equation tables are
 * static, so every node shares them, and initProductionAttributeDefinitions fills them. The nested
 * Prodleton rebuilds a node from a generic AST after checking its type, child count and
 * annotations, while Factory and constructDirect build a node from an array of children.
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

public final class PregexOnce extends NRegexRepetition {
  /**
   * Index of child i in getChild, getChildLazy and childInheritedAttributes.
   */
  public static final int i_i = 0;
  /**
   * One entry per child, in child order, handed out by the Prodleton's getChildTypes.
   */
  public static final String[] childTypes = {"silver:regex:concrete_syntax:RegexItem"};
  /**
   * c_i is stored as given and is not forced here; getChild_i later passes it through Util.demand
   * and casts the result to NRegexItem.
   */
  public PregexOnce(final NOriginInfo origin, final Object c_i) {
    this.child_i = c_i;
  }
  public PregexOnce(final Object c_i) {
    this(null, c_i);
  }

  private Object child_i;
  public final NRegexItem getChild_i() {
    // Storing the demanded result back into the field means later calls return the same node
    // without evaluating it again. A child of any other type fails here with a ClassCastException.
    final NRegexItem result = (NRegexItem) common.Util.demand(child_i);
    child_i = result;
    return result;
  }
  /**
   * Any index other than 0 yields null rather than throwing.
   */
  public final Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_i();
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the field as it stands: the value passed in, or the cached node
   * once getChild_i has run.
   */
  public final Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_i;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Taken from Init, this count sizes occurs_local, localAttributes, localInheritedAttributes and
   * localInhContextTypeVars.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexOnce;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * This table and the tables below are static, so all nodes of this production share one set of
   * equations.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRegexRepetition.num_inh_attrs];
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRegexRepetition.num_syn_attrs];

  public final common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  /**
   * One row per child; row 0 holds the inherited-attribute equations given to the RegexItem child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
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
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexOnce erroneously claimed to forward");
  }

  public static final int[] childInhContextTypeVars = {-1};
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
    return "silver:regex:concrete_syntax:regexOnce";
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
      throw new common.exceptions.TraceException("While constructing type of child '" + "i" + "' of production '" + "silver:regex:concrete_syntax:regexOnce" + "'", e__);
    }
    return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
  }

  // Initialize productionAttributeDefinitions
  static void initProductionAttributeDefinitions() {
    // The unparse of this node is just the unparse of its decorated child, so a bare item prints
    // exactly as the item does.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;

        return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem);
      }
    };
    // The ast is likewise the child's ast unchanged, with no wrapper node marking a single
    // occurrence.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;

        return context.childDecorated(0).synthesized(Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexOnce> {
    @Override
    public PregexOnce reify(final silver.core.NAST origAST, final ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      final TypeRep givenType1 = new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
      if (!TypeRep.unify(resultType, givenType1))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType1.toString() + " production silver:regex:concrete_syntax:regexOnce AST.");

      if (childASTs.length != 1)
        throw new SilverError("Production silver:regex:concrete_syntax:regexOnce expected 1 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = new String[] {  };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:regex:concrete_syntax:regexOnce expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object c_i = null;
      try {
        c_i = common.Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexItem"), childASTs[0]);
      } catch (SilverException e__) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexOnce", "i", 1, 0, e__);
      }

      return new PregexOnce(c_i);
    }
    @Override
    public PregexOnce constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_i = children[counter];
      counter++;

      counter = 0;
      return new PregexOnce(c_i);
    }
    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexOnce";
    }
    @Override
    public RTTIManager.Nonterminalton<NRegexRepetition> getNonterminalton() {
      return NRegexRepetition.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::RegexRepetition ::= i::RegexItem ";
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
      return PregexOnce.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PregexOnce.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PregexOnce.childInheritedAttributes;
    }
  }
  public final RTTIManager.Prodleton<PregexOnce> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PregexOnce> prodleton = new Prodleton();
  public static final common.NodeFactory<NRegexRepetition> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NRegexRepetition> {
    /**
     * Builds the node from children[0]; originCtx and annotations are not read.
     */
    public final NRegexRepetition invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PregexOnce(children[0]);
    }
    public final AppTypeRep getType() {
      // Curried constructor type: a one-argument function with no annotation names, applied to
      // RegexItem and yielding RegexRepetition.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:regex:concrete_syntax:RegexItem")), new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition"));
    }
    public final String toString() {
      return "silver:regex:concrete_syntax:regexOnce";
    }
  }
}
