/*
 * Defines the tree node for a class member written as a name, '::', a constraint list, '=>', a
 * type and ';', with a location annotation, together with the attribute equations the
 * attribute-grammar runtime evaluates on it. The six children are stored as possibly unevaluated
 * values and forced on first access by the typed getters. The index accessors, the reflective
 * reify and constructDirect path, and the Factory all read or build children in that same order.
 * Equations live in static tables shared by every instance, and the table getters only return what
 * initProductionAttributeDefinitions stored there. Those equations produce the member's qualified
 * name, its bound type variables, the environment and constraint position handed to its children,
 * its definition, its unparse text and its errors.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PclassMemberDef;
import silver.compiler.definition.env.PgetValueDclAll;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PsetUnionTyVarsAll;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.NConstraintPosition;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PclassMemberPos;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pnew;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * A ClassBodyItem production that never forwards, so every attribute it has comes from the static
 * equation tables below.
 */
public final class PconstraintClassBodyItem extends NClassBodyItem {
	/**
	 * Child slot indices in source order: the name, the '::' token, the constraint list, the '=>'
	 * token, the type and the ';' token. The hand-written equations address children through i_ty
	 * and i_cl.
	 */
	public static final int i_id = 0;
	public static final int i__G_4 = 1;
	public static final int i_cl = 2;
	public static final int i__G_2 = 3;
	public static final int i_ty = 4;
	public static final int i__G_0 = 5;
	/**
	 * Nonterminal type name for each child index, with null at the token positions 1, 3 and 5.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:ConstraintList",null,"silver:compiler:definition:type:syntax:TypeExpr",null};
	/**
	 * Size of the local-attribute tables, taken from the grammar-wide Init count for this
	 * production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_constraintClassBodyItem;
	/**
	 * Returned by getNameOfLocalAttr for a local index; it has one slot per local attribute.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Per-child inherited-attribute equations. Only the nonterminal children 0, 2 and 4 get an
	 * array, so a lookup for a token index yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static {
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NConstraintList.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NTypeExpr.num_inh_attrs];
	}
	/**
	 * Local equations such as fName and boundVars, indexed by their Init constant; the next table
	 * holds each local's own inherited equations.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs]; 
	/**
	 * Each child field first holds whatever the constructor received, possibly an unevaluated
	 * thunk, and its getter overwrites it with the forced value.
	 */
	private Object child_id;
	private Object childColonColon;
	private Object child_cl;
	private Object childCtxArrow;
	private Object child_ty;
	private Object childSemi;
	/**
	 * The origin argument is not kept; only the location is passed on to NClassBodyItem, and the
	 * six children are stored unforced.
	 */
	public PconstraintClassBodyItem(final NOriginInfo origin, final Object c_id, final Object colonColon, final Object c_cl, final Object ctxArrow, final Object c_ty, final Object semi, final Object location) {
		super(location);
		this.child_id = c_id;
		this.childColonColon = colonColon;
		this.child_cl = c_cl;
		this.childCtxArrow = ctxArrow;
		this.child_ty = c_ty;
		this.childSemi = semi;
	}
	/**
	 * Form used by reify, constructDirect and the Factory, which passes a null origin.
	 */
	public PconstraintClassBodyItem(final Object c_id, final Object colonColon, final Object c_cl, final Object ctxArrow, final Object c_ty, final Object semi, final Object location) {
		this(null, c_id, colonColon, c_cl, ctxArrow, c_ty, semi, location);
	}
	/**
	 * Forces the name child with Util.demand and writes the result back to the field, so later
	 * calls do not force it again. The other five getters follow the same pattern with their own
	 * casts.
	 */
	public final NName getChild_id() {
		final NName result = (NName) Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final TColonColon_t getChild__G_4() {
		final TColonColon_t result = (TColonColon_t) Util.demand(childColonColon);
		childColonColon = result;
		return result;
	}
	public final NConstraintList getChild_cl() {
		final NConstraintList result = (NConstraintList) Util.demand(child_cl);
		child_cl = result;
		return result;
	}
	public final TCtxArrow_t getChild__G_2() {
		final TCtxArrow_t result = (TCtxArrow_t) Util.demand(childCtxArrow);
		childCtxArrow = result;
		return result;
	}
	public final NTypeExpr getChild_ty() {
		final NTypeExpr result = (NTypeExpr) Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(childSemi);
		childSemi = result;
		return result;
	}
	/**
	 * Returns the forced child for indices 0 to 5 in declaration order. Any other index gives null
	 * rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_id();
		case 1: return this.getChild__G_4();
		case 2: return this.getChild_cl();
		case 3: return this.getChild__G_2();
		case 4: return this.getChild_ty();
		case 5: return this.getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Same dispatch as getChild, but it returns the stored value unforced and does not cache it;
	 * indexes outside 0 to 5 give null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_id;
		case 1: return childColonColon;
		case 2: return child_cl;
		case 3: return childCtxArrow;
		case 4: return child_ty;
		case 5: return childSemi;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 6;
	}
	/**
	 * The tables are static, so every node of this production shares one set of equations; index
	 * is a synthesized-attribute number from Init.
	 */
	public Lazy getSynthesized(final int index) {
		return PconstraintClassBodyItem.synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PconstraintClassBodyItem.localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PconstraintClassBodyItem.childInheritedAttributes[key];
	}
	/**
	 * This production defines its attributes itself, so the runtime is never meant to reach
	 * evalForward.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:constraintClassBodyItem erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return PconstraintClassBodyItem.forwardInheritedAttributes[index];
	}
	/**
	 * Local equations are found by their Init index in the shared localAttributes table.
	 */
	public Lazy getLocal(final int key) {
		return PconstraintClassBodyItem.localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PconstraintClassBodyItem.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PconstraintClassBodyItem.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:core:constraintClassBodyItem";
	}
	/**
	 * Runtime type information singleton that reflection uses to rebuild or describe this
	 * production.
	 */
	public static final RTTIManager.Prodleton<PconstraintClassBodyItem> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PconstraintClassBodyItem> {
		/**
		 * Rebuilds a node from AST pieces. It first checks that the requested type unifies with
		 * ClassBodyItem, that there are exactly six children and exactly the one location
		 * annotation. It then reifies each child and the annotation in order. A failure at child k
		 * is rethrown as ChildReifyTraceException carrying the child name and index k, so the
		 * trace points to the bad subtree.
		 */
		@Override
		public PconstraintClassBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int locIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
			if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:constraintClassBodyItem AST."); }
			if (childASTs.length != 6) { throw new SilverError("Production silver:compiler:definition:core:constraintClassBodyItem expected 6 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Annotation names must match exactly, so an AST with no annotation, or with any extra
			// annotation, is rejected before any child is reified.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:constraintClassBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			Object c_id = null;
			// Each try block also sets the next child's variable to null. Because every catch
			// rethrows, Java then sees that variable as definitely assigned before its own try
			// reassigns it.
			Object colonColon;
			try {
				c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
				colonColon = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "id", 6, 0, e); }
			Object c_cl;
			try {
				colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
				c_cl = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_4", 6, 1, e); }
			Object ctxArrow;
			try {
				c_cl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[2]);
				ctxArrow = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "cl", 6, 2, e); }
			Object c_ty;
			try {
				ctxArrow = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[3]);
				c_ty = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_2", 6, 3, e); }
			Object semi;
			try {
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
				semi = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "ty", 6, 4, e); }
			Object location;
			try {
				semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
				location = null;
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "_G_0", 6, 5, e); }
			try {
				// Annotation failures use a separate exception that names the annotation instead
				// of a child index.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:constraintClassBodyItem", "silver:core:location", e);
			}
			return new PconstraintClassBodyItem(c_id, colonColon, c_cl, ctxArrow, c_ty, semi, location);
		}
		/**
		 * Takes children and annotations by position: children[0..5] in source order and annos[0]
		 * as the location. The counter is reset to 0 before reading annos because the two arrays
		 * are indexed separately. Arrays that are too short throw ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PconstraintClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_id = children[counter];
			counter++;
			final Object colonColon = children[counter];
			counter++;
			final Object c_cl = children[counter];
			counter++;
			final Object ctxArrow = children[counter];
			counter++;
			final Object c_ty = children[counter];
			counter++;
			final Object semi = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PconstraintClassBodyItem(c_id, colonColon, c_cl, ctxArrow, c_ty, semi, location);
		}
		public String getName() {
			return "silver:compiler:definition:core:constraintClassBodyItem";
		}
		public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() {
			return NClassBodyItem.nonterminalton;
		}
		public String getTypeUnparse() {
			// Readable signature of the production, listing the children in the same order as the
			// index constants.
			return "top::ClassBodyItem ::= id::Name '::' cl::ConstraintList '=>' ty::TypeExpr ';' ";
		}
		/**
		 * Both counts must agree with reify's checks: six children and one annotation.
		 */
		public int getChildCount() {
			return 6;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return PconstraintClassBodyItem.occurs_inh;
		}
		public String[] getChildTypes() {
			return PconstraintClassBodyItem.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PconstraintClassBodyItem.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PconstraintClassBodyItem> getProdleton() {
		return PconstraintClassBodyItem.prodleton;
	}
	/**
	 * Forces each child in order and unifies its runtime type with the declared child type. A
	 * mismatch raises SilverInternalError, which is wrapped in a TraceException naming the child.
	 * On success it returns the fixed ClassBodyItem base type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_4()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_cl()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(this.getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:constraintClassBodyItem'", e); }
		return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
	}
	public static final NodeFactory<NClassBodyItem> factory = new Factory();
	public static final class Factory extends NodeFactory<NClassBodyItem> {
		/**
		 * Builds a node from child and annotation arrays in the same positions as constructDirect;
		 * originCtx is not used.
		 */
		@Override
		public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconstraintClassBodyItem(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a six-child function with a named location argument, applied in turn
			// to each child type, then to Location, and finally to the result type ClassBodyItem.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
		}
		@Override public final String toString() { return "silver:compiler:definition:core:constraintClassBodyItem"; } 
	}
	/**
	 * Installs every equation of this production into the static tables. Plain synthesized, local
	 * and child-inherited equations are assigned directly. The collection attributes defs and
	 * errors are created only if absent and then given a base value or extra pieces, so several
	 * contributors can share one collection object.
	 */
	static void initProductionAttributeDefinitions() {
		// Pretty-prints the member from the decorated children 0, 2 and 4 as nested StringCatter
		// appends. For example, a name eq with unparses C and T gives "eq :: C => T;".
		PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(
					new StringCatter(" :: "), new StringCatter(
						(StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(
							new StringCatter(" => "), new StringCatter(
								(StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
								new StringCatter(";")
							)
						)
					)
				));
			}
		};
		// Fully qualified member name: the inherited grammarName, then ":", then the name child's
		// name. For example, grammar foo:bar and name eq give foo:bar:eq. The tail is a Thunk, so
		// the name child is only read when the string is forced.
		PconstraintClassBodyItem.localAttributes[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (Object)new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
						context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem),
						new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return (Object)new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
									new StringCatter(":"),
									context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
								}
							})
					}, null);
			}
		};
		// Type variables the member's constraints may refer to. It builds a list of lists: the
		// class head's free variables, then one list per constraint in cl in order, and finally
		// the free variables of ty's typerep. setUnionTyVarsAll merges these into one list. Each
		// Context and the type are decorated with this node as parent and a null inherited array
		// before freeVariables is read.
		PconstraintClassBodyItem.localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PsetUnionTyVarsAll.invoke(new OriginContext(context.undecorate(), null), (Object)(new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((NodeFactory<Object>)(NodeFactory)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[]{
							new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return (Object)Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// classHead is inherited undecorated, so it must be
												// decorated here before its freeVariables can be
												// taken.
												return (Object)((Decorable)context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Maps over cl.contexts, decorating each Context to
												// read its freeVariables, which gives one list per
												// constraint.
												return (Object)new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{(Object)new NodeFactory<ConsCell>() {
														@Override
														public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
															return (ConsCell)((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context);
														}
														@Override
														public final TypeRep getType() {
															return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
														}
														@Override
														public final String toString() {
															return "lambda at silver:compiler:definition:core:ClassDcl.sv:109:57";
														}
													}, context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)}, null);
											}
										}));
								}
							}), new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return (Object)Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// ty's typerep is itself a tree, so it is decorated
												// before its freeVariables are read. It is wrapped
												// as a one-element list so the append yields a list
												// of lists.
												return (Object)((Decorable)context.childDecorated(4).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
											}
										}), ConsCell.nil);
								}
								})}, null);
						}
						})));
				}
		};
		// Contributes a single class member: the pair of fName and false.
		PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Ppair(context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), Boolean.valueOf(false));
					}
				}), ConsCell.nil);
			}
		};
		// Tells the constraint list where its constraints sit. classHead is decorated and matched
		// against instContext. On a match the position is classMemberPos, built from the class
		// name (the instContext's first child) and this node's boundVars. A node that does not
		// match is followed through its forwards, and one with no forward ends in the error "Class
		// head is not an instContext".
		PconstraintClassBodyItem.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk(new Thunk.Evaluable<NConstraintPosition>() {
					@Override
					public final NConstraintPosition eval() {
						final Thunk<NContext> matchExpr = new Thunk(new Thunk.Evaluable<NContext>() {
							@Override
							public final NContext eval() {
								return (NContext)(Object)context.inherited(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem);
							}
						});
						return (NConstraintPosition)new Thunk(new Thunk.Evaluable<NConstraintPosition>() {
							@Override
							public final NConstraintPosition eval() {
								final Thunk<NConstraintPosition> matchFail = new Thunk(new Thunk.Evaluable<NConstraintPosition>() {
									@Override
									public final NConstraintPosition eval() {
										return (NConstraintPosition)new Thunk(new Thunk.Evaluable<NConstraintPosition>() {
											@Override
											public final NConstraintPosition eval() {
												new Thunk(new Thunk.Evaluable<NConstraintPosition>() {
													@Override
													public final NConstraintPosition eval() {
														return (NConstraintPosition) Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core ClassDcl.sv:113:4\n"));
													}
												});	return (NConstraintPosition)Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Class head is not an instContext"));
											}
										}).eval();
									}
								});
								// Loops over the scrutinee and its forwards until an instContext
								// appears or a node without a forward is reached.
								return new PatternLazy<DecoratedNode, NConstraintPosition>() {
									@Override
									public final NConstraintPosition eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.undecorate();
											// Only the production class is tested. The match binds
											// the first child as the class name and ignores the
											// second.
											if (scrutineeNode instanceof PinstContext) {
												final Thunk<StringCatter> cls = new Thunk(new Thunk.Evaluable<StringCatter>() {
													@Override
													public final StringCatter eval() {
														return (StringCatter)(Object)scrutinee.childAsIs(0);
													}
												});
												new Thunk(new Thunk.Evaluable<DecoratedNode>() {
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(1);
													}
												});
												return (NConstraintPosition)new Thunk(new Thunk.Evaluable<NConstraintPosition>() {
													@Override
													public final NConstraintPosition eval() {
														final Thunk<NConstraintPosition> innerMatchFail = new Thunk(new Thunk.Evaluable<NConstraintPosition>() {
															@Override
															public final NConstraintPosition eval() {
																return matchFail.eval();
															}
														});
														return (NConstraintPosition)new Thunk(new Thunk.Evaluable<NConstraintPosition>() {
															@Override
															public final NConstraintPosition eval() {
																new Thunk(new Thunk.Evaluable<NConstraintPosition>() {
																	@Override
																	public final NConstraintPosition eval() {
																		return innerMatchFail.eval();
																	}
																});
																return (NConstraintPosition)new Thunk(new Thunk.Evaluable<NConstraintPosition>() {
																	@Override
																	public final NConstraintPosition eval() {
																		final Thunk<StringCatter> clsName = new Thunk(new Thunk.Evaluable<StringCatter>() {
																			@Override
																			public final StringCatter eval() {
																				return cls.eval();
																			}
																		});
																		// clsName and boundVars are both passed lazily, so
																		// the class name is read only if the position is
																		// used.
																		return (NConstraintPosition)(Object)new PclassMemberPos(clsName, context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem));
																	}
																}).eval();
															}
														}).eval();
													}
												}).eval();
											}
											// Forwarding nodes are unwrapped one step per
											// iteration, so an instContext reached through
											// forwarding still matches; otherwise matchFail raises
											// the error.
											if (scrutineeIter.undecorate().hasForward()) {
												scrutineeIter = scrutineeIter.forward();
												continue;
											} else {
												return matchFail.eval();
											}
										}
									}
								}.eval(context,((NContext)(Object)matchExpr.eval()).decorate(context, (Lazy[])null));
							}
						}).eval();
					}
				}).eval();
			}
		};
		// The member's type sees, besides the class's type variable, its own type variables: each
		// name in ty that env does not bind yet stands for a new type variable (addNewLexicalTyVars).
		PconstraintClassBodyItem.childInheritedAttributes[i_ty][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The env inherited by this item serves both to look up names that are already
				// bound and as the parent of the new scope.
				final Object env = context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem);
				// Keeps new names in first-seen order, dropping duplicates by string comparison.
				final java.util.ArrayList<Object> free = new java.util.ArrayList<Object>();
				// A lexical type variable counts as new only if getTypeDcl finds nothing for it in
				// env. For example, lexical variables [a, b, a] with only b bound leave free as
				// [a].
				for (ConsCell l = (ConsCell) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr); !l.nil(); l = l.tail()) {
					if (!free.contains(l.head().toString()) && silver.compiler.definition.env.PgetTypeDcl.invoke(new OriginContext(context.undecorate(), null), l.head(), env).nil()) {
						free.add(l.head().toString());
					}
				}
				// Rebuilds the names as a cons list by prepending from the end, so the list keeps
				// the order of free; for example, [a, c] stays [a, c]. An empty free list gives
				// nil.
				ConsCell names = ConsCell.nil;
				for (int i = free.size() - 1; i >= 0; i--) {
					names = new ConsCell(new StringCatter((String) free.get(i)), names);
				}
				// addNewLexicalTyVars gets the grammar name, this node's location, ty's lexical
				// variable kinds and the new names. Its result is opened as a new scope over env,
				// so names already bound in env are not declared again.
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), ((PconstraintClassBodyItem) context.undecorate()).getAnno_silver_core_location(), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr), names), env);
			}
		};
		// Constraints are resolved in ty's env: the class's (constraintEnv, the same as env) with the member's own
		// type variables, so that the a of Eq a => (Boolean ::= a f<a>) is the a of the member's type.
		PconstraintClassBodyItem.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Reads ty's inherited env, so cl sees exactly the scope computed by the equation
				// above.
				return context.childDecorated(i_ty).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// Creates the defs collection only if nothing has set it yet, then gives it this
		// production's base value.
		if (PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] == null) PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem);
		((CollectionAttribute) PconstraintClassBodyItem.synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base defs hold one classMemberDef built from grammarName, this node's
				// location, fName, boundVars, classHead, cl.contexts and ty.typerep, all passed
				// lazily.
				return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)PclassMemberDef.invoke(new OriginContext(context.undecorate(), null), 
								context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), 
								new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// new(top) gives the undecorated node, and its
											// location annotation becomes the definition's
											// location.
											return (Object)((Alocation)Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
										}
									}),
								context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), 
								context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem), 
								context.contextInheritedLazy(Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem), 
								context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), 
								context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
						}
					}), ConsCell.nil);
			}
		});
		// Creates the errors collection if it is absent. The later guard then finds it set, so
		// both pieces go to the same CAerrors object.
		if (PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] == null) PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);
		// The errors of the member's constraints and type (cl.errors ++ ty.errors).
		((CollectionAttribute) PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((ConsCell) context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList), (ConsCell) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr));
			}
		});
		// After the first guard this check is a no-op. The piece added next reports duplicate
		// names.
		if (PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] == null) PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);
		((CollectionAttribute) PconstraintClassBodyItem.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
			// Reports a duplicate name. getValueDclAll lists the value declarations found under
			// fName in env. A count above 1, for example 2, means the name is bound more than once
			// and yields one error. A count of 1 or 0 yields an empty list.
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return (Object)((NodeFactory<Object>)(NodeFactory)new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return (Object)PgetValueDclAll.invoke(new OriginContext(context.undecorate(), null), 
												context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), 
												context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem));
										}
									})}, null);
						}
					}), Integer.valueOf(1)}, null)).booleanValue()?
					Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The error is placed at the name child's location (new of child
								// 0), not at the whole item.
								return (Object)new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return (Object)((Alocation)Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0))).getAnno_silver_core_location();
										}
									}), new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return (Object)new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
												new StringCatter("Value '"),
												new Thunk(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															// The message uses the fully qualified fName: Value
															// '<fName>' is already bound.
															return (Object)new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem), new StringCatter("' is already bound.")}, null);
														}
													})
												}, null);
										}
									}));
							}
						}), ConsCell.nil) : ConsCell.nil;
			}
		});
	}
}
