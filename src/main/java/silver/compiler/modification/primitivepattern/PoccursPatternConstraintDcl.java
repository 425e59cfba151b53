/*
 * Holds a tree node of type OccursDclInfo built from six children (two strings, two types, a
 * context and a list of type variables) plus source-grammar and source-location annotations. Each
 * child is kept unforced until a getter demands it, and the getter then caches the forced value in
 * its field. Attribute equations live in static Lazy tables that all instances share.
 * initProductionAttributeDefinitions fills these tables, and the runtime reads them by index
 * through getSynthesized, getChildInheritedAttributes and the other lookups. Nodes come from the
 * constructors, from Factory.invoke, from Prodleton.constructDirect, or from Prodleton.reify,
 * which checks an AST's types and counts before building.
 */
package silver.compiler.modification.primitivepattern;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.NOccursDclInfo;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PoccursPatternConstraintDcl extends NOccursDclInfo {

  /**
   * Child positions used by getChild, getChildLazy and the childDecorated(n) and childAsIs(n)
   * calls in the equations below. For example, childAsIs(0) in the attrOccurring equation reads
   * fnat, and childAsIs(4) reads tvs.
   */
  public static final int i_fnat = 0;
  public static final int i_ntty = 1;
  public static final int i_atty = 2;
  public static final int i_oc = 3;
  public static final int i_tvs = 4;
  public static final int i_scrutineeTrans = 5;

  /**
   * The entry is null for the String and list children (0, 4, 5) and names a nonterminal for
   * children 1 to 3. Those are the same three slots that get inherited-attribute arrays in the
   * static block.
   */
  public static final String[] childTypes = new String[] { null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Context", null, null };

  /**
   * The local-attribute count comes from the grammar's Init class. occurs_local is sized by it but
   * is not filled in here, so getNameOfLocalAttr returns whatever another class stores there.
   */
  public static final int num_local_attrs = silver.compiler.modification.primitivepattern.Init.count_local__ON__silver_compiler_modification_primitivepattern_occursPatternConstraintDcl;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so one set of equations serves every node of this production. Slots
   * stay null until initProductionAttributeDefinitions assigns them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NOccursDclInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NOccursDclInfo.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Every one of the six children is marked -1 here.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only the Type and Context children get arrays of inherited equations. Slots 0, 4 and 5 stay
    // null, so getChildInheritedAttributes returns null for those keys.
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NContext.num_inh_attrs];
  }

  /**
   * The field first holds whatever the constructor received, possibly a thunk. The getter forces
   * it with Util.demand and writes the result back, so later calls skip evaluation. A forced value
   * of another class fails the cast with ClassCastException. The other five children follow the
   * same pattern.
   */
  private Object child_fnat;
  public final StringCatter getChild_fnat() {
    StringCatter undecorating;
    undecorating = (StringCatter) Util.demand(child_fnat);
    child_fnat = undecorating;
    return undecorating;
  }

  private Object child_ntty;
  public final NType getChild_ntty() {
    NType undecorating;
    undecorating = (NType) Util.demand(child_ntty);
    child_ntty = undecorating;
    return undecorating;
  }

  private Object child_atty;
  public final NType getChild_atty() {
    NType undecorating;
    undecorating = (NType) Util.demand(child_atty);
    child_atty = undecorating;
    return undecorating;
  }

  private Object child_oc;
  public final NContext getChild_oc() {
    NContext undecorating;
    undecorating = (NContext) Util.demand(child_oc);
    child_oc = undecorating;
    return undecorating;
  }

  private Object child_tvs;
  public final ConsCell getChild_tvs() {
    ConsCell undecorating;
    undecorating = (ConsCell) Util.demand(child_tvs);
    child_tvs = undecorating;
    return undecorating;
  }

  private Object child_scrutineeTrans;
  public final StringCatter getChild_scrutineeTrans() {
    StringCatter undecorating;
    undecorating = (StringCatter) Util.demand(child_scrutineeTrans);
    child_scrutineeTrans = undecorating;
    return undecorating;
  }

  /**
   * Forces the requested child. An index outside 0..5 returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i_fnat:
      return getChild_fnat();
    case i_ntty:
      return getChild_ntty();
    case i_atty:
      return getChild_atty();
    case i_oc:
      return getChild_oc();
    case i_tvs:
      return getChild_tvs();
    case i_scrutineeTrans:
      return getChild_scrutineeTrans();
    default:
      return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so the caller may receive a thunk, or the plain
   * value if a getter already forced it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_fnat:
      return child_fnat;
    case i_ntty:
      return child_ntty;
    case i_atty:
      return child_atty;
    case i_oc:
      return child_oc;
    case i_tvs:
      return child_tvs;
    case i_scrutineeTrans:
      return child_scrutineeTrans;
    default:
      return null;
    }
  }

  /**
   * Must agree with the six child fields, the index constants and Prodleton.getChildCount.
   */
  public final int getNumberOfChildren() {
    return 6;
  }

  // Constructor taking an explicit origin
  public PoccursPatternConstraintDcl(final NOriginInfo origin, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    // The annotations go to the superclass. The children are stored exactly as passed, without
    // being evaluated.
    super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fnat = c_fnat;
    this.child_ntty = c_ntty;
    this.child_atty = c_atty;
    this.child_oc = c_oc;
    this.child_tvs = c_tvs;
    this.child_scrutineeTrans = c_scrutineeTrans;
  }
  
    // Constructor, used to avoid needing to explicitly provide a null origin
  public PoccursPatternConstraintDcl(final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_oc, final Object c_tvs, final Object c_scrutineeTrans, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		// Delegates with a null origin, so callers without origin information can build nodes.
		this(null, c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

  /**
   * Indexed by the synthesized-attribute numbering from the Init classes. A slot with no equation
   * here returns null.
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
   * With no forward, evalForward must never be reached. It throws a SilverInternalError if
   * something calls it anyway.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:modification:primitivepattern:occursPatternConstraintDcl";
  }

  /**
   * Forces every child in declaration order and unifies each child's runtime type with its
   * declared type. The first mismatch raises "Unification failed." A SilverException raised while
   * checking a child is rethrown as a TraceException that names that child.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep ("String"), Reflection.getType(this.getChild_fnat()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'fnat' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ntty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_atty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:definition:type:Context"), Reflection.getType(this.getChild_oc()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'oc' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }
    try {
      // The list child is represented as the list constructor "[]" applied to TyVar, the same form
      // used in reify and Factory.getType.
      if (!TypeRep.unify(new AppTypeRep (new BaseTypeRep ("[]"), new BaseTypeRep ("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_tvs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep ("String"), Reflection.getType(this.getChild_scrutineeTrans()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'scrutineeTrans' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }
    // The declared result type is returned only after all six checks pass.
    return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
  }

  /**
   * Installs the equations into the static tables. It must run before any node's attributes are
   * demanded, otherwise the lookups return null slots.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the typeName attribute of the decorated child 1 (ntty).
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {

      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(1).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };
    // attrOccurring returns the fnat string (child 0) undecorated and unchanged.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {

      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
      }
    };
    // typeScheme wraps child 2 (atty) in a monoType. Thunk.transformUndecorate defers both
    // decorating and undecorating atty until the scheme's type is actually read.
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {

      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PmonoType(Thunk.transformUndecorate(context.childDecoratedLazy(2)));
      }
    };
    // Supplies the Context child (index 3) with boundVariables taken from the tvs list (child 4),
    // as given.
    childInheritedAttributes[3][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {

      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(4);
      }
    };
    // attrOccursIndex concatenates scrutineeTrans, a dot, and the Context child's
    // transContextMemberName. For example, "s" and "m" give "s.m". The casts require both pieces
    // to be StringCatter values.
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {

      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(
        (StringCatter)context.childAsIs(5),
        new StringCatter(
          new StringCatter("."),
        (StringCatter)context.childDecorated(3).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context))
        );
      }
    };
    // Demanding attrOccursIndexName evaluates the error function with the message "Not needed".
    // The uncheckedCast only satisfies the Object return type.
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {

      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null),new StringCatter("Not needed")));
      }
    };
    // attrOccursInitIndex behaves the same way: demanding it evaluates the error function with
    // "Not needed".
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {

      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null),new StringCatter("Not needed")));
      }
    };
  }

  /**
   * Generates new nodes of type silver:compiler:modification:primitivepattern:occursPatternConstraintDcl reflectively.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PoccursPatternConstraintDcl> {

    public String getName() {
      return "silver:compiler:modification:primitivepattern:occursPatternConstraintDcl";
    }

    public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
      return NOccursDclInfo.nonterminalton;
    }

    /**
     * The signature text lists the six children in constructor order, with names and types
     * matching childTypes and getType.
     */
    public String getTypeUnparse() {
      return "top::OccursDclInfo ::= fnat::String ntty::Type atty::Type oc::Context tvs::[TyVar] scrutineeTrans::String ";
    }

    public int getChildCount() {
      return 6;
    }

    /**
     * Two annotations, matching the names that reify requires and the two annotation parameters of
     * the constructors.
     */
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

    /**
     * Validates before building. The steps, in order: check that the result type unifies with
     * OccursDclInfo, require exactly six child ASTs, require the annotation names to match
     * exactly, then reify each child and each annotation against its declared type.
     */
    public PoccursPatternConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The length comparison inside this branch takes effect only when the JVM runs with
      // assertions enabled.
      if (!(annotationNames.length == annotationASTs.length)) {
        assert annotationNames.length == annotationASTs.length;
      }
      int ia_silver_compiler_definition_env_sourceGrammar = 0;
      int ia_silver_compiler_definition_env_sourceLocation = 1;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
      // Unification may bind type variables in resultType. A result type that cannot be
      // OccursDclInfo is rejected before any child is touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl AST.");
      }
      if (!(childASTs.length == 6)) {
        throw new SilverError("Production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl expected " + 6 + " child(ren), but got " + childASTs.length + ".");
      }
      {
        final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
        // Arrays.equals compares both order and length. Names given as sourceLocation then
        // sourceGrammar, or a missing name, are rejected.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }

      Object c_fnat;
      try {
        // Each child is reified against its declared type. A failure is rethrown with the
        // production name, the child name, the child count 6 and the child's index, so the trace
        // points to the exact child.
        c_fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "fnat", 6, 0, e);
      }
      Object c_ntty;
      try {
        c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "ntty", 6, 1, e);
      }
      Object c_atty;
      try {
        c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "atty", 6, 2, e);
      }
      Object c_oc;
      try {
        c_oc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "oc", 6, 3, e);
      }
      Object c_tvs;
      try {
        c_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "tvs", 6, 4, e);
      }
      Object c_scrutineeTrans;
      try {
        c_scrutineeTrans = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[5]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "scrutineeTrans", 6, 5, e);
      }
      Object a_silver_compiler_definition_env_sourceGrammar;
      try {
        // Annotation ASTs are read by position, so index 0 must be sourceGrammar and index 1
        // sourceLocation, the order the name check just enforced.
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation;
      try {
        // sourceLocation is reified as a Location, unlike the String-typed sourceGrammar.
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      // Uses the constructor without an origin, so reified nodes carry a null origin.
      return new PoccursPatternConstraintDcl(c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    /**
     * Reads children and annotations by position, with no length or type checks. Arrays shorter
     * than six children or two annotations throw ArrayIndexOutOfBoundsException.
     */
    public PoccursPatternConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter;
      counter = 0;
      Object c_fnat = children[counter];
      counter = counter + 1;
      Object c_ntty = children[counter];
      counter = counter + 1;
      Object c_atty = children[counter];
      counter = counter + 1;
      Object c_oc = children[counter];
      counter = counter + 1;
      Object c_tvs = children[counter];
      counter = counter + 1;
      Object c_scrutineeTrans = children[counter];
      counter = counter + 1;
      // The counter is reset because annotations are indexed from zero in their own array.
      counter = 0;
      Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter = counter + 1;
      Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter = counter + 1;

      return new PoccursPatternConstraintDcl(c_fnat, c_ntty, c_atty, c_oc, c_tvs, c_scrutineeTrans, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
  }

  /**
   * Every instance returns the same static Prodleton.
   */
  public RTTIManager.Prodleton<PoccursPatternConstraintDcl> getProdleton() {
    return prodleton;
  }

  public static final RTTIManager.Prodleton<PoccursPatternConstraintDcl> prodleton = new Prodleton();

  // Factory Class, building and initializing production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl's node factory
  public static final class Factory extends NodeFactory<NOccursDclInfo> {
    /**
     * The originCtx argument is not used. The node is built through the constructor without an
     * origin, using the same positional layout as constructDirect.
     */
    public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PoccursPatternConstraintDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Builds the curried constructor type: a six-child function carrying the two named
      // annotations, applied in turn to String, Type, Type, Context, [TyVar] and String, then to
      // the annotation types String and Location, and finally to the OccursDclInfo result.
      AppTypeRep t = new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
      return t;
    }
    public final String toString() {
      return "silver:compiler:modification:primitivepattern:occursPatternConstraintDcl";
    }
  }

  /**
   * A single shared factory through which other code can create this production without calling
   * the constructor directly.
   */
  public static final NodeFactory<NOccursDclInfo> factory = new Factory();
}
