/*
 * Finds an Integer that does not occur in a given list and wraps it in an integer pattern node.
 * invoke decorates a node holding the list and a candidate value. It then asks containsBy, using
 * Integer equality, whether the candidate is in the list. If it is, invoke calls itself with the
 * candidate plus one; the first absent candidate becomes an Int token located at PbogusLoc. Each
 * step decorates a fresh node, and the recursion runs directly rather than inside a thunk, so the
 * whole search completes before invoke returns.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;

import silver.compiler.definition.core.TInt_t;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;

public final class PgenerateMissingIntegerPattern extends FunctionNode {

	/**
	 * Child positions: the list is child 0 and the candidate is child 1, matching the indices used
	 * in invoke.
	 */
	public static final int i_lst = 0;
	public static final int i_initial = 1;
	/**
	 * The local-attribute tables below are sized by this count held in Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_generateMissingIntegerPattern;

	public static final String[] occurs_local =
		new String[PgenerateMissingIntegerPattern.num_local_attrs];

	public static final Lazy[][] childInheritedAttributes =
		new Lazy[2][];
	public static final Lazy[] localAttributes =
		new Lazy[PgenerateMissingIntegerPattern.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes =
		new Lazy[PgenerateMissingIntegerPattern.num_local_attrs][];

	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[PgenerateMissingIntegerPattern.num_local_attrs];

	/**
	 * Each child field holds either the argument as passed, possibly unevaluated, or its demanded
	 * value after the matching getter has run.
	 */
	private Object child_lst;
	private Object child_initial;

	public final ConsCell getChild_lst() {
		ConsCell result = (common.ConsCell)common.Util.demand(child_lst);
		child_lst = result;
		return result;
	}

	/**
	 * Demands the candidate and caches it as a boxed Integer in place of the lazy value, so later
	 * calls skip evaluation.
	 */
	public final Integer getChild_initial() {
		Integer result = (Integer)common.Util.demand(child_initial);
		child_initial = result;
		return result;
	}

	public Object getChild(final int index) {
		switch (index) {
			case 0:
			    return this.getChild_lst();
			case 1:
			    return this.getChild_initial();
			default:
			    return null;
		}
	}

	/**
	 * Returns the stored child without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
			    return child_lst;
			case 1:
			    return child_initial;
			default:
			    return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return PgenerateMissingIntegerPattern.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return PgenerateMissingIntegerPattern.occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:patternmatching:generateMissingIntegerPattern";
	}

	public PgenerateMissingIntegerPattern(final Object c_lst, final Object c_initial) {
		this.child_lst = c_lst;
		this.child_initial = c_initial;
	}

	public static silver.compiler.extension.patternmatching.NPattern invoke(final OriginContext originCtx, final Object c_lst, final Object c_initial) {
		try {
    		// Decorating gives context, through which every thunk below reaches the list and the
    		// current candidate.
    		final DecoratedNode context = new PgenerateMissingIntegerPattern(c_lst, c_initial).decorate(originCtx);
    		final common.Node auxnode;
    		// Keep trying successive values until one does not occur in the list.
    		if(silver.core.PcontainsBy.invoke(originCtx, new NodeFactory<java.lang.Boolean>() {

    			// Equality test handed to containsBy; it demands both arguments and compares them
    			// with the Integer Eq instance's eq member.
    			public final java.lang.Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] annotations) {
    				return (java.lang.Boolean)new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[] {common.Util.demandIndex(args, 0), common.Util.demandIndex(args, 1)}, null);
    			}

    			// Reports the lambda's type as Integer to Integer to Boolean.
    			public final TypeRep getType() {
    				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));
    			}

    			public final String toString() {
    				return "lambda at silver:compiler:extension:patternmatching:Case.sv:718:23";
    			}

    		}, context.childAsIsLazy(1), context.childAsIsLazy(0)).booleanValue()) {
    			// Example: with list [0, 1, 3] and initial 0, 0 and then 1 are present, so the
    			// call recurses twice. 2 is absent and becomes the pattern. The list is passed on
    			// lazily and unchanged; only the candidate moves.
    			auxnode = invoke(originCtx, context.childAsIsLazy(0), new common.Thunk(new common.Thunk.Evaluable<Object>() {

    				public final Object eval() {
    					// The next candidate is the current one plus one in Java int arithmetic,
    					// so Integer.MAX_VALUE plus one wraps to Integer.MIN_VALUE.
    					return ((Integer)context.childAsIs(1)).intValue() + 1;
    				}

    			}));
    		} else {
    			// The absent value is rendered as the token text using the toString member of the
    			// Integer ConvertiblePrim instance.
    			auxnode = new silver.compiler.extension.patternmatching.PintPattern(new common.Thunk(new common.Thunk.Evaluable<Object>() {

    				public final Object eval() {
    					return new TInt_t(((common.StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {context.childAsIsLazy(1)}, null)), silver.core.PbogusLoc.invoke(originCtx));
    				}

    			}), new common.Thunk(new common.Thunk.Evaluable<Object>() {

    				public final Object eval() {
    					// The pattern node also gets PbogusLoc as its location, like its token.
    					return silver.core.PbogusLoc.invoke(originCtx);
    				}

    			}));
    		}
    		return (silver.compiler.extension.patternmatching.NPattern)auxnode;
    	} catch(Throwable t) {
    		// Failures raised during the search are rethrown with this function's name attached
    		// for tracing.
    		throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:generateMissingIntegerPattern", t);
    	}
	}

	/**
	 * Shared instance used when the function is passed around as a value.
	 */
	public static final NodeFactory<silver.compiler.extension.patternmatching.NPattern> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.extension.patternmatching.NPattern> {

		public Factory() {}

		public final silver.compiler.extension.patternmatching.NPattern invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the list and the candidate from the first two children; annotations are
			// ignored.
			return silver.compiler.extension.patternmatching.PgenerateMissingIntegerPattern.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Describes the function as taking a list of Integer and an Integer and returning
			// Pattern.
			return new AppTypeRep(
			             new AppTypeRep(
			               new AppTypeRep(
			                 new FunctionTypeRep(2, new String[] {}),
			                 new AppTypeRep(
			                   new BaseTypeRep("[]"),
			                   new BaseTypeRep("Integer"))),
			               new BaseTypeRep("Integer")),
			             new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}

		public final String toString() {
			return "silver:compiler:extension:patternmatching:generateMissingIntegerPattern";
		}

	}

}
