/*
 * Escapes every backslash in the production signature's unparsed text by replacing each one with
 * two. The unparse attribute is read lazily from child 3 of the enclosing node.
 */
package silver.compiler.translation.java.core;

import common.OriginContext;
import common.StringCatter;
import common.Thunk;

import silver.core.Psubstitute;

class InitClosure405x1x2x27 implements Thunk.Evaluable<Object> {
	final Init$405$1$2 outer;
  InitClosure405x1x2x27(final Init$405$1$2 outer) { this.outer = outer; }
  @Override
  public final Object eval() { return // substitute("\\", "\\\\", production.unparse)
  Psubstitute.invoke(
  new OriginContext(outer.outer.context.undecorate(), null),
  new StringCatter("\\"),
  new StringCatter("\\\\"),
  outer.outer.context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature)); }}
