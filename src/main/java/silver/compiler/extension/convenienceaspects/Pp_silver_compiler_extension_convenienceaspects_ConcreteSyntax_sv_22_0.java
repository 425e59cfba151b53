/*
 * Defines the tree node for the ConvenienceAspectEquationKind form written as a 'using' token
 * followed by a ':=' token, carrying a location annotation. The two token children are held lazily
 * and are forced and cached on first access. All attribute equations sit in static Lazy tables
 * that every instance shares. initProductionAttributeDefinitions fills the synthesized table, and
 * its slots stay null until it runs. The Prodleton rebuilds a node from an AST after checking its
 * shape, and the Factory builds a node directly from child and annotation arrays.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.TypeRep;

import java.util.Arrays;

import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.core.NOriginInfo;
import silver.langutil.pp.Ptext;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 extends NConvenienceAspectEquationKind  {
  /**
   * Child positions: the using token sits at slot 0 and the contains token at slot 1, so the
   * number in each name is the reverse of its slot; the Factory indexes children by these
   * constants.
   */
  public static final int i__G_1 = 0;
  public static final int i__G_0 = 1;
  public static final String[] childTypes = {null,null};
  /**
   * Comes from Init and sizes every per-local table below, so those tables and the index constants
   * in Init must agree.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so every instance of this production shares one set of equations,
   * indexed by attribute numbers from Init and NConvenienceAspectEquationKind.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NConvenienceAspectEquationKind.num_syn_attrs];
  /**
   * One slot per child, but the inner arrays are left null here, so getChildInheritedAttributes
   * returns null for both children unless something else fills them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  /**
   * -1 for each of the two children.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or, once a getter has run, the demanded token itself.
   */
  private Object child_using;
  private Object child_contains;
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(final NOriginInfo origin, Object c_using, Object c_contains, Object a_silver_core_location) {
    // Only the location reaches the superclass; both children are stored as given, without being
    // evaluated.
    super(a_silver_core_location);

    this.child_using = c_using;
    this.child_contains = c_contains;
  }
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(Object c_using, Object c_contains, Object a_silver_core_location) {
    // Passes a null origin to the four-argument constructor.
    this(null, c_using, c_contains, a_silver_core_location);
  }
  public final silver.compiler.extension.constructparser.TUsing_t getChild__G_1(){

    // demand forces a pending value; a child that is not a TUsing_t fails here with a
    // ClassCastException.
    silver.compiler.extension.constructparser.TUsing_t result = (silver.compiler.extension.constructparser.TUsing_t)common.Util.demand(child_using);
    // Writing the forced value back means later calls skip re-evaluation and getChildLazy then
    // returns the token itself.
    child_using = result;
    return result;
  }
  public final silver.compiler.modification.collection.TBaseContains_t getChild__G_0(){

    silver.compiler.modification.collection.TBaseContains_t result = (silver.compiler.modification.collection.TBaseContains_t)common.Util.demand(child_contains);
    child_contains = result;
    return result;
  }
  /**
   * Index 0 gives the using token and 1 the contains token, both forced; any other index gives
   * null rather than an error.
   */
  public Object getChild(final int i){
    switch(i){
      case 0: return this.getChild__G_1();
      case 1: return this.getChild__G_0();
      default: return null;
    }
  }
  /**
   * Same mapping as getChild but returns the stored field unforced, so the caller may get an
   * unevaluated value.
   */
  public Object getChildLazy(final int i){
    switch(i){
      case 0: return child_using;
      case 1: return child_contains;
      default: return null;
    }
  }
  public final int getNumberOfChildren(){
    return 2;
  }
  public common.Lazy getSynthesized(final int i){
    // Returns null for any attribute index without an equation here, including every index before
    // initProductionAttributeDefinitions has run.
    return synthesizedAttributes[i];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int i){
    return localInheritedAttributes[i];
  }
  public common.Lazy[] getChildInheritedAttributes(final int i){
    return childInheritedAttributes[i];
  }
  public boolean hasForward(){
    // With this false, callers should never reach evalForward, which only throws.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context){
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int i){
    return forwardInheritedAttributes[i];
  }
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0";
  }
  /**
   * Forces both children and unifies each runtime type with its expected terminal type. A failure,
   * whether it comes back as false or as a thrown SilverException, is wrapped in a TraceException
   * that names the child, so the error points at the bad child.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), common.Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0'", ex);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0'", ex);
    }
    return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
  }


  /**
   * Installs three synthesized equations: makeAspectEquation, pp and unparse. No child, local or
   * forward equations are set here.
   */
  static void initProductionAttributeDefinitions() {
    // attrContainsBase partially applied with placeholder '.', ':=' and ';' tokens
    synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // invokePartial fills argument positions 1, 3 and 5 with token thunks, so the other
        // positions stay open for the caller. Each token is built only if demanded, with a
        // location from bogusLoc under an origin context on the undecorated node.
        // invokeNamedPartial then applies the name list {0} with null name and value arrays to the
        // result.
        return silver.compiler.modification.collection.PattrContainsBase.factory.invokePartial(new int[] { 1, 3, 5 }, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null))); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TBaseContains_t(new common.StringCatter(":="), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null))); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null))); } }) }).invokeNamedPartial(new int[] { 0 }, null, null);
      }
    };
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The pretty print is the fixed text "using :=", whatever lexemes the children actually
        // hold.
        return new Ptext(new common.StringCatter("using :="));
      }
    };
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // unparse gives the same fixed text as pp, as a plain string.
        return new common.StringCatter("using :=");
      }
    };
  }
  /**
   * One shared Prodleton per production, returned by getProdleton on every instance.
   */
  public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0> {
    @Override
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 reify(final silver.core.NAST originalAST, common.ConsCell rules, TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationnames, silver.core.NAST[] annotationASTs) {
      // Checks run in order: result type, child count, annotation names, then each child and the
      // annotation. For example, an AST with three children fails with "expected 2 child(ren), but
      // got 3."
      assert annotationnames.length == annotationASTs.length;
      // Annotation cursor; there is only one annotation, so it is read at 0.
      int anno = 0;
      TypeRep expectedType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
      if (!TypeRep.unify(resultType, expectedType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + expectedType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 AST.");
      }

      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 expected " + 2 + " child(ren), but got " + childASTs.length + ".");
      }
      {
        String[] expectedAnnoNames = new String[]{"silver:core:location"};
        // Arrays.equals needs exactly one name, "silver:core:location", in that position; an extra
        // or missing annotation fails.
        if(!Arrays.equals(annotationnames, expectedAnnoNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationnames, "none") + ".");
        }
      }
      Object c_using = null;
      try {
        // childASTs[0] must reify as a Using_t. On failure the exception records child _G_1 at
        // index 0 of 2.
        c_using = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), childASTs[0]);
      } catch(common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0","_G_1", 2, 0, ex);
      }
      Object c_contains = null;
      try {
        // childASTs[1] must reify as a BaseContains_t, reported as child _G_0 at index 1.
        c_contains = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t"), childASTs[1]);
      } catch(common.exceptions.SilverException ex) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0","_G_0", 2, 1, ex);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[anno]);
      } catch(common.exceptions.SilverException ex) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0","silver:core:location", ex);
      }

      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(c_using, c_contains, a_silver_core_location);
    }

    @Override
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 constructDirect(final Object[] children, final Object[] annotations) {
      // Reads the children in the order using, then contains, and resets the cursor to 0 for the
      // annotation array. No lengths are checked, so short arrays throw
      // ArrayIndexOutOfBoundsException.
      int c = 0;
      Object c_using = children[c++];
      Object c_contains = children[c++];
      c = 0;
      Object a_silver_core_location = annotations[c++];
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(c_using, c_contains, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0";
    }

    public common.RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> getNonterminalton() {
      return NConvenienceAspectEquationKind.nonterminalton;
    }

    public String getTypeUnparse() {
      // Signature text shown for this production: two terminal children, the 'using' token and the
      // ':=' token.
      return " => top::ConvenienceAspectEquationKind ::= 'using' ':=' ";
    }

    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() { return childTypes; }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NConvenienceAspectEquationKind> {
    public final NConvenienceAspectEquationKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not passed on; the node is built with the three-argument constructor, so its
      // origin is null.
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(children[i__G_1], children[i__G_0], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried type: a function of two positional arguments plus a named location. It is applied
      // in turn to Using_t, BaseContains_t and Location, and the last AppTypeRep supplies the
      // result ConvenienceAspectEquationKind.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:constructparser:Using_t")), new BaseTypeRep("silver:compiler:modification:collection:BaseContains_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
    }
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0";
    }
  }
}
