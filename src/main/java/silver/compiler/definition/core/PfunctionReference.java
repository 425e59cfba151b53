/*
 * Defines an Expr production with a single child, checked as a decorated QName, and attaches its
 * attribute equations to static tables shared by every instance. Each instance holds only its
 * child, which stays unforced until getChild_q demands it and caches the result.
 * initProductionAttributeDefinitions fills the synthesized, local and local-inherited tables with
 * Lazy evaluators that read the child's attributes through the DecoratedNode passed at evaluation
 * time. The tables start empty, so that method must run before any node is decorated. The
 * production never forwards, and the nested Prodleton and Factory build instances from ASTs or
 * from child and annotation arrays.
 */
package silver.compiler.definition.core;

import common.CollectionAttribute;
import common.OriginContext;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.type.PperformContextSubstitution;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.util.treeset.PfromList;

// Production
public final class PfunctionReference extends NExpr
{
  /**
   * Index of the only child; getChild, getChildLazy and every attribute equation below address the
   * child through this constant.
   */
  public final static int i_q = 0;
  public final static String[] childTypes = { null };
  /**
   * Count kept in Init; occurs_local, localAttributes, localInheritedAttributes and
   * localInhContextTypeVars are all sized by it, so one local key indexes each of them
   * consistently.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionReference;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static and shared by all instances; only initProductionAttributeDefinitions
   * and the static block write them, and instance methods just read by index.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The child's inherited table is sized by QName's attribute count, because its keys are QName
    // attribute indices, not Expr ones.
    childInheritedAttributes[0] = new common.Lazy[NQName.num_inh_attrs];
  }

  /**
   * Holds the unforced child as passed to the constructor, or the DecoratedNode itself once
   * getChild_q has run.
   */
  private Object child_q;

  /**
   * The origin argument is not stored; only the location annotation reaches the NExpr superclass.
   */
  public PfunctionReference(final NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_q = c_q;
  }

  public PfunctionReference(final Object c_q, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_q, a_silver_core_location);
  }

  public final common.DecoratedNode getChild_q() {
    // Util.demand forces a thunk if needed; writing the result back means later calls skip
    // forcing, and the cast fails if the forced value is not a DecoratedNode.
    final common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(this.child_q);
    this.child_q = result;
    return result;
  }

  /**
   * Index i_q yields the forced child; any other index returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_q:
        return this.getChild_q();
      default:
        return null;
    }
  }

  /**
   * Returns the stored value without forcing it, so it may be either a thunk or an already
   * decorated node.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_q:
        return this.child_q;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public boolean hasForward() {
    return false;
  }

  /**
   * hasForward returns false, so this is reached only if a caller ignores that answer; it always
   * throws.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:functionReference erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:core:functionReference";
  }

  /**
   * Checks that the child's runtime type unifies with decorated QName, wrapping any failure in a
   * TraceException naming child q; when the check passes the result is always the plain Expr type.
   */
  public final common.TypeRep getType() {
    try {
      final boolean unifyRes_expectType0 = common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(this.getChild_q()));
      if(!unifyRes_expectType0) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:functionReference'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    // The expression unparses exactly as its QName child does.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
      }
    };

    // freeVars is a collection attribute whose slot may already hold a CAfreeVars; the null check
    // keeps that existing object, so setBase below only sets this production's base value on it.
    if(synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }

    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The base value is a tree set, ordered by the String Ord instance, built from a
        // one-element list holding the child's name; for a child named f the result is the set
        // {f}. The list sits in a thunk, so the name is demanded only when the set needs it.
        return PfromList.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Ord_String(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_q, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil);
          }
        }));
      }
    });

    // Local typeScheme: decorates nothing new, just reads the child's lookupValue node and takes
    // its typeScheme.
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_functionReference] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((common.DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
      }
    };

    // The expression's type is the typerep of the PolyType held in the typeScheme local.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_functionReference).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      }
    };

    // Local contexts: takes the typeScheme's contexts, maps performContextSubstitution over them
    // with finalSubst bound at argument index 1, and folds the mapped list with the global
    // foldContexts function.
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_functionReference] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((common.NodeFactory<Object>)Util.<common.NodeFactory<Object>>uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new OriginContext(context.undecorate(), null), new Object[] {
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Partial application supplies only finalSubst; the other argument is left
                    // open for map to fill with each context in turn.
                    return PperformContextSubstitution.factory.invokePartial(new int[] { 1 }, new Object[] {
                      context.contextInheritedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr)
                    });
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_functionReference).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
                  }
                })
              }, null);
            }
          })
        }, null);
      }
    };

    // The contexts local is decorated with the env this Expr itself inherits, so context lookup
    // sees the same environment as the expression.
    localInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_functionReference][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionReference> {
    /**
     * Rebuilds a node from an AST: the result type must unify with Expr, there must be exactly one
     * child AST, and the annotation names must equal the single location name in order. Then the
     * child is reified as decorated QName and the annotation as Location, each failure wrapped in
     * a trace exception naming the child or annotation.
     */
    public PfunctionReference reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled; otherwise the names check below still catches a
      // mismatch in count.
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_core_location = 0;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:functionReference AST.");
      }

      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionReference expected 1 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {
        "silver:core:location"
      };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:functionReference expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_q = null;
      Object a_silver_core_location = null;

      try {
        c_q = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[i_q]);
      } catch(common.exceptions.SilverException cause) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:functionReference", "q", 1, i_q, cause);
      }

      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(common.exceptions.SilverException cause) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:functionReference", "silver:core:location", cause);
      }

      return new PfunctionReference(c_q, a_silver_core_location);
    }


    /**
     * Takes the first element of each array; counter restarts at 0 because annotations are indexed
     * separately from children. Empty arrays throw an index exception, and extra elements are
     * ignored.
     */
    public PfunctionReference constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_q = children[counter];
      counter++;

      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;

      return new PfunctionReference(c_q, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:definition:core:functionReference";
    }

    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    public String getTypeUnparse() {
      // Human-readable signature reported for this production; it must agree with getType in
      // Factory and the checks in reify.
      return "top::Expr ::= q::PartiallyDecorated QName ";
    }

    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return NExpr.occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public common.RTTIManager.Prodleton<PfunctionReference> getProdleton() {
    return prodleton;
  }

  /**
   * Single Prodleton shared by every instance through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PfunctionReference> prodleton = new Prodleton();

  public static final common.NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExpr> {
    /**
     * originCtx is ignored; the child and the location annotation are read from index 0 of their
     * arrays, as in constructDirect.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      final Object local_q = children[0];
      final Object anno_silver_core_location = annotations[0];

      return new PfunctionReference(local_q, anno_silver_core_location);
    }

    public final common.AppTypeRep getType() {
      // Curried type: the function rep is applied first to decorated QName, then to Location for
      // the location annotation, and yields Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    public final String toString() {
      return "silver:compiler:definition:core:functionReference";
    }
  }
}
