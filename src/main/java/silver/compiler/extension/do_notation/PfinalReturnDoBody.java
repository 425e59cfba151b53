/*
 * Represents the final `return e;` step of a do-notation body as a tree node with three children
 * (return keyword, expression, semicolon) and a location annotation. Each child is stored as an
 * unforced value and forced on first access through its getter, which then caches the result.
 * Attribute equations live in static tables shared by every instance and are filled by
 * initProductionAttributeDefinitions. The Prodleton rebuilds a node from an AST with type and
 * arity checks, and the Factory builds one from plain arrays. Among the equations, unparse renders
 * the source text, and transform rewrites the body into a call of silver:core:pure on the
 * expression.
 */
package silver.compiler.extension.do_notation;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.RTTIManager;
import common.TypeRep;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PfinalReturnDoBody extends NDoBody {
  /**
   * Child slot indices: keyword at 0, expression at 1, semicolon at 2; getChild, getChildLazy and
   * the reify/construct paths all rely on this order.
   */
  public static final int i__G_2 = 0;
  public static final int i_e = 1;
  public static final int i__G_0 = 2;
  /**
   * Only the expression slot carries a nonterminal type name; the two terminal slots are null.
   */
  public final static String[] childTypes = {null, "silver:compiler:definition:core:Expr", null};
  /**
   * Sizes the local-attribute tables below; occurs_local and localAttributes share this length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_finalReturnDoBody;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so one set of attribute equations serves all nodes of this
   * production; the inherited and synthesized counts come from NDoBody.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One slot per child, but only the expression child's slot is allocated below, so the terminal
   * slots stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Sized by NExpr's inherited-attribute count because child 1 is an Expr; the keyword and
    // semicolon terminals get no inherited table.
    childInheritedAttributes[1] = new common.Lazy[NExpr.num_inh_attrs];
  }
  
  
  /**
   * The origin argument is accepted but not stored; each remaining argument may be an unforced
   * thunk or an already computed value.
   */
  public PfinalReturnDoBody(final NOriginInfo origin, final Object returnKwd, final Object expr, final Object semi, final Object location) {
    super(location);
    this.childReturnKwd = returnKwd;
    this.childExpr = expr;
    this.childSemi = semi;
  }
  public PfinalReturnDoBody(final Object returnKwd, final Object expr, final Object semi, final Object location) {
    // Passes a null origin through to the main constructor.
    this((NOriginInfo)null, returnKwd, expr, semi, location);
  }
  private Object childReturnKwd;
  
  public final silver.compiler.definition.core.TReturn_kwd getChild__G_2() {
    // demand forces the stored value if it is still a thunk; the cast fails with
    // ClassCastException if the forced value is not a return keyword.
    silver.compiler.definition.core.TReturn_kwd result = (silver.compiler.definition.core.TReturn_kwd) common.Util.demand(this.childReturnKwd);
    // Writing the forced value back means later calls skip evaluation and getChildLazy then
    // returns the forced value.
    this.childReturnKwd = result;
    return result;
  }
  private Object childExpr;
  
  public final silver.compiler.definition.core.NExpr getChild_e() {
    // Same force-and-cache pattern as the keyword getter, for the Expr child.
    silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(this.childExpr);
    this.childExpr = result;
    return result;
  }
  private Object childSemi;
  
  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    // Same force-and-cache pattern, for the semicolon terminal.
    silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(this.childSemi);
    this.childSemi = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public Object getChild(final int index) {
    switch (index) {
      case i__G_2: return this.getChild__G_2();
      case i_e: return this.getChild_e();
      case i__G_0: return this.getChild__G_0();
      // An index outside 0..2 yields null instead of throwing.
      default: return null;
    }
  }
  @SuppressWarnings("unchecked")
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the field as stored, so the result is a thunk until the matching getter has been
      // called once.
      case i__G_2: return this.childReturnKwd;
      case i_e: return this.childExpr;
      case i__G_0: return this.childSemi;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  
  public common.Lazy getSynthesized(final int index) {
    // Entries are null until initProductionAttributeDefinitions has installed them; an index
    // beyond the table throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    // The node defines its attributes directly, so callers must not ask it to forward.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:do_notation:finalReturnDoBody erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:extension:do_notation:finalReturnDoBody";
  }
  
  /**
   * Checks each child's runtime type against its expected type, in child order, forcing all three
   * children as a side effect; any unification failure is rethrown wrapped in a TraceException
   * naming the child.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Return_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:do_notation:finalReturnDoBody'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:do_notation:finalReturnDoBody'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:do_notation:finalReturnDoBody'", e);
    }
    // The returned type is fixed; no type variables come from the children.
    return new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
  }
  public static final RTTIManager.Prodleton<PfinalReturnDoBody> prodleton = new Prodleton();
  
  public final static class Prodleton extends RTTIManager.Prodleton<PfinalReturnDoBody> {
    
    @Override
    public PfinalReturnDoBody reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
         final NAST[] children,
         final String[] annotationNames, final NAST[] annotations) {
      // Checked only when assertions are enabled; the annotation loop below indexes annotations[0]
      // directly.
      assert annotationNames.length == annotations.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
      // Fails if the caller expects something that cannot unify with DoBody.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:finalReturnDoBody AST.");
      }
      // Guards the direct reads of children[0] through children[2] below.
      if (children.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:do_notation:finalReturnDoBody expected 3 child(ren), but got " + children.length + ".");
      }
      final String[] expectedAnnotations = {"silver:core:location"};
      // Arrays.equals compares element by element, so the names must be exactly the single
      // location annotation; an empty array or any extra name is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotations)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:do_notation:finalReturnDoBody expected " + common.Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object child0 = null;
      try {
        // Each child is reified at its declared type; a failure is wrapped with the child's name,
        // the child count 3 and its index, so the trace shows where in the AST it broke.
        child0 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Return_kwd"), children[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:finalReturnDoBody", "_G_2", 3, 0, e);
      }
      Object child1 = null;
      try {
        child1 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), children[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:finalReturnDoBody", "e", 3, 1, e);
      }
      Object child2 = null;
      try {
        child2 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), children[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:finalReturnDoBody", "_G_0", 3, 2, e);
      }
      Object anno0 = null;
      try {
        anno0 = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotations[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:do_notation:finalReturnDoBody", "silver:core:location", e);
      }
      // Uses the four-argument constructor, so nodes rebuilt this way carry a null origin.
      return new PfinalReturnDoBody(child0, child1, child2, anno0);
    }
    
    @Override
    public PfinalReturnDoBody constructDirect(final Object[] children, final Object[] annotations) {
      // The counter walks children in slot order, then restarts at 0 for annotations; there is no
      // length check, so short arrays throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object child0 = children[counter++];
      final Object child1 = children[counter++];
      final Object child2 = children[counter++];
      counter = 0;
      final Object anno0 = annotations[counter++];
      return new PfinalReturnDoBody(child0, child1, child2, anno0);
    }
    
    public String getName() {
      return "silver:compiler:extension:do_notation:finalReturnDoBody";
    }
    
    public RTTIManager.Nonterminalton<NDoBody> getNonterminalton() {
      return NDoBody.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::DoBody ::= 'return' e::Expr ';' ";
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    public int getChildCount() {
      return 3;
    }
    
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getChildTypes() {
      return childTypes;
    }
    
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  public final static common.NodeFactory<NDoBody> factory = new Factory();
  
  public final static class Factory extends common.NodeFactory<NDoBody> {
    
    @Override
    public final NDoBody invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context argument is ignored; positions 0 to 2 must hold keyword, expression and
      // semicolon in that order.
      return new PfinalReturnDoBody(children[0], children[1], children[2], annotations[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Curried form: a three-child function with a named location parameter, applied in turn to
      // the keyword, Expr, semicolon and Location types, with DoBody as the final result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
          new FunctionTypeRep(3, new String[] {"location"}),
          new BaseTypeRep("silver:compiler:definition:core:Return_kwd")),
          new BaseTypeRep("silver:compiler:definition:core:Expr")),
          new BaseTypeRep("silver:compiler:definition:core:Semi_t")),
          new BaseTypeRep("silver:core:Location")),
          new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:do_notation:finalReturnDoBody";
    }
  }
  
  public RTTIManager.Prodleton<PfinalReturnDoBody> getProdleton() { return prodleton; }
  
  /**
   * Installs the synthesized equations into the shared static table; must run before
   * getSynthesized is used, or lookups return null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() { @Override
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Concatenates lazily through StringCatter; for an expression that unparses as x + 1 the
      // result is "return x + 1;".
      return new common.StringCatter(new common.StringCatter("return "), new common.StringCatter(((common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new common.StringCatter(";")));
    }};
    synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() { @Override
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // An empty Set of String, obtained as mempty from the Set monoid built with String ordering,
      // so the final return binds no variables.
      return common.Util.uncheckedCast(new silver.util.treeset.Isilver_core_Monoid_silver_util_treeset_Set_a0(new silver.core.Isilver_core_Ord_String()).getMember_mempty());
    }};
    synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() { @Override
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // A lone return needs no sequencing, so this body reports itself as applicative.
      return true;
    }};
    synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_bindings__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() { @Override
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The final step introduces no bindings, so the list is empty.
      return common.ConsCell.nil;
    }};
    synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_exprs__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() { @Override
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Likewise contributes no bound expressions; only result carries the expression.
      return common.ConsCell.nil;
    }};
    synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_result__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() { @Override
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Hands back the expression child stripped of its decoration, for enclosing do bodies to
      // use.
      return ((silver.compiler.definition.core.NExpr)context.childDecorated(1).undecorate());
    }};
    synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() { @Override
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Builds the call pure(e) by name; both the location and the argument list are wrapped in
      // thunks, so neither is evaluated until the invocation needs them.
      return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new common.OriginContext(context.undecorate(), null), 
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
// Takes the location annotation from the value that silver.core.Pnew produces for this node's
// context.
public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}), 
                new common.StringCatter("silver:core:pure"), 
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
// A one-element list holding the expression child, undecorated lazily so that e is not evaluated
// here.
public final Object eval() { return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), common.ConsCell.nil); }}));
    }};
  }
  

}
