/*
 * Defines the production for an empty list of AST patterns. Its pps and astPatterns attributes are
 * both empty lists. Its substitution attribute matches against the AST list inherited as
 * matchWith: it yields just an empty binding list when that list is, or forwards to, a nilAST, and
 * nothing otherwise. All instances share static attribute tables, which
 * initProductionAttributeDefinitions fills; until it runs, the synthesized slots hold null. The
 * Prodleton checks a reflected AST's type, child count and annotations before rebuilding a node,
 * and the Factory builds one from a call with no arguments.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Instances carry no fields of their own; all behaviour comes from the static tables and lazies
 * below.
 */
public final class PnilASTPattern extends NASTPatterns {

/**
 * The origin argument is accepted but not stored, so both constructors build identical childless
 * nodes.
 */
public PnilASTPattern(final NOriginInfo __origin) {
super();  }
public PnilASTPattern() {
this(null);}

/**
 * Empty because the production has no children; the Prodleton's getChildTypes hands out this same
 * array.
 */
public static final String[] childTypes = 
{};
/**
 * The local attribute count comes from Init and sizes occurs_local, localAttributes,
 * localInheritedAttributes and localInhContextTypeVars.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_nilASTPattern;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized by the nonterminal's inherited and synthesized counts, so Init indices shared by every
 * ASTPatterns production address the same slots here.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTPatterns.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTPatterns.num_syn_attrs];
/**
 * With no rows, getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for any key.
 */
public static final common.Lazy[][] childInheritedAttributes = {};
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int [] childInhContextTypeVars = new int[]
{};
public static final int [] localInhContextTypeVars = new int[num_local_attrs];
  @Override
  public Object getChild(final int index) {
    // There are no cases, so every index falls to the default and yields null, in line with
    // getNumberOfChildren returning zero.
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
   * Returning false means callers should not reach evalForward, which only throws.
   */
  @Override
  public boolean hasForward() { return false; }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:nilASTPattern erroneously claimed to forward");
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
    return "silver:rewrite:nilASTPattern";
  }
  
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:rewrite:ASTPatterns");
  }
  
  /**
   * Each Lazy stored here is evaluated against a particular DecoratedNode, so its result depends
   * on that node's inherited attributes, such as matchWith.
   */
  static void initProductionAttributeDefinitions() {
     // There are no sub-patterns, so the pps attribute is the empty list.
     synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = 
		new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return 
						common.ConsCell.nil
					;
				}};
     // With no patterns, astPatterns is likewise the empty list.
     synthesizedAttributes[Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = 
		new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return 
						common.ConsCell.nil
					;
				}};
     // substitution decides whether this empty pattern list matches the inherited matchWith AST
     // list, and what bindings the match produces.
     synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = 
		new common.Lazy() {
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return 
						new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
							@Override
							public final silver.core.NMaybe eval() {
								// The matchWith value is read from the context lazily through
								// attrAccessCopy, so it can be decorated again with this context
								// further down.
								final common.Thunk<silver.core.NASTs> __SV_LOCAL_11386___match_expr_11387 = new common.Thunk<silver.core.NASTs>(new common.Thunk.Evaluable<silver.core.NASTs>() {
									@Override
									public final silver.core.NASTs eval() {
										return 
											(silver.core.NASTs)new common.OriginContext(context.undecorate(), null).attrAccessCopy(
												(common.Tracked)
												context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns)
											);
									}
								});
								return 
									new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
										@Override
										public final silver.core.NMaybe eval() {
											// This is the failure result: a nothing, returned when
											// the scrutinee neither is nor forwards to a nilAST.
											final common.Thunk<silver.core.NMaybe> __SV_LOCAL_11390___match_fail_11391 = 
												new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
													@Override
													public final silver.core.NMaybe eval() {
														return 
															new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																@Override
																public final silver.core.NMaybe eval() {
																	new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																		@Override
																		public final silver.core.NMaybe eval() {
																			return 
																				common.Util.<silver.core.NMaybe>uncheckedCast(
																					silver.core.Perror.invoke(
																						new common.OriginContext(context.undecorate(), null), 
																						new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:155:4\n")
																					)
																				)
																			;
																		}
																	});
																	return 
																		new silver.core.Pnothing()
																	;
																}
															}).eval()
														;
													}
												});
											return 
												new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {
													@Override
													public final silver.core.NMaybe eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
														// Follow the forwarding chain until the scrutinee is a nilAST or cannot forward further
														while(true) {
															final common.DecoratedNode scrutinee = scrutineeIter;
															final common.Node scrutineeNode = scrutinee.undecorate();
															// An empty AST list matches an empty pattern list
															// and binds nothing. For example, matchWith = nilAST
															// gives just([]).
															if(scrutineeNode instanceof silver.core.PnilAST) {
																return 
																	new silver.core.Pjust(
																		common.ConsCell.nil
																	)
																;
															}
															// Moving to the forward lets a production that
															// forwards to a nilAST still match; a node that
															// cannot forward ends the search with the failure
															// result.
															if (scrutineeIter.undecorate().hasForward()) {
																scrutineeIter = scrutineeIter.forward();
															} else {
																return __SV_LOCAL_11390___match_fail_11391.eval();
															}
														}
													}
												}.eval(context, ((silver.core.NASTs)__SV_LOCAL_11386___match_expr_11387.eval()).decorate(context, (common.Lazy[])null))
											;
										}
									}).eval()
								;
							}
						}).eval()
					;
				}};
  }
 
  /**
   * Single shared instance, also returned by getProdleton on every node.
   */
  public static final common.RTTIManager.Prodleton<PnilASTPattern> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilASTPattern> {

    /**
     * A reflected AST is rebuilt only when the requested return type unifies with ASTPatterns,
     * there are zero children and there are no annotations; any mismatch throws a SilverError that
     * names both sides.
     */
    @Override
    public PnilASTPattern reify(NAST origAST, common.ConsCell rules, common.TypeRep returnType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep resultType = new common.BaseTypeRep("silver:rewrite:ASTPatterns");
      if (!common.TypeRep.unify(returnType, resultType)) {
        throw new common.exceptions.SilverError("reify is constructing " + returnType.toString() + ", but found " + resultType.toString() + " production silver:rewrite:nilASTPattern AST.");
      }
      if (childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:rewrite:nilASTPattern expected 0 child(ren), but got " + childASTs.length + ".");
      }
      // Comparing against an empty array rejects any annotation name at all.
      final String[] expectedAnnotationNames = {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:nilASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      return new PnilASTPattern();
    }
 
    /**
     * Both arrays are ignored because there are no children or annotations to unpack.
     */
    @Override
    public PnilASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int childIndex = 0;
      
      int annoIndex = 0;
      return new PnilASTPattern();
    }
    @Override
    public String getName() {
      return "silver:rewrite:nilASTPattern";
    }
    public common.RTTIManager.Nonterminalton<NASTPatterns> getNonterminalton() {
      return silver.rewrite.NASTPatterns.nonterminalton;
    }
    public String getTypeUnparse() {
      // Nothing follows the production arrow, which reflects that the production has no children.
      return "top::ASTPatterns ::= ";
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
  public common.RTTIManager.Prodleton<PnilASTPattern> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<NASTPatterns> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NASTPatterns> {

    /**
     * The origin context, children and annotations are all ignored; every call builds a fresh
     * childless node.
     */
    @Override
    public final NASTPatterns invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnilASTPattern();
    }
 
    public final common.AppTypeRep getType() {
      // A zero-argument function type whose result is ASTPatterns.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:rewrite:ASTPatterns"));
    }
    public final String toString() {
      return "silver:rewrite:nilASTPattern";
    }
  }
  
}
