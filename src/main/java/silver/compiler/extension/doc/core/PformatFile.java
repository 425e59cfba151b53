/*
 * Builds the output for one documentation file as a list of (file name, text) pairs, which is
 * either empty or holds exactly one pair. invoke wraps its six arguments in a PformatFile node and
 * decorates it. The body then reads the children and the local lists realDocs, stubDocs and
 * nonStubDocs through that decorated context, finding the locals by index constants from Init. The
 * text is a front-matter header with title and weight, then the prefix text, then the rendered
 * non-stub comment items separated by horizontal rules. A collapsible section of stub items
 * follows only when there are any. Almost every piece is a thunk, so nothing is built until the
 * pair or its text is demanded.
 */
package silver.compiler.extension.doc.core;

public final class PformatFile extends common.FunctionNode {
  /**
   * Child positions; they match the switch cases in getChild and getChildLazy and the indices
   * passed to childAsIs in invoke, for example 3 is skipIfEmpty and 1 is title.
   */
  public static final int i_fileName = 0;
  public static final int i_title = 1;
  public static final int i_weight = 2;
  public static final int i_skipIfEmpty = 3;
  public static final int i_pfxText = 4;
  public static final int i_comments = 5;
  /**
   * Every per-local table below is sized by this count, so a key used with getLocal or
   * getNameOfLocalAttr must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_formatFile;
  public static final String[] occurs_local = new String[PformatFile.num_local_attrs];
  /**
   * One row per child (six); the rows start as null because only the outer array is allocated
   * here.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PformatFile.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PformatFile.num_local_attrs][];
  /**
   * One entry per child, each set to -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PformatFile.num_local_attrs];
  /**
   * Each child field holds either an unevaluated thunk or, once its getter has run, the demanded
   * value.
   */
  private Object fileName;
  private Object title;
  private Object weight;
  private Object skipIfEmpty;
  private Object pfxText;
  private Object comments;
  public PformatFile(final Object fileName, final Object title, final Object weight, final Object skipIfEmpty, final Object pfxText, final Object comments) {
    super();
    this.fileName = fileName;
    this.title = title;
    this.weight = weight;
    this.skipIfEmpty = skipIfEmpty;
    this.pfxText = pfxText;
    this.comments = comments;
  }
  /**
   * Demands the stored value and writes it back, so later calls skip re-evaluation; a value that
   * is not a StringCatter fails the cast with ClassCastException.
   */
  public final common.StringCatter getChild_fileName() {
    final Object x = common.Util.demand(this.fileName);
    this.fileName = x;
    return (common.StringCatter)x;
  }
  public final common.StringCatter getChild_title() {
    final Object x = common.Util.demand(this.title);
    this.title = x;
    return (common.StringCatter)x;
  }
  /**
   * Same demand-and-cache pattern, with the result cast to Integer.
   */
  public final java.lang.Integer getChild_weight() {
    final Object x = common.Util.demand(this.weight);
    this.weight = x;
    return (java.lang.Integer)x;
  }
  public final java.lang.Boolean getChild_skipIfEmpty() {
    final Object x = common.Util.demand(this.skipIfEmpty);
    this.skipIfEmpty = x;
    return (java.lang.Boolean)x;
  }
  public final common.StringCatter getChild_pfxText() {
    final Object x = common.Util.demand(this.pfxText);
    this.pfxText = x;
    return (common.StringCatter)x;
  }
  /**
   * The comment items arrive as a cons list; the cast fails if the demanded value is any other
   * type.
   */
  public final common.ConsCell getChild_comments() {
    final Object x = common.Util.demand(this.comments);
    this.comments = x;
    return (common.ConsCell)x;
  }
  /**
   * Forces and caches the child at the given position through its typed getter; any index outside
   * 0 to 5 yields null.
   */
  public final Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_fileName();
    case 1:
      return this.getChild_title();
    case 2:
      return this.getChild_weight();
    case 3:
      return this.getChild_skipIfEmpty();
    case 4:
      return this.getChild_pfxText();
    case 5:
      return this.getChild_comments();
    default:
      return null;
    }
  }
  /**
   * Returns the stored object without forcing it, so the caller may get a thunk, or a value
   * already cached by an earlier getter.
   */
  public final Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.fileName;
    case 1:
      return this.title;
    case 2:
      return this.weight;
    case 3:
      return this.skipIfEmpty;
    case 4:
      return this.pfxText;
    case 5:
      return this.comments;
    default:
      return null;
    }
  }
  /**
   * Must stay equal to the six child fields and the size of childInheritedAttributes.
   */
  public final int getNumberOfChildren() {
    return 6;
  }
  /**
   * Indexes the shared static tables directly, so a key out of range throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PformatFile.localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return PformatFile.childInheritedAttributes[key];
  }
  public final common.Lazy getLocal(final int key) {
    return PformatFile.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PformatFile.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PformatFile.occurs_local[index];
  }
  /**
   * The same qualified name appears in the TraceException message in invoke and in
   * Factory.toString.
   */
  public final String getName() {
    return "silver:compiler:extension:doc:core:formatFile";
  }
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object fileName, final Object title, final Object weight, final Object skipIfEmpty, final Object pfxText, final Object comments) {
    try {
      // Decorating the fresh node gives the context through which childAsIs and localAsIsLazy read
      // children and locals in every thunk below.
      final common.DecoratedNode context = new PformatFile(fileName, title, weight, skipIfEmpty, pfxText, comments).decorate(originCtx);
      // No file at all when there are no real docs and skipIfEmpty is set
      return (common.ConsCell)(((java.lang.Boolean)(new silver.core.Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new java.lang.Object[] {
        new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
          public final java.lang.Object eval() {
            // The realDocs count is compared with 0 first, and skipIfEmpty is read only when that
            // count is 0. For example, with no real docs and skipIfEmpty false, a file is still
            // emitted that holds only the header and prefix text.
            return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new java.lang.Object[] {
              context.localAsIsLazy(Init.silver_compiler_extension_doc_core_RootSpec_sv_68_2_realDocs__ON__silver_compiler_extension_doc_core_formatFile)
            }, null);
          }
        }),
        java.lang.Integer.valueOf(0)
      }, null))).booleanValue() && ((java.lang.Boolean)(context.childAsIs(3))).booleanValue() ? (common.ConsCell)(common.ConsCell.nil) : (common.ConsCell)(silver.core.Pcons.invoke(originCtx,
        new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
          public final java.lang.Object eval() {
            // The pair's first element is the fileName child, passed lazily without forcing; its
            // second element is the full page text.
            return new silver.core.Ppair(
              context.childAsIsLazy(0),
              new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                public final java.lang.Object eval() {
                  // Appends two strings: the main page body and the possibly empty section of
                  // undocumented items.
                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new java.lang.Object[] {
                    new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                      public final java.lang.Object eval() {
                        // Produces the header and the main body. With title Foo and weight 3 the
                        // text starts with a dashed line, title: "Foo", weight: 3, the breadcrumb
                        // flag set to false and a closing dashed line. Then come a blank line, the
                        // prefix text, a blank line, the joined items and three trailing newlines.
                        return new common.StringCatter(new common.StringCatter("---\ntitle: \""), new common.StringCatter((common.StringCatter)(context.childAsIs(1)), new common.StringCatter(new common.StringCatter("\"\nweight: "), new common.StringCatter((common.StringCatter)(new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new java.lang.Object[] {
                          context.childAsIsLazy(2)
                        }, null)), new common.StringCatter(new common.StringCatter("\ngeekdocBreadcrumb: false\n---\n\n"), new common.StringCatter((common.StringCatter)(context.childAsIs(4)), new common.StringCatter(new common.StringCatter("\n\n"), new common.StringCatter(silver.core.Pimplode.invoke(originCtx,
                          new common.StringCatter("\n\n<hr/>\n\n"),
                          new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                            public final java.lang.Object eval() {
                              // Maps each non-stub CommentItem to its body string, and implode
                              // joins them with rules. Items rendered as A and B give A, then a
                              // rule between blank lines, then B; an empty list gives an empty
                              // string.
                              return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new java.lang.Object[] {
                                new common.NodeFactory<common.StringCatter>() {
                                  @Override
                                  public final common.StringCatter invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedArgs) {
                                    // Decorates each item with this function's context as parent
                                    // and no extra inherited attributes, then takes its
                                    // synthesized body.
                                    return (common.StringCatter)(((common.Decorable)(common.Util.demandIndex(args, 0))).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem));
                                  }
                                  @Override
                                  public final common.TypeRep getType() {
                                    // Runtime type of the lambda: a one-argument function from
                                    // CommentItem to String.
                                    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new common.BaseTypeRep("String"));
                                  }
                                  @Override
                                  public final java.lang.String toString() {
                                    // Names the lambda by its source position, which is what shows
                                    // up in traces.
                                    return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:79:31";
                                  }
                                },
                                context.localAsIsLazy(Init.silver_compiler_extension_doc_core_RootSpec_sv_70_2_nonStubDocs__ON__silver_compiler_extension_doc_core_formatFile)
                              }, null);
                            }
                          })
                        ), new common.StringCatter("\n\n\n")))))))));
                      }
                    }),
                    // Undocumented items go into a collapsible section, if there are any
                    new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                      public final java.lang.Object eval() {
                        // The section is built only when stubDocs has a nonzero length; otherwise
                        // this thunk yields an empty string, so nothing is appended.
                        return (common.StringCatter)(((java.lang.Boolean)(new silver.core.Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new java.lang.Object[] {
                          new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                            public final java.lang.Object eval() {
                              return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new java.lang.Object[] {
                                context.localAsIsLazy(Init.silver_compiler_extension_doc_core_RootSpec_sv_69_2_stubDocs__ON__silver_compiler_extension_doc_core_formatFile)
                              }, null);
                            }
                          }),
                          java.lang.Integer.valueOf(0)
                        }, null))).booleanValue() ? (common.StringCatter)(new common.StringCatter(new common.StringCatter("\n{{< expand \"Undocumented Items\" \"...\" >}}\n\n"), new common.StringCatter(silver.core.Pimplode.invoke(originCtx,
                          new common.StringCatter("\n\n<hr/>\n\n"),
                          new common.Thunk<java.lang.Object>(new common.Thunk.Evaluable<java.lang.Object>() {
                            public final java.lang.Object eval() {
                              // Renders stub items the same way as the main body, joined by the
                              // same rule separator, and wraps the result in the expand
                              // shortcode's opening and closing tags.
                              return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(originCtx, new java.lang.Object[] {
                                new common.NodeFactory<common.StringCatter>() {
                                  @Override
                                  public final common.StringCatter invoke(final common.OriginContext originCtx, final java.lang.Object[] args, final java.lang.Object[] namedArgs) {
                                    return (common.StringCatter)(((common.Decorable)(common.Util.demandIndex(args, 0))).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem));
                                  }
                                  @Override
                                  public final common.TypeRep getType() {
                                    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new common.BaseTypeRep("String"));
                                  }
                                  @Override
                                  public final java.lang.String toString() {
                                    return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:86:31";
                                  }
                                },
                                context.localAsIsLazy(Init.silver_compiler_extension_doc_core_RootSpec_sv_69_2_stubDocs__ON__silver_compiler_extension_doc_core_formatFile)
                              }, null);
                            }
                          })
                        ), new common.StringCatter("\n\n{{< /expand >}}\n")))) : (common.StringCatter)(new common.StringCatter("")));
                      }
                    })
                  }, null);
                }
              })
            );
          }
        }),
        common.ConsCell.nil)));
    }
    catch (final java.lang.Throwable t) {
      // Wraps only failures raised while invoke itself runs, such as the emptiness test. The
      // thunks inside the returned list are forced later, outside this try.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:formatFile", t);
    }
  }
  /**
   * One shared factory instance that callers can use to invoke formatFile as a first-class
   * function.
   */
  public static final common.NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { super(); }
    /**
     * Maps the children array by position onto the six parameters, so it needs at least six
     * entries in the order of the constructor.
     */
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PformatFile.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
    }
    public final common.AppTypeRep getType() {
      // Type of the function: String, String, Integer, Boolean, String and a list of CommentItem,
      // returning a list of String pairs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))));
    }
    public final java.lang.String toString() {
      return "silver:compiler:extension:doc:core:formatFile";
    }
  }
}
