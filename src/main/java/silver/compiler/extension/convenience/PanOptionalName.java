/*
 * Represents one node of the form '(' Name ')' whose three children are held as possibly
 * unevaluated values, forced on first access and then cached in place. Static tables sized from
 * attribute counts hold attribute slots shared by every instance; only the Name child gets a slot
 * array for inherited attributes. The node never forwards, so its attributes come only from those
 * tables. The nested Prodleton rebuilds a node from reflected ASTs after checking result type,
 * child count and annotation names. constructDirect and Factory build a node from positional
 * arrays ordered open paren, name, close paren, with location as the only annotation.
 */
package silver.compiler.extension.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;

public final class PanOptionalName extends silver.compiler.extension.convenience.NOptionalName {

/**
 * Child indices used by getChild and getChildLazy: the parentheses sit at 0 and 2 and the Name at
 * 1, the same order reify reads childASTs in, so renumbering one without the other mismatches
 * children.
 */
public static final int i__G_2 = 0;
public static final int i_id = 1;
public static final int i__G_0 = 2;
/**
 * Only the nonterminal child has a type name here; the two terminal slots are null.
 */
public static final String[] childTypes = { null, "silver:compiler:definition:core:Name", null };

/**
 * The local-attribute count comes from Init; occurs_local, localAttributes and the rows of
 * localInheritedAttributes are all sized by it, so zero locals gives empty arrays.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_anOptionalName;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * One row per child, three in all; rows for the terminal children are never allocated and stay
 * null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PanOptionalName.num_local_attrs][];

/**
 * Each of the three children holds -1.
 */
public static final int[] childInhContextTypeVars = { -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[PanOptionalName.num_local_attrs];
static {
  // only the Name child is a nonterminal that receives inherited attributes
  childInheritedAttributes[i_id] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
}


/**
 * Each field holds either the value passed to the constructor or, after its getter runs, the
 * demanded result, which replaces it so later getter calls reuse the stored value.
 */
private java.lang.Object child_openParen;
private java.lang.Object child_id;
private java.lang.Object child_closeParen;

// Children are demanded lazily; the evaluated value replaces the thunk.
public final silver.compiler.definition.core.TLParen_t getChild__G_2() {
  final silver.compiler.definition.core.TLParen_t result = (silver.compiler.definition.core.TLParen_t) common.Util.demand(child_openParen);
  child_openParen = result;
  return result;
}

public final silver.compiler.definition.core.NName getChild_id() {
  final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_id);
  child_id = result;
  return result;
}

public final silver.compiler.definition.core.TRParen_t getChild__G_0() {
  final silver.compiler.definition.core.TRParen_t result = (silver.compiler.definition.core.TRParen_t) common.Util.demand(child_closeParen);
  child_closeParen = result;
  return result;
}

/**
 * Children are stored exactly as given, without evaluation; only the location goes to the
 * superclass, and _origin is not stored.
 */
public PanOptionalName(final silver.core.NOriginInfo _origin, final Object c_openParen, final Object c_id, final Object c_closeParen, final Object a_location) {
  super(a_location);this.child_openParen = c_openParen;
  this.child_id = c_id;
  this.child_closeParen = c_closeParen;
}
/**
 * Same as the full constructor with a null origin; reify and both factories use this form.
 */
public PanOptionalName(final Object c_openParen, final Object c_id, final Object c_closeParen, final Object a_location) {
  this(null, c_openParen, c_id, c_closeParen, a_location);
}

@Override
public Object getChild(final int i) {
  switch(i) {
    case i__G_2:
    return getChild__G_2();
    case i_id:
    return getChild_id();
    case i__G_0:
    return getChild__G_0();
    default:
    return null;
  }
}

@Override
public Object getChildLazy(final int i) {
  switch(i) {
    case i__G_2:
    return child_openParen;
    case i_id:
    return child_id;
    case i__G_0:
    return child_closeParen;
    default:
    return null;
  }
}

public final int getNumberOfChildren() {
  return 3;
}

/**
 * No bounds check; an index at or beyond the length of synthesizedAttributes throws
 * ArrayIndexOutOfBoundsException.
 */
public common.Lazy getSynthesized(final int i) {
  return synthesizedAttributes[i];
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int i) {
  return PanOptionalName.localInheritedAttributes[i];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int i) {
  return PanOptionalName.childInheritedAttributes[i];
}

@Override
public boolean hasForward() {
  return false;
}

@Override
public common.Node evalForward(final common.DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:convenience:anOptionalName erroneously claimed to forward");
}

@Override
public common.Lazy getForwardInheritedAttributes(final int i) {
  return PanOptionalName.forwardInheritedAttributes[i];
}

public common.Lazy getLocal(final int i) {
  return localAttributes[i];
}

public final int getNumberOfLocalAttrs() {
  return PanOptionalName.num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
  return PanOptionalName.occurs_local[i];
}

public String getName() {
  return "silver:compiler:extension:convenience:anOptionalName";
}

/**
 * Forces all three children and unifies each with its expected type, checked in order open paren,
 * Name, close paren. A false unify becomes an internal error, and any SilverException is wrapped
 * in a TraceException naming the child. If all three pass, the result is the OptionalName base
 * type.
 */
@Override
public final common.TypeRep getType() {
  try {
    if(!(common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2())))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
  } catch(final common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:anOptionalName'", e);
  }
  try {
    if(!(common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_id())))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
  } catch(final common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:convenience:anOptionalName'", e);
  }
  try {
    if(!(common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0())))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
  } catch(final common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:anOptionalName'", e);
  }
  return new common.BaseTypeRep("silver:compiler:extension:convenience:OptionalName");
}

/**
 * Empty: this production defines no attribute equations of its own.
 */
static void initProductionAttributeDefinitions() {
}

/**
 * Runtime handle for building this production from ASTs or raw arrays and for reporting its arity,
 * annotations and child types.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PanOptionalName> {
  @Override
  public PanOptionalName reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
    // Checked only when Java assertions are enabled; otherwise a shorter annotationASTs surfaces
    // later as an index error.
    assert(annotationNames.length == annotationASTs.length);
    // Location is the only annotation, so it is at index 0 of annotationASTs.
    final int ia_location = 0;
    {
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:convenience:OptionalName");
      // Unifying the requested type with OptionalName rejects an AST of this production where
      // another nonterminal type was asked for.
      if(!(common.TypeRep.unify(resultType, givenType))) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:anOptionalName AST.");
      }
    }
    if(childASTs.length != 3) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:anOptionalName expected 3 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = {"silver:core:location"};
    // Arrays.equals checks length and order, so annotationNames must be exactly one element,
    // silver:core:location; an empty array fails and the message reports "none".
    if(!(java.util.Arrays.equals(annotationNames, expectedAnnotationNames))) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:convenience:anOptionalName expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_openParen = null;
    Object c_id = null;
    Object c_closeParen = null;
    Object a_location = null;
    // Each child is reified against its declared type; a failure is rethrown with the child name,
    // the count 3 and its index, for example index 1 for id.
    try {
      c_openParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:anOptionalName", "_G_2", 3, 0, e);
    }
    try {
      c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:anOptionalName", "id", 3, 1, e);
    }
    try {
      c_closeParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:anOptionalName", "_G_0", 3, 2, e);
    }
    try {
      a_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenience:anOptionalName", "silver:core:location", e);
    }
    // Built through the four-argument constructor, so the origin is null.
    return new PanOptionalName(c_openParen, c_id, c_closeParen, a_location);
  }

  @Override
  public PanOptionalName constructDirect(final Object[] children, final Object[] annos) {
    // counter walks children 0 to 2, then is reset to 0 to read the single annotation; either
    // array shorter than expected throws an index error.
    int counter = 0;
    final Object c_openParen = children[counter];
    counter++;
    final Object c_id = children[counter];
    counter++;
    final Object c_closeParen = children[counter];
    counter++;
    counter = 0;
    final Object a_location = annos[counter];
    counter++;
    return new PanOptionalName(c_openParen, c_id, c_closeParen, a_location);
  }

  @Override
  public String getName() { return "silver:compiler:extension:convenience:anOptionalName"; }

  @Override
  public common.RTTIManager.Nonterminalton<silver.compiler.extension.convenience.NOptionalName> getNonterminalton() {
    return silver.compiler.extension.convenience.NOptionalName.nonterminalton;
  }

  @Override
  public String getTypeUnparse() { return "optn::OptionalName ::= '(' id::Name ')' "; }

  @Override
  public int getChildCount() { return 3; }

  @Override
  public int getAnnoCount() { return 1; }

  @Override
  public String[] getOccursInh() { return occurs_inh; }

  @Override
  public String[] getChildTypes() { return childTypes; }

  @Override
  public common.Lazy[][] getChildInheritedAttributes() { return PanOptionalName.childInheritedAttributes; }
}

@Override
public common.RTTIManager.Prodleton<silver.compiler.extension.convenience.PanOptionalName> getProdleton() {
  return prodleton;
}

/**
 * Single shared instance returned by getProdleton for every node.
 */
public static final common.RTTIManager.Prodleton<silver.compiler.extension.convenience.PanOptionalName> prodleton = new Prodleton();

public static final NodeFactory<NOptionalName> factory = new Factory();

public static final class Factory extends NodeFactory<NOptionalName> {
  public Factory() { super(); }
  @Override
  public final NOptionalName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // originCtx is not used; children go in positional order and annotations[0] becomes the
    // location.
    return new PanOptionalName(children[0], children[1], children[2], annotations[0]);
  }

  @Override
  public final AppTypeRep getType() {
    // Starts from a function type with three positional parameters and one named "location", then
    // applies it in turn to LParen_t, Name, RParen_t, Location and finally the OptionalName
    // result.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenience:OptionalName"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:convenience:anOptionalName";
  }
}}
