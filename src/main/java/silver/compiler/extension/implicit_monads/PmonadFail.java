/*
 * Builds the syntax tree for a call to silver:core:fail whose only argument is a string literal
 * that reports the given source location. The static invoke decorates a node holding the location
 * child. It then assembles nested lazy thunks (a name, a qualified-name identifier, a base
 * expression and a one-element argument list) and hands them to PbuildApplication. Each produced
 * node takes the undecorated location child as its location, except the string terminal, which
 * gets PbogusLoc.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TString_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.core.Pcons;

public final class PmonadFail extends FunctionNode {
public static final int i_l = 0;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadFail;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot array per child: index 0 is the location child, sized by how many inherited
   * attributes Location has.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    
    // Inherited attribute slots for each child
    childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
  }

  /**
   * Holds whatever the caller passed, possibly an unevaluated thunk, until getChild_l replaces it
   * with the forced Location.
   */
  private Object child_loc;

  public PmonadFail(final Object loc) {
    super();
    
    this.child_loc = loc;
  }

  public final NLocation getChild_l() {
    NLocation undecorateHack;
    // Writing the forced value back into the field lets later calls return the Location without
    // going through the thunk again.
    undecorateHack = (NLocation)Util.demand(child_loc);
    child_loc = (NLocation)undecorateHack;
    return (NLocation)child_loc;
  }

  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      default: return null;
    }
  }

  /**
   * Unlike getChild, returns the field as stored, so index 0 may still be an unforced thunk; any
   * other index gives null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_loc;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {

    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int attReference) {

    return localInheritedAttributes[attReference];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int attReference) {

    return childInheritedAttributes[attReference];
  }

  @Override
  public Lazy getLocal(final int attrReference) {
    return localAttributes[attrReference];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int attrReference) {
    return occurs_local[attrReference];
  }

  public String getName() {
    return "silver:compiler:extension:implicit_monads:monadFail";
  }


  public static NExpr invoke(final OriginContext originCtx, final Object loc) {
    try {
      // The thunks below read the location child from this decorated context in two ways:
      // undecorated for node positions, and through its unparse synthesized attribute for the
      // message.
      final DecoratedNode context = new PmonadFail(loc).decorate(originCtx);
      return PbuildApplication.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

        @Override
        public final Object eval() {
          
  return new PbaseExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {

    @Override
    public final Object eval() {
      
  return new PqNameId(new Thunk<Object>(new Thunk.Evaluable<Object>() {

    @Override
    public final Object eval() {
      
  // The name text is fixed, so the generated call targets silver:core:fail whatever the location
  // is.
  return Pname.invoke(originCtx, new StringCatter("silver:core:fail"),  Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
}}),  Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
}}),  Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            
            return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            
  return new PstringConst(new Thunk<Object>(new Thunk.Evaluable<Object>() {

    @Override
    public final Object eval() {
      
  // The lexeme is built from two String appends: the opening quote plus fixed text, then the
  // unparsed location plus a closing quote. The terminal's text therefore includes its own double
  // quotes; a location that unparses to L gives "Automatically-inserted fail at L" with the
  // quotes.
  return new TString_t((StringCatter)(new Isilver_core_Semigroup_String().getMember_append().invoke(
        originCtx,
        new Object[] { new StringCatter("\"Automatically-inserted fail at "), new Thunk<Object>(new Thunk.Evaluable<Object>() {

    @Override
    public final Object eval() {
      
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(
                                originCtx,
                                new Object[] {context.childDecoratedSynthesizedLazy(
      0,
      silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location), new StringCatter("\"")},
                                null
                              );}}) },
        null
      )), PbogusLoc.invoke(originCtx));
}}),  Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
}}), ConsCell.nil);
}}), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
    } catch (final Throwable t) {
      // Any Throwable raised while building the expression is rewrapped so the trace names this
      // function.
      throw new TraceException("Error while evaluating function " + "silver:compiler:extension:implicit_monads:monadFail", t);
    }
  }

  /**
   * Lets generic code call the function with an argument array; children[0] must be the location,
   * and namedNotApplicable is ignored.
   */
  public static final class Factory extends NodeFactory<NExpr> {

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {

      return PmonadFail.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Encodes the signature Location -> Expr: a one-argument function type applied first to the
      // parameter type, then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadFail";
    }
  }

  public static final NodeFactory<NExpr> factory = new Factory();
}
