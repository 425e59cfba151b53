/*
 * Builds one link of a type class body: a member h followed by the remaining members t, each kept
 * lazy until demanded and cached once forced. A shared static table, filled by
 * initProductionAttributeDefinitions, defines unparse, errors, defs and classMembers by combining
 * the two children's values in head-then-tail order. The decorated-node runtime reaches those
 * definitions through the getters, and getType checks the children's runtime types by unification.
 * The nested Prodleton reconstructs a node from an AST with checks on type, arity and annotations,
 * and the Factory constructs one from arrays with no checks.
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
 * Production for a type class member h followed by the members t.
 */
public final class PconsClassBody extends NClassBody {
  /**
   * Child indices; the static block, getChild, getChildLazy and the attribute Lazies all address
   * children through these.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  /**
   * Declared nonterminal of each child in index order, reported by the Prodleton.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:ClassBody"};
  /**
   * Every local-attribute table below is sized by this count from Init, so a key valid for one is
   * valid for all of them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_consClassBody;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static, so one definition table serves every consClassBody node; unassigned slots stay null,
   * and the lookup getters return that null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NClassBody.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NClassBody.num_syn_attrs];
  /**
   * Rows are indexed by child; the static block sizes each row to the inherited-attribute count of
   * that child's nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // The rows differ because h is a ClassBodyItem and t a ClassBody.
    childInheritedAttributes[i_h] = new Lazy[silver.compiler.definition.core.NClassBodyItem.num_inh_attrs];
    childInheritedAttributes[i_t] = new Lazy[silver.compiler.definition.core.NClassBody.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each holds the caller's argument, possibly a thunk, until the typed getter replaces it with
   * the forced value.
   */
  private Object child_h;
  private Object child_t;

  /**
   * The origin parameter is not kept; the location annotation goes to the superclass.
   */
  public PconsClassBody(final NOriginInfo origin, final Object c_h, final Object c_t, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_h = c_h;
    this.child_t = c_t;
  }

  public PconsClassBody(final Object c_h, final Object c_t, final Object a_silver_core_location) {
    // Nodes made through this constructor carry a null origin.
    this(null, c_h, c_t, a_silver_core_location);
  }

  /**
   * Demands the child via Util.demand and stores the result back, so the child is evaluated at
   * most once through this getter; a value of the wrong class fails at the cast.
   */
  public final silver.compiler.definition.core.NClassBodyItem getChild_h() {
    final silver.compiler.definition.core.NClassBodyItem result = (silver.compiler.definition.core.NClassBodyItem) Util.demand(this.child_h);
    this.child_h = result;
    return result;
  }

  public final silver.compiler.definition.core.NClassBody getChild_t() {
    final silver.compiler.definition.core.NClassBody result = (silver.compiler.definition.core.NClassBody) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  /**
   * Forces the requested child; any index besides i_h and i_t returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_h: return this.getChild_h();
      case i_t: return this.getChild_t();
      default: return null;
    }
  }

  /**
   * Returns the raw field, which is still a thunk if neither getChild nor the typed getter has
   * forced it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_h: return this.child_h;
      case i_t: return this.child_t;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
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

  /**
   * No forwarding: evalForward throws SilverInternalError if it is ever reached.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:consClassBody erroneously claimed to forward");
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
    return "silver:compiler:definition:core:consClassBody";
  }

  /**
   * Forces both children, then checks each one's runtime type by unification against its declared
   * nonterminal. A SilverException raised during the check for h or t becomes a TraceException
   * naming that child. If both pass, the result is always ClassBody.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"), Reflection.getType(this.getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:core:consClassBody'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ClassBody"), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:consClassBody'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ClassBody");
  }

  /**
   * Fills the shared synthesizedAttributes table at Init's indices; every Lazy below reads the
   * decorated children only when the attribute is demanded.
   */
  static void initProductionAttributeDefinitions() {
    // unparse: <h> '\n' <t>
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // For h unparsing to "x" and t to "y", this yields "x\ny".
        return new StringCatter((StringCatter) context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem), new StringCatter(new StringCatter("\n"), (StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody)));
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody] == null) {
      // The CAerrors object is made only if the slot is empty, so an object already there is kept,
      // and setBase gives it this production's base value.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // h's list comes first; [e1] from h and [] from t gives [e1].
        return common.AppendCell.append((ConsCell) context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem), (ConsCell) context.childDecorated(i_t).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody));
      }
    });
    // defs, classMembers: those of h, then those of t.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody] == null) {
      // The same create-if-empty step as for errors, but with CAdefs.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return common.AppendCell.append((ConsCell) context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem), (ConsCell) context.childDecorated(i_t).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody));
      }
    });
    // Unlike errors and defs, classMembers is a plain Lazy assigned unconditionally, so anything
    // already in this slot is replaced.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return common.AppendCell.append((ConsCell) context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem), (ConsCell) context.childDecorated(i_t).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody));
      }
    };
  }

  /**
   * Runtime descriptor that rebuilds consClassBody nodes from AST values and reports their shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PconsClassBody> {
    /**
     * Fails with SilverError unless the requested type unifies with ClassBody, there are exactly 2
     * child ASTs, and the annotation names are exactly silver:core:location. Children are then
     * reified as ClassBodyItem and ClassBody, and the annotation as Location. Each failure is
     * wrapped in a trace exception that names the child and its index, or the annotation.
     */
    public PconsClassBody reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Enforced only when assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBody");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:consClassBody AST."); }
      if (childASTs.length != 2) { throw new SilverError("Production silver:compiler:definition:core:consClassBody expected 2 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:consClassBody expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c_h = null;
      try {
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:consClassBody", "h", 2, 0, e);
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ClassBody"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:consClassBody", "t", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:consClassBody", "silver:core:location", e);
      }
      // Built through the three-argument constructor, so the node has no origin.
      return new PconsClassBody(c_h, c_t, a_silver_core_location);
    }

    /**
     * Takes children[0], children[1] and annos[0] directly, without type or length checks; arrays
     * that are too short throw ArrayIndexOutOfBoundsException.
     */
    public PconsClassBody constructDirect(final Object[] children, final Object[] annos) {
      return new PconsClassBody(children[0], children[1], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:consClassBody"; }
    public RTTIManager.Nonterminalton<NClassBody> getNonterminalton() { return NClassBody.nonterminalton; }
    public String getTypeUnparse() { return "top::ClassBody ::= h::ClassBodyItem t::ClassBody "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PconsClassBody> getProdleton() { return prodleton; }
  /**
   * One shared descriptor, the one every instance's getProdleton returns.
   */
  public static final RTTIManager.Prodleton<PconsClassBody> prodleton = new Prodleton();
  public static final NodeFactory<NClassBody> factory = new Factory();

  public static final class Factory extends NodeFactory<NClassBody> {
    @Override
    public final NClassBody invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx plays no part; the arguments are positional, as in constructDirect.
      return new PconsClassBody(children[0], children[1], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type: the 2-child function type applied to ClassBodyItem, ClassBody, the Location
      // annotation and finally the result ClassBody.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem")), new BaseTypeRep("silver:compiler:definition:core:ClassBody")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ClassBody"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:consClassBody"; }
  }
}
