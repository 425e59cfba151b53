/*
 * Represents a leaf regex node with no children, whose basePP attribute prints as a single "."
 * text. It keeps the same static attribute tables shared by all instances as the other Regex
 * productions, with every child table sized for zero children. Its Prodleton and Factory build a
 * new node from no inputs. Before that, Prodleton's reify checks that the AST has the Regex type,
 * no children and no annotations.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PwildChar extends NRegex {
	public static final String[] childTypes = new String[0];
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_wildChar;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];

	/**
	 * Zero-length table: getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for
	 * every key, matching the empty childTypes and childInhContextTypeVars.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[0];

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The origin argument is not kept. The node has no per-instance fields, so every instance
	 * behaves alike.
	 */
	public PwildChar(final NOriginInfo origin) {
		super();
	}

	public PwildChar()
	{
		this(null);
	}

	/**
	 * The switch has no cases, so every index, including 0, returns null; getChildLazy below
	 * behaves the same way.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			default: return null;
		}

	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}

	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return PwildChar.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PwildChar.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PwildChar.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:regex:wildChar erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PwildChar.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PwildChar.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PwildChar.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PwildChar.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:regex:wildChar";
	}

	/**
	 * There are no children to check, so the Regex base type is returned without any unification.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:regex:Regex");
	}

	/**
	 * Fills the basePP slot of the shared table; until this runs, getSynthesized returns null for
	 * that index. The equation reads nothing from the context and always yields a Ptext of ".".
	 */
	static void initProductionAttributeDefinitions() {

		PwildChar.synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.langutil.pp.Ptext(new common.StringCatter("."));
			}
		};
	}

	public static final common.RTTIManager.Prodleton<PwildChar> prodleton;
	static {
		prodleton = new Prodleton();
	}

	@Override
	public common.RTTIManager.Prodleton<PwildChar> getProdleton() {
		return prodleton;
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PwildChar> {
		public Prodleton() {
			super();
		}

		/**
		 * Only validates, because there are no children to reify. resultType must unify with
		 * Regex, childASTs must be empty, and annotationNames must equal the empty expected array.
		 * Otherwise a SilverError describes which of these checks failed.
		 */
		@Override
		public PwildChar reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:wildChar AST.");
			}
			if(childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:regex:wildChar expected 0 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[]{ };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:regex:wildChar expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			return new PwildChar();
		}

		@Override
		public PwildChar constructDirect(final Object[] children, final Object[] annos) {
			// Neither children nor annos is read, so arrays of any length, or null, still produce
			// a new node.
			int counter = 0;
			counter = 0;
			return new PwildChar();
		}

		@Override
		public String getName() {
			return "silver:regex:wildChar";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
			return NRegex.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Regex ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getOccursInh() {
			return PwildChar.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PwildChar.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PwildChar.childInheritedAttributes;
		}
	}

	public static final NodeFactory<NRegex> factory = new Factory();
	public static final class Factory extends NodeFactory<NRegex> {
		public Factory() {
			super();
		}

		@Override
		public final NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The arguments are ignored; each call returns a new node.
			return new PwildChar();
		}

		@Override
		public final AppTypeRep getType() {
			// A zero-argument function type applied to Regex, so the factory is a constant that
			// yields a Regex.
			return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:regex:Regex"));
		}

		@Override
		public final String toString() {
			return "silver:regex:wildChar";
		}
	}

}
