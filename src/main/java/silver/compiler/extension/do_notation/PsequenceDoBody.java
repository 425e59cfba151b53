/*
 * Represents a do-body step made of an expression, a semicolon token and the remaining body, with
 * all three kept as lazily demanded children. The static tables are indexed by attribute numbers
 * from Init and are shared by every instance. initProductionAttributeDefinitions fills the
 * synthesized slots, and until it runs getSynthesized returns null. Each equation reads decorated
 * children 0 and 2 through the DecoratedNode context. Prodleton rebuilds nodes from an AST or from
 * arrays, and Factory builds them from positional children plus the location annotation.
 */
package silver.compiler.extension.do_notation;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PproductionRHSElemType;
import silver.compiler.definition.core.TSemi_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PsequenceDoBody extends NDoBody {

	/**
	 * Child positions used by getChild, getChildLazy and context.childDecorated: 0 is the
	 * expression, 1 the semicolon token and 2 the remaining body.
	 */
	public static final int i_e = 0;
	public static final int i__G_1 = 1;
	public static final int i_rest = 2;
	/**
	 * The entry at index 1, the semicolon terminal, is null, while the other two name their
	 * nonterminal types.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:extension:do_notation:DoBody"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_sequenceDoBody;
	public static final String[] occurs_local = new String[PsequenceDoBody.num_local_attrs];
	/**
	 * Each of these tables is sized from the nonterminal's or this production's attribute counts,
	 * and stays empty until it is filled elsewhere.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDoBody.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDoBody.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PsequenceDoBody.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PsequenceDoBody.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PsequenceDoBody.num_local_attrs];
	static {
		// Only children 0 and 2 get inherited-attribute tables, each sized by its own
		// nonterminal's inherited count, so getChildInheritedAttributes(1) returns null.
		childInheritedAttributes[0] = new common.Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[NDoBody.num_inh_attrs]; 
	}
	
	
	/**
	 * Held as Object so a slot can first hold an unevaluated value and later the demanded node
	 * that its getter writes back.
	 */
	private Object child_e;
	private Object child__G_1;
	private Object child_rest;
	
	/**
	 * The location goes to NDoBody, and the children are stored exactly as given, without being
	 * demanded.
	 */
	public PsequenceDoBody(final NOriginInfo origin, Object c_e,Object c__G_1,Object c_rest,Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_e = c_e;
		this.child__G_1 = c__G_1;
		this.child_rest = c_rest;
	}
	/**
	 * Delegates with a null origin.
	 */
	public PsequenceDoBody(Object c_e,Object c__G_1,Object c_rest,Object a_silver_core_location) {
		this(null, c_e,c__G_1,c_rest,a_silver_core_location);
	}

	
	/**
	 * Demands the stored child and writes the result back, so any pending computation runs once
	 * and later calls get the cached node. The cast fails with ClassCastException if the value is
	 * not an NExpr.
	 */
	public final NExpr getChild_e() {
		final NExpr result = (NExpr) common.Util.demand(child_e);
		child_e = result;
		return result;
	}
	
	public final TSemi_t getChild__G_1() {
		final TSemi_t result = (TSemi_t) common.Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	
	public final NDoBody getChild_rest() {
		final NDoBody result = (NDoBody) common.Util.demand(child_rest);
		child_rest = result;
		return result;
	}
	

	/**
	 * Forces the requested child through its getter, and any index outside 0 to 2 yields null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_e();
		case 1: return getChild__G_1();
		case 2: return getChild_rest();
		default: return null;
		}
	}
	
	/**
	 * Returns the stored slot without forcing it, which is already the node if a getter ran
	 * earlier.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_e;
		case 1: return child__G_1;
		case 2: return child_rest;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}
	
	/**
	 * Plain table lookup: a slot never filled gives null, and an index at or beyond
	 * NDoBody.num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getSynthesized(final int index) {
		return PsequenceDoBody.synthesizedAttributes[index];
	}
	
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PsequenceDoBody.localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PsequenceDoBody.childInheritedAttributes[key];
	}
	
	/**
	 * This production defines all of its attributes directly, so evalForward below only throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:do_notation:sequenceDoBody erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return PsequenceDoBody.forwardInheritedAttributes[index];
	}

	
	public common.Lazy getLocal(final int key) {
		return PsequenceDoBody.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PsequenceDoBody.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PsequenceDoBody.occurs_local[index];
	}
	
	public String getName() {
		return "silver:compiler:extension:do_notation:sequenceDoBody";
	}
	/**
	 * Forces all three children and unifies each child's runtime type with its declared type, in
	 * the order e, _G_1, rest. The first mismatch is wrapped in a TraceException that names that
	 * child.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:do_notation:sequenceDoBody'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:do_notation:sequenceDoBody'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), common.Reflection.getType(getChild_rest()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:extension:do_notation:sequenceDoBody'", e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
	}

	/**
	 * Installs one Lazy per synthesized attribute into the shared table, and each Lazy is
	 * evaluated against the DecoratedNode of the instance being queried.
	 */
	static void initProductionAttributeDefinitions() {
		 {
			PsequenceDoBody.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// Unparse is e's unparse, then ';' and a single space, then rest's unparse.
					return new common.StringCatter((common.StringCatter)((common.DecoratedNode)context.childDecorated(0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new common.StringCatter(new common.StringCatter("; "),(common.StringCatter)((common.DecoratedNode)context.childDecorated(2)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody)));
				}
			};
		 }
		
		 {
			// Appends e's freeVars to rest's bindingFreeVars using the Semigroup append of the
			// treeset Set instance, with both arguments passed lazily.
			PsequenceDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return ((common.NodeFactory<Object>)common.Util.<Object>uncheckedCast(new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append())).invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr),context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody)}, null);
				}
			};
		 }
		
		 {
			// Taken unchanged from rest, so the expression e never affects whether the body is
			// applicative.
			PsequenceDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return ((common.DecoratedNode)context.childDecorated(2)).synthesized(Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody);
				}
			};
		 }
		
		 {
			// Prepends one binding element for this step to rest's bindings. Its type is a fresh
			// type variable wrapped as a type expression, and both it and the element carry this
			// node's location annotation, read via Pnew. Nothing inside is computed until the
			// thunks are forced.
			PsequenceDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_bindings__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new PproductionRHSElemType(new common.Thunk(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new silver.compiler.definition.type.syntax.PtyperepTypeExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return silver.compiler.definition.type.PfreshType.invoke(new common.OriginContext(context.undecorate(), null));
										}
									}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
										}
									}));
								}
							}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
								}
							}));
						}
					}),context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_do_notation_bindings__ON__silver_compiler_extension_do_notation_DoBody));
				}
			};
		 }
		
		 {
			// Prepends the undecorated e to rest's exprs, so expressions keep their source order,
			// with e ahead of everything in rest.
			PsequenceDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_exprs__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)),context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_do_notation_exprs__ON__silver_compiler_extension_do_notation_DoBody));
				}
			};
		 }
		
		 {
			// The body's result is whatever rest reports, and this step adds nothing to it.
			PsequenceDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_result__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return ((common.DecoratedNode)context.childDecorated(2)).synthesized(Init.silver_compiler_extension_do_notation_result__ON__silver_compiler_extension_do_notation_DoBody);
				}
			};
		 }
		
		 {
			// When this node's isApplicative holds (which equals rest's), the answer is its
			// applicativeTransform. Otherwise it builds a call to silver:core:applySecond with
			// arguments [e, rest's transform] at this node's location. For example, a step x with
			// rest transforming to T becomes applySecond(x, T).
			PsequenceDoBody.synthesizedAttributes[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return (((Boolean)context.synthesized(Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody)).booleanValue() ? context.synthesized(Init.silver_compiler_extension_do_notation_applicativeTransform__ON__silver_compiler_extension_do_notation_DoBody) : silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
						}
					}),new common.StringCatter("silver:core:applySecond"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody), common.ConsCell.nil);
								}
							}));
						}
					})));
				}
			};
		 }
		
	}
	
	/**
	 * Reflection support that builds this production from an AST or from raw arrays, and reports
	 * its signature and tables.
	 */
	public final static class Prodleton extends common.RTTIManager.Prodleton<PsequenceDoBody> {
		/**
		 * The checks run in a fixed order: result type, child count, annotation names, then each
		 * child and the annotation is reified. Each failure is wrapped with the production name
		 * and the child's name and index.
		 */
		public PsequenceDoBody reify(final NAST origAST, common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int annotationIndex = 0;
			Object c_e = null;
			Object c__G_1 = null;
			Object c_rest = null;
			Object a_silver_core_location = null;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:sequenceDoBody AST.");
			}
			// For example, an AST with two children fails with "expected 3 child(ren), but got 2."
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:do_notation:sequenceDoBody expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs exactly one annotation name, silver:core:location, which is why
			// annotationASTs[0] is the only annotation read below.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:do_notation:sequenceDoBody expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:sequenceDoBody", "e", 3, 0, e);
			}
			try {
				c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:sequenceDoBody", "_G_1", 3, 1, e);
			}
			try {
				c_rest = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), childASTs[2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:sequenceDoBody", "rest", 3, 2, e);
			}
	
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:do_notation:sequenceDoBody", "silver:core:location", e);
			}
	
			// Built without an origin, through the four-argument constructor.
			return new PsequenceDoBody(c_e, c__G_1, c_rest, a_silver_core_location);
		}
	
		/**
		 * Takes children from positions 0 to 2 and resets counter so the location comes from
		 * annos[0]. Lengths are not checked, so short arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PsequenceDoBody constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_e = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_rest = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PsequenceDoBody(c_e, c__G_1, c_rest, a_silver_core_location);
		}
	
		public String getName() {
			return "silver:compiler:extension:do_notation:sequenceDoBody";
		}
		
		public common.RTTIManager.Nonterminalton<NDoBody> getNonterminalton() {
			return NDoBody.nonterminalton;
		}
		
		public String getTypeUnparse() {
			return "top::DoBody ::= e::Expr ';' rest::DoBody ";
		}
	
		public int getChildCount() {
			return 3;
		}
	
		public int getAnnoCount() {
			return 1;
		}
	
		/**
		 * Returns the inherited-attribute occurrence names referenced as
		 * PsequenceDoBody.occurs_inh.
		 */
		public String[] getOccursInh() {
			return PsequenceDoBody.occurs_inh;
		}
	
		public String[] getChildTypes() {
			return PsequenceDoBody.childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return PsequenceDoBody.childInheritedAttributes;
		}
	}
	
	public common.RTTIManager.Prodleton<PsequenceDoBody> getProdleton() {
		return prodleton;
	}
	/**
	 * A single shared Prodleton returned by every instance's getProdleton.
	 */
	public final static common.RTTIManager.Prodleton<PsequenceDoBody> prodleton = new Prodleton();
	public final static common.NodeFactory<NDoBody> factory = new Factory();
	
	public final static class Factory extends common.NodeFactory<NDoBody> {
		/**
		 * Children and the annotation are read by position, and originCtx is not passed on.
		 */
		public final NDoBody invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsequenceDoBody(children[0],children[1],children[2],annotations[0]);
		}
		
		public final common.AppTypeRep getType() {
			// Curried function type Expr -> Semi_t -> DoBody -> DoBody, with three positional
			// parameters plus the named location annotation of type Location.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}),new common.BaseTypeRep("silver:compiler:definition:core:Expr")),new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")),new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody")),new common.BaseTypeRep("silver:core:Location")),new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody"));
		}
		
		public final String toString() {
			return "silver:compiler:extension:do_notation:sequenceDoBody";
		}
	}
	
}
