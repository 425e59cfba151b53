/*
 * Defines the tree node for the idName production: a ChildName built from one Name child plus a
 * required silver:core:location annotation. Attribute equations live in static Lazy tables indexed
 * by Init slot numbers, and initProductionAttributeDefinitions fills them. Decoration then looks
 * equations up through getSynthesized, getLocal and related methods. The child is stored lazily
 * and forced on first access. The nested Prodleton rebuilds nodes from reflected ASTs or raw
 * arrays, and Factory builds them from child and annotation arrays.
 */
package silver.compiler.extension.autoattr;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NName;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PidName extends NChildName {

		/**
		 * Position of the single child; it indexes childTypes and childInhContextTypeVars, and
		 * reify passes it to the trace exception on failure.
		 */
		public static final int i_id = 0;

	public static final String[] childTypes = new String[1];
	static {
		childTypes[i_id] = "silver:compiler:definition:core:Name";
	}


	/**
	 * The local-attribute count from Init sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars, so getLocal and getNameOfLocalAttr
	 * accept keys from 0 to this count minus one.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_idName;
	public static final String[] occurs_local;

	public static final Lazy[] forwardInheritedAttributes;
	

	public static final Lazy[] synthesizedAttributes;
	static {
		// These tables are sized by the ChildName nonterminal's attribute counts because the Init
		// slot indexes are shared by every production of that nonterminal; each entry stays null
		// until initProductionAttributeDefinitions assigns an equation.
		forwardInheritedAttributes = new Lazy[NChildName.num_inh_attrs];
		synthesizedAttributes = new Lazy[NChildName.num_syn_attrs];
		occurs_local = new String[num_local_attrs];
	}
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The child's inherited-equation table is sized by Name's inherited count, since child 0
		// is a Name.
		childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
	}
	public static final Lazy[] localAttributes;
	public static final Lazy[][] localInheritedAttributes;
	static {
		localAttributes = new Lazy[num_local_attrs];
		localInheritedAttributes = new Lazy[num_local_attrs][];
	}

	public static final int[] childInhContextTypeVars;
	public static final int[] localInhContextTypeVars;
	static {
		childInhContextTypeVars = new int[1];
		childInhContextTypeVars[i_id] = -1;
		localInhContextTypeVars = new int[num_local_attrs];
	}

		/**
		 * Holds either an unevaluated value or the forced Name; getChild_id replaces it with the
		 * forced value on first use.
		 */
		private Object child_id;
		
						public static final RTTIManager.Prodleton<PidName> prodleton = new Prodleton();

		public PidName(final NOriginInfo origin, final Object a_id, final Object a_silver_core_location) {
		super(a_silver_core_location);
		child_id = a_id;
	}
	public PidName(final Object a_id, final Object a_silver_core_location) {
		this(null, a_id, a_silver_core_location);
	}
	
					/**
					 * Util.demand forces the stored value, and writing the result back means later
					 * calls skip the forcing; the cast throws if the value is not an NName.
					 */
					public final NName getChild_id() {
		final NName result = (NName)Util.demand(child_id);
		child_id = result;
		return result;
	}
	
	/**
	 * Forces the child; an index other than 0 yields null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_id();
		default: return null;
		}
	}
	
	/**
	 * Returns the stored value as it is, possibly still unevaluated, so callers can avoid forcing
	 * the child.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_id;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

		/**
		 * Yields null for any slot this production never defined.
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

	/**
	 * The production does not forward, so evalForward only throws, and forwardInheritedAttributes
	 * keeps no equations.
	 */
	public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:idName erroneously claimed to forward");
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
		return "silver:compiler:extension:autoattr:idName";
	}
	/**
	 * Forces the child and checks that its runtime type unifies with Name before reporting
	 * ChildName; a failed unification raises SilverInternalError, and a SilverException from this
	 * step is rethrown as a TraceException naming child 'id'.
	 */
	public final TypeRep getType() {
		try {
			final boolean unifySuccess;
			// EqualityConstraint 'id' for production 'silver:compiler:extension:autoattr:idName' (id :: Name)
			unifySuccess = TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id()));
			if (!unifySuccess) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:autoattr:idName'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:autoattr:ChildName");
	}

	/**
	 * Must run before any decorated idName node asks for unparse or id, or those slots return null
	 * from getSynthesized.
	 */
	static void initProductionAttributeDefinitions() {
		{
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Decorates child 0 and copies its unparse attribute; for a Name child whose unparse
			// is "x", this node's unparse is also "x".
			return ((DecoratedNode)context.childDecorated(((int)(0)))).synthesized((int)silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
		}
	};
}

{	
	synthesizedAttributes[Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Returns child 0 with its decoration removed, so id yields a plain Name node rather
			// than a DecoratedNode.
			return (NName) context.childDecorated(0).undecorate();
		}
	};
}


	}

	/**
	 * Runtime type information for idName, used for reflective construction and description of
	 * this production.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PidName> {
		public Prodleton() { }
		
		public String getName() {
			return "silver:compiler:extension:autoattr:idName";
		}
		
		public RTTIManager.Nonterminalton<NChildName> getNonterminalton() {
			return NChildName.nonterminalton;
		}
		
		public String getTypeUnparse() {
			return "top::ChildName ::= id::Name ";
		}
		
		public String[] getOccursInh() {
			return occurs_inh;
		}

		public int getChildCount() {
			return 1;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		public int getAnnoCount() {
			return 1;
		}

		
		/**
		 * Checks run in this order: result type, child count, then annotation names. Only after
		 * those checks does it reify the child as a Name and the annotation as a Location.
		 */
		public PidName reify(final NAST rhs, final ConsCell env, final TypeRep type, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
			int ia_silver_core_location = 0;
			final Object a_silver_core_location;
			
			final TypeRep resultType = new BaseTypeRep("silver:compiler:extension:autoattr:ChildName");
			if (!TypeRep.unify(type, resultType)) throw new SilverError("reify is constructing " + type.toString() + ", but found " + resultType.toString() + " production silver:compiler:extension:autoattr:idName AST.");
			
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:autoattr:idName expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs exactly the one name "silver:core:location", so an empty or
			// longer annotation list is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:autoattr:idName expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
					final Object a_id;
		try {
			a_id = Reflection.reify(env, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
		} catch (final SilverException e) { 
			// Wraps the failure with the production name, child name, child count 1 and index i_id
			// so the error shows which child could not be rebuilt.
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idName", "id", 1, i_id, e);
		}

			
							try {
						a_silver_core_location = Reflection.reify(env, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) { 
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:idName", "silver:core:location", e);
			}
					
			return new PidName(a_id, a_silver_core_location);
		}
		
		/**
		 * Takes children[0] as the Name and annos[0] as the location, without checking types or
		 * array lengths.
		 */
		public PidName constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object a_id = children[counter];
			counter++;
			
			// The counter restarts because annotations are numbered separately from children.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			
			return new PidName(a_id, a_silver_core_location);
		}
	}

	public RTTIManager.Prodleton<PidName> getProdleton() {
		return prodleton;
	}

		public static final NodeFactory<NChildName> factory = new Factory();
		
	public static final class Factory extends NodeFactory<NChildName> {
		public Factory() {}

		/**
		 * Builds the node from the first child and first annotation, using the two-argument
		 * constructor.
		 */
		public final NChildName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PidName(children[0], annotations[0]);
		}
		
		public final common.AppTypeRep getType() {
			// Nested applications encode a function of one positional Name argument plus a
			// "location" annotation of type Location, returning ChildName.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:autoattr:ChildName"));
		}

		public final String toString() {
			return "silver:compiler:extension:autoattr:idName";
		}
	}

}
