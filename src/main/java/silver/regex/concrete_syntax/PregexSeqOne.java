/*
 * Represents a sequence of exactly one repetition as a RegexSeq node. Its single child is held as
 * a ready or deferred value and is forced and cached on first access. Both attribute equations
 * pass the child's value straight through, so the sequence's unparse and ast are those of the
 * repetition and no new regex node is built. The shared static tables are filled by
 * initProductionAttributeDefinitions, which must run before a decorated node reads them. The
 * nested Prodleton builds a node from a generic AST, and the Factory builds one from a children
 * array.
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
 * Production regexSeqOne, top::RegexSeq ::= t::RegexRepetition: a sequence of one.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PregexSeqOne extends NRegexSeq {
  public static final int i_t = 0;

  // A single entry, because the only child is the nonterminal repetition and there is no token
  // child.
  public static final String[] childTypes = { "silver:regex:concrete_syntax:RegexRepetition" };

  // Sizes every local table below. A count of zero leaves them empty, and getLocal then throws
  // ArrayIndexOutOfBoundsException for any key.
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexSeqOne;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexSeq.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexSeq.num_syn_attrs];
  // One slot, filled in the static block below, holding the inherited equations given to the
  // repetition child.
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    childInheritedAttributes[0] = new Lazy[NRegexRepetition.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Holds a ready or deferred child; getChild_t overwrites it with the demanded result so later
  // calls reuse it.
  private Object child_t;

  // The origin argument is dropped; only the child is kept.
  public PregexSeqOne(final NOriginInfo origin, final Object c_t) {
    this.child_t = c_t;
  }

  public PregexSeqOne(final Object c_t) {
    this(null, c_t);
  }

  // The cast fails with ClassCastException if the demanded child is not a RegexRepetition node.
  public final NRegexRepetition getChild_t() {
    final NRegexRepetition result = (NRegexRepetition)Util.demand(child_t);
    child_t = result;
    return result;
  }

  // Only index 0 is valid; any other index returns null.
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_t();
      default :
        return null;
    }
  }

  // Returns the field as stored, possibly still deferred, without forcing it.
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child_t;
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexSeqOne erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexSeqOne";
  }

  // Demands the child and unifies its type with RegexRepetition, wrapping a failure in a
  // TraceException. On success it reports RegexSeq.
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition"), Reflection.getType(this.getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:regex:concrete_syntax:regexSeqOne'", e);
    }
    return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexSeq");
  }

  // Both equations return the child's attribute value itself. Example: if the child is a
  // regexKleene over item "a", the sequence's unparse is "a*" and its ast is that same Pstar
  // value.
  static final void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexSeq] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition);
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexSeq] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Uses the eager child lookup and returns the result unchanged, so this ast and the
        // repetition's ast are one value.
        return context.childDecorated(0).synthesized(Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexSeqOne> {
    @Override
    public PregexSeqOne reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // Rejects, in this order, a result type that does not unify with RegexSeq, a child count
      // other than 1, and any annotation, throwing a SilverError each time.
      final TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:RegexSeq");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexSeqOne AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSeqOne expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSeqOne expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_t = null;
      // A failure while reifying the child is rethrown with the name "t", the count 1 and position
      // 0.
      try {
        c_t = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexSeqOne", "t", 1, 0, e);
      }
      return new PregexSeqOne(c_t);
    }

    @Override
    public PregexSeqOne constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_t = children[counter];
      counter++;
      counter = 0;
      return new PregexSeqOne(c_t);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexSeqOne";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRegexSeq> getNonterminalton() {
      return NRegexSeq.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::RegexSeq ::= t::RegexRepetition ";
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

  // One shared instance, returned by getProdleton for every node of this production.
  public static final common.RTTIManager.Prodleton<PregexSeqOne> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexSeqOne> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegexSeq> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexSeq> {
    @Override
    public final NRegexSeq invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations and uses only children[0].
      return new PregexSeqOne(children[0]);
    }

    @Override
    public final common.TypeRep getType() {
      // A one-argument function type from RegexRepetition to RegexSeq.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexSeq"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexSeqOne";
    }
  }
}
