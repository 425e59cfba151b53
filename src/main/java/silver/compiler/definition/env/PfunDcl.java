/*
 * Represents a function declaration as a ValueDclInfo node with one child, its NamedSignature,
 * plus sourceGrammar and sourceLocation annotations, which go to the superclass constructor. The
 * fullName, namedSignature and typeScheme synthesized attributes are all taken from the signature
 * child. Two of them are read as attributes of the decorated child. namedSignature is that child
 * undecorated again. The ns child is held lazily and is forced and cached by getChild_ns. The
 * static attribute tables are shared by every instance and are filled by
 * initProductionAttributeDefinitions. The Prodleton and the Factory build nodes from reified ASTs
 * or positional arrays, with the annotations always ordered sourceGrammar, then sourceLocation.
 */
package silver.compiler.definition.env;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Node for the funDcl production of ValueDclInfo: the declaration of a function, whose one child is
 * its NamedSignature, with sourceGrammar and sourceLocation passed up as annotations.
 */
public final class PfunDcl extends NValueDclInfo {
  public static final int i_ns = 0;
  public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_funDcl;
  /**
   * Local tables are sized by Init's funDcl local count and indexed by its local keys.
   */
  public static final String[] occurs_local = new String[PfunDcl.num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NValueDclInfo.num_inh_attrs];
  /**
   * Indexed by Init's ValueDclInfo synthesized-attribute numbers; only fullName, namedSignature
   * and typeScheme are set in this class.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NValueDclInfo.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  static {
    // Allocates the signature child's inherited-attribute slots, one per NamedSignature inherited
    // attribute; none of them is filled in this class.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.env.NNamedSignature.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[PfunDcl.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PfunDcl.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PfunDcl.num_local_attrs];
  
  /**
   * Holds the constructor argument until getChild_ns replaces it with the demanded signature.
   */
  private Object ns;
  
  /**
   * __origin is not kept; the two annotations are stored by the superclass.
   */
  public PfunDcl(final NOriginInfo __origin, final Object ns, final Object sourceGrammar, final Object sourceLocation) {
    super(sourceGrammar, sourceLocation);
    this.ns = ns;
  }
  
  // Alternate constructor for when origin is not needed, e.g. reification
  public PfunDcl(final Object ns, final Object sourceGrammar, final Object sourceLocation) {
    this(null, ns, sourceGrammar, sourceLocation);
  }
  
  public final silver.compiler.definition.env.NNamedSignature getChild_ns() {
    // The cast means ns must evaluate to a NamedSignature node, otherwise a ClassCastException is
    // raised on first demand.
    silver.compiler.definition.env.NNamedSignature result = (silver.compiler.definition.env.NNamedSignature) common.Util.demand(this.ns);
    this.ns = result;
    return result;
  }
  
  public Object getChild(int i) {
    switch(i) {
      case i_ns: return this.getChild_ns();
    }
    return null;
  }
  
  public Object getChildLazy(int i) {
    switch(i) {
      // Returns ns without forcing it, so it may still be the original lazy value.
      case i_ns: return this.ns;
    }
    return null;
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  
  @Override
  public common.Lazy getSynthesized(int i) {
    return synthesizedAttributes[i];
  }
  
  @Override
  public common.Lazy[] getLocalInheritedAttributes(int localAttrKey) {
    return localInheritedAttributes[localAttrKey];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(int childKey) {
    return childInheritedAttributes[childKey];
  }
  
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:funDcl erroneously claimed to forward");
  }
  
  @Override
  public common.Lazy getForwardInheritedAttributes(int inhKey) {
    return forwardInheritedAttributes[inhKey];
  }
  
  @Override
  public common.Lazy getLocal(int key) {
    return localAttributes[key];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  
  @Override
  public String getName() {
    return "silver:compiler:definition:env:funDcl";
  }
  
  @Override
  public final common.TypeRep getType() {
    try {
      // Checks that the forced child really has type NamedSignature; a mismatch raises an internal
      // error, which is then wrapped with the child's name.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"),  common.Reflection.getType(this.getChild_ns()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'ns\' of production \'silver:compiler:definition:env:funDcl\'", e);
    }
    // The production has no type parameters, so the result is always the plain ValueDclInfo type
    // once the check passes.
    return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }
  
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        	// childDecorated(0) decorates the signature using the slots of
        	// childInheritedAttributes[0], and fullName is then read as one of its synthesized
        	// attributes.
        	return context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        	// undecorate gives back the plain signature tree, so consumers get a NamedSignature
        	// they can decorate themselves.
        	return (silver.compiler.definition.env.NNamedSignature)context.childDecorated(0).undecorate();
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        	// typeScheme is passed up unchanged from the decorated signature, the same way as
        	// fullName.
        	return context.childDecorated(0).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
      }
    };
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfunDcl> {
    
    @Override
    public PfunDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      
          // Fixed positions into annotationASTs; they are valid only because the name check below
          // requires exactly this order.
          int sourceGrammarIndex = 0;
          int sourceLocationIndex = 1;
        
      {final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"); if(!common.TypeRep.unify(resultType, givenType)) {throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:funDcl AST.");}}
      // ensure arity is right
      if(childASTs.length != 1) {throw new common.exceptions.SilverError("Production silver:compiler:definition:env:funDcl expected 1 child(ren), but got " + childASTs.length + ".");}
      // ensure annos present exactly
      {
        // Arrays.equals compares order as well as content, so ["sourceLocation", "sourceGrammar"]
        // is rejected even though it names the same two annotations, and so is a list with either
        // one missing.
        final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:compiler:definition:env:funDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        }
      }
      
      
      Object ns;
      // The child AST is reified against the concrete NamedSignature type; a failure is rethrown
      // naming child ns.
      try{ ns = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);} catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:funDcl", "ns", 1, 0, e);}

      
      Object sourceGrammar;
      // sourceGrammar is reified as a String from the first annotation AST.
      try{ sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);} catch (common.exceptions.SilverException e) {throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:funDcl", "silver:compiler:definition:env:sourceGrammar", e);}

      
      Object sourceLocation;
      // sourceLocation is reified as a Location from the second annotation AST.
      try{ sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);} catch (common.exceptions.SilverException e) {throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:funDcl", "silver:compiler:definition:env:sourceLocation", e);}

      return new PfunDcl(ns, sourceGrammar, sourceLocation);
    }
    
    @Override
    public PfunDcl constructDirect(final Object[] children, final Object[] annos) {
      
      int counter = 0;
      
      // Children and annotations are read by position: children[0] is ns.
      Object ns = children[counter];
      counter++;
      
      // Reset so the same counter walks the annotation array from its start: annos[0] is
      // sourceGrammar and annos[1] is sourceLocation.
      counter = 0;
      
      Object sourceGrammar = annos[counter];
      counter++;
      
      Object sourceLocation = annos[counter];
      counter++;
      
      return new PfunDcl(ns, sourceGrammar, sourceLocation);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:definition:env:funDcl";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      return "top::ValueDclInfo ::= ns::NamedSignature ";
    }
    
    @Override
    public int getChildCount() {
      return 1;
    }
    
    @Override
    public int getAnnoCount() {
      // Must agree with the two annotation names checked in reify and read in constructDirect.
      return 2;
    }
    
    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  
  @Override
  public common.RTTIManager.Prodleton<PfunDcl> getProdleton() {
    return prodleton;
  }
  
  /**
   * Single shared Prodleton returned by getProdleton for every funDcl node.
   */
  public static final common.RTTIManager.Prodleton<PfunDcl> prodleton = new Prodleton();
  
  public static final common.NodeFactory<NValueDclInfo> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NValueDclInfo> {
    public Factory() {}
    
    @Override
    public final NValueDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional: children[0] is ns, annotations[0] is sourceGrammar, annotations[1] is
      // sourceLocation; the origin context is ignored.
      return new PfunDcl(children[0], annotations[0], annotations[1]);
    }
    
    @Override
    public final common.AppTypeRep getType() {
      // Curried type NamedSignature -> String -> Location -> ValueDclInfo, where the last two
      // arguments are the named annotations.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:env:funDcl";
    }
    
  }
}
