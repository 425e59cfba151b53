/*
 * Defines a tree node that wraps a single expression where a name-or-operator is expected, and
 * registers its attribute equations as lazily evaluated entries in static tables indexed by
 * attribute numbers from Init. The unparse and base errors come straight from the child
 * expression. The operation value wraps the undecorated child and its translation in a
 * PfunctionOperation. A local Pcheck compares the child's type against a two-argument function
 * type over operatorForType; substitutions thread from the child into that check and back, and a
 * failed check adds a message to errors. Prodleton and Factory build instances from ASTs or
 * argument arrays, and the tables hold nothing until initProductionAttributeDefinitions fills
 * them.
 */
package silver.compiler.modification.collection;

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

import silver.compiler.analysis.typechecking.core.Pcheck;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbogusContext;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PfunctionType;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Phead;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PexprOperator extends NNameOrBOperator {
  /**
   * Position of child e, matching case 0 in getChild and getChildLazy.
   */
  public static final int i_e = 0;
  /**
   * One entry per child, giving the nonterminal name of e; Prodleton.getChildTypes hands this
   * array out.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr"};
  /**
   * Number of locals declared for this node kind, taken from Init; it sizes occurs_local and both
   * local tables below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_exprOperator;
  /**
   * Local attribute names by local index, read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[PexprOperator.num_local_attrs];
  /**
   * Consulted by getForwardInheritedAttributes; initProductionAttributeDefinitions stores nothing
   * here, in line with hasForward returning false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNameOrBOperator.num_inh_attrs];
  /**
   * Equations for synthesized attributes, indexed by NameOrBOperator's attribute numbers; static,
   * so every instance shares them and each equation receives the decorated node as its context.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NNameOrBOperator.num_syn_attrs];
  /**
   * Outer index is the child number (only 0 exists); the inner array for child 0 is allocated in
   * the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  /**
   * Equations for each local attribute, indexed by the local numbers from Init.
   */
  public static final Lazy[] localAttributes = new Lazy[PexprOperator.num_local_attrs];
  /**
   * For each local that is itself decorated, the inherited-attribute equations supplied to it;
   * indexed first by local number, then by the local's attribute number.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PexprOperator.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PexprOperator.num_local_attrs];
  /**
   * Holds either a not-yet-evaluated value or the Expr itself; getChild_e replaces it with the
   * demanded result.
   */
  private Object child_e;

  static {
    // Sized by Expr's inherited-attribute count so the downSubst, finalSubst, frame, originRules
    // and isRoot equations can be stored by Expr's attribute numbers.
    childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
    
  }

  /**
   * Single shared instance used for reflective construction; factory builds nodes from argument
   * arrays.
   */
  public static final RTTIManager.Prodleton<PexprOperator> prodleton = new Prodleton();
  public static final NodeFactory<NNameOrBOperator> factory = new Factory();

  /**
   * Keeps the child exactly as given, possibly unevaluated, and passes the location annotation to
   * the superclass.
   */
  public PexprOperator(final NOriginInfo origin, final Object a_e, final Object a_location) {
    super(a_location);
    this.child_e = a_e;
  
    
  }

  /**
   * Same as the three-argument constructor with a null origin.
   */
  public PexprOperator(final Object a_e, final Object a_location) {
    this(null,a_e, a_location);
  }

  

  /**
   * Forces the stored child and writes the result back, so later calls and getChild skip
   * re-evaluation; the cast fails if the value is not an NExpr.
   */
  public final NExpr getChild_e() {
    final NExpr o = (NExpr)Util.demand(child_e);
    child_e = o;
    return o;
  }

  

  @Override
  public Object getChild(final int index) {
    // Only index 0 exists; any other index gives null rather than an exception.
    switch(index) {
      case 0: return getChild_e();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_e;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Plain table lookup; gives null for an attribute that has no equation registered here.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * This node kind defines all its attributes itself rather than delegating to another tree.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:collection:exprOperator erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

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
    return "silver:compiler:modification:collection:exprOperator";
  }

  /**
   * Checks that the child's runtime type unifies with Expr; a failure is rethrown as a
   * TraceException naming child e. The result is NameOrBOperator regardless of the child.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:exprOperator'", e);
    }
    return new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
  }

  /**
   * Fills the static tables; each Lazy is evaluated later with the decorated node as context, so
   * equations may reference each other freely as long as no value depends on itself.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse is the child's unparse unchanged, so an operator written as an expression prints as
    // that expression.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
        }
      };

    // Builds the operation from the undecorated child and its Java translation, fetched lazily so
    // translation only happens when the operation is used; the third argument is fixed at false.
    synthesizedAttributes[Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new PfunctionOperation(
          	Thunk.transformUndecorate(
          		context.childDecoratedLazy(0)
          	)
          	, context.childDecoratedSynthesizedLazy(0, silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr)
          	, Boolean.valueOf(false)
          );
        }
      };
    // The errors attribute is a collection: the null check reuses an existing CAerrors so the base
    // set here and the piece added below accumulate on one object instead of replacing each other.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator]).setBase(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // Base contribution to errors is whatever the child expression reports.
          return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
        }
      });

    

    // Local type check: compares the child's typerep with a function type of arity two applied to
    // three copies of operatorForType, all built inside thunks so the inherited operatorForType is
    // only demanded when the check is evaluated.
    localAttributes[Init.silver_compiler_modification_collection_Collection_sv_26_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new Pcheck(context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)
          	, new Thunk(new Thunk.Evaluable<Object>() {
          	        @Override
          	        public final Object eval() {          	
          	        	// Applies the global appTypes function to the bare function type and a
          	        	// lazily built list of the three argument types.
          	        	return Util.<NodeFactory>uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval()).invoke(
          	        			    new OriginContext(context.undecorate(), null)
          	        			    , new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
          					          @Override
          					          public final Object eval() {          					  
          					  		  	 return new PfunctionType(Integer.valueOf(2), ConsCell.nil);
          					          }
          		        			}), new Thunk(new Thunk.Evaluable<Object>() {
          				         @Override
          				         public final Object eval() {           					 
          					  		  // Three nested Pcons calls ending in nil produce a list of
          					  		  // exactly three elements, each the same inherited
          					  		  // operatorForType.
          					  		  return Pcons.invoke(new OriginContext(context.undecorate(), null)
          					  		   		, context.contextInheritedLazy(Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator)
          					  		   		, new Thunk(new Thunk.Evaluable<Object>() {
          					  				        @Override
          					  				        public final Object eval() {           					 
          					  						  	 return Pcons.invoke(new OriginContext(context.undecorate(), null)
          					  						  	 		, context.contextInheritedLazy(Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator)
          					  						  	 		, new Thunk(new Thunk.Evaluable<Object>() {
          					  						  			        @Override
          					  						  			        public final Object eval() {           					 
          					  								  		  	 return Pcons.invoke(new OriginContext(context.undecorate(), null)
          					  								  		   		    , context.contextInheritedLazy(Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator)
          					  								  		   		    , ConsCell.nil);
          				  								  		     		}
          					  						  	 				})
          				  								    );
          				  						     	}
          				  		  						})
          				  		  		   		 );
          				  			     	}
          			  						})}	
          		  			    , null);
          	   }
          	})
          );
        }
      };
    // The child's type inference starts from an empty substitution, so no bindings flow in from
    // the enclosing tree.
    childInheritedAttributes[0][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return PemptySubst.invoke(new OriginContext(context.undecorate(),  null));
        }
      };
    // The check starts from whatever the child discovered, so unification sees the child's
    // bindings; the chain is child upSubst, then check downSubst, then check upSubst.
    localInheritedAttributes[Init.silver_compiler_modification_collection_Collection_sv_26_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.childDecorated(0).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
        }
      };
    // The check's final substitution is its own output substitution, closing the chain at this
    // node.
    localInheritedAttributes[Init.silver_compiler_modification_collection_Collection_sv_26_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.localDecorated(Init.silver_compiler_modification_collection_Collection_sv_26_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
        }
      };
    

    // The child receives the check's final substitution, so types inside the expression are
    // resolved using bindings found by the check; without this the child would see no
    // operator-type bindings.
    childInheritedAttributes[0][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.localDecorated(Init.silver_compiler_modification_collection_Collection_sv_26_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator).inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
        }
      };
    


    // Same guard as above, so the piece joins the collection that already carries the child's
    // errors.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator]).addPiece(new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          // When typeerror is false the piece is nil; otherwise it is a one-element list holding a
          // single error, for example "e must be of type T instead it is of type U", where the
          // expected type is the check's rightpp and the actual type its leftpp.
          return (!((Boolean)context.localDecorated(Init.silver_compiler_modification_collection_Collection_sv_26_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue())?ConsCell.nil:Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          				        @Override
          				        public final Object eval() {           					 
          	        				return new Perr(new OriginContext(context.undecorate(),  null).makeNewConstructionOrigin(true)
          	        					, new Thunk(new Thunk.Evaluable<Object>() {
          					   					        @Override
          					   					        public final Object eval() {           					 
          					   									// The error is placed at this node's location
          					   									// annotation, read from the node produced by Pnew on
          					   									// the context.
          					   									return (Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(),null),context))).getAnno_silver_core_location();
          					   						     	}
          					  	       						})
          	        					, new Thunk(new Thunk.Evaluable<Object>() {
          					   					        @Override
          					   					        public final Object eval() {           					 
          					   									// Chains Semigroup String append so the unparse, the
          					   									// fixed phrases and the two pretty-printed types are
          					   									// joined lazily in order.
          					   									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() {
          				   					   									        @Override
          				   					   									        public final Object eval() {           					 
          												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" must be of type "), new Thunk(new Thunk.Evaluable<Object>() {
          				   					   								   					        @Override
          				   					   								   					        public final Object eval() {           					 
          															return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
          				   					   								  								        @Override
          				   					   								  								        public final Object eval() {           					 
          																		return context.localDecorated(Init.silver_compiler_modification_collection_Collection_sv_26_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
          				   					   								  								     	}
          				   					   								 				  						}), new Thunk(new Thunk.Evaluable<Object>() {
          				   					   							 								        @Override
          				   					   						 									        public final Object eval() {           					 
          																		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" instead it is of type "), new Thunk(new Thunk.Evaluable<Object>() {
          				   					   					 								  						        @Override
          				   					   					 								  						        public final Object eval() {           					 
          																						return context.localDecorated(Init.silver_compiler_modification_collection_Collection_sv_26_2_checkOperationType__ON__silver_compiler_modification_collection_exprOperator).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
          				   					   					 								     	}
          				   					   					 				  						})}, null);
          				   					   						 								     	}
          				   					  						 				  						})}, null);
          				  								     	}
          				 				  						})}, null);
          				 					       		}
          									      })}, null);
          					   						     	}
          					  	       						})
          	        				);
          				     	}
          		})
          	, ConsCell.nil);
        }
      });
        
    // Looks up this node's grammar by grammarName among compiledGrammars, takes the first match
    // and reads its grammarFlowTypes.
    localAttributes[Init.silver_compiler_modification_collection_Collection_sv_40_2_myFlow__ON__silver_compiler_modification_collection_exprOperator] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return Util.<DecoratedNode>uncheckedCast(Phead.invoke(new OriginContext(context.undecorate(),null)
          	, new Thunk(new Thunk.Evaluable<Object>() {
          	        @Override
          	        public final Object eval() {          	
          	
          	        	return PsearchEnvTree.invoke(new OriginContext(context.undecorate(),null)
          	    			, context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator)
          	    			, context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator)
          				);
          	   }
          	})
          )).
          inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
        }
      };
        
    // Same grammar lookup as myFlow, but reads productionFlowGraphs instead.
    localAttributes[Init.silver_compiler_modification_collection_Collection_sv_41_2_myProds__ON__silver_compiler_modification_collection_exprOperator] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return Util.<DecoratedNode>uncheckedCast(Phead.invoke(new OriginContext(context.undecorate(),null)
          	, new Thunk(new Thunk.Evaluable<Object>() {
          	        @Override
          	        public final Object eval() {          	
          	
          	        	return PsearchEnvTree.invoke(new OriginContext(context.undecorate(),null)
          	    			, context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator)
          	    			, context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_collection_NameOrBOperator)
          				);
          	   }
          	})
          )).
          inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
        }
      };
        
    // Builds a flow graph from the child's flowDefs, the environment and the two locals above; the
    // locals are passed as-is and lazily, so the grammar search only runs when the graph is
    // actually needed.
    localAttributes[Init.silver_compiler_modification_collection_Collection_sv_43_2_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return PconstructAnonymousGraph.invoke(new OriginContext(context.undecorate(), null)
          	, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr)
          	, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_collection_NameOrBOperator)
          	, context.localAsIsLazy(Init.silver_compiler_modification_collection_Collection_sv_41_2_myProds__ON__silver_compiler_modification_collection_exprOperator)
          	, context.localAsIsLazy(Init.silver_compiler_modification_collection_Collection_sv_40_2_myFlow__ON__silver_compiler_modification_collection_exprOperator));
        }
      };
        
    

    // The child's frame is a PbogusContext built from the undecorated anonymous flow graph and the
    // grammar name, giving the expression a context without an enclosing production.
    childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy(){
          public final Object eval(final DecoratedNode context){
            final OriginContext originCtx = context.originCtx;
            return new PbogusContext(
            	Thunk.transformUndecorate(
            		context.localDecoratedLazy(Init.silver_compiler_modification_collection_Collection_sv_43_2_myFlowGraph__ON__silver_compiler_modification_collection_exprOperator)
            		),
            	context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_collection_NameOrBOperator)
            );
          }
        };
    
      // The child gets an empty list of origin rules.
      childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return ConsCell.nil;
          }
        };
    
      // The child is never treated as a root.
      childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return Boolean.valueOf(false);
          }
        };
    
  }

  /**
   * Reflection support: rebuilds this node kind from an AST and reports its shape to RTTIManager.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PexprOperator> {
    @Override
    public PexprOperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and annotation ASTs are paired by position, so their lengths must agree.
      assert annotationNames.length == annotationASTs.length;
      final int locationIndex = 0;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:exprOperator AST.");
      }
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:modification:collection:exprOperator expected 1 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {"silver:core:location"};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:collection:exprOperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object a_e = null;
      Object a_location = null;

      try {
        // The child is reified as an Expr; a failure is wrapped with the production name, child
        // name e, child count 1 and index 0.
        a_e = Reflection.reify(rules,  new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:collection:exprOperator", "e", 1, 0, e);
      }
      try {
        // The only annotation is reified as a Location; failures are wrapped with the annotation
        // name.
        a_location = Reflection.reify(rules,  new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:collection:exprOperator", "silver:core:location", e);
      }

      return new PexprOperator(a_e, a_location);
    }

    @Override
    public PexprOperator constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object a_e = children[counter];
      counter++;

      counter = 0;
      final Object a_location = annos[counter];
      counter++;

      return new PexprOperator(a_e, a_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:collection:exprOperator";
    }

    @Override
    public RTTIManager.Nonterminalton<NNameOrBOperator> getNonterminalton() {
      return NNameOrBOperator.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature shown to users: one Expr child producing a NameOrBOperator.
      return "top::NameOrBOperator ::= e::Expr ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return PexprOperator.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PexprOperator.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PexprOperator.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PexprOperator> getProdleton() {
    return prodleton;
  }

  /**
   * Builds nodes from positional arrays: children[0] is e and annotations[0] is the location;
   * originCtx is not used.
   */
  public static final class Factory extends NodeFactory<NNameOrBOperator> {
    @Override
    public final NNameOrBOperator invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PexprOperator(children[0], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Function type with one positional parameter and a named location annotation, applied in
      // order to Expr, then Location, then the NameOrBOperator result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:modification:collection:exprOperator";
    }
  }
}
