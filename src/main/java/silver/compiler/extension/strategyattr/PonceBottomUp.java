/*
 * Represents the strategy expression onceBottomUp(s) as a tree node with one StrategyExpr child
 * and the annotations genName and location, and gives it meaning only by forwarding. evalForward
 * builds a rec combinator from thunks that are evaluated only on demand. Its bound name comes from
 * the local recVarName, and its body is a choice between a one traversal of a reference to that
 * same name and the child s. initProductionAttributeDefinitions must install the recVarName local
 * before any forward is evaluated, because both the binder and the reference read that slot. The
 * nested Prodleton and Factory build instances from reified ASTs, raw arrays or curried calls,
 * always taking the child, then genName, then location.
 */
package silver.compiler.extension.strategyattr;

/**
 * Static fields are shared by every instance and hold the per-production attribute tables; only
 * the child slot belongs to each node.
 */
public final class PonceBottomUp extends NStrategyExpr {

  /**
   * Index of child s in the child tables; evalForward uses it to fetch the decorated child that
   * becomes the second alternative of the choice.
   */
  public static final int i_s = 0;
  /**
   * One entry per child, in child order; getChildTypes hands this array out as is.
   */
  public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr", };
  // Actual number of local attributes needed
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_onceBottomUp;
  /**
   * Created with one null slot per local; getNameOfLocalAttr reads it with the same keys that
   * localAttributes uses.
   */
  public static final String[] occurs_local = new String[PonceBottomUp.num_local_attrs];
  /**
   * Inherited equations given to the forward tree, indexed by inherited attribute number; every
   * slot starts null here.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
  /**
   * Synthesized equations of this production, indexed by attribute number; getSynthesized returns
   * the slot itself, which is null where no equation has been set.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * The outer index is the child number, and this production has exactly one child; the inner
   * index is the inherited attribute supplied to that child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  /**
   * Lazy equations for locals, keyed by local index; the recVarName slot is set by
   * initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[PonceBottomUp.num_local_attrs];
  /**
   * Inherited equations for each local, keyed like localAttributes; the inner arrays start null.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PonceBottomUp.num_local_attrs][];
  /**
   * Parallel to childTypes, with one entry per child.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, };
  /**
   * One entry per local, all zero when created.
   */
  public static final int[] localInhContextTypeVars = new int[PonceBottomUp.num_local_attrs];

  static {
  // Allocates the inner table for child s, sized to hold every inherited attribute of
  // StrategyExpr, so equations can be stored by attribute index before any node exists.
  childInheritedAttributes[0] = new common.Lazy[NStrategyExpr.num_inh_attrs];
  }
  /**
   * Holds child s, possibly as an unevaluated thunk at first and, once getChild_s has run, as the
   * forced NStrategyExpr.
   */
  private Object child_s;
  /**
   * Shared reflection descriptor, returned by getProdleton and used for reify and constructDirect.
   */
  public static final common.RTTIManager.Prodleton<PonceBottomUp> prodleton = new Prodleton();
  /**
   * Shared factory that builds this node from positional children and annotations.
   */
  public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

  /**
   * The origin argument is accepted but not stored by this constructor; genName and location go to
   * the superclass as the two annotations.
   */
  public PonceBottomUp(final silver.core.NOriginInfo origin, final Object s, final Object genName, final Object location) {
    super(genName, location);

    this.child_s = s;

  }

  /**
   * Same as the four-argument form with a null origin; Prodleton and Factory both build nodes
   * through this constructor.
   */
  public PonceBottomUp(final Object s, final Object genName, final Object location) {
    this(null, s, genName, location);
  }

  /**
   * Forces child s on first access via Util.demand and writes the result back into child_s, so
   * later calls return the cached node without forcing again. The cast throws ClassCastException
   * if the forced value is not an NStrategyExpr.
   */
  public final NStrategyExpr getChild_s() {
    NStrategyExpr result = (NStrategyExpr)common.Util.demand(child_s);
    child_s = result;
    return result;
  }

  /**
   * Index 0 forces and returns s via getChild_s; any other index returns null rather than
   * throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_s();
    }
    return null;
  }

  /**
   * Unlike getChild, returns child_s exactly as stored, which may still be an unforced thunk if
   * getChild_s has not run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_s;
    }
    return null;
  }

  /**
   * Must agree with the length of childTypes, with Prodleton.getChildCount and with the single
   * slot of childInheritedAttributes.
   */
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Reads the shared static table directly; an index at or past num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * key is a local index as used by localAttributes; the returned inner array may be null.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * key is a child index; only 0 is valid for this production.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Always true, so attributes without an equation here are taken from the tree that evalForward
   * builds.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds the forward tree rec(n, choice(one(ref(n)), s)), where n is the recVarName local. Every
   * argument is wrapped in a Thunk, so none of the code below runs until the receiving production
   * asks for it. Each node gets a genName derived from this node's genName: the rec and the choice
   * reuse it unchanged, the one traversal appends "_left" and the reference appends
   * "_left_one_arg". The location arguments are fixed Ploc values naming StrategyUtils.sv, not
   * this node's location annotation.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return new silver.compiler.extension.strategyattr.PrecComb(
                       
                       new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                       // First argument of PrecComb, the bound name, made from recVarName.
                       public final Object eval() {
                       
                       // Reads recVarName lazily with localAsIsLazy instead of forcing it here.
                       // The reference built further down reads the same local slot, and that
                       // shared slot is what ties the reference to this binder.
                       return silver.compiler.metatranslation.PmakeName.invoke(
                         new common.OriginContext(context.undecorate(), null),
                                              context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_147_2_recVarName__ON__silver_compiler_extension_strategyattr_onceBottomUp),
                                            
                         
                                              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                              
                                              // Fixed location for the bound name, identical for
                                              // every onceBottomUp node.
                                              return new silver.core.Ploc(
                                                       
                                                       new common.StringCatter("StrategyUtils.sv"),
                                                       
                                                       Integer.valueOf(
                                                         150),
                                                       
                                                       Integer.valueOf(
                                                         10),
                                                       
                                                       Integer.valueOf(
                                                         150),
                                                       
                                                       Integer.valueOf(
                                                         27),
                                                       
                                                       Integer.valueOf(
                                                         4238),
                                                       
                                                       Integer.valueOf(
                                                         4255)
                                                      );
                                              }}));
                       }}),
                       
                       new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                       // Second argument of PrecComb, the recursion body.
                       public final Object eval() {
                       
                       // The choice takes its arguments in this order: the one-traversal
                       // alternative, then child s taken decorated from this context and
                       // undecorated by transformUndecorate, then its genName, then a fixed
                       // location.
                       return new silver.compiler.extension.strategyattr.Pchoice(
                                          
                                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                          
                                          // One traversal whose inner strategy is a reference back
                                          // to the name bound by the enclosing PrecComb.
                                          return new silver.compiler.extension.strategyattr.PoneTraversal(
                                                             
                                                             new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                             public final Object eval() {
                                                             
                                                             // The reference node takes a qualified name built
                                                             // from the same recVarName local, then genName plus
                                                             // "_left_one_arg", then a fixed location.
                                                             return new silver.compiler.extension.strategyattr.PnameRef(
                                                                                
                                                                                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                                public final Object eval() {
                                                                                
                                                                                // makeQName receives the local lazily, just as
                                                                                // makeName does above, so the binder and the
                                                                                // reference are built from the same local attribute
                                                                                // of this decorated node.
                                                                                return silver.compiler.metatranslation.PmakeQName.invoke(
                                                                                  new common.OriginContext(context.undecorate(), null),
                                                                                                                       context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_147_2_recVarName__ON__silver_compiler_extension_strategyattr_onceBottomUp),
                                                                                                                     
                                                                                  
                                                                                                                       new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                                                                       public final Object eval() {
                                                                                                                       
                                                                                                                       return new silver.core.Ploc(
                                                                                                                                
                                                                                                                                new common.StringCatter("StrategyUtils.sv"),
                                                                                                                                
                                                                                                                                Integer.valueOf(
                                                                                                                                  150),
                                                                                                                                
                                                                                                                                Integer.valueOf(
                                                                                                                                  35),
                                                                                                                                
                                                                                                                                Integer.valueOf(
                                                                                                                                  150),
                                                                                                                                
                                                                                                                                Integer.valueOf(
                                                                                                                                  61),
                                                                                                                                
                                                                                                                                Integer.valueOf(
                                                                                                                                  4263),
                                                                                                                                
                                                                                                                                Integer.valueOf(
                                                                                                                                  4289)
                                                                                                                               );
                                                                                                                       }}));
                                                                                }}),
                                                                
                                                                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                public final Object eval() {
                                                                
                                                                // The reference's genName is this node's genName
                                                                // followed by "_left_one_arg"; a genName of "s3"
                                                                // gives "s3_left_one_arg".
                                                                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                                                  new common.OriginContext(context.undecorate(), null),
                                                                  new Object[] { 
                                                                  
                                                                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                  
                                                                  // Reads this node's genName annotation by passing
                                                                  // the context through Pnew and casting the result to
                                                                  // AgenName; the three other genName thunks below do
                                                                  // the same.
                                                                  return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(
                                                                    new common.OriginContext(context.undecorate(), null),
                                                                                                                         context)).getAnno_silver_compiler_extension_strategyattr_genName();
                                                                  }}),
                                                                  
                                                                  new common.StringCatter("_left_one_arg")
                                                                 }, null);
                                                                }}),
                                                
                                                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                
                                                // Fixed location for the reference, the same literal
                                                // values as those given to makeQName above.
                                                return new silver.core.Ploc(
                                                         
                                                         new common.StringCatter("StrategyUtils.sv"),
                                                         
                                                         Integer.valueOf(
                                                           150),
                                                         
                                                         Integer.valueOf(
                                                           35),
                                                         
                                                         Integer.valueOf(
                                                           150),
                                                         
                                                         Integer.valueOf(
                                                           61),
                                                         
                                                         Integer.valueOf(
                                                           4263),
                                                         
                                                         Integer.valueOf(
                                                           4289)
                                                        );
                                                }}));
                                          }}),
                             
                             new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                             public final Object eval() {
                             
                             // The one traversal's genName is this node's genName followed by
                             // "_left", so "s3" becomes "s3_left".
                             return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                               new common.OriginContext(context.undecorate(), null),
                               new Object[] { 
                               
                               new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                               public final Object eval() {
                               
                               return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(
                                 new common.OriginContext(context.undecorate(), null),
                                                                         context)).getAnno_silver_compiler_extension_strategyattr_genName();
                               }}),
                               
                               new common.StringCatter("_left")
                              }, null);
                             }}),
                
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                
                // Fixed location for the one traversal.
                return new silver.core.Ploc(
                         
                         new common.StringCatter("StrategyUtils.sv"),
                         
                         Integer.valueOf(
                           150),
                         
                         Integer.valueOf(
                           31),
                         
                         Integer.valueOf(
                           150),
                         
                         Integer.valueOf(
                           62),
                         
                         Integer.valueOf(
                           4259),
                         
                         Integer.valueOf(
                           4290)
                        );
                }}));
                          }}),
                          
                          common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)),
                          
                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                          
                          // The choice's genName: appending the empty string leaves this node's
                          // genName unchanged, so "s3" stays "s3".
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                            new common.OriginContext(context.undecorate(), null),
                            new Object[] { 
                            
                            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                            
                            return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(
                              new common.OriginContext(context.undecorate(), null),
                                                                      context)).getAnno_silver_compiler_extension_strategyattr_genName();
                            }}),
                            
                            new common.StringCatter("")
                           }, null);
                          }}),
             
             new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
             public final Object eval() {
             
             // Fixed location for the choice.
             return new silver.core.Ploc(
                      
                      new common.StringCatter("StrategyUtils.sv"),
                      
                      Integer.valueOf(
                        150),
                      
                      Integer.valueOf(
                        31),
                      
                      Integer.valueOf(
                        150),
                      
                      Integer.valueOf(
                        82),
                      
                      Integer.valueOf(
                        4259),
                      
                      Integer.valueOf(
                        4310)
                     );
             }}));
               }}),
               
               new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
               public final Object eval() {
               
               // The genName for PrecComb, again this node's genName with "" appended, so the rec
               // and the choice carry the same genName.
               return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                 new common.OriginContext(context.undecorate(), null),
                 new Object[] { 
                 
                 new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                 public final Object eval() {
                 
                 return common.Util.<silver.compiler.extension.strategyattr.AgenName>uncheckedCast(silver.core.Pnew.invoke(
                   new common.OriginContext(context.undecorate(), null),
                                                           context)).getAnno_silver_compiler_extension_strategyattr_genName();
                 }}),
                 
                 new common.StringCatter("")
                }, null);
               }}),
  
  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
  
  // Fixed location for the rec node, the outermost of the four forward nodes.
  return new silver.core.Ploc(
           
           new common.StringCatter("StrategyUtils.sv"),
           
           Integer.valueOf(
             150),
           
           Integer.valueOf(
             6),
           
           Integer.valueOf(
             150),
           
           Integer.valueOf(
             82),
           
           Integer.valueOf(
             4234),
           
           Integer.valueOf(
             4310)
          );
  }}));
  }

  /**
   * Inherited equations for the forward, shared by all instances and indexed by attribute number.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * key is a local index; the recVarName slot stays null until initProductionAttributeDefinitions
   * has run.
   */
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * occurs_local is indexed the same way as localAttributes.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Fully qualified production name, the same string as Prodleton.getName and Factory.toString.
   */
  public String getName() {
    return "silver:compiler:extension:strategyattr:onceBottomUp";
  }

  /**
   * Forces child s and checks that its runtime type unifies with StrategyExpr before returning
   * StrategyExpr. A mismatch raises SilverInternalError, and any SilverException, including one
   * raised while forcing the child, is wrapped in a TraceException that names child s and this
   * production.
   */
  public final common.TypeRep getType() {
    try {
    		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(getChild_s()))) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(
                    "While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:onceBottomUp'",
                    e
        );
    }
  
    // Fixed result type, independent of the child's actual type once the check above has passed.
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Installs the Lazy equation for the recVarName local into localAttributes. It writes a static
   * slot, so one call covers every instance, and it must run before any forward asks for that
   * local.
   */
  static void initProductionAttributeDefinitions() {
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_147_2_recVarName__ON__silver_compiler_extension_strategyattr_onceBottomUp] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
    // Computes "onceBottomUp_" followed by the decimal text of PgenInt's result; if PgenInt
    // returns 42, the name is "onceBottomUp_42". The number is requested when this Lazy is
    // evaluated, not when the node is constructed.
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
            new common.OriginContext(context.undecorate(), null),
            new Object[] { 
            
            new common.StringCatter("onceBottomUp_"),
            
            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
            
            // toString from the ConvertiblePrim Integer instance turns the integer into its text
            // form, and the inner thunk means PgenInt runs only when append needs the value.
            return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(
              new common.OriginContext(context.undecorate(), null),
              new Object[] { 
              
              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
              
              return silver.core.PgenInt.invoke(new common.OriginContext(context.undecorate(), null));
              }})
             }, null);
            }})
           }, null);
      }
    };
  }

  /**
   * Reflection descriptor for this production: it rebuilds nodes from ASTs and exposes the shape
   * data (child count, child types, annotation count) held in the outer class.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PonceBottomUp> {

    /**
     * Validates the AST shape before reifying anything: the requested type must unify with
     * StrategyExpr, there must be exactly one child AST, and the annotation names must match
     * exactly. The child is then reified as StrategyExpr, genName as String and location as
     * Location, and each failure is wrapped in a trace exception naming what was being reified.
     */
    public PonceBottomUp reify(
      final silver.core.NAST origAST,
      final common.ConsCell rules,
      final common.TypeRep resultType,
      final silver.core.NAST[] childASTs,
      final String[] annotationNames,
      final silver.core.NAST[] annotationASTs) {
      // Checked only when assertions are enabled; the code below reads annotationASTs by the same
      // positions as the names it has checked.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_compiler_extension_strategyattr_genName = 0;
      int ia_silver_core_location = 1;

      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:onceBottomUp AST.");
      }

      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:onceBottomUp expected 1 child(ren), but got " + childASTs.length + ".");
      }

      String[] expectedAnnotationNames = new String[] { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
      // Arrays.equals is order-sensitive, so the names must appear as genName then location;
      // reversed order, a missing name or an extra annotation is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:onceBottomUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_s = null;
      try {
        // rules is passed through unchanged to the nested reification of the child.
        c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Wraps the error with the production and child name so the report shows which child
        // failed.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:onceBottomUp", "s", 1, 0, e);
      }

      Object a_silver_compiler_extension_strategyattr_genName = null;
      try {
        // annotationASTs[0] is genName, which the name check above guarantees.
        a_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:onceBottomUp", "silver:compiler:extension:strategyattr:genName", e);
      }

      Object a_silver_core_location = null;
      try {
        // annotationASTs[1] is location, likewise fixed by the name check.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:onceBottomUp", "silver:core:location", e);
      }

      // The reified values go straight to the three-argument constructor, so the origin is null.
      return new PonceBottomUp(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    /**
     * Reads the child and the annotations by position with no length checks; an array that is too
     * short throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public PonceBottomUp constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_s = children[counter];
      counter++;

      // counter restarts at 0 because annotations are numbered separately from children.
      counter = 0;
      Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      Object a_silver_core_location = annos[counter];
      counter++;

      return new PonceBottomUp(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:strategyattr:onceBottomUp";
    }

    /**
     * Links this production back to the StrategyExpr nonterminal descriptor.
     */
    public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    /**
     * Signature of the production as source text, with the single child s.
     */
    public String getTypeUnparse() {
      return "top::StrategyExpr ::= s::StrategyExpr ";
    }

    /**
     * The child count of 1 and the annotation count of 2 must match the checks in reify and the
     * constructor arguments.
     */
    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 2;
    }

    public String[] getOccursInh() {
      return PonceBottomUp.occurs_inh;
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes it for every
     * instance.
     */
    public String[] getChildTypes() {
      return PonceBottomUp.childTypes;
    }

    /**
     * Also returns the shared static table itself rather than a copy.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return PonceBottomUp.childInheritedAttributes;
    }
  }

  /**
   * Instance-level access to the shared static descriptor.
   */
  public common.RTTIManager.Prodleton<PonceBottomUp> getProdleton() {
    return prodleton;
  }

  /**
   * Builds nodes from positional arrays where the production is called generically.
   */
  public static final class Factory extends common.NodeFactory<NStrategyExpr> {

    public Factory() {}

    /**
     * originCtx is not used; children[0] is s, annotations[0] is genName and annotations[1] is
     * location, with no length checks.
     */
    public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {

      return new PonceBottomUp(children[0], annotations[0], annotations[1]);
    }

    /**
     * Curried type of the production as a function: FunctionTypeRep carries the annotation names
     * genName and location, and the nested applications then supply StrategyExpr, String and
     * Location in that order, with StrategyExpr last as the result.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { "genName","location" }), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    /**
     * Same production name as getName.
     */
    public final String toString() {
      return "silver:compiler:extension:strategyattr:onceBottomUp";
    }
  }
}
