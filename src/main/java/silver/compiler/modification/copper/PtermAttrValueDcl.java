/*
 * Declares a value named by the string child fn, with the Type child ty, and tags it with
 * sourceGrammar and sourceLocation annotations, which go to the superclass. Children are stored as
 * given, possibly unevaluated, and getChild_fn/getChild_ty force them on first use and write the
 * forced value back. The attribute equations live in static Lazy tables shared by every instance,
 * so initProductionAttributeDefinitions must fill them before a node is decorated; until then the
 * getters below return null slots. Prodleton rebuilds instances from an AST (reify) or from plain
 * arrays (constructDirect), and Factory builds them from child and annotation arrays.
 */
package silver.compiler.modification.copper;

import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;

import silver.compiler.definition.env.NValueDclInfo;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtermAttrValueDcl extends silver.compiler.definition.env.NValueDclInfo {

/**
 * Child positions, used by getChild, getChildLazy, the equations' childAsIs/childDecoratedLazy
 * calls and reify.
 */
public static final int i_fn = 0;
public static final int i_ty = 1;
/**
 * Only the ty child gets a type name; fn is a String, so its slot holds null.
 */
public static final String[] childTypes = new String[]{null,"silver:compiler:definition:type:Type"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termAttrValueDcl;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.env.NValueDclInfo.num_syn_attrs];
/**
 * Only slot 1 (ty) gets an array sized to NType's inherited attribute count; slot 0 stays null, so
 * getChildInheritedAttributes(0) returns null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
static {
	childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[]{-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field holds either the value passed in or, after a getChild_ call, the forced result.
 */
private java.lang.Object fn;
private java.lang.Object ty;
public static final common.RTTIManager.Prodleton<PtermAttrValueDcl> prodleton = new Prodleton();

/**
 * The origin argument is not stored by this constructor; the four-argument form passes null for
 * it.
 */
public PtermAttrValueDcl(final NOriginInfo origin, final java.lang.Object fn, final java.lang.Object ty, java.lang.Object sourceGrammar, java.lang.Object sourceLocation) {
	super(sourceGrammar, sourceLocation);
	this.fn = fn;
	this.ty = ty;

}
public PtermAttrValueDcl(final java.lang.Object fn, final java.lang.Object ty, java.lang.Object sourceGrammar, java.lang.Object sourceLocation) {
	this(null, fn, ty, sourceGrammar, sourceLocation);
}
/**
 * demand forces the stored value, and writing it back means later calls skip re-evaluation; a
 * value that is not a StringCatter fails the cast.
 */
public final common.StringCatter getChild_fn() {
	common.StringCatter result = (common.StringCatter)common.Util.demand(fn);
	fn = result;
	return result;
}
public final silver.compiler.definition.type.NType getChild_ty() {
	silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(ty);
	ty = result;
	return result;
}
/**
 * Forces the child; an index other than 0 or 1 gives null rather than an exception.
 */
public Object getChild(int index) {
	switch (index) {
		case 0: return getChild_fn();
		case 1: return getChild_ty();
		default: return null;
	}
}
/**
 * Returns the stored object without forcing it, so it may be a pending value or, once getChild
 * ran, the forced one.
 */
public Object getChildLazy(int index) {
	switch (index) {
		case 0: return fn;
		case 1: return ty;
		default: return null;
	}
}
public final int getNumberOfChildren() {
	return 2;
}
/**
 * Reads the shared static table, so the result is the same equation for every instance, or null if
 * none was installed.
 */
public Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
}

public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
}


/**
 * Because this returns false, evalForward is not expected to be reached; if it is, it throws.
 */
public boolean hasForward() {
	return false;
}


public Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:termAttrValueDcl erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(int index) {
	return forwardInheritedAttributes[index];
}
public Lazy getLocal(int key) {
    return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(int index) {
	return occurs_local[index];
}
public String getName() {
    return "silver:compiler:modification:copper:termAttrValueDcl";
}
/**
 * Forces both children and checks each one's runtime type unifies with its declared type; a
 * mismatch is rethrown as a TraceException naming the child.
 */
public final common.TypeRep getType() {
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn()))) throw new common.exceptions.SilverInternalError("Unification failed.");
	}
	catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:copper:termAttrValueDcl'", e);
	}
	try {
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ty()))) throw new common.exceptions.SilverInternalError("Unification failed.");
	}
	catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:copper:termAttrValueDcl'", e);
	}
	return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
}
/**
 * Installs this production's equations into the static tables; run once, as every instance reads
 * the same arrays.
 */
static void initProductionAttributeDefinitions() {
		// top.attrOccursIndex = error(...); a value that is not a local or production attribute has no slot.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.Util.error("Internal compiler error: attrOccursIndex demanded of a value that is not a local or production attribute: " + context.undecorate().getName());
			}
		};
	// fullName is the fn child exactly as stored, with no decoration.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
	public final java.lang.Object eval(final common.DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return context.childAsIs(PtermAttrValueDcl.i_fn);
	}
};
	// typeScheme wraps the ty child, decorated lazily and then undecorated, in a PmonoType.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
	public final java.lang.Object eval(final common.DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new silver.compiler.definition.type.PmonoType(common.Thunk.transformUndecorate(context.childDecoratedLazy(PtermAttrValueDcl.i_ty)));
	}
};
	// The reference dispatcher is the PtermAttrValueReference factory passed through
	// invokeNamedPartial with index i_fn and no other arguments.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
	public final java.lang.Object eval(final common.DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return silver.compiler.modification.copper.PtermAttrValueReference.factory.invokeNamedPartial(new int[] {PtermAttrValueDcl.i_fn}, null, null);
	}
};
	// Same shape as refDispatcher, but built on PtermAttrValueValueDef for definitions of this
	// value.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
	public final java.lang.Object eval(final common.DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return silver.compiler.modification.copper.PtermAttrValueValueDef.factory.invokeNamedPartial(new int[] {PtermAttrValueDcl.i_fn}, null, null);
	}
};
	// Left-hand-side definitions dispatch to PerrorDefLHS rather than to a production of this
	// grammar.
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
	public final java.lang.Object eval(final common.DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return silver.compiler.definition.core.PerrorDefLHS.factory.invokeNamedPartial(new int[] {PtermAttrValueDcl.i_fn}, null, null);
	}
};

}

/**
 * Runtime type support: validates an AST against this production's shape before building an
 * instance from it.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PtermAttrValueDcl> {

  

  @Override
  public PtermAttrValueDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert(annotationNames.length == annotationASTs.length);

	// Annotation positions follow the order of expectedAnnotationNames below: sourceGrammar at 0,
	// sourceLocation at 1.
	final int sourceGrammarIndex = 0;
	final int sourceLocationIndex = 1;

	final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	// The caller's expected result type must unify with ValueDclInfo, or the AST belongs to a
	// different nonterminal.
	if(!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termAttrValueDcl AST.");

	// Exactly two children are required, matching fn and ty.
	if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termAttrValueDcl expected 2 child(ren), but got " + childASTs.length + ".");

	final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
	// Arrays.equals needs the same names in the same order, so a missing, extra or reordered
	// annotation is rejected.
	if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termAttrValueDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

	java.lang.Object fn = null;
	try {
	// Each child is reified at its declared type; a failure is rethrown with the child's name, the
	// child count 2 and its index.
	fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_fn]);
	} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "fn", 2, i_fn, e); }
	java.lang.Object ty = null;
	try {
	ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_ty]);
	} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "ty", 2, i_ty, e); }
	java.lang.Object sourceGrammar = null;
	try {
	sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
	} catch(common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "silver:compiler:definition:env:sourceGrammar", e); }
	java.lang.Object sourceLocation = null;
	try {
	sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
	} catch(common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:termAttrValueDcl", "silver:compiler:definition:env:sourceLocation", e); }

	// Uses the four-argument constructor, so the rebuilt node has a null origin.
	return new PtermAttrValueDcl(fn, ty, sourceGrammar, sourceLocation);
  }
  /**
   * Reads children and annotations by position with one counter, reset to 0 between the arrays;
   * there is no length check, so a short array throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public PtermAttrValueDcl constructDirect(java.lang.Object[] children, java.lang.Object[] annos) {
    int counter = 0;
    java.lang.Object fn = children[counter];
    counter++;
    java.lang.Object ty = children[counter];
    counter++;
    counter = 0;
    java.lang.Object sourceGrammar = annos[counter];
    counter++;
    java.lang.Object sourceLocation = annos[counter];
    counter++;

    return new PtermAttrValueDcl(fn, ty, sourceGrammar, sourceLocation);
	}
  public String getName() {
    return "silver:compiler:modification:copper:termAttrValueDcl";
  }

  public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NValueDclInfo> getNonterminalton() {
    return silver.compiler.definition.env.NValueDclInfo.nonterminalton;
  }
  public String getTypeUnparse() {
    // Human-readable signature: two children, fn of type String and ty of type Type, producing
    // ValueDclInfo.
    return "top::ValueDclInfo ::= fn::String ty::Type ";
  }
  public int getChildCount() {
    return 2;
  }
  public int getAnnoCount() {
    return 2;
  }
  public String[] getOccursInh() {
    return occurs_inh;
  }
  public String[] getChildTypes() {
    return childTypes;
  }
  public Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
}
public common.RTTIManager.Prodleton<PtermAttrValueDcl> getProdleton() { return prodleton; }
public static final NodeFactory<NValueDclInfo> factory = new Factory();

/**
 * invoke ignores originCtx and maps children[0] to fn, children[1] to ty, annotations[0] to
 * sourceGrammar and annotations[1] to sourceLocation.
 */
public static final class Factory extends NodeFactory<NValueDclInfo> {
	public final NValueDclInfo invoke(final OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
		return new PtermAttrValueDcl(children[0], children[1], annotations[0], annotations[1]);
	}
  /**
   * Curried function type: two positional parameters String then Type, then the named
   * sourceGrammar (String) and sourceLocation (Location), returning ValueDclInfo.
   */
  public final common.AppTypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));

  }
  public final String toString() {
    return "silver:compiler:modification:copper:termAttrValueDcl";
  }
}

}
