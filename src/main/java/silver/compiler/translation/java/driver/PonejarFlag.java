/*
 * Models a flag with no value that switches on single-jar building, as a CmdArgs node that wraps
 * the remaining arguments. It forwards to its rest child, so any attribute other than
 * buildSingleJar is answered by the arguments after it. Its one definition sets buildSingleJar to
 * true outright without consulting rest, so the flag takes effect wherever it appears in the
 * chain. The Prodleton supports reification from an AST and positional construction. The Factory
 * lets generic code build the node from an argument array.
 */
package silver.compiler.translation.java.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.util.cmdargs.NCmdArgs;

public final class PonejarFlag extends NCmdArgs {
  
  public static final int i_rest = 0;
  /**
   * One entry, giving the type the sole child rest must have; index 0 matches i_rest.
   */
  public static final String[] childTypes = { "silver:util:cmdargs:CmdArgs" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_onejarFlag;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The single child is a nonterminal, so slot 0 gets its own inherited-attribute array, sized by
   * the inherited count from NCmdArgs.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  static {
    childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * May hold an unevaluated thunk until getChild_rest forces it.
   */
  private Object child_rest;
  /**
   * origin is accepted but not kept; both constructors produce the same node.
   */
  public  PonejarFlag(final NOriginInfo origin, final Object a_rest) {
    super();
    this.child_rest = a_rest;
  }
  public  PonejarFlag(final Object a_rest) {
    this(null, a_rest);
  }
  /**
   * Demands the child and stores the forced value back, so later calls do not go through the thunk
   * again.
   */
  public final NCmdArgs getChild_rest() {
    final NCmdArgs result = (NCmdArgs) common.Util.demand(child_rest);
    child_rest = result;
    return result;
  }
  /**
   * Only index 0 is valid; any other index returns null.
   */
  public final Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_rest();
      default: return null;
    }
  }
  public final Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_rest;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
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
   * Uses the rest subtree itself as the forward, after decorating it in this context. Lookups of
   * undefined attributes therefore see exactly the flags that follow.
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
    return "silver:compiler:translation:java:driver:onejarFlag";
  }
  /**
   * Checks that the forced rest child unifies with CmdArgs and wraps a failure with the child's
   * name; the returned type is fixed.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), common.Reflection.getType(getChild_rest()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException err) {
      throw new common.exceptions.TraceException("While constructing type of child \'rest\' of production \'silver:compiler:translation:java:driver:onejarFlag\'", err); 
    }
    return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }
  public static final RTTIManager.Prodleton<PonejarFlag> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PonejarFlag> {
    @Override
    public final PonejarFlag reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:translation:java:driver:onejarFlag AST." );
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:translation:java:driver:onejarFlag expected 1 child(ren), but got " + childASTs.length + "." );
      }
      String[] expectedAnnotationNames = new String[]{};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:translation:java:driver:onejarFlag expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "." );
      }
      Object reifiedchild0 = null;
      try {
        reifiedchild0 = common.Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:translation:java:driver:onejarFlag", "rest", 1, 0, e);
      }
      return new PonejarFlag(reifiedchild0);
    }
    @Override
    public final PonejarFlag constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object reifiedchild0 = children[counter];
      counter++;
      counter = 0;
      return new PonejarFlag(reifiedchild0);
    }
    @Override
    public final String getName() {
      return "silver:compiler:translation:java:driver:onejarFlag";
    }
    @Override
    public final RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
      return nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      return "top::CmdArgs ::= rest::CmdArgs ";
    }
    @Override
    public final int getChildCount() {
      return 1;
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
  public final RTTIManager.Prodleton<PonejarFlag> getProdleton() {
    return prodleton;
  }
  /**
   * Fills the shared buildSingleJar slot; until this runs, the slot is empty for every instance.
   * The value is true regardless of context, so neither the child nor the forward is evaluated to
   * compute it.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return true;

      }
    };
  }
  public final static common.NodeFactory<NCmdArgs> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NCmdArgs> {
    public Factory() { super(); }
    @Override
    public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PonejarFlag(children[0]);
    }
    public final AppTypeRep getType() {
      // Encodes the function type CmdArgs -> CmdArgs, with one parameter.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));

    }
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:driver:onejarFlag";
    }
  }
}
