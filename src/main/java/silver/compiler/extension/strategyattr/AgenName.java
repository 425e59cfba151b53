/*
 * Declares access to a genName annotation, returned as a StringCatter.
 */
package silver.compiler.extension.strategyattr;

public interface AgenName {
public common.StringCatter getAnno_silver_compiler_extension_strategyattr_genName();

}
