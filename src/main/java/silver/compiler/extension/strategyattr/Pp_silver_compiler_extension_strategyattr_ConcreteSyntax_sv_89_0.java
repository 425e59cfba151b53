/*
 * Models one strategy-expression syntax form that has a single StrategyQName child, `id`, and a
 * location annotation, and defines how its `unparse` and `ast` attributes are computed. The static
 * Lazy tables are shared by every instance. initProductionAttributeDefinitions fills them, and the
 * instance getters only index into them. The child value is stored as given and is replaced by the
 * evaluated node the first time it is demanded. Prodleton rebuilds an instance from AST form after
 * checking its type, child count and annotation names, while Factory and constructDirect build one
 * straight from positional arrays.
 */
package silver.compiler.extension.strategyattr;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final  class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 extends NStrategyExpr_c
{
	public static final int i_id = 0;

	/**
	 * Holds one entry, matching child index 0 (`id`); Prodleton.getChildTypes hands out this same
	 * array.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyQName"};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0;
	/**
	 * Sized from the local-attribute count in Init, but none of its entries are filled in this
	 * class.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one row per child. Row 0 is allocated in the static block below, so other code may store
	 * equations for the `id` child's inherited attributes there.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars={
	-1	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The row is sized by StrategyQName's inherited-attribute count, so that nonterminal's
		// attribute indices can be used directly as slots.
		childInheritedAttributes[0] = new Lazy[NStrategyQName.num_inh_attrs];
	}

	/**
	 * Holds either the value passed to the constructor or, once getChild_id has run, the forced
	 * NStrategyQName.
	 */
	private Object id;

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(final NOriginInfo origin, final Object _id, final Object _location)
	{
		// Only the location is passed to the superclass; the child is kept in this class.
		super(_location);
		this.id = _id;
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(final Object _id, final Object _location)
	{
		// Delegates with a null origin, so nodes built through Factory, reify and constructDirect
		// all carry no origin.
		this(null, _id, _location);
	}

	public final NStrategyQName getChild_id()
	{
		// The value is forced and cast, then written back into `id`, so later calls skip the
		// forcing step. A forced value that is not an NStrategyQName throws ClassCastException
		// here.
		final NStrategyQName tmp = (NStrategyQName)common.Util.demand(this.id);
		this.id = tmp;
		return tmp;
	}

	@Override
	public Object getChild(final int index)
	{
		// Only index 0 exists, and any other index yields null rather than throwing.
		switch(index)
		{
			case 0: // id
				return this.getChild_id();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index)
	{
		switch(index)
		{
			case 0: // id
				// Returns the field without forcing it, so the caller may get an unevaluated value
				// or an already-built node, depending on whether getChild_id has run.
				return this.id;
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren()
	{
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The index comes from Init's attribute numbering. Slots not set by
		// initProductionAttributeDefinitions hold null.
		return this.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key)
	{
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key)
	{
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Returns false, so evalForward must never be reached; it throws if it is.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context)
	{
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key)
	{
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs()
	{
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index)
	{
		return occurs_local[index];
	}

	@Override
	public String getName()
	{
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0";
	}

	@Override
	public final TypeRep getType()
	{
		try {
			// Forces the child and checks that its runtime type unifies with StrategyQName. Any
			// SilverException raised here, including a failed unification, is rethrown as a
			// TraceException that names child `id`.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), Reflection.getType(this.getChild_id())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0'", e);
		}
		//return the result type
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Must run before any instance evaluates `unparse` or `ast`, because until then those slots
	 * are null.
	 */
	static void initProductionAttributeDefinitions()
	{
		// Computes `unparse` in four steps: decorate child 0, read its `ast` value, decorate that
		// value with this node as parent and no inherited attributes, then read the QName
		// `unparse` from the result.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context)
				{
					final common.OriginContext originCtx = context.originCtx;
					// unparse of the decorated id.ast QName
					return ((Decorable)context.childDecorated(0).synthesized(Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
				}
				
			};
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context)
				{
					final common.OriginContext originCtx = context.originCtx;
					// Passes the child's `ast` and the inherited `givenGenName` to PnameRef as
					// lazy values, so neither is evaluated until PnameRef demands it.
					return new PnameRef(context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Runs only when the location thunk is forced. It calls Pnew with a
							// fresh OriginContext built from the undecorated node, casts the
							// result to Alocation, and reads its location annotation.
							return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
						}
					}));
				}
				
			};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0>
	{
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
		{
			// Is checked only when the JVM runs with assertions enabled.
			assert annotationNames.length == annotationASTs.length;

			// Is 0 because `location` is the only annotation expected, so it sits at index 0 of
			// annotationASTs.
			int ia_location = 0;

			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Rejects a request for any type that does not unify with StrategyExpr_c, before any
			// child is reified.
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 AST.");

			if(childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 expected 1 child(ren), but got " + childASTs.length + ".");

			{
				final String[] expectedAnnotationNames = {"silver:core:location"};
				// Arrays.equals requires exactly one name, equal to the expected one. An empty
				// array fails, and the message then reports "none".
				if(!Arrays.equals(annotationNames, expectedAnnotationNames))
					throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			

			Object child_id = null;
			Object anno_location = null;

			try
			{
				// Reifies the single child as a StrategyQName. A failure is rethrown with the
				// production name and child `id` attached.
				child_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), childASTs[0]);
			}
			catch(common.exceptions.SilverException e)
			{
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0", "id", 1, 0, e);
			}

			try
			{
				// Reifies the annotation using the index set above. Reaching this line requires
				// the name check to have passed, so index 0 exists.
				anno_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
			}
			catch(common.exceptions.SilverException e)
			{
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0", "silver:core:location", e);
			}

			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(child_id, anno_location);
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 constructDirect(final Object[] children, final Object[] annos)
		{
			// The counters walk each array in order: children[0] becomes `id` and annos[0] becomes
			// location. Extra entries are ignored, and an empty array throws
			// ArrayIndexOutOfBoundsException.
			int c = 0;
			final Object child_id = children[c++];

			int a = 0;
			final Object anno_location = annos[a++];

			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(child_id, anno_location);
		}

		@Override
		public String getName()
		{
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton()
		{
			return NStrategyExpr_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse()
		{
			return " => top::StrategyExpr_c ::= id::StrategyQName ";
		}

		@Override
		public int getChildCount()
		{
			return 1;
		}

		@Override
		public int getAnnoCount()
		{
			return 1;
		}

		@Override
		public String[] getOccursInh()
		{
			// Refers to an array that is not declared here, so it is taken from the superclass.
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0.occurs_inh;
		}

		@Override
		public String[] getChildTypes()
		{
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes()
		{
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0.childInheritedAttributes;
		}
	}
	public final static RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0> getProdleton()
	{
		return prodleton;
	}

	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c>
	{
		@Override
		public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations)
		{
			// Reads only children[0] and annotations[0], with the same out-of-bounds behaviour as
			// constructDirect.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType()
		{
			// Describes the constructor as a curried function type: one positional parameter of
			// type StrategyQName, one named annotation `location` of type Location, and a result
			// of type StrategyExpr_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0";
		}
	}
}
