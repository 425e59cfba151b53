/*
 * Builds the expression node for accessing an attribute on an undecorated value, with a partially
 * decorated expression child e, a partially decorated attribute-name child q and a location
 * annotation. Children are kept lazily and forced, then cached, on first typed access. Attribute
 * equations live in static tables shared by every instance and are filled once by
 * initProductionAttributeDefinitions. The node always forwards: evalForward picks a handler
 * production from q's lookup result and applies it to the same children. Prodleton (reify with
 * checks, or direct from arrays) and Factory are the other ways to build an instance.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.langutil.CAerrors;

public final class PundecoratedAccessHandler extends NExpr {
	/**
	 * Position of child e in getChild, getChildLazy and childInheritedAttributes; q uses position
	 * 1.
	 */
	public static final int i_e = 0;
	public static final int i_q = 1;
/**
 * Count of local attributes taken from Init; it sizes occurs_local, localAttributes,
 * localInheritedAttributes and localInhContextTypeVars.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_undecoratedAccessHandler;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equations for inherited attributes supplied to the forward tree, indexed by NExpr's
	 * inherited-attribute indices and shared by all instances.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One inherited-attribute table per child; each row is sized by its child's own nonterminal
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
	childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  
  /**
   * Holds either an unforced value or, after getChild_e runs, the DecoratedNode itself.
   */
  private Object childe;
  private Object childq;
  
  /**
   * Children are stored exactly as given, without forcing, so constructing a node does no
   * evaluation.
   */
  public PundecoratedAccessHandler(final NOriginInfo origin, final Object c_e, final Object c_q, final Object a_silver_core_location) {
    super(a_silver_core_location);

    
    
    childe = c_e;
    childq = c_q;
  }
  public PundecoratedAccessHandler(final Object c_e, final Object c_q, final Object a_silver_core_location) {
    this(null, c_e, c_q, a_silver_core_location);
  }

/**
 * Util.demand forces the stored value and the result is written back, so later calls return the
 * cached node without forcing again; a value that is not a DecoratedNode fails the cast here.
 */
public final DecoratedNode getChild_e() {
	final Object tmp = Util.demand(childe);
	childe = (DecoratedNode)tmp;
	return (DecoratedNode)tmp;
}
public final DecoratedNode getChild_q() {
	final Object tmp = Util.demand(childq);
	childq = (DecoratedNode)tmp;
	return (DecoratedNode)tmp;
}
  /**
   * Forces the requested child; any index other than 0 or 1 yields null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_e();
      case 1: return getChild_q();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so the result may still be unevaluated.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return childe;
      case 1: return childq;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }
  
  /**
   * Indices come from Init; a slot with no equation for this production holds null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  /**
   * Returning true means any attribute with no local equation is answered by the tree built in
   * evalForward.
   */
  public boolean hasForward() {
    return true;
  }
  
  // Forwards to the attribute's own undecorated-access handler if the attribute was found, otherwise to the error handler.
  public Node evalForward(final DecoratedNode context) {
    // Reads q's found attribute; when false, a partial application of the error handler's factory
    // is used, otherwise q's attrDcl is decorated with this node as parent and no inherited
    // attributes, and its undecoratedAccessHandler factory is used. Either factory receives lazy
    // e, lazy q and a thunk whose location comes from Pnew on this context, computed only if
    // demanded.
    return (Node)((!((java.lang.Boolean)((DecoratedNode)context.childDecorated(1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()?silver.compiler.definition.core.PerrorDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null): (NodeFactory)(((Decorable)((DecoratedNode)context.childDecorated(1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo)).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedLazy(0), context.childDecoratedLazy(1), new Thunk(new Thunk.Evaluable() {
	 public final Object eval() {
	  return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context
	  ))).getAnno_silver_core_location();
	 }
	})}, null));
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:core:undecoratedAccessHandler";
  }
  
  /**
   * Forces both children and unifies each runtime type with its declared Decorated type, wrapping
   * a failure in a TraceException naming the child; the result is always the plain Expr type.
   */
  public final TypeRep getType() {
try{
	if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_e()))) {
	  throw new SilverInternalError("Unification failed.");
	}
} catch (SilverException z) {
  throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:undecoratedAccessHandler'", z);
}
try{
	if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_q()))) {
	  throw new SilverInternalError("Unification failed.");
	}
} catch (SilverException z) {
  throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:undecoratedAccessHandler'", z);
}
 return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Fills the static equation tables shared by all instances, so it must run before any instance
   * evaluates unparse, freeVars or errors.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse is e's unparse, then ".", then q's unparse; for example "x" and "a" give "x.a". The
    // inner append sits in a thunk, so q is only touched when the outer append demands it.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = 
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return ((NodeFactory)(new Isilver_core_Semigroup_String().getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
           public final Object eval() {
            return ((NodeFactory)(new Isilver_core_Semigroup_String().getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("."), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
          }
          
        })}, null);
        }
      };
	
    // The collection object is created only when the slot is empty, so a collection already placed
    // there by other contributions is kept and only its base is set.
    if((silver.compiler.definition.core.PundecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null)) {
	  silver.compiler.definition.core.PundecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    
	((CollectionAttribute)(silver.compiler.definition.core.PundecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr])).setBase(
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // The base free-variable set is e's alone; q adds nothing.
          return ((DecoratedNode)context.childDecorated(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
        }
      } );
	
    // Same create-if-empty step for the errors collection as for freeVars.
    if((silver.compiler.definition.core.PundecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null)) {
	  silver.compiler.definition.core.PundecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    
	((CollectionAttribute)(silver.compiler.definition.core.PundecoratedAccessHandler.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr])).setBase(
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Errors are q's errors followed by the forward tree's errors, joined with the list
          // semigroup; the forward's errors stay in a thunk until the append needs them.
          return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable() {
           public final Object eval() {
            return ((DecoratedNode)context.forward()).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
          }
          
        })}, null);
        }
      } );
	
  }

   public static final class Prodleton extends RTTIManager.Prodleton<PundecoratedAccessHandler> {

     /**
      * Checks run before any child is built: the requested type must unify with Expr, there must
      * be exactly two child ASTs, and the annotation names must equal exactly the single location
      * name. Each child is then reified as its Decorated type, and a failure is rethrown with the
      * child's name, the count 2 and its position.
      */
     public PundecoratedAccessHandler reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
       assert(annotationNames.length == annotationASTs.length);

       // Shared position for reading childASTs and for reporting which child failed; it is 0 for e
       // and 1 for q.
       int i = 0;
       
       {
     	final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
         if (!TypeRep.unify(resultType, givenType))
           throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:undecoratedAccessHandler AST.");
       }

       if (childASTs.length != 2)
         throw new SilverError("Production silver:compiler:definition:core:undecoratedAccessHandler expected 2 child(ren), but got " + childASTs.length + ".");
       
       final String[] expectedAnnotationNames = {"silver:core:location"};
       if (!Arrays.equals(annotationNames, expectedAnnotationNames))
         throw new SilverError("Production silver:compiler:definition:core:undecoratedAccessHandler expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

       
       Object c_e = null;
       
       try {
         c_e = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[i]);
       } catch (SilverException z) {
         throw new ChildReifyTraceException("silver:compiler:definition:core:undecoratedAccessHandler", "e", 2, i, z);
       }
       i = i + 1;
       Object c_q = null;
       
       try {
         c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[i]);
       } catch (SilverException z) {
         throw new ChildReifyTraceException("silver:compiler:definition:core:undecoratedAccessHandler", "q", 2, i, z);
       }
       i = i + 1;

       Object a_silver_core_location = null;

       try {
         // The single annotation is reified as a Location; the name check above guarantees
         // annotationASTs[0] exists and is the location.
         a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
       } catch (SilverException z) {
         throw new AnnotationReifyTraceException("silver:compiler:definition:core:undecoratedAccessHandler", "silver:core:location", z);
       }

       return new PundecoratedAccessHandler(c_e, c_q, a_silver_core_location);
     }
     
     /**
      * Builds with no type or count checks: children[0] is e, children[1] is q and annos[0] is the
      * location; shorter arrays raise an index exception.
      */
     public PundecoratedAccessHandler constructDirect(final Object[] children, final Object[] annos) {
       int counter = 0;
       final Object c_e = children[counter];
       counter++;
       final Object c_q = children[counter];
       counter++;
       

       // Annotations are indexed from their own array, so the counter restarts at 0.
       counter = 0;
       final Object a_silver_core_location = annos[counter];
       counter++;
       
       return new PundecoratedAccessHandler(c_e, c_q, a_silver_core_location);
     }
     
     public String getName() { return "silver:compiler:definition:core:undecoratedAccessHandler"; }
     public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
     /**
      * Human-readable signature string; it is not parsed by the code here.
      */
     public String getTypeUnparse() { return "top::Expr ::= e::PartiallyDecorated Expr q::PartiallyDecorated QNameAttrOccur "; }
     public int getChildCount() { return 2; }
     public int getAnnoCount() { return 1; }
     public String[] getOccursInh() { return occurs_inh; }
     public String[] getChildTypes() { return childTypes; }
     public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
   } 


  public RTTIManager.Prodleton<PundecoratedAccessHandler> getProdleton() {
    return prodleton;
  }


	public static final RTTIManager.Prodleton<PundecoratedAccessHandler> prodleton = new Prodleton();

  /**
   * One entry per child, both null.
   */
  public static final String[] childTypes = {null,null};
  
 public static final class Factory extends NodeFactory<NExpr> {
  /**
   * Same mapping as constructDirect: the two children by position and the location as the first
   * annotation.
   */
  public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
   return new silver.compiler.definition.core.PundecoratedAccessHandler(children[0], children[1], annotations[0]);
  }
  public final AppTypeRep getType() {
   // Curried type: a two-argument function with a named location annotation, applied in turn to
   // Decorated Expr, Decorated QNameAttrOccur and Location, giving Expr.
   return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
  }
  public final String toString() {
   return "silver:compiler:definition:core:undecoratedAccessHandler";
  }
 }

 /**
  * Single shared factory for building this production.
  */
 public static final NodeFactory<NExpr> factory = new Factory();


}
