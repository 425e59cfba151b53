/*
 * Production for an inherited attribute declared to occur on several nonterminals at once, in the
 * form that getTypeUnparse shows. Its ten children are kept lazily and forced on first access, and
 * the child indices, childTypes, getters and switches all follow one order. It defines unparse
 * itself; its other attributes come from the forward built in evalForward. Prodleton rebuilds a
 * node from an AST after checking the type, child count and annotation names, while
 * constructDirect and Factory build one from positional arrays without those checks.
 */
package silver.compiler.extension.convenience;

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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.core.PattributeDclInh;
import silver.compiler.definition.core.TInherited_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

// Production
@SuppressWarnings("unused")
public final class PattributeDclInhMultiple extends NAGDcl {
  /**
   * Child positions 0 to 9 in signature order; the constructor arguments, the getChild and
   * getChildLazy switches, childTypes and the literal indices used in evalForward all use this
   * numbering.
   */
  public static final int i__G_9 = 0;
  public static final int i__G_8 = 1;
  public static final int i_a = 2;
  public static final int i_tl = 3;
  public static final int i__G_5 = 4;
  public static final int i_te = 5;
  public static final int i__G_3 = 6;
  public static final int i__G_2 = 7;
  public static final int i_qs = 8;
  public static final int i__G_0 = 9;
  /**
   * One entry per child: nonterminal type names at the positions of a, tl, te and qs, and null at
   * the six keyword and punctuation positions.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",
    "silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,
    "silver:compiler:definition:type:syntax:TypeExpr",null,null,
    "silver:compiler:extension:convenience:QNames",null};

  /**
   * Init declares this counter as 0 and adds no local slot to it, so occurs_local,
   * localAttributes, localInheritedAttributes and localInhContextTypeVars are all empty, and
   * getLocal with any key throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_attributeDclInhMultiple;

  public static final String[] occurs_local = new String[PattributeDclInhMultiple.num_local_attrs];

  /**
   * Sized by AGDcl's inherited-attribute count and indexed by getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy [NAGDcl.num_inh_attrs];

  /**
   * initProductionAttributeDefinitions sets the AGDcl unparse slot here; getSynthesized reads from
   * this one static table, so every instance uses the same definitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy [NAGDcl.num_syn_attrs];
  /**
   * Ten rows, one per child. The static block below gives rows only to a, tl, te and qs, so the
   * rows for the terminal children stay null and getChildInheritedAttributes returns null for
   * them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [10][];;
  public static final Lazy[] localAttributes = new Lazy [PattributeDclInhMultiple.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [PattributeDclInhMultiple.num_local_attrs][];

  /**
   * One -1 per child, ten in all.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PattributeDclInhMultiple.num_local_attrs];
static {
    // Each row is sized by the inherited count of that child's nonterminal; for qs that is
    // NQNames.num_inh_attrs, which is 0 with Init's counters.
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[8] = new Lazy[NQNames.num_inh_attrs];
}

  public static final RTTIManager.Prodleton<PattributeDclInhMultiple> prodleton = new Prodleton();
  /**
   * Each child field holds either the value itself or a thunk for it; the typed getters below
   * replace a thunk with its result on the first call.
   */
  private Object child__G_9;
  private Object child__G_8;
  private Object child_a;
  private Object child_tl;
  private Object child__G_5;
  private Object child_te;
  private Object child__G_3;
  private Object child__G_2;
  private Object child_qs;
  private Object child__G_0;

  /**
   * Stores every child as given without forcing it, so building the node evaluates none of them;
   * the location goes up to the NAGDcl constructor.
   */
  public PattributeDclInhMultiple(final NOriginInfo origin, final Object c__G_9, final Object c__G_8, final Object c_a, final Object c_tl, final Object c__G_5, final Object c_te, final Object c__G_3, final Object c__G_2, final Object c_qs, final Object c__G_0, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child__G_9 = c__G_9;
    this.child__G_8 = c__G_8;
    this.child_a = c_a;
    this.child_tl = c_tl;
    this.child__G_5 = c__G_5;
    this.child_te = c_te;
    this.child__G_3 = c__G_3;
    this.child__G_2 = c__G_2;
    this.child_qs = c_qs;
    this.child__G_0 = c__G_0;
  }

  /**
   * Same as the main constructor, with a null origin.
   */
  public PattributeDclInhMultiple(final Object c__G_9, final Object c__G_8, final Object c_a, final Object c_tl, final Object c__G_5, final Object c_te, final Object c__G_3, final Object c__G_2, final Object c_qs, final Object c__G_0, final Object a_silver_core_location) { this(null, c__G_9, c__G_8, c_a, c_tl, c__G_5, c_te, c__G_3, c__G_2, c_qs, c__G_0, a_silver_core_location); }

  /**
   * Forces the child with Util.demand and stores the result back so it is forced only once, then
   * casts it; a child of the wrong type fails with ClassCastException here rather than at
   * construction.
   */
  public final TInherited_kwd getChild__G_9() { return (TInherited_kwd) (child__G_9 = Util.demand(child__G_9)); }

  public final TAttribute_kwd getChild__G_8() { return (TAttribute_kwd) (child__G_8 = Util.demand(child__G_8)); }

  public final NName getChild_a() { return (NName) (child_a = Util.demand(child_a)); }

  public final NBracketedOptTypeExprs getChild_tl() { return (NBracketedOptTypeExprs) (child_tl = Util.demand(child_tl)); }

  public final TColonColon_t getChild__G_5() { return (TColonColon_t) (child__G_5 = Util.demand(child__G_5)); }

  public final NTypeExpr getChild_te() { return (NTypeExpr) (child_te = Util.demand(child_te)); }

  public final TOccurs_kwd getChild__G_3() { return (TOccurs_kwd) (child__G_3 = Util.demand(child__G_3)); }

  public final TOn_kwd getChild__G_2() { return (TOn_kwd) (child__G_2 = Util.demand(child__G_2)); }

  public final NQNames getChild_qs() { return (NQNames) (child_qs = Util.demand(child_qs)); }

  public final TSemi_t getChild__G_0() { return (TSemi_t) (child__G_0 = Util.demand(child__G_0)); }

  /**
   * Forces the child at index through its typed getter; an index outside 0 to 9 returns null
   * instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild__G_9();
    case 1: return getChild__G_8();
    case 2: return getChild_a();
    case 3: return getChild_tl();
    case 4: return getChild__G_5();
    case 5: return getChild_te();
    case 6: return getChild__G_3();
    case 7: return getChild__G_2();
    case 8: return getChild_qs();
    case 9: return getChild__G_0();
   default: return null;
   }
  }

  /**
   * Returns the stored field as it is, possibly still a thunk, so nothing is evaluated;
   * out-of-range indices return null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child__G_9;
    case 1: return child__G_8;
    case 2: return child_a;
    case 3: return child_tl;
    case 4: return child__G_5;
    case 5: return child_te;
    case 6: return child__G_3;
    case 7: return child__G_2;
    case 8: return child_qs;
    case 9: return child__G_0;
   default: return null;
   }
  }

  /**
   * Must agree with the ten child fields, the length that reify checks and getChildCount.
   */
  public final int getNumberOfChildren() {
    return 10;
  }

  /**
   * The index is an AGDcl synthesized slot number; a slot not set in the shared table returns
   * null.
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
   * Constant true: every node of this production has the forward that evalForward builds.
   */
  public boolean hasForward() {
	return true;
  }

  /**
   * Forwards to an appendAGDcl of two parts: an ordinary inherited attribute declaration built from
   * the same name, type list and type, then the occurs declarations produced for every name in qs.
   * This production therefore supplies only unparse itself; every other synthesized attribute
   * comes through the forward.
   */
  public Node evalForward(final DecoratedNode context) {
    // Both parts and the location are thunks, so neither declaration is built until the
    // appendAGDcl asks for it.
    return new PappendAGDcl(
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){

                // Reuses children 0, 1, 4 and 9 (inherited, attribute, '::' and ';') as they are
                // and undecorates the decorated name, type list and type. The occurs, on and qs
                // children are left out, because this part only declares the attribute.
                return new PattributeDclInh(
                        context.childAsIsLazy(0),
                        context.childAsIsLazy(1),
                        Thunk.transformUndecorate(context.childDecoratedLazy(2)),
                        Thunk.transformUndecorate(context.childDecoratedLazy(3)),
                        context.childAsIsLazy(4),
                        Thunk.transformUndecorate(context.childDecoratedLazy(5)),
                        context.childAsIsLazy(9),
                        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){
                         // The declaration's location is the location annotation of the result of
                         // Pnew applied to the decorated name child 2, not of this node; compare
                         // the outer location passed to PappendAGDcl.
                         return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate() , null), (context.childDecoratedLazy(2))))).getAnno_silver_core_location();
                        }})
                       );

        }}),
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){

                // The occurs declarations are placed at the location of the 'inherited' keyword
                // token, child 0. The cast assumes that child is already a TInherited_kwd, and
                // childAsIs does not decorate it.
                return PmakeOccursDclsHelp.invoke(new OriginContext(context.undecorate() , null), ((TInherited_kwd) context.childAsIs(0)).location,
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){

                // Rebuilds the attribute name as a qualified name: a PqNameId over the undecorated
                // name child, located through Pnew on child 2 as above, paired with the
                // undecorated type list tl. makeOccursDclsHelp receives this together with qs's
                // qnames synthesized attribute, which is Init's slot 0 on QNames.
                return new PqNameWithTL(
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){

                return new PqNameId(
                        Thunk.transformUndecorate(context.childDecoratedLazy(2)),
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){
                         return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate() , null), (context.childDecoratedLazy(2))))).getAnno_silver_core_location();
                        }})
                       );}}),
                        Thunk.transformUndecorate(context.childDecoratedLazy(3))
                       );}}),
        context.childDecoratedSynthesizedLazy(8, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames)
                       );

        }}),
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){
         // The appended node's location is read from the result of Pnew on this whole decorated
         // node, while the first part read its location from child 2.
         return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate() , null), (context)))).getAnno_silver_core_location();
        }})
       );
  }

  /**
   * The index is an AGDcl inherited slot; this returns the shared entry, or null if none was set.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return (Lazy) forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
   return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PattributeDclInhMultiple.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PattributeDclInhMultiple.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:convenience:attributeDclInhMultiple";
  }

  /**
   * Checks each child's runtime type against its declared type, forcing all ten children in order.
   * The first mismatch throws a TraceException that names that child and has the unification error
   * as its cause; otherwise the result is the base type AGDcl.
   */
  public final TypeRep getType() {
      try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), Reflection.getType(getChild__G_9()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException _cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:convenience:attributeDclInhMultiple'", _cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_8()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException _cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:convenience:attributeDclInhMultiple'", _cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException _cause) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:attributeDclInhMultiple'", _cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_tl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException _cause) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:convenience:attributeDclInhMultiple'", _cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException _cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:convenience:attributeDclInhMultiple'", _cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException _cause) {
      throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:convenience:attributeDclInhMultiple'", _cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException _cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:attributeDclInhMultiple'", _cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException _cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:attributeDclInhMultiple'", _cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(getChild_qs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException _cause) {
      throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:convenience:attributeDclInhMultiple'", _cause);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException _cause) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:attributeDclInhMultiple'", _cause);
    }

    // Reached only when all ten unifications succeed.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

/**
 * Sets AGDcl's unparse slot in the shared table. The text is a right-nested chain of String
 * appends whose tails are thunks: a fixed literal, then the name, the tl unparse, ' :: ', the te
 * unparse, ' occurs on ', the qs unparse and ';'. Example: name env, tl unparsing to <a>, te to
 * Integer and qs to A, B give 'inherited attribute env<a> :: Integer occurs on A, B;'. The keyword
 * children are never read; their text comes from the literal.
 */
static void initProductionAttributeDefinitions() {
    PattributeDclInhMultiple.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate() , null), new Object[]{
        new StringCatter("inherited attribute "),
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){
        // Child 2 contributes its name attribute rather than an unparse, and nothing is inserted
        // between it and the tl unparse, so any spacing there has to come from those two strings.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate() , null), new Object[]{
        context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate() , null), new Object[]{
        context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate() , null), new Object[]{
        new StringCatter(" :: "),
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate() , null), new Object[]{
        context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate() , null), new Object[]{
        new StringCatter(" occurs on "),
        new Thunk<Object>(new Thunk.Evaluable<Object>(){public final Object eval(){
        // Last link: the qs unparse, read from QNames slot 1 in Init, then the closing semicolon.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate() , null), new Object[]{
        context.childDecoratedSynthesizedLazy(8, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames),
        new StringCatter(";")
}, null);}})
}, null);}})
}, null);}})
}, null);}})
}, null);}})
}, null);}})
}, null);
        }};
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PattributeDclInhMultiple> {
	/**
	 * Rebuilds a node from AST pieces in three checked stages: result type, child count and
	 * annotation names first, then each child reified against its declared type, then the location
	 * annotation. Every failure throws a SilverException subtype, so no partly built node is
	 * returned.
	 */
	public PattributeDclInhMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      int counter = 0;
              TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
        // resultType is unified with AGDcl, so a caller asking for any other type gets a
        // SilverError before any child is touched.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:attributeDclInhMultiple AST.");
        }

      // Exactly ten children are required; the error message reports the count found.
      if (childASTs.length != 10) {
        throw new SilverError("Production silver:compiler:extension:convenience:attributeDclInhMultiple expected 10 child(ren), but got " + childASTs.length +".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"
};
      // Arrays.equals requires the same length and order, so a missing, extra or misnamed
      // annotation fails here.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:convenience:attributeDclInhMultiple expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      // Reify children.
      Object subterm1 = null;
      try {
        // Each child is reified against its expected type; a failure is rethrown as
        // ChildReifyTraceException carrying the child name, the child count 10 and the index, here
        // _G_9 at 0.
        subterm1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), childASTs[0]);
      } catch (SilverException _e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclInhMultiple", "_G_9", 10, 0, _e);
      }
      Object subterm2 = null;
      try {
        subterm2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
      } catch (SilverException _e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclInhMultiple", "_G_8", 10, 1, _e);
      }
      Object subterm3 = null;
      try {
        subterm3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (SilverException _e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclInhMultiple", "a", 10, 2, _e);
      }
      Object subterm4 = null;
      try {
        subterm4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
      } catch (SilverException _e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclInhMultiple", "tl", 10, 3, _e);
      }
      Object subterm5 = null;
      try {
        subterm5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
      } catch (SilverException _e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclInhMultiple", "_G_5", 10, 4, _e);
      }
      Object subterm6 = null;
      try {
        subterm6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
      } catch (SilverException _e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclInhMultiple", "te", 10, 5, _e);
      }
      Object subterm7 = null;
      try {
        subterm7 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[6]);
      } catch (SilverException _e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclInhMultiple", "_G_3", 10, 6, _e);
      }
      Object subterm8 = null;
      try {
        subterm8 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[7]);
      } catch (SilverException _e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclInhMultiple", "_G_2", 10, 7, _e);
      }
      Object subterm9 = null;
      try {
        subterm9 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[8]);
      } catch (SilverException _e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclInhMultiple", "qs", 10, 8, _e);
      }
      Object subterm10 = null;
      try {
        subterm10 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[9]);
      } catch (SilverException _e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:attributeDclInhMultiple", "_G_0", 10, 9, _e);
      }

      // Reify annotations.
      Object anno_silver_core_location = null;
      try {
        // The one annotation is reified as a silver:core:Location; a failure is wrapped with the
        // annotation's name.
        anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException _e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenience:attributeDclInhMultiple", "silver:core:location", _e);
      }

     // Uses the constructor without an origin, so the rebuilt node's origin is null.
     return new PattributeDclInhMultiple(subterm1, subterm2, subterm3, subterm4, subterm5, subterm6, subterm7, subterm8, subterm9, subterm10, anno_silver_core_location);
    }

    /**
     * Copies children 0 to 9 and annos[0] by position with no type or length checks; a shorter
     * array throws ArrayIndexOutOfBoundsException, and a wrongly typed child only fails when its
     * getter casts it.
     */
    public PattributeDclInhMultiple constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object subterm1 = children[counter];
      counter += 1;
      Object subterm2 = children[counter];
      counter += 1;
      Object subterm3 = children[counter];
      counter += 1;
      Object subterm4 = children[counter];
      counter += 1;
      Object subterm5 = children[counter];
      counter += 1;
      Object subterm6 = children[counter];
      counter += 1;
      Object subterm7 = children[counter];
      counter += 1;
      Object subterm8 = children[counter];
      counter += 1;
      Object subterm9 = children[counter];
      counter += 1;
      Object subterm10 = children[counter];
      counter += 1;

      // counter restarts at 0 because annotations are numbered separately from children.
      counter = 0;
      Object anno_silver_core_location = annos[counter];
      counter += 1;

      return new PattributeDclInhMultiple(subterm1, subterm2, subterm3, subterm4, subterm5, subterm6, subterm7, subterm8, subterm9, subterm10, anno_silver_core_location);
    }

  	public String getName() {
  		return "silver:compiler:extension:convenience:attributeDclInhMultiple";
  	}

  	public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
  		return NAGDcl.nonterminalton;
  	}

  	public String getTypeUnparse() {
  		// Human-readable signature listing the ten children in index order; the quoted items are
  		// the six terminal positions that are null in childTypes.
  		return "top::AGDcl ::= 'inherited' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr 'occurs' 'on' qs::QNames ';' ";
  	}

    /**
     * Matches the constructor: ten children and, below, one annotation, location.
     */
    public int getChildCount() {
      return 10;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PattributeDclInhMultiple.occurs_inh;
    }

    public String[] getChildTypes() {
      return PattributeDclInhMultiple.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return PattributeDclInhMultiple.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PattributeDclInhMultiple> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends NodeFactory<NAGDcl> {
    /**
     * Reads children[0] to children[9] and annotations[0] by position and builds through the
     * origin-less constructor, so the node's origin is null.
     */
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PattributeDclInhMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0]);
    }

    public final String toString() { return "silver:compiler:extension:convenience:attributeDclInhMultiple"; }

    /**
     * Curried function type built from the inside out: a FunctionTypeRep for 10 positional
     * parameters plus the named location, applied to the ten child types in order, then Location,
     * then the result AGDcl, twelve applications in all.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(10 , new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
  }

/**
 * Access to the factory function
 */
public static final NodeFactory<NAGDcl> factory = new Factory();
}
