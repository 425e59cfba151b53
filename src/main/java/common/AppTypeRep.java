package common;

import java.util.ArrayList;
import java.util.List;

/**
 * A type constructor applied to one argument. Applications nest to the left: Pair<a, b> is
 * App(App(Pair, a), b), and a function type is its FunctionTypeRep applied to the parameter types,
 * then the named parameter types, then the result type.
 */
public final class AppTypeRep extends TypeRep {

	private final TypeRep constructorType;
	private final TypeRep argType;

	public AppTypeRep(final TypeRep constructorType, final TypeRep argType) {
		this.constructorType = constructorType;
		this.argType = argType;
	}

	public TypeRep getConstructorType() {
		// Resolved on every read, since unification may bind the stored types after this node is
		// built.
		return constructorType.resolve();
	}

	public TypeRep getArgType() {
		return argType.resolve();
	}

	@Override
	protected boolean unifyWith(final TypeRep other, final List<VarTypeRep> bound) {
		if(!(other instanceof AppTypeRep)) {
			return false;
		}
		final AppTypeRep o = (AppTypeRep) other;
		// The stored fields are passed as they are, and the constructor is unified first. The
		// argument is tried only if the constructor succeeds.
		return unify(constructorType, o.constructorType, bound) && unify(argType, o.argType, bound);
	}

	@Override
	protected boolean occurs(final VarTypeRep v) {
		return constructorType.occurs(v) || argType.occurs(v);
	}

	@Override
	protected void write(final StringBuilder sb) {
		// Collect the head constructor and its arguments in order.
		final List<TypeRep> args = new ArrayList<>();
		TypeRep head = this;
		while(head instanceof AppTypeRep) {
			// Inserting at the front while walking left keeps the arguments in source order:
			// App(App(Pair, a), b) gives head Pair and args [a, b].
			args.add(0, ((AppTypeRep) head).getArgType());
			head = ((AppTypeRep) head).getConstructorType();
		}
		// A list type prints as [a] only when the constructor has exactly one argument; any other
		// count falls to the generic form.
		if(head instanceof BaseTypeRep && ((BaseTypeRep) head).getName().equals("[]") && args.size() == 1) {
			sb.append("[");
			args.get(0).write(sb);
			sb.append("]");
			return;
		}
		if(head instanceof FunctionTypeRep) {
			final FunctionTypeRep fn = (FunctionTypeRep) head;
			final String[] named = fn.getNamedParams();
			// The arrow form is used only when fully applied: 2 positional and 1 named parameter
			// need 4 args, laid out as positional, then named, then the result last. A partial
			// application prints generically.
			if(args.size() == fn.getParams() + named.length + 1) {
				sb.append("(");
				args.get(args.size() - 1).write(sb);
				sb.append(" ::=");
				for(int i = 0; i < fn.getParams(); i++) {
					sb.append(" ");
					args.get(i).write(sb);
				}
				if(named.length > 0) {
					sb.append(";");
					for(int i = 0; i < named.length; i++) {
						sb.append(" ").append(named[i]).append("::");
						args.get(fn.getParams() + i).write(sb);
					}
				}
				sb.append(")");
				return;
			}
		}
		head.write(sb);
		sb.append("<");
		for(int i = 0; i < args.size(); i++) {
			if(i > 0) {
				sb.append(" ");
			}
			args.get(i).write(sb);
		}
		sb.append(">");
	}
}
