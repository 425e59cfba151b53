/*
 * Decides whether values of a given type should carry origin tracking, returning a Boolean. The
 * static invoke builds and decorates a node from the type, a decorated CmdArgs and a decorated
 * Env. It first returns false when origins are disabled or when the type's name is in the special
 * no-origins list, and otherwise pattern-matches the decorated type. A type application recurses
 * on its applied constructor with the same configuration and environment. A nonterminal type
 * answers from the force-origins flag or its own tracked flag, and any other type follows its
 * forwards until one matches; if none remain, the result is false.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.core.Isilver_core_Eq_String;
import silver.core.PcontainsBy;
import silver.core.Perror;

public final class PtypeWantsTracking extends FunctionNode {


/**
 * Child indices used with childAsIs, childDecorated and their lazy forms; they must match the
 * constructor's argument order and the case labels in getChild and getChildLazy.
 */
public static final int i_ty = 0;
public static final int i_conf = 1;
public static final int i_env = 2;

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_typeWantsTracking;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One slot per child, but only the Type child at index 0 gets an array sized to NType's inherited
 * attributes; the other two slots stay null, and the type rep marks those children as already
 * decorated.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static { childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs]; }
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Construct a new [fn]silver:compiler:translation:java:core:typeWantsTracking node.
 */
public PtypeWantsTracking(final Object c_ty, final Object c_conf, final Object c_env) {
child_ty = c_ty;
child_conf = c_conf;
child_env = c_env;
}

/**
 * The Type child.
 */
private Object child_ty;
/**
 * Forces the child on first access and overwrites the field with the result, so later calls return
 * the cached NType without demanding it again; getChildLazy returns the field in whatever state it
 * currently holds.
 */
public final NType getChild_ty() {
NType forward0 = (NType)Util.demand(child_ty);
child_ty = forward0;
return forward0;
}

/**
 * The decorated CmdArgs child.
 */
private Object child_conf;
/**
 * Same demand-and-cache pattern as getChild_ty; a thunk that yields anything other than a
 * DecoratedNode fails here with a ClassCastException.
 */
public final DecoratedNode getChild_conf() {
DecoratedNode forward1 = (DecoratedNode)Util.demand(child_conf);
child_conf = forward1;
return forward1;
}

/**
 * The decorated Env child.
 */
private Object child_env;
public final DecoratedNode getChild_env() {
DecoratedNode forward2 = (DecoratedNode)Util.demand(child_env);
child_env = forward2;
return forward2;
}

/**
 * Indices outside 0 to 2 return null rather than throwing.
 */
public Object getChild(final int index) {
  switch(index) {
  case 0: return this.getChild_ty();
  case 1: return this.getChild_conf();
  case 2: return this.getChild_env();
  default: return null;
  }
}

public Object getChildLazy(final int index) {
  switch(index) {
  case 0: return this.child_ty;
  case 1: return this.child_conf;
  case 2: return this.child_env;
  default: return null;
  }
}

public final int getNumberOfChildren() {
  return 3;
}

public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

public Lazy getLocal(final int key) {
	return localAttributes[key];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}


public String getName() {
  return "silver:compiler:translation:java:core:typeWantsTracking";
}

public static Boolean invoke(final OriginContext originCtx, Object c_ty, Object c_conf, Object c_env) {
  try {
  // Decorating produces the context from which the children are read below, either as-is,
  // decorated or lazily.
  final DecoratedNode context = new PtypeWantsTracking(c_ty, c_conf, c_env).decorate(originCtx);
  // dispatchTest is true only when the conf child's noOrigins flag is false and the type's
  // typeName is not String-equal to any entry of getSpecialCaseNoOrigins; the typeName is passed
  // lazily and the list is wrapped in a Thunk.
  final Boolean dispatchTest = !((Boolean)((DecoratedNode)context.childAsIs(PtypeWantsTracking.i_conf)).synthesized(silver.compiler.driver.Init.silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs)).booleanValue() && !(PcontainsBy.invoke(originCtx, new NodeFactory<Boolean>() {
        public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_80396_args, final Object[] namedArgs) {
            return ((Boolean)(new Isilver_core_Eq_String()).getMember_eq().invoke(originCtx, new Object[]{ Util.demandIndex(lambda_80396_args, 0), Util.demandIndex(lambda_80396_args, 1) }, null));
        }
        public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
        }
        public final String toString() {
          return "lambda at silver:compiler:translation:java:core:Origins.sv:88:42";
        }
      }, context.childDecoratedSynthesizedLazy(PtypeWantsTracking.i_ty, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), new Thunk(new Thunk.Evaluable<Object>() {
    public Object eval() {
   return PgetSpecialCaseNoOrigins.invoke(originCtx);
     }
})).booleanValue());
  // When dispatchTest is false the answer is false without inspecting the type; otherwise the type
  // is pattern-matched.
  return (((Boolean)((dispatchTest.booleanValue())?new Thunk(new Thunk.Evaluable<Boolean>() {
  public Boolean eval() {
 // The Type child is taken in decorated form so that the match loop can follow its forwards.
 final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
    public DecoratedNode eval() {
   return context.childDecorated(PtypeWantsTracking.i_ty);
     }
});
final Thunk<Boolean> matchFail = new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   return ((Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   // The error thunk is never forced, so a failed match yields false.
   new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   return ((Boolean)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:translation:java:core Origins.sv:89:14\n"))));
     }
});
   return false;
     }
}).eval());
     }
});
// Each pass tests the current scrutinee against both constructors; if neither matches, it moves to
// the forward and retries, so a type that forwards to an application or a nonterminal type is
// still classified.
return ((Boolean)new PatternLazy<DecoratedNode, Boolean>() {
  public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
    while(true) {
    final DecoratedNode scrutinee = (DecoratedNode)scrutineeIter;
    final Node scrutineeNode = (Node)scrutinee.undecorate();
    if(scrutineeNode instanceof PappType) {
    // c is the applied constructor and a is the argument; only c is used in the result.
    final Thunk<DecoratedNode> c = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public DecoratedNode eval() { return scrutinee.childDecorated(0); }});
    final Thunk<DecoratedNode> a = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public DecoratedNode eval() { return scrutinee.childDecorated(1); }});
    return ((Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   final Thunk<Boolean> failPapp = new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   return ((Boolean)matchFail.eval());
     }
});
return ((Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   return ((Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   final Thunk<DecoratedNode> cNode = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
    public DecoratedNode eval() {
   return (DecoratedNode)c.eval();
     }
});
// Recursion on the constructor: for an application of an application of nonterminal Pair, this
// descends twice and returns Pair's answer, as long as each level's typeName also passes
// dispatchTest.
return PtypeWantsTracking.invoke(originCtx, Thunk.transformUndecorate(cNode), context.childAsIsLazy(PtypeWantsTracking.i_conf), context.childAsIsLazy(PtypeWantsTracking.i_env));
     }
}).eval());
     }
}).eval());
     }
}).eval()); }
    if(scrutineeNode instanceof PnonterminalType) {
    final Thunk<StringCatter> fn = new Thunk(new Thunk.Evaluable<StringCatter>() { public StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }});
    final Thunk<ConsCell> fty = new Thunk(new Thunk.Evaluable<ConsCell>() { public ConsCell eval() { return (ConsCell)scrutinee.childAsIs(1); }});
    // Child 2 of the nonterminal type is its tracked flag; the name thunk fn is wrapped but never
    // forced, and fty is never read.
    final Thunk<Boolean> trackedValue = new Thunk(new Thunk.Evaluable<Boolean>() { public Boolean eval() { return (Boolean)scrutinee.childAsIs(2); }});
    return ((Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   final Thunk<Boolean> failNonterm = new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   return ((Boolean)matchFail.eval());
     }
});
return ((Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   final Thunk<Boolean> failTracked = new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   return ((Boolean)failNonterm.eval());
     }
});
return ((Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   return ((Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   final Thunk<Boolean> tracked = new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   return ((Boolean)trackedValue.eval());
     }
});
return ((Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
    public Boolean eval() {
   new Thunk(new Thunk.Evaluable<StringCatter>() {
    public StringCatter eval() {
   return (StringCatter)fn.eval();
     }
});
// The force-origins setting overrides the type's flag, so the result is true whenever forceOrigins
// is set and otherwise equals the tracked value; the || short-circuits, so the tracked flag is not
// read when origins are forced.
return ((Boolean)(((Boolean)((DecoratedNode)context.childAsIs(PtypeWantsTracking.i_conf)).synthesized(silver.compiler.driver.Init.silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs)) || ((Boolean)tracked.eval())));
     }
}).eval());
     }
}).eval());
     }
}).eval());
     }
}).eval());
     }
}).eval()); }
    // With no forward left the match fails, which evaluates matchFail and therefore returns false.
    if(!scrutineeIter.undecorate().hasForward()) { return ((Boolean)matchFail.eval()); }
    scrutineeIter = scrutineeIter.forward();
    continue;
  }}
}.eval(context, matchExpr.eval()));
     }
}).eval() : ((Boolean)false))));
  } catch (Throwable t) {
    // Any failure, including a ClassCastException from the casts above, is rethrown wrapped with
    // this function's name.
    throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:typeWantsTracking", t);
  }
}

/**
 * Adapts a positional children array to invoke, for callers that hold the function as a value;
 * named arguments are ignored.
 */
public static final class Factory extends NodeFactory<Boolean> {
  public Factory() { super(); }
  public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PtypeWantsTracking.invoke(originCtx, children[0], children[1], children[2]);
  }
  public final AppTypeRep getType() {
    // Encodes the signature Type, Decorated CmdArgs, Decorated Env to Boolean by applying a
    // three-argument function type rep to each parameter type in turn and then to the result type.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("Boolean"));
  }
  public final String toString() {
    return "silver:compiler:translation:java:core:typeWantsTracking";
  }
}
public static final NodeFactory<Boolean> factory = new Factory();
}
