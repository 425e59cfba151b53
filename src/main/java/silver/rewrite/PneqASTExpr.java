/*
 * Defines the AST-expression node for a not-equal comparison of two ASTExpr children, along with
 * its attribute equations and its runtime construction hooks. Its pretty-print attribute places
 * the two children inside parentheses around " != ". Its value attribute evaluates both children's
 * values. When both are Boolean, Float, Integer or String literal ASTs of the same kind, it builds
 * a Boolean literal AST holding that kind's Eq neq result. Attribute equations live in static
 * tables shared by every instance, so initProductionAttributeDefinitions must fill them before any
 * attribute is demanded. The nested Prodleton and Factory let reflection and generic code build
 * nodes from reified ASTs or from raw child arrays.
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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Eq_Boolean;
import silver.core.Isilver_core_Eq_Float;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;

/**
 * Both children are stored possibly unevaluated and are forced on first access. The node never
 * forwards, so every attribute it exposes must come from its own tables.
 */
public final class PneqASTExpr extends NASTExpr {
/**
 * Child indices used by getChild, getChildLazy and the childInheritedAttributes table. They follow
 * the order of the constructor arguments and of the reified child ASTs.
 */
public static final int i_a = 0;
public static final int i_b = 1;
/**
 * Declared nonterminal of each child in index order, returned by the Prodleton's getChildTypes.
 */
public static final String [] childTypes = { "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr", };
/**
 * Size of the local attribute tables, taken from Init; occurs_local, localAttributes and
 * localInheritedAttributes are all sized by it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_neqASTExpr;
public static final String [] occurs_local = new String [num_local_attrs];
/**
 * Per-production tables indexed by attribute numbers. They are static, so every instance of this
 * production shares the same equations.
 */
public static final Lazy [] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy [] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One inherited-attribute row per child, allocated eagerly by the two static blocks below so that
 * lookups by i_a or i_b never meet a null row.
 */
public static final Lazy [][] childInheritedAttributes = new Lazy[2][];
static { childInheritedAttributes[i_a] = new Lazy[num_inh_attrs]; }
static { childInheritedAttributes[i_b] = new Lazy[num_inh_attrs]; }
public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
/**
 * The outer array is sized here but its rows stay null, so getLocalInheritedAttributes returns
 * null for any key whose row has not been assigned.
 */
public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int [] childInhContextTypeVars = { -1, -1,  };
public static final int [] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each field holds either an unevaluated child or its value. The getters overwrite it with the
 * forced result, so later calls skip the work of Util.demand.
 */
private Object child_a;
private Object child_b;

  /**
   * Stores the children as given without forcing them, so a child is only evaluated when a getter
   * or an attribute equation needs it.
   */
  public PneqASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
super();

child_a = c_a;
child_b = c_b;
}
  /**
   * Convenience form used by the Prodleton and the Factory, passing a null origin.
   */
  public PneqASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);
  }
/**
 * Forces child a through Util.demand, casts it to NASTExpr and caches the forced node in child_a.
 * A child that is not an NASTExpr fails with a ClassCastException here.
 */
public final NASTExpr getChild_a() {
NASTExpr forward_h = (NASTExpr)Util.demand(child_a);
child_a = forward_h;
return forward_h;
}
public final NASTExpr getChild_b() {
NASTExpr forward_h = (NASTExpr)Util.demand(child_b);
child_b = forward_h;
return forward_h;
}

/**
 * Returns the forced child for index 0 or 1, and returns null for any other index rather than
 * throwing.
 */
public Object getChild(final int index) {
switch(index){
case i_a:
  return getChild_a();
case i_b:
  return getChild_b();
default:
  return null;
}
}

/**
 * Works like getChild but returns the stored object as is, so the result may still be unevaluated
 * if no getter has run yet.
 */
public Object getChildLazy(final int index) {
switch(index){
case i_a:
  return child_a;
case i_b:
  return child_b;
default:
  return null;
}
}

public final int getNumberOfChildren() { return 2; }
/**
 * These accessors read the static tables directly. They return null for any slot no equation has
 * filled, including every synthesized slot before initProductionAttributeDefinitions runs.
 */
public Lazy getSynthesized(int index) { return synthesizedAttributes[index]; }
public Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
public Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
/**
 * The node never forwards; evalForward throws an internal error if anything calls it anyway.
 */
public boolean hasForward() { return false; }
public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:rewrite:neqASTExpr erroneously claimed to forward"); }
public Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }
public Lazy getLocal(int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
public String getName() { return "silver:rewrite:neqASTExpr"; }

/**
 * Checks that each child's runtime type unifies with ASTExpr, which forces both children. Any
 * failure is wrapped in a TraceException naming the child. The result is always the plain ASTExpr
 * type, matching the production signature, which has no type variables.
 */
public final TypeRep getType() {
try {
  // A false unify result is turned into a SilverInternalError so that the catch below also
  // attaches the child name to it.
  if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) { throw new SilverInternalError("Unification failed."); }
} catch (SilverException ex) {
  throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:neqASTExpr'", ex);
}
try {
  if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) { throw new SilverInternalError("Unification failed."); }
} catch (SilverException ex) {
  throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:neqASTExpr'", ex);
}
  return new BaseTypeRep("silver:rewrite:ASTExpr");
}

  /**
   * Fills this production's synthesized slots for pp and value. It must run before any instance is
   * asked for either, because getSynthesized reads the slot directly.
   */
  static void initProductionAttributeDefinitions() {
// pp builds cat(cat(text("("), pp(a)), cat(cat(text(" != "), pp(b)), text(")"))) with each part in
// a thunk. For children that print as x and y, the document reads (x != y).
synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new silver.langutil.pp.Pcat(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.langutil.pp.Pcat(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.langutil.pp.Ptext((new StringCatter("(")));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// Child a's pp is taken lazily and passed through the pp member of the Show Document instance, not
// used directly.
return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
}
}));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.langutil.pp.Pcat(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.langutil.pp.Pcat(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.langutil.pp.Ptext((new StringCatter(" != ")));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The same conversion for child b, placed after the " != " separator.
return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
}
}));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.langutil.pp.Ptext((new StringCatter(")")));
}
}));
}
}));
}
};
// value returns a thunk, so neither child's value is computed until the result is demanded.
synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
// aValue and bValue each read the child's own value attribute only when demanded, passing it
// through attrAccessCopy with this node as origin context.
final common.Thunk<NAST> aValue = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
}
});
return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
final common.Thunk<NAST> bValue = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
}
});
return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
// Result when the operands are not literals of the same kind
final common.Thunk<NAST> failOuter = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
final common.Thunk<NAST> failError = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), (new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:231:4\n"))));
}
});
return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)failError.eval();
}
});
return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)bValue.eval();
}
});
return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
public final NAST eval() {
return (NAST)aValue.eval();
}
});
// The failure result is the error built by Perror with this message. Every failure path for every
// literal kind ends here.
return (NAST)Util.<NAST>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), (new StringCatter("TODO: overloaded operator"))));
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
}
});
// Matches aValue after decorating it with this context and no inherited attributes. If its
// production is none of the four literal kinds, the loop steps to its forward and tries again, so
// a value that forwards to a literal still matches.
return new PatternLazy<DecoratedNode, NAST>() {
public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
  while(true) {
    final DecoratedNode scrutinee = scrutineeIter;
    Node scrutineeNode = scrutinee.undecorate();
    // Boolean case: a's payload is child 0 of the literal, read lazily, and b must then also be a
    // Boolean literal.
    if (scrutineeNode instanceof PbooleanAST) {
    final common.Thunk<Boolean> boolPatX = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
    public final Boolean eval() {
    return (Boolean)scrutinee.childAsIs(0);
    }
    });
    return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    // failBoolOuter and failBoolInner both end in failOuter, so a Boolean a paired with a
    // non-Boolean b falls to the shared failure result.
    final common.Thunk<NAST> failBoolOuter = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    return (NAST)failOuter.eval();
    }
    });
    return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    final common.Thunk<NAST> failBoolInner = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    return (NAST)failBoolOuter.eval();
    }
    });
    // Inner matcher over bValue, decorated the same way, which follows b's forwards just as the
    // outer matcher follows a's.
    return new PatternLazy<DecoratedNode, NAST>() {
    public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
      while(true) {
        final DecoratedNode scrutinee = scrutineeIter;
        Node scrutineeNode = scrutinee.undecorate();
        if (scrutineeNode instanceof PbooleanAST) {
        final common.Thunk<Boolean> boolPatY = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
        return (Boolean)scrutinee.childAsIs(0);
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        return (NAST)failBoolInner.eval();
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        final common.Thunk<Boolean> boolYVal = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
        return (Boolean)boolPatY.eval();
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        final common.Thunk<Boolean> boolXVal = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
        return (Boolean)boolPatX.eval();
        }
        });
        // Builds a new Boolean literal AST whose payload is Eq Boolean neq applied to a's value,
        // then b's. For a = true and b = false it holds true; for two equal values it holds false.
        return new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
        return new Isilver_core_Eq_Boolean().getMember_neq().invoke(new OriginContext(context.undecorate(), null), new Object[] {boolXVal, boolYVal}, null);
        }
        }));
        }
        }).eval();
        }
        }).eval();
        }
        }).eval();
        }
        // If b is not a Boolean literal and has no further forward, the pair does not match.
        if (!scrutineeIter.undecorate().hasForward())
        { return (NAST)failBoolInner.eval(); }
        // Moves to the forwarded node and retries the Boolean test on it.
        scrutineeIter = scrutineeIter.forward();
      }
    }
    }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[])null));
    }
    }).eval();
    }
    }).eval();
    }
    // Float case, the same in shape as the Boolean case but using Eq Float neq. Each literal's
    // payload is cast to Float, so both must hold Float values.
    if (scrutineeNode instanceof PfloatAST) {
    final common.Thunk<Float> floatPatX = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
    public final Float eval() {
    return (Float)scrutinee.childAsIs(0);
    }
    });
    return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    final common.Thunk<NAST> failFloatOuter = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    return (NAST)failOuter.eval();
    }
    });
    return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    final common.Thunk<NAST> failFloatInner = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    return (NAST)failFloatOuter.eval();
    }
    });
    return new PatternLazy<DecoratedNode, NAST>() {
    public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
      while(true) {
        final DecoratedNode scrutinee = scrutineeIter;
        Node scrutineeNode = scrutinee.undecorate();
        if (scrutineeNode instanceof PfloatAST) {
        final common.Thunk<Float> floatPatY = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
        public final Float eval() {
        return (Float)scrutinee.childAsIs(0);
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        return (NAST)failFloatInner.eval();
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        final common.Thunk<Float> floatY = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
        public final Float eval() {
        return (Float)floatPatY.eval();
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        final common.Thunk<Float> floatX = new common.Thunk<Float>(new common.Thunk.Evaluable<Float>() {
        public final Float eval() {
        return (Float)floatPatX.eval();
        }
        });
        // floatX comes from a and floatY from b, so the comparison always takes a's value first.
        return new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
        return new Isilver_core_Eq_Float().getMember_neq().invoke(new OriginContext(context.undecorate(), null), new Object[] {floatX, floatY}, null);
        }
        }));
        }
        }).eval();
        }
        }).eval();
        }
        }).eval();
        }
        if (!scrutineeIter.undecorate().hasForward())
        { return (NAST)failFloatInner.eval(); }
        scrutineeIter = scrutineeIter.forward();
      }
    }
    }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[])null));
    }
    }).eval();
    }
    }).eval();
    }
    // Integer case. For a = 3 and b = 4 the result is a Boolean literal AST holding true. For a =
    // 3 and b = "3", b is a String literal, so the inner matcher fails and the shared failure
    // result is returned.
    if (scrutineeNode instanceof PintegerAST) {
    final common.Thunk<Integer> intPatX = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
    public final Integer eval() {
    return (Integer)scrutinee.childAsIs(0);
    }
    });
    return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    final common.Thunk<NAST> failIntOuter = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    return (NAST)failOuter.eval();
    }
    });
    return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    final common.Thunk<NAST> failIntInner = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    return (NAST)failIntOuter.eval();
    }
    });
    return new PatternLazy<DecoratedNode, NAST>() {
    public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
      while(true) {
        final DecoratedNode scrutinee = scrutineeIter;
        Node scrutineeNode = scrutinee.undecorate();
        if (scrutineeNode instanceof PintegerAST) {
        final common.Thunk<Integer> intPatY = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
        public final Integer eval() {
        return (Integer)scrutinee.childAsIs(0);
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        return (NAST)failIntInner.eval();
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        final common.Thunk<Integer> intY = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
        public final Integer eval() {
        return (Integer)intPatY.eval();
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        final common.Thunk<Integer> intX = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() {
        public final Integer eval() {
        return (Integer)intPatX.eval();
        }
        });
        return new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
        return new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.undecorate(), null), new Object[] {intX, intY}, null);
        }
        }));
        }
        }).eval();
        }
        }).eval();
        }
        }).eval();
        }
        if (!scrutineeIter.undecorate().hasForward())
        { return (NAST)failIntInner.eval(); }
        scrutineeIter = scrutineeIter.forward();
      }
    }
    }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[])null));
    }
    }).eval();
    }
    }).eval();
    }
    // String case, comparing the two StringCatter payloads with Eq String neq.
    if (scrutineeNode instanceof PstringAST) {
    final common.Thunk<StringCatter> stringPatX = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
    public final StringCatter eval() {
    return (StringCatter)scrutinee.childAsIs(0);
    }
    });
    return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    final common.Thunk<NAST> failStringOuter = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    return (NAST)failOuter.eval();
    }
    });
    return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    final common.Thunk<NAST> failStringInner = new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
    public final NAST eval() {
    return (NAST)failStringOuter.eval();
    }
    });
    return new PatternLazy<DecoratedNode, NAST>() {
    public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
      while(true) {
        final DecoratedNode scrutinee = scrutineeIter;
        Node scrutineeNode = scrutinee.undecorate();
        if (scrutineeNode instanceof PstringAST) {
        final common.Thunk<StringCatter> stringPatY = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
        public final StringCatter eval() {
        return (StringCatter)scrutinee.childAsIs(0);
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        return (NAST)failStringInner.eval();
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        final common.Thunk<StringCatter> stringY = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
        public final StringCatter eval() {
        return (StringCatter)stringPatY.eval();
        }
        });
        return (NAST)new common.Thunk<NAST>(new common.Thunk.Evaluable<NAST>() {
        public final NAST eval() {
        final common.Thunk<StringCatter> stringX = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
        public final StringCatter eval() {
        return (StringCatter)stringPatX.eval();
        }
        });
        return new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
        return new Isilver_core_Eq_String().getMember_neq().invoke(new OriginContext(context.undecorate(), null), new Object[] {stringX, stringY}, null);
        }
        }));
        }
        }).eval();
        }
        }).eval();
        }
        }).eval();
        }
        if (!scrutineeIter.undecorate().hasForward())
        { return (NAST)failStringInner.eval(); }
        scrutineeIter = scrutineeIter.forward();
      }
    }
    }.eval(context, ((NAST)bValue.eval()).decorate(context, (Lazy[])null));
    }
    }).eval();
    }
    }).eval();
    }
    // No literal kind matched a and a has no forward, so the value is the shared failure result.
    if (!scrutineeIter.undecorate().hasForward())
    { return (NAST)failOuter.eval(); }
    // Follows a's forward and re-examines the forwarded node against all four kinds.
    scrutineeIter = scrutineeIter.forward();
  }
}
}.eval(context, ((NAST)aValue.eval()).decorate(context, (Lazy[])null));
}
}).eval();
}
}).eval();
}
}).eval();
}
};
  }

  /**
   * Runtime description of this production, used by reflection to rebuild nodes from ASTs or child
   * arrays and to report the production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PneqASTExpr> {

    /**
     * Rebuilds a node from a reified AST. It first checks the requested result type, the child
     * count and that no annotations were given, then reifies each child as ASTExpr. A resultType
     * that cannot unify with ASTExpr, or three child ASTs, throws SilverError before any child is
     * touched.
     */
    @Override
    public PneqASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Sanity checks
      assert(annotationNames.length == annotationASTs.length);

      // Production type: top::ASTExpr ::= a::ASTExpr b::ASTExpr 
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:neqASTExpr AST.");
      }

      if(childASTs.length != 2) {
        throw new SilverError("Production silver:rewrite:neqASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }

      // Step #1: Construct all children and annotations
      Object c_a;
      Object c_b;
      final String[] expectedAnnotationNames = new String[] { };
      // The expected list is empty, so any annotation name at all is rejected, and the message
      // lists the names received.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:neqASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }


      // Construct children
      c_a = null;
      // Reification errors are rethrown as ChildReifyTraceException carrying the production name,
      // child name, child count 2 and child position. Child a is reified before b, so a failure in
      // a hides any failure in b.
      try {
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch(SilverException eUnique) {
        throw new ChildReifyTraceException("silver:rewrite:neqASTExpr", "a", 2, 0, eUnique);
      }
      c_b = null;
      try {
        c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch(SilverException eUnique) {
        throw new ChildReifyTraceException("silver:rewrite:neqASTExpr", "b", 2, 1, eUnique);
      }

      // Step #2: Construct the actual node
      return new PneqASTExpr(c_a, c_b);
    }

    /**
     * Takes the first two elements as a and b in that order, without checking length or type.
     * Further elements and annos are not read, and fewer than two children throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public PneqASTExpr constructDirect(final Object[] children, final Object[] annos) {
      // Step #1: Grab all of the children
      int counter = 0;
      final Object c_a = children[counter];
      counter++;
      final Object c_b = children[counter];
      counter++;
      counter = 0;

      // Step #2: Construct the node
      return new PneqASTExpr(c_a, c_b);
    }

    /**
     * Returns the same full production name as the node's getName and the Factory's toString.
     */
    public String getName() {
      return "silver:rewrite:neqASTExpr";
    }

    /**
     * Links the production to the ASTExpr nonterminal's runtime description.
     */
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }

    /**
     * These counts match the constructor: two children and no annotations.
     */
    public int getChildCount() {
      return 2;
    }

    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PneqASTExpr.occurs_inh;
    }

    public String[] getChildTypes() {
      return PneqASTExpr.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return PneqASTExpr.childInheritedAttributes;
    }

  }

  /**
   * Single shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PneqASTExpr> prodleton = new Prodleton();

  public RTTIManager.Prodleton<PneqASTExpr> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory for building nodes from a child array through a function-valued interface.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NASTExpr> {
/**
 * Uses children[0] and children[1] as a and b. The origin context and annotations are not read,
 * and the node gets a null origin.
 */
public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new PneqASTExpr(children[0], children[1]);
}
/**
 * Describes the production as a curried type: a two-argument function with no named parameters,
 * applied in turn to ASTExpr, ASTExpr and the result type ASTExpr.
 */
public final AppTypeRep getType() {
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
}
public final String toString() {
  return "silver:rewrite:neqASTExpr";
}
}
}
