/*
 * Gives access to the defTree annotation, a TreeMap of ConsCell lists.
 */
package silver.compiler.definition.flow.env;

import common.ConsCell;

import java.util.TreeMap;

public interface AdefTree {
	public TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_defTree();
}
