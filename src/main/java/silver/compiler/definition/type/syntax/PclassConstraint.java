/*
 * Represents a type-class constraint node with a class-name child c and a type child t, and
 * registers the attribute equations that the attribute-grammar runtime evaluates on it. An
 * instance holds only the two children and the location annotation. Every equation lives in static
 * Lazy tables that all instances share, indexed by slot constants and filled by
 * initProductionAttributeDefinitions. From c's type lookup it derives the full class name and
 * declaration, which feed the error checks, the contexts entry, the instance declaration published
 * through defs and occursDefs, and the lexicalTyVarKinds entry. Prodleton rebuilds nodes from
 * ASTs, Factory builds them from argument arrays, and the node never forwards.
 */
package silver.compiler.definition.type.syntax;

/**
 * Production node for Constraint. Evaluation runs on a DecoratedNode wrapper, which looks up this
 * production's equations through the getters below by slot index.
 */
public final class PclassConstraint extends silver.compiler.definition.type.syntax.NConstraint {


	/**
	 * Child slot indices. They follow the constructor order and the order of childTypes, and
	 * getChild, getChildLazy and every childDecorated call in the equations rely on them.
	 */
	public static final int i_c = 0;
	public static final int i_t = 1;

	/**
	 * Type names of the children in slot order, handed out by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {
		"silver:compiler:definition:core:QNameType",
		"silver:compiler:definition:type:syntax:TypeExpr"
	};
	/**
	 * Count of local attributes. It sizes occurs_local, localAttributes, localInheritedAttributes
	 * and localInhContextTypeVars, so each local slot index has an entry in every local table.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_classConstraint;
	public static final String[] occurs_local = new String[PclassConstraint.num_local_attrs];
	/**
	 * Equation tables shared by all instances. The forward and synthesized tables are sized by the
	 * Constraint nonterminal's attribute counts, so the Init slot constants used in
	 * initProductionAttributeDefinitions index them directly. A slot that no equation fills stays
	 * null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.type.syntax.NConstraint.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.type.syntax.NConstraint.num_syn_attrs];
	/**
	 * One row per child. Each row is created in the static block, with a length equal to the
	 * inherited-attribute count of that child's nonterminal.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PclassConstraint.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PclassConstraint.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[PclassConstraint.num_local_attrs];




	static {

		// Row 0 belongs to c and is sized for QNameType's inherited attributes; row 1 belongs to t
		// and is sized for TypeExpr's. getChildInheritedAttributes returns these rows by the same
		// indices.
		childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQNameType.num_inh_attrs];
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];

	}

	/**
	 * Each field first holds whatever the caller passed, which may be lazy. Its getter replaces it
	 * with the demanded value.
	 */
	private Object child_c;
	private Object child_t;

	/**
	 * Delegates without using origin, so a node built through this constructor holds the same
	 * state as one built through the three-argument form.
	 */
	public PclassConstraint(final silver.core.NOriginInfo origin, final Object child_c, final Object child_t, final Object anno_silver_core_location) {
		this(child_c, child_t, anno_silver_core_location);
	}

	/**
	 * Stores the children exactly as given and passes the location to the NConstraint constructor.
	 */
	public PclassConstraint(final Object child_c, final Object child_t, final Object anno_silver_core_location) {
		super(anno_silver_core_location);

		this.child_c = child_c;
		this.child_t = child_t;
	}
	// access to children

	public final silver.compiler.definition.core.NQNameType getChild_c() {
		// The result of demand is cast to the child's type and written back into the field. Later
		// calls, and getChildLazy, therefore see this value instead of the original argument.
		final silver.compiler.definition.core.NQNameType result = (silver.compiler.definition.core.NQNameType)common.Util.demand(child_c);
		child_c = result;
		return result;
	}

	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)common.Util.demand(child_t);
		child_t = result;
		return result;
	}

	/**
	 * Returns the demanded child for index 0 or 1. Any other index, including a negative one,
	 * gives null.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case i_c: return this.getChild_c();
			case i_t: return this.getChild_t();
			default: return null;
		}
	}

	/**
	 * Same indexing as getChild, but returns the field as currently stored without calling demand.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_c: return this.child_c;
			case i_t: return this.child_t;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	//access to syn attributes

	public common.Lazy getSynthesized(final int att) {
		// Reads the shared table. The index must be one of Constraint's synthesized slot
		// constants; an index outside the table throws ArrayIndexOutOfBoundsException.
		return PclassConstraint.synthesizedAttributes[att];
	}

	//access to local attributes
	public common.Lazy[] getLocalInheritedAttributes(final int att) {
		return PclassConstraint.localInheritedAttributes[att];
	}

	//access to child inherited attributes
	public common.Lazy[] getChildInheritedAttributes(final int child) {
		// Returns the row created in the static block for child 0 or 1.
		return PclassConstraint.childInheritedAttributes[child];
	}
	/**
	 * Always false. For this node, the match loops in the equations take their failure branch
	 * instead of calling forward.
	 */
	public boolean hasForward() {
		return false;
	}

	public common.Node evalForward(final common.DecoratedNode dn) {
		// Throws unconditionally, consistent with hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:classConstraint erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(final int att) {
		return PclassConstraint.forwardInheritedAttributes[att];
	}
	public common.Lazy getLocal(final int i) {
		// Local equations are indexed by the same local slot constants that
		// initProductionAttributeDefinitions writes.
		return PclassConstraint.localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return PclassConstraint.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return PclassConstraint.occurs_local[i];
	}

	public String getName() { return "silver:compiler:definition:type:syntax:classConstraint"; }

	/**
	 * Checks each child against its declared type before reporting Constraint, and calling the
	 * getters forces both children. A failed unification, or any SilverException raised along the
	 * way, is rethrown as a TraceException naming the child, so a problem in c is reported before
	 * t is examined.
	 */
	public final common.TypeRep getType() {
		try {
			// Reflection.getType reads the runtime type of the demanded child, which must unify
			// with QNameType.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), common.Reflection.getType(this.getChild_c())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'c' of production 'silver:compiler:definition:type:syntax:classConstraint'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_t())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:classConstraint'", e);
		}


		// Reached only when both children unify. The result is the fixed Constraint type whatever
		// the children are.
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
	}

	/**
	 * Fills the shared static tables, so it must run before any classConstraint node is evaluated.
	 * Collection attributes such as errors, defs and occursDefs are created on first use by the
	 * null checks and then receive pieces, so several equations here add to one slot.
	 */
	static void initProductionAttributeDefinitions() {


		
				// unparse is the class name's unparse, a space, then the type's unparse, each read
				// lazily from the children. With children that unparse as Eq and a, the result is
				// "Eq a".
				synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() {
					public final Object eval(final common.DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;

						// The right operand, " " appended to t's unparse, is passed as a thunk, so
						// it is not computed at this point.
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{((common.DecoratedNode)context).childDecoratedSynthesizedLazy(i_c, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter(" "), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
							}
						})}, null);
					}
				};



		
				// contexts is an empty list when undecidableInstanceErrors is non-empty; otherwise
				// it is a single instContext built from the full class name and t's typerep. This
				// way a constraint that reports that error contributes no context.
				synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() {
					public final Object eval(final common.DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;

						// The null test is negated, so a non-empty error list selects nil.
						return (!silver.core.Pnull.invoke(new common.OriginContext(context.undecorate(), null), ((common.DecoratedNode)context).localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint)).booleanValue())
								? common.ConsCell.nil
								: silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// fName and t's typerep are the same two values that
										// instDcl passes to classInstDcl, so the context and the
										// declared instance refer to the same class and type.
										return new silver.compiler.definition.type.PinstContext(((common.DecoratedNode)context).localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
									}
								}), common.ConsCell.nil);
					}
				};



		
				// dcl is the declaration obtained by looking c up as a type. The not-a-class check
				// reads its isClass only after the lookup reports found.
				localAttributes[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_classConstraint] = new common.Lazy() {
					public final Object eval(final common.DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;

						return ((common.DecoratedNode)((common.DecoratedNode)context).childDecorated(i_c).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
					}
				};



		
				// fName is the full name from c's type lookup. It is the key used by contexts,
				// instDcl, the undecidable-class membership test and the lexicalTyVarKinds
				// comparison.
				localAttributes[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint] = new common.Lazy() {
					public final Object eval(final common.DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;

						return ((common.DecoratedNode)((common.DecoratedNode)context).childDecorated(i_c).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
					}
				};



		// First errors piece: the lookup's own errors for c, passed through unchanged.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return ((common.DecoratedNode)((common.DecoratedNode)context).childDecorated(i_c).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		});
		// Second errors piece: an error when c does not name a type class.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				// The && short-circuits, so dcl and its isClass are demanded only when the lookup
				// found something. When found is false this piece still yields its error,
				// alongside whatever the first piece reports.
				return (((Boolean)((common.DecoratedNode)((common.DecoratedNode)context).childDecorated(i_c).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && ((Boolean)((common.DecoratedNode)context).localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_classConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo)).booleanValue())
							? common.ConsCell.nil
							: silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											// The location is taken from c's own node, so the
											// error points at the class name rather than the whole
											// constraint. For a c whose name is Foo, the message
											// reads "Foo is not a type class."
											return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), ((common.DecoratedNode)context).childDecoratedLazy(i_c)))).getAnno_silver_core_location();
										}
									}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{((common.DecoratedNode)context).childDecoratedSynthesizedLazy(i_c, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType), new common.StringCatter(" is not a type class.")}, null);
										}
									}));
								}
							}), common.ConsCell.nil);
			}
		});



		// Third errors piece: the errorsTyVars of the type child, passed through unchanged.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return ((common.DecoratedNode)context).childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});



		((common.CollectionAttribute)localAttributes[Init.silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint]).setBase(new common.Lazy() {
			// Base value of the undecidableInstanceClasses collection, a one-element list holding
			// the name silver:langutil:pp:Show. setBase is called on the existing slot without a
			// null check, so a collection attribute object must already occupy that local slot
			// when this line runs.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("silver:langutil:pp:Show"), common.ConsCell.nil);
			}
		});



		// Reports an error when the constraint is on a skolem type that is not covered by an undecidable-instance class
		// and the constraint appears under an instance head.
				localAttributes[Init.silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint] = new common.Lazy() {
					public final Object eval(final common.DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;

						// The body is a thunk that is evaluated immediately. It is a chain of
						// nested pattern matches, and each match's failure continuation falls back
						// to the one enclosing it.
						return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
							public final common.ConsCell eval() {
								// The instance head comes from the inherited constraintPos,
								// decorated with no inherited attributes. It is a Maybe, and any
								// value other than just falls through to an empty list.
								final common.Thunk<silver.core.NMaybe> instanceHeadExpr = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
									public final silver.core.NMaybe eval() {
										return (silver.core.NMaybe)((common.Decorable)context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
									}
								});
								return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
									public final common.ConsCell eval() {
										// Outermost failure continuation. It returns nil; the
										// error thunk it creates is not evaluated, so every failed
										// match in this equation yields an empty list rather than
										// raising.
										final common.Thunk<common.ConsCell> failMaybe = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
											public final common.ConsCell eval() {
												return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
															public final common.ConsCell eval() {
																return (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:67:4\n")));
															}
														});
														return common.ConsCell.nil;
													}
												}).eval();
											}
										});
										// Match loop: if the node is not a just, the loop follows
										// forwards until a node matches or a node without a
										// forward is reached, and then takes failMaybe. Each
										// nested match below uses the same loop shape.
										return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
											public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
												while(true) {
													final common.DecoratedNode scrutinee = scrutineeIter;
													final common.Node scrutineeNode = scrutinee.undecorate();
													// In the just case, child 0 is the head context that
													// the error message later pretty-prints.
													if(scrutineeNode instanceof silver.core.Pjust) {
														final common.Thunk<silver.compiler.definition.type.NContext> justHead = new common.Thunk<silver.compiler.definition.type.NContext>(new common.Thunk.Evaluable<silver.compiler.definition.type.NContext>() {
															public final silver.compiler.definition.type.NContext eval() {
																return (silver.compiler.definition.type.NContext)scrutinee.childAsIs(0);
															}
														});
														return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
															public final common.ConsCell eval() {
																final common.Thunk<common.ConsCell> failJust = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		return (common.ConsCell)failMaybe.eval();
																	}
																});
																return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		// Pairs the head with a lazily computed Boolean:
																		// whether fName is in undecidableInstanceClasses,
																		// compared with string equality. True means the
																		// class is exempt from the check.
																		final common.Thunk<silver.core.NPair> pairExpr = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
																			public final silver.core.NPair eval() {
																				return (silver.core.NPair)new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
																					public final silver.core.NPair eval() {
																						final common.Thunk<silver.compiler.definition.type.NContext> pairHead = new common.Thunk<silver.compiler.definition.type.NContext>(new common.Thunk.Evaluable<silver.compiler.definition.type.NContext>() {
																							public final silver.compiler.definition.type.NContext eval() {
																								return (silver.compiler.definition.type.NContext)justHead.eval();
																							}
																						});
																						return new silver.core.Ppair(pairHead, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return silver.core.Pcontains.invoke(new common.OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Eq_String(), context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint), context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint));
																							}
																						}));
																					}
																				}).eval();
																			}
																		});
																		return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																			public final common.ConsCell eval() {
																				// Falls back through failJust to failMaybe, so a
																				// pair mismatch also ends in nil. The error thunk
																				// created here is likewise not evaluated.
																				final common.Thunk<common.ConsCell> failPair = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																					public final common.ConsCell eval() {
																						return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																							public final common.ConsCell eval() {
																								new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																									public final common.ConsCell eval() {
																										return (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Case.sv:314:21\n")));
																									}
																								});
																								return (common.ConsCell)failJust.eval();
																							}
																						}).eval();
																					}
																				});
																				return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
																					public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																						while(true) {
																							final common.DecoratedNode scrutinee = scrutineeIter;
																							final common.Node scrutineeNode = scrutinee.undecorate();
																							// The first pair component is the head context and
																							// the second is the membership Boolean.
																							if(scrutineeNode instanceof silver.core.Ppair) {
																								final common.Thunk<silver.compiler.definition.type.NContext> pairFst = new common.Thunk<silver.compiler.definition.type.NContext>(new common.Thunk.Evaluable<silver.compiler.definition.type.NContext>() {
																									public final silver.compiler.definition.type.NContext eval() {
																										return (silver.compiler.definition.type.NContext)scrutinee.childAsIs(0);
																									}
																								});
																								final common.Thunk<Boolean> pairSnd = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																									public final Boolean eval() {
																										return (Boolean)scrutinee.childAsIs(1);
																									}
																								});
																								return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																									public final common.ConsCell eval() {
																										// A head that is not an instContext falls back to
																										// failPair and so yields nil.
																										final common.Thunk<common.ConsCell> failInstContext = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																											public final common.ConsCell eval() {
																												return (common.ConsCell)failPair.eval();
																											}
																										});
																										return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
																											public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																												while(true) {
																													final common.DecoratedNode scrutinee = scrutineeIter;
																													final common.Node scrutineeNode = scrutinee.undecorate();
																													// The head must be an instContext. Its child 1, the
																													// head's type, is decorated so that it can be
																													// matched in turn.
																													if(scrutineeNode instanceof silver.compiler.definition.type.PinstContext) {
																														new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																															public final common.StringCatter eval() {
																																return (common.StringCatter)scrutinee.childAsIs(0);
																															}
																														});
																														final common.Thunk<common.DecoratedNode> instType = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																															public final common.DecoratedNode eval() {
																																return scrutinee.childDecorated(1);
																															}
																														});
																														return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																															public final common.ConsCell eval() {
																																final common.Thunk<common.ConsCell> failInstType = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																																	public final common.ConsCell eval() {
																																		return (common.ConsCell)failInstContext.eval();
																																	}
																																});
																																return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																																	public final common.ConsCell eval() {
																																		// failSkolem chains through failInstType to
																																		// failInstContext, so any head type that is not a
																																		// skolem also gives nil.
																																		final common.Thunk<common.ConsCell> failSkolem = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																																			public final common.ConsCell eval() {
																																				return (common.ConsCell)failInstType.eval();
																																			}
																																		});
																																		return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
																																			public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																																				while(true) {
																																					final common.DecoratedNode scrutinee = scrutineeIter;
																																					final common.Node scrutineeNode = scrutinee.undecorate();
																																					// Only a head whose type is a skolemType can reach
																																					// the error.
																																					if(scrutineeNode instanceof silver.compiler.definition.type.PskolemType) {
																																						new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																																							public final common.DecoratedNode eval() {
																																								return scrutinee.childDecorated(0);
																																							}
																																						});
																																						return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																																							public final common.ConsCell eval() {
																																								final common.Thunk<common.ConsCell> failSkolemMatch = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																																									public final common.ConsCell eval() {
																																										return (common.ConsCell)failSkolem.eval();
																																									}
																																								});
																																								return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																																									public final common.ConsCell eval() {
																																										final common.Thunk<common.ConsCell> failBoolean = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																																											public final common.ConsCell eval() {
																																												return (common.ConsCell)failSkolemMatch.eval();
																																											}
																																										});
																																										// Boolean match: false, meaning the class is not in
																																										// the exempt list, produces the single error. True
																																										// takes failBoolean and, through the chain, returns
																																										// nil. A constraint on silver:langutil:pp:Show, the
																																										// base entry, therefore never reports this error.
																																										return new common.PatternLazy<Boolean, common.ConsCell>() {
																																											public final common.ConsCell eval(final common.DecoratedNode context, Boolean scrutineeIter) {
																																												final Boolean scrutinee = scrutineeIter;
																																												if(!scrutinee) {
																																													return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																																														public final common.ConsCell eval() {
																																															final common.Thunk<silver.compiler.definition.type.NContext> errorHead = new common.Thunk<silver.compiler.definition.type.NContext>(new common.Thunk.Evaluable<silver.compiler.definition.type.NContext>() {
																																																public final silver.compiler.definition.type.NContext eval() {
																																																	return (silver.compiler.definition.type.NContext)justHead.eval();
																																																}
																																															});
																																															return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																																public final Object eval() {
																																																	return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																																		public final Object eval() {
																																																			// This error is located at the whole constraint
																																																			// node, not at c.
																																																			return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
																																																		}
																																																	}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																																																		public final Object eval() {
																																																			// The message puts this constraint's own unparse
																																																			// between fixed texts and ends with the
																																																			// pretty-printed head. For a constraint that
																																																			// unparses as "Eq a", it begins "The constraint Eq a
																																																			// is no smaller than the instance head ".
																																																			return new common.StringCatter(new common.StringCatter("The constraint "), new common.StringCatter((common.StringCatter)context.synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint), new common.StringCatter(new common.StringCatter(" is no smaller than the instance head "), silver.compiler.definition.type.PprettyContext.invoke(new common.OriginContext(context.undecorate(), null), errorHead))));
																																																		}
																																																	}));
																																																}
																																															}), common.ConsCell.nil);
																																														}
																																													}).eval();
																																												}
																																												// Reached when the Boolean is true.
																																												return (common.ConsCell)failBoolean.eval();
																																											}
																																										}.eval(context, (Boolean)pairSnd.eval());
																																									}
																																								}).eval();
																																							}
																																						}).eval();
																																					}
																																					// When no node along the forwarding chain is a
																																					// skolem, matching continues at failSkolem.
																																					if(!scrutineeIter.undecorate().hasForward()) {
																																						return (common.ConsCell)failSkolem.eval();
																																					}
																																					scrutineeIter = scrutineeIter.forward();
																																				}
																																			}
																																		}.eval(context, (common.DecoratedNode)instType.eval());
																																	}
																																}).eval();
																															}
																														}).eval();
																													}
																													if(!scrutineeIter.undecorate().hasForward()) {
																														return (common.ConsCell)failInstContext.eval();
																													}
																													scrutineeIter = scrutineeIter.forward();
																												}
																											}
																										}.eval(context, ((silver.compiler.definition.type.NContext)pairFst.eval()).decorate(context, (common.Lazy[])null));
																									}
																								}).eval();
																							}
																							if(!scrutineeIter.undecorate().hasForward()) {
																								return (common.ConsCell)failPair.eval();
																							}
																							scrutineeIter = scrutineeIter.forward();
																						}
																					}
																				}.eval(context, ((silver.core.NPair)pairExpr.eval()).decorate(context, (common.Lazy[])null));
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
													if(!scrutineeIter.undecorate().hasForward()) {
														return (common.ConsCell)failMaybe.eval();
													}
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context, ((silver.core.NMaybe)instanceHeadExpr.eval()).decorate(context, (common.Lazy[])null));
									}
								}).eval();
							}
						}).eval();
					}
				};



		// Fourth errors piece: the undecidableInstanceErrors list. It is the same list that, when
		// non-empty, makes contexts empty.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return ((common.DecoratedNode)context).localAsIs(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint);
			}
		});



		
				// instDcl is produced by the classInstDcl function that constraintPos supplies, so
				// the declaration built depends on the position this constraint occupies. The
				// function receives fName, t's typerep, the inherited grammarName and this node's
				// location.
				localAttributes[Init.silver_compiler_definition_type_syntax_Constraint_sv_74_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint] = new common.Lazy() {
					public final Object eval(final common.DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;

						// The arguments are passed positionally in that order, and the location is
						// wrapped in a thunk so it is read from this node only when demanded.
						return ((common.NodeFactory)((common.Decorable)((common.DecoratedNode)context).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new common.OriginContext(context.undecorate(), null), new Object[]{((common.DecoratedNode)context).localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), ((common.DecoratedNode)context).contextInheritedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
						})}, null);
					}
				};



	
		// First defs piece: a one-element list holding a tcInstDef over the undecorated instDcl.
		if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] == null)
			synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.env.PtcInstDef(common.Thunk.transformUndecorate(((common.DecoratedNode)context).localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_74_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint)));
					}
				}), common.ConsCell.nil);
			}
		});

	
		// Second defs piece: the result of transitiveSuperDefs, given the inherited env, t's
		// typerep, an empty list and the same undecorated instDcl. Both defs pieces therefore
		// refer to one declaration.
		if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] == null)
			synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return silver.compiler.definition.type.syntax.PtransitiveSuperDefs.invoke(new common.OriginContext(context.undecorate(), null), ((common.DecoratedNode)context).contextInheritedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), common.ConsCell.nil, common.Thunk.transformUndecorate(((common.DecoratedNode)context).localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_74_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint)));
			}
		});

	
		// occursDefs gets a matching piece from transitiveSuperOccursDefs, with the same four
		// arguments as the second defs piece.
		if(synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null)
			synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return silver.compiler.definition.type.syntax.PtransitiveSuperOccursDefs.invoke(new common.OriginContext(context.undecorate(), null), ((common.DecoratedNode)context).contextInheritedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), common.ConsCell.nil, common.Thunk.transformUndecorate(((common.DecoratedNode)context).localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_74_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint)));
			}
		});

	
		// A constraint on a bare type variable fixes that variable's kind to the class's kind,
		// unless the constraint is on the class being defined.
		if(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] == null)
			synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.type.syntax.CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new common.Lazy() {
			// The equation is a thunk evaluated immediately, whose match looks at the type child
			// through any forwards.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
					public final common.ConsCell eval() {
						final common.Thunk<common.DecoratedNode> tyExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
							public final common.DecoratedNode eval() {
								return ((common.DecoratedNode)context).childDecorated(i_t);
							}
						});
						return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
							public final common.ConsCell eval() {
								// Failure continuation: it returns nil without evaluating its
								// error thunk, so a type that is not a type variable contributes
								// no entry.
								final common.Thunk<common.ConsCell> failTyExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
									public final common.ConsCell eval() {
										return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
											public final common.ConsCell eval() {
												new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														return (common.ConsCell)common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:80:4\n")));
													}
												});
												return common.ConsCell.nil;
											}
										}).eval();
									}
								});
								return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
									public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
										while(true) {
											final common.DecoratedNode scrutinee = scrutineeIter;
											final common.Node scrutineeNode = scrutinee.undecorate();
											// Only a type-variable expression matches; its child 0
											// is the identifier token.
											if(scrutineeNode instanceof silver.compiler.definition.type.syntax.PtypeVariableTypeExpr) {
												final common.Thunk<silver.compiler.definition.core.TIdLower_t> tvName = new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() {
													public final silver.compiler.definition.core.TIdLower_t eval() {
														return (silver.compiler.definition.core.TIdLower_t)scrutinee.childAsIs(0);
													}
												});
												return (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														final common.Thunk<common.ConsCell> failTypeVar = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
															public final common.ConsCell eval() {
																return (common.ConsCell)failTyExpr.eval();
															}
														});
														// Guard: the position's classDefName must differ
														// from just(fName). When classDefName is nothing the
														// guard holds; when it is just this same class name
														// the guard fails and the piece is empty.
														return ((Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() {
																	public final silver.compiler.definition.core.TIdLower_t eval() {
																		return (silver.compiler.definition.core.TIdLower_t)tvName.eval();
																	}
																});
																return (Boolean)((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_silver_core_Maybe_a0(new silver.core.Isilver_core_Eq_String()).getMember_neq())).invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return ((common.Decorable)context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
																	}
																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		// fName is wrapped in just so that both operands of
																		// neq have type Maybe String.
																		return new silver.core.Pjust(context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint));
																	}
																})}, null);
															}
														}).eval()).booleanValue()
																? (common.ConsCell)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		final common.Thunk<silver.compiler.definition.core.TIdLower_t> tvLexeme = new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() {
																			public final silver.compiler.definition.core.TIdLower_t eval() {
																				return (silver.compiler.definition.core.TIdLower_t)tvName.eval();
																			}
																		});
																		return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				// The entry pairs the variable's lexeme with the
																				// kind of the monotype in c's type scheme. For a
																				// variable written a, the result is a one-element
																				// list pairing "a" with that kind.
																				return new silver.core.Ppair(((silver.compiler.definition.core.TIdLower_t)tvLexeme.eval()).lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						// Decorates the type scheme and then its monoType
																						// with no inherited attributes, so that kindrep can
																						// be read.
																						return ((common.Decorable)((common.Decorable)((common.DecoratedNode)context.childDecorated(i_c).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
																					}
																				}));
																			}
																		}), common.ConsCell.nil);
																	}
																}).eval()
																: (common.ConsCell)failTypeVar.eval();
													}
												}).eval();
											}
											// A non-matching node with no forward ends in
											// failTyExpr, and therefore in nil.
											if(!scrutineeIter.undecorate().hasForward()) {
												return (common.ConsCell)failTyExpr.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, (common.DecoratedNode)tyExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
		});

	}

	/**
	 * Runtime type information for this production: it rebuilds nodes from ASTs and reports the
	 * production's shape.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PclassConstraint> {
		public Prodleton () {}

		/**
		 * Checks, in order, the expected result type, a child count of exactly 2, and an
		 * annotation list equal to exactly silver:core:location, throwing SilverError at the first
		 * mismatch. It then reifies c, t and the location, wrapping each failure in a trace
		 * exception that names the failing child or annotation.
		 */
		public PclassConstraint reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled. annotationASTs[0] is later read as
			// the location, matching the single expected name.
			assert annotationNames.length == annotationASTs.length;
			int iaLocation = 0;

			if(!common.TypeRep.unify(resultType, new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"))) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint").toString() + " production silver:compiler:definition:type:syntax:classConstraint AST." );
			}
			if(!(childASTs.length == 2)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:classConstraint expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames =  new String[] {"silver:core:location"};
			// Arrays.equals compares length and order, so a missing, extra or differently named
			// annotation is rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:classConstraint expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c = null;
			Object t = null;
			Object anno_silver_core_location = null;
			try {
				c = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// The trace exception names child c; index 0 is the same as i_c.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:classConstraint", "c", 2, 0, e);
			}
			try {
				t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:classConstraint", "t", 2, 1, e);
			}
			try {
				anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:classConstraint", "silver:core:location", e);
			}
			return new PclassConstraint(c, t, anno_silver_core_location);
		}

		/**
		 * Reads the two children by position, then resets the counter and reads the single
		 * annotation. Unlike reify, it performs no type or count checks.
		 */
		public PclassConstraint constructDirect(final Object[] constructorChildren, final Object[] constructorAnnotations) {
			int counter = 0;
			Object c = constructorChildren[counter];
			counter++;
			Object t = constructorChildren[counter];
			counter++;
			counter = 0;
			Object anno_silver_core_location = constructorAnnotations[counter];
			counter++;
			return new PclassConstraint(c, t, anno_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:definition:type:syntax:classConstraint";
		}

		public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NConstraint> getNonterminalton() {
			return silver.compiler.definition.type.syntax.NConstraint.nonterminalton;
		}
		/**
		 * Signature text of the production, with children c and t.
		 */
		public String getTypeUnparse() { return "top::Constraint ::= c::QNameType t::TypeExpr "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return PclassConstraint.occurs_inh; }
		public String[] getChildTypes() { return PclassConstraint.childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return PclassConstraint.childInheritedAttributes; }
		
	}

	public common.RTTIManager.Prodleton<PclassConstraint> getProdleton() { return prodleton; }

	/**
	 * Single shared Prodleton instance, returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PclassConstraint> prodleton = new Prodleton();

	/**
	 * Builds nodes from positional arrays: children[0] becomes c, children[1] becomes t, and
	 * annotations[0] becomes the location. originCtx is not used.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.syntax.NConstraint> {
		public Factory() {	}

		public final silver.compiler.definition.type.syntax.NConstraint invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PclassConstraint(children[0], children[1], annotations[0]);
		}

		public final common.AppTypeRep getType() {
			// Curried function type with two positional parameters and the named location
			// parameter, applied in order to QNameType, TypeExpr and Location, with Constraint as
			// the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QNameType")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
		}

		public final String toString() {
			return "silver:compiler:definition:type:syntax:classConstraint";
		}
	}

	/**
	 * Single shared factory instance for building classConstraint nodes.
	 */
	public static final common.NodeFactory<silver.compiler.definition.type.syntax.NConstraint> factory = new Factory();




}
