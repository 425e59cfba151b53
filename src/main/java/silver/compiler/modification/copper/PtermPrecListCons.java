/*
 * Represents a comma-separated precedence list as three children: a name (0), the comma token (1)
 * and the tail list (2), plus a location annotation. The node defines no attribute equations of
 * its own; `hasForward` returns true, and `evalForward` builds a `PtermPrecList` from the name and
 * tail so that attribute values come from that node. Children are forced on first access and
 * cached in their fields. `Prodleton` and `Factory` construct instances from ASTs or arrays using
 * the same three-child layout.
 */
package silver.compiler.modification.copper;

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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TComma_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Production node for a comma-separated terminal precedence list: a QName, the comma terminal and
 * the remaining list. It defines no attributes of its own and forwards to termPrecList.
 */
public final class PtermPrecListCons extends NTermPrecList {
	
	/**
	 * Child positions; `i__G_1` is the comma token, and the forward skips it.
	 */
	public static final int i_n = 0;
	public static final int i__G_1 = 1;
	public static final int i_tail = 2;
	
	
	/**
	 * Each field holds the constructor argument until the first getter call replaces it with the
	 * forced value.
	 */
	private Object child_n;
	private Object child__G_1;
	private Object child_tail;
	
	/**
	 * The origin argument is not stored; only the location goes to the superclass.
	 */
	public PtermPrecListCons(final NOriginInfo origin, final Object c_n, final Object c__G_1, final Object c_tail, final Object a_silver_core_location) {
		super(a_silver_core_location);
		
		this.child_n = c_n;
		this.child__G_1 = c__G_1;
		this.child_tail = c_tail;
	}
	
	public PtermPrecListCons(final Object c_n, final Object c__G_1, final Object c_tail, final Object a_silver_core_location) {
		this(null, c_n, c__G_1, c_tail, a_silver_core_location);
	}
	
	
	
	public final NQName getChild_n() {
		// Forcing and storing back makes repeated calls reuse the first result instead of
		// evaluating again.
		final NQName result = (NQName) Util.demand(child_n); child_n = result; return result;
	}
	
	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t) Util.demand(child__G_1); child__G_1 = result; return result;
	}
	
	public final NTermPrecList getChild_tail() {
		final NTermPrecList result = (NTermPrecList) Util.demand(child_tail); child_tail = result; return result;
	}
	
	
	/**
	 * Indexes outside 0–2 return null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_n();
		case 1: return getChild__G_1();
		case 2: return getChild_tail();
		default: return null;
		}
	}
	
	/**
	 * Returns the stored field without forcing it, so it may be deferred or already evaluated.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_n;
		case 1: return child__G_1;
		case 2: return child_tail;
		default: return null;
		}
	}
	
	@Override public final int getNumberOfChildren() {
		return 3;
	}
	
	
	/**
	 * Shared static tables sized from TermPrecList's attribute counts; since no equations are
	 * defined here, their slots stay null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTermPrecList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTermPrecList.num_syn_attrs];
	/**
	 * Position 1 is null because the comma child has no nonterminal type name here.
	 */
	public static final String[] childTypes = {
		"silver:compiler:definition:core:QName",
		null,
		"silver:compiler:modification:copper:TermPrecList",
	};
	/**
	 * The static block creates rows only for children 0 and 2, so `getChildInheritedAttributes(1)`
	 * returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	
	static {
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		
		childInheritedAttributes[2] = new Lazy[NTermPrecList.num_inh_attrs];
	}
	
	
	@Override public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	@Override public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	@Override public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	
	/**
	 * Sizes the three local attribute arrays below and `localInhContextTypeVars`, so all four
	 * share one length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termPrecListCons;
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final String[] occurs_local = new String[num_local_attrs];
	
	
	
	@Override public boolean hasForward() {
		return true;
	}
	
	/**
	 * Forwards to termPrecList using only children 0 and 2 (the name and the tail), taken
	 * undecorated. The comma child is dropped.
	 */
	@Override public Node evalForward(final DecoratedNode context) {
		// The location is wrapped in a `Thunk`, so it is computed only if the forwarded node's
		// location is demanded. When evaluated, it passes this node's context to `Pnew`, casts the
		// result to `Alocation` and reads its location, so the forwarded list carries the location
		// of this node.
		return new silver.compiler.modification.copper.PtermPrecList(Thunk.transformUndecorate(context.childDecoratedLazy(0)), Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() {
			@Override public final Object eval() {
				return ((Alocation) Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		}));
	}
	
	
	/**
	 * Inherited attributes given to the forwarded node; unfilled slots are null.
	 */
	@Override public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	@Override public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	
	public static final int[] childInhContextTypeVars = {
		-1,
		-1,
		-1,
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	/**
	 * Intentionally empty: this production has no attribute equations, so all lookups depend on
	 * the forward.
	 */
	static void initProductionAttributeDefinitions() {
		
	}
	
	@Override public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override public String getName() {
		return "silver:compiler:modification:copper:termPrecListCons";
	}
	
	/**
	 * Forces all three children in order (name, comma, tail), including the comma even though the
	 * forward drops it, and checks each against its declared type. The first failure is rethrown
	 * with the name of that child.
	 */
	@Override public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:modification:copper:termPrecListCons'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:termPrecListCons'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:TermPrecList"), Reflection.getType(getChild_tail()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'tail' of production 'silver:compiler:modification:copper:termPrecListCons'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:copper:TermPrecList");
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PtermPrecListCons> {
		@Override public String getName() {
			return "silver:compiler:modification:copper:termPrecListCons";
		}
		
		/**
		 * Checks run in this order: result type, exactly 3 child ASTs, annotation names equal to
		 * `{"silver:core:location"}` in order. Then the children are reified as QName, Comma_t and
		 * TermPrecList, followed by the location; each failure reports the child's name, the count
		 * 3 and its index.
		 */
		@Override public PtermPrecListCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Enforced only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:TermPrecList");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termPrecListCons AST.");
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:modification:copper:termPrecListCons expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {
				"silver:core:location",
			};
			// Any difference in count, order or spelling of the annotation names rejects the AST
			// before any child is reified.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:termPrecListCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_n = null; try { c_n = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:termPrecListCons", "n", 3, 0, e); }
			Object c__G_1 = null; try { c__G_1 = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:termPrecListCons", "_G_1", 3, 1, e); }
			Object c_tail = null; try { c_tail = (Object) Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:TermPrecList"), childASTs[2]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:termPrecListCons", "tail", 3, 2, e); }
			Object a_silver_core_location = null; try { a_silver_core_location = (Object) Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:copper:termPrecListCons", "silver:core:location", e); }
			return new PtermPrecListCons(c_n, c__G_1, c_tail, a_silver_core_location);
		}
		
		/**
		 * `counter` walks `children` through indexes 0, 1 and 2, then resets to 0 so the location
		 * is read from `annos[0]`; neither array is length-checked.
		 */
		@Override public PtermPrecListCons constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_n = children[counter]; counter++;
			final Object c__G_1 = children[counter]; counter++;
			final Object c_tail = children[counter]; counter++;
			counter = 0;
			
			final Object a_silver_core_location = annos[counter]; counter++;
			
			return new PtermPrecListCons(c_n, c__G_1, c_tail, a_silver_core_location);
		}
		
		@Override public RTTIManager.Nonterminalton<NTermPrecList> getNonterminalton() {
			return NTermPrecList.nonterminalton;
		}
		@Override public String[] getOccursInh() {return PtermPrecListCons.occurs_inh;}
		
		
		@Override public String getTypeUnparse() {
			return "top::TermPrecList ::= n::QName ',' tail::TermPrecList ";
		}
		
		/**
		 * Matches `getNumberOfChildren` and the three entries of `childTypes` and
		 * `childInhContextTypeVars`.
		 */
		@Override public int getChildCount() {
			return 3;
		}
		
		@Override public int getAnnoCount() {
			return 1;
		}
		
		@Override public String[] getChildTypes() {
			return PtermPrecListCons.childTypes;
		}
		
		@Override public Lazy[][] getChildInheritedAttributes() {
			return PtermPrecListCons.childInheritedAttributes;
		}
	}
	
	@Override public RTTIManager.Prodleton<PtermPrecListCons> getProdleton() {
		return prodleton;
	}
	
	public static final RTTIManager.Prodleton<PtermPrecListCons> prodleton = new Prodleton();
	
	public static final NodeFactory<NTermPrecList> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NTermPrecList> {
		@Override public final NTermPrecList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads the three children and the single annotation by position and ignores
			// `originCtx`.
			return new PtermPrecListCons(children[0], children[1], children[2], annotations[0]);
		}
		
		@Override public final AppTypeRep getType() {
			// This is the curried production type: a three-argument function with a named location
			// annotation, applied to QName, Comma_t, TermPrecList and Location, returning
			// TermPrecList.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {
				"location",
			}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:modification:copper:TermPrecList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:TermPrecList"));
		}
		
		/**
		 * Returns the production's full name, the same string as `getName`.
		 */
		@Override public final String toString() {
			return "silver:compiler:modification:copper:termPrecListCons";
		}
	}
	
}
