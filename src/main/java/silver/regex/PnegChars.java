/*
 * Defines the negChars production of Regex, with one Regex child r and no forwarding. The equation
 * set here, for basePP, pretty-prints the negation by matching on the child's classPP Maybe value.
 * A just value d is wrapped as "[^" d "]", and nothing gives "(^" followed by the child's own
 * basePP and ")". Static arrays indexed by Init constants hold the attribute equations shared by
 * every instance and are filled by initProductionAttributeDefinitions. The Prodleton rebuilds
 * nodes from an AST or a children array for runtime reflection, and Factory constructs nodes from
 * a generic children array.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.NDocument;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PnegChars extends NRegex {
  public static final int i_r = 0;
  public static final String[] childTypes = new String[]{"silver:regex:Regex"};
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_negChars;
  public static final String[] occurs_local = new String [PnegChars.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes;
static {
    childInheritedAttributes = new Lazy[1][];
    // There is exactly one child, so there is one inherited-attribute slot array, sized for Regex
    // inherited attributes.
    childInheritedAttributes[0] = new Lazy[NRegex.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[PnegChars.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PnegChars.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PnegChars.num_local_attrs];
  private Object child_r;
  public PnegChars(final NOriginInfo origin, final Object c_r) {
    this.child_r = c_r;
  }
  public PnegChars(final Object c_r) {
    this(null, c_r);
  }
  public final NRegex getChild_r() {
    // Forces the lazy child and caches the forced value in the field, so later accesses skip the
    // demand.
    final NRegex result = (NRegex)Util.demand(child_r);
    child_r = result;
    return result;
  }
  /**
   * Access a child. 0 is r.
   * @param i  The numeric index of the child to return.
   * @return The child indexed by i.
   */
  public final Object getChild(final int i) {
    switch (i) {
    case 0: return this.getChild_r();
    default: return null;
    }
  }

  /** Access a child without forcing it. 0 is r.
   * @param i  The numeric index of the child to return.
   * @return The child indexed by i.
   */
  public final Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_r;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  public final Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  @Override
  public final boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this method means a caller ignored that answer; it
    // fails with an internal error instead of producing a forward.
    throw new SilverInternalError("Production silver:regex:negChars erroneously claimed to forward");
  }

  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public final Lazy getLocal(final int index) { return localAttributes[index]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public final String getName() { return "silver:regex:negChars"; }


  public final TypeRep getType() {
    TypeRep typerep0;
    try {
      // Forces child r to read its runtime type, then checks that the type unifies with Regex. Any
      // SilverException raised while doing so is rewrapped with the child and production names
      // before the fixed Regex type is returned.
      typerep0 = Reflection.getType(this.getChild_r());
      if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), typerep0)) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'r' of production 'silver:regex:negChars'", e);
    }
    return new BaseTypeRep("silver:regex:Regex");
  }

  static void initProductionAttributeDefinitions() {
    // basePP depends on the child's classPP. For just(d) it prints "[^" d "]". For nothing it
    // prints "(^" followed by the child's basePP and ")". Any other value is an error.
    synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // The equation returns a Thunk, so none of the matching below runs until basePP is actually
      // demanded.
      return new Thunk(new Thunk.Evaluable<NDocument>() {
        public final NDocument eval() {
        return (NDocument)new Thunk(new Thunk.Evaluable<NDocument> () {
        public final NDocument eval() {
        // Raised when classPP is neither just nor nothing, even after following forwards.
        final Thunk<NDocument> matchFail = new Thunk(new Thunk.Evaluable<NDocument>() {
        public final NDocument eval() {
        return (NDocument)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:54:4\n")));
        }
        });
          // This anonymous PatternLazy is applied immediately to the child's classPP, decorated
          // with this node as parent. The cases are tried in order: just, then nothing, then a
          // retry through a forward, then the error.
          return new PatternLazy<DecoratedNode, NDocument>() {
        public final NDocument eval(final DecoratedNode context, final DecoratedNode scrutinee) {
          if (scrutinee.undecorate() instanceof Pjust) {
          // pv lazily extracts child 0 of the just, which is the Document to place between the
          // brackets.
          final Thunk<NDocument> pv = new Thunk(new Thunk.Evaluable<NDocument>() { public final NDocument eval() {
 return (NDocument)scrutinee.childAsIs(0);
            } });
        return (NDocument)new Thunk(new Thunk.Evaluable<NDocument> () {
        public final NDocument eval() {
        new Thunk(new Thunk.Evaluable<NDocument> () {
        public final NDocument eval() {
        return (NDocument)matchFail.eval();
        }
        });
        return (NDocument)new Thunk(new Thunk.Evaluable<NDocument> () {
        public final NDocument eval() {
        final Thunk<NDocument> pp = new Thunk(new Thunk.Evaluable<NDocument> () {
        public final NDocument eval() {
        return (NDocument)pv.eval();
        }
        });
        // For example, if classPP is just(text("a-z")), the result is cat(cat(text("[^"), pp(d)),
        // text("]")), which renders as "[^a-z]". pp comes from the Show instance for Document, and
        // that instance receives the pp thunk.
        return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
 return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
 return new Ptext(new StringCatter("[^"));
              } }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
 return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[]{pp}, null);
              } }));
            } }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
 return new Ptext(new StringCatter("]"));
            } }));
        }
        }).eval();
        }
        }).eval();
          }
        // In the nothing case the scrutinee carries no content, so the output is built from child
        // r's basePP instead.
        if (scrutinee.undecorate() instanceof Pnothing) {
          return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
 return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
 return new Ptext(new StringCatter("(^"));
              } }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
 // childDecoratedSynthesizedLazy defers child r's basePP until the pp call forces it.
 return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_regex_basePP__ON__silver_regex_Regex)}, null);
              } }));
            } }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
 return new Ptext(new StringCatter(")"));
            } }));
          }

        // If the scrutinee is some other production that forwards, the same match is retried on
        // its forward, recursively, until a just, a nothing or a non-forwarding node is reached.
        if (scrutinee.undecorate().hasForward()) {
          return eval(context, scrutinee.forward());
        }

    return (NDocument)matchFail.eval();
        }

      }.eval(context, ((NMaybe) context.childDecorated(PnegChars.i_r).synthesized(Init.silver_regex_classPP__ON__silver_regex_Regex)).decorate(context, (Lazy[]) null));
        }
        }).eval();
        }
        }).eval();
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PnegChars> {

    public Prodleton() { super(); }

    @Override
    public final PnegChars reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs must pair one to one; the check only runs when Java assertions
      // are enabled.
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
      // The requested result type must unify with Regex, or reification stops with an error naming
      // both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:negChars AST.");
      }
      // Exactly one child AST is accepted; any other count is an error.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:regex:negChars expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[0];
      // This production takes no annotations, so any annotation name at all makes the arrays
      // unequal and raises an error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:regex:negChars expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_r = null;
      try {
        // The single child is reified as a Regex from the same rules. A failure is rewrapped with
        // the production and child name, so the trace shows which child could not be rebuilt.
        c_r = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:regex:negChars", "r", 1, 0, e);
      }
      PnegChars result = new PnegChars(c_r);
      return result;
    }

    @Override
    public final PnegChars constructDirect(final Object[] children, final Object[] annotations) {
      // Only children[0] is read; annotations are ignored because the production has none.
      int counter = 0;
      Object c_r = children[counter];
      counter++;
      counter = 0;;
      PnegChars result = new PnegChars(c_r);
      return result;
    }

    public final String getName() {
      return "silver:regex:negChars";
    }

    public final RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
      return NRegex.nonterminalton;
    }

    public final String getTypeUnparse() {
      // Shows the production's signature as one Regex child producing a Regex.
      return "top::Regex ::= r::Regex ";
    }

    public final int getChildCount() {
      return 1;
    }

    public final int getAnnoCount() {
      return 0;
    }

    public final String[] getOccursInh() {
      return PnegChars.occurs_inh;
    }

    public final String[] getChildTypes() { return PnegChars.childTypes ; }
    public final Lazy[][] getChildInheritedAttributes() { return PnegChars.childInheritedAttributes ; }

  }

  public final RTTIManager.Prodleton<PnegChars> getProdleton() {
    return prodleton;
  }

  /**
   * One shared Prodleton instance serves every PnegChars node through getProdleton.
   */
  public static final RTTIManager.Prodleton<PnegChars> prodleton = new Prodleton();

  public static final NodeFactory<NRegex> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegex> {

	public Factory() { super(); }

	@Override
	public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // The origin context and annotations are not used; the node is built from children[0] alone.
    return new PnegChars(children[0]);
  }

  @Override
  public final AppTypeRep getType() {
    // Builds the type Regex -> Regex from a one-argument function type constructor.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex"));
  }
  public final String toString() {
    return "silver:regex:negChars";
  }
}

}
