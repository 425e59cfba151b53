/*
 * Implements monadic bind for a Maybe carried inside another monad, given that inner monad's
 * dictionary. Binding runs the wrapped computation through the inner monad's bind. The
 * continuation inspects the resulting Maybe: a just payload goes to the user function, whose
 * result is unwrapped again, while nothing stops the chain by lifting nothing with the inner
 * monad's pure. The Apply superclass instance is rebuilt from the same inner dictionary, so both
 * share one inner monad.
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

public class Isilver_core_Bind_silver_core_MaybeT_a implements CBind {
	/**
	 * Top-level context used to decorate x and each inner Maybe before reading its attributes or
	 * matching on it.
	 */
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Dictionary of the inner monad; it supplies the bind, pure and Apply operations that the
	 * methods here delegate to.
	 */
	public final CMonad d_silver_core_Monad_V_43033;

	public Isilver_core_Bind_silver_core_MaybeT_a(final CMonad d_silver_core_Monad_V_43033) {
		super();
		this.d_silver_core_Monad_V_43033 = d_silver_core_Monad_V_43033;
	}

	@Override
	public final CApply getSuper_silver_core_Apply(){
		// A fresh instance is built on each call from the same inner dictionary; nothing is
		// cached.
		return new Isilver_core_Apply_silver_core_MaybeT_a(this.d_silver_core_Monad_V_43033);
	}
	@Override
	public NodeFactory<? extends Object> getMember_bind(){
		// bind(x, f) demands x and decorates it at the top context to read its run attribute,
		// which is the inner computation; the inner bind then sequences that with a lambda. The
		// lambda decorates the Maybe it receives and walks its forward chain until it finds just
		// or nothing. For just(v), f gets a lazy v and the run of its MaybeT result is returned;
		// for nothing, pure(nothing()) ends the chain without calling f. A node that is neither
		// constructor and has no forward raises a pattern-match error. All of this waits in thunks
		// until the maybeT child is demanded.
		return new NodeFactory<NMaybeT>() { @Override public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { final Object x = args[0]; final Object f = args[1]; return new PmaybeT(new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return Isilver_core_Bind_silver_core_MaybeT_a.this.d_silver_core_Monad_V_43033.getSuper_silver_core_Bind().getMember_bind().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return originCtx.attrAccessCopyPoly(((NMaybeT)Util.<NMaybeT>demand(x)).decorate(context, (Lazy[]) null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT)); } }), new NodeFactory<Object>() { @Override public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { final Object maybeVal = args[0]; return new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { final Thunk<NMaybe> currMatch = new Thunk(new Thunk.Evaluable() { @Override public final NMaybe eval() { return Util.<NMaybe>demand(maybeVal); } }); return (new PatternLazy<DecoratedNode, Object>() { public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) { while (true) { DecoratedNode scrutinee = scrutineeIter; Node scrutineeNode = scrutinee.undecorate(); if(scrutineeNode instanceof Pjust) { final Thunk<Object> pvVal = new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return scrutinee.childAsIs(0); } }); return new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { final Thunk<Object> val = new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return pvVal.eval(); } }); return originCtx.attrAccessCopyPoly(((NMaybeT)((NodeFactory)Util.<NodeFactory>demand(f)).invoke(originCtx, new Object[]{val}, null)).decorate(context, (Lazy[]) null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT)); } }).eval(); } if(scrutineeNode instanceof Pnothing) { return Isilver_core_Bind_silver_core_MaybeT_a.this.d_silver_core_Monad_V_43033.getSuper_silver_core_Applicative().getMember_pure().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return new Pnothing(); } })}, null); } if(!scrutineeIter.undecorate().hasForward()) { return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Maybe.sv:112:6\n")); } scrutineeIter = scrutineeIter.forward(); } } }).eval(context, currMatch.eval().decorate(context, (Lazy[]) null)); } }).eval(); } @Override public final TypeRep getType() { new VarTypeRep(); new VarTypeRep(); new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b43645"))), new AppTypeRep(new BaseTypeRep("b43033"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b43646")))); } @Override public final String toString() { return "lambda at silver:core:Maybe.sv:111:6"; } }}, null); } })); } @Override public final TypeRep getType() { new VarTypeRep(); new VarTypeRep(); new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("b43033")), new BaseTypeRep("b43645"))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b43645")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("b43033")), new BaseTypeRep("b43646")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("b43033")), new BaseTypeRep("b43646"))); } @Override public final String toString() { return "lambda at silver:core:Maybe.sv:109:9"; } };
	}

}
