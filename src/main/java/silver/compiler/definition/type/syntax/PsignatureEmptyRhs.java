/*
 * Defines the signature production whose right-hand side is empty: a SignatureLHS child followed
 * by the CCEQ_t token child, carrying a location annotation. Children are stored as possibly lazy
 * objects, forced on first access through the getters and then cached in place. Attribute
 * equations sit in static arrays shared by every instance and indexed by occurs-index, and
 * initProductionAttributeDefinitions fills the synthesized ones; any slot it does not set stays
 * null. Instances come from the constructors, from Factory for ordinary calls, or from Prodleton
 * when reifying an AST, which first checks the result type, the child count and the annotation
 * names.
 */
package silver.compiler.definition.type.syntax;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfunctionType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;

public final class PsignatureEmptyRhs extends NSignature {
  /**
   * Child indices used by getChild, childDecorated and the reify order: 0 is the left-hand side l
   * and 1 is the CCEQ_t token child.
   */
  public static final int i_l = 0;
  public static final int i__G_0 = 1;

  /**
   * Declared nonterminal type of each child by index; the token child at index 1 has no
   * nonterminal type, so its entry is null.
   */
  public static final String[] childTypes = { "silver:compiler:definition:type:syntax:SignatureLHS", null };

  // Number of local attributes for this production
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_signatureEmptyRhs;
  // Names of local attributes for this production
  public static final String [] occurs_local = new String [num_local_attrs];
  // Define arrays for attribute equations to access by attribute OCCURS-index
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Indexed by the synthesized occurs-index of Signature and filled by
   * initProductionAttributeDefinitions; getSynthesized returns null for any attribute this
   * production does not define.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One equation array per child; the static block creates only the array for child 0, so entry 1
   * stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{ -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /* Reference for child 'l'    
   * The type of this child reference is the syntactic type of the child.   
   */
  private Object childL;
  
  /* Reference for child '_G_0'    
   * The type of this child reference is the syntactic type of the child.   
   */
  private Object childG0;
  
  public static final RTTIManager.Prodleton<PsignatureEmptyRhs> prodleton;
  public static final NodeFactory<NSignature> factory;
  static {
    // Sized by SignatureLHS's inherited attribute count so that child 0's equations can be stored
    // by that nonterminal's own occurs-index.
    childInheritedAttributes[0] = new Lazy[NSignatureLHS.num_inh_attrs]; 
    prodleton = new PsignatureEmptyRhs.Prodleton();
    factory = new Factory();

  }
  /**
   * Children may be thunks or values; nothing is evaluated here, and forcing happens only in the
   * getters.
   */
  public PsignatureEmptyRhs(final NOriginInfo origin, final Object l, final Object g0, final Object location) {
    super(location);
    this.childL = l;
    this.childG0 = g0;
  }

  /**
   * Convenience form that passes a null origin.
   */
  public PsignatureEmptyRhs(final Object l, final Object g0, final Object location) {
    this(null, l, g0, location);
  }

  /**
   * Util.demand forces a lazy value, and storing the result back means later calls skip
   * evaluation; the cast fails with ClassCastException if the value is not a SignatureLHS.
   */
  public final NSignatureLHS getChild_l() {
    NSignatureLHS result = (NSignatureLHS) Util.demand(this.childL);
    this.childL = result;
    return result;
  }
  
  /**
   * Same force-and-cache pattern as getChild_l, for the token child.
   */
  public final TCCEQ_t getChild__G_0() {
    TCCEQ_t result = (TCCEQ_t) Util.demand(this.childG0);
    this.childG0 = result;
    return result;
  }

  /**
   * Forces the child; an index other than 0 or 1 returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_l();
      case 1: return this.getChild__G_0();
      default:
        return null;
    }
  }

  /**
   * Returns whatever is stored without forcing it, so a thunk comes back if the matching getter
   * has not run yet.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.childL;
      case 1: return this.childG0;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  @SuppressWarnings("unchecked")
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PsignatureEmptyRhs.localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return PsignatureEmptyRhs.childInheritedAttributes[key];
  }

  /**
   * This production never forwards, so callers should not reach evalForward.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reaching here means a caller ignored hasForward returning false.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:signatureEmptyRhs erroneously claimed to forward");
  }

  @SuppressWarnings("unchecked")
  public Lazy getForwardInheritedAttributes(final int index) {
    return PsignatureEmptyRhs.forwardInheritedAttributes[index];
  }

  @SuppressWarnings("unchecked")
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PsignatureEmptyRhs.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PsignatureEmptyRhs.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:type:syntax:signatureEmptyRhs";
  }

  /**
   * Forces both children and checks that each runtime type unifies with its declared type; a false
   * unification or any SilverException is rethrown as a TraceException naming the child. If both
   * checks pass, the result is the base type Signature.
   */
  public final TypeRep getType() {
    try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), Reflection.getType(this.getChild_l()))) {
	  throw new SilverInternalError("Unification failed.");
	}
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:type:syntax:signatureEmptyRhs'", e);
    }
    try {
        if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), Reflection.getType(this.getChild__G_0()))) {
	  throw new SilverInternalError("Unification failed.");
	}
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:signatureEmptyRhs'", e);
    }

    return new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
  }

  // silver:compiler:definition:type:syntax:signatureEmptyRhs.silver_langutil_unparse
  static void initProductionAttributeDefinitions() {
    // lexicalTypeVariables: the type variables named in l.
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      // Reads the attribute from the decorated child 0, so the child's own equations supply the
      // value.
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(i_l).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS);
      }
    };
    // Appends child 0's unparse, fetched lazily, to the literal " ::=" through the String
    // Semigroup; for example a left-hand side that unparses to "f::Integer" gives "f::Integer
    // ::=".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS), new StringCatter(" ::=")}, null);
      }
    };
    // Calls the global appTypes with two thunks: a functionType node built from 0 and an empty
    // list, and a list derived from l's maybeType. A just(t) gives the one-element list [t], and a
    // nothing gives the empty list.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((NodeFactory)Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval()))/*global_appTypes*/.invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new PfunctionType(0, ConsCell.nil);
          }
        }), new Thunk(new Thunk.Evaluable<ConsCell>() {
          public final ConsCell eval() {
            // Child 0's maybeType is only requested when the pattern match below runs.
            final Thunk<NMaybe> matchExpr = new Thunk(new Thunk.Evaluable<NMaybe>() {
              public final NMaybe eval() {
                return (NMaybe)context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS);
              }
            });
            return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                // Evaluated only when no pattern applies; it raises a Silver error through Perror
                // carrying the message text.
                final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:398:46\n")));
                  }
                });
                // Matches on the Maybe after decorating it with no inherited attributes, because
                // the loop inspects a DecoratedNode and may step to its forward.
                return new PatternLazy<DecoratedNode, ConsCell>() {
                  public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Each pass tests the current node; a node that is neither just nor nothing is
                    // replaced by its forward and retried, and a non-forwarding node of another
                    // production ends in matchFail.
                    for (;;) {
                      final DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.undecorate();
                      // For just, the pattern variable takes child 0 as is, without decorating it.
                      if (scrutineeNode instanceof Pjust) {
                        final Thunk<NType> pvType = new Thunk(new Thunk.Evaluable<NType>() {
        public final NType eval() {
return (NType)scrutinee.childAsIs(0);}
      });
                        return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          new Thunk(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              return (ConsCell)matchFail.eval();
            }
          });
          return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              final Thunk<NType> t = new Thunk(new Thunk.Evaluable<NType>() {
                public final NType eval() {
                  return (NType)pvType.eval();
                }
              });
              // Builds the one-element list [t]; t is a thunk, so the type is only read when the
              // list element is demanded.
              return Pcons.invoke(new OriginContext(context.undecorate(), null), t, ConsCell.nil);
            }
          }).eval();}
      }).eval();
                      }
                    {
                    if (scrutineeNode instanceof Pnothing)
                      return ConsCell.nil;
                    else if (!scrutineeIter.undecorate().hasForward())
                       return (ConsCell)matchFail.eval();
                    else scrutineeIter = scrutineeIter.forward();
                    }}
                  }
                }.eval(context, ((NMaybe)matchExpr.eval()).decorate(context, (Lazy[])null));
              }
            }).eval();
          }
        })}, null);
      }
    };
  }

  /**
   * Runtime descriptor used for reflection and reification; the single instance is the static
   * prodleton field.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PsignatureEmptyRhs>  {

    @SuppressWarnings("unchecked")
    public PsignatureEmptyRhs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; every later annotation index relies on the
      // two arrays matching.
      assert (annotationNames.length == annotationASTs.length);

      int locationIndex = 0;

	// The requested result type must unify with Signature; otherwise a SilverError names both
	// types.
	TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
        if (!TypeRep.unify(resultType, givenType )) {
            throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:signatureEmptyRhs AST." );
        }

      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:signatureEmptyRhs expected 2 child(ren), but got " + childASTs.length + ".");
      }

      // Arrays.equals needs exactly this one name, so a missing, extra or differently named
      // annotation is rejected.
      String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:signatureEmptyRhs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object l = null;
      Object g0 = null;

      try {
        // A child failure is wrapped with the production name, the child name, the child count 2
        // and the child's index.
        l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureEmptyRhs", "l", 2, 0, e);
      }
      try {
        g0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:signatureEmptyRhs", "_G_0", 2, 1, e);
      }
      Object location = null;

      try {
        // Index 0 exists here because the name check above required exactly one annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:signatureEmptyRhs", "silver:core:location", e);
      }

      // The three-argument constructor is used, so reified nodes get a null origin.
      return new PsignatureEmptyRhs(l, g0, location);
    }

    /**
     * Reads children as l then g0 and the annotation as location with no length checks, so short
     * arrays throw ArrayIndexOutOfBoundsException.
     */
    public PsignatureEmptyRhs constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object l = children[counter];
      counter++;
      Object g0 = children[counter];
      counter++;

      counter = 0; // Annotations are indexed separately from children.
      Object location = annos[counter];
      counter++;

      return new PsignatureEmptyRhs(l, g0, location);
    }

    public final String getName() {
      return "silver:compiler:definition:type:syntax:signatureEmptyRhs";
    }

    public final RTTIManager.Nonterminalton<NSignature> getNonterminalton() {
      return NSignature.nonterminalton;
    }

    public String getTypeUnparse() {
      // Human-readable signature, showing the token child as its literal '::='.
      return "top::Signature ::= l::SignatureLHS '::=' ";
    }

    public int getChildCount() {
      return 2;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return PsignatureEmptyRhs.childTypes;
    }

    /**
     * Returns the same static array the production uses, so entries stored through either path are
     * seen by both.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return PsignatureEmptyRhs.childInheritedAttributes;
    }

  }

  public RTTIManager.Prodleton<PsignatureEmptyRhs> getProdleton() {
    return PsignatureEmptyRhs.prodleton;
  }

  public static final class Factory extends NodeFactory<NSignature> {

    /**
     * Positional mapping: c[0] is l, c[1] is the token child and a[0] is location; originCtx is
     * not passed on.
     */
    public final NSignature invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
      return new PsignatureEmptyRhs(c[0], c[1], a[0]);
    }

    public final AppTypeRep getType() {
      // Applies the function type in turn to SignatureLHS, CCEQ_t, Location and finally Signature,
      // with "location" as the named annotation; this mirrors invoke's two children and one
      // annotation.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Signature"));
    }

    public final String toString() { return "silver:compiler:definition:type:syntax:signatureEmptyRhs"; }

  }
}
