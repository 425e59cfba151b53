/*
 * Models an expression that names a parser attribute through a single partially decorated QName
 * child plus a location annotation. Attribute equations are shared by every node of this
 * production, kept in static Lazy tables that initProductionAttributeDefinitions fills and that
 * instances read by index through getSynthesized, getLocal and the inherited-attribute getters.
 * The equations copy the child's unparse, report the name as a free variable, flag use outside
 * action blocks, take the type from the name lookup, and emit a Java expression that fails at run
 * time when the attribute is still null. Prodleton rebuilds nodes from reflected ASTs after
 * checking their shape, while Factory and constructDirect build them from plain argument arrays.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.concrete_syntax.ast.PmakeCopperName;
import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.core.Alocation;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.util.treeset.PfromList;

public final class PparserAttributeReference extends NExpr {
  /**
   * Index of the q child, matching case 0 in getChild and getChildLazy.
   */
  public static final int i_q = 0;
  public static final String[] childTypes = {null};
  /**
   * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, so
   * every local key must be below this count.
   */
  public static final int num_local_attrs = silver.compiler.modification.copper.Init.count_local__ON__silver_compiler_modification_copper_parserAttributeReference;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so equations are stored once per production and shared by all its
   * nodes; each slot stays null until an equation is assigned.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Outer length 1 gives one row per child; the static block below sizes row 0 by QName's
   * inherited attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];;
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
  }
  /**
   * Starts as whatever the constructor received and is overwritten with the demanded DecoratedNode
   * by getChild_q, so getChildLazy returns the evaluated node once getChild_q has run.
   */
  private Object child_q;
  public static final RTTIManager.Prodleton<PparserAttributeReference> prodleton = new Prodleton();
  public static final NodeFactory<NExpr> factory = new Factory();

  /**
   * The origin argument is accepted but not stored; only the location reaches the superclass.
   */
  public PparserAttributeReference(final NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
    super(a_silver_core_location);

    this.child_q = c_q;
  }
  /**
   * Same as the three-argument constructor, with a null origin.
   */
  public PparserAttributeReference(final Object c_q, final Object a_silver_core_location) {
    this(null, c_q, a_silver_core_location);
  }
  /**
   * Forces the child and caches the result in child_q, so later calls work on the stored node; the
   * cast assumes the child evaluates to a decorated node.
   */
  public final DecoratedNode getChild_q() {
    final DecoratedNode result = (DecoratedNode)Util.demand(this.child_q);
    this.child_q = result;
    return result;
  }
  
  
  /**
   * Any index other than 0 yields null rather than throwing.
   */
  @Override
  public final Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_q();
      default: return null;
    }
  }
  
  @Override
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_q;
      default: return null;
    }
  }
  
  
  /**
   * Kept at 1 to agree with the single row of childInheritedAttributes and with getChildCount in
   * Prodleton.
   */
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  
  
  /**
   * Returns null for an attribute with no equation in this production.
   */
  @Override
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * With no forward, evalForward must not be reached; it throws if it is.
   */
  @Override
  public final boolean hasForward() {
    return false;
  }
  
  
  @Override
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:copper:parserAttributeReference erroneously claimed to forward");
  }

  
  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public final Lazy getLocal(final int key) {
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

  
  
  
  
  
  
  @Override
  public final String getName() { return "silver:compiler:modification:copper:parserAttributeReference"; }

  /**
   * Checks that the child's run-time type unifies with Decorated QName, rethrowing any
   * SilverException as a TraceException that names child q, and then reports the node type as
   * Expr.
   */
  @Override
  public final TypeRep getType() {
  
    try {
      if(!TypeRep.unify(
        /*       expected  */ new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")),
        /* actual in tree */ Reflection.getType(this.getChild_q())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:modification:copper:parserAttributeReference'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  @SuppressWarnings("all")
  static void initProductionAttributeDefinitions() { {
    // Unparse is exactly the child's unparse, with nothing added around it.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
    }};


    // freeVars is a collection attribute, so the CAfreeVars slot is created only if empty and this
    // production then sets its base value; a child named x gives a base set built from the
    // one-element list [x], ordered with the String Ord instance.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null)
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return PfromList.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Ord_String(), new Thunk(new Thunk.Evaluable() { public final Object eval() {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
      }}));
    }});


    // errors is handled like freeVars: the slot is created only when empty and this production
    // supplies its base value.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null)
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Decorates the inherited frame and reads permitActions; when it is false the base is a
      // one-element list holding the error, otherwise the empty list, so references inside action
      // blocks add no error.
      return !((Boolean)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext)).booleanValue()? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
        return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable() { public final Object eval() {
          // The error's location is read from the location annotation of the term that Pnew
          // returns for this node.
          return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
        }}), new StringCatter("References to parser attributes can only be made in action blocks"));
      }}), ConsCell.nil) : ConsCell.nil;
    }});


    // Type is the monoType of the decorated type scheme that the child's lookupValue carries.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return ((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
    }};


    // With N the Copper name built from the lookup's fullName, T the transType of this node's
    // typerep and n the child's name, the result is (N == null?
    // (T)common.Util.error("Uninitialized parser attribute n") : N), so a read before assignment
    // raises an error instead of yielding null.
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new StringCatter(new StringCatter("("), new StringCatter(PmakeCopperName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
        // PmakeCopperName is invoked twice with separate thunks over the same fullName, once for
        // the null test and once for the returned value.
        return ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }})), new StringCatter(new StringCatter(" == null? ("), new StringCatter(((StringCatter)((Decorable)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type)), new StringCatter(new StringCatter(")common.Util.error(\"Uninitialized parser attribute "), new StringCatter(((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)), new StringCatter(new StringCatter("\") : "), new StringCatter(PmakeCopperName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
        return ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }})), new StringCatter(")")))))))));
    }};


    // lazyTranslation is the same string as translation.
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
    }};


    // Passes downSubst through unchanged, so this expression adds no type constraints.
    synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }};

  }}
  
  public static final class Prodleton extends RTTIManager.Prodleton<PparserAttributeReference> {
    /**
     * Rebuilds a node from a reflected AST: it checks the result type, the child count and the
     * annotation names, then reifies the child and the annotation separately so that each failure
     * carries its own trace exception.
     */
    @Override public final PparserAttributeReference reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      { final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
        // Fails unless the requested result type unifies with Expr.
        if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserAttributeReference AST."); }
      { if(childASTs.length != 1) throw new SilverError("Production silver:compiler:modification:copper:parserAttributeReference expected 1 child(ren), but got " + childASTs.length + ".");
        { final String[] expectedAnnotationNames = {"silver:core:location"};
          // The names must equal ["silver:core:location"] exactly, so a missing, extra or misnamed
          // annotation is rejected before annotationASTs[0] is read.
          if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:modification:copper:parserAttributeReference expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); } 
      }
      Object c_q = null;
      Object a_silver_core_location;
      try {
        // The child is reified as Decorated QName, matching the check in getType.
        c_q =
          Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);   
          
        a_silver_core_location = null;
      } catch(final SilverException e) {
        // The arguments identify the production, child q, the child count 1 and index 0.
        throw new ChildReifyTraceException("silver:compiler:modification:copper:parserAttributeReference", "q", 1, 0, e);
      }
      {
        try {
          // Indexing slot 0 is valid because the name check above guarantees exactly one
          // annotation.
          a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        } catch(final SilverException e) {
          throw new AnnotationReifyTraceException("silver:compiler:modification:copper:parserAttributeReference", "silver:core:location", e);
        }
        
      }
      return new PparserAttributeReference(c_q, a_silver_core_location);
    }

    /**
     * Children and annotations are separate arrays, each read from index 0, so the counter resets
     * between them; the array lengths are not checked.
     */
    @Override public final PparserAttributeReference constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_q = children[counter];
        counter += 1;
        counter = 0;
      final Object a_silver_core_location = annos[counter];
        counter += 1;
      return new PparserAttributeReference(c_q, a_silver_core_location);
    }

    @Override
    public final String getName() {
      return "silver:compiler:modification:copper:parserAttributeReference";
    }

    @Override
    public final RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public final String getTypeUnparse() {
      // Matches the types used by reify and Factory.getType: one decorated QName child producing
      // an Expr.
      return "top::Expr ::= q::PartiallyDecorated QName ";
    }
    @Override
    public final int getChildCount() {
      return 1;
    }
    @Override
    public final int getAnnoCount() {
      return 1;
    }
    @Override
    public final String[] getOccursInh() {
      // occurs_inh is not declared in this class, so it resolves to a static field inherited from
      // a supertype.
      return PparserAttributeReference.occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return PparserAttributeReference.childTypes;
    }

    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return PparserAttributeReference.childInheritedAttributes;
    }
  }

  @Override
  public final RTTIManager.Prodleton<PparserAttributeReference> getProdleton() {
    return PparserAttributeReference.prodleton;
  }

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PparserAttributeReference(children[0], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A curried function type with one positional parameter and the named location parameter:
      // applied to Decorated QName and then to Location, it yields Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:modification:copper:parserAttributeReference";
    }
  }
}
