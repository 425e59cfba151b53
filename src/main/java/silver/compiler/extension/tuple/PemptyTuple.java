/*
 * Represents an empty pair of parentheses `()` as an expression node with two children, the left
 * and right parenthesis tokens, plus a location annotation. The unparse equation always gives
 * "()", and the typerep equation always gives an empty tuple type. hasForward reports true, and
 * evalForward builds a tree equivalent to the application `silver:core:unit()`. Static arrays
 * indexed by attribute number hold equations shared by every instance, and
 * initProductionAttributeDefinitions fills two synthesized slots in them. The Prodleton rebuilds
 * the node from an AST after checking its type, child count and annotation names, while Factory
 * builds it straight from positional arrays.
 */
package silver.compiler.extension.tuple;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Expression production for `()` whose two children are stored as given, possibly unevaluated, and
 * only forced when a getter asks for them.
 */
public final class PemptyTuple extends NExpr  {
  /**
   * Child index constants: _G_1 is position 0 (the left parenthesis) and _G_0 is position 1 (the
   * right parenthesis), so the number in the name runs opposite to the position; go by these
   * constants, not the names.
   */
  public static final int i__G_1 = 0;
  public static final int i__G_0 = 1;
  /**
   * One entry per child, in the same order as the index constants; getChildTypes hands this array
   * out directly.
   */
  public static final String[] childTypes = { null,null };
  /**
   * Count of local attributes on this production; it sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_emptyTuple;
  
  /**
   * Local attribute names indexed by local attribute number, read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local =  new String[PemptyTuple.num_local_attrs];
  
  /**
   * Shared by all instances and sized by NExpr's inherited attribute count;
   * getForwardInheritedAttributes indexes it directly.
   */
  public static final Lazy[] forwardInheritedAttributes =  new Lazy[NExpr.num_inh_attrs];
  /**
   * Synthesized equations shared by all instances and indexed by NExpr's synthesized attribute
   * numbers; this file sets only the unparse and typerep slots, in
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes =  new Lazy[NExpr.num_syn_attrs];
  /**
   * One row per child, indexed by the child index constants; each row is looked up by
   * getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes =  new Lazy[PemptyTuple.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes =  new Lazy[PemptyTuple.num_local_attrs][];
  
  /**
   * Holds -1 for each of the two children.
   */
  public static final int[] childInhContextTypeVars = new int [] {-1,-1};
  
  public static final int[] localInhContextTypeVars = new int [PemptyTuple.num_local_attrs];
  
  /**
   * Holds either the child value itself or a deferred computation of it until the matching getter
   * replaces it with the demanded result.
   */
  private Object child__G_1;
  private Object child__G_0;
  
  /**
   * The location goes to the superclass and the children are kept exactly as passed, without
   * forcing them.
   */
  public PemptyTuple(final NOriginInfo origin, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
    super(a_silver_core_location);
    
    this.child__G_1 = c__G_1;
    this.child__G_0 = c__G_0;
    
  }
  /**
   * Convenience constructor that passes a null origin.
   */
  public PemptyTuple(final  Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
    this(null, c__G_1, c__G_0, a_silver_core_location);
  }
  
  /**
   * Writes the demanded value back into the field, so later calls return the stored value instead
   * of demanding it again. The cast throws ClassCastException if the child is not the expected
   * terminal type.
   */
  public final TLParen_t getChild__G_1() { return (TLParen_t) (this.child__G_1 = Util.demand(this.child__G_1)); }
  public final TRParen_t getChild__G_0() { return (TRParen_t) (this.child__G_0 = Util.demand(this.child__G_0)); }
  /**
   * Returns forced children; any index other than 0 or 1 yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i__G_1: return getChild__G_1();
      case i__G_0: return getChild__G_0();
    default:
      return null;
    }
  }
  
  /**
   * Like getChild, but returns the stored object without forcing it, so the result may still be
   * unevaluated.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_1: return this.child__G_1;
      case i__G_0: return this.child__G_0;
    default:
      return null;
    }
  }
  /**
   * Fixed at 2, matching childTypes and the Prodleton's getChildCount.
   */
  public final int getNumberOfChildren() {
    return 2;
  }
  
  /**
   * Plain array lookup. A null result means this file defines no equation for that attribute, and
   * an index outside NExpr's synthesized range throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  @Override
  public boolean hasForward() {
    return true;
  }
  
  /**
   * Ignores context and builds a new tree on every call: an empty-argument application whose
   * function is the qualified name silver : core : unit, followed by its own parenthesis tokens
   * and a location. Each piece sits in a Thunk, so subtrees are built only when demanded, and
   * every location value is a fixed position in Tuple.sv rather than this node's location.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Forwards to the application silver:core:unit()
    return new PapplicationEmpty(new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new PbaseExpr(new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // A qualified name is built as a cons of one name segment, a colon token and the rest
            // of the name, then a location; this outer cons holds the segment "silver".
            return new PqNameCons(new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new PnameIdLower(new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(28), Integer.valueOf(26), Integer.valueOf(34), Integer.valueOf(755), Integer.valueOf(761)));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(28), Integer.valueOf(26), Integer.valueOf(34), Integer.valueOf(755), Integer.valueOf(761));
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(34), Integer.valueOf(26), Integer.valueOf(35), Integer.valueOf(761), Integer.valueOf(762)));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Inner cons for the segment "core", whose rest is the last segment.
                return new PqNameCons(new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new PnameIdLower(new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(35), Integer.valueOf(26), Integer.valueOf(39), Integer.valueOf(762), Integer.valueOf(766)));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(35), Integer.valueOf(26), Integer.valueOf(39), Integer.valueOf(762), Integer.valueOf(766));
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(39), Integer.valueOf(26), Integer.valueOf(40), Integer.valueOf(766), Integer.valueOf(767)));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // PqNameId ends the qualified name with the single segment "unit".
                    return new PqNameId(new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new PnameIdLower(new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new TIdLower_t(new StringCatter("unit"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(40), Integer.valueOf(26), Integer.valueOf(44), Integer.valueOf(767), Integer.valueOf(771)));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(40), Integer.valueOf(26), Integer.valueOf(44), Integer.valueOf(767), Integer.valueOf(771));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(40), Integer.valueOf(26), Integer.valueOf(44), Integer.valueOf(767), Integer.valueOf(771));
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(35), Integer.valueOf(26), Integer.valueOf(44), Integer.valueOf(762), Integer.valueOf(771));
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(28), Integer.valueOf(26), Integer.valueOf(44), Integer.valueOf(755), Integer.valueOf(771));
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(28), Integer.valueOf(26), Integer.valueOf(44), Integer.valueOf(755), Integer.valueOf(771));
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      // New parenthesis tokens for the forwarded application; the node's own children are not
      // reused here.
      public final Object eval() {
        return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(44), Integer.valueOf(26), Integer.valueOf(45), Integer.valueOf(771), Integer.valueOf(772)));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(45), Integer.valueOf(26), Integer.valueOf(46), Integer.valueOf(772), Integer.valueOf(773)));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Ploc(new StringCatter("Tuple.sv"), Integer.valueOf(26), Integer.valueOf(28), Integer.valueOf(26), Integer.valueOf(46), Integer.valueOf(755), Integer.valueOf(773));
      }
    }));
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
  /**
   * Fully qualified production name, the same string returned by Prodleton.getName and
   * Factory.toString.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:tuple:emptyTuple";
  }
  
  /**
   * Forces both children, checks each against its expected terminal type by unification, and
   * returns the Expr base type. A failed unification raises SilverInternalError, and any
   * SilverException from this check is rethrown as a TraceException naming the child and the
   * production.
   */
  @Override
  public final TypeRep getType() {
    
    
    try {
    final TypeRep typerep___$lhs$$_G_1 = Reflection.getType(getChild__G_1());
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), typerep___$lhs$$_G_1)) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child '" + "_G_1" + "' of production '" + "silver:compiler:extension:tuple:emptyTuple" + "'", e);
}


  
   // Same check for the right parenthesis child; it runs only after the left child has passed.
   try {
    final TypeRep typerep___$lhs$$_G_0 = Reflection.getType(getChild__G_0());
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), typerep___$lhs$$_G_0)) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child '" + "_G_0" + "' of production '" + "silver:compiler:extension:tuple:emptyTuple" + "'", e);
}


  // The result does not depend on the children; it is reached only when both checks succeed.
  return new BaseTypeRep("silver:compiler:definition:core:Expr");
}
  
  /**
   * Fills the shared synthesized slots. Until this runs, getSynthesized returns null for unparse
   * and typerep on every instance.
   */
  static void initProductionAttributeDefinitions() {
    PemptyTuple.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] =  new Lazy(){
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Fixed text whatever the children's token text is.
        return new StringCatter("()");
      }
    };
    PemptyTuple.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] =  new Lazy(){
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A tuple type over an empty list of element types.
        return new PtupleType(ConsCell.nil);
      }
    };
  }
  

/**
 * Single shared instance, returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PemptyTuple> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PemptyTuple> {
	/**
	 * Checks run in this order: the requested type, then the child count, then the annotation
	 * names, then each child is reified, and finally the location annotation. The first failure
	 * throws, so no node is built from a malformed AST.
	 */
	public PemptyTuple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		int ia_silver_core_location=0;
		
		{
			/* Unify the requested type with this production's type; if unification
			 * fails, the AST does not fit the requested type and reification stops.
			 */
			final TypeRep typerep_givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// Unification may bind type variables inside resultType, so a generic request such as
			// a type variable is accepted as Expr.
			if (!TypeRep.unify(resultType, typerep_givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + typerep_givenType.toString() + " production silver:compiler:extension:tuple:emptyTuple AST.");
			}
		}

		// Guards the childASTs[0] and childASTs[1] accesses below.
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:compiler:extension:tuple:emptyTuple expected 2 child(ren), but got " + childASTs.length + ".");
		}
		
		final String[] annoExpectNames = new String[] {"silver:core:location"};
		// Arrays.equals requires exactly this one name in this order, so a missing or extra
		// annotation fails here; together with the length assertion, this ensures
		// annotationASTs[0] exists.
		if (!Arrays.equals(annotationNames, annoExpectNames)) {
			throw new SilverError("Production silver:compiler:extension:tuple:emptyTuple expected " + Util.namesToString(annoExpectNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		Object c__G_1 = null;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
		} catch (SilverException e) {
			// The wrapper records the production name, the child name, the expected count of 2 and
			// the failing position 0, so the error points at the child.
			throw new ChildReifyTraceException("silver:compiler:extension:tuple:emptyTuple", "_G_1", 2, 0, e);
		}

		
		Object c__G_0 = null;
		try {
			c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:tuple:emptyTuple", "_G_0", 2, 1, e);
		}

		
		Object a_silver_core_location = null;
		try {
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:emptyTuple", "silver:core:location", e);
		}
		
		return new PemptyTuple(
			c__G_1,
			c__G_0,
			a_silver_core_location);
		
	}
	
	/**
	 * Takes children in position order and resets counter to 0 before reading annotations. It
	 * expects at least two children and one annotation, does no type checks, and leaves the
	 * children unforced.
	 */
	public PemptyTuple constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c__G_1 = children[counter];
		counter += 1;
		final Object c__G_0 = children[counter];
		counter += 1;
		counter = 0;
		final Object a_silver_core_location = annos[counter];
		counter += 1;
		return new PemptyTuple(c__G_1, c__G_0, a_silver_core_location);
	}

	public String getName() {
		return "silver:compiler:extension:tuple:emptyTuple";
	}
	
	public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
		return NExpr.nonterminalton;
	}
	public String getTypeUnparse() {
		// Signature text shown for this production: an Expr built from '(' and ')'.
		return "top::Expr ::= \'(\' \')\' ";
	}

	public int getChildCount() {
		return 2;
	}
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		return occurs_inh;
	}
	public String[] getChildTypes() {
		return childTypes;
	}
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}

public RTTIManager.Prodleton<PemptyTuple> getProdleton() { return prodleton; }

public static final NodeFactory<NExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NExpr> {
	/**
	 * Positional construction: children[0] is the left parenthesis, children[1] is the right
	 * parenthesis and annotations[0] is the location; originCtx is not used.
	 */
	public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PemptyTuple(
			children[0],
			children[1],
			annotations[0]);
	}

    @Override
    public final AppTypeRep getType() {
        // A curried function type: the function constructor, for two children and the annotation
        // "location", applied in turn to LParen_t, RParen_t, Location and the result type Expr.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() {
        return "silver:compiler:extension:tuple:emptyTuple";
    }
}
}
