/*
 * Builds the oneTraversal node of StrategyExpr, which has one strategy child s and the annotations
 * genName and location, and defines its attribute equations. initProductionAttributeDefinitions
 * stores every equation in static Lazy tables that all instances share, and the runtime reads them
 * back through getSynthesized, getLocal and getChildInheritedAttributes. The equations choose a
 * strategy attribute name for the child and lift the child as a new strategy unless it already
 * refers to an attribute. They then find the children of the frame's production that the attribute
 * fits and build syntax that rebuilds that production with one such child rewritten. Prodleton
 * rebuilds nodes from ASTs with checks, and Factory builds them from plain argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A StrategyExpr node with exactly one child and no forward. Every attribute it supports must come
 * from the static equation tables below rather than from a forwarded tree. getNumberOfChildren,
 * the Prodleton and the Factory all agree on one child and two annotations, so a change to the
 * child or annotation list has to be made in each of them together.
 */
public final class PoneTraversal extends NStrategyExpr {
	/**
	 * Index of the single child s. It is the slot used by getChild, getChildLazy and
	 * childInheritedAttributes, and the equations pass it to context.childDecorated,
	 * childDecoratedLazy and childDecoratedSynthesizedLazy to reach the decorated child.
	 */
	public static final int i_s = 0;
	/**
	 * Type names of the children by position, with one entry for child s. Prodleton.getChildTypes
	 * hands this array out, so its length must stay equal to the child count of one.
	 */
	public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr" };
	/**
	 * Number of local attributes this production defines, taken from Init. It sizes occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars, and
	 * getNumberOfLocalAttrs reports it. The Init keys used below for sName, sTotal, sBaseName,
	 * childAccesses and matchingChildren must all be smaller than this count, or the stores in
	 * initProductionAttributeDefinitions throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_oneTraversal;
	/**
	 * Names of the local attributes by key, read back by getNameOfLocalAttr. The array is created
	 * with a null in every slot.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equations for inherited attributes given to a forward, indexed by inherited attribute id and
	 * returned by getForwardInheritedAttributes. The equations in this class write no entry into
	 * it, which fits with hasForward returning false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Synthesized equations indexed by attribute id and shared by every node of this production.
	 * initProductionAttributeDefinitions fills the entries for unparse, liftedStrategies,
	 * partialTranslation and totalTranslation. getSynthesized returns null for any id that is left
	 * unset.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, holding the inherited equations that this production supplies to that
	 * child. The row for s is allocated in the static block below, and
	 * initProductionAttributeDefinitions later stores the outerAttr and frame equations into it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	/**
	 * Equations for the local attributes, indexed by Init keys. getLocal returns them, and the
	 * equations reach each other through context.localAsIs and localAsIsLazy. This is how, for
	 * example, sTotal and matchingChildren both build on sName.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * For each local, the inherited equations given to that local when it is decorated. No row is
	 * allocated in this class, so every entry starts as null and getLocalInheritedAttributes
	 * returns that null.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Allocates child s's row, sized by the number of inherited attributes on StrategyExpr.
		// The outerAttr and frame stores in initProductionAttributeDefinitions index into this
		// row, and without it they would throw NullPointerException.
		childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
	}
	/**
	 * Holds either a value that is not yet evaluated or the child node itself. getChild_s swaps in
	 * the evaluated node, so later reads skip the evaluation step.
	 */
	private Object child_s;

	/**
	 * Stores the child exactly as given, which may be unevaluated, and passes the two annotations
	 * up to NStrategyExpr. No argument is checked or forced here, so a child of the wrong kind
	 * shows up only when getChild_s or getType demands it.
	 */
	public PoneTraversal(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_s = c_s;
	}

	/**
	 * Shorthand used by reify, constructDirect and Factory.invoke; it supplies null as the origin
	 * and otherwise forwards every argument unchanged.
	 */
	public PoneTraversal(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Forces the stored child with common.Util.demand and writes the result back into child_s, so
	 * the forcing work happens once per node. If the value is not a StrategyExpr, the cast fails
	 * with ClassCastException, and that failure happens here rather than at construction.
	 */
	public final NStrategyExpr getChild_s() {
		final NStrategyExpr result = (NStrategyExpr) common.Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index i_s, which is 0, names a child. Any other index returns null instead of
		// throwing, so callers must check for null themselves.
		switch (index) {
			case i_s: return getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Like getChild, but returns the stored value without forcing it. That value is the raw
		// child until getChild_s has cached the evaluated node in its place.
		switch (index) {
			case i_s: return child_s;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Looks up the production-wide equation for a synthesized attribute id. The same Lazy
		// serves every node of this production and receives the node's DecoratedNode as its
		// context when evaluated. Ids whose entry is unset give null.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// Returns the row of inherited equations for the child at key. Only key i_s has a row; any
		// key other than 0 lies outside this one-row array and throws.
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Reports no forward, so decoration takes every attribute from this production's own
		// tables and is not expected to call evalForward.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores hasForward. It raises an internal error that names the
		// production.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:oneTraversal erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		// Returns the local equation at key. Keys come from Init and must be below
		// num_local_attrs; an unset key returns null.
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		// Maps a local key to its name through occurs_local; the index must be below
		// num_local_attrs.
		return occurs_local[index];
	}

	@Override
	public String getName() {
		// The fully qualified production name. Prodleton.getName, Factory.toString and the error
		// messages all repeat the same string, so a rename has to touch each copy.
		return "silver:compiler:extension:strategyattr:oneTraversal";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Computing the type forces the child through getChild_s, so an unevaluated child is
			// evaluated here as a side effect.
			final common.TypeRep childType_s = common.Reflection.getType(this.getChild_s());
			// The child's runtime type must unify with StrategyExpr; a mismatch raises an internal
			// error. The catch below wraps SilverExceptions raised while the child's type is
			// obtained or checked, and adds which child and which production were involved.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childType_s)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:oneTraversal'", e);
		}
		// This production's result type has no type variables, so the same StrategyExpr type is
		// returned whatever the child is.
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * The single shared Prodleton, also returned by getProdleton. It carries the reflection entry
	 * points reify and constructDirect, along with the shape data (child count, annotation count,
	 * child types) that callers use to validate their input.
	 */
	public static final RTTIManager.Prodleton<PoneTraversal> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PoneTraversal> {
		public Prodleton() {}

		/**
		 * reify rebuilds a node from AST values. It checks the requested type, then the child
		 * count, then the exact annotation names, and only then reifies the child followed by the
		 * annotations in order. The first failing check or reification aborts with a SilverError
		 * or a trace exception naming this production.
		 */
		@Override
		public PoneTraversal reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs are parallel arrays. This assert only runs when Java
			// assertions are enabled; the name comparison further down runs either way.
			assert annotationNames.length == annotationASTs.length;

			// Positions of genName and location within annotationASTs, matching the order that
			// annotationNames is compared against in expectedAnnotationNames.
			final int genNameIdx = 0;
			final int locationIdx = 1;

			// The type this production builds. reify refuses to continue if the caller asked for a
			// type that does not unify with it, and the message shows both types.
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:oneTraversal AST.");
			}
			// Exactly one child AST is accepted, which becomes s. Zero, two or more are rejected,
			// and the message reports the count received.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:oneTraversal expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {
				"silver:compiler:extension:strategyattr:genName",
				"silver:core:location"
			};
			// Arrays.equals compares the arrays element by element in order. The annotations must
			// therefore be exactly genName followed by location: a reversed order, a missing name
			// or an extra name all raise a SilverError that lists both the expected and the
			// received names.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:oneTraversal expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_s = null;
			Object a_silver_compiler_extension_strategyattr_genName;
			try {
				// Rebuilds child s from its AST as a StrategyExpr, using the given rules. A
				// failure is rethrown below as a ChildReifyTraceException tagged with the
				// production and the child's name s.
				c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);

				a_silver_compiler_extension_strategyattr_genName = null;
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:oneTraversal", "s", 1, 0, e);
			}

			Object a_silver_core_location;
			try {
				// genName is rebuilt as a String from annotationASTs[0], and on failure the error
				// names the genName annotation. The location annotation is then rebuilt from
				// annotationASTs[1] in its own try block, so each failure points to the right
				// annotation.
				a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);

				a_silver_core_location = null;
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:oneTraversal", "silver:compiler:extension:strategyattr:genName", e);
			}

			try {
				// location is rebuilt as a silver:core:Location from the second annotation AST.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:oneTraversal", "silver:core:location", e);
			}

			// All checks have passed and all parts are rebuilt, so the node is created from the
			// three values with no origin.
			return new PoneTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		/**
		 * constructDirect builds a node from already-made values. children and annos are separate
		 * arrays read in declaration order; counter restarts at 0 between them, so the child comes
		 * from children[0], genName from annos[0] and location from annos[1]. Lengths are not
		 * checked, so short arrays raise ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PoneTraversal constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			final Object c_s = children[counter];
			counter++;
			counter = 0;

			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;

			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PoneTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:oneTraversal";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			// Every StrategyExpr production reports the same shared nonterminalton from
			// NStrategyExpr.
			return NStrategyExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text for messages: one StrategyExpr child named s, producing a
			// StrategyExpr.
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}

		@Override
		public int getChildCount() {
			// The arities that callers of constructDirect must respect: one entry in children and
			// two in annos, consistent with getAnnoCount below.
			return 1;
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

	@Override
	public RTTIManager.Prodleton<PoneTraversal> getProdleton() {
		return prodleton;
	}

	/**
	 * Function value for this production. invoke builds a node from positional children and
	 * annotation arrays, and getType describes its curried signature.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public Factory() {}
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads children[0] as s, annotations[0] as genName and annotations[1] as location.
			// The origin context is not passed on, and arrays shorter than that raise
			// ArrayIndexOutOfBoundsException.
			return new PoneTraversal(children[0], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried function type. The FunctionTypeRep records one positional parameter and
			// the named parameters genName and location, and the nested applications supply, in
			// order, StrategyExpr, String, Location and the StrategyExpr result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:oneTraversal";
		}
	}
	/**
	 * Fills this production's static equation tables. Until it runs, every synthesized, local and
	 * child-inherited entry it writes is null. Each equation is a Lazy evaluated later against a
	 * node's DecoratedNode, so the method itself only installs equations and computes nothing
	 * about any tree.
	 */
	static void initProductionAttributeDefinitions() {
		{
			// unparse wraps the child's unparse in one( and ). A child that unparses as id gives
			// one(id).
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new common.StringCatter(new common.StringCatter("one("), new common.StringCatter(((common.StringCatter) context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)), new common.StringCatter(")")));
				}
			};
		}
		{
			// sName is the name of the strategy attribute applied to the child. If the child's
			// attrRefName is just(n), n is used. Otherwise genName is read off this node and
			// suffixed, so a genName of g gives g_one_arg. Because the fallback is a thunk,
			// genName is read only when attrRefName is nothing.
			localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_476_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return (((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName());
								}
							}),new common.StringCatter("_one_arg")}, null);
						}
					}), context.childDecoratedSynthesizedLazy(i_s, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
				}
			};
		}
		{
			// sTotal asks attrIsTotal whether the attribute named sName is total in this node's
			// env. The answer chooses which branch partialTranslation and totalTranslation take.
			localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_477_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return silver.compiler.extension.strategyattr.PattrIsTotal.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_476_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal));
				}
			};
		}
		{
			// liftedStrategies is a collection attribute. The CAliftedStrategies holder is created
			// only if its slot is still empty, and then this production's base value is set on it.
			if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
				synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
			((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// The child is lifted only when it is not already an attribute reference. If
					// attrRefName is just, the base is the empty list; otherwise it is a
					// one-element list pairing sName with the decorated child, from which an
					// attribute named sName can be defined. attrRefName is decorated here with no
					// inherited attributes only so that isJust can be read.
					return (((java.lang.Boolean) ((common.Decorable) context.childDecorated(i_s).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)) ? (common.ConsCell.nil) : silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.core.Ppair(context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_476_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), context.childDecoratedLazy(i_s));
						}
					}), common.ConsCell.nil));
				}
			});
		}
		{
			// The child is given nothing() as its outerAttr.
			childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new silver.core.Pnothing();
				}
			};
		}
		{
			// The child's frame is an error thunk. Because decoration is lazy, the error fires
			// only if something beneath the child actually demands its frame.
			childInheritedAttributes[i_s][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return common.Util.uncheckedCast((silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("No frame for traversal strategies"))));
				}
			};
		}
		{
			// sBaseName is the last colon-separated segment of sName: a:b:g_one_arg gives
			// g_one_arg, and a name with no colon comes back whole. It is the suffix of the
			// pattern variables used in partialTranslation.
			localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_486_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return common.Util.uncheckedCast((silver.core.Plast.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return silver.core.Pexplode.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter(":"), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_476_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal));
						}
					}))));
				}
			};
		}
		{
			// childAccesses pairs each input child of the production described by this node's
			// frame with whether the sName attribute fits that child's type, and keeps signature
			// order. For children a, b and c it might be [(a,true),(b,false),(c,true)].
			localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_488_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.NodeFactory<silver.core.NPair>() {
						@Override
						public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] elemArgs, final Object[] namedArgs) {
							return new silver.core.Ppair(new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									// Each NamedSignatureElement is decorated with this node as
									// parent and no inherited attributes, only to read its
									// elementName.
									return ((common.Decorable) common.Util.demandIndex(elemArgs, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
								}
							}), new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									// attrMatchesFrame receives this node's env, sName and the
									// element's typerep, and returns the Boolean stored as the
									// second part of the pair.
									return silver.compiler.extension.strategyattr.PattrMatchesFrame.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_476_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return ((common.Decorable) common.Util.demandIndex(elemArgs, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
										}
									}));
								}
							}));
						}
						// Runtime type of this lambda: from NamedSignatureElement to a Pair of
						// String and Boolean.
						@Override
						public final common.TypeRep getType() {
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")));
						}
						@Override
						public final String toString() {
							return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:490:6";
						}
					}, new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// The list being mapped. The inherited frame is decorated, its
							// signature is taken, and that signature's inputElements are read.
							// Demanding childAccesses therefore forces the frame that this node
							// inherits.
							return ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
						}
					})}, null);
				}
			};
		}
		{
			// matchingChildren keeps the names from childAccesses whose flag is true, in their
			// original order: a filter on snd followed by a map of fst. So
			// [(a,true),(b,false),(c,true)] gives [a, c], and an empty result means the attribute
			// fits no child.
			localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {silver.core.Pfst.factory, new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return silver.core.Pfilter.invoke(new common.OriginContext(context.undecorate(), null), silver.core.Psnd.factory, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_488_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));
						}
					})}, null);
				}
			};
		}
		{
			// partialTranslation is an Expr of Maybe type. When sTotal holds, it is
			// asPartial(totalTranslation) if some child matches and the expression
			// silver:core:nothing() if none does. When sTotal is false, it is a case over sName
			// accessed on each matching child, with one rule per matching child in child order and
			// nothing() as the fallback.
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// This equation and totalTranslation refer to each other without forming a
					// loop. When sTotal holds and some child matches, totalTranslation is built
					// directly and this one wraps it; in the remaining cases totalTranslation
					// wraps this one instead.
					return ((java.lang.Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_477_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal)) ? (!silver.core.Pnull.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)) ? silver.compiler.extension.strategyattr.PasPartial.invoke(new common.OriginContext(context.undecorate(), null), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)) : new silver.compiler.definition.core.PapplicationEmpty(new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.compiler.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									// The callee is the qualified name silver:core:nothing,
									// assembled token by token as silver, colon, core, colon,
									// nothing, and applied to no arguments by applicationEmpty.
									// The Ploc values attached to each piece are fixed source
									// positions.
									return new silver.compiler.definition.core.PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 25, 499, 31, 21074, 21080));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 25, 499, 31, 21074, 21080);
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 31, 499, 32, 21080, 21081));
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 32, 499, 36, 21081, 21085));
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 32, 499, 36, 21081, 21085);
														}
													}));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 36, 499, 37, 21085, 21086));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("nothing"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 37, 499, 44, 21086, 21093));
																}
															}), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 37, 499, 44, 21086, 21093);
																}
															}));
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 37, 499, 44, 21086, 21093);
														}
													}));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 32, 499, 44, 21081, 21093);
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 25, 499, 44, 21074, 21093);
										}
									}));
								}
							}), new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 25, 499, 44, 21074, 21093);
								}
							}));
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 44, 499, 45, 21093, 21094));
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 45, 499, 46, 21094, 21095));
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 499, 25, 499, 46, 21074, 21095);
						}
					}))) : new silver.compiler.extension.patternmatching.PcaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
								@Override
								public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] nameArgs, final Object[] namedArgs) {
									// Builds one access expression: the child's name made into a
									// Name, then a dot token, then sName as the attribute
									// occurrence.
									return new silver.compiler.definition.core.Paccess(new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															// makeName turns the child's name string, taken from
															// the mapped list element, into a Name node.
															return silver.compiler.metatranslation.PmakeName.invoke(originCtx, common.Util.demandIndex(nameArgs, 0), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 39, 513, 47, 21610, 21618);
																}
															}));
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 39, 513, 47, 21610, 21618);
														}
													}));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 39, 513, 47, 21610, 21618);
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 47, 513, 48, 21618, 21619));
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return silver.compiler.metatranslation.PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_476_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 48, 513, 60, 21619, 21631);
																}
															}));
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 48, 513, 60, 21619, 21631);
														}
													}));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 48, 513, 60, 21619, 21631);
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 513, 39, 513, 60, 21610, 21631);
										}
									}));
								}
								@Override
								public final common.TypeRep getType() {
									// Runtime type of this lambda: from String to Expr.
									return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
								}
								@Override
								public final String toString() {
									return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:513:10";
								}
							}, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// The case rules: one AbstractMatchRule per index i of
							// matchingChildren, with i arriving as ruleArgs[0].
							return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.NodeFactory<silver.compiler.extension.patternmatching.NAbstractMatchRule>() {
								@Override
								public final silver.compiler.extension.patternmatching.NAbstractMatchRule invoke(final common.OriginContext originCtx, final Object[] ruleArgs, final Object[] namedArgs) {
									// Each rule is built inside thunks that are evaluated
									// immediately, so that the deferred locals childName and
									// childIndex can be declared once and shared by the pattern
									// and the right-hand side.
									return (silver.compiler.extension.patternmatching.NAbstractMatchRule) (new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											// Name of the i-th matching child
											final common.Thunk<common.StringCatter> childName = new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													// head(drop(i, matchingChildren)) picks the name at
													// index i: for [a, c] and i = 1, this is c.
													return common.Util.uncheckedCast((silver.core.Phead.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return silver.core.Pdrop.invoke(originCtx, common.Util.demandIndex(ruleArgs, 0), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal));
														}
													}))));
												}
											});
											return (silver.compiler.extension.patternmatching.NAbstractMatchRule) (new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													// Position of that child among all children of the production
													final common.Thunk<java.lang.Integer> childIndex = new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															// positionOf, using string equality, finds that name
															// among all the child names in childAccesses, not
															// just the matching ones. c in [a, b, c] sits at 2,
															// which is the slot its value takes in the rebuilt
															// argument list.
															return silver.core.PpositionOf.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), childName, new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {silver.core.Pfst.factory, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_488_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
																}
															}));
														}
													});
													// matchRule receives the list of decorated patterns,
													// nothing() in its second slot, the right-hand
													// expression, and this node's location.
													return new silver.compiler.extension.patternmatching.PmatchRule(new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<common.DecoratedNode>() {
																@Override
																public final common.DecoratedNode invoke(final common.OriginContext originCtx, final Object[] patternArgs, final Object[] namedArgs) {
																	// Each pattern is decorated with this node as
																	// parent, and receives this node's config, env and
																	// frame plus an empty patternVarEnv.
																	return ((common.Decorable) common.Util.demandIndex(patternArgs, 0)).decorate(context, common.Util.populateInh(silver.compiler.extension.patternmatching.NPattern.num_inh_attrs, new int[] {silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern}, new common.Lazy[] {new Lazy() {
																		@Override
																		public Object eval(final DecoratedNode context) {
																			final common.OriginContext originCtx = context.originCtx;
																			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																		}
																	},new Lazy() {
																		@Override
																		public Object eval(final DecoratedNode context) {
																			final common.OriginContext originCtx = context.originCtx;
																			return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																		}
																	},new Lazy() {
																		@Override
																		public Object eval(final DecoratedNode context) {
																			final common.OriginContext originCtx = context.originCtx;
																			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
																		}
																	},new Lazy() {
																		@Override
																		public Object eval(final DecoratedNode context) {
																			final common.OriginContext originCtx = context.originCtx;
																			return common.ConsCell.nil;
																		}
																	}}));
																}
																@Override
																public final common.TypeRep getType() {
																	// Runtime type of this lambda: from Pattern to
																	// decorated Pattern.
																	return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
																}
																@Override
																public final String toString() {
																	return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:522:18";
																}
															}, new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	// The pattern list is i wildcards, then
																	// silver:core:just(var), then
																	// length(matchingChildren) - (i + 1) wildcards,
																	// which gives one pattern per scrutinee. With three
																	// matching children and i = 1, it is _, just(var),
																	// _.
																	return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
																		@Override
																		public final Object eval() {
																			return silver.core.Prepeat.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					return new silver.compiler.extension.patternmatching.PwildcPattern(new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							// Wildcard tokens carry the bogus location, while
																							// each wildcard pattern takes this node's location
																							// annotation.
																							return new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), silver.core.PbogusLoc.invoke(originCtx));
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
																						}
																					}));
																				}
																			}), common.Util.demandIndex(ruleArgs, 0));
																		}
																	}), new common.Thunk(new common.Thunk.Evaluable() {
																		@Override
																		public final Object eval() {
																			return silver.core.Pcons.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					// prodAppPattern for the qualified name
																					// silver:core:just, assembled token by token, with a
																					// one-pattern list that binds the variable built
																					// below.
																					return new silver.compiler.extension.patternmatching.PprodAppPattern(new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.compiler.definition.core.PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 35, 524, 41, 22153, 22159));
																										}
																									}), new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 35, 524, 41, 22153, 22159);
																										}
																									}));
																								}
																							}), new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 41, 524, 42, 22159, 22160));
																								}
																							}), new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return new silver.compiler.definition.core.PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 42, 524, 46, 22160, 22164));
																												}
																											}), new common.Thunk(new common.Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 42, 524, 46, 22160, 22164);
																												}
																											}));
																										}
																									}), new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 46, 524, 47, 22164, 22165));
																										}
																									}), new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																														@Override
																														public final Object eval() {
																															return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("just"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 47, 524, 51, 22165, 22169));
																														}
																													}), new common.Thunk(new common.Thunk.Evaluable() {
																														@Override
																														public final Object eval() {
																															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 47, 524, 51, 22165, 22169);
																														}
																													}));
																												}
																											}), new common.Thunk(new common.Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 47, 524, 51, 22165, 22169);
																												}
																											}));
																										}
																									}), new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 42, 524, 51, 22160, 22169);
																										}
																									}));
																								}
																							}), new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 35, 524, 51, 22153, 22169);
																								}
																							}));
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 51, 524, 52, 22169, 22170));
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.compiler.extension.patternmatching.PpatternList_one(new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return new silver.compiler.extension.patternmatching.PvarPattern(new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											// The bound variable is childName, an underscore,
																											// then sBaseName: child c with sBaseName g_one_arg
																											// binds c_g_one_arg. The same string names the
																											// replacement argument on the rule's right-hand
																											// side, so the two must stay identical.
																											return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {childName,new common.Thunk(new common.Thunk.Evaluable() {
																														@Override
																														public final Object eval() {
																															return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("_"),context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_486_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
																														}
																													})}, null);
																												}
																											}), new common.Thunk(new common.Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 52, 524, 85, 22170, 22203);
																												}
																											}));
																										}
																									}), new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 52, 524, 85, 22170, 22203);
																										}
																									}));
																								}
																							}), new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 52, 524, 85, 22170, 22203);
																								}
																							}));
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 85, 524, 86, 22203, 22204));
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 524, 35, 524, 86, 22153, 22204);
																						}
																					}));
																				}
																			}), new common.Thunk(new common.Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					return silver.core.Prepeat.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.compiler.extension.patternmatching.PwildcPattern(new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), silver.core.PbogusLoc.invoke(originCtx));
																								}
																							}), new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
																								}
																							}));
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							// Count of trailing wildcards:
																							// length(matchingChildren) - (i + 1). With three
																							// matches, i = 0 gives 2 and i = 2 gives 0.
																							return ((java.lang.Integer) ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null)).intValue() - (((java.lang.Integer) common.Util.demandIndex(ruleArgs, 0)).intValue() + 1);
																						}
																					}));
																				}
																			}));
																		}
																	})}, null);
																}
															})}, null);
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.core.Pnothing();
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															// Right-hand side: silver:core:just applied to one
															// argument, the rebuilt production call.
															return new silver.compiler.definition.core.PapplicationExpr(new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.compiler.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																		@Override
																		public final Object eval() {
																			return new silver.compiler.definition.core.PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 18, 528, 24, 22390, 22396));
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 18, 528, 24, 22390, 22396);
																						}
																					}));
																				}
																			}), new common.Thunk(new common.Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 24, 528, 25, 22396, 22397));
																				}
																			}), new common.Thunk(new common.Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					return new silver.compiler.definition.core.PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 25, 528, 29, 22397, 22401));
																								}
																							}), new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 25, 528, 29, 22397, 22401);
																								}
																							}));
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 29, 528, 30, 22401, 22402));
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("just"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 30, 528, 34, 22402, 22406));
																										}
																									}), new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 30, 528, 34, 22402, 22406);
																										}
																									}));
																								}
																							}), new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 30, 528, 34, 22402, 22406);
																								}
																							}));
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 25, 528, 34, 22397, 22406);
																						}
																					}));
																				}
																			}), new common.Thunk(new common.Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 18, 528, 34, 22390, 22406);
																				}
																			}));
																		}
																	}), new common.Thunk(new common.Thunk.Evaluable() {
																		@Override
																		public final Object eval() {
																			return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 18, 528, 34, 22390, 22406);
																		}
																	}));
																}
															}), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 34, 528, 35, 22406, 22407));
																}
															}), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.compiler.definition.core.PoneAppExprs(new common.Thunk(new common.Thunk.Evaluable() {
																		@Override
																		public final Object eval() {
																			return new silver.compiler.definition.core.PpresentAppExpr(new common.Thunk(new common.Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					// mkFullFunctionInvocation, at this node's location,
																					// calls the frame's production by its fullName. The
																					// positional arguments come from the append below
																					// and the annotation arguments follow them.
																					return silver.compiler.definition.core.PmkFullFunctionInvocation.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							return new silver.compiler.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return silver.compiler.definition.core.PqName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
																										}
																									}), new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											// The callee's name is the fullName of the decorated
																											// frame.
																											return ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
																										}
																									}));
																								}
																							}), new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
																								}
																							}));
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							// Children before the matched one, the matched one's result, then the children after it
																							return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									// Children before the matched one are passed through
																									// unchanged, each as a plain name expression built
																									// from its fst.
																									return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
																										@Override
																										public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] accessArgs, final Object[] namedArgs) {
																											return new silver.compiler.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																														@Override
																														public final Object eval() {
																															return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																																@Override
																																public final Object eval() {
																																	return ((common.Decorable) common.Util.demandIndex(accessArgs, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
																																}
																															}), new common.Thunk(new common.Thunk.Evaluable() {
																																@Override
																																public final Object eval() {
																																	return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 534, 69, 534, 81, 22717, 22729);
																																}
																															}));
																														}
																													}), new common.Thunk(new common.Thunk.Evaluable() {
																														@Override
																														public final Object eval() {
																															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 534, 69, 534, 81, 22717, 22729);
																														}
																													}));
																												}
																											}), new common.Thunk(new common.Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 534, 69, 534, 81, 22717, 22729);
																												}
																											}));
																										}
																										@Override
																										public final common.TypeRep getType() {
																											// Runtime type of this lambda: from a Pair of String
																											// and Boolean to Expr.
																											return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
																										}
																										@Override
																										public final String toString() {
																											return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:534:26";
																										}
																									}, new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											// take(childIndex, childAccesses): for childIndex 2,
																											// this keeps the first two children.
																											return silver.core.Ptake.invoke(originCtx, childIndex, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_488_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));
																										}
																									})}, null);
																								}
																							}), new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									// cons places the pattern variable
																									// childName_sBaseName in the matched child's slot,
																									// ahead of the children that come after it.
																									return silver.core.Pcons.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return new silver.compiler.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																														@Override
																														public final Object eval() {
																															return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																																@Override
																																public final Object eval() {
																																	return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {childName,new common.Thunk(new common.Thunk.Evaluable() {
																																		@Override
																																		public final Object eval() {
																																			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("_"),context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_486_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
																																		}
																																	})}, null);
																																}
																															}), new common.Thunk(new common.Thunk.Evaluable() {
																																@Override
																																public final Object eval() {
																																	return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 536, 38, 536, 71, 22833, 22866);
																																}
																															}));
																														}
																													}), new common.Thunk(new common.Thunk.Evaluable() {
																														@Override
																														public final Object eval() {
																															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 536, 38, 536, 71, 22833, 22866);
																														}
																													}));
																												}
																											}), new common.Thunk(new common.Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 536, 38, 536, 71, 22833, 22866);
																												}
																											}));
																										}
																									}), new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
																												@Override
																												public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] accessArgs, final Object[] namedArgs) {
																													return new silver.compiler.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
																														@Override
																														public final Object eval() {
																															return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																																@Override
																																public final Object eval() {
																																	return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																																		@Override
																																		public final Object eval() {
																																			return ((common.Decorable) common.Util.demandIndex(accessArgs, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
																																		}
																																	}), new common.Thunk(new common.Thunk.Evaluable() {
																																		@Override
																																		public final Object eval() {
																																			return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 538, 69, 538, 81, 22970, 22982);
																																		}
																																	}));
																																}
																															}), new common.Thunk(new common.Thunk.Evaluable() {
																																@Override
																																public final Object eval() {
																																	return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 538, 69, 538, 81, 22970, 22982);
																																}
																															}));
																														}
																													}), new common.Thunk(new common.Thunk.Evaluable() {
																														@Override
																														public final Object eval() {
																															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 538, 69, 538, 81, 22970, 22982);
																														}
																													}));
																												}
																												@Override
																												public final common.TypeRep getType() {
																													return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
																												}
																												@Override
																												public final String toString() {
																													return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:538:26";
																												}
																											}, new common.Thunk(new common.Thunk.Evaluable() {
																												@Override
																												public final Object eval() {
																													// drop(childIndex + 1) skips the matched child
																													// itself, so for childIndex 1 among a, b and c only
																													// c remains. Together, take and drop cover every
																													// child except the matched one exactly once.
																													return silver.core.Pdrop.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
																														@Override
																														public final Object eval() {
																															// childIndex is the same deferred value used by take
																															// above, so both slices agree on where the matched
																															// child sits.
																															return ((java.lang.Integer) childIndex.eval()).intValue() + 1;
																														}
																													}), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_488_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal));
																												}
																											})}, null);
																										}
																									}));
																								}
																							})}, null);
																						}
																					}), new common.Thunk(new common.Thunk.Evaluable() {
																						@Override
																						public final Object eval() {
																							// Annotation arguments. makeAnnoArg, given this
																							// node's location and the name of the signature's
																							// output element, is mapped over the signature's
																							// namedInputElements.
																							return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									// invokePartial fixes parameters 0 and 1, the
																									// location and the output element's name, and leaves
																									// a function that map applies to each named input
																									// element.
																									return silver.compiler.extension.autoattr.PmakeAnnoArg.factory.invokePartial(new int[] {0, 1}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
																										}
																									}), new common.Thunk(new common.Thunk.Evaluable() {
																										@Override
																										public final Object eval() {
																											// Walks frame, then signature, then outputElement,
																											// then elementName, decorating each value with no
																											// inherited attributes before reading the next
																											// attribute.
																											return ((common.Decorable) ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																										}
																									})});
																								}
																							}), new common.Thunk(new common.Thunk.Evaluable() {
																								@Override
																								public final Object eval() {
																									return ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
																								}
																							})}, null);
																						}
																					}));
																				}
																			}), new common.Thunk(new common.Thunk.Evaluable() {
																				@Override
																				public final Object eval() {
																					return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 529, 20, 542, 67, 22428, 23249);
																				}
																			}));
																		}
																	}), new common.Thunk(new common.Thunk.Evaluable() {
																		@Override
																		public final Object eval() {
																			return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 529, 20, 542, 67, 22428, 23249);
																		}
																	}));
																}
															}), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 542, 67, 542, 68, 23249, 23250));
																}
															}), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 528, 18, 542, 68, 22390, 23250);
																}
															}));
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
														}
													}));
												}
											}).eval());
										}
									}).eval());
								}
								// Runtime type of this lambda: from an Integer index to
								// AbstractMatchRule.
								@Override
								public final common.TypeRep getType() {
									return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));
								}
								@Override
								public final String toString() {
									return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:516:10";
								}
							}, new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									// Rule indices come from range, starting at 0, with the length
									// of matchingChildren as the upper bound. Each index is an i
									// for the rule lambda above, so the rules line up with the
									// scrutinees.
									return silver.core.Prange.invoke(new common.OriginContext(context.undecorate(), null), 0, new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return ((common.NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
										}
									}));
								}
							})}, null);
						}
					}), Boolean.valueOf(false), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// The case's fallback expression is silver:core:nothing(), built the
							// same way as the nothing() in the total branch.
							return new silver.compiler.definition.core.PapplicationEmpty(new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return new silver.compiler.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 22, 548, 28, 23416, 23422));
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 22, 548, 28, 23416, 23422);
														}
													}));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 28, 548, 29, 23422, 23423));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.core.PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 29, 548, 33, 23423, 23427));
																}
															}), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 29, 548, 33, 23423, 23427);
																}
															}));
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 33, 548, 34, 23427, 23428));
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.compiler.definition.core.PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
																		@Override
																		public final Object eval() {
																			return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("nothing"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 34, 548, 41, 23428, 23435));
																		}
																	}), new common.Thunk(new common.Thunk.Evaluable() {
																		@Override
																		public final Object eval() {
																			return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 34, 548, 41, 23428, 23435);
																		}
																	}));
																}
															}), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 34, 548, 41, 23428, 23435);
																}
															}));
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 29, 548, 41, 23423, 23435);
														}
													}));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 22, 548, 41, 23416, 23435);
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 22, 548, 41, 23416, 23435);
										}
									}));
								}
							}), new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 41, 548, 42, 23435, 23436));
								}
							}), new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 42, 548, 43, 23436, 23437));
								}
							}), new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 548, 22, 548, 43, 23416, 23437);
								}
							}));
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// The case's result type: silver:core:Maybe, a nonterminal with one
							// star-kinded parameter, applied to the typerep of the frame
							// signature's output element.
							return new silver.compiler.definition.type.PappType(new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return new silver.compiler.definition.type.PnonterminalType(new common.StringCatter("silver:core:Maybe"), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.type.PstarKind();
												}
											}), common.ConsCell.nil);
										}
									}), Boolean.valueOf(false));
								}
							}), new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return ((common.Decorable) ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
								}
							}));
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// The case expression takes this node's own location annotation.
							return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
						}
					}));
				}
			};
		}
		{
			// totalTranslation is an Expr of the output type. When sTotal holds and some child
			// matches, it calls the frame's production with every child passed through except the
			// first matching child, which is replaced by its sName attribute. Otherwise it is
			// asTotal applied to the output type and partialTranslation.
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// The && guard ensures matchingChildren is non-empty on the first branch, so
					// the head of it taken further down has an element to return.
					return (((java.lang.Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_477_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal)) && !silver.core.Pnull.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal))) ? (silver.compiler.definition.core.PmkFullFunctionInvocation.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.compiler.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return silver.compiler.definition.core.PqName.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											// As in partialTranslation, the production is named by
											// the decorated frame's fullName.
											return ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
										}
									}));
								}
							}), new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
								}
							}));
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {(new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
								@Override
								public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] pairArgs, final Object[] namedArgs) {
									// For each child: if its name equals head(matchingChildren),
									// the argument is childName.sName; otherwise it is just
									// childName. With children a, b and c and matches [b, c], the
									// arguments are a, b.sName and c, so only the first match is
									// rewritten.
									return (((java.lang.Boolean) (new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {(new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return ((common.Decorable) common.Util.demandIndex(pairArgs, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
										}
									})),(new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											// The head is taken inside a thunk, so it is computed
											// only when the comparison runs.
											return common.Util.uncheckedCast((silver.core.Phead.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_493_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal))));
										}
									}))}, null))) ? ((silver.compiler.definition.core.NExpr) new silver.compiler.definition.core.Paccess(new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return silver.compiler.metatranslation.PmakeName.invoke(originCtx, (new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return ((common.Decorable) common.Util.demandIndex(pairArgs, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
																}
															})), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 562, 31, 562, 43, 24067, 24079);
																}
															}));
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 562, 31, 562, 43, 24067, 24079);
														}
													}));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 562, 31, 562, 43, 24067, 24079);
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 562, 43, 562, 44, 24079, 24080));
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return silver.compiler.metatranslation.PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_476_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal), new common.Thunk(new common.Thunk.Evaluable() {
																@Override
																public final Object eval() {
																	return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 562, 44, 562, 56, 24080, 24092);
																}
															}));
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 562, 44, 562, 56, 24080, 24092);
														}
													}));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 562, 44, 562, 56, 24080, 24092);
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 562, 31, 562, 56, 24067, 24092);
										}
									}))) : ((silver.compiler.definition.core.NExpr) new silver.compiler.definition.core.PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.compiler.definition.core.PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return silver.compiler.metatranslation.PmakeName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return ((common.Decorable) common.Util.demandIndex(pairArgs, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
														}
													}), new common.Thunk(new common.Thunk.Evaluable() {
														@Override
														public final Object eval() {
															return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 563, 31, 563, 43, 24126, 24138);
														}
													}));
												}
											}), new common.Thunk(new common.Thunk.Evaluable() {
												@Override
												public final Object eval() {
													return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 563, 31, 563, 43, 24126, 24138);
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 563, 31, 563, 43, 24126, 24138);
										}
									}))));
								}
								@Override
								public final common.TypeRep getType() {
									// Runtime type of this lambda: from a Pair of String and
									// Boolean to Expr.
									return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
								}
								@Override
								public final String toString() {
									return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:560:10";
								}
							}), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_488_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal)}, null);
						}
					}), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// Annotation arguments, built exactly as in the case rules:
							// makeAnnoArg fixed to this node's location and the output element's
							// name, mapped over namedInputElements.
							return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return silver.compiler.extension.autoattr.PmakeAnnoArg.factory.invokePartial(new int[] {0, 1}, new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
										}
									}), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return ((common.Decorable) ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
										}
									})});
								}
							}),new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
								}
							})}, null);
						}
					}))) : (silver.compiler.extension.strategyattr.PasTotal.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// Walks frame, then signature, then outputElement, then typerep,
							// decorating each value with no inherited attributes before reading
							// the next attribute.
							return ((common.Decorable) ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
						}
					}), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
				}
			};
		}
	}

}
