/*
 * Gives access to the prodGraphTree annotation, a TreeMap of ConsCell lists.
 */
package silver.compiler.definition.flow.env;

import common.ConsCell;

import java.util.TreeMap;

public interface AprodGraphTree {
	public TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_prodGraphTree();
}
