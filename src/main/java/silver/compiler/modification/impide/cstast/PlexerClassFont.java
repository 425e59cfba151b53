/*
 * Represents one production node for a lexer-class modifier that has a single string child, the
 * font name. The node keeps that child possibly unevaluated and forces it on first access.
 * Attribute behaviour lives in static tables shared by all instances and filled by
 * initProductionAttributeDefinitions: the error collection gets an empty base, and the font
 * attribute passes the raw child to PmakeCopperName. Nodes are built directly, through Factory, or
 * by Prodleton from a reflected AST after it checks the type, the child count and the annotation
 * order.
 */
package silver.compiler.modification.impide.cstast;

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

import silver.compiler.definition.concrete_syntax.ast.CAcstErrors;
import silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier;
import silver.compiler.definition.concrete_syntax.ast.PmakeCopperName;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PlexerClassFont extends NSyntaxLexerClassModifier {

  /**
   * Index of the only child, used by getChild, getChildLazy, the font attribute and reify's child
   * lookup.
   */
  public static final int i_fontName = 0;
  /**
   * One entry per child, matching getNumberOfChildren and getChildCount.
   */
  public static final String[] childTypes = new String[] { null };


  /**
   * The local-attribute count comes from Init and sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_impide_cstast_lexerClassFont;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Sized by the inherited-attribute count from the superclass side; hasForward returns false, so
   * these slots describe no forward for this production.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  /**
   * Indexed by synthesized-attribute ids from the Init classes; being static, one definition set
   * serves every node of this production.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Only the outer array is allocated; the inner arrays are left null here.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PlexerClassFont.num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = new int[] {-1, };
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or, after getChild_fontName runs once, the forced
   * StringCatter.
   */
  private Object fontName;

  /**
   * Source grammar and location go to the superclass, and the child is stored exactly as given, so
   * it may still be unevaluated.
   */
  public PlexerClassFont(final NOriginInfo origin, final Object __fontName, final Object __sourceGrammar, final Object __location) {
    super(__sourceGrammar, __location);
    this.fontName = __fontName;
  }
  /**
   * Delegates to the main constructor with a null origin.
   */
  public PlexerClassFont(final Object __fontName, final Object __sourceGrammar, final Object __location) {
    this(null, __fontName, __sourceGrammar, __location);
  }

  /**
   * Util.demand forces the stored value, and writing the result back means later calls skip
   * evaluation; the cast fails if the child is not a StringCatter.
   */
  public final StringCatter getChild_fontName() {
    final StringCatter result = (StringCatter)Util.demand(fontName);
    fontName = result;
    return result;
  }

  /**
   * Any index other than i_fontName yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case i_fontName: return getChild_fontName();
    default: return null;
    }
  }
  
  /**
   * Returns the stored value without forcing it, so callers may receive either the unevaluated
   * value or the result cached by getChild_fontName.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_fontName: return fontName;
    default: return null;
    }
  }
  
  
  public final int getNumberOfChildren() { return 1; }
  
  /**
   * Reads the shared table directly, so an index with no installed definition yields null.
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
   * Because this returns false, evalForward is not expected to be reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:impide:cstast:lexerClassFont erroneously claimed to forward");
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
  
  public String getName() { return "silver:compiler:modification:impide:cstast:lexerClassFont"; }
  
  /**
   * Forces the child and checks that its runtime type unifies with String; any failure is wrapped
   * in a TraceException naming the child, and the result is always the fixed nonterminal type.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fontName())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'fontName' of production 'silver:compiler:modification:impide:cstast:lexerClassFont'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
  
  
  }
  
  /**
   * Must run before attributes are read from any node of this production, since until then the
   * synthesized slots are empty.
   */
  static void initProductionAttributeDefinitions() {
    // The null check keeps an already installed collection attribute for cstErrors, so this call
    // only sets its base value.
    if(synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null)
      synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          // The origin context is read but not used in building the result.
          final OriginContext originCtx = context.originCtx;
                  // The base is the empty list, so on its own this production contributes no
                  // errors.
                  return ConsCell.nil;
        }
      }
    );
    // The child is passed through childAsIsLazy without being forced, along with a fresh
    // OriginContext built from the undecorated node.
    synthesizedAttributes[Init.silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
                    return PmakeCopperName.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(i_fontName));
          }
        };
  }
  
  /**
   * One shared instance serves runtime reflection for this production.
   */
  public static final RTTIManager.Prodleton<PlexerClassFont> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassFont> {
    public PlexerClassFont reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      // These indices follow the order of expectedAnnotationNames, so annotationASTs[0] is the
      // source grammar and annotationASTs[1] the location.
      final int sourceGrammarIndex = 0;
      final int locationIndex = 1;
      // Ensure the production type matches the expected type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
      // The requested result type must unify with the nonterminal; otherwise reification stops
      // before touching any child.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:impide:cstast:lexerClassFont AST.");

      // Exactly one child AST is required; for example, two child ASTs are rejected here.
      if(childASTs.length != 1)
        throw new SilverError("Production silver:compiler:modification:impide:cstast:lexerClassFont expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:core:location" };
      // Arrays.equals demands the same names in the same order, so passing location before
      // sourceGrammar is rejected even though both are present.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:modification:impide:cstast:lexerClassFont expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // Attempt to reify the children and annotations by type, in order.
      Object fontName_reified = null, sourceGrammar_reified = null, location_reified = null;
        
      // Reify the fontName child
      try {
        fontName_reified = Reflection.reify(
            /* grammar rules for AST */
            rules,
            /* expected type of AST */
            new BaseTypeRep("String"),
            /* origin tree being reified */
            childASTs[i_fontName]
        );
        
      } catch(SilverException e) {
        // The wrapped error records the production, the child name, the child count of 1 and the
        // child's index.
        throw new ChildReifyTraceException("silver:compiler:modification:impide:cstast:lexerClassFont", "fontName", 1, i_fontName, e);
      }
      
      // sourceGrammar annotation
      try {
        sourceGrammar_reified = Reflection.reify(
            /* grammar rules for AST */
            rules,
            /* expected type of AST */
            new BaseTypeRep("String"),
            /* origin tree being reified */
            annotationASTs[sourceGrammarIndex]
        );
      } catch(SilverException e) {
        // Failures while reifying an annotation are wrapped with the annotation's full name, not
        // an index.
        throw new AnnotationReifyTraceException("silver:compiler:modification:impide:cstast:lexerClassFont", "silver:compiler:definition:env:sourceGrammar", e);
      }
      // location annotation
      try {
        location_reified = Reflection.reify(
            /* grammar rules for AST */
            rules,
            /* expected type of AST */
            new BaseTypeRep("silver:core:Location"),
            /* origin tree being reified */
            annotationASTs[locationIndex]
        );
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:impide:cstast:lexerClassFont", "silver:core:location", e);
      }
      // Uses the constructor without an origin, so the rebuilt node gets a null origin.
      return new PlexerClassFont(fontName_reified, sourceGrammar_reified, location_reified);
    }
    
    /**
     * Performs no checks: children[0] is the font name, annos[0] the source grammar and annos[1]
     * the location.
     */
    public PlexerClassFont constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object fontName_reified = children[counter];
      counter++;
      // The counter is reset because annotations are indexed from zero in their own array.
      counter = 0;
      final Object sourceGrammar_reified = annos[counter];
      counter++;
      final Object location_reified = annos[counter];
      counter++;
      return new PlexerClassFont(fontName_reified, sourceGrammar_reified, location_reified);
    }
    
    public String getName() { return "silver:compiler:modification:impide:cstast:lexerClassFont"; }
    public RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> getNonterminalton() { return NSyntaxLexerClassModifier.nonterminalton; }
    /**
     * Unparsed signature of the production: one String child producing a SyntaxLexerClassModifier.
     */
    public String getTypeUnparse() { return "top::SyntaxLexerClassModifier ::= fontName::String "; }
    public int getChildCount() { return 1; }
    /**
     * The two annotations are sourceGrammar and location, matching expectedAnnotationNames.
     */
    public int getAnnoCount() { return 2; }
    public String[] getOccursInh() { return PlexerClassFont.occurs_inh; }
    public String[] getChildTypes() { return PlexerClassFont.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return PlexerClassFont.childInheritedAttributes; }
  }
  
  public RTTIManager.Prodleton<PlexerClassFont> getProdleton() { return prodleton; }
  
  public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();
  public static final class Factory extends NodeFactory<NSyntaxLexerClassModifier> {
    /**
     * The origin context is not passed on; children and annotations are read by the same positions
     * as in constructDirect.
     */
    public final NSyntaxLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PlexerClassFont(children[0], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // A curried application: a function with one positional parameter and the named annotations
      // sourceGrammar and location is applied in turn to String, String and Location, with
      // SyntaxLexerClassModifier as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"sourceGrammar","location"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"));
    }
    public final String toString() { return "silver:compiler:modification:impide:cstast:lexerClassFont"; }
  }

}
