/*
 * Defines a ProductionStmt that rewrites a `propagate attr;` statement for a monoid attribute into
 * an ordinary collection-base assignment, which it forwards to. The locals are computed in a
 * chain. attrFullName resolves the attribute's full name. inputsWithAttr keeps the enclosing
 * production's input elements that are decorable, not partially decorated, and carry that
 * attribute. res folds the attribute's append production over accesses of the attribute on those
 * inputs, or uses the attribute's empty value when none qualify. evalForward then builds
 * `<output>.<attr> := res;`, and Prodleton and Factory are the reflective and direct construction
 * paths.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pfilter;
import silver.core.Pfoldr1;
import silver.core.Pnew;
import silver.core.Pnull;

/**
 * Production node with a single child, the attribute name as a decorated QName, plus a location
 * annotation; all attribute equations live in the shared static tables below and are filled by
 * initProductionAttributeDefinitions.
 */
public final class PpropagateMonoid extends NProductionStmt {
  /**
   * Index of the `attr` child, as used by getChild, getChildLazy and the childDecorated(0) calls
   * in the equations.
   */
  public static final int i_attr = 0;
  /**
   * One entry per child; the single entry is null.
   */
  public static final String[] childTypes = {
      null
  };
  /**
   * Size of the local-attribute tables, taken from the count that Init keeps for this production,
   * so every local index from Init must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateMonoid;
  /**
   * Names of the locals, read by getNameOfLocalAttr; shares its size with localAttributes.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Tables are sized by the nonterminal's inherited and synthesized attribute counts, so any
   * attribute index used with them must come from the matching Init constants.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * Holds one inherited-attribute table per child, so its outer length matches
   * getNumberOfChildren().
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // The child is a QName, so its table is sized by QName's inherited-attribute count rather than
    // ProductionStmt's.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
  }
  /**
   * Equations for the three locals, attrFullName, inputsWithAttr and res, indexed by their Init
   * constants and filled in initProductionAttributeDefinitions.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child; -1 for the single child.
   */
  public static final int[] childInhContextTypeVars = {
      -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either an unevaluated thunk or, after getChild_attr has run once, the demanded
   * DecoratedNode.
   */
  private Object child_attr;
  /**
   * The origin argument is accepted but not stored by this constructor; the location goes to the
   * superclass.
   */
  public PpropagateMonoid(final NOriginInfo origin, Object c_attr, Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_attr = c_attr;
  }
  /**
   * Convenience constructor that passes a null origin.
   */
  public PpropagateMonoid(Object c_attr, Object a_silver_core_location) {
    this(null, c_attr, a_silver_core_location);
  }
  /**
   * Demands the child and writes the result back into the field, so later calls skip
   * re-evaluation; the cast fails if the demanded value is not a DecoratedNode.
   */
  public final DecoratedNode getChild_attr() {
    DecoratedNode result = (DecoratedNode)Util.demand(this.child_attr);
    this.child_attr = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Index 0 is the only child; any other index yields null rather than an exception.
    switch (index) {
      case 0: return getChild_attr();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the field as it stands, which is a thunk before the first getChild_attr call and the
    // DecoratedNode after it.
    switch (index) {
      case 0: return this.child_attr;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * Looks the equation up in the shared static table; it is null for any synthesized attribute
   * this production does not define, which here is everything except unparse.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Always forwards, so attributes without a local equation are answered by the tree built in
   * evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  /**
   * Builds `<output>.<attr> := res;` as a PattrContainsBase. The left-hand name is the elementName
   * of the output element of frame.signature. The attribute reference wraps the child `attr` in
   * new(...). The right side is the res local, undecorated. Token terminals get PbogusLoc, while
   * the statement and name nodes copy this statement's location by reading it from new(context).
   * For example, an output named `top` and attr `errors` yield `top.errors := res;`.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Every node is wrapped in a Thunk, so nothing, including res and its fold, is evaluated until
    // the forward tree is inspected.
    return new PattrContainsBase(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PconcreteDefLHS(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PqName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); }})); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }})); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0))); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }})); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TBaseContains_t(new StringCatter(":="), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))); }}), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_131_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}));
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  /**
   * Returns the stored equation for a local index; the index must come from this production's Init
   * constants.
   */
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * Fully qualified production name, identical to the Prodleton's and Factory's names.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:propagateMonoid";
  }
  /**
   * Checks that the child unifies with Decorated QName before reporting the production's
   * ProductionStmt type; this demands the child.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_attr()))) {
        // Unification failure is reported as an internal error and then wrapped below with the
        // child and production names.
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateMonoid'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * Installs the unparse equation and the three local equations into the static tables; this must
   * run before any instance is decorated, or getSynthesized and getLocal return null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Rebuilds the source text from the child's unparse, e.g. a child that unparses as
        // `errors` gives `propagate errors;`.
        return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
      }
    };
    // attrFullName is the attribute declaration's fullName, reached through the child's
    // lookupAttribute and then dcl; the inputsWithAttr filter reads it.
    localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_123_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
      }
    };
    // inputsWithAttr filters the input elements of frame.signature, preserving their order.
    localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_124_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Pfilter.invoke(new OriginContext(context.undecorate(), null), new NodeFactory<Boolean>() {
          public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // An element is kept only if three checks pass. Its type must be decorable in env. Its
            // type must not be partially decorated. getOccursDcl for attrFullName on the type's
            // name must not be empty, meaning the attribute occurs on that type. The && chain
            // stops at the first failing check, so occurrence lookup runs only for decorable,
            // fully decorated inputs.
            return (PisDecorable.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement); }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)) && !(Boolean)((Decorable)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isPartiallyDecorated__ON__silver_compiler_definition_type_Type)) && !Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetOccursDcl.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_123_2_attrFullName__ON__silver_compiler_extension_autoattr_propagateMonoid), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Decorable)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type); }}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)); }}));
          }
          // Runtime type of the predicate: NamedSignatureElement to Boolean.
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
            }), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("Boolean"));
          }
          public final String toString() {
            // Source position of the lambda, used only in its string form.
            return "lambda at silver:compiler:extension:autoattr:Monoid.sv:126:6";
          }
        }, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); }}));
      }
    };
    // res is the expression assigned in the forward. When inputsWithAttr is empty, it is the
    // declaration's emptyVal. Otherwise it is foldr1 of the declaration's operation's appendProd
    // over `e.attr` for each kept element e. This test must come first because foldr1 has no
    // starting value and cannot handle an empty list.
    localAttributes[Init.silver_compiler_extension_autoattr_Monoid_sv_131_2_res__ON__silver_compiler_extension_autoattr_propagateMonoid] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // For kept inputs [a, b, c], foldr1 yields append(a.attr, append(b.attr, c.attr)); a
        // single kept input yields just its own access with no append. The appendProd factory is
        // partially applied with argument index 2 set to this statement's location, leaving a
        // two-argument combining function for foldr1.
        return Pnull.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_124_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid)).booleanValue() ? ((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo) : (NExpr)Util.uncheckedCast(Pfoldr1.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)((Decorable)((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_extension_autoattr_appendProd__ON__silver_compiler_modification_collection_Operation)).invokePartial(new int[] {
          2
        }, new Object[] {
          new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }})
        }); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {
          new NodeFactory<NExpr>() {
            // Maps one input element to the expression `name.attr`, where name is the element's
            // elementName wrapped as a base expression and attr is the child wrapped in new(...);
            // node locations again come from this statement.
            public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
              return new Paccess(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PbaseExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PqName.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(originCtx, context))).getAnno_silver_core_location(); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); }})); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(originCtx, context))).getAnno_silver_core_location(); }})); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), PbogusLoc.invoke(originCtx)); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PqNameAttrOccur(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(0))); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(originCtx, context))).getAnno_silver_core_location(); }})); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(originCtx, context))).getAnno_silver_core_location(); }}));
            }
            // Runtime type of the mapping lambda: NamedSignatureElement to Expr.
            public final TypeRep getType() {
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
              }), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
            }
            public final String toString() {
              return "lambda at silver:compiler:extension:autoattr:Monoid.sv:138:10";
            }
          }, context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Monoid_sv_124_2_inputsWithAttr__ON__silver_compiler_extension_autoattr_propagateMonoid)
        }, null); }})));
      }
    };
  }
  
  /**
   * Reflection hook that rebuilds this production from an AST, checking the expected shape before
   * reifying its child and annotation.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateMonoid> {
    @Override
    public PpropagateMonoid reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays, so their lengths must agree.
      assert (annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Rejects a request for any type that does not unify with ProductionStmt.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateMonoid AST.");
      }
      // Exactly one child AST is required.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateMonoid expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {
        "silver:core:location"
      };
      // The names must equal exactly ["silver:core:location"], in that order; any extra or missing
      // annotation is an error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateMonoid expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_attr = null;
      Object a_silver_core_location;
      try {
        // The child is reified as Decorated QName; a failure is rethrown with the production name,
        // child name, child count and index 0.
        c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
        a_silver_core_location = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateMonoid", "attr", 1, 0, e);
      }
      try {
        // The location is reified from annotationASTs[0], which the name check above guarantees is
        // the location entry.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateMonoid", "silver:core:location", e);
      }
      // Uses the origin-less constructor, so the reified node carries no origin information.
      return new PpropagateMonoid(c_attr, a_silver_core_location);
    }
    
    /**
     * Builds the node from already-evaluated arrays without type checks; children[0] must be the
     * attr value and annos[0] the location.
     */
    public PpropagateMonoid constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_attr = children[counter];
      counter++;
      // The counter is reset because children and annotations are indexed independently from zero.
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PpropagateMonoid(c_attr, a_silver_core_location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateMonoid";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Human-readable signature shown for this production by the runtime type information.
      return "top::ProductionStmt ::= attr::PartiallyDecorated QName ";
    }
    
    @Override
    public int getChildCount() {
      return 1;
    }
    
    @Override
    public int getAnnoCount() {
      return 1;
    }
    
    @Override
    public String[] getOccursInh() {
      return PpropagateMonoid.occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      return PpropagateMonoid.childTypes;
    }
    
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PpropagateMonoid.childInheritedAttributes;
    }
  }
  
  /**
   * Single shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PpropagateMonoid> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PpropagateMonoid> getProdleton() {
    return prodleton;
  }
  
  /**
   * Factory for calling the production as a function value: children[0] is attr, annotations[0] is
   * the location, and the origin argument is ignored.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();
  public static final class Factory extends NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpropagateMonoid(children[0], annotations[0]);
    }
    
    public final AppTypeRep getType() {
      // Function type with one positional argument, Decorated QName, and the named `location`
      // argument of type Location, returning ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
        "location"
      }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    
    public final String toString() {
      // Prints as the production's full name.
      return "silver:compiler:extension:autoattr:propagateMonoid";
    }
  }
  
}
