/*
 * Builds a Silver expression node with one child, a partially decorated QName `q`, and a location
 * annotation. The node never forwards; it defines its own synthesized attributes. Its unparse,
 * free variables and Java translation all come from `q`. Its error base is empty, its type is a
 * terminal id, and its type substitution passes through unchanged. Static tables hold the
 * attribute definitions shared by every instance; `initProductionAttributeDefinitions` fills them
 * and must run before any attribute is evaluated, since the slots start out null. Instances come
 * from the constructors, from `factory` or from `prodleton`, which either copies argument arrays
 * or reifies an AST.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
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

import silver.compiler.definition.concrete_syntax.ast.PmakeCopperName;
import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.type.PterminalIdType;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;
import silver.util.treeset.PfromList;

/**
 * Production of nonterminal Expr; `child_q` starts as whatever value was passed in and is replaced
 * by its demanded DecoratedNode on first access.
 */
public final class PpluckTerminalReference extends NExpr {

	/**
	 * Index of the single child, used both for the child arrays and for `childDecorated(i_q)` in
	 * the attribute equations.
	 */
	public static final int i_q = 0;
	public static final String[] childTypes = {null};
	/**
	 * Number of local attributes, taken from the generated Init class; it sizes every
	 * local-attribute table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_pluckTerminalReference;
	public static final String[] occurs_local = new String[PpluckTerminalReference.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One row per child; the row for `q` is sized by QName's inherited-attribute count, so
	 * equations for `q` are indexed by QName's attribute numbering.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][]; static {
		childInheritedAttributes[i_q] = new Lazy[NQName.num_inh_attrs];
	};
	public static final Lazy[] localAttributes = new Lazy[PpluckTerminalReference.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PpluckTerminalReference.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[PpluckTerminalReference.num_local_attrs];

	/**
	 * Holds either an unevaluated value or, after `getChild_q`, the DecoratedNode it produced.
	 */
	private Object child_q;
	
	public static final RTTIManager.Prodleton<PpluckTerminalReference> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Uses only the first child and the first annotation and ignores `originCtx`, so both
		 * arrays need at least one element.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object annotations[]) {
			return new PpluckTerminalReference(children[0], annotations[0]);
		}
		
		public final AppTypeRep getType() {
			// Describes a function taking a decorated QName plus a named `location` argument of
			// type Location and yielding Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		public final String toString() {
			return "silver:compiler:modification:copper:pluckTerminalReference";
		}
	}
	
	/**
	 * The origin argument is not stored; only the location is handed to the NExpr constructor.
	 */
	public PpluckTerminalReference(final NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
		super(a_silver_core_location);
		child_q = c_q;
	}
	public PpluckTerminalReference(final Object c_q, final Object a_silver_core_location) {
		this(null, c_q, a_silver_core_location);
	}	

	/**
	 * Forces the child and writes the result back into `child_q`, so later calls skip the forcing;
	 * the cast fails if the value is not a DecoratedNode.
	 */
	public final DecoratedNode getChild_q() {
		final DecoratedNode demanded = (DecoratedNode) Util.demand(child_q);
		child_q = demanded;
		return demanded;
	}

	/**
	 * Forces the child; any index other than 0 gives null.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case i_q: return getChild_q();
		}
		return null;
	}

	/**
	 * Returns the stored value without forcing it, which may be a thunk or an already demanded
	 * node.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_q: return child_q;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Reads the shared static table; a slot stays null until `initProductionAttributeDefinitions`
	 * assigns it.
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
		return false;
	}

	/**
	 * Unreachable in normal use because `hasForward` returns false; reaching it is treated as an
	 * internal error.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:pluckTerminalReference erroneously claimed to forward");
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return PpluckTerminalReference.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:pluckTerminalReference";
	}
	
	/**
	 * Checks that the demanded child unifies with decorated QName and wraps any failure with the
	 * child and production names; the result type is always Expr.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_q())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:modification:copper:pluckTerminalReference'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PpluckTerminalReference> {
		/**
		 * Checks run in order: the requested type must unify with Expr, there must be exactly one
		 * child AST, and the annotation names must be exactly the location annotation. Only then
		 * are the child and the annotation reified, each in its own try so a failure names the
		 * part that broke.
		 */
		public PpluckTerminalReference reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// Type check:
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:pluckTerminalReference AST.");

			// Child counts:
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:copper:pluckTerminalReference expected 1 child(ren), but got " + childASTs.length + ".");

			// Annotation counts:
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// `Arrays.equals` compares element by element, so an empty array, a duplicate name or
			// an extra name all fail here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:pluckTerminalReference expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			final Object c_q;
			final Object a_silver_core_location;

			try {
				c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch(SilverException e) {
				// Wraps the child's failure with the production name and the child name `q`.
				throw new ChildReifyTraceException("silver:compiler:modification:copper:pluckTerminalReference", "q", 1, 0, e);
			}
			try {
				// The annotation is reified as a plain Location, while the child at 191 is reified
				// as a decorated QName.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:pluckTerminalReference", "silver:core:location", e);
			}
			return new PpluckTerminalReference(c_q, a_silver_core_location);
		}

		public PpluckTerminalReference constructDirect(final Object[] children, final Object[] annotations) {
			int counter;
			// `counter` is reset to 0 for each array, so only the first child and the first
			// annotation are taken.
			counter = 0;final Object c_q = children[counter++];
			counter = 0;final Object a_silver_core_location = annotations[counter++];
			return new PpluckTerminalReference(c_q, a_silver_core_location);
		}
		
		public String getName() {
			return "silver:compiler:modification:copper:pluckTerminalReference";
		}

		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		public String getTypeUnparse() {
			// Human-readable signature; it matches the child type checked in `getType` and
			// `reify`.
			return "top::Expr ::= q::PartiallyDecorated QName ";
		}

		public int getChildCount() {
			return 1;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return PpluckTerminalReference.occurs_inh;
		}

		public String[] getChildTypes() {
			return PpluckTerminalReference.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PpluckTerminalReference.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PpluckTerminalReference> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Fills the shared attribute tables for this production; it assigns equations into static
	 * arrays rather than per-node state.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse is the unparse of `q`, with no added text.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};
		// The collection attribute is created only if the slot is empty; an instance already in
		// the slot is kept, so entries registered there earlier survive and only the base is set
		// below.
		if(PpluckTerminalReference.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			((Object[])PpluckTerminalReference.synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute)PpluckTerminalReference.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Base value of freeVars: a string tree set ordered by the string Ord instance,
				// built from the one-element list holding `q`'s name. For example, a `q` named `x`
				// yields the set {x}. The name is fetched lazily, so `q` is not examined until the
				// set is demanded.
				return PfromList.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Ord_String(), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_q, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
					}
				}));
			}
		});
		// Same create-if-empty pattern as freeVars, here for the errors collection.
		if(PpluckTerminalReference.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
			((Object[])PpluckTerminalReference.synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute)PpluckTerminalReference.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// This production contributes no errors of its own; only other contributions to
				// the collection can add any.
				return ConsCell.nil;
			}
		});
		// The expression's type is a terminal identifier type, whatever `q` names.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PterminalIdType();
			}
		};
		// Translation looks up `q`'s `lookupValue`, takes its `fullName`, and passes that to
		// `makeCopperName`. The thunk defers the lookup until `makeCopperName` demands its
		// argument.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PmakeCopperName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
					}
				}));
			}
		};
		// The lazy translation is this node's own translation attribute, read through the context.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
			}
		};
		// No type constraint is added here, so the incoming substitution `downSubst` is returned
		// unchanged as `upSubst`.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
	}
}
