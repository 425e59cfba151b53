/*
 * Represents the AST_c production whose only child is a QName_t token and which carries a location
 * annotation, and supplies its attribute equations and reflection support. The equations live in
 * static arrays shared by all instances. They are filled once by
 * initProductionAttributeDefinitions and looked up by index through getSynthesized and the other
 * accessors. Unparse returns the token's lexeme, ast wraps a variable pattern built from that
 * lexeme inside an antiquote pattern, and errors reports a name containing a colon. Prodleton
 * rebuilds a node from reflected ASTs after checking type, child count and annotations, while
 * Factory and constructDirect build one from values already in hand.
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

import silver.compiler.definition.core.Pname;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PindexOf;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.reflect.concretesyntax.NAST_c;
import silver.reflect.concretesyntax.TQName_t;

 public final class PvarAST_c extends NAST_c {

  /**
   * Index of child n, used with context.childAsIs in every equation below.
   */
  public static final int i_n = 0;

  /**
   * One entry per child, matching the single child n.
   */
  public static final String[] childTypes = { null };

  /**
   * The count of locals comes from the package Init class, and the local arrays below are sized by
   * it, so they may be zero-length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_astconstruction_varAST_c;




  public static final String[] occurs_local = new String[PvarAST_c.num_local_attrs];



      
  /**
   * Sized by the nonterminal's inherited-attribute count and indexed by those attribute indices.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];

  /**
   * Shared by every node of this production and indexed by the AST_c synthesized-attribute indices
   * from the concretesyntax Init class; slots with no equation stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];

  /**
   * One row per child; rows start as null, and getChildInheritedAttributes returns whatever row is
   * stored for the key.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

      

  public static final Lazy[] localAttributes = new Lazy[PvarAST_c.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[PvarAST_c.num_local_attrs][];

  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[PvarAST_c.num_local_attrs];

/**
 * Holds either the token itself or a value not yet evaluated, until getChild_n demands it.
 */
private Object child_n;
/**
 * Only the location goes to the superclass; the child is kept as given, so its evaluation is
 * deferred.
 */
public PvarAST_c(final NOriginInfo origin, Object c_n, Object a_silver_core_location) {
	super(a_silver_core_location);


	this.child_n = c_n;
}
/**
 * Passes a null origin to the full constructor.
 */
public PvarAST_c(Object c_n, Object a_silver_core_location) {
	this(null, c_n, a_silver_core_location);
}
/**
 * Forces the stored child and writes the result back into child_n, so later calls reuse the token
 * instead of demanding it again; a value that is not a QName_t fails the cast.
 */
public final TQName_t getChild_n() {
	TQName_t result = (TQName_t) Util.demand(child_n);
	child_n = result;
	return result;
}
/**
 * Evaluates the child; any index other than 0 gives null rather than an exception.
 */
public Object getChild(final int index) {
	switch (index) {
	case 0: return this.getChild_n();
	default: return null;
	}
}
/**
 * Unlike getChild, this returns the raw stored value, which may still be unevaluated.
 */
public Object getChildLazy(final int index) {
	switch (index) {
	case 0: return child_n;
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
 * Returning false means evalForward below is not expected to be reached; if it is, it throws.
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
 * Demands the child to check its runtime type against QName_t before reporting AST_c; a
 * SilverException from the check is rethrown as a TraceException naming child 'n' and this
 * production.
 */
public final TypeRep getType() {
    try {
		if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(getChild_n())))
			throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
		throw new TraceException("While constructing type of child 'n' of production '" + prodleton.getName() + "'", e);
	}
	return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
}
/**
 * Must run before any node of this production is decorated, because the getters read these static
 * slots directly and return null for slots never set.
 */
static void initProductionAttributeDefinitions() {
    
    
         synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] =  new Lazy() {
	 public final Object eval(final DecoratedNode context) {
	
	     final common.OriginContext originCtx = context.originCtx;
	     // Unparse is the token text unchanged; for example, a child with lexeme foo unparses as
	     // foo.
	     return ((TQName_t)context.childAsIs(i_n)).lexeme;
	 }
}; 
  
         synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] =  new Lazy() {
	 public final Object eval(final DecoratedNode context) {
	
	     // Builds the pattern lazily: the inner var pattern gets a name made from the token's
	     // lexeme and the token's own location, and its location annotation is read from the node
	     // Pnew returns for this context.
	     return new PantiquotePatternAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					    public final Object eval() {
						return new PvarPattern(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
							    return Pname.invoke(new OriginContext(context.undecorate(), null), ((TQName_t)context.childAsIs(i_n)).lexeme, ((TQName_t)context.childAsIs(i_n)).location);
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
							    return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
						}));
					    }				    }));
	 }
}; 


      // The errors collection is created only when its slot is empty, so an instance already
      // placed there is kept and setBase below acts on that instance.
      if (synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
        ((Object[]) synthesizedAttributes)[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
      }
    ((CollectionAttribute) synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
	 public final Object eval(final DecoratedNode context) {
	
	     final common.OriginContext originCtx = context.originCtx;
	     // The base is one error when the lexeme contains a colon and nil otherwise. For lexeme
	     // a:b the index of ':' is 1, not -1, so an error is reported at the token's location. For
	     // x the index is -1 and the list is empty.
	     return (((Boolean)(new Isilver_core_Eq_Integer().getMember_neq()).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					    public final Object eval() {
						return PindexOf.invoke(new OriginContext(context.undecorate(), null), new StringCatter(":"), ((TQName_t)context.childAsIs(i_n)).lexeme);
					    }				    }), ((Object)Integer.valueOf(-1))}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							    public final Object eval() {
								return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), ((TQName_t)context.childAsIs(i_n)).location, new StringCatter("Pattern variable name must be unqualified"));
							    }			}), ConsCell.nil) : ConsCell.nil);
	 }
}); 
    
}
  
    
    
/**
 * Single shared description of this production; getProdleton returns it, and several methods use
 * it for the production name in messages.
 */
public static final RTTIManager.Prodleton<PvarAST_c> prodleton = new Prodleton();

/**
 * Implementation of Prodleton, the "singleton" instance of production data.
 * Holds things like its name. 
 */
 
public static final class Prodleton extends RTTIManager.Prodleton<PvarAST_c> {

  public Prodleton() { }

  /**
   * The checks run in order: the requested type must unify with AST_c, exactly one child AST must
   * be given, and the annotation names must equal the single expected name. Any mismatch throws a
   * SilverError before reification starts.
   */
  public PvarAST_c reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
	  assert (annotationNames.length == annotationASTs.length);
	  int ia_silver_core_location = 0;
	  // Sanity check that we're constructing the right type
	  TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	  if(!TypeRep.unify(resultType, givenType))
	    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:astconstruction:varAST_c AST.");
	  // Sanity check children
	  if(childASTs.length != 1)
	    throw new SilverError("Production silver:compiler:extension:astconstruction:varAST_c expected 1 child(ren), but got " + childASTs.length + ".");
	  // Sanity check annotations
	  String [] expectedAnnotationNames = {"silver:core:location"};
	  if(!Arrays.equals(annotationNames, expectedAnnotationNames))
	    throw new SilverError("Production silver:compiler:extension:astconstruction:varAST_c expected " +
            Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " 
	    + Util.namesToString(annotationNames, "none") + ".");
	  // children
    Object c_n = null;
    Object a_silver_core_location;
    try {
      // A failure reifying the child is wrapped with the production name, child name n, one real
      // child and position 0.
      c_n = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
      a_silver_core_location = null;
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:varAST_c", "n", 1 /* real children */, 0, e);
    }
	  // annotations
      try {
	        // The location annotation is reified only after the child succeeds; a failure here
	        // names the annotation instead of the child.
	        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:astconstruction:varAST_c", "silver:core:location", e);
      }
      return new PvarAST_c( c_n, a_silver_core_location );
  }
  
  /**
   * Reads children[0] and annos[0] as given, so they stay unevaluated until first demanded.
   */
  public PvarAST_c constructDirect(Object[] children, Object[] annos) {
	  int counter = 0;
	  Object c_n = ((Object)(children[counter++]));
  	  counter=0;
	  Object a_silver_core_location = ((Object)(annos[counter++]));
  	  counter=0;

	  return new PvarAST_c(
			  c_n, a_silver_core_location
			  );
  }
  public String getName() { return "silver:compiler:extension:astconstruction:varAST_c"; }
  public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() { return NAST_c.nonterminalton; }
  /**
   * Signature text for this production: one child n of type QName_t producing AST_c.
   */
  public String getTypeUnparse() { return "top::AST_c ::= n::QName_t "; }
  public int getChildCount() { return 1; }
  public int getAnnoCount() { return 1; }
  public String[] getOccursInh() { return PvarAST_c.occurs_inh; } 
  public String[] getChildTypes() { return PvarAST_c.childTypes; } 
  public Lazy[][] getChildInheritedAttributes() { return PvarAST_c.childInheritedAttributes; }
}

public RTTIManager.Prodleton<PvarAST_c> getProdleton() { return prodleton; }

public static final NodeFactory<NAST_c> factory = new Factory();

public static final class Factory extends NodeFactory<NAST_c> {
  /**
   * The origin context is not passed on; the node is built from children[0] and annotations[0].
   */
  public final NAST_c invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PvarAST_c( children[0] , annotations[0] );
  }
  /**
   * Curried type: a function with one positional argument of type QName_t and the named argument
   * location of type Location, returning AST_c.
   */
  public final AppTypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}),
          new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
  }
  public final String toString() { return "silver:compiler:extension:astconstruction:varAST_c"; }
}
      
}
