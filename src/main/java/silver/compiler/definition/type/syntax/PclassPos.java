/*
 * Defines the Silver production `classPos`, a `ConstraintPosition` node built from a class name
 * string and a list of type variables. Each child is stored unevaluated; its getter forces it once
 * and caches the result. Attribute equations live in static tables that
 * `initProductionAttributeDefinitions` fills. Its synthesized attributes are factories that wrap a
 * current-instance declaration naming this class into superclass, occurs or typeable declaration
 * infos. The nested `Prodleton` rebuilds the node from an AST with type and arity checks, and
 * `Factory` builds it from a plain children array.
 */
package silver.compiler.definition.type.syntax;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.env.NOccursDclInfo;
import silver.compiler.definition.env.PcurrentInstDcl;
import silver.compiler.definition.env.PinstSuperDcl;
import silver.compiler.definition.env.PoccursSuperDcl;
import silver.compiler.definition.env.PtypeableSuperDcl;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;

/**
 * One node per class-constraint position; every instance shares the static attribute tables below,
 * so per-node state is only the two children.
 */
public final class PclassPos extends NConstraintPosition {
	/**
	 * Child indices shared by `getChild`, `getChildLazy`, `childAsIsLazy` in the equations, and
	 * the AST positions read by `reify`.
	 */
	public static final int i_className = 0;
	public static final int i_tvs = 1;
	public static final String[] childTypes = { null, null };
	/**
	 * Sizes every local-attribute array below; the count comes from `Init`, so these arrays must
	 * agree with it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_classPos;
	public static final String[] occurs_local = new String[PclassPos.num_local_attrs];
	/**
	 * These tables are indexed by attribute number and stay empty until
	 * `initProductionAttributeDefinitions` assigns the equations.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraintPosition.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NConstraintPosition.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PclassPos.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PclassPos.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PclassPos.num_local_attrs];
	/**
	 * Holds either a thunk or an already forced value; the getters overwrite it with the forced
	 * value.
	 */
	private Object child_className;
	private Object child_tvs;
	public PclassPos(final NOriginInfo origin, final Object c_className, final Object c_tvs) {
		super();
		this.child_className = c_className;
		this.child_tvs = c_tvs;
	}
	/**
	 * Convenience constructor that passes a null origin to the main constructor.
	 */
	public PclassPos(final Object c_className, final Object c_tvs) {
		this(null, c_className, c_tvs);
	}
	public final StringCatter getChild_className() {
		// `Util.demand` forces a pending thunk; writing the result back means later calls skip
		// evaluation. The cast fails if the child is not a `StringCatter`.
		final StringCatter undecChild = (StringCatter)Util.demand(this.child_className);
		this.child_className = undecChild;
		return undecChild;
	}
	public final ConsCell getChild_tvs() {
		// Same force-and-cache step as the class name, expecting the list child as a `ConsCell`.
		final ConsCell undecChild = (ConsCell)Util.demand(this.child_tvs);
		this.child_tvs = undecChild;
		return undecChild;
	}
	@Override
	public Object getChild(final int index) {
		// Returns forced values, so calling this evaluates the child; any index other than 0 or 1
		// yields null.
		switch (index) {
			case i_className:
				return this.getChild_className();
			case i_tvs:
				return this.getChild_tvs();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns whatever is stored without forcing it, which is a thunk before the first getter
		// call and the value afterwards.
		switch (index) {
			case i_className:
				return this.child_className;
			case i_tvs:
				return this.child_tvs;
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return PclassPos.synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PclassPos.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PclassPos.childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:classPos erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PclassPos.forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {
		return PclassPos.localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PclassPos.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:definition:type:syntax:classPos";
	}
	@Override
	public final TypeRep getType() {
		// Forces both children and unifies each one's runtime type with its declared type. Any
		// failure is rethrown as a `TraceException` naming the child, so type errors point at
		// `className` or `tvs`.
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_className())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'className' of production 'silver:compiler:definition:type:syntax:classPos'", e);
		}
		try {
			// The declared type `[TyVar]` is the list constructor `[]` applied to `TyVar`.
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_tvs())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:type:syntax:classPos'", e);
		}
		// Both checks passed, so the node's type is the fixed nonterminal type.
		return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
	}
	/**
	 * Must run before any attribute of a `classPos` node is demanded, since each lookup reads the
	 * static slot it assigns.
	 */
	static void initProductionAttributeDefinitions() {
		// A superclass constraint has no instance head.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		};
		// Yields a 4-argument function (String, Type, String, Location) producing an
		// `InstDclInfo`. For arguments [a, t, s, l] it returns `PinstSuperDcl(a,
		// thunk(PcurrentInstDcl(className, t, s, l)), s, l)`, so `s` and `l` are passed twice.
		PclassPos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new NodeFactory<NInstDclInfo>() {
					@Override
					public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// The inner `Thunk` delays building the current-instance declaration until
						// it is demanded; `className` is taken from the decorated context without
						// forcing it.
						return new PinstSuperDcl(Util.demandIndex(args, 0), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new PcurrentInstDcl(context.childAsIsLazy(PclassPos.i_className), Util.demandIndex(args, 1), Util.demandIndex(args, 2), Util.demandIndex(args, 3));
							}
						}), Util.demandIndex(args, 2), Util.demandIndex(args, 3));
					}
					@Override
					public final TypeRep getType() {
						// Curried type: `FunctionTypeRep(4)` is applied to each parameter type in
						// order, then to the result type.
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:317:21";
					}
				};
			}
		};
		// Yields a 5-argument function. For arguments [a, t1, t2, s, l] it returns
		// `PoccursSuperDcl(a, t2, thunk(PcurrentInstDcl(className, t1, s, l)), s, l)`, so the
		// first `Type` goes to the current instance and the second to the occurs info.
		PclassPos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new NodeFactory<NOccursDclInfo>() {
					@Override
					public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return new PoccursSuperDcl(Util.demandIndex(args, 0), Util.demandIndex(args, 2), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new PcurrentInstDcl(context.childAsIsLazy(PclassPos.i_className), Util.demandIndex(args, 1), Util.demandIndex(args, 3), Util.demandIndex(args, 4));
							}
						}), Util.demandIndex(args, 3), Util.demandIndex(args, 4));
					}
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:321:22";
					}
				};
			}
		};
		// Yields a 3-argument function. For arguments [t, s, l] it returns
		// `PtypeableSuperDcl(thunk(PcurrentInstDcl(className, t, s, l)), s, l)`.
		PclassPos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new NodeFactory<NInstDclInfo>() {
					@Override
					public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return new PtypeableSuperDcl(new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new PcurrentInstDcl(context.childAsIsLazy(PclassPos.i_className), Util.demandIndex(args, 0), Util.demandIndex(args, 1), Util.demandIndex(args, 2));
							}
						}), Util.demandIndex(args, 1), Util.demandIndex(args, 2));
					}
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
					}
					@Override
					public final String toString() {
						return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:325:24";
					}
				};
			}
		};
		// Has no real value: demanding it calls `Perror` with the message that subset constraints
		// are not permitted as superclasses. Because the attribute is lazy, the error appears only
		// if something asks for it.
		PclassPos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("subset constraint not permitted as superclass")));
			}
		};
		PclassPos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Wraps the unforced `className` child in `just`, so reading the name does not
				// evaluate the child until the maybe is inspected.
				return new Pjust(context.childAsIsLazy(PclassPos.i_className));
			}
		};
	}
	/**
	 * Single shared reflection descriptor, returned by `getProdleton` and used to reify or
	 * directly construct `classPos` nodes.
	 */
	public static final RTTIManager.Prodleton<PclassPos> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PclassPos> {
		@Override
		public PclassPos reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Runs the checks in this order: result type, child count, annotation names. Any
			// mismatch throws a `SilverError` before children are touched. The expected annotation
			// list is empty, so any annotation at all fails.
			assert(annotationNames.length == annotationASTs.length);
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:classPos AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:classPos expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:classPos expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_className = null;
			Object c_tvs = null;
			
			try {
				// Reifies each child against its declared type. A failure is wrapped with the
				// production name, child name, total child count 2 and the child's position.
				c_className = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_className]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:classPos", "className", 2, 0, e);
			}
			
			try {
				c_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[i_tvs]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:classPos", "tvs", 2, 1, e);
			}
			
			// Builds the node through the origin-less constructor, with both children already
			// reified rather than lazy.
			return new PclassPos(c_className, c_tvs);
		}
		@Override
		public PclassPos constructDirect(final Object[] children, final Object[] annos) {
			// Reads the children positionally, index 0 as the class name and index 1 as the type
			// variables; no type checks happen here, unlike `reify`.
			int counter = 0;
			final Object c_className = children[counter];
			++counter;
			final Object c_tvs = children[counter];
			++counter;counter = 0;
			return new PclassPos(c_className, c_tvs);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:classPos";
		}
		@Override
		public RTTIManager.Nonterminalton<NConstraintPosition> getNonterminalton() {
			return NConstraintPosition.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Prints the production signature in Silver syntax: a `ConstraintPosition` built from
			// `className::String` and `tvs::[TyVar]`.
			return "top::ConstraintPosition ::= className::String tvs::[TyVar] ";
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		@Override
		public String[] getOccursInh() {
			return PclassPos.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PclassPos.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PclassPos.childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PclassPos> getProdleton() {
		return prodleton;
	}
	/**
	 * Shared factory used to build the node as a first-class function value.
	 */
	public static final NodeFactory<NConstraintPosition> factory = new Factory();
	public static final class Factory extends NodeFactory<NConstraintPosition> {
		@Override
		public final NConstraintPosition invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the two children by position; the origin context and annotations are not used.
			return new PclassPos(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Function type String -> [TyVar] -> ConstraintPosition, built by currying
			// `FunctionTypeRep(2)` over its parameters and then the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:classPos";
		}
	}
}
