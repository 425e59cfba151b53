/*
 * Represents one syntax-tree node for the production "top::NTDeclQualifiers ::= 'closed'
 * rest::NTDeclQualifiers", holding a keyword child, a rest child and a location annotation.
 * Children are stored as given and forced on first access through their getters. All attribute
 * behaviour comes from static tables shared by every instance, which
 * initProductionAttributeDefinitions fills. Those tables make closed true, copy tracked from rest,
 * and collect rest's errors plus a duplicate-qualifier error when rest is closed too. Prodleton
 * rebuilds nodes from reflected ASTs or raw arrays, and Factory builds them from child and
 * annotation arrays in fixed positions.
 */
package silver.compiler.definition.core;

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

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * The node never forwards, so each attribute it answers comes from its own tables or is read from
 * a decorated child.
 */
public final class PclosedNTQualifier extends NNTDeclQualifiers {

 
  /**
   * Child positions used by getChild, getChildLazy and the childDecorated(1) calls that read
   * rest's attributes.
   */
  public static final int i__G_1 = 0;
  public static final int i_rest = 1;
	/**
	 * Index 0 is null because the keyword child is a terminal, while index 1 names the nonterminal
	 * type of rest; Prodleton.getChildTypes returns this array.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:NTDeclQualifiers", };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_closedNTQualifier;;
	public static final String[] occurs_local = new String [num_local_attrs];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * These tables are indexed by attribute numbers from Init and shared by every instance, so
   * filling them once affects all nodes of this production.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNTDeclQualifiers.num_inh_attrs ];;
  public static final Lazy[] synthesizedAttributes = new Lazy[NNTDeclQualifiers.num_syn_attrs ];;
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Only slot 1 (rest) gets an inherited-attribute table, since the terminal at slot 0 is not
    // decorated; slot 0 stays null.
    childInheritedAttributes[1] = new Lazy[NNTDeclQualifiers.num_inh_attrs ];;
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1
  };

  /**
   * Each child field holds either an undemanded value or the forced result, and the getters
   * replace it with the forced result.
   */
  private Object child__G_1;
  private Object child_rest;

  /**
   * The location goes to the superclass, which stores the annotation; the origin argument is not
   * kept by this constructor.
   */
  public PclosedNTQualifier(final NOriginInfo origin, final Object c__G_1, final Object c_rest, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child__G_1 = c__G_1;
    this.child_rest = c_rest;
    
  }
  
  public PclosedNTQualifier(final Object c__G_1, final Object c_rest, final Object a_silver_core_location) {
    this(null, c__G_1, c_rest, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored object, and writing the result back means later calls skip
   * re-evaluation; the cast fails if the value is not a TClosed_kwd.
   */
  public final TClosed_kwd getChild__G_1() {
    final TClosed_kwd result = (TClosed_kwd)Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }

  public final NNTDeclQualifiers getChild_rest() {
    final NNTDeclQualifiers result = (NNTDeclQualifiers)Util.demand(this.child_rest);
    this.child_rest = result;
    return result;
  }

  /**
   * Returns forced children; any index other than 0 or 1 yields null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild__G_1();
      case 1: return getChild_rest();
      default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it, so callers may get an unevaluated value.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child__G_1;
      case 1: return this.child_rest;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }

  
  @Override
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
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
  public boolean hasForward() {
    return false;
  }
  /**
   * Since hasForward is false, callers should not reach this; reaching it signals an internal
   * inconsistency.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:closedNTQualifier erroneously claimed to forward");
  }

  
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() { 
    return PclosedNTQualifier.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PclosedNTQualifier.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:closedNTQualifier";
  }
  
  /**
   * Forces both children and checks that each one's runtime type unifies with its declared type,
   * wrapping any failure in a TraceException that names the child; the result type is fixed.
   */
  public final TypeRep getType() {
    try {

      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Closed_kwd"), Reflection.getType(getChild__G_1()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:closedNTQualifier'", e);
    }
    try {

      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), Reflection.getType(getChild_rest()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:definition:core:closedNTQualifier'", e);
    }  

  return new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers");
  }
  
  public static final RTTIManager.Prodleton<PclosedNTQualifier> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PclosedNTQualifier> {
    @Override
    public PclosedNTQualifier reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);

      
      int ia_silver_core_location = 0;
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"); 
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:closedNTQualifier AST.");
      }
      
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:core:closedNTQualifier expected 2 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = new String[] { "silver:core:location", };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:closedNTQualifier expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c__G_1 = null, c_rest = null, a_silver_core_location = null;
      try {
        // Each child AST is reified against its declared type; a failure is rethrown with the
        // production name, child name, child count 2 and the child's index.
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Closed_kwd"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:closedNTQualifier", "_G_1", 2, 0, e);
      }
      try {
        c_rest = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:closedNTQualifier", "rest", 2, 1, e);
      }
      
      try {
        // The single annotation is at annotationASTs[0], which the name check above guarantees
        // exists.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:closedNTQualifier", "silver:core:location", e);
      }
      
      return new PclosedNTQualifier(c__G_1, c_rest, a_silver_core_location);
    }
    
    @Override
    public PclosedNTQualifier constructDirect(final Object[] children, final Object[] annos) {
      // Children are read in declaration order, then counter restarts at 0 because annotations use
      // a separate array.
      int counter = 0;

      final Object c__G_1 = children[counter];
      counter++;
      final Object c_rest = children[counter];
      counter++;
      
      
      counter = 0;
      
      final Object a_silver_core_location = annos[counter];
      counter++;

      
      return new PclosedNTQualifier(c__G_1, c_rest, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:compiler:definition:core:closedNTQualifier";
    }
    public RTTIManager.Nonterminalton<NNTDeclQualifiers> getNonterminalton() {
      return NNTDeclQualifiers.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::NTDeclQualifiers ::= 'closed' rest::NTDeclQualifiers ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 1;
    }
    @Override
    public String[] getOccursInh() {
      return PclosedNTQualifier.occurs_inh;
    }
    public String[] getChildTypes() {
      return PclosedNTQualifier.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PclosedNTQualifier.childInheritedAttributes;
    }
  }
  
  @Override
  public RTTIManager.Prodleton<PclosedNTQualifier> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NNTDeclQualifiers> factory = new Factory();

  public static final class Factory extends NodeFactory<NNTDeclQualifiers> {
    @Override
    public final NNTDeclQualifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positions are fixed (keyword, rest, location) and array lengths are not checked, so short
      // arrays throw ArrayIndexOutOfBoundsException.
      return new PclosedNTQualifier(children[0], children[1], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The curried type applies Closed_kwd, then NTDeclQualifiers, then the location annotation's
      // Location type, and yields NTDeclQualifiers.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Closed_kwd")), new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:NTDeclQualifiers"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:closedNTQualifier";
    }
  }
  /**
   * Fills the shared attribute tables; nodes evaluated before this runs find null entries for
   * these attributes.
   */
  static void initProductionAttributeDefinitions() {
  
    
    // A closed qualifier always reports closed as true, whatever rest holds.
    PclosedNTQualifier.synthesizedAttributes[Init.silver_compiler_definition_core_closed__ON__silver_compiler_definition_core_NTDeclQualifiers] = new Lazy() {
      
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    
    // tracked passes through unchanged from rest (child 1).
    PclosedNTQualifier.synthesizedAttributes[Init.silver_compiler_definition_core_tracked__ON__silver_compiler_definition_core_NTDeclQualifiers] = new Lazy() {
      
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_tracked__ON__silver_compiler_definition_core_NTDeclQualifiers);
      }
    };
    
    // The collection attribute is created only if the slot is empty, so an existing one is reused
    // rather than replaced.
    if (PclosedNTQualifier.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers] == null) {
      PclosedNTQualifier.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers);}
    ((CollectionAttribute)PclosedNTQualifier.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers]).setBase(new Lazy() {
      
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(1).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers);
      }
    });
    if (PclosedNTQualifier.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers] == null) {
      PclosedNTQualifier.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers);}
    ((CollectionAttribute)PclosedNTQualifier.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers]).addPiece(new Lazy() {
      
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((boolean)context.childDecorated(1).synthesized(Init.silver_compiler_definition_core_closed__ON__silver_compiler_definition_core_NTDeclQualifiers)) == false ? ConsCell.nil :
                                                      
                                                Pcons.invoke(new OriginContext(context.undecorate(),null),
                                                new Thunk(new Thunk.Evaluable() {
                                                public final Object eval() {
                                                return /*Perr*/ new Perr(new OriginContext(context.undecorate(),null).makeNewConstructionOrigin(true),
                                                new Thunk(new Thunk.Evaluable() {
                                                public final Object eval() {
                                                // The error location comes from undecorating the
                                                // current context through Pnew and reading its
                                                // location annotation, so it points at this node's
                                                // own source span; the thunks delay this until the
                                                // list element is demanded.
                                                return /*Alocation*/( (Alocation)Util.uncheckedCast(/*Pnew*/Pnew.invoke(new OriginContext(context.undecorate(),null),context))).getAnno_silver_core_location();

                                              }
                                      
                                                        }),
                                                new StringCatter("Duplicate 'closed' qualifier"));
                                              }
                                      
                                                        }),
                                                ConsCell.nil);
                                    
              }
    });
  }

}
