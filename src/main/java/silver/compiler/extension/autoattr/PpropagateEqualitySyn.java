/*
 * Defines a production statement with two children, a string naming an inherited attribute and a
 * decorated name of a synthesized attribute, which rewrites itself into ordinary syntax rather
 * than defining most attributes directly. evalForward builds an attribute definition that sets the
 * synthesized attribute on the enclosing production's output through a case expression. That case
 * expression compares the output's inherited-attribute value against the enclosing production and
 * combines per-child checks with `&&`. Children are held lazily and forced on first access. The
 * attribute tables are static arrays shared by all instances, and only the unparse entry is
 * filled, by initProductionAttributeDefinitions. Instances come from the constructor, rtConstruct,
 * the Factory, or reify, which validates an AST before building one.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TFalse_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.env.NDclInfo;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.NType;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PcaseExpr_c;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TCase_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnull;

/**
 * A production statement that always forwards (hasForward returns true), so attributes it does not
 * define itself are taken from the tree built by evalForward.
 */
public final class PpropagateEqualitySyn extends NProductionStmt {
  /**
   * Child index of the inherited-attribute name, matching the order used by getChild, getChildLazy
   * and reify.
   */
  public static final int i_inh = 0;
  /**
   * Child index of the decorated synthesized-attribute name, which evalForward reads through
   * childAsIs(1) and childAsIsLazy(1).
   */
  public static final int i_syn = 1;
/**
 * Runtime classes of the two children in index order: a StringCatter for the name and a
 * DecoratedNode for the QName.
 */
public static final Class<?>[] childTypes = {
  StringCatter.class,
  DecoratedNode.class
};
/**
 * The local-attribute count comes from the package Init table, so the three local arrays below all
 * have the same length.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateEqualitySyn;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Indexed by the ProductionStmt inherited-attribute numbering; nothing in this class fills it, so
 * getForwardInheritedAttributes returns whatever other code stores there.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];

/**
 * Static and shared by every instance; initProductionAttributeDefinitions fills only the unparse
 * slot, and getSynthesized returns null for any other index unless set elsewhere.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];

/**
 * One row per child (two in all); the rows are left null here.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * Children may be thunks or values; they are stored unevaluated and only forced by the typed
 * getters.
 */
public PpropagateEqualitySyn(Object c_inh, Object c_syn, Object a_silver_core_location) {
  super(a_silver_core_location);
  this.child_inh = c_inh;
  this.child_syn = c_syn;
}
/**
 * Builds the node without using the origin argument, so it is equivalent to calling the
 * constructor.
 */
public static PpropagateEqualitySyn rtConstruct(NOriginInfo origin, Object c_inh, Object c_syn, Object a_silver_core_location) {
  PpropagateEqualitySyn result = new PpropagateEqualitySyn(c_inh, c_syn, a_silver_core_location);
  return result;
}

private Object child_inh;
/**
 * Util.demand forces a pending thunk and the result is written back into the field, so later calls
 * skip evaluation; the cast fails if the child is not a StringCatter.
 */
public final StringCatter getChild_inh() {
  return (StringCatter) (child_inh = Util.demand(child_inh));
}

private Object child_syn;
/**
 * Forces and caches the decorated QName child the same way; evalForward and getType both depend on
 * this being a DecoratedNode.
 */
public final DecoratedNode getChild_syn() {
  return (DecoratedNode) (child_syn = Util.demand(child_syn));
}

/**
 * Returns the forced child for index 0 or 1 and null for any other index, without throwing.
 */
public Object getChild(int index) {
  switch(index) {
    case 0: return getChild_inh();
    case 1: return getChild_syn();
    default:
      return null;
  }
}

/**
 * Returns the stored child without forcing it, which may be a thunk if the typed getter was never
 * called.
 */
public Object getChildLazy(int index) {
  switch(index) {
    case 0: return this.child_inh;
    case 1: return this.child_syn;
    default:
      return null;
  }
}

public final int getNumberOfChildren() { return 2; }

public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
/**
 * Looks up the shared static table by key, so every instance of this production returns the same
 * array.
 */
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
public boolean hasForward() { return true; }
/**
 * @param context  decorated node of this production
 * @return the tree this production forwards to
 */
public Node evalForward(final DecoratedNode context) {
// The forward is a single attribute definition of the form `output.syn = case output.inh of |
// prod(x2, ...) -> checks | _ -> false end;`, with each piece wrapped in a Thunk so it is built
// only when the forwarded tree demands it.
return new PattributeDef(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PconcreteDefLHS(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameId(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return PmakeName.invoke(new OriginContext(context.undecorate(), null), 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Reads the name of the enclosing production's output from the frame's signature, which
    // requires the `frame` inherited attribute to be supplied on this statement.
    return (StringCatter)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 86, 6, 86, 58, 3689, 3741);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 86, 6, 86, 58, 3689, 3741);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 86, 6, 86, 58, 3689, 3741);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Dot and equals tokens carry fixed source locations, while the attribute reference itself
    // comes from the child.
    return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("Equality.sv"), 86, 58, 86, 59, 3741, 3742));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameAttrOccur(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Uses a copy of the `syn` child obtained via Pnew as the attribute being defined, so the
    // forward does not reuse the decorated child node directly.
    return (NQName)Pnew.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(1));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 86, 59, 86, 75, 3742, 3758);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TEqual_t(new StringCatter("="), new Ploc(new StringCatter("Equality.sv"), 86, 76, 86, 77, 3759, 3760));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // The case scrutinee is the output's inherited attribute named by child 0; a value built by
    // the same production as the enclosing one reaches the first rule, and anything else reaches
    // the wildcard rule.
    return new PcaseExpr_c(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TCase_kwd(new StringCatter("case"), new Ploc(new StringCatter("Equality.sv"), 87, 8, 87, 12, 3769, 3773));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PexprsSingle(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Paccess(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PbaseExpr(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameId(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return PmakeName.invoke(new OriginContext(context.undecorate(), null), 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // The same output-name lookup as in the definition's left side; both must agree so that the
    // case reads from the node the definition writes to.
    return (StringCatter)((NNamedSignatureElement)((NNamedSignature)((NBlockContext)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 87, 13, 87, 65, 3774, 3826);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 87, 13, 87, 65, 3774, 3826);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 87, 13, 87, 65, 3774, 3826);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("Equality.sv"), 87, 65, 87, 66, 3826, 3827));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameAttrOccur(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameId(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // The attribute name comes from the raw `inh` string child, so no lookup is done on it; an
    // unknown name is only reported when the forwarded tree is checked.
    return PmakeName.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 87, 66, 87, 76, 3827, 3837);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 87, 66, 87, 76, 3827, 3837);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 87, 66, 87, 76, 3827, 3837);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 87, 13, 87, 76, 3774, 3837);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 87, 13, 87, 76, 3774, 3837);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TOf_kwd(new StringCatter("of"), new Ploc(new StringCatter("Equality.sv"), 87, 77, 87, 79, 3838, 3840));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // An optional leading bar before the first match rule; the rule list then has exactly two
    // rules, the constructor pattern and the wildcard.
    return new TOpt_Vbar_t(new StringCatter("|"), new Ploc(new StringCatter("Equality.sv"), 88, 8, 88, 9, 3849, 3850));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PmRuleList_cons(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PmatchRule_c(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PpatternList_one(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // The pattern names the enclosing production by the full name from its signature, so it
    // matches only values built by that same production.
    return new PprodAppPattern(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return PqName.invoke(new OriginContext(context.undecorate(), null), 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // The production name's location is this statement's own location annotation, taken from the
    // Pnew copy of the context.
    return ((NProductionStmt)Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return (StringCatter)((NNamedSignature)((NBlockContext)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return (NPatternList)Pfoldr.invoke(new OriginContext(context.undecorate(), null), 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Pre-applies the comma token at position 1 and the location annotation, leaving a
    // two-argument function of head pattern and rest list for foldr.
    return PpatternList_more.factory.invokePartial(new int[]{1}, new Object[]{
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
  }
})
}).invokeNamedPartial(null, new int[]{0}, new Object[]{
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return ((NProductionStmt)Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
  }
})
});
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Seed of the fold. With no input elements the pattern becomes `prod()` with an empty list.
    return new PpatternList_nil(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return ((NProductionStmt)Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Maps each input element of the signature to a variable pattern; foldr then chains them in
    // their original order, so two inputs `a` and `b` give `prod(a2, b2)`.
    return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {
new NodeFactory<NPattern>() {
	public final NPattern invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
		// Each element is a NamedSignatureElement and is decorated with this context only to read
		// its elementName.
		final Object lambdaParam_16201_ie = args[0];
		return new PvarPattern(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return PmakeName.invoke(originCtx, 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Appends "2" to the child's name, so element `left` binds `left2`; these names must match the
    // ones built in the second lambda below.
    return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return (StringCatter)((NNamedSignatureElement)Util.demand(lambdaParam_16201_ie)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
  }
}), 
new StringCatter("2")
}, null);
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 96, 66, 96, 94, 4205, 4233);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 96, 66, 96, 94, 4205, 4233);
  }
}));
	}
	public final TypeRep getType() {
		// Function type from one NamedSignatureElement to a Pattern, reported for the map lambda.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
	}
	public final String toString() {
		return "lambda at silver:compiler:extension:autoattr:Equality.sv:96:18";
	}
},
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // The list mapped over is the enclosing signature's input elements, the same list the
    // right-hand side maps over later, which keeps patterns and comparisons paired one to one.
    return (ConsCell)((NNamedSignature)((NBlockContext)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
  }
})
}, null);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return ((NProductionStmt)Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 88, 10, 99, 37, 3851, 4348);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TArrow_kwd(new StringCatter("->"), new Ploc(new StringCatter("Equality.sv"), 99, 38, 99, 40, 4349, 4351));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Folds the per-child checks with `&&` and seed `true`, so inputs `a` and `b` give `checkA &&
    // (checkB && true)`, and a production with no inputs yields just `true`.
    return (NExpr)Pfoldr.invoke(new OriginContext(context.undecorate(), null), 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // As with the pattern list, the `&&` token is fixed at position 1 and the location is supplied
    // by name, leaving the two operands for foldr.
    return Pand.factory.invokePartial(new int[]{1}, new Object[]{
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TAnd_t(new StringCatter("&&"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
  }
})
}).invokeNamedPartial(null, new int[]{0}, new Object[]{
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return ((NProductionStmt)Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
  }
})
});
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // The `true` seed makes the empty-input case succeed whenever the production matches.
    return new PtrueConst(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TTrue_kwd(new StringCatter("true"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return ((NProductionStmt)Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Maps each input element to one boolean expression, choosing between a plain equality call
    // and an attribute access depending on whether the attribute occurs on that child's type.
    return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {
new NodeFactory<NExpr>() {
	public final NExpr invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
		final Object lambdaParam_16221_ie = args[0];
		// Pnull tests whether getOccursDcl found no occurrence of the attribute on the child's
		// type in this statement's env; the empty case takes the first branch.
		return (Pnull.invoke(originCtx, 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return PgetOccursDcl.invoke(originCtx, 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // The attribute's full name comes from the decorated `syn` child's lookupAttribute result, so
    // the name must resolve for this to evaluate.
    return (StringCatter)((common.Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_DclInfo);
  }
}), 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // The type name used for the occurrence check is the declared type of this input element, read
    // from its typerep.
    return (StringCatter)((NType)((NNamedSignatureElement)Util.demand(lambdaParam_16221_ie)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
  }
}), 
context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
  }
}))) == true ?
new PapplicationExpr(
new Thunk(new Thunk.Evaluable() {
  // When the attribute does not occur on the child type, the check becomes `silver:core:eq(x,
  // x2)`, comparing the current child with the bound one from the pattern; for child `left` this
  // is `silver:core:eq(left, left2)`.
  public final Object eval() {
    return new PbaseExpr(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameCons(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PnameIdLower(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("Equality.sv"), 107, 37, 107, 43, 4705, 4711));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 37, 107, 43, 4705, 4711);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Equality.sv"), 107, 43, 107, 44, 4711, 4712));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameCons(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PnameIdLower(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("Equality.sv"), 107, 44, 107, 48, 4712, 4716));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 44, 107, 48, 4712, 4716);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("Equality.sv"), 107, 48, 107, 49, 4716, 4717));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameId(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PnameIdLower(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TIdLower_t(new StringCatter("eq"), new Ploc(new StringCatter("Equality.sv"), 107, 49, 107, 51, 4717, 4719));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 49, 107, 51, 4717, 4719);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 49, 107, 51, 4717, 4719);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 44, 107, 51, 4712, 4719);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 37, 107, 51, 4705, 4719);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 37, 107, 51, 4705, 4719);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("Equality.sv"), 107, 51, 107, 52, 4719, 4720));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PsnocAppExprs(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PoneAppExprs(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PpresentAppExpr(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PbaseExpr(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameId(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return PmakeName.invoke(originCtx, 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // First argument: the child by its plain element name, as visible in the enclosing production.
    return (StringCatter)((NNamedSignatureElement)Util.demand(lambdaParam_16221_ie)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 52, 107, 73, 4720, 4741);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 52, 107, 73, 4720, 4741);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 52, 107, 73, 4720, 4741);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 52, 107, 73, 4720, 4741);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 52, 107, 73, 4720, 4741);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TComma_t(new StringCatter(","), new Ploc(new StringCatter("Equality.sv"), 107, 73, 107, 74, 4741, 4742));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PpresentAppExpr(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PbaseExpr(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameId(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return PmakeName.invoke(originCtx, 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Second argument: the pattern-bound name with "2" appended, which must match the variable
    // built in the pattern lambda.
    return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return (StringCatter)((NNamedSignatureElement)Util.demand(lambdaParam_16221_ie)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
  }
}), 
new StringCatter("2")
}, null);
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 75, 107, 103, 4743, 4771);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 75, 107, 103, 4743, 4771);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 75, 107, 103, 4743, 4771);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 75, 107, 103, 4743, 4771);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 52, 107, 103, 4720, 4771);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("Equality.sv"), 107, 103, 107, 104, 4771, 4772));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 107, 37, 107, 104, 4705, 4772);
  }
})) :
new Paccess(
new Thunk(new Thunk.Evaluable() {
  // When the attribute does occur on the child type, the check is `x.syn` using the same
  // attribute, so for child `left` it becomes `left.syn`; `left2` is bound by the pattern but not
  // used in this branch.
  public final Object eval() {
    return new PbaseExpr(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameId(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return PmakeName.invoke(originCtx, 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return (StringCatter)((NNamedSignatureElement)Util.demand(lambdaParam_16221_ie)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 108, 37, 108, 58, 4812, 4833);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 108, 37, 108, 58, 4812, 4833);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 108, 37, 108, 58, 4812, 4833);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TDot_t(new StringCatter("."), new Ploc(new StringCatter("Equality.sv"), 108, 58, 108, 59, 4833, 4834));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PqNameAttrOccur(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Another Pnew copy of the `syn` child, so each access node gets its own QName.
    return (NQName)Pnew.invoke(originCtx, context.childAsIsLazy(1));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 108, 59, 108, 75, 4834, 4850);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 108, 37, 108, 75, 4812, 4850);
  }
}));
	}
	public final TypeRep getType() {
		// Function type from one NamedSignatureElement to an Expr, reported for this map lambda.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
	}
	public final String toString() {
		return "lambda at silver:compiler:extension:autoattr:Equality.sv:105:16";
	}
},
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Same input-element list as the pattern side, in the same order, so the n-th check refers to
    // the n-th bound variable.
    return (ConsCell)((NNamedSignature)((NBlockContext)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
  }
})
}, null);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 88, 10, 109, 52, 3851, 4906);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TVbar_kwd(new StringCatter("|"), new Ploc(new StringCatter("Equality.sv"), 110, 8, 110, 9, 4915, 4916));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PmRuleList_one(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PmatchRule_c(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PpatternList_one(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // The fallback rule matches any other production and makes the whole definition `false`.
    return new PwildcPattern(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TUnderScore_t(new StringCatter("_"), new Ploc(new StringCatter("Equality.sv"), 110, 10, 110, 11, 4917, 4918));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 110, 10, 110, 11, 4917, 4918);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 110, 10, 110, 11, 4917, 4918);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TArrow_kwd(new StringCatter("->"), new Ploc(new StringCatter("Equality.sv"), 110, 12, 110, 14, 4919, 4921));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new PfalseConst(
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TFalse_kwd(new StringCatter("false"), new Ploc(new StringCatter("Equality.sv"), 110, 15, 110, 20, 4922, 4927));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 110, 15, 110, 20, 4922, 4927);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 110, 10, 110, 20, 4917, 4927);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 110, 10, 110, 20, 4917, 4927);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 88, 10, 110, 20, 3851, 4927);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    // Closing `end` of the case, followed by the `;` that ends the attribute definition.
    return new TEnd_kwd(new StringCatter("end"), new Ploc(new StringCatter("Equality.sv"), 111, 8, 111, 11, 4936, 4939));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 87, 8, 111, 11, 3769, 4939);
  }
}));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new TSemi_t(new StringCatter(";"), new Ploc(new StringCatter("Equality.sv"), 111, 11, 111, 12, 4939, 4940));
  }
}),
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return new Ploc(new StringCatter("Equality.sv"), 86, 6, 111, 12, 3689, 4940);
  }
}));
}
/**
 * Reads the shared static forward table; entries are null unless filled elsewhere.
 */
public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
public Lazy getLocal(final int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() { return "silver:compiler:extension:autoattr:propagateEqualitySyn"; }
/**
 * Checks that the forced children unify with String and Decorated QName before returning the
 * ProductionStmt type; a mismatch is wrapped in a TraceException that names the offending child.
 */
public final TypeRep getType() {
  try {
  // Forcing child 0 here means an exception from its thunk surfaces during type construction.
  if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh())))
    throw new SilverInternalError("Unification failed.");
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:propagateEqualitySyn'", e);
  }
  try {
  if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_syn())))
    throw new SilverInternalError("Unification failed.");
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:propagateEqualitySyn'", e);
  }
// The result type is fixed and never depends on the children.
return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}
/**
 * Fills the shared synthesized table; this must run before any instance's unparse is demanded,
 * otherwise the slot is null.
 */
static void initProductionAttributeDefinitions() {
// Unparse is defined here rather than taken from the forward, so it reproduces the source
// statement instead of the expanded definition.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Builds "propagate " ++ (syn.unparse ++ ";"); for a name that unparses as `isEqual` the
        // result is `propagate isEqual;`, and the inherited-attribute name does not appear.
        return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
new StringCatter("propagate "), 
new Thunk(new Thunk.Evaluable() {
  public final Object eval() {
    return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
context.childAsIsSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), 
new StringCatter(";")
}, null);
  }
})
}, null);
    }
};

}
/**
 * Rebuilds this production from an AST, checking the expected result type, the child count and the
 * annotation names in turn before reifying each part.
 */
public static PpropagateEqualitySyn reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, 
String[] annotationNames, NAST[] annotationASTs) {
  // Annotation names and ASTs are parallel arrays, so index 0 of one belongs with index 0 of the
  // other.
  assert(annotationNames.length == annotationASTs.length);
  // Index of the location annotation in annotationASTs; it is always 0 because exactly one
  // annotation name is accepted.
  int ia_silver_core_location = 0;
  final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  // Fails when the requested type cannot unify with ProductionStmt, before looking at any
  // children.
  if (!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateEqualitySyn AST.");
  // Exactly two children are required, so one or three both throw with the actual count in the
  // message.
  if (childASTs.length != 2)
    throw new SilverError("Production silver:compiler:extension:autoattr:propagateEqualitySyn expected 2 child(ren), but got "+childASTs.length+".");
  String[] expectedAnnotationNames = {"silver:core:location"};
  // Arrays.equals requires exactly the single name "silver:core:location" in that position; a
  // missing or extra annotation fails here.
  if (!Arrays.equals(annotationNames, expectedAnnotationNames))
    throw new SilverError("Production silver:compiler:extension:autoattr:propagateEqualitySyn expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  Object c_inh = null;
  Object c_syn = null;
  Object a_silver_core_location = null;
  try {
    // Each child is reified against its declared type, and a failure is rethrown with the child's
    // name and its index out of 2.
    c_inh = Reflection.reify(rules,new BaseTypeRep("String"), childASTs[0]);
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateEqualitySyn", "inh", 2, 0, e);
  }
  try {
    c_syn = Reflection.reify(rules,new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
  } catch (SilverException e) {
    throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateEqualitySyn", "syn", 2, 1, e);
  }
  try {
    // The location annotation is reified as a Location; failures are tagged with the annotation's
    // name.
    a_silver_core_location = Reflection.reify(rules,new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
  } catch (SilverException e) {
    throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateEqualitySyn", "silver:core:location", e);
  }
  // The reified values are passed to the constructor just as the Factory would pass them.
  PpropagateEqualitySyn result = new PpropagateEqualitySyn(c_inh, c_syn, a_silver_core_location);
  return result;
}

/**
 * Shared factory instance used when this production is applied as a function value.
 */
public static final NodeFactory<NProductionStmt> factory = new Factory();

public static final class Factory extends NodeFactory<NProductionStmt> {
	public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Expects the positional children in index order and the location as the only annotation,
		// at annotations[0].
		return new PpropagateEqualitySyn(children[0], children[1], annotations[0]);
	}
	public final AppTypeRep getType() {
		// Reports a function of two positional arguments, String and Decorated QName, plus the
		// named argument `location`, that returns a ProductionStmt.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
	}
	public final String toString() {
		return "silver:compiler:extension:autoattr:propagateEqualitySyn";
	}
}

}
