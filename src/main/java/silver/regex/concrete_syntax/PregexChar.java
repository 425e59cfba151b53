/*
 * Production node for regexChar, which wraps a single RegexChar_t token child that may be held as
 * an unevaluated value until first demanded. Its two synthesized attributes are defined by
 * initProductionAttributeDefinitions. unparse yields the token's lexeme. ast passes the lexeme
 * through silver.core's stringToChars and then head, deferring the inner call in a Thunk. Both
 * entries stay null in the static table until that method runs, and getSynthesized simply reads
 * the table. Nodes are built three ways: directly through the constructors, from an AST through
 * Prodleton.reify, which validates type, child count and annotations first, or from a child array
 * through Prodleton.constructDirect or the Factory.
 */
package silver.regex.concrete_syntax;

@SuppressWarnings("unused")
public final class PregexChar extends silver.regex.concrete_syntax.NRegexChar {
	/**
	 * Index of the only child; getChild, getChildLazy and the attribute definitions all use it to
	 * reach the token.
	 */
	public static final int i_char = 0;
	public static final String[] childTypes = new String[] { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexChar;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRegexChar.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRegexChar.num_syn_attrs];
	/**
	 * One row for the single child; the row itself is left null here, as new Lazy[1][] does not
	 * allocate inner arrays.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PregexChar.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PregexChar.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[PregexChar.num_local_attrs];
	public PregexChar(final silver.core.NOriginInfo origin, Object c_char) {
		this.child_char = c_char;
	}
	/**
	 * Delegates with a null origin.
	 */
	public PregexChar(final Object c_char) {
		this(null, c_char);
	}
	/**
	 * Holds either the token or a not-yet-evaluated value; getChild_char swaps in the demanded
	 * result so later calls skip demand.
	 */
	private Object child_char;
	public final TRegexChar_t getChild_char() {
		// The cast throws ClassCastException if the demanded value is not a RegexChar_t token.
		final TRegexChar_t result = (TRegexChar_t)common.Util.demand(this.child_char);
		this.child_char = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Forces the child; any index other than 0 yields null rather than an exception.
		switch (index) {
		case PregexChar.i_char:
			return this.getChild_char();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored value without forcing it.
		switch (index) {
		case PregexChar.i_char:
			return this.child_char;
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public common.Lazy getSynthesized(final int index) { return PregexChar.synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return PregexChar.localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return PregexChar.childInheritedAttributes[key]; }
	/**
	 * This production never forwards, so evalForward only throws.
	 */
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexChar erroneously claimed to forward"); }
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return PregexChar.forwardInheritedAttributes[index]; }
	@Override
	public common.Lazy getLocal(final int key) { return PregexChar.localAttributes[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return PregexChar.num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return PregexChar.occurs_local[index]; }
	@Override
	public String getName() { return "silver:regex:concrete_syntax:regexChar"; }
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar_t"), common.Reflection.getType(this.getChild_char()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException sexc_) {
			throw new common.exceptions.TraceException("While constructing type of child 'char' of production 'silver:regex:concrete_syntax:regexChar'", sexc_);
		}
		return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar");
	}
	/*package protected*/ static void initProductionAttributeDefinitions() {
		PregexChar.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Returns the token's lexeme string as it is.
			return ((TRegexChar_t)context.childAsIs(PregexChar.i_char)).lexeme;
		} };
		PregexChar.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Builds a fresh origin context from the undecorated node. The stringToChars call is
			// wrapped in a Thunk, so it runs only when head demands its argument.
			return common.Util.uncheckedCast(silver.core.Phead.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
				return silver.core.PstringToChars.invoke(new common.OriginContext(context.undecorate(), null), ((TRegexChar_t)context.childAsIs(PregexChar.i_char)).lexeme);
			} })));
		} };
	}
	public static final common.RTTIManager.Prodleton<PregexChar> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PregexChar> {
		@Override
		public PregexChar reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Java checks this assert only when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexChar AST.");
			}
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexChar expected " + Integer.toString(1) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
			}
			final String[] expectedAnnotationNames = { };
			// Arrays.equals against the empty array passes only when no annotation names are
			// given.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexChar expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_char = null;
			{
				try {
					// Reifies the one child AST at type RegexChar_t; a failure is rethrown naming
					// child "char", the count 1 and position 0.
					c_char = common.Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar_t"), childASTs[0]);
				} catch(common.exceptions.SilverException sexc_) {
					throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexChar", "char", 1, 0, sexc_);
				}
			}
			return new PregexChar(c_char);
		}
		public PregexChar constructDirect(Object[] children, Object[] annos) {
			// Reads children[0] and ignores annos; an empty children array throws
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			Object c_char = children[counter];
			counter++;
			counter = 0;
			return new PregexChar(c_char);
		}
		public String getName() { return "silver:regex:concrete_syntax:regexChar"; }
		public common.RTTIManager.Nonterminalton<silver.regex.concrete_syntax.NRegexChar> getNonterminalton() { return silver.regex.concrete_syntax.NRegexChar.nonterminalton; }
		public String getTypeUnparse() { return "top::RegexChar ::= char::RegexChar_t "; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PregexChar.occurs_inh; }
		public String[] getChildTypes() { return PregexChar.childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return PregexChar.childInheritedAttributes; }
	}
	public common.RTTIManager.Prodleton<PregexChar> getProdleton() { return prodleton; }
	public static final common.NodeFactory<NRegexChar> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NRegexChar> {
		@Override
		public final NRegexChar invoke(final common.OriginContext originCtx_, final Object[] children, final Object[] annotations) {
			return new PregexChar(children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes a one-argument function, with an empty name list, that takes RegexChar_t
			// and yields RegexChar, the same signature that getTypeUnparse prints.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar_t")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar"));
		}
		@Override
		public final String toString() { return "silver:regex:concrete_syntax:regexChar"; }
	}
}
