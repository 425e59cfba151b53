/*
 * Defines the empty end of an InterfaceItems list: a node with no children, no annotations and no
 * forward. initProductionAttributeDefinitions fills the shared static synthesized table so that
 * seven flag attributes yield false, three Maybe attributes yield nothing, and interfaceErrors
 * yields the empty list. Instances come from the constructors, Factory.invoke or Prodleton.reify.
 * All of them share these static tables, so the definitions take effect for every nil node once
 * that method has run.
 */
package silver.compiler.driver.util;

import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The end of an interface item list: it holds no item, so every presence answer is false or
 * nothing and no defs are declared.
 */
public final class PnilInterfaceItem extends NInterfaceItems {
	/**
	 * Empty because the production has no children. getChildTypes returns it.
	 */
	public static final String[] childTypes = {};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_nilInterfaceItem;
	public static final String[] occurs_local = new String[PnilInterfaceItem.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItems.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItems.num_syn_attrs];
	/**
	 * Has no rows since there are no children, so any key passed to getChildInheritedAttributes is
	 * out of range.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[PnilInterfaceItem.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PnilInterfaceItem.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[PnilInterfaceItem.num_local_attrs];
	public static final common.RTTIManager.Prodleton<PnilInterfaceItem> prodleton = new Prodleton();
	/**
	 * origin is accepted but not stored.
	 */
	public PnilInterfaceItem(final NOriginInfo origin) {
		super();
	}
	public PnilInterfaceItem() {
		this(null);
	}
	/**
	 * Every index yields null because there is no child to return.
	 */
	public Object getChild(final int index) {
		return null;
	}
	public Object getChildLazy(final int index) {
		return null;
	}
	public final int getNumberOfChildren() {
		return 0;
	}
	/**
	 * Returns the shared Lazy placed by initProductionAttributeDefinitions. For an index that
	 * method does not set, this returns null.
	 */
	public Lazy getSynthesized(final int key) {
		return PnilInterfaceItem.synthesizedAttributes[key];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PnilInterfaceItem.localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PnilInterfaceItem.childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final DecoratedNode context) {
		// Runs only if a caller ignores hasForward returning false, and it always throws.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:driver:util:nilInterfaceItem erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return PnilInterfaceItem.forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int index) {
		return PnilInterfaceItem.localAttributes[index];
	}
	public final int getNumberOfLocalAttrs() {
		return PnilInterfaceItem.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PnilInterfaceItem.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:driver:util:nilInterfaceItem";
	}
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
	}
	/**
	 * Until this runs, getSynthesized returns null for each attribute set here, so it has to run
	 * before any of them is demanded on a nil node.
	 */
	static void initProductionAttributeDefinitions() {
		// An empty list has none of the items.
		final int[] flags = {
			Init.silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems,
			Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems,
			Init.silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems,
			Init.silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems,
			Init.silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems,
			Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems,
			Init.silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems };
		// One Lazy per index, each ignoring its context and returning Boolean false through
		// autoboxing. A query on the list's end therefore answers false whatever the decoration
		// context.
		for (final int f : flags) {
			PnilInterfaceItem.synthesizedAttributes[f] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return false;
				}
			};
		}
		// Indices of the three Maybe attributes, which are given nothing in place of a value.
		final int[] maybes = {
			Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems,
			Init.silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems,
			Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems };
		for (final int m : maybes) {
			// Each call to eval builds a new Pnothing, so no instance is shared between calls.
			PnilInterfaceItem.synthesizedAttributes[m] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return new silver.core.Pnothing();
				}
			};
		}
		// Nothing is missing from an empty tail: the checks are made at the cons cells.
		PnilInterfaceItem.synthesizedAttributes[Init.silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The shared ConsCell.nil stands for an empty list of errors.
				return common.ConsCell.nil;
			}
		};
	}
	public static final class Prodleton extends common.RTTIManager.Prodleton<PnilInterfaceItem>
	{
		public PnilInterfaceItem reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// Rejects any requested type that does not unify with InterfaceItems.
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:nilInterfaceItem AST.");
			}
			// Any child AST is rejected. With one, for example, the message ends "expected 0
			// child(ren), but got 1."
			if (childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:nilInterfaceItem expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[0];
			// Arrays.equals against an empty array fails for any non-empty name array, so no
			// annotation is allowed.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:nilInterfaceItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// With no child to reify, the node is built as soon as the checks pass. rules and
			// origAST go unused.
			return new PnilInterfaceItem();
		}
		public PnilInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
			// Neither children nor annos is read, so any arrays, even empty ones, build the same
			// node.
			return new PnilInterfaceItem();
		}
		public String getName() {
			return "silver:compiler:driver:util:nilInterfaceItem";
		}
		public common.RTTIManager.Nonterminalton<NInterfaceItems> getNonterminalton() {
			return NInterfaceItems.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::InterfaceItems ::= ";
		}
		public int getChildCount() {
			return 0;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PnilInterfaceItem.occurs_inh;
		}
		public String[] getChildTypes() {
			return PnilInterfaceItem.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PnilInterfaceItem.childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PnilInterfaceItem> getProdleton() {
		return PnilInterfaceItem.prodleton;
	}
	public static final NodeFactory<NInterfaceItems> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NInterfaceItems>
	{
		public final NInterfaceItems invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// None of the three arguments is read.
			return new PnilInterfaceItem();
		}
		public final common.AppTypeRep getType() {
			// A function type of arity 0 whose result is InterfaceItems, matching a constructor
			// that takes no arguments.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItems"));
		}
		public final String toString() {
			return "silver:compiler:driver:util:nilInterfaceItem";
		}
	}
}
