/*
 * Tests that the driver's action runner orders actions by their order attribute, keeping list
 * order among equal orders, and stops at the first action with a nonzero code, returning that
 * code. Action is a hand-built leaf DriverAction whose synthesized attributes all come from one
 * Lazy. Running an action appends its name to the shared list ran. runAll clears ran, builds a
 * cons list in argument order, sorts it with sortUnits, runs the result with runAll and returns
 * the integer value of the IOVal.
 */
package silver.compiler.driver.util;

import static org.junit.Assert.assertEquals;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.TopNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class RunOrderTest {
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/**
	 * Names of actions in the order their io attribute was demanded; cleared at the start of each
	 * runAll.
	 */
	static final List<String> ran = new ArrayList<String>();

	/** An action that records its name when it runs and ends with the given code. */
	static final class Action extends NDriverAction {
		final String name;
		final int order;
		final int code;
		Action(final String name, final int order, final int code) { this.name = name; this.order = order; this.code = code; }
		/**
		 * One Lazy answers every index: io records the name, the order index gives order, and any
		 * other index gives code.
		 */
		public Lazy getSynthesized(final int index) {
			return new Lazy() {
				public Object eval(final DecoratedNode context) {
					if (index == Init.silver_core_io__ON__silver_compiler_driver_util_DriverAction) {
						ran.add(name);
						// Handing back the inherited ioIn unchanged passes the IO token through
						// the action.
						return context.inherited(Init.silver_compiler_driver_util_ioIn__ON__silver_compiler_driver_util_DriverAction);
					}
					return Integer.valueOf(index == Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction ? order : code);
				}
			};
		}
		/**
		 * No children, locals or forward, so the action is a leaf node.
		 */
		public int getNumberOfChildren() { return 0; }
		public Object getChild(final int index) { return null; }
		public Object getChildLazy(final int index) { return null; }
		public Lazy[] getChildInheritedAttributes(final int index) { return null; }
		public int getNumberOfLocalAttrs() { return 0; }
		public String getNameOfLocalAttr(final int index) { return null; }
		public Lazy getLocal(final int index) { return null; }
		public Lazy[] getLocalInheritedAttributes(final int index) { return null; }
		public boolean hasForward() { return false; }
		public Node evalForward(final DecoratedNode context) { return null; }
		public Lazy getForwardInheritedAttributes(final int index) { return null; }
		public String getName() { return name; }
		public common.TypeRep getType() { return new common.BaseTypeRep("silver:compiler:driver:util:DriverAction"); }
	}

	static int runAll(final Action... actions) {
		ConsCell l = ConsCell.nil;
		// Walking the array backwards leaves the cons list in argument order.
		for (int i = actions.length - 1; i >= 0; i--) {
			l = new ConsCell(actions[i], l);
		}
		ran.clear();
		final OriginContext ctx = new OriginContext(null, null);
		return ((Integer) PrunAll.invoke(ctx, PsortUnits.invoke(ctx, l), IOToken.singleton).decorate(TopNode.singleton, (Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue();
	}

	@Test
	public void actionsRunByOrderThenListOrder() {
		// late has order 5 and the others order 1, so first and second run in list order and late
		// runs last; every code is 0, so the run returns 0.
		assertEquals(0, runAll(new Action("late", 5, 0), new Action("first", 1, 0), new Action("second", 1, 0)));
		assertEquals(Arrays.asList("first", "second", "late"), ran);
	}

	@Test
	public void aFailingActionStopsTheRunWithItsCode() {
		// b ends with code 2, so c never runs and the run returns 2.
		assertEquals(2, runAll(new Action("a", 1, 0), new Action("b", 2, 2), new Action("c", 3, 0)));
		assertEquals(Arrays.asList("a", "b"), ran);
	}
}
