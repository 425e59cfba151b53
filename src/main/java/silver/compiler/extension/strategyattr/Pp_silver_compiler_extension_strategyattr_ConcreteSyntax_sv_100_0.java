/*
 * Represents the concrete-syntax production that turns a single printTerm terminal into a
 * StrategyExpr_c carrying a location annotation. It does not forward. Instead,
 * initProductionAttributeDefinitions installs two equations in the shared static synthesized
 * table. unparse yields the literal text printTerm, and ast builds an abstract PprintTerm node
 * from the inherited givenGenName and this node's location. Each instance keeps its terminal child
 * as a possibly lazy value, which getChild__G_0 forces once and caches. The nested Prodleton and
 * Factory rebuild instances from reflected ASTs or raw arrays, with the terminal at child index 0
 * and location at annotation index 0.
 */
package silver.compiler.extension.strategyattr;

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
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 extends NStrategyExpr_c  {
	
  /**
   * Index of the only child, the terminal. getChild and getChildLazy return null for any other
   * index.
   */
  public static final int i__G_0 = 0;

  public static final String[] childTypes = {
    
    null};

  public static final int num_local_attrs;
  static {
    // The local count comes from Init. Static initializers run in textual order, so this block
    // must stay above the arrays that num_local_attrs sizes.
    num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0;
  }

  public static final String[] occurs_local =
    new String[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes =
    new Lazy[NStrategyExpr_c.num_inh_attrs];
  /**
   * Indexed by the synthesized-attribute numbers of StrategyExpr_c.
   * initProductionAttributeDefinitions fills the unparse and ast slots.
   */
  public static final Lazy[] synthesizedAttributes =
    new Lazy[NStrategyExpr_c.num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes =
    new Lazy[1][];

  // Initialize all local lookup maps. ordered by positions in the above arrays.
  public static final Lazy[] localAttributes =
    new Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
    new Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.num_local_attrs][];

  public static final int[] childInhContextTypeVars = {
    
    -1};

  public static final int[] localInhContextTypeVars =
    new int[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.num_local_attrs];

  
  // Children
  private Object child__G_0;

  // Constructor, initializing children and annotations
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0(final NOriginInfo origin, Object c__G_0, Object a_silver_core_location) {
    // location is the only annotation here. The terminal is kept unforced until it is first
    // requested.
    super(a_silver_core_location);
    
    
    
    child__G_0 = c__G_0;
    
  }

  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0(Object c__G_0, Object a_silver_core_location) {
    // Delegates to the main constructor with a null origin.
    this(null, c__G_0, a_silver_core_location);
  }

  // Children access methods
  public final TPrintTerm_t getChild__G_0() {
    // Util.demand forces a thunked terminal, and writing the result back lets later calls skip the
    // forcing. A value that is not a TPrintTerm_t fails the cast.
    TPrintTerm_t result = (TPrintTerm_t) Util.demand(child__G_0);
    // Replace this so we don't do any Util.demand calls next time
    child__G_0 = result;
    return result;
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      // Returns whatever is stored: a thunk before the first getChild__G_0 call, and the terminal
      // after it.
      case Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.i__G_0: return this.child__G_0;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int attr) {
    return localInheritedAttributes[attr];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int index) {
    return childInheritedAttributes[index];
  }

  @Override
  public boolean hasForward() {
    // false, because this production's attributes come from the equations in synthesizedAttributes
    // rather than from a forward.
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller asks for a forward despite hasForward being false. It fails with an
    // internal error instead of returning a node.
    throw new common.exceptions.SilverInternalError(
      "Production " + "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0" + " erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int i) {
    return forwardInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }

  // Node metadata
  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0";
  }

  @Override
  public final TypeRep getType() {
    // Trivial unification.
    try {
      // Confirms the forced child has type PrintTerm_t. A false unification throws
      // SilverInternalError, and any SilverException caught here, including those raised while
      // forcing the child, is wrapped in a TraceException naming child _G_0.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:PrintTerm_t"), Reflection.getType(this.getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException sv) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0'", sv);
    }

    // The production's own type is always StrategyExpr_c, whatever the child's type.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }

  /**
   * Each equation receives the DecoratedNode as its context, so one Lazy object in the static
   * table serves every instance.
   */
  static void initProductionAttributeDefinitions() {
    // Synthesized
    Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =
      new Lazy() {
        @Override
        public Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;

  // unparse ignores both the child and the location, so every instance prints the literal
  // printTerm.
  return new common.StringCatter("printTerm");
        }
      };
    
    // The ast slot builds the abstract counterpart of this concrete node.
    Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =
      new Lazy() {
        @Override
        public Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;

  // givenGenName is passed as an unevaluated inherited attribute from the context, and the
  // location as a Thunk. Neither is computed when the PprintTerm node is built.
  return new PprintTerm(context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval()  {
                  // The value from Pnew.invoke on the context is cast to Alocation, and its
                  // location annotation is read. That annotation becomes the location of the
                  // PprintTerm node.
                  return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                }
              }));
        }
      };
    
  }

  // Production metadata
  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0> {
    public Prodleton() {
      
    }

    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;

      // indices into annotationASTs, etc
      int ia_silver_core_location = 0;

      // The requested result type must unify with StrategyExpr_c; otherwise a SilverError is
      // thrown that names both types.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      if (!TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 AST.");

      // Exactly one child AST, the terminal, is required.
      if (childASTs.length != 1) { 
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {
           "silver:core:location"
       };
      // The annotation list must be exactly location, which is why index 0 is used to read it
      // below.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { 
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c__G_0 = null;
Object a_silver_core_location = null;

      try {
        // The terminal is reified at type PrintTerm_t, and any failure is rewrapped with the
        // production name and the child name _G_0.
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:PrintTerm_t"), childASTs[0]);
      } catch (common.exceptions.SilverException sv) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0", "_G_0", 1, 0, sv);
      }

      try {
        // The location annotation is reified at type Location, and any failure is rewrapped under
        // the annotation's name.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (common.exceptions.SilverException sv) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0", "silver:core:location", sv);
      }

      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0(c__G_0,a_silver_core_location);
    }

    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 constructDirect(final Object[] children, final Object[] annos) {
      int counter;

      
      // Node children
      counter = 0;
      // Child 0 is the terminal. The counter then restarts at 0 for annotations, so location is
      // read from annos[0], matching the constructor's argument order.
      final Object c__G_0 = children[0 + counter];
      counter++;
      // List children (none right now)
      
      // Reference annotations
      counter = 0;
      final Object a_silver_core_location = annos[0 + counter];
      counter++;

      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0(c__G_0,a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0";
    }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Shows the rule in grammar form: the keyword printTerm alone derives a StrategyExpr_c.
      return " => top::StrategyExpr_c ::= 'printTerm' ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 1;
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

  /**
   * A single shared Prodleton, which getProdleton returns for every instance.
   */
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0> prodleton = new Prodleton();

  public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0> getProdleton() {
    return prodleton;
  }

  // Used for fast by-reference construction
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    public Factory() {}

    @Override
    public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is the terminal and annotations[0] is the location.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0(children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a function of one child with a location annotation, applied to PrintTerm_t,
      // then Location, and ending in StrategyExpr_c. This follows the order in which invoke reads
      // its arrays.
      return
          new AppTypeRep(
          new AppTypeRep(
          new AppTypeRep(
(FunctionTypeRep)new FunctionTypeRep(1, new String[]{"location"}),          new BaseTypeRep("silver:compiler:extension:strategyattr:PrintTerm_t")),
        new BaseTypeRep("silver:core:Location")),
        new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0";
    }
  }
}
