/*
 * Decides equality of two Either values: they are equal only when both are left or both right and
 * the payloads compare equal under the Eq dictionary for that side. The eq factory forces x,
 * decorates it at the top-level context and follows its forwards until a left or right production
 * turns up. It then does the same for y against that constructor. Any mismatch, or a forward chain
 * that ends first, yields false through the fail thunk, and payloads reach the side's eq still
 * wrapped in thunks.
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

public class Isilver_core_Eq_silver_core_Either_a0_a1 implements CEq {
	/**
	 * Top-level context that x and y are decorated against, with no inherited attributes supplied.
	 */
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Eq dictionary for the left payload type, used only when both values are left.
	 */
	public final CEq d_silver_core_Eq_V_39155;
	/**
	 * Eq dictionary for the right payload type, used only when both values are right.
	 */
	public final CEq d_silver_core_Eq_V_39156;

	public Isilver_core_Eq_silver_core_Either_a0_a1(final CEq d_silver_core_Eq_V_39155, final CEq d_silver_core_Eq_V_39156) {
		super();
		this.d_silver_core_Eq_V_39155 = d_silver_core_Eq_V_39155;
		this.d_silver_core_Eq_V_39156 = d_silver_core_Eq_V_39156;
	}

	@Override
	public NodeFactory<? extends Boolean> getMember_eq(){
		// x is args[0] and is forced at once; y, args[1], is forced only after x has matched. fail
		// evaluates to false, and each branch that runs out of forwards without a match returns
		// it. The reported type is Either a b -> Either a b -> Boolean, with fresh type variables
		// on each call.
		return new NodeFactory<Boolean>() { @Override public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { final Object x = args[0]; final Object y = args[1]; return (Boolean)new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { final Thunk<Boolean> fail = new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Eq.sv:160:4\n")); } }); return false; } }).eval(); } }); return new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { final Thunk<NEither> currMatch = new Thunk(new Thunk.Evaluable() { @Override public final NEither eval() { return Util.<NEither>demand(x); } }); return new PatternLazy<DecoratedNode, Boolean>() {
					// Matches x: each pass tests the current node, and a node that forwards is
					// replaced by its forward before the next pass, so a production that forwards
					// to left or right still matches.
					public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						while (true) {
							DecoratedNode scrutinee = scrutineeIter;
							Node scrutineeNode = scrutinee.undecorate();
							if(scrutineeNode instanceof Pleft) {
									// x's payload, its first child as is, bound lazily so it is
									// not touched unless the payload comparison needs it.
									final Thunk<Object> pvW1 = new Thunk(new Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return scrutinee.childAsIs(0);
										}
									});
									// Runs only once x is a left; y is forced and decorated in the
									// same way and matched with the same forward-following loop.
									return (Boolean)new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() { final Thunk<NEither> currMatch = new Thunk(new Thunk.Evaluable() { @Override public final NEither eval() { return Util.<NEither>demand(y); } }); return new PatternLazy<DecoratedNode, Boolean>() {
									public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.undecorate();
											if(scrutineeNode instanceof Pleft) {
													final Thunk<Object> pvZ1 = new Thunk(new Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return scrutinee.childAsIs(0);
														}
													});
													// Both are left: the first dictionary's eq gets x's
													// payload then y's, and its Boolean is the answer,
													// so left(1) against left(1) under Integer equality
													// gives true.
													return (Boolean)new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() { final Thunk<Object> z = new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return pvZ1.eval(); } }); return (Boolean)new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() { final Thunk<Object> w = new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return pvW1.eval(); } }); return (Boolean)Isilver_core_Eq_silver_core_Either_a0_a1.this.d_silver_core_Eq_V_39155.getMember_eq().invoke(originCtx, new Object[]{w, z}, null); } }).eval(); } }).eval();
											}
											// y is not a left here; with no forward left to try
											// the match fails, so left(1) against right(1) gives
											// false.
											if(!(scrutineeIter.undecorate()).hasForward()) {
												return fail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, currMatch.eval().decorate(context, (Lazy[]) null)); } }).eval();
							}
							// Reached only when x is not a left; mirrors the left case, now
							// requiring y to be a right.
							if(scrutineeNode instanceof Pright) {
									final Thunk<Object> pvW2 = new Thunk(new Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return scrutinee.childAsIs(0);
										}
									});
									return (Boolean)new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() { final Thunk<NEither> currMatch = new Thunk(new Thunk.Evaluable() { @Override public final NEither eval() { return Util.<NEither>demand(y); } }); return new PatternLazy<DecoratedNode, Boolean>() {
									public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.undecorate();
											if(scrutineeNode instanceof Pright) {
													final Thunk<Object> pvZ2 = new Thunk(new Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return scrutinee.childAsIs(0);
														}
													});
													// Both are right: the second dictionary's eq
													// compares x's payload with y's, in that order.
													return (Boolean)new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() { final Thunk<Object> z = new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return pvZ2.eval(); } }); return (Boolean)new Thunk(new Thunk.Evaluable() { @Override public final Boolean eval() { final Thunk<Object> w = new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return pvW2.eval(); } }); return (Boolean)Isilver_core_Eq_silver_core_Either_a0_a1.this.d_silver_core_Eq_V_39156.getMember_eq().invoke(originCtx, new Object[]{w, z}, null); } }).eval(); } }).eval();
											}
											if(!(scrutineeIter.undecorate()).hasForward()) {
												return fail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, currMatch.eval().decorate(context, (Lazy[]) null)); } }).eval();
							}
							// x is neither left nor right at this node: fail when it cannot
							// forward, otherwise step to its forward and test again.
							if(!(scrutineeIter.undecorate()).hasForward()) {
								return fail.eval();
							}
							scrutineeIter = scrutineeIter.forward();
						}
					}
				}.eval(context, currMatch.eval().decorate(context, (Lazy[]) null)); } }).eval(); } }).eval(); } @Override public final TypeRep getType() { final VarTypeRep a = new VarTypeRep(); final VarTypeRep b = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), a), b)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), a), b)), new BaseTypeRep("Boolean")); } @Override public final String toString() { return "lambda at silver:core:Eq.sv:159:7"; } }; }

}
