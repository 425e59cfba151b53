/*
 * Represents an aspect production declaration with a documentation comment in front of it, as a
 * tree node. The six children are held lazily and forced on first access. The node forwards to a
 * plain aspect production declaration that drops the comment. The tables of attribute definitions
 * are static and shared by every instance. initProductionAttributeDefinitions must fill the docs
 * entry before any instance is asked for it. New nodes come from the constructor, from Factory
 * with positional arrays, or from reify, which checks an AST's shape before rebuilding the
 * children from it.
 */
package silver.compiler.extension.doc.core;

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
import silver.compiler.definition.core.NAspectProductionSignature;
import silver.compiler.definition.core.NProductionBody;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PaspectProductionDcl;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TProduction_kwd;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pnew;

/**
 * A production of nonterminal AGDcl. Its children, in order, are comment, aspect keyword,
 * production keyword, id, signature and body, and it has one location annotation.
 */
public final class PdocAspectProductionDcl extends NAGDcl {
	/**
	 * Child indices used by getChild, getChildLazy, childTypes and the decorated context; the two
	 * keyword children keep the names _G_4 and _G_3.
	 */
	public static final int i_comment = 0;
	public static final int i__G_4 = 1;
	public static final int i__G_3 = 2;
	public static final int i_id = 3;
	public static final int i_ns = 4;
	public static final int i_body = 5;
	/**
	 * Java classes of the children, in the same order as the index constants above.
	 */
	public static final Class<?>[] childTypes = { NDclComment.class, TAspect_kwd.class, TProduction_kwd.class, NQName.class, NAspectProductionSignature.class, NProductionBody.class };
	/**
	 * Number of local attributes, taken from Init; it sizes the three local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_docAspectProductionDcl;
	public static final String[] occurs_local = new String[PdocAspectProductionDcl.num_local_attrs];
	/**
	 * Inherited attribute definitions supplied to the forward node, one slot per AGDcl inherited
	 * attribute.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One row per child, holding the inherited attribute definitions given to that child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	static {
		// Only rows 0, 3, 4 and 5 are allocated; rows 1 and 2 (the keyword tokens) stay null, so
		// getChildInheritedAttributes returns null for them.
		childInheritedAttributes[0] = new Lazy[NDclComment.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NAspectProductionSignature.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NProductionBody.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[PdocAspectProductionDcl.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PdocAspectProductionDcl.num_local_attrs][];
	/**
	 * Each child field holds either a finished value or a thunk; the typed getters overwrite it
	 * with the demanded value, so later reads skip the evaluation.
	 */
	private Object child_comment;
	private Object child_aspectKwd;
	private Object child_productionKwd;
	private Object child_id;
	private Object child_ns;
	private Object child_body;
	/**
	 * Stores the children unforced, so building the node never evaluates a child thunk; location
	 * goes to the NAGDcl superclass.
	 */
	public PdocAspectProductionDcl(final Object c_comment, final Object c_aspectKwd, final Object c_productionKwd, final Object c_id, final Object c_ns, final Object c_body, final Object location) {
		super(location);
		this.child_comment = c_comment;
		this.child_aspectKwd = c_aspectKwd;
		this.child_productionKwd = c_productionKwd;
		this.child_id = c_id;
		this.child_ns = c_ns;
		this.child_body = c_body;
	}
	/**
	 * Takes an origin argument but does not use it; the result is the same as calling the
	 * constructor directly.
	 */
	public static PdocAspectProductionDcl rtConstruct(final NOriginInfo origin, final Object c_comment, final Object c_aspectKwd, final Object c_productionKwd, final Object c_id, final Object c_ns, final Object c_body, final Object location) { return new PdocAspectProductionDcl(c_comment, c_aspectKwd, c_productionKwd, c_id, c_ns, c_body, location); }
	/**
	 * Util.demand forces a pending thunk and the result is written back into the field before the
	 * cast, so each child is evaluated at most once through these getters.
	 */
	public final NDclComment getChild_comment() { return (NDclComment)(child_comment = Util.demand(child_comment)); }
	public final TAspect_kwd getChild__G_4() { return (TAspect_kwd)(child_aspectKwd = Util.demand(child_aspectKwd)); }
	public final TProduction_kwd getChild__G_3() { return (TProduction_kwd)(child_productionKwd = Util.demand(child_productionKwd)); }
	public final NQName getChild_id() { return (NQName)(child_id = Util.demand(child_id)); }
	public final NAspectProductionSignature getChild_ns() { return (NAspectProductionSignature)(child_ns = Util.demand(child_ns)); }
	public final NProductionBody getChild_body() { return (NProductionBody)(child_body = Util.demand(child_body)); }
	/**
	 * Forces and returns child i; any index outside 0–5 yields null rather than throwing.
	 */
	public final Object getChild(final int i) {
		switch(i) {
		case 0: return getChild_comment();
		case 1: return getChild__G_4();
		case 2: return getChild__G_3();
		case 3: return getChild_id();
		case 4: return getChild_ns();
		case 5: return getChild_body();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, which may be a thunk the caller must demand
	 * itself.
	 */
	public final Object getChildLazy(final int i) {
		switch(i) {
		case 0: return child_comment;
		case 1: return child_aspectKwd;
		case 2: return child_productionKwd;
		case 3: return child_id;
		case 4: return child_ns;
		case 5: return child_body;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 6; }
	/**
	 * All four lookups read the shared static tables by index, so each instance sees the
	 * definitions registered at initialisation.
	 */
	public Lazy getSynthesized(final int index) { return PdocAspectProductionDcl.synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(int attrKey) { return PdocAspectProductionDcl.localInheritedAttributes[attrKey]; }
	public Lazy[] getChildInheritedAttributes(int childIndex) { return PdocAspectProductionDcl.childInheritedAttributes[childIndex]; }
	/**
	 * Every instance forwards, and attributes with no definition here come from the node built by
	 * evalForward.
	 */
	public final boolean hasForward() { return true; }
	/**
	 * Builds the forward from fresh keyword tokens with the texts "aspect" and "production" and
	 * PbogusLoc locations, plus this node's id, signature and body (children 3, 4, 5) undecorated.
	 * The comment child is left out. Every argument is a thunk, so nothing is evaluated until the
	 * forward's children are demanded.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PaspectProductionDcl(new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() { return new TAspect_kwd(new StringCatter("aspect"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))); }
		}), new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() { return new TProduction_kwd(new StringCatter("production"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))); }
		}), Thunk.transformUndecorate(context.childDecoratedLazy(3)), Thunk.transformUndecorate(context.childDecoratedLazy(4)), Thunk.transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable<Object>() {
			// Copies the location annotation of this node onto the forward by reading it from the
			// undecorated node that Pnew returns for the context.
			public final Object eval() { return ((NAGDcl)Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location(); }
		}));
	}
	public Lazy getForwardInheritedAttributes(final int i) { return PdocAspectProductionDcl.forwardInheritedAttributes[i]; }
	public Lazy getLocal(final int i) { return PdocAspectProductionDcl.localAttributes[i]; }
	public final int getNumberOfLocalAttrs() { return PdocAspectProductionDcl.num_local_attrs; }
	public final String getNameOfLocalAttr(int index) { return PdocAspectProductionDcl.occurs_local[index]; }
	public final String getName() { return "silver:compiler:extension:doc:core:docAspectProductionDcl"; }
	/**
	 * Checks each child against its declared type by unification, in child order, and stops at the
	 * first mismatch. A failed unify becomes a SilverInternalError, and any SilverException is
	 * wrapped in a TraceException naming the child. Each check forces the child it tests.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DclComment"), Reflection.getType(this.getChild_comment())))
				throw new SilverInternalError("Unification failed.");
		}
		catch(final common.exceptions.SilverException e) { throw new TraceException("While constructing type of child 'comment' of production " + "'silver:compiler:extension:doc:core:docAspectProductionDcl'", e); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		}
		catch(final common.exceptions.SilverException e) { throw new TraceException("While constructing type of child '_G_4' of production " + "'silver:compiler:extension:doc:core:docAspectProductionDcl'", e); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Production_kwd"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		}
		catch(final common.exceptions.SilverException e) { throw new TraceException("While constructing type of child '_G_3' of production " + "'silver:compiler:extension:doc:core:docAspectProductionDcl'", e); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		}
		catch(final common.exceptions.SilverException e) { throw new TraceException("While constructing type of child 'id' of production " + "'silver:compiler:extension:doc:core:docAspectProductionDcl'", e); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AspectProductionSignature"), Reflection.getType(this.getChild_ns())))
				throw new SilverInternalError("Unification failed.");
		}
		catch(final common.exceptions.SilverException e) { throw new TraceException("While constructing type of child 'ns' of production " + "'silver:compiler:extension:doc:core:docAspectProductionDcl'", e); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionBody"), Reflection.getType(this.getChild_body())))
				throw new SilverInternalError("Unification failed.");
		}
		catch(final common.exceptions.SilverException e) { throw new TraceException("While constructing type of child 'body' of production " + "'silver:compiler:extension:doc:core:docAspectProductionDcl'", e); }
		// The production's result type is AGDcl whatever the children are.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Registers the base value of the docs collection attribute on AGDcl for this production. It
	 * creates the CAdocs slot only when it is still empty, so a definition already there is kept
	 * and only its base is set.
	 */
	static void initProductionAttributeDefinitions() {
		if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute)(PdocAspectProductionDcl.synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl])).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					// The item is made from the label "aspect production", the name attribute of
					// child 3 (id), the unparse attribute of child 4 (signature), a lazily
					// computed filename and the decorated comment child 0.
					public final Object eval() { return new PdclCommentItem(new StringCatter("aspect production"), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionSignature), new Thunk(new Thunk.Evaluable<Object>() {
						// The filename is read from the id's own location annotation, not this
						// node's, by decorating that Location and asking for its filename
						// attribute.
						public final Object eval() { return (StringCatter)(((NQName)Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(3))).getAnno_silver_core_location()).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location); }
					}), context.childDecoratedLazy(0)); }
				}), ConsCell.nil);
			}
		});
	}
	/**
	 * Rebuilds a node from an AST. It first checks that the requested type unifies with AGDcl,
	 * that there are exactly 6 child ASTs and that the annotations are exactly
	 * ["silver:core:location"]. It throws SilverError on any mismatch, before reifying any child.
	 */
	public static PdocAspectProductionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Runs only when Java assertions are enabled; otherwise unequal lengths fall through to
		// the annotation-name check below.
		assert(annotationNames.length == annotationASTs.length);
		// Reifies the children in index order inside its constructor, so the first child that
		// fails stops the rest.
		class ReificationHelper {
			private Object c_comment;
			private Object c_aspectKwd;
			private Object c_productionKwd;
			private Object c_id;
			private Object c_ns;
			private Object c_body;
			private Object a_location;
			private ReificationHelper(final ConsCell rules, final NAST[] _G_localChildren, final NAST[] _G_localAnnotations) {
				{
					int _G_num = 0;
					final BaseTypeRep _G_localTypeRep = (BaseTypeRep)new BaseTypeRep("silver:compiler:extension:doc:core:DclComment");
					try {
						// Reflection.reify converts the child AST into a value of the expected
						// type; a failure is wrapped with the production name, child name, child
						// count 6 and index.
						this.c_comment = Reflection.reify(rules, _G_localTypeRep, _G_localChildren[_G_num]);
					}
					catch(final SilverException _G_localException) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:docAspectProductionDcl", "comment", 6, 0, _G_localException); }
				}
				{
					int _G_num = 1;
					final BaseTypeRep _G_localTypeRep = (BaseTypeRep)new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd");
					try {
						this.c_aspectKwd = Reflection.reify(rules, _G_localTypeRep, _G_localChildren[_G_num]);
					}
					catch(final SilverException _G_localException) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:docAspectProductionDcl", "_G_4", 6, 1, _G_localException); }
				}
				{
					int _G_num = 2;
					final BaseTypeRep _G_localTypeRep = (BaseTypeRep)new BaseTypeRep("silver:compiler:definition:core:Production_kwd");
					try {
						this.c_productionKwd = Reflection.reify(rules, _G_localTypeRep, _G_localChildren[_G_num]);
					}
					catch(final SilverException _G_localException) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:docAspectProductionDcl", "_G_3", 6, 2, _G_localException); }
				}
				{
					int _G_num = 3;
					final BaseTypeRep _G_localTypeRep = (BaseTypeRep)new BaseTypeRep("silver:compiler:definition:core:QName");
					try {
						this.c_id = Reflection.reify(rules, _G_localTypeRep, _G_localChildren[_G_num]);
					}
					catch(final SilverException _G_localException) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:docAspectProductionDcl", "id", 6, 3, _G_localException); }
				}
				{
					int _G_num = 4;
					final BaseTypeRep _G_localTypeRep = (BaseTypeRep)new BaseTypeRep("silver:compiler:definition:core:AspectProductionSignature");
					try {
						this.c_ns = Reflection.reify(rules, _G_localTypeRep, _G_localChildren[_G_num]);
					}
					catch(final SilverException _G_localException) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:docAspectProductionDcl", "ns", 6, 4, _G_localException); }
				}
				{
					int _G_num = 5;
					final BaseTypeRep _G_localTypeRep = (BaseTypeRep)new BaseTypeRep("silver:compiler:definition:core:ProductionBody");
					try {
						this.c_body = Reflection.reify(rules, _G_localTypeRep, _G_localChildren[_G_num]);
					}
					catch(final SilverException _G_localException) { throw new ChildReifyTraceException("silver:compiler:extension:doc:core:docAspectProductionDcl", "body", 6, 5, _G_localException); }
				}
				{
					int _G_num = 0;
					final BaseTypeRep _G_localTypeRep = (BaseTypeRep)new BaseTypeRep("silver:core:Location");
					try {
						// The only annotation is read from slot 0; the name check in reify has
						// already ensured that slot is location.
						this.a_location = Reflection.reify(rules, _G_localTypeRep, _G_localAnnotations[_G_num]);
					}
					catch(final SilverException _G_localException) { throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:docAspectProductionDcl", "silver:core:location", _G_localException); }
				}
			}
		}
		final BaseTypeRep _G_localTypeRep = (BaseTypeRep)new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		// resultType may hold type variables, and unify both tests compatibility and can bind them
		// to AGDcl.
		if(!TypeRep.unify(resultType, _G_localTypeRep))
			throw new SilverError(new StringBuilder().append("reify is constructing ").append(resultType.toString()).append(", but found ").append(_G_localTypeRep.toString()).append(" production silver:compiler:extension:doc:core:docAspectProductionDcl AST.").toString());
		// Guards the six index reads in the helper; a shorter array would otherwise fail with an
		// index error instead of this message.
		if(childASTs.length != 6)
			throw new SilverError(new StringBuilder().append("Production silver:compiler:extension:doc:core:docAspectProductionDcl expected ").append(6).append(" child(ren), but got ").append(childASTs.length).append(".").toString());
		final String[] expectedAnnotationNames = new String[]{ "silver:core:location" };
		// Order and spelling must match exactly; for example an empty array fails this check even
		// though location is the only annotation this production takes.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError(new StringBuilder().append("Production silver:compiler:extension:doc:core:docAspectProductionDcl expected ").append(Util.namesToString(expectedAnnotationNames, "no")).append(" annotation(s), but got ").append(Util.namesToString(annotationNames, "none")).append(".").toString());
		final ReificationHelper _G_helper = new ReificationHelper(rules, childASTs, annotationASTs);
		// Children are passed in constructor order, with the location annotation last.
		return new PdocAspectProductionDcl(_G_helper.c_comment, _G_helper.c_aspectKwd, _G_helper.c_productionKwd, _G_helper.c_id, _G_helper.c_ns, _G_helper.c_body, _G_helper.a_location);
	}
	/**
	 * Builds nodes from positional arrays: _ch must have at least six entries in child order and
	 * _anno must hold location at index 0. originCtx is ignored.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] _ch, final Object[] _anno) { return new PdocAspectProductionDcl(_ch[0], _ch[1], _ch[2], _ch[3], _ch[4], _ch[5], _anno[0]); }
		public final AppTypeRep getType() {
			// A curried function type over the six child types and then the Location annotation,
			// returning AGDcl; FunctionTypeRep(6, {"location"}) records six positional parameters
			// and one named one.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{ "location" }), new BaseTypeRep("silver:compiler:extension:doc:core:DclComment")), new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd")), new BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:AspectProductionSignature")), new BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		/**
		 * Gives the full production name, matching getName on the node.
		 */
		public final String toString() { return "silver:compiler:extension:doc:core:docAspectProductionDcl"; }
	}
	/**
	 * One shared Factory instance, through which callers build this production from arrays without
	 * naming the class.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
}
