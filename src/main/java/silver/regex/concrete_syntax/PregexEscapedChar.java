/*
 * Represents one escaped character in the concrete regex syntax as a node with a single terminal
 * child holding the lexeme. The child is held lazily and forced on first access by getChild_esc,
 * which caches the forced value. initProductionAttributeDefinitions fills two shared slots.
 * Unparse returns the lexeme unchanged, and ast turns it into an Integer code point. Prodleton
 * rebuilds the node from a generic AST by reifying the child as EscapedChar_t, and Factory builds
 * it from the first element of an argument array.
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
 * Production regexEscapedChar, top::RegexChar ::= esc::EscapedChar_t: a backslash and the character it stands for.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PregexEscapedChar extends NRegexChar {
  // Index of esc among the children, matching case 0 in getChild and childAsIs(0) in the attribute
  // definitions.
  public static final int i_esc = 0;

  // Null for the terminal child, as no nonterminal type name is recorded for it.
  public static final String[] childTypes = { null };

  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexEscapedChar;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexChar.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexChar.num_syn_attrs];
  // One row for the single child, left null since no inherited attributes are allocated for it.
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Holds either an unforced value or, after getChild_esc runs, the forced TEscapedChar_t.
  private Object child_esc;

  public PregexEscapedChar(final NOriginInfo origin, final Object c_esc) {
    this.child_esc = c_esc;
  }

  public PregexEscapedChar(final Object c_esc) {
    this(null, c_esc);
  }

  // Forces the stored child through Util.demand, casts it, and writes it back so later calls reuse
  // the forced value. A value of another type makes the cast throw ClassCastException.
  public final TEscapedChar_t getChild_esc() {
    final TEscapedChar_t result = (TEscapedChar_t)Util.demand(child_esc);
    child_esc = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_esc();
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the child as stored, possibly still unforced, without demanding it.
    switch (index) {
      case 0 :
        return child_esc;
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
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexEscapedChar erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexEscapedChar";
  }

  @Override
  public final TypeRep getType() {
    // Forces the child to read its runtime type. A failed unification, or any SilverException
    // raised while forcing, is rethrown as TraceException naming child 'esc'.
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:EscapedChar_t"), Reflection.getType(this.getChild_esc()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'esc' of production 'silver:regex:concrete_syntax:regexEscapedChar'", e);
    }
    return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar");
  }

  static final void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // childAsIs(0) reads the terminal without decorating it, so unparse echoes the escape
        // exactly as written.
        return ((TEscapedChar_t)context.childAsIs(0)).lexeme;
      }
    };
    // The character after the backslash, with \\n, \\t and \\r standing for newline, tab and return.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The ternary mixes char and int, so every branch widens to int before boxing. Backslash-n
        // gives 10. A backslash followed by a dot has no special case and gives codePointAt(1),
        // which is 46. The fallback needs a lexeme of at least two chars; a shorter one throws
        // StringIndexOutOfBoundsException.
        return Integer.valueOf("\\n".equals(((TEscapedChar_t)context.childAsIs(0)).lexeme.toString()) ? '\n' : "\\t".equals(((TEscapedChar_t)context.childAsIs(0)).lexeme.toString()) ? '\t' : "\\r".equals(((TEscapedChar_t)context.childAsIs(0)).lexeme.toString()) ? '\r' : ((TEscapedChar_t)context.childAsIs(0)).lexeme.toString().codePointAt(1));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexEscapedChar> {
    @Override
    public PregexEscapedChar reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexEscapedChar AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexEscapedChar expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexEscapedChar expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_esc = null;
      try {
        c_esc = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:EscapedChar_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexEscapedChar", "esc", 1, 0, e);
      }
      return new PregexEscapedChar(c_esc);
    }

    @Override
    public PregexEscapedChar constructDirect(final Object[] children, final Object[] annos) {
      // Takes children[0] as esc. annos is not read, and any extra elements are ignored.
      int counter = 0;
      final Object c_esc = children[counter];
      counter++;
      counter = 0;
      return new PregexEscapedChar(c_esc);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexEscapedChar";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRegexChar> getNonterminalton() {
      return NRegexChar.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::RegexChar ::= esc::EscapedChar_t ";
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

  public static final common.RTTIManager.Prodleton<PregexEscapedChar> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexEscapedChar> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegexChar> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexChar> {
    @Override
    public final NRegexChar invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Same result as constructDirect; originCtx and annotations are not used.
      return new PregexEscapedChar(children[0]);
    }

    @Override
    public final common.TypeRep getType() {
      // Curried form: a one-argument function type applied to EscapedChar_t, then to the result
      // type RegexChar.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:regex:concrete_syntax:EscapedChar_t")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexEscapedChar";
    }
  }
}
