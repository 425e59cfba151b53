/*
 * Describes one kind of AttributeDclInfo value: it holds ten children (a name string, a totality
 * flag, a TyVar, an error flag, four string or pair lists and a StrategyExpr) plus the
 * sourceGrammar and sourceLocation annotations passed to the superclass. Children may arrive as
 * unevaluated thunks, and the typed getters force and cache them in place. The static Lazy tables
 * are shared by every instance and are filled by initProductionAttributeDefinitions, so
 * getSynthesized returns null for a slot until that method has run. Most synthesized equations
 * hand back a child as it was given, and typeScheme is built from isTotal and tyVar. Instances
 * come from the constructors, from Factory.invoke, from Prodleton.constructDirect or from
 * Prodleton.reify, which first checks an AST's result type, child count and annotation names.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TypeRep;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NTyVar;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PstrategyDcl extends NAttributeDclInfo  {
	/**
	 * Child positions 0 to 9, in the order used by the constructors, getChild, getChildLazy,
	 * reify, constructDirect and Factory.invoke; changing one position means changing all of these
	 * together.
	 */
	public static final int i_fn = 0;
	public static final int i_isTotal = 1;
	public static final int i_tyVar = 2;
	public static final int i_containsErrors = 3;
	public static final int i_liftedStrategyNames = 4;
	public static final int i_givenRecVarNameEnv = 5;
	public static final int i_givenRecVarTotalEnv = 6;
	public static final int i_partialRefs = 7;
	public static final int i_totalRefs = 8;
	public static final int i_e = 9;
	// Children
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:definition:type:TyVar",
		null,
		null,
		null,
		null,
		null,
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr"};
	// Locals
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyDcl;
	/**
	 * Names of local attributes, one slot per local counted in Init; getNameOfLocalAttr reads this
	 * array directly, so an index of num_local_attrs or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	// Occurs
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by the attribute slot numbers held in the various Init classes and shared by all
	 * instances; initProductionAttributeDefinitions assigns each equation for this production, and
	 * any slot it does not assign stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One inner array per child; the static block below gives arrays only to child 2 (TyVar) and
	 * child 9 (StrategyExpr), the two children whose childTypes entry is non-null, so the other
	 * eight entries stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[10][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, ten in all, each -1; its length has to stay equal to
	 * getNumberOfChildren.
	 */
	public static final int[] childInhContextTypeVars = {
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1};
	/**
	 * Created zero-filled, with one entry per local attribute.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either the value passed in or, once its getter has run, the demanded
	 * value that replaced it; getChildLazy hands back whichever of the two is stored at the time.
	 */
	private Object child_fn;
	private Object child_isTotal;
	private Object child_tyVar;
	private Object child_containsErrors;
	private Object child_liftedStrategyNames;
	private Object child_givenRecVarNameEnv;
	private Object child_givenRecVarTotalEnv;
	private Object child_partialRefs;
	private Object child_totalRefs;
	private Object child_e;
	/**
	 * Stores the ten children exactly as given, thunks included, without forcing or checking them;
	 * asrc and asrcLocation go to the superclass constructor as the sourceGrammar and
	 * sourceLocation annotations.
	 */
	public PstrategyDcl(final NOriginInfo origin, Object c_fn, Object c_isTotal, Object c_tyVar, Object c_containsErrors, Object c_liftedStrategyNames, Object c_givenRecVarNameEnv, Object c_givenRecVarTotalEnv, Object c_partialRefs, Object c_totalRefs, Object c_e, Object asrc, final Object asrcLocation) {
		super(asrc, asrcLocation);
		this.child_fn = c_fn;
		this.child_isTotal = c_isTotal;
		this.child_tyVar = c_tyVar;
		this.child_containsErrors = c_containsErrors;
		this.child_liftedStrategyNames = c_liftedStrategyNames;
		this.child_givenRecVarNameEnv = c_givenRecVarNameEnv;
		this.child_givenRecVarTotalEnv = c_givenRecVarTotalEnv;
		this.child_partialRefs = c_partialRefs;
		this.child_totalRefs = c_totalRefs;
		this.child_e = c_e;
	}
	/**
	 * Passes a null NOriginInfo and otherwise forwards every argument in the same order;
	 * Factory.invoke and both Prodleton builders use this form.
	 */
	public PstrategyDcl(Object c_fn, Object c_isTotal, Object c_tyVar, Object c_containsErrors, Object c_liftedStrategyNames, Object c_givenRecVarNameEnv, Object c_givenRecVarTotalEnv, Object c_partialRefs, Object c_totalRefs, Object c_e, Object asrc, final Object asrcLocation) {
		this((NOriginInfo)null,c_fn,c_isTotal,c_tyVar,c_containsErrors,c_liftedStrategyNames,c_givenRecVarNameEnv,c_givenRecVarTotalEnv,c_partialRefs,c_totalRefs,c_e,asrc, asrcLocation);
	}
	/**
	 * Demands the stored value, casts it and writes it back into the field, so the first call
	 * forces a thunk and later calls find the forced StringCatter; a value of the wrong type fails
	 * here with ClassCastException rather than in the constructor.
	 */
	public final StringCatter getChild_fn() {
		StringCatter tmp = (StringCatter) common.Util.demand(child_fn);
		child_fn = tmp;
		return tmp;
	}
	/**
	 * Same force-and-cache pattern as getChild_fn; this value is also what typeScheme reads
	 * through childAsIs(1) to choose between a bare and a Maybe result type.
	 */
	public final Boolean getChild_isTotal() {
		Boolean tmp = (Boolean) common.Util.demand(child_isTotal);
		child_isTotal = tmp;
		return tmp;
	}
	/**
	 * Forces and caches the TyVar child; typeScheme uses this child, decorated, both as the bound
	 * variable and inside the result type.
	 */
	public final NTyVar getChild_tyVar() {
		NTyVar tmp = (NTyVar) common.Util.demand(child_tyVar);
		child_tyVar = tmp;
		return tmp;
	}
	public final Boolean getChild_containsErrors() {
		Boolean tmp = (Boolean) common.Util.demand(child_containsErrors);
		child_containsErrors = tmp;
		return tmp;
	}
	public final ConsCell getChild_liftedStrategyNames() {
		ConsCell tmp = (ConsCell) common.Util.demand(child_liftedStrategyNames);
		child_liftedStrategyNames = tmp;
		return tmp;
	}
	public final ConsCell getChild_givenRecVarNameEnv() {
		ConsCell tmp = (ConsCell) common.Util.demand(child_givenRecVarNameEnv);
		child_givenRecVarNameEnv = tmp;
		return tmp;
	}
	public final ConsCell getChild_givenRecVarTotalEnv() {
		ConsCell tmp = (ConsCell) common.Util.demand(child_givenRecVarTotalEnv);
		child_givenRecVarTotalEnv = tmp;
		return tmp;
	}
	public final ConsCell getChild_partialRefs() {
		ConsCell tmp = (ConsCell) common.Util.demand(child_partialRefs);
		child_partialRefs = tmp;
		return tmp;
	}
	public final ConsCell getChild_totalRefs() {
		ConsCell tmp = (ConsCell) common.Util.demand(child_totalRefs);
		child_totalRefs = tmp;
		return tmp;
	}
	/**
	 * Forces and caches the StrategyExpr child; a stored value of another type only fails at this
	 * cast, when the child is first demanded.
	 */
	public final NStrategyExpr getChild_e() {
		NStrategyExpr tmp = (NStrategyExpr) common.Util.demand(child_e);
		child_e = tmp;
		return tmp;
	}
	/**
	 * Forcing accessor by position: indices 0 to 9 go to the typed getters, so calling it caches
	 * the child; any other index, negative or too large, returns null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_fn();
			case 1: return getChild_isTotal();
			case 2: return getChild_tyVar();
			case 3: return getChild_containsErrors();
			case 4: return getChild_liftedStrategyNames();
			case 5: return getChild_givenRecVarNameEnv();
			case 6: return getChild_givenRecVarTotalEnv();
			case 7: return getChild_partialRefs();
			case 8: return getChild_totalRefs();
			case 9: return getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without demanding it, so the result may still be a thunk; indices
	 * outside 0 to 9 return null.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_fn;
			case 1: return child_isTotal;
			case 2: return child_tyVar;
			case 3: return child_containsErrors;
			case 4: return child_liftedStrategyNames;
			case 5: return child_givenRecVarNameEnv;
			case 6: return child_givenRecVarTotalEnv;
			case 7: return child_partialRefs;
			case 8: return child_totalRefs;
			case 9: return child_e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 10;
	}
	/**
	 * Returns null for a slot that initProductionAttributeDefinitions has not filled, and throws
	 * ArrayIndexOutOfBoundsException for an index outside the table.
	 */
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Always false, so callers must not ask for a forward; evalForward below only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward; it throws SilverInternalError instead of
	 * building a forward node.
	 */
	public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:strategyDcl erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(int key) {
		return forwardInheritedAttributes[key];
	}
	public Lazy getLocal(int index) {
		return localAttributes[index];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	/**
	 * Reads occurs_local directly, so an index of num_local_attrs or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:strategyDcl";
	}
	/**
	 * Forces every child, in order from fn to e, and unifies its runtime type with the declared
	 * child type; the first mismatch throws SilverInternalError, which is wrapped in a
	 * TraceException naming that child, so the later children are not checked at all.
	 */
	public final common.TypeRep getType() {
		try {
			// A runtime type that is not String makes unify return false, and the resulting
			// SilverInternalError is caught by the handler below and rethrown with the child's
			// name attached.
			if(!TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(getChild_fn()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException s) {throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:strategyattr:strategyDcl'", s);}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), common.Reflection.getType(getChild_isTotal()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException s) {throw new common.exceptions.TraceException("While constructing type of child 'isTotal' of production 'silver:compiler:extension:strategyattr:strategyDcl'", s);}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:TyVar"), common.Reflection.getType(getChild_tyVar()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException s) {throw new common.exceptions.TraceException("While constructing type of child 'tyVar' of production 'silver:compiler:extension:strategyattr:strategyDcl'", s);}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), common.Reflection.getType(getChild_containsErrors()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException s) {throw new common.exceptions.TraceException("While constructing type of child 'containsErrors' of production 'silver:compiler:extension:strategyattr:strategyDcl'", s);}
		try {
			// A list type is written as the list constructor "[]" applied to its element type;
			// here that means [String], as in the getTypeUnparse signature.
			if(!TypeRep.unify(new common.AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), common.Reflection.getType(getChild_liftedStrategyNames()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException s) {throw new common.exceptions.TraceException("While constructing type of child 'liftedStrategyNames' of production 'silver:compiler:extension:strategyattr:strategyDcl'", s);}
		try {
			// Pair<String String> is built in two steps: Pair applied to String, and that result
			// applied to String again, all inside the list type.
			if(!TypeRep.unify(new common.AppTypeRep(new BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), common.Reflection.getType(getChild_givenRecVarNameEnv()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException s) {throw new common.exceptions.TraceException("While constructing type of child 'givenRecVarNameEnv' of production 'silver:compiler:extension:strategyattr:strategyDcl'", s);}
		try {
			if(!TypeRep.unify(new common.AppTypeRep(new BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), common.Reflection.getType(getChild_givenRecVarTotalEnv()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException s) {throw new common.exceptions.TraceException("While constructing type of child 'givenRecVarTotalEnv' of production 'silver:compiler:extension:strategyattr:strategyDcl'", s);}
		try {
			if(!TypeRep.unify(new common.AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), common.Reflection.getType(getChild_partialRefs()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException s) {throw new common.exceptions.TraceException("While constructing type of child 'partialRefs' of production 'silver:compiler:extension:strategyattr:strategyDcl'", s);}
		try {
			if(!TypeRep.unify(new common.AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), common.Reflection.getType(getChild_totalRefs()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException s) {throw new common.exceptions.TraceException("While constructing type of child 'totalRefs' of production 'silver:compiler:extension:strategyattr:strategyDcl'", s);}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(getChild_e()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException s) {throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:strategyDcl'", s);}
		// Reached only when all ten checks pass; the result type is fixed and does not depend on
		// the children.
		return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}
	/**
	 * Fills the shared synthesized table with one Lazy per attribute; each Lazy reads its children
	 * through the DecoratedNode it is given, so one table serves every instance.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is child 0 (fn), returned as given without forcing or converting it.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		// typeScheme is a polyType whose bound-variable list holds only tyVar (child 2). For
		// isTotal true the body is varType(tyVar), so the attribute's type is that variable, say
		// a. For isTotal false the body is appType(nonterminalType Maybe with one star kind,
		// varType(tyVar)), which gives Maybe<a>.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PpolyType(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), ConsCell.nil);
				}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// Child 1 is read as is and cast to Boolean, so it must already be a Boolean
					// or a value childAsIs yields as one; anything else throws ClassCastException
					// when the scheme body is demanded.
					return ((Boolean)context.childAsIs(1)).booleanValue() ? new silver.compiler.definition.type.PvarType(common.Thunk.transformUndecorate(context.childDecoratedLazy(2))) : new silver.compiler.definition.type.PappType(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.compiler.definition.type.PnonterminalType(new common.StringCatter("silver:core:Maybe"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								return new silver.compiler.definition.type.PstarKind();
							}}), ConsCell.nil);
						}}), Boolean.valueOf(false));
					}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.compiler.definition.type.PvarType(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)));
					}}));
				}}));
			}
		};
		// These declarations always count as synthesized attributes.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// Always marks the declaration as a strategy attribute.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isStrategy__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// Returns the function value produced by the synDecoratedAccessHandler factory's
		// invokeNamedPartial, with position 0 passed in the index array and null for the other two
		// arguments.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
		// Binds a thunk of the same decorated access handler as the argument at position 0 of
		// accessBounceDecorate; the thunk is evaluated only if the resulting function needs it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] { 0 }, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] { 0 }, null, null);
				}}) });
			}
		};
		// Uses the same invokeNamedPartial form as the access handlers, here on the
		// synthesizedAttributeDef factory.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
		// Uses the same invokeNamedPartial form, here on the strategyAttributionDcl factory of
		// this package.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.extension.strategyattr.PstrategyAttributionDcl.factory.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
		// Uses the same invokeNamedPartial form, here on the propagateStrategy factory of this
		// package.
		synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.extension.strategyattr.PpropagateStrategy.factory.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
		// The five equations from here on return children 1, 3, 4, 5 and 6 as given, so these
		// attributes are the constructor arguments themselves.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(1);
			}
		};
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(3);
			}
		};
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(4);
			}
		};
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(5);
			}
		};
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(6);
			}
		};
		// The null check keeps any object already in this slot and creates a CApartialRefs only
		// when the slot is empty; the next statement casts the slot to CollectionAttribute, so a
		// Lazy of another class there would throw ClassCastException.
		if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo] == null) synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = new silver.compiler.extension.strategyattr.CApartialRefs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
		{((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(7);
			}
		});}
		// Same pattern as partialRefs, using CAtotalRefs as the collection object.
		if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] == null) synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = new silver.compiler.extension.strategyattr.CAtotalRefs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
		{((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(8);
			}
		});}
		// Decorates child 9 and returns its undecorated form cast to NStrategyExpr, rather than
		// reading the child as given the way the other equations do.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return (NStrategyExpr)context.childDecorated(9).undecorate();
			}
		};
	}
	/**
	 * Runtime descriptor for this production, used to build instances from ASTs or from arrays and
	 * to report its name, signature and counts.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PstrategyDcl> {
		/**
		 * The checks run in order: result type, child count, annotation names, then each child
		 * from 0 to 9, then the two annotations. The first failure throws, and none of the later
		 * steps run.
		 */
		public final PstrategyDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			// For example, a resultType that cannot unify with AttributeDclInfo stops here with a
			// SilverError that names both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyDcl AST.");
			}
			// Exactly ten child ASTs are accepted; with nine, the message reads "expected 10
			// child(ren), but got 9".
			if (childASTs.length != 10) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyDcl expected 10 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {
				"silver:compiler:definition:env:sourceGrammar",
				"silver:compiler:definition:env:sourceLocation"
			};
			// Arrays.equals compares element by element, so the two annotation names must appear
			// in exactly this order; sourceGrammarIndex and sourceLocationIndex rely on it.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against its declared type; a failure is rethrown as a
			// ChildReifyTraceException carrying the child's name, the total of 10 children and the
			// child's index.
			Object c_fn = null;
			try {
				c_fn = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "fn", 10, 0, s);}
			Object c_isTotal = null;
			try {
				c_isTotal = common.Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[1]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "isTotal", 10, 1, s);}
			Object c_tyVar = null;
			try {
				c_tyVar = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[2]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "tyVar", 10, 2, s);}
			Object c_containsErrors = null;
			try {
				c_containsErrors = common.Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[3]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "containsErrors", 10, 3, s);}
			Object c_liftedStrategyNames = null;
			try {
				c_liftedStrategyNames = common.Reflection.reify(rules, new common.AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[4]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "liftedStrategyNames", 10, 4, s);}
			Object c_givenRecVarNameEnv = null;
			try {
				c_givenRecVarNameEnv = common.Reflection.reify(rules, new common.AppTypeRep(new BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), childASTs[5]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "givenRecVarNameEnv", 10, 5, s);}
			Object c_givenRecVarTotalEnv = null;
			try {
				c_givenRecVarTotalEnv = common.Reflection.reify(rules, new common.AppTypeRep(new BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), childASTs[6]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "givenRecVarTotalEnv", 10, 6, s);}
			Object c_partialRefs = null;
			try {
				c_partialRefs = common.Reflection.reify(rules, new common.AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[7]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "partialRefs", 10, 7, s);}
			Object c_totalRefs = null;
			try {
				c_totalRefs = common.Reflection.reify(rules, new common.AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[8]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "totalRefs", 10, 8, s);}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[9]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "e", 10, 9, s);}
			// Annotations are reified after all children, with failures wrapped in an
			// AnnotationReifyTraceException that names the annotation.
			Object asrc = null;
			try {
				asrc = common.Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "silver:compiler:definition:env:sourceGrammar", s);}
			Object asrcLocation = null;
			try {
				asrcLocation = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
			}
			catch (common.exceptions.SilverException s) {throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyDcl", "silver:compiler:definition:env:sourceLocation", s);}
			// The reified values go to the constructor as they are; their types are checked only
			// again if getType is called.
			return new PstrategyDcl(c_fn, c_isTotal, c_tyVar, c_containsErrors, c_liftedStrategyNames, c_givenRecVarNameEnv, c_givenRecVarTotalEnv, c_partialRefs, c_totalRefs, c_e, asrc, asrcLocation);
		}
		/**
		 * Takes the children from positions 0 to 9 and the annotations from positions 0 and 1,
		 * with no length or type checks, so a shorter array throws ArrayIndexOutOfBoundsException
		 * and a value of the wrong type only fails when its getter casts it.
		 */
		public final PstrategyDcl constructDirect(final java.lang.Object[] children, final java.lang.Object[] annos) {
			int cindex = 0;
			final Object c_fn = children[cindex];
			cindex++;
			final Object c_isTotal = children[cindex];
			cindex++;
			final Object c_tyVar = children[cindex];
			cindex++;
			final Object c_containsErrors = children[cindex];
			cindex++;
			final Object c_liftedStrategyNames = children[cindex];
			cindex++;
			final Object c_givenRecVarNameEnv = children[cindex];
			cindex++;
			final Object c_givenRecVarTotalEnv = children[cindex];
			cindex++;
			final Object c_partialRefs = children[cindex];
			cindex++;
			final Object c_totalRefs = children[cindex];
			cindex++;
			final Object c_e = children[cindex];
			cindex++;
			// The index is reset because annotations have their own array starting at 0.
			cindex = 0;
			final Object asrc = annos[cindex];
			cindex++;
			final Object asrcLocation = annos[cindex];
			cindex++;
			return new PstrategyDcl(c_fn, c_isTotal, c_tyVar, c_containsErrors, c_liftedStrategyNames, c_givenRecVarNameEnv, c_givenRecVarTotalEnv, c_partialRefs, c_totalRefs, c_e, asrc, asrcLocation);
		}
		public final String getName() {
			return "silver:compiler:extension:strategyattr:strategyDcl";
		}
		public final common.RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}
		public final String getTypeUnparse() {
			// Source-level signature string: the ten children with their types in constructor
			// order; the two annotations are not listed.
			return "top::AttributeDclInfo ::= fn::String isTotal::Boolean tyVar::TyVar containsErrors::Boolean liftedStrategyNames::[String] givenRecVarNameEnv::[Pair<String String>] givenRecVarTotalEnv::[Pair<String Boolean>] partialRefs::[String] totalRefs::[String] e::StrategyExpr ";
		}
		public final int getChildCount() {
			return 10;
		}
		/**
		 * Two annotations: sourceGrammar and sourceLocation, in the order reify checks them.
		 */
		public final int getAnnoCount() {
			return 2;
		}
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		public final String[] getChildTypes() {
			return childTypes;
		}
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public final common.RTTIManager.Prodleton<PstrategyDcl> getProdleton() {
		return prodleton;
	}
	/**
	 * A single shared descriptor, returned by getProdleton for every instance.
	 */
	public static final common.RTTIManager.Prodleton<PstrategyDcl> prodleton = new Prodleton();
	static {
		// Gives inherited-attribute arrays only to the two children with non-null childTypes
		// entries, sized by each child type's own inherited-attribute count.
		childInheritedAttributes[2] = new Lazy[NTyVar.num_inh_attrs];
		childInheritedAttributes[9] = new Lazy[NStrategyExpr.num_inh_attrs];
	}
	/**
	 * Shared factory for building this production from argument arrays.
	 */
	public final static common.NodeFactory<NAttributeDclInfo> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAttributeDclInfo> {
		/**
		 * Reads the children from positions 0 to 9 and the annotations from positions 0 and 1
		 * without checks; originCtx is not passed to the constructor it calls.
		 */
		public final NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final java.lang.Object[] annotations) {
			return new PstrategyDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0], annotations[1]);
		}

		/**
		 * Curried function type: a FunctionTypeRep of arity 10 with the two annotation names,
		 * applied in turn to the ten child types, then to String and Location for the annotations,
		 * then to the AttributeDclInfo result, giving thirteen AppTypeRep layers in all.
		 */
		public final AppTypeRep getType() {
			// The innermost AppTypeRep pairs the function with the first child type (String), and
			// each enclosing layer adds the next type, so reading the arguments outward follows
			// the constructor's parameter order.
			return new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(
				new AppTypeRep(new common.FunctionTypeRep(10, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("Boolean")), new common.AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new common.AppTypeRep(new BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new common.AppTypeRep(new BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")))), new common.AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new common.AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		public final java.lang.String toString() {
			return "silver:compiler:extension:strategyattr:strategyDcl";
		}
	}

}
