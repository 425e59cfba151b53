/*
 * Concrete-syntax node for an alternation written as a sequence, a '|' token and a further regex,
 * so a chain of choices nests to the right. Its unparse attribute rebuilds the text with a '|'
 * between the two sides, and its ast attribute becomes a Palt of the two sides' abstract regexes.
 * The token child is kept only in the tree and in its type checks. Both attribute definitions live
 * in a static table filled by initProductionAttributeDefinitions. The Prodleton rebuilds the node
 * from a generic AST with type, arity and annotation checks, and Factory builds it from a child
 * array. The production never forwards.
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
 * Production regexChoice, top::Regex ::= h::RegexSeq '|' t::Regex: either h or t.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PregexChoice extends NRegex {
  // Children are ordered sequence, token, regex; the ast and unparse definitions read indices 0
  // and 2 and skip the token at 1.
  public static final int i_h = 0;
  public static final int i__G_0 = 1;
  public static final int i_t = 2;

  // The token slot has no nonterminal name here and holds null.
  public static final String[] childTypes = { "silver:regex:concrete_syntax:RegexSeq", null, "silver:regex:concrete_syntax:Regex" };

  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexChoice;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];
  // Row 1 is left null because the '|' terminal takes no inherited attributes.
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[0] = new Lazy[NRegexSeq.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NRegex.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  // One entry per child, the token included, each -1.
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_h;
  // Holds the '|' token, which is demanded lazily like the other children.
  private Object child__G_0;
  private Object child_t;

  public PregexChoice(final NOriginInfo origin, final Object c_h, final Object c__G_0, final Object c_t) {
    this.child_h = c_h;
    this.child__G_0 = c__G_0;
    this.child_t = c_t;
  }

  // Passes a null origin; reify, constructDirect and Factory all build nodes through this form.
  public PregexChoice(final Object c_h, final Object c__G_0, final Object c_t) {
    this(null, c_h, c__G_0, c_t);
  }

  // Forces and caches the sequence child; a value of another type fails the cast.
  public final NRegexSeq getChild_h() {
    final NRegexSeq result = (NRegexSeq)Util.demand(child_h);
    child_h = result;
    return result;
  }

  // Demands the token and caches it as a Choice_t terminal.
  public final TChoice_t getChild__G_0() {
    final TChoice_t result = (TChoice_t)Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  // Forces and caches the right-hand regex, which may itself be another choice.
  public final NRegex getChild_t() {
    final NRegex result = (NRegex)Util.demand(child_t);
    child_t = result;
    return result;
  }

  // Forces the requested child; any index outside 0 to 2 gives null.
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_h();
      case 1 :
        return getChild__G_0();
      case 2 :
        return getChild_t();
      default :
        return null;
    }
  }

  // Gives children unforced, in the same order as getChild.
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child_h;
      case 1 :
        return child__G_0;
      case 2 :
        return child_t;
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  // Reads the table shared by all instances; attributes not defined in
  // initProductionAttributeDefinitions come back null.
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

  // Returns false, so evalForward is never a valid call and always throws.
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexChoice erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexChoice";
  }

  // Forces all three children and checks each against its declared type, the token against
  // Choice_t. A failure is reported under the child's name, which is _G_0 for the token.
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexSeq"), Reflection.getType(this.getChild_h()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:regex:concrete_syntax:regexChoice'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:Choice_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:regex:concrete_syntax:regexChoice'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:Regex"), Reflection.getType(this.getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:regex:concrete_syntax:regexChoice'", e);
    }
    return new common.BaseTypeRep("silver:regex:concrete_syntax:Regex");
  }

  // Must be called before decoration asks for unparse or ast, or getSynthesized returns null for
  // them.
  static final void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The '|' is written as a literal and not taken from the token. Example: a sequence that
        // unparses to "ab" and a rest that unparses to "c" give "ab|c".
        return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexSeq), new StringCatter(new StringCatter("|"), (StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex)));
      }
    };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Example: for a|b|c the right child is the choice b|c, so the ast is Palt(a's ast,
        // Palt(b's ast, c's ast)). The lazy child accessors put off building both sides until they
        // are demanded.
        return new silver.regex.Palt(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexSeq), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexChoice> {
    /**
     * Checks the requested type against Regex, then that there are exactly 3 children, then that
     * there are no annotations, throwing a SilverError at the first failure before any child is
     * reified.
     */
    @Override
    public PregexChoice reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:Regex");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexChoice AST.");
      }
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexChoice expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexChoice expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_h = null;
      // Each child failure is rewrapped with the production name, child name, total of 3 and its
      // index.
      try {
        c_h = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexSeq"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexChoice", "h", 3, 0, e);
      }
      Object c__G_0 = null;
      // The token is reified like any other child, under the Choice_t type name.
      try {
        c__G_0 = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:Choice_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexChoice", "_G_0", 3, 1, e);
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:Regex"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexChoice", "t", 3, 2, e);
      }
      return new PregexChoice(c_h, c__G_0, c_t);
    }

    /**
     * Takes three positional children with the token in the middle, so callers must pass the token
     * even though no attribute reads it; annos is ignored.
     */
    @Override
    public PregexChoice constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_h = children[counter];
      counter++;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      counter = 0;
      return new PregexChoice(c_h, c__G_0, c_t);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexChoice";
    }

    /**
     * Links this production to the Regex nonterminal's runtime type information.
     */
    @Override
    public common.RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
      return NRegex.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Regex ::= h::RegexSeq '|' t::Regex ";
    }

    /**
     * The count of 3 includes the token child and must match childTypes and the reify check.
     */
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
  public static final common.RTTIManager.Prodleton<PregexChoice> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexChoice> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegex> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegex> {
    /**
     * Passes the children straight through by position; originCtx and annotations are unused.
     */
    @Override
    public final NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PregexChoice(children[0], children[1], children[2]);
    }

    /**
     * Curried type RegexSeq -> Choice_t -> Regex -> Regex, where the token type is a real
     * argument.
     */
    @Override
    public final common.TypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexSeq")), new common.BaseTypeRep("silver:regex:concrete_syntax:Choice_t")), new common.BaseTypeRep("silver:regex:concrete_syntax:Regex")), new common.BaseTypeRep("silver:regex:concrete_syntax:Regex"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexChoice";
    }
  }
}
