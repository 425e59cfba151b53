/*
 * Primitive step behind cwd: it forces its single argument to an IOToken and returns that token's
 * cwd() result. The result is an IOVal<String>, whose io and iovalue attributes Pcwd reads as the
 * next token and the directory string.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

public final class PcwdT extends FunctionNode  {

public static final int i_i = 0;

public static final int num_local_attrs = Init.count_local__ON__silver_core_cwdT;
public static final String[] occurs_local = new String [num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static public final int[] childInhContextTypeVars = new int [] { -1 };
static public final int[] localInhContextTypeVars = new int [num_local_attrs];

	private Object child_i;
/**
 * Forces the child and caches it: the demanded token replaces the stored thunk in child_i.
 */
public final IOToken getChild_i() {
	final IOToken result = (IOToken)Util.demand(child_i);
	child_i = result;
	return result;
}

public PcwdT(final Object e__i) {
	super();
	this.child_i = e__i;
}
public Object getChild(final int index) {
	switch(index) {
	case i_i: return this.getChild_i();
	default: return null; 
	}
}
public Object getChildLazy(final int index) {
	switch(index) {
	case i_i: return this.child_i;
	default: return null; 
	}
}
public final int getNumberOfChildren() {
	return 1;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
	return PcwdT.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
	return PcwdT.childInheritedAttributes[key];
}
public Lazy getLocal(final int key) {
	return PcwdT.localAttributes[key];
}
@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() { return "silver:core:cwdT"; }

/**
 * The argument is demanded here, so a lazy token is evaluated before cwd() runs. A value that is
 * not an IOToken, or any failure inside cwd(), is wrapped in a TraceException naming this
 * function.
 */
public static NIOVal invoke(final OriginContext originCtx, final Object e__i) {
	try {
final IOToken i = (IOToken)Util.demand(e__i);
return i.cwd();
	} catch (final Throwable t) {
		throw new TraceException("Error while evaluating function silver:core:cwdT", t);
	}
}
public static final NodeFactory<NIOVal> factory = new Factory();

public static final class Factory extends NodeFactory<NIOVal> {
	public Factory() { super(); }
	public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// Reads only children[0], the token; namedNotApplicable is ignored.
		return PcwdT.invoke(originCtx, children[0]);
	}
	/**
	 * Declared type is IOToken to IOVal<String>, matching what invoke returns.
	 */
	public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("String"))); }
	public String toString() { return "silver:core:cwdT"; }
}

}
