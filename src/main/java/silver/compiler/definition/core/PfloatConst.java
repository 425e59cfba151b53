/*
 * Builds and describes a floating point literal as an Expr node whose one child is a Float_t token
 * and which carries a location annotation. The child may be stored unevaluated and is forced and
 * cached on first use through getChild_f. initProductionAttributeDefinitions fills the static
 * tables shared by all instances. Unparse is the token's lexeme, the errors and freeVars
 * collections start empty, and typerep is the float type. Prodleton.reify validates the requested
 * type, the child count and the annotation names before it reifies the token and then the
 * location, and Factory and constructDirect take their values by position. The node does not
 * forward.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A floating point literal.
 */
public final class PfloatConst extends NExpr {
	/**
	 * Position of the token child f, the only child.
	 */
	public static final int i_f = 0;
	/**
	 * A single null entry for the single child; Prodleton.getChildTypes exposes this same array.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_floatConst;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Sized for one child, but no row is allocated for it, so getChildInheritedAttributes(0)
	 * yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the token child, possibly unevaluated, until getChild_f forces it.
	 */
	private Object child_f;
	public PfloatConst(final NOriginInfo origin, Object c_f, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_f = c_f;
	}
	public PfloatConst(Object c_f, Object a_silver_core_location) { this((NOriginInfo)null, c_f, a_silver_core_location); }
	public final silver.compiler.definition.core.TFloat_t getChild_f() {
		// Util.demand forces the stored value, and storing the result back makes later calls
		// cheap.
		silver.compiler.definition.core.TFloat_t result = (silver.compiler.definition.core.TFloat_t)Util.demand(child_f);
		child_f = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			// Index 0 forces the token, while getChildLazy returns the stored value unforced; any
			// other index gives null.
			case 0: return this.getChild_f();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_f;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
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
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:floatConst erroneously claimed to forward");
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
		return "silver:compiler:definition:core:floatConst";
	}
	public final TypeRep getType() {
		try {
			// Forces the child and checks that its runtime type unifies with Float_t; a failure,
			// or any SilverException raised while checking, is rethrown as a TraceException naming
			// child f.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Float_t"), Reflection.getType(this.getChild_f())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'f' of production 'silver:compiler:definition:core:floatConst'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Reads the token through childAsIs, without decorating it, and returns its
				// lexeme, so the literal is reproduced as it was written: a token with lexeme 1.50
				// unparses as 1.50, not 1.5.
				return ((TFloat_t)context.childAsIs(0)).lexeme;
			}
		};
		// Creates the errors collection only when the slot is empty, so an object already there is
		// kept and only has its base set.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// A literal contributes no errors of its own.
				return ConsCell.nil;
			}
		});
		// The same create-if-empty step for freeVars, using CAfreeVars.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base free variables are an empty set built by PfromList from the empty list
				// with String ordering; the undecorated node is passed in the new OriginContext.
				return silver.util.treeset.PfromList.invoke(new OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Ord_String(), ConsCell.nil);
			}
		});
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The literal always has the float type, whatever the token's text.
				return new silver.compiler.definition.type.PfloatType();
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PfloatConst> {
		public PfloatConst reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:floatConst AST.");
			// Requires exactly one child AST, the Float_t token, and raises a SilverError for any
			// other count.
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:core:floatConst expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:floatConst expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_f = null;
			try {
				// The token is reified as Float_t before the location, and a failure is wrapped in
				// an exception naming child f.
				c_f = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Float_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:floatConst", "f", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location comes from annotationASTs[0], which the name check above ties to
				// silver:core:location.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:floatConst", "silver:core:location", e);
			}
			return new PfloatConst(c_f, a_silver_core_location);
		}
		/**
		 * Builds from children[0] and annos[0] with no checks; counter stays 0.
		 */
		public PfloatConst constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_f = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PfloatConst(c_f, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:floatConst"; }
		
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * Display signature naming the token child f and its type.
		 */
		public String getTypeUnparse() { return "top::Expr ::= f::Float_t ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PfloatConst> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PfloatConst> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used; children[0] is the token and annotations[0] is the location.
			return new PfloatConst(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Describes a function of one positional Float_t argument and one named location
			// argument of type Location that returns Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Float_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:floatConst";
		}
	}
}
