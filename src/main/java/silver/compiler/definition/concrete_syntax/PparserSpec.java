/*
 * Represents a parser specification node with four plain-value children (full name, start
 * nonterminal name, module grammar names and extra syntax declarations) and source-grammar and
 * location annotations. It does not forward; its equations give fullName as child 0 and cstAst
 * from the static cstAst method. cstAst looks up each module name in the inherited compiled
 * grammars, gathers the syntax declarations of each match through grammarSyntax, appends the
 * component syntax, and wraps the whole in a PcstRoot. grammarDcls walks a grammar root's files
 * and declarations in order to collect a list attribute from every declaration.
 */
package silver.compiler.definition.concrete_syntax;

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
 * Production {@code silver:compiler:definition:concrete_syntax:parserSpec}: the spec of the parser fullName, whose start nonterminal is startNT and whose syntax is that of the grammars moduleNames and componentSyntax (what the parser's components add, as disambiguations).
 */
public final class PparserSpec extends silver.compiler.definition.concrete_syntax.NParserSpec {
	/**
	 * Child positions, shared by the getters, getChild, getChildLazy and the reify order.
	 */
	public static final int i_fullName = 0;
	public static final int i_startNT = 1;
	public static final int i_moduleNames = 2;
	public static final int i_componentSyntax = 3;
	/**
	 * All null because no child is a nonterminal (two Strings and two lists), so the static block
	 * is empty and no child gets an inherited-attribute table.
	 */
	public static final String[] childTypes = {null,null,null,null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_parserSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_fullName;
	private Object child_startNT;
	private Object child_moduleNames;
	private Object child_componentSyntax;
	
	static {
	}
	/**
	 * Both annotations go to the NParserSpec base in the order sourceGrammar, then location;
	 * children are stored unforced.
	 */
	public PparserSpec(final NOriginInfo origin, Object c_fullName, Object c_startNT, Object c_moduleNames, Object c_componentSyntax, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		this.child_fullName = c_fullName;
		this.child_startNT = c_startNT;
		this.child_moduleNames = c_moduleNames;
		this.child_componentSyntax = c_componentSyntax;
	}
	/**
	 * Delegates to the main constructor with a null origin.
	 */
	public PparserSpec(Object c_fullName, Object c_startNT, Object c_moduleNames, Object c_componentSyntax, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_core_location) { this((NOriginInfo)null, c_fullName, c_startNT, c_moduleNames, c_componentSyntax, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location); }
	/**
	 * Forces the child if needed and caches the forced value back into the field; the other three
	 * getters do the same.
	 */
	public final common.StringCatter getChild_fullName() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_fullName);
		child_fullName = result;
		return result;
	}
	public final common.StringCatter getChild_startNT() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_startNT);
		child_startNT = result;
		return result;
	}
	public final common.ConsCell getChild_moduleNames() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_moduleNames);
		child_moduleNames = result;
		return result;
	}
	public final common.ConsCell getChild_componentSyntax() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_componentSyntax);
		child_componentSyntax = result;
		return result;
	}
	/**
	 * Out-of-range indexes return null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_fullName();
			case 1: return this.getChild_startNT();
			case 2: return this.getChild_moduleNames();
			case 3: return this.getChild_componentSyntax();
			default: return null;
		}
	}
	/**
	 * Returns the stored object, which may still be an unforced thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_fullName;
			case 1: return this.child_startNT;
			case 2: return this.child_moduleNames;
			case 3: return this.child_componentSyntax;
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
	 * No forward exists, so evalForward must not be called; it throws if it is.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:parserSpec erroneously claimed to forward");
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
		return "silver:compiler:definition:concrete_syntax:parserSpec";
	}
	/**
	 * Checks the children against String, String, [String] and [SyntaxDcl] in order, wrapping any
	 * failure in a TraceException that names the child; the result is ParserSpec.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fullName())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fullName' of production 'silver:compiler:definition:concrete_syntax:parserSpec'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_startNT())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'startNT' of production 'silver:compiler:definition:concrete_syntax:parserSpec'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_moduleNames())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'moduleNames' of production 'silver:compiler:definition:concrete_syntax:parserSpec'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), Reflection.getType(this.getChild_componentSyntax())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'componentSyntax' of production 'silver:compiler:definition:concrete_syntax:parserSpec'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec");
	}
	static void initProductionAttributeDefinitions() {
		// fullName is child 0 returned as it is.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(0);
			}
		};
		// cstAst is computed by the static cstAst method with this node's decorated context.
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_definition_concrete_syntax_ParserSpec] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PparserSpec.cstAst(context);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PparserSpec> {
		public PparserSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec");
			// The requested type must unify with ParserSpec before any child is reified.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:parserSpec AST.");
			// Exactly four children and exactly the two annotations, sourceGrammar first and then
			// location, are accepted.
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:parserSpec expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:parserSpec expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified against its declared type; a failure reports the child's name,
			// the total of four and its index.
			Object c_fullName = null;
			try {
				c_fullName = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:parserSpec", "fullName", 4, 0, e);
			}
			Object c_startNT = null;
			try {
				c_startNT = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:parserSpec", "startNT", 4, 1, e);
			}
			Object c_moduleNames = null;
			try {
				c_moduleNames = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:parserSpec", "moduleNames", 4, 2, e);
			}
			Object c_componentSyntax = null;
			try {
				c_componentSyntax = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:parserSpec", "componentSyntax", 4, 3, e);
			}
			// The annotations are read by position, matching the order checked above.
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:parserSpec", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:parserSpec", "silver:core:location", e);
			}
			return new PparserSpec(c_fullName, c_startNT, c_moduleNames, c_componentSyntax, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
		}
		public PparserSpec constructDirect(final Object[] children, final Object[] annos) {
			// annos[0] is the source grammar and annos[1] the location, as in reify.
			return new PparserSpec(children[0], children[1], children[2], children[3], annos[0], annos[1]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:parserSpec"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.NParserSpec> getNonterminalton() { return silver.compiler.definition.concrete_syntax.NParserSpec.nonterminalton; }
		public String getTypeUnparse() { return "top::ParserSpec ::= fullName::String startNT::String moduleNames::[String] componentSyntax::SyntaxDcl] ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * A single shared descriptor, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PparserSpec> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PparserSpec> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.NParserSpec> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.NParserSpec> {
		public final silver.compiler.definition.concrete_syntax.NParserSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps children 0 to 3 and both annotations positionally, as constructDirect does.
			return new PparserSpec(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"sourceGrammar", "location"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:parserSpec";
		}
	}

	/** The parser's concrete syntax: the syntax of its grammars, found among the compiled grammars. */
	public static Object cstAst(final DecoratedNode context) {
		// The compiled grammars come from an inherited attribute, so this needs a parent that
		// supplies it.
		final Object grammars = context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		final java.util.ArrayList<Object> dcls = new java.util.ArrayList<Object>();
		// Walks the module names of child 2; searchEnvTree can return several root specs for one
		// name, or none, in which case that name adds nothing.
		for (ConsCell m = (ConsCell)context.childAsIs(2); !m.nil(); m = m.tail()) {
			for (ConsCell rs = silver.compiler.definition.env.PsearchEnvTree.invoke(new OriginContext(context.undecorate(), null), m.head(), grammars); !rs.nil(); rs = rs.tail()) {
				// The declarations of each matching root are appended in order, so the output
				// follows module order, then match order, then declaration order.
				for (ConsCell d = grammarSyntax((DecoratedNode)rs.head()); !d.nil(); d = d.tail()) {
					dcls.add(d.head());
				}
			}
		}
		// The component syntax comes after all module syntax.
		for (ConsCell d = (ConsCell)context.childAsIs(3); !d.nil(); d = d.tail()) {
			dcls.add(d.head());
		}
		Object s = new silver.compiler.definition.concrete_syntax.ast.PnilSyntax();
		// Building from the end keeps the order: [d1, d2] becomes cons(d1, cons(d2, nil)), and no
		// declarations at all give the nil node.
		for (int i = dcls.size() - 1; i >= 0; i--) {
			s = new silver.compiler.definition.concrete_syntax.ast.PconsSyntax(dcls.get(i), s);
		}
		// The root combines the full name (child 0), the start nonterminal (child 1) and the
		// gathered syntax list.
		return new silver.compiler.definition.concrete_syntax.ast.PcstRoot(context.childAsIs(0), context.childAsIs(1), s);
	}

	/** The concrete syntax declared by the files of a compiled grammar. */
	public static ConsCell grammarSyntax(final DecoratedNode rootSpec) {
		// A grammar read from its interface file: the syntax its items hold.
		if (rootSpec.undecorate() instanceof silver.compiler.driver.util.PinterfaceRootSpec) {
			// fromMaybe turns a missing syntax value into an empty list.
			return (ConsCell)silver.core.PfromMaybe.invoke(rootSpec.originCtx, ConsCell.nil, rootSpec.childDecorated(0).synthesized(Init.silver_compiler_definition_concrete_syntax_maybeSyntaxAst__ON__silver_compiler_driver_util_InterfaceItems));
		}
		// Any other root goes through grammarDcls with the syntaxAst attribute, which yields an
		// empty list unless the root is a grammar root.
		return grammarDcls(rootSpec, Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl);
	}

	/** The values of a list attribute (syntaxAst, parserSpecs) of all declarations of a compiled grammar, in order. */
	public static ConsCell grammarDcls(final DecoratedNode rootSpec, final int attribute) {
		// Only a grammar root has files to walk; any other kind of root gives an empty list.
		if (!(rootSpec.undecorate() instanceof silver.compiler.driver.util.PgrammarRootSpec)) {
			return ConsCell.nil;
		}
		final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
		// The grammar is a cons list whose child 0 is one file and child 1 the rest; the walk
		// stops at the first node that is not a cons.
		for (DecoratedNode g = rootSpec.childDecorated(0); g.undecorate() instanceof silver.compiler.definition.core.PconsGrammar; g = g.childDecorated(1)) {
			// Child 3 of a file node is its declaration list, walked the same way through its cons
			// cells.
			for (DecoratedNode ags = g.childDecorated(0).childDecorated(3); ags.undecorate() instanceof silver.compiler.definition.core.PconsAGDcls; ags = ags.childDecorated(1)) {
				// The attribute index must name a list-valued synthesized attribute on AGDcl,
				// since each value is cast to a list.
				for (ConsCell d = (ConsCell)ags.childDecorated(0).synthesized(attribute); !d.nil(); d = d.tail()) {
					all.add(d.head());
				}
			}
		}
		ConsCell result = ConsCell.nil;
		// Builds the list from the end so it keeps file order and declaration order.
		for (int i = all.size() - 1; i >= 0; i--) {
			result = new ConsCell(all.get(i), result);
		}
		return result;
	}
}
