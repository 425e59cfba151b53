/*
 * Models the part of a doc comment that stands for an escaped at sign: a DclCommentPart node with
 * one EscapedAt_t terminal child and a required silver:core:location annotation. Nodes come from
 * the constructors, from Factory.invoke, or from Prodleton, which either rebuilds one from an AST
 * after checking its type, child count and annotation names, or builds one from positional arrays.
 * The per-production attribute tables are static and shared by every instance, and
 * initProductionAttributeDefinitions fills the body slot so that it always evaluates to "@". The
 * child is stored as given and is demanded only when getChild__G_0 or getType first asks for it.
 */
package silver.compiler.extension.doc.core.doclang;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PescapedAtPart extends NDclCommentPart {
  public static final int i__G_0 = 0;
  /**
   * One entry per child, so its length must stay equal to the child count of 1 reported by
   * getNumberOfChildren and Prodleton.getChildCount.
   */
  public static final String[] childTypes = { null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_escapedAtPart;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * All these tables are static and shared by every instance; any slot the code never assigns
   * stays null, and the getters below return that null rather than failing.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDclCommentPart.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDclCommentPart.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds whatever the constructor received until getChild__G_0 replaces it with the demanded
   * TEscapedAt_t.
   */
  private Object child_escapedAt;

  /**
   * The origin argument is accepted but not stored here; only the location annotation is handed on
   * to NDclCommentPart.
   */
  public PescapedAtPart(final NOriginInfo origin, final Object c_escapedAt, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_escapedAt = c_escapedAt;
  }

  public PescapedAtPart(final Object c_escapedAt, final Object a_silver_core_location) {
    this(null, c_escapedAt, a_silver_core_location);
  }

  public final TEscapedAt_t getChild__G_0() {
    // Writing the demanded result back into the field means later calls, and getChildLazy, see the
    // evaluated terminal rather than the original object.
    final TEscapedAt_t result = common.Util.<TEscapedAt_t>demand(child_escapedAt);
    child_escapedAt = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
      case i__G_0:
        return this.getChild__G_0();
      default:
        // Any index other than 0 yields null rather than an exception, and getChildLazy follows
        // the same rule.
        return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_0:
        // Returns the raw field without demanding it, so before any getChild call this may still
        // be the unevaluated object passed to the constructor.
        return this.child_escapedAt;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /*
   * Returns a boolean indicating whether this production forwards.
   */
  
	@Override	public boolean hasForward() { return false; }
  
    // Forward will never be invoked, hasForward returns false
   
	public common.Node evalForward(common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:escapedAtPart erroneously claimed to forward");
	}

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:escapedAtPart";
  }

  public final common.TypeRep getType() {
    try {
      // Calling getChild__G_0 forces the child; a failed unification and any SilverException
      // raised while forcing are both rethrown as a TraceException naming child '_G_0'.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:EscapedAt_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:escapedAtPart'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
  }

  static void initProductionAttributeDefinitions() {
    // Until this runs, getSynthesized for the body index returns null. The value ignores the
    // children and the context and is always the string "@".
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter("@");
      }
    };
  }

  public static final common.RTTIManager.Prodleton<PescapedAtPart> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PescapedAtPart> {
    public PescapedAtPart reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This is a Java assert, so it is checked only when assertions are enabled; the code below
      // indexes annotationASTs[0] on the strength of the name check instead.
      assert(annotationNames.length == annotationASTs.length);

      Object a_silver_core_location = null;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
      // The requested result type is checked first, so asking this production for any type that
      // cannot unify with DclCommentPart fails before any child is reified.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:escapedAtPart AST.");
      }

      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:escapedAtPart expected 1 child(ren), but got " + childASTs.length + ".");
      }

      final String[] reqAnnotationNames = { "silver:core:location" };
      // Arrays.equals demands exactly one annotation named silver:core:location; a missing, extra
      // or renamed annotation is rejected here.
      if(!java.util.Arrays.equals(annotationNames, reqAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:escapedAtPart expected " + common.Util.namesToString(reqAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_escapedAt = null;
      try {
        // The child is reified before the annotation, and a failure is wrapped with the child name
        // '_G_0', a child count of 1 and index 0.
        c_escapedAt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:EscapedAt_t"), childASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:escapedAtPart", "_G_0", 1, 0, e);
      }


      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:escapedAtPart", "silver:core:location", e);
      }


      return new PescapedAtPart(c_escapedAt, a_silver_core_location);
    }

    public PescapedAtPart constructDirect(final Object[] children, final Object[] annos) {
      // No length check is made: an empty children or annos array throws
      // ArrayIndexOutOfBoundsException, and extra entries are ignored.
      int counter;

      counter = 0;
      final Object c_escapedAt = children[counter];
      counter++;

      // The counter restarts at 0 because annotations are indexed in their own array, separate
      // from the children.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;

      return new PescapedAtPart(c_escapedAt, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:escapedAtPart";
    }

    public common.RTTIManager.Nonterminalton<NDclCommentPart> getNonterminalton() {
      return NDclCommentPart.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::DclCommentPart ::= '@@' ";
    }

    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public common.RTTIManager.Prodleton<PescapedAtPart> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<NDclCommentPart> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NDclCommentPart> {
    public final NDclCommentPart invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is ignored; the node takes children[0] as its terminal and
      // annotations[0] as its location.
      return new PescapedAtPart(children[0], annotations[0]);
    }

    public final common.AppTypeRep getType() {
      // Describes a curried constructor with one positional argument and a named location
      // argument, applied first to EscapedAt_t and then to Location, yielding DclCommentPart.
      return new common.AppTypeRep(
        new common.AppTypeRep(
          new common.AppTypeRep(
            new common.FunctionTypeRep(1, new String[]{"location"}),
            new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:EscapedAt_t")),
          new common.BaseTypeRep("silver:core:Location")),
        new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"));
    }

    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:escapedAtPart";
    }
  }

}
