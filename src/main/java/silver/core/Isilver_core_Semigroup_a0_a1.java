/*
 * Makes a Semigroup from an Alt dictionary, with append being that Alt's alt operation.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Semigroup_a0_a1 implements CSemigroup {
    static final DecoratedNode context = TopNode.singleton;
    public final CAlt d_silver_core_Alt_V_231;
    public Isilver_core_Semigroup_a0_a1(final CAlt alt) {
        super();
        d_silver_core_Alt_V_231 = alt;
    }
    @Override
    public NodeFactory<? extends Object> getMember_append() {
        // Hands back the Alt's own factory, asked for afresh on each call.
        return d_silver_core_Alt_V_231.getMember_alt();
    }
}
