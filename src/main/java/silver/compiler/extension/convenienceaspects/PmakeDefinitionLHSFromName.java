/*
 * Builds the left-hand side of a definition from a name and a location. The name and location form
 * a qNameId, and that qualified name, together with the same location, is wrapped in a
 * concreteDefLHS. invoke decorates a node holding both children and reads them back undecorated
 * through context. Factory exposes the same call as a first-class two-argument function.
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

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PqNameId;
import silver.core.NLocation;

public final class PmakeDefinitionLHSFromName extends FunctionNode {

  
  /**
   * Child indices are 0 for the Name and 1 for the Location, and both are read back through
   * context by these indices.
   */
  public static final int i_name = 0;
  public static final int i_loc = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeDefinitionLHSFromName;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one row per child, sized in the static block by the inherited attribute counts of
   * Name and Location.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
  }
  /**
   * Each field holds a thunk until its getter forces it, after which the forced value replaces the
   * thunk.
   */
  private Object child_name;
  private Object child_loc;
  public PmakeDefinitionLHSFromName(final Object c_name, final Object c_loc) { child_name = c_name; child_loc = c_loc; }

  public final NName getChild_name() {
    final NName result = (NName) Util.demand(child_name);
    child_name = result;
    return result;
  }

  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }

  /**
   * Forces the requested child; any index other than 0 or 1 yields null.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_name();
    case 1: return this.getChild_loc();
    default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_name;
    case 1: return child_loc;
    default: return null;
    }
  }

  public final int getNumberOfChildren() { return 2; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  public Lazy getLocal(final int key) { return localAttributes[key]; }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public String getName() { return "silver:compiler:extension:convenienceaspects:makeDefinitionLHSFromName"; }

  public static final NodeFactory<NDefLHS> factory = new Factory();

  public static NDefLHS invoke(final OriginContext originCtx, final Object c_name, final Object c_loc) {
    try {
      final DecoratedNode context = new PmakeDefinitionLHSFromName(c_name, c_loc).decorate(originCtx);
      return new PconcreteDefLHS(new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The location child is also passed as the second argument of concreteDefLHS, so the
          // qualified name and the DefLHS carry one location.
          return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(0)), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
        }
      }), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
    } catch(final Throwable t) {
      // Any failure is rethrown wrapped with the function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeDefinitionLHSFromName", t);
    }
  }

  public static final class Factory extends NodeFactory<NDefLHS> {
    public final NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable)
    {
      // children[0] is the Name and children[1] the Location; named arguments are ignored.
      return PmakeDefinitionLHSFromName.invoke(originCtx, children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // Curried declared type Name -> Location -> DefLHS.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {    }), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:core:Location")), 
      // Final return type
      new BaseTypeRep("silver:compiler:definition:core:DefLHS"));
    }
    public final String toString() { return "silver:compiler:extension:convenienceaspects:makeDefinitionLHSFromName"; }
  }
}
