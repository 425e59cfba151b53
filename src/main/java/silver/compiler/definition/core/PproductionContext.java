/*
 * Builds the block context for an abstract production's body from two children: a named signature
 * at index 0 and a production graph at index 1, with the source grammar as an annotation. Its
 * synthesized attributes expose the signature's full name, the left-hand nonterminal's type name,
 * and the signature and graph themselves. They also supply constant flags saying what the block
 * may contain. Children are stored unforced and cached by their getters. The attribute tables are
 * static and shared, and initProductionAttributeDefinitions fills them. Prodleton and Factory
 * rebuild nodes from an AST or from positional arrays.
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
 * The context of the body of an abstract production: its signature and flow graph.
 */
public final class PproductionContext extends NBlockContext {
	/**
	 * Child positions. The attribute definitions below reach the children through these constants
	 * rather than literal numbers.
	 */
	public static final int i_sig = 0;
	public static final int i_g = 1;
	/**
	 * Both children have nonterminal types, so both get inherited-attribute tables in the static
	 * block.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature","silver:compiler:definition:flow:driver:ProductionGraph"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two slots, one per child, both allocated in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Fields hold the constructor's arguments unforced until a getter replaces them with the
	 * demanded value.
	 */
	private Object child_sig;
	private Object child_g;
	
	static {
		// Each table is sized from its own child type's inherited-attribute count.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.env.NNamedSignature.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
	}
	/**
	 * Passes the sourceGrammar annotation, reified as a String in reify, to the superclass and
	 * keeps both children unforced.
	 */
	public PproductionContext(final NOriginInfo origin, Object c_sig, Object c_g, Object a_silver_compiler_definition_env_sourceGrammar) {
		super(a_silver_compiler_definition_env_sourceGrammar);
		this.child_sig = c_sig;
		this.child_g = c_g;
	}
	public PproductionContext(Object c_sig, Object c_g, Object a_silver_compiler_definition_env_sourceGrammar) { this((NOriginInfo)null, c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar); }
	public final silver.compiler.definition.env.NNamedSignature getChild_sig() {
		// Forces the child and caches it in the field. A value that is not an NNamedSignature
		// fails the cast here.
		silver.compiler.definition.env.NNamedSignature result = (silver.compiler.definition.env.NNamedSignature)Util.demand(child_sig);
		child_sig = result;
		return result;
	}
	public final silver.compiler.definition.flow.driver.NProductionGraph getChild_g() {
		silver.compiler.definition.flow.driver.NProductionGraph result = (silver.compiler.definition.flow.driver.NProductionGraph)Util.demand(child_g);
		child_g = result;
		return result;
	}
	/**
	 * Forcing access by position. Indices other than 0 and 1 return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_sig();
			case 1: return this.getChild_g();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, or null for an out-of-range index.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_sig;
			case 1: return this.child_g;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Lookup in the shared table. A slot with no definition yields null.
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
	 * Never forwards, so evalForward only throws SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:productionContext erroneously claimed to forward");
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
		return "silver:compiler:definition:core:productionContext";
	}
	/**
	 * Forces both children and checks their runtime types by unification, wrapping any failure
	 * with the child's name. The result is BlockContext, the nonterminal this production builds.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(this.getChild_sig())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'sig' of production 'silver:compiler:definition:core:productionContext'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), Reflection.getType(this.getChild_g())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'g' of production 'silver:compiler:definition:core:productionContext'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:BlockContext");
	}
	/**
	 * Fills the shared synthesized table for every node of this production. The five flag
	 * definitions return constants and never touch either child.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName = sig.fullName;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Decorates the signature child under this node's context and reads its fullName,
				// so the context's fullName is exactly the signature's.
				return context.childDecorated(i_sig).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
			}
		};
		// lhsNtName = sig.outputElement.typerep.typeName;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// outputElement is read as a plain Node, so it is decorated before its synthesized
				// typerep can be read. The null argument supplies no inherited attribute
				// definitions.
				final DecoratedNode out = ((Node)context.childDecorated(i_sig).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null);
				// The typerep is likewise a Node and is decorated the same way before typeName is
				// read from it.
				return ((Node)out.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
			}
		};
		// signature = sig;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Returns the signature as an undecorated node rather than the decoration made
				// under this context.
				return context.childDecorated(i_sig).undecorate();
			}
		};
		// flowGraph = g;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Same as for the signature: the graph is handed out undecorated.
				return context.childDecorated(i_g).undecorate();
			}
		};
		// A production body has no return statement.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitReturn__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Autoboxed to Boolean, as Lazy.eval returns Object. The same holds for the flags
				// below.
				return false;
			}
		};
		// A production may forward.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		// hasPartialSignature = true;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_hasPartialSignature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		// permitProductionAttributes = true;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitProductionAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			// Constant flags like this one do not depend on sig or g, so reading them forces
			// neither child.
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		// permitLocalAttributes = true;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
	}
	
	/**
	 * Reflection support for this production: reify from an AST, constructDirect from arrays, and
	 * shape queries.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionContext> {
		public PproductionContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// The expected type is BlockContext, the nonterminal this production belongs to,
			// rather than a production-specific type.
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:BlockContext");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionContext AST.");
			// Exactly two child ASTs are required; any other count is a SilverError.
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:core:productionContext expected 2 child(ren), but got " + childASTs.length + ".");
			// The only accepted annotation list is the single sourceGrammar name, in that
			// position.
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:productionContext expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_sig = null;
			try {
				// Each child is reified against its declared type. A failure is rethrown with the
				// production, child name, child count and index.
				c_sig = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:productionContext", "sig", 2, 0, e);
			}
			Object c_g = null;
			try {
				c_g = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:productionContext", "g", 2, 1, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// The sourceGrammar annotation is reified as a plain String.
				a_silver_compiler_definition_env_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:productionContext", "silver:compiler:definition:env:sourceGrammar", e);
			}
			return new PproductionContext(c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
		}
		/**
		 * Positional construction without length or type checks. Wrong types show up only when a
		 * getter casts the child.
		 */
		public PproductionContext constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_sig = (Object)children[0+counter];
			Object c_g = (Object)children[1+counter];
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = (Object)annos[0+counter];
			return new PproductionContext(c_sig, c_g, a_silver_compiler_definition_env_sourceGrammar);
		}
		public String getName() { return "silver:compiler:definition:core:productionContext"; }
		
		public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() { return NBlockContext.nonterminalton; }
		public String getTypeUnparse() { return "top::BlockContext ::= sig::NamedSignature g::ProductionGraph ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PproductionContext> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PproductionContext> getProdleton() { return prodleton; }
	public static final NodeFactory<NBlockContext> factory = new Factory();
	public static final class Factory extends NodeFactory<NBlockContext> {
		/**
		 * Children stay unforced until a getter is called.
		 */
		public final NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PproductionContext(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of two positional parameters plus named sourceGrammar,
			// applied to NamedSignature, ProductionGraph and String, and yielding BlockContext.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar"}), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:BlockContext"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:productionContext";
		}
	}
}
