/*
 * Represents a declaration that an attribute occurs on a nonterminal and carries a doc comment, as
 * a tree node with nine children and a location annotation. Children are stored as they are passed
 * in, possibly unevaluated, and each typed getter demands its child and caches the result;
 * getChild, getType and evalForward all read children through that path. The node forwards to a
 * PattributionDcl built from the same names and type lists, so attributes this production does not
 * define come from that forward. The static attribute tables are shared by every instance, and
 * initProductionAttributeDefinitions must fill them before any docs value is read. That method
 * gives the docs collection attribute a one-item list describing this declaration.
 */
package silver.compiler.extension.doc.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pnew;

/**
 * Instances are made by the constructor, rtConstruct, Factory.invoke or reify, and all of them end
 * in the same constructor.
 */
public final class PdocAttributionDcl extends NAGDcl {
  /**
   * These constants give each child's position, and the switch cases in getChild and getChildLazy,
   * childTypes, and the childDecoratedLazy indices in evalForward and the docs base use the same
   * positions; for example i_at = 2 and evalForward reads the attribute name with
   * childDecoratedLazy(2).
   */
  public static final int i_comment = 0;
  public static final int i__G_7 = 1;
  public static final int i_at = 2;
  public static final int i_attl = 3;
  public static final int i__G_4 = 4;
  public static final int i__G_3 = 5;
  public static final int i_nt = 6;
  public static final int i_nttl = 7;
  public static final int i__G_0 = 8;
  /**
   * The order must match the index constants, and the length must match getNumberOfChildren's 9;
   * slots 2 and 6 are both NQName, and slots 3 and 7 are both NBracketedOptTypeExprs.
   */
  public static final Class<?>[] childTypes = {NDclComment.class, TAttribute_kwd.class, NQName.class, NBracketedOptTypeExprs.class, TOccurs_kwd.class, TOn_kwd.class, NQName.class, NBracketedOptTypeExprs.class, TSemi_t.class};
  /**
   * The count comes from Init and sizes occurs_local, localAttributes and
   * localInheritedAttributes, so all three share one key range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_docAttributionDcl;
  public static final String[] occurs_local = new String [PdocAttributionDcl.num_local_attrs];
  /**
   * These tables are indexed by NAGDcl's attribute numbering rather than this production's own,
   * because getSynthesized and getForwardInheritedAttributes receive indices that are valid for
   * any AGDcl.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * There is one slot per child, but the static block fills only slots 0, 2, 3, 6 and 7, so the
   * token children at 1, 4, 5 and 8 keep a null array.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[9][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PdocAttributionDcl.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PdocAttributionDcl.num_local_attrs][];
  /**
   * Each field holds either the value passed to the constructor or, after its getter has run, the
   * demanded result that replaced it.
   */
  private Object child_comment;
  private Object child_kwAttribute;
  private Object child_at;
  private Object child_attl;
  private Object child_kwOccurs;
  private Object child_kwOn;
  private Object child_nt;
  private Object child_nttl;
  private Object child_semi;

  static {
    // Each array is sized by the child's own nonterminal count, because the inherited attributes
    // given to a child are numbered in that child's type.
    childInheritedAttributes[0] = new common.Lazy[NDclComment.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[6] = new common.Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[7] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
  }

  /**
   * Children are stored exactly as given, with nothing evaluated here; the location annotation is
   * handed to NAGDcl.
   */
  public PdocAttributionDcl(final Object child_comment, final Object child_kwAttribute, final Object child_at, final Object child_attl, final Object child_kwOccurs, final Object child_kwOn, final Object child_nt, final Object child_nttl, final Object child_semi, final Object anno_silver_core_location) {
    super(anno_silver_core_location);
    this.child_comment = child_comment;
    this.child_kwAttribute = child_kwAttribute;
    this.child_at = child_at;
    this.child_attl = child_attl;
    this.child_kwOccurs = child_kwOccurs;
    this.child_kwOn = child_kwOn;
    this.child_nt = child_nt;
    this.child_nttl = child_nttl;
    this.child_semi = child_semi;
  }

  /**
   * The origin argument is not used, and the result is the same as calling the constructor
   * directly.
   */
  public static PdocAttributionDcl rtConstruct(final NOriginInfo origin,final Object child_comment,final Object child_kwAttribute,final Object child_at,final Object child_attl,final Object child_kwOccurs,final Object child_kwOn,final Object child_nt,final Object child_nttl,final Object child_semi,final Object anno_silver_core_location) {
    return new PdocAttributionDcl(child_comment,child_kwAttribute,child_at,child_attl,child_kwOccurs,child_kwOn,child_nt,child_nttl,child_semi,anno_silver_core_location);
  }

  public final NDclComment getChild_comment() {
    // The demanded value is written back into the field, so a later call reads the stored result
    // instead of demanding the original object again; each getter below follows the same pattern.
    return (NDclComment) (this.child_comment = common.Util.demand(this.child_comment));
  }

  public final TAttribute_kwd getChild__G_7() {
    return (TAttribute_kwd) (this.child_kwAttribute = common.Util.demand(this.child_kwAttribute));
  }

  public final NQName getChild_at() {
    return (NQName) (this.child_at = common.Util.demand(this.child_at));
  }

  public final NBracketedOptTypeExprs getChild_attl() {
    return (NBracketedOptTypeExprs) (this.child_attl = common.Util.demand(this.child_attl));
  }

  public final TOccurs_kwd getChild__G_4() {
    return (TOccurs_kwd) (this.child_kwOccurs = common.Util.demand(this.child_kwOccurs));
  }

  public final TOn_kwd getChild__G_3() {
    return (TOn_kwd) (this.child_kwOn = common.Util.demand(this.child_kwOn));
  }

  public final NQName getChild_nt() {
    return (NQName) (this.child_nt = common.Util.demand(this.child_nt));
  }

  public final NBracketedOptTypeExprs getChild_nttl() {
    return (NBracketedOptTypeExprs) (this.child_nttl = common.Util.demand(this.child_nttl));
  }

  public final TSemi_t getChild__G_0() {
    return (TSemi_t) (this.child_semi = common.Util.demand(this.child_semi));
  }

  @Override
  public Object getChild(final int index) {
    // This switch demands the child, so calling it forces evaluation; any index outside 0 to 8,
    // such as 9 or -1, returns null instead of throwing.
    switch(index) {
      case 0: return this.getChild_comment();
      case 1: return this.getChild__G_7();
      case 2: return this.getChild_at();
      case 3: return this.getChild_attl();
      case 4: return this.getChild__G_4();
      case 5: return this.getChild__G_3();
      case 6: return this.getChild_nt();
      case 7: return this.getChild_nttl();
      case 8: return this.getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the field as it stands: a not-yet-demanded value before the
    // matching getter has run, and the cached result afterwards.
    switch(index) {
      case 0: return this.child_comment;
      case 1: return this.child_kwAttribute;
      case 2: return this.child_at;
      case 3: return this.child_attl;
      case 4: return this.child_kwOccurs;
      case 5: return this.child_kwOn;
      case 6: return this.child_nt;
      case 7: return this.child_nttl;
      case 8: return this.child_semi;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren()
  {
    // This must match both childTypes.length and the cases in getChild and getChildLazy.
    return 9;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // The table is static, so every instance returns the same Lazy for a given index; a slot stays
    // null until initProductionAttributeDefinitions or other set-up code has stored something
    // there.
    return this.synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // The key is a child index; for the token children at 1, 4, 5 and 8 this returns null because
    // the static block gives them no array.
    return this.childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward()
  {
    // This is true because evalForward builds a forward node for every instance, whatever its
    // children hold.
    return true;
  }

  // Forwards to a plain attribution declaration without the doc comment.
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Children 2, 3, 6 and 7 are passed on as lazily undecorated copies of this node's decorated
    // children, so the forward sees the same names and type lists. The keyword and semicolon
    // tokens are rebuilt with their fixed text and PbogusLoc, so source positions from children 1,
    // 4, 5 and 8 are not carried over. The forward's location is read from the NAGDcl that Pnew
    // returns for this context, and every argument is a Thunk, so nothing is computed until the
    // forward asks for it.
    return new PattributionDcl(new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TAttribute_kwd(new common.StringCatter("attribute"), PbogusLoc.invoke(new common.OriginContext(context.undecorate(),null))); }}), common.Thunk.<NQName>transformUndecorate(context.<NQName>childDecoratedLazy(2)), common.Thunk.<NBracketedOptTypeExprs>transformUndecorate(context.<NBracketedOptTypeExprs>childDecoratedLazy(3)), new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TOccurs_kwd(new common.StringCatter("occurs"), PbogusLoc.invoke(new common.OriginContext(context.undecorate(),null))); }}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TOn_kwd(new common.StringCatter("on"), PbogusLoc.invoke(new common.OriginContext(context.undecorate(),null))); }}), common.Thunk.<NQName>transformUndecorate(context.<NQName>childDecoratedLazy(6)), common.Thunk.<NBracketedOptTypeExprs>transformUndecorate(context.<NBracketedOptTypeExprs>childDecoratedLazy(7)), new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new TSemi_t(new common.StringCatter(";"), PbogusLoc.invoke(new common.OriginContext(context.undecorate(),null))); }}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((NAGDcl) Pnew.invoke(new common.OriginContext(context.undecorate(),null), context)).getAnno_silver_core_location(); }}));
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    // The index uses NAGDcl's inherited numbering, and the shared static table is returned
    // unchanged.
    return this.forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs()
  {
    // This is the same value for every instance, because the count is fixed when the class is
    // loaded.
    return this.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // An index at or above num_local_attrs throws ArrayIndexOutOfBoundsException, because
    // occurs_local has exactly that length.
    return this.occurs_local[index];
  }

  @Override
  public String getName() {
    // This string also appears in getType's and reify's error messages and in Factory.toString, so
    // a rename must change all of them.
    return "silver:compiler:extension:doc:core:docAttributionDcl";
  }

  /**
   * Each child is demanded and its runtime type is unified with the expected base type, in order 0
   * to 8. The first mismatch throws SilverInternalError, which is wrapped in a TraceException
   * naming that child, so later children are not checked.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:DclComment"),common.Reflection.getType(this.getChild_comment()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:docAttributionDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"),common.Reflection.getType(this.getChild__G_7()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:doc:core:docAttributionDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"),common.Reflection.getType(this.getChild_at()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:extension:doc:core:docAttributionDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"),common.Reflection.getType(this.getChild_attl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:compiler:extension:doc:core:docAttributionDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"),common.Reflection.getType(this.getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:doc:core:docAttributionDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"),common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:docAttributionDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"),common.Reflection.getType(this.getChild_nt()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:doc:core:docAttributionDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"),common.Reflection.getType(this.getChild_nttl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:compiler:extension:doc:core:docAttributionDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"),common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:docAttributionDcl'", s);
    }
    // When all nine checks pass, the result is the fixed nonterminal type AGDcl, whatever the
    // children hold.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Each call sets the base again on the shared collection attribute, but the null check creates
   * the CAdocs object only once, so other contributions to that object are kept.
   */
  static void initProductionAttributeDefinitions() {
    {
      // The docs collection attribute is created on first use, then given this production's base value.
      if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) {
        synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl);
      }
      ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context)
        {
          common.OriginContext originCtx = context.originCtx;
          // The base is Pcons of one item onto ConsCell.nil, so this production contributes a list
          // with exactly one element.
          return Pcons.invoke(new common.OriginContext(context.undecorate(),null), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The item has the fixed kind string "attribute", the name synthesized attribute of
              // child 2 (the attribute's QName), an empty third string, a lazily computed file
              // name, and the decorated comment child 0.
              return new PdclCommentItem(new common.StringCatter("attribute"), context.<StringCatter>childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter(""), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                  // The file name comes from the location annotation of the attribute-name child,
                  // not from this declaration's own location, and that Location is decorated here
                  // with no inherited attributes so that its filename can be read.
                  return ((NQName)Pnew.invoke(new common.OriginContext(context.undecorate(),null), context.childDecoratedLazy(2))).getAnno_silver_core_location().decorate(context, (common.Lazy[]) null).<StringCatter>synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
              }
            }), context.childDecoratedLazy(0));
            }
          }), ConsCell.nil);
        }
      });
    }
  }

  /**
   * Rebuilds a node from an AST. It checks, in this order, the result type, the child count and
   * the annotation names, and only then reifies the children from 0 to 8 and finally the location,
   * stopping at the first failure.
   */
  public static PdocAttributionDcl reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, java.lang.String[] annotationNames, NAST[] annotationASTs) {
// This only runs when Java assertions are enabled; otherwise unequal array lengths go unchecked
// here.
assert annotationNames.length == annotationASTs.length;
    int locationIndex = 0;
    TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    // If the requested type does not unify with AGDcl, for example when a caller asks for an Expr,
    // reify throws before it looks at any children.
    if(!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:docAttributionDcl AST.");
    }
    // A child array of any other length, such as 8 or 10, is rejected before any child is touched.
    if(childASTs.length != 9) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:docAttributionDcl expected 9 child(ren), but got " + childASTs.length + ".");
    }
    // Arrays.equals needs exactly one entry, and it must be "silver:core:location"; an empty array
    // fails, and the message then reports "none".
    String[] expectedAnnotationNames = new String[]{"silver:core:location"};
    if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:docAttributionDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object child_comment = null;
    // A failure from any child is wrapped with the production name, the child's name, the total of
    // 9 and the child's index, so the trace points to the failing position; the blocks below use
    // the same pattern.
    try {
      child_comment = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DclComment"), childASTs[0]);
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docAttributionDcl", "comment", 9, 0, s);
    }
    Object child_kwAttribute = null;
    try {
      child_kwAttribute = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docAttributionDcl", "_G_7", 9, 1, s);
    }
    Object child_at = null;
    try {
      child_at = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docAttributionDcl", "at", 9, 2, s);
    }
    Object child_attl = null;
    try {
      child_attl = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docAttributionDcl", "attl", 9, 3, s);
    }
    Object child_kwOccurs = null;
    try {
      child_kwOccurs = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[4]);
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docAttributionDcl", "_G_4", 9, 4, s);
    }
    Object child_kwOn = null;
    try {
      child_kwOn = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[5]);
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docAttributionDcl", "_G_3", 9, 5, s);
    }
    Object child_nt = null;
    try {
      child_nt = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]);
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docAttributionDcl", "nt", 9, 6, s);
    }
    Object child_nttl = null;
    try {
      child_nttl = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[7]);
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docAttributionDcl", "nttl", 9, 7, s);
    }
    Object child_semi = null;
    try {
      child_semi = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]);
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:docAttributionDcl", "_G_0", 9, 8, s);
    }
    Object anno_silver_core_location = null;
    try {
      // Index 0 exists because the names check above allows exactly one annotation name, provided
      // the arrays have equal lengths as the assert expects.
      anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:docAttributionDcl", "silver:core:location", s);
    }
    return new PdocAttributionDcl(child_comment, child_kwAttribute, child_at, child_attl, child_kwOccurs, child_kwOn, child_nt, child_nttl, child_semi, anno_silver_core_location);
  }

  /**
   * This lets generic runtime code build the node from positional arrays without knowing its
   * constructor signature.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The children must be in childTypes order, and annotations[0] must be the location, because
      // Factory's type lists only that one annotation.
      return new PdocAttributionDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // The type is a function of 9 children plus the named location annotation, applied in turn
      // to the nine child types and Location, and it returns AGDcl; the child types must stay in
      // the same order as childTypes.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(9, new java.lang.String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:DclComment")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    public final String toString() {
      return "silver:compiler:extension:doc:core:docAttributionDcl";
    }
  }

  /**
   * A single shared instance, which holds no state, so the same factory can be used for every
   * construction.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();
}
