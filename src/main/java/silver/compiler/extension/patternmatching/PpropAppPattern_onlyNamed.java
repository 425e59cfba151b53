/*
 * Represents a pattern made of a name followed by a parenthesized list of only named sub-patterns,
 * and gives it meaning only by forwarding. evalForward rebuilds it as a PprodAppPattern_named node
 * whose positional pattern list is empty, passing the name and the named list through unchanged.
 * The four children are held in fields that may start as thunks; the getChild_ accessors force
 * them and cache the result. Attribute tables are static, so every instance shares them. The
 * nested Prodleton rebuilds a node from an AST after checking its type, child count and
 * annotation, and the nested Factory builds one straight from argument arrays.
 */
package silver.compiler.extension.patternmatching;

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
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class PpropAppPattern_onlyNamed extends NPattern {
	public static final int i_prod = 0;
	public static final int i__G_2 = 1;
	public static final int i_nps = 2;
	public static final int i__G_0 = 3;
	/**
	 * Indexed by the i_ constants; the null entries at 1 and 3 line up with the two parenthesis
	 * token children, which carry no nonterminal type name.
	 */
	public static final String[] childTypes = new String[]{"silver:compiler:definition:core:QName", null, "silver:compiler:extension:patternmatching:NamedPatternList", null};
	/** The number of local attributes of this production. **/
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_propAppPattern_onlyNamed;
	/** The names for (local) synthesized attributes of this production. */
	public static final String[] occurs_local = new String[num_local_attrs];
	/** The syntactically-defined forwarding inherited attributes of Pattern. **/
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/** Synthesized attributes of Pattern. **/
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/** Child inherited attributes of the Pattern on this production, for each child. **/
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		// Only children 0 and 2 get inherited-attribute arrays, sized by their own nonterminal's
		// count; slots 1 and 3 stay null, matching the null entries in childTypes.
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NNamedPatternList.num_inh_attrs];
	}
	/** Local synthesized attributes of this production. **/
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/** Local inherited attributes of this production, for each syn attr. **/
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	// Children
	/** The child 'prod' (named 1) -- i_prod == 0. You should prefer using getChild_prod() or getChild(i_prod) over using this directly. **/
	private Object child_prod;
	/** The child '_G_2' (anon 2) -- i__G_2 == 1. You should prefer using getChild__G_2() or getChild(i__G_2) over using this directly. **/
	private Object child_lparen;
	/** The child 'nps' (named 3) -- i_nps == 2. You should prefer using getChild_nps() or getChild(i_nps) over using this directly. **/
	private Object child_nps;
	/** The child '_G_0' (anon 4) -- i__G_0 == 3. You should prefer using getChild__G_0() or getChild(i__G_0) over using this directly. **/
	private Object child_rparen;
	// End Children
	public PpropAppPattern_onlyNamed(final NOriginInfo origin, final Object c_prod, final Object c_lparen, final Object c_nps, final Object c_rparen, final Object location) {
		// The location annotation is handed to the superclass; the children are stored as given,
		// forced or not, and are evaluated only when an accessor demands them.
		super(location);
		this.child_prod = c_prod;
		this.child_lparen = c_lparen;
		this.child_nps = c_nps;
		this.child_rparen = c_rparen;
	}
	public PpropAppPattern_onlyNamed(final Object c_prod, final Object c_lparen, final Object c_nps, final Object c_rparen, final Object location) {
		// Delegates with a null origin, which is the path reify, constructDirect and the Factory
		// all take.
		this(null, c_prod, c_lparen, c_nps, c_rparen, location);
	}
	public final NQName getChild_prod() {
		// Util.demand forces the stored value if it is still a thunk; writing it back means later
		// calls skip evaluation, and the cast throws ClassCastException if the value is not an
		// NQName.
		final NQName result = (NQName)Util.demand(this.child_prod);
		this.child_prod = result;
		return result;
	}
	public final TLParen_t getChild__G_2() {
		final TLParen_t result = (TLParen_t)Util.demand(this.child_lparen);
		this.child_lparen = result;
		return result;
	}
	public final NNamedPatternList getChild_nps() {
		final NNamedPatternList result = (NNamedPatternList)Util.demand(this.child_nps);
		this.child_nps = result;
		return result;
	}
	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t)Util.demand(this.child_rparen);
		this.child_rparen = result;
		return result;
	}
	/**
	 * Access a child node by number. The i_ constants give the child numbers for each child.
	 * @param i The child number, generally one of the constants i_something
	 * @return The resulting child.
	 */
	public Object getChild(final int i) {
		// Forces the child; any number outside 0 to 3 yields null rather than an exception.
		switch(i) {
			case 0: return getChild_prod();
			case 1: return getChild__G_2();
			case 2: return getChild_nps();
			case 3: return getChild__G_0();
			default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		// Returns the field without forcing it, so the result is a thunk or an already evaluated
		// child depending on whether an accessor ran first.
		switch(i) {
			case 0: return child_prod;
			case 1: return child_lparen;
			case 2: return child_nps;
			case 3: return child_rparen;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	public Lazy getSynthesized(final int i) {
		// Reads the static table shared by all instances; an index outside num_syn_attrs throws
		// ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/** Does this production have a forward? **/
	@Override
	public boolean hasForward() {
		// Always true, so the forward built by evalForward is what supplies this pattern's
		// meaning.
		return true;
	}
	/**
	 * Build the forward of this production.
	 * @param context The AG node representing this production.
	 */
	public Node evalForward(final DecoratedNode context) {
		// Builds the seven-argument forward: name, '(' token, positional list, ',' token, named
		// list, ')' token, location. Children 0 and 2 come from the decorated context and go
		// through transformUndecorate so the forward gets plain trees; every other argument is a
		// fresh Thunk, so nothing is built until the forward demands it.
		return new PprodAppPattern_named(Thunk.<NQName>transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				// The synthesized token gets the literal text and the location PbogusLoc returns,
				// with the undecorated context recorded as origin.
				return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				// An empty positional list makes the forwarded pattern match only by named fields.
				// Its location is read from the location annotation of the copy that Pnew makes of
				// the context node, so it matches this pattern's own location.
				return new PpatternList_nil(new Thunk(new Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				// The comma fills the separator slot the target production expects between the
				// empty positional list and the named list.
				return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
			}
		}), Thunk.<NNamedPatternList>transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
			}
		}), new Thunk(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				// The forward's location annotation is taken the same way as the empty list's, so
				// both report this pattern's location.
				return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		}));
	}
	public Lazy getForwardInheritedAttributes(final int inhNumber) {
		return forwardInheritedAttributes[inhNumber];
	}
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		// Fully qualified production name, identical to the one the Prodleton and Factory report.
		return "silver:compiler:extension:patternmatching:propAppPattern_onlyNamed";
	}
	public final TypeRep getType() {
		// Forces each child in turn and unifies its runtime type with the expected base type; a
		// failed unification becomes SilverInternalError, and any SilverException is wrapped in a
		// TraceException naming the child, so the first bad child stops the check.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_prod()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:extension:patternmatching:propAppPattern_onlyNamed'" , e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:patternmatching:propAppPattern_onlyNamed'" , e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"), Reflection.getType(getChild_nps()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'nps' of production 'silver:compiler:extension:patternmatching:propAppPattern_onlyNamed'" , e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:patternmatching:propAppPattern_onlyNamed'" , e);
		}
		// Reached only when all four checks pass; the result is always the Pattern base type.
		return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
	}
	static void initProductionAttributeDefinitions() {
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PpropAppPattern_onlyNamed> {
		@Override public PpropAppPattern_onlyNamed reify(final NAST origAST, final ConsCell rules,
			final TypeRep resultType, final NAST[] childASTs, final java.lang.String[] annotationNames,
			final NAST[] annotationASTs) {
			// Checked only when JVM assertions are enabled; the later indexing of
			// annotationASTs[0] relies on this pairing.
			assert(annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			// The requested result type must unify with Pattern; otherwise reify fails before
			// looking at any child.
			if (!TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:propAppPattern_onlyNamed AST.");
			// Exactly four child ASTs are accepted, one per i_ constant, in that order.
			if (childASTs.length != 4)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:propAppPattern_onlyNamed expected 4 child(ren), but got " + childASTs.length + ".");
			{
				final String[] expect = new String[]{"silver:core:location"};
				// Arrays.equals needs exactly one annotation name, silver:core:location; a
				// missing, extra or differently named annotation raises an error listing expected
				// and actual names.
				if (!java.util.Arrays.equals(annotationNames, expect))
					throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:propAppPattern_onlyNamed expected " + Util.namesToString(expect, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_prod = null;
			Object c_lparen = null;
			Object c_nps = null;
			Object c_rparen = null;
			Object location = null;
			try {
				// Each child is reified against its expected type; a failure is rethrown with the
				// child's name, the total count 4 and its index, so the message points at the
				// exact child.
				c_prod = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:propAppPattern_onlyNamed", "prod", 4, 0, e);
			}
			try {
				c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:propAppPattern_onlyNamed", "_G_2", 4, 1, e);
			}
			try {
				c_nps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"), childASTs[2]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:propAppPattern_onlyNamed", "nps", 4, 2, e);
			}
			try {
				c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:propAppPattern_onlyNamed", "_G_0", 4, 3, e);
			}
			try {
				// The single annotation AST is reified as a Location and becomes the constructor's
				// location argument.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:propAppPattern_onlyNamed", "silver:core:location", e);
			}
			// Uses the constructor without origin, so reified nodes carry a null origin.
			return new silver.compiler.extension.patternmatching.PpropAppPattern_onlyNamed(c_prod, c_lparen, c_nps, c_rparen, location);
		}
		@Override public PpropAppPattern_onlyNamed constructDirect(final Object[] children, final Object[] annos) {
			// Children must be in i_ order; counter is reset to 0 because annotations are indexed
			// from their own array. Example: children {prod, lparen, nps, rparen} and annos
			// {location} give the same node as the five-argument constructor.
			int counter = 0;
			final Object c_prod = children[counter];
			counter++;
			final Object c_lparen = children[counter];
			counter++;
			final Object c_nps = children[counter];
			counter++;
			final Object c_rparen = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new silver.compiler.extension.patternmatching.PpropAppPattern_onlyNamed(c_prod, c_lparen, c_nps, c_rparen, location);
		}
		public String getName() {
			return "silver:compiler:extension:patternmatching:propAppPattern_onlyNamed";
		}
		public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
			// Links this production to the shared Pattern nonterminal descriptor.
			return silver.compiler.extension.patternmatching.NPattern.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature of the production, showing its four children and the
			// Pattern result.
			return "top::Pattern ::= prod::QName '(' nps::NamedPatternList ')' ";
		}
		/**
		 * Matches childASTs.length checked in reify.
		 */
		public int getChildCount() { return 4; }
		/**
		 * The single annotation is location.
		 */
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return PpropAppPattern_onlyNamed.occurs_inh; }
		public String[] getChildTypes() { return PpropAppPattern_onlyNamed.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PpropAppPattern_onlyNamed.childInheritedAttributes; }
	}
	/**
	 * One shared instance serves every node of this production through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PpropAppPattern_onlyNamed> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpropAppPattern_onlyNamed> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NPattern> {
		public Factory() { super(); }
		@Override public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken positionally in i_ order and annotations[0] is the location; the
			// node is built with a null origin.
			return new PpropAppPattern_onlyNamed(children[0], children[1], children[2], children[3], annotations[0]);
		}
		/**
		 * Curried type built inside out: a function of four children plus the location annotation,
		 * applied in order to QName, LParen_t, NamedPatternList, RParen_t and Location, yielding
		 * Pattern.
		 */
		@Override public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")); }
		@Override public final String toString() { return "silver:compiler:extension:patternmatching:propAppPattern_onlyNamed"; }
	}
}
