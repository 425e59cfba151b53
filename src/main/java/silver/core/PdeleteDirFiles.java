/*
 * Models an IO action of the IO nonterminal that takes one string and yields a Boolean, with
 * evaluation driven by attributes. A local attribute calls PdeleteDirFilesT with the lazily held
 * string child and this node's inherited stateIn. The stateOut and stateVal synthesized attributes
 * decorate that same local result and read its io and iovalue attributes. Decorating the node with
 * stateIn and then demanding either output therefore runs the call through the local. Prodleton
 * and Factory construct the node from an AST or from an argument array.
 */
package silver.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

/**
 * Production [deleteDirFiles]
 * 
 */
public final class PdeleteDirFiles extends NIO {

	// Constants, info about attributes
	public static final int i_s = 0;
	public static final String[] childTypes = { null };
	/**
	 * The local count comes from Init, which also supplies the index of the res local used below;
	 * the local tables and the name table are sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteDirFiles;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer array sized for the one child; no inner array is set in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object /* StringCatter */ child_s; // contains StringCatters

	// Constructor: takes in children (potentially Lazy) and annotations values
	public PdeleteDirFiles(final NOriginInfo origin, final Object c_s) {
		super();
		this.child_s = c_s;
	}
	
	// Constructor for non-terminal valued nodes
	public PdeleteDirFiles(final Object c_s) {
		this(null, c_s);
	}

	// Children accessors

	public final StringCatter getChild_s() {
		// Forces the child, which may be lazy, and stores the StringCatter back so repeated reads
		// do not demand it again. A forced value of another type fails the cast.
		final StringCatter forceResult = (StringCatter) Util.demand(child_s);
		child_s = forceResult;
		return forceResult;
	}

	// Generic child accessor(s)

	public Object getChild(final int index) {
		switch (index) {
			// Index 0 is the only child, and other indices give null; this route forces the value.
			case i_s: return getChild_s();
			default: return null;
		}
	}
	
	public Object getChildLazy(final int index) {
		switch (index) {
			// Hands back the raw stored value, which may still be unevaluated.
			case i_s: return child_s;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	// Syn/inh attribute accessor

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	// Attributes that are the same on all productions of a given nonterminal
	// (forward states, consistent decorated access handler, decorated access, unparsing)

	public boolean hasForward() {
		return false;
	}

	public Node evalForward(DecoratedNode context) {
		// hasForward is false, so reaching this means a caller skipped that check; it is reported
		// as an internal error.
		throw new SilverInternalError("Production silver:core:deleteDirFiles erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	// Access to trancluded local attribute values
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	// Helpers
	public String getName() {
		return "silver:core:deleteDirFiles";
	}
	public final TypeRep getType() {
		try {
			// Forces the string child and requires its runtime type to unify with String. A
			// SilverException here is rethrown with the child name "s" and the production name.
			if(!TypeRep.unify(new BaseTypeRep("String"),Reflection.getType(getChild_s()))){throw new SilverInternalError("Unification failed.");}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:core:deleteDirFiles'", e);
		}

		// The result is always IO<Boolean>, written as IO applied to Boolean, whatever the child
		// holds.
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Boolean"));
	}

	/**
	 * Fills the static tables shared by every node of this production. Until it runs, getLocal and
	 * getSynthesized return null at these indices, so it must run before such a node is decorated.
	 */
	static void initProductionAttributeDefinitions() {
			// Passes the child unforced through childAsIsLazy and the inherited stateIn lazily, so
			// neither is evaluated until PdeleteDirFilesT.invoke demands them. A fresh
			// OriginContext built from the undecorated node is supplied.
			localAttributes[Init.silver_core_IO_sv_214_2_res__ON__silver_core_deleteDirFiles] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return PdeleteDirFilesT.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(i_s), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
				}
			};

			// stateOut decorates the local result and takes its io attribute as the outgoing
			// state.
			synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return ((DecoratedNode)(context.localDecorated(Init.silver_core_IO_sv_214_2_res__ON__silver_core_deleteDirFiles))).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
				}
			};

			// stateVal reads iovalue from the same local, so both outputs come from one call
			// result.
			synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					return ((DecoratedNode)(context.localDecorated(Init.silver_core_IO_sv_214_2_res__ON__silver_core_deleteDirFiles))).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
				}
			};
	}

    // Reflection support:

    public static final RTTIManager.Prodleton<PdeleteDirFiles> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PdeleteDirFiles> {

		public final PdeleteDirFiles reify(final NAST origAST, final ConsCell rules,
				final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// The result type is fixed at IO<Boolean>. A requested resultType that cannot unify
			// with it raises SilverError before any child is examined.
			final TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Boolean"));
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteDirFiles AST.");

			// Exactly one child AST is allowed; for example, zero children give "expected 1
			// child(ren), but got 0."
			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:deleteDirFiles expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {
			};
			// No annotations are expected, so any non-empty annotationNames fails the
			// Arrays.equals comparison with the empty array.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:deleteDirFiles expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			// Forward declarations of children to a) ensure order of evaluation and thus scoping visually matches what we're used to, and b) we want to catch any exceptions/result code on the construct and wrap them with a tree trace.
			Object c_s = null;

			// Actually construct the children
			try {
				// Rebuilds child 0 at type String. On failure, the SilverException is wrapped with
				// the production name and child name "s".
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); // 0
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:deleteDirFiles", "s", 1, 0, se);
			}

			return new PdeleteDirFiles(c_s);
		}

		public final PdeleteDirFiles constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// The only child is taken from children[0] as given, without checks or forcing.
			final Object c_s = children[counter];
			counter++;

			counter = 0;

			return new PdeleteDirFiles(c_s);
		}

		public final String getName() { return "silver:core:deleteDirFiles"; }
		public final RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		public final String getTypeUnparse() { return "top::IO<Boolean> ::= s::String "; }
		
		public final int getChildCount() { return 1; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
        public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; };
    }
    public final RTTIManager.Prodleton<PdeleteDirFiles> getProdleton() { return prodleton; }

    public static final NodeFactory<NIO> factory = new Factory();

    public static final class Factory extends NodeFactory<NIO> {
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses children[0] as the string child and gives the node no origin.
			return new PdeleteDirFiles(children[0]);
		}
		public final common.AppTypeRep getType() {
			// Encodes a curried arity-1 function type, taking String and yielding IO<Boolean>.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
			}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Boolean")));
		}
		public final String toString() { return "silver:core:deleteDirFiles"; }
	}
	
}
