/*
 * Represents an attribute declaration with two String children: inh and syn. Its synthesized
 * equations describe a synthesized attribute of Bool type whose full name is the syn string, and
 * whose propagation dispatcher is built from propagateEquality applied to inh. The equations live
 * in static Lazy tables shared by every instance; initProductionAttributeDefinitions fills them,
 * and getSynthesized reads them by attribute index. Prodleton rebuilds a node from a reflected AST
 * after checking its type, child count and annotation names. Factory and constructDirect build one
 * straight from child and annotation arrays.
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
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PequalityDcl extends NAttributeDclInfo {

	/**
	 * The origin argument is accepted but not stored. Children are kept exactly as passed and are
	 * only forced on the first getChild_inh or getChild_syn call.
	 */
	public PequalityDcl(final NOriginInfo origin, final Object _inh, final Object _syn, final Object __sourceGrammar, final Object __sourceLocation) {
		super(__sourceGrammar, __sourceLocation);
		inh = _inh;
		syn = _syn;
	}
	public PequalityDcl(final Object _inh, final Object _syn, final Object __sourceGrammar, final Object __sourceLocation) {
		this(null, _inh, _syn, __sourceGrammar, __sourceLocation);
	}
	private Object inh;
	/**
	 * Forces the stored inh value and casts it to StringCatter. It then writes the result back
	 * into the field, so later calls and getChildLazy return the forced value instead of demanding
	 * it again. A value of another type fails here with a ClassCastException.
	 */
	public final StringCatter getChild_inh() {
		final StringCatter undecorated = (StringCatter) Util.demand(inh);
		inh = undecorated;
		return undecorated;
	}
	private Object syn;
	public final StringCatter getChild_syn() {
		final StringCatter undecorated = (StringCatter) Util.demand(syn);
		syn = undecorated;
		return undecorated;
	}

	/**
	 * These index constants are used by getChild, getChildLazy and the equations' childAsIs calls.
	 * They must match the constructor's argument order (inh first, syn second) and the order used
	 * by reify, constructDirect and Factory.invoke.
	 */
	public static final int i_inh = 0;
	public static final int i_syn = 1;
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case i_inh: return getChild_inh();
		case i_syn: return getChild_syn();
		// An index other than 0 or 1 yields null instead of throwing.
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case i_inh: return inh;
		case i_syn: return syn;
		default: return null;
		}
	}
	public static final String[] childTypes = new String[] {null, null};
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * This table is shared by all instances and sized by the nonterminal's synthesized attribute
	 * count. Any slot that initProductionAttributeDefinitions does not assign stays null, and
	 * getSynthesized then returns null for it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int idx) {
		return synthesizedAttributes[idx];
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	// Inherited attribute equations supplied to each child, indexed by child
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// The key is a child index. Any key outside 0..1 throws ArrayIndexOutOfBoundsException
		// because the outer array has exactly two slots.
		return childInheritedAttributes[key];
	}

	// This production never forwards
	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so the runtime should never call this. Reaching it means the
		// production's forwarding flag and its behaviour disagree.
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:equalityDcl erroneously claimed to forward");
	}
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];

	@Override
	public Lazy getForwardInheritedAttributes(final int idx) {
		return forwardInheritedAttributes[idx];
	}

	/**
	 * The local attribute count comes from Init. All four arrays below are sized by it and share
	 * the same local index, so entry idx of occurs_local names the attribute whose equation is
	 * localAttributes[idx].
	 */
	public static final int num_local_attrs =
		Init.count_local__ON__silver_compiler_extension_autoattr_equalityDcl;
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public static final String[] occurs_local = new String[num_local_attrs];

	@Override
	public Lazy getLocal(final int idx) {
		return localAttributes[idx];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int idx) {
		return occurs_local[idx];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:equalityDcl";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Calling getChild_inh forces the inh child as a side effect of building the type.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) {
				// A failed unification throws SilverInternalError inside the try. Any
				// SilverException raised in this block is rewrapped in a TraceException naming the
				// child, so the message shows which child broke.
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:equalityDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:equalityDcl'", e);
		}
		// The result type is fixed and does not depend on the children. The two checks above only
		// validate that both children are Strings.
		return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}

	/**
	 * This must run before any lookup of these attributes; otherwise getSynthesized hands back
	 * null slots. Each equation is a Lazy that receives the decorated node as context when the
	 * attribute is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		
		// top.fullName = syn
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childAsIs hands back the syn child as stored, so fullName is exactly the syn
				// string, with no conversion.
				return context.childAsIs(PequalityDcl.i_syn);   
			}
		};
		
		// top.typeScheme = monoType(boolType())
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// PboolType is wrapped in a Thunk, so the Bool type node is only built when
				// monoType's child is demanded.
				return new PmonoType( new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return new PboolType( );
					}
				}));
			}
		};
		
		// top.isSynthesized = true;
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		
		// top.decoratedAccessHandler = synDecoratedAccessHandler(_)
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds the partially applied handler named in the comment above, a function
				// value with its argument left open, rather than a finished node.
				return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);   
			}
		};
		
		// top.undecoratedAccessHandler = accessBounceDecorate(synDecoratedAccessHandler(_), _)
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Position 0 of accessBounceDecorate is filled with a thunk that builds the
				// decorated-access handler. The inner handler is therefore created only when used,
				// and the remaining argument stays open.
				return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {	
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override public final Object eval() {
							return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
						}
					})
				});   
			}
		};
		
		// top.attrDefDispatcher = synthesizedAttributeDef(_)
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);   
			}
		};
		
		// top.attributionDispatcher = defaultAttributionDcl(_)
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);   
			}
		};
		
		// top.propagateDispatcher = propagateEquality(inh, _)
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy () {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childAsIsLazy passes inh without forcing it. The outer call fills position 0 of
				// propagateEquality, and the trailing invokeNamedPartial leaves the other argument
				// open, matching propagateEquality(inh, _).
				return PpropagateEquality.factory.invokePartial(new int[] {0}, new Object[] { 
					context.childAsIsLazy(PequalityDcl.i_inh)  
				}).invokeNamedPartial(new int[] {0}, null, null);   
			}
		};
	}

	/**
	 * This single shared Prodleton serves reflection; getProdleton returns this same object for
	 * every node.
	 */
	public static final RTTIManager.Prodleton<PequalityDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PequalityDcl> {
		public Prodleton() {}
		@Override
		public PequalityDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert only runs when Java assertions are enabled; otherwise mismatched lengths
			// pass through to the name check below.
			assert (annotationNames.length == annotationASTs.length);
			TypeRep type = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if (!TypeRep.unify(resultType, type)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + type.toString() + " production silver:compiler:extension:autoattr:equalityDcl AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:autoattr:equalityDcl expected 2 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnoNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals is order-sensitive, so annotations given as sourceLocation then
			// sourceGrammar are rejected even though both are present.
			if (!Arrays.equals(annotationNames, expectedAnnoNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:equalityDcl expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object _inh = null;
			Object _syn = null;
			try {
				_inh = Reflection.reify(rules, new BaseTypeRep ("String") , childASTs[0]);
			} catch(SilverException trace) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "inh", 2 , 0, trace);
			}
			try {
				_syn = Reflection.reify(rules, new BaseTypeRep ("String") , childASTs[1]);
			} catch(SilverException trace) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "syn", 2 , 1, trace);
			}
			// Fill the annotations with their values
			Object _sourceGrammar = null;
			Object _sourceLocation = null;
			try {
				_sourceGrammar = Reflection.reify(rules, new BaseTypeRep ("String") , annotationASTs[0]);
			} catch (SilverException trace) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "silver:compiler:definition:env:sourceGrammar", trace);
			}
			try {
				// Unlike the String grammar name, sourceLocation is reified as
				// silver:core:Location.
				_sourceLocation = Reflection.reify(rules, new BaseTypeRep ("silver:core:Location") , annotationASTs[1]);
			} catch (SilverException trace) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "silver:compiler:definition:env:sourceLocation", trace);
			}
			return new PequalityDcl(_inh, _syn, _sourceGrammar, _sourceLocation);
		}
		@Override
		public PequalityDcl constructDirect(final Object[] children, final Object[] annotations) {
			// The index resets to 0 because children and annotations are separate arrays. It
			// expects children as [inh, syn] and annotations as [sourceGrammar, sourceLocation]; a
			// shorter array throws ArrayIndexOutOfBoundsException.
			int _archive_index = 0;
			final Object _inh = children[_archive_index];
			_archive_index++;
			final Object _syn = children[_archive_index];
			_archive_index++;
			_archive_index = 0;
			final Object _sourceGrammar = annotations[_archive_index];
			_archive_index++;
			final Object _sourceLocation = annotations[_archive_index];
			_archive_index++;
			return new PequalityDcl(_inh, _syn, _sourceGrammar, _sourceLocation);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:equalityDcl";
		}
		@Override
		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::AttributeDclInfo ::= inh::String syn::String ";
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 2;
		}
		@Override
		public String[] getOccursInh() {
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
	@Override
	public RTTIManager.Prodleton<PequalityDcl> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		public Factory() {}
		@Override
		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
			// originCtx is ignored. The arrays must follow the same order as constructDirect: c
			// holds inh and syn, and a holds sourceGrammar and sourceLocation.
			return new PequalityDcl(c[0], c[1], a[0], a[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Read from the innermost call outward: a function type with 2 positional parameters
			// and the named annotations sourceGrammar and sourceLocation. It is applied to String
			// and String for the two children, then to String and Location for the annotations,
			// and gives AttributeDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		@Override
		public final String toString() {
			// Returns the same full production name as getName, which is the name used in every
			// error message above.
			return "silver:compiler:extension:autoattr:equalityDcl";
		}
	}
}
