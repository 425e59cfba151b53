/*
 * Represents a TermPrecs made from a single qualified name. It defines no attribute equations of
 * its own and instead forwards to a termPrecs node that wraps a one-element list of that name.
 * Instances come from the constructors, from the Factory (positional child and annotation arrays)
 * or from the Prodleton, which rebuilds one from an AST after checking type, arity and
 * annotations. The child is stored lazily in child_t and forced on first access by getChild_t,
 * which caches the forced value. The static attribute tables are shared by every instance and
 * indexed by attribute keys.
 */
package silver.compiler.modification.copper;

import java.util.Arrays;

import silver.compiler.definition.core.NQName;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtermPrecsOne extends NTermPrecs {
  /**
   * Position of the only child. getChild, getChildLazy, the static initializer and evalForward all
   * index with it, so it must stay below the length 1 of childTypes and childInheritedAttributes.
   */
  public static final int i_t = 0;
  

  
  public static final String[] childTypes = { "silver:compiler:definition:core:QName" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termPrecsOne;
  public static final String[] occurs_local = new String[PtermPrecsOne.num_local_attrs];
  /**
   * Static and shared by all instances, and sized by the TermPrecs attribute counts so that a key
   * valid for that nonterminal indexes these tables directly. Nothing in this class writes into
   * this array or into synthesizedAttributes and localAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTermPrecs.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTermPrecs.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PtermPrecsOne.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PtermPrecsOne.num_local_attrs][];
  /**
   * One entry per child, kept in step with childTypes and childInheritedAttributes.
   */
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[PtermPrecsOne.num_local_attrs];
  
  /**
   * Holds whatever the constructor was given, which Util.demand may still have to force.
   * getChild_t overwrites it with the forced QName, so later reads skip the forcing.
   */
  private Object child_t;

  static {
    // The child slot must hold every inherited attribute a QName can take, so its length comes
    // from NQName rather than NTermPrecs.
    childInheritedAttributes[i_t] = new common.Lazy[NQName.num_inh_attrs];
  }

  /**
   * The origin argument is accepted but not stored; the location annotation is passed to the
   * superclass.
   */
  public PtermPrecsOne(final NOriginInfo origin, final Object c_t, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_t = c_t;
    
  }
  
  public PtermPrecsOne(final Object c_t, final Object a_silver_core_location) {
    this(null, c_t, a_silver_core_location);
  }

  /**
   * Forces child_t through Util.demand, casts the result to NQName and writes it back. Repeated
   * calls therefore return the same object without forcing again; a forced value of any other type
   * fails the cast.
   */
  public final silver.compiler.definition.core.NQName getChild_t() {
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(this.child_t);
    child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Only i_t exists; any other index yields null rather than an exception.
    switch (index) {
      case i_t: return this.getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the raw field. Before getChild_t has run this is the unforced value; afterwards it
      // is the cached QName.
      case i_t: return child_t;
      default: return null;
    }
  }

  

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy getSynthesized(final int key) {
    // Reads the shared table directly; a slot that was never assigned yields null.
    return synthesizedAttributes[key];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // Returning true lets attribute evaluation fall back to the node built by evalForward, since
    // this production supplies no equations itself.
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Forwards to termPrecs(termPrecList(t, termPrecListNull)), which wraps the single name as
    // a list of length one.
    return new PtermPrecs(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new PtermPrecList(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new PtermPrecListNull(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The list nodes take their location from the child: new is applied to the
                // decorated child and its location annotation is read. Each piece sits in a Thunk,
                // so nothing is built until it is demanded.
                return ((silver.core.Alocation)((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_t))))).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((silver.core.Alocation)((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_t))))).getAnno_silver_core_location();
          }
        }));
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The outer termPrecs node takes its location from this node itself rather than from the
        // child.
        return ((silver.core.Alocation)((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
      }
    }));
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PtermPrecsOne.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PtermPrecsOne.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:copper:termPrecsOne";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // The forced child must unify with plain QName. A failure, or any Silver exception raised
      // while forcing, is rethrown as a TraceException that names child 't' of this production.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_t()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:modification:copper:termPrecsOne'", e);
    };
    return new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecs");
  }

  /**
   * Left empty because every attribute of this production is reached through the forward.
   */
  static void initProductionAttributeDefinitions() {}

  public static final class Prodleton extends common.RTTIManager.Prodleton<PtermPrecsOne> {
    @Override
    public PtermPrecsOne reify(final NAST origAST, common.ConsCell rules, common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks run in this order: the requested type must unify with TermPrecs, there must be
      // exactly one child AST, and the annotation names must equal the one-element array holding
      // location. Arrays.equals compares both length and order. For example, two child ASTs fail
      // with "expected 1 child(ren), but got 2."
      assert annotationNames.length == annotationASTs.length;

      int ia_silver_core_location = 0;

      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecs");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termPrecsOne AST.");
      }

      if (childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termPrecsOne expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] actualAnnotationNames = { "silver:core:location" };
      if (!Arrays.equals(annotationNames, actualAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termPrecsOne expected " + common.Util.namesToString(actualAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_t = null;
      
      Object a_silver_core_location;
      try {
        // Child and annotation are reified in separate try blocks. A failure here is reported as a
        // child error for 't' (1 child, index 0), and a failure in the next block as an annotation
        // error.
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);  // "silver:compiler:definition:core:QName"
        a_silver_core_location = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termPrecsOne", "t", 1, 0, e);
      }

      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);  // "silver:core:Location"
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:termPrecsOne", "silver:core:location", e);
      }

      return new PtermPrecsOne(c_t, a_silver_core_location);
    }

    @Override
    public PtermPrecsOne constructDirect(final Object[] children, final Object[] annotations) {
      // Children and annotations are separate arrays, so the counter restarts at 0 for the
      // annotations. Any entries beyond the first in either array are ignored.
      int counter = 0;
      final Object c_t = children[counter];
      counter++;

      counter = 0;
      final Object a_silver_core_location = annotations[counter];
      counter++;

      return new PtermPrecsOne(c_t, a_silver_core_location);
    }

    @Override
    public String getName() { return "silver:compiler:modification:copper:termPrecsOne"; }

    @Override
    public common.RTTIManager.Nonterminalton<NTermPrecs> getNonterminalton() { return NTermPrecs.nonterminalton; }

    @Override
    public String getTypeUnparse() { return "top::TermPrecs ::= t::QName "; }

    @Override
    public int getChildCount() { return 1; }

    @Override
    public int getAnnoCount() { return 1; }

    @Override
    public String[] getOccursInh() { return PtermPrecsOne.occurs_inh; }

    @Override
    public String[] getChildTypes() { return PtermPrecsOne.childTypes; }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return PtermPrecsOne.childInheritedAttributes; }
  }
  public static final common.RTTIManager.Prodleton<PtermPrecsOne> prodleton = new PtermPrecsOne.Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PtermPrecsOne> getProdleton() {
    return prodleton;
  }
  public static final class Factory extends common.NodeFactory<NTermPrecs> {
    @Override
    public final NTermPrecs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads only the first child and the first annotation; the origin context is not used.
      return new PtermPrecsOne(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Builds the curried type by applying a function constructor that records the annotation
      // name location, first to QName, then to Location, with TermPrecs as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecs"));
    }

    @Override
    public final String toString() { return "silver:compiler:modification:copper:termPrecsOne"; }
  }
  public static final common.NodeFactory<NTermPrecs> factory = new Factory();
}
