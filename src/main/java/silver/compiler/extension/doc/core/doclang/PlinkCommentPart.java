/*
 * Defines the doc-comment part for a link to a named declaration. It looks up the identifier's
 * lexeme in the inherited doc environment and renders one of two things: a reference naming the
 * grammar, file and line of the single matching declaration, or the identifier marked as a broken
 * link. The lookup result is kept in one local attribute, which both the body definition and a
 * piece of the errors collection read. That errors piece adds a warning when the lookup finds no
 * match or more than one. The other members store the four token children lazily, check their
 * types at run time, and rebuild the node from an AST or from raw arrays through the Prodleton and
 * the Factory.
 */
package silver.compiler.extension.doc.core.doclang;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.extension.doc.core.NDocDclInfo;
import silver.compiler.extension.doc.core.PdocDclInfo;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PchildParserLoc;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Pwrn;
import silver.util.treemap.Plookup;

/**
 * A node with four token children (link keyword, open bracket, id, close bracket) and a location
 * annotation. It never forwards, so its attribute behaviour comes from the static tables filled in
 * by initProductionAttributeDefinitions.
 */
public final class PlinkCommentPart extends NDclCommentPart {

  
  /**
   * Child slot indices used by getChild and getChildLazy. The id token is at index 2, and that is
   * the index every attribute definition below reads through childAsIs(2).
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_id = 2;
  public static final int i__G_0 = 3;


  
//attribute prototypes
  public static final java.lang.String[] childTypes = new java.lang.String[] { null, null, null, null };
  /**
   * The local slot count is taken from Init, so the local arrays below are large enough for the
   * index that the res local uses.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart;
  public static final java.lang.String[] occurs_local = new java.lang.String[PlinkCommentPart.num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDclCommentPart.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDclCommentPart.num_syn_attrs];
  /**
   * One row per child. No inherited attributes are defined here for the token children, so each
   * row stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PlinkCommentPart.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PlinkCommentPart.num_local_attrs][];
  /**
   * One -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PlinkCommentPart.num_local_attrs];
  /**
   * Fills the res local, the body definition and one errors piece. It must run before any node of
   * this production is decorated, because the instance getters only read these static tables.
   */
  static void initProductionAttributeDefinitions() {
    // res holds the list of declaration infos found under the id lexeme. The doc environment is
    // passed as a lazy inherited value, so it is only demanded when res itself is demanded.
    localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_399_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart] = new common.Lazy() { // silver:compiler:extension:doc:core:doclang:DclComment.sv:399:4
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return Plookup.invoke(new OriginContext(context.undecorate(), null), ((TId_t) context.childAsIs(2)).lexeme, context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart));
      }
    };
    // body resolves the link text from res and returns either a resolved reference string or the
    // broken-link string at the end of this method.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Reads the same local the errors piece reads, so both decisions rest on one lookup
        // result.
        final ConsCell res = (ConsCell) context.localAsIs(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_399_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart);
        if (!res.nil()) {
          // Follow the forwarding chain of the first result until it is a docDclInfo
          DecoratedNode info = ((NDocDclInfo) res.head()).decorate(context, (Lazy[]) null);
          // Each pass does one of three things: stops at a docDclInfo, stops at a node that does
          // not forward, or steps one forward along the chain.
          while (true) {
            if (info.undecorate() instanceof PdocDclInfo) {
              final DecoratedNode matched = info;
              // Children 1 and 2 of the matched docDclInfo are wrapped in thunks, so they are read
              // only when the reference string is actually built.
              final Thunk<DecoratedNode> location = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                @Override
                public final DecoratedNode eval() {
                  return matched.childDecorated(1);
                }
              });
              final Thunk<StringCatter> grammarName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                @Override
                public final StringCatter eval() {
                  return (StringCatter) matched.childAsIs(2);
                }
              });
              // Only a single resolved declaration yields a real link
              if (res.tail().nil()) {
                return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{((TId_t) context.childAsIs(2)).lexeme, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(" at "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{grammarName, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("/"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // The location names the file by the path it was read from; the link takes its name only.
                                    final String path = location.eval().synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location).toString();
                                    // lastIndexOf returns -1 when there is no slash, so the +1
                                    // gives 0 and the whole name is kept. "dir/Foo.sv" becomes
                                    // "Foo.sv", while "Foo.sv" stays "Foo.sv".
                                    return new StringCatter(path.substring(path.lastIndexOf('/') + 1));
                                  }
                                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("#"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // The line attribute of the location is an integer,
                                            // which the ConvertiblePrim Integer toString member
                                            // turns into text.
                                            return location.eval().synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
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
                    })}, null);
                  }
                })}, null);
              }
              // With more than one result the loop stops at the first docDclInfo without
              // returning. An ambiguous link therefore falls through to the broken-link text
              // below.
              break;
            }
            // A node that is not a docDclInfo and has no forward ends the search, which also leads
            // to the broken-link text.
            if (!info.undecorate().hasForward()) {
              break;
            }
            // Moves one step along the forwarding chain. The loop only ends through one of the two
            // breaks above.
            info = info.forward();
          }
        }
        // Reached for an empty res, for an ambiguous res, or for a chain that never reaches a
        // docDclInfo. An id foo gives "foo (**BROKEN LINK**)".
        return new StringCatter(((TId_t) context.childAsIs(2)).lexeme, new StringCatter(" (**BROKEN LINK**)"));
      }
    };
    // errors is a collection attribute. Any collection already in the slot is reused rather than
    // replaced, so pieces added to it before this point are kept.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] == null) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart]).addPiece(new common.Lazy() { // silver:compiler:extension:doc:core:doclang:DclComment.sv:404:18
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // This check looks only at the number of results and does not follow the forwarding chain
        // the body follows.
        final ConsCell res = (ConsCell) context.localAsIs(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_399_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart);
        // A link resolving to exactly one declaration produces no warning
        if (!res.nil()) {
          if (res.tail().nil()) {
            return ConsCell.nil;
          }
        }
        // In every other case (no result, or two or more) the piece is a one-element list holding
        // a single warning.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The warning message reads "Broken doc link to `foo`" for an id foo. Both the
            // position and the message are thunks, evaluated only if the warning is inspected.
            return new Pwrn(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The position comes from combining the inherited offsetLocation with this node's
                // own location annotation. Pnew yields an undecorated copy of the node, and the
                // annotation is read from that copy.
                return PchildParserLoc.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                  }
                }), 0, 0, 0, 0);
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("Broken doc link to `"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{((TId_t) context.childAsIs(2)).lexeme, new StringCatter("`")}, null);
                  }
                })}, null);
              }
            }));
          }
        }), ConsCell.nil);
      }
    });
  }

  
  /**
   * Children may arrive as unevaluated thunks. They are stored as given and forced only by the
   * typed getters.
   */
  public PlinkCommentPart(final NOriginInfo origin, final Object child_link, final Object child_openBracket, final Object child_id, final Object child_closeBracket, final Object anno_silver_core_location) {
    super(anno_silver_core_location);
    
    this.child_link = child_link;
    this.child_openBracket = child_openBracket;
    this.child_id = child_id;
    this.child_closeBracket = child_closeBracket;
    
  }
  /**
   * Builds the node with a null origin and otherwise the same arguments.
   */
  public PlinkCommentPart(final Object child_link, final Object child_openBracket, final Object child_id, final Object child_closeBracket, final Object anno_silver_core_location) {
    this(null, child_link, child_openBracket, child_id, child_closeBracket, anno_silver_core_location);
    
  }
  private Object child_link;
  /**
   * Forces the stored value and writes the result back, so later calls skip the evaluation. The
   * same pattern is used by the other three child getters.
   */
  public final TLink_t getChild__G_3() {
    final TLink_t result = (TLink_t) common.Util.demand(child_link);
    child_link = result;
    return result;
  }
  private Object child_openBracket;
  public final TOpenBracket_t getChild__G_2() {
    final TOpenBracket_t result = (TOpenBracket_t) common.Util.demand(child_openBracket);
    child_openBracket = result;
    return result;
  }
  private Object child_id;
  public final TId_t getChild_id() {
    final TId_t result = (TId_t) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  private Object child_closeBracket;
  public final TCloseBracket_t getChild__G_0() {
    final TCloseBracket_t result = (TCloseBracket_t) common.Util.demand(child_closeBracket);
    child_closeBracket = result;
    return result;
  }
  /**
   * Maps a slot index to its forced child. An index outside 0 to 3 returns null rather than
   * throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case i__G_3: return getChild__G_3();
      case i__G_2: return getChild__G_2();
      case i_id: return getChild_id();
      case i__G_0: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so a thunk comes back unevaluated unless a getter
   * has already replaced it.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case i__G_3: return child_link;
      case i__G_2: return child_openBracket;
      case i_id: return child_id;
      case i__G_0: return child_closeBracket;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  public common.Lazy getSynthesized(final int attr) {
    return synthesizedAttributes[attr];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int dcl) {
    return localInheritedAttributes[dcl];
  }
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  /**
   * This production never forwards, so decoration reads every attribute from the tables above.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Since hasForward is false, this is not expected to be called. If it is, it throws a
   * SilverInternalError naming the production.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production " + "silver:compiler:extension:doc:core:doclang:linkCommentPart" + " erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  /**
   * The attr index comes from Init, such as the res slot used by body and errors.
   */
  public common.Lazy getLocal(final int attr) {
    return localAttributes[attr];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final java.lang.String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  

  public java.lang.String getName() {
    return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
  }

  /**
   * Forces each child in order and unifies its runtime type with the expected token type. A
   * failure is wrapped in a TraceException naming that child. The result type is always
   * DclCommentPart.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Link_t"), common.Reflection.getType(getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '" + "_G_3" + "' of production '" + "silver:compiler:extension:doc:core:doclang:linkCommentPart" + "'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t"), common.Reflection.getType(getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '" + "_G_2" + "' of production '" + "silver:compiler:extension:doc:core:doclang:linkCommentPart" + "'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), common.Reflection.getType(getChild_id()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '" + "id" + "' of production '" + "silver:compiler:extension:doc:core:doclang:linkCommentPart" + "'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t"), common.Reflection.getType(getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '" + "_G_0" + "' of production '" + "silver:compiler:extension:doc:core:doclang:linkCommentPart" + "'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
  }

  
  /**
   * A single shared instance serves every reflection request for this production.
   */
  public static final common.RTTIManager.Prodleton<PlinkCommentPart> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PlinkCommentPart> {
    /**
     * Rebuilds a node from an AST. It checks the result type, the child count and the annotation
     * names before reifying anything.
     */
    @Override
    public PlinkCommentPart reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final java.lang.String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled. Without it, the length agreement is
      // assumed when annotationASTs[0] is read.
      assert(annotationNames.length == annotationASTs.length);
      
      int ia_silver_core_location = 0;
    
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
      
      // Unifying resultType first makes a request for any other nonterminal fail before any child
      // is reified.
      if(!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:linkCommentPart AST.");
      
      // Exactly four child ASTs are required, one per token.
      if(childASTs.length != 4) throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:linkCommentPart expected 4 child(ren), but got " + childASTs.length + ".");
      final java.lang.String[] expectedAnnotationNames = new String[]{ "silver:core:location" };
      // Arrays.equals compares in order, so the annotation list must be exactly the single name
      // silver:core:location.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:linkCommentPart expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object tmp_child_link = null;
      Object tmp_child_openBracket = null;
      Object tmp_child_id = null;
      Object tmp_child_closeBracket = null;
      Object tmp_anno_silver_core_location = null;
      try {
        // Each child is reified against its own token type. Any failure is rethrown with the
        // production name, the child name, the child count 4 and the slot index.
        tmp_child_link = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Link_t"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_3", 4, 0, e);
      }
      try {
        tmp_child_openBracket = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_2", 4, 1, e);
      }
      try {
        tmp_child_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "id", 4, 2, e);
      }
      try {
        tmp_child_closeBracket = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_0", 4, 3, e);
      }
      try {
        // The single annotation is reified as a Location, the type the constructor's location
        // argument takes.
        tmp_anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "silver:core:location", e);
      }
      
      return new PlinkCommentPart(tmp_child_link, tmp_child_openBracket, tmp_child_id, tmp_child_closeBracket, tmp_anno_silver_core_location);
    }
    /**
     * Builds the node from positional arrays without checks. It needs at least four children and
     * one annotation, or an ArrayIndexOutOfBoundsException follows. The values are passed on
     * unforced.
     */
    @Override
    public PlinkCommentPart constructDirect(final Object[] children, final Object[] annotations) {
      int i = 0;
      final Object tmp_child_link = children[i];
      i++;
      final Object tmp_child_openBracket = children[i];
      i++;
      final Object tmp_child_id = children[i];
      i++;
      final Object tmp_child_closeBracket = children[i];
      i++;
      // The index is reset because annotations are numbered from 0 separately from children.
      i = 0;
      final Object tmp_anno_silver_core_location = annotations[i];
      i++;
      return new PlinkCommentPart(tmp_child_link, tmp_child_openBracket, tmp_child_id, tmp_child_closeBracket, tmp_anno_silver_core_location);
    }
    public java.lang.String getName() {
      return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
    }
    public RTTIManager.Nonterminalton<NDclCommentPart> getNonterminalton() {
      return NDclCommentPart.nonterminalton;
    }
    public java.lang.String getTypeUnparse() {
      // The production signature in source form, used for display.
      return "top::DclCommentPart ::= '@link' '[' id::Id_t ']' " ;
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }
    /**
     * Returns the shared inherited-occurrence table for this production.
     */
    public java.lang.String[] getOccursInh() {
      return PlinkCommentPart.occurs_inh;
    }
    public java.lang.String[] getChildTypes() {
      return PlinkCommentPart.childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return PlinkCommentPart.childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<PlinkCommentPart> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds nodes of this production from positional argument arrays.
   */
  public static final common.NodeFactory<NDclCommentPart> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NDclCommentPart> {
    public Factory() {}
    /**
     * Uses the same child order as constructDirect: link, open bracket, id, close bracket, then
     * the location annotation.
     */
    @Override
    public final NDclCommentPart invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PlinkCommentPart(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // The curried type is a function of four positional parameters plus the named location
      // parameter. It is applied in turn to Link_t, OpenBracket_t, Id_t, CloseBracket_t and
      // Location, and yields DclCommentPart.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep( new common.AppTypeRep(new common.FunctionTypeRep(4, new java.lang.String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Link_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"));
    }
    @Override
    public final java.lang.String toString() {
      return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
    }
  }
}
