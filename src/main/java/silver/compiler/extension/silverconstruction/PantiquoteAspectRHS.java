package silver.compiler.extension.silverconstruction;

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

import silver.compiler.definition.core.NAspectRHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PaspectRHSElemNil;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Production for the '$AspectRHS' '{' Expr '}' syntax of AspectRHS. It forwards to an empty aspect
 * RHS list, and it keeps its own unparse so that printing it gives back the antiquote text.
 */
public final class PantiquoteAspectRHS extends NAspectRHS {

	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only child 2 (e) is a nonterminal and so gets a type name. The three terminal children stay
	 * null here.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr", null};
	/**
	 * The local attribute count comes from Init. All arrays sized by num_local_attrs are filled in
	 * there as well, not in this class.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteAspectRHS;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAspectRHS.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAspectRHS.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{ -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only the Expr child decorates and takes inherited attributes. The terminal slots 0, 1
		// and 3 stay null.
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}
	
	/**
	 * These child fields start as thunks or values. Each getter replaces its field with the
	 * demanded result, so later reads skip evaluation.
	 */
	private Object childAntiquote;
	private Object childLcurly;
	private Object child_e;
	private Object childRcurly;
	
	/**
	 * The origin parameter is accepted but not stored by this constructor.
	 */
	public PantiquoteAspectRHS(final NOriginInfo origin, final Object cAntiquote, final Object cLcurly, final Object c_e, final Object cRcurly, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.childAntiquote = cAntiquote;
		this.childLcurly = cLcurly;
		this.child_e = c_e;
		this.childRcurly = cRcurly;
	}
	public PantiquoteAspectRHS(final Object cAntiquote, final Object cLcurly, final Object c_e, final Object cRcurly, final Object a_silver_core_location) {
		this(null, cAntiquote, cLcurly, c_e, cRcurly, a_silver_core_location);
	}

	// Child access methods
	@SuppressWarnings("unchecked")
	public final TAntiquoteAspectRHS_t getChild__G_3() {
		// Writing the demanded value back into the field caches it. getChildLazy after this
		// returns the value, not the original thunk.
		TAntiquoteAspectRHS_t result = (TAntiquoteAspectRHS_t) Util.demand(childAntiquote);
		childAntiquote = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	public final TLCurly_t getChild__G_2() {
		TLCurly_t result = (TLCurly_t) Util.demand(childLcurly);
		childLcurly = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	public final NExpr getChild_e() {
		NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	public final TRCurly_t getChild__G_0() {
		TRCurly_t result = (TRCurly_t) Util.demand(childRcurly);
		childRcurly = result;
		return result;
	}
	
	/** @param i A child index.
	    @return The indexth child. `null` is returned if 'i' is invalid. */
	public Object getChild(final int i) {
		// These case numbers must match the i__G_3, i__G_2, i_e and i__G_0 constants and the child
		// order in the constructor.
		switch (i) {
			case 0: return this.getChild__G_3();
			case 1: return this.getChild__G_2();
			case 2: return this.getChild_e();
			case 3: return this.getChild__G_0();
			default: return null;
		}
	}
	
	/** @return The child access structure. Use of this method is discouraged 
	    except when it is used to do certain operations over all of the 
	    children of a production, e.g. in the tree-building constructor. */
	public Object getChildLazy(final int i) {
		// This returns the raw field, which can be an undemanded thunk or an already demanded
		// value.
		switch (i) {
			case 0: return this.childAntiquote;
			case 1: return this.childLcurly;
			case 2: return this.child_e;
			case 3: return this.childRcurly;
			default: return null;
		}
	}
	
	/** @return The number of children. */
	public final int getNumberOfChildren() {
		return 4;
	}
	
	/** @return The thunk representing the synthesized attribute named by the parameter.
	    @param i The attribute index from occurs_syn of 'NAspectRHS'
	    @error If the index is invalid, error. */
	public Lazy getSynthesized(final int i) {
		// No bounds check is done. An index outside occurs_syn throws
		// ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[i];
	}
	
	/** @return The inherited attribute thunks stored for that local.
	    @param i The local attribute index. Error if the index is invalid. */
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	
	/** @return The inherited attribute thunks stored for that child.
	    @param i The child index. Error if the index is less than 0 or greater than the number of children. */
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	/** @return Whether this production forwards. */
	public boolean hasForward() {
		return true;
	}
	
	/** @return The forward tree for decorator 'context'.
	    @param context A decorated tree with this production at the top. */
	public Node evalForward(final DecoratedNode context) {
		// The forward tree is an empty aspect RHS list. Its location annotation is computed
		// lazily, and only when it is demanded.
		return new PaspectRHSElemNil(new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@SuppressWarnings("unchecked")
			public final Object eval() {
				// The location is read from the result of Pnew invoked on this decorated node. The
				// origin context is built from the undecorated tree with no rules attached.
				return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		}));
	}
	
	/** @return The thunk stored at that index. Does not demand prior to storing.
	    @param i The attribute index from occurs_inh of 'NAspectRHS'. Error if the index is invalid. */
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	
	/** @return The thunk stored at that index. Does not demand prior to storing.
	    @param i The attribute index from occurs_local of this nonterminal. Error if the index is invalid. */
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	
	/** @return The number of local attributes. */
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	/** @return The name of the indexth local attribute. Error if the index is invalid. */
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:silverconstruction:antiquoteAspectRHS";
	}
	
	/**
	 * Each child is demanded and checked against its expected type in order. The first mismatch is
	 * reported with the name of the failing child wrapped in a TraceException.
	 */
	public final TypeRep getType() {
		try {
			// A unify that returns false is turned into an internal error. The catch below then
			// attaches the child context to it.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteAspectRHS_t"), Reflection.getType(this.getChild__G_3()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException se) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteAspectRHS'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException se) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteAspectRHS'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException se) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteAspectRHS'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException se) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteAspectRHS'", se);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AspectRHS");
	}
	
	/**
	 * This must run before any node is decorated, because getSynthesized returns whatever is
	 * stored in the shared static array.
	 */
	static void initProductionAttributeDefinitions() {
		
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx;
				originCtx = context.originCtx;
				// The result is "$AspectRHS{", then the unparse of child 2 (e), then "}". For
				// example, if e unparses to "x", the result is "$AspectRHS{x}". No space is added
				// around e.
				return new StringCatter(new StringCatter("$AspectRHS{"), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter("}")));}
		};
	}
	
	/**
	 * A prodleton generates AST nodes when reifying.
	 * When one wants to reify an AST into some object, they use a
	 * RTTIManager.Prodleton with the right production name to build the
	 * output.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteAspectRHS> {
		
		@SuppressWarnings("unchecked")
		public PantiquoteAspectRHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			PantiquoteAspectRHS result;
			
			// The annotation names and ASTs are parallel arrays, so they must have the same
			// length. This is only checked when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			// This index is valid only because the check below requires exactly one annotation,
			// silver:core:location.
			final int ia_silver_core_location = 0;
			// Ensure that the resultType unifies with the production's type
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AspectRHS");
			// The check runs before any child is reified, so a type mismatch fails without doing
			// any child work.
			if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteAspectRHS AST."); }
			if(childASTs.length != 4) { throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteAspectRHS expected 4 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals compares order as well as content, so the annotation list must be
			// exactly ["silver:core:location"].
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteAspectRHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object cAntiquote = null;
			Object cLcurly = null;
			Object c_e = null;
			Object cRcurly = null;
			try {
				// Children are reified in order 0 to 3. The first failure stops the process and
				// reports the child name, the child count (4) and the failing index.
				cAntiquote = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteAspectRHS_t"), childASTs[0]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteAspectRHS", "_G_3", 4, 0, se);
			}
			try {
				cLcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteAspectRHS", "_G_2", 4, 1, se);
			}
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteAspectRHS", "e", 4, 2, se);
			}
			try {
				cRcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch (final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteAspectRHS", "_G_0", 4, 3, se);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException se) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteAspectRHS", "silver:core:location", se);
			}
			// This uses the constructor without an origin, so the reified node carries no origin
			// info.
			result = new PantiquoteAspectRHS(cAntiquote, cLcurly, c_e, cRcurly, a_silver_core_location);
			return result;
		}
		
		/**
		 * The children must be in constructor order: antiquote, '{', e, '}'. annos[0] must be the
		 * location. No length check is made, so shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public PantiquoteAspectRHS constructDirect(final Object[] children, final Object[] annos) {
			int i;
			i = 0;
			final Object cAntiquote = children[i];
			i++;
			final Object cLcurly = children[i];
			i++;
			final Object c_e = children[i];
			i++;
			final Object cRcurly = children[i];
			i++;
			i = 0;
			final Object a_silver_core_location = annos[i];
			i++;
			return new PantiquoteAspectRHS(cAntiquote, cLcurly, c_e, cRcurly, a_silver_core_location);
		}
		
		public String getName() {
			return "silver:compiler:extension:silverconstruction:antiquoteAspectRHS";
		}
		
		public RTTIManager.Nonterminalton<NAspectRHS> getNonterminalton() {
			return NAspectRHS.nonterminalton;
		}
		
		public String getTypeUnparse() {
			// This is the signature shown to users. It must list the same four children as
			// getChildCount and childTypes.
			return "top::AspectRHS ::= '$AspectRHS' '{' e::Expr '}' ";
		}
		
		public int getChildCount() {
			return 4;
		}
		
		public int getAnnoCount() {
			return 1;
		}
		
		public String[] getOccursInh() {
			// occurs_inh is not declared in this class, so this resolves to the inherited
			// NAspectRHS field.
			return PantiquoteAspectRHS.occurs_inh;
		}
		public String[] getChildTypes() {
			return PantiquoteAspectRHS.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PantiquoteAspectRHS.childInheritedAttributes;
		}
	}
	
	public static final RTTIManager.Prodleton<PantiquoteAspectRHS> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PantiquoteAspectRHS> getProdleton() {
		return prodleton;
	}
	
	public final static class Factory extends NodeFactory<NAspectRHS> {
		
		public final NAspectRHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The arguments are positional, like constructDirect. originCtx is ignored, so the
			// built node has no origin.
			return new PantiquoteAspectRHS(children[0], children[1], children[2], children[3], annotations[0]);
		}
		
		public final AppTypeRep getType() {
			// This is the curried function type: four child types, then the location annotation,
			// and finally AspectRHS as the result. FunctionTypeRep(4, {"location"}) must match
			// this arity and this annotation name.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteAspectRHS_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AspectRHS"));
		}
		
		public final String toString() {
			return "silver:compiler:extension:silverconstruction:antiquoteAspectRHS";
		}
	}
	
	public static final NodeFactory<NAspectRHS> factory = new Factory();
	// productions have factories, then can be used as functions.
}
