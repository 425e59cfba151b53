/*
 * An ASTPattern node matches one specific Boolean value. It stores the child lazily and forces and
 * caches it on first typed access, and it prints the value through pp. Its substitution equation
 * reads the inherited matchWith AST, decorates it, and walks it and its forwards until a core
 * booleanAST node appears. The equation then compares that node's Boolean with this pattern's
 * child. Equal values give just of an empty list. Unequal values, or reaching a node that does not
 * forward, give nothing. Prodleton and Factory construct nodes from a reflected AST or from a
 * children array.
 */
package silver.rewrite;

import silver.core.NOriginInfo;
import silver.core.PbooleanAST;

public final class PbooleanASTPattern extends NASTPattern {
	/**
	 * This is the index of the only child. The pp and substitution equations read it lazily
	 * through childAsIsLazy.
	 */
	public static final int i_b = 0; // Boolean
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_booleanASTPattern; 
	public static final String [] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTPattern.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTPattern.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];	
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * b starts as whatever the constructor received, possibly unevaluated, and is replaced by the
   * forced Boolean on the first getChild_b call.
   */
  private Object b;
  /**
   * The origin argument is dropped. The node keeps only the child.
   */
  public PbooleanASTPattern(final NOriginInfo __origin, final Object b) {
	this.b = b;
  }

  public PbooleanASTPattern(final Object b) {
	this(null, b);
  }

  /**
   * The child is forced, the Boolean is cached back into b, and it is returned. A non-Boolean
   * child fails at the cast.
   */
  public final Boolean getChild_b() {
    final Boolean tmp = (Boolean) common.Util.demand(b);
    b = tmp;
    return tmp;
  }
  /**
   * Index 0 gives the forced child. Every other index gives null.
   */
  public Object getChild(final int i) {
     switch(i) { 
      case i_b: return this.getChild_b();
     default: return null;
     } 
  }
  /**
   * The stored object is returned without forcing, so the caller may get an unevaluated value.
   */
  public Object getChildLazy(final int i) {
      switch(i) {
      case i_b: return this.b;
      default: return null;
      }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * The production never forwards. evalForward exists only to throw if that promise is broken.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
  	throw new common.exceptions.SilverInternalError("Production silver:rewrite:booleanASTPattern erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { 
    return num_local_attrs; 
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
      return "silver:rewrite:booleanASTPattern";
  }
  /**
   * The child is forced and must unify with Boolean. A SilverException from this check is wrapped
   * in a TraceException that names child 'b'. The node's own type is always ASTPattern.
   */
  public final common.TypeRep getType() {
    try {
    		if (!common.TypeRep.unify(
    			new common.BaseTypeRep("Boolean"), 
    			common.Reflection.getType(this.getChild_b())
    		)) {
    			throw new common.exceptions.SilverInternalError("Unification failed.");
    		}
    }catch(final common.exceptions.SilverException e) {
    		throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:booleanASTPattern'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:ASTPattern");
  }
  /**
   * This fills the static synthesized table shared by all nodes of this production. Slots left
   * unassigned stay null and are returned as null by getSynthesized.
   */
  static void initProductionAttributeDefinitions() {
  synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = 
  new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext _ORIGINS = context.originCtx;
        // pp passes the unforced child to Boolean's toString, wraps the string in a text document,
        // and runs it through Show Document's pp. The result is the same output shape as the
        // expression form.
        return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null),new Object[] {
           new common.Thunk(new common.Thunk.Evaluable<Object>() {
           public final Object eval() {
                 return new silver.langutil.pp.Ptext(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                 public final Object eval() {
                       return new silver.core.Isilver_core_ConvertiblePrim_Boolean().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null),new Object[] {
                           context.childAsIsLazy(i_b)
                       }, null);
                 }
                 }));
           }
           })
        }, null);
  }
  };
  // The substitution result is a Maybe. just holds the list of bindings the pattern produces, and
  // nothing means the pattern does not match the inherited AST.
  synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = 
  new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext _ORIGINS = context.originCtx;
        return new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
        public final silver.core.NMaybe eval() {
              // The inherited matchWith AST is read through attrAccessCopy inside a thunk. It is
              // evaluated only when the match loop below is started and decorates it.
              final common.Thunk<silver.core.NAST> matchExpr = new common.Thunk(
                 new common.Thunk.Evaluable<silver.core.NAST>() {
                 public final silver.core.NAST eval() {
                       return (silver.core.NAST) new common.OriginContext(context.undecorate(), null).attrAccessCopy(((common.Tracked) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern)));
                 }
                 }
              );
              return (silver.core.NMaybe) new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
              public final silver.core.NMaybe eval() {
                    // matchFail is the shared fallback, and evaluating it yields a Pnothing. Both
                    // the outer walk and the inner value comparison end here when they fail.
                    final common.Thunk<silver.core.NMaybe> matchFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                    public final silver.core.NMaybe eval() {
                          return (silver.core.NMaybe) new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                          public final silver.core.NMaybe eval() {
                                new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                public final silver.core.NMaybe eval() {
                                      return (silver.core.NMaybe) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:104:4\n")));
                                }
                                });
                                return new silver.core.Pnothing();
                          }
                          }).eval();
                    }
                    });
                    // The loop starts with scrutineeIter set to the decorated matchWith AST. Each
                    // pass inspects the undecorated production of the current node.
                    return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {
                    public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                          while(true) {
                                final common.DecoratedNode scrutinee = scrutineeIter;
                                final common.Node scrutineeNode = scrutinee.undecorate();
                                final common.Thunk<Boolean> pvB1;
                                // A core booleanAST node is the only shape that can match. pvB1
                                // reads its child 0 as a Boolean, lazily, so nothing is forced
                                // until the comparison.
                                if(scrutineeNode instanceof PbooleanAST) {
                                 pvB1 = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
                                 public final Boolean eval() {
                                       return (Boolean) scrutinee.childAsIs(0);
                                 }
                                 });
                                 return (silver.core.NMaybe) new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                 public final silver.core.NMaybe eval() {
                                       // matchFail2 just defers to matchFail, so a value mismatch
                                       // and a shape mismatch give the same nothing.
                                       final common.Thunk<silver.core.NMaybe> matchFail2 = new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                       public final silver.core.NMaybe eval() {
                                             return (silver.core.NMaybe) matchFail.eval();
                                       }
                                       });
                                       return ((Boolean) new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
                                       public final Boolean eval() {
                                             // b1 is a further lazy wrapper around the scrutinee's
                                             // Boolean. It is handed to eq as the second operand.
                                             final common.Thunk<Boolean> b1 = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
                                             public final Boolean eval() {
                                                   return (Boolean) pvB1.eval();
                                             }
                                             });
                                             // The pattern's own child is compared with the
                                             // scrutinee's Boolean using the Eq Boolean instance.
                                             // For example, a pattern holding true matched against
                                             // a booleanAST holding false takes the matchFail2
                                             // branch and yields nothing.
                                             return (Boolean) new silver.core.Isilver_core_Eq_Boolean().getMember_eq().invoke(new common.OriginContext(context.undecorate(), null),new Object[] {
                                                 context.childAsIsLazy(i_b),
                                                 b1
                                             }, null);
                                       }
                                       }).eval()) ? (silver.core.NMaybe) new common.Thunk(new common.Thunk.Evaluable<silver.core.NMaybe>() {
                                       public final silver.core.NMaybe eval() {
                                             new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
                                             public final Boolean eval() {
                                                   return (Boolean) pvB1.eval();
                                             }
                                             });
                                             // Equal values succeed with just of the empty list,
                                             // because a literal Boolean pattern binds no
                                             // variables.
                                             return new silver.core.Pjust(common.ConsCell.nil);
                                       }
                                       }).eval() : (silver.core.NMaybe) matchFail2.eval();
                                 }
                                 }).eval();
                                }
                                // This step is reached only when the current node is not a
                                // booleanAST. A node with no forward ends the match with nothing.
                                // Otherwise the loop moves to the forward and tests again, so a
                                // production that forwards to a booleanAST still matches. The loop
                                // stops at the first booleanAST or at the first node that does not
                                // forward.
                                if(!scrutineeIter.undecorate().hasForward()) {
                                 return (silver.core.NMaybe) matchFail.eval();
                                }
                                else {
                                 scrutineeIter = scrutineeIter.forward();
                                }
                          }
                    }
                    }.eval(context, ((silver.core.NAST) matchExpr.eval()).decorate(context, (common.Lazy[]) null));
              }
              }).eval();
        }
        }).eval();
  }
  };
    }
  
	public static final common.RTTIManager.Prodleton<PbooleanASTPattern> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PbooleanASTPattern> {
		/**
		 * reify first requires resultType to unify with ASTPattern, then exactly one child AST,
		 * then no annotation names. Only after these checks does it reify the child as Boolean.
		 */
		public final PbooleanASTPattern reify(
			final silver.core.NAST origAST,
			final common.ConsCell rules,
			final common.TypeRep resultType, 
			final silver.core.NAST[] childASTs,
    		final String[] annotationNames,
    		final silver.core.NAST[] annotationASTs
		) {
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTPattern");
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString()
					+ ", but found " + givenType.toString() + " production silver:rewrite:booleanASTPattern AST.");
			if (childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:rewrite:booleanASTPattern expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			// With an empty expected array, any supplied annotation name fails the Arrays.equals
			// check.
			final String[] expectedAnnotationNames = new String[0];
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:booleanASTPattern expected " +
					common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
					common.Util.namesToString(annotationNames, "none") + ".");  
			}
			Object b = null;
			try {
				// A reification failure of the Boolean child is rewrapped with the production
				// name, child "b", count 1 and index 0, so the trace points at this child.
				b = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:booleanASTPattern", "b", 1, 0, e);
			}
			return new PbooleanASTPattern(b);
		}
		/**
		 * Only children[0] is used. The annos array is not read.
		 */
		public final PbooleanASTPattern constructDirect(final Object[] children, final Object[] annos) { int counter = 0;
			final Object b = children[counter];
			counter++;
			counter = 0;
			return new PbooleanASTPattern(b);
		}
		public final String getName() {
			return "silver:rewrite:booleanASTPattern";
		}
		public final common.RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
			return NASTPattern.nonterminalton;
		}
		public final String getTypeUnparse() {
			return "top::ASTPattern ::= b::Boolean ";
		}
		public final int getChildCount() {
			return 1;
		}
		public final int getAnnoCount() {
			return 0;
		}
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		public final String[] getChildTypes() {
			return childTypes;
		}
		public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PbooleanASTPattern> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NASTPattern> factory = new Factory();

	/**
	 * The production is invoked as a function here. The context and annotations are ignored, and
	 * the single child is taken from children[0].
	 */
	public static final class Factory extends common.NodeFactory<NASTPattern> {
		public final NASTPattern invoke(final common.OriginContext _context, final Object[] children, final Object[] annotations) {
			return new PbooleanASTPattern(children[0]);
		}
		public final common.AppTypeRep getType() {
			// This describes a one-parameter function type from Boolean to ASTPattern with no
			// named parameters.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:rewrite:ASTPattern"));
		}
		public final String toString() {
			return "silver:rewrite:booleanASTPattern";
		}
	}

}
