/*
 * Supplies the Ord instance for Maybe values, given an Ord dictionary for the element type that is
 * stored at construction. That dictionary is used both to build the Eq superclass and to compare
 * wrapped elements. The lte member returns a function object whose invoke lazily pattern-matches
 * the first argument and then the second. When a node's constructor is neither just nor nothing,
 * the match follows the node's forward and tries again. Only a just-versus-just pair is handed to
 * the element dictionary's lte.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Ord_silver_core_Maybe_a0 implements COrd {

static final DecoratedNode context = TopNode.singleton;
/**
 * Element-type Ord dictionary; its lte decides just-versus-just comparisons, and its Eq superclass
 * feeds getSuper_silver_core_Eq.
 */
public final COrd d_silver_core_Ord_a0;

public Isilver_core_Ord_silver_core_Maybe_a0( COrd d_silver_core_Ord_a0 ) {
super();
this.d_silver_core_Ord_a0  = d_silver_core_Ord_a0; 
}


/**
 * Builds a new Maybe Eq instance on each call, from the element dictionary's own Eq superclass.
 */
public final CEq getSuper_silver_core_Eq(){
 return new Isilver_core_Eq_silver_core_Maybe_a0(this.d_silver_core_Ord_a0.getSuper_silver_core_Eq())   ;
}

// nothing <= anything; just(w) <= just(z) when w <= z; just(w) <= nothing is false
public NodeFactory<Boolean> getMember_lte(){
 return new NodeFactory<Boolean>(){
 // Each argument is read from args only when its match thunk is forced, so when the first argument
 // is nothing, args[1] is never demanded at all.
 public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<NMaybe> matchExpr1 = new Thunk(new Thunk.Evaluable<NMaybe>() {public final NMaybe eval() {return (NMaybe)Util.demandIndex(args,0);}});
return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<NMaybe> matchExpr2 = new Thunk(new Thunk.Evaluable<NMaybe>() {public final NMaybe eval() {return (NMaybe)Util.demandIndex(args,1);}});
// matchFail1 is the shared fallback for a failed match, and forcing it yields false.
return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> matchFail1 = new Thunk(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> matchFail0 = new Thunk(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Ord.sv:253:4\n")));}});
return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)matchFail0.eval();}});
return false; }}).eval(); }}).eval();}});
// Match loop: test the undecorated constructor, and if it is neither just nor nothing, step to the
// forwarded node and retry; with no forward left, it falls back to matchFail1.
return new PatternLazy<DecoratedNode,Boolean>(){ public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter){while(true){ final DecoratedNode scrutinee = scrutineeIter; final Node scrutineeNode = scrutinee.undecorate();
// Child 0 of the just node is captured lazily as w.
if(scrutineeNode instanceof Pjust) {final Thunk<Object> wThunk = new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return scrutinee.childAsIs(0);}});
return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> matchFail2 = new Thunk(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)matchFail1.eval();}});
return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> matchFail3 = new Thunk(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)matchFail2.eval();}});
// The second match runs only inside the just(w) branch, on args[1] decorated under the same
// context.
return new PatternLazy<DecoratedNode,Boolean>(){ public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter){while(true){ final DecoratedNode scrutinee = scrutineeIter; final Node scrutineeNode = scrutinee.undecorate();
if(scrutineeNode instanceof Pjust) {final Thunk<Object> zThunk = new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return scrutinee.childAsIs(0);}});
return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)matchFail3.eval();}});
return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Object> z = new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return zThunk.eval();}});
return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Object> w = new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return wThunk.eval();}});
// Example: just(3) <= just(5) becomes element lte(3, 5). w and z are still thunks here, so how
// much of each element is forced is up to the element dictionary.
return Util.<Boolean>uncheckedCast(((NodeFactory)(Util.<NodeFactory>uncheckedCast(Isilver_core_Ord_silver_core_Maybe_a0.this.d_silver_core_Ord_a0.getMember_lte()))).invoke(originCtx, new Object[]{w, z}, null));
}}).eval(); }}).eval(); }}).eval();}
 // If the second argument ends up as anything but just after following forwards, matchFail3 chains
 // through matchFail2 to matchFail1, so just(w) <= nothing gives false.
 if (!scrutineeIter.undecorate().hasForward()) return (Boolean)matchFail3.eval();scrutineeIter = scrutineeIter.forward(); }}}.eval(context, matchExpr2.eval().decorate(context, (Lazy[])null)); }}).eval(); }}).eval();}
 else {if(scrutineeNode instanceof Pnothing) {return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk(new Thunk.Evaluable<Boolean>() {public final Boolean eval() {return (Boolean)matchFail1.eval();}});
// nothing <= x gives true without looking at x.
return true; }}).eval(); }}
 // The first argument is decorated under the class's static TopNode context before matching
 // starts.
 if (!scrutineeIter.undecorate().hasForward()) return (Boolean)matchFail1.eval();scrutineeIter = scrutineeIter.forward(); }}}.eval(Isilver_core_Ord_silver_core_Maybe_a0.context, matchExpr1.eval().decorate(Isilver_core_Ord_silver_core_Maybe_a0.context, (Lazy[])null)); }}).eval(); }}).eval(); }}).eval();}

public final TypeRep getType(){
 final VarTypeRep freshTypeVar = new VarTypeRep();
 // Describes Maybe a -> Maybe a -> Boolean, with both parameters sharing one fresh type variable
 // created on each call.
 return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar)), new BaseTypeRep("Boolean"));}

// Source position of the lambda, returned as the function's string form.
public final String toString(){
 return "lambda at silver:core:Ord.sv:252:8";}};}


}
