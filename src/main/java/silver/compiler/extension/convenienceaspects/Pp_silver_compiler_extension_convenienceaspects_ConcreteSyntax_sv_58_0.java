/*
 * Represents one node kind of the ConvAspectLHS nonterminal whose single child, ty, is a TypeExpr
 * that is held unevaluated until first demanded. Static arrays indexed by attribute ids are shared
 * by every instance and hold the Lazy definitions that the get* accessors return.
 * initProductionAttributeDefinitions must run before those accessors are used, because slots it
 * has not filled stay null. The nested Prodleton rebuilds a node from an AST or from a children
 * array, and Factory builds a node from the first element of a children array.
 */
package silver.compiler.extension.convenienceaspects;

import silver.core.NAST;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 extends NConvAspectLHS {
  /**
   * Index of the ty child, used by the getChild switches and as the row index into
   * childInheritedAttributes and childInhContextTypeVars.
   */
  public static final int i_ty = 0;

  public static final String [] childTypes = {"silver:compiler:definition:type:syntax:TypeExpr"};
  /**
   * Local attribute count read from Init; it sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0;
  public static final String [] occurs_local = new String[num_local_attrs];
  /**
   * num_inh_attrs and num_syn_attrs are not declared here, so they come from NConvAspectLHS; these
   * tables therefore have one slot per attribute id of that nonterminal.
   */
  public static final common.Lazy [] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy [] synthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * One row per child; only row i_ty exists because the production has exactly one child.
   */
  public static final common.Lazy [][] childInheritedAttributes = new common.Lazy[1][];

  static {
    // The ty row is sized by TypeExpr's inherited-attribute count, so it is indexed by TypeExpr's
    // attribute ids, not by ConvAspectLHS ids.
    childInheritedAttributes[i_ty] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
  }

  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy [][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the value passed to the constructor, which may be unevaluated, or the NTypeExpr
   * after getChild_ty has forced it.
   */
  private Object ty;
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(final silver.core.NOriginInfo origin, final Object _ty) {
    super();
    this.ty = _ty;
  }
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(final Object _ty) {
    // Builds the node with a null origin.
    this(null, _ty);
  }
  /**
   * Forces the child with Util.demand and writes the result back into ty, so later calls and
   * getChildLazy see the evaluated node; a value that is not an NTypeExpr fails at the cast.
   */
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
    final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(this.ty);
    this.ty = result;
    return result;
  }

  /**
   * Any index other than i_ty returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_ty: return getChild_ty();
      default: return null;
    }
  }
  /**
   * Returns the field as stored, so the result is still unevaluated unless getChild_ty has already
   * run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_ty: return this.ty;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Returns null for any index whose slot initProductionAttributeDefinitions did not assign.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  // production has no forward
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Always throws; callers that check hasForward first never reach this, since it returns false.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 erroneously claimed to forward");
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
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0";
  }
  /**
   * Forces the child and unifies its runtime type with TypeExpr; a unification failure or a
   * SilverException raised while getting the type is wrapped in a TraceException naming child ty.
   * On success the result is always ConvAspectLHS.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_ty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException __se) {
       throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0'", __se);
    }
    return new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
  }


  /**
   * Fills exactly three synthesized slots: aspectType, aspectName and unparse. Because the arrays
   * are static, the definitions apply to every instance.
   */
  static void initProductionAttributeDefinitions() {
    // aspectType is the decorated child turned back into its plain TypeExpr value.
    synthesizedAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((silver.compiler.definition.type.syntax.NTypeExpr) ((common.DecoratedNode)context.childDecorated(0)).undecorate());
      }
    };
    // aspect name is a fresh "__generatedTop_<n>" name located at the child type
    synthesizedAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new common.Lazy() {
      // Pname gets two thunks: the name text, and the location taken from the child.
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.Pname.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Appends the integer from genInt, converted to a string, to the prefix; for example,
            // a genInt result of 7 gives "__generatedTop_7". Each evaluation of this slot calls
            // genInt again.
            return (new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object [] {(new common.StringCatter("__generatedTop_")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return (new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object [] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return (silver.core.PgenInt.invoke(new common.OriginContext(context.undecorate(), null)));
          }
        }
        )}, null));
          }
        }
        )}, null));
          }
        }
        ), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Applies Pnew to the lazily decorated child, casts the result to Alocation and reads
            // its location annotation, so the name points at the type's source position.
            return (common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location();
          }
        }
        ));
      }
    };
    // unparse is the child TypeExpr's own unparse, with nothing added.
    synthesizedAttributes[silver.compiler.extension.convenienceaspects.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((common.DecoratedNode)context.childDecorated(0)).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
  }
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0> {

    @Override
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Each annotation name must be paired with exactly one annotation AST.
      assert annotationNames.length == annotationASTs.length;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
      // The requested result type must unify with ConvAspectLHS; otherwise the error reports both
      // types.
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 AST.");

      // The AST must have exactly one child; for example, two children give "expected 1
      // child(ren), but got 2.".
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 expected 1 child(ren), but got " + childASTs.length + ".");
      // The expected name list is empty, so the AST passes this check only if it has no
      // annotations.
      final String[] expectedAnnotationNames = {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object ty = null;

      try {
        // Reifies the only child as a TypeExpr; a failure is rethrown with the production name,
        // child name ty, child count 1 and index 0.
        ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException __ss) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0", "ty", 1, 0, __ss);
      }

      // Uses the constructor without an origin.
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(ty);
    }

    @Override
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 constructDirect(final Object[] children, final Object[] annos) {
      // Only children[0] is read; annos is ignored.
      int counter = 0;
      final Object ty = children[counter]; counter++;
      counter = 0;
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(ty);
    }

    public String getName() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0";
    }

    public common.RTTIManager.Nonterminalton<NConvAspectLHS> getNonterminalton() {
      return NConvAspectLHS.nonterminalton;
    }

    /**
     * Signature text for this production: a ConvAspectLHS built from one TypeExpr child named ty.
     */
    public String getTypeUnparse() {return " => top::ConvAspectLHS ::= ty::TypeExpr ";
    }

    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {return occurs_inh;}

    public String[] getChildTypes() {return childTypes;}

    public common.Lazy[][] getChildInheritedAttributes() {return childInheritedAttributes;}

  }

  /**
   * A single Prodleton shared by all instances and returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0> prodleton = new Prodleton();

  public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0> getProdleton() {
    return prodleton;
  }
  /**
   * Builds nodes from a positional children array; originCtx and annotations are not used.
   */
  public static final class Factory extends common.NodeFactory<NConvAspectLHS> {

    @Override
    public final NConvAspectLHS invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Passes children[0] through as is, so the child stays unevaluated until getChild_ty demands
      // it.
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes the constructor as a function of arity 1 applied to TypeExpr that yields
      // ConvAspectLHS.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0";
    }
  }
  public static final common.NodeFactory<NConvAspectLHS> factory = new Factory();

}
