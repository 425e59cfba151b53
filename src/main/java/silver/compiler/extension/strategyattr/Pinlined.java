/*
 * Models one kind of strategy expression that pairs an already-decorated attribute reference
 * `attr` (child 0) with an inner strategy `s` (child 1). Both children are held lazily and cached
 * the first time they are read. Nodes are built from an AST through `Prodleton.reify`, or directly
 * through `Prodleton.constructDirect` or `Factory.invoke`. All instances share static
 * attribute-equation tables, which `initProductionAttributeDefinitions` must fill before any node
 * is evaluated. Most synthesized values pass straight through from `s`, while unparse, attrRefName
 * and partialTranslation also read `attr`, and `s` inherits an inlinedStrategies list with
 * `attr`'s full name pushed on the front.
 */
package silver.compiler.extension.strategyattr;

import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.core.Ploc;

/**
 * The genName and location annotations go to the superclass constructor, so this class stores only
 * its two children.
 */
public final class Pinlined extends NStrategyExpr {
	/**
	 * Child indices used by getChild, getChildLazy and the equations below through childDecorated
	 * and childAsIs.
	 */
	public static final int i_attr = 0;
	public static final int i_s = 1;
	/**
	 * Slot 0 is null and slot 1 names StrategyExpr; the type of `attr` (Decorated QNameAttrOccur)
	 * is checked separately in getType and reify.
	 */
	public static final String[] childTypes = {null,"silver:compiler:extension:strategyattr:StrategyExpr"};
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_inlined;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares one set of equations; they stay empty
	 * until initProductionAttributeDefinitions fills them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * There is one row per child, but only row 1 is allocated, in the static block below; row 0
	 * stays null because `attr` arrives already decorated and gets no inherited equations here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Both children use -1, and the array length must match the child count of 2.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by the number of inherited attributes on StrategyExpr, because child `s` is
		// decorated as a StrategyExpr.
		childInheritedAttributes[1] = new Lazy[NStrategyExpr.num_inh_attrs];
	}

	/**
	 * Each field first holds whatever the constructor was given, possibly an unevaluated thunk,
	 * and the typed getters replace it with the forced value.
	 */
	private Object child_attr;
	private Object child_s;
	public Pinlined(final NOriginInfo origin, Object attr, Object s, Object genName, Object location) {
		super(genName, location);
		this.child_attr = attr;
		this.child_s = s;
	}
	/**
	 * Delegates with a null origin; Factory.invoke and both Prodleton builders use this form.
	 */
	public Pinlined(Object attr, Object s, Object genName, Object location) {
		this(null, attr, s, genName, location);
	}
	/**
	 * Util.demand forces the stored value, and writing the result back means later calls and
	 * getChildLazy see the forced node instead of re-evaluating.
	 */
	public final DecoratedNode getChild_attr() {
		final DecoratedNode result = (DecoratedNode)Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	public final NStrategyExpr getChild_s() {
		final NStrategyExpr result = (NStrategyExpr)Util.demand(child_s);
		child_s = result;
		return result;
	}
	/**
	 * Reading a child through here forces and caches it; any index other than 0 or 1 yields null
	 * instead of throwing.
	 */
	public Object getChild(int index) {
		switch(index) {
			case 0: return getChild_attr();
			case 1: return getChild_s();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so the result is a thunk before the first getChild
	 * call and the forced value after it.
	 */
	public Object getChildLazy(int index) {
		switch(index) {
			case 0: return this.child_attr;
			case 1: return this.child_s;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Each lookup indexes the shared static tables directly, with no bounds check, so an
	 * out-of-range key throws ArrayIndexOutOfBoundsException.
	 */
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * hasForward is false, so callers are expected never to ask for a forward; evalForward throws
	 * if they do.
	 */
	@Override public boolean hasForward() { return false; }
	@Override public Node evalForward(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:inlined erroneously claimed to forward"); }
	@Override public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	/**
	 * The name comes from the shared prodleton, so it always matches Prodleton.getName.
	 */
	@Override public String getName() { return prodleton.getName(); }

	/**
	 * Forces both children, then checks that each one's runtime type unifies with its declared
	 * type. Any SilverException, including the "Unification failed" raised here, is wrapped in a
	 * TraceException naming the child. The result type is always StrategyExpr.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:strategyattr:inlined'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:inlined'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/**
	 * A single Prodleton instance serves every node, and getName and getProdleton both return it.
	 */
	public static final RTTIManager.Prodleton<Pinlined> prodleton = new Prodleton();
	@Override public RTTIManager.Prodleton<Pinlined> getProdleton() { return prodleton; }
	public static final class Prodleton extends RTTIManager.Prodleton<Pinlined> {
		@Override
		public Pinlined reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled; Arrays.equals below also
			// rejects mismatched lengths.
			assert annotationNames.length == annotationASTs.length;
			final int ia_genName = 0;
			final int ia_location = 1;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:inlined AST.");
			if (childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:inlined expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
			// Arrays.equals compares element by element in order, so the names [location, genName]
			// are rejected even though they are the same set.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:inlined expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object attr = null;
			try {
				// Child 0 is reified as Decorated QNameAttrOccur; the arguments 2 and 0 on failure
				// are the child count and this child's index.
				attr = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[0]);
				
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:inlined", "attr", 2, 0, e);
			}
			Object s = null;
			try {
				s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
				
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:inlined", "s", 2, 1, e);
			}
			Object genName = null;
			try {
				// Annotation ASTs are read by position (0 for genName, 1 for location); the name
				// check above guarantees that order.
				genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
				
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:inlined", "silver:compiler:extension:strategyattr:genName", e);
			}
			Object location = null;
			try {
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
				
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:inlined", "silver:core:location", e);
			}
			return new Pinlined(attr, s, genName, location);
		}
		@Override
		public Pinlined constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object attr = children[counter];
			counter++;
			final Object s = children[counter];
			counter++;
			counter = 0;
			final Object genName = annos[counter];
			counter++;
			final Object location = annos[counter];
			counter++;
			return new Pinlined(attr, s, genName, location);
		}
		@Override public String getName() { return "silver:compiler:extension:strategyattr:inlined"; }
		@Override public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }
		@Override public String getTypeUnparse() { return "top::StrategyExpr ::= attr::Decorated QNameAttrOccur s::StrategyExpr "; }
		@Override public int getChildCount() { return 2; }
		@Override public int getAnnoCount() { return 2; }
		@Override public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * Installs every equation into the shared static tables. It must run once before any node's
	 * attributes are demanded, because empty slots have no equation.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse concatenates "(", the unparse of s, " aka ", the unparse of attr, and ")". For
		// example, if s unparses to "id" and attr to "foo", the result is "(id aka foo)". Child 1
		// is read with childDecorated so it gets this production's inherited equations, while
		// child 0 is read with childAsIs because it is already decorated.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter(new common.StringCatter("("), new common.StringCatter(((common.StringCatter)((DecoratedNode)context.childDecorated(1)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)), new common.StringCatter(new common.StringCatter(" aka "), new common.StringCatter(((common.StringCatter)((DecoratedNode)((DecoratedNode)context.childAsIs(0))).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)), new common.StringCatter(")")))));
			}
		};
		// liftedStrategies is a collection attribute whose slot may already hold a
		// CAliftedStrategies. The slot is created only when empty, so earlier contributions are
		// kept; this production then sets the base value to s's liftedStrategies.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
				((Object[])synthesizedAttributes)[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
			((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(1)).synthesized(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		});
		// Yields just(...) of the full name of attr's declaration. The declaration is decorated
		// with this node as parent and no inherited attributes, and the thunk delays that work
		// until the Maybe's payload is read.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new Pjust(new common.Thunk(new common.Thunk.Evaluable() {
					@Override public final Object eval() {
						return ((Decorable)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
					}
				}));
			}
		};
		// isTotal comes straight from s; attr has no effect on it.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(1)).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// When attr's matchesFrame is true, this is s's partialTranslation. Otherwise it is a
		// syntax tree for an application of silver:core:nothing with an empty argument list. Every
		// piece of that tree is wrapped in a thunk, so it is only built when it is inspected.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// PapplicationEmpty takes four thunks: the callee expression, the "(" token, the
				// ")" token, and the location of the whole expression.
				return ((Boolean)((DecoratedNode)((DecoratedNode)context.childAsIs(0))).synthesized(Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() ? ((DecoratedNode)context.childDecorated(1)).synthesized(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr) : new PapplicationEmpty(new common.Thunk(new common.Thunk.Evaluable() {
					@Override public final Object eval() {
						return new PbaseExpr(new common.Thunk(new common.Thunk.Evaluable() {
							@Override public final Object eval() {
								// The qualified name is a right-nested cons: "silver", then ":",
								// then another cons of "core", ":" and a final single id
								// "nothing". Each token and node carries its own fixed source
								// location.
								return new PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
									@Override public final Object eval() {
										return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
											@Override public final Object eval() {
												return new TIdLower_t(new common.StringCatter("silver"), new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(23), Integer.valueOf(1002), Integer.valueOf(29), Integer.valueOf(41276), Integer.valueOf(41282)));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											@Override public final Object eval() {
												return new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(23), Integer.valueOf(1002), Integer.valueOf(29), Integer.valueOf(41276), Integer.valueOf(41282));
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									@Override public final Object eval() {
										return new TColon_t(new common.StringCatter(":"), new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(29), Integer.valueOf(1002), Integer.valueOf(30), Integer.valueOf(41282), Integer.valueOf(41283)));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									@Override public final Object eval() {
										return new PqNameCons(new common.Thunk(new common.Thunk.Evaluable() {
											@Override public final Object eval() {
												return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
													@Override public final Object eval() {
														return new TIdLower_t(new common.StringCatter("core"), new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(30), Integer.valueOf(1002), Integer.valueOf(34), Integer.valueOf(41283), Integer.valueOf(41287)));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													@Override public final Object eval() {
														return new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(30), Integer.valueOf(1002), Integer.valueOf(34), Integer.valueOf(41283), Integer.valueOf(41287));
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											@Override public final Object eval() {
												return new TColon_t(new common.StringCatter(":"), new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(34), Integer.valueOf(1002), Integer.valueOf(35), Integer.valueOf(41287), Integer.valueOf(41288)));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											@Override public final Object eval() {
												// PqNameId ends the chain; it wraps the single
												// identifier "nothing" without a further colon.
												return new PqNameId(new common.Thunk(new common.Thunk.Evaluable() {
													@Override public final Object eval() {
														return new PnameIdLower(new common.Thunk(new common.Thunk.Evaluable() {
															@Override public final Object eval() {
																return new TIdLower_t(new common.StringCatter("nothing"), new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(35), Integer.valueOf(1002), Integer.valueOf(42), Integer.valueOf(41288), Integer.valueOf(41295)));
															}
														}), new common.Thunk(new common.Thunk.Evaluable() {
															@Override public final Object eval() {
																return new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(35), Integer.valueOf(1002), Integer.valueOf(42), Integer.valueOf(41288), Integer.valueOf(41295));
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable() {
													@Override public final Object eval() {
														return new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(35), Integer.valueOf(1002), Integer.valueOf(42), Integer.valueOf(41288), Integer.valueOf(41295));
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable() {
											@Override public final Object eval() {
												return new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(30), Integer.valueOf(1002), Integer.valueOf(42), Integer.valueOf(41283), Integer.valueOf(41295));
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable() {
									@Override public final Object eval() {
										return new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(23), Integer.valueOf(1002), Integer.valueOf(42), Integer.valueOf(41276), Integer.valueOf(41295));
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable() {
							@Override public final Object eval() {
								return new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(23), Integer.valueOf(1002), Integer.valueOf(42), Integer.valueOf(41276), Integer.valueOf(41295));
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					@Override public final Object eval() {
						// The parenthesis tokens carry nothing between them, which is why an empty
						// application is built here.
						return new TLParen_t(new common.StringCatter("("), new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(42), Integer.valueOf(1002), Integer.valueOf(43), Integer.valueOf(41295), Integer.valueOf(41296)));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					@Override public final Object eval() {
						return new TRParen_t(new common.StringCatter(")"), new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(43), Integer.valueOf(1002), Integer.valueOf(44), Integer.valueOf(41296), Integer.valueOf(41297)));
					}
				}), new common.Thunk(new common.Thunk.Evaluable() {
					@Override public final Object eval() {
						return new Ploc(new common.StringCatter("StrategyExpr.sv"), Integer.valueOf(1002), Integer.valueOf(23), Integer.valueOf(1002), Integer.valueOf(44), Integer.valueOf(41276), Integer.valueOf(41297));
					}
				}));
			}
		};
		// Unlike partialTranslation, totalTranslation passes through from s whatever attr's
		// matchesFrame is.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(1)).synthesized(Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// outerAttr reaches s unchanged from this node's own inherited value.
		childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			}
		};
		// s inherits this node's inlinedStrategies with attr's full name consed on the front, so
		// the nearest enclosing name comes first. For example, an outer node for attribute a
		// around an inner node for b gives the inner node's s the list [b, a].
		childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The cons gets an OriginContext built from this node's undecorated form. The head
				// is a thunk that resolves attr's full name in the same way as attrRefName, and
				// the tail is this node's own inlinedStrategies.
				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
					@Override public final Object eval() {
						return ((Decorable)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
					}
				}), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		};
	}

	/**
	 * The factory is a shared instance that builds nodes from positional child and annotation
	 * arrays, for callers that treat this production as a function value.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is ignored, and children and annotations are read by position (attr, s,
			// genName, location), with no length check.
			return new Pinlined(children[0], children[1], annotations[0], annotations[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// The function type has 2 positional parameters, Decorated QNameAttrOccur and
			// StrategyExpr, and named annotations genName (String) and location (Location). Each
			// nested AppTypeRep applies one more argument type, in that order, and the outermost
			// argument is the result type StrategyExpr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { "genName", "location" }), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		@Override
		public final String toString() {
			// Returns the same full production name as Prodleton.getName.
			return "silver:compiler:extension:strategyattr:inlined";
		}
	}

}
