/*
 * Decides whether any expression in a list has a monadic type that matches an expected monad, and
 * returns a Boolean. `invoke` wraps its eleven arguments as children of a decorated node. It takes
 * the head of the list and decorates it as an `Expr`, with inherited attributes drawn from
 * children 1 to 10. It reads the head's `mtyperep`, asks `PmonadsMatch` whether that type fits
 * child `em` under substitution `sub`, and uses the first element of the answer. If that is false,
 * it recurses on the tail with the same ten context children. An empty list yields false.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.core.Perror;
import silver.core.Pfst;

/**
 * Function silver:compiler:extension:implicit_monads:monadicallyUsedExpr
 */
@SuppressWarnings("unused")
public final class PmonadicallyUsedExpr extends FunctionNode {

	/**
	 * Child slots in constructor order. `getChild`, `getChildLazy`, the `Factory` and the
	 * `context.childAsIs`/`childDecorated` calls in `invoke` all index children by these
	 * positions, so reordering them changes which value each attribute receives.
	 */
	public static final int i_elst = 0;
	public static final int i_env = 1;
	public static final int i_sub = 2;
	public static final int i_f = 3;
	public static final int i_gn = 4;
	public static final int i_cg = 5;
	public static final int i_c = 6;
	public static final int i_fe = 7;
	public static final int i_em = 8;
	public static final int i_iR = 9;
	public static final int i_oR = 10;
	/**
	 * The size of `occurs_local`, `localAttributes`, `localInheritedAttributes` and
	 * `localInhContextTypeVars` is taken from the grammar's `Init` count rather than fixed here,
	 * so all four stay in step.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadicallyUsedExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one slot per child, eleven in all, to match `getNumberOfChildren`. Only the slots
	 * filled in the static block get an array. The others stay null, so
	 * `getChildInheritedAttributes` returns null for them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[11][];
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * There is one entry per child, and every entry is -1.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Inherited-attribute tables are created only for the four children whose values are
		// undecorated nonterminals: `NSubstitution`, `NBlockContext`, `NFlowEnv` and `NType`. Each
		// array is sized by that nonterminal's own inherited-attribute count.
		childInheritedAttributes[i_sub] = new Lazy[NSubstitution.num_inh_attrs];
		
		
		
		
		childInheritedAttributes[i_f] = new Lazy[NBlockContext.num_inh_attrs];
		
		
		
		childInheritedAttributes[i_fe] = new Lazy[NFlowEnv.num_inh_attrs];
		
		
		
		
		
		
		
		
		
		
		childInheritedAttributes[i_em] = new Lazy[NType.num_inh_attrs];
	}

	/**
	 * Arguments may be unevaluated thunks. They are stored as given, and each is forced only when
	 * its getter or an attribute equation first asks for it.
	 */
	public PmonadicallyUsedExpr(final Object c_elst, final Object c_env, final Object c_sub, final Object c_f, final Object c_gn, final Object c_cg, final Object c_c, final Object c_fe, final Object c_em, final Object c_iR, final Object c_oR) {
		super();
		this.child_elst = c_elst;
		this.child_env = c_env;
		this.child_sub = c_sub;
		this.child_f = c_f;
		this.child_gn = c_gn;
		this.child_cg = c_cg;
		this.child_c = c_c;
		this.child_fe = c_fe;
		this.child_em = c_em;
		this.child_iR = c_iR;
		this.child_oR = c_oR;
	}

	private Object child_elst;
	/**
	 * `Util.demand` resolves the stored value, and the result is written back into the field so
	 * that later reads skip the demand. Every other child getter below follows the same pattern.
	 */
	public final ConsCell getChild_elst() {
		ConsCell undecorated = (ConsCell) Util.demand(child_elst);
		child_elst = undecorated;
		return undecorated;
	}
	private Object child_env;
	public final DecoratedNode getChild_env() {
		DecoratedNode undecorated = (DecoratedNode) Util.demand(child_env);
		child_env = undecorated;
		return undecorated;
	}
	private Object child_sub;
	public final NSubstitution getChild_sub() {
		NSubstitution undecorated = (NSubstitution) Util.demand(child_sub);
		child_sub = undecorated;
		return undecorated;
	}
	private Object child_f;
	public final NBlockContext getChild_f() {
		NBlockContext undecorated = (NBlockContext) Util.demand(child_f);
		child_f = undecorated;
		return undecorated;
	}
	private Object child_gn;
	public final StringCatter getChild_gn() {
		StringCatter undecorated = (StringCatter) Util.demand(child_gn);
		child_gn = undecorated;
		return undecorated;
	}
	private Object child_cg;
	public final TreeMap<Object, ConsCell> getChild_cg() {
		TreeMap<Object, ConsCell> undecorated = (TreeMap<Object, ConsCell>) Util.demand(child_cg);
		child_cg = undecorated;
		return undecorated;
	}
	private Object child_c;
	public final DecoratedNode getChild_c() {
		DecoratedNode undecorated = (DecoratedNode) Util.demand(child_c);
		child_c = undecorated;
		return undecorated;
	}
	private Object child_fe;
	public final NFlowEnv getChild_fe() {
		NFlowEnv undecorated = (NFlowEnv) Util.demand(child_fe);
		child_fe = undecorated;
		return undecorated;
	}
	private Object child_em;
	public final NType getChild_em() {
		NType undecorated = (NType) Util.demand(child_em);
		child_em = undecorated;
		return undecorated;
	}
	private Object child_iR;
	public final Boolean getChild_iR() {
		Boolean undecorated = (Boolean) Util.demand(child_iR);
		child_iR = undecorated;
		return undecorated;
	}
	private Object child_oR;
	public final ConsCell getChild_oR() {
		ConsCell undecorated = (ConsCell) Util.demand(child_oR);
		child_oR = undecorated;
		return undecorated;
	}
	/**
	 * Forces the child through its typed getter, which caches it. An index outside 0 to 10 gives
	 * null rather than an exception.
	 */
	public Object getChild(int index) {
		switch (index) {
		case i_elst: return this.getChild_elst();
		case i_env: return this.getChild_env();
		case i_sub: return this.getChild_sub();
		case i_f: return this.getChild_f();
		case i_gn: return this.getChild_gn();
		case i_cg: return this.getChild_cg();
		case i_c: return this.getChild_c();
		case i_fe: return this.getChild_fe();
		case i_em: return this.getChild_em();
		case i_iR: return this.getChild_iR();
		case i_oR: return this.getChild_oR();
		default: return null;
		}
	}
	/**
	 * Unlike `getChild`, this returns the stored field untouched. A child that has not been
	 * demanded yet comes back as its thunk, which lets the recursive call in `invoke` pass
	 * children on without forcing them.
	 */
	@Override
	public Object getChildLazy(int index) {
		switch (index) {
		case i_elst: return child_elst;
		case i_env: return child_env;
		case i_sub: return child_sub;
		case i_f: return child_f;
		case i_gn: return child_gn;
		case i_cg: return child_cg;
		case i_c: return child_c;
		case i_fe: return child_fe;
		case i_em: return child_em;
		case i_iR: return child_iR;
		case i_oR: return child_oR;
		default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 11;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return PmonadicallyUsedExpr.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int i) {
		return PmonadicallyUsedExpr.occurs_local[i];
	}
	
	public String getName() {
		return "silver:compiler:extension:implicit_monads:monadicallyUsedExpr";
	}
	
	/**
	 * Returns true as soon as one list element matches. It returns false only when it reaches the
	 * empty list. For example, with `elst` = [a, b], if a does not match but b does, the call
	 * checks a, recurses on [b] and returns true. If a matches, b is never decorated at all.
	 */
	public static Boolean invoke(final OriginContext originCtx, final Object c_elst, final Object c_env, final Object c_sub, final Object c_f, final Object c_gn, final Object c_cg, final Object c_c, final Object c_fe, final Object c_em, final Object c_iR, final Object c_oR) {
		try {
			// Decorating the freshly built node gives `context`, through which every child below
			// is read. The children are accessed as-is or decorated by their slot numbers.
			final DecoratedNode context = new PmonadicallyUsedExpr(c_elst, c_env, c_sub, c_f, c_gn, c_cg, c_c, c_fe, c_em, c_iR, c_oR).decorate(originCtx);
			return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
			@Override
			public final Boolean eval() {
			final Thunk<ConsCell> matchExpr = new Thunk(new Thunk.Evaluable<ConsCell>() {
			@Override
			public final ConsCell eval() {
			// Slot 0 is the expression list being scanned. It is the scrutinee of the pattern
			// match that follows.
			return (ConsCell) context.childAsIs(0);
			}
			});
			return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
			@Override
			public final Boolean eval() {
			final Thunk<Boolean> matchFail = new Thunk(new Thunk.Evaluable<Boolean>() {
			@Override
			public final Boolean eval() {
			// The fallback for the case expression is to call `Perror` with a fixed message. It is
			// evaluated only if the list fits neither the non-empty branch nor the nil branch.
			return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Case.sv:146:9\n")));}
			});
			return new PatternLazy<ConsCell, Boolean>()
			{
				@Override
				public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter)
				{
				final ConsCell scrutinee = scrutineeIter;
				// The cons branch comes first. Head and tail are bound as lazy thunks, so
				// `scrutinee.head()` and `scrutinee.tail()` run only when something demands them.
				if (!(scrutineeIter.nil()))
				{
				final Thunk<NExpr> e = new Thunk(new Thunk.Evaluable<NExpr>() {
				@Override
				public final NExpr eval() {
				// The head is cast to an undecorated `NExpr`. It is decorated afresh below instead
				// of being used as it is.
				return (NExpr) scrutinee.head();
				}
				});
				final Thunk<ConsCell> etl = new Thunk(new Thunk.Evaluable<ConsCell>() {
				@Override
				public final ConsCell eval() {
				// The tail is handed to the recursive call. It is forced only if the head fails to
				// match, because of the short-circuit `||`.
				return scrutinee.tail();
				}
				});
				return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
				final Thunk<Boolean> matchFailAlt = new Thunk(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
				return (Boolean) matchFail.eval();}
				});
				return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
				new Thunk(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
				return (Boolean) matchFailAlt.eval();}
				});
				return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
				final Thunk<ConsCell> etlCopy = new Thunk(new Thunk.Evaluable<ConsCell>() {
				@Override
				public final ConsCell eval() {
				return (ConsCell) etl.eval();}
				});
				return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
				final Thunk<NExpr> eCopy = new Thunk(new Thunk.Evaluable<NExpr>() {
				@Override
				public final NExpr eval() {
				return (NExpr) e.eval();}
				});
				return (Boolean) new Thunk(new Thunk.Evaluable<Boolean>() {
				@Override
				public final Boolean eval() {
				final Thunk<NType> exprType = new Thunk(new Thunk.Evaluable<NType>() {
				@Override
				public final NType eval() {
				// The head expression is decorated with twelve inherited attributes, paired by
				// position with the twelve `Lazy` equations that follow: env from slot 1;
				// `mDownSubst`, `downSubst` and `finalSubst` all from slot 2; frame from slot 3;
				// `grammarName` from slot 4; `compiledGrammars` from slot 5; config from slot 6;
				// `flowEnv` from slot 7; `expectedMonad` from slot 8; `isRoot` from slot 9;
				// `originRules` from slot 10. The order of the index array and of the `Lazy` array
				// must stay aligned.
				return (NType) ((NExpr) eCopy.eval()).decorate(context, Util.populateInh(NExpr.num_inh_attrs, new int[]{silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr}, new Lazy[]{ new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(1);} }, new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The nonterminal children are undecorated before being supplied, so the
				// expression receives plain values rather than the decorations made on this node.
				return (NSubstitution) context.childDecorated(2).undecorate();} }, new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (NBlockContext) context.childDecorated(3).undecorate();} }, new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(4);} }, new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (NSubstitution) context.childDecorated(2).undecorate();} }, new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (NSubstitution) context.childDecorated(2).undecorate();} }, new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(5);} }, new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(6);} }, new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (NFlowEnv) context.childDecorated(7).undecorate();} }, new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (NType) context.childDecorated(8).undecorate();} }, new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(9);} }, new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Only the synthesized `mtyperep` of the decorated head is read. That becomes
				// `exprType`, the monadic type that is compared against the expected monad.
				return context.childAsIs(10);} }})).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);}
				});
				// The first component of the `PmonadsMatch` result is cast to Boolean. When it is
				// false, the function calls itself on the tail with children 1 to 10 passed lazily
				// and unchanged, so every element is checked against the same substitution, and no
				// substitution is threaded from one element to the next.
				return (Boolean) Util.uncheckedCast(Pfst.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
				// The arguments are the head's monadic type, the expected monad from slot 8 and
				// the substitution from slot 2. The latter two are undecorated lazily, so nothing
				// is forced until `PmonadsMatch` needs it.
				return PmonadsMatch.invoke(originCtx, exprType, Thunk.transformUndecorate(context.childDecoratedLazy(8)), Thunk.transformUndecorate(context.childDecoratedLazy(2)));}
				}))) || PmonadicallyUsedExpr.invoke(originCtx, etlCopy, context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)), Thunk.transformUndecorate(context.childDecoratedLazy(3)), context.childAsIsLazy(4), context.childAsIsLazy(5), context.childAsIsLazy(6), Thunk.transformUndecorate(context.childDecoratedLazy(7)), Thunk.transformUndecorate(context.childDecoratedLazy(8)), context.childAsIsLazy(9), context.childAsIsLazy(10));}
				}).eval();}
				}).eval();}
				}).eval();}
				}).eval();}
				}).eval();
				}
				// The nil case ends the recursion. An empty list, whether passed in directly or
				// reached after every element failed, gives false.
				if (scrutinee.nil())
				{
				return false;
				}
				return (Boolean) matchFail.eval();
				}
			}.eval(context, (ConsCell) matchExpr.eval());}
			}).eval();}
			}).eval();
		} catch(final Throwable t) {
			// Any `Throwable` raised while evaluating, including one from a nested recursive call
			// or from the `Perror` fallback, is wrapped with this function's name. Deep recursion
			// therefore produces a chain of nested trace entries.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadicallyUsedExpr", t);
		}
	}
	
	/**
	 * A shared factory through which the runtime can apply this function generically, by passing
	 * its children as an array.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();
	
	public static final class Factory extends NodeFactory<Boolean> {
		
		public Factory() { super(); }
		
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// `children` must hold at least eleven entries, in the slot order above. Annotations
			// are ignored.
			return PmonadicallyUsedExpr.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Builds the curried function type by applying eleven argument types in slot order to
			// the result type `Boolean`. The argument types are a list of `Expr`, a decorated
			// `Env`, `Substitution`, `BlockContext`, `String`, a `Map` from `String` to decorated
			// `RootSpec`, decorated `CmdArgs`, `FlowEnv`, `Type`, `Boolean`, and a list of
			// decorated `Expr`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(11, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:core:BlockContext")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")))), new BaseTypeRep("Boolean"));
		}
		
		@Override
		public final String toString() {
			// Reports the same qualified name as `getName`.
			return "silver:compiler:extension:implicit_monads:monadicallyUsedExpr";
		}
	}
}
