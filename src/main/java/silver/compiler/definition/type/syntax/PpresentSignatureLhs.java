/*
 * Represents a signature left-hand side that has a type: it holds one TypeExpr child `t` and a
 * location annotation. The child is stored as a possibly unevaluated value, forced on first access
 * and then cached. Attribute equations live in static Lazy tables shared by every instance and are
 * filled by initProductionAttributeDefinitions. Each equation reads an attribute of decorated
 * child 0 through the DecoratedNode context. The nested Prodleton rebuilds nodes from an AST after
 * checking the result type, the child count and the annotation names, and Factory builds them
 * straight from child and annotation arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.langutil.CAerrors;

public final class PpresentSignatureLhs extends NSignatureLHS {
  /**
   * Index of the only child, used by getChild, getChildLazy and childDecorated(i_t).
   */
  public static final int i_t = 0;
  public static final String[] childTypes = {"silver:compiler:definition:type:syntax:TypeExpr"}  ;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_presentSignatureLhs;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs]  ;
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs]  ;
  /**
   * Holds a single row because there is one child, and that row is sized by the TypeExpr
   * inherited-attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = { new Lazy[NTypeExpr.num_inh_attrs]  };
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs]  ;

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]  ;

  public static final int[] childInhContextTypeVars = new int[] { -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the unforced child value or, after getChild_t, the forced NTypeExpr itself.
   */
  private Object t;

  public PpresentSignatureLhs(final NOriginInfo origin, final Object t, final Object location) {
    super(location);
    this.t = t;
  }

  public PpresentSignatureLhs(final Object t, final Object location) {
    // The origin is passed as null, so nodes built through reify, constructDirect or Factory carry
    // no origin.
    this(null, t, location);
  }

  
  public final NTypeExpr getChild_t() {
    // Util.demand forces the stored value, and writing it back means later calls skip the
    // evaluation. It also means getChildLazy then returns the forced node.
    final NTypeExpr result = (NTypeExpr)Util.demand(this.t);
    this.t = result;
    return result;
  }


  public Object getChild(int index) {
    switch (index) {
    case i_t: return getChild_t();
    // Any index other than 0 yields null rather than throwing.
    default: return null;
    }
  }

  
  public Object getChildLazy(int index) {
    switch (index) {
    case i_t: return this.t;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // Because this is false, evalForward is not expected to be called, which is why it only raises
    // an internal error.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:presentSignatureLhs erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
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
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:presentSignatureLhs";
  }

  @Override
  public final TypeRep getType() {
    try {
      // This forces the child and checks that its runtime type unifies with TypeExpr. Any
      // SilverException from that check is rethrown as a TraceException that names child 't'.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:presentSignatureLhs'", se);
    }

    
    return new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS");
 
  }

  /**
   * The tables stay null until this runs, so getSynthesized returns null for these attributes
   * before initialisation.
   */
  static void initProductionAttributeDefinitions() {
    // lexicalTypeVariables: the type variables named in t.
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
    
    // The unparse of this node is exactly the unparse of its child, with nothing added around it.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {

      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };

		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The child's typerep is wrapped in just, so a present signature always yields a
				// filled Maybe.
				return new Pjust(context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
			}
		};

				// errors is a collection attribute, so the CAerrors container is created only if
				// the slot is empty, and this equation then adds its piece instead of replacing
				// the slot. The piece added is the child's errorsKindStar.
				if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS);}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS]).addPiece(new Lazy() {

		@Override
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
		}
	});

	}

  public static final class Prodleton extends RTTIManager.Prodleton<PpresentSignatureLhs> {
    @Override
    
    public PpresentSignatureLhs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The annotation names and annotation ASTs are read as parallel arrays, so their lengths
      // must match.
      assert(annotationNames.length == annotationASTs.length);
      int locationIndex = 0;

      { TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS");
        // Reify fails if the caller asked for a type that does not unify with SignatureLHS. For
        // example, a request for TypeExpr raises a SilverError naming both types.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:presentSignatureLhs AST.");
        }
      }

      // The AST must carry exactly one child. Zero or two children are rejected before any
      // reification is attempted.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:presentSignatureLhs expected 1 child(ren), but got " + childASTs.length + ".");
      }

    { String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals requires exactly one annotation name, equal to silver:core:location. A
      // missing annotation or an extra one is therefore an error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:presentSignatureLhs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
    }

      Object t = null;
      Object location;

      try {
        // The child AST is reified against TypeExpr using the same rules. A failure is rethrown
        // with the production name, the child name 't' and the child's index.
        t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
        location = null;

      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:presentSignatureLhs", "t", 1, i_t, e);
      }

      try {
        // Index 0 is present because the name check above required exactly one annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);

      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:presentSignatureLhs", "silver:core:location", e);
      }

      return new PpresentSignatureLhs(t, location);
    }

    @Override
    public PpresentSignatureLhs constructDirect(Object[] children, Object[] annos) {
      // Children and annotations are indexed separately, so the counter restarts at 0 for annos.
      // No lengths are checked here, so a caller must supply at least one entry in each array.
      int counter = 0;
      final Object t = children[counter];
      counter++;
      
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PpresentSignatureLhs(t, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:presentSignatureLhs";
    }

    @Override
    public RTTIManager.Nonterminalton<NSignatureLHS> getNonterminalton() {
      return NSignatureLHS.nonterminalton;
    }

    @Override
    public String getTypeUnparse(){
      // The production's signature, showing one TypeExpr child named t that builds a SignatureLHS.
      return "top::SignatureLHS ::= t::TypeExpr ";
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

  @Override
  public RTTIManager.Prodleton<PpresentSignatureLhs> getProdleton() {
    return prodleton;
  }
  /**
   * This is the single shared instance returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PpresentSignatureLhs> prodleton = new Prodleton();
  public static final NodeFactory<NSignatureLHS> factory = new Factory();

  public static final class Factory extends NodeFactory<NSignatureLHS> {
    public Factory() {}

    @Override
    public final NSignatureLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps the arrays the same way as constructDirect: children[0] becomes t and annotations[0]
      // becomes location. The origin context is not used.
      return new PpresentSignatureLhs(children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The function type is built up by application. FunctionTypeRep(1, {"location"}) takes one
      // positional argument and one named location argument. It is applied to TypeExpr, then to
      // Location, then to the SignatureLHS result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:presentSignatureLhs";
    }
  }
}
