/*
 * Builds an AppExprs argument list of the names a1 to aN in order, where N is the currentIndex
 * child and every argument sits at the given location. invoke decorates a node holding the index
 * and location. An index equal to 0 yields an empty list. Any other index yields a snoc of three
 * parts: the list from a recursive call with index minus 1, a comma token, and the name "a" joined
 * with the current index. The snoc appends at the end, so the highest index comes last. Children
 * and recursive results are thunks, forced only when the tree is inspected.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NAppExprs;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PemptyAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.PbogusLoc;

/**
 * concrete function silver:compiler:extension:implicit_monads:buildFunArgs
 * 
 * Top production = silver:compiler:extension:implicit_monads:buildFunArgs
 */

public final class PbuildFunArgs extends FunctionNode {

	/**
	 * Child index of the argument count; recursion only stops when it reaches 0.
	 */
	public static final int i_currentIndex = 0;
	/**
	 * Child index of the location shared by the empty list, each name and each argument node.
	 */
	public static final int i_loc = 1;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildFunArgs;
	public static final String[] occurs_local = new String[PbuildFunArgs.num_local_attrs];
	
	public static final Lazy[][] childInheritedAttributes  = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[PbuildFunArgs.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PbuildFunArgs.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[PbuildFunArgs.num_local_attrs];
	
	static {
		// Only the location child gets an inherited-attribute array, sized by NLocation's count;
		// the Integer child's slot stays null.
		PbuildFunArgs.childInheritedAttributes[i_loc] = new Lazy[NLocation.num_inh_attrs];
	}
	
	// child data
	private Object child_currentIndex;
	private Object child_loc;
	
	/**
	 * Stores both arguments as given, possibly thunks; they are forced by the getters or through
	 * the decorated context.
	 */
	public PbuildFunArgs(final Object c_currentIndex, final Object c_loc) {
		super();
		child_currentIndex = c_currentIndex;
		child_loc = c_loc;
	}

	final public Integer getChild_currentIndex()  {
		// Forces the index and caches the result, so later reads skip evaluation.
		final Integer undecorated = (Integer)Util.demand(child_currentIndex);;
		child_currentIndex = undecorated; // xform
		return undecorated;
	}
	final public NLocation getChild_loc()  {
		final NLocation undecorated = (NLocation)Util.demand(child_loc);;
		child_loc = undecorated; // xform
		return undecorated;
	}

	// cast-free accessor
	public Object getChild(int i) {
		// Indexes 0 and 1 match i_currentIndex and i_loc; any other index gives null.
		switch(i) {
		case 0: return getChild_currentIndex();
		case 1: return getChild_loc();
		default: return null;
		}
	}
	// accessor to avoid demand
	public Object getChildLazy(int i) {
		switch(i) {
		case 0: return child_currentIndex;
		case 1: return child_loc;
		default: return null;
		}
	}

	// child count
	final public int getNumberOfChildren()  {
		return 2;
	}

	public Lazy[] getLocalInheritedAttributes(int index) {
		return PbuildFunArgs.localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(int index) {
		return PbuildFunArgs.childInheritedAttributes[index];
	}

	public Lazy getLocal(int attr){
		return localAttributes[attr];
	}

	public final int getNumberOfLocalAttrs() {
		return PbuildFunArgs.num_local_attrs;
	}

	public final String getNameOfLocalAttr(int localAttr) {
		return PbuildFunArgs.occurs_local[localAttr];
	}

	public String getName() {
		return "silver:compiler:extension:implicit_monads:buildFunArgs";
	}

	/**
	 * The whole result is built inside one try, so an error is wrapped in a TraceException naming
	 * this function.
	 */
	public static NAppExprs invoke(final OriginContext originCtx, final Object c_currentIndex, final Object c_loc) {
		try {
			final DecoratedNode context = new PbuildFunArgs(c_currentIndex, c_loc).decorate(originCtx);
			// The zero test uses the Integer Eq instance. For index 2: not zero, so
			// snoc(buildFunArgs(1), ",", a2); buildFunArgs(1) gives snoc(buildFunArgs(0), ",",
			// a1); buildFunArgs(0) is empty, so the arguments read a1, a2.
			return ((Boolean)new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[]{context.childAsIsLazy(PbuildFunArgs.i_currentIndex), Integer.valueOf(0)}, null)).booleanValue() ? new PemptyAppExprs(Thunk.transformUndecorate(context.childDecoratedLazy(PbuildFunArgs.i_loc))) : new PsnocAppExprs(new Thunk(new Thunk.Evaluable<Object>(){
				@Override
				public final Object eval() {
					return PbuildFunArgs.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>(){
						@Override
						public final Object eval() {
							// The decrement runs only when the recursive node demands its index.
							return ((Integer)context.childAsIs(PbuildFunArgs.i_currentIndex)).intValue() - 1;
						}}
					), Thunk.transformUndecorate(context.childDecoratedLazy(PbuildFunArgs.i_loc)));
				}}
			), new Thunk(new Thunk.Evaluable<Object>(){
				@Override
				public final Object eval() {
					// The comma token gets PbogusLoc's location rather than the loc child.
					return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
				}}
			), new Thunk(new Thunk.Evaluable<Object>(){
				@Override
				public final Object eval() {
					// Each argument is a present expression wrapping a base expression of a name
					// built by PqName at loc.
					return new PpresentAppExpr(new Thunk(new Thunk.Evaluable<Object>(){
						@Override
						public final Object eval() {
							return new PbaseExpr(new Thunk(new Thunk.Evaluable<Object>(){
								@Override
								public final Object eval() {
									return PqName.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(PbuildFunArgs.i_loc)), new Thunk(new Thunk.Evaluable<Object>(){
										@Override
										public final Object eval() {
											// The name is "a" appended with the index's string
											// form, so index 3 gives "a3".
											return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("a"), new Thunk(new Thunk.Evaluable<Object>(){
												@Override
												public final Object eval() {
													return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[]{context.childAsIsLazy(PbuildFunArgs.i_currentIndex)}, null);
												}}
											)}, null);
										}}
									));
								}}
							), Thunk.transformUndecorate(context.childDecoratedLazy(PbuildFunArgs.i_loc)));
						}}
					), Thunk.transformUndecorate(context.childDecoratedLazy(PbuildFunArgs.i_loc)));
				}}
			), Thunk.transformUndecorate(context.childDecoratedLazy(PbuildFunArgs.i_loc)));
		} catch (Throwable t) {
        throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildFunArgs", t);
		}
	}

  /**
   * Lets the runtime call this function generically; children[0] is the index and children[1] the
   * location.
   */
  public static final NodeFactory<NAppExprs> factory = new Factory();
	public static final class Factory extends NodeFactory<NAppExprs> {
		public Factory() { super(); }
		public final NAppExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PbuildFunArgs.invoke(originCtx, children[0], children[1]);
		}
	 	public final AppTypeRep getType() {
	 		// Describes the type Integer to Location to silver:compiler:definition:core:AppExprs
	 		// as nested type applications.
	 		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AppExprs"));
	 	}
	 	public final String toString() {
			return "silver:compiler:extension:implicit_monads:buildFunArgs";
		}
	}
}
