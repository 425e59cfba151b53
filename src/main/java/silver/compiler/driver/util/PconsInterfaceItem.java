/*
 * Builds the cons cell of an interface-item list: one node holding a head item and a tail list,
 * with both children kept lazy. Children are stored as given and forced only on first access
 * through the typed getters, which write the forced value back into the field. The attribute
 * tables are static arrays shared by every instance, indexed by attribute ids from Init.
 * initProductionAttributeDefinitions fills the interfaceErrors collection with an empty base plus
 * ten pieces, each yielding one "Missing item ..." message when its check on this node fails.
 * Prodleton and Factory rebuild the node from an AST or an argument array, and only the AST path
 * checks types, child count and annotations.
 */
package silver.compiler.driver.util;

import common.CollectionAttribute;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

/**
 * Subclasses NInterfaceItems so a cons cell can stand wherever an item list is expected. It never
 * forwards, has no annotations and has exactly two children.
 */
public final class PconsInterfaceItem extends NInterfaceItems {
	/**
	 * Child index constants: 0 is the head item and 1 is the tail list. They match the case labels
	 * in getChild and getChildLazy and the row order of childInheritedAttributes.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Declared child type names in child order (head, then tail). Prodleton.getChildTypes returns
	 * this same array to the runtime.
	 */
	public static final String[] childTypes = { "silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:InterfaceItems" };
	/**
	 * The local attribute count comes from Init. It sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars, so all four stay the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_consInterfaceItem;
	public static final String[] occurs_local = new String[PconsInterfaceItem.num_local_attrs];
	/**
	 * Indexed by getForwardInheritedAttributes and sized by the nonterminal's inherited attribute
	 * count.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItems.num_inh_attrs];
	/**
	 * Synthesized equations indexed by attribute id and shared by all instances. A slot stays null
	 * until initProductionAttributeDefinitions stores an equation there.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItems.num_syn_attrs];
	/**
	 * One row per child. The rows are allocated in the static block below, because each child has
	 * a different nonterminal and so a different attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PconsInterfaceItem.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PconsInterfaceItem.num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PconsInterfaceItem.num_local_attrs];
	static {
		// The head row is sized by NInterfaceItem's inherited count and the tail row by
		// NInterfaceItems's. Swapping them would misalign the attribute indices for each child.
		PconsInterfaceItem.childInheritedAttributes[0] = new Lazy[NInterfaceItem.num_inh_attrs];
		PconsInterfaceItem.childInheritedAttributes[1] = new Lazy[NInterfaceItems.num_inh_attrs];
	}
	/**
	 * Holds either an unforced value or, after getChild_h has run once, the forced NInterfaceItem
	 * itself.
	 */
	private Object child_h;
	private Object child_t;
	/**
	 * A single Prodleton is shared by every instance and returned by getProdleton for reflective
	 * construction.
	 */
	public static final common.RTTIManager.Prodleton<PconsInterfaceItem> prodleton = new Prodleton();
	/**
	 * Stores both children as given without forcing them, so evaluating a child is deferred until
	 * a getter asks for it. The origin argument is not stored in any field.
	 */
	public PconsInterfaceItem(final NOriginInfo origin, final Object c_h, final Object c_t) {
		super();
		
		this.child_h = c_h;
		this.child_t = c_t;
	}
	/**
	 * Convenience constructor that passes a null origin. Both Prodleton and Factory construct
	 * nodes through it.
	 */
	public PconsInterfaceItem(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}
	public final NInterfaceItem getChild_h() {
		// demand forces the stored value, and caching the result back into child_h means later
		// calls skip forcing. The cast throws ClassCastException if the forced value is not an
		// NInterfaceItem.
		final NInterfaceItem result = (NInterfaceItem)common.Util.demand(this.child_h);
		this.child_h = result;
		return result;
	}
	public final NInterfaceItems getChild_t() {
		// Same force-and-cache step for the tail. Repeated calls return the same tail object once
		// it has been forced.
		final NInterfaceItems result = (NInterfaceItems)common.Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}
	/**
	 * Forces the requested child. Any index other than 0 or 1 returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_h();
			case 1:
				return this.getChild_t();
			default:
				return null;
		}
	}
	/**
	 * Returns the raw field without forcing it. Before a getter runs this may be a thunk;
	 * afterwards it is the cached forced child.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.child_h;
			case 1:
				return this.child_t;
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * The key is an attribute id from Init. The result is null when no equation has been
	 * registered for that attribute on this production.
	 */
	public Lazy getSynthesized(final int key) {
		return this.synthesizedAttributes[key];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Only reachable if a caller ignores hasForward, which returns false. The internal error flags
	 * that inconsistency.
	 */
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:driver:util:consInterfaceItem erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int index) {
		return this.localAttributes[index];
	}
	public final int getNumberOfLocalAttrs() {
		return PconsInterfaceItem.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PconsInterfaceItem.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:driver:util:consInterfaceItem";
	}
	/**
	 * Forces both children through the getters, then unifies each child's runtime type with its
	 * declared type. A failure is wrapped in a TraceException naming child h or t, and the result
	 * is always the list type.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem"), common.Reflection.getType(this.getChild_h()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'h\' of production \'silver:compiler:driver:util:consInterfaceItem\'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), common.Reflection.getType(this.getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		}
		catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'t\' of production \'silver:compiler:driver:util:consInterfaceItem\'", e);
		}
		return new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
	}
	/**
	 * Each block first allocates the shared CAinterfaceErrors if the slot is still null. Whichever
	 * block runs first creates it and every later setBase or addPiece targets that same object.
	 */
	static void initProductionAttributeDefinitions() {
		if (PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] == null) {
			PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		}
		((CollectionAttribute) PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		if (PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] == null) {
			PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		}
		((CollectionAttribute) PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Decorates the Maybe-valued maybeGrammarSource with no inherited attributes and
				// reads isJust. Present yields nil; absent yields the one-element list ["Missing
				// item grammarSource"], whose origin context is built from the undecorated node.
				return (((Boolean) ((Decorable) context.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems)).decorate(context, (Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) ? common.ConsCell.nil : Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Missing item grammarSource"), common.ConsCell.nil);
			}
		});
		if (PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] == null) {
			PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		}
		((CollectionAttribute) PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Same Maybe-and-isJust check as the previous piece, applied to maybeGrammarTime.
				// It contributes "Missing item grammarTime" only when that value is absent.
				return (((Boolean) ((Decorable) context.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems)).decorate(context, (Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) ? common.ConsCell.nil : Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Missing item grammarTime"), common.ConsCell.nil);
			}
		});
		if (PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] == null) {
			PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		}
		((CollectionAttribute) PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Same isJust check applied to maybeDeclaredName. Only the three Maybe-valued
				// items need decorating before the check; the remaining pieces read plain
				// Booleans.
				return (((Boolean) ((Decorable) context.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems)).decorate(context, (Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue()) ? common.ConsCell.nil : Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Missing item declaredName"), common.ConsCell.nil);
			}
		});
		if (PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] == null) {
			PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		}
		((CollectionAttribute) PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// From here on each check reads a Boolean synthesized attribute directly, with no
				// decoration. True adds nothing; false adds "Missing item moduleNames".
				return (((Boolean) context.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue()) ? common.ConsCell.nil : Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Missing item moduleNames"), common.ConsCell.nil);
			}
		});
		if (PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] == null) {
			PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		}
		((CollectionAttribute) PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Adds "Missing item exportedGrammars" only when hasExportedGrammars is false.
				// Each failed check yields its own single message, so two missing items give a
				// two-message result.
				return (((Boolean) context.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue()) ? common.ConsCell.nil : Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Missing item exportedGrammars"), common.ConsCell.nil);
			}
		});
		if (PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] == null) {
			PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		}
		((CollectionAttribute) PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Checks hasOptionalGrammars and adds "Missing item optionalGrammars" only when it
				// is false.
				return (((Boolean) context.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue()) ? common.ConsCell.nil : Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Missing item optionalGrammars"), common.ConsCell.nil);
			}
		});
		if (PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] == null) {
			PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		}
		((CollectionAttribute) PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Checks hasCondBuild and adds "Missing item condBuild" only when it is false.
				return (((Boolean) context.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue()) ? common.ConsCell.nil : Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Missing item condBuild"), common.ConsCell.nil);
			}
		});
		if (PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] == null) {
			PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		}
		((CollectionAttribute) PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Checks hasAllGrammarDependencies and adds "Missing item allGrammarDependencies"
				// only when it is false.
				return (((Boolean) context.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue()) ? common.ConsCell.nil : Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Missing item allGrammarDependencies"), common.ConsCell.nil);
			}
		});
		if (PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] == null) {
			PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		}
		((CollectionAttribute) PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Checks hasDefs and adds "Missing item defs" only when it is false.
				return (((Boolean) context.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue()) ? common.ConsCell.nil : Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Missing item defs"), common.ConsCell.nil);
			}
		});
		if (PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] == null) {
			PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new CAinterfaceErrors(silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
		}
		((CollectionAttribute) PconsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Last of the ten pieces: checks hasOccursDefs and adds "Missing item occursDefs"
				// only when it is false.
				return (((Boolean) context.synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue()) ? common.ConsCell.nil : Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Missing item occursDefs"), common.ConsCell.nil);
			}
		});
	}
	/**
	 * Reflection hooks the runtime uses to rebuild, describe and count the parts of this
	 * production without an instance.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PconsInterfaceItem>
	{
		/**
		 * Checks run in a fixed order before anything is built: result type, then child count,
		 * then annotations. Only after all three pass are the children reified, head first.
		 */
		public PconsInterfaceItem reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The name and value arrays must be parallel, but this is checked only when Java
			// assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
			// Unifying the requested result type with the list type rejects, for example, a
			// request to reify a single item from a cons AST.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:consInterfaceItem AST.");
			}
			// Exactly two child ASTs are required. An AST with one or three children fails here
			// before any child is reified.
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:consInterfaceItem expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[0];
			// The expected array is empty, so any annotation name at all makes Arrays.equals false
			// and raises the error.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:consInterfaceItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h = null;
			Object c_t = null;
			try {
				// Reifies the head against the item type. A failure is rethrown with the
				// production name, child name h, child count 2 and index 0.
				c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem"), childASTs[0]);
			}
			catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:consInterfaceItem", "h", 2, 0, e);
			}
			try {
				// The tail is reified against the list type in the same way, reported as child t
				// at index 1. If the head already failed, this step is never reached.
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems"), childASTs[1]);
			}
			catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:consInterfaceItem", "t", 2, 1, e);
			}
			return new PconsInterfaceItem(c_h, c_t);
		}
		/**
		 * Reads the children by position with no type or count check. An array shorter than two
		 * throws ArrayIndexOutOfBoundsException, and annos is ignored.
		 */
		public PconsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_h = children[counter];
			++counter;
			final Object c_t = children[counter];
			++counter;
			counter = 0;
			return new PconsInterfaceItem(c_h, c_t);
		}
		public String getName() {
			return "silver:compiler:driver:util:consInterfaceItem";
		}
		public common.RTTIManager.Nonterminalton<NInterfaceItems> getNonterminalton() {
			return NInterfaceItems.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature: a list built from head h of type InterfaceItem and tail t
			// of type InterfaceItems.
			return "top::InterfaceItems ::= h::InterfaceItem t::InterfaceItems ";
		}
		public int getChildCount() {
			return 2;
		}
		/**
		 * Zero annotations, matching the empty expected list in reify.
		 */
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PconsInterfaceItem.occurs_inh;
		}
		public String[] getChildTypes() {
			return PconsInterfaceItem.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PconsInterfaceItem.childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PconsInterfaceItem> getProdleton() {
		return PconsInterfaceItem.prodleton;
	}
	/**
	 * Shared factory exposing the production as a function value of the runtime.
	 */
	public static final NodeFactory<NInterfaceItems> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NInterfaceItems>
	{
		/**
		 * Ignores originCtx and annotations and passes children[0] as head and children[1] as tail
		 * unforced, just as constructDirect does.
		 */
		public final NInterfaceItems invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsInterfaceItem(children[0], children[1]);
		}
		public final common.AppTypeRep getType() {
			// Curried function type: a two-argument function applied first to InterfaceItem, then
			// to InterfaceItems, yielding InterfaceItems. It is equivalent to InterfaceItem ->
			// InterfaceItems -> InterfaceItems.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem")), new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems")), new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems"));
		}
		public final String toString() {
			return "silver:compiler:driver:util:consInterfaceItem";
		}
	}
}
