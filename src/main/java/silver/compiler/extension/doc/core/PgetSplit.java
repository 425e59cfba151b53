/*
 * Scans a list of documentation config settings and reports whether splitting is enabled. invoke
 * decorates a fresh node holding the list, matches it as a cons cell, and decorates the head
 * setting, following forwards until it reaches a PfileSplitConfig or PsplitConfig production. A
 * file-split setting decides the result with its own flag. A split setting decides only when its
 * flag is true. Any other setting, or a false split, sends the tail back into invoke, and an empty
 * list yields false.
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
 * Function node with one child, the settings list; the static arrays below hold its per-function
 * attribute tables.
 */
@SuppressWarnings("serial")
public final class PgetSplit extends FunctionNode {
  public static final int i_args = 0;
  /**
   * The count comes from Init, and the three local arrays below are sized by it, so a zero count
   * leaves them empty.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getSplit;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot, matching the single args child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds whatever was passed, possibly an unevaluated thunk, until getChild_args replaces it with
   * the demanded list.
   */
  private Object args;
  public PgetSplit(final Object __usedAsIs__args) {
    super();
    this.args = __usedAsIs__args;

  }
  /**
   * Forces args with Util.demand and writes the result back, so later calls skip evaluation and
   * getChildLazy then returns the forced list.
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
   * Returns args without forcing it; index 0 is the only child and any other index gives null.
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
  public String getName() {return "silver:compiler:extension:doc:core:getSplit";}
  /**
   * Every nested thunk below is evaluated as soon as it is built, so the Boolean is fully computed
   * before invoke returns.
   */
  public static Boolean invoke(final OriginContext originCtx, final Object args) {
    try {
    // Decorating a new node lets context.childAsIs(0) read the list argument exactly as it was
    // passed.
    final DecoratedNode context = new PgetSplit(args).decorate(originCtx);
    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<ConsCell> __MatchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) context.childAsIs(0); }});
      // Error thunk handed down as the outermost fallback of the list match.
      return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> __MPatternFail0 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:126:9\n"))); }});
      return new PatternLazy<ConsCell, Boolean>() { public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
        ConsCell scrutinee = scrutineeIter;
        // Cons case: head and tail are wrapped lazily, so neither is read until the setting is
        // inspected.
        if (!scrutineeIter.nil()) {
        final Thunk<NDocConfigSetting> setting = new Thunk<NDocConfigSetting>(new Thunk.Evaluable<NDocConfigSetting>() { public final NDocConfigSetting eval() { return (NDocConfigSetting) scrutinee.head(); }});
        final Thunk<ConsCell> tail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return scrutinee.tail(); }});
        // Fallback for the current setting, which recurses on the tail; a false split flag and a
        // setting with no matching production both end up here.
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> __MPatternFail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> __MPatternFail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) __MPatternFail0.eval(); }});
          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) __MPatternFail2.eval(); }});
            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {  final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) tail.eval(); }});

            // Each skipped setting adds one nested invoke with its own decorated node, so settings
            // are consumed strictly left to right and the first deciding one wins.
            return PgetSplit.invoke(originCtx, rest);
            }}).eval();
            }}).eval();
          }}).eval();}});
      // Matches the decorated head setting; the loop moves to the forwarded tree whenever the
      // current production is neither config kind.
      return new PatternLazy<DecoratedNode, Boolean>() { public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        // follow forwards until a matching production is found
        while (true) {
        DecoratedNode scrutinee = scrutineeIter;
        final Node scrutineeNode = scrutinee.undecorate();
        // A file-split setting always decides, returning its Boolean child whether true or false;
        // for example [fileSplitConfig(false), splitConfig(true)] gives false.
        if (scrutineeNode instanceof PfileSplitConfig) {
          final Thunk<Boolean> fileSplitValue = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) scrutinee.childAsIs(0); }});
          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> __MPatternFail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) __MPatternFail1.eval(); }});
            return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) __MPatternFail3.eval(); }});
              return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {  final Thunk<Boolean> v = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) fileSplitValue.eval(); }});

            return v.eval();
            }}).eval();
            }}).eval();
          }}).eval();}
        // A split setting decides only when true; for example [splitConfig(false),
        // fileSplitConfig(true)] skips the first and returns true from the second.
        if (scrutineeNode instanceof PsplitConfig) {
          final Thunk<Boolean> splitValue = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) scrutinee.childAsIs(0); }});
          return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { final Thunk<Boolean> __MPatternFail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) __MPatternFail1.eval(); }});
            return new PatternLazy<Boolean, Boolean>() { public final Boolean eval(final DecoratedNode context, final Boolean scrutineeIter) {
              Boolean scrutinee = scrutineeIter;
              // A false flag falls through to __MPatternFail4, which continues with the tail.
              if (scrutinee) {
              
                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean) __MPatternFail4.eval(); }});
                return true;
                }}).eval();
          } return (Boolean) __MPatternFail4.eval(); }}.eval(context, (Boolean) splitValue.eval());
          }}).eval();}
        
        {
          // With no forward there is nothing left to try, so the setting is skipped through the
          // tail fallback.
          if (!scrutineeIter.undecorate().hasForward())
          return (Boolean)__MPatternFail1.eval();
          // Following the forward lets a setting that forwards to a config production still match.
          scrutineeIter = scrutineeIter.forward();
          continue;
        }
      }}}.eval(context, ((NDocConfigSetting) setting.eval()).decorate(context, (Lazy[]) null));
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
      // Any throwable from matching, decoration or the nested calls is wrapped with this
      // function's name, and a failure deep in the tail is wrapped again at each enclosing level.
      throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getSplit", ___tr);
    }
  }
  /**
   * Shared instance that lets the function be called through the generic NodeFactory interface.
   */
  public static final NodeFactory<Boolean> factory = new Factory();
  public static final class Factory extends NodeFactory<Boolean> {
    public Factory() { super(); }
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is used; the named-argument array is ignored.
      return PgetSplit.invoke(originCtx, children[0]);
    }
    public final String toString() { return "silver:compiler:extension:doc:core:getSplit"; }
    public final AppTypeRep getType() {
      // Type is a one-argument function from a list of DocConfigSetting to Boolean.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String []{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new BaseTypeRep("Boolean"));
    }
  }
}
