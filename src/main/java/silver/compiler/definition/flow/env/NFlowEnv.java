/*
 * Holds the state shared by every FlowEnv node: fourteen lookup trees stored as annotations, each
 * a TreeMap from a key to a ConsCell list. Each tree is kept as the object passed in, possibly a
 * thunk, and its getter forces it and caches the TreeMap in the same field. getAnnoNames and
 * getAnno expose the trees by fully qualified name, while the typed getters serve the fourteen
 * tree interfaces. Attribute counts, names and defaults come from static arrays sized by Init and
 * shared across all instances.
 */
package silver.compiler.definition.flow.env;

import common.ConsCell;
import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.TreeMap;

/**
 * Base for FlowEnv nodes. Every FlowEnv carries the fourteen flow trees as annotations; a FlowEnv
 * built without them (dummyFlowEnv) has every tree empty.
 */
public abstract class NFlowEnv extends Node implements AdefTree, AfwdInhTree, AfwdTree, AhostSynTree, AinhTree, AlocalInhTree, AlocalTree, AnonSuspectTree, ApartialRefTree, AprodGraphTree, AprodTree, ArefTree, AspecTree, AsynTree {

  /**
   * Counts come from Init, so every array below is sized once when the class initialises. An index
   * at or above these counts throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__FlowEnv;
  public static final int num_syn_attrs = Init.count_syn__ON__FlowEnv;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * There is one decorator list for the class, shared by every FlowEnv instance.
   */
  public static final java.util.LinkedList<Decorator> decorators = new java.util.LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Each field starts as the constructor argument and is replaced by its forced TreeMap on first
   * read. The fields are protected, so subclasses can reach the raw, possibly unforced value.
   */
  protected Object anno_silver_compiler_definition_flow_env_defTree;
  protected Object anno_silver_compiler_definition_flow_env_fwdInhTree;
  protected Object anno_silver_compiler_definition_flow_env_fwdTree;
  protected Object anno_silver_compiler_definition_flow_env_hostSynTree;
  protected Object anno_silver_compiler_definition_flow_env_inhTree;
  protected Object anno_silver_compiler_definition_flow_env_localInhTree;
  protected Object anno_silver_compiler_definition_flow_env_localTree;
  protected Object anno_silver_compiler_definition_flow_env_nonSuspectTree;
  protected Object anno_silver_compiler_definition_flow_env_partialRefTree;
  protected Object anno_silver_compiler_definition_flow_env_prodGraphTree;
  protected Object anno_silver_compiler_definition_flow_env_prodTree;
  protected Object anno_silver_compiler_definition_flow_env_refTree;
  protected Object anno_silver_compiler_definition_flow_env_specTree;
  protected Object anno_silver_compiler_definition_flow_env_synTree;

  protected NFlowEnv() {
    // Creates fourteen distinct empty TreeMaps, so no two trees share a map. Adding an entry to
    // one leaves the others empty.
    this(new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>(), new TreeMap<Object, ConsCell>());
  }

  /**
   * Parameters run in the same order as the names in getAnnoNames. Since all fourteen have the
   * same type, swapping two arguments compiles and gives the two trees each other's contents.
   */
  protected NFlowEnv(final Object a_silver_compiler_definition_flow_env_defTree, final Object a_silver_compiler_definition_flow_env_fwdInhTree, final Object a_silver_compiler_definition_flow_env_fwdTree, final Object a_silver_compiler_definition_flow_env_hostSynTree, final Object a_silver_compiler_definition_flow_env_inhTree, final Object a_silver_compiler_definition_flow_env_localInhTree, final Object a_silver_compiler_definition_flow_env_localTree, final Object a_silver_compiler_definition_flow_env_nonSuspectTree, final Object a_silver_compiler_definition_flow_env_partialRefTree, final Object a_silver_compiler_definition_flow_env_prodGraphTree, final Object a_silver_compiler_definition_flow_env_prodTree, final Object a_silver_compiler_definition_flow_env_refTree, final Object a_silver_compiler_definition_flow_env_specTree, final Object a_silver_compiler_definition_flow_env_synTree) {
    super();
    this.anno_silver_compiler_definition_flow_env_defTree = a_silver_compiler_definition_flow_env_defTree;
    this.anno_silver_compiler_definition_flow_env_fwdInhTree = a_silver_compiler_definition_flow_env_fwdInhTree;
    this.anno_silver_compiler_definition_flow_env_fwdTree = a_silver_compiler_definition_flow_env_fwdTree;
    this.anno_silver_compiler_definition_flow_env_hostSynTree = a_silver_compiler_definition_flow_env_hostSynTree;
    this.anno_silver_compiler_definition_flow_env_inhTree = a_silver_compiler_definition_flow_env_inhTree;
    this.anno_silver_compiler_definition_flow_env_localInhTree = a_silver_compiler_definition_flow_env_localInhTree;
    this.anno_silver_compiler_definition_flow_env_localTree = a_silver_compiler_definition_flow_env_localTree;
    this.anno_silver_compiler_definition_flow_env_nonSuspectTree = a_silver_compiler_definition_flow_env_nonSuspectTree;
    this.anno_silver_compiler_definition_flow_env_partialRefTree = a_silver_compiler_definition_flow_env_partialRefTree;
    this.anno_silver_compiler_definition_flow_env_prodGraphTree = a_silver_compiler_definition_flow_env_prodGraphTree;
    this.anno_silver_compiler_definition_flow_env_prodTree = a_silver_compiler_definition_flow_env_prodTree;
    this.anno_silver_compiler_definition_flow_env_refTree = a_silver_compiler_definition_flow_env_refTree;
    this.anno_silver_compiler_definition_flow_env_specTree = a_silver_compiler_definition_flow_env_specTree;
    this.anno_silver_compiler_definition_flow_env_synTree = a_silver_compiler_definition_flow_env_synTree;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_defTree() {
    // The unchecked cast checks only the TreeMap class at runtime, not the key and value types; a
    // value of another class throws ClassCastException here. After a successful demand the field
    // holds the map itself, so later calls return the same map without forcing again. If demand
    // throws, the field is left unchanged.
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_defTree);
    anno_silver_compiler_definition_flow_env_defTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_fwdInhTree() {
    // Forcing one tree leaves the other thirteen unforced, so reading fwdInhTree does no work for
    // the rest.
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_fwdInhTree);
    anno_silver_compiler_definition_flow_env_fwdInhTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_fwdTree() {
    // Returns the stored map itself, not a copy, so a change a caller makes to it is seen by every
    // later reader of this node.
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_fwdTree);
    anno_silver_compiler_definition_flow_env_fwdTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_hostSynTree() {
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_hostSynTree);
    anno_silver_compiler_definition_flow_env_hostSynTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_inhTree() {
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_inhTree);
    anno_silver_compiler_definition_flow_env_inhTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_localInhTree() {
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_localInhTree);
    anno_silver_compiler_definition_flow_env_localInhTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_localTree() {
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_localTree);
    anno_silver_compiler_definition_flow_env_localTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_nonSuspectTree() {
    // On a FlowEnv built through the no-argument constructor, this getter, like every tree getter,
    // returns an empty map.
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_nonSuspectTree);
    anno_silver_compiler_definition_flow_env_nonSuspectTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_partialRefTree() {
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_partialRefTree);
    anno_silver_compiler_definition_flow_env_partialRefTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_prodGraphTree() {
    // Maps made by the no-argument constructor use natural ordering, so any key stored in them
    // must be Comparable with the other keys.
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_prodGraphTree);
    anno_silver_compiler_definition_flow_env_prodGraphTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_prodTree() {
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_prodTree);
    anno_silver_compiler_definition_flow_env_prodTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_refTree() {
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_refTree);
    anno_silver_compiler_definition_flow_env_refTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_specTree() {
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_specTree);
    anno_silver_compiler_definition_flow_env_specTree = result;
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_synTree() {
    // This is the last of the fourteen trees. Adding a tree means adding a field, a constructor
    // parameter, a getter, a getAnnoNames entry and a getAnno branch, all in the same position.
    final TreeMap<Object, ConsCell> result = (TreeMap<Object, ConsCell>) common.Util.demand(anno_silver_compiler_definition_flow_env_synTree);
    anno_silver_compiler_definition_flow_env_synTree = result;
    return result;
  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }
  /**
   * The index must be below num_syn_attrs, and unset slots return null.
   */
  public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
  public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }

  /**
   * Builds a new array on every call, so a caller changing it does not affect later calls. The
   * order matches the constructor parameters.
   */
  public final String[] getAnnoNames() {
    return new String[] {"silver:compiler:definition:flow:env:defTree", "silver:compiler:definition:flow:env:fwdInhTree", "silver:compiler:definition:flow:env:fwdTree", "silver:compiler:definition:flow:env:hostSynTree", "silver:compiler:definition:flow:env:inhTree", "silver:compiler:definition:flow:env:localInhTree", "silver:compiler:definition:flow:env:localTree", "silver:compiler:definition:flow:env:nonSuspectTree", "silver:compiler:definition:flow:env:partialRefTree", "silver:compiler:definition:flow:env:prodGraphTree", "silver:compiler:definition:flow:env:prodTree", "silver:compiler:definition:flow:env:refTree", "silver:compiler:definition:flow:env:specTree", "silver:compiler:definition:flow:env:synTree"};
  }

  public final Object getAnno(final String name) {
    // Compares full names with equals in a fixed chain. A short name such as "defTree" alone
    // matches none and ends in the exception below, and a null name throws NullPointerException at
    // this first test.
    if (name.equals("silver:compiler:definition:flow:env:defTree")) {
      return getAnno_silver_compiler_definition_flow_env_defTree();
    } else if (name.equals("silver:compiler:definition:flow:env:fwdInhTree")) {
      return getAnno_silver_compiler_definition_flow_env_fwdInhTree();
    } else if (name.equals("silver:compiler:definition:flow:env:fwdTree")) {
      return getAnno_silver_compiler_definition_flow_env_fwdTree();
    } else if (name.equals("silver:compiler:definition:flow:env:hostSynTree")) {
      return getAnno_silver_compiler_definition_flow_env_hostSynTree();
    } else if (name.equals("silver:compiler:definition:flow:env:inhTree")) {
      return getAnno_silver_compiler_definition_flow_env_inhTree();
    } else if (name.equals("silver:compiler:definition:flow:env:localInhTree")) {
      return getAnno_silver_compiler_definition_flow_env_localInhTree();
    } else if (name.equals("silver:compiler:definition:flow:env:localTree")) {
      return getAnno_silver_compiler_definition_flow_env_localTree();
    } else if (name.equals("silver:compiler:definition:flow:env:nonSuspectTree")) {
      return getAnno_silver_compiler_definition_flow_env_nonSuspectTree();
    } else if (name.equals("silver:compiler:definition:flow:env:partialRefTree")) {
      return getAnno_silver_compiler_definition_flow_env_partialRefTree();
    } else if (name.equals("silver:compiler:definition:flow:env:prodGraphTree")) {
      return getAnno_silver_compiler_definition_flow_env_prodGraphTree();
    } else if (name.equals("silver:compiler:definition:flow:env:prodTree")) {
      return getAnno_silver_compiler_definition_flow_env_prodTree();
    } else if (name.equals("silver:compiler:definition:flow:env:refTree")) {
      return getAnno_silver_compiler_definition_flow_env_refTree();
    } else if (name.equals("silver:compiler:definition:flow:env:specTree")) {
      return getAnno_silver_compiler_definition_flow_env_specTree();
    } else if (name.equals("silver:compiler:definition:flow:env:synTree")) {
      return getAnno_silver_compiler_definition_flow_env_synTree();
    }
    // Any name outside the fourteen ends here. For example,
    // "silver:compiler:definition:flow:env:otherTree" throws SilverInternalError with that name in
    // the message.
    throw new SilverInternalError("Invalid annotation " + name);
  }

  public static final RTTIManager.Nonterminalton<NFlowEnv> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowEnv> {
    /**
     * Runtime type lookup uses this name together with the shared occurs_inh array.
     */
    public String getName() { return "silver:compiler:definition:flow:env:FlowEnv"; }
    public String[] getOccursInh() { return occurs_inh; }
  }
}
