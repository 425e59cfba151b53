/*
 * Models the Silver expression `'length' '(' e ')'` as a node with four children (keyword, left
 * parenthesis, operand e, right parenthesis) and one location annotation. Attribute equations live
 * in static Lazy tables that every instance shares; initProductionAttributeDefinitions fills them,
 * and the instance accessors only index into them. Only three equations are defined here: unparse,
 * typerep (int) and e's isRoot. All other attributes come through the forward that evalForward
 * builds from e's type. reify, Factory and Prodleton are three ways to build instances, from ASTs
 * or from ready child arrays.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PlengthFunction extends NExpr {
	/**
	 * Child slot indices in source order: keyword 0, left parenthesis 1, e 2, right parenthesis 3.
	 * getChild, getChildLazy, reify and every constructor call rely on this order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;

	/**
	 * Its length, 4, is reported as the child count when reify wraps a child failure.
	 */
	public static final Class<?>[] childTypes = { TLength_kwd.class, TLParen_t.class, NExpr.class, TRParen_t.class };

	/**
	 * Sized by the local-attribute count from Init; getNameOfLocalAttr reads names from
	 * occurs_local by the same key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_lengthFunction;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so every PlengthFunction shares one set of equations, indexed by
	 * attribute number.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static {
		// Only e gets an inherited-attribute table; slots 0, 1 and 3 stay null, so
		// getChildInheritedAttributes returns null for the terminal children.
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	/**
	 * Children are typed Object because each may still be an unevaluated thunk until its getter
	 * demands it.
	 */
	private Object childLengthKwd;
	private Object childLParen;
	private Object childE;
	private Object childRParen;

	/**
	 * Stores the children as given, without forcing any of them.
	 */
	public PlengthFunction(final Object childLengthKwd, final Object childLParen, final Object childE, final Object childRParen, final Object anno_silver_core_location) {
		super(anno_silver_core_location);




		this.childLengthKwd = childLengthKwd;

		this.childLParen = childLParen;

		this.childE = childE;

		this.childRParen = childRParen;

	}

	/**
	 * Builds through the plain constructor; the origin info argument is not used in this body.
	 */
	public static PlengthFunction rtConstruct(final NOriginInfo anno_silver_core_originInfo, final Object childLengthKwd, final Object childLParen, final Object childE, final Object childRParen, final Object anno_silver_core_location) {




		PlengthFunction result = new PlengthFunction(childLengthKwd,childLParen,childE,childRParen, anno_silver_core_location);






		return result;
	}

	public final TLength_kwd getChild__G_3() {
		// Writing the demanded value back into the field caches it, so a thunk is forced at most
		// once and later calls return the stored value.
		return (TLength_kwd) (childLengthKwd = Util.demand(childLengthKwd));
	}

	public final TLParen_t getChild__G_2() {
		return (TLParen_t) (childLParen = Util.demand(childLParen));
	}

	public final NExpr getChild_e() {
		return (NExpr) (childE = Util.demand(childE));
	}

	public final TRParen_t getChild__G_0() {
		return (TRParen_t) (childRParen = Util.demand(childRParen));
	}

	/**
	 * An index outside 0..3 returns null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild__G_3();
		case 1: return getChild__G_2();
		case 2: return getChild_e();
		case 3: return getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the stored slot as is: a thunk if it was never demanded, otherwise the value cached
	 * by a getter.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return this.childLengthKwd;
		case 1: return this.childLParen;
		case 2: return this.childE;
		case 3: return this.childRParen;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * A slot with no equation in this production is null; only unparse and typerep are set here.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int synAttr) {
		return localInheritedAttributes[synAttr];
	}

	public Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}

	public boolean hasForward() {
		return true;
	}

	/**
	 * e's typerep and upSubst are passed lazily to performSubstitution, and the resulting Type is
	 * decorated with no inherited attributes. Its lengthDispatcher is a NodeFactory, which is
	 * invoked with decorated e and a thunk for the location. That thunk reads the location
	 * annotation of the node Pnew makes from this context, so the location is only computed if the
	 * dispatcher uses it.
	 */
	public Node evalForward(final DecoratedNode context) {
		return (NExpr)((NodeFactory)PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr))
			
			.decorate(context, (Lazy[]) null)
			
			.synthesized(Init.silver_compiler_definition_core_lengthDispatcher__ON__silver_compiler_definition_type_Type))
			              .invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedLazy(i_e) /* e */, new Thunk(new Thunk.Evaluable() { public final Object eval() {return ((NExpr)Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();}}) }, null
			              );
	}

	/**
	 * No entries are set in this table here, so each lookup returns whatever the slot holds, null
	 * by default.
	 */
	public Lazy getForwardInheritedAttributes(final int inhAttr) {
		return forwardInheritedAttributes[inhAttr];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int key) {
		return occurs_local[key];
	}

	/**
	 * The same string is returned by Factory.toString and Prodleton.getName.
	 */
	public String getName() {
		return "silver:compiler:definition:core:lengthFunction";
	}

	/**
	 * Forces each child in order and unifies its runtime type with the fixed type of its slot. Any
	 * SilverException raised while checking a child is rethrown as a TraceException naming that
	 * child. The result is always the Expr base type.
	 */
	public final TypeRep getType() {




		try {
			// Reflection.getType is handed the demanded child, so this check evaluates the keyword
			// thunk.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Length_kwd"), Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:lengthFunction'", e);
		}




		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:lengthFunction'", e);
		}




		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:lengthFunction'", e);
		}




		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:lengthFunction'", e);
		}




		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Must run before any instance is decorated, since the Lazy tables start empty.
	 */
	static void initProductionAttributeDefinitions() {



		{
			// Unparse is the append of "length(" and a deferred append of e's unparse with ")".
			// For example, if e unparses to "xs", the result is "length(xs)". The inner append
			// runs only when the outer one needs it.
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;
			return ((StringCatter)(new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("length("), new Thunk(new Thunk.Evaluable() { public final Object eval() {return ((StringCatter)(new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(PlengthFunction.i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)/* e.silver:langutil:unparse */, new StringCatter(")")}, null));}})}, null));}};
		}



























		{
			// e is nested inside this expression, so it is never told it is the root.
			childInheritedAttributes[2/* e down */][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;return false;}};
		}













		{
			// The type is int whatever e's type is, and a new PintType is made on each demand.
			synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = 
			new Lazy() { public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;return new PintType();}};
		}

















	}

	/**
	 * Checks the expected type, the child count and the annotation names before reifying anything.
	 * Each child is then reified against its fixed slot type in index order. The counter i is used
	 * only to fill the annotations array.
	 */
	public static PlengthFunction reify(final NAST ast, final ConsCell terms, final TypeRep expected, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This assert is checked only when assertions are enabled, so mismatched arrays may
		// otherwise reach the name check below.
		assert annotationNames.length == annotationASTs.length;
		int i = 0;
		Object[] children = new Object[4];
		Object[] annotations = new Object[1];




		TypeRep demandedType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		// The expected type must unify with Expr; for example, an expected String fails here,
		// before any child is read.
		if (!TypeRep.unify(expected, demandedType))
		{
			throw new SilverError("reify is constructing " + expected.toString() + ", but found " + demandedType.toString() + " production silver:compiler:definition:core:lengthFunction AST.");
		}

		if (childASTs.length != 4) {
			throw new SilverError("Production silver:compiler:definition:core:lengthFunction expected 4 child(ren), but got " + childASTs.length + ".");
		}

		String[] expectedAnnotations = new String[] {"silver:core:location"};
		// Arrays.equals compares length and order, so an empty name list, an extra annotation or a
		// differently named one each fail.
		if (!Arrays.equals(annotationNames, expectedAnnotations)) {
			throw new SilverError("Production silver:compiler:definition:core:lengthFunction expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}




		try {
			children[i__G_3] = Reflection.reify(terms, new BaseTypeRep("silver:compiler:definition:core:Length_kwd"), childASTs[i__G_3]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:core:lengthFunction", "_G_3", childTypes.length, i__G_3, e);
		}




		try {
			children[i__G_2] = Reflection.reify(terms, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[i__G_2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:core:lengthFunction", "_G_2", childTypes.length, i__G_2, e);
		}




		try {
			children[i_e] = Reflection.reify(terms, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:core:lengthFunction", "e", childTypes.length, i_e, e);
		}




		try {
			children[i__G_0] = Reflection.reify(terms, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[i__G_0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:core:lengthFunction", "_G_0", childTypes.length, i__G_0, e);
		}





		try {
			// i starts at 0, so the single location annotation lands in slot 0.
			annotations[i++] = Reflection.reify(terms, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:definition:core:lengthFunction", "silver:core:location", e);
		}

		// Children are passed as already reified values, not thunks.
		return new PlengthFunction(children[0],children[1],children[2],children[3],annotations[0]);
	}

	/**
	 * One shared factory; each invoke returns a new node.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() {}
		/**
		 * originCtx is not used here; children needs at least 4 entries and annotations at least
		 * 1.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlengthFunction(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType(){
			// The innermost FunctionTypeRep takes 4 positional arguments plus a "location"
			// annotation. Each wrapping AppTypeRep applies the next type in order: keyword, left
			// parenthesis, Expr, right parenthesis, Location, and finally the Expr result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Length_kwd")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		public final String toString() {
			return "silver:compiler:definition:core:lengthFunction";
		}
	}

	/** The child each inherited attribute of Expr is given to: e, at index 2. */
	private static final String[] childTypeNames = { null, null, "silver:compiler:definition:core:Expr", null };
	/**
	 * Runtime type-info entry for this production, handing reification and direct construction to
	 * the code above.
	 */
	public static final RTTIManager.Prodleton<PlengthFunction> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PlengthFunction> {
		/**
		 * Delegates to the static reify, so the same checks apply.
		 */
		public PlengthFunction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			return PlengthFunction.reify(origAST, rules, resultType, childASTs, annoNames, annoASTs);
		}
		public PlengthFunction constructDirect(final Object[] children, final Object[] annos) {
			// Unlike reify, this performs no type, count or annotation checks before constructing.
			return new PlengthFunction(children[0], children[1], children[2], children[3], annos[0]);
		}
		public String getName() {
			return "silver:compiler:definition:core:lengthFunction";
		}
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		/**
		 * Gives the production's signature in Silver source form: an Expr built from 'length', '('
		 * , e::Expr and ')'.
		 */
		public String getTypeUnparse() {
			return "top::Expr ::= 'length' '(' e::Expr ')' ";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return NExpr.occurs_inh;
		}
		/**
		 * Returns the shared array itself, not a copy.
		 */
		public String[] getChildTypes() {
			return childTypeNames;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
}
