/*
 * Represents a value declaration made from a name string and a type, with source grammar and
 * source location annotations handed to the parent constructor. Children are stored as possibly
 * unevaluated objects, and each is forced and cached on its first typed access. The static
 * attribute tables are filled by initProductionAttributeDefinitions. They give the declaration's
 * full name, a monomorphic type scheme, and a copy whose type is renamed under an inherited
 * substitution. Prodleton rebuilds instances from reflected ASTs after checking the result type,
 * child count and annotation names. constructDirect and Factory build instances from plain arrays
 * in fn, ty, sourceGrammar, sourceLocation order.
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
import silver.compiler.definition.type.PperformRenaming;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PlocalDcl extends NValueDclInfo {

  /**
   * Child positions shared by getChild, getChildLazy, the attribute definitions and
   * childInheritedAttributes, so fn is slot 0 and ty is slot 1 everywhere.
   */
  public static final int i_fn = 0;
  public static final int i_ty = 1;


  /**
   * Holds either the finished value or an unevaluated thunk. The getter forces it with Util.demand
   * and writes the result back, so later calls skip evaluation.
   */
  private Object child_fn;
  public final StringCatter getChild_fn() {
    StringCatter undec = (StringCatter) (Util.demand(child_fn));
    child_fn = undec;
    return undec;
  }


  private Object child_ty;
  public final NType getChild_ty() {
    // The cast throws ClassCastException if the forced value is not an NType. It happens before
    // the write-back, so a bad value stays unforced in the field.
    NType undec = (NType) (Util.demand(child_ty));
    child_ty = undec;
    return undec;
  }



  /**
   * The origin parameter is not stored by this constructor. Only the two children are kept here,
   * and the two annotations go to NValueDclInfo.
   */
  public PlocalDcl(final NOriginInfo origin, Object c_fn, Object c_ty, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_compiler_definition_env_sourceLocation) {
    super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);


    this.child_fn = c_fn;
    this.child_ty = c_ty;
  }

  public PlocalDcl(Object c_fn, Object c_ty,
     Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_ty,
     a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation
);
  }

  @Override
  public Object getChild(int index) {
    // Forces the child before returning it. Any index other than 0 or 1 yields null instead of
    // throwing.
    switch (index) {
    

    case i_fn: return getChild_fn();
    
    case i_ty: return getChild_ty();
    
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(int index) {
    // Returns the stored object without forcing it. The result may still be a thunk if the typed
    // getter was never called.
    switch (index) {
    

    case i_fn: return child_fn;
    
    case i_ty: return child_ty;
    
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(int i) {
    // Reads a shared static table, so every PlocalDcl instance sees the same attribute
    // definitions. An index past the table throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public boolean hasForward() {
    // Because this reports false, evalForward is not expected to be reached; if it is, it throws
    // an internal error.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:localDcl erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int i) {
    return forwardInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(int i) {
    return localAttributes[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:env:localDcl";
  }

  /**
   * Forces both children and unifies their runtime types with String and Type. A failed
   * unification becomes an internal error, wrapped in a TraceException that names the child.
   * Otherwise the production's ValueDclInfo type is returned.
   */
  @Override
  public final TypeRep getType() {
    // Type computation
    try { // String
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:localDcl'", se);
    }
    try { // type
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:localDcl'", se);
    }
    return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }

  /**
   * The array sizes come from counts in Init. Each entry stays null until something assigns it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_localDcl;
  public static final String[] occurs_local = new String[PlocalDcl.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NValueDclInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NValueDclInfo.num_syn_attrs];
  /**
   * Has one slot per child. The fn slot stays null, matching its null entry in childTypes, while
   * ty gets an array sized for NType's inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[PlocalDcl.i_ty] = new Lazy[NType.num_inh_attrs]; // Only initialize if we need to!
  }
  public static final Lazy[] localAttributes = new Lazy[PlocalDcl.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PlocalDcl.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PlocalDcl.num_local_attrs];
  /**
   * Fills only the fullName, typeScheme and substitutedDclInfo slots. Until this runs,
   * getSynthesized returns null for those indices.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
    // The full name is the fn child itself, returned as-is without decoration.
    return context.childAsIs(PlocalDcl.i_fn);
  
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
    // The scheme is the ty child, undecorated and wrapped by monoType.
    return new PmonoType(Thunk.transformUndecorate(context.childDecoratedLazy(PlocalDcl.i_ty)));
  
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_substitutedDclInfo__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        
    // Builds a fresh declaration instead of changing this one. fn is shared as-is, and the other
    // three arguments are thunks, so renaming and annotation lookup run only when the new node's
    // getters demand them.
    return new PlocalDcl(
    	context.childAsIsLazy(PlocalDcl.i_fn),
    	new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Applies performRenaming to the undecorated ty, using the givenSubstitution value
          // inherited by this node.
          return PperformRenaming.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(PlocalDcl.i_ty)), context.contextInheritedLazy(Init.silver_compiler_definition_env_givenSubstitution__ON__silver_compiler_definition_env_ValueDclInfo));
        }
      }),
    	new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Reads sourceGrammar from the node that new produces from this context, so the copy
          // carries the same annotation values; sourceLocation below is read the same way.
          return ((AsourceGrammar)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_definition_env_sourceGrammar();
        }
      }),
    	new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return ((AsourceLocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_definition_env_sourceLocation();
        }
      })
    );
  
      }
    };
    
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PlocalDcl> {
    @Override
    public PlocalDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The fixed annotation indices 0 and 1 below rely on the names check further down, which
      // pins the annotation order.
      assert (annotationNames.length == annotationASTs.length);
      // Indices of annotations in the annotationASTs/annotationNames arrays.
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      // Type computation
      { 
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
        // The result type is unified with ValueDclInfo before any child is reified, so a mismatch
        // fails without touching the children.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:localDcl AST.");  
        }
      }
      // Length of children and names must match
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:env:localDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares in order, so annotations given as sourceLocation then sourceGrammar
      // are rejected even though both are present.
      final String[] expectedAnnotationNames = new String[] {
        "silver:compiler:definition:env:sourceGrammar",
        "silver:compiler:definition:env:sourceLocation"
      };
      // Length of annotations and names must match
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:localDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
    
      // reify the various children and annotations.
      Object c_fn = null;
      Object c_ty = null;
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      Object a_silver_compiler_definition_env_sourceLocation = null;
    
      // Each child and annotation is reified against its declared type. A failure is wrapped with
      // the production name and the child or annotation name; for children, the count 2 and the
      // index are added too, so the trace points at the bad subtree.
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:localDcl", "fn", 2, 0, e);
      }
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:localDcl", "ty", 2, 1, e);
      }
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:localDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:localDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
    
      return new PlocalDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
  
    @Override
    public PlocalDcl constructDirect(final Object[] children, final Object[] annos) {
      // Both offsets are zero, so children and annos are read from index 0. Arrays with fewer than
      // two entries throw ArrayIndexOutOfBoundsException.
      final int inoutChildren = 0;
      final int inoutAnnos = 0;
    
      // Unwrap the children
      // Declare and initialize
      int counter = inoutChildren;
      final Object c_fn = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;
      // Unwrapping complete
    
      counter = inoutChildren;
    
      // Unwrap the annotations
      counter = inoutAnnos;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      // Unwrapping complete
    
      return new PlocalDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
  
    @Override
    public String getName() {
      return "silver:compiler:definition:env:localDcl";
    }
    @Override
    public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::ValueDclInfo ::= fn::String ty::Type ";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 2;
    }
    @Override
    public String[] getOccursInh() {
      return PlocalDcl.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PlocalDcl.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PlocalDcl.childInheritedAttributes;
    }
  };

  /**
   * fn's entry is null while ty names its nonterminal. This matches which slots of
   * childInheritedAttributes get allocated.
   */
  public static final String[] childTypes = new String[] {
    /* fn       */ null,
    /* ty       */ "silver:compiler:definition:type:Type"
  };

  public static final RTTIManager.Prodleton<PlocalDcl> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PlocalDcl> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends NodeFactory<NValueDclInfo> {
    @Override
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] c, final Object[] anno) {
      // Children are read as c[0] fn and c[1] ty, annotations as anno[0] sourceGrammar and anno[1]
      // sourceLocation. originCtx is not passed on.
      return new PlocalDcl(c[0], c[1], anno[0], anno[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is curried: String, Type, then the annotations String and Location in the order
      // named in FunctionTypeRep, producing ValueDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:env:localDcl";
    }
  }

  public static final NodeFactory<NValueDclInfo> factory = new Factory();
}
