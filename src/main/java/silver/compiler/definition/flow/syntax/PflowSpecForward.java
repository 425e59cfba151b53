/*
 * Models the 'forward' entry of an inherited-attribute flow specification as a tree node with one
 * child, the forward keyword token, and a location annotation. All attribute definitions live in
 * static tables shared by every instance, and the instance accessors only index into them.
 * initProductionAttributeDefinitions fills those tables and must run before any attribute is
 * demanded. At evaluation time the node looks up the flow type spec for the nonterminal named by
 * the inherited onNt attribute and picks its "forward" entry. It builds inhList and refList from
 * that entry's pair and reports an error when there is no such entry; Prodleton and Factory build
 * instances from reflected ASTs or from plain arrays.
 */
package silver.compiler.definition.flow.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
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

import silver.compiler.definition.core.TForward_kwd;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.langutil.CAerrors;

/**
 * Production of NFlowSpecInh that never forwards: every attribute comes from the static tables
 * below, and hasForward is fixed to false.
 */
public final class PflowSpecForward extends silver.compiler.definition.flow.syntax.NFlowSpecInh {
	/**
	 * Index of the only child; getChild and getChildLazy switch on this value.
	 */
	public static final int i__G_0 = 0;

	
	/**
	 * One entry per child, matching the single child; the entry is null.
	 */
	public static final String[] childTypes = {null
	};

	
	/**
	 * Count of local attributes taken from Init; it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars, so they all share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward;

	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by all instances; a slot stays null unless
	 * initProductionAttributeDefinitions assigns it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.flow.syntax.NFlowSpecInh.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.flow.syntax.NFlowSpecInh.num_syn_attrs];
	/**
	 * Outer length 1 matches the single child, which is indexed by i__G_0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Holds -1 for the single child.
	 */
	public static final int[] childInhContextTypeVars = {-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds either an unevaluated value or, once getChild__G_0 has run, the demanded keyword token
	 * that replaced it.
	 */
	private Object child;

	/**
	 * The location goes to the superclass, while the child is stored as given and is not forced
	 * here.
	 */
	public PflowSpecForward(final NOriginInfo origin, final Object child, final Object silver_core_location) {
		super(silver_core_location);
		this.child = child;
	}

	public PflowSpecForward(final Object child, final Object silver_core_location) {
		this(null, child, silver_core_location);
	}

	/**
	 * Index 0 forces and caches the child through getChild__G_0; any other index yields null
	 * rather than throwing.
	 */
	@SuppressWarnings("unchecked") @Override public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the stored field unforced, so the result is a thunk or the cached token depending on
	 * whether getChild ran first.
	 */
	@SuppressWarnings("unchecked") @Override public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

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
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public RTTIManager.Prodleton<PflowSpecForward> getProdleton() { 
		return prodleton; 
	}
	public static final RTTIManager.Prodleton<PflowSpecForward> prodleton = new Prodleton();  
	public static final class Prodleton extends RTTIManager.Prodleton<PflowSpecForward> {
		@Override
		public String getName() { 
			return "silver:compiler:definition:flow:syntax:flowSpecForward"; 
		}
	
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.flow.syntax.NFlowSpecInh> getNonterminalton() { 
			return silver.compiler.definition.flow.syntax.NFlowSpecInh.nonterminalton; 
		}
	
		@Override
		public String getTypeUnparse() { 
			return "top::FlowSpecInh ::= 'forward' "; 
		}
	
	
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 1;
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

	
	
		@Override
		public PflowSpecForward reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Rebuilds a node from an AST in a fixed order: the result type must unify, there must
			// be exactly one child AST, the annotations must be exactly the location, and then the
			// child and the location are reified. Each reification failure is rewrapped with the
			// production name and the child or annotation name so the error can be traced.
			assert(annotationNames.length == annotationASTs.length);
	
			final int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh");
			// Unification may bind a type variable in resultType to FlowSpecInh; any other
			// concrete nonterminal makes this throw.
			if (!TypeRep.unify(resultType, givenType)) { 
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:flowSpecForward AST.");
			}
	
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecForward expected 1 child(ren), but got " + childASTs.length + ".");
			}
	
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so an empty array or any extra annotation
			// name fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecForward expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}	
			Object child = null;Object silver_core_location;

			try {
				// The child AST must reify as a Forward_kwd token, or the SilverException is
				// rethrown below with the child name "_G_0".
				child = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), childASTs[0]);
				silver_core_location = null;
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecForward", "_G_0", 1, 0, se);
			}

			try {
				silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException se) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecForward", "silver:core:location", se);
			}
			return new PflowSpecForward(child, silver_core_location);
		}
		
		@Override
		public PflowSpecForward constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			final Object child;
			final Object silver_core_location; 
			counter = 0;
			child = children[counter];
			counter++;
			counter = 0;
			silver_core_location = annos[counter];
			counter++;
		return new PflowSpecForward(child, silver_core_location);
		}
	}

	
	
	/**
	 * Forces the child and writes the result back into the field, so later calls skip
	 * re-evaluation; a value that is not a TForward_kwd fails on the cast.
	 */
	public final TForward_kwd getChild__G_0() {
		final TForward_kwd undecorated = (TForward_kwd)Util.demand(child);
		child = undecorated;
		return undecorated;
	}
	

	
	/**
	 * Returning false keeps evalForward, which only throws, from being a valid path.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:flow:syntax:flowSpecForward erroneously claimed to forward");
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
	public String getName() {
		return "silver:compiler:definition:flow:syntax:flowSpecForward";
	}

	/**
	 * Checks that the child's runtime type unifies with Forward_kwd and wraps any failure with the
	 * child name; when the check passes, the result is always FlowSpecInh.
	 */
	@Override
	public final TypeRep getType() {
		try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), Reflection.getType((TForward_kwd)this.getChild__G_0()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:flow:syntax:flowSpecForward'", e);
	}
		return new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh");
	}
		

	

	/**
	 * Builds nodes from arrays, taking children[0] as the keyword and annotations[0] as the
	 * location; originCtx is not used.
	 */
	public static final class Factory extends NodeFactory<silver.compiler.definition.flow.syntax.NFlowSpecInh> {
		public final silver.compiler.definition.flow.syntax.NFlowSpecInh invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PflowSpecForward(children[0], annotations[0]);
		}


		/**
		 * Curried function type: one positional Forward_kwd, then the named location of type
		 * Location, returning FlowSpecInh.
		 */
		public final AppTypeRep getType() {			return new AppTypeRep(
										new AppTypeRep(
														new AppTypeRep(
																		new FunctionTypeRep(1, 
																														new String[]{"location"}															),
																				new BaseTypeRep("silver:compiler:definition:core:Forward_kwd")),
																	new BaseTypeRep("silver:core:Location")),
												new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh")
							);
		
		}

		public final String toString() {
			return "silver:compiler:definition:flow:syntax:flowSpecForward";
		}
	}
	public static final NodeFactory<silver.compiler.definition.flow.syntax.NFlowSpecInh> factory = new Factory();


		
	/**
	 * Fills the static tables once for the class. Collection attributes are created only when
	 * their slot is still null, so other contributors can share them: errors gets an added piece,
	 * while inhList and refList get a base value.
	 */
	static void initProductionAttributeDefinitions() {
		// Defined attribute silver_langutil_unparse on silver:compiler:definition:flow:syntax:FlowSpecInh
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new Lazy() {
			// The unparse is the constant "forward", regardless of the child.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new common.StringCatter("forward");
			}
		};
	

		// Defined attribute silver_compiler_definition_flow_syntax_FlowSpec_sv_237_2_specs on silver:compiler:definition:flow:syntax:flowSpecForward
		localAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_237_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = new Lazy() {
			// specs asks getFlowTypeSpecFor for the entries of the nonterminal whose typeName
			// comes from decorating the inherited onNt type; the name is wrapped in a thunk so it
			// is computed only when that call needs it, and flowEnv is passed lazily.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.flow.env.PgetFlowTypeSpecFor.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((common.Decorable)context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
					}
				}), context.contextInheritedLazy(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh));
			}
		};
	

		// Defined attribute silver_compiler_definition_flow_syntax_FlowSpec_sv_238_2_forwardSpec on silver:compiler:definition:flow:syntax:flowSpecForward
		localAttributes[Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_238_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = new Lazy() {
			// forwardSpec searches specs for the key "forward" using string equality; the result
			// is an optional that the errors match treats as just or nothing.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return silver.core.Plookup.invoke(new OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Eq_String(), new common.StringCatter("forward"), context.localAsIsLazy(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_237_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward));
			}
		};
	

		// Defined attribute silver_langutil_errors on silver:compiler:definition:flow:syntax:FlowSpecInh
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Thunk(new Thunk.Evaluable<ConsCell>() {
					public final ConsCell eval() {
						final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
							public final DecoratedNode eval() {
								return context.localDecorated(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_238_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward);
							}
						});
						return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
							public final ConsCell eval() {
								final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
									public final ConsCell eval() {
										return (ConsCell)(ConsCell)Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:syntax FlowSpec.sv:241:4\n")));
									}
								});
								return (new PatternLazy<DecoratedNode, ConsCell>() {
									public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// Each pass tests the current scrutinee; if it is neither
										// just nor nothing, it steps to its forward, until one
										// matches or a node without a forward ends the loop.
										while(true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.undecorate();
											if(scrutineeNode instanceof Pjust) {
												final Thunk matchPrimitive_1 = new Thunk(new Thunk.Evaluable<NPair>() {
													public final NPair eval() {
														return (NPair)scrutinee.childAsIs(0);
													}
												});
												return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														final Thunk nestedMatchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																return (ConsCell)(ConsCell)matchFail.eval();
															}
														});
														// The pair inside the just is not examined, so any
														// found spec gives an empty error list.
														return ConsCell.nil;
													}
												})).eval();
												
											} else if(scrutineeNode instanceof Pnothing) {
												
												// One-element list holding an err; for an onNt type
												// named Expr, the message reads "to use the forward
												// set for nonterminal Expr in a flow type, 'forward'
												// must also have an explicit flow type".
												return Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.langutil.Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																// new undecorates this node so its location
																// annotation can be read for the error position.
																return ((Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
															}
														}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new common.StringCatter(new common.StringCatter("to use the forward set for nonterminal "), new common.StringCatter(((common.StringCatter)((common.Decorable)context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type)), new common.StringCatter(" in a flow type, 'forward' must also have an explicit flow type")));
															}
														}));
													}
												}), ConsCell.nil);
												
											} else if (!scrutineeIter.undecorate().hasForward()) {
												// No case matched and there is no forward to follow,
												// so the match-failure error is raised with the
												// source position text.
												return (ConsCell)(ConsCell)matchFail.eval();
											} else {scrutineeIter = scrutineeIter.forward();}

										}
									}
								}.eval(context, (DecoratedNode)matchExpr.eval()));
							}
						})).eval();
					}
				}).eval();
			}
		});
	

		// Defined attribute silver_compiler_definition_flow_syntax_inhList on silver:compiler:definition:flow:syntax:FlowSpecInh
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAinhList(Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// transformUndecorate hands fromMaybe the undecorated optional rather than its
				// decorated form.
				return Util.<Decorable>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Ppair(ConsCell.nil, ConsCell.nil);
					}
				}), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_238_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward)))).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
			}
		});
	

		// Defined attribute silver_compiler_definition_flow_syntax_refList on silver:compiler:definition:flow:syntax:FlowSpecInh
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CArefList(Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter("forward"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return Util.<Decorable>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Ppair(ConsCell.nil, ConsCell.nil);
							}
						}), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_flow_syntax_FlowSpec_sv_238_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward)))).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
					}
				}));
			}
		});
	

	}
}
