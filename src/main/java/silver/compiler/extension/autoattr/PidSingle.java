/*
 * Defines the tree node for the idSingle production: a ChildNameList holding exactly one ChildName
 * child, with a required silver:core:location annotation. Static Lazy tables keyed by Init slot
 * numbers hold its equations. initProductionAttributeDefinitions sets unparse to the child's
 * unparse and ids to a one-element list of the child's id. The child is kept lazily until
 * getChild_id forces and caches it. The nested Prodleton reifies nodes from ASTs or raw arrays,
 * and Factory constructs them from child and annotation arrays.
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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PidSingle extends NChildNameList {

		/**
		 * Position of the only child; it indexes childTypes and childInhContextTypeVars, and reify
		 * reports it on child failure.
		 */
		public static final int i_id = 0;

	public static final String[] childTypes = new String[1];
	static {
		childTypes[i_id] = "silver:compiler:extension:autoattr:ChildName";
	}


	/**
	 * The local-attribute count from Init sizes all four local tables, bounding the keys accepted
	 * by getLocal and getNameOfLocalAttr.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_idSingle;
	public static final String[] occurs_local;

	public static final Lazy[] forwardInheritedAttributes;
	

	public static final Lazy[] synthesizedAttributes;
	static {
		// These tables are sized by the ChildNameList nonterminal's counts because its Init slot
		// indexes are shared across its productions; unassigned slots remain null.
		forwardInheritedAttributes = new Lazy[NChildNameList.num_inh_attrs];
		synthesizedAttributes = new Lazy[NChildNameList.num_syn_attrs];
		occurs_local = new String[num_local_attrs];
	}
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Child 0 is a ChildName, so its inherited-equation table uses ChildName's inherited
		// count.
		childInheritedAttributes[0] = new Lazy[NChildName.num_inh_attrs];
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
		 * Starts as whatever was passed in, possibly unevaluated, and becomes the forced
		 * NChildName after the first getChild_id call.
		 */
		private Object child_id;
		
						public static final RTTIManager.Prodleton<PidSingle> prodleton = new Prodleton();

		public PidSingle(final NOriginInfo origin, final Object a_id, final Object a_silver_core_location) {
		super(a_silver_core_location);
		child_id = a_id;
	}
	public PidSingle(final Object a_id, final Object a_silver_core_location) {
		this(null, a_id, a_silver_core_location);
	}
	
					/**
					 * Forces the stored child with Util.demand and caches the result so later
					 * calls return it directly; the cast throws if the value is not an NChildName.
					 */
					public final NChildName getChild_id() {
		final NChildName result = (NChildName)Util.demand(child_id);
		child_id = result;
		return result;
	}
	
	/**
	 * Forced access; indices other than 0 return null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_id();
		default: return null;
		}
	}
	
	/**
	 * Unforced access to the stored child value.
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
		 * A slot that initProductionAttributeDefinitions never set returns null here.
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
	 * idSingle never forwards, so evalForward only throws and forwardInheritedAttributes holds no
	 * equations.
	 */
	public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:idSingle erroneously claimed to forward");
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
		return "silver:compiler:extension:autoattr:idSingle";
	}
	/**
	 * Forces the child and requires its type to unify with ChildName before answering
	 * ChildNameList; a failed unification raises SilverInternalError, and a SilverException in
	 * this step is wrapped in a TraceException naming child 'id'.
	 */
	public final TypeRep getType() {
		try {
			final boolean unifySuccess;
			// EqualityConstraint 'id' for production 'silver:compiler:extension:autoattr:idSingle' (id :: ChildName)
			unifySuccess = TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"), Reflection.getType(this.getChild_id()));
			if (!unifySuccess) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:autoattr:idSingle'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList");
	}

	/**
	 * Fills the unparse and ids slots; until this runs, getSynthesized returns null for them on
	 * idSingle nodes.
	 */
	static void initProductionAttributeDefinitions() {
		{
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Copies the decorated child's ChildName unparse, so the list's text is that single
			// name's text.
			return ((DecoratedNode)context.childDecorated(((int)(0)))).synthesized((int)Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName);
		}
	};
}

{	
	synthesizedAttributes[Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Builds cons(head, nil), where the head is the child's id synthesized attribute taken
			// lazily, so it is not evaluated until the list element is used. For a child idName
			// with Name x, ids is a one-element list containing x.
			return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy((int)(0), (int)Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName), ConsCell.nil);
		}
	};
}


	}

	/**
	 * Runtime type information for idSingle, supporting reflective reification and direct
	 * construction.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PidSingle> {
		public Prodleton() { }
		
		public String getName() {
			return "silver:compiler:extension:autoattr:idSingle";
		}
		
		public RTTIManager.Nonterminalton<NChildNameList> getNonterminalton() {
			return NChildNameList.nonterminalton;
		}
		
		public String getTypeUnparse() {
			return "top::ChildNameList ::= id::ChildName ";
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
		 * Checks run before any child work, in this order: the requested type must unify with
		 * ChildNameList, there must be exactly one child AST, and the annotation names must match.
		 * Only then does it reify the child as ChildName and the annotation as Location.
		 */
		public PidSingle reify(final NAST rhs, final ConsCell env, final TypeRep type, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
			int ia_silver_core_location = 0;
			final Object a_silver_core_location;
			
			final TypeRep resultType = new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList");
			if (!TypeRep.unify(type, resultType)) throw new SilverError("reify is constructing " + type.toString() + ", but found " + resultType.toString() + " production silver:compiler:extension:autoattr:idSingle AST.");
			
			if (childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:autoattr:idSingle expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// The match is exact in count and order, so an empty name array fails even if no
			// location is needed elsewhere.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:autoattr:idSingle expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
					final Object a_id;
		try {
			a_id = Reflection.reify(env, new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"), childASTs[0]);
		} catch (final SilverException e) { 
			// Reports the production, child name, child count 1 and index i_id along with the
			// cause.
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idSingle", "id", 1, i_id, e);
		}

			
							try {
						a_silver_core_location = Reflection.reify(env, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) { 
				// A failing location annotation is reported separately from child failures, naming
				// the annotation.
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:idSingle", "silver:core:location", e);
			}
					
			return new PidSingle(a_id, a_silver_core_location);
		}
		
		/**
		 * Reads children[0] as the ChildName and annos[0] as the location, without any type or
		 * length checks.
		 */
		public PidSingle constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object a_id = children[counter];
			counter++;
			
			// Annotations are counted from zero again, independent of the children.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			
			return new PidSingle(a_id, a_silver_core_location);
		}
	}

	public RTTIManager.Prodleton<PidSingle> getProdleton() {
		return prodleton;
	}

		public static final NodeFactory<NChildNameList> factory = new Factory();
		
	public static final class Factory extends NodeFactory<NChildNameList> {
		public Factory() {}

		/**
		 * Uses only children[0] and annotations[0] to build the node.
		 */
		public final NChildNameList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PidSingle(children[0], annotations[0]);
		}
		
		public final common.AppTypeRep getType() {
			// Nested applications describe a function taking one ChildName positional argument and
			// a "location" annotation of type Location, producing ChildNameList.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:autoattr:ChildName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"));
		}

		public final String toString() {
			return "silver:compiler:extension:autoattr:idSingle";
		}
	}

}
