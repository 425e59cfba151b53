/*
 * Builds an IO<Boolean> node that deletes the file named by its single String child, which is kept
 * lazy until demanded. Its attribute equations live in static Lazy tables that
 * initProductionAttributeDefinitions fills and that every instance shares. The local res calls
 * PdeleteFileT.invoke with the path thunk and the inherited stateIn token. Both synthesized
 * outputs, stateOut and stateVal, are read off that decorated local, so the deletion runs only
 * when one of them is demanded. The nested Prodleton rebuilds the node from a reflected AST, and
 * Factory builds it from a positional argument array.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PdeleteFile extends NIO {
  /**
   * Index of the only child, which the production signature calls s while the field stores it as
   * path.
   */
  public static final int i_s = 0;
  public static final String[] childTypes = {null};
  /**
   * Init supplies this count, and the Init constants such as the res index address occurs_local,
   * localAttributes and localInheritedAttributes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteFile;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by NIO's inherited and synthesized attribute counts so that Init's NIO-wide attribute
   * indices can address these arrays directly; any slot not assigned stays null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
  /**
   * One row per child, matching the single child; rows that are never assigned make
   * getChildInheritedAttributes return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Typed Object because it holds either an unevaluated thunk or, after getChild_s has run, the
   * demanded StringCatter.
   */
  private Object path;

  
  /**
   * The origin argument is accepted but not kept, so both constructors yield a node that differs
   * only in path.
   */
  public PdeleteFile(final NOriginInfo origin, final Object path) {
    
    this.path = path;

  }
  public PdeleteFile(final Object path) {
    this(null, path);

  }

  /**
   * Demands the child and writes the result back into path, so later calls and getChildLazy see
   * the evaluated value instead of forcing the thunk again; a non-StringCatter value fails with
   * ClassCastException.
   */
  public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter) Util.demand(this.path);
    this.path = result;
    return result;
  }
  @SuppressWarnings("unused")
  @Override
  public Object getChild(final int i) {
    // Index 0 is the only valid child; any other index returns null rather than throwing.
    switch(i) {
    case 0: return getChild_s();
    default: return null;
    }
  }

  @SuppressWarnings("unused")
  @Override
  public Object getChildLazy(final int i) {
    // Returns path as stored, without forcing it: a thunk before the first getChild_s and the
    // StringCatter after it.
    switch(i) {
    case 0: return this.path;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared static table, so all instances use the same equations and only the
    // DecoratedNode passed to eval tells them apart.
    return PdeleteFile.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return PdeleteFile.localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return PdeleteFile.childInheritedAttributes[i];
  }

  @Override
  public boolean hasForward() {
    // Reporting no forward keeps callers away from evalForward, which would otherwise throw.
    return false;
  }

  @SuppressWarnings("unused")
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PdeleteFile.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int i) {
    return PdeleteFile.localAttributes[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PdeleteFile.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int lcl) {
    return PdeleteFile.occurs_local[lcl];
  }

  @Override
  public String getName() {
    return "silver:core:deleteFile";
  }

  @Override
  public final TypeRep getType() {
    // Demanding the child here forces the path; a unification failure, or any SilverException
    // raised while demanding, is rethrown as a TraceException that names child s.
    try {
      final TypeRep chType;
      chType = new BaseTypeRep("String");
      if (!TypeRep.unify(chType, Reflection.getType(this.getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 's' of production 'silver:core:deleteFile'", s);
    }
    // The result type is fixed as IO<Boolean> and does not depend on the child.
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
  }

  /**
   * Must run before any instance is decorated, because until then the local and synthesized slots
   * read as null.
   */
  static void initProductionAttributeDefinitions() {
    // childAsIsLazy and contextInheritedLazy pass thunks, so neither the path nor the incoming IO
    // token is forced at this point; PdeleteFileT.invoke forces both.
    PdeleteFile.localAttributes[Init.silver_core_IO_sv_198_2_res__ON__silver_core_deleteFile] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PdeleteFileT.invoke(new OriginContext(context.undecorate(), null),
          (Object)(context.childAsIsLazy(0)), (Object)(context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO)));
      }
    };
    // stateOut is the io attribute of the decorated res local, which is the token after the
    // deletion.
    PdeleteFile.synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_core_IO_sv_198_2_res__ON__silver_core_deleteFile)
          .synthesized(Init.silver_core_io__ON__silver_core_IOVal);
      }
    };
    // stateVal takes the Boolean iovalue from the same res local that stateOut reads.
    PdeleteFile.synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_core_IO_sv_198_2_res__ON__silver_core_deleteFile)
          .synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
      }
    };
  }

  /**
   * Single shared instance that reflection uses to reify or inspect this production.
   */
  public static final RTTIManager.Prodleton<PdeleteFile> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PdeleteFile> {
    @Override
    public PdeleteFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      {
        final TypeRep givenType;
        givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteFile AST.");
        }
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:core:deleteFile expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // The expected list is empty, so any annotation name at all makes Arrays.equals false and
      // raises an error.
      final String[] ___expectedAnnotations = new String[0];
      if (!Arrays.equals(annotationNames, ___expectedAnnotations)) {
        throw new SilverError("Production silver:core:deleteFile expected " + Util.namesToString(___expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }


      Object $reflect_path = null;
      try {
        // The child is reified at type String, and a failure is wrapped with the production name,
        // child name s, child count 1 and index 0.
        $reflect_path = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:core:deleteFile", "s", 1, 0, e);
      }

      return new PdeleteFile($reflect_path);
    }

    @Override
    public PdeleteFile constructDirect(final Object[] childNodes, final Object[] childAnnos) {
      int counter = 0;
      final Object $direct_path = childNodes[(counter)];
      counter = counter + 1;

      counter = 0;
      return new PdeleteFile($direct_path);
    }

    @Override
    public String getName() {
      return "silver:core:deleteFile";
    }
    @Override
    public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // The unparsed signature names the child s, matching i_s.
      return "top::IO<Boolean> ::= s::String ";
    }
    @Override
    public int getChildCount() { return 1; }
    @Override
    public int getAnnoCount() { return 0; }
    @Override
    public String[] getOccursInh() {
      // The class declares no occurs_inh, so this resolves to a static field inherited from a
      // supertype.
      return PdeleteFile.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PdeleteFile.childInheritedAttributes;
    }
  
  }
  @Override
  public RTTIManager.Prodleton<PdeleteFile> getProdleton() { return prodleton; }

  /**
  * Factory for creating instances of this production.
  */
  public static final NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends NodeFactory<NIO> {
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations and stores children[0] unforced.
      return new PdeleteFile(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes a curried function from String to IO<Boolean>, the same result type that getType
      // and reify use.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
    }
    @Override
    public final String toString() {
      return "silver:core:deleteFile";
    }
  }

}
