/*
 * Defines a strategy-expression node with one strategy child, plus the equations that give it an
 * unparse, totality flags, lifted strategies and Silver-code translations. The equations live in
 * static tables shared by every instance, and initProductionAttributeDefinitions fills them, so it
 * must run before any node is decorated. Prodleton and Factory build instances from an AST, from
 * raw arrays or from positional and named arguments. The translation equations use the private
 * helpers at the end to build expression and pattern trees. Those trees apply the enclosing
 * frame's production to its children, and each child that the sName attribute matches is rewritten
 * through sName.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production for a "all" traversal strategy over a single strategy child `s`. It has a
 * generated-name annotation and a location annotation, and never forwards. Every attribute table
 * below is static, so all instances share one set of equations.
 */
public final class PallTraversal extends NStrategyExpr {
	/**
	 * Index of the only child. It is used as the row in childInheritedAttributes and as the case
	 * label in getChild and getChildLazy.
	 */
	public static final int i_s = 0;
	public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr" };
	/**
	 * The number of production-local attributes, taken from Init. It sizes occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars, so every local key
	 * must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_allTraversal;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's inherited and synthesized counts. Slots stay null until
	 * initProductionAttributeDefinitions assigns an equation, and the getters return them as they
	 * are.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, and this production has exactly one. The row itself is allocated in the
	 * static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, with -1 for the child s.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// This must run before initProductionAttributeDefinitions writes into
		// childInheritedAttributes[i_s][...]. Otherwise those writes would hit a null row.
		childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
	}
	/**
	 * Holds the child as passed in, possibly still unevaluated. getChild_s replaces it with the
	 * demanded node.
	 */
	private Object child_s;

	/**
	 * Both annotations go to the superclass. The child is stored without being forced, and origin
	 * is not used by this constructor's body.
	 */
	public PallTraversal(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_s = c_s;
	}

	/**
	 * Convenience form that passes a null origin to the full constructor.
	 */
	public PallTraversal(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	public final NStrategyExpr getChild_s() {
		// Forcing the child and storing the result back means that later calls, and getChildLazy,
		// see the evaluated node and don't demand it again.
		final NStrategyExpr result = (NStrategyExpr) common.Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 names a child. Any other index yields null rather than an exception.
		switch (index) {
			case i_s: return getChild_s();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the stored object unforced. Before getChild_s has run this may still be a
			// thunk.
			case i_s: return child_s;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Looks the equation up in the shared static table. It is null where no equation was
		// assigned for that index.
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
	public boolean hasForward() {
		// Because this reports no forward, callers are not expected to reach evalForward, which
		// throws if they do.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:allTraversal erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:allTraversal";
	}

	@Override
	public final common.TypeRep getType() {
		// Forcing the child here means a failure while evaluating it is also wrapped in the trace
		// message that names child 's'.
		try {
			final common.TypeRep childType_s = common.Reflection.getType(this.getChild_s());
			// The child's runtime type must unify with StrategyExpr. A mismatch becomes an
			// internal error, which the catch below wraps.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childType_s)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:allTraversal'", e);
		}
		// When the check passes, the result is a fresh StrategyExpr base type. No type variables
		// are involved.
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * Single shared instance that gives runtime type information for this production; getProdleton
	 * returns it.
	 */
	public static final RTTIManager.Prodleton<PallTraversal> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PallTraversal> {
		public Prodleton() {}

		@Override
		public PallTraversal reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check only runs when assertions are enabled. The annotation-name comparison
			// below catches most mismatches in every case.
			assert annotationNames.length == annotationASTs.length;

			// Positions of the annotations in annotationASTs. They match the order of
			// expectedAnnotationNames, with genName first and location second.
			final int genNameIdx = 0;
			final int locationIdx = 1;

			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// The requested result type must unify with StrategyExpr. Otherwise reify reports
			// which type was wanted and which this AST gives.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:allTraversal AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:allTraversal expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {
				"silver:compiler:extension:strategyattr:genName",
				"silver:core:location"
			};
			// Arrays.equals needs the same names in the same order. For example, location given
			// before genName is rejected even though both are present.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:allTraversal expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_s = null;
			Object a_silver_compiler_extension_strategyattr_genName;
			try {
				// The single child is reified at type StrategyExpr. Any failure is rethrown with
				// the production name, child name "s", child count 1 and index 0.
				c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);

				a_silver_compiler_extension_strategyattr_genName = null;
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:allTraversal", "s", 1, 0, e);
			}

			Object a_silver_core_location;
			try {
				// genName is reified at type String from the first annotation AST. A failure names
				// the genName annotation.
				a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);

				a_silver_core_location = null;
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allTraversal", "silver:compiler:extension:strategyattr:genName", e);
			}

			try {
				// location is reified at type Location from the second annotation AST.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allTraversal", "silver:core:location", e);
			}

			return new PallTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public PallTraversal constructDirect(final Object[] children, final Object[] annos) {
			// Children and annotations are read from separate arrays, so the counter is reset to 0
			// before reading annos. annos[0] is genName and annos[1] is location.
			int counter = 0;

			final Object c_s = children[counter];
			counter++;
			counter = 0;

			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;

			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PallTraversal(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:allTraversal";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The production signature as shown for reflection: one StrategyExpr child, and
			// StrategyExpr as the result.
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			// The two annotations are genName and location.
			return 2;
		}

		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<PallTraversal> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public Factory() {}
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects exactly one positional child and the annotations in the order genName,
			// location. originCtx is not used.
			return new PallTraversal(children[0], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// A function type with one positional parameter and the named parameters genName and
			// location. It is applied in turn to StrategyExpr (the child), String (genName) and
			// Location (location), and the result is StrategyExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:allTraversal";
		}
	}
	/**
	 * Writes each equation into the shared static tables. Calling it again replaces those
	 * equations. The liftedStrategies slot is special: it is only created if empty, and its base
	 * is then set.
	 */
	static void initProductionAttributeDefinitions() {
		{
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// Unparses as "all(" followed by the child's unparse and then ")". A child
					// that unparses as "fail" gives "all(fail)".
					return new common.StringCatter(new common.StringCatter("all("), new common.StringCatter(((common.StringCatter) context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)), new common.StringCatter(")")));
				}
			};
		}
		{
			// sName is stored as a local attribute, so sTotal, sBaseName, the child accesses and
			// the translations all read one shared value through localAsIsLazy.
			localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_376_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// sName is computed with fromMaybe. If the child reports an attribute
					// reference name through attrRefName, that name is used. Otherwise the name is
					// this node's genName followed by "_all_arg". For example, a genName of "g1"
					// gives "g1_all_arg".
					return common.Util.uncheckedCast(silver.core.PfromMaybe.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									return (((silver.compiler.extension.strategyattr.AgenName) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName());
								}
							}),new common.StringCatter("_all_arg")}, null);
						}
					}), context.childDecoratedSynthesizedLazy(i_s, Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
				}
			};
		}
		{
			// sTotal asks attrIsTotal about sName in the env this node inherits. Both arguments
			// are passed lazily.
			localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_377_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return silver.compiler.extension.strategyattr.PattrIsTotal.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_376_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal));
				}
			};
		}
		{
			// all(s) fails only where s fails on a child: it is total when s is.
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					return context.childDecorated(i_s).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
				}
			};
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					return context.childDecorated(i_s).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
				}
			};
		}
		{
			// The slot may already hold the collection attribute. In that case it is kept and only
			// its base equation is replaced.
			if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
				synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
			((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// A child that already names an attribute (attrRefName is just) contributes
					// nothing and gives the empty list. Otherwise the child strategy is lifted
					// under sName. For example, a genName of "g1" gives one pair ("g1_all_arg",
					// decorated child).
					return (((java.lang.Boolean) ((common.Decorable) context.childDecorated(i_s).synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)) ? (common.ConsCell.nil) : silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return new silver.core.Ppair(context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_376_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), context.childDecoratedLazy(i_s));
						}
					}), common.ConsCell.nil));
				}
			});
		}
		{
			// The child is decorated with nothing() as its outer attribute.
			childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new silver.core.Pnothing();
				}
			};
		}
		{
			// The child gets an error thunk as its frame. The error "No frame for traversal
			// strategies" is raised only if the child actually demands its frame.
			childInheritedAttributes[i_s][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return common.Util.uncheckedCast((silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("No frame for traversal strategies"))));
				}
			};
		}
		{
			// sBaseName is the last ":"-separated piece of sName. For example, "a:b:g1_all_arg"
			// gives "g1_all_arg", and a name with no ":" gives the name itself.
			localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_386_2_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return common.Util.uncheckedCast((silver.core.Plast.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							return silver.core.Pexplode.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter(":"), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_376_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal));
						}
					}))));
				}
			};
		}
		{
			// childAccesses pairs each input element of the frame's signature with a flag. The
			// flag is the Boolean that attrMatchesFrame gives for the env, sName and that
			// element's type. For example, with children l and r where only l matches, the result
			// is [("l", true), ("r", false)].
			localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_388_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.NodeFactory<silver.core.NPair>() {
						@Override
						public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] elemArgs, final Object[] namedArgs) {
							return new silver.core.Ppair(new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									// Each element is decorated against this node before its
									// elementName is read.
									return ((common.Decorable) common.Util.demandIndex(elemArgs, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
								}
							}), new common.Thunk(new common.Thunk.Evaluable() {
								@Override
								public final Object eval() {
									// The check is made per element. The env and sName are shared,
									// and only the element's typerep changes.
									return silver.compiler.extension.strategyattr.PattrMatchesFrame.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_376_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), new common.Thunk(new common.Thunk.Evaluable() {
										@Override
										public final Object eval() {
											return ((common.Decorable) common.Util.demandIndex(elemArgs, 0)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
										}
									}));
								}
							}));
						}
						@Override
						public final common.TypeRep getType() {
							return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")));
						}
						@Override
						public final String toString() {
							return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:390:6";
						}
					}, new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// The list being mapped is the inputElements of the frame signature,
							// so the pairs keep signature order.
							return ((common.Decorable) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
						}
					})}, null);
				}
			};
		}
		{
			localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_393_2_matchingChildren__ON__silver_compiler_extension_strategyattr_allTraversal] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// matchingChildren keeps the names of children whose flag is true, in
					// signature order. If there are no matching children, the list is empty, and
					// the translations below build on that.
					return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {silver.core.Pfst.factory, new common.Thunk(new common.Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// Keeps the pairs whose flag (snd) is true; the map above then takes
							// each name (fst). For example, [("l", true), ("r", false)] gives
							// ["l"].
							return silver.core.Pfilter.invoke(new common.OriginContext(context.undecorate(), null), silver.core.Psnd.factory, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_388_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal));
						}
					})}, null);
				}
			};
		}
		{
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// partialTranslation: when sName is total, the total translation wrapped with asPartial. Otherwise
					// a case expression over child.sName for every matching child: when each is just(x) the result
					// is just(f(...)) with every matching child replaced by its x, else nothing(). With no matching
					// child the result is just(f(...)) of the unchanged children: "all" succeeds on no children.
					if (((java.lang.Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_377_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal))) {
						// In the total case the result depends on this node's own
						// totalTranslation, read lazily through contextSynthesizedLazy.
						return silver.compiler.extension.strategyattr.PasPartial.invoke(new common.OriginContext(context.undecorate(), null), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
					}
					final common.ConsCell matching = (common.ConsCell) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_393_2_matchingChildren__ON__silver_compiler_extension_strategyattr_allTraversal);
					if (matching.nil()) {
						// Mode 0 passes every child by reference, giving just(f(l, r)) for
						// children l and r.
						return mkCall(context, "silver:core:just", new common.ConsCell(mkFrameCall(context, childArgs(context, 0)), common.ConsCell.nil));
					}
					// Two rules. The first matches just(child_sBaseName) for every matching child
					// and yields just(f(...)) with those variables substituted. The second matches
					// _ for each child and yields nothing(). For example, with only l matching and
					// sBaseName "g1_all_arg", it reads just(l_g1_all_arg) -> just(f(l_g1_all_arg,
					// r)).
					final common.ConsCell rules = new common.ConsCell(new silver.compiler.extension.patternmatching.PmatchRule(mapNames(context, matching, 2), new silver.core.Pnothing(), mkCall(context, "silver:core:just", new common.ConsCell(mkFrameCall(context, childArgs(context, 2)), common.ConsCell.nil)), loc(context)), new common.ConsCell(new silver.compiler.extension.patternmatching.PmatchRule(mapNames(context, matching, 4), new silver.core.Pnothing(), mkCall(context, "silver:core:nothing", common.ConsCell.nil), loc(context)), common.ConsCell.nil));
					// The scrutinees are child.sName for each matching child, in the same order as
					// the rule patterns. The result is typed as Maybe of the frame's output type,
					// and nothing() is passed as a further argument.
					return new silver.compiler.extension.patternmatching.PcaseExpr(mapNames(context, matching, 1), rules, Boolean.valueOf(false), mkCall(context, "silver:core:nothing", common.ConsCell.nil), maybeOutputType(context), loc(context));
				}
			};
		}
		{
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// totalTranslation: when sName is total, f(...) with every matching child replaced by
					// child.sName. Otherwise partialTranslation lifted with asTotal at the output type.
					if (((java.lang.Boolean) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_377_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal))) {
						// Mode 1 replaces every matching child by child.sName and leaves the rest
						// as references, for example f(l.g1_all_arg, r).
						return mkFrameCall(context, childArgs(context, 1));
					}
					// asTotal receives the frame's output type and this node's partialTranslation,
					// read lazily.
					return silver.compiler.extension.strategyattr.PasTotal.invoke(new common.OriginContext(context.undecorate(), null), outputType(context), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
				}
			};
		}
	}

	private static silver.core.NLocation loc(final DecoratedNode context) {
		// Every tree the helpers below build takes this location, the location annotation read
		// from this node's undecorated form.
		return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
	}

	private static silver.compiler.definition.env.NNamedSignature frameSignature(final DecoratedNode context) {
		// Decorates the inherited frame against this node and reads its signature. The frame must
		// be present whenever a translation is demanded.
		return (silver.compiler.definition.env.NNamedSignature) ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext);
	}

	private static Object outputType(final DecoratedNode context) {
		// The type is read from the signature's outputElement, decorating at each step against
		// this node.
		return ((common.Decorable) ((common.Decorable) frameSignature(context)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
	}

	/**
	 * Maybe applied to the frame's output type: the type of the partial translation.
	 */
	private static silver.compiler.definition.type.NType maybeOutputType(final DecoratedNode context) {
		// Applies the nonterminal type Maybe, declared with one star-kinded parameter, to the
		// frame's output type.
		return new silver.compiler.definition.type.PappType(new silver.compiler.definition.type.PnonterminalType(new common.StringCatter("silver:core:Maybe"), new common.ConsCell(new silver.compiler.definition.type.PstarKind(), common.ConsCell.nil), Boolean.valueOf(false)), outputType(context));
	}

	/**
	 * A reference to the value called name (a child or a pattern variable).
	 */
	private static silver.compiler.definition.core.NExpr mkRef(final DecoratedNode context, final Object name) {
		final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
		// The name is turned into a Name with makeName, wrapped as a qualified-name identifier,
		// and then as a base expression.
		return new silver.compiler.definition.core.PbaseExpr(new silver.compiler.definition.core.PqNameId(silver.compiler.metatranslation.PmakeName.invoke(originCtx, name, loc(context)), loc(context)), loc(context));
	}

	/**
	 * name.sName
	 */
	private static silver.compiler.definition.core.NExpr mkAccess(final DecoratedNode context, final Object name) {
		final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
		// The attribute accessed is the full sName, not sBaseName. For example, with sName
		// "g1_all_arg" and name l the result is l.g1_all_arg.
		return new silver.compiler.definition.core.Paccess(mkRef(context, name), new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), loc(context)), new silver.compiler.definition.core.PqNameAttrOccur(new silver.compiler.definition.core.PqNameId(silver.compiler.metatranslation.PmakeName.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_376_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal), loc(context)), loc(context)), loc(context)), loc(context));
	}

	private static silver.compiler.definition.core.NExpr mkCall(final DecoratedNode context, final String fn, final common.ConsCell args) {
		// Calls the function by its full string name, for example "silver:core:just", with the
		// given argument list.
		return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new common.OriginContext(context.undecorate(), null), loc(context), new common.StringCatter(fn), args);
	}

	/**
	 * f(args) for the frame's production f; named inputs are passed on with makeAnnoArg.
	 */
	private static silver.compiler.definition.core.NExpr mkFrameCall(final DecoratedNode context, final common.ConsCell args) {
		final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
		// The function being called is the frame's own production, named by the BlockContext's
		// fullName.
		final silver.compiler.definition.core.NExpr fn = new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(originCtx, loc(context), ((common.Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext)), loc(context));
		final Object outName = ((common.Decorable) ((common.Decorable) frameSignature(context)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		// Each named input element becomes one annotation argument built by makeAnnoArg with the
		// output element's name. The arguments keep signature order.
		final common.ConsCell named = (common.ConsCell) ((common.Decorable) frameSignature(context)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
		final java.util.ArrayList<Object> annos = new java.util.ArrayList<Object>();
		for (final Object elem : named) {
			annos.add(silver.compiler.extension.autoattr.PmakeAnnoArg.invoke(originCtx, loc(context), outName, elem));
		}
		return silver.compiler.definition.core.PmkFullFunctionInvocation.invoke(originCtx, loc(context), fn, args, toCons(annos));
	}

	private static common.ConsCell toCons(final Object list) {
		// A ConsCell is returned as it is. Anything else must be a java.util.List, or the cast
		// below fails.
		if (list instanceof common.ConsCell) {
			return (common.ConsCell) list;
		}
		common.ConsCell result = common.ConsCell.nil;
		final java.util.List<?> l = (java.util.List<?>) list;
		// Building from the back keeps the order. For example, [a, b, c] prepends c, then b, then
		// a, giving a, b, c. An empty list gives nil.
		for (int i = l.size() - 1; i >= 0; i--) {
			result = new common.ConsCell(l.get(i), result);
		}
		return result;
	}

	/**
	 * The frame's children in signature order, each matching child (snd of its childAccesses
	 * pair) given by mode: 0 unchanged, 1 child.sName, 2 the pattern variable child_sBaseName,
	 * 3 fromMaybe(child, child.sName).
	 */
	private static common.ConsCell childArgs(final DecoratedNode context, final int mode) {
		final java.util.ArrayList<Object> args = new java.util.ArrayList<Object>();
		for (final Object p : (common.ConsCell) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_388_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal)) {
			final silver.core.Ppair pair = (silver.core.Ppair) p;
			final Object name = pair.getChild_fst();
			// Children whose flag is false are passed by reference in every mode. Mode 0 also
			// ignores the flag for matching children.
			if (mode == 0 || !((java.lang.Boolean) pair.getChild_snd())) {
				args.add(mkRef(context, name));
			} else if (mode == 1) {
				args.add(mkAccess(context, name));
			} else if (mode == 2) {
				// The reference uses the same name that mapNames mode 2 binds in the just(...)
				// pattern, so the case rule and its result agree.
				args.add(mkRef(context, varName(context, name)));
			} else {
				// Any mode other than 0, 1 or 2 reaches this branch and builds fromMaybe(child,
				// child.sName).
				args.add(mkCall(context, "silver:core:fromMaybe", new common.ConsCell(mkRef(context, name), new common.ConsCell(mkAccess(context, name), common.ConsCell.nil))));
			}
		}
		return toCons(args);
	}

	private static common.StringCatter varName(final DecoratedNode context, final Object name) {
		// The name is the child name, "_" and sBaseName, so "l" and "g1_all_arg" give
		// "l_g1_all_arg". Both name and sBaseName must be StringCatter values or the casts fail.
		return new common.StringCatter((common.StringCatter) name, new common.StringCatter(new common.StringCatter("_"), (common.StringCatter) context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_386_2_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal)));
	}

	/**
	 * For each matching child name, by mode: 1 the scrutinee child.sName; 2 the pattern
	 * just(child_sBaseName); 3 the pattern nothing(); 4 the pattern _. Patterns are decorated
	 * with this node's config, env and frame and an empty patternVarEnv.
	 */
	private static common.ConsCell mapNames(final DecoratedNode context, final common.ConsCell names, final int mode) {
		final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
		for (final Object name : names) {
			// Mode 1 yields undecorated expressions. Only the pattern modes go on to be decorated
			// below.
			if (mode == 1) {
				out.add(mkAccess(context, name));
				continue;
			}
			final silver.compiler.extension.patternmatching.NPattern p;
			// Modes 2 and 3 differ only in the constructor name and the argument list: one
			// variable pattern for just, and an empty list for nothing.
			if (mode == 2 || mode == 3) {
				final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
				p = new silver.compiler.extension.patternmatching.PprodAppPattern(silver.compiler.definition.core.PqName.invoke(originCtx, loc(context), new common.StringCatter(mode == 2 ? "silver:core:just" : "silver:core:nothing")), new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), loc(context)), mode == 2 ? new silver.compiler.extension.patternmatching.PpatternList_one(new silver.compiler.extension.patternmatching.PvarPattern(silver.compiler.metatranslation.PmakeName.invoke(originCtx, varName(context, name), loc(context)), loc(context)), loc(context)) : new silver.compiler.extension.patternmatching.PpatternList_nil(loc(context)), new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), loc(context)), loc(context));
			} else {
				// Every mode other than 1, 2 or 3 gives a wildcard pattern. Its underscore token
				// takes bogusLoc, while the pattern itself takes this node's location.
				p = new silver.compiler.extension.patternmatching.PwildcPattern(new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null))), loc(context));
			}
			// Only config, env, frame and patternVarEnv are supplied. Each lambda reads the named
			// inherited attribute from the context it is evaluated with, and patternVarEnv starts
			// empty.
			out.add(p.decorate(context, common.Util.populateInh(silver.compiler.extension.patternmatching.NPattern.num_inh_attrs, new int[] {silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern}, new common.Lazy[] {new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
				}
			}, new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
				}
			}, new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
				}
			}, new Lazy() {
				@Override
				public Object eval(final DecoratedNode context) {
					return common.ConsCell.nil;
				}
			}})));
		}
		// The patterns or expressions keep the order of names, which is the same order as the case
		// scrutinees built in mode 1.
		return toCons(out);
	}
}
