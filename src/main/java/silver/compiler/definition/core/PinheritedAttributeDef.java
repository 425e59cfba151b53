/*
 * Models one ProductionStmt node with three children and a location annotation: a decorated
 * DefLHS, a decorated QNameAttrOccur and an Expr. Children are held as possibly unevaluated
 * objects and are forced on first access, and the forced value replaces the stored one. Attribute
 * equations live in static Lazy tables shared by every instance, and
 * initProductionAttributeDefinitions fills them in: an unparse string built from the three
 * children, and a true isRoot value given to the Expr child. Nodes are built by the constructors,
 * by Factory from positional arrays, or by Prodleton.reify after it checks the result type, the
 * child count and the annotation names.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PinheritedAttributeDef extends NProductionStmt {
	// Trivial constructor
	public PinheritedAttributeDef(final NOriginInfo origin, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
		// The location annotation goes to the superclass; the three children are stored exactly as
		// passed, so each may still be a thunk until its getter demands it.
		super(a_silver_core_location);
		this.child_dl = c_dl;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}
	/**
	 * Shorthand that passes a null origin; reify, constructDirect and Factory.invoke all construct
	 * nodes through this overload.
	 */
	public PinheritedAttributeDef(final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
		this((NOriginInfo)null, c_dl, c_attr, c_e, a_silver_core_location);
	}
	// Child indices and accessors
	public static final int i_dl = 0;
	/**
	 * Util.demand forces the stored child if it is still unevaluated, and the result is written
	 * back so later calls skip evaluation; the cast assumes the child is already a DecoratedNode,
	 * matching the decorated DefLHS type checked in getType.
	 */
	public final DecoratedNode getChild_dl() {
		final Object result = Util.demand(child_dl);
		child_dl = result;
		return (DecoratedNode)result;
	}
	public static final int i_attr = 1;
	/**
	 * Same force-and-cache pattern as getChild_dl, for the decorated QNameAttrOccur child at index
	 * 1.
	 */
	public final DecoratedNode getChild_attr() {
		final Object result = Util.demand(child_attr);
		child_attr = result;
		return (DecoratedNode)result;
	}
	public static final int i_e = 2;
	/**
	 * Unlike the other two children, e is returned as an undecorated NExpr node.
	 */
	public final NExpr getChild_e() {
		final Object result = Util.demand(child_e);
		child_e = result;
		return (NExpr)result;
	}
	
	/**
	 * Indices follow i_dl, i_attr and i_e; each case forces its child through its getter, and an
	 * index outside 0 to 2 returns null instead of throwing.
	 */
	public final Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_dl();
			case 1: return getChild_attr();
			case 2: return getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so the caller may get a thunk, and nothing is
	 * cached back.
	 */
	public final Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_dl;
			case 1: return child_attr;
			case 2: return child_e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * The two decorated children have null entries here; only e, at index 2, has a plain
	 * nonterminal name.
	 */
	public static final String[] childTypes = new String[] { null, null, "silver:compiler:definition:core:Expr" };
	
	
	// Local attributes
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_inheritedAttributeDef;
	/**
	 * Sized by the local-attribute count from Init; getNameOfLocalAttr indexes into it directly,
	 * so keys must be below num_local_attrs.
	 */
	public final static String[] occurs_local = new String[num_local_attrs];
	
	
	// Both-occurs-on AND forward-inherited attributes
	public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	
	
	// Lazy values for synthesized attributes
	public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Lazy values for inherited attributes
	public final static Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Each child's slot array is sized by the inherited-attribute count of that child's own
		// nonterminal, so row 2 is indexed by Expr attribute ids such as isRoot, not by
		// ProductionStmt ids.
		childInheritedAttributes[0] = new Lazy[NDefLHS.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}
	// Lazy values for local attributes
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	// Lazy values for local-context inherited attributes
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	// The inherited attribute instance to access the context for their respective child or local
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	/**
	 * One entry per local attribute, parallel to localAttributes and localInheritedAttributes.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	// Children
	private Object child_dl;
	/**
	 * Like child_dl, these fields start as whatever the constructor received and are overwritten
	 * with the forced value by their getters.
	 */
	private Object child_attr;
	private Object child_e;
	
	
	/**
	 * The index is an Init attribute id for ProductionStmt; slots with no equation here stay null.
	 */
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	
	// Forwarding
	@Override
	public final boolean hasForward() {
		// The node declares no forward, so evalForward is not expected to run; it throws if it is
		// reached.
		return false;
	}
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:inheritedAttributeDef erroneously claimed to forward");
	}
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	/**
	 * The same fully qualified production name is also returned by Prodleton.getName and
	 * Factory.toString and appears in every error message.
	 */
	@Override
	public final String getName() {
		return "silver:compiler:definition:core:inheritedAttributeDef";
	}
	@Override
	public final TypeRep getType() {
		// Check types of children match production's explicit types
		try {
			// Forcing each child and unifying its runtime type with the declared type checks the
			// children in order dl, attr, e; any SilverException raised in a block is rethrown as
			// a TraceException naming that child.
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), Reflection.getType(this.getChild_dl())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:definition:core:inheritedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:inheritedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:inheritedAttributeDef'", e);
		}
		
		// Reached only after all three children have unified.
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	// RTTI related stuff
    public final static RTTIManager.Prodleton<PinheritedAttributeDef> prodleton = new Prodleton();
	public final RTTIManager.Prodleton<PinheritedAttributeDef> getProdleton() {
		return prodleton;
	}
	public final static class Prodleton extends RTTIManager.Prodleton<PinheritedAttributeDef> {
		/**
		 * Rebuilds a node from AST values: it checks the requested type, the child count and the
		 * annotation names first, then reifies the children and the annotation, and only then
		 * constructs the node.
		 */
		public PinheritedAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			Object c_dl, c_attr, c_e;
			Object a_silver_core_location;
			// Shut up javac
			c_dl = c_attr = c_e = a_silver_core_location = null;
			final int ia_silver_core_location = 0; // Shut up, javac
			
			// Expected type must be silver:compiler:definition:core:ProductionStmt
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// Rejects the request before any child work if the caller expects a type that cannot
			// unify with ProductionStmt.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:compiler:definition:core:inheritedAttributeDef AST.");
			}
			// Exactly three child ASTs are required, so the fixed indices 0 to 2 used below are
			// always in range.
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:inheritedAttributeDef expected " + 3 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals needs the same names in the same order, so only the single array
			// ["silver:core:location"] passes; an empty or extra annotation fails here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:inheritedAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			// Reify children, in the correct order
			try {
				// Each child is reified against its declared type, in index order. A failure is
				// wrapped with the child's name, the child count 3 and its index, so a bad attr
				// AST reports index 1.
				c_dl = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:inheritedAttributeDef", "dl", 3, 0, e);
			}
			try {
				c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:inheritedAttributeDef", "attr", 3, 1, e);
			}
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:inheritedAttributeDef", "e", 3, 2, e);
			}
			// Reify annotations
			try {
				// Index 0 is safe here: the name check forced exactly one name, and the assertion
				// ties the AST array to the same length.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:inheritedAttributeDef", "silver:core:location", e);
			}
			
			// Call the direct constructor for reified nodes
			return new PinheritedAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
		}
		/**
		 * Takes values by position with no length or type checks: children 0, 1 and 2, then the
		 * counter resets to 0 to read annotation 0; shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public PinheritedAttributeDef constructDirect(final Object[] children, final Object[] annos) {
			// Set children
			int counter = 0;
			final Object c_dl = children[counter];
			counter++;
			final Object c_attr = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			// Set annotations
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PinheritedAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:core:inheritedAttributeDef";
		}
		@Override
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The signature text marks dl and attr as PartiallyDecorated, matching the
			// DecoratedTypeRep used for those two children in reify and getType.
			return "top::ProductionStmt ::= dl::PartiallyDecorated DefLHS attr::PartiallyDecorated QNameAttrOccur e::Expr ";
		}
		@Override
		public int getChildCount() {
			return 3;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		@Override
		public String[] getOccursInh() {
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
	public final static NodeFactory<NProductionStmt> factory = new Factory();
	public final static class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not used; the children and the annotation are taken by
			// position, as in constructDirect.
			return new PinheritedAttributeDef(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried application: the function constructor with 3 positional parameters and the
			// named parameter location is applied in turn to the DefLHS, QNameAttrOccur, Expr and
			// Location types, and the outermost argument is the ProductionStmt result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:inheritedAttributeDef";
		}
	}
	
	/**
	 * Fills the shared static tables, so it must run before any instance's unparse or its e
	 * child's isRoot is demanded; otherwise those slots are null.
	 */
	static void initProductionAttributeDefinitions() {
		// Wire up functions for synthesized attributes
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			// Builds unparse as right-nested String appends, each tail wrapped in a Thunk so it is
			// evaluated only when append demands it. If dl unparses to "top", attr to "env" and e
			// to "x", the result is "\ttop.env = x;".
			public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx; return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null),new Object[] {new StringCatter("\t"),new Thunk(new Thunk.Evaluable<Object >() {
				public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null),new Object[] {context.childDecoratedSynthesizedLazy(i_dl, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),new Thunk(new Thunk.Evaluable<Object >() {
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null),new Object[] {new StringCatter("."),new Thunk(new Thunk.Evaluable<Object >() {
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null),new Object[] {context.childDecoratedSynthesizedLazy(i_attr, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),new Thunk(new Thunk.Evaluable<Object >() {
										public final Object eval() {
											return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null),new Object[] {new StringCatter(" = "),new Thunk(new Thunk.Evaluable<Object >() {
												public final Object eval() {
													// The innermost append joins the Expr child's
													// unparse with the closing ";" and does not need a
													// further thunk.
													return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(),null),new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new StringCatter(";")},null);
								}
							})},null);
						}
					})},null);
				}
			})},null);
		}
	})},null);
}
})},null);
}
};
		
		// Wire up functions for child's inherited attributes
// silver:compiler:definition:core:Expr.isRoot
childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	// The Expr child at index 2 receives the constant true for isRoot, whatever the node's context
	// holds.
	public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx; return true;
}
};
		
	}
}
