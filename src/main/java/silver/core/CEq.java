/*
 * Gives each equality operation a default defined through the other: eq negates neq and neq
 * negates eq. Each lookup goes through currentInstance(). An implementation must override at least
 * one of the two, or a call keeps bouncing between them until the stack overflows.
 */
package silver.core;

/** Typeclass to define equality on a type. */
public interface CEq {
	default CEq currentInstance() {
		return this;
	}

	/** If two values are equal or not. */
	default common.NodeFactory<? extends Boolean> getMember_eq() {
		common.DecoratedNode envTree = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {

			public Boolean invoke(final common.OriginContext _context, final Object[] _origChildren, final Object[] _origAnnotations) {
				// Fetches neq from the current instance, calls it with both arguments forced via
				// demandIndex, and negates the Boolean; for example neq returning false gives eq
				// true.
				return !((Boolean)((common.NodeFactory<Boolean>)common.Util.<common.NodeFactory<Boolean>>uncheckedCast(CEq.this.currentInstance().getMember_neq())).invoke(_context, new Object[] {common.Util.demandIndex(_origChildren, 0), common.Util.demandIndex(_origChildren, 1)}, null)).booleanValue();
			}

			public common.TypeRep getType() {
				final common.TypeRep freshTypeVar = new common.VarTypeRep();

				// Both parameters share one fresh type variable, so the rep reads a -> a ->
				// Boolean and requires the two arguments to have the same type.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), freshTypeVar), freshTypeVar), new common.BaseTypeRep("Boolean"));
			}

			public String toString() {
				return "lambda at silver:core:Eq.sv:22:28";
			}
		};
	}

	/** If two values are unequal or not. */
	default common.NodeFactory<? extends Boolean> getMember_neq() {
		common.DecoratedNode envTree = common.TopNode.singleton;
		return new common.NodeFactory<Boolean>() {

			public Boolean invoke(final common.OriginContext _context, final Object[] _origChildren, final Object[] _origAnnotations) {
				// Mirror of eq: calls the instance's eq on the two forced arguments and negates
				// the result.
				return !((Boolean)((common.NodeFactory<Boolean>)common.Util.<common.NodeFactory<Boolean>>uncheckedCast(CEq.this.currentInstance().getMember_eq())).invoke(_context, new Object[] {common.Util.demandIndex(_origChildren, 0), common.Util.demandIndex(_origChildren, 1)}, null)).booleanValue();
			}

			public common.TypeRep getType() {
				final common.TypeRep freshTypeVar = new common.VarTypeRep();

				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), freshTypeVar), freshTypeVar), new common.BaseTypeRep("Boolean"));
			}

			public String toString() {
				return "lambda at silver:core:Eq.sv:23:29";
			}
		};
	}
}
