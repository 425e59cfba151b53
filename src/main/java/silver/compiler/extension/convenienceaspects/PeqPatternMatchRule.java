/*
 * Decides whether two match rules start with patterns of the same kind. Each rule's head pattern
 * is taken with PextractHeadPatternFromMatchRule and the pair is handed to PeqKindPattern, so the
 * rules for named applications, variables and wildcards there decide the answer. Both arguments
 * are passed as thunks, so a head pattern is computed only when that comparison forces it.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.extension.patternmatching.NMatchRule;

/**
 * A function node with two MatchRule children; the static invoke does the work.
 */
public final class PeqPatternMatchRule extends FunctionNode {
  public static final int i_l = 0;
  public static final int i_r = 1;
  public static final Class<?>[] childTypes = {NMatchRule.class,NMatchRule.class};

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_eqPatternMatchRule;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // One slot per inherited attribute of NMatchRule for each child, shared by every instance.
    childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NMatchRule.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  
  public PeqPatternMatchRule(final Object l, final Object r) {
    super();
    this.child_l = l;
    this.child_r = r;
  }
  
  private Object child_l;
  
  public final NMatchRule getChild_l() {
    return (NMatchRule)(this.child_l = Util.demand(this.child_l));
  }
  private Object child_r;
  
  public final NMatchRule getChild_r() {
    return (NMatchRule)(this.child_r = Util.demand(this.child_r));
  }
  
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_l();
    case 1: return this.getChild_r();
    default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.child_l;
    case 1: return this.child_r;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }
  
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:convenienceaspects:eqPatternMatchRule";
  }
  public static final NodeFactory<? extends Boolean> factory = new Factory();
  
  public static Boolean invoke(final OriginContext originCtx, final Object c_l, final Object c_r) {
    try {
    // Decorating gives access to the two match rules as lazily decorated children.
    final DecoratedNode context = new PeqPatternMatchRule(c_l, c_r).decorate(originCtx);
    // The Boolean comes straight from PeqKindPattern; this function adds no condition of its own.
    return
      silver.compiler.extension.convenienceaspects.PeqKindPattern.invoke(
        originCtx,
        new Thunk<Object>(
        new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The left rule is undecorated lazily before head extraction, so the rule is not
            // decorated unless PeqKindPattern forces this thunk.
            return silver.compiler.extension.convenienceaspects.PextractHeadPatternFromMatchRule.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(0)));
          }
        }
      ),new Thunk<Object>(
        new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Same as the left side, for child 1.
            return silver.compiler.extension.convenienceaspects.PextractHeadPatternFromMatchRule.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(1)));
          }
        }
      )
    );
    }
    catch (Throwable t) {
      // Wraps any failure, including one thrown inside PeqKindPattern, with this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:eqPatternMatchRule", t);
    }
  }
  
 
  public static final class Factory extends NodeFactory<Boolean> {
    
    public final Boolean invoke(final OriginContext originCtx, final Object[] c, final Object[] annos) {
      // Forwards the first two entries of c; annos is ignored.
      return PeqPatternMatchRule.invoke(originCtx, c[0], c[1]);
    }
    
    public final AppTypeRep getType() {
      // The curried type MatchRule -> MatchRule -> Boolean.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("Boolean"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:eqPatternMatchRule";
    }
    

  } // end of class Factory
  

} // end of function PeqPatternMatchRule
