/*
 * Defines the syntax node for a combined "ordering attribute inh, keySyn, syn;" declaration. Its
 * only equation of its own is an unparse string; all other meaning comes from forwarding to two
 * declarations joined with PappendAGDcl. The first forwarded part is a destruct attribute
 * declaration for inh. The second is an ordering attribute declaration for keySyn and syn that
 * names inh through a "with" clause. The eight children are stored as possibly lazy values, and
 * the getters force and cache them on demand. Prodleton and Factory rebuild the node from an AST
 * or from positional arrays, in the same child order as the index constants.
 */
package silver.compiler.extension.autoattr.convenience;

import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.extension.autoattr.PdestructAttributeDcl;
import silver.compiler.extension.autoattr.PorderingAttributeDcl;
import silver.compiler.extension.autoattr.TDestruct_kwd;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

/**
 * Production of nonterminal AGDcl. The static tables below are shared by every instance; each
 * instance holds only its eight children and the location passed to the superclass.
 */
public final class PdestructOrderingAttributeDcl extends silver.compiler.definition.core.NAGDcl {
/**
 * Child positions 0 to 7 in source order: ordering keyword, attribute keyword, inh, first comma,
 * keySyn, second comma, syn, semicolon. getChild, getChildLazy, reify and constructDirect all rely
 * on this order.
 */
public static final int i__G_7 = 0;
public static final int i__G_6 = 1;
public static final int i_inh = 2;
public static final int i__G_4 = 3;
public static final int i_keySyn = 4;
public static final int i__G_2 = 5;
public static final int i_syn = 6;
public static final int i__G_0 = 7;
/**
 * Indexed by the child positions above; only the three Name children at 2, 4 and 6 carry a type
 * name, and the terminal children are null.
 */
public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:Name",null};
/**
 * The local count comes from Init, so occurs_local, localAttributes, localInheritedAttributes and
 * localInhContextTypeVars all share that length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_destructOrderingAttributeDcl;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized by the inherited-attribute count of the nonterminal and looked up by index through
 * getForwardInheritedAttributes.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * There is one slot per child, but only the Name children get an array, sized to NName's inherited
 * attribute count; the terminal slots stay null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];
static {
childInheritedAttributes[i_inh] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
childInheritedAttributes[i_keySyn] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
childInheritedAttributes[i_syn] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
}
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Holds one entry per child, and every entry is -1.
 */
public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[PdestructOrderingAttributeDcl.num_local_attrs];

/**
 * Stores each child exactly as given, which may be a thunk rather than a node, and passes the
 * location to the superclass; origin is not assigned to any field here.
 */
public PdestructOrderingAttributeDcl(final NOriginInfo origin, final Object c_ordering, final Object c_attribute, final Object c_inh, final Object c_comma1, final Object c_keySyn, final Object c_comma2, final Object c_syn, final Object c_semi, final Object a_silver_core_location) {
super(a_silver_core_location);
this.child_ordering = c_ordering;
this.child_attribute = c_attribute;
this.child_inh = c_inh;
this.child_comma1 = c_comma1;
this.child_keySyn = c_keySyn;
this.child_comma2 = c_comma2;
this.child_syn = c_syn;
this.child_semi = c_semi;

}
/**
 * Delegates to the constructor above with a null origin; reify, constructDirect and Factory.invoke
 * all build nodes through this one.
 */
public PdestructOrderingAttributeDcl(final Object c_ordering, final Object c_attribute, final Object c_inh, final Object c_comma1, final Object c_keySyn, final Object c_comma2, final Object c_syn, final Object c_semi, final Object a_silver_core_location) {
this(null, c_ordering, c_attribute, c_inh, c_comma1, c_keySyn, c_comma2, c_syn, c_semi, a_silver_core_location);
}

private Object child_ordering; // silver:compiler:extension:autoattr:Ordering_kwd
/**
 * Forces the stored child with common.Util.demand, casts it to the ordering keyword terminal and
 * writes the result back, so later calls skip evaluation. The other child getters follow the same
 * pattern with their own types.
 */
public final silver.compiler.extension.autoattr.TOrdering_kwd getChild__G_7() {
  final silver.compiler.extension.autoattr.TOrdering_kwd result = (silver.compiler.extension.autoattr.TOrdering_kwd) common.Util.demand(child_ordering);
  child_ordering = result;
  return result;
}
private Object child_attribute; // silver:compiler:definition:core:Attribute_kwd
public final silver.compiler.definition.core.TAttribute_kwd getChild__G_6() {
  final silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd) common.Util.demand(child_attribute);
  child_attribute = result;
  return result;
}
private Object child_inh; // silver:compiler:definition:core:Name
/**
 * inh is read twice by evalForward, once per forwarded declaration; once this getter has run, the
 * field holds the forced Name.
 */
public final silver.compiler.definition.core.NName getChild_inh() {
  final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_inh);
  child_inh = result;
  return result;
}
private Object child_comma1; // silver:compiler:definition:core:Comma_t
public final silver.compiler.definition.core.TComma_t getChild__G_4() {
  final silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t) common.Util.demand(child_comma1);
  child_comma1 = result;
  return result;
}
private Object child_keySyn; // silver:compiler:definition:core:Name
public final silver.compiler.definition.core.NName getChild_keySyn() {
  final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_keySyn);
  child_keySyn = result;
  return result;
}
private Object child_comma2; // silver:compiler:definition:core:Comma_t
public final silver.compiler.definition.core.TComma_t getChild__G_2() {
  final silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t) common.Util.demand(child_comma2);
  child_comma2 = result;
  return result;
}
private Object child_syn; // silver:compiler:definition:core:Name
public final silver.compiler.definition.core.NName getChild_syn() {
  final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_syn);
  child_syn = result;
  return result;
}
private Object child_semi; // silver:compiler:definition:core:Semi_t
public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
  final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child_semi);
  child_semi = result;
  return result;
}
/**
 * Maps a child position to its forced value; any index outside 0 to 7 yields null rather than an
 * exception.
 */
public Object getChild(final int index) {
switch(index) {
case i__G_7: return getChild__G_7();
case i__G_6: return getChild__G_6();
case i_inh: return getChild_inh();
case i__G_4: return getChild__G_4();
case i_keySyn: return getChild_keySyn();
case i__G_2: return getChild__G_2();
case i_syn: return getChild_syn();
case i__G_0: return getChild__G_0();
default: return null;
}
}
/**
 * Unlike getChild, this returns the stored field as is: an unevaluated thunk, or the node if a
 * getter already forced it.
 */
public Object getChildLazy(final int index) {
switch(index) {
case i__G_7: return child_ordering;
case i__G_6: return child_attribute;
case i_inh: return child_inh;
case i__G_4: return child_comma1;
case i_keySyn: return child_keySyn;
case i__G_2: return child_comma2;
case i_syn: return child_syn;
case i__G_0: return child_semi;
default: return null;
}
}
/**
 * Fixed at eight, matching the index constants and the childASTs length check in reify.
 */
public final int getNumberOfChildren() {
  return 8;
}

/**
 * Reads the shared static table; in this file only the unparse slot is assigned, by
 * initProductionAttributeDefinitions.
 */
@Override
public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

/**
 * Always true, so attributes with no equation here are taken from the tree that evalForward
 * builds.
 */
@Override
public boolean hasForward() {
  return true;
}

/**
 * Builds the forward as PappendAGDcl of two lazily built declarations plus a location; nothing is
 * constructed until a thunk is demanded. inh appears in both halves: as the declared name of the
 * destruct attribute and as the qualified name after "with" in the ordering one.
 */
public common.Node evalForward(final common.DecoratedNode context) {
  return new PappendAGDcl(
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      // First half: a destruct attribute declaration that reuses this node's attribute keyword and
      // semicolon as is, with a new destruct keyword and an undecorated copy of inh.
      return new PdestructAttributeDcl(
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      // The keyword token is new and takes its location from PbogusLoc, because it was never part
      // of the parsed text.
      return new TDestruct_kwd(
        new common.StringCatter("destruct"),
        PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
    }}),
        context.childAsIsLazy(i__G_6), 
        common.Thunk.<silver.compiler.definition.core.NName>transformUndecorate(context.childDecoratedLazy(i_inh)), 
        context.childAsIsLazy(i__G_0), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      // Location of the destruct declaration: Pnew is applied to the decorated context, and the
      // location annotation of the result is read. The same expression supplies the location at
      // the other three places in this forward.
      return ((silver.core.Alocation)common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
    }}));
    }}), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      // Second half: an ordering attribute declaration whose children are, in order, the ordering
      // keyword, the attribute keyword, undecorated keySyn, the second comma, undecorated syn, a
      // "with" keyword, inh as a qualified name, and the semicolon.
      return new PorderingAttributeDcl(
        context.childAsIsLazy(i__G_7), 
        context.childAsIsLazy(i__G_6), 
        common.Thunk.<silver.compiler.definition.core.NName>transformUndecorate(context.childDecoratedLazy(i_keySyn)), 
        context.childAsIsLazy(i__G_2), 
        common.Thunk.<silver.compiler.definition.core.NName>transformUndecorate(context.childDecoratedLazy(i_syn)), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      // A new "with" keyword with a PbogusLoc location, built the same way as the destruct
      // keyword.
      return new TWith_kwd(
        new common.StringCatter("with"),
        PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
    }}), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      // Wraps another undecorated copy of inh in PqNameId, so the ordering declaration refers to
      // it by name, with the node's location.
      return new PqNameId(
        common.Thunk.<silver.compiler.definition.core.NName>transformUndecorate(context.childDecoratedLazy(i_inh)), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return ((silver.core.Alocation)common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
    }}));
    }}), 
        context.childAsIsLazy(i__G_0), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return ((silver.core.Alocation)common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
    }}));
    }}), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      // Location annotation of the PappendAGDcl itself, computed the same way as the others.
      return ((silver.core.Alocation)common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
    }}));
}
public common.Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}

public common.Lazy getLocal(final int key) {
  return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

/**
 * Same full production name as Prodleton.getName and Factory.toString.
 */
public String getName() {
  return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl";
}

/**
 * Checks each child's runtime type against its declared type, first to last, forcing every child
 * on the way. The first mismatch raises SilverInternalError, and the surrounding catch rewraps it
 * with that child's name. If every check passes, the result is AGDcl.
 */
public final common.TypeRep getType() {
  try {
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), common.Reflection.getType(getChild__G_7()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);
  }
  try {
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_6()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);
  }
  try {
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_inh()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);
  }
  try {
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_4()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);
  }
  try {
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_keySyn()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'keySyn' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);
  }
  try {
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_2()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);
  }
  try {
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_syn()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);
  }
  try {
if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
throw new common.exceptions.SilverInternalError("Unification failed.");
}
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl'", e);
  }
return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
}

/**
 * Installs this production's own unparse equation into the shared synthesized table. In this file
 * that slot is set only here, so it must run before any instance's unparse is demanded.
 */
static void initProductionAttributeDefinitions() {
  // Builds the text with right-nested String appends, each inner part inside a thunk. inh
  // contributes its unparse attribute, while keySyn and syn contribute their name attribute. For
  // example, inh unparsing to "a" and names "k" and "s" give "ordering attribute a, k, s;".
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    return
new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
    new common.StringCatter("ordering attribute "), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return
new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
    context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return
new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
    new common.StringCatter(", "), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return
new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
    context.childDecoratedSynthesizedLazy(i_keySyn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return
new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
    new common.StringCatter(", "), 
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return
new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
    context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), 
    
    new common.StringCatter(";")}, null);
    }})}, null);
    }})}, null);
    }})}, null);
    }})}, null);
    }})}, null);
 }};
}
/**
 * Runtime reflection support: rebuilds the node from an AST or from raw arrays, and reports the
 * production's shape, arity and child types.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PdestructOrderingAttributeDcl> {
  @Override
  public PdestructOrderingAttributeDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // The checks run before any child is reified, in this order: result type, child count,
    // annotation names.
    assert(annotationNames.length == annotationASTs.length);

    int ia_silver_core_location = 0;
    final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
    // The requested result type must unify with AGDcl; otherwise a SilverError names both types.
    if(!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl AST.");
    }

    // Exactly eight child ASTs are required, matching getNumberOfChildren, so the index-based
    // reads below stay in bounds.
    if(childASTs.length != 8) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl expected 8 child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames = {"silver:core:location"};
    // Arrays.equals compares length and order, so any extra, missing or renamed annotation fails;
    // the only accepted array is {"silver:core:location"}.
    if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }


    // Each child is reified against its declared type at its index. A failure is rethrown with the
    // production name, the child name, the child count 8 and the child's position, which is 0
    // here.
    Object c_ordering = null;
    try {
      c_ordering = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), childASTs[i__G_7]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "_G_7", 8, 0, e);
    }
    Object c_attribute = null;
    try {
      c_attribute = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[i__G_6]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "_G_6", 8, 1, e);
    }
    Object c_inh = null;
    try {
      c_inh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_inh]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "inh", 8, 2, e);
    }
    Object c_comma1 = null;
    try {
      c_comma1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[i__G_4]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "_G_4", 8, 3, e);
    }
    Object c_keySyn = null;
    try {
      c_keySyn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_keySyn]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "keySyn", 8, 4, e);
    }
    Object c_comma2 = null;
    try {
      c_comma2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[i__G_2]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "_G_2", 8, 5, e);
    }
    Object c_syn = null;
    try {
      c_syn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_syn]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "syn", 8, 6, e);
    }
    Object c_semi = null;
    try {
      c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i__G_0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "_G_0", 8, 7, e);
    }

    // The single annotation is reified as a Location from annotationASTs[0]; the name check above
    // guarantees it exists, assuming the asserted equal lengths.
    Object a_silver_core_location = null;
    try {
      a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl", "silver:core:location", e);
    }
    // Uses the constructor without origin, so the rebuilt node keeps only its children and
    // location.
    return new PdestructOrderingAttributeDcl(c_ordering, c_attribute, c_inh, c_comma1, c_keySyn, c_comma2, c_syn, c_semi, a_silver_core_location);
  }

  @Override
  public PdestructOrderingAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
    // Reads the children positionally in index order; counter only walks the array, so children
    // must hold at least eight entries in that order.
    int counter = 0;
    final Object c_ordering = children[counter];
    counter++;
    final Object c_attribute = children[counter];
    counter++;
    final Object c_inh = children[counter];
    counter++;
    final Object c_comma1 = children[counter];
    counter++;
    final Object c_keySyn = children[counter];
    counter++;
    final Object c_comma2 = children[counter];
    counter++;
    final Object c_syn = children[counter];
    counter++;
    final Object c_semi = children[counter];
    counter++;

    // Annotations are a separate array, so counter restarts at 0 before reading the location.
    counter = 0;
    final Object a_silver_core_location = annos[counter];
    counter++;

    // Children are passed unforced, so any thunks in the arrays are evaluated later by the
    // getters.
    return new PdestructOrderingAttributeDcl(c_ordering, c_attribute, c_inh, c_comma1, c_keySyn, c_comma2, c_syn, c_semi, a_silver_core_location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl";
  }
  @Override
  public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
    return silver.compiler.definition.core.NAGDcl.nonterminalton;
  }
  @Override
  public String getTypeUnparse() {
    // Signature in the form used by type listings: an AGDcl built from two keywords, three Names
    // separated by commas, and a semicolon.
    return "top::AGDcl ::= 'ordering' 'attribute' inh::Name ',' keySyn::Name ',' syn::Name ';' ";
  }
  @Override
  public int getChildCount() { return 8; }
  @Override
  public int getAnnoCount() { return 1; }
  @Override
  public String[] getOccursInh() { return occurs_inh; }
  @Override
  public String[] getChildTypes() { return childTypes; }
  @Override
  public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
/**
 * One shared instance, returned by getProdleton for every node of this production.
 */
public static final common.RTTIManager.Prodleton<PdestructOrderingAttributeDcl> prodleton = new Prodleton();

@Override
public common.RTTIManager.Prodleton<PdestructOrderingAttributeDcl> getProdleton() { return prodleton; }


/**
 * Positional factory: builds the node from argument arrays without any of the checks that reify
 * performs.
 */
public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();
public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {

  @Override
  public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Takes children 0 to 7 in index order and annotations[0] as the location; there is no length
    // check, so shorter arrays throw ArrayIndexOutOfBoundsException.
    return new PdestructOrderingAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
  }

  @Override
  public final common.AppTypeRep getType() {
    // Curried function type: FunctionTypeRep with eight positional parameters and one named
    // location parameter. It is applied in turn to the eight child types, innermost first, then to
    // Location, and yields AGDcl.
    return new common.AppTypeRep(
new common.AppTypeRep(
new common.AppTypeRep(
new common.AppTypeRep(
new common.AppTypeRep(
new common.AppTypeRep(
new common.AppTypeRep(
new common.AppTypeRep(
new common.AppTypeRep(
new common.AppTypeRep(
new common.FunctionTypeRep(8, new String[]{"location"}),
new common.BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd")),
new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")),
new common.BaseTypeRep("silver:compiler:definition:core:Name")),
new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")),
new common.BaseTypeRep("silver:compiler:definition:core:Name")),
new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")),
new common.BaseTypeRep("silver:compiler:definition:core:Name")),
new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")),
new common.BaseTypeRep("silver:core:Location")),
      new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDcl";
  }
}
}
