/*
 * Represents one cons cell of a list of documentation comment components, holding a head component
 * and a tail list, each kept lazily and forced on first typed access. Static arrays hold the
 * attribute equations shared by every instance, and the instance getters index into them.
 * initProductionAttributeDefinitions fills the `body` equation, which appends the head's body to
 * the tail's body through the String semigroup. Factory builds nodes from child and annotation
 * arrays, while reify rebuilds one from an AST after checking its result type, child count and
 * annotation names. The production reports no forward, and asking it to forward throws.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Cons production of DclCommentComponents with children h (index 0) and t (index 1) and a location
 * annotation passed to the superclass.
 */
public final class PconsCommentComps extends NDclCommentComponents {
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final Class<?>[] childTypes = new Class<?>[] {
			NDclCommentComponent.class,
			NDclCommentComponents.class
	};
	/**
	 * Local attribute count comes from Init, and both occurs_local and the local attribute tables
	 * are sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_consCommentComps;
	public static final String[] occurs_local = new String[PconsCommentComps.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentComponents.num_inh_attrs];
	
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentComponents.num_syn_attrs];
	/**
	 * Outer index is the child position: slot 0 is sized for the head's inherited attributes, slot
	 * 1 for the tail's.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NDclCommentComponent.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NDclCommentComponents.num_inh_attrs];
	}
	
	
	public static final Lazy[] localAttributes = new Lazy[PconsCommentComps.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PconsCommentComps.num_local_attrs][];

	
	/**
	 * Kept as Object so a child can be an unevaluated value until a typed getter demands it.
	 */
	private Object child_h;
	private Object child_t;
	
	
	public PconsCommentComps(final Object h, final Object t, Object location) {
		super(location);
		
		this.child_h = h;
		this.child_t = t;
	}

	/**
	 * Delegates to the constructor with the same children and location.
	 */
	public static PconsCommentComps rtConstruct(final NOriginInfo origin, final Object h, final Object t, final Object location) {
		return new PconsCommentComps(h, t, location);
	}

	public final NDclCommentComponent getChild_h() {
		// The demanded value is written back to the field, so later calls read the stored result
		// instead of the original lazy value.
		return (NDclCommentComponent) (this.child_h = Util.demand(this.child_h));
	}
	public final NDclCommentComponents getChild_t() {
		return (NDclCommentComponents) (this.child_t = Util.demand(this.child_t));
	}

	/**
	 * Index 0 yields the head and 1 the tail, both forced; any other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_h();
		case 1:
			return this.getChild_t();
		}
		return null;
	}

	/**
	 * Returns the stored field without forcing it, so a child may still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.child_h;
		case 1:
			return this.child_t;
		}
		return null;
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Indexes come from Init's attribute numbering for DclCommentComponents; an index with no
	 * equation yields null from the shared array.
	 */
	public Lazy getSynthesized(final int index) {
		return PconsCommentComps.synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PconsCommentComps.localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PconsCommentComps.childInheritedAttributes[key];
	}
	
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward, which returns false.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:consCommentComps erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return PconsCommentComps.forwardInheritedAttributes[index];
	}
	
	public Lazy getLocal(final int key) {
		return PconsCommentComps.localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PconsCommentComps.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PconsCommentComps.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:doc:core:consCommentComps";
	}

	/**
	 * Checks each forced child's runtime type against its declared type before returning the fixed
	 * result type; a mismatch raises SilverInternalError, wrapped in a TraceException naming the
	 * child.
	 */
	public final TypeRep getType() {
		{
	
			try {
				if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponent"), Reflection.getType(this.getChild_h()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch (final SilverException e) {
				throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:doc:core:consCommentComps'", e);
			}
	
			try {
				if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponents"), Reflection.getType(this.getChild_t()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch (final SilverException e) {
				throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:doc:core:consCommentComps'", e);
			}
	
			return new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponents");
		}
	}
	
	static void initProductionAttributeDefinitions() {
		// Equation for `body`, shared by every consCommentComps node.
		PconsCommentComps.synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_DclCommentComponents] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Passes both children's `body` values as lazy arguments to String append; for a
				// head body "a" and a tail body "bc" the result is "abc".
				return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
					context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_DclCommentComponent),
					context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_DclCommentComponents)
				},
				(Object[])null);
			}
		};
	}
	public static final NodeFactory<NDclCommentComponents> factory = new Factory();

	public static final class Factory extends NodeFactory<NDclCommentComponents> {
		/**
		 * Expects children[0] as the head, children[1] as the tail and annotations[0] as the
		 * location.
		 */
		public final NDclCommentComponents invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsCommentComps(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type taking 2 positional children plus the named location, applied
			// to DclCommentComponent, DclCommentComponents and Location, yielding
			// DclCommentComponents.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponent")), new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponents")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponents"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:consCommentComps";
		}
	}
	
	/**
	 * Rebuilds a node from an AST, validating shape before reifying any child so structural errors
	 * are reported first.
	 */
	public static PconsCommentComps reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final int locationIndex = 0;
		
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponents");
		// Unification may bind type variables in resultType, which lets a generic request accept
		// this production.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:consCommentComps AST.");
		}
		
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:compiler:extension:doc:core:consCommentComps expected 2 child(ren), but got " + childASTs.length + ".");
		}
		
		final String[] expectedAnnotationNames = new String[] {
			"silver:core:location"
		};
		// Arrays.equals needs exactly this one name; an empty annotation array or an extra
		// annotation fails here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:doc:core:consCommentComps expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object h = null;
		try {
			// Each child is reified against its declared type, and failures are wrapped with the
			// production name, child name, child count and index.
			h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponent"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:doc:core:consCommentComps", "h", 2, 0, e);
		}
		Object t = null;
		try {
			t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponents"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:doc:core:consCommentComps", "t", 2, 1, e);
		}
		Object location = null;
		try {
			// The location annotation is read from slot 0, matching the single expected annotation
			// name.
			location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:consCommentComps", "silver:core:location", e);
		}

		return new PconsCommentComps(h, t, location);
	}
}
