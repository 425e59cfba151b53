/*
 * Expands a `thread inh, syn on children;` production statement into ordinary attribute
 * definitions by forwarding. The local lhsName reads the left-hand side's element name from the
 * inherited frame's signature. evalForward pairs each name in children with the one before it, and
 * turns only pairs that end at that left-hand side into `later.syn = earlier.attr;`. It then joins
 * all resulting statements with productionStmtAppend, starting from an error statement with an
 * empty message list. Children and attribute tables follow the same lazy-storage, static-table
 * scheme as PtcMonoidAttributeDcl. initProductionAttributeDefinitions installs the unparse
 * equation and lhsName, and must run before either is looked up. Prodleton and Factory build nodes
 * from ASTs or arrays.
 */
package silver.compiler.extension.autoattr;

import common.Node;
import common.NodeFactory;
import common.OriginContext;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pfoldr;
import silver.core.Pimplode;
import silver.core.Ptail;
import silver.core.PzipWith;

/**
 * Children inh and syn are attribute names held as Strings, and children is a list of Name nodes
 * in the order the value is threaded through.
 */
public final class PthreadSynDcl extends NProductionStmt {
	/**
	 * Child positions used by getChild, getChildLazy, reify, constructDirect and Factory.
	 * evalForward reads the inh and syn names at 0 and 1 and the name list at 2.
	 */
	public static final int i_inh = 0;
	public static final int i_syn = 1;
	public static final int i_children = 2;
	/**
	 * None of the three children is a nonterminal (two Strings and a list), so each entry is null
	 * and no per-child inherited array is allocated below.
	 */
	public static final String[] childTypes = {
		null,
		null,
		null
	};
	/**
	 * Sizes the local tables; the lhsName local defined in initProductionAttributeDefinitions
	 * takes one of these slots by its Init number.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadSynDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static tables sized by NProductionStmt's attribute counts, so each equation placed in them
	 * applies to every instance.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {
		-1,
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds the constructor's value until its getter stores the demanded result in its
	 * place.
	 */
	private Object child_inh;
	private Object child_syn;
	private Object child_children;
	/**
	 * Same as the next constructor, with null origin notes.
	 */
	public PthreadSynDcl(final Object inh, final Object syn, final Object children, final Object anno_silver_core_location) {
		this(null, inh, syn, children, anno_silver_core_location);
	}
	/**
	 * Children are stored as given without being demanded. The location is handed to the
	 * NProductionStmt constructor.
	 */
	public PthreadSynDcl(final NOriginInfo originNotes, final Object inh, final Object syn, final Object children, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.child_inh = inh;
		this.child_syn = syn;
		this.child_children = children;
		
	}
	/**
	 * Demands the inh name, casts it to StringCatter and writes it back, so the field then holds
	 * the demanded value. getChild_syn works the same way.
	 */
	public final common.StringCatter getChild_inh() {
		common.StringCatter tmp = (common.StringCatter)common.Util.demand(this.child_inh);
		this.child_inh = tmp;
		return tmp;
	}
	public final common.StringCatter getChild_syn() {
		common.StringCatter tmp = (common.StringCatter)common.Util.demand(this.child_syn);
		this.child_syn = tmp;
		return tmp;
	}
	/**
	 * Demands the name list as a ConsCell and writes it back into the field; a value of another
	 * type fails with ClassCastException.
	 */
	public final common.ConsCell getChild_children() {
		common.ConsCell tmp = (common.ConsCell)common.Util.demand(this.child_children);
		this.child_children = tmp;
		return tmp;
	}
	/**
	 * Goes through the typed getters, so the child is demanded; indices outside 0 to 2 give null.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0: return this.getChild_inh();
		case 1: return this.getChild_syn();
		case 2: return this.getChild_children();
		default: return null;
		}
	}
	/**
	 * Returns the stored field as it is, possibly still undemanded; indices outside 0 to 2 give
	 * null.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return this.child_inh;
		case 1: return this.child_syn;
		case 2: return this.child_children;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int prod) {
		return localInheritedAttributes[prod];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}
	/**
	 * Always true: the meaning of this statement is the statement tree evalForward builds.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		
		// Returns foldr(append, empty, statements), combining the statements right to left. For
		// statements s1 and s2 the forward is append(s1, append(s2, empty)). When the pairing
		// yields no statements, the forward is just the empty error statement.
		return (Node)common.Util.<NProductionStmt>uncheckedCast(Pfoldr.invoke(new OriginContext(context.undecorate(), null), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// productionStmtAppend receives only its location, named argument 0, so each foldr
				// step supplies the two statements.
				return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The location is read from the node silver.core.Pnew returns for context.
						// The same expression places every non-token node built in this method.
						return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				})});
			}
		}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The fold's starting value: an error statement whose message list is
				// ConsCell.nil.
				return new PerrorProductionStmt(common.ConsCell.nil, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// zipWith is given the tail of the list first and the full list second, so each
				// call gets (next, previous). For names [a, b, top] with lhsName "top" the pairs
				// are (b, a) and (top, b). Only the pair ending in the left-hand side yields a
				// statement: "top.syn = b.syn;", where inh and syn stand for the attribute names
				// held in children 0 and 1.
				return PzipWith.invoke(new OriginContext(context.undecorate(), null), new NodeFactory<NProductionStmt>() {
					@Override
					public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNodes) {
						// Only a pair whose target is the left-hand side gets a definition; the
						// others get the empty error statement below, because this statement only
						// defines the synthesized attribute of the left-hand side.
						return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Decorates the later name with this context and no inherited
								// attributes only to read its name, which is compared with the
								// local lhsName.
								return ((common.Decorable)common.Util.demandIndex(children, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
							}
						}), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_123_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl)}, null)).booleanValue() ? new PattributeDef(new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The defined target is a concrete left-hand side built from the
								// later element of the pair.
								return new PconcreteDefLHS(new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The target name is the later element of the pair, and
										// the attribute defined on it is the syn attribute, child
										// 1.
										return new PqNameId(common.Util.demandIndex(children, 0), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Tokens built here carry PbogusLoc rather than this statement's
								// location.
								return new TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(originCtx));
							}
						}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The attribute being defined is child 1, the syn name, made into
								// a qualified name.
								return new PqNameAttrOccur(new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PqName.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}), context.childAsIsLazy(1));
									}
								}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new TEqual_t(new common.StringCatter("="), silver.core.PbogusLoc.invoke(originCtx));
							}
						}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The right-hand side is an access of the form `earlier.attr`: a
								// base expression naming children[1], a '.' token, and the
								// attribute chosen below.
								return new Paccess(new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PbaseExpr(new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Names the earlier element. With children [top,
												// top] and lhsName top, the only pair is (top, top).
												// Both tests match, so the statement becomes top.syn
												// = top.inh, using the actual names held in children
												// 0 and 1.
												return new PqNameId(common.Util.demandIndex(children, 1), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
													}
												}));
											}
										}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(originCtx));
									}
								}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PqNameAttrOccur(new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PqName.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
													}
												}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// When the earlier element is the left-hand side,
														// its inherited attribute is read, so a thread through
														// no children passes the inh value of top straight
														// to its syn. Otherwise the last child's syn
														// attribute ends the thread.
														return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((common.Decorable)common.Util.demandIndex(children, 1)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
															}
														}), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_123_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl)}, null)).booleanValue() ? context.childAsIs(0) : (common.StringCatter)context.childAsIs(1);
													}
												}));
											}
										}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The ';' token that closes the built definition.
								return new TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(originCtx));
							}
						}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
							}
						})) : new PerrorProductionStmt(common.ConsCell.nil, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
							// Pairs whose later name is not the left-hand side, such as (b, a) for
							// [a, b, top], become an error statement with an empty message list.
							// foldr appends it like any other statement.
							@Override
							public final Object eval() {
								return ((Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
							}
						}));
					}
					@Override
					public final common.TypeRep getType() {
						// Type of the pairing function: two Names to a ProductionStmt, matching
						// the (later, earlier) arguments zipWith passes.
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
					}
					@Override
					public final String toString() {
						// Fixed label returned when this function value is printed.
						return "lambda at silver:compiler:extension:autoattr:Threaded.sv:112:8";
					}
				}, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Tail of the name list, one element shorter. zipWith stops at the shorter
						// list, so n names give n-1 pairs; the first pair takes the second name as
						// later and the first name as earlier.
						return Ptail.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(2));
					}
				}), context.childAsIsLazy(2));
			}
		})));
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:threadSynDcl";
	}
	/**
	 * Checks inh and syn against String and children against a list of Name, in that order,
	 * demanding each one. The first failing check becomes a TraceException naming that child, and
	 * a successful check returns ProductionStmt.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_inh()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadSynDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_syn()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadSynDcl'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Name")), common.Reflection.getType(this.getChild_children()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'children' of production 'silver:compiler:extension:autoattr:threadSynDcl'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	static void initProductionAttributeDefinitions() {
		// Unparse is "thread " + inh + ", " + syn + " on " + the Name unparses joined by ", " +
		// ";". For example, with inh i, syn s and names that unparse to a and b, the text is
		// `thread i, s on a, b;`.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter(new common.StringCatter("thread "), new common.StringCatter((common.StringCatter)context.childAsIs(0), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter((common.StringCatter)context.childAsIs(1), new common.StringCatter(new common.StringCatter(" on "), new common.StringCatter(Pimplode.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter(", "), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Maps each Name to its unparse, decorating it with this context and no
						// inherited attributes; implode then joins the results.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{new NodeFactory<common.StringCatter>() {
							@Override
							public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNodes) {
								return (common.StringCatter)((common.Decorable)common.Util.demandIndex(children, 0)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
							}
							@Override
							public final common.TypeRep getType() {
								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("String"));
							}
							@Override
							public final String toString() {
								return "lambda at silver:compiler:extension:autoattr:Threaded.sv:104:63";
							}
						}, context.childAsIsLazy(2)}, null);
					}
				})), new common.StringCatter(";")))))));
			}
		};
		// lhsName chains four steps: it takes the inherited frame, reads its signature, then the
		// signature's output element, then that element's name, decorating at each step with this
		// context and no inherited attributes. evalForward compares every pair against this value,
		// so forwarding needs the frame attribute to be supplied.
		localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_123_2_lhsName__ON__silver_compiler_extension_autoattr_threadSynDcl] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((common.Decorable)((common.Decorable)((common.Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
			}
		};
	}
	/**
	 * One shared instance, returned by getProdleton for every node of this production.
	 */
	public static final common.RTTIManager.Prodleton<silver.compiler.extension.autoattr.PthreadSynDcl> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.extension.autoattr.PthreadSynDcl> {
		@Override
		public silver.compiler.extension.autoattr.PthreadSynDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Follows the same order of checks as PtcMonoidAttributeDcl's reify. The type must
			// unify with ProductionStmt, there must be exactly 3 child ASTs, and the annotation
			// names must be exactly silver:core:location. inh and syn are reified as String,
			// children as a list of Name, and the location last. Each failure is wrapped with the
			// child's name, the count 3 and its index.
			assert annotationNames.length == annotationASTs.length;
			{
				// The location is the only annotation, so it sits at position 0 of annotationASTs.
				int anno_silver_core_location_pos = 0;
				final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
				if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadSynDcl AST."); }
				if (childASTs.length != 3) { throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:threadSynDcl expected 3 child(ren), but got " + childASTs.length + "."); }
				final String[] expectedAnnotationNames = { "silver:core:location" };
				if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:threadSynDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
				Object child_inh = null;
				try {
					child_inh = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
				} catch(common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "inh", 3, 0, e);
				}
				Object child_syn = null;
				try {
					child_syn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
				} catch(common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "syn", 3, 1, e);
				}
				Object child_children = null;
				try {
					child_children = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Name")), childASTs[2]);
				} catch(common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "children", 3, 2, e);
				}
				Object anno_silver_core_location = null;
				try {
					anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[anno_silver_core_location_pos]);
				} catch(common.exceptions.SilverException e) {
					throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadSynDcl", "silver:core:location", e);
				}
				return new silver.compiler.extension.autoattr.PthreadSynDcl(child_inh, child_syn, child_children, anno_silver_core_location);
			}
		}
		@Override
		public silver.compiler.extension.autoattr.PthreadSynDcl constructDirect(final Object[] children, final Object[] annos) {
			// index walks 0, 1, 2 through children and is reset to 0 for annos. No checks are
			// made, so shorter arrays throw ArrayIndexOutOfBoundsException.
			int index = 0;
			final Object child_inh = children[index];
			index++;
			final Object child_syn = children[index];
			index++;
			final Object child_children = children[index];
			index++;
			index = 0;
			final Object anno_silver_core_location = annos[index];
			index++;
			return new silver.compiler.extension.autoattr.PthreadSynDcl(child_inh, child_syn, child_children, anno_silver_core_location);
		}
		@Override public String getName() { return "silver:compiler:extension:autoattr:threadSynDcl"; }
		@Override public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		@Override public String getTypeUnparse() { return "top::ProductionStmt ::= inh::String syn::String children::[Name] "; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 1; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override public common.RTTIManager.Prodleton<silver.compiler.extension.autoattr.PthreadSynDcl> getProdleton() { return prodleton; }
	public static final common.NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from positional children 0 to 2 and annotations[0] with no checks,
			// like constructDirect.
			return new PthreadSynDcl(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried function type: a three-child function with one named location parameter,
			// applied to String, String, a list of Name, then Location, with result
			// ProductionStmt.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Name"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:threadSynDcl";
		}
	}
}
