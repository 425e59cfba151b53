/*
 * Builds a RandomGen<Boolean> for an inclusive range given as two Booleans, low and high, by
 * matching on each bound in turn. Equal bounds give a constant generator through the RandomGen
 * pure. A false-to-true range falls back to the unrestricted Boolean generator. A true-to-false
 * range is reported as an empty-range error. Each bound is read lazily from the argument array
 * through its own thunk, so high is only demanded once low has been matched.
 */
package silver.util.random;

import common.NodeFactory;

/**
 * Implements the range class for Boolean, with the unrestricted Boolean Random instance as its
 * superclass.
 */
public class Isilver_util_random_RandomRange_Boolean implements silver.util.random.CRandomRange {
  static final common.DecoratedNode context = common.TopNode.singleton;

  /**
   * A new superclass instance is built on each call; it is the same generator this class uses when
   * the range covers both values.
   */
  public final silver.util.random.CRandom getSuper_silver_util_random_Random() { return new silver.util.random.Isilver_util_random_Random_Boolean(); }
  public NodeFactory<silver.core.NRandomGen> getMember_randomRange() {
return new common.NodeFactory<silver.core.NRandomGen>() {
  // rangeArgs holds low at index 0 and high at index 1; rangeAnnos is not read.
  public final silver.core.NRandomGen invoke(final common.OriginContext originCtx, final java.lang.Object[] rangeArgs, final java.lang.Object[] rangeAnnos) {
    return (silver.core.NRandomGen)new common.Thunk(new common.Thunk.Evaluable<silver.core.NRandomGen>() {
    public final silver.core.NRandomGen eval() {
    final common.Thunk<Boolean> low = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
    public final Boolean eval() {
    return (Boolean)common.Util.demandIndex(rangeArgs, 0);
    }});
    return (silver.core.NRandomGen)new common.Thunk(new common.Thunk.Evaluable<silver.core.NRandomGen>() {
    public final silver.core.NRandomGen eval() {
    final common.Thunk<Boolean> high = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
    public final Boolean eval() {
    return (Boolean)common.Util.demandIndex(rangeArgs, 1);
    }});
    return (silver.core.NRandomGen)new common.Thunk(new common.Thunk.Evaluable<silver.core.NRandomGen>() {
    public final silver.core.NRandomGen eval() {
    // One failure thunk, raised through Perror, backs every fallthrough branch below, so all of
    // them report the same pattern-match error text.
    final common.Thunk<silver.core.NRandomGen> matchFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NRandomGen>() {
    public final silver.core.NRandomGen eval() {
    return (silver.core.NRandomGen)common.Util.<silver.core.NRandomGen>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:util:random Random.sv:62:4"+'\n')));
    }});
    return new common.PatternLazy<Boolean, silver.core.NRandomGen>() {
    public silver.core.NRandomGen eval(final common.DecoratedNode context, final Boolean scrutineeIter) {
    Boolean scrutinee = scrutineeIter;
    // low is false, so high is matched next: false..false gives pure(false) and false..true gives
    // the full generator.
    if(!(scrutinee)) {
    return (silver.core.NRandomGen)new common.Thunk(new common.Thunk.Evaluable<silver.core.NRandomGen>() {
    public final silver.core.NRandomGen eval() {
    final common.Thunk<silver.core.NRandomGen> lowFalseMatchFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NRandomGen>() {
    public final silver.core.NRandomGen eval() {
    return (silver.core.NRandomGen)matchFail.eval();
    }});
    return new common.PatternLazy<Boolean, silver.core.NRandomGen>() {
    public silver.core.NRandomGen eval(final common.DecoratedNode context, final Boolean scrutineeIter) {
    Boolean scrutinee = scrutineeIter;
    if(!(scrutinee)) {
    // Example: randomRange(false, false) lands here, and the resulting generator can only produce
    // false.
    return (silver.core.NRandomGen)new silver.core.Isilver_core_Applicative_silver_core_RandomGen().getMember_pure().invoke(originCtx, new java.lang.Object[]{false}, null);
    } else 
    if(scrutinee.equals(true)) {
    // false..true spans both Boolean values, so the unrestricted Boolean generator is returned
    // directly.
    return new silver.util.random.Isilver_util_random_Random_Boolean().getMember_random();
    } else {
    return (silver.core.NRandomGen)lowFalseMatchFail.eval();
    }
    }}.eval(context, (Boolean)high.eval());
    }}).eval();
    } else 
    if(scrutinee.equals(true)) {
    return (silver.core.NRandomGen)new common.Thunk(new common.Thunk.Evaluable<silver.core.NRandomGen>() {
    public final silver.core.NRandomGen eval() {
    final common.Thunk<silver.core.NRandomGen> lowTrueMatchFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NRandomGen>() {
    public final silver.core.NRandomGen eval() {
    return (silver.core.NRandomGen)matchFail.eval();
    }});
    return new common.PatternLazy<Boolean, silver.core.NRandomGen>() {
    public silver.core.NRandomGen eval(final common.DecoratedNode context, final Boolean scrutineeIter) {
    Boolean scrutinee = scrutineeIter;
    if(!(scrutinee)) {
    // true..false has low above high, so it is reported as an empty range and the bounds are not
    // swapped.
    return (silver.core.NRandomGen)common.Util.<silver.core.NRandomGen>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Empty Boolean range")));
    } else 
    if(scrutinee.equals(true)) {
    // Example: randomRange(true, true) yields a generator that can only produce true.
    return (silver.core.NRandomGen)new silver.core.Isilver_core_Applicative_silver_core_RandomGen().getMember_pure().invoke(originCtx, new java.lang.Object[]{true}, null);
    } else {
    return (silver.core.NRandomGen)lowTrueMatchFail.eval();
    }
    }}.eval(context, (Boolean)high.eval());
    }}).eval();
    } else {
    return (silver.core.NRandomGen)matchFail.eval();
    }
    }}.eval(context, (Boolean)low.eval());
    }}).eval();
    }}).eval();
    }}).eval();
  }

  public final common.TypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.BaseTypeRep("Boolean")));
  }

  public final String toString() {
      return "lambda at silver:util:random:Random.sv:61:16";
    }

}

;
  }
}
