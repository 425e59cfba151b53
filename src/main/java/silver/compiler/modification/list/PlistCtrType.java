/*
 * Represents the bare list type constructor as a childless Type node that never forwards, so its
 * synthesized attributes come only from the static table filled by
 * initProductionAttributeDefinitions: its printed form, its kind, its free variables and a length
 * dispatcher. With no children and no per-instance state, all instances behave alike, and
 * PlistType creates a fresh one each time it forwards. The Prodleton and Factory accept only empty
 * child and annotation lists and ignore everything else they are given.
 */
package silver.compiler.modification.list;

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
 * Production {@code silver:compiler:modification:list:listCtrType}: the list type constructor []
 * of kind * -> *; it has no type variables.
 */
public final class PlistCtrType extends silver.compiler.definition.type.NType {
	/**
	 * Empty because the production has no children; childInheritedAttributes and
	 * childInhContextTypeVars are likewise zero-length.
	 */
	public static final String[] childTypes = {};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_listCtrType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * The origin argument is discarded and no fields are set, so any two instances answer
	 * attributes identically.
	 */
	public PlistCtrType(final NOriginInfo origin) {
		super();
	}
	public PlistCtrType() { this((NOriginInfo)null); }
	/**
	 * With no children, every index, 0 included, yields null from both getChild and getChildLazy.
	 */
	public Object getChild(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 0;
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
	 * false, so evalForward must not be reached; if it is called anyway it throws an internal
	 * error.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:list:listCtrType erroneously claimed to forward");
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
		return "silver:compiler:modification:list:listCtrType";
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:type:Type");
	}
	static void initProductionAttributeDefinitions() {
		// length(l) of a list is listLengthBouncer(l), which forwards to silver:core:listLength(l).
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lengthDispatcher__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Returns a factory rather than an expression, so the caller supplies the
				// arguments later; args[0] and args[1] are passed straight to PlistLengthBouncer.
				return new common.NodeFactory<silver.compiler.definition.core.NExpr>() {
					public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return new silver.compiler.extension.list.PlistLengthBouncer(args[0], args[1]);
					}
					public final common.TypeRep getType() {
						// Declares the factory as taking 2 positional arguments, a decorated Expr
						// and a Location, and producing an Expr.
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
					}
				};
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Printed form of the constructor on its own, with no element type between the
				// brackets.
				return new StringCatter("[]");
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// An arrow from a star kind to a star kind, so the constructor needs one argument
				// type before it is a complete type.
				return new silver.compiler.definition.type.ParrowKind(new silver.compiler.definition.type.PstarKind(), new silver.compiler.definition.type.PstarKind());
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Always the empty list, since no children exist from which a type variable could
				// come.
				return ConsCell.nil;
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PlistCtrType> {
		/**
		 * Checks the requested result type, then requires 0 children and no annotations before
		 * returning a fresh instance.
		 */
		public PlistCtrType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:listCtrType AST.");
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:modification:list:listCtrType expected 0 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:list:listCtrType expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			return new PlistCtrType();
		}
		/**
		 * Both arrays are ignored; the counter assignments have no effect on the result.
		 */
		public PlistCtrType constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new PlistCtrType();
		}
		public String getName() { return "silver:compiler:modification:list:listCtrType"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() { return silver.compiler.definition.type.NType.nonterminalton; }
		public String getTypeUnparse() { return "top::Type ::=  ";}
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PlistCtrType> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PlistCtrType> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
		public final silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores the origin context and both arrays, since the production takes no children
			// or annotations.
			return new PlistCtrType();
		}
		public final AppTypeRep getType() {
			// A function of 0 arguments whose result is a Type.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		public final String toString() {
			return "silver:compiler:modification:list:listCtrType";
		}
	}
}
