/*
 * Gives the equality operation for SyntaxDcl values by comparing their sortKey attributes as
 * strings. Each argument is wrapped in a Thunk that decorates it under the shared top-level
 * context and reads sortKey. Both thunks are handed to the String equality member, so two
 * declarations count as equal exactly when their keys match.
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
import silver.core.Isilver_core_Eq_String;

public class Isilver_core_Eq_silver_compiler_definition_concrete_syntax_ast_SyntaxDcl implements CEq {
	/**
	 * One context shared by every comparison; arguments are decorated as roots under this single
	 * top node.
	 */
	static final DecoratedNode context = TopNode.singleton;
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// A fresh String Eq instance is built on each call and its result cast to Boolean,
				// so keys "x" and "x" yield true while "x" and "y" yield false.
				return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[]{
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
			public final String toString() { return "lambda at silver:compiler:definition:concrete_syntax:ast:Syntax.sv:468:7"; }
		};
	}
}
