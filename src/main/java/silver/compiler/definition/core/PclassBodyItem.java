/*
 * Models a parsed class body item as a tree node with four children and one location annotation.
 * Children are held as thunks or plain values, and each typed getter replaces its stored thunk
 * with the forced value. The attribute tables are static and shared by every instance: instances
 * only index into them, and the static block and initProductionAttributeDefinitions fill them.
 * Nodes come from the constructors, from Prodleton.reify (which checks an AST first) or from
 * Factory.invoke. Each access of a child or attribute is resolved lazily against a DecoratedNode
 * context.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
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

import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production classBodyItem, surface syntax "id :: ty ;". It keeps only its unparse (without a
 * context) and forwards to constraintClassBodyItem with an empty constraint list, so all other
 * attributes come from the forward.
 */
public final class PclassBodyItem extends NClassBodyItem {
  /**
   * Child slot indices, in the same order as the constructor arguments, the getChild switch and
   * the unparse lookups; slot 1 is the '::' token and slot 3 is the ';' token.
   */
  public static final int i_id = 0;
  public static final int i__G_2 = 1;
  public static final int i_ty = 2;
  public static final int i__G_0 = 3;
  /**
   * Terminal children at slots 1 and 3 have no nonterminal type name, so their entries are null.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null};
  /**
   * Sizes the local-attribute tables; getNameOfLocalAttr and getLocal index these arrays directly
   * by key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_classBodyItem;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NClassBodyItem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NClassBodyItem.num_syn_attrs];
  /**
   * One row per child slot; the static block allocates only rows 0 and 2, so the terminal rows
   * stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Every child uses -1 here, one entry per child slot.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, possibly a thunk, and is overwritten
   * by its getter with the forced value.
   */
  private Object child_id;
  private Object child_colonColon;
  private Object child_ty;
  private Object child_semi;
  /**
   * The origin argument is accepted but not stored in any field here.
   */
  public PclassBodyItem(final NOriginInfo origin, Object c_id, Object c_colonColon, Object c_ty, Object c_semi, final Object location) {
    super(location);
    this.child_id = c_id;
    this.child_colonColon = c_colonColon;
    this.child_ty = c_ty;
    this.child_semi = c_semi;
  }
  /**
   * Delegates with a null origin; reify, constructDirect and Factory.invoke all use this form.
   */
  public PclassBodyItem(Object c_id, Object c_colonColon, Object c_ty, Object c_semi, final Object location) {
    this(null, c_id, c_colonColon, c_ty, c_semi, location);
  }
  public final NName getChild_id() {
    // Util.demand forces the value, and writing it back means later calls skip re-evaluation;
    // getChildLazy then returns the forced value instead of the thunk.
    NName result = ((NName) Util.demand(this.child_id));
    this.child_id = result;
    return result;
  }
  public final TColonColon_t getChild__G_2() {
    TColonColon_t result = ((TColonColon_t) Util.demand(this.child_colonColon));
    this.child_colonColon = result;
    return result;
  }
  public final NTypeExpr getChild_ty() {
    NTypeExpr result = ((NTypeExpr) Util.demand(this.child_ty));
    this.child_ty = result;
    return result;
  }
  public final TSemi_t getChild__G_0() {
    TSemi_t result = ((TSemi_t) Util.demand(this.child_semi));
    this.child_semi = result;
    return result;
  }
  /**
   * Forces the child; any index outside 0 to 3 yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_id();
      case 1:
        return this.getChild__G_2();
      case 2:
        return this.getChild_ty();
      case 3:
        return this.getChild__G_0();
    }
    return null;
  }
  /**
   * Returns the stored object without forcing it, so the result may be an unevaluated thunk or an
   * already forced value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_id;
      case 1:
        return this.child_colonColon;
      case 2:
        return this.child_ty;
      case 3:
        return this.child_semi;
    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * The index is not range-checked, so an out-of-range value throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) {
    return PclassBodyItem.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PclassBodyItem.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PclassBodyItem.childInheritedAttributes[key];
  }
  
  @Override
  public boolean hasForward() {
    // Returning true makes attribute lookups that this node does not define fall back to the node
    // built by evalForward.
    return true;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds the forward node from seven lazily evaluated arguments: the undecorated name, the
    // '::' token as-is, an empty constraint list, a synthesized '=>' token, the undecorated type
    // expression, the ';' token and a location. Wrapping each argument in a Thunk means none of
    // them is built until the forward node demands it.
    return new PconstraintClassBodyItem(Thunk.<NName>transformUndecorate(context.childDecoratedLazy(0)), context.childAsIsLazy(1), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new PnilConstraint(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Copies this node with Pnew, casts the copy to Alocation and reads its location
            // annotation, so the empty constraint list carries this node's own source location.
            return ((silver.core.Alocation) Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.<silver.core.Alocation>invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The arrow token has no counterpart in this node's children, so it is created from the
        // literal "=>" with a placeholder location from PbogusLoc.
        return new TCtxArrow_t(new StringCatter("=>"), silver.core.PbogusLoc.<Object>invoke(new common.OriginContext(context.undecorate(), null)));
      }
    }), Thunk.<silver.compiler.definition.type.syntax.NTypeExpr>transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(3), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Same location lookup as for the constraint list, passed as the forward node's location
        // annotation.
        return ((silver.core.Alocation) Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.<silver.core.Alocation>invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }
    }));
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return PclassBodyItem.forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return PclassBodyItem.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PclassBodyItem.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PclassBodyItem.occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:core:classBodyItem";
  }
  /**
   * Forces all four children and unifies each runtime type with the expected base type. A mismatch
   * raises SilverInternalError, which is wrapped in a TraceException naming the child, so a bad
   * type expression child fails at the third check.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:classBodyItem'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:classBodyItem'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:classBodyItem'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:classBodyItem'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
  }
  /**
   * Shared runtime-type descriptor returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PclassBodyItem> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PclassBodyItem> {
    @Override
    public PclassBodyItem reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check only runs when JVM assertions are enabled; otherwise mismatched lengths are
      // caught later by the name comparison.
      assert(annotationNames.length == annotationASTs.length);
      
      // The location annotation is the only one, so it is always at index 0 of annotationASTs.
      int locationIndex = 0;
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
        // Rejects an AST when the caller expects another type; for example, asking for a Name
        // while passing this production's AST throws a SilverError that names both types.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:classBodyItem AST.");
        }
      }
      
      // Check various expectations about children and annotations:
      if (childASTs.length != 4)
        throw new SilverError("Production silver:compiler:definition:core:classBodyItem expected 4 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals needs exactly one entry with exactly this name, so an AST with no
        // annotations fails here and the message says "none".
        if (!Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new SilverError("Production silver:compiler:definition:core:classBodyItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Reify and hold children:
      Object c_id = null;
      Object c_colonColon = null;
      Object c_ty = null;
      Object c_semi = null;
      // Each child is reified in its own try-catch block so a failure names the child
      try {
        // Each child is reified against its declared type in slot order; only the first failure is
        // reported, with its name, the child count and its index.
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:classBodyItem", "id" , 4, 0, e);
      }
      try {
        c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:classBodyItem", "_G_2" , 4, 1, e);
      }
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:classBodyItem", "ty" , 4, 2, e);
      }
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:classBodyItem", "_G_0" , 4, 3, e);
      }
      
      Object location = null;
      
      // Reify and hold annotations
      try {
        // The earlier name check guarantees exactly one annotation AST, so this index lookup
        // cannot go past the array.
        location = (Object)Reflection.<Object>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:classBodyItem", "silver:core:location", e);
      }
      return new PclassBodyItem(c_id, c_colonColon, c_ty, c_semi, location);
    }
    @Override
    public PclassBodyItem constructDirect(final Object[] children, final Object[] annos) {
      // Reads children by position without a length check; an array with fewer than four entries
      // throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_id = children[counter];
      counter++;
      final Object c_colonColon = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      final Object c_semi = children[counter];
      counter++;
      
      // The counter is reset so the annotations array is read from its start; location is the only
      // annotation.
      counter = 0;
      final Object location = annos[counter];
      counter++;
      
      return new PclassBodyItem(c_id, c_colonColon, c_ty, c_semi, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:core:classBodyItem";
    }
    @Override
    public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() {
      return NClassBodyItem.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::ClassBodyItem ::= id::Name \'::\' ty::TypeExpr \';\' ";
    }
    @Override
    public int getChildCount() {
      return 4;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    @Override
    public String[] getOccursInh() {
      return PclassBodyItem.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PclassBodyItem.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PclassBodyItem.childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PclassBodyItem> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NClassBodyItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NClassBodyItem> {
    @Override
    public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is ignored, and the children and annotation are passed through
      // unforced, so they stay lazy until a getter demands them.
      return new PclassBodyItem(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // A curried type: a four-argument function with one named location parameter, applied to the
      // Name, '::', TypeExpr and ';' types, then Location, and finally the result type
      // ClassBodyItem.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:core:classBodyItem";
    }
  }
  
  static void initProductionAttributeDefinitions() {
    // The only attribute defined directly here; every other synthesized attribute comes through
    // the forward.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Decorates the id and ty children and joins their unparse strings; a name "x" and a type
        // "Integer" give "x :: Integer;". The token children are not consulted, and the literal
        // separators are written instead.
        return new StringCatter(context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + " :: " + context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) + ";");
      }
    };
  }
  
  static {
    // Only the nonterminal children get inherited-attribute slots, sized by each child type's
    // inherited-attribute count; rows 1 and 3 remain null.
    PclassBodyItem.childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    PclassBodyItem.childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
  }
}
