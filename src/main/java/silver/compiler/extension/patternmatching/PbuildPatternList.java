/*
 * Converts a list of Pattern values plus one Location into a PatternList tree, with one list node
 * per element. invoke wraps the two arguments in a new PbuildPatternList node and decorates it,
 * then pattern-matches on the plst child. An empty list yields PpatternList_nil, and a non-empty
 * list yields PpatternList_more whose tail is a recursive call on the rest of the list. The other
 * members are the FunctionNode plumbing that the runtime uses to reach children, locals and
 * attribute tables by index. Factory lets callers invoke the function through a generic
 * NodeFactory with an array of children.
 */
package silver.compiler.extension.patternmatching;

import common.FunctionNode;

import silver.core.NLocation;

public final class PbuildPatternList extends FunctionNode {

	/**
	 * Child indices; they must agree with the constructor's argument order, the cases in getChild
	 * and getChildLazy, and children[0] and children[1] in Factory.invoke.
	 */
	public static final int i_plst = 0;
	public static final int i_loc = 1;
	
	/**
	 * Tables shared by every node of this function; num_local_attrs comes from a count held in
	 * Init, so occurs_local and both local arrays have one slot per local attribute.
	 */
	public static final int num_local_attrs = silver.compiler.extension.patternmatching.Init.count_local__ON__silver_compiler_extension_patternmatching_buildPatternList;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child; only the loc row (index 1) is allocated below, sized to the inherited
	 * attributes of Location, and the plst row is left null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs]; 
	static {
	childInheritedAttributes[1] = new common.Lazy[NLocation.num_inh_attrs];
	}
	private Object child_plst;
	/**
	 * Forces the possibly lazy child with Util.demand and writes the forced value back into the
	 * field, so later calls return it without evaluating a thunk again.
	 */
	public final common.ConsCell getChild_plst() {
		common.ConsCell u = (common.ConsCell) common.Util.demand(this.child_plst);
		child_plst = u;
		return u;
	}	private Object child_loc;
	public final silver.core.NLocation getChild_loc() {
		silver.core.NLocation u = (silver.core.NLocation) common.Util.demand(this.child_loc);
		child_loc = u;
		return u;
	}
	public PbuildPatternList(Object c_plst, Object c_loc) {
		super();
		child_plst = c_plst;
		child_loc = c_loc;
	}	
	/**
	 * Returns forced children, while getChildLazy returns whatever is stored, thunk or value,
	 * without forcing it; any index other than 0 or 1 gives null in both.
	 */
	public final Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_plst();
			case 1: return getChild_loc();
			default: return null;
		}
	}
	public final Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_plst;
			case 1: return child_loc;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:compiler:extension:patternmatching:buildPatternList";
	}
	/**
	 * Shared factory instance, so callers can apply this function through NodeFactory without
	 * knowing its arity.
	 */
	public static final common.NodeFactory<silver.compiler.extension.patternmatching.NPatternList> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.extension.patternmatching.NPatternList> {
		public Factory() {}
		public final silver.compiler.extension.patternmatching.NPatternList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PbuildPatternList.invoke(originCtx, children[0], children[1]);
		}
		public final common.AppTypeRep getType() {
			// Runtime type of the function: a two-argument function type applied to [Pattern] and
			// Location, giving PatternList.
			return new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.FunctionTypeRep(2, new String[]{}),
							new common.AppTypeRep(
								new common.BaseTypeRep("[]"),
								new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))),
						new common.BaseTypeRep("silver:core:Location")),
					new common.BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:buildPatternList";
		}
	}

	/**
	 * Decorates a fresh node for the arguments so the body can read them through context; any
	 * Throwable raised while building the result is rethrown as a TraceException naming this
	 * function.
	 */
	public static silver.compiler.extension.patternmatching.NPatternList invoke(final common.OriginContext originCtx, final Object c_plst, final Object c_loc) {
		try {
		final common.DecoratedNode context = (common.DecoratedNode) new PbuildPatternList(c_plst, c_loc).decorate(originCtx);
		return (silver.compiler.extension.patternmatching.NPatternList)
		
		/* Silver code */
		new common.Thunk<silver.compiler.extension.patternmatching.NPatternList>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPatternList>() {
public final silver.compiler.extension.patternmatching.NPatternList eval() {
// Reads the plst child as is, without decorating it; this list is the value being matched.
common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)(common.ConsCell)context.childAsIs(silver.compiler.extension.patternmatching.PbuildPatternList.i_plst);}});
return (silver.compiler.extension.patternmatching.NPatternList)
	
	/* Pattern matches and case expression */
	new common.Thunk<silver.compiler.extension.patternmatching.NPatternList>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPatternList>() {
public final silver.compiler.extension.patternmatching.NPatternList eval() {
	/* Common fail code block definition */
common.Thunk<silver.compiler.extension.patternmatching.NPatternList> match_fail = new common.Thunk<silver.compiler.extension.patternmatching.NPatternList>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPatternList>() {
public final silver.compiler.extension.patternmatching.NPatternList eval() {
return (silver.compiler.extension.patternmatching.NPatternList)common.Util.<silver.compiler.extension.patternmatching.NPatternList>uncheckedCast(
	silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching PatternTypes.sv:406:9\n") ));}});
return new common.PatternLazy<common.ConsCell, silver.compiler.extension.patternmatching.NPatternList>(){
public final silver.compiler.extension.patternmatching.NPatternList eval(common.DecoratedNode context, common.ConsCell match_expression_sub) {
common.ConsCell scrutinee = match_expression_sub;
// Head and tail are thunks, so scrutinee.head() and scrutinee.tail() run only when the built
// node's children are demanded.
common.Thunk<silver.compiler.extension.patternmatching.NPattern> match_1_head = new common.Thunk<silver.compiler.extension.patternmatching.NPattern>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPattern>() {
public final silver.compiler.extension.patternmatching.NPattern eval() {
return (silver.compiler.extension.patternmatching.NPattern)(silver.compiler.extension.patternmatching.NPattern)scrutinee.head();}});
common.Thunk<common.ConsCell> match_1_tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)scrutinee.tail();}});
	/* head :: tail */
if(!scrutinee.nil()){
return (silver.compiler.extension.patternmatching.NPatternList)
	new common.Thunk<silver.compiler.extension.patternmatching.NPatternList>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPatternList>() {
public final silver.compiler.extension.patternmatching.NPatternList eval() {
common.Thunk<silver.compiler.extension.patternmatching.NPatternList> match_fail_1 = new common.Thunk<silver.compiler.extension.patternmatching.NPatternList>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPatternList>() {
public final silver.compiler.extension.patternmatching.NPatternList eval() {
return (silver.compiler.extension.patternmatching.NPatternList)match_fail.eval();}});
return (silver.compiler.extension.patternmatching.NPatternList)
	new common.Thunk<silver.compiler.extension.patternmatching.NPatternList>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPatternList>() {
public final silver.compiler.extension.patternmatching.NPatternList eval() {
new common.Thunk<silver.compiler.extension.patternmatching.NPatternList>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPatternList>() {
public final silver.compiler.extension.patternmatching.NPatternList eval() {
return (silver.compiler.extension.patternmatching.NPatternList)match_fail_1.eval();}});
return (silver.compiler.extension.patternmatching.NPatternList)
	new common.Thunk<silver.compiler.extension.patternmatching.NPatternList>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPatternList>() {
public final silver.compiler.extension.patternmatching.NPatternList eval() {
common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)match_1_tail.eval();}});
// Children of PpatternList_more in order: the head pattern, a synthesized comma token, the
// recursively built tail and the location.
return new silver.compiler.extension.patternmatching.PpatternList_more(
	new common.Thunk<silver.compiler.extension.patternmatching.NPattern>(new common.Thunk.Evaluable<silver.compiler.extension.patternmatching.NPattern>() {
public final silver.compiler.extension.patternmatching.NPattern eval() {
return (silver.compiler.extension.patternmatching.NPattern)match_1_head.eval();}}),
	new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The comma token is built here with text "," and a location from PbogusLoc, not from the loc
// child.
return new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), silver.core.PbogusLoc.invoke(originCtx));}}),
	new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The recursion is deferred inside this thunk, so the tail list is built only when the third child
// is demanded. The same loc child is passed down, so every node in the result carries one shared
// location.
return silver.compiler.extension.patternmatching.PbuildPatternList.invoke(originCtx, rest, common.Thunk.<silver.core.NLocation>transformUndecorate(context.childDecoratedLazy(silver.compiler.extension.patternmatching.PbuildPatternList.i_loc)));}}),
	common.Thunk.<silver.core.NLocation>transformUndecorate(context.childDecoratedLazy(silver.compiler.extension.patternmatching.PbuildPatternList.i_loc))
	);}}).eval();}}).eval();}}).eval();
}
	/* [] */
if(scrutinee.nil()){
// Empty case: the list ends with a nil node that carries the same location as the other nodes.
return new silver.compiler.extension.patternmatching.PpatternList_nil(common.Thunk.<silver.core.NLocation>transformUndecorate(context.childDecoratedLazy(silver.compiler.extension.patternmatching.PbuildPatternList.i_loc)));
}
return (silver.compiler.extension.patternmatching.NPatternList)match_fail.eval();}}.eval(context, (common.ConsCell)
	matchExpr.eval());}}).eval();}}).eval();
		} catch(Throwable t) {
// Wrapping puts the function name into the error trace and passes the original Throwable along
// with it.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:buildPatternList", t);
}}

}
