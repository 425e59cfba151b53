/*
 * Represents an expression that refers to a terminal through a qualified name, held as an already
 * decorated QName child. Unlike a forwarding production, it supplies its own attribute equations.
 * initProductionAttributeDefinitions installs them into the static synthesizedAttributes table
 * shared by all instances. Under those equations the unparse is the name's, the free variables are
 * the set holding the name, and typing yields a terminal-id type without changing the
 * substitution. The Java translation is a Terminals.<name>.num() expression, and an error is
 * raised when the enclosing block context does not permit actions. The Prodleton and Factory build
 * instances from an AST or from positional arrays.
 */
package silver.compiler.modification.copper;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PterminalIdReference extends NExpr {
  /**
   * Position of the only child, used by getChild, getChildLazy and every equation that reads the
   * child through the decorated context.
   */
  public static final int i_q = 0;
  

  
  /**
   * The single entry is null here, whereas termPrecsOne lists its QName type name. getType and
   * reify still check against the decorated QName type directly.
   */
  public static final String[] childTypes = { null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_terminalIdReference;
  public static final String[] occurs_local = new String[PterminalIdReference.num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  /**
   * Shared by every instance and filled only by initProductionAttributeDefinitions. Until that
   * method runs, each slot is null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PterminalIdReference.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PterminalIdReference.num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[PterminalIdReference.num_local_attrs];
  
  /**
   * Holds the constructor's value until getChild_q forces it and stores the resulting
   * DecoratedNode back.
   */
  private Object child_q;

  static {
    // Sized by the inherited attributes of QName, because that is the child's nonterminal.
    childInheritedAttributes[i_q] = new common.Lazy[NQName.num_inh_attrs];
  }

  public PterminalIdReference(final NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_q = c_q;
    
  }
  
  public PterminalIdReference(final Object c_q, final Object a_silver_core_location) {
    this(null, c_q, a_silver_core_location);
  }

  /**
   * Casts to DecoratedNode rather than NQName because this child is already decorated. The forced
   * value replaces the field, so later calls reuse it.
   */
  public final common.DecoratedNode getChild_q() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(this.child_q);
    child_q = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_q: return this.getChild_q();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_q: return child_q;
      default: return null;
    }
  }

  

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // With no forward, each attribute has to come from the equations set in
    // initProductionAttributeDefinitions.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Throws whenever it is called, because hasForward reports that this production does not
    // forward.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:terminalIdReference erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PterminalIdReference.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PterminalIdReference.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:copper:terminalIdReference";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Unification is against a DecoratedTypeRep of QName, matching the decorated child. A
      // failure is rethrown as a TraceException naming child 'q'.
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(this.getChild_q()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:modification:copper:terminalIdReference'", e);
    };
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Must run before any of these attributes is looked up, or getSynthesized returns null for their
   * keys. Plain attributes are assigned outright. The two collection attributes get a collection
   * object only when the slot is still empty, and then receive a base value through setBase, so an
   * object already installed in the slot is reused rather than replaced.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval (final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Prints exactly as the child name does, by reading the QName's unparse from the decorated
        // child.
        return ((common.DecoratedNode) context.childDecorated(i_q)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
      }
    };
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
       public final Object eval (final common.DecoratedNode context)  {
         common.OriginContext originCtx = context.originCtx;
         // Free variables form a string-ordered tree set built from a one-element list holding the
         // child's name. For a name foo, the base value is the set {foo}.
         return silver.util.treeset.PfromList.invoke(new common.OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Ord_String(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
           @Override
           public final Object eval() {
             return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_q, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil);
           }
         } ));
       }
    });
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
       public final Object eval (final common.DecoratedNode context)  {
         // The frame inherited attribute is decorated with no extra inherited attributes, only so
         // that permitActions can be read. When that is false, the result is a one-element list
         // with an err; otherwise it is the empty list.
         common.OriginContext originCtx = context.originCtx;
         // Terminal identifiers may only be referenced where the block context permits actions
         return
        !(((Boolean)((common.Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr))).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.modification.copper.Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext))).booleanValue()?silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
         @Override
         public final Object eval() {
           return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
             @Override
             public final Object eval() {
               // The error is placed at this expression's own location, taken by applying new to
               // the context.
               return ((silver.core.Alocation)((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
             }
           }), new common.StringCatter("References to terminal identifiers can only be made in action blocks"));
         }
       }), common.ConsCell.nil):common.ConsCell.nil;
       }
    });
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval (final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Always a terminal-id type, whichever terminal the name resolves to.
        return new silver.compiler.definition.type.PterminalIdType();
      }
    };
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval (final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Concatenates "Terminals.", the Copper name made from the full name in the child's
        // lookupValue, and ".num()". The lookup runs only when the thunk is forced.
        return 
         new common.StringCatter(((common.StringCatter)(new common.StringCatter("Terminals."))), new common.StringCatter(((common.StringCatter)(silver.compiler.definition.concrete_syntax.ast.PmakeCopperName.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
           @Override
           public final Object eval() {
             return ((common.DecoratedNode) ((common.DecoratedNode)(context.childDecorated(i_q))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
           }
         } )))), new common.StringCatter(".num()")));
       }
    };
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval (final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Reads the translation attribute of the same node, so both attributes give the same
        // string.
        return ((common.DecoratedNode)context).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
      }
    };
    synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval (final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The expression adds no type constraints, so the outgoing substitution is the incoming
        // downSubst unchanged.
        return ((common.DecoratedNode)context).inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PterminalIdReference> {
    @Override
    public PterminalIdReference reify(final NAST origAST, common.ConsCell rules, common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Same checks as elsewhere: the result type must unify with Expr, there must be exactly one
      // child AST, and the annotations must be exactly location, in that order.
      assert annotationNames.length == annotationASTs.length;

      int ia_silver_core_location = 0;

      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:terminalIdReference AST.");
      }

      if (childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:terminalIdReference expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] actualAnnotationNames = { "silver:core:location" };
      if (!Arrays.equals(annotationNames, actualAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:terminalIdReference expected " + common.Util.namesToString(actualAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_q = null;
      
      Object a_silver_core_location;
      try {
        // The child is reified as a decorated QName, in line with getType. A failure is reported
        // as child 'q' at index 0 of 1.
        c_q = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);  // "silver:compiler:definition:core:QName"
        a_silver_core_location = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:terminalIdReference", "q", 1, 0, e);
      }

      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);  // "silver:core:Location"
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:terminalIdReference", "silver:core:location", e);
      }

      return new PterminalIdReference(c_q, a_silver_core_location);
    }

    @Override
    public PterminalIdReference constructDirect(final Object[] children, final Object[] annotations) {
      // Children and annotations are indexed separately, so the counter restarts at 0. Only the
      // first entry of each array is read.
      int counter = 0;
      final Object c_q = children[counter];
      counter++;

      counter = 0;
      final Object a_silver_core_location = annotations[counter];
      counter++;

      return new PterminalIdReference(c_q, a_silver_core_location);
    }

    @Override
    public String getName() { return "silver:compiler:modification:copper:terminalIdReference"; }

    @Override
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }

    @Override
    public String getTypeUnparse() { return "top::Expr ::= q::PartiallyDecorated QName "; }

    @Override
    public int getChildCount() { return 1; }

    @Override
    public int getAnnoCount() { return 1; }

    @Override
    public String[] getOccursInh() { return PterminalIdReference.occurs_inh; }

    @Override
    public String[] getChildTypes() { return PterminalIdReference.childTypes; }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return PterminalIdReference.childInheritedAttributes; }
  }
  public static final common.RTTIManager.Prodleton<PterminalIdReference> prodleton = new PterminalIdReference.Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PterminalIdReference> getProdleton() {
    return prodleton;
  }
  public static final class Factory extends common.NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses only the first child and the first annotation and ignores the origin context.
      return new PterminalIdReference(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The same curried shape as the constructor: a decorated QName, then Location, producing
      // Expr, with the annotation name location recorded.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { "location" }), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() { return "silver:compiler:modification:copper:terminalIdReference"; }
  }
  public static final common.NodeFactory<NExpr> factory = new Factory();
}
