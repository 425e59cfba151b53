/*
 * Implements the choice node of the strategy-expression tree: a node with two StrategyExpr
 * children, s1 and s2, plus genName and location annotations. Nodes are built by the constructors,
 * by the shared Factory, or by the Prodleton's reify and constructDirect paths. Children are
 * stored as possibly unevaluated values and forced on first access. Attribute equations live in
 * static tables shared by every instance; initProductionAttributeDefinitions fills them, and until
 * it runs their entries are null. The equations combine the two children: unparse joins them with
 * " <+ ", lifted strategies are appended, totality is the OR of both sides, and the two
 * translations build calls to silver:core:orElse and silver:core:fromMaybe.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.Pnothing;

/**
 * Node for one choice between two strategy expressions. It never forwards, so every attribute it
 * supplies comes from the static equation tables below.
 */
public final class Pchoice extends NStrategyExpr {
	
	// Constructor
	public Pchoice(final NOriginInfo originInf, Object a_s1, Object a_s2, 
			Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
		// The annotations go to the NStrategyExpr base, while the children are kept here. A child
		// may still be an unevaluated thunk, which getChild_s1 and getChild_s2 force later.
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		child_s1 = a_s1;
		child_s2 = a_s2;
	}
	
	/**
	 * Convenience constructor without origin information; it delegates with null. The Factory,
	 * reify and constructDirect all create nodes through it.
	 */
	public Pchoice(Object a_s1, Object a_s2, 
			Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
		this(null, a_s1, a_s2, 
				a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	
	/**
	 * Position of s1. The Factory uses it to pick from its children array, and equations use it
	 * when calling childDecorated.
	 */
	public static final int i_s1 = 0;
	/**
	 * Holds either an unforced value or, after the first getChild_s1 call, the forced
	 * NStrategyExpr.
	 */
	private Object child_s1;
	public final NStrategyExpr getChild_s1() {
		// Util.demand evaluates a thunk if needed, and storing the result back means later calls
		// skip evaluation. The cast throws ClassCastException if the value is not a StrategyExpr
		// node.
		NStrategyExpr result = (NStrategyExpr) Util.demand(child_s1);
		child_s1 = result;
		return result;
	}
	
	public static final int i_s2 = 1;
	private Object child_s2;
	public final NStrategyExpr getChild_s2() {
		// Same force-and-cache pattern as getChild_s1, for the second child.
		NStrategyExpr result = (NStrategyExpr) Util.demand(child_s2);
		child_s2 = result;
		return result;
	}
	
	/**
	 * Forcing accessor by position: 0 is s1 and 1 is s2. Any other index yields null rather than
	 * an exception.
	 */
	public final Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_s1();
			case 1: return getChild_s2();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it. A caller may therefore get a thunk before first
	 * access and the node afterward; out-of-range indexes also give null.
	 */
	public final Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_s1;
			case 1: return child_s2;
			default: return null;
		}
	}
	
	/**
	 * Must agree with childTypes, the two rows of childInheritedAttributes and the Prodleton's
	 * getChildCount, which all assume two children.
	 */
	public final int getNumberOfChildren() {
		return 2;
	}
	
	/**
	 * Reads the static table shared by all instances. An entry stays null until
	 * initProductionAttributeDefinitions sets it, and an index outside num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	/**
	 * key is a child index, 0 for s1 or 1 for s2. The row holds the inherited-attribute equations
	 * this production supplies to that child, such as outerAttr.
	 */
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * Reports that there is no forward, so callers must not call evalForward; doing so throws.
	 */
	public final boolean hasForward() {
		return false;
	}
	
	/**
	 * Reached only if a caller ignores hasForward. The SilverInternalError names the production so
	 * the calling path can be traced.
	 */
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:choice erroneously claimed to forward");
	}
	
	/**
	 * One slot per inherited attribute of StrategyExpr. No slot is assigned in this class, so
	 * getForwardInheritedAttributes returns null for every valid index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	/**
	 * Shared by all instances and indexed by the synthesized-attribute numbers from Init.
	 * initProductionAttributeDefinitions fills the entries for unparse, liftedStrategies, isTotal,
	 * isTotalNoEnv, partialTranslation and totalTranslation.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	
	/**
	 * Declared type name of each child, in child order (s1, then s2). The Prodleton hands this
	 * array out through getChildTypes.
	 */
	public static final String[] childTypes = {
		"silver:compiler:extension:strategyattr:StrategyExpr", 
		"silver:compiler:extension:strategyattr:StrategyExpr"
	};
	
	/**
	 * The local-attribute count comes from Init, so this class and Init must agree on how many
	 * locals the choice production has.
	 */
	public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_choice;
	
	/**
	 * Local-attribute names by index, read by getNameOfLocalAttr; nothing in this class writes
	 * into it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexes the shared local table. If num_local_attrs is zero, any index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	/**
	 * Fully qualified production name. It matches the Prodleton's and Factory's name strings and
	 * the text of the error messages, so a rename must update all of them.
	 */
	public final String getName() {
		return "silver:compiler:extension:strategyattr:choice";
	}
	
	/**
	 * Computing the type forces both children and checks that each unifies with StrategyExpr. A
	 * failure becomes a TraceException naming the child; on success the node's own type is
	 * StrategyExpr.
	 */
	public final TypeRep getType() {
		try {
			// Reflection.getType runs on the forced child, so this step may trigger evaluation of
			// a pending s1 thunk.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s1()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:choice'", e); }
		try {
			// Checked after s1, so when both children are wrong the error reports s1.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s2()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:choice'", e); }
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	
	/**
	 * One row per child. The static block below allocates both rows before
	 * initProductionAttributeDefinitions stores into them; otherwise those stores would hit a null
	 * row.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Row 0 is for s1 and row 1 for s2. Each is sized to the number of inherited attributes of
		// StrategyExpr.
		childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NStrategyExpr.num_inh_attrs];
	}
	
	/**
	 * Equations and inherited-attribute rows for locals, both indexed by local number and sized
	 * from the Init count.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
			-1, 
			-1 
		};
	/**
	 * One entry per local attribute, all left at the int default of zero.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Single shared instance describing this production to the runtime type information system;
	 * every node returns the same object.
	 */
	public static final RTTIManager.Prodleton<Pchoice> prodleton = new Prodleton();
	public final RTTIManager.Prodleton<Pchoice> getProdleton() {
		return prodleton;
	}
	/**
	 * Describes the choice production for reflection: its name, its nonterminal, its child and
	 * annotation counts, and how to rebuild a node from an AST or from raw arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pchoice> {
		public String getName() {
			return "silver:compiler:extension:strategyattr:choice";
		}
		
		/**
		 * Ties the production to the StrategyExpr nonterminal it builds.
		 */
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		
		public String getTypeUnparse() {
			// Signature text reported by reflection. The child names s1 and s2 match the field
			// names and the reify error messages.
			return "top::StrategyExpr ::= s1::StrategyExpr s2::StrategyExpr ";
		}
		
		/**
		 * Must match getNumberOfChildren and the length check in reify.
		 */
		public int getChildCount() {
			return 2;
		}
		
		public int getAnnoCount() {
			// The two annotations are genName and location, in the order that reify checks and
			// constructDirect reads them.
			return 2;
		}
		
		public final String[] getOccursInh() {
			return Pchoice.occurs_inh;
		}
		

		public final String[] getChildTypes() {
			return Pchoice.childTypes;
		}
		
		public final Lazy[][] getChildInheritedAttributes() {
			return Pchoice.childInheritedAttributes;
		}
		
		/**
		 * Rebuilds a node from a generic AST. It first validates the target type, the child count
		 * and the annotation names, then reifies each child and annotation in turn and constructs
		 * the node.
		 */
		@Override
		public Pchoice reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, 
				String[] annotationNames, NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled. With them off, an annotationASTs
			// array shorter than two surfaces later as an ArrayIndexOutOfBoundsException.
			assert annotationNames.length == annotationASTs.length;
			
			final int ia_silver_compiler_extension_strategyattr_genName = 0;
			final int ia_silver_core_location = 1;
			
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// Unification fails when, for example, a String is requested from a choice AST; a
			// SilverError then names both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() +", but found " + givenType.toString() + " " + "production silver:compiler:extension:strategyattr:choice AST.");
			}
			
			// Rejects a wrong child count before any child is reified, so no child work is wasted.
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:choice expected 2 child(ren), but got " + childASTs.length + ".");
			}
			
			String [] expectedAnnotationNames = new String[] { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
			// Arrays.equals compares length and order, so the names must be exactly genName then
			// location. The same two names swapped are rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:choice expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object new_s1 = null;
			Object new_s2 = null;
			
			try {
				// Each child is reified as a StrategyExpr with the same rules. A failure is
				// wrapped with the child name s1, the child count 2 and index 0, so the trace
				// points at the child.
				new_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:choice", "s1", 2, 0, e);
			}
			
			try {
				// Same as for s1, reported with name s2 and index 1.
				new_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:choice", "s2", 2, 1, e);
			}
			
			Object new_genName = null;
			Object new_location = null;
			
			try {
				// genName is reified as a String and location as silver:core:Location. Each
				// failure is wrapped with the annotation's full name.
				new_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:choice", "silver:compiler:extension:strategyattr:genName", e);
			}
			
			try {
				new_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:choice", "silver:core:location", e);
			}
			
			// Reached only when every child and annotation reified; uses the constructor without
			// origin information.
			return new Pchoice(new_s1, new_s2, 
					new_genName, new_location);
		}
		
		/**
		 * Builds a node straight from arrays with no type or count checks. children[0] and
		 * children[1] become s1 and s2, and annos[0] and annos[1] become genName and location.
		 * Shorter arrays throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
		 */
		public Pchoice constructDirect(Object[] children, Object[] annos) {
			int i = 0;
			Object new_s1 = children[i];
			i++;
			Object new_s2 = children[i];
			i++;
			// The counter restarts so the annotation array is read from its first entry.
			i = 0;
			Object new_genName = annos[i];
			i++;
			Object new_location = annos[i];
			i++;
			return new Pchoice(new_s1, new_s2, 
					new_genName, new_location);
		}
	}
	
	/**
	 * Shared factory that builds choice nodes from child and annotation arrays, using the same
	 * ordering as constructDirect.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		/**
		 * Picks children by the i_s1 and i_s2 indexes and takes annotations by position, genName
		 * first, then location.
		 */
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pchoice(children[Pchoice.i_s1], children[Pchoice.i_s2], 
					annotations[0], annotations[1]);
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:choice";
		}
		/**
		 * Curried function type: a FunctionTypeRep naming the genName and location annotations,
		 * applied in turn to StrategyExpr, StrategyExpr, String and silver:core:Location, and
		 * finally to the StrategyExpr result.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"genName", "location", }), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
	}
/**
 * Installs every attribute equation of this production into the static tables; until it runs,
 * lookups through getSynthesized or the child rows return null. Each Lazy receives the decorated
 * choice node as context and reaches the children through i_s1 and i_s2.
 */
static void initProductionAttributeDefinitions() { 	
		// Equation for synthesized attribute silver_langutil:unparse
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			
			// Concatenates "(", s1's unparse, " <+ ", s2's unparse and ")". For children that
			// unparse as a and b, the result is "(a <+ b)". A nested choice keeps its own
			// parentheses, giving "((a <+ b) <+ c)".
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				{
					return new StringCatter(new StringCatter("("), 
						new StringCatter((StringCatter)((context.childDecorated(Pchoice.i_s1)).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)), 
						new StringCatter(new StringCatter(" <+ "), 
						new StringCatter((StringCatter)((context.childDecorated(Pchoice.i_s2)).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)), 
						new StringCatter(")")))));
				}
			}
		};
		
		// Equation for collected attribute silver_compiler_extension_strategyattr:liftedStrategies
		if(synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			// Created only when the slot is empty, so an existing collection object in this slot
			// is kept rather than replaced.
			synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = 
			new CAliftedStrategies(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
		
			// Base value of the collection: the two children's liftedStrategies lists appended
			// through the List semigroup, with s1's items first. If s1 gives [x] and s2 gives [y,
			// z], the base is [x, y, z].
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				{
					// The children's values are passed as lazy references, so neither child's list
					// is computed until append needs it. The origin context is built from the
					// undecorated choice node.
					return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] { (context.childDecoratedSynthesizedLazy(Pchoice.i_s1, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr)),  (context.childDecoratedSynthesizedLazy(Pchoice.i_s2, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr)) }, null);
				}
			}
		});
		
		// Equation for synthesized attribute silver_compiler_extension_strategyattr:isTotal
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			
			// A choice is total if either side is. Because Java's || short-circuits, s2's isTotal
			// is demanded only when s1's is false.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				{
					return ((((Boolean)((context.childDecorated(Pchoice.i_s1)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)))) || ((((Boolean)((context.childDecorated(Pchoice.i_s2)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr))))));
				}
			}
		};
		
		// Equation for synthesized attribute silver_compiler_extension_strategyattr:isTotalNoEnv
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			
			// Same rule as isTotal, applied to the isTotalNoEnv attribute of each child, with the
			// same short-circuit on s1.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				{
					return ((((Boolean)((context.childDecorated(Pchoice.i_s1)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)))) || ((((Boolean)((context.childDecorated(Pchoice.i_s2)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr))))));
				}
			}
		};
		
		// Equation for inherited attribute silver_compiler_extension_strategyattr:outerAttr
		childInheritedAttributes[0][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			
			// s1 gets nothing for outerAttr, so it sees no enclosing attribute passed down from
			// this node.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				{
					return (new Pnothing());
				}
			}
		};
		
		// Equation for inherited attribute silver_compiler_extension_strategyattr:outerAttr
		childInheritedAttributes[1][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				{
					// s2 gets the same empty value as s1, so both sides of the choice are treated
					// alike.
					return (new Pnothing());
				}
			}
		};
		
		// Equation for synthesized attribute silver_compiler_extension_strategyattr:partialTranslation
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			
			// The result is an expression tree built lazily: each part sits in a Thunk, so
			// subtrees and the children's partialTranslation values are only produced when
			// inspected. The Ploc values attach a location in StrategyExpr.sv to each built node.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				{
					// Builds silver:core:orElse(s1.partialTranslation, s2.partialTranslation)
					return (new PapplicationExpr(
					new Thunk(new Thunk.Evaluable<Object>() {
						// Function part: a base expression holding the qualified name
						// silver:core:orElse, built as a chain of qualified-name nodes, one per
						// segment.
						public Object eval() {
							return (new PbaseExpr(
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									// First segment "silver", then a colon token, then the rest of
									// the name.
									return (new PqNameCons(
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											return (new PnameIdLower(
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new TIdLower_t(
													new StringCatter("silver"), 
													new Ploc(new StringCatter("StrategyExpr.sv"), 
													291, 
													Integer.valueOf(6), 
													291, 
													Integer.valueOf(12), 
													Integer.valueOf(12880), 
													Integer.valueOf(12886))));
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new Ploc(new StringCatter("StrategyExpr.sv"), 
													291, 
													Integer.valueOf(6), 
													291, 
													Integer.valueOf(12), 
													Integer.valueOf(12880), 
													Integer.valueOf(12886)));
												}
											})));
										}
									}),
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											return (new TColon_t(
											new StringCatter(":"), 
											new Ploc(new StringCatter("StrategyExpr.sv"), 
											291, 
											Integer.valueOf(12), 
											291, 
											Integer.valueOf(13), 
											Integer.valueOf(12886), 
											Integer.valueOf(12887))));
										}
									}),
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											// Second segment "core", followed by a colon and the
											// final identifier.
											return (new PqNameCons(
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new PnameIdLower(
													new Thunk(new Thunk.Evaluable<Object>() {
														public Object eval() {
															return (new TIdLower_t(
															new StringCatter("core"), 
															new Ploc(new StringCatter("StrategyExpr.sv"), 
															291, 
															Integer.valueOf(13), 
															291, 
															Integer.valueOf(17), 
															Integer.valueOf(12887), 
															Integer.valueOf(12891))));
														}
													}),
													new Thunk(new Thunk.Evaluable<Object>() {
														public Object eval() {
															return (new Ploc(new StringCatter("StrategyExpr.sv"), 
															291, 
															Integer.valueOf(13), 
															291, 
															Integer.valueOf(17), 
															Integer.valueOf(12887), 
															Integer.valueOf(12891)));
														}
													})));
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new TColon_t(
													new StringCatter(":"), 
													new Ploc(new StringCatter("StrategyExpr.sv"), 
													291, 
													Integer.valueOf(17), 
													291, 
													Integer.valueOf(18), 
													Integer.valueOf(12891), 
													Integer.valueOf(12892))));
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													// Last segment: the identifier orElse ends the
													// qualified name.
													return (new PqNameId(
													new Thunk(new Thunk.Evaluable<Object>() {
														public Object eval() {
															return (new PnameIdLower(
															new Thunk(new Thunk.Evaluable<Object>() {
																public Object eval() {
																	return (new TIdLower_t(
																	new StringCatter("orElse"), 
																	new Ploc(new StringCatter("StrategyExpr.sv"), 
																	291, 
																	Integer.valueOf(18), 
																	291, 
																	Integer.valueOf(24), 
																	Integer.valueOf(12892), 
																	Integer.valueOf(12898))));
																}
															}),
															new Thunk(new Thunk.Evaluable<Object>() {
																public Object eval() {
																	return (new Ploc(new StringCatter("StrategyExpr.sv"), 
																	291, 
																	Integer.valueOf(18), 
																	291, 
																	Integer.valueOf(24), 
																	Integer.valueOf(12892), 
																	Integer.valueOf(12898)));
																}
															})));
														}
													}),
													new Thunk(new Thunk.Evaluable<Object>() {
														public Object eval() {
															return (new Ploc(new StringCatter("StrategyExpr.sv"), 
															291, 
															Integer.valueOf(18), 
															291, 
															Integer.valueOf(24), 
															Integer.valueOf(12892), 
															Integer.valueOf(12898)));
														}
													})));
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new Ploc(new StringCatter("StrategyExpr.sv"), 
													291, 
													Integer.valueOf(13), 
													291, 
													Integer.valueOf(24), 
													Integer.valueOf(12887), 
													Integer.valueOf(12898)));
												}
											})));
										}
									}),
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											return (new Ploc(new StringCatter("StrategyExpr.sv"), 
											291, 
											Integer.valueOf(6), 
											291, 
											Integer.valueOf(24), 
											Integer.valueOf(12880), 
											Integer.valueOf(12898)));
										}
									})));
								}
							}),
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									return (new Ploc(new StringCatter("StrategyExpr.sv"), 
									291, 
									Integer.valueOf(6), 
									291, 
									Integer.valueOf(24), 
									Integer.valueOf(12880), 
									Integer.valueOf(12898)));
								}
							})));
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						public Object eval() {
							// Opening parenthesis token of the argument list.
							return (new TLParen_t(
							new StringCatter("("), 
							new Ploc(new StringCatter("StrategyExpr.sv"), 
							291, 
							Integer.valueOf(24), 
							291, 
							Integer.valueOf(25), 
							Integer.valueOf(12898), 
							Integer.valueOf(12899))));
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						public Object eval() {
							// The argument list is built left to right: PoneAppExprs holds the
							// first argument, and PsnocAppExprs appends the second after a comma
							// token. s1's translation therefore comes first.
							return (new PsnocAppExprs(
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									return (new PoneAppExprs(
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											// s1's partialTranslation is passed as a lazy
											// reference to the child's attribute, not evaluated
											// here.
											return (new PpresentAppExpr(
											(context.childDecoratedSynthesizedLazy(Pchoice.i_s1, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)), 
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new Ploc(new StringCatter("StrategyExpr.sv"), 
													291, 
													Integer.valueOf(25), 
													291, 
													Integer.valueOf(53), 
													Integer.valueOf(12899), 
													Integer.valueOf(12927)));
												}
											})));
										}
									}),
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											return (new Ploc(new StringCatter("StrategyExpr.sv"), 
											291, 
											Integer.valueOf(25), 
											291, 
											Integer.valueOf(53), 
											Integer.valueOf(12899), 
											Integer.valueOf(12927)));
										}
									})));
								}
							}),
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									return (new TComma_t(
									new StringCatter(","), 
									new Ploc(new StringCatter("StrategyExpr.sv"), 
									291, 
									Integer.valueOf(53), 
									291, 
									Integer.valueOf(54), 
									Integer.valueOf(12927), 
									Integer.valueOf(12928))));
								}
							}),
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									// s2's partialTranslation as the second argument, also lazy.
									return (new PpresentAppExpr(
									(context.childDecoratedSynthesizedLazy(Pchoice.i_s2, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)), 
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											return (new Ploc(new StringCatter("StrategyExpr.sv"), 
											291, 
											Integer.valueOf(55), 
											291, 
											Integer.valueOf(83), 
											Integer.valueOf(12929), 
											Integer.valueOf(12957)));
										}
									})));
								}
							}),
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									return (new Ploc(new StringCatter("StrategyExpr.sv"), 
									291, 
									Integer.valueOf(25), 
									291, 
									Integer.valueOf(83), 
									Integer.valueOf(12899), 
									Integer.valueOf(12957)));
								}
							})));
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						public Object eval() {
							// Closing parenthesis token of the argument list.
							return (new TRParen_t(
							new StringCatter(")"), 
							new Ploc(new StringCatter("StrategyExpr.sv"), 
							291, 
							Integer.valueOf(83), 
							291, 
							Integer.valueOf(84), 
							Integer.valueOf(12957), 
							Integer.valueOf(12958))));
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						public Object eval() {
							// Location covering the whole application expression.
							return (new Ploc(new StringCatter("StrategyExpr.sv"), 
							291, 
							Integer.valueOf(6), 
							291, 
							Integer.valueOf(84), 
							Integer.valueOf(12880), 
							Integer.valueOf(12958)));
						}
					})));
				}
			}
		};
		
		// Equation for synthesized attribute silver_compiler_extension_strategyattr:totalTranslation
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			
			// The branch depends on s1's isTotal. When it is true, s1's totalTranslation is
			// returned as is and s2 is never consulted; when it is false, a new application
			// expression is built.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				{
					// If s1 is total, use its translation; otherwise build silver:core:fromMaybe(s2.totalTranslation, s1.partialTranslation)
					return (((Boolean)((context.childDecorated(Pchoice.i_s1)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr))) ? ((context.childDecorated(Pchoice.i_s1)).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)) : (new PapplicationExpr(
					new Thunk(new Thunk.Evaluable<Object>() {
						// Function part: the qualified name silver:core:fromMaybe, built with the
						// same chain of name nodes as in partialTranslation.
						public Object eval() {
							return (new PbaseExpr(
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									return (new PqNameCons(
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											return (new PnameIdLower(
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new TIdLower_t(
													new StringCatter("silver"), 
													new Ploc(new StringCatter("StrategyExpr.sv"), 
													298, 
													Integer.valueOf(8), 
													298, 
													Integer.valueOf(14), 
													Integer.valueOf(13076), 
													Integer.valueOf(13082))));
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new Ploc(new StringCatter("StrategyExpr.sv"), 
													298, 
													Integer.valueOf(8), 
													298, 
													Integer.valueOf(14), 
													Integer.valueOf(13076), 
													Integer.valueOf(13082)));
												}
											})));
										}
									}),
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											return (new TColon_t(
											new StringCatter(":"), 
											new Ploc(new StringCatter("StrategyExpr.sv"), 
											298, 
											Integer.valueOf(14), 
											298, 
											Integer.valueOf(15), 
											Integer.valueOf(13082), 
											Integer.valueOf(13083))));
										}
									}),
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											return (new PqNameCons(
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new PnameIdLower(
													new Thunk(new Thunk.Evaluable<Object>() {
														public Object eval() {
															return (new TIdLower_t(
															new StringCatter("core"), 
															new Ploc(new StringCatter("StrategyExpr.sv"), 
															298, 
															Integer.valueOf(15), 
															298, 
															Integer.valueOf(19), 
															Integer.valueOf(13083), 
															Integer.valueOf(13087))));
														}
													}),
													new Thunk(new Thunk.Evaluable<Object>() {
														public Object eval() {
															return (new Ploc(new StringCatter("StrategyExpr.sv"), 
															298, 
															Integer.valueOf(15), 
															298, 
															Integer.valueOf(19), 
															Integer.valueOf(13083), 
															Integer.valueOf(13087)));
														}
													})));
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new TColon_t(
													new StringCatter(":"), 
													new Ploc(new StringCatter("StrategyExpr.sv"), 
													298, 
													Integer.valueOf(19), 
													298, 
													Integer.valueOf(20), 
													Integer.valueOf(13087), 
													Integer.valueOf(13088))));
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new PqNameId(
													new Thunk(new Thunk.Evaluable<Object>() {
														public Object eval() {
															return (new PnameIdLower(
															new Thunk(new Thunk.Evaluable<Object>() {
																public Object eval() {
																	return (new TIdLower_t(
																	new StringCatter("fromMaybe"), 
																	new Ploc(new StringCatter("StrategyExpr.sv"), 
																	298, 
																	Integer.valueOf(20), 
																	298, 
																	Integer.valueOf(29), 
																	Integer.valueOf(13088), 
																	Integer.valueOf(13097))));
																}
															}),
															new Thunk(new Thunk.Evaluable<Object>() {
																public Object eval() {
																	return (new Ploc(new StringCatter("StrategyExpr.sv"), 
																	298, 
																	Integer.valueOf(20), 
																	298, 
																	Integer.valueOf(29), 
																	Integer.valueOf(13088), 
																	Integer.valueOf(13097)));
																}
															})));
														}
													}),
													new Thunk(new Thunk.Evaluable<Object>() {
														public Object eval() {
															return (new Ploc(new StringCatter("StrategyExpr.sv"), 
															298, 
															Integer.valueOf(20), 
															298, 
															Integer.valueOf(29), 
															Integer.valueOf(13088), 
															Integer.valueOf(13097)));
														}
													})));
												}
											}),
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new Ploc(new StringCatter("StrategyExpr.sv"), 
													298, 
													Integer.valueOf(15), 
													298, 
													Integer.valueOf(29), 
													Integer.valueOf(13083), 
													Integer.valueOf(13097)));
												}
											})));
										}
									}),
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											return (new Ploc(new StringCatter("StrategyExpr.sv"), 
											298, 
											Integer.valueOf(8), 
											298, 
											Integer.valueOf(29), 
											Integer.valueOf(13076), 
											Integer.valueOf(13097)));
										}
									})));
								}
							}),
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									return (new Ploc(new StringCatter("StrategyExpr.sv"), 
									298, 
									Integer.valueOf(8), 
									298, 
									Integer.valueOf(29), 
									Integer.valueOf(13076), 
									Integer.valueOf(13097)));
								}
							})));
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						public Object eval() {
							// Opening parenthesis token before the two arguments.
							return (new TLParen_t(
							new StringCatter("("), 
							new Ploc(new StringCatter("StrategyExpr.sv"), 
							298, 
							Integer.valueOf(29), 
							298, 
							Integer.valueOf(30), 
							Integer.valueOf(13097), 
							Integer.valueOf(13098))));
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						public Object eval() {
							// In fromMaybe the first argument is the fallback and the second is
							// the optional value, so s2's total result is used only when s1's
							// partial result is nothing.
							return (new PsnocAppExprs(
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									return (new PoneAppExprs(
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											// Taken lazily, so s2's totalTranslation is computed
											// only if the built expression is inspected.
											return (new PpresentAppExpr(
											(context.childDecoratedSynthesizedLazy(Pchoice.i_s2, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)), 
											new Thunk(new Thunk.Evaluable<Object>() {
												public Object eval() {
													return (new Ploc(new StringCatter("StrategyExpr.sv"), 
													298, 
													Integer.valueOf(30), 
													298, 
													Integer.valueOf(56), 
													Integer.valueOf(13098), 
													Integer.valueOf(13124)));
												}
											})));
										}
									}),
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											return (new Ploc(new StringCatter("StrategyExpr.sv"), 
											298, 
											Integer.valueOf(30), 
											298, 
											Integer.valueOf(56), 
											Integer.valueOf(13098), 
											Integer.valueOf(13124)));
										}
									})));
								}
							}),
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									return (new TComma_t(
									new StringCatter(","), 
									new Ploc(new StringCatter("StrategyExpr.sv"), 
									298, 
									Integer.valueOf(56), 
									298, 
									Integer.valueOf(57), 
									Integer.valueOf(13124), 
									Integer.valueOf(13125))));
								}
							}),
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									// s1's partialTranslation, also lazy. s1's isTotal has already
									// been evaluated to choose this branch.
									return (new PpresentAppExpr(
									(context.childDecoratedSynthesizedLazy(Pchoice.i_s1, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)), 
									new Thunk(new Thunk.Evaluable<Object>() {
										public Object eval() {
											return (new Ploc(new StringCatter("StrategyExpr.sv"), 
											298, 
											Integer.valueOf(58), 
											298, 
											Integer.valueOf(86), 
											Integer.valueOf(13126), 
											Integer.valueOf(13154)));
										}
									})));
								}
							}),
							new Thunk(new Thunk.Evaluable<Object>() {
								public Object eval() {
									return (new Ploc(new StringCatter("StrategyExpr.sv"), 
									298, 
									Integer.valueOf(30), 
									298, 
									Integer.valueOf(86), 
									Integer.valueOf(13098), 
									Integer.valueOf(13154)));
								}
							})));
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						public Object eval() {
							// Closing parenthesis; the Ploc that follows spans the whole fromMaybe
							// call.
							return (new TRParen_t(
							new StringCatter(")"), 
							new Ploc(new StringCatter("StrategyExpr.sv"), 
							298, 
							Integer.valueOf(86), 
							298, 
							Integer.valueOf(87), 
							Integer.valueOf(13154), 
							Integer.valueOf(13155))));
						}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						public Object eval() {
							return (new Ploc(new StringCatter("StrategyExpr.sv"), 
							298, 
							Integer.valueOf(8), 
							298, 
							Integer.valueOf(87), 
							Integer.valueOf(13076), 
							Integer.valueOf(13155)));
						}
					}))));
				}
			}
		};
	}
}
