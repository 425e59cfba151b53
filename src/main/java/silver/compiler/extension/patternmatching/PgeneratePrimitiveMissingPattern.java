/*
 * Decides, for a list of decorated patterns, whether one missing primitive pattern can be
 * produced. invoke decorates a node holding that list and reads three locals of the decoration,
 * ints, flts and strs, each keyed by an index in Init. It then tests whether each list is empty in
 * a fixed order: ints first, then flts, then strs. When exactly one list is non-empty, the result
 * is just a pattern built lazily by the generator for that kind. Every other mix, including all
 * three empty, passes down a chain of failure thunks that ends in nothing. Factory exposes the
 * same function, with its type, for generic invocation.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

// silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern
// Maybe<Pattern> ::= patts::[Decorated Pattern]
public final class PgeneratePrimitiveMissingPattern extends FunctionNode {
/**
 * Slot of the single child, used by getChild and getChildLazy and as the position Factory reads
 * from its children array.
 */
public static final int i_patts = 0;

/**
 * The local count comes from Init and sizes the three per-local arrays below, so a key into them
 * must be below this value.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern;
/**
 * Names of the locals, indexed by the same keys as localAttributes; getNameOfLocalAttr reads them.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Holds one row per child, and there is exactly one child, patts.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Holds one entry for the one child, set to -1.
 */
public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Starts as whatever the caller passed, possibly an unevaluated thunk, and is replaced by the
 * forced list on the first getChild_patts call.
 */
private Object	patts;

public PgeneratePrimitiveMissingPattern(final Object patts) {
	super();
	this.patts = patts;
	
}
/**
 * Forces the child through Util.demand and writes the forced list back into the field, so later
 * calls and getChildLazy see the list instead of re-evaluating.
 */
public final ConsCell getChild_patts() {
	ConsCell result = (ConsCell)Util.demand(this.patts);
	this.patts = result;
	return result;
}

@Override
public Object getChild(final int index) {
	// Any index other than i_patts yields null, since the node has only one child.
	switch(index) {
	case i_patts: return this.getChild_patts();
	default: return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	// Returns the field as stored, which is the unforced value until getChild_patts has run once.
	switch(index) {
	case i_patts: return this.patts;
	default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 1;
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}

@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

@Override
public String getName() {
	return "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern";
}

// Yields a missing integer, float or string pattern when only one kind of primitive pattern occurs, otherwise nothing.
public static NMaybe invoke(final OriginContext originCtx, final Object patts) {
	try {
// Decorating first gives the later thunks one shared context, so the ints, flts and strs locals
// are read from the same decorated node.
final DecoratedNode context = (new PgeneratePrimitiveMissingPattern(patts)).decorate(originCtx);

	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	// Each local is wrapped in a thunk, so a list is read only when a branch actually tests it.
	Thunk intsExpr = new Thunk(new Thunk.Evaluable() {
	public final ConsCell eval() {
	return (ConsCell)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk fltsExpr = new Thunk(new Thunk.Evaluable() {
	public final ConsCell eval() {
	return (ConsCell)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk strsExpr = new Thunk(new Thunk.Evaluable() {
	public final ConsCell eval() {
	return (ConsCell)context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern);
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	// Every failing branch ends here, and evaluating it returns a fresh Pnothing.
	Thunk strsFail = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk errorFail = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)Util.<NMaybe>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:707:9\n")));
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk errorFailRef = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)errorFail.eval();
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)errorFailRef.eval();
}});
	return new Pnothing();
}}).eval();
}}).eval();
}}).eval();
}});
	// Outer match on ints. A non-empty ints list goes on to check that flts and strs are both
	// empty; an empty ints list falls to the float and string cases below.
	return new PatternLazy<ConsCell, NMaybe>() {
	public final NMaybe eval(final DecoratedNode context, final ConsCell __scrutineeIter) {
	ConsCell scrutinee = __scrutineeIter;
	if(!__scrutineeIter.nil()) {
	new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
	public final Integer eval() {
	return (Integer)scrutinee.head();
}});
	new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	public final ConsCell eval() {
	return scrutinee.tail();
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk intsTailFail = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)strsFail.eval();
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk intsTailFailRef = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)intsTailFail.eval();
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk intsTailFailOuter = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)intsTailFailRef.eval();
}});
	// With ints non-empty, a non-empty flts list means two primitive kinds occur, so it fails
	// through to nothing.
	return new PatternLazy<ConsCell, NMaybe>() {
	public final NMaybe eval(final DecoratedNode context, final ConsCell __scrutineeIter) {
	ConsCell scrutinee = __scrutineeIter;
	if(scrutinee.nil()) {
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk intsNilFail = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)intsTailFailOuter.eval();
}});
	// With ints non-empty and flts empty, strs decides. For example, two integer patterns and no
	// others reach the Just below, while ints plus any string pattern give nothing.
	return new PatternLazy<ConsCell, NMaybe>() {
	public final NMaybe eval(final DecoratedNode context, final ConsCell __scrutineeIter) {
	ConsCell scrutinee = __scrutineeIter;
	if(scrutinee.nil()) {
	// The Just wraps a thunk, so PgenerateMissingIntegerPattern runs only when the contained
	// pattern is demanded. It gets the lazy ints local, which is not forced here, and the value 0.
	return new Pjust(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
	return PgenerateMissingIntegerPattern.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern), 0);
}}));
	}
	// Reached when strs is non-empty alongside ints, and it resolves to nothing.
	return (NMaybe)intsNilFail.eval();
}}.eval(context, (ConsCell)strsExpr.eval());
}}).eval();
	}
	// Reached when flts is non-empty alongside ints, and it resolves to nothing.
	return (NMaybe)intsTailFailOuter.eval();
}}.eval(context, (ConsCell)fltsExpr.eval());
}}).eval();
}}).eval();
}}).eval();
}
// From here on, ints is empty, so only a float-only or string-only list can still produce a
// pattern.
if(scrutinee.nil()) {
return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk fltsNilFail = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)strsFail.eval();
}});
	// Match on flts with ints known to be empty.
	return new PatternLazy<ConsCell, NMaybe>() {
	public final NMaybe eval(final DecoratedNode context, final ConsCell __scrutineeIter) {
	ConsCell scrutinee = __scrutineeIter;
	// With flts non-empty, strs must be empty for a float pattern to be generated.
	if(!__scrutineeIter.nil()) {
	new Thunk<Float>(new Thunk.Evaluable<Float>() {
	public final Float eval() {
	return (Float)scrutinee.head();
}});
	new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	public final ConsCell eval() {
	return scrutinee.tail();
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk fltsTailFail = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)fltsNilFail.eval();
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk fltsTailFailRef = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)fltsTailFail.eval();
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk fltsTailFailOuter = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)fltsTailFailRef.eval();
}});
	return new PatternLazy<ConsCell, NMaybe>() {
	public final NMaybe eval(final DecoratedNode context, final ConsCell __scrutineeIter) {
	ConsCell scrutinee = __scrutineeIter;
	if(scrutinee.nil()) {
	// Again built lazily, here from the lazy flts local and 0.0f.
	return new Pjust(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
	return PgenerateMissingFloatPattern.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern), 0.0f);
}}));
	}
	// Floats together with strings yield nothing.
	return (NMaybe)fltsTailFailOuter.eval();
}}.eval(context, (ConsCell)strsExpr.eval());
}}).eval();
}}).eval();
}}).eval();
}
// With ints and flts both empty, only strs is left to test.
if(scrutinee.nil()) {
return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk strsNilFail = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)fltsNilFail.eval();
}});
	return new PatternLazy<ConsCell, NMaybe>() {
	public final NMaybe eval(final DecoratedNode context, final ConsCell __scrutineeIter) {
	ConsCell scrutinee = __scrutineeIter;
	// A non-empty strs list here is the only primitive kind present, so no further check follows.
	if(!__scrutineeIter.nil()) {
	new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	public final StringCatter eval() {
	return (StringCatter)scrutinee.head();
}});
	new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	public final ConsCell eval() {
	return scrutinee.tail();
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	Thunk strsTailFail = new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)strsNilFail.eval();
}});
	return (NMaybe)new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	new Thunk(new Thunk.Evaluable() {
	public final NMaybe eval() {
	return (NMaybe)strsTailFail.eval();
}});
	// Built lazily from the lazy strs local and an empty StringCatter.
	return new Pjust(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
	return PgenerateMissingStringPattern.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern), new StringCatter(""));
}}));
}}).eval();
}}).eval();
}
	// All three lists are empty, so there is nothing to generate and the result is nothing.
	return (NMaybe)strsNilFail.eval();
}}.eval(context, (ConsCell)strsExpr.eval());
}}).eval();
}
	// Fallback of the flts match when neither of its cases returns, and it resolves to nothing.
	return (NMaybe)fltsNilFail.eval();
}}.eval(context, (ConsCell)fltsExpr.eval());
}}).eval();
}
	// Fallback of the outer ints match, resolving to nothing through the shared failure thunk.
	return (NMaybe)strsFail.eval();
}}.eval(context, (ConsCell)intsExpr.eval());
}}).eval();
}}).eval();
}}).eval();
}}).eval();
	} catch(Throwable __t) {
		// Any Throwable raised while building or evaluating the result is rethrown wrapped with
		// this function's name, which adds a frame to the evaluation trace.
		throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern", __t);
	}
}

/**
 * Shared instance through which callers invoke the function generically, without referring to this
 * class.
 */
public static final NodeFactory<NMaybe> factory = new Factory();

public static final class Factory extends NodeFactory<NMaybe> {
	public Factory() { super(); }
	@Override
	public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Only the first child is read, and any annotations passed in are ignored.
		return PgeneratePrimitiveMissingPattern.invoke(originCtx, children[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Describes a one-argument function from a list of decorated Pattern to Maybe Pattern,
		// matching the signature in the class comment.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern";
	}
}}
