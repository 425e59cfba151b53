/*
 * Builds and describes the parseDocsFlag node: a CmdArgs that wraps one further CmdArgs, named
 * rest, and sets parseDocs to true. Equations live in static per-production tables, and the
 * instance table getters only index into them, so initProductionAttributeDefinitions must fill
 * those tables before any node is decorated. Any attribute without an equation here is answered
 * through the forward, which is the rest child undecorated. Nodes come from the public
 * constructors, from Factory.invoke, from Prodleton.constructDirect, or from Prodleton.reify,
 * which checks an AST's type, child count and annotations before it reifies the one child.
 */
package silver.compiler.extension.doc.driver;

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
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.util.cmdargs.NCmdArgs;

/**
 * Production node for the parseDocsFlag command-line flag, shaped as top::CmdArgs ::=
 * rest::CmdArgs. It defines only the parseDocs synthesized attribute, as true, and forwards
 * to rest for everything else.
 */
public final class PparseDocsFlag extends silver.util.cmdargs.NCmdArgs {
	/**
	 * Index of the only child; getChild, getChildLazy and the reify error report all use slot 0
	 * for rest.
	 */
	public static final int i_rest = 0;
	public static final String[] childTypes = {"silver:util:cmdargs:CmdArgs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_driver_parseDocsFlag;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * One slot per inherited attribute of CmdArgs, read by getForwardInheritedAttributes when the
	 * forward tree is decorated.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NCmdArgs.num_inh_attrs];
	/**
	 * One slot per synthesized attribute of CmdArgs, indexed by the Init constants; only the
	 * parseDocs slot is filled in this file.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NCmdArgs.num_syn_attrs];
	/**
	 * The outer index is the child number and the inner index the inherited attribute; with one
	 * child the outer array has length 1.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PparseDocsFlag.num_local_attrs][];

	public static final int[] childInhContextTypeVars = {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Allocates the inner table for child 0 so that equations giving inherited attributes to
		// rest have somewhere to go; without it getChildInheritedAttributes(0) would return null.
		childInheritedAttributes[0] = new Lazy[NCmdArgs.num_inh_attrs];
	}

	/**
	 * Holds rest either as a lazy value or, once getChild_rest has run, as the demanded NCmdArgs.
	 */
	private Object child_rest;



	public PparseDocsFlag(final NOriginInfo origin, Object _child_rest) {
		super();
		this.child_rest = _child_rest;
	}



	/**
	 * Delegates with a null origin.
	 */
	public PparseDocsFlag(Object _child_rest) {
		this(null, _child_rest);
	}

	/**
	 * Forces the child with Util.demand and writes the result back into child_rest, so later calls
	 * skip the evaluation and getChildLazy also sees the forced value.
	 */
	public final NCmdArgs getChild_rest() {
		NCmdArgs tmp = (NCmdArgs)common.Util.demand(child_rest);
		child_rest = tmp;
		return tmp;
	}
	
	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index yields null rather than an exception.
		switch(index) {
			case 0: return getChild_rest();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored object as it is, possibly still unevaluated.
		switch(index) {
			case 0: return child_rest;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public boolean hasForward() {
		return true;
	}

	/**
	 * Forwarding to the undecorated rest child means any attribute this production does not define
	 * resolves as it would on rest. The flag node is then transparent apart from parseDocs.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return (NCmdArgs)context.childDecorated(0).undecorate();
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
		return "silver:compiler:extension:doc:driver:parseDocsFlag";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces rest and checks that its type unifies with CmdArgs; a mismatch, or any
			// SilverException raised while typing the child, is rethrown as a TraceException that
			// names the child and the production, and the result is then always the fixed CmdArgs
			// type.
			if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:extension:doc:driver:parseDocsFlag'", e);
		}
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
	}

	/**
	 * Puts the synthesized-attribute equation into the shared static table at the Init index for
	 * parseDocs on CmdArgs. It must run before any instance is decorated, or the slot stays
	 * null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx; // alias it for convenience

				// parseDocs is the constant true wherever this production appears; no child or
				// inherited attribute is read.
				final boolean lhsVal = true; // boolean
				return lhsVal;
			}
		};
	}

	/**
	 * Shared runtime descriptor that reflection and reification use for this production.
	 */
	public static final common.RTTIManager.Prodleton<PparseDocsFlag> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PparseDocsFlag> {
		@Override
		public PparseDocsFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			{
				// Checks run in order: the requested result type must unify with CmdArgs, there
				// must be exactly one child AST, and there may be no annotations; for example, two
				// child ASTs give "expected 1 child(ren), but got 2."
				final TypeRep __sv_local_givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
				if(!TypeRep.unify(resultType, __sv_local_givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + __sv_local_givenType.toString() + " production silver:compiler:extension:doc:driver:parseDocsFlag AST.");
				}
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:doc:driver:parseDocsFlag expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] __sv_local_expectedAnnotationNames = {};
			// Arrays.equals against an empty array passes only when annotationNames is empty too,
			// so a single annotation name fails.
			if(!Arrays.equals(annotationNames, __sv_local_expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:driver:parseDocsFlag expected " + Util.namesToString(__sv_local_expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
		
			Object i_rest = null;
			try {
				// The child AST is reified against CmdArgs with the same rules; a failure is
				// wrapped with the production name, child name rest, child count 1 and index 0, so
				// the trace points at this child.
				i_rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
			} catch(SilverException e_atIndex) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:driver:parseDocsFlag", "rest", 1, 0, e_atIndex);
			}
		
			return new PparseDocsFlag(i_rest);
		}
		
		@Override
		public PparseDocsFlag constructDirect(final Object[] children, final Object[] annos) {
			// Takes children[0] as rest; the production has no annotations to read.
			int c = 0;
			final Object i_rest = children[c++];
			c = 0;
			return new PparseDocsFlag(i_rest);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:driver:parseDocsFlag";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
			return NCmdArgs.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Signature text in Silver syntax, consistent with childTypes and the one-child count
			// reported below.
			return "top::CmdArgs ::= rest::CmdArgs ";
		}
		
		@Override
		public int getChildCount() {
			return 1;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
		}
		
		@Override
		public String[] getOccursInh() {
			// occurs_inh is not declared in this class, so this returns the table inherited from
			// NCmdArgs.
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PparseDocsFlag> getProdleton() {
		return prodleton;
	}

	/**
	 * Function-value form of the production, built from an argument array.
	 */
	public static final NodeFactory<NCmdArgs> factory = new Factory();

	public static final class Factory extends NodeFactory<NCmdArgs> {
		@Override
		public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes children[0] as rest, just as constructDirect does.
			return new PparseDocsFlag(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A one-parameter function type, applied first to the parameter type CmdArgs and then
			// to the result type CmdArgs, with an empty list of named parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep( 1, new String[]{ }), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:driver:parseDocsFlag";
		}
	}
}
