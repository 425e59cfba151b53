/*
 * Defines the tree node for a terminal modifier written as 'named' followed by a string token,
 * with one keyword child, one string child and a location annotation. Children are held lazily and
 * forced on first access. Once initProductionAttributeDefinitions has run, static tables give the
 * attribute definitions: unparse produces the modifier text, terminalModifiers gets a single
 * pretty-name entry built from the string with its first and last characters removed, and errors
 * gets an empty base. The nested Prodleton rebuilds nodes from reflected ASTs or raw arrays, and
 * Factory builds them from argument arrays.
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

import silver.compiler.definition.concrete_syntax.ast.PtermPrettyName;
import silver.compiler.definition.core.TString_t;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Psubstring;
import silver.langutil.CAerrors;

public final class PterminalModifierNamed extends NTerminalModifier {
	/**
	 * Child indices used by getChild, getChildLazy and the reify checks: the keyword is slot 0 and
	 * the name string is slot 1.
	 */
	public static final int i__G_1 = 0;
	public static final int i_name = 1;

	public static final String[] childTypes = {
	null,null
	};

	/**
	 * Local attribute tables below are sized by this count, so occurs_local, localAttributes and
	 * localInheritedAttributes all share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierNamed;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes= new Lazy[NTerminalModifier.num_inh_attrs];

	/**
	 * Shared by every instance and filled once by initProductionAttributeDefinitions;
	 * getSynthesized returns null for any slot left unset.
	 */
	public static final Lazy[] synthesizedAttributes= new Lazy[NTerminalModifier.num_syn_attrs];

	/**
	 * One slot per child, matching getNumberOfChildren, indexed by the same child index as i__G_1
	 * and i_name.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1, -1};
	public static final int[] localInhContextTypeVars = new int[PterminalModifierNamed.num_local_attrs];

	/**
	 * Each child field holds either an unevaluated thunk or, once a getter has forced it, the
	 * evaluated value.
	 */
	private Object child_keyword;
	private Object child_name;

	/**
	 * The origin parameter is accepted but not stored; only the location is passed up to the
	 * nonterminal base.
	 */
	public PterminalModifierNamed(final NOriginInfo origin, final Object c_keyword, final Object c_name, final Object a_location) {
		super(a_location);
		this.child_keyword = c_keyword;
		this.child_name = c_name;
	}
	public PterminalModifierNamed(final Object c_keyword, final Object c_name, final Object a_location) {
		this(null, c_keyword, c_name, a_location);
	}

	/**
	 * Forces the keyword thunk through Util.demand and writes the result back, so later calls
	 * return the stored value without evaluating again.
	 */
	public final TNamed_kwd getChild__G_1() {
		final TNamed_kwd result = (TNamed_kwd)Util.demand(child_keyword);
		child_keyword = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern as the keyword getter; a value that is not a TString_t fails
	 * with a ClassCastException here.
	 */
	public final TString_t getChild_name() {
		final TString_t result = (TString_t)Util.demand(child_name);
		child_name = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		// Index 0 or 1 forces the child; any other index gives null rather than an exception.
		switch (i) {
		case 0:
			return this.getChild__G_1();
		case 1:
			return this.getChild_name();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Unlike getChild, returns the field unforced, which is either a thunk or a value that an
		// earlier getter already cached.
		switch (i) {
		case 0:
			return this.child_keyword;
		case 1:
			return this.child_name;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return PterminalModifierNamed.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * With no forward, every attribute this node does not define comes from the tables filled in
	 * initProductionAttributeDefinitions.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if something calls evalForward despite hasForward returning false.
		throw new SilverInternalError("Production " + "silver:compiler:definition:concrete_syntax:terminalModifierNamed" + " erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PterminalModifierNamed.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PterminalModifierNamed.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PterminalModifierNamed.occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:terminalModifierNamed";
	}

	@Override
	public final TypeRep getType() {
		// Forces the keyword child and unifies its runtime type with Named_kwd; a unification
		// failure or any SilverException raised while forcing is rethrown as a TraceException that
		// names the child.
		try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Named_kwd"), Reflection.getType(this.getChild__G_1()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:concrete_syntax:terminalModifierNamed'", e);
		}
		// Forces the name child in the same way, so calling getType evaluates both children before
		// it returns.
		try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"), Reflection.getType(this.getChild_name()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'name' of production 'silver:compiler:definition:concrete_syntax:terminalModifierNamed'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
	}

	// Initialize definitions of synthesized attributes, if they occur on this production
	static void initProductionAttributeDefinitions() {
		// unparse joins the literal "named " with the name's raw lexeme through the String
		// semigroup append; for a lexeme of six characters the result is those six characters
		// after the prefix.
		PterminalModifierNamed.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new Lazy() {
			
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("named "), ((TString_t)context.childAsIs(1)).lexeme}, null);
			}
		};

		// The collection object is created only if the slot is empty, so an instance already in
		// place is kept and only its base is set here.
		if(PterminalModifierNamed.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			PterminalModifierNamed.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAterminalModifiers(Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((CollectionAttribute)PterminalModifierNamed.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
			
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a one-element list whose only entry is a PtermPrettyName; every step is
				// wrapped in a thunk, so no work happens until the list is demanded.
				return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					
					@Override
					public final Object eval() {
						return new PtermPrettyName(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							
							@Override
							public final Object eval() {
								// Calls substring with start 1 and end length minus 1; for a
								// six-character lexeme the end is 5, which keeps the characters at
								// indices 1 to 4 and drops the first and last.
								return Psubstring.invoke(new OriginContext(context.undecorate(), null), 1, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									
									@Override
									public final Object eval() {
										return (((Integer)new Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.undecorate(), null), new Object[] {((TString_t)context.childAsIs(1)).lexeme}, null))).intValue() - 1;
									}
								}), ((TString_t)context.childAsIs(1)).lexeme);
							}
						}));
					}
				}), ConsCell.nil);
			}
		});

		// Same create-if-absent step as for terminalModifiers, keeping any errors collection
		// already installed in this slot.
		if(PterminalModifierNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			PterminalModifierNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((CollectionAttribute)PterminalModifierNamed.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
			
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// This production adds no errors of its own, so its base contribution is the empty
				// list.
				return ConsCell.nil;
			}
		});
	}

	public static final RTTIManager.Prodleton<PterminalModifierNamed> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalModifierNamed> {
		public Prodleton() {}

		@Override
		public PterminalModifierNamed reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are matched by position, so the two arrays must have the same length.
			assert(annotationNames.length == annotationASTs.length);

			final int ia_silver_core_location = 0;

			{
				// Fails early if the caller asked for a type that does not unify with
				// TerminalModifier, before any child is examined.
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
				if(!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:terminalModifierNamed AST.");
				}
			}

			// Checks the child count before indexing childASTs[0] and childASTs[1] below.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierNamed expected 2 child(ren), but got " + childASTs.length + ".");
			}
			{
				final String[] expectedAnnotationNames = {"silver:core:location"};
				// Arrays.equals needs exactly one annotation called silver:core:location; a
				// missing, extra or differently named annotation is rejected, which makes index 0
				// below valid.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierNamed expected " + Util.namesToString(expectedAnnotationNames,  "no") +  " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			// child _G_1

			Object c_keyword = null;
			try {
				 c_keyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Named_kwd"), childASTs[0]);
			} catch (SilverException e) {
				// Wraps the failure with the production name, the child name, the child count and
				// the child's index, so the trace shows which child failed.
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierNamed", "_G_1", 2, 0, e);
			}


			// child name

			Object c_name = null;
			try {
				 c_name = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierNamed", "name", 2, 1, e);
			}

			final Object a_location;
			try {
				// Reified as a silver:core:Location, but it is stored untyped because the
				// constructor takes Object.
				a_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierNamed", "silver:core:location", e);
			}
			// The children are passed in already reified, so the first getter call only checks
			// their types and caches them.
			return new PterminalModifierNamed(c_keyword, c_name, a_location);
		}
	
		@Override
		public PterminalModifierNamed constructDirect(final Object[] children, final Object[] annos) {
			// Reads children positionally; counter is reset to 0 before reading annos because the
			// two arrays are indexed separately.
			int counter = 0;
			final Object c_keyword = children[counter];
			counter++;

			final Object c_name = children[counter];
			counter++;

			counter = 0;
			final Object a_location = annos[counter];
			counter++;
			return new PterminalModifierNamed(c_keyword, c_name, a_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:terminalModifierNamed";
		}

		@Override
		public RTTIManager.Nonterminalton<NTerminalModifier> getNonterminalton() {
			return NTerminalModifier.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Text form of the signature, shown when reporting this production's type.
			return "top::TerminalModifier ::= 'named' name::String_t ";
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
			// occurs_inh is not declared in this class, so the name resolves to a field inherited
			// from the nonterminal base.
			return PterminalModifierNamed.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PterminalModifierNamed.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PterminalModifierNamed.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PterminalModifierNamed> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NTerminalModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NTerminalModifier> {
		@Override
		public final NTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes children and the annotation by position with no count check; arrays that are
			// too short raise ArrayIndexOutOfBoundsException, and originCtx is ignored.
			return new PterminalModifierNamed(children[0], children[1], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Nested applications describe a function of two positional arguments, Named_kwd then
			// String_t, plus the named location annotation of type Location, returning
			// TerminalModifier.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:Named_kwd")), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:terminalModifierNamed";
		}
	}

}
