/*
 * Represents the conjunction of two ASTExpr children, a and b. initProductionAttributeDefinitions
 * fills this class's static tables with two synthesized attributes: pp renders the pair as "(a &&
 * b)", and value yields b's value only when a's value is a booleanAST holding true. Children are
 * stored as possibly unevaluated objects; the typed getters force them on first access and cache
 * the result. The nested Prodleton rebuilds a node from reflected ASTs after checking type, child
 * count and annotations, and Factory builds one straight from a children array. Neither keeps
 * origin information.
 */
package silver.rewrite;

public final class PandASTExpr extends NASTExpr  {
	/**
	 * Child positions used by getChild, getChildLazy and by the pp and value definitions, which
	 * read children 0 and 1 by these numbers.
	 */
	public static final int i_a= 0;
	public static final int i_b= 1;
	 /**
	  * Declared type of each child, in the same order as the index constants.
	  */
	 public static final String[] childTypes= new String[]{
			"silver:rewrite:ASTExpr",			"silver:rewrite:ASTExpr"
	};
	/**
	 * Count of local attributes taken from Init; it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars below.
	 */
	public static final int num_local_attrs= Init.count_local__ON__silver_rewrite_andASTExpr;
	public static final String[] occurs_local= new String[PandASTExpr.num_local_attrs];
	
	/**
	 * These tables are static, so every instance shares them, and they are indexed by attribute
	 * number; only synthesizedAttributes is filled, by initProductionAttributeDefinitions.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
	/**
	 * One row per child, each sized to the nonterminal's inherited attribute count, created in the
	 * static block below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
static{
	childInheritedAttributes[0] = new common.Lazy[NASTExpr.num_inh_attrs];
	childInheritedAttributes[1] = new common.Lazy[NASTExpr.num_inh_attrs];
}
	public static final common.Lazy[] localAttributes = new common.Lazy[PandASTExpr.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PandASTExpr.num_local_attrs][];
	/**
	 * -1 for each of the two children, one entry per child index.
	 */
	public static final int[] childInhContextTypeVars = new int[]{
		-1,		-1	};
	public static final int[] localInhContextTypeVars = new int[PandASTExpr.num_local_attrs];
private Object child_a;
private Object child_b;
	/**
	 * The origin argument is accepted but not stored on the node.
	 */
	public PandASTExpr(final silver.core.NOriginInfo origin, Object child_a, Object child_b) {
		this.child_a = child_a;
		this.child_b = child_b;
	}
	public PandASTExpr(Object child_a, Object child_b) {
		this(null, child_a, child_b);
	}

	public final silver.rewrite.NASTExpr getChild_a() {
		// demand forces a deferred child; the cast means a child that evaluates to something other
		// than an ASTExpr node fails here with a ClassCastException.
		final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(child_a);
		// Writing the forced value back lets later calls skip re-evaluation; getChildLazy then
		// sees the value instead of the deferred form.
		this.child_a = result;
		return result;
	}
	public final silver.rewrite.NASTExpr getChild_b() {
		final silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(child_b);
		this.child_b = result;
		return result;
	}
	/**
	 * Indexes other than 0 and 1 give null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index){
		case i_a: return this.getChild_a();
		case i_b: return this.getChild_b();
		
		default: return null;
		}
	}
	/**
	 * Returns the stored object unforced, so it may be a deferred value or, after a getter ran,
	 * the node itself.
	 */
	public Object getChildLazy(final int index) {
		switch(index){
		case i_a: return this.child_a;
		case i_b: return this.child_b;
		
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Looks up the shared table; an index with no definition gives null.
	 */
	public common.Lazy getSynthesized(final int index) {
		return PandASTExpr.synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PandASTExpr.localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PandASTExpr.childInheritedAttributes[key];
	}

	/**
	 * The node never forwards, so evalForward should never be reached; it throws if it is.
	 */
	public boolean hasForward() {
		return false;
	}

	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:andASTExpr erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(final int index) {
		return PandASTExpr.forwardInheritedAttributes[index];
	}

	public common.Lazy getLocal(final int key) {
		return PandASTExpr.localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PandASTExpr.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PandASTExpr.occurs_local[index];
	}

	public String getName() {
		return "silver:rewrite:andASTExpr";
	}

	/**
	 * Forces both children and unifies each one's runtime type with ASTExpr; a failure is wrapped
	 * in a TraceException naming child a or b. The returned type is always ASTExpr.
	 */
	public final common.TypeRep getType() {
		try{
			if(! common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_a()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}catch(common.exceptions.SilverException e){
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:andASTExpr'" , e);
		}
		try{
			if(! common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), common.Reflection.getType(getChild_b()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}catch(common.exceptions.SilverException e){
			throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:andASTExpr'" , e);
		}
		return new common.BaseTypeRep("silver:rewrite:ASTExpr");
	}
/**
 * This must run before any decorated node asks for pp or value; otherwise those table slots are
 * still null.
 */
static void initProductionAttributeDefinitions() { { 
// pp builds cat(cat(text("("), pp(a)), cat(cat(text(" && "), pp(b)), text(")"))); for children
// that print as x and y this yields "(x && y)". Every piece is a thunk, so a child's pp is
// computed only when the document is rendered.
PandASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.pp.Ptext(new common.StringCatter("("));
					}
				}),new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Passes child 0's pp attribute, still lazy, to the pp member of the
						// Document Show instance.
						return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null), 
						new Object[]{
								context.childDecoratedSynthesizedLazy(
							0, 
							Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr
						)}, 
	
	null /* no overrides for pp should be present */ );
					}
				}));
			}
		}),new common.Thunk(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.langutil.pp.Ptext(new common.StringCatter(" && "));
							}
						}),new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null), 
								new Object[]{
										context.childDecoratedSynthesizedLazy(
									1, 
									Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr
								)}, 
	
	null /* no overrides for pp should be present */ );
							}
						}));
					}
				}),new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.pp.Ptext(new common.StringCatter(")"));
					}
				}));
			}
		}));
	}
};
// value implements short-circuit conjunction over the AST values of the children, examining a
// first and touching b only when a is true.
PandASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
			public final silver.core.NAST eval() {
				// matchExpr is child 0's value attribute, copied with this node recorded as the
				// source of the access.
				final common.Thunk<silver.core.NAST> matchExpr = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
					public final silver.core.NAST eval() {
						return (silver.core.NAST) new common.OriginContext(context.undecorate(), null).attrAccessCopy((common.Tracked) context.childDecorated(
							0	).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
					}
				});
				// matchFail raises the error "Invalid values" whenever a's value is not a
				// booleanAST, including after any chain of forwards.
				final common.Thunk<silver.core.NAST> matchFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
					public final silver.core.NAST eval() {
						return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
							public final silver.core.NAST eval() {
								new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
									public final silver.core.NAST eval() {
										return (silver.core.NAST) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:130:4\n")));
									}
								});
								return (silver.core.NAST) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Invalid values")));
							}
						}).eval();
					}
				});
				// Loops over the scrutinee, replacing it with its forward each time it is not a
				// booleanAST. The loop ends on a booleanAST or on a node that does not forward.
				final common.PatternLazy<common.DecoratedNode, silver.core.NAST> match1_substituted = new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
					public final silver.core.NAST eval(final common.DecoratedNode context2, common.DecoratedNode scrutineeIter) {
						while (true) {
							final common.DecoratedNode scrutinee = scrutineeIter;
							final common.Node scrutineeNode = scrutineeIter.undecorate();
							if (scrutineeNode instanceof silver.core.PbooleanAST) {
								// Reads the Boolean held as child 0 of the booleanAST.
								final common.Thunk<Boolean> scrutineeThunk = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										return (Boolean) scrutinee.childAsIs(
											0	);
									}
								});
								return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
									public final silver.core.NAST eval() {
										final common.Thunk<silver.core.NAST> matchFailBool = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
											public final silver.core.NAST eval() {
												return (silver.core.NAST) matchFail.eval();
											}
										});
										return new common.PatternLazy<Boolean, silver.core.NAST>() {
											public final silver.core.NAST eval(common.DecoratedNode context2, Boolean scrutineeIter) {
												final Boolean scrutinee = scrutineeIter;
												// For a=false the result is a new booleanAST(false)
												// and b is never evaluated, so an erroneous b does
												// no harm. For a=true, b's value is returned as is,
												// with no check that it is a booleanAST.
												if ((!scrutinee)) {
													return new silver.core.PbooleanAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), false);
												} else if ((scrutinee)) {
													return (silver.core.NAST) new common.OriginContext(context.undecorate(), null).attrAccessCopy((common.Tracked) context.childDecorated(
														1	).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
												} else {
													return (silver.core.NAST) matchFailBool.eval();
												}
											}
										}.eval(context, (Boolean) scrutineeThunk.eval());
									}
								}).eval();
							} else {
								// follow forwards until the scrutinee stops forwarding
								if(!scrutineeIter.undecorate().hasForward()) return (silver.core.NAST) matchFail.eval();
								scrutineeIter = scrutineeIter.forward();
							}
						}
					}
				};
				// Decorates a's value with this node's context and no inherited attributes, then
				// runs the match on it.
				return match1_substituted.eval(context, matchExpr.eval().decorate(context, (common.Lazy[]) null));
			}
		}).eval();
	}
};
}}
  /**
   * Builds an andASTExpr from reflected child ASTs. It rejects a result type other than ASTExpr,
   * any child count but 2, and any annotations.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.rewrite.PandASTExpr> {
    @Override
    public PandASTExpr reify(final silver.core.NAST originAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
      // Fails if the requested result type cannot unify with ASTExpr.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:andASTExpr AST.");
      }
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:rewrite:andASTExpr expected 2 child(ren), " + "but got " + childASTs.length + ".");
      }
      // No annotations are expected, so any non-empty annotationNames array fails the equality
      // check.
      final String[] expectedAnnotationNames = new String[] {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:andASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object child_a = null;
      // Each child is reified as an ASTExpr; a failure is rethrown naming the production, the
      // child, the child count and its position.
      try {
        child_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:andASTExpr", "a", 2, 0, e);
      }
      Object child_b = null;
      try {
        child_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:andASTExpr", "b", 2, 1, e);
      }
      return new silver.rewrite.PandASTExpr(
        child_a,
        child_b);
    }
    @Override
    public PandASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object child_a = children[counter];
      counter++;
      final Object child_b = children[counter];
      counter++;
      counter = 0;
      return new PandASTExpr(
        child_a,
        child_b);
    }
    public String getName() { return "silver:rewrite:andASTExpr"; }
    public common.RTTIManager.Nonterminalton<silver.rewrite.NASTExpr> getNonterminalton() { return silver.rewrite.NASTExpr.nonterminalton; }
    public String getTypeUnparse() { return "top::ASTExpr ::= a::ASTExpr b::ASTExpr "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return PandASTExpr.occurs_inh; }
	public String[] getChildTypes() { return PandASTExpr.childTypes; }
	public common.Lazy[][] getChildInheritedAttributes() {return PandASTExpr.childInheritedAttributes; }
  }
  public static final common.RTTIManager.Prodleton<silver.rewrite.PandASTExpr> prodleton = new Prodleton();
  public common.RTTIManager.Prodleton<silver.rewrite.PandASTExpr> getProdleton() { return prodleton; }

  public static final common.NodeFactory<silver.rewrite.NASTExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.rewrite.NASTExpr> {
    @Override
    public final silver.rewrite.NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new silver.rewrite.PandASTExpr(
        children[0],
        children[1]);
        }
	@Override
    public final common.AppTypeRep getType() {
      // Describes a two-argument function taking ASTExpr, ASTExpr and returning ASTExpr, built by
      // applying the arity-2 function type to each argument type and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}),
        new common.BaseTypeRep("silver:rewrite:ASTExpr")),
        new common.BaseTypeRep("silver:rewrite:ASTExpr")),
        new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    @Override
    public final String toString() { return "silver:rewrite:andASTExpr"; }
  }
  }
