package common;

import java.util.ArrayList;
import java.util.List;

/**
 * A run-time representation of a type, used to check reified and reflected values. Type variables
 * ({@link VarTypeRep}) are bound by {@link #unify}, which is how a generated getType or reify
 * learns the instance of a polymorphic type.
 */
public abstract class TypeRep {

	/**
	 * Unifies two types, binding type variables in either as needed. Returns whether they unify;
	 * a failed unification binds nothing.
	 */
	public static boolean unify(final TypeRep t1, final TypeRep t2) {
		// Every variable bound during this attempt is recorded here, so a failure can undo all of
		// them and leave both types as they were before the call.
		final List<VarTypeRep> bound = new ArrayList<>();
		if(unify(t1, t2, bound)) {
			return true;
		}
		for(final VarTypeRep v : bound) {
			v.unbind();
		}
		return false;
	}

	static boolean unify(final TypeRep t1, final TypeRep t2, final List<VarTypeRep> bound) {
		final TypeRep a = t1.resolve();
		final TypeRep b = t2.resolve();
		// Identical resolved types unify at once. This also covers a variable unified with itself,
		// which the occurs check in bind would otherwise reject.
		if(a == b) {
			return true;
		}
		if(a instanceof VarTypeRep) {
			return ((VarTypeRep) a).bind(b, bound);
		}
		if(b instanceof VarTypeRep) {
			return ((VarTypeRep) b).bind(a, bound);
		}
		// Neither side is a variable at this point, so the structural comparison is left to the
		// type itself.
		return a.unifyWith(b, bound);
	}

	/** Unifies with a type that is not a variable; both are resolved. */
	protected abstract boolean unifyWith(TypeRep other, List<VarTypeRep> bound);

	/** Whether the type variable occurs in this type. */
	protected abstract boolean occurs(VarTypeRep v);

	/** This type with bound type variables followed; the top-level node only. */
	protected TypeRep resolve() {
		return this;
	}

	/** Appends the written form of this type to sb. */
	protected abstract void write(StringBuilder sb);

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		resolve().write(sb);
		return sb.toString();
	}
}
