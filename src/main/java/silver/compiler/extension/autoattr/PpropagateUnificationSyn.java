/*
 * Defines a production statement with two attribute names given as strings, a decorated attribute
 * name, and a location annotation. Its only equation of its own is an unparse. evalForward
 * rewrites it into an ordinary attribute definition on the production's output, of the form
 * out.syn = out.synPartial || out.inh.synPartial;, where out is the output name read from the
 * inherited frame's signature. Every instance shares the static equation tables;
 * initProductionAttributeDefinitions fills them and the overridden getters index into them. The
 * nested Prodleton and Factory build instances from reflected ASTs, from child arrays, or from a
 * generic invoke, always taking the children in the order inh, synPartial, syn.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.Por;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TOr_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.Pnew;

public final class PpropagateUnificationSyn extends NProductionStmt {
	/**
	 * Child positions. Factory.invoke reads its children array through these, and getChild,
	 * getChildLazy, reify and constructDirect use the same 0, 1, 2 order.
	 */
	public static final int i_inh = 0;
	public static final int i_synPartial = 1;
	public static final int i_syn = 2;
	public static final String[] childTypes = {null, null, null};
	/**
	 * Size of the per-production local attribute tables below, taken from the generated Init
	 * counter for this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateUnificationSyn;
	public static final String[] occurs_local = new String [PpropagateUnificationSyn.num_local_attrs];
	/**
	 * Equation tables shared by every instance of this production. A null slot means this
	 * production gives no equation for that attribute. In this class,
	 * initProductionAttributeDefinitions sets just the unparse slot of synthesizedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * One row per child. The rows for the two String children stay null, because only the syn
	 * child, a QName, takes inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[PpropagateUnificationSyn.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PpropagateUnificationSyn.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PpropagateUnificationSyn.num_local_attrs];
	static {
		// The syn child's row is sized to QName's inherited attribute count, so each of its
		// inherited attribute indexes has a slot.
		childInheritedAttributes[i_syn] = new Lazy[NQName.num_inh_attrs];
	}
	/**
	 * Each child field first holds whatever was passed in, possibly an unevaluated thunk. The
	 * matching getter overwrites it with the demanded value.
	 */
	private Object child_inh;
	private Object child_synPartial;
	private Object child_syn;
	/**
	 * demandedLocation goes to the NProductionStmt constructor as the location annotation. The
	 * children are stored as given, so none of them is forced at construction.
	 */
	public PpropagateUnificationSyn(final NOriginInfo origin, final Object __child_inh, final Object __child_synPartial, final Object __child_syn, final Object demandedLocation) {
		super(demandedLocation);
		this.child_inh = __child_inh;
		this.child_synPartial = __child_synPartial;
		this.child_syn = __child_syn;
	}
	/**
	 * Form without origin information; reify, constructDirect and Factory.invoke all construct
	 * through this one.
	 */
	public PpropagateUnificationSyn(final Object __child_inh, final Object __child_synPartial, final Object __child_syn, final Object demandedLocation) {
		this(null, __child_inh, __child_synPartial, __child_syn, demandedLocation);
	}
	public final StringCatter getChild_inh() {
		// Util.demand forces a thunk if there is one. Storing the result back means later calls
		// skip the evaluation. A non-StringCatter value fails here with ClassCastException.
		final StringCatter result = (StringCatter) Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	public final StringCatter getChild_synPartial() {
		final StringCatter result = (StringCatter) Util.demand(child_synPartial);
		child_synPartial = result;
		return result;
	}
	public final DecoratedNode getChild_syn() {
		// Same memoising pattern. The syn child must already be a DecoratedNode, not a bare node.
		final DecoratedNode result = (DecoratedNode) Util.demand(child_syn);
		child_syn = result;
		return result;
	}
	@Override
	public Object getChild(int i) {
		// Forces the requested child. Any index outside 0 to 2 yields null instead of throwing.
		switch(i) {
			case 0: return getChild_inh();
			case 1: return getChild_synPartial();
			case 2: return getChild_syn();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(int i) {
		// Unlike getChild, this returns the stored value without forcing it, so the result may
		// still be a thunk if no getter has run yet.
		switch(i) {
			case 0: return child_inh;
			case 1: return child_synPartial;
			case 2: return child_syn;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public boolean hasForward() {
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
	// The definition node takes six syntax parts in order: left-hand side, dot, attribute, equals
	// sign, right-hand expression and semicolon. Its overall span comes last.
	return new PattributeDef(new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return new PconcreteDefLHS(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// makeName turns the output's element name into a Name. The
							// OriginContext ties the new nodes to this production's undecorated
							// node.
							return PmakeName.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// Walks frame to signature to output element to element name,
									// decorating each step with this context and no extra
									// inherited attributes. The same chain is rebuilt separately
									// in each of the three places that need the output name.
									return ((Decorable) ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// Span of the whole left-hand side; the name, qName and LHS
									// nodes all reuse it.
									return new Ploc(new StringCatter("Unification.sv"), 105, 6, 105, 58, 3982, 4034);
								}
							}));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new Ploc(new StringCatter("Unification.sv"), 105, 6, 105, 58, 3982, 4034);
						}
					}));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new Ploc(new StringCatter("Unification.sv"), 105, 6, 105, 58, 3982, 4034);
				}
			}));
		}
	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			// Dot token between the output name and the attribute being defined.
			return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("Unification.sv"), 105, 58, 105, 59, 4034, 4035));
		}
	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return new PqNameAttrOccur(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// new undecorates the syn child so a plain QName goes into the new tree.
					// childDecoratedLazy(2) passes the child without forcing it at this point.
					return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new Ploc(new StringCatter("Unification.sv"), 105, 59, 105, 75, 4035, 4051);
				}
			}));
		}
	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return new TEqual_t(new StringCatter("="), new Ploc(new StringCatter("Unification.sv"), 105, 76, 105, 77, 4052, 4053));
		}
	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			// Right-hand side is a logical or. Its left operand reads synPartial directly on the
			// output. Its right operand reads synPartial through the output's inh attribute.
			return new Por(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new Paccess(new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return PmakeName.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return ((Decorable) ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
												}
											}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new Ploc(new StringCatter("Unification.sv"), 106, 8, 106, 60, 4062, 4114);
												}
											}));
										}
									}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Ploc(new StringCatter("Unification.sv"), 106, 8, 106, 60, 4062, 4114);
										}
									}));
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new Ploc(new StringCatter("Unification.sv"), 106, 8, 106, 60, 4062, 4114);
								}
							}));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("Unification.sv"), 106, 60, 106, 61, 4114, 4115));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new PqNameAttrOccur(new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// makeQName builds a qualified name from the synPartial string
									// (child 1), taken as is without decoration.
									return PmakeQName.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(1), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Ploc(new StringCatter("Unification.sv"), 106, 61, 106, 79, 4115, 4133);
										}
									}));
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new Ploc(new StringCatter("Unification.sv"), 106, 61, 106, 79, 4115, 4133);
								}
							}));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Span of the whole access expression to the left of ||.
							return new Ploc(new StringCatter("Unification.sv"), 106, 8, 106, 79, 4062, 4133);
						}
					}));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The || token between the two operands.
					return new TOr_t(new StringCatter("||"), new Ploc(new StringCatter("Unification.sv"), 106, 80, 106, 82, 4134, 4136));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Outer access: the inner access below yields out.inh, and this one selects
					// synPartial from that.
					return new Paccess(new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new Paccess(new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return PmakeName.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return ((Decorable) ((Decorable) ((Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
														}
													}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return new Ploc(new StringCatter("Unification.sv"), 107, 8, 107, 60, 4145, 4197);
														}
													}));
												}
											}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new Ploc(new StringCatter("Unification.sv"), 107, 8, 107, 60, 4145, 4197);
												}
											}));
										}
									}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Ploc(new StringCatter("Unification.sv"), 107, 8, 107, 60, 4145, 4197);
										}
									}));
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("Unification.sv"), 107, 60, 107, 61, 4197, 4198));
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new PqNameAttrOccur(new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											// Child 0, the inh string, supplies the middle
											// attribute in out.inh.synPartial.
											return PmakeQName.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new Ploc(new StringCatter("Unification.sv"), 107, 61, 107, 72, 4198, 4209);
												}
											}));
										}
									}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Ploc(new StringCatter("Unification.sv"), 107, 61, 107, 72, 4198, 4209);
										}
									}));
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new Ploc(new StringCatter("Unification.sv"), 107, 8, 107, 72, 4145, 4209);
								}
							}));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("Unification.sv"), 107, 72, 107, 73, 4209, 4210));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new PqNameAttrOccur(new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// Child 1 again, naming the final attribute selected from
									// out.inh.
									return PmakeQName.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(1), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Ploc(new StringCatter("Unification.sv"), 107, 73, 107, 91, 4210, 4228);
										}
									}));
								}
							}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new Ploc(new StringCatter("Unification.sv"), 107, 73, 107, 91, 4210, 4228);
								}
							}));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new Ploc(new StringCatter("Unification.sv"), 107, 8, 107, 91, 4145, 4228);
						}
					}));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Span covering both operands, from the start of the first access to the end
					// of the second.
					return new Ploc(new StringCatter("Unification.sv"), 106, 8, 107, 91, 4062, 4228);
				}
			}));
		}
	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			// Closing semicolon of the generated definition.
			return new TSemi_t(new StringCatter(";"), new Ploc(new StringCatter("Unification.sv"), 107, 91, 107, 92, 4228, 4229));
		}
	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			// Span of the entire generated definition, from its first line to its last.
			return new Ploc(new StringCatter("Unification.sv"), 105, 6, 107, 92, 3982, 4229);
		}
	}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(int i) {
		// A null slot means the forward tree gets no inherited attribute override from this
		// production for index i.
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(int i) {
		return localAttributes[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		// Bounds the index accepted by getLocal and getNameOfLocalAttr; larger indexes throw on
		// the array access.
		return PpropagateUnificationSyn.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int i) {
		return PpropagateUnificationSyn.occurs_local[i];
	}
	@Override
	public String getName() {
		// Fully qualified Silver name, the same string that Prodleton.getName and Factory.toString
		// return.
		return "silver:compiler:extension:autoattr:propagateUnificationSyn";
	}
	@Override
	public final TypeRep getType() {
		try {
			// A failed unification of inh with String raises an internal error. A SilverException
			// from this step is wrapped with a message naming the child.
			if(!TypeRep.unify(new BaseTypeRep ("String"), Reflection.getType(getChild_inh()))) { throw new SilverInternalError("Unification failed."); }
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:propagateUnificationSyn'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep ("String"), Reflection.getType(getChild_synPartial()))) { throw new SilverInternalError("Unification failed."); }
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:propagateUnificationSyn'", ex);
		}
		try {
			// syn must unify with Decorated QName, not with plain QName.
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep ("silver:compiler:definition:core:QName")), Reflection.getType(getChild_syn()))) { throw new SilverInternalError("Unification failed."); }
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:propagateUnificationSyn'", ex);
		}
		// The result type does not depend on the children; only the checks above can make this
		// method fail.
		return new BaseTypeRep ("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Installs the shared equations into the static tables. It must run before any instance's
	 * unparse is demanded, or that slot is still null.
	 */
	static void initProductionAttributeDefinitions() {
		PpropagateUnificationSyn.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The unparse is "propagate ", then the syn child's own unparse, then ";". With
				// syn unparsing to foo, the result is propagate foo;. The two string children do
				// not appear in it.
				OriginContext originCtx = context.originCtx; return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter) ((DecoratedNode) context.childDecorated(2)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
			}
		};
	}
	/**
	 * Single shared reflection helper, returned by every instance's getProdleton.
	 */
	public static final Prodleton prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateUnificationSyn> {
		@Override
		public PpropagateUnificationSyn reify(NAST origAST, ConsCell regions, TypeRep givenExpectedType, NAST[] childASTs, String[] annotationNames, NAST[] annotations) {
			// Checked only when the JVM runs with assertions enabled.
			assert(annotationNames.length == annotations.length);
			int pos = 0;
			TypeRep expectedType = new BaseTypeRep ("silver:compiler:definition:core:ProductionStmt");
			// If the caller expects any type that does not unify with ProductionStmt, it gets a
			// SilverError naming both types.
			if(!TypeRep.unify(givenExpectedType, expectedType)) {
				throw new SilverError("reify is constructing " + givenExpectedType.toString() + ", but found " + expectedType.toString() + " production silver:compiler:extension:autoattr:propagateUnificationSyn AST.");
			}
			// Any other arity is rejected before any child is reified.
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateUnificationSyn expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotations = {"silver:core:location"};
			// Arrays.equals needs the same names in the same order, so extra, missing or renamed
			// annotations are rejected. After this check, annotations[0] below is the location.
			if(!Arrays.equals(annotationNames, expectedAnnotations)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateUnificationSyn expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object child_inh = null;
			Object child_synPartial = null;
			Object child_syn = null;
			Object demandedLocation = null;
			try {
				// Both string children are reified as String; the third child is reified below as
				// Decorated QName.
				child_inh = Reflection.reify(regions, new BaseTypeRep ("String"), childASTs[0]);
				child_synPartial = null;
			} catch(SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSyn", "inh", 3, pos, ex);
			}
			// Advances to the next child index, so a failure in the next step reports position 1.
			pos++;
			try {
				child_synPartial = Reflection.reify(regions, new BaseTypeRep ("String"), childASTs[1]);
				child_syn = null;
			} catch(SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSyn", "synPartial", 3, pos, ex);
			}
			pos++;
			try {
				child_syn = Reflection.reify(regions, new DecoratedTypeRep(new BaseTypeRep ("silver:compiler:definition:core:QName")), childASTs[2]);
				demandedLocation = null;
			} catch(SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSyn", "syn", 3, pos, ex);
			}
			pos++;
			// Reset to count annotations; the annotation error below reports the annotation by
			// name.
			pos = 0;
			try {
				// The single annotation is reified as silver:core:Location and becomes
				// demandedLocation.
				demandedLocation = Reflection.reify(regions, new BaseTypeRep ("silver:core:Location"), annotations[0]);
			} catch(SilverException ex) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSyn", "silver:core:location", ex);
			}
			// Built without origin information, with the location passed as the demanded location.
			return new PpropagateUnificationSyn(child_inh, child_synPartial, child_syn, demandedLocation);
		}
		@Override
		public PpropagateUnificationSyn constructDirect(Object[] children, Object[] annotations) {
			int c = 0;
			Object ch0 = children[c++];
			Object ch1 = children[c++];
			Object ch2 = children[c++];
			c = 0;
			Object an0 = annotations[c++];
			return new PpropagateUnificationSyn(ch0, ch1, ch2, an0);
		}
		public String getName() { return "silver:compiler:extension:autoattr:propagateUnificationSyn"; }
		/**
		 * Instances belong to the ProductionStmt nonterminal, whose nonterminalton is shared with
		 * its other productions.
		 */
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionStmt ::= inh::String synPartial::String syn::PartiallyDecorated QName "; }
		/**
		 * Matches getNumberOfChildren and the three-child check in reify.
		 */
		public int getChildCount() { return 3; }
		/**
		 * Only the location annotation, as reify requires.
		 */
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return PpropagateUnificationSyn.occurs_inh; }
		public String[] getChildTypes() { return PpropagateUnificationSyn.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PpropagateUnificationSyn.childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PpropagateUnificationSyn> getProdleton() { return prodleton; }
	/**
	 * Shared factory used to build this production generically from child and annotation arrays.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PpropagateUnificationSyn(children[i_inh], children[i_synPartial], children[i_syn], annotations[0]); }
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep (3, new String[] {"location"}), new BaseTypeRep ("String")), new BaseTypeRep ("String")), new DecoratedTypeRep(new BaseTypeRep ("silver:compiler:definition:core:QName"))), new BaseTypeRep ("silver:core:Location")), new BaseTypeRep ("silver:compiler:definition:core:ProductionStmt")); }
		@Override
		public final String toString() { return "silver:compiler:extension:autoattr:propagateUnificationSyn"; }
	}
}
