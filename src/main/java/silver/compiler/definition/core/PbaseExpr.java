/*
 * Represents an expression made of a single qualified name, carrying a source location annotation.
 * Its child q is stored lazily and forced on first access. Evaluation forwards to another
 * expression. When the name's value lookup yields no declarations, it forwards to an error
 * reference built from the lookup errors. Otherwise the single declaration is decorated and its
 * reference dispatcher builds the real node. The class also defines two equations of its own:
 * unparse, copied from the name, and a base for freeVars that holds just the name. Prodleton and
 * Factory rebuild instances from reflected ASTs or plain argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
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

import silver.core.Alocation;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.util.treeset.PfromList;

public final class PbaseExpr extends NExpr {
  public static final int i_q = 0; 
  public static final String[] childTypes = {"silver:compiler:definition:core:QName"};
  /**
   * The local attribute count comes from Init, so occurs_local, localAttributes and
   * localInheritedAttributes are all sized to it and indexed by the same keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_baseExpr;
  public static final String[] occurs_local = new String[PbaseExpr.num_local_attrs];
  // Inherited attributes to be forwarded up.
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  /**
   * Static and shared by every instance. Slots are filled by initProductionAttributeDefinitions,
   * so getSynthesized returns null for any index that method never sets.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  // Inherited attributes for children.
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static { // Allocate the inherited attribute slots of child q
    
    // Row 0 belongs to child q and has one slot for each inherited attribute a QName can take.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs]; }
  // Local equations
  public static final Lazy[] localAttributes = new Lazy[PbaseExpr.num_local_attrs];
  // Local Inherited attributes that need to be forwarded to locals.
  public static final Lazy[][] localInheritedAttributes = new Lazy[PbaseExpr.num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PbaseExpr.num_local_attrs];
  private Object child_q;
  /**
   * The origin argument is not stored. The two-argument constructor passes null for it.
   */
  public PbaseExpr(final NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_q = c_q;
  }
  public PbaseExpr(final Object c_q, final Object a_silver_core_location) {
    this(null, c_q, a_silver_core_location);
  }
  /**
   * Util.demand forces a thunk if child_q still holds one. Writing the result back means later
   * calls skip the evaluation and getChildLazy also sees the forced value.
   */
  public final NQName getChild_q() {
    final NQName result = (NQName) Util.demand(child_q);
    child_q = result;
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_q();
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns child_q as stored, which may still be an unevaluated thunk. Both
   * return null for any index other than 0.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_q;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public boolean hasForward() {
    return true;
  }
  /**
   * The returned forward is fully determined by child q's lookupValue result, so the name is
   * looked up only through that attribute. Child 0 is passed to the chosen factory in decorated,
   * lazy form, and the location comes from this node's own annotation.
   */
  public Node evalForward(final DecoratedNode context) {
    // Pnull tests whether the dcls list of the lookup is empty. If it is empty, the error branch
    // is taken; if not, the dcl attribute is read instead.
    return ((Node)(((NodeFactory)(Pnull.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((DecoratedNode)((DecoratedNode)context.childDecorated(0)).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
      }
    })).booleanValue() ?
      PerrorReference.factory.invokePartial(
        new int[] {0},
        new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
          // Delayed so the lookup's errors list is read only if the error reference is actually
          // evaluated.
          public final Object eval() {
            return ((DecoratedNode)((DecoratedNode)context.childDecorated(0))
                              .synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
                              .synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
          }
        })}
      ).invokeNamedPartial(new int[] {0}, null, null) :
      ((Decorable)((DecoratedNode)((DecoratedNode)context.childDecorated(0))
                            .synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
                            .synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))
                            .decorate(context, (Lazy[]) null)
                            .synthesized(Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo)))
       .invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
         // Pnew turns the decorated context back into this node, whose location annotation is
         // passed on as the forward's location.
         public final Object eval() {
           return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
         }
       })}, null)));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PbaseExpr.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PbaseExpr.occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:core:baseExpr";
  }
  public final TypeRep getType() {
    // Production type & error:  (production silver:compiler:definition:core:baseExpr)
    try {
    // Reflection.getType forces child q. A SilverException from unification or from forcing is
    // rethrown as a TraceException naming child q and this production.
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_q()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'q\' of production \'silver:compiler:definition:core:baseExpr\'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  static void initProductionAttributeDefinitions() {
    // unparse is taken directly from child q's unparse, with no extra text.
    PbaseExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)context.childDecorated(0)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
      }
    };
    // freeVars is a collection attribute. The CAfreeVars object is created only when the slot is
    // still empty, so setBase below always works on whichever collection object the slot holds.
    if (PbaseExpr.synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      ((Object[])PbaseExpr.synthesizedAttributes)[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((CollectionAttribute)PbaseExpr.synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Builds a string tree set from a one-element list. If q's name is "x", the list is
        // cons("x", nil) and the base is the set {"x"}.
        return PfromList.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Ord_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
          }
        }));
      }
    });
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PbaseExpr> {
    /**
     * Checks proceed in order: result type, then child count, then annotation names, then reifying
     * the child, then the annotation. The first failure stops the rest.
     */
    public PbaseExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // Production attribute declarations
      int ia_silver_core_location = 0; 
      // This production forall type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:baseExpr AST.");
      }
      // Production child counts
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:core:baseExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // Production annotation names and counts
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs the same length and the same order, so the annotation list must be
      // exactly ["silver:core:location"].
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:baseExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Production child decls & inits
      Object c_q = null;
      
      
      try {
        c_q = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
        
      } catch (SilverException e) {
        // Wraps a failure reifying child q so that the trace names this production and that child.
        throw new ChildReifyTraceException("silver:compiler:definition:core:baseExpr", "q", 1, 0, e);
      }
      
      // Production anno decls & inits
      Object a_silver_core_location = null;
      
      
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:baseExpr", "silver:core:location", e);
      }
      return new PbaseExpr(c_q, a_silver_core_location);
    }
    /**
     * No checks are made here. The arrays must hold at least one child and one annotation, or the
     * indexing throws ArrayIndexOutOfBoundsException.
     */
    public PbaseExpr constructDirect(final Object[] children, final Object[] annos) {
      // Children
      int counter = 0;
      Object c_q = children[counter];
      counter++;
      
      // Annotations
      counter = 0;
      // The counter was reset to 0 because annotations are numbered separately from children.
      Object a_silver_core_location = annos[counter];
      counter++;
      
      
      return new PbaseExpr(c_q, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:baseExpr";
    }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Expr ::= q::QName ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PbaseExpr.occurs_inh;
    }
    public String[] getChildTypes() {
      return PbaseExpr.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PbaseExpr.childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PbaseExpr> getProdleton() {
    return PbaseExpr.prodleton;
  }
  public static final RTTIManager.Prodleton<PbaseExpr> prodleton = new PbaseExpr.Prodleton();
  public static final NodeFactory<NExpr> factory = new PbaseExpr.Factory();
  public static final class Factory extends NodeFactory<NExpr> {
    /**
     * originCtx is ignored. The node is built from the first child and the first annotation only.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PbaseExpr(children[0], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Describes a function with one positional QName parameter and a named location parameter,
      // yielding Expr. The arguments are nested in application order: QName, then Location, then
      // the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{"location",}),new BaseTypeRep("silver:compiler:definition:core:QName")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:baseExpr";
    }
  }
}
