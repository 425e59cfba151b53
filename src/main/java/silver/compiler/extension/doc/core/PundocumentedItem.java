/*
 * Represents a comment item for a declaration that has no documentation, built from its name, its
 * unparsed text, a grammar name and a source Location. Each child is stored lazily and forced once
 * by its getter, which caches the value back in its field. The equations registered by
 * initProductionAttributeDefinitions build the body by appending an undocumented marker to a stub
 * made from all four children. They also report the Location as loc, set doEmit and stub to true,
 * leave docNames empty and put forName in undocNames. The Prodleton rebuilds a node from ASTs by
 * reifying the four children in order after checking the type, the arity and the annotations.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PundocumentedItem extends silver.compiler.extension.doc.core.NCommentItem {
/**
 * Child indices in constructor order; the equations below use 0, 1 and 2 for the String children
 * and 3 for location when they read children from the decorated context.
 */
public static final int i_forName = 0;
public static final int i_docUnparse = 1;
public static final int i_grammarName = 2;
public static final int i_location = 3;
/**
 * Only child 3 carries a type name, silver:core:Location; the three String children have null
 * entries.
 */
public static final String[] childTypes = new String[]{null, null, null, "silver:core:Location"};
public static final int num_local_attrs = silver.compiler.extension.doc.core.Init.count_local__ON__silver_compiler_extension_doc_core_undocumentedItem;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.extension.doc.core.NCommentItem.num_inh_attrs];
@SuppressWarnings("unchecked")
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.extension.doc.core.NCommentItem.num_syn_attrs];
/**
 * One inherited-attribute slot per child; only the location slot is allocated, in the static block
 * below.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field holds the unevaluated value until its getter forces it and stores the result in
 * place.
 */
private Object child_forName;
private Object child_docUnparse;
private Object child_grammarName;
private Object child_location;
static {
// Allocates inherited-attribute slots only for the location child, sized by
// NLocation.num_inh_attrs; the slots of the String children stay null.
childInheritedAttributes[i_location] = new common.Lazy[NLocation.num_inh_attrs];
}
public PundocumentedItem(final NOriginInfo origin, Object c_forName, Object c_docUnparse, Object c_grammarName, Object c_location) {
child_forName = c_forName;
child_docUnparse = c_docUnparse;
child_grammarName = c_grammarName;
child_location = c_location;
}
public PundocumentedItem(Object c_forName, Object c_docUnparse, Object c_grammarName, Object c_location) {
this(null, c_forName, c_docUnparse, c_grammarName, c_location);
}

public static final class Factory extends common.NodeFactory<silver.compiler.extension.doc.core.NCommentItem> {
  public Factory() {}
  @Override
  public final silver.compiler.extension.doc.core.NCommentItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Children map positionally: 0 forName, 1 docUnparse, 2 grammarName, 3 location; originCtx and
    // annotations are not passed on.
    return new PundocumentedItem(children[0], children[1], children[2], children[3]);
  }
  @Override
  public final AppTypeRep getType() {
    // Curried type String -> String -> String -> Location -> CommentItem, built by applying the
    // four-argument function type to each parameter type in turn and then to the result type.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"));
  }
  @Override
  public final String toString() {
    return "silver:compiler:extension:doc:core:undocumentedItem";
  }
}
public static final NodeFactory<silver.compiler.extension.doc.core.NCommentItem> factory = new Factory();

public final StringCatter getChild_forName() {
  // Forces and caches the name, so repeated calls evaluate it only once; the other getters follow
  // the same pattern.
  final StringCatter tmp = (StringCatter) Util.demand(child_forName);
  child_forName = tmp;
  return tmp;
}

public final StringCatter getChild_docUnparse() {
  final StringCatter tmp = (StringCatter) Util.demand(child_docUnparse);
  child_docUnparse = tmp;
  return tmp;
}

public final StringCatter getChild_grammarName() {
  final StringCatter tmp = (StringCatter) Util.demand(child_grammarName);
  child_grammarName = tmp;
  return tmp;
}

public final NLocation getChild_location() {
  // The cast throws ClassCastException if the forced value is not an NLocation.
  final NLocation tmp = (NLocation) Util.demand(child_location);
  child_location = tmp;
  return tmp;
}

public Object getChild(final int i) {
  switch (i) {
  case 0: return getChild_forName();
  case 1: return getChild_docUnparse();
  case 2: return getChild_grammarName();
  case 3: return getChild_location();
  default:
    // Indices outside 0..3 return null.
    return null;
  }
}

public Object getChildLazy(final int i) {
  switch (i) {
  // May return an unevaluated value or a forced one, depending on whether the matching getter has
  // already run.
  case 0: return child_forName;
  case 1: return child_docUnparse;
  case 2: return child_grammarName;
  case 3: return child_location;
  default:
    return null;
  }
}

public final int getNumberOfChildren() {
  return 4;
}

@Override
public common.Lazy getSynthesized(final int i) {
  return synthesizedAttributes[i];
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}

@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:extension:doc:core:undocumentedItem erroneously claimed to forward");
}

@Override
public common.Lazy getForwardInheritedAttributes(final int i) {
  return forwardInheritedAttributes[i];
}

@Override
public common.Lazy getLocal(final int i) {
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
public String getName() {
  return "silver:compiler:extension:doc:core:undocumentedItem";
}

public RTTIManager.Prodleton<PundocumentedItem> getProdleton() {
  return prodleton;
}

public final TypeRep getType() {
  try {
// Each child is forced and its runtime type is unified with its declared type, in order; the first
// failure is wrapped with that child's name and the later checks are skipped.
if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_forName()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch(SilverException e) {
    throw new TraceException("While constructing type of child 'forName' of production 'silver:compiler:extension:doc:core:undocumentedItem'", e);
  }
  try {
if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_docUnparse()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch(SilverException e) {
    throw new TraceException("While constructing type of child 'docUnparse' of production 'silver:compiler:extension:doc:core:undocumentedItem'", e);
  }
  try {
if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_grammarName()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch(SilverException e) {
    throw new TraceException("While constructing type of child 'grammarName' of production 'silver:compiler:extension:doc:core:undocumentedItem'", e);
  }
  try {
if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(getChild_location()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch(SilverException e) {
    throw new TraceException("While constructing type of child 'location' of production 'silver:compiler:extension:doc:core:undocumentedItem'", e);
  }
  return new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
}

/**
 * Fills six synthesized-attribute slots in the shared table; this has to happen before any node of
 * this production is asked for those attributes.
 */
static void initProductionAttributeDefinitions() {
  { synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // body is the String semigroup append of a stub and a fixed suffix marking the item as
          // undocumented; the stub sits in a Thunk, so it is only computed when append demands it.
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval(){
              // PmakeStub gets the first three children as they are, without decorating them, and
              // the location child through transformUndecorate of its decorated thunk, so all four
              // stay lazy.
              return PmakeStub.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(2), Thunk.transformUndecorate(context.childDecoratedLazy(3)));
            }}), new StringCatter("\n\n (Undocumented.)")}, null);
        }
      }; }
  { synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // loc is the location child, fetched in decorated form and returned undecorated.
          return (NLocation) context.childDecorated(3).undecorate();
        }
      }; }
  { synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // doEmit is a constant true for this production.
          return true;
        }
      }; }
  { synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // stub is a constant true as well.
          return true;
        }
      }; }
  { synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // docNames is always the empty list for this production.
          return ConsCell.nil;
        }
      }; }
  { synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // undocNames is a one-element list holding the lazy forName child; e.g. a forName of foo
          // gives [foo].
          return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), ConsCell.nil);
        }
      }; }
}

public static final class Prodleton extends RTTIManager.Prodleton<PundocumentedItem> {
  public Prodleton() {}
  @Override
  public PundocumentedItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
    // Rejects the AST when the requested result type cannot unify with CommentItem.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:undocumentedItem AST.");
    }
    // Exactly four child ASTs are required; three or five fail here before any child is reified.
    if (childASTs.length != 4) {
      throw new SilverError("Production silver:compiler:extension:doc:core:undocumentedItem expected 4 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] {  };
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:extension:doc:core:undocumentedItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    java.lang.Object reified_0;
    try {
      // Children are reified in order 0..3 against their declared types; a failure stops the
      // remaining children and reports the child's name, the count 4 and its index.
      reified_0 = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "forName", 4, 0, e);
    }
    java.lang.Object reified_1;
    try {
      reified_1 = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "docUnparse", 4, 1, e);
    }
    java.lang.Object reified_2;
    try {
      reified_2 = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "grammarName", 4, 2, e);
    }
    java.lang.Object reified_3;
    try {
      reified_3 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[3]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "location", 4, 3, e);
    }
    return new PundocumentedItem(reified_0, reified_1, reified_2, reified_3);
  }
  @Override
  public final PundocumentedItem constructDirect(final Object[] children, final Object[] annos) {
    // Reads the children positionally in constructor order; annos are ignored because the
    // production declares none.
    int counter = 0;
    final Object c_forName = children[counter];
    ++counter;
    final Object c_docUnparse = children[counter];
    ++counter;
    final Object c_grammarName = children[counter];
    ++counter;
    final Object c_location = children[counter];
    ++counter;
    counter = 0;
    return new PundocumentedItem(c_forName, c_docUnparse, c_grammarName, c_location);
  }
  @Override
  public final int getChildCount() {
    return 4;
  }
  @Override
  public final int getAnnoCount() {
    return 0;
  }
  @Override
  public final String getName() {
    return "silver:compiler:extension:doc:core:undocumentedItem";
  }
  @Override
  public final String getTypeUnparse() {
    return "top::CommentItem ::= forName::String docUnparse::String grammarName::String location::Location ";
  }
  @Override
  public final RTTIManager.Nonterminalton<NCommentItem> getNonterminalton() {
    return NCommentItem.nonterminalton;
  }
  @Override
  public final common.Lazy[][] getChildInheritedAttributes() {
    return PundocumentedItem.childInheritedAttributes;
  }
  @Override
  public final String[] getOccursInh() {
    return PundocumentedItem.occurs_inh;
  }
  @Override
  public final String[] getChildTypes() {
    return PundocumentedItem.childTypes;
  }
}
public static final RTTIManager.Prodleton<PundocumentedItem> prodleton = new Prodleton();
}
