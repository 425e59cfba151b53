/*
 * Represents a BracketedOptTypeExprs node holding a single BracketedTypeExprs child plus a
 * location annotation, keeping the child unevaluated until first demanded. Every synthesized
 * attribute it defines (unparse, types, missingCount, freeVariables, envBindingTyVars) is copied
 * unchanged from the decorated child. Its two inherited attributes, initialEnv and appArgKinds,
 * are handed down from this node to the child. The attribute tables are static and shared by all
 * instances, so lookups return whatever initProductionAttributeDefinitions stored, or null for
 * slots it never filled. Prodleton rebuilds nodes from AST form with type, arity and annotation
 * checks, while Factory builds them straight from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PbotlSome extends NBracketedOptTypeExprs {
	/**
	 * Index of the only child; getChild, getChildLazy, childDecorated and the outer index of
	 * childInheritedAttributes all use it.
	 */
	public static final int i_btl = 0;
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:BracketedTypeExprs"};
	/**
	 * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars
	 * alike, so they index the same local attributes.
	 */
	public static final int num_local_attrs = silver.compiler.definition.type.syntax.Init.count_local__ON__silver_compiler_definition_type_syntax_botlSome;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	public static final  common.Lazy[] synthesizedAttributes = new common.Lazy[NBracketedOptTypeExprs.num_syn_attrs];
	/**
	 * The outer length is the child count, 1. Each row is indexed by the child nonterminal's own
	 * inherited-attribute numbering, not by this node's.
	 */
	public static final  common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final  common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final  common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
	// Row 0 is sized by BracketedTypeExprs's inherited count because the slots filled below use
	// that nonterminal's Init indices.
	childInheritedAttributes[0] = new common.Lazy[NBracketedTypeExprs.num_inh_attrs];
}
/**
 * Starts as whatever the caller passed, possibly a thunk; getChild_btl overwrites it with the
 * forced value.
 */
private Object /*NBracketedTypeExprs*/ btl;


	/**
	 * The location goes to the superclass; btl is stored as given, without forcing it.
	 */
	public PbotlSome(final NOriginInfo origin, final Object _btl, final Object _location) {
		super(_location);
		this.btl = _btl;
		
	}
	public PbotlSome(final Object btl, final Object location) {
		this(null, btl, location);
	}
	/**
	 * common.Util.demand forces a thunk if there is one. Writing the result back into btl means
	 * later calls skip evaluation. The cast fails with ClassCastException if the forced value is
	 * not a BracketedTypeExprs node.
	 */
	public final NBracketedTypeExprs getChild_btl() {
		final NBracketedTypeExprs undecorating = (NBracketedTypeExprs) common.Util.demand(this.btl);
		this.btl = undecorating;
		return undecorating;
	}
	
	@Override
	public Object getChild(final int index) {
		// Index 0 forces the child; any other index yields null rather than throwing.
		switch(index) {
		case i_btl: return getChild_btl();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object untouched, which may still be unevaluated, so callers can pass
		// it on without forcing it.
		switch(index) {
		case i_btl: return this.btl;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy getSynthesized(final int index) {
		// A slot that initProductionAttributeDefinitions never filled gives null; an index past
		// num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:botlSome erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:definition:type:syntax:botlSome";
	}
	@Override
	public final common.TypeRep getType() {
		// Forcing the child is part of the check: its runtime type must unify with
		// BracketedTypeExprs. A failed unification, or a SilverException while forcing, is
		// rethrown as a TraceException naming child btl. The result is fixed because the
		// production has no type parameters.
		try {
			
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), common.Reflection.getType(getChild_btl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException sc) {
			throw new common.exceptions.TraceException("While constructing type of child 'btl' of production 'silver:compiler:definition:type:syntax:botlSome'", sc);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs");
	}
	

	

	
	/**
	 * Each Lazy is evaluated later against the DecoratedNode of a particular instance, so one
	 * shared table serves every node.
	 */
	static void initProductionAttributeDefinitions() {
// The unparse of this node is exactly the child's unparse, read from the child as decorated under
// this node.
synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return context

.childDecorated(i_btl)

.synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)
;
	}
}
;
// types is the child's types list passed through unchanged.
synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return context

.childDecorated(i_btl)

.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)
;
	}
}
;
// missingCount is taken from the child as is, so an empty and a filled bracket list differ only
// through the child's own value.
synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return context

.childDecorated(i_btl)

.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)
;
	}
}
;
// freeVariables are the child's free variables; this production adds none.
synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return context

.childDecorated(i_btl)

.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)
;
	}
}
;
// envBindingTyVars is forwarded from the child in the same way.
synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return context

.childDecorated(i_btl)

.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)
;
	}
}
;
// Gives the child the initialEnv this node received, so the child sees the same environment as its
// parent.
childInheritedAttributes[i_btl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return context

.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)
; 
	}
}
; 
// appArgKinds flows from this node to the child unchanged, like initialEnv.
childInheritedAttributes[i_btl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() {
	public final Object eval(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		return context

.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)
; 
	}
}
; 

	}

	/**
	 * Runtime description of this production, used when reifying ASTs and when constructing nodes
	 * by reflection.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PbotlSome> {
		public Prodleton() {}
		@Override
		public PbotlSome reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final Object[] childValues = new Object[1];
			// One slot, for the location annotation.
			final Object[] annotationValues = new Object[1];
int i = 0;

			// Unify to get type vars resolved.
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs");
			// Unifying also resolves type variables in resultType. A caller expecting any
			// nonterminal other than BracketedOptTypeExprs gets a SilverError.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:botlSome AST.");
			}

			// Arity must be exactly 1; extra or missing children are rejected before any
			// reification.
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:botlSome expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] {
				"silver:core:location"
			};
			// Arrays.equals needs the same names in the same order, so the annotation list must be
			// exactly the single name silver:core:location.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:botlSome expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

				i=0;
			try {
				// The child AST is reified at BracketedTypeExprs using the supplied rules.
				childValues[i] = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[i]);
			} catch (common.exceptions.SilverException sc) {
				// Arguments are production name, child name, total child count 1 and failing index
				// i.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:botlSome", "btl", 1, i, sc);
			}

				i=0;
			try {
				// i was reset to 0, so the single annotation AST is reified at Location into
				// annotationValues[0].
				annotationValues[i] = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[i]);
			} catch (common.exceptions.SilverException sc) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:botlSome", "silver:core:location", sc);
			}
			// The location comes from annotationValues[0], where the reify step above stored it.
			return new PbotlSome(childValues[i_btl], annotationValues[0]);

		}
		@Override
		public PbotlSome constructDirect(final Object[] children, final Object[] annotations) {

// Purely positional: children[0] is btl and annotations[0] is location. Nothing is checked, so
// shorter arrays throw ArrayIndexOutOfBoundsException.
int _ca = 0;

_ca = 0;
final Object _c_btl = children[_ca++];
				_ca = 0;
final Object _an_location = annotations[_ca++];
return new PbotlSome(_c_btl, _an_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:botlSome";
		}
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs> getNonterminalton() {
			return NBracketedOptTypeExprs.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Human-readable signature of the production, one child btl of type
			// BracketedTypeExprs.
			return "top::BracketedOptTypeExprs ::= btl::BracketedTypeExprs ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * One shared instance; getProdleton returns it for every node of this production.
	 */
	public static final common.RTTIManager.Prodleton<PbotlSome> prodleton = new Prodleton();
	@Override
	public common.RTTIManager.Prodleton<PbotlSome> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NBracketedOptTypeExprs> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NBracketedOptTypeExprs> {
		public Factory() {}
		@Override
		public final NBracketedOptTypeExprs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional layout as constructDirect: children[0] becomes btl and
			// annotations[0] becomes location.
			return new PbotlSome(children[0], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Built inside out: a function type with 1 positional argument and the named argument
			// location is applied to BracketedTypeExprs, then to Location, and then to the result
			// type BracketedOptTypeExprs. This matches the argument order invoke expects.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"));
		}

		@Override
		public final String toString() { return "silver:compiler:definition:type:syntax:botlSome"; }
	}

}
