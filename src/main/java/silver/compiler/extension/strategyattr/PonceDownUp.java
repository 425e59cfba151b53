/*
 * Defines the onceDownUp strategy production, a StrategyExpr node with two child strategies, s1
 * and s2, and the annotations genName and location. Nodes are built three ways: the Prodleton
 * reifies them from an AST with checks, the Factory builds them from positional arrays, and the
 * constructors build them directly. The node computes no synthesized attributes of its own. It
 * forwards to a recursive combinator whose body is a choice between a choice over s1 and a
 * one-child traversal of the recursion variable, and s2. The name of that recursion variable comes
 * from a local attribute. initProductionAttributeDefinitions must define that local before any
 * forward is evaluated.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.Thunk;
import common.TypeRep;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgenInt;
import silver.core.Ploc;
import silver.core.Pnew;

public final class PonceDownUp extends NStrategyExpr {
	/**
	 * Child index constants used by constructDirect; 0 and 1 follow the same order as childTypes,
	 * getChild and getChildLazy.
	 */
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	public static final String[] childTypes = new String[]{"silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:StrategyExpr"}; 
	/**
	 * The local-attribute count comes from Init, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_onceDownUp;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * num_inh_attrs and num_syn_attrs are inherited from NStrategyExpr; these arrays are static,
	 * so every onceDownUp node shares the same attribute definitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each child gets its own slot array sized to the inherited-attribute count; without these
		// two lines getChildInheritedAttributes(0) or (1) would return null.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
	}

	/**
	 * Single shared instance through which the runtime reflects on this production, by name, child
	 * types and reify.
	 */
	public static final RTTIManager.Prodleton<PonceDownUp> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PonceDownUp> {
		public Prodleton() {}

		@Override
		public PonceDownUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST [] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
			// The names and their ASTs are paired by position, so both arrays must have the same
			// length.
			assert(annotationNames.length == annotationASTs.length);

			// Deal with annotations we might receive:
			final int ia_silver_compiler_extension_strategyattr_genName = 0;
			final int ia_silver_core_location = 1;
			// Arrays.equals at the check below compares position by position, so the right names
			// in the other order are rejected; the two indices above rely on this fixed order to
			// pick entries from annotationASTs.
			final String[] expectedAnnotationNames = { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };

			// Begin logic:
			{
				// 0. Check the expected type
				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
				// Rejects a request for any type that cannot unify with StrategyExpr before any
				// child is touched.
				if (!TypeRep.unify(resultType, givenType)) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:onceDownUp AST.");
				}
			}

			// 1. Check the number of children and the annotation names

			if (childASTs.length != 2) {
				// Only exactly two child ASTs are accepted; for example three children give
				// "expected 2 child(ren), but got 3."
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:onceDownUp expected 2 child(ren), but got " + childASTs.length + ".");
			}

			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:onceDownUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			// 2. Reify the children
			Object c_s1 = null;
			Object c_s2 = null;
			try  {
				// A failing child is rethrown with the production name, the child name, the child
				// count 2 and its index, so the trace points at the exact child.
				c_s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:onceDownUp", "s1", 2, 0, e);
			}
			try  {
				c_s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:onceDownUp", "s2", 2, 1, e);
			}

			// 3. Reify the annotations
			Object a_silver_compiler_extension_strategyattr_genName = null;
			Object a_silver_core_location = null;
			try{
				// genName is reified as a String and location as a silver:core:Location; a failure
				// names the annotation that failed.
				a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
			} catch (common.exceptions.SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:onceDownUp", expectedAnnotationNames[ia_silver_compiler_extension_strategyattr_genName], e);
			}
			try{
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:onceDownUp", expectedAnnotationNames[ia_silver_core_location], e);
			}

			// 4. Create the node
			return (PonceDownUp)(new PonceDownUp(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location));

		}

		@Override
		public PonceDownUp constructDirect(final Object[] children, final Object[] annos) {
			// annos[0] is genName and annos[1] is location, the same order as
			// expectedAnnotationNames in reify.
			return (PonceDownUp) new PonceDownUp(children[i_s1], children[i_s2], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:onceDownUp";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return (RTTIManager.Nonterminalton<NStrategyExpr>)(silver.compiler.extension.strategyattr.NStrategyExpr.nonterminalton);
		}

		@Override
		public String getTypeUnparse() {
			// Lists only the two children; the annotations are reported by getAnnoCount and the
			// Factory type.
			return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 2;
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

	public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NStrategyExpr> {
		public Factory() {}

		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used here; children and annotations are read by position.
			return new PonceDownUp(children[0], children[1], annotations[0], annotations[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried application: the two-parameter function type, which also carries the names
			// genName and location, is applied to s1, s2, String and Location in turn and finally
			// to the StrategyExpr result.
			return
			new AppTypeRep(
			  new AppTypeRep(
			    new AppTypeRep(
			      new AppTypeRep(
			        new AppTypeRep(
			          new FunctionTypeRep(2, new String[]{"genName", "location"}),
			        new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")),
			      new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")),
			    new BaseTypeRep("String")),
			  new BaseTypeRep("silver:core:Location")),
			new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:onceDownUp"; }
	}

	public PonceDownUp(final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		// The annotations are handed to the superclass, while the children are kept as given,
		// possibly still unevaluated thunks.
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;
	}

	public PonceDownUp(final NOriginInfo origin, final Object c_s1, final Object c_s2, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		// The origin argument is not stored; construction goes through the four-argument
		// constructor.
		this(c_s1, c_s2, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	private Object child_s1;
	public final NStrategyExpr getChild_s1() {
		// demand forces a thunk, and writing the result back means later calls return the stored
		// value without evaluating it again.
		NStrategyExpr result = (NStrategyExpr) common.Util.demand(child_s1);
		child_s1 = result;
		return result;
	}
	private Object child_s2;
	public final NStrategyExpr getChild_s2() {
		NStrategyExpr result = (NStrategyExpr) common.Util.demand(child_s2);
		child_s2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild_s1();
			case 1:
				return getChild_s2();
			default:
				// Any index other than 0 or 1 yields null and throws no exception.
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field, which is a thunk until getChild has forced it and the forced
		// value afterwards.
		switch(index) {
		case 0:
			return child_s1;
		case 1:
			return child_s2;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Served from the static array shared by all nodes, so the index must be below
		// num_syn_attrs.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Always true; attributes this production does not define are answered by the tree that
		// evalForward returns.
		return true;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Builds recComb(name, choice(choice(s1, oneTraversal(nameRef(name))), s2)), every part
		// wrapped in a thunk so that nothing is built until it is demanded.
		return new silver.compiler.extension.strategyattr.PrecComb(new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		// The binder name comes from the same recVarName local as the reference built in the
		// traversal, so the bound variable and its use carry the same string.
		return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_167_2_recVarName__ON__silver_compiler_extension_strategyattr_onceDownUp), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		// Fixed StrategyUtils.sv location attached to the generated name.
		return new Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(170),Integer.valueOf(10),Integer.valueOf(170),Integer.valueOf(27),Integer.valueOf(4826),Integer.valueOf(4843));
		}
		}));
		}
		}), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new silver.compiler.extension.strategyattr.Pchoice(new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		// s1 is passed through undecorated, so the forward tree holds the plain child and not its
		// decorated form.
		return new silver.compiler.extension.strategyattr.Pchoice(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new silver.compiler.extension.strategyattr.PoneTraversal(new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new PnameRef(new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		// Qualified-name reference to the recursion variable, built from the same local as the
		// binder above.
		return silver.compiler.metatranslation.PmakeQName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_167_2_recVarName__ON__silver_compiler_extension_strategyattr_onceDownUp), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(170),Integer.valueOf(56),Integer.valueOf(170),Integer.valueOf(82),Integer.valueOf(4872),Integer.valueOf(4898));
		}
		}));
		}
		}), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		// genName is read from an undecorated copy of this node (Pnew), cast to AgenName, then
		// suffixed; here the result is genName_left_right_one_arg.
		return ((silver.compiler.extension.strategyattr.AgenName)(common.Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
		}
		}), new common.StringCatter("_left_right_one_arg")}, null);
		}
		}), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(170),Integer.valueOf(56),Integer.valueOf(170),Integer.valueOf(82),Integer.valueOf(4872),Integer.valueOf(4898));
		}
		}));
		}
		}), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		// The traversal is named genName_left_right and the inner choice genName_left, so the
		// generated parts can be told apart.
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return ((silver.compiler.extension.strategyattr.AgenName)(common.Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
		}
		}), new common.StringCatter("_left_right")}, null);
		}
		}), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(170),Integer.valueOf(52),Integer.valueOf(170),Integer.valueOf(83),Integer.valueOf(4868),Integer.valueOf(4899));
		}
		}));
		}
		}), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return ((silver.compiler.extension.strategyattr.AgenName)(common.Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
		}
		}), new common.StringCatter("_left")}, null);
		}
		}), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(170),Integer.valueOf(31),Integer.valueOf(170),Integer.valueOf(83),Integer.valueOf(4847),Integer.valueOf(4899));
		}
		}));
		}
		}), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return ((silver.compiler.extension.strategyattr.AgenName)(common.Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
		}
		}), new common.StringCatter("")}, null);
		}
		}), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(170),Integer.valueOf(31),Integer.valueOf(170),Integer.valueOf(104),Integer.valueOf(4847),Integer.valueOf(4920));
		}
		}));
		}
		}), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		// The recursive combinator itself also receives genName unchanged, which makes its name
		// equal to the outer choice's name.
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return ((silver.compiler.extension.strategyattr.AgenName)(common.Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
		}
		}), new common.StringCatter("")}, null);
		}
		}), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new Ploc(new common.StringCatter("StrategyUtils.sv"), Integer.valueOf(170),Integer.valueOf(6),Integer.valueOf(170),Integer.valueOf(104),Integer.valueOf(4822),Integer.valueOf(4920));
		}
		}));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:strategyattr:onceDownUp";
	}

	public final common.TypeRep getType() {
		try {
			// Forces child s1 and checks that its runtime type unifies with StrategyExpr; failures
			// raised through reflection are rethrown naming child s1.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType((Object)(this.getChild_s1())))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's1' of" +
			" production 'silver:compiler:extension:strategyattr:onceDownUp'", e);
		}

		try {
			// The same check for s2, run only after s1 has passed.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType((Object)(this.getChild_s2())))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's2' of" +
			" production 'silver:compiler:extension:strategyattr:onceDownUp'", e);
		}

		// The result type does not depend on the children, so once both checks pass it is always
		// StrategyExpr.
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	static void initProductionAttributeDefinitions() {
		// Defines the recVarName local for every onceDownUp node; until this runs the slot is null
		// and the forward cannot resolve the variable name.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_167_2_recVarName__ON__silver_compiler_extension_strategyattr_onceDownUp] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		// Builds the name by appending a generated integer to "onceDownUp_"; for example, if
		// genInt yields 7, the value is "onceDownUp_7".
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("onceDownUp_"), new common.Thunk(new common.Thunk.Evaluable() {
		public final Object eval() {
		return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
		// Called lazily inside the toString thunk, so the integer is generated only when the name
		// is first demanded.
		return PgenInt.invoke(new OriginContext(context.undecorate(), null));
		}
		})}, null);
		}
		})}, null);
		}
		};
	}
}
