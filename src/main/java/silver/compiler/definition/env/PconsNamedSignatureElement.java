/*
 * Represents one cons cell of a list of named signature elements as a tree node with two children,
 * a head element and a tail list, each stored possibly unevaluated and demanded on first access.
 * Attribute thunk tables are static, so every instance shares them, and they are indexed by
 * numbers taken from Init. initProductionAttributeDefinitions fills the synthesized entries: four
 * of them cons the head's attribute onto the tail's attribute of the same list, and one unions
 * free type variables. The Prodleton rebuilds a node from an AST after checking type, child count
 * and annotations, while the Factory builds one from a positional array. The production never
 * forwards.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NOriginInfo;

public final class PconsNamedSignatureElement extends NNamedSignatureElements {
	/**
	 * Child indices; getChild, getChildLazy and the childInheritedAttributes rows all use 0 for
	 * the head and 1 for the tail.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Expected nonterminal of each child, in the same order as the child indices.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignatureElement", "silver:compiler:definition:env:NamedSignatureElements"};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_consNamedSignatureElement;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances; no entries are set in this class, and hasForward returns false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedSignatureElements.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignatureElements.num_syn_attrs];
	/**
	 * One row per child, each sized by the inherited attribute count of that child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  static {
  
	childInheritedAttributes[0] = new Lazy[NNamedSignatureElement.num_inh_attrs];
	childInheritedAttributes[1] = new Lazy[NNamedSignatureElements.num_inh_attrs];
	
  }
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or, after getChild_h has run, the demanded node itself.
	 */
	private Object child_h;
	private Object child_t;
	
	public PconsNamedSignatureElement(final NOriginInfo origin, final Object c_h, final Object c_t) {
	
		this.child_h = c_h;
		this.child_t = c_t;
	
	}
	
	/**
	 * Delegates with a null origin.
	 */
	public PconsNamedSignatureElement(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
		
	}
	
	/**
	 * Demands the stored value through Util.demand and writes the result back into the field, so
	 * later calls and getChildLazy see the evaluated node; the cast fails if the value is not an
	 * NNamedSignatureElement.
	 */
	public final NNamedSignatureElement getChild_h() {
		NNamedSignatureElement result = (NNamedSignatureElement)Util.demand(child_h);
		child_h = result;
		return result;
	}
	
	public final NNamedSignatureElements getChild_t() {
		NNamedSignatureElements result = (NNamedSignatureElements)Util.demand(child_t);
		child_t = result;
		return result;
	}
	
	/**
	 * Index 0 gives the head and 1 the tail, both demanded; any other index yields null rather
	 * than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		}
		return null;
	}
	
	/**
	 * Returns the raw field without demanding it, so the result is a thunk or a node depending on
	 * whether getChild ran first.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_h;
		case 1: return child_t;
		}
		return null;
	}
	
	public final int getNumberOfChildren() {
		return 2;
	}
	
	/**
	 * Entries stay null until initProductionAttributeDefinitions has run; an index outside the
	 * Init-defined range throws ArrayIndexOutOfBoundsException.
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
	
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * Only reachable if a caller ignores hasForward returning false, so it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:consNamedSignatureElement erroneously claimed to forward");
	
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
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "silver:compiler:definition:env:consNamedSignatureElement";
	}
	
	/**
	 * Demands both children and unifies each child's runtime type with its expected nonterminal; a
	 * failed unification or any SilverException is wrapped in a TraceException naming the child.
	 */
	public final TypeRep getType() {
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), Reflection.getType(getChild_h()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch (SilverException e) {
				throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:env:consNamedSignatureElement'", e);
			}
		}
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), Reflection.getType(getChild_t()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch (SilverException e) {
				throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:env:consNamedSignatureElement'", e);
			}
		}
		// The result type is fixed because the production has no type variables.
		return new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements");
	}
	
	/**
	 * Must run before any synthesized attribute of this production is requested, since the table
	 * starts empty.
	 */
	static void initProductionAttributeDefinitions() {
		// elements: cons the head element onto the tail's elements. For a list of a then b, this
		// gives cons(a, tail.elements), and the tail cell in turn gives cons(b, ...).
		synthesizedAttributes[Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// transformUndecorate turns the decorated head back into an undecorated value, so
				// the resulting list holds plain elements, whereas the tail's list is taken from
				// its synthesized attribute.
				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null) /* There's no node for a production */, common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.env.Init.silver_compiler_definition_env_elements__ON__silver_compiler_definition_env_NamedSignatureElements));
			}
		};
		// elementNames: the head's elementName consed onto the tail's elementNames, keeping list
		// order.
		synthesizedAttributes[Init.silver_compiler_definition_env_elementNames__ON__silver_compiler_definition_env_NamedSignatureElements] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null) /* There's no node for a production */, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementNames__ON__silver_compiler_definition_env_NamedSignatureElements));
			}
		};
		// elementShortNames: same shape, using the head's elementShortName.
		synthesizedAttributes[Init.silver_compiler_definition_env_elementShortNames__ON__silver_compiler_definition_env_NamedSignatureElements] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null) /* There's no node for a production */, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShortNames__ON__silver_compiler_definition_env_NamedSignatureElements));
			}
		};
		// elementTypes: the head contributes its typerep attribute, not an attribute named
		// elementType.
		synthesizedAttributes[Init.silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null) /* There's no node for a production */, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.env.Init.silver_compiler_definition_env_elementTypes__ON__silver_compiler_definition_env_NamedSignatureElements));
			}
		};
		// freeVariables: the head's free variables unioned with the tail's through setUnionTyVars,
		// rather than consed.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.type.PsetUnionTyVars.invoke(new common.OriginContext(context.undecorate(), null) /* There's no node for a production */, context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElement), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElements));
			}
		};
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PconsNamedSignatureElement> {
		/**
		 * Checks the requested result type, then the child count, then the annotations, and only
		 * after that reifies the children in order.
		 */
		public PconsNamedSignatureElement reify(final silver.core.NAST origAST, final common.ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements");
			// Unification can bind variables in resultType, so a caller asking for a type variable
			// receives NamedSignatureElements.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:consNamedSignatureElement AST.");
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:env:consNamedSignatureElement expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// This production takes no annotations, so Arrays.equals rejects any non-empty
			// annotationNames.
			String[] expectedAnnotationNames = new String[]{};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:consNamedSignatureElement expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h;
			c_h = null;
			// Reifies the head against its expected nonterminal; a failure is rethrown with the
			// production name, the child name, the child count 2 and the index 0.
			try {
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:consNamedSignatureElement", "h", 2, 0, e);
			}
			Object c_t;
			c_t = null;
			try {
				// Same for the tail, at index 1.
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:consNamedSignatureElement", "t", 2, 1, e);
			}
			return new PconsNamedSignatureElement(c_h, c_t);
		}
		/**
		 * Reads children positionally, head then tail; annos is not read.
		 */
		public PconsNamedSignatureElement constructDirect(final java.lang.Object[] children, final java.lang.Object[] annos) {
			int counter = 0;
			final Object c_h = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			counter = 0;
			return new PconsNamedSignatureElement(c_h, c_t);
		}
		public String getName() {
			return "silver:compiler:definition:env:consNamedSignatureElement";
		}
		public RTTIManager.Nonterminalton<NNamedSignatureElements> getNonterminalton() {
			return NNamedSignatureElements.nonterminalton;
		}
		public String getTypeUnparse() {
			// Textual signature used when reporting this production's type.
			return "top::NamedSignatureElements ::= h::NamedSignatureElement t::NamedSignatureElements ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * Single shared Prodleton returned by every instance.
	 */
	public static final RTTIManager.Prodleton<PconsNamedSignatureElement> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsNamedSignatureElement> getProdleton() {
		return prodleton;
	}
	
	public static final class Factory extends NodeFactory<NNamedSignatureElements> {
		/**
		 * Ignores originCtx and annotations and takes children[0] as the head and children[1] as
		 * the tail.
		 */
		public final NNamedSignatureElements invoke(common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsNamedSignatureElement(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Curried function type: FunctionTypeRep(2, no named parameters) applied first to the
			// head type, then the tail type, then the result NamedSignatureElements.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElements"));
		}
		public final String toString() {
			return "silver:compiler:definition:env:consNamedSignatureElement";
		}
	}
	public final static NodeFactory<NNamedSignatureElements> factory = new Factory();
}
