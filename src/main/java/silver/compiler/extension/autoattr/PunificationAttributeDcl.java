/*
 * Implements the AGDcl production for a declaration of the form `'unification' 'attribute'
 * synPartial::Name ',' syn::Name 'with' inh::QName ';'`. Its eight children are stored as they
 * arrive, possibly unevaluated, and each is forced and cached the first time it is read. All
 * attribute equations live in static tables that every instance shares, and
 * initProductionAttributeDefinitions fills them. That method defines the unparse text, three local
 * full-name strings and two "already bound" error checks. Decoration then forwards to a PdefsAGDcl
 * holding two attribute definitions, a partial one and a full one, both built from those local
 * names. New instances are made by the Prodleton when reifying an AST or by the Factory from
 * positional arrays, and both go through the nine-argument constructor.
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
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Every per-production table below is static, so all instances share one set of equations, and
 * only the eight child fields are per-instance state.
 */
public final class PunificationAttributeDcl extends NAGDcl {
	/**
	 * Child positions in source order: 0 unification keyword, 1 attribute keyword, 2 synPartial
	 * name, 3 comma, 4 syn name, 5 with keyword, 6 inh qualified name, 7 semicolon; the `_G_`
	 * names are used as they stand.
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i_synPartial = 2;
	public static final int i__G_4 = 3;
	public static final int i_syn = 4;
	public static final int i__G_2 = 5;
	public static final int i_inh = 6;
	public static final int i__G_0 = 7;
	/**
	 * Indexed by child position: terminal children have null, and only positions 2, 4 and 6 name a
	 * nonterminal type.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName", null };
	/**
	 * The count of local attributes is taken from Init and sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars, so all four accept the same key range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_unificationAttributeDcl;
	public static final String[] occurs_local = new String[PunificationAttributeDcl.num_local_attrs];
	/**
	 * Both arrays are sized by the attribute counts of NAGDcl, so a slot index is an attribute
	 * index of that nonterminal; a slot left null means this production gives no equation for that
	 * attribute.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One slot per child; only the nonterminal children at 2, 4 and 6 get an inherited-attribute
	 * array, and the terminal slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];

	static {
		// The Name children (synPartial and syn) and the QName child (inh) are sized by their own
		// nonterminal's inherited-attribute count, not by NAGDcl's.
		childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[NQName.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[PunificationAttributeDcl.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PunificationAttributeDcl.num_local_attrs][];
	/**
	 * One entry per child, all -1, for the eight children.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PunificationAttributeDcl.num_local_attrs];
	/**
	 * Each child field first holds whatever the constructor received, possibly a thunk, and its
	 * getter overwrites it with the forced value.
	 */
	private Object child_unificationKwd;
	private Object child_attributeKwd;
	private Object child_synPartial;
	private Object child_comma;
	private Object child_syn;
	private Object child_withKwd;
	private Object child_inh;
	private Object child_semi;
	public static final RTTIManager.Prodleton<PunificationAttributeDcl> prodleton = new Prodleton();

	/**
	 * The location goes to the NAGDcl superclass; children are stored without being forced, so
	 * building a node does no child evaluation.
	 */
	public PunificationAttributeDcl(final NOriginInfo origin, final Object c_unificationKwd, final Object c_attributeKwd, final Object c_synPartial, final Object c_comma, final Object c_syn, final Object c_withKwd, final Object c_inh, final Object c_semi, final Object location) {
		super(location);
		this.child_unificationKwd = c_unificationKwd;
		this.child_attributeKwd = c_attributeKwd;
		this.child_synPartial = c_synPartial;
		this.child_comma = c_comma;
		this.child_syn = c_syn;
		this.child_withKwd = c_withKwd;
		this.child_inh = c_inh;
		this.child_semi = c_semi;
	}

	/**
	 * Used by the Prodleton and the Factory; it passes a null origin to the full constructor.
	 */
	public PunificationAttributeDcl(final Object c_unificationKwd, final Object c_attributeKwd, final Object c_synPartial, final Object c_comma, final Object c_syn, final Object c_withKwd, final Object c_inh, final Object c_semi, final Object location) {
		this(null, c_unificationKwd, c_attributeKwd, c_synPartial, c_comma, c_syn, c_withKwd, c_inh, c_semi, location);
	}

	/**
	 * Util.demand forces the stored value, the cast checks its type, and the result is written
	 * back so later calls return it without forcing again; the other seven getters follow the same
	 * pattern.
	 */
	public final TUnification_kwd getChild__G_7() {
		final TUnification_kwd result = (TUnification_kwd) Util.demand(this.child_unificationKwd);
		this.child_unificationKwd = result;
		return result;
	}

	public final TAttribute_kwd getChild__G_6() {
		final TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.child_attributeKwd);
		this.child_attributeKwd = result;
		return result;
	}

	public final NName getChild_synPartial() {
		final NName result = (NName) Util.demand(this.child_synPartial);
		this.child_synPartial = result;
		return result;
	}

	public final TComma_t getChild__G_4() {
		final TComma_t result = (TComma_t) Util.demand(this.child_comma);
		this.child_comma = result;
		return result;
	}

	public final NName getChild_syn() {
		final NName result = (NName) Util.demand(this.child_syn);
		this.child_syn = result;
		return result;
	}

	public final TWith_kwd getChild__G_2() {
		final TWith_kwd result = (TWith_kwd) Util.demand(this.child_withKwd);
		this.child_withKwd = result;
		return result;
	}

	public final NQName getChild_inh() {
		final NQName result = (NQName) Util.demand(this.child_inh);
		this.child_inh = result;
		return result;
	}

	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(this.child_semi);
		this.child_semi = result;
		return result;
	}

	/**
	 * Returns the forced child for indexes 0 to 7 and null for any other index, so an out-of-range
	 * index fails later rather than here.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i__G_7:
			return this.getChild__G_7();
		case i__G_6:
			return this.getChild__G_6();
		case i_synPartial:
			return this.getChild_synPartial();
		case i__G_4:
			return this.getChild__G_4();
		case i_syn:
			return this.getChild_syn();
		case i__G_2:
			return this.getChild__G_2();
		case i_inh:
			return this.getChild_inh();
		case i__G_0:
			return this.getChild__G_0();
		}

		return null;
	}

	/**
	 * Unlike getChild this forces nothing, so the result is a thunk or an evaluated value
	 * depending on whether that child's getter has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_7:
			return this.child_unificationKwd;
		case i__G_6:
			return this.child_attributeKwd;
		case i_synPartial:
			return this.child_synPartial;
		case i__G_4:
			return this.child_comma;
		case i_syn:
			return this.child_syn;
		case i__G_2:
			return this.child_withKwd;
		case i_inh:
			return this.child_inh;
		case i__G_0:
			return this.child_semi;
		}

		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 8;
	}

	/**
	 * Reads the shared table, so the result is null for an attribute that
	 * initProductionAttributeDefinitions gave no equation.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return PunificationAttributeDcl.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PunificationAttributeDcl.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PunificationAttributeDcl.childInheritedAttributes[key];
	}

	/**
	 * Returning true makes decoration consult evalForward for attributes this production does not
	 * define.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	// Forwards to the definitions of the partial and the full unification attribute.
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Builds PdefsAGDcl(cons(attrDef(partial), cons(attrDef(full), nil)), location); every
		// layer is wrapped in a Thunk, so no part is built until someone demands it.
		return new PdefsAGDcl(new Thunk(new Thunk.Evaluable() {

			@Override
			public final Object eval() {
				return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {

					@Override
					public final Object eval() {
						return new PattrDef(new Thunk(new Thunk.Evaluable() {

							@Override
							public final Object eval() {
								// PdefaultEnvItem is given the fullName attribute of
								// AttributeDclInfo, so the env item is keyed by the full name of
								// the declaration built inside.
								return PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk(new Thunk.Evaluable() {

									@Override
									public final Object eval() {
										// The partial declaration receives, in order, the inh,
										// synPartial and syn full-name locals lazily, the
										// inherited grammarName, and a location thunk; it shares
										// these locals with the full declaration and the error
										// checks.
										return new PunificationPartialDcl(context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {
											@Override
											public final Object eval() {
												// Pnew undecorates the synPartial Name (child 2) and
												// its location annotation is read, so the partial
												// declaration reports the position of that name.
												return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location();
											}
										}));
									}

								}));
							}

						}));
					}

				}), new Thunk(new Thunk.Evaluable() {

					@Override
					public final Object eval() {
						// The second and last cell of the definitions list; its tail is
						// ConsCell.nil, so the list holds exactly two definitions.
						return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {

							@Override
							public final Object eval() {
								return new PattrDef(new Thunk(new Thunk.Evaluable() {

									@Override
									public final Object eval() {
										return PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk(new Thunk.Evaluable() {

											@Override
											public final Object eval() {
												// Same arguments as the partial declaration, except
												// that the location is taken from child 4, the syn
												// Name.
												return new PunificationDcl(context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {
													@Override
													public final Object eval() {
														return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
													}
												}));
											}

										}));
									}

								}));
							}

						}), ConsCell.nil);
					}

				}));
			}

		}), new Thunk(new Thunk.Evaluable() {

			@Override
			public final Object eval() {
				// The PdefsAGDcl itself takes the location of this whole declaration, obtained by
				// undecorating the current node.
				return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}

		}));
	}

	/**
	 * Shared table lookup; null where no forward-inherited equation exists.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PunificationAttributeDcl.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PunificationAttributeDcl.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PunificationAttributeDcl.num_local_attrs;
	}

	/**
	 * The index must be below num_local_attrs; names are read from occurs_local, which this class
	 * never writes.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PunificationAttributeDcl.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:unificationAttributeDcl";
	}

	/**
	 * Unifies each child's runtime type with its expected type in child order, which forces all
	 * eight children; the first mismatch raises SilverInternalError, which is wrapped in a
	 * TraceException naming that child.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Unification_kwd"), Reflection.getType(this.getChild__G_7()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:unificationAttributeDcl'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:unificationAttributeDcl'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_synPartial()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:unificationAttributeDcl'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:unificationAttributeDcl'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_syn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:unificationAttributeDcl'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:unificationAttributeDcl'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_inh()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:unificationAttributeDcl'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:unificationAttributeDcl'", e);
		}

		// A well-typed node always reports AGDcl, the nonterminal this production builds.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Fills the shared static tables; an instance decorated before this runs sees null slots and
	 * gets no equations. Collection attributes are created only if their slot is still null, so
	 * pieces from every registration accumulate in one object.
	 */
	static void initProductionAttributeDefinitions() {
		// Concatenates "unification attribute ", the unparse of child 2, ", ", the unparse of
		// child 4, " with ", the unparse of child 6 and ";"; for names p, s and q this gives
		// "unification attribute p, s with q;".
		PunificationAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("unification attribute "), new StringCatter(((StringCatter) context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)), new StringCatter(new StringCatter(", "), new StringCatter(((StringCatter) context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)), new StringCatter(new StringCatter(" with "), new StringCatter(((StringCatter) context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(";")))))));
			}
		};

		// Creates the moduleNames collection only when the slot is empty, so a collection that
		// already exists keeps its pieces.
		if (PunificationAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			PunificationAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute) PunificationAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});

		// The inh full name is not built from text: child 6 resolves the QName through
		// lookupAttribute, and the fullName of that lookup result is used, so it names whatever
		// attribute the reference resolves to.
		PunificationAttributeDcl.localAttributes[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode) context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
			}
		};

		// The synPartial full name is grammarName ++ (":" ++ synPartial.name); with grammar "a:b"
		// and name "p" it is "a:b:p".
		PunificationAttributeDcl.localAttributes[Init.silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {

					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(":"), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) }, null);
					}

				}) }, null);
			}
		};

		// Built the same way from the syn Name in child 4; with grammar "a:b" and name "s" it is
		// "a:b:s".
		PunificationAttributeDcl.localAttributes[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {

					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(":"), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) }, null);
					}

				}) }, null);
			}
		};

		// The null check ensures only one CAerrors object exists, so this piece and the next one
		// are both added to it.
		if (PunificationAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			PunificationAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute) PunificationAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The comparison is length(...) > 1, so an env with exactly two matching
				// declarations already triggers the error.
				return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable() {

					@Override
					public final Object eval() {
						return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable() {

							@Override
							public final Object eval() {
								return PgetAttrDclAll.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
							}

						}) }, null);
					}

				}), Integer.valueOf(1) }, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {

					@Override
					public final Object eval() {
						return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable() {

							@Override
							public final Object eval() {
								// The error is placed at the synPartial Name's location, so the
								// message points at that name, not at the whole declaration.
								return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location();
							}

						}), new Thunk(new Thunk.Evaluable() {

							@Override
							public final Object eval() {
								// Builds "Attribute '" ++ (fullName ++ "' is already bound."); for
								// "a:b:p" the message reads "Attribute 'a:b:p' is already bound.".
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("Attribute '"), new Thunk(new Thunk.Evaluable() {

									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synPartialFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), new StringCatter("' is already bound.") }, null);
									}

								}) }, null);
							}

						}));
					}

				}), ConsCell.nil) : ConsCell.nil;
			}
		});

		// The slot was already filled above, so this check finds it non-null and the piece is
		// added to the same collection.
		if (PunificationAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			PunificationAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute) PunificationAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable() {

					@Override
					public final Object eval() {
						return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable() {

							@Override
							public final Object eval() {
								return PgetAttrDclAll.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
							}

						}) }, null);
					}

				}), Integer.valueOf(1) }, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {

					@Override
					public final Object eval() {
						return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable() {

							@Override
							public final Object eval() {
								return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(4)))).getAnno_silver_core_location();
							}

						}), new Thunk(new Thunk.Evaluable() {

							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("Attribute '"), new Thunk(new Thunk.Evaluable() {

									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_unificationAttributeDcl), new StringCatter("' is already bound.") }, null);
									}

								}) }, null);
							}

						}));
					}

				}), ConsCell.nil) : ConsCell.nil;
			}
		});

	}

	/**
	 * Rebuilds this production from a reflective AST. The result type, child count and annotation
	 * names are checked before any child is converted.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PunificationAttributeDcl> {

		@Override
		public PunificationAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assertion runs only when assertions are enabled; without it, a shorter
			// annotationASTs array surfaces as an index error at the annotation step.
			assert annotationNames.length == annotationASTs.length;

			final Object[] children = new Object[8];
			final Object[] annotations = new Object[1];

			{
				// The requested result type must unify with AGDcl; otherwise reify fails before
				// looking at any child.
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationAttributeDcl AST.");
				}
			}

			// Exactly eight child ASTs are required, matching the length of the children array.
			if (childASTs.length != children.length) {
				throw new SilverError("Production silver:compiler:extension:autoattr:unificationAttributeDcl expected " + children.length + " child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals requires exactly the one name "silver:core:location", so a missing,
			// extra or differently named annotation is rejected.
			final String[] expectedAnnotationNames = { "silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:unificationAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			try {
				// Each child is converted against its declared type in positional order, and the
				// first failure is wrapped with the child's name, the total child count and its
				// index.
				children[0] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Unification_kwd"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "_G_7", children.length, 0, e);
			}

			try {
				children[1] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "_G_6", children.length, 1, e);
			}

			try {
				children[2] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "synPartial", children.length, 2, e);
			}

			try {
				children[3] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "_G_4", children.length, 3, e);
			}

			try {
				children[4] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "syn", children.length, 4, e);
			}

			try {
				children[5] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[5]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "_G_2", children.length, 5, e);
			}

			try {
				children[6] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "inh", children.length, 6, e);
			}

			try {
				children[7] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "_G_0", children.length, 7, e);
			}

			try {
				// The single annotation is converted as a silver:core:Location and fills slot 0 of
				// the annotations array.
				annotations[0] = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationAttributeDcl", "silver:core:location", e);
			}

			// Construction goes through constructDirect, so reify and direct construction build
			// nodes the same way.
			return this.constructDirect(children, annotations);
		}

		@Override
		public PunificationAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children array from 0 to 7 in child order, then restarts at 0
			// for the annotations array, whose only entry is the location.
			int counter = 0;
			final Object unificationKwd = children[counter];
			counter++;
			final Object attributeKwd = children[counter];
			counter++;
			final Object synPartial = children[counter];
			counter++;
			final Object comma = children[counter];
			counter++;
			final Object syn = children[counter];
			counter++;
			final Object withKwd = children[counter];
			counter++;
			final Object inh = children[counter];
			counter++;
			final Object semi = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;

			// Passed to the nine-argument constructor, so the node starts with a null origin.
			return new PunificationAttributeDcl(unificationKwd, attributeKwd, synPartial, comma, syn, withKwd, inh, semi, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:unificationAttributeDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		/**
		 * A readable form of the production signature, with the children in the same order as the
		 * indexes above.
		 */
		@Override
		public String getTypeUnparse() {
			return "top::AGDcl ::= 'unification' 'attribute' synPartial::Name ',' syn::Name 'with' inh::QName ';' ";
		}

		@Override
		public int getChildCount() {
			return 8;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * occurs_inh is not declared in this class, so this static reference resolves to the field
		 * inherited through NAGDcl.
		 */
		@Override
		public String[] getOccursInh() {
			return PunificationAttributeDcl.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PunificationAttributeDcl.childTypes;
		}

		/**
		 * Returns the shared table itself, not a copy, so a change through this reference affects
		 * every instance.
		 */
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PunificationAttributeDcl.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PunificationAttributeDcl> getProdleton() {
		return PunificationAttributeDcl.prodleton;
	}

	/**
	 * A shared factory for building this production from positional argument arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
			// Children are taken by position 0 to 7 in the order of the index constants, and
			// anno[0] must be the location; the origin context is not passed on.
			return new PunificationAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], anno[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The function type takes eight positional parameters and one named parameter,
			// "location"; it is then applied to the eight child types in order, then Location, and
			// finally AGDcl as the result, so this nesting order must match the constructor's
			// argument order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:autoattr:Unification_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:unificationAttributeDcl";
		}
	}
}
