/*
 * Defines the regexSeq production, which makes a Regex node from one RegexSeq child and passes
 * that child's unparse and ast upward unchanged. The child is stored as a possibly unevaluated
 * object and forced and cached on first access through getChild_h. Attribute equations sit in
 * static tables shared by every instance and filled by initProductionAttributeDefinitions; each
 * node evaluates them against its own DecoratedNode. The nested Prodleton rebuilds a node from an
 * AST after checking the type, the single child and the absence of annotations, and Factory builds
 * one from a child array.
 */
package silver.regex.concrete_syntax;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PregexSeq extends NRegex {
  /**
   * Index of the only child; getChild, getChildLazy and childTypes all use slot 0.
   */
  public static final int i_h = 0;

  public static final String[] childTypes = { "silver:regex:concrete_syntax:RegexSeq" };

  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexSeq;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];

  /**
   * Single slot for child h, sized by the inherited attributes RegexSeq carries.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    childInheritedAttributes[0] = new Lazy[NRegexSeq.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = { -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or, after getChild_h runs, the forced RegexSeq that replaced
   * it.
   */
  private Object child_h;

  public PregexSeq(final NOriginInfo origin, final Object c_h) {
    this.child_h = c_h;
  }

  public PregexSeq(final Object c_h) {
    this(null, c_h);
  }

  /**
   * Forces the stored child and writes the result back so later calls skip forcing; the cast fails
   * if the value is not an NRegexSeq.
   */
  public final NRegexSeq getChild_h() {
    final NRegexSeq result;
    result = (NRegexSeq)Util.demand(child_h);
    child_h = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_h();

      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child_h;

      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexSeq erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexSeq";
  }

  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:RegexSeq"), Reflection.getType(this.getChild_h()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:regex:concrete_syntax:regexSeq'", e);
    }
    return new BaseTypeRep("silver:regex:concrete_syntax:Regex");
  }

  /**
   * Must run before any node's unparse or ast is read, because the synthesized table is empty
   * until then.
   */
  static final void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Decorates child 0 and returns its unparse directly, so a sequence unparsing to "ab"
        // gives "ab" for the whole Regex.
        return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexSeq);
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Same pass-through for the abstract tree: the Regex ast is exactly the RegexSeq child's
        // ast.
        return context.childDecorated(0).synthesized(Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexSeq);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexSeq> {
    @Override
    public PregexSeq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:regex:concrete_syntax:Regex");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexSeq AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSeq expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSeq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_h = null;
      try {
        // A failure reifying the child is wrapped with the production name, child name h, child
        // count 1 and index 0.
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexSeq"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexSeq", "h", 1, 0, e);
      }
      return new PregexSeq(c_h);
    }

    @Override
    public PregexSeq constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_h = children[counter];
      counter++;
      counter = 0;
      return new PregexSeq(c_h);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexSeq";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
      return NRegex.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature used in messages and reflection: a Regex built from one RegexSeq child named h.
      return "top::Regex ::= h::RegexSeq ";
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

  public static final common.RTTIManager.Prodleton<PregexSeq> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexSeq> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegex> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegex> {
    @Override
    public final NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PregexSeq(children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:regex:concrete_syntax:RegexSeq")), new BaseTypeRep("silver:regex:concrete_syntax:Regex"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexSeq";
    }
  }
}
