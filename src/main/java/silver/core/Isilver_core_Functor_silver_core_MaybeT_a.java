/*
 * Maps over a MaybeT by composing two maps. The Maybe functor's map is fixed to f and lifted
 * through the inner functor's map, and the result is given with x to PmapMaybeT. The wrapped
 * dictionary is the functor for the inner type.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Functor_silver_core_MaybeT_a implements silver.core.CFunctor {

static final DecoratedNode context = TopNode.singleton;
/**
 * Functor dictionary for the inner type whose map does the lifting.
 */
public final silver.core.CFunctor d_silver_core_Functor_V_42988;

public Isilver_core_Functor_silver_core_MaybeT_a(final silver.core.CFunctor d_silver_core_Functor_V_42988) {
	this.d_silver_core_Functor_V_42988 = d_silver_core_Functor_V_42988;
}

public common.NodeFactory<? extends Object> getMember_map() {
return (common.NodeFactory<NMaybeT>)new common.NodeFactory<NMaybeT>() {
 
	public final NMaybeT invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		 final Object f = args[0];
		 final Object x = args[1];
		return (NMaybeT)PmapMaybeT.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// invokePartial with index 0 supplies only the first argument and leaves a
				// one-argument function. The composed function is built inside a thunk, so it is
				// made only if PmapMaybeT forces it, while x is demanded and cast to NMaybeT
				// before the call.
				return (Object)silver.core.Isilver_core_Functor_silver_core_MaybeT_a.this.d_silver_core_Functor_V_42988.getMember_map().invokePartial(new int[]{0}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return (Object)new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invokePartial(new int[]{0}, new Object[]{((common.NodeFactory<? extends Object>)common.Util.demand(f))});
					}
				})});
			}
		}), ((NMaybeT)common.Util.demand(x)));
	}
	public final common.TypeRep getType() {
		common.VarTypeRep _tv_a = new common.VarTypeRep();
		common.VarTypeRep _tv_b = new common.VarTypeRep();
		common.VarTypeRep _tv_c = new common.VarTypeRep();
		// Type rep: (b43533 -> b43534) -> MaybeT b42988 b43533 -> MaybeT b42988 b43534.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("b43533")), new common.BaseTypeRep("b43534"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), new common.BaseTypeRep("b42988")), new common.BaseTypeRep("b43533"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), new common.BaseTypeRep("b42988")), new common.BaseTypeRep("b43534")));
	}
	@Override public final String toString() { return "lambda at silver:core:Maybe.sv:84:8"; }}; }}
