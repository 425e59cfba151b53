/*
 * Declares the accessor through which a node exposes its sourceGrammar annotation as a
 * StringCatter.
 */
package silver.compiler.definition.env;

import common.StringCatter;

public interface AsourceGrammar {
  public StringCatter getAnno_silver_compiler_definition_env_sourceGrammar();
}
