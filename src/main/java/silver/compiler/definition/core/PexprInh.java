/*
 * Represents one inherited-attribute equation written as `lhs = e;`, with the '=' and ';' tokens
 * kept as children 1 and 3 next to the two tree children. Its unparse rebuilds the text from the
 * unparse of lhs and e, and its errors join the errors of lhs and e in that order. Nodes come from
 * the constructors, from Factory or Prodleton.constructDirect with positional arrays, or from an
 * AST through Prodleton.reify, which validates before building. The static tables are shared by
 * all instances and must be filled by initProductionAttributeDefinitions before decoration reads
 * them. Children stay as passed in until a typed getter demands them and caches the result.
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
 * One inherited equation inside decorate: a = e;
 */
public final class PexprInh extends NExprInh {
	public static final int i_lhs = 0;
	public static final int i__G_1 = 1;
	public static final int i_e = 2;
	public static final int i__G_3 = 3;
	/**
	 * Entries 1 and 3 are null for the '=' and ';' token children. Entries 0 and 2 name the
	 * nonterminal types of lhs and e.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:ExprLHSExpr",null,"silver:compiler:definition:core:Expr",null};
	/**
	 * The local count comes from Init for this production, and every local table below is sized by
	 * it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_exprInh;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There are four outer slots, one per child index. Only slots 0 and 2 are filled in the static
	 * block, so the entries for the token children stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds the constructor argument until its getter replaces it with the
	 * demanded value.
	 */
	private Object child_lhs;
	private Object child__G_1;
	private Object child_e;
	private Object child__G_3;
	
	static {
		// Only lhs and e receive arrays, each sized by that nonterminal's inherited-attribute
		// count.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExprLHSExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * The location becomes the superclass annotation. All four children are stored unevaluated and
	 * in grammar order.
	 */
	public PexprInh(final NOriginInfo origin, Object c_lhs, Object c__G_1, Object c_e, Object c__G_3, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_lhs = c_lhs;
		this.child__G_1 = c__G_1;
		this.child_e = c_e;
		this.child__G_3 = c__G_3;
	}
	public PexprInh(Object c_lhs, Object c__G_1, Object c_e, Object c__G_3, Object a_silver_core_location) { this((NOriginInfo)null, c_lhs, c__G_1, c_e, c__G_3, a_silver_core_location); }
	/**
	 * Forces lhs once and stores the result back, so later calls and getChildLazy return the
	 * cached node.
	 */
	public final silver.compiler.definition.core.NExprLHSExpr getChild_lhs() {
		silver.compiler.definition.core.NExprLHSExpr result = (silver.compiler.definition.core.NExprLHSExpr)Util.demand(child_lhs);
		child_lhs = result;
		return result;
	}
	/**
	 * Forces the '=' token child and caches it the same way as the other getters.
	 */
	public final silver.compiler.definition.core.TEqual_t getChild__G_1() {
		silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * Forces the ';' token child and caches it; the equations in
	 * initProductionAttributeDefinitions never read this child.
	 */
	public final silver.compiler.definition.core.TSemi_t getChild__G_3() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	/**
	 * Indexes 0 to 3 follow i_lhs, i__G_1, i_e and i__G_3. Any other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_lhs();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_e();
			case 3: return this.getChild__G_3();
			default: return null;
		}
	}
	/**
	 * Returns the field as stored, forced or not, without triggering evaluation.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_lhs;
			case 1: return this.child__G_1;
			case 2: return this.child_e;
			case 3: return this.child__G_3;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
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
	 * This production does not forward, so every attribute must come from the tables of this
	 * class.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Only reached if hasForward is ignored. It signals an internal inconsistency.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:exprInh erroneously claimed to forward");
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
		return "silver:compiler:definition:core:exprInh";
	}
	/**
	 * Unifies each of the four children with its declared type in index order, so the token
	 * children are forced too. The first failure is wrapped with the child's name.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr"), Reflection.getType(this.getChild_lhs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'lhs' of production 'silver:compiler:definition:core:exprInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:exprInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:exprInh'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:exprInh'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ExprInh");
	}
	/**
	 * Must run once before decoration, since every instance reads unparse and errors from these
	 * shared table slots.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Reads children 0 and 2 and skips the stored tokens, writing " = " and ";"
				// literally. For example, lhs "a" and e "1" unparse to "a = 1;".
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";"))));
			}
		};
		// Creates the errors collection only when the slot is empty, keeping any existing one,
		// then attaches the base equation to it.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// This production adds no errors of its own. The result is lhs's errors followed
				// by e's errors, so an empty list from both gives an empty result.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprLHSExpr), (ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PexprInh> {
		/**
		 * Rejects a mismatched result type, a child count other than 4, or annotation names other
		 * than exactly {silver:core:location}. Only after that does it reify the four children and
		 * then the annotation.
		 */
		public PexprInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ExprInh");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprInh AST.");
			// The count includes the two token children, so an AST for this production always
			// carries four children.
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:core:exprInh expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals is order- and length-sensitive, so any missing, extra or differently
			// named annotation fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:exprInh expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_lhs = null;
			try {
				c_lhs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:exprInh", "lhs", 4, 0, e);
			}
			Object c__G_1 = null;
			try {
				// The token children are reified at their token types like any other child.
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
			} catch(SilverException e) {
				// The trace records the child name, the total of 4 and index 1, pointing at the
				// failing AST child.
				throw new ChildReifyTraceException("silver:compiler:definition:core:exprInh", "_G_1", 4, 1, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:exprInh", "e", 4, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:exprInh", "_G_3", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:exprInh", "silver:core:location", e);
			}
			return new PexprInh(c_lhs, c__G_1, c_e, c__G_3, a_silver_core_location);
		}
		/**
		 * counter is always 0, so children come from indexes 0 to 3 and the annotation from
		 * annos[0]. Short arrays are not checked here.
		 */
		public PexprInh constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_lhs = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_e = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PexprInh(c_lhs, c__G_1, c_e, c__G_3, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:exprInh"; }
		
		public RTTIManager.Nonterminalton<NExprInh> getNonterminalton() { return NExprInh.nonterminalton; }
		/**
		 * The quoted '=' and ';' in this signature correspond to the unnamed children _G_1 and
		 * _G_3.
		 */
		public String getTypeUnparse() { return "top::ExprInh ::= lhs::ExprLHSExpr '=' e::Expr ';' ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PexprInh> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PexprInh> getProdleton() { return prodleton; }
	public static final NodeFactory<NExprInh> factory = new Factory();
	public static final class Factory extends NodeFactory<NExprInh> {
		/**
		 * originCtx is not passed on; the node is built without an origin, from positional
		 * children and the first annotation.
		 */
		public final NExprInh invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PexprInh(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried type: a function of 4 positional children plus the named "location"
			// annotation, applied to ExprLHSExpr, Equal_t, Expr, Semi_t and Location in turn, with
			// ExprInh as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:ExprLHSExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ExprInh"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:exprInh";
		}
	}
}
