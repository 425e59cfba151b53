/*
 * Models a two-operand string append expression, with two Expr children and a location annotation.
 * Each node forwards to a call of silver:core:stringAppend on references to its two decorated
 * children. It also defines its own unparse, Java translation, free variables, type checking and
 * errors in static attribute tables. Every node of this production shares those tables, and
 * initProductionAttributeDefinitions fills them. Prodleton rebuilds nodes from reflected ASTs,
 * Factory builds them from argument arrays, and the child fields may hold unevaluated thunks until
 * a getter forces them.
 */
package silver.compiler.extension.templating;

import common.CollectionAttribute;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Reflection;
import common.BaseTypeRep;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;
import silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0;

public final class PstringAppendCall extends NExpr {

	/**
	 * Positions of the two children, matching the order used by getChild, childTypes and the reify
	 * and factory argument arrays.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	/**
	 * One Expr type name per child index; Prodleton.getChildTypes hands this array out as it
	 * stands.
	 */
	public static final String[] childTypes
		= {
		"silver:compiler:definition:core:Expr",
		"silver:compiler:definition:core:Expr"
	};
	/**
	 * Number of local attributes, which sizes every local table below; the two type checks aCheck
	 * and bCheck are stored at indices taken from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_stringAppendCall;
	/**
	 * Read by getNameOfLocalAttr; the shown code does not write to this array.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so every node of this production reads the same equations, keyed by
	 * attribute index; entries that initProductionAttributeDefinitions does not set stay null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes      = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[]   localAttributes          = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars   = {-1,-1};
	public static final int[] localInhContextTypeVars   = new int[num_local_attrs];
	static {
		// The per-child arrays must exist before initProductionAttributeDefinitions stores the
		// downSubst and finalSubst equations at [0] and [1], or those stores would throw.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
	}

	/**
	 * Holds either a plain value or a thunk; getChild_a replaces it with the forced result so the
	 * thunk is evaluated at most once per field.
	 */
	private Object child_a;
	private Object child_b;
	

	/**
	 * The origin argument is not stored; only the children and the location annotation, which goes
	 * to the NExpr constructor, are kept.
	 */
	public PstringAppendCall(final NOriginInfo origin, final Object a,final Object b,final Object annoloc) {
		super(annoloc);

		this.child_a = a;
		this.child_b = b;
	}

	/**
	 * Used by reify, constructDirect and the factory, all of which pass no origin.
	 */
	public PstringAppendCall(final Object a,final Object b,final Object annoloc) {
		this(null, a,b,annoloc);
	}

	/**
	 * Util.demand forces a pending thunk, and the result is written back so later calls skip it;
	 * the cast throws ClassCastException if the value is not an NExpr.
	 */
	public final NExpr getChild_a() {
		NExpr undecorated = (NExpr) Util.demand(this.child_a);
		this.child_a = undecorated;
		return undecorated;
	}
	public final NExpr getChild_b() {
		NExpr undecorated = (NExpr) Util.demand(this.child_b);
		this.child_b = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_a();
			case 1: return this.getChild_b();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_a;
			case 1: return this.child_b;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }
	

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() { return true; }
	@Override
	public Node evalForward(final DecoratedNode context) {

		return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new common.OriginContext(
			context.undecorate(), null),
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The location of the call is this node's own location annotation, read from
					// the undecorated node.
					return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(
						context.undecorate(), null),
						context))).getAnno_silver_core_location();
				}
			}),
			new common.StringCatter("silver:core:stringAppend"),
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return silver.core.Pcons.invoke(new common.OriginContext(
						context.undecorate(), null),
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.compiler.definition.core.PexprRef(
									context.childDecoratedLazy(0),
									new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														// Each reference carries its own child's location,
														// so anything reported against the forwarded
														// argument points at that operand rather than the
														// whole expression.
														return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(
															context.undecorate(), null),
															context.childDecoratedLazy(0)))).getAnno_silver_core_location(); 
													}
										}));
							}
						}),
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Second and last cell; child b's reference followed by the empty
								// list.
								return silver.core.Pcons.invoke(new common.OriginContext(
									context.undecorate(), null),
									new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new silver.compiler.definition.core.PexprRef(
												context.childDecoratedLazy(1),
												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(
																		context.undecorate(), null),
																		context.childDecoratedLazy(1)))).getAnno_silver_core_location(); 
																}
													}));
										}
									}),
									common.ConsCell.nil);
							}
						}));
				}
			}));
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:templating:stringAppendCall";
	}

	/**
	 * Forces both children and unifies each one's runtime type with Expr; a failure for either
	 * child is rethrown as a TraceException naming that child, otherwise the production's result
	 * type Expr is returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_a())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:templating:stringAppendCall'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_b())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:compiler:extension:templating:stringAppendCall'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	public static final RTTIManager.Prodleton<PstringAppendCall> prodleton = new Prodleton();
	/**
	 * Rebuilds a node from reflected ASTs. The checks run in this order: result type, child count,
	 * annotation names, then reification of each child and of the annotation. Each failure names
	 * the production and, where it applies, the child or annotation.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PstringAppendCall> {
		@Override
		public PstringAppendCall reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			assert annoNames.length == annoASTs.length;
			// Indexes annoASTs in the order of expectedAnnos; with the single location annotation
			// it reads index 0.
			int annoRefCount = 0;

			// Check that this is the right type of node
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested result type has to unify with Expr; a request for any other
			// nonterminal fails here before any child is looked at.
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:stringAppendCall AST.");
			
			// Check that we have the right number of children
			if(childASTs.length != 2)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:stringAppendCall expected 2 child(ren), but got " + childASTs.length + ".");
			
			// Check the annotations to the production
			final String[] expectedAnnos = {"silver:core:location"};
			// Arrays.equals needs the same length and order, so a missing annotation or any extra
			// one is rejected. For example, annoNames ["silver:core:location", "x"] fails here, as
			// does an empty array.
			if(!java.util.Arrays.equals(annoNames, expectedAnnos))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:stringAppendCall expected " + Util.namesToString(expectedAnnos, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");

			// Reify the provided children
			Object cdfnn_a = null;
			Object cdfnn_b = null;
			Object cdfnn_annoloc = null;
			try {
				// Each child is reified at type Expr; a failure in child 0 becomes a
				// ChildReifyTraceException reporting child "a", position 0 of 2.
				cdfnn_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(common.exceptions.SilverException re) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:stringAppendCall", "a", 2, 0, re);
			}
			try {
				cdfnn_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
			} catch(common.exceptions.SilverException re) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:stringAppendCall", "b", 2, 1, re);
			}

			try {
				// The location annotation is reified at type Location from annoASTs[0], and
				// annoRefCount ends at 1.
				cdfnn_annoloc = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annoASTs[annoRefCount++]);
			} catch(common.exceptions.SilverException re) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:stringAppendCall", "silver:core:location", re);
			}

			// The node is built without an origin; the reified children are passed directly, not
			// as thunks.
			return new PstringAppendCall(cdfnn_a,cdfnn_b,cdfnn_annoloc);
		}

		@Override
		public PstringAppendCall constructDirect(final Object[] children, final Object[] annos) {
			int i = 0;
			final Object a = children[i++];
			final Object b = children[i++];
			i = 0;
			final Object annoloc = annos[i++];
			return new PstringAppendCall(a,b,annoloc);
		}
		@Override
		public java.lang.String getName() {
			return "silver:compiler:extension:templating:stringAppendCall";
		}
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		@Override
		public java.lang.String getTypeUnparse() {
			// Same signature the Factory type encodes: two Expr children producing an Expr.
			return "top::Expr ::= a::Expr b::Expr ";
		}
		@Override
		public int getChildCount() { return 2; }
		@Override
		public int getAnnoCount() { return 1; }
		@Override
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public java.lang.String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PstringAppendCall> getProdleton() { return prodleton; }

	public static final common.NodeFactory<NExpr> factory = new Factory();
	/**
	 * Builds nodes when the production is applied as a function value; the origin argument is not
	 * used.
	 */
	public static final class Factory extends common.NodeFactory<NExpr> {
		public final String toString() {
			return "silver:compiler:extension:templating:stringAppendCall";
		}
		@Override
		public final NExpr invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
			return new PstringAppendCall(children[0],children[1],annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A two-argument function type with one named parameter "location". The Expr, Expr and
			// Location arguments are applied one at a time through nested AppTypeRep, and the
			// innermost type is the Expr result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
	}
	
	/**
	 * Fills the static tables for this production. This must run before any node of it is
	 * decorated, because until then the table lookups above return null.
	 */
	static void initProductionAttributeDefinitions() {
		// Joins the children's unparses around " ++ ". For example, children that unparse to x and
		// y give "x ++ y".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new common.StringCatter(new common.StringCatter(" ++ "),(common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)));
			}
		};
		// The collection attribute is created only when the slot is still empty, so an instance
		// already placed there keeps any pieces it holds; setBase then gives it this production's
		// base value.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { 
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		// Base case
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval (final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Combines the two children's freeVars sets with the Set semigroup's append. The
				// sets are passed as lazy values, so a child's freeVars is computed only when
				// append demands it.
				return ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append())).invoke(
					new common.OriginContext(context.undecorate(), null),
					new Object[]{context.childDecoratedSynthesizedLazy(0,silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr),context.childDecoratedSynthesizedLazy(1,silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)},
					null
				);
			}
		});
		// Emits a Java StringCatter construction around the children's translations. For example,
		// translations A and B give "new common.StringCatter(A, B)".
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
											public final Object eval(final DecoratedNode context) {
						common.OriginContext originCtx = context.originCtx;
						return new common.StringCatter(new common.StringCatter("new common.StringCatter("),new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr),new common.StringCatter(new common.StringCatter(", "),new common.StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr),new common.StringCatter(")")))));
					
				}
			}
		;
		// Delegates to wrapThunk with this node's own translation and the frame's lazyApplication
		// value. The frame is decorated with this node as context only when wrapThunk demands that
		// value.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
											public final Object eval(final DecoratedNode context) {
						common.OriginContext originCtx = context.originCtx;
						return silver.compiler.translation.java.core.PwrapThunk.invoke(new common.OriginContext(
									context.undecorate(), null), context.contextSynthesizedLazy(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext);
												} }));
					
				}
			}
		;
		// Substitution is threaded left to right: child a receives this node's downSubst, child b
		// receives a's upSubst, the checks that a and b are Strings follow, and the forward receives
		// the last check's upSubst. Both children and both checks get this node's finalSubst.
		childInheritedAttributes[0][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
							common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		childInheritedAttributes[1][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
							common.OriginContext originCtx = context.originCtx;
				// Reading child a's upSubst to decorate child b makes b's inference depend on a
				// having been checked first.
				return context.childDecorated(0).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		childInheritedAttributes[0][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		childInheritedAttributes[1][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		localAttributes[Init.silver_compiler_extension_templating_Templating_sv_40_2_aCheck__ON__silver_compiler_extension_templating_stringAppendCall] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Checks child a's inferred type against String; typerep is passed lazily and read
				// only when the check is evaluated.
				return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PstringType());
			}
		};
		localInheritedAttributes[Init.silver_compiler_extension_templating_Templating_sv_40_2_aCheck__ON__silver_compiler_extension_templating_stringAppendCall][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(1).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		localInheritedAttributes[Init.silver_compiler_extension_templating_Templating_sv_40_2_aCheck__ON__silver_compiler_extension_templating_stringAppendCall][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		localAttributes[Init.silver_compiler_extension_templating_Templating_sv_41_2_bCheck__ON__silver_compiler_extension_templating_stringAppendCall] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PstringType());
			}
		};
		localInheritedAttributes[Init.silver_compiler_extension_templating_Templating_sv_41_2_bCheck__ON__silver_compiler_extension_templating_stringAppendCall][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.localDecorated(Init.silver_compiler_extension_templating_Templating_sv_40_2_aCheck__ON__silver_compiler_extension_templating_stringAppendCall).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
			}
		};
		localInheritedAttributes[Init.silver_compiler_extension_templating_Templating_sv_41_2_bCheck__ON__silver_compiler_extension_templating_stringAppendCall][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// The forward starts from the last check's upSubst, so type checking of the forwarded call
		// sees both operands' inferred types.
		forwardInheritedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.localDecorated(Init.silver_compiler_extension_templating_Templating_sv_41_2_bCheck__ON__silver_compiler_extension_templating_stringAppendCall).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
			}
		};
		// Creates the errors collection only if no instance is in the slot yet, then adds child
		// a's errors as one piece.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { 
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
			public final Object eval (final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
			}
		});
		// The guard above has already filled the slot, so this test finds it set and child b's
		// errors go into the same collection.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { 
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
			public final Object eval (final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
			}
		});
		// Each operand that is not a String is reported at its own location.
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
			public final Object eval (final DecoratedNode context) {
				// The piece is empty unless aCheck reports a type error, so at most one message
				// comes from child a. For example, operand x with expected String and found
				// Integer gives "x must be of type String instead it is of type Integer". rightpp
				// supplies the expected type and leftpp the found one.
				if(!((Boolean)context.localDecorated(Init.silver_compiler_extension_templating_Templating_sv_40_2_aCheck__ON__silver_compiler_extension_templating_stringAppendCall).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
					return common.ConsCell.nil;
				}
				// The location is read from child a's undecorated node, so the message points at
				// the operand rather than at the whole append.
				return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(0).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(Init.silver_compiler_extension_templating_Templating_sv_40_2_aCheck__ON__silver_compiler_extension_templating_stringAppendCall).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(Init.silver_compiler_extension_templating_Templating_sv_40_2_aCheck__ON__silver_compiler_extension_templating_stringAppendCall).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
			}
		});
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
			public final Object eval (final DecoratedNode context) {
				// The same report for child b, built from bCheck. Because bCheck starts from
				// aCheck's upSubst, the type shown for b also reflects anything learned while
				// checking a.
				if(!((Boolean)context.localDecorated(Init.silver_compiler_extension_templating_Templating_sv_41_2_bCheck__ON__silver_compiler_extension_templating_stringAppendCall).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
					return common.ConsCell.nil;
				}
				return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(1).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(Init.silver_compiler_extension_templating_Templating_sv_41_2_bCheck__ON__silver_compiler_extension_templating_stringAppendCall).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(Init.silver_compiler_extension_templating_Templating_sv_41_2_bCheck__ON__silver_compiler_extension_templating_stringAppendCall).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
			}
		});
	
	}


}
