/*
 * Wraps the Silver function parserBean as a runtime node with ten children, each stored possibly
 * unevaluated. The static invoke forces all ten arguments, converts them to Java and Copper types,
 * and hands them to CopperUtil.makeParserBean. Each getChild_ accessor forces its child with
 * Util.demand and writes the forced value back, so a later read skips evaluation. getChild maps an
 * index to those accessors, while getChildLazy returns the stored form untouched. Factory lets
 * generic code call the function with an argument array in the order of the i_ constants, and it
 * reports the function's curried type.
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
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Grammar;

import silver.core.NLocation;

@SuppressWarnings("unchecked")
public final class PparserBean extends FunctionNode {
  /**
   * Child positions run from 0 to 9. getChild, getChildLazy, Factory.invoke and the getType
   * argument chain all depend on this order, so the constructor parameters, the c[] indices and
   * the type layers must change together.
   */
  public static final int i_sourceGrammar = 0;
  public static final int i_location = 1;
  public static final int i_id = 2;
  public static final int i_name = 3;
  public static final int i_startSymbol = 4;
  public static final int i_startLayout = 5;
  public static final int i_parserClassAuxCode = 6;
  public static final int i_parserInitCode = 7;
  public static final int i_preambleCode = 8;
  public static final int i_grammar_ = 9;

  /**
   * The number of local attributes comes from Init. The tables below are sized by it and indexed
   * by a local key in 0..num_local_attrs-1. A key outside that range makes the getters throw
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_parserBean;
  public static final String[] occurs_local = new String[num_local_attrs];

  // Inherited attributes
public static final Lazy[][] childInheritedAttributes = new Lazy[10][];
  static {
    // Only the location child gets an inherited-attribute table, sized for NLocation. The other
    // nine slots stay null, so getChildInheritedAttributes returns null for them.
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
  -1
};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each child field holds either the argument as passed in or, once its getter has run, the forced
 * value. The field is typed Object so it can hold both.
 */
private Object sourceGrammar;
public final StringCatter getChild_sourceGrammar() {
  // The cast happens before the write-back. A child that forces to the wrong type throws
  // ClassCastException and leaves the field unforced.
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
private Object name;
public final StringCatter getChild_name() {
  StringCatter tmp_g_name = (StringCatter) Util.demand(this.name);
  this.name = tmp_g_name;
  return tmp_g_name;
}
private Object startSymbol;
/**
 * startSymbol and grammar_ come back as plain Object; invoke casts them to CopperElementReference
 * and Grammar.
 */
public final Object getChild_startSymbol() {
  Object tmp_g_startSymbol = Util.demand(this.startSymbol);
  this.startSymbol = tmp_g_startSymbol;
  return tmp_g_startSymbol;
}
private Object startLayout;
public final ConsCell getChild_startLayout() {
  ConsCell tmp_g_startLayout = (ConsCell) Util.demand(this.startLayout);
  this.startLayout = tmp_g_startLayout;
  return tmp_g_startLayout;
}
private Object parserClassAuxCode;
public final StringCatter getChild_parserClassAuxCode() {
  StringCatter tmp_g_parserClassAuxCode = (StringCatter) Util.demand(this.parserClassAuxCode);
  this.parserClassAuxCode = tmp_g_parserClassAuxCode;
  return tmp_g_parserClassAuxCode;
}
private Object parserInitCode;
public final StringCatter getChild_parserInitCode() {
  StringCatter tmp_g_parserInitCode = (StringCatter) Util.demand(this.parserInitCode);
  this.parserInitCode = tmp_g_parserInitCode;
  return tmp_g_parserInitCode;
}
private Object preambleCode;
public final StringCatter getChild_preambleCode() {
  StringCatter tmp_g_preambleCode = (StringCatter) Util.demand(this.preambleCode);
  this.preambleCode = tmp_g_preambleCode;
  return tmp_g_preambleCode;
}
private Object grammar_;
public final Object getChild_grammar_() {
  Object tmp_g_grammar_ = Util.demand(this.grammar_);
  this.grammar_ = tmp_g_grammar_;
  return tmp_g_grammar_;
}

  public PparserBean(Object c_sourceGrammar, Object c_location, Object c_id, Object c_name, Object c_startSymbol,
         Object c_startLayout, Object c_parserClassAuxCode, Object c_parserInitCode, Object c_preambleCode, Object c_grammar_) {
    sourceGrammar = c_sourceGrammar;
      location = c_location;
      id = c_id;
      name = c_name;
      startSymbol = c_startSymbol;
      startLayout = c_startLayout;
      parserClassAuxCode = c_parserClassAuxCode;
      parserInitCode = c_parserInitCode;
      preambleCode = c_preambleCode;
      grammar_ = c_grammar_;
  }
  
  @Override
  public Object getChild(final int index) {
    // An index outside 0..9 yields null rather than throwing.
    switch (index) {
      case i_sourceGrammar: return getChild_sourceGrammar();
      case i_location: return getChild_location();
      case i_id: return getChild_id();
      case i_name: return getChild_name();
      case i_startSymbol: return getChild_startSymbol();
      case i_startLayout: return getChild_startLayout();
      case i_parserClassAuxCode: return getChild_parserClassAuxCode();
      case i_parserInitCode: return getChild_parserInitCode();
      case i_preambleCode: return getChild_preambleCode();
      case i_grammar_: return getChild_grammar_();
 default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // No forcing happens here. After a getChild call on the same index this returns the forced
    // value; before that call it returns the original argument.
    switch (index) {
      case i_sourceGrammar: return sourceGrammar;
      case i_location: return location;
      case i_id: return id;
      case i_name: return name;
      case i_startSymbol: return startSymbol;
      case i_startLayout: return startLayout;
      case i_parserClassAuxCode: return parserClassAuxCode;
      case i_parserInitCode: return parserInitCode;
      case i_preambleCode: return preambleCode;
      case i_grammar_: return grammar_;
 default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 10;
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
    return "silver:compiler:definition:concrete_syntax:copper:parserBean";
  }

  public static final NodeFactory<Object> factory = new Factory();
    /**
     * Arguments are forced in Java's left-to-right order and then converted. StringCatter children
     * become String, the startLayout list is wrapped in a ConsCellCollection, and startSymbol and
     * grammar_ are cast to Copper bean types. If a demand or cast throws, the later arguments are
     * never forced. Any Throwable, including one from makeParserBean, is rethrown inside a
     * TraceException that names the function. This path creates no PparserBean; the result comes
     * straight from CopperUtil.
     */
    public static Object invoke(final common.OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_name, final Object c_startSymbol, final Object c_startLayout, final Object c_parserClassAuxCode, final Object c_parserInitCode, final Object c_preambleCode, final Object c_grammar_) {
      try {
        return CopperUtil.makeParserBean(
((StringCatter)Util.demand(c_sourceGrammar)).toString(),
(NLocation) Util.demand(c_location),
((StringCatter)Util.demand(c_id)).toString(),
((StringCatter)Util.demand(c_name)).toString(),
(CopperElementReference) Util.demand(c_startSymbol),
new ConsCellCollection((ConsCell) Util.demand(c_startLayout)),
((StringCatter)Util.demand(c_parserClassAuxCode)).toString(),
((StringCatter)Util.demand(c_parserInitCode)).toString(),
((StringCatter)Util.demand(c_preambleCode)).toString(),
(Grammar) Util.demand(c_grammar_)

);
      } catch(final Throwable t) {
        throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:parserBean", t);
      }
    }
    public static final class Factory extends NodeFactory<Object> {
      public Factory() {}
      @Override
      public final Object invoke(final common.OriginContext originCtx, final Object[] c, final Object[] anno) {
          // The positional array is mapped onto invoke in i_ order, and anno is not read. An array
          // shorter than ten throws ArrayIndexOutOfBoundsException here, outside invoke's try, so
          // that error is not wrapped in a TraceException.
          return PparserBean.invoke(originCtx, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9]);
      }
      @Override
      public final AppTypeRep getType() {
          // The curried type is built from the inside out. The innermost node is a ten-argument
          // function type, and each enclosing AppTypeRep applies it to the next argument type,
          // starting with String. The second layer pairs it with Location, matching i_location =
          // 1, and the outermost layer supplies the result type ParserBean.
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
                                new FunctionTypeRep(10, new String[] {
                                  }),
                                new BaseTypeRep("String")),
                                new BaseTypeRep("silver:core:Location")),
                                new BaseTypeRep("String")),
                                new BaseTypeRep("String")),
                                new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference")),
                                new AppTypeRep(
                                new BaseTypeRep("[]"),
                                new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))),
                                new BaseTypeRep("String")),
                                new BaseTypeRep("String")),
                                new BaseTypeRep("String")),
                                new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Grammar")),
                                new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ParserBean"));
      }
   @Override
      public final String toString(){
         return "silver:compiler:definition:concrete_syntax:copper:parserBean";
      }
   }

}
