/*
 * Represents one AST expression node whose two children are both ASTExpr values, held lazily and
 * forced on first access. Per-production static tables, filled once by
 * initProductionAttributeDefinitions and shared by every instance, define two synthesized
 * attributes. The pp attribute renders the node as a document. The value attribute reifies child
 * a's value as an OriginNote and, if that works, yields child b's value copied with the note
 * attached to its origin. Otherwise it raises an error carrying the reify message. The Prodleton
 * and Factory classes let the runtime rebuild this node from ASTs or build it from a plain child
 * array.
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
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NEither;
import silver.core.NOriginInfo;
import silver.core.NOriginNote;
import silver.core.Perror;
import silver.core.Pleft;
import silver.core.Pright;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;
import silver.reflect.util.Preify;

public final class PnoteAttachmentASTExpr extends NASTExpr {
  // Constant fields
  public static final int i_a = 0;
  public static final int i_b = 1;

  /**
   * Holds one type name per child, in child order, and is handed out as is by
   * Prodleton.getChildTypes.
   */
  public static final String[] childTypes = new String[]
  	{ "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"
  };

  // Inherited attributes
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_noteAttachmentASTExpr;
  /**
   * Holds the local attribute names that getNameOfLocalAttr reads, indexed by the same keys as
   * localAttributes.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
    
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  /**
   * These tables are static, so every instance of this production sees the same attribute
   * definitions. A slot that initProductionAttributeDefinitions never assigns stays null, and
   * getSynthesized then returns null for it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes;
  static {
  	// There is one row per child, 0 for a and 1 for b, each sized to NASTExpr's
  	// inherited-attribute count.
  	childInheritedAttributes = new Lazy[2][];
        childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
        childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
  };
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  // Child Access Fields
  private Object child_a;
  private Object child_b;
   
  // Constructor
  public PnoteAttachmentASTExpr(final NOriginInfo origin, Object c_a, Object c_b) {
    // Children are stored exactly as passed. They may be unevaluated thunks or finished values,
    // and the getters resolve them later.
    child_a = c_a;
    child_b = c_b;
   }
  public PnoteAttachmentASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);
  }
    
  // Child Access Methods
  public final NASTExpr getChild_a() {
    // Util.demand forces a lazy child, and writing the result back means later calls skip
    // evaluation. The cast fails with ClassCastException if the child is not an ASTExpr.
    NASTExpr result = (NASTExpr)Util.demand(child_a);
    child_a = result;
    return result;
  }
  public final NASTExpr getChild_b() {
    NASTExpr result = (NASTExpr)Util.demand(child_b);
    child_b = result;
    return result;
  }
  /**
   * Forces the child. Any index other than 0 or 1 yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      
	case 0: return getChild_a();
	case 1: return getChild_b();
      default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it. This is either the original thunk or the value
   * already cached by an earlier getChild_a or getChild_b call.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      
	case 0: return child_a;
	case 1: return child_b;
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 2; }

  // Inherited Access Methods
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  
  // Forward Access Methods    
  public boolean hasForward() { return false; }
  /**
   * Always throws, because hasForward reports false, so callers must test hasForward before asking
   * for a forward.
   */
  public Node evalForward(final DecoratedNode context) {
      throw new SilverInternalError("Production silver:rewrite:noteAttachmentASTExpr erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }
  
  // Local Access Methods
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  public String getName() { return "silver:rewrite:noteAttachmentASTExpr"; }
  
  /**
   * Forces both children and checks that each one's runtime type unifies with ASTExpr. A failure
   * is wrapped in a TraceException that names the child. The result is a fixed type, since the
   * production has no type variables.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a())))
          throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:noteAttachmentASTExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b())))
          throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:noteAttachmentASTExpr'", e);
    }
  
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }
    
  static void initProductionAttributeDefinitions() {
    // Builds the nested document Pcat(Pcat("attachNote ", pp a), Pcat(Pcat(" on {", pp b), "}
    // end")). Every part is a thunk, so a child's pp is computed only when that piece is demanded.
    // For example, if a prints as x and b prints as y, the text is "attachNote x on {y} end".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return (Object) new Pcat(new Thunk(
          new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return (Object) new Pcat(new Thunk(
                  new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (Object) new Ptext((StringCatter) new StringCatter("attachNote "));
                    }
                  }), new Thunk(
                  new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // Child a's pp is passed lazily to the Document Show instance's pp member,
                      // so the child is not decorated until the argument is used.
                      return (Object) new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] { (Object) context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
                    }
                  }));
            }
          }), new Thunk(
          new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return (Object) new Pcat(new Thunk(
                  new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (Object) new Pcat(new Thunk(
                          new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (Object) new Ptext((StringCatter) new StringCatter(" on {"));
                            }
                          }), new Thunk(
                          new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return (Object) new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] { (Object) context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
                            }
                          }));
                    }
                  }), new Thunk(
                  new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (Object) new Ptext((StringCatter) new StringCatter("} end"));
                    }
                  }));
            }
          }));
    }
    };
    // The value attribute is a thunk that is evaluated straight away by the trailing eval calls.
    // It first reifies child a and then pattern-matches the Either result.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return (Object) new Thunk(
          new Thunk.Evaluable<NAST>() {
            @SuppressWarnings("unchecked")
        public final NAST eval() {
              // Reifies child a's value against the OriginNote type. The Either result is Left
              // with an error message when the AST does not describe an OriginNote, and Right with
              // the note otherwise.
              final Thunk<NEither> matchExpr = new Thunk(
                  new Thunk.Evaluable<NEither>() {
                    public final NEither eval() {
                      return Preify.invoke(new OriginContext(context.undecorate(), null), new BaseTypeRep("silver:core:OriginNote"), context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                    }
                  });
              return (NAST) new Thunk(
                  new Thunk.Evaluable<NAST>() {
                    public final NAST eval() {
                      // This fallback is reached only if the decorated match result is neither
                      // Left nor Right after every forward has been followed.
                      final Thunk<NAST> matchFail = new Thunk(
                          new Thunk.Evaluable<NAST>() {
                            @SuppressWarnings("unchecked")
                            public final NAST eval() {
                              return (NAST)Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), (StringCatter) new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:256:14\n")));
                            }
                          });
                      // The loop tests the scrutinee for Left, then Right. If neither matches and
                      // the node forwards, the loop moves on to the forward and tries again.
                      // Otherwise it drops to matchFail.
                      return (NAST) new PatternLazy<DecoratedNode, NAST>() {
                      public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        while (true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          Node scrutineeNode = scrutinee.undecorate();
                          if (scrutineeNode instanceof Pleft) {
                            final Thunk<StringCatter> msgPv = new Thunk(
                                new Thunk.Evaluable<StringCatter>() {
                                  public final StringCatter eval() {
                                    // childAsIs takes the Left payload, the reify error text,
                                    // without decorating it.
                                    return (StringCatter) scrutinee.childAsIs(0);
                                  }
                                });
                            return (NAST) new Thunk(
                                new Thunk.Evaluable<NAST>() {
                                  @SuppressWarnings("unchecked")
                        public final NAST eval() {
                                    new Thunk(
                                        new Thunk.Evaluable<NAST>() {
                                          public final NAST eval() {
                                            return (NAST)matchFail.eval();
                                          }
                                        });
                                    return (NAST) new Thunk(
                                        new Thunk.Evaluable<NAST>() {
                                          @SuppressWarnings("unchecked")
                                public final NAST eval() {
                                            final Thunk<StringCatter> msg = new Thunk(
                                                new Thunk.Evaluable<StringCatter>() {
                                                  public final StringCatter eval() {
                                                    return (StringCatter) msgPv.eval();
                                                  }
                                                });
                                            // The String semigroup append joins the fixed prefix
                                            // with the reify message, and Perror raises the
                                            // result. For example, the message "bad" becomes
                                            // "Invalid value for noteAttachmentASTExpr's note:
                                            // bad".
                                            return (NAST)Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(
                                                new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return (Object) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { (Object) new StringCatter("Invalid value for noteAttachmentASTExpr's note: "), (Object) msg }, null);
                                                  }
                                                })));
                                          }
                                        }).eval();
                                  }
                                }).eval();
                          }
                          if (scrutineeNode instanceof Pright) {
                            final Thunk<NOriginNote> notePv = new Thunk(
                                new Thunk.Evaluable<NOriginNote>() {
                                  public final NOriginNote eval() {
                                    // The Right payload is the reified OriginNote, taken
                                    // undecorated.
                                    return (NOriginNote) scrutinee.childAsIs(0);
                                  }
                                });
                            return (NAST) new Thunk(
                                new Thunk.Evaluable<NAST>() {
                                  @SuppressWarnings("unchecked")
                        public final NAST eval() {
                                    new Thunk(
                                        new Thunk.Evaluable<NAST>() {
                                          public final NAST eval() {
                                            return (NAST)matchFail.eval();
                                          }
                                        });
                                    return (NAST) new Thunk(
                                        new Thunk.Evaluable<NAST>() {
                                          @SuppressWarnings("unchecked")
                                public final NAST eval() {
                                            final Thunk<NOriginNote> note = new Thunk(
                                                new Thunk.Evaluable<NOriginNote>() {
                                                  public final NOriginNote eval() {
                                                    return (NOriginNote) notePv.eval();
                                                  }
                                                });
                                            // Builds an origin context rooted at this node that
                                            // carries exactly one note, then copies child b's
                                            // decorated value through attrAccessCopy. The result
                                            // is b's value with the note recorded in its origin.
                                            return (NAST)new OriginContext(context.undecorate(), new NOriginNote[] {note.eval()}).attrAccessCopy((Tracked)context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                                          }
                                        }).eval();
                                  }
                                }).eval();
                          }
                          // A node with no forward ends the search, and evaluation falls through
                          // to matchFail.
                          if (!scrutineeIter.undecorate().hasForward())
                            break;
                          scrutineeIter = scrutineeIter.forward();
                        }
                        return (NAST)matchFail.eval();
                      }
                    }.eval(context, matchExpr.eval().decorate(context, (Lazy[]) null));
                    }
                  }).eval();
            }
          }).eval();
    }
    };
	
  }
  
  /**
   * A single shared Prodleton serves every instance, as getProdleton shows.
   */
  public static final RTTIManager.Prodleton<PnoteAttachmentASTExpr> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PnoteAttachmentASTExpr> {
     /**
      * Checks in order that resultType unifies with ASTExpr, that exactly two child ASTs are
      * given, and that the annotation list is empty. It then reifies each child against ASTExpr.
      * For example, three child ASTs raise "expected 2 child(ren), but got 3."
      */
     public PnoteAttachmentASTExpr reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
       // This check runs only when the JVM has assertions enabled.
       assert(annotationNames.length == annotationASTs.length);
    
       TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
       
       // Unification may bind type variables inside resultType as a side effect, so the order of
       // this check matters to the caller.
       if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:noteAttachmentASTExpr AST.");
         
       if(childASTs.length != 2) throw new SilverError("Production silver:rewrite:noteAttachmentASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
       String[] expectedAnnotationNames = new String[] {  };
       // Arrays.equals against an empty array accepts only an empty annotationNames, so any
       // annotation name is rejected with a message listing the names.
       if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:rewrite:noteAttachmentASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
       Object c_a = null;
       try {
         c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
       } catch (SilverException e) {
         // The trace records the production, the child name, the child count and the failing
         // child's index.
         throw new ChildReifyTraceException("silver:rewrite:noteAttachmentASTExpr", "a", 2, 0, e);
       }
       Object c_b = null;
       try {
         c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
       } catch (SilverException e) {
         throw new ChildReifyTraceException("silver:rewrite:noteAttachmentASTExpr", "b", 2, 1, e);
       }
        
       return new PnoteAttachmentASTExpr(c_a, c_b);
     }
     /**
      * Reads children by position, so the array needs at least two entries. The annos array is not
      * read, since this production has no annotations.
      */
     public PnoteAttachmentASTExpr constructDirect(Object[] children, Object[] annos) {
       int counter = 0;
       Object c_a = children[counter];
       counter = counter + 1;
       Object c_b = children[counter];
       counter = counter + 1;
       
       counter = 0;
       return new PnoteAttachmentASTExpr(c_a, c_b);
     }
     public String getName() { return "silver:rewrite:noteAttachmentASTExpr"; }
     public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
     /**
      * Gives the production signature as text, with the result named top and the children named a
      * and b.
      */
     public String getTypeUnparse() { return "top::ASTExpr ::= a::ASTExpr b::ASTExpr "; }
     public int getChildCount() { return 2; }
     public int getAnnoCount() { return 0; }
     public String[] getOccursInh() { return PnoteAttachmentASTExpr.occurs_inh; }
     public String[] getChildTypes() { return PnoteAttachmentASTExpr.childTypes; }
          
     public Lazy[][] getChildInheritedAttributes() { return PnoteAttachmentASTExpr.childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PnoteAttachmentASTExpr> getProdleton() { return prodleton; }

  public static final NodeFactory<NASTExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NASTExpr> {
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context and annotations are ignored. The children are passed to the
      // two-argument constructor, which sets no origin.
      return new PnoteAttachmentASTExpr(children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // Builds a curried type. An arity-two function type with no named parameters is applied to
      // three ASTExpr types, which are the two child types and then the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {

      }), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    public final String toString() { return "silver:rewrite:noteAttachmentASTExpr"; }
  }
}
