/*
 * Builds the concrete-syntax node for the form `onceDownUp ( s1 , s2 )`: six children (a keyword
 * token, '(', a strategy expression, ',', a second strategy expression, ')') plus a location
 * annotation handed to the superclass. Its attribute equations sit in static tables that hold
 * nothing until initProductionAttributeDefinitions fills them. The unparse equation rebuilds the
 * source text from the two subexpressions. The ast equation wraps both subexpressions' ASTs, the
 * inherited givenGenName and a location into a PonceDownUp. Prodleton and Factory rebuild
 * instances from reflected ASTs or from raw child arrays, and getType checks each child against
 * its expected type.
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

import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * No forwarding is defined (hasForward is false), so every attribute must come from the static
 * tables below or from the superclass.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 extends NStrategyExpr_c {

	// Child indices
	public static final int i__G_5 = 0;
	/**
	 * Indices follow constructor order: 0, 1, 3 and 5 are the keyword, '(', ',' and ')' tokens,
	 * while 2 and 4 hold the two StrategyExpr_c subtrees, which are the only children that get
	 * attribute equations here.
	 */
	public static final int i__G_4 = 1;
	public static final int i_s1 = 2;
	public static final int i__G_2 = 3;
	public static final int i_s2 = 4;
	public static final int i__G_0 = 5;

	// Static metadata arrays
	public static final String[] childTypes = {null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};

	/**
	 * The local-attribute count is taken from Init, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's inherited-attribute count and read by
	 * getForwardInheritedAttributes; nothing in this class writes to it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * One row per child, but the static blocks allocate only rows 2 and 4, so the rows for the
	 * four token children stay null and getChildInheritedAttributes returns null for them.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	static { childInheritedAttributes[2] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];; }
	static { childInheritedAttributes[4] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];; }
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Every child gets -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
		/**
		 * Fills the synthesized and child-inherited tables with Lazy equations; each eval receives
		 * the DecoratedNode being evaluated and reads children and inherited values through it.
		 */
		static void initProductionAttributeDefinitions() {
	
		
		
		
// The four tokens are not consulted; their text is written as literals. Example: if s1 unparses to
// "id" and s2 to "fail", the result is "onceDownUp(id, fail)".
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
OriginContext __originCtx = context.originCtx;
{
			return new common.StringCatter(new common.StringCatter("onceDownUp("), new common.StringCatter(((common.StringCatter)(context.childDecorated(2)).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter(((common.StringCatter)(context.childDecorated(4)).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new common.StringCatter(")")))));
		
}}};
		

// Builds the abstract node from lazy handles rather than computed values, so neither child's ast,
// givenGenName nor the location is evaluated until PonceDownUp asks for it.
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
OriginContext __originCtx = context.originCtx;
{
			return new PonceDownUp(
			context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
			context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
			context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
			new common.Thunk<Object>(
					new common.Thunk.Evaluable<Object>() { public final Object eval() {
							// Runs inside a Thunk, so this happens only when the location is
							// demanded; Pnew is applied to this decorated node, and the location
							// annotation of the resulting Alocation becomes the AST node's
							// location.
							return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
						}}));
		
}}};
		
		
		
		
// Child s1 inherits the parent's givenGenName with "_onceDownUp_arg1" appended through the String
// semigroup; a parent name "top" gives "top_onceDownUp_arg1".
childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
OriginContext __originCtx = context.originCtx;
{
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.StringCatter("_onceDownUp_arg1")}, null);
		
}}};
		// Same as for s1 but with the suffix "_onceDownUp_arg2", so the two children get different
		// names from the same parent name.
		childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { @Override public final Object eval(final DecoratedNode context) {
OriginContext __originCtx = context.originCtx;
{
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.StringCatter("_onceDownUp_arg2")}, null);
		
}}};		
	}
	
	// Child fields
	private Object child_onceDownUp;
	/**
	 * Each field holds whatever the constructor received, possibly an unevaluated thunk, until its
	 * getChild_ accessor stores the demanded value back into it.
	 */
	private Object child_lParen;
	private Object child_s1;
	private Object child_comma;
	private Object child_s2;
	private Object child_rParen;

	// Constructor
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(final NOriginInfo __info, final Object c_onceDownUp, final Object c_lParen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rParen, final Object l_location) {
		// The location annotation is passed to the superclass rather than stored here.
		super(l_location);
		
		this.child_onceDownUp = c_onceDownUp;
		this.child_lParen = c_lParen;
		this.child_s1 = c_s1;
		this.child_comma = c_comma;
		this.child_s2 = c_s2;
		this.child_rParen = c_rParen;
	}

	// Constructor
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(final Object c_onceDownUp, final Object c_lParen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rParen, final Object l_location) {
		// Delegates with null origin info.
		this(null, c_onceDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, l_location);
	}

	// Reflection support: rebuilds this production from an AST or from raw children
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0> {
		/**
		 * Checks run in a fixed order: the result type must unify with StrategyExpr_c, there must
		 * be exactly six child ASTs, and the annotation names must be exactly the location
		 * annotation; only then is each child reified in turn against its expected type.
		 */
		@Override public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			
			TypeRep errorType;

			errorType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// TypeRep.unify may bind type variables in resultType, so a caller asking for an
			// unresolved type gets it bound to StrategyExpr_c.
			if(!TypeRep.unify(resultType, errorType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + errorType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 AST.");
			}

			// Verify valid length and annotations of production
			if (childASTs.length != 6) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 expected 6 child(ren), but got " + childASTs.length + ".");
			}

			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares length, order and content, so a missing location, an extra
			// annotation or any other name is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			
			// Declare local RHS variables
			Object c_onceDownUp = null;
			try {
				
				// Each child is reified against a concrete expected type, so a token AST of the
				// wrong terminal kind fails here instead of at a later cast.
				c_onceDownUp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:OnceDownUp_t"), childASTs[0]);
				
			} catch (SilverException e) {
				// The failure names the child and its position (child 0 of 6) and keeps the
				// original exception as the cause.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_5", 6, 0, e);
			}
			Object c_lParen = null;
			try {
				
				c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
				
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_4", 6, 1, e);
			}
			Object c_s1 = null;
			try {
				
				c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
				
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "s1", 6, 2, e);
			}
			Object c_comma = null;
			try {
				
				c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
				
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_2", 6, 3, e);
			}
			Object c_s2 = null;
			try {
				
				c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[4]);
				
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "s2", 6, 4, e);
			}
			Object c_rParen = null;
			try {
				
				c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
				
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "_G_0", 6, 5, e);
			}
			
			
			// Declare annotation variables
			Object l_location = null;
			try {
				// The names check above has fixed the annotation list to one entry, and the assert
				// ties annotationASTs to that length, so index 0 is the location AST.
				l_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0", "silver:core:location", e);
			}
			
			// Built through the constructor without origin info.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(c_onceDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, l_location);
		}

		/**
		 * Takes the children positionally in constructor order, with no length or type checks;
		 * arrays shorter than six children or one annotation fail with an index error, and wrong
		 * element types surface only when a child is later demanded.
		 */
		@Override public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 constructDirect(final Object[] children, final Object[] annos) {

			int i = 0;
			Object c_onceDownUp = (children[i++]);
			Object c_lParen = (children[i++]);
			Object c_s1 = (children[i++]);
			Object c_comma = (children[i++]);
			Object c_s2 = (children[i++]);
			Object c_rParen = (children[i++]);
			// Restarts the counter because the annotations live in their own array.
			i = 0;
			Object l_location = (annos[i++]);
			
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(c_onceDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, l_location);
		}

		@Override public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0";
		}

		@Override public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}
		
		@Override public String getTypeUnparse() {
			// The production signature shown in reflective output: one nonterminal result built
			// from the keyword, parentheses, comma and two StrategyExpr_c children.
			return " => top::StrategyExpr_c ::= 'onceDownUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')' ";
		}

		@Override public int getChildCount() {
			return 6;
		}
		
		@Override public int getAnnoCount() {
			return 1;
		}
		
		@Override public String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override public String[] getChildTypes() {
			return childTypes;
		}

		@Override public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	/**
	 * Every instance returns the same static Prodleton.
	 */
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0> getProdleton() {
		return prodleton;
	}
	
	// Prodleton singleton instance and NodeFactory object
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0> prodleton = new Prodleton();
	/**
	 * Shared factory that builds this production from positional arrays.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {

		/**
		 * Uses the same child and annotation order as constructDirect; the origin context argument
		 * is not passed on to the new node.
		 */
		@Override public final NStrategyExpr_c invoke(final OriginContext __originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}

		@Override public final AppTypeRep getType() {
			// Curried type: a function of the six children plus the named location annotation,
			// applied in turn to the six child types and Location, with StrategyExpr_c as the last
			// type.
			return new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new AppTypeRep((new FunctionTypeRep(6, new String[]{"location"})), new BaseTypeRep("silver:compiler:extension:strategyattr:OnceDownUp_t"))), new BaseTypeRep("silver:compiler:definition:core:LParen_t"))), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"))), new BaseTypeRep("silver:compiler:definition:core:Comma_t"))), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"))), new BaseTypeRep("silver:compiler:definition:core:RParen_t"))), new BaseTypeRep("silver:core:Location"))), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		
		@Override public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0";
		}
	}

	/**
	 * Forces the child through its typed accessor, so the field ends up holding the evaluated
	 * value; any index outside 0–5 yields null.
	 */
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild__G_5();
			case 1: return this.getChild__G_4();
			case 2: return this.getChild_s1();
			case 3: return this.getChild__G_2();
			case 4: return this.getChild_s2();
			case 5: return this.getChild__G_0();
			default: return null;
		}
	}
	
	/**
	 * Returns the raw field without forcing it, which is a thunk or the value depending on whether
	 * the accessor has already run.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_onceDownUp;
			case 1: return this.child_lParen;
			case 2: return this.child_s1;
			case 3: return this.child_comma;
			case 4: return this.child_s2;
			case 5: return this.child_rParen;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 6;
	}

	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	/**
	 * Returns null for indices 0, 1, 3 and 5, since only the subexpression rows were allocated.
	 */
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override public boolean hasForward() {
		return false;
	}

	/**
	 * Not reachable through normal evaluation because hasForward returns false; it fails loudly if
	 * called.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0";
	}

	// Child accessors; each demands the lazy child once and caches the result

	public final TOnceDownUp_t getChild__G_5() {
		// The cast fails with ClassCastException if the demanded child is not the expected
		// terminal type; caching the value avoids forcing the thunk again.
		TOnceDownUp_t child = (TOnceDownUp_t)common.Util.demand(child_onceDownUp);
		child_onceDownUp = child;
		return child;
	}
	

	public final TLParen_t getChild__G_4() {
		TLParen_t child = (TLParen_t)common.Util.demand(child_lParen);
		child_lParen = child;
		return child;
	}
	

	public final NStrategyExpr_c getChild_s1() {
		NStrategyExpr_c child = (NStrategyExpr_c)common.Util.demand(child_s1);
		child_s1 = child;
		return child;
	}
	

	public final TComma_t getChild__G_2() {
		TComma_t child = (TComma_t)common.Util.demand(child_comma);
		child_comma = child;
		return child;
	}
	

	public final NStrategyExpr_c getChild_s2() {
		NStrategyExpr_c child = (NStrategyExpr_c)common.Util.demand(child_s2);
		child_s2 = child;
		return child;
	}
	

	public final TRParen_t getChild__G_0() {
		TRParen_t child = (TRParen_t)common.Util.demand(child_rParen);
		child_rParen = child;
		return child;
	}
	
	
	

	/**
	 * Forces every child in index order, unifies each runtime type with its declared type, and
	 * wraps a failure in a TraceException naming that child; the result is always StrategyExpr_c.
	 */
	public final TypeRep getType() {
		
		try {
			
	// Demanding child 0 here caches it in its field as a side effect, just as any accessor call
	// does.
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:OnceDownUp_t"), Reflection.getType(getChild__G_5()))) {
		throw new SilverInternalError("Unification failed.");
	}
	
	
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		
	
		try {
			
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
		throw new SilverInternalError("Unification failed.");
	}
	
	
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		
	
		try {
			
	// Subexpression children are compared by their nonterminal type, so any StrategyExpr_c
	// production is accepted.
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s1()))) {
		throw new SilverInternalError("Unification failed.");
	}
	
	
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		
	
		try {
			
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_2()))) {
		throw new SilverInternalError("Unification failed.");
	}
	
	
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		
	
		try {
			
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s2()))) {
		throw new SilverInternalError("Unification failed.");
	}
	
	
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		
	
		try {
			
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
		throw new SilverInternalError("Unification failed.");
	}
	
	
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0'", e);
		}
		
	

		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
}
