/*
 * Builds the tree node of the postbuilderFunction production, which holds only the String child
 * fName, and gives the runtime its reflection hooks. The child is stored as given; getChild_fName
 * demands it once and caches the value. The production defines no equations, so its static
 * attribute tables stay as allocated, and they are empty here because the grammar's counts are
 * zero. The Prodleton reifies nodes from ASTs or argument arrays, and the Factory builds them from
 * a children array.
 */
package silver.compiler.modification.impide.spec;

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
 * Production {@code silver:compiler:modification:impide:spec:postbuilderFunction}: the function
 * fName that the IDE calls after each build.
 */
public final class PpostbuilderFunction extends NIdeFunction {
	/**
	 * Index of fName among the children, used by getChild, getChildLazy, reify and Factory.invoke.
	 */
	public static final int i_fName = 0;
	public static final String[] childTypes = {null};
	/**
	 * Read from Init when this class is initialized; it is zero, so occurs_local, localAttributes
	 * and localInheritedAttributes are all empty.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_impide_spec_postbuilderFunction;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized from NIdeFunction's counts, which are zero, so the forward-inherited and synthesized
	 * tables have no slots.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, left null because fName is a String, not a nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the constructor argument until getChild_fName replaces it with the demanded
	 * StringCatter.
	 */
	private Object child_fName;
	public PpostbuilderFunction(final NOriginInfo origin, Object c_fName) {
		super();
		this.child_fName = c_fName;
	}
	public PpostbuilderFunction(Object c_fName) { this((NOriginInfo)null, c_fName); }
	/**
	 * Demands the child and stores the result back, so later calls and getChildLazy see the value;
	 * a value that is not a StringCatter throws ClassCastException.
	 */
	public final common.StringCatter getChild_fName() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_fName);
		child_fName = result;
		return result;
	}
	/**
	 * Indexes other than 0 return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_fName();
			default: return null;
		}
	}
	/**
	 * Returns the field as stored, without demanding it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_fName;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * The synthesized table has zero slots, so any index throws ArrayIndexOutOfBoundsException.
	 */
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
	 * Callers must check this first, because evalForward throws unconditionally.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:impide:spec:postbuilderFunction erroneously claimed to forward");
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
		return "silver:compiler:modification:impide:spec:postbuilderFunction";
	}
	/**
	 * Calling this demands fName and checks that it unifies with String before returning the
	 * IdeFunction base type; a failure is wrapped in a TraceException that names fName.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fName())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fName' of production 'silver:compiler:modification:impide:spec:postbuilderFunction'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:impide:spec:IdeFunction");
	}
	/**
	 * Empty because the production has no attribute equations; Init still calls it before
	 * registering the prodleton.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PpostbuilderFunction> {
		/**
		 * Rejects, in order, a result type that does not unify with IdeFunction, a child count
		 * other than 1 and any annotation, then reifies the single child as a String; for example,
		 * zero child ASTs yield "expected 1 child(ren), but got 0."
		 */
		public PpostbuilderFunction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:impide:spec:IdeFunction");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:impide:spec:postbuilderFunction AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:impide:spec:postbuilderFunction expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:impide:spec:postbuilderFunction expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_fName = null;
			try {
				// A failure is rethrown with the child name fName, the child count 1 and index 0.
				c_fName = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:impide:spec:postbuilderFunction", "fName", 1, 0, e);
			}
			return new PpostbuilderFunction(c_fName);
		}
		/**
		 * Only children[0] is read; annos is ignored.
		 */
		public PpostbuilderFunction constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_fName = (Object)children[0+counter];
			counter = 0;
			return new PpostbuilderFunction(c_fName);
		}
		public String getName() { return "silver:compiler:modification:impide:spec:postbuilderFunction"; }
		
		public RTTIManager.Nonterminalton<NIdeFunction> getNonterminalton() { return NIdeFunction.nonterminalton; }
		public String getTypeUnparse() { return "top::IdeFunction ::= fName::String ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PpostbuilderFunction> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpostbuilderFunction> getProdleton() { return prodleton; }
	public static final NodeFactory<NIdeFunction> factory = new Factory();
	public static final class Factory extends NodeFactory<NIdeFunction> {
		public final NIdeFunction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are not used.
			return new PpostbuilderFunction(children[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: the one-argument function type with no named annotations, applied to
			// String and then to IdeFunction.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:modification:impide:spec:IdeFunction"));
		}
		public final String toString() {
			return "silver:compiler:modification:impide:spec:postbuilderFunction";
		}
	}
}
