/*
 * Builds the node for a bracketed type list: a '<' token, a TypeExprs child tl and a '>' token, as
 * getTypeUnparse shows, plus a location annotation. initProductionAttributeDefinitions installs
 * its synthesized equations into static tables, and getSynthesized reads them by index. Most
 * equations pass tl's results through. freeVariables merges the free variables of tl's types, and
 * envBindingTyVars turns tl's lexical type variables into definitions in a new scope.
 * Prodleton.reify rebuilds the node from AST values with type and arity checks, while
 * constructDirect and Factory build it straight from arrays.
 */
package silver.compiler.definition.type.syntax;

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
 * Type arguments in angle brackets.
 */
public final class PbTypeList extends NBracketedTypeExprs {
	/**
	 * These child positions are used by getChild, getChildLazy and the equations. tl at index 1 is
	 * the only nonterminal child.
	 */
	public static final int i__G_0 = 0;
	public static final int i_tl = 1;
	public static final int i__G_2 = 2;
	/**
	 * The null entries mark the two token children, which have no nonterminal type.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:type:syntax:TypeExprs",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_bTypeList;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds one slot per child for inherited-attribute equations; the static block below decides
	 * which slots are filled.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child__G_0;
	private Object child_tl;
	private Object child__G_2;
	
	static {
		// Only tl gets an inherited-attribute table, sized by the NTypeExprs inherited count.
		// Slots 0 and 2 stay null, so getChildInheritedAttributes returns null for the tokens.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExprs.num_inh_attrs];
	}
	public PbTypeList(final NOriginInfo origin, Object c__G_0, Object c_tl, Object c__G_2, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_tl = c_tl;
		this.child__G_2 = c__G_2;
	}
	/**
	 * Builds the node with a null origin.
	 */
	public PbTypeList(Object c__G_0, Object c_tl, Object c__G_2, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_tl, c__G_2, a_silver_core_location); }
	public final silver.compiler.definition.core.TLT_t getChild__G_0() {
		// Demands the child and caches it. A value of another runtime type throws
		// ClassCastException here.
		silver.compiler.definition.core.TLT_t result = (silver.compiler.definition.core.TLT_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExprs getChild_tl() {
		silver.compiler.definition.type.syntax.NTypeExprs result = (silver.compiler.definition.type.syntax.NTypeExprs)Util.demand(child_tl);
		child_tl = result;
		return result;
	}
	public final silver.compiler.definition.core.TGT_t getChild__G_2() {
		silver.compiler.definition.core.TGT_t result = (silver.compiler.definition.core.TGT_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_tl();
			case 2: return this.getChild__G_2();
			// Any index other than 0, 1 or 2 gives null.
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the stored child without demanding it.
			case 0: return this.child__G_0;
			case 1: return this.child_tl;
			case 2: return this.child__G_2;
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
	 * This production does not forward, so evalForward throws SilverInternalError if it is ever
	 * called.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:bTypeList erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:bTypeList";
	}
	public final TypeRep getType() {
		try {
			// Each child's runtime type must unify with the type its position expects. A mismatch
			// throws SilverInternalError, and the catch wraps it, like any other SilverException,
			// in a TraceException naming the child.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LT_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:bTypeList'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), Reflection.getType(this.getChild_tl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:type:syntax:bTypeList'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:GT_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:bTypeList'", e);
		}
		// The result type is fixed, since no child's type feeds into it.
		return new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs");
	}
	static void initProductionAttributeDefinitions() {
		// The type variables named in the brackets, bound (with their kinds, where given) in a new scope
		// over initialEnv.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// tl's lexicalTyVarKinds and lexicalTypeVariables become the lk and l of
				// addNewLexicalTyVars, grammarName becomes its gn and this node's location its sl.
				// For example, a tl naming a and b yields one definition each, and both are handed
				// to newScopeEnv with initialEnv.
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PaddNewLexicalTyVars.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs), ((PbTypeList) context.undecorate()).getAnno_silver_core_location(), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs));
					}
				}), context.contextInheritedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs));
			}
		};
		// freeVariables: the union of the type variables of the types in the brackets.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The types are copied into a Java list so they can be walked by index.
				final java.util.List<Object> types = ((ConsCell) context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs)).toList();
				ConsCell tvs = ConsCell.nil;
				// Walking from the end and consing onto the front keeps the original order: types
				// [t1, t2] give [fv(t1), fv(t2)].
				for (int i = types.size() - 1; i >= 0; i--) {
					// Each type is decorated with this node as context and a null
					// inherited-attribute array before its freeVariables is read.
					tvs = new ConsCell(((common.Decorable) Util.demand(types.get(i))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), tvs);
				}
				return silver.compiler.definition.type.PsetUnionTyVarsAll.invoke(new OriginContext(context.undecorate(), null), tvs);
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Passes tl's lexicalTypeVariables through unchanged.
				return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
			}
		};
		// Every type in the list is written out: none is missing.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Integer.valueOf(0);
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Wraps tl's unparse in angle brackets: if tl unparses to X, the result is <X>.
				return new StringCatter(new StringCatter("<"), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs), new StringCatter(">")));
			}
		};
		// The errors collection is created only when the slot is empty. A collection already
		// installed there is kept, and only its base is set below.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value is tl's errors; child index 1 is i_tl.
				return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs);
			}
		});
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Passes tl's types through unchanged. freeVariables above reads the same
				// attribute from tl.
				return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PbTypeList> {
		public PbTypeList reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs are paired by position, so their lengths must match.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs");
			// resultType must unify with BracketedTypeExprs. Otherwise the error reports both the
			// type asked for and the type this production builds.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:bTypeList AST.");
			// Exactly three child ASTs are accepted. The annotation names must equal
			// ["silver:core:location"], and since Arrays.equals also checks order and length, an
			// extra or missing name fails.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:type:syntax:bTypeList expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:bTypeList expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				// Each child is reified against the type its position expects. A failure is
				// rethrown with the child's name, its index and the child count of 3.
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LT_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:bTypeList", "_G_0", 3, 0, e);
			}
			Object c_tl = null;
			try {
				c_tl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:bTypeList", "tl", 3, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:GT_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:bTypeList", "_G_2", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// annotationASTs[0] is the location, which the name check above guarantees.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:bTypeList", "silver:core:location", e);
			}
			// Uses the constructor without an origin.
			return new PbTypeList(c__G_0, c_tl, c__G_2, a_silver_core_location);
		}
		public PbTypeList constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so children and annotations are read at their plain positions.
			// Unlike reify, no count or type check is done.
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_tl = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PbTypeList(c__G_0, c_tl, c__G_2, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:type:syntax:bTypeList"; }
		
		public RTTIManager.Nonterminalton<NBracketedTypeExprs> getNonterminalton() { return NBracketedTypeExprs.nonterminalton; }
		public String getTypeUnparse() { return "top::BracketedTypeExprs ::= '<' tl::TypeExprs '>' ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PbTypeList> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PbTypeList> getProdleton() { return prodleton; }
	public static final NodeFactory<NBracketedTypeExprs> factory = new Factory();
	public static final class Factory extends NodeFactory<NBracketedTypeExprs> {
		public final NBracketedTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children go in position order, and annotations[0] must be the location.
			return new PbTypeList(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The curried type is LT_t -> TypeExprs -> GT_t -> Location -> BracketedTypeExprs. The
			// FunctionTypeRep records three positional arguments and the named location
			// annotation.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:LT_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new BaseTypeRep("silver:compiler:definition:core:GT_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:bTypeList";
		}
	}
}
