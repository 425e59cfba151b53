/*
 * A syntax-tree node for a brace-delimited block of production statements that holds a left-brace
 * token, an inner statement list and a right-brace token. Children are stored lazily, and the
 * typed getters force and cache them on first use. The static attribute tables are shared by every
 * instance and stay empty until initProductionAttributeDefinitions fills them. That method defines
 * several attributes: unparse wraps the child's text in braces, translation and downSubst pass
 * straight through, and errors adds one extra message when the inherited frame forbids actions.
 * The nested Prodleton rebuilds nodes from reflective ASTs or raw arrays, and Factory builds them
 * from child and annotation arrays.
 */
package silver.compiler.modification.copper;

import common.Lazy;
import common.NodeFactory;

import silver.compiler.definition.core.NProductionStmt;

/**
 * Production silver:compiler:modification:copper:blockStmt
 * top::ProductionStmt ::= '{' stmts::ProductionStmts '}' 
 * Reports an error when used outside of an action block.
 */
public final class PblockStmt extends NProductionStmt {

/**
 * Child slot indices used by getChild, getChildLazy and the attribute tables: slot 0 is the left
 * brace, 1 is the statement list and 2 is the right brace, despite the suffixes on the names.
 */
public static final int i__G_2 = 0;
public static final int i_stmts = 1;
public static final int i__G_0 = 2;

/**
 * One entry per child slot, in slot order; terminal children get null because they have no
 * nonterminal type name.
 */
public static final String[] childTypes = {
 null /* terminal */
 ,"silver:compiler:definition:core:ProductionStmts"
 ,null /* terminal */
};

/**
 * This count sizes every per-local table below, so occurs_local, localAttributes,
 * localInheritedAttributes and localInhContextTypeVars all have the same length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_blockStmt;

public static final String occurs_local[] = new String[num_local_attrs];

/**
 * Indexed by inherited attribute number; since hasForward is false, nothing in this class fills
 * it.
 */
public static final Lazy forwardInheritedAttributes[] = new Lazy[num_inh_attrs];

/**
 * Indexed by synthesized attribute number; any slot that initProductionAttributeDefinitions does
 * not assign stays null.
 */
public static final Lazy synthesizedAttributes[] = new Lazy[num_syn_attrs];

/**
 * One row per child slot, but only the stmts row is allocated; the terminal rows stay null, so
 * getChildInheritedAttributes(0) and (2) return null.
 */
public static final Lazy childInheritedAttributes[][] = new Lazy[3][];
static {
childInheritedAttributes[i_stmts] = 
	new Lazy[silver.compiler.definition.core.NProductionStmts.num_inh_attrs];
}

public static final Lazy localAttributes[] = new Lazy[num_local_attrs];

public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];

/**
 * -1 for each of the three children, one entry per slot.
 */
public static final int childInhContextTypeVars[] = {-1,-1,-1};

public static final int localInhContextTypeVars[] = new int[num_local_attrs];

 /**
  * Each child field holds either an unforced value or, once its getter has run, the forced result
  * that replaced it.
  */
 private Object lCurly;
 private Object stmts;
 private Object rCurly;
/**
 * The origin argument is accepted but not stored; this constructor keeps the same state as the one
 * below.
 */
public PblockStmt(final silver.core.NOriginInfo origin, final Object a0, final Object a1, final Object a2, Object location) {
	super(location);
 this.lCurly = a0;
 this.stmts = a1;
 this.rCurly = a2;
}

public PblockStmt(final Object a0, final Object a1, final Object a2, Object location) {
	super(location);
 this.lCurly = a0;
 this.stmts = a1;
 this.rCurly = a2;
}

/**
 * demand forces the stored value, and writing the result back means later calls skip evaluation; a
 * value of the wrong runtime type fails at the cast with ClassCastException.
 */
public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
 silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t)common.Util.demand(lCurly);
 lCurly = result;
return result;
}
public final silver.compiler.definition.core.NProductionStmts getChild_stmts() {
 silver.compiler.definition.core.NProductionStmts result = (silver.compiler.definition.core.NProductionStmts)common.Util.demand(stmts);
 stmts = result;
return result;
}
public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
 silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t)common.Util.demand(rCurly);
 rCurly = result;
return result;
}

@Override
public Object getChild(final int index) {
// Maps slot 0, 1 and 2 to the forcing getters; any other index returns null instead of throwing.
switch (index) {
	case 0: 
		 return getChild__G_2();
	case 1: 
		 return getChild_stmts();
	case 2: 
		 return getChild__G_0();
default: return null;
}
}

@Override
public Object getChildLazy(final int index) {
// Returns the stored value without forcing it, so the caller may get either an unevaluated value
// or one already cached by a getter.
switch (index) {
	case 0: 
		 return lCurly;
	case 1: 
		 return stmts;
	case 2: 
		 return rCurly;
default: return null;
}
}

@Override
public final int getNumberOfChildren() {
	return 3;
}

@Override
public common.Lazy getSynthesized(final int key) {
	// The key is an attribute number from an Init class; an index past num_syn_attrs throws
	// ArrayIndexOutOfBoundsException.
	return synthesizedAttributes[key];
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

@Override
public boolean hasForward() {
	// Because this is false, evalForward below is never legitimately reached, and callers must
	// check hasForward before forwarding.
	return false;
}

@Override
public common.Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:blockStmt erroneously claimed to forward");
}

@Override
public common.Lazy getForwardInheritedAttributes(final int key) {
	return forwardInheritedAttributes[key];
}

@Override
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}

@Override
public final int getNumberOfLocalAttrs(){
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i){
	return occurs_local[i];
}

public String getName() {
	return "silver:compiler:modification:copper:blockStmt";
}

@Override
public final common.TypeRep getType() {
// Forces all three children and unifies each one's runtime type with its declared type; a failure
// in any of them is wrapped in a TraceException naming that child, and the result is always
// ProductionStmt.
try {
	if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}
} catch (common.exceptions.SilverException e) {
	throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:blockStmt'", e);
}
try {
	if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmts"), common.Reflection.getType(getChild_stmts()))) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}
} catch (common.exceptions.SilverException e) {
	throw new common.exceptions.TraceException("While constructing type of child 'stmts' of production 'silver:compiler:modification:copper:blockStmt'", e);
}
try {
	if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}
} catch (common.exceptions.SilverException e) {
	throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:blockStmt'", e);
}
 return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}

/**
 * Fills the shared static tables with Lazy definitions; each one receives the decorated node as
 * context and reads children or inherited values through it.
 */
static void initProductionAttributeDefinitions() {
	// Unparse is a tab and an opening brace with a newline, followed by a deferred append of the
	// child's unparse and a newline, tab and closing brace; a child unparse of "x;" yields a tab,
	// "{", newline, "x;", newline, tab, "}".
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("	{\n"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_stmts, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts), new common.StringCatter("\n	}")}, null);
		}}
)}, null);
	}
	};
	// Errors is a collection attribute: the base and the added piece below both attach to one
	// CAerrors object, which is created only if the slot is still empty.
	if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
	}
	((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.childDecorated(i_stmts).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts);
	}
	});
	// By this point the slot is already set by the guard above, so this check leaves the existing
	// collection in place.
	if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
	}
	((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		// When permitActions is false, the piece is a one-element list holding an err whose
		// location and message are both deferred.
		return ( !((java.lang.Boolean)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.modification.copper.Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext)) )? silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<silver.langutil.Perr>(new common.Thunk.Evaluable<silver.langutil.Perr>() {
		@Override
		public final silver.langutil.Perr eval() {
			return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The error's location is taken from the location annotation of this node, rebuilt
				// from the context.
				return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}}
), new common.StringCatter("Block statement is only permitted in action blocks"));
		}}
), common.ConsCell.nil)
: common.ConsCell.nil;
	}
	});
	// The block adds no braces or scope of its own to the output; translation is just the
	// statement list's translation.
	synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.childDecorated(i_stmts).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts);
	}
	};
	// The substitution handed down to the statement list is exactly the one this statement
	// inherits, unchanged.
	childInheritedAttributes[i_stmts][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
	}
	};
	// Demanding upSubst on this production raises an error through Perror, so any type-checking
	// path that reads it here fails at run time.
	synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
		common.OriginContext originCtx = context.originCtx;
		return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Shouldn't ever be needed anywhere. (Should only ever be fed back here as top.finalSubst)")));
	}
	};
}
/**
 * Rebuilds a PblockStmt from a reflective AST; each check below throws a SilverError before any
 * child is reified.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PblockStmt> {
	@Override
	public PblockStmt reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
	// Only checked when assertions are enabled; the code below reads annotationASTs[0], relying on
	// the two arrays lining up.
	assert(annotationNames.length == annotationASTs.length);
	int iaLocation = 0;
	final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"); 
	   // resultType must unify with ProductionStmt; for example, asking for an Expr here fails
	   // with a message naming both types.
	   if (!common.TypeRep.unify(resultType, givenType))
	      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", " + "but found " + givenType.toString() + " production silver:compiler:modification:copper:blockStmt AST.");
	// Exactly three child ASTs are required, one per slot.
	if (childASTs.length != 3)
		throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:blockStmt expected 3 child(ren), but got " + childASTs.length + ".");
	final String expectedAnnotationNames[] = new String[] {
		"silver:core:location"};
	// Arrays.equals compares length and order, so the annotation list must be exactly the single
	// location name, with no extras.
	if (!java.util.Arrays.equals((Object[])annotationNames, (Object[])expectedAnnotationNames))
		throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:blockStmt expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

	Object lCurly;
	try {

	 // Each child is reified against its declared type in slot order; a failure is rethrown with
	 // the child's name, the child count 3 and its index.
	 lCurly = (common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[0])); // from terminal
	} catch (common.exceptions.SilverException e) {
	throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:blockStmt", "_G_2", 3, 0, e);
	}

	Object stmts;
	try {

	 stmts = (common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmts"), childASTs[1])); // from nonterminal
	} catch (common.exceptions.SilverException e) {
	throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:blockStmt", "stmts", 3, 1, e);
	}

	Object rCurly;
	try {

	 rCurly = (common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2])); // from terminal
	} catch (common.exceptions.SilverException e) {
	throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:blockStmt", "_G_0", 3, 2, e);
	}

	  // Getting annotation from source
	Object location;
	try {

	 // The location comes from the first and only annotation AST, matching the name check above.
	 location = (common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]));
	} catch (common.exceptions.SilverException e) {
	throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:blockStmt", "silver:core:location", e);
	}

	return new silver.compiler.modification.copper.PblockStmt(lCurly, stmts, rCurly, location);
	}

	@Override
	public PblockStmt constructDirect(final Object[] children, final Object[] annos) {
	int counter = 0;

	 Object lCurly = children[counter];
	 counter++;

	 Object stmts = children[counter];
	 counter++;

	 Object rCurly = children[counter];
	 counter++;

	 counter = 0;

	 Object location = annos[counter];
	 counter++;

	return new silver.compiler.modification.copper.PblockStmt(lCurly, stmts, rCurly, location);
	}
	@Override
	public String getName() { return "silver:compiler:modification:copper:blockStmt"; }
	@Override
	public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
	// Ties this production to the ProductionStmt nonterminal's shared descriptor.
	return silver.compiler.definition.core.NProductionStmt.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
	return "top::ProductionStmt ::= \'{\' stmts::ProductionStmts \'}\' ";
	}
	@Override
	public int getChildCount() {
	return 3;
	}
	@Override
	public int getAnnoCount() {
	return 1;
	}
	@Override
	public String[] getOccursInh() {
	return silver.compiler.modification.copper.PblockStmt.occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
	return silver.compiler.modification.copper.PblockStmt.childTypes;
	}
	@Override
	public common.Lazy[][] getChildInheritedAttributes() {
	return silver.compiler.modification.copper.PblockStmt.childInheritedAttributes;
	}
}
/**
 * Every instance returns the same shared Prodleton.
 */
public common.RTTIManager.Prodleton<PblockStmt> getProdleton() {
	return prodleton;
}
public static final common.RTTIManager.Prodleton<PblockStmt> prodleton = new Prodleton();


/**
 * Builds nodes positionally with no type or length checks; originCtx is ignored, so nodes from
 * here carry the same state as those from constructDirect.
 */
public static final class Factory extends common.NodeFactory<NProductionStmt>
{
	@Override
	public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PblockStmt(children[0], children[1], children[2], annotations[0]);
	}
	@Override
	public final common.AppTypeRep getType()
	{
		// A three-argument function type with one named annotation, "location", applied in turn to
		// the three child types, the Location type and finally the result type ProductionStmt.
		final String[] namedNotations = new String[] {"location"};
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, namedNotations), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmts")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
	}
	@Override
	public final String toString()
	{
		return "silver:compiler:modification:copper:blockStmt";
	}
}
/**
 * A single shared factory; it holds no state of its own, so one instance serves every call.
 */
public static final NodeFactory<NProductionStmt> factory = new Factory();

}
