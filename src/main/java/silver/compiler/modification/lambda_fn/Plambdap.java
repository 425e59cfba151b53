/*
 * Defines the lambda expression node of the compiler's expression tree, with a parameter list
 * child, a body child and a location annotation. The static tables stay empty until
 * initProductionAttributeDefinitions fills them, and every instance reads its attribute equations
 * from those shared tables through getSynthesized, getChildInheritedAttributes and the other
 * lookups. The equations give the unparsed text, the errors of both children, the body's free
 * variables less the parameter names, the lambda's type through lambdaType, and the body's
 * environment through lambdaDefs. Type substitutions pass into the body unchanged and come back up
 * from it. Prodleton and Factory build instances either from a reflected AST or from plain
 * argument arrays.
 */
package silver.compiler.modification.lambda_fn;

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
 * Production {@code silver:compiler:modification:lambda_fn:lambdap}: a lambda with parameters
 * params and body e; its type is the function type from the parameter types to the type of e, and
 * e sees the named parameters in a new scope of the environment.
 */
public final class Plambdap extends silver.compiler.definition.core.NExpr {
	/**
	 * Child slot numbers are 0 for params and 1 for e, the same order used by childTypes,
	 * childInheritedAttributes and every childDecorated call below.
	 */
	public static final int i_params = 0;
	public static final int i_e = 1;
	public static final String[] childTypes = {"silver:compiler:definition:core:ProductionRHS","silver:compiler:definition:core:Expr"};
	/**
	 * Sets the size of occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_lambda_fn_lambdap;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These equation tables are shared by all instances and indexed by attribute numbers from the
	 * Init classes. The entries this production defines are set only in
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row per child; the static block sizes row 0 for ProductionRHS inherited
	 * attributes and row 1 for Expr inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either the child itself or a value that Util.demand still has to
	 * force.
	 */
	private Object child_params;
	private Object child_e;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NProductionRHS.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * Children may arrive unevaluated and are forced only when first read through getChild_params
	 * or getChild_e.
	 */
	public Plambdap(final NOriginInfo origin, Object c_params, Object c_e, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_params = c_params;
		this.child_e = c_e;
	}
	/**
	 * Same as the main constructor, with no origin information.
	 */
	public Plambdap(Object c_params, Object c_e, Object a_silver_core_location) { this((NOriginInfo)null, c_params, c_e, a_silver_core_location); }
	public final silver.compiler.definition.core.NProductionRHS getChild_params() {
		silver.compiler.definition.core.NProductionRHS result = (silver.compiler.definition.core.NProductionRHS)Util.demand(child_params);
		// Writing the forced node back means later calls skip the demand, and getChildLazy then
		// returns the forced node as well.
		child_params = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_params();
			case 1: return this.getChild_e();
			// Any index other than 0 or 1 gives null rather than an error.
			default: return null;
		}
	}
	/**
	 * Returns the stored field as it is, so it may still be unevaluated if the matching getter has
	 * not run yet.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_params;
			case 1: return this.child_e;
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
	/**
	 * The lambda defines its own equations instead of forwarding, so evalForward is not meant to
	 * be reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:lambda_fn:lambdap erroneously claimed to forward");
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
		return "silver:compiler:modification:lambda_fn:lambdap";
	}
	/**
	 * Checks each child's runtime type against its declared type by unification and wraps any
	 * failure with that child's name. It then reports Expr as the production's own type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), Reflection.getType(this.getChild_params())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'params' of production 'silver:compiler:modification:lambda_fn:lambdap'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:lambda_fn:lambdap'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Must run before any instance's attributes are demanded, because the lookups above only read
	 * these arrays and find null otherwise.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates a backslash, the params text, an arrow and the body text. If params
				// unparse to P and the body to B, the result is \P -> B.
				return new StringCatter((StringCatter)new StringCatter("\\"), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS), (StringCatter)new StringCatter((StringCatter)new StringCatter(" -> "), (StringCatter)(StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr))));
			}
		};
		// Creates the shared collection attribute only when its slot is empty, then sets this
		// production's base value. An object already placed there is kept. The same pattern is
		// used for freeVars.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base error list is the params errors followed by the body errors.
				return common.AppendCell.append((ConsCell)(ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS), (ConsCell)(ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The body's free variables but the names of the lambda's own parameters, which it binds.
				ConsCell names = ConsCell.nil;
				// Walks the params cons chain through child 1 and stops at the first node that is
				// not a cons. Only plain named elements add a name, and other element kinds add
				// nothing.
				for (DecoratedNode rhs = context.childDecorated(0); rhs.undecorate() instanceof silver.compiler.definition.core.PproductionRHSCons; rhs = rhs.childDecorated(1)) {
					if (rhs.childDecorated(0).undecorate() instanceof silver.compiler.definition.core.PproductionRHSElem) {
						names = new ConsCell(rhs.childDecorated(0).childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), names);
					}
				}
				// The body's free variables are passed as a lazy value rather than forced here.
				return silver.util.treeset.PremoveAll.invoke(new OriginContext(context.undecorate(), null), names, context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
			}
		});
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The type is built from the written parameter types and the body's type; see
				// lambdaType.
				return silver.compiler.modification.lambda_fn.Plambdap.lambdaType(context);
			}
		};
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The lambda adds no substitution of its own, so its outgoing substitution is
				// exactly the body's.
				return context.childDecorated(1).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// The body gets the lambda's incoming and final substitutions unchanged. No equation here
		// supplies them to params.
		childInheritedAttributes[1][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		childInheritedAttributes[1][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The body's environment is a new scope holding the parameter definitions from
				// lambdaDefs, placed over the lambda's own environment, which is passed lazily.
				return silver.compiler.definition.env.PnewScopeEnv.invoke(originCtx, silver.compiler.modification.lambda_fn.Plambdap.lambdaDefs(context), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<Plambdap> {
		/**
		 * Rebuilds a lambda from a reflected AST. The requested type must unify with Expr, there
		 * must be exactly two children, and the annotation names must equal just the location
		 * annotation. Each part is then reified against its declared type, and a failure is
		 * rethrown naming the child, its position and the child count, or naming the annotation.
		 */
		public Plambdap reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:lambda_fn:lambdap AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:modification:lambda_fn:lambdap expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:lambda_fn:lambdap expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_params = null;
			try {
				c_params = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdap", "params", 2, 0, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:lambda_fn:lambdap", "e", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:lambda_fn:lambdap", "silver:core:location", e);
			}
			return new Plambdap(c_params, c_e, a_silver_core_location);
		}
		public Plambdap constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so this reads children 0 and 1 and annotation 0 directly, with no
			// checks on arity or type.
			int counter = 0;
			Object c_params = (Object)children[0+counter];
			Object c_e = (Object)children[1+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new Plambdap(c_params, c_e, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:lambda_fn:lambdap"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= params::ProductionRHS e::Expr ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Single shared instances of the reflection helper and the node factory for this production.
	 */
	public static final RTTIManager.Prodleton<Plambdap> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Plambdap> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * originCtx is not used here. Children and location go to the constructor as given, so
		 * they may still be unevaluated.
		 */
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Plambdap(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Describes the constructor as a function of two positional arguments plus a named
			// location argument. It takes ProductionRHS, Expr and Location and returns Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:modification:lambda_fn:lambdap";
		}
	}

	/**
	 * The definitions of the named parameters of a lambda, numbered from 0 in order, for the
	 * scope of its body. The lambda is identified by its node, so parameters of nested lambdas
	 * stay apart.
	 */
	public static ConsCell lambdaDefs(final DecoratedNode context) {
		// Clearing the sign bit keeps the id non-negative. For example, an identity hash of -5
		// (0xFFFFFFFB) becomes 0x7FFFFFFB, which is 2147483643. The hash is taken from the
		// undecorated node, so the same node always yields the same id.
		final Integer id = Integer.valueOf(System.identityHashCode(context.undecorate()) & 0x7fffffff);
		final java.util.ArrayList<Object> defs = new java.util.ArrayList<Object>();
		DecoratedNode rhs = context.childDecorated(0);
		// index counts every cons element, including ones skipped below. With the elements x, an
		// unnamed one and y, x gets 0 and y gets 2.
		int index = 0;
		while (rhs.undecorate() instanceof silver.compiler.definition.core.PproductionRHSCons) {
			final DecoratedNode elem = rhs.childDecorated(0);
			// Only named elements get a definition. It takes its location from the name node's
			// location annotation, its type from the element's child 2, and the lambda's grammar
			// name, id and position.
			if (elem.undecorate() instanceof silver.compiler.definition.core.PproductionRHSElem) {
				final DecoratedNode name = elem.childDecorated(0);
				defs.add(PlambdaParamDef.invoke(new OriginContext(context.undecorate(), null),
					context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr),
					((silver.core.Alocation)name.undecorate()).getAnno_silver_core_location(),
					name.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),
					elem.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
					id, Integer.valueOf(index)));
			}
			index++;
			rhs = rhs.childDecorated(1);
		}
		ConsCell result = ConsCell.nil;
		// Consing from the last item back keeps the result in parameter order. With defs [a, b],
		// the loop builds b::nil and then a::b::nil.
		for (int i = defs.size() - 1; i >= 0; i--) {
			result = new ConsCell(defs.get(i), result);
		}
		return result;
	}

	/**
	 * The type of a lambda: the function type with one argument per parameter, applied to the
	 * parameter types and then to the type of the body. The parameter types are the types
	 * written in params, read in order.
	 */
	public static Object lambdaType(final DecoratedNode context) {
		final java.util.ArrayList<Object> tys = new java.util.ArrayList<Object>();
		DecoratedNode rhs = context.childDecorated(0);
		while (rhs.undecorate() instanceof silver.compiler.definition.core.PproductionRHSCons) {
			final DecoratedNode elem = rhs.childDecorated(0);
			// A named element keeps its type expression at child 2, and any other element keeps it
			// at child 0. Unlike lambdaDefs, every element adds a type here, so the arity also
			// counts unnamed elements.
			final int te = elem.undecorate() instanceof silver.compiler.definition.core.PproductionRHSElem ? 2 : 0;
			tys.add(elem.childDecorated(te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
			rhs = rhs.childDecorated(1);
		}
		// Starts from a function type of arity n with no named arguments, applies it to each
		// parameter type in order, then to the body type. For Integer and String with a Boolean
		// body, this gives app(app(app(functionType(2), Integer), String), Boolean). With no
		// parameters the result is functionType(0) applied to the body type.
		Object t = new silver.compiler.definition.type.PfunctionType(Integer.valueOf(tys.size()), ConsCell.nil);
		for (final Object ty : tys) {
			t = new silver.compiler.definition.type.PappType(t, ty);
		}
		return new silver.compiler.definition.type.PappType(t, context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
	}
}
