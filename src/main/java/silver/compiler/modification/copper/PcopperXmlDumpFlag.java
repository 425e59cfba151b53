/*
 * Represents one command-line flag inside a CmdArgs chain. It wraps the remaining arguments as its
 * single child, rest, and forwards to that child, so any attribute with no equation here is
 * answered by rest. The only equation it installs makes copperXmlDump true on this node. Nodes are
 * built from an AST by the Prodleton, from an array by constructDirect, or by the Factory, and
 * none of these routes takes annotations.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production {@code silver:compiler:modification:copper:copperXmlDumpFlag}: the flag --copper-xml-dump: the parser generator also writes the parser spec out as XML beside the parser; it sets copperXmlDump and forwards everything else to rest.
 */
public final class PcopperXmlDumpFlag extends silver.util.cmdargs.NCmdArgs {
	/**
	 * The only child slot, used both by getChild and by evalForward to locate rest.
	 */
	public static final int i_rest = 0;
	public static final String[] childTypes = {"silver:util:cmdargs:CmdArgs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_copperXmlDumpFlag;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * A single row for rest, sized in the static block from the CmdArgs inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Either a thunk or the forced CmdArgs node, replaced in place once getChild_rest runs.
	 */
	private Object child_rest;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
	}
	/**
	 * super() takes no arguments because this production has no annotations; the origin is not
	 * stored.
	 */
	public PcopperXmlDumpFlag(final NOriginInfo origin, Object c_rest) {
		super();
		this.child_rest = c_rest;
	}
	public PcopperXmlDumpFlag(Object c_rest) { this((NOriginInfo)null, c_rest); }
	/**
	 * Forces rest, casts it to NCmdArgs and caches the result, so repeated calls do not
	 * re-evaluate it.
	 */
	public final silver.util.cmdargs.NCmdArgs getChild_rest() {
		silver.util.cmdargs.NCmdArgs result = (silver.util.cmdargs.NCmdArgs)Util.demand(child_rest);
		child_rest = result;
		return result;
	}
	/**
	 * Only index 0 exists; every other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_rest();
			default: return null;
		}
	}
	/**
	 * Returns rest as stored, which may still be an unforced thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_rest;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * True, so attributes without an equation in this production are looked up on the forward
	 * produced by evalForward.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * The forward is the rest child itself: it is decorated through the context at i_rest and then
	 * undecorated, giving back the plain CmdArgs node. originCtx is read but does not affect the
	 * result.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)(silver.util.cmdargs.NCmdArgs) context.childDecorated(i_rest).undecorate();
	}
	/**
	 * Inherited-attribute equations for the forward come from this shared static table.
	 */
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:modification:copper:copperXmlDumpFlag";
	}
	/**
	 * Forces rest and checks that it unifies with CmdArgs; a failure is wrapped in a
	 * TraceException naming rest.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(this.getChild_rest())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:modification:copper:copperXmlDumpFlag'", e);
		}
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
	}
	static void initProductionAttributeDefinitions() {
		// The one equation of this production: copperXmlDump evaluates to true on this node
		// whatever rest contains, while other attributes come through the forward.
		synthesizedAttributes[Init.silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PcopperXmlDumpFlag> {
		/**
		 * Checks the result type, then the child count, then the annotations, before reifying
		 * rest.
		 */
		public PcopperXmlDumpFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:copperXmlDumpFlag AST.");
			// Exactly one child AST is required; zero or two are rejected with the count reported.
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:copper:copperXmlDumpFlag expected 1 child(ren), but got " + childASTs.length + ".");
			// The expected annotation list is empty, and Arrays.equals then accepts only an empty
			// annotationNames array.
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:copperXmlDumpFlag expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Reifies rest as CmdArgs; on failure the trace names child rest, count 1 and index 0.
			Object c_rest = null;
			try {
				c_rest = (Object)Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:copperXmlDumpFlag", "rest", 1, 0, e);
			}
			return new PcopperXmlDumpFlag(c_rest);
		}
		/**
		 * Reads only children[0]; annos is ignored because the production has no annotations.
		 */
		public PcopperXmlDumpFlag constructDirect(final Object[] children, final Object[] annos) {
			return new PcopperXmlDumpFlag(children[0]);
		}
		public String getName() { return "silver:compiler:modification:copper:copperXmlDumpFlag"; }
		
		public RTTIManager.Nonterminalton<silver.util.cmdargs.NCmdArgs> getNonterminalton() { return silver.util.cmdargs.NCmdArgs.nonterminalton; }
		public String getTypeUnparse() { return "top::CmdArgs ::= rest::CmdArgs ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PcopperXmlDumpFlag> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PcopperXmlDumpFlag> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.util.cmdargs.NCmdArgs> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.util.cmdargs.NCmdArgs> {
		/**
		 * Builds the node from children[0] alone; originCtx and annotations are not read.
		 */
		public final silver.util.cmdargs.NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PcopperXmlDumpFlag(children[0]);
		}
		/**
		 * The type is a one-argument function with no named annotations, taking CmdArgs and
		 * returning CmdArgs.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:copperXmlDumpFlag";
		}
	}
}
