/*
 * Defines the instance-declaration form of a constraint position, whose two children are an
 * instance-head Context and a list of TyVar. Children are stored as given, which may be
 * unevaluated thunks. The typed getters force a child once and then cache the forced value in its
 * field. Attribute equations live in static tables that every node of this production shares.
 * initProductionAttributeDefinitions fills those tables, and the per-node lookup methods only
 * index into them. Nodes are built from Java code, by Prodleton.reify from an AST after
 * validation, or by Factory from an argument array, and they never forward.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.env.PinhSubsetInstConstraintDcl;
import silver.compiler.definition.env.PinstConstraintDcl;
import silver.compiler.definition.env.PoccursInstConstraintDcl;
import silver.compiler.definition.env.PtypeableInstConstraintDcl;
import silver.compiler.definition.type.NContext;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;

public final class PinstancePos extends NConstraintPosition {
  public static final int i_instHead = 0;
  public static final int i_tvs = 1;
  /**
   * The first child is declared as a Context; the list child has a null entry here.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Context",null};
  
  /**
   * The size comes from Init, so the local-attribute arrays below are sized before any node
   * exists; all of them are static and shared across every node of this production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_instancePos;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraintPosition.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NConstraintPosition.num_syn_attrs];
  /**
   * This has one slot per child, indexed by i_instHead and i_tvs.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Both children use -1 here.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the instHead slot gets an array, sized to Context's inherited attributes; the tvs slot
    // stays null.
    childInheritedAttributes[0] = new Lazy[NContext.num_inh_attrs];
    
  }
  private Object child_instHead;
  private Object child_tvs;
  /**
   * The origin argument is accepted but not stored, and the superclass receives no location
   * annotation.
   */
  public PinstancePos(final NOriginInfo __origin, final Object c_instHead, final Object c_tvs) {
    super();
    this.child_instHead = c_instHead;
    this.child_tvs = c_tvs;
  }
  public PinstancePos(final Object c_instHead, final Object c_tvs) {
    this(null, c_instHead, c_tvs);
  }
  /**
   * The child is forced through demand and written back to the field, so later calls and
   * getChildLazy see the evaluated Context instead of the thunk. A value of another type fails at
   * the cast.
   */
  public final NContext getChild_instHead() {
    final NContext __res = (NContext)common.Util.demand(child_instHead);
    child_instHead = __res;
    return __res;
  }
  public final ConsCell getChild_tvs() {
    final ConsCell __res = (ConsCell)common.Util.demand(child_tvs);
    child_tvs = __res;
    return __res;
  }
  /**
   * Any index other than 0 or 1 yields null instead of an exception.
   */
  public Object getChild(final int i) {
    switch (i) {
      case i_instHead: return getChild_instHead();
      case i_tvs: return getChild_tvs();
      default: return null;
    }
  }
  /**
   * This returns the field without forcing it, so the result is a thunk before the first typed
   * getter call and the cached value after it.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_instHead: return child_instHead;
      case i_tvs: return child_tvs;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int attr) {
    return localInheritedAttributes[attr];
  }
  public Lazy[] getChildInheritedAttributes(final int child) {
    return childInheritedAttributes[child];
  }
  
  /**
   * Because hasForward is false, evalForward is never expected to run and only throws.
   */
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode dnode) { throw new SilverInternalError("Production silver:compiler:definition:type:syntax:instancePos erroneously claimed to forward"); }
  public Lazy getForwardInheritedAttributes(final int child) { return forwardInheritedAttributes[child]; }
  public Lazy getLocal(final int attr) { return localAttributes[attr]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int attr) { return occurs_local[attr]; }
  public String getName() {
    return "silver:compiler:definition:type:syntax:instancePos";
  }
  /**
   * This forces both children. It fails, wrapped in a TraceException naming the child, if either
   * child's runtime type does not unify with its declared type.
   */
  public final TypeRep getType() {
    // Check each child's runtime type against its declared type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Context"), Reflection.getType(getChild_instHead())))
        throw new SilverInternalError("Unification failed.");
    }
    catch (SilverException e) {
      throw new TraceException("While constructing type of child 'instHead' of production 'silver:compiler:definition:type:syntax:instancePos'", e);
    }
    try {
      // tvs must unify with the list type constructor "[]" applied to TyVar.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_tvs())))
        throw new SilverInternalError("Unification failed.");
    }
    catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:type:syntax:instancePos'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
  }
  public static final class Prodleton extends common.RTTIManager.Prodleton<PinstancePos> {
    public String getName() {
      return "silver:compiler:definition:type:syntax:instancePos";
    }
    /**
     * The checks run in order: result type, then exactly 2 children, then annotations. Child ASTs
     * are reified only after all three pass, and a failure in either child is rethrown with the
     * child's name, the count 2 and its index.
     */
    public PinstancePos reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:instancePos AST.");
      
      if (childASTs.length != 2)
        throw new SilverError("Production silver:compiler:definition:type:syntax:instancePos expected 2 child(ren), but got " + childASTs.length + ".");
      
      // The expected list is empty, so Arrays.equals rejects any supplied annotation name.
      final String[] expectedAnnotationNames = new String[] {
      };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:type:syntax:instancePos expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +  common.Util.namesToString(annotationNames, "none") + ".");
      
      Object c_instHead;
      try {
        c_instHead = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[0]);
      }
      catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:instancePos", "instHead", 2, 0, e);
      }
      Object c_tvs;
      try {
        c_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      }
      catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:instancePos", "tvs", 2, 1, e);
      }
      return new PinstancePos(c_instHead, c_tvs);
    }
    /**
     * This reads children[0] and children[1] positionally. annos is not read because the
     * production declares no annotations.
     */
    public PinstancePos constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_instHead = children[counter];
      counter++;
      final Object c_tvs = children[counter];
      counter++;
      
      counter = 0;
      return new PinstancePos(c_instHead, c_tvs);
    }
    public RTTIManager.Nonterminalton<NConstraintPosition> getNonterminalton() {
      return NConstraintPosition.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ConstraintPosition ::= instHead::Context tvs::[TyVar] ";
    }
    public int getChildCount() { return 2; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    public int getAnnoCount() { return 0; }
  }
  public static final RTTIManager.Prodleton<PinstancePos> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PinstancePos> getProdleton() { return prodleton; }
  public static final NodeFactory<NConstraintPosition> factory = new Factory();
  public static final class Factory extends NodeFactory<NConstraintPosition> {
    /**
     * The origin context and annotations are ignored; the node is built from the first two
     * children only.
     */
    public final NConstraintPosition invoke(final OriginContext oc, final Object[] children, final Object[] annotations) {
      return new PinstancePos(children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // This encodes a two-argument function type with no named parameters: Context, then list of
      // TyVar, producing ConstraintPosition.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}),new BaseTypeRep("silver:compiler:definition:type:Context")),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar"))),new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:instancePos";
    }
  }
  /**
   * Until this runs, each slot it assigns is null, so getSynthesized would return null for those
   * attributes.
   */
  static void initProductionAttributeDefinitions() {
    // An instance constraint is not in a class declaration.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		};
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
            // The tvs child is taken as-is at index 1, not decorated, and bound at argument
            // position 2 of instConstraintDcl's factory. Positions 0 and 1 are left unbound.
            final Object res1 = PinstConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{context.childAsIsLazy(1)}).invokeNamedPartial(new int[]{0,1}, null, null);
            return res1;}
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
            // The pattern is the same as above, but occursInstConstraintDcl takes tvs at argument
            // position 3.
            final Object res2 = PoccursInstConstraintDcl.factory.invokePartial(new int[]{3}, new Object[]{context.childAsIsLazy(1)}).invokeNamedPartial(new int[]{0,1}, null, null);
            return res2;}
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
            // For typeableInstConstraintDcl, tvs goes in at argument position 1.
            final Object res3 = PtypeableInstConstraintDcl.factory.invokePartial(new int[]{1}, new Object[]{context.childAsIsLazy(1)}).invokeNamedPartial(new int[]{0,1}, null, null);
            return res3;}
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
            // For inhSubsetInstConstraintDcl, tvs goes in at argument position 2, with positions 0
            // and 1 left unbound.
            final Object res4 = PinhSubsetInstConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{context.childAsIsLazy(1)}).invokeNamedPartial(new int[]{0,1}, null, null);
            return res4;}
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
            // The decorated instHead child (index 0) is undecorated back to a plain Context before
            // being wrapped in just. For this production the instance head is therefore present,
            // whereas classDefName is nothing.
            final Pjust res5 = new Pjust(Thunk.transformUndecorate(context.childDecoratedLazy(0)));
            return res5;}
    };
  }
  
}
