/*
 * Represents one NamedAST_c node with three children (a QName_t token, an Equal_t token and an
 * AST_c subtree) and a location annotation. Children are kept as possibly unevaluated objects, and
 * the typed getters force them on first access. All instances share static attribute tables, which
 * initProductionAttributeDefinitions fills: unparse joins the name's lexeme, " = " and the
 * subtree's unparse; ast builds a PnamedAST; errors takes its base value from the subtree. The
 * nested Prodleton rebuilds a node from reflected ASTs after checking its type, child count and
 * annotation names, and Factory builds one from positional arrays.
 */
package silver.reflect.concretesyntax;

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
import silver.core.PnamedAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 extends NNamedAST_c {
	
	/**
	 * Child positions: getChild, getChildLazy and the attribute code (which uses the literals 0
	 * and 2) all rely on this order, which matches the constructor's parameter order.
	 */
	public static final int i_n = 0;
	public static final int i__G_1 = 1;
	public static final int i_v = 2;
	
	/**
	 * Only the AST_c child at index 2 carries a type name here; the two token children have null
	 * entries.
	 */
	public static final String[] childTypes = { null, null, "silver:reflect:concretesyntax:AST_c" };
	
	/**
	 * Init supplies the local attribute count, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized by it, so any key passed
	 * to getLocal or getNameOfLocalAttr must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	
	/**
	 * These tables are static, so every instance shares them; each is indexed by attribute ids
	 * taken from Init.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedAST_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes      = new Lazy[NNamedAST_c.num_syn_attrs];
	/**
	 * There is one slot per child, but only the slot for v is allocated below; slots 0 and 1 stay
	 * null, so getChildInheritedAttributes(0) and getChildInheritedAttributes(1) return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes            = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static
	{
		// Only the AST_c child gets an inherited-attribute table, sized by NAST_c.num_inh_attrs.
		childInheritedAttributes[i_v] = new Lazy[NAST_c.num_inh_attrs];
	}
	
	/**
	 * Each field holds whatever the constructor was given until its getter runs; the getter then
	 * stores the result of Util.demand back into the field, so later calls reuse it.
	 */
	private Object child_n;
	private Object child_equal;
	private Object child_v;
	
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(final NOriginInfo _origin, Object _child_n, Object _child_equal, Object _child_v, Object _anno_silver_core_location) {
		super(_anno_silver_core_location);
		child_n = _child_n;
		child_equal = _child_equal;
		child_v = _child_v;
	}
	/**
	 * This is the constructor that reify, constructDirect and Factory use; it passes a null
	 * origin.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(Object _child_n, Object _child_equal, Object _child_v, Object _anno_silver_core_location) {
		this(null, _child_n, _child_equal, _child_v, _anno_silver_core_location);
	}
	
	public final TQName_t getChild_n() {
		TQName_t o = (TQName_t)Util.demand(child_n);
		child_n = o;
		return o;
	}
	public final TEqual_t getChild__G_1() {
		TEqual_t o = (TEqual_t)Util.demand(child_equal);
		child_equal = o;
		return o;
	}
	public final NAST_c getChild_v() {
		NAST_c o = (NAST_c)Util.demand(child_v);
		child_v = o;
		return o;
	}
	/**
	 * Forces the requested child through its typed getter; an index outside 0 to 2 returns null
	 * instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_n: return getChild_n();
			case i__G_1: return getChild__G_1();
			case i_v: return getChild_v();
			default: return null;
		}
	}
	
	/**
	 * Returns the raw field without forcing it, so the caller gets the value as given or, after a
	 * getter has run, the cached result.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_n: return child_n;
			case i__G_1: return child_equal;
			case i_v: return child_v;
			default: return null;
		}
	}
	
	/**
	 * The count of 3 must match the index constants, Prodleton.getChildCount and the length check
	 * in reify.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * Because this returns false, callers must not call evalForward, which always throws
	 * SilverInternalError.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public Lazy getLocal(final int key) {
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0";
	}	
	/**
	 * Forces and checks the children in the order n, _G_1, v by unifying each child's reflected
	 * type with its declared base type. A failed unification throws SilverInternalError, and any
	 * SilverException raised in a block is wrapped in a TraceException that names the child. A
	 * fault in n is therefore reported before v is ever forced.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(getChild_n())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Equal_t"), Reflection.getType(getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), Reflection.getType(getChild_v())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'v' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c");
	}
	/**
	 * The synthesized slots start out null, so this must run before any attribute of this
	 * production is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c] = new Lazy() {
			public final Object eval(DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Child 0 is read as-is for its lexeme, while child 2 is decorated to get its
				// unparse. For example, lexeme "x" and child unparse "1" give "x = 1".
				return(new StringCatter(((TQName_t)context.childAsIs(0)).lexeme, new StringCatter(new StringCatter(" = "), (StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c))));
			}
		};
	
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c] = new Lazy() {
			public final Object eval(DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The child's ast is passed as a lazy value, so it is only evaluated when the
				// PnamedAST needs it. The new origin is built from the undecorated form of this
				// node.
				return(new PnamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), ((TQName_t)context.childAsIs(0)).lexeme, context.childDecoratedSynthesizedLazy(2,Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c)));
			}
		};
	
		// The null check keeps a collection attribute that is already in this slot rather than
		// replacing it; setBase below then installs this production's base value on whichever
		// object is there.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c);
	
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c]).setBase(new Lazy() {
			public final Object eval(DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Without other contributions, the errors of this node equal the errors of the
				// AST_c child.
				return context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
			}
		});
	}
	/**
	 * Runtime type info for this production: it reifies nodes from generic ASTs and reports arity,
	 * annotation count and child types.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0> {

		@SuppressWarnings("unchecked")
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 reify(final NAST originAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assertion only runs when assertions are enabled; the index reads below assume
			// the two arrays have the same length.
			assert(annotationNames.length == annotationASTs.length);
			// Location is the only annotation, so its AST is expected at position 0.
			final int locationIndex = 0;
			// type check constructed AST
			TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c");
			// resultType is unified with NamedAST_c; a mismatch throws SilverError before any
			// child is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 AST.");
			}
			// check number of children
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// check annotations are correct
			String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs the same length and order, so only exactly
			// {"silver:core:location"} passes; an empty array or extra names are rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Reify children and annotations into silver values:
			Object reified_child_n = null;
			// Each child is reified against its declared type, and a failure is wrapped with the
			// production name, the child name, the child count 3 and the child's index.
			try {
				reified_child_n = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "n", 3, 0, s);
			}
			Object reified_child_equal = null;
			try {
				reified_child_equal = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Equal_t"), childASTs[1]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "_G_1", 3, 1, s);
			}
			Object reified_child_v = null;
			try {
				reified_child_v = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childASTs[2]);
			} catch (SilverException s) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "v", 3, 2, s);
			}
			final Object reified_anno_silver_core_location;
			try {
				// The annotation is reified as silver:core:Location from position locationIndex,
				// and a failure is reported with the annotation's name.
				reified_anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (SilverException s) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0", "silver:core:location", s);
			}
	
			// The four-argument constructor is used, so a reified node has a null origin.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(reified_child_n, reified_child_equal, reified_child_v, reified_anno_silver_core_location);
		}
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0 constructDirect(final Object[] children0, final Object[] annopairs0) {
			// Reads children by position without checking lengths, so children0 must hold at least
			// three entries in the order n, equal, v.
			int c = 0;
			Object n = (Object)children0[c++];
			Object equal = (Object)children0[c++];
			Object v = (Object)children0[c++];
	
			// The counter is reset so the annotation is read from the start of annopairs0, which
			// must hold at least one entry.
			c = 0;
			Object location = (Object)annopairs0[c++];
	
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0((Object)n, (Object)equal, (Object)v, (Object)location);
		}
		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0";
		}
		@Override
		public RTTIManager.Nonterminalton<NNamedAST_c> getNonterminalton() {
			return NNamedAST_c.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Human-readable signature: three children (name, '=', AST_c) producing NamedAST_c.
			return " => top::NamedAST_c ::= n::QName_t '=' v::AST_c ";
		}
		@Override
		public int getChildCount() {
			return 3;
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
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * A single shared Prodleton serves every instance through getProdleton.
	 */
	public final static RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0> prodleton = new Prodleton();
	@Override
	public final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0> getProdleton() { return prodleton; }
	public static final class Factory extends NodeFactory<NNamedAST_c> {
		@Override
		public final NNamedAST_c invoke(final OriginContext c, final Object[] children, final Object[] annotations) {
			// Children and annotations are taken by position: children[0..2] and annotations[0]
			// must be present.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the constructor as a curried type: a function of three children plus a
			// named location annotation, applied in turn to QName_t, Equal_t, AST_c and Location,
			// and yielding NamedAST_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:Equal_t")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c"));
		}
		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0";
		}
	}
	public final static NodeFactory<NNamedAST_c> factory = new Factory();
	
	
}
