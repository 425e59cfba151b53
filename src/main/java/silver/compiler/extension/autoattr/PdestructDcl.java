/*
 * Builds and describes the environment record for a destruct attribute. The record has one String
 * child, fn, and two annotations: source grammar and source location. Instances come from the
 * constructors, from the factory by position, or from the Prodleton's reify, which checks the
 * expected type, the child count and the annotation names before it converts each AST. All
 * attribute equations live in static Lazy tables that every instance shares, and the tables hold
 * null until initProductionAttributeDefinitions fills them. Those equations mark the attribute
 * inherited, give it a type scheme over two fresh type variables, and send access, definition,
 * attribution and propagation to dedicated handler productions.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production for destructDcl, a variant of AttributeDclInfo with no forward; its per-node state is
 * only fn plus the annotations the superclass keeps.
 */
public final class PdestructDcl extends silver.compiler.definition.env.NAttributeDclInfo {

	public static final int i_fn = 0;
	/**
	 * Holds the unevaluated value of fn at first; getChild_fn overwrites it with the forced
	 * StringCatter.
	 */
	private Object fn;
	public static final String[] childTypes = { null };
	
	/**
	 * Stores only fn and the two annotations; the origin argument is accepted but not kept
	 * anywhere in this class.
	 */
	public PdestructDcl(final NOriginInfo ___originRule__, Object c_fn, final Object annotation_silver_compiler_definition_env_sourceGrammar, final Object annotation_silver_compiler_definition_env_sourceLocation) {
		super(annotation_silver_compiler_definition_env_sourceGrammar, annotation_silver_compiler_definition_env_sourceLocation);
		fn = c_fn;;
	}
	
	
	
	/**
	 * Same as the full constructor with a null origin.
	 */
	public PdestructDcl(final Object c_fn, final Object annotation_silver_compiler_definition_env_sourceGrammar, final Object annotation_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fn, annotation_silver_compiler_definition_env_sourceGrammar, annotation_silver_compiler_definition_env_sourceLocation);
	}


	/**
	 * Forces fn through Util.demand and casts the result to StringCatter. It writes the result
	 * back into fn so later calls skip evaluation. A forced value that is not a StringCatter
	 * raises ClassCastException here.
	 */
	public final StringCatter getChild_fn() {
		StringCatter result;
		result = (StringCatter)common.Util.demand(fn);
		fn = result;
		return result;
	}
	/**
	 * Index 0 gives the forced fn; any other index yields null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild_fn();
			default: return null;
		}
	}
	
	/**
	 * Returns fn without forcing it, which is a thunk before the first getChild_fn call and the
	 * cached StringCatter after it.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return fn;
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * The tyVar and inhsTyVar local indices taken from Init must fall below this count, since
	 * localAttributes is sized by it.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_destructDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public common.Lazy getSynthesized(final int index) {return synthesizedAttributes[index];}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}
	public common.Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
	
	/**
	 * One row for the single child fn; no row is assigned in this class, so fn receives no
	 * inherited equations here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	
	
	public final boolean hasForward() { return false; }
	
	/**
	 * hasForward returns false, so reaching this method is an internal error rather than a user
	 * error.
	 */
	public common.Node evalForward(final DecoratedNode context) {
		
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:destructDcl erroneously claimed to forward");
				
	}
	
	public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
	;
	public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public common.Lazy getLocal(final int i) {return localAttributes[i];}
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	public final int getNumberOfLocalAttrs() {return num_local_attrs;}
	public final String getNameOfLocalAttr(final int i) {return occurs_local[i];}
	public String getName() { return "silver:compiler:extension:autoattr:destructDcl"; }
	
	
	/**
	 * The single -1 entry lines up with the one child, fn.
	 */
	public final static int[] childInhContextTypeVars = new int[]{-1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Forces fn and requires its runtime type to unify with String before returning the fixed
	 * AttributeDclInfo type. A SilverException raised while doing so is rethrown as a
	 * TraceException naming child fn.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
				throw new SilverInternalError("Unification failed.");
		}
		catch(SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:autoattr:destructDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}
	/**
	 * Fills the shared static tables once for all instances. The fullName equation returns child 0
	 * as stored, so the name is fn itself.
	 */
	static void initProductionAttributeDefinitions() {synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {public Object eval(final DecoratedNode context) {
return context.childAsIs(0);
}
};;
// The type scheme is a polyType whose bound list is [tyVar, inhsTyVar] and whose body is Decorated
// (var tyVar) with (var inhsTyVar). Both places read the same two locals of the decorated node, so
// the bound variables are the ones used in the body.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {public Object eval(final DecoratedNode context) {
return new silver.compiler.definition.type.PpolyType(new common.Thunk(new common.Thunk.Evaluable() {public Object eval() {return silver.core.Pcons.invoke(
					 new common.OriginContext(context.undecorate(), null),common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl)), new common.Thunk(new common.Thunk.Evaluable() {public Object eval() {return silver.core.Pcons.invoke(
					 new common.OriginContext(context.undecorate(), null),common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl)), common.ConsCell.nil);
}})	);
}}), new common.Thunk(new common.Thunk.Evaluable() {public Object eval() {return new silver.compiler.definition.type.PdecoratedType(
					 new common.Thunk(new common.Thunk.Evaluable() {public Object eval() {return new silver.compiler.definition.type.PvarType(common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl)));
}}), 
					 new common.Thunk(new common.Thunk.Evaluable() {public Object eval() {return new silver.compiler.definition.type.PvarType(common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl)));
}})	);
}}));
}
};;
// Constant true: a destruct attribute is treated as inherited by everything that queries this
// flag.
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {public Object eval(final DecoratedNode context) {
return true;
}
};;
// Returns inhDecoratedAccessHandler as a partial application built with the position list {0}, not
// as a call, so the caller supplies the remaining arguments later.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {public Object eval(final DecoratedNode context) {
return 
					 
					 
					 
					 
					 silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(
					 
					 new int[]{0}, null, null
					 
					);
}
};;
// Wraps that same inherited handler inside accessBounceDecorate, so an access on an undecorated
// value is routed through decoration before the inherited handler runs.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {public Object eval(final DecoratedNode context) {
return 
					 
					 
					 
					 silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(
					 new int[]{0}, new Object[]{
					 new common.Thunk(new common.Thunk.Evaluable() {public Object eval() {return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(
					 
					 new int[]{0}, null, null
					 
					);}})}	);
}
};;
// Definitions of this attribute go through the ordinary inheritedAttributeDef production, built as
// a partial application.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {public Object eval(final DecoratedNode context) {
return 
					 silver.compiler.definition.core.PinheritedAttributeDef.factory.invokeNamedPartial(
					 new int[]{0}, null, null
					);
}
};;
// Unlike definitions, attribution is sent to the autoattr extension's destructAttributionDcl.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {public Object eval(final DecoratedNode context) {
return 
					 silver.compiler.extension.autoattr.PdestructAttributionDcl.factory.invokeNamedPartial(
					 new int[]{0}, null, null
					);
}
};;
// Propagation is handled by propagateDestruct from the same extension.
synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {public Object eval(final DecoratedNode context) {
return 
					 silver.compiler.extension.autoattr.PpropagateDestruct.factory.invokeNamedPartial(
					 new int[]{0}, null, null
					);
}
};;
// Fresh type variable of star kind, used as the decorated type's subject in the type scheme.
localAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl] = new common.Lazy() {public Object eval(final DecoratedNode context) {
return silver.compiler.definition.type.PfreshTyVar.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {public Object eval() {return new silver.compiler.definition.type.PstarKind();}}));
}
};;
// Fresh type variable of inherited-set kind, used as the inherited set of the decorated type.
localAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl] = new common.Lazy() {public Object eval(final DecoratedNode context) {
return silver.compiler.definition.type.PfreshTyVar.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {public Object eval() {return new silver.compiler.definition.type.PinhSetKind();}}));
}
};;
	}
	
	/**
	 * Single shared runtime-type descriptor for this production, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PdestructDcl> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PdestructDcl> {
		public Prodleton() {
			
			
		}
		/**
		 * Rebuilds a node from AST form. It unifies the expected type with AttributeDclInfo,
		 * requires exactly one child, requires the exact annotation names, and then reifies fn and
		 * each annotation, wrapping failures with the production and field name.
		 */
		public PdestructDcl reify(final NAST origAST, final ConsCell annotations, final TypeRep expectedType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Java assertions only run when enabled, so without them a length mismatch surfaces
			// later as an index error or a name mismatch.
			assert(annotationNames.length == annotationASTs.length);
			final int iSO = 0;
			final int iSL = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if (!TypeRep.unify(expectedType, givenType))
				throw new SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:destructDcl AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:autoattr:destructDcl expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals compares in order, so sourceLocation listed before sourceGrammar is
			// rejected even though both names are present.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:destructDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_fn = null;
			
			try {
				
				// fn is converted to a String, and a failure is reported with child count 1 and
				// child index 0.
				c_fn = Reflection.reify(annotations, new BaseTypeRep("String"), childASTs[0]);
			}
			catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructDcl", "fn", 1, 0, e);
			}
			
			final Object annotation_silver_compiler_definition_env_sourceGrammar;
			try {
				// Annotations are read by position (0 for grammar, 1 for location); this is sound
				// only because the name check above fixed their order.
				annotation_silver_compiler_definition_env_sourceGrammar = Reflection.reify(annotations, new BaseTypeRep("String"), annotationASTs[0]);
			}
			catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:destructDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			
			final Object annotation_silver_compiler_definition_env_sourceLocation;
			try {
				annotation_silver_compiler_definition_env_sourceLocation = Reflection.reify(annotations, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			}
			catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:destructDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			
			return new PdestructDcl(c_fn, annotation_silver_compiler_definition_env_sourceGrammar, annotation_silver_compiler_definition_env_sourceLocation);
		}
		/**
		 * Takes children and annotations purely by position with no length or type checks:
		 * children[0] is fn, annotations[0] is sourceGrammar, annotations[1] is sourceLocation.
		 * Shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PdestructDcl constructDirect(final Object[] children, final Object[] annotations) {
			int ci = 0;
			final Object c_fn = children[ci++];
			int ai = 0;
			final Object annotation_silver_compiler_definition_env_sourceGrammar = annotations[ai++];
			final Object annotation_silver_compiler_definition_env_sourceLocation = annotations[ai++];
			return new PdestructDcl(c_fn, annotation_silver_compiler_definition_env_sourceGrammar, annotation_silver_compiler_definition_env_sourceLocation);
		}
		public String getName() { return "silver:compiler:extension:autoattr:destructDcl"; }
		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton;}
		/**
		 * Signature text shown for this production: one String child producing AttributeDclInfo.
		 */
		public String getTypeUnparse() {return "top::AttributeDclInfo ::= fn::String ";}
		public int getChildCount() {return 1;}
		public int getAnnoCount() {return 2;}
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PdestructDcl> getProdleton() {return prodleton;}
	
	public static final NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();
	
	public static final class Factory extends NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
		public Factory() {}
		/**
		 * Uses the same positional layout as constructDirect and ignores the origin context.
		 */
		public final NAttributeDclInfo invoke(final OriginContext ___origin, final Object[] children, final Object[] annotations) {
			return new PdestructDcl(children[0], annotations[0], annotations[1]);
		}
		/**
		 * Curried function type with one positional parameter and the named parameters
		 * sourceGrammar and sourceLocation. It is applied in turn to String for fn, String for
		 * sourceGrammar and Location for sourceLocation, and yields AttributeDclInfo.
		 */
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")); }
		public final String toString() { return "silver:compiler:extension:autoattr:destructDcl"; }
	}
}
