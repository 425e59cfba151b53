/*
 * Represents the Silver declaration `attribute at<attl> occurs on nt<nttl>;` for a destruct
 * attribute and gives it meaning by forwarding to the ordinary occurrence declaration,
 * PdefaultAttributionDcl. The four children are held as possibly-lazy values that the getters
 * force and cache. Attribute equations live in static arrays shared by every instance, and
 * initProductionAttributeDefinitions fills them; this production itself defines only unparse and
 * moduleNames. evalForward reads the decorated children through the DecoratedNode context to build
 * the replacement declaration. The nested Prodleton and Factory rebuild the node from an AST or
 * from positional arguments, using the child order at, attl, nt, nttl.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.Pnew;

/**
 * The occurrence of a destruct attribute on a nonterminal: as for a functor attribute, the
 * attribute's type argument is the nonterminal type itself when none is given, since the attribute
 * carries another tree of the same nonterminal.
 */
public final class PdestructAttributionDcl extends NAGDcl {

  /**
   * Child indices. getChild, getChildLazy, the constructors, reify, constructDirect and Factory
   * all use this same order.
   */
  public static final int i_at = 0;
  public static final int i_attl = 1;
  public static final int i_nt = 2;
  public static final int i_nttl = 3;
  /**
   * Entry 0 is null while the other entries name nonterminals; child 0 has the decorated QName
   * type that getType checks.
   */
  public static final String[] childTypes = new String[]{null,"silver:compiler:definition:type:syntax:BracketedOptTypeExprs","silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
  public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_destructAttributionDcl;
  public static final String[] occurs_local = new String[PdestructAttributionDcl.num_local_attrs];
  /**
   * These tables are indexed by NAGDcl's attribute numbering and shared by all instances of this
   * production, so an equation stored here applies to every node.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * There is one inner array per child, and the static block below sizes each one by the
   * inherited-attribute count of that child's nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  // Initialize child inh lists ------
    static
    {
      // Slot 0 is sized from NQName because child 0 is a decorated QName.
      PdestructAttributionDcl.childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
      PdestructAttributionDcl.childInheritedAttributes[1] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
      PdestructAttributionDcl.childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
      PdestructAttributionDcl.childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    }
  public static final Lazy[] localAttributes = new Lazy[PdestructAttributionDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdestructAttributionDcl.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PdestructAttributionDcl.num_local_attrs];

  /**
   * Each child field starts as whatever was passed in, possibly an unevaluated thunk, and its
   * getter overwrites it with the forced value.
   */
  private Object child_at;
  private Object child_attl;
  private Object child_nt;
  private Object child_nttl;
  /**
   * Stores the children unevaluated; nothing is forced until a getter or the decorated context
   * asks for it.
   */
  public PdestructAttributionDcl(final NOriginInfo origin, Object c_at, Object c_attl, Object c_nt, Object c_nttl, final Object a_silver_core_location) {
    super(a_silver_core_location);
    child_at = c_at;
    child_attl = c_attl;
    child_nt = c_nt;
    child_nttl = c_nttl;
  }
  /**
   * Constructs a new NAGDcl.PdestructAttributionDcl.
   */
  public PdestructAttributionDcl(Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
    // Delegates to the full constructor with a null origin.
    this(null, c_at, c_attl, c_nt, c_nttl, a_silver_core_location  );
  }
  public final DecoratedNode getChild_at() {
    // Util.demand forces a thunk if needed. Writing the result back means later calls return the
    // cached node without evaluating it again.
    final DecoratedNode result = (DecoratedNode)Util.demand(child_at);
    child_at = result;
    return result;
  }
  public final NBracketedOptTypeExprs getChild_attl() {
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)Util.demand(child_attl);
    child_attl = result;
    return result;
  }
  public final NQName getChild_nt() {
    final NQName result = (NQName)Util.demand(child_nt);
    child_nt = result;
    return result;
  }
  public final NBracketedOptTypeExprs getChild_nttl() {
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)Util.demand(child_nttl);
    child_nttl = result;
    return result;
  }
  /**
   * Forces the requested child; an index outside 0..3 gives null rather than throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_at();
      case 1: return getChild_attl();
      case 2: return getChild_nt();
      case 3: return getChild_nttl();
      default: return null;
    }
  }
  /**
   * Unlike getChild, returns the stored value as it is, which may still be an unforced thunk.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_at;
      case 1: return child_attl;
      case 2: return child_nt;
      case 3: return child_nttl;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Looks up the shared equation by attribute index: a slot with no equation gives null, and an
   * index beyond the array throws ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int i) {
    return PdestructAttributionDcl.synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return PdestructAttributionDcl.localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return PdestructAttributionDcl.childInheritedAttributes[i];

  }
  /**
   * Always true, since this production has a forward, built by evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  /**
   * Builds `attribute at<T> occurs on nt<nttl>;` as a default attribution. If attl already lists
   * more than zero types it is reused unchanged; otherwise T is the nonterminal type written at
   * nt, applied to nttl's arguments. For example, `attribute d occurs on Expr;` forwards as
   * `attribute d<Expr> occurs on Expr;`, and `attribute d occurs on Pair<a b>;` forwards as
   * `attribute d<Pair<a b>> occurs on Pair<a b>;`. Children at, nt and nttl are passed through
   * unchanged.
   */
  public Node evalForward(final DecoratedNode context) {
    // The condition tests length of attl's types list > 0 through the Integer Ord instance's gt.
    // The list is demanded only when this thunk is forced.
    return new PdefaultAttributionDcl(context.childDecoratedLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @SuppressWarnings("unchecked")
      public final Object eval() {return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @SuppressWarnings("unchecked")
        public final Object eval() {return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[]{
          context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)
        }, null);}
      }), Integer.valueOf(0)}, null)).booleanValue() ? ((NBracketedOptTypeExprs)(context.childDecorated(1).undecorate())) : ((NBracketedOptTypeExprs)(new PbotlSome(new Thunk<Object>(new Thunk.Evaluable<Object>() {
        // Else branch: wraps the computed type in a one-element list between '<' and '>'. Those
        // tokens are made here rather than read from source, so they get a bogus location.
        @SuppressWarnings("unchecked")
        public final Object eval() {return new PbTypeList(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @SuppressWarnings("unchecked")
          public final Object eval() {return 					
          
          (new TLT_t((new StringCatter("<")),(PbogusLoc.invoke(new OriginContext(context.undecorate(), null)))));}
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @SuppressWarnings("unchecked")
          public final Object eval() {return new PtypeListSingle(new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
            // The scrutinee is nttl, decorated by the context. The match is tried as PbotlSome
            // first, and PbotlNone is the fallback.
            public final NTypeExpr eval() {final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              public final DecoratedNode eval() {return 						
              context.childDecorated(3);}
            });
            // Fallback when the type list is not a bracketed list: match the empty form instead
            final Thunk<NTypeExpr> matchFailOuter_tryCombine;
            matchFailOuter_tryCombine = new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
              public final NTypeExpr eval() {return (new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                public final NTypeExpr eval() {final Thunk<NTypeExpr> matchFailInner_tryCombine;
                NTypeExpr matchSuccess_tryCombine;
                matchFailInner_tryCombine = new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                  // Reached only when nttl is neither PbotlSome nor PbotlNone, even after
                  // following forwards. It raises a runtime error through Perror.
                  public final NTypeExpr eval() {return ((NTypeExpr)(Perror.invoke(new OriginContext(context.undecorate(), null), (new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Destruct.sv:39:14\n")))));}
                });
                matchSuccess_tryCombine = new PatternLazy<DecoratedNode, NTypeExpr>() {
                  // Checks the node's production at each step, following forwards until it finds a
                  // match or reaches a node without a forward.
                  public final NTypeExpr eval(final DecoratedNode context, DecoratedNode scrutinee) {while(true) {Node scrutineeNode = scrutinee.undecorate();
                    if (scrutineeNode instanceof PbotlNone) {
                      // No type arguments: T is just the nominal type of nt, for example Expr.
                      return (new PnominalTypeExpr(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {return 	
                        ((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                        }
                      })));
                    }
                    // A node that does not match but forwards may still match once forwarded, so
                    // the loop retries on its forward; otherwise the inner failure runs.
                    if (!scrutinee.undecorate().hasForward()) {
                      return matchFailInner_tryCombine.eval();
                    }
                    scrutinee = scrutinee.forward();
                  }}
                }.eval(context, matchExpr.eval());
                return matchSuccess_tryCombine;
                }
              }).eval());
              }
            });
            NTypeExpr matchSuccess_tryCombine;
            matchSuccess_tryCombine = new PatternLazy<DecoratedNode, NTypeExpr>() {
              public final NTypeExpr eval(final DecoratedNode context, DecoratedNode scrutinee) {while(true) {Node scrutineeNode = scrutinee.undecorate();
                // Bracketed argument list: T applies nt's nominal type to the list's type list, so
                // Pair with arguments a b gives Pair<a b>.
                if (scrutineeNode instanceof PbotlSome) {
                  final DecoratedNode scrutinee_f = scrutinee;
                  final Thunk<DecoratedNode> pvTl = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                    public final DecoratedNode eval() {return (scrutinee_f.childDecorated(0));}
                  });
                  return (new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                    public final NTypeExpr eval() {new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                      public final NTypeExpr eval() {return matchFailOuter_tryCombine.eval();}
                    });
                    return (new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                      public final NTypeExpr eval() {final Thunk<DecoratedNode> tl = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        public final DecoratedNode eval() {return pvTl.eval();}
                      });
                      return (new PappTypeExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {return 	
                        new PnominalTypeExpr(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {return 	
                          ((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                          }
                        }));
                        }
                      }), Thunk.<DecoratedNode, NTypeExpr>transformUndecorate(tl), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {return 	
                        ((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                        }
                      })));
                      }
                    }).eval());
                    }
                  }).eval());
                }
                // The node is not PbotlSome and has no forward, so the outer fallback runs, which
                // matches PbotlNone.
                if (!scrutinee.undecorate().hasForward()) {
                  return matchFailOuter_tryCombine.eval();
                }
                scrutinee = scrutinee.forward();
              }}
            }.eval(context, matchExpr.eval());
            return matchSuccess_tryCombine;
            }
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @SuppressWarnings("unchecked")
            public final Object eval() {return 	
            ((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
            }
          }));}
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @SuppressWarnings("unchecked")
          public final Object eval() {return 
          
          (new TGT_t((new StringCatter(">")),(PbogusLoc.invoke(new OriginContext(context.undecorate(), null)))));}
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @SuppressWarnings("unchecked")
          public final Object eval() {return 	
          ((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        }));}
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @SuppressWarnings("unchecked")
        public final Object eval() {return 	
        ((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
        }
      }))));}
    }), Thunk.<DecoratedNode, NQName>transformUndecorate(context.childDecoratedLazy(2)), Thunk.<DecoratedNode, NBracketedOptTypeExprs>transformUndecorate(context.childDecoratedLazy(3)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      // The forward and every node built above take this node's location annotation, read through
      // Pnew on the context.
      @SuppressWarnings("unchecked")
      public final Object eval() {return 	
      ((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }
    }));
  }
  public Lazy getForwardInheritedAttributes(final int i) {
    return PdestructAttributionDcl.forwardInheritedAttributes[i];
  }
  public Lazy getLocal(final int i) {
    return PdestructAttributionDcl.localAttributes[i];
  }
  public final int getNumberOfLocalAttrs() {
    return PdestructAttributionDcl.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return PdestructAttributionDcl.occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:extension:autoattr:destructAttributionDcl";
  }
  /**
   * Forces each child in the order at, attl, nt, nttl and unifies its runtime type with the
   * declared type. A mismatch throws SilverInternalError, and any SilverException is wrapped in a
   * TraceException that names the child. On success the production's type is AGDcl.
   */
  public final TypeRep getType() {try{if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_at()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}}catch(SilverException e){throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:extension:autoattr:destructAttributionDcl'", e);}try{if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_attl()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}}catch(SilverException e){throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:extension:autoattr:destructAttributionDcl'", e);}try{if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_nt()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}}catch(SilverException e){throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:autoattr:destructAttributionDcl'", e);}try{if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_nttl()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}}catch(SilverException e){throw new TraceException("While constructing type of child 'nttl' of production 'silver:compiler:extension:autoattr:destructAttributionDcl'", e);}return new BaseTypeRep("silver:compiler:definition:core:AGDcl");}
  // Initialize synthesized attributes -----
  static void initProductionAttributeDefinitions() {
    // Declare synthesized attribute unparse =============
    PdestructAttributionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      // Concatenates "attribute ", at, attl, " occurs on ", nt, nttl and ";" using the children's
      // unparse strings, through nested String appends whose right sides are thunks. For example,
      // unparse strings "d", "<Expr>", "Expr" and "" give "attribute d<Expr> occurs on Expr;".
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
        (new StringCatter("attribute ")), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @SuppressWarnings("unchecked")
          public final Object eval() {return 	
          new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
          context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @SuppressWarnings("unchecked")
            public final Object eval() {return 	
            new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
            context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @SuppressWarnings("unchecked")
              public final Object eval() {return 	
              new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
              (new StringCatter(" occurs on ")), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @SuppressWarnings("unchecked")
                public final Object eval() {return 	
                new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @SuppressWarnings("unchecked")
                  public final Object eval() {return 	
                  new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                  context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), (new StringCatter(";"))
                  }, null);
                  }
                })
                }, null);
                }
              })
              }, null);
              }
            })
            }, null);
            }
          })
          }, null);
          }
        })
        }, null);
      }
    };
    // Declare synthesized attributed ========================
    if (PdestructAttributionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      // The collection is created only while the slot is still empty, so a collection already
      // installed for this slot is kept rather than replaced.
      PdestructAttributionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)PdestructAttributionDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      // The base value is the empty list, so this declaration adds no module names of its own.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
  }
  /**
   * Runtime descriptor used to rebuild this production from an AST and to report its name,
   * signature and child layout.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdestructAttributionDcl> {
    public PdestructAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Before reifying anything, checks that the result type unifies with AGDcl, that there are
      // exactly 4 children, and that the annotation names are exactly silver:core:location. Each
      // failure is a SilverError naming the production.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:destructAttributionDcl AST.");}
      if (childASTs.length != 4) {throw new SilverError("Production silver:compiler:extension:autoattr:destructAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");}
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {throw new SilverError("Production silver:compiler:extension:autoattr:destructAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");}
      Object c_attl, c_at = null;
      // Children are reified in order at their declared types, with child 0 at the decorated QName
      // type. A failure is reported in a ChildReifyTraceException that gives the child's name and
      // its index out of 4.
      try {c_at = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);c_attl = null;} catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "at", 4, 0, e);}
      Object c_nttl, c_nt;
      try {c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);c_nt = null;} catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "attl", 4, 1, e);}
      try {c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);c_nttl = null;} catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "nt", 4, 2, e);}
      Object a_silver_core_location;
      try {c_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);a_silver_core_location = null;} catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "nttl", 4, 3, e);}
      // annotationASTs[0] is the location, as the names check above guarantees.
      try {a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);} catch (SilverException e) {throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:destructAttributionDcl", "silver:core:location", e);}
      return new PdestructAttributionDcl(null, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
    }
    
    /**
     * Reads the children positionally from indices 0..3 and the single annotation from annos[0].
     * counter restarts at 0 because annotations are a separate array, and no count or type check
     * is made here.
     */
    public PdestructAttributionDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_at = children[counter];
      counter += 1;
      final Object c_attl = children[counter];
      counter += 1;
      final Object c_nt = children[counter];
      counter += 1;
      final Object c_nttl = children[counter];
      counter += 1;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter += 1;
      return new PdestructAttributionDcl(null, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:compiler:extension:autoattr:destructAttributionDcl";
    }
    
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::AGDcl ::= at::PartiallyDecorated QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs ";
    }
    
    public int getChildCount() {
      return 4;
    }
    
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      return PdestructAttributionDcl.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PdestructAttributionDcl.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PdestructAttributionDcl.childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PdestructAttributionDcl> getProdleton() {
    return PdestructAttributionDcl.prodleton;
  }
  /**
   * Single shared descriptor, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PdestructAttributionDcl> prodleton = new PdestructAttributionDcl.Prodleton();
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    /**
     * Uses the same positional order as constructDirect and goes through the constructor that
     * takes no origin.
     */
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdestructAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }
    
    public final AppTypeRep getType() {
      // Curried type: decorated QName -> BracketedOptTypeExprs -> QName -> BracketedOptTypeExprs
      // -> Location -> AGDcl. The 4 and the name "location" in FunctionTypeRep match the four
      // children and the single annotation.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:autoattr:destructAttributionDcl";
    }
    
  }


}
