/*
 * Builds the compiler's tree node for an expression that names a terminal attribute inside a
 * parser action, and supplies that node's attribute equations. The node has one child, a partially
 * decorated QName, stored lazily until getChild_q forces and caches it.
 * initProductionAttributeDefinitions fills the static synthesizedAttributes table that every
 * instance shares. There, the Java translation is chosen from the looked-up full name, the type
 * comes from the looked-up type scheme's monotype, and errors, free variables and flow facts start
 * as empty lists in collection attributes. The nested Prodleton rebuilds nodes from AST values
 * during reflection, and Factory builds them from child and annotation arrays.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.flow.env.CAflowDefs;
import silver.compiler.definition.flow.env.CAflowDeps;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * A reference to a terminal attribute (lexeme, filename, line, column) inside a parser action;
 * its type is the declared type of the attribute.
 */
public final class PtermAttrValueReference extends NExpr {
	/**
	 * Index of the only child, used with childAsIs and in the translation equation, and matching
	 * row 0 of childInheritedAttributes.
	 */
	public static final int i_q = 0;
	/**
	 * The single child is a decorated QName, and its entry here is null rather than a nonterminal
	 * name.
	 */
	public static final String[] childTypes = { null };
	/**
	 * The local-attribute count comes from Init, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termAttrValueReference;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by every instance, indexed by attribute numbers defined
	 * on NExpr, and filled in by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One row per child; the static block below sizes row 0 by QName's inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated value or, after the first getChild_q, the DecoratedNode it
	 * produced.
	 */
	private Object child_q;

	static {
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	}

	/**
	 * The location annotation goes to the NExpr constructor; the child is kept exactly as passed,
	 * possibly still unevaluated.
	 */
	public PtermAttrValueReference(final NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_q = c_q;
	}

	public PtermAttrValueReference(final Object c_q, final Object a_silver_core_location) {
		this(null, c_q, a_silver_core_location);
	}

	/**
	 * Util.demand forces the stored value, and writing it back means later calls skip evaluation;
	 * the cast throws ClassCastException if the value is not a DecoratedNode.
	 */
	public final DecoratedNode getChild_q() {
		DecoratedNode tmp = (DecoratedNode) Util.demand(child_q);
		child_q = tmp;
		return tmp;
	}

	/**
	 * Index 0 forces the child; any other index returns null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_q();
		default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, so the caller may get a thunk or an already
	 * built node.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return child_q;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Reads the shared static table; an index outside NExpr's synthesized count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * hasForward returns false, so callers are not expected to reach this; if they do, it throws
	 * SilverInternalError.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:termAttrValueReference erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:modification:copper:termAttrValueReference";
	}

	/**
	 * Forces the child and checks that its runtime type unifies with decorated QName; a failed
	 * unification or any SilverException is rethrown as a TraceException naming child q, and on
	 * success the result is always Expr.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_q()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException ex) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:modification:copper:termAttrValueReference'", ex);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Runs once to populate the shared table; each collection attribute reuses an existing slot
	 * object if one is already there and only creates one when the slot is null, then sets its
	 * base.
	 */
	static void initProductionAttributeDefinitions() {
		// A terminal attribute in a parser action is read from the parser's own variables: the matched lexeme
		// and the virtual location.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Resolves the child through lookupValue and then fullName, and switches on that
				// string; for example "line" yields the Java text
				// Integer.valueOf(virtualLocation.getLine()), boxing the int result.
				final String name = ((DecoratedNode)((DecoratedNode)context.childAsIs(i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup).toString();
				switch (name) {
				// lexeme and filename are strings, so the generated Java wraps them in
				// StringCatter.
				case "lexeme": return new common.StringCatter("new common.StringCatter(lexeme)");
				case "filename": return new common.StringCatter("new common.StringCatter(virtualLocation.getFileName())");
				case "line": return new common.StringCatter("Integer.valueOf(virtualLocation.getLine())");
				case "column": return new common.StringCatter("Integer.valueOf(virtualLocation.getColumn())");
				// Any other full name does not produce text and goes to Util.error instead.
				default: return common.Util.error("Internal compiler error: no parser variable for the terminal attribute " + name);
				}
			}
		};
		// The unparsed text is exactly the QName child's own unparse.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};

		// errors starts as the empty list; a terminal attribute reference reports no errors of its own.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.<ConsCell>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
			}
		});
		// A terminal attribute is not a local of the enclosing expression, so it adds no free
		// variables.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.<ConsCell>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
			}
		});
		// Looks up the name's type scheme, decorates it in this context with no inherited
		// attributes, and reads its monoType as this expression's type.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Decorable) ((DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null)
									.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
			}
		};
		// No unification happens at a terminal attribute reference, so the substitution passes through
		// unchanged.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// flowDeps and flowDefs follow the same create-if-absent then setBase pattern, each with
		// an empty-list base.
		if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr] = new CAflowDeps(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.<ConsCell>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr] = new CAflowDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.<ConsCell>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
			}
		});
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PtermAttrValueReference> {
		/**
		 * Checks that the requested type unifies with Expr, that there is exactly one child AST
		 * and that the annotation names are exactly silver:core:location, before reifying the
		 * child as decorated QName and the annotation as Location.
		 */
		public PtermAttrValueReference reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The length check is only enforced when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termAttrValueReference AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:modification:copper:termAttrValueReference expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:copper:termAttrValueReference expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_q = null;
			try {
				c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch (final SilverException ex) {
				// Reports child q as index 0 of 1 child, wrapping the underlying failure.
				throw new ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueReference", "q", 1, 0, ex);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException ex) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:termAttrValueReference", "silver:core:location", ex);
			}
			return new PtermAttrValueReference(c_q, a_silver_core_location);
		}

		/**
		 * The counter is reset to 0 between the two arrays because each is indexed from zero, so
		 * this reads children[0] and annos[0].
		 */
		public PtermAttrValueReference constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_q = children[counter];
			++counter;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			++counter;
			return new PtermAttrValueReference(c_q, a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:termAttrValueReference";
		}

		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::Expr ::= q::PartiallyDecorated QName ";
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

	public RTTIManager.Prodleton<PtermAttrValueReference> getProdleton() {
		return prodleton;
	}

	/**
	 * One shared Prodleton per production, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PtermAttrValueReference> prodleton = new Prodleton();

	public static final class Factory extends NodeFactory<NExpr> {
		
		/**
		 * originCtx is ignored; children[0] is the QName and annotations[0] the location.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtermAttrValueReference(children[0], annotations[0]);
		}
		
		public final AppTypeRep getType() {
			// Curried type: a one-argument function with the named annotation location, applied to
			// decorated QName, then Location, giving Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		public final String toString() {
			return "silver:compiler:modification:copper:termAttrValueReference";
		}
		
	}

	public static final NodeFactory<NExpr> factory = new Factory();

	/** The Java, in action code, of a terminal attribute value (lexeme, filename, line or column). */
	private static String javaName(final String name) {
		switch (name) {
		case "filename": return "virtualLocation.getFileName()";
		case "line": return "virtualLocation.getLine()";
		case "column": return "virtualLocation.getColumn()";
		default: return name;
		}
	}

	/**
	 * Forces q and reads the QName's name attribute; String.valueOf turns a null result into the
	 * text "null".
	 */
	private static String shortName(final Object q) {
		return String.valueOf(((DecoratedNode)common.Util.demand(q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName));
	}

	/** The value read: a String value as a StringCatter. */
	public static common.StringCatter javaValue(final DecoratedNode context) {
		// For example, filename gives new common.StringCatter(virtualLocation.getFileName()),
		// while line gives virtualLocation.getLine() without wrapping.
		final String name = shortName(context.childAsIs(0));
		return new common.StringCatter(name.equals("lexeme") || name.equals("filename") ? "new common.StringCatter(" + javaName(name) + ")" : javaName(name));
	}

	/** The assignment of a terminal attribute value (statement val = e;) in action code. */
	public static common.StringCatter assignment(final DecoratedNode context) {
		// For example, name lexeme with e translating to x gives "lexeme = (x).toString();\n"; for
		// other names e's translation is used unchanged on the right-hand side.
		final String name = shortName(context.childAsIs(0));
		final String e = String.valueOf(context.childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr));
		return new common.StringCatter(javaName(name) + " = " + (name.equals("lexeme") ? "(" + e + ").toString()" : e) + ";\n");
	}
}
