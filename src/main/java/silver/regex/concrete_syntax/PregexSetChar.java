/*
 * Represents a single-character item inside a regex character set as a tree node with one
 * RegexChar child. The child is stored as a possibly undemanded object. It is forced on first
 * typed access, and the forced value then replaces it. Attribute equations live in static arrays
 * shared by every instance: initProductionAttributeDefinitions fills the unparse and ast slots,
 * and the get methods index into those arrays. Unparse is passed through from the child unchanged,
 * while ast wraps the child's ast in a Pchar node. The nested Prodleton rebuilds nodes from a
 * generic AST or from a child array, and Factory builds them for generic construction.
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
 * Production regexSetChar, top::RegexCharSetItem ::= char::RegexChar: one character of a set.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PregexSetChar extends NRegexCharSetItem {
  // Position of the char child, matching the index used by getChild, getChildLazy and
  // childDecorated(0).
  public static final int i_char = 0;

  // One entry per child position, holding that child's nonterminal name.
  public static final String[] childTypes = { "silver:regex:concrete_syntax:RegexChar" };

  // The local-attribute count comes from Init, and every local-attribute array below is sized by
  // it, so a key passed to getLocal, getNameOfLocalAttr or getLocalInheritedAttributes must be
  // below this count.
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexSetChar;
  public static final String[] occurs_local = new String[num_local_attrs];
  // These arrays are static, so the equations stored in them are shared by all instances of this
  // production rather than held per node.
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexCharSetItem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexCharSetItem.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // Slot 0 gets room for every inherited attribute of RegexChar, the type of the only child.
    childInheritedAttributes[0] = new Lazy[NRegexChar.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Holds either the child value or an object still to be demanded; getChild_char overwrites it
  // with the demanded result.
  private Object child_char;

  public PregexSetChar(final NOriginInfo origin, final Object c_char) {
    this.child_char = c_char;
  }

  // Builds a node with a null origin; reify, constructDirect and Factory all use this form.
  public PregexSetChar(final Object c_char) {
    this(null, c_char);
  }

  public final NRegexChar getChild_char() {
    // Demands the stored child and casts it to NRegexChar, which throws ClassCastException for any
    // other type; writing the result back means later calls skip the demand step.
    final NRegexChar result = (NRegexChar)Util.demand(child_char);
    child_char = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Index 0 is the only child; any other index yields null rather than an exception.
    switch (index) {
      case 0 :
        return getChild_char();
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        // Returns the stored object without demanding it, so callers get the value or an
        // undemanded form depending on whether getChild_char ran first.
        return child_char;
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
    // Returns null for any attribute slot that initProductionAttributeDefinitions did not fill.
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
    // The production defines its attributes directly, so evalForward must never be reached.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexSetChar erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexSetChar";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Demands the child and checks that its runtime type unifies with RegexChar; a mismatch or
      // any SilverException is rethrown as a TraceException naming child 'char'.
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar"), Reflection.getType(this.getChild_char()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'char' of production 'silver:regex:concrete_syntax:regexSetChar'", e);
    }
    return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem");
  }

  static final void initProductionAttributeDefinitions() {
    // Unparse copies the child's unparse value, so a child that unparses to "a" makes this item
    // unparse to "a" as well.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSetItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar);
      }
    };
    // The ast is a Pchar built around the child's ast as returned by childDecoratedSynthesizedLazy
    // for child 0.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSetItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new silver.regex.Pchar(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexSetChar> {
    @Override
    public PregexSetChar reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks run in order: result type, child count, annotation names, then the child is reified
      // against its expected type.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem");
      // Fails with SilverError when the requested type does not unify with RegexCharSetItem.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexSetChar AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSetChar expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // The production takes no annotations, so any non-empty annotationNames array is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSetChar expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_char = null;
      try {
        c_char = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // A failure reifying the child is wrapped with the production name, child name, child
        // count 1 and position 0.
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexSetChar", "char", 1, 0, e);
      }
      return new PregexSetChar(c_char);
    }

    @Override
    public PregexSetChar constructDirect(final Object[] children, final Object[] annos) {
      // Reads children by position, so the array must hold the RegexChar child at index 0.
      int counter = 0;
      final Object c_char = children[counter];
      counter++;
      counter = 0;
      return new PregexSetChar(c_char);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexSetChar";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRegexCharSetItem> getNonterminalton() {
      return NRegexCharSetItem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::RegexCharSetItem ::= char::RegexChar ";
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

  public static final common.RTTIManager.Prodleton<PregexSetChar> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexSetChar> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegexCharSetItem> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexCharSetItem> {
    @Override
    public final NRegexCharSetItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node from children[0] alone.
      return new PregexSetChar(children[0]);
    }

    @Override
    public final common.TypeRep getType() {
      // The type is a one-argument function type applied first to RegexChar and then to
      // RegexCharSetItem, so it reads as RegexChar to RegexCharSetItem.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexSetChar";
    }
  }
}
