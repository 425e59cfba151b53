/*
 * Represents a character range such as a-z inside a regex character set as a tree node with three
 * children: the lower RegexChar, the '-' terminal and the upper RegexChar. Children are stored as
 * possibly undemanded objects and replaced by their demanded values on first typed access. Static
 * arrays shared by all instances hold the attribute equations. initProductionAttributeDefinitions
 * fills unparse and ast from children 0 and 2 only. Unparse joins the two bounds with a hyphen,
 * and ast builds a PcharRange from the lower and upper asts. The nested Prodleton rebuilds nodes
 * from a generic AST or a child array, and Factory builds them from three children.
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
 * Production regexSetRange, top::RegexCharSetItem ::= l::RegexChar '-' u::RegexChar: the characters from l to u.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PregexSetRange extends NRegexCharSetItem {
  // Positions follow the source order: lower bound at 0, '-' at 1, upper bound at 2.
  public static final int i_l = 0;
  public static final int i__G_0 = 1;
  public static final int i_u = 2;

  // Both bounds are RegexChar; the hyphen terminal's slot is null.
  public static final String[] childTypes = { "silver:regex:concrete_syntax:RegexChar", null, "silver:regex:concrete_syntax:RegexChar" };

  // The local-attribute arrays below are sized by this Init count, so local keys must stay below
  // it.
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexSetRange;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexCharSetItem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexCharSetItem.num_syn_attrs];
  // One inherited-attribute slot per child position.
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    // Only the two RegexChar bounds get inherited-attribute arrays, each sized for RegexChar; slot
    // 1, the hyphen, stays null.
    childInheritedAttributes[0] = new Lazy[NRegexChar.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NRegexChar.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Each field holds a demanded child or an object still to be demanded until its getter replaces
  // it.
  private Object child_l;
  private Object child__G_0;
  private Object child_u;

  public PregexSetRange(final NOriginInfo origin, final Object c_l, final Object c__G_0, final Object c_u) {
    this.child_l = c_l;
    this.child__G_0 = c__G_0;
    this.child_u = c_u;
  }

  // Delegates with a null origin; reify, constructDirect and Factory all use this form.
  public PregexSetRange(final Object c_l, final Object c__G_0, final Object c_u) {
    this(null, c_l, c__G_0, c_u);
  }

  public final NRegexChar getChild_l() {
    // Demands the lower bound, casts it to NRegexChar and stores the result, so later calls skip
    // the demand.
    final NRegexChar result = (NRegexChar)Util.demand(child_l);
    child_l = result;
    return result;
  }

  public final TRange_t getChild__G_0() {
    // The hyphen child must demand to a TRange_t, or the cast throws ClassCastException.
    final TRange_t result = (TRange_t)Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  public final NRegexChar getChild_u() {
    final NRegexChar result = (NRegexChar)Util.demand(child_u);
    child_u = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indexes 0 to 2 demand the matching child; any other index returns null.
    switch (index) {
      case 0 :
        return getChild_l();
      case 1 :
        return getChild__G_0();
      case 2 :
        return getChild_u();
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored objects unchanged; each is demanded only if its getter ran earlier.
    switch (index) {
      case 0 :
        return child_l;
      case 1 :
        return child__G_0;
      case 2 :
        return child_u;
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Only the unparse and ast slots are filled by initProductionAttributeDefinitions; other
    // indexes return null.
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
    // Attributes are defined directly, so evalForward is reached only if a caller ignores this
    // flag.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexSetRange erroneously claimed to forward");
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
    return "silver:regex:concrete_syntax:regexSetRange";
  }

  @Override
  public final TypeRep getType() {
    // Checks l, the hyphen and u in that order against RegexChar, Range_t and RegexChar; the first
    // failure stops the checks and is rethrown as a TraceException naming that child.
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar"), Reflection.getType(this.getChild_l()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:regex:concrete_syntax:regexSetRange'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:Range_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:regex:concrete_syntax:regexSetRange'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar"), Reflection.getType(this.getChild_u()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'u' of production 'silver:regex:concrete_syntax:regexSetRange'", e);
    }
    return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem");
  }

  static final void initProductionAttributeDefinitions() {
    // Unparse is the lower bound's unparse, a hyphen, then the upper bound's unparse; bounds
    // unparsing to "a" and "z" give "a-z". Both bound values must be StringCatter for the casts to
    // succeed.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSetItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar), new StringCatter(new StringCatter("-"), (StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar)));
      }
    };
    // PcharRange takes the lower bound's ast first and the upper bound's ast second, both obtained
    // through childDecoratedSynthesizedLazy from positions 0 and 2.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSetItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return new silver.regex.PcharRange(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PregexSetRange> {
    @Override
    public PregexSetRange reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Validation order: result type, exactly three child ASTs, no annotations, then each child
      // reified in position order.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem");
      // Fails when the requested type does not unify with RegexCharSetItem.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexSetRange AST.");
      }
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSetRange expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // The production has no annotations, so any supplied annotation name is rejected.
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSetRange expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_l = null;
      try {
        // Both bounds are reified against RegexChar, and the middle child against the Range_t
        // terminal type.
        c_l = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // Failures carry the production name, child name, child count 3 and the child's position,
        // here 0 for l.
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexSetRange", "l", 3, 0, e);
      }
      Object c__G_0 = null;
      try {
        c__G_0 = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:Range_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexSetRange", "_G_0", 3, 1, e);
      }
      Object c_u = null;
      try {
        c_u = Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexSetRange", "u", 3, 2, e);
      }
      return new PregexSetRange(c_l, c__G_0, c_u);
    }

    @Override
    public PregexSetRange constructDirect(final Object[] children, final Object[] annos) {
      // Children are taken by position, so the array must hold the lower bound, the hyphen and the
      // upper bound in that order.
      int counter = 0;
      final Object c_l = children[counter];
      counter++;
      final Object c__G_0 = children[counter];
      counter++;
      final Object c_u = children[counter];
      counter++;
      counter = 0;
      return new PregexSetRange(c_l, c__G_0, c_u);
    }

    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexSetRange";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NRegexCharSetItem> getNonterminalton() {
      return NRegexCharSetItem.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::RegexCharSetItem ::= l::RegexChar '-' u::RegexChar ";
    }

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

  public static final common.RTTIManager.Prodleton<PregexSetRange> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PregexSetRange> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NRegexCharSetItem> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexCharSetItem> {
    @Override
    public final NRegexCharSetItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Passes children 0 to 2 straight through in source order.
      return new PregexSetRange(children[0], children[1], children[2]);
    }

    @Override
    public final common.TypeRep getType() {
      // The type is a three-argument function type applied in turn to RegexChar, Range_t and
      // RegexChar, then to the result RegexCharSetItem.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar")), new common.BaseTypeRep("silver:regex:concrete_syntax:Range_t")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexSetRange";
    }
  }
}
