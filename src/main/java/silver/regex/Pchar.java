/*
 * Represents the regex production that matches one character given as an integer code point. The
 * code point is held as a possibly lazy child that is forced and cached on first read. The static
 * equation arrays are filled by initProductionAttributeDefinitions here with two printing
 * equations and by the grammar's Init with nullable and deriv, and the node answers runtime
 * lookups by index into them. The nested Prodleton rebuilds a node from an AST after checking its
 * shape, and Factory builds one from a plain argument array.
 */
package silver.regex;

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
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Production char, top::Regex ::= c::Integer: matches the one character with code point c.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Pchar extends NRegex {
  // Index of the only child. The equations reach the code point as childAsIs(0).
  public static final int i_c = 0;

  public static final String[] childTypes = { null };

  // Sized by char's own local counter, from which no constant in Init takes a slot, so the local
  // arrays have length 0.
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_char;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
  // Sized to all seven synthesized slots. This file sets basePP and classPP, and Init sets
  // nullable and deriv.
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];
  // One row for the Integer child. Init installs no wrt copy for it.
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Holds either the raw constructor argument or, once getChild_c has run, the forced Integer.
  private Object child_c;

  public Pchar(final NOriginInfo origin, final Object c_c) {
    this.child_c = c_c;
  }

  public Pchar(final Object c_c) {
    this(null, c_c);
  }

  // Forces the child through Util.demand and writes the Integer back, so later reads, getChildLazy
  // included, see the plain value without forcing again. A result that is not an Integer fails the
  // cast with ClassCastException.
  public final Integer getChild_c() {
    final Integer result = (Integer)Util.demand(child_c);
    child_c = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_c();
      default :
        // Any index other than 0 yields null rather than an error.
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child_c;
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
    // Paired with hasForward returning false; this is reached only if a caller forwards anyway.
    throw new common.exceptions.SilverInternalError("Production silver:regex:char erroneously claimed to forward");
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
    return "silver:regex:char";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces the child, then checks that its runtime type unifies with Integer. A
      // SilverException raised here is rethrown as a TraceException that names child c.
      if(!TypeRep.unify(new common.BaseTypeRep("Integer"), Reflection.getType(this.getChild_c()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'c' of production 'silver:regex:char'", e);
    }
    return new common.BaseTypeRep("silver:regex:Regex");
  }

  static final void initProductionAttributeDefinitions() {
    // The character, escaped if it means something in a regex, e.g. "a" or "\\*".
    synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Character.toChars turns the code point into one char, or into a surrogate pair for a
        // code point above 0xFFFF: c = 97 gives "a". A value outside the Unicode range makes
        // toChars throw IllegalArgumentException.
        return PescapeRegexChar.invoke(new OriginContext(context.undecorate(), null), new StringCatter(new String(Character.toChars(((Integer)context.childAsIs(0)).intValue()))));
      }
    };
    // A single character can always join a character class.
    synthesizedAttributes[Init.silver_regex_classPP__ON__silver_regex_Regex] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Uses the same conversion as basePP, but escaped by the class-escaping function and
        // wrapped in just, where NRegex's default classPP gives nothing.
        return new silver.core.Pjust(PescapeRegexClassChar.invoke(new OriginContext(context.undecorate(), null), new StringCatter(new String(Character.toChars(((Integer)context.childAsIs(0)).intValue())))));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Pchar> {
    @Override
    public Pchar reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The checks run in order: result type, then exactly one child AST, then no annotations, and
      // only then is the child reified as Integer. A two-child AST fails with "expected 1
      // child(ren), but got 2".
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:regex:Regex");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:char AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:regex:char expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // Compared with an empty array, so any annotation name at all is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:char expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_c = null;
      try {
        // A failure while reifying the child is wrapped so that the trace names production char
        // and child c.
        c_c = Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:char", "c", 1, 0, e);
      }
      return new Pchar(c_c);
    }

    @Override
    public Pchar constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Takes the code point positionally from children[0] and ignores annos, since char declares
      // none.
      final Object c_c = children[counter];
      counter++;
      counter = 0;
      return new Pchar(c_c);
    }

    @Override
    public String getName() {
      return "silver:regex:char";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
      return NRegex.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Regex ::= c::Integer ";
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

  public static final common.RTTIManager.Prodleton<Pchar> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<Pchar> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegex> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegex> {
    @Override
    public final NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds from children[0] only. The origin context and the annotations are not passed on.
      return new Pchar(children[0]);
    }

    @Override
    public final common.TypeRep getType() {
      // The function type constructor is applied to Integer and then to Regex, matching char's one
      // Integer child and its result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:regex:Regex"));
    }

    @Override
    public final String toString() {
      return "silver:regex:char";
    }
  }
}
