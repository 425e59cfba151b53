/*
 * Represents a type variable node carrying a kind, an integer and a string, whose children are
 * stored as given (possibly unevaluated) and forced and cached the first time a getter reads them.
 * When decorated, the node forwards to a PtyVar built from the kind and integer children only, so
 * the string child plays no part in the forward. The static attribute tables are shared by all
 * instances and indexed by attribute numbers from Init. Prodleton rebuilds a node from an AST or a
 * plain child array after checking its shape, and Factory builds one from a children array.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtyVarNamed extends NTyVar {
	/**
	 * Child positions used by evalForward to fetch children from the decorated context; they match
	 * the cases in getChild and the slots of childTypes.
	 */
	public static final int i_k = 0;
	public static final int i_i = 1;
	public static final int i_n = 2;
	/**
	 * Only the Kind child has a nonterminal name here; the Integer and String children have null
	 * entries.
	 */
	public static final String[] childTypes = new String[]{"silver:compiler:definition:type:Kind",null,null};
	/**
	 * This count sizes occurs_local, localAttributes and localInheritedAttributes, so all three
	 * stay the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_tyVarNamed;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTyVar.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTyVar.num_syn_attrs];
	/**
	 * One slot per child; the static block below gives slot 0 (the Kind child) an array sized to
	 * NKind's inherited attributes, while slots 1 and 2 are left null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
static { childInheritedAttributes[0] = new Lazy[NKind.num_inh_attrs]; }
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field first holds whatever the constructor received and is overwritten with the forced
	 * value on the first getter call.
	 */
	private Object child_k;
	private Object child_i;
	private Object child_n;

	public PtyVarNamed(final NOriginInfo origin, final Object c_k, final Object c_i, final Object c_n) {
		super();
		this.child_k = c_k;
		this.child_i = c_i;
		this.child_n = c_n;
	}
	/**
	 * Delegates to the four-argument constructor with a null origin.
	 */
	public PtyVarNamed(final Object c_k, final Object c_i, final Object c_n) {
		this(null, c_k, c_i, c_n);
	}

	public final NKind getChild_k() {
		// Util.demand forces the stored value and the result is written back, so a second call
		// returns the same object without forcing again.
		final NKind undecorated = (silver.compiler.definition.type.NKind)Util.demand(this.child_k);
		this.child_k = undecorated;
		return undecorated;
	}

	public final Integer getChild_i() {
		final Integer undecorated = (Integer)Util.demand(this.child_i);
		this.child_i = undecorated;
		return undecorated;
	}

	public final StringCatter getChild_n() {
		final StringCatter undecorated = (common.StringCatter)Util.demand(this.child_n);
		this.child_n = undecorated;
		return undecorated;
	}

	/**
	 * Returns the forced child for indexes 0 to 2 and null for any other index, including negative
	 * ones.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return this.getChild_k();
			case 1:
				return this.getChild_i();
			case 2:
				return this.getChild_n();
		}
		return null;
	}

	/**
	 * Unlike getChild this forces nothing and returns the field as it currently stands, which is
	 * already the forced value if a getter ran before.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return this.child_k;
			case 1:
				return this.child_i;
			case 2:
				return this.child_n;
		}
		return null;
	}

	/**
	 * Must agree with the three cases above and with Prodleton.getChildCount.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}

 /**
  * Reads the shared static table, so an index outside the table's size throws
  * ArrayIndexOutOfBoundsException.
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

	@Override public boolean hasForward() {
		return true;
	}

	/**
	 * The kind child is taken decorated and then undecorated lazily, and the integer child is
	 * passed on as is; child n is dropped, so two nodes differing only in name forward to equal
	 * PtyVar children.
	 */
	@Override public Node evalForward(final common.DecoratedNode context) {
		return new PtyVar(Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.definition.type.PtyVarNamed.i_k)), context.childAsIsLazy(silver.compiler.definition.type.PtyVarNamed.i_i));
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
		return "silver:compiler:definition:type:tyVarNamed";
	}

	/**
	 * Forces and checks the children in the order k, i, n; a failed unification throws
	 * SilverInternalError, and any SilverException raised inside a block is rewrapped in a
	 * TraceException naming that child, so the first failing child ends the check.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Kind"), Reflection.getType(this.getChild_k()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child \'k\' of production \'silver:compiler:definition:type:tyVarNamed\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(this.getChild_i()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child \'i\' of production \'silver:compiler:definition:type:tyVarNamed\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_n()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child \'n\' of production \'silver:compiler:definition:type:tyVarNamed\'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:TyVar");
	}
	/**
	 * Registers no rules into the attribute tables for this production.
	 */
	static void initProductionAttributeDefinitions() {}

  public static final class Prodleton extends RTTIManager.Prodleton<PtyVarNamed> {
		/**
		 * Checks in order that the requested type unifies with TyVar, that exactly 3 child ASTs
		 * are given and that the annotation name list is empty, then reifies each child against
		 * its declared type; a failure in child j becomes a ChildReifyTraceException carrying the
		 * child count 3 and index j.
		 */
		public PtyVarNamed reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:TyVar");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:type:tyVarNamed AST.");
			if(childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:type:tyVarNamed expected 3 child(ren), but got "+childASTs.length+".");
			// Require no annotations
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:tyVarNamed expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+'.');
			Object c_k = null;
			Object c_i = null;
			Object c_n = null;
			try {
				c_k = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[0]);
			} catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:tyVarNamed", "k", silver.compiler.definition.type.PtyVarNamed.childTypes.length, 0, e); }
			try {
				c_i = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[1]);
			} catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:tyVarNamed", "i", silver.compiler.definition.type.PtyVarNamed.childTypes.length, 1, e); }
			try {
				c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:type:tyVarNamed", "n", silver.compiler.definition.type.PtyVarNamed.childTypes.length, 2, e); }
			return new PtyVarNamed(c_k, c_i, c_n);
		}
		/**
		 * Takes children 0, 1 and 2 by position and ignores annos; an array shorter than 3 throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public PtyVarNamed constructDirect(final Object[] children, final Object[] annos) {
			Object c_k;
			Object c_i;
			Object c_n;
			int counter = 0;
			c_k = children[counter];
			counter++;
			c_i = children[counter];
			counter++;
			c_n = children[counter];
			counter++;
			counter = 0;
			return new PtyVarNamed(c_k, c_i, c_n);
		}
		public String getName() {
			return "silver:compiler:definition:type:tyVarNamed";
		}
		public RTTIManager.Nonterminalton<NTyVar> getNonterminalton() {
			return NTyVar.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::TyVar ::= k::Kind i::Integer n::String ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 0;
		}
    public String[] getOccursInh() {
      return PtyVarNamed.occurs_inh;
    }
    public String[] getChildTypes() {
      return PtyVarNamed.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PtyVarNamed.childInheritedAttributes;
    }
  }

	/**
	 * A single Prodleton is shared by every instance through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PtyVarNamed> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtyVarNamed> getProdleton() { return prodleton; }

  public static final class Factory extends NodeFactory<NTyVar> {
  	public final NTyVar invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  		// The origin context and annotations are not used; children are taken by position 0 to 2.
  		return new PtyVarNamed(children[0], children[1], children[2]);
    }
    /**
     * Builds the curried type Kind -> Integer -> String -> TyVar by applying a 3-argument function
     * type to one argument at a time.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Kind")), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:TyVar")); }
    public final String toString() { return "silver:compiler:definition:type:tyVarNamed"; }
  }
  public static final NodeFactory<NTyVar> factory = new Factory();
}
