package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Length instance for lists: the number of elements, as listLength counts them.
 */
public class Isilver_core_Length_List_a0 implements CLength {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Length_List_a0() {
		super();
	}

	@Override
	public NodeFactory<Integer> getMember_length() {
		return new NodeFactory<Integer>() {
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The list is passed on as given; listLength never forces the elements.
				return PlistLength.invoke(originCtx, args[0]);
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep elemType = new VarTypeRep();
				// [a] -> Integer for any element type a.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), elemType)), new BaseTypeRep("Integer"));
			}
			@Override
			public final String toString() {
				return "silver:core:Length [a] length";
			}
		};
	}
}
