/*
 * Defines an InterfaceItem production whose single child is a list of SyntaxDcl values, with no
 * annotations and no forward. The child is kept as a possibly unevaluated value and forced and
 * cached on first typed access. The Prodleton rebuilds it from a reified AST or from a raw child
 * array, and the Factory builds it from an array. initProductionAttributeDefinitions contributes
 * to two collection attributes: syntaxAst receives the stored child list, and hasSyntaxAst
 * receives true. Both collection objects are created lazily in the shared static table and then
 * receive their pieces.
 */
package silver.compiler.definition.concrete_syntax;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsyntaxAstInterfaceItem extends NInterfaceItem {
  public static final int i_val = 0;
  /**
   * The single child is a list, and no nonterminal type name is recorded for it, so its entry is
   * null.
   */
  public static final String[] childTypes = {null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_syntaxAstInterfaceItem;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row for the single child; it is never allocated here, so getChildInheritedAttributes(0)
   * returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_val;
  public static final RTTIManager.Prodleton<PsyntaxAstInterfaceItem> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PsyntaxAstInterfaceItem> {
    /** Constructor for reify. */
    public Prodleton() {}

    @SuppressWarnings("unchecked")
	@Override
    public PsyntaxAstInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Both arrays must have the same length; the name check below then requires both to be
      // empty.
      assert(annotationNames.length == annotationASTs.length);
      
      // Check the LHS type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
      // Reify fails fast when the requested type does not unify with InterfaceItem.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString () + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem AST.");
      
      // Check children length (equal to the number of non-forwarding, non-annotation children)
      if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
      
      // Check annotation names list
      final String[] expectedAnnotationNames = new String[] {};
      // No annotations are accepted; any supplied annotation name makes reify throw.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      
      // Get children: Get child
      Object c_val = null;
      try {
        // The child is reified as a list of SyntaxDcl, that is the list constructor applied to
        // SyntaxDcl; errors are wrapped with child name val, count 1 and index 0.
        c_val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), childASTs[0]);
      } catch(SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem", "val", 1, 0, s);
      }
      

      
      return new PsyntaxAstInterfaceItem(c_val);
    }

    @Override
    public PsyntaxAstInterfaceItem constructDirect(Object[] children, Object[] annos) {
      // Only children[0] is read, and annos is never read; children must hold at least one entry.
      int counter = 0;
      Object c_val = children[counter];
      counter++;
      counter = 0;
      return new PsyntaxAstInterfaceItem(c_val);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem";
    }

    @Override
    public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
      return NInterfaceItem.nonterminalton;
    }
    
    // top::InterfaceItem ::= val::[SyntaxDcl] 
    @Override
    public String getTypeUnparse() {
      return "top::InterfaceItem ::= val::[SyntaxDcl] ";
    }
    
    @Override
    public int getChildCount() {
      return 1;
    }
    
    @Override
    public int getAnnoCount() {
      return 0;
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
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PsyntaxAstInterfaceItem> getProdleton() { return prodleton; }

  /** Constructor for normal use. */
  public PsyntaxAstInterfaceItem(final NOriginInfo origin, final Object c_val) {
    // The origin parameter is not passed to the superclass; only the child is stored.
    super();
    this.child_val = c_val;
  }

  /** Constructor for rewriting only. */
  public PsyntaxAstInterfaceItem(final Object c_val) {
    this(null, c_val);
  }

  @SuppressWarnings("unchecked")
  public final ConsCell getChild_val() {
    // Forces the stored value and caches the resulting list; anything that is not a ConsCell fails
    // the cast.
    final ConsCell result = (ConsCell)Util.demand(this.child_val);
    this.child_val = result;
    return result;
  }


  @Override
  public Object getChild(final int index) {
    switch(index) {
      // Index 0 is the only child; any other index yields null.
      case 0: return getChild_val();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the raw field, which may still be an unevaluated thunk.
      case 0: return this.child_val;
      default: return null;
    }
  }

  public final int getNumberOfChildren() { return 1; }

  @Override
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  @Override
  public boolean hasForward() {
    // False here, so callers should not ask for a forward; evalForward below always throws.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if something asks for a forward despite hasForward returning false.
    throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces the child and checks that its runtime type unifies with a list of SyntaxDcl,
      // rewrapping any failure with the child name.
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), Reflection.getType(getChild_val()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem'", s);
    }
    

    return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");

  }
  public static final NodeFactory<silver.compiler.driver.util.NInterfaceItem> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.driver.util.NInterfaceItem> {
    public Factory() { }

    @Override
    public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsyntaxAstInterfaceItem(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Function type with one positional child and no named annotations, taking a list of
      // SyntaxDcl and returning InterfaceItem.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))),new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:syntaxAstInterfaceItem";
    }
  }

  static void initProductionAttributeDefinitions() {
    // The null check lets whichever initialiser runs first create the collection object; later
    // pieces are added to that same object instead of replacing it.
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null)
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] =
          new CAsyntaxAst(Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
    ((CollectionAttribute)synthesizedAttributes[
        Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem])
    .addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {

        final OriginContext originCtx = context.originCtx;
    // The piece is the child list taken without decoration, so this item's syntax declarations are
    // what it contributes to syntaxAst.
    return context.childAsIs(0);
      }
    });

    // Same create-if-absent step for hasSyntaxAst, keeping one shared collection object per
    // attribute index.
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null)
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] =
          new CAhasSyntaxAst(Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
    ((CollectionAttribute)synthesizedAttributes[
        Init.silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem])
    .addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {

        final OriginContext originCtx = context.originCtx;
    // The contributed piece is the constant true; how pieces are combined is decided by the
    // CAhasSyntaxAst collection object.
    return true;
      }
    });

  }
}
