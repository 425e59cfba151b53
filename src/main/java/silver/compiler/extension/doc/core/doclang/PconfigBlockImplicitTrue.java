/*
 * Represents a doc-comment config block made of a config token, whitespace, a parameter identifier
 * and more whitespace, with no value written. It gets its meaning by forwarding to PconfigBlock,
 * which receives the same four children plus a made-up empty equals token, empty whitespace and a
 * keyword value with text "true". Children are held as plain objects that may still be
 * unevaluated. Each typed getter evaluates its child once and caches the result, and getChild,
 * getType and the forward all reach the children through that path or the decorated context.
 * Prodleton rebuilds instances from an AST or from raw arrays, and Factory builds them from child
 * and annotation arrays.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class PconfigBlockImplicitTrue extends NDclCommentBlock {

	// Constructors
	public PconfigBlockImplicitTrue(final NOriginInfo origin, final Object child_config, final Object child_spaceBefore, final Object child_param, final Object child_spaceAfter, final Object child_location) {
		// The location annotation goes to the superclass, while the four children are stored
		// exactly as given, possibly as thunks, and are only evaluated when a getter first asks
		// for them.
		super(child_location);
		this.child_config = child_config;
		this.child_spaceBefore = child_spaceBefore;
		this.child_param = child_param;
		this.child_spaceAfter = child_spaceAfter;
	}

	public PconfigBlockImplicitTrue(final Object child_config, final Object child_spaceBefore, final Object child_param, final Object child_spaceAfter, final Object child_location) {
		// Convenience form that records a null origin.
		this(null, child_config, child_spaceBefore, child_param, child_spaceAfter, child_location);
	}

	// Children
	public static final int i__G_3 = 0;
	private Object child_config;
	public final TConfig_t getChild__G_3() {
		// The value returned by Util.demand is cast to the expected terminal type and written back
		// over the field, so later calls skip evaluation and getChildLazy then returns the
		// terminal itself; a child of the wrong type fails here with a ClassCastException.
		TConfig_t undecChild = (TConfig_t) Util.demand(child_config);
		child_config = undecChild;
		return undecChild;
	}
	public static final int i__G_2 = 1;
	private Object child_spaceBefore;
	public final TWhitespace_t getChild__G_2() {
		TWhitespace_t undecChild = (TWhitespace_t) Util.demand(child_spaceBefore);
		child_spaceBefore = undecChild;
		return undecChild;
	}
	public static final int i_param = 2;
	private Object child_param;
	public final TId_t getChild_param() {
		TId_t undecChild = (TId_t) Util.demand(child_param);
		child_param = undecChild;
		return undecChild;
	}
	public static final int i__G_0 = 3;
	private Object child_spaceAfter;
	public final TWhitespace_t getChild__G_0() {
		TWhitespace_t undecChild = (TWhitespace_t) Util.demand(child_spaceAfter);
		child_spaceAfter = undecChild;
		return undecChild;
	}
	/**
	 * Indices 0 to 3 match the i_ constants and the child order in reify; any other index gives
	 * null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild__G_3();
			case 1: return this.getChild__G_2();
			case 2: return this.getChild_param();
			case 3: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, which is either the original lazy value or the
	 * terminal cached by an earlier getter call.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_config;
			case 1: return child_spaceBefore;
			case 2: return child_param;
			case 3: return child_spaceAfter;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	/**
	 * One entry per child, all null.
	 */
	public static final String[] childTypes = { null, null, null, null };

	// Forward-specific attributes
	@Override
	public boolean hasForward() { return true; }
	/**
	 * The first four children are passed through unevaluated from the decorated context in the
	 * same order. Three new thunks then supply the missing equals token, the whitespace after it
	 * and the value, and a final thunk supplies the forward's location. None of these is evaluated
	 * until PconfigBlock demands it.
	 */
	public Node evalForward(final DecoratedNode context) { return new PconfigBlock(context.childAsIsLazy((0)), context.childAsIsLazy((1)), context.childAsIsLazy((2)), context.childAsIsLazy((3)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			// The synthesized token has empty text and a bogus location because it has no source
			// text behind it.
			return new TEquals_t(new StringCatter(""), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
		}
	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return new TWhitespace_t(new StringCatter(""), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
		}
	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			// The value is a PkwdValue wrapping a keyword terminal with text "true", so the block
			// is treated as if the user had written that value.
			return new PkwdValue(new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new TConfigValueKeyword_t(new StringCatter("true"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The keyword value's location is read from the location annotation of the
					// node that Pnew returns for this context; the outer location thunk below does
					// the same.
					return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
				}
			}));
		}
	}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
		}
	})); }

	/**
	 * These attribute tables are static, so every instance of this production shares them; each
	 * getter indexes its array directly, and an index outside the declared count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public        Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	// Decorable attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_configBlockImplicitTrue;
	public        Lazy   getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Each row starts null and holds the inherited attributes supplied to one local attribute.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int localInhContextTypeVars[] = new int[num_local_attrs];
	public static final String[] occurs_local = new String[num_local_attrs];
	public        Lazy   getLocal(final int i) {
		return localAttributes[i];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	// Other methods
	public        Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	/**
	 * One row per child, in child order, each null until something assigns it.
	 */
	public static final Lazy[][]   childInheritedAttributes  = new Lazy[4][];
	/**
	 * Every child has the value -1 here.
	 */
	public static final int[]      childInhContextTypeVars= {
		-1,
		-1,
		-1,
		-1};
	public        Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() { return "silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue"; }

	// Checks that each child has the expected type
	public final TypeRep getType() {
		// Children are forced in order 0 to 3 and each must unify with its declared terminal type.
		// A failed unification raises SilverInternalError, and any SilverException from a check is
		// rethrown as a TraceException naming the child, so the first bad child stops the
		// remaining checks.
		final TypeRep baseSig;

		try {
			if (!TypeRep.unify(
				new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t"),
				Reflection.getType(getChild__G_3())
			)) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue'", e);
		}
		try {
			if (!TypeRep.unify(
				new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"),
				Reflection.getType(getChild__G_2())
			)) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue'", e);
		}
		try {
			if (!TypeRep.unify(
				new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"),
				Reflection.getType(getChild_param())
			)) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'param' of production 'silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue'", e);
		}
		try {
			if (!TypeRep.unify(
				new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"),
				Reflection.getType(getChild__G_0())
			)) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue'", e);
		}

		// The production's own type is fixed, with no type variables, so nothing from the
		// unifications above flows into it.
		baseSig = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");

		return baseSig;
	}

	/**
	 * This production adds no attribute definitions of its own; its behaviour comes from the
	 * forward.
	 */
	static void initProductionAttributeDefinitions() { }

	/**
	 * A single shared descriptor serves every instance and is returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PconfigBlockImplicitTrue> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PconfigBlockImplicitTrue> {
		@SuppressWarnings("unchecked")
		public PconfigBlockImplicitTrue reify(final NAST origAST, final ConsCell reified, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check only runs when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);

			int ia_location = 0;
			// ensure the nonterminal's type unifies and that the number of child ASTs is correct.
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +
					" production silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue AST.");
			}
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue expected " +
					(4) + " child(ren), but got " + childASTs.length + ".");
			}
			// ensure the annotation names are what we expect
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so a missing, extra or renamed annotation
			// is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue expected " +
					Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// retrieve reified children and annotation values
			Object child_config = null;
			try {
				child_config = Reflection.reify(reified, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t"), childASTs[0]);
			} catch (SilverException e) {
				// The arguments give the production, the child name, the total child count and
				// this child's index, so errors report which position failed.
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue", "_G_3", 4, 0, e);
			}
			Object child_spaceBefore = null;
			try {
				child_spaceBefore = Reflection.reify(reified, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue", "_G_2", 4, 1, e);
			}
			Object child_param = null;
			try {
				child_param = Reflection.reify(reified, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue", "param", 4, 2, e);
			}
			Object child_spaceAfter = null;
			try {
				child_spaceAfter = Reflection.reify(reified, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue", "_G_0", 4, 3, e);
			}
			Object child_location = null;
			try {
				// The only annotation is location, so it is always at index 0 once the name check
				// above has passed.
				child_location = Reflection.reify(reified, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue", "silver:core:location", e);
			}
			
			return new PconfigBlockImplicitTrue(child_config, child_spaceBefore, child_param, child_spaceAfter, child_location);
		}

		/**
		 * Children are read positionally in constructor order, and the counter is reset to 0 for
		 * the annotation array. Nothing checks the lengths, so a shorter array throws
		 * ArrayIndexOutOfBoundsException and extra entries are ignored.
		 */
		public PconfigBlockImplicitTrue constructDirect(Object[] originalChildren, Object[] annotationVals) {
			int currentChild = 0;
			Object child_config = originalChildren[currentChild];
			currentChild++;
			Object child_spaceBefore = originalChildren[currentChild];
			currentChild++;
			Object child_param = originalChildren[currentChild];
			currentChild++;
			Object child_spaceAfter = originalChildren[currentChild];
			currentChild++;

			currentChild = 0;
			Object child_location = annotationVals[currentChild];
			currentChild++;

			return new PconfigBlockImplicitTrue(child_config, child_spaceBefore, child_param, child_spaceAfter, child_location);
		}
		
		public String getName() { return "silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue"; }

		public RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() { return NDclCommentBlock.nonterminalton; }
		/**
		 * Signature text of the production, with only the param child named.
		 */
		public String getTypeUnparse() { return "top::DclCommentBlock ::= Config_t Whitespace_t param::Id_t Whitespace_t "; }
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return PconfigBlockImplicitTrue.occurs_inh; }
		public String[] getChildTypes() { return PconfigBlockImplicitTrue.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PconfigBlockImplicitTrue.childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PconfigBlockImplicitTrue> getProdleton() { return prodleton; }

	public static final NodeFactory<NDclCommentBlock> factory = new Factory();

	public static final class Factory extends NodeFactory<NDclCommentBlock> {
		/**
		 * This uses the five-argument constructor, so no origin is recorded; children must be in
		 * the order config, space, param, space, and annotations[0] must be the location.
		 */
		public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconfigBlockImplicitTrue(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Builds the curried type from the inside out: a four-argument function with a named
			// location annotation is applied to Config_t, Whitespace_t, Id_t and Whitespace_t in
			// child order, then to Location, then to the DclCommentBlock result.
			return new AppTypeRep(
								new AppTypeRep(
									new AppTypeRep(
										new AppTypeRep(
											new AppTypeRep(
												new AppTypeRep(
													new FunctionTypeRep(4, new String[]{"location"}),
													new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t")),
												new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")),
											new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")),
										new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")),
									new BaseTypeRep("silver:core:Location")),
								new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
		}
		/**
		 * Reports the same qualified production name as getName.
		 */
		public final String toString() { return "silver:compiler:extension:doc:core:doclang:configBlockImplicitTrue"; }
	}
}
