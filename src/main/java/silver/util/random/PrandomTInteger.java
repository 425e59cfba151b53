/*
 * Wraps a random Integer draw as a callable function node. The single child is a lazily supplied
 * Long token. invoke demands that token and passes it, together with Random::nextInt, to
 * common.RandomGen.evalRandomTokenOp, returning the NPair it produces. Factory makes invoke
 * available through NodeFactory and reports the type RandomToken -> Pair<Integer, RandomToken>.
 * The static attribute tables are sized from counts in Init and shared by all instances.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;

import java.util.Random;

import silver.core.NPair;

public final class PrandomTInteger extends FunctionNode {
	public static final int i_token = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomTInteger;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_token;
	public PrandomTInteger(final Object c_token) {
		super();
		this.child_token = c_token;
	}
	/**
	 * Forces the child and overwrites the field with the resulting Long, so repeated access does
	 * not re-evaluate the thunk.
	 */
	public final Long getChild_token() {
		final Long result = (Long) common.Util.demand(this.child_token);
		this.child_token = result;
		return result;
	}
	/**
	 * Index 0 is the only child; other indices return null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i_token:
				return this.getChild_token();
			default:
				return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_token:
				return this.child_token;
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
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
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "silver:util:random:randomTInteger";
	}
	
	/**
	 * The cast to Long and the random operation both run inside the try. A wrong token type or any
	 * other failure is therefore rethrown as a TraceException naming this function.
	 */
	public static NPair invoke(final common.OriginContext originCtx, final Object lazyToken) {
		try {
			Long c_token = ((Long) (common.Util.demand(lazyToken)));
			return common.RandomGen.evalRandomTokenOp(c_token, Random::nextInt);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:random:randomTInteger", t);
		}
	}
	
	public static final NodeFactory<NPair> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NPair> {
		public Factory() { super(); }
		/**
		 * Uses children[0] only; annotations are not read and invoke's body does not use
		 * originCtx.
		 */
		public final NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PrandomTInteger.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			// Curried form: a one-argument function from RandomToken, applied to produce
			// Pair<Integer, RandomToken>.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:RandomToken")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:RandomToken")));
		}
		public final String toString() {
			return "silver:util:random:randomTInteger";
		}
	}
}
