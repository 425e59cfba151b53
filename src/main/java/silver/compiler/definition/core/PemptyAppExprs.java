/*
 * Stands for an argument list with no arguments in the AppExprs nonterminal: the node has zero
 * children, keeps only its location annotation, and never forwards. Its instance methods read
 * static tables that initProductionAttributeDefinitions fills, so every instance shares one set of
 * equations. Those equations are an empty unparse string, an errors collection whose base is the
 * empty list, and a freeVars collection whose base is a tree set built from the empty list.
 * Prodleton builds a node from a reflected AST after checking its type, child count and annotation
 * names, while Factory and constructDirect take the location from position 0 of an annotation
 * array.
 */
package silver.compiler.definition.core;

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
 * No arguments.
 */
public final class PemptyAppExprs extends NAppExprs {
	/**
	 * Empty because the production takes no children; getChildTypes hands out this same array.
	 */
	public static final String[] childTypes = {};
	/**
	 * Size of the local attribute tables below, taken from the counts kept in Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_emptyAppExprs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are indexed by attribute number and are static, so they are filled once and
	 * shared by all instances rather than built per node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has no rows, since there is no child whose inherited attributes need equations.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Only the location annotation is passed on to the NAppExprs constructor; the origin parameter
	 * is not stored.
	 */
	public PemptyAppExprs(final NOriginInfo origin, Object a_silver_core_location) {
		super(a_silver_core_location);
	}
	/**
	 * Behaves like the two-argument constructor with a null origin.
	 */
	public PemptyAppExprs(Object a_silver_core_location) { this((NOriginInfo)null, a_silver_core_location); }
	public Object getChild(final int index) {
		// Every index reaches the default branch and yields null, as the node has no children;
		// getChildLazy below does the same.
		switch(index) {
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}
	/**
	 * Must stay equal to the length of childTypes and to Prodleton.getChildCount, which also
	 * report zero.
	 */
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
	 * Returning false tells callers not to call evalForward, which only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:emptyAppExprs erroneously claimed to forward");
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
		return "silver:compiler:definition:core:emptyAppExprs";
	}
	/**
	 * No children need their types unified, so the result is the plain AppExprs type, built anew
	 * on each call.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:AppExprs");
	}
	/**
	 * Writes this production's equations into the shared synthesized table; each entry set here is
	 * what getSynthesized returns for that index on every instance.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse is the empty string, since there are no arguments to print.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("");
			}
		};
		// The errors entry is created only if nothing has installed it yet, so a collection
		// attribute set up earlier at this index is kept and only its base is set below.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// Same guard as for errors, applied to the freeVars collection attribute.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds the base from the empty list using the String ordering instance, with a
				// fresh origin context made from the undecorated node.
				return silver.util.treeset.PfromList.invoke(new OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Ord_String(), ConsCell.nil);
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PemptyAppExprs> {
		public PemptyAppExprs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; annotationASTs[0] below relies on
			// both arrays lining up.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AppExprs");
			// A requested result type that does not unify with AppExprs is rejected before any
			// annotation is looked at.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:emptyAppExprs AST.");
			// Any child AST at all is an error, since the production takes none.
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:definition:core:emptyAppExprs expected 0 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same length and order, so only the single name
			// silver:core:location passes; for example an empty annotationNames array fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:emptyAppExprs expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object a_silver_core_location = null;
			try {
				// A failure while reifying the location is rethrown with the production and
				// annotation names attached.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:emptyAppExprs", "silver:core:location", e);
			}
			return new PemptyAppExprs(a_silver_core_location);
		}
		public PemptyAppExprs constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so the location is read from annos[0] and the children array is not
			// read at all.
			int counter = 0;
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PemptyAppExprs(a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:emptyAppExprs"; }
		
		public RTTIManager.Nonterminalton<NAppExprs> getNonterminalton() { return NAppExprs.nonterminalton; }
		/**
		 * Signature metadata; the counts of 0 children and 1 annotation agree with the checks in
		 * reify.
		 */
		public String getTypeUnparse() { return "top::AppExprs ::=  ";}
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PemptyAppExprs> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PemptyAppExprs> getProdleton() { return prodleton; }
	public static final NodeFactory<NAppExprs> factory = new Factory();
	public static final class Factory extends NodeFactory<NAppExprs> {
		/**
		 * The origin context and children are ignored; only annotations[0] is used, as the
		 * location.
		 */
		public final NAppExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PemptyAppExprs(annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of zero children with one named annotation, location,
			// applied to Location and yielding AppExprs.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AppExprs"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:emptyAppExprs";
		}
	}
}
