/*
 * Decides equality and inequality of two Pairs, using one Eq dictionary per component. Each
 * factory reads the fst and snd synthesized attributes of both pairs through thunks and hands them
 * to the matching component dictionary, the first component before the second. Java's && and ||
 * short-circuit, so the second component is compared only when the first comparison leaves the
 * answer open.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Eq_silver_core_Pair_a_b implements silver.core.CEq {

/**
 * Root decoration parent; each pair is decorated against it, with no inherited attributes, before
 * fst or snd is read.
 */
static final DecoratedNode context = TopNode.singleton;
/**
 * Dictionary for the first component type, applied to the fst values.
 */
public final silver.core.CEq d_silver_core_Eq_V_39157;
/**
 * Dictionary for the second component type, applied to the snd values.
 */
public final silver.core.CEq d_silver_core_Eq_V_39158;

public Isilver_core_Eq_silver_core_Pair_a_b(final silver.core.CEq d_silver_core_Eq_V_39157,final silver.core.CEq d_silver_core_Eq_V_39158) {
	this.d_silver_core_Eq_V_39157 = d_silver_core_Eq_V_39157;
	this.d_silver_core_Eq_V_39158 = d_silver_core_Eq_V_39158;
}

public common.NodeFactory<? extends Boolean> getMember_eq() {
return (common.NodeFactory<Boolean>)new common.NodeFactory<Boolean>() {
 
	public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		 final Object x = args[0];
		 final Object y = args[1];
		// Example: eq((1,2),(1,3)) first asks the fst dictionary whether 1 equals 1. It says true,
		// so the snd dictionary compares 2 and 3 and the result is false. Had the fst values
		// differed, snd would never be read.
		return (Boolean)silver.core.Isilver_core_Eq_silver_core_Pair_a_b.this.d_silver_core_Eq_V_39157.getMember_eq().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Each thunk demands its own argument, casts it to NPair, decorates it and reads
				// fst, so an argument is decorated separately by each of its thunks. Nothing runs
				// unless the component dictionary forces the thunk.
				return (Object)originCtx.<Object>attrAccessCopyPoly(((silver.core.NPair)common.Util.demand(x)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return (Object)originCtx.<Object>attrAccessCopyPoly(((silver.core.NPair)common.Util.demand(y)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
			}
		})}, null) && (Boolean)silver.core.Isilver_core_Eq_silver_core_Pair_a_b.this.d_silver_core_Eq_V_39158.getMember_eq().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return (Object)originCtx.<Object>attrAccessCopyPoly(((silver.core.NPair)common.Util.demand(x)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return (Object)originCtx.<Object>attrAccessCopyPoly(((silver.core.NPair)common.Util.demand(y)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
			}
		})}, null);
	}
	// Type rep, rebuilt on every call: a two-argument function taking Pair b39157 b39158 twice and
	// returning Boolean.
	public final common.TypeRep getType() {
		common.VarTypeRep _tv_a = new common.VarTypeRep();
		common.VarTypeRep _tv_b = new common.VarTypeRep();
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("b39157")), new common.BaseTypeRep("b39158"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("b39157")), new common.BaseTypeRep("b39158"))), new common.BaseTypeRep("Boolean"));
	}
	@Override public final String toString() { return "lambda at silver:core:Eq.sv:154:7"; }}; }

public common.NodeFactory<? extends Boolean> getMember_neq() {
return (common.NodeFactory<Boolean>)new common.NodeFactory<Boolean>() {
 
	public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		 final Object x = args[0];
		 final Object y = args[1];
		// neq joins the components' own neq with ||. For neq((1,2),(1,3)), fst neq of 1 and 1
		// gives false, so snd neq of 2 and 3 is asked, gives true, and the pairs differ.
		return (Boolean)silver.core.Isilver_core_Eq_silver_core_Pair_a_b.this.d_silver_core_Eq_V_39157.getMember_neq().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return (Object)originCtx.<Object>attrAccessCopyPoly(((silver.core.NPair)common.Util.demand(x)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return (Object)originCtx.<Object>attrAccessCopyPoly(((silver.core.NPair)common.Util.demand(y)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
			}
		})}, null) || (Boolean)silver.core.Isilver_core_Eq_silver_core_Pair_a_b.this.d_silver_core_Eq_V_39158.getMember_neq().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return (Object)originCtx.<Object>attrAccessCopyPoly(((silver.core.NPair)common.Util.demand(x)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return (Object)originCtx.<Object>attrAccessCopyPoly(((silver.core.NPair)common.Util.demand(y)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
			}
		})}, null);
	}
	// The same type rep as eq's, because eq and neq share one signature.
	public final common.TypeRep getType() {
		common.VarTypeRep _tv_a = new common.VarTypeRep();
		common.VarTypeRep _tv_b = new common.VarTypeRep();
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("b39157")), new common.BaseTypeRep("b39158"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("b39157")), new common.BaseTypeRep("b39158"))), new common.BaseTypeRep("Boolean"));
	}
	@Override public final String toString() { return "lambda at silver:core:Eq.sv:155:8"; }}; }}
