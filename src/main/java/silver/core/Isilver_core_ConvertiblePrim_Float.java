/*
 * Converts Float values to the other primitive types. String and Integer use the existing float
 * primitives, Float is the identity, and Boolean is true exactly when the value is not equal to
 * zero under the Float Eq instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

// instance ConvertiblePrim Float
public class Isilver_core_ConvertiblePrim_Float implements CConvertiblePrim {
	static final DecoratedNode context = TopNode.singleton;
	public NodeFactory<StringCatter> getMember_toString() {
		return PfloatToString.factory;
	}
	public NodeFactory<Integer> getMember_toInteger() {
		return PfloatToInteger.factory;
	}
	public NodeFactory<Float> getMember_toFloat() {
		// Reuses the generic identity factory, cast to Float, so the value comes back unchanged.
		return (NodeFactory<Float>)Util.uncheckedCast(Pid.factory);
	}
	public NodeFactory<Boolean> getMember_toBoolean() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Compares the argument against 0f with the Float Eq instance's neq, building a
				// new instance on each call. For example, 2.5 gives true and 0.0 gives false.
				return (Boolean)new Isilver_core_Eq_Float().getMember_neq().invoke(originCtx, new Object[] { Util.demandIndex(args, 0), Float.valueOf(0f)}, null);
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:ConvertablePrim.sv:80:14";
			}
		};
	}
}
