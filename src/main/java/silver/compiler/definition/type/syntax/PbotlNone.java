package silver.compiler.definition.type.syntax;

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
 * No type arguments.
 */
public final class PbotlNone extends NBracketedOptTypeExprs {
	public static final String[] childTypes = {};
	/**
	 * The local attribute count comes from Init, and every per-local array below is sized by it,
	 * so they stay in step only while this one value is used.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_botlNone;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These arrays are sized by the BracketedOptTypeExprs attribute counts, so any attribute index
	 * from Init for that nonterminal is in range here.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero length, because this production has no children; getChildInheritedAttributes with any
	 * key throws an ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public PbotlNone(final NOriginInfo origin, Object a_silver_core_location) {
		super(a_silver_core_location);
	}
	public PbotlNone(Object a_silver_core_location) { this((NOriginInfo)null, a_silver_core_location); }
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
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:botlNone erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:botlNone";
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs");
	}
	/**
	 * Fills the static arrays shared by every PbotlNone, so it must run before any node is
	 * decorated; a slot left unset stays null and getSynthesized returns null for it.
	 */
	static void initProductionAttributeDefinitions() {
		// No brackets: the environment binds no type variables.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// initialEnv is passed up unchanged, so demanding envBindingTyVars here needs the
				// parent to supply initialEnv.
				return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Zero, as there are no children to count.
				return Integer.valueOf(0);
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// An empty unparse lets a parent concatenate this node and add no text at all.
				return new StringCatter("");
			}
		};
		// The errors collection is created only when the slot is empty, so an object already
		// installed there is kept and only gets its base set.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// No children and no checks, so this production adds no errors of its own.
				return ConsCell.nil;
			}
		});
		// No brackets: no type variables.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PbotlNone> {
		/**
		 * The checks run in a fixed order: result type, then child count, then annotation names,
		 * and only after that the location is reified.
		 */
		public PbotlNone reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:botlNone AST.");
			if (childASTs.length != 0)
				throw new SilverError("Production silver:compiler:definition:type:syntax:botlNone expected 0 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:botlNone expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object a_silver_core_location = null;
			try {
				// Index 0 is valid because the names check above accepts exactly one annotation.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:botlNone", "silver:core:location", e);
			}
			return new PbotlNone(a_silver_core_location);
		}
		/**
		 * children is never read; annos must hold the location at index 0, and its length is not
		 * checked.
		 */
		public PbotlNone constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PbotlNone(a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:type:syntax:botlNone"; }
		
		public RTTIManager.Nonterminalton<NBracketedOptTypeExprs> getNonterminalton() { return NBracketedOptTypeExprs.nonterminalton; }
		public String getTypeUnparse() { return "top::BracketedOptTypeExprs ::=  ";}
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PbotlNone> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PbotlNone> getProdleton() { return prodleton; }
	public static final NodeFactory<NBracketedOptTypeExprs> factory = new Factory();
	public static final class Factory extends NodeFactory<NBracketedOptTypeExprs> {
		public final NBracketedOptTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PbotlNone(annotations[0]);
		}
		public final AppTypeRep getType() {
			// Zero positional parameters plus the named location, so applying it to a Location
			// gives a BracketedOptTypeExprs.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:botlNone";
		}
	}
}
