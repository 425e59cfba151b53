/*
 * Represents a parenthesised signature used as a type expression. The node has a left-paren token,
 * a Signature child, a right-paren token and a location annotation. Its attribute equations are
 * stored once into static per-production tables by initProductionAttributeDefinitions. They pass
 * lexical type variables, errors and the type straight up from the signature child, and wrap the
 * signature's unparse in parentheses. Children are held as given, possibly unevaluated, and the
 * typed getters replace them with their demanded values on first access. Nodes come from the
 * constructors, from Factory.invoke or constructDirect with positional arrays, or from
 * Prodleton.reify, which checks an AST's shape before rebuilding each child.
 */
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
 * A function type written as a parenthesised signature.
 */
public final class PfunTypeExpr extends NTypeExpr {
	/**
	 * Child slot indices. The attribute equations reach the signature through i_sig (or the
	 * literal 1), while slots 0 and 2 hold the parenthesis tokens.
	 */
	public static final int i__G_0 = 0;
	public static final int i_sig = 1;
	public static final int i__G_2 = 2;
	/**
	 * Indexed like the children. The two token children have no nonterminal type name here, so
	 * their entries are null.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:type:syntax:Signature",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_funTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Shared by every instance and indexed by attribute number. A slot stays null until
	 * initProductionAttributeDefinitions fills it, and getSynthesized returns whatever the slot
	 * holds, null included.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. Only row 1, for the signature, is allocated in the static block below, so
	 * rows 0 and 2 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as the object the caller passed and is overwritten by its typed
	 * getter with the value Util.demand returns.
	 */
	private Object child__G_0;
	private Object child_sig;
	private Object child__G_2;
	
	static {
		// Sized by the signature nonterminal's inherited-attribute count, so equations for the sig
		// child can be stored by that nonterminal's attribute index.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NSignature.num_inh_attrs];
	}
	/**
	 * The origin argument is accepted but not stored by this constructor. Only the location is
	 * handed to the superclass.
	 */
	public PfunTypeExpr(final NOriginInfo origin, Object c__G_0, Object c_sig, Object c__G_2, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_sig = c_sig;
		this.child__G_2 = c__G_2;
	}
	/**
	 * Passes a null origin. reify, constructDirect and Factory.invoke all build nodes through this
	 * form.
	 */
	public PfunTypeExpr(Object c__G_0, Object c_sig, Object c__G_2, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_sig, c__G_2, a_silver_core_location); }
	public final silver.compiler.definition.core.TLParen_t getChild__G_0() {
		// Writing the demanded result back means later calls, and getChildLazy, see that value
		// rather than the original argument.
		silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NSignature getChild_sig() {
		silver.compiler.definition.type.syntax.NSignature result = (silver.compiler.definition.type.syntax.NSignature)Util.demand(child_sig);
		child_sig = result;
		return result;
	}
	public final silver.compiler.definition.core.TRParen_t getChild__G_2() {
		silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	/**
	 * Resolves each child through its typed getter. Any index other than 0, 1 or 2 yields null
	 * rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_sig();
			case 2: return this.getChild__G_2();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without demanding it. Before the first typed getter call for that
	 * child, this is the unevaluated argument the constructor received.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_sig;
			case 2: return this.child__G_2;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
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
	 * hasForward returns false, so this is reached only if a caller ignores that answer. It fails
	 * with an internal error instead of producing a node.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:funTypeExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:funTypeExpr";
	}
	/**
	 * Checks children in order 0, 1, 2 against their expected types before reporting TypeExpr.
	 * Each child is demanded on the way. Any SilverException from a check is rethrown wrapped with
	 * a message naming that child, so the first mismatching child stops the whole check.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:funTypeExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"), Reflection.getType(this.getChild_sig())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'sig' of production 'silver:compiler:definition:type:syntax:funTypeExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:funTypeExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}
	/**
	 * Fills the shared synthesized table for this production. Until it has run, getSynthesized
	 * returns null for these attribute slots on every node of this production.
	 */
	static void initProductionAttributeDefinitions() {
		// lexicalTypeVariables: the type variables named in sig.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			// The collection object above is created only when its slot is still empty, so one
			// placed there earlier is kept. setBase then makes the signature's
			// lexicalTypeVariables this production's base value for it.
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_sig).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature);
			}
		});
		// The type of a function type expression is the type of its signature.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_sig).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature);
			}
		};
		// Wraps the signature's unparse in parentheses. For example, a signature unparsing as a
		// ::= b gives (a ::= b). The result is built as nested StringCatter pieces instead of one
		// concatenated string.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature), new StringCatter(")")));
			}
		};
		// Same rule as for lexicalTypeVariables: a CAerrors collection is created only if the slot
		// is empty, and setBase below supplies this production's base contribution.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Only the signature child contributes errors here. Index 1 is the same child as
				// i_sig, and the parenthesis tokens add none.
				return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
			}
		});
		// top.typerep = sig.typerep;
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			// Index 1 is the signature child, the same child the earlier typerep equation reads
			// through i_sig.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature);
			}
		};
	}
	
	/**
	 * Runtime-type descriptor for this production. It rebuilds a node from an AST value and
	 * constructs one from positional arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PfunTypeExpr> {
		public PfunTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			// The requested result type must unify with TypeExpr. A request for any other
			// nonterminal is rejected before any child is examined.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:funTypeExpr AST.");
			// Exactly three child ASTs are required, one per child slot, in slot order.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:type:syntax:funTypeExpr expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// The annotation names must equal this one-element array exactly. A missing, extra or
			// differently named annotation fails with a message listing both sets.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:funTypeExpr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Children are rebuilt in slot order, each with its expected type. A failure is
			// rethrown naming the child, the child count 3 and its index; a bad right paren, for
			// example, reports child _G_2 at index 2.
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:funTypeExpr", "_G_0", 3, 0, e);
			}
			Object c_sig = null;
			try {
				c_sig = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:funTypeExpr", "sig", 3, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:funTypeExpr", "_G_2", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// Reads annotationASTs[0], the position the name check above matched to
				// silver:core:location. A failure here is reported as an annotation error, not a
				// child error.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:funTypeExpr", "silver:core:location", e);
			}
			// Builds through the four-argument constructor, so the rebuilt node gets a null
			// origin.
			return new PfunTypeExpr(c__G_0, c_sig, c__G_2, a_silver_core_location);
		}
		/**
		 * Takes children and annotations purely by position, without type or length checks.
		 * counter is 0 at both uses, so the indices are 0 to 2 and annos[0]. Arrays that are too
		 * short throw ArrayIndexOutOfBoundsException.
		 */
		public PfunTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_sig = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PfunTypeExpr(c__G_0, c_sig, c__G_2, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:type:syntax:funTypeExpr"; }
		
		public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::TypeExpr ::= '(' sig::Signature ')' ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One descriptor shared by the whole production. getProdleton returns this same object from
	 * every instance.
	 */
	public static final RTTIManager.Prodleton<PfunTypeExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PfunTypeExpr> getProdleton() { return prodleton; }
	public static final NodeFactory<NTypeExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NTypeExpr> {
		/**
		 * Builds positionally, like constructDirect. The originCtx argument is not passed to the
		 * node, whose origin is left null.
		 */
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfunTypeExpr(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried description of the constructor: a function of three positional children plus
			// a named location annotation. It is applied in turn to LParen_t, Signature, RParen_t
			// and Location, and yields TypeExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:Signature")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:funTypeExpr";
		}
	}
}
