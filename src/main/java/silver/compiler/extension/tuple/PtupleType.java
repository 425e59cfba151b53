/*
 * Holds one child, the element type list, which may arrive as an unevaluated thunk and is forced
 * and cached the first time getChild_ts reads it. Type checking, forwarding and pretty-printing
 * all read that list. evalForward hands it to pairs, which builds the nested Pair applications
 * lazily, and the typepp equation prints each element in turn. Attribute slots live in static
 * arrays shared by every instance, so initProductionAttributeDefinitions fills them for the whole
 * production at once. Prodleton rebuilds a node from reflected ASTs after checking their shape,
 * and Factory builds one from a plain child array; both describe the production as [Type] -> Type.
 */
package silver.compiler.extension.tuple;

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
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PstarKind;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production {@code silver:compiler:extension:tuple:tupleType}: the tuple type (T1, ..., Tn) over
 * the element types ts. It forwards to right-nested Pairs, so (A, B, C) is Pair<A Pair<B C>>; a
 * single element is that element's type, and no elements is Unit. It prints in tuple form.
 */
public final class PtupleType extends NType {
	/**
	 * Position of the ts child; getChild, getChildLazy, the forward and the reified child all use
	 * slot 0.
	 */
	public static final int i_ts = 0;
	/**
	 * One entry per child, so the length matches getNumberOfChildren.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by every tupleType node, and are sized from inherited and
	 * synthesized attribute counts declared outside this class; in this class only the typepp slot
	 * is assigned, in initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; this class assigns no row for ts.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the list or a thunk for it, until getChild_ts overwrites it with the forced
	 * ConsCell.
	 */
	private Object child_ts;

	public PtupleType(final NOriginInfo origin, Object c_ts) {
		super();
		this.child_ts = c_ts;
	}
	public PtupleType(Object c_ts) { this((NOriginInfo)null, c_ts); }
	/**
	 * Writing the demanded value back means later calls skip evaluation; the cast throws
	 * ClassCastException if the value is not a ConsCell.
	 */
	public final ConsCell getChild_ts() {
		ConsCell result = (ConsCell)Util.demand(child_ts);
		child_ts = result;
		return result;
	}
	/**
	 * Index 0 is the only child; any other index gives null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_ts();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the stored value as it is, which may still be an unforced
	 * thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_ts;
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
	 * Always true: every tupleType node has the forward that evalForward builds.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Folds the element list from the right into Pair applications: [A, B, C] gives
	 * Pair<A Pair<B C>>, [A] gives A, and [] gives Unit.
	 */
	public Node evalForward(final DecoratedNode context) {
		// childAsIs reads the list without decorating it, so pairs folds over the raw Type values.
		return pairs(context.<ConsCell>childAsIs(0));
	}
	private static NType pairs(final ConsCell ts) {
		// Empty list: Unit takes no type parameters, hence the empty kind list.
		if (ts.nil()) {
			return new PnonterminalType(new StringCatter("silver:core:Unit"), ConsCell.nil, Boolean.valueOf(false));
		}
		// A one-element list returns that element itself, unwrapped, so (A) forwards to plain A.
		if (ts.tail().nil()) {
			return (NType)ts.head();
		}
		// Pair is built with two star kinds, one for each of its two type arguments.
		final NType pair = new PnonterminalType(new StringCatter("silver:core:Pair"), new ConsCell(new PstarKind(), new ConsCell(new PstarKind(), ConsCell.nil)), Boolean.valueOf(false));
		// Applies Pair to the head, taken unforced through headUnevaluated, and then to a Thunk
		// for the rest. For [A, B, C] this gives Pair applied to A and to a deferred pairs([B,
		// C]); once demanded, that becomes Pair applied to B and to C, since [C] hits the
		// one-element case.
		return new PappType(new PappType(pair, ts.headUnevaluated()), new common.Thunk<NType>(new common.Thunk.Evaluable<NType>() {
			public final NType eval() {
				return pairs(ts.tail());
			}
		}));
	}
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
		return "silver:compiler:extension:tuple:tupleType";
	}
	/**
	 * Checks at run time that ts unifies with [Type]. A mismatch raises SilverInternalError, and
	 * any SilverException from the check is rethrown as a TraceException naming child ts;
	 * otherwise the result is always Type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:List"), new BaseTypeRep("silver:compiler:definition:type:Type")), Reflection.getType(this.getChild_ts())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ts' of production 'silver:compiler:extension:tuple:tupleType'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:Type");
	}
	/**
	 * Writes into the shared static table, so every tupleType node uses this one typepp equation.
	 */
	static void initProductionAttributeDefinitions() {
		// typepp: "(" ++ implode(", ", map(prettyType, ts)) ++ ")", so [Integer, String] prints as
		// (Integer, String) and the empty list as ().
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				ConsCell pps = ConsCell.nil;
				final java.util.List<Object> ts = context.<ConsCell>childAsIs(0).toList();
				// Walks from the last element down to the first, prepending each, so pps keeps the
				// source order: [A, B] gives pps [pp(A), pp(B)].
				for (int i = ts.size() - 1; i >= 0; i--) {
					pps = new ConsCell(PprettyType.invoke(new OriginContext(context.undecorate(), null), ts.get(i)), pps);
				}
				return new StringCatter(new StringCatter("("), new StringCatter(silver.core.Pimplode.invoke(new OriginContext(context.undecorate(), null), new StringCatter(", "), pps), new StringCatter(")")));
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PtupleType> {
		/**
		 * The checks run in this order: result type, child count, annotation names, then reifying
		 * the child.
		 */
		public PtupleType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleType AST.");
			// For example, two child ASTs stop here with "expected 1 child(ren), but got 2."
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:tuple:tupleType expected 1 child(ren), but got " + childASTs.length + ".");
			// The production takes no annotations, so any annotation name makes the arrays differ
			// and raises an error.
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:tuple:tupleType expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_ts = null;
			try {
				// Reifies the only child as [Type]; a failure is wrapped with the production and
				// child names so the trace points at ts.
				c_ts = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:List"), new BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleType", "ts", 1, 0, e);
			}
			return new PtupleType(c_ts);
		}
		/**
		 * Only children[0] is used.
		 */
		public PtupleType constructDirect(final Object[] children, final Object[] annos) {
			return new PtupleType(children[0]);
		}
		public String getName() { return "silver:compiler:extension:tuple:tupleType"; }

		public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		public String getTypeUnparse() { return "top::Type ::= ts::[Type] ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PtupleType> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtupleType> getProdleton() { return prodleton; }
	public static final NodeFactory<NType> factory = new Factory();
	public static final class Factory extends NodeFactory<NType> {
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtupleType(children[0]);
		}
		/**
		 * Describes [Type] -> Type: a FunctionTypeRep with one parameter and an empty name array,
		 * applied to [Type] and then to the result type Type.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:core:List"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		public final String toString() {
			return "silver:compiler:extension:tuple:tupleType";
		}
	}
}
