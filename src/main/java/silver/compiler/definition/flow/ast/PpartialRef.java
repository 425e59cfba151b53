/*
 * A Silver flow-definition node with five children: three strings, a location and a list of
 * strings. Each child is kept as a possibly lazy value and forced on first access through its
 * getChild_ accessor, which stores the forced value back in the field. Attribute equations live in
 * static tables shared by every instance, and initProductionAttributeDefinitions fills the
 * synthesized table; until it runs, getSynthesized returns null for those slots. The nested
 * Prodleton rebuilds nodes from reflected ASTs or plain arrays, and Factory builds them from a
 * child array, with getType giving the constructor's curried function type.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

public final class PpartialRef extends NFlowDef {

  /**
   * Child indices; they match the switch cases in getChild and getChildLazy and the slots of
   * childInheritedAttributes.
   */
  public static final int i_prod = 0;
  public static final int i_fName = 1;
  public static final int i_gram = 2;
  public static final int i_loc = 3;
  public static final int i_attrs = 4;
  /**
   * Only index 3 names a nonterminal type (Location); the string and list children have null here.
   */
  public static final String[] childTypes = { null, null, null, "silver:core:Location", null };
  /**
   * occurs_local is sized from the same Init count and is read by getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_partialRef;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * These tables are static, so every PpartialRef instance shares one set of equations.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child, but the static block allocates only slot 3, so getChildInheritedAttributes
   * returns null for the other four.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * -1 for each of the five children.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The Location child gets an array sized to Location's inherited attributes, so equations for
    // them can be stored per attribute index.
    childInheritedAttributes[3] = new Lazy[NLocation.num_inh_attrs];
  }

  /**
   * Each field first holds whatever the caller passed (possibly a thunk) and is overwritten with
   * the forced value on the first typed access.
   */
  private Object prod;
  private Object fName;
  private Object gram;
  private Object loc;
  private Object attrs;

  /**
   * The origin argument is accepted but not stored.
   */
  public PpartialRef(final NOriginInfo origin, Object prod, Object fName, Object gram, Object loc, Object attrs) {
    super();
    this.prod = prod;
    this.fName = fName;
    this.gram = gram;
    this.loc = loc;
    this.attrs = attrs;
  }

  /**
   * Delegates with a null origin.
   */
  public PpartialRef(Object prod, Object fName, Object gram, Object loc, Object attrs) {
    this(null, prod, fName, gram, loc, attrs);
  }

  /**
   * Util.demand forces the child, and writing the result back means later calls skip
   * re-evaluation; a child that yields another type fails at the cast.
   */
  public final StringCatter getChild_prod() {
    StringCatter result = (StringCatter)Util.demand(prod);
    prod = result; 
    return result;
  }

  public final StringCatter getChild_fName() {
    StringCatter result = (StringCatter)Util.demand(fName);
    fName = result; 
    return result;
  }

  public final StringCatter getChild_gram() {
    StringCatter result = (StringCatter)Util.demand(gram);
    gram = result; 
    return result;
  }

  public final NLocation getChild_loc() {
    NLocation result = (NLocation)Util.demand(loc);
    loc = result; 
    return result;
  }

  public final ConsCell getChild_attrs() {
    ConsCell result = (ConsCell)Util.demand(attrs);
    attrs = result; 
    return result;
  }

  /**
   * Forces the child; an index outside 0–4 yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_prod();
      case 1:
        return getChild_fName();
      case 2:
        return getChild_gram();
      case 3:
        return getChild_loc();
      case 4:
        return getChild_attrs();
      default:
        return null;
    }
  }

  /**
   * Returns the stored value without forcing it: a thunk before the first getChild call for that
   * index, the forced value after.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return prod;
      case 1:
        return fName;
      case 2:
        return gram;
      case 3:
        return loc;
      case 4:
        return attrs;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Looks up the shared static table; a slot with no installed equation gives null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key]; 
  }

  /**
   * Because this returns false, evalForward below is reached only through an internal error.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:partialRef erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:flow:ast:partialRef";
  }
  

  /**
   * Forces every child (caching them as a side effect), unifies each with its declared type in
   * child order, and wraps a failure in a TraceException naming that child; the first failing
   * child stops the check.
   */
  public final TypeRep getType() {
    
    
    try { if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_prod()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:partialRef'", s);
    }
    try { if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fName()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:partialRef'", s);
    }
    try { if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_gram()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'gram' of production 'silver:compiler:definition:flow:ast:partialRef'", s);
    }
    try { if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(getChild_loc()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'loc' of production 'silver:compiler:definition:flow:ast:partialRef'", s);
    }
    // The list type is built as the list constructor applied to String.
    try { if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_attrs()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    } } catch(common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'attrs' of production 'silver:compiler:definition:flow:ast:partialRef'", s);
    }
    
    // The node's own type is always FlowDef, whatever the children are.
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }

  /**
   * Installs the three synthesized equations into the shared table: two collection attributes get
   * a base value, and flowEdges gets a plain equation.
   */
  static void initProductionAttributeDefinitions() {
    // The collection attribute object is created only when the slot is empty, so an existing
    // object is kept and only its base is replaced.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CApartialRefContribs(Init.silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
      new common.Lazy() {
        public final Object eval(final DecoratedNode context0) {
          common.OriginContext originCtx = context0.originCtx;
          // Builds a one-element list whose element is the nested pair (crossnames(prod, fName),
          // (gram, (loc, attrs))); the children are passed as-is and lazily, so none is forced
          // until the pair is taken apart.
          return Pcons.invoke(new common.OriginContext(context0.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new Ppair(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // prod and fName go to Pcrossnames unforced, in that order.
                  return Pcrossnames.invoke(new common.OriginContext(context0.undecorate(), null), context0.childAsIsLazy(0), context0.childAsIsLazy(1));
                }
              }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new Ppair(context0.childAsIsLazy(2), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      // The location child is read decorated and then undecorated, so the pair
                      // carries a plain Location value and not a decorated node.
                      return new Ppair(common.Thunk.transformUndecorate(context0.childDecoratedLazy(3)), context0.childAsIsLazy(4));
                    }
                  }));
                }
              }));
            }
          }), ConsCell.nil);
        }
      }
    );
;
    // Same create-if-absent pattern as above; this production contributes an empty list as its
    // base.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
      new common.Lazy() {
        public final Object eval(final DecoratedNode context0) {
          common.OriginContext originCtx = context0.originCtx;
          return ConsCell.nil;
        }
      }
    );
;
    // Plain assignment rather than setBase, so any previous entry in this slot is overwritten; the
    // equation yields an empty list.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = 
      new common.Lazy() {
        public final Object eval(final DecoratedNode context0) {
          common.OriginContext originCtx = context0.originCtx;
          return ConsCell.nil;
        }
      }
    ;
  }

  /**
   * Runtime type information used to rebuild this production reflectively.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PpartialRef> {

    public String getName() {
      return "silver:compiler:definition:flow:ast:partialRef";
    }

    public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }

    public String getTypeUnparse() {
      // Human-readable signature; child names and order match i_prod through i_attrs.
      return "top::FlowDef ::= prod::String fName::String gram::String loc::Location attrs::[String] ";
    }

    public int getChildCount() { return 5; }

    public int getAnnoCount() { return 0; }

    public String[] getOccursInh() { return occurs_inh; }

    public String[] getChildTypes() { return childTypes; }

    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

    /**
     * Checks in order that the requested type unifies with FlowDef, that there are exactly five
     * child ASTs, and that there are no annotations; it then reifies each child against its
     * declared type. For example, an AST with four children fails with "expected 5 child(ren), but
     * got 4."
     */
    public PpartialRef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Assertions run only when enabled; the annotation-name check below applies either way.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + "production silver:compiler:definition:flow:ast:partialRef AST.");
      }
      
      if (childASTs.length != 5) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:partialRef expected 5 child(ren), but got " + childASTs.length + ".");
      } 
      // The expected list is empty, so any annotation name at all makes the arrays differ and
      // raises an error.
      final String[] expectedAnnotationNames = new String[]{};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:partialRef expected "
          + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
          + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object prod = null;
      try {
        // A failure is rethrown as ChildReifyTraceException carrying the production name, child
        // name, child count 5 and index 0; the later children follow the same pattern with their
        // own index.
        prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:partialRef", "prod", 5, 0, s);
      }
      Object fName = null;
      try {
        fName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch(common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:partialRef", "fName", 5, 1, s);
      }
      Object gram = null;
      try {
        gram = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      } catch(common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:partialRef", "gram", 5, 2, s);
      }
      Object loc = null;
      try {
        loc = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[3]);
      } catch(common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:partialRef", "loc", 5, 3, s);
      }
      Object attrs = null;
      try {
        attrs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[4]);
      } catch(common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:partialRef", "attrs", 5, 4, s);
      }

      return new PpartialRef(prod, fName, gram, loc, attrs);
    }

    /**
     * Takes the first five entries positionally and ignores annos; an array with fewer than five
     * entries fails with an index exception.
     */
    public PpartialRef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object prod = children[counter];
      counter++;
      final Object fName = children[counter];
      counter++;
      final Object gram = children[counter];
      counter++;
      final Object loc = children[counter];
      counter++;
      final Object attrs = children[counter];
      counter++;
      // Resetting counter does not affect the returned node.
      counter = 0;
      return new PpartialRef(prod, fName, gram, loc, attrs);
    }

  }  

  public RTTIManager.Prodleton<PpartialRef> getProdleton() {
    return prodleton;
  } 

  /**
   * One shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PpartialRef> prodleton = new Prodleton();

  public static final NodeFactory<NFlowDef> factory = new Factory();

  public static final class Factory extends NodeFactory<NFlowDef> {
    /**
     * Children are used positionally; originCtx and annotations are ignored, so the built node
     * receives a null origin.
     */
    public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpartialRef(children[0], children[1], children[2], children[3], children[4]);
    }

    public final AppTypeRep getType() {
      // A five-argument function type with no named parameters, applied in turn to String, String,
      // String, Location and [String], then to the FlowDef result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }

    public final String toString() {
      return "silver:compiler:definition:flow:ast:partialRef";
    }
  }
}
