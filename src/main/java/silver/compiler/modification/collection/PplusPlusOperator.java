/*
 * Represents the ++ operator written in a collection declaration, holding one PlusPlus_t token
 * child and a location annotation. initProductionAttributeDefinitions fills the static synthesized
 * table: unparse is the text ++, operation picks a string or list operation, and the errors
 * collection gets a base that reports misuse. The last two both read the inherited operatorForType
 * through kindOf, which walks that type through its forwards. The token child is stored lazily and
 * replaced by its value on the first getChild__G_0 call, which getType also triggers. Reify,
 * constructDirect and the Factory all build nodes with a null origin.
 */
package silver.compiler.modification.collection;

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

import java.util.Arrays;

import silver.compiler.definition.core.TPlusPlus_t;
import silver.compiler.definition.type.PintType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PplusPlusOperator extends NNameOrBOperator  {
  /**
   * Index of the only child, the ++ token.
   */
  public static final int i__G_0 = 0;
  /**
   * One entry per child, holding null for the token child.
   */
  public static final String[] childTypes = new String[] {null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_plusPlusOperator;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs]; 
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row for the one child; nothing in this class assigns row 0, so
   * getChildInheritedAttributes(0) returns null unless it is filled elsewhere.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either the value passed in (possibly an unevaluated thunk) or, after getChild__G_0 has
   * run, the demanded token itself.
   */
  private Object child_silver_compiler_definition_core_PlusPlus_t; // '_G_0'
  
	/**
	 * The origin is not stored; only the location annotation goes to the superclass.
	 */
	public PplusPlusOperator(final NOriginInfo origin, final Object child_silver_compiler_definition_core_PlusPlus_t, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.child_silver_compiler_definition_core_PlusPlus_t = child_silver_compiler_definition_core_PlusPlus_t;
	}
	
	/**
	 * Used by reify, constructDirect and the Factory, so nodes built through those paths have a
	 * null origin.
	 */
	public PplusPlusOperator(final Object child_silver_compiler_definition_core_PlusPlus_t, final Object anno_silver_core_location) {
		this(null, child_silver_compiler_definition_core_PlusPlus_t, anno_silver_core_location); 
	}

	

  public final TPlusPlus_t getChild__G_0() {
    // The child may arrive as a thunk; demanding it once and storing the result means later calls
    // skip the evaluation and return the same TPlusPlus_t.
    final TPlusPlus_t result = (TPlusPlus_t) Util.demand(child_silver_compiler_definition_core_PlusPlus_t);
    child_silver_compiler_definition_core_PlusPlus_t = result;
    return result;
  }
  
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild__G_0();
      default: return null;
    }
  }
  
  /**
   * Returns the raw field, which is still a thunk if getChild__G_0 has not yet been called and the
   * token afterwards.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_silver_compiler_definition_core_PlusPlus_t;
      default: return null;
    }
  }

  
  
  
   /**
    * One child, matching childTypes, childInheritedAttributes and the Prodleton's getChildCount.
    */
   public final int getNumberOfChildren() {
    return 1;
  }
  
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  
  /**
   * No forward, so evalForward is only reached by mistake and then throws SilverInternalError.
   */
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:plusPlusOperator erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int attrI) {
    return occurs_local[attrI];
  }
  
  

  public String getName() {
    return "silver:compiler:modification:collection:plusPlusOperator";
  }

  public final TypeRep getType() {
    try {
      // Forces the child so its runtime type can be checked against PlusPlus_t; a failing check is
      // wrapped in a TraceException naming the child and production.
      if( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:PlusPlus_t"), Reflection.getType(getChild__G_0())) ) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
  
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:collection:plusPlusOperator'", e);
    }
    

    // Reached only when the child's type unified with PlusPlus_t.
    return new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
  }

  /**
   * Writes into static tables, so these definitions serve every PplusPlusOperator node; they must
   * be installed before any node's attributes are demanded.
   */
  static void initProductionAttributeDefinitions() {
    // Constant unparse text regardless of the token child.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() { public final Object eval(final DecoratedNode context) {
      return new StringCatter("++");
    }};
    
    // Strings are joined by string append, lists by list append.
    synthesizedAttributes[Init.silver_compiler_modification_collection_operation__ON__silver_compiler_modification_collection_NameOrBOperator] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // kindOf returns 0, 1 or 2, so both a list type (2) and an unsupported type (0) get the list
      // operation; the errors base below is what reports case 0.
      return kindOf(context) == 1 ? new PplusPlusOperationString() : new PplusPlusOperationList();
    }};
    
    // Creates the errors collection attribute only if the slot is empty, keeping one created
    // earlier; this must come before the cast on the next statement, which would fail on null.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator);
    }
    
    // The errors base is empty when operatorForType is String or a list; else one error here.
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_collection_NameOrBOperator]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      // Kinds 1 (String) and 2 (list) contribute no errors.
      if (kindOf(context) != 0) {
        return ConsCell.nil;
      }
      // Builds a one-element list holding an err at this node's location annotation, with origin
      // contexts taken from the undecorated node.
      return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new silver.langutil.Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new StringCatter("++ operator will only work for collections of type list or String")), ConsCell.nil);
    }});
  }
  
  /** 1 if the inherited operatorForType is String, 2 if it is a list, else 0 (forwards followed). */
  private static int kindOf(final DecoratedNode context) {
    // Decorates the inherited type with this node as parent and no extra inherited attributes, so
    // its forwards and children can be inspected.
    DecoratedNode t = ((silver.compiler.definition.type.NType)context.inherited(Init.silver_compiler_modification_collection_operatorForType__ON__silver_compiler_modification_collection_NameOrBOperator)).decorate(context, (Lazy[])null);
    // Outer loop: check for String, then for an application type, else move to the forward; a type
    // that neither matches nor forwards gives 0.
    while (true) {
      final Node n = t.undecorate();
      if (n instanceof silver.compiler.definition.type.PstringType) return 1;
      // An application type always ends the search inside the inner loop: that loop only returns
      // or moves to the constructor's forward.
      if (n instanceof silver.compiler.definition.type.PappType) {
        // Only the constructor child (i_c) matters; the argument type is never examined, so a list
        // of any element type gives 2.
        DecoratedNode c = t.childDecorated(silver.compiler.definition.type.PappType.i_c);
        while (true) {
          final Node cn = c.undecorate();
          // The list type constructor (of the list modification), or the List nonterminal.
          if (cn.getName().equals("silver:compiler:modification:list:listCtrType")) return 2;
          // A nonterminal constructor ends the search without following forwards: silver:core:List
          // gives 2 and any other name, for example Maybe, gives 0.
          if (cn instanceof silver.compiler.definition.type.PnonterminalType) return ((silver.compiler.definition.type.PnonterminalType)cn).getChild_fn().toString().equals("silver:core:List") ? 2 : 0;
          if (!cn.hasForward()) return 0;
          c = c.forward();
        }
      }
      if (!n.hasForward()) return 0;
      t = t.forward();
    }
  }
  
  /**
   * Single shared Prodleton; getProdleton returns it.
   */
  public static final RTTIManager.Prodleton<PplusPlusOperator> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PplusPlusOperator> {
  
    public Prodleton() {
      
    }
  
    /**
     * Validation order: result type against NameOrBOperator, exactly one child AST, then exactly
     * the location annotation; only after all three pass are the child and the annotation reified.
     */
    public PplusPlusOperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
  
      final int locationIndex = 0;
    
      TypeRep givenType = new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator");
        
      if(!TypeRep.unify(resultType, givenType)) 
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:plusPlusOperator AST.");  
  
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:plusPlusOperator expected 1 child(ren), but got " + childASTs.length + ".");
        
      // Arrays.equals compares both length and order, so a missing or additional annotation name
      // fails this check.
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:plusPlusOperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
    
      Object child_silver_compiler_definition_core_PlusPlus_t = null;
      try {
        // Reify errors for the child are wrapped with the production and child name, so a failure
        // shows which part of the AST was at fault.
        child_silver_compiler_definition_core_PlusPlus_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:PlusPlus_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:plusPlusOperator", "_G_0", 1, 0, e);
      }
      
      Object anno_silver_core_location = null;
      try {
        // annotationASTs[0] matches the single expected name checked above.
        anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:plusPlusOperator", "silver:core:location", e);
      }
    
      // Goes through the two-argument constructor, so the origin is null.
      return new PplusPlusOperator(child_silver_compiler_definition_core_PlusPlus_t, anno_silver_core_location);
    }
    
    /**
     * Arguments are read by position: args[0] is the PlusPlus_t child and annotations[0] is the
     * location; nothing checks the lengths, so shorter arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    public PplusPlusOperator constructDirect(final Object[] args, final Object[] annotations) {
      int c = 0;
      final Object child_silver_compiler_definition_core_PlusPlus_t = args[c];
      c++;
      
      // The index restarts at 0 because annotations are numbered in their own array, separate from
      // args.
      c = 0;
      final Object anno_silver_core_location = annotations[c];
      c++;
    
      return new PplusPlusOperator(child_silver_compiler_definition_core_PlusPlus_t, anno_silver_core_location);
    }
  
    public String getName() { return "silver:compiler:modification:collection:plusPlusOperator"; }
    public RTTIManager.Nonterminalton<NNameOrBOperator> getNonterminalton() { return NNameOrBOperator.nonterminalton; }
    
    /**
     * Unparsed signature: a NameOrBOperator built from the '++' terminal.
     */
    public String getTypeUnparse() { return "top::NameOrBOperator ::= '++' ";}
    public int getChildCount() { return 1; }
    
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return PplusPlusOperator.occurs_inh; }
    public String[] getChildTypes() { return PplusPlusOperator.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return PplusPlusOperator.childInheritedAttributes; }
  }
  
  public RTTIManager.Prodleton<PplusPlusOperator> getProdleton() { return prodleton; }
  
  public static final NodeFactory<NNameOrBOperator> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NNameOrBOperator> {
    public Factory() {}
    
    /**
     * Positional: children[0] is the token and annotations[0] the location; the origin context is
     * ignored.
     */
    public final NNameOrBOperator invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PplusPlusOperator(children[0], annotations[0]);
    }
    
    public final AppTypeRep getType() {
      // Curried type: PlusPlus_t, then the location annotation, giving NameOrBOperator; the
      // FunctionTypeRep takes one positional child plus the named "location".
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:PlusPlus_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"));
    }

    public final String toString() {
      return "silver:compiler:modification:collection:plusPlusOperator";
    }
  }
}
