/*
 * Represents the AST_c production for a lone underscore token carrying a location annotation, and
 * supplies its attribute equations and reflection support. The equations sit in static arrays
 * shared by all instances. They are filled once by initProductionAttributeDefinitions and read by
 * index through the getters. Unparse is always an underscore, ast is a wildcard pattern inside an
 * antiquote pattern, and the production adds no errors of its own. Prodleton.reify validates
 * reflected input before building a node, while Factory and constructDirect build one directly
 * from child and annotation values.
 */
package silver.compiler.extension.astconstruction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.reflect.concretesyntax.NAST_c;

 public final class PwildAST_c extends NAST_c {

  /**
   * Index of the underscore child; none of the equations below read it.
   */
  public static final int i__G_0 = 0;

  public static final String[] childTypes = { null };

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_astconstruction_wildAST_c;




  public static final String[] occurs_local = new String[PwildAST_c.num_local_attrs];



      
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];

  /**
   * Shared by every node of this production and indexed by the AST_c synthesized-attribute
   * indices; slots with no equation stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];

  /**
   * One row per child; rows start as null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

      

  public static final Lazy[] localAttributes = new Lazy[PwildAST_c.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[PwildAST_c.num_local_attrs][];

  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[PwildAST_c.num_local_attrs];

/**
 * Stores the underscore token, or a pending value, until getChild__G_0 forces it.
 */
private Object child__G_0;
public PwildAST_c(final NOriginInfo origin, Object c__G_0, Object a_silver_core_location) {
	super(a_silver_core_location);


	this.child__G_0 = c__G_0;
}
public PwildAST_c(Object c__G_0, Object a_silver_core_location) {
	this(null, c__G_0, a_silver_core_location);
}
/**
 * Forces and caches the child so later calls skip evaluation; a value that is not an UnderScore_t
 * fails the cast.
 */
public final TUnderScore_t getChild__G_0() {
	TUnderScore_t result = (TUnderScore_t) Util.demand(child__G_0);
	child__G_0 = result;
	return result;
}
/**
 * Index 0 gives the evaluated child; any other index gives null.
 */
public Object getChild(final int index) {
	switch (index) {
	case 0: return this.getChild__G_0();
	default: return null;
	}
}
/**
 * Returns the stored value without forcing it.
 */
public Object getChildLazy(final int index) {
	switch (index) {
	case 0: return child__G_0;
	default: return null;
	}
}
public final int getNumberOfChildren() {
	return 1;
}
public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }


public Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }

public Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
/**
 * No forwarding; evalForward throws if it is reached.
 */
public boolean hasForward() { return false; }

@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production " + prodleton.getName() + " erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

public Lazy getLocal(final int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() { return prodleton.getName(); }
/**
 * Forces the child to check its type against UnderScore_t; a SilverException during the check
 * becomes a TraceException naming child '_G_0'.
 */
public final TypeRep getType() {
    try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), Reflection.getType(getChild__G_0())))
			throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_0' of production '" + prodleton.getName() + "'", e);
	}
	return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
}
/**
 * Must run before any node of this production is decorated, because the getters return null for
 * slots never filled.
 */
static void initProductionAttributeDefinitions() {
    
    
         synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] =  new Lazy() {
	 public final Object eval(final DecoratedNode context) {
	
	     final common.OriginContext originCtx = context.originCtx;
	     // Unparse does not look at the child's lexeme; it always yields a single underscore.
	     return new StringCatter("_");
	 }
}; 
  
         synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] =  new Lazy() {
	 public final Object eval(final DecoratedNode context) {
	
	     // The wildcard pattern gets a new underscore token at PbogusLoc rather than the child
	     // token, so that token does not carry the source position. The pattern's location
	     // annotation comes from the node Pnew returns for this context.
	     return new PantiquotePatternAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					    public final Object eval() {
						return new PwildcPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
							    return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
							    return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
						}));
					    }				    }));
	 }
}; 


      // Created only when the slot is empty, so an instance already there is kept and setBase
      // below acts on it.
      if (synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
        ((Object[]) synthesizedAttributes)[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
      }
    ((CollectionAttribute) synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
	 public final Object eval(final DecoratedNode context) {
	
	     final common.OriginContext originCtx = context.originCtx;
	     // A wildcard contributes no errors of its own, so the base is the empty list.
	     return ConsCell.nil;
	 }
}); 
    
}
  
    
    
/**
 * Shared description of this production, also used for its name in messages.
 */
public static final RTTIManager.Prodleton<PwildAST_c> prodleton = new Prodleton();

/**
 * Implementation of Prodleton, the "singleton" instance of production data.
 * Holds things like its name. 
 */
 
public static final class Prodleton extends RTTIManager.Prodleton<PwildAST_c> {

  public Prodleton() { }

  /**
   * Validation order: the result type must unify with AST_c, there must be exactly one child AST,
   * and the annotation names must exactly equal the one expected name. Each failure throws a
   * SilverError naming the production.
   */
  public PwildAST_c reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
	  assert (annotationNames.length == annotationASTs.length);
	  int ia_silver_core_location = 0;
	  // Sanity check that we're constructing the right type
	  TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	  if(!TypeRep.unify(resultType, givenType))
	    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:astconstruction:wildAST_c AST.");
	  // Sanity check children
	  if(childASTs.length != 1)
	    throw new SilverError("Production silver:compiler:extension:astconstruction:wildAST_c expected 1 child(ren), but got " + childASTs.length + ".");
	  // Sanity check annotations
	  String [] expectedAnnotationNames = {"silver:core:location"};
	  if(!Arrays.equals(annotationNames, expectedAnnotationNames))
	    throw new SilverError("Production silver:compiler:extension:astconstruction:wildAST_c expected " +
            Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " 
	    + Util.namesToString(annotationNames, "none") + ".");
	  // children
    Object c__G_0 = null;
    Object a_silver_core_location;
    try {
      // Child failures are wrapped with child name _G_0, one real child and position 0.
      c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[0]);
      a_silver_core_location = null;
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:wildAST_c", "_G_0", 1 /* real children */, 0, e);
    }
	  // annotations
      try {
	        // Reified only after the child succeeds; a failure names the location annotation.
	        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:astconstruction:wildAST_c", "silver:core:location", e);
      }
      return new PwildAST_c( c__G_0, a_silver_core_location );
  }
  
  /**
   * Uses children[0] and annos[0] as given, so they stay lazy until first demanded.
   */
  public PwildAST_c constructDirect(Object[] children, Object[] annos) {
	  int counter = 0;
	  Object c__G_0 = ((Object)(children[counter++]));
  	  counter=0;
	  Object a_silver_core_location = ((Object)(annos[counter++]));
  	  counter=0;

	  return new PwildAST_c(
			  c__G_0, a_silver_core_location
			  );
  }
  public String getName() { return "silver:compiler:extension:astconstruction:wildAST_c"; }
  public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() { return NAST_c.nonterminalton; }
  /**
   * Signature text: an underscore token producing AST_c.
   */
  public String getTypeUnparse() { return "top::AST_c ::= '_' "; }
  public int getChildCount() { return 1; }
  public int getAnnoCount() { return 1; }
  public String[] getOccursInh() { return PwildAST_c.occurs_inh; } 
  public String[] getChildTypes() { return PwildAST_c.childTypes; } 
  public Lazy[][] getChildInheritedAttributes() { return PwildAST_c.childInheritedAttributes; }
}

public RTTIManager.Prodleton<PwildAST_c> getProdleton() { return prodleton; }

public static final NodeFactory<NAST_c> factory = new Factory();

public static final class Factory extends NodeFactory<NAST_c> {
  /**
   * Ignores originCtx and builds the node from the first child and the first annotation.
   */
  public final NAST_c invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PwildAST_c( children[0] , annotations[0] );
  }
  /**
   * Curried type: one positional UnderScore_t argument and the named location argument of type
   * Location, giving AST_c.
   */
  public final AppTypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}),
          new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
  }
  public final String toString() { return "silver:compiler:extension:astconstruction:wildAST_c"; }
}
      
}
