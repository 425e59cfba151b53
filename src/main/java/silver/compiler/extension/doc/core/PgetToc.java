/*
 * Returns the flag of the first table-of-contents setting in a list of documentation config
 * settings, or false if none is present. invoke decorates a node holding the list, takes the head
 * setting, and follows its forwards looking for a PtocConfig production. A match returns its
 * Boolean child directly, whether true or false. A non-matching setting sends the tail back into
 * invoke, so the list is scanned left to right, one nested call per setting.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Perror;

/**
 * Function node with one child, the settings list, plus static attribute tables sized from Init.
 */
@SuppressWarnings("serial")
public final class PgetToc extends FunctionNode {
  public static final int i_args = 0;
  /**
   * Local attribute count supplied by Init; the local arrays below take their length from it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getToc;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the argument as passed, possibly unevaluated, until getChild_args caches the forced list
   * here.
   */
  private Object args;
  public PgetToc(final Object __usedAsIs__args) {
    super();
    this.args = __usedAsIs__args;

  }
  /**
   * Demands args once and stores the result, so repeated calls return the same list without
   * reevaluating.
   */
  public final ConsCell getChild_args() {
    final ConsCell result = (ConsCell) Util.demand(args);
    args = result; //save result
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_args();
  default: return null;
    }
  }
  /**
   * Unforced access to the single child; any index other than 0 gives null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return args;
  default: return null;
    }
  }
  public final int getNumberOfChildren() { return 1; }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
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
  public String getName() {return "silver:compiler:extension:doc:core:getToc";}
  /**
   * The nested thunks are each evaluated immediately, so the call returns a computed Boolean
   * rather than a deferred one.
   */
  public static Boolean invoke(final OriginContext originCtx, final Object args) {
    try {
    final DecoratedNode context = new PgetToc(args).decorate(originCtx);
    // The match reads the list from the decorated node's first child as passed.
    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<ConsCell> __MatchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) context.childAsIs(0); }});
      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> __MPatternFail0 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:137:9\n"))); }});
      return new PatternLazy<ConsCell, Boolean>() { public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
        ConsCell scrutinee = scrutineeIter;
        // Cons case; head and tail stay lazy until the setting is decorated and matched.
        if (!scrutineeIter.nil()) {
        final Thunk<NDocConfigSetting> head = new Thunk<NDocConfigSetting>(new Thunk.Evaluable<NDocConfigSetting>() { public final NDocConfigSetting eval() { return (NDocConfigSetting) scrutinee.head(); }});
        final Thunk<ConsCell> tail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return scrutinee.tail(); }});
        // Fallback for a head that is not a toc setting: recurse on the tail.
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> __MPatternFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> __MPatternFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) __MPatternFail0.eval(); }});
          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) __MPatternFail2.eval(); }});
            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {  final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) tail.eval(); }});

            // Each recursive call decorates a new node, so a list with n non-toc settings before
            // the first toc setting nests n calls.
            return PgetToc.invoke(originCtx, rest);
            }}).eval();
            }}).eval();
          }}).eval();}});
      // Inspects the decorated head, following forwards until a PtocConfig is found or no forward
      // remains.
      return new PatternLazy<DecoratedNode, Boolean>() { public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        // follow forwards until a matching production is found
        while (true) {
        DecoratedNode scrutinee = scrutineeIter;
        final Node scrutineeNode = scrutinee.undecorate();
        // The first toc setting decides: [other, tocConfig(false), tocConfig(true)] returns false,
        // since the later true is never reached.
        if (scrutineeNode instanceof PtocConfig) {
          final Thunk<Boolean> tocValue = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) scrutinee.childAsIs(0); }});
          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> __MPatternFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) __MPatternFail1.eval(); }});
            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) __MPatternFail3.eval(); }});
              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {  final Thunk<Boolean> v = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) tocValue.eval(); }});

            return v.eval();
            }}).eval();
            }}).eval();
          }}).eval();}
        
        {
          // With no forward left, the head is skipped and scanning continues with the tail.
          if (!scrutineeIter.undecorate().hasForward())
          return (Boolean)__MPatternFail1.eval();
          // Forwarding lets a setting that forwards to a toc production still be recognised.
          scrutineeIter = scrutineeIter.forward();
          continue;
        }
      }}}.eval(context, ((NDocConfigSetting) head.eval()).decorate(context, (Lazy[]) null));
            }}).eval();
          }
        {

        // fail rule
        if (scrutinee.nil())
        return false;
        return (Boolean)__MPatternFail0.eval();
      }}}.eval(context, (ConsCell) __MatchExpr.eval());
            }}).eval();
          }}).eval();
    } catch (final Throwable ___tr) {
      // Wraps any failure with this function's name; nested calls each add their own layer.
      throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getToc", ___tr);
    }
  }
  public static final NodeFactory<Boolean> factory = new Factory();
  public static final class Factory extends NodeFactory<Boolean> {
    public Factory() { super(); }
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Passes the first child through and ignores named arguments.
      return PgetToc.invoke(originCtx, children[0]);
    }
    public final String toString() { return "silver:compiler:extension:doc:core:getToc"; }
    public final AppTypeRep getType() {
      // Same shape as the sibling getter: a list of DocConfigSetting in, Boolean out.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String []{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new BaseTypeRep("Boolean"));
    }
  }
}
