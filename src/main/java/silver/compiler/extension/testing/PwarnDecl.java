/*
 * Implements the warnCode test declaration as an AGDcl tree node with five children: a keyword, a
 * quoted string, two braces and the inner declaration list ags. Its errors equation looks for the
 * string's text among the messages of ags and returns those messages unchanged on a match.
 * Otherwise it puts an error at this declaration in front of them. It forwards to the inner
 * declarations, so they are still translated. Children stay unforced until a typed getter forces
 * and caches them, and the equations live in static tables that initProductionAttributeDefinitions
 * fills.
 */
package silver.compiler.extension.testing;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.PmakeAppendAGDclOfAGDcls;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TString_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.core.Psubstring;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * A declaration block whose compile must give a warning containing the text s: it passes when the code gives a warning containing the text; its messages are kept.
 * Otherwise it is an error at the declaration, with the block's messages.
 */
// top::AGDcl ::= 'warnCode' s::String_t '{' ags::AGDcls '}'
public final class PwarnDecl extends NAGDcl {
	/**
	 * Child indexes in production order: 0 keyword, 1 string, 2 left brace, 3 ags, 4 right brace.
	 * These match the cases of getChild and getChildLazy and the array positions read by reify,
	 * constructDirect and the Factory.
	 */
	public static final int i__G_4 = 0;
	public static final int i_s = 1;
	public static final int i__G_2 = 2;
	public static final int i_ags = 3;
	public static final int i__G_0 = 4;
	/**
	 * Only index 3 names a type, since ags is the one nonterminal child; the four terminal
	 * children have null entries.
	 */
	public static final String[] childTypes = { null, null, null, "silver:compiler:definition:core:AGDcls", null };
	/**
	 * Size of the local-attribute tables below, taken from the grammar's Init class. occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_testing_warnDecl;
	/**
	 * Local attribute names by index, as read by getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equation tables shared by every PwarnDecl node and indexed by attribute number.
	 * num_inh_attrs and num_syn_attrs are not declared in this class, so they resolve to inherited
	 * constants.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child. Only the ags slot is allocated in the static block below, so the other
	 * four entries stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by the inherited-attribute count of AGDcls, so equations for attributes passed
		// down to ags can be stored by attribute index.
		childInheritedAttributes[3] = new Lazy[NAGDcls.num_inh_attrs];
	}

	/**
	 * Each child field first holds whatever the constructor received, which may be unevaluated,
	 * and is overwritten with the forced child by its getter.
	 */
	private Object child_kwd;
	private Object child_s;
	private Object child_lcurly;
	private Object child_ags;
	private Object child_rcurly;

	/**
	 * location is handed to the superclass as the node's location annotation, and the five
	 * children are stored as given, in the order keyword, string, left brace, ags, right brace.
	 */
	public PwarnDecl(final NOriginInfo origin, final Object c_kwd, final Object c_s, final Object c_lcurly, final Object c_ags, final Object c_rcurly, final Object location) {
		super(location);
		this.child_kwd = c_kwd;
		this.child_s = c_s;
		this.child_lcurly = c_lcurly;
		this.child_ags = c_ags;
		this.child_rcurly = c_rcurly;
	}

	/**
	 * The form used by reify, constructDirect and the Factory, none of which supplies an origin.
	 */
	public PwarnDecl(final Object c_kwd, final Object c_s, final Object c_lcurly, final Object c_ags, final Object c_rcurly, final Object location) {
		this(null, c_kwd, c_s, c_lcurly, c_ags, c_rcurly, location);
	}

	/**
	 * Forces the keyword child with Util.demand and writes the result back, so the field then
	 * holds the forced child. The other four typed getters follow the same pattern.
	 */
	public final TWarnCode_kwd getChild__G_4() {
		final TWarnCode_kwd result = (TWarnCode_kwd) Util.demand(this.child_kwd);
		this.child_kwd = result;
		return result;
	}

	/**
	 * The string terminal whose lexeme, quotes included, feeds both the unparse and the expected
	 * text of the errors check.
	 */
	public final TString_t getChild_s() {
		final TString_t result = (TString_t) Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}

	public final TLCurly_t getChild__G_2() {
		final TLCurly_t result = (TLCurly_t) Util.demand(this.child_lcurly);
		this.child_lcurly = result;
		return result;
	}

	/**
	 * The inner declaration list at index 3, the child that the forward, unparse and errors
	 * equations read through the decorated node.
	 */
	public final NAGDcls getChild_ags() {
		final NAGDcls result = (NAGDcls) Util.demand(this.child_ags);
		this.child_ags = result;
		return result;
	}

	public final TRCurly_t getChild__G_0() {
		final TRCurly_t result = (TRCurly_t) Util.demand(this.child_rcurly);
		this.child_rcurly = result;
		return result;
	}

	/**
	 * Returns the forced child for indexes 0 to 4 through the typed getters, and null for any
	 * other index, negative ones included.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild__G_4();
		case 1:
			return this.getChild_s();
		case 2:
			return this.getChild__G_2();
		case 3:
			return this.getChild_ags();
		case 4:
			return this.getChild__G_0();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, returns the stored value without forcing it; it is already forced only if
	 * that child's getter has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.child_kwd;
		case 1:
			return this.child_s;
		case 2:
			return this.child_lcurly;
		case 3:
			return this.child_ags;
		case 4:
			return this.child_rcurly;
		default:
			return null;
		}
	}

	/**
	 * Matches the five cases of getChild and getChildLazy and the five-entry child arrays above.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * Reads the shared table; an index whose equation was never set yields null.
	 */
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
		// Every warnDecl forwards. Attributes with no equation here are answered by the forward
		// tree built in evalForward.
		return true;
	}

	/**
	 * Takes ags back in undecorated form from its decorated child and wraps it with
	 * PmakeAppendAGDclOfAGDcls. The forward therefore holds the block's declarations without this
	 * wrapper, and its origin context points at this node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return PmakeAppendAGDclOfAGDcls.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(3)));
	}

	/**
	 * Equations for inherited attributes given to the forward tree, looked up by attribute index.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * Local equations by key; getNumberOfLocalAttrs and getNameOfLocalAttr describe the same
	 * table.
	 */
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

	/**
	 * The full production name, the same string that Prodleton.getName and Factory.toString
	 * return.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:testing:warnDecl";
	}

	/**
	 * Forces every child and unifies its runtime type with the declared one, in child order,
	 * stopping at the first failure. Any SilverException raised during a check is rethrown as a
	 * TraceException that names the child. When all five children pass, the production's result
	 * type AGDcl is returned.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:testing:WarnCode_kwd"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:testing:warnDecl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"), Reflection.getType(this.getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:testing:warnDecl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:testing:warnDecl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AGDcls"), Reflection.getType(this.getChild_ags()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'ags' of production 'silver:compiler:extension:testing:warnDecl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:testing:warnDecl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Runtime type information for this production, used to rebuild a node from a reified AST or
	 * to construct one directly from child and annotation arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PwarnDecl> {
		/**
		 * Checks that the requested type unifies with AGDcl, that there are exactly 5 child ASTs
		 * and that the only annotation is silver:core:location. It then reifies children 0 to 4 in
		 * order and the location last. For example, a failure on childASTs[3] is wrapped in a
		 * ChildReifyTraceException naming ags at position 3 of 5.
		 */
		@Override
		public PwarnDecl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int ia_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:testing:warnDecl AST.");
			}
			if (childASTs.length != 5) { throw new SilverError("Production silver:compiler:extension:testing:warnDecl expected 5 child(ren), but got " + childASTs.length + "."); }
			// The names must equal this array exactly, in count and order. A missing or extra
			// annotation raises a SilverError that lists both sides.
			final String[] expectedAnnotationNames = { "silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:testing:warnDecl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			Object c_kwd = null;
			Object c_s;
			try {
				c_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:testing:WarnCode_kwd"), childASTs[0]);
				c_s = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:testing:warnDecl", "_G_4", 5, 0, e);
			}
			Object c_lcurly;
			try {
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[1]);
				c_lcurly = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:testing:warnDecl", "s", 5, 1, e);
			}
			Object c_ags;
			try {
				c_lcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[2]);
				c_ags = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:testing:warnDecl", "_G_2", 5, 2, e);
			}
			Object c_rcurly;
			try {
				c_ags = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AGDcls"), childASTs[3]);
				c_rcurly = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:testing:warnDecl", "ags", 5, 3, e);
			}
			Object location;
			try {
				c_rcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[4]);
				location = null;
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:testing:warnDecl", "_G_0", 5, 4, e);
			}
			try {
				// The name check above leaves exactly one annotation, so index 0 is the location.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:testing:warnDecl", "silver:core:location", e);
			}
			return new PwarnDecl(c_kwd, c_s, c_lcurly, c_ags, c_rcurly, location);
		}

		/**
		 * Reads the five children from children in production order, then resets the counter to
		 * read the location from annos[0]. Arrays shorter than that throw
		 * ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PwarnDecl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_kwd = children[counter];
			counter++;
			final Object c_s = children[counter];
			counter++;
			final Object c_lcurly = children[counter];
			counter++;
			final Object c_ags = children[counter];
			counter++;
			final Object c_rcurly = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PwarnDecl(c_kwd, c_s, c_lcurly, c_ags, c_rcurly, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:testing:warnDecl";
		}

		/**
		 * The nonterminal this production builds, AGDcl.
		 */
		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::AGDcl ::= 'warnCode' s::String_t '{' ags::AGDcls '}' ";
		}

		/**
		 * Must agree with getNumberOfChildren and with the 5 child ASTs that reify checks for;
		 * getAnnoCount likewise matches its single location annotation.
		 */
		@Override
		public int getChildCount() {
			return 5;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * occurs_inh is not declared in PwarnDecl, so this resolves to the static field inherited
		 * from the supertype.
		 */
		@Override
		public String[] getOccursInh() {
			return PwarnDecl.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PwarnDecl.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PwarnDecl.childInheritedAttributes;
		}
	}

	/**
	 * Returns the single shared Prodleton held in the field below.
	 */
	@Override
	public RTTIManager.Prodleton<PwarnDecl> getProdleton() {
		return prodleton;
	}

	public static final RTTIManager.Prodleton<PwarnDecl> prodleton = new Prodleton();

	/**
	 * Builds nodes from argument arrays, taking children[0] to children[4] in production order and
	 * annotations[0] as the location.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PwarnDecl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}

		/**
		 * Curried function type, read from the inside out: a five-argument function with one named
		 * annotation, applied in turn to WarnCode_kwd, String_t, LCurly_t, AGDcls, RCurly_t and
		 * Location, with AGDcl as the result.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:testing:WarnCode_kwd")), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcls")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:testing:warnDecl";
		}
	}

	public static final NodeFactory<NAGDcl> factory = new Factory();

	/**
	 * Writes this production's unparse and errors equations into the static tables shared by every
	 * instance. Those attributes cannot be evaluated until it has run.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse rebuilds the declaration as: "warnCode " + lexeme + " {" + ags unparse + "}".
		// The lexeme still carries its quotes. For example, s = "\"foo\"" gives noWarnCode "foo"
		// {...}.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Each append takes its right operand as a Thunk. The rest of the text, down to
				// the unparse of ags, is therefore built only when the concatenation demands it.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("warnCode "), new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { ((TString_t) context.childAsIs(1)).lexeme, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(" {"), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The unparse of ags is read lazily by attribute index
										// from the decorated child 3 and closed with the right
										// brace text.
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls), new StringCatter("}") }, null);
									}
								}) }, null);
							}
						}) }, null);
					}
				}) }, null);
			}
		};
		// The errors: none but the block's own warnings when the expected message is there, else an
		// error at the declaration followed by the block's messages.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			// A new collection is created only when the slot is empty, so a collection already
			// placed here is reused and receives the base equation set below.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext ctx = new OriginContext(context.undecorate(), null);
				// The raw lexeme, which still includes the surrounding quotes.
				final StringCatter lexeme = (StringCatter) ((TString_t) context.childAsIs(1)).lexeme;
				// Drops the first and last characters to get the expected text. For the lexeme
				// "foo" with its quotes, length 5, substring(1, 4) gives foo. The lexeme needs at
				// least two characters or this call throws.
				final StringCatter text = new StringCatter(lexeme.toString().substring(1, lexeme.length() - 1));
				// Decorating ags and reading its errors attribute gives the block's full message
				// list, which both outcomes below keep.
				final ConsCell msgs = (ConsCell) context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
				final boolean found;
				// PcontainsMessage receives the stripped text, the constant 1 and the message
				// list, and its boolean result alone decides which branch runs.
				found = PcontainsMessage.invoke(ctx, text, Integer.valueOf(1), msgs).booleanValue();
				// On a match the block's messages pass through unchanged, so its other messages
				// still reach the enclosing file.
				if (found) {
					return msgs;
				}
				// The node's own location annotation places the new error on this declaration.
				final Object location = ((Alocation) context.undecorate()).getAnno_silver_core_location();
				return new ConsCell(new Perr(location, new StringCatter("Warn code did not raise a warning containing " + lexeme + ". Bubbling up errors from lines " + ((TLCurly_t) context.childAsIs(2)).getLine() + " to " + ((TRCurly_t) context.childAsIs(4)).getLine())), msgs);
			}
		});
	}
}
