/*
 * Builds and describes the Expr node for a genArbTerminal(te, _) expression. The node has six
 * children (keyword, '(', type expression, ',', '_', ')') and a location annotation. Children are
 * kept unforced until a typed getter demands them and caches the result. Attribute equations live
 * in static Lazy tables that every instance shares. initProductionAttributeDefinitions fills these
 * tables by attribute index, and decoration reads them through getSynthesized, getLocal and the
 * inherited-attribute accessors. Prodleton rebuilds a node from an AST by reflection and Factory
 * builds one from argument arrays; getType checks each child's runtime type by unification.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production {@code silver:compiler:extension:treegen:genArbTerminalNoLocExpr}: genArbTerminal(te,
 * _), a generator of random terminals of type te that still waits for the Location to give them;
 * genArbTerminalExpr applies it to its location argument.
 */
public final class PgenArbTerminalNoLocExpr extends NExpr {
	/**
	 * Child positions. The same order is used by getChild, getChildLazy, reify's childASTs, the
	 * constructors and both array-based builders; of these constants only i_te is read by the
	 * equations below.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_te = 2;
	public static final int i__G_2 = 3;
	public static final int i__G_1 = 4;
	public static final int i__G_0 = 5;
	/**
	 * Only index 2, the TypeExpr, has a nonterminal type name; the five terminal children have
	 * null entries.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:type:syntax:TypeExpr", null, null, null};
	/**
	 * This count sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars, so all four share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so one set of equations serves every node of this production; an
	 * entry that no equation is assigned to stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only the te child gets an inherited-attribute table, sized to TypeExpr's inherited
		// count; the terminal children's slots stay null, and getChildInheritedAttributes returns
		// that null for them.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}
	/**
	 * Held as Object because a child may arrive as an unevaluated value and is overwritten with
	 * the forced result by its getter.
	 */
	private Object child__G_5;
	private Object child__G_4;
	private Object child_te;
	private Object child__G_2;
	private Object child__G_1;
	private Object child__G_0;

	/**
	 * The location annotation goes to NExpr's constructor; the children are stored exactly as
	 * given, without being forced.
	 */
	public PgenArbTerminalNoLocExpr(final NOriginInfo origin, final Object c__G_5, final Object c__G_4, final Object c_te, final Object c__G_2, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_5 = c__G_5;
		this.child__G_4 = c__G_4;
		this.child_te = c_te;
		this.child__G_2 = c__G_2;
		this.child__G_1 = c__G_1;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Convenience form that passes a null origin, as reify and both array-based builders do.
	 */
	public PgenArbTerminalNoLocExpr(final Object c__G_5, final Object c__G_4, final Object c_te, final Object c__G_2, final Object c__G_1, final Object c__G_0, final Object a_silver_core_location) {
		this((NOriginInfo)null, c__G_5, c__G_4, c_te, c__G_2, c__G_1, c__G_0, a_silver_core_location);
	}
	/**
	 * Util.demand forces the stored value and the result is written back, so later calls return it
	 * without forcing again; the cast throws ClassCastException if the child is not a
	 * GenArbTerminal_t.
	 */
	public final TGenArbTerminal_t getChild__G_5() {
		final TGenArbTerminal_t result = (TGenArbTerminal_t)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	public final silver.compiler.definition.core.TLParen_t getChild__G_4() {
		final silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
		final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_te);
		child_te = result;
		return result;
	}
	public final silver.compiler.definition.core.TComma_t getChild__G_2() {
		final silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.core.TUnderScore_t getChild__G_1() {
		final silver.compiler.definition.core.TUnderScore_t result = (silver.compiler.definition.core.TUnderScore_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.TRParen_t getChild__G_0() {
		final silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Forces the requested child through its typed getter; an index outside 0..5 yields null
	 * instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_5();
			case 1: return this.getChild__G_4();
			case 2: return this.getChild_te();
			case 3: return this.getChild__G_2();
			case 4: return this.getChild__G_1();
			case 5: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the field as stored, without forcing; it holds the forced node only if the matching
	 * getter already ran.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_5;
			case 1: return this.child__G_4;
			case 2: return this.child_te;
			case 3: return this.child__G_2;
			case 4: return this.child__G_1;
			case 5: return this.child__G_0;
			default: return null;
		}
	}
	/**
	 * Must agree with childTypes, childInheritedAttributes' length and Prodleton.getChildCount.
	 */
	public final int getNumberOfChildren() {
		return 6;
	}
	/**
	 * Reads the shared static table, so every instance answers with the same equation object for
	 * index i.
	 */
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Because this returns false, evalForward should never be called; if it is, it fails with
	 * SilverInternalError.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:treegen:genArbTerminalNoLocExpr erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:treegen:genArbTerminalNoLocExpr";
	}
	/**
	 * Forces every child in order and unifies its runtime type with the expected base type. The
	 * first mismatch raises SilverInternalError, which the catch wraps in a TraceException naming
	 * that child. When all six children pass, the result is always Expr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:treegen:genArbTerminalNoLocExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Must run before any node of this production is decorated, since the Lazy tables it fills
	 * start empty. For the collection attributes freeVars and errors, a CollectionAttribute is
	 * created only if the slot is still null, so one set up earlier with pieces already on it is
	 * kept and this production's base or piece is added to it.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse: genArbTerminal(te, _)
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Builds "genArbTerminal(" + te's unparse + ", _)"; for example, a te that
				// unparses to MyTerm_t gives genArbTerminal(MyTerm_t, _).
				return new StringCatter(new StringCatter("genArbTerminal("), new StringCatter((StringCatter)context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(", _)")));
			}
		};
		// typerep: a function from the Location still to be given to a terminal of type te.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A one-parameter function type with no named parameters is applied first to the
				// Location nonterminal type and then to te's typerep. te's typerep is taken
				// lazily, so building this value does not evaluate it.
				return new silver.compiler.definition.type.PappType(new silver.compiler.definition.type.PappType(new silver.compiler.definition.type.PfunctionType(Integer.valueOf(1), ConsCell.nil), new silver.compiler.definition.type.PnonterminalType(new StringCatter("silver:core:Location"), ConsCell.nil, Boolean.valueOf(false))), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
			}
		};
		// upSubst: no expression in it is typed, so the substitution passes through.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Returns the incoming downSubst unchanged, so this node adds no type constraints
				// of its own.
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// freeVars: it names no value.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base value is an empty string set, built by passing an empty list and the
				// String ordering instance to fromList.
				return silver.util.treeset.PfromList.invoke(context.originCtx, new silver.core.Isilver_core_Ord_String(), ConsCell.nil);
			}
		});
		// errors: those of the type expression.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base is te's own error list, so any mistake inside the type expression
				// reaches this Expr's errors.
				return context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		// The type must be a terminal's.
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// te's typerep is forced here because the instanceof test below needs the
				// evaluated value, not a thunk.
				final Object te = Util.demand(context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
				// No error is added when te is a terminal type, or when te already reported
				// errors; this keeps a malformed type from producing a second message. For
				// example, a te that names a nonterminal with no errors of its own fails both
				// tests, and an error is produced.
				if (te instanceof silver.compiler.definition.type.PterminalType || !((ConsCell)context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)).nil()) {
					return ConsCell.nil;
				}
				// The message is placed at this node's location annotation, read from the
				// undecorated node, and ends with te's pretty-printed type.
				return new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new common.StringCatter("genArbTerminal expects a terminal type, but was given " + silver.compiler.definition.type.PprettyType.invoke(context.originCtx, te))), ConsCell.nil);
			}
		});
	}

	/**
	 * Reflection support: rebuilds this production from a generic AST, checking its shape and each
	 * child's type first.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PgenArbTerminalNoLocExpr> {
		public PgenArbTerminalNoLocExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check only runs when Java assertions are enabled; the annotation names are
			// fully compared below either way.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested result type must unify with Expr; otherwise reify stops with a
			// SilverError before it looks at any child.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:treegen:genArbTerminalNoLocExpr AST.");
			// Exactly six child ASTs are needed, one per entry of childTypes.
			if (childASTs.length != 6)
				throw new SilverError("Production silver:compiler:extension:treegen:genArbTerminalNoLocExpr expected 6 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals demands exactly one annotation named silver:core:location, so a
			// missing, extra or renamed annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:treegen:genArbTerminalNoLocExpr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Each child is reified against its expected type, in child order. A failure is
			// wrapped in a ChildReifyTraceException that carries the production name, the child's
			// name, the child count 6 and its index, so the first bad child is reported.
			Object c__G_5 = null;
			try {
				c__G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "_G_5", 6, 0, e);
			}
			Object c__G_4 = null;
			try {
				c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "_G_4", 6, 1, e);
			}
			Object c_te = null;
			try {
				c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "te", 6, 2, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "_G_2", 6, 3, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "_G_1", 6, 4, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "_G_0", 6, 5, e);
			}
			Object a_silver_core_location = null;
			try {
				// annotationASTs[0] is the location annotation, the only name the check above
				// allows.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:treegen:genArbTerminalNoLocExpr", "silver:core:location", e);
			}
			// The node is built with a null origin; its children are the already reified values.
			return new PgenArbTerminalNoLocExpr(c__G_5, c__G_4, c_te, c__G_2, c__G_1, c__G_0, a_silver_core_location);
		}
		/**
		 * The arrays are used as given, with no type or length checks; children needs at least six
		 * entries and annos at least one.
		 */
		public PgenArbTerminalNoLocExpr constructDirect(final Object[] children, final Object[] annos) {
			return new PgenArbTerminalNoLocExpr(children[0], children[1], children[2], children[3], children[4], children[5], annos[0]);
		}
		public String getName() { return "silver:compiler:extension:treegen:genArbTerminalNoLocExpr"; }
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * The production's signature as text, giving the child names and types in the same order
		 * as the child indices.
		 */
		public String getTypeUnparse() { return "top::Expr ::= 'genArbTerminal' '(' te::TypeExpr ',' '_' ')' "; }
		public int getChildCount() { return 6; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final RTTIManager.Prodleton<PgenArbTerminalNoLocExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PgenArbTerminalNoLocExpr> getProdleton() { return prodleton; }
	/**
	 * Builds nodes from plain argument arrays; originCtx is not used, so the node gets a null
	 * origin.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PgenArbTerminalNoLocExpr(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The curried function type is built by applying a FunctionTypeRep of six positional
			// parameters plus one named parameter, location, to each parameter type in turn: the
			// six child types, then Location, and finally the Expr result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:treegen:genArbTerminalNoLocExpr";
		}
	}
}
