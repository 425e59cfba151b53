/*
 * Wraps a call to CopperUtil.compile as a node with nine positional children: a ParserBean,
 * package and parser names, an MDA flag, an output file, an HTML dump flag and target, an XML dump
 * flag and an IO token. The static invoke does the work by demanding each argument, converting the
 * string arguments with toString and returning the NIOVal from compile. The factory routes a
 * positional children array into invoke. An instance keeps its children in fields; the typed
 * getters demand these on first use and overwrite them with the demanded value, while getChildLazy
 * returns whatever is stored without demanding.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CopperUtil;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ParserBean;

import silver.core.NIOVal;

public final class PcompileParserBeanT extends FunctionNode {

  /**
   * Child indices follow the constructor parameter order, the getChild switch cases and the
   * children positions read by Factory.invoke, so changing one means changing all four.
   */
  public static final int i_parser_ = 0;
  public static final int i_packageName = 1;
  public static final int i_parserName = 2;
  public static final int i_runMDA = 3;
  public static final int i_outFile = 4;
  public static final int i_dumpHtml = 5;
  public static final int i_dumpHtmlTo = 6;
  public static final int i_xmlDump = 7;
  public static final int i_io = 8;
  /**
   * The local attribute count comes from Init and sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars, so those four arrays share this length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBeanT;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one slot per child, and no inner array is allocated here for any of the nine, so
   * getChildInheritedAttributes returns null for each unless one is assigned into this public
   * array.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_parser_;
  private Object child_packageName;
  private Object child_parserName;
  private Object child_runMDA;
  private Object child_outFile;
  private Object child_dumpHtml;
  private Object child_dumpHtmlTo;
  private Object child_xmlDump;
  private Object child_io;
  public PcompileParserBeanT(final Object c_parser_, final Object c_packageName, final Object c_parserName, final Object c_runMDA, final Object c_outFile, final Object c_dumpHtml, final Object c_dumpHtmlTo, final Object c_xmlDump, final Object c_io) {
    super();
    this.child_parser_ = c_parser_;
    this.child_packageName = c_packageName;
    this.child_parserName = c_parserName;
    this.child_runMDA = c_runMDA;
    this.child_outFile = c_outFile;
    this.child_dumpHtml = c_dumpHtml;
    this.child_dumpHtmlTo = c_dumpHtmlTo;
    this.child_xmlDump = c_xmlDump;
    this.child_io = c_io;
  }
  public final Object getChild_parser_() {
    // The demanded value is stored back over the field, so a later getChildLazy(0) returns it
    // instead of the original object. Unlike the other getters there is no cast here; the
    // ParserBean cast happens only in invoke.
    final Object tmp_child_parser_ = Util.demand(this.child_parser_);
    this.child_parser_ = tmp_child_parser_;
    return tmp_child_parser_;
  }
  public final StringCatter getChild_packageName() {
    // A value that is not a StringCatter fails with ClassCastException, and because the field is
    // written only after the cast, the original object stays stored.
    final StringCatter tmp_child_packageName = (StringCatter) Util.demand(this.child_packageName);
    this.child_packageName = tmp_child_packageName;
    return tmp_child_packageName;
  }
  public final StringCatter getChild_parserName() {
    final StringCatter tmp_child_parserName = (StringCatter) Util.demand(this.child_parserName);
    this.child_parserName = tmp_child_parserName;
    return tmp_child_parserName;
  }
  public final Boolean getChild_runMDA() {
    final Boolean tmp_child_runMDA = (Boolean) Util.demand(this.child_runMDA);
    this.child_runMDA = tmp_child_runMDA;
    return tmp_child_runMDA;
  }
  public final StringCatter getChild_outFile() {
    final StringCatter tmp_child_outFile = (StringCatter) Util.demand(this.child_outFile);
    this.child_outFile = tmp_child_outFile;
    return tmp_child_outFile;
  }
  public final Boolean getChild_dumpHtml() {
    final Boolean tmp_child_dumpHtml = (Boolean) Util.demand(this.child_dumpHtml);
    this.child_dumpHtml = tmp_child_dumpHtml;
    return tmp_child_dumpHtml;
  }
  public final StringCatter getChild_dumpHtmlTo() {
    final StringCatter tmp_child_dumpHtmlTo = (StringCatter) Util.demand(this.child_dumpHtmlTo);
    this.child_dumpHtmlTo = tmp_child_dumpHtmlTo;
    return tmp_child_dumpHtmlTo;
  }
  public final Boolean getChild_xmlDump() {
    final Boolean tmp_child_xmlDump = (Boolean) Util.demand(this.child_xmlDump);
    this.child_xmlDump = tmp_child_xmlDump;
    return tmp_child_xmlDump;
  }
  public final IOToken getChild_io() {
    final IOToken tmp_child_io = (IOToken) Util.demand(this.child_io);
    this.child_io = tmp_child_io;
    return tmp_child_io;
  }
  /**
   * Any index outside 0 to 8 yields null rather than an exception.
   */
  public Object getChild(final int i) {
    switch (i) {
    case 0:
      return this.getChild_parser_();
    case 1:
      return this.getChild_packageName();
    case 2:
      return this.getChild_parserName();
    case 3:
      return this.getChild_runMDA();
    case 4:
      return this.getChild_outFile();
    case 5:
      return this.getChild_dumpHtml();
    case 6:
      return this.getChild_dumpHtmlTo();
    case 7:
      return this.getChild_xmlDump();
    case 8:
      return this.getChild_io();
    default:
      return null;
    }
  }
  /**
   * This returns the stored object as is: the demanded value for a child whose getter has already
   * run, or the constructor argument otherwise.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0:
      return this.child_parser_;
    case 1:
      return this.child_packageName;
    case 2:
      return this.child_parserName;
    case 3:
      return this.child_runMDA;
    case 4:
      return this.child_outFile;
    case 5:
      return this.child_dumpHtml;
    case 6:
      return this.child_dumpHtmlTo;
    case 7:
      return this.child_xmlDump;
    case 8:
      return this.child_io;
    default:
      return null;
    }
  }
  
  
  public final int getNumberOfChildren() {
    return 9;
  }
  /**
   * These lookups index the static arrays directly, so an index below zero or past the array
   * length throws ArrayIndexOutOfBoundsException instead of returning null as getChild does.
   */
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:compileParserBeanT";
  }
  /**
   * Arguments are demanded and cast left to right, so a failure in an earlier argument stops the
   * later ones from being demanded. The method reads only its parameters and never an instance's
   * fields.
   */
  public static NIOVal invoke(final OriginContext originCtx, final Object c_parser_, final Object c_packageName, final Object c_parserName, final Object c_runMDA, final Object c_outFile, final Object c_dumpHtml, final Object c_dumpHtmlTo, final Object c_xmlDump, final Object c_io) {
    try {
      return CopperUtil.compile((ParserBean) Util.demand(c_parser_), ((StringCatter) Util.demand(c_packageName)).toString(), ((StringCatter) Util.demand(c_parserName)).toString(), (Boolean) Util.demand(c_runMDA), ((StringCatter) Util.demand(c_outFile)).toString(), (Boolean) Util.demand(c_dumpHtml), ((StringCatter) Util.demand(c_dumpHtmlTo)).toString(), (Boolean) Util.demand(c_xmlDump), (IOToken) Util.demand(c_io));
    } catch (Throwable t) {
      // Any Throwable, whether a ClassCastException from a mismatched argument or an error raised
      // inside compile, is rethrown with this function's name and the original as cause.
      throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:compileParserBeanT", t);
    }
  }
  public static final NodeFactory<NIOVal> factory = new Factory();
  public static final class Factory extends NodeFactory<NIOVal> {
    public Factory() { super(); }
    public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must hold at least nine entries in i_ index order; a shorter array throws
      // ArrayIndexOutOfBoundsException before invoke runs.
      return PcompileParserBeanT.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8]);
    }
    public final AppTypeRep getType() {
      // This builds the curried type by applying a nine-argument function type to each parameter
      // type in child order (ParserBean, String, String, Boolean, String, Boolean, String,
      // Boolean, IOToken) and finally to the result type, IOVal of Integer.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(9, new String[]{}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ParserBean")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Integer")));
    }
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:compileParserBeanT";
    }
  }
}
