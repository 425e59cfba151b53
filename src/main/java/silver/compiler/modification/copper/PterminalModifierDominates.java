/*
 * Defines the syntax-tree node for a terminal modifier written as the keyword 'dominates' followed
 * by a TermPrecs list, with a location annotation. The static attribute tables are shared by every
 * instance and are filled by initProductionAttributeDefinitions. That method gives the node three
 * behaviours: an unparse string wrapping the child's unparse, a one-element terminalModifiers
 * contribution built from the child's precTermList, and the child's errors passed through
 * unchanged. Child values may be stored unevaluated; they are forced on first access and cached.
 * Prodleton rebuilds a node from a reflected AST after validating it, while constructDirect and
 * Factory build one from plain argument arrays.
 */
package silver.compiler.modification.copper;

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

import silver.compiler.definition.concrete_syntax.CAterminalModifiers;
import silver.compiler.definition.concrete_syntax.NTerminalModifier;
import silver.compiler.definition.concrete_syntax.ast.PtermDominates;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

public final class PterminalModifierDominates extends NTerminalModifier {
	/**
	 * Child slot numbers: slot 0 is the keyword token and slot 1 is the terms list. The attribute
	 * code refers to the terms child by the literal index 1.
	 */
	public static final int i__G_1 = 0;
	public static final int i_terms = 1;
	/**
	 * Indexed by child slot; slot 0 is null for the terminal child and slot 1 names the
	 * nonterminal type of the terms child.
	 */
	public static final String[] childTypes = {
		null,
		"silver:compiler:modification:copper:TermPrecs" 
	};

	/**
	 * The local attribute count comes from the Init counter, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_terminalModifierDominates;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTerminalModifier.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTerminalModifier.num_syn_attrs];
	/**
	 * One entry per child; only slot 1 is given an array in the static block below, so slot 0
	 * stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];


	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


	static {
		// Sized by TermPrecs' inherited-attribute count so that any inherited equation for the
		// terms child has a slot.
		childInheritedAttributes[1] = new Lazy[NTermPrecs.num_inh_attrs];
	}

	/**
	 * Both children carry -1 here.
	 */
	public static final int[] childInhContextTypeVars = {
		-1,
		-1 
	};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either a pending value or an already-forced one; the getters below
	 * replace it with the forced result.
	 */
	private Object child_dominates;
	private Object child_terms;

	/**
	 * Populates the static tables that every instance reads through getSynthesized. For the two
	 * collection attributes, a collection object is created only when its slot is still null, so
	 * an object already present is kept and only its base contribution is set here.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Builds the text by appending "dominates { " to a deferred append of the terms
				// child's unparse and " } ". If terms unparses to "a, b", the result is "dominates
				// { a, b } ", including the trailing space.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), (new Object[] { new StringCatter("dominates { "), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), (new Object[] { context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecs), new StringCatter(" } ") }), null);}
				})}), null);
			}
		};
		if(synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.undecorate(), null), (new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {return new PtermDominates(context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_copper_precTermList__ON__silver_compiler_modification_copper_TermPrecs));}
				})), ConsCell.nil);  
			}
		});
		if(synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Decorates child 1 and returns its errors attribute unchanged.
				return context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs);  
			}
		});

	}

	/**
	 * The location annotation goes to the superclass constructor; the two children are stored
	 * exactly as given, without being forced.
	 */
	public PterminalModifierDominates(final NOriginInfo origin, final Object child_dominates_auto_, final Object child_terms_auto_, final Object anno_silver_core_location) {
		super(anno_silver_core_location);

		this.child_dominates = child_dominates_auto_;
		this.child_terms = child_terms_auto_;
	}

	public PterminalModifierDominates(final Object child_dominates_auto_, final Object child_terms_auto_, final Object anno_silver_core_location) {
		// Convenience form that passes a null origin.
		this(null, child_dominates_auto_, child_terms_auto_, anno_silver_core_location);
	}

	/**
	 * Forces child 0 through Util.demand and casts it to the keyword token type. The forced value
	 * is written back so later calls skip the demand step.
	 */
	public final TDominates_t getChild__G_1() {
		TDominates_t result = (TDominates_t)Util.demand(child_dominates);
		child_dominates = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern as above, for the terms child.
	 */
	public final NTermPrecs getChild_terms() {
		NTermPrecs result = (NTermPrecs)Util.demand(child_terms);
		child_terms = result;
		return result;
	}
	/**
	 * Returns forced children by slot number; any index other than 0 or 1 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return getChild__G_1();
		case 1:
			return getChild_terms();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, which may be a pending value or a forced one
	 * depending on earlier getter calls; unknown indices yield null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child_dominates;
		case 1:
			return child_terms;
		default:
			return null;
		}
	}


	/**
	 * Kept consistent with the two entries in childTypes and with the child count checked in
	 * reify.
	 */
	public final int getNumberOfChildren() {
		return 2;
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
	 * Because this returns false, the node computes all its attributes itself, and evalForward
	 * throws if it is ever called.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:terminalModifierDominates erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
		return "silver:compiler:modification:copper:terminalModifierDominates";
	}

	/**
	 * Forces both children and unifies each with its declared type. A failed unification raises
	 * SilverInternalError, and any SilverException is wrapped in a TraceException that names the
	 * child. On success the node's type is TerminalModifier.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Dominates_t"), Reflection.getType(getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:terminalModifierDominates'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:TermPrecs"), Reflection.getType(getChild_terms())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'terms' of production 'silver:compiler:modification:copper:terminalModifierDominates'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
	}

	/**
	 * Single shared runtime descriptor for this production, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PterminalModifierDominates> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PterminalModifierDominates> {

		/**
		 * Validation runs in this order: result type, then child count, then annotation names.
		 * Only after all three pass are the children and the annotation reified, in slot order.
		 */
		public PterminalModifierDominates reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			int locationIndex = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
			// The requested resultType must unify with TerminalModifier, or reification is refused
			// with both type names in the message.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:terminalModifierDominates AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:modification:copper:terminalModifierDominates expected 2 child(ren), but got " + childASTs.length + ".");
			}
			
			String[] expectedAnnotationNames = { "silver:core:location" };
			// The names must match ["silver:core:location"] exactly, so a missing, extra or
			// renamed annotation fails. The error text lists expected and actual names, using "no"
			// and "none" as placeholders for empty lists.
			if (annotationNames.length != expectedAnnotationNames.length || !Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:copper:terminalModifierDominates expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object child_dominates_auto_ = null;
			try {
				// A failure is rethrown as ChildReifyTraceException carrying the child name, the
				// total of 2 children and index 0; the terms child below uses index 1.
				child_dominates_auto_ = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Dominates_t"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:terminalModifierDominates", "_G_1", 2, 0, e);
			}
			Object child_terms_auto_ = null;
			try {
				child_terms_auto_ = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:TermPrecs"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:terminalModifierDominates", "terms", 2, 1, e);
			}
			Object anno_silver_core_location = null;
			try {
				// annotationASTs[0] is safe to read here because the name check above guarantees
				// exactly one annotation.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:terminalModifierDominates", "silver:core:location", e);
			}

			return new PterminalModifierDominates(child_dominates_auto_, child_terms_auto_, anno_silver_core_location);
		}

		/**
		 * Expects children in slot order [keyword, terms] and annotations as [location]. The index
		 * is reset to 0 before reading the annotations array.
		 */
		public PterminalModifierDominates constructDirect(Object[] children, Object[] annos) {
			int idx = 0;
			Object child_dominates_auto_ = children[idx++];
			Object child_terms_auto_ = children[idx++];
			idx = 0;
			Object anno_silver_core_location = annos[idx++];
			return new PterminalModifierDominates(child_dominates_auto_, child_terms_auto_, anno_silver_core_location);
		}

		@Override public String getName() { return "silver:compiler:modification:copper:terminalModifierDominates"; }
		@Override public RTTIManager.Nonterminalton<NTerminalModifier> getNonterminalton() { return NTerminalModifier.nonterminalton; }
		/**
		 * Human-readable signature of the production, with the keyword child shown as the literal
		 * 'dominates'.
		 */
		@Override public String getTypeUnparse() { return "top::TerminalModifier ::= 'dominates' terms::TermPrecs "; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 1; }
		@Override public String[] getOccursInh() { return PterminalModifierDominates.occurs_inh; }
		@Override public String[] getChildTypes() { return PterminalModifierDominates.childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return PterminalModifierDominates.childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PterminalModifierDominates> getProdleton() { return prodleton; }

	public static final NodeFactory<NTerminalModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NTerminalModifier> {
		public final NTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node positionally from the arrays: children[0] is the keyword,
			// children[1] the terms, and annotations[0] the location.
			return new PterminalModifierDominates(children[0], children[1], annotations[0]);
		}

		public final AppTypeRep getType() {
			// Curried function type with two positional parameters and one named "location"
			// parameter. It is applied in turn to Dominates_t, TermPrecs and Location, and yields
			// TerminalModifier.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:modification:copper:Dominates_t")), new BaseTypeRep("silver:compiler:modification:copper:TermPrecs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:terminalModifierDominates";
		}
	}
}
