/*
 * Builds an undocumentedItem comment entry from a name f and a decorated declaration t. invoke
 * wraps both in a node, decorates it, and passes undocumentedItem four lazy values. These are f
 * itself, t's docUnparse attribute, t's grammarName, and the location annotation of t. None of
 * them is forced here; each is evaluated only when the resulting item asks for it. Failures
 * surface as a TraceException naming the function.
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
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Alocation;
import silver.core.Pnew;

public final class PmkUndocumentedItem extends FunctionNode {

	public static final int i_f = 0;
	
	/**
	 * t must hold an already decorated AGDcl: getChild_t casts the forced value to DecoratedNode,
	 * and invoke reads attributes from it directly.
	 */
	public static final int i_t = 1;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_mkUndocumentedItem;
	
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Outer array only, one slot per child; no inner arrays are created, since t arrives decorated
	 * and f is a string.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {-1, -1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object f;

	private Object t;

	public PmkUndocumentedItem(Object f, Object t) {
		super();
		this.f = f;
		this.t = t;
	}

	public final StringCatter getChild_f() {
		StringCatter result = (StringCatter) Util.demand(f);
		f = result;
		return result;
	}

	/**
	 * Forces t and caches the DecoratedNode in the field, so its thunk is evaluated at most once.
	 */
	public final DecoratedNode getChild_t() {
		DecoratedNode result = (DecoratedNode) Util.demand(t);
		t = result;
		return result;
	}

	@Override
	public Object getChild(int index) {
		switch(index) {
		case 0: return getChild_f();
		case 1: return getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch(index) {
		case 0: return f;
		case 1: return t;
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
		return "silver:compiler:extension:doc:core:mkUndocumentedItem";
	}

	public static NCommentItem invoke(final OriginContext originCtx, Object f, Object c_t) {
		try {
		final DecoratedNode context = new PmkUndocumentedItem(f, c_t).decorate(originCtx);
		// docUnparse is read lazily from t as it stands, so t keeps the decoration it arrived with
		// rather than being decorated again.
		return new PundocumentedItem(context.childAsIsLazy(PmkUndocumentedItem.i_f), context.childAsIsSynthesizedLazy(PmkUndocumentedItem.i_t, Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {
			public Object eval() {
				// grammarName is an inherited attribute of t, so it comes from the decoration t
				// already carries; the thunk defers the read until the item needs it.
				return ((DecoratedNode)context.childAsIs(PmkUndocumentedItem.i_t)).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		}), new Thunk(new Thunk.Evaluable() {
			public Object eval() {
				// The location is read from the result of new applied to t, cast to Alocation
				// because that type exposes getAnno_silver_core_location.
				return ((Alocation)Util.<Object>uncheckedCast(Pnew.invoke(originCtx, context.childAsIsLazy(PmkUndocumentedItem.i_t)))).getAnno_silver_core_location();
			}
		}));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:mkUndocumentedItem", t);
		}
	}

	public static final NodeFactory<NCommentItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NCommentItem> {
		public Factory() { super(); }
		@Override
		public final NCommentItem invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the name and children[1] the decorated declaration, matching i_f and
			// i_t.
			return PmkUndocumentedItem.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Builds String -> Decorated AGDcl -> CommentItem, with the second parameter wrapped
			// in DecoratedTypeRep.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AGDcl"))), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:mkUndocumentedItem";
		}
	}

}
