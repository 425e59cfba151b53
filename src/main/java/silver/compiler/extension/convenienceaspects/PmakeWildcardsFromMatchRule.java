/*
 * Builds a pattern list made of one wildcard `_` pattern for each pattern found in a match rule's
 * pattern list, with each wildcard carrying the given location. `invoke` decorates a node holding
 * the two children so that its local `patList` and its `loc` child can be read lazily. It then
 * maps a wildcard-making function over the patterns collected from `patList` and hands the mapped
 * list, with the location, to `PmakePatternListFromListofPatterns`. The work stays inside thunks
 * until the caller forces it, and any failure is rethrown as a `TraceException` naming this
 * function.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.core.Isilver_core_Functor_List;
import silver.core.NLocation;
import silver.core.PbogusLoc;

public final class PmakeWildcardsFromMatchRule extends FunctionNode {
/**
 * Child indices used by `getChild`, `getChildLazy` and `childInheritedAttributes`, so they must
 * stay 0 and 1 in constructor argument order.
 */
public static final int i_mr = 0;
private Object child_mr;
/**
 * Forces the stored thunk once and writes the forced value back into the field, so later calls
 * skip re-evaluation.
 */
public final NMatchRule getChild_mr() { NMatchRule result = (NMatchRule)Util.demand(child_mr); child_mr = result; return result; }
public static final int i_loc = 1;
private Object child_loc;
public final NLocation getChild_loc() { NLocation result = (NLocation)Util.demand(child_loc); child_loc = result; return result; }
public static final int num_local_attrs = silver.compiler.extension.convenienceaspects.Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One inherited-attribute slot array per child, each sized to that child's nonterminal's inherited
 * attribute count.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
	childInheritedAttributes[i_mr] = new Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_inh_attrs];
	childInheritedAttributes[i_loc] = new Lazy[silver.core.NLocation.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = {
		-1,
		-1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

public final int getNumberOfChildren() {
	return 2;
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

public final String getName() {
	return "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule";
}

/**
 * Forces the child; `getChildLazy` below returns the same field unforced, and both return null for
 * an unknown index.
 */
public final Object getChild(final int i) {
	switch(i) {
	case i_mr: return getChild_mr();
	case i_loc: return getChild_loc();
	default: return null;
	}
}

public final Object getChildLazy(final int i) {
	switch(i) {
	case i_mr: return child_mr;
	case i_loc: return child_loc;
	default: return null;
	}
}

public final Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
public final Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

public final Lazy getLocal(final int i) { return localAttributes[i]; }

/**
 * Arguments are stored as given, possibly still unevaluated, and are forced only through the
 * getters.
 */
public PmakeWildcardsFromMatchRule(final Object a_mr, final Object a_loc) {
	this.child_mr = a_mr;
	this.child_loc = a_loc;
}

public static NPatternList invoke(final OriginContext originCtx, final Object c_mr, final Object c_loc) {
	try {
	// Decoration is needed so the local `patList` and the decorated `loc` child exist for the
	// thunks below.
	final DecoratedNode context = new PmakeWildcardsFromMatchRule(c_mr, c_loc).decorate(originCtx);
	return PmakePatternListFromListofPatterns.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
		// Map keeps the list length and ignores each element, so a rule with three patterns yields
		// three `_` wildcards.
		return new Isilver_core_Functor_List().getMember_map().<Object>invoke(originCtx, new Object[] { new NodeFactory<NPattern>() {
			@java.lang.Override
			public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
				// Each wildcard gets an underscore token with a bogus location, and the
				// undecorated `loc` child becomes the pattern's location.
				return new PwildcPattern(new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new TUnderScore_t(new StringCatter("_"), PbogusLoc.invoke(originCtx));
				}}), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
			}
			@java.lang.Override
			public final TypeRep getType() {
				// Type of the mapping function: one `Pattern` in, one `Pattern` out.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
			}
			@java.lang.Override
			public final String toString() { return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:159:8"; }
		}, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			// Collection starts from an empty accumulator (`ConsCell.nil`) over the undecorated
			// local `patList`.
			return PcollectPatternsFromPatternList.invoke(originCtx, Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule)), ConsCell.nil);
		}}) }, null);
	}}), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
	} catch(final Throwable t) {
		throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule", t);
	}
}
/**
 * Lets the function be passed as a value; `children[0]` is the match rule and `children[1]` the
 * location.
 */
public static final class Factory extends NodeFactory<NPatternList> {

	@java.lang.Override
	public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return PmakeWildcardsFromMatchRule.invoke(originCtx, children[0], children[1]);
	}

	@java.lang.Override
	public final AppTypeRep getType() {
		// Function type: `MatchRule` and `Location` in, `PatternList` out.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
	}

	@java.lang.Override
	public final String toString() { return "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule"; }
}
public static final NodeFactory<NPatternList> factory = new Factory();
}
