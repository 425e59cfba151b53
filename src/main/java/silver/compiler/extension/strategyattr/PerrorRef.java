/*
 * Defines the errorRef strategy-expression node, which holds a list of messages and an
 * already-decorated QName and never forwards. initProductionAttributeDefinitions installs its
 * equations into static tables shared by every instance. Those equations make unparse and
 * attrRefName come from the QName, errors carry the message list, liftedStrategies start from an
 * empty list, and partialTranslation builds a call to silver:core:nothing(). Nodes are built in
 * two ways: Prodleton.reify rebuilds one from AST values after checking type, child count and
 * annotation names, and Factory or constructDirect build one directly from positional arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;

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
import silver.core.Ploc;
import silver.langutil.CAerrors;

@SuppressWarnings({"unused", "unchecked", "cast"})
public final class PerrorRef extends NStrategyExpr {
	// Child positions, used by getChild, getChildLazy and reify when indexing childASTs; they must
	// match the order the constructor takes msg and id in.
	public static final int i_msg = 0;
	public static final int i_id = 1;
	// One entry per child, both null, returned unchanged by Prodleton.getChildTypes.
	public static final String[] childTypes = { null, null };
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_errorRef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs]; // always null, slight waste of space.
	// Shared by all instances and indexed by Init attribute constants; an entry stays null unless
	// initProductionAttributeDefinitions or another writer fills it, and getSynthesized returns
	// that null as is.
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Two rows, one per child position; the rows start null and getChildInheritedAttributes
	// returns whatever row is stored for the given key.
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Each child field first holds the value passed to the constructor, which may be unevaluated;
	// the matching getter overwrites it with the demanded result.
	private Object child_msg;
	private Object child_id;

	// Children are stored without being evaluated, so building a node costs nothing until a child
	// is read; genName and location are passed to the superclass.
	public PerrorRef(final NOriginInfo origin, final Object c_msg, final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		child_msg = c_msg;
		child_id = c_id;
	}
	// Convenience form that passes a null origin to the full constructor.
	public PerrorRef(final Object c_msg, final Object c_id, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, c_msg, c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
// Demands the stored value and caches it back in the field, so later reads skip evaluation and
// getChildLazy then sees the forced value; a value that is not a ConsCell (or DecoratedNode for
// id) fails at the cast.
public final ConsCell getChild_msg() { common.ConsCell result = (common.ConsCell) common.Util.demand(child_msg); child_msg = result; return result; }
	public final DecoratedNode getChild_id() { common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_id); child_id = result; return result; }

	// Forces the child through its getter; any index other than 0 or 1 yields null instead of
	// throwing.
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_msg();
		case 1: return this.getChild_id();
		default: return null;
		}
	}

	// Returns the field without forcing it, so the result is either the original lazy value or the
	// cached one, depending on whether the getter has already run.
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_msg;
		case 1: return child_id;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

// Plain array lookup: an index outside the table throws, and a slot with no equation returns null.
@Override
		public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	// Because this returns false, callers must not reach evalForward, which always throws.
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:errorRef erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

				@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:compiler:extension:strategyattr:errorRef"; }


	// Forces both children and unifies their runtime types with [Message] and Decorated QName; msg
	// is checked first, so when both are wrong only the msg failure is reported, wrapped in a
	// TraceException naming the child.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), common.Reflection.getType(this.getChild_msg()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'msg' of production 'silver:compiler:extension:strategyattr:errorRef'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(this.getChild_id()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:errorRef'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	// Must run before any errorRef node is decorated, because the attribute lookups read these
	// static tables; calling it again replaces the plain equations and adds one more errors piece.
	static void initProductionAttributeDefinitions() {
			// The id child is already decorated, so childAsIs(1) is cast straight to DecoratedNode
			// and its QName unparse is returned without further decoration.
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					return ((DecoratedNode) context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
				}
			};

			// The collection object is created only when the slot is empty, so an instance another
			// writer has already placed there is kept rather than replaced along with its pieces.
			if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
				synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);

			((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					return common.Util.<Object>uncheckedCast(
					((silver.core.Isilver_core_Monoid_a0_a1) new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()))
							.getMember_mempty());
				}
			});

			// Wraps the QName's name in just; childAsIsSynthesizedLazy defers computing the name
			// until the contents of the just are demanded.
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					return new silver.core.Pjust(context.childAsIsSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName));
				}
			};

			// Same create-if-absent rule as liftedStrategies, so pieces added to a shared CAerrors
			// instance are not lost.
			if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null)
				synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);

			((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					// The piece is the msg child itself, so every message given at construction
					// surfaces in this node's errors.
					return context.childAsIs(0);
				}
			});

			// Builds the expression silver:core:nothing()
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					// PapplicationEmpty takes four thunks: the function expression, the "(" token,
					// the ")" token, and the location of the whole call; each part is built only
					// when it is first accessed.
					return new PapplicationEmpty(
		new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
		return new PbaseExpr(
			new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
			// Qualified names are right-nested: this cons holds "silver", a colon token, and the
			// rest of the name, which is itself a cons for "core" ending in a PqNameId.
			return new PqNameCons(
				new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return new PnameIdLower(
					new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new TIdLower_t(
						new common.StringCatter("silver"),
						new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,41,904,47,36946,36952));
					} }),
					new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,41,904,47,36946,36952);
					} }));
				} }),
				new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return new TColon_t(
					new common.StringCatter(":"),
					new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,47,904,48,36952,36953));
				} }),
				new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return new PqNameCons(
					new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new PnameIdLower(
						new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new TIdLower_t(
							new common.StringCatter("core"),
							new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,48,904,52,36953,36957));
						} }),
						new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,48,904,52,36953,36957);
						} }));
					} }),
					new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new TColon_t(
						new common.StringCatter(":"),
						new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,52,904,53,36957,36958));
					} }),
					new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
					// PqNameId ends the chain with a single name and no trailing colon, so the
					// full name reads silver:core:nothing.
					return new PqNameId(
						new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new PnameIdLower(
							new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new TIdLower_t(
								new common.StringCatter("nothing"),
								new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,53,904,60,36958,36965));
							} }),
							new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
							return new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,53,904,60,36958,36965);
							} }));
						} }),
						new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
						return new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,53,904,60,36958,36965);
						} }));
					} }),
					new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,48,904,60,36953,36965);
					} }));
				} }),
				new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,41,904,60,36946,36965);
				} }));
			} }),
			new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
			return new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,41,904,60,36946,36965);
			} }));
		} }),
		new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
		// Only the parenthesis tokens are supplied, because the empty-application form takes no
		// argument list.
		return new TLParen_t(
			new common.StringCatter("("),
			new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,60,904,61,36965,36966));
		} }),
		new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
		return new TRParen_t(
			new common.StringCatter(")"),
			new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,61,904,62,36966,36967));
		} }),
		new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
		return new Ploc(new common.StringCatter("StrategyExpr.sv"), 904,41,904,62,36946,36967);
		} }));
				}
			};
	}

	// Single shared instance returned by getProdleton for runtime reflection.
	public static final common.RTTIManager.Prodleton<PerrorRef> prodleton = new PerrorRef.Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PerrorRef> {
		@Override
		public PerrorRef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in a fixed order before any child is reified: the result type must unify
			// with StrategyExpr, there must be exactly two child ASTs, and the annotation names
			// must equal the expected array exactly.
			assert annotationNames.length == annotationASTs.length;
			// These fixed annotation positions are valid only because the name check below
			// requires genName first and location second.
			int ia_silver_compiler_extension_strategyattr_genName = 0;
			int ia_silver_core_location = 1;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// unify may bind type variables inside resultType as a side effect; a mismatch throws
			// a SilverError that names both types.
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:errorRef AST.");
			if(childASTs.length != 2)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:errorRef expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
			// Arrays.equals compares in order, so names given as location then genName are
			// rejected even though the set of names is the same.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:errorRef expected " + common.Util.namesToString(expectedAnnotationNames, "no" ) + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object c_msg = null;
			try {
				// Each child is reified against its declared type; a failure is rethrown as
				// ChildReifyTraceException naming the child and its index, and a msg failure stops
				// reification before id is tried.
				c_msg = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), childASTs[i_msg]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:errorRef", "msg", childASTs.length, i_msg, e);
			}
			Object c_id = null;
			try {
				c_id = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[i_id]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:errorRef", "id", childASTs.length, i_id, e);
			}
			Object a_silver_compiler_extension_strategyattr_genName = null;
			try {
				// Annotation failures are wrapped with the annotation's full name, so the error
				// points at genName or location rather than at a position.
				a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:errorRef", "silver:compiler:extension:strategyattr:genName", e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:errorRef", "silver:core:location", e);
			}
			// Built without origin information, the same way as the four-argument constructor.
			return new PerrorRef(c_msg, c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public PerrorRef constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_msg = children[counter];
			counter++;
			final Object c_id = children[counter];
			counter++;
			// The counter is reset because annotations come from a separate array that also starts
			// at index 0.
			counter = 0;
			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PerrorRef(c_msg, c_id, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public String getName() { return "silver:compiler:extension:strategyattr:errorRef"; }

		@Override
		public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }

		/**
		 * Signature text reported for reflection, listing both children with their types.
		 */
		@Override
		public String getTypeUnparse() { return "top::StrategyExpr ::= msg::[Message] id::Decorated QName "; }

		@Override
		public int getChildCount() { return 2; }

		@Override
		public int getAnnoCount() { return 2; }

		@Override
		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public common.RTTIManager.Prodleton<PerrorRef> getProdleton() { return prodleton; }

	// Shared factory that builds errorRef nodes through the NStrategyExpr factory interface.
	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		/**
		 * Arguments are positional: children are [msg, id] and annotations are [genName,
		 * location], with the same order rules as constructDirect.
		 */
		public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PerrorRef(children[0], children[1], annotations[0], annotations[1]);
		}

		/**
		 * Builds the curried function type by applying a FunctionTypeRep that lists the annotation
		 * names genName and location to, in order, [Message], Decorated QName, String and
		 * Location, with StrategyExpr as the final result type.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(

				new AppTypeRep(

					new AppTypeRep(

						new AppTypeRep(

							new AppTypeRep(
								new FunctionTypeRep(2, new String[] { "genName", "location" }),
								new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))),
								new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))),
								new BaseTypeRep("String")),
							new BaseTypeRep("silver:core:Location")),
						new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
			}
			/**
			 * Returns the production name, the same text as getName on the node and on the
			 * Prodleton.
			 */
			public final String toString() { return "silver:compiler:extension:strategyattr:errorRef"; }
	}

}
