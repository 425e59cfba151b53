/*
 * Represents a documentation-comment block built from one `Hide_t` token plus a
 * `silver:core:location` annotation. It defines no attributes itself: `hasForward` is true, and
 * `evalForward` rewrites the block into a `PconfigBlockImplicitTrue` built from fresh tokens, so
 * all behaviour comes from that config block. `Prodleton` rebuilds instances at runtime, either
 * from an AST via `reify` (checking result type, child count and annotation names first) or from
 * raw arrays via `constructDirect`. `Factory` gives the production as a function value taking the
 * token and a named `location`.
 */
package silver.compiler.extension.doc.core.doclang;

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

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class PhideBlock extends NDclCommentBlock  {
public static final int i__G_0 = 0;
public static final String[] childTypes = new String[] {null};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_hideBlock;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized by `num_inh_attrs` from `NDclCommentBlock`; these are the inherited attributes supplied to
 * the forward tree.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_hide;
/**
 * The location annotation goes to the superclass; the child is kept lazy until `getChild__G_0`
 * forces it.
 */
public PhideBlock(final NOriginInfo origin, final Object a0, final Object anno_silver_core_location) {
  super(anno_silver_core_location);
  this.child_hide = a0;
}
/**
 * Delegates with a null origin.
 */
public PhideBlock(final Object a0, final Object anno_silver_core_location) {
  this(null, a0, anno_silver_core_location);
}
@SuppressWarnings("unchecked")
public final THide_t getChild__G_0() {
  // Forces the token once and caches it in the field.
  THide_t tmp = (THide_t) Util.demand(this.child_hide);
  this.child_hide = tmp;
  return tmp;
}
@Override
public final Object getChild(final int i) {
  switch(i) {
  case 0: return getChild__G_0();
  default: return null;
  }
}
@Override
public final Object getChildLazy(final int i) {
  switch(i) {
  case 0: return this.child_hide;
  default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 1;
}
@Override
public final Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}
@Override
public final Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}
@Override
public final Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}
@Override
public final boolean hasForward() {
    return true;
}

@Override
public final Node evalForward(final DecoratedNode context) {
    return new PconfigBlockImplicitTrue(
            (new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              // Token locations come from `PbogusLoc`, with the undecorated node recorded as
              // origin.
              return new TConfig_t(new StringCatter("@config"), PbogusLoc.invoke(new OriginContext((context.undecorate()), null)));

            }})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new TWhitespace_t(new StringCatter(""), PbogusLoc.invoke(new OriginContext((context.undecorate()), null)));

            }})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new TId_t(new StringCatter("hide"), PbogusLoc.invoke(new OriginContext((context.undecorate()), null)));

            }})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new TWhitespace_t(new StringCatter(""), PbogusLoc.invoke(new OriginContext((context.undecorate()), null)));

            }})), (new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              // The forwarded block takes its location from the `location` annotation of `Pnew`'s
              // undecorated copy of this node.
              return (Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext((context.undecorate()), null), (context)))).getAnno_silver_core_location();

            }}))
        );
}

@Override
public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
}
@Override
public final Lazy getLocal(final int i) {
  return localAttributes[i];
}
@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

@Override
public final String getName() {
  return "silver:compiler:extension:doc:core:doclang:hideBlock";
}

@Override
public final common.TypeRep getType() {
  try {
    // Forces the child to check that it unifies with `Hide_t`; a mismatch raises
    // `SilverInternalError`, rewrapped with the child and production names.
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Hide_t"), Reflection.getType((this.getChild__G_0())))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException ex) {
    throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:doc:core:doclang:hideBlock\'", ex);
  }
  return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
}

/**
 * Empty because the production has no attribute equations of its own; forwarding supplies them.
 */
static void initProductionAttributeDefinitions() {
}

public static final RTTIManager.Prodleton<PhideBlock> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PhideBlock> {
  @Override
  public final PhideBlock reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
    assert annoNames.length == annoASTs.length;
    // Index 0, because `location` is the only annotation accepted below.
    final int ia_silver_core_location = 0;

    {
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
      // Rejects an AST unless the requested result type unifies with `DclCommentBlock`.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:hideBlock AST.");
      }
    }
    // Exactly one child AST is required, so `childASTs[0]` below is in bounds.
    if (childASTs.length != 1) {
    throw new SilverError("Production silver:compiler:extension:doc:core:doclang:hideBlock expected 1 child(ren), but got " + childASTs.length + ".");
    }
    {
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Annotation names must match exactly and in order, so `annoASTs[0]` below is the location.
      if (!Arrays.equals(annoNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:hideBlock expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
            + Util.namesToString(annoNames, "none") + ".");
      }
    }
    final Object a0;
    final Object anno_silver_core_location;
    {
      Object v0 = null;
      try {
        v0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Hide_t"), childASTs[0]);
      } catch (final SilverException e) {
        // Wraps the failure with the production name, child name `_G_0`, child count 1 and index
        // 0.
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:hideBlock","_G_0", 1, 0, e);
      }
      a0 = v0;
      Object v1 = null;
      try {
        v1 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:hideBlock","silver:core:location", e);
      }
      anno_silver_core_location = v1;
    }
    return new PhideBlock(a0, anno_silver_core_location);
  }

  @Override
  public final PhideBlock constructDirect(final Object[] children, final Object[] annotations) {
    // `counter` restarts at 0 for annotations, so the child and the location are each read from
    // index 0 of their own array.
    int counter;
    final Object a0;
    counter = 0;
    a0 = children[counter];
    counter++;
    final Object anno_silver_core_location;
    counter = 0;
    anno_silver_core_location = annotations[counter];
    counter++;
    return new PhideBlock(a0, anno_silver_core_location);
  }

  public final String getName() {
    return "silver:compiler:extension:doc:core:doclang:hideBlock";
  }

  public final RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
    return NDclCommentBlock.nonterminalton;
  }

  public final String getTypeUnparse() {
    return "top::DclCommentBlock ::= Hide_t ";
  }

  public final int getChildCount() {
    return 1;
  }

  public final int getAnnoCount() {
    return 1;
  }

  public final String[] getOccursInh() {
    // `occurs_inh` comes from `NDclCommentBlock`, as no inherited-attribute list is declared here.
    return PhideBlock.occurs_inh;
  }

  public final String[] getChildTypes() {
    return PhideBlock.childTypes;
  }

  public final Lazy[][] getChildInheritedAttributes() {
    return PhideBlock.childInheritedAttributes;
  }

}

@Override
public final RTTIManager.Prodleton<PhideBlock> getProdleton() {
  return prodleton;
}

public static final common.NodeFactory<NDclCommentBlock> factory = new Factory();

public static final class Factory extends common.NodeFactory<NDclCommentBlock> {
  @Override
  public final NDclCommentBlock invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // `originCtx` is not used; `children[0]` is the token and `annotations[0]` the location.
    return new PhideBlock(children[0], annotations[0]);
  }

  @Override
  public final AppTypeRep getType() {
    // One positional `Hide_t` argument plus a named `location` of type `Location`, producing a
    // `DclCommentBlock`.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Hide_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:extension:doc:core:doclang:hideBlock";
  }
}

}
