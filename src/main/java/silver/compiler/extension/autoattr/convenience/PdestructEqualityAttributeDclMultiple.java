/*
 * Defines the declaration node for the form 'equality attribute inh, syn occurs on qs;'. It holds
 * its nine children lazily and gets most of its meaning through a forward. Each typed getter
 * forces its child on first access and writes the forced value back into the child field. Only
 * unparse is defined here, as a chain of string appends over children 2, 4 and 7. evalForward
 * builds the forward: a destruct declaration for inh, appended to an equality declaration for syn,
 * both over the same qs. The nested Prodleton and Factory build instances from reflected ASTs and
 * from positional arrays, and describe the child types for runtime type checks.
 */
package silver.compiler.extension.autoattr.convenience;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.extension.autoattr.TDestruct_kwd;
import silver.compiler.extension.autoattr.TEquality_kwd;
import silver.compiler.extension.convenience.NQNames;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

/**
 * A production of the AGDcl nonterminal with nine ordered children: six terminals (indices 0, 1,
 * 3, 5, 6, 8), two Names (2 and 4) and one QNames (7). It also carries one location annotation,
 * which is passed to NAGDcl.
 */
public final class PdestructEqualityAttributeDclMultiple extends NAGDcl {
  /**
   * Child index constants; each value matches the case in getChild, getChildLazy and the position
   * in childTypes and the constructor arguments.
   */
  public static final int i__G_8 = 0;
  public static final int i__G_7 = 1;
  public static final int i_inh = 2;
  public static final int i__G_5 = 3;
  public static final int i_syn = 4;
  public static final int i__G_3 = 5;
  public static final int i__G_2 = 6;
  public static final int i_qs = 7;
  public static final int i__G_0 = 8;
  /**
   * Type names by child index, set only for the three nonterminal children; the terminal positions
   * are null.
   */
  public static final String[] childTypes = new String[] {null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:core:Name", null, null, "silver:compiler:extension:convenience:QNames", null};
  /**
   * The local attribute count comes from the shared Init table, so the local arrays below are
   * sized from it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_destructEqualityAttributeDclMultiple;
  public static final String[] occurs_local = new String[PdestructEqualityAttributeDclMultiple.num_local_attrs];
  /**
   * Per-attribute slots indexed by the NAGDcl inherited and synthesized attribute numbers; slots
   * that are never assigned stay null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child (nine); only the nonterminal children get a row in the static block, so rows
   * for terminal indices stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
  public static final Lazy[] localAttributes = new Lazy[PdestructEqualityAttributeDclMultiple.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdestructEqualityAttributeDclMultiple.num_local_attrs][];
  /**
   * Nine entries, one per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PdestructEqualityAttributeDclMultiple.num_local_attrs];
  static {
    // Each row is sized by the child's own nonterminal inherited-attribute count: NName for inh
    // and syn, NQNames for qs.
    childInheritedAttributes[i_inh] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_syn] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_qs] = new Lazy[NQNames.num_inh_attrs];

  }
  /**
   * Child slots hold either the value passed to the constructor, which may still be lazy, or the
   * forced value once its getter has run.
   */
  private Object childEqualityKwd;
  private Object childAttributeKwd;
  private Object childInh;
  private Object childComma;
  private Object childSyn;
  private Object childOccursKwd;
  private Object childOnKwd;
  private Object childQs;
  private Object childSemi;

  /**
   * Each typed getter forces its child and casts it to the expected class; a child of another
   * class fails here with a ClassCastException.
   */
  public final TEquality_kwd getChild__G_8() {
    TEquality_kwd result;
    result = (TEquality_kwd) common.Util.demand(this.childEqualityKwd);
    // Writing the forced value back means later getter calls reuse it, and getChildLazy then
    // returns the forced child instead of the original argument.
    this.childEqualityKwd = result;
    return result;
  }

  public final TAttribute_kwd getChild__G_7() {
    TAttribute_kwd result;
    result = (TAttribute_kwd) common.Util.demand(this.childAttributeKwd);
    this.childAttributeKwd = result;
    return result;
  }

  public final NName getChild_inh() {
    NName result;
    result = (NName) common.Util.demand(this.childInh);
    this.childInh = result;
    return result;
  }

  public final TComma_t getChild__G_5() {
    TComma_t result;
    result = (TComma_t) common.Util.demand(this.childComma);
    this.childComma = result;
    return result;
  }

  public final NName getChild_syn() {
    NName result;
    result = (NName) common.Util.demand(this.childSyn);
    this.childSyn = result;
    return result;
  }

  public final TOccurs_kwd getChild__G_3() {
    TOccurs_kwd result;
    result = (TOccurs_kwd) common.Util.demand(this.childOccursKwd);
    this.childOccursKwd = result;
    return result;
  }

  public final TOn_kwd getChild__G_2() {
    TOn_kwd result;
    result = (TOn_kwd) common.Util.demand(this.childOnKwd);
    this.childOnKwd = result;
    return result;
  }

  public final NQNames getChild_qs() {
    NQNames result;
    result = (NQNames) common.Util.demand(this.childQs);
    this.childQs = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    TSemi_t result;
    result = (TSemi_t) common.Util.demand(this.childSemi);
    this.childSemi = result;
    return result;
  }

  /**
   * Forces and returns the child at the given position through its typed getter; positions outside
   * 0 to 8 yield null rather than an exception.
   */
  @Override
  public Object getChild(int index) {
    int cIndex = index;
    switch (cIndex) {
    case 0:
      return this.getChild__G_8();
    case 1:
      return this.getChild__G_7();
    case 2:
      return this.getChild_inh();
    case 3:
      return this.getChild__G_5();
    case 4:
      return this.getChild_syn();
    case 5:
      return this.getChild__G_3();
    case 6:
      return this.getChild__G_2();
    case 7:
      return this.getChild_qs();
    case 8:
      return this.getChild__G_0();
    default:
      return null;

    }
  }

  /**
   * Returns the stored child without forcing it. This is the form the forward reuses through
   * childAsIsLazy.
   */
  @Override
  public Object getChildLazy(int index) {
    int cIndex = index;
    switch (cIndex) {
    case 0:
      return this.childEqualityKwd;
    case 1:
      return this.childAttributeKwd;
    case 2:
      return this.childInh;
    case 3:
      return this.childComma;
    case 4:
      return this.childSyn;
    case 5:
      return this.childOccursKwd;
    case 6:
      return this.childOnKwd;
    case 7:
      return this.childQs;
    case 8:
      return this.childSemi;
    default:
      return null;

    }
  }

  /**
   * Fixed at 9, matching the Prodleton child count and the size of childInheritedAttributes.
   */
  @Override
  public final int getNumberOfChildren() {
    return 9;

  }

  /**
   * Reads the shared static table filled by initProductionAttributeDefinitions; indices with no
   * definition here return null.
   */
  @Override
  public Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Returns null for terminal child indices, because only rows 2, 4 and 7 are allocated.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(int childIndex) {
    return childInheritedAttributes[childIndex];
  }

  /**
   * Always true, so this node always has the forward built by evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  // Forwards to a destruct attribute declaration for inh, appended to an equality
  // attribute declaration for syn that uses inh.
  @Override
  public  Node evalForward(final DecoratedNode context) {
    // The outer append takes three lazy arguments: the destruct declaration, the equality
    // declaration and this node's location. Nothing inside is built until the append node demands
    // it.
    return new silver.compiler.definition.core.PappendAGDcl(new Thunk(new Thunk.Evaluable() {

      @Override
      public final Object eval() {
        // The destruct declaration gets a new "destruct" keyword in place of child 0. It reuses
        // child 1 as is and passes inh (child 2) undecorated. It reuses the occurs, on and qs
        // children (5, 6, 7) and the semicolon (8). The comma at index 3 is not passed on.
        return new PdestructAttributeDclMultiple(new Thunk(new Thunk.Evaluable() {

          @Override
          public final Object eval() {
            // Synthesized keyword tokens take the location from PbogusLoc, not from this node's
            // source.
            return new TDestruct_kwd(new StringCatter("destruct"), PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));

          }
          
        }), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(5), context.childAsIsLazy(6), Thunk.transformUndecorate(context.childDecoratedLazy(7)), context.childAsIsLazy(8), new Thunk(new Thunk.Evaluable() {

          @Override
          public final Object eval() {
            // The location annotation comes from Pnew applied to the decorated context, cast to
            // Alocation. It is used as the location of each node built in the forward.
            return ((Alocation)(common.Util.<Object>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();

          }
          
        }));

      }
      
    }), new Thunk(new Thunk.Evaluable() {

      @Override
      public final Object eval() {
        // The equality declaration reuses the equality and attribute keywords (children 0 and 1)
        // and passes syn (child 4) undecorated. After a new "with" token comes inh rewrapped as a
        // qualified name. The same occurs, on, qs and semicolon children follow.
        return new PequalityAttributeDclMultiple(context.childAsIsLazy(0), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(4)), new Thunk(new Thunk.Evaluable() {

          @Override
          public final Object eval() {
            return new TWith_kwd(new StringCatter("with"), PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));

          }
          
        }), new Thunk(new Thunk.Evaluable() {

          @Override
          public final Object eval() {
            // Turns the inh Name into a qualified-name node so the equality declaration can refer
            // to the attribute declared by the destruct half.
            return new PqNameId(Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable() {

              @Override
              public final Object eval() {
                return ((Alocation)(common.Util.<Object>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();

              }
              
            }));

          }
          
        }), context.childAsIsLazy(5), context.childAsIsLazy(6), Thunk.transformUndecorate(context.childDecoratedLazy(7)), context.childAsIsLazy(8), new Thunk(new Thunk.Evaluable() {

          @Override
          public final Object eval() {
            return ((Alocation)(common.Util.<Object>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();

          }
          
        }));

      }
      
    }), new Thunk(new Thunk.Evaluable() {

      @Override
      public final Object eval() {
        // Location for the outer append node itself, computed the same way as for the two inner
        // declarations.
        return ((Alocation)(common.Util.<Object>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();

      }
      
    }));

  }

  /**
   * Like the other tables, these arrays are static, so every instance of this production shares
   * one set of definitions.
   */
  @Override
  public Lazy getForwardInheritedAttributes(int index) {
    return this.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(int key) {
    return this.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Index into occurs_local, which is sized by num_local_attrs; a bad index throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public final String getNameOfLocalAttr(int index) {
    return this.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple";
  }

  /**
   * Forces every child in order 0 to 8 and unifies each runtime type with the expected base type.
   * The first failure stops the check. A failed unification raises SilverInternalError. Any
   * SilverException, including one thrown while forcing a child, is wrapped in a TraceException
   * that names the child. On success the production type is AGDcl.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), Reflection.getType(getChild__G_8()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_7()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_inh()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_syn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(getChild_qs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple'", e);
    }
    // The result type is fixed; it does not depend on any type variable unified above.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Same as the full constructor with a null origin.
   */
  public PdestructEqualityAttributeDclMultiple(final Object equalityKwd, final Object attributeKwd, final Object inh, final Object comma, final Object syn, final Object occursKwd, final Object onKwd, final Object qs, final Object semi, final Object a_silver_core_location) {
    this(null, equalityKwd, attributeKwd, inh, comma, syn, occursKwd, onKwd, qs, semi, a_silver_core_location);
  }
  /**
   * Children are stored exactly as passed, possibly still lazy; nothing is forced or checked until
   * a getter or getType runs.
   */
  public PdestructEqualityAttributeDclMultiple(final NOriginInfo origin, final Object equalityKwd, final Object attributeKwd, final Object inh, final Object comma, final Object syn, final Object occursKwd, final Object onKwd, final Object qs, final Object semi, final Object a_silver_core_location) {
    // The location annotation is handed to NAGDcl, not kept in this class.
    super(a_silver_core_location);
    this.childEqualityKwd = equalityKwd;
    this.childAttributeKwd = attributeKwd;
    this.childInh = inh;
    this.childComma = comma;
    this.childSyn = syn;
    this.childOccursKwd = occursKwd;
    this.childOnKwd = onKwd;
    this.childQs = qs;
    this.childSemi = semi;

  }

  /**
   * Fills only the unparse slot of the shared synthesized table. It must run before any instance's
   * unparse is demanded, or getSynthesized returns null for it.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the text by right-nested String appends: the literal "equality attribute ", then
    // inh's unparse, ", ", syn's name attribute, " occurs on ", qs's unparse and ";". For example,
    // inh unparsing as a, syn named b and qs unparsing as T gives "equality attribute a, b occurs
    // on T;".
    PdestructEqualityAttributeDclMultiple.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new StringCatter("equality attribute "),new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                // Each inner tail is a Thunk, so a later piece is only built when the enclosing
                // append demands it.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new StringCatter(", "),new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                // For syn this reads the name attribute of the Name rather than
                                // its unparse, unlike inh at index 2.
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" occurs on "),new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                // Innermost step: qs's unparse joined with the
                                                // closing semicolon.
                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(7, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames),new StringCatter(";")}, null);
                                            }
                                    })}, null);
                                  }
                          })}, null);
                        }
                })}, null);
              }
      })}, null);
      }
      })}, null);
      }
    };
  }
  /**
   * Runtime description of this production, used for reflection. It reports the name, nine
   * children, one annotation, the child type table and the owning nonterminal.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PdestructEqualityAttributeDclMultiple> {
    public Prodleton() {
    }

    @Override
    public final String getName() {
      return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple";
    }

    @Override
    public final int getChildCount() {
      return 9;

    }

    @Override
    public final String[] getChildTypes() {
      return PdestructEqualityAttributeDclMultiple.childTypes;
    }

    @Override
    public final int getAnnoCount() {
      return 1;
    }

    @Override
    public final String[] getOccursInh() {
      return PdestructEqualityAttributeDclMultiple.occurs_inh;
    }

    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return PdestructEqualityAttributeDclMultiple.childInheritedAttributes;
    }

    @Override
    public final common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public final String getTypeUnparse() {
      // Shows the surface syntax; the keyword order here matches child indices 0 to 8.
      return "top::AGDcl ::= 'equality' 'attribute' inh::Name ',' syn::Name 'occurs' 'on' qs::QNames ';' ";
    }

    /**
     * Rebuilds a node from reflected ASTs. It first checks the requested type against AGDcl, then
     * the child count of 9, then the annotation names. Next it reifies each child in order against
     * its expected type, then the location. The first failure throws, with the child name, count
     * and index in the error.
     */
    @Override
    public final PdestructEqualityAttributeDclMultiple reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The annotation names and ASTs are parallel arrays, so their lengths must agree.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      {
        common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
        // Unification may bind type variables in resultType, so this check can refine the caller's
        // type as well as test it.
        if (!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError(("reify is constructing " + resultType.toString()) + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple AST.");
        }
      }
      // Checked before any child is reified, so an AST of the wrong arity fails without partial
      // work.
      if (childASTs.length != 9) {
        throw new common.exceptions.SilverError(("Production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple expected 9 child(ren), but got " + childASTs.length) + ".");
      }
      {
        String[] expectedAnnotationNames = new String[] {"silver:core:location"};
        // The comparison is exact and ordered, so the only accepted annotation list is the single
        // location name.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError(("Production silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none")) + ".");
        }
      }
      Object equalityKwd = null;
      Object attributeKwd = null;
      Object inh = null;
      Object comma = null;
      Object syn = null;
      Object occursKwd = null;
      Object onKwd = null;
      Object qs = null;
      Object semi = null;
      Object a_silver_core_location = null;
      try {
        // Children are reified strictly in index order; an error at a later child is raised only
        // after the earlier ones have succeeded.
        equalityKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_8", 9, 0, e);
      }
      try {
        attributeKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_7", 9, 1, e);
      }
      try {
        inh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "inh", 9, 2, e);
      }
      try {
        comma = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_5", 9, 3, e);
      }
      try {
        syn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "syn", 9, 4, e);
      }
      try {
        occursKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_3", 9, 5, e);
      }
      try {
        onKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_2", 9, 6, e);
      }
      try {
        qs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "qs", 9, 7, e);
      }
      try {
        semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "_G_0", 9, 8, e);
      }
      try {
        // The location annotation is reified after all children, against silver:core:Location.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple", "silver:core:location", e);
      }
      // Uses the constructor without an origin.
      return new PdestructEqualityAttributeDclMultiple(equalityKwd, attributeKwd, inh, comma, syn, occursKwd, onKwd, qs, semi, a_silver_core_location);
    }

    /**
     * Takes children and annotations by position with no length checks. Arrays shorter than 9
     * children or 1 annotation throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public final PdestructEqualityAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object equalityKwd = children[counter];
      counter++;
      Object attributeKwd = children[counter];
      counter++;
      Object inh = children[counter];
      counter++;
      Object comma = children[counter];
      counter++;
      Object syn = children[counter];
      counter++;
      Object occursKwd = children[counter];
      counter++;
      Object onKwd = children[counter];
      counter++;
      Object qs = children[counter];
      counter++;
      Object semi = children[counter];
      counter++;
      // The counter is reset because annotations are indexed from their own array, starting at 0.
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PdestructEqualityAttributeDclMultiple(equalityKwd, attributeKwd, inh, comma, syn, occursKwd, onKwd, qs, semi, a_silver_core_location);
    }

  }
  /**
   * Returns the single shared Prodleton instance held in the static field below.
   */
  public common.RTTIManager.Prodleton<PdestructEqualityAttributeDclMultiple> getProdleton() {
    return PdestructEqualityAttributeDclMultiple.prodleton;
  }

  /**
   * Static singleton; every instance of the production reports this same object.
   */
  public static final RTTIManager.Prodleton<PdestructEqualityAttributeDclMultiple> prodleton = new Prodleton();

  /**
   * Builds nodes from positional arrays: children[0..8] in constructor order and annotations[0] as
   * the location.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() {

    }

    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context argument is not passed on; the node is built through the constructor
      // without an origin.
      return new PdestructEqualityAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:convenience:destructEqualityAttributeDclMultiple";
    }

    /**
     * Describes the production as a curried function type. Starting from a FunctionTypeRep for
     * nine parameters and one location annotation, each AppTypeRep applies the next type in order.
     * The nine child types come first, then Location, and AGDcl last as the result.
     */
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(9, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:autoattr:Equality_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNames")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

  }
  /**
   * Shared factory instance; it creates a new node on every invoke call.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

}
