/*
 * Represents one IDE declaration statement whose syntax `getTypeUnparse` gives as 'postbuilder'
 * QName ';'. Each node holds three children and a location annotation, each either unevaluated or
 * forced. Behaviour comes from static tables that every instance shares;
 * `initProductionAttributeDefinitions` fills them, and its entries stay null until it runs. From
 * child 1 the looked-up name gives a one-element `ideFunctions` list and feeds a type check
 * against a fixed expected type, whose failure adds an error. `Factory` and `Prodleton` build
 * nodes from positional arrays or from reified ASTs.
 */
package silver.compiler.modification.impide;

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

import silver.compiler.analysis.typechecking.core.Pcheck;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.modification.impide.spec.PpostbuilderFunction;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PmakeIdeStmt_PostBuilder extends NIdeStmt {

	/**
	 * Index of the optFunc child; getChild and getChildLazy map index 0 to it.
	 */
	public static final int i__G_2 = 0;
	/**
	 * Index of the QName child, the only child whose attributes this production reads.
	 */
	public static final int i_postbuilderName = 1;
	/**
	 * Index of the semicolon child, stored in child_semi.
	 */
	public static final int i__G_0 = 2;
	/**
	 * Entries line up with the child indices; only index 1 names a type here, and the other two
	 * are null.
	 */
	public static final String[] childTypes= {null, "silver:compiler:definition:core:QName", null, };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are indexed by attribute ids from Init and shared by every instance, so writing
	 * to them affects all nodes of this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NIdeStmt.num_inh_attrs ];
	public static final Lazy[] synthesizedAttributes = new Lazy[NIdeStmt.num_syn_attrs ];
	/**
	 * One row per child; only row 1 is allocated below, so children 0 and 2 have no
	 * inherited-attribute table from this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Sized by QName's inherited-attribute count, so any id valid for QName indexes this row.
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs ];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Only the outer dimension is allocated here; the rows are null when created.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field starts as whatever the constructor received, often an unevaluated thunk,
	 * and its getter overwrites it with the forced value.
	 */
	private Object child_optFunc;
	private Object child_postbuilderName;
	private Object child_semi;

	/**
	 * The origin argument is accepted but not stored; only the three children and the location
	 * reach the node.
	 */
	public PmakeIdeStmt_PostBuilder(final NOriginInfo origin, Object c_optFunc, Object c_postbuilderName, Object c_semi, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_optFunc = c_optFunc;
		this.child_postbuilderName = c_postbuilderName;
		this.child_semi = c_semi;
	}
	
	/**
	 * Delegates with a null origin, which the main constructor ignores anyway.
	 */
	public PmakeIdeStmt_PostBuilder(Object c_optFunc, Object c_postbuilderName, Object c_semi, Object a_silver_core_location) {
		this(null, c_optFunc, c_postbuilderName, c_semi, a_silver_core_location);
	}

	public final TImpIde_OptFunc_PostBuilder getChild__G_2() {
		// Util.demand forces the stored value, and writing it back means later calls cast the
		// already-forced object instead of evaluating again.
		final TImpIde_OptFunc_PostBuilder result = (TImpIde_OptFunc_PostBuilder) Util.demand(this.child_optFunc);
		this.child_optFunc = result;
		return result;
	}
	
	public final NQName getChild_postbuilderName() {
		final NQName result = (NQName) Util.demand(this.child_postbuilderName);
		this.child_postbuilderName = result;
		return result;
	}
	
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(this.child_semi);
		this.child_semi = result;
		return result;
	}
	
	/**
	 * Forces the child; indexes outside 0..2 return null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case 0: return this.getChild__G_2();
		case 1: return this.getChild_postbuilderName();
		case 2: return this.getChild__G_0();
		default: return null;
		}
	}
	
	/**
	 * Returns the stored value without forcing it, so a caller can pass the child on while it is
	 * still unevaluated.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return this.child_optFunc;
		case 1: return this.child_postbuilderName;
		case 2: return this.child_semi;
		default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * The index must be a synthesized-attribute id of IdeStmt; entries this class has not filled
	 * are null.
	 */
	public Lazy getSynthesized(final int index) { 
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int index) { 
		return localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * With no forward, evalForward is never expected to run, and it throws if it is called.
	 */
	public  boolean hasForward() {
		return false;
	}

	public  Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) { 
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		// Reads the static count through this; it is the same for every instance.
		return this.num_local_attrs;
	}
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:modification:impide:makeIdeStmt_PostBuilder";
	}

	/**
	 * Forces all three children and unifies each one's runtime type with its declared type. A
	 * failure is wrapped in a TraceException naming that child, and the result is always the
	 * IdeStmt base type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:impide:ImpIde_OptFunc_PostBuilder"), Reflection.getType(getChild__G_2())))
			{ throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:impide:makeIdeStmt_PostBuilder'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_postbuilderName())))
			{ throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'postbuilderName' of production 'silver:compiler:modification:impide:makeIdeStmt_PostBuilder'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0())))
			{ throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:impide:makeIdeStmt_PostBuilder'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:impide:IdeStmt");
	}

	/**
	 * Fills the shared static tables with lazy equations. Each equation receives the decorated
	 * node as context and reaches the QName child through childDecorated(1).
	 */
	static void initProductionAttributeDefinitions() {
		// ideFunctions is a one-element list holding a postbuilderFunction. The function's
		// argument is the fullName of child 1's lookupValue, evaluated only when the function is
		// forced.
		synthesizedAttributes[Init.silver_compiler_modification_impide_ideFunctions__ON__silver_compiler_modification_impide_IdeStmt] = (new Lazy() { 
		public Object eval(final DecoratedNode context) { 
			{
			final OriginContext originCtx = context.originCtx;
			return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>()  { 
				public final Object eval() {
					return new PpostbuilderFunction(new Thunk(new Thunk.Evaluable<Object>()  { 
						public final Object eval() {
							return ((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
						}
					}));
				}
			}), ConsCell.nil);
		 }}
		});
		// The null check keeps an existing errors collection, so the base set here and the piece
		// added later attach to the same CAerrors object.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_impide_IdeStmt] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_impide_IdeStmt] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_impide_IdeStmt);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_impide_IdeStmt]).setBase(new Lazy() { 
		// The base of the errors collection is the error list from looking up child 1's name, so
		// an unknown name reports lookup errors here.
		public Object eval(final DecoratedNode context) { 
			{
			final OriginContext originCtx = context.originCtx;
			return ((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		 }}
		});
		// Local expectedType: appTypes applied to a function type of arity 3 and the four-element
		// list t_proj, t_props, t_io, t_iomsgs. It is the type the named post-builder is compared
		// against.
		localAttributes[Init.silver_compiler_modification_impide_IdeDecl_sv_205_2_expectedType__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder] = (new Lazy() { 
		public Object eval(final DecoratedNode context) { 
			{
			final OriginContext originCtx = context.originCtx;
			return ((NodeFactory)Util.uncheckedCast((silver.compiler.definition.type.Init.global_appTypes.eval()))).invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
				 public final Object eval() {
					return new PfunctionType(Integer.valueOf(3), ConsCell.nil);
				}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				 public final Object eval() {
					return Pcons.invoke(new OriginContext(context.undecorate(), null), Init.global_t_proj, new Thunk(new Thunk.Evaluable<Object>()  { 
					public final Object eval() {
						return Pcons.invoke(new OriginContext(context.undecorate(), null), Init.global_t_props, new Thunk(new Thunk.Evaluable<Object>()  { 
						public final Object eval() {
							return Pcons.invoke(new OriginContext(context.undecorate(), null), Init.global_t_io, new Thunk(new Thunk.Evaluable<Object>()  { 
							public final Object eval() {
								return Pcons.invoke(new OriginContext(context.undecorate(), null), Init.global_t_iomsgs, ConsCell.nil);
							 }}));
						 }}));
					 }}));
				}
				})}, null);
		 }}
		});
		// Local tc1 compares the actual type, the typerep of child 1's decorated typeScheme, with
		// expectedType. Because the error message prints rightpp as the required type and leftpp
		// as the found one, the actual type is the left side.
		localAttributes[Init.silver_compiler_modification_impide_IdeDecl_sv_208_2_tc1__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder] = (new Lazy() { 
		public Object eval(final DecoratedNode context) { 
			{
			final OriginContext originCtx = context.originCtx;
			return new Pcheck(new Thunk(new Thunk.Evaluable<Object>()  { 
				public final Object eval() {
					// The type scheme is decorated with this node as parent before its typerep is
					// read; decorating it elsewhere would change which inherited attributes it
					// sees.
					return ((Decorable)((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
				}
			}), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_modification_impide_IdeDecl_sv_205_2_expectedType__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder)));
		 }}
		});
		// tc1 starts from an empty substitution, so it is checked without bindings from any other
		// check.
		localInheritedAttributes[Init.silver_compiler_modification_impide_IdeDecl_sv_208_2_tc1__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = (new Lazy() { 
		public Object eval(final DecoratedNode context) { 
			{
			final OriginContext originCtx = context.originCtx;
			return PemptySubst.invoke(new OriginContext(context.undecorate(), null));
		 }}
		});
		// finalSubst is tc1's own upSubst fed back into it. This resolves lazily: finalSubst is
		// read only after upSubst has been computed from downSubst.
		localInheritedAttributes[Init.silver_compiler_modification_impide_IdeDecl_sv_208_2_tc1__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = (new Lazy() { 
		public Object eval(final DecoratedNode context) { 
			{
			final OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_compiler_modification_impide_IdeDecl_sv_208_2_tc1__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		 }}
		});
		// Same guard as for the base: a collection already in the slot is reused so no earlier
		// piece is lost.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_impide_IdeStmt] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_impide_IdeStmt] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_impide_IdeStmt);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_impide_IdeStmt]).addPiece(new Lazy() { 
		// Adds at most one error. When tc1's typeerror is false the piece is the empty list,
		// otherwise a one-element list with an err at child 1's location.
		public Object eval(final DecoratedNode context) { 
			{
			final OriginContext originCtx = context.originCtx;
			return !((Boolean)context.localDecorated(Init.silver_compiler_modification_impide_IdeDecl_sv_208_2_tc1__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>()  { 
				public final Object eval() {
					return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>()  { 
					public final Object eval() {
						// The location is read from a fresh undecorated copy of child 1 made by
						// Pnew, so it is the QName's own location annotation, not this
						// statement's.
						return ((Alocation)Util.uncheckedCast((Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1))))).getAnno_silver_core_location();
					 }}), new Thunk(new Thunk.Evaluable<Object>()  { 
					public final Object eval() {
						// The message is built by nested appends: "Post-builder function should
						// have type:\n\t", then rightpp, then "\nInstead it has the type:\n\t",
						// then leftpp. For example, a found type shown as String gives that text
						// after the second tab.
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("Post-builder function should have type:\n\t"), new Thunk(new Thunk.Evaluable<Object>()  { 
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>()  { 
							public final Object eval() {
								return context.localDecorated(Init.silver_compiler_modification_impide_IdeDecl_sv_208_2_tc1__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
							 }}), new Thunk(new Thunk.Evaluable<Object>()  { 
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("\nInstead it has the type:\n\t"), new Thunk(new Thunk.Evaluable<Object>()  { 
								public final Object eval() {
									return context.localDecorated(Init.silver_compiler_modification_impide_IdeDecl_sv_208_2_tc1__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
								 }})}, null);
							 }})}, null);
						 }})}, null);
					 }}));
				}
			 }), ConsCell.nil);
		 }}
		});
	}

	/**
	 * Builds nodes from positional arrays: children in order optFunc, postbuilderName, semi, and
	 * the location as annotation 0.
	 */
	public static final class Factory extends NodeFactory<NIdeStmt> {
		public final NIdeStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not passed on, so the built node gets a null origin.
			return new PmakeIdeStmt_PostBuilder(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The curried type: a three-child function carrying the named location annotation,
			// applied to the three child types and Location, then to the IdeStmt result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:modification:impide:ImpIde_OptFunc_PostBuilder")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:impide:IdeStmt"));
		}
		public final String toString() { return "silver:compiler:modification:impide:makeIdeStmt_PostBuilder"; }
	}

	public final static NodeFactory<NIdeStmt> factory = new Factory();

	/**
	 * Shared runtime-type descriptor that getProdleton returns for every instance.
	 */
	public static final RTTIManager.Prodleton<PmakeIdeStmt_PostBuilder> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PmakeIdeStmt_PostBuilder> {
		/**
		 * Rebuilds a node from an AST. It checks the result type, the child count and the
		 * annotation names before reifying each child and the location, so a malformed AST fails
		 * before any child is built.
		 */
		public PmakeIdeStmt_PostBuilder reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// The 0 is a placeholder; it is replaced by the reified location, or the method throws
			// first.
			Object location = 0;
			Object c_optFunc = null;
			Object c_postbuilderName = null;
			Object c_semi = null;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:impide:IdeStmt");
			// Unification may bind type variables in resultType, so a call that passes a variable
			// still succeeds for IdeStmt.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
			// Exactly three child ASTs are required; for example two children give "expected 3
			// child(ren), but got 2."
			if (childASTs.length != 3) {
				throw new SilverError("Production " + getName() + " expected " + 3  + " child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals compares in order and by length, so any extra, missing or renamed
			// annotation is rejected.
			final String[] expectedAnnotationNames = new String[] { "silver:core:location", };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against its declared type. A failure is rethrown with the
			// production name, the child name, the child count 3 and the child's index, so a
			// failure at index 1 names postbuilderName.
			try {
				c_optFunc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:impide:ImpIde_OptFunc_PostBuilder"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:impide:makeIdeStmt_PostBuilder", "_G_2", 3, 0, e);
			}
			try {
				c_postbuilderName = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:impide:makeIdeStmt_PostBuilder", "postbuilderName", 3, 1, e);
			}
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:impide:makeIdeStmt_PostBuilder", "_G_0", 3, 2, e);
			}
			try {
				// annotationASTs[0] is the location; the exact name match above guarantees it is
				// the only annotation.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:impide:makeIdeStmt_PostBuilder", "silver:core:location", e);
			}
			// Built through the four-argument constructor, so a reified node also has a null
			// origin.
			final PmakeIdeStmt_PostBuilder result = new PmakeIdeStmt_PostBuilder(c_optFunc, c_postbuilderName, c_semi, location);
			return result;
		}
		/**
		 * Does no type or count checks; it trusts the arrays to hold three children and one
		 * annotation in declaration order, and short arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PmakeIdeStmt_PostBuilder constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			Object c_optFunc = children[counter];
			counter++;
			Object c_postbuilderName = children[counter];
			counter++;
			Object c_semi = children[counter];
			counter++;
			// annotations are indexed separately from children
			counter = 0;
			Object location = annos[counter];
			counter++;
			return new PmakeIdeStmt_PostBuilder(c_optFunc, c_postbuilderName, c_semi, location);
		}
		public String getName() { return "silver:compiler:modification:impide:makeIdeStmt_PostBuilder"; }
		public RTTIManager.Nonterminalton<NIdeStmt> getNonterminalton() { return NIdeStmt.nonterminalton; }
		/**
		 * Returned as fixed text for display; nothing here builds it from the child types.
		 */
		public String getTypeUnparse() { return "top::IdeStmt ::= 'postbuilder' postbuilderName::QName ';' " ; }
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		/**
		 * Exposes the shared static table, so changes through it affect every instance.
		 */
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Every instance returns the same static prodleton.
	 */
	public RTTIManager.Prodleton<PmakeIdeStmt_PostBuilder> getProdleton() { return prodleton; }

}
