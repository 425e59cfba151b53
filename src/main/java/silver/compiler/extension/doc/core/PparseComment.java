/*
 * Produces the doc comment for a declaration, or a shared empty comment when doc parsing is
 * switched off. invoke decorates a node over the command-line configuration conf and the raw
 * comment token body, then checks conf's parseDocs flag. When the flag is true, the result is the
 * node's comment local attribute, undecorated; otherwise it is the global empty comment. Because
 * the choice is a conditional, the local, and with it any work on body, is demanded only when the
 * flag is true. Errors are rethrown as a TraceException naming the function.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.extension.doc.core.doclang.NDclComment;

public final class PparseComment extends FunctionNode {

	/**
	 * conf is slot 0 and must be a decorated CmdArgs; body is slot 1 and holds the DocComment_t
	 * token.
	 */
	public static final int i_conf = 0;
	
	public static final int i_body = 1;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_parseComment;
	
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {-1, -1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object conf;

	private Object body;

	public PparseComment(Object conf, Object body) {
		super();
		this.conf = conf;
		this.body = body;
	}

	/**
	 * Forces conf once and caches the decorated arguments in the field, replacing the thunk.
	 */
	public final DecoratedNode getChild_conf() {
		DecoratedNode result = (DecoratedNode) Util.demand(conf);
		conf = result;
		return result;
	}

	/**
	 * body is a terminal token, not a node, so it is cast to TDocComment_t rather than
	 * DecoratedNode.
	 */
	public final TDocComment_t getChild_body() {
		TDocComment_t result = (TDocComment_t) Util.demand(body);
		body = result;
		return result;
	}

	@Override
	public Object getChild(int index) {
		switch(index) {
		case 0: return getChild_conf();
		case 1: return getChild_body();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch(index) {
		case 0: return conf;
		case 1: return body;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:parseComment";
	}

	public static NDclComment invoke(final OriginContext originCtx, Object conf, Object body) {
		try {
		final DecoratedNode context = new PparseComment(conf, body).decorate(originCtx);
		// localDecorated decorates the comment local on this node, and undecorate returns a plain
		// DclComment, so both branches give the caller the same kind of value; the false branch
		// evaluates the global theEmptyDclComment thunk instead.
		return (((Boolean)((DecoratedNode)context.childAsIs(PparseComment.i_conf)).synthesized(silver.compiler.extension.doc.driver.Init.silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs)).booleanValue() ? (NDclComment)context.localDecorated(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment).undecorate() : (NDclComment)Util.<Object>uncheckedCast(silver.compiler.extension.doc.core.doclang.Init.global_theEmptyDclComment.eval()));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:parseComment", t);
		}
	}

	public static final NodeFactory<NDclComment> factory = new Factory();

	public static final class Factory extends NodeFactory<NDclComment> {
		public Factory() { super(); }
		@Override
		public final NDclComment invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the decorated CmdArgs and children[1] the comment token, matching
			// i_conf and i_body.
			return PparseComment.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds Decorated CmdArgs -> DocComment_t -> DclComment, the first parameter wrapped
			// in DecoratedTypeRep.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:parseComment";
		}
	}

}
