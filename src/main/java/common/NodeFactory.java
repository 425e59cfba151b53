package common;

import java.util.ArrayList;
import java.util.List;

/**
 * A function value: a production's or function's constructor, a lambda, a partial application.
 * It is applied to positional arguments and to named arguments (annotations), each a value or a
 * thunk.
 *
 * @param <T> the result type
 */
public abstract class NodeFactory<T> {

	/**
	 * @param originCtx origin context of the call
	 * @param args positional arguments, in order
	 * @param namedArgs named arguments in the order of the type's named parameters (null if none)
	 */
	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

	/**
	 * @return the function's type: {@link FunctionTypeRep} applied to the positional parameter
	 *         types, then the named parameter types, then the result type
	 */
	public abstract TypeRep getType();

	/**
	 * Partial application to some positional arguments.
	 *
	 * @param indices the positions (in this function's parameters, ascending) given
	 * @param args the arguments given at those positions
	 * @return the function of the remaining positional parameters (and the same named ones)
	 */
	public NodeFactory<T> invokePartial(final int[] indices, final Object[] args) {
		return new PartialNodeFactory<T>(this, indices, args);
	}

	/**
	 * Partial application of named parameters, and turning named parameters into positional
	 * ones.
	 *
	 * @param toPositional named parameters (by number) that become positional parameters, added
	 *        after the existing positional ones in this order (null for none)
	 * @param namedIndices named parameters (by number) given now (null for none)
	 * @param namedArgs the arguments given for them
	 * @return the function of the positional parameters, then the converted ones, and of the
	 *         remaining named parameters
	 */
	public NodeFactory<T> invokeNamedPartial(final int[] toPositional, final int[] namedIndices, final Object[] namedArgs) {
		// Nulls become empty arrays so invoke and getType can loop without null checks.
		return new NamedPartialNodeFactory<T>(this, toPositional == null ? new int[0] : toPositional,
				namedIndices == null ? new int[0] : namedIndices, namedArgs == null ? new Object[0] : namedArgs);
	}

	// ---- taking function types apart, for the types of partial applications ----

	/** A function type split into its parts. */
	static final class FunctionType {
		final int params;
		final String[] namedParams;
		/** Positional parameter types, then named parameter types, then the result type. */
		final List<TypeRep> args;

		private FunctionType(final int params, final String[] namedParams, final List<TypeRep> args) {
			this.params = params;
			this.namedParams = namedParams;
			this.args = args;
		}

		/** @return the parts of a function type, or null if it is not one */
		static FunctionType of(final TypeRep type) {
			final ArrayList<TypeRep> args = new ArrayList<TypeRep>();
			TypeRep t = type;
			// Unwinds applications from the outside in. F a b c is App(App(App(F, a), b), c), and
			// adding each argument at the front gives [a, b, c].
			while (t instanceof AppTypeRep) {
				args.add(0, ((AppTypeRep) t).getArgType());
				t = ((AppTypeRep) t).getConstructorType();
			}
			if (!(t instanceof FunctionTypeRep)) {
				return null;
			}
			final FunctionTypeRep f = (FunctionTypeRep) t;
			final String[] named = f.getNamedParams() == null ? new String[0] : f.getNamedParams();
			// Needs every parameter and the result. Function(2, [x]) needs 2 + 1 + 1 = 4
			// arguments. Fewer, as in an unsaturated constructor, give null.
			if (args.size() != f.getParams() + named.length + 1) {
				return null;
			}
			return new FunctionType(f.getParams(), named, args);
		}

		TypeRep positional(final int i) {
			return args.get(i);
		}

		TypeRep named(final int i) {
			// Named types follow the positional ones. With params = 2, named(0) is args[2].
			return args.get(params + i);
		}

		TypeRep result() {
			return args.get(args.size() - 1);
		}

		static TypeRep build(final List<TypeRep> positional, final List<String> names, final List<TypeRep> namedTypes, final TypeRep result) {
			// Rebuilt in the same order of that: positional, then named, then result.
			TypeRep t = new FunctionTypeRep(positional.size(), names.toArray(new String[names.size()]));
			for (final TypeRep p : positional) {
				t = new AppTypeRep(t, p);
			}
			for (final TypeRep n : namedTypes) {
				t = new AppTypeRep(t, n);
			}
			return new AppTypeRep(t, result);
		}
	}

	private static boolean contains(final int[] array, final int value) {
		for (final int a : array) {
			if (a == value) {
				return true;
			}
		}
		return false;
	}

	/** A function with some positional arguments given. */
	private static final class PartialNodeFactory<T> extends NodeFactory<T> {
		private final NodeFactory<T> function;
		private final int[] indices;
		private final Object[] given;

		PartialNodeFactory(final NodeFactory<T> function, final int[] indices, final Object[] given) {
			this.function = function;
			this.indices = indices;
			this.given = given;
		}

		@Override
		public T invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			final int rest = args == null ? 0 : args.length;
			final Object[] full = new Object[indices.length + rest];
			int g = 0;
			int a = 0;
			// Merges given and new arguments by position. indices must be ascending and each below
			// full.length. indices [1], given [g], args [a, b] give [a, g, b].
			for (int i = 0; i < full.length; i++) {
				if (g < indices.length && indices[g] == i) {
					full[i] = given[g++];
				} else {
					full[i] = args[a++];
				}
			}
			return function.invoke(originCtx, full, namedArgs);
		}

		@Override
		public TypeRep getType() {
			final FunctionType f = FunctionType.of(function.getType());
			if (f == null) {
				// Not a recognisable function type, so the inner type is reported unchanged.
				return function.getType();
			}
			final ArrayList<TypeRep> positional = new ArrayList<TypeRep>();
			for (int i = 0; i < f.params; i++) {
				if (!contains(indices, i)) {
					positional.add(f.positional(i));
				}
			}
			final ArrayList<String> names = new ArrayList<String>();
			final ArrayList<TypeRep> namedTypes = new ArrayList<TypeRep>();
			// Positional application leaves every named parameter.
			for (int i = 0; i < f.namedParams.length; i++) {
				names.add(f.namedParams[i]);
				namedTypes.add(f.named(i));
			}
			return FunctionType.build(positional, names, namedTypes, f.result());
		}

		@Override
		public String toString() {
			return "partial application of " + function;
		}
	}

	/** A function with some named arguments given or made positional. */
	private static final class NamedPartialNodeFactory<T> extends NodeFactory<T> {
		private final NodeFactory<T> function;
		private final int[] toPositional;
		private final int[] namedIndices;
		private final Object[] given;

		NamedPartialNodeFactory(final NodeFactory<T> function, final int[] toPositional, final int[] namedIndices, final Object[] given) {
			this.function = function;
			this.toPositional = toPositional;
			this.namedIndices = namedIndices;
			this.given = given;
		}

		@Override
		public T invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			final int numArgs = args == null ? 0 : args.length;
			// The last toPositional.length arguments are the converted named ones. The rest are
			// the original positional arguments.
			final int numPositional = numArgs - toPositional.length;
			final Object[] positional = new Object[numPositional];
			if (numPositional > 0) {
				System.arraycopy(args, 0, positional, 0, numPositional);
			}
			final int remaining = namedArgs == null ? 0 : namedArgs.length;
			// Sized as the full named parameter list: those still named, those converted, those
			// given. Indices in toPositional and namedIndices must be distinct and below this
			// size.
			final Object[] named = new Object[remaining + toPositional.length + namedIndices.length];
			final boolean[] filled = new boolean[named.length];
			for (int i = 0; i < toPositional.length; i++) {
				named[toPositional[i]] = args[numPositional + i];
				filled[toPositional[i]] = true;
			}
			for (int i = 0; i < namedIndices.length; i++) {
				named[namedIndices[i]] = given[i];
				filled[namedIndices[i]] = true;
			}
			int r = 0;
			// The unfilled slots take the remaining named arguments in order. With named [x, y,
			// z], toPositional [2], namedIndices [0], given [g], namedArgs [b] and args [p, c],
			// the result is positional [p] and named [g, b, c].
			for (int i = 0; i < named.length; i++) {
				if (!filled[i]) {
					named[i] = namedArgs[r++];
				}
			}
			return function.invoke(originCtx, positional, named);
		}

		@Override
		public TypeRep getType() {
			final FunctionType f = FunctionType.of(function.getType());
			if (f == null) {
				return function.getType();
			}
			final ArrayList<TypeRep> positional = new ArrayList<TypeRep>();
			for (int i = 0; i < f.params; i++) {
				positional.add(f.positional(i));
			}
			// Appended in toPositional order, matching how invoke reads them from the end of args.
			for (final int i : toPositional) {
				positional.add(f.named(i));
			}
			final ArrayList<String> names = new ArrayList<String>();
			final ArrayList<TypeRep> namedTypes = new ArrayList<TypeRep>();
			for (int i = 0; i < f.namedParams.length; i++) {
				// Named parameters that were converted or given drop out, and the others keep
				// their order.
				if (!contains(toPositional, i) && !contains(namedIndices, i)) {
					names.add(f.namedParams[i]);
					namedTypes.add(f.named(i));
				}
			}
			return FunctionType.build(positional, names, namedTypes, f.result());
		}

		@Override
		public String toString() {
			return "partial application of " + function;
		}
	}
}
