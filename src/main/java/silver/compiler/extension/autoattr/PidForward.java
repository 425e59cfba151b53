/*
 * Represents a child name written as the forward keyword, with the keyword token as its only child
 * plus a location annotation. Its unparse is the fixed text "forward", and its id is a name node
 * spelled "forward" whose location is computed lazily from this decorated node. Nodes come from
 * the constructors, the Factory or Prodleton.reify, and initProductionAttributeDefinitions must
 * fill the static equation tables before they are read. The production never forwards, so a
 * forward lookup ends in an internal error.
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

import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.TForward_kwd;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PidForward extends NChildName {
	public static final int i__G_0 = 0; 
	/**
	 * The keyword token is not a nonterminal, so its child type is null and the single row of
	 * childInheritedAttributes is never allocated.
	 */
	public static final String[] childTypes= new String[] {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_idForward;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NChildName.num_inh_attrs];
	/**
	 * These tables are shared by all instances and indexed by Init attribute numbers; only the
	 * unparse and id slots receive equations.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NChildName.num_syn_attrs];	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the keyword token, which may stay unevaluated until getChild__G_0 forces and caches
	 * it.
	 */
	private Object child__G_0;
	public PidForward(final NOriginInfo origin, final Object c__G_0, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		}
	public PidForward(final Object c__G_0, final Object a_silver_core_location) {
		this(null, c__G_0, a_silver_core_location);
	}
	/**
	 * Forces the stored token through Util.demand and writes it back, so later calls reuse it. A
	 * value of another class fails with ClassCastException.
	 */
	public final TForward_kwd getChild__G_0() {
		final TForward_kwd result = (TForward_kwd) Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Only index 0 is a child; any other index yields null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i__G_0: return this.getChild__G_0();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_0: return child__G_0;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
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
	 * With false here, evalForward is never expected to run; a caller that invokes it anyway gets
	 * a SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:idForward erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:extension:autoattr:idForward"; }
	/**
	 * Forces the keyword child and unifies its type with Forward_kwd. A failure is rethrown as a
	 * TraceException that names child _G_0; otherwise ChildName is returned.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:idForward'", e); }
		return new BaseTypeRep("silver:compiler:extension:autoattr:ChildName");
	}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("forward");
				}
		};
		// Builds a Pname from the literal "forward" and a thunk for its location, so the location
		// is computed only when someone demands it. The thunk passes this decorated context to
		// Pnew and casts the result to Alocation to read its location annotation.
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pname.invoke(new OriginContext(context.undecorate(), null), new StringCatter("forward"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
				}
				}));
				}
		};
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PidForward> {
		/**
		 * Rejects the AST unless the requested type unifies with ChildName, there is exactly one
		 * child AST and the annotation names are exactly the location annotation. The keyword
		 * child is reified as Forward_kwd, and any failure is wrapped with the production name,
		 * the child name, the count and the index.
		 */
		public PidForward reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:ChildName");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:idForward AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:autoattr:idForward expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:idForward expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c__G_0 = null;
			try {
				c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), childASTs[0]);
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idForward", "_G_0", 1, 0, e); }
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:idForward", "silver:core:location", e); }
			return new PidForward(c__G_0, a_silver_core_location);
		}
		/**
		 * Reads the single child and the single annotation by position, without checks; the
		 * counter restarts at 0 for the separate annotation array.
		 */
		public PidForward constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c__G_0 = children[counter];
			counter++;
			// No local attributes to convert.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PidForward(c__G_0, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:autoattr:idForward";
		}
		public RTTIManager.Nonterminalton<NChildName> getNonterminalton() {
			return nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::ChildName ::= 'forward' ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PidForward> getProdleton() {
		return prodleton;
	}
	public static final RTTIManager.Prodleton<PidForward> prodleton = new Prodleton();
	public static final class Factory extends NodeFactory<NChildName> {
		public final NChildName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects the keyword at children index 0 and the location at annotations index 0.
			return new PidForward(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Builds a curried function type from one positional Forward_kwd parameter and the
			// named location annotation of type Location, yielding ChildName.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Forward_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"));
		}
public final String toString() { return "silver:compiler:extension:autoattr:idForward"; }
	}
	public static final NodeFactory<NChildName> factory = new Factory();
	}
