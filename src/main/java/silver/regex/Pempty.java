/*
 * Represents the regular-expression node that has no children, and defines its two printing forms.
 * Printed alone it yields the bracket pair [], an empty class. Inside an enclosing class it
 * contributes an empty document wrapped in Maybe's pure, so merging it adds no characters. Its
 * static equation tables are shared by every instance and filled by
 * initProductionAttributeDefinitions. The Prodleton and Factory build nodes for reflection and
 * direct construction, and reify checks for zero children and no annotations.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Isilver_core_Applicative_silver_core_Maybe;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Pnotext;
import silver.langutil.pp.Ptext;

public final class Pempty extends NRegex {
  /**
   * These arrays are empty because there are no children, so childInheritedAttributes has no rows
   * and any index passed to getChildInheritedAttributes throws.
   */
  public static final String[] childTypes = new String[] {};
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_empty;
  public static final String[] occurs_local = new String[Pempty.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[Pempty.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Pempty.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {};
  public static final int[] localInhContextTypeVars = new int[Pempty.num_local_attrs];
  /**
   * The origin argument is not stored and nothing else is kept, so every instance behaves the same
   * way.
   */
  public Pempty(final NOriginInfo origin) {
    super();
  }
  public Pempty() {
    this(null);
  }
  /**
   * Every index returns null, because the switch has only a default case.
   */
  public Object getChild(final int i) {
    switch(i) {
    default:  return null;
    }
  }
  /**
   * Same as getChild: there is no stored child to return, forced or not.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
    default:  return null;
    }
  }
  public final int getNumberOfChildren() {
    return 0;
  }
  public Lazy getSynthesized(final int i) {
    return Pempty.synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return Pempty.localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return Pempty.childInheritedAttributes[i];
  }
  /**
   * This node never forwards, and evalForward throws if it is reached.
   */
  public boolean hasForward()  {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:regex:empty erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int i) {
    return Pempty.forwardInheritedAttributes[i];
  }
  public Lazy getLocal(final int i) {
    return Pempty.localAttributes[i];
  }
  public final int getNumberOfLocalAttrs() {
    return Pempty.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return Pempty.occurs_local[i];
  }
  public String getName() {
    return "silver:regex:empty";
  }
  /**
   * With no children to check, this returns Regex directly, with no unification step.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:regex:Regex");
  }
  static void initProductionAttributeDefinitions() {
    // basePP prints [], so an empty regex printed on its own still yields a bracket pair with
    // nothing between the brackets.
    Pempty.synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Ptext(new StringCatter("[]"));
      }
    };
    // classPP is always present and holds notext, so inside a surrounding class this node
    // contributes no characters and leaves the class text unchanged.
    Pempty.synthesizedAttributes[Init.silver_regex_classPP__ON__silver_regex_Regex] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Applicative_silver_core_Maybe().getMember_pure().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pnotext();
          }
        })}, null);
      }
    };
  }
  public static final RTTIManager.Prodleton<Pempty> prodleton = new Pempty.Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Pempty> {
    /**
     * Validates before building: the result type must unify with Regex, the child AST array must
     * be empty and no annotations may be given. Each violation raises a SilverError naming this
     * production.
     */
    public Pempty reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:empty AST.");
      if (childASTs.length != 0)
        throw new SilverError("Production silver:regex:empty expected 0 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:regex:empty expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      return new Pempty();
    }
    /**
     * Ignores both arrays and returns a new node.
     */
    public Pempty constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new Pempty();
    }
    public String getName() {
      return "silver:regex:empty";
    }
    public RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
      return NRegex.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Regex ::= ";
    }
    public int getChildCount() {
      return 0;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return Pempty.occurs_inh;
    }
    public String[] getChildTypes() {
      return Pempty.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return Pempty.childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<Pempty> getProdleton() {
    return Pempty.prodleton;
  }
  public static final NodeFactory<NRegex> factory = new Pempty.Factory();

  /* Factory for abstract production silver:regex:empty */
  public static final class Factory extends NodeFactory<NRegex> {
    /**
     * Ignores the origin context, children and annotations, and always builds a new childless
     * node.
     */
    public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pempty();
    }
    public final AppTypeRep getType() {
      // A function constructor with arity 0 and no named parameters is applied to the Regex
      // result, giving a function that takes no arguments.
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:regex:Regex"));
    }
    public final String toString() {
      return "silver:regex:empty";
    }
  }
}
