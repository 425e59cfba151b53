/*
 * Defines the consLexerClassMod production of SyntaxLexerClassModifiers: a head modifier h and a
 * tail list tl, with no annotations. The children are stored as given and replaced by their
 * demanded value on first access through getChild_h or getChild_tl, which getChild and getType
 * use, while getChildLazy returns whatever is stored. The only attribute set here is cstErrors, a
 * collection attribute whose base combines the head's cstErrors with the tail's. Prodleton reifies
 * both children from an AST against their expected types, Factory and constructDirect build
 * directly from a children array, and the node never forwards.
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
 * A lexer class modifier followed by more.
 */
public final class PconsLexerClassMod extends NSyntaxLexerClassModifiers {
	/**
	 * Child positions are 0 for h and 1 for tl. getChild, getChildLazy, the
	 * childInheritedAttributes rows and childDecorated in the cstErrors base all use them.
	 */
	public static final int i_h = 0;
	public static final int i_tl = 1;
	/**
	 * Child type names, in the same order: h first, then tl.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier","silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_consLexerClassMod;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block below sizes each row.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds either the value as passed in or, after its getter has run, the demanded
	 * node.
	 */
	private Object child_h;
	private Object child_tl;
	
	static {
		// Row 0 holds inherited definitions for h, sized by SyntaxLexerClassModifier's inherited
		// count. Row 1 does the same for tl, using the list type's count.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers.num_inh_attrs];
	}
	/**
	 * Stores both children as given, without demanding them.
	 */
	public PconsLexerClassMod(final NOriginInfo origin, Object c_h, Object c_tl) {
		super();
		this.child_h = c_h;
		this.child_tl = c_tl;
	}
	public PconsLexerClassMod(Object c_h, Object c_tl) { this((NOriginInfo)null, c_h, c_tl); }
	/**
	 * Demands the stored h, casts it to SyntaxLexerClassModifier and writes it back, so later
	 * calls find the demanded node in the field. A value of another type throws ClassCastException
	 * here.
	 */
	public final silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier getChild_h() {
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier)Util.demand(child_h);
		child_h = result;
		return result;
	}
	/**
	 * Works like getChild_h, but for tl with the list type.
	 */
	public final silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers getChild_tl() {
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers)Util.demand(child_tl);
		child_tl = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_h();
			case 1: return this.getChild_tl();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the field exactly as stored, which may not be demanded yet;
	 * any index other than 0 or 1 gives null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child_tl;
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
	 * Returns false, and evalForward throws SilverInternalError, so no forward is ever produced.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:consLexerClassMod erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:consLexerClassMod";
	}
	/**
	 * Forces both children and checks, h first, that each one's runtime type unifies with its
	 * declared type. A failed unification throws SilverInternalError, and a SilverException raised
	 * while checking either child is wrapped in a TraceException naming that child. Only after
	 * both checks pass is the fixed list type returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:concrete_syntax:ast:consLexerClassMod'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"), Reflection.getType(this.getChild_tl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:concrete_syntax:ast:consLexerClassMod'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers");
	}
	/**
	 * Fills only the cstErrors slot. The slot is created only when it is null, so an existing
	 * collection attribute is kept, and its base is then set.
	 */
	static void initProductionAttributeDefinitions() {
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = new CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Decorates child 0 and child 1 and reads cstErrors from each: at the
				// SyntaxLexerClassModifier index for h and at the SyntaxLexerClassModifiers index
				// for tl. The head's list is the first argument to append and the tail's list is
				// the second; either cast throws ClassCastException if a value is not a ConsCell.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier), (ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers));
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PconsLexerClassMod> {
		/**
		 * The checks run in order: result type, exactly 2 children and no annotations. Then h and
		 * tl are reified in that order, so an error in h is reported before tl is tried.
		 */
		public PconsLexerClassMod reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:consLexerClassMod AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consLexerClassMod expected 2 child(ren), but got " + childASTs.length + ".");
			// The array is empty, so any annotation name at all makes Arrays.equals fail.
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consLexerClassMod expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				// h is reified against the single-modifier type and tl against the list type.
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"), childASTs[0]);
			} catch(SilverException e) {
				// The trace carries the production name, the child name, the child count 2 and
				// index 0; the tl handler below uses index 1.
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consLexerClassMod", "h", 2, 0, e);
			}
			Object c_tl = null;
			try {
				c_tl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consLexerClassMod", "tl", 2, 1, e);
			}
			return new PconsLexerClassMod(c_h, c_tl);
		}
		/**
		 * counter stays 0, so children[0] is h and children[1] is tl; annos is not read.
		 */
		public PconsLexerClassMod constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_h = (Object)children[0+counter];
			Object c_tl = (Object)children[1+counter];
			counter = 0;
			return new PconsLexerClassMod(c_h, c_tl);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:consLexerClassMod"; }
		
		public RTTIManager.Nonterminalton<NSyntaxLexerClassModifiers> getNonterminalton() { return NSyntaxLexerClassModifiers.nonterminalton; }
		public String getTypeUnparse() { return "top::SyntaxLexerClassModifiers ::= h::SyntaxLexerClassModifier tl::SyntaxLexerClassModifiers ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PconsLexerClassMod> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsLexerClassMod> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntaxLexerClassModifiers> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxLexerClassModifiers> {
		public final NSyntaxLexerClassModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same layout as constructDirect, so the array needs at least two entries or
			// the indexing throws.
			return new PconsLexerClassMod(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Applies a 2-child function type to the h type, then to the tl type, and then to the
			// result type SyntaxLexerClassModifiers. The empty name array reflects the lack of
			// annotations.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:consLexerClassMod";
		}
	}
}
