/*
 * Supplies the Plus instance for Maybe: empty is a new nothing, and the Alt superclass is the
 * Maybe Alt instance.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Plus_silver_core_Maybe implements CPlus {

static final DecoratedNode context = TopNode.singleton;

public Isilver_core_Plus_silver_core_Maybe() {
super();

}


public final CAlt getSuper_silver_core_Alt(){
 return new Isilver_core_Alt_silver_core_Maybe()   ;
}

public NMaybe getMember_empty(){
 return new Pnothing  ();
}


}
