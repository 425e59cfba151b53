/*
 * Represents one instance-declaration entry of the compiler environment as a tree node with five
 * children: the fn string, a list of TyVar, a list of Context, a Type, and a list of member-name
 * strings, plus sourceGrammar and sourceLocation annotations. The children are kept as possibly
 * unevaluated objects, and the typed getters force them on first use and store the result back.
 * initProductionAttributeDefinitions fills static tables of Lazy evaluators that a DecoratedNode
 * reads to compute fullName, typeScheme, isTypeError and definedMembers from those children. Those
 * table entries stay null until that method has run. The nested Prodleton rebuilds a node from
 * ASTs after checking the result type, child count and annotation names, while Factory and
 * constructDirect build nodes from positional arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PconstraintType;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pany;

/**
 * Production instDcl of InstDclInfo; it never forwards, and all of its attribute tables are
 * static, so every instance shares the same evaluators.
 */
public final class PinstDcl extends NInstDclInfo {
	/**
	 * These indices follow the constructor parameter order, the getChild cases and the positions
	 * in childASTs during reify.
	 */
	public static final int i_fn = 0;
	public static final int i_bound = 1;
	public static final int i_contexts = 2;
	public static final int i_ty = 3;
	public static final int i_definedMembers = 4;
	/**
	 * Only slot 3 (ty) names a nonterminal type; the other slots are null because they hold a
	 * String or lists.
	 */
	public static final String[] childTypes = new String[]{null, null, null, "silver:compiler:definition:type:Type", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one slot per child, but only slot 3 is filled, in the static block below, so
	 * lookups for the other children return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 is used for all five children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// ty is the only child that is decorated (typeScheme reads it through
		// childDecoratedLazy(3)), so it alone needs room for NType's inherited attributes.
		childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
	}
	/**
	 * Each child field holds either a not-yet-forced value or, after its getter has run, the
	 * forced result.
	 */
	private Object child_fn;
	private Object child_bound;
	private Object child_contexts;
	private Object child_ty;
	private Object child_definedMembers;
	/**
	 * The children are stored without being forced, and the two annotations go to the NInstDclInfo
	 * constructor.
	 */
	public PinstDcl(final NOriginInfo __origin, final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_contexts = c_contexts;
		this.child_ty = c_ty;
		this.child_definedMembers = c_definedMembers;
	}
	/**
	 * This is the convenience form used by reify, constructDirect and Factory; it passes a null
	 * origin.
	 */
	public PinstDcl(final Object c_fn, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fn, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Util.demand forces the stored value, and writing the result back into the field means later
	 * calls pass the already forced object instead of the original thunk; the cast throws
	 * ClassCastException if the child is not a StringCatter.
	 */
	public final StringCatter getChild_fn() {
		StringCatter result = (StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}
	public final ConsCell getChild_bound() {
		ConsCell result = (ConsCell) Util.demand(child_bound);
		child_bound = result;
		return result;
	}
	public final ConsCell getChild_contexts() {
		ConsCell result = (ConsCell) Util.demand(child_contexts);
		child_contexts = result;
		return result;
	}
	public final NType getChild_ty() {
		NType result = (NType) Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	public final ConsCell getChild_definedMembers() {
		ConsCell result = (ConsCell) Util.demand(child_definedMembers);
		child_definedMembers = result;
		return result;
	}
	/**
	 * This forces the selected child through its getter; an index outside 0..4 returns null rather
	 * than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_fn();
			case 1:
				return this.getChild_bound();
			case 2:
				return this.getChild_contexts();
			case 3:
				return this.getChild_ty();
			case 4:
				return this.getChild_definedMembers();
		}
		return null;
	}
	/**
	 * Unlike getChild, this returns the field as stored, possibly still unforced, and caches
	 * nothing.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.child_fn;
			case 1:
				return this.child_bound;
			case 2:
				return this.child_contexts;
			case 3:
				return this.child_ty;
			case 4:
				return this.child_definedMembers;
		}
		return null;
	}
	public final int getNumberOfChildren() {
		return 5;
	}
	/**
	 * This returns null for any index that initProductionAttributeDefinitions did not fill.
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
	 * Because this returns false, callers are expected never to reach evalForward, which only
	 * throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:instDcl erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:env:instDcl";
	}
	/**
	 * Each child is forced and unified against its declared type in the same order as the
	 * children. A SilverException raised inside one check is rethrown as a TraceException that
	 * names that child, so the first bad child stops the remaining checks.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:instDcl'", e);
		}
		try {
			// A list type is written as the "[]" constructor applied to the element type, here
			// TyVar.
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_bound()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:instDcl'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), Reflection.getType(this.getChild_contexts()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:env:instDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:instDcl'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_definedMembers()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'definedMembers' of production 'silver:compiler:definition:env:instDcl'", e);
		}
		// The result type is returned only after all five children have passed their checks.
		return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
	}
	/**
	 * This fills the shared static tables; each entry receives the DecoratedNode at evaluation
	 * time, so a single evaluator serves every instance.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the fn child, returned undecorated.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		// The bound and contexts thunks and the undecorated form of the decorated ty child are
		// passed without being forced, so building the type scheme evaluates no child.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PconstraintType(context.childAsIsLazy(1), context.childAsIsLazy(2), Thunk.<NType, Object>transformUndecorate(context.childDecoratedLazy(3)));
			}
		};
		// isTypeError is a collection attribute; it is created only when the slot is empty, so an
		// object already registered there is kept, and setBase then supplies its base value.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo] = new CAisTypeError(Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_InstDclInfo]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value maps every Context in the contexts child to its own isTypeError
				// and passes the resulting Boolean list to Pany inside a Thunk, which delays the
				// map until Pany demands it.
				return (Boolean) Pany.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return (new Isilver_core_Functor_List()).getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{new NodeFactory<Boolean>() {
							public final Boolean invoke(final OriginContext originCtx, final Object[] lambda_77197_args, final Object[] namedArgs) {
								// Each Context is decorated with this node as parent and no
								// inherited attributes before its isTypeError attribute is read.
								return (Boolean) ((Decorable) Util.demandIndex(lambda_77197_args, 0)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_type_Context);
							}
							// The runtime type of the lambda is a one-argument function from
							// Context to Boolean.
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("Boolean"));
							}
							public final String toString() {
								return "lambda at silver:compiler:definition:env:DclInfo.sv:383:29";
							}
						}, context.childAsIsLazy(2)}, null);
					}
				}));
			}
		});
		// definedMembers is child 4, returned as-is.
		synthesizedAttributes[Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(4);
			}
		};
	}
	/**
	 * This is the runtime type information for instDcl, used to turn an AST back into a PinstDcl.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PinstDcl> {
		public PinstDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs must pair up by position, because annotationASTs is read at indices 0
			// and 1 below.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_compiler_definition_env_sourceGrammar = 0;
			int ia_silver_compiler_definition_env_sourceLocation = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
			// The requested result type must unify with InstDclInfo before any child is read.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:instDcl AST.");
			}
			if (childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:definition:env:instDcl expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals is order-sensitive, so exactly these two names in this order are
			// accepted, and the reversed order is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:instDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against its declared type; a failure is rethrown naming the
			// production, the child, the child count 5 and the child's index.
			Object c_fn = null;
			try {
				c_fn = Reflection.<StringCatter>reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:instDcl", "fn", 5, 0, e);
			}
			Object c_bound = null;
			try {
				c_bound = Reflection.<ConsCell>reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:instDcl", "bound", 5, 1, e);
			}
			Object c_contexts = null;
			try {
				c_contexts = Reflection.<ConsCell>reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:instDcl", "contexts", 5, 2, e);
			}
			Object c_ty = null;
			try {
				c_ty = Reflection.<NType>reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:instDcl", "ty", 5, 3, e);
			}
			Object c_definedMembers = null;
			try {
				c_definedMembers = Reflection.<ConsCell>reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[4]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:instDcl", "definedMembers", 5, 4, e);
			}
			// Annotation failures are reported by annotation name instead of by position.
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.<StringCatter>reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:instDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection.<NOriginInfo>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:instDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// The node is built through the constructor that takes no origin.
			return new PinstDcl(c_fn, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		/**
		 * The five children are read in order, and then the counter restarts at 0 for the
		 * annotations; there is no length check, so shorter arrays raise
		 * ArrayIndexOutOfBoundsException.
		 */
		public PinstDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_fn = children[counter];
			counter += 1;
			final Object c_bound = children[counter];
			counter += 1;
			final Object c_contexts = children[counter];
			counter += 1;
			final Object c_ty = children[counter];
			counter += 1;
			final Object c_definedMembers = children[counter];
			counter += 1;
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter += 1;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter += 1;
			return new PinstDcl(c_fn, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		public String getName() {
			return "silver:compiler:definition:env:instDcl";
		}
		public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
			return NInstDclInfo.nonterminalton;
		}
		public String getTypeUnparse() {
			// This is the production signature shown to users, with the children listed in index
			// order.
			return "top::InstDclInfo ::= fn::String bound::[TyVar] contexts::[Context] ty::Type definedMembers::[String] ";
		}
		public int getChildCount() {
			return 5;
		}
		public int getAnnoCount() {
			return 2;
		}
		public String[] getOccursInh() {
			return PinstDcl.occurs_inh;
		}
		public String[] getChildTypes() {
			return PinstDcl.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PinstDcl.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PinstDcl> getProdleton() {
		return PinstDcl.prodleton;
	}
	/**
	 * There is a single Prodleton and a single Factory per class, shared by all callers.
	 */
	public static final RTTIManager.Prodleton<PinstDcl> prodleton = new Prodleton();
	public static final NodeFactory<NInstDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NInstDclInfo> {
		/**
		 * originCtx is not used; children 0 to 4 and annotations 0 to 1 are taken by position.
		 */
		public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinstDcl(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// The type is curried: a five-argument function with named parameters sourceGrammar
			// and sourceLocation, applied to the five child types, then the two annotation types
			// (String, Location), then the result type InstDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
		}
		public final String toString() {
			return "silver:compiler:definition:env:instDcl";
		}
	}
}
