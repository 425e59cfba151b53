/*
 * Models a parser declaration with seven children: the keyword, name n, '::', type t, '{', the
 * component list m and '}'. Its unparse equation renders the whole declaration, its errors
 * collection starts from t's errors, and its defs collection starts from parserDefs, which defines
 * grammarName:n as a value of type (ParseResult<t> ::= String String). The static helpers walk the
 * component cons list under child 5: componentNames gathers each component's module name, and
 * componentSyntax, with prefixSyntax, turns 'prefer' and 'prefix' modifiers into disambiguation
 * groups and prefix terminals, or into their name errors. parserSpecs combines both into one
 * parser spec. componentNames and componentSyntax collect into an ArrayList and then build the
 * cons list back to front, so source order is kept.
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
 * Production {@code silver:compiler:modification:copper:parserDcl}: the declaration of parser n
 * producing trees of type t from the grammars listed in m; it defines n in its grammar as a
 * function of type (ParseResult<t> ::= String String), taking the text to parse and the file name
 * to report.
 */
public final class PparserDcl extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child positions in source order: 0 keyword, 1 name, 2 '::', 3 type, 4 '{', 5 components, 6
	 * '}'; the equations and helpers below reach children through childDecorated with these
	 * numbers.
	 */
	public static final int i__G_6 = 0;
	public static final int i_n = 1;
	public static final int i__G_4 = 2;
	public static final int i_t = 3;
	public static final int i__G_2 = 4;
	public static final int i_m = 5;
	public static final int i__G_0 = 6;
	/**
	 * Nonterminal type per child; the four terminal children have null.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:modification:copper:ParserComponents",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slots 1, 3 and 5, the nonterminal children, get arrays in the static block; the
	 * terminal slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child may be an unevaluated thunk until its typed getter below forces it and stores the
	 * result back.
	 */
	private Object child__G_6;
	private Object child_n;
	private Object child__G_4;
	private Object child_t;
	private Object child__G_2;
	private Object child_m;
	private Object child__G_0;
	
	static {
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.modification.copper.NParserComponents.num_inh_attrs];
	}
	/**
	 * Stores the seven children unforced; the location goes to the superclass, and parserDefs,
	 * parserSpecs and prefixSyntax read locations back through Alocation.
	 */
	public PparserDcl(final NOriginInfo origin, Object c__G_6, Object c_n, Object c__G_4, Object c_t, Object c__G_2, Object c_m, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_6 = c__G_6;
		this.child_n = c_n;
		this.child__G_4 = c__G_4;
		this.child_t = c_t;
		this.child__G_2 = c__G_2;
		this.child_m = c_m;
		this.child__G_0 = c__G_0;
	}
	public PparserDcl(Object c__G_6, Object c_n, Object c__G_4, Object c_t, Object c__G_2, Object c_m, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_6, c_n, c__G_4, c_t, c__G_2, c_m, c__G_0, a_silver_core_location); }
	public final silver.compiler.modification.copper.TParser_kwd getChild__G_6() {
		// Forces the keyword child and caches it, as every typed getter here does; a child of
		// another type throws ClassCastException.
		silver.compiler.modification.copper.TParser_kwd result = (silver.compiler.modification.copper.TParser_kwd)Util.demand(child__G_6);
		child__G_6 = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_n() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_n);
		child_n = result;
		return result;
	}
	public final silver.compiler.definition.core.TColonColon_t getChild__G_4() {
		silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_t);
		child_t = result;
		return result;
	}
	public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
		silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.modification.copper.NParserComponents getChild_m() {
		silver.compiler.modification.copper.NParserComponents result = (silver.compiler.modification.copper.NParserComponents)Util.demand(child_m);
		child_m = result;
		return result;
	}
	public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
		silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Forces the child by index; indices outside 0 to 6 give null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_6();
			case 1: return this.getChild_n();
			case 2: return this.getChild__G_4();
			case 3: return this.getChild_t();
			case 4: return this.getChild__G_2();
			case 5: return this.getChild_m();
			case 6: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns children unforced; out-of-range indices give null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_6;
			case 1: return this.child_n;
			case 2: return this.child__G_4;
			case 3: return this.child_t;
			case 4: return this.child__G_2;
			case 5: return this.child_m;
			case 6: return this.child__G_0;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 7;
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
	 * Never forwards, so evalForward is not expected to run and throws if called.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:parserDcl erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:parserDcl";
	}
	/**
	 * Unifies the seven children's runtime types with their declared ones in source order,
	 * stopping at the first failure with a TraceException that names that child; the node itself
	 * has type AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Parser_kwd"), Reflection.getType(this.getChild__G_6())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_n())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:ParserComponents"), Reflection.getType(this.getChild_m())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'm' of production 'silver:compiler:modification:copper:parserDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:parserDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs the unparse equation and the base values of the errors and defs collections; it
	 * must run before nodes of this production are decorated, since until then those table slots
	 * are empty.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds 'parser ' + n + ' :: ' + t + ' {\n' + components + '}': name p, type Root
				// and one component a:b give 'parser p :: Root {\n  a:b;\n}'.
				return new StringCatter((StringCatter)new StringCatter("parser "), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), (StringCatter)new StringCatter((StringCatter)new StringCatter(" :: "), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), (StringCatter)new StringCatter((StringCatter)new StringCatter(" {\n"), (StringCatter)new StringCatter((StringCatter)silver.compiler.modification.copper.PparserDcl.unparseComponents(context.childDecorated(5)), (StringCatter)new StringCatter("}")))))));
			}
		};
		// The collection object is created only if the slot is still empty, so one already in the
		// shared table is reused rather than replaced; setBase then gives it this production's
		// base value.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base errors are those of the type expression t, child 3.
				return (ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		// Same create-if-empty step, for the defs collection.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base defs are the single value definition built by parserDefs.
				return silver.compiler.modification.copper.PparserDcl.parserDefs(context);
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PparserDcl> {
		public PparserDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserDcl AST.");
			if (childASTs.length != 7)
				throw new SilverError("Production silver:compiler:modification:copper:parserDcl expected 7 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:parserDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_6 = null;
			try {
				c__G_6 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Parser_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "_G_6", 7, 0, e);
			}
			Object c_n = null;
			try {
				c_n = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "n", 7, 1, e);
			}
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "_G_4", 7, 2, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "t", 7, 3, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "_G_2", 7, 4, e);
			}
			Object c_m = null;
			try {
				c_m = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:ParserComponents"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "m", 7, 5, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:parserDcl", "_G_0", 7, 6, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:parserDcl", "silver:core:location", e);
			}
			return new PparserDcl(c__G_6, c_n, c__G_4, c_t, c__G_2, c_m, c__G_0, a_silver_core_location);
		}
		public PparserDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_6 = (Object)children[0+counter];
			Object c_n = (Object)children[1+counter];
			Object c__G_4 = (Object)children[2+counter];
			Object c_t = (Object)children[3+counter];
			Object c__G_2 = (Object)children[4+counter];
			Object c_m = (Object)children[5+counter];
			Object c__G_0 = (Object)children[6+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PparserDcl(c__G_6, c_n, c__G_4, c_t, c__G_2, c_m, c__G_0, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:copper:parserDcl"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		public String getTypeUnparse() { return "top::AGDcl ::= 'parser' n::Name '::' t::TypeExpr '{' m::ParserComponents '}' ";}
		public int getChildCount() { return 7; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PparserDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PparserDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PparserDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:Parser_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponents")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:parserDcl";
		}
	}

	/**
	 * The unparse of the components of a parser, one per line.
	 */
	public static StringCatter unparseComponents(DecoratedNode m) {
		// Starts empty, so a component list with no cons cells unparses to an empty string.
		StringCatter result = new StringCatter("");
		// Walks the cons list: each PconsParserComponent has its head at child 0 and the rest at
		// child 1, and any other production ends the walk. Components a:b and c:d give '  a:b;\n
		// c:d;\n'.
		while (m.undecorate() instanceof PconsParserComponent) {
			result = new StringCatter(result, new StringCatter(new StringCatter("  "), new StringCatter((StringCatter)m.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent), new StringCatter("\n"))));
			m = m.childDecorated(1);
		}
		return result;
	}
	/**
	 * The definition of the parser: the value grammarName:n, a function of type
	 * (ParseResult<t> ::= String String) that parses a string and reports the given file name.
	 */
	public static ConsCell parserDefs(final DecoratedNode context) {
		// Read eagerly; the name, type and declaration below are thunks, evaluated only when
		// demanded.
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		final Thunk<Object> fName = new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Full name grammarName:n, e.g. grammar g and parser p give g:p.
				return new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
					new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
			}
		});
		final Thunk<Object> type = new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// ParseResult applied to t's typerep; the ParseResult nonterminal is given a
				// single star-kinded parameter.
				final Object result = new silver.compiler.definition.type.PappType(
					new silver.compiler.definition.type.PnonterminalType(new StringCatter("silver:core:ParseResult"), new ConsCell(new silver.compiler.definition.type.PstarKind(), ConsCell.nil), false),
					context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
				// Curried function type: a two-argument function applied to String, String and
				// then the result type, which spells (ParseResult<t> ::= String String).
				return new silver.compiler.definition.type.PappType(new silver.compiler.definition.type.PappType(new silver.compiler.definition.type.PappType(
					new silver.compiler.definition.type.PfunctionType(Integer.valueOf(2), ConsCell.nil), new silver.compiler.definition.type.PstringType()), new silver.compiler.definition.type.PstringType()), result);
			}
		});
		final Thunk<Object> dcl = new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Global value declaration with the full name and type above, the grammar name
				// passed lazily, and the declaration's location.
				return new silver.compiler.definition.env.PglobalValueDcl(fName, ConsCell.nil, ConsCell.nil, type,
					context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), loc);
			}
		});
		// A one-element list: a value definition whose environment item is built by defaultEnvItem
		// from dcl and the fullName attribute index, with an origin context pointing at this node.
		return new ConsCell(new silver.compiler.definition.env.PvalueDef(new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return silver.compiler.definition.env.PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, dcl);
			}
		})), ConsCell.nil);
	}

	/** The spec of the declared parser: its full name, its start nonterminal and the grammars of its components. */
	public static ConsCell parserSpecs(final DecoratedNode context) {
		// Unlike parserDefs, evaluates eagerly: the name, typerep and component lists are all
		// computed during the call.
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		final Object grammarName = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		final StringCatter fName = new StringCatter((StringCatter)grammarName,
			new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
		// The demanded typerep decides the start nonterminal: a nonterminal type gives its name
		// through child fn, and any other type gives an empty string.
		final Object t = common.Util.demand(context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
		final StringCatter startNT = t instanceof silver.compiler.definition.type.PnonterminalType ? ((silver.compiler.definition.type.PnonterminalType)t).getChild_fn() : new StringCatter("");
		// One parser spec: full name, start nonterminal, component grammars, the component syntax
		// with errors false, then grammar name and location.
		return new ConsCell(new silver.compiler.definition.concrete_syntax.PparserSpec(fName, startNT, componentNames(context), componentSyntax(context, false), grammarName, loc), ConsCell.nil);
	}

	/** The grammars of the parser's components. */
	public static ConsCell componentNames(final DecoratedNode context) {
		final java.util.ArrayList<Object> modules = new java.util.ArrayList<Object>();
		// Walks child 5's cons list; components of a production other than PparserComponent are
		// skipped, so only those components contribute a grammar name.
		for (DecoratedNode cs = context.childDecorated(5); cs.undecorate() instanceof PconsParserComponent; cs = cs.childDecorated(1)) {
			final DecoratedNode c = cs.childDecorated(0);
			if (c.undecorate() instanceof PparserComponent) {
				// The unparse of the component's module name serves as the grammar name.
				modules.add(c.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleName));
			}
		}
		ConsCell moduleNames = ConsCell.nil;
		// Prepends from the last element back, so the cons list keeps source order: collected [a,
		// b] gives a then b.
		for (int i = modules.size() - 1; i >= 0; i--) {
			moduleNames = new ConsCell(modules.get(i), moduleNames);
		}
		return moduleNames;
	}

	/**
	 * What the components' modifiers add to the parser's syntax: for each 'prefer t over ts', a
	 * disambiguation of t and ts that takes t; for each 'prefix ts with s', the prefix terminal (the
	 * text s, or the regular expression of the terminal s) marked as the prefix of the terminals ts
	 * (all_marking: the marking terminals of the component's grammar) through
	 * terminalModifierUsePrefixSeperatorFor. With errors true, the errors of their names instead.
	 */
	public static ConsCell componentSyntax(final DecoratedNode context, final boolean errors) {
		// In errors mode this list gathers error messages, otherwise syntax items; its size at
		// each step also supplies the numeric suffix of the next generated name.
		final java.util.ArrayList<Object> result = new java.util.ArrayList<Object>();
		for (DecoratedNode cs = context.childDecorated(5); cs.undecorate() instanceof PconsParserComponent; cs = cs.childDecorated(1)) {
			final DecoratedNode c = cs.childDecorated(0);
			// Only PparserComponent nodes carry modifiers; other component kinds are skipped.
			if (!(c.undecorate() instanceof PparserComponent)) {
				continue;
			}
			// Walks the component's modifier cons list at child 1, head at child 0 and rest at
			// child 1; prefix modifiers go to prefixSyntax, and any kind other than prefix or
			// prefer is skipped.
			for (DecoratedNode ms = c.childDecorated(1); ms.undecorate() instanceof PconsParserComponentModifier; ms = ms.childDecorated(1)) {
				final DecoratedNode m = ms.childDecorated(0);
				if (m.undecorate() instanceof PprefixParserComponentModifier) {
					prefixSyntax(context, c, m, errors, result);
					continue;
				}
				if (!(m.undecorate() instanceof PpreferParserComponentModifier)) {
					continue;
				}
				// Looks up the preferred terminal named by the modifier's child 1.
				final DecoratedNode t = (DecoratedNode)m.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
				// Errors mode reports the lookup errors of the preferred name followed by the
				// errors of the terminal list at child 3, and builds no group.
				if (errors) {
					for (ConsCell e = common.AppendCell.append((ConsCell)t.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup),
							(ConsCell)m.childDecorated(3).synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs)); !e.nil(); e = e.tail()) {
						result.add(e.head());
					}
					continue;
				}
				// If the preferred name is not found, no group is built; its error surfaces only
				// in errors mode.
				if (!(Boolean)t.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)) {
					continue;
				}
				final Object preferred = t.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
				final ConsCell over = (ConsCell)m.childDecorated(3).synthesized(Init.silver_compiler_modification_copper_precTermList__ON__silver_compiler_modification_copper_TermPrecs);
				// Disambiguation code that selects the preferred terminal by its Copper name's
				// number.
				final String code = "return Terminals." + silver.compiler.definition.concrete_syntax.ast.PcstRoot.copperName(preferred) + ".num();";
				// Group named preferred_over_N, N being the current result size, so a first item
				// preferring g:T is g:T_over_0; its members are the preferred terminal followed by
				// the listed ones, and it carries the modifier's location.
				result.add(new silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup(new StringCatter(preferred + "_over_" + result.size()), new ConsCell(preferred, over), true, new StringCatter(code),
					context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation)m.undecorate()).getAnno_silver_core_location()));
			}
		}
		ConsCell list = ConsCell.nil;
		// Converts to a cons list in source order, as componentNames does.
		for (int i = result.size() - 1; i >= 0; i--) {
			list = new ConsCell(result.get(i), list);
		}
		return list;
	}

	/** The prefix terminal of component c's modifier m ('prefix ts with s'), or with errors true the errors of its names. */
	private static void prefixSyntax(final DecoratedNode context, final DecoratedNode c, final DecoratedNode m, final boolean errors, final java.util.ArrayList<Object> result) {
		// Any errors raised here and the generated terminal both carry the modifier's own
		// location.
		final Object loc = ((silver.core.Alocation)m.undecorate()).getAnno_silver_core_location();
		// Child 1 holds the terminal items and child 3 the prefix.
		final DecoratedNode items = m.childDecorated(1), prefix = m.childDecorated(3);
		final java.util.ArrayList<Object> terms = new java.util.ArrayList<Object>();
		// Walks the item list: each item's QName sits at child 0 of child 0 and the next item at
		// child 2; the loop stops at an all-marking node or right after a PterminalPrefixItemsOne
		// item. If items is itself the all-marking form, terms stays empty.
		for (DecoratedNode is = items; !(is.undecorate() instanceof PallMarkingTerminalPrefixItems); is = is.childDecorated(2)) {
			final DecoratedNode t = (DecoratedNode)is.childDecorated(0).childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
			// Errors mode collects lookup errors; otherwise only names that were found are kept,
			// so an unresolved terminal is simply left out of the target list.
			if (errors) {
				for (ConsCell e = (ConsCell)t.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup); !e.nil(); e = e.tail()) {
					result.add(e.head());
				}
			} else if ((Boolean)t.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)) {
				terms.add(t.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup));
			}
			if (is.undecorate() instanceof PterminalPrefixItemsOne) {
				break;
			}
		}
		final Object regex;
		// A named prefix must resolve to a terminal declaration, whose regex is then reused for
		// the prefix terminal.
		if (prefix.undecorate() instanceof PterminalPrefixName) {
			final DecoratedNode t = (DecoratedNode)prefix.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
			// The declaration is demanded only when the lookup found something, and is then
			// compared in undecorated form.
			final Object dcl = (Boolean)t.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)
				? common.Util.demand(t.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)) : null;
			final Object d = dcl instanceof DecoratedNode ? ((DecoratedNode)dcl).undecorate() : dcl;
			// Errors mode reports lookup errors, plus an error when the name was found but is not
			// a terminal, and returns without producing a terminal.
			if (errors) {
				for (ConsCell e = (ConsCell)t.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup); !e.nil(); e = e.tail()) {
					result.add(e.head());
				}
				if (d != null && !(d instanceof silver.compiler.definition.env.PtermDcl)) {
					result.add(new silver.langutil.Perr(loc, new StringCatter("The prefix " + t.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup) + " is not a terminal.")));
				}
				return;
			}
			// Not found, or not a terminal: no prefix terminal is produced.
			if (!(d instanceof silver.compiler.definition.env.PtermDcl)) {
				return;
			}
			regex = ((silver.compiler.definition.env.PtermDcl)d).getChild_regex();
		} else {
			// A string prefix has no names to check, so errors mode adds nothing for it.
			if (errors) {
				return;
			}
			// Any other prefix is treated as a string prefix: its lexeme is unquoted and used as a
			// literal regex; a prefix of a third form would fail this cast.
			regex = silver.regex.PregexLiteral.invoke(new OriginContext(context.undecorate(), null), PterminalModifierPrefixSeparator.unquote(((PterminalPrefixString)prefix.undecorate()).getChild_s().lexeme));
		}
		// The component's grammar is passed only when items is the all-marking form itself;
		// otherwise the grammar list is empty and only the named terminals are targeted.
		final ConsCell grams = items.undecorate() instanceof PallMarkingTerminalPrefixItems
			? new ConsCell(c.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleName), ConsCell.nil) : ConsCell.nil;
		// Builds the target terminals back to front, keeping source order.
		ConsCell termList = ConsCell.nil;
		for (int i = terms.size() - 1; i >= 0; i--) {
			termList = new ConsCell(terms.get(i), termList);
		}
		// The prefix terminal's modifiers: those the terminal modifier 'use prefix separator for' translates to.
		final DecoratedNode use = new PterminalModifierUsePrefixSeperatorFor(termList, grams, loc).decorate(context, (Lazy[])null);
		// The modifier above is decorated with this node as parent and no inherited attribute
		// equations; terminalMods then turns its terminalModifiers into the syntax modifiers of
		// the new terminal.
		final Object syntaxMods = silver.compiler.definition.concrete_syntax.PterminalDclDefault.terminalMods((ConsCell)use.synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier));
		// Name grammar:n_prefix_N, N being the current result size: grammar g, parser p and no
		// earlier items give g:p_prefix_0. Sharing the counter with the disambiguation groups
		// keeps names distinct within one call.
		final StringCatter name = new StringCatter(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl) + ":"
			+ context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) + "_prefix_" + result.size());
		// Adds the prefix terminal with the chosen regex and modifiers, tagged with the grammar
		// name and the modifier's location.
		result.add(new silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal(name, regex, syntaxMods,
			context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), loc));
	}
}
