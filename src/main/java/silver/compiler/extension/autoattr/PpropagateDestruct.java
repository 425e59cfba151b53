/*
 * Turns a propagate statement for a destruct attribute into ordinary equations by forwarding.
 * evalForward calls destructEquations, which reads the enclosing production's name, signature and
 * left-hand-side name from the inherited frame. It then looks the attribute up through the
 * decorated QName child and builds one case-expression equation per qualifying child, chained onto
 * an error statement with an empty message list. The static tables are shared by every instance,
 * and initProductionAttributeDefinitions supplies only the unparse equation. The Prodleton and
 * Factory let reflection and generic code rebuild the node from a QName and a location.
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
 * Propagating a destruct attribute: every child that has it gets the corresponding child of the
 * tree given to the left-hand side, which must be built by the same production.
 */
public final class PpropagateDestruct extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Index of the single child; getChild, getChildLazy and the inherited-attribute tables all use
	 * 0 for it.
	 */
	public static final int i_attr = 0;
	public static final String[] childTypes = {null};
	/**
	 * The tables below are static, so every instance shares them, and they are indexed by
	 * attribute number rather than held per node.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateDestruct;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or the decorated QName itself; getChild_attr overwrites it
	 * with the forced result.
	 */
	private Object child_attr;
	
	static {
		// The only child is a QName, so its inherited-attribute slots are sized to QName's
		// inherited attribute count.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}
	/**
	 * The origin argument is accepted but not stored; the location annotation is handed to the
	 * superclass.
	 */
	public PpropagateDestruct(final NOriginInfo origin, Object c_attr, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_attr = c_attr;
	}
	public PpropagateDestruct(Object c_attr, Object a_silver_core_location) { this((NOriginInfo)null, c_attr, a_silver_core_location); }
	/**
	 * Util.demand forces the child, and storing the result back means later calls and getChildLazy
	 * return the same decorated node without evaluating it again.
	 */
	public final common.DecoratedNode getChild_attr() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	/**
	 * Any index other than 0 gives null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_attr();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_attr;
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
	 * Returning true makes the meaning of this statement come from the tree built in evalForward
	 * rather than from equations of its own.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * The forward is built from the decorated context, and everything it needs comes from that
	 * context's inherited attributes and first child.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)(destructEquations(context));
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
		return "silver:compiler:extension:autoattr:propagateDestruct";
	}
	/**
	 * Checks that the forced child unifies with a decorated QName before reporting ProductionStmt;
	 * a mismatch, or any Silver error while forcing, is rethrown wrapped with the child's name.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_attr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateDestruct'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	static void initProductionAttributeDefinitions() {
		// Unparse puts the child's own unparse between the keyword and a semicolon, so a child
		// that unparses as foo yields propagate foo;.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateDestruct> {
		/**
		 * Rebuilds the node from an AST in a fixed order: the requested result type must unify
		 * with ProductionStmt, there must be exactly one child, and the annotations must be
		 * exactly the location annotation; only then are the parts reified.
		 */
		public PpropagateDestruct reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateDestruct AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateDestruct expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateDestruct expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_attr = null;
			try {
				// A failure while reifying the child is rethrown with the production name, the
				// child name, a child count of 1 and index 0, so the trace shows where it
				// happened.
				c_attr = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateDestruct", "attr", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateDestruct", "silver:core:location", e);
			}
			return new PpropagateDestruct(c_attr, a_silver_core_location);
		}
		/**
		 * Expects children and annos to hold at least one element each; element 0 of each becomes
		 * the child and the location.
		 */
		public PpropagateDestruct constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_attr = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PpropagateDestruct(c_attr, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:propagateDestruct"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionStmt ::= attr::PartiallyDecorated QName ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PpropagateDestruct> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpropagateDestruct> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		/**
		 * Ignores originCtx; the two-argument constructor passes a null origin.
		 */
		public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateDestruct(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The curried type reads as decorated QName, then the location annotation named in
			// FunctionTypeRep, returning ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateDestruct";
		}
	}

	/**
	 * One equation per child that has the destruct attribute: the child's attribute is the
	 * corresponding child of the tree given to the left-hand side, found by matching that tree
	 * against this production; a tree of another production is an error when demanded.
	 */
	static NProductionStmt destructEquations(final DecoratedNode context) {
		// Every node built below carries this statement's location annotation.
		final silver.core.NLocation l = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// One origin context, built from the undecorated statement, is shared by every helper
		// invocation below.
		final OriginContext oc = new OriginContext(context.undecorate(), null);
		final Object env = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		final Object config = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		// The frame describes the enclosing production; decorating it with this context exposes
		// its full name and its named signature.
		final Object frame = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		final DecoratedNode frameD = ((common.Decorable)frame).decorate(context, (Lazy[])null);
		final String prod = frameD.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext).toString();
		final DecoratedNode sig = ((common.Decorable)frameD.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null);
		// Name of the signature's output element, used as the base of the scrutinee; for a
		// signature written top::ProductionStmt ::= ..., this would be top.
		final Object lhs = ((common.Decorable)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		// Resolves the attribute through the QName child's lookup and decorates its declaration,
		// giving the full name used for the occurs check and the error message.
		final DecoratedNode attrDcl = ((common.Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null);
		final StringCatter attrName = (StringCatter)attrDcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
		final java.util.List<DecoratedNode> inputs = new java.util.ArrayList<DecoratedNode>();
		// Every input element is forced and decorated up front, so both the outer loop and the
		// pattern built inside it can index the same list.
		for (final Object o : (ConsCell)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)) {
			inputs.add(((common.Decorable)Util.demand(o)).decorate(context, (Lazy[])null));
		}
		// Starts from an error statement with an empty message list; each qualifying child's
		// equation is prepended to it.
		Object result = new silver.compiler.definition.core.PerrorProductionStmt(ConsCell.nil, l);
		// Walking from the last child to the first and prepending keeps equations in signature
		// order: for children a, b, c that all qualify, the result is a's equation, then b's, then
		// c's, then the empty error statement.
		for (int i = inputs.size() - 1; i >= 0; i--) {
			final DecoratedNode e = inputs.get(i);
			final Object ty = e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
			final DecoratedNode dty = ((common.Decorable)ty).decorate(context, (Lazy[])null);
			// A child is skipped when its type is not decorable in env, when that type is
			// partially decorated, or when the attribute has no occurs declaration on the type's
			// name; only the remaining children get an equation.
			if (!silver.compiler.definition.env.PisDecorable.invoke(oc, ty, env)) continue;
			if ((Boolean)dty.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)) continue;
			if (silver.compiler.definition.env.PgetOccursDcl.invoke(oc, attrName, dty.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), env).nil()) continue;
			// prod(__destruct_c1, ..., __destruct_cn), matched against lhs.attr
			silver.compiler.extension.patternmatching.NPatternList ps = new silver.compiler.extension.patternmatching.PpatternList_nil(l);
			// The pattern binds every child, qualifying or not, as __destruct_ plus its name.
			// Building from the end keeps the order: for a, b, c it goes one(c), then more(b,
			// one(c)), then more(a, more(b, one(c))).
			for (int j = inputs.size() - 1; j >= 0; j--) {
				final Object var = new silver.compiler.extension.patternmatching.PvarPattern(name(oc, "__destruct_" + inputs.get(j).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), l), l);
				ps = j == inputs.size() - 1 ? new silver.compiler.extension.patternmatching.PpatternList_one(var, l)
					: new silver.compiler.extension.patternmatching.PpatternList_more(var, new silver.compiler.definition.core.TComma_t(new StringCatter(","), l), ps, l);
			}
			// The production pattern uses the enclosing production's full name, so the match
			// succeeds only on a tree built by that same production.
			final silver.compiler.extension.patternmatching.NPattern pat = new silver.compiler.extension.patternmatching.PprodAppPattern(silver.compiler.definition.core.PqName.invoke(oc, l, new StringCatter(prod)),
				new silver.compiler.definition.core.TLParen_t(new StringCatter("("), l), ps, new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), l), l);
			// The match rule receives the pattern already decorated, so its inherited attributes
			// are supplied here: env, config and frame come from this statement, and the
			// pattern-variable environment starts empty.
			final Lazy[] inhs = new Lazy[silver.compiler.extension.patternmatching.NPattern.num_inh_attrs];
			inhs[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = constant(env);
			inhs[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = constant(config);
			inhs[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = constant(frame);
			inhs[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = constant(ConsCell.nil);
			final Object childName = e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
			// One rule with no condition, whose body is the variable bound for this child, so the
			// case yields exactly that child of the matched tree.
			final Object rule = new silver.compiler.extension.patternmatching.PmatchRule(new ConsCell(pat.decorate(context, inhs), ConsCell.nil), new silver.core.Pnothing(),
				new silver.compiler.definition.core.PbaseExpr(new silver.compiler.definition.core.PqNameId(name(oc, "__destruct_" + childName, l), l), l), l);
			// The scrutinee is lhs.attr, reusing the undecorated QName child as the attribute
			// reference.
			final Object scrutinee = new silver.compiler.definition.core.Paccess(new silver.compiler.definition.core.PbaseExpr(new silver.compiler.definition.core.PqNameId(name(oc, lhs.toString(), l), l), l),
				new silver.compiler.definition.core.TDot_t(new StringCatter("."), l), new silver.compiler.definition.core.PqNameAttrOccur(context.childDecorated(0).undecorate(), l), l);
			// Fallback for a scrutinee built by another production: a call to silver:core:error
			// whose message names the attribute and the production.
			final Object fail = silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(oc, l, new StringCatter("silver:core:error"), new ConsCell(new silver.compiler.definition.core.PstringConst(new silver.compiler.definition.core.TString_t(
				new StringCatter("\"Destruct attribute " + attrName + " demanded on a tree of a production other than " + prod + "\""), l), l), ConsCell.nil));
			// The case expression's result type is a fresh type variable rather than a fixed type.
			final Object caseExpr = new silver.compiler.extension.patternmatching.PcaseExpr(new ConsCell(scrutinee, ConsCell.nil), new ConsCell(rule, ConsCell.nil), Boolean.TRUE, fail, silver.compiler.definition.type.PfreshType.invoke(oc), l);
			// The equation assigns the same attribute on this child, childName.attr, from the case
			// expression.
			final Object eq = new silver.compiler.definition.core.PattributeDef(new silver.compiler.definition.core.PconcreteDefLHS(new silver.compiler.definition.core.PqNameId(name(oc, childName.toString(), l), l), l),
				new silver.compiler.definition.core.TDot_t(new StringCatter("."), l), new silver.compiler.definition.core.PqNameAttrOccur(context.childDecorated(0).undecorate(), l),
				new silver.compiler.definition.core.TEqual_t(new StringCatter("="), l), caseExpr, new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), l), l);
			result = new silver.compiler.definition.core.PproductionStmtAppend(eq, result, l);
		}
		return (NProductionStmt)result;
	}

	/**
	 * Wraps a Java string as a Name node at location l through the Name constructor function.
	 */
	private static Object name(final OriginContext oc, final String n, final silver.core.NLocation l) {
		return silver.compiler.definition.core.Pname.invoke(oc, new StringCatter(n), l);
	}

	/**
	 * A Lazy that ignores the context it is evaluated in and returns v, so the pattern sees the
	 * same env, config and frame values as this statement.
	 */
	private static Lazy constant(final Object v) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return v;
			}
		};
	}
}
