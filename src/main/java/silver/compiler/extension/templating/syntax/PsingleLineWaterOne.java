/*
 * Represents a SingleLineWater node built from exactly one SingleLineWaterItem child h, with a
 * location annotation. Both of its synthesized attributes, waterString and waterDoc, are read from
 * the decorated child's attributes of the same names, so an item's text and document pass
 * unchanged up to the enclosing SingleLineWater. Nodes are made through the constructors,
 * Factory.invoke, Prodleton.reify (after checking the result type, child count and annotation
 * names) or Prodleton.constructDirect. The static block gives child h an inherited-attribute
 * array, and initProductionAttributeDefinitions must run before the two synthesized slots hold
 * anything but null.
 */
package silver.compiler.extension.templating.syntax;

import common.BaseTypeRep;
import common.ConsCell;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsingleLineWaterOne extends NSingleLineWater {
	/**
	 * Index of child h, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_h = 0;
	
	/**
	 * Names the nonterminal type of child h, the only child.
	 */
	public static final String[] childTypes = { "silver:compiler:extension:templating:syntax:SingleLineWaterItem" };
	
	/**
	 * Count from Init; sizes the four local-attribute arrays below.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterOne;
	public final static String[] occurs_local = new String[num_local_attrs];
	
	
	
	public final static common.Lazy[] forwardInheritedAttributes = new common.Lazy[NSingleLineWater.num_inh_attrs];
	public final static common.Lazy[] synthesizedAttributes = new common.Lazy[NSingleLineWater.num_syn_attrs];

	
	/**
	 * One row per child; the static block fills row 0.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public final static int[] childInhContextTypeVars = {-1};
	
	
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
		// Sized by NSingleLineWaterItem's inherited-attribute count so equations for child h can
		// be stored by the item's own indices; the newline item leaves its token child's row null
		// instead.
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.extension.templating.syntax.NSingleLineWaterItem.num_inh_attrs];
	}
	
	/**
	 * Holds child h as passed until getChild_h replaces it with the demanded item.
	 */
	private Object child_h;

	/**
	 * Passes the location annotation to the superclass; the child is kept as given.
	 */
	public PsingleLineWaterOne(final NOriginInfo originNotes, final Object c_h, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_h = c_h;
	}
	
	/**
	 * Delegates with null origin notes; every factory and Prodleton path goes through here.
	 */
	public PsingleLineWaterOne(final Object c_h, final Object a_silver_core_location) {
		this(null, c_h, a_silver_core_location);
	}
	
	public final silver.compiler.extension.templating.syntax.NSingleLineWaterItem getChild_h() {
		// Demands the stored child and casts it, so a value that is not an NSingleLineWaterItem
		// fails here with a ClassCastException.
		final silver.compiler.extension.templating.syntax.NSingleLineWaterItem result = (silver.compiler.extension.templating.syntax.NSingleLineWaterItem) common.Util.demand(child_h);
		// Storing the result means repeated calls and getChildLazy return the same demanded item.
		child_h = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		// Only index 0 is valid; other indices return null instead of throwing.
		switch(index) {
			case 0:	return this.getChild_h();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the raw field; after getChild_h has run it holds the demanded item.
			case 0:	return child_h;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Slots left empty by initProductionAttributeDefinitions return null.
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public final boolean hasForward() {
		// False, so evalForward is not expected to be called.
		return false;
	}
	
	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		// Thrown only if a caller ignores hasForward.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:templating:syntax:singleLineWaterOne erroneously claimed to forward");
	}
	
	@Override
	public final common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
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
		return "silver:compiler:extension:templating:syntax:singleLineWaterOne";
	}
	
	@Override
	public final common.TypeRep getType() {
		try {
			// Demands h and checks that its runtime type unifies with SingleLineWaterItem; any
			// SilverException is rethrown inside a TraceException naming child h.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem"), common.Reflection.getType(this.getChild_h()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:templating:syntax:singleLineWaterOne'", e);
		}
		// Fixed result type; nothing here depends on type variables.
		return new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater");
	}
	
	/**
	* Initializes attribute definitions for this production to be populated at runtime.
	*/
	static void initProductionAttributeDefinitions() {		
		// The waterString slot is indexed by the SingleLineWater constant, while the child is read
		// with the SingleLineWaterItem constant, because each nonterminal has its own attribute
		// indices.
		synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {

				final common.OriginContext originCtx = context.originCtx;
				// Decorates child 0 (h) and returns its waterString as is; if h is a
				// singleLineWaterNewline node, the result is its StringCatter holding backslash
				// followed by n.
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWater] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {

				final common.OriginContext originCtx = context.originCtx;
				// Copies h's waterDoc unchanged; with a singleLineWaterNewline child this is that
				// child's PrealLine.
				return context.childDecorated(0).synthesized(Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem);
			}
		};
	}
	
	/**
	 * The one Prodleton shared by all instances and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PsingleLineWaterOne> prodleton = new PsingleLineWaterOne.Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PsingleLineWaterOne> {
		public Prodleton() { }
		
		@Override
		public PsingleLineWaterOne reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only with assertions enabled; reify relies on it when reading
			// annotationASTs[0].
			assert annotationNames.length == annotationASTs.length;
			
			int ihackinglocationFound = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater");
			// resultType must unify with SingleLineWater, or reify fails with a SilverError naming
			// both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:singleLineWaterOne AST.");
			}
			// A count other than one child AST is rejected.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterOne expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };

			// Only the exact list containing silver:core:location passes; missing or extra names
			// fail.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterOne expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_h = null;
			Object a_silver_core_location;

			try {
				// Reifies child AST 0 as any SingleLineWaterItem, which passes through that
				// production's own reify checks.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem"), childASTs[0]);
				a_silver_core_location = null;
			} catch(SilverException e) {
				// Wraps the failure with child name h, child count 1 and index 0.
				throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterOne", "h", 1, 0, e);
			}
			try {
				// Reifies the location annotation AST as silver:core:Location, reporting failures
				// against that annotation name.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterOne", "silver:core:location", e);
			}

			return new PsingleLineWaterOne(c_h, a_silver_core_location);
		}
		
		@Override
		public PsingleLineWaterOne constructDirect(final Object[] children, final Object[] annos) {

			int counter = 0;
			// children[0] and annos[0] are taken without length checks; counter restarts for the
			// annotation array.
			final Object c_h = children[counter];
			counter++;

			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PsingleLineWaterOne(c_h, a_silver_core_location);
		}
			
		@Override
		public String getName() {
			return "silver:compiler:extension:templating:syntax:singleLineWaterOne";
		}

		@Override
		public RTTIManager.Nonterminalton<NSingleLineWater> getNonterminalton() {
			return NSingleLineWater.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Signature text: a SingleLineWater built from one item h.
			return "top::SingleLineWater ::= h::SingleLineWaterItem ";
		}
		
		@Override
		public final int getChildCount() {
			return 1;
		}
		
		@Override
		public final int getAnnoCount() {
			return 1;
		}
		
		@Override
		public final String[] getOccursInh() {
			// occurs_inh is not declared here, so it comes from a static field of the supertype.
			return PsingleLineWaterOne.occurs_inh;
		}
		
		@Override
		public final String[] getChildTypes() {
			return PsingleLineWaterOne.childTypes;
		}
		
		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return PsingleLineWaterOne.childInheritedAttributes;
		}
	}
	
	@Override
	public final RTTIManager.Prodleton<PsingleLineWaterOne> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NSingleLineWater> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NSingleLineWater> {
		public Factory() {}
		
		@Override
		public final NSingleLineWater invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds with child and annotation at index 0 and null origin notes.
			return new PsingleLineWaterOne(children[0], annotations[0]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			// A function type of one positional parameter plus the named location parameter,
			// applied to SingleLineWaterItem and Location, yielding SingleLineWater.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWater"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:templating:syntax:singleLineWaterOne";
		}
	}

}
