/*
 * Handles a regular expression written as a single quoted terminal. The child t is the terminal
 * token, and unparsing returns its lexeme exactly as written, quotes included. The node forwards:
 * evalForward strips the quotes and escapes with text, passes the result to
 * silver.regex.PregexLiteral.invoke, and wraps that Regex in a PregExpr carrying this node's
 * location. The Prodleton and Factory build nodes from a Terminal_t child and a location, in the
 * same way as PregExpr.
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
 * Production {@code silver:compiler:definition:concrete_syntax:regExprEasyTerm}: a terminal's regular expression written as its literal text between single quotes: the expression matching just that text.
 */
public final class PregExprEasyTerm extends silver.compiler.definition.concrete_syntax.NRegExpr {
	/**
	 * Index of the terminal child t.
	 */
	public static final int i_t = 0;
	/**
	 * The single entry is null rather than a type name as in PregExpr; the child here is a
	 * terminal token.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_regExprEasyTerm;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one row for child t, but the empty static block never fills it, so the row stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the token as passed in, possibly unevaluated, until getChild_t forces and caches it.
	 */
	private Object child_t;
	
	static {
	}
	public PregExprEasyTerm(final NOriginInfo origin, Object c_t, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_t = c_t;
	}
	public PregExprEasyTerm(Object c_t, Object a_silver_core_location) { this((NOriginInfo)null, c_t, a_silver_core_location); }
	/**
	 * Forces child_t through Util.demand, casts it to the Terminal_t token type and stores it
	 * back, so the next call returns it directly.
	 */
	public final silver.compiler.definition.concrete_syntax.TTerminal_t getChild_t() {
		silver.compiler.definition.concrete_syntax.TTerminal_t result = (silver.compiler.definition.concrete_syntax.TTerminal_t)Util.demand(child_t);
		child_t = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_t();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_t;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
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
	 * Returns true, so unlike PregExpr this production relies on evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the forward tree from the decorated context's child rather than from child_t.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Example: the lexeme 'a\tb' gives text a, tab, b; that text goes to regexLiteral with an
		// origin context built from the undecorated node, and the location annotation is copied
		// from this node onto the new PregExpr.
		return (Node)new PregExpr(silver.regex.PregexLiteral.invoke(new OriginContext(context.undecorate(), null), PregExprEasyTerm.text(((common.Terminal)context.childAsIs(0)).lexeme)), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location());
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
		return "silver:compiler:definition:concrete_syntax:regExprEasyTerm";
	}
	/**
	 * Forces child t and checks that its type unifies with Terminal_t; failures become a
	 * TraceException naming child t.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Terminal_t"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:concrete_syntax:regExprEasyTerm'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:RegExpr");
	}
	static void initProductionAttributeDefinitions() {
		// Unparse returns the raw lexeme, so quotes and escape sequences are kept; text is applied
		// only when building the forward.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_RegExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ((common.Terminal)context.childAsIs(0)).lexeme;
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PregExprEasyTerm> {
		public PregExprEasyTerm reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:RegExpr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:regExprEasyTerm AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:regExprEasyTerm expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:regExprEasyTerm expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_t = null;
			try {
				// The child is reified as a Terminal_t token before the location annotation.
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Terminal_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:regExprEasyTerm", "t", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:regExprEasyTerm", "silver:core:location", e);
			}
			return new PregExprEasyTerm(c_t, a_silver_core_location);
		}
		public PregExprEasyTerm constructDirect(final Object[] children, final Object[] annos) {
			// Takes children[0] as the token and annos[0] as the location, without the checks that
			// reify makes.
			return new PregExprEasyTerm(children[0], annos[0]);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:regExprEasyTerm"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.concrete_syntax.NRegExpr> getNonterminalton() { return silver.compiler.definition.concrete_syntax.NRegExpr.nonterminalton; }
		/**
		 * The type unparse shows the terminal by name, in quotes.
		 */
		public String getTypeUnparse() { return "top::RegExpr ::= 'Terminal_t' ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PregExprEasyTerm> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PregExprEasyTerm> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.concrete_syntax.NRegExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.concrete_syntax.NRegExpr> {
		public final silver.compiler.definition.concrete_syntax.NRegExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is unused; children[0] is the token and annotations[0] is the location.
			return new PregExprEasyTerm(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Same curried shape as the PregExpr factory type, with Terminal_t as the child type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:Terminal_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:RegExpr"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:regExprEasyTerm";
		}
	}

	/** The text of a quoted lexeme: without its quotes, each backslash escape replaced by the character it escapes. */
	public static StringCatter text(final Object lexeme) {
		// Forces the lexeme and takes its string form.
		final String q = String.valueOf((Object)common.Util.demand(lexeme));
		final StringBuilder sb = new StringBuilder();
		// Skips the first and last characters, which are the quotes; a lexeme of length 2 or less
		// yields the empty string.
		for (int i = 1; i < q.length() - 1; i++) {
			char c = q.charAt(i);
			// A backslash starts an escape only when another character follows it before the
			// closing quote; a backslash right before the closing quote is kept as it is.
			if (c == '\\' && i + 1 < q.length() - 1) {
				c = q.charAt(++i);
				// Only n, t and r are translated; any other escaped character is kept as itself,
				// so a backslash before a quote yields the quote and a doubled backslash yields
				// one backslash. Example: 'x\ny', six characters long, gives x, newline, y.
				c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c;
			}
			sb.append(c);
		}
		// Wraps the result as the StringCatter that evalForward passes to regexLiteral.
		return new StringCatter(sb.toString());
	}
}
