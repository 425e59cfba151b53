/*
 * Builds and describes a Silver attribute-declaration record whose only child is a String name. It
 * answers the environment's questions about that attribute: its full name, its String type and the
 * fact that it is synthesized. For dispatchers it returns partial applications of handler
 * productions. Equations sit in static Lazy tables shared by every instance and are filled by
 * initProductionAttributeDefinitions, which must run before any decorated node reads them. Nodes
 * come from the constructors, Factory.invoke, or the Prodleton's reify and constructDirect, and
 * all of these route through the three-argument constructor.
 */
package silver.compiler.extension.autoattr;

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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PstringType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * One concrete production of AttributeDclInfo with no forward and no locals of its own. The name
 * child plus the two annotations handed to the superclass are its whole state.
 */
public final class PorderingKeyDcl extends NAttributeDclInfo {

	/**
	 * Holds one slot at index i_syn. The slot starts as whatever was passed in, possibly an
	 * unevaluated thunk, and getChild_syn overwrites it with the forced value.
	 */
	private Object children[];

	public static final int i_syn = 0;

	public static final String[] childTypes = { null };

	/**
	 * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars,
	 * so those tables share one length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_orderingKeyDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's inherited-attribute count. Because hasForward returns false,
	 * getForwardInheritedAttributes only ever reads this unused table.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];

	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * __origin is accepted but never stored, so both constructors produce the same node.
	 */
	public PorderingKeyDcl(final NOriginInfo __origin, final Object syn, final Object sourceGrammar, final Object sourceLocation) {
		super(sourceGrammar, sourceLocation);
		this.children = new Object[]{syn};
	}
	public PorderingKeyDcl(final Object syn, final Object sourceGrammar, final Object sourceLocation) {
		this(null, syn, sourceGrammar, sourceLocation);
	}

	public final StringCatter getChild_syn() {
		// Util.demand forces the slot if it is a thunk. Writing the result back means later calls
		// skip re-evaluation. The cast fails if the child was not a StringCatter.
		final StringCatter undecSynth_ = (StringCatter) Util.demand(children[i_syn]);
		children[i_syn] = undecSynth_;
		return undecSynth_;
	}

	// Access to children
	public Object getChild(final int i) {
		// Forces the child. getChildLazy below returns the raw slot instead, and any index other
		// than i_syn yields null in both methods.
		switch(i) {
			case i_syn: return getChild_syn();
			default: return null;
		}
	}

	// Access to child thunks (laziness, sharing)
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_syn: return children[i_syn];
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		// Must agree with childTypes, Prodleton.getChildCount and the length check in reify, which
		// all say one child.
		return 1;
	}

	// access synthesized attributes
	public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];

	public Lazy getSynthesized(final int index) {
		// The table is static, so every instance shares the same equations. Indices come from the
		// Init constants, and a slot not assigned in initProductionAttributeDefinitions stays
		// null.
		return synthesizedAttributes[index];
	}

	// access local inherited attributes
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	// access child inherited attributes
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	// has forward
	@Override
	public boolean hasForward() {
		return false;
	}

	// evaluate forward tree
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:orderingKeyDcl erroneously claimed to forward");
	}

	// access forward inh attrs
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	// access local attributes
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}


	// get name of node type
	public String getName() {
		return "silver:compiler:extension:autoattr:orderingKeyDcl";
	}

	// get type of node type
	public final TypeRep getType() {
		// Forces the child and checks that its runtime type unifies with String. A mismatch, or
		// any SilverException while forcing, is rethrown as a TraceException naming child 'syn'.
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:orderingKeyDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		{
			// fullName is the child exactly as stored, with no decoration, so for a child
			// "foo:bar" the full name is that same string.
			synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					@SuppressWarnings("unused")
					final OriginContext originCtx = context.originCtx;
					
					return context.childAsIs(i_syn);
				}
			};
		}
		{
			synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					@SuppressWarnings("unused")
					final OriginContext originCtx = context.originCtx;
					
					// typeScheme wraps a String type in monoType. The inner PstringType is built
					// only when the thunk is forced.
					return new PmonoType(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						
						return new PstringType();
					}}));
				}
			};
		}
		{
			// Marks this declaration as synthesized, which is why the dispatchers below pick the
			// synthesized variants of the handlers.
			synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					@SuppressWarnings("unused")
					final OriginContext originCtx = context.originCtx;
					
					return true;
				}
			};
		}
		{
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					@SuppressWarnings("unused")
					final OriginContext originCtx = context.originCtx;
					
					// The dispatcher equations here and below return a partial application of
					// another production's factory, built with the index array { i_syn }, rather
					// than a finished node. The caller supplies the remaining arguments later.
					return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] { i_syn }, null, null);
				}
			};
		}
		{
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					@SuppressWarnings("unused")
					final OriginContext originCtx = context.originCtx;
					
					// The undecorated handler partially applies the bounce-decorate production
					// with one argument: a thunk that builds the same decorated handler as the
					// equation above. That handler is therefore constructed only if the bounce
					// forces it.
					return PaccessBounceDecorate.factory.invokePartial(new int[] { i_syn }, new Object[] {
						new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] { i_syn },
							null, null); }})
					});
				}
			};
		}
		{
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					@SuppressWarnings("unused")
					final OriginContext originCtx = context.originCtx;
					
					return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] { i_syn }, null, null);
				}
			};
		}
		{
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					@SuppressWarnings("unused")
					final OriginContext originCtx = context.originCtx;
					
					return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] { i_syn }, null, null);
				}
			};
		}
		{
			synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					@SuppressWarnings("unused")
					final OriginContext originCtx = context.originCtx;
					
					// The propagate dispatcher uses PpropagateOrderingKey, the only dispatcher
					// here taken from this package rather than from the core grammar.
					return PpropagateOrderingKey.factory.invokeNamedPartial(new int[] { i_syn }, null, null);
				}
			};
		}
		
	}

	/**
	 * A single shared instance that runtime reflection uses to rebuild or construct this
	 * production generically.
	 */
	public static final RTTIManager.Prodleton<PorderingKeyDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PorderingKeyDcl> {
	@Override
	public PorderingKeyDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs,
			final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled. Without them, a shorter annotationASTs
		// array surfaces later as an index error.
		assert annotationNames.length == annotationASTs.length;
		final int sourceGrammarIndex;
		final int sourceLocationIndex;
		// These fixed positions match the order in expectedAnnotationNames below. Arrays.equals
		// demands that exact order and count, so reordered or extra annotations are rejected
		// before these indices are used.
		sourceGrammarIndex = 0;
		sourceLocationIndex = 1;
		final TypeRep __givenType;
		__givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
		// Unification may bind variables inside resultType. A result type that cannot be
		// AttributeDclInfo fails here, before any child is reified.
		if(!TypeRep.unify(resultType, __givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + __givenType.toString() + " production silver:compiler:extension:autoattr:orderingKeyDcl AST.");
		if(childASTs.length != 1)
			throw new SilverError("Production silver:compiler:extension:autoattr:orderingKeyDcl expected " + 1 + " child(ren), but got "
					+ childASTs.length + ".");
		{ // Guard for expected annotations.
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:orderingKeyDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), " + "but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		final Object syn;
		try {
			// Each reification is wrapped so a failure reports which child or annotation was being
			// rebuilt. Child errors become ChildReifyTraceException, and annotation errors become
			// AnnotationReifyTraceException.
			syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "syn", 1, i_syn, e);
		}
		final Object sourceGrammar;
		try {
			sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "silver:compiler:definition:env:sourceGrammar", e);
		}
		final Object sourceLocation;
		try {
			// The location annotation is reified as silver:core:Location, while the grammar
			// annotation above is reified as a String.
			sourceLocation = (Object) Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
		} catch(final SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:orderingKeyDcl", "silver:compiler:definition:env:sourceLocation", e);
		}

		return new PorderingKeyDcl(syn, sourceGrammar, sourceLocation);

	}
	@Override
	public PorderingKeyDcl constructDirect(final Object[] children, final Object[] annos) {
		// __count is reset to 0 between the two arrays because children and annos are indexed
		// separately. For children { name } and annos { grammar, location }, the reads are
		// children[0], annos[0] and annos[1].
		int __count = 0;
		final Object syn = children[__count];
		__count++;
		__count = 0;
		final Object sourceGrammar = annos[__count];
		__count++;
		final Object sourceLocation = annos[__count];
		__count++;
		return new PorderingKeyDcl(syn, sourceGrammar, sourceLocation);

	}

	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:orderingKeyDcl";
	}
	@Override
	public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
		return NAttributeDclInfo.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::AttributeDclInfo ::= syn::String ";
	}
	/**
	 * These counts match the constructor: one child, plus the two annotations sourceGrammar and
	 * sourceLocation.
	 */
	@Override public int getChildCount() { return 1; }
	@Override public int getAnnoCount() { return 2; }
	@Override public String[] getOccursInh() { return occurs_inh; }
	@Override public String[] getChildTypes() { return childTypes; }
	@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PorderingKeyDcl> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NAttributeDclInfo> {

		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored. The code expects children[0] to be the name, annotations[0]
			// the grammar and annotations[1] the location, in the same order reify checks.
			return new PorderingKeyDcl(children[0], annotations[0], annotations[1]);
		}

		public final AppTypeRep getType() {
			// Nests one application per argument around a function type that has one positional
			// parameter and the named parameters sourceGrammar and sourceLocation. In order, the
			// applied types are the String name, the String grammar, the Location and finally the
			// AttributeDclInfo result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"sourceGrammar", "sourceLocation"}),
				new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}

		public final String toString() {
			return "silver:compiler:extension:autoattr:orderingKeyDcl";
		}
	}
}
