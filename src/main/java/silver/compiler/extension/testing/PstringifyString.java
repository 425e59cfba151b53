/*
 * Escapes a string so that it can be written between double quotes in source text. Backslash,
 * double quote, tab and newline each become a backslash sequence. invoke decorates a node holding
 * the child and chains four Psubstitute calls, each taking the previous result lazily through a
 * thunk. The other members give access to the single child and to the local attribute tables.
 * Factory exposes invoke with the type String to String.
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

import silver.core.Psubstitute;

public final class PstringifyString extends FunctionNode {
	public static final int i_s = (int) 0;
	/**
	 * Sized by the count that Init records for this function; the local-attribute arrays below
	 * share this length.
	 */
	public static final int num_local_attrs = (int) Init.count_local__ON__silver_compiler_extension_testing_stringifyString;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	private Object s;
	public PstringifyString(final Object s) {
		super();
		this.s = s;
	
	}
	
	/**
	 * Forces the child once and caches the forced StringCatter in s, so repeated calls do not
	 * re-evaluate the thunk.
	 */
	public final StringCatter getChild_s() {
		final StringCatter child = (StringCatter) common.Util.demand(this.s);
		this.s = child;
		return child;
	}
	
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_s();
			default: return null;
		}
	}
	/**
	 * Gives s as held: the unforced thunk before getChild_s runs, the cached string afterwards.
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
		return "silver:compiler:extension:testing:stringifyString";
	}
	
	
	public static StringCatter invoke(final OriginContext originCtx, final Object s) {
		try {
			// The decorated context supplies the child unforced through childAsIsLazy(0) to the
			// innermost substitution.
			final DecoratedNode context = new PstringifyString(s).decorate(originCtx);
			// Backslashes are escaped first (innermost) so the later escapes are not doubled
			return Psubstitute.invoke(originCtx, new StringCatter("\n"), new StringCatter("\\n"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							
										@Override
										public final Object eval() {
										
											// Each level's input is the result of the call nested
											// inside it, so the order of replacement is backslash,
											// quote, tab, then newline.
											return Psubstitute.invoke(originCtx, new StringCatter("\t"), new StringCatter("\\t"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							
															@Override
															public final Object eval() {
															
																return Psubstitute.invoke(originCtx, new StringCatter("\""), new StringCatter("\\\""), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							
																				@Override
																				public final Object eval() {
																				
																					// Example: the input a"b\ becomes a"b\\ here and
																					// a\"b\\ after the quote step; with no tab or
																					// newline, that is the final result.
																					return Psubstitute.invoke(originCtx, new StringCatter("\\"), new StringCatter("\\\\"), context.childAsIsLazy(0));
																				}
																			}));
															}
														}));
										}
									}));
		} catch(final Throwable t) {
			// Wraps anything thrown while the chain is set up with this function's name; work
			// deferred in unforced thunks is not covered.
			throw new TraceException("Error while evaluating function silver:compiler:extension:testing:stringifyString", t);
		}
	}
	
	
	public static final NodeFactory<StringCatter> factory = new Factory();
	
	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() {}
		
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Passes only children[0]; annotations are ignored.
			return PstringifyString.invoke(originCtx, children[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// A one-parameter function type with no named parameters, applied to String twice,
			// giving String to String.
			final AppTypeRep sigma0 = new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
			return sigma0;
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:testing:stringifyString";
		}
	}
}
