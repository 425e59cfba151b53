/*
 * Turns a type constraint into its textual form. invoke wraps the constraint in a node and
 * decorates it, then takes child 0 undecorated and dispatches on its production class. Type
 * children are printed through PprettyType.invoke with the same originCtx. Productions without a
 * dedicated branch print as their production name, and any failure is rewrapped in a
 * TraceException naming the function.
 */
package silver.compiler.definition.type;

// function prettyContext
/**
 * The constraint c as the user writes it.
 */
public final class PprettyContext extends common.FunctionNode {
  // Child indices
  public static final int i_c = 0;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_prettyContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // The single child slot array is sized to NContext's inherited attribute count.
    childInheritedAttributes[i_c] = new common.Lazy[NContext.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_c;

  public PprettyContext(final Object child_c) {
    super();
    this.child_c = child_c;
  }

  public final NContext getChild_c() {
    // Forces and caches the context child so later calls skip the demand.
    final NContext demanded_result = ((NContext)common.Util.demand(this.child_c));
    this.child_c = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_c();
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_c;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return PprettyContext.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return PprettyContext.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return PprettyContext.localAttributes[key];
  }
  // Local attributes count accessor
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  // Local attribute name accessor
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:type:prettyContext";
  }

  public static final common.NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.StringCatter> {
    public Factory() { super(); }

    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PprettyContext.invoke(originCtx, children[0]);
    }

    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.BaseTypeRep("String"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:prettyContext";
    }

  }

  // child unwrapper
  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_c) {
    try {
      final common.DecoratedNode context = new PprettyContext(c_c).decorate(originCtx);
      // childAsIs returns the child undecorated, so the branches below inspect its production
      // class and its raw children.
      final common.Node c = (common.Node)context.childAsIs(0);
      if (c instanceof PinstContext) {
        // Produces child 0's string form, a space, then the printed type in child 1.
        return new common.StringCatter(c.getChild(0).toString() + " " + PprettyType.invoke(originCtx, c.getChild(1)).toString());
      }
      if (c instanceof PtypeableContext) {
        return new common.StringCatter("runtimeTypeable " + PprettyType.invoke(originCtx, c.getChild(0)).toString());
      }
      if (c instanceof PinhOccursContext || c instanceof PsynOccursContext || c instanceof PannoOccursContext) {
        // One branch covers the inherited, synthesized and annotation occurs forms. It takes child
        // 0 as the attribute and the last child as the type, whatever the production's child
        // count.
        return new common.StringCatter("attribute " + c.getChild(0).toString() + " occurs on " + PprettyType.invoke(originCtx, c.getChild(c.getNumberOfChildren() - 1)).toString());
      }
      if (c instanceof PinhSubsetContext) {
        // Prints both children as types joined by the word subset.
        return new common.StringCatter(PprettyType.invoke(originCtx, c.getChild(0)).toString() + " subset " + PprettyType.invoke(originCtx, c.getChild(1)).toString());
      }
      if (c instanceof PtypeErrorContext) {
        return new common.StringCatter("typeError " + c.getChild(0).toString());
      }
      // Fallback for any other constraint production, printing its full production name.
      return new common.StringCatter(c.getName());
    } catch(Throwable __t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:prettyContext", __t);
    }
  }

}
