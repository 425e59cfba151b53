/*
 * Represents a list of syntax declarations as a head declaration h followed by a tail t of the
 * same list type, and defines how the list's declarations and errors are gathered.
 * initProductionAttributeDefinitions installs, in the static synthesized-attribute table shared by
 * every node, the base values of the cstDcls and cstErrors collection attributes; each appends the
 * head's list to the tail's. Children are stored as given and resolved on first access through
 * Util.demand, with the resolved value cached back. The nested Prodleton rebuilds a node from an
 * AST after checking its shape, and the nested Factory builds one from a children array.
 */
package silver.compiler.definition.concrete_syntax.ast;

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
 * A syntax declaration followed by more; their declarations and errors are joined.
 */
public final class PconsSyntax extends NSyntax {
	/**
	 * Child indices: h is 0 and t is 1, matching the childDecorated calls in the attribute
	 * equations.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Child type names in index order, returned by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:ast:SyntaxDcl","silver:compiler:definition:concrete_syntax:ast:Syntax"};
	/**
	 * This count sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars, so all four have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_consSyntax;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables, shared by every node of the production; the equations below are stored here
	 * once, not per node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, each filled in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, both -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the constructor argument until a getter demands it, then the demanded value.
	 */
	private Object child_h;
	private Object child_t;
	
	static {
		// Row 0 is sized by the declaration nonterminal's inherited count and row 1 by the list
		// nonterminal's count.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntax.num_inh_attrs];
	}
	/**
	 * Only the two children are stored; nothing is done with origin here.
	 */
	public PconsSyntax(final NOriginInfo origin, Object c_h, Object c_t) {
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}
	/**
	 * Passes a null origin; reify, constructDirect and Factory.invoke all build through this form.
	 */
	public PconsSyntax(Object c_h, Object c_t) { this((NOriginInfo)null, c_h, c_t); }
	/**
	 * Casts the demanded h to the declaration type and caches it, so later calls skip the demand;
	 * a value of another type raises ClassCastException.
	 */
	public final silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl getChild_h() {
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl)Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final silver.compiler.definition.concrete_syntax.ast.NSyntax getChild_t() {
		silver.compiler.definition.concrete_syntax.ast.NSyntax result = (silver.compiler.definition.concrete_syntax.ast.NSyntax)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Demands through the getters; indices other than 0 and 1 yield null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_h();
			case 1: return this.getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without demanding, which is the cached value only if a getter has
	 * already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child_t;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * The attribute equations below fill two slots of this table; an unset slot yields null and an
	 * index past num_syn_attrs throws.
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false, so this method only throws SilverInternalError.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:consSyntax erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:consSyntax";
	}
	/**
	 * Demands and unifies h with the declaration type, then t with the list type. A
	 * SilverException on either is rethrown as a TraceException naming the child, so an error in h
	 * is reported before t is demanded.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:concrete_syntax:ast:consSyntax'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:concrete_syntax:ast:consSyntax'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax");
	}
	/**
	 * Installs both equations into the static table, so it takes effect for every node of the
	 * production at once.
	 */
	static void initProductionAttributeDefinitions() {
		// The null check keeps an existing collection attribute in the slot, so the base is set on
		// that object instead of a fresh one replacing it.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new CAcstDcls(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Child 0 is read with the index of cstDcls on SyntaxDcl and child 1 with its
				// index on Syntax, since slots are numbered per nonterminal. The head's list comes
				// first: if h gives [a] and t gives [b, c], the base is [a, b, c]; an empty tail
				// yields just the head's list.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), (ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax));
			}
		});
		// As for cstDcls, an existing collection attribute is kept and only its base is set.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Error lists join in the same order: errors from h precede those from the rest of
				// the list.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), (ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax));
			}
		});
	}
	
	/**
	 * Runtime type handle for the production, used for reification, direct construction and arity
	 * and type queries.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PconsSyntax> {
		/**
		 * Checks the result type, exactly two children and no annotations, then reifies h and t in
		 * turn. A child failure becomes a ChildReifyTraceException with the child name, arity 2
		 * and index, and a failure in h stops before t is attempted.
		 */
		public PconsSyntax reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:consSyntax AST.");
			// Any count other than two raises a SilverError that reports the count received.
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consSyntax expected 2 child(ren), but got " + childASTs.length + ".");
			// Against this empty array, Arrays.equals rejects any supplied annotation name.
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consSyntax expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consSyntax", "h", 2, 0, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consSyntax", "t", 2, 1, e);
			}
			return new PconsSyntax(c_h, c_t);
		}
		/**
		 * counter stays 0, so the children are read from positions 0 and 1; annos is ignored, and
		 * fewer than two children throws ArrayIndexOutOfBoundsException.
		 */
		public PconsSyntax constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_h = (Object)children[0+counter];
			Object c_t = (Object)children[1+counter];
			counter = 0;
			return new PconsSyntax(c_h, c_t);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:consSyntax"; }
		
		public RTTIManager.Nonterminalton<NSyntax> getNonterminalton() { return NSyntax.nonterminalton; }
		public String getTypeUnparse() { return "top::Syntax ::= h::SyntaxDcl t::Syntax ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single shared Prodleton, returned by getProdleton on every node.
	 */
	public static final RTTIManager.Prodleton<PconsSyntax> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsSyntax> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntax> factory = new Factory();
	/**
	 * Builds nodes positionally; originCtx and annotations are not read, so the node has a null
	 * origin.
	 */
	public static final class Factory extends NodeFactory<NSyntax> {
		public final NSyntax invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsSyntax(children[0], children[1]);
		}
		/**
		 * Two-argument function type applied to the declaration type, then the list type, then the
		 * result list type, matching childTypes.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:consSyntax";
		}
	}
}
