/*
 * Represents a string-carrying variant of the OriginNote nonterminal as a runtime tree node. The
 * single child is stored as given, possibly unevaluated, and is forced and cached the first time
 * it is read through its typed accessor. The production never forwards, and its
 * attribute-definition hook assigns nothing, so its attribute tables are sized but not filled
 * here. The nested Prodleton rebuilds a node from an AST after checking the result type, the child
 * count and the annotations. The nested Factory builds a node straight from an argument array.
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
 * Production [dbgNote]
 * 
 */
public final class PdbgNote extends NOriginNote {

	// Constants, info about attributes
	public static final int i_string = 0;
	/**
	 * One entry per child, matching getNumberOfChildren; the entry for the string child is null.
	 */
	public static final String[] childTypes = { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_dbgNote;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Sized for the single child; no inner array is assigned anywhere in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Children
	private Object /* StringCatter */ child_string; // contains StringCatters

	// Constructor: takes in children (potentially Lazy) and annotations values
	public PdbgNote(final NOriginInfo origin, final Object c_string) {
		super();
		this.child_string = c_string;
	}
	
	// Constructor for non-terminal valued nodes
	public PdbgNote(final Object c_string) {
		this(null, c_string);
	}

	// Children accessors

	public final StringCatter getChild_string() {
		// Util.demand turns a possibly lazy stored value into a StringCatter, and the result is
		// written back so later reads skip the demand. If the forced value is not a StringCatter,
		// the cast throws ClassCastException.
		final StringCatter forceResult = (StringCatter) Util.demand(child_string);
		child_string = forceResult;
		return forceResult;
	}

	// Generic child accessor(s)

	public Object getChild(final int index) {
		// Only index 0 (i_string) names a child; any other index returns null rather than
		// throwing. This path forces the value.
		switch (index) {
			case i_string: return getChild_string();
			default: return null;
		}
	}
	
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the stored value unforced, so callers may receive an unevaluated Lazy.
			case i_string: return child_string;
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
		// Reached only if a caller asks for a forward despite hasForward returning false, so it is
		// reported as an internal error.
		throw new SilverInternalError("Production silver:core:dbgNote erroneously claimed to forward");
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
		return "silver:core:dbgNote";
	}
	public final TypeRep getType() {
		try {
			// Asking for the type forces the child. A runtime type that does not unify with String
			// raises an internal error. A SilverException from this block is rethrown with the
			// child and production names attached.
			if(!TypeRep.unify(new BaseTypeRep("String"),Reflection.getType(getChild_string()))){throw new SilverInternalError("Unification failed.");}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'string' of production 'silver:core:dbgNote'", e);
		}

		return new BaseTypeRep("silver:core:OriginNote");
	}

	/**
	 * Left empty, so this production puts no equations into the static local or synthesized
	 * tables.
	 */
	static void initProductionAttributeDefinitions() {
		
	}

    // Reflection support:

    public static final RTTIManager.Prodleton<PdbgNote> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PdbgNote> {

		public final PdbgNote reify(final NAST origAST, final ConsCell rules,
				final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation names and annotation ASTs are parallel arrays and must have the same
			// length.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:core:OriginNote");
			// The result type is fixed at OriginNote. If the requested resultType cannot unify
			// with it, reify fails with SilverError before looking at any child.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:dbgNote AST.");

			// Exactly one child AST is accepted; for example, two children give "expected 1
			// child(ren), but got 2."
			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:dbgNote expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {
			};
			// The expected list is empty, so any supplied annotation name makes Arrays.equals
			// false and raises SilverError.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:dbgNote expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			// Forward declarations of children to a) ensure order of evaluation and thus scoping visually matches what we're used to, and b) we want to catch any exceptions/result code on the construct and wrap them with a tree trace.
			Object c_string = null;

			// Actually construct the children
			try {
				// Child 0 is rebuilt at type String. A failure is wrapped in a
				// ChildReifyTraceException that names the production and the child, which places
				// the error in the tree.
				c_string = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); // 0
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:core:dbgNote", "string", 1, 0, se);
			}

			return new PdbgNote(c_string);
		}

		/**
		 * Takes the only child from children[0] exactly as given, with no type check and no
		 * forcing.
		 */
		public final PdbgNote constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_string = children[counter];
			counter++;

			counter = 0;

			return new PdbgNote(c_string);
		}

		public final String getName() { return "silver:core:dbgNote"; }
		public final RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() { return NOriginNote.nonterminalton; }
		public final String getTypeUnparse() { return "top::OriginNote ::= string::String "; }
		
		public final int getChildCount() { return 1; }
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
        public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; };
    }
    public final RTTIManager.Prodleton<PdbgNote> getProdleton() { return prodleton; }

    public static final NodeFactory<NOriginNote> factory = new Factory();

    public static final class Factory extends NodeFactory<NOriginNote> {
		public final NOriginNote invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] with a null origin, the same way constructDirect
			// does.
			return new PdbgNote(children[0]);
		}
		public final common.AppTypeRep getType() {
			// Encodes a curried arity-1 function type, applied to String and yielding OriginNote.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
			}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:OriginNote"));
		}
		public final String toString() { return "silver:core:dbgNote"; }
	}
	
}
