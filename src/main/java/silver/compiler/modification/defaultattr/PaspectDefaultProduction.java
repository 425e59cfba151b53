/*
 * Represents an aspect default production declaration: eight children in source order, with the
 * name lhs at 3, the type te at 5 and the body at 7, plus a location annotation.
 * initProductionAttributeDefinitions installs equations into static tables shared by all
 * instances: the unparse text, an errors collection gathering te's and the body's errors plus a
 * decorability check on te, the locals fakedDefs, sigDefs, checkNT and namedSig, and the body's
 * environment. The static helpers sigDefs and namedSig read children 3 and 5 and the inherited
 * grammar name from the decorated node they are given. The Prodleton and Factory rebuild nodes
 * from reflected ASTs or positional arrays.
 */
package silver.compiler.modification.defaultattr;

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
 * Production {@code silver:compiler:modification:defaultattr:aspectDefaultProduction}: the default
 * equations for the synthesized attributes of the nonterminal te, used by every production of te
 * that does not define them itself; in the body, lhs names the tree the equations are on.
 */
public final class PaspectDefaultProduction extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child positions: keyword tokens fill slots 0, 1, 2, 4 and 6, and the nonterminals lhs, te
	 * and body fill 3, 5 and 7; getChild, the static block, the equations and both helpers depend
	 * on these numbers.
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i__G_5 = 2;
	public static final int i_lhs = 3;
	public static final int i__G_3 = 4;
	public static final int i_te = 5;
	public static final int i__G_1 = 6;
	public static final int i_body = 7;
	/**
	 * Null marks a terminal child; only the three named nonterminal children get a row of
	 * inherited equations.
	 */
	public static final String[] childTypes = {null,null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:ProductionBody"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but a row stays null unless the static block allocates it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds its value unforced until the matching getter forces and caches it.
	 */
	private Object child__G_7;
	private Object child__G_6;
	private Object child__G_5;
	private Object child_lhs;
	private Object child__G_3;
	private Object child_te;
	private Object child__G_1;
	private Object child_body;
	
	static {
		// Rows are sized by each child nonterminal's inherited attribute count, so an inherited
		// equation for lhs, te or body can be stored by attribute index; only the body row
		// receives an equation in this file.
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[7] = new Lazy[silver.compiler.definition.core.NProductionBody.num_inh_attrs];
	}
	/**
	 * Stores all eight children unforced and passes the location to the AGDcl superclass.
	 */
	public PaspectDefaultProduction(final NOriginInfo origin, Object c__G_7, Object c__G_6, Object c__G_5, Object c_lhs, Object c__G_3, Object c_te, Object c__G_1, Object c_body, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_7 = c__G_7;
		this.child__G_6 = c__G_6;
		this.child__G_5 = c__G_5;
		this.child_lhs = c_lhs;
		this.child__G_3 = c__G_3;
		this.child_te = c_te;
		this.child__G_1 = c__G_1;
		this.child_body = c_body;
	}
	/**
	 * Same as the constructor above with null origin information.
	 */
	public PaspectDefaultProduction(Object c__G_7, Object c__G_6, Object c__G_5, Object c_lhs, Object c__G_3, Object c_te, Object c__G_1, Object c_body, Object a_silver_core_location) { this((NOriginInfo)null, c__G_7, c__G_6, c__G_5, c_lhs, c__G_3, c_te, c__G_1, c_body, a_silver_core_location); }
	/**
	 * Each getter forces its child with Util.demand, writes the value back so later calls skip
	 * evaluation, and casts it to the child's declared class, failing with ClassCastException on a
	 * mismatch.
	 */
	public final silver.compiler.definition.core.TAspect_kwd getChild__G_7() {
		silver.compiler.definition.core.TAspect_kwd result = (silver.compiler.definition.core.TAspect_kwd)Util.demand(child__G_7);
		child__G_7 = result;
		return result;
	}
	public final silver.compiler.modification.defaultattr.TDefault_kwd getChild__G_6() {
		silver.compiler.modification.defaultattr.TDefault_kwd result = (silver.compiler.modification.defaultattr.TDefault_kwd)Util.demand(child__G_6);
		child__G_6 = result;
		return result;
	}
	public final silver.compiler.definition.core.TProduction_kwd getChild__G_5() {
		silver.compiler.definition.core.TProduction_kwd result = (silver.compiler.definition.core.TProduction_kwd)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	/**
	 * lhs is the name the body uses for the tree the default equations are on.
	 */
	public final silver.compiler.definition.core.NName getChild_lhs() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_lhs);
		child_lhs = result;
		return result;
	}
	public final silver.compiler.definition.core.TColonColon_t getChild__G_3() {
		silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_te);
		child_te = result;
		return result;
	}
	public final silver.compiler.definition.core.TCCEQ_t getChild__G_1() {
		silver.compiler.definition.core.TCCEQ_t result = (silver.compiler.definition.core.TCCEQ_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NProductionBody getChild_body() {
		silver.compiler.definition.core.NProductionBody result = (silver.compiler.definition.core.NProductionBody)Util.demand(child_body);
		child_body = result;
		return result;
	}
	/**
	 * Maps positions 0 to 7 to the forcing getters; any other index gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_7();
			case 1: return this.getChild__G_6();
			case 2: return this.getChild__G_5();
			case 3: return this.getChild_lhs();
			case 4: return this.getChild__G_3();
			case 5: return this.getChild_te();
			case 6: return this.getChild__G_1();
			case 7: return this.getChild_body();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing, whether it is still a thunk or already a value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_7;
			case 1: return this.child__G_6;
			case 2: return this.child__G_5;
			case 3: return this.child_lhs;
			case 4: return this.child__G_3;
			case 5: return this.child_te;
			case 6: return this.child__G_1;
			case 7: return this.child_body;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 8;
	}
	/**
	 * Lookups into the shared tables; an index with no installed equation gives null.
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
	 * No forward exists, so evalForward below only raises an internal error if called.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:defaultattr:aspectDefaultProduction erroneously claimed to forward");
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
		return "silver:compiler:modification:defaultattr:aspectDefaultProduction";
	}
	/**
	 * Checks each forced child's runtime type, in child order, against its expected type; the
	 * first failing check stops the method, and a SilverException raised during a check is wrapped
	 * in a TraceException naming that child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), Reflection.getType(this.getChild__G_7())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd"), Reflection.getType(this.getChild__G_6())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_lhs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'lhs' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), Reflection.getType(this.getChild_body())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", e);
		}
		// Reached only after all eight child checks pass.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Installs every equation of this production into the shared tables, so it must run before any
	 * node is evaluated.
	 */
	static void initProductionAttributeDefinitions() {
		// Joins, with no other spacing, the text 'aspect default production ', lhs's unparse,
		// '::', te's unparse, ' ::= ' and the body's unparse; for lhs top, te Expr and body b the
		// result is 'aspect default production top::Expr ::= b'.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)new StringCatter("aspect default production "), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), (StringCatter)new StringCatter((StringCatter)new StringCatter("::"), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), (StringCatter)new StringCatter((StringCatter)new StringCatter(" ::= "), (StringCatter)(StringCatter)context.childDecorated(7).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody))))));
			}
		};
		// errors is a collection attribute: a new CAerrors goes into the slot only while it is
		// still null, so a collection already installed there is kept and receives the base and
		// piece below as well.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.AppendCell.append((ConsCell)(ConsCell)context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), (ConsCell)(ConsCell)context.childDecorated(7).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody));
			}
		});
		// local fakedDefs :: [Def] = the left-hand side, faked as a defaultLhsDcl; local sigDefs :: [Def] = fakedDefs;
		localAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_49_2_fakedDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy() {
			// Computed by the static sigDefs helper from the decorated node.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.modification.defaultattr.PaspectDefaultProduction.sigDefs(context);
			}
		};
		// Reads the fakedDefs local through localAsIs rather than recomputing it, so both locals
		// give the same list.
		localAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_52_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.localAsIs(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_49_2_fakedDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction);
			}
		};
		// local checkNT :: TypeCheck = checkDecorable(top.env, te.typerep); checkNT.downSubst = emptySubst(); checkNT.finalSubst = emptySubst();
		localAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_40_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.compiler.analysis.typechecking.core.PcheckDecorable(context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
			}
		};
		// One new Lazy is installed for each of the two substitution indices, and each evaluation
		// produces its own empty substitution.
		for (final int subst : new int[] {silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck}) {
			localInheritedAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_40_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction][subst] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return silver.compiler.definition.type.PemptySubst.invoke(context.originCtx);
				}
			};
		}
		// top.errors <- if checkNT.typeerror then [err(te.location, ...)] else [];
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// checkNT is read as a decorated local so its synthesized typeerror, rightpp and
				// leftpp can be requested.
				final DecoratedNode checkNT = context.localDecorated(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_40_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction);
				// With no type error the piece is the empty list and adds nothing to errors.
				if (!((Boolean)checkNT.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
					return ConsCell.nil;
				}
				// The one error is placed at te's location annotation; rightpp fills the 'must be'
				// slot and leftpp the actual type, both turned into text by Java string
				// concatenation.
				return new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(5).undecorate()).getAnno_silver_core_location(), new StringCatter("The left-hand side of a default production must be "
					+ checkNT.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck) + ", instead it is of type "
					+ checkNT.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck))), ConsCell.nil);
			}
		});
		// Computed by the static namedSig helper from the decorated node.
		localAttributes[Init.silver_compiler_modification_defaultattr_namedSig__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.modification.defaultattr.PaspectDefaultProduction.namedSig(context);
			}
		};
		// The body's env is a new scope holding sigDefs, the lhs definition, over the
		// declaration's own env, so names in the body can refer to lhs.
		childInheritedAttributes[7][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.env.PnewScopeEnv.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_52_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PaspectDefaultProduction> {
		/**
		 * Validates before reifying anything: the requested type must unify with AGDcl, there must
		 * be exactly 8 child ASTs, and the annotation names must equal just the location name; any
		 * mismatch raises a SilverError describing it.
		 */
		public PaspectDefaultProduction reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:defaultattr:aspectDefaultProduction AST.");
			if (childASTs.length != 8)
				throw new SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProduction expected 8 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals compares length and order, so a missing, extra or renamed annotation
			// is rejected.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProduction expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_7 = null;
			try {
				// Each child is reified in order against its expected type; a failure is rethrown
				// as a ChildReifyTraceException carrying the child name, the count 8 and the
				// index, for example lhs with index 3.
				c__G_7 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "_G_7", 8, 0, e);
			}
			Object c__G_6 = null;
			try {
				c__G_6 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "_G_6", 8, 1, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "_G_5", 8, 2, e);
			}
			Object c_lhs = null;
			try {
				c_lhs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "lhs", 8, 3, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "_G_3", 8, 4, e);
			}
			Object c_te = null;
			try {
				c_te = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "te", 8, 5, e);
			}
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[6]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "_G_1", 8, 6, e);
			}
			Object c_body = null;
			try {
				c_body = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[7]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "body", 8, 7, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 is in range because the name check above guarantees exactly one
				// annotation.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProduction", "silver:core:location", e);
			}
			// Built through the constructor without origin, the same one the Factory uses.
			return new PaspectDefaultProduction(c__G_7, c__G_6, c__G_5, c_lhs, c__G_3, c_te, c__G_1, c_body, a_silver_core_location);
		}
		/**
		 * Reads children 0 to 7 and annotation 0 by position with no count or type checks, so
		 * shorter arrays raise ArrayIndexOutOfBoundsException.
		 */
		public PaspectDefaultProduction constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_7 = (Object)children[0+counter];
			Object c__G_6 = (Object)children[1+counter];
			Object c__G_5 = (Object)children[2+counter];
			Object c_lhs = (Object)children[3+counter];
			Object c__G_3 = (Object)children[4+counter];
			Object c_te = (Object)children[5+counter];
			Object c__G_1 = (Object)children[6+counter];
			Object c_body = (Object)children[7+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PaspectDefaultProduction(c__G_7, c__G_6, c__G_5, c_lhs, c__G_3, c_te, c__G_1, c_body, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:defaultattr:aspectDefaultProduction"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		/**
		 * Signature text shown for this production, listing the keyword tokens and the named
		 * children lhs, te and body.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'aspect' 'default' 'production' lhs::Name '::' te::TypeExpr '::=' body::ProductionBody ";}
		public int getChildCount() { return 8; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PaspectDefaultProduction> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PaspectDefaultProduction> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Same positional layout as constructDirect: children 0 to 7 in child order, then
		 * annotation 0 as the location.
		 */
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PaspectDefaultProduction(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: the eight children in child order, then the Location annotation named
			// location, yielding AGDcl; the 8 given to FunctionTypeRep matches the eight child
			// applications.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd")), new BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd")), new BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:modification:defaultattr:aspectDefaultProduction";
		}
	}

	/**
	 * The definitions the body sees: the left-hand side, named lhs, of the nonterminal type te,
	 * whose equations are default equations.
	 */
	public static ConsCell sigDefs(final DecoratedNode context) {
		// Decorated lhs child, read for both its name and its location annotation.
		final DecoratedNode lhs = context.childDecorated(3);
		// The declaration pairs lhs's name with te's typerep, the inherited grammar name and lhs's
		// location; as a thunk it is not built until the environment item demands it.
		final Thunk<Object> dcl = new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new PdefaultLhsDcl(lhs.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),
					context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
					context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
					((silver.core.Alocation)lhs.undecorate()).getAnno_silver_core_location());
			}
		});
		// Returns a one-element list: a value definition whose item is made from dcl and the index
		// of the fullName attribute of ValueDclInfo, with an origin context built from the
		// undecorated node; the item is also deferred in a thunk.
		return new ConsCell(new silver.compiler.definition.env.PvalueDef(new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return silver.compiler.definition.env.PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, dcl);
			}
		})), ConsCell.nil);
	}

	/**
	 * The signature of the default production: named grammar:default followed by the type name
	 * of te, with no children and lhs as its output.
	 */
	public static Object namedSig(final DecoratedNode context) {
		// ty is te's type representation; it is used as is for the signature element and decorated
		// below only to read its name.
		final Object ty = context.childDecorated(5).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// Decorated with this node as parent and no inherited equations, just to read typeName.
		final Object typeName = ((common.Decorable)ty).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
		// The name is the grammar name, then ':default', then typeName, with no separator after
		// default: grammar g and typeName Expr give g:defaultExpr.
		final StringCatter fn = new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
			new StringCatter(new StringCatter(":default"), (StringCatter)typeName));
		// The signature has the name fn, empty lists in three positions, and one element pairing
		// lhs's name with ty.
		return new silver.compiler.definition.env.PnamedSignature(fn, ConsCell.nil, ConsCell.nil,
			new silver.compiler.definition.env.PnamedSignatureElement(context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ty),
			ConsCell.nil);
	}
}
