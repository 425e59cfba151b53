/*
 * Represents one terminal declaration of the compiler's grammar language as a tree node. The node
 * has six children, in order: a keyword modifier, the terminal keyword token, the name, the
 * regular expression, the modifier list and the semicolon token, plus a location annotation.
 * Children are kept as given and evaluated on first access by the getChild_ methods. Attribute
 * definitions live in static tables indexed by attribute numbers from Init;
 * initProductionAttributeDefinitions fills them, and they stay empty until it has run. The unparse
 * text, the errors and the concrete syntax entry are computed here, and attributes not defined
 * here come from the forward, a declaration list built by declaration. Prodleton rebuilds a node
 * from AST values and Factory builds one from argument arrays, both using the same child order.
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
 * Production {@code silver:compiler:definition:concrete_syntax:terminalDclDefault}: the declaration of terminal id with regular expression r, keyword modifiers t (ignore, marking) and modifiers tm; it declares the terminal type in the environment (by forwarding to the declarations it makes) and gives the terminal to the concrete syntax.
 */
public final class PterminalDclDefault extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Positions of the children in getChild, getChildLazy and the constructor arguments; i__G_4 is
	 * the Terminal_kwd token and i__G_0 the Semi_t token.
	 */
	public static final int i_t = 0;
	public static final int i__G_4 = 1;
	public static final int i_id = 2;
	public static final int i_r = 3;
	public static final int i_tm = 4;
	public static final int i__G_0 = 5;
	/**
	 * Nonterminal type of each child by position; the two token children have null here, as they
	 * carry no inherited attributes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:TerminalKeywordModifier",null,"silver:compiler:definition:core:Name","silver:compiler:definition:concrete_syntax:RegExpr","silver:compiler:definition:concrete_syntax:TerminalModifiers",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalDclDefault;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; the static block fills only slots 0, 2, 3 and 4, each sized by that
	 * nonterminal's inherited-attribute count, and leaves the token slots 1 and 5 null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as the constructor argument, which may still be unevaluated, and is
	 * replaced by its value the first time its getter runs.
	 */
	private Object child_t;
	private Object child__G_4;
	private Object child_id;
	private Object child_r;
	private Object child_tm;
	private Object child__G_0;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.concrete_syntax.NRegExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.concrete_syntax.NTerminalModifiers.num_inh_attrs];
	}
	/**
	 * Stores the children without evaluating them; the location goes to the NAGDcl constructor.
	 */
	public PterminalDclDefault(final NOriginInfo origin, Object c_t, Object c__G_4, Object c_id, Object c_r, Object c_tm, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_t = c_t;
		this.child__G_4 = c__G_4;
		this.child_id = c_id;
		this.child_r = c_r;
		this.child_tm = c_tm;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Same as the other constructor, with a null origin.
	 */
	public PterminalDclDefault(Object c_t, Object c__G_4, Object c_id, Object c_r, Object c_tm, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c_t, c__G_4, c_id, c_r, c_tm, c__G_0, a_silver_core_location); }
	public final silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier getChild_t() {
		// Util.demand yields the value of a possibly lazy child, and writing it back to child_t
		// means later calls skip that work; the cast expects a TerminalKeywordModifier.
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier result = (silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier)Util.demand(child_t);
		child_t = result;
		return result;
	}
	public final silver.compiler.definition.core.TTerminal_kwd getChild__G_4() {
		silver.compiler.definition.core.TTerminal_kwd result = (silver.compiler.definition.core.TTerminal_kwd)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_id() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final silver.compiler.definition.concrete_syntax.NRegExpr getChild_r() {
		silver.compiler.definition.concrete_syntax.NRegExpr result = (silver.compiler.definition.concrete_syntax.NRegExpr)Util.demand(child_r);
		child_r = result;
		return result;
	}
	public final silver.compiler.definition.concrete_syntax.NTerminalModifiers getChild_tm() {
		silver.compiler.definition.concrete_syntax.NTerminalModifiers result = (silver.compiler.definition.concrete_syntax.NTerminalModifiers)Util.demand(child_tm);
		child_tm = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Evaluates the child at the given position through its getter, so the field is cached as a
	 * side effect; any index outside 0 to 5 gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_t();
			case 1: return this.getChild__G_4();
			case 2: return this.getChild_id();
			case 3: return this.getChild_r();
			case 4: return this.getChild_tm();
			case 5: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored field as it is, without forcing it; outside 0 to 5 the result is null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_t;
			case 1: return this.child__G_4;
			case 2: return this.child_id;
			case 3: return this.child_r;
			case 4: return this.child_tm;
			case 5: return this.child__G_0;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 6;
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
		return true;
	}
	/**
	 * The forward is the declaration list from declaration; attributes of this node that
	 * initProductionAttributeDefinitions does not define are answered from it.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)silver.compiler.definition.concrete_syntax.PterminalDclDefault.declaration(context);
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
		return "silver:compiler:definition:concrete_syntax:terminalDclDefault";
	}
	/**
	 * Checks each child's runtime type against its declared type in child order, forcing every
	 * child, and stops at the first failure. Any SilverException raised for a child is rethrown as
	 * a TraceException naming that child. When all six match, the result is AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:concrete_syntax:terminalDclDefault'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Terminal_kwd"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:concrete_syntax:terminalDclDefault'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:concrete_syntax:terminalDclDefault'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:RegExpr"), Reflection.getType(this.getChild_r())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'r' of production 'silver:compiler:definition:concrete_syntax:terminalDclDefault'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers"), Reflection.getType(this.getChild_tm())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tm' of production 'silver:compiler:definition:concrete_syntax:terminalDclDefault'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:concrete_syntax:terminalDclDefault'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Must run before any attribute of this production is demanded, since getSynthesized reads the
	 * table filled here. errors and syntaxAst are collection attributes: a collection object is
	 * created only when its slot is still empty, and setBase then gives it this production's base
	 * value.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Joins the unparse of t, "terminal ", the name, a space, the regex, the modifiers
				// with a leading space if there are any, and ";". With t = "ignore " (as from the
				// ignore modifier), name Foo, regex /x/ and empty modifiers, this gives "ignore
				// terminal Foo /x/;"; with modifiers "m" it ends in "/x/ m;".
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier), (StringCatter)new StringCatter((StringCatter)new StringCatter("terminal "), (StringCatter)new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), (StringCatter)new StringCatter((StringCatter)new StringCatter(" "), (StringCatter)new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_RegExpr), (StringCatter)new StringCatter((StringCatter)PterminalDclDefault.spaceBefore((StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers)), (StringCatter)new StringCatter(";")))))));
			}
		};
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base errors come from errors below: those of the keyword modifier, then
				// those of the modifier list.
				return silver.compiler.definition.concrete_syntax.PterminalDclDefault.errors(context);
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.concrete_syntax.CAsyntaxAst(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base of syntaxAst is the one-element list from syntax below.
				return silver.compiler.definition.concrete_syntax.PterminalDclDefault.syntax(context);
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalDclDefault> {
		/**
		 * Rebuilds the node from reified ASTs. It requires the requested type to unify with AGDcl,
		 * exactly six child ASTs and exactly the one annotation silver:core:location. Each child
		 * is then reified in order against its declared type, and a failure is reported with the
		 * child's name, the child count and its index. The assert on array lengths runs only when
		 * assertions are enabled.
		 */
		public PterminalDclDefault reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:terminalDclDefault AST.");
			if (childASTs.length != 6)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalDclDefault expected 6 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so an empty annotation list, a different
			// name or an extra annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalDclDefault expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalDclDefault", "t", 6, 0, e);
			}
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Terminal_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalDclDefault", "_G_4", 6, 1, e);
			}
			Object c_id = null;
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalDclDefault", "id", 6, 2, e);
			}
			Object c_r = null;
			try {
				c_r = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:RegExpr"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalDclDefault", "r", 6, 3, e);
			}
			Object c_tm = null;
			try {
				c_tm = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalDclDefault", "tm", 6, 4, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalDclDefault", "_G_0", 6, 5, e);
			}
			Object a_silver_core_location = null;
			try {
				// annotationASTs[0] is the location, since the check above fixed the single
				// annotation name.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:terminalDclDefault", "silver:core:location", e);
			}
			return new PterminalDclDefault(c_t, c__G_4, c_id, c_r, c_tm, c__G_0, a_silver_core_location);
		}
		public PterminalDclDefault constructDirect(final Object[] children, final Object[] annos) {
			// Children in declaration order 0 to 5, with the location as the only annotation.
			return new PterminalDclDefault(children[0], children[1], children[2], children[3], children[4], children[5], annos[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:terminalDclDefault"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		public String getTypeUnparse() { return "top::AGDcl ::= t::TerminalKeywordModifier 'Terminal_kwd' id::Name r::RegExpr tm::TerminalModifiers 'Semi_t' ";}
		public int getChildCount() { return 6; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PterminalDclDefault> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PterminalDclDefault> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Same positional layout as constructDirect: six children, and the location at
		 * annotations[0].
		 */
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PterminalDclDefault(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type: FunctionTypeRep with six positional parameters and one named
			// parameter "location", applied in turn to the six child types, then Location, then
			// the result AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier")), new BaseTypeRep("silver:compiler:definition:core:Terminal_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:RegExpr")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifiers")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:terminalDclDefault";
		}
	}

	/** The terminal's full name: its grammar's name, a colon and its own name. */
	public static StringCatter fullName(final DecoratedNode context) {
		// For grammar name "a:b" and a Name whose name attribute is "Foo", the result is
		// "a:b:Foo".
		return new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
			new StringCatter(new StringCatter(":"), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
	}

	/** The regular expression (abstract syntax) of a decorated RegExpr. */
	public static Object regex(final DecoratedNode r) {
		// A RegExpr built directly by PregExpr gives its child t at once. Any other production
		// must forward to a PregExpr, because its forward's undecorated node is cast to PregExpr.
		// Only one forward step is followed.
		final Node n = r.undecorate();
		if(n instanceof PregExpr) {
			return ((PregExpr)n).getChild_t();
		}
		return ((PregExpr)r.forward().undecorate()).getChild_t();
	}

	/** " " before a non-empty text, for the unparse of the modifiers. */
	public static StringCatter spaceBefore(final StringCatter s) {
		// "" is returned unchanged, so an empty modifier list adds nothing; "m" becomes " m".
		return s.toString().isEmpty() ? s : new StringCatter(new StringCatter(" "), s);
	}

	/**
	 * Errors of the keyword modifier (child 0) followed by those of the modifier list (child 4);
	 * the result is the base of the errors collection.
	 */
	public static ConsCell errors(final DecoratedNode context) {
		return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier),
			(ConsCell)context.childDecorated(4).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers));
	}

	/** The type declaration of the terminal, forwarded to as a declaration list. */
	public static Node declaration(final DecoratedNode context) {
		// The location is read from the undecorated node through silver.core.Alocation, so that
		// node must carry the location annotation.
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// The term declaration gets the full name, the regular expression, nothing as its third
		// argument, the modifiers' genRepeatProb, the grammar name and the location.
		final Object dcl = new silver.compiler.definition.env.PtermDcl(fullName(context), regex(context.childDecorated(3)), new silver.core.Pnothing(),
			context.childDecorated(4).synthesized(Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers),
			context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), loc);
		// The environment item is built with an OriginContext on the undecorated node and a null
		// second argument, then wrapped as a type definition.
		final Object def = new silver.compiler.definition.env.PtypeDef(silver.compiler.definition.env.PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null), dcl));
		// A one-element definition list with the same location as this declaration.
		return new silver.compiler.definition.core.PdefsAGDcl(new ConsCell(def, ConsCell.nil), loc);
	}

	/** The terminal in the concrete syntax: its name, its regular expression and its modifiers. */
	public static ConsCell syntax(final DecoratedNode context) {
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// The keyword modifier's entries come first, then those of the modifier list; for an
		// ignore terminal with modifiers [a], this gives [PtermIgnore, a].
		final ConsCell mods = common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier),
			(ConsCell)context.childDecorated(4).synthesized(Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers));
		// The name and regular expression come from the same helpers used in declaration, so the
		// concrete syntax and the environment agree on both.
		return new ConsCell(new silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal(fullName(context), regex(context.childDecorated(3)), terminalMods(mods),
			context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), loc), ConsCell.nil);
	}

	/** A list of SyntaxTerminalModifier as a SyntaxTerminalModifiers tree. */
	public static Object terminalMods(final ConsCell l) {
		// Right fold: [a, b] becomes cons(a, cons(b, nil)), and the empty list becomes nil; the
		// recursion depth equals the list length.
		return l.nil() ? new silver.compiler.definition.concrete_syntax.ast.PnilTerminalMod() : new silver.compiler.definition.concrete_syntax.ast.PconsTerminalMod(l.head(), terminalMods(l.tail()));
	}
}
