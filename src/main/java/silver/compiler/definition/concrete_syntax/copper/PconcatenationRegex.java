/*
 * Builds a Copper ConcatenationRegex from a list of subexpressions. invoke demands the list,
 * copies its elements into an ArrayList through a ConsCellCollection, hands them to addSubexps on
 * a new ConcatenationRegex and returns the result of that call. The node form holds the single
 * list child, which getChild_subexps demands and caches. The factory passes children[0] straight
 * to invoke.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;
import common.javainterop.ConsCellCollection;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ConcatenationRegex;

import java.util.ArrayList;

public final class PconcatenationRegex extends FunctionNode {

  public static final int i_subexps = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_concatenationRegex;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_subexps;
  public PconcatenationRegex(final Object c_subexps) {
    super();
    this.child_subexps = c_subexps;
  }
  public final ConsCell getChild_subexps() {
    // The demanded list replaces the stored object, so getChildLazy(0) returns the demanded list
    // afterward.
    final ConsCell tmp_child_subexps = (ConsCell) Util.demand(this.child_subexps);
    this.child_subexps = tmp_child_subexps;
    return tmp_child_subexps;
  }
  public Object getChild(final int i) {
    switch (i) {
    case 0:
      return this.getChild_subexps();
    // Only index 0 exists; every other index returns null.
    default:
      return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0:
      return this.child_subexps;
    default:
      return null;
    }
  }
  
  
  public final int getNumberOfChildren() {
    return 1;
  }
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
    return "silver:compiler:definition:concrete_syntax:copper:concatenationRegex";
  }
  public static Object invoke(final OriginContext originCtx, final Object c_subexps) {
    try {
      // The ArrayList constructor walks the ConsCellCollection once and copies its elements, so
      // addSubexps receives a java.util.List, and an empty input list gives an empty ArrayList. A
      // non-list argument fails the ConsCell cast and is reported through the TraceException
      // below.
      return new ConcatenationRegex().addSubexps(new ArrayList<>(new ConsCellCollection((ConsCell) Util.demand(c_subexps))));
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:concatenationRegex", t);
    }
  }
  public static final NodeFactory<Object> factory = new Factory();
  public static final class Factory extends NodeFactory<Object> {
    public Factory() { super(); }
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PconcatenationRegex.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      // This encodes a one-argument function: FunctionTypeRep(1) applied to a list of Regex, then
      // to Regex as the result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex"));
    }
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:concatenationRegex";
    }
  }
}
