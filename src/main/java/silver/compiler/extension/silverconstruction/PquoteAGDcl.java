/*
 * Implements the Silver expression production `quoteAGDcl`, which has a keyword token, a left
 * brace, an `AGDcl` child, a right brace and a `location` annotation. The children are held lazily
 * and forced and cached on first access. Attribute equations live in static tables that every
 * instance shares; `initProductionAttributeDefinitions` installs only the `unparse` equation.
 * Every other attribute comes through forwarding: `evalForward` turns the decorated `AGDcl` child
 * into an AST with `Preflect` and hands it, with the location, to `Ptranslate`. Instances are
 * built by `Factory.invoke`, by `Prodleton.reify` from an AST, or by `Prodleton.constructDirect`
 * from positional arrays.
 */
package silver.compiler.extension.silverconstruction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.core.Psubstitute;
import silver.reflect.util.Preflect;

public final class PquoteAGDcl extends NExpr {
  /**
   * Child positions: `_G_3` (keyword) is 0, `_G_2` (left brace) 1, `ast` 2 and `_G_0` (right
   * brace) 3. `getChild`, `getChildLazy`, `reify` and `Factory` all use this same order.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_ast = 2;
  public static final int i__G_0 = 3;
  /**
   * Only index 2, the `AGDcl` child, records a nonterminal type name. The three token children
   * have null here.
   */
  public static final String childTypes[] = {null, null, "silver:compiler:definition:core:AGDcl", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_quoteAGDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * Outer array has one slot per child, but only slot 2 is allocated below. Token children carry
   * no inherited attributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Sized by `AGDcl`'s inherited-attribute count so equations for the `ast` child can be stored
    // per attribute index.
    childInheritedAttributes[2] = new common.Lazy[NAGDcl.num_inh_attrs];
  }
  /**
   * -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Stored as `Object` so a child can be an unevaluated thunk until a getter demands it.
   */
  private Object child_keyword;
  private Object child_lCurly;
  private Object child_ast;
  private Object child_rCurly;
  /**
   * `a5` is the location annotation, passed to the `NExpr` constructor.
   */
  public PquoteAGDcl(final NOriginInfo origin, final Object c1, final Object c2, final Object c3, final Object c4, final Object a5) {
    super(a5);
    this.child_keyword = c1;
    this.child_lCurly = c2;
    this.child_ast = c3;
    this.child_rCurly = c4;
  }

  public PquoteAGDcl(final Object c1, final Object c2, final Object c3, final Object c4, final Object a5) {
    this(null, c1, c2, c3, c4, a5);
  }

  /**
   * Demands the stored value and writes the result back into the field. Later calls and
   * `getChildLazy` then see the already evaluated token instead of re-running a thunk.
   */
  public final TSilverAGDcl_t getChild__G_3() {
    TSilverAGDcl_t result = (TSilverAGDcl_t) common.Util.<silver.compiler.extension.silverconstruction.TSilverAGDcl_t>demand(this.child_keyword);
    this.child_keyword = result;
    return result;
  }

  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t) common.Util.<silver.compiler.definition.core.TLCurly_t>demand(this.child_lCurly);
    this.child_lCurly = result;
    return result;
  }

  public final NAGDcl getChild_ast() {
    NAGDcl result = (NAGDcl) common.Util.<silver.compiler.definition.core.NAGDcl>demand(this.child_ast);
    this.child_ast = result;
    return result;
  }

  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t) common.Util.<silver.compiler.definition.core.TRCurly_t>demand(this.child_rCurly);
    this.child_rCurly = result;
    return result;
  }

  /**
   * Forces the child at the given position. Any index outside 0..3 yields null instead of
   * throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: {
        return this.getChild__G_3();
      }
      case 1: {
        return this.getChild__G_2();
      }
      case 2: {
        return this.getChild_ast();
      }
      case 3: {
        return this.getChild__G_0();
      }
      default: {
        return null;
      }
    }
  }

  /**
   * Returns the raw field without forcing it, so the result may still be a thunk. It is the cached
   * value once the matching getter has run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: {
        return this.child_keyword;
      }
      case 1: {
        return this.child_lCurly;
      }
      case 2: {
        return this.child_ast;
      }
      case 3: {
        return this.child_rCurly;
      }
      default: {
        return null;
      }
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Reads the shared static table. An index with no installed equation returns null, the array
   * default.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Always true, so attributes with no equation here are looked up on the tree built by
   * `evalForward`.
   */
  public boolean hasForward() {
    return true;
  }

  // Forwards to the metatranslation of the reflected quoted declaration.
  @SuppressWarnings("unchecked")
  public Node evalForward(final DecoratedNode context) {
    // Both arguments to `Ptranslate` are thunks, so the location and the reflected AST are
    // computed only if the translation demands them. The first passes the decorated node through
    // `Pnew` and reads its `location` annotation. The second passes the decorated child 2 through
    // `Pnew` and reflects the result into an AST.
    return Ptranslate.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object> () {
      public final Object eval() {
        return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object> () {
      public final Object eval() {
        return Preflect.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object> () {
          public final Object eval() {
            return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.<silver.compiler.definition.core.NAGDcl>childDecoratedLazy(2)));
          }
        }));
      }
    }));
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

  public java.lang.String getName() {
    return "silver:compiler:extension:silverconstruction:quoteAGDcl";
  }

  /**
   * Checks each forced child's runtime type against its declared base type, in child order. A
   * `SilverException` raised while forcing or typing a child is rethrown as a `TraceException`
   * naming that child. A failed unification throws `SilverInternalError` inside the same `try`.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverAGDcl_t"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'_G_3\' of production \'silver:compiler:extension:silverconstruction:quoteAGDcl\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:extension:silverconstruction:quoteAGDcl\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AGDcl"), Reflection.getType(this.getChild_ast()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'ast\' of production \'silver:compiler:extension:silverconstruction:quoteAGDcl\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:silverconstruction:quoteAGDcl\'", e);
    }
    // The production has no type variables, so the result is always the plain `Expr` type once the
    // children check out.
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Fills the shared `synthesizedAttributes` table. It must run before any instance's `unparse` is
   * read, or `getSynthesized` returns null for that slot.
   */
  static void initProductionAttributeDefinitions() {
    // `unparse` is the literal `"Silver_AGDcl "` appended to the braced `ast` unparse with
    // newlines replaced by spaces. For example, a child unparse of `"a\nb"` gives the template
    // `"{a\nb}"` and the result `"Silver_AGDcl {a b}"`.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {

        OriginContext originCtx = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("Silver_AGDcl "), new Thunk<Object>(new Thunk.Evaluable<Object> () {
          public final Object eval() {
            // The template is the ast child's unparse wrapped in braces.
            return Psubstitute.invoke(new OriginContext(context.undecorate(), null), new StringCatter("\n"), new StringCatter(" "), new StringCatter(new StringCatter("{"), new StringCatter((StringCatter)context.childDecorated(i_ast).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl), new StringCatter("}"))));
          }
        })}, null);
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PquoteAGDcl> {
    /**
     * Rebuilds a node from an AST. It checks the expected result type, exactly four children and
     * exactly the `location` annotation. It then reifies each child and the annotation against
     * their declared types.
     */
    public PquoteAGDcl reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
	  
	  // Checked only when assertions are enabled. The name check below does not compare against
	  // `annotationASTs`.
	  assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;


      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Unification can fail when the caller asks for a type other than `Expr`. The error reports
      // both the requested type and `Expr`.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:quoteAGDcl AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:quoteAGDcl expected 4 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[] {
		"silver:core:location"
      };
      // `Arrays.equals` compares length and order. Missing, extra or differently named annotations
      // are all rejected with both name lists in the message.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:quoteAGDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_keyword = null;
      try {
        // Each child is reified against its own expected type. A failure is wrapped with the
        // child's name, the child count 4 and its position, so the trace points at the offending
        // child.
        c_keyword = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverAGDcl_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteAGDcl", "_G_3",  4, 0, e);
      }
      Object c_lCurly = null;
      try {
        c_lCurly = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteAGDcl", "_G_2",  4, 1, e);
      }
      Object c_ast = null;
      try {
        c_ast = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AGDcl"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteAGDcl", "ast",  4, 2, e);
      }
      Object c_rCurly = null;
      try {
        c_rCurly = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteAGDcl", "_G_0",  4, 3, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location is taken from the first annotation AST, matching the single expected name
        // `"silver:core:location"`.
        a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:quoteAGDcl", "silver:core:location", e);
      }
      return new PquoteAGDcl(c_keyword, c_lCurly, c_ast, c_rCurly, a_silver_core_location);
    }
    /**
     * Takes children at positions 0..3 and the location at annotation position 0, resetting the
     * counter between the two arrays. It checks neither lengths nor types, so shorter arrays throw
     * `ArrayIndexOutOfBoundsException`.
     */
    public PquoteAGDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_keyword = children[counter];
      counter++;
      Object c_lCurly = children[counter];
      counter++;
      Object c_ast = children[counter];
      counter++;
      Object c_rCurly = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PquoteAGDcl(c_keyword, c_lCurly, c_ast, c_rCurly, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:silverconstruction:quoteAGDcl";
    }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // Human-readable signature: the keyword and braces are quoted terminals, and `ast` is the
      // only named nonterminal child.
      return "top::Expr ::= \'Silver_AGDcl\' \'{\' ast::AGDcl \'}\' ";
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  /**
   * One shared instance, returned by `getProdleton` for every node of this production.
   */
  public static final RTTIManager.Prodleton<PquoteAGDcl> prodleton = new Prodleton();

  public RTTIManager.Prodleton<PquoteAGDcl> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    /**
     * Reads `children` by the fixed positions 0..3 and the location from `annotations[0]`. The
     * arrays must follow the production's child order.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PquoteAGDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Curried function type: a 4-child function with a `location` annotation, applied in turn to
      // the four child types, then `Location`, then the result type `Expr`.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverAGDcl_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    public final String toString() {
      return "silver:compiler:extension:silverconstruction:quoteAGDcl";
    }
  }
}
