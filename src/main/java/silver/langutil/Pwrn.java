/*
 * Builds and evaluates wrn messages: a Location child and a String message, held lazily and forced
 * on first use. Init calls initProductionAttributeDefinitions to fill the static equation table,
 * whose where, message, severity and output entries are looked up by slot whenever a decorated wrn
 * is asked for an attribute. The shape matches err; only the severity value and the word in the
 * output differ. Nodes come from the factory, from the prodleton's reify or constructDirect, and
 * from duplicate and copy, which rebuild the node with new origin information around the same
 * children.
 */
package silver.langutil;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production wrn, top::Message ::= l::Location m::String: a warning at l.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Pwrn extends NMessage {
  public static final int i_l = 0;
  public static final int i_m = 1;

  // The Location child is named for reflection; the String child has no nonterminal name, so its
  // entry is null.
  public static final String[] childTypes = { "silver:core:Location", null };

  public static final int num_local_attrs = Init.count_local__ON__silver_langutil_wrn;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NMessage.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NMessage.num_syn_attrs];
  // Only child 0, the Location, gets an array of inherited equations, sized to Location's
  // inherited count; entry 1, for the String, stays null.
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[silver.core.NLocation.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // A child field holds either a thunk or its forced value; each getter forces it with Util.demand
  // and writes the result back, so later gets do not force it again.
  private Object child_l;
  private Object child_m;

  public Pwrn(final NOriginInfo origin, final Object c_l, final Object c_m) {
    super(origin);
    this.child_l = c_l;
    this.child_m = c_m;
  }

  public Pwrn(final Object c_l, final Object c_m) {
    this(null, c_l, c_m);
  }

  public final silver.core.NLocation getChild_l() {
    final silver.core.NLocation result = (silver.core.NLocation)Util.demand(child_l);
    child_l = result;
    return result;
  }

  public final StringCatter getChild_m() {
    final StringCatter result = (StringCatter)Util.demand(child_m);
    child_m = result;
    return result;
  }

  // Index 0 is the location and 1 the message; any other index gives null instead of throwing.
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_l();
      case 1 :
        return getChild_m();
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0 :
        return child_l;
      case 1 :
        return child_m;
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  // wrn computes all its attributes itself, so evalForward should never be reached and throws a
  // SilverInternalError if it is.
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:langutil:wrn erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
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
    return "silver:langutil:wrn";
  }

  // Forces each child and unifies it with its declared type, Location and then String. A failure,
  // or any Silver exception raised on the way, is wrapped in a TraceException naming that child;
  // otherwise the result is the Message type.
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_l()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:langutil:wrn'", e);
    }
    try {
      if(!TypeRep.unify(new common.BaseTypeRep("String"), Reflection.getType(this.getChild_m()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'm' of production 'silver:langutil:wrn'", e);
    }
    return new common.BaseTypeRep("silver:langutil:Message");
  }

  // With a redex, the new origin records the redex too; without one, it records only this node and
  // the rule. Either way it is marked as set at new construction.
  @Override
  public NMessage duplicate(final Object redex, final Object rule) {
    // The children carry no origins of their own, so they are shared as they are.
    if (redex != null)
      return new Pwrn(new silver.core.PoriginAndRedexOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, rule, redex, rule, true), this.getChild_l(), this.getChild_m());
    else
      return new Pwrn(new silver.core.PoriginOriginInfo(common.OriginsUtil.SET_AT_NEW_OIT, this, rule, true), this.getChild_l(), this.getChild_m());
  }

  // Passes the context's left-hand side as the redex and its rules, turned into a Silver list, as
  // the rule.
  @Override
  public NMessage duplicate(final common.OriginContext oc) {
    return duplicate(oc.lhs, oc.rulesAsSilverList());
  }

  // Carries over the origin, notes and newly-constructed flag of this node's current origin info,
  // adds the new redex and rule, and undecorates a DecoratedNode redex. The children go across
  // unforced, unlike in duplicate.
  @Override
  public NMessage copy(final Object redex, final Object rule) {
    final Object actual_origin;
    final Object actual_originRules;
    final Object actual_newlyConstructed;
    if (origin instanceof silver.core.PoriginOriginInfo) {
      final silver.core.PoriginOriginInfo info = (silver.core.PoriginOriginInfo)origin;
      actual_origin = info.getChild_origin();
      actual_originRules = info.getChild_originNotes();
      actual_newlyConstructed = info.getChild_newlyConstructed();
    } else if (origin instanceof silver.core.PoriginAndRedexOriginInfo) {
      final silver.core.PoriginAndRedexOriginInfo info = (silver.core.PoriginAndRedexOriginInfo)origin;
      actual_origin = info.getChild_origin();
      actual_originRules = info.getChild_originNotes();
      actual_newlyConstructed = info.getChild_newlyConstructed();
    } else {
      return this; // no origin info to copy from
    }
    return new Pwrn(new silver.core.PoriginAndRedexOriginInfo(common.OriginsUtil.SET_AT_ACCESS_OIT, actual_origin, actual_originRules, (redex instanceof DecoratedNode ? ((DecoratedNode)redex).undecorate() : (Node)redex), rule, actual_newlyConstructed), this.child_l, this.child_m);
  }

  @Override
  public NMessage duplicateForForwarding(final Object redex, final String dbgNoteString) {
    // Builds an origin pointing at this node with one debug note holding dbgNoteString, marked as
    // set at forwarding.
    return new Pwrn(new silver.core.PoriginOriginInfo(common.OriginsUtil.SET_AT_FORWARDING_OIT, this, new ConsCell(new silver.core.PoriginDbgNote(new StringCatter(dbgNoteString)), ConsCell.nil), true), this.child_l, this.child_m);
  }

  // Writes each equation into the slot Init assigned; any slot not written here stays null.
  static final void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_where__ON__silver_langutil_Message] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // where and message hand back the raw children without decorating them.
        return context.childAsIs(0);
      }
    };
    synthesizedAttributes[Init.silver_langutil_message__ON__silver_langutil_Message] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(1);
      }
    };
    // Errors are severity 2, warnings 1.
    synthesizedAttributes[Init.silver_langutil_severity__ON__silver_langutil_Message] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return Integer.valueOf(1);
      }
    };
    // For example "Foo.sv:3:4: warning: something is wrong".
    synthesizedAttributes[Init.silver_langutil_output__ON__silver_langutil_Message] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The Location child is decorated so its unparse can be read; the message child is
        // appended as is and is cast to StringCatter.
        return new StringCatter((StringCatter)context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_core_Location), new StringCatter(new StringCatter(": warning: "), (StringCatter)context.childAsIs(1)));
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Pwrn> {
    @Override
    public Pwrn reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:langutil:Message");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:wrn AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:langutil:wrn expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:langutil:wrn expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_l = null;
      try {
        c_l = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:langutil:wrn", "l", 2, 0, e);
      }
      Object c_m = null;
      try {
        c_m = Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:langutil:wrn", "m", 2, 1, e);
      }
      // Marks the origin as coming from reification, with the source AST and rules recorded.
      return new Pwrn(new silver.core.PoriginOriginInfo(common.OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_l, c_m);
    }

    @Override
    public Pwrn constructDirect(final Object[] children, final Object[] annos) {
      // Reads the two children in order from the array, ignores annos and leaves the origin null.
      int counter = 0;
      final Object c_l = children[counter];
      counter++;
      final Object c_m = children[counter];
      counter++;
      counter = 0;
      return new Pwrn(c_l, c_m);
    }

    @Override
    public String getName() {
      return "silver:langutil:wrn";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NMessage> getNonterminalton() {
      return NMessage.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Message ::= l::Location m::String ";
    }

    @Override
    public int getChildCount() {
      return 2;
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

  // The one prodleton instance, which Init registers and to which it applies Message's decorators.
  public static final common.RTTIManager.Prodleton<Pwrn> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<Pwrn> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NMessage> factory = new Factory();

  public static final class Factory extends NodeFactory<NMessage> {
    @Override
    public final NMessage invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are handed over without forcing, and the origin is a new construction taken from
      // the calling context.
      return new Pwrn(originCtx.makeNewConstructionOrigin(true), children[0], children[1]);
    }

    @Override
    public final common.TypeRep getType() {
      // Encodes Location -> String -> Message as a two-argument function type applied to each
      // argument type and then to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:langutil:Message"));
    }

    @Override
    public final String toString() {
      return "silver:langutil:wrn";
    }
  }
}
