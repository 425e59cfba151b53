/*
 * Models a Context value built from an attribute name, a list of argument types and three further
 * types, and defines how that context's free type variables are computed. Children are passed in
 * as plain objects. Each typed getter demands its child once and caches the result, and getChild,
 * getType and the attribute code all go through those getters. initProductionAttributeDefinitions
 * fills the shared static attribute tables that every instance reads through getSynthesized. The
 * nested Prodleton rebuilds instances from reflected ASTs or raw child arrays, and Factory exposes
 * the constructor as a five-argument function value.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PsynOccursContext extends NContext {
	/**
	 * Child indices used by getChild, getChildLazy and the childInheritedAttributes table; they
	 * must match the constructor's argument order and the positions read by constructDirect and
	 * Factory.
	 */
	public static final int i_attr = 0;
	public static final int i_args = 1;
	public static final int i_atty = 2;
	public static final int i_inhs = 3;
	public static final int i_ntty = 4;
	/**
	 * One entry per child in index order; attr and args hold null because a String and a list are
	 * not Type nonterminals, while the three Type children name their nonterminal.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_synOccursContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so all instances share them; they are sized from the inherited,
	 * synthesized and local attribute counts and filled by initProductionAttributeDefinitions
	 * rather than per node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Five rows, one per child; only rows 2 to 4 are allocated below, so looking up row 0 or 1
	 * yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each Type child gets a row sized to the inherited attributes of Type; the slots start
		// null, so no inherited equations are set for these children here.
		childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];
	}

	/**
	 * Each field holds whatever the caller passed until its getter runs, after which it holds the
	 * demanded value.
	 */
	private Object child_attr;
	private Object child_args;
	private Object child_atty;
	private Object child_inhs;
	private Object child_ntty;

	public PsynOccursContext(final NOriginInfo origin, final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
		super();

		this.child_attr = c_attr;
		this.child_args = c_args;
		this.child_atty = c_atty;
		this.child_inhs = c_inhs;
		this.child_ntty = c_ntty;
	}

	public PsynOccursContext(final Object c_attr, final Object c_args, final Object c_atty, final Object c_inhs, final Object c_ntty) {
		this(null,
				c_attr, c_args, c_atty, c_inhs, c_ntty);
	}

	/**
	 * The demanded value replaces the stored object, so later calls return it directly without
	 * demanding again; a value that is not a StringCatter fails here with ClassCastException.
	 */
	public final StringCatter getChild_attr() {
		StringCatter result = (StringCatter) Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	public final ConsCell getChild_args() {
		ConsCell result = (ConsCell) Util.demand(child_args);
		child_args = result;
		return result;
	}
	public final NType getChild_atty() {
		NType result = (NType) Util.demand(child_atty);
		child_atty = result;
		return result;
	}
	public final NType getChild_inhs() {
		NType result = (NType) Util.demand(child_inhs);
		child_inhs = result;
		return result;
	}
	public final NType getChild_ntty() {
		NType result = (NType) Util.demand(child_ntty);
		child_ntty = result;
		return result;
	}


	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_attr:
			return getChild_attr();
		case i_args:
			return getChild_args();
		case i_atty:
			return getChild_atty();
		case i_inhs:
			return getChild_inhs();
		case i_ntty:
			return getChild_ntty();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_attr:
			return child_attr;
		case i_args:
			return child_args;
		case i_atty:
			return child_atty;
		case i_inhs:
			return child_inhs;
		case i_ntty:
			return child_ntty;
		default:
			return null;
		}
	}


	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}


	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:synOccursContext erroneously claimed to forward");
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

	@Override
	public String getName() {
		return "silver:compiler:definition:type:synOccursContext";
	}
	@Override
	public final TypeRep getType() {
		try {
			// A false unification becomes a SilverInternalError, which the catch below wraps so
			// the message names the child.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:type:synOccursContext'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), Reflection.getType(getChild_args())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'args' of production 'silver:compiler:definition:type:synOccursContext'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_atty())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:type:synOccursContext'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_inhs())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'inhs' of production 'silver:compiler:definition:type:synOccursContext'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ntty())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:type:synOccursContext'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:Context");
	}

	/**
	 * Must run before freeVariables is demanded on any instance, since getSynthesized only reads
	 * the slot stored here; the table is static, so this one equation serves every
	 * synOccursContext node.
	 */
	static void initProductionAttributeDefinitions() {
		// freeVariables: union of the free variables of each type in args ++ [inhs, ntty]
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The list of per-type variable lists is wrapped in a Thunk and handed to
				// PsetUnionTyVarsAll. Child 2 (atty) is not among the inputs. Example: args
				// holding one type variable a, with inhs and ntty having none, gives the lists
				// [a], [], [] as input.
				return PsetUnionTyVarsAll.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Maps a one-argument lambda over the combined type list through the List
						// Functor instance.
						return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{new NodeFactory<ConsCell>() {
							@Override
							public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_78052_args, final Object[] namedArgs) {
								// Each Type is decorated with this node as parent and no inherited
								// attributes supplied, then its freeVariables synthesized
								// attribute is read and cast to a list.
								return (ConsCell) ((Decorable) Util.demandIndex(lambda_78052_args, 0)).decorate(context, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
							}

							@Override
							public final TypeRep getType() {
								// Reports the lambda's type as a function from Type to a list of
								// TyVar.
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
							}

							@Override
							public final String toString() {
								return "lambda at silver:compiler:definition:type:Type.sv:68:44";
							}
						}, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Appends args, taken lazily as is from child 1, to a two-element
								// list, using the List Alt instance as the Semigroup for append.
								return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childAsIsLazy(1), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Builds [inhs, ntty] from children 3 and 4, each taken
										// decorated and passed through Thunk.transformUndecorate
										// before being consed onto the list.
										return Pcons.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(3)), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Pcons.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(4)), ConsCell.nil);
											}
										}));
									}
								})}, null);
							}
						})}, null);
					}
				}));
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PsynOccursContext> {


		@Override
		public PsynOccursContext reify(
			final NAST origAST,
			final ConsCell rules,
			final TypeRep resultType,
			final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs
		) {
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:synOccursContext AST.");
			if (childASTs.length != 5)
				throw new SilverError("Production silver:compiler:definition:type:synOccursContext expected 5 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {  };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:synOccursContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_attr = null;
			try {
				c_attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				// A failure is wrapped with the production name, child name, total child count and
				// child index, so the trace shows which of the five children failed.
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "attr", 5, 0, e);
			}

			Object c_args = null;
			try {
				c_args = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "args", 5, 1, e);
			}

			Object c_atty = null;
			try {
				c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "atty", 5, 2, e);
			}

			Object c_inhs = null;
			try {
				c_inhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "inhs", 5, 3, e);
			}

			Object c_ntty = null;
			try {
				c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:synOccursContext", "ntty", 5, 4, e);
			}

			return new PsynOccursContext(
				c_attr,
				c_args,
				c_atty,
				c_inhs,
				c_ntty);
		}

		@Override
		public PsynOccursContext constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_attr = children[0 + (counter)++];
			final Object c_args = children[0 + (counter)++];
			final Object c_atty = children[0 + (counter)++];
			final Object c_inhs = children[0 + (counter)++];
			final Object c_ntty = children[0 + (counter)++];

			counter = 0;
			return new PsynOccursContext(c_attr, c_args, c_atty, c_inhs, c_ntty);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:synOccursContext";
		}

		@Override
		public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
			return NContext.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text for the production; its child order matches the index constants
			// above.
			return "top::Context ::= attr::String args::[Type] atty::Type inhs::Type ntty::Type ";
		}

		@Override
		public int getChildCount() {
			return 5;
		}

		@Override
		public int getAnnoCount() {
			return 0;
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

	@Override
	public RTTIManager.Prodleton<PsynOccursContext> getProdleton() {
		return prodleton;
	}
	/**
	 * Shared instance returned by every node's getProdleton.
	 */
	public static final RTTIManager.Prodleton<PsynOccursContext> prodleton = new Prodleton();

	public static final class Factory extends NodeFactory<NContext> {

		@Override
		public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsynOccursContext(children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type of the constructor: a five-argument function of String, list of Type
			// and three Types, returning Context.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:type:synOccursContext";
		}
	}
	public static final NodeFactory<NContext> factory = new Factory();
}
