/*
 * Represents the type expression `[]` as a node with a left and a right bracket token as children
 * and a location annotation. Its three synthesized attributes are stored once, in static tables
 * filled by initProductionAttributeDefinitions: the unparse is the fixed text "[]", typerep is a
 * fresh PlistCtrType, and errorsKindStar checks that type's kind against star kind. evalForward
 * builds a PtyperepTypeExpr around a PlistCtrType at this node's own location. The Prodleton
 * rebuilds the node from AST values after checking the result type, child count and annotations.
 * Factory and constructDirect build it from positional arrays.
 */
package silver.compiler.extension.list;

/**
 * Node for the type expression `[]` (the list constructor with no element type); it forwards to
 * the list type constructor, listCtrType.
 */
public final class PlistCtrTypeExpr extends silver.compiler.definition.type.syntax.NTypeExpr {

	/**
	 * Slot 0 holds the left bracket (_G_1) and slot 1 the right bracket (_G_0). getChild,
	 * getChildLazy and the child order in reify all follow this numbering, so swapping the values
	 * would pair each index with the wrong token.
	 */
	public static final int i__G_1 = 0;
	public static final int i__G_0 = 1;

	public static final String[] childTypes = {null, null};

	/**
	 * The count comes from the generated Init class and sizes every per-local array below.
	 * getLocal and getNameOfLocalAttr therefore accept keys from 0 up to one less than this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_list_listCtrTypeExpr;
	public static final String[] occurs_local = new String[PlistCtrTypeExpr.num_local_attrs];
	/**
	 * These tables are static, so each equation is stored once for the production and shared by
	 * all instances. They are indexed by the NTypeExpr inherited and synthesized attribute
	 * numbers.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
	/**
	 * Holds one row per child, matching the two child slots; each row starts as null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PlistCtrTypeExpr.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PlistCtrTypeExpr.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[PlistCtrTypeExpr.num_local_attrs];
	/**
	 * A child field holds either the token or a value that is not yet evaluated. The typed getters
	 * overwrite the field with the demanded result.
	 */
	private Object child_left;
	private Object child_right;

	/**
	 * Only the two children and the location are kept; the location goes to the NTypeExpr
	 * superclass, and origin is not used in this body.
	 */
	public PlistCtrTypeExpr(final silver.core.NOriginInfo origin, final Object left, final Object right, final Object a_silver_core_location) {
		super(a_silver_core_location);

		child_left = left;
		child_right = right;
	}
	public PlistCtrTypeExpr(final Object left, final Object right, final Object a_silver_core_location) {
		this(null, left, right, a_silver_core_location);
	}

	public final silver.compiler.modification.list.TLSqr_t getChild__G_1() {
		// common.Util.demand forces the child, and assigning the result back to child_left means
		// later calls skip evaluation. The cast throws ClassCastException if the demanded value is
		// not an LSqr_t.
		return (silver.compiler.modification.list.TLSqr_t) (child_left = common.Util.demand(child_left));
	}

	public final silver.compiler.modification.list.TRSqr_t getChild__G_0() {
		return (silver.compiler.modification.list.TRSqr_t) (child_right = common.Util.demand(child_right));
	}

	@Override
	public Object getChild(final int index) {
		final Object result;
		// Any index other than 0 or 1 returns null instead of throwing.
		switch (index) {
		case i__G_1:
			result = getChild__G_1();
			break;
		case i__G_0:
			result = getChild__G_0();
			break;
		default:
			return null;
		}
		return result;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the field as stored without demanding it. The result may
		// still be unevaluated unless a typed getter has already run.
		final Object result;
		switch (index) {
		case i__G_1:
			result = child_left;
			break;
		case i__G_0:
			result = child_right;
			break;
		default:
			return null;
		}
		return result;
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared static table directly. An index at or beyond NTypeExpr.num_syn_attrs
		// throws ArrayIndexOutOfBoundsException, and a slot with no equation gives null.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Returning true declares that this production forwards, with the forward tree supplied by
		// evalForward.
		return true;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// The list type constructor itself (listCtrType, of kind * -> *), as [te] forwards to the
		// list type; it reports errors at the location of `[]`.
		return (common.Node) new silver.compiler.definition.type.syntax.PtyperepTypeExpr(new silver.compiler.modification.list.PlistCtrType(), new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() {
			public final silver.core.NLocation eval() {
				// The location is read from the undecorated context inside a thunk, so it is
				// fetched only when the forward's location is demanded.
				return (silver.core.NLocation) ((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location();
			}
		}));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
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

	@Override
	public String getName() {
		return "silver:compiler:extension:list:listCtrTypeExpr";
	}

	@Override
	public final common.TypeRep getType() {
		// Each child's runtime type is unified with its expected token type. A failed unification
		// raises SilverInternalError, which is wrapped in a TraceException naming the child. The
		// node's own type is always the constant TypeExpr.
		try {
			/* Checking type constraints on child '_G_1' */
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:list:listCtrTypeExpr'", s);
		}
		try {
			/* Checking type constraints on child '_G_0' */
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:list:listCtrTypeExpr'", s);
		}

		/* Now, *this* particular production knows types of each of its children. */
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");

	}

	/* AG specifications */
	static void initProductionAttributeDefinitions() {
		// top::TypeExpr ::= '[' ']'
		PlistCtrTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The text is fixed and never reads the two tokens, so every message built from
				// unparse shows [].
				return new common.StringCatter("[]");
			}

		};
		// top::TypeExpr ::= '[' ']'
		PlistCtrTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Each evaluation builds a new PlistCtrType. The kind check below decorates this
				// attribute's value to read its kindrep.
				return new silver.compiler.modification.list.PlistCtrType();
			}

		};
		// top::TypeExpr ::= '[' ']'
		if (((Object[])PlistCtrTypeExpr.synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
			((Object[])PlistCtrTypeExpr.synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.compiler.definition.type.syntax.CAerrorsKindStar(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
		((common.CollectionAttribute)PlistCtrTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new common.Lazy() {
			// This Lazy is the base value of the errorsKindStar collection attribute. The null
			// check above reuses a CAerrorsKindStar already in the slot instead of replacing it,
			// and setBase then installs this equation on it.
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Uses the Eq instance for Kind, built from its compareTo and isEqual, to test
				// whether typerep's kind differs from star kind. If it differs, such as * -> *,
				// neq is true and the result is a one-element list holding an err. A star kind
				// gives the empty list.
				return (common.ConsCell) (((Boolean)new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { new common.Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>() {
					public final silver.compiler.definition.type.NKind eval() {
						// typerep is decorated with this context and no inherited attributes
						// before kindrep is read. The message text below repeats this same
						// evaluation.
						return (silver.compiler.definition.type.NKind) ((silver.compiler.definition.type.NType) context.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
					}
				}), new common.Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>() {
					public final silver.compiler.definition.type.NKind eval() {
						return new silver.compiler.definition.type.PstarKind();
					}
				}) }, null)).booleanValue() ? (common.ConsCell) silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<silver.langutil.Perr>(new common.Thunk.Evaluable<silver.langutil.Perr>() {
					public final silver.langutil.Perr eval() {
						// The error's origin is a new construction origin from this node's
						// context. Its location is read from the TypeExpr that silver.core.Pnew
						// returns for the context.
						return (silver.langutil.Perr) new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() {
							public final silver.core.NLocation eval() {
								return (silver.core.NLocation) ((silver.compiler.definition.type.syntax.NTypeExpr) silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
							}
						}), new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
							public final common.StringCatter eval() {
								// The message joins the unparse, " has kind ", prettyKind of
								// typerep's kind and a fixed suffix. If prettyKind renders the
								// kind as K, the text reads "[] has kind K, but kind * is expected
								// here".
								return (common.StringCatter) new common.StringCatter((common.StringCatter)context.synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter((common.StringCatter)new common.StringCatter(" has kind "), (common.StringCatter)new common.StringCatter((common.StringCatter)silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>() {
									public final silver.compiler.definition.type.NKind eval() {
										return (silver.compiler.definition.type.NKind) ((silver.compiler.definition.type.NType) context.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
									}
								})), (common.StringCatter)new common.StringCatter(", but kind * is expected here"))));
							}
						}));
					}
				}), (common.ConsCell)common.ConsCell.nil) : common.ConsCell.nil);
			}

		});

	}

	/**
	 * Shared instance that reify and constructDirect use to build this production by name.
	 */
	public static final common.RTTIManager.Prodleton<PlistCtrTypeExpr> prodleton = new Prodleton();

	// silver:compiler:extension:list:listCtrTypeExpr
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlistCtrTypeExpr> {

		@Override
		public PlistCtrTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This Java assert runs only when assertions are enabled. The location index is fixed
			// at 0 because location is the only annotation.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			// Checking we instantiate a type of the correct nonterminalton.
			{
				// have a constant type representation.
				final common.TypeRep givenType;
				givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
				// resultType is the type the caller asked for. Unifying it with the constant
				// TypeExpr fails when another type was requested, so asking this AST for an Expr
				// raises a SilverError.
				if (!common.TypeRep.unify(resultType, givenType)) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:list:listCtrTypeExpr AST.");
				}
			}
			// Check we have the right number of children provided to us.
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:list:listCtrTypeExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// Check we have the right annotations provided to us.
			{
				final String[] expectedAnnotationNames = {"silver:core:location"};
				// Arrays.equals compares the names in order and by length. A missing, extra or
				// differently named annotation is therefore rejected before annotationASTs[0] is
				// read.
				if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new common.exceptions.SilverError("Production silver:compiler:extension:list:listCtrTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
				}
			}
			// reify the children ASTs.
			final Object left;
			try {
				// Children are reified in slot order against their expected token types. A failure
				// is rethrown as ChildReifyTraceException, carrying the production name, the child
				// name, the value 2 and the child's position.
				left = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t"), childASTs[0]);
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:list:listCtrTypeExpr", "_G_1", 2, 0, s);
			}
			final Object right;
			try {
				right = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t"), childASTs[1]);
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:list:listCtrTypeExpr", "_G_0", 2, 1, s);
			}
			// reify the annotation ASTs.
			final Object a_silver_core_location;
			try {
				// The single annotation is reified as silver:core:Location. A failure is reported
				// with the annotation's name.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException s) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:list:listCtrTypeExpr", "silver:core:location", s);
			}
			// Finally, we actually create the node!
			return new PlistCtrTypeExpr(left, right, a_silver_core_location);
		}

		@Override
		public PlistCtrTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			// Children are read by position. With children {l, r}, left is l and right is r.
			int counter = 0;
			final Object left = children[counter];
			counter++;
			final Object right = children[counter];
			counter++;
			// The counter is reset because annos is indexed on its own. With annos {loc}, the node
			// built equals new PlistCtrTypeExpr(l, r, loc).
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PlistCtrTypeExpr(left, right, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:list:listCtrTypeExpr";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.syntax.NTypeExpr> getNonterminalton() {
			return silver.compiler.definition.type.syntax.NTypeExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// This grammar-style signature matches the one in the comments above the attribute
			// equations.
			return "top::TypeExpr ::= '[' ']' ";
		}

		@Override
		public int getChildCount() {
			// Must agree with the childASTs length check in reify and with the two child slots.
			return 2;
		}

		@Override
		public int getAnnoCount() {
			// Matches the single location annotation expected by reify and read by constructDirect
			// and Factory.
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return PlistCtrTypeExpr.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PlistCtrTypeExpr.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PlistCtrTypeExpr.childInheritedAttributes;

		}
	}

	@Override
	public common.RTTIManager.Prodleton<PlistCtrTypeExpr> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<silver.compiler.definition.type.syntax.NTypeExpr> factory = new Factory();

	// silver:compiler:extension:list:listCtrTypeExpr
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.syntax.NTypeExpr> {
		public Factory() {}
		@Override
		public final silver.compiler.definition.type.syntax.NTypeExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional order as constructDirect: children[0] and children[1] are
			// the left and right tokens, and annotations[0] is the location. originCtx is not
			// passed on to the node.
			return new PlistCtrTypeExpr(children[0], children[1], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Builds the production's function type by applying FunctionTypeRep, with 2 parameters
			// and the named annotation location, in turn to LSqr_t, RSqr_t, Location and finally
			// the result type TypeExpr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"location"}),new common.BaseTypeRep("silver:compiler:modification:list:LSqr_t")),new common.BaseTypeRep("silver:compiler:modification:list:RSqr_t")),new common.BaseTypeRep("silver:core:Location")),new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:list:listCtrTypeExpr";
		}
	}
}
