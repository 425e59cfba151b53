/*
 * Declares an AGDcl production whose children are an attribute reference, an already-decorated
 * left-hand side, an equation kind and a list of match rules. The node forwards to a tree of
 * ordinary aspect declarations built by aspects. aspects groups the rules by the production their
 * first pattern names. For each group it builds an aspect production declaration whose right-hand
 * side names every child and whose single equation defines the attribute by a case over those
 * children. The unparse attribute prints the declaration back in source form, getType checks each
 * child's runtime type against its declared type, and the Prodleton and Factory rebuild the node
 * from ASTs or argument arrays.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Aspects of several productions written as one case over the left-hand side: each production
 * named by a rule gets an aspect defining the attribute by a case over its children.
 */
public final class PconvenienceAspects extends silver.compiler.definition.core.NAGDcl {
	/**
	 * Child slot indices. aspectLHS in slot 1 is held already decorated: its childTypes entry is
	 * null, and the code reaches it through childAsIs, not childDecorated.
	 */
	public static final int i_attr = 0;
	public static final int i_aspectLHS = 1;
	public static final int i_eqKind = 2;
	public static final int i_ml = 3;
	public static final String[] childTypes = {"silver:compiler:definition:core:QNameAttrOccur",null,"silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind","silver:compiler:extension:patternmatching:MRuleList"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_attr;
	private Object child_aspectLHS;
	private Object child_eqKind;
	private Object child_ml;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.extension.convenienceaspects.NConvAspectLHS.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
	}
	public PconvenienceAspects(final NOriginInfo origin, Object c_attr, Object c_aspectLHS, Object c_eqKind, Object c_ml, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_attr = c_attr;
		this.child_aspectLHS = c_aspectLHS;
		this.child_eqKind = c_eqKind;
		this.child_ml = c_ml;
	}
	public PconvenienceAspects(Object c_attr, Object c_aspectLHS, Object c_eqKind, Object c_ml, Object a_silver_core_location) { this((NOriginInfo)null, c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location); }
	public final silver.compiler.definition.core.NQNameAttrOccur getChild_attr() {
		silver.compiler.definition.core.NQNameAttrOccur result = (silver.compiler.definition.core.NQNameAttrOccur)Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	public final common.DecoratedNode getChild_aspectLHS() {
		// Unlike the other children, this one is cast to DecoratedNode, matching the decorated
		// type checked in getType and reify.
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_aspectLHS);
		child_aspectLHS = result;
		return result;
	}
	public final silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind getChild_eqKind() {
		silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind result = (silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind)Util.demand(child_eqKind);
		child_eqKind = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.NMRuleList getChild_ml() {
		silver.compiler.extension.patternmatching.NMRuleList result = (silver.compiler.extension.patternmatching.NMRuleList)Util.demand(child_ml);
		child_ml = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_attr();
			case 1: return this.getChild_aspectLHS();
			case 2: return this.getChild_eqKind();
			case 3: return this.getChild_ml();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_attr;
			case 1: return this.child_aspectLHS;
			case 2: return this.child_eqKind;
			case 3: return this.child_ml;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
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
	public boolean hasForward() {
		// Every instance forwards; evalForward builds the forward tree by calling aspects on this
		// node's decoration.
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)(aspects(context));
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
		return "silver:compiler:extension:convenienceaspects:convenienceAspects";
	}
	public final TypeRep getType() {
		// Each child is unified in turn with its declared type. The first failure is rethrown as a
		// TraceException naming that child; if all four succeed, the type is AGDcl.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
		}
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS")), Reflection.getType(this.getChild_aspectLHS())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'aspectLHS' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), Reflection.getType(this.getChild_eqKind())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'eqKind' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(this.getChild_ml())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	static void initProductionAttributeDefinitions() {
		// Builds "aspect <attr> on <lhs> <eqKind> of <rules> end;" from each child's own unparse.
		// The left-hand side is reached with childAsIs because it is already decorated.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("aspect "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter)((DecoratedNode)Util.demand(context.childAsIs(1))).synthesized(silver.compiler.extension.convenienceaspects.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new StringCatter(new StringCatter(" "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.extension.convenienceaspects.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind), new StringCatter(new StringCatter(" of "), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList), new StringCatter(" end;")))))))));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PconvenienceAspects> {
		public PconvenienceAspects reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// All checks run before any child is reified: the requested type must unify with
			// AGDcl, there must be exactly four children, and the annotation names must be exactly
			// {silver:core:location}. Each failed check throws a SilverError.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:convenienceAspects AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			// Children are reified in order against their declared types; a failure is wrapped
			// with the child's name, the child count 4 and its index.
			Object c_attr = null;
			try {
				c_attr = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "attr", 4, 0, e);
			}
			Object c_aspectLHS = null;
			try {
				c_aspectLHS = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "aspectLHS", 4, 1, e);
			}
			Object c_eqKind = null;
			try {
				c_eqKind = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "eqKind", 4, 2, e);
			}
			Object c_ml = null;
			try {
				c_ml = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "ml", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				// Index 0 exists here because the annotation-name check above allows exactly one
				// annotation.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects", "silver:core:location", e);
			}
			return new PconvenienceAspects(c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location);
		}
		public PconvenienceAspects constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so the children come from indices 0 to 3 and the single annotation
			// from index 0.
			int counter = 0;
			Object c_attr = (Object)children[0+counter];
			Object c_aspectLHS = (Object)children[1+counter];
			Object c_eqKind = (Object)children[2+counter];
			Object c_ml = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PconvenienceAspects(c_attr, c_aspectLHS, c_eqKind, c_ml, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:convenienceaspects:convenienceAspects"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		public String getTypeUnparse() { return "top::AGDcl ::= attr::QNameAttrOccur aspectLHS::PartiallyDecorated ConvAspectLHS eqKind::ConvenienceAspectEquationKind ml::MRuleList ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PconvenienceAspects> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconvenienceAspects> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional arguments: children 0 to 3 are attr, aspectLHS, eqKind and ml, and
			// annotations[0] is the location; originCtx is not passed on.
			return new PconvenienceAspects(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: four children, then the Location, then the AGDcl result.
			// FunctionTypeRep(4, {location}) records four positional parameters and the named
			// location.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:extension:convenienceaspects:convenienceAspects";
		}
	}

	/**
	 * One aspect per production named by the first pattern of a rule, in the order the productions
	 * first appear. The aspect names each child of the production and defines the attribute by a
	 * case over those children, with the sub-patterns of the rules naming that production and, in
	 * their place in the order, the rules whose first pattern is a wildcard or a variable (as
	 * wildcards for every child, the variable bound to the left-hand side).
	 */
	static Object aspects(final DecoratedNode context) {
		// Most nodes built below take this location l; rules rebuilt through withPatterns keep
		// their own location.
		final silver.core.NLocation l = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// Calls made while building the aspects get an origin context that points at this
		// undecorated declaration.
		final OriginContext oc = new OriginContext(context.undecorate(), null);
		// The left-hand side is already decorated, so it is taken as is. Its aspectName and
		// aspectType supply the name and type written on every aspect's left-hand side.
		final DecoratedNode lhs = (DecoratedNode)Util.demand(context.childAsIs(1));
		final Object lhsName = lhs.synthesized(silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
		final Object lhsType = lhs.synthesized(silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
		final java.util.List<Object> rules = PcollectMatchRulesfromMRuleList.invoke(oc, context.childDecorated(3).undecorate(), ConsCell.nil).toList();
		// collectMatchRulesfromMRuleList pushes each rule onto the list it is given: the rules come last first.
		java.util.Collections.reverse(rules);
		// The first rule naming each production, in order: eqHeadPatternMatchRule compares their heads' names.
		final java.util.List<common.Node> firsts = new java.util.ArrayList<common.Node>();
		// A rule whose first pattern is not a production pattern never starts a group. Example:
		// rules naming A, B and A, then a wildcard, give firsts as the first A rule and the B
		// rule.
		for (final Object r : rules) {
			if (prodPattern(PextractHeadPatternFromMatchRule.invoke(oc, r)) == null) continue;
			boolean seen = false;
			// The || short-circuits, so once a match is found the comparison is not invoked for
			// the remaining firsts.
			for (final common.Node f : firsts) seen = seen || PeqHeadPatternMatchRule.invoke(oc, r, f);
			if (!seen) firsts.add((common.Node)Util.demand(r));
		}
		// Groups are built from last to first, each prepended with appendAGDcl, so the result
		// keeps group order: for firsts [A, B] it is append(A, append(B, empty)).
		Object result = new silver.compiler.definition.core.PemptyAGDcl(l);
		for (int g = firsts.size() - 1; g >= 0; g--) {
			final common.Node first = firsts.get(g);
			// Never null, because only rules with a production pattern entered firsts. Its child 0
			// becomes the production that the aspect targets.
			final common.Node head = prodPattern(PextractHeadPatternFromMatchRule.invoke(oc, first));
			final Object firstSubs = PextractSubPatternListsFromPatterns.invoke(oc, first.getChildLazy(0));
			// n, the number of children in the aspect, comes from the group's first rule: its
			// sub-patterns are flattened and counted. For example, a head pattern with three
			// sub-patterns gives n = 3.
			final int n = PcollectPatternsFromPatternList.invoke(oc, firstSubs, ConsCell.nil).length();
			// A wildcard for each child: the wildcards of the first rule with its sub-patterns as its patterns.
			final Object childWildcards = PmakeWildcardsFromMatchRule.invoke(oc, withPatterns(first, firstSubs, first.getChildLazy(first.getNumberOfChildren() - 1), ((silver.core.Alocation)first).getAnno_silver_core_location()), l);
			// Rules are walked from last to first and prepended, so groupRules keeps source order
			// and the case tries the rules as written.
			ConsCell groupRules = ConsCell.nil;
			for (int i = rules.size() - 1; i >= 0; i--) {
				final common.Node r = (common.Node)Util.demand(rules.get(i));
				// e is the rule's result expression, its last child, in every rule form.
				final Object e = r.getChildLazy(r.getNumberOfChildren() - 1);
				final Object rl = ((silver.core.Alocation)r).getAnno_silver_core_location();
				if (prodPattern(PextractHeadPatternFromMatchRule.invoke(oc, r)) != null) {
					// A production rule joins only the group it matches under eqPatternMatchRule.
					// Its sub-patterns become its patterns, so each sub-pattern lines up with one
					// child of the aspect.
					if (!PeqPatternMatchRule.invoke(oc, r, first)) continue;
					groupRules = new ConsCell(withPatterns(r, PextractSubPatternListsFromProdPatterns.invoke(oc, r.getChildLazy(0)), e, rl), groupRules);
				} else if (PisWildcardMatchRule.invoke(oc, r)) {
					// A wildcard or variable rule joins every group, at its place in the order. It
					// matches with one wildcard per child, and its result is rewritten from its
					// original patterns, the decorated lhs and e. A rule that is neither kind
					// joins no group.
					groupRules = new ConsCell(withPatterns(r, childWildcards, PmakeWildcardExprFromPatternList.invoke(oc, r.getChildLazy(0), lhs, e, rl), rl), groupRules);
				}
			}
			Object body;
			if (n == 0) {
				// A production with no children: the first rule that applies gives the value.
				body = ((common.Node)Util.demand(groupRules.head())).getChildLazy(((common.Node)Util.demand(groupRules.head())).getNumberOfChildren() - 1);
			} else {
				Object es = null;
				// The scrutinees are built from child n down to 1, each prepended, so they read
				// from child 1. For n = 3 the steps are single(c3), then cons(c2, …), then
				// cons(c1, …), giving c1, c2, c3.
				for (int i = n; i >= 1; i--) {
					final Object ref = new silver.compiler.definition.core.PbaseExpr(new silver.compiler.definition.core.PqNameId(childName(oc, i, l), l), l);
					es = es == null ? new silver.compiler.definition.core.PexprsSingle(ref, l) : new silver.compiler.definition.core.PexprsCons(ref, new silver.compiler.definition.core.TComma_t(new StringCatter(","), l), es, l);
				}
				// The optional bar before the first rule is an empty token; the rules are the
				// group's rewritten rules in source order.
				body = new silver.compiler.extension.patternmatching.PcaseExpr_c(new silver.compiler.extension.patternmatching.TCase_kwd(new StringCatter("case"), l), es, new silver.compiler.extension.patternmatching.TOf_kwd(new StringCatter("of"), l),
					new silver.compiler.extension.patternmatching.TOpt_Vbar_t(new StringCatter(""), l), PmakeMRuleListFromListMatchRules.invoke(oc, groupRules), new silver.compiler.definition.core.TEnd_kwd(new StringCatter("end"), l), l);
			}
			// The equation kind supplies a factory for the equation node. It is called with the
			// left-hand side built from lhsName, the undecorated attribute, the body and l as
			// children, and with no annotations.
			final common.NodeFactory<?> equation = (common.NodeFactory<?>)context.childDecorated(2).synthesized(silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
			final Object eq = equation.invoke(oc, new Object[] {PmakeDefinitionLHSFromName.invoke(oc, lhsName, l), context.childDecorated(0).undecorate(), body, l}, null);
			Object rhs = new silver.compiler.definition.core.PaspectRHSElemNil(l);
			// The children are named by the same childName calls as the case scrutinees, so each
			// reference in the case body matches a child in the signature.
			for (int i = n; i >= 1; i--) {
				rhs = new silver.compiler.definition.core.PaspectRHSElemCons(new silver.compiler.definition.core.PaspectRHSElemId(childName(oc, i, l), l), rhs, l);
			}
			// The signature reads lhsName :: lhsType ::= __convenience_child_1 …
			// __convenience_child_n, with no children when n is 0.
			final Object sig = new silver.compiler.definition.core.PaspectProductionSignature(new silver.compiler.definition.core.PaspectProductionLHSFull(lhsName, new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), l), lhsType, l),
				new silver.compiler.definition.core.TCCEQ_t(new StringCatter("::="), l), rhs, l);
			// The production body holds one statement: the equation built above.
			final Object pbody = new silver.compiler.definition.core.PproductionBody(new silver.compiler.definition.core.TLCurly_t(new StringCatter("{"), l),
				new silver.compiler.definition.core.PproductionStmtsSnoc(new silver.compiler.definition.core.PproductionStmtsNil(l), eq, l), new silver.compiler.definition.core.TRCurly_t(new StringCatter("}"), l), l);
			final Object dcl = new silver.compiler.definition.core.PaspectProductionDcl(new silver.compiler.definition.core.TAspect_kwd(new StringCatter("aspect"), l),
				new silver.compiler.definition.core.TProduction_kwd(new StringCatter("production"), l), head.getChildLazy(0), sig, pbody, l);
			result = new silver.compiler.definition.core.PappendAGDcl(dcl, result, l);
		}
		return result;
	}

	/** The pattern naming a production (with or without named sub-patterns), or null. */
	private static common.Node prodPattern(final Object p) {
		// p is forced before its production is tested. Both the plain and the named
		// production-application forms count; every other pattern gives null.
		final common.Node n = (common.Node)Util.demand(p);
		if (n instanceof silver.compiler.extension.patternmatching.PprodAppPattern || n instanceof silver.compiler.extension.patternmatching.PprodAppPattern_named) return n;
		return null;
	}

	/** The rule r with its patterns replaced by ps and its result by e. */
	private static Object withPatterns(final common.Node r, final Object ps, final Object e, final Object l) {
		// Rules with a when clause keep their middle children unchanged: 1 to 3, or 1 to 5 for the
		// matches form. Only the patterns and the result are replaced.
		if (r instanceof silver.compiler.extension.patternmatching.PmatchRuleWhen_c) {
			return new silver.compiler.extension.patternmatching.PmatchRuleWhen_c(ps, r.getChildLazy(1), r.getChildLazy(2), r.getChildLazy(3), e, l);
		}
		if (r instanceof silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c) {
			return new silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c(ps, r.getChildLazy(1), r.getChildLazy(2), r.getChildLazy(3), r.getChildLazy(4), r.getChildLazy(5), e, l);
		}
		// Any other rule becomes a plain rule with a fresh "->" token; l is demanded because the
		// token takes a location.
		return new silver.compiler.extension.patternmatching.PmatchRule_c(ps, new silver.compiler.extension.patternmatching.TArrow_kwd(new StringCatter("->"), (silver.core.NLocation)Util.demand(l)), e, l);
	}

	/** The name given to the i-th child of the aspect. */
	private static Object childName(final OriginContext oc, final int i, final silver.core.NLocation l) {
		// Numbering starts at 1 to match the loops in aspects, so child 2 is named
		// __convenience_child_2. The same i gives the same name, which lines up the case
		// scrutinees with the signature's children.
		return silver.compiler.definition.core.Pname.invoke(oc, new StringCatter("__convenience_child_" + i), l);
	}
}
