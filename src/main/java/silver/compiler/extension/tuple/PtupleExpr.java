/*
 * Defines the runtime node for the tupleExpr production, an Expr built from a left paren token, a
 * TupleList and a right paren token. Children are held possibly unevaluated, forced on first
 * access, then cached in place. The node forwards to the translation attribute of its decorated
 * TupleList child. Its own unparse and typerep equations replace the forward's;
 * initProductionAttributeDefinitions installs them in static tables that every instance shares.
 * The nested Prodleton and Factory rebuild a node from an AST or from positional argument arrays.
 */
package silver.compiler.extension.tuple;

import common.RTTIManager;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

/** Production {@code tupleExpr}: top::Expr ::= '(' tl::TupleList ')' */

public final class PtupleExpr extends NExpr {
  /**
   * Child slot indices: lparen is 0, tl is 1 and rparen is 2. getChild, getChildLazy,
   * childInheritedAttributes and the childDecorated(1) call in evalForward all rely on this order.
   */
  public static final int i__G_2 = 0;
  public static final int i_tl = 1;
  public static final int i__G_0 = 2;
  /**
   * Entries line up with the slot indices; the two token slots hold null rather than a nonterminal
   * name.
   */
  public static final String[] childTypes = {null, "silver:compiler:extension:tuple:TupleList", null};
  /**
   * The local attribute count comes from the Init class, and occurs_local, localAttributes and the
   * local inherited tables are all sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleExpr;
  public static final String[] occurs_local = new String[PtupleExpr.num_local_attrs];

  /**
   * These attribute tables are static, so every tupleExpr node shares the same equations; a slot
   * stays null until something assigns it.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * The outer array has one slot per child. The static block gives a table only to tl, sized for
   * TupleList's inherited attributes, and leaves the token slots null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  static {childInheritedAttributes[i_tl] = new common.Lazy[NTupleList.num_inh_attrs];}
  public static final common.Lazy[] localAttributes = new common.Lazy[PtupleExpr.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PtupleExpr.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PtupleExpr.num_local_attrs];

  /**
   * Each child field first holds whatever was passed in, possibly a thunk, and its getter
   * overwrites it with the forced value.
   */
  private Object childLparen;
  private Object childTl;
  private Object childRparen;

  /**
   * The origin argument is not stored. link goes to the NExpr superclass, and Factory and
   * Prodleton pass the location annotation value here.
   */
  public PtupleExpr(final NOriginInfo origin, final Object lparen, final Object tl, final Object rparen, final Object link) {
    super(link);
    childLparen = lparen;
    childTl = tl;
    childRparen = rparen;
  }
  public PtupleExpr(final Object lparen, final Object tl, final Object rparen, final Object link) {
    this(null, lparen, tl, rparen, link);
  }

  @SuppressWarnings("unchecked")
  public final silver.compiler.definition.core.TLParen_t getChild__G_2() {
    // demand forces the stored value if it is lazy. Writing the result back means later calls skip
    // re-evaluation, and the cast assumes the child really is an LParen token.
    final Object undecedChild = common.Util.demand(childLparen);
    childLparen = undecedChild;
    return (silver.compiler.definition.core.TLParen_t)undecedChild;
  }

  @SuppressWarnings("unchecked")
  public final silver.compiler.extension.tuple.NTupleList getChild_tl() {
    final Object undecedChild = common.Util.demand(childTl);
    childTl = undecedChild;
    return (silver.compiler.extension.tuple.NTupleList)undecedChild;
  }

  @SuppressWarnings("unchecked")
  public final silver.compiler.definition.core.TRParen_t getChild__G_0() {
    final Object undecedChild = common.Util.demand(childRparen);
    childRparen = undecedChild;
    return (silver.compiler.definition.core.TRParen_t)undecedChild;
  }

  /**
   * Forces the requested child; any index outside 0 to 2 yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case i__G_2:
      return getChild__G_2();
    case i_tl:
      return getChild_tl();
    case i__G_0:
      return getChild__G_0();
    default:
      return null;
    }
  }

  /**
   * Unlike getChild, returns the stored field as is, so a child that was never demanded comes back
   * unevaluated.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i__G_2:
      return childLparen;
    case i_tl:
      return childTl;
    case i__G_0:
      return childRparen;
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
      return PtupleExpr.synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
      return PtupleExpr.localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PtupleExpr.childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    return (common.Node)context.childDecorated(1).synthesized(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList);
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return PtupleExpr.forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return PtupleExpr.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }


  @Override
  public String getName() {
    return "silver:compiler:extension:tuple:tupleExpr";
  }


  @Override
  public final common.TypeRep getType() {
    // Each child's runtime type is unified with its declared type, in the order lparen, tl,
    // rparen. A mismatch raises SilverInternalError, which is wrapped with the failing child's
    // name so the trace points at it.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:tuple:tupleExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:tuple:TupleList"), common.Reflection.getType(this.getChild_tl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:tuple:tupleExpr'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:tuple:tupleExpr'", e);
    }
  
      // Reached only if all three unifications succeed; the production's type is plain Expr with
      // no type variables.
      return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Fills the unparse and typerep slots of the shared synthesized table; getSynthesized returns
   * null for them until this has run.
   */
  static void initProductionAttributeDefinitions() {
    // Builds "(" ++ (tl.unparse ++ ")") with the inner append wrapped in a Thunk, so tl's unparse
    // is demanded only when the string is forced. If tl unparses as 1, 2, the result is (1, 2).
    PtupleExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;
      // unparse: "(" ++ tl.unparse ++ ")"
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
          new common.OriginContext(context.undecorate(), null),
          new Object[] {
            new common.StringCatter("("),
            new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                  new common.OriginContext(context.undecorate(), null),
                  new Object[] {
                    context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.extension.tuple.Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList),
                    new common.StringCatter(")")
                  }, null);
              }
            })
          }, null);
      }
    };

    // Replaces the forward's typerep. It applies the forward's upSubst to the forward's typerep,
    // decorates the substituted Type in this node's context, reads its tupleElems and wraps them
    // in a new tupleType.
    PtupleExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {final common.OriginContext originCtx = context.originCtx;
      // typerep: tupleType(performSubstitution(forward.typerep, forward.upSubst).tupleElems)
        return new silver.compiler.extension.tuple.PtupleType(
          new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return ((common.Decorable)silver.compiler.definition.type.PperformSubstitution.invoke(
                new common.OriginContext(context.undecorate(), null),
                new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Both inputs come from the forward, so forcing this thunk builds and
                    // decorates the forward tree first.
                    return context.forward().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
                  }
                }),
                new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return context.forward().synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
                  }
                }))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.extension.tuple.Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type);
            }
          }));
      }
    };
  }

  /* Singleton members */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtupleExpr> {
    @Override
    public PtupleExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annNames, final NAST[] annASTs) {
      // Annotation names and ASTs are matched by position, so the two arrays must have equal
      // length.
      assert annNames.length == annASTs.length;
      int ai;
      Object l;
      Object child_lparen = null;
      Object child_tl = null;
      Object child_rparen = null;
      
      // The requested result type must unify with Expr; otherwise the AST is rejected before any
      // child is examined.
      final common.TypeRep _givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!common.TypeRep.unify(resultType, _givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + _givenType.toString() + " production silver:compiler:extension:tuple:tupleExpr AST.");
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:tupleExpr expected 3 child(ren), but got " + childASTs.length + ".");
      } // end children length check
      final String[] tempAnnNames = {"silver:core:location"};
      // Exactly one annotation, location, is accepted; Arrays.equals also rejects extra, missing
      // or reordered names.
      if(!java.util.Arrays.equals(annNames, tempAnnNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:tuple:tupleExpr expected " + common.Util.namesToString(tempAnnNames, "no") + " annotation(s), but got " + common.Util.namesToString(annNames, "none") + ".");
      }
      
    try {
  
      // Children are reified in AST order against their declared types. A failure is rethrown with
      // the child's name, the child count 3 and the child's index.
      child_lparen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
  
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:tupleExpr", "_G_2", 3, 0, e);
    } // end try/catch
  
     
    try {
  
      child_tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:tuple:TupleList"), childASTs[1]);
  
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:tupleExpr", "tl", 3, 1, e);
    } // end try/catch
  
     
    try {
  
      child_rparen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
  
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:tupleExpr", "_G_0", 3, 2, e);
    } // end try/catch
  
    // collect annotations in same order from annNames
    
    ai = 0;
    l = null;
    // access annotation asts at annASTs[ai]
    try {
      // The single annotation sits at index 0 and must reify as a Location; it becomes the link
      // argument of the constructor.
      l = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annASTs[ai]);
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:tuple:tupleExpr", "silver:core:location", e);
    }
    
    // collect all children and annotations and return
    final PtupleExpr prod = new PtupleExpr(child_lparen, child_tl, child_rparen, l);
  
    return prod;
  }

    @Override
    public PtupleExpr constructDirect(final Object[] args, final Object[] anns) {
      
      // args is read by position as lparen, tl, rparen, and anns as location. There is no length
      // check, so arrays that are too short throw ArrayIndexOutOfBoundsException.
      int i = 0;
      
      // collect all children in order
      
      final Object child_lparen = args[i];
      i++;
      final Object child_tl = args[i];
      i++;
      final Object child_rparen = args[i];
      i++;
      
      // collect all annotations in order
      
      i = 0;
      final Object l = anns[i];
      i++;
      
      return new PtupleExpr(child_lparen, child_tl, child_rparen, l);

    }

    public String getName() {
      return "silver:compiler:extension:tuple:tupleExpr";
    }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Expr ::= '(' tl::TupleList ')' ";
    }

    public int getChildCount() {
      // These counts match what reify enforces: 3 children and 1 annotation.
      return 3;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return PtupleExpr.occurs_inh;
    }

    public String[] getChildTypes() {
      return PtupleExpr.childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return PtupleExpr.childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PtupleExpr> getProdleton() { return prodleton; }

  /**
   * These are single shared instances; getProdleton hands the same prodleton to every node.
   */
  public static final common.RTTIManager.Prodleton<PtupleExpr> prodleton = new Prodleton();
  public static final common.NodeFactory<NExpr> factory = new Factory();

  /** Factory to allow generically constructing instances. */
  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() {}

    @Override
    public final NExpr invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
      // Reads its arrays by position, like constructDirect; the origin parameter is not passed on
      // to the constructor.
      return new PtupleExpr(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Builds the type as a curried application. A function type with 3 parameters and a location
      // annotation is applied in turn to LParen_t, TupleList, RParen_t, Location and finally the
      // result type Expr.
      return new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:extension:tuple:TupleList")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() { return "silver:compiler:extension:tuple:tupleExpr"; };
  }
}
