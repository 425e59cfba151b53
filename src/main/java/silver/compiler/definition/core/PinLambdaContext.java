/*
 * Represents a block context node with no children whose only data is a sourceGrammar annotation,
 * passed straight to the NBlockContext constructor. Its equation hook registers nothing, and every
 * per-production table is sized either zero or by the local attribute count. Prodleton rebuilds an
 * instance from an AST after checking that there are zero children and exactly one annotation,
 * which it reifies as a String. Factory builds one from the annotation array alone.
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
 * The context inside a lambda, whose origin information is passed at run time.
 */
public final class PinLambdaContext extends NBlockContext {
	/**
	 * Empty because this production has no children.
	 */
	public static final String[] childTypes = {};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_inLambdaContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for every
	 * key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * The origin argument is not stored; only the sourceGrammar annotation reaches the superclass.
	 */
	public PinLambdaContext(final NOriginInfo origin, Object a_silver_compiler_definition_env_sourceGrammar) {
		super(a_silver_compiler_definition_env_sourceGrammar);
	}
	public PinLambdaContext(Object a_silver_compiler_definition_env_sourceGrammar) { this((NOriginInfo)null, a_silver_compiler_definition_env_sourceGrammar); }
	/**
	 * The switch has only a default branch, so every index yields null; getChildLazy below behaves
	 * the same way.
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * Unreachable in normal use because hasForward returns false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:inLambdaContext erroneously claimed to forward");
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
		return "silver:compiler:definition:core:inLambdaContext";
	}
	/**
	 * With no children there is nothing to unify, so the type is the constant BlockContext.
	 */
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:BlockContext");
	}
	/**
	 * Registers no equations, so this production adds nothing to the attribute tables.
	 */
	static void initProductionAttributeDefinitions() {
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PinLambdaContext> {
		/**
		 * Checks run in order: the requested type must unify with BlockContext, there must be zero
		 * child ASTs, and the annotation names must equal exactly
		 * ["silver:compiler:definition:env:sourceGrammar"]. Only then is the annotation reified,
		 * and a failure there is wrapped with the production and annotation names.
		 */
		public PinLambdaContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:BlockContext");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:inLambdaContext AST.");
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:definition:core:inLambdaContext expected 0 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:inLambdaContext expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// The annotation is reified against the String type, matching the String argument
				// in Factory.getType.
				a_silver_compiler_definition_env_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:inLambdaContext", "silver:compiler:definition:env:sourceGrammar", e);
			}
			return new PinLambdaContext(a_silver_compiler_definition_env_sourceGrammar);
		}
		/**
		 * The children array is never read; only annos[0] is used, so an empty annos array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public PinLambdaContext constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = (Object)annos[0+counter];
			return new PinLambdaContext(a_silver_compiler_definition_env_sourceGrammar);
		}
		public String getName() { return "silver:compiler:definition:core:inLambdaContext"; }
		
		public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() { return NBlockContext.nonterminalton; }
		/**
		 * The empty right-hand side reflects that the production has no children.
		 */
		public String getTypeUnparse() { return "top::BlockContext ::=  ";}
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PinLambdaContext> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PinLambdaContext> getProdleton() { return prodleton; }
	public static final NodeFactory<NBlockContext> factory = new Factory();
	public static final class Factory extends NodeFactory<NBlockContext> {
		public final NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses only annotation 0 as sourceGrammar and ignores the children array.
			return new PinLambdaContext(annotations[0]);
		}
		public final AppTypeRep getType() {
			// A function of zero positional arguments with one named annotation, sourceGrammar, of
			// type String, returning BlockContext.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"sourceGrammar"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:BlockContext"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:inLambdaContext";
		}
	}
}
