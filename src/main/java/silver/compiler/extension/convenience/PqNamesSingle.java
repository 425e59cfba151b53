/*
 * Models the one-element end of a name list: a single name with type arguments, with no comma and
 * no rest. Its unparse is the name's own unparse and its qnames is a one-element list, which ends
 * the lists that the cons form builds. As with the cons form, the child is stored possibly
 * unevaluated and forced on first access, equations sit in static tables filled by
 * initProductionAttributeDefinitions, and Prodleton and Factory rebuild nodes from reflected ASTs
 * or plain arrays.
 */
package silver.compiler.extension.convenience;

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
 * One name (with type arguments) of a name list.
 */
public final class PqNamesSingle extends silver.compiler.extension.convenience.NQNames {
	/**
	 * The only child slot; getChild and the equations refer to it as 0.
	 */
	public static final int i_id = 0;
	public static final String[] childTypes = {"silver:compiler:extension:convenience:QNameWithTL"};
	public static final int num_local_attrs = silver.compiler.extension.convenience.Init.count_local__ON__silver_compiler_extension_convenience_qNamesSingle;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single child, allocated in the static block below with one slot per inherited attribute of
	 * QNameWithTL.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the name as given, possibly unevaluated, until getChild_id forces it.
	 */
	private Object child_id;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.extension.convenience.NQNameWithTL.num_inh_attrs];
	}
	public PqNamesSingle(final NOriginInfo origin, Object c_id, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_id = c_id;
	}
	public PqNamesSingle(Object c_id, Object a_silver_core_location) { this((NOriginInfo)null, c_id, a_silver_core_location); }
	public final silver.compiler.extension.convenience.NQNameWithTL getChild_id() {
		// Demands the child and stores the value back, so the child is forced at most once per
		// node through this getter.
		silver.compiler.extension.convenience.NQNameWithTL result = (silver.compiler.extension.convenience.NQNameWithTL)Util.demand(child_id);
		child_id = result;
		return result;
	}
	/**
	 * Any index other than 0 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_id();
			default: return null;
		}
	}
	/**
	 * Returns the raw stored child without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_id;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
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
	 * Never forwards; evalForward throws if it is reached anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenience:qNamesSingle erroneously claimed to forward");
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
		return "silver:compiler:extension:convenience:qNamesSingle";
	}
	/**
	 * Forces the child and unifies its runtime type with QNameWithTL; a failure is rethrown as a
	 * TraceException naming child 'id'.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:convenience:qNamesSingle'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:convenience:QNames");
	}
	/**
	 * Must run before any node of this production has its attributes demanded, since the equation
	 * slots start out null.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = id.unparse; top.qnames = [id];
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Passes the child's unparse through unchanged: id unparsing to "a" gives "a",
				// with no separator.
				return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// One-element list whose tail is ConsCell.nil; this is the nil that ends every
				// qnames list built by the cons production.
				return new ConsCell(Thunk.<DecoratedNode>transformUndecorate(context.<DecoratedNode>childDecoratedLazy(0)), ConsCell.nil);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PqNamesSingle> {
		/**
		 * Same checks as the cons form but expects exactly 1 child; reify errors report total 1
		 * and slot 0.
		 */
		public PqNamesSingle reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenience:QNames");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:qNamesSingle AST.");
			// Rejects an AST with 0 or 2 or more children before any child is reified.
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:convenience:qNamesSingle expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// The annotation list must be exactly the one location name.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:convenience:qNamesSingle expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_id = null;
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNamesSingle", "id", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:qNamesSingle", "silver:core:location", e);
			}
			return new PqNamesSingle(c_id, a_silver_core_location);
		}
		/**
		 * Unchecked: children needs at least 1 entry and annos at least 1.
		 */
		public PqNamesSingle constructDirect(final Object[] children, final Object[] annos) {
			return new PqNamesSingle(children[0], annos[0]);
		}
		public String getName() { return "silver:compiler:extension:convenience:qNamesSingle"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.extension.convenience.NQNames> getNonterminalton() { return silver.compiler.extension.convenience.NQNames.nonterminalton; }
		public String getTypeUnparse() { return "top::QNames ::= id::QNameWithTL ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PqNamesSingle> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PqNamesSingle> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.extension.convenience.NQNames> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.extension.convenience.NQNames> {
		public final silver.compiler.extension.convenience.NQNames invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not used.
			return new PqNamesSingle(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a 1-child function with the "location" annotation, applied to
			// QNameWithTL, then Location, then the QNames result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenience:QNames"));
		}
		public final String toString() {
			return "silver:compiler:extension:convenience:qNamesSingle";
		}
	}
}
