/*
 * Represents one tree node for a terminal modifier with two string-list children, terms and grams,
 * plus a location annotation passed to the superclass. Children are stored unevaluated and passed
 * through common.Util.demand on first typed access. initProductionAttributeDefinitions fills a
 * static synthesizedAttributes table, indexed by attribute ids from the Init class and shared by
 * every instance: an unparse string, a one-element terminalModifiers contribution, and an empty
 * errors base. The production never forwards. Prodleton rebuilds a node from AST pieces after
 * checking the result type, the child count and the annotation names; Factory and constructDirect
 * build one straight from positional arrays.
 */
package silver.compiler.modification.copper;

import silver.compiler.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor;

public final class PterminalModifierUsePrefixSeperatorFor extends silver.compiler.definition.concrete_syntax.NTerminalModifier {

	/**
	 * These indices match the switch cases in getChild and getChildLazy and the childAsIsLazy(0)
	 * and childAsIsLazy(1) calls in the attribute definitions, so reordering the children means
	 * changing all of them together.
	 */
	public static final int i_terms = 0;
	public static final int i_grams = 1;
	/**
	 * Passes the stored value through common.Util.demand and writes the result back over the
	 * field, so later calls hand demand the already-demanded list. The cast throws
	 * ClassCastException if demand yields anything other than a ConsCell.
	 */
	public final common.ConsCell getChild_terms() {
		common.ConsCell undecorated = (common.ConsCell)common.Util.demand(this.child_terms);
		this.child_terms = undecorated;
		return undecorated;
	}
	/**
	 * Typed Object because it holds whatever the constructor received until getChild_terms
	 * replaces it with the demanded ConsCell.
	 */
	private Object child_terms;
	public final common.ConsCell getChild_grams() {
		common.ConsCell undecorated = (common.ConsCell)common.Util.demand(this.child_grams);
		this.child_grams = undecorated;
		return undecorated;
	}
	private Object child_grams;
	/**
	 * The origin argument is accepted but not stored; only the location goes to the superclass.
	 */
	public PterminalModifierUsePrefixSeperatorFor(final silver.core.NOriginInfo origin, final Object c_terms, final Object c_grams , final Object a_silver_core_location ) {
		super( a_silver_core_location );
		this.child_terms = c_terms;
		this.child_grams = c_grams;
	}
	/**
	 * Same as the four-argument constructor with a null origin; Factory and Prodleton both build
	 * nodes through this one.
	 */
	public PterminalModifierUsePrefixSeperatorFor(final Object c_terms, final Object c_grams , final Object a_silver_core_location ) {
		this(null, c_terms, c_grams , a_silver_core_location );
	}
	@Override
	public final Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_terms();
			case 1: return this.getChild_grams();
			default: return null;
		}
	}
	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_terms;
			case 1: return this.child_grams;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with the two switch cases, the two childTypes entries and the two rows of
		// childInheritedAttributes.
		return 2;
	}

	@Override
	public final common.Lazy getSynthesized(final int index) {
		// Reads the static table, so every instance sees the same Lazy objects; a slot this class
		// never fills returns null.
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}

	/**
	 * The two collection-attribute slots reuse any object already present and only create one when
	 * the slot is null; setBase then supplies this production's base value. The unparse slot is
	 * simply overwritten.
	 */
	static void initProductionAttributeDefinitions() {
		// Define attribute "unparse" on "top::TerminalModifier ::= terms::[String] grams::[String]"
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter(new common.StringCatter("use prefix separator for {"), new common.StringCatter(silver.core.Pimplode.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter(", "), context.childAsIsLazy(0)), new common.StringCatter(new common.StringCatter("} {"), new common.StringCatter(silver.core.Pimplode.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter(", "), context.childAsIsLazy(1)), new common.StringCatter("}")))));
			}
		};

		// Define attribute "terminalModifiers" on "top::TerminalModifier ::= terms::[String] grams::[String]"
		if(synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new silver.compiler.definition.concrete_syntax.CAterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new PtermUsePrefixSeperatorFor(context.childAsIsLazy(0), context.childAsIsLazy(1));
					}
				}), common.ConsCell.nil);
			}
		});
	
		// Define attribute "errors" on "top::TerminalModifier ::= terms::[String] grams::[String]"
		if(synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new silver.langutil.CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
	

	}

	@Override
	public final boolean hasForward() {
		return false;
	}

	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor erroneously claimed to forward");
	}

	@Override
	public final common.Lazy getForwardInheritedAttributes(final int index) {
		// Nothing in this class writes into forwardInheritedAttributes, so its slots are whatever
		// other code has put there.
		return forwardInheritedAttributes[index];
	}

	@Override
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	/**
	 * Taken from num_local_attrs, which is the count stored in the copper package's Init class;
	 * occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars are all
	 * sized by it.
	 */
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor";
	}

	// attribute tables for this production
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.concrete_syntax.NTerminalModifier.num_inh_attrs];
	/**
	 * One slot per synthesized attribute of the TerminalModifier nonterminal, indexed by the ids
	 * in the concrete_syntax Init class.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.concrete_syntax.NTerminalModifier.num_syn_attrs];
	public static final common.Lazy[][] localInheritedAttributes;

	public static final int num_local_attrs = silver.compiler.modification.copper.Init.count_local__ON__silver_compiler_modification_copper_terminalModifierUsePrefixSeperatorFor;
	// names of the local attributes
	public static final java.lang.String[] occurs_local = new String[num_local_attrs];

	/**
	 * One null entry for each of the two children.
	 */
	public static final java.lang.String[] childTypes;
	public static final common.Lazy[][] childInheritedAttributes;
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	static {
		childTypes = new    java.lang.String[] {
			null, null
		};
		// Only the outer array is allocated here; each row stays null until code outside this
		// block fills it.
		localInheritedAttributes = new common.Lazy[num_local_attrs][];
		// Two rows, one per child; the inner arrays are not allocated here.
		childInheritedAttributes = new common.Lazy[2][];
	}

	/**
	 * One -1 entry per child, matching the two-child arity.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1, -1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Demands both children through their getters, so calling getType evaluates them. Each child
	 * must unify with the list-of-String type; a failed unification throws SilverInternalError,
	 * which is wrapped with any other SilverException in a TraceException naming the child.
	 */
	public final common.TypeRep getType() {
		// set up the childrens' types
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_terms()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'terms' of production 'silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_grams()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'grams' of production 'silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
	}

	/**
	 * Shared singleton that getProdleton returns for every instance.
	 */
	public static final common.RTTIManager.Prodleton<PterminalModifierUsePrefixSeperatorFor> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PterminalModifierUsePrefixSeperatorFor> {
		@Override
		public PterminalModifierUsePrefixSeperatorFor reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This check only runs when the JVM has assertions enabled.
			assert annotationNames.length == annotationASTs.length;

			int ia_silver_core_location = 0;

			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
			if(!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor AST."); }

			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor expected " + "2" + " child(ren), but got " + childASTs.length + ".");
			}

			// Arrays.equals needs exactly one name, equal to this string, so an extra, missing or
			// differently named annotation all raise the SilverError below.
			java.lang.String[] expectedAnnotationNames = {"silver:core:location"};
			// Compare all annotation names in one check
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_terms = null;
			try {
				c_terms  = (Object) common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				// The arguments 2 and 0 give the production's child count and the index of the
				// child that failed.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor", "terms", 2, 0, e);
			}
			Object c_grams = null;
			try {
				c_grams  = (Object) common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor", "grams", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 relies on annotationASTs being as long as annotationNames, which the
				// assert above checks only when assertions are enabled.
				a_silver_core_location = (Object) common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor", "silver:core:location", e);
			}
			return new PterminalModifierUsePrefixSeperatorFor(c_terms, c_grams, a_silver_core_location);
		}
		@Override
		public PterminalModifierUsePrefixSeperatorFor constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			final Object c_terms = children[counter++];
			final Object c_grams = children[counter++];
			counter = 0;
			final Object a_silver_core_location = annos[counter++];
			return new PterminalModifierUsePrefixSeperatorFor(c_terms, c_grams, a_silver_core_location);
		}
		@Override
		public java.lang.String getName() {
			return "silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor";
		}
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.NTerminalModifier> getNonterminalton() {
			return silver.compiler.definition.concrete_syntax.NTerminalModifier.nonterminalton;
		}
			@Override
		public java.lang.String getTypeUnparse() {
			// The returned signature string ends with a trailing space.
			return "top::TerminalModifier ::= terms::[String] grams::[String] ";
		}


		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		@Override
		public java.lang.String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public java.lang.String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PterminalModifierUsePrefixSeperatorFor> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalModifier> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalModifier> {
		@Override
		public final silver.compiler.definition.concrete_syntax.NTerminalModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored; the three-argument constructor is used, so the origin is null.
			return new PterminalModifierUsePrefixSeperatorFor(children[0], children[1], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier")); }
		@Override
		public final java.lang.String toString() { return "silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor"; }
	}
}
