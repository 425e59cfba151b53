/*
 * Pairs a declaration with the name it is stored under, as a node with children newName and dcl
 * and with no locals, forwarding or annotations. initProductionAttributeDefinitions makes
 * synthesized dcl return child 1 and itemName return child 0. Lookups therefore see the new name
 * while the declaration itself is passed through unchanged.
 */
package silver.compiler.definition.env;

/**
 * An environment item holding declaration dcl under another name: an imported declaration renamed
 * by a module's with list ("import g with n as newName").
 */
public final class PrenamedEnvItem extends NEnvItem {
  public static final int i_newName = 0;
  public static final int i_dcl = 1;
  public static final String[] childTypes = { null, null };
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NEnvItem.num_syn_attrs];
  /**
   * Both slots stay null, as childTypes holds null for each child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  private Object newName;
  private Object dcl;
  public PrenamedEnvItem(final Object newName, final Object dcl) {
    super();
    this.newName = newName;
    this.dcl = dcl;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
      // The assignment stores the demanded value back in the field and returns it, so each child
      // is demanded once.
      case 0: return newName = common.Util.demand(newName);
      case 1: return dcl = common.Util.demand(dcl);
    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    // Gives the stored field without demanding it; indices other than 0 and 1 give null.
    return index == 0 ? newName : index == 1 ? dcl : null;
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    // This production has no locals or forward, so the local, forward and local-inherited lookups
    // return null instead of indexing a table.
    return null;
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:renamedEnvItem erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return null;
  }
  public common.Lazy getLocal(final int key) {
    return null;
  }
  public final int getNumberOfLocalAttrs() {
    return 0;
  }
  public final String getNameOfLocalAttr(final int index) {
    return null;
  }
  public String getName() {
    return "silver:compiler:definition:env:renamedEnvItem";
  }
  static void initProductionAttributeDefinitions() {
    // the declaration itself
    synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childAsIs(1);
      }
    };
    // found under the new name only
    synthesizedAttributes[Init.silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childAsIs(0);
      }
    };
  }
}
