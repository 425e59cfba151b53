/*
 * Models one Context node that carries four children: a String `attr`, a list of Type `args`, and
 * two Types `atty` and `ntty`. Each child is kept as given, possibly an unevaluated thunk, until
 * its getter forces it and caches the result back in the field. The only attribute equation set
 * here is `freeVariables` on Context. It is installed into the shared `synthesizedAttributes`
 * table by `initProductionAttributeDefinitions`, so that entry stays null until the method has
 * run. Nodes are built by the constructors, by `Factory` from a positional array, or by
 * `Prodleton.reify` from an AST after it checks the result type, the child count and the
 * annotations.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PinhOccursContext extends NContext {
  /**
   * Child positions used by `getChild`, `getChildLazy` and the `childInheritedAttributes` slots;
   * they follow the constructor's parameter order.
   */
  public static final int i_attr = 0;
  public static final int i_args = 1;
  public static final int i_atty = 2;
  public static final int i_ntty = 3;
  /**
   * Only positions 2 and 3 name a nonterminal type, which matches the static block below giving
   * inherited-attribute arrays only to those two children.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:definition:type:Type","silver:compiler:definition:type:Type"};
  /**
   * These tables are static, so every instance of this production shares them; per-node state
   * lives only in the four child fields.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_inhOccursContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NContext.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NContext.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  static { childInheritedAttributes[2] = new common.Lazy[NType.num_inh_attrs];
  childInheritedAttributes[3] = new common.Lazy[NType.num_inh_attrs]; }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  @SuppressWarnings("unused")
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  @SuppressWarnings("unused")
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field holds either the final value or a thunk; the matching getter overwrites it
   * with the forced value.
   */
  private Object child_attr;
  private Object child_args;
  private Object child_atty;
  private Object child_ntty;
  
  
  /**
   * The `origin` argument is not stored; only the four children are kept.
   */
  public PinhOccursContext(final NOriginInfo origin, final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
    this.child_attr = c_attr;
    this.child_args = c_args;
    this.child_atty = c_atty;
    this.child_ntty = c_ntty;
  }
  
  public PinhOccursContext(final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
    this(null, c_attr, c_args, c_atty, c_ntty);
  }
  /**
   * `Util.demand` forces the stored object, and writing it back means later calls skip
   * re-evaluation; the cast throws ClassCastException if the forced value is not a StringCatter.
   */
  public final StringCatter getChild_attr() {
    final StringCatter result = (StringCatter) common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  
  public final ConsCell getChild_args() {
    final ConsCell result = (ConsCell) common.Util.demand(child_args);
    child_args = result;
    return result;
  }
  
  public final NType getChild_atty() {
    final NType result = (NType) common.Util.demand(child_atty);
    child_atty = result;
    return result;
  }
  
  public final NType getChild_ntty() {
    final NType result = (NType) common.Util.demand(child_ntty);
    child_ntty = result;
    return result;
  }
  
  
  
  /**
   * Returns forced children; any index outside 0 to 3 falls through to null.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_attr();
    case 1:
      return this.getChild_args();
    case 2:
      return this.getChild_atty();
    case 3:
      return this.getChild_ntty();
    default:
      break;
    }
    return null;
  }
  
  /**
   * For instances where these things need to be passed as nodes.
   * @param index
   * @return The child 'index' as it is stored, most likely a lazy thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_attr;
    case 1:
      return child_args;
    case 2:
      return child_atty;
    case 3:
      return child_ntty;
    default:
      break;
    }
    return null;
  }
  
  public final int getNumberOfChildren() { return 4; }
  
  
  /**
   * Reads the shared table directly; the `freeVariables` slot is null until
   * `initProductionAttributeDefinitions` has filled it.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  
  /**
   * Returning false means `evalForward` is never expected to run, which is why it only throws.
   */
  public boolean hasForward() {
    return false;
  }
  
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:inhOccursContext erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  
  
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  
  
  
  
  public String getName() { return "silver:compiler:definition:type:inhOccursContext"; }
  
  /**
   * Forces all four children and unifies each one's runtime type with its declared type, in order
   * `attr`, `args`, `atty`, `ntty`; the first mismatch is wrapped in a TraceException naming that
   * child.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), common.Reflection.getType(getChild_attr()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:type:inhOccursContext'", e);
    }
    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), common.Reflection.getType(getChild_args()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'args' of production 'silver:compiler:definition:type:inhOccursContext'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_atty()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:type:inhOccursContext'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ntty()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:type:inhOccursContext'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Context");
  }
  
  static void initProductionAttributeDefinitions() {
    

    // Computes `freeVariables` as `PsetUnionTyVarsAll` over the list `args ++ [ntty]`, each
    // element mapped to its own `freeVariables`. For example, args [a, b] and ntty c produce the
    // union of the free variables of a, b and c; `atty` and `attr` take no part.
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The whole mapped list is wrapped in a Thunk, so mapping and decoration happen only when
        // the union demands the list.
        return PsetUnionTyVarsAll.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Functor_List ().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {new NodeFactory<ConsCell>() {
              public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_78053_args, final Object[] namedArgs) {
                // Each Type is decorated with this node as parent and no inherited attributes
                // (null array) before its `freeVariables` is read.
                return (ConsCell) ((Decorable)common.Util.demandIndex(lambda_78053_args, 0)).decorate(context, (common.Lazy[]) null).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
              }
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
              }
              public final String toString() {
                return "lambda at silver:compiler:definition:type:Type.sv:62:44";
              }
            }, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // `childAsIsLazy(1)` passes `args` without forcing it, and the second operand is
                // the one-element list [ntty] built lazily below.
                return ((NodeFactory<Object>)common.Util . <NodeFactory<Object>> uncheckedCast(new Isilver_core_Semigroup_a0_a1 (new Isilver_core_Alt_List ()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childAsIsLazy(1), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // `transformUndecorate` turns the decorated-child thunk for `ntty` back into
                    // an undecorated Type, so the lambda above can decorate it afresh.
                    return Pcons.invoke(new OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), common.ConsCell.nil);
                  }
                } )}, null);
              }
            } )}, null);
          }
        } ));
      }
    };
  }
  
  /**
   * Rebuilds this production from a reflected AST for the runtime type-information manager.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PinhOccursContext> {
    public PinhOccursContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; otherwise mismatched lengths pass silently.
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
      // `resultType` may carry type variables, so unification both checks and binds it against
      // Context; failure raises SilverError.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:inhOccursContext AST.");
      }
      // Exactly four child ASTs are required, one per child in declaration order.
      if(childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:inhOccursContext expected " + 4 + " child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[] { };
      // This production declares no annotations, so any non-empty `annotationNames` array is
      // rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:inhOccursContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type; a failure is wrapped in
      // ChildReifyTraceException with the child's name, the child count 4 and its index.
      Object c_attr = null;
      try {
        c_attr = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "attr", 4, 0, e);
      }
      Object c_args = null;
      try {
        c_args = common.Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "args", 4, 1, e);
      }
      Object c_atty = null;
      try {
        c_atty = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "atty", 4, 2, e);
      }
      Object c_ntty = null;
      try {
        c_ntty = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "ntty", 4, 3, e);
      }
      return new PinhOccursContext(c_attr, c_args, c_atty, c_ntty);
    }
    
    /**
     * Takes the first four entries of `children` by position and ignores `annos`; an array shorter
     * than four throws ArrayIndexOutOfBoundsException.
     */
    public PinhOccursContext constructDirect(java.lang.Object[] children, java.lang.Object[] annos) {
      int counter = 0;
      Object c_attr = children[counter];
      counter++;
      Object c_args = children[counter];
      counter++;
      Object c_atty = children[counter];
      counter++;
      Object c_ntty = children[counter];
      counter++;
      counter = 0;
      return new PinhOccursContext(c_attr, c_args, c_atty, c_ntty);
    }
    public String getName() { return "silver:compiler:definition:type:inhOccursContext"; }
    public common.RTTIManager.Nonterminalton<NContext> getNonterminalton() { return NContext.nonterminalton; }
    /**
     * Human-readable signature in the order the children are stored.
     */
    public String getTypeUnparse() { return "top::Context ::= attr::String args::[Type] atty::Type ntty::Type "; }
    public int getChildCount() { return 4; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public static final RTTIManager.Prodleton<PinhOccursContext> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PinhOccursContext> getProdleton() { return prodleton; }
  
  public static final NodeFactory<NContext> factory = new Factory();
  /**
   * Builds a node straight from a positional children array; `originCtx` and `annotations` are not
   * used.
   */
  public static final class Factory extends NodeFactory<NContext> {
    public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinhOccursContext(children[0], children[1], children[2], children[3]);
    }
    public final AppTypeRep getType() {
      // The curried function type: a four-argument FunctionTypeRep applied to the String, [Type],
      // Type and Type parameter types, then to the Context result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context"));
    }
    public final String toString() {
      return "silver:compiler:definition:type:inhOccursContext";
    }
  }
  
  
  
  
  
  
  
  
  
  
  
  
  
  
  
  
  
}
