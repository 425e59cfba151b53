/*
 * Represents one Context value made of four children: an attribute name string, a list of Type
 * arguments, and two Types, `atty` and `ntty`. Children are held as possibly-unevaluated values,
 * and each typed getter forces its child once and stores the result back. Attribute equations live
 * in static Lazy tables shared by every instance. `initProductionAttributeDefinitions` fills the
 * `freeVariables` entry, which collects free type variables from `args` plus `ntty`. `Factory` and
 * `Prodleton` build instances either from a raw child array or by reifying an AST, and the reify
 * path first checks the expected type, the child count, the annotations and each child's type.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

/**
 * A non-forwarding Context production with exactly four children and no annotations; all
 * per-production tables below are static and shared by every instance.
 */
public final class PannoOccursContext extends NContext {
	// Constructor
	public PannoOccursContext(final NOriginInfo origin, final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
		// Children are stored exactly as given, possibly as thunks, and nothing is evaluated here;
		// the typed getters force them later.
		child_attr = c_attr;
		child_args = c_args;
		child_atty = c_atty;
		child_ntty = c_ntty;
	}

	public PannoOccursContext(final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
		// Delegates with a null origin, so callers that have no origin information can use this
		// form.
		this(null, c_attr, c_args, c_atty, c_ntty);
	}

	// Child indices for manual access
	public static final int i_attr = 0;
	/**
	 * These indices follow the same order as the `getChild` switch, the `Factory` read of
	 * `children[0..3]` and the `reify` child positions.
	 */
	public static final int i_args = 1;
	public static final int i_atty = 2;
	public static final int i_ntty = 3;

	// Children
	private Object child_attr;
	/**
	 * `Util.demand` forces the stored value, and writing the result back means later calls skip
	 * re-evaluation; if the value is not a StringCatter, the cast throws here.
	 */
	public final StringCatter getChild_attr() {
		final StringCatter result = (StringCatter)Util.demand(child_attr);
		child_attr = result;
		return result;
	}

	private Object child_args;
	/**
	 * Same force-and-cache pattern as `getChild_attr`; the result is the `[Type]` list as a
	 * ConsCell.
	 */
	public final ConsCell getChild_args() {
		final ConsCell result = (ConsCell)Util.demand(child_args);
		child_args = result;
		return result;
	}

	private Object child_atty;
	/**
	 * Forces and caches the `atty` Type; this child is checked by `getType` but is not read by the
	 * `freeVariables` equation.
	 */
	public final silver.compiler.definition.type.NType getChild_atty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)Util.demand(child_atty);
		child_atty = result;
		return result;
	}

	private Object child_ntty;
	/**
	 * Forces and caches the `ntty` Type, which the `freeVariables` equation appends after the
	 * `args` list.
	 */
	public final silver.compiler.definition.type.NType getChild_ntty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)Util.demand(child_ntty);
		child_ntty = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		// Forces the requested child through its getter; an index outside 0..3 yields null instead
		// of throwing.
		switch (i) {
			case 0: return getChild_attr();
			case 1: return getChild_args();
			case 2: return getChild_atty();
			case 3: return getChild_ntty();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns the raw stored value without forcing: a thunk before the first typed-getter
		// call, the cached value after it.
		switch (i) {
			case 0: return child_attr;
			case 1: return child_args;
			case 2: return child_atty;
			case 3: return child_ntty;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Only the two Type children have nonterminal type names, which matches the two slots given
	 * inherited-attribute arrays in the static block below.
	 */
	public static final String[] childTypes = {
		null, // 'attr', because it is a 'String'
		null, // 'args', because it is a '[Type]'
		"silver:compiler:definition:type:Type", // 'atty'
		"silver:compiler:definition:type:Type", // 'ntty'
	};

	// Synthesized Attributes
	public static final Lazy[] synthesizedAttributes = new Lazy[NContext.num_syn_attrs];
	@Override
	public Lazy getSynthesized(final int i) {
		// Reads the shared table, so a slot stays null unless `initProductionAttributeDefinitions`
		// assigned it; in this class only `freeVariables` is assigned.
		return synthesizedAttributes[i];
	}

	// Inherited Attributes
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NContext.num_inh_attrs];
	public static final int[] childInhContextTypeVars = new int[] {
		-1, // attr
		-1, // args
		-1, // atty
		-1, // ntty
	};
	/**
	 * The outer array has one slot per child, but only slots 2 and 3 (the Type children) are
	 * allocated, so `getChildInheritedAttributes(0)` and `(1)` return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int attNum) {
		return forwardInheritedAttributes[attNum];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int childNum) {
		return childInheritedAttributes[childNum];
	}

	// Locals
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_annoOccursContext;
	/**
	 * These four local-attribute arrays share one index space sized by the `Init` count, so a
	 * given local number refers to the same local in each of them.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	@Override
	public Lazy getLocal(final int localNum) {
		return localAttributes[localNum];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int localNum) {
		return localInheritedAttributes[localNum];
	}

	// Types of children
	@Override
	public final TypeRep getType() {
		// Checks each child in turn against its declared type; the first failure stops the method,
		// and the wrapping TraceException names that child. Calling this forces all four children.
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attr()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException s) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:type:annoOccursContext'", s);
		}
		try {
			if (!common.TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), Reflection.getType(getChild_args()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException s) {
			throw new TraceException("While constructing type of child 'args' of production 'silver:compiler:definition:type:annoOccursContext'", s);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_atty()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException s) {
			throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:type:annoOccursContext'", s);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ntty()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException s) {
			throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:type:annoOccursContext'", s);
		}
		// When all four checks pass, the node's own type is always Context.
		return new BaseTypeRep("silver:compiler:definition:type:Context");
	}

	// Unique id
	public static final RTTIManager.Prodleton<PannoOccursContext> prodleton = new Prodleton();
	@Override
	public RTTIManager.Prodleton<PannoOccursContext> getProdleton() {
		return prodleton;
	}
	@Override
	public String getName() {
		return "silver:compiler:definition:type:annoOccursContext";
	}

	// Factory
	public static final NodeFactory<NContext> factory = new Factory();

	// Forwarding
	@Override
	public boolean hasForward() {
		// With no forward, the runtime should not call `evalForward`; if it does, that method
		// throws.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:annoOccursContext erroneously claimed to forward");
	}

	// Attribute definitions
	static void initProductionAttributeDefinitions() {
		// Equation for `freeVariables` on Context. With `args = [a, b]` and `ntty = c`, it builds
		// `[a, b] ++ [c] = [a, b, c]`, maps each Type to its `freeVariables` list, and passes the
		// resulting list of lists to `setUnionTyVarsAll`.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;

			// The mapped list and the appended list are wrapped in thunks, so neither is built
			// until `setUnionTyVarsAll` demands it.
			return PsetUnionTyVarsAll.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {
			new NodeFactory<ConsCell>() { 
				@Override
				public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_78051_args, final Object[] namedArgs) {
					// Decorates each list element with this node as parent and no inherited
					// attributes (null array), then reads its `freeVariables` synthesized
					// attribute.
					return (ConsCell)((Decorable)Util.demandIndex(lambda_78051_args, 0)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
				}

				@Override
				public final TypeRep getType() {
					// Runtime type of the lambda: a one-argument function from Type to `[TyVar]`.
					return new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
				}

				// Label used when the lambda is printed, pointing at its source position.
				@Override
				public final String toString() { return "lambda at silver:compiler:definition:type:Type.sv:74:44"; }
			}, new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {
			context.childAsIsLazy(1),
			new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Pcons.invoke(new OriginContext(context.undecorate(), null), Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(3)), ConsCell.nil); } })
		}, null); } })
		}, null); } }));
		}};
	}


	// Node factory
	public static final class Factory extends NodeFactory<silver.compiler.definition.type.NContext> {
		@Override
		public final NContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads `children[0]` through `[3]` in child order; `originCtx` and `annotations` are
			// not read, and a shorter array would throw ArrayIndexOutOfBoundsException.
			return new PannoOccursContext(
				children[0],
				children[1],
				children[2],
				children[3]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried constructor type, innermost first: `String -> [Type] -> Type -> Type ->
			// Context`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context"));
		}

		@Override
		public final String toString() { return "silver:compiler:definition:type:annoOccursContext"; }
	}

	// Prodleton
	public static final class Prodleton extends RTTIManager.Prodleton<PannoOccursContext> {
		@Override
		public PannoOccursContext reify(final NAST ast, final ConsCell contexts, final TypeRep expected, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			// Only checked when Java assertions are enabled.
			assert(annoNames.length == annoASTs.length);
			final TypeRep given = new BaseTypeRep("silver:compiler:definition:type:Context");
			// The expected type must unify with Context before any child is touched, so a
			// mismatched request fails without reifying children.
			if (!common.TypeRep.unify(expected, given)) { throw new SilverError("reify is constructing " + expected.toString() + ", but found " + given.toString() + " production silver:compiler:definition:type:annoOccursContext AST."); }

			// The count is checked before indexing `childASTs`, which keeps the four reads below
			// in bounds.
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:definition:type:annoOccursContext expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			}
			// The production declares no annotations, so any non-empty `annoNames` fails the
			// comparison.
			final String[] b_annoNames = new String[] {
			};
			if (!Arrays.equals(annoNames, b_annoNames)) {
				throw new SilverError("Production silver:compiler:definition:type:annoOccursContext expected " + Util.namesToString(b_annoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
			}

			// Each child is reified against its declared type; a failure is rethrown with the
			// production name, the child name, the child count 4 and the child's index.
			Object c_attr = null;
			try {
				c_attr = Reflection.reify(contexts, new BaseTypeRep("String")/*'String'*/, childASTs[0]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "attr", 4, 0, s);
			}
			Object c_args = null;
			try {
				c_args = Reflection.reify(contexts, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[1]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "args", 4, 1, s);
			}
			Object c_atty = null;
			try {
				c_atty = Reflection.reify(contexts, new BaseTypeRep("silver:compiler:definition:type:Type")/*'silver:compiler:definition:type:Type'*/, childASTs[2]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "atty", 4, 2, s);
			}
			Object c_ntty = null;
			try {
				c_ntty = Reflection.reify(contexts, new BaseTypeRep("silver:compiler:definition:type:Type")/*'silver:compiler:definition:type:Type'*/, childASTs[3]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:annoOccursContext", "ntty", 4, 3, s);
			}

			// Children are already concrete values here, so the getters only cast and cache them.
			return new silver.compiler.definition.type.PannoOccursContext(
				c_attr,
				c_args,
				c_atty,
				c_ntty);
		}

		@Override
		public PannoOccursContext constructDirect(final Object[] children, final Object[] annotations) {

			// Takes the first four entries in child order; there are no annotations, so the
			// annotations array is not read.
			int counter = 0;
			final Object c_attr = children[counter];
			counter++;
			final Object c_args = children[counter];
			counter++;
			final Object c_atty = children[counter];
			counter++;
			final Object c_ntty = children[counter];
			counter++;

			counter = 0;

			return new PannoOccursContext(
				c_attr,
				c_args,
				c_atty,
				c_ntty);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:annoOccursContext";
		}
		@Override
		public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
			return NContext.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Human-readable signature listing the result nonterminal and each child with its
			// type, in child order.
			return "top::Context ::= attr::String args::[Type] atty::Type ntty::Type ";
		}
		@Override
		public int getChildCount() {
			// Must agree with `getNumberOfChildren` and the length check in `reify`.
			return 4;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

}
