/*
 * Holds a function declaration node with four children (keyword token, name, signature and body)
 * plus a location annotation, and wires their attributes together.
 * initProductionAttributeDefinitions installs the unparse text, the error base, a single
 * environment definition for the function, and three inherited attributes for the children. The
 * signature receives signatureName. The body receives an env that layers the signature's and its
 * own definitions over the enclosing env, and a function frame whose flow graph is built only on
 * demand. Typed getters force each stored child once and cache it. Prodleton and Factory rebuild
 * nodes in the child order keyword, id, ns, body.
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
 * A function declaration: its name, signature and body. Its errors are those of the signature and
 * the body. The body is checked in the context of the function: its signature, named grammar:name,
 * and the flow graph built from the grammar's flow information when the flow analysis asks for it.
 */
public final class PfunctionDcl extends NAGDcl {
	/**
	 * These indices fix the child order used by getChild, reify, constructDirect and Factory, and
	 * by the childDecorated(1), (2) and (3) calls in the attribute definitions.
	 */
	public static final int i__G_0 = 0;
	public static final int i_id = 1;
	public static final int i_ns = 2;
	public static final int i_body = 3;
	/**
	 * Null for the keyword terminal at index 0. The other three children carry their nonterminal
	 * type names.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:Name","silver:compiler:definition:core:FunctionSignature","silver:compiler:definition:core:ProductionBody"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Four slots, one per child. Slot 0 is never allocated, because the keyword terminal receives
	 * no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child__G_0;
	private Object child_id;
	private Object child_ns;
	private Object child_body;
	
	static {
		// Each array is sized by that child nonterminal's inherited-attribute count, so
		// initProductionAttributeDefinitions can store entries in slots 2 and 3. Slot 1 is
		// allocated, but nothing here fills it.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NFunctionSignature.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NProductionBody.num_inh_attrs];
	}
	/**
	 * The origin is not stored. The location annotation goes to the NAGDcl superclass.
	 */
	public PfunctionDcl(final NOriginInfo origin, Object c__G_0, Object c_id, Object c_ns, Object c_body, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_id = c_id;
		this.child_ns = c_ns;
		this.child_body = c_body;
	}
	public PfunctionDcl(Object c__G_0, Object c_id, Object c_ns, Object c_body, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_id, c_ns, c_body, a_silver_core_location); }
	/**
	 * Each getter forces its child with Util.demand, casts it to the expected node type and caches
	 * the result. A wrongly typed child fails the cast.
	 */
	public final silver.compiler.definition.core.TFunction_kwd getChild__G_0() {
		silver.compiler.definition.core.TFunction_kwd result = (silver.compiler.definition.core.TFunction_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_id() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final silver.compiler.definition.core.NFunctionSignature getChild_ns() {
		silver.compiler.definition.core.NFunctionSignature result = (silver.compiler.definition.core.NFunctionSignature)Util.demand(child_ns);
		child_ns = result;
		return result;
	}
	public final silver.compiler.definition.core.NProductionBody getChild_body() {
		silver.compiler.definition.core.NProductionBody result = (silver.compiler.definition.core.NProductionBody)Util.demand(child_body);
		child_body = result;
		return result;
	}
	/**
	 * Forces and returns the child at the given index; indices outside 0–3 give null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_id();
			case 2: return this.getChild_ns();
			case 3: return this.getChild_body();
			default: return null;
		}
	}
	/**
	 * Returns the stored child unforced, so the result may still be a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_id;
			case 2: return this.child_ns;
			case 3: return this.child_body;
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
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:functionDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:core:functionDcl";
	}
	/**
	 * Forces the four children in order and unifies each with its declared type. The first failure
	 * stops the check and is rethrown naming that child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Function_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:functionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:functionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:FunctionSignature"), Reflection.getType(this.getChild_ns())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:core:functionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), Reflection.getType(this.getChild_body())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:definition:core:functionDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	static void initProductionAttributeDefinitions() {
		// Assigned directly rather than added to a collection, so it replaces any earlier entry.
		// The result is "function " + name + newline + signature text + newline + body text.
		// Example: a name "f" gives "function f\n<signature>\n<body>".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("function "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter("\n"), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionSignature), new StringCatter(new StringCatter("\n"), (StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody))))));
			}
		};
		// The errors collection attribute is created only if the slot is empty. The array is cast
		// to Object[] for the store.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value is the signature's errors followed by the body's errors. The
				// keyword and name children contribute none.
				return common.AppendCell.append((ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature), (ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody));
			}
		});
		// defs := [valueDef(defaultEnvItem(funDcl(ns.namedSignature, sourceGrammar=top.grammarName, sourceLocation=id.location)))];
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			// The definition's source location comes from the id child's location annotation, not
			// from this node's own annotation. namedSignature is passed lazily, so the signature
			// is not evaluated until the definition is used.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new ConsCell(new silver.compiler.definition.env.PvalueDef(silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, new silver.compiler.definition.env.PfunDcl(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_FunctionSignature), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation)context.childAsIs(1)).getAnno_silver_core_location()))), ConsCell.nil);
			}
		});
		// Builds the signature's full name from the grammar name, a colon and the declared name.
		// Example: grammar "a:b" with function "f" gives "a:b:f".
		childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
			}
		};
		// body.env = newScopeEnv(ns.constraintDefs ++ ns.defs ++ ..., top.env);
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			// newScopeEnv places one scope, in the order constraint defs, signature defs, body
			// defs, production attributes, over the enclosing env. occursEnv then adds the
			// occurs-on definitions taken from the signature's constraints. The body's own defs
			// and productionAttributes feed the env that this attribute supplies to that same
			// body.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The body sees the signature's names, its locals and its production attributes in one scope.
				// and the instances its constraints give (ns's constraint defs).
				// and the occurrences its occurs-on constraints give.
				return silver.compiler.definition.env.PoccursEnv.invoke(originCtx, PfunctionSignature.constraintDefs(context.childDecorated(2), silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint), silver.compiler.definition.env.PnewScopeEnv.invoke(originCtx, common.AppendCell.append(PfunctionSignature.constraintDefs(context.childDecorated(2)), common.AppendCell.append((ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature), common.AppendCell.append((ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody), (ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody)))), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)));
			}
		};
		// The frame bundles the named signature, a thunk for the flow graph, and the grammar name.
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The thunk delays all of this work until the graph is forced. It searches
				// compiledGrammars for this grammar's spec and takes the first match. It then
				// builds an anonymous flow graph from the body's flowDefs, the enclosing env, and
				// the spec's production flow graphs and grammar flow types.
				return new PfunctionContext(context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_FunctionSignature), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { final DecoratedNode spec = (DecoratedNode)silver.core.Phead.invoke(originCtx, silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl))); return silver.compiler.definition.flow.driver.PconstructAnonymousGraph.invoke(originCtx, context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), spec.inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec), spec.inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec)); } }), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PfunctionDcl> {
		/**
		 * Checks the result type, then requires exactly 4 children and exactly the one annotation
		 * "silver:core:location". It then reifies each child against its declared type in order,
		 * and finally the annotation.
		 */
		public PfunctionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionDcl AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:core:functionDcl expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:functionDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Function_kwd"), childASTs[0]);
			} catch(SilverException e) {
				// The first child that fails to reify stops the process. The rethrown error names
				// the child and gives its index out of 4.
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "_G_0", 4, 0, e);
			}
			Object c_id = null;
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "id", 4, 1, e);
			}
			Object c_ns = null;
			try {
				c_ns = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:FunctionSignature"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "ns", 4, 2, e);
			}
			Object c_body = null;
			try {
				c_body = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionDcl", "body", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				// annotationASTs[0] matches the single expected annotation name that was checked
				// above, and is reified as a Location.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:functionDcl", "silver:core:location", e);
			}
			return new PfunctionDcl(c__G_0, c_id, c_ns, c_body, a_silver_core_location);
		}
		/**
		 * counter is never changed from 0, so children are read from positions 0–3 and the
		 * location from annos[0].
		 */
		public PfunctionDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_id = (Object)children[1+counter];
			Object c_ns = (Object)children[2+counter];
			Object c_body = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PfunctionDcl(c__G_0, c_id, c_ns, c_body, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:functionDcl"; }
		
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		/**
		 * The production's signature text: a literal 'function' keyword followed by the id, ns and
		 * body children.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'function' id::Name ns::FunctionSignature body::ProductionBody ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PfunctionDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PfunctionDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * originCtx is ignored. annotations[0] supplies the location, and the children are taken
		 * in constructor order.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfunctionDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried type built with FunctionTypeRep(4, {"location"}). It is applied to the
			// four child types, then the Location annotation type, and yields AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Function_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:FunctionSignature")), new BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:functionDcl";
		}
	}
}
