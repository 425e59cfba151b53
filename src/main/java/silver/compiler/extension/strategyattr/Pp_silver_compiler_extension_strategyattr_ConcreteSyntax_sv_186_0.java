/*
 * Models one parsed `onceTopDown ( s )` strategy expression as a tree node with four children
 * (keyword token, left paren, inner strategy expression, right paren) and a location annotation.
 * Children are stored as they were passed in, possibly unevaluated, and the typed getters demand
 * them on first access and cache the results in their fields. Attribute equations live in static
 * tables that initProductionAttributeDefinitions fills. unparse rebuilds the text around child 2's
 * unparse, ast wraps child 2's ast in PonceTopDown, and child 2 inherits a generated name derived
 * from this node's. The nested Prodleton supports reflective reification and direct construction,
 * and Factory builds the node from plain child and annotation arrays.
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

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 extends NStrategyExpr_c {
/**
 * Child slot indices used by getChild. The numbered names count down while the indices count up:
 * _G_3 is slot 0 (keyword), _G_2 is slot 1 (left paren), s is slot 2 and _G_0 is slot 3 (right
 * paren). getChildLazy uses the literals 0 to 3 in the same order.
 */
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i_s = 2;
public static final int i__G_0 = 3;
/**
 * Each child field starts as whatever the constructor received, which may be an unevaluated value.
 * Its getter replaces it with the demanded result.
 */
private Object onceTopDownChild;
private Object lParenChild;
private Object sChild;
private Object rParenChild;
/**
 * The location annotation goes to the superclass constructor. Only the four children are kept
 * here.
 */
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(final Object onceTopDownChild, final Object lParenChild, final Object sChild, final Object rParenChild, final Object location) {
super(location);

this.onceTopDownChild = onceTopDownChild;
this.lParenChild = lParenChild;
this.sChild = sChild;
this.rParenChild = rParenChild;
}
/**
 * The origin argument is ignored, so this overload builds the same node as the main constructor.
 */
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(final NOriginInfo origin, final Object onceTopDownChild, final Object lParenChild, final Object sChild, final Object rParenChild, final Object location) {
this(onceTopDownChild, lParenChild, sChild, rParenChild, location);
}
public final TOnceTopDown_t getChild__G_3() {
  // The demanded value is written back so later calls return it without demanding again. A child
  // of the wrong runtime type fails here with a ClassCastException.
  final TOnceTopDown_t tmp = (TOnceTopDown_t)Util.demand(this.onceTopDownChild);
  this.onceTopDownChild = tmp;
  return tmp;
  }

public final TLParen_t getChild__G_2() {
  final TLParen_t tmp = (TLParen_t)Util.demand(this.lParenChild);
  this.lParenChild = tmp;
  return tmp;
  }

public final NStrategyExpr_c getChild_s() {
  final NStrategyExpr_c tmp = (NStrategyExpr_c)Util.demand(this.sChild);
  this.sChild = tmp;
  return tmp;
  }

public final TRParen_t getChild__G_0() {
  final TRParen_t tmp = (TRParen_t)Util.demand(this.rParenChild);
  this.rParenChild = tmp;
  return tmp;
  }

@Override
public Object getChild(final int i) {
// Returns the demanded, typed child. Any index outside 0 to 3 yields null rather than an
// exception.
switch(i) {
case i__G_3: return this.getChild__G_3();
case i__G_2: return this.getChild__G_2();
case i_s: return this.getChild_s();
case i__G_0: return this.getChild__G_0();
default: return null;
}
}

@Override
public Object getChildLazy(final int i) {
// Returns the field exactly as stored: unevaluated if no getter has run yet, or the cached value
// if one has.
switch(i) {
case 0: return this.onceTopDownChild;
case 1: return this.lParenChild;
case 2: return this.sChild;
case 3: return this.rParenChild;
default: return null;
}
}

@Override
public final int getNumberOfChildren() {
// Must stay equal to the four slot indices, the 4 checked in reify, and Prodleton.getChildCount.
return 4;
}

/**
 * Instance lookups go into static tables shared by every node of this production, each indexed by
 * attribute number.
 */
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public boolean hasForward() {
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}

public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

@Override
public String getName() {
  return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0";
}
@Override
public final TypeRep getType() {
	// Demands all four children and unifies each one's runtime type with its declared type. A
	// failed or throwing unification is wrapped in a TraceException that names the child. The
	// result is always StrategyExpr_c.
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:OnceTopDown_t"), Reflection.getType(getChild__G_3()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(final SilverException ex) {
		throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0'", ex);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(final SilverException ex) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0'", ex);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(final SilverException ex) {
		throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0'", ex);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(final SilverException ex) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0'", ex);
	}
	return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
}
static void initProductionAttributeDefinitions() {
  // unparse concatenates "onceTopDown(", child 2's unparse and ")". For example, an inner unparse
  // of "fail" gives "onceTopDown(fail)". The cast requires child 2's unparse to be a StringCatter.
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return new StringCatter(
        new common.StringCatter(
        	 "onceTopDown("), 
        new common.StringCatter(
        	 (common.StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
        	new common.StringCatter(
        	    ")")));
									}
									};
  // ast passes PonceTopDown three values without evaluating them: child 2's ast, this node's
  // inherited givenGenName, and a thunk for the location. That thunk calls Pnew on the context and
  // reads the location annotation only if it is demanded.
  synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return new PonceTopDown(
        context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
        context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
        	public final Object eval() {
        	return ((Alocation)Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
        	}})
        );
									}
									};
  // the child's generated name is this production's generated name with a suffix appended
  childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
					public final Object eval(final DecoratedNode context) {
					// The name is appended through the String semigroup. For example, a parent
					// givenGenName of "s0" gives the inner expression "s0_onceTopDown_arg". Only
					// row 2 of childInheritedAttributes is allocated, which is why this equation
					// targets child 2.
					return new Isilver_core_Semigroup_String().getMember_append().invoke(
        new common.OriginContext(context.undecorate(), null), 
        new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
        	new common.StringCatter("_onceTopDown_arg")}, 
        null);
					}
					};
}
/**
 * Runtime type information for this production, used for reflective rebuilding (reify) and
 * positional construction (constructDirect).
 */
public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0> {
	public Prodleton() {
	}

	@Override
	public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The assert only fires when JVM assertions are enabled. Otherwise a length mismatch goes
		// unchecked here.
		assert(annotationNames.length == annotationASTs.length);

			// Unifying the requested result type with StrategyExpr_c can bind type variables in
			// resultType. A mismatch raises a SilverError that names both types.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 AST.");
				}
			// Rejects any AST whose arity is not exactly 4 before any child is reified.
			if(childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 expected 4 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals compares element by element, so the names must be exactly
			// ["silver:core:location"]. Missing, extra or reordered names all fail.
			final String[] expectedAnnotationNames = new String[1];
			expectedAnnotationNames[0] = "silver:core:location";
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
		 // Children are reified in slot order 0 to 3. The first failure aborts with a
		 // ChildReifyTraceException carrying the child's name, the arity 4 and its slot index.
		 Object onceTopDownChild = null;
 Object lParenChild = null;
 Object sChild = null;
 Object rParenChild = null;
 Object location = null;
		try {
			onceTopDownChild = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:OnceTopDown_t"), childASTs[0]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0", "_G_3", 4, 0, e);
		}
		try {
			lParenChild = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0", "_G_2", 4, 1, e);
		}
		try {
			sChild = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0", "s", 4, 2, e);
		}
		try {
			rParenChild = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0", "_G_0", 4, 3, e);
		}
		try {
			// The single annotation is reified as silver:core:Location from position 0, which the
			// name check above has already confirmed.
			location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (final SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0", "silver:core:location", e);
		}

		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(onceTopDownChild, lParenChild, sChild, rParenChild, location);
	}

	@Override
	public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 constructDirect(final Object[] children, final Object[] annos) {
		// Reads children 0 to 3 by position, then resets counter to 0 to read annotations. Array
		// lengths are not checked, so short arrays throw ArrayIndexOutOfBoundsException.
		int counter = 0;
		final Object onceTopDownChild = children[counter];
		counter++;
		final Object lParenChild = children[counter];
		counter++;
		final Object sChild = children[counter];
		counter++;
		final Object rParenChild = children[counter];
		counter++;
		counter = 0;
		final Object location = annos[counter];
		counter++;
		// NOTE: This assumed every annotation will be there, in order, and no extras.

		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(onceTopDownChild, lParenChild, sChild, rParenChild, location);
	}

	@Override
	public final String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0";
	}
	@Override
	public final RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
		return NStrategyExpr_c.nonterminalton;
	}
	@Override
	public final String getTypeUnparse() {
		// Human-readable signature of the production, showing the four children and the
		// StrategyExpr_c result.
		return " => top::StrategyExpr_c ::= 'onceTopDown' '(' s::StrategyExpr_c ')' ";
	}
	@Override
	public final int getChildCount() {
		// Must agree with getNumberOfChildren and the arity check in reify.
		return 4;
	}
	@Override
	public final int getAnnoCount() {
		return 1;
	}
	@Override
	public final String[] getOccursInh() {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.occurs_inh;
	}
	@Override
	public final String[] getChildTypes() {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.childTypes;
	}
	@Override
	public final Lazy[][] getChildInheritedAttributes() {
		return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.childInheritedAttributes;
	}
}
@Override
public final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0> getProdleton() {
	return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.prodleton;
}
/**
 * The single Prodleton instance that getProdleton returns for every node of this production.
 */
public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0> prodleton = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.Prodleton();
public static final NodeFactory<NStrategyExpr_c> factory = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.Factory();
public static final class Factory extends NodeFactory<NStrategyExpr_c> {
	@Override
	public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx is not used. Children 0 to 3 and annotations[0] are passed straight to the
		// main constructor without any checks.
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(children[0], children[1], children[2], children[3], annotations[0]);
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0";
	}
	@Override
public final AppTypeRep getType() {
	// A curried function type. FunctionTypeRep(4, {"location"}) is applied in turn to the four
	// child types, then the Location annotation type, and finally the StrategyExpr_c result.
	return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:OnceTopDown_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
}
}
/**
 * Only slot 2, the nonterminal child, has a type name. The three token slots are null, matching
 * childInheritedAttributes, where only row 2 is allocated.
 */
public static final String[] childTypes = {
  null,
  null,
  "silver:compiler:extension:strategyattr:StrategyExpr_c",
  null
};
/**
 * Table sizes come from counts in Init. num_inh_attrs and num_syn_attrs are not declared here, so
 * they are inherited from the superclass chain.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0; 
public static final String[] occurs_local = new String[num_local_attrs]; 
public static final Lazy forwardInheritedAttributes[] = new Lazy[num_inh_attrs];
public static final Lazy synthesizedAttributes[] = new Lazy[num_syn_attrs];
/**
 * Rows for the token children stay null. Reading inherited attributes of child 0, 1 or 3 returns
 * null.
 */
public static final Lazy childInheritedAttributes[][] = new Lazy[4][];
static { childInheritedAttributes[2] = new Lazy[num_inh_attrs]; };
public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];
/**
 * One entry per child, all -1, in the same slot order as the children.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.num_local_attrs];
}
