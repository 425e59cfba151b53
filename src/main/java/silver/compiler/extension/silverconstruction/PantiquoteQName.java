/*
 * Represents the `$QName{ e }` syntax as a QName tree node with four children (antiquote token,
 * left curly, an Expr, right curly) and a location annotation. Children may arrive as unevaluated
 * thunks; the typed getters force them on first access and cache the result. The node forwards to
 * a qNameError that carries one error message located at this node. The only attribute it defines
 * itself is unparse, which wraps the Expr's unparse in "$QName{" and "}". The nested Prodleton
 * rebuilds the node from AST form after checking result type, child count and annotation names,
 * while Factory and constructDirect build it from positional arrays.
 */
package silver.compiler.extension.silverconstruction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.compiler.definition.core.NQName;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PantiquoteQName extends silver.compiler.definition.core.NQName {
  // Child indices
  public static final int i__G_3 = 0;
  /**
   * Child positions match getChild, getChildLazy and the reify order: antiquote 0, lcurly 1, e 2,
   * rcurly 3.
   */
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;

  /**
   * Only index 2, the Expr child, names a nonterminal type; the three token children get null.
   */
  public static final String[] childTypes = new String[] {null,null,"silver:compiler:definition:core:Expr",null};

  /**
   * The local attribute count comes from the shared Init class, and every local-attribute array
   * below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteQName;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Every child has -1, one entry per child.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only the Expr child gets an inherited-attribute array, so getChildInheritedAttributes
    // returns null for keys 0, 1 and 3.
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
  }

  /**
   * Each child field first holds whatever the constructor was given, possibly a thunk. After its
   * getter runs, it holds the forced value.
   */
  private Object child_antiquote;
  private Object child_lcurly;
  private Object child_e;
  private Object child_rcurly;
  /**
   * The origin argument is accepted but not stored; only the location annotation is passed to the
   * superclass.
   */
  public PantiquoteQName(final NOriginInfo origin, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
    super(a_silver_core_location);
  
    this.child_antiquote = c_antiquote;
    this.child_lcurly = c_lcurly;
    this.child_e = c_e;
    this.child_rcurly = c_rcurly;
  }
  public PantiquoteQName(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
    this(null, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
  }
  /**
   * Util.demand forces the stored value. Writing it back means later calls skip re-evaluation. A
   * value of the wrong type fails at the cast with a ClassCastException.
   */
  public final silver.compiler.extension.silverconstruction.TAntiquoteQName_t getChild__G_3() {
    silver.compiler.extension.silverconstruction.TAntiquoteQName_t result = (silver.compiler.extension.silverconstruction.TAntiquoteQName_t) common.Util.demand(child_antiquote);
    child_antiquote = result;
    return result;
  }
  public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
    silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t) common.Util.demand(child_lcurly);
    child_lcurly = result;
    return result;
  }
  public final silver.compiler.definition.core.NExpr getChild_e() {
    silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
    silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t) common.Util.demand(child_rcurly);
    child_rcurly = result;
    return result;
  }
  /**
   * Returns forced children. An index outside 0..3 yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild__G_3();
      case 1: return getChild__G_2();
      case 2: return getChild_e();
      case 3: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns children without forcing them, so a pending thunk comes back as is.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_antiquote;
      case 1: return child_lcurly;
      case 2: return child_e;
      case 3: return child_rcurly;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Reads the shared static table. Entries stay null unless set by
   * initProductionAttributeDefinitions, and an index past the array length throws
   * ArrayIndexOutOfBoundsException.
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
  public boolean hasForward() {
    return true;
  }
  /**
   * Builds the forward tree entirely from thunks, so nothing is computed until the forward's
   * attributes are demanded. The first argument is a one-element list of errors, and the second is
   * this node's location.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return new silver.compiler.definition.core.PqNameError(new common.Thunk(new common.Thunk.Evaluable() {
        public final Object eval() {
          // Consing onto ConsCell.nil produces a list holding exactly one error.
          return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // The error message gets an origin built from the undecorated context with the
                // construction flag set to true.
                return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable() {
                    public final Object eval() {
                      // Pnew applied to the decorated context yields an undecorated node, whose
                      // location annotation is then read. The same lookup is repeated for the
                      // forward's own location.
                      return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                    }
                  }), new common.StringCatter("$QName should not occur outside of quoted Silver literal"));
              }
            }), ConsCell.nil);
        }
      }), new common.Thunk(new common.Thunk.Evaluable() {
        public final Object eval() {
          return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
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
  public String getName() {
    return "silver:compiler:extension:silverconstruction:antiquoteQName";
  }
  /**
   * Forces all four children and checks that each child's runtime type unifies with its declared
   * base type. A failure is rethrown as a TraceException that names the offending child, so one
   * bad child stops the check.
   */
  public final common.TypeRep getType() {
    {
      try {
        if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQName_t"), common.Reflection.getType(getChild__G_3()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteQName'", e);
      }
    }
    {
      try {
        if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteQName'", e);
      }
    }
    {
      try {
        if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteQName'", e);
      }
    }
    {
      try {
        if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteQName'", e);
      }
    }
    // Reached only when all four unifications succeed.
    return new common.BaseTypeRep("silver:compiler:definition:core:QName");
  }
  /**
   * Must run before unparse is demanded on any such node, because the Lazy is stored in the shared
   * static table that getSynthesized reads.
   */
  static void initProductionAttributeDefinitions() {
    // Define silver:langutil:unparse.prod
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        {
          final common.OriginContext originCtx = context.originCtx;
          // Reads unparse from decorated child 2, the Expr. For example, if e unparses to "x", the
          // result is "$QName{x}".
          return new common.StringCatter(new common.StringCatter("$QName{"), new common.StringCatter((common.StringCatter) context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter("}")));
        }
        
      }
    };
  }
  public RTTIManager.Prodleton<PantiquoteQName> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton instance is returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PantiquoteQName> prodleton =  new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteQName> {
    /**
     * Checks run in a fixed order: result type, child count, annotation names, then each child and
     * annotation is reified in position order. Any failure throws before construction.
     */
    public PantiquoteQName reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // This check only runs when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      {
        common.TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QName");
        // The caller's expected resultType must unify with QName. For example, asking for an Expr
        // here throws a SilverError.
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteQName AST.");
        }
      }
      // Exactly four child ASTs are required; any other count throws.
      if(childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteQName expected 4 child(ren), but got " + childASTs.length + ".");
      }
      {
        String[] expectedAnnotationNames = new String[] {"silver:core:location"};
        // Arrays.equals needs exactly one annotation named silver:core:location; a missing or
        // extra name fails.
        if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteQName expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }
      Object c_antiquote;
      try {
        // Each child is reified against its expected type. Failures are wrapped with the
        // production name, the child name, the child count 4 and the child's index.
        c_antiquote = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQName_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQName", "_G_3", 4, 0, e);
      }
      Object c_lcurly;
      try {
        c_lcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQName", "_G_2", 4, 1, e);
      }
      Object c_e;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQName", "e", 4, 2, e);
      }
      Object c_rcurly;
      try {
        c_rcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQName", "_G_0", 4, 3, e);
      }
      Object a_silver_core_location;
      try {
        // annotationASTs[0] is known to be the location, because the name check above passed.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQName", "silver:core:location", e);
      }
      // Uses the constructor without an origin, so the new node has none.
      return new PantiquoteQName(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
    }
    /**
     * Reads children and annotations positionally with no length checks; arrays that are too short
     * throw ArrayIndexOutOfBoundsException. The counter is reset to 0 before reading annotations.
     */
    public PantiquoteQName constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_antiquote = children[counter];
      counter++;
      Object c_lcurly = children[counter];
      counter++;
      Object c_e = children[counter];
      counter++;
      Object c_rcurly = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PantiquoteQName(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:silverconstruction:antiquoteQName";
    }
    /**
     * Links this production to the QName nonterminal's shared descriptor.
     */
    public RTTIManager.Nonterminalton<NQName> getNonterminalton() {
      return silver.compiler.definition.core.NQName.nonterminalton;
    }
    public String getTypeUnparse() {
      // Unparsed signature of the production. The token children are unnamed, which matches the
      // generated _G_ names used elsewhere.
      return "top::QName ::= '$QName' '{' e::Expr '}' ";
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
  public static final common.NodeFactory<silver.compiler.definition.core.NQName> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NQName> {
    /**
     * The origin context is ignored, and children[0..3] and annotations[0] map directly onto the
     * constructor's parameters.
     */
    public final NQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PantiquoteQName(children[0], children[1], children[2], children[3], annotations[0]);
    }
    /**
     * Curried function type: a four-child function with one named 'location' parameter is applied
     * to the child types in order, then the Location type, and finally the QName result type.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
          new FunctionTypeRep(4, new String[] {"location",}),
          new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQName_t")),
          new BaseTypeRep("silver:compiler:definition:core:LCurly_t")),
          new BaseTypeRep("silver:compiler:definition:core:Expr")),
          new BaseTypeRep("silver:compiler:definition:core:RCurly_t")),
          new BaseTypeRep("silver:core:Location")),
          new BaseTypeRep("silver:compiler:definition:core:QName"));
    }
    /**
     * Prints the production's full name, the same as getName.
     */
    public final String toString() {
      return "silver:compiler:extension:silverconstruction:antiquoteQName";
    }
  }
}
