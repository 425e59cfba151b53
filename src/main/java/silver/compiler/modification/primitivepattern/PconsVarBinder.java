/*
 * Represents one step of a comma-separated list of variable binders: child v binds the matched
 * production's child at position bindingIndex, and child vs continues from the next position.
 * Attribute equations live in static Lazy tables, indexed by attribute number, that
 * initProductionAttributeDefinitions fills and decorated nodes read. The helpers share one
 * convention: binderDefs registers a name with binderId and slot 0, and binderTranslation declares
 * an array named args_ plus that same id, holding the child in entry 0, so both must derive the id
 * from the same node. Prodleton and Factory build instances from reified ASTs or argument arrays.
 */
package silver.compiler.modification.primitivepattern;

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
 * Production {@code silver:compiler:modification:primitivepattern:consVarBinder}: a binder followed by more binders, bound to consecutive children of the matched production.
 */
public final class PconsVarBinder extends NVarBinders {
	/**
	 * Child positions used with childAsIs and childDecorated; v and vs have rows in
	 * childInheritedAttributes, while the comma at 1 takes no inherited attributes.
	 */
	public static final int i_v = 0;
	public static final int i__G_1 = 1;
	public static final int i_vs = 2;
	/**
	 * Nonterminal type per child position; the comma token's slot is null, matching the row it
	 * lacks in childInheritedAttributes.
	 */
	public static final String[] childTypes = {"silver:compiler:modification:primitivepattern:VarBinder",null,"silver:compiler:modification:primitivepattern:VarBinders"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_consVarBinder;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by child position and then attribute index; row 1 stays null
	 * because the static block allocates rows only for v and vs.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child starts as whatever the constructor received, possibly an unevaluated thunk, and
	 * its getter replaces it with the demanded value on first access.
	 */
	private Object child_v;
	private Object child__G_1;
	private Object child_vs;
	
	static {
		// Rows are sized by the child's own nonterminal attribute count, because the index
		// constants used to fill them are per nonterminal.
		childInheritedAttributes[0] = new Lazy[silver.compiler.modification.primitivepattern.NVarBinder.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.modification.primitivepattern.NVarBinders.num_inh_attrs];
	}
	/**
	 * The origin is accepted but not stored; only the location annotation reaches the superclass.
	 */
	public PconsVarBinder(final NOriginInfo origin, Object c_v, Object c__G_1, Object c_vs, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_v = c_v;
		this.child__G_1 = c__G_1;
		this.child_vs = c_vs;
	}
	public PconsVarBinder(Object c_v, Object c__G_1, Object c_vs, Object a_silver_core_location) { this((NOriginInfo)null, c_v, c__G_1, c_vs, a_silver_core_location); }
	public final silver.compiler.modification.primitivepattern.NVarBinder getChild_v() {
		// Forces the child and writes the result back, so later calls and getChildLazy see the
		// evaluated value instead of the thunk.
		silver.compiler.modification.primitivepattern.NVarBinder result = (silver.compiler.modification.primitivepattern.NVarBinder)Util.demand(child_v);
		child_v = result;
		return result;
	}
	public final silver.compiler.definition.core.TComma_t getChild__G_1() {
		silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.modification.primitivepattern.NVarBinders getChild_vs() {
		silver.compiler.modification.primitivepattern.NVarBinders result = (silver.compiler.modification.primitivepattern.NVarBinders)Util.demand(child_vs);
		child_vs = result;
		return result;
	}
	/**
	 * Demands the child at the given position; positions outside 0 to 2 yield null rather than an
	 * exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_v();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_vs();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so it may still be a thunk if no getter has run
	 * yet.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_v;
			case 1: return this.child__G_1;
			case 2: return this.child_vs;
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
	 * There is no forward: all attributes come from the tables below, and evalForward only throws
	 * if it is reached anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:consVarBinder erroneously claimed to forward");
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
		return "silver:compiler:modification:primitivepattern:consVarBinder";
	}
	/**
	 * Checks each nonterminal child's runtime type by unifying it with the declared type, and
	 * rethrows a failure as a TraceException naming that child. The comma child is not checked,
	 * and the result is always VarBinders.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"), Reflection.getType(this.getChild_v())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:modification:primitivepattern:consVarBinder'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"), Reflection.getType(this.getChild_vs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'vs' of production 'silver:compiler:modification:primitivepattern:consVarBinder'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders");
	}
	static void initProductionAttributeDefinitions() {
		// defs: the definition for v's name, when v has one, placed ahead of the definitions from
		// vs; binderDefs does the work.
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return binderDefs(context);
			}
		};
		// boundNames: v's name consed onto vs's names, which are read lazily, or vs's names alone
		// when v is an underscore. If v names x and vs reports [y], the result is [x, y]; if v is
		// an underscore, it is just [y].
		synthesizedAttributes[Init.silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return binderName(context) == null ? context.childDecorated(2).synthesized(Init.silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders) : new ConsCell(binderName(context), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders));
			}
		};
		// varBinderCount counts every binder, named or not: one for v plus the count from vs, so a
		// vs reporting 2 gives 3.
		synthesizedAttributes[Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(1 + ((Integer)context.childDecorated(2).synthesized(Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders)).intValue());
			}
		};
		// translation: the statement that binds v's child, followed by the statements for vs;
		// binderTranslation builds it.
		synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return binderTranslation(context);
			}
		};
		// unparse: v's name or an underscore, then ", " and the unparse of vs, unless vs has no
		// bound names and a count of 0. Both tests matter: when vs is a single underscore,
		// boundNames is empty but the count is 1, so the result is "x, _" rather than "x".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter(binderName(context) == null ? "_" : binderName(context).toString()), ((ConsCell)context.childDecorated(2).synthesized(Init.silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders)).nil() && ((Integer)context.childDecorated(2).synthesized(Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders)).intValue() == 0 ? new StringCatter("") : new StringCatter(new StringCatter(", "), (StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders)));
			}
		};
		// vs starts at the next child position: if this node receives bindingIndex 0, v binds
		// child 0 and vs receives 1. Starting from 0 at the head of the list, each binder
		// therefore receives its own position.
		childInheritedAttributes[2][Init.silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(((Integer)context.inherited(Init.silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders)).intValue() + 1);
			}
		};
		// bindingTypes and bindingNames pass down unchanged; each binder picks its own entry by
		// bindingIndex instead of the list being shortened as it goes.
		childInheritedAttributes[2][Init.silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders);
			}
		};
		childInheritedAttributes[2][Init.silver_compiler_modification_primitivepattern_bindingNames__ON__silver_compiler_modification_primitivepattern_VarBinders] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_modification_primitivepattern_bindingNames__ON__silver_compiler_modification_primitivepattern_VarBinders);
			}
		};
	}
	
	/** The name the binder v gives its child, or null for an underscore. */
	public static StringCatter binderName(final DecoratedNode context) {
		// childAsIs gives the undecorated child, so the instanceof test identifies its production;
		// only varVarBinder carries a name, and every other binder yields null.
		final Object v = context.childAsIs(i_v);
		if (v instanceof PvarVarBinder) {
			// The name is read from the varVarBinder's child 0 through its name attribute.
			return (StringCatter)context.childDecorated(i_v).childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		}
		return null;
	}

	/**
	 * The type of the child this binder matches: its entry of bindingTypes; a nonterminal child is bound
	 * decorated, and a reference to it may take it decorated or not (as a child reference may).
	 */
	public static Object binderType(final DecoratedNode context) {
		// Steps through bindingTypes index times and stops early if the list runs out. For index 2
		// and types [Integer, Foo, String], it takes two tails and returns String, unless String
		// is a nonterminal.
		final int index = ((Integer)context.inherited(Init.silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders)).intValue();
		ConsCell tys = (ConsCell)context.inherited(Init.silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders);
		for (int i = 0; i < index && !tys.nil(); i++) {
			tys = tys.tail();
		}
		// A type list shorter than index plus one yields a fresh type variable instead of an
		// error.
		if (tys.nil()) {
			return silver.compiler.definition.type.PfreshType.invoke(new OriginContext(context.undecorate(), null));
		}
		final silver.compiler.definition.type.NType t = (silver.compiler.definition.type.NType)tys.head();
		// The type is decorated with no inherited attributes only to read isNonterminal. A
		// nonterminal type becomes ntOrDecType with a fresh inherited set and a fresh type, which
		// is what binderTranslation tests for.
		if (((Boolean)t.decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue()) {
			return new silver.compiler.definition.type.PntOrDecType(t, silver.compiler.definition.type.PfreshInhSet.invoke(new OriginContext(context.undecorate(), null)), silver.compiler.definition.type.PfreshType.invoke(new OriginContext(context.undecorate(), null)));
		}
		return t;
	}

	/** The Java array that holds the bound child; references to the name read its entry 0. */
	public static int binderId(final DecoratedNode context) {
		// Derived from the undecorated node's identity, so binderDefs and binderTranslation, which
		// each call this separately, get the same number for the same node. Masking clears the
		// sign bit so the number can sit inside a Java identifier: an identity hash of -5 becomes
		// 2147483643.
		return System.identityHashCode(context.undecorate()) & 0x7fffffff;
	}

	/** The definition of the bound name for the expression of the pattern, followed by the rest's. */
	public static ConsCell binderDefs(final DecoratedNode context) {
		// The rest is demanded whether or not v has a name, so an underscore simply passes the
		// definitions from vs upward.
		final Object rest = context.childDecorated(i_vs).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders);
		final StringCatter name = binderName(context);
		if (name == null) {
			return (ConsCell)rest;
		}
		// Passes binderId and 0, the array and entry that binderTranslation fills, together with
		// this node's grammar name, location, name and type from binderType.
		final Object def = silver.compiler.modification.lambda_fn.PlambdaParamDef.invoke(new OriginContext(context.undecorate(), null),
			context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_VarBinders),
			((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), name, binderType(context),
			Integer.valueOf(binderId(context)), Integer.valueOf(0));
		return new ConsCell(def, rest);
	}

	/** Binds the child to the name: the decorated child for a nonterminal, the child itself otherwise. */
	public static StringCatter binderTranslation(final DecoratedNode context) {
		// The statements for vs come after this binder's own, so the generated code declares the
		// arrays in list order.
		final StringCatter rest = (StringCatter)context.childDecorated(i_vs).synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders);
		// An underscore emits nothing of its own and declares no array.
		if (binderName(context) == null) {
			return rest;
		}
		final int index = ((Integer)context.inherited(Init.silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders)).intValue();
		final Object t = binderType(context);
		// The child is read decorated exactly when binderType chose ntOrDecType. With index 1, a
		// non-nonterminal type and id 42, this yields "final Object[] args_42 = new
		// Object[]{scrutinee.childAsIsLazy(1)}; " followed by the rest.
		final boolean nt = t instanceof silver.compiler.definition.type.PntOrDecType;
		return new StringCatter(new StringCatter("final Object[] args_" + binderId(context) + " = new Object[]{scrutinee." + (nt ? "childDecoratedLazy(" : "childAsIsLazy(") + index + ")}; "), rest);
	}

	/**
	 * Runtime metadata for the production; reify rebuilds an instance from an AST after checking
	 * its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PconsVarBinder> {
		/**
		 * Checks, in order, that the requested type unifies with VarBinders, that there are
		 * exactly 3 child ASTs, and that the annotation names equal exactly the single location
		 * name. Each child is then reified against its declared type, and a failure is rethrown
		 * naming the child, the child count and the child's position.
		 */
		public PconsVarBinder reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:consVarBinder AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:modification:primitivepattern:consVarBinder expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:primitivepattern:consVarBinder expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_v = null;
			try {
				c_v = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consVarBinder", "v", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consVarBinder", "_G_1", 3, 1, e);
			}
			Object c_vs = null;
			try {
				c_vs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:consVarBinder", "vs", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:consVarBinder", "silver:core:location", e);
			}
			return new PconsVarBinder(c_v, c__G_1, c_vs, a_silver_core_location);
		}
		/**
		 * Takes children 0 to 2 and annos 0 as given, without type checks; counter stays 0
		 * throughout.
		 */
		public PconsVarBinder constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_v = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_vs = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PconsVarBinder(c_v, c__G_1, c_vs, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:primitivepattern:consVarBinder"; }
		
		public RTTIManager.Nonterminalton<NVarBinders> getNonterminalton() { return NVarBinders.nonterminalton; }
		public String getTypeUnparse() { return "top::VarBinders ::= v::VarBinder _G_1::TComma_t vs::VarBinders ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PconsVarBinder> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsVarBinder> getProdleton() { return prodleton; }
	/**
	 * Builds nodes from argument arrays through the constructor that supplies no origin.
	 */
	public static final NodeFactory<NVarBinders> factory = new Factory();
	public static final class Factory extends NodeFactory<NVarBinders> {
		public final NVarBinders invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsVarBinder(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type: the three children and then the location annotation are
			// applied in order, giving VarBinders.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinder")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"));
		}
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:consVarBinder";
		}
	}
}
