/*
 * Defines a tree node for the concrete syntax `false`: an AST_c production with one child, a
 * False_kwd token, and a `location` annotation. Its unparse attribute yields the text "false", its
 * ast attribute yields a boolean AST holding false, and its errors collection starts from an empty
 * list. The child is stored unevaluated and is forced on first access. Every instance shares
 * static attribute tables, which initProductionAttributeDefinitions fills. The Prodleton and the
 * Factory rebuild instances from reflected ASTs or from plain arrays.
 */
package silver.reflect.concretesyntax;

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
import silver.core.PbooleanAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 extends NAST_c {
	public static final int i__G_0 = 0;

	// Constructor
	public  Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(final NOriginInfo origin, final Object falseKwd, final Object location) {
		// Only location goes to the superclass, and the origin argument is not stored anywhere
		// here.
		super(location);
		this.falseKwd = falseKwd;
	}
	public  Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(final Object falseKwd, final Object location) {
		this(null,falseKwd,location);
	}

	// Children and annotations
	private Object falseKwd;
	/**
	 * Passes the stored value through Util.demand and writes the cast result back into the field,
	 * so later calls return the same object without demanding it again.
	 */
	public final TFalse_kwd getChild__G_0() { TFalse_kwd result = (TFalse_kwd)Util.demand(falseKwd); falseKwd = result; return result; }

	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Index 0 is the only child; any other index yields null rather than throwing.
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Hands back the raw stored value without demanding it, so an unevaluated child stays
			// unevaluated.
			case i__G_0: return falseKwd;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	// Attributes
	
	
	public static final String[] childTypes = {null};

	/**
	 * The arrays below are all sized by this count and indexed by a local attribute key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These static tables are shared by every instance and indexed by NAST_c attribute numbers; a
	 * slot left null has no equation in this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	/**
	 * Holds one row per child, indexed by i__G_0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	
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
		// Because this returns false, callers should never reach evalForward, which throws.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	

	/* Local Attributes */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds a single entry of -1 for the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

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

	// Misc. definitionary items

	@Override
	public String getName() {
	return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0";
	}

	public final TypeRep getType() {
		try {
			// Forces the child and checks that its runtime type unifies with False_kwd; any
			// failure is rethrown as a TraceException naming child '_G_0'.
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:False_kwd"),Reflection.getType(getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0'", e);
		}
		// The result type is always AST_c, whatever the child turns out to be.
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}
	/**
	 * Must run before any instance is decorated, since getSynthesized only reads the slots this
	 * method fills.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter("false");
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Builds the boolean AST with the value false, giving it a new construction origin
			// derived from the undecorated form of this node.
			return new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),false);
			}
		};
		// The errors attribute is a collection that other code may already have created, so a new
		// CAerrors is made only when the slot is empty; setBase then supplies the empty list as
		// this production's base value.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)
			((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
			}
		});
	}

	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0> {
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled; a mismatched pair of arrays
			// would otherwise fail later at indexing.
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			// If the caller asks for any type that does not unify with AST_c, the SilverError
			// names both the requested type and AST_c.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 AST.");
			// Exactly one child AST is accepted; for example, passing 0 or 2 children fails here
			// before anything is reified.
			if(childASTs.length != 1)
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares element by element, so the annotation list must be exactly
			// ["silver:core:location"]; a missing or extra annotation fails.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object falseKwd = null;
			Object location = null;
			try {
				// A failure while reifying the child is wrapped so that the trace names this
				// production and child _G_0.
				falseKwd = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:False_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0", "_G_0", 1, 0, e);
			}
			try {
				// Relies on the check above, which guarantees that annotationASTs[0] is the
				// location annotation.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0", "silver:core:location", e);
			}
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(falseKwd, location);
		}
		
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0 constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children array and then restarts at 0 for the annotations
			// array, because each array is indexed separately.
			int counter = 0;
			final Object falseKwd = children[counter];
			counter += 1;
			counter = 0;
			final Object location = annos[counter];
			counter += 1;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(falseKwd, location);
		}

		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0";
		}

		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		public String getTypeUnparse() {
			// Gives the production's signature in readable form, with the single literal terminal
			// 'false' on the right-hand side.
			return " => top::AST_c ::= 'false' ";
		}

		public int getChildCount() {
			return 1;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}
		
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NAST_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NAST_c> {
		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional mapping: children[0] becomes the False_kwd child and annotations[0]
			// becomes the location; originCtx is not used.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function taking one positional False_kwd and a named `location` of type
			// Location, and returning AST_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:False_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}
		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0";
		}
	}
}
