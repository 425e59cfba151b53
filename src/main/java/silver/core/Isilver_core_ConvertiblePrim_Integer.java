/*
 * Converts Integer values to the other primitive types. String and Float use the existing integer
 * primitives, Integer is the identity, and Boolean is true exactly when the value is not equal to
 * zero under the Integer Eq instance.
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

// instance ConvertiblePrim Integer
public class Isilver_core_ConvertiblePrim_Integer implements CConvertiblePrim {
	static final DecoratedNode context = TopNode.singleton;
	public NodeFactory<StringCatter> getMember_toString() {
		return PintegerToString.factory;
	}
	public NodeFactory<Integer> getMember_toInteger() {
		// Reuses the generic identity factory, cast to Integer, so the value comes back unchanged.
		return (NodeFactory<Integer>)Util.uncheckedCast(Pid.factory);
	}
	public NodeFactory<Float> getMember_toFloat() {
		return PintegerToFloat.factory;
	}
	public NodeFactory<Boolean> getMember_toBoolean() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Compares the argument against 0 with the Integer Eq instance's neq: -3 gives
				// true and 0 gives false. Following this with Boolean's toInteger therefore maps
				// every nonzero integer to 1.
				return (Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new Object[] { Util.demandIndex(args, 0), Integer.valueOf(0)}, null);
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));
			}
			public final String toString() {
				return "lambda at silver:core:ConvertablePrim.sv:57:14";
			}
		};
	}
}
