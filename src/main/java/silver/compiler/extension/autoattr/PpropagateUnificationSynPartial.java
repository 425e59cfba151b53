/*
 * Represents a propagate statement for the partial side of a unification attribute inside a
 * production body, with three children: the inherited attribute's name, the partial attribute as a
 * decorated name, and the full attribute's name. Apart from unparse it forwards to an attribute
 * equation that unifyEquation assembles as compiler AST, after reading env, config and frame and
 * the enclosing production's inputs. matchSameProd wraps the conjunction in a case over the
 * inherited value, occursOn picks per child between the full attribute and silver:core:eq, and the
 * small helpers build names, references, accesses and calls.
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
 * Propagating the partial half of a unification attribute: the tree given through inh unifies with
 * this one at the root when it is built by the same production and every child unifies (through
 * the full attribute syn) or, for a child the attribute does not occur on, is equal.
 */
public final class PpropagateUnificationSynPartial extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child indices in constructor order; synPartial is the only decorated child, inh and syn are
	 * plain strings.
	 */
	public static final int i_inh = 0;
	public static final int i_synPartial = 1;
	public static final int i_syn = 2;
	public static final String[] childTypes = {null,null,null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateUnificationSynPartial;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Shared by every instance; indexed by the child number, with only slot 1 filled below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds the constructor argument until a typed getter demands it and stores
	 * the result.
	 */
	private Object child_inh;
	private Object child_synPartial;
	private Object child_syn;
	
	static {
		// Only the synPartial child receives inherited attributes, so only slot 1 gets an array,
		// sized for QName; slots 0 and 2 stay null for the string children.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}
	/**
	 * origin is not stored; only the location annotation reaches the superclass.
	 */
	public PpropagateUnificationSynPartial(final NOriginInfo origin, Object c_inh, Object c_synPartial, Object c_syn, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_inh = c_inh;
		this.child_synPartial = c_synPartial;
		this.child_syn = c_syn;
	}
	public PpropagateUnificationSynPartial(Object c_inh, Object c_synPartial, Object c_syn, Object a_silver_core_location) { this((NOriginInfo)null, c_inh, c_synPartial, c_syn, a_silver_core_location); }
	public final common.StringCatter getChild_inh() {
		// Storing the demanded value back means later calls skip demanding again; the cast
		// requires a StringCatter.
		common.StringCatter result = (common.StringCatter)Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	public final common.DecoratedNode getChild_synPartial() {
		// Same write-back; the cast requires a DecoratedNode.
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_synPartial);
		child_synPartial = result;
		return result;
	}
	public final common.StringCatter getChild_syn() {
		// Same write-back for the syn name.
		common.StringCatter result = (common.StringCatter)Util.demand(child_syn);
		child_syn = result;
		return result;
	}
	/**
	 * Indices 0 to 2 demand inh, synPartial and syn; any other index yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_inh();
			case 1: return this.getChild_synPartial();
			case 2: return this.getChild_syn();
			default: return null;
		}
	}
	/**
	 * Returns children exactly as stored, without demanding them.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_inh;
			case 1: return this.child_synPartial;
			case 2: return this.child_syn;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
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
	 * All semantics apart from unparse come from the equation built by unifyEquation. Building it
	 * reads this statement's inherited env, config and frame, so the context must be fully
	 * decorated.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)(unifyEquation(context));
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
		return "silver:compiler:extension:autoattr:propagateUnificationSynPartial";
	}
	/**
	 * Unifies the three demanded children with String, decorated QName and String in that order.
	 * The first failure is reported as a TraceException naming that child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_inh())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:propagateUnificationSynPartial'", e);
		}
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_synPartial())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:propagateUnificationSynPartial'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_syn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:propagateUnificationSynPartial'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	static void initProductionAttributeDefinitions() {
		// Only synPartial is printed: for an attribute that unparses as u the text is propagate u;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateUnificationSynPartial> {
		/**
		 * Validation order is the requested type against ProductionStmt, exactly 3 child ASTs,
		 * then exactly the location annotation. Children 0, 1 and 2 and then the annotation are
		 * reified, each failure naming the child and its index out of 3.
		 */
		public PpropagateUnificationSynPartial reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateUnificationSynPartial AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateUnificationSynPartial expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateUnificationSynPartial expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_inh = null;
			try {
				c_inh = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "inh", 3, 0, e);
			}
			Object c_synPartial = null;
			try {
				c_synPartial = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "synPartial", 3, 1, e);
			}
			Object c_syn = null;
			try {
				c_syn = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "syn", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "silver:core:location", e);
			}
			return new PpropagateUnificationSynPartial(c_inh, c_synPartial, c_syn, a_silver_core_location);
		}
		/**
		 * counter stays 0, so children[0] to children[2] and annos[0] map straight onto the
		 * constructor; lengths are not checked.
		 */
		public PpropagateUnificationSynPartial constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_inh = (Object)children[0+counter];
			Object c_synPartial = (Object)children[1+counter];
			Object c_syn = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PpropagateUnificationSynPartial(c_inh, c_synPartial, c_syn, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:autoattr:propagateUnificationSynPartial"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() { return silver.compiler.definition.core.NProductionStmt.nonterminalton; }
		public String getTypeUnparse() { return "top::ProductionStmt ::= inh::String synPartial::PartiallyDecorated QName syn::String ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PpropagateUnificationSynPartial> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PpropagateUnificationSynPartial> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateUnificationSynPartial(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried as String, decorated QName, String, then the location annotation, giving
			// ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("String")), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateUnificationSynPartial";
		}
	}

	/**
	 * lhs.synPartial = case lhs.inh of prod(c1_2, ..., cn_2) -> t1 && ... && tn && true | _ -> false;
	 * where ti is ci.syn when the attribute syn occurs on the type of ci and silver:core:eq(ci, ci_2)
	 * otherwise.
	 */
	static NProductionStmt unifyEquation(final DecoratedNode context) {
		// Every node built below carries this statement's location, and oc ties the new names to
		// this statement.
		final silver.core.NLocation l = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		final OriginContext oc = new OriginContext(context.undecorate(), null);
		final Object env = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		final Object config = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		// frame is kept undecorated as well as decorated because matchSameProd hands the raw value
		// to the pattern as an inherited attribute.
		final Object frame = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		final DecoratedNode frameD = ((common.Decorable)frame).decorate(context, (Lazy[])null);
		// prod is the enclosing production's full name; it becomes the constructor in the match
		// pattern, so the case only succeeds when lhs.inh was built by this same production.
		final String prod = frameD.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext).toString();
		final DecoratedNode sig = ((common.Decorable)frameD.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null);
		final Object lhs = ((common.Decorable)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
		final java.util.List<DecoratedNode> inputs = new java.util.ArrayList<DecoratedNode>();
		// Inputs are demanded and decorated once here because both the body loop and matchSameProd
		// walk them by index.
		for (final Object o : (ConsCell)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)) {
			inputs.add(((common.Decorable)Util.demand(o)).decorate(context, (Lazy[])null));
		}
		// Both names are taken as written in the children: inh is accessed on the lhs inside the
		// case, syn on each child whose type carries it.
		final String inh = context.childAsIs(0).toString();
		final String syn = context.childAsIs(2).toString();
		// Starting from true means the chain always ends in a constant; with no inputs the body is
		// just true.
		Object body = new silver.compiler.definition.core.PtrueConst(new silver.compiler.definition.core.TTrue_kwd(new StringCatter("true"), l), l);
		// Walking backwards nests to the right. For inputs a and b where syn occurs only on a's
		// type, body becomes a.syn && (silver:core:eq(b, b_2) && true).
		for (int i = inputs.size() - 1; i >= 0; i--) {
			final String c = inputs.get(i).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString();
			final Object t = occursOn(context, oc, env, syn, inputs.get(i)) ? access(oc, ref(oc, c, l), syn, l) : call(oc, "silver:core:eq", l, ref(oc, c, l), ref(oc, c + "_2", l));
			body = new silver.compiler.definition.core.Pand(t, new silver.compiler.definition.core.TAnd_t(new StringCatter("&&"), l), body, l);
		}
		// Result when lhs.inh was built by a different production.
		final Object otherwise = new silver.compiler.definition.core.PfalseConst(new silver.compiler.definition.core.TFalse_kwd(new StringCatter("false"), l), l);
		// The equation's attribute is the undecorated synPartial child, and the case expression is
		// given the Bool type.
		return equation(oc, lhs, new silver.compiler.definition.core.PqNameAttrOccur(context.childDecorated(1).undecorate(), l),
			matchSameProd(context, oc, env, config, frame, prod, lhs, inh, inputs, body, otherwise, new silver.compiler.definition.type.PboolType(), l), l);
	}

	/**
	 * Whether the attribute attrName occurs on the (decorable, not partially decorated) type of
	 * the signature element e.
	 */
	private static boolean occursOn(final DecoratedNode context, final OriginContext oc, final Object env, final String attrName, final DecoratedNode e) {
		// Returns false for a type that is not decorable or is partially decorated, without
		// looking up the occurrence. Otherwise the result is true only when getOccursDcl finds a
		// declaration of attrName on the type's name.
		final Object ty = e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
		final DecoratedNode dty = ((common.Decorable)ty).decorate(context, (Lazy[])null);
		if (!silver.compiler.definition.env.PisDecorable.invoke(oc, ty, env)) return false;
		if ((Boolean)dty.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)) return false;
		return !silver.compiler.definition.env.PgetOccursDcl.invoke(oc, new StringCatter(attrName), dty.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), env).nil();
	}

	/**
	 * The equation lhs.attr = e; for the attribute occurrence attr.
	 */
	private static NProductionStmt equation(final OriginContext oc, final Object lhs, final Object attr, final Object e, final silver.core.NLocation l) {
		// Builds the concrete form lhs.attr = e; with explicit dot, equals and semicolon tokens,
		// the lhs given by name.
		return new silver.compiler.definition.core.PattributeDef(new silver.compiler.definition.core.PconcreteDefLHS(new silver.compiler.definition.core.PqNameId(name(oc, lhs.toString(), l), l), l),
			new silver.compiler.definition.core.TDot_t(new StringCatter("."), l), attr, new silver.compiler.definition.core.TEqual_t(new StringCatter("="), l), e,
			new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), l), l);
	}

	/**
	 * The match of lhs.inh against this production: case lhs.inh of prod(c1_2, ..., cn_2) -> body | _ -> otherwise.
	 * Pattern variables are the input names with "_2" appended.
	 */
	private static Object matchSameProd(final DecoratedNode context, final OriginContext oc, final Object env, final Object config, final Object frame, final String prod,
			final Object lhs, final String inh, final java.util.List<DecoratedNode> inputs, final Object body, final Object otherwise, final Object retType, final silver.core.NLocation l) {
		// Starts as the empty pattern list, which is what remains when the production has no
		// inputs.
		silver.compiler.extension.patternmatching.NPatternList ps = new silver.compiler.extension.patternmatching.PpatternList_nil(l);
		// Built from the back: the last input becomes a one-element list and each earlier input is
		// prepended with a comma. For inputs a and b this gives one(b_2), then more(a_2, ",",
		// one(b_2)).
		for (int j = inputs.size() - 1; j >= 0; j--) {
			final Object var = new silver.compiler.extension.patternmatching.PvarPattern(name(oc, inputs.get(j).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement) + "_2", l), l);
			ps = j == inputs.size() - 1 ? new silver.compiler.extension.patternmatching.PpatternList_one(var, l)
				: new silver.compiler.extension.patternmatching.PpatternList_more(var, new silver.compiler.definition.core.TComma_t(new StringCatter(","), l), ps, l);
		}
		// Applies the enclosing production's name to the pattern list, giving the pattern
		// prod(c1_2, ..., cn_2).
		final silver.compiler.extension.patternmatching.NPattern pat = new silver.compiler.extension.patternmatching.PprodAppPattern(silver.compiler.definition.core.PqName.invoke(oc, l, new StringCatter(prod)),
			new silver.compiler.definition.core.TLParen_t(new StringCatter("("), l), ps, new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), l), l);
		// The pattern is decorated here, before it enters the match rule. It gets env, config,
		// frame and an empty pattern-variable environment as constant thunks, and other inherited
		// slots stay null.
		final Lazy[] inhs = new Lazy[silver.compiler.extension.patternmatching.NPattern.num_inh_attrs];
		inhs[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = constant(env);
		inhs[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = constant(config);
		inhs[silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = constant(frame);
		inhs[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = constant(ConsCell.nil);
		// A single rule with no guard (nothing) whose right-hand side is body.
		final Object rule = new silver.compiler.extension.patternmatching.PmatchRule(new ConsCell(pat.decorate(context, inhs), ConsCell.nil), new silver.core.Pnothing(), body, l);
		// One scrutinee, lhs.inh, and one rule; a value that does not match goes to otherwise, and
		// the whole expression has type retType.
		return new silver.compiler.extension.patternmatching.PcaseExpr(new ConsCell(access(oc, ref(oc, lhs.toString(), l), inh, l), ConsCell.nil), new ConsCell(rule, ConsCell.nil), Boolean.FALSE, otherwise, retType, l);
	}

	/**
	 * Wraps a plain string as a name node at location l.
	 */
	private static Object name(final OriginContext oc, final String n, final silver.core.NLocation l) {
		return silver.compiler.definition.core.Pname.invoke(oc, new StringCatter(n), l);
	}

	/**
	 * A reference to a variable by its name, as an expression.
	 */
	private static Object ref(final OriginContext oc, final String n, final silver.core.NLocation l) {
		return new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(oc, l, new StringCatter(n)), l);
	}

	/**
	 * The expression e.attr, with attr wrapped as a qualified-name attribute occurrence.
	 */
	private static Object access(final OriginContext oc, final Object e, final String attr, final silver.core.NLocation l) {
		return new silver.compiler.definition.core.Paccess(e, new silver.compiler.definition.core.TDot_t(new StringCatter("."), l),
			new silver.compiler.definition.core.PqNameAttrOccur(silver.compiler.definition.core.PqName.invoke(oc, l, new StringCatter(attr)), l), l);
	}

	/**
	 * Arguments are consed from the back so the list keeps call order; for (x, y) it is x, then y,
	 * then nil.
	 */
	private static Object call(final OriginContext oc, final String fn, final silver.core.NLocation l, final Object... args) {
		ConsCell es = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			es = new ConsCell(args[i], es);
		}
		return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(oc, l, new StringCatter(fn), es);
	}

	/**
	 * A thunk that ignores its context and returns v each time, used to fill inherited-attribute
	 * slots with values already known.
	 */
	private static Lazy constant(final Object v) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return v;
			}
		};
	}
}
