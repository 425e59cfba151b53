/*
 * Represents a constraint position whose only child is a named signature, and answers attribute
 * requests through static tables of lazy evaluators that every instance shares. The child is
 * stored as given, possibly as a thunk, and getChild_sig forces it on first access and caches the
 * result in the same field. initProductionAttributeDefinitions fills the synthesized-attribute
 * slots: two give nothing and four build a declaration from the undecorated signature child. Those
 * slots must be filled before any of these attributes is demanded. The nested Prodleton rebuilds a
 * node from an AST for reflection, and Factory builds one from an argument array.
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
import common.RTTIManager;
import common.Thunk;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.compiler.definition.env.NNamedSignature;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsignaturePos extends NConstraintPosition {
  /**
   * Position of the signature child in childTypes, childInheritedAttributes, getChild and
   * getChildLazy.
   */
  public static final int i_sig = 0;
  public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature"};
  /**
   * The tables below are shared by every instance and sized from counts in Init and in
   * NConstraintPosition, so any attribute index used with them must come from those counts.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_signaturePos;
  public static final String[] occurs_local = new String[PsignaturePos.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraintPosition.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NConstraintPosition.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PsignaturePos.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PsignaturePos.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PsignaturePos.num_local_attrs];
  static {
    // Slot 0 holds the inherited attributes supplied to the sig child, so it is sized by the
    // NamedSignature nonterminal's inherited-attribute count rather than this production's.
    childInheritedAttributes[0] = new Lazy[NNamedSignature.num_inh_attrs];
  }
  /**
   * Holds either a thunk or the demanded NamedSignature; getChild_sig replaces a thunk with its
   * value.
   */
  private Object child_sig;
  /**
   * The origin argument is accepted but not stored; only the child is kept.
   */
  public PsignaturePos(final NOriginInfo origin, final Object c_sig) {
    super();
    this.child_sig = c_sig;
  }
  public PsignaturePos(final Object c_sig) {
    this(null, c_sig);
  }
  /**
   * Util.demand evaluates the field if it is still pending, and writing the result back means
   * later calls skip that work. The cast relies on the child being a NamedSignature, which getType
   * checks through unification.
   */
  public final NNamedSignature getChild_sig() {
    final Object undecorated = Util.demand(this.child_sig);
    this.child_sig = undecorated;
    return (NNamedSignature)undecorated;
  }
  /**
   * Forces the child, unlike getChildLazy, and returns null for any index other than 0.
   */
  public Object getChild(final int childIndex) {
    switch (childIndex) {
      case 0: return getChild_sig();
      default: return null;
    }
  }
  /**
   * Returns the stored field as is, which may still be an unevaluated thunk.
   */
  public Object getChildLazy(final int childIndex) {
    switch (childIndex) {
      case 0: return this.child_sig;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int attrIndex) { return PsignaturePos.synthesizedAttributes[attrIndex]; }
  public Lazy[] getLocalInheritedAttributes(final int prodIndex) {return PsignaturePos.localInheritedAttributes[prodIndex];}
  public Lazy[] getChildInheritedAttributes(final int childIndex) {return PsignaturePos.childInheritedAttributes[childIndex];}
  public boolean hasForward() {return false;}
  /**
   * hasForward returns false, so this is not expected to be reached and throws if it is.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:signaturePos erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int inhIndex) { return PsignaturePos.forwardInheritedAttributes[inhIndex]; }
  public Lazy getLocal(final int dclIndex) { return PsignaturePos.localAttributes[dclIndex]; }
  public final int getNumberOfLocalAttrs() { return PsignaturePos.num_local_attrs; }
  public final String getNameOfLocalAttr(final int attrIndex) { return PsignaturePos.occurs_local[attrIndex]; }
  public String getName() {
    return "silver:compiler:definition:type:syntax:signaturePos";
  }
  /**
   * Forces the child and unifies its runtime type with the declared NamedSignature type. Any
   * Silver exception is wrapped with the child and production names before the fixed
   * ConstraintPosition type is returned.
   */
  public final common.TypeRep getType() {
    try {
      // Check that the child's actual type matches its declared type.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), common.Reflection.getType(getChild_sig()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sig' of production 'silver:compiler:definition:type:syntax:signaturePos'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
  }
  /**
   * Until this runs, the synthesized slots are null, so it must be called before decorated nodes
   * of this production are queried.
   */
  static void initProductionAttributeDefinitions() {
    // A constraint of a function or production signature has no class and no instance head.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		};
    // Supplies the undecorated sig child as argument index 2 of PsigConstraintDcl. It then calls
    // invokeNamedPartial over indexes 0 and 1 with null arguments, and the attribute's value is
    // whatever that call returns.
    PsignaturePos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PsigConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{Thunk.<NNamedSignature>transformUndecorate(context.childDecoratedLazy(0))}).invokeNamedPartial(new int[]{0, 1}, null, null);
      }
    };
    // The signature goes in at index 3 here, versus 2 for classInstDcl, so each entry matches its
    // own declaration factory's argument positions.
    PsignaturePos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PoccursSigConstraintDcl.factory.invokePartial(new int[]{3}, new Object[]{Thunk.<NNamedSignature>transformUndecorate(context.childDecoratedLazy(0))}).invokeNamedPartial(new int[]{0, 1}, null, null);
      }
    };
    // Here the signature fills argument index 1 of PtypeableSigConstraintDcl before the same
    // partial call over indexes 0 and 1.
    PsignaturePos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PtypeableSigConstraintDcl.factory.invokePartial(new int[]{1}, new Object[]{Thunk.<NNamedSignature>transformUndecorate(context.childDecoratedLazy(0))}).invokeNamedPartial(new int[]{0, 1}, null, null);
      }
    };
    // Same pattern as classInstDcl, with the signature at index 2 of PinhSubsetSigConstraintDcl.
    PsignaturePos.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.env.PinhSubsetSigConstraintDcl.factory.invokePartial(new int[]{2}, new Object[]{Thunk.<NNamedSignature>transformUndecorate(context.childDecoratedLazy(0))}).invokeNamedPartial(new int[]{0, 1}, null, null);
      }
    };
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PsignaturePos> {
    public Prodleton() {}
    /**
     * Validation runs in order: result type, child count, then annotations; only then is the child
     * reified. For example, two child ASTs fail with "expected 1 child(ren), but got 2." before
     * any child is touched.
     */
    public PsignaturePos reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found "+givenType.toString()+" production silver:compiler:definition:type:syntax:signaturePos AST.");
      }
      if (childASTs.length != 1) throw new SilverError("Production silver:compiler:definition:type:syntax:signaturePos expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {
      };
      // The expected list is empty, so this passes only when annotationNames is empty; any
      // annotation name makes it throw.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:type:syntax:signaturePos expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      

      Object sig = null;

      // Reify child#0
      try {
        // A failure reifying the signature is rethrown with the production name, the child name
        // "sig", the child count 1 and index 0.
        sig = common.Reflection.<NNamedSignature>reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:signaturePos", "sig", 1, 0, e);
      }

      return (PsignaturePos)(new silver.compiler.definition.type.syntax.PsignaturePos((Object)sig));

    }
    /**
     * Reads children[0]; the annos array is not used because this production has no annotations.
     */
    public PsignaturePos constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object sig = children[counter++];
      counter = 0;
      return new silver.compiler.definition.type.syntax.PsignaturePos((Object)sig);
    }
    public String getName() {
      return "silver:compiler:definition:type:syntax:signaturePos";
    }
    public RTTIManager.Nonterminalton<NConstraintPosition> getNonterminalton() {
      return NConstraintPosition.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ConstraintPosition ::= sig::NamedSignature " ;
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return PsignaturePos.occurs_inh;
    }
    public String[] getChildTypes() {
      return PsignaturePos.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PsignaturePos.childInheritedAttributes;
    }
  }
  /**
   * One shared Prodleton instance, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PsignaturePos> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PsignaturePos> getProdleton() {
    return PsignaturePos.prodleton;
  }
  public static final class Factory extends NodeFactory<NConstraintPosition> {
    public Factory() { super(); }
    /**
     * Ignores originCtx and annotations and stores children[0] unforced, so a thunk stays lazy
     * until the child is read.
     */
    public final NConstraintPosition invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsignaturePos(children[0]);
    }
    /**
     * Describes a function taking one NamedSignature argument with no named parameters and
     * returning ConstraintPosition.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
            new AppTypeRep(
              new FunctionTypeRep(1, new String[]{}),
              new BaseTypeRep("silver:compiler:definition:env:NamedSignature")
            ),
            new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition")
          );
    }
    public final String toString() {
      return "silver:compiler:definition:type:syntax:signaturePos";
    }
  }
  public static final NodeFactory<NConstraintPosition> factory = new Factory();
}
