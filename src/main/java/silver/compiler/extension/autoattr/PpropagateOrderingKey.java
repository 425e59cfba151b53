/*
 * A production statement that writes no equation of its own: it forwards to a generated attribute
 * equation. That equation gives the named attribute on the left-hand side the enclosing
 * production's full name, as a string literal. Its one child is the decorated attribute name. Its
 * location annotation is stamped on every token and node the forward builds. The static tables
 * hold this production's equations and are shared by every instance, sized from the counts in
 * Init. initProductionAttributeDefinitions installs the unparse equation. Prodleton and Factory
 * build instances from reified ASTs or from positional child and annotation arrays.
 */
package silver.compiler.extension.autoattr;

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

import silver.compiler.definition.core.NProductionStmt;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Propagating an ordering key attribute: the left-hand side's key is the full name of the
 * production, so trees of different productions are ordered by production name.
 */
public final class PpropagateOrderingKey extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Index of the 'syn' child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_syn = 0;
	public static final String[] childTypes = {null};
	/**
	 * The number of locals comes from the generated Init count and sizes occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOrderingKey;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, holding the inherited equations this production supplies to that child;
	 * row 0 is sized by QName's inherited-attribute count in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or, after getChild_syn has run once, the forced
	 * DecoratedNode.
	 */
	private Object child_syn;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}
	public PpropagateOrderingKey(final NOriginInfo origin, Object c_syn, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_syn = c_syn;
	}
	public PpropagateOrderingKey(Object c_syn, Object a_silver_core_location) { this((NOriginInfo)null, c_syn, a_silver_core_location); }
	/**
	 * Util.demand forces the child if it is still lazy; storing the result back means later calls,
	 * and getChildLazy, get the already forced node with no second evaluation.
	 */
	public final common.DecoratedNode getChild_syn() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_syn);
		child_syn = result;
		return result;
	}
	/**
	 * Any index other than 0 yields null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_syn();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_syn;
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
	public boolean hasForward() {
		return true;
	}
	/**
	 * Attributes with no equation here are taken from this forward tree, which is the equation
	 * built by keyEquation.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)(keyEquation(context));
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
		return "silver:compiler:extension:autoattr:propagateOrderingKey";
	}
	/**
	 * Unification both checks that the child is a decorated QName and binds any type variables in
	 * the child's runtime type; a failure is rethrown with the child's name for tracing.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_syn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:propagateOrderingKey'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	static void initProductionAttributeDefinitions() {
		// Unparses as "propagate " + the attribute name's unparse + ";"; for example, an attribute
		// unparsed as ordKey gives "propagate ordKey;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
			}
		};
	}
	
	/**
	 * reify checks, in order, the expected result type, exactly one child, and exactly the single
	 * location annotation; it then reifies the child as a decorated QName and the annotation as a
	 * Location.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOrderingKey> {
		public PpropagateOrderingKey reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOrderingKey AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateOrderingKey expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateOrderingKey expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_syn = null;
			try {
				c_syn = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch(SilverException e) {
				// The arguments are the child name, the total child count (1) and the failing
				// child's index (0).
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOrderingKey", "syn", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOrderingKey", "silver:core:location", e);
			}
			return new PpropagateOrderingKey(c_syn, a_silver_core_location);
		}
		/**
		 * No checks are made here: children[0] and annos[0] are taken as they stand, and counter
		 * stays 0.
		 */
		public PpropagateOrderingKey constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_syn = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PpropagateOrderingKey(c_syn, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:propagateOrderingKey"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionStmt ::= syn::PartiallyDecorated QName ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PpropagateOrderingKey> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpropagateOrderingKey> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * children[0] is the attribute name and annotations[0] the location, in the same order as
		 * the constructor.
		 */
		public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateOrderingKey(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried type: one positional child plus the named location annotation, applied to
			// Decorated QName, then Location, giving ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateOrderingKey";
		}
	}

	/**
	 * The equation "lhs.syn = "prod";" that gives the left-hand side the full name of the
	 * production as its ordering key.
	 */
	static NProductionStmt keyEquation(final DecoratedNode context) {
		// The statement's own location is reused for every generated node, so errors in the
		// forward point back at the propagate statement.
		final silver.core.NLocation l = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// The inherited frame is decorated with no extra inherited attributes; its fullName is the
		// enclosing production's name, e.g. foo:bar.
		final DecoratedNode frame = ((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null);
		final String prod = frame.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext).toString();
		final DecoratedNode sig = ((common.Decorable)frame.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null);
		// The signature's output element gives the left-hand side's name as written, e.g. top.
		final Object lhs = ((common.Decorable)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		// A fresh origin context built from the undecorated statement is used when building the
		// Name for the left-hand side.
		final Object lhsName = new silver.compiler.definition.core.PqNameId(silver.compiler.definition.core.Pname.invoke(new OriginContext(context.undecorate(), null), lhs, l), l);
		// Backslashes are doubled before quotes are escaped. Otherwise, the backslash added before
		// each quote would be doubled again: a\b"c first becomes a\\b"c, then a\\b\"c, and is
		// wrapped as "a\\b\"c". In the reverse order the result would be "a\\b\\"c", whose third
		// quote ends the literal early.
		final Object key = new silver.compiler.definition.core.PstringConst(new silver.compiler.definition.core.TString_t(new StringCatter("\"" + prod.replace("\\", "\\\\").replace("\"", "\\\"") + "\""), l), l);
		// Builds lhs . attr = key ;, reusing the undecorated child as the attribute name; for
		// production foo:bar, left-hand side top and attribute ordKey, this gives top.ordKey =
		// "foo:bar";.
		return new silver.compiler.definition.core.PattributeDef(new silver.compiler.definition.core.PconcreteDefLHS(lhsName, l), new silver.compiler.definition.core.TDot_t(new StringCatter("."), l),
			new silver.compiler.definition.core.PqNameAttrOccur(context.childDecorated(0).undecorate(), l), new silver.compiler.definition.core.TEqual_t(new StringCatter("="), l), key,
			new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), l), l);
	}
}
