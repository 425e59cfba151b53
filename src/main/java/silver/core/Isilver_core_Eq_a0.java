package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Equality on any nonterminal that carries the compareTo inherited attribute and the isEqual
 * synthesized attribute. The constructor takes the two attribute slots on that nonterminal: x is
 * decorated with y as its compareTo, and its isEqual is the answer.
 */
public class Isilver_core_Eq_a0 implements CEq {
	static final DecoratedNode context = TopNode.singleton;
	public final int d_silver_core_compareTo_a0;
	public final int d_silver_core_isEqual_a0;

	public Isilver_core_Eq_a0(final int d_silver_core_compareTo_a0, final int d_silver_core_isEqual_a0) {
		super();
		this.d_silver_core_compareTo_a0 = d_silver_core_compareTo_a0;
		this.d_silver_core_isEqual_a0 = d_silver_core_isEqual_a0;
	}

	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// y is left unevaluated here and captured by the Lazy below as the compareTo
				// value.
				final Object y = args[1];
				final Node x = (Node)Util.demandIndex(args, 0);
				// y is demanded only if the isEqual equations read compareTo.
				return (Boolean)x.decorate(context, Util.populateInh(x.getNumberOfInhAttrs(), new int[] {Isilver_core_Eq_a0.this.d_silver_core_compareTo_a0}, new Lazy[] {new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						return Util.demand(y);
					}
				}})).synthesized(Isilver_core_Eq_a0.this.d_silver_core_isEqual_a0);
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep valueType = new VarTypeRep();
				// Both arguments share one type variable, so only values of the same nonterminal
				// are compared.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), valueType), valueType), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Eq a eq";
			}
		};
	}
}
