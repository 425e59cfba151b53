/*
 * Implements the `$TypeExpr { e }` type-expression node, with four children (antiquote token, left
 * curly, expression, right curly) and one location annotation. Children are stored as given,
 * possibly unevaluated, and each getter forces its child on first use and caches the result. The
 * only synthesized equation defined here is unparse; any other attribute is answered by the
 * forward, which is an error type expression saying the antiquote appeared outside a quoted
 * literal. The nested Prodleton rebuilds a node from an AST (reify) or from arrays
 * (constructDirect), and Factory builds one from positional children.
 */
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PerrorTypeExpr;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.Perr;

public final class PantiquoteTypeExpr extends NTypeExpr {
	/**
	 * Child positions; getChild, getChildLazy, reify and constructDirect all use this order, and
	 * i_e also indexes the Expr child's slot in childInheritedAttributes.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;

	
	private Object child_antiquote;
	/**
	 * Util.demand forces the stored value, and writing the result back into the field means later
	 * calls skip evaluation; the other three getters follow the same pattern.
	 */
	public final TAntiquoteTypeExpr_t getChild__G_3() {
		TAntiquoteTypeExpr_t tmp = (TAntiquoteTypeExpr_t) Util.demand(child_antiquote);
		child_antiquote = tmp;
		return tmp;
	}
	
	private Object child_lcurly;
	public final TLCurly_t getChild__G_2() {
		TLCurly_t tmp = (TLCurly_t) Util.demand(child_lcurly);
		child_lcurly = tmp;
		return tmp;
	}
	
	private Object child_e;
	public final NExpr getChild_e() {
		NExpr tmp = (NExpr) Util.demand(child_e);
		child_e = tmp;
		return tmp;
	}
	
	private Object child_rcurly;
	public final TRCurly_t getChild__G_0() {
		TRCurly_t tmp = (TRCurly_t) Util.demand(child_rcurly);
		child_rcurly = tmp;
		return tmp;
	}
	
	/**
	 * Forces the requested child; an index outside 0..3 returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_3();
			case 1: return getChild__G_2();
			case 2: return getChild_e();
			case 3: return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, so the result may be an unevaluated thunk or a
	 * value already cached by an earlier getChild call.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_antiquote;
			case 1: return child_lcurly;
			case 2: return child_e;
			case 3: return child_rcurly;
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 4;
	}





	/**
	 * The location annotation goes to the superclass; children are kept exactly as passed, thunk
	 * or value.
	 */
	public PantiquoteTypeExpr(final NOriginInfo origin, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_antiquote = c_antiquote;
		this.child_lcurly = c_lcurly;
		this.child_e = c_e;
		this.child_rcurly = c_rcurly;
	}


	
	/**
	 * Same as the main constructor with a null origin.
	 */
	public PantiquoteTypeExpr(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
		this(null, c_antiquote,c_lcurly,c_e,c_rcurly, a_silver_core_location);
	}

	/**
	 * The following tables are static, so every instance of this production shares them; they are
	 * sized from counts held in Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteTypeExpr;
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, but only the Expr child at i_e gets an inherited-attribute array; the
	 * three token slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static { childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs]; }
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


	/**
	 * -1 for every child, matching the four children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
	@Override public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override public final Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:extension:silverconstruction:antiquoteTypeExpr"; }
	/**
	 * Only the Expr child has a nonterminal type name here; the token children are null.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Expr",null};
		@Override public final boolean hasForward() { return true; }

	/**
	 * Builds a PerrorTypeExpr whose message list holds a single err (cons onto nil) and whose
	 * location is this node's own location, read by undecorating the context through Pnew and
	 * taking its location annotation. Each piece sits in a Thunk, so nothing is computed until the
	 * forward's attributes demand it, and the location is computed separately for the message and
	 * for the annotation.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
			return new PerrorTypeExpr(new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
								}
							}), new StringCatter("$TypeExpr should not occur outside of quoted Silver literal"));
						}
					}), ConsCell.nil);
				}
			}), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
				}
			}));
	}

	/**
	 * Singleton that runtime reflection uses to find this production's metadata and constructors.
	 */
	public static final RTTIManager.Prodleton<PantiquoteTypeExpr> prodleton = new Prodleton();
	@Override public final RTTIManager.Prodleton<PantiquoteTypeExpr> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteTypeExpr> {

	@Override public final RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { 
		return NTypeExpr.nonterminalton;
	}






		public final String getTypeUnparse() {return "top::TypeExpr ::= '$TypeExpr' '{' e::Expr '}' ";}

		/**
		 * Checks the expected type, the child count and the annotation names before reifying
		 * anything, then reifies the children in order 0..3 and finally the location. A failing
		 * child is wrapped with the production name, the child's name, the total of 4 and its
		 * index, so an error in the Expr child reports index 2.
		 */
		public PantiquoteTypeExpr reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			int ia_silver_core_location = 0;



			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			// Unification can bind type variables inside resultType; a result type that cannot be
			// TypeExpr is rejected before any child work is done.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteTypeExpr AST.");
			}

			Object c_antiquote = null;

			Object c_lcurly = null;

			Object c_e = null;

			Object c_rcurly = null;

			Object a_silver_core_location = null;


			// Check child counts
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteTypeExpr expected 4 child(ren), but got " + childASTs.length + ".");
			}

			// Check annotation names are correct
			String[] expectedAnnotationNames = new String[] {"silver:core:location",};
			// Arrays.equals demands the same length and order, so exactly one annotation named
			// silver:core:location is accepted; an empty or extra name fails here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteTypeExpr expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
			}

			
			try {
				c_antiquote = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteTypeExpr_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteTypeExpr", "_G_3", 4, 0, e);
			}

			
			try {
				c_lcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteTypeExpr", "_G_2", 4, 1, e);
			}

			
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteTypeExpr", "e", 4, 2, e);
			}

			
			try {
				c_rcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteTypeExpr", "_G_0", 4, 3, e);
			}

			
			try {
				// Index 0 is the location because the names check above allowed only that one
				// annotation.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteTypeExpr", "silver:core:location", e);
			}

			return new PantiquoteTypeExpr(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
		}

		@Override
		public final String getName() { return "silver:compiler:extension:silverconstruction:antiquoteTypeExpr"; }

		@Override
		public final PantiquoteTypeExpr constructDirect(Object[] children, Object[] annos) {
			
			// Reads the four children in order, then resets counter to read the single annotation
			// from annos[0]. No lengths are checked, so arrays that are too short throw
			// ArrayIndexOutOfBoundsException.
			int counter;
			counter = 0;
			Object c_antiquote = children[counter];
			++counter;
			Object c_lcurly = children[counter];
			++counter;
			Object c_e = children[counter];
			++counter;
			Object c_rcurly = children[counter];
			++counter;
			counter = 0;
			Object a_silver_core_location = annos[counter];
			++counter;
			return new PantiquoteTypeExpr(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
		}

		@Override public final int getChildCount() { return 4; }

		@Override public final int getAnnoCount() { return 1; }

		@Override public final String[] getOccursInh() { return occurs_inh; }
			@Override public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		@Override public final String[] getChildTypes() { return childTypes; }
	
	}



	/**
	 * Forces each child and unifies its runtime type with the expected terminal or nonterminal
	 * type. A mismatch throws SilverInternalError, which is wrapped in a TraceException naming the
	 * child, so a bad Expr reports child 'e'. The result is always the TypeExpr base type.
	 */
	public final TypeRep getType() {
		try {if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteTypeExpr_t"), 
			Reflection.getType(getChild__G_3()))) throw new SilverInternalError("Unification failed."); 
		} catch(SilverException e) {
				throw new TraceException("While constructing type of child " +
					"\'_G_3\'" +
					" of production 'silver:compiler:extension:silverconstruction:antiquoteTypeExpr'", e); }
		try {if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), 
			Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed."); 
		} catch(SilverException e) {
				throw new TraceException("While constructing type of child " +
					"\'_G_2\'" +
					" of production 'silver:compiler:extension:silverconstruction:antiquoteTypeExpr'", e); }
		try {if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), 
			Reflection.getType(getChild_e()))) throw new SilverInternalError("Unification failed."); 
		} catch(SilverException e) {
				throw new TraceException("While constructing type of child " +
					"\'e\'" +
					" of production 'silver:compiler:extension:silverconstruction:antiquoteTypeExpr'", e); }
		try {if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), 
			Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed."); 
		} catch(SilverException e) {
				throw new TraceException("While constructing type of child " +
					"\'_G_0\'" +
					" of production 'silver:compiler:extension:silverconstruction:antiquoteTypeExpr'", e); }
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}

	/**
	 * Registers the unparse equation in the shared synthesizedAttributes table; it must run before
	 * unparse is demanded on any node of this production.
	 */
	static void initProductionAttributeDefinitions() {
			synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Decorates child 2 (e) and wraps its unparse in the antiquote syntax; if e
					// unparses to "x", the result is "$TypeExpr{x}".
					return new StringCatter(
							new StringCatter("$TypeExpr{"),
							new StringCatter(
									(StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
								new StringCatter("}")));
				}
			};
		}
	

	/**
	 * Shared factory that builds nodes from positional child and annotation arrays.
	 */
	public static final NodeFactory<NTypeExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NTypeExpr> {
		@Override
		public final NTypeExpr invoke(final OriginContext origCtx, final Object[] children, final Object[] annotations) {
		// Children map to positions 0..3, and annotations[0] is the location.
		return new PantiquoteTypeExpr(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a four-argument function with the named annotation "location", applied
			// in turn to the four child types, then Location, then the result type TypeExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{

										"location"}

								), new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteTypeExpr_t")),
					new BaseTypeRep("silver:compiler:definition:core:LCurly_t")),
			new BaseTypeRep("silver:compiler:definition:core:Expr")),
			new BaseTypeRep("silver:compiler:definition:core:RCurly_t")),
			new BaseTypeRep("silver:core:Location")),
			new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		@Override
		public final String toString() {
			// Same full production name that getName returns.
			return "silver:compiler:extension:silverconstruction:antiquoteTypeExpr";
		}
	}


} // end PantiquoteTypeExpr
