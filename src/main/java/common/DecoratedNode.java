package common;

import common.exceptions.MissingDefinitionException;
import common.exceptions.SilverError;
import common.exceptions.TraceException;

/**
 * A tree decorated with inherited attributes: the place where attributes are computed.
 *
 * <p>Every attribute (synthesized, inherited, local) is computed at most once per decorated node
 * and kept. Children, locals and the forward are decorated on first demand and kept too, so the
 * same child read twice is the same decorated node.
 *
 * <ul>
 * <li>Synthesized: the production's equation; else, if it forwards, the forward's value; else the
 * nonterminal's default; else a {@link MissingDefinitionException}.</li>
 * <li>Inherited: the equation the parent supplied, evaluated in the parent's context. The forward
 * of a node gets the forwarding production's forward equations, and every inherited attribute
 * without one is copied from the forwarding node.</li>
 * <li>Re-entering the evaluation of an attribute on the same node (a cycle between equations) is
 * reported as a {@link SilverError}.</li>
 * </ul>
 */
public class DecoratedNode {

	/** Marks an attribute whose evaluation is under way, to detect cycles. */
	private static final Object IN_PROGRESS = new Object() {
		@Override
		public String toString() {
			return "<in progress>";
		}
	};

	/** The undecorated tree. */
	protected final Node self;
	/** The node in whose context the inherited equations are evaluated. */
	protected final DecoratedNode parent;
	/** Inherited equations, indexed by inherited attribute (null for none). */
	protected final Lazy[] inheritedAttributes;
	/** If this is the forward of a node: that node (inherited attributes come from it). */
	protected final DecoratedNode forwardParent;

	/** Origin context of the equations run here. */
	public final OriginContext originCtx;

	/**
	 * In these arrays null means "not computed yet" and IN_PROGRESS means "being computed". An
	 * attribute whose value is null is therefore evaluated again on every read.
	 */
	private final Object[] synthesizedValues;
	private final Object[] inheritedValues;
	private final Object[] localValues;
	private DecoratedNode[] childrenDecorated;
	private DecoratedNode[] localsDecorated;
	private DecoratedNode forwardDecorated;
	/**
	 * Kept as a flag because forwardDecorated has no slot to hold the marker.
	 */
	private boolean forwardInProgress = false;

	/**
	 * @param self the tree
	 * @param parent context of the inherited equations
	 * @param inhs inherited equations (null for none)
	 * @param forwardParent the node this is the forward of, or null
	 */
	public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode forwardParent) {
		// Without an explicit origin context, one is built for this tree.
		this(self, parent, inhs, forwardParent, new OriginContext(self, null));
	}

	/**
	 * @param originCtx origin context of the equations run here (functions are given their
	 *        caller's)
	 */
	public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode forwardParent, final OriginContext originCtx) {
		this.self = self;
		this.parent = parent;
		this.inheritedAttributes = inhs;
		this.forwardParent = forwardParent;
		this.originCtx = originCtx;
		// Sized from the tree, so an index past its attribute counts throws
		// ArrayIndexOutOfBoundsException.
		this.synthesizedValues = new Object[self.getNumberOfSynAttrs()];
		this.inheritedValues = new Object[self.getNumberOfInhAttrs()];
		this.localValues = new Object[self.getNumberOfLocalAttrs()];
	}

	/** For {@link TopNode}: no tree. */
	protected DecoratedNode(final OriginContext originCtx) {
		this.self = null;
		this.parent = null;
		this.inheritedAttributes = null;
		this.forwardParent = null;
		this.originCtx = originCtx;
		this.synthesizedValues = new Object[0];
		this.inheritedValues = new Object[0];
		this.localValues = new Object[0];
	}

	/** @return the undecorated tree */
	public Node undecorate() {
		return self;
	}

	/** @return the node whose context the inherited equations run in */
	public DecoratedNode getParent() {
		return parent;
	}

	/** @return the node this is the forward of, or null */
	public DecoratedNode getForwardParent() {
		return forwardParent;
	}

	// ---------------------------------------------------------------- synthesized

	/**
	 * @param index the synthesized attribute's number on this nonterminal
	 * @return its value, computed once
	 */
	public Object synthesized(final int index) {
		final Object cached = synthesizedValues[index];
		if (cached != null) {
			// Finding the marker means this read came from inside the attribute's own evaluation.
			if (cached == IN_PROGRESS) {
				throw cycle("synthesized attribute", self.getNameOfSynAttr(index));
			}
			return cached;
		}
		// The slot is marked before evaluating so a re-entrant read hits the cycle check above.
		synthesizedValues[index] = IN_PROGRESS;
		Object value = null;
		try {
			value = evalSynthesized(index);
		} catch (final RuntimeException e) {
			// Each level adds its own frame, so a nested failure carries the chain of attributes
			// that led to it.
			throw new TraceException("While evaluating synthesized attribute '" + self.getNameOfSynAttr(index) + "' in production '" + self.getName() + "'", e);
		} finally {
			// On failure value is still null, so the marker is cleared and a later read tries
			// again instead of reporting a false cycle.
			synthesizedValues[index] = value;
		}
		return value;
	}

	private Object evalSynthesized(final int index) {
		final Lazy equation = self.getSynthesized(index);
		// The production's own equation wins, then the forward. The default is used only when the
		// production does not forward.
		if (equation != null) {
			return equation.eval(this);
		}
		if (self.hasForward()) {
			return forward().synthesized(index);
		}
		final Lazy defaultEquation = self.getDefaultSynthesized(index);
		if (defaultEquation != null) {
			return defaultEquation.eval(this);
		}
		throw new MissingDefinitionException("Synthesized attribute '" + self.getNameOfSynAttr(index) + "' is not defined by production '" + self.getName() + "'");
	}

	// ---------------------------------------------------------------- inherited

	/**
	 * @param index the inherited attribute's number on this nonterminal
	 * @return its value, computed once
	 */
	public Object inherited(final int index) {
		final Object cached = inheritedValues[index];
		if (cached != null) {
			if (cached == IN_PROGRESS) {
				throw cycle("inherited attribute", self.getNameOfInhAttr(index));
			}
			return cached;
		}
		inheritedValues[index] = IN_PROGRESS;
		Object value = null;
		try {
			value = evalInherited(index);
		} catch (final RuntimeException e) {
			throw new TraceException("While evaluating inherited attribute '" + self.getNameOfInhAttr(index) + "' of production '" + self.getName() + "'", e);
		} finally {
			inheritedValues[index] = value;
		}
		return value;
	}

	private Object evalInherited(final int index) {
		final Lazy equation = inheritedAttributes == null ? null : inheritedAttributes[index];
		if (equation != null) {
			// Evaluated in the parent's context, because the equation belongs to the parent's
			// production.
			return equation.eval(parent);
		}
		// This fallback applies only to a forward; any other node missing the equation gets
		// MissingDefinitionException.
		if (forwardParent != null) {
			// not given to the forward: the forwarding node's value
			return forwardParent.inherited(index);
		}
		// The supplier's name is added only when the parent has a tree; a TopNode has none.
		throw new MissingDefinitionException("Inherited attribute '" + self.getNameOfInhAttr(index) + "' is not provided to production '" + self.getName() + "'"
				+ (parent == null || parent.self == null ? "" : " by '" + parent.self.getName() + "'"));
	}

	// ---------------------------------------------------------------- locals

	/**
	 * @param index the local's number in this production
	 * @return its value, computed once (typed as the caller expects)
	 */
	@SuppressWarnings("unchecked")
	public <T> T localAsIs(final int index) {
		final Object cached = localValues[index];
		if (cached != null) {
			if (cached == IN_PROGRESS) {
				throw cycle("local attribute", self.getNameOfLocalAttr(index));
			}
			return (T) cached;
		}
		localValues[index] = IN_PROGRESS;
		Object value = null;
		try {
			// Looked up inside the try so a missing definition is also wrapped with the local's
			// name.
			final Lazy equation = self.getLocal(index);
			if (equation == null) {
				throw new MissingDefinitionException("Local attribute '" + self.getNameOfLocalAttr(index) + "' is not defined in production '" + self.getName() + "'");
			}
			value = equation.eval(this);
		} catch (final RuntimeException e) {
			throw new TraceException("While evaluating local attribute '" + self.getNameOfLocalAttr(index) + "' in production '" + self.getName() + "'", e);
		} finally {
			localValues[index] = value;
		}
		return (T) value;
	}

	/**
	 * @return the local's value (a tree) decorated with the inherited equations this production
	 *         gives it, decorated once
	 */
	public DecoratedNode localDecorated(final int index) {
		if (localsDecorated == null) {
			// Created on first use and sized to the production's locals.
			localsDecorated = new DecoratedNode[localValues.length];
		}
		DecoratedNode result = localsDecorated[index];
		if (result == null) {
			// If the local's evaluation throws, nothing is stored and a later call tries again.
			result = decorateValue(this.<Object>localAsIs(index), self.getLocalInheritedAttributes(index));
			localsDecorated[index] = result;
		}
		return result;
	}

	public Thunk<Object> localAsIsLazy(final int index) {
		// Nothing is evaluated until the thunk is forced; repeat forcing hits the node's cache.
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return localAsIs(index);
			}
		});
	}

	public Thunk<DecoratedNode> localDecoratedLazy(final int index) {
		return new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
			@Override
			public final DecoratedNode eval() {
				return localDecorated(index);
			}
		});
	}

	// ---------------------------------------------------------------- children

	/** @return the child as a value (forced), typed as the caller expects */
	@SuppressWarnings("unchecked")
	public <T> T childAsIs(final int index) {
		// Unchecked cast: a wrong T shows up as a ClassCastException where the caller uses the
		// value.
		return (T) self.getChild(index);
	}

	/** @return the child as stored (a value or a thunk) */
	public Object childAsIsLazy(final int index) {
		return self.getChildLazy(index);
	}

	/**
	 * @return the child decorated with the inherited equations this production gives it, decorated
	 *         once
	 */
	public DecoratedNode childDecorated(final int index) {
		if (childrenDecorated == null) {
			childrenDecorated = new DecoratedNode[self.getNumberOfChildren()];
		}
		DecoratedNode result = childrenDecorated[index];
		if (result == null) {
			result = decorateValue(self.getChild(index), self.getChildInheritedAttributes(index));
			childrenDecorated[index] = result;
		}
		return result;
	}

	/**
	 * @return a thunk of the decorated child. (The thunk's type is left raw: callers treat it as a
	 *         thunk of a DecoratedNode, of the child's nonterminal, or of Object.)
	 */
	@SuppressWarnings("rawtypes")
	public Thunk childDecoratedLazy(final int index) {
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return childDecorated(index);
			}
		});
	}

	/**
	 * @return a thunk of a synthesized attribute of the decorated child (raw, like
	 *         {@link #childDecoratedLazy(int)})
	 */
	@SuppressWarnings("rawtypes")
	public Thunk childDecoratedSynthesizedLazy(final int child, final int attribute) {
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return childDecorated(child).synthesized(attribute);
			}
		});
	}

	/** @return a thunk of a synthesized attribute of a child that is already decorated */
	public Thunk<Object> childAsIsSynthesizedLazy(final int child, final int attribute) {
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The child must already be a DecoratedNode, or the cast throws.
				return ((DecoratedNode) childAsIs(child)).synthesized(attribute);
			}
		});
	}

	public Thunk<Object> contextInheritedLazy(final int attribute) {
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return inherited(attribute);
			}
		});
	}

	public Thunk<Object> contextSynthesizedLazy(final int attribute) {
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return synthesized(attribute);
			}
		});
	}

	private DecoratedNode decorateValue(final Object value, final Lazy[] inhs) {
		// An already decorated value is used as it is; this production's inherited equations are
		// not applied to it.
		if (value instanceof DecoratedNode) {
			return (DecoratedNode) value;
		}
		// This node becomes the parent, so the child's inherited equations run in this
		// production's context.
		return ((Decorable) value).decorate(this, inhs);
	}

	// ---------------------------------------------------------------- forward

	/**
	 * @return the forward of this node, decorated once: it gets the forwarding production's
	 *         forward equations, and the other inherited attributes from this node
	 */
	public DecoratedNode forward() {
		if (forwardDecorated == null) {
			// Reached when computing the forward tree or its equations demands the forward again.
			if (forwardInProgress) {
				throw cycle("forward", null);
			}
			forwardInProgress = true;
			try {
				final Node forwardTree = self.evalForward(this);
				// One slot per inherited attribute. A null slot makes the forward read that
				// attribute from this node.
				final Lazy[] forwardInhs = new Lazy[self.getNumberOfInhAttrs()];
				for (int i = 0; i < forwardInhs.length; i++) {
					forwardInhs[i] = self.getForwardInheritedAttributes(i);
				}
				// This node is passed twice: as parent, where the forward equations run, and as
				// forwardParent, the source of every other inherited attribute.
				forwardDecorated = new DecoratedNode(forwardTree, this, forwardInhs, this);
			} catch (final RuntimeException e) {
				throw new TraceException("While evaluating the forward of production '" + self.getName() + "'", e);
			} finally {
				// The flag is cleared even on failure, so forwardDecorated stays null and a later
				// call retries.
				forwardInProgress = false;
			}
		}
		return forwardDecorated;
	}

	// ---------------------------------------------------------------- errors

	private SilverError cycle(final String what, final String name) {
		return new SilverError("Cycle detected: the " + what + (name == null ? "" : " '" + name + "'") + " of production '" + self.getName() + "' depends on itself");
	}

	@Override
	public String toString() {
		return "DecoratedNode(" + (self == null ? "top" : self.getName()) + ")";
	}
}
