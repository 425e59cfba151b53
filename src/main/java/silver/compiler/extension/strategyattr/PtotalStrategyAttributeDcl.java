/*
 * Represents one parsed declaration of the form 'strategy' 'attribute' a '=' e ';' as a tree node
 * whose six children are kept unevaluated until one of the typed getters forces them. Decorating
 * the node defers to a forward: evalForward builds a PstrategyAttributeDcl from the name child,
 * the ast synthesized attribute of e and a lazily computed location. The attribute equations sit
 * in static Lazy tables that every instance shares and that are indexed by attribute ids; the
 * tables stay empty until initProductionAttributeDefinitions fills the unparse equation and the
 * givenGenName equation for e. Prodleton and Factory rebuild nodes from a reflected AST or from
 * plain argument arrays, and reify checks the arguments before it builds one.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PtotalStrategyAttributeDcl extends NAGDcl    {
	/**
	 * These child positions follow the constructor order c0..c5 and the getChild switch, so i_a =
	 * 2 selects the Name child and i_e = 4 selects the StrategyExpr_c child.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_a = 2;
	public static final int i__G_2 = 3;
	public static final int i_e = 4;
	public static final int i__G_0 = 5;
	/**
	 * Only the two nonterminal positions (2 and 4) carry a type name; the four token positions are
	 * null.
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:definition:core:Name",
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr_c",
		null
	}
	;
	/**
	 * This count sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars, so all four hold one slot per local attribute of this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_totalStrategyAttributeDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares the same equations. A slot that no
	 * equation fills stays null, and the getters return null for it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row per child (6), but the static block allocates only the rows for a and e.
	 * The token rows stay null, so getChildInheritedAttributes returns null for indices 0, 1, 3
	 * and 5.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1/*_G_5*/,-1/*_G_4*/,-1/*a*/,-1/*_G_2*/,-1/*e*/,-1/*_G_0*/};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static    {
		// Each row is sized by the inherited-attribute count of that child's nonterminal. Without
		// this allocation the givenGenName assignment in initProductionAttributeDefinitions would
		// hit a null row.
		childInheritedAttributes[i_a] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[i_e] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	/**
	 * The children are stored as given, which may be thunks, and the getters force them later. c6
	 * goes to the superclass as the location annotation, the same value that reify and Factory
	 * pass in that position.
	 */
	public PtotalStrategyAttributeDcl(final NOriginInfo origin, final Object c0, final Object c1, final Object c2, final Object c3, final Object c4, final Object c5, final Object c6) {
		super(c6);
		childStrategyKwd = c0;
		childAttributeKwd = c1;
		child_a = c2;
		childEqual = c3;
		child_e = c4;
		childSemi = c5;
	}

	/**
	 * Used by reify, constructDirect and Factory, all of which supply no origin.
	 */
	public PtotalStrategyAttributeDcl(final Object c0, final Object c1, final Object c2, final Object c3, final Object c4, final Object c5, final Object c6) {
		this(null, c0, c1, c2, c3, c4, c5, c6);
	}
	private Object childStrategyKwd;
	/**
	 * Util.demand forces a thunk, and writing the result back into the field means later calls
	 * skip that evaluation; the other five getters work the same way. The cast throws
	 * ClassCastException if the stored value is of another type.
	 */
	public final TStrategy_kwd getChild__G_5() {
		TStrategy_kwd result = (TStrategy_kwd) Util.demand(childStrategyKwd);
		childStrategyKwd = result;
		return result;
	}
	private Object childAttributeKwd;
	public final TAttribute_kwd getChild__G_4() {
		TAttribute_kwd result = (TAttribute_kwd) Util.demand(childAttributeKwd);
		childAttributeKwd = result;
		return result;
	}
	private Object child_a;
	public final NName getChild_a() {
		NName result = (NName) Util.demand(child_a);
		child_a = result;
		return result;
	}
	private Object childEqual;
	public final TEqual_t getChild__G_2() {
		TEqual_t result = (TEqual_t) Util.demand(childEqual);
		childEqual = result;
		return result;
	}
	private Object child_e;
	public final NStrategyExpr_c getChild_e() {
		NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(child_e);
		child_e = result;
		return result;
	}
	private Object childSemi;
	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t) Util.demand(childSemi);
		childSemi = result;
		return result;
	}
	/**
	 * getChild forces the child through its getter and returns null for an index outside 0–5
	 * instead of throwing.
	 */
	public Object getChild(final int index)    {
		switch (index) {
			case 0:
				return getChild__G_5();
			case 1:
				return getChild__G_4();
			case 2:
				return getChild_a();
			case 3:
				return getChild__G_2();
			case 4:
				return getChild_e();
			case 5:
				return getChild__G_0();
			default:
				return null;
		}
	}
	/**
	 * getChildLazy returns the raw field without forcing it. That is a thunk until the matching
	 * getter has run, and the forced value afterwards.
	 */
	public Object getChildLazy(final int index)    {
		switch (index) {
			case 0:
				return childStrategyKwd;
			case 1:
				return childAttributeKwd;
			case 2:
				return child_a;
			case 3:
				return childEqual;
			case 4:
				return child_e;
			case 5:
				return childSemi;
			default:
				return null;
		}
	}
	public final int getNumberOfChildren()    {
		return 6;
	}
	/**
	 * getSynthesized returns null for any attribute index that has no equation in the shared
	 * table.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * hasForward always answers true, so attributes without an equation here are looked up on the
	 * tree that evalForward builds.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * The forward receives Boolean true, the undecorated name child (index 2), two empty lists,
	 * and the ast synthesized attribute of e (index 4), still lazy. Its location is a thunk that
	 * calls Pnew on this context and reads the location annotation of the result, so that work
	 * runs only if the forward asks for its location.
	 */
	public Node evalForward(final DecoratedNode context) {
		return new PstrategyAttributeDcl(Boolean.valueOf(true), Thunk.transformUndecorate(context.childDecoratedLazy(2)), ConsCell.nil, ConsCell.nil, context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
				}
			}
		));
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs()    {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index)    {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:totalStrategyAttributeDcl";
	}
	/**
	 * getType forces all six children and unifies each runtime type with the expected base type in
	 * child order. The first mismatch raises SilverInternalError, which is wrapped in a
	 * TraceException naming that child; the later children are not checked.
	 */
	public final TypeRep getType()    {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), Reflection.getType(getChild__G_5())))    {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex)    {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_4())))    {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex)    {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a())))    {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex)    {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_2())))    {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex)    {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_e())))    {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex)    {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0())))    {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex)    {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", ex);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * initProductionAttributeDefinitions fills the shared equation tables. Its entries are read
	 * through the static arrays, not per node.
	 */
	static void initProductionAttributeDefinitions()    {
		// unparse is built by right-nested String appends, each tail in a Thunk so the rest is
		// produced on demand. There are no spaces around '=': if a unparses as "foo" and e
		// unparses as "id", the result is "strategy attribute foo=id;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy()    {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
					new StringCatter("strategy attribute "),
					new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
								context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
								new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
											new StringCatter("="),
											new Thunk(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
														context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
														new StringCatter(";")
													}
													, null);
												}
											})}
										, null);
									}
								})}
							, null);
						}
					})}
				, null);
			}
		};
		// e receives givenGenName from the name synthesized attribute of the decorated child a, so
		// e can only be decorated for this attribute once a can be decorated.
		childInheritedAttributes[i_e][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy()    {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
			}
		};
	}
	/**
	 * One shared Prodleton handles reflection for all nodes of this production.
	 */
	public static final RTTIManager.Prodleton<PtotalStrategyAttributeDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PtotalStrategyAttributeDcl>    {
		/**
		 * reify checks in order: the result type unifies with AGDcl, cs has exactly 6 entries, and
		 * annoNames equals ["silver:core:location"] exactly. For example, 5 children give
		 * "expected 6 child(ren), but got 5." Each child is then reified against its expected
		 * type, and a failure is wrapped with that child's name and index.
		 */
		public PtotalStrategyAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] cs, final String[] annoNames, final NAST[] annoASTs) {
			assert (annoNames.length == annoASTs.length);
			// The location annotation is at index 0 because it is the only annotation in the
			// expected list.
			final int i_annoLoc_silver_core_location = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:totalStrategyAttributeDcl AST.");
			}
			if (cs.length != 6) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:totalStrategyAttributeDcl expected 6 child(ren), but got " + cs.length + ".");
			}
			final String[] expectedAnnoNames = {"silver:core:location"};
			if (!Arrays.equals(annoNames, expectedAnnoNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:totalStrategyAttributeDcl expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
			}
			Object c0 = null;
			try {
				c0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), cs[0]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "_G_5", 6, 0, se);
			}
			Object c1 = null;
			try {
				c1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), cs[1]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "_G_4", 6, 1, se);
			}
			Object c2 = null;
			try {
				c2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), cs[2]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "a", 6, 2, se);
			}
			Object c3 = null;
			try {
				c3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), cs[3]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "_G_2", 6, 3, se);
			}
			Object c4 = null;
			try {
				c4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), cs[4]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "e", 6, 4, se);
			}
			Object c5 = null;
			try {
				c5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), cs[5]);
			} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "_G_0", 6, 5, se);
			}
			Object c6 = null;
			try {
				c6 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[i_annoLoc_silver_core_location]);
			} catch (SilverException se) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "silver:core:location", se);
			}
			return new PtotalStrategyAttributeDcl(c0, c1, c2, c3, c4, c5, c6);
		}
		/**
		 * constructDirect reads cs[0..5] and annos[0] without checking them. Shorter arrays throw
		 * ArrayIndexOutOfBoundsException, and extra entries are ignored.
		 */
		public PtotalStrategyAttributeDcl constructDirect(final Object[] cs, final Object[] annos) {
			int i = 0;
			final Object c0 = cs[i];
			i++;
			final Object c1 = cs[i];
			i++;
			final Object c2 = cs[i];
			i++;
			final Object c3 = cs[i];
			i++;
			final Object c4 = cs[i];
			i++;
			final Object c5 = cs[i];
			i++;
			// The counter is reset because annotations are indexed separately from children.
			i = 0;
			final Object c6 = annos[i];
			i++;
			return new PtotalStrategyAttributeDcl(c0, c1, c2, c3, c4, c5, c6);
		}
		public String getName() {
			return "silver:compiler:extension:strategyattr:totalStrategyAttributeDcl";
		}
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		public String getTypeUnparse() {
			// getTypeUnparse gives the production signature in source form, naming the same
			// children that the index constants address.
			return "top::AGDcl ::= 'strategy' 'attribute' a::Name '=' e::StrategyExpr_c ';' ";
		}
		public int getChildCount() {
			return 6;
		}
		public int getAnnoCount() {
			return 1;
		}
		/**
		 * occurs_inh is not declared in this class, so it resolves to the inherited static field.
		 */
		public String[] getOccursInh() {
			return PtotalStrategyAttributeDcl.occurs_inh;
		}
		public String[] getChildTypes() {
			return PtotalStrategyAttributeDcl.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PtotalStrategyAttributeDcl.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PtotalStrategyAttributeDcl> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl>    {
		/**
		 * The Factory maps children[0..5] and annotations[0] positionally onto the constructor
		 * that supplies no origin.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtotalStrategyAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The type is built innermost first: a function of 6 positional parameters with a
			// named location parameter, applied in turn to each child type, then Location, then
			// the AGDcl result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:totalStrategyAttributeDcl";
		}
	}
}
