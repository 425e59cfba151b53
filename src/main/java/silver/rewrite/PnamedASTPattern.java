/*
 * Models a pattern entry that pairs a String name n with an ASTPattern value v, storing both
 * children unforced and caching each one the first time it is demanded. Attribute equations live
 * in shared static tables that initProductionAttributeDefinitions fills. The nested Prodleton
 * rebuilds a node from reflected AST children after checking the result type, the child count and
 * the annotations. The nested Factory builds a node straight from a children array. The equations
 * print the entry as name=value, feed v a matchWith value by looking n up in the parent's
 * matchWith, and pass v's substitution up unchanged.
 */
package silver.rewrite;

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
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.Plookup;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PnamedASTPattern extends NNamedASTPattern {
  public static final int i_n = 0;
  public static final int i_v = 1;
  /**
   * Entry 0 is null because child n is a String, not a nonterminal. Entry 1 names v's nonterminal
   * type, and the indices line up with i_n and i_v.
   */
  public static final String[] childTypes = { null, "silver:rewrite:ASTPattern" };
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_namedASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes;
  static {
    // Only slot 1, for child v, gets an inherited-attribute array, because only v is decorated
    // with inherited attributes. Slot 0 stays null.
    childInheritedAttributes = new Lazy[2][];
    childInheritedAttributes[1] = new Lazy[NASTPattern.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either an unevaluated thunk or the forced value. The getter overwrites it with the
   * forced result, so later reads skip re-evaluation.
   */
  private Object child_n;
  
  private Object child_v;
  
  /**
   * The origin argument is accepted but not stored anywhere in this node.
   */
  public PnamedASTPattern(final NOriginInfo origin, Object c_n, Object c_v) {
    
    this.child_n = c_n;
    this.child_v = c_v;
    
  }
  
  public PnamedASTPattern(Object c_n, Object c_v) {
    this(null, c_n, c_v);
  }
  
  public final StringCatter getChild_n() {
    // Forces the child and caches it. A child that does not evaluate to a StringCatter fails here
    // with a ClassCastException.
    StringCatter result = (StringCatter) Util.demand(child_n);
    child_n = result;
    return result;
  }
  
  public final NASTPattern getChild_v() {
    NASTPattern result = (NASTPattern) Util.demand(child_v);
    child_v = result;
    return result;
  }
  
  /**
   * Forces the requested child through its getter. An index outside 0 and 1 yields null rather
   * than an exception.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_n();
      case 1: return getChild_v();
      default: return null;
    }
  }
  
  /**
   * Returns the stored field as is, which may still be an unforced thunk.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_n;
      case 1: return child_v;
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 2;
  }
  
  public Lazy getSynthesized(final int i) {
    return this.synthesizedAttributes[i];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return this.localInheritedAttributes[i];
  }
  
  public Lazy[] getChildInheritedAttributes(final int i) {
    return this.childInheritedAttributes[i];
  }
  
  /**
   * Because this reports no forward, evalForward is not expected to be reached and throws if it
   * is.
   */
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:namedASTPattern erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int i) {
    return this.forwardInheritedAttributes[i];
  }
  
  public Lazy getLocal(final int i) {
    return this.localAttributes[i];
  }
  
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }
  
  public String getName() {
    return "silver:rewrite:namedASTPattern";
  }
  
  /**
   * Forces both children and checks each against its declared type. A failure is wrapped in a
   * TraceException that names the child, and success returns the fixed production type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_n()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException __e) {
      throw new TraceException("While constructing type of child 'n' of production 'silver:rewrite:namedASTPattern'", __e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), Reflection.getType(this.getChild_v()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException __e) {
      throw new TraceException("While constructing type of child 'v' of production 'silver:rewrite:namedASTPattern'", __e);
    }
    return new BaseTypeRep("silver:rewrite:NamedASTPattern");
  }
  
  public static final class Prodleton extends RTTIManager.Prodleton<PnamedASTPattern> {
    /**
     * Checks run in order: result type, child count, annotations, then each child is reified, so
     * the first failing check decides which error is reported.
     */
    public PnamedASTPattern reify(final NAST origAST, final ConsCell forwardTrees, TypeRep resultType, final NAST[] children, String[] annotationNames, NAST[] annotationASTs) {
      // Names and ASTs are parallel arrays and must have the same length.
      assert annotationNames.length == annotationASTs.length;
      
      TypeRep givenType = new BaseTypeRep("silver:rewrite:NamedASTPattern");
      // Rejects the AST when the requested resultType cannot unify with NamedASTPattern.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:namedASTPattern AST.");
      }
      
      if (children.length != 2) {
        throw new SilverError("Production silver:rewrite:namedASTPattern expected 2 child(ren), but got " + children.length + ".");
      }
      
      // The expected list is empty, so any annotation name at all makes the arrays differ and
      // raises an error.
      String[] expectedAnnotations = new String[] {  };
      if (!Arrays.equals(annotationNames, expectedAnnotations)) {
        throw new SilverError("Production silver:rewrite:namedASTPattern expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Passed into each ChildReifyTraceException along with the child index, so a failure on v is
      // reported as child 1 of 2.
      int noChildren = 2;
      Object c_n = null;
      Object c_v = null;
      
      try {
        // Child 0 must reify as a String and child 1 as an ASTPattern. A reify failure is rethrown
        // with the production and child name attached.
        c_n = Reflection.reify(forwardTrees, new BaseTypeRep("String"), children[0]);
      } catch(SilverException __e) {
        throw new ChildReifyTraceException("silver:rewrite:namedASTPattern", "n", noChildren, 0, __e);
      }
      
      try {
        c_v = Reflection.reify(forwardTrees, new BaseTypeRep("silver:rewrite:ASTPattern"), children[1]);
      } catch(SilverException __e) {
        throw new ChildReifyTraceException("silver:rewrite:namedASTPattern", "v", noChildren, 1, __e);
      }
      
      return new PnamedASTPattern(c_n, c_v);
    }
    
    /**
     * Reads the children positionally, n first and then v. It ignores annotations and does not
     * check the array length.
     */
    public PnamedASTPattern constructDirect(final Object[] children, final Object[] annotations) {
      int c = 0;
      Object c_n = children[c++];
      Object c_v = children[c++];
      
      return new PnamedASTPattern(c_n, c_v);
    }
    
    public String getName() {
      return "silver:rewrite:namedASTPattern";
    }
    
    public RTTIManager.Nonterminalton<NNamedASTPattern> getNonterminalton() {
      return NNamedASTPattern.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::NamedASTPattern ::= n::String v::ASTPattern ";
    }
    
    public int getChildCount() {
      return 2;
    }
    
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    public String[] getChildTypes() {
      return childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  
  public static final RTTIManager.Prodleton<PnamedASTPattern> prodleton = new Prodleton();
  
  public RTTIManager.Prodleton<PnamedASTPattern> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NNamedASTPattern> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NNamedASTPattern> {
    public final NNamedASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations, and takes children[0] as n and children[1] as v.
      return new PnamedASTPattern(children[0], children[1]);
    }
    
    public final AppTypeRep getType() {
      // Curried type: a two-argument function with no named parameters, applied to String and then
      // to ASTPattern, giving NamedASTPattern.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{  }), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTPattern")), new BaseTypeRep("silver:rewrite:NamedASTPattern"));
    }
    
    public final String toString() {
      return "silver:rewrite:namedASTPattern";
    }
    
  }
  
  
  static void initProductionAttributeDefinitions() {
    // The pp equation builds cat(pp(text(n)), cat(text("="), pp(v.pp))). For example, n "x" with v
    // printing "_" yields "x=_". Each part is a thunk, so nothing is rendered until demanded.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_NamedASTPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pcat(new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
      // Wraps the name in text and runs it through the Document Show instance's pp member.
      return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
      return new Ptext(context.childAsIsLazy(i_n));
    }
  })}, null);
    }
  }), new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
      return new Pcat(new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
      return new Ptext(new StringCatter("="));
    }
  }), new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
      // Uses v's own decorated pp attribute, demanded lazily, as the right-hand side.
      return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_v, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)}, null);
    }
  }));
    }
  }));
      }
    };
    
    // The matchWith value given to child v is the result of looking n up in the parent's matchWith
    // association list. fromMaybe supplies the error thunk as the default, so the error is raised
    // only when the lookup finds nothing.
    childInheritedAttributes[1][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
      return Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
      // The error message joins the prefix and the name. For example, n "foo" with no entry for
      // "foo" fails with "Unexpected annotation foo".
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("Unexpected annotation "), context.childAsIsLazy(i_n)}, null);
    }
  })));
    }
  }), new Thunk(new Thunk.Evaluable() {
    public final Object eval() {
      // Uses String equality for the key comparison and reads the parent's matchWith lazily, so it
      // is forced only when v demands its own matchWith.
      return Plookup.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childAsIsLazy(i_n), context.contextInheritedLazy(Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern));
    }
  })));
      }
    };
    
    // The substitution is taken directly from the decorated child v, with no change at this level.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_v).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern);
      }
    };
  }

  
}
