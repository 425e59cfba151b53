/*
 * Abstract base for an unannotated nonterminal whose attribute counts come from Init. Static
 * arrays sized by those counts hold names and default synthesized values by index. It also exposes
 * a static runtime type descriptor that reports the nonterminal's full name and its inherited
 * attribute names.
 */
package silver.compiler.extension.doc.core;

import common.Lazy;

import java.util.LinkedList;

public abstract class NDocConfigs extends common.Node {
  public static final int num_inh_attrs = Init.count_inh__ON__DocConfigs;
  public static final int num_syn_attrs = Init.count_syn__ON__DocConfigs;

  
  
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  
  
  public static final LinkedList<common.Decorator> decorators = new LinkedList<common.Decorator>();

  
  protected NDocConfigs() { super(); }
  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  public final Lazy getDefaultSynthesized(int index) {
  	return defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(int i)   { return occurs_inh[i]; }
  public final String getNameOfSynAttr(int i) { return occurs_syn[i]; }
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  

  
  public final String[] getAnnoNames() { return new String[] {  }; }
  public final Object getAnno(String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

  /**
   * Single shared descriptor instance, created when the class loads.
   */
  public static final common.RTTIManager.Nonterminalton<NDocConfigs> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NDocConfigs> {
    public String getName() {
      return "silver:compiler:extension:doc:core:DocConfigs";
    }
    /**
     * Returns the class's own static array rather than a copy, so changes made through it are seen
     * by every caller.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }
  }

}
