/*
 * Records that an attribute occurs on a nonterminal. It holds the nonterminal's name, the
 * attribute's name and their two types, and hands the sourceGrammar and sourceLocation annotations
 * to the NOccursDclInfo constructor. Children are stored unforced and cached once a getter forces
 * them, and attribute equations sit in static tables shared by all instances.
 * initProductionAttributeDefinitions installs three equations: fullName, attrOccurring and a type
 * scheme over the nonterminal type's free variables. Prodleton and Factory build instances from an
 * AST or from positional arrays, children in the order fnnt, fnat, ntty, atty and annotations
 * sourceGrammar then sourceLocation.
 */
package silver.compiler.definition.env;

import common.StringCatter;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The occurrence that an attribution declaration (attribute fnat occurs on fnnt) makes: the
 * nonterminal's type ntty and the attribute's type atty on it, with the type arguments written in
 * the declaration put in for the declared type variables.
 */
public final class PoccursDcl extends silver.compiler.definition.env.NOccursDclInfo {
	public static final int i_fnnt = 0;
	public static final int i_fnat = 1;
	public static final int i_ntty = 2;
	public static final int i_atty = 3;
	/**
	 * Only the Type children at indices 2 and 3 have nonterminal type names; the two String
	 * children get null.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only the two Type children get inherited-attribute arrays; slots 0 and 1 stay null
		// because those children are strings.
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	private Object child_fnnt;
	private Object child_fnat;
	private Object child_ntty;
	private Object child_atty;
	/**
	 * Annotation storage is left to the superclass constructor; this class keeps only the four
	 * children.
	 */
	public PoccursDcl(final NOriginInfo origin, final Object c_fnnt, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fnnt = c_fnnt;
		this.child_fnat = c_fnat;
		this.child_ntty = c_ntty;
		this.child_atty = c_atty;
	}
	public PoccursDcl(final Object c_fnnt, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fnnt, c_fnat, c_ntty, c_atty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public static final common.RTTIManager.Prodleton<PoccursDcl> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PoccursDcl> {
		public String getName() {
			return "silver:compiler:definition:env:occursDcl";
		}

		/**
		 * Validation runs in order. The requested type must unify with OccursDclInfo, there must
		 * be exactly 4 child ASTs, and the annotation names must equal the expected pair. Then the
		 * children are reified one by one, and the annotations after them.
		 */
		public PoccursDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:occursDcl AST.");
			if(childASTs.length != 4)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:env:occursDcl expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals is order-sensitive, so sourceLocation listed before sourceGrammar is
			// rejected; this check is what lets annotationASTs[0] and [1] be read by position
			// below.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:env:occursDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			final String[] names = {"fnnt", "fnat", "ntty", "atty"};
			// types[i] must line up with names[i] and child index i, or a child would be reified
			// against the wrong type.
			final common.TypeRep[] types = {new common.BaseTypeRep("String"), new common.BaseTypeRep("String"), new common.BaseTypeRep("silver:compiler:definition:type:Type"), new common.BaseTypeRep("silver:compiler:definition:type:Type")};
			final Object[] children = new Object[4];
			for (int i = 0; i < 4; i++) {
				try {
					// The first child that fails stops the loop and is reported by its name, the
					// count 4 and its index i.
					children[i] = common.Reflection.reify(rules, types[i], childASTs[i]);
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursDcl", names[i], 4, i, e);
				}
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:occursDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				// The location annotation is reified as silver:core:Location, unlike the grammar
				// annotation, which is a String.
				a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:occursDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PoccursDcl(children[0], children[1], children[2], children[3], a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		public PoccursDcl constructDirect(final Object[] children, final Object[] annos) {
			// Expects at least 4 children and 2 annotations, read positionally; shorter arrays
			// throw ArrayIndexOutOfBoundsException.
			return new PoccursDcl(children[0], children[1], children[2], children[3], annos[0], annos[1]);
		}

		public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NOccursDclInfo> getNonterminalton() {
			return silver.compiler.definition.env.NOccursDclInfo.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::OccursDclInfo ::= fnnt::String fnat::String ntty::Type atty::Type ";
		}

		public int getChildCount() {
			return 4;
		}

		public int getAnnoCount() {
			return 2;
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
	public common.RTTIManager.Prodleton<PoccursDcl> getProdleton() {
		return prodleton;
	}
	public Object getChild(final int i) {
		// Any index outside 0 to 3 gives null.
		switch(i) {
			case 0: return this.getChild_fnnt();
			case 1: return this.getChild_fnat();
			case 2: return this.getChild_ntty();
			case 3: return this.getChild_atty();
			default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		// Returns the stored fields unforced; getChild is the path that forces them.
		switch(i) {
			case 0: return this.child_fnnt;
			case 1: return this.child_fnat;
			case 2: return this.child_ntty;
			case 3: return this.child_atty;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	public final StringCatter getChild_fnnt() {
		// Forces the child and overwrites the field, so later calls find the forced value instead
		// of the thunk.
		final StringCatter result = (StringCatter) common.Util.demand(this.child_fnnt);
		this.child_fnnt = result;
		return result;
	}
	public final StringCatter getChild_fnat() {
		final StringCatter result = (StringCatter) common.Util.demand(this.child_fnat);
		this.child_fnat = result;
		return result;
	}
	public final silver.compiler.definition.type.NType getChild_ntty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(this.child_ntty);
		this.child_ntty = result;
		return result;
	}
	public final silver.compiler.definition.type.NType getChild_atty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(this.child_atty);
		this.child_atty = result;
		return result;
	}
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	public boolean hasForward() {
		// occursDcl never forwards; evalForward below only throws.
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode dn) { throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:occursDcl erroneously claimed to forward"); }
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:env:occursDcl";
	}
	public final common.TypeRep getType() {
		// names, types and child index must stay aligned; each getChild(i) forces that child, so
		// asking for the type evaluates all four.
		final String[] names = {"fnnt", "fnat", "ntty", "atty"};
		final String[] types = {"String", "String", "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
		for (int i = 0; i < 4; i++) {
			try {
				if(!common.TypeRep.unify(new common.BaseTypeRep(types[i]), common.Reflection.getType(getChild(i))))
					throw new common.exceptions.SilverInternalError("Unification failed.");
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.TraceException("While constructing type of child '" + names[i] + "' of production 'silver:compiler:definition:env:occursDcl'", e);
			}
		}
		// Reached only when every child unifies with its declared type.
		return new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
	}
	public static final common.NodeFactory<NOccursDclInfo> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NOccursDclInfo> {
		public final silver.compiler.definition.env.NOccursDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.definition.env.PoccursDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}
		public final common.AppTypeRep getType() {
			// Curried as String -> String -> Type -> Type -> String -> Location -> OccursDclInfo;
			// the FunctionTypeRep names the two annotations, whose types follow the four children.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"sourceGrammar","sourceLocation",}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
		}
		public final String toString() {
			return "silver:compiler:definition:env:occursDcl";
		}
	}
	static void initProductionAttributeDefinitions() {
		// top.fullName = fnnt; (occurrences are found by their nonterminal's name)
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_fnnt);
			}
		};
		// top.attrOccurring = fnat;
		synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_fnat);
			}
		};
		// top.typeScheme = polyType(ntty.freeVariables, atty); the attribute's type may name only the
		// nonterminal's type variables.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Both arguments are lazy values taken from the decorated children: the first is
				// ntty's freeVariables attribute, the second is atty in undecorated form.
				return new silver.compiler.definition.type.PpolyType(context.childDecoratedSynthesizedLazy(i_ntty, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_atty)));
			}
		};
	}
}
