/*
 * Turns a list of name components into a path string by recursive pattern matching. Each step
 * takes the head and looks at most two cells further along the list to choose a case. An empty
 * list gives "" and a lone component c gives "#c". Longer lists recurse on the tail after emitting
 * the head and "/". Every intermediate value is wrapped in a Thunk, so list cells are forced only
 * as the matches reach them, and the recursive call is itself deferred inside a thunk handed to
 * the String append.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.Perror;

public final class PnameToPathHelp extends FunctionNode {
public static final int i_s = 0;
private Object childS;
public static final Class<?> [] childTypes = {ConsCell.class};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_nameToPathHelp;
public static final String[] occurs_local = new String [num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final NodeFactory<? extends StringCatter> factory = new PnameToPathHelp.Factory();
public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
public PnameToPathHelp(final Object c_s) {
super();
this.childS = c_s;
}

@SuppressWarnings("unchecked")
public final ConsCell getChild_s() {
  this.childS = Util.demand(this.childS);
  return (ConsCell) this.childS;
}

@Override
public Object getChild(final int index) {
  switch (index) {
  case 0: return getChild_s();
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return this.childS;
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 1;
}

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
@Override
public Lazy[] getLocalInheritedAttributes(final int key){
return PnameToPathHelp.localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key){
return PnameToPathHelp.childInheritedAttributes[key];
}
@Override
public Lazy getLocal(final int key){
return PnameToPathHelp.localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
  return PnameToPathHelp.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
  return PnameToPathHelp.occurs_local[index];
}
@Override
public String getName() {
  return "silver:compiler:extension:doc:core:nameToPathHelp";
}

// Joins the name components with "/", except the last two, which are joined with "#".
public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
  // Each call, recursive ones included, decorates its own node holding the list, and the match
  // below reads the list back from that node's child.
  try {
  final DecoratedNode context = (DecoratedNode)(new PnameToPathHelp(c_s)).decorate(originCtx);
  return (StringCatter) (new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
// Forcing this thunk yields the list being matched; it becomes the scrutinee of the outermost
// pattern at the end of this method.
final Thunk<ConsCell> currMatch = new Thunk(new Thunk.Evaluable() {

@Override
public final ConsCell eval() {
return (ConsCell)context.childAsIs(PnameToPathHelp.i_s);
}
});

return new PatternLazy<ConsCell, StringCatter>() {

@Override
public final StringCatter eval(final DecoratedNode context, final ConsCell scrutineeIter){
ConsCell scrutinee = scrutineeIter;
// Non-empty list: first and rest are bound lazily, and rest is forced only when the inner match
// inspects it.
if (!scrutineeIter.nil()) {
final Thunk<StringCatter> first = new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
return (StringCatter)scrutinee.head();
}
});
final Thunk<ConsCell> rest = new Thunk(new Thunk.Evaluable() {

@Override
public final ConsCell eval() {
return scrutinee.tail();
}
});
return (StringCatter) (new Thunk(new Thunk.Evaluable() {

// For ["a", "b", "c"], the case built here yields "a" ++ "/" ++ "b#c" = "a/b#c". It is wrapped in
// the fail thunk and evaluated only after both short-list matches below have been tried and
// rejected.
@Override
public final StringCatter eval() {
// Used when more than two components remain: first ++ "/" ++ path of the rest
final Thunk<StringCatter> fail = new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
return (StringCatter) (new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
final Thunk<StringCatter> DUMMY___ = new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
return (StringCatter) Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core Paths.sv:12:9\n"));
}
});return (StringCatter) (new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
// xs is the same value as rest under the pattern's variable name, and it is the list handed to the
// recursive call.
final Thunk<ConsCell> xs = new Thunk(new Thunk.Evaluable() {

@Override
public final ConsCell eval() {
return (ConsCell) rest.eval();
}
});
return (StringCatter) (new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
final Thunk<StringCatter> x = new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
return (StringCatter) first.eval();
}
});
// Appends right-associatively as x ++ ("/" ++ path of xs), with both the inner append and the
// recursive call wrapped in thunks.
return (StringCatter) (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{x, new Thunk(new Thunk.Evaluable() {

@Override
public final Object eval() {
return (StringCatter) (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("/"), new Thunk(new Thunk.Evaluable() {

@Override
public final Object eval() {
return PnameToPathHelp.invoke(originCtx, xs);
}
})}, null);
}
})}, null);
}
}).eval()
);
}
}).eval()
);
}
}).eval()
);
}
});
// The second-level match on the tail separates the one-component case from the case of two or more
// components.
return (StringCatter) (new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
final Thunk<ConsCell> restMatch = new Thunk(new Thunk.Evaluable() {

@Override
public final ConsCell eval() {
return (ConsCell) rest.eval();
}
});
return new PatternLazy<ConsCell, StringCatter>() {

@Override
public final StringCatter eval(final DecoratedNode context, final ConsCell scrutineeIter){
ConsCell scrutinee = scrutineeIter;
// At least two components: binds the second component and whatever follows it, then checks whether
// anything follows.
if (!scrutineeIter.nil()) {
final Thunk<StringCatter> second = new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
return (StringCatter) scrutinee.head();
}
});
final Thunk<ConsCell> afterSecond = new Thunk(new Thunk.Evaluable() {

@Override
public final ConsCell eval() {
return scrutinee.tail();
}
});
return (StringCatter) (new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
final Thunk<ConsCell> lastMatch = new Thunk(new Thunk.Evaluable() {

@Override
public final ConsCell eval() {
return (ConsCell) afterSecond.eval();
}
});
return new PatternLazy<ConsCell, StringCatter>() {

@Override
public final StringCatter eval(final DecoratedNode context, final ConsCell scrutineeIter){
ConsCell scrutinee = scrutineeIter;
// Exactly two components, for example ["core", "map"]: the result is first ++ ("#" ++ second),
// which gives "core#map".
if (scrutinee.nil()) {
return (StringCatter) (new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
final Thunk<StringCatter> x2 = new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
return (StringCatter) second.eval();
}
});
return (StringCatter) (new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
final Thunk<StringCatter> x1 = new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
return (StringCatter) first.eval();
}
});
return (StringCatter) (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{x1, new Thunk(new Thunk.Evaluable() {

@Override
public final Object eval() {
return (StringCatter) (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("#"), x2}, null);
}
})}, null);
}
}).eval()
);
}
}).eval()
);
}
// Three or more components fall through to the "/" case held in fail.
return (StringCatter) fail.eval();
}
}.eval(context, (ConsCell) lastMatch.eval());
}
}).eval()
);
}
// Exactly one component, for example ["map"]: the result is "#" ++ "map" = "#map", with no "/" at
// all.
if (scrutinee.nil()) {
return (StringCatter) (new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
final Thunk<StringCatter> x = new Thunk(new Thunk.Evaluable() {

@Override
public final StringCatter eval() {
return (StringCatter) first.eval();
}
});
return (StringCatter) (new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[]{new StringCatter("#"), x}, null);
}
}).eval()
);
}
return (StringCatter) fail.eval();
}
}.eval(context, (ConsCell) restMatch.eval());
}
}).eval()
);
}
}).eval()
);
}
// Recursion reaches this case only when the original input is empty. fail recurses only on a tail
// that holds two or more components, so a recursive step never sees an empty list.
if (scrutinee.nil()) {
return new common.StringCatter("");
}
return (StringCatter) Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core Paths.sv:12:9\n"));
}}.eval(context, (ConsCell)currMatch.eval());
}
}).eval()
);
  } catch (Throwable t) {
    // Wraps any Throwable raised while matching or appending in a TraceException that names this
    // helper.
    throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:nameToPathHelp", t);
  }
}

public static final class Factory extends common.NodeFactory<StringCatter> {
public Factory() {}
@Override
public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return silver.compiler.extension.doc.core.PnameToPathHelp.invoke(originCtx, children[0]);
}
@Override
public final AppTypeRep getType() {
  // Encodes [String] -> String: the one-argument function type applied to the list-of-String type
  // and then to String.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String"));
}
@Override
public final String toString() {
  return "silver:compiler:extension:doc:core:nameToPathHelp";
}
}
}
