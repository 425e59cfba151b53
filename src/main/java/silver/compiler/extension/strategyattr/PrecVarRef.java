/*
 * Defines the StrategyExpr node for a reference to a recursion variable, whose single child is a
 * decorated QName, together with the attribute equations that run on such nodes and the runtime
 * hooks that rebuild it. initProductionAttributeDefinitions fills the static synthesizedAttributes
 * table. Each entry is a Lazy evaluated against a DecoratedNode, and all data comes from the
 * inherited values that node carries (recVarNameEnv, recVarTotalEnv, env, frame). The child's name
 * is looked up in those environments, and the resulting attribute name drives both translations,
 * which build an access on the enclosing signature's output element. The Prodleton rebuilds nodes
 * from an AST after checking type, child count and annotation names, while the Factory builds them
 * from plain arrays with no checks.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ploc;
import silver.core.Plookup;

/**
 * Holds exactly one child, id, plus the genName and location annotations that the superclass
 * constructor receives; hasForward is false, so it never forwards.
 */
public final class PrecVarRef extends NStrategyExpr {

	/**
	 * Index of the id child, the same index that getChild, getChildLazy and childAsIs(0) use.
	 */
	public static final int i_id = 0; 
	public static final String[] childTypes = { null };
	/**
	 * Count of local attributes, read from Init; it sizes the per-local arrays below, and every
	 * local-attribute accessor indexes those arrays directly.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_recVarRef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Never filled in this file; since hasForward is false, getForwardInheritedAttributes only
	 * reads from this table.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Shared by every instance and indexed by Init synthesized-attribute ids.
	 * initProductionAttributeDefinitions must run before any attribute is demanded, because an
	 * unfilled slot is simply null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one row for the single child, but this file sets no row, so
	 * getChildInheritedAttributes(0) reads whatever the row holds.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the value as passed in, possibly unforced, or the DecoratedNode it was forced
	 * to after getChild_id runs. getChildLazy returns whichever of these is currently held.
	 */
	private Object child_id;

	/**
	 * Stores c_id without forcing it, so the child is evaluated only when first demanded through
	 * getChild_id.
	 */
	public PrecVarRef(final NOriginInfo origin, final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_id = c_id;
	}

	/**
	 * Delegates with a null origin; both the Factory and the Prodleton construct nodes through
	 * this form.
	 */
	public PrecVarRef(final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Forces the stored child with Util.demand and writes the result back into the field. Later
	 * calls therefore reuse the evaluated node instead of demanding again, and getChildLazy sees
	 * the forced value.
	 */
	public final DecoratedNode getChild_id() {
		final DecoratedNode result = Util.<DecoratedNode>demand(this.child_id);
		this.child_id = result;
		return result;
	}
	/**
	 * Index 0 is id; any other index yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_id();
		default: return null;
		}
	}
	/**
	 * Returns the child exactly as held, forced or not; any index other than 0 yields null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_id;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Reads the shared table directly, so an index whose slot initProductionAttributeDefinitions
	 * never set returns null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false, so nothing should reach this method; if anything does, it raises
	 * an internal error naming the production.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:recVarRef erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	/**
	 * Local keys index arrays sized by num_local_attrs, so any key at or beyond that count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override public String getName() {
		return "silver:compiler:extension:strategyattr:recVarRef";
	}

	/**
	 * Forces the id child through getChild_id and checks that its runtime type unifies with
	 * Decorated QName. Only then does it report StrategyExpr as this node's type.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			// Wraps a unification or evaluation failure with the child and production names, so
			// the trace shows where the error arose.
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:recVarRef'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	/**
	 * Static, and none of its Lazy objects capture instance state: each one reads children and
	 * inherited values from the DecoratedNode passed to eval.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is the id child's own unparse. childAsIs(0) is cast straight to DecoratedNode
		// because the child is already a Decorated QName.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};
		// liftedStrategies is a collection attribute. The slot keeps a CAliftedStrategies instance
		// that is already present, and only the base value is set here, so the instance is created
		// at most once.
		if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The base is the list monoid's mempty, an empty list, because a variable
				// reference itself lifts no strategies.
				return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
			}
		});
		// attrRefName looks up the child QName's name in the inherited recVarNameEnv using String
		// equality. Every use of it below applies fromJust, so those uses fail when the name is
		// absent from the environment.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return Plookup.invoke(new common.OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// isTotal performs the same lookup in recVarTotalEnv and immediately decorates the
				// result to take fromJust. A name missing from that environment makes this
				// attribute fail rather than fall back to a default.
				return ((Decorable)Plookup.invoke(new common.OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr))).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
			}
		};
		// freeRecVars is also a collection attribute, created only when its slot is still empty;
		// the base is set below either way.
		if(synthesizedAttributes[Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAfreeRecVars(Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The base is a one-element list holding only the referenced name; a reference to
				// x, for example, contributes the list [x].
				return Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
			}
		});
		// partialTranslation and totalTranslation refer to each other, but only in opposite
		// branches of the same attrIsTotal test, so no cycle forms. When the attribute is total,
		// partial is asPartial of total and total is the access expression. Otherwise, total is
		// asTotal of partial and partial is the access expression.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// attrIsTotal receives env and the looked-up attribute name, both as unevaluated
				// thunks, and its Boolean result picks the branch.
				return PattrIsTotal.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((Decorable)context.synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
					}
				})).booleanValue() ? PasPartial.invoke(new common.OriginContext(context.undecorate(), null), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)) : new Paccess(new common.Thunk(new common.Thunk.Evaluable() {
					// In the non-total branch, builds the access expression base.attr. Here base
					// is the name of the enclosing signature's output element and attr is the
					// looked-up attribute name.
					@Override
					public final Object eval() {
						return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return PmakeName.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												// Walks from frame to its signature, then to the
												// signature's outputElement, then to that element's
												// elementName, decorating each intermediate value
												// with this context so its next synthesized
												// attribute can be read.
												return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												// Each Ploc built in these thunks is a fixed
												// location value attached to the new nodes; none is
												// taken from this node's own location annotation.
												return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(23), Integer.valueOf(919), Integer.valueOf(75), Integer.valueOf(37406), Integer.valueOf(37458));
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(23), Integer.valueOf(919), Integer.valueOf(75), Integer.valueOf(37406), Integer.valueOf(37458));
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(23), Integer.valueOf(919), Integer.valueOf(75), Integer.valueOf(37406), Integer.valueOf(37458));
							}
						})); }
				}), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The dot token that separates the base expression from the attribute
						// occurrence in the access.
						return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(75), Integer.valueOf(919), Integer.valueOf(76), Integer.valueOf(37458), Integer.valueOf(37459)));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								// makeQName turns the fromJust of attrRefName into the qualified
								// name of the attribute being accessed.
								return PmakeQName.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return ((Decorable)context.synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(76), Integer.valueOf(919), Integer.valueOf(108), Integer.valueOf(37459), Integer.valueOf(37491));
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(76), Integer.valueOf(919), Integer.valueOf(108), Integer.valueOf(37459), Integer.valueOf(37491));
							}
						})); }
				}), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(919), Integer.valueOf(23), Integer.valueOf(919), Integer.valueOf(108), Integer.valueOf(37406), Integer.valueOf(37491));
					}
				})); }
				};
		// totalTranslation mirrors partialTranslation. When attrIsTotal holds, it builds the same
		// base.attr access; otherwise it wraps partialTranslation with asTotal.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PattrIsTotal.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((Decorable)context.synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
					}
				})).booleanValue() ? new Paccess(new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return PmakeName.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(922), Integer.valueOf(23), Integer.valueOf(922), Integer.valueOf(75), Integer.valueOf(37597), Integer.valueOf(37649));
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(922), Integer.valueOf(23), Integer.valueOf(922), Integer.valueOf(75), Integer.valueOf(37597), Integer.valueOf(37649));
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(922), Integer.valueOf(23), Integer.valueOf(922), Integer.valueOf(75), Integer.valueOf(37597), Integer.valueOf(37649));
							}
						})); }
				}), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(922), Integer.valueOf(75), Integer.valueOf(922), Integer.valueOf(76), Integer.valueOf(37649), Integer.valueOf(37650)));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new PqNameAttrOccur(new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return PmakeQName.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return ((Decorable)context.synthesized(Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(922), Integer.valueOf(76), Integer.valueOf(922), Integer.valueOf(108), Integer.valueOf(37650), Integer.valueOf(37682));
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(922), Integer.valueOf(76), Integer.valueOf(922), Integer.valueOf(108), Integer.valueOf(37650), Integer.valueOf(37682));
							}
						})); }
				}), new common.Thunk(new common.Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return new Ploc(new StringCatter("StrategyExpr.sv"), Integer.valueOf(922), Integer.valueOf(23), Integer.valueOf(922), Integer.valueOf(108), Integer.valueOf(37597), Integer.valueOf(37682));
					}
				})) : PasTotal.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
					// asTotal receives the output element's typerep, read through the same frame,
					// signature and outputElement chain, and takes partialTranslation lazily as
					// its second argument.
					@Override
					public final Object eval() {
						// Differs from the chain used for the name only in its last step, which
						// reads typerep instead of elementName.
						return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
					}
				}), context.contextSynthesizedLazy(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
					}
				};
		}

	/**
	 * A single shared Prodleton; getProdleton returns this same object for every instance.
	 */
	public static final RTTIManager.Prodleton<PrecVarRef> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PrecVarRef> {
		public Prodleton() {
			
		}
		/**
		 * Rebuilds a node from an AST. It checks the result type, child count and annotation names
		 * first, then reifies the child and each annotation in turn, wrapping each failure with
		 * the part that failed.
		 */
		@Override
		public PrecVarRef reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; the names check below relies on the two
			// arrays lining up.
			assert(annotationNames.length == annotationASTs.length);
			final int genNameIndex = 0, locationIndex = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// A requested result type that does not unify with StrategyExpr is rejected before any
			// child or annotation is reified.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:recVarRef AST.");
			}
			// Any count other than one child fails here, and the message reports the count that
			// was actually received.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:recVarRef expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals requires the same names in the same order. So genName must come before
			// location, and any missing or extra annotation is rejected.
			final String[] expectedAnnotationNames = { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:recVarRef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_id; Object a_silver_compiler_extension_strategyattr_genName; Object a_silver_core_location;
			try {
				// The child is reified at Decorated QName, the same type that getType checks for.
				c_id = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]); 
			} catch (SilverException e) {
				// Names the production and the id child in the trace, wrapping the underlying
				// failure.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:recVarRef", "id", 1, 0, e);
			}
			try {
				// annotationASTs[0] is reified as a String and annotationASTs[1] as a Location,
				// the order the names check has already enforced.
				a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]); 
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:recVarRef", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]); 
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:recVarRef", "silver:core:location", e);
			}
			// Uses the constructor without an origin, so the rebuilt node carries a null origin.
			return new PrecVarRef(c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		/**
		 * Builds a node from ready values with no checks at all: children[0] is id, annos[0] is
		 * genName and annos[1] is location.
		 */
		@Override
		public PrecVarRef constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_id = children[counter]; counter++;
			// counter is reset so annotations are read from index 0 of annos, not from where the
			// scan of children stopped.
			counter = 0;
			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter]; counter++;
			final Object a_silver_core_location = annos[counter]; counter++;
			return new PrecVarRef(c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		@Override public String getName() {
			return "silver:compiler:extension:strategyattr:recVarRef";
		}
		@Override public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		/**
		 * Signature text that names the one child, id, as Decorated QName, with StrategyExpr as
		 * the result.
		 */
		@Override public String getTypeUnparse() {
			return "top::StrategyExpr ::= id::Decorated QName ";
		}
		@Override public int getChildCount() {
			return 1;
		}
		/**
		 * Two annotations, matching the two names that reify requires.
		 */
		@Override public int getAnnoCount() {
			return 2;
		}
		@Override public String[] getOccursInh() {
			return NStrategyExpr.occurs_inh;
		}
		@Override public String[] getChildTypes() {
			return childTypes;
		}
		@Override public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PrecVarRef> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public Factory() {
			
		}
		/**
		 * Ignores originCtx and passes children[0], annotations[0] and annotations[1] by position.
		 * Callers must therefore supply id, genName and location in that order.
		 */
		@Override
		public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrecVarRef(children[0], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried type: the Decorated QName argument, then the String genName and Location
			// location annotations, yielding StrategyExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "genName", "location" }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:recVarRef";
		}
	}
}
