/*
 * Builds an IO<Boolean> node that deletes a list of files given as one lazily held [String] child,
 * stored as a ConsCell once demanded. Its structure mirrors the single-file production. The res
 * local passes the unforced list and the inherited stateIn token to PdeleteFilesT.invoke, and
 * stateOut and stateVal both read that decorated local's io and iovalue attributes. The static
 * tables are shared by all instances and filled by initProductionAttributeDefinitions. Prodleton
 * reifies the node from an AST whose child must be a list of strings, and Factory builds it from
 * positional arguments.
 */
package silver.core;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PdeleteFiles extends NIO {
  /**
   * Position of the sole child, the file list.
   */
  public static final int i_files = 0;
  public static final String[] childTypes = {null};
  /**
   * Init provides both this count and the indices that select slots, including the res local used
   * below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteFiles;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized from NIO's attribute counts so that global NIO attribute indices address these arrays;
   * slots left unassigned read as null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
  /**
   * A single row for the single child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds a thunk at first; getChild_files replaces it with the demanded ConsCell.
   */
  private Object files;

  
  /**
   * origin is not stored; the one-argument constructor passes null for it.
   */
  public PdeleteFiles(final NOriginInfo origin, final Object files) {
    
    this.files = files;

  }
  public PdeleteFiles(final Object files) {
    this(null, files);

  }

  /**
   * Forces the list and caches it in files, so a second call returns the same ConsCell without
   * demanding again; a non-ConsCell value throws ClassCastException.
   */
  public final ConsCell getChild_files() {
    final ConsCell result = (ConsCell) Util.demand(this.files);
    this.files = result;
    return result;
  }
  @SuppressWarnings("unused")
  @Override
  public Object getChild(final int i) {
    // Only index 0 exists; other indices yield null.
    switch(i) {
    case 0: return getChild_files();
    default: return null;
    }
  }

  @SuppressWarnings("unused")
  @Override
  public Object getChildLazy(final int i) {
    // Gives back whatever files currently holds, forced or not, without triggering evaluation.
    switch(i) {
    case 0: return this.files;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Shared static lookup: every instance answers from the same table, and per-node state comes
    // from the DecoratedNode given to eval.
    return PdeleteFiles.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return PdeleteFiles.localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return PdeleteFiles.childInheritedAttributes[i];
  }

  @Override
  public boolean hasForward() {
    // Reporting no forward makes evalForward unreachable through normal dispatch; calling it
    // anyway throws.
    return false;
  }

  @SuppressWarnings("unused")
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PdeleteFiles.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int i) {
    return PdeleteFiles.localAttributes[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PdeleteFiles.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int lcl) {
    return PdeleteFiles.occurs_local[lcl];
  }

  @Override
  public String getName() {
    return "silver:core:deleteFiles";
  }

  @Override
  public final TypeRep getType() {
    // Forces the list to check that its type unifies with [String]; unification failure and any
    // SilverException are reported as a TraceException that names child files.
    try {
      final TypeRep chType;
      chType = new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"));
      if (!TypeRep.unify(chType, Reflection.getType(this.getChild_files()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'files' of production 'silver:core:deleteFiles'", s);
    }
    // The returned type is IO<Boolean> whatever the list holds.
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
  }

  /**
   * Until this runs, getLocal and getSynthesized return null for these slots, so it has to precede
   * decoration of any instance.
   */
  static void initProductionAttributeDefinitions() {
    // The list and the incoming IO token go in as thunks, and PdeleteFilesT.invoke is what forces
    // them; the origin context is built from the undecorated node.
    PdeleteFiles.localAttributes[Init.silver_core_IO_sv_206_2_res__ON__silver_core_deleteFiles] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PdeleteFilesT.invoke(new OriginContext(context.undecorate(), null),
          (Object)(context.childAsIsLazy(0)), (Object)(context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO)));
      }
    };
    // The outgoing token is the io attribute of the decorated res local.
    PdeleteFiles.synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_core_IO_sv_206_2_res__ON__silver_core_deleteFiles)
          .synthesized(Init.silver_core_io__ON__silver_core_IOVal);
      }
    };
    // The Boolean result is that same local's iovalue, so stateOut and stateVal come from one res.
    PdeleteFiles.synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_core_IO_sv_206_2_res__ON__silver_core_deleteFiles)
          .synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
      }
    };
  }

  /**
   * Shared singleton used by reflective reification and inspection.
   */
  public static final RTTIManager.Prodleton<PdeleteFiles> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PdeleteFiles> {
    @Override
    public PdeleteFiles reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      {
        final TypeRep givenType;
        givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteFiles AST.");
        }
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:core:deleteFiles expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // An empty expected-names array means that any annotation present causes an error.
      final String[] ___expectedAnnotations = new String[0];
      if (!Arrays.equals(annotationNames, ___expectedAnnotations)) {
        throw new SilverError("Production silver:core:deleteFiles expected " + Util.namesToString(___expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }


      Object $reflect_files = null;
      try {
        // The child is reified at type [String]; an error is wrapped with production name, child
        // name files, count 1 and index 0.
        $reflect_files = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:core:deleteFiles", "files", 1, 0, e);
      }

      return new PdeleteFiles($reflect_files);
    }

    @Override
    public PdeleteFiles constructDirect(final Object[] childNodes, final Object[] childAnnos) {
      int counter = 0;
      final Object $direct_files = childNodes[(counter)];
      counter = counter + 1;

      counter = 0;
      return new PdeleteFiles($direct_files);
    }

    @Override
    public String getName() {
      return "silver:core:deleteFiles";
    }
    @Override
    public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // The unparsed signature names the child files, matching i_files.
      return "top::IO<Boolean> ::= files::[String] ";
    }
    @Override
    public int getChildCount() { return 1; }
    @Override
    public int getAnnoCount() { return 0; }
    @Override
    public String[] getOccursInh() {
      // Not declared in this class, so it refers to a static field of a supertype.
      return PdeleteFiles.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PdeleteFiles.childInheritedAttributes;
    }
  
  }
  @Override
  public RTTIManager.Prodleton<PdeleteFiles> getProdleton() { return prodleton; }

  /**
  * Factory for creating instances of this production.
  */
  public static final NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends NodeFactory<NIO> {
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is stored unforced, while originCtx and annotations are dropped.
      return new PdeleteFiles(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A curried function from [String] to IO<Boolean>, consistent with getType and reify.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
    }
    @Override
    public final String toString() {
      return "silver:core:deleteFiles";
    }
  }

}
