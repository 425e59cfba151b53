/*
 * Defines the runtime node for a strategy expression that has no children and carries two
 * annotations. It also holds the factory and reflection support that build that node. A node can
 * be made three ways: through Factory.invoke, through Prodleton.constructDirect from positional
 * arrays, or through Prodleton.reify from an AST once the type, child count and annotation names
 * are checked. The attribute tables are static and shared by every instance, and the instance
 * getters only index into them. A table entry stays null until initProductionAttributeDefinitions
 * stores it. That method defines the unparse, the lifted-strategies base, both totality flags and
 * the total translation.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Node for the strategy production printTerm, with no children and two annotations, genName and location.
 * It does not forward, so every attribute must be defined here.
 */
public final class PprintTerm extends NStrategyExpr {
	// Attributes setup
	public static final String[] childTypes = new String[]{};
	/**
	 * Size of every local-attribute table below, taken from the shared Init counts so that indices
	 * agree with the rest of the program.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_printTerm;
	/**
	 * Local attribute names, indexed like localAttributes; getNameOfLocalAttr reads from here.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the inherited-attribute count of StrategyExpr. Because hasForward is false, the
	 * only reader is getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	/**
	 * Indexed by the Init numbers of the synthesized attributes on StrategyExpr; an entry stays
	 * null until initProductionAttributeDefinitions sets it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * Zero rows because there are no children, so any key given to getChildInheritedAttributes
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Empty, matching the empty childTypes.
	 */
	public static final int[] childInhContextTypeVars = new int[]{};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
	/**
	 * The origin argument is not stored; both annotations go to the superclass in the order
	 * genName, location.
	 */
	public PprintTerm(NOriginInfo origin,Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Convenience form that passes a null origin.
	 */
	public PprintTerm(Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
		this(null, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	@Override
	public Object getChild(final int index) {
		// With no cases, every index, including 0, returns null.
		switch(index) {
		
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		
			default:
				return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		// Must agree with childTypes (length 0) and with Prodleton.getChildCount.
		return 0;
	}
	
	@Override
	public Lazy getSynthesized(final int index) {
		// Returns null for an attribute this production never defined.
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
	
	@Override
	public boolean hasForward() { 
		return false;
	}
	
	@Override
	public Node evalForward(DecoratedNode context) { 
		// Callers must check hasForward first; reaching this method means the forwarding contract
		// was broken.
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:printTerm erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:printTerm";
	}

	@Override
	public final TypeRep getType() {
		// There are no children or type parameters to unify, so the type is the plain base type
		// every time.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr> {

		@Override
		public final silver.compiler.extension.strategyattr.NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Both children and originCtx are ignored. The annotations must come in the order
			// genName, then location.
			return new silver.compiler.extension.strategyattr.PprintTerm(annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried shape of the constructor: a function with no positional parameters and the
			// named annotations genName and location, applied to String and Location, that yields
			// StrategyExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[] {"genName", "location", }), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:printTerm";
		}

	};

	public static final RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PprintTerm> prodleton = new silver.compiler.extension.strategyattr.PprintTerm.Prodleton();

	@Override
	public RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PprintTerm> getProdleton() {
		return prodleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PprintTerm> {
		/**
		 * Checks run in order: result type, child count, exact annotation names. Only after that
		 * are the annotation values reified, so a malformed AST fails before any reification work
		 * is done.
		 */
		public silver.compiler.extension.strategyattr.PprintTerm reify(NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs){
			// Checked only when the JVM runs with assertions enabled.
			assert(annotationNames.length == annotationASTs.length);
	
	final int ia_silver_compiler_extension_strategyattr_genName = 0;
	final int ia_silver_core_location = 1;
			
			final TypeRep givenType = (TypeRep)(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
			// Unification may bind type variables in resultType; it fails when the caller asked
			// for something other than StrategyExpr.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:printTerm AST.");
			}
			
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:printTerm expected 0 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
			// Arrays.equals compares order as well as content. For example, an AST listing
			// location before genName is rejected even though both names are present.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:printTerm expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object a_silver_compiler_extension_strategyattr_genName = null;Object a_silver_core_location;
			// Each annotation is reified in its own try, so a failure is rethrown naming the
			// annotation that caused it.
			try {
				a_silver_compiler_extension_strategyattr_genName = (Object)Reflection.reify(rules, (TypeRep)(new BaseTypeRep("String")), annotationASTs[0]);
				a_silver_core_location = null;
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:printTerm", "silver:compiler:extension:strategyattr:genName", e);
			}
			
			try {
				// location is reified as silver:core:Location; annotationASTs[1] is used because
				// the name check above fixed its position.
				a_silver_core_location = (Object)Reflection.reify(rules, (TypeRep)(new BaseTypeRep("silver:core:Location")), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:printTerm", "silver:core:location", e);
			}
			
			return new silver.compiler.extension.strategyattr.PprintTerm(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public silver.compiler.extension.strategyattr.PprintTerm constructDirect(final Object[] children, final Object[] annos) {
			// Children are ignored. annos is read positionally, genName at 0 and location at 1, so
			// an array shorter than 2 throws.
			int counter;
			
			counter = 0;
			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;
			
			return new silver.compiler.extension.strategyattr.PprintTerm(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:printTerm";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.compiler.extension.strategyattr.NStrategyExpr> getNonterminalton() {
			return silver.compiler.extension.strategyattr.NStrategyExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Nothing follows ::= because the production takes no children.
			return "top::StrategyExpr ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		@Override
		public String[] getOccursInh() {
			// occurs_inh is not declared here and comes from the superclass.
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

	// Eq attribute definitions
	static void initProductionAttributeDefinitions() {
		// The unparse of this strategy is the literal text "printTerm".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("printTerm");
			}
		};
		
		// The collection object is created only when the slot is still empty, so an object already
		// stored there keeps the pieces added to it, and only its base is set here.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.compiler.extension.strategyattr.CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The base is mempty of the List monoid, the empty list, so this strategy lifts no
			// strategies.
			return Util.<ConsCell>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
		}});
		
		// printTerm never fails, so it is total both with and without an environment. It is not
		// the identity strategy (isId keeps its default), so it is never optimized away.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(true);
			}
		};
		
		// Same value as isTotal.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(true);
			}
		};
		
		// The total translation is a reference to the name of the output element of the enclosing
		// signature: the term is given back unchanged. The standard library of this tree has no
		// trace function, so the translation has no printing side effect of its own.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The result is baseExpr(qNameId(makeName(name, loc), loc), loc). Every level is
				// wrapped in a Thunk, so nothing is computed until a consumer demands that part.
				return new PbaseExpr(new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new PqNameId(new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PmakeName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Reads frame from the inherited attributes, then
										// signature, then outputElement, then elementName. Each
										// step decorates the previous value with this node as
										// parent and no extra inherited attributes, and the name
										// is built from the final string.
										return (Object)(((DecoratedNode)(((Decorable)(((DecoratedNode)(((Decorable)(((DecoratedNode)(((Decorable)(context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[]) null))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, (Lazy[]) null))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, (Lazy[]) null))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// A fixed location literal; the same value is built
										// separately in each of the three thunks.
										return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(195), Integer.valueOf(39), Integer.valueOf(195), Integer.valueOf(91), Integer.valueOf(9459), Integer.valueOf(9511));
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(195), Integer.valueOf(39), Integer.valueOf(195), Integer.valueOf(91), Integer.valueOf(9459), Integer.valueOf(9511));
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(195), Integer.valueOf(39), Integer.valueOf(195), Integer.valueOf(91), Integer.valueOf(9459), Integer.valueOf(9511));
					}
				}));
			}
		};
		
	}

}
