/*
 * Models one occurrence-declaration record built from a name string, a type and an
 * instance-declaration child, plus sourceGrammar and sourceLocation annotations that go to the
 * superclass. Children are stored possibly unevaluated and are forced on first typed access, after
 * which the forced value replaces the stored one. Static tables indexed by attribute numbers from
 * Init hold the equations shared by every instance; initProductionAttributeDefinitions fills three
 * synthesized entries, so it must run before those entries are read through getSynthesized.
 * Prodleton rebuilds instances from an AST or from plain arrays, and Factory builds them from
 * child and annotation arrays.
 */
package silver.compiler.definition.env;

import common.StringCatter;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PoccursSuperDcl extends silver.compiler.definition.env.NOccursDclInfo {
	/**
	 * Child positions used by getChild, getChildLazy, childTypes and childInheritedAttributes;
	 * they must match the constructor's argument order.
	 */
	public static final int i_fnat = 0;
	public static final int i_atty = 1;
	public static final int i_baseDcl = 2;
	/**
	 * Entries follow the child indices; fnat is a String rather than a nonterminal, so its slot is
	 * null.
	 */
	public static final String[] childTypes = { null, "silver:compiler:definition:type:Type", "silver:compiler:definition:env:InstDclInfo" };
	/**
	 * Local attribute count comes from Init and sizes every local-attribute table below; all
	 * instances share these tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursSuperDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited and synthesized attribute counts of the parent nonterminal, so
	 * indices are the parent's attribute numbers.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One slot per child; the static block fills slots 1 and 2 only, so slot 0 for the String
	 * child stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One -1 entry per child, for all three children.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each child's table is sized by that child's own nonterminal inherited-attribute count,
		// not by this production's.
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs];
	}
	/**
	 * Each child field holds either an unevaluated value or its forced result; the typed getters
	 * overwrite it with the forced result.
	 */
	private Object child_fnat;
	private Object child_atty;
	private Object child_baseDcl;
	/**
	 * Annotations are handed to the superclass; children are stored as given, without forcing.
	 */
	public PoccursSuperDcl(final NOriginInfo origin, final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

		this.child_fnat = c_fnat;
		this.child_atty = c_atty;
		this.child_baseDcl = c_baseDcl;
	}
	/**
	 * Convenience form that passes a null origin to the full constructor.
	 */
	public PoccursSuperDcl(final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fnat, c_atty, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	// Factory for reifying occursSuperDcl
	public static final common.RTTIManager.Prodleton<PoccursSuperDcl> prodleton = new Prodleton();
	/**
	 * Runtime descriptor for this production, used for reification and direct construction from
	 * arrays.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PoccursSuperDcl> {

		public Prodleton() { }

		public String getName() {
			return "silver:compiler:definition:env:occursSuperDcl";
		}

		// Reification
		public PoccursSuperDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the name and AST arrays must pair up
			// one to one.
			assert annotationNames.length == annotationASTs.length;
			
			int ia_silver_compiler_definition_env_sourceGrammar = 0;
			int ia_silver_compiler_definition_env_sourceLocation = 1;
	
			// ensure the result type unifies with the actual occurrence's type
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
			// The caller's expected type must unify with OccursDclInfo; for example, asking for an
			// Expr here throws with both type names in the message.
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:occursSuperDcl AST.");
	
			// ensure that the correct number of children are present
			if(childASTs.length != 3)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:env:occursSuperDcl expected " + 3 + " child(ren), but got " + childASTs.length + ".");
	
			// ensure that the correct number of annotations are present, and in the correct order
			{
				// Arrays.equals requires the same length and order, so supplying sourceLocation
				// before sourceGrammar fails even though both names are present.
				final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
				if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
					throw new common.exceptions.SilverError("Production silver:compiler:definition:env:occursSuperDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
	
			// Reify children
			Object c_fnat = null;
			Object c_atty;
			Object c_baseDcl;
			Object a_silver_compiler_definition_env_sourceGrammar;
			Object a_silver_compiler_definition_env_sourceLocation;
	
			// Reify the child fnat
			try {
				// A failure is rethrown with the production name, child name, child count 3 and
				// index 0, so the trace points at the child that failed.
				c_fnat = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursSuperDcl","fnat", 3, 0,e);
			}
	
			// Reify the child atty
			c_atty = null;
			try {
				// The second AST child must reify as a Type; errors are reported at index 1.
				c_atty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursSuperDcl","atty", 3, 1,e);
			}
	
			// Reify the child baseDcl
			c_baseDcl = null;
			try {
				// The third AST child must reify as an InstDclInfo; errors are reported at index
				// 2.
				c_baseDcl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursSuperDcl","baseDcl", 3, 2,e);
			}
	
			// Reify the annotation sourceGrammar
			a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// Annotation ASTs are read by position, which the name check above makes match
				// sourceGrammar at 0 and sourceLocation at 1.
				a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
	
			// Reify the annotation sourceLocation
			a_silver_compiler_definition_env_sourceLocation = null;
			try {
				// The sourceLocation annotation is reified as a Location value.
				a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
	
	
	
			// Uses the constructor without an origin, so reified nodes carry a null origin.
			return new PoccursSuperDcl(c_fnat, c_atty, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		/**
		 * Takes children and annotations purely by position with no checks; arrays shorter than
		 * three children or two annotations raise an index error.
		 */
		public PoccursSuperDcl constructDirect(final Object[] children, final Object[] annos) {
			// Retrieve the children
			int counter = 0;
			final Object c_fnat = children[counter];
			counter++;
			final Object c_atty = children[counter];
			counter++;
			final Object c_baseDcl = children[counter];
			counter++;
	
			// Retrieve the annotations
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter++;
	
	
			return new PoccursSuperDcl(c_fnat, c_atty, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NOccursDclInfo> getNonterminalton() {
			return silver.compiler.definition.env.NOccursDclInfo.nonterminalton;
		}

		public String getTypeUnparse() {
			// Printable signature showing the three children and their types in constructor order.
			return "top::OccursDclInfo ::= fnat::String atty::Type baseDcl::InstDclInfo ";
		}

		public int getChildCount() {
			return 3;
		}

		public int getAnnoCount() {
			return 2;
		}

		/**
		 * occurs_inh is not declared here; it is inherited from the parent nonterminal class.
		 */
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
	public common.RTTIManager.Prodleton<PoccursSuperDcl> getProdleton() {
		return prodleton;
	}
	/**
	 * Forces the child through its typed getter; any index outside 0 to 2 returns null instead of
	 * throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0:
				return this.getChild_fnat();
			case 1:
				return this.getChild_atty();
			case 2:
				return this.getChild_baseDcl();
			default:
				return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so the result may still be unevaluated;
	 * out-of-range indices give null.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0:
				return this.child_fnat;
			case 1:
				return this.child_atty;
			case 2:
				return this.child_baseDcl;
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public final StringCatter getChild_fnat() {
		// Forces the stored value and caches it, so later calls skip evaluation; a
		// non-StringCatter value makes the cast throw.
		final StringCatter result = (StringCatter) common.Util.demand(this.child_fnat);
		this.child_fnat = result;
		return result;
	}
	final public silver.compiler.definition.type.NType getChild_atty() {
		// Same force-and-cache pattern as getChild_fnat, cast to the Type nonterminal.
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(this.child_atty);
		this.child_atty = result;
		return result;
	}
	final public silver.compiler.definition.env.NInstDclInfo getChild_baseDcl() {
		// Same force-and-cache pattern, cast to the InstDclInfo nonterminal.
		final silver.compiler.definition.env.NInstDclInfo result = (silver.compiler.definition.env.NInstDclInfo) common.Util.demand(this.child_baseDcl);
		this.child_baseDcl = result;
		return result;
	}
	/**
	 * Reads the shared table; entries without an equation here are null.
	 */
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/**
	 * No forward exists, so evalForward below always throws if called.
	 */
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode dn) { throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:occursSuperDcl erroneously claimed to forward"); }
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		// Shared static count, identical for every instance.
		return this.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:env:occursSuperDcl";
	}
	/**
	 * Forces all three children and checks each runtime type unifies with its declared type; a
	 * mismatch is wrapped in a TraceException naming that child, otherwise the result is always
	 * OccursDclInfo.
	 */
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fnat())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:occursSuperDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_atty())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:occursSuperDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), common.Reflection.getType(getChild_baseDcl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'baseDcl' of production 'silver:compiler:definition:env:occursSuperDcl'", e);
		}
	
		return new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
	}
	// Factory for production instances
	public static final common.NodeFactory<NOccursDclInfo> factory = new Factory();

	/**
	 * Builds nodes from positional arrays; the origin context argument is not passed to the
	 * constructor.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NOccursDclInfo> {
		public final silver.compiler.definition.env.NOccursDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children 0 to 2 and annotations 0 to 1 map straight onto the constructor; shorter
			// arrays raise an index error.
			return new silver.compiler.definition.env.PoccursSuperDcl(children[0],children[1],children[2],annotations[0],annotations[1]);
		}
		public final common.AppTypeRep getType() {
			// Curried form: a three-argument function with named annotations sourceGrammar and
			// sourceLocation, applied to String, Type, InstDclInfo, String and Location, yielding
			// OccursDclInfo.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"sourceGrammar","sourceLocation",}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
		}
		public final String toString() {
			return "silver:compiler:definition:env:occursSuperDcl";
		}
	}
	static void initProductionAttributeDefinitions() {
		// fullName: takes baseDcl's typeScheme, decorates it with no inherited attributes, takes
		// its typerep, decorates that, and returns its typeName.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = // attribute fullName
			new common.Lazy() {
				public final Object eval(final common.DecoratedNode context2) {
					common.OriginContext originCtx2 = context2.originCtx;
					return ((common.Decorable)((common.Decorable)context2.childDecorated(2).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context2, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context2, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
				}
			};
		// attrOccurring is the fnat child exactly as stored, without forcing or decoration.
		synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = // attribute attrOccurring
			new common.Lazy() {
				public final Object eval(final common.DecoratedNode context2) {
					common.OriginContext originCtx2 = context2.originCtx;
					return context2.childAsIs(0);
				}
			};
		// typeScheme builds a constraint type whose bound variables and contexts come from
		// baseDcl's typeScheme and whose body is the atty child.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = // attribute typeScheme
			new common.Lazy() {
				public final Object eval(final common.DecoratedNode context2) {
					common.OriginContext originCtx2 = context2.originCtx;
					// Bound variables and contexts are each wrapped in a Thunk, so baseDcl's
					// typeScheme is decorated separately for each when first demanded.
					return new silver.compiler.definition.type.PconstraintType(new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((common.Decorable)context2.childDecorated(2).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context2, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType); // boundVars
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Reads the contexts attribute from the same decorated typeScheme path
							// as the bound variables above.
							return ((common.Decorable)context2.childDecorated(2).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context2, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType); // contexts
						}
					}), common.Thunk.transformUndecorate(context2.childDecoratedLazy(1)));
				}
			};
	}
}
