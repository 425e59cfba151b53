/*
 * Builds a CmdArgs node from one string s and the remaining arguments rest, and defines only
 * searchPath itself, taking s and the searchPath of rest. The children start out possibly
 * unevaluated; getChild_s and getChild_rest force them once and keep the forced value. Since
 * hasForward is true and the forward is rest, all other attributes come from the rest of the list.
 * Prodleton checks and rebuilds the node from an AST, and Factory builds it from a plain array of
 * children.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.util.cmdargs.NCmdArgs;

/**
 * Production of CmdArgs for -I: records one folder of the grammar path and forwards everything else
 * to the rest.
 */
public final class PincludeFlag extends NCmdArgs {
  
  /**
   * i_s is read by the searchPath equation through childAsIsLazy, and i_rest by evalForward to
   * pick the node it forwards to.
   */
  public static final int i_s = 0;
  public static final int i_rest = 1;
  /**
   * s is a String rather than a nonterminal, so its entry is null and it receives no inherited
   * attributes; rest is the only CmdArgs child.
   */
  public static final String[] childTypes = { null, "silver:util:cmdargs:CmdArgs" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_includeFlag;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables shared by all instances and sized from the attribute counts of NCmdArgs; a slot
   * left null means no equation for that attribute is given here.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Row 0 for s stays null, and row 1 for rest is created in the static block that follows.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  static {
    childInheritedAttributes[1] = new common.Lazy[num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds a value or a thunk; getChild_s and getChild_rest overwrite it with the forced value on
   * first use.
   */
  private Object child_s;
  private Object child_rest;
  /**
   * Neither child is forced here, so an argument passed as a thunk keeps its evaluation deferred.
   */
  public  PincludeFlag(final NOriginInfo origin, final Object a_s, final Object a_rest) {
    super();
    this.child_s = a_s;
    this.child_rest = a_rest;
  }
  /**
   * Used by reify, constructDirect and Factory, all of which pass only the two children; the
   * origin given to the main constructor is null.
   */
  public  PincludeFlag(final Object a_s, final Object a_rest) {
    this(null, a_s, a_rest);
  }
  public final StringCatter getChild_s() {
    // Util.demand evaluates s if it is still a thunk, and storing the result back makes each later
    // call return that StringCatter without evaluating again.
    final StringCatter result = (StringCatter) common.Util.demand(child_s);
    child_s = result;
    return result;
  }
  public final NCmdArgs getChild_rest() {
    // Forces rest in the same way and caches it, so the forward and getType see one evaluated
    // CmdArgs.
    final NCmdArgs result = (NCmdArgs) common.Util.demand(child_rest);
    child_rest = result;
    return result;
  }
  /**
   * Index 0 forces s and index 1 forces rest; an out-of-range index returns null instead of
   * throwing.
   */
  public final Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_s();
      case 1: return getChild_rest();
      default: return null;
    }
  }
  /**
   * Gives back the child as stored, thunk or value, without forcing it.
   */
  public final Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_s;
      case 1: return child_rest;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final boolean hasForward() {
    return true;
  }
  /**
   * Forwards to rest, undecorated, so the remaining arguments supply every attribute this
   * production does not define itself.
   */
  public final Node evalForward(final common.DecoratedNode context) {
    return (NCmdArgs) context.childDecorated(i_rest).undecorate();

  }
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:driver:includeFlag";
  }
  /**
   * Forces s and rest and unifies each with its declared type, String and CmdArgs; a failed
   * unification or Silver error becomes a TraceException naming the child, and on success the
   * node's type is CmdArgs.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException err) {
      throw new common.exceptions.TraceException("While constructing type of child \'s\' of production \'silver:compiler:driver:includeFlag\'", err); 
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), common.Reflection.getType(getChild_rest()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException err) {
      throw new common.exceptions.TraceException("While constructing type of child \'rest\' of production \'silver:compiler:driver:includeFlag\'", err); 
    }
    return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }
  public static final RTTIManager.Prodleton<PincludeFlag> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PincludeFlag> {
    /**
     * Before building, the requested type must unify with CmdArgs, the AST must have exactly two
     * children and no annotations; each child is then reified against its own declared type, and
     * an error is wrapped with the child's name and its position among the two.
     */
    @Override
    public final PincludeFlag reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:includeFlag AST." );
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:driver:includeFlag expected 2 child(ren), but got " + childASTs.length + "." );
      }
      String[] expectedAnnotationNames = new String[]{};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:driver:includeFlag expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "." );
      }
      Object reifiedchild0 = null;
      Object reifiedchild1 = null;
      try {
        reifiedchild0 = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:includeFlag", "s", 2, 0, e);
      }
      try {
        reifiedchild1 = common.Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:includeFlag", "rest", 2, 1, e);
      }
      return new PincludeFlag(reifiedchild0, reifiedchild1);
    }
    @Override
    public final PincludeFlag constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object reifiedchild0 = children[counter];
      counter++;
      final Object reifiedchild1 = children[counter];
      counter++;
      counter = 0;
      return new PincludeFlag(reifiedchild0, reifiedchild1);
    }
    @Override
    public final String getName() {
      return "silver:compiler:driver:includeFlag";
    }
    @Override
    public final RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
      return nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      return "top::CmdArgs ::= s::String rest::CmdArgs ";
    }
    @Override
    public final int getChildCount() {
      return 2;
    }
    @Override
    public final int getAnnoCount() {
      return 0;
    }
    @Override
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public final RTTIManager.Prodleton<PincludeFlag> getProdleton() {
    return prodleton;
  }
  static void initProductionAttributeDefinitions() {
    // searchPath is s prepended to the list computed by the forward, so repeated flags
    // accumulate in command-line order, for example "a" then "b" gives ["a", "b", ...].
    synthesizedAttributes[Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // childAsIsLazy hands over s without forcing it, and the forward's searchPath is deferred
        // in a Thunk, so neither runs until the list is traversed; the OriginContext for the cons
        // cell comes from this node undecorated.
        return Pcons.invoke(new OriginContext(((common.Node)(context.undecorate())), null), context.childAsIsLazy(i_s), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.forward().synthesized(Init.silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs);

          }
        }));

      }
    };
  }
  /**
   * Shared factory for building this production from a positional child array.
   */
  public final static common.NodeFactory<NCmdArgs> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NCmdArgs> {
    public Factory() { super(); }
    @Override
    public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PincludeFlag(children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Describes String -> CmdArgs -> CmdArgs: a FunctionTypeRep of two parameters, none of them
      // named, applied in turn to String, CmdArgs and the result type CmdArgs.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));

    }
    @Override
    public final String toString() {
      return "silver:compiler:driver:includeFlag";
    }
  }
}
