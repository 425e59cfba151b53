/*
 * Represents the empty case of a production-name list as a tree node with no children and a single
 * location annotation. Attribute equations live in static arrays of Lazy thunks shared by every
 * instance, and the instance getters simply index those arrays. initProductionAttributeDefinitions
 * fills the unparse slot with an empty string and the names slot with an empty list. Instances
 * come from the constructors, from Factory (which takes annotations[0] as the location) or from
 * Prodleton, which either checks and reifies an AST or builds directly from an annotation array.
 * The production never forwards, so hasForward is false and evalForward throws.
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PprodNameListNil extends NProdNameList {
	

	public PprodNameListNil(final NOriginInfo originOriginInfo , final Object location) {
		super(location);
		
		
	}

	/**
	 * Convenience overload that passes a null origin info along with the location.
	 */
	public PprodNameListNil(final Object location) {
		this(null, location);
	}

	@Override
	public Object getChild(final int index) {
		// With zero children every index falls to the default, so any index, negative or large,
		// yields null instead of throwing.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}


	public static final String[] childTypes = {};

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	/**
	 * The count comes from Init, and occurs_local and the local tables are all sized by it, so
	 * keys given to getLocal or getNameOfLocalAttr must be below it or an
	 * ArrayIndexOutOfBoundsException results.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_prodNameListNil;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are shared by all instances and start out full of nulls, so a getter returns
	 * null for any slot that no init method has filled.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProdNameList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProdNameList.num_syn_attrs];
	/**
	 * Empty because the production has no children, so getChildInheritedAttributes(key) throws an
	 * ArrayIndexOutOfBoundsException for every key.
	 */
	public static final Lazy[][] childInheritedAttributes = {
	};
	public static final Lazy[] localAttributes = new Lazy[PprodNameListNil.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PprodNameListNil.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {
	};
	public static final int[] localInhContextTypeVars = new int[PprodNameListNil.num_local_attrs];
	

	
/**
 * This production does not forward.
 */
	@Override
	public boolean hasForward() {
		
		return false;
			
	}

	/**
	 * Reached only if a caller ignores hasForward returning false; it fails loudly instead of
	 * inventing a forward tree.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:prodNameListNil erroneously claimed to forward");
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}


	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:prodNameListNil";
	}


	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
	}

	/**
	 * Must run before attribute evaluation, because until then getSynthesized returns null for
	 * these slots; the slot indices come from Init, per attribute occurrence on ProdNameList.
	 */
	static void initProductionAttributeDefinitions() {
		// An empty list unparses to the empty string
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("");
			}
		};
		// An empty list has no names
		synthesizedAttributes[Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
	}

	@Override
	public RTTIManager.Prodleton<PprodNameListNil> getProdleton() { return prodleton; }

	public static final RTTIManager.Prodleton<PprodNameListNil> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PprodNameListNil> {

		@Override
		public PprodNameListNil reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,  final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Sanity check for amount of annotations
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			
			// Check that this reification is instantiating the correct nonterminal
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
			// If the requested result type does not unify with ProdNameList, for example when
			// another nonterminal is expected, reification stops with a SilverError naming both
			// types.
			if(!TypeRep.unify(resultType, givenType)){
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:prodNameListNil AST.");
			}

			// Check that the child AST list is the appropriate size
			
			if (childASTs.length != 0) {
				// Any child AST is an error here, since the production takes none; one stray child
				// gives "expected 0 child(ren), but got 1."
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListNil expected 0 child(ren), but got " + childASTs.length + ".");
			}
			
			

			// Check that the correct annotations exist
			
			final String[] expectedAnnotationNames = {
				"silver:core:location"
			};
			
			// Arrays.equals compares length and order, so exactly one annotation named
			// silver:core:location passes; an empty array or an extra name fails.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)){
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListNil expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Reify the children and annotations in the appropriate order
			Object location = null;
				try {
			// Index 0 pairs the AST with the single annotation name checked above and reifies it
			// as a Location using the given rules.
			location = Reflection.reify(
				rules,
					new BaseTypeRep("silver:core:Location"),
				annotationASTs[0]
			);
				} catch (SilverException e) {
					// Wraps the failure with the production and annotation names so the trace
					// shows which annotation could not be reified.
					throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:prodNameListNil", "silver:core:location", e);
				}

			return new PprodNameListNil(location);
		}

		@Override
		public PprodNameListNil constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			
			
			counter = 0;
			// children is ignored because there are none; the counter walks annotations in
			// declaration order, and location is the only entry.
			final Object location = annos[counter];
			counter++;
			return new PprodNameListNil(location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:prodNameListNil";
		}
		@Override
		public RTTIManager.Nonterminalton<NProdNameList> getNonterminalton(){
			return NProdNameList.nonterminalton;
		}
				@Override
		public String getTypeUnparse() {
			// Nothing follows "::=" because the signature has no children.
			return "top::ProdNameList ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
		}


		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public int getAnnoCount() {
			// Location is the production's one annotation, which matches the single entry required
			// by reify.
			return 1;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}

	public static final NodeFactory<NProdNameList> factory = new Factory();

	public static final class Factory extends NodeFactory<NProdNameList> {
		public Factory() { super(); }
		@Override
		public final NProdNameList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are ignored and the origin context is not passed on; the first annotation
			// becomes the location.
			return new PprodNameListNil(annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function with no positional parameters and one named location parameter
			// of type Location that returns ProdNameList.
			return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(0, new String[]{"location"}),
					new BaseTypeRep("silver:core:Location")
				),
				new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")
			);
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:prodNameListNil";
		}
	}
	
}
