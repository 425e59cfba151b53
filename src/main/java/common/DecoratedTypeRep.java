/*
 * Represents the type Decorated T: it unifies only with another decorated type whose wrapped type
 * unifies, and prints the wrapped type after resolving it.
 */
package common;

import java.util.List;

/**
 * The type of a decorated node: Decorated T, where T is the undecorated type.
 */
public final class DecoratedTypeRep extends TypeRep {

	private final TypeRep decoratedType;

	public DecoratedTypeRep(final TypeRep decoratedType) {
		this.decoratedType = decoratedType;
	}

	public TypeRep getDecoratedType() {
		return decoratedType.resolve();
	}

	@Override
	protected boolean unifyWith(final TypeRep other, final List<VarTypeRep> bound) {
		return other instanceof DecoratedTypeRep && unify(decoratedType, ((DecoratedTypeRep) other).decoratedType, bound);
	}

	@Override
	protected boolean occurs(final VarTypeRep v) {
		// The wrapper adds no type variables of its own, so a variable occurs here only if it
		// occurs in the wrapped type.
		return decoratedType.occurs(v);
	}

	@Override
	protected void write(final StringBuilder sb) {
		sb.append("Decorated ");
		decoratedType.resolve().write(sb);
	}
}
