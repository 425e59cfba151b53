package common;

import java.util.Arrays;
import java.util.List;

/**
 * The constructor of function types with a given number of positional parameters and the given
 * named parameters. Applied (see {@link AppTypeRep}) to the parameter types, the named parameter
 * types in order, and the result type, it gives the type of a function.
 */
public final class FunctionTypeRep extends TypeRep {

	private final int params;
	private final String[] namedParams;

	public FunctionTypeRep(final int params, final String[] namedParams) {
		this.params = params;
		this.namedParams = namedParams;
	}

	public int getParams() {
		return params;
	}

	public String[] getNamedParams() {
		return namedParams;
	}

	@Override
	protected boolean unifyWith(final TypeRep other, final List<VarTypeRep> bound) {
		// Only the arity and the named parameters are compared, names in order. The parameter and
		// result types live in the AppTypeRep applications around this constructor.
		return other instanceof FunctionTypeRep
			&& params == ((FunctionTypeRep) other).params
			&& Arrays.equals(namedParams, ((FunctionTypeRep) other).namedParams);
	}

	@Override
	protected boolean occurs(final VarTypeRep v) {
		// Holds no types, so no variable can occur in it.
		return false;
	}

	@Override
	protected void write(final StringBuilder sb) {
		sb.append("Function(").append(params);
		// namedParams must be non-null here. Two positional parameters and named a print as
		// Function(2, a).
		for(final String n : namedParams) {
			sb.append(", ").append(n);
		}
		sb.append(")");
	}
}
