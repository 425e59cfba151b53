/*
 * Models one syntax tree node for a type expression that names a type `t` together with a second
 * type expression `i`, and supplies the attribute equations for that node. The four children are
 * held lazily and forced at most once by their getters. Static Lazy tables hold the equations and
 * stay empty until initProductionAttributeDefinitions fills them: unparse text, the resulting
 * type, several error pieces and the type-variable kinds. Prodleton rebuilds a node from a
 * reflected AST after checking its shape, and Factory builds one from positional child and
 * annotation arrays.
 */
package silver.compiler.definition.type.syntax;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.PinhSetKind;
import silver.compiler.definition.type.PprettyKind;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pnew;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Production 'silver:compiler:definition:type:syntax:partialRefTypeExpr'.
 * <br/><code>
 * top::TypeExpr ::= 'PartiallyDecorated' t::TypeExpr 'with' i::TypeExpr 
 * </code>
 */
public final class PpartialRefTypeExpr extends NTypeExpr {
	/**
	 * Child slot indices in source order: the leading keyword is 0, `t` is 1, the 'with' keyword
	 * is 2 and `i` is 3. getChild, getChildLazy, reify and childTypes all index by these values.
	 */
	public static final int i__G_3 = 0;
	public static final int i_t = 1;
	public static final int i__G_1 = 2;
	public static final int i_i = 3;
	/**
	 * Slots 0 and 2 are terminals, so they have no nonterminal type name and hold null. Slots 1
	 * and 3 are both TypeExpr.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:type:syntax:TypeExpr"};
	/**
	 * The per-production local attribute count comes from Init, and it sizes every local table
	 * below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_partialRefTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * There is one row per child. Only the nonterminal rows 1 and 3 are allocated, in the static
	 * block, so rows 0 and 2 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Rows for `t` and `i` are sized to TypeExpr's inherited attribute count. The onNt
		// equation stored at row 3 would fail with a NullPointerException if this row were not
		// allocated first.
		childInheritedAttributes[1] = new Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
	}
	
	/**
	 * Each field starts as whatever the caller passed, possibly an unevaluated thunk. Its getter
	 * replaces it with the forced value.
	 */
	private Object childKwdPartiallyDecorated;
	private Object childT;
	private Object childKwdWith;
	private Object childI;
	
	/**
	 * The location goes to the superclass. The children are stored without being evaluated, so
	 * building a node forces none of them.
	 */
	public PpartialRefTypeExpr(final NOriginInfo origin, Object cKwdPartiallyDecorated, Object cT, Object cKwdWith, Object cI, Object location) {
		super(location);		this.childKwdPartiallyDecorated = cKwdPartiallyDecorated;
		this.childT = cT;
		this.childKwdWith = cKwdWith;
		this.childI = cI;
	}
	/**
	 * Supplies a null origin. reify, constructDirect and Factory all build nodes through this
	 * form.
	 */
	public PpartialRefTypeExpr(Object cKwdPartiallyDecorated, Object cT, Object cKwdWith, Object cI, Object location) {
		this(null,cKwdPartiallyDecorated, cT, cKwdWith, cI,location);
	}
	
	/**
	 * Util.demand forces the stored value, and writing it back means later calls skip forcing. The
	 * cast throws ClassCastException if the child is not the expected keyword token.
	 */
	public final TPartiallyDecorated_tkwd getChild__G_3() {
		final TPartiallyDecorated_tkwd result = (TPartiallyDecorated_tkwd) Util.demand(this.childKwdPartiallyDecorated);
		this.childKwdPartiallyDecorated = result;
		return result;
	}
	/**
	 * This getter follows the same force-and-cache pattern for `t`, so a thunk passed to the
	 * constructor runs at most once through this getter.
	 */
	public final NTypeExpr getChild_t() {
		final NTypeExpr result = (NTypeExpr) Util.demand(this.childT);
		this.childT = result;
		return result;
	}
	public final TWith_kwd getChild__G_1() {
		final TWith_kwd result = (TWith_kwd) Util.demand(this.childKwdWith);
		this.childKwdWith = result;
		return result;
	}
	public final NTypeExpr getChild_i() {
		final NTypeExpr result = (NTypeExpr) Util.demand(this.childI);
		this.childI = result;
		return result;
	}
	/**
	 * Dispatches on the slot constants. An index outside 0..3 yields null rather than an
	 * exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i__G_3: return this.getChild__G_3();
		case i_t: return this.getChild_t();
		case i__G_1: return this.getChild__G_1();
		case i_i: return this.getChild_i();
		default: return null;
		}
	}
	/**
	 * Returns the raw field. It is an unforced value until the matching typed getter has run once,
	 * and the forced value afterwards.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_3: return this.childKwdPartiallyDecorated;
		case i_t: return this.childT;
		case i__G_1: return this.childKwdWith;
		case i_i: return this.childI;
		default: return null;
		}
	}
	/**
	 * The count of four matches the slot constants, childTypes, childInheritedAttributes and the
	 * Prodleton's getChildCount.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * Reads the shared static table. The entry is null for attributes that have no equation here,
	 * and for every attribute until initProductionAttributeDefinitions runs.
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
	/**
	 * The node never forwards, so attribute lookups that miss here cannot fall back to a forward.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:partialRefTypeExpr erroneously claimed to forward");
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
	public String getName() {
		return "silver:compiler:definition:type:syntax:partialRefTypeExpr";
	}
	/**
	 * Forces all four children and unifies each child's runtime type with its declared type. The
	 * child checks run in slot order, so the first mismatch found is reported with that child's
	 * name in a TraceException. The result is always the TypeExpr base type.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:PartiallyDecorated_tkwd"), Reflection.getType(getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		}
		catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:type:syntax:partialRefTypeExpr'", e);
		}
		
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t())))
				throw new SilverInternalError("Unification failed.");
		}
		catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:partialRefTypeExpr'", e);
		}
		
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		}
		catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:partialRefTypeExpr'", e);
		}
		
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_i())))
				throw new SilverInternalError("Unification failed.");
		}
		catch (SilverException e) {
			throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:syntax:partialRefTypeExpr'", e);
		}
		
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}
	/**
	 * Fills the static equation tables shared by every instance. Each equation receives the
	 * DecoratedNode as context and reaches the children through it, so no per-instance state is
	 * involved.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is built from three nested appends, and the thunks delay the later parts until
		// the string is needed. For example, if `t` unparses as "Expr" and `i` as "I", the result
		// is "PartiallyDecorated Expr with I".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[] {new common.StringCatter("PartiallyDecorated "),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[] {new common.StringCatter(" with "),context.childDecoratedSynthesizedLazy(i_i, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
				}})}, null);
				}})}, null);
			}
		};
		// Child `i` receives onNt equal to `t`'s typerep, so `i` is checked against the type it
		// modifies. This equation reads `t`, which makes `i`'s checks depend on decorating `t`
		// first.
		childInheritedAttributes[3][Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return (context.childDecorated(silver.compiler.definition.type.syntax.PpartialRefTypeExpr.i_t)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// The node's type pairs `t`'s typerep with `i`'s typerepInhSet, not with `i`'s plain
		// typerep.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PpartiallyDecoratedType(context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr));
			}
		};
		// Creates the errors collection on first use. The same null check is repeated before every
		// contribution so that whichever statement runs first leaves a valid collection for the
		// others.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			// The base list is `i`'s errorsInhSet followed by `t`'s errors, joined with the List
			// semigroup append, so errors from `i` come first.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NodeFactory)new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append()).invoke(new common.OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr),context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
			}
		});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Decorates `t`'s typerep and takes its baseType. A nonterminal or skolem type
				// contributes nothing; any other type contributes one error.
				return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					final common.Thunk<silver.compiler.definition.type.NType> matchExpr1 = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { public final silver.compiler.definition.type.NType eval() {
						return (silver.compiler.definition.type.NType)((common.Decorable)(context.childDecorated(silver.compiler.definition.type.syntax.PpartialRefTypeExpr.i_t)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
					}});
					return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						final common.Thunk<ConsCell> matchFail1 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
							return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(),null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:352:4\n")));
								}});
								// Builds a single-element error list, placed at `t`'s location,
								// with the message "<t unparse> is not a nonterminal, and cannot
								// be PartiallyDecorated."
								return Pcons.invoke(new common.OriginContext(context.undecorate(),null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return new Perr(new OriginContext(context.undecorate(),null).makeNewConstructionOrigin(true),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										// The location is taken by undecorating child `t` with
										// Pnew and reading its location annotation from the
										// resulting Alocation.
										return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(),null), context.childDecoratedLazy(silver.compiler.definition.type.syntax.PpartialRefTypeExpr.i_t)))).getAnno_silver_core_location();
									}}),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.definition.type.syntax.PpartialRefTypeExpr.i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),new common.StringCatter(" is not a nonterminal, and cannot be PartiallyDecorated.")}, null);
									}}));
								}}), ConsCell.nil);
							}}).eval();
						}});
						// The loop retries the match on each forward of the scrutinee until a
						// listed production matches or a node has no forward.
						return new common.PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							while (true) {
								final common.DecoratedNode scrutinee = scrutineeIter;
								common.Node scrutineeNode = scrutinee.undecorate();
								// When the base type is a nonterminal type, the accepted case
								// yields the empty list.
								if (scrutineeNode instanceof silver.compiler.definition.type.PnonterminalType) {
									new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
										return (StringCatter)scrutinee.childAsIs(0);
									}});
									new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										return (ConsCell)scrutinee.childAsIs(1);
									}});
									new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
										return (Boolean)scrutinee.childAsIs(2);
									}});
									return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										final common.Thunk<ConsCell> matchFail2 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											return (ConsCell)matchFail1.eval();
										}});
										return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											final common.Thunk<ConsCell> matchFail3 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												return (ConsCell)matchFail2.eval();
											}});
											return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
													return (ConsCell)matchFail3.eval();
												}});
												return ConsCell.nil;
											}}).eval();
										}}).eval();
									}}).eval();
								}
								// A skolem type, which is a rigid type variable, is also accepted
								// and yields the empty list.
								if (scrutineeNode instanceof silver.compiler.definition.type.PskolemType) {
									new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
										return scrutinee.childDecorated(0);
									}});
									return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											return (ConsCell)matchFail1.eval();
										}});
										return ConsCell.nil;
									}}).eval();
								}
								// A scrutinee that matches neither listed production but forwards
								// is matched again as its forward. This means a production
								// forwarding to a nonterminal type is accepted.
								if (scrutineeIter.undecorate().hasForward()) {
									scrutineeIter = scrutineeIter.forward();
									continue;
								}
								// A scrutinee with no matching case and no forward falls through
								// to the single error built in matchFail1.
								return (ConsCell)matchFail1.eval();
							}
						}}.eval(context, matchExpr1.eval().decorate(context, (Lazy[])null));
					}}).eval();
				}}).eval();
			}
		});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Compares `i`'s kind, read from its decorated typerep, with the InhSet kind using
				// the Kind Eq instance. When they differ, one error is placed at `i`'s location;
				// when they are equal, the result is the empty list.
				return (((Boolean)((NodeFactory)new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq()).invoke(new common.OriginContext(context.undecorate(),null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return ((common.Decorable)(context.childDecorated(silver.compiler.definition.type.syntax.PpartialRefTypeExpr.i_i)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
				}}),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new PinhSetKind();
				}})}, null)).booleanValue()) ? Pcons.invoke(new OriginContext(context.undecorate(),null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new Perr(new OriginContext(context.undecorate(),null).makeNewConstructionOrigin(true),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(),null), context.childDecoratedLazy(silver.compiler.definition.type.syntax.PpartialRefTypeExpr.i_i)))).getAnno_silver_core_location();
					}}),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						// The message is assembled as "<i unparse> has kind <pretty kind>, but
						// kind InhSet is expected here". The kind is recomputed from `i`'s typerep
						// for this text.
						return new common.StringCatter((StringCatter)(context.childDecorated(silver.compiler.definition.type.syntax.PpartialRefTypeExpr.i_i)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(new common.StringCatter(" has kind "), new common.StringCatter(PprettyKind.invoke(new OriginContext(context.undecorate(),null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return ((common.Decorable)(context.childDecorated(silver.compiler.definition.type.syntax.PpartialRefTypeExpr.i_i)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
						}})), new common.StringCatter(", but kind InhSet is expected here"))));
					}}));
				}}), ConsCell.nil) : ConsCell.nil;
			}
		});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Adds `t`'s errorsKindStar unchanged, so any kind errors that `t` itself reports
				// appear in this node's errors.
				return (context.childDecorated(silver.compiler.definition.type.syntax.PpartialRefTypeExpr.i_t)).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		// This contribution is used only when `i` is written as a bare type variable. In that case
		// the variable's lexeme is paired with the InhSet kind, so the variable's kind is inferred
		// from its use here.
		if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null)
			synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					final common.Thunk<DecoratedNode> matchExpr2 = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
						// The match runs on the decorated `i` child itself, not on a typerep, so
						// it sees the syntax as written.
						return context.childDecorated(silver.compiler.definition.type.syntax.PpartialRefTypeExpr.i_i);
					}});
					return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						final common.Thunk<ConsCell> matchFail4 = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
							return (ConsCell)(new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(),null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:364:4\n")));
								}});
								return ConsCell.nil;
							}})).eval();
						}});
						return new common.PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							while (true) {
								final common.DecoratedNode scrutinee = scrutineeIter;
								common.Node scrutineeNode = scrutinee.undecorate();
								// For a type-variable expression, child 0 is the lowercase
								// identifier token, and its lexeme becomes the pair's name. For
								// example, a variable written as `a` gives the single pair (a,
								// InhSet).
								if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PtypeVariableTypeExpr) {
									final common.Thunk<silver.compiler.definition.core.TIdLower_t> tvPattern = new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() { public final silver.compiler.definition.core.TIdLower_t eval() {
										return (silver.compiler.definition.core.TIdLower_t)scrutinee.childAsIs(0);
									}});
									return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											return (ConsCell)matchFail4.eval();
										}});
										return (ConsCell)new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											final common.Thunk<silver.compiler.definition.core.TIdLower_t> tv = new common.Thunk<silver.compiler.definition.core.TIdLower_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TIdLower_t>() { public final silver.compiler.definition.core.TIdLower_t eval() {
												return (silver.compiler.definition.core.TIdLower_t)tvPattern.eval();
											}});
											return Pcons.invoke(new OriginContext(context.undecorate(),null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
												return new Ppair(tv.eval().lexeme, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
													return new PinhSetKind();
												}}));
											}}), ConsCell.nil);
										}}).eval();
									}}).eval();
								}
								// A forwarding `i` is followed to its forward before the match
								// gives up, exactly as in the nonterminal check above.
								if (scrutineeIter.undecorate().hasForward()) {
									scrutineeIter = scrutineeIter.forward();
									continue;
								}
								// When `i` is anything other than a type variable, matchFail4
								// yields the empty list, so no kind is contributed.
								return (ConsCell)matchFail4.eval();
							}
						}}.eval(context, matchExpr2.eval());
					}}).eval();
				}}).eval();
			}
		});
	}
	/**
	 * Rebuilds a node from a reflected AST. It checks the result type, the child count and the
	 * annotation names before reifying any child.
	 */
	public final static class Prodleton extends RTTIManager.Prodleton<PpartialRefTypeExpr> {
		public PpartialRefTypeExpr reify(final NAST origAST, final common.ConsCell rules, common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			// Unification may bind type variables in resultType. It fails only when the caller
			// asked for something other than TypeExpr.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:partialRefTypeExpr AST.");
			if (!(childASTs.length == 4))
				throw new SilverError("Production silver:compiler:definition:type:syntax:partialRefTypeExpr expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals is order-sensitive and length-sensitive, so exactly one annotation,
			// the location, is accepted.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:partialRefTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object cKwdPartiallyDecorated = null;
			// Each child is reified against its declared type. A failure is rethrown with the
			// child's name, the total count of four and its slot index, which identifies the child
			// that failed.
			try { cKwdPartiallyDecorated = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:PartiallyDecorated_tkwd"), childASTs[i__G_3]); } catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:partialRefTypeExpr", "_G_3", 4, 0, e); }
			Object cT = null;
			try { cT = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_t]); } catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:partialRefTypeExpr", "t", 4, 1, e); }
			Object cKwdWith = null;
			try { cKwdWith = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[i__G_1]); } catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:partialRefTypeExpr", "_G_1", 4, 2, e); }
			Object cI = null;
			try { cI = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_i]); } catch (SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:partialRefTypeExpr", "i", 4, 3, e); }
			Object location = null;
			// locationIndex is 0 because location is the only annotation accepted by the check
			// above.
			try { location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]); } catch (SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:partialRefTypeExpr", "silver:core:location", e); }
			return new silver.compiler.definition.type.syntax.PpartialRefTypeExpr(cKwdPartiallyDecorated, cT, cKwdWith, cI, location);		}
		/**
		 * Reads children positionally in slot order and resets the counter to read the single
		 * annotation. There is no length check, so arrays that are too short raise
		 * ArrayIndexOutOfBoundsException.
		 */
		public PpartialRefTypeExpr constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object cKwdPartiallyDecorated = children[counter];
			++counter;
			Object cT = children[counter];
			++counter;
			Object cKwdWith = children[counter];
			++counter;
			Object cI = children[counter];
			++counter;
			counter = 0;
			Object location = annos[counter];
			++counter;
			return new silver.compiler.definition.type.syntax.PpartialRefTypeExpr(cKwdPartiallyDecorated, cT, cKwdWith, cI, location);		}
		public String getName() { return "silver:compiler:definition:type:syntax:partialRefTypeExpr"; }
		public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::TypeExpr ::= 'PartiallyDecorated' t::TypeExpr 'with' i::TypeExpr "; }
		public int getChildCount() { return 4; }
		/**
		 * One annotation, the location, matches both the reify check and annos[0] in
		 * constructDirect.
		 */
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PpartialRefTypeExpr> getProdleton() { return prodleton; }
	
	/**
	 * Single shared instances. getProdleton returns this same object for every node.
	 */
	public static final RTTIManager.Prodleton<PpartialRefTypeExpr> prodleton = new Prodleton();
	public static final common.NodeFactory<NTypeExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NTypeExpr> {
		/**
		 * Positions 0 to 3 follow the slot constants and annotations[0] is the location. The node
		 * is built through the constructor that supplies a null origin.
		 */
		public final NTypeExpr invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpartialRefTypeExpr(children[0], children[1], children[2], children[3], annotations[0]);
		}
		/**
		 * The curried type applies a four-argument function type with one named annotation to the
		 * four child types, then the location type, and finally the TypeExpr result type.
		 */
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:definition:type:syntax:PartiallyDecorated_tkwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:With_kwd")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:partialRefTypeExpr";
		}
	}
}
