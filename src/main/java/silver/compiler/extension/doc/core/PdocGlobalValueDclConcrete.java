/*
 * Models a global value declaration that carries a doc comment, in the shape comment, `global`,
 * name, `::`, type, `=`, expression, `;`, as a node whose eight children are stored lazily and
 * forced on first access. For every attribute it does not define itself, the node forwards to a
 * PglobalValueDclConcreteNoCL. That node is built from the same name, type and expression
 * children, with fresh keyword and punctuation tokens, and the comment is left out. It adds to the
 * docs collection attribute one PdclCommentItem built from the name, the unparsed type, the source
 * filename and the comment. Attribute tables are static and shared by all instances, and
 * initProductionAttributeDefinitions fills them. reify rebuilds a node from an AST after checking
 * its result type, child count and annotation names.
 */
package silver.compiler.extension.doc.core;

import common.CollectionAttribute;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.exceptions.SilverException;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PglobalValueDclConcreteNoCL;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TGlobal_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NAST;
import silver.core.Pcons;

/**
 * Each instance is one tree node whose result type is AGDcl; getType checks the eight child types
 * before returning that type.
 */
public final class PdocGlobalValueDclConcrete extends NAGDcl {
	/**
	 * Slot indices give the order used by childTypes, the constructor, getChild, getChildLazy and
	 * the Factory's children array; the _G_ slots hold the token children.
	 */
	public static final int i_comment = 0;
	public static final int i__G_6 = 1;
	public static final int i_id = 2;
	public static final int i__G_4 = 3;
	public static final int i_t = 4;
	public static final int i__G_2 = 5;
	public static final int i_e = 6;
	public static final int i__G_0 = 7;
	/**
	 * Parallel to the index constants: entry i is the Java class expected at child slot i.
	 */
	public static final Class<?>[] childTypes = new Class<?>[] {NDclComment.class,TGlobal_kwd.class,NName.class,TColonColon_t.class,NTypeExpr.class,TEqual_t.class,NExpr.class,TSemi_t.class};
	/**
	 * The number of local attributes comes from Init, and the local tables below are sized from
	 * it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_docGlobalValueDclConcrete;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this kind shares one set of attribute definitions,
	 * indexed by attribute ids taken from Init.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * There is one row per child, but only the four nonterminal children (comment, id, t, e) get
	 * inherited-attribute arrays; the token slots 1, 3, 5 and 7 stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];
	static {
		childInheritedAttributes[i_comment] = new common.Lazy[NDclComment.num_inh_attrs];
		childInheritedAttributes[i_id] = new common.Lazy[NName.num_inh_attrs];
		childInheritedAttributes[i_t] = new common.Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	/**
	 * Children may arrive as thunks or as values, and they are stored unforced; the location
	 * annotation goes to the NAGDcl constructor.
	 */
	public PdocGlobalValueDclConcrete(final Object c_comment, final Object c_global, final Object c_id, final Object c_colonColon, final Object c_t, final Object c_equal, final Object c_e, final Object c_semi, final Object imp_silver_core_location) {
		super(imp_silver_core_location);
		this.child_comment = c_comment;
		this.child_global = c_global;
		this.child_id = c_id;
		this.child_colonColon = c_colonColon;
		this.child_t = c_t;
		this.child_equal = c_equal;
		this.child_e = c_e;
		this.child_semi = c_semi;
		
	}
	
	/**
	 * The originInfo argument is not used; the call behaves exactly like the constructor.
	 */
	@SuppressWarnings("unused")
	public static PdocGlobalValueDclConcrete rtConstruct(final silver.core.NOriginInfo originInfo, final Object c_comment, final Object c_global, final Object c_id, final Object c_colonColon, final Object c_t, final Object c_equal, final Object c_e, final Object c_semi, final Object imp_silver_core_location) {
		return new PdocGlobalValueDclConcrete(c_comment, c_global, c_id, c_colonColon, c_t, c_equal, c_e, c_semi, imp_silver_core_location);
	}
	
	
	private Object child_comment;
	@SuppressWarnings("unchecked")
	public final NDclComment getChild_comment() {
		// The result of demand is written back into the field, so after the first call the field
		// holds the forced child and later calls reuse it.
		child_comment = common.Util.demand(child_comment);
		return (NDclComment) child_comment;
	}
	private Object child_global;
	@SuppressWarnings("unchecked")
	public final TGlobal_kwd getChild__G_6() {
		child_global = common.Util.demand(child_global);
		return (TGlobal_kwd) child_global;
	}
	private Object child_id;
	@SuppressWarnings("unchecked")
	public final NName getChild_id() {
		child_id = common.Util.demand(child_id);
		return (NName) child_id;
	}
	private Object child_colonColon;
	@SuppressWarnings("unchecked")
	public final TColonColon_t getChild__G_4() {
		child_colonColon = common.Util.demand(child_colonColon);
		return (TColonColon_t) child_colonColon;
	}
	private Object child_t;
	@SuppressWarnings("unchecked")
	public final NTypeExpr getChild_t() {
		child_t = common.Util.demand(child_t);
		return (NTypeExpr) child_t;
	}
	private Object child_equal;
	@SuppressWarnings("unchecked")
	public final TEqual_t getChild__G_2() {
		child_equal = common.Util.demand(child_equal);
		return (TEqual_t) child_equal;
	}
	private Object child_e;
	@SuppressWarnings("unchecked")
	public final NExpr getChild_e() {
		child_e = common.Util.demand(child_e);
		return (NExpr) child_e;
	}
	private Object child_semi;
	@SuppressWarnings("unchecked")
	public final TSemi_t getChild__G_0() {
		child_semi = common.Util.demand(child_semi);
		return (TSemi_t) child_semi;
	}
	
	/**
	 * Forces the requested child through its typed getter; any index outside 0..7 yields null
	 * instead of throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case 0:
			return getChild_comment();
		case 1:
			return getChild__G_6();
		case 2:
			return getChild_id();
		case 3:
			return getChild__G_4();
		case 4:
			return getChild_t();
		case 5:
			return getChild__G_2();
		case 6:
			return getChild_e();
		case 7:
			return getChild__G_0();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so the result may still be an unevaluated
	 * thunk; out-of-range indices give null.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0:
			return child_comment;
		case 1:
			return child_global;
		case 2:
			return child_id;
		case 3:
			return child_colonColon;
		case 4:
			return child_t;
		case 5:
			return child_equal;
		case 6:
			return child_e;
		case 7:
			return child_semi;
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 8;
	}
	/**
	 * Looks up the shared static table; an index past num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException, and an index with no definition returns null.
	 */
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/**
	 * Always true, so any attribute with no entry here is answered by the node that evalForward
	 * builds.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the forward from the three nonterminal children id, t and e, each undecorated from
	 * this node's decorated copy, and passes no comment. New global, ::, = and ; tokens are made
	 * in thunks, so each token is only built if the forward asks for it.
	 */
	public Node evalForward(final common.DecoratedNode context) {
		return new PglobalValueDclConcreteNoCL(new common.Thunk<silver.compiler.definition.core.TGlobal_kwd>(new common.Thunk.Evaluable<silver.compiler.definition.core.TGlobal_kwd>() { public final silver.compiler.definition.core.TGlobal_kwd eval() {
			// The token text is fixed as "global", and its location comes from PbogusLoc rather
			// than from the original keyword token.
			return new silver.compiler.definition.core.TGlobal_kwd(new common.StringCatter("global"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
		}
		}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), new common.Thunk<silver.compiler.definition.core.TColonColon_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TColonColon_t>() { public final silver.compiler.definition.core.TColonColon_t eval() {
			// The same pattern is used for "::" here and for "=" and ";" below; the original token
			// children _G_4, _G_2 and _G_0 are never read.
			return new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
		}
		}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), new common.Thunk<silver.compiler.definition.core.TEqual_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TEqual_t>() { public final silver.compiler.definition.core.TEqual_t eval() {
			return new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
		}
		}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk<silver.compiler.definition.core.TSemi_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TSemi_t>() { public final silver.compiler.definition.core.TSemi_t eval() {
			return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
		}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			// The forward's location annotation is read from the node Pnew returns for this
			// decorated context, so the forward reports this declaration's location.
			return ((NAGDcl) silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
			}
			}));
	}
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs () {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	/**
	 * This is the fully qualified production name; getType's error messages and Factory.toString
	 * use the same string.
	 */
	public String getName() {
		return "silver:compiler:extension:doc:core:docGlobalValueDclConcrete";
	}
	/**
	 * Each child is forced in slot order and unified with its declared nonterminal or terminal
	 * type. A SilverException raised during one check is rethrown as a TraceException that names
	 * the child, so the first bad child stops the method.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:DclComment"), Reflection.getType(getChild_comment()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:docGlobalValueDclConcrete'", s);
		}
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Global_kwd"), Reflection.getType(getChild__G_6()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:doc:core:docGlobalValueDclConcrete'", s);
		}
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_id()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:docGlobalValueDclConcrete'", s);
		}
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:doc:core:docGlobalValueDclConcrete'", s);
		}
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:doc:core:docGlobalValueDclConcrete'", s);
		}
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:docGlobalValueDclConcrete'", s);
		}
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:doc:core:docGlobalValueDclConcrete'", s);
		}
		try {
			if (!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:docGlobalValueDclConcrete'", s);
		}
		// The result type never depends on the children, but it is reached only after all eight
		// checks pass.
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Lets generic code build this production from arrays of children and annotations without
	 * calling the constructor directly.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		public Factory() {}
		
		@SuppressWarnings("unchecked")
		public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children must hold exactly the eight values in slot order (comment at 0, through
			// semi at 7), and annotations[0] must be the location.
			return new PdocGlobalValueDclConcrete(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		
		public final common.AppTypeRep getType() {
			// Curried function type: FunctionTypeRep(8, {"location"}) is applied to the eight
			// child types in slot order and then to Location, and the result is AGDcl.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(8, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:DclComment")), new common.BaseTypeRep("silver:compiler:definition:core:Global_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		
		public final String toString() {
			return "silver:compiler:extension:doc:core:docGlobalValueDclConcrete";
		}
	}
	
	/**
	 * One stateless factory instance is shared by all callers.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
	/**
	 * Sets up the docs collection attribute for this production. The null check creates the CAdocs
	 * holder only on the first call, and each call sets its base value again.
	 */
	static void initProductionAttributeDefinitions() {
		if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase( new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// The base value is a one-element list: Pcons of a single PdclCommentItem thunk onto
			// ConsCell.nil, which the collection attribute can then combine with other
			// contributions.
			return Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<silver.compiler.extension.doc.core.PdclCommentItem>(new common.Thunk.Evaluable<silver.compiler.extension.doc.core.PdclCommentItem>() { public final silver.compiler.extension.doc.core.PdclCommentItem eval() {
				// The item is built from the literal kind "global", the name child's name
				// attribute, the type child's unparse attribute, a filename thunk and the
				// decorated comment child, and each is passed lazily.
				return new silver.compiler.extension.doc.core.PdclCommentItem(new common.StringCatter("global"), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
				// The filename is found by taking the id child through Pnew, decorating its
				// location annotation against this context and reading that location's filename
				// attribute.
				return (common.StringCatter) ((NName) silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_id))).getAnno_silver_core_location().decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
				}
				}), context.childDecoratedLazy(i_comment));
			}
			}), ConsCell.nil);
		}
		});
	}
	/**
	 * Rebuilds a node from an AST description: rules is passed on to Reflection.reify for each
	 * child, and resultType is the type the caller expects.
	 */
	public static PdocGlobalValueDclConcrete reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The two annotation arrays are parallel; this is enforced only when Java assertions are
		// enabled.
		assert (annotationNames.length == annotationASTs.length);
		
		// The position of the location annotation within annotationASTs, which is valid only after
		// the names check below passes.
		final int ia_location = 0;
		
		// Check that the type of the AST as given matches the LHS of this production.
		final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
		// The check succeeds when the expected type unifies with AGDcl, for example an
		// unconstrained type variable or AGDcl itself; any other type throws SilverError.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:docGlobalValueDclConcrete AST.");
		}
		
		// Check if this is the production we expect.
		if (childASTs.length != 8) {
			// An AST with 7 or 9 children is rejected here, before any child is reified.
			throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:docGlobalValueDclConcrete expected 8 child(ren), but got " + childASTs.length + ".");
		}
		
		// Check that we support all the defined annotation(s)
		final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
		// Arrays.equals is order- and length-sensitive, so the AST must carry exactly the one name
		// silver:core:location and nothing else.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:docGlobalValueDclConcrete expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		// Each child is reified against its declared type in slot order. A failure is wrapped in a
		// ChildReifyTraceException that carries the child name, the total of 8 and the failing
		// index, so later children are not attempted.
		Object c_comment = null;
		try {
			c_comment = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:DclComment"), childASTs[0]);
		} catch (SilverException _ex){ throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docGlobalValueDclConcrete", "comment", 8, 0, _ex);}
		Object c_global = null;
		try {
			c_global = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Global_kwd"), childASTs[1]);
		} catch (SilverException _ex){ throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docGlobalValueDclConcrete", "_G_6", 8, 1, _ex);}
		Object c_id = null;
		try {
			c_id = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
		} catch (SilverException _ex){ throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docGlobalValueDclConcrete", "id", 8, 2, _ex);}
		Object c_colonColon = null;
		try {
			c_colonColon = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[3]);
		} catch (SilverException _ex){ throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docGlobalValueDclConcrete", "_G_4", 8, 3, _ex);}
		Object c_t = null;
		try {
			c_t = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
		} catch (SilverException _ex){ throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docGlobalValueDclConcrete", "t", 8, 4, _ex);}
		Object c_equal = null;
		try {
			c_equal = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[5]);
		} catch (SilverException _ex){ throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docGlobalValueDclConcrete", "_G_2", 8, 5, _ex);}
		Object c_e = null;
		try {
			c_e = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]);
		} catch (SilverException _ex){ throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docGlobalValueDclConcrete", "e", 8, 6, _ex);}
		Object c_semi = null;
		try {
			c_semi = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
		} catch (SilverException _ex){ throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docGlobalValueDclConcrete", "_G_0", 8, 7, _ex);}
		Object imp_silver_core_location = null;
		try {
			// The location is reified as Location from the single annotation AST; a failure is
			// reported by annotation name instead of by child index.
			imp_silver_core_location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
		} catch (SilverException _ex){ throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:docGlobalValueDclConcrete", "silver:core:location", _ex); }
		// All children are now concrete values rather than thunks, so the getters' demand calls
		// have nothing left to force.
		return new PdocGlobalValueDclConcrete(c_comment, c_global, c_id, c_colonColon, c_t, c_equal, c_e, c_semi, imp_silver_core_location);
	}
	
}
