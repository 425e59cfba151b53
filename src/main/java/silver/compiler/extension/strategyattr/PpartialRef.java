/*
 * Represents a strategy expression that names an attribute used as a partial strategy. The local
 * attrDcl resolves the child's declaration, and the errors and partialRefs equations both read it.
 * The child's attrFor comes from the enclosing frame's output type, so the occurrence is looked up
 * against the type being rewritten. partialTranslation turns the reference into an access of the
 * attribute on the frame's output name, and totalTranslation wraps that value with asTotal.
 * isTotal is false, liftedStrategies is empty and matchesFrame is copied from the child.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PvarType;
import silver.compiler.metatranslation.PmakeName;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.langutil.CAerrors;

public final class PpartialRef extends NStrategyExpr {
	/**
	 * Index of the only child. getChild, getChildLazy and the Factory all use it.
	 */
	public static final int i_attr = 0;
	/**
	 * The declared nonterminal of the one child.
	 */
	public static final String[] childTypes = new String[] { "silver:compiler:definition:core:QNameAttrOccur" };
	/**
	 * Comes from Init. attrDcl is stored at its local index in localAttributes.
	 */
	public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_partialRef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables shared by every partialRef node, indexed by StrategyExpr attribute numbers and
	 * filled once by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * One row for the one child, allocated in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 marks that the only child has no inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	/**
	 * One entry per local, left at Java's default of 0.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the child as passed until getChild_attr replaces it with the forced node.
	 */
	private Object attr;
	
	static {
		// Row 0 must exist before the attrFor equation is stored in it. The static block runs at
		// class initialisation, ahead of any call of initProductionAttributeDefinitions.
		childInheritedAttributes[0] = new Lazy[NQNameAttrOccur.num_inh_attrs];
	}
	
	/**
	 * genName and location are handed to the StrategyExpr superclass, and the child is kept as
	 * passed.
	 */
	public PpartialRef(final NOriginInfo origin, Object attr, final Object genName, final Object location) {
		super(genName, location);
		this.attr = attr;
	}
	
	/**
	 * Delegates with a null origin.
	 */
	public PpartialRef(final Object attr, final Object genName, final Object location) {
		this(null, attr, genName, location);
	}
	
	public final NQNameAttrOccur getChild_attr() {
		// The demanded child is written back into the field, so later calls skip demanding it
		// again. getChildLazy then returns the already-forced value.
		final NQNameAttrOccur result = (NQNameAttrOccur)common.Util.demand(attr);
		attr = result;
		return result;
	}
	
	/**
	 * Only index 0 is valid, and it forces the child. Any other index gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_attr: return this.getChild_attr();
			default: return null;
		}
	}
	
	/**
	 * Returns the child without forcing it, so it may still be a thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_attr: return attr;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	/**
	 * The single shared instance used for reflection on this production.
	 */
	public static final common.RTTIManager.Prodleton<PpartialRef> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PpartialRef> {
			@Override
			public PpartialRef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
				// The annotation indices below assume genName comes first and location second. The
				// exact-order equality check enforces this.
				assert(annotationNames.length == annotationASTs.length);
				int genNameIndex = 0;
				int locationIndex = 1;
				{
					TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
					// The requested result type must unify with StrategyExpr before any child is
					// reified, so a wrong type is rejected before any work is done.
					if (!common.TypeRep.unify(resultType, givenType)) {
						throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:partialRef AST.");
					}
				}
				// Exactly one child AST is accepted. With zero or two, the error reports the count
				// it found.
				if (childASTs.length != 1) {
					throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:partialRef expected " + Integer.toString(1) + " child(ren), but got " + childASTs.length + ".");
				}
				String[] expectedAnnotationNames = new String[] { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
				// Arrays.equals compares in order. The same names in a different order are
				// rejected, as are missing or extra names.
				if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:partialRef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
				}
				Object attr = null;
				try {
					// A failure while reifying the child is rethrown with the production name, the
					// child name, the child count and the child index, so the trace points at this
					// child.
					attr = (Object)common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
				}
				catch(common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:partialRef", "attr", 1, 0, e);
				}
				// genName is reified as a String from the first annotation AST, and location as a
				// Location from the second, in the order fixed by the equality check above.
				Object genName = null;
				try {
					genName = (Object)common.Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[genNameIndex]);
				}
				catch(common.exceptions.SilverException e) {
					throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:partialRef", "silver:compiler:extension:strategyattr:genName", e);
				}
				Object location = null;
				try {
					location = (Object)common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
				}
				catch(common.exceptions.SilverException e) {
					throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:partialRef", "silver:core:location", e);
				}
				// The rebuilt node uses the constructor without an origin.
				return new PpartialRef(attr, genName, location);
			}
			@Override
			public PpartialRef constructDirect(final Object[] children, final Object[] annos) {
				// The counter restarts at zero because the children and annotations arrays are
				// indexed separately.
				int counter = 0;
				Object attr = children[counter];
				++counter;
				counter = 0;
				Object genName = annos[counter];
				++counter;
				// annos[1] is the location, matching the constructor's last parameter.
				Object location = annos[counter];
				++counter;
				return new PpartialRef(attr, genName, location);
			}
			public String getName() {
				return "silver:compiler:extension:strategyattr:partialRef";
			}
			public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
				return NStrategyExpr.nonterminalton;
			}
			/**
			 * Signature text in source form for this production.
			 */
			public String getTypeUnparse() {
				return "top::StrategyExpr ::= attr::QNameAttrOccur ";
			}
			public int getChildCount() {
				return 1;
			}
			public int getAnnoCount() {
				// Two annotations, genName and location, against one child.
				return 2;
			}
			public String[] getOccursInh() {
				return occurs_inh;
			}
			public String[] getChildTypes() {
				return childTypes;
			}
			public Lazy[][] getChildInheritedAttributes() {
				return childInheritedAttributes;
			}
		}
	
	public common.RTTIManager.Prodleton<PpartialRef> getProdleton() {
		return prodleton;
	}
	
	public String getName() {
		return "silver:compiler:extension:strategyattr:partialRef";
	}
	
	/**
	 * Asking for the type forces the child and checks that it unifies with QNameAttrOccur. A
	 * mismatch is reported as an internal error wrapped in a trace that names the child.
	 */
	public final TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(this.getChild_attr()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:strategyattr:partialRef'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	
	static void initProductionAttributeDefinitions() {
		// The strategy unparses as just the attribute reference, because the child's text is
		// returned unchanged.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
			}
		};
		// The declaration is found by matching the child against qNameAttrOccur and looking up the
		// attribute's dcl. The type scheme, error checks and partialRefs entry all depend on this
		// local.
		localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_930_2_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk(new common.Thunk.Evaluable<NAttributeDclInfo>() {
						public final NAttributeDclInfo eval() {
							final common.Thunk<common.DecoratedNode> scrutineeExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
								public final common.DecoratedNode eval() {
									return context.childDecorated(0);
								}
							});
							return (NAttributeDclInfo)(new common.Thunk(new common.Thunk.Evaluable<NAttributeDclInfo>() {
									public final NAttributeDclInfo eval() {
										// The fallback value calls error with a fixed message. It
										// is a thunk, so the error is raised only when no
										// qNameAttrOccur is found.
										final common.Thunk<NAttributeDclInfo> matchFailDcl = new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
												public final NAttributeDclInfo eval() {
													return common.Util.<NAttributeDclInfo>uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:930:36\n")));
												}
											});
										return new common.PatternLazy<common.DecoratedNode, NAttributeDclInfo>() {
											public final NAttributeDclInfo eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
												while (true) {
													final common.DecoratedNode scrutinee = scrutineeIter;
													final common.Node scrutineeNode = scrutinee.undecorate();
													// In a qNameAttrOccur, child 0 is the QName that
													// supplies the lookup.
													if (scrutineeNode instanceof PqNameAttrOccur) {
														final common.Thunk<common.DecoratedNode> pvA = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
															public final common.DecoratedNode eval() {
																return scrutinee.childDecorated(0);
															}
														});
														return (NAttributeDclInfo)(new common.Thunk(new common.Thunk.Evaluable<NAttributeDclInfo>() {
																public final NAttributeDclInfo eval() {
																	new common.Thunk(new common.Thunk.Evaluable<NAttributeDclInfo>() {
																		public final NAttributeDclInfo eval() {
																			return matchFailDcl.eval();
																		}
																	});
																	return (NAttributeDclInfo)(new common.Thunk(new common.Thunk.Evaluable<NAttributeDclInfo>() {
																			public final NAttributeDclInfo eval() {
																				final common.Thunk<common.DecoratedNode> a = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																					public final common.DecoratedNode eval() {
																						return pvA.eval();
																					}
																				});
																				// The declaration is reached in two steps: the
																				// QName's lookupAttribute gives a QNameLookup, and
																				// that lookup's dcl is the result. The whole chain
																				// sits inside thunks, so nothing is looked up until
																				// attrDcl is demanded.
																				return (NAttributeDclInfo)(((common.DecoratedNode)(((common.DecoratedNode)(a.eval())).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
																			}
																		})).eval();
																}
															})).eval();
													}
													else {
														// The pattern match walks down the forwarding chain
														// until a node is a qNameAttrOccur. If the chain
														// ends without one, evaluation raises the
														// pattern-match-failure error instead of returning a
														// value.
														if(!scrutineeIter.undecorate().hasForward()) {
															return matchFailDcl.eval();
														}
														scrutineeIter = scrutineeIter.forward();
													}
												}
											}
										}.eval(context, scrutineeExpr.eval());
									}
								})).eval();
						}
					}).eval();
			}
		};
		// An attribute that is not synthesized gets the "not a synthesized attribute" error. Otherwise
		// its type is Maybe over some type (attrIsTotal sends only such attributes here), and, as for
		// a total strategy, that type must be the scheme's one bound variable or a nonterminal (a
		// warning if the attribute doesn't occur on it); an error type adds nothing.
		if(synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The error's location comes from undecorating the child with new and reading its
				// location annotation, so it points at the attribute reference. For an inherited
				// attribute inh, the message reads: Attribute inh cannot be used as a partial
				// strategy, because it is not a synthesized attribute.
				return !((Boolean)context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_930_2_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.langutil.Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location();
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new StringCatter(new StringCatter("Attribute "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" cannot be used as a partial strategy, because it is not a synthesized attribute")));
											}
										}));
							}
						}), common.ConsCell.nil) : (common.ConsCell)(new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
							public final common.ConsCell eval() {
								// The declaration's type scheme is decorated with this node as
								// parent and no inherited attributes, so its typerep and bound
								// variables can be read.
								final DecoratedNode scheme = ((Decorable)context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_930_2_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo)).decorate(context, (Lazy[])null);
								// argTypes lists the type arguments of the attribute's type. For
								// an attribute of type Maybe<a> it is [a], and t below becomes a.
								final common.ConsCell args = (common.ConsCell)((Decorable)scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argTypes__ON__silver_compiler_definition_type_Type);
								final common.ConsCell bound = (common.ConsCell)scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
								// An attribute type with no arguments leaves t null. None of the
								// checks below accepts null, so that case ends in the plain error.
								final Object t = args.nil() ? null : common.Util.demand(args.head());
								// No message is produced in two cases: t is an error type, or t is
								// a type variable that equals the scheme's only bound variable
								// under TyVar's Eq instance. With bound variables [a] and t = a
								// the list is empty. With bound variables [a, b] the variable case
								// fails and evaluation moves on to the nonterminal check.
								if (t instanceof PerrorType || (t instanceof PvarType && bound.length() == 1 && ((Boolean)((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar).getMember_eq())).invoke(new OriginContext(context.undecorate(), null), new Object[] { ((Node)t).getChild(0), bound.head() }, null)).booleanValue())) {
									return common.ConsCell.nil;
								}
								final boolean nt = t instanceof PnonterminalType;
								// A nonterminal type passes only if getOccursDcl, given the
								// attribute's full name, the nonterminal's name and the env
								// inherited by this node, returns a non-empty list.
								if (nt && !Pnull.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.env.PgetOccursDcl.invoke(new OriginContext(context.undecorate(), null), context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_930_2_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo), ((Node)t).getChild(0), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr))).booleanValue()) {
									return common.ConsCell.nil;
								}
								// Reached only when t is a nonterminal lacking the occurrence, or
								// any other type not accepted above.
								final Object location = ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location();
								// For a nonterminal, the message names the type taken from the
								// nonterminal type's child 0, for example: Attribute a cannot be
								// used as a partial strategy, because it doesn't occur on its own
								// nonterminal type Expr. For other types, the message stops after
								// the words partial strategy.
								final StringCatter message = new StringCatter(new StringCatter("Attribute "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), nt ? new StringCatter(new StringCatter(" cannot be used as a partial strategy, because it doesn't occur on its own nonterminal type "), (StringCatter)((Node)t).getChild(0)) : new StringCatter(" cannot be used as a partial strategy")));
								// A missing occurrence gives only a warning, while every other
								// rejected type gives an error. Either way the base is a
								// one-element list.
								return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), nt ? new silver.langutil.Pwrn(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), location, message) : new silver.langutil.Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), location, message), common.ConsCell.nil);
							}
						})).eval();
			}
		});
		// The base value is the list monoid's mempty, so this production lifts no strategies of
		// its own.
		if(synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// mempty of the list Plus instance is the empty list.
				return common.Util.<Object>uncheckedCast((new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List())).getMember_mempty());
			}
		});
		// The name comes from the child lazily. Building the just value does not force the child's
		// name.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.core.Pjust(context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur));
			}
		};
		// The base value is taken from the child's matchesFrame, so whether this strategy matches
		// the frame is decided by the attribute occurrence.
		if(synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAmatchesFrame(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
			}
		});
		// A reference to a partial strategy attribute is never total.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// Each reference contributes exactly one entry, the declaration's full name. The element
		// is a thunk, so attrDcl is not resolved until the element is read.
		if(synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CApartialRefs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return context.localDecorated(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_930_2_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
							}
						}), common.ConsCell.nil);
			}
		});
		// The child's attrFor is set to the type of the enclosing frame's output element.
		// Occurrence lookup on the child is therefore resolved against that output type.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The frame is decorated, then its signature, then the output element, each with
				// no inherited attributes. The output element's typerep is the value given to the
				// child.
				return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
			}
		};
		// The partial translation is an attribute access on the frame's output name with this child
		// as the attribute, in the form output.attr (a Maybe value). The Ploc values give fixed source spans for the
		// generated nodes.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The access is built from four parts: the base expression naming the output, a
				// dot token, the attribute child and a location. Each part is a thunk, so the
				// frame is read only when the access is examined.
				return new Paccess(new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new PqNameId(new common.Thunk(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return PmakeName.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				// The output element's name is turned into a Name.
																				// If the output is named top, the access reads
																				// top.attr.
																				return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																		}
																	}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				// The Name, the qNameId and the baseExpr are all
																				// given this same span.
																				return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(988), Integer.valueOf(39), Integer.valueOf(988), Integer.valueOf(91), Integer.valueOf(40777), Integer.valueOf(40829));
																			}
																		}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(988), Integer.valueOf(39), Integer.valueOf(988), Integer.valueOf(91), Integer.valueOf(40777), Integer.valueOf(40829));
															}
														}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(988), Integer.valueOf(39), Integer.valueOf(988), Integer.valueOf(91), Integer.valueOf(40777), Integer.valueOf(40829));
											}
										}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The dot token gets its own one-character span, placed right
								// after the base expression's span.
								return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(988), Integer.valueOf(91), Integer.valueOf(988), Integer.valueOf(92), Integer.valueOf(40829), Integer.valueOf(40830)));
							}
						}), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The whole access gets a span that starts where the base
								// expression's span starts and ends past the dot.
								return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(988), Integer.valueOf(39), Integer.valueOf(988), Integer.valueOf(113), Integer.valueOf(40777), Integer.valueOf(40851));
							}
						}));
			}
		};
		// The total translation lifts the partial one with asTotal at the frame's output type.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// asTotal receives the output type and this node's own partialTranslation, read
				// through the context, so the access is not built a second time here.
				return silver.compiler.extension.strategyattr.PasTotal.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
							}
						}), context.contextSynthesizedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		};
	}
	
	/**
	 * These getters read the static tables directly. A slot that was never set returns null.
	 */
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
	
	/**
	 * This production never forwards. Every synthesized attribute it supports must be defined in
	 * the tables above.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		// This is reached only if a caller ignores hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:partialRef erroneously claimed to forward");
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
		return PpartialRef.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public static final class Factory extends common.NodeFactory<NStrategyExpr> {
		public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The annotation order is genName first, then location, the same order the constructor
			// takes.
			return new PpartialRef(children[i_attr], annotations[0], annotations[1]);
		}
		
		public final AppTypeRep getType() {
			// The factory's type is a function of one child plus the named annotations genName and
			// location, in that order, returning StrategyExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "genName", "location" }), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		
		public final String toString() {
			return "silver:compiler:extension:strategyattr:partialRef";
		}
	}
	
	/**
	 * The shared factory that builds partialRef nodes from argument arrays.
	 */
	public static final common.NodeFactory<NStrategyExpr> factory = new Factory();
}
