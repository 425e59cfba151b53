/*
 * Maps Boolean to the other primitive types: true becomes "true", 1 and 1.0, and false becomes
 * "false", 0 and 0.0. The Boolean conversion returns its argument unchanged. Each conversion is a
 * one-argument factory that unboxes args[0], and its getType gives the Boolean-to-target
 * signature.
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

// instance ConvertiblePrim Boolean
public class Isilver_core_ConvertiblePrim_Boolean implements CConvertiblePrim {
	static final DecoratedNode context = TopNode.singleton;
	public NodeFactory<StringCatter> getMember_toString() {
		return new NodeFactory<StringCatter>() {
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Unboxes args[0], so an argument that is not a Boolean fails the cast. For
				// example, false yields the string "false".
				return (((Boolean)Util.demandIndex(args, 0)).booleanValue()) ? new StringCatter("true") : new StringCatter("false");
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("Boolean")), new BaseTypeRep("String"));
			}
			public final String toString() {
				return "lambda at silver:core:ConvertablePrim.sv:100:13";
			}
		};
	}
	public NodeFactory<Integer> getMember_toInteger() {
		return new NodeFactory<Integer>() {
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Maps true to 1 and false to 0, so converting back through the Integer instance's
				// toBoolean returns the original Boolean.
				return (((Boolean)Util.demandIndex(args, 0)).booleanValue()) ? Integer.valueOf(1) : Integer.valueOf(0);
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("Boolean")), new BaseTypeRep("Integer"));
			}
			public final String toString() {
				return "lambda at silver:core:ConvertablePrim.sv:101:14";
			}
		};
	}
	public NodeFactory<Float> getMember_toFloat() {
		return new NodeFactory<Float>() {
			public final Float invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Uses the same mapping as toInteger but as floats: true gives 1.0f and false
				// gives 0.0f.
				return (((Boolean)Util.demandIndex(args, 0)).booleanValue()) ? 1f : 0f;
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("Boolean")), new BaseTypeRep("Float"));
			}
			public final String toString() {
				return "lambda at silver:core:ConvertablePrim.sv:102:12";
			}
		};
	}
	public NodeFactory<Boolean> getMember_toBoolean() {
		// Identity: the shared id factory is cast to the Boolean type, so the argument comes back
		// unchanged.
		return (NodeFactory<Boolean>)Util.uncheckedCast(Pid.factory);
	}
}
