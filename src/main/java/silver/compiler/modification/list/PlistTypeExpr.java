/*
 * Represents the bracketed type expression of source syntax, with bracket-terminal children around
 * an inner TypeExpr and a location annotation. Its own attribute definitions pass through the
 * inner expression's lexical type variables, their kinds and its errors as collection bases, and
 * rebuild the bracketed unparse text; other attributes come from the forward. evalForward wraps
 * the inner expression's computed type in a PlistType and then in a PtyperepTypeExpr at this
 * node's location. All of that is built inside thunks, so nothing is evaluated until the forward's
 * attributes are demanded. The Prodleton and Factory rebuild a node from three children and one
 * location annotation.
 */
package silver.compiler.modification.list;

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
 * Production {@code silver:compiler:modification:list:listTypeExpr}: the type expression [te]; it
 * forwards to the type [te.typerep], keeping its own unparse and the errors of te.
 */
public final class PlistTypeExpr extends silver.compiler.definition.type.syntax.NTypeExpr {
	/**
	 * Child positions: index 1 is the inner type expression, and indexes 0 and 2 are the bracket
	 * terminals.
	 */
	public static final int i__G_2 = 0;
	public static final int i_te = 1;
	public static final int i__G_0 = 2;
	/**
	 * Null entries mark the bracket terminals; only position 1 is typed as a nonterminal.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:type:syntax:TypeExpr",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_listTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slot 1 gets an array, in the static block, since the terminals take no inherited
	 * attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for each child position, so no child's inherited attributes depend on a context type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds the value passed in, possibly a thunk, until its getter demands it
	 * and replaces it with the result.
	 */
	private Object child__G_2;
	private Object child_te;
	private Object child__G_0;
	
	static {
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}
	/**
	 * The origin is dropped; the location annotation goes to the superclass and the children are
	 * stored unevaluated.
	 */
	public PlistTypeExpr(final NOriginInfo origin, Object c__G_2, Object c_te, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_2 = c__G_2;
		this.child_te = c_te;
		this.child__G_0 = c__G_0;
	}
	public PlistTypeExpr(Object c__G_2, Object c_te, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_2, c_te, c__G_0, a_silver_core_location); }
	/**
	 * Forces the child and caches the value, so repeated calls return the same object without
	 * re-evaluating it.
	 */
	public final silver.compiler.modification.list.TLSqr_t getChild__G_2() {
		silver.compiler.modification.list.TLSqr_t result = (silver.compiler.modification.list.TLSqr_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_te);
		child_te = result;
		return result;
	}
	public final silver.compiler.modification.list.TRSqr_t getChild__G_0() {
		silver.compiler.modification.list.TRSqr_t result = (silver.compiler.modification.list.TRSqr_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Forces the requested child; indexes other than 0, 1 and 2 yield null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_2();
			case 1: return this.getChild_te();
			case 2: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Unforced view of the children, returning whatever is stored, thunk or value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_2;
			case 1: return this.child_te;
			case 2: return this.child__G_0;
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
	public boolean hasForward() {
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Three thunks nest here: the location, the PlistType, and inside it the inner
		// expression's typerep, so none of them is computed until needed. For [Integer], demanding
		// the forward's type yields the list type over the type that the inner expression
		// computed.
		return (Node)new silver.compiler.definition.type.syntax.PtyperepTypeExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.modification.list.PlistType(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr); } })); } }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(); } }));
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
		return "silver:compiler:modification:list:listTypeExpr";
	}
	/**
	 * Verifies the runtime type of each child in order and wraps a failure with the child's name
	 * before reporting TypeExpr as the result type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:list:listTypeExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:modification:list:listTypeExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:list:listTypeExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}
	static void initProductionAttributeDefinitions() {
		// The type variables written in [te] are those written in te.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.compiler.definition.type.syntax.CAlexicalTypeVariables(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		// Kinds of lexical type variables follow the same pattern: the collection is created in
		// the shared table only if no entry exists yet, and its base is te's value.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.compiler.definition.type.syntax.CAlexicalTyVarKinds(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		// Unparse is not taken from the forward; it rebuilds the source text, so an inner unparse
		// of "a" gives "[a]".
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)new StringCatter("["), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), (StringCatter)new StringCatter("]")));
			}
		};
		// The error collection is created only if absent; its base is the inner expression's
		// errors, so this node reports those errors.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PlistTypeExpr> {
		/**
		 * Requires a TypeExpr result, exactly 3 child ASTs and exactly the location annotation
		 * before reifying children in position order.
		 */
		public PlistTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:listTypeExpr AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:modification:list:listTypeExpr expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:list:listTypeExpr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:list:listTypeExpr", "_G_2", 3, 0, e);
			}
			Object c_te = null;
			try {
				c_te = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:list:listTypeExpr", "te", 3, 1, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:list:listTypeExpr", "_G_0", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// Position 0 is the location, guaranteed by the name check above.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:list:listTypeExpr", "silver:core:location", e);
			}
			return new PlistTypeExpr(c__G_2, c_te, c__G_0, a_silver_core_location);
		}
		/**
		 * Children come from positions 0 to 2 and the location from annotation position 0; the
		 * counter stays 0 throughout.
		 */
		public PlistTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_2 = (Object)children[0+counter];
			Object c_te = (Object)children[1+counter];
			Object c__G_0 = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PlistTypeExpr(c__G_2, c_te, c__G_0, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:list:listTypeExpr"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NTypeExpr> getNonterminalton() { return silver.compiler.definition.type.syntax.NTypeExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::TypeExpr ::= '[' te::TypeExpr ']' ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PlistTypeExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PlistTypeExpr> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.type.syntax.NTypeExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.type.syntax.NTypeExpr> {
		public final silver.compiler.definition.type.syntax.NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored; positional children and the location annotation map
			// directly to the constructor.
			return new PlistTypeExpr(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of 3 positional children plus a named location argument,
			// applied to LSqr_t, TypeExpr, RSqr_t and Location, giving TypeExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:list:LSqr_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:modification:list:RSqr_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		public final String toString() {
			return "silver:compiler:modification:list:listTypeExpr";
		}
	}
}
