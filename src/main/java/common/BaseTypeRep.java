package common;

import java.util.List;

/**
 * A type constant: a primitive (Integer, String, ...), a nonterminal, terminal or other named type
 * ("silver:core:AST"), the list constructor "[]", or a rigid (skolem) type variable.
 */
public final class BaseTypeRep extends TypeRep {

	private final String name;

	public BaseTypeRep(final String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	protected boolean unifyWith(final TypeRep other, final List<VarTypeRep> bound) {
		// Equal names only; nothing is bound here, so two rigid variables match only when their
		// names match.
		return other instanceof BaseTypeRep && name.equals(((BaseTypeRep) other).name);
	}

	@Override
	protected boolean occurs(final VarTypeRep v) {
		// A constant contains no type variables.
		return false;
	}

	@Override
	protected void write(final StringBuilder sb) {
		sb.append(name);
	}
}
