/*
 * Represents a production statement whose target name is not a collection but is used with ':=' or
 * '<-'. It holds a decorated QName child, an undecorated Expr child and a location annotation.
 * Children are stored lazily and forced on first access. evalForward rebuilds the same children as
 * a PerrorValueDef. initProductionAttributeDefinitions appends an error message to the shared
 * errors collection attribute. The static attribute tables are shared by every instance, and
 * Prodleton and Factory rebuild nodes from reflected ASTs or from raw child and annotation arrays.
 */
package silver.compiler.modification.collection;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PerrorValueDef;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PerrorCollectionValueDef extends NProductionStmt  {



	//Children indices and types
	public static final int i_val = 0;
	public static final int i_e = 1;
	/**
	 * Entry 0, for the decorated QName child, is left null; only the undecorated Expr child at
	 * index 1 gets a nonterminal name.
	 */
	public static final String[] childTypes = new String[2];
	static {
		childTypes[0] = null;
		childTypes[1] = "silver:compiler:definition:core:Expr";
	}

	// Attribute offset and occurs arrays
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_errorCollectionValueDef;
	/**
	 * Indexed by getNameOfLocalAttr, so its length must match num_local_attrs.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	//Attribute definition arrays
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	/**
	 * Shared by all instances; getSynthesized reads it directly, so slots stay null until
	 * initProductionAttributeDefinitions fills the errors slot.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * One row per child, in child-index order; the rows are sized in the static block below from
	 * each child's nonterminal inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[PerrorCollectionValueDef.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PerrorCollectionValueDef.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,};
	public static final int[] localInhContextTypeVars = new int[PerrorCollectionValueDef.num_local_attrs];
	static {
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
	}

	/**
	 * Holds either a thunk or an already computed value; the getters overwrite it with the forced
	 * result.
	 */
	private Object child_val; // either Decorated silver:compiler:definition:core:QName or Undecorated silver:compiler:definition:core:QName
	private Object child_e; // either Decorated silver:compiler:definition:core:Expr or Undecorated silver:compiler:definition:core:Expr
	

	/**
	 * Constructs a new instance of this AST node.
	 * @param c_val decorated child silver:compiler:definition:core:QName
	 * @param c_e undecorated child silver:compiler:definition:core:Expr
	 */
	public PerrorCollectionValueDef(final NOriginInfo origin, final Object c_val, final Object c_e, final Object a_silver_core_location) {
		// Only the location annotation is handed to the superclass; the children are kept exactly
		// as given, possibly still unevaluated.
		super(a_silver_core_location);
		this.child_val = c_val;
		this.child_e = c_e;
		
	}
	public PerrorCollectionValueDef(final Object c_val, final Object c_e, final Object a_silver_core_location) {
		// Convenience form used by reify, constructDirect and the Factory, passing a null origin.
		this(null, c_val, c_e, a_silver_core_location);
	}

	/**
	 * Access the child 'val'.
	 * @return Decorated silver:compiler:definition:core:QName
	 */
	public final DecoratedNode getChild_val() {
		// Util.demand forces a pending thunk, and writing the result back means later calls return
		// the stored value without re-evaluating.
		final Object result = Util.demand(this.child_val);
		this.child_val = result;
		return (DecoratedNode)result;
	}

	/**
	 * Access the child 'e'.
	 * @return silver:compiler:definition:core:Expr
	 */
	public final NExpr getChild_e() {
		final Object result = Util.demand(this.child_e);
		this.child_e = result;
		return (NExpr)result;
	}

	/**
	 * Forces the child through its getter; an index other than 0 or 1 yields null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_val();
		case 1: return getChild_e();
		default: return null;
		}
	}

	/**
	 * Returns the stored field as is, without forcing it, so a still-pending thunk is returned
	 * unevaluated.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_val;
		case 1: return this.child_e;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Any index outside the synthesized table raises an array index exception; an index inside it
	 * but never defined returns null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return PerrorCollectionValueDef.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PerrorCollectionValueDef.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PerrorCollectionValueDef.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * The forward reuses child 0 still decorated, strips decoration from child 1 with
	 * Thunk.transformUndecorate, and builds the location lazily.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PerrorValueDef(context.childDecoratedLazy(0), Thunk.transformUndecorate(context.childDecoratedLazy(1)), new Thunk(new Thunk.Evaluable<Object>() {

			@Override
			public final Object eval() {
					// Pnew is applied to this node's context, and its result is cast to Alocation
					// to read its location annotation; wrapping this in a Thunk defers the work
					// until the location is demanded.
					return ((Alocation)Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}

		}));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PerrorCollectionValueDef.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PerrorCollectionValueDef.localAttributes[key];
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
		return "silver:compiler:modification:collection:errorCollectionValueDef";
	}
	/**
	 * Checks each forced child against its declared type, QName decorated and Expr plain, before
	 * reporting ProductionStmt. SilverExceptions raised here are wrapped in a TraceException
	 * naming the child.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_val()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:modification:collection:errorCollectionValueDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:errorCollectionValueDef'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	/**
	 * Creates the CAerrors collection only when the slot is empty, then appends this production's
	 * piece. An existing collection is therefore extended rather than replaced.
	 */
	static void initProductionAttributeDefinitions() {
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context0) {
				final OriginContext originCtx = context0.originCtx;
				// Builds a one-element list, a single Perr followed by ConsCell.nil, so each node
				// contributes exactly one error.
				return Pcons.invoke(new OriginContext(context0.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The error's location is taken the same lazy way as the forward's
						// location, through Pnew on the current context.
						return new Perr(new OriginContext(context0.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
									return ((Alocation)Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context0.undecorate(), null), context0))).getAnno_silver_core_location();
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
									// Appends the fixed sentence to a second append of the val
									// child's name and " is not a collection.". For a name "x",
									// the message becomes "The ':=' and '<-' operators can only be
									// used for collections. x is not a collection.".
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context0.undecorate(), null), new Object[]{new StringCatter("The ':=' and '<-' operators can only be used for collections. "), new Thunk(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context0.undecorate(), null), new Object[]{context0.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter(" is not a collection.")}, null);
										}
									})}, null);
							}
						}));
					}
				}), ConsCell.nil);
			}
		});
	}
	/**
	 * Rebuilds this production from reflected ASTs after checking the result type, child count and
	 * annotation names, in that order.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PerrorCollectionValueDef> {
		@Override
		public PerrorCollectionValueDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and AST arrays must pair up one to one, since the annotation is later looked
			// up by position.
			assert (annotationNames.length == annotationASTs.length);

			int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// The requested result type must unify with ProductionStmt; otherwise reify fails with
			// both types in the message.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:errorCollectionValueDef AST.");
			}

			// Exactly two child ASTs are accepted; any other count fails before any child is
			// reified.
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:modification:collection:errorCollectionValueDef expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {  "silver:core:location"  };
			// Arrays.equals needs the same names in the same order, so only the single name
			// silver:core:location passes.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:collection:errorCollectionValueDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_val, c_e;

			c_val = null;
			try {
				// val is reified as a decorated QName to match getType. A failure is rethrown with
				// the production name, the child name, the child count and index 0.
				c_val = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:errorCollectionValueDef", "val", 2, 0, e);
			}
			c_e = null;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:collection:errorCollectionValueDef", "e", 2, 1, e);
			}

			Object a_silver_core_location;

			a_silver_core_location = null;
			try {
				// The location annotation is reified as silver:core:Location from the first
				// annotation AST, which the name check above guarantees exists.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:collection:errorCollectionValueDef", "silver:core:location", e);
			}

			return new PerrorCollectionValueDef(c_val, c_e, a_silver_core_location);
		}
		@Override
		public PerrorCollectionValueDef constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			
			counter = 0;
			final Object c_val = children[counter]; counter++;
			final Object c_e = children[counter]; counter++;
			
			// The counter restarts because annotations come from a separate array.
			counter = 0;
			final Object a_silver_core_location = annos[counter]; counter++;
			
			return new PerrorCollectionValueDef(c_val, c_e, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:modification:collection:errorCollectionValueDef";
		}
		@Override
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Gives the signature as text, showing val as a partially decorated QName and e as an
			// Expr.
			return "top::ProductionStmt ::= val::PartiallyDecorated QName " + "e::Expr " ;
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		@Override
		public String[] getOccursInh() {
			return PerrorCollectionValueDef.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PerrorCollectionValueDef.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PerrorCollectionValueDef.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PerrorCollectionValueDef> getProdleton() {
		return prodleton;
	}
	public static final RTTIManager.Prodleton<PerrorCollectionValueDef> prodleton = new Prodleton();
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context argument is not used; the three-argument constructor is called,
			// so the node gets a null origin.
			return new PerrorCollectionValueDef(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
		    // Describes a function with two positional parameters, a decorated QName and an Expr,
		    // plus a named location annotation of type Location, returning ProductionStmt.
		    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		public final String toString() {
			return "silver:compiler:modification:collection:errorCollectionValueDef";
		}
	}
}
