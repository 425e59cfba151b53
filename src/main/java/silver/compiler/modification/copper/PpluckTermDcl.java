/*
 * Declares a value-environment entry for a terminal named by one string child, fn, and passes the
 * sourceGrammar and sourceLocation annotations to the superclass constructor. Its synthesized
 * attributes live in static tables shared by all instances, which
 * initProductionAttributeDefinitions fills once. In those tables, fullName echoes fn, typeScheme
 * is a terminal-id monotype, and three dispatchers choose how references and definitions of the
 * name are handled. The child is held as a thunk and forced on first access. The nested Prodleton
 * rebuilds an instance from an AST or from raw arrays after checking their shape, and Factory
 * builds one from positional and named arguments.
 */
package silver.compiler.modification.copper;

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
import common.exceptions.SilverError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.PerrorDefLHS;
import silver.compiler.definition.core.PerrorValueDef;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PterminalIdType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PpluckTermDcl extends silver.compiler.definition.env.NValueDclInfo {
	/**
	 * Position of the only child; getChild, getChildLazy and context.childAsIs all use index 0 for
	 * fn.
	 */
	public static final int i_fn = 0;
	public static final String[] childTypes = new String[] {
		null};
	/**
	 * Count of production-local attributes, taken from the package Init so that each
	 * local-attribute table below is sized to match it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_pluckTermDcl;
	public static final String[] occurs_local = new String[PpluckTermDcl.num_local_attrs];
	/**
	 * These tables are static, so an evaluator stored at an attribute index applies to every node
	 * of this production, not just one object.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
	/**
	 * One row per child, indexed by child position; getChildInheritedAttributes returns the row
	 * for a key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PpluckTermDcl.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PpluckTermDcl.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {
		-1};
	public static final int[] localInhContextTypeVars = new int[PpluckTermDcl.num_local_attrs];

	/**
	 * Holds either an unevaluated thunk or, after getChild_fn runs, the forced StringCatter that
	 * overwrote it.
	 */
	private Object child_fn;
	public PpluckTermDcl(final NOriginInfo origin, final Object c_fn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

		this.child_fn = c_fn;
	}
	public PpluckTermDcl(final Object c_fn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}


	/**
	 * Forces the child with Util.demand and writes the result back, so later calls skip
	 * evaluation; a forced value that is not a StringCatter fails at the cast.
	 */
	public final StringCatter getChild_fn() {
		StringCatter result = (StringCatter) Util.demand(this.child_fn);
		this.child_fn = result;
		return result;
	}

	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_fn();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, returns the stored object without forcing it, so the result may be a thunk
	 * or an already forced value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_fn;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * No node of this production forwards, so evalForward throws if a caller invokes it despite
	 * hasForward.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Production "  + "silver:compiler:modification:copper:pluckTermDcl" + " erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return PpluckTermDcl.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return PpluckTermDcl.occurs_local[i];
	}

	public String getName() { return "silver:compiler:modification:copper:pluckTermDcl"; }

	/**
	 * Forces fn and checks that its runtime type unifies with String, then reports ValueDclInfo; a
	 * failed unification or any SilverException during the check is rethrown as a TraceException
	 * that names child fn.
	 */
	public final TypeRep getType() {
		try {
		if (!common.TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn())))throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(final common.exceptions.SilverException e) {
		throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:copper:pluckTermDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	/**
	 * Until this runs, the slots shown here hold no evaluator from this class, so it has to be
	 * called before any node of this production is asked for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// top.attrOccursIndex = error(...); a value that is not a local or production attribute has no slot.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.Util.error("Internal compiler error: attrOccursIndex demanded of a value that is not a local or production attribute: " + context.undecorate().getName());
			}
		};
		// fullName is the fn child itself, read undecorated from position 0; for example, fn
		// "a:b:T" gives fullName "a:b:T".
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		// Each demand builds a new monotype whose inner PterminalIdType is created only when that
		// thunk is forced.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PmonoType(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new PterminalIdType();
				}}));
			}
		};
		// All three dispatchers are partial applications made with invokeNamedPartial from index
		// array {0} and no named arguments: references go through PpluckTerminalReference, while
		// definitions and left-hand-side definitions go through PerrorValueDef and PerrorDefLHS.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PpluckTerminalReference.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PerrorValueDef.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PerrorDefLHS.factory.invokeNamedPartial(new int[]{0}, null, null);
			}
		};

	}

	public static final RTTIManager.Prodleton<PpluckTermDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PpluckTermDcl> {
		public Prodleton() {}

		/**
		 * Validates before building: the result type must unify with ValueDclInfo, there must be
		 * exactly one child AST, and the annotation names must equal the expected array element by
		 * element, so the same two names in swapped order are rejected. For example, two child
		 * ASTs give "expected 1 child(ren), but got 2."
		 */
		public PpluckTermDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// make sure these arrays are of the same length
		assert(annotationNames.length == annotationASTs.length);
		// prod attrs, in order, matching prodleton member annotationNames
		int ia_silver_compiler_definition_env_sourceGrammar = 0;
		int ia_silver_compiler_definition_env_sourceLocation = 1;

		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
		if(!common.TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:pluckTermDcl AST.");

		if (childASTs.length != 1)
			throw new SilverError("Production silver:compiler:modification:copper:pluckTermDcl expected 1 child(ren), but got " + childASTs.length + ".");

		final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:compiler:modification:copper:pluckTermDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

		Object c_fn;
		try {
		c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch(final common.exceptions.SilverException e){
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:pluckTermDcl", "fn", 1, 0, e);
		}
		Object a_silver_compiler_definition_env_sourceGrammar;
		try {
		// sourceGrammar is reified as a String and sourceLocation as a silver:core:Location, from
		// annotation ASTs 0 and 1 in the order checked above; each failure is wrapped with the
		// annotation name.
		a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
		} catch(final common.exceptions.SilverException e){
		throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:pluckTermDcl", "silver:compiler:definition:env:sourceGrammar", e);
		}
		Object a_silver_compiler_definition_env_sourceLocation;
		try {
		a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
		} catch(final common.exceptions.SilverException e){
		throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:pluckTermDcl", "silver:compiler:definition:env:sourceLocation", e);
		}

		return new PpluckTermDcl(c_fn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Reads both arrays by position without checks: children[0] is fn, annos[0] is sourceGrammar
	 * and annos[1] is sourceLocation, with counter reset to 0 between the two arrays.
	 */
	public PpluckTermDcl constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c_fn = children[counter];
		counter = counter + 1;

		counter = 0;
		final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
		counter = counter + 1;
		final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
		counter = counter + 1;

		return new PpluckTermDcl(c_fn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public String getName() { return "silver:compiler:modification:copper:pluckTermDcl"; }
	public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() { return NValueDclInfo.nonterminalton; }
	public String getTypeUnparse() { return "top::ValueDclInfo ::= fn::String "; }
	public int getChildCount() { return 1; }
	public int getAnnoCount() { return 2; }

	public String[] getOccursInh() { return PpluckTermDcl.occurs_inh; }
	public String[] getChildTypes() { return PpluckTermDcl.childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return PpluckTermDcl.childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PpluckTermDcl> getProdleton() { return prodleton; }

	public static final NodeFactory<NValueDclInfo> factory = new Factory();

	/**
	 * Ignores originCtx and maps children[0] to fn, then annotations[0] and annotations[1] to
	 * sourceGrammar and sourceLocation.
	 */
	public static final class Factory extends NodeFactory<NValueDclInfo> {
		public Factory() {}
		@Override
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpluckTermDcl(children[0], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried type with one positional String parameter plus the named sourceGrammar
			// (String) and sourceLocation (Location), returning ValueDclInfo; the applied argument
			// types go positional first, then named.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "sourceGrammar" , "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		public final String toString() { return "silver:compiler:modification:copper:pluckTermDcl"; }
	}
}
