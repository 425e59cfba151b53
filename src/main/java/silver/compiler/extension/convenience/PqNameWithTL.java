/*
 * Tree node pairing a qualified name with a bracketed optional type-expression list, used where a
 * declaration names attributes or nonterminals with their type arguments. Both children are held
 * lazily; their getters force them and cache the result in the field. Attribute equations live in
 * static tables indexed by numbers from Init and shared by all instances. The one equation
 * installed here, unparse, concatenates the two children's unparse strings. The node never
 * forwards. Prodleton rebuilds it from an AST (reify) or from an object array, and Factory builds
 * it from positional children.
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
 * A qualified name with optional type arguments, as named in a declaration that lists several
 * attributes or nonterminals.
 */
public final class PqNameWithTL extends NQNameWithTL {
	/**
	 * Child indices; childTypes lists the children's nonterminal names in the same order.
	 */
	public static final int i_qn = 0;
	public static final int i_tl = 1;
	public static final String[] childTypes = {"silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_qNameWithTL;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized to the inherited-attribute count even though this production does not forward, since
	 * getForwardInheritedAttributes indexes it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by synthesized-attribute numbers from Init; only slots given an equation in
	 * initProductionAttributeDefinitions are non-null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_qn;
	private Object child_tl;
	
	static {
		// Each child's inherited-attribute table is sized to its own nonterminal's inherited
		// count: QName for qn and BracketedOptTypeExprs for tl.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
	}
	public PqNameWithTL(final NOriginInfo origin, Object c_qn, Object c_tl) {
		super();
		this.child_qn = c_qn;
		this.child_tl = c_tl;
	}
	/**
	 * Convenience constructor that passes a null origin.
	 */
	public PqNameWithTL(Object c_qn, Object c_tl) { this((NOriginInfo)null, c_qn, c_tl); }
	public final silver.compiler.definition.core.NQName getChild_qn() {
		// Forces qn and stores the result back, so later calls and getChildLazy return the
		// evaluated node.
		silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)Util.demand(child_qn);
		child_qn = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)Util.demand(child_tl);
		child_tl = result;
		return result;
	}
	/**
	 * Indices outside 0..1 give null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_qn();
			case 1: return this.getChild_tl();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_qn;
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
	 * Because this returns false, evalForward is not expected to be reached; it throws an internal
	 * error if it is.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenience:qNameWithTL erroneously claimed to forward");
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
		return "silver:compiler:extension:convenience:qNameWithTL";
	}
	/**
	 * Forces both children and checks that each runtime type unifies with its declared
	 * nonterminal. A failed unification, or any SilverException while typing a child, is rethrown
	 * naming that child. Only after both checks pass is the fixed QNameWithTL type returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_qn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'qn' of production 'silver:compiler:extension:convenience:qNameWithTL'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:convenience:qNameWithTL'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL");
	}
	/**
	 * Fills the unparse slot of the shared synthesized table; until this runs, that slot is null
	 * for every instance.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Decorates child 0 and child 1 and joins their unparse strings with no separator.
				// For example, a name unparsing as "x" and a type list unparsing as "y" give "xy".
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PqNameWithTL> {
		/**
		 * Validates in order: result type, exactly two child ASTs, no annotations. Only then
		 * reifies qn and tl against their nonterminal types. A child failure is rethrown with the
		 * child's name, the child count 2 and the child's index.
		 */
		public PqNameWithTL reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:qNameWithTL AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:extension:convenience:qNameWithTL expected 2 child(ren), but got " + childASTs.length + ".");
			// The expected list is empty, so any annotation name makes the check fail.
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:convenience:qNameWithTL expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_qn = null;
			try {
				c_qn = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNameWithTL", "qn", 2, 0, e);
			}
			Object c_tl = null;
			try {
				c_tl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNameWithTL", "tl", 2, 1, e);
			}
			return new PqNameWithTL(c_qn, c_tl);
		}
		/**
		 * The counter offset stays 0 because there are no annotations ahead of the children; annos
		 * is ignored.
		 */
		public PqNameWithTL constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_qn = (Object)children[0+counter];
			Object c_tl = (Object)children[1+counter];
			counter = 0;
			return new PqNameWithTL(c_qn, c_tl);
		}
		public String getName() { return "silver:compiler:extension:convenience:qNameWithTL"; }
		
		public RTTIManager.Nonterminalton<NQNameWithTL> getNonterminalton() { return NQNameWithTL.nonterminalton; }
		/**
		 * Signature text reported for this production: result QNameWithTL, children qn and tl.
		 */
		public String getTypeUnparse() { return "top::QNameWithTL ::= qn::QName tl::BracketedOptTypeExprs ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PqNameWithTL> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PqNameWithTL> getProdleton() { return prodleton; }
	public static final NodeFactory<NQNameWithTL> factory = new Factory();
	public static final class Factory extends NodeFactory<NQNameWithTL> {
		/**
		 * Builds from positional children; originCtx and annotations are not used.
		 */
		public final NQNameWithTL invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PqNameWithTL(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"));
		}
		public final String toString() {
			return "silver:compiler:extension:convenience:qNameWithTL";
		}
	}
}
