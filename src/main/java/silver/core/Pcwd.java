/*
 * Builds the IO action that yields the current working directory as a String. The node has no
 * children. Its local res is computed by calling PcwdT with the token inherited through stateIn.
 * The synthesized stateOut and stateVal read the io and iovalue attributes of that local.
 * initProductionAttributeDefinitions installs these three Lazy definitions in the static tables,
 * and until it runs those slots stay null. Prodleton and Factory let reflection and first-class
 * calls build new instances.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class Pcwd extends NIO  {

public static final String[] childTypes = {};

public static final int num_local_attrs = Init.count_local__ON__silver_core_cwd;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * Sized by num_inh_attrs and num_syn_attrs from NIO, so keys here are the IO nonterminal's
 * attribute indices.
 */
public static final Lazy[] forwardInheritedAttributes  = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes  = new Lazy[num_syn_attrs];
/**
 * Zero rows because the production has no children.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
static public final int[] childInhContextTypeVars = new int [] {  };
static public final int[] localInhContextTypeVars = new int [num_local_attrs];

public Pcwd(final NOriginInfo origin) {
			
}
public Pcwd() {
		this(null);
	}
public Object getChild(final int index) {
	switch(index) {
default: return null; 
	}
}
public Object getChildLazy(final int index) {
	switch(index) {
default: return null; 
	}
}
public final int getNumberOfChildren() {
	return 0;
}
/**
 * Returns null for any key that initProductionAttributeDefinitions did not fill.
 */
public Lazy getSynthesized(final int key) {
	return Pcwd.synthesizedAttributes[key];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
	return Pcwd.localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
	return Pcwd.childInheritedAttributes[key];
}
/**
 * With no forward, evalForward is not expected to be called; if it is, it throws an internal
 * error.
 */
@Override
public boolean hasForward() { return false; }
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:core:cwd erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
public Lazy getLocal(final int key) {
	return Pcwd.localAttributes[key];
}
@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() { return "silver:core:cwd"; }
public final TypeRep getType() { return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String")); }


public static final RTTIManager.Prodleton<Pcwd> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<Pcwd> {
	public Prodleton() { super(); }
		public Pcwd reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[]  annotationASTs)
	{
// Annotation names and ASTs are parallel arrays. The checks below run in order: the result type
// must unify with IO<String>, then there must be no child ASTs, then no annotations. The first
// mismatch throws SilverError.
assert(annotationNames.length == annotationASTs.length);
// check for proper type for resultType
// check child length
// check annotation arity and names
	final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String"));
	if(!TypeRep.unify(resultType, givenType))
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:cwd AST.");
	if(childASTs.length != 0)
		throw new SilverError("Production silver:core:cwd expected " + 0 + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
	String[] expectedAnnotationNames = new String[0];
	// Compared with an empty array, so any supplied annotation name fails.
	if(!Arrays.equals(annotationNames, expectedAnnotationNames))
		throw new SilverError("Production silver:core:cwd expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	return new Pcwd();

	}
	@Override
	public Pcwd constructDirect(final Object[] children, final Object[] annos) {
		// children and annos are not read, because a cwd node carries no data.
		int counter = 0;
		counter =0;
		return new Pcwd();
	}
	public String getName() { return "silver:core:cwd"; }
	public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
	public final String getTypeUnparse() { return "top::IO<String> ::= "; }
	public final int getChildCount() { return 0; }
	public final int getAnnoCount() { return 0; }
	public final String[] getOccursInh() { return occurs_inh; }
	public final String[] getChildTypes() { return childTypes; }
	public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public RTTIManager.Prodleton<Pcwd> getProdleton() { return prodleton; }

static void initProductionAttributeDefinitions() {
	{
		// res: calls PcwdT with the inherited stateIn token, under a new OriginContext built from
		// the undecorated node.
		localAttributes[Init.silver_core_IO_sv_174_2_res__ON__silver_core_cwd] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
		{
	final NIOVal result;
	result = PcwdT.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.core.Init.silver_core_stateIn__ON__silver_core_IO));
	return result;
}
		}};
	}
	{
		// stateOut and stateVal both read the same local res, so the next token and the directory
		// string come from one PcwdT result.
		synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
		return 				context.localDecorated(silver.core.Init.silver_core_IO_sv_174_2_res__ON__silver_core_cwd).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
		}};
	}
	{
		synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
		return 				context.localDecorated(silver.core.Init.silver_core_IO_sv_174_2_res__ON__silver_core_cwd).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		}};
	}

}
public static final NodeFactory<NIO> factory = new Factory();

public static final class Factory extends NodeFactory<NIO> {
	public Factory() { super(); }
	/**
	 * Ignores children, annotations and originCtx; each call returns a new node.
	 */
	public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new Pcwd();
	}
	/**
	 * A zero-argument function type returning IO<String>, matching getTypeUnparse in Prodleton.
	 */
	public final AppTypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String"))); }
	public String toString() { return "silver:core:cwd"; }
}

}
