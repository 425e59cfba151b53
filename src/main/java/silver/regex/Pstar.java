/*
 * Represents a regex node with one Regex child, printed as the child's document followed by the
 * text "*". The child is held as a possibly unevaluated value that its getter forces and caches.
 * Static attribute tables are shared by all instances, and initProductionAttributeDefinitions
 * fills the basePP slot. The nested Prodleton rebuilds a node from an AST after checking the type,
 * a single child and no annotations. Factory builds a node from an argument array and reports a
 * one-argument curried function type.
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
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;

public final class Pstar extends NRegex {
	public static final int i_r = 0;
	public static final String[] childTypes = { "silver:regex:Regex" };
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_star;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];

	/**
	 * A single row for child 0, sized in the static block. Any other key passed to
	 * getChildInheritedAttributes throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {

		childInheritedAttributes[0] = new Lazy[NRegex.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the caller's value until getChild_r first forces it, and the resulting NRegex
	 * afterwards.
	 */
	private Object child_r;
	public Pstar(final NOriginInfo origin, Object c_r) {
		super();
		this.child_r = c_r;
	}

	public Pstar(Object c_r)
	{
		this(null, c_r);
	}

	/**
	 * Demands the child and writes the NRegex back into child_r, so later reads get the stored
	 * node. A value that is not an NRegex fails the cast.
	 */
	public final NRegex getChild_r() {
		NRegex result = (NRegex) common.Util.demand(child_r);
		child_r = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild_r();
			default: return null;
		}

	}

	/**
	 * Returns child_r as currently stored, which is unevaluated until getChild_r runs. Any index
	 * but 0 gives null.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_r;
			default: return null;
		}

	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return Pstar.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return Pstar.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return Pstar.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:regex:star erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return Pstar.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return Pstar.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Pstar.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pstar.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:regex:star";
	}

	/**
	 * Forces the child and requires its runtime type to unify with Regex. Any SilverException
	 * becomes a TraceException naming child r. The returned type is always Regex.
	 */
	@Override
	public final TypeRep getType() {
		{
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r()))) {
					throw new common.exceptions.SilverInternalError("Unification failed.");
				}
			} catch (common.exceptions.SilverException e) {
				throw new TraceException("While constructing type of child 'r' of production 'silver:regex:star'", e);
			}
		}

		return new BaseTypeRep("silver:regex:Regex");
	}

	/**
	 * Must run before basePP is looked up on a star node. Both Pcat arguments are Thunks, so
	 * neither is built when the equation runs. The first Thunk passes child 0's basePP, fetched
	 * lazily, to the pp member of the Show instance for Document, using a new OriginContext made
	 * from the undecorated node. The second Thunk makes the literal text "*", so the child's
	 * document always comes before the star.
	 */
	static void initProductionAttributeDefinitions() {

		Pstar.synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_regex_basePP__ON__silver_regex_Regex)}, null);
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new silver.langutil.pp.Ptext(new common.StringCatter("*"));
					}
				}));
			}
		};
	}

	public static final common.RTTIManager.Prodleton<Pstar> prodleton;
	static {
		prodleton = new Prodleton();
	}

	@Override
	public common.RTTIManager.Prodleton<Pstar> getProdleton() {
		return prodleton;
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pstar> {
		public Prodleton() {
			super();
		}

		/**
		 * Rejects the AST unless resultType unifies with Regex, there is exactly one child AST,
		 * and the annotation names equal the empty expected array. The lone child is then reified
		 * as a Regex, and a failure is rethrown with child name r, count 1 and index 0.
		 */
		@Override
		public Pstar reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:star AST.");
			}
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:regex:star expected 1 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[]{ };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:regex:star expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_r = null;
			try {
				c_r = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:regex:star", "r", 1, 0, e);
			}
			return new Pstar(c_r);
		}

		/**
		 * Uses only children[0] and ignores annos. An empty children array throws
		 * ArrayIndexOutOfBoundsException.
		 */
		@Override
		public Pstar constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			java.lang.Object c_r = children[counter];
			counter++;
			counter = 0;
			return new Pstar(c_r);
		}

		@Override
		public String getName() {
			return "silver:regex:star";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
			return NRegex.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Regex ::= r::Regex ";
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
			return Pstar.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pstar.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pstar.childInheritedAttributes;
		}
	}

	public static final NodeFactory<NRegex> factory = new Factory();
	public static final class Factory extends NodeFactory<NRegex> {
		public Factory() {
			super();
		}

		@Override
		public final NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are not used; children[0] becomes the child.
			return new Pstar(children[0]);
		}

		/**
		 * Curried Regex -> Regex: a one-argument function type applied to the child type and then
		 * to the result type.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex"));
		}

		@Override
		public final String toString() {
			return "silver:regex:star";
		}
	}

}
