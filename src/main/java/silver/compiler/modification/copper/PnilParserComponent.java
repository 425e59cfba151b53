/*
 * Models the end of a list of parser components as a runtime tree node with no children, carrying
 * only a location annotation. Static attribute tables are shared by all instances. The nested
 * Prodleton checks an incoming AST's result type, child count and annotation names before reifying
 * the location. The Factory constructs a node straight from an annotation array, and forwarding is
 * never used.
 */
package silver.compiler.modification.copper;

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
 * Production {@code silver:compiler:modification:copper:nilParserComponent}: no more parser components.
 */
public final class PnilParserComponent extends silver.compiler.modification.copper.NParserComponents {
	/**
	 * No entries, matching a production with no children; getChildTypes on the Prodleton returns
	 * it.
	 */
	public static final String[] childTypes = {};
	/**
	 * The Init count of local attributes sets the length of each local table below, which keeps
	 * them consistent.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_nilParserComponent;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Shared static table, so all nodes of this production see the same synthesized attribute
	 * definitions; getSynthesized reads it by index.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has no rows, so any call to getChildInheritedAttributes ends in
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
	}
	/**
	 * Keeps only the location annotation, which is handed to the superclass constructor.
	 */
	public PnilParserComponent(final NOriginInfo origin, Object a_silver_core_location) {
		super(a_silver_core_location);
	}
	public PnilParserComponent(Object a_silver_core_location) { this((NOriginInfo)null, a_silver_core_location); }
	/**
	 * Only a default branch exists, so null comes back for every index, just as in getChildLazy.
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
	 * Always false; calling evalForward on this production throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:nilParserComponent erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:nilParserComponent";
	}
	/**
	 * There are no children to unify, so the fixed ParserComponents type is returned.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:modification:copper:ParserComponents");
	}
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PnilParserComponent> {
		/**
		 * Validation runs in order: result type, child count, annotation names, and finally
		 * reification of the location.
		 */
		public PnilParserComponent reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:ParserComponents");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:nilParserComponent AST.");
			// Example: an AST with two children is rejected with "expected 0 child(ren), but got
			// 2."
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:modification:copper:nilParserComponent expected 0 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Only an array holding exactly silver:core:location matches, because Arrays.equals
			// compares both length and order.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:nilParserComponent expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object a_silver_core_location = null;
			try {
				// Index 0 is in bounds because the preceding name check confirmed a single
				// annotation. Any SilverException is rewrapped with the production name and the
				// annotation name.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:nilParserComponent", "silver:core:location", e);
			}
			return new PnilParserComponent(a_silver_core_location);
		}
		/**
		 * No validation; children is not read, and annos must contain the location at index 0.
		 */
		public PnilParserComponent constructDirect(final Object[] children, final Object[] annos) {
			return new PnilParserComponent(annos[0]);
		}
		public String getName() { return "silver:compiler:modification:copper:nilParserComponent"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.modification.copper.NParserComponents> getNonterminalton() { return silver.compiler.modification.copper.NParserComponents.nonterminalton; }
		/**
		 * Signature showing an empty right-hand side.
		 */
		public String getTypeUnparse() { return "top::ParserComponents ::=  ";}
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One Prodleton for the whole production, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnilParserComponent> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PnilParserComponent> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.modification.copper.NParserComponents> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.modification.copper.NParserComponents> {
		/**
		 * Reads only annotations[0]; the resulting node has a null origin.
		 */
		public final silver.compiler.modification.copper.NParserComponents invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilParserComponent(annotations[0]);
		}
		public final AppTypeRep getType() {
			// The function type constructor, with the positional count 0 and the named parameter
			// location, is applied first to the Location type and then to the result type
			// ParserComponents.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponents"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:nilParserComponent";
		}
	}
}
