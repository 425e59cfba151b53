/*
 * Builds a pattern-matching rule list (NMRuleList) from a list of match rules, as a function node
 * in the attribute-grammar runtime. invoke wraps its argument in a decorated node of this class.
 * It then hands PfoldrLastElem the list, lazily, together with two lambdas. One lambda joins a
 * rule and an already built rule list into a cons node with a "|" separator, and the other turns a
 * single rule into a one-element list. The static attribute tables are shared by every instance,
 * and Factory lets the same function be called through the generic NodeFactory interface.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.core.Alocation;
import silver.core.PbogusLoc;

public final class PmakeMRuleListFromListMatchRules extends FunctionNode {
  /**
   * Index of the only child, the rule list; it matches case 0 in getChild and getChildLazy and the
   * single slot of childInheritedAttributes.
   */
  public static final int i_l = 0;

  // Local attributes
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeMRuleListFromListMatchRules;

  // Local attribute names
  public static final String[] occurs_local = new String[num_local_attrs];

  // Inherited attribute storage
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  // Local attribute storage
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  // Local inherited attribute storage
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  // Context information
  public static final int[] childInhContextTypeVars = new int[] {-1, };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];



  /**
   * Holds the argument as passed until getChild_l first runs, and the demanded ConsCell after
   * that.
   */
  private Object child_l;

  public PmakeMRuleListFromListMatchRules(final Object c_l) {
    super();
    this.child_l = c_l;
  }

  public final ConsCell getChild_l() {
    // Writing the demanded value back into the field means later calls return the stored list
    // instead of forcing the argument again.
    final ConsCell result = (ConsCell)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }



  @Override
  public Object getChild(final int i) {
    // Only index 0 exists; any other index yields null rather than an exception.
    switch (i) {
    case 0:
      return getChild_l();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    // Returns the stored value without forcing it, so a caller can pass the list on while it is
    // still unevaluated.
    switch (i) {
    case 0:
      return this.child_l;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int localKey) {
    return localInheritedAttributes[localKey];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int childKey) {
    return childInheritedAttributes[childKey];
  }

  @Override
  public Lazy getLocal(final int attrKey) {
    return localAttributes[attrKey];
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
    return "silver:compiler:extension:convenienceaspects:makeMRuleListFromListMatchRules";
  }

  public static NMRuleList invoke(OriginContext originCtx, final Object c_l) {
    try {
      // Decorating a new instance gives a DecoratedNode whose childAsIsLazy(0) passes the list on
      // without demanding it here.
      final DecoratedNode context = new PmakeMRuleListFromListMatchRules(c_l).decorate(originCtx);
      // As their getType results state, the first lambda takes a MatchRule and an MRuleList and
      // the second a single MatchRule; the result of PfoldrLastElem is cast to NMRuleList without
      // a check.
      return (NMRuleList)Util.uncheckedCast(PfoldrLastElem.invoke(originCtx, new NodeFactory<NMRuleList>() {
          @Override
          public final NMRuleList invoke(final OriginContext originCtx, final Object[] lambda_79819_args, final Object[] namedargs) {
            // The cons node takes the head rule, a lazily built bar token, the rest of the list,
            // and a lazily read location, in that order.
            return new PmRuleList_cons(Util.demandIndex(lambda_79819_args, 0), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The separator token has no source position of its own, so it gets the location
                  // returned by PbogusLoc.
                  return new TVbar_kwd(new StringCatter("|"), PbogusLoc.invoke(originCtx));
                }
              }), Util.demandIndex(lambda_79819_args, 1), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The new node copies its location from the head rule's location annotation,
                  // which requires argument 0 to implement Alocation; joining rules r1 and r2 with
                  // a cons node therefore gives a node that carries r1's location.
                  return ((Alocation)Util.demandIndex(lambda_79819_args, 0)).getAnno_silver_core_location();
                }
              }));
          }
          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:93:3";
          }
        }, new NodeFactory<NMRuleList>() {
          @Override
          public final NMRuleList invoke(final OriginContext originCtx, final Object[] lambda_79820_args, final Object[] namedargs) {
            // A single rule becomes a one-element list with no separator token, and its location
            // again comes from that rule.
            return new PmRuleList_one(Util.demandIndex(lambda_79820_args, 0), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((Alocation)Util.demandIndex(lambda_79820_args, 0)).getAnno_silver_core_location();
                }
              }));
          }
          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:94:3";
          }
        }, context.childAsIsLazy(0)));
    } catch (final Throwable e) {
      // Any Throwable raised while setting up and running the fold is rethrown as a TraceException
      // that names this function and keeps the original as its cause.
      throw new TraceException("Error while evaluating function " + "silver:compiler:extension:convenienceaspects:makeMRuleListFromListMatchRules", e);
    }
  }

  public static final NodeFactory<NMRuleList> factory = new Factory();

  public static final class Factory extends NodeFactory<NMRuleList> {
    public Factory() {
      super();
    }
    @Override
    public final NMRuleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is read, because the function takes one argument; the annotations array
      // is ignored.
      return PmakeMRuleListFromListMatchRules.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes the function type: a list of MatchRule mapped to an MRuleList.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeMRuleListFromListMatchRules";
    }
  }
}
