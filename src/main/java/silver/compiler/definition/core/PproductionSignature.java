/*
 * Represents one parsed production signature that has a constraint list: five children (constraint
 * list, arrow token, left-hand side, '::=' token, right-hand side) plus a location annotation. All
 * attribute equations live in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills them; each instance stores only its children. defs is
 * built from the signature's type-variable definitions followed by the lhs and rhs definitions.
 * The cl and rhs scopes get only that type-variable prefix, while the lhs scope gets all of defs.
 * The Prodleton and Factory rebuild instances from ASTs or positional arrays, both in the i_
 * order.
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
 * Production for a production's signature with a constraint context: cl '=>' lhs '::=' rhs.
 */
public final class PproductionSignature extends NProductionSignature {
  /**
   * Child slot indices, shared by the constructor, getChild, getChildLazy, the
   * childInheritedAttributes rows and the positional arrays of constructDirect and Factory; slots
   * 1 and 3 hold the '=>' and '::=' tokens (CtxArrow_t and CCEQ_t in getType).
   */
  public static final int i_cl = 0;
  public static final int i__G_3 = 1;
  public static final int i_lhs = 2;
  public static final int i__G_1 = 3;
  public static final int i_rhs = 4;
  /**
   * Indexed by the i_ constants; the token slots 1 and 3 are null, matching the rows of
   * childInheritedAttributes that the static block leaves unallocated.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:core:ProductionLHS", null, "silver:compiler:definition:core:ProductionRHS"};
  /**
   * num_local_attrs sizes occurs_local, localAttributes, localInheritedAttributes and
   * localInhContextTypeVars, so all four share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionSignature;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance shares one set of equations; they start empty and
   * are filled only by initProductionAttributeDefinitions, so lookups made before it runs find
   * null entries.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionSignature.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionSignature.num_syn_attrs];
  /**
   * One row per child, but only the three nonterminal children get an array, each sized to the
   * inherited-attribute count of that child's nonterminal; the token rows stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  static {
    childInheritedAttributes[i_cl] = new Lazy[silver.compiler.definition.type.syntax.NConstraintList.num_inh_attrs];
    childInheritedAttributes[i_lhs] = new Lazy[silver.compiler.definition.core.NProductionLHS.num_inh_attrs];
    childInheritedAttributes[i_rhs] = new Lazy[silver.compiler.definition.core.NProductionRHS.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field first holds whatever the constructor received, which may be unevaluated, and its
   * getter overwrites it with the demanded value.
   */
  private Object child_cl;
  private Object child__G_3;
  private Object child_lhs;
  private Object child__G_1;
  private Object child_rhs;

  /**
   * Stores the five children in index order and hands the location annotation to the superclass;
   * nothing is evaluated here.
   */
  public PproductionSignature(final NOriginInfo origin, final Object c_cl, final Object c__G_3, final Object c_lhs, final Object c__G_1, final Object c_rhs, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_cl = c_cl;
    this.child__G_3 = c__G_3;
    this.child_lhs = c_lhs;
    this.child__G_1 = c__G_1;
    this.child_rhs = c_rhs;
  }

  /**
   * Delegates with a null origin; reify, constructDirect and Factory all build instances through
   * this form.
   */
  public PproductionSignature(final Object c_cl, final Object c__G_3, final Object c_lhs, final Object c__G_1, final Object c_rhs, final Object a_silver_core_location) {
    this(null, c_cl, c__G_3, c_lhs, c__G_1, c_rhs, a_silver_core_location);
  }

  /**
   * Forces the child with Util.demand, casts it to the constraint-list nonterminal and writes the
   * result back into the field, so later calls and getChildLazy see the resolved value; a child of
   * another type fails here with a ClassCastException.
   */
  public final silver.compiler.definition.type.syntax.NConstraintList getChild_cl() {
    final silver.compiler.definition.type.syntax.NConstraintList result = (silver.compiler.definition.type.syntax.NConstraintList) Util.demand(this.child_cl);
    this.child_cl = result;
    return result;
  }

  /**
   * Same demand-cast-cache pattern, for the '=>' token child.
   */
  public final silver.compiler.definition.core.TCtxArrow_t getChild__G_3() {
    final silver.compiler.definition.core.TCtxArrow_t result = (silver.compiler.definition.core.TCtxArrow_t) Util.demand(this.child__G_3);
    this.child__G_3 = result;
    return result;
  }

  /**
   * Same pattern for the left-hand side, whose type child (PproductionLHS.i_t) the defs equation
   * later reads.
   */
  public final silver.compiler.definition.core.NProductionLHS getChild_lhs() {
    final silver.compiler.definition.core.NProductionLHS result = (silver.compiler.definition.core.NProductionLHS) Util.demand(this.child_lhs);
    this.child_lhs = result;
    return result;
  }

  /**
   * Same pattern for the '::=' token child.
   */
  public final silver.compiler.definition.core.TCCEQ_t getChild__G_1() {
    final silver.compiler.definition.core.TCCEQ_t result = (silver.compiler.definition.core.TCCEQ_t) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }

  /**
   * Same pattern for the right-hand side.
   */
  public final silver.compiler.definition.core.NProductionRHS getChild_rhs() {
    final silver.compiler.definition.core.NProductionRHS result = (silver.compiler.definition.core.NProductionRHS) Util.demand(this.child_rhs);
    this.child_rhs = result;
    return result;
  }

  /**
   * Dispatches on the i_ constants to the forcing getters; an index outside 0..4 returns null
   * rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_cl: return this.getChild_cl();
      case i__G_3: return this.getChild__G_3();
      case i_lhs: return this.getChild_lhs();
      case i__G_1: return this.getChild__G_1();
      case i_rhs: return this.getChild_rhs();
      default: return null;
    }
  }

  /**
   * Returns the field as it stands: still unevaluated if its getter has not run yet, otherwise the
   * already-resolved child.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_cl: return this.child_cl;
      case i__G_3: return this.child__G_3;
      case i_lhs: return this.child_lhs;
      case i__G_1: return this.child__G_1;
      case i_rhs: return this.child_rhs;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * key comes from Init's attribute numbering for ProductionSignature; the entry is null for any
   * attribute that this production defines no equation for.
   */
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
   * hasForward returns false, so callers that check it do not call evalForward; reaching
   * evalForward anyway throws an internal error.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:productionSignature erroneously claimed to forward");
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
    return "silver:compiler:definition:core:productionSignature";
  }

  /**
   * Checks in the order cl, '=>' token, lhs, '::=' token, rhs that each forced child's runtime
   * type unifies with its declared base type. The first mismatch stops the walk and is rethrown as
   * a TraceException naming that child. If all five pass, the result is always the plain
   * ProductionSignature base type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_cl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:productionSignature'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:productionSignature'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionLHS"), Reflection.getType(this.getChild_lhs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'lhs' of production 'silver:compiler:definition:core:productionSignature'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:productionSignature'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), Reflection.getType(this.getChild_rhs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'rhs' of production 'silver:compiler:definition:core:productionSignature'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionSignature");
  }

  /**
   * Installs the equations into the static tables; each Lazy is evaluated later, once per
   * decorated instance, with that instance's DecoratedNode as context.
   */
  static void initProductionAttributeDefinitions() {
		// The signature's constraints are at the signature's position: cl.constraintPos = signaturePos(top.namedSignature).
		childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new common.Lazy() {
			// namedSignature is passed as an unevaluated reference. Building the position
			// therefore does not force the signature, which itself draws its constraint contexts
			// from this same cl child.
			public final Object eval(final common.DecoratedNode context) {
				return new silver.compiler.definition.type.syntax.PsignaturePos(context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_ProductionSignature));
			}
		};
    // The types of the signature see its type variables (the first definitions of defs).
    childInheritedAttributes[i_cl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
      // n counts the leading entries of defs produced by lexicalTyVarDefs. For example, with 2
      // type-variable entries, 1 lhs entry and 3 rhs entries, defs has 6 entries and n = 6 - 1 - 3
      // = 2. takeDefs receives that count, and the result becomes a new scope over the signature's
      // incoming env.
      public final Object eval(final DecoratedNode context) {
        final ConsCell defs = (ConsCell) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature);
        final int n = defs.length() - ((ConsCell) context.childDecorated(i_lhs).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS)).length() - ((ConsCell) context.childDecorated(i_rhs).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS)).length();
        return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), PfunctionSignature.takeDefs(defs, n), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature));
      }
    };
    // The left-hand side also sees the signature's names, so one that a child has too is found twice ("already bound").
    childInheritedAttributes[i_lhs][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS] = new Lazy() {
      // Uses the whole defs list as the new scope: the type-variable entries, the lhs's own
      // entries and every rhs entry. By contrast, cl and rhs receive only the leading
      // type-variable part.
      public final Object eval(final DecoratedNode context) {
        final ConsCell defs = (ConsCell) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature);
        return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), defs, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature));
      }
    };
    // Same trimming as for cl, so the rhs scope adds only the type-variable prefix of defs.
    // Because n is computed from rhs.defs while building rhs.env, rhs.defs must be computable
    // without rhs.env, or evaluation would come back into this equation.
    childInheritedAttributes[i_rhs][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final ConsCell defs = (ConsCell) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature);
        final int n = defs.length() - ((ConsCell) context.childDecorated(i_lhs).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS)).length() - ((ConsCell) context.childDecorated(i_rhs).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS)).length();
        return silver.compiler.definition.env.PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), PfunctionSignature.takeDefs(defs, n), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature));
      }
    };
    // unparse: <cl> ' => ' <lhs> ' ::= ' <rhs>
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature] = new Lazy() {
      // The separators carry their own spaces, so for children unparsing as "Eq a", "top::T" and
      // "x::a" the result is "Eq a => top::T ::= x::a" with no further padding.
      public final Object eval(final DecoratedNode context) {
        return new StringCatter((StringCatter) context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter) context.childDecorated(i_lhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS), new StringCatter(new StringCatter(" ::= "), (StringCatter) context.childDecorated(i_rhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS)))));
      }
    };
    // errors: the errors of the children.
    // namedSignature: the production's full name (signatureName), its constraints, the children and the left-hand side.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_ProductionSignature] = new Lazy() {
      // Arguments go to PnamedSignature in the order: full name, constraint contexts from cl,
      // input elements from rhs, output element from lhs, then an empty final list.
      public final Object eval(final DecoratedNode context) {
        // The parts are lazy: the environment holds this signature (prodDcl) before the types of its elements are known.
        return new silver.compiler.definition.env.PnamedSignature(context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_rhs, silver.compiler.definition.core.Init.silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHS), context.childDecoratedSynthesizedLazy(i_lhs, silver.compiler.definition.core.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS), ConsCell.nil);
      }
    };
    // defs: the left-hand side's and the children's.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature] = new Lazy() {
      // lexicalTyVarDefs receives the grammar name, this node's location annotation, the lhs's
      // type child and the decorated rhs. Its result is placed first, and the cl and rhs env
      // equations depend on that order when they subtract the lhs and rhs counts to find the
      // prefix length.
      public final Object eval(final DecoratedNode context) {
        // the type variables of the signature, then the children
        return common.AppendCell.append(PfunctionSignature.lexicalTyVarDefs(context, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature), ((PproductionSignature) context.undecorate()).getAnno_silver_core_location(), context.childDecorated(i_lhs).childDecorated(PproductionLHS.i_t), context.childDecorated(i_rhs)), (ConsCell) common.AppendCell.append((ConsCell) context.childDecorated(i_lhs).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS), (ConsCell) context.childDecorated(i_rhs).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS)));
      }
    };
    // The collection attribute object is created only when the slot is still empty, so an existing
    // one is kept rather than replaced; this production then installs just its base value.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature]).setBase(new Lazy() {
      // Base value: cl's errors, then lhs's, then rhs's, concatenated in that order; if every
      // child reports nothing, the base is an empty list.
      public final Object eval(final DecoratedNode context) {
        return common.AppendCell.append((ConsCell) context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList), common.AppendCell.append((ConsCell) context.childDecorated(i_lhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS), (ConsCell) context.childDecorated(i_rhs).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS)));
      }
    });
  }

  /**
   * Rebuilds a PproductionSignature from a generic AST. Before reifying anything, it checks that
   * the requested result type unifies with ProductionSignature, that there are exactly five child
   * ASTs and that the only annotation is the location.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PproductionSignature> {
    public PproductionSignature reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionSignature");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionSignature AST."); }
      if (childASTs.length != 5) { throw new SilverError("Production silver:compiler:definition:core:productionSignature expected 5 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares both length and order, so a missing, extra or differently named
      // annotation is rejected before any child is reified.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:productionSignature expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      // Children are reified in index order against their declared types. A failure is wrapped
      // with the child's name, the child count 5 and its index, so the trace identifies which
      // child broke; later children are not attempted.
      Object c_cl = null;
      try {
        c_cl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:productionSignature", "cl", 5, 0, e);
      }
      Object c__G_3 = null;
      try {
        c__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:productionSignature", "_G_3", 5, 1, e);
      }
      Object c_lhs = null;
      try {
        c_lhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionLHS"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:productionSignature", "lhs", 5, 2, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:productionSignature", "_G_1", 5, 3, e);
      }
      Object c_rhs = null;
      try {
        c_rhs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionRHS"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:productionSignature", "rhs", 5, 4, e);
      }
      // annotationASTs[0] is the location, since the name check above admits exactly that one
      // annotation.
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:productionSignature", "silver:core:location", e);
      }
      return new PproductionSignature(c_cl, c__G_3, c_lhs, c__G_1, c_rhs, a_silver_core_location);
    }

    /**
     * Takes children and annotations positionally with no type or length checks; the arrays must
     * follow the i_ order and carry the location at annos[0].
     */
    public PproductionSignature constructDirect(final Object[] children, final Object[] annos) {
      return new PproductionSignature(children[0], children[1], children[2], children[3], children[4], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:productionSignature"; }
    public RTTIManager.Nonterminalton<NProductionSignature> getNonterminalton() { return NProductionSignature.nonterminalton; }
    public String getTypeUnparse() { return "top::ProductionSignature ::= cl::ConstraintList '=>' lhs::ProductionLHS '::=' rhs::ProductionRHS "; }
    public int getChildCount() { return 5; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PproductionSignature> getProdleton() { return prodleton; }
  /**
   * The single RTTI handle that getProdleton returns for every instance.
   */
  public static final RTTIManager.Prodleton<PproductionSignature> prodleton = new Prodleton();
  public static final NodeFactory<NProductionSignature> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionSignature> {
    /**
     * Builds from positional arrays in the same order as constructDirect, with the location at
     * annotations[0].
     */
    @Override
    public final NProductionSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PproductionSignature(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The curried type is built from the inside out: an arity-5 function with a named location
      // parameter is applied to ConstraintList, CtxArrow_t, ProductionLHS, CCEQ_t and
      // ProductionRHS, then Location, then the ProductionSignature result. This matches the
      // constructor's argument order.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionLHS")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionRHS")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionSignature"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:productionSignature"; }
  }
}
