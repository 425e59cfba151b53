/*
 * Builds and evaluates a precedence-terms node that has one lazily held TermPrecList child and a
 * location annotation, and that never forwards. initProductionAttributeDefinitions installs its
 * equations into static tables that every instance shares. precTermList and the errors base both
 * come from names, which walks the child list once per attribute with a different flag. unparse
 * wraps the child's unparse in braces. The nested Prodleton rebuilds a node from an AST after
 * checking the result type, the child count and the annotation names, and Factory builds one from
 * positional and named argument arrays.
 */
package silver.compiler.modification.copper;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtermPrecs extends NTermPrecs {
  /**
   * Index of the only child; getChild and getChildLazy answer it as case 0.
   */
  public static final int i_terms = 0;
  
  /**
   * One full type name per child, in child order; the Prodleton returns this array from
   * getChildTypes.
   */
  public static final String[] childTypes = new String[]{"silver:compiler:modification:copper:TermPrecList"};
  
  /**
   * The local-attribute count comes from Init, and occurs_local, localAttributes and the two local
   * arrays below are all sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termPrecs;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  
  /**
   * This table is shared by every instance and indexed by Init's attribute numbers; a slot stays
   * null until initProductionAttributeDefinitions fills it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // Only child 0 exists, so its table is sized by TermPrecList's inherited-attribute count.
    childInheritedAttributes[0] = new Lazy[NTermPrecList.num_inh_attrs];
  }
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = new int[]{-1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either the value the constructor received or, after getChild_terms has run, the demanded
   * node that replaced it.
   */
  private Object child_terms;
  
  public PtermPrecs(final NOriginInfo origin, Object c_terms, final Object location) {
    super(location);
    
    child_terms = c_terms;
  }
  
  public PtermPrecs(Object c_terms, final Object location) {
    this(null, c_terms, location);
  }
  
  public final NTermPrecList getChild_terms() {
    NTermPrecList result;
    result = (NTermPrecList) Util.demand(child_terms);
    child_terms = result;
    return result;
  }
  
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_terms();
      // Indexes other than 0 yield null instead of throwing.
      default: return null;
    }
  }
  
  public Object getChildLazy(final int index) {
    switch (index) {
      // Unlike getChild, this returns the stored value as is, without demanding it.
      case 0: return child_terms;
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[]  getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public boolean hasForward() {
    return false;
  }
  
  /**
   * hasForward is false, so this is reached only if a caller asks for a forward anyway, and it
   * then fails at once.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:copper:termPrecs erroneously claimed to forward");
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
    return "silver:compiler:modification:copper:termPrecs";
  }
  
  public final TypeRep getType() {
    try {
      // Forces the child through getChild_terms and checks that its runtime type unifies with
      // TermPrecList; a failure is rethrown as a TraceException that names the child 'terms'.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:TermPrecList"), Reflection.getType(getChild_terms()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) { throw new TraceException("While constructing type of child 'terms' of production 'silver:compiler:modification:copper:termPrecs'", e); }
    return new BaseTypeRep("silver:compiler:modification:copper:TermPrecs");
  }
  
  public static final class Prodleton extends RTTIManager.Prodleton<PtermPrecs> {
    public PtermPrecs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and their ASTs are parallel arrays, so entry i of one belongs to entry i
      // of the other.
      assert(annotationNames.length == annotationASTs.length);
      Object c_terms = null;
      Object location = null;
      
      final int locationIndex = 0;
      
      TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:TermPrecs");
      // The requested type must unify with TermPrecs; any other result type stops the rebuild with
      // a SilverError before any child is touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termPrecs AST.");
      }
      
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:modification:copper:termPrecs expected 1 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      
      // The names must match exactly, in count and in order; an empty array, for example, fails
      // with a message ending "but got none.".
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:modification:copper:termPrecs expected " + Util.namesToString(expectedAnnotationNames, /* no names -> */ "no") + " annotation(s), but got " + Util.namesToString(annotationNames, /* no names -> */ "none") + ".");
      }
      
      try {
        // A failure is wrapped with the production name, the child name, the child count 1 and the
        // index 0, so the trace points at this child.
        c_terms = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:TermPrecList"), childASTs[0]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:copper:termPrecs", "terms", 1, 0, e); }
      
      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:copper:termPrecs", "silver:core:location", e); }
      
      return new PtermPrecs(c_terms, location);
    }
    
    public PtermPrecs constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_terms = children[counter];
      ++counter;
      // counter goes back to 0 because annotations come in their own array, so children[0] is
      // terms and annos[0] is the location.
      counter = 0;
      final Object location = annos[counter];
      ++counter;
      return new PtermPrecs(c_terms, location);
    }
    
    public String getName() {
      return "silver:compiler:modification:copper:termPrecs";
    }
    
    public RTTIManager.Nonterminalton<NTermPrecs> getNonterminalton() {
      return NTermPrecs.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::TermPrecs ::= terms::TermPrecList ";
    }
    
    public int getChildCount() {
      return 1;
    }
    
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      return NTermPrecs.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PtermPrecs.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PtermPrecs.childInheritedAttributes;
    }
    
  }
  
  public RTTIManager.Prodleton<PtermPrecs> getProdleton() {
    return prodleton;
  }
  
  static void initProductionAttributeDefinitions() {
    // The full names of the listed terminals and lexer classes, looked up in the environment.
    synthesizedAttributes[Init.silver_compiler_modification_copper_precTermList__ON__silver_compiler_modification_copper_TermPrecs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Passing false makes names return full names; undeclared names are left out rather than
        // reported.
        return PtermPrecs.names(context.childDecorated(0), false);
      }
    };
    // A listed name that is neither a terminal nor a lexer class is reported where it is written.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs); }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PtermPrecs.names(context.childDecorated(0), true);
      }
    });
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Origin context of this node
        final OriginContext originCtx = context.originCtx;
        
        // The child's unparse goes between braces; a child unparse X gives {X}.
        return new StringCatter(new StringCatter("{"), new StringCatter(((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecList)), new StringCatter("}")));
      }
    };
  }
  
  public static final RTTIManager.Prodleton<PtermPrecs> prodleton = new Prodleton();
  
  public static final class Factory extends NodeFactory<NTermPrecs> {
    public Factory() { }
    
    public final NTermPrecs invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotation) {
      // Positional argument 0 becomes terms and the first named argument becomes the location.
      return new PtermPrecs(args[0], namedNotation[0]);
    }
    
    public final AppTypeRep getType() {
      // A curried type: a function of one positional argument and the named argument location,
      // applied to TermPrecList and then Location, that yields TermPrecs.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:copper:TermPrecList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:TermPrecs"));
    }
    
    public final String toString() {
      return "silver:compiler:modification:copper:termPrecs";
    }
    
  }
  
  public static final NodeFactory<NTermPrecs> factory = new Factory();
  

  /**
   * Walks a TermPrecList: with errors false, the full names of its terminals and lexer classes;
   * with errors true, an error for each name that is neither.
   */
  public static ConsCell names(final DecoratedNode list, final boolean errors) {
    // A concrete list (termPrecListOne, termPrecListCons) is read through its forward.
    if (list.undecorate().hasForward()) {
      // The recursion follows forward chains until it reaches a node that does not forward.
      return names(list.forward(), errors);
    }
    // A node that does not forward and is not a PtermPrecList cell ends the walk with an empty
    // list.
    if (!(list.undecorate() instanceof PtermPrecList)) {
      return ConsCell.nil;
    }
    // Child 0 is the name being looked up and child 1 is the rest of the list.
    final DecoratedNode q = list.childDecorated(0);
    // The tail is walked first, and each cell is prepended onto it, so the result keeps the source
    // order.
    final ConsCell rest = names(list.childDecorated(1), errors);
    final DecoratedNode type = (DecoratedNode) q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
    final DecoratedNode value = (DecoratedNode) q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
    final boolean isType = (Boolean) type.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
    // A value lookup counts only when the type lookup missed, so a name found as both a type and a
    // value is treated as a type.
    final boolean isValue = !isType && (Boolean) value.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
    if (errors) {
      // A name that resolves adds no error, and only the errors from the tail are passed on.
      if (isType || isValue) {
        return rest;
      }
      // The error sits at the name's own location; an unknown name foo gives "Undeclared terminal
      // or lexer class 'foo'.".
      return new ConsCell(new silver.langutil.Perr(((silver.core.Alocation) q.undecorate()).getAnno_silver_core_location(),
        new StringCatter("Undeclared terminal or lexer class '" + q.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName) + "'.")), rest);
    }
    // Unresolved names are dropped from the name list here; the errors pass reports them instead.
    if (!isType && !isValue) {
      return rest;
    }
    // Takes fullName from whichever lookup succeeded, the type lookup taking priority.
    return new ConsCell((isType ? type : value).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup), rest);
  }
}
