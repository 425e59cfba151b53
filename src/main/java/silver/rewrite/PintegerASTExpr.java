/*
 * Defines the integerASTExpr production, a non-forwarding ASTExpr node that holds one Integer
 * child. initProductionAttributeDefinitions installs two equations into the shared static
 * synthesizedAttributes table. One turns the child into a pretty-printed text document and the
 * other turns it into an integerAST value. getChild_i forces and caches the child, and getType
 * checks the child against Integer. Prodleton and Factory build instances from an AST or from an
 * argument array.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PintegerAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Ptext;

public final class PintegerASTExpr extends silver.rewrite.NASTExpr {
public static final int i_i = 0;

/**
 * The single entry is null for the Integer child, where the Strategy-child production lists a
 * nonterminal name.
 */
public static final String[] childTypes = {null};

public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_integerASTExpr;

public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * Only the outer array of length 1 exists. Row i_i is never allocated, so
 * getChildInheritedAttributes(i_i) returns null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars= {
         -1,
};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

// child declarations
private Object child_i;
public final Integer getChild_i() {
	// The demanded value is cast to Integer and written back, so later calls skip evaluation. A
	// value of any other type fails the cast.
	Integer result = (Integer)Util.demand(child_i);
	child_i = result;
	return result; }


// production constructors
public PintegerASTExpr(final NOriginInfo origin, Object c_i) {
  // The origin argument is dropped, and the child may stay an unevaluated thunk until first
  // demanded.
  this.child_i = c_i;
}

public PintegerASTExpr(Object c_i) {
  this(null, c_i);
}


// child access by index
public Object getChild(final int index) {
  switch(index) {
  // Index i_i (0) is the only child, and other indices return null.
  case i_i: return getChild_i();
  default: return null;
}}

public Object getChildLazy(final int index) {
  switch(index) {
  case i_i: return child_i;
  default: return null;
}}

public final int getNumberOfChildren() { return 1; }

public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }


public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

/**
 * Without a forward, every attribute must come from the equations set up in
 * initProductionAttributeDefinitions. evalForward throws if it is called anyway.
 */
public boolean hasForward() { return false; }

public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:rewrite:integerASTExpr erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

public Lazy getLocal(final int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

public String getName() { return "silver:rewrite:integerASTExpr"; }

public final TypeRep getType() {
  try {
    // The child must unify with Integer, but the returned type is ASTExpr, the nonterminal this
    // production builds. A failure is rethrown as a TraceException naming child 'i'.
    if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_i()))) 
    { throw new SilverInternalError("Unification failed."); }
  } catch (SilverException ex) {
    throw new TraceException("While constructing type of child 'i' of production 'silver:rewrite:integerASTExpr'", ex);
  }
  return new BaseTypeRep("silver:rewrite:ASTExpr");
}

static void initProductionAttributeDefinitions() {
	// Builds a Ptext over the Integer toString of the child, then passes it through the Show
	// Document pp member. For example, child 42 gives toString "42", then text("42"), then its pp.
	// The child is passed through childAsIsLazy and nested thunks, so it is not forced until
	// toString runs.
	synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {
						new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.langutil.pp.Ptext(new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {
													context.childAsIsLazy(silver.rewrite.PintegerASTExpr.i_i)
												}, null);
									
								}}));
							
						}})
					}, null);
	
		}
	}; //silver_langutil_pp_pp
	synthesizedAttributes[silver.rewrite.Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Wraps the same lazy child in an integerAST with a construction origin made from the
			// undecorated node. For example, child 7 yields integerAST of 7.
			return new silver.core.PintegerAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(silver.rewrite.PintegerASTExpr.i_i));
	
		}
	}; //silver_rewrite_value
}


public static final RTTIManager.Prodleton<PintegerASTExpr> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PintegerASTExpr> {
  /**
   * The checks run in order: the result type must unify with ASTExpr, there must be exactly one
   * child AST, and there must be no annotations. Only then is the child reified as an Integer.
   */
  public PintegerASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:integerASTExpr AST.");
    }
    if (childASTs.length != 1) {
      throw new SilverError("Production silver:rewrite:integerASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] { };
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:rewrite:integerASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_i = null;
    // A child reify failure is rethrown with the production name, the child name 'i', the child
    // count 1 and the index 0.
    try { c_i = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]); } catch (final SilverException ex) { throw new ChildReifyTraceException("silver:rewrite:integerASTExpr", "i", 1, 0, ex); }
    return new PintegerASTExpr(c_i);

  }
  
  /**
   * Reads only children[0]. annos is ignored because the production declares no annotations.
   */
  public PintegerASTExpr constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    Object c_i = children[counter];
    counter++;
    counter = 0;
    return new PintegerASTExpr(c_i);
  }
  
  public String getName() { return "silver:rewrite:integerASTExpr"; }
  public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return silver.rewrite.NASTExpr.nonterminalton; }
  public String getTypeUnparse() { return "top::ASTExpr ::= i::Integer "; }
  public int getChildCount() { return 1; }
  public int getAnnoCount() { return 0; }
  public String[] getOccursInh() { return occurs_inh; }
  public String[] getChildTypes() { return childTypes; }
  public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

public RTTIManager.Prodleton<PintegerASTExpr> getProdleton() { return prodleton; }

public static final NodeFactory<NASTExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NASTExpr> {
  public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // originCtx and annotations are unused, and children[0] must hold the Integer or a thunk
    // yielding one.
    return new PintegerASTExpr(children[0]);
  }

  public final AppTypeRep getType() {
    // A one-argument function type applied to Integer and then to ASTExpr, so Integer to ASTExpr.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("silver:rewrite:ASTExpr"));
  }

  public final String toString() { return "silver:rewrite:integerASTExpr"; }
}
}
