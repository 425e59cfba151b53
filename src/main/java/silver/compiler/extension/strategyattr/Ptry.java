/*
 * Represents the strategy `try` construct over one StrategyExpr child. The node keeps the child
 * lazily and exposes it through the generic child accessors. Its meaning comes entirely from
 * forwarding: evalForward builds a choice node from the child and an id node, and the two nodes'
 * genName annotations are derived from this node's genName. Attribute equations sit in static
 * arrays shared by every instance and indexed by attribute number. The Prodleton rebuilds a node
 * from AST form after checking its type, child count and annotation names, and the Factory builds
 * one straight from argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.Pnew;

public final class Ptry extends NStrategyExpr {
	/**
	 * Position of child s in the child-indexed arrays and switches; with only one child it is
	 * always 0.
	 */
	public static final int i_s = 0;
	public static final String childTypes[] = {"silver:compiler:extension:strategyattr:StrategyExpr", };
	/**
	 * Local-attribute count taken from Init; it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars, so all four stay the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_try;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equation tables are static, so every instance shares one table per slot, and the getters
	 * below return entries straight from them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by child position; row 0 belongs to s.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Row 0 is allocated here because the array creation above leaves the row null;
		// getChildInheritedAttributes(0) would otherwise return null.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Rows are left null, so getLocalInheritedAttributes returns null for a local whose row has
	 * not been set.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	// Context determinism -- each array cell contains a reference type variable index, but which one can be determined only during instance decoration
	public static final int[] childInhContextTypeVars = {(-1), };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or the evaluated child; getChild_s overwrites it with the
	 * evaluated value.
	 */
	private Object child_s;

	/**
	 * Passes both annotation values to the superclass and stores the child unevaluated.
	 */
	public Ptry(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);

		child_s = c_s;

	}
	/**
	 * Convenience constructor used by reify, constructDirect and the Factory; it passes a null
	 * origin.
	 */
	public Ptry(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Demands the stored value and caches it back into child_s, so later calls skip re-evaluation;
	 * the cast throws ClassCastException if the value is not an NStrategyExpr.
	 */
	public final NStrategyExpr getChild_s() {
		final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s);
		child_s = result;
		return result;
	}

	/**
	 * Index 0 forces the child; any other index returns null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_s();
		default:
			return null;
		}
	}
	
	/**
	 * Returns the stored object without forcing it, which is a thunk or the evaluated child
	 * depending on whether getChild_s has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_s;
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Returning true makes evalForward the source of this node's meaning.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	// Forward production equation: choice(s, id(genName = top.genName ++ "_right"), genName = top.genName ++ "")
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The child goes in as the undecorated form of decorated child 0 and stays lazy, so the
		// child is only evaluated if the choice node demands it.
		return new silver.compiler.extension.strategyattr.Pchoice(Thunk.transformUndecorate(context.childDecoratedLazy(0)), 
		
			// id, named top.genName ++ "_right"
			new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
		return new silver.compiler.extension.strategyattr.Pid(
		
			// top.genName ++ "_right"
			new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
		// Joins the genName string with the suffix through the String Semigroup append, so a
		// genName of "s1" yields "s1_right".
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
			
				// top.genName
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
		// genName is read off the node that Pnew returns for this context.
		return Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null),  context)).getAnno_silver_compiler_extension_strategyattr_genName();
	}}),
			new StringCatter("_right")}, null);
	}}),
			new Thunk(new Thunk.Evaluable() {
				@Override
				public final Object eval() {
		return new Ploc(new StringCatter("StrategyUtils.sv"), 30, 26, 30, 28, 755, 757);
	}}));
	}}),
			
				// top.genName ++ ""
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
		// Appending the empty string keeps the value equal to this node's genName, so "s1" stays
		// "s1".
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
		return Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null),  context)).getAnno_silver_compiler_extension_strategyattr_genName();
	}}),
			new StringCatter("")}, null);
	}}),
			
				new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
		return new Ploc(new StringCatter("StrategyUtils.sv"), 30, 6, 30, 28, 735, 757);
	}}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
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
	public String getName() {
		return "silver:compiler:extension:strategyattr:try";
	}

	/**
	 * Forces the child and unifies its runtime type with StrategyExpr before returning the fixed
	 * StrategyExpr type.
	 */
	@Override
	public final TypeRep getType() {
		
		try {
			// Unify actual child type against expected child type
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			// Wraps any unification or evaluation failure with the child and production names, so
			// errors show where the type check broke.
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:try'", e);
		}

		return (TypeRep) new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");

	}

	static void initProductionAttributeDefinitions() {
		
	}
	
	/**
	 * Single shared Prodleton that getProdleton returns for every instance.
	 */
	public static final RTTIManager.Prodleton<Ptry> prodleton = new Ptry.Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<Ptry> {
		
		public Prodleton() {
			super();
		}
		
		@Override
		public final Ptry reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when assertions are enabled; a length mismatch otherwise surfaces later
			// as an array index error or a name mismatch.
			assert(annotationNames.length == annotationASTs.length);
			// Children
			int i_s = 0;
			// Annotations
			final int ia_silver_compiler_extension_strategyattr_genName = 0;
			final int ia_silver_core_location = 1;
			final TypeRep givenType = (TypeRep) new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:try AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:try expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location", };
			// Arrays.equals is order-sensitive, so annotations given as location then genName are
			// rejected even though both names are present.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:try expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s = null;
			Object a_silver_compiler_extension_strategyattr_genName;
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[i_s]);
				a_silver_compiler_extension_strategyattr_genName = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:try", "s", 1, i_s, e);
			}
			Object a_silver_core_location;
			try {
				a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
				a_silver_core_location = null;
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:try", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:try", "silver:core:location", e);
			}
			return new Ptry(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		
		/**
		 * Children are read first, then the counter resets for annotations, which must come in the
		 * order genName then location; extra entries are ignored and short arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		@Override
		public final Ptry constructDirect(final Object[] children, final Object[] annotations) {
			// Children
			int counter = 0;
			final Object c_s = children[counter];
			counter++;
			// Annotations
			counter = 0;
			final Object a_silver_compiler_extension_strategyattr_genName = annotations[counter];
			counter++;
			final Object a_silver_core_location = annotations[counter];
			counter++;
			return new Ptry(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		
		@Override
		public final String getName() {
			return "silver:compiler:extension:strategyattr:try";
		}
		
		@Override
		public final common.RTTIManager.Nonterminalton<silver.compiler.extension.strategyattr.NStrategyExpr> getNonterminalton() {
			return silver.compiler.extension.strategyattr.NStrategyExpr.nonterminalton;
		}
		
		@Override
		public final String getTypeUnparse() {
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}
		
		@Override
		public final int getChildCount() {
			return 1;
		}
		
		@Override
		public final int getAnnoCount() {
			return 2;
		}
		
		@Override
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		
	}
	
	@Override
	public final RTTIManager.Prodleton<Ptry> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public Factory() {}
		
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same argument order as constructDirect: child 0, then genName and location.
			return new Ptry(children[0], annotations[0], annotations[1]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Curried type built inside out: a function with one positional parameter and named
			// parameters genName and location, applied to StrategyExpr, String, Location, and
			// finally the StrategyExpr result.
			return (AppTypeRep) new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"genName", "location", }), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:try";
		}
		
	}
	
	

}
