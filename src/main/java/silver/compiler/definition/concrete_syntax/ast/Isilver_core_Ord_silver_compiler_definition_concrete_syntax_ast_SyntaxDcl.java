/*
 * Gives the ordering on SyntaxDcl values by comparing their sortKey strings with the String
 * less-than-or-equal member. Each argument is decorated under the shared top node, and its sortKey
 * is read, only when the String comparison demands it. The matching equality instance is exposed
 * as the superclass member, so equality and ordering both rest on the same key.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.CEq;
import silver.core.COrd;
import silver.core.Isilver_core_Ord_String;

public class Isilver_core_Ord_silver_compiler_definition_concrete_syntax_ast_SyntaxDcl implements COrd {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Returns a new Eq instance on every call; it compares the same sortKey, which keeps eq
	 * consistent with lte.
	 */
	public final CEq getSuper_silver_core_Eq() { return new Isilver_core_Eq_silver_compiler_definition_concrete_syntax_ast_SyntaxDcl(); }
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The result follows string order on the keys: "alpha" against "beta" gives true,
				// "beta" against "alpha" gives false, and equal keys give true.
				return (Boolean) new Isilver_core_Ord_String().getMember_lte().invoke(originCtx, new Object[]{
				new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
					}
				}),
				new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
					}
				})
				}, null);
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), new BaseTypeRep("Boolean"));
			}
			public final String toString() { return "lambda at silver:compiler:definition:concrete_syntax:ast:Syntax.sv:471:8"; }
		};
	}
}
