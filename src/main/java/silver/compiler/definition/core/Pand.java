/*
 * Represents the `e1 && e2` node of the compiler's expression tree. It holds two expression
 * children and the `&&` token child, and resolves each child on first access. Attribute equations
 * live in static tables shared by every instance and looked up by index.
 * initProductionAttributeDefinitions fills those tables: unparse joins the children's unparses
 * around " && ", typerep is a boolean type, and both expression children get isRoot false. The
 * Prodleton rebuilds a node from an AST after checking its shape, and Factory builds one from
 * plain child and annotation arrays.
 */
package silver.compiler.definition.core;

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

import silver.compiler.definition.type.PboolType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pand extends NExpr {
	/**
	 * Child positions, used consistently by childTypes, the constructor argument order, getChild,
	 * getChildLazy and the reify error reports.
	 */
	public static final int i_e1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_e2 = 2;
	/**
	 * Nonterminal type name per child index; the token child at index 1 has no entry.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr"};
	/**
	 * Every table below is sized from counts defined in Init, and all instances of this production
	 * share them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_and;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_e1;
	private Object child__G_1;
	private Object child_e2;
	
	static {
		// Only slots 0 and 2 get arrays, so getChildInheritedAttributes(1) returns null for the
		// token child.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; only the location annotation is passed to the superclass.
	 */
	public Pand(final NOriginInfo origin, Object c_e1, Object c__G_1, Object c_e2, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_e1 = c_e1;
		this.child__G_1 = c__G_1;
		this.child_e2 = c_e2;
	}
	/**
	 * Convenience constructor that supplies a null origin.
	 */
	public Pand(Object c_e1, Object c__G_1, Object c_e2, Object a_silver_core_location) { this((NOriginInfo)null, c_e1, c__G_1, c_e2, a_silver_core_location); }
	public final NExpr getChild_e1() {
		// Util.demand resolves the stored value, and the result is written back so later calls
		// reuse it instead of demanding again.
		NExpr result = (NExpr)Util.demand(child_e1);
		child_e1 = result;
		return result;
	}
	public final TAnd_t getChild__G_1() {
		TAnd_t result = (TAnd_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final NExpr getChild_e2() {
		NExpr result = (NExpr)Util.demand(child_e2);
		child_e2 = result;
		return result;
	}
	/**
	 * Indices outside 0 to 2 yield null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_e1();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_e2();
			default: return null;
		}
	}
	/**
	 * Returns the stored field as is, without demanding it, so the caller may receive a value that
	 * is not yet resolved.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_e1;
			case 1: return this.child__G_1;
			case 2: return this.child_e2;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This production defines its attributes directly, so evalForward must never be reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:and erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:core:and";
	}
	/**
	 * Unifies each child's runtime type with its declared type in child order. Any failure,
	 * including a SilverException from demanding a child, is rethrown as a TraceException naming
	 * the child. The result is always Expr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:and'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:And_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:and'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:and'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Until this runs, every table slot is still null and lookups through the getters return null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds unparse as e1 ++ (" && " ++ e2) with String append. For example, children
				// unparsing to "a" and "b" give "a && b". The inner append is wrapped in a Thunk,
				// so it is only evaluated when the outer append demands it.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" && "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null); }
				})}, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// An `and` expression is always typed as boolean, whatever its operands' types
				// are.
				return new PboolType();
			}
		};
		// Neither operand is the root of an expression, so both children receive isRoot false.
		childInheritedAttributes[0][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<Pand> {
		/**
		 * Checks the requested type, child count and annotation names in that order before
		 * reifying any child.
		 */
		public Pand reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check only runs when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// Unifying with Expr rejects a request for any other nonterminal before child ASTs are
			// touched.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:and AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:core:and expected 3 child(ren), but got " + childASTs.length + ".");
			// Annotation names must equal this array exactly, in both count and order.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:and expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+	".");
			Object c_e1 = null;
			// Each child is reified against its declared type. A failure is wrapped with the
			// production name, child name, child count and index, so the error pinpoints which
			// child failed.
			try {
				c_e1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:and", "e1", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:And_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:and", "_G_1", 3, 1, e);
			}
			Object c_e2 = null;
			try {
				c_e2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:and", "e2", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 exists because the name check above required exactly one annotation.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:and", "silver:core:location", e);
			}
			return new Pand(c_e1, c__G_1, c_e2, a_silver_core_location);
		}
		/**
		 * Trusts its inputs: there are no length or type checks, so short arrays raise
		 * ArrayIndexOutOfBoundsException.
		 */
		public Pand constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_e1 = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_e2 = (Object)children[2+counter];
			// counter is always 0, so children and annotations are read from the start of their
			// arrays.
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new Pand(c_e1, c__G_1, c_e2, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:and"; }
		
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * Human-readable signature reported for this production.
		 */
		public String getTypeUnparse() { return "top::Expr ::= e1::Expr '&&' e2::Expr ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		/**
		 * occurs_inh is not defined here and comes from the inherited scope.
		 */
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<Pand> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Pand> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * The origin context is ignored; the node is built through the constructor that supplies a
		 * null origin.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pand(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried function type: a function of three children plus a "location" annotation,
			// applied in turn to Expr, And_t, Expr and Location, with Expr as its result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:And_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:and";
		}
	}
}
