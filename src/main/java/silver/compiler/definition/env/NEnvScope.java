/*
 * Abstract base for EnvScope tree nodes, which carry no annotations. Attribute counts come from
 * Init, and the index-based getters read static tables sized by those counts, shared by every
 * subclass instance.
 */
package silver.compiler.definition.env;

public abstract class NEnvScope extends common.Node {
  public static final int num_inh_attrs = Init.count_inh__ON__EnvScope     ;
  public static final int num_syn_attrs = Init.count_syn__ON__EnvScope     ;

  public static final String[] occurs_inh = new String [num_inh_attrs];
  public static final String[] occurs_syn = new String [num_syn_attrs];

  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  // Constructor
  protected NEnvScope() {
    super();

  }

  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  @Override
  public final common.Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];

  }

  @Override
  public final String[] getAnnoNames() {
     // Empty because the type declares no annotations, which matches getAnno below rejecting every
     // name.
     return new String [] {};
  }

  @Override
  public final Object getAnno(final String name) {
      // Every name is rejected, including names that getAnno on other node types would accept.
      throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

}
