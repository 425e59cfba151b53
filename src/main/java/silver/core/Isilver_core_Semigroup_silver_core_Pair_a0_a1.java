/*
 * Implements the Semigroup append for pairs by combining them component by component, with one
 * element instance for each side. The factory's invoke builds a new pair at once, and each
 * component is a thunk. The first thunk applies the first instance's append to the fst of both
 * arguments, and the second applies the second instance's append to their snd. Each argument is
 * decorated anew inside each thunk before its attribute is read, so an argument is demanded only
 * when a component is.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Semigroup_silver_core_Pair_a0_a1 implements CSemigroup {

	/**
	 * Top-level context used to decorate each pair argument, with no inherited attributes, before
	 * fst or snd is read.
	 */
	static final DecoratedNode context = TopNode.singleton;
	// Semigroup instances for the type arguments
	public final CSemigroup d_silver_core_Semigroup_a0;
	/**
	 * Instance for the second component. It is used only by the snd thunk, just as the first
	 * instance serves only fst.
	 */
	public final CSemigroup d_silver_core_Semigroup_a1;

	public Isilver_core_Semigroup_silver_core_Pair_a0_a1(CSemigroup d_silver_core_Semigroup_a0, CSemigroup d_silver_core_Semigroup_a1) {
		this.d_silver_core_Semigroup_a0 = d_silver_core_Semigroup_a0;
		this.d_silver_core_Semigroup_a1 = d_silver_core_Semigroup_a1;
	}
	

@Override
public NodeFactory<NPair> getMember_append() {
	return new NodeFactory<NPair>() {
		@Override
		public final NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
			// No pattern match happens here, so there is no failure path: append(pair(a1,b1),
			// pair(a2,b2)) is pair(append(a1,a2), append(b1,b2)) under the two instances.
			return new Ppair(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return d_silver_core_Semigroup_a0.getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Reads fst of the first argument from its synthesized attribute after
							// decoration and passes it through originCtx.attrAccessCopyPoly before
							// handing it to the element append.
							return originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(((Init.silver_core_fst__ON__silver_core_Pair))));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null).synthesized(((Init.silver_core_fst__ON__silver_core_Pair))));
						}
					})}, null);
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The snd side mirrors the fst side, using the second instance and the snd
					// attribute of each argument.
					return d_silver_core_Semigroup_a1.getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null).synthesized(((Init.silver_core_snd__ON__silver_core_Pair))));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return originCtx.attrAccessCopyPoly(((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null).synthesized(((Init.silver_core_snd__ON__silver_core_Pair))));
						}
					})}, null);
				}
			}));
		}

		@Override
		public final TypeRep getType() {
			// Two independent fresh variables, each shared across all three Pair positions, give
			// the type Pair a b -> Pair a b -> Pair a b.
			final VarTypeRep freshTypeVarA = new VarTypeRep();
			final VarTypeRep freshTypeVarB = new VarTypeRep();
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(
									new FunctionTypeRep(2, new String[0]),
									new AppTypeRep(
											new AppTypeRep(
													new BaseTypeRep("silver:core:Pair"),
													freshTypeVarA
											),
											freshTypeVarB
									)
							),
							new AppTypeRep(
									new AppTypeRep(
											new BaseTypeRep("silver:core:Pair"),
											freshTypeVarA
									),
									freshTypeVarB
							)
					),
					new AppTypeRep(
							new AppTypeRep(
									new BaseTypeRep("silver:core:Pair"),
									freshTypeVarA
							),
							freshTypeVarB
					)
			);
		}

		@Override
		public final String toString() {
			return "lambda at silver:core:Semigroup.sv:21:11";
		}
	};
}
			
}
