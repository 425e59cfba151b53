/*
 * Represents the syntax "unrestricted synthesized attribute a tl :: te ;" as an AGDcl tree node
 * with eight children, which are stored lazily and forced on first access. Its meaning comes from
 * forwarding: evalForward builds the plain synthesized-attribute declaration from the same name,
 * type-parameter list and type, with fresh keyword tokens. Static tables hold the attribute
 * equations that every instance shares. initProductionAttributeDefinitions fills the unparse slot,
 * which stays empty until it runs. Prodleton rebuilds nodes from reflected AST data after checking
 * the result type, the child count and the annotation names, while Factory builds nodes directly
 * from argument arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PattributeDclSyn;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TSynthesized_kwd;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

/**
 * Extends NAGDcl, so the node is an AGDcl, and its location annotation is handed to the superclass
 * constructor.
 */
public final class PattributeDclSyn_Unrestricted extends NAGDcl {

	/**
	 * Child positions 0 to 7 follow the source order of the syntax. Keyword and punctuation tokens
	 * get _G_ names. These indexes must agree with childTypes, the rows of
	 * childInheritedAttributes, the getChild and getChildLazy switches, and the positions 3, 4 and
	 * 6 passed to context in evalForward and in the unparse equation.
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i__G_5 = 2;
	public static final int i_a = 3;
	public static final int i_tl = 4;
	public static final int i__G_2 = 5;
	public static final int i_te = 6;
	public static final int i__G_0 = 7;
	/**
	 * Token children at positions 0, 1, 2, 5 and 7 have null here. Only the three nonterminal
	 * children (Name, BracketedOptTypeExprs and TypeExpr) carry a type name, because only they are
	 * decorated.
	 */
	public static final String[] childTypes = {
		null,
		null,
		null,
		"silver:compiler:definition:core:Name",
		"silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
		null,
		"silver:compiler:definition:type:syntax:TypeExpr",
		null
	};
	/**
	 * The local-attribute count comes from the grammar's Init class. It sizes occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars, so all four share one
	 * index range.
	 */
	public static final int num_local_attrs = silver.compiler.extension.implicit_monads.Init.count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Unrestricted;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance of this production shares the same equations,
	 * indexed by attribute number. num_inh_attrs and num_syn_attrs come from NAGDcl, and a slot
	 * left null means this production defines no equation for that attribute.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row per child, eight in all. The static blocks below allocate only rows 3, 4
	 * and 6. The token rows stay null because tokens receive no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the eight children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the constructor received, which may be an unevaluated
	 * thunk. The matching getter replaces it with the forced value.
	 */
	private Object child_unrestricted;
	private Object child_synthesized;
	private Object child_attribute;
	private Object child_a;
	private Object child_tl;
	private Object child_colonColon;
	private Object child_te;
	private Object child_semi;

	static {
			// Row 3 is sized to the inherited-attribute count of Name, the nonterminal of child a.
			childInheritedAttributes[3] = new Lazy[NName.num_inh_attrs];
	}
		
	static {
			childInheritedAttributes[4] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	}
		
	static {
			childInheritedAttributes[6] = new Lazy[NTypeExpr.num_inh_attrs];
	}

	/**
	 * Stores the eight children exactly as given, without forcing them, and passes the location
	 * annotation to NAGDcl.
	 */
	public PattributeDclSyn_Unrestricted(final NOriginInfo __origin__, final Object a1, final Object a2, final Object a3, final Object a4, final Object a5, final Object a6, final Object a7, final Object a8, final Object location) {
		super(location);
			child_unrestricted = a1;
			child_synthesized = a2;
			child_attribute = a3;
			child_a = a4;
			child_tl = a5;
			child_colonColon = a6;
			child_te = a7;
			child_semi = a8;
	}

	/**
	 * Convenience form that passes a null origin to the full constructor.
	 */
	public PattributeDclSyn_Unrestricted(final Object a1, final Object a2, final Object a3, final Object a4, final Object a5, final Object a6, final Object a7, final Object a8, final Object location) {
		this(null, a1, a2, a3, a4, a5, a6, a7, a8, location);
	}

	/**
	 * Util.demand forces a possibly lazy child. Assigning the result back to the field caches it,
	 * so later calls skip evaluation. The cast throws ClassCastException if the child holds a
	 * value of another class.
	 */
	public final TUnrestricted_kwd getChild__G_7() {
		final TUnrestricted_kwd result = (TUnrestricted_kwd) (child_unrestricted = Util.demand(child_unrestricted));
		return result;
	}
		
	public final TSynthesized_kwd getChild__G_6() {
		final TSynthesized_kwd result = (TSynthesized_kwd) (child_synthesized = Util.demand(child_synthesized));
		return result;
	}
		
	public final TAttribute_kwd getChild__G_5() {
		final TAttribute_kwd result = (TAttribute_kwd) (child_attribute = Util.demand(child_attribute));
		return result;
	}
		
	public final NName getChild_a() {
		final NName result = (NName) (child_a = Util.demand(child_a));
		return result;
	}
		
	public final NBracketedOptTypeExprs getChild_tl() {
		final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) (child_tl = Util.demand(child_tl));
		return result;
	}
		
	public final TColonColon_t getChild__G_2() {
		final TColonColon_t result = (TColonColon_t) (child_colonColon = Util.demand(child_colonColon));
		return result;
	}
		
	public final NTypeExpr getChild_te() {
		final NTypeExpr result = (NTypeExpr) (child_te = Util.demand(child_te));
		return result;
	}
		
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) (child_semi = Util.demand(child_semi));
		return result;
	}
		

	/**
	 * Forces the child at the given index. An index outside 0 to 7 returns null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case i__G_7: return this.getChild__G_7();
			case i__G_6: return this.getChild__G_6();
			case i__G_5: return this.getChild__G_5();
			case i_a: return this.getChild_a();
			case i_tl: return this.getChild_tl();
			case i__G_2: return this.getChild__G_2();
			case i_te: return this.getChild_te();
			case i__G_0: return this.getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the stored child object without forcing it. Depending on earlier getChild calls,
	 * that object is either a thunk or an already forced value.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i__G_7: return this.child_unrestricted;
			case i__G_6: return this.child_synthesized;
			case i__G_5: return this.child_attribute;
			case i_a: return this.child_a;
			case i_tl: return this.child_tl;
			case i__G_2: return this.child_colonColon;
			case i_te: return this.child_te;
			case i__G_0: return this.child_semi;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 8;
	}

	/**
	 * Looks the equation up in the shared static table. The shown initializer fills only the
	 * unparse slot, so other indexes yield whatever the table holds, null by default.
	 */
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * Returning true makes attributes that have no equation here come from the tree that
	 * evalForward builds.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds a plain synthesized attribute declaration that drops the unrestricted keyword. It
	 * reuses children 3, 4 and 6 and makes new synthesized, attribute, "::" and ";" tokens. Every
	 * argument is a Thunk, so each piece is built only when the forward tree demands it. For
	 * example, "unrestricted synthesized attribute foo<a> :: Integer;" forwards to "synthesized
	 * attribute foo<a> :: Integer;". The eight arguments are seven children plus the location.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PattributeDclSyn(
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The new token has no place in the source text, so it gets the
							// literal keyword text and a location from PbogusLoc. Its origin
							// context points at the undecorated version of this node.
							return new silver.compiler.definition.core.TSynthesized_kwd((new common.StringCatter("synthesized")), PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new silver.compiler.definition.core.TAttribute_kwd((new common.StringCatter("attribute")), PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
						}
					}),
					Thunk.transformUndecorate(context.childDecoratedLazy(3)),
					Thunk.transformUndecorate(context.childDecoratedLazy(4)),
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new silver.compiler.definition.core.TColonColon_t((new common.StringCatter("::")), PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
						}
					}),
					Thunk.transformUndecorate(context.childDecoratedLazy(6)),
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new silver.compiler.definition.core.TSemi_t((new common.StringCatter(";")), PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
						}
					}),
			/* anno_silver:core:location */
					new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Applies Pnew to this node's decorated context and reads the location
							// annotation from the result, so the forwarded declaration carries
							// this node's location.
							return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
						}
					})
			);
	}

	/**
	 * Supplies the equations for inherited attributes given to the forward tree, from the shared
	 * static table. A null slot means none is set here.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted";
	}

	/**
	 * Forces every child in order from 0 to 7 and unifies each child's runtime type with its
	 * expected base type. A false result throws SilverInternalError. Any SilverException raised in
	 * a try block is rethrown as a TraceException naming the child. When all eight checks pass,
	 * the result is the AGDcl base type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd"), Reflection.getType(getChild__G_7()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), Reflection.getType(getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_tl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", se);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted'", se);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Installs the unparse equation for AGDcl on this production. The string is built by
	 * right-nested String semigroup appends: the literal prefix, then a.unparse, tl.unparse, " ::
	 * ", te.unparse and ";". Each inner append sits in a Thunk, so it runs only when the outer
	 * append demands it. For example, if a unparses to "foo", tl to "<a>" and te to "Integer", the
	 * result is "unrestricted synthesized attribute foo<a> :: Integer;".
	 */
	static void initProductionAttributeDefinitions() {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
						(new common.StringCatter("unrestricted synthesized attribute ")),
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
									context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
									new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
												context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
												new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
															(new common.StringCatter(" :: ")),
															new Thunk(new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
																		context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
																		(new common.StringCatter(";"))
																	}, null);
																}
															})
														}, null);
													}
												})
											}, null);
										}
									})
								}, null);
							}
						})
					}, null);
				}
			};
		}

		/**
		 * Runtime type information for this production, used by reflection to rebuild nodes and to
		 * describe the production's shape.
		 */
		public static final class Prodleton extends RTTIManager.Prodleton<PattributeDclSyn_Unrestricted> {

		/**
		 * Checks the input before building anything. The requested type must unify with AGDcl,
		 * there must be exactly eight child ASTs, and the annotation names must be exactly the
		 * location annotation. The children are then reified one by one against their expected
		 * types in positional order. The location is reified from annotationASTs[0]. The node is
		 * built with the constructor that has no origin.
		 */
		@Override
		public PattributeDclSyn_Unrestricted reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final /* children */NAST[] childASTs, final String[] annotationNames, final /* annotations */NAST[] annotationASTs) {
			// This assert is checked only when the JVM runs with assertions enabled.
			assert annotationNames.length == annotationASTs.length;
			int childIndex = 0;
			final TypeRep resultType2 = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, resultType2)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + resultType2.toString() + " production silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted AST.");
			}
			// The count is checked before any childASTs index is read, so a short array fails with
			// this message rather than an index exception.
			if (childASTs.length != 8) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted expected 8 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { "silver:core:location",  };
			// Arrays.equals compares length and order. A missing location annotation or any extra
			// annotation both fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object new_child_unrestricted = null;
			try {
				new_child_unrestricted = Reflection.<TUnrestricted_kwd>reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd"), childASTs[childIndex]);
			} catch (final SilverException se) {
				// The error records the child name, the total of 8 and the current childIndex, so
				// a failure points at the exact position.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_7", 8, childIndex, se);
			}
			// Advancing childIndex after each child keeps it equal to the next child's position,
			// which the following reify call and error message both rely on.
			childIndex++;
			Object new_child_synthesized = null;
			try {
				new_child_synthesized = Reflection.<TSynthesized_kwd>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), childASTs[childIndex]);
			} catch (final SilverException se) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_6", 8, childIndex, se);
			}
			childIndex++;
			Object new_child_attribute = null;
			try {
				new_child_attribute = Reflection.<TAttribute_kwd>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[childIndex]);
			} catch (final SilverException se) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_5", 8, childIndex, se);
			}
			childIndex++;
			Object new_child_a = null;
			try {
				new_child_a = Reflection.<NName>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[childIndex]);
			} catch (final SilverException se) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "a", 8, childIndex, se);
			}
			childIndex++;
			Object new_child_tl = null;
			try {
				new_child_tl = Reflection.<NBracketedOptTypeExprs>reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[childIndex]);
			} catch (final SilverException se) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "tl", 8, childIndex, se);
			}
			childIndex++;
			Object new_child_colonColon = null;
			try {
				new_child_colonColon = Reflection.<TColonColon_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[childIndex]);
			} catch (final SilverException se) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_2", 8, childIndex, se);
			}
			childIndex++;
			Object new_child_te = null;
			try {
				new_child_te = Reflection.<NTypeExpr>reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[childIndex]);
			} catch (final SilverException se) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "te", 8, childIndex, se);
			}
			childIndex++;
			Object new_child_semi = null;
			try {
				new_child_semi = Reflection.<TSemi_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[childIndex]);
			} catch (final SilverException se) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "_G_0", 8, childIndex, se);
			}
			childIndex++;
			Object anno_silver_core_location = null;
			try {
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException se) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted", "silver:core:location", se);
			}

			return new PattributeDclSyn_Unrestricted(new_child_unrestricted, new_child_synthesized, new_child_attribute, new_child_a, new_child_tl, new_child_colonColon, new_child_te, new_child_semi, anno_silver_core_location);
		}

		/**
		 * Reads the first eight children and the first annotation by position. There is no length
		 * check, so shorter arrays throw ArrayIndexOutOfBoundsException and extra entries are
		 * ignored. _count is reset to 0 so the annotations are read from their own array's start.
		 */
		@Override
		public PattributeDclSyn_Unrestricted constructDirect(final Object[] children, final Object[] annos) {
			int _count = 0;
			final Object a0 = children[_count++];
			final Object a1 = children[_count++];
			final Object a2 = children[_count++];
			final Object a3 = children[_count++];
			final Object a4 = children[_count++];
			final Object a5 = children[_count++];
			final Object a6 = children[_count++];
			final Object a7 = children[_count++];
			_count = 0;
			final Object anno = annos[_count++];
			return new PattributeDclSyn_Unrestricted(a0, a1, a2, a3, a4, a5, a6, a7, anno);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted";
		}

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Gives the production signature as readable text, including the child names and the
			// quoted keyword tokens.
			return "top::AGDcl ::= 'unrestricted' 'synthesized' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' ";
		}

		@Override
		public int getChildCount() {
			// Must match the eight-child check in reify and the eight reads in constructDirect.
			return 8;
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
	}
	/**
	 * A single shared Prodleton, which every instance returns from getProdleton.
	 */
	public static final RTTIManager.Prodleton<PattributeDclSyn_Unrestricted> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PattributeDclSyn_Unrestricted> getProdleton() {
		return prodleton;
	}

	/**
	 * Builds nodes directly from argument arrays. children[0] through children[7] and
	 * annotations[0] are taken by position, without length checks.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {

		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PattributeDclSyn_Unrestricted(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}

		/**
		 * Describes the constructor as a curried function type. The innermost part is a
		 * FunctionTypeRep with eight positional parameters and one named parameter, location. It
		 * is applied in turn to the eight child types, then the Location annotation type, then the
		 * AGDcl result. The order must match the constructor's argument order.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location",  }),
			new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd")),
			new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd")),
			new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")),
			new BaseTypeRep("silver:compiler:definition:core:Name")),
			new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),
			new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")),
			new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")),
			new BaseTypeRep("silver:compiler:definition:core:Semi_t")),
			new BaseTypeRep("silver:core:Location")),
			new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:attributeDclSyn_Unrestricted";
		}
	}
	/**
	 * Shared factory instance used to build this production from argument arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
}
