package common;

import java.util.List;

/**
 * Adds equations to productions after all grammars have installed theirs: each nonterminal keeps
 * a list of decorators, and every production of it is passed through them
 * ({@link #applyDecorators(List, RTTIManager.Prodleton)}, in the Init files' postInit).
 */
public abstract class Decorator {

	/** Adds this decorator's equations to a production. */
	public abstract void decorate(RTTIManager.Prodleton<?> prodleton);

	/**
	 * Passes a production through every decorator of its nonterminal, in order.
	 */
	public static void applyDecorators(final List<Decorator> decorators, final RTTIManager.Prodleton<?> prodleton) {
		// Order matters. A later decorator sees the equation slots an earlier one filled and, in
		// decorateAutoCopy, leaves them alone.
		for (final Decorator d : decorators) {
			d.decorate(prodleton);
		}
	}

	/**
	 * Automatic copy: every child of the production on whose nonterminal the inherited attribute
	 * occurs, and to which the production gives no equation for it, gets the production's own
	 * value of it.
	 *
	 * @param prodleton the production
	 * @param inhName full name of the inherited attribute
	 */
	protected void decorateAutoCopy(final RTTIManager.Prodleton<?> prodleton, final String inhName) {
		// The index is found once, before the thunk is built, so at evaluation time the copy reads
		// the parent's inherited slot by number, not by name.
		final int parentIndex = indexOf(prodleton.getOccursInh(), inhName);
		if (parentIndex < 0) {
			return; // not on the production's nonterminal: nothing to copy from
		}
		final String[] childTypes = prodleton.getChildTypes();
		final Lazy[][] childInhs = prodleton.getChildInheritedAttributes();
		final Lazy copy = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(parentIndex);
			}
		};
		// Bounded by both arrays so a shorter equation table never overruns. Children with no
		// nonterminal type, no equation array or no registered nonterminal are skipped.
		for (int i = 0; i < childTypes.length && i < childInhs.length; i++) {
			if (childTypes[i] == null || childInhs[i] == null) {
				continue;
			}
			final RTTIManager.Nonterminalton<?> nt = RTTIManager.getNonterminalton(childTypes[i]);
			if (nt == null) {
				continue;
			}
			final int childIndex = indexOf(nt.getOccursInh(), inhName);
			// Only empty slots get the copy, so an equation the production gives stays. One copy
			// thunk is shared by every child, which works because it reads only its context.
			if (childIndex >= 0 && childIndex < childInhs[i].length && childInhs[i][childIndex] == null) {
				childInhs[i][childIndex] = copy;
			}
		}
	}

	private static int indexOf(final String[] names, final String name) {
		if (names == null) {
			return -1;
		}
		for (int i = 0; i < names.length; i++) {
			if (name.equals(names[i])) {
				return i;
			}
		}
		return -1;
	}
}
