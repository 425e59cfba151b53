/*
 * Holds one occurs-declaration entry of type OccursDclInfo. It is built from six children (a name
 * string, two Type values, a Context, a list of TyVar and a second string) and two annotations,
 * sourceGrammar and sourceLocation. Children are stored unevaluated, and the typed getters force
 * them on first use and cache the result in the same field. Attribute equations live in static
 * Lazy tables shared by every instance, which initProductionAttributeDefinitions fills; until it
 * has run, the lookups return null. Factory and Prodleton give positional and AST-driven ways to
 * build instances, and the node never forwards.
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

import silver.compiler.definition.env.NOccursDclInfo;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PannoPatternConstraintDcl extends NOccursDclInfo {
	/**
	 * Child positions; the constructor parameters, getChild, getChildLazy, Factory.invoke and
	 * constructDirect all use this same order, so changing one index means changing every one of
	 * them.
	 */
	public static final int i_fnat = 0;
	public static final int i_ntty = 1;
	public static final int i_atty = 2;
	public static final int i_oc = 3;
	public static final int i_tvs = 4;
	public static final int i_scrutineeTrans = 5;
	/**
	 * Per-child nonterminal names indexed by the constants above; fnat, tvs and scrutineeTrans
	 * hold null because they are a String, a list and a String rather than nonterminals, as
	 * getTypeUnparse shows.
	 */
	public static final String[] childTypes = {
		null,
		"silver:compiler:definition:type:Type",
		"silver:compiler:definition:type:Type",
		"silver:compiler:definition:type:Context",
		null,
		null
	};
	/**
	 * The local attribute count comes from the grammar's Init class, and the local arrays below
	 * are sized from it, so the two must agree.
	 */
	public static final int num_local_attrs = silver.compiler.modification.primitivepattern.Init.count_local__ON__silver_compiler_modification_primitivepattern_annoPatternConstraintDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NOccursDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NOccursDclInfo.num_syn_attrs];
	/**
	 * One slot per child (six, matching getNumberOfChildren); only ntty, atty and oc get inner
	 * arrays, so getChildInheritedAttributes returns null for the other three indices.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static { childInheritedAttributes[i_ntty] = new Lazy[NType.num_inh_attrs]; }
	static { childInheritedAttributes[i_atty] = new Lazy[NType.num_inh_attrs]; }
	static { childInheritedAttributes[i_oc] = new Lazy[NContext.num_inh_attrs]; }
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One -1 entry per child, six in total, in the same index order.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the caller passed (possibly an unevaluated thunk) and
	 * is overwritten with the forced value by its getter.
	 */
	private Object child_fnat;
	private Object child_ntty;
	private Object child_atty;
	private Object child_oc;
	private Object child_tvs;
	private Object child_scrutineeTrans;



	/**
	 * Stores the six children without forcing them; the two annotations go to the superclass
	 * constructor, and origin is accepted but not kept by this constructor.
	 */
	public PannoPatternConstraintDcl(final NOriginInfo origin, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

		child_fnat = c_fnat;
		child_ntty = c_ntty;
		child_atty = c_atty;
		child_oc = c_oc;
		child_tvs = c_tvs;
		child_scrutineeTrans = c_scrutineeTrans;
	}
	
	/**
	 * Convenience form with a null origin; Factory, reify and constructDirect all build instances
	 * through it.
	 */
	public PannoPatternConstraintDcl(final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Util.demand forces the stored value, and writing it back means later calls skip evaluation;
	 * if the value is not a StringCatter the cast throws ClassCastException here rather than at
	 * construction.
	 */
	public final StringCatter getChild_fnat() {
		StringCatter result = (StringCatter) Util.demand(child_fnat);
		child_fnat = result;
		return result;
	}
	public final NType getChild_ntty() {
		NType result = (NType) Util.demand(child_ntty);
		child_ntty = result;
		return result;
	}
	public final NType getChild_atty() {
		NType result = (NType) Util.demand(child_atty);
		child_atty = result;
		return result;
	}
	public final NContext getChild_oc() {
		NContext result = (NContext) Util.demand(child_oc);
		child_oc = result;
		return result;
	}
	public final ConsCell getChild_tvs() {
		ConsCell result = (ConsCell) Util.demand(child_tvs);
		child_tvs = result;
		return result;
	}
	public final StringCatter getChild_scrutineeTrans() {
		StringCatter result = (StringCatter) Util.demand(child_scrutineeTrans);
		child_scrutineeTrans = result;
		return result;
	}


	/**
	 * Forces the requested child through its getter; an index outside 0..5 yields null instead of
	 * an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i_fnat: return getChild_fnat();
			case i_ntty: return getChild_ntty();
			case i_atty: return getChild_atty();
			case i_oc: return getChild_oc();
			case i_tvs: return getChild_tvs();
			case i_scrutineeTrans: return getChild_scrutineeTrans();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so the result is a thunk until the matching
	 * getter or getChild has run once, and the forced value after that.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_fnat: return child_fnat;
			case i_ntty: return child_ntty;
			case i_atty: return child_atty;
			case i_oc: return child_oc;
			case i_tvs: return child_tvs;
			case i_scrutineeTrans: return child_scrutineeTrans;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 6;
	}

	/**
	 * Reads the shared static table; a slot is null if initProductionAttributeDefinitions has not
	 * run or if this production defines no equation for that attribute.
	 */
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
	 * Callers must consult this before evalForward, which always throws for this production.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:annoPatternConstraintDcl erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:modification:primitivepattern:annoPatternConstraintDcl";
	}

	// Checks every child against its declared type before reporting the production's result type
	public final TypeRep getType() {
		try {
			// Forcing the child can itself throw; both that and a failed unification (turned into
			// SilverInternalError) are wrapped in a TraceException naming the child. getType
			// therefore evaluates all six children in order and stops at the first failure.
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fnat()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'fnat' of production 'silver:compiler:modification:primitivepattern:annoPatternConstraintDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ntty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:modification:primitivepattern:annoPatternConstraintDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_atty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:modification:primitivepattern:annoPatternConstraintDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Context"), Reflection.getType(getChild_oc()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'oc' of production 'silver:compiler:modification:primitivepattern:annoPatternConstraintDcl'", e);
		}
		try {
			// A list of TyVar is written as the list constructor "[]" applied to TyVar, matching
			// how reify below expects the tvs child.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_tvs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:modification:primitivepattern:annoPatternConstraintDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_scrutineeTrans()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'scrutineeTrans' of production 'silver:compiler:modification:primitivepattern:annoPatternConstraintDcl'", e);
		}
		// Reached only when all six checks passed; the result type is fixed and does not depend on
		// the children.
		return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
	}

	/**
	 * A single shared factory instance; it keeps no state, so sharing it is harmless.
	 */
	public static final NodeFactory<NOccursDclInfo> factory = new Factory();
	
	public static final RTTIManager.Prodleton<PannoPatternConstraintDcl> prodleton = new Prodleton();
	
	public RTTIManager.Prodleton<PannoPatternConstraintDcl> getProdleton() {
		return prodleton;
	}
	
	public static final class Factory extends NodeFactory<NOccursDclInfo> {
		@Override
		public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children map positionally to indices 0..5, and annotations[0] is sourceGrammar and
			// annotations[1] is sourceLocation; originCtx is ignored, and shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			return new PannoPatternConstraintDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a six-argument function type with the two named annotations is applied
			// in turn to the six child types (String, Type, Type, Context, [TyVar], String), then
			// to String for sourceGrammar and Location for sourceLocation, and the outermost
			// application gives the OccursDclInfo result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:annoPatternConstraintDcl";
		}
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PannoPatternConstraintDcl> {
		public String getName() {
			return "silver:compiler:modification:primitivepattern:annoPatternConstraintDcl";
		}

		public String getTypeUnparse() {
			return "top::OccursDclInfo ::= fnat::String ntty::Type atty::Type oc::Context tvs::[TyVar] scrutineeTrans::String ";
		}

		public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
			return NOccursDclInfo.nonterminalton;
		}

		public int getChildCount() {
			return 6;
		}

		public int getAnnoCount() {
			// Two annotations, matching the expected names checked in reify.
			return 2;
		}

		public String[] getOccursInh() {
			return PannoPatternConstraintDcl.occurs_inh;
		}

		public String[] getChildTypes() {
			return PannoPatternConstraintDcl.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PannoPatternConstraintDcl.childInheritedAttributes;
		}

		@Override
		public PannoPatternConstraintDcl reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Holds only when assertions are enabled; otherwise mismatched lengths are caught
			// later only if the name check or array indexing fails.
			assert annotationNames.length == annotationASTs.length;
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;
			
			// Check result type matches
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
			// Unification can bind type variables in resultType, so a caller asking for a
			// still-unknown type gets it fixed to OccursDclInfo; a concrete different type fails
			// here before any child is touched.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " +
						resultType.toString() + ", but found " +
						givenType.toString() +
						" production silver:compiler:modification:primitivepattern:annoPatternConstraintDcl AST.");
			}
			
			// Checking the count first means the fixed indices 0..5 used below cannot run past the
			// array.
			if(childASTs.length != 6) {
				throw new SilverError("Production silver:compiler:modification:primitivepattern:annoPatternConstraintDcl expected 6 child(ren), but got " + childASTs.length + ".");
			}
			
			String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
			// Arrays.equals compares in order, so exactly two names are accepted, sourceGrammar
			// then sourceLocation; the reversed order is rejected even though the set of names is
			// the same, which keeps the fixed indices 0 and 1 below valid.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:primitivepattern:annoPatternConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			// Evaluate children and attributes
			NAST curChildAST;
			NAST curAnnotationAST;
			Object c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans;
			Object a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation;
			
			
			// Evaluate child fnat
			try {
			
				// Each child is reified against its expected type, and a failure is rewrapped with
				// the production name, child name, child count 6 and the child's index so the
				// error points at the exact position.
				curChildAST = childASTs[i_fnat];
				c_fnat = Reflection.reify(rules, new BaseTypeRep("String"), curChildAST);
				
			} catch(SilverException silver_reification_semantic_exception) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "fnat", 6, i_fnat, silver_reification_semantic_exception);
			}
			
			// Evaluate child ntty
			try {
			
				curChildAST = childASTs[i_ntty];
				c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), curChildAST);
				
			} catch(SilverException silver_reification_semantic_exception) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "ntty", 6, i_ntty, silver_reification_semantic_exception);
			}
			
			// Evaluate child atty
			try {
			
				curChildAST = childASTs[i_atty];
				c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), curChildAST);
				
			} catch(SilverException silver_reification_semantic_exception) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "atty", 6, i_atty, silver_reification_semantic_exception);
			}
			
			// Evaluate child oc
			try {
			
				curChildAST = childASTs[i_oc];
				c_oc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), curChildAST);
				
			} catch(SilverException silver_reification_semantic_exception) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "oc", 6, i_oc, silver_reification_semantic_exception);
			}
			
			// Evaluate child tvs
			try {
			
				curChildAST = childASTs[i_tvs];
				c_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), curChildAST);
				
			} catch(SilverException silver_reification_semantic_exception) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "tvs", 6, i_tvs, silver_reification_semantic_exception);
			}
			
			// Evaluate child scrutineeTrans
			try {
			
				curChildAST = childASTs[i_scrutineeTrans];
				c_scrutineeTrans = Reflection.reify(rules, new BaseTypeRep("String"), curChildAST);
				
			} catch(SilverException silver_reification_semantic_exception) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "scrutineeTrans", 6, i_scrutineeTrans, silver_reification_semantic_exception);
			}
			
			
			// Evaluate annotation sourceGrammar
			
			try {
			
				curAnnotationAST = annotationASTs[sourceGrammarIndex];
				// Annotations follow the same pattern, but their failures are wrapped with the
				// annotation name instead of an index.
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), curAnnotationAST);
			
			} catch(SilverException silver_reification_semantic_exception) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "silver:compiler:definition:env:sourceGrammar", silver_reification_semantic_exception);
			}
			
			
			// Evaluate annotation sourceLocation
			
			try {
			
				curAnnotationAST = annotationASTs[sourceLocationIndex];
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), curAnnotationAST);
			
			} catch(SilverException silver_reification_semantic_exception) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:annoPatternConstraintDcl", "silver:compiler:definition:env:sourceLocation", silver_reification_semantic_exception);
			}
			
			
			// The reified values are already evaluated, so the getters find no thunk to force
			// later.
			return new PannoPatternConstraintDcl(c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PannoPatternConstraintDcl constructDirect(Object[] children, Object[] annos) {
			// The counter walks children 0..5 and is then reset so the annotation array is read
			// from its own index 0; this relies on the same ordering as Factory.invoke.
			int counter = 0;
			Object c_fnat = children[counter++];
			Object c_ntty = children[counter++];
			Object c_atty = children[counter++];
			Object c_oc = children[counter++];
			Object c_tvs = children[counter++];
			Object c_scrutineeTrans = children[counter++];
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = annos[counter++];
			Object a_silver_compiler_definition_env_sourceLocation = annos[counter++];
			return new PannoPatternConstraintDcl(c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
	}

	/**
	 * Installs this production's equations into the shared static tables, keyed by attribute
	 * indices from the Init classes of several grammars; it must run before any instance has an
	 * attribute demanded, or the lookups above return null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			// top.fullName = ntty.typeName
			OriginContext originCtx = context.originCtx;
			// Decorates ntty and reads its typeName; no inherited equations are set for ntty in
			// this production, so typeName must not need any.
			return context.childDecorated(i_ntty).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			// top.attrOccurring = fnat
			OriginContext originCtx = context.originCtx;
			// childAsIs hands back fnat undecorated, which fits since it is a plain String.
			return context.childAsIs(i_fnat);
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			// top.typeScheme = monoType(atty)
			OriginContext originCtx = context.originCtx;
			// transformUndecorate over the lazily decorated atty gives a thunk for the plain Type,
			// so monoType wraps atty without forcing it at this point.
			return new PmonoType(Thunk.transformUndecorate(context.childDecoratedLazy(i_atty)));
			}
		};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			// top.isAnnotation = true
			OriginContext originCtx = context.originCtx;
			return true;
			}
		};
		// The only child inherited equation here: oc receives the raw tvs list as its bound
		// variables, so type variables listed in tvs are treated as bound while oc is checked.
		childInheritedAttributes[i_oc][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			// oc.boundVariables = tvs
			OriginContext originCtx = context.originCtx;
			return context.childAsIs(i_tvs);
			}
		};
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			// top.attrOccursIndex = error("Not actually an attribute")
			OriginContext originCtx = context.originCtx;
			// Because this sits inside a Lazy, building or decorating the node is fine, and the
			// error is raised only when this attribute is actually demanded, with the undecorated
			// node as its origin; uncheckedCast lets the failing call stand in for whatever type
			// the attribute has.
			return Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Not actually an attribute")));
			}
		};
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			// top.attrOccursIndexName = error("Not actually an attribute")
			OriginContext originCtx = context.originCtx;
			// Same deferred error as attrOccursIndex, raised only if the index name is requested.
			return Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Not actually an attribute")));
			}
		};
		// Same deferred error again, so each of the three index-related attributes fails on demand
		// rather than returning a value.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			// top.attrOccursInitIndex = error("Not actually an attribute")
			OriginContext originCtx = context.originCtx;
			return Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Not actually an attribute")));
			}
		};
	}

}
