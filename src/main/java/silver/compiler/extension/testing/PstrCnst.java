/*
 * Builds an expression node for a string constant whose text is the quoted source spelling of a
 * given string. invoke decorates a node that holds the single child. It then hands PstringConst
 * two thunks. One escapes the child through PstringifyString, surrounds the result with double
 * quotes and wraps it in a TString_t token. The other gives a placeholder location from PbogusLoc.
 * No escaping happens until the token thunk is forced. Factory lets callers reach invoke through a
 * child array and reports the function type String to Expr.
 */
package silver.compiler.extension.testing;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TString_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.PbogusLoc;

public final class PstrCnst extends FunctionNode {
	public static final int i_s = (int) 0;
	/**
	 * Sized by the count that Init records for this function; the local-attribute arrays below all
	 * share this length.
	 */
	public static final int num_local_attrs = (int) Init.count_local__ON__silver_compiler_extension_testing_strCnst;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One entry per child, so only index 0 is valid here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	private Object s;
	public PstrCnst(final Object s) {
		super();
		this.s = s;
	
	}
	
	/**
	 * Forces the stored child on first use and writes the forced StringCatter back into s, so
	 * later calls skip the thunk; a value of another type fails the cast.
	 */
	public final StringCatter getChild_s() {
		final StringCatter child = (StringCatter) common.Util.demand(this.s);
		this.s = child;
		return child;
	}
	
	@Override
	public Object getChild(final int i) {
		// Index 0 is the only child; any other index gives null rather than throwing.
		switch(i) {
			case 0: return getChild_s();
			default: return null;
		}
	}
	/**
	 * Returns s as currently held: the original thunk before getChild_s has run, the cached string
	 * after.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return s;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	
	
	@Override
	public String getName() {
		return "silver:compiler:extension:testing:strCnst";
	}
	
	
	public static NExpr invoke(final OriginContext originCtx, final Object s) {
		try {
			// The decorated context lets childAsIsLazy(0) pass the raw child, unforced, to the
			// escaping step.
			final DecoratedNode context = new PstrCnst(s).decorate(originCtx);
			return new PstringConst(
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
			
						@Override
						public final Object eval() {
						
							// Escape the child string and wrap it in double quotes to form a literal token
							return new TString_t(
								((StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("\""), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									
												@Override
												public final Object eval() {
												
													// The inner append puts the closing quote after the
													// escaped text, and the outer one prefixes the
													// opening quote; for the child a"b the escaped text
													// is a\"b, so the token text is that with a double
													// quote on each side.
													return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
									
																	@Override
																	public final Object eval() {
																	
																		return PstringifyString.invoke(originCtx, context.childAsIsLazy(0));
																	}
																}), new StringCatter("\"")}, null);
												}
											})}, null)), 
								PbogusLoc.invoke(originCtx));
						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
			
						@Override
						public final Object eval() {
						
							// Location for the constant node itself, also a placeholder from
							// PbogusLoc.
							return PbogusLoc.invoke(originCtx);
						}
					}));
		} catch(final Throwable t) {
			// Covers anything thrown while the node and thunks are built; thunks forced only after
			// invoke returns are outside this try.
			throw new TraceException("Error while evaluating function silver:compiler:extension:testing:strCnst", t);
		}
	}
	
	
	public static final NodeFactory<NExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() {}
		
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only the first child is used, and annotations are ignored.
			return PstrCnst.invoke(originCtx, children[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// A one-parameter function type with no named parameters, applied to String and then
			// to Expr, so String to Expr.
			final AppTypeRep sigma0 = new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
			return sigma0;
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:testing:strCnst";
		}
	}
}
