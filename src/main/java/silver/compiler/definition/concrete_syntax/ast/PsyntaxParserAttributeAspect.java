/*
 * Defines one production of the SyntaxDcl nonterminal that carries two String children, n and
 * acode, and the sourceGrammar and location annotations. A static initializer fills a table of
 * lazy attribute equations that all instances share. Each equation reads the children through the
 * DecoratedNode it is evaluated against, not through this object's fields. The nested Prodleton
 * rebuilds instances from a generic AST after checking its type, child count and annotation names,
 * while Factory and the constructors build them directly from values. Children are stored
 * unevaluated and are forced and cached on first access; getSynthesized returns null for a slot
 * until initProductionAttributeDefinitions has filled it.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.StringCatter;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;

// Node subclass
//top::SyntaxDcl ::= n::String acode::String 
public final class PsyntaxParserAttributeAspect extends NSyntaxDcl {

  /**
   * Number of local attributes, read from Init; it sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars.
   */
  public final static int num_local_attrs = silver.compiler.definition.concrete_syntax.ast.Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxParserAttributeAspect;
  public final static String[] occurs_local = new String[num_local_attrs];
  /**
   * Writes into the static synthesizedAttributes table rather than per instance, so every node of
   * this production shares the same equations; each Lazy receives the decorated node as context
   * and reads children through it.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is simply the n child, taken as is without forcing or wrapping it.
    synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new common.Lazy() { 
      public final Object eval(final common.DecoratedNode context) { 
        common.OriginContext originCtx = context.originCtx; 
        // fullName = n;
        return context.childAsIs(i_n);
      } 
    };
    // Appends through the String Semigroup instance with n passed lazily, so for n = "foo" the key
    // becomes "BBBfoo".
    synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new common.Lazy() { 
      public final Object eval(final common.DecoratedNode context) { 
        common.OriginContext originCtx = context.originCtx; 
        // sortKey = "BBB" ++ n;
        return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("BBB"), context.childAsIsLazy(i_n)}, null);
      } 
    };
    // The collection object is created only when the slot is still empty, so an object already
    // installed there is reused and only its base value is set below.
    if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null)
      ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstDcls(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); 
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).
      setBase(new common.Lazy() { 
        // The base value is the empty list, so this production contributes no concrete-syntax
        // declarations of its own.
        public final Object eval(final common.DecoratedNode context) { 
          common.OriginContext originCtx = context.originCtx; 
          // cstDcls := []
          return common.ConsCell.nil;
        } 
      });
    // This production sets the base of cstErrors, and any aspect contributions are added to it as
    // pieces.
    if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null)
      ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); 
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).
      setBase(new common.Lazy() { 
        // Looks up n in the inherited cstEnv; a non-empty result gives no errors, and an empty one
        // gives a one-message list, e.g. n = "a:b" gives "Parser attribute a:b was referenced but
        // this grammar was not included in this parser.".
        public final Object eval(final common.DecoratedNode context) { 
          common.OriginContext originCtx = context.originCtx; 
          // cstErrors := if !null(searchEnvTree(n, cstEnv)) then [] else ["Parser attribute " ++ n ++ " was referenced but this grammar was not included in this parser."]
          return !silver.core.Pnull.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval(){
            // The lookup is wrapped in a Thunk, so searchEnvTree runs only when null demands its
            // result.
            return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(i_n), context.contextInheritedLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
          }})).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval(){
            // The message is built by two nested appends: the prefix is joined to (n joined to the
            // suffix), and the inner append runs only when the outer one forces it.
            return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("Parser attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval(){
              return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childAsIsLazy(i_n),new common.StringCatter(" was referenced but this grammar was not included in this parser.")}, null);
            }})}, null);
          }}), common.ConsCell.nil);
        } 
      });
    // Same create-if-absent pattern as cstDcls, so an existing cstNormalize collection is kept and
    // only its base changes.
    if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null)
      ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstNormalize(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); 
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).
      setBase(new common.Lazy() { 
        // The base is a one-element list holding the undecorated node itself, so normalization
        // passes this declaration through unchanged.
        public final Object eval(final common.DecoratedNode context) { 
          common.OriginContext originCtx = context.originCtx; 
          // cstNormalize := [top]
          return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), (silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl)context.undecorate(), common.ConsCell.nil);
        } 
      });
    // Same create-if-absent pattern for the collection of parser attribute aspect contributions.
    if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null)
      ((Object[])synthesizedAttributes)[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAparserAttributeAspectContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); 
    ((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).
      setBase(new common.Lazy() { 
        // The base is a single pair (n, acode); the pair is built inside a Thunk and is
        // constructed only when the list head is demanded.
        public final Object eval(final common.DecoratedNode context) { 
          common.OriginContext originCtx = context.originCtx; 
          // parserAttributeAspectContribs := [(n, acode)]
          return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval(){
            return new silver.core.Ppair(context.childAsIsLazy(i_n), context.childAsIsLazy(i_acode));
          }}), common.ConsCell.nil);
        } 
      });
    // Demanding this attribute calls error with a fixed message and ends evaluation, so callers
    // must not ask for it on this production.
    synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new common.Lazy() { 
      public final Object eval(final common.DecoratedNode context) { 
        common.OriginContext originCtx = context.originCtx; 
        // copperElementReference = error("can't demand copperElementReference of an aspect")
        return silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("can't demand copperElementReference of an aspect"));
      } 
    };
    // This production adds no elements to the generated grammar.
    synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new common.Lazy() { 
      public final Object eval(final common.DecoratedNode context) { 
        common.OriginContext originCtx = context.originCtx; 
        // copperGrammarElements = []
        return common.ConsCell.nil;
      } 
    };
  }

  /**
   * Single shared Prodleton through which runtime reflection reifies and describes this
   * production.
   */
  public final static RTTIManager.Prodleton<PsyntaxParserAttributeAspect> prodleton = new Prodleton();
  public final static class Prodleton extends common.RTTIManager.Prodleton<PsyntaxParserAttributeAspect> {
    /**
     * Checks that resultType unifies with SyntaxDcl, that exactly 2 children are given and that
     * the annotation names match, then reifies each child and annotation in turn, wrapping any
     * failure in a trace exception that names the failing part.
     */
    public final PsyntaxParserAttributeAspect reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // This check only runs when Java assertions are enabled; otherwise mismatched arrays go on
      // to the name comparison below.
      assert(annotationNames.length == annotationASTs.length);
      int sourceGrammarIndex = 0, locationIndex = 1;

      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + this.getName() + " AST.");

      if (childASTs.length != 2)
        throw new common.exceptions.SilverError("Production " + this.getName() + " expected " + 2 + " child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[]{
        "silver:compiler:definition:env:sourceGrammar", 
        "silver:core:location"
      };
      // Arrays.equals compares length and order, so names given as location then sourceGrammar are
      // rejected even though both are present.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production " + this.getName() + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object n = null;
      try {
        n = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } 
      catch (common.exceptions.SilverException e) {
        // The trace records the production name, the child name, the child count 2 and the index
        // 0, so the error points at the exact child.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "n", 2, 0, e); }
      Object acode = null;
      try {
        acode = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      } 
      catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "acode", 2, 1, e); }
      Object sourceGrammar = null;
      try {
        sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } 
      catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "silver:compiler:definition:env:sourceGrammar", e); }
      Object location = null;
      try {
        // Only location is reified as silver:core:Location; the two children and sourceGrammar are
        // reified as String.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } 
      catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect", "silver:core:location", e); }

      return new PsyntaxParserAttributeAspect(n, acode, sourceGrammar, location);
    }
    /**
     * Takes children and annotations by position with no type or count checks; the counter c is
     * reset to 0 so the annotations array is also read from its start.
     */
    public final PsyntaxParserAttributeAspect constructDirect(Object[] children, Object[] annotations) {
      int c = 0;
      Object n = children[c++];
      Object acode = children[c++];
      c = 0;
      Object sourceGrammar = annotations[c++];
      Object location = annotations[c++];
      return new PsyntaxParserAttributeAspect(n, acode, sourceGrammar, location);
    }
    /**
     * Same fully qualified name that the instance method getName returns.
     */
    @Override public final String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect";
    }
    @Override public final common.RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() {
      return NSyntaxDcl.nonterminalton;
    }
    @Override public final String getTypeUnparse() {
      return "top::SyntaxDcl ::= n::String acode::String ";
    }
    @Override public final int getChildCount() {
      return 2;
    }
    @Override public final int getAnnoCount() {
      return 2;
    }
    /**
     * occurs_inh and the other arrays returned here are static tables shared with the enclosing
     * production.
     */
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    public final String[] getChildTypes() { return childTypes; }
    @Override public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<PsyntaxParserAttributeAspect> getProdleton() { return prodleton; }

  /**
   * Shared factory used to build this production from positional argument arrays.
   */
  public final static NodeFactory<NSyntaxDcl> factory = new Factory();
  public final static class Factory extends NodeFactory<NSyntaxDcl> {
    /**
     * originCtx is not used; children[0] and children[1] become n and acode, annotations[0] and
     * annotations[1] become sourceGrammar and location.
     */
    public final NSyntaxDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsyntaxParserAttributeAspect(children[0], children[1], annotations[0], annotations[1]);
    }
    @Override public final common.AppTypeRep getType() {
      // Describes a function of 2 positional String arguments with the named annotations
      // sourceGrammar (String) and location (Location), returning SyntaxDcl, built by applying the
      // function type to each argument type in order.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"sourceGrammar", "location"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
    }
    @Override public final String toString() { return "silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect"; }
  }

  // child indices
  public final static int i_n = 0;
  public final static int i_acode = 1;

  // the number of children
  public final int getNumberOfChildren() { return 2; } 

  /**
   * Forces the child through its typed getter; any index other than 0 or 1 yields null.
   */
  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_n();
    case 1: return getChild_acode();
    default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it, so the result may still be an unevaluated thunk.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return n;
    case 1: return acode;
    default: return null;
    }
  }

  private Object n;
  public final StringCatter getChild_n() {
    // Util.demand forces a pending thunk, and storing the result back in the field means later
    // calls skip evaluation; a value that is not a StringCatter fails the cast.
    StringCatter result = (StringCatter)Util.demand(n);
    n = result;
    return result;
  }
  private Object acode;
  public final StringCatter getChild_acode() {
    // Same force-and-cache step as getChild_n, applied to acode.
    StringCatter result = (StringCatter)Util.demand(acode);
    acode = result;
    return result;
  }

  // the constructor
  public PsyntaxParserAttributeAspect(final NOriginInfo origin, final Object n, final Object acode, final Object sourceGrammar, final Object location) {
    super(sourceGrammar, location);
    this.n = n; 
    this.acode = acode; 
  }
  /**
   * Convenience form that passes a null origin to the full constructor.
   */
  public PsyntaxParserAttributeAspect(final Object n, final Object acode, final Object sourceGrammar, final Object location) {
    this(null, n, acode, sourceGrammar, location);
  } 


  public final static String childTypes[] = new String[]{
    null,
    null
  };
  /**
   * Sized by the local attribute count; this file assigns no entries, so every slot keeps its
   * default value.
   */
  public final static int localInhContextTypeVars[] = new int[PsyntaxParserAttributeAspect.num_local_attrs];
  public final static int childInhContextTypeVars[] = new int[] {-1, -1};

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxDcl.num_inh_attrs];
  /**
   * This production never forwards, so evalForward below throws an internal error if it is ever
   * reached.
   */
  public boolean hasForward() {
    return false;
  }
  @Override
  public final Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }
  

  /**
   * The table is sized by the SyntaxDcl inherited attribute count; this file assigns no entries,
   * so each lookup returns null.
   */
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Indexed directly by key in getLocal; a key outside 0..num_local_attrs-1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public final static Lazy localAttributes[] = new Lazy[PsyntaxParserAttributeAspect.num_local_attrs];
  @Override
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
 

  @Override
  public final String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect";
  }

  /**
   * One row per local attribute; this file assigns no rows, so lookups return null.
   */
  public final static Lazy[][] localInheritedAttributes = new Lazy[PsyntaxParserAttributeAspect.num_local_attrs][];
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  /**
   * One row per child (n and acode); this file assigns no rows, so both lookups return null.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Sized by the SyntaxDcl synthesized attribute count and filled by
   * initProductionAttributeDefinitions; slots it does not set stay null.
   */
  public final static common.Lazy[] synthesizedAttributes = new Lazy[NSyntaxDcl.num_syn_attrs];

  public final Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  
  // type checker
  public final common.TypeRep getType() {
    // Forces n and requires its runtime type to unify with String; a failure is rethrown as a
    // TraceException naming the child.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_n()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException s) { throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect'", s); }

    try {
      // Same check for acode, run only after n has passed.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_acode()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException s) { throw new common.exceptions.TraceException("While constructing type of child 'acode' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxParserAttributeAspect'", s); }

    // Once both children check out, the production's type is the plain SyntaxDcl base type.
    return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
  }

}
