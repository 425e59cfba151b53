/*
 * Represents the left-hand side of an equation inside a default production, wrapping one decorated
 * QName child q and a location annotation. The defLHSDispatcher of defaultLhsDcl builds it.
 * initProductionAttributeDefinitions fills the shared static tables: name and unparse come from q,
 * typerep comes from the type scheme of q's lookup, and translation names the Java field holding
 * the left-hand nonterminal's default synthesized attributes. The local existingProblems, found
 * and the errors piece work together so that an attribute with a valid occurrence and type is
 * accepted only if it is synthesized, and an inherited one raises an error.
 */
package silver.compiler.modification.defaultattr;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NQName;

public final class PdefaultLhsDefLHS extends NDefLHS {
	/**
	 * q is the only child, at index 0.
	 */
	public static final int i_q = 0;
	public static final String[] childTypes = {null};
	public static final  int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS;
	public static final  String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row for q, sized in the static block to the count of inherited attributes on QName;
	 * nothing in this file fills it.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	static {
		childInheritedAttributes[0] = new common.Lazy[NQName.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds q unforced until getChild_q runs, then holds the DecoratedNode itself.
	 */
	private Object q;
	public static final common.RTTIManager.Prodleton<PdefaultLhsDefLHS> prodleton = new Prodleton();
	public static final common.NodeFactory<NDefLHS> factory = new Factory();
	public final common.DecoratedNode getChild_q() {
		// Demand the child once and cache the decorated result
		common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(q);
		q = result;
		return result;
	}

	/**
	 * originInfo is not stored; only the location annotation reaches NDefLHS.
	 */
	public PdefaultLhsDefLHS(final NOriginInfo originInfo, final Object child1, final Object anno1) {
		super(anno1);
		q = child1;
	}

	public PdefaultLhsDefLHS(final Object child1, final Object anno1) {
		this(null, child1, anno1);
	}

	/**
	 * Forces q for index 0; any other index yields null.
	 */
	public Object getChild(int i) {
		switch (i) {
			case 0: return this.getChild_q();
			default: return null;
		}
	}

	/**
	 * Unforced view of q for the runtime; any index other than 0 yields null.
	 */
	public Object getChildLazy(int i) {
		switch (i) {
			case 0: return q;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Reads the shared static table, so the slot is null until initProductionAttributeDefinitions
	 * has filled it.
	 */
	public common.Lazy getSynthesized(int i) {
		return synthesizedAttributes[i];
	}

	public common.Lazy[] getLocalInheritedAttributes(int i) {
		return localInheritedAttributes[i];
	}

	public common.Lazy[] getChildInheritedAttributes(int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * All attributes are defined directly, and evalForward throws if it is called anyway.
	 */
	public boolean hasForward() {
		return false;
	}

	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:defaultattr:defaultLhsDefLHS erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(int i) {
		return forwardInheritedAttributes[i];
	}

	public common.Lazy getLocal(int i) {
		return localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:modification:defaultattr:defaultLhsDefLHS";
	}

	/**
	 * Forces q and checks that it unifies with Decorated QName; a SilverException is rethrown
	 * naming child q. The result type is always DefLHS.
	 */
	public final common.TypeRep getType() {
		try {
			if (!(common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(this.getChild_q())))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:modification:defaultattr:defaultLhsDefLHS'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:DefLHS");
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PdefaultLhsDefLHS> {
		/**
		 * Applies the same shape checks as defaultLhsDcl's reify, but for one child and the single
		 * annotation silver:core:location. q is reified as a decorated QName, matching the type
		 * used in getType and in Factory.getType.
		 */
		public PdefaultLhsDefLHS reify(NAST origAst, common.ConsCell existingNodes, common.TypeRep givenType, NAST[] childASTs, String[] annoNames, NAST[] annoASTs) {
			assert (annoNames.length == annoASTs.length);
			int anno_i = 0;
			common.TypeRep resType = new common.BaseTypeRep("silver:compiler:definition:core:DefLHS");
			if (!(common.TypeRep.unify(givenType, resType))) { throw new common.exceptions.SilverError("reify is constructing " + givenType.toString() + ", but found " + resType.toString() + " production silver:compiler:modification:defaultattr:defaultLhsDefLHS AST."); }
			if (childASTs.length != 1) { throw new common.exceptions.SilverError("Production silver:compiler:modification:defaultattr:defaultLhsDefLHS expected 1 child(ren), but got " + childASTs.length + "."); }
			String[] expectedAnnoNames = {"silver:core:location"};
			if (!java.util.Arrays.equals(annoNames, expectedAnnoNames)) { throw new common.exceptions.SilverError("Production silver:compiler:modification:defaultattr:defaultLhsDefLHS expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + "."); }
			int init_i = 0;
			Object q;
			try {
				q = common.Reflection.reify(existingNodes, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs [0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDefLHS", "q", 1, init_i, e);
			}
			Object anno_silver_core_location;
			try {
				anno_silver_core_location = common.Reflection.reify(existingNodes, new common.BaseTypeRep("silver:core:Location"), annoASTs [0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDefLHS", "silver:core:location", e);
			}
			return new PdefaultLhsDefLHS(q, anno_silver_core_location);
		}

		/**
		 * Reads child[0] and anno[0]; i is reset between the two arrays so both reads start at
		 * index 0.
		 */
		public PdefaultLhsDefLHS constructDirect(Object[] child, Object[] anno) {
			int i = 0;
			Object q = child[i++];
			i = 0;
			Object silver_core_location = anno[i++];
			return new PdefaultLhsDefLHS(q, silver_core_location);
		}

		public String getName() {
			return "silver:compiler:modification:defaultattr:defaultLhsDefLHS";
		}

		public common.RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() {
			return NDefLHS.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::DefLHS ::= q::PartiallyDecorated QName ";
		}

		public int getChildCount() {
			return 1;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public common.RTTIManager.Prodleton<PdefaultLhsDefLHS> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends common.NodeFactory<NDefLHS> {
		/**
		 * originCtx is ignored; q comes from children[0] and the location from annotations[0].
		 */
		public final NDefLHS invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdefaultLhsDefLHS(children[0], annotations[0]);
		}

		public final common.AppTypeRep getType() {
			// One positional Decorated QName parameter and the named location annotation, yielding
			// DefLHS.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"));
		}

		public final String toString() {
			return "silver:compiler:modification:defaultattr:defaultLhsDefLHS";
		}
	}

	static void initProductionAttributeDefinitions() {
		// The equations of a default production are the nonterminal's defaults: <NT class>.defaultSynthesizedAttributes
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Decorates the inherited frame with this node as parent and reads lhsNtName, the
				// colon-separated full name of the left-hand nonterminal.
				final String nt = ((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext).toString();
				// Splits at the last colon: the grammar part becomes a dotted package and the
				// short name gets an N prefix. For example, a:b:Foo gives colon 3 and
				// a.b.NFoo.defaultSynthesizedAttributes. With no colon, colon is -1, Math.max
				// keeps the prefix empty, and the result is .NFoo.defaultSynthesizedAttributes.
				final int colon = nt.lastIndexOf(':');
				return new common.StringCatter(nt.substring(0, Math.max(colon, 0)).replace(":", ".") + ".N" + nt.substring(colon + 1) + ".defaultSynthesizedAttributes");
			}
		};
		// silver:compiler:definition:core:name
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			// name is read from the decorated q child.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
			}
		};
		// silver:langutil:unparse
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			// unparse is also taken directly from the decorated q child.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};
		// silver:compiler:definition:core:found
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			// True only when existingProblems is false and the attribute named by defLHSattr is
			// declared synthesized. The && short-circuits, so the attribute declaration is
			// decorated only when there are no earlier problems.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return (!((Boolean) context.localAsIs(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_97_2_existingProblems__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS)) && ((Boolean) ((common.Decorable) ((common.DecoratedNode) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)));
			}
		};
		// silver:compiler:modification:defaultattr:defaultLhsDefLHS.sv_97:2:existingProblems
		localAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_97_2_existingProblems__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS] = new common.Lazy() {
			// True when the attribute occurrence was not found or this lhs's typerep is the error
			// type. Either case makes found false and makes the errors piece below add nothing.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((!((Boolean) ((common.DecoratedNode) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)) || ((Boolean) ((common.Decorable) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type))));
			}
		};
		// silver:langutil:errors
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS); }
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).addPiece(new common.Lazy() {
			// errors is a collection attribute: the CAerrors entry is created if absent and this
			// production adds one piece. The piece holds a single err when existingProblems is
			// false and found is false, which means the attribute is not synthesized; otherwise it
			// is nil.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return (!((Boolean) context.localAsIs(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_97_2_existingProblems__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS)).booleanValue() && !((Boolean) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)).booleanValue())?silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The error is placed at q's location annotation, read after new
								// turns the decorated q back into a QName node.
								return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location();
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Nested String appends build the message Cannot define inherited
								// attribute 'x' on the lhs 'y', where x is the name from
								// defLHSattr and y is q's name.
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { new common.StringCatter("Cannot define inherited attribute '"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return (((common.DecoratedNode) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { new common.StringCatter("' on the lhs '"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter("'") }, null);
													}
												}) }, null);
											}
										}) }, null);
									}
								}) }, null);
							}
						}));
					}
				}), common.ConsCell.nil):common.ConsCell.nil;
			}
		});
		// silver:compiler:definition:type:typerep
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Takes the monoType of the type scheme from q's value lookup. When that lookup
				// resolves to a defaultLhsDcl, its scheme is monoType of ty, so the result is that
				// ty.
				return ((common.Decorable) ((common.DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
			}
		};
	}
}
