/*
 * Builds an undecorated Expr from a decorated Expr argument. invoke decorates a node around the
 * argument and asks isDecorable about the local et, using the env that the argument inherits. When
 * that holds, the result is a synthesized decorate … with {} expression around the local eRef. Its
 * tokens carry bogus locations, and the whole expression takes the argument's location. Otherwise
 * eRef is returned undecorated, with no wrapper.
 */
package silver.compiler.extension.patternmatching;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PdecorateExprWithEmpty;
import silver.compiler.definition.core.TDecorate_kwd;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.PisDecorable;
import silver.core.Alocation;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class PensureDecoratedExpr extends FunctionNode {
	public static final int i_e = 0;
/**
 * The local-attribute count from Init sizes the four per-local arrays alike; the locals et and
 * eRef are read through indices defined there.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr;
	public static final String[] occurs_local = new String [PensureDecoratedExpr.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes;
	public static final Lazy[] localAttributes = new Lazy[PensureDecoratedExpr.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PensureDecoratedExpr.num_local_attrs][];
	static {
		
		// One row for child 0, sized to the inherited attributes of Expr.
		childInheritedAttributes = new Lazy[1][];
		childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs]; 
	}
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PensureDecoratedExpr.num_local_attrs];
	/**
	 * Holds the argument lazily until getChild_e forces it and stores the resulting DecoratedNode
	 * back here.
	 */
	private Object e;
	
	public PensureDecoratedExpr(final Object e) {
		super();
		this.e = e;
		
	}
	
	
	public final DecoratedNode getChild_e() {
		// Forcing and storing back makes later calls reuse the same DecoratedNode instead of
		// evaluating the argument again.
		final DecoratedNode result = (DecoratedNode)Util.demand(this.e);
		this.e = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_e();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return PensureDecoratedExpr.num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return PensureDecoratedExpr.occurs_local[index]; }
	
	public String getName() {
	return "silver:compiler:extension:patternmatching:ensureDecoratedExpr";
}
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() { super(); }
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is read; the annotations array is not used.
			return PensureDecoratedExpr.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
		// The argument type is a decorated Expr, while the result is a plain Expr.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));}
		public final String toString() { return "silver:compiler:extension:patternmatching:ensureDecoratedExpr"; }
	};
	/**
	 * Any Throwable from decorating or from building the result is rethrown as a TraceException
	 * that names this function.
	 */
	public static NExpr invoke(final OriginContext originCtx, final Object e) {
		try {
		 // Decorating this node is what makes the locals et and eRef, and the argument's inherited
		 // env, reachable through context.
		 final DecoratedNode context = new PensureDecoratedExpr(e).decorate(originCtx);   
		 // isDecorable receives et undecorated and, as a thunk, the env inherited by child 0. On
		 // true, eRef is wrapped in PdecorateExprWithEmpty, whose four tokens hold the literal
		 // texts decorate, with, { and } at PbogusLoc. Its location is read from new applied to
		 // the decorated argument. On false, the conditional instead returns eRef undecorated.
		 return (NExpr)(PisDecorable.invoke(originCtx, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_patternmatching_Case_sv_1287_2_et__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr)), new Thunk(new Thunk.Evaluable<Object>() { @Override()
		public final Object eval() { return context.childDecorated(0).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr); }})).booleanValue()?new PdecorateExprWithEmpty(new Thunk(new Thunk.Evaluable<Object>() { @Override()
		public final Object eval() { return new TDecorate_kwd(new StringCatter("decorate"), PbogusLoc.invoke(originCtx)); }}), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_patternmatching_Case_sv_1288_2_eRef__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr)), new Thunk(new Thunk.Evaluable<Object>() { @Override()
		public final Object eval() { return new TWith_kwd(new StringCatter("with"), PbogusLoc.invoke(originCtx)); }}), new Thunk(new Thunk.Evaluable<Object>() { @Override()
		public final Object eval() { return new TLCurly_t(new StringCatter("{"), PbogusLoc.invoke(originCtx)); }}), new Thunk(new Thunk.Evaluable<Object>() { @Override()
		public final Object eval() { return new TRCurly_t(new StringCatter("}"), PbogusLoc.invoke(originCtx)); }}), new Thunk(new Thunk.Evaluable<Object>() { @Override()
		public final Object eval() { return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(0)))).getAnno_silver_core_location(); }})):(NExpr)(context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_1288_2_eRef__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr).undecorate())); } catch(final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:ensureDecoratedExpr", t); }}
}
