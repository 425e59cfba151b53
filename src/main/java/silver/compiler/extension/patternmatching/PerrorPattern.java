/*
 * Defines the Pattern production that carries a list of messages and a location annotation, and
 * otherwise behaves like a catch-all. initProductionAttributeDefinitions fills the shared
 * synthesized-attribute table; until it runs, getSynthesized returns null for those slots. The
 * errors collection starts from the message child. The other attributes describe a variable-like
 * pattern with no bound variables, no sub-patterns, no variable name and an empty type name.
 * Instances come from the constructors, from Factory.invoke, or from Prodleton, which rebuilds one
 * from an AST after checking its shape, and the production never forwards.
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
 * A pattern standing for errors found while building another; it reports them and otherwise acts
 * as a wildcard.
 */
public final class PerrorPattern extends NPattern {
	/**
	 * Index of the message list, the only child.
	 */
	public static final int i_msg = 0;
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_errorPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by inherited-attribute number; only getForwardInheritedAttributes reads it, and
	 * hasForward reports false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by synthesized-attribute number and shared by all instances;
	 * initProductionAttributeDefinitions fills it and getSynthesized reads it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_msg;
	/**
	 * The origin argument is not kept. The location goes to the NPattern constructor, and the
	 * message child is stored as given, possibly unevaluated.
	 */
	public PerrorPattern(final NOriginInfo origin, Object c_msg, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_msg = c_msg;
	}
	public PerrorPattern(Object c_msg, Object a_silver_core_location) { this((NOriginInfo)null, c_msg, a_silver_core_location); }
	/**
	 * Forces the message child once and replaces the stored thunk with the value, so repeat calls
	 * return the cached list.
	 */
	public final common.ConsCell getChild_msg() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_msg);
		child_msg = result;
		return result;
	}
	/**
	 * Index 0 yields the forced message list; any other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_msg();
			default: return null;
		}
	}
	/**
	 * Returns the child as stored, possibly still unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_msg;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward returning false, and it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:patternmatching:errorPattern erroneously claimed to forward");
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
		return "silver:compiler:extension:patternmatching:errorPattern";
	}
	/**
	 * Checks that the forced message child unifies with a list of Message before reporting the
	 * Pattern type. A mismatch, or any SilverException from forcing or unifying, is rethrown with
	 * the child and production named.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), Reflection.getType(this.getChild_msg())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:extension:patternmatching:errorPattern'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
	}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("{- error pattern -}");
			}
		};
		// The errors slot holds a collection attribute. The null check reuses a collection already
		// installed in this slot instead of replacing it, and setBase then supplies its starting
		// value.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) { ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base error list is the message child taken as is, without decorating it, so
				// the carried messages are reported directly.
				return context.childAsIs(0);
			}
		});
		// This pattern binds no variables and has no positional or named sub-patterns, so this
		// list and the next two are empty.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternNamedSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
		// The sort key is the fixed string ~var and is not derived from the messages, so every
		// error pattern gets the same key.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("~var");
			}
		};
		// Neither primitive, Bool nor list, so none of the literal-specific handling keyed on
		// these flags applies.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// Reports itself as a variable pattern, yet with no name: patternVariableName is nothing
		// and patternTypeName is empty.
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Pnothing();
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("");
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PerrorPattern> {
		/**
		 * Rebuilds an errorPattern from an AST. In order, it checks that the requested type
		 * unifies with Pattern, that there is exactly one child, and that the annotation names
		 * match the single location annotation. It then reifies the child as a list of Message and
		 * the annotation as a Location.
		 */
		public PerrorPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:errorPattern AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:patternmatching:errorPattern expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same names in the same order, so an extra or missing
			// annotation fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:errorPattern expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_msg = null;
			try {
				c_msg = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[0]);
			} catch(SilverException e) {
				// A failure while reifying the child is rethrown with the production and child
				// names attached; the annotation case below does the same with the annotation
				// name.
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:errorPattern", "msg", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:errorPattern", "silver:core:location", e);
			}
			return new PerrorPattern(c_msg, a_silver_core_location);
		}
		/**
		 * Takes the child and the annotation from index 0 of their arrays; counter stays 0 because
		 * there is one of each.
		 */
		public PerrorPattern constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_msg = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PerrorPattern(c_msg, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:patternmatching:errorPattern"; }
		
		/**
		 * Ties this production to the Pattern nonterminal's runtime type data.
		 */
		public RTTIManager.Nonterminalton<NPattern> getNonterminalton() { return NPattern.nonterminalton; }
		public String getTypeUnparse() { return "top::Pattern ::= msg::[Message] ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single shared Prodleton, returned by getProdleton on every instance.
	 */
	public static final RTTIManager.Prodleton<PerrorPattern> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PerrorPattern> getProdleton() { return prodleton; }
	public static final NodeFactory<NPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NPattern> {
		/**
		 * Child 0 is the message list and annotation 0 is the location; originCtx is not used.
		 */
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PerrorPattern(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Function type with one positional argument, a list of Message, then a named location
			// argument of type Location, producing a Pattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:errorPattern";
		}
	}
}
