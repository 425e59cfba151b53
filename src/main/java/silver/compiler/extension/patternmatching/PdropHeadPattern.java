/*
 * Removes the first pattern from an AbstractMatchRule and keeps its condition and right-hand side.
 * invoke wraps the argument in a node, decorates it, and examines the decorated child. It follows
 * forwards until it reaches a matchRule production, splits that rule's pattern list into head and
 * tail, and builds a new matchRule from the tail. A rule with an empty pattern list, or a node
 * whose forwards never reach matchRule, comes back unchanged as the undecorated argument. Every
 * step is deferred in Thunks, and these run when invoke evaluates the outer thunk before
 * returning.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Alocation;
import silver.core.Perror;
import silver.core.Pnew;

public final class PdropHeadPattern extends FunctionNode {
	public static final int i_absRule = 0;
/**
 * The local-attribute count comes from Init and sizes occurs_local, localAttributes,
 * localInheritedAttributes and localInhContextTypeVars, so all four have the same length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_dropHeadPattern;
	public static final String[] occurs_local = new String [PdropHeadPattern.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes;
	public static final Lazy[] localAttributes = new Lazy[PdropHeadPattern.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PdropHeadPattern.num_local_attrs][];
	static {
		
		// Only child 0 exists, so one row is allocated, with one slot per inherited attribute of
		// AbstractMatchRule.
		childInheritedAttributes = new Lazy[1][];
		childInheritedAttributes[0] = new Lazy[NAbstractMatchRule.num_inh_attrs]; 
	}
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PdropHeadPattern.num_local_attrs];
	/**
	 * Holds either the unevaluated argument or, once getChild_absRule has run, the demanded rule
	 * itself.
	 */
	private Object absRule;
	
	public PdropHeadPattern(final Object absRule) {
		super();
		this.absRule = absRule;
		
	}
	
	
	public final NAbstractMatchRule getChild_absRule() {
		// Util.demand forces the value. Storing it back means later calls skip the evaluation, and
		// getChildLazy then also returns the forced rule.
		final NAbstractMatchRule result = (NAbstractMatchRule)Util.demand(this.absRule);
		this.absRule = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_absRule();
			// Any index but 0 has no child, so null is returned rather than an exception being
			// thrown.
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the field as stored, without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.absRule;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return PdropHeadPattern.num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return PdropHeadPattern.occurs_local[index]; }
	
	public String getName() {
	return "silver:compiler:extension:patternmatching:dropHeadPattern";
}
	public static final NodeFactory<NAbstractMatchRule> factory = new Factory();
	public static final class Factory extends NodeFactory<NAbstractMatchRule> {
		public Factory() { super(); }
		public final NAbstractMatchRule invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is read; the annotations array is not used.
			return PdropHeadPattern.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
		// Describes a function of one AbstractMatchRule argument that returns an
		// AbstractMatchRule.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"));}
		public final String toString() { return "silver:compiler:extension:patternmatching:dropHeadPattern"; }
	};
	public static NAbstractMatchRule invoke(final OriginContext originCtx, final Object absRule) {
		try {
		 // Decorating the new node gives the context through which the argument is reached as
		 // child 0.
		 final DecoratedNode context = new PdropHeadPattern(absRule).decorate(originCtx);   
		 return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		// matchExpr is the decorated argument, used both as the scrutinee and as the source of the
		// fallback result.
		final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() { @Override()
		public final DecoratedNode eval() { return context.childDecorated(0); }});
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		// matchFail0 is the final fallback when no matchRule is found or the pattern list is
		// empty, and it yields the argument unchanged.
		final Thunk<NAbstractMatchRule> matchFail0 = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		return (NAbstractMatchRule)Util.<NAbstractMatchRule>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:1268:9\n")));
}});
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		Thunk<DecoratedNode> r = new Thunk(new Thunk.Evaluable<DecoratedNode>() { @Override()
		public final DecoratedNode eval() { return (DecoratedNode)matchExpr.eval(); }});
		// Undecorating turns the decorated argument back into a plain tree, so a failed match
		// returns the input rule itself.
		return ((NAbstractMatchRule)(((DecoratedNode)r.eval())).undecorate());
}}).eval();
}}).eval();
}});
		// The PatternLazy loop starts with the decorated argument as its scrutinee and may replace
		// it with forwards.
		return new PatternLazy<DecoratedNode, NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
		while(true) {
		final DecoratedNode scrutinee = scrutineeIter;
		{ Node scrutineeNode = scrutinee.undecorate();
		// Only a matchRule node takes this branch. Its pattern list is read as is, without
		// decoration, while the condition (child 1) and right-hand side (child 2) are taken
		// decorated.
		if(scrutineeNode instanceof PmatchRule) {
		final Thunk<ConsCell> tmpPv = new Thunk(new Thunk.Evaluable<ConsCell>() { @Override()
		public final ConsCell eval() { return (ConsCell)scrutinee.<ConsCell>childAsIs(0); }});
		final Thunk<DecoratedNode> cond = new Thunk(new Thunk.Evaluable<DecoratedNode>() { @Override()
		public final DecoratedNode eval() { return scrutinee.childDecorated(1); }});
		final Thunk<DecoratedNode> pvE = new Thunk(new Thunk.Evaluable<DecoratedNode>() { @Override()
		public final DecoratedNode eval() { return scrutinee.childDecorated(2); }});
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		// matchFail1 defers to matchFail0, so a failure inside the list match still ends in the
		// unchanged argument.
		final Thunk<NAbstractMatchRule> matchFail1 = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() { return matchFail0.eval(); }});
		return new PatternLazy<ConsCell, NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval(final DecoratedNode context, final ConsCell scrutineeIter) {
		final ConsCell scrutinee = scrutineeIter;
		// A non-empty list splits into head and tail; an empty list skips this block and reaches
		// matchFail1 below.
		if(!scrutineeIter.nil()) {
		final Thunk<DecoratedNode> headPat = new Thunk(new Thunk.Evaluable<DecoratedNode>() { @Override()
		public final DecoratedNode eval() { return (DecoratedNode)scrutinee.head(); }});
		final Thunk<ConsCell> restPat = new Thunk(new Thunk.Evaluable<ConsCell>() { @Override()
		public final ConsCell eval() { return scrutinee.tail(); }});
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		final Thunk<NAbstractMatchRule> matchFail2 = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() { return matchFail1.eval(); }});
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		final Thunk<NAbstractMatchRule> matchFail3 = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() { return matchFail2.eval(); }});
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		final Thunk<NAbstractMatchRule> matchFail4 = new Thunk<NAbstractMatchRule>(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() { return matchFail3.eval(); }});
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() { return matchFail4.eval(); }});
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		final Thunk<DecoratedNode> pvEValue = new Thunk(new Thunk.Evaluable<DecoratedNode>() { @Override()
		public final DecoratedNode eval() { return (DecoratedNode)pvE.eval(); }});
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		final Thunk<DecoratedNode> condValue = new Thunk(new Thunk.Evaluable<DecoratedNode>() { @Override()
		public final DecoratedNode eval() { return (DecoratedNode)cond.eval(); }});
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		final Thunk<ConsCell> restPatValue = new Thunk(new Thunk.Evaluable<ConsCell>() { @Override()
		public final ConsCell eval() { return (ConsCell)restPat.eval(); }});
		return (NAbstractMatchRule)new Thunk(new Thunk.Evaluable<NAbstractMatchRule>() { @Override()
		public final NAbstractMatchRule eval() {
		new Thunk(new Thunk.Evaluable<DecoratedNode>() { @Override()
		public final DecoratedNode eval() { return (DecoratedNode)headPat.eval(); }});
		// The new rule drops the head and keeps the condition and right-hand side, undecorated
		// again. Patterns [p1, p2] become [p2], and a one-pattern list [p1] becomes the empty
		// list. Its location comes from calling new on the decorated argument and reading the
		// location annotation of that copy.
		return new PmatchRule(restPatValue, Thunk.transformUndecorate(condValue), Thunk.transformUndecorate(pvEValue), new Thunk(new Thunk.Evaluable<Object>() { @Override()
		public final Object eval() { return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(0)))).getAnno_silver_core_location(); }}));
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
// Reached only when the pattern list is empty, in which case the rule is returned as it was.
return matchFail1.eval();
}}.eval(context, (ConsCell)tmpPv.eval());
}}).eval();
} // end case PmatchRule
// A node other than matchRule is retried through its forward, so a production that forwards to
// matchRule still matches. With no forward, the argument is returned unchanged.
if(scrutineeIter.undecorate().hasForward()) {
scrutineeIter = scrutineeIter.forward();
} else {
return matchFail0.eval();
}
}
}
}}.eval(context, (DecoratedNode)matchExpr.eval());
}}).eval();
}}).eval(); } catch(final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:dropHeadPattern", t); }}
}
