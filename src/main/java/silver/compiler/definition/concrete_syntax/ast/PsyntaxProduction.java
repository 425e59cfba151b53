/*
 * Represents a SyntaxDcl node holding a NamedSignature child and a SyntaxProductionModifiers
 * child, with the sourceGrammar and location annotations passed to the NSyntaxDcl superclass.
 * Children stay unforced until a typed getter demands one and caches the value in its field.
 * Static tables sized from Init counts hold the Lazy attribute definitions;
 * initProductionAttributeDefinitions installs fullName, which reads the decorated signature
 * child's own fullName. Prodleton reifies a node from an AST after checking its shape and types,
 * and Factory builds one from raw argument arrays.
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
 * A concrete production: its signature and modifiers.
 */
public final class PsyntaxProduction extends NSyntaxDcl {
	/**
	 * Positions used by getChild, getChildLazy, Factory and constructDirect; they follow the
	 * constructor order ns, modifiers.
	 */
	public static final int i_ns = 0;
	public static final int i_modifiers = 1;
	/**
	 * Both children are nonterminals, so both entries are type names, and the static block gives
	 * both of them inherited-attribute slots.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature","silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxProduction;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, two in all; both are filled in the static block, so
	 * getChildInheritedAttributes returns an array for index 0 and for index 1.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Starts as the constructor argument, possibly a thunk, and is replaced by the forced node on
	 * the first getChild_ns call.
	 */
	private Object child_ns;
	private Object child_modifiers;
	
	static {
		// Each array is sized by its child's inherited-attribute count: index 0 for the signature,
		// index 1 for the modifiers.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.env.NNamedSignature.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers.num_inh_attrs];
	}
	/**
	 * Keeps both children unforced, so building the node evaluates neither.
	 */
	public PsyntaxProduction(final NOriginInfo origin, Object c_ns, Object c_modifiers, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		this.child_ns = c_ns;
		this.child_modifiers = c_modifiers;
	}
	/**
	 * Passes a null origin; Factory and Prodleton both construct through this form.
	 */
	public PsyntaxProduction(Object c_ns, Object c_modifiers, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) { this((NOriginInfo)null, c_ns, c_modifiers, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location); }
	public final silver.compiler.definition.env.NNamedSignature getChild_ns() {
		// Util.demand forces the stored value, and writing it back makes later calls and
		// getChildLazy see the forced node; a value that is not an NNamedSignature fails the cast
		// here.
		silver.compiler.definition.env.NNamedSignature result = (silver.compiler.definition.env.NNamedSignature)Util.demand(child_ns);
		child_ns = result;
		return result;
	}
	public final silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers getChild_modifiers() {
		silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers result = (silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers)Util.demand(child_modifiers);
		child_modifiers = result;
		return result;
	}
	/**
	 * Forces the child, unlike getChildLazy; indices other than 0 and 1 return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_ns();
			case 1: return this.getChild_modifiers();
			default: return null;
		}
	}
	/**
	 * Returns the raw field, which is a thunk until the matching getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_ns;
			case 1: return this.child_modifiers;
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward returning false; it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:syntaxProduction erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:ast:syntaxProduction";
	}
	/**
	 * Forces ns and then modifiers and unifies each with its declared type; a failed check on
	 * either one ends in a TraceException naming that child, and success yields the SyntaxDcl base
	 * type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(this.getChild_ns())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxProduction'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers"), Reflection.getType(this.getChild_modifiers())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'modifiers' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxProduction'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
	}
	/**
	 * Fills the static table shared by all instances, so it must run before fullName is demanded
	 * on any node of this production.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Unlike a plain string child, the signature is taken decorated and its own
				// fullName attribute is read, so this node's fullName always equals the
				// signature's and fails if the signature cannot compute it.
				return context.childDecorated(0).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxProduction> {
		/**
		 * Checks that the requested type unifies with SyntaxDcl, that exactly 2 child trees are
		 * given and that the annotation names match in order before reifying anything; each child
		 * and annotation is then reified against its declared type, and a failure throws a trace
		 * exception naming it.
		 */
		public PsyntaxProduction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:syntaxProduction AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxProduction expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:core:location"};
			// The comparison is order-sensitive, so location listed before sourceGrammar is
			// rejected just like a missing name.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxProduction expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_ns = null;
			try {
				c_ns = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
			} catch(SilverException e) {
				// Reports the production, the child name ns, the child count 2 and the failing
				// index 0.
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxProduction", "ns", 2, 0, e);
			}
			Object c_modifiers = null;
			try {
				c_modifiers = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxProduction", "modifiers", 2, 1, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// Index 0 is sourceGrammar because the name check fixed the order; the length
				// match with annotationNames is only asserted.
				a_silver_compiler_definition_env_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxProduction", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxProduction", "silver:core:location", e);
			}
			return new PsyntaxProduction(c_ns, c_modifiers, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		/**
		 * Reads by fixed position with no count or type checks; counter stays 0, and arrays
		 * shorter than 2 raise ArrayIndexOutOfBoundsException.
		 */
		public PsyntaxProduction constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_ns = (Object)children[0+counter];
			Object c_modifiers = (Object)children[1+counter];
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = (Object)annos[0+counter];
			Object a_silver_core_location = (Object)annos[1+counter];
			return new PsyntaxProduction(c_ns, c_modifiers, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:ast:syntaxProduction"; }
		
		public RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() { return NSyntaxDcl.nonterminalton; }
		/**
		 * Same order and child types that getType and reify check.
		 */
		public String getTypeUnparse() { return "top::SyntaxDcl ::= ns::NamedSignature modifiers::SyntaxProductionModifiers ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PsyntaxProduction> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PsyntaxProduction> getProdleton() { return prodleton; }
	public static final NodeFactory<NSyntaxDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NSyntaxDcl> {
		/**
		 * originCtx is not passed on; children[0] and children[1] become ns and modifiers,
		 * annotations[0] and annotations[1] become sourceGrammar and location.
		 */
		public final NSyntaxDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsyntaxProduction(children[0], children[1], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried from the inside out: FunctionTypeRep(2, the annotation names) applied to
			// NamedSignature and SyntaxProductionModifiers, then String and Location for the
			// annotations, and SyntaxDcl as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar","location"}), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifiers")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:ast:syntaxProduction";
		}
	}
}
