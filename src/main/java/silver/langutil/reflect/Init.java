/*
 * Defines how the pretty-printing attributes on reflected syntax trees are computed: `pp` on AST
 * and NamedAST, and `pps` on ASTs and NamedASTs. Each attribute gets a slot index in silver.core's
 * per-nonterminal attribute arrays when the class loads. Startup runs in three guarded phases.
 * initAllStatics and postInit run the dependency packages first. init runs
 * setupInheritedAttributes before the dependencies and initProductionAttributeDefinitions after
 * them. Each definition is a Lazy stored in a production's synthesizedAttributes array, and it
 * builds a Document from Thunks, so a child's text or `pp` is computed only when that part of the
 * output is needed.
 */
package silver.langutil.reflect;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Boolean;
import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NMaybe;
import silver.core.NNamedAST;
import silver.core.NNamedASTs;
import silver.core.PanyAST;
import silver.core.PbooleanAST;
import silver.core.Pcons;
import silver.core.PconsAST;
import silver.core.PconsNamedAST;
import silver.core.Perror;
import silver.core.PescapeString;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.Pjust;
import silver.core.PlistAST;
import silver.core.PnamedAST;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.PstringAST;
import silver.core.PterminalAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.NDocument;
import silver.langutil.pp.Pbrackets;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Pparens;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;
import silver.reflect.util.PnativeToString;
import silver.reflect.util.PreflectTypeName;

public class Init {
	/**
	 * One-shot guards, one per phase; each is set before the dependency calls, so a cyclic
	 * re-entry into the same phase returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
	/**
	 * Must run before init, which relies on dependency statics such as silver.langutil.Init's
	 * Location unparse index.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		else preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		initAllStatics();
	}
	/**
	 * The occurrence names are filled in before the dependency packages initialise, and the
	 * production definitions only after them, so dependency attribute indices and productions
	 * exist when the Lazies are installed.
	 */
	public static void init() {
		if (init) return;
		else init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.pp.Init.init();
		silver.langutil.Init.init();
		silver.reflect.util.Init.init();
		init();
		initProductionAttributeDefinitions();
	}
	/**
	 * Registering with RTTIManager last pairs each nonterminal name and attribute name with the
	 * slot index allocated by the static fields below.
	 */
	public static void postInit() {
		if (postInit) return;
		else postInit = true;
		silver.core.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.langutil.Init.postInit();
		silver.reflect.util.Init.postInit();
		postInit();
		RTTIManager.registerOccurs("silver:core:AST", "silver:langutil:pp", silver_langutil_pp__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:ASTs", "silver:langutil:pps", silver_langutil_pps__ON__silver_core_ASTs);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:langutil:pps", silver_langutil_pps__ON__silver_core_NamedASTs);
		RTTIManager.registerOccurs("silver:core:NamedAST", "silver:langutil:pp", silver_langutil_pp__ON__silver_core_NamedAST);
	}
	
	/**
	 * Names each slot in the nonterminals' occurs_syn tables; the array index must be the same
	 * value used when storing the definition, or lookups by name and by index disagree.
	 */
	private static void setupInheritedAttributes() {
		NAST.occurs_syn[silver_langutil_pp__ON__silver_core_AST] = "silver:langutil:pp";
		NASTs.occurs_syn[silver_langutil_pps__ON__silver_core_ASTs] = "silver:langutil:pps";
		NNamedASTs.occurs_syn[silver_langutil_pps__ON__silver_core_NamedASTs] = "silver:langutil:pps";
		NNamedAST.occurs_syn[silver_langutil_pp__ON__silver_core_NamedAST] = "silver:langutil:pp";
	}
	
	/**
	 * Stores one Lazy per production and attribute slot; each is evaluated later against the
	 * DecoratedNode it is demanded on, passed as `context`.
	 */
	private static void initProductionAttributeDefinitions() {
		// Renders child 0 as plain text followed by a parenthesised, comma-separated list. For
		// example, child 0 `foo`, positional children printing `a` and `b`, and one named child
		// `x=c` give `foo(a, b, x=c)`.
		PnonterminalAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(context.childAsIsLazy(0));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return Pparens.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return PppImplode.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter(", "));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		// Appends the named children's `pps` list after the positional children's `pps` list using
		// the List semigroup's append, so positional arguments always print before named ones.
		return ((NodeFactory)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver_langutil_pps__ON__silver_core_ASTs), context.childDecoratedSynthesizedLazy(2, silver_langutil_pps__ON__silver_core_NamedASTs)}, null);
	}
}));
	}
}));
	}
}));
	}
};
		// Produces `terminal(` + child 0 + `, "` + escaped child 1 + `", ` + child 2's `unparse` +
		// `)`. For example, a terminal with name `Id_t`, lexeme `x` and location L gives
		// `terminal(Id_t, "x", ` followed by L's unparse and `)`.
		PterminalAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter("terminal("));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		// Passing the Ptext through the Document Show instance's `pp` turns it into a Document
		// that can nest inside the surrounding Pcat.
		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(context.childAsIsLazy(0));
	}
})}, null);
	}
}));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter(", \""));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		// The lexeme goes through escapeString before printing, so quotes or control characters
		// inside it cannot break the surrounding quotes.
		return PescapeString.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(1));
	}
}));
	}
})}, null);
	}
}));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter("\", "));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		// Child 2 is decorated and its `unparse` attribute, whose index comes from
		// silver.langutil.Init, supplies the text.
		return new Ptext(context.childDecoratedSynthesizedLazy(2, silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location));
	}
})}, null);
	}
}));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter(")"));
	}
}));
	}
}));
	}
}));
	}
};
		// Wraps the comma-joined `pps` of child 0 in brackets. A list whose elements print `1` and
		// `2` gives `[1, 2]`, and an empty list gives `[]`.
		PlistAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return Pbrackets.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return PppImplode.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter(", "));
	}
}), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pps__ON__silver_core_ASTs));
	}
}));
	}
};
		// Prints child 0 escaped between double quotes, so a string holding `a"b` prints in its
		// escaped form inside the quotes rather than ending the quoted text early.
		PstringAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter("\""));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return PescapeString.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0));
	}
}));
	}
})}, null);
	}
}));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter("\""));
	}
}));
	}
};
		// Integer, float and boolean leaves print through the ConvertiblePrim toString of their
		// type, so for example 42 prints as `42`.
		PintegerAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new Ptext(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childAsIsLazy(0)}, null);
	}
}));
	}
};
		PfloatAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new Ptext(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childAsIsLazy(0)}, null);
	}
}));
	}
};
		PbooleanAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new Ptext(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Isilver_core_ConvertiblePrim_Boolean().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childAsIsLazy(0)}, null);
	}
}));
	}
};
		// Prints an opaque value as `<text>` or `<text :: type>`. The text comes from
		// nativeToString on child 0. The type part is added only when reflectTypeName returns
		// `just` a name.
		PanyAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		// Thunk holding the Maybe type name; it is decorated and matched against once the match
		// body below runs.
		final Thunk<NMaybe> matchExpr = new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return PreflectTypeName.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0));
	}
});
		return (NDocument)new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		final Thunk<NDocument> matchFail = new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		// Reached only when the scrutinee is neither `just` nor `nothing` and has no forward; it
		// raises the error that names the pattern's source position.
		return Util.<NDocument>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:langutil:reflect AST.sv:55:4\n")));
	}
});
		return new PatternLazy<DecoratedNode, NDocument>() {
	public final NDocument eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
		// The loop retries the match on successive forwards until it sees `just` or `nothing`, or
		// until a node has no forward.
		while(true) {
			final DecoratedNode scrutinee = scrutineeIter;
			final Node scrutineeNode = scrutinee.undecorate();
			if(scrutineeNode instanceof Pjust) {
				// Reads the name from the `just` node's child 0 only when the name is first
				// needed.
				final Thunk<StringCatter> pvN = new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return (StringCatter)scrutinee.childAsIs(0);
	}
});
				return (NDocument)new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return matchFail.eval();
	}
});
		return (NDocument)new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		final Thunk<StringCatter> n = new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return pvN.eval();
	}
});
		// For example, a value printing `v` whose type name is `T` yields `<v :: T>`.
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter("<"));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return PnativeToString.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0));
	}
}));
	}
})}, null);
	}
}));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter(" :: "));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(n);
	}
})}, null);
	}
}));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter(">"));
	}
}));
	}
}));
	}
}).eval();
	}
}).eval();
			}
			else if(scrutineeNode instanceof Pnothing) {
				// With no type name, only the value text is bracketed, giving `<v>`.
				return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter("<"));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return PnativeToString.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0));
	}
}));
	}
})}, null);
	}
}));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter(">"));
	}
}));
			}
			else {
				// The match fails only after every forward has been tried.
				if(!scrutineeIter.undecorate().hasForward()) return matchFail.eval();
				scrutineeIter = scrutineeIter.forward();
			}
		}
	}
}.eval(context, ((NMaybe)matchExpr.eval()).decorate(context, (Lazy[])null));
	}
}).eval();
	}
}).eval();
	}
};
		// Builds a list of Documents that follows the ASTs structure: the head's `pp` consed onto
		// the tail's `pps`. The nil case ends it with the empty list, so a list of n ASTs yields n
		// Documents.
		PconsAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_ASTs] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_core_AST), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_core_ASTs));
	}
};
		PnilAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_ASTs] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return ConsCell.nil;
	}
};
		// Same shape as the ASTs case but for named children; the elements are each NamedAST's
		// `pp`.
		PconsNamedAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_NamedASTs] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_core_NamedAST), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_core_NamedASTs));
	}
};
		PnilNamedAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_NamedASTs] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return ConsCell.nil;
	}
};
		// Prints child 0, then `=`, then the `pp` of the AST in child 1. For example, name `x`
		// with value printing `c` gives `x=c`.
		PnamedAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_NamedAST] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(context.childAsIsLazy(0));
	}
})}, null);
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Pcat(new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Ptext(new StringCatter("="));
	}
}), new Thunk(new Thunk.Evaluable() {
	public final Object eval() {
		return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_core_AST)}, null);
	}
}));
	}
}));
	}
};
		
	}
	/**
	 * Each `++` takes silver.core's current count for that nonterminal and then increments it.
	 * Every attribute declared on the same nonterminal therefore gets its own array slot, and a
	 * slot index equals the number of attributes that claimed one before it.
	 */
	public static final int silver_langutil_pp__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_langutil_pps__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
	public static final int silver_langutil_pps__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
	public static final int silver_langutil_pp__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
	final static DecoratedNode context = TopNode.singleton;
}
