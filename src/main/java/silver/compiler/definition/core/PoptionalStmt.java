/*
 * Builds and evaluates tree nodes for a module statement of the form `'option' QName ';'`, made of
 * a keyword, a grammar name and a semicolon, plus a location annotation. Each instance holds its
 * three children as plain Objects, which may still be unevaluated; the typed getters demand a
 * child and cache the result in its field. All attribute definitions live in static arrays that
 * every instance shares, and initProductionAttributeDefinitions fills them with unparse, errors
 * and the base values of the exportedGrammars, optionalGrammars and condBuild collections.
 * Prodleton builds instances by reifying ASTs or from positional arrays, Factory builds them from
 * child and annotation arrays, and the production never forwards.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.CAcondBuild;
import silver.compiler.definition.env.CAexportedGrammars;
import silver.compiler.definition.env.CAoptionalGrammars;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PoptionalStmt extends NModuleStmt {
	/**
	 * Child positions used by getChild, Factory.invoke, the reify trace exceptions and the
	 * attribute lambdas: 0 is the keyword, 1 is the name `m`, 2 is the semicolon.
	 */
	public static final int i__G_2 = 0;
	public static final int i_m = 1;
	public static final int i__G_0 = 2;
	/**
	 * Indexed like the children; only index 1 names a type (QName), while the keyword and
	 * semicolon entries are null.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:QName",null};
	
	/**
	 * Each field starts as the value passed to the constructor and is overwritten with the
	 * demanded value on the first typed getter call.
	 */
	private Object childOptionalKwd;
	private Object childM;
	private Object childSemi;
	
	/**
	 * The location annotation goes to the superclass; the three children are kept unevaluated
	 * until a getter asks for them.
	 */
	public PoptionalStmt(final NOriginInfo originNotes, Object optionalKwd, Object m, Object semi, Object __location) {
		super(__location);
		this.childOptionalKwd = optionalKwd;
		this.childM = m;
		this.childSemi = semi;
	}
	/**
	 * Convenience form that passes a null origin to the full constructor.
	 */
	public PoptionalStmt(Object optionalKwd, Object m, Object semi, Object __location) {
		this(null, optionalKwd, m, semi, __location);
	}
	
	@SuppressWarnings("unchecked")
	public final TOptional_kwd getChild__G_2() {
		// The demanded value is written back so later calls only re-cast the stored object; a
		// child of the wrong type fails here with a ClassCastException.
		TOptional_kwd undecOptionalKwd = (TOptional_kwd)Util.demand(this.childOptionalKwd);
		this.childOptionalKwd = undecOptionalKwd;
		return undecOptionalKwd;
	}
	@SuppressWarnings("unchecked")
	public final NQName getChild_m() {
		NQName undecM = (NQName)Util.demand(this.childM);
		this.childM = undecM;
		return undecM;
	}
	@SuppressWarnings("unchecked")
	public final TSemi_t getChild__G_0() {
		TSemi_t undecSemi = (TSemi_t)Util.demand(this.childSemi);
		this.childSemi = undecSemi;
		return undecSemi;
	}
	
	/**
	 * Must agree with the three cases in getChild and getChildLazy and with
	 * Prodleton.getChildCount.
	 */
	@Override public final int getNumberOfChildren() {
		return 3;
	}
	
	/**
	 * Demands the child through its typed getter; any index outside 0..2 yields null instead of
	 * throwing.
	 */
	@Override public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_2();
			case 1: return getChild_m();
			case 2: return getChild__G_0();
			default: return null;
		}
	}
	
	/**
	 * Returns the raw field without demanding it, so the result may still be unevaluated if no
	 * typed getter has run yet.
	 */
	@Override public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.childOptionalKwd;
			case 1: return this.childM;
			case 2: return this.childSemi;
			default: return null;
		}
	}
	
	/**
	 * One shared Prodleton serves every instance for reflection and reification.
	 */
	public static final RTTIManager.Prodleton<PoptionalStmt> prodleton = new Prodleton();
	
	@Override public RTTIManager.Prodleton<PoptionalStmt> getProdleton() {
		return prodleton;
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PoptionalStmt> {
		@Override
		public PoptionalStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs,
				final String[] annotationNames, final NAST[] annoASTs) {
			// Annotation names and annotation ASTs are paired by position, so their lengths must
			// match.
			assert annotationNames.length == annoASTs.length;
			
			int ia_silver_core_location = 0;
			
			// The requested result type must unify with ModuleStmt; for example, asking for an
			// Expr throws a SilverError that names both types.
			TypeRep prodType = new BaseTypeRep("silver:compiler:definition:core:ModuleStmt");
			if (!TypeRep.unify(resultType, prodType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + prodType.toString() + " production silver:compiler:definition:core:optionalStmt AST.");
			}
			// Exactly three child ASTs are accepted, one per child in declaration order.
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:optionalStmt expected " + 3 + " child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnoNames = new String[] {
				"silver:core:location",
			};
			// Arrays.equals checks both the length and each element, so a missing, extra or
			// differently named annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnoNames)) {
				throw new SilverError("Production silver:compiler:definition:core:optionalStmt expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object location = null;
			Object optionalKwd = null;
			
			// Children are reified in order, each against its expected type; a failure is rethrown
			// with the production name, child name, child count and index so the trace shows which
			// child broke.
			try {
				optionalKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Optional_kwd"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:optionalStmt", "_G_2", 3, i__G_2, e);
			}
			
			Object m = null;
			
			try {
				m = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:optionalStmt", "m", 3, i_m, e);
			}
			
			Object semi = null;
			
			try {
				semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:optionalStmt", "_G_0", 3, i__G_0, e);
			}
			
			try {
				// Index 0 exists because the name check above required exactly one annotation.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:optionalStmt", "silver:core:location", e);
			}
			
			return new PoptionalStmt(optionalKwd, m, semi, location);
		}
		
		@Override
		public PoptionalStmt constructDirect(final Object[] children, final Object[] annotations) {
			int i_children = 0;
			final Object optionalKwd = children[i_children++];
			final Object m = children[i_children++];
			final Object semi = children[i_children++];
			
			int i_annotations = 0;
			final Object location = annotations[i_annotations++];
			
			return new PoptionalStmt(optionalKwd, m, semi, location);
		}
		
		@Override public String getName() { return "silver:compiler:definition:core:optionalStmt"; }
		@Override public RTTIManager.Nonterminalton<NModuleStmt> getNonterminalton() { return NModuleStmt.nonterminalton; }
		/**
		 * Human-readable production signature used for display, not for type checking.
		 */
		@Override public String getTypeUnparse() { return "top::ModuleStmt ::= 'option' m::QName ';' "; }
		@Override public int getChildCount() { return 3; }
		@Override public int getAnnoCount() { return 1; }
		@Override public String[] getOccursInh() { return PoptionalStmt.occurs_inh; }
		@Override public String[] getChildTypes() { return PoptionalStmt.childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return PoptionalStmt.childInheritedAttributes; }
	}
	
	/**
	 * The local-attribute count comes from Init; occurs_local and both local tables are sized to
	 * it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_optionalStmt;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	@Override public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	/**
	 * No bounds check: an index at or beyond num_local_attrs throws.
	 */
	@Override public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	/**
	 * These tables are static, so every instance shares them; they hold null slots until
	 * initProductionAttributeDefinitions fills them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NModuleStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NModuleStmt.num_syn_attrs];
	/**
	 * One slot per child; only the name child at i_m gets an array, and the other two slots stay
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * The value is -1 for each of the three children, in child order.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	static {
		// Sized to the inherited-attribute count of QName, so definitions for `m`'s inherited
		// attributes can be stored by index.
		childInheritedAttributes[i_m] = new Lazy[NQName.num_inh_attrs];
	}
	
	@Override public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	/**
	 * Always false, and evalForward throws if it is called anyway, so callers must check
	 * hasForward first.
	 */
	@Override public boolean hasForward() {
		return false;
	}
	
	@Override public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:optionalStmt erroneously claimed to forward");
	}
	
	@Override public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override public String getName() {
		return "silver:compiler:definition:core:optionalStmt";
	}
	
	/**
	 * Demands every child and unifies it with its declared type; a mismatch raises
	 * SilverInternalError, which is wrapped in a TraceException naming the child, and otherwise
	 * the result is always ModuleStmt.
	 */
	@Override public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Optional_kwd"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:optionalStmt'", se);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_m()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'm' of production 'silver:compiler:definition:core:optionalStmt'", se);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:optionalStmt'", se);
		}
		
		return new BaseTypeRep("silver:compiler:definition:core:ModuleStmt");
	}
	
	/**
	 * Installs every attribute definition into the shared static tables; until it runs,
	 * getSynthesized returns null for these slots.
	 */
	static void initProductionAttributeDefinitions() {
		// The right half is wrapped in a Thunk so `m.unparse` is computed only when the string is
		// needed; if `m.unparse` is "lib:ext", the result is "option lib:ext;".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmt] = /* top.unparse = "option " ++ m.unparse ++ ";" */
			new Lazy() { // top.unparse
				@Override public final Object eval(final DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("option "), new common.Thunk(new common.Thunk.Evaluable<Object>() {@Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_m, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(";")}, null);}})}, null); /* "option " ++ m.unparse ++ ";" */
				}
			};
		// The collection object is created only when the slot is empty, so a collection and its
		// pieces already stored there are kept and this piece is added to them.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt]).addPiece(new Lazy() { // errors
			@Override public final Object eval(final DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// no error when the grammar is found in the compiled grammars
				return !silver.core.Pnull.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {@Override public final Object eval() { return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_m, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmt));}})).booleanValue() ? common.ConsCell.nil
				: silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {@Override public final Object eval() {
				return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_m)))).getAnno_silver_core_location();}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {@Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("Grammar '"), new common.Thunk(new common.Thunk.Evaluable<Object>() {@Override public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_m, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter("' cannot be found.")}, null);}})}, null);}}));
				}}), common.ConsCell.nil);
				}
			});
		// setBase, unlike addPiece, supplies the starting value of the collection; this statement
		// exports nothing, so the base is the empty list.
		if(synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt] = new CAexportedGrammars(Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt]).setBase(new Lazy() { public Object eval(DecoratedNode context) {
		     common.OriginContext originCtx = context.originCtx;
		     return common.ConsCell.nil;
		}});
		// Same create-if-absent guard as for errors, applied to optionalGrammars.
		if(synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt] = new CAoptionalGrammars(Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt]).setBase(new Lazy() { public Object eval(DecoratedNode context) {
		     common.OriginContext originCtx = context.originCtx;
		     return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_m, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil);
		}});
		// Same create-if-absent guard, applied to condBuild.
		if(synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt] = new CAcondBuild(Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt]).setBase(new Lazy() { public Object eval(DecoratedNode context) {
		     common.OriginContext originCtx = context.originCtx;
		     return common.ConsCell.nil;
		}});
		
		
	}

	// Factory for abstract nodes
	public final static NodeFactory<NModuleStmt> factory = new Factory();

	/**
	 * Builds nodes from positional child and annotation arrays, using the same child indices as
	 * the node itself.
	 */
	public static final class Factory extends NodeFactory<NModuleStmt> {
		public Factory() {}
		@Override
		public final NModuleStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by the named index constants and the location by annotations[0];
			// the origin context is not passed to the node.
			return new PoptionalStmt(children[i__G_2],children[i_m],children[i__G_0],annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried function type, Optional_kwd -> QName -> Semi_t -> ModuleStmt, with three
			// parameters and one named annotation, location, whose value is a Location.
			return new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			new AppTypeRep(
			new FunctionTypeRep(3, new String[]{"location"}),
			new BaseTypeRep("silver:compiler:definition:core:Optional_kwd")),
			new BaseTypeRep("silver:compiler:definition:core:QName")),
			new BaseTypeRep("silver:compiler:definition:core:Semi_t")),
			new BaseTypeRep("silver:core:Location")),
			new BaseTypeRep("silver:compiler:definition:core:ModuleStmt"));
		}
		/**
		 * Identifies the factory by the full production name, matching getName.
		 */
		@Override
		public final String toString() { return "silver:compiler:definition:core:optionalStmt"; }
	}
	
}
