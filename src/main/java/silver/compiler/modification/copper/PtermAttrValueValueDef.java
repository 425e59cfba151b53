/*
 * Builds the tree node for a parser-action statement that assigns an expression to a terminal
 * attribute. It has two children: a decorated QName val and an Expr e. Both children are stored
 * lazily and are forced and cached on the first call to getChild_val or getChild_e.
 * initProductionAttributeDefinitions fills the static synthesizedAttributes table shared by all
 * instances: the translation emits a Java assignment using the looked-up full name, unparse
 * rebuilds the source text, errors are taken from e, and containsPluck is false. The nested
 * Prodleton rebuilds the node from AST values, and Factory builds it from arrays.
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
 * Production {@code silver:compiler:modification:copper:termAttrValueValueDef}: the assignment of
 * a new value to a terminal attribute (such as lexeme) inside a parser action.
 */
public final class PtermAttrValueValueDef extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child indices, used by childAsIs and childDecorated and matching the rows of
	 * childInheritedAttributes.
	 */
	public static final int i_val = 0;
	public static final int i_e = 1;
	/**
	 * val is a decorated QName, recorded as null; e is an undecorated Expr, named by its
	 * nonterminal.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:Expr"};
	/**
	 * The local-attribute count from Init sizes every local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termAttrValueValueDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * num_inh_attrs and num_syn_attrs are not declared here, so they resolve to the inherited
	 * counts of the NProductionStmt hierarchy.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two rows, sized in the static block by the inherited-attribute counts of QName and of Expr.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_val;
	private Object child_e;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * The origin is not kept; the location goes to the superclass, and both children are stored
	 * unevaluated as given.
	 */
	public PtermAttrValueValueDef(final NOriginInfo origin, Object c_val, Object c_e, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_val = c_val;
		this.child_e = c_e;
	}
	public PtermAttrValueValueDef(Object c_val, Object c_e, Object a_silver_core_location) { this((NOriginInfo)null, c_val, c_e, a_silver_core_location); }
	/**
	 * Forces val and stores the DecoratedNode back so later calls do not evaluate it again.
	 */
	public final common.DecoratedNode getChild_val() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_val);
		child_val = result;
		return result;
	}
	/**
	 * e is kept undecorated here; equations reach its decorated form through childDecorated.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * Indices other than 0 and 1 return null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_val();
			case 1: return this.getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the stored values without forcing, so either thunks or already forced children.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_val;
			case 1: return this.child_e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
	 * With no forward, evalForward is not expected to be called and throws SilverInternalError if
	 * it is.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:termAttrValueValueDef erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:termAttrValueValueDef";
	}
	/**
	 * Checks val and then e, in that order; the first failure is rethrown as a TraceException
	 * naming that child, and on success the type is always ProductionStmt.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_val())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:modification:copper:termAttrValueValueDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:copper:termAttrValueValueDef'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Runs once to fill the shared table; the errors slot is created only if it is still null, and
	 * then its base is set.
	 */
	static void initProductionAttributeDefinitions() {
		// lexeme = e; in a parser action sets the parser's variable: lexeme = ((common.StringCatter)e).toString();
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Resolves val through lookupValue and fullName; e's translation is spliced inside
				// a cast to StringCatter, so the generated code expects e's runtime value to be a
				// StringCatter.
				final String name = ((DecoratedNode)((DecoratedNode)context.childAsIs(i_val)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString();
				return new StringCatter(name + " = ((common.StringCatter)" + context.childDecorated(i_e).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr) + ").toString();\n");
			}
		};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// For example, val lexeme and e x unparse to a tab followed by "lexeme = x;".
				return new StringCatter((StringCatter)new StringCatter("\t"), (StringCatter)new StringCatter((StringCatter)(StringCatter)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), (StringCatter)new StringCatter((StringCatter)new StringCatter(" = "), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), (StringCatter)new StringCatter(";")))));
			}
		};
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base is e's errors list, so the statement reports only the errors of its
				// expression and adds none of its own.
				return (ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
			}
		});
		// This statement never counts as containing a pluck.
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PtermAttrValueValueDef> {
		/**
		 * Checks that the requested type unifies with ProductionStmt, that there are exactly two
		 * child ASTs and that the annotation names are exactly silver:core:location, then reifies
		 * val, e and the location in that order.
		 */
		public PtermAttrValueValueDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termAttrValueValueDef AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:modification:copper:termAttrValueValueDef expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:termAttrValueValueDef expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_val = null;
			try {
				c_val = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch(SilverException e) {
				// Reports val as index 0 of 2 children; the e failure below reports index 1.
				throw new ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueValueDef", "val", 2, 0, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueValueDef", "e", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:termAttrValueValueDef", "silver:core:location", e);
			}
			return new PtermAttrValueValueDef(c_val, c_e, a_silver_core_location);
		}
		/**
		 * counter stays 0, so this reads children[0] as val, children[1] as e and annos[0] as the
		 * location.
		 */
		public PtermAttrValueValueDef constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_val = (Object)children[0+counter];
			Object c_e = (Object)children[1+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PtermAttrValueValueDef(c_val, c_e, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:copper:termAttrValueValueDef"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		/**
		 * The source-level signature, where val is partially decorated and e is plain.
		 */
		public String getTypeUnparse() { return "top::ProductionStmt ::= val::PartiallyDecorated QName e::Expr ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PtermAttrValueValueDef> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtermAttrValueValueDef> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * originCtx is ignored; the arrays must hold val, e and the location at index 0, 1 and 0.
		 */
		public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtermAttrValueValueDef(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a two-argument function with the named annotation location, applied to
			// decorated QName, then Expr, then Location, giving ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:termAttrValueValueDef";
		}
	}
}
