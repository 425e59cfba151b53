package common;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A type variable. It starts unbound; unification binds it to a type, after which it stands for
 * that type.
 */
public final class VarTypeRep extends TypeRep {

	/**
	 * Shared by all threads. It gives each variable a distinct id, which is used only when
	 * printing.
	 */
	private static final AtomicInteger counter = new AtomicInteger();

	private final int id = counter.incrementAndGet();
	private TypeRep substitution = null;

	public VarTypeRep() {
	}

	boolean bind(final TypeRep t, final List<VarTypeRep> bound) {
		// Occurs check: binding a variable to a type that contains it would make an infinite type,
		// so the bind is refused.
		if(t.occurs(this)) {
			return false;
		}
		substitution = t;
		bound.add(this);
		return true;
	}

	void unbind() {
		substitution = null;
	}

	@Override
	protected TypeRep resolve() {
		if(substitution == null) {
			return this;
		}
		// No path compression: a failed unification undoes its bindings, which must not leave
		// shortcuts through them behind.
		return substitution.resolve();
	}

	@Override
	protected boolean unifyWith(final TypeRep other, final List<VarTypeRep> bound) {
		// Only reached for an unbound variable against a non-variable, which unify handles first.
		return bind(other, bound);
	}

	@Override
	protected boolean occurs(final VarTypeRep v) {
		final TypeRep r = resolve();
		// The r != this guard stops an unbound variable from calling its own occurs again and
		// recursing forever.
		return r == v || (r != this && r.occurs(v));
	}

	@Override
	protected void write(final StringBuilder sb) {
		final TypeRep r = resolve();
		if(r == this) {
			// An unbound variable prints as "a" followed by its id, for example "a3".
			sb.append("a").append(id);
		} else {
			r.write(sb);
		}
	}
}
