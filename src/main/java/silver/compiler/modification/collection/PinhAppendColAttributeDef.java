/*
 * Builds and evaluates the node for a production-body statement written 'dl.attr <- e;'. dl and
 * attr arrive already decorated and e as an undecorated Expr, and each getter forces and caches
 * its child. initProductionAttributeDefinitions installs the equations in the shared static
 * tables: the unparse text and a local type check comparing attr's typerep with e's. It also
 * threads substitutions, passing downSubst into e and returning the check's upSubst. Finally it
 * sets up the errors collection, whose base is e's errors and whose added piece reports a type
 * mismatch. The Prodleton reifies a node from an AST, and the Factory builds one from positional
 * arguments.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * Node for the production `top::ProductionStmt ::= dl::PartiallyDecorated DefLHS
 * attr::PartiallyDecorated QNameAttrOccur e::Expr`, which appends to an inherited collection
 * attribute with `<-`. It never forwards, so every attribute it provides is defined in the static
 * tables below.
 */
public final class PinhAppendColAttributeDef extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child positions, also used by name in the equations below (childDecorated(i_e) and the
	 * like). Reordering the children means updating these constants, childTypes, the getChild
	 * switches, reify and the Factory together.
	 */
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	/**
	 * Only e carries a type name. dl and attr are null here, which matches their getters returning
	 * DecoratedNode rather than a nonterminal class.
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:definition:core:Expr"
	};
	public static final int num_local_attrs = silver.compiler.modification.collection.Init.count_local__ON__silver_compiler_modification_collection_inhAppendColAttributeDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by every node of this production; each Lazy receives its
	 * node through the context argument.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
	public static final common.Lazy synthesizedAttributes[] = new common.Lazy[NProductionStmt.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	static {
		// Each child's array is sized by its nonterminal's inherited-attribute count: DefLHS for
		// dl, QNameAttrOccur for attr and Expr for e. The index constants stored into a slot must
		// come from that same nonterminal.
		childInheritedAttributes[i_dl] = new common.Lazy[NDefLHS.num_inh_attrs];
		childInheritedAttributes[i_attr] = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
	}
	public static final common.Lazy localAttributes[] = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_dl;
	private Object child_attr;
	private Object child_e;
	/**
	 * Children are stored unforced, and the location goes to the NProductionStmt super
	 * constructor.
	 */
	public PinhAppendColAttributeDef(final NOriginInfo origin, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_dl = c_dl;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}
	/**
	 * Used by reify, constructDirect and Factory; it passes a null origin.
	 */
	public PinhAppendColAttributeDef(final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
		this(null, c_dl, c_attr, c_e, a_silver_core_location);
	}
	/**
	 * dl is expected to be already decorated, so demand yields a DecoratedNode and no decoration
	 * happens here. Passing an undecorated node fails at the cast. The forced value replaces the
	 * field so that later calls skip the demand.
	 */
	public final DecoratedNode getChild_dl() {
		final DecoratedNode result = (DecoratedNode)common.Util.demand(this.child_dl);
		this.child_dl = result;
		return result;
	}
	public final DecoratedNode getChild_attr() {
		final DecoratedNode result = (DecoratedNode)common.Util.demand(this.child_attr);
		this.child_attr = result;
		return result;
	}
	/**
	 * e is the one child kept undecorated; it is decorated through context.childDecorated(i_e)
	 * when an equation needs it.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)common.Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	/**
	 * Forces the requested child; indexes other than 0, 1 and 2 return null.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_dl();
			case 1: return getChild_attr();
			case 2: return getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, or null for an unknown index.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_dl;
			case 1: return child_attr;
			case 2: return child_e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	/**
	 * Returns false, so every attribute of this statement must come from the tables here.
	 * evalForward throws if it is ever reached.
	 */
	public boolean hasForward() { return false; }
	public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:inhAppendColAttributeDef erroneously claimed to forward"); }
	public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
	public common.Lazy getLocal(final int i) { return localAttributes[i]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:compiler:modification:collection:inhAppendColAttributeDef"; }
	/**
	 * Forces all three children. dl and attr are unified with Decorated DefLHS and Decorated
	 * QNameAttrOccur, and e with plain Expr. A failure is reported through a TraceException naming
	 * the child. On success the result is always ProductionStmt.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")),
								 common.Reflection.getType(getChild_dl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:compiler:modification:collection:inhAppendColAttributeDef'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")),
								 common.Reflection.getType(getChild_attr()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:modification:collection:inhAppendColAttributeDef'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"),
								 common.Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:inhAppendColAttributeDef'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	
	/**
	 * Fills the shared tables and must run before any node of this production is decorated.
	 * Entries are looked up by index at evaluation time, and slots left unfilled stay null.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds, through nested String append calls with each right operand in a Thunk, a tab,
		// dl's unparse, '.', attr's unparse, ' <- ', e's unparse and ';'. For dl = top, attr = env
		// and e = x the result is a tab followed by 'top.env <- x;'.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("\t"), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("."), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" <- "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(";")}, null); } })}, null); } })}, null); } })}, null); } })}, null); } })}, null);
		}};
		// Creates the CAerrors collection only if the slot is empty. The base set next is exactly
		// e's errors, so dl and attr add nothing to it.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}});
		// The check local receives the statement's own inherited finalSubst. Its typeerror and
		// printed types are therefore judged against that substitution.
		localInheritedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_346_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
		}};
		// Substitution threading, in three steps. The statement's downSubst flows into e, e's
		// upSubst becomes the check's downSubst, and the check's upSubst becomes the statement's
		// upSubst. The check thus sees e's unifications, and later statements see the check's.
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
		}};
		// The second step: the check starts from the substitution that e produced.
		localInheritedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_346_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		}};
		// The statement's result substitution is the check's output, so it includes unifying
		// attr's type with e's.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_346_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		}};
		// isRoot is always false for e in this statement.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return Boolean.valueOf(false);
		}};
		// The errCheck1 local is a Pcheck built from attr's typerep and e's typerep, both obtained
		// through childDecoratedSynthesizedLazy. Its typeerror, leftpp, rightpp and upSubst feed
		// the error piece and the substitution equations above.
		localAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_346_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef] = new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
		}};
		// The same create-if-null step is repeated so that the addPiece below finds a collection
		// whichever of the two blocks runs first.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() { public Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// If the check reports typeerror, this yields a one-element list holding an err at
			// this node's location; otherwise it yields nil, so a well-typed statement adds
			// nothing. For example, with attr named x, leftpp Integer and rightpp String, the
			// message is 'Attribute x has type Integer but the expression being assigned to it has
			// type String'. Every text fragment sits in its own Thunk and is built only when the
			// message is demanded.
			return ((Boolean)context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_346_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)common.Util.<Object>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("Attribute "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" has type "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_346_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" but the expression being assigned to it has type "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_346_2_errCheck1__ON__silver_compiler_modification_collection_inhAppendColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck); } })}, null); } })}, null); } })}, null); } })}, null); } })}, null); } })); } }), common.ConsCell.nil) : common.ConsCell.nil;
		}});
	}
	
	/**
	 * Runtime handle for this production. reify validates the request and then rebuilds the three
	 * children and the location from their ASTs.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PinhAppendColAttributeDef> {
		public PinhAppendColAttributeDef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// A Java assert, so it is checked only when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			
			// The result type is fixed as ProductionStmt, so a request for any type that does not
			// unify with it fails before any child is reified.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:inhAppendColAttributeDef AST.");
			}
			
			// Exactly three child ASTs are required; any other count throws before reification
			// begins.
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:modification:collection:inhAppendColAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
			}
			
			String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals needs exactly the single location name, so no annotation or an
			// additional one is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:collection:inhAppendColAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			// dl and attr are reified against Decorated types, matching getType and the Factory's
			// type. The first child that fails is wrapped in a ChildReifyTraceException carrying
			// its name, the count 3 and its index.
			Object c_dl = null;
			try {
				c_dl = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhAppendColAttributeDef", "dl", 3, i_dl, e);
			}
			
			Object c_attr = null;
			try {
				c_attr = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhAppendColAttributeDef", "attr", 3, i_attr, e);
			}
			
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:inhAppendColAttributeDef", "e", 3, i_e, e);
			}
			
			Object a_silver_core_location = null;
			try {
				// The name check admits exactly one annotation, and the AST at index 0 is the one
				// paired with it.
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:inhAppendColAttributeDef", "silver:core:location", e);
			}
			
			return new PinhAppendColAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
		}
		
		/**
		 * Reads children[0..2] and annos[0] in order with no checks, so shorter arrays throw
		 * ArrayIndexOutOfBoundsException. counter is reset to 0 before the annotations are read.
		 */
		public PinhAppendColAttributeDef constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0; final Object c_dl = children[counter]; counter++;
			final Object c_attr = children[counter]; counter++;
			final Object c_e = children[counter]; counter++;
			counter = 0; final Object a_silver_core_location = annos[counter]; counter++;
			return new PinhAppendColAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
		}
		
		public String getName() { return "silver:compiler:modification:collection:inhAppendColAttributeDef"; }
		
		public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
		
		public String getTypeUnparse() { return "top::ProductionStmt ::= dl::PartiallyDecorated DefLHS attr::PartiallyDecorated QNameAttrOccur e::Expr "; }
		
		public int getChildCount() { return 3; } 
		public int getAnnoCount() { return 1; } 
		
		public String[] getOccursInh() { return occurs_inh; }
		
		public String[] getChildTypes() { return childTypes; }
		
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * A single Prodleton and a single Factory are shared by all instances.
	 */
	public static final common.RTTIManager.Prodleton<PinhAppendColAttributeDef> prodleton = new Prodleton();
	public common.RTTIManager.Prodleton<PinhAppendColAttributeDef> getProdleton() { return prodleton; }
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NProductionStmt> {
		/**
		 * Purely positional: children must be dl, attr and e in that order, and annotations[0] is
		 * the location.
		 */
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinhAppendColAttributeDef(children[0], children[1], children[2], annotations[0]);
		}
		
		/**
		 * Curried type: a 3-argument FunctionTypeRep with the location annotation, applied to
		 * Decorated DefLHS, Decorated QNameAttrOccur, Expr, then Location, with ProductionStmt as
		 * the result.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		
		public final String toString() {
			return "silver:compiler:modification:collection:inhAppendColAttributeDef";
		}
	}
}
