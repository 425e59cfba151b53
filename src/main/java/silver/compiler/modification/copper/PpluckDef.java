/*
 * Defines the `pluck` form of `ProductionStmt`: a keyword, an expression `e` and a semicolon, plus
 * a location annotation. `initProductionAttributeDefinitions` fills the static equation tables
 * shared by every instance. Unparse and Java translation are built from `e`. Type substitutions
 * pass straight through `e`, errors are `e`'s errors, and `containsPluck` is true. The collection
 * attributes get empty bases. `Prodleton` rebuilds the node from an AST with shape and type
 * checks, and `Factory` builds it from positional arrays. `actionOnly` turns an inherited frame's
 * `permitActions` flag into an error list.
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
 * Production {@code silver:compiler:modification:copper:pluckDef}: 'pluck e;' in disambiguation code: the terminal e is the one taken.
 */
public final class PpluckDef extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child positions; the equations below address the expression by the literal index 1.
	 */
	public static final int i__G_2 = 0;
	public static final int i_e = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only the expression child has a nonterminal type name; the terminal children are null here.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:Expr",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_pluckDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Static and indexed by attribute number, so one table of equations serves every instance;
	 * `getSynthesized` reads from it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only child 1 gets an inherited-attribute array, since it is the one nonterminal child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child__G_2;
	private Object child_e;
	private Object child__G_0;
	
	static {
		// Sized to `Expr`'s inherited-attribute count. The static block runs at class
		// initialization, before any static method call, so the `finalSubst` and `downSubst`
		// equations always find this array present.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * The location annotation is handed to the `NProductionStmt` constructor.
	 */
	public PpluckDef(final NOriginInfo origin, Object c__G_2, Object c_e, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Same as the main constructor with a null origin; `Prodleton` and `Factory` both use this
	 * form.
	 */
	public PpluckDef(Object c__G_2, Object c_e, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_2, c_e, c__G_0, a_silver_core_location); }
	/**
	 * Each getter demands its child, casts it, and stores the result back so later calls skip the
	 * original thunk.
	 */
	public final silver.compiler.modification.copper.TPluck_kwd getChild__G_2() {
		silver.compiler.modification.copper.TPluck_kwd result = (silver.compiler.modification.copper.TPluck_kwd)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_2();
			case 1: return this.getChild_e();
			case 2: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns children without demanding them, unlike `getChild`.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_2;
			case 1: return this.child_e;
			case 2: return this.child__G_0;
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
	/**
	 * The production does not forward, so `evalForward` is never meant to run; if called it throws
	 * an internal error.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:pluckDef erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:pluckDef";
	}
	/**
	 * Demands all three children and unifies each one's runtime type with the declared type. A
	 * failed check is rethrown naming the child. On success the result is always the
	 * `ProductionStmt` type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Pluck_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:pluckDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:copper:pluckDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:pluckDef'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Installs this production's equations into the static tables. Collection attributes are
	 * created only when their slot is still null, so an object already placed there keeps its
	 * other contributions and only receives this production's base.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Unparses as the keyword, `e`'s unparse and a semicolon; if `e` unparses as "x",
				// the result is "pluck x;".
				return new StringCatter("pluck " + String.valueOf((Object)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)) + ";");
			}
		};
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The generated Java returns `e`'s translated value; if `e` translates to "v", the
				// code is "return v;" plus a newline.
				return new StringCatter("return " + String.valueOf((Object)context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr)) + ";\n");
			}
		};
		// `finalSubst` and `downSubst` are passed to `e` unchanged, and `upSubst` is read back
		// from `e`. The statement adds no substitution of its own.
		childInheritedAttributes[1][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		childInheritedAttributes[1][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(1).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// The error base is `e`'s error list appended to nil, which is simply `e`'s errors.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (ConsCell)ConsCell.nil);
			}
		});
		// Constant true, marking every statement built by this production as a pluck.
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		// Contributes no production attributes.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// Contributes no unique significant expression.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// A plain equation, not a collection: no origin rule definitions.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// Contributes no inherited-attribute setup code.
		if (synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.translation.java.core.CAsetupInh(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("");
			}
		});
	}
	
	/**
	 * `reify` rebuilds a node from an AST. It checks that the requested type unifies with
	 * `ProductionStmt`, that there are exactly 3 children, and that the only annotation is
	 * `silver:core:location`. Each failing child or annotation is reported with its name and
	 * position.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpluckDef> {
		public PpluckDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:pluckDef AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:modification:copper:pluckDef expected 3 child(ren), but got " + childASTs.length + ".");
			// `Arrays.equals` compares length and order, so a missing, extra or renamed annotation
			// is rejected.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:pluckDef expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Pluck_kwd"), childASTs[0]);
			} catch(SilverException e) {
				// Arguments give the production, the child name, the child count 3 and this
				// child's index 0.
				throw new ChildReifyTraceException("silver:compiler:modification:copper:pluckDef", "_G_2", 3, 0, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:pluckDef", "e", 3, 1, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:pluckDef", "_G_0", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location is the only annotation, so it sits at index 0.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:pluckDef", "silver:core:location", e);
			}
			return new PpluckDef(c__G_2, c_e, c__G_0, a_silver_core_location);
		}
		/**
		 * Takes positions as given (children 0..2, `annos[0]` as location), with none of `reify`'s
		 * checks.
		 */
		public PpluckDef constructDirect(final Object[] children, final Object[] annos) {
			return new PpluckDef(children[0], children[1], children[2], annos[0]);
		}
		public String getName() { return "silver:compiler:modification:copper:pluckDef"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionStmt ::= 'Pluck_kwd' e::Expr 'Semi_t' ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PpluckDef> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpluckDef> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// `originCtx` is not used; the node is built through the constructor with a null
			// origin.
			return new PpluckDef(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Three positional parameters plus the named `location`, applied to `Pluck_kwd`,
			// `Expr`, `Semi_t` and `Location`, giving `ProductionStmt`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:Pluck_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:pluckDef";
		}
	}

	/** An error where a statement of action code is written outside action code. */
	public static ConsCell actionOnly(final DecoratedNode context, final String what) {
		// Decorates the inherited `frame` with this node as parent and no extra inherited
		// attributes, then reads its `permitActions` flag.
		final boolean permitted = (Boolean)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null)
			.synthesized(Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext);
		// Permitted gives an empty list; otherwise one `Perr` at this node's location. With `what`
		// = "pluck" the message is "pluck statement is only permitted in action blocks". The cast
		// requires the undecorated node to carry a location annotation.
		return permitted ? ConsCell.nil : new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(),
			new StringCatter(what + " statement is only permitted in action blocks")), ConsCell.nil);
	}
}
