/*
 * Models a doc-comment link to a file, written as '@file' '[' path ']': a DclCommentPart node with
 * four terminal children and a required silver:core:location annotation. Nodes come from the
 * constructors, from Factory.invoke, or from Prodleton, which checks an AST's type, child count
 * and annotation names before reifying each child in order, or builds a node from positional
 * arrays. The static attribute tables are shared by every instance, and
 * initProductionAttributeDefinitions sets the body attribute to a bracketed link built twice from
 * the path lexeme. Children are stored as given and demanded one at a time by their getters, which
 * cache the result back in the field.
 */
package silver.compiler.extension.doc.core.doclang;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PfileLinkCommentPart extends NDclCommentPart {
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_path = 2;
  public static final int i__G_0 = 3;
  /**
   * Its length, like childInheritedAttributes and childInhContextTypeVars, must match the four
   * children reported by getNumberOfChildren and Prodleton.getChildCount.
   */
  public static final String[] childTypes = { null, null, null, null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_fileLinkCommentPart;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * All these tables are static and shared by every instance; slots never assigned stay null, and
   * the getters below return that null as is.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDclCommentPart.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDclCommentPart.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds the constructor argument until its getter replaces it with the demanded
   * terminal.
   */
  private Object child_fileLink;
  private Object child_openBracket;
  private Object child_path;
  private Object child_closeBracket;

  /**
   * The origin argument is not stored; only the location annotation reaches NDclCommentPart, and
   * the children are kept in their positional order.
   */
  public PfileLinkCommentPart(final NOriginInfo origin, final Object c_fileLink, final Object c_openBracket, final Object c_path, final Object c_closeBracket, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_fileLink = c_fileLink;
    this.child_openBracket = c_openBracket;
    this.child_path = c_path;
    this.child_closeBracket = c_closeBracket;
  }

  public PfileLinkCommentPart(final Object c_fileLink, final Object c_openBracket, final Object c_path, final Object c_closeBracket, final Object a_silver_core_location) {
    this(null, c_fileLink, c_openBracket, c_path, c_closeBracket, a_silver_core_location);
  }

  public final TFileLink_t getChild__G_3() {
    // Storing the demanded value back means each child is demanded through its getter only once,
    // and getChildLazy then returns the evaluated terminal.
    final TFileLink_t result = common.Util.<TFileLink_t>demand(child_fileLink);
    child_fileLink = result;
    return result;
  }

  public final TOpenBracket_t getChild__G_2() {
    final TOpenBracket_t result = common.Util.<TOpenBracket_t>demand(child_openBracket);
    child_openBracket = result;
    return result;
  }

  public final TPath_t getChild_path() {
    // Position 2 is also what the body attribute reads with childAsIs(2), so moving this child
    // would break that lexeme lookup.
    final TPath_t result = common.Util.<TPath_t>demand(child_path);
    child_path = result;
    return result;
  }

  public final TCloseBracket_t getChild__G_0() {
    final TCloseBracket_t result = common.Util.<TCloseBracket_t>demand(child_closeBracket);
    child_closeBracket = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
      case i__G_3:
        return this.getChild__G_3();
      case i__G_2:
        return this.getChild__G_2();
      case i_path:
        return this.getChild_path();
      case i__G_0:
        return this.getChild__G_0();
      default:
        // Indexes outside 0 to 3 return null rather than throwing; getChildLazy uses the same
        // mapping.
        return null;
    }
  }

  /**
   * Unlike getChild, returns the raw field values, which may still be unevaluated before the
   * matching getter has been called.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_3:
        return this.child_fileLink;
      case i__G_2:
        return this.child_openBracket;
      case i_path:
        return this.child_path;
      case i__G_0:
        return this.child_closeBracket;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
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
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:fileLinkCommentPart erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:doclang:fileLinkCommentPart";
  }

  public final common.TypeRep getType() {
    try {
      // Each of the four blocks forces one child through its getter and unifies its runtime type
      // with the expected terminal type, in child order; the first mismatch or SilverException
      // ends the method with a TraceException that names that child.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:FileLink_t"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:doclang:fileLinkCommentPart'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:fileLinkCommentPart'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Path_t"), common.Reflection.getType(this.getChild_path()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'path' of production 'silver:compiler:extension:doc:core:doclang:fileLinkCommentPart'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:fileLinkCommentPart'", e);
    }
    // Reached only when all four children check out; the node's own type is always DclCommentPart.
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
  }

  static void initProductionAttributeDefinitions() {
    // Until this runs, getSynthesized for the body index returns null. Other body slots are not
    // set here.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Reads the path terminal's lexeme twice and joins the pieces in order; for a lexeme
        // a/b.sv the result is [a/b.sv](github -> a/b.sv). The keyword and bracket children are
        // not consulted.
        return new common.StringCatter(new common.StringCatter("["),new common.StringCatter(((TPath_t)context.childAsIs(2)).lexeme,new common.StringCatter(new common.StringCatter("](github -> "),new common.StringCatter(((TPath_t)context.childAsIs(2)).lexeme,new common.StringCatter(")")))));
      }
    };
  }

  public static final common.RTTIManager.Prodleton<PfileLinkCommentPart> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PfileLinkCommentPart> {
    public PfileLinkCommentPart reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This is a Java assert, active only when assertions are enabled; the name check below is
      // what guards the later annotationASTs[0] access.
      assert(annotationNames.length == annotationASTs.length);

      Object a_silver_core_location = null;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
      // The requested result type is checked before anything else, so a request for a type that
      // cannot unify with DclCommentPart fails without reifying any child.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:fileLinkCommentPart AST.");
      }

      // Exactly four child ASTs are required; three or five are both rejected with the count in
      // the message.
      if(childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:fileLinkCommentPart expected 4 child(ren), but got " + childASTs.length + ".");
      }

      final String[] reqAnnotationNames = { "silver:core:location" };
      // Arrays.equals requires the single annotation silver:core:location and nothing else, so
      // missing or extra annotations fail here.
      if(!java.util.Arrays.equals(annotationNames, reqAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:fileLinkCommentPart expected " + common.Util.namesToString(reqAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_fileLink = null;
      try {
        // Children are reified in positional order and then the annotation, so the first failing
        // child stops the rest; each failure carries the child name, the total of 4 and its index.
        c_fileLink = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:FileLink_t"), childASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:fileLinkCommentPart", "_G_3", 4, 0, e);
      }


      Object c_openBracket = null;
      try {
        c_openBracket = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t"), childASTs[1]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:fileLinkCommentPart", "_G_2", 4, 1, e);
      }


      Object c_path = null;
      try {
        // The path child is reified as Path_t, the type the body attribute later casts it to.
        c_path = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Path_t"), childASTs[2]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:fileLinkCommentPart", "path", 4, 2, e);
      }


      Object c_closeBracket = null;
      try {
        c_closeBracket = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t"), childASTs[3]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:fileLinkCommentPart", "_G_0", 4, 3, e);
      }


      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:fileLinkCommentPart", "silver:core:location", e);
      }


      // The short constructor is used, so the rebuilt node carries no origin.
      return new PfileLinkCommentPart(c_fileLink, c_openBracket, c_path, c_closeBracket, a_silver_core_location);
    }

    public PfileLinkCommentPart constructDirect(final Object[] children, final Object[] annos) {
      // The children array is read by position with no length check; fewer than four entries, or
      // an empty annos array, throws ArrayIndexOutOfBoundsException, and extra entries are
      // ignored.
      int counter;

      counter = 0;
      final Object c_fileLink = children[counter];
      counter++;

      final Object c_openBracket = children[counter];
      counter++;

      final Object c_path = children[counter];
      counter++;

      final Object c_closeBracket = children[counter];
      counter++;

      // The counter restarts at 0 because annotations are read from their own array.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;

      return new PfileLinkCommentPart(c_fileLink, c_openBracket, c_path, c_closeBracket, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:fileLinkCommentPart";
    }

    public common.RTTIManager.Nonterminalton<NDclCommentPart> getNonterminalton() {
      return NDclCommentPart.nonterminalton;
    }

    public String getTypeUnparse() {
      // Quotes the production's signature as text; only path is named, and the other three
      // children are the literal tokens.
      return "top::DclCommentPart ::= '@file' '[' path::Path_t ']' ";
    }

    public int getChildCount() {
      return 4;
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

  public common.RTTIManager.Prodleton<PfileLinkCommentPart> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<NDclCommentPart> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NDclCommentPart> {
    public final NDclCommentPart invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores the origin context and maps children[0] to [3] in the same order as the
      // constructor, with annotations[0] as the location.
      return new PfileLinkCommentPart(children[0], children[1], children[2], children[3], annotations[0]);
    }

    public final common.AppTypeRep getType() {
      // Builds a curried type from the innermost application outward: a function of four
      // positional arguments plus a named location, applied to FileLink_t, OpenBracket_t, Path_t
      // and CloseBracket_t in order, then to Location, yielding DclCommentPart.
      return new common.AppTypeRep(
        new common.AppTypeRep(
          new common.AppTypeRep(
            new common.AppTypeRep(
              new common.AppTypeRep(
                new common.AppTypeRep(
                  new common.FunctionTypeRep(4, new String[]{"location"}),
                  new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:FileLink_t")),
                new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t")),
              new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Path_t")),
            new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t")),
          new common.BaseTypeRep("silver:core:Location")),
        new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"));
    }

    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:fileLinkCommentPart";
    }
  }

}
