/*
 * Represents a list pattern that splits a value into a head pattern and a tail pattern, with the
 * "::" token kept as a middle child. It defines its attributes directly and does not forward. Most
 * equations combine the two sub-patterns' results in head-then-tail order: unparse, errors and
 * bound variables. The head's bound variables are added to the variable environment passed to the
 * tail. A fixed sort key gives every rule that starts with this pattern the same key. That key
 * makes those rules compare equal under the AbstractMatchRule Eq instance and sort together under
 * its Ord instance.
 */
package silver.compiler.extension.patternmatching;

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

/**
 * A non-empty list pattern: a head pattern and a tail pattern. Its sub-patterns are the head and
 * the tail.
 */
public final class PconsListPattern extends NPattern {
	/**
	 * Child positions: head pattern, the "::" token, and tail pattern; equations below reach the
	 * children through 0 and 2.
	 */
	public static final int i_hp = 0;
	public static final int i__G_1 = 1;
	public static final int i_tp = 2;
	/**
	 * The token child has no nonterminal type, so its entry is null.
	 */
	public static final String[] childTypes = {"silver:compiler:extension:patternmatching:Pattern",null,"silver:compiler:extension:patternmatching:Pattern"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_consListPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only the two pattern children get inherited-attribute arrays; slot 1 stays null because a
	 * token is not decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for all three children: none takes an inherited context type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Held as given, possibly unevaluated, until a getter forces it and caches the result.
	 */
	private Object child_hp;
	private Object child__G_1;
	private Object child_tp;
	
	static {
		// Both arrays use the Pattern inherited count, so the patternVarEnv equations below can be
		// stored by that attribute's index.
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.patternmatching.NPattern.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.patternmatching.NPattern.num_inh_attrs];
	}
	/**
	 * Stores the three children and passes the location to the Pattern base, without forcing
	 * anything.
	 */
	public PconsListPattern(final NOriginInfo origin, Object c_hp, Object c__G_1, Object c_tp, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_hp = c_hp;
		this.child__G_1 = c__G_1;
		this.child_tp = c_tp;
	}
	public PconsListPattern(Object c_hp, Object c__G_1, Object c_tp, Object a_silver_core_location) { this((NOriginInfo)null, c_hp, c__G_1, c_tp, a_silver_core_location); }
	/**
	 * Forces the head once and keeps the NPattern in the field; a value of another type fails this
	 * cast.
	 */
	public final silver.compiler.extension.patternmatching.NPattern getChild_hp() {
		silver.compiler.extension.patternmatching.NPattern result = (silver.compiler.extension.patternmatching.NPattern)Util.demand(child_hp);
		child_hp = result;
		return result;
	}
	/**
	 * The token is stored like a child and cast to the ColonColon_t terminal type when forced.
	 */
	public final silver.compiler.definition.core.TColonColon_t getChild__G_1() {
		silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.NPattern getChild_tp() {
		silver.compiler.extension.patternmatching.NPattern result = (silver.compiler.extension.patternmatching.NPattern)Util.demand(child_tp);
		child_tp = result;
		return result;
	}
	/**
	 * Forced access by position; any index other than 0, 1 or 2 returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_hp();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_tp();
			default: return null;
		}
	}
	/**
	 * Returns the stored value, evaluated or not, without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_hp;
			case 1: return this.child__G_1;
			case 2: return this.child_tp;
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
	 * False, so each attribute read on this node must come from an equation here or a default.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward; it throws an internal error.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:consListPattern erroneously claimed to forward");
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
		return "silver:compiler:extension:patternmatching:consListPattern";
	}
	/**
	 * Checks head, token and tail in that order, wraps the first failure with that child's name,
	 * and on success reports the node's type as Pattern.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_hp())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'hp' of production 'silver:compiler:extension:patternmatching:consListPattern'", e);
		}
		try {
			// The middle child must be the "::" terminal type, not a Pattern.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:patternmatching:consListPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(this.getChild_tp())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tp' of production 'silver:compiler:extension:patternmatching:consListPattern'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
	}
	/**
	 * Fills the per-attribute tables for this production. Apart from the errors slot, each
	 * assignment replaces whatever that index held before.
	 */
	static void initProductionAttributeDefinitions() {
		// Prints the head and tail with "::" between them, so head "x" and tail "xs" give "x::xs".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Reads unparse on the decorated children, which decorates them with the inherited
				// equations set further down.
				return new StringCatter((StringCatter)(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)), new StringCatter((StringCatter)(new StringCatter("::")), (StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern))));
			}
		};
		// Reuses a collection already in the errors slot instead of replacing it, and only then
		// sets its base.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) { ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base is the head's errors followed by the tail's, joined with the List
				// append. Both are passed as lazy child attributes, so neither is computed until
				// the list is walked.
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern)}, null);
			}
		});
		// Bound variables are the head's followed by the tail's, so a pattern x::xs gives the
		// head's names first.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Uses the same lazy List append as errors, with this node as the origin of the
				// combined list.
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern)}, null);
			}
		};
		// Exactly two sub-patterns, in head-then-tail order; they are the decorated children, not
		// the undecorated nodes.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds the two-element list by hand with cons cells ending in nil.
				return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecorated(0), silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecorated(2), ConsCell.nil));
			}
		};
		// No sub-patterns are given by name; the head and tail are only positional.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternNamedSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Always the empty list.
				return ConsCell.nil;
			}
		};
		// Every cons pattern gets this same key no matter what its head and tail are. Two rules
		// whose first patterns are both cons patterns therefore have equal headKey values under
		// the Eq and Ord instances.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// A fixed string, independent of the children; sorting compares it as a plain
				// string.
				return new StringCatter("silver:core:cons");
			}
		};
		// Never primitive; the flags below classify this pattern only as a list pattern.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// Never a Boolean pattern.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// The only classification flag that is true for this production.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// Never a plain variable, even when both sub-patterns are variables.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// Has no variable name: nothing, matching patternIsVariable being false.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Pnothing();
			}
		};
		// No type name is given here.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Always the empty string.
				return new StringCatter("");
			}
		};
		// The head gets the parent's variable environment unchanged, so it cannot see variables
		// bound in the tail.
		childInheritedAttributes[0][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Copies the parent's inherited value through as is.
				return context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern);
			}
		};
		// The tail sees the head's bound variables in front of the parent's environment. With the
		// head binding x and a parent environment of [y], the tail gets [x, y].
		childInheritedAttributes[2][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Head variables come first and the inherited environment is passed lazily, so the
				// environment is computed only if the combined list is walked that far.
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern), context.contextInheritedLazy(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern)}, null);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PconsListPattern> {
		/**
		 * Rebuilds a consListPattern from an AST, checking its type, its three children including
		 * the token, and its single location annotation before reifying the children.
		 */
		public PconsListPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			// The requested type must unify with Pattern; a mismatch reports both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:consListPattern AST.");
			// Three children are required, because the token counts as a child here.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:patternmatching:consListPattern expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Only an exact, ordered array holding "silver:core:location" is accepted.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:consListPattern expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_hp = null;
			try {
				c_hp = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:consListPattern", "hp", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				// The token is reified against the ColonColon_t terminal type, unlike the two
				// Pattern children on either side.
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:consListPattern", "_G_1", 3, 1, e);
			}
			Object c_tp = null;
			try {
				c_tp = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:consListPattern", "tp", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:consListPattern", "silver:core:location", e);
			}
			// The node is built only after every child and the annotation have been reified
			// without error.
			return new PconsListPattern(c_hp, c__G_1, c_tp, a_silver_core_location);
		}
		/**
		 * Takes head, token and tail at indices 0 to 2 and the location at annos[0], with no
		 * checks on type or count.
		 */
		public PconsListPattern constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_hp = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_tp = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PconsListPattern(c_hp, c__G_1, c_tp, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:patternmatching:consListPattern"; }
		
		public RTTIManager.Nonterminalton<NPattern> getNonterminalton() { return NPattern.nonterminalton; }
		public String getTypeUnparse() { return "top::Pattern ::= hp::Pattern _G_1::ColonColon_t tp::Pattern ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PconsListPattern> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsListPattern> getProdleton() { return prodleton; }
	public static final NodeFactory<NPattern> factory = new Factory();
	/**
	 * Builds the node from plain arrays; the order of the children must match the positions listed
	 * at the top.
	 */
	public static final class Factory extends NodeFactory<NPattern> {
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsListPattern(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: three positional arguments, then the named location, then the result:
			// Pattern -> ColonColon_t -> Pattern -> Location -> Pattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:consListPattern";
		}
	}
}
