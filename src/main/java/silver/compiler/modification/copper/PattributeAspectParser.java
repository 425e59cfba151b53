/*
 * Represents one declaration of the form `aspect parser attribute a action acode ;` as an AGDcl
 * tree node that holds seven children, and supplies the attribute equations that describe it.
 * Children are stored as possibly-unevaluated objects and are forced on first access by the typed
 * getters, which then cache the forced value. Every instance shares the static equation tables,
 * which start empty. initProductionAttributeDefinitions fills them, and the decoration machinery
 * reads them back through getSynthesized, getLocal and getChildInheritedAttributes. The nested
 * Prodleton rebuilds a node from a reflected AST, and Factory builds one from positional argument
 * arrays.
 */
package silver.compiler.modification.copper;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.concrete_syntax.CAsyntaxAst;
import silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttributeAspect;
import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Phead;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.langutil.CAerrors;

public final class PattributeAspectParser extends NAGDcl {

	/**
	 * Child positions in declaration order. They match the constructor argument order, the
	 * getChild switch and the indexes that Prodleton reifies. Only i_a and i_acode are used
	 * elsewhere to index inherited-attribute tables and to select decorated children.
	 */
	public static final int i__G_6 = 0;
	public static final int i__G_5 = 1;
	public static final int i__G_4 = 2;
	public static final int i_a = 3;
	public static final int i__G_2 = 4;
	public static final int i_acode = 5;
	public static final int i__G_0 = 6;

	/**
	 * One entry per child position. It holds the nonterminal type name for positions 3 (QName) and
	 * 5 (ActionCode_c), and null for the keyword and semicolon children.
	 */
	public static final String[] childTypes = new String[]{
		null,
		null,
		null,
		"silver:compiler:definition:core:QName",
		null,
		"silver:compiler:modification:copper:ActionCode_c",
		null

	};
	/**
	 * The local-attribute count comes from the grammar's Init class. It sizes occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars, so all four share one
	 * index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_attributeAspectParser;

	/**
	 * Indexed by local-attribute index. getNameOfLocalAttr reads this array directly, so the index
	 * must be below num_local_attrs.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the number of inherited attributes on AGDcl and read by
	 * getForwardInheritedAttributes. No slot is assigned in this class.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
	/**
	 * Static, so every instance shares one equation per AGDcl synthesized attribute. Slots for
	 * collection attributes hold CollectionAttribute objects that gather a base and pieces.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
	/**
	 * The outer array has one slot per child (7). Inner arrays exist only for the two nonterminal
	 * children, and the other five slots stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * The inner arrays are not allocated here, so getLocalInheritedAttributes returns null for
	 * every local.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Holds -1 for each of the seven children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Only the nonterminal children receive inherited attributes.
	static {
		childInheritedAttributes[i_a] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[i_acode] = new Lazy[NActionCode_c.num_inh_attrs];
	}

	/**
	 * Each child field first holds whatever the constructor received, which may be an unevaluated
	 * thunk. The matching getter overwrites it with the forced value.
	 */
	private Object childAspect;
	private Object childParser;
	private Object childAttribute;
	private Object child_a;
	private Object childAction;
	private Object child_acode;
	private Object childSemi;

	/**
	 * a1 through a7 are the children in grammar order. l1 is the location annotation value and is
	 * handed to the NAGDcl constructor.
	 */
	public PattributeAspectParser(final NOriginInfo origin, final Object a1, final Object a2, final Object a3, final Object a4, final Object a5, final Object a6, final Object a7, final Object l1) {
		super(l1);

		this.childAspect = a1;
		this.childParser = a2;
		this.childAttribute = a3;
		this.child_a = a4;
		this.childAction = a5;
		this.child_acode = a6;
		this.childSemi = a7;
	}

	/**
	 * Convenience form that delegates with a null origin. Prodleton and Factory both construct
	 * nodes through this overload.
	 */
	public PattributeAspectParser(final Object a1, final Object a2, final Object a3, final Object a4, final Object a5, final Object a6, final Object a7, final Object l1) {
		this(null, a1, a2, a3, a4, a5, a6, a7, l1);
	}

	/**
	 * Util.demand forces the stored child, the cast checks that it is the expected token type, and
	 * the result is written back so later calls skip the forcing step. The other six getters
	 * follow the same pattern.
	 */
	public final TAspect_kwd getChild__G_6() {
		TAspect_kwd result = (TAspect_kwd)common.Util.demand(childAspect);
		childAspect = result;
		return result;
	}

	public final TParser_kwd getChild__G_5() {
		TParser_kwd result = (TParser_kwd)common.Util.demand(childParser);
		childParser = result;
		return result;
	}

	public final TAttribute_kwd getChild__G_4() {
		TAttribute_kwd result = (TAttribute_kwd)common.Util.demand(childAttribute);
		childAttribute = result;
		return result;
	}

	/**
	 * This child is the attribute name. getType forces it, and the decorated copy of this child
	 * feeds name lookup, unparsing and the error message.
	 */
	public final NQName getChild_a() {
		NQName result = (NQName)common.Util.demand(child_a);
		child_a = result;
		return result;
	}

	public final TAction_kwd getChild__G_2() {
		TAction_kwd result = (TAction_kwd)common.Util.demand(childAction);
		childAction = result;
		return result;
	}

	/**
	 * This child is the action code. Several equations below read its synthesized errors, defs,
	 * flowDefs and actionCode, and supply its env and frame.
	 */
	public final NActionCode_c getChild_acode() {
		NActionCode_c result = (NActionCode_c)common.Util.demand(child_acode);
		child_acode = result;
		return result;
	}

	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t)common.Util.demand(childSemi);
		childSemi = result;
		return result;
	}

	/**
	 * Forces the requested child through its typed getter, so the field is cached as a side
	 * effect. Any index outside 0 to 6 returns null instead of throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0:
				return getChild__G_6();
			case 1:
				return getChild__G_5();
			case 2:
				return getChild__G_4();
			case 3:
				return getChild_a();
			case 4:
				return getChild__G_2();
			case 5:
				return getChild_acode();
			case 6:
				return getChild__G_0();
			default:
				return null;
		}
	}

	/**
	 * Returns the stored object without forcing it. Depending on whether the typed getter has
	 * already run, the result is either a thunk or the forced value.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0:
				return childAspect;
			case 1:
				return childParser;
			case 2:
				return childAttribute;
			case 3:
				return child_a;
			case 4:
				return childAction;
			case 5:
				return child_acode;
			case 6:
				return childSemi;
			default:
				return null;
		}
	}

	/**
	 * Fixed at 7, matching childTypes, childInheritedAttributes and the Prodleton child count.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 7;
	}

	/**
	 * Reads the shared static table. The result is null for any AGDcl synthesized attribute that
	 * has no equation registered by initProductionAttributeDefinitions.
	 */
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int attr) {
		return localInheritedAttributes[attr];
	}
	public common.Lazy[] getChildInheritedAttributes(final int attr) {
		return childInheritedAttributes[attr];
	}

	/**
	 * The node does not forward, so evalForward should never be reached. If it is, it throws an
	 * internal error that names this production.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:attributeAspectParser erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int inhAttribute) {
		return forwardInheritedAttributes[inhAttribute];
	}

	/**
	 * Local equations are looked up by the index constants from Init. These are fName, myFlow,
	 * myProds and myFlowGraph.
	 */
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:modification:copper:attributeAspectParser";
	}

	/**
	 * Forces all seven children in order and unifies each child's runtime type with its declared
	 * base type. The first mismatch or failure is wrapped in a TraceException that names the
	 * child. If every check passes, the type is always AGDcl.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), Reflection.getType(getChild__G_6())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:modification:copper:attributeAspectParser'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Parser_kwd"), Reflection.getType(getChild__G_5())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:modification:copper:attributeAspectParser'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_4())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:copper:attributeAspectParser'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_a())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:modification:copper:attributeAspectParser'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Action_kwd"), Reflection.getType(getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:attributeAspectParser'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:ActionCode_c"), Reflection.getType(getChild_acode())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child 'acode' of production 'silver:compiler:modification:copper:attributeAspectParser'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:attributeAspectParser'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Registers every equation into the shared static tables and must run before any instance is
	 * decorated. For collection attributes, the CollectionAttribute is created only when the slot
	 * is still null, so an object placed there earlier is reused rather than replaced.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse builds the source text by right-nested String appends, each tail deferred in a
		// Thunk. For a name "foo" and action code that unparses as "X", the result is "aspect
		// parser attribute foo action X ;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("aspect parser attribute "),new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(PattributeAspectParser.i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter(" action "),new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(PattributeAspectParser.i_acode, Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ActionCode_c),new common.StringCatter(" ;")}, null);
					}})}, null);
				}})}, null);
			}})}, null);
		}};

		// fName decorates the declaration found by value lookup of child a with no inherited
		// attributes and takes its fullName. This assumes the lookup yields a dcl; the undefined
		// case is reported separately by the errors piece below.
		localAttributes[Init.silver_compiler_modification_copper_fName__ON__silver_compiler_modification_copper_attributeAspectParser] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return ((Decorable)((DecoratedNode)((DecoratedNode)context.childDecorated(PattributeAspectParser.i_a)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
		}};

		// The defs base is the empty list, so this declaration contributes no environment entries
		// of its own.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null)
			((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl])).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}});
		// The errors base starts from the action code's own errors. The piece added below appends
		// the name-lookup error, if any.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
			((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl])).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(PattributeAspectParser.i_acode).synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_copper_ActionCode_c);
		}});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
			((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl])).addPiece(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return Pnull.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((DecoratedNode)((DecoratedNode)context.childDecorated(PattributeAspectParser.i_a)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
			}})).booleanValue() ? Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// Pnew on the lazily decorated child yields its undecorated node, whose
					// location annotation places the error on the name rather than on the whole
					// declaration.
					return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(PattributeAspectParser.i_a)))).getAnno_silver_core_location();
				}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("Undefined attribute '"),new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(PattributeAspectParser.i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),new common.StringCatter("'.")}, null);
					}})}, null);
				}}));
			}}), common.ConsCell.nil) : common.ConsCell.nil;
		}});

		// myFlow searches the compiled grammars for this declaration's grammarName, takes the
		// first result, and reads that RootSpec's grammarFlowTypes. myProds below repeats the same
		// search.
		localAttributes[Init.silver_compiler_modification_copper_ParserAttributes_sv_51_2_myFlow__ON__silver_compiler_modification_copper_attributeAspectParser] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return ((DecoratedNode)common.Util.uncheckedCast(Phead.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return PsearchEnvTree.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl));
			}})))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
		}};

		// myProds takes the same first search result as myFlow but reads productionFlowGraphs
		// instead. Both locals feed myFlowGraph.
		localAttributes[Init.silver_compiler_modification_copper_ParserAttributes_sv_52_2_myProds__ON__silver_compiler_modification_copper_attributeAspectParser] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return ((DecoratedNode)common.Util.uncheckedCast(Phead.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return PsearchEnvTree.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl));
			}})))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
		}};

		// myFlowGraph builds an anonymous flow graph from the action code's flowDefs, checked
		// against the declaration's env, the grammar's production graphs (myProds) and flow types
		// (myFlow).
		localAttributes[Init.silver_compiler_modification_copper_ParserAttributes_sv_54_2_myFlowGraph__ON__silver_compiler_modification_copper_attributeAspectParser] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return PconstructAnonymousGraph.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(PattributeAspectParser.i_acode, Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), context.localAsIsLazy(Init.silver_compiler_modification_copper_ParserAttributes_sv_52_2_myProds__ON__silver_compiler_modification_copper_attributeAspectParser), context.localAsIsLazy(Init.silver_compiler_modification_copper_ParserAttributes_sv_51_2_myFlow__ON__silver_compiler_modification_copper_attributeAspectParser));
		}};

		// The action code's frame is a PactionContext built from the undecorated myFlowGraph and
		// the current grammarName. This is the only consumer of myFlowGraph in this class.
		childInheritedAttributes[PattributeAspectParser.i_acode][Init.silver_compiler_definition_core_frame__ON__silver_compiler_modification_copper_ActionCode_c] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new PactionContext(common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_modification_copper_ParserAttributes_sv_54_2_myFlowGraph__ON__silver_compiler_modification_copper_attributeAspectParser)), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl));
		}};

		// The action code's env is a new scope that holds the action code's own defs on top of the
		// declaration's env. Names the action code defines are therefore visible inside it, and
		// they shadow outer ones in that scope.
		childInheritedAttributes[PattributeAspectParser.i_acode][Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ActionCode_c] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return PnewScopeEnv.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(PattributeAspectParser.i_acode, Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
		}};

		// The syntaxAst base is a one-element list. It holds a parser-attribute-aspect entry made
		// from the resolved full name (fName), the action code's actionCode, the grammarName and
		// this declaration's location.
		if(synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null)
			((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl])).setBase(new common.Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new PsyntaxParserAttributeAspect(context.localAsIsLazy(Init.silver_compiler_modification_copper_fName__ON__silver_compiler_modification_copper_attributeAspectParser), context.childDecoratedSynthesizedLazy(PattributeAspectParser.i_acode, Init.silver_compiler_modification_copper_actionCode__ON__silver_compiler_modification_copper_ActionCode_c), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// Pnew on the decorated context recovers the undecorated node, so the entry
					// carries the location of the whole declaration.
					return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
				}}));
			}}), common.ConsCell.nil);
		}});
	}

	/**
	 * Reflection support for this production. It converts generic ASTs back into a node and
	 * reports child count, annotation count, child types and the static tables to the runtime type
	 * manager.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PattributeAspectParser> {
		/**
		 * Validates in a fixed order: first the result type, then the child count, then the
		 * annotation names. Only after that does it reify the seven children and the location
		 * annotation, each against its expected type.
		 */
		public PattributeAspectParser reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			// Location is the only annotation, so it sits at position 0 of annotationASTs.
			final int iLocation = 0;

			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");

			// Unification can bind type variables inside resultType. It fails only when resultType
			// cannot be made equal to AGDcl, and then a SilverError is thrown.
			if(!TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:attributeAspectParser AST.");

			if(childASTs.length != 7)
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:attributeAspectParser expected " + 7 + " child(ren), but got " + childASTs.length + ".");

			String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals demands the same length and order. For example,
			// {"silver:core:location"} passes, while an empty array or one that has an extra name
			// is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:copper:attributeAspectParser expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object c1 = null;
			try {
				c1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), childASTs[0]);
			} catch (common.exceptions.SilverException sse) {
				// Wraps the failure with the production name, the child name, the child count and
				// the child's position (0 to 6), so the error shows which child failed to reify.
				// The other six catches follow the same pattern.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:attributeAspectParser", "_G_6", 7, 0, sse);
			}

			Object c2 = null;
			try {
				c2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Parser_kwd"), childASTs[1]);
			} catch (common.exceptions.SilverException sse) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:attributeAspectParser", "_G_5", 7, 1, sse);
			}

			Object c3 = null;
			try {
				c3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]);
			} catch (common.exceptions.SilverException sse) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:attributeAspectParser", "_G_4", 7, 2, sse);
			}

			Object c4 = null;
			try {
				c4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[3]);
			} catch (common.exceptions.SilverException sse) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:attributeAspectParser", "a", 7, 3, sse);
			}

			Object c5 = null;
			try {
				c5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Action_kwd"), childASTs[4]);
			} catch (common.exceptions.SilverException sse) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:attributeAspectParser", "_G_2", 7, 4, sse);
			}

			Object c6 = null;
			try {
				c6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:ActionCode_c"), childASTs[5]);
			} catch (common.exceptions.SilverException sse) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:attributeAspectParser", "acode", 7, 5, sse);
			}

			Object c7 = null;
			try {
				c7 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
			} catch (common.exceptions.SilverException sse) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:attributeAspectParser", "_G_0", 7, 6, sse);
			}

			Object l1 = null;
			try {
				// The single location annotation is reified as silver:core:Location. A failure is
				// wrapped with the annotation's full name.
				l1 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[iLocation]);
			} catch (common.exceptions.SilverException sse) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:attributeAspectParser", "silver:core:location", sse);
			}
			// Built through the constructor without an origin, so reflected nodes carry only their
			// location.
			return new PattributeAspectParser(c1, c2, c3, c4, c5, c6, c7, l1);
		}
		/**
		 * Copies children 0 to 6 and annos[0] without checking lengths. Shorter arrays throw
		 * ArrayIndexOutOfBoundsException, and extra entries are ignored. cur restarts at 0 for the
		 * annotation array.
		 */
		public PattributeAspectParser constructDirect(final Object[] children, final Object[] annos) {
			int cur = 0;
			Object c1 = children[cur];
			cur++;
			Object c2 = children[cur];
			cur++;
			Object c3 = children[cur];
			cur++;
			Object c4 = children[cur];
			cur++;
			Object c5 = children[cur];
			cur++;
			Object c6 = children[cur];
			cur++;
			Object c7 = children[cur];
			cur++;
			cur = 0;
			Object l1 = annos[cur];
			cur++;

			return new PattributeAspectParser(c1, c2, c3, c4, c5, c6, c7, l1);
		}
		public String getName() {
			return "silver:compiler:modification:copper:attributeAspectParser";
		}
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature of the production, used when reporting its type.
			return "top::AGDcl ::= \'aspect\' \'parser\' \'attribute\' a::QName 'action' acode::ActionCode_c \';\' ";
		}
		public int getChildCount() {
			return 7;
		}
		public int getAnnoCount() {
			return 1;
		}
		/**
		 * Returns the occurs_inh array that the class inherits, since this class does not declare
		 * its own.
		 */
		public String[] getOccursInh() {
			return PattributeAspectParser.occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		/**
		 * Exposes the same shared table that the static block and
		 * initProductionAttributeDefinitions populate.
		 */
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * Every instance returns the single shared Prodleton.
	 */
	public RTTIManager.Prodleton<PattributeAspectParser> getProdleton() {
		return prodleton;
	}

	public static final RTTIManager.Prodleton<PattributeAspectParser> prodleton = new Prodleton();

	/**
	 * Builds nodes from positional arrays. children must hold at least seven entries in grammar
	 * order, and anns[0] must be the location.
	 */
	public static final class Factory extends common.NodeFactory<NAGDcl> {
		@Override public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anns) {
			return new PattributeAspectParser(children[0], children[1], children[2], children[3], children[4], children[5], children[6], anns[0]);
		}
		@Override public final common.AppTypeRep getType() {
			// The type is curried. A seven-argument function type with a named "location"
			// parameter is applied, in order, to the seven child types, then to Location, then to
			// the AGDcl result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd")), new common.BaseTypeRep("silver:compiler:modification:copper:Parser_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:modification:copper:Action_kwd")), new common.BaseTypeRep("silver:compiler:modification:copper:ActionCode_c")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")),new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		@Override public final String toString() {
			return "silver:compiler:modification:copper:attributeAspectParser";
		}
	}

	/**
	 * Shared Factory instance. It is stateless, so one object serves every call.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
}
