/*
 * Defines the production for an empty-list AST expression. Its pp attribute prints the literal [],
 * and its value attribute builds a listAST wrapping a nilAST, which is the AST of an empty list.
 * All instances share static attribute tables, which initProductionAttributeDefinitions fills
 * before they are read. The Prodleton rebuilds a node from a reflected AST only after checking its
 * type, child count and annotations, and the Factory builds one from a call with no arguments.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Instances hold no state; everything comes from the shared static tables.
 */
public final class PnilListASTExpr extends NASTExpr {

/**
 * The origin argument is accepted but not stored, so both constructors produce the same node.
 */
public PnilListASTExpr(final NOriginInfo __origin) {
super();  }
public PnilListASTExpr() {
this(null);}

public static final String[] childTypes = 
{};
/**
 * This count from Init sizes every local-attribute table below.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilListASTExpr;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
/**
 * Indices from Init for ASTExpr attributes address these slots directly.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
/**
 * With no rows, any key passed to getChildInheritedAttributes throws
 * ArrayIndexOutOfBoundsException.
 */
public static final common.Lazy[][] childInheritedAttributes = {};
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int [] childInhContextTypeVars = new int[]
{};
public static final int [] localInhContextTypeVars = new int[num_local_attrs];
  @Override
  public Object getChild(final int index) {
    // Every index reaches the default and yields null, since there are no children.
    switch(index) {
      
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {return synthesizedAttributes[index]; }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key];} 
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key];} 
  /**
   * Never forwards, so evalForward should not be reached; it only throws.
   */
  @Override
  public boolean hasForward() { return false; }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilListASTExpr erroneously claimed to forward");
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {return forwardInheritedAttributes[index];}
  @Override
  public common.Lazy getLocal(final int key) { return localAttributes[key];} 
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  @Override
  public String getName() {
    return "silver:rewrite:nilListASTExpr";
  }
  
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }
  
  /**
   * Writes into the shared synthesizedAttributes array; until this runs, those slots hold null.
   */
  static void initProductionAttributeDefinitions() {
     // The pretty print is the fixed text "[]", whatever the context.
     synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = 
		new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return 
						new silver.langutil.pp.Ptext(
							new common.StringCatter("[]")
						)
					;
				}};
     // The list's contents are a thunk, so the inner nilAST is built only when demanded. Both
     // nodes get a new construction origin taken from this undecorated production, so the result
     // evaluates to listAST(nilAST).
     synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = 
		new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return 
						new silver.core.PlistAST(
							new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
							new common.Thunk<silver.core.NASTs>(new common.Thunk.Evaluable<silver.core.NASTs>() {
								@Override
								public final silver.core.NASTs eval() {
									return 
										new silver.core.PnilAST(
											new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true)
										)
									;
								}
							})
						)
					;
				}};
  }
 
  /**
   * Single shared instance, returned by getProdleton on every node.
   */
  public static final common.RTTIManager.Prodleton<PnilListASTExpr> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilListASTExpr> {

    /**
     * Rebuilds a node only when returnType unifies with ASTExpr and the reflected AST has no
     * children and no annotations; otherwise a SilverError states what was expected and what was
     * found.
     */
    @Override
    public PnilListASTExpr reify(NAST origAST, common.ConsCell rules, common.TypeRep returnType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep resultType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      if (!common.TypeRep.unify(returnType, resultType)) {
        throw new common.exceptions.SilverError("reify is constructing " + returnType.toString() + ", but found " + resultType.toString() + " production silver:rewrite:nilListASTExpr AST.");
      }
      if (childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:rewrite:nilListASTExpr expected 0 child(ren), but got " + childASTs.length + ".");
      }
      // Comparing against an empty array means any annotation name at all is rejected.
      final String[] expectedAnnotationNames = {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:nilListASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      return new PnilListASTExpr();
    }
 
    /**
     * Both arrays are ignored, since there is nothing to unpack.
     */
    @Override
    public PnilListASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int childIndex = 0;
      
      int annoIndex = 0;
      return new PnilListASTExpr();
    }
    @Override
    public String getName() {
      return "silver:rewrite:nilListASTExpr";
    }
    public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return silver.rewrite.NASTExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // The empty right-hand side reflects a production with no children.
      return "top::ASTExpr ::= ";
    }
    @Override
    public int getChildCount() { 
      return 0; 
    }
    @Override
    public int getAnnoCount() { 
      return 0; 
    }
    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes()
    {
      return childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<PnilListASTExpr> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NASTExpr> {

    @Override
    public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnilListASTExpr();
    }
 
    public final common.AppTypeRep getType() {
      // A zero-argument function type with ASTExpr as its result.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() {
      return "silver:rewrite:nilListASTExpr";
    }
  }
  
}
