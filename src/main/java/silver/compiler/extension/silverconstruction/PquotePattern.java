/*
 * Represents the Expr production `'Silver_Pattern' '{' ast::Pattern '}'`, whose four children are
 * stored unevaluated and forced on first access. Its meaning comes from forwarding. evalForward
 * passes two lazy arguments to Ptranslate: the location of an undecorated copy of this node, and
 * the reflected AST of the undecorated pattern child. The only attribute it defines itself is
 * unparse, registered in the static synthesized table. Prodleton rebuilds the node from an AST
 * (reify) or from positional arrays (constructDirect), and Factory builds it from positional
 * arrays.
 */
package silver.compiler.extension.silverconstruction;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PquotePattern extends NExpr
{
  /**
   * Child indices follow source order, so the token stored as child_silverPattern is index 0 and
   * the Pattern child is index 2; getChild, getChildLazy and childTypes all rely on this
   * numbering.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_ast = 2;
  public static final int i__G_0 = 3;
  /**
   * Only index 2 names a nonterminal type; the three token children have null entries.
   */
  public static final String[] childTypes = new String[]{null, null, "silver:compiler:extension:patternmatching:Pattern", null};

  public static final int num_local_attrs = silver.compiler.extension.silverconstruction.Init.count_local__ON__silver_compiler_extension_silverconstruction_quotePattern;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These attribute tables are static, so every instance of this production shares them; they are
   * filled by initialisation code such as initProductionAttributeDefinitions.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static
  {
    // Only the Pattern child gets an inherited-attribute array, sized by NPattern's inherited
    // count; the token slots stay null.
    childInheritedAttributes[2] = new Lazy[silver.compiler.extension.patternmatching.NPattern.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Holds one -1 entry for each of the four children.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field first holds whatever was passed in, possibly a thunk, and is overwritten with
   * the forced value by its getter.
   */
  private Object child_silverPattern;
  private Object child_lCurly;
  private Object child_ast;
  private Object child_rCurly;
  /**
   * Stores the children as given without forcing them, so a thunked child is only evaluated when
   * some attribute or getter needs it.
   */
  public PquotePattern(final NOriginInfo origin, final Object c_silverPattern, final Object c_lCurly, final Object c_ast, final Object c_rCurly, final Object a_silver_core_location)
  {
    super(a_silver_core_location);

    this.child_silverPattern = c_silverPattern;
    this.child_lCurly = c_lCurly;
    this.child_ast = c_ast;
    this.child_rCurly = c_rCurly;
  }

  /**
   * Delegates with a null origin.
   */
  public PquotePattern(final Object c_silverPattern, final Object c_lCurly, final Object c_ast, final Object c_rCurly, final Object a_silver_core_location){
    this(null, c_silverPattern, c_lCurly, c_ast, c_rCurly, a_silver_core_location);
  }

  public final TSilverPattern_t getChild__G_3()
  {
    // Util.demand forces a thunk; writing the result back means later calls skip evaluation, and
    // getChildLazy then returns the forced value.
    TSilverPattern_t result = (TSilverPattern_t)Util.demand(child_silverPattern);
    child_silverPattern = result;
    return result;
  }

  public final TLCurly_t getChild__G_2()
  {
    TLCurly_t result = (TLCurly_t)Util.demand(child_lCurly);
    child_lCurly = result;
    return result;
  }

  public final NPattern getChild_ast()
  {
    NPattern result = (NPattern)Util.demand(child_ast);
    child_ast = result;
    return result;
  }

  public final TRCurly_t getChild__G_0()
  {
    TRCurly_t result = (TRCurly_t)Util.demand(child_rCurly);
    child_rCurly = result;
    return result;
  }

  /**
   * Forces and returns the child at the index; any index outside 0..3 yields null instead of
   * throwing.
   */
  public Object getChild(final int index)
  {
    switch(index)
    {
    case 0: return getChild__G_3();
    case 1: return getChild__G_2();
    case 2: return getChild_ast();
    case 3: return getChild__G_0();
    default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it, so it may still be a thunk.
   */
  public Object getChildLazy(final int index)
  {
    switch(index)
    {
    case 0: return child_silverPattern;
    case 1: return child_lCurly;
    case 2: return child_ast;
    case 3: return child_rCurly;
    default: return null;
    }
  }

  public final int getNumberOfChildren()
  {
    return 4;
  }

  public Lazy getSynthesized(final int index)
  {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key)
  {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key)
  {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward()
  {
    // Always true, so every decoration of this node goes through evalForward.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context)
  {
    // Both arguments to Ptranslate are thunks, so the location lookup and the reflection run only
    // if Ptranslate demands them.
    return Ptranslate.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval()
      {
        // Pnew applied to the context gives an undecorated node, and its location annotation
        // becomes the first argument.
        return ((Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval()
      {
        // Preflect turns the undecorated Pattern child into a runtime AST value, which becomes the
        // second argument.
        return silver.reflect.util.Preflect.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval()
          {
            // childDecoratedLazy(i_ast) supplies child 2 without decorating it eagerly.
            return Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_ast)));
          }
        }));
      }
    }));
  }

  public Lazy getForwardInheritedAttributes(final int index)
  {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key)
  {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs()
  {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index)
  {
    return occurs_local[index];
  }

  public String getName()
  {
    return "silver:compiler:extension:silverconstruction:quotePattern";
  }

  /**
   * Forces all four children and unifies each runtime type with its declared type in index order.
   * The first mismatch or SilverException is wrapped in a TraceException naming that child. If all
   * four pass, the result is always Expr.
   */
  public final TypeRep getType()
  {
    try
    {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverPattern_t"), Reflection.getType(getChild__G_3())))
        throw new SilverInternalError("Unification failed.");
    }
    catch (SilverException e)
    {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:quotePattern'", e);
    }
    try
    {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    }
    catch (SilverException e)
    {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:quotePattern'", e);
    }
    try
    {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(getChild_ast())))
        throw new SilverInternalError("Unification failed.");
    }
    catch (SilverException e)
    {
      throw new TraceException("While constructing type of child 'ast' of production 'silver:compiler:extension:silverconstruction:quotePattern'", e);
    }
    try
    {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    }
    catch (SilverException e)
    {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:quotePattern'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Registers unparse for Expr, built from the Pattern child's unparse. For example, a pattern
   * that unparses to "x" gives "Silver_Pattern {x}", with no spaces added around the braces.
   */
  static void initProductionAttributeDefinitions()
  {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context)
      {
        OriginContext originCtx = context.originCtx;
        // childDecorated(2) is the Pattern child, the same as i_ast.
        return new StringCatter(new StringCatter("Silver_Pattern {"), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern), new StringCatter("}")));
      }
    };
  }

  // Singleton Prodleton
  public static final class Prodleton extends RTTIManager.Prodleton<PquotePattern>
  {
    @Override
    public PquotePattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
    {
      // This check runs only when JVM assertions are enabled; otherwise a length mismatch goes
      // undetected here.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // The expected result type must unify with Expr before any child is reified, so a type
      // mismatch fails fast.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:quotePattern AST.");
      // Exactly four child ASTs are required, matching the production's arity.
      if (childASTs.length != 4) throw new SilverError("Production silver:compiler:extension:silverconstruction:quotePattern expected 4 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares length and order, so the annotation list must be exactly the single
      // name silver:core:location; a missing or extra annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:quotePattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      final Object c_silverPattern;
      try
      {
        // Each child is reified against its declared type in index order. A failure is rethrown
        // with the production name, the child's name, the arity 4 and the child's index, so the
        // error points to the exact child.
        c_silverPattern = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverPattern_t"), childASTs[0]);
      }
      catch (SilverException e)
      {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quotePattern", "_G_3", 4, 0, e);
      }
      final Object c_lCurly;
      try
      {
        c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      }
      catch (SilverException e)
      {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quotePattern", "_G_2", 4, 1, e);
      }
      final Object c_ast;
      try
      {
        c_ast = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[2]);
      }
      catch (SilverException e)
      {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quotePattern", "ast", 4, 2, e);
      }
      final Object c_rCurly;
      try
      {
        c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      }
      catch (SilverException e)
      {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quotePattern", "_G_0", 4, 3, e);
      }
      final Object a_silver_core_location;
      try
      {
        // Index 0 is used because the name check above guarantees location is the only annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      }
      catch (SilverException e)
      {
        throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:quotePattern", "silver:core:location", e);
      }
      return new PquotePattern(c_silverPattern, c_lCurly, c_ast, c_rCurly, a_silver_core_location);
    }

    @Override
    public PquotePattern constructDirect(final Object[] children, final Object[] annos)
    {
      int counter = 0;
      final Object c_silverPattern = children[counter];
      counter++;
      final Object c_lCurly = children[counter];
      counter++;
      final Object c_ast = children[counter];
      counter++;
      final Object c_rCurly = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PquotePattern(c_silverPattern, c_lCurly, c_ast, c_rCurly, a_silver_core_location);
    }

    @Override
    public String getName()
    {
      return "silver:compiler:extension:silverconstruction:quotePattern";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton()
    {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse()
    {
      // Gives the human-readable signature of the production, with the tokens shown as quoted
      // terminals.
      return "top::Expr ::= 'Silver_Pattern' '{' ast::Pattern '}' ";
    }

    @Override
    public int getChildCount()
    {
      // Must agree with getNumberOfChildren and with the four-child check in reify.
      return 4;
    }

    @Override
    public int getAnnoCount()
    {
      // Matches the single location annotation required by reify.
      return 1;
    }

    @Override
    public final String[] getOccursInh()
    {
      return silver.compiler.extension.silverconstruction.PquotePattern.occurs_inh;
    }

    @Override
    public final String[] getChildTypes()
    {
      return childTypes;
    }

    @Override
    public final Lazy[][] getChildInheritedAttributes()
    {
      return PquotePattern.childInheritedAttributes;
    }
  }

  // Node getter and factory
  @Override
  public final RTTIManager.Prodleton<PquotePattern> getProdleton()
  {
    return prodleton;
  }

  /**
   * A single shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PquotePattern> prodleton = new Prodleton();

  public static final class Factory extends NodeFactory<NExpr>
  {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)
    {
      // Uses the same positional layout as constructDirect: four children followed by the location
      // annotation.
      return new PquotePattern(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType()
    {
      // Describes a function with four positional parameters and one named parameter, location. It
      // is applied in order to the four child types, then Location, and yields Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverPattern_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString()
    {
      return "silver:compiler:extension:silverconstruction:quotePattern";
    }
  }

  /**
   * A shared factory instance, so callers can build this production through the generic
   * NodeFactory interface.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
}
