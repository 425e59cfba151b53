/*
 * Represents a Context node that holds a single String message and never forwards. Its one child
 * is kept as given and forced and cached on first access through getChild_msg. The only attribute
 * rule set up here, registered by initProductionAttributeDefinitions into the shared synthesized
 * table, makes freeVariables an empty list whatever the message is. Prodleton rebuilds a node from
 * an AST or a one-element array after checking its shape, and Factory builds one from a children
 * array.
 */
package silver.compiler.definition.type;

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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtypeErrorContext extends NContext {
	public static final int i_msg = 0;
	/**
	 * The single String child has a null entry, as no nonterminal name applies.
	 */
	public static final String[] childTypes = new String[]{null};
	/**
	 * This count sizes occurs_local, localAttributes and localInheritedAttributes, keeping them
	 * the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_typeErrorContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NContext.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NContext.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the constructor argument until getChild_msg forces it and stores the result back.
	 */
	private Object child_msg;

	public PtypeErrorContext(final NOriginInfo origin, final Object c_msg) {
		super();
		this.child_msg = c_msg;
	}
	/**
	 * Delegates to the two-argument constructor with a null origin.
	 */
	public PtypeErrorContext(final Object c_msg) {
		this(null, c_msg);
	}



	public final StringCatter getChild_msg() {
		// Forcing once and writing back means later calls, including getChild and getType, reuse
		// the same StringCatter.
		final StringCatter undecorated = (common.StringCatter)Util.demand(this.child_msg);
		this.child_msg = undecorated;
		return undecorated;
	}

	/**
	 * Only index 0 exists; every other index returns null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return this.getChild_msg();
		}
		return null;
	}

	/**
	 * Returns the field without forcing it, so it may still be unevaluated if no getter has run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return this.child_msg;
		}
		return null;
	}

	public final int getNumberOfChildren() {
		return 1;
	}

 /**
  * Reads the shared static table; an index beyond its size throws ArrayIndexOutOfBoundsException.
  */
 public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes( final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Returns false, so callers must not rely on evalForward, which throws on every call.
	 */
	@Override public boolean hasForward() {
		return false;
	}

	@Override public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + "silver:compiler:definition:type:typeErrorContext" + " erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr( final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:definition:type:typeErrorContext";
	}

	/**
	 * Forces the message and unifies its runtime type with String; a mismatch throws
	 * SilverInternalError, and a SilverException raised inside the block is rewrapped in a
	 * TraceException naming child msg.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_msg()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child \'msg\' of production \'silver:compiler:definition:type:typeErrorContext\'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:Context");
	}
	/**
	 * Stores the rule in the slot that Init assigns to freeVariables on Context; the rule is
	 * evaluated lazily for each decorated node that asks for it.
	 */
	static void initProductionAttributeDefinitions() {
	// freeVariables of a type error context is always the empty list
	PtypeErrorContext.synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context]  = new Lazy() {
 // The decorated context and its origin context are not consulted, so every node yields the same
 // shared ConsCell.nil regardless of msg.
 public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;{
		
				return ConsCell.nil; 
			
	}

}}; // end of lazy for the evaluation rule

	}


  public static final class Prodleton extends RTTIManager.Prodleton<PtypeErrorContext> {
		/**
		 * Checks in order that the requested type unifies with Context, that exactly one child AST
		 * is given and that no annotations are present, then reifies the child as a String; a
		 * failure there becomes a ChildReifyTraceException with child count 1 and index 0.
		 */
		public PtypeErrorContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:type:typeErrorContext AST.");
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:type:typeErrorContext expected 1 child(ren), but got "+childASTs.length+".");
			// Require no annotations
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:typeErrorContext expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+'.');
			Object c_msg = null;
			try {
				c_msg = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:typeErrorContext", "msg", silver.compiler.definition.type.PtypeErrorContext.childTypes.length, 0, e); }
			return new PtypeErrorContext(c_msg);
		}
		/**
		 * Uses only children[0] and ignores annos; an empty array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public PtypeErrorContext constructDirect(final Object[] children, final Object[] annos) {
			Object c_msg;
			int counter = 0;
			c_msg = children[counter];
			counter++;
			counter = 0;
			return new PtypeErrorContext(c_msg);
		}
		public String getName() {
			return "silver:compiler:definition:type:typeErrorContext";
		}
		public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
			return NContext.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::Context ::= msg::String ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}
    public String[] getOccursInh() {
      return PtypeErrorContext.occurs_inh;
    }
    public String[] getChildTypes() {
      return PtypeErrorContext.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PtypeErrorContext.childInheritedAttributes;
    }
  }

	/**
	 * A single Prodleton is shared by every instance through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PtypeErrorContext> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtypeErrorContext> getProdleton() { return prodleton; }

  public static final class Factory extends NodeFactory<NContext> {
  	public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  		// The origin context and annotations are not used.
  		return new PtypeErrorContext(children[0]);
    }
    /**
     * Builds the function type String -> Context by applying a 1-argument function type to String.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Context")); }
    public final String toString() { return "silver:compiler:definition:type:typeErrorContext"; }
  }
  public static final NodeFactory<NContext> factory = new Factory();
}
