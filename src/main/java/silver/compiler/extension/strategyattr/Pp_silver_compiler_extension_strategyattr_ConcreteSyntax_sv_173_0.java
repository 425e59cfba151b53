/*
 * Represents one parsed `someDownUp '(' s1 ',' s2 ')'` strategy expression as a tree node. It
 * holds its six children (the keyword token, the two parentheses, the comma and two nested
 * strategy expressions) unevaluated until first use, plus a location annotation. Static tables
 * shared by every instance hold the attribute equations, which are filled by
 * initProductionAttributeDefinitions. Those equations rebuild the source text, build an abstract
 * `PsomeDownUp` node from the children's own `ast` results, and give each sub-expression a derived
 * `givenGenName`. The nested Prodleton rebuilds a node from a reflected AST after checking its
 * type, child count and annotation names, while Factory builds one straight from argument arrays.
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

// top::StrategyExpr_c ::= 'someDownUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')'
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 extends NStrategyExpr_c {
	/**
	 * Child positions in source order: 0 keyword, 1 left paren, 2 s1, 3 comma, 4 s2, 5 right
	 * paren; getChild, getChildLazy, reify and the childInheritedAttributes slots all use this
	 * same numbering.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_s1 = 2;
	public static final int i__G_2 = 3;
	public static final int i_s2 = 4;
	public static final int i__G_0 = 5;
	/**
	 * Only the two nested strategy expressions (positions 2 and 4) carry a nonterminal type name;
	 * the token positions are null.
	 */
	public static final String[] childTypes = new String[]{null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};
	/**
	 * The count of local attributes comes from Init, and every local table below is sized by it;
	 * occurs_local entries start out null.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These attribute tables are static, so all nodes of this production share one set of
	 * equations; a slot left null means this production defines no equation for that attribute.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Six slots, one per child, but only the nonterminal children 2 and 4 get an array in the
	 * static block; token slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for each of the six children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Allocated here so that initProductionAttributeDefinitions can store the `givenGenName`
		// equations into slots 2 and 4.
		childInheritedAttributes[2] = new Lazy[num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[num_inh_attrs];
	}
	/**
	 * Each child field first holds whatever the constructor received, possibly an unevaluated
	 * thunk; the typed getters overwrite it with the demanded value.
	 */
	private Object child_downUp;
	private Object child_lParen;
	private Object child_s1;
	private Object child_comma;
	private Object child_s2;
	private Object child_rParen;
	/**
	 * Only the location annotation goes to the superclass; the children are stored as given,
	 * without being forced.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(final NOriginInfo origin, final Object child_downUp, final Object child_lParen, final Object child_s1, final Object child_comma, final Object child_s2, final Object child_rParen, final Object annArg_silver_core_location) {
		super(annArg_silver_core_location);
		this.child_downUp = child_downUp;
		this.child_lParen = child_lParen;
		this.child_s1 = child_s1;
		this.child_comma = child_comma;
		this.child_s2 = child_s2;
		this.child_rParen = child_rParen;
	}
	/**
	 * Convenience form that supplies a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(final Object child_downUp, final Object child_lParen, final Object child_s1, final Object child_comma, final Object child_s2, final Object child_rParen, final Object annArg_silver_core_location) {
		this(null, child_downUp, child_lParen, child_s1, child_comma, child_s2, child_rParen, annArg_silver_core_location);
	}
	/**
	 * Forces the stored child, writes the result back so later calls skip re-evaluation, and casts
	 * it; a value of another type fails with ClassCastException.
	 */
	public final TSomeDownUp_t getChild__G_5(){
		TSomeDownUp_t undec = (TSomeDownUp_t) Util.demand(child_downUp); child_downUp = undec; return undec;
	}

	public final TLParen_t getChild__G_4(){
		TLParen_t undec = (TLParen_t) Util.demand(child_lParen); child_lParen = undec; return undec;
	}

	public final NStrategyExpr_c getChild_s1(){
		NStrategyExpr_c undec = (NStrategyExpr_c) Util.demand(child_s1); child_s1 = undec; return undec;
	}

	public final TComma_t getChild__G_2(){
		TComma_t undec = (TComma_t) Util.demand(child_comma); child_comma = undec; return undec;
	}

	public final NStrategyExpr_c getChild_s2(){
		NStrategyExpr_c undec = (NStrategyExpr_c) Util.demand(child_s2); child_s2 = undec; return undec;
	}

	public final TRParen_t getChild__G_0(){
		TRParen_t undec = (TRParen_t) Util.demand(child_rParen); child_rParen = undec; return undec;
	}

	/**
	 * Forces the child at the given position through the typed getters; any index outside 0..5
	 * yields null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
				case 0: return getChild__G_5();
				case 1: return getChild__G_4();
				case 2: return getChild_s1();
				case 3: return getChild__G_2();
				case 4: return getChild_s2();
				case 5: return getChild__G_0();
				default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it: a thunk if the child was never demanded, the
	 * plain value once a getter has run.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
				case 0: return child_downUp;
				case 1: return child_lParen;
				case 2: return child_s1;
				case 3: return child_comma;
				case 4: return child_s2;
				case 5: return child_rParen;
				default: return null;
		}
	}
	public final int getNumberOfChildren(){
		return 6;
	}
	/**
	 * Looks up the shared static table; the slot is null when no equation was registered for that
	 * key.
	 */
	public Lazy getSynthesized(final int key){
		return synthesizedAttributes[key];
	}
	public Lazy[] getLocalInheritedAttributes(final int key){
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key){
		return childInheritedAttributes[key];
	}
	/**
	 * This production defines all its attributes directly, so evalForward below must never be
	 * reached.
	 */
	public boolean hasForward(){
		return false;
	}
	public Node evalForward(final DecoratedNode context){
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int key){
		return forwardInheritedAttributes[key];
	}
	public Lazy getLocal(final int key){
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs(){
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i){
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0";
	}
	/**
	 * Demands every child, so calling this forces any pending child thunks. Each child's runtime
	 * type is unified with the expected type; a mismatch or error is wrapped in a TraceException
	 * that names the child.
	 */
	public final TypeRep getType(){
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:SomeDownUp_t"), Reflection.getType(getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	/**
	 * Writes the equations into the static tables; until it has run, the looked-up slots are null.
	 */
	static void initProductionAttributeDefinitions(){
		// Builds text from fixed strings rather than the token children. For example, if s1
		// unparses to "id" and s2 to "fail", the result is "someDownUp(id, fail)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("someDownUp("), new StringCatter(((StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new StringCatter(new StringCatter(", "), new StringCatter(((StringCatter)context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new StringCatter(")")))));
			}
		}
		;
		// Everything is passed lazily to PsomeDownUp: both children's `ast` values, this node's
		// inherited `givenGenName`, and a thunk for the location, so none is computed until
		// demanded.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new PsomeDownUp(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>(){
					public final Object eval() {
						// Undecorates the current context through Pnew and reads the location
						// annotation from the resulting node.
						return ((Alocation)(Object) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}
		;
		// s1 inherits the parent's `givenGenName` with "_someDownUp_arg1" appended via the String
		// semigroup, so a parent name "foo" gives "foo_someDownUp_arg1".
		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_someDownUp_arg1")}, null);
			}
		}
		;
		// s2 gets the suffix "_someDownUp_arg2", so the two children never receive the same
		// derived name from one parent.
		childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_someDownUp_arg2")}, null);
			}
		}
		;
	}
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0> {
		public  Prodleton() {}
		/**
		 * Checks run in order (result type, child count, annotation names), then each child and
		 * the annotation are reified; any failure stops construction with an error naming the
		 * production.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			Object locationAnno;
			Object childDownUp;
			Object childLParen;
			Object childS1;
			Object childComma;
			Object childS2;
			Object childRParen;
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Unification with StrategyExpr_c must succeed; otherwise the requested type does not
			// match this production.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 AST.");
			}
			// Exactly six child ASTs are accepted; any other count is rejected before any child is
			// reified.
			if (childASTs.length != 6) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 expected 6 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// The names must equal the single-element array exactly, so a missing, extra or
			// renamed annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against its expected type; a failure is rewrapped with the
			// child's name, the child count 6 and its position.
			try {
				childDownUp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:SomeDownUp_t"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_5", 6, 0, e);
			}
			try {
				childLParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_4", 6, 1, e);
			}
			try {
				childS1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "s1", 6, 2, e);
			}
			try {
				childComma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_2", 6, 3, e);
			}
			try {
				childS2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[4]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "s2", 6, 4, e);
			}
			try {
				childRParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "_G_0", 6, 5, e);
			}
			try {
				// annotationASTs[0] pairs with the single "silver:core:location" name verified
				// above.
				locationAnno = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0", "silver:core:location", e);
			}
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(childDownUp, childLParen, childS1, childComma, childS2, childRParen, locationAnno);
		}
		/**
		 * Takes the first six child values in position order and the first annotation value; there
		 * is no length check, so shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 constructDirect(final Object[] _childValues, final Object[] _annoValues) {
			int index = 0;
			Object childDownUp = _childValues[index];
			index++;
			Object childLParen = _childValues[index];
			index++;
			Object childS1 = _childValues[index];
			index++;
			Object childComma = _childValues[index];
			index++;
			Object childS2 = _childValues[index];
			index++;
			Object childRParen = _childValues[index];
			index++;
			// The index restarts at 0 because annotations sit in a separate array from children.
			index = 0;
			Object locationAnno = _annoValues[index];
			index++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(childDownUp, childLParen, childS1, childComma, childS2, childRParen, locationAnno);
		}
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0";
		}
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature of the production, as used for display.
			return " => top::StrategyExpr_c ::= 'someDownUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')' ";
		}
		public int getChildCount() {
			return 6;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * One Prodleton instance is shared by all nodes of this production and is returned by
	 * getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0> getProdleton() { return prodleton; }
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		/**
		 * The origin context is not used; children are taken in positions 0..5 and the location
		 * from annotations[0].
		 */
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried type: the innermost FunctionTypeRep takes six children and a "location"
			// annotation, and each AppTypeRep applies the next argument type in order:
			// SomeDownUp_t, LParen_t, StrategyExpr_c, Comma_t, StrategyExpr_c, RParen_t, then
			// Location. The result type StrategyExpr_c comes last.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:SomeDownUp_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0";
		}
	}
}
