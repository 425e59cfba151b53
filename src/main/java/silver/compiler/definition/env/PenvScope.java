/*
 * Represents an environment scope node with a single child, a list of String-keyed maps, and
 * exposes that list unchanged as the envTrees synthesized attribute. Instances come from the
 * constructor, from the Factory (which takes children[0]) or from reify, which checks an AST
 * against the expected type before building one. Every instance shares the static attribute
 * tables. The synthesized entry is filled only by initProductionAttributeDefinitions, so that must
 * run before getSynthesized is used. getType and reify both tie the map value type to the EnvScope
 * type argument through one shared type variable.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PenvScope extends silver.compiler.definition.env.NEnvScope {
   public static final int i_trees = 0;
   public static final Class<?>[] childTypes = { ConsCell.class };
   public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_envScope;
   public static final String[] occurs_local = new String[PenvScope.num_local_attrs];
   public static final Lazy[] forwardInheritedAttributes = new Lazy[NEnvScope.num_inh_attrs];
   public static final Lazy[] synthesizedAttributes = new Lazy[NEnvScope.num_syn_attrs];
   public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
   public static final Lazy[] localAttributes = new Lazy[PenvScope.num_local_attrs];
   public static final Lazy[][] localInheritedAttributes = new Lazy[PenvScope.num_local_attrs][];
   /**
    * Holds either the value as passed in or, after the first getChild_trees call, its demanded
    * value; getChildLazy returns whatever is stored at that moment.
    */
   private Object child_trees;
public PenvScope(final Object a0) {
  this.child_trees = a0;
}
public static PenvScope rtConstruct(NOriginInfo info, Object a0) { return new PenvScope(a0); }
public final ConsCell getChild_trees() {
  // Writes the demanded result back into the field, so later calls and getChildLazy see the
  // evaluated list rather than the original value.
  return (ConsCell)(this.child_trees = Util.demand(this.child_trees));
}
@Override public Object getChild(final int index) {switch(index) {
  case 0: return this.getChild_trees();
}
  // Any index other than 0 falls through to null rather than throwing.
  return null;
}
@Override public Object getChildLazy(final int index) {switch(index) {
  case 0: return this.child_trees;
}
  return null;
}
public final int getNumberOfChildren() {
  return 1;
}
/**
 * The index must be a synthesized-attribute slot of NEnvScope; entries stay null until
 * initProductionAttributeDefinitions fills them.
 */
@Override public Lazy getSynthesized(final int index) { return PenvScope.synthesizedAttributes[index]; }
@Override public Lazy[] getLocalInheritedAttributes(final int key) { return PenvScope.localInheritedAttributes[key]; }
@Override public Lazy[] getChildInheritedAttributes(final int key) { return PenvScope.childInheritedAttributes[key]; }
@Override public boolean hasForward() { return false; }
public Node evalForward(final DecoratedNode context) {
  // Reaching this contradicts hasForward returning false, so it is treated as an internal error
  // instead of producing a node.
  throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:envScope erroneously claimed to forward");
 }
@Override public Lazy getForwardInheritedAttributes(final int index) { return PenvScope.forwardInheritedAttributes[index]; }
@Override public Lazy getLocal(final int key) { return PenvScope.localAttributes[key]; }
public final int getNumberOfLocalAttrs() {
  return PenvScope.num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
  return PenvScope.occurs_local[i];
}
@Override public String getName() { return "silver:compiler:definition:env:envScope"; }

@Override
public final TypeRep getType() {
  VarTypeRep tv = new VarTypeRep();
  try {

  // The fresh variable tv stands for the map value type, and unifying [Map String tv] with the
  // child's actual type binds it. For example, a child typed [Map String Integer] makes the result
  // EnvScope Integer.
  if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), tv)),
    Reflection.getType(this.getChild_trees()))) { throw new SilverInternalError("Unification failed."); }


  } catch (SilverException ex) {
    // Any failure here, including the SilverInternalError thrown just above, is rewrapped with the
    // child and production names for the trace.
    throw new TraceException("While constructing type of child 'trees' of production 'silver:compiler:definition:env:envScope'", ex);
  }
  return new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvScope"), tv);
}

static void initProductionAttributeDefinitions() {
  // The envTrees attribute returns the child list as stored, without decorating it, so the trees
  // pass through unchanged.
  PenvScope.synthesizedAttributes[Init.silver_compiler_definition_env_envTrees__ON__silver_compiler_definition_env_EnvScope] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return (ConsCell) (((DecoratedNode)context).childAsIs(silver.compiler.definition.env.PenvScope.i_trees));
    }
  };
}

public static PenvScope reify(NAST origAST, ConsCell annotatedTree, TypeRep type, NAST[] children, String[] childAnnotationNames, NAST[] annotations)
{
  assert(childAnnotationNames.length == annotations.length);

  TypeRep typeResult;
  VarTypeRep tv = new VarTypeRep();
  // typeResult shares tv with the child type built below, so unifying it with the expected type
  // fixes what the child must reify as.
  typeResult = new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvScope"), tv);

  // Check the production's type is equal to the expected type.
  if(!TypeRep.unify(type, (TypeRep)typeResult))
    throw new SilverError("reify is constructing " + type.toString() +
      ", but found " + typeResult.toString() + " production silver:compiler:definition:env:envScope AST.");

  if(children.length != 1)
    throw new SilverError("Production silver:compiler:definition:env:envScope expected 1 child(ren), but got " + Integer.toString(children.length) + ".");

  String[] expectedAnnoNames = {  };
  // The expected list is empty, so any annotation name on the AST makes reify fail.
  if(!Arrays.equals(childAnnotationNames, expectedAnnoNames))
    throw new SilverError("Production silver:compiler:definition:env:envScope expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(childAnnotationNames, "none") + ".");

  // Reify the children
  Object val_trees = null;
  try {
    // Because the earlier unification bound tv, an expected type of EnvScope T makes the child
    // reify as a list of Map String T.
    val_trees = Reflection.reify(annotatedTree, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), tv)), children[0]);
  } catch (SilverException ex) {
    throw new ChildReifyTraceException("silver:compiler:definition:env:envScope", "trees", 1, 0, ex);
  }

  // Construct production
  return new PenvScope(val_trees);
}

public static final NodeFactory<NEnvScope> factory = new Factory();

public static final class Factory extends NodeFactory<NEnvScope> {
  public Factory() { super(); }
  @Override
  public final NEnvScope invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Uses only children[0] and ignores originCtx and annotations; the child is stored as given,
    // without being demanded.
    return new PenvScope(children[0]);
  }
  public final AppTypeRep getType() {
    VarTypeRep tv = new VarTypeRep();
    // Describes a one-argument function from [Map String tv] to EnvScope tv, with a fresh tv on
    // each call.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), tv))),
      new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvScope"), tv));
  }
  @Override
  public final String toString() { return "silver:compiler:definition:env:envScope"; }
}

}
