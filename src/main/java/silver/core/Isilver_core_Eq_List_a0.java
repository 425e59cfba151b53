/*
 * Compares two lists using an element Eq dictionary given at construction. eq first checks that
 * the lengths match, then that zipWith of the element eq over both lists is all true. neq is true
 * when the lengths differ or when any pair of elements is unequal by the element neq. Each list
 * thunk is demanded once for its length and again for zipWith, so each list is traversed at least
 * twice.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Eq_List_a0 implements CEq {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * This is the element type's Eq dictionary. Its eq or neq is fetched lazily, inside a thunk,
	 * and only when the length comparison does not already decide the answer.
	 */
	public final CEq d_silver_core_Eq_V_39160;

	public Isilver_core_Eq_List_a0(final CEq d_silver_core_Eq_V_39160) {
		super();
		this.d_silver_core_Eq_V_39160 = d_silver_core_Eq_V_39160;
	}

	@Override
	public NodeFactory<? extends Boolean> getMember_eq(){
		// The lengths are compared first with Integer equality, and && skips the elements when
		// they differ. Lists of different lengths are therefore unequal, whatever zipWith would do
		// with leftover elements. For example, [1, 2] against [1, 3] has equal lengths, zipWith
		// gives [true, false], and all returns false.
		return new NodeFactory<Boolean>() { @Override public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { final Object x = args[0]; final Object y = args[1]; return (Boolean)new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return (Object)PlistLength.invoke(originCtx, Util.<ConsCell>demand(x)); } }), new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return (Object)PlistLength.invoke(originCtx, Util.<ConsCell>demand(y)); } })}, null) && Pall.invoke(originCtx, new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return (Object)PzipWith.invoke(originCtx, new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return (Object)Isilver_core_Eq_List_a0.this.d_silver_core_Eq_V_39160.getMember_eq(); } }), Util.<ConsCell>demand(x), Util.<ConsCell>demand(y)); } })); } @Override public final TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), a)), new BaseTypeRep("Boolean")); } @Override public final String toString() { return "lambda at silver:core:Eq.sv:140:7"; } }; } @Override public NodeFactory<? extends Boolean> getMember_neq(){
		// neq mirrors eq. || returns true at once when the lengths differ; otherwise any checks
		// the element neq over each pair, so [1, 2] against [1, 3] gives [false, true], which is
		// true. The element instance's neq is used, not the negation of its eq, so this result
		// matches eq only if the element instance's two members agree.
		return new NodeFactory<Boolean>() { @Override public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { final Object x = args[0]; final Object y = args[1]; return (Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return (Object)PlistLength.invoke(originCtx, Util.<ConsCell>demand(x)); } }), new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return (Object)PlistLength.invoke(originCtx, Util.<ConsCell>demand(y)); } })}, null) || Pany.invoke(originCtx, new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return (Object)PzipWith.invoke(originCtx, new Thunk(new Thunk.Evaluable() { @Override public final Object eval() { return (Object)Isilver_core_Eq_List_a0.this.d_silver_core_Eq_V_39160.getMember_neq(); } }), Util.<ConsCell>demand(x), Util.<ConsCell>demand(y)); } })); } @Override public final TypeRep getType() { final VarTypeRep a = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), a)), new BaseTypeRep("Boolean")); } @Override public final String toString() { return "lambda at silver:core:Eq.sv:141:8"; } }; }

}
