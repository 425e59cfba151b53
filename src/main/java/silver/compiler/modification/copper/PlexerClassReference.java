/*
 * Represents an expression that names a lexer class through a decorated QName child, with its
 * attribute definitions held as lazy entries in static tables shared by every instance of the
 * production. The static block sizes the child's inherited-attribute table.
 * initProductionAttributeDefinitions fills the synthesized table, which instances then read
 * through getSynthesized, so it has to run before any of these nodes is decorated. Errors and free
 * variables are added as bases of collection attributes that may already exist at the same index.
 * Reification and the Factory both build nodes through the two-argument constructor, which passes
 * a null origin.
 */
package silver.compiler.modification.copper;

import common.Decorable;
import common.DecoratedNode;

import silver.compiler.definition.concrete_syntax.ast.PmakeCopperName;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.type.PterminalIdType;
import silver.compiler.modification.list.PlistType;
import silver.core.NOriginInfo;

public final class PlexerClassReference extends NExpr {
	/**
	 * Index of the only child, used by getChild and getChildLazy.
	 */
	public static final int i_q = 0;
	/**
	 * One entry per child. The entry for q is null, and getType checks q against a decorated QName
	 * rather than a plain nonterminal name.
	 */
	public static final String[] childTypes = new String[]{
		null
	};
	/**
	 * The count of local attributes comes from Init and sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassReference;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production shares one set of attribute
	 * definitions indexed by attribute number.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Holds one slot per child, and q's slot is -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static{
		// Sized by QName's inherited-attribute count because child 0 is a QName.
		childInheritedAttributes[0] = new common.Lazy[NQName.num_inh_attrs];
	}
	/**
	 * Holds either an unevaluated value or, once getChild_q has run, the demanded DecoratedNode.
	 */
	private Object q;
	/**
	 * The location goes to the NExpr superclass, and q is kept unforced until first requested.
	 */
	public PlexerClassReference(final NOriginInfo origin, final Object q, final Object cl$$location$Location) {
		super(cl$$location$Location);
		this.q = q;
	}
	public PlexerClassReference(final Object q, final Object cl$$location$Location) {
		this((NOriginInfo) null, q, cl$$location$Location);
	}
	public final DecoratedNode getChild_q() {
		// Forces q and writes the result back, so later calls return the cached node without
		// evaluating again.
		final DecoratedNode result = (DecoratedNode)common.Util.demand(q);
		q = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
		case i_q: return getChild_q();
		// Indices other than 0 yield null rather than throwing.
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns q as stored, which may still be a thunk if getChild_q has not run.
		case i_q: return q;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared table, and an index this production does not define gives null.
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	/**
	 * Throws because hasForward returns false, so decoration is not expected to ask this
	 * production for a forward.
	 */
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:lexerClassReference erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:modification:copper:lexerClassReference";
	}
	public final common.TypeRep getType() {
		try {
		// Forces q and unifies its runtime type with Decorated QName, and any failure is rethrown
		// as a TraceException naming child q.
		if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(getChild_q())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'q\' of production \'silver:compiler:modification:copper:lexerClassReference\'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// The expression unparses exactly as its QName does.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext CO = context.originCtx;
				return (((DecoratedNode)(context.childDecorated(0))).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName));
			}
		};
		// The collection attribute is created only if no other initialization has already placed
		// one at this index; setBase then supplies this production's own contribution.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext CO = context.originCtx;
				// The base free-variable set is a String-ordered tree set built from a one-element
				// list holding the QName's name; a name "X" yields the set {"X"}.
				return silver.util.treeset.PfromList.invoke(new common.OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Ord_String(), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), ((context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName))), common.ConsCell.nil);
				}}));
			}
		});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext CO = context.originCtx;
				// The inherited frame is decorated with no extra inherited attributes and its
				// permitActions flag is read. If it is true there are no errors, and if it is
				// false there is one Perr located at this node's location annotation, which is
				// obtained through Pnew on the context.
				return ((((Boolean)(((DecoratedNode)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr))).decorate(context, (common.Lazy[])null))).synthesized(Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext))).booleanValue() ? ((common.ConsCell)common.ConsCell.nil) : silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return ((silver.core.Alocation)(common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
					}}), new common.StringCatter("References to lexer class members can only be made in action blocks"));
				}}), common.ConsCell.nil)));
			}
		});
		// The type is a list of terminal identifiers whatever q resolves to.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext CO = context.originCtx;
				return new PlistType(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new PterminalIdType();
				}}));
			}
		};
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext CO = context.originCtx;
				// The Java translation is makeCopperName applied to the fullName of q's value
				// lookup, which is evaluated lazily inside a thunk.
				return PmakeCopperName.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return ((DecoratedNode)(((DecoratedNode)(context.childDecorated(0))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
				}}));
			}
		};
		// The lazy translation is the same value as the strict translation.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext CO = context.originCtx;
				return context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
			}
		};
		// The substitution passes through unchanged, so this expression adds no type constraints.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext CO = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
	}
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlexerClassReference> {
		/**
		 * Checks the expected type, then the child count, then the annotation names, and only
		 * after that reifies the child and the location.
		 */
		public PlexerClassReference reify(final silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled, and the later code indexes
			// annotationASTs[0] directly.
			assert(annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassReference AST.");
			// Exactly one child AST is accepted, and any other count fails before reification
			// starts.
			if(childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassReference expected 1 child(ren), but got " + childASTs.length + ".");
			{
				// The names must equal this one-element array exactly, so missing, extra or
				// renamed annotations all fail.
				final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
				if(!java.util.Arrays.equals(annotationNames,expectedAnnotationNames))
					throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClassReference expected " + common.Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + common.Util.namesToString(annotationNames,"none") + ".");
			}
			Object q = null;
			Object cl$$location$Location = null;
			try {
				// The child is reified as a Decorated QName, and a failure is wrapped with the
				// production name, the child name, the child count 1 and the index 0.
				q = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch(common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClassReference", "q", 1, 0, ex);
			}
			try {
				cl$$location$Location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassReference", "silver:core:location", ex);
			}
			return new PlexerClassReference(q, cl$$location$Location);
		}
		/**
		 * Builds the node from pre-built values with no type checks, reading children[0] and
		 * annos[0].
		 */
		public PlexerClassReference constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			final Object q = children[counter];
			counter++;
			// The counter restarts at 0 because annotations are indexed in their own array,
			// separate from children.
			counter = 0;
			final Object cl$$location$Location = annos[counter];
			counter++;
			return new PlexerClassReference(q, cl$$location$Location);
		}
		public String getName() {
			return "silver:compiler:modification:copper:lexerClassReference";
		}
		public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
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
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PlexerClassReference> getProdleton() {
		return prodleton;
	}
	public static final common.RTTIManager.Prodleton<PlexerClassReference> prodleton = new Prodleton();
	public static final common.NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NExpr> {
		/**
		 * The origin context CO is not used, and the node is built from the first child and the
		 * first annotation.
		 */
		public final NExpr invoke(final common.OriginContext CO, final Object[] children, final Object[] annotations) {
			return new PlexerClassReference(children[0], annotations[0]);
		}
		public final common.AppTypeRep getType() {
			// Encodes the constructor as a function type with one positional child and the named
			// annotation location, applied to Decorated QName and then Location, giving Expr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:lexerClassReference";
		}
	}
}
