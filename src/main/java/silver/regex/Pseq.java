/*
 * Represents a regex node whose two Regex children are matched in sequence. Each child is held as
 * a possibly unevaluated value that is forced on first access and then cached. Attribute tables
 * are static arrays shared by every instance, and initProductionAttributeDefinitions fills the
 * seqPP slot so that printing concatenates the children's seqPP documents. The nested Prodleton
 * rebuilds a node from an AST after checking its result type, child count and annotations. Factory
 * builds a node directly from an argument array and reports its curried function type.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pseq extends NRegex {
	/**
	 * Child positions, matching the order used by getChild, getChildLazy, childTypes and the
	 * constructor arguments.
	 */
	public static final int i_r1 = 0;
	public static final int i_r2 = 1;
	public static final String[] childTypes = { "silver:regex:Regex", "silver:regex:Regex" };
	/**
	 * Size of the local attribute tables, taken from Init; occurs_local holds their names in the
	 * order getNameOfLocalAttr reads them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_seq;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];

	/**
	 * One inherited-attribute table per child, indexed by child position and then by inherited
	 * attribute index. The static block sizes both rows, and any key other than 0 or 1 throws
	 * ArrayIndexOutOfBoundsException in getChildInheritedAttributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {

		childInheritedAttributes[0] = new Lazy[NRegex.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NRegex.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1, -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field first holds whatever the caller passed, which may be lazy. Its getter overwrites
	 * it with the demanded NRegex.
	 */
	private Object child_r1;
	private Object child_r2;
	public Pseq(final NOriginInfo origin, Object c_r1, Object c_r2) {
		super();
		this.child_r1 = c_r1;
		this.child_r2 = c_r2;
	}

	public Pseq(Object c_r1, Object c_r2)
	{
		this(null, c_r1, c_r2);
	}

	/**
	 * Forces r1 through Util.demand, casts it to NRegex and stores the result back, so later calls
	 * reuse the stored node. A value that is not an NRegex fails the cast here.
	 */
	public final NRegex getChild_r1() {
		NRegex result = (NRegex) common.Util.demand(child_r1);
		child_r1 = result;
		return result;
	}

	public final NRegex getChild_r2() {
		NRegex result = (NRegex) common.Util.demand(child_r2);
		child_r2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild_r1();
			case 1:
				return getChild_r2();
			default: return null;
		}

	}

	/**
	 * Returns the stored value without forcing it, so it may still be unevaluated if the matching
	 * getter has not run. Indices other than 0 and 1 give null.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_r1;
			case 1:
				return child_r2;
			default: return null;
		}

	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * A slot that initProductionAttributeDefinitions has not yet filled is still null, because
	 * Java initialises the array that way.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return Pseq.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return Pseq.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return Pseq.childInheritedAttributes[key];
	}

	/**
	 * evalForward is reached only if a caller ignores this false result, and it then throws.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:regex:seq erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return Pseq.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return Pseq.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Pseq.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pseq.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:regex:seq";
	}

	/**
	 * Forces r1 and then r2 and requires each runtime type to unify with Regex. A failure from
	 * unification or from evaluating the child is rethrown as a TraceException naming that child,
	 * and r2 is never examined once r1 has failed. On success the result is always the Regex base
	 * type.
	 */
	@Override
	public final TypeRep getType() {
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r1()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch (common.exceptions.SilverException e) {
				throw new TraceException("While constructing type of child 'r1' of production 'silver:regex:seq'", e);
			}
		}

		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r2()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch (common.exceptions.SilverException e) {
				throw new TraceException("While constructing type of child 'r2' of production 'silver:regex:seq'", e);
			}
		}

		return new BaseTypeRep("silver:regex:Regex");
	}

	/**
	 * Installs the seqPP equation in the shared static table, so it must run before seqPP is
	 * looked up on any seq node. The equation builds a Pcat of child 0's seqPP followed by child
	 * 1's seqPP, both fetched through childDecoratedSynthesizedLazy rather than computed here.
	 */
	static void initProductionAttributeDefinitions() {

		Pseq.synthesizedAttributes[Init.silver_regex_seqPP__ON__silver_regex_Regex] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.langutil.pp.Pcat(context.childDecoratedSynthesizedLazy(0, Init.silver_regex_seqPP__ON__silver_regex_Regex), context.childDecoratedSynthesizedLazy(1, Init.silver_regex_seqPP__ON__silver_regex_Regex));
			}
		};
	}

	public static final common.RTTIManager.Prodleton<Pseq> prodleton;
	static {
		prodleton = new Prodleton();
	}

	@Override
	public common.RTTIManager.Prodleton<Pseq> getProdleton() {
		return prodleton;
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pseq> {
		public Prodleton() {
			super();
		}

		/**
		 * Validates before building: resultType must unify with Regex, there must be exactly two
		 * child ASTs, and there must be no annotations, since the names array has to equal an
		 * empty one. The children are then reified as Regex in order. A failure on r1 is reported
		 * with count 2 and index 0, and r2 is not tried.
		 */
		@Override
		public Pseq reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:seq AST.");
			}
			if(childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:regex:seq expected 2 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[]{ };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:regex:seq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_r1 = null, c_r2 = null;
			try {
				c_r1 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:regex:seq", "r1", 2, 0, e);
			}
			try {
				c_r2 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:regex:seq", "r2", 2, 1, e);
			}
			return new Pseq(c_r1, c_r2);
		}

		/**
		 * Reads children[0] as r1 and children[1] as r2 and ignores annos. An array shorter than
		 * two throws ArrayIndexOutOfBoundsException.
		 */
		@Override
		public Pseq constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			java.lang.Object c_r1 = children[counter];
			counter++;
			java.lang.Object c_r2 = children[counter];
			counter++;
			counter = 0;
			return new Pseq(c_r1, c_r2);
		}

		@Override
		public String getName() {
			return "silver:regex:seq";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
			return NRegex.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Regex ::= r1::Regex r2::Regex ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return Pseq.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pseq.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pseq.childInheritedAttributes;
		}
	}

	public static final NodeFactory<NRegex> factory = new Factory();
	public static final class Factory extends NodeFactory<NRegex> {
		public Factory() {
			super();
		}

		/**
		 * originCtx and annotations are not used; the two children are taken by position.
		 */
		@Override
		public final NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pseq(children[0], children[1]);
		}

		/**
		 * Curried form of Regex -> Regex -> Regex: a two-argument function type applied first to
		 * the two Regex child types and then to the Regex result type.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex"));
		}

		@Override
		public final String toString() {
			return "silver:regex:seq";
		}
	}

}
