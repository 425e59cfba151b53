/*
 * Walks a list of required production names and returns a Maybe holding a pattern for the first
 * name whose call sees the local pattFound as false. invoke decorates a new node holding the given
 * patterns, the required names and an environment, then matches on requiredProds. An empty list
 * gives nothing. A non-empty list either recurses on its tail when pattFound is true, or stops
 * with just a prodAppPattern assembled from the locals firstProdQName and wildcards. Those three
 * locals are read by index from the decorated context. The remaining members are the FunctionNode
 * accessors and a NodeFactory wrapper.
 */
package silver.compiler.extension.patternmatching;

import common.FunctionNode;

public final class PcheckAllProdsRepresented extends FunctionNode {

	/**
	 * Child indices; they must agree with the constructor's argument order, getChild and
	 * getChildLazy, and children[0..2] in Factory.invoke.
	 */
	public static final int i_givenPatts = 0;
	public static final int i_requiredProds = 1;
	public static final int i_env = 2;
	
	/**
	 * Attribute tables shared by every node of this function; the local arrays are sized from the
	 * count in Init, and childInheritedAttributes has one row per child.
	 */
	public static final int num_local_attrs = silver.compiler.extension.patternmatching.Init.count_local__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs]; 
	private Object child_givenPatts;
	/**
	 * Forces the lazy child once with Util.demand and caches the result in the field, so later
	 * calls skip evaluation.
	 */
	public final common.ConsCell getChild_givenPatts() {
		common.ConsCell u = (common.ConsCell) common.Util.demand(this.child_givenPatts);
		child_givenPatts = u;
		return u;
	}	private Object child_requiredProds;
	public final common.ConsCell getChild_requiredProds() {
		common.ConsCell u = (common.ConsCell) common.Util.demand(this.child_requiredProds);
		child_requiredProds = u;
		return u;
	}	private Object child_env;
	/**
	 * env is cast to DecoratedNode, so it must arrive already decorated, unlike the two list
	 * children.
	 */
	public final common.DecoratedNode getChild_env() {
		common.DecoratedNode u = (common.DecoratedNode) common.Util.demand(this.child_env);
		child_env = u;
		return u;
	}
	public PcheckAllProdsRepresented(Object c_givenPatts, Object c_requiredProds, Object c_env) {
		super();
		child_givenPatts = c_givenPatts;
		child_requiredProds = c_requiredProds;
		child_env = c_env;
	}	
	/**
	 * Returns forced children, while getChildLazy returns the stored value unforced; any index
	 * outside 0 to 2 gives null.
	 */
	public final Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_givenPatts();
			case 1: return getChild_requiredProds();
			case 2: return getChild_env();
			default: return null;
		}
	}
	public final Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_givenPatts;
			case 1: return child_requiredProds;
			case 2: return child_env;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	public final common.Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}
	public final common.Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}
	public final common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}
	public final String getName() {
		return "silver:compiler:extension:patternmatching:checkAllProdsRepresented";
	}
	public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {
		public Factory() {}
		public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PcheckAllProdsRepresented.invoke(originCtx, children[0], children[1], children[2]);
		}
		/**
		 * Runtime type: [Decorated Pattern] -> [String] -> Decorated Env -> Maybe Pattern, built
		 * as nested applications of a three-argument function type.
		 */
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.FunctionTypeRep(3, new String[]{}),
								new common.AppTypeRep(
									new common.BaseTypeRep("[]"),
									new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))),
							new common.AppTypeRep(
								new common.BaseTypeRep("[]"),
								new common.BaseTypeRep("String"))),
						new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))),
					new common.AppTypeRep(
						new common.BaseTypeRep("silver:core:Maybe"),
						new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:checkAllProdsRepresented";
		}
	}

	/**
	 * Decorates a fresh node so the body can read children and locals through context; any failure
	 * is rethrown as a TraceException naming this function.
	 */
	public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object c_givenPatts, final Object c_requiredProds, final Object c_env) {
		try {
		final common.DecoratedNode context = (common.DecoratedNode) new PcheckAllProdsRepresented(c_givenPatts, c_requiredProds, c_env).decorate(originCtx);
		return (silver.core.NMaybe)
		
		/* Silver code */
		new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
// The match is on requiredProds, not on givenPatts; in this body givenPatts and env are only
// passed on to the recursive call.
common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)(common.ConsCell)context.childAsIs(silver.compiler.extension.patternmatching.PcheckAllProdsRepresented.i_requiredProds);}});
return (silver.core.NMaybe)
	
	/* Pattern matches and case expression */
	new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
	/* Common fail code block definition */
common.Thunk<silver.core.NMaybe> match_fail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)common.Util.<silver.core.NMaybe>uncheckedCast(
	silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:1027:5\n") ));}});
return new common.PatternLazy<common.ConsCell, silver.core.NMaybe>(){
public final silver.core.NMaybe eval(common.DecoratedNode context, common.ConsCell match_expression_sub) {
common.ConsCell scrutinee = match_expression_sub;
	/* head :: rest */
if(!scrutinee.nil()){
new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
public final common.StringCatter eval() {
return (common.StringCatter)(common.StringCatter)scrutinee.head();}});
// Tail thunk for the non-empty case; rest below wraps it, so the recursive call receives the tail
// without forcing it here.
common.Thunk<common.ConsCell> match_1_tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)scrutinee.tail();}});
return (silver.core.NMaybe)
	new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
common.Thunk<silver.core.NMaybe> match_fail_1 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)match_fail.eval();}});
return (silver.core.NMaybe)
	new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)match_fail_1.eval();}});
return (silver.core.NMaybe)
	new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
public final silver.core.NMaybe eval() {
common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)match_1_tail.eval();}});
// pattFound is read from this call's own context, so each recursive call, with its shorter
// requiredProds, evaluates it anew. When it is true, the search moves on to rest, with givenPatts
// and env passed through as is; otherwise it stops with a just. For example, with [x, y, z], if
// pattFound is true in the call on [x, y, z] and false in the call on [y, z], the result is built
// in the second call and [z] is never examined.
return (((java.lang.Boolean)(context.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_1016_2_pattFound__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented))).booleanValue())?silver.compiler.extension.patternmatching.PcheckAllProdsRepresented.invoke(originCtx, context.childAsIsLazy(silver.compiler.extension.patternmatching.PcheckAllProdsRepresented.i_givenPatts), rest, context.childAsIsLazy(silver.compiler.extension.patternmatching.PcheckAllProdsRepresented.i_env)):new silver.core.Pjust(
	new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The result is a production application pattern: firstProdQName as the name, synthesized "(" and
// ")" tokens, wildcards as the arguments and a location from PbogusLoc; the parenthesis tokens
// also get bogus locations.
return new silver.compiler.extension.patternmatching.PprodAppPattern(
	common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_1015_2_firstProdQName__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented)),
	new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), silver.core.PbogusLoc.invoke(originCtx));}}),
	common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_1023_2_wildcards__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented)),
	new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), silver.core.PbogusLoc.invoke(originCtx));}}),
	new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return silver.core.PbogusLoc.invoke(originCtx);}}));}}));}}).eval();}}).eval();}}).eval();
}
	/* [] */
if(scrutinee.nil()){
// Empty list: every name was passed over because pattFound was true, so the result is nothing.
return new silver.core.Pnothing();
}
return (silver.core.NMaybe)match_fail.eval();}}.eval(context, (common.ConsCell)
	matchExpr.eval());}}).eval();}}).eval();
		} catch(Throwable t) {
// Wrapping puts this function's name into the error trace and passes the original Throwable along
// with it.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkAllProdsRepresented", t);
}}

}
