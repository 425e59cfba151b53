/*
 * Represents one cons cell of a comma-separated list of production names: a head name, the comma
 * token, and the rest of the list. Children are held as possibly unevaluated objects and are
 * forced and cached on first access. Attribute equations live in static tables shared by every
 * instance; `initProductionAttributeDefinitions` fills them, and each equation receives its node
 * through the `DecoratedNode` context. The equations rebuild the source text, collect the
 * looked-up full names in order, and gather errors from the name lookup plus an error when the
 * name is not a production. `Prodleton` rebuilds a node from reified ASTs, and `Factory` builds
 * one from argument arrays.
 */
package silver.compiler.extension.autoattr;

import common.CollectionAttribute;
import common.Lazy;

import silver.compiler.definition.core.NQName;
import silver.core.NAST;
import silver.langutil.CAerrors;

public final class PprodNameListCons extends silver.compiler.extension.autoattr.NProdNameList {
  /**
   * Child index of the head name; `getChild` and `getChildLazy` use the same numbering.
   */
  public static final int i_h = 0;
  /**
   * Child index of the comma token between head and tail.
   */
  public static final int i__G_1 = 1;
  /**
   * Child index of the tail list, which is itself a `ProdNameList`.
   */
  public static final int i_t = 2;
  /**
   * Expected type names per child index; the comma token at index 1 has a null entry here.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:extension:autoattr:ProdNameList"};
  /**
   * Number of local attributes on this production, taken from the generated `Init` counts; it
   * sizes every per-local table below.
   */
  public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_prodNameListCons;
  /**
   * Names of local attributes indexed by local key, read back by `getNameOfLocalAttr`.
   */
  public static final String[] occurs_local = new String [PprodNameListCons.num_local_attrs];
  /**
   * Indexed by inherited-attribute index of `ProdNameList`; since `hasForward` returns false this
   * table is only read through `getForwardInheritedAttributes`.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProdNameList.num_inh_attrs];
  /**
   * One equation per synthesized attribute index of `ProdNameList`, shared by all instances; slots
   * stay null until `initProductionAttributeDefinitions` assigns them.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProdNameList.num_syn_attrs];
  /**
   * Outer index is the child index; each inner array holds that child's inherited-attribute
   * equations.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  static {
    // Only the two nonterminal children get inherited-attribute tables; slot 1, the comma token,
    // stays null.
    childInheritedAttributes[0] = new common.Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NProdNameList.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[PprodNameListCons.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PprodNameListCons.num_local_attrs][];
  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PprodNameListCons.num_local_attrs];
  /**
   * Holds either a thunk or an already demanded value; the getter overwrites it with the demanded
   * value.
   */
  private Object child_h;
  private Object child_comma;
  private Object child_t;
/**
 * The location annotation is passed to the superclass; the three children are stored as given,
 * without forcing them.
 */
public PprodNameListCons(final silver.core.NOriginInfo origin, final Object child_h, final Object child_comma, final Object child_t, final Object annoLoc) {
  super(annoLoc);
  this.child_h = child_h;
  this.child_comma = child_comma;
  this.child_t = child_t;
}

/**
 * Builds the node with a null origin.
 */
public PprodNameListCons(final Object child_h, final Object child_comma, final Object child_t, final Object annoLoc) {
  this(null, child_h, child_comma, child_t, annoLoc);
}

/**
 * Forces the head child and stores the result back into the field, so later calls skip evaluation;
 * a value of another type fails at the cast.
 */
public final silver.compiler.definition.core.NQName getChild_h() {
  final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)common.Util.demand(child_h);
  child_h = result;
  return result;
}



/**
 * Same force-and-cache pattern for the comma token.
 */
public final silver.compiler.definition.core.TComma_t getChild__G_1() {
  final silver.compiler.definition.core.TComma_t result = (silver.compiler.definition.core.TComma_t)common.Util.demand(child_comma);
  child_comma = result;
  return result;
}



/**
 * Same force-and-cache pattern for the tail list.
 */
public final NProdNameList getChild_t() {
  final NProdNameList result = (NProdNameList)common.Util.demand(child_t);
  child_t = result;
  return result;
}


/**
 * Returns forced children by index; any index outside 0 to 2 yields null instead of throwing.
 */
public Object getChild(final int index) {
  switch (index) {
    case 0: return getChild_h();
    case 1: return getChild__G_1();
    case 2: return getChild_t();
    default: return null;
  }
}

/**
 * Returns the stored object without forcing it, so the result may still be a thunk if no getter
 * has run yet.
 */
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_h;
    case 1: return child_comma;
    case 2: return child_t;
    default: return null;
  }
}


public final int getNumberOfChildren() {
  return 3;
}


/**
 * Looks the index up in the shared static table; the same `Lazy` serves every node and gets its
 * node only when evaluated with a context.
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

/**
 * This production defines its attributes directly, so `evalForward` is never expected to run and
 * throws if called.
 */
@Override
public boolean hasForward() {
  return false;
}
public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:prodNameListCons erroneously claimed to forward"); }
public common.Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}
public common.Lazy getLocal(final int key) {
  return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

@Override
public String getName() {
  return "silver:compiler:extension:autoattr:prodNameListCons";
}
/**
 * Forces each child in order h, comma, t and unifies its runtime type with the declared one; a
 * failure is wrapped in a `TraceException` naming the child. After all three checks pass, the
 * result type is always `ProdNameList`.
 */
@Override
public final common.TypeRep getType() {
  {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_h()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:autoattr:prodNameListCons'", e);
    }
  }

  {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:autoattr:prodNameListCons'", e);
    }
  }

  {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), common.Reflection.getType(getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:autoattr:prodNameListCons'", e);
    }
  }

  return new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
}
/**
 * Fills the shared synthesized-attribute table with the unparse, names and errors equations; until
 * this runs, `getSynthesized` returns null for those slots.
 */
static void initProductionAttributeDefinitions() {
    // Unparse appends the head's unparse to a thunk of ", " plus the tail's unparse, so the tail
    // is only unparsed when the append needs it. For head "a" and tail "b" the result is "a, b".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] =
        new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
   return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{
      // silver:langutil:unparse attribute
      context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
      
      new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
         return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{
            // constant component
            new common.StringCatter(", "), 
            
            // silver:langutil:unparse attribute
            context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList)}, null);
      }
      }) // end new common.Thunk(new common.Thunk.Evaluable<Object>() { ...
    }, null); // end invoke
  }
  }
;
    // `names` list-appends a one-element list holding the head lookup's `fullName` to the tail's
    // `names`. If the head resolves to "x:p" and the tail gives ["x:q"], the result is ["x:p",
    // "x:q"], keeping source order.
    synthesizedAttributes[Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] =
        new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
   return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.undecorate(), null), new Object[]{
      // silver:core:cons
      new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
         return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), 
            // silver:compiler:definition:env:fullName occurs on silver:compiler:definition:core:QNameLookup
            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
               // Reads `lookupValue` from the decorated head, then `fullName` from that lookup
               // result.
               return ((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
            }
            }), // end new common.Thunk(new common.Thunk.Evaluable<Object>() { ...,
            
            // silver:core:nil
             common.ConsCell.nil);
      }
      }), // end new common.Thunk(new common.Thunk.Evaluable<Object>() { ...
      
      // silver:compiler:definition:core:names attribute
      context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList)}, null); // end invoke
  }
  }
;
    // `errors` is a collection attribute; the first piece added creates its `CAerrors` holder if
    // the slot is still empty, and each piece is appended to it.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) { ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(
        new Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
   // First piece: the errors produced by the head's value lookup, passed through unchanged.
   return 
            // silver:langutil:errors occurs on silver:compiler:definition:core:QNameLookup
            ((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup)
     ; }
  });
    // Same create-if-empty guard, so this piece joins the holder created above instead of
    // replacing it.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) { ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList]).addPiece(
        new Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
   // Second piece: when the lookup reports `found`, the found declaration is checked. When it does
   // not, this piece is nil, so a missing name is reported only through the first piece.
   return 
            // silver:core:ifThenElse
            ((Boolean)
                // silver:compiler:definition:core:found occurs on silver:compiler:definition:core:QNameLookup
                ((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
             ? new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
               // The declaration is fetched lazily and forced only when the match below decorates
               // it.
               final common.Thunk<silver.compiler.definition.env.NValueDclInfo> matchExpr = new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>() { public final silver.compiler.definition.env.NValueDclInfo eval() {
                  return (silver.compiler.definition.env.NValueDclInfo)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
               }
               });
               return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                  // `matchFail` produces a one-element error list whose error sits at the head's
                  // location and reads the head's name followed by " is not a production".
                  final common.Thunk<common.ConsCell> matchFail = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                     return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                        new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                           return (common.ConsCell)(common.ConsCell)(common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), (new common.StringCatter(
"Error: pattern match failed at silver:compiler:extension:autoattr Propagate.sv:184:6\n"))))
);
           }
           });
                        return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                           return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), 
                              // silver:core:location
                              new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                 // The location comes from the `location` annotation of the
                                 // undecorated head child.
                                 return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location();
                              }
                              }), // end new common.Thunk(new common.Thunk.Evaluable<Object>() { ...,
                              
                              // error message
                              new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                 return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{
                                    // silver:compiler:definition:core:name occurs on silver:compiler:definition:core:QName
                                    context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
                                    
                                    new common.StringCatter(" is not a production")}, null);
                              }
                              })); // end new silver.langutil.Perr
                        }
                        }), // end new common.Thunk(new common.Thunk.Evaluable<Object>() { ...
                        
                        // silver:core:nil
                         common.ConsCell.nil); // end invoke
                     }
                     }).eval();
                  }
                  });
                  // Matches the decorated declaration. A `prodDcl` gives an empty list, meaning no
                  // error; any other declaration is retried along its forward chain, and
                  // `matchFail` is used once a node has no forward.
                  return new common.PatternLazy<common.DecoratedNode, common.ConsCell>() { public common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                     for (;;) {
                        final common.DecoratedNode scrutinee = scrutineeIter;
                        final common.Node scrutineeNode = scrutinee.undecorate();
                        // Only a `prodDcl` node counts as a production here; its children are
                        // bound lazily and never forced on this path.
                        if (scrutineeNode instanceof silver.compiler.definition.env.PprodDcl) {
                           final common.Thunk<common.DecoratedNode> sub0 = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
                              return ((common.DecoratedNode)scrutinee.childDecorated(0));
                           }
                           });
                           final common.Thunk<Boolean> sub1 = new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                              return (Boolean)scrutinee.childAsIs(1);
                           }
                           });
                           return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                              final common.Thunk<common.ConsCell> innerMatchFail = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                 return (common.ConsCell)(common.ConsCell)matchFail.eval();
                              }
                              });
                              return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                 new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                    return (common.ConsCell)(common.ConsCell)innerMatchFail.eval();
                                 }
                                 });
                                 // A matching production declaration adds no error.
                                 return (common.ConsCell)common.ConsCell.nil;
                              }
                              }).eval();
                           }
                           }).eval();
                        }
                        // no match here: retry on the forwarded tree, if any
                        if (!scrutineeIter.undecorate().hasForward()) {
                           return (common.ConsCell)matchFail.eval();
                        }
                        // Moves the scrutinee one step along the forward chain and loops to test
                        // it again.
                        scrutineeIter = scrutineeIter.forward();
                     }
                  } }.eval(context, ((silver.compiler.definition.env.NValueDclInfo)matchExpr.eval()).decorate(context, (common.Lazy[])null));
           } // end new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { ...,
           }).eval();
        }
        }).eval()
            : 
            // silver:core:nil
            common.ConsCell.nil
     ; }
  });

}

/**
 * Runtime reflection entry for this production, used to rebuild a node from an AST description.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PprodNameListCons> {
  @Override
  public PprodNameListCons reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Every annotation name must be paired with exactly one annotation AST.
    assert annotationNames.length == annotationASTs.length;
    final int ia_silver_core_location = 0;
    {
      // Rejects a request to build a different result type before any child is reified.
      final common.TypeRep headOutputType = resultType;
      final common.TypeRep headType = new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
      if (!common.TypeRep.unify(headOutputType, headType)) {
        throw new common.exceptions.SilverError("reify is constructing " + headOutputType.toString() + ", but found " + headType.toString() + " production silver:compiler:extension:autoattr:prodNameListCons AST.");
      }
    }
    // Requires exactly three child ASTs, in the same order as the child index constants.
    if (childASTs.length != 3) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListCons expected 3 child(ren), but got " + childASTs.length + ".");
    }
    // Annotation names must equal this array exactly, so a missing, extra or differently ordered
    // annotation is rejected.
    final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    final Object child_h_reified;
    Object child_h_reified_temp = null;
    // Each child is reified against its declared type; a failure is rethrown with the production
    // name, the child name, the child count and the child index.
    try {
        child_h_reified_temp = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "h", 3, 0, e);
    }
    child_h_reified = child_h_reified_temp;
    final Object child_comma_reified;
    Object child_comma_reified_temp = null;
    try {
        child_comma_reified_temp = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "_G_1", 3, 1, e);
    }
    child_comma_reified = child_comma_reified_temp;
    final Object child_t_reified;
    Object child_t_reified_temp = null;
    try {
        child_t_reified_temp = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[2]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "t", 3, 2, e);
    }
    child_t_reified = child_t_reified_temp;
    final Object anno_silver_core_location_reified;
    Object anno_silver_core_location_reified_temp = null;
    try {
        // The only annotation, location, is reified as a `Location` from the first annotation AST.
        anno_silver_core_location_reified_temp = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "silver:core:location", e);
    }
    anno_silver_core_location_reified = anno_silver_core_location_reified_temp;
    // Builds the node from the reified values through the four-argument constructor, with no
    // origin.
    return new silver.compiler.extension.autoattr.PprodNameListCons(child_h_reified, child_comma_reified, child_t_reified, anno_silver_core_location_reified);

  }
  /**
   * Reads three children and then one annotation positionally; the counter is reset to 0 between
   * the two arrays, and shorter arrays throw `ArrayIndexOutOfBoundsException`.
   */
  @Override
  public PprodNameListCons constructDirect(final Object[] constructedChildren, final Object[] annotationList) {
    int c = 0;
    final Object constructedChildren_h = constructedChildren[c];
    c++;
    final Object constructedChildren_comma = constructedChildren[c];
    c++;
    final Object constructedChildren_t = constructedChildren[c];
    c++;
    c = 0;
    final Object annotationList_location = annotationList[c];
    c++;
    return new silver.compiler.extension.autoattr.PprodNameListCons(constructedChildren_h, constructedChildren_comma, constructedChildren_t, annotationList_location);
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:prodNameListCons";
  }
  @Override
  public common.RTTIManager.Nonterminalton<NProdNameList> getNonterminalton() {
    return NProdNameList.nonterminalton;
  }
  /**
   * Signature text with a named head, the comma token and a named tail.
   */
  @Override
  public String getTypeUnparse() { return "top::ProdNameList ::= h::QName ',' t::ProdNameList "; }
  /**
   * Must agree with the length check in `reify` and with `getNumberOfChildren`.
   */
  @Override
  public int getChildCount() { return 3; }
  @Override
  public int getAnnoCount() { return 1; }
  @Override
  public String[] getOccursInh() {
    return occurs_inh;
  }
  @Override
  public String[] getChildTypes() {
    return childTypes;
  }
  @Override
  public common.Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
}

public common.RTTIManager.Prodleton<PprodNameListCons> getProdleton() {
  return prodleton;
}

/**
 * Single shared reflection instance returned by `getProdleton`.
 */
public static final common.RTTIManager.Prodleton<PprodNameListCons> prodleton = new PprodNameListCons.Prodleton();

/**
 * Shared factory that builds nodes from argument arrays.
 */
public static final common.NodeFactory<NProdNameList> factory = new Factory();

/**
 * Builds nodes from positional arrays: children 0 to 2 are h, comma and t, and annotation 0 is the
 * location.
 */
public static final class Factory extends common.NodeFactory<NProdNameList> {
  @Override
  public final NProdNameList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) { return new silver.compiler.extension.autoattr.PprodNameListCons(children[0], children[1], children[2], annotations[0]); }
  @Override
  public final common.AppTypeRep getType() {
    return
        new common.AppTypeRep(
          new common.AppTypeRep(
            new common.AppTypeRep(
              new common.AppTypeRep(
                new common.AppTypeRep(
                  new common.FunctionTypeRep(3, new String[] {
                    "location"
                  }),
                  new common.BaseTypeRep("silver:compiler:definition:core:QName")
                ),
                new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")
              ),
              new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")
            ),
            new common.BaseTypeRep("silver:core:Location")
          ),
          new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")
        )
    ;
  }
  /**
   * Prints the full production name, the same string returned by `getName`.
   */
  @Override
  public final String toString() {
    return "silver:compiler:extension:autoattr:prodNameListCons";
  }
}


}
