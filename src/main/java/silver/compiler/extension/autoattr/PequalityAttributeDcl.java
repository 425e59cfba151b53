/*
 * Represents the syntax `equality attribute syn with inh;` as an AGDcl tree node and gives it
 * meaning by forwarding. Children are held lazily and forced on first access through the typed
 * getters, which store the forced value back in the field. The static method
 * initProductionAttributeDefinitions fills static tables shared by every instance: an unparse
 * string, an empty moduleNames base, the locals inhFName and synFName, and two error pieces.
 * evalForward builds an ordinary defsAGDcl holding one attribute definition, an equalityDcl made
 * from those two locals, the grammar name and syn's location. Prodleton and Factory build
 * instances from reified ASTs, raw arrays or factory calls, always with six children in source
 * order plus one location annotation.
 */
package silver.compiler.extension.autoattr;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Thunk;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.Perr;

@SuppressWarnings("unused")
public final class PequalityAttributeDcl extends NAGDcl {
  /**
   * Child positions in source order, from the equality keyword at 0 to the semicolon at 5.
   * getChild, getChildLazy, childTypes, childInheritedAttributes and the reify arrays all use
   * these same positions.
   */
  public static final int i__G_5 = 0;
  public static final int i__G_4 = 1;
  public static final int i_syn = 2;
  public static final int i__G_2 = 3;
  public static final int i_inh = 4;
  public static final int i__G_0 = 5;
  /**
   * Only positions 2 and 4 hold nonterminals (Name and QName). The keyword and semicolon terminals
   * get null, matching which slots the static block fills below.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:QName", null };
  /**
   * The number of locals is read from Init, and the local-attribute arrays below are sized to it.
   * The same value is returned by getNumberOfLocalAttrs.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_equalityAttributeDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance shares one set of equations. They stay empty until
   * initProductionAttributeDefinitions stores into them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child. Rows for terminal children stay null, so getChildInheritedAttributes
   * returns null for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * -1 for all six children, so no child's inherited context is tied to a type variable.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only syn and inh get slot arrays, sized to the inherited-attribute count of Name and QName
    // respectively.
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NQName.num_inh_attrs];
  }

  /**
   * Each child field holds either an unevaluated thunk or an already forced node. The typed
   * getters overwrite the thunk with its result the first time they run.
   */
  private Object childEquality;
  private Object childAttribute;
  private Object childSyn;
  private Object childWith;
  private Object childInh;
  private Object childSemi;

  /**
   * The location annotation goes to NAGDcl. The six children are stored as given, without forcing
   * them.
   */
  public PequalityAttributeDcl(final NOriginInfo origin, final Object _childEquality, final Object _childAttribute, final Object _childSyn, final Object _childWith, final Object _childInh, final Object _childSemi, final Object _anno_silver_core_location) {
    super(_anno_silver_core_location);
    this.childEquality = _childEquality;
    this.childAttribute = _childAttribute;
    this.childSyn = _childSyn;
    this.childWith = _childWith;
    this.childInh = _childInh;
    this.childSemi = _childSemi;
  }

  /**
   * Same as the constructor above, with a null origin.
   */
  public PequalityAttributeDcl(final Object _childEquality, final Object _childAttribute, final Object _childSyn, final Object _childWith, final Object _childInh, final Object _childSemi, final Object _anno_silver_core_location) {
    this(null, _childEquality, _childAttribute, _childSyn, _childWith, _childInh, _childSemi, _anno_silver_core_location);
  }

  public final TEquality_kwd getChild__G_5() {
    // demand forces the value if it is still a thunk. Writing it back means later calls skip the
    // evaluation and getChildLazy then returns the forced node. A child of another type fails the
    // cast with ClassCastException.
    TEquality_kwd result = (TEquality_kwd)common.Util.<Object>demand(childEquality); childEquality = result;
    return result;
  }

  public final TAttribute_kwd getChild__G_4() {
    TAttribute_kwd result = (TAttribute_kwd)common.Util.<Object>demand(childAttribute); childAttribute = result;
    return result;
  }

  public final NName getChild_syn() {
    NName result = (NName)common.Util.<Object>demand(childSyn); childSyn = result;
    return result;
  }

  public final TWith_kwd getChild__G_2() {
    TWith_kwd result = (TWith_kwd)common.Util.<Object>demand(childWith); childWith = result;
    return result;
  }

  public final NQName getChild_inh() {
    NQName result = (NQName)common.Util.<Object>demand(childInh); childInh = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t)common.Util.<Object>demand(childSemi); childSemi = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i__G_5: return this.getChild__G_5();
      case i__G_4: return this.getChild__G_4();
      case i_syn: return this.getChild_syn();
      case i__G_2: return this.getChild__G_2();
      case i_inh: return this.getChild_inh();
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_5: return this.childEquality;
      case i__G_4: return this.childAttribute;
      case i_syn: return this.childSyn;
      case i__G_2: return this.childWith;
      case i_inh: return this.childInh;
      case i__G_0: return this.childSemi;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Fixed at six and consistent with the index constants, childTypes and the Prodleton child
    // count.
    return 6;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The index is a synthesized-attribute number on AGDcl from Init. A slot this production never
    // set returns null.
    return this.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds defsAGDcl(cons(attrDef(defaultEnvItem(..., equalityDcl(inhFName, synFName, grammarName,
   * syn location))), nil), this node's location). Each part sits in a Thunk, so nothing, not even
   * the locals or the inh lookup, is evaluated until the forwarded tree asks for it. The syn
   * location comes from running Pnew on the decorated syn child and reading its location
   * annotation. The outer location is read the same way from this node's own context.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PdefsAGDcl(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PattrDef(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PdefaultEnvItem.invoke(new common.OriginContext(context.undecorate(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PequalityDcl(context.localAsIsLazy(Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)common.Util.<Object>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location(); }})); }}));} })); }}), common.ConsCell.nil); } }), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)common.Util.<Object>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}));
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }

  /**
   * The fully qualified production name. It is repeated in the Prodleton, the Factory and every
   * error message here.
   */
  public String getName() {
    return "silver:compiler:extension:autoattr:equalityAttributeDcl";
  }

  /**
   * Forces all six children and unifies each one's runtime type with the expected base type in
   * child order. The first mismatch stops the walk with a TraceException that names that child. If
   * all six match, the result is the AGDcl type.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), common.Reflection.getType(getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_syn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_inh()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", s);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:equalityAttributeDcl'", s);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Fills the static equation tables. It must run before any instance is decorated, or
   * getSynthesized and getLocal return null. The moduleNames and errors collections are created
   * only if absent and then extended, so contributions already in those slots are kept.
   */
  static void initProductionAttributeDefinitions() {
    // Rebuilds the source text from the children's unparse strings. For syn unparsing to eq and
    // inh to x, the result is "equality attribute eq with x;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) { common.OriginContext originCtx = context.originCtx;
    return new common.StringCatter(new common.StringCatter("equality attribute "), new common.StringCatter(((common.StringCatter)context.childDecorated(i_syn).<common.StringCatter>synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)), new common.StringCatter(new common.StringCatter(" with "), new common.StringCatter(((common.StringCatter)context.childDecorated(i_inh).<common.StringCatter>synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new common.StringCatter(";"))))); } };
    // Created only when the slot is empty, so a collection another definition already placed there
    // is reused, not replaced.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) { common.OriginContext originCtx = context.originCtx;
    return common.ConsCell.nil; } });
    // inhFName is the full name that the lookup on inh resolves to.
    localAttributes[Init.silver_compiler_extension_autoattr_inhFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl] = new Lazy() { public final Object eval(final DecoratedNode context) { common.OriginContext originCtx = context.originCtx;
    return ((DecoratedNode)context.childDecorated(i_inh).<DecoratedNode>synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).<Object>synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup); } };
    // synFName is grammarName, then ":", then syn's name. With grammar a:b and name eq, it is
    // "a:b:eq". evalForward and the duplicate check below both read this one value, so they agree
    // on the name.
    localAttributes[Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl] = new Lazy() { public final Object eval(final DecoratedNode context) { common.OriginContext originCtx = context.originCtx;
    return new Isilver_core_Semigroup_String ().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{ context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String ().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{ new common.StringCatter(":"), context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) }, null); }}) }, null); } };
    // The same create-if-absent step for the errors collection, before two pieces are appended to
    // it.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece( new Lazy() { public final Object eval(final DecoratedNode context) { common.OriginContext originCtx = context.originCtx;
    // Looks up every attribute declaration under synFName in the inherited env. More than one
    // means another declaration shares the name, so one error is reported at syn's location. For
    // example, with two matches, 2 > 1 gives "Attribute 'a:b:eq' is already bound.". Exactly one
    // match is taken to be this declaration, and zero also gives the empty list.
    return ((Boolean)new Isilver_core_Ord_Integer ().getMember_gt().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{ new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory)common.Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0 ().getMember_length())).invoke(new common.OriginContext(context.undecorate(), null), new Object[]{ new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PgetAttrDclAll.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)); }}) }, null); }}), 1 }, null)).booleanValue() ? Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)common.Util.<Object>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location(); }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String ().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{ new common.StringCatter("Attribute '"), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String ().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{ context.localAsIsLazy(Init.silver_compiler_extension_autoattr_synFName__ON__silver_compiler_extension_autoattr_equalityAttributeDcl), new common.StringCatter("' is already bound.") }, null); }}) }, null); }})); }}), common.ConsCell.nil) : common.ConsCell.nil; } });
    // The inherited attribute named after 'with' must be declared: its lookup's messages, at the user's name.
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
    return ((DecoratedNode)context.childDecorated(i_inh).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup); } });
  }

  /**
   * Runtime type information for this production. Reflection uses it to rebuild a node from an AST
   * and to construct nodes directly from arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PequalityAttributeDcl> {
    public String getName() {
      return "silver:compiler:extension:autoattr:equalityAttributeDcl";
    }
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return nonterminalton;
    }
    public String getTypeUnparse() {
      // The production signature as written in the grammar: the two keywords, syn::Name, 'with',
      // inh::QName and ';'.
      return "top::AGDcl ::= 'equality' 'attribute' syn::Name 'with' inh::QName ';' ";
    }
    public int getChildCount() {
      return 6;
    }
    public int getAnnoCount() {
      // The only annotation is silver:core:location.
      return 1;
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
    /**
     * Validates before building anything. The target type must unify with AGDcl, there must be
     * exactly six child ASTs, and the annotation names must equal ["silver:core:location"]. Each
     * child is then reified in position order against its expected type. The first failure is
     * wrapped with the child's name, the child count 6 and its index.
     */
    public PequalityAttributeDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled. The names check below catches a mismatch
      // either way.
      assert annotationNames.length == annotationASTs.length;
      // With a single annotation its AST is always at index 0.
      int ia_silver_core_location = 0;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // A mismatch here means the caller asked for another type, so the SilverError reports both
      // the requested and the found type.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:autoattr:equalityAttributeDcl" + " AST.");
      }
      if (childASTs.length != 6) {
        throw new common.exceptions.SilverError("Production " + "silver:compiler:extension:autoattr:equalityAttributeDcl" + " expected " + Integer.toString(6) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals compares length and order. Missing, extra or misnamed annotations all fail,
      // and an empty list is reported as "none".
      if (!java.util.Arrays.<String>equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production " + "silver:compiler:extension:autoattr:equalityAttributeDcl" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object reified__G_5 = null;
      try {
        // A failure here is reported as child "_G_5", index 0 of 6. Each later child repeats this
        // pattern with its own name and index.
        reified__G_5 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "_G_5", 6, 0, s);
      }
      Object reified__G_4 = null;
      try {
        reified__G_4 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
      } catch (common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "_G_4", 6, 1, s);
      }
      Object reified_syn = null;
      try {
        reified_syn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "syn", 6, 2, s);
      }
      Object reified__G_2 = null;
      try {
        reified__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[3]);
      } catch (common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "_G_2", 6, 3, s);
      }
      Object reified_inh = null;
      try {
        reified_inh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[4]);
      } catch (common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "inh", 6, 4, s);
      }
      Object reified__G_0 = null;
      try {
        reified__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
      } catch (common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "_G_0", 6, 5, s);
      }
      Object reified_silver_core_location = null;
      try {
        // The location is reified against the Location type. It is passed to the constructor last,
        // after the six children.
        reified_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (common.exceptions.SilverException s) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalityAttributeDcl", "silver:core:location", s);
      }
      return new PequalityAttributeDcl(reified__G_5, reified__G_4, reified_syn, reified__G_2, reified_inh, reified__G_0, reified_silver_core_location);
    }
    /**
     * Reads the six children by position into constructor order, then resets the counter for the
     * annotation array. Nothing is checked or forced here. Arrays shorter than six children or one
     * annotation throw ArrayIndexOutOfBoundsException.
     */
    public PequalityAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object result__G_5 = children[counter];
      counter++;
      Object result__G_4 = children[counter];
      counter++;
      Object result_syn = children[counter];
      counter++;
      Object result__G_2 = children[counter];
      counter++;
      Object result_inh = children[counter];
      counter++;
      Object result__G_0 = children[counter];
      counter++;
      // The annotation array is indexed separately, so the counter starts again at 0 for the
      // location.
      counter = 0;
      Object result_silver_core_location = annos[counter];
      counter++;
      return new PequalityAttributeDcl(result__G_5, result__G_4, result_syn, result__G_2, result_inh, result__G_0, result_silver_core_location);
    }
  }

  public common.RTTIManager.Prodleton<PequalityAttributeDcl> getProdleton() {
    return prodleton;
  }

  /**
   * One shared Prodleton instance, returned by getProdleton for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PequalityAttributeDcl> prodleton = new Prodleton();

  /**
   * Shared factory used to build this production as a function value. It takes the same positional
   * children as constructDirect.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAGDcl> {
    /**
     * Maps children 0 to 5 straight to the constructor parameters and annotations[0] to the
     * location. As with constructDirect, nothing is validated.
     */
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PequalityAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried function type: a six-argument function with one named annotation, location. Each
      // nested AppTypeRep applies the next argument type in child order, then Location, then the
      // AGDcl result. For example, the innermost application supplies Equality_kwd, the first
      // child.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[]{ "location" }), new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:With_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    /**
     * Prints the production's qualified name, the same string as getName.
     */
    public final String toString() {
      return "silver:compiler:extension:autoattr:equalityAttributeDcl";
    }
  }

}
