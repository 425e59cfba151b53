/*
 * Builds the node for a name lookup over a list of found declarations and defines its synthesized
 * attributes from that list. dcls passes the list through and found tests that it is non-empty.
 * dcl, fullName and typeScheme read the first entry, and when the list is empty fullName and
 * typeScheme fall back on an undeclared name and an error type. The errors attribute gives one
 * undeclared-name error for an empty list, none for a single entry and one ambiguity error for two
 * or more. A declaration's fullName and typeScheme are read by decorating it and asking for the
 * synthesized slot held in d_fullName or d_typeScheme, so those fields must be valid slot indices
 * for the declarations' type. The nested Prodleton and Factory build nodes from an AST or from a
 * child array, and each passes -1, -1 and null for the three declaration values.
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
import silver.core.Pcons;

/**
 * Looks a name up among the declarations found for it. kind names what is looked up ("value",
 * "type", "attribute"), for messages. No declaration is an undeclared-name error; more than one is
 * an ambiguity error listing their full names. The three values before the children are the slot
 * indices of fullName and typeScheme on the declarations, and one more context value; they come
 * from the declaration type and are not children.
 */
public final class PcustomLookup extends NQNameLookup {
	/**
	 * Child positions. These match the cases of getChild and getChildLazy and the childAsIs calls
	 * in the attribute definitions: for example, childAsIs(1) is dcls and childAsIsLazy(3) is l.
	 */
	public static final int i_kind = 0;
	public static final int i_dcls = 1;
	public static final int i_name = 2;
	public static final int i_l = 3;
	/**
	 * Only l carries a nonterminal type name; the null entries mark the two String children and
	 * the list child.
	 */
	public static final String[] childTypes = {null,null,null,"silver:core:Location"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_customLookup;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child. This class fills none of them, so no child gets inherited attributes
	 * from this production.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Slot indices that dclAttribute uses to read fullName and typeScheme from a decorated
	 * declaration; they are final, so they are fixed when the node is built.
	 */
	final int d_fullName;
	final int d_typeScheme;
	final Object d_context;
	/**
	 * Each child field holds either a thunk or an already computed value, and the getters below
	 * overwrite it with the demanded value.
	 */
	private Object child_kind;
	private Object child_dcls;
	private Object child_name;
	private Object child_l;
	/**
	 * Children may be passed unevaluated; nothing is demanded here.
	 */
	public PcustomLookup(final NOriginInfo origin, final int d_fullName, final int d_typeScheme, final Object d_context, Object c_kind, Object c_dcls, Object c_name, Object c_l) {
		super();
		this.d_fullName = d_fullName;
		this.d_typeScheme = d_typeScheme;
		this.d_context = d_context;
		this.child_kind = c_kind;
		this.child_dcls = c_dcls;
		this.child_name = c_name;
		this.child_l = c_l;
	}
	/**
	 * Delegates to the main constructor with a null origin.
	 */
	public PcustomLookup(final int d_fullName, final int d_typeScheme, final Object d_context, Object c_kind, Object c_dcls, Object c_name, Object c_l) { this((NOriginInfo)null, d_fullName, d_typeScheme, d_context, c_kind, c_dcls, c_name, c_l); }

	/**
	 * Decorates a found declaration with no inherited attributes and reads the attribute in the
	 * given slot (fullName or typeScheme).
	 */
	static Object dclAttribute(final DecoratedNode context, final Object dcl, final int slot) {
		// The declaration is cast to Node, so every entry of dcls that reaches here must be a node
		// whose type has the requested synthesized slot; context becomes the parent it is
		// decorated under.
		return ((Node)dcl).decorate(context, (Lazy[])null).synthesized(slot);
	}

	/**
	 * The full names of all declarations found, one per line, for the ambiguity message.
	 */
	static StringCatter fullNames(final DecoratedNode context) {
		// The node is needed only for its d_fullName slot index; the list itself is read from
		// child 1.
		final PcustomLookup self = (PcustomLookup)context.undecorate();
		final StringBuilder sb = new StringBuilder();
		// Walks dcls from head to nil. For two declarations with full names a:x and b:x, the
		// result is "\ta:x\n\tb:x\n". The errors attribute calls this only when the list has two
		// or more entries.
		for (ConsCell c = (ConsCell)context.childAsIs(1); !c.nil(); c = c.tail()) {
			sb.append("\t").append(dclAttribute(context, c.head(), self.d_fullName).toString()).append("\n");
		}
		return new StringCatter(sb.toString());
	}
	/**
	 * Demands the thunk on the first call and stores the value back, so later calls, and
	 * getChildLazy, see the evaluated String without running it again.
	 */
	public final common.StringCatter getChild_kind() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_kind);
		child_kind = result;
		return result;
	}
	public final common.ConsCell getChild_dcls() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_dcls);
		child_dcls = result;
		return result;
	}
	public final common.StringCatter getChild_name() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_name);
		child_name = result;
		return result;
	}
	public final silver.core.NLocation getChild_l() {
		silver.core.NLocation result = (silver.core.NLocation)Util.demand(child_l);
		child_l = result;
		return result;
	}
	/**
	 * Forces the child through its getter, so the value returned is evaluated; an index outside
	 * 0..3 gives null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_kind();
			case 1: return this.getChild_dcls();
			case 2: return this.getChild_name();
			case 3: return this.getChild_l();
			default: return null;
		}
	}
	/**
	 * Returns the stored field as is, which may still be an unevaluated thunk if no getter has run
	 * yet.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_kind;
			case 1: return this.child_dcls;
			case 2: return this.child_name;
			case 3: return this.child_l;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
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
	 * Attributes are defined directly on this production, and evalForward throws if it is called
	 * despite this.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:customLookup erroneously claimed to forward");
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
		return "silver:compiler:definition:core:customLookup";
	}
	/**
	 * Forces all four children and unifies each with its declared type; a mismatch throws, wrapped
	 * with the child's name. The dcls check uses a fresh type variable for the element, so a list
	 * of any element type passes. The result type does not depend on the children.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_kind())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'kind' of production 'silver:compiler:definition:core:customLookup'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new common.VarTypeRep()), Reflection.getType(this.getChild_dcls())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'dcls' of production 'silver:compiler:definition:core:customLookup'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_name())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'name' of production 'silver:compiler:definition:core:customLookup'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_l())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:core:customLookup'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:QNameLookup");
	}
	static void initProductionAttributeDefinitions() {
		// dcls is child 1 returned unchanged, with no decoration.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(1);
			}
		};
		// found is true for any non-empty list, whether it holds one declaration or several.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return !((ConsCell)context.childAsIs(1)).nil();
			}
		};
		// dcl is the first declaration; when there are several, the rest are not used here and are
		// reported through errors instead.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((ConsCell)context.childAsIs(1)).head();
			}
		};
		// With no declarations, the name is built from kind and name: kind "value" and name "x"
		// give "undeclared:value:x". Otherwise it is the first declaration's full name, read
		// through the d_fullName slot.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((ConsCell)context.childAsIs(1)).nil() ? new StringCatter(new StringCatter("undeclared:"), new StringCatter((StringCatter)context.childAsIs(0), new StringCatter(new StringCatter(":"), (StringCatter)context.childAsIs(2)))) : dclAttribute(context, ((ConsCell)context.childAsIs(1)).head(), ((PcustomLookup)context.undecorate()).d_fullName);
			}
		};
		// An empty list gives a mono type wrapping an error type; otherwise the result is the
		// first declaration's scheme, read from the d_typeScheme slot.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((ConsCell)context.childAsIs(1)).nil() ? new silver.compiler.definition.type.PmonoType(new silver.compiler.definition.type.PerrorType()) : dclAttribute(context, ((ConsCell)context.childAsIs(1)).head(), ((PcustomLookup)context.undecorate()).d_typeScheme);
			}
		};
		// The null check keeps any collection object already stored in this slot by another
		// initializer; setBase then supplies this production's own part.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Three cases on dcls. An empty list gives one error at l, e.g. "Undeclared value
				// 'x'.". One entry gives no errors. Two or more give one error, "Ambiguous
				// reference to value 'x'. Possibilities are:" followed by the tab-indented lines
				// from fullNames. Each error gets a new construction origin from this node, and l
				// is passed without being forced.
				return ((ConsCell)context.childAsIs(1)).nil() ? Pcons.invoke(originCtx, new silver.langutil.Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(3), new StringCatter(new StringCatter("Undeclared "), new StringCatter((StringCatter)context.childAsIs(0), new StringCatter(new StringCatter(" '"), new StringCatter((StringCatter)context.childAsIs(2), new StringCatter("'.")))))), ConsCell.nil) : (((ConsCell)context.childAsIs(1)).tail().nil() ? ConsCell.nil : Pcons.invoke(originCtx, new silver.langutil.Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(3), new StringCatter(new StringCatter("Ambiguous reference to "), new StringCatter((StringCatter)context.childAsIs(0), new StringCatter(new StringCatter(" '"), new StringCatter((StringCatter)context.childAsIs(2), new StringCatter(new StringCatter("'. Possibilities are:\n"), (StringCatter)fullNames(context))))))), ConsCell.nil));
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PcustomLookup> {
		/**
		 * Checks, in order, that the result type unifies with QNameLookup, that there are 4
		 * children and that there are no annotations. It then reifies each child against its
		 * declared type, and a failure is rethrown naming the child and its position out of 4.
		 */
		public PcustomLookup reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QNameLookup");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:customLookup AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:core:customLookup expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:customLookup expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_kind = null;
			try {
				c_kind = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:customLookup", "kind", 4, 0, e);
			}
			Object c_dcls = null;
			try {
				c_dcls = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new common.VarTypeRep()), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:customLookup", "dcls", 4, 1, e);
			}
			Object c_name = null;
			try {
				c_name = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:customLookup", "name", 4, 2, e);
			}
			Object c_l = null;
			try {
				c_l = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:customLookup", "l", 4, 3, e);
			}
			// Reified nodes carry -1 for both slot indices and null for the context value.
			return new PcustomLookup(-1, -1, null, c_kind, c_dcls, c_name, c_l);
		}
		public PcustomLookup constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so the children are taken by position 0 to 3; annos is not read.
			int counter = 0;
			Object c_kind = (Object)children[0+counter];
			Object c_dcls = (Object)children[1+counter];
			Object c_name = (Object)children[2+counter];
			Object c_l = (Object)children[3+counter];
			counter = 0;
			return new PcustomLookup(-1, -1, null, c_kind, c_dcls, c_name, c_l);
		}
		public String getName() { return "silver:compiler:definition:core:customLookup"; }
		
		public RTTIManager.Nonterminalton<NQNameLookup> getNonterminalton() { return NQNameLookup.nonterminalton; }
		public String getTypeUnparse() { return "top::QNameLookup ::= kind::String dcls::[a] name::String l::Location ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PcustomLookup> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PcustomLookup> getProdleton() { return prodleton; }
	public static final NodeFactory<NQNameLookup> factory = new Factory();
	public static final class Factory extends NodeFactory<NQNameLookup> {
		public final NQNameLookup invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children must hold at least four entries; originCtx and annotations are not read.
			return new PcustomLookup(-1, -1, null, children[0], children[1], children[2], children[3]);
		}
		public final AppTypeRep getType() {
			// Curried type of the constructor: a four-argument function with no annotation names,
			// applied to String, a list of a type variable, String and Location, giving
			// QNameLookup.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new common.VarTypeRep())), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:QNameLookup"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:customLookup";
		}
	}
}
