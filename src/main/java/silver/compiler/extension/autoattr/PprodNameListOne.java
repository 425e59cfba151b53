/*
 * Implements the tree node for a production-name list that holds exactly one name, as a single
 * QName child plus a location annotation. The static tables are shared by every instance and are
 * filled by initProductionAttributeDefinitions. After that, decorated nodes read their equations
 * from those tables by index. The equations give the unparse of the child and a one-element names
 * list holding the looked-up full name. They also add to the errors collection the lookup's own
 * errors, plus an error when the name resolves to something that is not a production declaration.
 * Prodleton rebuilds nodes from reflected ASTs or from raw arrays, and Factory builds them from
 * children and annotation arrays.
 */
package silver.compiler.extension.autoattr;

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
import common.PatternLazy;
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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PprodDcl;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PprodNameListOne extends NProdNameList {
	/**
	 * Index of child n, used for the slot in childTypes and childInheritedAttributes and for
	 * childDecorated(0) in the equations below.
	 */
	public static final int i_n = 0;
	public static final String[] childTypes = {"silver:compiler:definition:core:QName"};
	
	/**
	 * The number of locals comes from the shared Init counter, so occurs_local, localAttributes
	 * and localInheritedAttributes must all be sized from this same value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_prodNameListOne;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static, so one set of equations serves every instance; slots are addressed
	 * by attribute indices defined in Init.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProdNameList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProdNameList.num_syn_attrs];
	/**
	 * There is one row per child; the static block sizes row 0 to the QName inherited-attribute
	 * count, so indices for child n must come from that nonterminal's numbering.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * There is one entry per child, and the -1 marks child n.
	 */
	public static final int[] childInhContextTypeVars  = new int[] {-1};
	public static final int[] localInhContextTypeVars  = new int[num_local_attrs];
	
	static {
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	}

	/**
	 * Holds either an unevaluated value or, once getChild_n has run, the demanded QName itself.
	 */
	private Object child_n;

	/**
	 * The origin argument is not stored; only the location annotation reaches the superclass.
	 */
	public PprodNameListOne(final NOriginInfo origin, Object c_n, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_n = c_n;
	}

	public PprodNameListOne(Object c_n, Object a_silver_core_location) {
		this(null, c_n, a_silver_core_location);
	}

	/**
	 * Demands the child and writes the result back, so later calls skip re-evaluation and return
	 * the same object.
	 */
	public final NQName getChild_n() {
		final NQName result = (NQName) Util.demand(child_n);
		child_n = result;
		return result;
	}

	/**
	 * Any index other than 0 yields null instead of throwing.
	 */
	public Object getChild(int index) {
		switch (index) {
			case 0: return getChild_n();
			default: return null;
		}
	}
	
	/**
	 * Unlike getChild, this returns the stored value without demanding it, so it may still be
	 * unevaluated.
	 */
	public Object getChildLazy(int index) {
		switch (index) {
			case 0: return child_n;
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Looks up the shared table; an index with no registered equation gives null, because array
	 * slots default to null.
	 */
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
	
	/**
	 * No forward exists, so callers must check this before calling evalForward, which only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:prodNameListOne erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }
	
	public Lazy getLocal(int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:compiler:extension:autoattr:prodNameListOne";
	}
	
	/**
	 * Unifies QName with the runtime type of the demanded child; a failed unification, or any
	 * SilverException raised while checking, is rethrown as a TraceException that names child n.
	 */
	public final TypeRep getType() {
		try {
			if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_n())) ) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException ex) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:autoattr:prodNameListOne'", ex);
		}
		return new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
	}

	/**
	 * Fills the shared synthesized-attribute table, so it must run before any instance's
	 * attributes are demanded.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse passes the child's own unparse straight through.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};
		
		// Builds a one-element list whose head is a thunk, so the lookup's full name is only
		// computed when the list element is read.
		synthesizedAttributes[Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Pcons.invoke(
					new OriginContext(context.undecorate(), null),
					new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
						}
					}),
					ConsCell.nil
				);
			}
		};
		
		// The errors slot holds a collection shared with other contributions, so it is created
		// only if still empty; replacing an existing collection would drop pieces added elsewhere.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
			((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		});
		
		// By now the slot was filled just above, so this check leaves the existing collection in
		// place before the second piece is added.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
			((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Second piece: when the lookup found nothing it contributes an empty list, so
				// this piece only judges names that did resolve.
				return ((Boolean)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() ? new Thunk(new Thunk.Evaluable<ConsCell>() {
					public final ConsCell eval() {
						// The found declaration, demanded only when the match below runs.
						Thunk<NValueDclInfo> __SV_LOCAL_28416___match_expr_28417 = new Thunk(new Thunk.Evaluable<NValueDclInfo>() {
							public final NValueDclInfo eval() {
								return (NValueDclInfo)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
							}
						});
						return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
							public final ConsCell eval() {
								// Match-failure result: a one-element list holding an err at the
								// child's location. For a name foo that resolves to a
								// non-production declaration, the message reads "foo is not a
								// production".
								Thunk<ConsCell> __SV_LOCAL_28415___match_fail_28414 = new Thunk(new Thunk.Evaluable<ConsCell>() {
									public final ConsCell eval() {
										return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
											public final ConsCell eval() {
												new Thunk(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														return (ConsCell) Util.uncheckedCast(
															Perror.invoke(
																new OriginContext(context.undecorate(), null),
																new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Propagate.sv:168:6\n")
															)
														);
													}
												});
												return Pcons.invoke(
													new OriginContext(context.undecorate(), null),
													new Thunk(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return new Perr(
																new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
																new Thunk(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return ((Alocation) Util.uncheckedCast(
																			Pnew.invoke(
																				new OriginContext(context.undecorate(), null),
																				context.childDecoratedLazy(0)
																			)
																		)).getAnno_silver_core_location();
																	}
																}),
																new Thunk(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
																			context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
																			new StringCatter(" is not a production")
																		}, null);
																	}
																})
															);
														}
													}),
													ConsCell.nil
												);
											}
										}).eval();
									}
								});
								// Matches on the decorated declaration. It first tests the
								// production-declaration case, then retries through the forward,
								// then falls back to the failure result.
								return new PatternLazy<DecoratedNode, ConsCell>() {
									public final ConsCell eval(final DecoratedNode context, final DecoratedNode scrutineeIter) {
										DecoratedNode scrutinee = scrutineeIter;
										
										Node scrutineeNode = scrutinee.undecorate();
										// A production declaration matches, and the branch returns
										// an empty list, so no error is added.
										if(scrutineeNode instanceof PprodDcl) {
											Thunk<DecoratedNode> __SV_LOCAL_28418_dcl = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}
											});
											Thunk<Boolean> __SV_LOCAL_28419___wildcard = new Thunk(new Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													return (Boolean)scrutinee.childAsIs(1);
												}
											});
											// The bound dcl and wildcard thunks are never read;
											// this branch always produces nil.
											return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													Thunk<ConsCell> __SV_LOCAL_28420___match_fail_28421 = new Thunk(new Thunk.Evaluable<ConsCell>() {
														public final ConsCell eval() {
															return (ConsCell)__SV_LOCAL_28415___match_fail_28414.eval();
														}
													});
													return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
														public final ConsCell eval() {
															new Thunk(new Thunk.Evaluable<ConsCell>() {
																public final ConsCell eval() {
																	return (ConsCell)__SV_LOCAL_28420___match_fail_28421.eval();
																}
															});
															return ConsCell.nil;
														}
													}).eval();
												}
											}).eval();
										}
										
										// A declaration that is not itself a production
										// declaration but forwards is matched again against its
										// forward. So a forward chain that ends in a production
										// declaration still counts as a production.
										if(scrutineeIter.undecorate().hasForward()) {
											return this.eval(context, scrutineeIter.forward());
										}
										
										// There is no production declaration and no forward left,
										// so the "is not a production" error is returned.
										return (ConsCell)__SV_LOCAL_28415___match_fail_28414.eval();
									}
								}.eval(context, ((NValueDclInfo)__SV_LOCAL_28416___match_expr_28417.eval()).decorate(context, (Lazy[])null));
							}
						}).eval();
					}
				}).eval() : ConsCell.nil;
			}
		});
	}

	/**
	 * A single shared instance describing this production for reflection.
	 */
	public static final RTTIManager.Prodleton<PprodNameListOne> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PprodNameListOne> {
		/**
		 * Rebuilds a node from an AST. It checks the result type, the child count and the
		 * annotation names, then reifies the child and the annotation, wrapping any failure in a
		 * trace exception that names the part.
		 */
		public PprodNameListOne reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Each annotation name must pair with exactly one annotation AST.
			assert(annotationNames.length == annotationASTs.length);
			
			int ia_silver_core_location = 0;
			
			// Check unification of result type against declared result type
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
			if( !TypeRep.unify(resultType, givenType) ) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:prodNameListOne AST.");
			}
			
			// Check the number of children is correct
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:autoattr:prodNameListOne expected 1 child(ren), but got " + childASTs.length + ".");
			}
			
			// Check annotations
			final String expectedAnnotationNames[] = new String[] { "silver:core:location" };
			
			// Arrays.equals compares element by element in order, so the names must be exactly the
			// single location annotation.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:prodNameListOne expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			// Both finals are assigned inside the try blocks, which either succeed or throw, so
			// they are set by the time the constructor runs.
			final Object child0, anno0;
			try {
				child0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(SilverException ex) {
				// The trace names child n, so a failure deep inside the QName can be tied back to
				// this production.
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListOne", "n", 1, 0, ex);
			}
			
			try {
				anno0 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException ex) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:prodNameListOne", "silver:core:location", ex);
			}
			
			return new PprodNameListOne(child0, anno0);
		}
		
		@Override
		public PprodNameListOne constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			
			counter = 0;
			final Object child0 = children[counter];
			counter++;
			
			counter = 0;
			final Object anno0 = annos[counter];
			counter++;
			
			return new PprodNameListOne(child0, anno0);
		}
		
		public String getName() {
			return "silver:compiler:extension:autoattr:prodNameListOne";
		}
		
		public RTTIManager.Nonterminalton<NProdNameList> getNonterminalton() {
			return NProdNameList.nonterminalton;
		}
		
		public String getTypeUnparse() {
			// Signature text used when describing this production: one QName child named n,
			// producing ProdNameList.
			return "top::ProdNameList ::= n::QName ";
		}
		
		/**
		 * Must agree with getNumberOfChildren and with the length check in reify.
		 */
		public int getChildCount() {
			return 1;
		}
		
		/**
		 * Must agree with the single expected annotation checked in reify.
		 */
		public int getAnnoCount() {
			return 1;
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

	public RTTIManager.Prodleton<PprodNameListOne> getProdleton() {
		return prodleton;
	}

	/**
	 * Builds nodes from positional arrays; children[0] becomes n and annotations[0] the location.
	 */
	public static final NodeFactory<NProdNameList> factory = new Factory();
	public static final class Factory extends NodeFactory<NProdNameList> {
		/**
		 * The origin context is not passed on; the two-argument constructor supplies a null
		 * origin.
		 */
		public final NProdNameList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PprodNameListOne(children[0], annotations[0]);
		}

		/**
		 * The type reads as a function taking one positional QName and a named location annotation
		 * of type Location, returning ProdNameList.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"));
		}
		
		public final String toString() {
			return "silver:compiler:extension:autoattr:prodNameListOne";
		}
	}

}
