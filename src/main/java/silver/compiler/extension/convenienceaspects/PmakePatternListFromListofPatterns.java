/*
 * Builds a PatternList from a list of patterns, using a fallback location for the empty end.
 * invoke decorates a node of this class that holds both arguments, then folds the list from the
 * right with Pfoldr. Each pattern is joined to the list built from the rest by a PpatternList_more
 * node with a "," token, and the fold starts from a PpatternList_nil that carries the default
 * location. For patterns p1 and p2 the result is more(p1, ",", more(p2, ",", nil(defaultLoc))),
 * and an empty list gives just nil(defaultLoc). Factory exposes the same function through the
 * generic NodeFactory interface.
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

import silver.compiler.definition.core.TComma_t;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.core.Alocation;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;

public final class PmakePatternListFromListofPatterns extends FunctionNode {
  public static final int i_l = 0;
  /**
   * Index of the default-location child; it is also the only child slot that the static block
   * below gives inherited-attribute storage.
   */
  public static final int i_defaultLoc = 1;

  // Local attributes
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makePatternListFromListofPatterns;

  // Local attribute names
  public static final String[] occurs_local = new String[num_local_attrs];

  // Inherited attribute storage
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  // Local attribute storage
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  // Local inherited attribute storage
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  // Context information
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The Location child gets an array sized to NLocation's inherited attributes, while the list
    // child's slot stays null.
    childInheritedAttributes[i_defaultLoc] = new Lazy[NLocation.num_inh_attrs];
  }

  private Object child_l;
  /**
   * Like child_l, holds the raw argument until getChild_defaultLoc demands it and stores the
   * result back.
   */
  private Object child_defaultLoc;

  public PmakePatternListFromListofPatterns(final Object c_l, final Object c_defaultLoc) {
    super();
    this.child_l = c_l;
    this.child_defaultLoc = c_defaultLoc;
  }

  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }

  public final NLocation getChild_defaultLoc() {
    final NLocation result = (NLocation)Util.demand(this.child_defaultLoc);
    this.child_defaultLoc = result;
    return result;
  }



  @Override
  public Object getChild(final int i) {
    // Index 0 is the pattern list and index 1 the default location; any other index yields null.
    switch (i) {
    case 0:
      return getChild_l();
    case 1:
      return getChild_defaultLoc();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0:
      return this.child_l;
    case 1:
      return this.child_defaultLoc;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:compiler:extension:convenienceaspects:makePatternListFromListofPatterns";
  }

  public static NPatternList invoke(OriginContext originCtx, final Object c_l, final Object c_defaultLoc) {
    try {
      // Decorating this node lets the body reach the children lazily through context instead of
      // through the raw arguments.
      final DecoratedNode context = new PmakePatternListFromListofPatterns(c_l, c_defaultLoc).decorate(originCtx);
      // Pfoldr receives the combining lambda, the lazily built empty list, and the pattern list as
      // is, in that order.
      return (NPatternList)Util.uncheckedCast(Pfoldr.invoke(originCtx, new NodeFactory<NPatternList>() {
          @Override
          public final NPatternList invoke(final OriginContext originCtx, final Object[] lambda_79824_args, final Object[] namedargs) {
            // The more node takes the head pattern, a lazily made comma token, the list already
            // built from the remaining patterns, and a lazy location.
            return new PpatternList_more(Util.demandIndex(lambda_79824_args, 0), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // The comma has no real source position, so it is given the location returned by
                  // PbogusLoc.
                  return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
                }
              }), Util.demandIndex(lambda_79824_args, 1), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  // Each more node takes its location from the head pattern's location annotation,
                  // so argument 0 must implement Alocation.
                  return ((Alocation)Util.demandIndex(lambda_79824_args, 0)).getAnno_silver_core_location();
                }
              }));
          }
          @Override
          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:16:6";
          }
        }, new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The nil node is created only when the thunk is forced; its location is the decorated
            // default-location child turned back into an undecorated value.
            return new PpatternList_nil(Thunk.transformUndecorate(context.childDecoratedLazy(1)));
          }
        }), context.childAsIsLazy(0)));
    } catch (final Throwable e) {
      // Failures during evaluation are rethrown as a TraceException that names this function and
      // keeps the original as its cause.
      throw new TraceException("Error while evaluating function " + "silver:compiler:extension:convenienceaspects:makePatternListFromListofPatterns", e);
    }
  }

  public static final NodeFactory<NPatternList> factory = new Factory();

  public static final class Factory extends NodeFactory<NPatternList> {
    public Factory() {
      super();
    }
    @Override
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is the list and children[1] the default location, matching i_l and
      // i_defaultLoc; the annotations array is unused.
      return PmakePatternListFromListofPatterns.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes the function type: a list of Pattern and a Location mapped to a PatternList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makePatternListFromListofPatterns";
    }
  }
}
