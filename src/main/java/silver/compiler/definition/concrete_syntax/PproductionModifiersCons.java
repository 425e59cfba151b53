/*
 * Builds the cons cell of a comma-separated production-modifier list. It holds a head modifier,
 * the comma token and the tail list, plus a location annotation. The three children are stored as
 * given and each is demanded on first access. The static equation tables, filled by
 * initProductionAttributeDefinitions, join the head's and tail's attributes: unparse puts ", "
 * between them, and the errors and productionModifiers bases are the head's list followed by the
 * tail's. Prodleton validates and rebuilds nodes from ASTs, and Factory builds them from
 * positional arrays.
 */
package silver.compiler.definition.concrete_syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production {@code silver:compiler:definition:concrete_syntax:productionModifiersCons}: a production modifier, a comma and the rest.
 */
public final class PproductionModifiersCons extends silver.compiler.definition.concrete_syntax.NProductionModifierList {
	/**
	 * Children sit at indices 0 (h), 1 (the comma) and 2 (t); the equations reach the head and
	 * tail through childDecorated(0) and childDecorated(2).
	 */
	public static final int i_h = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	/**
	 * The comma's entry is null, so only the two nonterminal children have a nonterminal type
	 * listed.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:ProductionModifier",null,"silver:compiler:definition:concrete_syntax:ProductionModifierList"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_productionModifiersCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three slots, one per child, but the static block fills only slots 0 and 2. The comma's slot
	 * stays null because no inherited-attribute array is allocated for it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One -1 entry for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each of the three fields holds its child as passed in until its getter replaces it with the
	 * demanded value.
	 */
	private Object child_h;
	private Object child__G_1;
	private Object child_t;
	
	static {
		// The head is given room for ProductionModifier's inherited attributes and the tail for
		// ProductionModifierList's, each matching its own child type.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.concrete_syntax.NProductionModifier.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.concrete_syntax.NProductionModifierList.num_inh_attrs];
	}
	/**
	 * The origin is discarded; the location goes to the superclass and all three children are
	 * stored without being evaluated.
	 */
	public PproductionModifiersCons(final NOriginInfo origin, Object c_h, Object c__G_1, Object c_t, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_h = c_h;
		this.child__G_1 = c__G_1;
		this.child_t = c_t;
	}
	/**
	 * Null-origin form used by reify, constructDirect and the Factory.
	 */
	public PproductionModifiersCons(Object c_h, Object c__G_1, Object c_t, Object a_silver_core_location) { this((NOriginInfo)null, c_h, c__G_1, c_t, a_silver_core_location); }
	/**
	 * Demands and caches the head as NProductionModifier, so later calls skip Util.demand.
	 */
	public final silver.compiler.definition.concrete_syntax.NProductionModifier getChild_h() {
		silver.compiler.definition.concrete_syntax.NProductionModifier result = (silver.compiler.definition.concrete_syntax.NProductionModifier)Util.demand(child_h);
		child_h = result;
		return result;
	}
	/**
	 * The comma child is demanded and cached in the same way, as a TComma_t token rather than a
	 * nonterminal.
	 */
	public final silver.compiler.definition.core.TComma_t getChild__G_1() {
		silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	/**
	 * Demands and caches the tail, which is itself a ProductionModifierList and so may be another
	 * cons cell or a single-modifier node.
	 */
	public final silver.compiler.definition.concrete_syntax.NProductionModifierList getChild_t() {
		silver.compiler.definition.concrete_syntax.NProductionModifierList result = (silver.compiler.definition.concrete_syntax.NProductionModifierList)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Indices 0 to 2 return the demanded children in declaration order; any other index returns
	 * null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_h();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the raw fields, so a child that no getter has demanded yet comes back in its
	 * original, undemanded form.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child__G_1;
			case 2: return this.child_t;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Shared equation lookup; the result is null for any attribute index without an equation here.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Every attribute comes from local equations, so there is no forward.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Raised only if a caller asks for a forward despite hasForward returning false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:productionModifiersCons erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:productionModifiersCons";
	}
	/**
	 * Demands all three children in order and unifies each one with its declared type:
	 * ProductionModifier, Comma_t and ProductionModifierList. The first failure is wrapped in a
	 * TraceException that names that child, so later children are not checked. When all three
	 * pass, the fixed ProductionModifierList type is returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifier"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:concrete_syntax:productionModifiersCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:concrete_syntax:productionModifiersCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifierList"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:concrete_syntax:productionModifiersCons'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifierList");
	}
	/**
	 * Defines unparse directly and sets the base of the errors and productionModifiers
	 * collections. Every equation combines child 0 (the head) with child 2 (the tail) and never
	 * reads the comma.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse concatenates the head's text, ", " and the tail's text; for example, head "a"
		// and tail "b, c" give "a, b, c". The StringCatter nesting groups ", " with the tail
		// before joining it to the head.
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier), (StringCatter)new StringCatter((StringCatter)new StringCatter(", "), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList)));
			}
		};
		// CAerrors is created only if nothing occupies the slot yet; an object already there is
		// reused and only its base is set below.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] = new silver.langutil.CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifier), (ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList));
			}
		});
		// The productionModifiers collection uses the same create-only-when-empty rule as errors.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] == null) { synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] = new silver.compiler.definition.concrete_syntax.CAproductionModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier), (ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList));
			}
		});
	}
	
	/**
	 * Runtime descriptor for reifying and constructing productionModifiersCons nodes generically.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PproductionModifiersCons> {
		/**
		 * The checks run in this order: result type, exactly 3 child ASTs, then annotation names
		 * equal to exactly the location name. After that the children are reified in order h,
		 * comma, t, and the location last, and the first failure stops the process.
		 */
		public PproductionModifiersCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifierList");
			// Fails unless the requested type unifies with ProductionModifierList.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:productionModifiersCons AST.");
			// Exactly three child ASTs are required, the comma included; for example a two-element
			// array is rejected with a count of 2.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:productionModifiersCons expected 3 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals demands the exact single-element name array, so missing or extra
			// annotations fail.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:productionModifiersCons expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Head child: a failure reports the name h, the child count 3 and the index 0.
			Object c_h = null;
			try {
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifier"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifiersCons", "h", 3, 0, e);
			}
			// The comma AST is reified as a Comma_t token; a failure reports index 1 under the
			// name _G_1.
			Object c__G_1 = null;
			try {
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifiersCons", "_G_1", 3, 1, e);
			}
			// Tail child: a failure reports the name t and index 2.
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifierList"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifiersCons", "t", 3, 2, e);
			}
			// annotationASTs[0] is the location paired with the name validated above.
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifiersCons", "silver:core:location", e);
			}
			// Builds the node without an origin.
			return new PproductionModifiersCons(c_h, c__G_1, c_t, a_silver_core_location);
		}
		/**
		 * No validation; the three children must appear in order h, comma, t in children, and the
		 * location in annos[0].
		 */
		public PproductionModifiersCons constructDirect(final Object[] children, final Object[] annos) {
			return new PproductionModifiersCons(children[0], children[1], children[2], annos[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:productionModifiersCons"; }
		
		/**
		 * Shares the ProductionModifierList descriptor with the single-modifier production.
		 */
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.NProductionModifierList> getNonterminalton() { return silver.compiler.definition.concrete_syntax.NProductionModifierList.nonterminalton; }
		/**
		 * The signature shows the comma as the quoted terminal 'Comma_t' between h and t and
		 * leaves out the annotation.
		 */
		public String getTypeUnparse() { return "top::ProductionModifierList ::= h::ProductionModifier 'Comma_t' t::ProductionModifierList ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		/**
		 * Inherited attributes of ProductionModifierList, the type this node belongs to.
		 */
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * Shared descriptor instance returned by getProdleton on every node.
	 */
	public static final RTTIManager.Prodleton<PproductionModifiersCons> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PproductionModifiersCons> getProdleton() { return prodleton; }
	/**
	 * Shared factory for building cons cells from positional arrays.
	 */
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.NProductionModifierList> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.NProductionModifierList> {
		/**
		 * originCtx is ignored; children[0..2] map to h, the comma and t, and annotations[0] maps
		 * to the location.
		 */
		public final silver.compiler.definition.concrete_syntax.NProductionModifierList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PproductionModifiersCons(children[0], children[1], children[2], annotations[0]);
		}
		/**
		 * The type of a function with 3 positional arguments and the named location annotation.
		 * Its parameter types are applied in order: ProductionModifier, Comma_t,
		 * ProductionModifierList, then Location, with ProductionModifierList as the result.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifier")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifierList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifierList"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:productionModifiersCons";
		}
	}
}
