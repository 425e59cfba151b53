/*
 * Defines a declaration node with four children (the String fnat, the Types ntty and atty, and the
 * NamedSignature ns) and two annotations, the source grammar and the source location. Children are
 * stored unevaluated and forced on first access, and the forced value is cached back into the
 * field. Attribute equations live in static Lazy tables that every instance shares;
 * initProductionAttributeDefinitions fills them, and the tables are indexed by counters from Init.
 * Instances are built directly, positionally through Factory.invoke or Prodleton.constructDirect,
 * or from an AST through Prodleton.reify, which type-checks each child first.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * This is an attr occurs dcl that occurs due to an annotation instantiating a
 * named signature constraint.
 */
public final class PannoSigConstraintDcl extends NOccursDclInfo {
	/**
	 * Child positions shared by getChild, getChildLazy, childInheritedAttributes and the
	 * context.childDecorated calls in the equations below.
	 */
	public static final int i_fnat = 0;
	public static final int i_ntty = 1;
	public static final int i_atty = 2;
	public static final int i_ns = 3;

	/**
	 * Parallel to the index constants above: entry 0 is null for the String child fnat, and the
	 * other entries name the nonterminal type of the child at that index.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:env:NamedSignature"};

  
  /**
   * Each field holds either a final value or a thunk not yet forced; the typed getters below swap
   * in the forced value.
   */
  private Object child_fnat;
  private Object child_ntty;
  private Object child_atty;
  private Object child_ns;
  
/**
 * Children are stored exactly as given, so construction never evaluates them. The origin argument
 * is not stored by this body.
 */
public PannoSigConstraintDcl(final NOriginInfo origin, final Object a_fnat, final Object a_ntty, final Object a_atty, final Object a_ns, final Object a_sourceGrammar, final Object a_sourceLocation )
{
  super(a_sourceGrammar, a_sourceLocation);
  child_fnat = a_fnat;
  child_ntty = a_ntty;
  child_atty = a_atty;
  child_ns = a_ns;
}

/**
 * Convenience overload that passes a null origin.
 */
public PannoSigConstraintDcl(final Object a_fnat, final Object a_ntty, final Object a_atty, final Object a_ns, final Object a_sourceGrammar, final Object a_sourceLocation )
{
  this(null, a_fnat, a_ntty, a_atty, a_ns, a_sourceGrammar, a_sourceLocation );
}

  public final common.StringCatter getChild_fnat() {
    // Util.demand forces a pending thunk. Writing the result back means later calls skip
    // re-evaluation. The cast fails with ClassCastException if the forced value is not the
    // expected type.
    final common.StringCatter tmp = (common.StringCatter) Util.demand( child_fnat );
    child_fnat = tmp;
    return tmp;
  }

  public final NType getChild_ntty() {
    final NType tmp = (NType) Util.demand( child_ntty );
    child_ntty = tmp;
    return tmp;
  }

  public final NType getChild_atty() {
    final NType tmp = (NType) Util.demand( child_atty );
    child_atty = tmp;
    return tmp;
  }

  public final NNamedSignature getChild_ns() {
    final NNamedSignature tmp = (NNamedSignature) Util.demand( child_ns );
    child_ns = tmp;
    return tmp;
  }



  /**
   * Forcing access by position; any index outside 0 to 3 returns null rather than throwing.
   */
  public Object getChild( final int index ) {
    switch( index ) {
    case 0: return getChild_fnat();
    case 1: return getChild_ntty();
    case 2: return getChild_atty();
    case 3: return getChild_ns();
    }
    return null;
  }

  /**
   * Same positions as getChild but without forcing, so the result may still be an unevaluated
   * thunk.
   */
  public Object getChildLazy( final int index ) {
    switch( index ) {
    case 0: return child_fnat;
    case 1: return child_ntty;
    case 2: return child_atty;
    case 3: return child_ns;
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 4;
  }



  /**
   * These accessors read the shared static tables, so every instance sees the same equations,
   * indexed by attribute numbers from Init.
   */
  public Lazy        getSynthesized                (final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[]      getLocalInheritedAttributes   (final int key)             {    return localInheritedAttributes[key];     }
  public Lazy[]      getChildInheritedAttributes   (final int key)             {    return childInheritedAttributes[key];     }

  public boolean hasForward() {
    return false;
  }

  /**
   * Unreachable in correct use because hasForward returns false; reaching it signals an internal
   * inconsistency.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:annoSigConstraintDcl erroneously claimed to forward");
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
     return "silver:compiler:definition:env:annoSigConstraintDcl";
  }

  /**
   * Forces all four children and checks that each runtime type unifies with its declared type, in
   * order fnat, ntty, atty, ns. The first mismatch or SilverException is wrapped in a
   * TraceException naming that child, so later children are not checked. On success it returns the
   * fixed OccursDclInfo type.
   */
  public final TypeRep getType() {
    try {
      if( !TypeRep.unify( new BaseTypeRep( "String" ),
                          Reflection.getType( getChild_fnat() ) ) ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch( final SilverException se ) {
      throw new TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:annoSigConstraintDcl'", se);
    }
    
    try {
      if( !TypeRep.unify( new BaseTypeRep( "silver:compiler:definition:type:Type" ),
                          Reflection.getType( getChild_ntty() ) ) ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch( final SilverException se ) {
      throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:env:annoSigConstraintDcl'", se);
    }
    
    try {
      if( !TypeRep.unify( new BaseTypeRep( "silver:compiler:definition:type:Type" ),
                          Reflection.getType( getChild_atty() ) ) ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch( final SilverException se ) {
      throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:annoSigConstraintDcl'", se);
    }
    
    try {
      if( !TypeRep.unify( new BaseTypeRep( "silver:compiler:definition:env:NamedSignature" ),
                          Reflection.getType( getChild_ns() ) ) ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch( final SilverException se ) {
      throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:env:annoSigConstraintDcl'", se);
    }
    
    return new BaseTypeRep( "silver:compiler:definition:env:OccursDclInfo" );
  }

  /**
   * The number of local attributes of the production silver:compiler:definition:env:annoSigConstraintDcl.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_annoSigConstraintDcl;
  /**
   * Sized by the local-attribute count from Init, so it has zero slots if the production has no
   * locals.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * [Init] Signature for construction of forward inherited attributes from the lhs. 
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  /**
   * [Init] Signature for synthesized attributes of this production.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * [Init] Signature for inherited attributes to copy to a child of this production.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

  static {
    // Only children 1 to 3 get inherited-attribute slots, each sized by its own type's inherited
    // count. Slot i_fnat stays null because a String child takes no inherited attributes.
    childInheritedAttributes[i_ntty] = new Lazy[ NType.num_inh_attrs ];
    childInheritedAttributes[i_atty] = new Lazy[ NType.num_inh_attrs ];
    childInheritedAttributes[i_ns] = new Lazy[ NNamedSignature.num_inh_attrs ];
  }

  /**
   * [Init] Direct access to attribute values.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  /**
   * [Init] Signature for inherited attributes to copy to a local of this production.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];


  /**
   * [Init] Context type variable index for each child of this production, -1 for none.
   */
  public static final int[] childInhContextTypeVars =  {-1,  -1,  -1,  -1};


  /**
   * [Init] Similar to childInhContextTypeVars, but for each local attribute on this production.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];



  /**
   * [Init] Defines the equations for this production's synthesized attributes and for the
   * inherited attributes supplied to its children.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the typeName synthesized by the decorated ntty child. ntty's boundVariables
    // equation further down therefore affects this result.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = 
    new Lazy() {
     public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      
      return context.childDecorated( i_ntty ).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
     }
    };
    // attrOccurring returns fnat undecorated through childAsIs, since a String has nothing to
    // decorate.
    synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = 
    new Lazy() {
     public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      
      return context.childAsIs( i_fnat );
     }
    };
    // isAnnotation is the constant true for every instance of this production.
    synthesizedAttributes[Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = 
    new Lazy() {
     public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      
      return true;
     }
    };
    // typeScheme wraps atty as a monomorphic type. childDecoratedLazy with transformUndecorate
    // defers both decoration and undecoration until the PmonoType's child is demanded.
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = 
    new Lazy() {
     public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      
      return new PmonoType(Thunk.<NType, NType>transformUndecorate(context.childDecoratedLazy(i_atty)));
     }
    };
    // Supplies ntty's inherited boundVariables from the freeVariables synthesized on the decorated
    // ns child. This creates an order dependency: computing fullName decorates ns first.
    childInheritedAttributes[i_ntty][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = 
    new Lazy() {
     public final Object eval(final DecoratedNode context){
      final OriginContext originCtx = context.originCtx;
      
      return context.childDecorated( i_ns ).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
     }
    };
  }

  /**
   * Reflection support that rebuilds this production from a generic AST or from raw argument
   * arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PannoSigConstraintDcl> {
    /**
     * Validates in a fixed order: the result type must unify with OccursDclInfo, there must be
     * exactly four child ASTs, and the annotation names must match exactly. Only then is each
     * child reified against its expected type. A failure at any step throws before any node is
     * built.
     */
    public PannoSigConstraintDcl reify(NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_sourceGrammar = 0;
      int ia_sourceLocation = 1;
      final TypeRep givenType = new BaseTypeRep( "silver:compiler:definition:env:OccursDclInfo" );
      if( !TypeRep.unify( resultType, givenType ) ) {
        throw new SilverError( "reify is constructing " + resultType.toString() +
                               ", but found " + givenType.toString() +
                               " production silver:compiler:definition:env:annoSigConstraintDcl AST." );
      }
      
      // Four children are required, matching getChildCount; three or five child ASTs are rejected
      // with a message giving both counts.
      if( childASTs.length != 4 ) {
        throw new SilverError( "Production silver:compiler:definition:env:annoSigConstraintDcl expected " + 4 +
                               " child(ren), but got " + childASTs.length + "." );
      }
      
      {
        final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
        // Arrays.equals is order-sensitive. Annotations given as sourceLocation then sourceGrammar
        // are rejected even though the set of names is the same.
        if( !Arrays.equals(annotationNames, expectedAnnotationNames) ) {
          throw new SilverError( "Production silver:compiler:definition:env:annoSigConstraintDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no" ) +
                                 " annotation(s), but got " + common.Util.namesToString(annotationNames, "none" ) + "." );
        }
      }
      
      Object a_fnat = null;
      try {
        // Each child reify failure is wrapped with the production name, the child name, the total
        // of 4 and the child's position, so the error points at the failing child.
        a_fnat = Reflection.reify( rules, new BaseTypeRep( "String" ), childASTs[0] );
      } catch( final SilverException se ) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "fnat", 4, 0, se);
      }
      
      Object a_ntty = null;
      try {
        a_ntty = Reflection.reify( rules, new BaseTypeRep( "silver:compiler:definition:type:Type" ), childASTs[1] );
      } catch( final SilverException se ) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "ntty", 4, 1, se);
      }
      
      Object a_atty = null;
      try {
        a_atty = Reflection.reify( rules, new BaseTypeRep( "silver:compiler:definition:type:Type" ), childASTs[2] );
      } catch( final SilverException se ) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "atty", 4, 2, se);
      }
      
      Object a_ns = null;
      try {
        a_ns = Reflection.reify( rules, new BaseTypeRep( "silver:compiler:definition:env:NamedSignature" ), childASTs[3] );
      } catch( final SilverException se ) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "ns", 4, 3, se);
      }
      
      
      Object a_sourceGrammar = null;
      try {
        // The name check above fixes annotation position 0 as sourceGrammar and position 1 as
        // sourceLocation, which this indexing relies on.
        a_sourceGrammar = Reflection.reify( rules, new BaseTypeRep( "String" ), annotationASTs[0] );
      } catch( final SilverException se ) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "silver:compiler:definition:env:sourceGrammar", se);
      }
      
      Object a_sourceLocation = null;
      try {
        a_sourceLocation = Reflection.reify( rules, new BaseTypeRep( "silver:core:Location" ), annotationASTs[1] );
      } catch( final SilverException se ) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "silver:compiler:definition:env:sourceLocation", se);
      }
      
      
      return new PannoSigConstraintDcl(a_fnat, a_ntty, a_atty, a_ns, a_sourceGrammar, a_sourceLocation);
    }
  
    /**
     * Purely positional: the first four entries of c become the children and the first two of anno
     * become the annotations. Nothing is type-checked or forced, and arrays that are too short
     * throw ArrayIndexOutOfBoundsException.
     */
    public PannoSigConstraintDcl constructDirect(final Object[] c, final Object[] anno) {
      // Extract child values
      int current = 0;
      final Object a_fnat = c[current++];
      final Object a_ntty = c[current++];
      final Object a_atty = c[current++];
      final Object a_ns = c[current++];
  
      // Extract annotation values
      current = 0;
      final Object a_sourceGrammar = anno[current++];
      final Object a_sourceLocation = anno[current++];
      return new PannoSigConstraintDcl(a_fnat, a_ntty, a_atty, a_ns, a_sourceGrammar, a_sourceLocation);
    }
    public String getName() {
      return "silver:compiler:definition:env:annoSigConstraintDcl";
    }
    public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
      return NOccursDclInfo.nonterminalton;
    }
    public String getTypeUnparse() {
      // Human-readable signature for the production; the child order matches the index constants
      // and reify.
      return "top::OccursDclInfo ::= fnat::String ntty::Type atty::Type ns::NamedSignature ";
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      // Two annotations, sourceGrammar and sourceLocation, matching the names reify accepts.
      return 2;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public final Lazy[][] getChildInheritedAttributes(){
      return childInheritedAttributes;
    }
  }
  /**
   * Single shared instance returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PannoSigConstraintDcl> prodleton = new Prodleton();

  public RTTIManager.Prodleton<PannoSigConstraintDcl> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NOccursDclInfo> factory = 
  new Factory();

  public static final class Factory extends common.NodeFactory<NOccursDclInfo> {
    /**
     * Uses the same positional layout as constructDirect. originCtx is not passed on, so the node
     * gets a null origin through the six-argument constructor.
     */
    public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PannoSigConstraintDcl(
        children[0], 
        children[1], 
        children[2], 
        children[3], 
        annotations[0], 
        annotations[1]);
    }
  
    /**
     * Builds the curried constructor type from the inside out. A four-parameter function type
     * carrying the two annotation names is applied in turn to the four child types String, Type,
     * Type, NamedSignature, then to the annotation types String and Location, and finally to the
     * OccursDclInfo result. The result is seven nested applications in all.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
             new FunctionTypeRep(4, new String[] {"sourceGrammar" , "sourceLocation" } ), 
             new BaseTypeRep( "String" )), 
             new BaseTypeRep( "silver:compiler:definition:type:Type" )), 
             new BaseTypeRep( "silver:compiler:definition:type:Type" )), 
             new BaseTypeRep( "silver:compiler:definition:env:NamedSignature" )), 
             new BaseTypeRep( "String" )), 
             new BaseTypeRep( "silver:core:Location" )),
             new BaseTypeRep( "silver:compiler:definition:env:OccursDclInfo" ));
    }
  
    public final String toString() {
      return "silver:compiler:definition:env:annoSigConstraintDcl";
    }
  }
}
