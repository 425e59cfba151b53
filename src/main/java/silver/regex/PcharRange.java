/*
 * Represents a regular-expression node built from two Integer children, a lower and an upper
 * character code, and defines how that node prints. The per-production tables of Lazy attribute
 * equations are static and shared by every instance. initProductionAttributeDefinitions fills
 * those tables, and decoration then looks equations up by index through getSynthesized and
 * getLocal. The two local attributes turn each code into a one-character string, and both printing
 * attributes read those locals and escape them before joining them with a hyphen. Nodes are built
 * three ways: directly through the constructors, by the Prodleton from a reflected AST or a child
 * array, and by the Factory from a child array.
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

import silver.core.Isilver_core_Applicative_silver_core_Maybe;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PcharsToString;
import silver.core.Pcons;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PcharRange extends NRegex {
  /**
   * Child indices used by getChild and getChildLazy: the lower bound is first and the upper bound
   * is second.
   */
  public static final int i_l = 0;
  public static final int i_u = 1;
  /**
   * There is one entry per child, and both entries are null; childInheritedAttributes and
   * childInhContextTypeVars have the same length-2 shape.
   */
  public static final String[] childTypes = {null, null};
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_charRange;
  public static final String[] occurs_local = new String[PcharRange.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
  /**
   * These slots are indexed by Init attribute numbers and stay null until
   * initProductionAttributeDefinitions assigns them; getSynthesized returns whatever a slot holds,
   * including null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PcharRange.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PcharRange.num_local_attrs][];
  /**
   * Both children get -1, one value for each of the two entries in childTypes.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PcharRange.num_local_attrs];
  /**
   * Each child field holds either the value as passed in, possibly unevaluated, or the demanded
   * Integer once its getter has run.
   */
  private Object child_l;
  private Object child_u;
  /**
   * The origin argument is accepted but not stored; only the two children are kept, and they are
   * left unevaluated.
   */
  public PcharRange(final NOriginInfo origin, final Object c_l, final Object c_u) {
    super();
    this.child_l = c_l;
    this.child_u = c_u;
  }
  /**
   * Delegates with a null origin; reify, constructDirect and the Factory all build nodes through
   * this constructor.
   */
  public PcharRange(final Object c_l, final Object c_u) {
    this(null, c_l, c_u);
  }
  public final Integer getChild_l() {
    // Util.demand forces the stored value, and the cast requires it to be an Integer. Writing the
    // result back into the field means later calls skip the forcing.
    final Integer undecorated_child_l = (Integer)Util.demand(this.child_l);
    this.child_l = undecorated_child_l;
    return undecorated_child_l;
  }
  public final Integer getChild_u() {
    final Integer undecorated_child_u = (Integer)Util.demand(this.child_u);
    this.child_u = undecorated_child_u;
    return undecorated_child_u;
  }
  /**
   * Forces the requested child; any index other than 0 or 1 returns null instead of throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
    case 0:  return getChild_l();
    case 1:  return getChild_u();
    default:  return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so the value may still be unevaluated unless a
   * getter has already run.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0:  return this.child_l;
    case 1:  return this.child_u;
    default:  return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Returns the shared equation at index i; the array has NRegex.num_syn_attrs slots, so an index
   * past the end throws.
   */
  public Lazy getSynthesized(final int i) {
    return PcharRange.synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return PcharRange.localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return PcharRange.childInheritedAttributes[i];
  }
  /**
   * No forwarding is done, so every attribute comes from this production's own equations.
   */
  public boolean hasForward()  {
    return false;
  }
  /**
   * This runs only if something calls it even though hasForward returns false, and it always
   * throws.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:regex:charRange erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int i) {
    return PcharRange.forwardInheritedAttributes[i];
  }
  public Lazy getLocal(final int i) {
    return PcharRange.localAttributes[i];
  }
  public final int getNumberOfLocalAttrs() {
    return PcharRange.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return PcharRange.occurs_local[i];
  }
  public String getName() {
    return "silver:regex:charRange";
  }
  /**
   * Forces both children and unifies each with Integer, l first and then u. Any SilverException
   * from evaluation or unification is rethrown as a TraceException that names the child, so a bad
   * u is reported only after l passes.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(this.getChild_l())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:regex:charRange'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(this.getChild_u())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'u' of production 'silver:regex:charRange'", e);
    }
    return new BaseTypeRep("silver:regex:Regex");
  }
  /**
   * Fills the static equation tables shared by every instance; until this runs, lookups of these
   * attributes find null slots.
   */
  static void initProductionAttributeDefinitions() {
    // lChar wraps the lower code in a one-element list and turns it into a string with
    // charsToString, so l = 97 gives "a". Because childAsIsLazy is used, the child stays unforced
    // until the string is needed.
    PcharRange.localAttributes[Init.silver_regex_lChar__ON__silver_regex_charRange] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PcharsToString.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0), ConsCell.nil);
          }
        }));
      }
    };
    // uChar does the same for the upper code, child 1; both printing attributes read these locals,
    // not the raw integers.
    PcharRange.localAttributes[Init.silver_regex_uChar__ON__silver_regex_charRange] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PcharsToString.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(1), ConsCell.nil);
          }
        }));
      }
    };
    // Renders the range as a standalone class: "[" + escaped lower + "-" + escaped upper + "]".
    // For example, l = 97 and u = 122 give [a-z]. The nesting is cat(cat("[", lo), cat(cat("-",
    // hi), "]")), and the pieces must stay in this order. Characters are escaped with
    // escapeRegexClassChar, the escaping used inside brackets.
    PcharRange.synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(new StringCatter("["));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PescapeRegexClassChar.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_regex_lChar__ON__silver_regex_charRange));
                  }
                })}, null);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ptext(new StringCatter("-"));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PescapeRegexClassChar.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_regex_uChar__ON__silver_regex_charRange));
                      }
                    })}, null);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(new StringCatter("]"));
              }
            }));
          }
        }));
      }
    };
    // Renders the range for use inside an enclosing bracket class: lower "-" upper, with no
    // brackets, wrapped in just via Maybe's pure. Like basePP, it escapes with
    // escapeRegexClassChar, because the characters appear inside a class. Because the result is
    // always present, a range can always be merged into a surrounding class.
    PcharRange.synthesizedAttributes[Init.silver_regex_classPP__ON__silver_regex_Regex] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Applicative_silver_core_Maybe().getMember_pure().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The nesting here is cat(lo, cat("-", hi)), so for l = 48 and u = 57 the pieces
            // before escaping are 0, - and 9, with no brackets around them.
            return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return PescapeRegexClassChar.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_regex_lChar__ON__silver_regex_charRange));
                  }
                })}, null);
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ptext(new StringCatter("-"));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PescapeRegexClassChar.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_regex_uChar__ON__silver_regex_charRange));
                      }
                    })}, null);
                  }
                }));
              }
            }));
          }
        })}, null);
      }
    };
  }
  /**
   * A single shared instance used for reflection over this production.
   */
  public static final RTTIManager.Prodleton<PcharRange> prodleton = new PcharRange.Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PcharRange> {
    /**
     * Checks, in order, that the requested type unifies with Regex, that exactly two child ASTs
     * were passed and that no annotations are present, and each failure raises a SilverError. The
     * children are then reified as Integer, l before u. A failure is wrapped in a
     * ChildReifyTraceException that carries the child name, the child count 2 and the child's
     * index.
     */
    public PcharRange reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:charRange AST.");
      if (childASTs.length != 2)
        throw new SilverError("Production silver:regex:charRange expected 2 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:regex:charRange expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_l = null;
      Object c_u = null;
      try {
        c_l = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:regex:charRange", "l", 2, 0, e);
      }
      try {
        c_u = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:regex:charRange", "u", 2, 1, e);
      }
      return new PcharRange(c_l, c_u);
    }
    /**
     * Takes children[0] as l and children[1] as u and ignores annos; an array shorter than two
     * throws ArrayIndexOutOfBoundsException.
     */
    public PcharRange constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_l = children[counter];
      counter++;
      final Object c_u = children[counter];
      counter++;
      counter = 0;
      return new PcharRange(c_l, c_u);
    }
    public String getName() {
      return "silver:regex:charRange";
    }
    public RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
      return NRegex.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Regex ::= l::Integer u::Integer ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PcharRange.occurs_inh;
    }
    public String[] getChildTypes() {
      return PcharRange.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PcharRange.childInheritedAttributes;
    }
  }
  /**
   * Each instance returns the same static Prodleton.
   */
  public RTTIManager.Prodleton<PcharRange> getProdleton() {
    return PcharRange.prodleton;
  }
  public static final NodeFactory<NRegex> factory = new PcharRange.Factory();

  /* Factory for abstract production silver:regex:charRange */
  public static final class Factory extends NodeFactory<NRegex> {
    /**
     * originCtx and annotations are ignored; the node gets a null origin and the two children
     * exactly as given, unforced.
     */
    public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PcharRange(children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Builds the curried shape Integer -> Integer -> Regex: a function constructor with arity 2
      // and no named parameters is applied to the two Integer arguments and then to the Regex
      // result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:regex:Regex"));
    }
    public final String toString() {
      return "silver:regex:charRange";
    }
  }
}
