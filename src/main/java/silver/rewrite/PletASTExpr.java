/*
 * PletASTExpr models a let expression whose two children are a list of named AST expressions and a
 * body expression. Both children are held as possibly-lazy values and are demanded on first
 * access. Attribute equations live in static tables that every instance shares, and
 * initProductionAttributeDefinitions fills them. Under those equations the pretty-print is "let …
 * in … end", the value is taken from the body, and the body's substitution environment is the
 * let's bindings turned into pairs and followed by the inherited environment. Prodleton rebuilds a
 * node from reflected ASTs or positional children, and Factory builds one from a child array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NNamedAST;
import silver.core.NOriginInfo;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.PnamedAST;
import silver.core.Ppair;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

public final class PletASTExpr extends NASTExpr {

	/**
	 * Child indexes used by getChild, getChildLazy and the attribute equations; they must match
	 * the order of childTypes and of the constructor arguments.
	 */
	public static final int i_a = 0;
	public static final int i_body = 1;
	public static final String[] childTypes = {"silver:rewrite:NamedASTExprs","silver:rewrite:ASTExpr",};

	/**
	 * Every per-local array below is sized by this count, so a local index is only valid below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_letASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by all instances; they stay empty until
	 * initProductionAttributeDefinitions assigns their entries by Init index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Both children carry -1, one entry per child in index order.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each child's inherited table is sized for its own nonterminal; only child 1's
		// substitutionEnv slot gets an equation below.
		childInheritedAttributes[0] = new Lazy[NNamedASTExprs.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
	}

	public static final RTTIManager.Prodleton<PletASTExpr> prodleton = new Prodleton();

	/**
	 * The origin argument is accepted but not stored; a and body may be thunks or
	 * already-evaluated nodes.
	 */
	public PletASTExpr(final NOriginInfo origin, final Object a, final Object body) {
		super();
		this.child_a = a;
		this.child_body = body;
	}
	public PletASTExpr(final Object a, final Object body) { this(null, a,body); }

	private Object child_a;
	private Object child_body;

	/**
	 * Demands the stored child and writes the result back into the field, so later calls return
	 * the cached node without evaluating it again.
	 */
	public final NNamedASTExprs getChild_a() {
		final NNamedASTExprs undecorated = (NNamedASTExprs) Util.demand(this.child_a);
		this.child_a = undecorated;
		return undecorated;
	}

	public final NASTExpr getChild_body() {
		final NASTExpr undecorated = (NASTExpr) Util.demand(this.child_body);
		this.child_body = undecorated;
		return undecorated;
	}

	/**
	 * Forces the child; any index other than 0 or 1 yields null rather than an exception.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild_a();
			case 1: return this.getChild_body();
			default: return null;
		}
	}

	/**
	 * Returns the field as stored, which is an unevaluated thunk until getChild_a or getChild_body
	 * has cached the node.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.child_a;
			case 1: return this.child_body;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Reads the shared static table; an index with no equation gives null.
	 */
	public Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int dcl_i) {
		return PletASTExpr.localInheritedAttributes[dcl_i];
	}

	public Lazy[] getChildInheritedAttributes(final int i) {
		return PletASTExpr.childInheritedAttributes[i];
	}
	/**
	 * The production never forwards, so evalForward always throws and callers must check
	 * hasForward first.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:letASTExpr erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return this.forwardInheritedAttributes[i];
	}

	public Lazy getLocal(final int i) {
		return PletASTExpr.localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return PletASTExpr.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return PletASTExpr.occurs_local[i];
	}

	public String getName() {
		return "silver:rewrite:letASTExpr";
	}
	/**
	 * Forces both children and checks that each one's runtime type unifies with its declared type;
	 * a failure is wrapped in a TraceException naming the child that failed.
	 */
	public final TypeRep getType() { {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:NamedASTExprs"), Reflection.getType(this.getChild_a()))) {
			{
				throw new SilverInternalError("Unification failed.");
			}
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:letASTExpr'", s);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_body()))) {
			{
				throw new SilverInternalError("Unification failed.");
			}
			}
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:rewrite:letASTExpr'", s);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}
	};

	/**
	 * Must run before any instance is decorated, because the lazy tables hold only nulls until
	 * these assignments are made.
	 */
	static void initProductionAttributeDefinitions() {

		// Synthesized attribute definitions...
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Ptext(new StringCatter("let "));
}
}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return PppImplode.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Ptext(new StringCatter(", "));
}
}), context.childDecoratedSynthesizedLazy(i_a, silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_NamedASTExprs));
}
})}, null);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Ptext(new StringCatter(" in "));
}
}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_body, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Ptext(new StringCatter(" end"));
}
}));
}
}));
		}
	};
		// The let's value is the body's value, copied through attrAccessCopy with this node as the
		// origin; the bindings reach it only through the body's substitutionEnv.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)((DecoratedNode)context.childDecorated(i_body)).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
		}
	};

		// Child inherited attribute definitions...
		childInheritedAttributes[1][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new Isilver_core_Functor_List().getMember_map().<Object,Object>invoke(new OriginContext(context.undecorate(), null), new Object[] { new NodeFactory<NPair>() { public final NPair invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) { return (NPair) new Thunk(new Thunk.Evaluable<NPair>() { public final NPair eval() {
// Demands the lambda's single argument, which is the NamedAST to destructure.
final Thunk<NNamedAST> matchExpr = new Thunk(new Thunk.Evaluable<NNamedAST>() { public final NNamedAST eval() {
return (NNamedAST)Util.demandIndex(args, 0);
}
});
return (NPair) new Thunk(new Thunk.Evaluable<NPair>() { public final NPair eval() {
// Lazy, so the error is raised only if no namedAST production is found.
final Thunk<NPair> matchFailOuter = new Thunk(new Thunk.Evaluable<NPair>() { public final NPair eval() {
return ((NPair)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:352:25\n"))));
}
});
// Loops over the decorated scrutinee: on a namedAST it extracts the children, on a forwarding node
// it follows the forward, and otherwise it reports a match failure.
return new PatternLazy<DecoratedNode, NPair>() { public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) if (scrutineeIter.undecorate() instanceof PnamedAST) {
final DecoratedNode scrutinee = scrutineeIter;
final Thunk<StringCatter> pvN = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
// Child 0, the name, is taken as is; child 1 is taken decorated and undecorated later for the
// pair.
return (StringCatter)((Object)scrutinee.childAsIs(0));
}
});
final Thunk<DecoratedNode> pvA = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return (DecoratedNode)scrutinee.childDecorated(1);
}
});
return (NPair) new Thunk(new Thunk.Evaluable<NPair>() { public final NPair eval() {
final Thunk<NPair> matchFailInner = new Thunk(new Thunk.Evaluable<NPair>() { public final NPair eval() {
return matchFailOuter.eval();
}
});
return (NPair) new Thunk(new Thunk.Evaluable<NPair>() { public final NPair eval() {
new Thunk(new Thunk.Evaluable<NPair>() { public final NPair eval() {
return matchFailInner.eval();
}
});
return (NPair) new Thunk(new Thunk.Evaluable<NPair>() { public final NPair eval() {
final Thunk<DecoratedNode> a = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return (DecoratedNode)pvA.eval();
}
});
return (NPair) new Thunk(new Thunk.Evaluable<NPair>() { public final NPair eval() {
final Thunk<StringCatter> n = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
return (StringCatter)pvN.eval();
}
});
// Undecorates the bound AST so the pair holds a plain AST rather than a decorated node.
return (NPair)(new Ppair(n, Thunk.transformUndecorate(a)));
}
}).eval();
}
}).eval();
}
}).eval();
}
}).eval();
} else if (!scrutineeIter.undecorate().hasForward()) return matchFailOuter.eval();else scrutineeIter = scrutineeIter.forward();
}
}.eval(context, ((NNamedAST)matchExpr.eval()).decorate(context, (Lazy[])null));
}
}).eval();
}
}).eval();
}
// Describes the lambda as a one-argument function from NamedAST to Pair<String, AST>.
public final TypeRep getType() {return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:NamedAST")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")));
}
public final String toString() {return "lambda at silver:rewrite:ASTExpr.sv:352:8";
}
}
, context.childDecoratedSynthesizedLazy(i_a, silver.rewrite.Init.silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs)}
, null);
}
}), context.contextInheritedLazy(Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr)}, null);
		}
	};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PletASTExpr> {

		/**
		 * Rejects the AST unless the requested type unifies with ASTExpr, there are exactly 2
		 * children and there are no annotations. It then reifies each child against its declared
		 * type, and a failure names the child and its index in a ChildReifyTraceException.
		 */
		public PletASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// Type check then invoke the constructor.
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:letASTExpr AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:rewrite:letASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:letASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object a = null;
			Object body;
			try {
				a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:NamedASTExprs"), childASTs[0]);
				body = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:letASTExpr", "a", 2, 0, e);
			}
			try {
				body = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:letASTExpr", "body", 2, 1, e);
			}
			return new PletASTExpr(a, body);
		}

		/**
		 * Reads the children positionally, a then body, and ignores annos; the array needs at
		 * least two entries.
		 */
		public PletASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object a = children[counter];
			counter++;
			final Object body = children[counter];
			counter++;
			counter = 0;
			return new PletASTExpr(a, body);
		}

		public String getName() {
			return "silver:rewrite:letASTExpr";
		}
		/**
		 * Links the production to the ASTExpr nonterminal's runtime type information.
		 */
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}
		public String getTypeUnparse() {
			// A human-readable signature in the order of the children.
			return "top::ASTExpr ::= a::NamedASTExprs body::ASTExpr ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PletASTExpr.occurs_inh;
		}
		public String[] getChildTypes() {
			return PletASTExpr.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PletASTExpr.childInheritedAttributes;
		}
	}

	/**
	 * Returns the single shared Prodleton instance.
	 */
	public RTTIManager.Prodleton<PletASTExpr> getProdleton() { return prodleton; }

	/**
	 * A shared factory used where the production is passed around as a function value.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExpr> {

		/**
		 * Takes children by position and ignores originCtx and annotations, so no origin is
		 * recorded on the new node.
		 */
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PletASTExpr(children[0], children[1]);
		}

		/**
		 * Curried type NamedASTExprs -> ASTExpr -> ASTExpr, matching the constructor's child
		 * order.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(2, new String[] {}),
						new BaseTypeRep("silver:rewrite:NamedASTExprs")),
					new BaseTypeRep("silver:rewrite:ASTExpr")),
				new BaseTypeRep("silver:rewrite:ASTExpr"));
		}

		/**
		 * Returns the production's full name as its string form.
		 */
		public final String toString() {
			return "silver:rewrite:letASTExpr";
		}
	}

}
