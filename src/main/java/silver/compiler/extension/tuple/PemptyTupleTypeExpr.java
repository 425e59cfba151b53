/*
 * Defines the syntax node for the empty tuple type `()`: two parenthesis tokens as children plus a
 * location annotation. Children are stored as possibly lazy values and forced on first access
 * through getChild. The node forwards to a nominal type expression naming `silver:core:Unit`, but
 * it defines its own unparse and typerep in the static attribute tables filled by
 * initProductionAttributeDefinitions. The nested Prodleton rebuilds instances from ASTs or raw
 * arrays, and Factory builds them from positional children and annotations.
 */
package silver.compiler.extension.tuple;

import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NOriginInfo;

public final class PemptyTupleTypeExpr extends silver.compiler.definition.type.syntax.NTypeExpr {
	/**
	 * Only the location goes to the superclass; originInfo is accepted but not kept by this
	 * constructor, and the token children are stored as given, possibly as unevaluated thunks.
	 */
	public PemptyTupleTypeExpr(final NOriginInfo originInfo, final Object _child_lParen, final Object _child_rParen, final Object _child_location) {
		super(_child_location);


		this.lParen = _child_lParen;
		this.rParen = _child_rParen;
	}
	/**
	 * @param _child_lParen A LParen_t Token
	 * @param _child_rParen A RParen_t Token
	 * @param _child_location The location annotation
	 */
	public PemptyTupleTypeExpr(final Object _child_lParen, final Object _child_rParen, final Object _child_location) {
		// Used by reify, constructDirect and Factory, so nodes built through them carry null
		// origin info.
		this(null, _child_lParen, _child_rParen, _child_location);
	}
	/**
	 * The left parenthesis is child slot 0 under the name `_G_1`, and the right is slot 1 under
	 * `_G_0`; names and indices run crosswise, so rely on these constants rather than name order.
	 */
	public static final int i__G_1 = 0;
	private Object lParen;
	/**
	 * demand forces a possibly lazy value, and the cast result is written back so later calls skip
	 * evaluation; a value that is not an LParen_t fails here with ClassCastException.
	 */
	public final silver.compiler.definition.core.TLParen_t getChild__G_1() { final silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t)common.Util.demand(this.lParen); this.lParen = result; return result; }
	public static final int i__G_0 = 1;
	private Object rParen;
	public final silver.compiler.definition.core.TRParen_t getChild__G_0() { final silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t)common.Util.demand(this.rParen); this.rParen = result; return result; }
	@Override
	public Object getChild(final int i) {
		// Forces the child; any index outside 0..1 yields null instead of throwing.
		switch (i) {
		case 0: return this.getChild__G_1();
		case 1: return this.getChild__G_0();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored value without forcing it, so callers can pass children along without
		// triggering their evaluation.
		switch (i) {
		case 0: return this.lParen;
		case 1: return this.rParen;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Must agree with the two switch cases above and with the two rows of
		// childInheritedAttributes.
		return 2;
	}
	@Override
	public common.Lazy getSynthesized(final int index) {
		// The attribute tables are static and shared by every instance; indexes come from the Init
		// attribute numbering, unfilled slots give null, and out-of-range indexes throw
		// ArrayIndexOutOfBoundsException.
		return PemptyTupleTypeExpr.synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return PemptyTupleTypeExpr.localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return PemptyTupleTypeExpr.childInheritedAttributes[i];
	}
	@Override
	public boolean hasForward() {
		// Returning true lets the runtime use evalForward for attributes this production does not
		// define.
		return true;
	}
	/**
	 * Builds a fresh nominal type expression for the qualified name `silver:core:Unit` on each
	 * call, ignoring context and this node's own children and location; each piece sits in a
	 * thunk, so it is only built when demanded.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		return new silver.compiler.definition.type.syntax.PnominalTypeExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The qualified name nests to the right: `silver`, a colon, then an inner cons
				// holding `core`, a colon and `Unit`.
				return new silver.compiler.definition.core.PqNameTypeCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The source positions here are fixed constants naming Type.sv,
								// not taken from this node's location annotation.
								return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), new silver.core.Ploc(new common.StringCatter("Type.sv"), ((Integer)(91)), ((Integer)(32)), ((Integer)(91)), ((Integer)(38)), ((Integer)(2711)), ((Integer)(2717))));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Ploc(new common.StringCatter("Type.sv"), ((Integer)(91)), ((Integer)(32)), ((Integer)(91)), ((Integer)(38)), ((Integer)(2711)), ((Integer)(2717)));
							}
						}));
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(new common.StringCatter("Type.sv"), ((Integer)(91)), ((Integer)(38)), ((Integer)(91)), ((Integer)(39)), ((Integer)(2717)), ((Integer)(2718))));
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.compiler.definition.core.PqNameTypeCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.compiler.definition.core.PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), new silver.core.Ploc(new common.StringCatter("Type.sv"), ((Integer)(91)), ((Integer)(39)), ((Integer)(91)), ((Integer)(43)), ((Integer)(2718)), ((Integer)(2722))));
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Ploc(new common.StringCatter("Type.sv"), ((Integer)(91)), ((Integer)(39)), ((Integer)(91)), ((Integer)(43)), ((Integer)(2718)), ((Integer)(2722)));
									}
								}));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), new silver.core.Ploc(new common.StringCatter("Type.sv"), ((Integer)(91)), ((Integer)(43)), ((Integer)(91)), ((Integer)(44)), ((Integer)(2722)), ((Integer)(2723))));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The last segment is an upper-case type identifier, which ends
								// the name chain.
								return new silver.compiler.definition.core.PqNameTypeId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TIdUpper_t(new common.StringCatter("Unit"), new silver.core.Ploc(new common.StringCatter("Type.sv"), ((Integer)(91)), ((Integer)(44)), ((Integer)(91)), ((Integer)(48)), ((Integer)(2723)), ((Integer)(2727))));
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Ploc(new common.StringCatter("Type.sv"), ((Integer)(91)), ((Integer)(44)), ((Integer)(91)), ((Integer)(48)), ((Integer)(2723)), ((Integer)(2727)));
									}
								}));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Ploc(new common.StringCatter("Type.sv"), ((Integer)(91)), ((Integer)(39)), ((Integer)(91)), ((Integer)(48)), ((Integer)(2718)), ((Integer)(2727)));
							}
						}));
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Ploc(new common.StringCatter("Type.sv"), ((Integer)(91)), ((Integer)(32)), ((Integer)(91)), ((Integer)(48)), ((Integer)(2711)), ((Integer)(2727)));
					}
				}));
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new silver.core.Ploc(new common.StringCatter("Type.sv"), ((Integer)(91)), ((Integer)(32)), ((Integer)(91)), ((Integer)(48)), ((Integer)(2711)), ((Integer)(2727)));
			}
		}));
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return PemptyTupleTypeExpr.forwardInheritedAttributes[i];
	}
	public static final String[] childTypes = {  null,null };
	public static final int num_local_attrs = silver.compiler.extension.tuple.Init.count_local__ON__silver_compiler_extension_tuple_emptyTupleTypeExpr;
	public static final String[] occurs_local = new String[PemptyTupleTypeExpr.num_local_attrs];
	/**
	 * Sized from the NTypeExpr attribute counts, so every TypeExpr attribute index has a slot even
	 * when this production leaves it empty.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTypeExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTypeExpr.num_syn_attrs];
	/**
	 * One row per child, matching getNumberOfChildren; rows stay null unless filled elsewhere.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PemptyTupleTypeExpr.num_local_attrs];
	@Override
	public common.Lazy getLocal(final int i) {
		return PemptyTupleTypeExpr.localAttributes[i];
	}
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PemptyTupleTypeExpr.num_local_attrs][];
	final public static int[] childInhContextTypeVars = { -1, -1 };

	final public static int[] localInhContextTypeVars = new int[num_local_attrs];

	@Override
	public final int getNumberOfLocalAttrs() {
		return PemptyTupleTypeExpr.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PemptyTupleTypeExpr.occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:tuple:emptyTupleTypeExpr";
	}
	@Override
	public final common.TypeRep getType() {
		// Forces each child and checks that its runtime type unifies with the expected token type;
		// a failed unification raises SilverInternalError, which is wrapped in a TraceException
		// naming the child. The returned type is always the plain TypeExpr base type.
		try { if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch(common.exceptions.SilverException sv_error) { throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:emptyTupleTypeExpr'", sv_error); }
		try { if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch(common.exceptions.SilverException sv_error) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:tuple:emptyTupleTypeExpr'", sv_error); }
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");	}
	/**
	 * Until this runs, the two slots it fills are null, and getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse is the fixed text `()`, whatever the stored tokens contain.
		PemptyTupleTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter("()");
			}
		};
		// typerep is a tuple type over an empty element list, supplied by this production itself.
		PemptyTupleTypeExpr.synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
			@Override
			public Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new PtupleType(common.ConsCell.nil);
			}
		};
	}
	/**
	 * A single shared Prodleton describes the production for reflection and reification.
	 */
	public static final common.RTTIManager.Prodleton<PemptyTupleTypeExpr> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PemptyTupleTypeExpr> {
		public String getName() {
			return "silver:compiler:extension:tuple:emptyTupleTypeExpr";
		}
		public String getTypeUnparse() {
			return "top::TypeExpr ::= '(' ')' ";
		}
		public common.RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
			return NTypeExpr.nonterminalton;
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			// The one annotation is location, matching expectedAnnotationNames in reify.
			return 1;
		}

		@Override
		public PemptyTupleTypeExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This check only runs when assertions are enabled; otherwise mismatched lengths reach
			// the annotation check below.
			assert annotationNames.length == annotationASTs.length;

			int counter = 0;

			// Check the result type of this production:
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			// The result type is checked first, so a wrong expected type fails before any child
			// AST is reified.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:emptyTupleTypeExpr AST.");
			}

			// Check the number of children:
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:emptyTupleTypeExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}

			// Check the annotations:
			final String[] expectedAnnotationNames = new String[] {  "silver:core:location" };
			// Arrays.equals needs exactly one name with this exact spelling; missing, extra or
			// differently named annotations are all rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:emptyTupleTypeExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			// Construct objects from the child ASTs:
			counter = 0;
			final Object lParen;
			try {
				lParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[counter]);
			} catch (common.exceptions.SilverException sv_error) {
				// The trace records the production, child name, child count and failing index, for
				// example index 0 when the left parenthesis AST cannot become an LParen_t.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:emptyTupleTypeExpr", "_G_1", 2, counter, sv_error);
			}
			final Object rParen;
			try {
				rParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[counter+1]);
			} catch (common.exceptions.SilverException sv_error) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:emptyTupleTypeExpr", "_G_0", 2, counter+1, sv_error);
			}
			// After both children counter is 2, and it is then reset so the annotation reads start
			// again from index 0.
			counter += 2;

			// Construct objects from the annotation ASTs:
			counter = 0;
			final Object location;
			try {
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[counter]);
			} catch (common.exceptions.SilverException sv_error) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:tuple:emptyTupleTypeExpr", "silver:core:location", sv_error);
			}
			// Built through the three-argument constructor, so the reified node has null origin
			// info.
			return new PemptyTupleTypeExpr(lParen, rParen, location);
		}

		@Override
		public PemptyTupleTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			// No type or count checks are made here: arrays shorter than two children or one
			// annotation throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
			int counter = 0;
			final Object lParen = children[counter];
			counter++;	
			final Object rParen = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;	
			return new PemptyTupleTypeExpr(lParen, rParen, location);
		}

		public String[] getOccursInh() {
			return PemptyTupleTypeExpr.occurs_inh;
		}

		public String[] getChildTypes() {
			return PemptyTupleTypeExpr.childTypes;
		}

		public common.Lazy[][] getChildInheritedAttributes() {
			return PemptyTupleTypeExpr.childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PemptyTupleTypeExpr> getProdleton() {
		return PemptyTupleTypeExpr.prodleton;
	}
	public static final common.NodeFactory<NTypeExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NTypeExpr> {
		public Factory() {}
		@Override
		public final NTypeExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used; children and annotations are read by position, as in
			// constructDirect.
			return new PemptyTupleTypeExpr(children[0], children[1], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a function of two positional parameters plus the named `location`
			// annotation, applied in turn to LParen_t, RParen_t, Location and the TypeExpr result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:tuple:emptyTupleTypeExpr";
		}
	}


}
