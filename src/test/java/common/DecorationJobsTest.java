/*
 * Builds a wrap production on the DecoratedNodeTest grammar and uses it to check collection
 * attributes, decorators, function locals and partial application. The static block must run
 * before the tests: it installs a SumCollection as wrap's value, registers the nonterminal, and
 * applies envDecorator through the prodleton. The prodleton exposes PWrap's own static
 * child-equation array, so the env equation the decorator adds there reaches every decorated wrap.
 * Static fields initialize in textual order, so nonterminalton, wrapProdleton and envDecorator are
 * all set before the static block uses them.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import common.exceptions.MissingDefinitionException;

import silver.core.NAST;

/**
 * Collection attributes, decorators that copy an inherited attribute to children, functions'
 * decorated contexts and partial application, on the tiny grammar of {@link DecoratedNodeTest}.
 */
public class DecorationJobsTest {

	/** A collection of integers combined by addition. */
	static final class SumCollection extends CollectionAttribute {
		/**
		 * Evaluates the base first, then adds each piece in the order getPieces returns them. With
		 * no base it throws MissingDefinitionException.
		 */
		@Override
		public Object eval(final DecoratedNode context) {
			final Lazy base = getBase();
			if (base == null) {
				throw new MissingDefinitionException("no base");
			}
			int result = (Integer) base.eval(context);
			for (final Lazy piece : getPieces()) {
				result += (Integer) piece.eval(context);
			}
			return result;
		}
	}

	/** wrap(e): value is a collection; e gets env only by decorator. */
	static final class PWrap extends DecoratedNodeTest.NExp {
		static final Lazy[] synthesizedAttributes = new Lazy[3];
		/**
		 * One child with an empty env slot; only the decorator fills it.
		 */
		static final Lazy[][] childInheritedAttributes = {new Lazy[1]};
		PWrap(final Object e) { super(e); }
		@Override Lazy[] synthesizedAttributes() { return synthesizedAttributes; }
		@Override Lazy[][] childInheritedAttributes() { return childInheritedAttributes; }
		@Override public String getName() { return "test:wrap"; }
	}

	static final RTTIManager.Nonterminalton<DecoratedNodeTest.NExp> nonterminalton = new RTTIManager.Nonterminalton<DecoratedNodeTest.NExp>() {
		@Override public String getName() { return "test:Exp"; }
		@Override public String[] getOccursInh() { return DecoratedNodeTest.NExp.occurs_inh; }
	};

	/**
	 * reify is unsupported. The members used here are the names, counts and
	 * getChildInheritedAttributes, which returns the same array PWrap decorates with.
	 */
	static final RTTIManager.Prodleton<PWrap> wrapProdleton = new RTTIManager.Prodleton<PWrap>() {
		@Override public PWrap reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) { throw new UnsupportedOperationException(); }
		@Override public PWrap constructDirect(final Object[] children, final Object[] annos) { return new PWrap(children[0]); }
		@Override public String getName() { return "test:wrap"; }
		@Override public RTTIManager.Nonterminalton<?> getNonterminalton() { return nonterminalton; }
		@Override public String getTypeUnparse() { return "top::Exp ::= e::Exp "; }
		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		@Override public String[] getOccursInh() { return DecoratedNodeTest.NExp.occurs_inh; }
		@Override public String[] getChildTypes() { return new String[] {"test:Exp"}; }
		@Override public Lazy[][] getChildInheritedAttributes() { return PWrap.childInheritedAttributes; }
	};

	static final Decorator envDecorator = new Decorator() {
		@Override
		public void decorate(final RTTIManager.Prodleton<?> prodleton) {
			// As decoratorCopiesInheritedAttributeToChildren shows, this gives wrap's child the
			// parent's env unchanged.
			decorateAutoCopy(prodleton, "test:env");
		}
	};

	static {
		final CollectionAttribute value = new SumCollection();
		// The base is the child's value, and each added piece is summed onto it.
		value.setBase(context -> context.childDecorated(0).synthesized(DecoratedNodeTest.VALUE));
		value.addPiece(context -> 1);
		value.addPiece(context -> 10);
		PWrap.synthesizedAttributes[DecoratedNodeTest.VALUE] = value;
		// The nonterminal is registered before the decorator is applied to a production of it.
		RTTIManager.registerNonterminal(nonterminalton);
		Decorator.applyDecorators(java.util.Arrays.asList(envDecorator), wrapProdleton);
	}

	@Test
	public void collectionIsBaseCombinedWithPieces() {
		// Base 5 plus pieces 1 and 10 gives 16.
		assertEquals(5 + 1 + 10, new PWrap(new DecoratedNodeTest.PLit(5)).decorate().synthesized(DecoratedNodeTest.VALUE));
	}

	@Test
	public void decoratorCopiesInheritedAttributeToChildren() {
		final DecoratedNode d = new PWrap(new DecoratedNodeTest.PVar()).decorate(TopNode.singleton, Util.populateInh(1, new int[] {DecoratedNodeTest.ENV}, new Lazy[] {context -> 4}));
		// env 4 is copied to the var, whose value is 4; adding 1 and 10 gives 15.
		assertEquals(4 + 11, d.synthesized(DecoratedNodeTest.VALUE));
	}

	/** function inEnv(e): local t = e, decorated with env = 5; the result is t.value. */
	static final class PinEnv extends FunctionNode {
		/**
		 * Local t is the child e as is, not yet decorated.
		 */
		static final Lazy[] localAttributes = {context -> context.childAsIs(0)};
		/**
		 * Row 0 holds local t's inherited equations; slot ENV is the constant 5.
		 */
		static final Lazy[][] localInheritedAttributes = {{context -> 5}};
		private final Object e;
		PinEnv(final Object e) { this.e = e; }
		@Override public int getNumberOfChildren() { return 1; }
		@Override public Object getChild(final int i) { return Util.demand(e); }
		@Override public Object getChildLazy(final int i) { return e; }
		@Override public Lazy[] getChildInheritedAttributes(final int i) { return null; }
		@Override public int getNumberOfLocalAttrs() { return 1; }
		@Override public String getNameOfLocalAttr(final int i) { return "test:inEnv:local:t"; }
		@Override public Lazy getLocal(final int i) { return localAttributes[i]; }
		@Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
		@Override public String getName() { return "test:inEnv"; }

		static Object invoke(final OriginContext originCtx, final Object e) {
			final DecoratedNode context = new PinEnv(e).decorate(originCtx);
			// The function's decorated context must keep the origin context it was given.
			assertSame(originCtx, context.originCtx);
			// Demanding local t decorated gives it env 5, then reads its value.
			return context.localDecorated(0).synthesized(DecoratedNodeTest.VALUE);
		}
	}

	@Test
	public void functionLocalsAreDecoratedInTheFunctionsContext() {
		// Under env 5, add gives its children 6: var 6 plus lit 1 gives 7.
		assertEquals(6 + 1, PinEnv.invoke(OriginContext.GLOBAL_CONTEXT, new DecoratedNodeTest.PAdd(new DecoratedNodeTest.PVar(), new DecoratedNodeTest.PLit(1))));
	}

	/** A function of three arguments: a - b + c, with a named argument d added. */
	static final class Minus extends NodeFactory<Integer> {
		@Override
		public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			// Computes a - b + c + d, demanding each positional argument and named argument 0.
			return (Integer) Util.demand(args[0]) - (Integer) Util.demand(args[1]) + (Integer) Util.demand(args[2]) + (Integer) Util.demand(namedArgs[0]);
		}

		@Override
		public TypeRep getType() {
			final TypeRep i = new BaseTypeRep("Integer");
			// The function type is applied to the three positional types, then to named d's type,
			// then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"d"}), i), i), i), i), i);
		}
	}

	@Test
	public void partialApplicationFillsTheGivenPositions() {
		// Position 1 is fixed to 3, so the remaining arguments 10 and 1 fill positions 0 and 2: 10
		// - 3 + 1 + 100 = 108.
		final NodeFactory<Integer> f = new Minus().invokePartial(new int[] {1}, new Object[] {3});
		assertEquals(Integer.valueOf(10 - 3 + 1 + 100), f.invoke(OriginContext.GLOBAL_CONTEXT, new Object[] {10, 1}, new Object[] {100}));
		final NodeFactory<Integer> g = f.invokeNamedPartial(new int[] {0}, null, null);
		// After invokeNamedPartial with {0}, g takes d as a third positional argument and gets no
		// named ones, with the same result.
		assertEquals(Integer.valueOf(10 - 3 + 1 + 100), g.invoke(OriginContext.GLOBAL_CONTEXT, new Object[] {10, 1, 100}, null));
		// Fixing positions 0 and 2 and then named d leaves one Integer argument, so the type reads
		// as Integer ::= Integer.
		assertEquals(new Minus().invokePartial(new int[] {0, 2}, new Object[] {1, 2}).invokeNamedPartial(null, new int[] {0}, new Object[] {3}).getType().toString(),
				new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")).toString());
	}
}
