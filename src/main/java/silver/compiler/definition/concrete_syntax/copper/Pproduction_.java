/*
 * Wraps the Silver function production_ as a runtime node with eleven children. Its static invoke
 * forces the arguments, converts them, and passes them to CopperUtil.makeProduction, which returns
 * a grammar element. Precedence and operator are optional: for each, a Boolean flag child decides
 * whether the paired value is forced or replaced by null. The getChild_ accessors force and cache
 * one child each; getChild routes an index to them, and getChildLazy returns stored values
 * unforced. Factory adapts a positional argument array to invoke and reports the curried function
 * type.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.CopperUtil;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;
import common.javainterop.ConsCellCollection;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference;

import silver.core.NLocation;

@SuppressWarnings("unchecked")
public final class Pproduction_ extends FunctionNode {
  /**
   * Child positions run from 0 to 10. The pairs 3/4 and 5/6 are each a flag followed by its value.
   * The constructor, getChild, getChildLazy, Factory.invoke and getType must all follow this
   * order.
   */
  public static final int i_sourceGrammar = 0;
  public static final int i_location = 1;
  public static final int i_id = 2;
  public static final int i_hasPrecedence = 3;
  public static final int i_precedence_ = 4;
  public static final int i_hasOperator = 5;
  public static final int i_operator_ = 6;
  public static final int i_code = 7;
  public static final int i_lhs = 8;
  public static final int i_rhs = 9;
  public static final int i_prodLayout = 10;

  /**
   * The local attribute tables are sized by this count from Init and indexed by a key in
   * 0..num_local_attrs-1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_production_;
  public static final String[] occurs_local = new String[num_local_attrs];

  // Inherited attributes
public static final Lazy[][] childInheritedAttributes = new Lazy[11][];
  static {
    // Only location has an inherited-attribute table; the other ten entries are null.
    childInheritedAttributes[i_location] = new Lazy[NLocation.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] {
  -1,
  -1,
  -1,
  -1,
  -1,
  -1,
  -1,
  -1,
  -1,
  -1,
  -1
};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object sourceGrammar;
public final StringCatter getChild_sourceGrammar() {
  StringCatter tmp_g_sourceGrammar = (StringCatter) Util.demand(this.sourceGrammar);
  this.sourceGrammar = tmp_g_sourceGrammar;
  return tmp_g_sourceGrammar;
}
private Object location;
public final NLocation getChild_location() {
  NLocation tmp_g_location = (NLocation) Util.demand(this.location);
  this.location = tmp_g_location;
  return tmp_g_location;
}
private Object id;
public final StringCatter getChild_id() {
  StringCatter tmp_g_id = (StringCatter) Util.demand(this.id);
  this.id = tmp_g_id;
  return tmp_g_id;
}
/**
 * Flags are cast to Boolean and the precedence to Integer. A child that forces to another type
 * throws ClassCastException in its getter, and its field keeps the unforced value.
 */
private Object hasPrecedence;
public final Boolean getChild_hasPrecedence() {
  Boolean tmp_g_hasPrecedence = (Boolean) Util.demand(this.hasPrecedence);
  this.hasPrecedence = tmp_g_hasPrecedence;
  return tmp_g_hasPrecedence;
}
private Object precedence_;
/**
 * This getter forces the precedence even when hasPrecedence is false; only invoke checks the flag.
 */
public final Integer getChild_precedence_() {
  Integer tmp_g_precedence_ = (Integer) Util.demand(this.precedence_);
  this.precedence_ = tmp_g_precedence_;
  return tmp_g_precedence_;
}
private Object hasOperator;
public final Boolean getChild_hasOperator() {
  Boolean tmp_g_hasOperator = (Boolean) Util.demand(this.hasOperator);
  this.hasOperator = tmp_g_hasOperator;
  return tmp_g_hasOperator;
}
private Object operator_;
public final Object getChild_operator_() {
  Object tmp_g_operator_ = Util.demand(this.operator_);
  this.operator_ = tmp_g_operator_;
  return tmp_g_operator_;
}
private Object code;
public final StringCatter getChild_code() {
  StringCatter tmp_g_code = (StringCatter) Util.demand(this.code);
  this.code = tmp_g_code;
  return tmp_g_code;
}
/**
 * lhs and operator_ come back as Object; invoke casts them to CopperElementReference.
 */
private Object lhs;
public final Object getChild_lhs() {
  Object tmp_g_lhs = Util.demand(this.lhs);
  this.lhs = tmp_g_lhs;
  return tmp_g_lhs;
}
private Object rhs;
/**
 * rhs and prodLayout are ConsCell lists, and invoke wraps each in a ConsCellCollection before
 * Copper sees it.
 */
public final ConsCell getChild_rhs() {
  ConsCell tmp_g_rhs = (ConsCell) Util.demand(this.rhs);
  this.rhs = tmp_g_rhs;
  return tmp_g_rhs;
}
private Object prodLayout;
public final ConsCell getChild_prodLayout() {
  ConsCell tmp_g_prodLayout = (ConsCell) Util.demand(this.prodLayout);
  this.prodLayout = tmp_g_prodLayout;
  return tmp_g_prodLayout;
}

  public Pproduction_(Object c_sourceGrammar, Object c_location, Object c_id, Object c_hasPrecedence, Object c_precedence_,
         Object c_hasOperator, Object c_operator_, Object c_code, Object c_lhs, Object c_rhs,
         Object c_prodLayout) {
    sourceGrammar = c_sourceGrammar;
      location = c_location;
      id = c_id;
      hasPrecedence = c_hasPrecedence;
      precedence_ = c_precedence_;
      hasOperator = c_hasOperator;
      operator_ = c_operator_;
      code = c_code;
      lhs = c_lhs;
      rhs = c_rhs;
      prodLayout = c_prodLayout;
  }
  
  @Override
  public Object getChild(final int index) {
    // Unknown indexes, including 11, return null.
    switch (index) {
      case i_sourceGrammar: return getChild_sourceGrammar();
      case i_location: return getChild_location();
      case i_id: return getChild_id();
      case i_hasPrecedence: return getChild_hasPrecedence();
      case i_precedence_: return getChild_precedence_();
      case i_hasOperator: return getChild_hasOperator();
      case i_operator_: return getChild_operator_();
      case i_code: return getChild_code();
      case i_lhs: return getChild_lhs();
      case i_rhs: return getChild_rhs();
      case i_prodLayout: return getChild_prodLayout();
 default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // No forcing happens here. An argument not yet read through its getter comes back in its
    // stored, possibly unevaluated form.
    switch (index) {
      case i_sourceGrammar: return sourceGrammar;
      case i_location: return location;
      case i_id: return id;
      case i_hasPrecedence: return hasPrecedence;
      case i_precedence_: return precedence_;
      case i_hasOperator: return hasOperator;
      case i_operator_: return operator_;
      case i_code: return code;
      case i_lhs: return lhs;
      case i_rhs: return rhs;
      case i_prodLayout: return prodLayout;
 default: return null;
    }
  }

  @Override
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

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index){
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:production_";
  }

  public static final NodeFactory<Object> factory = new Factory();
    /**
     * Arguments are forced in Java's left-to-right order, so a throw in an early demand or cast
     * leaves the later ones unforced. Any Throwable, including one from makeProduction, is
     * rethrown as a TraceException that names the function.
     */
    public static Object invoke(final common.OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_hasPrecedence, final Object c_precedence_, final Object c_hasOperator, final Object c_operator_, final Object c_code, final Object c_lhs, final Object c_rhs, final Object c_prodLayout) {
      try {
        // For precedence, hasPrecedence is forced first. When it is false, the precedence child is
        // never evaluated and makeProduction receives null. For example, false with precedence 5
        // passes null, while true with 5 passes Integer 5. The operator pair works the same way,
        // with a CopperElementReference in place of the Integer.
        return CopperUtil.makeProduction(
((StringCatter)Util.demand(c_sourceGrammar)).toString(),
(NLocation) Util.demand(c_location),
((StringCatter)Util.demand(c_id)).toString(),
    (((Boolean)(Util.demand(c_hasPrecedence))).booleanValue() ? (Integer) Util.demand(c_precedence_) : null),
((Boolean)(Util.demand(c_hasOperator))).booleanValue() ? (CopperElementReference) Util.demand(c_operator_) : null,
((StringCatter)Util.demand(c_code)).toString(),
(CopperElementReference) Util.demand(c_lhs),
new ConsCellCollection((ConsCell) Util.demand(c_rhs)),
new ConsCellCollection((ConsCell) Util.demand(c_prodLayout))

);
      } catch(final Throwable t) {
        throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:production_", t);
      }
    }
    public static final class Factory extends NodeFactory<Object> {
      public Factory() {}
      @Override
      public final Object invoke(final common.OriginContext originCtx, final Object[] c, final Object[] anno) {
          // The array is read by position: c[3] is hasPrecedence and c[4] its value, c[5] is
          // hasOperator and c[6] the operator. anno is ignored. An array with fewer than eleven
          // entries throws here, outside invoke's try, so that error is not wrapped.
          return Pproduction_.invoke(originCtx, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10]);
      }
      @Override
      public final AppTypeRep getType() {
          // The curried type is built from the innermost eleven-argument function outward, with
          // one AppTypeRep per argument in i_ order. The two list types are [] applied to
          // ElementReference, and the outermost layer supplies the result GrammarElement. The
          // Integer and ElementReference argument types are listed without condition, even though
          // invoke may pass null in their place.
          return
              new AppTypeRep(
              new AppTypeRep(
              new AppTypeRep(
              new AppTypeRep(
              new AppTypeRep(
              new AppTypeRep(
              new AppTypeRep(
              new AppTypeRep(
              new AppTypeRep(
              new AppTypeRep(
              new AppTypeRep(
              new AppTypeRep(
                                new FunctionTypeRep(11, new String[] {
                                  }),
                                new BaseTypeRep("String")),
                                new BaseTypeRep("silver:core:Location")),
                                new BaseTypeRep("String")),
                                new BaseTypeRep("Boolean")),
                                new BaseTypeRep("Integer")),
                                new BaseTypeRep("Boolean")),
                                new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference")),
                                new BaseTypeRep("String")),
                                new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference")),
                                new AppTypeRep(
                                new BaseTypeRep("[]"),
                                new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))),
                                new AppTypeRep(
                                new BaseTypeRep("[]"),
                                new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))),
                                new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"));
      }
   @Override
      public final String toString(){
         return "silver:compiler:definition:concrete_syntax:copper:production_";
      }
   }

}
