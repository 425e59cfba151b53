/*
 * Represents one production-attribute declaration as a node with two children, the production's
 * full name (a String) and its list of Def, plus sourceGrammar and sourceLocation annotations that
 * are handed to the NProductionAttrDclInfo superclass. Attribute evaluation runs through the
 * static tables. initProductionAttributeDefinitions fills synthesizedAttributes so that fullName
 * and prodDefs return the two children, and the instance getters only index those shared tables.
 * Prodleton rebuilds a node from reflected ASTs after checking type, arity and annotation names.
 * Factory builds one from plain argument arrays and reports the curried constructor type.
 */
package silver.compiler.definition.env;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node for the production paDcl of ProductionAttrDclInfo: the production attributes (defs) that
 * the production fn declares, given to its aspects. Annotated with sourceGrammar and sourceLocation.
 */
public final class PpaDcl extends NProductionAttrDclInfo {
  /**
   * Child positions used by getChild, getChildLazy and the attribute equations. They must match
   * the constructor's argument order, fn first and then defs.
   */
  public static final int i_fn = 0;
  public static final int i_defs = 1;

  /**
   * Each child field holds whatever the caller passed until its getter first runs and overwrites
   * it with the demanded value.
   */
  private Object child_fn;
  private Object child_defs;

  /**
   * The origin argument is not kept by this constructor; only the two children and the two
   * annotations are stored.
   */
  public PpaDcl(final NOriginInfo origin, Object c_fn, Object c_defs, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_compiler_definition_env_sourceLocation) {
    super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_defs = c_defs;
  }

  /**
   * Used by reify, constructDirect and Factory, none of which passes an origin.
   */
  public PpaDcl(Object c_fn, Object c_defs, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_defs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Casts the demanded value to StringCatter and writes it back into child_fn, so later calls and
   * getChildLazy see the demanded value. A child of another type fails here with
   * ClassCastException.
   */
  public final StringCatter getChild_fn() {
    StringCatter undec = (StringCatter) (Util.demand(child_fn));
    child_fn = undec;
    return undec;
  }

  /**
   * Works like getChild_fn, except that defs must demand to a ConsCell, the list form used for
   * [Def].
   */
  public final ConsCell getChild_defs() {
    ConsCell undec = (ConsCell) (Util.demand(child_defs));
    child_defs = undec;
    return undec;
  }

  @Override
  public Object getChild(int index) {
    // Any index other than i_fn or i_defs, negative ones included, yields null rather than an
    // exception.
    switch (index) {
      case i_fn: return getChild_fn();
      case i_defs: return getChild_defs();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(int index) {
    // Returns the stored field without demanding it. The result is the caller's original value
    // until the matching getChild_ call has replaced it.
    switch (index) {
      case i_fn: return child_fn;
      case i_defs: return child_defs;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  /**
   * hasForward always answers false, so evalForward is not meant to be called; if it is, it throws
   * SilverInternalError instead of returning a node.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:paDcl erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int i) {
    return forwardInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(int i) {
    return localAttributes[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:env:paDcl";
  }

  /**
   * Always reports the base type ProductionAttrDclInfo; unlike reify, it checks no child types.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:env:ProductionAttrDclInfo");
  }

  /**
   * Every table below is static, so all PpaDcl instances share one set of equations. The
   * local-attribute tables are sized by a count kept in Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_paDcl;
  public static final String[] occurs_local = new String[PpaDcl.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionAttrDclInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionAttrDclInfo.num_syn_attrs];
  /**
   * One slot per child, both left null. childTypes is null for both children, a String and a list,
   * so neither takes inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PpaDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PpaDcl.num_local_attrs][];
  /**
   * One entry per child, matching the two entries of childTypes.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PpaDcl.num_local_attrs];

  /**
   * Must run before any node's fullName or prodDefs is read, because getSynthesized only indexes
   * synthesizedAttributes. Each equation hands back a child of the decorated node via childAsIs:
   * fn for fullName and defs for prodDefs.
   */
  static void initProductionAttributeDefinitions() {
    // top.fullName = fn;
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(PpaDcl.i_fn);
      }
    };
    // top.prodDefs = defs;
    synthesizedAttributes[Init.silver_compiler_definition_env_prodDefs__ON__silver_compiler_definition_env_ProductionAttrDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(PpaDcl.i_defs);
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PpaDcl> {
    @Override
    public PpaDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ProductionAttrDclInfo");
      // The requested result type must unify with ProductionAttrDclInfo. Otherwise reify fails
      // with a SilverError that names both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:paDcl AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:env:paDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals also compares order, so the names must arrive as sourceGrammar then
      // sourceLocation. Reversed names, or either one missing, raise a SilverError. After this
      // check, annotationASTs[0] and [1] are read as those two annotations.
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:paDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_fn, c_defs, a_sg, a_sl;
      // Children are reified in order, fn as a String and then defs as a list of Def. A failure is
      // rewrapped with the production name, child name, arity 2 and child index, so the trace
      // shows which child broke.
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:paDcl", "fn", 2, 0, e);
      }
      try {
        c_defs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:paDcl", "defs", 2, 1, e);
      }
      // Annotation failures are rewrapped the same way, but they name the annotation instead of
      // giving a child index.
      try {
        a_sg = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:paDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        a_sl = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:paDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      return new PpaDcl(c_fn, c_defs, a_sg, a_sl);
    }

    /**
     * Takes children and annotations by position with no type or count check, so both arrays need
     * at least two entries.
     */
    @Override
    public PpaDcl constructDirect(final Object[] children, final Object[] annos) {
      return new PpaDcl(children[0], children[1], annos[0], annos[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:env:paDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NProductionAttrDclInfo> getNonterminalton() {
      return NProductionAttrDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ProductionAttrDclInfo ::= fn::String defs::[Def] ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    @Override
    public String[] getOccursInh() {
      return PpaDcl.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PpaDcl.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PpaDcl.childInheritedAttributes;
    }
  };

  public static final String[] childTypes = new String[] {null, null};

  /**
   * The single static Prodleton that getProdleton returns for every instance.
   */
  public static final RTTIManager.Prodleton<PpaDcl> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PpaDcl> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends NodeFactory<NProductionAttrDclInfo> {
    @Override
    public final NProductionAttrDclInfo invoke(final OriginContext originCtx, final Object[] c, final Object[] anno) {
      // originCtx is not used; the node is built through the constructor that takes no origin.
      return new PpaDcl(c[0], c[1], anno[0], anno[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Builds the curried type: a two-argument function with annotations named sourceGrammar and
      // sourceLocation, applied in turn to String, [Def], String and Location, ending in
      // ProductionAttrDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ProductionAttrDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:env:paDcl";
    }
  }

  public static final NodeFactory<NProductionAttrDclInfo> factory = new Factory();
}
