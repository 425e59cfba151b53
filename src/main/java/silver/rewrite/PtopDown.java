/*
 * Defines a strategy production with one child strategy and no attributes of its own; all of its
 * behaviour comes through forwarding. evalForward builds a Psequence whose first part is the child
 * strategy and whose second part is a Pall around a new PtopDown over that same child. Factory and
 * Prodleton build instances, either from a plain child array or by reifying an AST after checking
 * its type, child count and annotations. The child is kept as a possibly lazy value and replaced
 * by its forced value on first access. Attribute tables are static, so every instance shares them.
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
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtopDown extends NStrategy {
  /**
   * Index of the single child s, matching case 0 in getChild and getChildLazy and row 0 of
   * childInheritedAttributes.
   */
  public static final int i_s = 0;

  public static final String[] childTypes = {"silver:rewrite:Strategy"};

  // Constructor
  public PtopDown(final NOriginInfo origin, final Object c_s) {
    // The origin argument is accepted but not stored, so both constructors produce the same node
    // for the same child.
    super();
    this.child_s = c_s;
  }

  public PtopDown(final Object c_s) {
    this(null, c_s);
  }

  /**
   * Size of the local-attribute tables below, taken from Init so the tables agree with the rest of
   * the program.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_topDown;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared by all instances and indexed by NStrategy's inherited-attribute numbers;
   * initProductionAttributeDefinitions is empty, so these slots are not filled here.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];

  // SynthesizedAttributes
    public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];



  /**
   * One entry per child; -1 is the value recorded for child s.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};

  /**
   * One row per child, each row sized to NStrategy's inherited-attribute count in the static
   * block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];

  }


  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final RTTIManager.Prodleton<PtopDown> prodleton = new PtopDown.Prodleton();
  public static final NodeFactory<silver.rewrite.NStrategy> factory = new PtopDown.Factory();

  // Factory
  public static final class Factory extends NodeFactory<NStrategy> {
    public Factory() {
      super();
    }

    @Override
    public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is used; originCtx and annotations are ignored, and the child may be
      // passed through unforced.
      return new PtopDown(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Encodes a one-argument function type, from Strategy to Strategy.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:topDown";
    }
  }



  // Accessors for children
  private Object child_s;
  public final NStrategy getChild_s() {
    // Util.demand forces the child if it is still lazy, and the cast fails if the result is not an
    // NStrategy.
    NStrategy result = (NStrategy)Util.demand(this.child_s);
    // The forced value overwrites the field, so later calls skip evaluation and getChildLazy then
    // returns the forced value too.
    this.child_s = result;
    return result;
  }
  public Object getChild(final int i) {
    switch (i) {
      case 0: return this.getChild_s();
      // Any index other than 0 yields null instead of throwing.
      default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return this.child_s;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }

  // Accessors for synthesized attributes
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  // Forwarding things...
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Both parts of the sequence read child 0 from the decorated context and undecorate it, so the
   * nested PtopDown wraps the same child strategy as this node.
   */
  public Node evalForward(final DecoratedNode context) {
    return (Node)new Psequence(Thunk.<NStrategy>transformUndecorate(context.<NStrategy>childDecoratedLazy(0))
, new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // The Pall and the nested PtopDown are each built inside a Thunk's eval, so building this
    // forward does not construct the next level of the recursion.
    return new Pall(new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new PtopDown(Thunk.<NStrategy>transformUndecorate(context.<NStrategy>childDecoratedLazy(0)));
      }
    }
  ));
  }
  }
));
  }

  // Accessors for forward inherited attributes
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  // Accessors for local attributes
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }



  public String getName() {
    return "silver:rewrite:topDown";
  }

  public final TypeRep getType() {
    // Forcing the child may itself throw a SilverException, which this catch wraps with the same
    // trace message as a unification failure.
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"),
Reflection.getType(
getChild_s()
))) {
      // This error is a SilverException too, so it is also caught and wrapped just below.
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child \'s\' of production \'silver:rewrite:topDown\'", se);
    }

    return new BaseTypeRep("silver:rewrite:Strategy");
  }

  static void initProductionAttributeDefinitions() {
  }



  public static final class Prodleton extends RTTIManager.Prodleton<PtopDown> {
    public Prodleton() {}

    @Override
    public PtopDown reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when assertions are enabled; otherwise mismatched lengths are not caught
      // here.
      assert(annotationNames.length == annotationASTs.length); // they should never differ, so only check one.

      // First, we construct the type we're supposed to be, and compare it with the resultType.
      // If we fail, that's a type error - the resultType is what we are trying to reify (this is the top-level call only, in general it'll be a recursive call)
      TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      if(!TypeRep.unify(resultType, givenType)) // We wouldn't be reify'ing a thing if it was not possible that we can be reified at the given type
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:topDown AST.");
      // Secondly, if we have the same number of them.
      if(childASTs.length != 1)
        throw new SilverError("Production silver:rewrite:topDown expected 1 child(ren), but got " + childASTs.length + ".");
      // The production takes no annotations, so any non-empty annotationNames array fails the
      // equality check below.
      String[] expectedAnnotationNames = new String[] {};
      // Next up, if we have the same annotations
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:rewrite:topDown expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // Finally, if the children and annotations, themselves, type and match rule specs...
      // child s will be computed here
      Object c_s = null;
      try {
        // The child is always reified at type Strategy, no matter which resultType this call
        // received.
        c_s = Reflection.<NStrategy>reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch(SilverException e) {
        // The arguments carry the production name, the child name, the child count of 1 and the
        // failing index 0.
        throw new ChildReifyTraceException("silver:rewrite:topDown", "s", 1, 0, e);
      }

      return new PtopDown(c_s);
    }

    @Override
    public PtopDown constructDirect(Object[] children, Object[] annos){
      // counter walks the children array in declaration order; with one child it reads children[0]
      // and is then reset, while annos are ignored.
      int counter = 0;
      Object c_s =
children[counter];
counter++;
counter = 0;
      return new PtopDown(c_s);
    }

    public String getName() {
      return "silver:rewrite:topDown";
    }
    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Strategy ::= s::Strategy ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() { return PtopDown.occurs_inh; }
    public String[] getChildTypes() { return PtopDown.childTypes; }

        public Lazy[][] getChildInheritedAttributes() {
          return PtopDown.childInheritedAttributes;
    }

  }

  /**
   * Returns the shared static Prodleton instead of creating a new one for each call.
   */
  public RTTIManager.Prodleton<PtopDown> getProdleton() {
    return prodleton;
  }

}
