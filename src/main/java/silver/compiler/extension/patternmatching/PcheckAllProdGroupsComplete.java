/*
 * Scans a list of constructor pattern groups one element per call and returns a Maybe of a pattern
 * list. invoke wraps its four arguments in a node of this class and decorates it. The hdComplete,
 * hdProdPatt and numChildren locals are then read from that decorated node through Init slot
 * numbers. A nothing from hdComplete recurses on the tail, passing the other three children
 * through. A just stops the scan and yields the rebuilt list, and an empty list yields nothing.
 * Children are stored lazily, and each getter forces and caches its value on first use.
 */
package silver.compiler.extension.patternmatching;

/**
 * Walks the constructor pattern groups. For the first group whose completeness check
 * yields a pattern list, returns that list with its first numChildren patterns rebuilt
 * into a production application pattern. Returns nothing if every group is complete.
 */
public final class PcheckAllProdGroupsComplete extends common.FunctionNode {
/**
 * Positions of the four children. getChild, getChildLazy, the factory's argument array and the
 * childAsIs lookups in invoke all index by these, so they must stay 0 to 3 and match the
 * constructor's parameter order.
 */
public static final int i_conGrps = 0;
public static final int i_varPatts = 1;
public static final int i_env = 2;
public static final int i_flowEnv = 3;
/**
 * Count of local attributes for this function, taken from Init. The three local tables below are
 * sized by it and indexed by the same slot numbers that invoke passes to localDecorated and
 * localAsIs.
 */
public static final int num_local_attrs = silver.compiler.extension.patternmatching.Init.count_local__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One inherited-attribute table per child, indexed by child position. Only slot 3, the flow
 * environment, gets an array, sized to NFlowEnv's inherited attributes; it is the one child that
 * invoke reads back through childDecoratedLazy.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
static { childInheritedAttributes[3]= new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs]; }

public static final int[] childInhContextTypeVars =  { -1, -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Stores the four arguments as given, which may be thunks or already computed values. Nothing is
 * evaluated until a getter or getChild asks for it.
 */
public PcheckAllProdGroupsComplete(final Object p0, final Object p1, final Object p2, final Object p3) {
super();
child_conGrps = p0;
child_varPatts = p1;
child_env = p2;
child_flowEnv = p3;
}
private Object child_conGrps;
/**
 * Forces the stored group list with Util.demand and writes the result back into the field. Later
 * calls and getChildLazy then see the evaluated list instead of the original thunk.
 */
public final common.ConsCell getChild_conGrps() {
	common.ConsCell undecChild = (common.ConsCell) common.Util.demand(child_conGrps);
	child_conGrps = undecChild;
	return undecChild;
}
private Object child_varPatts;
/**
 * Same force-and-cache step as the group list, for the variable pattern lists.
 */
public final common.ConsCell getChild_varPatts() {
	common.ConsCell undecChild = (common.ConsCell) common.Util.demand(child_varPatts);
	child_varPatts = undecChild;
	return undecChild;
}
private Object child_env;
/**
 * env arrives already decorated, so the demanded value is cast straight to DecoratedNode and
 * cached like the other children.
 */
public final common.DecoratedNode getChild_env() {
	common.DecoratedNode dec = (common.DecoratedNode) common.Util.demand(child_env);
	child_env = dec;
	return dec;
}
private Object child_flowEnv;
/**
 * flowEnv is held as an undecorated NFlowEnv node, unlike env. This is why slot 3 of
 * childInheritedAttributes is the one table allocated.
 */
public final silver.compiler.definition.flow.env.NFlowEnv getChild_flowEnv() {
	silver.compiler.definition.flow.env.NFlowEnv result =
	    (silver.compiler.definition.flow.env.NFlowEnv) common.Util.demand(child_flowEnv);
	child_flowEnv = result;
	return result;
}
@Override
public Object getChild(final int i) {
	switch (i) {
		case i_conGrps: return getChild_conGrps();
		case i_varPatts: return getChild_varPatts();
		case i_env: return getChild_env();
		case i_flowEnv: return getChild_flowEnv();
		default: return null;
	}
}
@Override
public Object getChildLazy(final int i) {
	switch (i) {
		case i_conGrps: return child_conGrps;
		case i_varPatts: return child_varPatts;
		case i_env: return child_env;
		case i_flowEnv: return child_flowEnv;
		default: return null;
	}
}
@Override
public final int getNumberOfChildren() {
	// Fixed at four to match the i_ constants.
	return 4;
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int i) {
	// This lookup and the two below read static tables shared by every instance. Per-call values
	// other than the children come from the decorated node built in invoke.
	return localInheritedAttributes[i];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
}
@Override
public common.Lazy getLocal(final int i) {
	return localAttributes[i];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
	// Reads the slot's name from occurs_local. That array is sized to num_local_attrs, so an index
	// outside that range throws.
	return occurs_local[index];
}

@Override
public String getName() {
	// Same string as the Factory's toString and the literal in invoke's TraceException message.
	return "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete";
}

public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {
  public Factory() { }
  @Override
  public final silver.core.NMaybe invoke(final common.OriginContext origin, final Object[] ch, final Object[] an) {
    // Unpacks the child array by the i_ positions into the static invoke. The annotation array an
    // is not consulted.
    return silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.invoke(origin, ch[i_conGrps], ch[i_varPatts], ch[i_env], ch[i_flowEnv]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // Describes a four-argument function type applied in turn to its parameter types: [[[Decorated
    // Pattern]]], [[Decorated Pattern]], Decorated Env and FlowEnv. The result type is
    // Maybe<[Pattern]>, and the innermost application carries the first parameter.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
  }
  @Override
  public final String toString() {
    return "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete";
  }
}
/**
 * Single shared Factory. It holds no fields, so one instance serves every call.
 */
public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();


/**
 * Every call builds and decorates a fresh node, so the locals read below belong to these
 * arguments. The recursive call for the tail builds its own node, so each step of the scan has a
 * separate decoration.
 */
public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object p0, final Object p1, final Object p2, final Object p3) {
try {
final common.DecoratedNode context = new silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete(p0,p1,p2,p3).decorate(originCtx);
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
// The group list is read as stored, without decoration, because only its cons structure is matched
// here.
final common.Thunk<common.ConsCell> conGrpsList = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) context.childAsIs(silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.i_conGrps); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
// Error fallback for a list that matches neither case. Being a thunk, its message is only built if
// it is forced.
final common.Thunk<silver.core.NMaybe> noMatch = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:991:5\n"))); } });
return (new common.PatternLazy<common.ConsCell, silver.core.NMaybe>() {

public final silver.core.NMaybe eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
// Non-empty list: only the tail is kept, for the recursive call. What is inspected next are the
// hdComplete and hdProdPatt locals of the decorated node.
final common.ConsCell scrutinee = scrutineeIter; if (!scrutineeIter.nil()) {
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) scrutinee.head(); } });
final common.Thunk<common.ConsCell> tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return scrutinee.tail(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
// Failure continuations are chained. Each fallback thunk forwards to the one outside it, so a
// failure at any depth ends in the nearest enclosing error message.
final common.Thunk<silver.core.NMaybe> noMatchRest = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) noMatch.eval(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) noMatchRest.eval(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
// rest is the tail, evaluated lazily. It is only forced when hdComplete is nothing and the
// recursion needs it.
final common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) tail.eval(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
// completeness result for the head group
final common.Thunk<common.DecoratedNode> hd = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return context.localDecorated(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_988_2_hdComplete__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
// The hdProdPatt local is only forced inside the just branch. When hdComplete is nothing, it is
// never evaluated.
final common.Thunk<common.DecoratedNode> pp = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return (common.DecoratedNode) context.localAsIs(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_976_2_hdProdPatt__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
// Raised when hdComplete, after following every forward, is neither just nor nothing.
final common.Thunk<silver.core.NMaybe> noMatchProd = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:994:7\n"))); } });
return (new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {

public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
// Matches on the undecorated node. If it is neither just nor nothing but has a forward, the loop
// retries with the forwarded tree. Only a node without a forward reaches noMatchProd.
while (true) { final common.DecoratedNode scrutinee = scrutineeIter; final common.Node scrutineeNode = scrutinee.undecorate(); if (scrutineeNode instanceof silver.core.Pjust) {
// Child 0 of just is the pattern list that is split at numChildren below.
final common.Thunk<common.ConsCell> plstThunk = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) scrutinee.childAsIs(0); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
final common.Thunk<silver.core.NMaybe> noMatchPlst = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) noMatchProd.eval(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
// Fallback for when hdProdPatt, after all forwards, is not prodAppPattern_named. It raises an
// error instead of producing a result.
final common.Thunk<silver.core.NMaybe> noMatchAppPattern = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) (
//catch all case for anything besides a named production pattern
 new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) noMatchPlst.eval(); } });
return (silver.core.NMaybe) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Should not have anything but prodAppPattern_named here"))); } }).eval()); } });
return (new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {

public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
// Same forwarding loop as the hdComplete match. A non-named node that forwards is replaced by its
// forward and tested again.
while (true) { final common.DecoratedNode scrutinee = scrutineeIter; final common.Node scrutineeNode = scrutinee.undecorate(); if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PprodAppPattern_named) {
// Only the production name, child 0, is taken from the named pattern to build the new one.
final common.Thunk<common.DecoratedNode> qnameThunk = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return scrutinee.childDecorated(0); } });
new common.Thunk<silver.compiler.definition.core.TLParen_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TLParen_t>() { public final silver.compiler.definition.core.TLParen_t eval() { return (silver.compiler.definition.core.TLParen_t) scrutinee.childAsIs(1); } });
new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return scrutinee.childDecorated(2); } });
new common.Thunk<silver.compiler.definition.core.TComma_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TComma_t>() { public final silver.compiler.definition.core.TComma_t eval() { return (silver.compiler.definition.core.TComma_t) scrutinee.childAsIs(3); } });
new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return scrutinee.childDecorated(4); } });
new common.Thunk<silver.compiler.definition.core.TRParen_t>(new common.Thunk.Evaluable<silver.compiler.definition.core.TRParen_t>() { public final silver.compiler.definition.core.TRParen_t eval() { return (silver.compiler.definition.core.TRParen_t) scrutinee.childAsIs(5); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
final common.Thunk<silver.core.NMaybe> noMatchQname = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) noMatchAppPattern.eval(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
final common.Thunk<silver.core.NMaybe> noMatchTail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) noMatchQname.eval(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
final common.Thunk<silver.core.NMaybe> noMatchHead = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) noMatchTail.eval(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
final common.Thunk<silver.core.NMaybe> noMatchEnd = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) noMatchHead.eval(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
final common.Thunk<silver.core.NMaybe> noMatchAll = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) noMatchEnd.eval(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) noMatchAll.eval(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
// qname stays decorated here. transformUndecorate strips the decoration when it is placed into the
// new PprodAppPattern.
final common.Thunk<common.DecoratedNode> qname = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { return (common.DecoratedNode) qnameThunk.eval(); } });
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
// With numChildren 2 and plst [a, b, c], the result is just([p, c]). Here p is
// prodAppPattern(qname, "(", buildPatternList([a, b]), ")"), with bogus locations for the new
// tokens. The list shrinks by numChildren minus one, and numChildren is read lazily from its
// local.
final common.Thunk<common.ConsCell> plst = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return (common.ConsCell) plstThunk.eval(); } });
// rebuild the production pattern from its first numChildren patterns, keep the remaining patterns after it
return (new silver.core.Pjust(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pcons.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.extension.patternmatching.PprodAppPattern(common.Thunk.transformUndecorate(qname), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), silver.core.PbogusLoc.invoke(originCtx)); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.extension.patternmatching.PbuildPatternList.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Ptake.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_977_2_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete), plst); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PbogusLoc.invoke(originCtx); } })); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), silver.core.PbogusLoc.invoke(originCtx)); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PbogusLoc.invoke(originCtx); } })); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.Pdrop.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_Case_sv_977_2_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete), plst); } })); } })));
} }).eval());
} }).eval());
} }).eval());
} }).eval());
} }).eval());
} }).eval());
} }).eval());
} }).eval());
} if(!scrutineeIter.undecorate().hasForward()) { return noMatchAppPattern.eval(); } scrutineeIter = scrutineeIter.forward();}
}
}.eval(context, pp.eval()));
} }).eval());
} }).eval());
} if (scrutineeNode instanceof silver.core.Pnothing) {
// head group is complete, so check the remaining groups
return (new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() { return (silver.core.NMaybe) noMatchProd.eval(); } });
// Recursion on the tail. varPatts and env are passed as stored without forcing, while flowEnv is
// undecorated first so the new node decorates it again. A list of n groups whose hdComplete is
// nothing thus makes n nested calls before reaching the empty case.
return silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.invoke(originCtx, rest, context.childAsIsLazy(silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.i_varPatts), context.childAsIsLazy(silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.i_env), common.Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.i_flowEnv))); } }).eval()); } if(!scrutineeIter.undecorate().hasForward()) { return noMatchProd.eval(); } scrutineeIter = scrutineeIter.forward();}
}
}.eval(context, hd.eval()));
} }).eval());
} }).eval());
} }).eval());
} }).eval());
} }).eval());
} }).eval());
}
// An empty list gives nothing, whether it was empty from the start or every hdComplete before it
// was nothing.
if (scrutinee.nil()) {
return new silver.core.Pnothing();
}
return noMatch.eval();
}
}.eval(context, conGrpsList.eval()));
} }).eval());
} }).eval());
} catch (Throwable t) {
  // Wraps any failure raised while the result is computed with the function name, and nested
  // recursive calls each add a layer. Errors raised later, while forcing the lazy fields inside a
  // returned just, happen outside this try and are not wrapped.
  throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete", t);
}
}}
