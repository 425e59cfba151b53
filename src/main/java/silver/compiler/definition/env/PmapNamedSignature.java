/*
 * Builds a new NamedSignature from an existing one by applying a caller-supplied Type-to-Type
 * function, through mapNamedSignatureElement, to its elements. The signature child is decorated
 * under a node built for the call. It is matched against the namedSignature production, stepping
 * through forwards when it is some other form. The first two children are carried over unchanged,
 * while the list at child 2, the element at child 3 and the list at child 4 each go through
 * mapNamedSignatureElement with the same function. Callers use the static invoke or the shared
 * factory, which takes the function first and the signature second.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Functor_List;
import silver.core.Perror;

public final class PmapNamedSignature extends FunctionNode {

  /**
   * i_f is the function child's position, and it is also the argument position fixed when
   * mapNamedSignatureElement is partially applied; both are 0.
   */
  public static final int i_f = 0;
  public static final int i_ns = 1;
  public static final Class<?> [] childTypes= new Class<?> [] {NodeFactory.class, NNamedSignature.class};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_mapNamedSignature;
  public static final String [] occurs_local = new String [num_local_attrs];
  public static final Lazy [][] childInheritedAttributes= new Lazy [2][];
  public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy [][] localInheritedAttributes= new Lazy [num_local_attrs][];
  static {
    // Only the signature child gets a table of inherited-attribute slots, sized to
    // NNamedSignature's count; the function child's row stays null.
    childInheritedAttributes[i_ns] = new Lazy[NNamedSignature.num_inh_attrs];
  }
  private Object childFactory; 
  private Object namedSig; 

  public PmapNamedSignature(final Object childFactory, final Object namedSig) {
    super();
    this.childFactory = childFactory;
    this.namedSig = namedSig;
  }
  
  /**
   * The cast is unchecked because a NodeFactory's result type is erased at runtime, so nothing
   * here verifies that the child produces Type values.
   */
  @SuppressWarnings("unchecked")
  public final NodeFactory<NType> getChild_f() { return (NodeFactory<NType>) (childFactory = Util.demand(childFactory)); }
  
  public final NNamedSignature getChild_ns() { return (NNamedSignature) (namedSig = Util.demand(namedSig)); }
  


  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_f();
      case 1: return this.getChild_ns();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.childFactory;
      case 1: return this.namedSig;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() { return 2; }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public String getName() {
    return "silver:compiler:definition:env:mapNamedSignature";
  }

  public static NNamedSignature invoke(final OriginContext originCtx, final Object childFactory, final Object namedSig) {
    try {
      final DecoratedNode context = new PmapNamedSignature(childFactory, namedSig).decorate(originCtx);
      // The whole body is a thunk that is evaluated at once, so the match runs inside the try
      // block and any failure reaches the handler below.
      return (NNamedSignature)new Thunk(new Thunk.Evaluable<NNamedSignature>() { @Override
public final NNamedSignature eval() {
// The signature is taken decorated, as child 1 of this node, because the loop below needs
// decorated nodes to undecorate and to follow forwards.
Thunk<DecoratedNode> currMatch = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { @Override
public final DecoratedNode eval() { return context.childDecorated(1); }});
// Match the signature, following forwards until a namedSignature is found
return new PatternLazy<DecoratedNode, NNamedSignature>() {
@SuppressWarnings("unchecked")
public final NNamedSignature eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
for(;;) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.undecorate();
// Only the namedSignature production ends the loop; any other production is stepped past through
// its forward, so a form that forwards once is matched on the second pass.
if(scrutineeNode instanceof PnamedSignature) {
// pvFn, pvCtxs, pvIe, pvOe and pvNp bind children 0 to 4 of the matched node; only pvOe takes its
// child decorated, the others read theirs as is.
final Thunk<StringCatter> pvFn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { @Override
public final StringCatter eval() { return (StringCatter) scrutinee.childAsIs(0); }});
final Thunk<ConsCell> pvCtxs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override
public final ConsCell eval() { return (ConsCell) scrutinee.childAsIs(1); }});
final Thunk<ConsCell> pvIe = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override
public final ConsCell eval() { return (ConsCell) scrutinee.childAsIs(2); }});
final Thunk<DecoratedNode> pvOe = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { @Override
public final DecoratedNode eval() { return scrutinee.childDecorated(3); }});
final Thunk<ConsCell> pvNp = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override
public final ConsCell eval() { return (ConsCell) scrutinee.childAsIs(4); }});
// The nested thunks bind np, oe, ie, ctxs and fn in turn, and each is forced at once. Because each
// only wraps its pattern variable, no child of the matched node is read while the result is
// assembled.
return (NNamedSignature)new Thunk(new Thunk.Evaluable<NNamedSignature>() { @Override
public final NNamedSignature eval() {
final Thunk<ConsCell> np = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override
public final ConsCell eval() { return (ConsCell) pvNp.eval(); }});
return (NNamedSignature)new Thunk(new Thunk.Evaluable<NNamedSignature>() { @Override
public final NNamedSignature eval() {
final Thunk<DecoratedNode> oe = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { @Override
public final DecoratedNode eval() { return (DecoratedNode) pvOe.eval(); }});
return (NNamedSignature)new Thunk(new Thunk.Evaluable<NNamedSignature>() { @Override
public final NNamedSignature eval() {
final Thunk<ConsCell> ie = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override
public final ConsCell eval() { return (ConsCell) pvIe.eval(); }});
return (NNamedSignature)new Thunk(new Thunk.Evaluable<NNamedSignature>() { @Override
public final NNamedSignature eval() {
final Thunk<ConsCell> ctxs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { @Override
public final ConsCell eval() { return (ConsCell) pvCtxs.eval(); }});
return (NNamedSignature)new Thunk(new Thunk.Evaluable<NNamedSignature>() { @Override
public final NNamedSignature eval() {
final Thunk<StringCatter> fn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { @Override
public final StringCatter eval() { return (StringCatter) pvFn.eval(); }});
// fn and ctxs pass through unchanged. ie and np are each mapped with mapNamedSignatureElement
// partially applied to this node's function child, so an ie of [e1, e2] becomes
// [mapNamedSignatureElement(f, e1), mapNamedSignatureElement(f, e2)]. oe is undecorated and given
// to mapNamedSignatureElement directly. Every argument is a thunk, so none of this work runs until
// it is demanded.
return new PnamedSignature(fn, ctxs, new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() { return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() { return PmapNamedSignatureElement.factory.invokePartial(new int[]{i_f}, new Object[]{context.childAsIsLazy(i_f)}); }}), ie}, null); }}), new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() { return PmapNamedSignatureElement.invoke(originCtx, context.childAsIsLazy(i_f), Thunk.transformUndecorate(oe)); }}), new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() { return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() { @Override
public final Object eval() { return PmapNamedSignatureElement.factory.invokePartial(new int[]{i_f}, new Object[]{context.childAsIsLazy(i_f)}); }}), np}, null); }})); }}).eval(); }}).eval(); }}).eval(); }}).eval(); }}).eval(); }
// This is reached when the current node is not namedSignature and has no forward left, so no case
// can match; Perror is called with a pattern-match-failed message.
if(!scrutineeIter.undecorate().hasForward()) return (NNamedSignature) Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env NamedSignature.sv:106:9\n"));
// Moves to the forward and tries again; scrutinee is a fresh final local on each pass, which lets
// the thunks above capture the node that actually matched.
scrutineeIter = scrutineeIter.forward();
}
}}.eval(context, currMatch.eval());
}}).eval();
    } catch(final Throwable t) {
      // Any failure in the match or in building the result is rethrown wrapped with the function
      // name.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:mapNamedSignature", t);
    }
  }
  public static final NodeFactory<? extends NNamedSignature> factory = new Factory();
  public static final class Factory extends NodeFactory<NNamedSignature> {
    public Factory() {}
    @Override
    public final NNamedSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmapNamedSignature.invoke(originCtx, children[i_f], children[i_ns]);
    }
    @Override
    public final AppTypeRep getType() {
      // The type is a two-argument function taking a Type-to-Type function and a NamedSignature
      // and giving a NamedSignature; FunctionTypeRep(2) is applied to each argument in order, then
      // to the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:env:mapNamedSignature"; }
  }
}
