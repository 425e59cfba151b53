/*
 * Builds the node for a nonterminal declaration with six children in a fixed order (qualifiers,
 * keyword terminal, name, bracketed type-variable list, modifiers, semicolon) plus a location
 * annotation. Each child is stored as given and passed through Util.demand on first typed access,
 * with the result written back into its field. initProductionAttributeDefinitions fills static
 * tables shared by all instances: the unparse text, a defs entry that publishes the nonterminal
 * under its grammar-qualified name with its type-variable kinds and the closed and tracked flags
 * from quals, the environments given to tl, and the errors gathered from quals, tl and nm.
 * Prodleton.reify and Factory rebuild instances from ASTs or argument arrays.
 */
package silver.compiler.definition.core;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * Production for a nonterminal declaration: quals 'nonterminal' id tl nm ';'.
 */
public final class PnonterminalDcl extends NAGDcl {
  /**
   * Child positions; they match the order of childTypes, the constructor parameters, childASTs in
   * reify and the children arrays in constructDirect and Factory.invoke.
   */
  public static final int i_quals = 0;
  public static final int i__G_4 = 1;
  public static final int i_id = 2;
  public static final int i_tl = 3;
  public static final int i_nm = 4;
  public static final int i__G_0 = 5;
  /**
   * Positions 1 and 5 are null; those are the keyword and semicolon slots, whose getters cast to
   * terminal classes.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:NTDeclQualifiers", null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:NonterminalModifiers", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nonterminalDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child; the static block allocates rows only for quals, id, tl and nm, so rows 1
   * and 5 stay null and getChildInheritedAttributes returns null for them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  static {
    // Each row is sized by that child's own nonterminal inherited-attribute count, so the keys for
    // a row follow that child's numbering, not AGDcl's.
    childInheritedAttributes[i_quals] = new Lazy[silver.compiler.definition.core.NNTDeclQualifiers.num_inh_attrs];
    childInheritedAttributes[i_id] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
    childInheritedAttributes[i_tl] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[i_nm] = new Lazy[silver.compiler.definition.core.NNonterminalModifiers.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field starts as whatever the constructor received and is overwritten by its getter with
   * the demanded value.
   */
  private Object child_quals;
  private Object child__G_4;
  private Object child_id;
  private Object child_tl;
  private Object child_nm;
  private Object child__G_0;

  public PnonterminalDcl(final NOriginInfo origin, final Object c_quals, final Object c__G_4, final Object c_id, final Object c_tl, final Object c_nm, final Object c__G_0, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_quals = c_quals;
    this.child__G_4 = c__G_4;
    this.child_id = c_id;
    this.child_tl = c_tl;
    this.child_nm = c_nm;
    this.child__G_0 = c__G_0;
  }

  public PnonterminalDcl(final Object c_quals, final Object c__G_4, final Object c_id, final Object c_tl, final Object c_nm, final Object c__G_0, final Object a_silver_core_location) {
    this(null, c_quals, c__G_4, c_id, c_tl, c_nm, c__G_0, a_silver_core_location);
  }

  /**
   * Passes the stored child through Util.demand, casts it and stores the result back so later
   * calls reuse it; a child of another class fails here with ClassCastException.
   */
  public final silver.compiler.definition.core.NNTDeclQualifiers getChild_quals() {
    final silver.compiler.definition.core.NNTDeclQualifiers result = (silver.compiler.definition.core.NNTDeclQualifiers) Util.demand(this.child_quals);
    this.child_quals = result;
    return result;
  }

  /**
   * Same pattern as getChild_quals; the attribute definitions in this file never read the keyword
   * child, since unparse writes the literal text.
   */
  public final silver.compiler.definition.core.TNonTerminal_kwd getChild__G_4() {
    final silver.compiler.definition.core.TNonTerminal_kwd result = (silver.compiler.definition.core.TNonTerminal_kwd) Util.demand(this.child__G_4);
    this.child__G_4 = result;
    return result;
  }

  public final silver.compiler.definition.core.NName getChild_id() {
    final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }

  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) Util.demand(this.child_tl);
    this.child_tl = result;
    return result;
  }

  public final silver.compiler.definition.core.NNonterminalModifiers getChild_nm() {
    final silver.compiler.definition.core.NNonterminalModifiers result = (silver.compiler.definition.core.NNonterminalModifiers) Util.demand(this.child_nm);
    this.child_nm = result;
    return result;
  }

  /**
   * In this file the semicolon child is forced only by getChild and getType; unparse emits a
   * literal ';' instead of reading it.
   */
  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) Util.demand(this.child__G_0);
    this.child__G_0 = result;
    return result;
  }

  /**
   * Goes through the typed getters, so the child is demanded and cached; an index outside 0 to 5
   * returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_quals: return this.getChild_quals();
      case i__G_4: return this.getChild__G_4();
      case i_id: return this.getChild_id();
      case i_tl: return this.getChild_tl();
      case i_nm: return this.getChild_nm();
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored field as it stands, without demanding it, so it may differ from what
   * getChild returns until the getter has run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_quals: return this.child_quals;
      case i__G_4: return this.child__G_4;
      case i_id: return this.child_id;
      case i_tl: return this.child_tl;
      case i_nm: return this.child_nm;
      case i__G_0: return this.child__G_0;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 6;
  }

  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:nonterminalDcl erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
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
    return "silver:compiler:definition:core:nonterminalDcl";
  }

  /**
   * Checks each child's runtime type against its declared type in child order, forcing all six
   * children as a side effect; a SilverException while getting or unifying a child's type is
   * rethrown as a TraceException naming that child, and AGDcl is returned only after all six pass.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), Reflection.getType(this.getChild_quals()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'quals' of production 'silver:compiler:definition:core:nonterminalDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NonTerminal_kwd"), Reflection.getType(this.getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:nonterminalDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:nonterminalDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:core:nonterminalDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers"), Reflection.getType(this.getChild_nm()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'nm' of production 'silver:compiler:definition:core:nonterminalDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:nonterminalDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Must run before attributes are evaluated on any nonterminalDcl node, since these static slots
   * are what the getters return; each Lazy receives the decorated node being evaluated as its
   * context.
   */
  static void initProductionAttributeDefinitions() {
    // unparse: <quals> 'nonterminal ' <id> <tl> <nm> ';'
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Pieces are joined with no separators besides the literal keyword text: with quals from
        // nilNTQualifier (which unparses to ""), id "Foo", and empty tl and nm, the result is
        // "nonterminal Foo;".
        return new StringCatter((StringCatter) context.childDecorated(i_quals).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NTDeclQualifiers), new StringCatter(new StringCatter("nonterminal "), new StringCatter((StringCatter) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter((StringCatter) context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new StringCatter((StringCatter) context.childDecorated(i_nm).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers), new StringCatter(";"))))));
      }
    };
    // defs: the nonterminal, named in the grammar, with the kinds of its type variables.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Captured so it can be handed to PntDef.invoke together with the definition's fields.
        final OriginContext originCtx = context.originCtx;
        // The kinds are read when the definition is looked at: the type variables are looked up in an
        // environment that holds this definition.
        final common.Thunk<Object> ks = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        ConsCell ks = ConsCell.nil;
        // The free type variables of tl, turned into a Java list so they can be walked from the
        // end.
        final java.util.List<Object> tvs = ((ConsCell) context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)).toList();
        // Walking backwards while consing keeps source order: for variables [a, b], k = 1 gives
        // [kind(b)] and k = 0 then gives [kind(a), kind(b)].
        for (int k = tvs.size() - 1; k >= 0; k--) {
          // Each variable is demanded, decorated under this declaration with no inherited
          // attributes, and its kindrep attribute is read.
          ks = new ConsCell(((common.Node) common.Util.demand(tvs.get(k))).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar), ks);
        }
        return ks;
        }});
        // Returns a one-element list holding the ntDef, built from the grammar name, the location
        // annotation read off the undecorated id child, the full name grammarName + ":" + name
        // (grammar "a:b" and name "Foo" give "a:b:Foo"), the delayed kinds, and quals' closed and
        // tracked flags, both false when quals is nilNTQualifier.
        return new ConsCell(silver.compiler.definition.env.PntDef.invoke(originCtx, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation) context.childAsIs(i_id)).getAnno_silver_core_location(), new StringCatter(new StringCatter((StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new StringCatter(":")), (StringCatter) context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), ks, context.childDecorated(i_quals).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_closed__ON__silver_compiler_definition_core_NTDeclQualifiers), context.childDecorated(i_quals).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_tracked__ON__silver_compiler_definition_core_NTDeclQualifiers)), ConsCell.nil);
      }
    });
    // tl binds the nonterminal's type variables in a new scope over this declaration's env.
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // initialEnv is the only environment given to tl from outside it: this declaration's
        // inherited env, passed unchanged.
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // tl's env is read back from tl's own synthesized envBindingTyVars, so tl is decorated
        // under the scope it builds instead of under the declaration's env.
        return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Appends in the order quals, tl, nm; id and the two terminals add nothing to this base,
        // and if all three lists are empty the result is empty.
        return common.AppendCell.append((ConsCell) context.childDecorated(i_quals).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers), common.AppendCell.append((ConsCell) context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), (ConsCell) context.childDecorated(i_nm).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifiers)));
      }
    });
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalDcl> {
    /**
     * Checks that the result type unifies with AGDcl, that there are exactly six child ASTs and
     * that the location is the only annotation, then reifies each child with the type expected at
     * its position.
     */
    public PnonterminalDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Evaluated only with assertions enabled; annotationASTs[0] below assumes it matches
      // annotationNames.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nonterminalDcl AST."); }
      if (childASTs.length != 6) { throw new SilverError("Production silver:compiler:definition:core:nonterminalDcl expected 6 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:nonterminalDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      // Children are reified in index order; the first failure stops the rest and is wrapped with
      // the production, the child's name, the child count 6 and the failing index.
      Object c_quals = null;
      try {
        c_quals = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "quals", 6, 0, e);
      }
      Object c__G_4 = null;
      try {
        c__G_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NonTerminal_kwd"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "_G_4", 6, 1, e);
      }
      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "id", 6, 2, e);
      }
      Object c_tl = null;
      try {
        c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "tl", 6, 3, e);
      }
      Object c_nm = null;
      try {
        c_nm = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "nm", 6, 4, e);
      }
      Object c__G_0 = null;
      try {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "_G_0", 6, 5, e);
      }
      // The location is reified last, after all six children have succeeded.
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:nonterminalDcl", "silver:core:location", e);
      }
      return new PnonterminalDcl(c_quals, c__G_4, c_id, c_tl, c_nm, c__G_0, a_silver_core_location);
    }

    public PnonterminalDcl constructDirect(final Object[] children, final Object[] annos) {
      // Passes children[0..5] and annos[0] straight through with no type checks; shorter arrays
      // throw ArrayIndexOutOfBoundsException and extra entries are ignored.
      return new PnonterminalDcl(children[0], children[1], children[2], children[3], children[4], children[5], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:nonterminalDcl"; }
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
    public String getTypeUnparse() { return "top::AGDcl ::= quals::NTDeclQualifiers 'nonterminal' id::Name tl::BracketedOptTypeExprs nm::NonterminalModifiers ';' "; }
    public int getChildCount() { return 6; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PnonterminalDcl> getProdleton() { return prodleton; }
  /**
   * One shared instance; getProdleton returns this same object for every node.
   */
  public static final RTTIManager.Prodleton<PnonterminalDcl> prodleton = new Prodleton();
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Same argument mapping as constructDirect; originCtx is not read.
      return new PnonterminalDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Eight nested applications: the base is a function of 6 positional children with one named
      // location parameter, applied in turn to the six child types in index order, then to
      // Location, and finally to the result type AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers")), new BaseTypeRep("silver:compiler:definition:core:NonTerminal_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:NonterminalModifiers")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:nonterminalDcl"; }
  }
}
