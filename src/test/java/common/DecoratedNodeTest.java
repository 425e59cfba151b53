/*
 * Checks how decoration works. A small nonterminal Exp is built from static Lazy equation arrays.
 * Each production subclass supplies its own synthesized array, indexed by VALUE, DOUBLED or LABEL.
 * NExp answers every Node query from its children array and from the occurs and default tables
 * that all productions share. Each test decorates a tree, usually through decorateWithEnv, demands
 * attributes and checks the results: caching, inherited flow, default equations, forwarding, and
 * the errors for missing equations and cycles.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import common.exceptions.MissingDefinitionException;
import common.exceptions.SilverError;

/**
 * The rules of decoration, on a tiny grammar built here the way the generated code builds one:
 * nonterminal Exp with inherited env and synthesized value, doubled (default equation) and label
 * (no equation anywhere).
 */
public class DecoratedNodeTest {

	/**
	 * ENV and VALUE can both be 0 because inherited and synthesized attributes are indexed in
	 * separate arrays.
	 */
	static final int ENV = 0;
	static final int VALUE = 0;
	static final int DOUBLED = 1;
	static final int LABEL = 2;

	/** Nonterminal Exp. */
	abstract static class NExp extends Node {
		static final String[] occurs_inh = {"test:env"};
		static final String[] occurs_syn = {"test:value", "test:doubled", "test:label"};
		/**
		 * Indexed by synthesized attribute, and only DOUBLED is filled, so LABEL has neither its
		 * own equation nor a default; missingSynthesizedEquationIsReported depends on that.
		 */
		static final Lazy[] defaultSynthesizedAttributes = new Lazy[3];
		static {
			// Demands value on the same decorated node, so lit(3) gives 3 * 2 = 6.
			defaultSynthesizedAttributes[DOUBLED] = context -> (Integer) context.synthesized(VALUE) * 2;
		}

		/**
		 * A child may be a plain value or a thunk: getChild demands it, while getChildLazy hands
		 * it back untouched so it can be reused, as PTwice does.
		 */
		private final Object[] children;

		NExp(final Object... children) {
			this.children = children;
		}

		/** This production's synthesized equations. */
		abstract Lazy[] synthesizedAttributes();

		/** This production's inherited equations for its children. */
		Lazy[][] childInheritedAttributes() {
			// A fresh array of null rows, so a production that doesn't override this gives its
			// children no inherited equations.
			return new Lazy[children.length][];
		}

		@Override public int getNumberOfChildren() { return children.length; }
		@Override public Object getChild(final int i) { return Util.demand(children[i]); }
		@Override public Object getChildLazy(final int i) { return children[i]; }
		/**
		 * Calls childInheritedAttributes() on every query; with the base version that builds a new
		 * all-null array each time.
		 */
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes()[i]; }
		@Override public int getNumberOfInhAttrs() { return 1; }
		@Override public int getNumberOfSynAttrs() { return 3; }
		@Override public String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
		@Override public String getNameOfSynAttr(final int i) { return occurs_syn[i]; }
		@Override public Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
		@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes()[i]; }
		@Override public int getNumberOfLocalAttrs() { return 0; }
		@Override public String getNameOfLocalAttr(final int i) { return null; }
		@Override public Lazy getLocal(final int i) { return null; }
		@Override public Lazy[] getLocalInheritedAttributes(final int i) { return null; }
		@Override public boolean hasForward() { return false; }
		@Override public Node evalForward(final DecoratedNode context) { throw new IllegalStateException(); }
		@Override public Lazy getForwardInheritedAttributes(final int i) { return null; }
		@Override public String[] getAnnoNames() { return new String[0]; }
		@Override public Object getAnno(final String name) { throw new IllegalStateException(); }
		@Override public TypeRep getType() { return new BaseTypeRep("test:Exp"); }
	}

	/** lit(n): value counts how often it is computed. */
	static final class PLit extends NExp {
		/**
		 * Static and shared by every PLit, so a test must reset it before counting.
		 */
		static int valueRuns = 0;
		static final Lazy[] synthesizedAttributes = new Lazy[3];
		static {
			synthesizedAttributes[VALUE] = context -> {
				valueRuns++;
				// Returns child 0 without decorating it: lit(7) has value 7.
				return context.childAsIs(0);
			};
		}
		PLit(final Object n) { super(n); }
		@Override Lazy[] synthesizedAttributes() { return synthesizedAttributes; }
		@Override public String getName() { return "test:lit"; }
	}

	/** var: value is env. */
	static final class PVar extends NExp {
		static final Lazy[] synthesizedAttributes = new Lazy[3];
		static {
			// var has no children; its value is whatever env it was given.
			synthesizedAttributes[VALUE] = context -> context.inherited(ENV);
		}
		@Override Lazy[] synthesizedAttributes() { return synthesizedAttributes; }
		@Override public String getName() { return "test:var"; }
	}

	/** add(l, r): both children get env + 1. */
	static final class PAdd extends NExp {
		static final Lazy[] synthesizedAttributes = new Lazy[3];
		static final Lazy[][] childInheritedAttributes = {new Lazy[1], new Lazy[1]};
		static {
			// Decorates both children on demand and adds their values.
			synthesizedAttributes[VALUE] = context -> (Integer) context.childDecorated(0).synthesized(VALUE) + (Integer) context.childDecorated(1).synthesized(VALUE);
			// Each child sees the parent's env plus one: a root env of 10 gives both children 11.
			childInheritedAttributes[0][ENV] = context -> (Integer) context.inherited(ENV) + 1;
			childInheritedAttributes[1][ENV] = context -> (Integer) context.inherited(ENV) + 1;
		}
		PAdd(final Object l, final Object r) { super(l, r); }
		@Override Lazy[] synthesizedAttributes() { return synthesizedAttributes; }
		@Override Lazy[][] childInheritedAttributes() { return childInheritedAttributes; }
		@Override public String getName() { return "test:add"; }
	}

	/** twice(e) forwards to add(e, e) and gives the forward no env: it is copied. */
	static final class PTwice extends NExp {
		/**
		 * All slots are null, so twice's value can only come from its forward.
		 */
		static final Lazy[] synthesizedAttributes = new Lazy[3];
		PTwice(final Object e) { super(e); }
		@Override Lazy[] synthesizedAttributes() { return synthesizedAttributes; }
		@Override public boolean hasForward() { return true; }
		/**
		 * Both children of the forward are the same lazy child. Under a forwarder with env 10, the
		 * add gets the copied 10, each var gets 11, and the sum is 22.
		 */
		@Override public Node evalForward(final DecoratedNode context) { return new PAdd(getChildLazy(0), getChildLazy(0)); }
		@Override public String getName() { return "test:twice"; }
	}

	/** shadow forwards to var and gives the forward env = 100. */
	static final class PShadow extends NExp {
		static final Lazy[] synthesizedAttributes = new Lazy[3];
		static final Lazy[] forwardInheritedAttributes = new Lazy[1];
		static {
			// Constant 100, whatever env the forwarder has, so shadow decorated with env 10 still
			// yields 100.
			forwardInheritedAttributes[ENV] = context -> 100;
		}
		@Override Lazy[] synthesizedAttributes() { return synthesizedAttributes; }
		@Override public boolean hasForward() { return true; }
		@Override public Node evalForward(final DecoratedNode context) { return new PVar(); }
		@Override public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
		@Override public String getName() { return "test:shadow"; }
	}

	/** loop: value depends on itself. */
	static final class PLoop extends NExp {
		static final Lazy[] synthesizedAttributes = new Lazy[3];
		static {
			// value demands itself on the same node, which the runtime has to report as a cycle.
			synthesizedAttributes[VALUE] = context -> context.synthesized(VALUE);
		}
		@Override Lazy[] synthesizedAttributes() { return synthesizedAttributes; }
		@Override public String getName() { return "test:loop"; }
	}

	private static DecoratedNode decorateWithEnv(final Node n, final int env) {
		// Builds a one-slot inherited array with ENV set to a constant equation, and decorates
		// under TopNode.singleton as the parent.
		return n.decorate(TopNode.singleton, Util.populateInh(1, new int[] {ENV}, new Lazy[] {context -> env}));
	}

	/**
	 * The tests catch RuntimeException, so this follows the getCause chain to the innermost
	 * throwable and checks its type.
	 */
	private static Throwable rootCause(Throwable t) {
		while (t.getCause() != null) {
			t = t.getCause();
		}
		return t;
	}

	@Test
	public void attributeIsComputedOncePerDecoratedNode() {
		final PLit lit = new PLit(7);
		PLit.valueRuns = 0;
		final DecoratedNode d = lit.decorate();
		assertEquals(7, d.synthesized(VALUE));
		// A second demand on the same decorated node must not rerun the equation, so valueRuns
		// stays at 1.
		assertEquals(7, d.synthesized(VALUE));
		assertEquals(1, PLit.valueRuns);
		// A new decoration of the same PLit has its own cache, so the equation runs again.
		lit.decorate().synthesized(VALUE);
		assertEquals(2, PLit.valueRuns);
	}

	@Test
	public void childrenAreDecoratedOnceOnDemand() {
		// A null inherited array is enough here because no inherited attribute is demanded.
		final DecoratedNode d = new PAdd(new PLit(1), new PLit(2)).decorate(TopNode.singleton, (Lazy[]) null);
		assertSame(d.childDecorated(0), d.childDecorated(0));
		assertNotSame(d.childDecorated(0), d.childDecorated(1));
	}

	@Test
	public void inheritedAttributesReachChildren() {
		// env 10 at the root, each add gives its children env + 1
		final Node tree = new PAdd(new PVar(), new PAdd(new PVar(), new PLit(5)));
		// Root env 10 gives the left var 11. The inner add also gets 11, so its var gets 12, and
		// its lit gives 5: 11 + 12 + 5 = 28.
		assertEquals(11 + 12 + 5, decorateWithEnv(tree, 10).synthesized(VALUE));
	}

	@Test
	public void defaultEquationAppliesWithoutOwnEquation() {
		assertEquals(6, new PLit(3).decorate().synthesized(DOUBLED));
	}

	@Test
	public void synthesizedComeFromTheForwardAndInheritedPassThrough() {
		// twice(var) forwards to add(var, var); the forward is not given env, so gets the forwarder's
		final DecoratedNode d = decorateWithEnv(new PTwice(new PVar()), 10);
		assertEquals(22, d.synthesized(VALUE));
		// PTwice gives no forward equation, so the forward's env is the forwarder's 10.
		assertEquals(10, d.forward().inherited(ENV));
		assertSame(d.forward(), d.forward());
	}

	@Test
	public void forwardInheritedEquationOverridesTheCopy() {
		assertEquals(100, decorateWithEnv(new PShadow(), 10).synthesized(VALUE));
	}

	@Test
	public void missingSynthesizedEquationIsReported() {
		try {
			// PLit has no label equation and there is no default for it.
			new PLit(1).decorate().synthesized(LABEL);
			fail("expected a missing definition");
		} catch (final RuntimeException e) {
			final Throwable cause = rootCause(e);
			assertTrue(cause instanceof MissingDefinitionException);
			// The message has to name both the attribute and the production that lacks it.
			assertTrue(cause.getMessage().contains("test:label"));
			assertTrue(cause.getMessage().contains("test:lit"));
		}
	}

	@Test
	public void missingInheritedAttributeIsReported() {
		try {
			// Decorated with no inherited attributes, so demanding value reaches the missing env.
			new PVar().decorate().synthesized(VALUE);
			fail("expected a missing definition");
		} catch (final RuntimeException e) {
			final Throwable cause = rootCause(e);
			assertTrue(cause instanceof MissingDefinitionException);
			assertTrue(cause.getMessage().contains("test:env"));
		}
	}

	@Test
	public void cycleIsReported() {
		try {
			new PLoop().decorate().synthesized(VALUE);
			fail("expected a cycle error");
		} catch (final RuntimeException e) {
			final Throwable cause = rootCause(e);
			assertTrue(cause instanceof SilverError);
			assertTrue(cause.getMessage().contains("Cycle"));
			// The cycle error must name the attribute that depends on itself.
			assertTrue(cause.getMessage().contains("test:value"));
		}
	}
}
