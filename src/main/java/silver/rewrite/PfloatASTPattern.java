/*
 * Defines the ASTPattern production whose single child is a Float: a pattern that matches only a
 * float AST node carrying an equal value. Its two synthesized attributes are Lazy entries in the
 * static synthesizedAttributes table. initProductionAttributeDefinitions fills that table and
 * getSynthesized reads it by index, so the initializer must run before any instance is decorated.
 * The substitution attribute decorates the inherited matchWith AST and yields just an empty list
 * on an equal float, and nothing otherwise. Prodleton rebuilds an instance from a reflected AST
 * and Factory builds one from a plain child array, both through the one-argument constructor.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_Eq_Float;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Ptext;

public final class PfloatASTPattern extends NASTPattern {
  /**
   * Index of the f child; it matches case 0 in getChild and getChildLazy and the childAsIsLazy(0)
   * reads in the attribute definitions.
   */
  public static final int i_f = 0;
  /**
   * Returned by Prodleton.getChildTypes; its length of one matches getChildCount and
   * getNumberOfChildren.
   */
  public static final String[] childTypes = new String[] {null
  };
  
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_floatASTPattern;
  public static final String[] occurs_local = new String [num_local_attrs];
  
  public static final Lazy[] forwardInheritedAttributes = new Lazy [NASTPattern.num_inh_attrs];
  /**
   * Indexed by the Init attribute constants. Every entry starts null, and only the pp and
   * substitution slots are assigned, by initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy [NASTPattern.num_syn_attrs];
  /**
   * One row per child; the single row, for child f, is not assigned in this class.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1
  };
  public static final int[] localInhContextTypeVars = new int [num_local_attrs];
  
  /**
   * Holds either the value as passed to the constructor, possibly unevaluated, or the Float that
   * getChild_f has already demanded.
   */
  private Object child_f;
  
  public PfloatASTPattern(final NOriginInfo origin, final Object c_f) {

    child_f = c_f;
    
  }
  
  public PfloatASTPattern(final Object c_f) {
    this(null, c_f);
  }
  
  /**
   * Forces the child through Util.demand and writes the result back into child_f, so later calls
   * and getChildLazy see the value already forced instead of the original thunk.
   */
  public final Float getChild_f() {
    final Float undecorated = (Float) Util.demand(child_f);
    child_f = undecorated;
    return undecorated;
  }
  
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_f();
      default: return null;
    }
  }
  
  /**
   * Unlike getChild, returns child_f exactly as stored, which may still be unevaluated.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_f;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }
  
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
  
  public Lazy[] getChildInheritedAttributes(final int index) { 
    return childInheritedAttributes[index];
  }
  
  /**
   * Because this is false, callers are not expected to invoke evalForward, which always throws.
   */
  @Override
  public boolean hasForward() { return false; }
  
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:floatASTPattern erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int index) { 
    return forwardInheritedAttributes[index];
  }
  
  public Lazy getLocal(int key) { return localAttributes[key]; }
  
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  
  public String getName() {
    return "silver:rewrite:floatASTPattern";
  }
  
  /**
   * Forces the child and checks that its runtime type unifies with Float. A failed unification, or
   * any SilverException from the check, is rethrown as a TraceException naming child f. Otherwise
   * the fixed ASTPattern type is returned.
   */
  public final TypeRep getType() {
    try {
      // Construct the type of the parameter
      if(!TypeRep.unify(new BaseTypeRep("Float"), Reflection.getType(getChild_f()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:rewrite:floatASTPattern'", e);
    }
    // return type
    return new BaseTypeRep("silver:rewrite:ASTPattern");
  }
  
  /**
   * Must run before decoration so that getSynthesized returns these definitions. Both attributes
   * read child f through context.childAsIsLazy(0) rather than through getChild_f.
   */
  static void initProductionAttributeDefinitions() {
    // pp: the float child is converted by the Float toString member and wrapped in a text
    // Document. That Document is passed to the Document Show instance's pp member, with each inner
    // step wrapped in a thunk.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Ptext(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childAsIsLazy(0)}, null);
            }}));
        }}))}, null);
    }};
    // substitution: an equal float yields just(nil), an empty list, and any other outcome yields
    // nothing. For example, pattern 1.5 gives just([]) against floatAST(1.5) and nothing against
    // floatAST(2.0).
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return (new Thunk(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
          final Thunk<NAST> matchExpr = (new Thunk(new Thunk.Evaluable<NAST>() { public final NAST eval() {
              // The AST to match comes from the inherited matchWith attribute; it is copied
              // through attrAccessCopy before being decorated at the bottom of this thunk.
              return (NAST) new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
            }}));
          return (NMaybe) (new Thunk(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
              
              // This thunk will only be forced on failure.
              final Thunk<NMaybe> matchFail = (new Thunk(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                  // Both non-matching cases end here and yield nothing: a scrutinee that never
                  // reaches floatAST, or a floatAST with an unequal value.
                  return (NMaybe) (new Thunk(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                      new Thunk(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                          return (NMaybe)Util.<NMaybe>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:93:4\n")));
                        }});
                      return new Pnothing();
                    }})).eval();
                }}));
              
              // Walks the decorated scrutinee. A floatAST node has its value compared; any other
              // node is replaced by its forward and retried. The walk gives up through matchFail
              // once a node has no forward.
              return new PatternLazy<DecoratedNode, NMaybe>() { public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while(true) {
                  final DecoratedNode scrutinee = scrutineeIter;
                  final Node s = scrutinee.undecorate();
                  if(s instanceof PfloatAST) {
                    // Now we bind pattern variables
                    final Thunk<Float> pvF1 = (new Thunk(new Thunk.Evaluable<Float>() { public final Float eval() {
                        // Bound lazily to the scrutinee's Float child and read by the equality
                        // test below.
                        return (Float) scrutinee.childAsIs(0);
                      }}));
                    
                    // Success.
                    return (NMaybe) (new Thunk(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                        // This becomes the fail expression of any sub-productions.
                        final Thunk<NMaybe> innerMatchFail = (new Thunk(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                            return matchFail.eval();
                          }}));
                        
                        // Now the sub-term matches
                        return ((((Boolean) (new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                              final Thunk<Float> f1 = (new Thunk(new Thunk.Evaluable<Float>() { public final Float eval() {
                                  return pvF1.eval();
                                }}));
                              // Compares this pattern's own f child with the scrutinee's float
                              // using the Float Eq instance; true selects the just(nil) branch,
                              // false falls to innerMatchFail.
                              return (Boolean) new Isilver_core_Eq_Float().getMember_eq().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childAsIsLazy(0), f1}, null);
                            }})).eval())) ? ((NMaybe) (new Thunk(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                              new Thunk(new Thunk.Evaluable<Float>() { public final Float eval() {
                                  return pvF1.eval();
                                }});
                              return new Pjust(ConsCell.nil);
                            }})).eval()) : ((NMaybe) innerMatchFail.eval()));
                      }})).eval();
                  }
                  
                  // Lets a production that forwards to floatAST still match. For example, a node
                  // whose forward is floatAST(1.5) matches pattern 1.5 after one step through this
                  // branch.
                  if(scrutineeIter.undecorate().hasForward()) { // Do forwarding for prod abstraction
                    scrutineeIter = scrutineeIter.forward();
                  } else {
                    return matchFail.eval();
                  }
                  
                }
              }}.eval(context, (((NAST) matchExpr.eval())).decorate(context, (Lazy[])null));
            }})).eval();
        }})).eval();
    }};
  }
  
  /**
   * Single reflective descriptor, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PfloatASTPattern> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PfloatASTPattern> {
    /**
     * Rebuilds the production from reflected ASTs. The requested result type must unify with
     * ASTPattern, and there must be exactly one child and no annotations; each violation raises
     * SilverError. The child is reified as a Float, and a failure there is wrapped in
     * ChildReifyTraceException naming child f.
     */
    @Override public PfloatASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:floatASTPattern AST.");
      }
      if(childASTs.length != 1) throw new SilverError("Production silver:rewrite:floatASTPattern expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:rewrite:floatASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_f = null;
      try {
        c_f = Reflection.reify(rules, new BaseTypeRep("Float"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:floatASTPattern", "f", 1, 0, e);
      }
      
      return new PfloatASTPattern(c_f);
    }
    /**
     * Takes the child from position 0 of children; annos is not read because the production
     * declares no annotations.
     */
    @Override public PfloatASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int $counter = 0;
      final Object c_f = children[$counter];
      $counter++;
      $counter = 0;
      return new PfloatASTPattern(c_f);
    }
    public String getName() {
      return "silver:rewrite:floatASTPattern";
    }
    public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
      return NASTPattern.nonterminalton;
    }
    public String getTypeUnparse() { return "top::ASTPattern ::= f::Float "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  
  public RTTIManager.Prodleton<PfloatASTPattern> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NASTPattern> factory = new Factory();
  
  /**
   * Builds instances from a positional child array, reading only children[0].
   */
  public static final class Factory extends NodeFactory<NASTPattern> {
    public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    
    
    return new PfloatASTPattern(children[0]);
    
  }
    
    /**
     * Curried function type from Float to ASTPattern, of arity one with no annotation parameters.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Float")), new BaseTypeRep("silver:rewrite:ASTPattern"));
    }
    public final String toString() {
      return "silver:rewrite:floatASTPattern";
    }
  }

}
